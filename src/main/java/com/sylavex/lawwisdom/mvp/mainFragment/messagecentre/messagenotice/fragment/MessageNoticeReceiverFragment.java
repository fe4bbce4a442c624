/*
 * Shows a paged list of message notices of type "0" for the current user and keeps it in step with
 * search and refresh events. onCreateView builds the adapter and requests page 1 through the
 * presenter. The presenter answers through setMessageNoticeList(ExecuteMessageNoticeListBean),
 * which replaces or appends rows in the data list the adapter shares. Reaching the end of the list
 * calls onLoadMoreRequested, which asks for the next page until lastPage is reached. EventBus
 * search and refresh events reset to page 1 and request it again. Tapping a row opens
 * MessageNoticeRevicerDetailActivity with that notice's id.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticePresent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeRevicerDetailActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExecuteMessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.event.GetNoticeSearchEvent;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageNoticeReceiverFragment extends MvpFragment<MessageNoticePresent> implements MessageNoticeView, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Each response overwrites pageIndex and lastPage with the server's current page and total
     * page count, and load-more decisions compare the two.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    FragmentActivity mActivity;
    private MessageNoticeAdapter adapter;
    /**
     * emnType is sent with every request as the notice-type filter.
     */
    String emnType = "0";
    /**
     * This is the same list instance that is given to the adapter. Rows change by mutating it and
     * notifying the adapter, so it must not be reassigned after initAdapter().
     */
    private List<ExecuteMessageNoticeListBean.DataBean.RecordsBean> data;

    @BindView(R.id.rv_message_notice)
    RecyclerView rvMessageNotice;
    @BindView(R.id.empty_view)
    TextView emptyView;

    private Unbinder bind;
    /**
     * word is empty until a GetNoticeSearchEvent arrives, and it is sent with every later page
     * request.
     */
    private String word = "";

    public static MessageNoticeReceiverFragment newInstance(){
        return new MessageNoticeReceiverFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_message_notice_left_layout, container, false);
        bind = ButterKnife.bind(this, view);
        mActivity = getActivity();

        // Registration here pairs with the unregister in onDestroy. The subscribers below run on
        // the main thread.
        EventBus.getDefault().register(this);
        initAdapter();
        // initAdapter() must run before this request, because the response writes into data and
        // the adapter.
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), pageIndex, pageSize, emnType, word);

        return view;
    }

    private void initAdapter() {
        // The empty text stays hidden until a response comes back with no records.
        emptyView.setVisibility(View.GONE);
        emptyView.setText("暂无通知公告");
        data = new ArrayList<>();
        adapter = new MessageNoticeAdapter(R.layout.item_message_notice_layout_new, data);

        // Tying load-more to the RecyclerView makes the adapter call onLoadMoreRequested when the
        // list reaches its end.
        adapter.setOnLoadMoreListener(this,rvMessageNotice);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvMessageNotice.setLayoutManager(layoutManager);
        rvMessageNotice.setAdapter(adapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        // position indexes data directly, because data is the list the adapter shows.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, MessageNoticeRevicerDetailActivity.class);
            intent.putExtra("emnId", data.get(position).getId());
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMoreRequested() {

        PLog.i("notice.dev","onLoadMoreRequested" + pageIndex + "lastPage" + lastPage);
        // Example: after page 2 of 3, pageIndex is 2, so page 3 is requested. Once it arrives,
        // pageIndex is 3, and the next request only shows the end footer.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);

        } else {
            // pageIndex is advanced before the request. The response then sets it again from the
            // server's current value.
            pageIndex = pageIndex + 1;
            mvpPresenter.getMessageNoticeList(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(),
                    pageIndex,
                    pageSize,
                    emnType, word);
        }
    }

    @Override
    public void setMessageNoticeList(ExecuteMessageNoticeListBean bean) {
        // These parses run outside the try below, so an exception thrown here is not caught by it.
        pageIndex = Integer.valueOf(bean.getData().getCurrent());
        lastPage = Integer.valueOf(bean.getData().getPages());

        try{
            if(null != bean.getData().getRecords() && bean.getData().getRecords().size() > 0 ){

                // Page 1 replaces all rows, and later pages append. disableLoadMoreIfNotFullPage
                // stops load-more when page 1 does not fill the screen.
                if (pageIndex == 1) {
                    data.clear();
                    adapter.disableLoadMoreIfNotFullPage(rvMessageNotice);
                }
                data.addAll(bean.getData().getRecords());
                emptyView.setVisibility(View.GONE);
            }else{

                // An empty page shows the empty text but leaves the existing rows in data.
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            // loadMoreComplete() resets the footer so the next scroll can ask for more. When
            // current equals pages, for example 1 of 1, the end footer is shown right away
            // instead.
            adapter.loadMoreComplete();
            if (lastPage == pageIndex){
                adapter.loadMoreEnd(false);
            }
        }catch (Throwable e){
            e.printStackTrace();
            PLog.e("noticelog", " getCorrelative e=" + e.getMessage());
        }


    }

    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind is null if onCreateView never ran for this instance.
        if (null != bind){
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNoticeSearchEvent(GetNoticeSearchEvent bean){
        // A new search word restarts at page 1 and empties data. The adapter is notified at once so
        // the shown rows match data.
        word = bean.etSearchview;
        pageIndex = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), pageIndex, pageSize, emnType, word);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eNoticeListBean(MessageNoticeListBean bean){
        PLog.d("MessageNoticeReceiverFragment getMessageNoticeList ");
        data.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), pageIndex, pageSize, emnType, word);
    }

    /**
     * These MessageNoticeView callbacks are not used by this list and do nothing.
     */
    @Override
    public void setMessageNoticeList(MessageNoticeListBean bean) {

    }

    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean bean) {

    }

    @Override
    public void setMessageNoticeSuccess() {

    }

    @Override
    public void setReadStatusList(MessageUnreadAndReadBean bean) {

    }

}
