/*
 * Models one page of meeting records from a list reply: the page count and the records. Every
 * reply field is private and read through getters, with no setters in these classes. The only
 * writable field is isExpend, which the list flips to unfold a row, so that value lives in the
 * bean and follows the record when rows are recycled.
 */
package com.sylavex.lawwisdom.model.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * Reply of the meeting lists, one page.
 */
public class TheGetConsultationAppointmentBean extends ExecuteBaseBean {

    /**
     * This stays null when the reply carries no data, so callers check it before calling
     * getData().getRecords().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * pages holds the page count of the reply; it is 0 when the reply omits it.
         */
        private int pages;
        /**
         * records stays null when the reply carries none, which is not the same as an empty list.
         */
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Holds one meeting: its ids, password, name, case number, text, creator, times and three
         * lists of names.
         */
        public static class RecordsBean {

            private String id;
            private String meetingid;
            private String meetingpassword;
            private String conferencename;
            private String vcaseno;
            private String content;
            private String creatorId;
            private String creatorname;
            private String starttime;
            private String endtime;
            private List<String> inviteduserList;
            private List<String> chryycsList;
            private List<String> chrywcsList;
            /** the row is unfolded in the list */
            public boolean isExpend;

            public String getId() {
                return id;
            }

            public String getMeetingid() {
                return meetingid;
            }

            public String getMeetingpassword() {
                return meetingpassword;
            }

            public String getConferencename() {
                return conferencename;
            }

            public String getVcaseno() {
                return vcaseno;
            }

            public String getContent() {
                return content;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public String getCreatorname() {
                return creatorname;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public List<String> getInviteduserList() {
                return inviteduserList;
            }

            public List<String> getChryycsList() {
                return chryycsList;
            }

            public List<String> getChrywcsList() {
                return chrywcsList;
            }
        }
    }
}
