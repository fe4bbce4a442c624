package com.sylavex.lawwisdom.mvp.mainFragment.star;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of the law search (法律法规): the laws found, the total and the number of pages.
 */
public class LawStarBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private int totalPage;
        private List<ResListBean> resList;

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResListBean> getResList() {
            return resList;
        }

        /** A law: id, title (HTML), issuing department, file number, release and effective dates. */
        public static class ResListBean {
            private String rid;
            private String wholeTitle;
            private String dept;
            private String filenum;
            private String appdate;
            private String exetime;

            public String getRid() {
                return rid;
            }

            public String getWholeTitle() {
                return wholeTitle;
            }

            public String getDept() {
                return dept;
            }

            public String getFilenum() {
                return filenum;
            }

            public String getAppdate() {
                return appdate;
            }

            public String getExetime() {
                return exetime;
            }
        }
    }
}
