/*
 * Draws one legend line per PieChartLegendBean. It colors the text with the entry's color and
 * formats it as content, a space, the count and "(条)", for example "A 12(条)".
 */
package net.melvono.yq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.PieChartLegendBean;

public class PieChartLegendAdapter extends BaseQuickAdapter<PieChartLegendBean, BaseViewHolder> {

    public PieChartLegendAdapter(List<PieChartLegendBean> data) {
        super(R.layout.pie_legend_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PieChartLegendBean item) {
        holder.setTextColor(R.id.txt, item.getColor())
                .setText(R.id.txt, item.getContent() + " " + item.getNum() + "(条)");
    }
}
