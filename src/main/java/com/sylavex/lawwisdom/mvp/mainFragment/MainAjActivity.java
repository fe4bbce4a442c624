package com.sylavex.lawwisdom.mvp.mainFragment;

import android.os.Bundle;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseNewFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Case support (案件支援), opened by the home page's support tile: the user's cases (in hand, of
 * the court, by area) from which a case is opened to ask for help on it (assistance, grid workers,
 * police, bounties).
 */
public class MainAjActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        TopViewLayout topView = findViewById(R.id.topview);
        topView.setFinishActivity(this);
        topView.setTitle("案件支援");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new CaseNewFragment())
                    .commit();
        }
    }
}
