/*
 * Shows the signed-in user's case notes as a list that loads 15 records per request and adds more
 * as the user scrolls down. onResume resets to page 1 and calls getCaseNoteList. Its callback
 * replaces or extends noteList and sets the state of the adapter's load-more footer.
 * onLoadMoreRequested advances pageIndex until it reaches lastPage from the latest response.
 * Tapping a row clears its unread-comment flag on the client and opens the detail screen with the
 * case's ajbs and ah extras. initAdapter runs in onCreate because onResume and both callbacks use
 * caseExecuteNoteAdapter.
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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.CaseExecuteNoteAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.CaseNoteListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 案件便签列表页
 */
public class CaseNoteActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.rcv_case_note)
    RecyclerView rcvCaseNote;

    private CaseExecuteNoteAdapter caseExecuteNoteAdapter;
    /**
     * Handed to the adapter in initAdapter; the callbacks clear and fill it in place, then call
     * notifyDataSetChanged.
     */
    List<CaseNoteListBean.DataBean.RecordsBean> noteList = new ArrayList<>();
    private String userId;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * One-based page number sent as current: onLoadMoreRequested raises it, onResume resets it to
     * 1, and a failed later page steps it back by one so the next scroll asks for the same page
     * again.
     */
    int pageIndex = 1;
    int pageSize = 15;
    /**
     * Page count from the latest response; it is 0 until the first reply, so a load-more request
     * before then ends paging at once because 1 >= 0.
     */
    int lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_note);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        topView.setRightMenuRes(R.drawable.e_icon_edit);
        topView.setRightMenuListener(view -> {
            Intent intent = new Intent(CaseNoteActivity.this, AddCaseNoteActivity.class);
            Utils.um(CaseNoteActivity.this, "案件便签新建");
            startActivity(intent);
        });
        // Builds the adapter here so it exists before onResume sends the first request.
        initAdapter();
    }

    /**
     * Fetches page pageIndex of the current user's notes and merges it into noteList; both
     * callbacks dismiss the progress dialog shown here.
     */
    private void getCaseNoteList() {
        showDialog();
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // For example, with pageIndex 2 the query ends in "&size=15&current=2".
        String url = ExecuteConstants.GET_EXCASE_COMMENT_PAGE_LIST + "?userId=" + userId + "&size=" + pageSize + "&current=" + pageIndex;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<CaseNoteListBean>() {
            @Override
            public void onSuccess(CaseNoteListBean bean) {
                disDialog();
                // pages arrives as a string and is parsed here; onLoadMoreRequested later compares
                // pageIndex against it.
                lastPage = Integer.valueOf(bean.getData().getPages());
                int total = Integer.valueOf(bean.getData().getTotal());
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    // Page 1 replaces every row, which covers the reload from onResume after
                    // returning from another screen; later pages append.
                    if (pageIndex == 1) {
                        noteList.clear();
                        noteList.addAll(bean.getData().getRecords());
                        // Turns off the load-more footer when the first page does not fill the
                        // RecyclerView, so a short list never requests a second page.
                        caseExecuteNoteAdapter.disableLoadMoreIfNotFullPage(rcvCaseNote);
                        caseExecuteNoteAdapter.notifyDataSetChanged();
                    } else {
                        noteList.addAll(bean.getData().getRecords());
                        caseExecuteNoteAdapter.notifyDataSetChanged();
                        // Returns the footer to idle so the next scroll to the bottom can call
                        // onLoadMoreRequested again.
                        caseExecuteNoteAdapter.loadMoreComplete();
                    }

                    // With a single page there is nothing more to fetch, so the footer goes
                    // straight to its end state; false keeps the end tip visible.
                    if (lastPage == 1) {
                        caseExecuteNoteAdapter.loadMoreEnd(false);
                    }
                    emptyView.setVisibility(View.GONE);
                } else {
                    // An empty first page removes rows left over from an earlier load.
                    if (pageIndex == 1) {
                        noteList.clear();
                        caseExecuteNoteAdapter.disableLoadMoreIfNotFullPage(rcvCaseNote);
                    }
                    caseExecuteNoteAdapter.notifyDataSetChanged();
                    // true hides the footer entirely instead of showing the end tip.
                    caseExecuteNoteAdapter.loadMoreEnd(true);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                // Only a failed later page is rolled back and marked in the footer; a failed first
                // page leaves the list and empty view as they were.
                if (pageIndex > 1) {
                    pageIndex--;
                    caseExecuteNoteAdapter.loadMoreFail();
                }
            }
        }, CaseNoteListBean.class);
    }

    private void initAdapter() {
        caseExecuteNoteAdapter = new CaseExecuteNoteAdapter(R.layout.e_item_case_note, noteList);
        rcvCaseNote.setLayoutManager(new LinearLayoutManager(CaseNoteActivity.this));
        rcvCaseNote.setAdapter(caseExecuteNoteAdapter);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        caseExecuteNoteAdapter.setLoadMoreView(loadMoreView);
        caseExecuteNoteAdapter.setEnableLoadMore(true);
        // Registers this activity for load-more callbacks, tied to rcvCaseNote so the adapter
        // watches its scrolling.
        caseExecuteNoteAdapter.setOnLoadMoreListener(CaseNoteActivity.this, rcvCaseNote);
        caseExecuteNoteAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            Intent intent = new Intent(CaseNoteActivity.this, CaseNoteDetailsActivity.class);
            // The detail screen reads these extras: ajbs selects which case's notes to load, and
            // ah becomes its title.
            intent.putExtra("ajbs", caseExecuteNoteAdapter.getData().get(position).getAnjianbiaoshi());
            intent.putExtra("ah", caseExecuteNoteAdapter.getData().get(position).getAnhao());

            // "0" clears the unread marker at once on the client side; the page-1 reload in
            // onResume fetches the server's copy when the user comes back.
            caseExecuteNoteAdapter.getData().get(position).setIsUnReadComment("0");
            caseExecuteNoteAdapter.notifyDataSetChanged();
            startActivity(intent);
            Utils.um(CaseNoteActivity.this, "案件便签详情");
        });

    }

    /*
     * 自动加载更多
     * */
    @Override
    public void onLoadMoreRequested() {
        // Example: with lastPage 3, scrolls fetch pages 2 and 3; the next scroll finds pageIndex 3
        // >= 3 and ends loading.
        if (pageIndex >= lastPage) {
            caseExecuteNoteAdapter.loadMoreEnd(false);

        } else {
            pageIndex++;
            getCaseNoteList();
        }
    }

    @Override
    protected void onResume() {
        // Fetches after onCreate and again on every return to the foreground, starting over from
        // the first page.
        super.onResume();
        pageIndex = 1;
        // Re-enables the footer that disableLoadMoreIfNotFullPage may have switched off on an
        // earlier load.
        caseExecuteNoteAdapter.setEnableLoadMore(true);
        getCaseNoteList();
    }
}
