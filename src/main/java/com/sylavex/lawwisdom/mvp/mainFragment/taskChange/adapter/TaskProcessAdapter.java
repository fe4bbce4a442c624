/*
 * Renders an entrust record's handling history as a vertical timeline: each row shows time,
 * handler and handling state. The "委托创建" entry hides its duration line. Every other entry shows
 * "用时N天", or "无" when no time is recorded. The row whose position equals the last index of the
 * list passed to setList gets the end flag and no connecting dash.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EntrustDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class TaskProcessAdapter extends BaseQuickAdapter<EntrustDetailsBean.DataBean.HistoryListBean,BaseViewHolder> {
    /**
     * Separate from the adapter's own data and used only to find the last row. Until setList is
     * called it is empty, so size()-1 is -1 and no row gets the end flag.
     */
    List<EntrustDetailsBean.DataBean.HistoryListBean> list=new ArrayList<>();
    public TaskProcessAdapter(int layoutResId, @Nullable List<EntrustDetailsBean.DataBean.HistoryListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, EntrustDetailsBean.DataBean.HistoryListBean item) {
        TextView tv_remind_name = helper.getView(R.id.tv_remind_name);
        helper.setText(R.id.tv_remind_time,item.getCreateTime()  )
                .setText(R.id.tv_task_process_hadler, item.getClrName())
                .setText(R.id.tv_hadle_state, item.getHandName());
        // The creation entry has no elapsed time to report, so its duration view is hidden. The
        // else branch sets it back to VISIBLE because views are recycled.
        if (item.getHandName().equals("委托创建")){
            tv_remind_name.setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_remind_name, item.getUseTime()==null?"无":"用时"+item.getUseTime()+"天");
            tv_remind_name.setVisibility(View.VISIBLE);
        }
        // For example, with setList given 4 entries, only adapter position 3 shows ic_event_start
        // and hides the dash.
        if (helper.getAdapterPosition() == list.size() - 1) {
            helper.setVisible(R.id.dash,false);
            helper.setImageResource(R.id.iv_flag1, R.drawable.ic_event_start);
        } else {
            helper.setVisible(R.id.dash,true);
            helper.setImageResource(R.id.iv_flag1, R.drawable.ic_event_not_start);
        }

    }


    /**
     * Should receive the same list the adapter displays; a list of a different length puts the end
     * flag on the wrong row.
     */
    public void setList(List<EntrustDetailsBean.DataBean.HistoryListBean> list) {
        this.list = list;
    }
}
