/*
 * Read-only model of one commission's details. data holds a TaskDetails, which carries the
 * commission fields, its handling result and a list of ReturnBean send-back records. There are no
 * setters, so these methods never fill the fields; a field nothing fills stays null. Readers of
 * data, returnList or any string should expect null.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * A commission with its handling result (FINDENTRUSTBYID) and the times it was sent back.
 */
public class CommissonDetailsBean extends GetBaseBean {
    /**
     * This is null until filled, so check it before reading any TaskDetails field.
     */
    private TaskDetails data;

    public TaskDetails getData() {
        return data;
    }

    public static class TaskDetails {
        private String id;
        private String ah;
        private String entrustedName;
        private String entrustedContent;
        private String entrustedTerm;
        private String stfyCbrName;
        private String wtStatus;
        /** handling result */
        private String bljg;
        /** handling date */
        private String blDate;
        /** result attachments, comma separated */
        private String blFile;
        /** days past the term (below 1: in time) */
        private String differDay;
        /**
         * One entry per send-back, in the order given. A commission never sent back may arrive
         * here as null or as an empty list, so check both.
         */
        private List<ReturnBean> returnList;

        public String getId() {
            return id;
        }

        public String getAh() {
            return ah;
        }

        public String getEntrustedName() {
            return entrustedName;
        }

        public String getEntrustedContent() {
            return entrustedContent;
        }

        public String getEntrustedTerm() {
            return entrustedTerm;
        }

        public String getStfyCbrName() {
            return stfyCbrName;
        }

        public String getWtStatus() {
            return wtStatus;
        }

        public String getBljg() {
            return bljg;
        }

        public String getBlDate() {
            return blDate;
        }

        public String getBlFile() {
            return blFile;
        }

        public String getDifferDay() {
            return differDay;
        }

        public List<ReturnBean> getReturnList() {
            return returnList;
        }

        /**
         * A send-back: who (clrName), when, why (handDetail) and its attachments.
         */
        public static class ReturnBean {
            /**
             * Every field of a send-back is a plain string with only a getter; handAttachment and
             * attachmentConent are separate values, and nothing here relates one to the other.
             */
            private String clrName;
            private String handName;
            private String createTime;
            private String handDetail;
            private String handAttachment;
            private String attachmentConent;

            public String getClrName() {
                return clrName;
            }

            public String getHandName() {
                return handName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHandDetail() {
                return handDetail;
            }

            public String getHandAttachment() {
                return handAttachment;
            }

            public String getAttachmentConent() {
                return attachmentConent;
            }
        }
    }
}
