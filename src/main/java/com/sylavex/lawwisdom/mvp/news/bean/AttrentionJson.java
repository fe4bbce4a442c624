/*
 * Wraps a list of SelectCourtNewBean in the field courtList, while its accessors are named getList
 * and setList rather than after the field.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtNewBean;

import java.util.List;

public class AttrentionJson {
    List<SelectCourtNewBean> courtList;

    public List<SelectCourtNewBean> getList() {
        return courtList;
    }

    public void setList(List<SelectCourtNewBean> courtList) {
        this.courtList = courtList;
    }
}
