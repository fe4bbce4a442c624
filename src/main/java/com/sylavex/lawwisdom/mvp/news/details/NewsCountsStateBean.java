/*
 * Holds the reply to the news count query: the base response fields plus a data object with the
 * collect, forward, like and read totals and the current user's collect and like states.
 * NewsDetailsPresent requests it by class and hands it to NewsDetailsView.setNewsPublicityCount.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class NewsCountsStateBean extends ExecuteBaseBean {


    /**
     * Stays null until it is set or filled from a reply, so callers need to check it before
     * reading any count.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Counts and states are plain ints defaulting to 0, so a key missing from the reply reads as
     * zero rather than null.
     */
    public static class DataBean {

        private int collectorCount;//收藏人数
        private int forwardCount;//转发人数
        /**
         * A numeric flag, not a boolean; callers compare its value.
         */
        private int isCollector;//是否收藏
        private int isLike;//是否点赞
        private int likerCount;//点赞人数
        private int readerCount;//浏览人数


        public  int getReaderCount() {
            return readerCount;
        }

        public  void setReaderCount(int readerCount) {
            this.readerCount = readerCount;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        public void setForwardCount(int forwardCount) {
            this.forwardCount = forwardCount;
        }

        public int getLikerCount() {
            return likerCount;
        }

        public void setLikerCount(int likerCount) {
            this.likerCount = likerCount;
        }

        public int getCollectorCount() {
            return collectorCount;
        }

        public void setCollectorCount(int collectorCount) {
            this.collectorCount = collectorCount;
        }

        public int getIsCollector() {
            return isCollector;
        }

        public void setIsCollector(int isCollector) {
            this.isCollector = isCollector;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
