package com.sylavex.lawwisdom.mvp.contactdesk.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * A page of cases under deputy supervision (/pub/npc/case/attention/getFoucsCaseList).
 */
public class AttentionCaseBean extends ExecuteBaseBean {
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
            private String supervisorNumber;
            private String ah;
            private String ajbs;
            private String courtName;
            private String sqr;
            private String bzxr;
            private String awr;
            private String cbrName;
            private String undertakeCourt;
            private String undertaker;

            public String getId() {
                return id;
            }

            public String getSupervisorNumber() {
                return supervisorNumber;
            }

            public String getAh() {
                return ah;
            }

            public String getAjbs() {
                return ajbs;
            }

            public String getCourtName() {
                return courtName;
            }

            public String getSqr() {
                return sqr;
            }

            public String getBzxr() {
                return bzxr;
            }

            public String getAwr() {
                return awr;
            }

            public String getCbrName() {
                return cbrName;
            }

            public String getUndertakeCourt() {
                return undertakeCourt;
            }

            public String getUndertaker() {
                return undertaker;
            }
        }
    }
}
