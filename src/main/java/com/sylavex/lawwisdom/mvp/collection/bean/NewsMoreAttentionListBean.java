/*
 * Response model for followed courts. A page block with current, pages and total as strings holds
 * one record per court, and each record lists that court's news. The nested NewsListBean extends
 * the general news row with the court's name and a focus id. Because it shares its simple name
 * with the top-level class, the parent has to be reached by its full name.
 */
package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * A page of the followed courts, each with its latest news.
 */
public class NewsMoreAttentionListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String current;
        private String pages;
        private String total;
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String courtId;
            private String courtName;
            /**
             * Inside RecordsBean, the simple name NewsListBean resolves to the member class
             * declared below, not to collection.bean.NewsListBean.
             */
            private List<NewsListBean> newsList;

            public String getCourtId() {
                return courtId;
            }

            public String getCourtName() {
                return courtName;
            }

            public List<NewsListBean> getNewsList() {
                return newsList;
            }

            /**
             * A news row, as in collection.bean.NewsListBean, with the court it came from (name and focus id).
             */
            public static class NewsListBean extends com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean.DataBean.RecordsBean {
                /**
                 * Court fields added to the row; they have setters, so they can be filled in after
                 * parsing.
                 */
                private String nameCourt;
                private String focusId;

                public String getNameCourt() {
                    return nameCourt;
                }

                public void setNameCourt(String nameCourt) {
                    this.nameCourt = nameCourt;
                }

                public String getFocusId() {
                    return focusId;
                }

                public void setFocusId(String focusId) {
                    this.focusId = focusId;
                }
            }
        }
    }
}
