/*
 * Shows the expert appointment screen: a list driven by ExpertAppointmentAdapter, filled in
 * onCreate with three default-constructed ExpertAppointmentItemBean rows and refreshed once.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ExpertAppointmentAdapter;
import com.sylavex.lawwisdom.beans.ExpertAppointmentItemBean;

/**
 * 专家约见
 */
public class ExpertAppointmentActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;
    ExpertAppointmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_appointment_activity_layout);
        ButterKnife.bind(this);
        mAdapter = new ExpertAppointmentAdapter(this, 0);
        mAdapter.initializedSetters(list);
        // Each row comes from a new empty bean; nothing is loaded from the server.
        for (int i = 0;i < 3;i++){
            mAdapter.addHolders(new ExpertAppointmentItemBean(),0);
        }
        mAdapter.notifyDataSetChanged();
    }
}
