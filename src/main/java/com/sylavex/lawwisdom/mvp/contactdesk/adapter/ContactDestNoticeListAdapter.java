/*
 * Shows notice records as one-line rows holding each record's title in tv_name. The row count
 * comes only from isShowNum, which starts at 0, so no rows appear until setIsShowNum is called.
 * The data list's size is never consulted for the count.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.AttentionNoticeBean;

import java.util.List;

public class ContactDestNoticeListAdapter extends BaseQuickAdapter<AttentionNoticeBean.DataBean.RecordsBean, BaseViewHolder> {
    private int isShowNum;

    public ContactDestNoticeListAdapter(int layoutResId, List<AttentionNoticeBean.DataBean.RecordsBean> data) {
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
        return getIsShowNum();
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionNoticeBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
    }
}
