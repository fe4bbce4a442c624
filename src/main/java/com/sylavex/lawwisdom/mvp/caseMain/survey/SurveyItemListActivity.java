/*
 * Shows the survey records of one case, with pull-down reload and pull-up paging. onCreate binds
 * views, requests incident types, reads ah and ajbs from the intent, starts loading page 1, and
 * then sets up the adapter and the refresh listener. initHttpServer posts the case id and a page
 * number; on success it replaces or appends rows and stores the server's current and last page
 * numbers. Adding a survey or opening one returns with REQUEST_COEDE, and a RESULT_OK result
 * reloads page 1.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.InquiryActivity;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.InquiryDataBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class SurveyItemListActivity extends BaseActivity {

    SurveyAdapter adapter;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_sur_refresh_list)
    PullToRefreshListView pullSurRefreshList;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    @BindView(R.id.btn_add_dire)
    Button btnAddDire;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * pageSize is fixed at 10. pageIndex is the last page loaded and is overwritten from each
     * successful response.
     */
    int pageSize = 10;
    int pageIndex = 1;
    Intent intent;
    String ah, ajbs;
    private ListView mList;
    /**
     * The last page number reported by the server. Pull-up paging stops when pageIndex equals it.
     */
    int last;
    MaterialDialog mDialog;
    private SurveyListBean bean;
    BaseActivity mActivity;
    /**
     * The same request code is used by SurveyAdapter.open and by the add button, so either screen
     * returning RESULT_OK triggers a reload.
     */
    public static final int REQUEST_COEDE = 1009;
    /**
     * Replaced by the response data when getData succeeds; stays an empty list otherwise.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_one);
        ButterKnife.bind(this);
        // initView sends the first request before initList creates adapter and mList, both of
        // which the success callback reads.
        getData();
        initView();
        initList();
        initRefreshLayout();
    }


    void initView() {
        mActivity = this;
        topview.setTitle("财产查扣");
        topview.setFinishActivity(this);
        btnAddDire.setText("添加调查");
        intent = getIntent();
        // Both extras are optional. If ah is missing, the title reads "null", because ah + ""
        // turns a null into that text.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        textTitle.setText(ah + "");
        initHttpServer(ajbs, pageSize, 1, true);

    }

    private void initList() {
        mList = pullSurRefreshList.getRefreshableView();
        adapter = new SurveyAdapter(SurveyItemListActivity.this, 0,ah,ajbs);
        mList.setDividerHeight(6);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));
        adapter.initializedSetters(mList);
    }

    private void initRefreshLayout() {
        // This view was already bound by ButterKnife. Mode.BOTH enables both pull-down and
        // pull-up.
        pullSurRefreshList = (PullToRefreshListView) findViewById(R.id.pull_sur_refresh_list);
        pullSurRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullSurRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Pull-down restarts from page 1 with clear=true, replacing all existing rows.
                initHttpServer(ajbs, pageSize, 1, true);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // At the last page no request is sent; the indicator is closed after one second
                // instead. Example: with last=3, pageIndex=3 stops here, while pageIndex=2
                // requests page 3 and appends it.
                if (pageIndex == last) {
                    pullSurRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullSurRefreshList.onRefreshComplete();
                        }
                    }, 1 * 1000);

                } else {
                    // pageIndex is not changed here; only a successful response updates it. After
                    // a failure, the next pull asks for the same page again.
                    initHttpServer(ajbs, pageSize, pageIndex + 1, false);
                }

            }
        });

    }

    private void initHttpServer(String ajbs, int pageSize, int pageIndex, final boolean clear) {
        // A dialog is shown for each request and dismissed in both callbacks.
        showDialog();
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The case id is sent under the key ahdm.
        hashMap.put("ahdm", ajbs);
        hashMap.put("pageSize", pageSize + "");
        hashMap.put("pageIndex", pageIndex + "");
        HttpWorkUtils.getInstance().post(Constants.GET_CTCK_DCLIST, hashMap, new BeanCallBack<InquiryDataBean>() {
            @Override
            public void onSuccess(InquiryDataBean inquiryDataBean) {
                LogUtils.i("GetSurveyBean", inquiryDataBean.message + "**" +inquiryDataBean.getData().getCount() +"**");

                disDialog();
                // The indicator is completed only when a pull gesture is active. The initial load
                // and the activity-result reload do not start one.
                if (pullSurRefreshList.isRefreshing()) pullSurRefreshList.onRefreshComplete();
                if (inquiryDataBean.getData().getCount() == 0) {
                    emptyView.setText("暂无直接调查结果");
                    mList.setEmptyView(emptyView);
                }
                last = inquiryDataBean.getData().getLast();
                ArrayList<InquiryDataBean.DataBean.ListBean> list = new ArrayList<>();
                // A null list is replaced by an empty one so that clear=true still removes the old
                // rows.
                if (inquiryDataBean.getData().getList() == null) {
                    adapter.addHolders(list, clear);
                } else {
                    adapter.addHolders(inquiryDataBean.getData().getList(), clear);

                }
                // The server's page number is taken as the current page for the next pull-up.
                SurveyItemListActivity.this.pageIndex = inquiryDataBean.getData().getPageIndex();
                adapter.notifyDataSetChanged();
                textTotalNumber.setText("调查记录(共" + inquiryDataBean.getData().getCount() + "条)");

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                if (pullSurRefreshList.isRefreshing()) pullSurRefreshList.onRefreshComplete();
                // On failure the existing rows are kept. The ListView shows emptyView only while
                // its adapter has no rows.
                emptyView.setText("暂无直接调查结果");
                mList.setEmptyView(emptyView);
            }
        }, InquiryDataBean.class);
    }

    @OnClick(R.id.btn_add_dire)
    public void onClick() {
        Intent intent = new Intent(SurveyItemListActivity.this, InquiryActivity.class);
        intent.putExtra("ah", ah);
        intent.putExtra("ajbs", ajbs);
        startActivityForResult(intent, REQUEST_COEDE);


    }

    /**
     * Fetches incident types with vtype "ccdc". A failure is ignored, and a null response leaves
     * rows unchanged.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", "ccdc");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType response) {
                if (null != response) {
                    rows = response.data;
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        }, TheGetIncidentType.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1, replacing all rows, only when the child screen returns RESULT_OK for
        // REQUEST_COEDE.
        if (resultCode == RESULT_OK && requestCode == REQUEST_COEDE) {
            initHttpServer(ajbs,pageSize, 1, true);
        }
    }
}
