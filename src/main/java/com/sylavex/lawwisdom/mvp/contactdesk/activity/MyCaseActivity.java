/*
 * Shows the signed-in user's followed cases as a paged list, loaded from the server one page at a
 * time. onCreate wires the list and search box in initData and then requests page 1.
 * getAttentionCase posts the request, and setAttentionCase takes the server's current page and
 * page count, then fills or appends to the shared data list. Scrolling to the end calls
 * onLoadMoreRequested, which asks for the next page until the last one is reached. Clearing or
 * submitting the search box restarts from page 1, and taps on a row's tabs open other case screens
 * for that row.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.contactdesk.adapter.CaseTypeAdapter;
import com.sylavex.lawwisdom.mvp.contactdesk.adapter.MyContactCaseAdapter;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.AttentionCaseBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.recption.CaseProgressActivity;
import com.sylavex.lawwisdom.mvp.recption.MapRecordActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered as its adapter's load-more listener, so the adapter calls onLoadMoreRequested when
 * the list is scrolled to its end.
 */
public class MyCaseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.iv_case_type)
    ImageView ivCaseType;
    @BindView(R.id.rl_case_type)
    RelativeLayout rlCaseType;
    private Context mContext;
    MyContactCaseAdapter adapter;
    private CaseTypeAdapter caseTypeAdapter;
    private PopupWindow popupWindowCase;
    /**
     * The same list instance is given to the adapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    private List<AttentionCaseBean.DataBean.RecordsBean> data;
    /**
     * The 1-based page last shown; setAttentionCase overwrites it with the page number the server
     * reports.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count reported by the server; with pageIndex it decides whether another page can
     * be loaded.
     */
    int lastPage = 1;
    private String searchText = "";
    private List<String> listType = new ArrayList<>();
    private String caseNoCode = "";
    private List<String> listCaseNotype = new ArrayList<>();

    public String status;
    /**
     * Sent as keyWords on every request; set from the search box on submit and reset to empty when
     * the box is cleared.
     */
    public String keyword = "";
    /**
     * Reused for every row-tab navigation; each tap builds a fresh Intent into it.
     */
    public Intent intent;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_case_layout);
        // The Unbinder is kept so onDestroy can release the bound views.
        bind = ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        // initData must run before the first request, because setAttentionCase writes into data,
        // adapter, recycle and emptyView.
        initData();
        SpUtils.getString("token", "");
        getAttentionCase(pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unbinding twice throws, and bind is null if onCreate failed before
        // binding.
        if (bind != null) {
            bind.unbind();
        }
    }


    private void initData() {
        data = new ArrayList<>();
        adapter = new MyContactCaseAdapter(R.layout.item_my_case_layout, data);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(loadMoreView);
        adapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter watch the scroll position and fire
        // onLoadMoreRequested at the bottom.
        adapter.setOnLoadMoreListener(this, recycle);
        adapter.setNewData(data);

        searchView.setEditHintText("请输入查询内容");
        // A click reads the current text and restarts from page 1, so the new filter never appends
        // to old results.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = searchView.getEditText();
                pageIndex = 1;
                getAttentionCase(pageIndex);
            }
        });

        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clearing the text refetches, giving back the unfiltered first page; typing
                // alone sends no request.
                if (TextUtils.isEmpty(editable.toString())) {
                    keyword = "";
                    pageIndex = 1;
                    getAttentionCase(pageIndex);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, the same list the adapter draws, so the extras come from
                // the tapped row.
                switch (view.getId()) {
                    case R.id.view_tab1://案件
                        intent = new Intent(mContext, MyCaseDetailActivity.class);
                        intent.putExtra("ajbs", data.get(position).getAjbs());
                        intent.putExtra("court", data.get(position).getUndertakeCourt());
                        startActivity(intent);
                        break;
                    case R.id.view_tab2:
                        intent = new Intent(mContext, CaseProgressActivity.class);
                        intent.putExtra("ajbs", data.get(position).getAjbs());
                        // This screen and the map screen take the court under the key
                        // jingbanfayuan, while the detail screen reads court.
                        intent.putExtra("jingbanfayuan", data.get(position).getUndertakeCourt());
                        mContext.startActivity(intent);
                        break;
                    case R.id.view_tab3:
                        intent = new Intent(mContext, MapRecordActivity.class);
                        intent.putExtra("ajbs", data.get(position).getAjbs());
                        intent.putExtra("jingbanfayuan", data.get(position).getUndertakeCourt());
                        intent.putExtra("cbrId", data.get(position).getUndertaker());
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // With pageIndex 3 and lastPage 3 the footer switches to its end state; with pageIndex 1
        // and lastPage 3 the field becomes 2 and page 2 is fetched.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            getAttentionCase(++pageIndex);
        }
    }

    @OnClick({R.id.rl_case_type})
    public void onViewClicked() {
    }

    //关注的案件
    public void getAttentionCase(int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        // The user id comes from the application-wide user info, which must already be loaded
        // before this screen opens.
        params.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("pageSize", pageSize + "");
        params.put("type", "1");
        params.put("status", status);
        params.put("keyWords", keyword);
        // The progress dialog shown here is dismissed in both the success and the failure
        // callbacks.
        showDialog();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_FOUCS_CASE_LIST, params, new BeanCallBack<AttentionCaseBean>() {
            @Override
            public void onSuccess(AttentionCaseBean attentionCaseBean) {
                disDialog();
                PLog.i("ze.zhang", "AttentionCaseBean..");
                setAttentionCase(attentionCaseBean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                CustomToast.showToastMultipleClicks(error.errorMessage);
                disDialog();
                if (pageIndex > 1) {
                    MyCaseActivity.this.pageIndex = pageIndex - 1;
                    adapter.loadMoreFail();
                }
            }
        }, AttentionCaseBean.class);
    }

    public void setAttentionCase(AttentionCaseBean attentionCaseBean) {
        // The server's page numbers replace the local counters, so the next load-more decision
        // follows the response rather than the page that was requested.
        pageIndex = Integer.valueOf(attentionCaseBean.getData().getCurrent());
        lastPage = Integer.valueOf(attentionCaseBean.getData().getPages());

        try {
            if (attentionCaseBean.getData().getRecords() != null && attentionCaseBean.getData().getRecords().size() > 0) {
                // Page 1 replaces the list and later pages append: page 1 with 10 rows gives 10,
                // then page 2 with 10 rows gives 20.
                if (pageIndex == 1) {
                    data.clear();
                    // Turns load-more off when the first page does not fill the screen, so a short
                    // list cannot trigger a scroll-end load.
                    adapter.disableLoadMoreIfNotFullPage(recycle);
                }
                data.addAll(attentionCaseBean.getData().getRecords());
                emptyView.setVisibility(View.GONE);
            } else if (pageIndex == 1) {
                // An empty first page clears the whole list and shows the empty view.
                data.clear();
                emptyView.setVisibility(View.VISIBLE);
            } else {
                lastPage = pageIndex;
            }
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
            // Resets the adapter's loading state so the next scroll to the end can fire
            // onLoadMoreRequested again.
            adapter.loadMoreComplete();

            // When the server reports the last page, the footer shows its end state and stays
            // visible, because false keeps it from being hidden.
            if (lastPage == pageIndex) {
                adapter.loadMoreEnd(false);
            }

        } catch (Throwable ex) {
            // Any failure while filling the list is only logged, so the list keeps whatever it
            // held before.
            ex.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + ex.getMessage());
        }

    }
}
