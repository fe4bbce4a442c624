/*
 * Hosts the tools-menu fragment as the whole content of the screen.
 */
package com.sylavex.lawwisdom.fragments.main.viewInter;

import android.os.Bundle;

import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.fragments.main.AccountUtilFragment;

/**
 * 工具：承载工具菜单（{@link AccountUtilFragment}）的页面
 */
public class AccountUtilActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment it already had, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, AccountUtilFragment.newInstance())
                    .commit();
        }
    }
}
