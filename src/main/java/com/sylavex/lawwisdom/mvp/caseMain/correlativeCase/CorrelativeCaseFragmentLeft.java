/*
 * Shows cases related to one case in two modes: a summary list requested once from the `ajbs` and
 * `type` arguments, and a paged full list for a single summary row. Tapping drop on a summary row
 * hides the summary RecyclerView, resets to page 1 and asks the presenter for records filtered by
 * that row's `leixing`, `falvdiwei` and `id`. Tapping drop on the full list switches back. Results
 * return through `setCorrlativeNew` and `setCorrlativeAll`. `pageIndex`, `lastPage` and the three
 * filter fields are shared by the drop handler, `setCorrlativeAll` and `onLoadMoreRequested`, so
 * every load-more repeats the last chosen query.
 */
package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBean;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBeanAll;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBeanNew;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.adapter.CorrelativeCaseAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.adapter.CorrelativeCaseAdapterAll;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.List;

public class CorrelativeCaseFragmentLeft extends MvpFragment<CorrelativePresent> implements CorrelativeView, BaseQuickAdapter.RequestLoadMoreListener {

    private Context mContext;
    private Unbinder bind;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Backs the summary adapter, which is given this same list object, so `addAll` followed by a
     * notify is enough to show new rows.
     */
    private List<CorrelativeCaseBeanNew.DataBean> list;
    private String ajbs;
    private String type;
    private CorrelativeCaseAdapter adapter;
    @BindView(R.id.recyclerView_all)
    RecyclerView recyclerViewAll;
    /**
     * `pageIndex` is the 1-based page of the full list last requested, and `lastPage` is the page
     * count from the last response. Both start at 1, so load-more ends at once until a response
     * raises `lastPage`.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    private CorrelativeCaseAdapterAll adapterAll;
    /**
     * Backs `adapterAll` the same way `list` backs `adapter`.
     */
    private List<CorrelativeCaseBeanAll.DataBean.RecordsBean> listALl;
    /**
     * Copied from the tapped summary row so that later pages are fetched with the same filters.
     */
    private String leixing;
    private String falvdiwei;
    private String id;

    @Override
    protected CorrelativePresent createPresenter() {
        return new CorrelativePresent(this);
    }


