package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abbean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import java.util.List;

/**
 * One level of the address book tree: courts (grade "1" top, "2" middle, "3" lowest) or, with type "1", the
 * people of a court.
 */
public class BNewCourtBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String loginName;
            private String type;
            private String courtcode;
            private String fyry;
            private String grade;
            private boolean online;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLoginName() {
                return loginName;
            }

            public String getType() {
                return type;
            }

            public String getCourtcode() {
                return courtcode;
            }

            public String getFyry() {
                return fyry;
            }

            public String getGrade() {
                return grade;
            }

            public boolean isOnline() {
                return online;
            }
        }
    }
}
