/*
 * Binds each TeamMember in the list to one row that shows only a display name, looked up from the
 * member's account. The caller supplies the row layout, which must contain a tv_name view.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.exebusiness.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * 工作台“我的团队”卡片：用户只有一个团队时列出团队成员的名字
 */
public class TeamOneAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {

    public TeamOneAdapter(int layoutResId, List<TeamMember> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMember item) {
        // The name is resolved through UserInfoHelper each time a row is bound, so a rebound row
        // shows whatever that helper returns for the account at that moment.
        helper.setText(R.id.tv_name, UserInfoHelper.getUserDisplayName(item.getAccount()));
    }
}
