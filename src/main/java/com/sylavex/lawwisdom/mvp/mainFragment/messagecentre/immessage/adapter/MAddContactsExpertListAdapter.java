/*
 * Binds one ExcueMSearchExpertBeans record to each list row, setting the court and office label,
 * the name, an online or offline tag with a matching icon and tag colour, and a selection
 * indicator. BaseQuickAdapter calls convert for each row it binds, and every view in the row is
 * set on each call.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBeans;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class MAddContactsExpertListAdapter extends BaseQuickAdapter<ExcueMSearchExpertBeans.DataBean.RecordsBean, BaseViewHolder> {
    public MAddContactsExpertListAdapter(int layoutResId, List<ExcueMSearchExpertBeans.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExcueMSearchExpertBeans.DataBean.RecordsBean item) {
        // Court and office are each passed through textIsNotNull and always joined with "-", even
        // when the office is empty. isOnline picks both the tag text ("[在线]" for online, "[离线]"
        // for offline) and the user icon.
        helper.setText(R.id.tv_court_name, TextMessageUtils.textIsNotNull(((item.getCourtName()))) + "-" + TextMessageUtils.textIsNotNull(item.getOfficeName()))
                .setText(R.id.tvName, item.getName()).setText(R.id.tv_check, item.isOnline() ? "[在线]" : "[离线]")
                .setImageResource(R.id.icon_user, item.isOnline() ? R.drawable.incon_user : R.drawable.icon_user_offine);
        // For isOther items the indicator is grey when isCommonUser is true, and otherwise shows
        // isChecked. For other items it is grey when isOtherHaveselect is true. In either grey
        // case isChecked has no effect on the image.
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
        // The colour is set in both branches because recycled rows would otherwise keep the colour
        // from the record they showed before.
        TextView tv = helper.getView(R.id.tv_check);
        if (item.isOnline()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.detail_bule));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.contact_offlin_corlor));
        }
    }
}
