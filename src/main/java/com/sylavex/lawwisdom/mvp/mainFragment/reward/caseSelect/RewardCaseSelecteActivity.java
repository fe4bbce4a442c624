package com.sylavex.lawwisdom.mvp.mainFragment.reward.caseSelect;

import android.os.Bundle;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseFragment.CaseFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Picks the case to ask assistance or post a bounty for: the user's case list (CaseFragment) in
 * picking mode. Extra "assistType" ("1" assistance, "2" bounty) is passed on; without it the
 * bounty picking mode is used. A picked case opens its persons subject to enforcement.
 */
public class RewardCaseSelecteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("选择案件");
        if (savedInstanceState == null) {
            CaseFragment fragment = CaseFragment.newInstance();
            Bundle args = new Bundle();
            String assistType = getIntent().getStringExtra("assistType");
            if (assistType != null) {
                args.putString("assistType", assistType);
            } else {
                args.putString("isRewardCaseSelectAcitity", "true");
            }
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
