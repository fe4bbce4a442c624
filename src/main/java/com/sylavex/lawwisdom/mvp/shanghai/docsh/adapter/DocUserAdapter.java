/*
 * Binds each user entry to a list row that shows its name and a selection icon, so the row's look
 * follows the entry's select flag.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocUserBean;

import java.util.List;

public class DocUserAdapter extends BaseQuickAdapter<DocUserBean.DataBean.UserBean, BaseViewHolder> {
    public DocUserAdapter(int layoutResId, List<DocUserBean.DataBean.UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocUserBean.DataBean.UserBean item) {
        // The icon switches between the two drawables on every bind. Toggling isSelect and
        // refreshing the row is therefore enough to update it.
        helper.setText(R.id.tv_name,item.getMingcheng())
            .setImageResource(R.id.iv_selected,item.isSelect()?R.drawable.contacts_selected:R.drawable.grey_selected);
    }
}
