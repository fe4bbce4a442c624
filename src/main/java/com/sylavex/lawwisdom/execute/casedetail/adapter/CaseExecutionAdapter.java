/*
 * Binds one execution record per row of a vertical timeline: time, operation type, details,
 * operator, an optional more icon and a horizontal strip of attached images. On every bind the
 * image strip gets a new HorizontalNewExecutionContentListViewAdapter, built from the
 * comma-separated file path. The connector lines depend on row position: the top line is hidden on
 * the first row, and the bottom line is made invisible on the row at index mCount - 1. The caller
 * must therefore keep mCount equal to the record count.
 */
package com.sylavex.lawwisdom.execute.casedetail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.HorizontalNewExecutionContentListViewAdapter;
import com.sylavex.lawwisdom.execute.bean.CaseAttachFilePath;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecutionRecordBean;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.List;

public class CaseExecutionAdapter extends BaseQuickAdapter<ExecutionRecordBean.DataBean.RecordsBean, BaseViewHolder> {

    private CaseAttachFilePath.PathBean pathBean;
    private HorizontalNewExecutionContentListViewAdapter horizontalClueContentListViewAdapter;

    /**
     * Row count used to find the last row; while it stays 0, no layout position equals -1, so
     * every row shows its bottom line.
     */
    private int mCount = 0;

    public CaseExecutionAdapter(int layoutResId, List<ExecutionRecordBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    public int getmCount() {
        return mCount;
    }

    public void setmCount(int mCount) {
        this.mCount = mCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecutionRecordBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getOperatingTime()) ? "" : item.getOperatingTime())
                .setText(R.id.tv_type, item.getOperatingContent())
                .setText(R.id.tv_content, item.getDetails())
                .setText(R.id.tv_name, item.getOperator())
                .addOnClickListener(R.id.iv_more);

        RecyclerView recyclerView = ((RecyclerView) helper.getView(R.id.hv_image_list));

        // setGone with true shows the view, so the more icon appears only when isMore is "1".
        if (!TextUtils.isEmpty(item.getIsMore()) && "1".equalsIgnoreCase(item.getIsMore())) {
            helper.setGone(R.id.iv_more, true);
        } else {
            helper.setGone(R.id.iv_more, false);
        }

        // Concatenating with "" turns a null path into the text null, so a null path, the string
        // null and an empty path all hide the strip.
        if (!(TextUtils.isEmpty(item.getFilePath() + "") || "null".equalsIgnoreCase(item.getFilePath() + ""))) {
            String vPath = (item.getFilePath() + "");
            PLog.i("lin.hao", "vPath.." + vPath);
            // For example, "a.jpg,b.jpg" splits into two PathBeans, one per image in the strip.
            String[] picSize = vPath.split(",");
            //集合
            List<List<CaseAttachFilePath.PathBean>> lists = new ArrayList<>();

            List<CaseAttachFilePath.PathBean> listBeans = new ArrayList<>();
            for (int i = 0; i < picSize.length; i++) {
                pathBean = new CaseAttachFilePath.PathBean();
                pathBean.setmPath(picSize[i]);
                listBeans.add(pathBean);
                lists.add(listBeans);
            }
            PLog.i("lin.hao", "集合list." + listBeans.size() + "");
            PLog.i("lin.hao", "集合list." + lists.size() + "");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            horizontalClueContentListViewAdapter = new HorizontalNewExecutionContentListViewAdapter(R.layout.image_list_item, listBeans);
            recyclerView.setAdapter(horizontalClueContentListViewAdapter);
            horizontalClueContentListViewAdapter.notifyDataSetChanged();
            horizontalClueContentListViewAdapter.setNewData(listBeans);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            PLog.i("lin.hao", "picsUrl..GONE");
            recyclerView.setVisibility(View.GONE);
        }

        // Only an exactly empty details string hides the content; a null one leaves it shown.
        if ("".equalsIgnoreCase(item.getDetails())) {
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setGone(R.id.tv_content, true);
        }

        RelativeLayout relativeLayout = helper.getView(R.id.rl_content);
        // measure(0, 0) uses unspecified specs, so the bottom line is sized to the content's
        // natural height before layout.
        relativeLayout.measure(0, 0);
        int measuredHeight = relativeLayout.getMeasuredHeight();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight);
        helper.getView(R.id.view_line_bottom).setLayoutParams(params);


        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.view_line_top, false);
        } else {
            helper.setGone(R.id.view_line_top, true);
        }
        try {
            if ((getmCount() - 1) == helper.getLayoutPosition()) {
                // setVisible false makes the line invisible but keeps its space, unlike setGone.
                helper.setVisible(R.id.view_line_bottom, false);
            } else {
                helper.setVisible(R.id.view_line_bottom, true);
            }
        } catch (Exception e) {
        }


    }
}
