package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Executors a task can be given to (USERLISTANDASSIGNMENTNUM), with how many tasks each leads (primary) or assists.
 */
public class SponsorBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An executor; selected is local state of the picker.
     */
    public static class DataBean {
        private String id;
        private String name;
        /** tasks led */
        private String primary;
        /** tasks assisted */
        private String assist;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrimary() {
            return primary;
        }

        public String getAssist() {
            return assist;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
