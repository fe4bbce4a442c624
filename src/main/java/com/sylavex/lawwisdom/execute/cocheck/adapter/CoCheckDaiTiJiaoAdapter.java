/*
 * Binds rows for the to-submit list: the shared text fields plus a checkbox image drawn from each
 * record's select flag. It also holds bindCase, the package-private helper that the in-progress
 * and feedback adapters reuse.
 */
package com.sylavex.lawwisdom.execute.cocheck.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckCaseListBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * 待提交的协查案件：可勾选（iv_select）后批量提交
 */
public class CoCheckDaiTiJiaoAdapter extends BaseQuickAdapter<CocheckCaseListBean.DataBean.RecordsBean, BaseViewHolder> {

    public CoCheckDaiTiJiaoAdapter(int layoutResId, List<CocheckCaseListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CocheckCaseListBean.DataBean.RecordsBean item) {
        bindCase(helper, item);
        // The icon only mirrors item.isSelect(). A tap arrives as a child click, so its handler
        // must flip the flag and refresh the row, otherwise the image does not change.
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected)
                .addOnClickListener(R.id.iv_select);
    }

    /**
     * 协查案件行的公共部分：案号、案由、申请人、申请时间
     */
    static void bindCase(BaseViewHolder helper, CocheckCaseListBean.DataBean.RecordsBean item) {
        // Each value passes through TextMessageUtils.textIsNotNull before display. Any layout
        // given to the three case adapters must contain tv_anhao, tv_reason, tv_name and tv_time.
        helper.setText(R.id.tv_anhao, TextMessageUtils.textIsNotNull(item.getCaseNo()))
                .setText(R.id.tv_reason, TextMessageUtils.textIsNotNull(item.getCaseReason()))
                .setText(R.id.tv_name, TextMessageUtils.textIsNotNull(item.getApplyForName()))
                .setText(R.id.tv_time, TextMessageUtils.textIsNotNull(item.getApplyForTime()));
    }
}
