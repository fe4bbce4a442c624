/*
 * Binds case rows with the case number and joined lists of shenqingren and beizhixingren. When a
 * list is null or empty, its text is cleared and its section is hidden. The gesture icon is hidden
 * on every row.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ForsicCaseListBean;

import java.util.List;

public class ForensicCaseListAdapter extends BaseQuickAdapter<ForsicCaseListBean.DataBean.RecordsBean, BaseViewHolder> {

    public ForensicCaseListAdapter(int layoutResId, List<ForsicCaseListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForsicCaseListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.name, item.getAnhao()).setGone(R.id.iv_gesture, false);
        if (item.getShenqingren() != null && item.getShenqingren().size() > 0) {
            helper.setGone(R.id.ll_sqr, true);
            StringBuilder da = new StringBuilder();
            int size = item.getShenqingren().size();
            // Names are joined with 、, with no separator after the last name or after an empty
            // one. For [A, "", B], step one gives A、, the empty name adds nothing, and B ends it,
            // so the result is A、B.
            for (int i = 0; i < size; i++) {
                String s = item.getShenqingren().get(i);
                da.append(s);
                if (!TextUtils.isEmpty(s) && i != size - 1) {
                    da.append("、");
                }
            }
            helper.setText(R.id.tv_sqr, da.toString());
        } else {
            helper.setText(R.id.tv_sqr, "");
            helper.setGone(R.id.ll_sqr, false);
        }
        if (item.getBeizhixingren() != null && item.getBeizhixingren().size() > 0) {
            helper.setGone(R.id.ll_case_bzxr_item, true);
            StringBuilder da = new StringBuilder();
            int size = item.getBeizhixingren().size();
            // Uses the same joining rule as shenqingren, so a single name gives just that name
            // with no separator.
            for (int i = 0; i < size; i++) {
                String s = item.getBeizhixingren().get(i);
                da.append(s);
                if (!TextUtils.isEmpty(s) && i != size - 1) {
                    da.append("、");
                }
            }
            helper.setText(R.id.tv_bzxr, da.toString());
        } else {
            helper.setText(R.id.tv_bzxr, "");
            helper.setGone(R.id.ll_case_bzxr_item, false);
        }
    }
}
