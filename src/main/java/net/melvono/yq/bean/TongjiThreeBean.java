/*
 * Holds three counts for a time window: positive, neutral and negative. Each reads 0 when absent,
 * and no total field is kept.
 */
package net.melvono.yq.bean;

/**
 * Counts of a time window by grade.
 */
public class TongjiThreeBean {
    public static class DataBean {
        private int positive;
        private int neutral;
        private int negative;

        public int getPositive() {
            return positive;
        }

        public int getNeutral() {
            return neutral;
        }

        public int getNegative() {
            return negative;
        }
    }
}
