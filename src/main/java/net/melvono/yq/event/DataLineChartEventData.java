/*
 * Wraps a list of line chart data entries in one object; the setter keeps the given list itself
 * rather than a copy.
 */
package net.melvono.yq.event;

import java.util.ArrayList;

import net.melvono.yq.bean.LineChartBean;

public class DataLineChartEventData {
    private ArrayList<LineChartBean.DataBean> data;

    public ArrayList<LineChartBean.DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<LineChartBean.DataBean> data) {
        this.data = data;
    }
}
