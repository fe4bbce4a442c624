package com.sylavex.lawwisdom.mvp.caseNewFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of the user's cases: number, parties, filing date and handler, with a dot when the case has
 * unread party messages or clues.
 */
public class CaseNewAdapter extends BaseQuickAdapter<CaseListBean.DataBean.ListBean, BaseViewHolder> {

    public CaseNewAdapter(int layoutResId, List<CaseListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_ah, nn(item.getAh()))
                .setText(R.id.tv_sqr, "申请人：" + nn(item.getSqr()))
                .setText(R.id.tv_bzxr, "被执行人：" + nn(item.getBzxr()))
                .setText(R.id.tv_larq, "立案日期：" + nn(item.getLarq()))
                .setText(R.id.tv_cbr, "承办人：" + nn(item.getCbr()))
                .setVisible(R.id.iv_read, item.getIsMessage() == 1 || item.getIsClue() == 1);
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
