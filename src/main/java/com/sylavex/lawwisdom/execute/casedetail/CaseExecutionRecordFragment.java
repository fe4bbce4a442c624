/*
 * Lists the execution records of one case page by page, with a sort toggle. lazyLoad reads the
 * case from the fragment arguments and builds a CaseDetailPresent bound to this view. init then
 * sets up the adapter and requests page 1. The presenter answers through
 * setExecutionRecordListByAjbs, which replaces data on page 1 and appends to it on later pages.
 * The adapter's load-more callback raises pageIndex until it reaches the page count from the
 * latest response. The sort icon resets pageIndex to 1, so the next answer replaces the list.
 * Tapping a row's more icon opens the screen that matches that record's operation label.
 */
package com.sylavex.lawwisdom.execute.casedetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.lawwisdom.execute.casedetail.adapter.CaseExecutionAdapter;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecuteCaseDetailBean;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecutionRecordBean;
import com.sylavex.lawwisdom.execute.casedetail.p.CaseDetailPresent;
import com.sylavex.lawwisdom.execute.casedetail.v.CaseDetailView;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity;
import com.sylavex.lawwisdom.execute.workbench.CaseNoteDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.List;

public class CaseExecutionRecordFragment extends LazyLoadFragment implements CaseDetailView, BaseQuickAdapter.RequestLoadMoreListener {
    CaseDetailPresent present;
    Intent intent;
    private Context mContext;
    private HorizontalClueContentListViewAdapter horizontalClueContentListViewAdapter;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private ImageView ivSort;
    /**
     * The adapter holds this same list object. It is changed in place and then notified, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<ExecutionRecordBean.DataBean.RecordsBean> data;
    private CaseExecutionAdapter caseExecutionAdapter;
    /**
     * Copied from caseBean in lazyLoad, shown in tvAnhao and forwarded as "ah" to the note screen.
     */
    private String anhao = "";
    private TextView tvAnhao;
    /**
     * One-based number of the page requested most recently, sent to the presenter as a string.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Page count from the latest response; onLoadMoreRequested stops once pageIndex reaches it.
     */
    private int lastPage;
    /**
     * Sort toggle state. While false, the next tap switches to sort "1" and sets it true; while
     * true, the next tap switches back to "0". For example, starting from false, two taps give "1"
     * and then "0".
     */
    private boolean isFirst = false;
    /**
     * Set to "0" in init and passed with every later request, including load-more, so appended
     * pages keep the current order.
     */
    private String sort;
    private String ajbs;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;

    @Override
    public int setContentView() {
        return R.layout.new_case_execution_record_detail_activity_layout;
    }

