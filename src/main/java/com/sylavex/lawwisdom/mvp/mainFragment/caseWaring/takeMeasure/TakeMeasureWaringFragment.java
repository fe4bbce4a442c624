/*
 * Loads the early-warning case list for the logged-in user and court and shows it in a list, or an
 * empty-state message when nothing comes back or the request fails. onCreateView binds the views,
 * builds the adapter and starts the request straight away. Both network callbacks move back to the
 * UI thread before touching views. onDestroyView nulls the adapter, so a response that arrives
 * after the view is gone only dismisses the progress dialog.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.takeMeasure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.Map;

public class TakeMeasureWaringFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and not usable before that call.
     */
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.empty_view)
    TextView empty_view;
    /**
     * Null before onCreateView and after onDestroyView; the callbacks in httpServer use this to
     * tell whether the view is still alive.
     */
    TakeMeasureWarningAdapter mAdapter;

    public static TakeMeasureWaringFragment newInstance(){
        TakeMeasureWaringFragment fragment = new TakeMeasureWaringFragment();
        return fragment;
    }

    FragmentActivity mActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.take_measure_waring_fragment, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        mAdapter = new TakeMeasureWarningAdapter(mActivity, 0);
        mAdapter.initializedSetters(mList);
        // The request is sent on every view creation, so a recreated view reloads the list from
        // scratch.
        httpServer();
        return view;
    }

    void httpServer(){
        showDialog();
        Map<String, String> params = new HashMap<>();
        // Both ids come from the cached user info, and the request carries no paging or filter
        // parameters.
        params.put("user_code", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("unit_code", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());

        HttpWorkUtils.getInstance().post(Constants.GET_EARLY_CASELIST, params, new BeanCallBack<TheGetTakeMeasureWarnigItemBean>() {
            @Override
            public void onSuccess(TheGetTakeMeasureWarnigItemBean bean) {
                try {
                    // If the fragment has been detached, getActivity() returns null; the resulting
                    // NullPointerException is caught below and only printed.
                    getActivity().runOnUiThread(new Runnable () {
                        @Override
                        public void run() {
                            if (mAdapter == null) {
                                hideDialog();
                                return;
                            }
                            // A null or empty data list falls through to the empty view instead of
                            // adding rows.
                            if (bean.data != null && bean.data.size() > 0){
                                mAdapter.addHolders(bean.data);
                            }else{
                                empty_view.setText("暂无预警");
                                mList.setEmptyView(empty_view);
                            }
                            hideDialog();
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                try {
                    getActivity().runOnUiThread(new Runnable () {
                        @Override
                        public void run() {
                            // The dialog is dismissed before the adapter check, so it does not
                            // stay on screen when the view has already been destroyed.
                            hideDialog();
                            if (mAdapter == null) {
                                return;
                            }
                            empty_view.setText("加载失败");
                            mList.setEmptyView(empty_view);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, TheGetTakeMeasureWarnigItemBean.class);
    }


    @Override
    public void onDestroyView() {
        // Cleared before super so any callback still in flight sees null and skips the views that
        // are no longer bound.
        mAdapter = null;
        super.onDestroyView();
    }
}
