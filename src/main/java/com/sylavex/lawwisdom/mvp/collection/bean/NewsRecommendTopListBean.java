package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * The pinned and hot news above the recommend list.
 */
public class NewsRecommendTopListBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A news row, as in NewsListBean.
     */
    public static class DataBean extends NewsListBean.DataBean.RecordsBean {
    }
}
