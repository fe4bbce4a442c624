/*
 * Renders ExcueMSearchExpertBean records as selectable rows. It shows the court and office label,
 * the name, the online tag, icon and colour, and a selection indicator. The selection rules match
 * MAddContactsExpertListAdapter, but this adapter uses a different bean type and builds its label
 * like MExpertListAdapter, leaving out the dash when there is no office name.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBean;

import java.util.List;

public class MPersonnelAddContactsExpertListAdapter extends BaseQuickAdapter<ExcueMSearchExpertBean.DataBean.RecordsBean, BaseViewHolder> {
    public MPersonnelAddContactsExpertListAdapter(int layoutResId, List<ExcueMSearchExpertBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExcueMSearchExpertBean.DataBean.RecordsBean item) {
        // The office part is appended only when it is non-empty. Court "X" with a null or empty
        // office gives "X", and with office "Y" it gives "X-Y".
        helper.setText(R.id.tv_court_name, item.getCourtName() + (TextUtils.isEmpty(item.getOfficeName()) ? "" : ("-" + item.getOfficeName())))
                .setText(R.id.tvName, item.getName()).setText(R.id.tv_check, item.isOnline() ? "[在线]" : "[离线]")
                .setImageResource(R.id.icon_user, item.isOnline() ? R.drawable.incon_user : R.drawable.icon_user_offine);
        // For isOther records the indicator is grey when isCommonUser is true, and otherwise shows
        // isChecked. For other records it is grey when isOtherHaveselect is true. Only the
        // non-grey branches show the checked or unchecked image.
        if(item.isOther()){
            if(!item.isCommonUser()){
                helper.setImageResource(R.id.iv_contacts_isSelected, item.isChecked() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
            }else{
                helper.setImageResource(R.id.iv_contacts_isSelected, R.drawable.grey_selected);
            }
        }else {
            if(!item.isOtherHaveselect()){
                helper.setImageResource(R.id.iv_contacts_isSelected, item.isChecked() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
            }else{
                helper.setImageResource(R.id.iv_contacts_isSelected, R.drawable.grey_selected);
            }

        }
        // The tag colour is reset on every bind, since rows are reused for other records.
        TextView tv = helper.getView(R.id.tv_check);
        if (item.isOnline()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.detail_bule));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.contact_offlin_corlor));
        }
    }

}
