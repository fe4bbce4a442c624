package net.melvono.yq.bean;

/**
 * A newest item: its title and link.
 */
public class NewestYQ {
    public static class DataBean {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
