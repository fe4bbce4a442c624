package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocSearchBean;

import java.util.List;

public class DocSearchAdapter3 extends BaseQuickAdapter<DocSearchBean.DataBean.WsztBean, BaseViewHolder> {
    public DocSearchAdapter3(int layoutResId, @Nullable List<DocSearchBean.DataBean.WsztBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocSearchBean.DataBean.WsztBean item) {
        // An empty value clears the text, so a recycled row does not keep the text of the item it
        // showed before.
        if(!TextUtils.isEmpty(item.getValue())){
            helper.setText(R.id.tv_name, item.getValue());
        } else {
            helper.setText(R.id.tv_name, "");
        }
    }
}
