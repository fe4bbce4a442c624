package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.google.gson.annotations.SerializedName;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Reply of ExecuteConstants.GETCOMMONUSERTREE (top contacts and people on duty): the headers
 * (duty "1" all people on duty, "0" top contacts) or the nodes of one level of the tree.
 */
public class ExcueMContactsBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A node: a court (grade "0" to "3"), a department (type 2) or a person (type 3, with the
     * online and on-duty flags); code is its key (court code, or the person's id).
     */
    public static class DataBean {
        @SerializedName("code")
        private String codeX;
        private String name;
        private String grade;
        /** 0/1 court, 2 department, 3 person */
        private int type;
        private int total;
        private int onlineCount;
        /** header kind: "1" people on duty, "0" top contacts */
        private String duty;
        private String value;
        private boolean online;
        private boolean onduty;

        public String getCodeX() {
            return codeX;
        }

        public String getName() {
            return name;
        }

        public String getGrade() {
            return grade;
        }

        public int getType() {
            return type;
        }

        public int getTotal() {
            return total;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public String getDuty() {
            return duty;
        }

        public String getValue() {
            return value;
        }

        public boolean isOnline() {
            return online;
        }

        public boolean isOnduty() {
            return onduty;
        }
    }
}
