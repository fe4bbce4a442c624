/*
 * Models a nested response: the outer class, extending ExecuteBaseBean, holds one DataBean, which
 * in turn holds an AjxxBean and a list of ForensicListBean entries. AjxxBean groups single values
 * with two string lists, and each ForensicListBean is one flat record of strings and Object-typed
 * values. All three nested classes are static, so each can be created and used on its own, and
 * every accessor reads or assigns its field directly. Lists are stored and returned as the same
 * references, so a caller that modifies a returned list changes the bean's contents.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * @desc 调查取证
 */

public class ForensicBean extends ExecuteBaseBean {

    /**
     * Null until setData is called, so reading ajxx or forensicList needs a null check on this
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AjxxBean ajxx;

        /**
         * Null until set rather than an empty list; iterating getForensicList() without a null
         * check throws NullPointerException when nothing was assigned.
         */
        private List<ForensicListBean> forensicList;

        public AjxxBean getAjxx() {
            return ajxx;
        }

        public void setAjxx(AjxxBean ajxx) {
            this.ajxx = ajxx;
        }

        public List<ForensicListBean> getForensicList() {
            return forensicList;
        }

        public void setForensicList(List<ForensicListBean> forensicList) {
            this.forensicList = forensicList;
        }

        public static class AjxxBean {
            /**
             * Object-typed, so it holds any value and callers must check its type before casting.
             */
            private Object lianriqi;
            private String anhao;
            private String anjianbiaoshi;
            /**
             * Both lists may be null when unset, and the same list objects passed to the setters
             * are kept.
             */
            private List<String> shenqingren;
            private List<String> beizhixingren;

            public String getAnjianbiaoshi() {
                return anjianbiaoshi;
            }

            public void setAnjianbiaoshi(String anjianbiaoshi) {
                this.anjianbiaoshi = anjianbiaoshi;
            }

            public String getAnhao() {
                return anhao;
            }

            public void setAnhao(String anhao) {
                this.anhao = anhao;
            }

            public Object getLianriqi() {
                return lianriqi;
            }

            public void setLianriqi(Object lianriqi) {
                this.lianriqi = lianriqi;
            }

            public List<String> getShenqingren() {
                return shenqingren;
            }

            public void setShenqingren(List<String> shenqingren) {
                this.shenqingren = shenqingren;
            }

            public List<String> getBeizhixingren() {
                return beizhixingren;
            }

            public void setBeizhixingren(List<String> beizhixingren) {
                this.beizhixingren = beizhixingren;
            }
        }

        public static class ForensicListBean {
            private String id;
            private String createTime;
            private String ah;
            private String ajbs;
            private String measureType;
            private String measureName;
            /**
             * Kept as a String, so any numeric use needs parsing first.
             */
            private String measureTimes;
            /**
             * lng, lat, position and isVisible are Object-typed, so their runtime type depends on
             * what was assigned and must be checked before casting.
             */
            private Object lng;
            private Object lat;
            private Object position;
            private Object isVisible;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getAh() {
                return ah;
            }

            public void setAh(String ah) {
                this.ah = ah;
            }

            public String getAjbs() {
                return ajbs;
            }

            public void setAjbs(String ajbs) {
                this.ajbs = ajbs;
            }

            public String getMeasureType() {
                return measureType;
            }

            public void setMeasureType(String measureType) {
                this.measureType = measureType;
            }

            public String getMeasureName() {
                return measureName;
            }

            public void setMeasureName(String measureName) {
                this.measureName = measureName;
            }

            public String getMeasureTimes() {
                return measureTimes;
            }

            public void setMeasureTimes(String measureTimes) {
                this.measureTimes = measureTimes;
            }

            public Object getLng() {
                return lng;
            }

            public void setLng(Object lng) {
                this.lng = lng;
            }

            public Object getLat() {
                return lat;
            }

            public void setLat(Object lat) {
                this.lat = lat;
            }

            public Object getPosition() {
                return position;
            }

            public void setPosition(Object position) {
                this.position = position;
            }

            public Object getIsVisible() {
                return isVisible;
            }

            /**
             * Stores any object; unlike ForensicRecordVisibleBean, which holds its visibility
             * value as an int, this field has no fixed type.
             */
            public void setIsVisible(Object isVisible) {
                this.isVisible = isVisible;
            }
        }
    }
}
