/*
 * Response bean adding an integer count and a string field to the fields of ExecuteBaseBean, each
 * read and written through a plain getter and setter.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class ExchangeAreaRefreshBean extends ExecuteBaseBean {
    int count;
    String nameToal;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNameToal() {
        return nameToal;
    }

    public void setNameToal(String nameToal) {
        this.nameToal = nameToal;
    }
}
