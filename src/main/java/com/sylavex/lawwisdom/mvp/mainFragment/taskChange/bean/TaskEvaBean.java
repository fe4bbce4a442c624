/*
 * Nests the rating in its own exRwlzBl object. The request carries the task id at the top level
 * and a result id, with star and plsm, one level down. All values are strings set through plain
 * setters without checks.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

/**
 * Request of SUBMITASSESS: the rating of a handled task.
 */
public class TaskEvaBean {
    /** task id */
    private String id;
    /** the rated result */
    private exRwlzBl exRwlzBl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public exRwlzBl getExRwlzBl() {
        return exRwlzBl;
    }

    public void setExRwlzBl(exRwlzBl exRwlzBl) {
        this.exRwlzBl = exRwlzBl;
    }

    /**
     * The type and the field share the name exRwlzBl; Java keeps type names and field names apart,
     * so both resolve.
     */
    public static class exRwlzBl {
        /** result id */
        private String id;
        /** "1" to "5" */
        private String star;
        /** comment */
        private String plsm;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getPlsm() {
            return plsm;
        }

        public void setPlsm(String plsm) {
            this.plsm = plsm;
        }
    }
}
