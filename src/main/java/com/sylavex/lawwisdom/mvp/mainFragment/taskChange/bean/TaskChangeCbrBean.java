package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

/**
 * A possible handler (承办人) of a new task.
 */
public class TaskChangeCbrBean {
    private String id;
    private String userId;
    private String name;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
