/*
 * Shows a paged list of transfer records for one case, with an add button that opens
 * AddUnlineTransferActivity for a result. initView reads ajbs and ah and loads page 1, and
 * initListview then wires the adapter. Pull-down reloads page 1, replacing the rows, and pull-up
 * appends the next page until pageIndex equals the last page reported by the server. Any return
 * from the add screen reloads page 1.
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
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.UnlineTransferAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.UnlineTransferBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnlineTransferListActivity extends BaseActivity {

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
    private ListView mList;
    UnlineTransferAdapter mAdapter;
    /**
     * Starts empty, but initView overwrites it with the extra, which is null when the extra is
     * absent.
     */
    String ajbs = "";
    Intent intent;
    int pageSize = 10;
    int pageIndex = 1;
    /**
     * Holds the last page number from the latest reply. Pull-up compares it with pageIndex to stop
     * paging.
     */
    int last;
    private int dp12;
    BaseActivity mActivity;
    private String ah;
    public static final int REQUEST_DATA = 1008;
    private List<UnlineTransferBean.DataBean.ListBean> bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unline_transfer_list);
        ButterKnife.bind(this);
        // initView runs before initListview so that ah and ajbs are set when the adapter is built.
        initView();
        mActivity = this;
        initListview();
        initRefreshLayout();
    }

    private void initView() {
        intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        if(intent.hasExtra("ah")){
            ah = intent.getStringExtra("ah");
        }
        // Unlike ajbs, ah is read only when present. A null title shows as empty text.
        textTitle.setText(ah);
        httpServer(ajbs, pageSize, 1, true);
    }

    void initListview() {
        mList = mPullRefreshList.getRefreshableView();
        mAdapter = new UnlineTransferAdapter(this, 0, ah, ajbs);
        mAdapter.initializedSetters(mList);
    }
    private void initRefreshLayout(){
        mPullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                httpServer(ajbs,pageSize,1,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // On the last page nothing more is fetched, and the pull indicator closes after
                // one second.
                if (pageIndex == last) {
                    mPullRefreshList.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mPullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                }else{
                    httpServer(ajbs,pageSize,pageIndex+1,false);
                }
            }
        });
    }
    /**
     * Sends ajbs, pageSize and the requested page to the transfer list endpoint while the progress
     * dialog shows. isRefresh tells the adapter whether to replace or append rows. The reply, not
     * the request, sets pageIndex and last.
     */
    void httpServer(String ajbs, int pageSize, int pageIndex, final boolean isRefresh) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_LIST_XXHB_SHNAGHAI, map, new BeanCallBack<UnlineTransferBean>() {
            @Override
            public void onSuccess(UnlineTransferBean bean){
                UnlineTransferListActivity.this.bean =bean.getData().getList();
                LogUtils.i("data",""+bean);
                disDialog();
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                if (bean.getData().getCount() == 0) {
                    emptyView.setText("暂无调查结果");
                    mList.setEmptyView(emptyView);
                }
                last = bean.getData().getLast();
                ArrayList<UnlineTransferBean.DataBean.ListBean> data = new ArrayList<>();
                // A missing list becomes an empty list, so addHolders still runs with the given
                // isRefresh.
                if (bean.getData().getList() == null) {
                    mAdapter.addHolders(data, isRefresh);
                } else {
                    mAdapter.addHolders(bean.getData().getList(), isRefresh);
                }
                // For example, a reply with pageIndex 1 and last 3 makes the next pull-up request
                // page 2.
                UnlineTransferListActivity.this.pageIndex=bean.getData().getPageIndex();

                mAdapter.notifyDataSetChanged();
                textTotalNumber.setText("共" + bean.getData().getCount() + "条");
            }

            @Override
            public void onFail(Error error) {
                // On failure the shown rows stay. The empty text is attached and appears only when
                // the adapter has no rows.
                disDialog();
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                emptyView.setText("暂无调查结果");
                mList.setEmptyView(emptyView);
            }
        }, UnlineTransferBean.class);
    }

    @OnClick({R.id.personalinfo, R.id.btn_add_dire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personalinfo:
                finish();
                break;
            case R.id.btn_add_dire:
                // Passes ajbs and ah to the add screen and waits for its result.
                Intent intent = new Intent(this,AddUnlineTransferActivity.class);
                intent.putExtra("ajbs",ajbs);
                intent.putExtra("ah", ah);
                startActivityForResult(intent,REQUEST_DATA);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 on any result code from the add screen, including a cancel.
        if (requestCode == REQUEST_DATA) {
            httpServer(ajbs, pageSize, 1, true);
        }
    }
}
