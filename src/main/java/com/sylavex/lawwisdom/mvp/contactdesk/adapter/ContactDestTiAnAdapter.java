/*
 * Shows proposal records from TiAnCaseListBean as one-line rows holding getLaiwentimu in tv_name.
 * The row count comes only from isShowNum rather than the data size. isShowNum starts at 0, so the
 * list stays empty until setIsShowNum is called.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.TiAnCaseListBean;

import java.util.List;

public class ContactDestTiAnAdapter extends BaseQuickAdapter<TiAnCaseListBean.DataBean.RecordsBean, BaseViewHolder> {
    private int isShowNum;

    public ContactDestTiAnAdapter(int layoutResId, List<TiAnCaseListBean.DataBean.RecordsBean> data) {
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
    protected void convert(BaseViewHolder helper, TiAnCaseListBean.DataBean.RecordsBean item) {
        // A null or empty getLaiwentimu shows "无" so that the row is never blank.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getLaiwentimu()) ? "无" : item.getLaiwentimu());
    }
}
