/*
 * Maps one page of the post list reply. data carries the paging counters and the records, and each
 * record carries its author, counts and notified users. Counts arrive as strings, while isLike and
 * isTop are ints. Only likes, like state, comments, heat and heated state have setters, so only
 * these can be updated on a post after parsing without reloading the page.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of exchange-area (交流园地) posts.
 */
public class ExchangeAreaListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Paging counters as received; nothing here checks them against the size of records.
         */
        private int current;
        private int pages;
        private int total;
        /**
         * Kept in the order received.
         */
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
         * A post: author, court, text, likes, comments, heat, pinned, people notified.
         */
        public static class RecordsBean {
            private String id;
            private String userId;
            private String username;
            private String courtName;
            private String courtGrade;
            private String content;
            private String createTime;
            /**
             * Stored as text, not a number, so a caller that changes it must parse it and write it
             * back with setLikeNum.
             */
            private String likeNum;
            /**
             * An int flag, unlike the string counts; its values are not checked here.
             */
            private int isLike;
            private String commentNum;
            private String heatNum;
            /**
             * A string flag, unlike isLike and isTop, which are ints.
             */
            private String isHeated;
            /**
             * Pinned flag, stored as an int.
             */
            private int isTop;
            /**
             * The people the post notifies; each entry keeps only a name and a court.
             */
            private List<NotifyUsersBean> notifyUsers;
                /**
                 * A string flag, read through getIsShowContentImg.
                 */
                private String isShowContentImg;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public String getCourtName() {
                return courtName;
            }

            public String getCourtGrade() {
                return courtGrade;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLikeNum() {
                return likeNum;
            }

            /**
             * Setters exist only for the like count, like state, comment count, heat and heated
             * state; all other fields are fixed once parsed.
             */
            public void setLikeNum(String likeNum) {
                this.likeNum = likeNum;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public String getHeatNum() {
                return heatNum;
            }

            public void setHeatNum(String heatNum) {
                this.heatNum = heatNum;
            }

            public String getIsHeated() {
                return isHeated;
            }

            public void setIsHeated(String isHeated) {
                this.isHeated = isHeated;
            }

            public int getIsTop() {
                return isTop;
            }

            public String getIsShowContentImg() {
                    return isShowContentImg;
                }

                /**
                 * Returns the stored list itself, so any change a caller makes to it changes this
                 * record.
                 */
                public List<NotifyUsersBean> getNotifyUsers() {
                return notifyUsers;
            }

                /** A person notified (@) by the post. */
                public static class NotifyUsersBean {
                    private String courtName;
                    private String username;

                    public String getCourtName() {
                        return courtName;
                    }

                    public String getUsername() {
                        return username;
                    }
                }
        }
    }
}
