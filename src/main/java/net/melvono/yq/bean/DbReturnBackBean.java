package net.melvono.yq.bean;

/**
 * A court that a supervision can be sent to or returned to.
 */
public class DbReturnBackBean {
    public static class DataBean {
        private String companyId;
        private String companyName;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
