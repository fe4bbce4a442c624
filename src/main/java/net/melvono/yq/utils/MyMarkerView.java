/*
 * Fills a line chart's marker for the tapped point from one of two lists of daily counts. The
 * caller passes a list and a type through setData or setData2 before any tap. refreshContent turns
 * the entry's x into a list index by that type and writes that day's numbers, keeping the old text
 * when the list is missing or the index is out of range.
 */
package net.melvono.yq.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;

import net.melvono.yq.R;
import net.melvono.yq.bean.LineChartBean;
import net.melvono.yq.bean.TongjiOneBean;

/**
 * Shows the counts of the tapped day of a line chart: total, positive, neutral and negative.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private ArrayList<TongjiOneBean.DataBean> tongjiDatas;
    private ArrayList<LineChartBean.DataBean> lineDatas;
    /**
     * 1: the home chart, whose points sit at x = index + 1; 2: the statistics chart, whose points sit at x = index.
     */
    private int type;

    public MyMarkerView(Context context) {
        super(context, R.layout.layout_marker_view);
        tvContent = findViewById(R.id.tvContent);
    }

    public void setData(ArrayList<TongjiOneBean.DataBean> datas, int type) {
        this.tongjiDatas = datas;
        this.type = type;
    }

    public void setData2(ArrayList<LineChartBean.DataBean> datas, int type) {
        this.lineDatas = datas;
        this.type = type;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Rounding lets an x such as 2.9999 still hit point 3; with type 1 an x of 3 becomes index
        // 2, with type 2 it stays 3.
        int index = Math.round(e.getX()) - (type == 1 ? 1 : 0);
        // Type 1 reads lineDatas; any other type, or type 1 with no usable lineDatas, falls back
        // to tongjiDatas at the same index.
        if (type == 1 && lineDatas != null && index >= 0 && index < lineDatas.size()) {
            LineChartBean.DataBean bean = lineDatas.get(index);
            tvContent.setText(bean.getDate() + "\n总数：" + bean.getTotal() + "\n正面：" + bean.getPositive()
                    + "\n中性：" + bean.getNormal() + "\n负面：" + bean.getNegative());
        } else if (tongjiDatas != null && index >= 0 && index < tongjiDatas.size()) {
            TongjiOneBean.DataBean bean = tongjiDatas.get(index);
            tvContent.setText(bean.getTimeType() + "\n总数：" + bean.getTotalNum() + "\n正面：" + bean.getFrontNum()
                    + "\n中性：" + bean.getNormalNum() + "\n负面：" + bean.getNegativeNum());
        }
        // The super call runs after the text is set, so the marker is measured with the new
        // content.
        super.refreshContent(e, highlight);
    }
}
