/*
 * Response model whose data is a plain list of items rather than a paged wrapper, each item
 * pairing a selection flag with property fields. Items are simple holders whose accessors store
 * and return values without checks.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class NodeTosearchesubjectmatterBean extends ExecuteBaseBean {
    /**
     * Null until set, and the getter returns this list itself, so edits made through it change the
     * bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts false for every new item; setSelected and isSelected only write and read it, so
         * any single-choice rule across the list has to be kept by the caller.
         */
        private boolean isSelected;
        private String anjianbiaoshi;
        private String sourceId;
        /**
         * The int type code and the caichanleixingname text are stored separately, and nothing
         * here keeps one in step with the other.
         */
        private int caichanleixing;
        private String caichanleixingname;
        private String caichanmingcheng;
        private String suoyouren;
        private String caiChanTime;
        /**
         * Object, so unlike the int newIcon in NodeCollectBean, this field may hold any type or be
         * null.
         */
        private Object newIcon;



        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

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


        public int getCaichanleixing() {
            return caichanleixing;
        }

        public void setCaichanleixing(int caichanleixing) {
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

        public Object getNewIcon() {
            return newIcon;
        }

        public void setNewIcon(Object newIcon) {
            this.newIcon = newIcon;
        }
    }

}
