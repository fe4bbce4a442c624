/*
 * Binds each AscertainedPropertyBean.DataBean record to one list row: cclx goes to the type view,
 * ccmc to the name view, and bzxr to its own view, whose title label is shown only when bzxr is
 * non-empty.
 */
package com.sylavex.lawwisdom.mvp.property;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * 已查明财产
 */
public class AscertainedPropertyAdapter extends BaseQuickAdapter<AscertainedPropertyBean.DataBean, BaseViewHolder> {


    public AscertainedPropertyAdapter(int layoutResId, List<AscertainedPropertyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AscertainedPropertyBean.DataBean item) {
        // Only ccmc and bzxr are checked for empty. cclx is passed as it comes, and ah is not
        // displayed.
        helper.setText(R.id.tv_property_type, item.getCclx())
                .setText(R.id.tv_propery_name, TextUtils.isEmpty(item.getCcmc())?"":item.getCcmc())
                .setVisible(R.id.tv_bzxr_title,!TextUtils.isEmpty(item.getBzxr()))
                .setText(R.id.tv_bzxr_name, TextUtils.isEmpty(item.getBzxr()) ? "" : item.getBzxr());
    }
}
