package com.sylavex.lawwisdom.mvp.collection.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of the recommended news of the courts the user follows.
 */
public class NewsCourtPageNewsTuiJianListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int current;
        private int pages;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A recommended article; itemType picks its row layout.
         */
        public static class RecordsBean implements MultiItemEntity {
            private String id;
            private String title;
            private String content;
            private String author;
            private String frontCoverImage;
            private String publishDate;
            private String readCount;
            private String isRead;
            private String type;
            private String top;
            private String isTopPosition;
            /** "1" show pictures in the row */
            private String isShowContentImg;
            private String otherInformationType;
            private int itemType;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getAuthor() {
                return author;
            }

            public String getFrontCoverImage() {
                return frontCoverImage;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getReadCount() {
                return readCount;
            }

            public void setReadCount(String readCount) {
                this.readCount = readCount;
            }

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getType() {
                return type;
            }

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public String getIsTopPosition() {
                return isTopPosition;
            }

            public String getIsShowContentImg() {
                return isShowContentImg;
            }

            public String getOtherInformationType() {
                return otherInformationType;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
