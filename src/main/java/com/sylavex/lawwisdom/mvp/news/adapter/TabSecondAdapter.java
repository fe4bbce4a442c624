/*
 * Draws each GetDictByTypeBean.DataBean as a tag whose label, text colour and optional background
 * are all taken from the item, so the look of a tag changes by updating the item and refreshing.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.bean.GetDictByTypeBean;
import java.util.List;

/**
 * The second-level tags of a news channel, each in the colours the screen gave it.
 */
public class TabSecondAdapter extends BaseQuickAdapter<GetDictByTypeBean.DataBean, BaseViewHolder> {
    public TabSecondAdapter(int layoutResId, List<GetDictByTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDictByTypeBean.DataBean item) {
        // The text colour is handed to setTextColor as a colour value, not as a resource id to
        // resolve.
        helper.setText(R.id.tv_tab, item.getLabel())
                .setTextColor(R.id.tv_tab, item.getTextColor());
        // A zero bgColor means no background was chosen and the view's current background stays;
        // otherwise the value is applied as a drawable resource.
        if (item.getBgColor() != 0) {
            helper.setBackgroundRes(R.id.tv_tab, item.getBgColor());
        }
    }
}
