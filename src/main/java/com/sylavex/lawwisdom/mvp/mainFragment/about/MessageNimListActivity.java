/*
 * Shows the activity_message_nim layout with a top bar whose finish action closes this screen.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.about;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MessageNimListActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_nim);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, which fills topview.
        topview.setFinishActivity(MessageNimListActivity.this);
    }

}
