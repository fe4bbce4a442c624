/*
 * Draws each CourtNewsTabBean.DataBean as a tab whose text colour and optional background come
 * from the item itself, so changing an item's colours and refreshing the adapter restyles that
 * tab.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.bean.CourtNewsTabBean;
import java.util.List;

/**
 * The area tabs of the video channel, each in the colours the screen gave it.
 */
public class TabAreaAdapter extends BaseQuickAdapter<CourtNewsTabBean.DataBean, BaseViewHolder> {
    public TabAreaAdapter(int layoutResId, List<CourtNewsTabBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourtNewsTabBean.DataBean item) {
        // getTextColor goes to setTextColor, which takes a colour value rather than a colour
        // resource id.
        helper.setText(R.id.tv_tab, item.getName())
                .setTextColor(R.id.tv_tab, item.getTextColor());
        // Zero stands for no background, and the tab then keeps whatever background its view
        // already has; any other value is used as a drawable resource id.
        if (item.getBgColor() != 0) {
            helper.setBackgroundRes(R.id.tv_tab, item.getBgColor());
        }
    }
}
