package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /cm/rwlz/countUnread: unread tasks per list (to do, done, waiting for assignment, created).
 */
public class TaskUnRead extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A count that is never filled stays 0.
         */
        private int todo;
        private int done;
        private int wait;
        private int create;

        public int getTodo() {
            return todo;
        }

        public int getDone() {
            return done;
        }

        public int getWait() {
            return wait;
        }

        public int getCreate() {
            return create;
        }
    }
}
