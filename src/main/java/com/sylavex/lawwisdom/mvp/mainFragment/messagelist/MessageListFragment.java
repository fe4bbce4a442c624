package com.sylavex.lawwisdom.mvp.mainFragment.messagelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MessageActivity;
import com.sylavex.lawwisdom.beans.OnLineUserBean;
import com.sylavex.lawwisdom.mvp.mainFragment.MessageListEvent;
import com.sylavex.lawwisdom.services.TheGetMessageBean;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends MvpFragment<MessageListPersenter> implements MessageListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private ListView mList;
    private MessageListAdapter mAdapter;
    private List<TheGetMessageBean> mBeans = new ArrayList<>();
    private List<MessageNewBean.DataBean.ListBean> mBeansNew = new ArrayList<>();
    private int page = 1;
    private int pageSize = 15;
    private FragmentActivity mActivity;
    private int CODE_LOOK_MESSAGE = 121;
    private int mPosition;
    private String userId;
    private int last;
    @BindView(R.id.empty_view)
    TextView empty_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.message_list_fragment, null);
        mActivity = getActivity();
        ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        initListview();
        initRefreshLayout();
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        mvpPresenter.getUnReadMessageList(page, pageSize, userId);
        return contentView;
    }

    void initListview() {
        mList = mPullRefreshListView.getRefreshableView();
        mAdapter = new MessageListAdapter(getActivity(), mBeansNew);
        mList.setAdapter(mAdapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, MessageActivity.class);

                OnLineUserBean bean = new OnLineUserBean();
                // list positions are offset by one for the pull-to-refresh header
                bean.cuserid = mBeansNew.get(position - 1).getFromId();
                bean.userName = mBeansNew.get(position - 1).getFromName();
                intent.putExtra("user", bean);
                intent.putExtra("courtName",mBeansNew.get(position-1).getCourtName());
                intent.putExtra("name",mBeansNew.get(position-1).getFromName());
                mPosition = position;
                startActivityForResult(intent, CODE_LOOK_MESSAGE);
            }
        });
    }

    /**
     * 刷新
     */
    private void initRefreshLayout() {
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mvpPresenter.getUnReadMessageList(1, pageSize, userId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mvpPresenter.getUnReadMessageList(page + 1, pageSize, userId);
            }
        });
    }

    @Override
    protected MessageListPersenter createPresenter() {
        return new MessageListPersenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<TheGetMessageBean> rushedBeans) {
    }

    @Override
    public void getMessageList(GetMessageListBean bean) {
        page = bean.data.pageIndex;
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        if (bean == null || bean.data == null || bean.data.list == null || bean.data.list.size() == 0) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            if (page == 1) {
                empty_view.setText("暂无消息");
                mList.setEmptyView(empty_view);
            }
            CustomToast.showToast(mActivity, "没有更多的消息了");
            return;
        } else {
            if(bean.data.last > page){
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }else {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }


        if (page == 1) {
            mBeans.clear();
        }
        mBeans.addAll(bean.data.list);
        mAdapter.notifyDataSetChanged();
        if (page == 1) {
            mList.setSelection(0);
        }
    }

    @Override
    public void setNewMessageList(MessageNewBean bean) {
        page = bean.getData().getPageIndex();
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }

        if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            if (page == 1) {
                empty_view.setText("暂无消息");
                mList.setEmptyView(empty_view);
            }
            CustomToast.showToast(mActivity, "没有更多的消息了");
            return;
        }
        last = bean.getData().getLast();
        if (page == 1) {
            mBeansNew.clear();
        }
        mBeansNew.addAll(bean.getData().getList());
        mAdapter.notifyDataSetChanged();
        if (page == 1) {
            mList.setSelection(0);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mvpPresenter.getUnReadMessageList(1, pageSize, userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageListRefresh(MessageListEvent bean) {
        mvpPresenter.getUnReadMessageList(page, pageSize, userId);
    }
}
