package com.sylavex.lawwisdom.execute.bean;

import java.util.List;

/**
 * Reply of the property registrations of a case, one page.
 */
public class PropertyregistrationBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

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
            private String chengbanrenmingcheng;
            private List<SqrBean> sqr;
            private List<ZhixingzhutiBean> zhixingzhuti;
            private List<CaiChanDengJisBean> caiChanDengJis;

            public String getId() {
                return id;
            }

            public String getAnhao() {
                return anhao;
            }

            public String getChengbanrenmingcheng() {
                return chengbanrenmingcheng;
            }

            public List<SqrBean> getSqr() {
                return sqr;
            }

            public List<ZhixingzhutiBean> getZhixingzhuti() {
                return zhixingzhuti;
            }

            public List<CaiChanDengJisBean> getCaiChanDengJis() {
                return caiChanDengJis;
            }

            public static class SqrBean {

                private String mingcheng;

                public String getMingcheng() {
                    return mingcheng;
                }
            }

            public static class ZhixingzhutiBean {

                private String mingcheng;

                public String getMingcheng() {
                    return mingcheng;
                }
            }

            public static class CaiChanDengJisBean {

                private String sourceId;
                private String anjianbiaoshi;
                private String caichanleixing;
                private String caichanleixingname;
                private String suoyouren;
                private String newIcon;

                public String getSourceId() {
                    return sourceId;
                }

                public String getAnjianbiaoshi() {
                    return anjianbiaoshi;
                }

                public String getCaichanleixing() {
                    return caichanleixing;
                }

                public String getCaichanleixingname() {
                    return caichanleixingname;
                }

                public String getSuoyouren() {
                    return suoyouren;
                }

                public String getNewIcon() {
                    return newIcon;
                }
            }
        }
    }
}
