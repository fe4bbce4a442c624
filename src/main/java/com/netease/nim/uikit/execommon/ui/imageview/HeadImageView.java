/*
 * Image view that shows fixed default drawables for a user avatar or a team avatar.
 */
package com.netease.nim.uikit.execommon.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.nimlib.sdk.team.model.Team;
import com.sylavex.lawwisdom.R;

/**
 * 头像：用户或群的默认头像
 */
public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The account is not used, so every buddy gets the same default drawable.
     */
    public void loadBuddyAvatar(String account) {
        setImageResource(R.drawable.nim_avatar_default);
    }

    /**
     * The team argument is not read, so null still shows the group drawable.
     */
    public void loadTeamIconByTeam(Team team) {
        setImageResource(R.drawable.nim_avatar_group);
    }
}
