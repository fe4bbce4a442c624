package com.sylavex.lawwisdom.mvp.learningtraining.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /customer/training/getTrainingMaterialDetail: views, likes and the user's like and collect state of a material.
 */
public class CourseDetailBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int kanguo;
        private int dianzan;
        /** 1 when the user liked it */
        private int isDianzan;
        /** 1 when the user collected it */
        private int isCollect;

        public String getTitle() {
            return title;
        }

        public int getKanguo() {
            return kanguo;
        }

        public int getDianzan() {
            return dianzan;
        }

        public int getIsDianzan() {
            return isDianzan;
        }

        public int getIsCollect() {
            return isCollect;
        }
    }
}
