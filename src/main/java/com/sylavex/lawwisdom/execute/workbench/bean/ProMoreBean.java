/*
 * Wraps a list of summary entries inside an ExecuteBaseBean subtype, one DataBean per entry, each
 * made of plain String fields with simple accessors. Unlike the single-record wrappers beside it,
 * data is a List, so callers iterate it. The list is null until setData is called and may also be
 * empty, and both cases need handling before looping.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProMoreBean extends ExecuteBaseBean {

    /**
     * Entries stay in the order of the assigned list; nothing here sorts, filters or removes
     * duplicates.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        // Shares the caller's list rather than copying it, so later additions to that list appear
        // here too.
        this.data = data;
    }

    /**
     * Every field is a String, including caiChanTime, so no date parsing or number conversion
     * happens here, and every field reads null until set.
     */
    public static class DataBean {
        private String anjianbiaoshi;
        private String sourceId;
        private String caichanleixing;
        private String caichanleixingname;
        private String caichanmingcheng;
        private String suoyouren;
        private String caiChanTime;
        private String newIcon;

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getCaichanleixing() {
            return caichanleixing;
        }

        public void setCaichanleixing(String caichanleixing) {
            this.caichanleixing = caichanleixing;
        }

        public String getCaichanleixingname() {
            return caichanleixingname;
        }

        public void setCaichanleixingname(String caichanleixingname) {
            this.caichanleixingname = caichanleixingname;
        }

        public String getCaichanmingcheng() {
            return caichanmingcheng;
        }

        public void setCaichanmingcheng(String caichanmingcheng) {
            this.caichanmingcheng = caichanmingcheng;
        }

        public String getSuoyouren() {
            return suoyouren;
        }

        public void setSuoyouren(String suoyouren) {
            this.suoyouren = suoyouren;
        }

        public String getCaiChanTime() {
            return caiChanTime;
        }

        public void setCaiChanTime(String caiChanTime) {
            this.caiChanTime = caiChanTime;
        }

        public String getNewIcon() {
            return newIcon;
        }

        public void setNewIcon(String newIcon) {
            this.newIcon = newIcon;
        }
    }
}
