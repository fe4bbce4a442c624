/*
 * Holds one parsed page of the document list. data carries the page count, the total and the
 * records. Each record is a group with its own list of documents in exWritContent. Groups and
 * documents each have their own select and show flags. These are the only fields with setters, so
 * the screen can change them after parsing. Changing a group's flag does not touch its documents'
 * flags; code that ticks a group must set each document itself.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of the case's documents, grouped by respondent and category (lb "2" groups have no respondent).
 */
public class DocShListBean extends ExecuteBaseBean {
    /**
     * This stays null unless the reply sets it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pages and total arrive as strings. Parse them before comparing them with a page number;
         * 10 and "10" are not equal.
         */
        private String pages;
        private String total;
        private List<RecordsBean> records;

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
            private String id;
            /**
             * A group whose lb is "2" has no bzxr, so getBzxr() can be null there.
             */
            private String lb;
            private String lbmc;
            private String bzxr;
            private String createTime;
            /**
             * These flags are false after parsing unless the reply sets them. The setters let the
             * screen keep its state on the same objects.
             */
            private boolean select;
            private boolean show;
            /**
             * This is null or empty when the group has no documents.
             */
            private List<ExWritContentBean> exWritContent;

            public String getId() {
                return id;
            }

            public String getLb() {
                return lb;
            }

            public String getLbmc() {
                return lbmc;
            }

            public String getBzxr() {
                return bzxr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public List<ExWritContentBean> getExWritContent() {
                return exWritContent;
            }

            /**
             * Each document inside a group carries its own lb and lbmc, plus the wszt field.
             */
            public static class ExWritContentBean {
                private String id;
                /**
                 * The address of the document file. It is a string and may be null.
                 */
                private String url;
                private String lb;
                private String lbmc;
                private String wslbmc;
                private String wszt;
                private String createTime;
                /**
                 * These are independent of the group's select and show, so ticking a document
                 * leaves the group flag unchanged.
                 */
                private boolean select;
                private boolean show;

                public String getId() {
                    return id;
                }

                public String getUrl() {
                    return url;
                }

                public String getLb() {
                    return lb;
                }

                public String getLbmc() {
                    return lbmc;
                }

                public String getWslbmc() {
                    return wslbmc;
                }

                public String getWszt() {
                    return wszt;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public boolean isShow() {
                    return show;
                }

                public void setShow(boolean show) {
                    this.show = show;
                }
            }
        }
    }
}
