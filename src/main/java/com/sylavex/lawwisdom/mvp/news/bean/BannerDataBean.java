/*
 * Response bean that extends GetBaseBean with a list of DataBean banner entries. Each entry
 * carries an id, a cover image, a title and two flag strings. The banner adapters import a
 * BannerDataBean from the mainFragment banner bean package, not this class.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

public class BannerDataBean extends GetBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be created without an enclosing BannerDataBean instance.
     */
    public static class DataBean {

        /**
         * The fields use upper-case names, and the getters keep them, as in getID and
         * getFRONT_COVER_IMAGE.
         */
        private String ID;
        private String FRONT_COVER_IMAGE;
        /**
         * isWeChat and isLeaveMsg are stored as strings rather than booleans, and nothing here
         * interprets their values.
         */
        private String isWeChat;
        private String isLeaveMsg;
        private String TITLE;

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getIsWeChat() {
            return isWeChat;
        }

        public void setIsWeChat(String isWeChat) {
            this.isWeChat = isWeChat;
        }

        public String getIsLeaveMsg() {
            return isLeaveMsg;
        }

        public void setIsLeaveMsg(String isLeaveMsg) {
            this.isLeaveMsg = isLeaveMsg;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFRONT_COVER_IMAGE() {
            return FRONT_COVER_IMAGE;
        }

        public void setFRONT_COVER_IMAGE(String FRONT_COVER_IMAGE) {
            this.FRONT_COVER_IMAGE = FRONT_COVER_IMAGE;
        }
    }
}
