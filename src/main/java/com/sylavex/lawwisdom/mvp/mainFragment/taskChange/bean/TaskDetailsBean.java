/*
 * Describes the detail view of one task as a tree of read-only beans under data. The tree holds
 * the task fields, one optional result object, and lists of reminders, attachments, flow steps,
 * send-backs and people. Apart from CbjlBean.setHfnr every member is a getter, so once the tree
 * exists, a reminder's reply is the only value code here can change. Getters hand back the stored
 * objects and lists themselves, and any of them is null when its field was never filled.
 * BljgBean.FjBean, RwfjBean and ThjlBean.FjBeanX share the same two fields, cclj and fjlx, yet
 * they are separate types, so a list of one cannot be passed where another is expected.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Details of a flow task (GETTASKDETAIL): the task, its result, reminders, flow steps and send-backs.
 */
public class TaskDetailsBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /** case number */
        private String ah;
        /** task number */
        private String rwbh;
        /** enforcement measure */
        private String zxcs;
        /** task description */
        private String rwms;
        /** deadline */
        private String wcqx;
        /** handler name */
        private String cbrxm;
        /** publisher name */
        private String fbrxm;
        /** publish time */
        private String fbsj;
        /** note on the task attachments */
        private String fjsm;
        /** the result, null while not handled */
        private BljgBean bljg;
        /** reminders */
        private List<CbjlBean> cbjl;
        /** task attachments */
        private List<RwfjBean> rwfj;
        /** flow steps */
        private List<RwlcBean> rwlc;
        /** send-backs */
        private List<ThjlBean> thjl;
        /** people on the task (rylx "0" assistant) */
        private List<XbrsBean> xbrs;

        public String getId() {
            return id;
        }

        public String getAh() {
            return ah;
        }

        public String getRwbh() {
            return rwbh;
        }

        public String getZxcs() {
            return zxcs;
        }

        public String getRwms() {
            return rwms;
        }

        public String getWcqx() {
            return wcqx;
        }

        public String getCbrxm() {
            return cbrxm;
        }

        public String getFbrxm() {
            return fbrxm;
        }

        public String getFbsj() {
            return fbsj;
        }

        public String getFjsm() {
            return fjsm;
        }

        public BljgBean getBljg() {
            return bljg;
        }

        public List<CbjlBean> getCbjl() {
            return cbjl;
        }

        public List<RwfjBean> getRwfj() {
            return rwfj;
        }

        public List<RwlcBean> getRwlc() {
            return rwlc;
        }

        public List<ThjlBean> getThjl() {
            return thjl;
        }

        public List<XbrsBean> getXbrs() {
            // Returns the stored list, so removing entries through it changes this bean.
            return xbrs;
        }

        /**
         * Result of the task: bljg "1" success, blqk what was done, cq overdue days.
         */
        public static class BljgBean {
            private String id;
            private String bljg;
            private String blqk;
            private String blrxm;
            private String blsj;
            /**
             * Text like the other fields; any arithmetic on it needs parsing first.
             */
            private String cq;
            private String fjsm;
            /**
             * Attachments of the result, kept apart from the task's own rwfj list.
             */
            private List<FjBean> fj;

            public String getId() {
                return id;
            }

            public String getBljg() {
                return bljg;
            }

            public String getBlqk() {
                return blqk;
            }

            public String getBlrxm() {
                return blrxm;
            }

            public String getBlsj() {
                return blsj;
            }

            public String getCq() {
                return cq;
            }

            public String getFjsm() {
                return fjsm;
            }

            public List<FjBean> getFj() {
                return fj;
            }

            public static class FjBean {
                /** stored path */
                private String cclj;
                /** attachment type */
                private String fjlx;

                public String getCclj() {
                    return cclj;
                }

                public String getFjlx() {
                    return fjlx;
                }
            }
        }

        /**
         * A reminder (催办) and its reply.
         */
        public static class CbjlBean {
            private String id;
            /** reminded person */
            private String bcbrxm;
            /** reminder type */
            private String cblx;
            /** reminder text */
            private String cbnr;
            /**
             * cbsj and cbsjToChar are two independent time fields; nothing in this class derives
             * one from the other.
             */
            private String cbsj;
            private String cbsjToChar;
            /** sender */
            private String fqrxm;
            /** reply */
            private String hfnr;

            public String getId() {
                return id;
            }

            public String getBcbrxm() {
                return bcbrxm;
            }

            public String getCblx() {
                return cblx;
            }

            public String getCbnr() {
                return cbnr;
            }

            public String getCbsj() {
                return cbsj;
            }

            public String getCbsjToChar() {
                return cbsjToChar;
            }

            public String getFqrxm() {
                return fqrxm;
            }

            public String getHfnr() {
                return hfnr;
            }

            /**
             * Changes the reply in place on this reminder object, so every holder of the same
             * CbjlBean sees the new text.
             */
            public void setHfnr(String hfnr) {
                this.hfnr = hfnr;
            }
        }

        /**
         * Task attachments read through getRwfj; unlike the result and send-back attachments, this
         * type sits directly under DataBean.
         */
        public static class RwfjBean {
            private String cclj;
            private String fjlx;

            public String getCclj() {
                return cclj;
            }

            public String getFjlx() {
                return fjlx;
            }
        }

        /**
         * A flow step: who (clrxm), when, the step name (rwmc) and days used (ys).
         */
        public static class RwlcBean {
            private String clrxm;
            /**
             * A step keeps only this text time, with no separate raw time field as CbjlBean has.
             */
            private String clsjToChar;
            private String rwmc;
            private String ys;

            public String getClrxm() {
                return clrxm;
            }

            public String getClsjToChar() {
                return clsjToChar;
            }

            public String getRwmc() {
                return rwmc;
            }

            public String getYs() {
                return ys;
            }
        }

        /**
         * A send-back: who, when, why (czsm) and its attachments.
         */
        public static class ThjlBean {
            /**
             * clrxm, clsjToChar and rwmc repeat the names used in RwlcBean, but the two types are
             * not related.
             */
            private String clrxm;
            private String clsjToChar;
            private String czsm;
            private String fjsm;
            private String rwmc;
            /**
             * Each send-back keeps its own attachment list, independent of the task's rwfj.
             */
            private List<FjBeanX> fj;

            public String getClrxm() {
                return clrxm;
            }

            public String getClsjToChar() {
                return clsjToChar;
            }

            public String getCzsm() {
                return czsm;
            }

            public String getFjsm() {
                return fjsm;
            }

            public String getRwmc() {
                return rwmc;
            }

            public List<FjBeanX> getFj() {
                return fj;
            }

            public static class FjBeanX {
                private String cclj;
                private String fjlx;

                public String getCclj() {
                    return cclj;
                }

                public String getFjlx() {
                    return fjlx;
                }
            }
        }

        /**
         * One person on the task; rylx and xzrxm are both plain text, and this class does not
         * check their values.
         */
        public static class XbrsBean {
            private String rylx;
            private String xzrxm;

            public String getRylx() {
                return rylx;
            }

            public String getXzrxm() {
                return xzrxm;
            }
        }
    }
}
