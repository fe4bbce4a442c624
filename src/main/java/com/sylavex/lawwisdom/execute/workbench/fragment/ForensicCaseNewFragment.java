/*
 * Shows a paged, keyword-searchable list fetched from ExecuteConstants.CASE_LISTWITH_FORENSIC and
 * opens ForensicActivity for a tapped row. When LazyLoadFragment calls lazyLoad, it binds the
 * views, builds the adapter and requests page 1. Scrolling to the end calls onLoadMoreRequested,
 * which advances current and requests the next page. setSearchText restarts from page 1 with a new
 * keyword. Each response passes through getMyWaitingBind's callback, which replaces or appends
 * adapter rows, keeps recordsBeans holding the same rows for click lookups, and sets the empty
 * view and the load-more footer.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.ForensicActivity;
import com.sylavex.lawwisdom.execute.workbench.adapter.ForensicCaseListAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ForsicCaseListBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.ArrayList;
import java.util.List;

public class ForensicCaseNewFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * current is the page last asked for, counted from 1. lastPage is the page count from the
     * latest non-empty response, and onLoadMoreRequested stops paging once current reaches it.
     */
    int current = 1;
    int pageSize = 15;
    int lastPage = 1;
    private Context mContext;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private List<ExecuteCaseListBean.DataBean.RecordsBean> caseBeanList;
    private List<ForsicCaseListBean.DataBean.RecordsBean> recordsBeans;
    private ForensicCaseListAdapter mAdapter;
    private Unbinder unbinder;
    private String userId;
    private ExexutiveMeasureBean.DataBean incidentType;
    private int number;
    private int vposition;
    private boolean isAll = false;
    private String keyWord = "";

    public static ForensicCaseNewFragment newInstance() {
        Bundle args = new Bundle();
        ForensicCaseNewFragment fragment = new ForensicCaseNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Before lazyLoad has run, recordsBeans is still null, so the keyword is only stored and the
     * first load picks it up; after that the list is reloaded from page 1.
     */
    public void setSearchText(String s) {
        keyWord = s;
        if (recordsBeans != null) {
            current = 1;
            getMyWaitingBind(1, pageSize, keyWord);
        }
    }

    @Override
    public void lazyLoad() {
        current = 1;
        // Views must be bound here, before initAdapter uses recycle and before the first request's
        // callback touches emptyView.
        unbinder = ButterKnife.bind(this, getContentView());
        mContext = getContext();
        mFtpAdapterUtils = new FtpAdapterUtils(getActivity(), new FTPUtils());
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        initAdapter();
        getMyWaitingBind(current, pageSize, keyWord);
    }

    private void initAdapter() {
        recordsBeans = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ForensicCaseListAdapter(R.layout.case_item_execute_layout_forc, recordsBeans);
        recycle.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, recycle);
        // The handler reads getAnjianbiaoshi and getAnhao of the row at position from
        // recordsBeans, so that list must hold the adapter's rows in the same order.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ForensicActivity.class);
            intent.putExtra("ajbs", recordsBeans.get(position).getAnjianbiaoshi());
            intent.putExtra("ah", recordsBeans.get(position).getAnhao());
            startActivity(intent);
        });
    }

    @Override
    public int setContentView() {
        return R.layout.e_forensic_case_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if lazyLoad never ran, so the view fields are cleared only when they
        // were bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 获取案件列表
     */
    public void getMyWaitingBind(int page, int pageSize, String keyword) {
        showDialog();
        //请求参数
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.CASE_LISTWITH_FORENSIC + "?current=" + page + "&size=" + pageSize + "&keyword=" + Uri.encode(keyword), new BeanCallBack<ForsicCaseListBean>() {
            @Override
            public void onSuccess(ForsicCaseListBean bean) {
                disDialog();
                try {
                    // Only a response with at least one record updates lastPage; an empty or
                    // missing record list leaves the earlier page count in effect.
                    if (bean.getData() != null && bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                        lastPage = bean.getData().getPages();
                        if (page == 1) {
                            recordsBeans.clear();
                            // On page 1 the response list becomes the adapter's data, and
                            // load-more is turned off when those rows do not fill the
                            // RecyclerView; later pages are appended with addData.
                            mAdapter.setNewData(bean.getData().getRecords());
                            mAdapter.disableLoadMoreIfNotFullPage(recycle);
                        } else {
                            mAdapter.addData(bean.getData().getRecords());
                        }
                        emptyView.setVisibility(View.GONE);
                        // recordsBeans was emptied on page 1 and is extended here, so it mirrors
                        // the rows that the click handler indexes into.
                        recordsBeans.addAll(bean.getData().getRecords());
                    } else {
                        if (page == 1) {
                            recordsBeans.clear();
                            mAdapter.setNewData(new ArrayList<>());
                        }
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    mAdapter.loadMoreComplete();
                    // When the page just shown is the last one, for example page 3 with pages 3,
                    // the footer switches to the end tip instead of asking for more.
                    if (lastPage == page) {
                        mAdapter.loadMoreEnd(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error errMsg) {
                disDialog();
                CustomToast.showToastMultipleClicks(errMsg.errorMessage);
                // Rolls current back so the next load-more asks for the same page. If a failure
                // happens with current at 3 after the increment, current becomes 2 and the retry
                // requests page 3 again. A failure on page 1 only shows the toast.
                if (page > 1) {
                    current = page - 1;
                    mAdapter.loadMoreFail();
                }
            }

        }, ForsicCaseListBean.class);
    }

    private FtpAdapterUtils mFtpAdapterUtils;

    @Override
    public void onLoadMoreRequested() {
        // With current 2 and lastPage 2 the footer shows the end tip. With current 1 and lastPage
        // 3, current is incremented first, so page 2 is requested.
        if (current >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            getMyWaitingBind(++current, pageSize, keyWord);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
