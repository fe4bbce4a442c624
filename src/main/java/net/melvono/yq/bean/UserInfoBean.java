/*
 * Holds profile fields: the admin's name, a mobile and a fixed phone number, and the unit name.
 */
package net.melvono.yq.bean;

import java.io.Serializable;

/**
 * The user's profile with the contacts of the support staff.
 */
public class UserInfoBean {
    /**
     * Serializable, unlike the outer class, so this record can be put into an Intent or a Bundle.
     */
    public static class DataBean implements Serializable {
        private String adminName;
        private String adminPhone;
        private String fixedPhone;
        private String unitName;

        public String getAdminName() {
            return adminName;
        }

        public String getAdminPhone() {
            return adminPhone;
        }

        public String getFixedPhone() {
            return fixedPhone;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
