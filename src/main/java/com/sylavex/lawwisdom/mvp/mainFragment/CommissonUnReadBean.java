package com.sylavex.lawwisdom.mvp.mainFragment;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Number of unread commissions (委托) of the user's court.
 */
public class CommissonUnReadBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
