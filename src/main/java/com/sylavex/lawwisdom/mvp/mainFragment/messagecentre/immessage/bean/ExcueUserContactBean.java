/*
 * Parses one person's card. PrivacySettingActivity reads it for the user's own hide flags. A card
 * screen can show it for a colleague, putting a placeholder in place of any hidden field.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Reply of ExecuteConstants.GETUSERCONTACT: a colleague's card (name, court, department, e-mail,
 * mobile) with the flags by which the colleague hides the e-mail or the mobile ("1" hidden).
 */
public class ExcueUserContactBean extends ExecuteBaseBean {
    /**
     * Null when the reply has no data object; PrivacySettingActivity then leaves both switches as
     * they are.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String userName;
        private String companyName;
        private String officeName;
        private String email;
        private String mobile;
        /**
         * Only the exact string "1" counts as hidden; "0", null or any other value is read as
         * shown.
         */
        private String closeMail;
        private String closeMobile;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getOfficeName() {
            return officeName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCloseMail() {
            return closeMail;
        }

        public String getCloseMobile() {
            return closeMobile;
        }
    }
}
