/*
 * Maps the micro-film list onto DataBean entries with id, title, cover image address and read
 * count. readCount is a string and must be parsed before any numeric use, and the list keeps the
 * order in which it was delivered.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * The micro-films (GET_MOVIE_SHOW_LIST), hottest or newest first.
 */
public class VideoMiniBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String frontCoverImage;
        private String readCount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFrontCoverImage() {
            return frontCoverImage;
        }

        public String getReadCount() {
            return readCount;
        }
    }
}
