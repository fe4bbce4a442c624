/*
 * Holds the counts of one period: a total plus front, normal and negative counts, under two period
 * labels. The labels, the total and the front count have setters, so code can build or adjust a
 * row. The normal and negative counts can only be read.
 */
package net.melvono.yq.bean;

/**
 * Counts of one period by grade.
 */
public class TongjiOneBean {
    public static class DataBean {
        private String timeType;
        /**
         * A second period label, kept beside timeType.
         */
        private String timeType2;
        private int totalNum;
        private int frontNum;
        private int normalNum;
        private int negativeNum;

        public String getTimeType() {
            return timeType;
        }

        /**
         * With the setters below, a row can be made or relabelled in code.
         */
        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public String getTimeType2() {
            return timeType2;
        }

        public void setTimeType2(String timeType2) {
            this.timeType2 = timeType2;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getFrontNum() {
            return frontNum;
        }

        public void setFrontNum(int frontNum) {
            this.frontNum = frontNum;
        }

        public int getNormalNum() {
            return normalNum;
        }

        /**
         * No setter, so this count only ever comes from the reply.
         */
        public int getNegativeNum() {
            return negativeNum;
        }
    }
}
