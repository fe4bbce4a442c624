/*
 * Binds completed or closed task records for the court view; it differs from the plain completed
 * list in its action button and its overdue label. The button reads evaluate when the logged-in
 * user published the finished, unrated task and has iszhzxapp set to "1". It reads view evaluation
 * when a star rating exists, and it is hidden otherwise. getDays computes the overdue label from
 * the deadline, and child clicks on the remind area, the row and the button go to the owning
 * screen.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskCompletedOfCourtAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.RecordsBean, BaseViewHolder> {
    public TaskCompletedOfCourtAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.RecordsBean item) {
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        LinearLayout ll_wait_task_handle = helper.getView(R.id.ll_wait_task_handle);
        LinearLayout ll_wait_task_handle_time = helper.getView(R.id.ll_wait_task_handle_time);
        TextView tv_wait_overdue_text = helper.getView(R.id.tv_wait_overdue_text);
        // Values other than "4" and "5" leave the icon unchanged; the ll_btn visibility set here
        // is overridden by the checks just below.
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
        // Order matters: an unrated, finished task published by the current user is offered
        // evaluation first, and only otherwise does an existing star switch the text to view
        // evaluation. The user info, its iszhzxapp and the item's fbrId must be non-null for this
        // condition to be evaluated.
        if (ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp().equals("1") && item.getFbrId().equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getId()) && item.getStar() == null && "4".equals(item.getRwzt())) {
            //查询发布人Id 不为空 用户的Id一致  显示 评价按钮 以及评价按钮文字
            ll_btn.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_task_item_right, "评价");
        } else if (item.getStar() != null) {
            ll_btn.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_task_item_right, "查看评价");
        } else {
            ll_btn.setVisibility(View.GONE);
        }
        //判断是否已完成
        if ((item.getRwzt() + "").equals("4")) {
            tv_wait_overdue_text.setVisibility(View.GONE);
        } else {
            tv_wait_overdue_text.setVisibility(View.VISIBLE);
        }
        //已读
        helper.setVisible(R.id.iv_read, item.getReadnumber() > 0);
        //催办
        helper.setVisible(R.id.rl_remind, item.getUrge() > 0);


        helper.setText(R.id.tv_anhao_wait_assign, item.getAnhao())
                .setText(R.id.tv_wait_measure_text, item.getZxcs())
                .setText(R.id.tv_wait_task_dec_text, item.getRwms())
                .setText(R.id.tv_wait_overdue_text, item.getFjsm() != null ? getDays(item.getWcqx()) : "")
                .setText(R.id.tv_wait_end_term_text, item.getWcqx())
                .setText(R.id.tv_wait_task_cbr_text, item.getCbrxm())
                .setText(R.id.tv_wait_task_publish_time_text, item.getFbsj())
                .setText(R.id.tv_wait_task_publisher_text, item.getFbrxm())
        .addOnClickListener(R.id.rl_remind)
        .addOnClickListener(R.id.rl_task)
        .addOnClickListener(R.id.tv_task_item_right);
        //判断员是否办理结果
        if (item.getBljg() != null && !"".equals(item.getBljg())) {
            ll_wait_task_handle.setVisibility(View.VISIBLE);
            ll_wait_task_handle_time.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_wait_task_handle_result_text, item.getBljg().equals("1") ? "办理成功" : "办理不成功")
                    .setText(R.id.tv_wait_task_handle_time_text, item.getBlsj());
        }else {
            ll_wait_task_handle.setVisibility(View.GONE);
            ll_wait_task_handle_time.setVisibility(View.GONE);
        }
    }

    /**
     * Both dates are cut to day precision and their whole-day difference is taken. A result of 0
     * or less becomes remaining days (-4 shows 4 remaining), 1 or more becomes overdue days, and a
     * parse failure returns an empty string.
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
