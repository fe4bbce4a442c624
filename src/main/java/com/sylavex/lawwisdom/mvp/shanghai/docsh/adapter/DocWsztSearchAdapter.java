/*
 * Shows each result entry as a single text row holding the entry's value.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.WsztBean;

import java.util.List;

public class DocWsztSearchAdapter extends BaseQuickAdapter<WsztBean.DataBean, BaseViewHolder> {
    public DocWsztSearchAdapter(int layoutResId, List<WsztBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WsztBean.DataBean item) {
        // Only getValue is bound, so other fields of the entry never reach the row.
        helper.setText(R.id.tv_executor,item.getValue());
    }
}
