package com.sylavex.lawwisdom.mvp.mainFragment.commanding;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply with the command lines going on now.
 */
public class GetCommandItemBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        private List<CommandItemBean> list;

        public List<CommandItemBean> getList() {
            return list;
        }
    }
}
