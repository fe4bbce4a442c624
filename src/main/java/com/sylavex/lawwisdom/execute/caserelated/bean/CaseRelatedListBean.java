/*
 * Holds a page of related cases in data, with pages and records; each record nests lists of
 * ZhixingzhutiBean and SqrBean. These nested types share names and fields with the ones in
 * PropertyregistrationBean but are separate, non-Parcelable classes, so records from here cannot
 * go into a Parcel as they are.
 */
package com.sylavex.lawwisdom.execute.caserelated.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 关联案件列表（分页）：案号、关联案件、执行主体与申请人
 */
public class CaseRelatedListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Page count of the listing, 0 when absent.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String anhao;
            private String guanliananjian;
            /**
             * Null rather than empty when the reply has none, so check it before joining names.
             */
            private List<ZhixingzhutiBean> zhixingzhuti;
            private List<SqrBean> sqr;

            public String getId() {
                return id;
            }

            public String getAnhao() {
                return anhao;
            }

            public String getGuanliananjian() {
                return guanliananjian;
            }

            public List<ZhixingzhutiBean> getZhixingzhuti() {
                return zhixingzhuti;
            }

            public List<SqrBean> getSqr() {
                return sqr;
            }

            public static class ZhixingzhutiBean {
                private String mingcheng;

                public String getMingcheng() {
                    return mingcheng;
                }
            }

            public static class SqrBean {
                private String mingcheng;

                public String getMingcheng() {
                    return mingcheng;
                }
            }
        }
    }
}
