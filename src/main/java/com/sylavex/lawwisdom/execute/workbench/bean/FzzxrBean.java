/*
 * Response model built on GetBaseBean rather than ExecuteBaseBean. Its data is a list of entries,
 * each with a name, an id and a selected flag kept on the client.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

public class FzzxrBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private boolean selected;
        private String name;
        private String id;

        public boolean isSelected() {
            return selected;
        }

        /**
         * Selection is stored per object, and other entries are not cleared here.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
