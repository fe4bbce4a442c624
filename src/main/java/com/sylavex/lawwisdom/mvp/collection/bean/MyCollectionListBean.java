/*
 * Response model for one page of collected news. The page block carries the current page and the
 * page count as strings beside the article rows. Each row is a multi-item entity whose type
 * chooses its row layout.
 */
package com.sylavex.lawwisdom.mvp.collection.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of the news the user collected.
 */
public class MyCollectionListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String current;
        /**
         * current and pages are strings, so they must be parsed before they can be compared as
         * numbers, and a non-numeric value would fail to parse.
         */
        private String pages;
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A collected article; itemType 4 has a cover image, 0 has none.
         */
        public static class RecordsBean implements MultiItemEntity {
            private String id;
            private String title;
            private String author;
            private String publishDate;
            private String readCount;
            private String frontCoverImage;
            private String jianJie;
            private String isWeChat;
            /**
             * Nothing in this class fills it, so it starts at 0, the no-cover type; a row with a
             * cover must be given 4 through setItemType before it is shown.
             */
            private int itemType;

            @Override
            public int getItemType() {
                return itemType;
            }
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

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

            /**
             * readCount is the only content field with a setter, so a row's count can be changed
             * in place without reloading the page.
             */
            public void setReadCount(String readCount) {
                this.readCount = readCount;
            }

            public String getFrontCoverImage() {
                return frontCoverImage;
            }

            public String getJianJie() {
                return jianJie;
            }

            public String getIsWeChat() {
                return isWeChat;
            }
        }
    }
}