    /**
     * @return CorrelativeCaseFragmentLeft
     */
    public static CorrelativeCaseFragmentLeft newInstance() {
        Bundle args = new Bundle();
        CorrelativeCaseFragmentLeft fragment = new CorrelativeCaseFragmentLeft();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_corrlative_case_left, null);
        mContext = getContext();
        bind = ButterKnife.bind(this, view);
        // Both adapters and their lists exist before the request below is sent, so either response
        // callback finds a list to fill.
        initAdapter();
        //加载全部数据
        initAdapterAll();
        // `newInstance` supplies an empty Bundle, so the bundle is non-null; `getString` then
        // yields null for both keys and the request is still sent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ajbs = bundle.getString("ajbs");
            type = bundle.getString("type");
            mvpPresenter.getCorrelative(ajbs, type);
        }
        return view;
    }

    private void initAdapter() {
        // Starts in summary mode, with the full list and the empty text hidden.
        emptyView.setVisibility(View.GONE);
        recyclerViewAll.setVisibility(View.GONE);
        list = new ArrayList<>();
        adapter = new CorrelativeCaseAdapter(R.layout.item_correlative_case_layout, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The summary arrives in a single response, so it never pages.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        Intent intent = new Intent(mContext, CorrelativeCaseDetailActivity.class);
                        intent.putExtra("ajbs", list.get(position).getAnjianbiaoshi());
                        intent.putExtra("type", type);

                        intent.putExtra("bzxr",list.get(position).getMingcheng());
                        startActivity(intent);
                        break;
                    case R.id.drop:
                        // The list is cleared and the page reset before the request, so
                        // `setCorrlativeAll` handles the reply as page 1.
                        listALl.clear();
                        pageIndex = 1;

                        recyclerViewAll.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                        adapterAll.setEnableLoadMore(true);
                        // The filters are kept in fields because `onLoadMoreRequested` has no row
                        // to read them from.
                        leixing = list.get(position).getLeixing();
                        falvdiwei = list.get(position).getFalvdiwei();
                        id = list.get(position).getId();
                        mvpPresenter.getCorrelativeAll(pageIndex, pageSize, type, leixing, falvdiwei, id, ajbs);
                        break;
                }
            }
        });
    }

    /**
     * @method:加载数据
     */
    private void initAdapterAll() {

        listALl = new ArrayList<>();
        adapterAll = new CorrelativeCaseAdapterAll(R.layout.item_correlative_case_layout, listALl);
        recyclerViewAll.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewAll.setAdapter(adapterAll);
        // The end tip appears when `loadMoreEnd` is called on `adapterAll`.
        final CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapterAll.setLoadMoreView(customLoadMoreView);
        adapterAll.setEnableLoadMore(true);
        // Makes this fragment the listener, so scrolling `recyclerViewAll` to its bottom calls
        // `onLoadMoreRequested`.
        adapterAll.setOnLoadMoreListener(this, recyclerViewAll);

        adapterAll.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        Intent intent = new Intent(mContext, CorrelativeCaseDetailActivity.class);
                        // In the full list, the `ajbs` extra carries the record's id, and `bzxr`
                        // comes from the nested `dangshiren` object.
                        intent.putExtra("ajbs", listALl.get(position).getId());
                        intent.putExtra("type", type);
                        intent.putExtra("bzxr",listALl.get(position).getDangshiren().getMingcheng());
                        startActivity(intent);
                        break;
                    case R.id.drop:

                        recyclerViewAll.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The summary is fetched again only when it is empty; otherwise the rows
                        // already held are simply shown again.
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            mvpPresenter.getCorrelative(ajbs, type);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Not used; the list data arrives through setCorrlativeNew.
     */
    @Override
    public void setCorrlative(CorrelativeCaseBean ccb) {
    }

    /**
     * @method:前一个页面数据new数据(实际有用的)
     */
    @Override
    public void setCorrlativeNew(CorrelativeCaseBeanNew cck) {
        // Catching `Throwable` makes a malformed response log an error instead of ending the app.
        try {
            disDialog();
            // Rows are appended rather than replaced, so each call adds to the existing rows; null
            // or empty data only reveals the empty text.
            if (cck.getData() != null && cck.getData().size() > 0) {
                list.addAll(cck.getData());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            PLog.d("CorrelativeCaseFragmentLeft = " + list.size());
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("devtag", " getCorrelative e=" + e.getMessage());
        }

    }

    /**
     * @method:后一个页面数据
     */
    @Override
    public void setCorrlativeAll(CorrelativeCaseBeanAll ccba) {
        try {
            disDialog();
            // `pages` is parsed from a string; a null or non-numeric value throws
            // `NumberFormatException`, which is caught below before the list changes.
            lastPage = Integer.valueOf(ccba.getData().getPages());
            if (ccba.getData().getRecords() != null && ccba.getData().getRecords().size() > 0) {

                // For page 1, earlier rows are dropped and the adapter is asked to switch
                // load-more off when the first page does not fill the RecyclerView.
                if (pageIndex == 1) {
                    listALl.clear();
                    adapterAll.disableLoadMoreIfNotFullPage(recyclerViewAll);
                }
                listALl.addAll(ccba.getData().getRecords());

                // Every held record, not only the new page, gets the response's `size`. For
                // example, after page 2 with size "10", all 20 rows carry a count of 10.
                for (CorrelativeCaseBeanAll.DataBean.RecordsBean bean : listALl) {
                    bean.setCount(Integer.valueOf(ccba.getData().getSize()));
                }
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // The total is passed on even when this page came back empty.
            adapterAll.setNumCount(ccba.getData().getTotal());
            adapterAll.notifyDataSetChanged();
            adapterAll.loadMoreComplete();
            // When the page just shown is the last one, the footer switches to the end tip. For
            // example, pages "3" with `pageIndex` 3 ends paging; `false` keeps the end view
            // visible.
            if (lastPage == pageIndex)
                adapterAll.loadMoreEnd(false);
            PLog.d("CorrelativeCaseFragmentLeft = " + list.size());
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("devtag", " getCorrelative e=" + e.getMessage());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // `bind` stays null if `onCreateView` never ran.
        if (bind != null)
            bind.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is incremented before the request, so `setCorrlativeAll` sees the page
        // it receives. Once `pageIndex` reaches `lastPage`, no further request is sent.
        if (pageIndex >= lastPage) {
            adapterAll.loadMoreEnd(false);
        } else {
            pageIndex++;
            mvpPresenter.getCorrelativeAll(pageIndex, pageSize, type, leixing, falvdiwei, id, ajbs);
        }
    }
}
