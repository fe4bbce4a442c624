/*
 * Hosts a single CommandFragment under a title bar whose back action closes the activity; the
 * screen has no presenter of its own.
 */
package com.sylavex.lawwisdom.mvp.command;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.fragments.main.CommandFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class IncidentListActivity extends MvpActivity {

    FragmentTransaction ft;
    TopViewLayout tvIncidentList;
    @Override
    protected BasePresenter createPresenter() {
        // Returning null gives the MvpActivity base no presenter for this screen.
        return null;
    }

    /**
     * 事务列表
     * @param savedInstanceState
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident_list);
        // The cast requires the layout's top_incident_list view to be a TopViewLayout.
        tvIncidentList=(TopViewLayout) findViewById(R.id.top_incident_list);
        tvIncidentList.setFinishActivity(IncidentListActivity.this);
        // The transaction is committed right after the add, so the fragment is attached during
        // onCreate.
        ft=getSupportFragmentManager().beginTransaction();
        CommandFragment commandFragmnet = CommandFragment.newInstance();
        ft.add(R.id.lay_incident_list_fragment,commandFragmnet).commit();
    }
}
