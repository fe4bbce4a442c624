/*
 * Maps one paged answer of the training material list: data holds the total page count and the
 * rows of the current page. Each row has an id, title, cover path, like and view counts, and a
 * studied flag. Only the two counters and the studied flag have setters, so a row can be changed
 * in place while its other fields stay as filled from the answer.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of training materials (课程): likes (dianzan), views (kanguo) and whether the user has studied it.
 */
public class CourseBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Total page count as reported, not the number of records on this page.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String title;
            /** cover image */
            private String fengmian;
            /**
             * Plain ints, so a row without the field reads as 0.
             */
            private int dianzan;
            private int kanguo;
            /** 1 once the user finished it */
            private int isStudied;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getFengmian() {
                return fengmian;
            }

            public int getDianzan() {
                return dianzan;
            }

            /**
             * Lets a list row be changed in place, for example after a like made on the detail
             * page, without fetching the page again.
             */
            public void setDianzan(int dianzan) {
                this.dianzan = dianzan;
            }

            public int getKanguo() {
                return kanguo;
            }

            public void setKanguo(int kanguo) {
                this.kanguo = kanguo;
            }

            public int getIsStudied() {
                return isStudied;
            }

            public void setIsStudied(int isStudied) {
                this.isStudied = isStudied;
            }
        }
    }
}
