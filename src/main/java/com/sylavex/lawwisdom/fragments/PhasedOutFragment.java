/*
 * Lists overdue cases, either whole-case or stage overdue, inside OverdueCaseCaseActivity. The
 * three-argument newInstance stores isAll, companyId and isSelectedUnit in a Bundle; onCreateView
 * reads them back, maps isAll to type 0 or 1, sets up the list and pull-up loading, and requests
 * page 1. httpServer posts the query, reports the total count to the host activity's title, passes
 * each page's rows to the adapter, and switches pull-up loading on or off against the server's
 * last page. pageIndex holds the page the server last returned, so each pull-up asks for the one
 * after it.
 */
package com.sylavex.lawwisdom.fragments;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.OverdueCaseCaseActivity;
import com.sylavex.lawwisdom.adapters.PhasedOutAdapter;
import com.sylavex.lawwisdom.beans.TheGetPhasedOutCase;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * OverdueCaseCaseActivity
 * 中展示超期案件列表的fragment
 */
public class PhasedOutFragment extends MvpFragment<BasePresenter> {
    FragmentActivity mActivity;

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    PhasedOutAdapter mAdapter;
    /**
     * type 0 全案超期， 1 阶段超期
     */
    private int type = 0;
    @BindView(R.id.empty_view)
    TextView empty_view;
    private ListView mList;
    boolean isAll;
    /**
     * Overwritten from each successful response, not when a request is sent.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * When true, requests go to the by-unit endpoint and include companyCode.
     */
    private boolean isSelectedUnit;
    private String companyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.phased_out_fragment, null);
        ButterKnife.bind(this, rootView);
        mActivity = getActivity();
        //区分是查看全案超期还是阶段超期
        isAll = getArguments().getBoolean("isAll");
        isSelectedUnit = getArguments().getBoolean("isSelectedUnit");
        companyId = getArguments().getString("companyId");
        // Type 0 is whole-case and 1 is stage, the same values sent as extendType.
        type = isAll ? 0 : 1;

        // ButterKnife has already bound mPullRefreshListView, so initListview can take its inner
        // ListView here.
        initListview();
        initRefreshLayout(rootView);

        httpServer(type, 1, companyId, isSelectedUnit);
        return rootView;
    }

    /**
     * 初始化刷新控件
     *
     * @param rootView 根布局
     */
    private void initRefreshLayout(View rootView) {
        mPullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        // Only pulling from the end is enabled, which loads the next page; pull-down does nothing.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                view.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Asks for the page after the last one received, e.g. page 2 after page 1 arrived.
                httpServer(type, pageIndex + 1, companyId, isSelectedUnit);
            }
        });
    }

    void initListview() {
        mList = mPullRefreshListView.getRefreshableView();
        mAdapter = new PhasedOutAdapter(mActivity, 0);
        mAdapter.initializedSetters(mList);
    }

    public static PhasedOutFragment newInstance(boolean isAll, String companyId, boolean isSelectedUnit) {
        // These keys must match the ones onCreateView reads.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAll", isAll);
        bundle.putBoolean("isSelectedUnit", isSelectedUnit);
        bundle.putString("companyId", companyId);
        PhasedOutFragment phaseIn = new PhasedOutFragment();
        phaseIn.setArguments(bundle);
        return phaseIn;
    }

    /**
     * 主要用于网络获取数据
     *
     * @param pageindex
     */
    void httpServer(int type, int pageindex, String companyId, boolean isSelectedUnit) {
        // Shows a progress dialog, then posts a form built from the logged-in user's id and court
        // id plus type and paging values.
        showDialog();
        HashMap<String, String> map = new HashMap<String, String>();

        String userName = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        map.put("user_code", userName);
        map.put("unit_code", courtId);
        // extendType: 1 阶段, 0 全案
        map.put("extendType", String.valueOf(type));
        map.put("pageIndex", String.valueOf(pageindex));
        map.put("pageSize", String.valueOf(pageSize));
        String url = null;
        // The by-unit query adds the company code and uses its own URL; otherwise the general list
        // URL is used.
        if (isSelectedUnit) {
            map.put("companyCode", companyId);
            url = Constants.GET_EXTENDED_CASELIST_BYUNIT;
        } else {
            url = Constants.GET_EXTENDED_CASELIST;
        }
        HttpWorkUtils.getInstance().post(url, map, new BeanCallBack<TheGetPhasedOutCase>() {
            @Override
            public void onSuccess(TheGetPhasedOutCase response) {
                disDialog();
                // The pull indicator is stopped whether or not data came back.
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                // The host must be OverdueCaseCaseActivity; it is null once the fragment is
                // detached, so the callback returns before touching views.
                OverdueCaseCaseActivity activity = (OverdueCaseCaseActivity) getActivity();
                // 判断是否存活,不活的话,直接退出,不再刷新页面
                if (activity == null) {
                    return;
                }
                // A null or empty result sets the matching title count to zero and shows a message
                // chosen by isAll as the list's empty view.
                if (response == null || response.data == null || response.data.list == null || response.data.list.size() == 0) {
                    // 阶段
                    if (type == 1) {
                        // 给标题赋值
                        activity.setJdcqNub(0);
                    }
                    // 全案
                    else {
                        activity.setQacqNub(0);
                    }
                    String string = isAll ? "\u6ca1\u6709\u5168\u6848\u8d85\u671f\u6848\u4ef6" : "\u6ca1\u6709\u9636\u6bb5\u8d85\u671f\u6848\u4ef6";
                    empty_view.setText(string);
                    mList.setEmptyView(empty_view);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                // 阶段
                if (type == 1) {
                    // 给标题赋值
                    activity.setJdcqNub(response.data.count);
                }
                //全案
                else {
                    activity.setQacqNub(response.data.count);
                }
                // Pull-up stays enabled while the server's last page is beyond the current one:
                // pageIndex 2 with last 3 keeps it on, pageIndex 3 with last 3 disables it.
                pageIndex = response.data.pageIndex;
                int last = response.data.last;
                // 如果最后一页页码大于当前页码,则设置刷新控件状态为刷新更多
                if (last > pageIndex) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                } else {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }

                if (mAdapter == null) {
                    mAdapter = new PhasedOutAdapter(mActivity, 0);
                }
                // The rows of each page are passed to the adapter through addHolders before it is
                // told to redraw.
                mAdapter.addHolders(response.data.list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // A failure only closes the dialog and the indicator; pageIndex is unchanged, so
                // the next pull asks for the same page again.
                disDialog();
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
            }
        }, TheGetPhasedOutCase.class);

    }

    /**
     * Sets no arguments, unlike the three-argument version whose Bundle onCreateView reads.
     */
    public static PhasedOutFragment newInstance() {
        return new PhasedOutFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; httpServer loads the data directly.
        return null;
    }

    @Override
    public void onDestroyView() {
        // The adapter is dropped together with the view.
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroyView();
    }
}
