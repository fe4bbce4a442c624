/*
 * List adapter for user rows: each row shows a selected or unselected icon based on isSelect, the
 * name, and a divider. Taps on the row are reported as item-child clicks.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocUserBean;

import java.util.List;

/**
 * des: 辅助人员信息
 */
public class AssistUserAdapter extends BaseQuickAdapter<DocUserBean.DataBean.UserBean, BaseViewHolder> {

    /**
     * The same list that is passed to the superclass, used only to find the last index.
     */
    private final List<DocUserBean.DataBean.UserBean> data1;

    public AssistUserAdapter(int layoutResId, List<DocUserBean.DataBean.UserBean> data) {
        super(layoutResId, data);
        data1 = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DocUserBean.DataBean.UserBean item) {

        helper.setImageResource(R.id.iv_isSelected, item.isSelect() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        helper.setText(R.id.tv_name, item.getMingcheng());
        helper.addOnClickListener(R.id.rl_item);

        // The divider shows on every row except the last; with 3 items, the row at position 2
        // hides it.
        helper.setGone(R.id.v_fenge, helper.getLayoutPosition() != data1.size() - 1);
    }
}
