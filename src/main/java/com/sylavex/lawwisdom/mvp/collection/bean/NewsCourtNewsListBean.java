/*
 * Response model of court news grouped by court. data holds a list of groups, each naming a court
 * and carrying its news rows. The rows reuse the general news row type, so they share its
 * item-type and read-state fields.
 */
package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * Court news grouped by court: each group has its news rows.
 */
public class NewsCourtNewsListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String courtId;
            private String courtName;
            /**
             * Rows of this court; the field stays null when the answer leaves it out, so check it
             * before adding the rows to a list.
             */
            private List<ListNewsBean> listNews;

            public String getCourtId() {
                return courtId;
            }

            public String getCourtName() {
                return courtName;
            }

            public List<ListNewsBean> getListNews() {
                return listNews;
            }

            /**
             * A news row, as in NewsListBean.
             */
            public static class ListNewsBean extends NewsListBean.DataBean.RecordsBean {
            }
        }
    }
}
