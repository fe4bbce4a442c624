/*
 * The outer class has no members and serves only as a container for UpdateBean.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

/**
 * 修改自选常用功能（/admin/function/modifyMySelfFunction）时提交的一项
 */
public class UpdateFunBean {
    /**
     * Has setters but no getters, so code writes its fields and only something that reads private
     * fields can get them back; unlike MyFunction.FunctionItem, it adds a type field.
     */
    public static class UpdateBean {
        private String id;
        private String name;
        private String path;
        private int sort;
        private String type;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
