/*
 * Shows the list of incident events returned for the current user and lets the user open the
 * incident-reporting screen. onCreateView binds the views and sets up mAdapter on mList; every
 * onResume then calls refresh, which posts the user's id under "pk_judge" to
 * Constants.GET_INCIDENT_EVENTS and replaces the adapter's rows with the response.
 */
package com.sylavex.lawwisdom.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.IncidentReportingActivity;
import com.sylavex.lawwisdom.adapters.CommandAdapter;
import com.sylavex.lawwisdom.beans.TheGetCommandItemBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class CommandFragment extends BaseFragment {

    @BindView(R.id.list)
    ListView mList;

    @BindView(R.id.empty_view)
    TextView empty_view;

    FragmentActivity mActivity;

    CommandAdapter mAdapter;

    @OnClick(R.id.incident_reporting)
    void incidentReporting() {
        Intent intent = new Intent(mActivity, IncidentReportingActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so the adapter exists here; the list reloads each time
        // the fragment returns, including after coming back from IncidentReportingActivity.
        refresh();
    }

    public void refresh() {
        http();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.command_fragment_layout, null, false);
        ButterKnife.bind(this, v);

        mActivity = getActivity();

        mAdapter = new CommandAdapter(mActivity, 0);
        mAdapter.initializedSetters(mList);

        return v;
    }

    public static CommandFragment newInstance() {
        CommandFragment fragment = new CommandFragment();
        return fragment;
    }

    void http() {
        // The dialog is shown before the request, and both callbacks call hideDialog.
        mProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_judge", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_EVENTS, params, new BeanCallBack<TheGetCommandItemBean>() {
            @Override
            public void onSuccess(TheGetCommandItemBean bean) {
                // The empty message and empty view are set only when data is present but has zero
                // items.
                if (bean != null && bean.data != null && bean.data.size() == 0) {
                    empty_view.setText("没有突发事件");
                    mList.setEmptyView(empty_view);
                }
                hideDialog();
                // Clearing before adding makes each response replace the rows, so repeated
                // onResume calls do not stack duplicates.
                mAdapter.clear();
                mAdapter.addHolders(bean.data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                hideDialog();
                // On failure the rows from the previous response stay in the adapter.
                Toast.makeText(mActivity, "获取突发事件失败", Toast.LENGTH_SHORT).show();
            }
        }, TheGetCommandItemBean.class);
    }

}
