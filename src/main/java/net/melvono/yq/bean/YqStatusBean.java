/*
 * Holds one parsed status with its item count, which is 0 when the key is absent.
 */
package net.melvono.yq.bean;

/**
 * Number of items in one status.
 */
public class YqStatusBean {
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
