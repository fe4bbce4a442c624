/*
 * Shows each place of an AddtrressBean result as one row, with BaseQuickAdapter calling convert
 * for every row and its place.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.AddtrressBean;
import java.util.List;

/**
 * Places found for the local news address.
 */
public class SelecteAddressAdapter extends BaseQuickAdapter<AddtrressBean.DataBean, BaseViewHolder> {
    public SelecteAddressAdapter(int layoutResId, List<AddtrressBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddtrressBean.DataBean item) {
        // Only the name is drawn, so the layout given to the constructor must contain a tv_name
        // TextView.
        helper.setText(R.id.tv_name, item.getName());
    }
}
