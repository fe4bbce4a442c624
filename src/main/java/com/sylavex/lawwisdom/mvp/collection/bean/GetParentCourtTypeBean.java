/*
 * Response model listing courts, each with an id and a short name; the class has no setters, so
 * its values come from parsing the answer.
 */
package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * The courts of the exchange area.
 */
public class GetParentCourtTypeBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String courtId;
        private String shortName;

        public String getCourtId() {
            return courtId;
        }

        public String getShortName() {
            return shortName;
        }
    }
}
