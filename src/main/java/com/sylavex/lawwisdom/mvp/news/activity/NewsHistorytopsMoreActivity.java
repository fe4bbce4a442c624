/*
 * Shows a paged, searchable list of news records, limited to one leader when the starting intent
 * carries a leader id. Each load posts page number, page size, keyword and leader id as JSON. A
 * page-1 response replaces the list and a later page appends to it. The adapter's load-more
 * callback steps to the next page until the server's page count is reached. A search, clearing the
 * search box or returning to the screen resets to page 1. The fields pageIndex, lastPage and
 * keyWord are shared between these triggers and the request callbacks.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.adapter.NewsHistorytopsMoreAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.NewHistorytopsBean;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsHistorytopsMoreActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Trimmed search text handed to the adapter. keyWord keeps the untrimmed text that is sent to
     * the server.
     */
    private String SEARCH_TEXT;
    /**
     * Last page requested, starting at 1.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Page count from the latest non-empty response. It starts at 1, so load-more ends at once
     * until a response raises it.
     */
    int lastPage = 1;
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.rccycle)
    RecyclerView rccycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Context mContext;
    private ArrayList<NewHistorytopsBean.DataBean.RecordsBean> listBeans;
    private NewsHistorytopsMoreAdapter mAdapter;
    private String keyWord = "";
    /**
     * Stays null when the screen was not opened with a leader id.
     */
    private String lingdaoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_historytops_more);
        ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        initAdapter();
        if (getIntent().hasExtra("lingdaoid")) {
            //是从领导页面进来的
            lingdaoId = getIntent().getStringExtra("lingdaoid");
        }
        // onResume runs right after onCreate and requests page 1 again.
        nodeCollectIndex(pageIndex, pageSize, keyWord, lingdaoId);
    }

    private void initAdapter() {
        listBeans = new ArrayList<>();
        // The adapter is built on listBeans, so the item click handler below can index listBeans
        // directly by position.
        mAdapter = new NewsHistorytopsMoreAdapter(R.layout.item_historytopsmore, listBeans);
        rccycle.setLayoutManager(new LinearLayoutManager(mContext));
        rccycle.setAdapter(mAdapter);
        CustomLoadMoreView CustomLoadMoreView = new CustomLoadMoreView();
        CustomLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(CustomLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, rccycle);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent newsDetailsIntent = new Intent(mContext, NewsDetailsActivity.class);
                newsDetailsIntent.putExtra("newsId", listBeans.get(position).getId());
                newsDetailsIntent.putExtra("title", listBeans.get(position).getTitle());
                startActivity(newsDetailsIntent);
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a reload. Returning false leaves the editor's
                // default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    keyWord = searchEdit.getText().toString();
                    SEARCH_TEXT = searchEdit.getText().toString().trim();
                    mAdapter.setSearchText(SEARCH_TEXT);
                    nodeCollectIndex(pageIndex, pageSize, keyWord, lingdaoId);
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //如果输入为空，则恢复
                if (TextUtils.isEmpty(s.toString())) {
                    // Clearing the box reloads page 1 with an empty keyword, so the unfiltered
                    // list returns without pressing search.
                    pageIndex = 1;
                    keyWord = searchEdit.getText().toString();
                    SEARCH_TEXT = searchEdit.getText().toString().trim();
                    mAdapter.setSearchText(SEARCH_TEXT);
                    nodeCollectIndex(pageIndex, pageSize, keyWord, lingdaoId);
                }

            }
        });
    }

    /**
     * The pageIndex and keyWord parameters shadow the fields. The callbacks therefore see the
     * values of this request, while NewsHistorytopsMoreActivity.this.pageIndex is the current
     * field.
     */
    private void nodeCollectIndex(int pageIndex, int pageSize, String keyWord, String lingdaoId) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        // Page number and size are sent as strings in the JSON body.
        map.put("current", "" + pageIndex);
        map.put("size", "" + pageSize);
        map.put("keyWord", keyWord);
        map.put("leaderId", lingdaoId);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.LEADER_NEWS_LIST, new Gson().toJson(map), new BeanCallBack<NewHistorytopsBean>() {
            @Override
            public void onSuccess(NewHistorytopsBean bean) {
                disDialog();
                if (bean.getData() == null || bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                    //数据为空
                    if (pageIndex == 1) {
                        listBeans.clear();
                        mAdapter.notifyDataSetChanged();
                        emptyView.setVisibility(View.VISIBLE);
                        //没有数据，禁用加载！
                        mAdapter.disableLoadMoreIfNotFullPage(rccycle);
                    }
                    return;
                }
                emptyView.setVisibility(View.GONE);
                lastPage = Integer.valueOf(bean.getData().getPages());
                if (pageIndex == 1) {
                    //刷新数据
                    listBeans.clear();
                    mAdapter.setNewData(listBeans);
                    //如果第一页不满一页，禁用加载更多
                    mAdapter.disableLoadMoreIfNotFullPage(rccycle);
                    // Page-1 records go into listBeans, the list the adapter was just given
                    // through setNewData.
                    listBeans.addAll(bean.getData().getRecords());
                } else {
                    //加载新数据
                    mAdapter.addData(bean.getData().getRecords());
                }
                mAdapter.loadMoreComplete();
                //判断是否是最后一页了，已经是最后一页，无需进行刷新了
                if (lastPage == pageIndex) {
                    mAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // A failed later page steps the page back and lets the footer retry it.
                if (pageIndex > 1 && NewsHistorytopsMoreActivity.this.pageIndex == pageIndex) {
                    NewsHistorytopsMoreActivity.this.pageIndex--;
                    mAdapter.loadMoreFail();
                }
                CustomToast.showToastMultipleClicks(error.errorMessage);
            }
        }, NewHistorytopsBean.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with lastPage 4, pageIndex 4 ends loading here, while pageIndex 2 goes on to
        // request page 3.
        if (pageIndex >= lastPage) {
            //已经是最后一页了
            mAdapter.loadMoreEnd(false);
            return;
        }
        pageIndex += 1;
        nodeCollectIndex(pageIndex, pageSize, keyWord, lingdaoId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1 with the current keyword and leader id,
        // replacing any pages loaded so far.
        pageIndex = 1;
        nodeCollectIndex(pageIndex, pageSize, keyWord, lingdaoId);
    }
}
