package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * News of several courts, grouped by court.
 */
public class NewsCourtNewsListBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A court and its latest news.
         */
        public static class ListBean {
            private String courtId;
            private String courtName;
            private List<ListNewsBean> newsList;

            public String getCourtId() {
                return courtId;
            }

            public String getCourtName() {
                return courtName;
            }

            public List<ListNewsBean> getNewsList() {
                return newsList;
            }

            /**
             * A news article of the court.
             */
            public static class ListNewsBean {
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
}
