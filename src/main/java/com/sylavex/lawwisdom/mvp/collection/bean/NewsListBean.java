/*
 * Response model for a page of news rows. The page block gives current, pages and total as strings
 * together with the records. Each record implements MultiItemEntity, so a multi-type adapter picks
 * its layout from itemType. Several other news responses subclass RecordsBean, so a change here
 * reaches all of them. A record mixes parsed fields with screen-side state that the setters
 * change: item type, lastTop, read state, read count, pin flag and banners.
 */
package com.sylavex.lawwisdom.mvp.collection.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.news.bean.BannerNewDataBean;
import java.util.List;

/**
 * A page of news of a tab or court (current page, last page, rows).
 */
public class NewsListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String current;
        private String pages;
        private String total;
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One news row. itemType is set by the list screens from type, content and isShowContentImg and
         * picks the row layout; type "0" is a text and picture news, "1" a video; top "1" is pinned; isRead
         * "0" once the user has read it; bannerList are the top pictures shown above the pinned rows.
         */
        public static class RecordsBean implements MultiItemEntity {
            private String id;
            private String title;
            private String author;
            private String publishDate;
            private String readCount;
            /**
             * Flags such as isRead, top and type are strings compared as text, so a null value
             * matches neither "0" nor "1" and counts as neither state.
             */
            private String isRead;
            private String content;
            private String frontCoverImage;
            private String isTopPosition;
            private String top;
            private String type;
            private String isShowContentImg;
            private String otherInformationType;
            /**
             * Null unless the answer or setBannerList fills it, so check it before showing
             * banners.
             */
            private List<BannerNewDataBean> bannerList;
            /**
             * Nothing in this class sets it, so it starts at 0 and an unset row reports type 0 to
             * the adapter.
             */
            private int itemType;
            /**
             * Screen-side flag that is false by default and changed through setLastTop.
             */
            private boolean lastTop;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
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

            public String getContent() {
                return content;
            }

            public String getFrontCoverImage() {
                return frontCoverImage;
            }

            public String getIsTopPosition() {
                return isTopPosition;
            }

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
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

            public List<BannerNewDataBean> getBannerList() {
                return bannerList;
            }

            /**
             * Keeps a reference to the caller's list rather than a copy, so later changes to that
             * list show here too.
             */
            public void setBannerList(List<BannerNewDataBean> bannerList) {
                this.bannerList = bannerList;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public boolean isLastTop() {
                return lastTop;
            }

            public void setLastTop(boolean lastTop) {
                this.lastTop = lastTop;
            }
        }
    }
}
