package com.sylavex.lawwisdom.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.bean.GetDictByTypeBean;

import java.util.List;

/**
 * Second-level tabs of a news channel (dictionary entries); the screen sets each tab's colours as it is picked.
 */
public class TabSecondAdapter extends BaseQuickAdapter<GetDictByTypeBean.DataBean, BaseViewHolder> {

    public TabSecondAdapter(int layoutResId, List<GetDictByTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDictByTypeBean.DataBean item) {
        helper.setText(R.id.tv_tab, item.getLabel());
        if (item.getTextColor() != 0) {
            helper.setTextColor(R.id.tv_tab, item.getTextColor());
        }
        if (item.getBgColor() != 0) {
            helper.setBackgroundRes(R.id.tv_tab, item.getBgColor());
        }
    }
}
