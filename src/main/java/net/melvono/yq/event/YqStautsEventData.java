/*
 * Carries a list of YqStatusBean data entries as one object; setData stores the caller's list by
 * reference, so later edits to it show through.
 */
package net.melvono.yq.event;

import java.util.ArrayList;

import net.melvono.yq.bean.YqStatusBean;

public class YqStautsEventData {

    private ArrayList<YqStatusBean.DataBean> data;

    public ArrayList<YqStatusBean.DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<YqStatusBean.DataBean> data) {
        this.data = data;
    }
}
