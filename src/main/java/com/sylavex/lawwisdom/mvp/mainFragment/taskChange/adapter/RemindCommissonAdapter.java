/*
 * Read-only list of forwarded-task urge records showing time, the urged person's name, the urge
 * content and the reply content. Both texts first pass through TextMessageUtils.TextviewUtils.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * 类描述：转办催办
 */

public class RemindCommissonAdapter extends BaseQuickAdapter<RemindBean.DataBean, BaseViewHolder> {
    public RemindCommissonAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindBean.DataBean item) {
        // The name shown is bcbrxm; no listeners are set, so rows are display only.
        helper.setText(R.id.tv_remind_time, item.getCbsj())
                .setText(R.id.tv_remind_name, item.getBcbrxm())
                .setText(R.id.tv_remind_info1, TextMessageUtils.TextviewUtils(item.getCbnr()))
                .setText(R.id.tv_remind_info2, TextMessageUtils.TextviewUtils(item.getHfnr()));
    }
}
