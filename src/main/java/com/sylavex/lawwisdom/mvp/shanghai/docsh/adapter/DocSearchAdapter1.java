/*
 * Binds each DocSearchBean.DataBean.BzxrBean item by writing its getBzxr() value into tv_name; the
 * adapter adds no click handling of its own, so any click handling is attached by the caller.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocSearchBean;

import java.util.List;

public class DocSearchAdapter1 extends BaseQuickAdapter<DocSearchBean.DataBean.BzxrBean, BaseViewHolder> {
    public DocSearchAdapter1(int layoutResId, @Nullable List<DocSearchBean.DataBean.BzxrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocSearchBean.DataBean.BzxrBean item) {
        helper.setText(R.id.tv_name, item.getBzxr());
    }
}
