/*
 * Renders the ExcueCrlxrMSearchExpertBean records that TopContactsPresent.getSearch passes to
 * setSearch. Each row shows the company and office label, the user name, an online or offline tag
 * with a matching icon, and the tag colour.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueCrlxrMSearchExpertBean;

import java.util.List;

public class MTopContactsExpertListAdapter extends BaseQuickAdapter<ExcueCrlxrMSearchExpertBean.DataBean.RecordsBean, BaseViewHolder> {
    public MTopContactsExpertListAdapter(int layoutResId, List<ExcueCrlxrMSearchExpertBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExcueCrlxrMSearchExpertBean.DataBean.RecordsBean item) {
        // This record type has getCompanyName and getUserName in place of court and name. The dash
        // and office are added only when the office name is non-empty, so company "X" with office
        // "Y" shows "X-Y".
        helper.setText(R.id.tv_court_name, item.getCompanyName() + (TextUtils.isEmpty(item.getOfficeName()) ? "" : ("-" + item.getOfficeName())))
                .setText(R.id.tvName, item.getUserName()).setText(R.id.tv_check, item.isOnline() ? "[在线]" : "[离线]")
                .setImageResource(R.id.icon_user, item.isOnline() ? R.drawable.incon_user : R.drawable.icon_user_offine);
        // Both colour branches are needed because a reused row would otherwise keep the previous
        // record's tag colour.
        TextView tv = helper.getView(R.id.tv_check);
        if (item.isOnline()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.detail_bule));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.contact_offlin_corlor));
        }
    }

}
