package com.sylavex.lawwisdom.execute.workbench.bean;

import java.util.List;

public class FzzxrBean {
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
