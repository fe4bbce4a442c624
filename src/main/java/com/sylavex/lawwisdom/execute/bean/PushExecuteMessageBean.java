/*
 * Bean for a pushed message built from ajbs and forensicId strings, text content, an attachment
 * string and a list of party entries. Each entry holds mingcheng, zhengjianhaoma, lianxidianhua,
 * falvdiwei and leixing strings. Getters and setters pass values through unchanged with no checks,
 * so null or empty values are kept as given, and a list that is never set stays null.
 */
package com.sylavex.lawwisdom.execute.bean;

import java.util.List;

public class PushExecuteMessageBean {

    private String ajbs;
    private String forensicId;
    private String content;
    /**
     * Held as one string rather than a list; the party list is the only nested structure.
     */
    private String attachment;
    /**
     * 当事人列表bean
     */
    private List<DangshirenListBean> dangshirenList;

    public String getForensicId() {
        return forensicId;
    }

    public void setForensicId(String forensicId) {
        this.forensicId = forensicId;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public List<DangshirenListBean> getDangshirenList() {
        return dangshirenList;
    }

    public void setDangshirenList(List<DangshirenListBean> dangshirenList) {
        this.dangshirenList = dangshirenList;
    }

    /**
     * One entry per party; all five fields are strings with plain accessors.
     */
    public static class DangshirenListBean {

        private String mingcheng;
        private String zhengjianhaoma;
        private String lianxidianhua;
        private String falvdiwei;
        /**
         * Stored as a string, so callers compare it against "1" and "2" rather than against ints.
         */
        private String leixing; //当事人是否代收短信  1：是  2：否

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getZhengjianhaoma() {
            return zhengjianhaoma;
        }

        public void setZhengjianhaoma(String zhengjianhaoma) {
            this.zhengjianhaoma = zhengjianhaoma;
        }

        public String getLianxidianhua() {
            return lianxidianhua;
        }

        public void setLianxidianhua(String lianxidianhua) {
            this.lianxidianhua = lianxidianhua;
        }

        public String getFalvdiwei() {
            return falvdiwei;
        }

        public void setFalvdiwei(String falvdiwei) {
            this.falvdiwei = falvdiwei;
        }

        public String getLeixing() {
            return leixing;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }
    }
}
