package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Executors of the user's court (getUserForEntrustByCourtId) a received commission can be assigned to, with how many cases each already leads or assists.
 */
public class ApportionBeanNew extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An executor; selected is local state of the picker.
     */
    public static class DataBean {
        private String id;
        private String userId;
        private String name;
        /** cases led */
        private String zhubancount;
        /** cases assisted */
        private String xiebancount;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getZhubancount() {
            return zhubancount;
        }

        public String getXiebancount() {
            return xiebancount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
