/*
 * Shows a paged, searchable list of related cases for the logged-in execution user and opens a
 * detail screen for a tapped row. onCreate binds views, builds the adapter in init, then creates
 * the presenter and asks for page 1, and setCaseList receives each page of results. The search
 * handlers, the load-more callback and setCaseList share pageIndex, lastPage, keyWorld and data. A
 * search resets pageIndex to 1 so the reply replaces the list, while load-more raises it so the
 * reply is appended.
 */
package com.sylavex.lawwisdom.execute.caserelated;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.execute.caserelated.adapter.CaseRelatedAdapter;
import com.sylavex.lawwisdom.execute.caserelated.bean.CaseRelatedListBean;
import com.sylavex.lawwisdom.execute.caserelated.p.CaseRelatedPresent;
import com.sylavex.lawwisdom.execute.caserelated.v.CaseRelatedView;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.CorrelativeCaseActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联案件
 */
public class CaseRelatedActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, CaseRelatedView {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    private CaseRelatedAdapter adapter;
    private Context mContext;
    /**
     * Starts as the "ajbs" intent extra and is overwritten with a row's id when that row is
     * tapped.
     */
    private String ajbs = "";
    private String userType = "0";
    private String keyWorld = "";

    /**
     * One-based page number of the last request; lastPage holds the page count from the latest
     * reply and stays 0 until one is parsed.
     */
    int pageIndex = 1;
    int pageSize = 15;
    int lastPage = 0;

    private CaseRelatedPresent present;
    private String caseNoCode = "0";
    String caseType = "1";
    String ajgl = "true";
    String year = "";
    String userId;

    /**
     * The same list is handed to the adapter in init, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private List<CaseRelatedListBean.DataBean.RecordsBean> data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_related_new);
        ButterKnife.bind(this);
        mContext = this;

        topview.setFinishActivity(this);

        init();

        // Read once here and sent with every list request.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        if (getIntent().hasExtra("ajbs")) {
            ajbs = getIntent().getStringExtra("ajbs");
        }

        searchView.setEditHintText("请输入案号或当事人搜索");
        // Takes the current search text and restarts from page 1, so setCaseList clears the old
        // rows instead of appending.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyWorld = searchView.getEditText();
                pageIndex = 1;
                // 搜索
                present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType,ajgl);
            }
        });

        // The listeners above run only on later user input, so present is set before any of them
        // can use it.
        present = new CaseRelatedPresent(this);
        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType, ajgl);

        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings back the unfiltered list from page 1 and hides the
                // delete icon; any text shows it again.
                if (TextUtils.isEmpty(s.toString())) {
                    keyWorld = "";
                    pageIndex = 1;
                    // 搜索
                    present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType,ajgl);
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only clears the text box; this listener sends no request itself.
                searchView.setEditText("");
            }
        });

    }

    private void init() {
        data = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CaseRelatedAdapter(R.layout.activity_case_related_item, data);

        recyclerView.setAdapter(adapter);
        // The adapter keeps working on this same list object, which setCaseList later fills.
        adapter.setNewData(data);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        CustomLoadMoreView mCustomLoadMoreView = new CustomLoadMoreView();
        // The end tip appears when loadMoreEnd(false) is called.
        mCustomLoadMoreView.setEndTips("我是有底线的");

        adapter.setLoadMoreView(mCustomLoadMoreView);
        adapter.setEnableLoadMore(true);

        // Scrolling near the end of recyclerView then calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(CaseRelatedActivity.this, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets a CaseDetailBean with only ajbs filled in, under the
                // "caseBean" key.
                Intent intent = new Intent(mContext, CorrelativeCaseActivity.class);

                CaseDetailBean caseDetailBean = new CaseDetailBean();
                ajbs = data.get(position).getId();
                PLog.i("lin.hao","ah.."+data.get(position).getId()+data.get(position).getAnhao());
                caseDetailBean.ajbs = ajbs;
                intent.putExtra("caseBean",caseDetailBean);

                startActivity(intent);
                Utils.um(mContext, "关联案件详情");

            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        PLog.i("oscar", "  关联 案件onLoadMoreRequested");
        // With pages "3", page 3 leaves pageIndex at 3, so the next request shows the end tip
        // instead of fetching. If lastPage is still 0, the first request ends loading at once.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            // 拉取加载更多
            present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType,ajgl);

        }
    }

    @Override
    public void setCaseList(CaseRelatedListBean.DataBean bean) {
        try {
            // On a parse failure, lastPage keeps its previous value, 0 before any good reply.
            lastPage = Integer.valueOf(bean.getPages());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (bean.getRecords() != null && bean.getRecords().size() > 0) {
            // Page 1 replaces the rows; disableLoadMoreIfNotFullPage turns load-more off when they
            // do not fill the screen.
            if (pageIndex == 1) {
                data.clear();

                data.addAll(bean.getRecords());
                adapter.notifyDataSetChanged();
                adapter.disableLoadMoreIfNotFullPage(recyclerView);

            } else {
                // Later pages are appended, and loadMoreComplete lets the footer accept the next
                // request.
                data.addAll(bean.getRecords());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
            // A single-page result shows the end tip right away.
            if (lastPage == 1) {
                adapter.loadMoreEnd(false);
            }
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty page 1 clears the list; an empty later page keeps the rows already shown.
            if (pageIndex == 1) {
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
                data.clear();
            }
            adapter.notifyDataSetChanged();
            adapter.setNewData(data);
            // true hides the end tip, leaving the empty view as the only hint.
            adapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {
        super.handleError(error);
        // A failed later page is asked for again on the next load-more.
        if (pageIndex > 1) {
            // For example, a failed page 3 sets pageIndex back to 2, and loadMoreFail switches the
            // footer to its failed state. On page 1 nothing is undone, so the list keeps what it
            // showed.
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

}
