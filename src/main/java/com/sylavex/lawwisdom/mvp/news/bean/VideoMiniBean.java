package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * The micro-films (微电影).
 */
public class VideoMiniBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A micro-film.
     */
    public static class DataBean {
        private String id;
        private String title;
        /** cover */
        private String fengmian;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFengmian() {
            return fengmian;
        }

        public String getUrl() {
            return url;
        }
    }
}
