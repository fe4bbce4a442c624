/*
 * Maps one page of notes: data wraps a records list, and each record carries the author name,
 * text, photo path and a permission flag. Only getters exist, so records are read-only once filled
 * from the answer.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * A page of learning notes (心得): author, text, photo path, and whether the user may delete it.
 */
public class XianqinListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike CourseBean, no page count is kept here, only the records.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String name;
            private String content;
            private String photo;
            /**
             * Primitive boolean, so a record without the field reads as false.
             */
            private boolean operationFlag;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getPhoto() {
                return photo;
            }

            public boolean isOperationFlag() {
                return operationFlag;
            }
        }
    }
}
