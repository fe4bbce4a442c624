package com.sylavex.lawwisdom.mvp.collection.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of the latest news of the courts the user follows, grouped by court.
 */
public class NewsMoreAttentionListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int current;
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A followed court and its news.
         */
        public static class RecordsBean {
            private String courtId;
            private String courtName;
            private List<NewsListBean> newsList;

            public String getCourtId() {
                return courtId;
            }

            public String getCourtName() {
                return courtName;
            }

            public List<NewsListBean> getNewsList() {
                return newsList;
            }

            /**
             * An article; focusId and nameCourt are copied from its court for the flat list; itemType picks its row layout.
             */
            public static class NewsListBean implements MultiItemEntity {
                private String id;
                private String title;
                private String content;
                private String author;
                private String frontCoverImage;
                private String publishDate;
                private String readCount;
                private String isRead;
                private String type;
                private String otherInformationType;
                private String isShowContentImg;
                private String focusId;
                private String nameCourt;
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

                public String getIsShowContentImg() {
                    return isShowContentImg;
                }

                public String getOtherInformationType() {
                    return otherInformationType;
                }

                public String getFocusId() {
                    return focusId;
                }

                public void setFocusId(String focusId) {
                    this.focusId = focusId;
                }

                public String getNameCourt() {
                    return nameCourt;
                }

                public void setNameCourt(String nameCourt) {
                    this.nameCourt = nameCourt;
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
}
