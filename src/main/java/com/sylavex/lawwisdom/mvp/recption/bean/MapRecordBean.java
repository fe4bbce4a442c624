package com.sylavex.lawwisdom.mvp.recption.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * Execution trace of a case (/pub/myCase/getExecutionTrace): the case, its handler, the count and hours
 * of field work, and each field record with its place and attachments.
 */
public class MapRecordBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String anhao;
        private String chengbanrenName;
        private String waiqinbanlicishu;
        private String waiqinbanlishichang;
        private List<ForensicRecordListBean> forensicRecordList;

        public String getAnhao() {
            return anhao;
        }

        public String getChengbanrenName() {
            return chengbanrenName;
        }

        public String getWaiqinbanlicishu() {
            return waiqinbanlicishu;
        }

        public String getWaiqinbanlishichang() {
            return waiqinbanlishichang;
        }

        public List<ForensicRecordListBean> getForensicRecordList() {
            return forensicRecordList;
        }

        public static class ForensicRecordListBean {
            private String lat;
            private String lng;
            private String position;
            private String measureName;
            private String createTime;
            private String creatorName;
            private List<AttachmentsBean> attachments;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getPosition() {
                return position;
            }

            public String getMeasureName() {
                return measureName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public List<AttachmentsBean> getAttachments() {
                return attachments;
            }

            public static class AttachmentsBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
