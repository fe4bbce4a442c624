/*
 * Carries one page of liaison notices along with ExecuteBaseBean's fields. Each notice has a
 * title, a publisher, publish and end times, and the names of those who signed up. All fields are
 * private and can only be read through getters.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of liaison notices (联络通知) for NPC deputies.
 */
public class AttentionNoticeBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Has the same paging layout as the other contact-desk list beans: current, pages, total and
     * this page's records.
     */
    public static class DataBean {
        private int current;
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String title;
            private String publishBy;
            private String publishTime;
            private String endTime;
            /** who signed up */
            private List<SignListBean> signList;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPublishBy() {
                return publishBy;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getEndTime() {
                return endTime;
            }

            /**
             * Null when the reply leaves the list out, so check it before counting sign-ups.
             */
            public List<SignListBean> getSignList() {
                return signList;
            }

            /**
             * Only the signer's name is kept from each sign-up entry.
             */
            public static class SignListBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
