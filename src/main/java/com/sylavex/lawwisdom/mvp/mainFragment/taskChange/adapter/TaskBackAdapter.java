/*
 * Binds each reply record of an entrust detail into a list row. It fills the time, handler name,
 * status and detail text, and shows an attachment note only when one exists. It also splits the
 * record's attachment string into a fresh list and hands it to a new TaskImageAdapter inside a
 * nested grid, so every row gets its own nested adapter.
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
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EntrustDetailsBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskBackAdapter extends BaseQuickAdapter<EntrustDetailsBean.DataBean.EntrustBackBean, BaseViewHolder> {

    BaseActivity mActivity;
    List<String> list = new ArrayList<>();

    public TaskBackAdapter(BaseActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, EntrustDetailsBean.DataBean.EntrustBackBean item) {
        RecyclerView recyclerView = viewHolder.getView(R.id.rcv_task_back);
        // A new layout manager is made on every bind because the nested RecyclerView is reused
        // across rows; it lays out five spans per row, stacked vertically.
        StaggeredGridLayoutManager ms = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(ms);
        // each item gets its own attachment list
        list = new ArrayList<>();
        // A null or empty handAttachment leaves the list empty, so the grid shows nothing;
        // "a.jpg,b.jpg" becomes two entries, and a value without a comma becomes one.
        if (item.getHandAttachment() != null && !"".equals(item.getHandAttachment())) {
            if (item.getHandAttachment().contains(",")) {
                list.addAll(Arrays.asList(item.getHandAttachment().split(",")));
            } else {
                list.add(item.getHandAttachment());
            }
        }
        TaskImageAdapter taskImageAdapter = new TaskImageAdapter(mActivity, R.layout.item_task_medias, list);
        recyclerView.setAdapter(taskImageAdapter);
        viewHolder.setText(R.id.tv_back_time, item.getCreateTime())
                .setText(R.id.tv_back_name, item.getClrName())
                .setText(R.id.tv_back_state, item.getHandName())
                .setText(R.id.tv_back_info1, TextMessageUtils.TextviewUtils(item.getHandDetail()));
        // 附件
        LinearLayout layout = viewHolder.getView(R.id.ll_back_fujian);
        // The block is set GONE for null or empty content and back to VISIBLE otherwise, since a
        // recycled row may carry either state.
        if (item.getAttachmentConent() != null && !item.getAttachmentConent().equals("")) {
            layout.setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_task_back_img_rec, item.getAttachmentConent());
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
