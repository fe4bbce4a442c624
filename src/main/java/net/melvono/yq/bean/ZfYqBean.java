package net.melvono.yq.bean;

/**
 * Number of items of one grade, and how many came since yesterday.
 */
public class ZfYqBean {
    public static class DataBean {
        private int num;
        private int yesterdayNum;

        public int getNum() {
            return num;
        }

        public int getYesterdayNum() {
            return yesterdayNum;
        }
    }
}
