/*
 * Models one page of the reply listing operation guide files and videos: data holds the page count
 * and the records, each a file name with its URL, next to the fields inherited from
 * ExecuteBaseBean.
 */
package com.sylavex.lawwisdom.activitys.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * Reply of the operation guide files and videos, one page.
 */
public class SystemOperationBean extends ExecuteBaseBean {

    /**
     * Stays null until something assigns it, so a caller checks it before reading pages or
     * records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String fileName;
            private String fileUrl;

            public String getFileName() {
                return fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
