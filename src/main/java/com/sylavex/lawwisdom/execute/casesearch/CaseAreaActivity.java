/*
 * Screen opened from CaseSearchActivity's right-hand menu button; here it only inflates
 * activity_case_area.
 */
package com.sylavex.lawwisdom.execute.casesearch;

import android.os.Bundle;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;

/**
 * 管辖案件
 */
public class CaseAreaActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_area);
    }
}
