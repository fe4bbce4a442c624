/*
 * Fills one grid cell with a function's title, its icon resource and a count badge whose text is
 * capped at two digits.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<FunctionIconNameBean, BaseViewHolder> {
    public FunctionAdapter(int layoutResId, final List<FunctionIconNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionIconNameBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        // A count of 0 hides the badge; 150 shows "99+", 42 shows "42", and any other non-zero
        // value, negative ones included, is printed as it is.
        if (item.getNumber() != 0){
            helper.setVisible(R.id.item_number,true);
            if (item.getNumber() > 99){
                helper.setText(R.id.item_number, "99+");
            }else {
                helper.setText(R.id.item_number,""+item.getNumber());
            }
        }else {
            helper.setVisible(R.id.item_number,false);
        }
        // Logs the count and title on each bind.
        PLog.i("dev.user","item_number..."+item.getNumber()+item.getTitle());
    }

}
