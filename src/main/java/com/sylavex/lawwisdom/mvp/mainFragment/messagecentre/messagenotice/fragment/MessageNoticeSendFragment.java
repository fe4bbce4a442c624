/*
 * Shows a paged list of message notices of type "1" for the current user. Page 1 is requested in
 * onResume, not in onCreateView, so the list is reloaded each time the fragment comes back into
 * view. The presenter answers through setMessageNoticeList(ExecuteMessageNoticeListBean), which
 * replaces the rows on page 1 and appends them on later pages. An empty response clears all rows.
 * onLoadMoreRequested asks for the page after pageIndex until lastPage is reached. EventBus search
 * and refresh events request page 1 again, and tapping a row opens MessageNoticeDetailActivity
 * with the notice's id.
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
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeDetailActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticePresent;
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

public class MessageNoticeSendFragment extends MvpFragment<MessageNoticePresent> implements MessageNoticeView, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * pageIndex and lastPage are overwritten by each response with the server's current page and
     * total page count.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    FragmentActivity mActivity;
    private MessageNoticeAdapter adapter;
    /**
     * emnType is sent with every request as the notice-type filter.
     */
    String emnType = "1";
    /**
     * The adapter is built on this same list, and setNewData passes it back to the adapter. Rows
     * change only by mutating it.
     */
    private List<ExecuteMessageNoticeListBean.DataBean.RecordsBean> data;

    @BindView(R.id.rv_message_notice)
    RecyclerView rvMessageNotice;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Unbinder bind;
    /**
     * word stays empty until a search event arrives, and it is sent with every request, including
     * the reload in onResume.
     */
    private String word = "";

    public static MessageNoticeSendFragment newInstance(){
        return new MessageNoticeSendFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_message_notice_left_layout, container, false);
        bind = ButterKnife.bind(this, view);

        mActivity = getActivity();
        EventBus.getDefault().register(this);
        // No request is made here. onResume follows onCreateView and makes the first one.
        initAdapter();

        return view;
    }

    private void initAdapter() {
        emptyView.setVisibility(View.GONE);
        emptyView.setText("暂无通知公告");
        data = new ArrayList<>();
        adapter = new MessageNoticeAdapter(R.layout.item_message_notice_layout_new, data);

        adapter.setOnLoadMoreListener(this,rvMessageNotice);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvMessageNotice.setLayoutManager(layoutManager);
        rvMessageNotice.setAdapter(adapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, MessageNoticeDetailActivity.class);
            intent.putExtra("emnId", data.get(position).getId());
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume requests page 1 with the current search word, so the response replaces the
        // rows.
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        // User info must already be loaded, because its id is read on every resume.
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), pageIndex, pageSize, emnType,word);

    }



    @Override
    public void onLoadMoreRequested() {

        // pageIndex is not advanced here. It moves only when the response's current value is
        // stored, so a second call before the response asks for the same page again. Example:
        // pageIndex 1 and lastPage 3 request page 2, and the response then sets pageIndex to 2.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);

        } else {
            mvpPresenter.getMessageNoticeList(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(),
                    pageIndex + 1,
                    pageSize,
                    emnType,word);
        }
    }

    @Override
    public void setMessageNoticeList(ExecuteMessageNoticeListBean bean) {
        // These parses sit outside the try, so an exception thrown here is not caught by it.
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
                // An empty page clears every row, so only the empty text is left showing.
                data.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
            // loadMoreComplete() resets the footer so the next scroll can ask for more. When
            // current equals pages, for example 2 of 2, the end footer replaces it.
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
        // The old rows are not cleared here. The page 1 response replaces them, or clears them if
        // it has no records.
        word = bean.etSearchview;
        pageIndex = 1;
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), pageIndex, pageSize, emnType, word);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eNoticeListBean(MessageNoticeListBean bean){
        PLog.d("MessageNoticeSendFragment getMessageNoticeList ");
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
