package net.melvono.yq.bean;

/**
 * Number of items first published on one website.
 */
public class TongjiFourBean {
    public static class DataBean {
        private String FIRSTWEBSITE;
        private int num;

        public String getFIRSTWEBSITE() {
            return FIRSTWEBSITE;
        }

        public int getNum() {
            return num;
        }
    }
}
