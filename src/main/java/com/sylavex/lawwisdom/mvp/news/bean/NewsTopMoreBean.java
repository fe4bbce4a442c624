/*
 * Groups news by leader: each DataBean holds a leader's id and name together with that leader's
 * news rows. The rows subclass the record type of the collection news list without adding
 * anything, so any code written for that record type also accepts these rows.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * Leaders' speeches (LEADER_NEWS_HISTORY): per leader, the latest news.
 */
public class NewsTopMoreBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String leaderId;
        private String leaderName;
        private List<NewsListBean> newsList;

        public String getLeaderId() {
            return leaderId;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        /**
         * A news row, as in collection.bean.NewsListBean.
         */
        public static class NewsListBean extends com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean.DataBean.RecordsBean {
        }
    }
}
