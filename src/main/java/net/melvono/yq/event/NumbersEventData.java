/*
 * Carries a list of ZfYqBean data entries as one object, and the getter returns null until setData
 * has been called.
 */
package net.melvono.yq.event;

import java.util.ArrayList;

import net.melvono.yq.bean.ZfYqBean;

public class NumbersEventData {
    private ArrayList<ZfYqBean.DataBean> data;

    public ArrayList<ZfYqBean.DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<ZfYqBean.DataBean> data) {
        this.data = data;
    }
}
