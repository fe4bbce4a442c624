/*
 * Binds a sender's task records to list rows. The task state picks the state icon and decides
 * which button bars and handling-result blocks are visible; the read and reminder markers are
 * toggled, and the text fields are filled in. Unfinished records that have a completion deadline also get
 * a remaining or overdue day count from getDays. Clicks on the row, the reminder area and the
 * three buttons are registered here, so the hosting screen receives them through the adapter's
 * child click listener.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LaunchedUserAdapter extends BaseQuickAdapter<TaskChangeBaen.DataBean.RecordsBean, BaseViewHolder> {
    public LaunchedUserAdapter(int toSendLayout, List data) {
        super(toSendLayout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskChangeBaen.DataBean.RecordsBean item) {
        LinearLayout ll_btn_left_right = helper.getView(R.id.ll_btn_left_right);
        LinearLayout ll_btn1 = helper.getView(R.id.ll_btn1);
        LinearLayout ll_wait_task_handle = helper.getView(R.id.ll_wait_task_handle);
        LinearLayout ll_wait_task_handle_time = helper.getView(R.id.ll_wait_task_handle_time);
        TextView tv_task_item_right1 = helper.getView(R.id.tv_task_item_right1);

        // The star value is parsed as an integer. A positive rating switches the right button to
        // viewing the rating; a null, zero or negative value keeps the plain rating label.
        if(item.getStar()!=null && Integer.valueOf(item.getStar())>0){
            tv_task_item_right1.setText("查看评价");
        }else{
            tv_task_item_right1.setText("评价");
        }

        //按任务状态切换状态图标和按钮、办理信息的显示
        switch (item.getRwzt() + "") {
            case "1":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_fenpai);
                ll_btn_left_right.setVisibility(View.VISIBLE);
                ll_btn1.setVisibility(View.GONE);
                ll_wait_task_handle.setVisibility(View.GONE);
                ll_wait_task_handle_time.setVisibility(View.GONE);
                break;
            case "2":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_back);
                ll_btn_left_right.setVisibility(View.VISIBLE);
                ll_btn1.setVisibility(View.GONE);
                ll_wait_task_handle.setVisibility(View.GONE);
                ll_wait_task_handle_time.setVisibility(View.GONE);
                break;
            case "3":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_banli);
                ll_btn_left_right.setVisibility(View.VISIBLE);
                ll_btn1.setVisibility(View.GONE);
                ll_wait_task_handle.setVisibility(View.GONE);
                ll_wait_task_handle_time.setVisibility(View.GONE);
                break;
            case "4":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_ok);
                ll_btn_left_right.setVisibility(View.GONE);
                ll_btn1.setVisibility(View.VISIBLE);
                ll_wait_task_handle.setVisibility(View.VISIBLE);
                ll_wait_task_handle_time.setVisibility(View.VISIBLE);
                break;
            case "5":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_close);
                ll_btn_left_right.setVisibility(View.GONE);
                ll_btn1.setVisibility(View.GONE);
                ll_wait_task_handle.setVisibility(View.VISIBLE);
                ll_wait_task_handle_time.setVisibility(View.VISIBLE);
                break;
        }
        // The read marker and the reminder area are visible only for counts above zero.
        helper.setVisible(R.id.iv_read, item.getReadnumber() > 0 ? true : false);
        helper.setVisible(R.id.rl_remind, item.getUrge() > 0 ? true : false);

        // Stays empty unless the handling result is "0" and a completion deadline exists, so all other
        // rows show a blank overdue field.
        String temStr = "";
        if(item.getBljg()!=null && item.getBljg().equals("0") && item.getWcqx()!=null){
            temStr = getDays(item.getWcqx());
        }

        helper.setText(R.id.tv_anhao_wait_assign, item.getAnhao())
                .setText(R.id.tv_wait_measure_text, item.getZxcs())
                .setText(R.id.tv_wait_task_dec_text, item.getRwms())
                .setText(R.id.tv_wait_overdue_text, temStr)
                .setText(R.id.tv_wait_end_term_text, item.getWcqx())
                .setText(R.id.tv_wait_task_cbr_text, item.getCbrxm())
                .setText(R.id.tv_wait_task_publish_time_text, item.getFbsj())
                .setText(R.id.tv_wait_task_publisher_text, item.getFbrxm())
                .setText(R.id.tv_wait_task_handle_result_text, item.getBljg()!=null&&item.getBljg().equals("1")?"办理成功":"办理不成功")
                .setText(R.id.tv_wait_task_handle_time_text, item.getBlsj())
                .addOnClickListener(R.id.rl_remind);
        helper.addOnClickListener(R.id.rl_task);
        helper.addOnClickListener(R.id.tv_task_item_right1);
        helper.addOnClickListener(R.id.tv_task_item_left);
        helper.addOnClickListener(R.id.tv_task_item_right);

    }

    /**
     * 返回当前系统时间  相差天数
     */
    private String getDays(String date) {
        // Stays empty if either date fails to parse, and in that case the empty string is returned
        // unchanged.
        String num = "";
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is formatted and then parsed back, so both dates start at midnight and the
        // difference counts whole calendar days.
        String TodayDate = sdf.format(d);

        try {
            Date d1 = sdf.parse(TodayDate);
            Date d2 = sdf.parse(date);
            long diff = d1.getTime() - d2.getTime();
            // The integer division truncates to whole days. Tracing today minus the given date
            // with today as the 10th: a date on the 12th gives -2, shown as remaining 2 days; a
            // date on the 7th gives 3, shown as overdue 3 days; the same day gives 0, shown as
            // remaining 0 days.
            long days = diff / (1000 * 60 * 60 * 24);
            num = days + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(num)) {
            if (Integer.valueOf(num) < 1) {
                num = "剩余：" + Math.abs(Integer.valueOf(num))+ "天";
            } else {
                num = "逾期：" + Math.abs(Integer.valueOf(num))+ "天";
            }
        }
        return num;
    }

}
