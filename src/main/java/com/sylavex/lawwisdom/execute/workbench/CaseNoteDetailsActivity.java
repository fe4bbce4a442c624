/*
 * Lists every note attached to one case, identified by the ajbs extra, 15 notes per request,
 * adding more as the user scrolls. onCreate builds the adapter and reads ajbs and the ah title
 * from the intent, and onResume then loads page 1. getCaseNoteList merges each response into
 * noteList and sets the footer state, while onLoadMoreRequested advances pageIndex until lastPage.
 * The top-right menu opens AddCaseNoteActivity with only ajbs; tapping a note also passes that
 * note's id and creator id. ajbs must be read before onResume, since the request sends it in the
 * query.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.CaseExecuteNoteDetailsAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.CaseNoteDetailsListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 案件便签详情页
 */
public class CaseNoteDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.rcv_case_note_details)
    RecyclerView rcvCaseNoteDetails;
    private CaseExecuteNoteDetailsAdapter caseExecuteNoteDetailsAdapter;
    List<CaseNoteDetailsListBean.DataBean.RecordsBean> noteList = new ArrayList<>();
    /**
     * Case key from the list screen; it stays null if the extra is absent, and string
     * concatenation would then put the text "null" in the query.
     */
    private String ajbs;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * One-based page sent as current, reset to 1 in onResume and rolled back by one when a later
     * page fails.
     */
    int pageIndex = 1;
    int pageSize = 15;
    /**
     * Page count from the latest response; 0 until the first reply arrives.
     */
    int lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_note_case_details);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        topView.setRightMenuRes(R.drawable.e_icon_edit);
        topView.setRightMenuListener(view -> {
            Intent intent = new Intent(CaseNoteDetailsActivity.this, AddCaseNoteActivity.class);
            // Sends only the case key, with no noteId.
            intent.putExtra("ajbs", ajbs);
            startActivity(intent);

        });
        initAdapter();
        // Read after initAdapter but before onResume, which sends the first request that uses
        // ajbs.
        if (getIntent().hasExtra("ajbs")) {
            ajbs = getIntent().getStringExtra("ajbs");
        }
        if (getIntent().hasExtra("ah")) {
            // The case number passed by the list screen becomes the screen title.
            topView.setTitle(getIntent().getStringExtra("ah"));
        }

    }

    private void initAdapter() {
        caseExecuteNoteDetailsAdapter = new CaseExecuteNoteDetailsAdapter(CaseNoteDetailsActivity.this, R.layout.e_item_case_note_details, noteList);
        rcvCaseNoteDetails.setLayoutManager(new LinearLayoutManager(CaseNoteDetailsActivity.this));
        rcvCaseNoteDetails.setAdapter(caseExecuteNoteDetailsAdapter);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        caseExecuteNoteDetailsAdapter.setLoadMoreView(loadMoreView);
        caseExecuteNoteDetailsAdapter.setEnableLoadMore(true);
        caseExecuteNoteDetailsAdapter.setOnLoadMoreListener(CaseNoteDetailsActivity.this, rcvCaseNoteDetails);
        caseExecuteNoteDetailsAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {

            Intent intent = new Intent(CaseNoteDetailsActivity.this, AddCaseNoteActivity.class);
            // noteId and judgeId identify the tapped note and its creator, sent together with the
            // same case key.
            intent.putExtra("noteId", caseExecuteNoteDetailsAdapter.getData().get(position).getId());
            intent.putExtra("judgeId", caseExecuteNoteDetailsAdapter.getData().get(position).getCreatorId());
            intent.putExtra("ajbs", ajbs);
            startActivity(intent);
        });

    }


    /*
     * 自动加载更多
     * */
    @Override
    public void onLoadMoreRequested() {
        // Stops once pageIndex reaches lastPage; otherwise fetches the next page. For example,
        // lastPage 2 allows one extra request.
        if (pageIndex >= lastPage) {
            caseExecuteNoteDetailsAdapter.loadMoreEnd(false);

        } else {
            pageIndex++;
            getCaseNoteList();
        }
    }

    /**
     * Fetches page pageIndex of the notes for ajbs; for example, page 1 ends the query in
     * "&size=15&current=1". Both callbacks dismiss the dialog shown here.
     */
    private void getCaseNoteList() {
        showDialog();
        String url = ExecuteConstants.GET_EXCASE_COMMENTPAGE_LIST_BY_AJBS + "?ajbs=" + ajbs + "&size=" + pageSize + "&current=" + pageIndex;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<CaseNoteDetailsListBean>() {
            @Override
            public void onSuccess(CaseNoteDetailsListBean bean) {
                disDialog();
                // pages arrives as a string; onLoadMoreRequested compares pageIndex against the
                // parsed value.
                lastPage = Integer.valueOf(bean.getData().getPages());
                int total = Integer.valueOf(bean.getData().getTotal());
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    // Page 1 replaces the rows, so a reload from onResume drops stale notes; later
                    // pages append and return the footer to idle with loadMoreComplete.
                    if (pageIndex == 1) {
                        noteList.clear();
                        noteList.addAll(bean.getData().getRecords());
                        // Disables load-more when the first page does not fill the RecyclerView.
                        caseExecuteNoteDetailsAdapter.disableLoadMoreIfNotFullPage(rcvCaseNoteDetails);
                        caseExecuteNoteDetailsAdapter.notifyDataSetChanged();
                    } else {
                        noteList.addAll(bean.getData().getRecords());
                        caseExecuteNoteDetailsAdapter.notifyDataSetChanged();
                        caseExecuteNoteDetailsAdapter.loadMoreComplete();
                    }

                    // With one page there is no more to fetch; false keeps the end tip visible.
                    if (lastPage == 1) {
                        caseExecuteNoteDetailsAdapter.loadMoreEnd(false);
                    }
                    emptyView.setVisibility(View.GONE);
                } else {
                    // An empty first page clears old rows; loadMoreEnd(true) then hides the
                    // footer, and the empty view is shown.
                    if (pageIndex == 1) {
                        noteList.clear();
                        caseExecuteNoteDetailsAdapter.disableLoadMoreIfNotFullPage(rcvCaseNoteDetails);
                    }
                    caseExecuteNoteDetailsAdapter.notifyDataSetChanged();
                    caseExecuteNoteDetailsAdapter.loadMoreEnd(true);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                // Stepping back lets the next scroll request the same page; loadMoreFail puts the
                // footer into its failed state. A failed first page changes nothing.
                if (pageIndex > 1) {
                    pageIndex--;
                    caseExecuteNoteDetailsAdapter.loadMoreFail();
                }
            }
        }, CaseNoteDetailsListBean.class);
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the foreground, such as after AddCaseNoteActivity closes,
        // starting again from page 1.
        super.onResume();
        // Page 1 makes the success branch replace the list instead of appending to it.
        pageIndex = 1;
        getCaseNoteList();

    }
}
