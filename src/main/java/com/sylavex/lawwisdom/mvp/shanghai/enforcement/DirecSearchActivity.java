/*
 * Shows a paged, pull-to-refresh list fetched for the case named by the ajbs extra, and opens
 * AddSearchViewActivity to add an entry. onCreate reads the extras and sends the first request,
 * then sets up the adapter and the refresh listeners. All loads go through initHttpServer, which
 * replaces or appends adapter rows and stores the server's current and last page numbers in
 * pageIndex and last. The pull-up listener reads those two fields to decide whether to fetch more,
 * and a reload from page 1 follows only when the add screen returns RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.DirectSearchAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.NewGetSearchBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DirecSearchActivity extends BaseActivity {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshList;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private ListView mList;
    DirectSearchAdapter mAdapter;


    private int dp12;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_add_dire)
    TextView btnAddDire;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    @BindView(R.id.personalinfo)
    ImageView personinfo;

    Intent intent;
    BaseActivity mActivity;

    String ajbs = "";
    private String ah;
    private List<NewGetSearchBean.DataBean.ListBean> bean;
    /**
     * pageIndex is the page number taken from the last response; last is the final page number
     * from the same response.
     */
    int pageSize = 10, pageIndex = 1;
    int last;

    /**
     * Request code matched in onActivityResult to recognise the add screen's result.
     */
    public static final int REQUEST_DATA = 1008;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directsearch);
        ButterKnife.bind(this);
        initView();
        mActivity = this;
        initListview();
        initRefreshLayout();

    }

    /**
     * Without an ah extra, ah stays null and that null is used for the title and the adapter.
     */
    private void initView() {
        intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        textTitle.setText(ah);
        // Sent before initListview assigns mList and mAdapter, which the response handlers use.
        initHttpServer(ajbs, pageSize, 1, true);
    }

    void initListview() {
        mList = mPullRefreshList.getRefreshableView();
        mAdapter = new DirectSearchAdapter(this, 0, ah, ajbs);
        mAdapter.initializedSetters(mList);
    }

    private void initRefreshLayout() {
        mPullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH lets pull-down reload page 1 and pull-up fetch the next page.
        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshList
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                        initHttpServer(ajbs, pageSize, 1, true);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // If the shown page equals the last page, the indicator is just closed
                        // after one second; pageIndex 1 with last 1 stops here, pageIndex 1 with
                        // last 4 requests page 2.
                        if (pageIndex == last) {
                            mPullRefreshList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPullRefreshList.onRefreshComplete();
                                }
                            }, 1000);
                        } else {
                            // clears false appends the next page after the existing rows.
                            initHttpServer(ajbs, pageSize, pageIndex + 1, false);
                        }
                    }
                });
    }

    /**
     * Sends ajbs, pageSize and pageIndex as strings; clears chooses between replacing and
     * appending rows. The dialog shown here is dismissed in both callbacks.
     */
    private void initHttpServer(String ajbs, int pageSize, int pageIndex, boolean clears) {
        showDialog();
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("ajbs", ajbs);
        mMap.put("pageSize", pageSize + "");
        mMap.put("pageIndex", pageIndex + "");
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETRUMMAGELIST_SHANGHAI, mMap, new BeanCallBack<NewGetSearchBean>() {
            @Override
            public void onSuccess(NewGetSearchBean bean) {
                disDialog();
                // Closes the pull indicator only when a gesture started this load.
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                // The empty message is attached only for a zero count here, or on failure.
                if (bean.getData().getCount() == 0) {
                    emptyView.setText("暂无数据");
                    mList.setEmptyView(emptyView);
                }
                last = bean.getData().getLast();
                List<NewGetSearchBean.DataBean.ListBean> data = new ArrayList<>();
                // A null list becomes an empty list, so a clearing load still empties the adapter.
                if (bean.getData().getList() == null) {
                    mAdapter.addHolders(data,clears);
                } else {
                    mAdapter.addHolders(bean.getData().getList(), clears);
                }


                // The server's page number drives the next pull-up request.
                DirecSearchActivity.this.pageIndex = bean.getData().getPageIndex();
                mAdapter.notifyDataSetChanged();
                // Shows the server's total, so a count of 7 gives 共7条.
                textTotalNumber.setText("共"+bean.getData().getCount()+"条");

            }

            // Existing rows stay on failure; only the dialog, indicator and empty message change.
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                emptyView.setText("暂无数据");
                mList.setEmptyView(emptyView);

            }
        }, NewGetSearchBean.class);


    }


    @OnClick({R.id.personalinfo, R.id.btn_add_dire
    })
    public void onViewClicked(View view) {
        // The back icon finishes the screen; the add button opens the add screen for this case and
        // waits for its result.
        switch (view.getId()) {
            case R.id.personalinfo:
                finish();
                break;

            case R.id.btn_add_dire:
                Intent intent = new Intent(this, AddSearchViewActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                startActivityForResult(intent, REQUEST_DATA);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the add screen leaves the list as it is; only RESULT_OK reloads page 1.
        if (requestCode == REQUEST_DATA&&resultCode==RESULT_OK) {
            initHttpServer(ajbs, pageSize, 1, true);
        }
    }
}
