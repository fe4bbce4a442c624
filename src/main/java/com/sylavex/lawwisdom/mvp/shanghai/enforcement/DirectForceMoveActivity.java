/*
 * Lists the records of one case, keyed by the "ajbs" extra, in a pull-to-refresh list that is
 * filled page by page from GETLISTQZQT_SHANGHAI. Pulling down, the first load and a successful
 * return from the add screen all request page 1 and replace the adapter's rows. Pulling up
 * requests the next page and appends it, until the page the server reports equals its "last"
 * value. The fields pageIndex and last carry paging state between the response callback and the
 * pull-up handler.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.DirectForceMoveAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.GetForceMoveBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 强制腾退
 */
public class DirectForceMoveActivity extends BaseActivity {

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
     * Sent as the "ajbs" request parameter and forwarded to the add screen; getStringExtra
     * replaces the "" initial value with null when the extra is absent.
     */
    String ajbs = "";
    int pageSize = 10;
    /**
     * Holds the page number the server echoed in its last response, not the one that was
     * requested; pull-up asks for this plus one.
     */
    int pageIndex = 1;
    private String ah;
    private int dp12;
    private ListView mList;
    DirectForceMoveAdapter mAdapter;
    private List<GetForceMoveBean.DataBean.ListBean> bean;
    BaseActivity mActivity;
    /**
     * Last page number reported by the server; while it is 0 (before any response), pull-up with
     * pageIndex 1 still fetches page 2.
     */
    int last;


    /**
     * Request code matched in onActivityResult to recognise a return from the add screen.
     */
    public static final int REQUEST_DATA = 1008;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_force_move);
        ButterKnife.bind(this);
        initView();
        mActivity = this;
        initListview();
        initRefreshLayout();
    }

    private void initView() {
        intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        // Without the extra, ah stays null and the title shows no text; the same value goes into
        // the adapter and the add screen.
        if (intent.hasExtra("ah")) ah = intent.getStringExtra("ah");
        textTitle.setText(ah);
        // The response callbacks read mList and mAdapter, which initListview assigns, so they rely
        // on being delivered after onCreate has finished.
        initHttpServer(ajbs, pageSize, 1, true);
    }

    void initListview() {
        mList = mPullRefreshList.getRefreshableView();
        mAdapter = new DirectForceMoveAdapter(this, 0, ah, ajbs);
        mAdapter.initializedSetters(mList);
    }

    /**
     * 上下拉刷新设置
     */
    private void initRefreshLayout() {
        // Looks up the same view that ButterKnife already bound to this field.
        mPullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH enables pull-down (reload) and pull-up (next page).
        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initHttpServer(ajbs, pageSize, 1, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // At the last page no request is sent; for example, with pageIndex 3 and last 3
                // the spinner is dismissed after 1000 ms, while with last 5 page 4 is requested
                // with clean_flag false so its rows are appended.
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
        // Closed by disDialog in both onSuccess and onFail.
        showDialog();
        Map<String, String> map = new HashMap();
        map.put("ajbs", ajbs);
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETLISTQZQT_SHANGHAI, map, new BeanCallBack<GetForceMoveBean>() {
            @Override
            public void onSuccess(GetForceMoveBean bean) {
                disDialog();
                // Only pull gestures leave the list refreshing; the first load and the reload
                // after adding arrive here without a spinner to stop.
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                // The empty view is attached only when the total count is 0, and once set it stays
                // attached for later loads.
                if (bean.getData().getCount() == 0) {
                    emptyView.setText("暂无数据");
                    mList.setEmptyView(emptyView);
                }
                last = bean.getData().getLast();
                List<GetForceMoveBean.DataBean.ListBean> Mdata = new ArrayList<>();
                // A null list is replaced by an empty one so addHolders still runs and, with
                // clean_flag true, still clears the old rows.
                if (bean.getData().getList() == null)
                    mAdapter.addHolders(Mdata, clean_flag);
                else
                    mAdapter.addHolders(bean.getData().getList(), clean_flag);
                // Storing the server's page number keeps the next pull-up in step, e.g. a response
                // for page 2 makes the next request ask for page 3.
                DirectForceMoveActivity.this.pageIndex = bean.getData().getPageIndex();
                mAdapter.notifyDataSetChanged();
                // Shows the server's total record count, not the number of rows loaded so far.
                textTotalNumber.setText("共" + bean.getData().getCount() + "条");
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();

                }
                // On failure the rows already loaded stay in the adapter; only the empty text is
                // set and attached.
                emptyView.setText("暂无数据");
                mList.setEmptyView(emptyView);
            }
        }, GetForceMoveBean.class);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the add screen returns RESULT_OK, so a cancelled add
        // leaves the list as it is.
        if (REQUEST_DATA == requestCode && RESULT_OK == resultCode) {
            initHttpServer(ajbs, pageSize, 1, true);
        }
    }

    @OnClick({R.id.btn_add_dire, R.id.personalinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_dire:
                // Passes the case key and title on so the add screen works on the same case.
                Intent intent = new Intent(DirectForceMoveActivity.this, AddForceMoveViewActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                startActivityForResult(intent, REQUEST_DATA);
                break;
            case R.id.personalinfo:
                // The personalinfo image acts as the back control and closes this screen.
                this.finish();
                break;
        }
    }
}
