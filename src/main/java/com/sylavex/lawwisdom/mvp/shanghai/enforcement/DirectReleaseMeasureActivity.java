/*
 * Shows a paged, pull-to-refresh list of release measures for one case, keyed by the "ajbs" extra
 * and loaded from the Shanghai server ten rows per page. onCreate binds the views, reads the
 * extras, asks for the first page, then builds the adapter and wires the pull listeners. Every
 * load goes through initHttpServer, whose callback hands rows to the adapter and stores the
 * server's current and last page numbers in pageIndex and last. Pulling down asks for page 1 with
 * isRefresh set, and pulling up asks for the next page with it cleared. The add button opens an
 * entry screen for a result, and a RESULT_OK return reloads page 1.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.app.Activity;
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.DirectReleaseMeasureAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.GetReleaseMeasureBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectReleaseMeasureActivity extends BaseActivity{

    //直接查控 解除处置措施
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * The bound view fields stay non-private because the binding class in the same package assigns
     * them directly.
     */
    @BindView(R.id.personalinfo)
    ImageView personinfo;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.btn_add_dire)
    TextView btnAddDire;

    @BindView(R.id.text_total_number)
    TextView textTotalNumber;

    private List<GetReleaseMeasureBean.DataBean.ListBean> bean;

    Intent intent;

    /**
     * Case key from the "ajbs" extra, sent as a request parameter and handed to the adapter and
     * the add screen.
     */
    String ajbs = "";

    int pageSize = 10;
    /**
     * Page number the server last reported as current; pull-up requests pageIndex + 1.
     */
    int pageIndex = 1;
    /**
     * Last page number from the latest response; once pageIndex equals it, pull-up makes no
     * request.
     */
    int last;

    private ListView mList;

    private int dp12;

    private String ah;

    /**
     * Request code that onActivityResult matches to tell a return from the add screen apart.
     */
    public static final int REQUEST_DATA = 1008;

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshList;

    DirectReleaseMeasureAdapter mAdapter;
    BaseActivity mActivity;

    /**
     * initView must run before initListview, because the adapter is built with the ajbs and ah
     * values that initView reads from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directreleasemeasure);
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
        initHttpServer(ajbs, pageSize, 1, true);
    }

    void initListview() {
        mList = mPullRefreshList.getRefreshableView();
        mAdapter = new DirectReleaseMeasureAdapter(this, 0, ah, ajbs);
        mAdapter.initializedSetters(mList);
    }

    private void initRefreshLayout() {
        mPullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH turns on both gestures, which the two callbacks below handle.
        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initHttpServer(ajbs, pageSize, 1, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With pageIndex 3 and last 3 nothing is fetched, and the spinner is dismissed
                // after 1000 ms; with pageIndex 2 and last 3, page 3 is requested and appended
                // with isRefresh false.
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
     * Posts ajbs, pageSize and the page index as strings (10 becomes "10"); the progress dialog
     * shown here is dismissed in both the success and failure callbacks.
     */
    private void initHttpServer(String mAjbs,int mPageSize,int mIndex,final boolean isRefresh) {

        showDialog();

        Map<String, String> params = new HashMap<>();
        params.put("ajbs", mAjbs);
        params.put("pageSize", mPageSize + "");
        params.put("pageIndex", mIndex + "");

        HttpWorkUtilsShangHai.getInstance().post(Constants.GETJCKZCSLIST_SHNAGHAI, params, new BeanCallBack<GetReleaseMeasureBean>() {
            @Override
            public void onSuccess(GetReleaseMeasureBean response) {
                disDialog();

                // Only a pull gesture leaves the list refreshing; the first load and the reload
                // after adding do not, hence the check.
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }

                if(response.getData().getCount() == 0){
                    emptyView.setText("暂无数据");
                    mList.setEmptyView(emptyView);
                }

                last = response.getData().getLast();
                List<GetReleaseMeasureBean.DataBean.ListBean> lists = new ArrayList<>();
                // A null list is replaced by an empty one, so addHolders always receives a list
                // and still gets the isRefresh flag.
                if(response.getData().getList() == null ){
                    mAdapter.addHolders(lists,isRefresh);
                }else {
                    mAdapter.addHolders(response.getData().getList(), isRefresh);
                }
                // pageIndex follows the page the server reports, not the index that was requested.
                pageIndex = response.getData().getPageIndex();
                mAdapter.notifyDataSetChanged();

                //动态数据
                textTotalNumber.setText("共" + response.getData().getCount() + "条");
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();

                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }

                // setEmptyView shows this text only while the adapter has no rows, so rows already
                // loaded stay on screen after a failed page.
                emptyView.setText("暂无数据");
                mList.setEmptyView(emptyView);
            }
        },GetReleaseMeasureBean.class);
    }

    /**
     * The personalinfo icon works as a back button and closes the screen; the add button passes
     * ajbs and ah on and waits for a result.
     */
    @OnClick({R.id.personalinfo,R.id.btn_add_dire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personalinfo:
                finish();
                break;
            case R.id.btn_add_dire:
                Intent intent = new Intent(DirectReleaseMeasureActivity.this, AddReleaseMeasureViewActivity.class);
                intent.putExtra("ajbs",ajbs);
                intent.putExtra("ah",ah);
                startActivityForResult(intent, REQUEST_DATA);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen reloads from page 1; a cancelled return
        // leaves the list as it was.
        if(requestCode == REQUEST_DATA && resultCode == Activity.RESULT_OK){
            initHttpServer(ajbs, pageSize, 1, true);
        }
    }
}
