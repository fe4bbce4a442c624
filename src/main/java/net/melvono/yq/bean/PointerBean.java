package net.melvono.yq.bean;

/**
 * Number and points of the latest items of one grade released by this court.
 */
public class PointerBean {
    public static class DataBean {
        private int num;
        private String pointNum;

        public int getNum() {
            return num;
        }

        public String getPointNum() {
            return pointNum;
        }
    }
}
