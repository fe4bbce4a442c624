/*
 * Carries a reply listing the nodes of one level of the specification catalogue. Each node holds
 * an id, a name, a type, a leaf flag and an item id, and all are read through getters only.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 执行规范目录：一层的节点（叶子节点带规范项 itemid）
 */
public class TheExecutiveSpecification extends ExecuteBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String tid;
        private String tname;
        private String ntype;
        private String itemid;
        private boolean isLeaf;

        public String getTid() {
            return tid;
        }

        public String getTname() {
            return tname;
        }

        public String getNtype() {
            return ntype;
        }

        public String getItemid() {
            return itemid;
        }

        /**
         * The getter repeats the "is" prefix because the field itself is called isLeaf.
         */
        public boolean isIsLeaf() {
            return isLeaf;
        }
    }
}
