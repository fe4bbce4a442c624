/*
 * Binds each task record to one list row: convert maps the record's status onto a visibility
 * pattern for three view groups, fills the text fields and registers child clicks, while getDays
 * turns the deadline string into a remaining-or-overdue day count shown in the row.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/*
要处理的任务
 */

public class WaitTransactOfCourtAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.RecordsBean, BaseViewHolder> {


    public WaitTransactOfCourtAdapter(int layoutResId, List<TaskChangeBaen.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each row bound; the first switch below normalizes the status string, and the
     * second chooses which of the three view groups show.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.RecordsBean item) {
        LinearLayout ll_handleInfo = helper.getView(R.id.ll_wait_task_handle);
        LinearLayout ll_distribution_info = helper.getView(R.id.ll_wait_task_handle_time);
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        String rwzt = item.getRwzt();
        // A null status is treated as unknown. Statuses
        // 1 to 5 shift down by one, so "3" becomes "2".
        switch (rwzt == null ? "" : rwzt) {
            case "1":
                rwzt = "0";
                break;
            case "2":
                rwzt = "1";
                break;
            case "3":
                rwzt = "2";
                break;
            case "4":
                rwzt = "3";
                break;
            case "5":
                rwzt = "4";
                break;
            default:
                // unknown status: leave all views untouched
                rwzt = "-1";
                break;
        }

        // Shifted statuses 0 to 2 show only the button row, 3 shows all three groups, and 4 shows
        // both info groups and hides the buttons; for example "4" becomes "3", so all three are
        // visible.
        switch (rwzt) {
            case "0":
            case "1":
            case "2":
                ll_handleInfo.setVisibility(View.GONE);
                ll_distribution_info.setVisibility(View.GONE);
                ll_btn.setVisibility(View.VISIBLE);
                break;
            case "3":
                ll_handleInfo.setVisibility(View.VISIBLE);
                ll_distribution_info.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.VISIBLE);
                break;
            case "4":
                ll_handleInfo.setVisibility(View.VISIBLE);
                ll_distribution_info.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.GONE);
                break;
        }
        helper.setVisible(R.id.iv_read, false);
        // The reminder area shows only when the record's urge count is above zero.
        helper.setVisible(R.id.rl_remind, item.getUrge() > 0);
        // The overdue text is computed only when a deadline exists, and a null deadline leaves it
        // empty; the raw deadline string is still set into the term field. The four registered ids
        // report taps through the adapter's child-click listener rather than the row click.
        helper.setText(R.id.tv_anhao_wait_assign, item.getAnhao())
                .setText(R.id.tv_wait_measure_text, item.getZxcs())//执行处置措施次数
                .setText(R.id.tv_wait_task_dec_text, item.getRwms())
                .setText(R.id.tv_wait_overdue_text, item.getWcqx()!=null?getDays(item.getWcqx()):"")//完成期限
                .setText(R.id.tv_wait_end_term_text, item.getWcqx())//期限
                .setText(R.id.tv_wait_task_cbr_text, item.getCbrxm())//承办人信息
                .setText(R.id.tv_wait_task_publish_time_text, item.getFbsj())//发布时间
                .setText(R.id.tv_wait_task_publisher_text, item.getFbrxm())//发布人
                .addOnClickListener(R.id.rl_task)
                .addOnClickListener(R.id.rl_remind)
                .addOnClickListener(R.id.tv_task_item_left)
                .addOnClickListener(R.id.tv_task_item_right);
    }

    /**
     * Returns "" when either date fails to parse, otherwise a label with the absolute day count.
     */
    private String getDays(String endDate) {

        String days = "";
        // 获取当前时间
        Date today = new Date();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Formatting today and parsing it back drops the time of day, so both dates sit at
        // midnight and the difference counts whole days.
        String day = simpleDateFormat.format(today);

        try {
            Date d1 = simpleDateFormat.parse(day);
            // Only the leading yyyy-MM-dd part of endDate is read; a string not starting in that
            // form throws and leaves days empty.
            Date d2 = simpleDateFormat.parse(endDate);

            // A positive value means the deadline has passed: a deadline two days ago gives 2, and
            // one three days ahead gives -3.
            long diff = d1.getTime() - d2.getTime();
            days = diff / (1000 * 60 * 60 * 24) + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(days)) {
            // Zero counts as remaining, so a deadline of today reads 剩余：0天; -3 becomes 剩余：3天 and 2
            // becomes 逾期：2天.
            if (Integer.valueOf(days) < 1) {
                days = "剩余：" + Math.abs(Integer.valueOf(days)) + "天";
            } else {
                days = "逾期：" + Math.abs(Integer.valueOf(days)) + "天";
            }
        }

        return days;
    }

}
