/*
 * Holds the full detail reply for one target as public fields, with one nested object for each
 * single step and a list for the auction rounds. Each step class declares its own attachment class
 * with the same path and state pair, so one step's FjBean is a separate type from another's even
 * though they look alike.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import java.util.List;

/**
 * An evaluation/auction target with all its steps: pre-evaluation (yspg), evaluation result (pgjg), announcement (pmgg) and the auction rounds (pmjg).
 */
public class EvationDetailBean {
    public String id;
    public String bdwlx;
    public String bdwlxTxt;
    public String bdwmc;
    public String syqr;
    public String fldw;
    public String kzfs;
    public String kzfsTxt;
    public String bdwqksm;
    /** attachments, comma separated */
    public String path;
    public List<FjBean> fjList;
    /**
     * The pre-evaluation, result and announcement are single objects, while pmjg is a list with
     * one entry for each auction round.
     */
    public YspgBean yspg;
    public PgjgBean pgjg;
    public PmggBean pmgg;
    public List<PmjgBean> pmjg;

    /**
     * An attachment path and its state; the nested copies below repeat this shape as distinct
     * classes, so values can't be assigned from one to another.
     */
    public static class FjBean {
        public String path;
        public String state;
    }

    public static class YspgBean {
        public String id;
        public String xdpgjg;
        public String xdfstxt;
        public String yspgdate;
        public String pgfy;
        public List<FjBean> fjList;

        public static class FjBean {
            public String path;
            public String state;
        }
    }

    public static class PgjgBean {
        public String id;
        public String pgjgtxt;
        public String price;
        public String sdpgjgdate;
        public String pgjgsm;
        public List<FjBean> fjList;

        public static class FjBean {
            public String path;
            public String state;
        }
    }

    public static class PmggBean {
        public String id;
        public String pmcdrq;
        public String pmfsTxt;
        public String pmjg;
        public String lxr;
        public String lxdh;
        public String ggrq;
        /**
         * The ruling documents as one comma-separated string, next to the cdwsFjList entries that
         * each carry a path and a state.
         */
        public String cdws;
        public List<FjBean> fjList;
        public List<CdwsFjList> cdwsFjList;

        public static class FjBean {
            public String path;
            public String state;
        }

        public static class CdwsFjList {
            public String path;
            public String state;
        }
    }

    /**
     * One auction round; unlike the other steps it has no attachment list, only cjqrs as a
     * comma-separated string.
     */
    public static class PmjgBean {
        public String id;
        /** round */
        public String recursion;
        public String pmrq;
        public String qpj;
        public String blj;
        /** "1" sold */
        public String pmjg;
        public String pmjgTxt;
        public String lpyy;
        public String cjj;
        public String smr;
        public String zjzlTxt;
        public String zjhm;
        public String cjqrs;
    }
}
