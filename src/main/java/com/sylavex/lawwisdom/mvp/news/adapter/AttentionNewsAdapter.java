/*
 * Binds each DataBean to one list row, showing the court name and toggling a new-item marker and a
 * "more" button. The adapter's child click listener gets taps on rl_more_attention.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionRownumListBean;

import java.util.List;

public class AttentionNewsAdapter extends BaseQuickAdapter<AttentionRownumListBean.DataBean, BaseViewHolder> {
    public AttentionNewsAdapter(int layoutResId, List<AttentionRownumListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionRownumListBean.DataBean item) {
        // Concatenating with "" turns getHasNew into text, so both a number 1 and the string "1"
        // show the marker, while null becomes "null" and hides it.
        helper.addOnClickListener(R.id.rl_more_attention)
                .setText(R.id.tv_name, item.getCourtName())
                .setVisible(R.id.iv_news, TextUtils.equals(""+item.getHasNew(), "1"))
                .setVisible(R.id.rl_more_attention,item.isShowMore());
    }
}
