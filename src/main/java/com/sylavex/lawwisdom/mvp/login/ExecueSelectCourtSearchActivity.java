/*
 * Lets the user search courts by name, page through the results and return the picked court's ID
 * and name to the calling activity as its result. A search from the search view resets to page
 * one, fetches through getSearch and records the text in a stored recent-search list. Tapping a
 * recent entry reruns that search without changing the list. getSearch, its callbacks and
 * onLoadMoreRequested share paging state through pageIndex and lastPage. listRecordsBean is the
 * same list the results adapter displays.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.FlowLayoutManager;
import com.sylavex.lawwisdom.mvp.news.adapter.RecentlyAdapter;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchExecueView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ExecueSelectCourtSearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private Unbinder bind;
    private SelectSearchCourtAdapter mAdapter;
    /**
     * pageIndex is the page most recently requested, counted from 1; pageSize is the page length
     * sent as the size query parameter.
     */
    int pageIndex = 1;
    int pageSize = 20;
    private String searchText;
    /**
     * Passed to the results adapter at construction, so changes here show once the adapter is
     * notified.
     */
    private List<SearchDataBean.DataBean.RecordsBean> listRecordsBean;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.searchView)
    SearchExecueView searchView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.recycle_recently)
    RecyclerView recycleRecently;
    @BindView(R.id.clear_data)
    ImageView clearData;
    RecentlyAdapter recentlyAdapter;
    /**
     * Recent searches in display order, newest first; the recent adapter holds this same list
     * object.
     */
    private List<String> list;
    private String latelyStr;
    private List<String> latelyArry;
    Gson mGson;
    private Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_search_court_layout);
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mGson = new Gson();
        mContext = this;

        initSearch();
        initRecentlyAdapter();
        SpUtils.putString("token", "");

        // throttleFirst lets one tap through and ignores further taps for two seconds. Clearing
        // list in place empties what the recent adapter shows, and the stored history is
        // overwritten so it stays empty on the next launch.
        addDisposable(RxView.clicks(clearData)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    list.clear();
                    SpUtils.putString("lately_court_search", "");
                    recentlyAdapter.notifyDataSetChanged();
                }));
    }

    private void initSearch() {
        listRecordsBean = new ArrayList();
        mAdapter = new SelectSearchCourtAdapter(R.layout.e_select_court, listRecordsBean);
        // Results are laid out in two vertical staggered columns.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("\u6ca1\u6709\u66f4\u591a\u8bb0\u5f55");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        // Scrolling near the end of recycle calls onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, recycle);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked court goes back to the caller as strings under "courtId" and
                // "courtName", and the screen then closes.
                Intent intent = new Intent();
                intent.putExtra("courtId", listRecordsBean.get(position).getCourtId() + "");
                intent.putExtra("courtName", listRecordsBean.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = searchView.getEditText();
                // An empty query shows a toast and neither searches nor changes the history.
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入检索内容");
                    return;
                }
                mAdapter.setSearchText(searchText);
                pageIndex = 1;
                getSearch(pageSize, pageIndex,searchText);

                // Store the search text in the recent-search history
                if (mGson == null) {
                    mGson = new Gson();
                }
                latelyStr = SpUtils.getString("lately_court_search", "");
                PLog.d("getLoacattionNative latelyStr = " + latelyStr);

                // The history is stored as a JSON array of strings; when the parse yields null, a
                // new list is started.
                latelyArry = mGson.fromJson(latelyStr, new TypeToken<List<String>>() {
                }.getType());
                if (latelyArry != null) {
                    // Removing any earlier copy through the iterator keeps each entry once and
                    // moves a repeated search to the end.
                    for (Iterator<String> iterator = latelyArry.iterator(); iterator.hasNext(); ) {
                        String item = iterator.next();
                        if (searchText.equals(item)) {
                            // 可以直接使用iterator的remove()方法删除元素，不会出现报错
                            iterator.remove();
                        }
                    }
                } else {
                    latelyArry = new ArrayList<>();
                }
                // The newest entry goes last; above 8 entries the oldest, at index 0, is dropped.
                // Example: stored ["a","b","c"] and a search for "b" gives ["a","c","b"].
                latelyArry.add(searchText);
                if (latelyArry.size() > 8) {
                    latelyArry.remove(0);
                }
                String newLatelyStr = mGson.toJson(latelyArry);
                PLog.d("getLoacattionNative newLatelyStr = " + newLatelyStr);
                SpUtils.putString("lately_court_search", newLatelyStr);

                // Rebuilds list and a new adapter from the saved JSON so the chips show the
                // updated order.
                initRecentlyAdapter();
            }
        });
    }
    /**
     * Reads the stored history and reverses it so the newest search comes first: stored
     * ["a","c","b"] displays b, c, a. Each call replaces list and recentlyAdapter, and the clear
     * handler reads these fields when tapped, so it always acts on the current pair.
     */
    private void initRecentlyAdapter() {
        list = new ArrayList<>();
        List<String> ttmp = new ArrayList<>();
        String latelyStr = SpUtils.getString("lately_court_search", "");
        PLog.d("latelyStr = " + latelyStr);
        // With no stored text, ttmp stays an empty list and no chips show.
        if (!TextUtils.isEmpty(latelyStr)) {
            ttmp = new Gson().fromJson(latelyStr, new TypeToken<List<String>>() {
            }.getType());
        }
        // Newest searches first
        int size = ttmp.size();
        if (size > 0){
            for (int i = 0; i < size; i++) {
                list.add(ttmp.get(size - i - 1));
            }
        }
        recentlyAdapter = new RecentlyAdapter(R.layout.item_history_layout, list);
        FlowLayoutManager flowlayoutmanager = new FlowLayoutManager();
        recycleRecently.setLayoutManager(flowlayoutmanager);
        recycleRecently.setAdapter(recentlyAdapter);
        recentlyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reruns the tapped search from page 1 and puts the text in the edit box with the
                // cursor at its end; the history order is left unchanged.
                searchText = list.get(position);
                searchView.getEditTextView().setText(searchText);
                searchView.getEditTextView().setSelection(searchText.length());
                mAdapter.setSearchText(searchText);
                pageIndex = 1;
                getSearch(pageSize, pageIndex,searchText);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        searchView.getEditTextView();
        searchView.getEditTextView().setFocusable(true);
        searchView.getEditTextView().setFocusableInTouchMode(true);
        searchView.getEditTextView().requestFocus();
        // The keyboard is requested 200 ms after focus, from the timer's background thread; the
        // timer cancels itself after that single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchView.getEditTextView(), 0);
                timer.cancel();
            }
        }, 200);
    }
    /**
     * Total page count from the last non-empty response. It starts at 1, so load-more ends at once
     * until a search returns records.
     */
    int lastPage = 1;
    /**
     * page is the page size and current the page number counted from 1; for example, current=2
     * with size 20 asks for the second page of 20. The name is URL-encoded so spaces and non-ASCII
     * text survive in the query.
     */
    public void getSearch(int page, int current,String name) {
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_SELFAND_SEARCH+"?current="+current+"&size="+page+"&name="+Uri.encode(name) , new BeanCallBack<SearchDataBean>() {
            @Override
            public void onSuccess(SearchDataBean bean) {
                disDialog();
                // An empty result shows the empty view. On page 1 the old results are also
                // cleared; on later pages they stay.
                if (bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    if (current == 1) {
                        listRecordsBean.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }else {
                    emptyView.setVisibility(View.GONE);
                    lastPage = bean.getData().getPages();
                    if (current == 1) {
                        listRecordsBean.clear();
                        listRecordsBean.addAll(bean.getData().getRecords());
                        // Page 1 replaces the displayed results, and later pages append to them.
                        mAdapter.setNewData(listRecordsBean);
                    } else {
                        mAdapter.addData(bean.getData().getRecords());
                    }
                    // 本次请求成功：调用这个加载更多。
                    mAdapter.loadMoreComplete();
                    // Once the received page equals the total, for example current 3 of pages 3,
                    // the footer shows its end state and no more loads follow.
                    if (lastPage == current) {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                handleError(e);
                // Rolling pageIndex back lets the next load-more retry the same page: if page 3
                // fails, pageIndex goes back to 2, so the retry requests 3 again.
                if (current > 1) {
                    pageIndex = current - 1;
                }
                // 本次请求失败：显示失败的状态：loadMoreFail();
                mAdapter.loadMoreFail();
            }
        }, SearchDataBean.class);
    }


    @Override
    public void onLoadMoreRequested() {
        // With pageIndex 3 and lastPage 3 this ends loading; otherwise it advances to the next
        // page for the current searchText.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getSearch(pageSize, pageIndex,searchText);
        }
    }
}
