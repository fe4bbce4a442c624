/*
 * Binds each RecordsBean to one list row, showing the court name and toggling a new-item marker
 * and a cancel button. The adapter's child click listener gets taps on rl_cancel_attention.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionListBean;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionListBean.DataBean.RecordsBean, BaseViewHolder> {
    public AttentionAdapter(int layoutResId, List<AttentionListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionListBean.DataBean.RecordsBean item) {
        // Only the exact string "1" counts as true: any other value, including null, hides iv_news
        // or rl_cancel_attention.
        helper.addOnClickListener(R.id.rl_cancel_attention)
                .setText(R.id.tv_name, item.getCourtName())
                .setVisible(R.id.iv_news, TextUtils.equals("1", item.getHasNew()))
                .setVisible(R.id.rl_cancel_attention,TextUtils.equals("1",item.getIsDeletable()));
    }
}
