/*
 * Fills list rows with execution case records: the case number, a gesture icon, a selection mark,
 * the applicant names and the names of the execution subjects. The gesture icon is visible only
 * when getManual() is "1". When ispropertyquery is non-empty, each row also shows its filing date,
 * and the gesture icon is hidden even for manual records. Names are joined with "、". A null or
 * empty list puts "无" in the text.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class CaseNewExecuteAdapter extends BaseQuickAdapter<ExecuteCaseListBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Any non-empty value turns on the filing-date mode for every row. It is set once, in the
     * constructor.
     */
    String ispropertyquery;
    public CaseNewExecuteAdapter( int layoutResId, @Nullable List<ExecuteCaseListBean.DataBean.RecordsBean> data,String ispropertyquery) {
        super(layoutResId, data);
        this.ispropertyquery=ispropertyquery;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteCaseListBean.DataBean.RecordsBean item) {
        // In this adapter's view holder, setGone(id, true) makes a view visible and false makes it
        // gone. The gesture icon therefore shows only for a manual value of "1", with any letter
        // case. Its clicks go to the adapter's child-click listener.
        helper.setText(R.id.name, item.getAnhao())
                .setGone(R.id.iv_gesture, "1".equalsIgnoreCase(item.getManual()))
                .addOnClickListener(R.id.iv_gesture)
                .setVisible(R.id.iv_select, item.isSelected());
        // This runs after the chain above, so in filing-date mode it overrides the manual check
        // and hides the gesture icon.
        if (!TextUtils.isEmpty(ispropertyquery)){
            helper.setGone(R.id.ll_case_lasj_item,true);
            helper.setText(R.id.tv_lasj,item.getLianriqi());
            helper.setGone(R.id.iv_gesture,false);
        }
        if (item.getSqr() != null && item.getSqr().size() > 0) {
            helper.setGone(R.id.ll_sqr,true);
            StringBuilder stringBuilder = new StringBuilder();
            int size = item.getSqr().size();
            // Applicant names are joined with "、" and empty names are left out, e.g. ["A", "",
            // "B"] gives "A、B".
            for (int j = 0; j < size; j++) {
                String name = item.getSqr().get(j).getMingcheng();
                if (!TextUtils.isEmpty(name)) {
                    if (stringBuilder.length() > 0)
                        stringBuilder.append("、");
                    stringBuilder.append(name);
                }
            }
            helper.setText(R.id.tv_sqr, TextMessageUtils.textIsNotNullAddWu(stringBuilder.toString()));
        }else{
            helper.setText(R.id.tv_sqr, "无");
        }
        // Execution subjects use the same join as the applicants, so empty names are skipped, and
        // the result goes into tv_bzxr.
        if (item.getZhixingzhuti() != null && item.getZhixingzhuti().size() > 0) {
            helper.setGone(R.id.ll_case_bzxr_item,true);
            StringBuilder stringBuilder2 = new StringBuilder();
            int size2 = item.getZhixingzhuti().size();
            for (int j = 0; j < size2; j++) {
                String name = item.getZhixingzhuti().get(j).getMingcheng();
                if (!TextUtils.isEmpty(name)) {
                    if (stringBuilder2.length() > 0)
                        stringBuilder2.append("、");
                    stringBuilder2.append(name);
                }
            }
            helper.setText(R.id.tv_bzxr, TextMessageUtils.textIsNotNullAddWu(stringBuilder2.toString()));
        }else{
            helper.setText(R.id.tv_bzxr,"无");
        }
    }
}
