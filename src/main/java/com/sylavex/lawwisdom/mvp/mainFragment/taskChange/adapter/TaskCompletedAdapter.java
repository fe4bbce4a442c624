/*
 * Binds completed or closed task records into list rows: a status icon from rwzt, read and urge
 * markers, the case and task text fields, and a handling-result block shown only when bljg is set.
 * Taps on the remind area, the row body and the right-hand button are registered as child clicks,
 * so the owning screen receives them through the adapter's item-child click listener. getDays
 * turns a date string into a remaining-days or overdue-days label.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskCompletedAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.RecordsBean, BaseViewHolder> {
    public TaskCompletedAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.RecordsBean item) {

        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        LinearLayout ll_wait_task_handle = helper.getView(R.id.ll_wait_task_handle);
        LinearLayout ll_wait_task_handle_time = helper.getView(R.id.ll_wait_task_handle_time);
        TextView tv_wait_overdue_text = helper.getView(R.id.tv_wait_overdue_text);
        // Concatenating with "" lets the switch compare rwzt as text; values other than "4" and
        // "5" leave the icon unchanged.
        switch (item.getRwzt() + "") {
            case "4":
                helper.setVisible(R.id.ll_btn, true);
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_ok);
                break;
            case "5":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_close);
                ll_btn.setVisibility(View.GONE);
                break;
        }
        // This check runs after the switch and alone decides ll_btn: the row shows the button
        // whenever star is non-null, whatever rwzt is.
        if (item.getStar() != null) {
            ll_btn.setVisibility(View.VISIBLE);
        } else {
            ll_btn.setVisibility(View.GONE);
        }
        //判断是否已完成
        if ("4".equals(item.getRwzt())) {
            tv_wait_overdue_text.setVisibility(View.GONE);
        } else {
            tv_wait_overdue_text.setVisibility(View.VISIBLE);
        }
        //已读
        helper.setVisible(R.id.iv_read, item.getReadnumber() > 0);
        //催办
        helper.setVisible(R.id.rl_remind, item.getUrge() > 0);
        // tv_wait_overdue_text and tv_is_complete both display wczt.
        helper.setText(R.id.tv_anhao_wait_assign, item.getAnhao())
                .setText(R.id.tv_wait_measure_text, item.getZxcs())
                .setText(R.id.tv_wait_task_dec_text, item.getRwms())
                .setText(R.id.tv_wait_overdue_text, item.getWczt())
                .setText(R.id.tv_wait_end_term_text, item.getWcqx())
                .setText(R.id.tv_wait_task_cbr_text, item.getCbrxm())
                .setText(R.id.tv_wait_task_publish_time_text, item.getFbsj())
                .setText(R.id.tv_wait_task_publisher_text, item.getFbrxm())
                .setText(R.id.tv_is_complete, item.getWczt())
                .addOnClickListener(R.id.rl_remind)
                .addOnClickListener(R.id.rl_task)
                .addOnClickListener(R.id.tv_task_item_right);
        //判断员是否办理结果
        if (item.getBljg() != null && !"".equals(item.getBljg())) {
            ll_wait_task_handle.setVisibility(View.VISIBLE);
            ll_wait_task_handle_time.setVisibility(View.VISIBLE);
            // A bljg of "1" reads as handled successfully; any other non-empty value reads as not
            // successful.
            helper.setText(R.id.tv_wait_task_handle_result_text, item.getBljg().equals("1") ? "办理成功" : "办理不成功")
                    .setText(R.id.tv_wait_task_handle_time_text, item.getBlsj());
        } else {
            ll_wait_task_handle.setVisibility(View.GONE);
            ll_wait_task_handle_time.setVisibility(View.GONE);
        }
    }

    /**
     * Both today and time are cut to yyyy-MM-dd, and parse ignores any text after the date, so the
     * difference is in whole days. A date two days ago gives 2, shown as 2 days overdue; today
     * gives 0 and a date three days ahead gives -3, both shown as remaining days. An unparseable
     * time leaves days empty and returns the empty string.
     */
    private String getDays(String time) {
        String days = "";
        Date tadyDate = new Date();
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");
        String str = myFmt2.format(tadyDate);
        try {
            long time1 = myFmt2.parse(str).getTime();
            long time2 = myFmt2.parse(time).getTime();
            days = (time1 - time2) / (1000 * 3600 * 24) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(days)) {
            int day = Integer.valueOf(days);
            if (day < 1) {
                return "剩余：" + Math.abs(day) + "天";
            } else {
                return "逾期：" + Math.abs(day) + "天";
            }
        }
        return days;
    }


}
