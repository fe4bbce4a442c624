/*
 * Pairs a status text with its count for one pie slice; a missing count reads as 0.
 */
package net.melvono.yq.bean;

/**
 * Number of supervisions in one status.
 */
public class PieBean {
    public static class DataBean {
        private String status;
        private int num;

        public String getStatus() {
            return status;
        }

        public int getNum() {
            return num;
        }
    }
}
