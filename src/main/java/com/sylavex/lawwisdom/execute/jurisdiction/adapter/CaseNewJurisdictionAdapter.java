/*
 * Binds each execution-case record to one list row: the case number, the handler name ("无" when
 * empty), and two joined name lists for applicants and for parties under execution. Each list is
 * built by walking the record's sub-list, skipping empty names and joining the rest with "、". The
 * joined string is then passed through TextMessageUtils.textIsNotNullAddWu. A null or empty
 * sub-list writes "无" directly instead.
 */
package com.sylavex.lawwisdom.execute.jurisdiction.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class CaseNewJurisdictionAdapter extends BaseQuickAdapter<ExecuteCaseListBean.DataBean.RecordsBean, BaseViewHolder> {


    public CaseNewJurisdictionAdapter(int layoutResId, List<ExecuteCaseListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteCaseListBean.DataBean.RecordsBean record) {
        helper
                .setText(R.id.name, record.getAnhao())
                .setText(R.id.tv_cbr, TextUtils.isEmpty(record.getChengbanrenmingcheng()) ? "无" : (record.getChengbanrenmingcheng()));
        // A null or empty applicant list skips the loop and writes "无". A list whose names are all
        // empty still enters the loop and passes an empty string on.
        if (record.getSqr() != null && record
                .getSqr().size() > 0) {
            helper.setGone(R.id.ll_sqr, true);
            StringBuilder s = new StringBuilder();
            int size = record
                    .getSqr().size();
            // A separator goes only between non-empty names. For example,
            // ["甲", "", "乙"] gives "甲、乙".
            for (int i = 0; i < size; i++) {
                ExecuteCaseListBean.DataBean.RecordsBean.SqrBean o = record
                        .getSqr().get(i);
                String mingcheng = o.getMingcheng();
                if (!TextUtils.isEmpty(mingcheng)) {
                    if (s.length() > 0) {
                        s.append("、");
                    }
                    s.append(mingcheng);
                }
            }
            helper.setText(R.id.tv_sqr, TextMessageUtils.textIsNotNullAddWu(s.toString()));
        } else {
            helper.setText(R.id.tv_sqr, "无");
        }

        // Uses the same joining rule as the applicant loop, applied to the party list shown in
        // tv_bzxr.
        if (record.getZhixingzhuti() != null && record
                .getZhixingzhuti().size() > 0) {

            helper.setGone(R.id.ll_case_bzxr_item, true);
            StringBuilder s = new StringBuilder();
            int size = record
                    .getZhixingzhuti().size();
            for (int i = 0; i < size; i++) {
                ExecuteCaseListBean.DataBean.RecordsBean.ZhixingzhutiBean o = record
                        .getZhixingzhuti().get(i);
                String mingcheng = o.getMingcheng();
                if (!TextUtils.isEmpty(mingcheng)) {
                    if (s.length() > 0) {
                        s.append("、");
                    }
                    s.append(mingcheng);
                }
            }
            // When every party name is empty, the string handed on here is "".
            helper.setText(R.id.tv_bzxr, TextMessageUtils.textIsNotNullAddWu(s.toString()));
        } else {
            helper.setText(R.id.tv_bzxr, "无");
        }

    }


}
