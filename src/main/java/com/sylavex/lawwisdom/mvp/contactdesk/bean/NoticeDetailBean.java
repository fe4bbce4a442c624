package com.sylavex.lawwisdom.mvp.contactdesk.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * One NPC liaison activity (/pub/npc/can/getCANInfo): text, publisher, read counts and files.
 */
public class NoticeDetailBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String publishTime;
        private String publishBy;
        private String allCount;
        private String readCount;
        private String notRead;
        private List<CmmFileBean> cmmFile;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getPublishBy() {
            return publishBy;
        }

        public String getAllCount() {
            return allCount;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getNotRead() {
            return notRead;
        }

        public List<CmmFileBean> getCmmFile() {
            return cmmFile;
        }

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
