package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * The regions the news can be switched to.
 */
public class AddtrressBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A region.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String courtId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCourtId() {
            return courtId;
        }
    }
}
