/*
 * Shows a case's paged list of coercive-measure records and lets the user start a new measure of a
 * chosen type. onCreate reads the case extras, fetches the measure types for the picker, builds
 * the list adapter and wires pull-to-refresh. Every list load goes through initHttpServer, which
 * copies the server's current page and last page into pageIndex and last, so the pull handlers
 * know what to request next. Choosing a type opens a matching screen for a result, and a RESULT_OK
 * return reloads the list from page 1.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class CoerciveMeasureActivity extends BaseActivity {
    private Unbinder mUnBinder;


    /**
     * Request code shared by startActivityForResult in the picker and the check in
     * onActivityResult; only results carrying it trigger a reload.
     */
    public static final int REQUEST_COEDE = 1200;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_add_dire)
    Button btnAddDire;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    @BindView(R.id.pull_refresh_mesure_list)
    PullToRefreshListView pullSurRefreshList;
    @BindView(R.id.empty_view)
    TextView emptyView;

    private ListView mList;
    CoerciveAdapter adapter;

    BaseActivity mActivity;
    MaterialDialog mDialog;

    String ajbs;//案件标识
    String ah;//案号
    int pageSize = 10;//	页容量
    /**
     * Overwritten by every successful response, so it tracks the page the server reports, not the
     * one that was requested.
     */
    int pageIndex = 1;//	当前页码
    String cbrbs;
    /**
     * Last page number from the most recent response; stays 0 until a load succeeds.
     */
    int last;
    Intent intent;
    private MediaChainAdapter aImageAdapter;
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    /**
     * Picker entries; replaced wholesale by getData's response and left empty if that request
     * fails.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();
    private String bzxr;//被执行人


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coercive_measure_detail);
        mUnBinder = ButterKnife.bind(this);
        // bzxr must be read before initList, because the adapter receives it in its constructor.
        Intent intent = getIntent();
        if (intent.hasExtra("bzxr")) {
            bzxr = intent.getStringExtra("bzxr");
        }
        // initView starts the first page request before initList creates adapter and mList, which
        // the response handler uses.
        initView();
        getData();
        initList();
        initRefreshLayout();
    }

    @OnClick(R.id.btn_add_dire)
    public void onClick() {
        showExecuteDialog();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // Requests the list of measure types; their labels become the picker entries in
        // showExecuteDialog.
        map.put("vtype", "enforcement_muasures");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType returnModel) {
                if (returnModel != null) {
                    rows = returnModel.data;
                }
            }

            // A failure leaves rows empty and tells the user; the next click on the add button
            // requests the types again.
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                Toast.makeText(CoerciveMeasureActivity.this, "获取措施类型失败", Toast.LENGTH_SHORT).show();
            }
        }, TheGetIncidentType.class);
    }

    void initView() {
        mActivity = this;
        topview.setTitle("强制措施");
        topview.setFinishActivity(this);
        btnAddDire.setText("新增措施");
        textTotalNumber.setText("强制措施记录(共0条)");
        // Copies the launching intent into the field; ajbs, ah and cbrbs stay null when their
        // extras are absent.
        intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("cbrbs")) {
            cbrbs = intent.getStringExtra("cbrbs");
        }
        textTitle.setText(""+ah);
        // The first load always asks for page 1 with isadd true, whatever the pageIndex field
        // holds.
        initHttpServer(ajbs, pageSize, 1, true);
    }

    private void initList() {
        mList = pullSurRefreshList.getRefreshableView();
        // The adapter gets the case number, case id and bzxr at construction, so these must
        // already be read.
        adapter = new CoerciveAdapter(this, 0, ah, ajbs,bzxr);
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        mList.setDividerHeight(6);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));
        adapter.initializedSetters(mList);
    }

    private void initRefreshLayout() {
        // BOTH enables pull-down, which reloads the current page, and pull-up, which fetches the
        // next page.
        pullSurRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullSurRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Reloads the list from page 1, with isadd true.
                initHttpServer(ajbs, pageSize, 1, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Example: with pageIndex 3 and last 3 no request is sent; with pageIndex 2 and
                // last 3, page 3 is requested and its response sets pageIndex to 3.
                if (pageIndex == last) {//判断是否加载到最后一页
                    // The pull gesture leaves the view in its refreshing state, so it must still
                    // be closed; here that happens after one second without any request.
                    pullSurRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pullSurRefreshList != null && pullSurRefreshList.isRefreshing()) {
                                pullSurRefreshList.onRefreshComplete();
                            }
                        }
                    }, 1000);
                } else {
                    // Requests the next page with isadd false; pageIndex itself only advances when
                    // the response arrives.
                    initHttpServer(ajbs, pageSize, pageIndex + 1, false);
                }
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, which is why the response writes the
     * page back through CoerciveMeasureActivity.this.
     */
    private void initHttpServer(String ajbs, int pageSize, int pageIndex, final boolean isadd) {
        // The progress dialog opened here is closed in both onSuccess and onFail.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("pageSize", "" + pageSize);
        map.put("pageIndex", "" + pageIndex);

        HttpWorkUtils.getInstance().post(Constants.MUASURES_FINDLIST, map, new BeanCallBack<CoerciveMeasureData>() {
            @Override
            public void onSuccess(CoerciveMeasureData returnModel) {
                // Any exception inside, such as from a null data object, is printed and otherwise
                // ignored.
                try {
                    disDialog();
                    if (pullSurRefreshList.isRefreshing()) {
                        pullSurRefreshList.onRefreshComplete();
                    }
                    LogUtils.i("GetSurveyBean", returnModel.message + "**" + returnModel.data.count + "**");
                    // A zero count installs emptyView as the list's empty view with the no-records
                    // text.
                    if (returnModel.data.count == 0) {
                        emptyView.setText("暂无强制措施记录");
                        mList.setEmptyView(emptyView);
                    }
                    last = returnModel.data.last;
                    ArrayList<CoerciveMeasureBean> grids = new ArrayList<>();
                    // A null list is replaced by an empty one, so addHolders always receives a
                    // list.
                    if (returnModel.data.list == null) {
                        adapter.addHolders(grids, isadd);
                    } else {
                        adapter.addHolders(returnModel.data.list, isadd);
                    }
                    // The server's page number, not the requested one, becomes the pageIndex used
                    // by later pulls and reloads.
                    CoerciveMeasureActivity.this.pageIndex = returnModel.data.pageIndex;
                    adapter.notifyDataSetChanged();
                    textTotalNumber.setText("强制措施记录(共" + returnModel.data.count + "条)");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // On failure the total label keeps its previous value; only the empty view text
                // changes.
                disDialog();
                if (pullSurRefreshList.isRefreshing()) {
                    pullSurRefreshList.onRefreshComplete();
                }
                emptyView.setText("暂无强制执行措施");
                mList.setEmptyView(emptyView);
            }
        }, CoerciveMeasureData.class);
    }

    void showExecuteDialog() {
        // rows is null only if a response set data to null; then the button does nothing.
        if (rows == null) return;
        if (rows.isEmpty()) {
            getData();
            return;
        }
        // The dialog is built once and reused, so its labels reflect rows as they were at the
        // first click; a later getData result does not change them.
        if (mDialog == null) {
            ArrayList<String> labels = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                labels.add(rows.get(i).label);
            }
            mDialog = new MaterialDialog.Builder(mActivity)
                    .title("选择执行措施类型")
                    .items(labels)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            Intent intent = null;
                            // Screens are chosen by position alone, not by label text: 0 summons,
                            // 1 fine, 2 detention, and 3 deportation, which also receives bzxr.
                            switch (position) {
                                case 0:
                                    intent = new Intent(mActivity, SummonWarrantActivity.class);
                                    //拘传证
                                    break;
                                case 1:
                                    intent = new Intent(mActivity, FineActivity.class);
                                    //罚款
                                    break;
                                case 2:
                                    intent = new Intent(mActivity, DetentionActivity.class);
                                    //拘留
                                    break;
                                case 3:
                                    intent = new Intent(mActivity, CriminalDeportationActivity.class);
                                    if (!TextUtils.isEmpty(bzxr)){
                                        intent.putExtra("bzxr", bzxr);
                                    }

                                    //犯罪遣返
                                    break;
                            }
                            // no screen for measure types beyond the known four
                            if (intent == null) {
                                return;
                            }
                            // cbr is sent only when non-empty; otherwise the target screen gets no
                            // such extra.
                            if (!TextUtils.isEmpty(cbrbs)) {
                                intent.putExtra("cbr", cbrbs);
                            }
                            intent.putExtra("ah", ah);
                            intent.putExtra("ajbs", ajbs);
                            // type is one-based: picking position 2, detention, sends type 3.
                            intent.putExtra("type", position + 1);
                            startActivityForResult(intent, REQUEST_COEDE);

                        }
                    }).build();
        }
        // A click while the dialog is showing closes it instead of opening it again.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK from a screen started with REQUEST_COEDE refreshes, reloading the
        // list from page 1 with isadd true.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COEDE) {
            initHttpServer(ajbs, pageSize, 1, true);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // mUnBinder is nulled after unbinding so a later pass skips it, since unbind throws when
        // called twice.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            this.mUnBinder = null;
        }

    }
}
