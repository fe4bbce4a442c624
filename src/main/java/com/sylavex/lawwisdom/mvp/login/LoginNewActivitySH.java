package com.sylavex.lawwisdom.mvp.login;

import android.widget.TextView;

import butterknife.BindView;

import com.sylavex.lawwisdom.R;

/**
 * Login screen of the Shanghai courts (Constants.TYPE 2 or 4). It logs in like LoginNewActivity,
 * on the same layout, and also binds the device line tv_devices.
 */
public class LoginNewActivitySH extends LoginNewActivity {
    @BindView(R.id.tv_devices)
    TextView tvDevices;
}
