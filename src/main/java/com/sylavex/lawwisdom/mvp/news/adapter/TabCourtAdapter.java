/*
 * Draws the court tabs from GetCourtTypeBean.DataBean items, whose select flag decides both the
 * text colour and whether the underline view shows, so changing the flags and refreshing the
 * adapter moves the highlight.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean;
import java.util.List;

/**
 * The court tabs above the news lists; the picked one is highlighted and underlined.
 */
public class TabCourtAdapter extends BaseQuickAdapter<GetCourtTypeBean.DataBean, BaseViewHolder> {
    public TabCourtAdapter(int layoutResId, List<GetCourtTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourtTypeBean.DataBean item) {
        // The colour resources are turned into colour values through mContext, which
        // BaseQuickAdapter provides; setVisible(false) leaves view_line invisible rather than
        // gone, so the tab keeps its height whether selected or not.
        helper.setText(R.id.tv_tab, item.getLabel())
                .setTextColor(R.id.tv_tab, mContext.getResources().getColor(item.isSelect() ? R.color.high_color : R.color.black))
                .setVisible(R.id.view_line, item.isSelect());
    }
}
