package com.sylavex.lawwisdom.mvp.caseMain.executiveSpervision;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ExecutiveSpervisionBean;

import java.util.List;

/**
 * Rows of the supervision list: the name, and an arrow in rl_drop that points up while the row is selected.
 */
public class ExecutiveSpervisionAdapter extends BaseQuickAdapter<ExecutiveSpervisionBean, BaseViewHolder> {

    public ExecutiveSpervisionAdapter(int layoutResId, List<ExecutiveSpervisionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecutiveSpervisionBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setImageResource(R.id.iv_drop, item.isSelect() ? R.drawable.btn_arrow_up : R.drawable.icon_down_arrow)
                .addOnClickListener(R.id.rl_drop);
    }
}
