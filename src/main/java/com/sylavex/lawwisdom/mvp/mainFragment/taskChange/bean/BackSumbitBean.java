/*
 * Holds the fields of a send-back request as plain getters and setters with no logic of its own.
 * Every field starts null and changes only through its setter. Nothing here checks which group of
 * fields is filled, so the caller's choice of setters alone decides what the request carries. The
 * nested LcBean and its FjBean list give the id form a flow step with structured attachments,
 * while the wtId form carries its attachments as one string.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

import java.util.List;

/**
 * Request sending a task back (TASKBACKSUBMIT: id and the flow step lc) or a received commission back (wtId, handDetail, handAttachment, attachmentConent).
 */
public class BackSumbitBean {
    private String id;
    /**
     * Null until setLc is called; holds the nested step that goes with id.
     */
    private LcBean lc;
    private String wtId;
    /** why it is sent back */
    private String handDetail;
    /** attachments, comma separated */
    private String handAttachment;
    /** note on the attachments */
    private String attachmentConent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LcBean getLc() {
        return lc;
    }

    public void setLc(LcBean lc) {
        this.lc = lc;
    }

    public String getWtId() {
        return wtId;
    }

    public void setWtId(String wtId) {
        this.wtId = wtId;
    }

    public String getHandDetail() {
        return handDetail;
    }

    public void setHandDetail(String handDetail) {
        this.handDetail = handDetail;
    }

    public String getHandAttachment() {
        return handAttachment;
    }

    public void setHandAttachment(String handAttachment) {
        this.handAttachment = handAttachment;
    }

    public String getAttachmentConent() {
        return attachmentConent;
    }

    public void setAttachmentConent(String attachmentConent) {
        this.attachmentConent = attachmentConent;
    }

    /**
     * Groups the step text and its attachment list so they travel under the single lc field.
     */
    public static class LcBean {
        /** why it is sent back */
        private String czsm;
        /** note on the attachments */
        private String fjsm;
        /**
         * Stored by reference exactly as passed to setFj; each FjBean pairs cclj with fjlx.
         */
        private List<FjBean> fj;

        public String getCzsm() {
            return czsm;
        }

        public void setCzsm(String czsm) {
            this.czsm = czsm;
        }

        public String getFjsm() {
            return fjsm;
        }

        public void setFjsm(String fjsm) {
            this.fjsm = fjsm;
        }

        public List<FjBean> getFj() {
            return fj;
        }

        public void setFj(List<FjBean> fj) {
            this.fj = fj;
        }

        public static class FjBean {
            /** stored path */
            private String cclj;
            /** attachment type */
            private String fjlx;

            public String getCclj() {
                return cclj;
            }

            public void setCclj(String cclj) {
                this.cclj = cclj;
            }

            public String getFjlx() {
                return fjlx;
            }

            public void setFjlx(String fjlx) {
                this.fjlx = fjlx;
            }
        }
    }
}
