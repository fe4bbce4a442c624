/*
 * Plain holder of a login answer: the token fields and province court sit at the top level, and
 * user_info nests the user's court and authorities. Field names follow the JSON keys, underscores
 * included, so renaming a field would break how it is filled and read back from the stored JSON.
 * Nothing can be changed after loading except the user's phone and avatar.
 */
package com.sylavex.lawwisdom.mvp.login;

import java.util.List;

/**
 * Answer of /auth/oauth/token and /auth/mobile/token/sms: the OAuth token and the logged-in user.
 * Kept as JSON in AESSPUtils (Constants.USER_STR_EXECUE) and read back by
 * ContextApplicationLike.getExecueUserInfo().
 */
public class ExecuteLoginBean {

    private String access_token;
    private String token_type;
    /**
     * In OAuth token answers this is the token used to ask for a new access token without logging
     * in again.
     */
    private String refresh_token;
    /**
     * An OAuth lifetime in seconds; no issue time is stored here, so the expiry moment cannot be
     * worked out from this bean alone.
     */
    private int expires_in;
    private String msg;
    /**
     * The province court fields sit beside the token, not inside user_info.
     */
    private String provinceCourtCode;
    private String provinceCourtName;
    private UserInfoBean user_info;

    /**
     * Token fields have no setters, so a new token means a new bean from a new answer.
     */
    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getMsg() {
        return msg;
    }

    public String getProvinceCourtCode() {
        return provinceCourtCode;
    }

    public String getProvinceCourtName() {
        return provinceCourtName;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * Separate from com.sylavex.lawwisdom.db.UserInfoBean despite the same simple name, so an
     * import has to pick the right one.
     */
    public static class UserInfoBean {
        private String id;
        private String username;
        private String name;
        private String courtId;
        private String phone;
        private String avatar;
        /** 0 is a judge of the court; other values are other kinds of account. */
        private int userType;
        /** "yes" when the login came from a device the account has not used before. */
        private String newDevice;
        /** "yes" once the password has been changed after the first login. */
        private String modpass;
        /** "1" forces a password change before going on. */
        private String forceModUpw;
        private String iszhzxapp;
        private String dp;
        /**
         * Role codes are plain strings, while authorities come as objects that each hold one
         * authority string.
         */
        private List<String> roleCodes;
        private CourtBean court;
        private List<AuthoritiesBean> authorities;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getCourtId() {
            return courtId;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Changes only this object; the stored JSON keeps the old value until it is written again.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUserType() {
            return userType;
        }

        public String getNewDevice() {
            return newDevice;
        }

        public String getModpass() {
            return modpass;
        }

        public String getForceModUpw() {
            return forceModUpw;
        }

        public String getIszhzxapp() {
            return iszhzxapp;
        }

        public String getDp() {
            return dp;
        }

        public List<String> getRoleCodes() {
            return roleCodes;
        }

        public CourtBean getCourt() {
            return court;
        }

        public List<AuthoritiesBean> getAuthorities() {
            return authorities;
        }

        public static class CourtBean {
            private String courtId;
            private String name;
            private String parentId;
            private String remarks;
            /** Court level: 1 high court, 2 intermediate court, 3 basic court. */
            private int grade;

            public String getCourtId() {
                return courtId;
            }

            public String getName() {
                return name;
            }

            public String getParentId() {
                return parentId;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getGrade() {
                return grade;
            }
        }

        /**
         * Each entry wraps one string, so checking a permission means scanning the list for a
         * matching authority.
         */
        public static class AuthoritiesBean {
            private String authority;

            public String getAuthority() {
                return authority;
            }
        }
    }
}
