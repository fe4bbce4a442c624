/*
 * Activity that only inflates e_activity_main_layout on creation; it wires no views and starts no
 * requests.
 */
package com.sylavex.lawwisdom.execute.me;

import android.os.Bundle;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;

public class AccountSafetyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_main_layout);
    }
}
