/*
 * Binds a list of selectable values. A selected item gets the text_add_doc background with white
 * text, and any other item gets a white background with black text; the item's value goes into
 * name. Taps on ll_item are registered as child clicks, so changes of selection are handled by the
 * caller's child-click listener.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DoccclyBean;

import java.util.List;

public class DocUpcclyadapter extends BaseQuickAdapter<DoccclyBean.DataBean, BaseViewHolder> {
    public DocUpcclyadapter(int layoutResId, @Nullable List<DoccclyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoccclyBean.DataBean item) {
        //设置item的点击效果
        helper.setBackgroundRes(R.id.ll_item, item.isSelected() ? R.color.text_add_doc : R.color.white);
        //设置文字颜色
        if (item.isSelected()) {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.black));
        }
        helper.setText(R.id.name, item.getValue());
        helper.addOnClickListener(R.id.ll_item);
        // The divider is hidden when getV_fenge() is 1 and shown for any other value.
        if(item.getV_fenge()==1){
            helper.setGone(R.id.v_fenge,false);
        }else {
            helper.setGone(R.id.v_fenge,true);
        }
    }
}
