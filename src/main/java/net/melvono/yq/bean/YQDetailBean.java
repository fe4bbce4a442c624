/*
 * Models a result of a code, a message and one DataBean record. The record is observable only
 * through pointStatus, whose @Bindable getter and notifying setter let data-binding layouts redraw
 * when it changes, while every other setter just stores its value. Its fields largely overlap
 * DBDetailBean.DataBean, but historyCourtName and historyCourtId are typed Object rather than
 * String. It also has no superviseId, yqId, sponsorTime or sponsorCourtName. Both classes share
 * the same BR.pointStatus id, since BR gives one id per property name.
 */
package net.melvono.yq.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import net.melvono.yq.BR;

/**
 * The envelope is not observable, so swapping data with setData does not notify bound views.
 */
public class YQDetailBean {

    /**
     * code is text, so compare it as a string, not a number.
     */
    private String code;
    private String message;
    /**
     * Null until setData runs, and getData hands it back unchecked.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extends BaseObservable to gain notifyPropertyChanged, which only setPointStatus calls.
     */
    public static class DataBean extends BaseObservable {

        private String abs;
        private String author;
        private String court;
        private String firstwebsite;
        private String keywords;
        private String link;
        private String province;
        /**
         * replynum, transmit and visitnum default to 0 when never set, so a missing count reads
         * the same as a real zero.
         */
        private int replynum;
        private String sitetype;
        private String starttime;
        private String title;
        private int transmit;
        private int visitnum;
        /**
         * historyOperateType's accessors sit further down, apart from their field, and this
         * placement has no effect on behaviour.
         */
        private String historyOperateType;
        private String courtRegionAbbreviation;

        public String getCourtRegionAbbreviation() {
            return courtRegionAbbreviation;
        }

        public void setCourtRegionAbbreviation(String courtRegionAbbreviation) {
            this.courtRegionAbbreviation = courtRegionAbbreviation;
        }

        private String thisCourtRelease;


        public String getThisCourtRelease() {
            return thisCourtRelease;
        }

        public void setThisCourtRelease(String thisCourtRelease) {
            this.thisCourtRelease = thisCourtRelease;
        }

        /**
         * yqClassify and yqType are free strings that nothing here validates.
         */
        private String yqClassify;
        private String yqType;

        public String getYqClassify() {
            return yqClassify;
        }

        public void setYqClassify(String yqClassify) {
            this.yqClassify = yqClassify;
        }

        public String getYqType() {
            return yqType;
        }

        public void setYqType(String yqType) {
            this.yqType = yqType;
        }

        private String triggerType;

        public String getTriggerType() {
            return triggerType;
        }

        public void setTriggerType(String triggerType) {
            this.triggerType = triggerType;
        }

        public void setHistoryOperateType(String historyOperateType) {
            this.historyOperateType = historyOperateType;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Defaults to 0 and changes only through setVersion, since nothing here increments it.
         */
        private int version;


        /**
         * Reads a field declared further down, and it returns null until setSponsorCourtId runs.
         */
        public String getSponsorCourtId() {
            return sponsorCourtId;
        }

        public String getHistoryOperateType() {
            return historyOperateType;
        }

        /**
         * courtId, currentCourtId and sponsorCourtId are separate fields, and nothing here keeps
         * them in step.
         */
        private String courtId;

        /**
         * Typed Object, so a stored value is returned as is; callers must check its runtime type
         * or call toString before treating it as text, and a null stays null.
         */
        private Object historyCourtName;
        private Object historyCourtId;
        private String id;
        /**
         * Setting yqStatus does not notify bound views, unlike pointStatus.
         */
        private String yqStatus;
        private String pointStatus;

        @Bindable
        public String getPointStatus() {
            return pointStatus;
        }

        /**
         * Stores first, then notifies, so a listener that reads getPointStatus sees the new value,
         * and the notification fires on every call, even when the value is unchanged.
         */
        public void setPointStatus(String pointStatus) {
            this.pointStatus = pointStatus;
            notifyPropertyChanged(BR.pointStatus);
        }


        public void setSponsorCourtId(String sponsorCourtId) {
            this.sponsorCourtId = sponsorCourtId;
        }

        private String sponsorCourtId;

        /**
         * currentCourtId and currentCourtName are set separately, and nothing checks that they
         * describe the same court.
         */
        private String currentCourtId;
        private String currentCourtName;


        public String getAbs() {
            return abs;
        }

        public void setAbs(String abs) {
            this.abs = abs;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCourt() {
            return court;
        }

        public void setCourt(String court) {
            this.court = court;
        }

        public String getCourtId() {
            return courtId;
        }

        public void setCourtId(String courtId) {
            this.courtId = courtId;
        }

        public String getFirstwebsite() {
            return firstwebsite;
        }

        public void setFirstwebsite(String firstwebsite) {
            this.firstwebsite = firstwebsite;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getReplynum() {
            return replynum;
        }

        public void setReplynum(int replynum) {
            this.replynum = replynum;
        }

        public String getSitetype() {
            return sitetype;
        }

        public void setSitetype(String sitetype) {
            this.sitetype = sitetype;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTransmit() {
            return transmit;
        }

        public void setTransmit(int transmit) {
            this.transmit = transmit;
        }

        public int getVisitnum() {
            return visitnum;
        }

        public void setVisitnum(int visitnum) {
            this.visitnum = visitnum;
        }

        public String getYqStatus() {
            return yqStatus;
        }

        public void setYqStatus(String yqStatus) {
            this.yqStatus = yqStatus;
        }

        public String getCurrentCourtName() {
            return currentCourtName;
        }

        public void setCurrentCourtName(String currentCourtName) {
            this.currentCourtName = currentCourtName;
        }

        public String getCurrentCourtId() {
            return currentCourtId;
        }

        public void setCurrentCourtId(String currentCourtId) {
            this.currentCourtId = currentCourtId;
        }


        /**
         * Returns the stored Object without conversion, so a String that was set comes back as
         * that same String reference.
         */
        public Object getHistoryCourtName() {
            return historyCourtName;
        }

        public void setHistoryCourtName(Object historyCourtName) {
            this.historyCourtName = historyCourtName;
        }

        public Object getHistoryCourtId() {
            return historyCourtId;
        }

        /**
         * Accepts any object, including null, and stores it unchanged.
         */
        public void setHistoryCourtId(Object historyCourtId) {
            this.historyCourtId = historyCourtId;
        }
    }
}
