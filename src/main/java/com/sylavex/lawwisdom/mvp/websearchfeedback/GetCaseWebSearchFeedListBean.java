package com.sylavex.lawwisdom.mvp.websearchfeedback;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Cases with feedback of the online search-and-control (网络查控反馈), with the number of useful items of each.
 */
public class GetCaseWebSearchFeedListBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private int last;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getLast() {
            return last;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String ah;
            /** number of useful items */
            private String yxxxs;

            public String getAh() {
                return ah;
            }

            public String getYxxxs() {
                return yxxxs;
            }
        }
    }
}
