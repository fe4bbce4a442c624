/*
 * Binds court records into a selectable list, writing each court name and choosing one of three
 * check icons for the row.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;

import java.util.List;

public class SelectAttentionCourtAdapter extends BaseQuickAdapter<MessageSearchDataBean.DataBean.RecordsBean, BaseViewHolder> {

    public SelectAttentionCourtAdapter(int layoutResId, @Nullable List<MessageSearchDataBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSearchDataBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tvName, item.getCourtName());
        //已关注的条目显示灰色选中
        String infocus = item.getIsFocus();
        // A court already followed (isFocus exactly "1") always shows the grey mark, whatever its
        // checked flag. Otherwise the icon follows isChecked, so a change to that flag only shows
        // after the row is rebound.
        if ("1".equals(infocus)) {
            helper.setImageResource(R.id.ivCheck, R.drawable.grey_selected);
        } else {
            if (item.isChecked()) {
                helper.setImageResource(R.id.ivCheck, R.drawable.news_selected);
            } else {
                helper.setImageResource(R.id.ivCheck, R.drawable.contacts_no_selected);
            }
        }
    }
}
