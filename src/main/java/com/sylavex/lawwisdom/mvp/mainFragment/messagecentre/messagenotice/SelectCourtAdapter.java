/*
 * Binds each court search record to a row with its name and a pick icon.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExeueMessageSearchDataBean;

import java.util.List;

/**
 * Courts found by name in the notice's court picker; grey when picked before, ticked when chosen.
 */
public class SelectCourtAdapter extends BaseQuickAdapter<ExeueMessageSearchDataBean.DataBean.RecordsBean, BaseViewHolder> {

    public SelectCourtAdapter(int layoutResId, List<ExeueMessageSearchDataBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExeueMessageSearchDataBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tvName, item.getName());
        // A disabled court always shows the grey icon, whatever its checked flag. Enabled courts
        // switch between the chosen and the empty icon.
        if (!item.isEnabled()) {
            helper.setImageResource(R.id.ivCheck, R.drawable.grey_selected);
        } else {
            helper.setImageResource(R.id.ivCheck, item.isChecked() ? R.drawable.news_selected : R.drawable.contacts_no_selected);
        }
    }
}
