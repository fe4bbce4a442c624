package net.melvono.yq.bean;

/**
 * The full text of an item.
 */
public class YQMoreDetailBean {
    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
