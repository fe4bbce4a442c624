package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylavex.lawwisdom.mvp.news.bean.BannerNewDataBean;

import java.util.List;

/**
 * One page of the news of a channel or court ("more" list).
 */
public class NewsMoreListBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private int last;
        private int pageIndex;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getLast() {
            return last;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A news article; itemType picks its row layout.
         */
        public static class ListBean implements MultiItemEntity {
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
            private String isShowContentImg;
            private String otherInformationType;
            private List<BannerNewDataBean> bannerList;
            private int itemType;
            private boolean lastTop;

            public boolean isLastTop() {
                return lastTop;
            }
            public void setLastTop(boolean lastTop) {
                this.lastTop = lastTop;
            }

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

            public List<BannerNewDataBean> getBannerList() {
                return bannerList;
            }

            public void setBannerList(List<BannerNewDataBean> bannerList) {
                this.bannerList = bannerList;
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
