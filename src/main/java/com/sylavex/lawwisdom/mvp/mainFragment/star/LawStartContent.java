/*
 * An activity that only runs BaseActivity's creation and sets no layout or views of its own.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.star;

import android.os.Bundle;

import com.sylavex.lawwisdom.Base.BaseActivity;

public class LawStartContent extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
