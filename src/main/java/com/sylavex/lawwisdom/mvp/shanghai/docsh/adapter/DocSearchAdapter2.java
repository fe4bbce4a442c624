/*
 * Binds each DocSearchBean.DataBean.ZxcsBean item by writing its getValue() text into tv_name; the
 * adapter adds no click handling of its own, so any click handling is attached by the caller.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocSearchBean;

import java.util.List;

public class DocSearchAdapter2 extends BaseQuickAdapter<DocSearchBean.DataBean.ZxcsBean, BaseViewHolder> {
    public DocSearchAdapter2(int layoutResId, @Nullable List<DocSearchBean.DataBean.ZxcsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocSearchBean.DataBean.ZxcsBean item) {
        helper.setText(R.id.tv_name, item.getValue());
    }
}
