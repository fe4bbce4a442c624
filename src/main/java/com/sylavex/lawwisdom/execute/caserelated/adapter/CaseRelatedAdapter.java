/*
 * Binds each related-case record to one row of the layout passed in by the caller. It fills in the
 * case number, a count and the first name from each of two party lists.
 */
package com.sylavex.lawwisdom.execute.caserelated.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.caserelated.bean.CaseRelatedListBean;

import java.util.List;

public class CaseRelatedAdapter extends BaseQuickAdapter<CaseRelatedListBean.DataBean.RecordsBean, BaseViewHolder> {
    public CaseRelatedAdapter(int layoutResId, List<CaseRelatedListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseRelatedListBean.DataBean.RecordsBean item) {

        // The count gets the 件 suffix only when present: "5" shows "5件", while null or "" shows
        // "0" with no suffix.
        helper.setText(R.id.tv_anhao, item.getAnhao()).
                setText(R.id.tv_count, TextUtils.isEmpty(item.getGuanliananjian()) ? "0" : item.getGuanliananjian() + "件");
        // Only the first entry is shown. With no entries, tv_bzxr is cleared.
        if (item.getZhixingzhuti() != null && item.getZhixingzhuti().size() > 0) {
            helper.setText(R.id.tv_bzxr, item.getZhixingzhuti().get(0).getMingcheng());
        } else {
            helper.setText(R.id.tv_bzxr, "");
        }
        // The first applicant's name shows "无" when it is empty, while a missing or empty list
        // leaves tv_sqr blank.
        if (item.getSqr() != null && item.getSqr().size() > 0) {
            helper.setText(R.id.tv_sqr, TextUtils.isEmpty(item.getSqr().get(0).getMingcheng()) ? "无" : item.getSqr().get(0).getMingcheng());
        } else {
            helper.setText(R.id.tv_sqr, "");
        }
    }
}
