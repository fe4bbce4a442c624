/*
 * Binds one forensic attachment record to a list row: the ah value, creation time, measure name
 * and position go into text views, a blockchain flag picks one of two drawables, and an integer
 * visibility code controls a third image.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecuteAttachmentListBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class ForensicListAdapter extends BaseQuickAdapter<ExecuteAttachmentListBean.DataBean.RecordsBean, BaseViewHolder> {
    public ForensicListAdapter(int layoutResId, List<ExecuteAttachmentListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteAttachmentListBean.DataBean.RecordsBean item) {
        // Position goes through TextMessageUtils.textIsNotNull before display, and iv_pic3 shows
        // for any code other than 1, so 0 and 2 both show it.
        helper.setText(R.id.name, item.getAh())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_measure, item.getMeasureName())
                .setImageResource(R.id.iv_pic2, item.isBlockChain()?R.drawable.e_forfsic_lian:R.drawable.e_forfic_no_lian)
                .setText(R.id.tv_position, TextMessageUtils.textIsNotNull(item.getPosition()))
                .setVisible(R.id.iv_pic3, item.getIsVisible() != 1 ? true : false);
    }


}
