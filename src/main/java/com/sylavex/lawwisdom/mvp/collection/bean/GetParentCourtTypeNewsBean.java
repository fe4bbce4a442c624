package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * The courts below a court, for the court tabs of the news.
 */
public class GetParentCourtTypeNewsBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A court.
     */
    public static class DataBean {
        private String courtId;
        private String shortName;
        private String name;

        public String getCourtId() {
            return courtId;
        }

        public String getShortName() {
            return shortName;
        }

        public String getName() {
            return name;
        }
    }
}
