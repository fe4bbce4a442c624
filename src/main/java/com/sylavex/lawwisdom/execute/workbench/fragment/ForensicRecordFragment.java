/*
 * Shows a paged, keyword-searchable list fetched from
 * ExecuteConstants.FORENSIC_LISTBY_CURRENTLOGIN and opens ForensicAttenmentActivity with the
 * tapped row's id. In onCreateView it builds the list through lazyLoad(View), requests page 1
 * right away, and then registers with EventBus so that an AttachmentsBean event reloads page 1.
 * Paging, searching and reloading all go through caseListWithForensic. Its callback updates the
 * adapter, the load-more footer and the empty view, and on a failed later page it rolls current
 * back.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.ForensicAttenmentActivity;
import com.sylavex.lawwisdom.execute.workbench.adapter.ForensicListAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecuteAttachmentListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForensicRecordFragment extends MvpFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    private TextView emptyView;
    /**
     * current is the page last asked for, counted from 1. lastPage is the page count from the
     * latest non-empty response and bounds onLoadMoreRequested.
     */
    int current = 1;
    int pageSize = 10;
    int lastPage = 1;
    private List<ExecuteAttachmentListBean.DataBean.RecordsBean> recordsBeans;
    private ForensicListAdapter mAdapter;
    private Context mContext;
    private String keyWord = "";

    public static ForensicRecordFragment newInstance() {
        Bundle args = new Bundle();
        ForensicRecordFragment fragment = new ForensicRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // With current equal to lastPage the footer shows the end tip. Otherwise current is
        // incremented first, so from page 1 of 3 the next request is page 2.
        if (current >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            caseListWithForensic(++current, pageSize, keyWord);
        }
    }

    public void setSearchText(String s) {
        keyWord = s;
        // recordsBeans is created in lazyLoad, so until the view exists the keyword is only stored
        // for the first request.
        if (recordsBeans != null) {
            current = 1;
            caseListWithForensic(current, pageSize, keyWord);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.e_forensic_case_layout, container, false);
        lazyLoad(inflate);
        // onCreateView can run again when the view is recreated, and EventBus throws when an
        // already registered subscriber registers again, which is why the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册EventBus
        }
        return inflate;
    }

    public void lazyLoad(View view) {
        mContext = getContext();
        RecyclerView recycle = view.findViewById(R.id.recycle);
        emptyView = view.findViewById(R.id.empty_view);
        recordsBeans = new ArrayList<>();
        mAdapter = new ForensicListAdapter(R.layout.e_forsic_list_layout, recordsBeans);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);//设置支持上拉加载更多
        mAdapter.setOnLoadMoreListener(this, recycle);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(mContext, ForensicAttenmentActivity.class);
            intent.putExtra("pk_forensic_record", recordsBeans.get(position).getId());
            startActivity(intent);
        });
        caseListWithForensic(current, pageSize, keyWord);
    }

    /**
     * 取证附件清单
     */
    public void caseListWithForensic(int page, int pageSize, String keyword) {
        showDialog();
        //请求参数
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.FORENSIC_LISTBY_CURRENTLOGIN + "?current=" + page + "&pageSize=" + pageSize + "&keyword=" + Uri.encode(keyword), new BeanCallBack<ExecuteAttachmentListBean>() {
            @Override
            public void onSuccess(ExecuteAttachmentListBean bean) {
                disDialog();
                // An empty response clears page 1 or ends load-more, and shows the empty view, as
                // a failure does.
                if (bean.getData() != null && bean.getData().getRecords() != null && bean.getData().getRecords().size() != 0) {
                    emptyView.setVisibility(View.GONE);
                    lastPage = bean.getData().getPages();
                    if (page == 1) {
                        // recordsBeans is refilled in place and handed back to the adapter as its
                        // data. Rows that addData appends on later pages therefore land in the
                        // same list that item clicks read from.
                        recordsBeans.clear();
                        recordsBeans.addAll(bean.getData().getRecords());
                        mAdapter.setNewData(recordsBeans);
                        mAdapter.disableLoadMoreIfNotFullPage(recycle);
                    } else {
                        mAdapter.addData(bean.getData().getRecords());
                    }
                    mAdapter.loadMoreComplete();
                    // For example, with pages 2 and page 2 just loaded, the footer switches to the
                    // end tip.
                    if (lastPage == page) {
                        mAdapter.loadMoreEnd(false);
                    }
                } else {
                    if (page == 1) {
                        recordsBeans.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error errMsg) {
                disDialog();
                handleError(errMsg);
                emptyView.setVisibility(View.VISIBLE);
                // Only a failed load-more rolls current back, so the next scroll retries the same
                // page; after a failure on page 1, current stays at 1.
                if (page > 1) {
                    current = page - 1;
                    mAdapter.loadMoreFail();
                }
            }

        }, ExecuteAttachmentListBean.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView, so the fragment stops receiving events
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销EventBus
        }
    }

    /**
     * 收到附件事件后从第一页重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainCHord(ExecutForensicDatailsBean.DataBean.AttachmentsBean messageEvent) {
        // The event's contents are not read, and any posted AttachmentsBean triggers this on the
        // main thread. Resetting current makes the next load-more ask for page 2.
        current = 1;
        caseListWithForensic(1, pageSize, keyWord);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
