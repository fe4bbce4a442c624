/*
 * Models a result with a code, a message and a list of DataBean rows, where each row holds text
 * fields plus a nested list of WBean rows with the same text fields, giving two levels of entries.
 * Every number-like value (num, percent, fmnum, xh) is a String, so callers must parse it before
 * doing arithmetic. DataBean.getData guards against null by returning an empty list, but the outer
 * getData returns its raw list. needToShow is a per-row boolean that WBean does not have.
 */
package net.melvono.yq.bean;

import java.util.ArrayList;
import java.util.List;

public class TongjiTwoBean {

    private String code;
    private String message;
    /**
     * Unlike DataBean.getData, getData returns this field as stored, so a result without rows
     * yields null, not an empty list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String court;
        private String court_id;

        public String getXh() {
            return xh;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        private String xh;
        private String num;
        private String percent;
        private String fmnum;

        /**
         * Null until setData is called; read it through getData to get the empty-list fallback.
         */
        private List<WBean> data;

        public boolean isNeedToShow() {
            return needToShow;
        }

        public void setNeedToShow(boolean needToShow) {
            this.needToShow = needToShow;
        }

        /**
         * Defaults to false, and nothing in the bean changes it, so it stays false until
         * setNeedToShow(true) is called from outside.
         */
        private boolean needToShow;

        public List<WBean> getData() {
            // When data is null, a new ArrayList is built on each call and never stored, so items
            // added to it are lost and the next call returns a fresh empty list. Once setData has
            // stored a list, that list itself is returned and changes to it show through.
            if (this.data == null) {
                return new ArrayList<>();
            }
            return data;
        }

        public void setData(List<WBean> data) {
            this.data = data;
        }

        public String getCourt_id() {
            return court_id;
        }

        public void setCourt_id(String court_id) {
            this.court_id = court_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getCourt() {
            return court;
        }

        public void setCourt(String court) {
            this.court = court;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getFmnum() {
            return fmnum;
        }

        public void setFmnum(String fmnum) {
            this.fmnum = fmnum;
        }

        /**
         * WBean repeats the row text fields but has no needToShow and no nested list, so the
         * nesting stops at two levels.
         */
        public static class WBean {

            private String court_id;
            private String num;

            public String getXh() {
                return xh;
            }

            public void setXh(String xh) {
                this.xh = xh;
            }

            private String xh;

            private String court;
            private String percent;
            private String fmnum;

            public String getCourt_id() {
                return court_id;
            }

            public void setCourt_id(String court_id) {
                this.court_id = court_id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCourt() {
                return court;
            }

            public void setCourt(String court) {
                this.court = court;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getFmnum() {
                return fmnum;
            }

            public void setFmnum(String fmnum) {
                this.fmnum = fmnum;
            }
        }
    }
}
