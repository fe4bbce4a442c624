/*
 * Holds the user record of a login reply, which UserInfo reads back from the stored JSON.
 */
package net.melvono.yq.bean;

/**
 * The logged-in user as the server gives it, with the token it was asked with.
 */
public class LoginBean {
    public static class DataBean {
        /**
         * The only field with a setter.
         */
        private String token;
        private String companyId;
        private String companyName;
        private String companyGrade;
        private String userName;

        public String getToken() {
            return token;
        }

        /**
         * Lets a token be placed on a bean built from a reply that lacks one.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyGrade() {
            return companyGrade;
        }

        public String getUserName() {
            return userName;
        }
    }
}
