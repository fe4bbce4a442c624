/*
 * Binds property-registration case records to rows. Each row shows the case number, the handling
 * officer, the joined applicant and executed-party names, and a nested list of at most two
 * property registrations. The nested list is a fresh CaseProAdapters that receives the same
 * Activity, so taps on a property can start detail screens for a result on that activity. Taps on
 * tv_more reach the owner through the adapter's child-click listener.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.PropertyregistrationBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.List;

public class CaseProAdapter extends BaseQuickAdapter<PropertyregistrationBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Kept only so that it can be passed to each nested CaseProAdapters, which uses it for
     * startActivityForResult.
     */
    private Activity activity;

    public CaseProAdapter(int layoutResId, List<PropertyregistrationBean.DataBean.RecordsBean> list, Activity activity) {
        super(layoutResId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyregistrationBean.DataBean.RecordsBean dataBean) {
        helper.setText(R.id.name, dataBean.getAnhao())
                .setText(R.id.tv_cbr, dataBean.getChengbanrenmingcheng())
                .addOnClickListener(R.id.tv_more);
        RecyclerView rv_cclx = helper.getView(R.id.rv_cclx);
        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // row always shows the current record's properties.
        rv_cclx.setLayoutManager(new LinearLayoutManager(mContext));
        List<PropertyregistrationBean.DataBean.RecordsBean.CaiChanDengJisBean> caiChanDengJis
                = dataBean.getCaiChanDengJis();
        //最多展示前两条财产登记
        List<PropertyregistrationBean.DataBean.RecordsBean.CaiChanDengJisBean> listBeans = new ArrayList<>();
        // Copies at most the first two entries. For example, five registrations yield indexes 0
        // and 1, and a null list yields an empty nested list.
        for (int i = 0; caiChanDengJis != null && i < caiChanDengJis.size(); i++) {
            if (i < 2) {
                listBeans.add(caiChanDengJis.get(i));
            }
        }
        // The nested rows use R.layout.pro_collect_item, so that layout has to contain the views
        // CaseProAdapters binds.
        CaseProAdapters caseProAdapters = new CaseProAdapters(R.layout.pro_collect_item, listBeans, activity);
        rv_cclx.setAdapter(caseProAdapters);
        //申请人
        if (null == dataBean.getSqr() || dataBean.getSqr().size() < 1) {
            helper.setText(R.id.tv_sqr, "无");
        } else {
            // With setGone, true makes the applicant row visible; this branch never hides it.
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
            // When every applicant name is empty, this sets an empty string instead of "无".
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
            // Joins names with the same rule as the applicant loop, skipping empty names so that
            // no doubled "、" appears.
            for (int i = 0; i < subSize; i++) {
                String mingcheng = dataBean.getZhixingzhuti().get(i).getMingcheng();
                if (!TextUtils.isEmpty(mingcheng)) {
                    if (sb.length() > 0) {
                        sb.append("、");
                    }
                    sb.append(mingcheng);
                }
            }
            // Unlike tv_sqr, this text passes through TextMessageUtils.textIsNotNullAddWu, so an
            // all-empty result is handled by that helper.
            helper.setText(R.id.tv_bzxr, TextMessageUtils.textIsNotNullAddWu(sb.toString()));
        }
    }
}
