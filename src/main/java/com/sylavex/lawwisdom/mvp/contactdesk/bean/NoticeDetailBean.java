/*
 * Wraps a single notice with ExecuteBaseBean's fields: its text, publisher and time, three read
 * counters, and the attached files as name and path pairs.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Reply of GET_CAN_INFO: a liaison notice with its read counts and files.
 */
public class NoticeDetailBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String publishBy;
        private String publishTime;
        /**
         * The three counters are separate ints read from the reply. Nothing here derives notRead
         * from allCount minus readCount, and a key missing from the reply leaves the Java default
         * of 0.
         */
        private int allCount;
        private int readCount;
        private int notRead;
        private List<CmmFileBean> cmmFile;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPublishBy() {
            return publishBy;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getAllCount() {
            return allCount;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getNotRead() {
            return notRead;
        }

        public List<CmmFileBean> getCmmFile() {
            return cmmFile;
        }

        /**
         * Keeps each file's display name apart from its path, and the path is stored exactly as
         * sent.
         */
        public static class CmmFileBean {
            private String fileName;
            private String filePath;

            public String getFileName() {
                return fileName;
            }

            public String getFilePath() {
                return filePath;
            }
        }
    }
}
