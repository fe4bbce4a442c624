/*
 * Binds each ExcueMSearchExpertBean record to a row showing the court and office label, the name,
 * an online or offline tag with a matching icon, and the tag colour. It has no selection
 * indicator.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBean;

import java.util.List;

public class MExpertListAdapter extends BaseQuickAdapter<ExcueMSearchExpertBean.DataBean.RecordsBean, BaseViewHolder> {
    public MExpertListAdapter(int layoutResId, List<ExcueMSearchExpertBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExcueMSearchExpertBean.DataBean.RecordsBean item) {
        // The dash and office name are added only when getOfficeName() is non-empty. Court "X"
        // with office "" shows "X"; with office "Y" it shows "X-Y".
        helper.setText(R.id.tv_court_name, item.getCourtName() + (TextUtils.isEmpty(item.getOfficeName()) ? "" : ("-" + item.getOfficeName())))
                .setText(R.id.tvName, item.getName()).setText(R.id.tv_check, item.isOnline() ? "[在线]" : "[离线]")
                .setImageResource(R.id.icon_user, item.isOnline() ? R.drawable.incon_user : R.drawable.icon_user_offine);
        // Both colours are set explicitly so a recycled row never keeps the previous record's
        // colour.
        TextView tv = helper.getView(R.id.tv_check);
        if (item.isOnline()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.detail_bule));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.contact_offlin_corlor));
        }
    }

}
