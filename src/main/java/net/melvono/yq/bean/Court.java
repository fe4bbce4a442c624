/*
 * Models the court hierarchy as nested static classes, one per level. Each level has an id, a name
 * and a list of the next level down, except ChildrenBean at the bottom, which has no list.
 */
package net.melvono.yq.bean;

import java.util.List;

/**
 * The tree of courts a special can be forwarded to, four levels deep.
 */
public class Court {
    private String id;
    private String companyName;
    /**
     * Second level; null when the reply omits it.
     */
    private List<ChildrenBeanXX> children;

    public String getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<ChildrenBeanXX> getChildren() {
        return children;
    }

    /**
     * Second level of the tree.
     */
    public static class ChildrenBeanXX {
        private String id;
        private String companyName;
        private List<ChildrenBeanX> children;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * Third level of the tree.
         */
        public static class ChildrenBeanX {
            private String id;
            private String companyName;
            private List<ChildrenBean> children;

            public String getId() {
                return id;
            }

            public String getCompanyName() {
                return companyName;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Fourth and last level: leaves with no children.
             */
            public static class ChildrenBean {
                private String id;
                private String companyName;

                public String getId() {
                    return id;
                }

                public String getCompanyName() {
                    return companyName;
                }
            }
        }
    }
}
