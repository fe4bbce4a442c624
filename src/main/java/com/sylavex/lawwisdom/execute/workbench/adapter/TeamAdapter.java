/*
 * Binds each team to a row: the name, passed through TextMessageUtils.textIsNotNull, goes into
 * tv_name, and the icon value is loaded into iv_avatar by LawUtils.loadNetImage. Only display
 * happens here; no click handling is set.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkTeamBean;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * 工作台“我的团队”卡片：用户有多个团队时列出团队（头像与名称）
 */
public class TeamAdapter extends BaseQuickAdapter<WorkTeamBean.DataBean, BaseViewHolder> {

    public TeamAdapter(int layoutResId, List<WorkTeamBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkTeamBean.DataBean item) {
        helper.setText(R.id.tv_name, TextMessageUtils.textIsNotNull(item.getTeamName()));
        LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_avatar), item.getIcon());
    }
}
