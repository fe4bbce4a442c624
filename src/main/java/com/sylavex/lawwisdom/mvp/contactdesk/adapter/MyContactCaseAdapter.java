/*
 * Renders each attention-case record as a card of text fields and registers four tab views as
 * child click targets. Unlike the capped adapters in this package, it keeps the base adapter's
 * item count, so every record in the data list gets a card.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.AttentionCaseBean;

import java.util.List;

public class MyContactCaseAdapter extends BaseQuickAdapter<AttentionCaseBean.DataBean.RecordsBean, BaseViewHolder> {

    public MyContactCaseAdapter(int layoutResId, List<AttentionCaseBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AttentionCaseBean.DataBean.RecordsBean item) {
        // Every field except the supervisor number falls back to "无" when null or empty;
        // getSupervisorNumber is passed through exactly as returned.
        helper.setText(R.id.tv_supervise, item.getSupervisorNumber())
                .setText(R.id.tv_ah, TextUtils.isEmpty(item.getAh()) ? "无" : item.getAh())
                .setText(R.id.tv_jingbanfayuanmingcheng, TextUtils.isEmpty(item.getCourtName()) ? "无" : item.getCourtName())
                .setText(R.id.tv_sqr, TextUtils.isEmpty(item.getSqr()) ? "无" : item.getSqr())
                .setText(R.id.tv_bzxr, TextUtils.isEmpty(item.getBzxr()) ? "无" : item.getBzxr())
                .setText(R.id.tv_anwairen, TextUtils.isEmpty(item.getAwr()) ? "无" : item.getAwr())
                .setText(R.id.tv_cbr_name,TextUtils.isEmpty(item.getCbrName())?"无":item.getCbrName());
        // The host's item-child click listener receives taps on these four views and can tell them
        // apart by view id.
        helper.addOnClickListener(R.id.view_tab1).addOnClickListener(R.id.view_tab2)
                .addOnClickListener(R.id.view_tab3)
                .addOnClickListener(R.id.view_tab4);
    }
}
