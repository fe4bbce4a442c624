package com.sylavex.lawwisdom.mvp.contactdesk.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * A page of NPC liaison activities (/pub/npc/can/findCANList) with the deputies who signed up.
 */
public class AttentionNoticeBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String current;
        private String pages;
        private String total;
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String title;
            private String publishTime;
            private String endTime;
            private String publishBy;
            private List<SignListBean> signList;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getPublishBy() {
                return publishBy;
            }

            public List<SignListBean> getSignList() {
                return signList;
            }

            public static class SignListBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
