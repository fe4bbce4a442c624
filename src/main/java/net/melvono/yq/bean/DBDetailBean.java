/*
 * Models a result made of a code, a message and one DataBean record, each stored exactly as given
 * with no checks. DataBean carries many string and int fields, and nearly all of them are plain
 * get/set pairs. Only pointStatus is observable: its getter is marked @Bindable and its setter
 * calls notifyPropertyChanged with the generated BR.pointStatus id. A data-binding layout bound to
 * a DataBean therefore redraws on its own only when pointStatus changes, while changes to any
 * other field appear only once the binding is evaluated again.
 */
package net.melvono.yq.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import net.melvono.yq.BR;

/**
 * The envelope itself is a plain object, so replacing data through setData does not notify any
 * bound view.
 */
public class DBDetailBean {

    /**
     * code is kept as text, so any check against a status value must compare strings, not numbers.
     */
    private String code;
    /**
     * Null until setData runs, and getData returns it unchecked, so callers must handle null
     * before reading fields.
     */
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Extends BaseObservable for its listener registry and notifyPropertyChanged, but fields not
     * wired to that call behave like a plain bean.
     */
    public static class DataBean extends BaseObservable {

        private String abs;
        private String author;
        private String court;
        private String courtId;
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
         * yqClassify and yqType are free strings, and the bean checks neither against a fixed set
         * of values.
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

        /**
         * These string fields start null, and each setter stores its argument as given, including
         * null or an empty string.
         */
        private String currentCourtId;
        private String currentCourtName;
        private String firstwebsite;
        private String historyCourtId;
        private String historyCourtName;
        private String historyOperateType;
        private String id;
        private String keywords;
        private String link;
        private String province;
        /**
         * The int counters default to 0 when never set, so a missing count cannot be told apart
         * here from a real zero.
         */
        private int replynum;
        private String sitetype;
        private String sponsorCourtId;
        private String sponsorTime;
        private String starttime;
        private String superviseId;
        private String title;
        private int transmit;
        /**
         * version is a plain int with no increment logic in this class, and it changes only
         * through setVersion.
         */
        private int version;
        private int visitnum;
        private String yqId;
        private String yqStatus;
        /**
         * pointStatus is the one field here whose change is announced to data-binding observers.
         */
        private String pointStatus;

        /**
         * The same BR.pointStatus id also serves YQDetailBean's bindable pointStatus, because BR
         * holds a single id per property name.
         */
        @Bindable
        public String getPointStatus() {
            return pointStatus;
        }

        /**
         * Assigns first and notifies second, so a listener that calls getPointStatus in its
         * callback reads the new value, and the notification fires on every call, even when the
         * value is unchanged.
         */
        public void setPointStatus(String pointStatus) {
            this.pointStatus = pointStatus;
            notifyPropertyChanged(BR.pointStatus);
        }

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

        public String getCurrentCourtId() {
            return currentCourtId;
        }

        public void setCurrentCourtId(String currentCourtId) {
            this.currentCourtId = currentCourtId;
        }

        public String getCurrentCourtName() {
            return currentCourtName;
        }

        public void setCurrentCourtName(String currentCourtName) {
            this.currentCourtName = currentCourtName;
        }

        public String getFirstwebsite() {
            return firstwebsite;
        }

        public void setFirstwebsite(String firstwebsite) {
            this.firstwebsite = firstwebsite;
        }


        public String getHistoryCourtId() {
            return historyCourtId;
        }

        public void setHistoryCourtId(String historyCourtId) {
            this.historyCourtId = historyCourtId;
        }

        public String getHistoryCourtName() {
            return historyCourtName;
        }

        public void setHistoryCourtName(String historyCourtName) {
            this.historyCourtName = historyCourtName;
        }

        public String getHistoryOperateType() {
            return historyOperateType;
        }

        public void setHistoryOperateType(String historyOperateType) {
            this.historyOperateType = historyOperateType;
        }

        /**
         * id and yqId are separate fields, and nothing here keeps them equal or derives one from
         * the other.
         */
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

        public String getSponsorCourtId() {
            return sponsorCourtId;
        }

        public void setSponsorCourtId(String sponsorCourtId) {
            this.sponsorCourtId = sponsorCourtId;
        }

        /**
         * Reads a field declared below this accessor, and it returns null until
         * setSponsorCourtName is called.
         */
        public String getSponsorCourtName() {
            return sponsorCourtName;
        }

        public void setSponsorCourtName(String sponsorCourtName) {
            this.sponsorCourtName = sponsorCourtName;
        }

        /**
         * sponsorCourtName and sponsorCourtId are set independently, so one can be null while the
         * other holds a value.
         */
        private String sponsorCourtName;

        public String getSponsorTime() {
            return sponsorTime;
        }

        public void setSponsorTime(String sponsorTime) {
            this.sponsorTime = sponsorTime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getSuperviseId() {
            return superviseId;
        }

        public void setSuperviseId(String superviseId) {
            this.superviseId = superviseId;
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

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getVisitnum() {
            return visitnum;
        }

        public void setVisitnum(int visitnum) {
            this.visitnum = visitnum;
        }

        public String getYqId() {
            return yqId;
        }

        public void setYqId(String yqId) {
            this.yqId = yqId;
        }

        /**
         * yqStatus is separate from pointStatus and, unlike it, setting it does not notify bound
         * views.
         */
        public String getYqStatus() {
            return yqStatus;
        }

        public void setYqStatus(String yqStatus) {
            this.yqStatus = yqStatus;
        }
    }
}
