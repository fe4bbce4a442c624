/*
 * Shows a paged list of past video connection records in a ListView and loads each page through
 * HistoryMainLinePresenter. onCreate sets up the refresh layout and the adapter and asks for page
 * 1. Every later page is requested from the load-more callback. getHistoryCommandDataSuccess
 * appends each non-empty page and advances mPageIndex. An empty answer shows a toast, plus an
 * empty-view message on the first page only, and leaves the page index unchanged so the next
 * load-more asks for the same page again.
 */
package com.sylavex.lawwisdom.mvp.health;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.HistoryMainLineView;
import com.sylavex.lawwisdom.adapters.HistoryMainLineAdapter;
import com.sylavex.lawwisdom.beans.GetHistoryCommandItemBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.lawwisdom.mvp.mainFragment.videoBack.LeaveFragment;
import com.sylavex.lawwisdom.presenter.HistoryMainLinePresenter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryMainLineListActivity extends MvpActivity<HistoryMainLinePresenter> implements HistoryMainLineView,BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Holds every row shown; it is the list handed to the adapter, which is told to redraw after
     * rows are added.
     */
    private List<CommandItemBean> mBeanList;
    @BindView(R.id.lv_command_history)
    ListView mListView;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.topview)
    TopViewLayout mTopViewLayout;
    private HistoryMainLineAdapter mAdapter;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    /**
     * mPageIndex is the next page to request and starts at mFirstPageIndex; comparing the two
     * tells whether a response belongs to the first page.
     */
    private int mFirstPageIndex = 1;
    private int mPageIndex = 1;
    private int mPageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_main_line_list);
        ButterKnife.bind(this);
        mTopViewLayout.setFinishActivity(this);
        initRefreshLayout(mRefreshLayout);
        initViews();
        // Page 1 is requested only here; pull-down refresh is disabled in initRefreshLayout, so
        // nothing else reloads from the start.
        mvpPresenter.getHistoryCommandData("" + mPageIndex, "" + mPageSize);
    }

    private void initViews() {
        mBeanList = new ArrayList<>();
        mAdapter = new HistoryMainLineAdapter(HistoryMainLineListActivity.this, mBeanList);
        mListView.setAdapter(mAdapter);
        // A chained row's button looks up its video's block-chain record.
        mAdapter.setOnClickChain(position -> mvpPresenter.getBlockChainState(mBeanList.get(position).getVideopath()));
    }

    @Override
    protected HistoryMainLinePresenter createPresenter() {
        return new HistoryMainLinePresenter(this);
    }

    private void initRefreshLayout(BGARefreshLayout l) {
        l.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getApplicationContext(), true);
        l.setRefreshViewHolder(refreshViewHolder);
        // The load-more view is hidden and pull-down refresh is turned off, so only the load-more
        // callback sends further requests.
        l.setIsShowLoadingMoreView(false);
        l.setPullDownRefreshEnable(false);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }

    @Override
    public void setBlockChainState(BlockChainDetailBean blockchainDetail) {
        // The same popup as the trace list's; replies whose data is null open none.
        if (blockchainDetail.getData() != null) {
            LeaveFragment.showChainMsg(this, blockchainDetail);
        }
    }

    @Override
    public void getHistoryCommandDataSuccess(GetHistoryCommandItemBean result) {
        // Ends the loading state whether or not the page had rows, so the layout can start another
        // load-more.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        // A null result, missing data, a missing list and an empty list are all treated alike as
        // no rows.
        if (result == null || result.data == null || result.data == null || result.data.list == null || result.data.list.size() == 0) {
            // Only an empty first page sets the empty view; an empty later page keeps the rows
            // already shown and just shows the toast.
            if (mPageIndex == mFirstPageIndex) {
                empty_view.setText("没有连线视频");
                mListView.setEmptyView(empty_view);
            }
            CustomToast.showToast(this, "没有更多连线视频");
        } else {
            // Example: on first load mPageIndex is 1, so the adapter and list are cleared before
            // up to 20 new rows are added, and mPageIndex becomes 2.
            if (mPageIndex == mFirstPageIndex) {
                mAdapter.clear();
                mBeanList.clear();
            }
            mBeanList.addAll(result.data.list);
            mAdapter.notifyDataSetChanged();
            // Advanced only after a non-empty page, so an empty page is requested again on the
            // next load-more.
            mPageIndex ++;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Sends the page at mPageIndex with the current page size as strings, for example "2" and
        // "20" after one non-empty page; the answer arrives through getHistoryCommandDataSuccess.
        mvpPresenter.getHistoryCommandData("" + mPageIndex, "" + mPageSize);
        return true;
    }
}
