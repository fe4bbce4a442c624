/*
 * Read-only list of a task's urge records (CbjlBean from TaskDetailsBean) showing time, urged
 * person, urge content and reply content. The two texts first pass through
 * TextMessageUtils.TextviewUtils.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * 类描述：任务催办
 */

public class RemindOfTaskAdapter extends BaseQuickAdapter<TaskDetailsBean.DataBean.CbjlBean, BaseViewHolder> {
    public RemindOfTaskAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.DataBean.CbjlBean item) {
        // Rows carry no click handling; the name shown is bcbrxm.
        helper.setText(R.id.tv_remind_time, item.getCbsj())
                .setText(R.id.tv_remind_name, item.getBcbrxm())
                .setText(R.id.tv_remind_info1, TextMessageUtils.TextviewUtils(item.getCbnr()))
                .setText(R.id.tv_remind_info2, TextMessageUtils.TextviewUtils(item.getHfnr()));
    }
}
