// Stand-in for the NetEase AVChatKit demo module (not served): the team call screen. Audio and video
// calls can't be had here, so it only shows which team call it stands for.
package com.netease.nim.avchatkit.teamavchat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

public class TeamAVChatActivity extends Activity {
    /** The screen while it is open, else null. */
    public static TeamAVChatActivity instance;

    public static void startActivity(Context context, boolean receivedCall, String teamId, String roomId,
                                     ArrayList<String> accounts, String teamName, int chatType) {
        Intent intent = new Intent(context, TeamAVChatActivity.class)
                .putExtra("receivedCall", receivedCall).putExtra("teamId", teamId).putExtra("roomId", roomId)
                .putStringArrayListExtra("accounts", accounts).putExtra("teamName", teamName)
                .putExtra("chatType", chatType).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("teamName") + "\n" + getIntent().getStringExtra("roomId"));
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
