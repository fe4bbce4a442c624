/*
 * Holds the filter lists parsed from a reply. On top of ExecuteBaseBean, data has three lists:
 * bzxr, zxcs and wszt. Each list entry pairs one text field with a key. There are no setters, so
 * all values come from parsing.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Filters of the document records: respondents, measures and document states of the case.
 */
public class DocSearchBean extends ExecuteBaseBean {
    /**
     * This stays null unless the reply sets it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any of the three lists is null when the reply omits it.
         */
        private List<BzxrBean> bzxr;
        private List<ZxcsBean> zxcs;
        private List<WsztBean> wszt;

        public List<BzxrBean> getBzxr() {
            return bzxr;
        }

        public List<ZxcsBean> getZxcs() {
            return zxcs;
        }

        public List<WsztBean> getWszt() {
            return wszt;
        }

        /**
         * This differs from ZxcsBean and WsztBean only in naming its text field bzxr instead of
         * value.
         */
        public static class BzxrBean {
            private String bzxr;
            private String key;

            public String getBzxr() {
                return bzxr;
            }

            public String getKey() {
                return key;
            }
        }

        /**
         * This has the same shape as WsztBean below, a value and a key.
         */
        public static class ZxcsBean {
            private String value;
            private String key;

            public String getValue() {
                return value;
            }

            public String getKey() {
                return key;
            }
        }

        public static class WsztBean {
            private String value;
            private String key;

            public String getValue() {
                return value;
            }

            public String getKey() {
                return key;
            }
        }
    }
}
