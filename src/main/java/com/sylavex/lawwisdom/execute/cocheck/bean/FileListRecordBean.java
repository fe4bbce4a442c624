package com.sylavex.lawwisdom.execute.cocheck.bean;

import java.util.List;

public class FileListRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private int total;
        private List<RecordsBean> records;
        private String file;
        private String fileName;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getFile() {
            return file;
        }

        public String getFileName() {
            return fileName;
        }

        public static class RecordsBean {

        }
    }
}
