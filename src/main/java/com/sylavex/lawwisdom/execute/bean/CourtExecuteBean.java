/*
 * Holds the court tree reply: data wraps a grade, the court asked for as self, and the courts
 * under it as children. SelfBean and ChildrenBean carry the same four fields but are separate
 * nested types, so one cannot stand in for the other without copying. No member assigns a field,
 * so every getter returns null, or 0 for an int, until the fields are filled from outside.
 */
package com.sylavex.lawwisdom.execute.bean;

import java.util.List;

/**
 * Reply of the court tree: a court (self) and its children.
 */
public class CourtExecuteBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Separate from self.grade; nothing here keeps the two equal.
         */
        private int grade;
        private SelfBean self;
        /**
         * Null, not empty, when never set, so check it before looping.
         */
        private List<ChildrenBean> children;

        public int getGrade() {
            return grade;
        }

        public SelfBean getSelf() {
            return self;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * The court asked for.
         */
        public static class SelfBean {

            private String parentId;
            private String deptId;
            private String name;
            private int grade;

            public String getParentId() {
                return parentId;
            }

            public String getDeptId() {
                return deptId;
            }

            public String getName() {
                return name;
            }

            public int getGrade() {
                return grade;
            }
        }

        /**
         * A court under it.
         */
        public static class ChildrenBean {

            private String parentId;
            private String deptId;
            private String name;
            private int grade;

            public String getParentId() {
                return parentId;
            }

            public String getDeptId() {
                return deptId;
            }

            public String getName() {
                return name;
            }

            public int getGrade() {
                return grade;
            }
        }
    }
}
