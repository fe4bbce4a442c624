/*
 * Reply whose data is a list of date strings, exposed only through getData.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * 健康填报日历：已填报的日期（yyyy.M.d）
 */
public class MyHealthRecordBean extends GetBaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
