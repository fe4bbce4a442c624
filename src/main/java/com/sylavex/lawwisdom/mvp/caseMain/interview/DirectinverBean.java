/*
 * Mirrors the paged interview reply: data holds the total count, the last-page value, the page
 * index and the rows of the page. Every field has a getter and none has a setter, so the bean is
 * only read after it is filled from the reply. The interview list adapter reads blockchain and
 * fjList from each row to decide whether the chain button shows.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Answer of Constants.INTERVIEW_GETINTERVIEW: one page of the final-report interviews (终本约谈) of a case.
 */
public class DirectinverBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private int last;
        private int pageIndex;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getLast() {
            return last;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One interview; fjList holds its attachments.
         */
        public static class ListBean {
            private String id;
            private String createtime;
            private String vpath;
            private String wspath;
            /** "1" when its files are on the block chain, "0" when not */
            private String blockchain;
            /**
             * The person talked to, shown in the list row.
             */
            private String beiyuetanren;
            /**
             * The interview time; the list row shows createtime instead when this is null.
             */
            private String yuetanshijian;
            private String type;
            /**
             * For the chain button to show, this list must be non-empty and blockchain must be
             * "1"; the button always reports index 0, the first attachment.
             */
            private List<FjListBean> fjList;

            public String getId() {
                return id;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getVpath() {
                return vpath;
            }

            public String getWspath() {
                return wspath;
            }

            public String getBlockchain() {
                return blockchain;
            }

            public String getBeiyuetanren() {
                return beiyuetanren;
            }

            public String getYuetanshijian() {
                return yuetanshijian;
            }

            public String getType() {
                return type;
            }

            public List<FjListBean> getFjList() {
                return fjList;
            }

            /**
             * Holds only a path, unlike the detail reply's attachments, which also carry a state.
             */
            public static class FjListBean {
                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
