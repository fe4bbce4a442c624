/*
 * Shows a paged, pull-to-refresh list of records for one case, loaded from GETCDKXLIST_SHANGHAI
 * with the case key "ajbs" and a fixed type of "2". The first load, a pull-down and a successful
 * return from AddFreezeViewActivity all fetch page 1 and replace the list. A pull-up fetches the
 * page after the one the server last reported and appends it, and stops once that page equals the
 * server's "last" value. The response callback updates pageIndex and last, which the pull-up
 * handler reads.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.DirectFreezeAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SealBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectFreezeActivity extends BaseActivity {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshList;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_add_dire)
    TextView btnAddDire;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    @BindView(R.id.personalinfo)
    ImageView personinfo;
    Intent intent;
    /**
     * Read from the "ajbs" extra and sent both as a request parameter and to the add screen; a
     * missing extra leaves it null.
     */
    String ajbs = "";
    int pageSize = 10;
    /**
     * Page number taken from the latest response; pull-up requests this value plus one.
     */
    int pageIndex = 1;
    private String ah;
    private int dp12;
    private ListView mList;
    DirectFreezeAdapter mAdapter;
    private List<SealBean.DataBean.ListBean> bean;
    BaseActivity mActivity;
    /**
     * Last page number from the server, compared with pageIndex before a pull-up sends a request.
     */
    int last;


    /**
     * Request code for the add screen, checked in onActivityResult.
     */
    public static final int REQUEST_DATA = 1008;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_freeze);
        ButterKnife.bind(this);
        initView();
        mActivity = this;
        initListview();
        initRefreshLayout();
    }

    private void initView() {
        intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        // If the caller sends no "ah" extra, the title stays blank and null is passed on to the
        // adapter and the add screen.
        if (intent.hasExtra("ah")) ah = intent.getStringExtra("ah");
        textTitle.setText(ah);
        // The first page is requested before initListview creates the adapter, so the callbacks
        // depend on arriving after onCreate completes.
        initHttpServer(ajbs, pageSize, 1, true);
    }

    void initListview() {
        mList = mPullRefreshList.getRefreshableView();
        mAdapter = new DirectFreezeAdapter(this, 0, ah, ajbs);
        mAdapter.initializedSetters(mList);
    }

    /**
     * 上下拉刷新设置
     */
    private void initRefreshLayout() {
        // Finds the view that ButterKnife already assigned to this field.
        mPullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initHttpServer(ajbs, pageSize, 1, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // On the final page the spinner is only cleared after a 1000 ms delay, without a
                // request; otherwise page pageIndex + 1 is fetched and appended, e.g. after page 1
                // of 4, page 2 is loaded.
                if (pageIndex == last) {
                    mPullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    initHttpServer(ajbs, pageSize, pageIndex + 1, false);
                }
            }
        });
    }

    /**
     * 获取数据
     * clean_flag:是否清除数据
     */
    private void initHttpServer(String ajbs, int pageSize, int pageIndex, boolean clean_flag) {
        // The dialog is dismissed by disDialog in both callbacks.
        showDialog();
        Map<String, String> map = new HashMap();
        map.put("ajbs", ajbs);
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");
        // The fixed "type" value of "2" is sent with every request from this screen.
        map.put("type", "2");
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETCDKXLIST_SHANGHAI, map, new BeanCallBack<SealBean>() {
            @Override
            public void onSuccess(SealBean bean) {
                disDialog();
                // Loads not started by a pull gesture leave no spinner to complete, hence the
                // check.
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                // The empty view is attached only when the total is 0; the rows are still handed
                // to addHolders afterwards.
                if (bean.getData().getCount() == 0) {
                    emptyView.setText("暂无数据");
                    mList.setEmptyView(emptyView);
                }
                last = bean.getData().getLast();
                List<SealBean.DataBean.ListBean> Mdata = new ArrayList<>();
                // A null list is replaced by an empty list, so a page-1 reload with no data still
                // clears the old rows through clean_flag.
                if (bean.getData().getList() == null)
                    mAdapter.addHolders(Mdata, clean_flag);
                else
                    mAdapter.addHolders(bean.getData().getList(), clean_flag);
                // The page number comes from the response rather than from the request argument,
                // and it drives the next pull-up.
                DirectFreezeActivity.this.pageIndex = bean.getData().getPageIndex();
                mAdapter.notifyDataSetChanged();
                // Displays the total count reported by the server.
                textTotalNumber.setText("共" + bean.getData().getCount() + "条");
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();

                }
                // A failed request keeps the current rows and only sets and attaches the empty
                // text.
                emptyView.setText("暂无数据");
                mList.setEmptyView(emptyView);
            }
        }, SealBean.class);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with REQUEST_DATA triggers a reload from page 1.
        if (REQUEST_DATA == requestCode && RESULT_OK == resultCode) {
            initHttpServer(ajbs, pageSize, 1, true);
        }
    }

    @OnClick({R.id.btn_add_dire, R.id.personalinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_dire:
                // The add screen receives the same case key and title as this list.
                Intent intent = new Intent(DirectFreezeActivity.this, AddFreezeViewActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                startActivityForResult(intent, REQUEST_DATA);
                break;
            case R.id.personalinfo:
                // Tapping the personalinfo image closes this screen.
                this.finish();
                break;
        }
    }
}
