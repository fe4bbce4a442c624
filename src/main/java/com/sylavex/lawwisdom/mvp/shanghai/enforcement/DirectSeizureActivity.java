/*
 * Shows a paged list of seizure records for the case passed in the launching intent, loaded by
 * posting page requests to the Shanghai service and refreshed by pulling down or up. onCreate
 * binds views, reads the extras and sends the first-page request, then sets up the adapter and the
 * refresh listener. Each response either reloads the list (page 1) or adds the next page,
 * depending on a flag forwarded to the adapter. The fields pageIndex and last are both copied from
 * each response and decide whether pulling up fetches more. Coming back with RESULT_OK from the
 * add screen reloads page 1.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.DirectSeizureAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SealBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DirectSeizureActivity extends BaseActivity{

    /**
     * Stays null unless the "ah" extra is present; it is used as the title and passed to both the
     * adapter and the add screen.
     */
    private String ah;
    String ajbs="";
    private List<SealBean.DataBean.ListBean> bean;
    private int dp12;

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

    Intent intent;
    int pageSize = 10;
    int pageIndex = 1;
    /**
     * Last page number from the most recent successful response, compared with pageIndex when the
     * user pulls up.
     */
    int last;
    DirectSeizureAdapter mAdapter;
    BaseActivity mActivity;
    public static final int REQUEST_DATA = 1008;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_seizure);
        // Binding must come before initView, which writes to textTitle.
        ButterKnife.bind(this);
        initView();
        mActivity = this;
        initListview();
        initRefreshLayout();
    }

    private void initView() {
         intent = getIntent();
         // getStringExtra returns null when the extra is absent, replacing the empty-string
         // default.
         ajbs = intent.getStringExtra("ajbs");
        if (intent.hasExtra("ah")){
            ah = intent.getStringExtra("ah");
        }
        textTitle.setText(ah);
        initHttpServer(ajbs,pageSize,1,true);
    }

    void initListview() {
        // The inner ListView of the refresh widget, used as the anchor for the empty view and
        // handed to the adapter.
        mList = mPullRefreshList.getRefreshableView();
        mAdapter = new DirectSeizureAdapter(this,0, ah, ajbs);
        mAdapter.initializedSetters(mList);
    }
    private void initRefreshLayout() {
        mPullRefreshList = findViewById(R.id.pull_refresh_list);

        // BOTH turns on pull-down, which reloads page 1, and pull-up, which asks for the next
        // page.
        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initHttpServer(ajbs,pageSize,1,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with last = 3, once page 3 has loaded pageIndex is 3, so pulling up
                // only closes the indicator after one second; at pageIndex 2 it requests page 3
                // with the flag set to false.
                if (pageIndex == last) {
                    // already on the last page: just close the refresh indicator
                    mPullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    initHttpServer(ajbs,pageSize,pageIndex + 1, false);
                }
            }
        });
    }

    /**
     * All values are sent as strings. The flag is true for page-1 reloads and false for next-page
     * loads, and it is passed unchanged to addHolders. The progress dialog shown here is dismissed
     * in both callbacks.
     */
    private void initHttpServer(String ajbs, int pagesize,int pageindex, boolean appendOrOverwrite) {
        showDialog();
        HashMap params = new HashMap<>();
        params.put("ajbs",ajbs);
        params.put("pageSize",pagesize + "");
        params.put("pageIndex",pageindex + "");
        params.put("type","3");
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETCDKXLIST_SHANGHAI, params, new BeanCallBack<SealBean>() {

            @Override
            public void onSuccess(SealBean bean) {
                disDialog();
                // Only loads started by a pull gesture leave the widget refreshing; the first load
                // and the reload after adding have no indicator to close.
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                // A count of zero attaches the placeholder text as the list's empty view.
                if (bean.getData().getCount() == 0){
                    emptyView.setText("暂无数据");
                    mList.setEmptyView(emptyView);
                }
                last = bean.getData().getLast();
                List<SealBean.DataBean.ListBean> list = new ArrayList<>();
                // A missing list is replaced with an empty one, so addHolders still runs with the
                // flag and never gets null.
                if (bean.getData().getList() == null) {
                    mAdapter.addHolders(list, appendOrOverwrite);
                } else {
                    mAdapter.addHolders(bean.getData().getList(), appendOrOverwrite);
                }
                // The page number comes from the server instead of being incremented here, so the
                // next pull-up asks for the server's value plus one.
                pageIndex = bean.getData().getPageIndex();
                mAdapter.notifyDataSetChanged();
                // This shows the server's total count, not the number of rows loaded so far.
                textTotalNumber.setText("共"+bean.getData().getCount()+"条");
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                // On failure the rows already in the adapter are left as they are, and only the
                // empty view is set.
                emptyView.setText("暂无数据");
                mList.setEmptyView(emptyView);
            }
        },SealBean.class);
    }

    @OnClick({R.id.btn_add_dire,R.id.personalinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personalinfo:
                this.finish();
                break;
            case R.id.btn_add_dire:
                Intent intent =new Intent(this, AddSeizureViewActivity.class);
                intent.putExtra("ajbs",ajbs);
                intent.putExtra("ah",ah);
                startActivityForResult(intent,REQUEST_DATA);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add screen leaves the list alone; only RESULT_OK reloads it from page 1.
        if(requestCode == REQUEST_DATA && resultCode == RESULT_OK){
            initHttpServer(ajbs,pageSize, 1, true);
        }

    }
}
