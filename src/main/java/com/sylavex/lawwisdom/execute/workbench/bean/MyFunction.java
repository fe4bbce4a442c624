/*
 * Wraps a list of function items; each item exposes id, name, path and sort through getters only,
 * and the code shown never assigns them.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import android.text.TextUtils;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 用户自选的常用功能（/admin/function/getMySelfFunction）
 */
public class MyFunction extends ExecuteBaseBean {
    private List<FunctionItem> data;

    public List<FunctionItem> getData() {
        return data;
    }

    /**
     * 一个常用功能；id 相同的两项是同一个功能（去重用）
     */
    public static class FunctionItem {
        private String id;
        private String name;
        private String path;
        private int sort;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public int getSort() {
            return sort;
        }

        @Override
        public boolean equals(Object o) {
            // Compares only id, using TextUtils.equals so that two null ids count as equal; name,
            // path and sort are ignored, so contains, remove or a HashSet treat items with the
            // same id as one.
            return o instanceof FunctionItem && TextUtils.equals(id, ((FunctionItem) o).id);
        }

        @Override
        public int hashCode() {
            // Agrees with equals: any item with a null id hashes to 0, which keeps the
            // equals/hashCode contract for hashed collections.
            return id == null ? 0 : id.hashCode();
        }

        @Override
        public String toString() {
            return "{id=" + id + ", name=" + name + ", path=" + path + ", sort=" + sort + "}";
        }
    }
}
