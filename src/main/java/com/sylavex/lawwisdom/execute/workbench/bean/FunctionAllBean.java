/*
 * Response model whose data is a list of groups. Each group has a name, a path, an itemType set by
 * the caller and its list of children. DataBean implements MultiItemEntity so one list adapter can
 * draw several row kinds from a single list, keyed on getItemType. Each ChildrenBean holds an id,
 * name and path from the response, plus an iconResource int set through its setters.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 当前用户有权使用的全部功能，按分组（/admin/function?applicationCode=app）。
 * 功能管理页把它展开成两类行：itemType 1 为分组标题，2 为分组内的功能网格
 */
public class FunctionAllBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private String name;
        private String path;
        /**
         * itemType reads 0 until setItemType is called.
         */
        private int itemType;
        /**
         * children has no setter and stays null when absent, so check it before iterating.
         */
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * The group's only setters are for name and itemType. A caller that builds extra rows from
         * a group can rename a row and pick its kind, while path and children stay as parsed.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * 分组里的一个功能；iconResource 由本地的功能编码表给出
         */
        public static class ChildrenBean {
            /**
             * id is a long, the same type as the id in FunctionIconNameBean, so it can be copied
             * across without narrowing.
             */
            private long id;
            private String name;
            private String path;
            private int iconResource;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public int getIconResource() {
                return iconResource;
            }

            public void setIconResource(int iconResource) {
                this.iconResource = iconResource;
            }

            /**
             * setIcon and setIconResource write the same field, so whichever runs last wins.
             */
            public void setIcon(int icon) {
                this.iconResource = icon;
            }
        }
    }
}
