/*
 * Lists the execution log entries of one case whose identifier arrives as the "specitemid"
 * argument. onCreateView binds the list, attaches an empty adapter and then requests the log from
 * the server; the callback hands the returned data to the adapter and refreshes it. Instances
 * should come from newInstance so the argument is present.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ExcuteLogAdapter;
import com.sylavex.lawwisdom.beans.TheGetExecutiveLogBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class ExcuteLogFragment extends BaseFragment {
    @BindView(R.id.list)
    ListView list;
    ExcuteLogAdapter mAdapter;

    FragmentActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview_layout, null);
        ButterKnife.bind(this, view);
        // getArguments returns null for a fragment not created through newInstance, and this call
        // then throws.
        String ajbs = getArguments().getString("specitemid");
        mActivity = getActivity();
        // The adapter gets the application context rather than the activity.
        mAdapter = new ExcuteLogAdapter(mActivity.getApplicationContext());
        list.setAdapter(mAdapter);
        // Removing the divider and zeroing its height leaves no gap between rows.
        list.setDivider(null);
        list.setDividerHeight(0);
        http(ajbs);
        return view;

    }

    public static ExcuteLogFragment newInstance(String ajbs) {
        Bundle bundle = new Bundle();
        bundle.putString("specitemid", ajbs);
        ExcuteLogFragment instance = new ExcuteLogFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Posts the case identifier as "ajbs" to GET_EXECUTIVE_LOG with the progress dialog shown;
     * both callbacks hide it. A null response or null data leaves the list as it was.
     */
    void http(String ajbs) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_EXECUTIVE_LOG, params, new BeanCallBack<TheGetExecutiveLogBean>() {
            @Override
            public void onSuccess(TheGetExecutiveLogBean theGetExecutiveLogBean) {
                hideDialog();
                if (theGetExecutiveLogBean == null || theGetExecutiveLogBean.data == null) {
                    return;
                }
                mAdapter.addHolder(theGetExecutiveLogBean.data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error error) {
                hideDialog();
                // Error reporting is delegated to Error.handleError with the host activity.
                Error.handleError(getActivity(), error);
            }
        }, TheGetExecutiveLogBean.class);
    }
}
