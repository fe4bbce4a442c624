/*
 * Binds to-do task records to list rows. The task state rwzt decides which handling rows and
 * button bar are visible. The left action button appears only when the task's xzrid equals the
 * logged-in user's id from ContextApplicationLike. The rest of the row shows task text, read and
 * reminder flags, and a deadline label from getDays. getDays reports days remaining until wcqx or
 * days overdue since it. Taps on the row, reminder and both buttons go to the host through
 * child-click ids.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 描述：待办任务列表
 */

public class WaitTransactAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.RecordsBean,BaseViewHolder>{
    public WaitTransactAdapter(int item_wait_transact, @Nullable List<TaskChangeBaen.DataBean.RecordsBean> list) {
        super(item_wait_transact,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.RecordsBean item) {
        LinearLayout ll_handle=helper.getView(R.id.ll_wait_task_handle);
        LinearLayout ll_handle_time=helper.getView(R.id.ll_wait_task_handle_time);
        LinearLayout ll_btn=helper.getView(R.id.ll_btn);
        TextView tvHandle=helper.getView(R.id.tv_task_item_left);
        // States "1" to "3" hide the handling rows but keep the buttons. "4" shows all three. "5"
        // shows the handling rows and hides the buttons. Any other value leaves visibility as it
        // was.
        switch (item.getRwzt() + ""){
            case "1":
            case "2":
            case "3":
                ll_handle.setVisibility(View.GONE);
                ll_handle_time.setVisibility(View.GONE);
                ll_btn.setVisibility(View.VISIBLE);
                break;
            case "4":
                ll_handle.setVisibility(View.VISIBLE);
                ll_handle_time.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.VISIBLE);
                break;
            case "5":
                ll_handle.setVisibility(View.VISIBLE);
                ll_handle_time.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.GONE);
                break;

        }
        // A null xzrid hides the button without calling equals. The button is shown only to the
        // user recorded in xzrid for this task.
        if (item.getXzrid()!=null&& ContextApplicationLike.getExecueUserInfo().getUser_info().getId().equals(item.getXzrid())){
            tvHandle.setVisibility(View.VISIBLE);
        }else {
            tvHandle.setVisibility(View.GONE);
        }
        //设置借口数据
        helper.setVisible(R.id.iv_read,item.getReadnumber()>0?true:false)
                .setVisible(R.id.rl_remind, item.getUrge()>0?true:false);
        // wcqx is shown both as the raw deadline and, when not null, as the remaining or overdue
        // label from getDays.
        helper.setText(R.id.tv_anhao_wait_assign,item.getAnhao())
                .setText(R.id.tv_wait_measure_text, item.getZxcs())
                .setText(R.id.tv_wait_task_dec_text, item.getRwms())
                .setText(R.id.tv_wait_overdue_text,item.getWcqx()!=null?getDays(item.getWcqx()):"")
                .setText(R.id.tv_wait_end_term_text, item.getWcqx())
                .setText(R.id.tv_wait_task_cbr_text, item.getCbrxm())
                .setText(R.id.tv_wait_task_publish_time_text, item.getFbsj())
                .setText(R.id.tv_wait_task_publisher_text, item.getFbrxm())
                .addOnClickListener(R.id.rl_task)
                .addOnClickListener(R.id.rl_remind)
                .addOnClickListener(R.id.tv_task_item_left)
                .addOnClickListener(R.id.tv_task_item_right);
    }


    /**
     * Gives "剩余：N天" for a deadline today or in the future, "逾期：N天" for one already past, and "" if
     * the deadline string cannot be parsed.
     */
    private String getDays(String webEnd) {
        String day = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String nders = sdf.format(date);
        try {
            // Both dates are parsed from "yyyy-MM-dd" at midnight, so dividing by 86,400,000 ms
            // gives whole days. The result is today minus the deadline.
            day=(sdf.parse(nders).getTime()-sdf.parse(webEnd).getTime())/(24*60*60*1000)+"";
        }catch (ParseException e){
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(day)) {
            // For example, a deadline four days ahead gives -4, shown as "剩余：4天". A deadline equal
            // to today gives 0, shown as "剩余：0天". One day past gives 1, shown as "逾期：1天".
            if (Integer.valueOf(day)<1){
                day="剩余："+Math.abs(Integer.valueOf(day))+"天";
            }else {
                day="逾期："+Math.abs(Integer.valueOf(day))+"天";
            }
        }
        return day;
    }
}
