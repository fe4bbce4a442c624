/*
 * Shows the reward entries tied to one case, passed in as ajbs with an optional zjhm, in a list
 * that lets the user open a single entry's detail screen. onCreate binds the views, registers with
 * EventBus, sets up the list and adapter, and then asks the presenter for the list. The presenter
 * answers through getRewardList or handleError. Whenever a GetMyRewardListEvent is posted, the
 * same request runs again. mCooRewards is the backing data that both the adapter refresh and the
 * click handler read, so it must stay in step with what the adapter shows.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.myreward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.BountyInfoDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.GetMyRewardListEvent;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRewardActivity extends MvpActivity<MyRewardPresenter> implements MyRewardContract.View{

    @BindView(R.id.topview)
    TopViewLayout          topview;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView  mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Taken from the pull-to-refresh view in init(), not bound by ButterKnife, so it is null until
     * init() runs.
     */
    ListView               mList;
    private MyRewardAdapter mAdapter;
    /**
     * Cleared and refilled on every response. The click handler indexes into this list, so it must
     * hold the same rows, in the same order, as the adapter.
     */
    private List<CooReward>  mCooRewards=new ArrayList<>();
    /**
     * Stays null when the launching intent has no "zjhm" extra, and is then passed to the
     * presenter as null.
     */
    private String zjhm;
    private String ajbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. Without the unregister, the bus would
        // keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);

        // Must run before init(), which reads mPullRefreshListView to get the inner ListView.
        initRefreshLayout();
        init();
       ajbs = getIntent().getStringExtra("ajbs");
        if (getIntent().hasExtra("zjhm")){
            zjhm = getIntent().getStringExtra("zjhm");
        }
        // The intent extras are read after the list is built but before this first load, because
        // the presenter call needs both keys.
        mvpPresenter.getRewardList(ajbs, zjhm);

    }

    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list loads from onCreate and from the EventBus
        // event.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                mvpPresenter.getRewardList(ajbs, zjhm);
            }
        });
    }

    private void init() {
        topview.setFinishActivity(this);
        mAdapter=new MyRewardAdapter(this, 0);
        mList= mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        mAdapter.initializedSetters(mList);
        //设置ITEM点击事件
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MyRewardActivity.this, BountyInfoDetailsActivity.class);
                // The clicked position is shifted down by one because the refreshable ListView
                // counts a header row at position 0. Tapping the first data row gives i = 1, which
                // reads mCooRewards.get(0).
                intent.putExtra("id",mCooRewards.get(i-1).id);
                intent.putExtra("fbrid",mCooRewards.get(i-1).fbrid);
                intent.putExtra("ajbs",mCooRewards.get(i-1).ajbs);
                startActivity(intent);

            }
        });

    }

    @Override
    protected MyRewardPresenter createPresenter() {
        return new MyRewardPresenter(this);
    }

    @Override
    public void getRewardList(List<CooReward> cooRewards) {
        // Ends any refresh animation still running before the new data replaces the old.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        mCooRewards.clear();

        // A null or empty result clears the screen and shows emptyView in place of the list.
        if (cooRewards == null || cooRewards.size() <= 0){
            mAdapter.notifyDataSetChanged();
            mList.setEmptyView(emptyView);
        }else{
            mCooRewards.addAll(cooRewards);
            mAdapter.addHolders(mCooRewards);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {
        super.handleError(error);
        // Also stops the refresh indicator on failure, so the list does not spin forever.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetMyRewardListEvent event) {
        // When the flag is set, the adapter's contents are dropped before reloading. Otherwise the
        // reload replaces the data only once the response arrives.
        if (event.getMyRewardList == true){
            mAdapter.clear();
        }
        mvpPresenter.getRewardList(ajbs, zjhm);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
