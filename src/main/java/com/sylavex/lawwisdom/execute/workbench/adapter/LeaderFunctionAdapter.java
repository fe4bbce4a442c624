/*
 * Renders function tiles, each with a title, an icon resource and a count badge that is hidden at
 * zero and shortened to 99+ for large counts.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;

import java.util.List;

/**
 * leader功能
 */

public class LeaderFunctionAdapter extends BaseQuickAdapter<FunctionIconNameBean, BaseViewHolder> {
    public LeaderFunctionAdapter(int layoutResId, List<FunctionIconNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionIconNameBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setImageResource(R.id.iv_icon,item.getIcon());
        // Zero hides the badge; every other value shows it, and only values above 99 are
        // shortened.
        if (item.getNumber()!=0){
            helper.setVisible(R.id.item_number,true);
            // Example: a count of 120 displays as 99+, while 99 displays as 99.
            if (item.getNumber()>99){
                helper.setText(R.id.item_number,"99+");
            }else {
                helper.setText(R.id.item_number,item.getNumber()+"");
            }
        }else {
            helper.setVisible(R.id.item_number,false);
        }

    }
}
