/*
 * Screen that pages through one case's remarks and lets the user add a new one. onCreate reads the
 * case keys from the launching intent and requests page 1. The presenter's reply arrives in
 * getCaseCommentList, which hands the rows and one image adapter per row to the list adapter, then
 * advances pageIndex. Pulling up at the list end requests the next page. A confirmed add resets
 * paging and sets isClear, so the next reply replaces the shown rows instead of appending.
 */
package com.sylavex.lawwisdom.mvp.shanghai.remark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.remark.adapter.AImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.remark.adapter.CaseRemarkAdapterSH;
import com.sylavex.lawwisdom.mvp.shanghai.remark.add.AddCaseRemarkActivitySH;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class CaseRemarkActivitySH extends MvpActivity<CaseRemarkPresenter> implements CaseRemarkContract.View {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView emptyView;

    ListView mList;
    @BindView(R.id.tv_case_remark_name)
    TextView tvCaseRemarkName;

    private CaseRemarkAdapterSH mAdapter;
    /**
     * Next page to request, starting at 1; only a non-empty reply advances it, so a pull after an
     * empty page asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    List<CaseRemaekBean> beans = new ArrayList<>();
    private String caseNumber;
    private String ajbs;
    private int ADD_CASE_REMARK = 100;
    /**
     * Image adapters for the list adapter, one appended per received record in reply order, kept
     * across pages until a reload clears them.
     */
    ArrayList<AImageAdapter> adapterArrayList = new ArrayList<>();
    private boolean isClear;//是否清空页面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_remark_shanghai);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mAdapter = new CaseRemarkAdapterSH(this, 0);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        mAdapter.initializedSetters(mList);
        initRefreshLayout();
        // ajbs is the case key sent with every page request; ah is the case number shown as the
        // title; both go on to the add screen.
        ajbs = getIntent().getStringExtra("ajbs");
        caseNumber = getIntent().getStringExtra("ah");
        tvCaseRemarkName.setText(caseNumber);
        mvpPresenter.getCaseCommentList(pageIndex, pageSize, ajbs);
    }


    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Only pulling from the list end is enabled, which serves loading the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);//禁止滑过
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mvpPresenter.getCaseCommentList(pageIndex, pageSize, ajbs);
            }
        });

    }



    @Override
    protected CaseRemarkPresenter createPresenter() {
        return new CaseRemarkPresenter(this, this);
    }

    @OnClick(R.id.tv_add_remark)
    void tv_add_remark() {
        Intent intent = new Intent(this, AddCaseRemarkActivitySH.class);
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("ah", caseNumber);
        intent.putExtra("caseBeanAh",getIntent().getStringExtra("caseBeanAh"));
        startActivityForResult(intent, ADD_CASE_REMARK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed add reloads; cancelling the add screen keeps the current rows.
        if (resultCode == RESULT_OK && requestCode == ADD_CASE_REMARK) {
            isClear = true;
            // Reload from page 1: clear the image adapters so they restart at the first row, and
            // let the next reply replace rather than append.
            adapterArrayList.clear();
            pageIndex = 1;
            mvpPresenter.getCaseCommentList(pageIndex, pageSize, ajbs);
        }
    }

    @Override
    public void getCaseCommentList(GetCaseRemaekBaseBean bean) {
        // Ends the pull-up spinner for any reply; the first load from onCreate is not a pull, so
        // nothing is pending then.
        if ( mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // A reply with no data or no list shows the empty text without touching the adapter or the
        // page counter.
        if (bean.data != null  && bean.data.list != null ) {
            if (mAdapter != null && bean.data.list.size() > 0) {
               List<CaseRemaekBean> list = bean.data.list;
                 beans = list;
               // After a reload the true flag makes the adapter replace its rows; isClear is then
               // reset so later pages append.
               if (isClear){
                   mAdapter.addHolders(list,true);
                   isClear = false;
               }else {
                   mAdapter.addHolders(list);
               }



                // Each record gets its own image adapter: empty when vpath is empty, otherwise
                // filled with the URLs imageUrlFormat derives from vpath.
                for (int i = 0; i < beans.size(); i++) {
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    AImageAdapter adapter = new AImageAdapter(stringArrayList, this,false);
                    if (!TextUtils.isEmpty(beans.get(i).vpath)) {
                        stringArrayList.addAll(TextMessageUtils.imageUrlFormat(beans.get(i).vpath));
                        adapter = new AImageAdapter(stringArrayList, this,false);
                    }
                    adapterArrayList.add(adapter);
                }
                mAdapter.setPic(adapterArrayList);
                mAdapter.notifyDataSetChanged();
                // Example: page 1 yields ten records, pageIndex becomes 2, so the next pull asks
                // for page 2.
                pageIndex++;
            } else {
                // An empty page leaves pageIndex unchanged and sets the empty text as the list's
                // empty view.
                mAdapter.notifyDataSetChanged();
                emptyView.setText("暂无数据");
                mList.setEmptyView(emptyView);
            }
        }else{
            emptyView.setText("暂无数据");
            mList.setEmptyView(emptyView);

        }

    }

}