    @Override
    public void lazyLoad() {
        // The views and mContext must be ready before init, which uses recyclerView, ivSort and
        // mContext.
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        tvAnhao = (TextView) findViewById(R.id.tv_anhao);
        emptyView = (TextView) findViewById(R.id.empty_view);
        ivSort = (ImageView) findViewById(R.id.iv_sort);
        mContext = getActivity();
        // The "caseInfo" argument is required; caseBean is dereferenced on the next line.
        caseBean = getArguments().getParcelable("caseInfo");
        ajbs = caseBean.getId();
        anhao = caseBean.getAnhao();
        tvAnhao.setText(anhao);
        // Created before init because init sends the first request through it.
        present = new CaseDetailPresent(this);
        pageIndex = 1;
        init();
        PLog.i("dev.alpha", "LazyLoadFragment  lazyLoad " + " CaseExecutionRecordFragment");
        // Toggles the record list between sort order "0" and "1" and reloads from the first page
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFirst) {
                    isFirst = true;
                    sort = "1";
                    // Resetting to 1 makes the answer take the replacing branch of
                    // setExecutionRecordListByAjbs.
                    pageIndex = 1;
                    ivSort.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_time_daoxu));
                    present.getExecutionRecordListByAjbs(ajbs, sort, pageIndex+"", pageSize+"");
                } else {
                    isFirst = false;
                    sort = "0";
                    pageIndex = 1;
                    present.getExecutionRecordListByAjbs(ajbs, sort, pageIndex+"", pageSize+"");
                    ivSort.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_time_order));
                }


            }
        });

    }

    private void init() {
        // A fresh list for each init; the adapter built next holds this instance.
        data = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        caseExecutionAdapter = new CaseExecutionAdapter(R.layout.activity_case_execution_item, data);
        recyclerView.setAdapter(caseExecutionAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(caseExecutionAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        caseExecutionAdapter.setLoadMoreView(customLoadMoreView);
        caseExecutionAdapter.setEnableLoadMore(true);
        // Registers this fragment as the load-more listener, tied to recyclerView.
        caseExecutionAdapter.setOnLoadMoreListener(this, recyclerView);
        sort = "0";
        // First request: sort "0", page 1, page size 10.
        present.getExecutionRecordListByAjbs(ajbs, "0", pageIndex + "", pageSize + "");
        ivSort.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_time_order));
        caseExecutionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_more:
                        // data.get(position) matches the adapter row because the adapter holds
                        // this same list. Rows whose operation content matches none of the three
                        // labels open nothing.
                        if ("案件便签".equalsIgnoreCase(data.get(position).getOperatingContent())) {
                            intent = new Intent(mContext, CaseNoteDetailsActivity.class);
                            intent.putExtra("ajbs", ajbs);
                            intent.putExtra("ah", anhao);
                            mContext.startActivity(intent);
                        } else if ("当事人留言".equalsIgnoreCase(data.get(position).getOperatingContent())) {
                            intent = new Intent(mContext, LeaveMessageActivity.class);
                            if (caseBean != null)
                                intent.putExtra("ah", caseBean.getAnhao());
                            // Reads the user id from the app-wide user info, which must already be
                            // loaded.
                            intent.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                            mContext.startActivity(intent);
                        } else if ("执行线索".equalsIgnoreCase(data.get(position).getOperatingContent())) {
                            intent = new Intent(mContext, NewPerformCluesActivity.class);
                            if (caseBean != null)
                                intent.putExtra("ah", caseBean.getAnhao());
                            intent.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                            mContext.startActivity(intent);
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void setCaseList(ExecuteCaseDetailBean body) {

    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.i("dev.alpha", "LazyLoadFragment  onResume " + " CaseExecutionRecordFragment");
    }

    @Override
    public void setExecutionRecordListByAjbs(ExecutionRecordBean response) {
        // The page count is read before the records are checked, so an empty response still
        // updates lastPage.
        lastPage = Integer.valueOf(response.getData().getPages());
        if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
            // On page 1 the list is replaced and load-more is turned on again, in case an earlier
            // loadMoreEnd turned it off. disableLoadMoreIfNotFullPage then turns it off when the
            // rows do not fill the screen.
            if (pageIndex == 1) {
                data.clear();
                data.addAll(response.getData().getRecords());
                caseExecutionAdapter.setEnableLoadMore(true);
                caseExecutionAdapter.loadMoreComplete();
                caseExecutionAdapter.disableLoadMoreIfNotFullPage(recyclerView);
                caseExecutionAdapter.notifyDataSetChanged();
            } else {
                data.addAll(response.getData().getRecords());
                caseExecutionAdapter.notifyDataSetChanged();
                caseExecutionAdapter.loadMoreComplete();
            }
            // With a single page there is nothing more to load. Passing false keeps the footer
            // visible, so it shows the end tips set in init.
            if (lastPage == 1) {
                caseExecutionAdapter.loadMoreEnd(false);
            }
            emptyView.setVisibility(View.GONE);
            caseExecutionAdapter.setmCount(Integer.valueOf(response.getData().getTotal()));
        } else {
            caseExecutionAdapter.notifyDataSetChanged();
            caseExecutionAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        PLog.i("dev.beta", "LazyLoadFragment  onLoadMoreRequested CaseExecutionRecordFragment");
        PLog.i("dev.alpha", "LazyLoadFragment  onLoadMoreRequested CaseExecutionRecordFragment" + pageIndex + pageIndex + lastPage + lastPage);
        // Example with pages = 3: successive requests raise pageIndex from 1 to 2 and then to 3.
        // The next request finds 3 >= 3 and ends loading.
        if (pageIndex >= lastPage) {
            caseExecutionAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            present.getExecutionRecordListByAjbs(ajbs, sort, pageIndex + "", pageSize + "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }



}
