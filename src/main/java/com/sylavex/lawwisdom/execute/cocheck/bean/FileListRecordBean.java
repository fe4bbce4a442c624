/*
 * Deserialized list of attachments, each with a display name and a file string. AppendxiAdapter
 * shows only the name; file is reached through getFile.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 协查申请的附件（文书）：文件名与地址
 */
public class FileListRecordBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fileName;
        private String file;

        public String getFileName() {
            return fileName;
        }

        public String getFile() {
            return file;
        }
    }
}
