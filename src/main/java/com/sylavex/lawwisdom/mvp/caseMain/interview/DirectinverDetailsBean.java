package com.sylavex.lawwisdom.mvp.caseMain.interview;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of GET_AJ_DETAILS: a final-report interview (终本约谈) record.
 */
public class DirectinverDetailsBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The interview: who was talked to, when and how (type 文本信息 / 语音通话 / 视频), what was said, where, whether the party agreed (state "0") and its attachments.
     */
    public static class DataBean {
        private String id;
        private String type;
        private String state;
        /** person talked to */
        private String beiyuetanren;
        /** start */
        private String yuetanshijian;
        /** end */
        private String jieshushijian;
        /** what was said */
        private String yuetanneirong;
        /** deadline */
        private String qixian;
        private String position;
        private String vlat;
        private String vlng;
        /** attachments, comma separated */
        private String vpath;
        private String createtime;
        private List<FjListBean> fjList;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }

        public String getBeiyuetanren() {
            return beiyuetanren;
        }

        public String getYuetanshijian() {
            return yuetanshijian;
        }

        public String getJieshushijian() {
            return jieshushijian;
        }

        public String getYuetanneirong() {
            return yuetanneirong;
        }

        public String getQixian() {
            return qixian;
        }

        public String getPosition() {
            return position;
        }

        public String getVlat() {
            return vlat;
        }

        public String getVlng() {
            return vlng;
        }

        public String getVpath() {
            return vpath;
        }

        public String getCreatetime() {
            return createtime;
        }

        public List<FjListBean> getFjList() {
            return fjList;
        }

        public static class FjListBean {
            private String PATH;
            /** "Y" on the block chain */
            private String STATE;

            public String getPATH() {
                return PATH;
            }

            public String getSTATE() {
                return STATE;
            }
        }
    }
}
