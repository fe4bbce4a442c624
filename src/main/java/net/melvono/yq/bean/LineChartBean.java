/*
 * Holds one day's point of the chart: a date string, a total and three grade counts.
 */
package net.melvono.yq.bean;

/**
 * Counts of one day by grade, for the home chart.
 */
public class LineChartBean {
    public static class DataBean {
        private String date;
        /**
         * Taken as sent; nothing here checks that it equals the three counts added up. A missing
         * count reads as 0.
         */
        private int total;
        private int positive;
        private int normal;
        private int negative;

        public String getDate() {
            return date;
        }

        public int getTotal() {
            return total;
        }

        public int getPositive() {
            return positive;
        }

        public int getNormal() {
            return normal;
        }

        public int getNegative() {
            return negative;
        }
    }
}
