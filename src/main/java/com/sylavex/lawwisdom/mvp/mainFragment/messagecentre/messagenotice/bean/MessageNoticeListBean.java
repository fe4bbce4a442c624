package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import java.util.List;

/**
 * Notices of the last days (workbench ticker); posted empty on EventBus when a notice was sent or read, so the lists reload.
 */
public class MessageNoticeListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String emnId;
            private String emnTheme;

            public String getEmnId() {
                return emnId;
            }

            public String getEmnTheme() {
                return emnTheme;
            }
        }
    }
}
