/*
 * Shows the law_star_new_activity_layout screen, binding only its top bar and handing that bar
 * this activity through setFinishActivity. Below the bar the layout holds the regulation search
 * (NewsListRegulationSearchFragment): the search box, its history and the list of laws.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.star;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LawStarNewActivity extends BaseActivity{
    @BindView(R.id.topview)
    TopViewLayout topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.law_star_new_activity_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
    }
}
