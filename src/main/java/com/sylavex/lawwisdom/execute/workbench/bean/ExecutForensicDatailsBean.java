package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ExecutForensicDatailsBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

        public static class AttachmentsBean {
            private String forensicRecordId;
            private String measureName;
            private String id;
            private String content;
            private boolean blockChain;
            private String path;
            private int isVisible;
            private int itemType;
            private String fileSize;
            private String createTime;
            private String position;
            private boolean showView;

            public void setForensicRecordId(String forensicRecordId) {
                this.forensicRecordId = forensicRecordId;
            }

            public String getMeasureName() {
                return measureName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isBlockChain() {
                return blockChain;
            }

            public String getPath() {
                return path;
            }

            public int getIsVisible() {
                return isVisible;
            }

            public void setIsVisible(int isVisible) {
                this.isVisible = isVisible;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPosition() {
                return position;
            }

            public boolean isShowView() {
                return showView;
            }
        }
    }
}
