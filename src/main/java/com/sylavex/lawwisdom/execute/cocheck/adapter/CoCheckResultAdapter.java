/*
 * Binds one account summary per row of an assist-check result: name, unit, query period, and
 * income and expense totals with their entry counts.
 */
package com.sylavex.lawwisdom.execute.cocheck.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckResultBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * 协查结果里的一条账户流水汇总：户名、所属单位、查询起止时间、收入与支出（笔数）
 */
public class CoCheckResultAdapter extends BaseQuickAdapter<CocheckResultBean.DataBean.AccessoryInfoBean, BaseViewHolder> {

    public CoCheckResultAdapter(int layoutResId, List<CocheckResultBean.DataBean.AccessoryInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CocheckResultBean.DataBean.AccessoryInfoBean item) {
        // Each part passes through textIsNotNull before the parts are joined. The period reads
        // "start 至 end" and each money line reads "amount（count笔）". For example, income 1200 with
        // incomeNumber 3 shows as 1200（3笔）.
        helper.setText(R.id.tv_name, TextMessageUtils.textIsNotNull(item.getPrincipalName()))
                .setText(R.id.tv_ssdw, TextMessageUtils.textIsNotNull(item.getSsdw()))
                .setText(R.id.tv_time, TextMessageUtils.textIsNotNull(item.getQueryStartTime()) + " 至 " + TextMessageUtils.textIsNotNull(item.getQueryEndTime()))
                .setText(R.id.tv_income, TextMessageUtils.textIsNotNull(item.getIncome()) + "（" + TextMessageUtils.textIsNotNull(item.getIncomeNumber()) + "笔）")
                .setText(R.id.tv_expenses, TextMessageUtils.textIsNotNull(item.getExpenses()) + "（" + TextMessageUtils.textIsNotNull(item.getExpenseNumber()) + "笔）");
    }
}
