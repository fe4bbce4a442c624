/*
 * BaseQuickAdapter over team members for removal. Each row shows the member's name and a green
 * checked box or an unchecked box, taken from the bean's check flag.
 */
package com.netease.nim.uikit.exebusiness.team.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.exebusiness.team.helper.TeamHelper;
import com.netease.nim.uikit.exebusiness.team.model.TeamMemberDeleteBean;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * 群成员列表，点击选中要移除的成员
 */
public class NimTeamMemberDeleteAdapter extends BaseQuickAdapter<TeamMemberDeleteBean, BaseViewHolder> {

    public NimTeamMemberDeleteAdapter(Context context, int layoutResId, List<TeamMemberDeleteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberDeleteBean item) {
        // The bean's own team nickname wins when it is not empty. Otherwise
        // getDisplayNameWithoutMe looks up the member, so the current account shows its real name
        // rather than "我".
        String name = !TextUtils.isEmpty(item.getTeamNick()) ? item.getTeamNick() : TeamHelper.getDisplayNameWithoutMe(item.getTid(), item.getAccount());
        // Only the icon reflects selection. Changing the check flag shows only after the row is
        // bound again.
        helper.setText(R.id.tv_member_name, name)
                .setImageResource(R.id.iv_member_check, item.isCheck() ? R.drawable.nim_contact_checkbox_checked_green_exe : R.drawable.nim_contact_checkbox_unchecked_exe);
    }
}
