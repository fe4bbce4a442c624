/*
 * Binds attention-case records into a list through BaseQuickAdapter, showing each record's getAh()
 * value in tv_name. The row count comes from isShowNum, not the data size. isShowNum starts at 0,
 * so no rows appear until setIsShowNum is called.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.AttentionCaseBean;

import java.util.List;

public class ContactCaseAdapter extends BaseQuickAdapter<AttentionCaseBean.DataBean.RecordsBean, BaseViewHolder> {
    private int isShowNum;

    public ContactCaseAdapter(int layoutResId, List<AttentionCaseBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    public int getIsShowNum() {
        return isShowNum;
    }

    public void setIsShowNum(int isShowNum) {
        this.isShowNum = isShowNum;
    }

    @Override
    public int getItemCount() {
        // Returns only the cap and ignores the size of the data list, so changing the data alone
        // does not change how many rows are shown.
        return getIsShowNum();
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionCaseBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getAh());
    }
}
