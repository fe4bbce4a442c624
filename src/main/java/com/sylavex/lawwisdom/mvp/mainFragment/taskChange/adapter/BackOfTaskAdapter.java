/*
 * Binds each return record of a task to a list row: it fills in the time, handler name, task name
 * and formatted description, and nests a second RecyclerView that shows the record's attachments
 * through TaskBackImageAdapter. The activity passed in is kept only to hand to that nested
 * adapter.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class BackOfTaskAdapter extends BaseQuickAdapter<TaskDetailsBean.DataBean.ThjlBean, BaseViewHolder> {
    /**
     * Held for the nested attachment adapter that convert creates on every bind.
     */
    BaseActivity mActivity;
    public BackOfTaskAdapter(BaseActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.DataBean.ThjlBean item) {
        // A fresh layout manager and adapter are set on each bind, so a recycled row never keeps
        // the previous record's attachments.
        RecyclerView recyclerView = helper.getView(R.id.rcv_task_back);
        //五列的瀑布流布局展示附件
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        List<TaskDetailsBean.DataBean.ThjlBean.FjBeanX> fj = item.getFj();
        TaskBackImageAdapter taskBackImageAdapter = new TaskBackImageAdapter(R.layout.item_task_medias,fj,mActivity);
        recyclerView.setAdapter(taskBackImageAdapter);

        helper.setText(R.id.tv_back_time, item.getClsjToChar())
                .setText(R.id.tv_back_name, item.getClrxm())
                .setText(R.id.tv_back_state, item.getRwmc())
                .setText(R.id.tv_back_info1, TextMessageUtils.TextviewUtils(item.getCzsm()));
        LinearLayout back_fujian = helper.getView(R.id.ll_back_fujian);
        // The attachment note block shows only when the note is non-null and non-empty. Otherwise
        // it is set to GONE so the row collapses; both branches set visibility because rows are
        // recycled.
        if (item.getFjsm()!=null&&!item.getFjsm().equals("")){
            back_fujian.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_task_back_img_rec,item.getFjsm());
        }else {
            back_fujian.setVisibility(View.GONE);
        }
    }
}
