/*
 * Binds each respondent entry into a BaseQuickAdapter row with its name, a selected or grey check
 * icon, and its legal-status text followed by a full-width colon.
 */
package com.sylavex.lawwisdom.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.RespondentBean;

import java.util.List;

public class QitaRespondentAdapter extends BaseQuickAdapter<RespondentBean.DataBean, BaseViewHolder> {


    public QitaRespondentAdapter(int layoutResId, List<RespondentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RespondentBean.DataBean item) {
        // The icon is read from isSelected only when the row is bound, so a change to a bean shows
        // only after its row is rebound.
        holder.setText(R.id.tv_name, item.getMingcheng())
                .setImageResource(R.id.iv_selected,item.isSelected()?R.drawable.contacts_selected:R.drawable.grey_selected)
                .setText(R.id.tv_title,item.getDangshirenfalvdiweiText()+"：");
    }
}
