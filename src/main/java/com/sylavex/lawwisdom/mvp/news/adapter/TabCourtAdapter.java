package com.sylavex.lawwisdom.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean;

import java.util.List;

/**
 * Court-level tabs of the news; the screen sets each tab's colours as it is picked.
 */
public class TabCourtAdapter extends BaseQuickAdapter<GetCourtTypeBean.DataBean, BaseViewHolder> {

    public TabCourtAdapter(int layoutResId, List<GetCourtTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourtTypeBean.DataBean item) {
        helper.setText(R.id.tv_tab, item.getLabel());
        if (item.getTextColor() != 0) {
            helper.setTextColor(R.id.tv_tab, item.getTextColor());
        }
        if (item.getBgColor() != 0) {
            helper.setBackgroundRes(R.id.tv_tab, item.getBgColor());
        }
    }
}
