/*
 * Lists live broadcasts from the video SDK and opens the one the user taps. onCreate binds views,
 * builds the adapter over the shared data list, then requests the list and registers a listener.
 * Of the listener's callbacks, only onLiveList acts: it replaces the list contents and toggles the
 * empty view. A tap opens the broadcast through the SDK when it is ready, or starts SDK
 * initialization otherwise. onDestroy clears the listener again.
 */
package com.sylavex.lawwisdom.mvp.live;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.android.hsdatabean.json.LiveListData;
import com.sylavex.android.hsdatabean.json.Meeting;
import com.sylavex.hsuimodule.sdk.HSSDKMeetingListener;
import com.sylavex.hsuimodule.sdk.HSVideoSDK;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MainActivity;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HLiveActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rv_live_list)
    RecyclerView rvLiveList;
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * This single list is handed to the adapter. onLiveList refills it in place, so the adapter
     * and the click handler always see the same rows.
     */
    private List<LiveListData> data;
    LiveAdapter adapter;
    /**
     * mPage counts load-more requests from 1, and lastPage caps them at 3. No new rows are
     * fetched; each request just sets the same list again.
     */
    private int mPage = 1;
    private int lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        bind = ButterKnife.bind(this);

        mContext = this;
        topview.setFinishActivity(this);
        // initAdapter must run before initHSD, because the listener writes into data and adapter,
        // which initAdapter creates.
        initAdapter();

        initHSD();
    }


    private void initHSD() {
        // Without an initialized SDK, only the error toast appears and no list is requested, but
        // the listener below is still registered.
        if (!ExecuteActivity.isHSVideoSDKInit) {
            CustomToast.showToastLong(MainActivity.hyxErrMsg);
        } else HSVideoSDK.getInstance().getLiveList();
        HSVideoSDK.getInstance().setMeetingListener(new HSSDKMeetingListener() {
            @Override
            public void onLiveList(LiveListData[] liveLists) {

                PLog.i("manny", new Gson().toJson(liveLists));
                // Clearing before adding makes each reply replace the list rather than append to
                // it; an empty array shows the empty view.
                data.clear();
                data.addAll(Arrays.asList(liveLists));

                if (data.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else emptyView.setVisibility(View.GONE);

                adapter.setNewData(data);

            }

            @Override
            public void onInviteUsers(String[] users) {

            }

            @Override
            public void onMeetingChanged() {
            }

            @Override
            public void onMeeting(Meeting meeting) {
            }

            @Override
            public void onInstantMeeting(boolean b, String s, Meeting meeting) {

            }

            @Override
            public void onReserveMeeting(boolean b, String s, Meeting meeting) {

            }

            @Override
            public void onUpdateMeeting(boolean b, String s) {

            }

            @Override
            public void onDeleteMeeting(boolean b, String s) {

            }

            @Override
            public void onBusyMeeting(boolean b, String s) {

            }

            @Override
            public void onMeetingInvitation(boolean b, String s, Meeting meeting) {

            }

            @Override
            public void onLiveSignup(boolean b, String s) {

            }
        });
    }

    private void initAdapter() {
        emptyView.setVisibility(View.GONE);
        data = new ArrayList<>();

        lastPage = 3;

        adapter = new LiveAdapter(R.layout.item_live, data);
        rvLiveList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvLiveList.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);//启用加载
        adapter.setOnLoadMoreListener(this, rvLiveList);//RecyclerView设置加载更多请求

        // data is always empty at this point, so the empty view shows until the first onLiveList
        // reply.
        if (data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ExecuteActivity.isHSVideoSDKInit) {
                // position indexes data directly, which matches the adapter rows because both use
                // the same list.
                HSVideoSDK.getInstance().startWatchLive(data.get(position).getMeetingId());
            } else {
                PLog.outPutLog(" HLiveActivity initHSVideoSDK");
                // In this branch the tap opens nothing, so after initialization the user must tap
                // again; the error toast appears only if a message is set.
                MainActivity.initHSVideoSDK();
                if (!TextUtils.isEmpty(MainActivity.hyxErrMsg)) {
                    CustomToast.showToast(MainActivity.hyxErrMsg);
                }
            }
        });
        // The 进入直播 label of a "living" row takes its own clicks (see LiveAdapter); passed to
        // its row, they open the broadcast as a tap on the row does.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> ((View) view.getParent()).performClick());


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener keeps a late SDK reply from touching views of the destroyed
        // activity.
        HSVideoSDK.getInstance().setMeetingListener(null);
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onLoadMoreRequested() {


        // Example: the first two requests move mPage 1 → 2 → 3. The third finds 3 >= 3 and ends
        // loading, showing the end tip set in initAdapter.
        if (mPage >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            mPage++;
            adapter.setNewData(data);
        }

    }
}
