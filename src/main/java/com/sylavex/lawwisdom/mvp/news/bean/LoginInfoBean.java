/*
 * Wraps the logged-in news user: DataBean keeps id, login name, display name, photo and phone. id
 * and loginName have only getters, while name, photo and phone have setters, so those three can be
 * changed in place on a loaded instance while the identity fields stay as they were read.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * The logged-in user of the news account (kept as JSON under Constants.USER_NEWS_STR).
 */
public class LoginInfoBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String loginName;
        private String name;
        private String photo;
        private String phone;

        public String getId() {
            return id;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getName() {
            return name;
        }

        /**
         * A changed name lives only in this object; it persists only if the bean is written back.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
