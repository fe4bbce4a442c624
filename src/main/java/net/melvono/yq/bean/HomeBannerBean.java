package net.melvono.yq.bean;

/**
 * One banner image of the home page; a banner with a specialId opens that special.
 */
public class HomeBannerBean {
    public static class DataBean {
        private String url;
        private String specialId;

        public String getUrl() {
            return url;
        }

        public String getSpecialId() {
            return specialId;
        }
    }
}
