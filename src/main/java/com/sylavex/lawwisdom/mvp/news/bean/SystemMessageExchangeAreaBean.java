package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of the exchange-area messages of the user.
 */
public class SystemMessageExchangeAreaBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int current;
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A message: from whom, what, when.
         */
        public static class RecordsBean {
            private String id;
            private String fromName;
            private String content;
            private String messageType;
            private String createTime;
            private String date;

            public String getId() {
                return id;
            }

            public String getFromName() {
                return fromName;
            }

            public String getContent() {
                return content;
            }

            public String getMessageType() {
                return messageType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
