package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * The courts the user follows, with whether they have new articles.
 */
public class AttentionRownumListBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A followed court; showMore is local state.
     */
    public static class DataBean {
        private String courtId;
        private String courtName;
        private int hasNew;
        private boolean showMore;

        public boolean isShowMore() {
            return showMore;
        }
        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        public String getCourtId() {
            return courtId;
        }

        public String getCourtName() {
            return courtName;
        }

        public int getHasNew() {
            return hasNew;
        }

        public void setHasNew(int hasNew) {
            this.hasNew = hasNew;
        }
    }
}
