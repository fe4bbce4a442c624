package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import java.util.List;

/**
 * A page of news of the legacy server (a tab's news for the app, my likes, my collections): page,
 * last page and rows.
 */
public class NewsMoreListBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageIndex;
        private int last;
        private List<ListBean> list;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getLast() {
            return last;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A news row, as in NewsListBean.
         */
        public static class ListBean extends NewsListBean.DataBean.RecordsBean {
        }
    }
}
