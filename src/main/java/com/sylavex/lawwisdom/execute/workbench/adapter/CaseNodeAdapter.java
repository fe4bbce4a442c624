/*
 * Binds case records to rows that show the case number, the handling officer, a new-item badge,
 * and comma-joined lists of applicants and persons subject to execution. Each party list shows "无"
 * when it is null or empty. Otherwise the matching row is made visible and the non-empty names are
 * joined with "、".
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeCollectBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class CaseNodeAdapter extends BaseQuickAdapter<NodeCollectBean.DataBean.RecordsBean, BaseViewHolder> {

    public CaseNodeAdapter(int layoutResId, List<NodeCollectBean.DataBean.RecordsBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeCollectBean.DataBean.RecordsBean dataBean) {
        // The new badge is visible only when getNewIcon() returns 0; any other number hides it.
        helper.setText(R.id.name, dataBean.getAnhao())
                .setText(R.id.tv_cbr, dataBean.getChengbanrenmingcheng())
                .setVisible(R.id.iv_new, dataBean.getNewIcon() == 0);

        //申请人
        if (null == dataBean.getSqr() || dataBean.getSqr().size() < 1) {
            helper.setText(R.id.tv_sqr, "无");
        } else {
            // With BaseViewHolder.setGone, true makes the row visible. This branch only shows the
            // row and never hides it.
            helper.setGone(R.id.ll_sqr, true);
            StringBuilder sb = new StringBuilder();
            //拼接申请执行人
            int subSize = dataBean.getSqr().size();
            for (int i = 0; i < subSize; i++) {
                String mingcheng = dataBean.getSqr().get(i).getMingcheng();
                // A separator goes only between non-empty names. For example,
                // ["A", "", "B"] gives "A、B".
                if (!TextUtils.isEmpty(mingcheng)) {
                    if (sb.length() > 0) {
                        sb.append("、");
                    }
                    sb.append(mingcheng);
                }
            }
            // If every name is empty, the builder stays empty and tv_sqr is set to "". The
            // applicant text, unlike the executed-party text, does not go through
            // textIsNotNullAddWu.
            helper.setText(R.id.tv_sqr, sb.toString());
        }
        //被执行人
        if (null == dataBean.getZhixingzhuti() || dataBean.getZhixingzhuti().size() < 1) {
            helper.setText(R.id.tv_bzxr, "无");
        } else {
            helper.setGone(R.id.ll_case_bzxr_item, true);
            StringBuilder sb = new StringBuilder();
            //拼接被执行人
            int subSize = dataBean.getZhixingzhuti().size();
            // Uses the same joining rule as the applicant loop, so empty names are skipped without
            // leaving extra separators.
            for (int i = 0; i < subSize; i++) {
                String mingcheng = dataBean.getZhixingzhuti().get(i).getMingcheng();
                if (!TextUtils.isEmpty(mingcheng)) {
                    if (sb.length() > 0) {
                        sb.append("、");
                    }
                    sb.append(mingcheng);
                }
            }
            // The joined text, which can be empty when all names are empty, passes through
            // TextMessageUtils.textIsNotNullAddWu before display.
            helper.setText(R.id.tv_bzxr, TextMessageUtils.textIsNotNullAddWu(sb.toString()));
        }
    }
}
