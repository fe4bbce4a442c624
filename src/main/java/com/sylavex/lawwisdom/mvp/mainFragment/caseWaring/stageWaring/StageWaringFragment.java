/*
 * Fragment listing stage-overdue warnings for the current user and court. onCreateView binds the
 * view, creates the adapter and starts one POST request; the callback switches to the UI thread
 * and either adds the returned items to the adapter or shows the empty view with a no-warnings or
 * load-failed message. onDestroyView sets mAdapter to null, and both callbacks test that field so
 * a reply arriving after the view is gone does not update the list.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.stageWaring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class StageWaringFragment extends BaseFragment {
    @BindView(R.id.empty_view)
    TextView empty_view;

    @BindView(R.id.list)
    ListView mList;
    FragmentActivity mActivity;

    StageWarningAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent container.
        View view = inflater.inflate(R.layout.take_measure_waring_fragment, null);
        ButterKnife.bind(this, view);

        mActivity = getActivity();
        mAdapter = new StageWarningAdapter(mActivity, 0);
        mAdapter.initializedSetters(mList);
        // The request is started only after mAdapter exists, because the callbacks treat a null
        // adapter as a destroyed view.
        httpServer();

        return view;
    }

    void httpServer() {
        // The progress dialog is hidden again inside the UI-thread runnables below.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // Both values come from stored user info, so that info, its user record and its court must
        // be non-null here, or this throws before the request is sent.
        params.put("user_code", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("unit_code", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());


        HttpWorkUtils.getInstance().post(Constants.GET_STAGE_WARING, params, new BeanCallBack<TheGetStageWarnigItemBean>() {

            @Override
            public void onSuccess(final TheGetStageWarnigItemBean bean) {
                try {
                    // If the fragment is no longer attached, getActivity() returns null; the
                    // resulting exception is caught below, and the runnable never runs.
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // A null adapter means onDestroyView has already run, so only the
                            // dialog is hidden.
                            if (mAdapter == null) {
                                hideDialog();
                                return;
                            }
                            // Both a null list and an empty list lead to the "no warnings" empty
                            // view.
                            if (bean.data != null && bean.data.size() > 0) {
                                mAdapter.addHolders(bean.data);
                            } else {
                                empty_view.setText("暂无预警");
                                mList.setEmptyView(empty_view);
                            }
                            hideDialog();
                            // Refreshes the list after any items are added or the empty view is
                            // set.
                            mAdapter.notifyDataSetChanged();

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                final FragmentActivity activity = getActivity();
                // A detached fragment has no activity to post to, so the failure is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Hiding the dialog first ensures it is closed even when the view has
                        // since been destroyed.
                        hideDialog();
                        if (mAdapter == null) {
                            return;
                        }
                        empty_view.setText("加载失败");
                        mList.setEmptyView(empty_view);
                    }
                });
            }
        }, TheGetStageWarnigItemBean.class);
    }

    @Override
    public void onDestroyView() {

        if (mAdapter != null) {
            // Clearing this field is the signal the pending callbacks check before touching views.
            mAdapter = null;
        }
        super.onDestroyView();
    }

    /**
     * Creates the fragment with no arguments; all of its data comes from the network request.
     */
    public static StageWaringFragment newInstance() {
        StageWaringFragment fg = new StageWaringFragment();
        return fg;
    }
}
