/*
 * Lists respondents by name with a selection mark: contacts_selected when isSelected() is true,
 * grey_selected otherwise. The selection state lives in each bean, and convert only reads it, so a
 * change shows after the row is rebound.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.RespondentBean;

import java.util.List;

public class RespondentAdapter extends BaseQuickAdapter<RespondentBean.DataBean, BaseViewHolder> {
    public RespondentAdapter(int layoutResId, List<RespondentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespondentBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getMingcheng()).setImageResource(R.id.iv_selected, item.isSelected() ? R.drawable.contacts_selected : R.drawable.grey_selected);
    }
}
