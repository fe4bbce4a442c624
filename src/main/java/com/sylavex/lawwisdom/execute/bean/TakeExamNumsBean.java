package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply of the number of collection reminders.
 */
public class TakeExamNumsBean extends ExecuteBaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
