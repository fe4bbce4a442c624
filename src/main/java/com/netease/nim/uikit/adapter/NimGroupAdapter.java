/*
 * BaseQuickAdapter over teams. Each row is inflated from the given layout and shows the team's
 * name.
 */
package com.netease.nim.uikit.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.team.model.Team;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * 群聊列表
 */
public class NimGroupAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {

    public NimGroupAdapter(Context context, int layoutResId, List<Team> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Team item) {
        // Runs for every bound row. The text comes straight from Team.getName().
        helper.setText(R.id.group_name, item.getName());
    }
}
