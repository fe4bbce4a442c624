/*
 * Shows a paged list of survey records for one case and lets the user add a new survey of a chosen
 * type. onCreate first requests the survey type labels, then reads the case extras and loads page
 * 1, then wires the adapter and the pull-to-refresh list. Pulling down reloads page 1 and replaces
 * the rows. Pulling up appends the next page until the page number from the server equals its last
 * page. Picking a type opens one of five entry screens for a result, and a successful result
 * reloads page 1.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.survey.SurveyListBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiSurveyAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiSurveyBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ShanghaiSurveyItemListActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_add_dire)
    TextView btnAddDire;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    @BindView(R.id.personalinfo)
    ImageView info;
    @BindView(R.id.pull_sur_refresh_list)
    PullToRefreshListView pullSurRefreshList;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private ListView mList;
    ShanghaiSurveyAdapter adapter;
    Intent intent;
    int pageSize=10;
    /**
     * Holds the page number from the latest server reply, not the page that was requested. It
     * starts at 1.
     */
    int pageIndex=1;
    /**
     * Holds the last page number from the latest reply. Pull-up compares it with pageIndex; for
     * example, pageIndex 3 and last 3 means no further request is sent.
     */
    int last;
    int dp12;
    String ajbs;
    String ah;
    BaseActivity mActivity;
    MaterialDialog mDialog;
    /**
     * Starts empty, so a tap before the types arrive builds a picker with no entries.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();
    private SurveyListBean bean;
    private String tid;
    /**
     * The request code for the survey entry screens. onActivityResult reloads only when it matches
     * and the result is RESULT_OK.
     */
    public static final int REQUEST_COEDE = 1009;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_one_shanghai);
        ButterKnife.bind(this);
        // Starts the type request first. Its callback touches only rows and mDialog, so it does
        // not need the views set up by the later steps.
        getData();
        // initView must run before initList, because it sets ah, ajbs and tid, which the adapter
        // receives. It also starts the page-1 request, whose reply handler uses adapter and mList,
        // which initList sets right after.
        initView();
        initList();
        initRefreshLayout();
    }

    void initView() {
        mActivity = this;
        intent = getIntent();
        // Each extra is read only when present, so a missing extra leaves its field null.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra(Constants.SONGJIANG_TID)) {
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);
        }
        // Concatenating with an empty string makes a missing ah show as the text null rather than
        // passing null to setText.
        textTitle.setText("" + ah);
        initHttpServer(ajbs,pageSize,1,true);
    }

    private void initList() {
        mList = pullSurRefreshList.getRefreshableView();
        // Passes ah, ajbs and tid read in initView. initializedSetters then attaches the adapter
        // to the inner ListView.
        adapter = new ShanghaiSurveyAdapter(this, 0, ah, ajbs,tid);
        adapter.initializedSetters(mList);
    }
    private void initRefreshLayout(){
        // Looks up the list again by the bound field's id, then enables both pull directions.
        pullSurRefreshList = (PullToRefreshListView) findViewById(R.id.pull_sur_refresh_list);
        pullSurRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullSurRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                initHttpServer(ajbs,pageSize,1,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // On the last page there is nothing to fetch, but the pull indicator is already
                // running, so it is closed after one second.
                if (pageIndex == last) {
                    pullSurRefreshList.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            pullSurRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                }else{
                    // Asks for the page after the one last returned. Passing false appends it to
                    // the current rows.
                    initHttpServer(ajbs,pageSize,pageIndex+1,false);
                }
            }
        });
    }
    /**
     * Posts ajbs, pageSize and the requested page as strings to the list endpoint, and shows the
     * progress dialog until either callback runs. isRefresh tells addHolders whether to replace or
     * append rows. The pageIndex parameter is the requested page and hides the field of the same
     * name.
     */
    private void initHttpServer(String ajbs, int pageSize, int pageIndex, final boolean isRefresh){
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");
        HttpWorkUtilsShangHai.getInstance().post(Constants.CCDC_GETLIST_SHANGHAI, map, new BeanCallBack<GetSurveyBean>() {
            @Override
            public void onSuccess(GetSurveyBean bean) {
                LogUtils.i("GetSurveyBean",bean.message+"**"+bean.data.count+"**");
                disDialog();
                // Only loads started by a pull leave the indicator refreshing, so only those are
                // closed here.
                if (pullSurRefreshList.isRefreshing()){
                    pullSurRefreshList.onRefreshComplete();
                }
                // A zero count switches the list to the empty text.
                if (bean.data.count == 0) {
                    emptyView.setText("暂无调查结果");
                    mList.setEmptyView(emptyView);
                }
                last=bean.data.last;
                ArrayList<ShanghaiSurveyBean> data = new ArrayList<>();
                // A null list is replaced by an empty one, so addHolders never receives null.
                if (bean.data.list==null) {
                    adapter.addHolders(data, isRefresh);
                }else {
                    adapter.addHolders(bean.data.list, isRefresh);
                }
                // Taking the page number from the reply means the next pull-up asks for reply page
                // plus one. For example, a reply with pageIndex 2 and last 4 leads to a request
                // for page 3.
                ShanghaiSurveyItemListActivity.this.pageIndex=bean.data.pageIndex;
                adapter.notifyDataSetChanged();
                textTotalNumber.setText("共" + bean.data.count + "条");
            }
            @Override
            public void onFail(Error error) {
                // On failure the current rows stay. The empty text is attached and appears only if
                // the adapter holds no rows.
                disDialog();
                if (pullSurRefreshList.isRefreshing()){
                    pullSurRefreshList.onRefreshComplete();
                }
                emptyView.setText("暂无调查结果");
                mList.setEmptyView(emptyView);
            }
        }, GetSurveyBean.class);
    }

    @OnClick({R.id.personalinfo,R.id.btn_add_dire})
    public void onClick(View view){
        switch (view.getId()) {
            // The add button toggles the type picker, and the back image closes the screen.
            case R.id.btn_add_dire:
                showExecuteDialog();
                break;
            case R.id.personalinfo:
                finish();
                break;
            default:
                break;
        }
    }


    private void getData() {

        HashMap<String, String> posts = new HashMap<>();
        posts.put("vtype", "ccdc");
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_INCIDENT_TYPE_SHANGHAI, posts, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                if (bean != null) {
                    // A picker that is showing is dismissed, because it may list the older, empty
                    // set of types.
                    rows = bean.data;
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    mDialog = null;
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, TheGetIncidentType.class);
    }

    /**
     * Toggles the type picker. It is built from the labels in rows at the first tap and built
     * again on the next tap after the types arrive.
     */
    void showExecuteDialog() {
        // rows becomes null only when a type reply carries no data list. From then on, taps do
        // nothing.
        if (rows == null) {
            return;
        }
        if (mDialog == null) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                list.add(rows.get(i).label);
            }
            mDialog = new MaterialDialog.Builder(mActivity)
                    .title("调查类型选择")
                    .items(list)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                                       @Override
                                       public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                           Intent intent = null;
                                           // Maps the picked position to an entry screen, so the
                                           // order of types from the server decides which screen
                                           // opens. For example, the third label opens
                                           // NaturalPersonActivity.
                                           switch (which) {
                                               case 0:
                                                   intent = new Intent(mActivity,FinancialInsuranceActivity.class);
                                                   break;
                                               case 1:
                                                   intent = new Intent(mActivity,HouseFundInvestigationActivity.class);
                                                   break;
                                               case 2:
                                                   intent = new Intent(mActivity,NaturalPersonActivity.class);

                                                   break;
                                               case 3:
                                                   intent = new Intent(mActivity,LegalPersonOrOtherSurveryActivity.class);
                                                   break;
                                               case 4:
                                                   intent = new Intent(mActivity,OtherPropertyActivity.class);
                                                   break;
                                           }
                                           // Each entry screen gets ah and ajbs. tid is added only
                                           // when it is non-empty.
                                           intent.putExtra("ah", ah);
                                           intent.putExtra("ajbs", ajbs);
                                           if (!TextUtils.isEmpty(tid)){
                                               intent.putExtra(Constants.SONGJIANG_TID, tid);
                                           }
                                           startActivityForResult(intent, REQUEST_COEDE);

                                       }
                                   }
                    ).build();
        }

        // The same tap both opens and closes the picker.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from a screen opened by the picker reloads page 1 and replaces the
        // list.
        if (resultCode == RESULT_OK && requestCode == REQUEST_COEDE) {
            initHttpServer(ajbs,pageSize,1,true);
        }
    }
}
