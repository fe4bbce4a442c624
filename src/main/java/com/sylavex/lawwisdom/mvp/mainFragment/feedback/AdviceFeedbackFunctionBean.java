/*
 * Parsed function tree: a list of top-level functions, each with an id, a name and its
 * sub-functions, read-only through getters.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /admin/function: the app's functions and their sub-functions, which a feedback is filed under.
 */
public class AdviceFeedbackFunctionBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Sub-functions of this function; a reply without the key leaves it null, so check before
         * iterating.
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String id;
            private String name;
            /**
             * Returned with each sub-function and exposed as it is; its meaning is set by the
             * server.
             */
            private String application;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getApplication() {
                return application;
            }
        }
    }
}
