/*
 * Lists the records for one unit code in a ListView, page by page. The first page loads when the
 * view is created, and the next one whenever the refresh layout asks for more. Replies arrive
 * through the LeaveTraceView callbacks: a non-empty page is appended and advances the page
 * counter, while an empty first page shows the empty view.
 */
package com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.lawwisdom.mvp.mainFragment.videoBack.LeaveFragment;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class LeaveTraceingFragment extends MvpFragment<LeaveTracePresenter> implements LeaveTraceView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.lv_command_history)
    ListView mListView;

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    private int mFirstPageIndex = 1;
    /**
     * The next page to request: it starts at 1 and grows by one after each non-empty reply.
     */
    private int mPageIndex = mFirstPageIndex;
    private int mPageSize = 20;
    private List<CommandItemBean> mBeanList;
    private LeaveTraceAdapter mAdapter;
    @BindView(R.id.empty_view)
    TextView empty_view;

    private Activity mActivity;
    String unit_code;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_leave_traceing, null);
        // Views are bound and the list and adapter created before the first request, so the reply
        // callback finds them ready.
        ButterKnife.bind(this, root);
        initRefreshLayout(mRefreshLayout);
        initViews();
        // The arguments come from newInstance; a fragment created without them would fail here on
        // a null bundle.
        unit_code=getArguments().getString("unit_code");
        mvpPresenter.getHistoryCommandData(mPageIndex + "", "0", unit_code);
        return root;
    }

    /**
     * 正在留痕
     */
    public static LeaveTraceingFragment newInstance(String unit_code) {
        // Keeping unit_code in the arguments bundle lets onCreateView read it again if the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putString("unit_code", unit_code);
        LeaveTraceingFragment fragment = new LeaveTraceingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        mBeanList = new ArrayList<CommandItemBean>();
        mAdapter = new LeaveTraceAdapter(getActivity(), mBeanList, this);
        mListView.setAdapter(mAdapter);
        // The position is looked up in mBeanList, the same list the adapter shows, to get that
        // row's video path.
        mAdapter.setOnClickChain(position -> {
            mvpPresenter.getBlockChainState(mBeanList.get(position).getVideopath());
        });
    }

    @Override
    protected LeaveTracePresenter createPresenter() {
        return new LeaveTracePresenter(this);
    }

    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Pull-down is disabled and the loading-more view hidden, which leaves the load-more
        // callback as the only trigger for paging.
        refreshLayout.setIsShowLoadingMoreView(false);
        refreshLayout.setPullDownRefreshEnable(false);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }

    @Override
    public void getHistoryCommandDataSuccess(GetLeaveTraceItemBean bean) {
        mRefreshLayout.endRefreshing();
        if (bean != null && bean.data != null && bean.data != null && bean.data.list != null && bean.data.list.size() != 0) {
            // On the first page, both the adapter's own store and mBeanList are emptied, since
            // getCount reads mBeanList.
            if (mPageIndex == mFirstPageIndex) {
                mAdapter.clear();
                mBeanList.clear();
            }
            mBeanList.addAll(bean.data.list);
            mAdapter.notifyDataSetChanged();
            // After pages 1 and 2 load, mPageIndex is 3; an empty later reply leaves it at 3 and
            // adds nothing.
            mPageIndex++;
        } else if (mPageIndex == mFirstPageIndex) {
            empty_view.setText("没有直播");
            mListView.setEmptyView(empty_view);
            CustomToast.showToast("没有直播");
        }
    }

    @Override
    public void setBlockChainState(BlockChainDetailBean bean) {
        // Replies whose data is null open no popup.
        if (bean.getData() != null) {
            LeaveFragment.showChainMsg(getActivity(), bean);
        }
    }

    /**
     * Left empty because pull-down refresh is disabled.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests mPageIndex, which already points past the last page that loaded.
        mvpPresenter.getHistoryCommandData(mPageIndex + "", "0", unit_code);
        return false;
    }


}
