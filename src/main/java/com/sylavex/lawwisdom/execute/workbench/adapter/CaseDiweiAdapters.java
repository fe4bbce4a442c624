/*
 * Fills tv_content of each row with the item's getZhenjian text for a list of Diwei items. The row
 * layout comes from the caller and has to hold tv_content.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.Diwei;

import java.util.List;

public class CaseDiweiAdapters extends BaseQuickAdapter<Diwei, BaseViewHolder> {
    public CaseDiweiAdapters(int resId, List<Diwei> list) {
        super(resId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Diwei dataBean) {
        helper.setText(R.id.tv_content, dataBean.getZhenjian());
    }
}
