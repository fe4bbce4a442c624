package net.melvono.yq.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;

import net.melvono.yq.R;
import net.melvono.yq.bean.TongjiOneBean;

/**
 * Shows one bar group of the period comparison: the count of this period (timeType, totalNum) beside the
 * count of the period before (timeType2, frontNum).
 */
public class MyMarkerView2 extends MarkerView {
    private final TextView tvContent;
    private ArrayList<TongjiOneBean.DataBean> datas;

    public MyMarkerView2(Context context) {
        super(context, R.layout.layout_marker_view);
        tvContent = findViewById(R.id.tvContent);
    }

    /**
     * @param datas one bean per bar group, in the order of the groups
     */
    public void setData(ArrayList<TongjiOneBean.DataBean> datas, int type) {
        this.datas = datas;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        if (datas != null && index >= 0 && index < datas.size()) {
            TongjiOneBean.DataBean bean = datas.get(index);
            tvContent.setText(bean.getTimeType() + "：" + bean.getTotalNum() + "\n" + bean.getTimeType2() + "：" + bean.getFrontNum());
        }
        super.refreshContent(e, highlight);
    }
}
