package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagebox;

import android.os.Bundle;

import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.SystemMeetingActivity;

/**
 * The supervision messages (执行督办, system messages of type "25") from the home page: the
 * system-message list of that kind, where a message opens its supervision.
 */
public class ExecutiveSpervisionMessageActivity extends SystemMeetingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("type")) {
            getIntent().putExtra("type", "25");
        }
        super.onCreate(savedInstanceState);
    }
}
