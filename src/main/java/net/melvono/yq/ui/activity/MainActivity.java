/*
 * Declares an activity that returns 0 as its layout id and does nothing in initView.
 */
package net.melvono.yq.ui.activity;

import android.os.Bundle;

import net.melvono.yq.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
