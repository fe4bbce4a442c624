/*
 * Binds each AnjianDiWeiBean.DataBean to a row by putting its label into tv_content. The row
 * layout is the resource id the caller passes in, and that layout has to contain tv_content.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.AnjianDiWeiBean;

import java.util.List;

public class CaseDiweiAdapter extends BaseQuickAdapter<AnjianDiWeiBean.DataBean, BaseViewHolder> {
    public CaseDiweiAdapter(int resId, List<AnjianDiWeiBean.DataBean> list) {
        super(resId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnjianDiWeiBean.DataBean dataBean) {
        helper.setText(R.id.tv_content, dataBean.getLabel());
    }
}
