package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * The first courts the user follows (FOCUS_COURT_LISTLIMIT). hasNew is "1" (as text) for a court with
 * unread news; the screen sets it to 0 once the court is opened. showMore is set on the last court,
 * which shows the "more" row.
 */
public class AttentionRownumListBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String courtId;
        private String courtName;
        private Object hasNew;
        private boolean showMore;

        public String getCourtId() {
            return courtId;
        }

        public String getCourtName() {
            return courtName;
        }

        public Object getHasNew() {
            return hasNew;
        }

        public void setHasNew(Object hasNew) {
            this.hasNew = hasNew;
        }

        public boolean isShowMore() {
            return showMore;
        }

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }
    }
}
