/*
 * Holds the user information reply; only the inner DataBean is Serializable, so it alone can go
 * through Java serialization, while the outer reply cannot.
 */
package com.sylavex.lawwisdom.execute.bean;

import java.io.Serializable;

/**
 * Reply of the user information.
 */
public class ExeUserInfoBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing a field breaks reading copies serialized before.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields are public and also have getters, so outside code can read or change them either
         * way.
         */
        public String name;
        public String courtName;
        public String userPostName;
        public String isIdCardAuthen;
        public String isOthersAuthen;
        public String reAuthenNum;
        public String avatar;
        public String email;
        public String phone;

        public String getName() {
            return name;
        }

        public String getCourtName() {
            return courtName;
        }

        public String getUserPostName() {
            return userPostName;
        }

        public String getIsIdCardAuthen() {
            return isIdCardAuthen;
        }

        public String getIsOthersAuthen() {
            return isOthersAuthen;
        }

        public String getReAuthenNum() {
            return reAuthenNum;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }
}
