/*
 * Binds the steps of a task's process to a timeline list, showing each step's time, handler, name
 * and days used. Which row counts as the last step comes from a second list set through setList,
 * kept apart from the adapter's own data, so that list has to match what is displayed.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class TaskProcessforTaskAdapter extends BaseQuickAdapter<TaskDetailsBean.DataBean.RwlcBean, BaseViewHolder> {

    /**
     * Starts empty, so until setList runs, size minus one is -1 and no row is treated as the last.
     */
    List<TaskDetailsBean.DataBean.RwlcBean> list = new ArrayList<>();

    public TaskProcessforTaskAdapter(int layoutResId, List<TaskDetailsBean.DataBean.RwlcBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.DataBean.RwlcBean item) {
        TextView usetime = helper.getView(R.id.tv_remind_name);
        helper.setText(R.id.tv_remind_time, item.getClsjToChar())
                .setText(R.id.tv_task_process_hadler, item.getClrxm())
                .setText(R.id.tv_hadle_state, item.getRwmc());
        // getRwmc must be non-null. A step named 任务创建 hides the days-used text. Any other step
        // shows it, and a null getYs is shown as 用时0天.
        if (item.getRwmc().equals("任务创建")) {
            usetime.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_remind_name, item.getYs() != null ? "用时" + item.getYs() + "天" : "用时0天");
            usetime.setVisibility(View.VISIBLE);
        }
        // With a list of 4 steps, only position 3 hides the dashed connector and takes
        // ic_event_start, while every other position shows the dash and ic_event_not_start. Both
        // branches set both views because rows are recycled.
        if (helper.getAdapterPosition() == list.size() - 1) {
            helper.setVisible(R.id.dash, false);
            helper.setImageResource(R.id.iv_flag1, R.drawable.ic_event_start);
        } else {
            helper.setVisible(R.id.dash, true);
            helper.setImageResource(R.id.iv_flag1, R.drawable.ic_event_not_start);
        }
    }

    /**
     * The adapter keeps the passed reference itself, so later changes to that list change which
     * position is treated as last.
     */
    public void setList(List<TaskDetailsBean.DataBean.RwlcBean> list) {
        this.list = list;
    }
}
