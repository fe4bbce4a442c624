/*
 * Binds each WorkBenchCaseBean.DataBean to a row with two text views, tv_anhao and tv_title. The
 * caller gives the layout id and the starting list through the constructor.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkBenchCaseBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * 工作台“我的案件”卡片里的案件：案号与立案案由
 */
public class WorkBenchCaseAdapter extends BaseQuickAdapter<WorkBenchCaseBean.DataBean, BaseViewHolder> {

    public WorkBenchCaseAdapter(int layoutResId, List<WorkBenchCaseBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenchCaseBean.DataBean item) {
        // The two fields are guarded in different ways. anhao goes through textIsNotNull.
        // liananyou is checked for null here and becomes an empty string, and any other value is
        // converted with String.valueOf, so setText never receives null.
        helper.setText(R.id.tv_anhao, TextMessageUtils.textIsNotNull(item.getAnhao()))
                .setText(R.id.tv_title, item.getLiananyou() == null ? "" : String.valueOf(item.getLiananyou()));
    }
}
