/*
 * Renders a two-level statistics table. Each TongjiTwoBean.DataBean row shows serial number,
 * court, percent and count, and owns a nested RecyclerView of its WBean children through
 * TongjiTwoTwoAdapter. The nested list and the highlight color appear only when isNeedToShow is
 * true.
 */
package net.melvono.yq.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.TongjiTwoBean;

public class TongjiTwoAdapter extends BaseQuickAdapter<TongjiTwoBean.DataBean, BaseViewHolder> {

    public TongjiTwoAdapter(List<TongjiTwoBean.DataBean> data) {
        super(R.layout.tj_two_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TongjiTwoBean.DataBean item) {

        // All four columns share one color rule: highlighted rows use #44cef6 and the rest use
        // black, so the color changes together with the nested list's visibility.
        holder.setText(R.id.xh, item.getXh())
                .setTextColor(R.id.xh, item.isNeedToShow() ? Color.parseColor("#44cef6") : Color.parseColor("#000000"))
                .setText(R.id.court, item.getCourt())
                .setTextColor(R.id.court, item.isNeedToShow() ? Color.parseColor("#44cef6") : Color.parseColor("#000000"))
                .setText(R.id.percent, item.getPercent())
                .setTextColor(R.id.percent, item.isNeedToShow() ? Color.parseColor("#44cef6") : Color.parseColor("#000000"))
                .setText(R.id.num, item.getNum())
                .setTextColor(R.id.num, item.isNeedToShow() ? Color.parseColor("#44cef6") : Color.parseColor("#000000"));

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
        // A new layout manager and child adapter are built on every bind, so a recycled holder
        // never keeps the previous row's children.
        LinearLayoutManager layout = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        layout.setAutoMeasureEnabled(true); //使用动态布局
        recyclerView.setLayoutManager(layout);
        TongjiTwoTwoAdapter adapter = new TongjiTwoTwoAdapter(item.getData());
        recyclerView.setAdapter(adapter);

        Log.e("isNeedToShow", "" + item.isNeedToShow());
        Log.e("isNeedToShow2", "" + item.getData().size());
        // Visibility is set in both branches because the holder may come from a row that was
        // expanded.
        if (item.isNeedToShow()) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

    }
}
