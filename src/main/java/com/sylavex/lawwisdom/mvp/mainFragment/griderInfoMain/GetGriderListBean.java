package com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply with one page of grid workers of an area, searched by community or name.
 */
public class GetGriderListBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public int count;
        public int last;
        public int pageIndex;
        public List<GriderInfoBean> list;
    }
}
