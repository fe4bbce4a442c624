/*
 * Shows a searchable, paged list of records and opens a detail screen for the tapped row. Requests
 * go to the presenter with the area id, the search text and a page number. Results come back
 * through griderList, or through handleError on failure. The page field holds the last page the
 * presenter delivered, so a pull-up asks for page + 1, while a search or a cleared search box
 * starts again from page 1. All rows live in griderInfoBeanArrayList, which the adapter shares and
 * which is cleared only on page 1 or on an error.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain.griderInfo.GriderInfoActivity;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class GriderListActivity extends MvpActivity<GriderListPresenter> implements GriderListContract.View {

    @BindView(R.id.searchView)
    SearchView searchView;
    ListView mList;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private GriderListAdapter mAdapter;
    private String areaId;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Backing list handed to the adapter itself, so changes to it appear only after
     * notifyDataSetChanged.
     */
    private List<GriderInfoBean> griderInfoBeanArrayList = new ArrayList<>();
    private String seachContent;

    /**
     * Last page delivered by the presenter; griderList overwrites it with the page of each
     * response.
     */
    int page = 1;
    @BindView(R.id.topview)
    TopViewLayout topview;

    private String ajbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_grider);
        ButterKnife.bind(this);

        initRefreshLayout();
        // init must run before the first request because it sets areaId to an empty string;
        // without it the request would carry null.
        init();
        ajbs = getIntent().getStringExtra("ajbs");
        // The first load has no search text, passed as null rather than the empty string used when
        // the box is cleared.
        mvpPresenter.getGriderInfoList(areaId,null,1);

        searchView.setEditHintText("请输入社区或姓名");
        searchView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                page = 1;
                seachContent = searchView.getEditText();
                mvpPresenter.getGriderInfoList(areaId, seachContent, page);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only an emptied box reloads here; typed text waits for the search click, so
                // clearing the field brings back the unfiltered first page.
                if (TextUtils.isEmpty(s.toString())) {
                    seachContent = "";
                    page = 1;
                    mvpPresenter.getGriderInfoList(areaId, seachContent, page);

                }

            }
        });
    }

    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-up stays off until a response reports more pages than the current one.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the page after the last delivered one; page itself changes only when
                // griderList reports the result back.
                mvpPresenter.getGriderInfoList(areaId, seachContent, page + 1);
            }
        });
    }

    private void init() {
        areaId = "";
        topview.setFinishActivity(this);
        mAdapter = new GriderListAdapter(GriderListActivity.this, griderInfoBeanArrayList);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GriderListActivity.this, GriderInfoActivity.class);
                // The list position runs one ahead of the backing list, so position 1 maps to
                // index 0.
                intent.putExtra("id",griderInfoBeanArrayList.get(position-1).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected GriderListPresenter createPresenter() {
        return new GriderListPresenter(this);
    }

    @Override
    public void griderList(GetGriderListBean content,int page) {

        // The page of the response is stored, so the next pull-up continues from the page actually
        // shown.
        this.page=page;
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // Loading more is offered only while last lies beyond this page: with last 3, page 2
        // enables pull-up and page 3 turns it off. Missing data also turns it off.
        if(content!=null&&content.data!=null&&content.data.last>page){
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }else {
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        // Page 1 replaces the rows; later pages append to them.
        if(page==1){
            griderInfoBeanArrayList.clear();
        }
        if (content!=null&&content.data!=null&&content.data.list!=null&&content.data.list.size()>0) {

            griderInfoBeanArrayList.addAll(content.data.list);
            mAdapter.notifyDataSetChanged();
        } else {
            // With nothing returned, the adapter is still refreshed so a cleared page 1 shows as
            // empty, and the empty text view takes the list's place.
            mAdapter.notifyDataSetChanged();
            mList.setEmptyView(emptyView);
        }
    }


    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {
        super.handleError(error);

        // A refresh in progress means a pull-up page failed; the loaded rows are kept and only the
        // loading indicator is stopped.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
            return;
        }
        // An error outside a next-page request clears every row.
        griderInfoBeanArrayList.clear();
        mAdapter.notifyDataSetChanged();
        mList.setEmptyView(emptyView);

    }
}
