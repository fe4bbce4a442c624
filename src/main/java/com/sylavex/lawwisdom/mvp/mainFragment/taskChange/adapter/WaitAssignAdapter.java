/*
 * Binds records awaiting assignment to list rows. Each row shows a state icon, read and reminder
 * markers, case and task text fields, and a deadline summary. getDays compares the completion
 * deadline wcqx with today. It labels a deadline of today or later as remaining days and a past
 * one as overdue days. Taps on the reminder, row and both action buttons are handed to the host
 * through the base adapter's child-click mechanism.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 描述：任务待指派列表
 */

public class WaitAssignAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.RecordsBean,BaseViewHolder> {
    public WaitAssignAdapter(int layoutResId, @Nullable List<TaskChangeBaen.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.RecordsBean item) {
        // rwzt "1" gets the dispatched icon and "2" the returned icon; any other value sets no
        // icon in this call.
        switch (item.getRwzt() + ""){
            //1分派 2退回
            case "1":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_fenpai);

                break;
            case "2":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_back);
                break;

        }
        // readnumber and urge are counts used here as flags: any value above zero shows the
        // marker.
        helper.setVisible(R.id.iv_read,item.getReadnumber()>0?true:false)
                .setVisible(R.id.rl_remind, item.getUrge()>0?true:false);
        // wcqx is shown twice: converted to a remaining or overdue label, and as the raw deadline
        // string. A null wcqx gives an empty label.
        helper.setText(R.id.tv_anhao_wait_assign,item.getAnhao())
                .setText(R.id.tv_wait_measure_text, item.getZxcs())
                .setText(R.id.tv_wait_task_dec_text, item.getRwms())
                .setText(R.id.tv_wait_overdue_text, item.getWcqx()!=null?getDays(item.getWcqx()):"")
                .setText(R.id.tv_wait_end_term_text, item.getWcqx())
                .setText(R.id.tv_wait_task_cbr_text, item.getCbrxm())
                .setText(R.id.tv_wait_task_publish_time_text, item.getFbsj())
                .setText(R.id.tv_wait_task_publisher_text, item.getFbrxm())
                .addOnClickListener(R.id.rl_remind)
                .addOnClickListener(R.id.rl_task)
                .addOnClickListener(R.id.tv_task_item_left)
                .addOnClickListener(R.id.tv_task_item_right)
        ;

    }


    /**
     * Returns "剩余：N天" when the deadline is today or later, "逾期：N天" when it has passed, and "" when
     * webEnd cannot be parsed.
     */
    private String getDays(String webEnd) {
        String day = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // Today is formatted and parsed back so that both dates sit at midnight and their
        // difference is a whole number of days.
        String nders = sdf.format(date);
        try {
            // The result is today minus the deadline in days. For example, a deadline three days
            // ahead gives -3, and one two days past gives 2.
            day=(sdf.parse(nders).getTime()-sdf.parse(webEnd).getTime())/(24*60*60*1000)+"";
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(day)) {
            // A value below 1 covers both future deadlines and the deadline day itself (0). abs
            // turns -3 into "剩余：3天", and 2 becomes "逾期：2天".
            if (Integer.valueOf(day)<1){
                day="剩余："+Math.abs(Integer.valueOf(day))+"天";
            }else {
                day="逾期："+Math.abs(Integer.valueOf(day))+"天";
            }
        }
        return day;
    }
}
