/*
 * Shows a paged, pull-to-refresh list of direct-investigation records for one case, identified by
 * the "ajbs" extra, with the "ah" extra as the title. onCreate binds the views, reads the extras
 * and requests page 1, then sets up the adapter and the refresh listeners. httpServer posts ajbs,
 * the page size and the page number to the Shanghai endpoint. Its callback passes the returned
 * list to the adapter, saves the server's page index and last page, and shows the total count. The
 * add button opens ShanghaiAddInterviewActivity for a result, and coming back from it reloads page
 * 1.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiDirectinverstigationAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetDirectinBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description：直接调查页面
 */
public class ShanghaiDirectInvestigationActivity extends BaseActivity {
    Intent intent;
    BaseActivity mActivity;
    ShanghaiDirectinverstigationAdapter mAdapter;
    /**
     * The last page number reported by the server; pulling up stops loading once pageIndex equals
     * it.
     */
    int last;
    private ListView mList;
    private int dp12;
    /**
     * The case identifier read from the intent and sent as the "ajbs" parameter on every request.
     */
    String ajbs = "";
    int pageSize = 10;
    /**
     * Replaced with the server's pageIndex after each successful response, so it holds the page
     * loaded most recently, not the one requested.
     */
    int pageIndex = 1;

    /**
     * Request code used when opening the add page; onActivityResult checks it to decide whether to
     * reload.
     */
    public static final int REQUEST_DATA = 1008;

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


    /**
     * Holds only the latest response's list and is overwritten on each success. The adapter keeps
     * the accumulated rows.
     */
    private List<ShanghaiGetDirectinBean.DataBean.ListBean> bean;

    /**
     * Stays null when the intent has no "ah" extra, and the title is then set from null.
     */
    private String ah;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directinverstigation_shanghai);
        // Must run before initView, because initView writes to textTitle, which is assigned by
        // binding.
        ButterKnife.bind(this);
        initView();
        mActivity = this;
        initListview();
        initRefreshLayout();
    }

    private void initView() {
        intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        textTitle.setText(ah);
        httpServer(ajbs, pageSize, 1, true);
    }

    void initListview() {
        mList = mPullRefreshList.getRefreshableView();
        mAdapter = new ShanghaiDirectinverstigationAdapter(this, 0, ah, ajbs);
        mAdapter.initializedSetters(mList);
    }

    private void initRefreshLayout() {
        mPullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH turns on pull-down (reload page 1) and pull-up (next page) in the listener below.
        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新动作
                httpServer(ajbs, pageSize, 1, true);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with last = 3 and pageIndex = 2, pulling up requests page 3. The
                // response sets pageIndex to 3, so the next pull-up sends no request and only
                // closes the indicator.
                if (pageIndex == last) {
                    // Nothing is loaded in this case. The refresh indicator is closed after 1000
                    // ms so that the pull gesture does not stay spinning.
                    mPullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    // isRefresh is false here, while pull-down and the first load pass true; the
                    // adapter receives this flag together with the new rows.
                    httpServer(ajbs, pageSize, pageIndex + 1, false);
                }
            }
        });
    }


    /**
     * 上海接口新增-获取直接调查列表
     *
     * @param allot     ajbs
     * @param pageSize  pageSize
     * @param pageIndex pageIndex
     */
    void httpServer(String allot, int pageSize, int pageIndex, boolean isRefresh) {
        // The dialog opened here is closed by disDialog on both paths; a success with no data also
        // reaches it through onFail.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", allot);
        // The server expects every parameter as a string, so the ints are concatenated to text.
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");

        HttpWorkUtilsShangHai.getInstance().post(Constants.INTERVIEW_GETINTERVIEW_SHANGHAI, map, new BeanCallBack<ShanghaiGetDirectinBean>() {
            @Override
            public void onSuccess(ShanghaiGetDirectinBean mBean) {
                // A response without data is shown like a failed one, with the empty view.
                if (mBean == null || mBean.getData() == null) {
                    onFail(null);
                    return;
                }
                bean = mBean.getData().getList();
                LogUtils.i("data", "" + mBean);
                disDialog();
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                // The empty view is attached only when the server reports zero records; the
                // ListView shows it only while the adapter has no items.
                if (mBean.getData().getCount() == 0) {
                    emptyView.setText("暂无调查结果");
                    mList.setEmptyView(emptyView);
                }
                last = mBean.getData().getLast();
                List<ShanghaiGetDirectinBean.DataBean.ListBean> emplist = new ArrayList<>();
                // A null list is replaced with an empty one, so addHolders always receives a
                // non-null list.
                if (mBean.getData().getList() == null) {
                    mAdapter.addHolders(emplist, isRefresh);
                } else {
                    mAdapter.addHolders(mBean.getData().getList(), isRefresh);
                }

                ShanghaiDirectInvestigationActivity.this.pageIndex = mBean.getData().getPageIndex();
                mAdapter.notifyDataSetChanged();
                // Shows the server's total record count, not the number of rows loaded so far.
                textTotalNumber.setText("共" + mBean.getData().getCount() + "条");
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                // A failure leaves the adapter's current rows unchanged and only attaches the
                // empty view with its text.
                emptyView.setText("暂无调查结果");
                mList.setEmptyView(emptyView);
            }
        }, ShanghaiGetDirectinBean.class);
    }


    @OnClick({R.id.btn_add_dire, R.id.personalinfo})
    public void onViewClicked(View view) {
        // One handler serves both bound clicks, told apart by the view id.
        switch (view.getId()) {
            case R.id.btn_add_dire:
                //新增，跳到新增页面
                Intent intent = new Intent(ShanghaiDirectInvestigationActivity.this, ShanghaiAddInterviewActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                // Started for a result so that onActivityResult can reload the list when the add
                // page closes.
                startActivityForResult(intent, REQUEST_DATA);
                break;

            case R.id.personalinfo:
                finish();
                //返回上一页
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从新增页面返回刷新数据
        if (requestCode == REQUEST_DATA) {
            httpServer(ajbs, pageSize, 1, true);
        }

    }
}
