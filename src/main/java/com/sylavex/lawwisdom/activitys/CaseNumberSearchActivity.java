/*
 * Lets the user pick a case from a paged list of the current execution user's cases, optionally
 * filtered by a keyword from the search view and a case-number type code from the spinner. The
 * unfiltered load (http) and the filtered search (seachHttp) post to the same case list endpoint
 * at 15 rows per page. Both share pageIndex, last and caseNoCode, which the pull-up listener reads
 * to decide which request fetches the next page. The type spinner is filled asynchronously by
 * getCaseNoTypeList, which keeps labels and codes in two parallel lists. A chosen case comes back
 * through onActivityResult and goes either straight to the caller or through a measure screen
 * opened with request code 1010.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.CaseNumberAdapter;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.TheGetCaseListBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.addcase.AddCaseActivity;
import com.sylavex.lawwisdom.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.lawwisdom.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.CKDateSpinner;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 案号查询页面
 */
public class CaseNumberSearchActivity extends BaseActivity {
    /**
     * Intent extra key whose string value is handed to the adapter as its select type.
     */
    public static final String SELECT_TYPE = "select_type";
    public static final String MULTI_SELECT = "multi_select";
    public static final String ONE_SELECT = "ONE_select";
    /**
     * Holds the activity only weakly; each message it handles refreshes the adapter.
     */
    WeakHandler mHandler = new WeakHandler(this);
    @BindView(R.id.case_number_tv)
    TextView caseNumberTv;
    CaseNumberAdapter mAdapter;
    String user_id;
    String word;
    ListView list;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.ll_add_case)
    LinearLayout ll_add_case;
    //是否到执行措施
    private boolean isToMeasure = true;
    /**
     * Total case count reported by the server, shown in caseNumberTv.
     */
    private int caseNumber;
    /**
     * Last page number reported by the server; pull-up loads another page only while it is greater
     * than pageIndex.
     */
    private int last;
    /**
     * Page to request, starting at 1; every new search resets it to 1, and each successful
     * response overwrites it with the server's pageIndex.
     */
    private int pageIndex = 1;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_daizi)
    TextView tv_daizi;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * 选择类型
     */
    CKDateSpinner spSelectType;
    private MaterialDialog mTypeDialog, mDaiziDialog, mYearDialog;
    /**
     * Values last picked in the daizi, year and type dialogs, or the defaults set by initList.
     */
    private String daiziStr, yearStr, typeStr;
    private String mType;

    /**
     * True until the spinner's first onItemSelected call, which Android fires on initial layout;
     * that call only clears caseNoCode and does not search.
     */
    boolean isFirst = true;
    /**
     * Code of the selected case-number type, empty for no type filter; it is sent with every list
     * request and checked by pull-up paging.
     */
    private String caseNoCode = "";
    private List<String> listYear = new ArrayList<>();
    /**
     * listType holds labels and listCaseNotype holds codes; they are filled together, so one
     * position maps a label to its code.
     */
    private List<String> listType = new ArrayList<>();
    private List<String> listCaseNotype = new ArrayList<>();
    //自定义spinnerAdapter
    private SpinnerAdapter loanAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist.
        setContentView(R.layout.pullrefresh_single_listview);
        ButterKnife.bind(this);

        topview.setTitle("选择案号");
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        mType = intent.getStringExtra(SELECT_TYPE);
        // The extra key is spelled "isToMeasue"; the default of true is replaced only when the
        // extra is present.
        if (intent.hasExtra("isToMeasue")) {
            isToMeasure = intent.getBooleanExtra("isToMeasue", true);
        }

        spSelectType = (CKDateSpinner) findViewById(R.id.sp_select_type);
        // Must run before the adapter is set up, because it assigns list, which initializedSetters
        // receives.
        initRefreshLayout();
        // Sent as renyuanbiaoshi in every case list request.
        user_id = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        mAdapter = new CaseNumberAdapter(this, 0, isToMeasure);
        mAdapter.setSelectType(mType);
        mAdapter.initializedSetters(list);
        searchView.setEditHintText("请输入案号或当事人");
        // Clicking the search view starts a fresh search from page 1 with its current text and
        // replaces the list.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                word = searchView.getEditText();
                pageIndex = 1;
                seachHttp(user_id, word, true);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the text triggers a request: an empty-keyword search from page 1
                // that restores the unfiltered list. Typing other text waits for a click.
                if (TextUtils.isEmpty(s.toString())) {
                    word = "";
                    pageIndex = 1;
                    seachHttp(user_id, word, true);
                }
            }
        });
        // Initial load of page 1 with no keyword and no type filter, replacing any rows.
        http(true);
        initList();
        // The type list arrives asynchronously. typeSelect binds the spinner to listType while it
        // is still empty, and the response refreshes it later.
        getCaseNoTypeList();
        typeSelect();

        // Hides the add-case area only when add_case_show is present and true.
        if (getIntent().hasExtra("add_case_show") && getIntent().getBooleanExtra("add_case_show", false)) {
            ll_add_case.setVisibility(View.GONE);
        }
    }


    private void initList() {
        // 系统年份
        int year2 = Calendar.getInstance().get(Calendar.YEAR);
        // 起始的年份
        for (int i = 0; i <= 2; i++) {
            // If the calendar year is Y, the list becomes Y, Y-1, Y-2, and the first entry is the
            // default selection.
            listYear.add("" + (year2 - i));
        }
        tv_year.setText(listYear.get(0));
        yearStr = listYear.get(0);

        // The court's remarks are shown as the daizi text when execution user info exists.
        if (ContextApplicationLike.getExecueUserInfo() != null) {
            tv_daizi.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getRemarks());
            daiziStr = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getRemarks();
        }
    }

    private void initRefreshLayout() {
        list = mPullRefreshListView.getRefreshableView();
        // Only pulling from the end is enabled, and it is used for paging; the pull-down callback
        // does nothing.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, with last=4 and pageIndex=2, pageIndex becomes 3 and that page is
                // appended (isClear false). http is used when neither a keyword nor a type code is
                // set; otherwise seachHttp is used.
                if (last > pageIndex) {
                    pageIndex++;
                    if (TextUtils.isEmpty(word) && TextUtils.isEmpty(caseNoCode)) {
                        http(false);
                    } else {
                        seachHttp(user_id, word, false);
                    }
                } else {
                    // No more pages: pulling is disabled, and onRefreshComplete runs after 200 ms
                    // to release the indicator that the gesture already started.
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    AppUtils.getHandler().postDelayed(() -> {
                        if (mPullRefreshListView.isRefreshing()) {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 200);

                }
            }
        });
    }

    /**
     * Unfiltered case list request; isClear tells addHolders whether to replace the current rows
     * or append to them.
     */
    void http(final boolean isClear) {
        showDialog();
        Map<String, String> data = new HashMap<>();
        data.put("renyuanbiaoshi", user_id);
        data.put("type", "1");
        data.put("pageIndex", pageIndex + "");
        data.put("pageSize", 15 + "");
        data.put("caseNoCode", caseNoCode);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, data, new BeanCallBack<TheGetCaseListBean>() {
            @Override
            public void onSuccess(TheGetCaseListBean objT) {
                dismissDialog();
                if (mPullRefreshListView.isRefreshing())
                    mPullRefreshListView.onRefreshComplete();
                if (objT != null && objT.data != null && objT.data.list != null) {
                    if (mAdapter != null) {
                        caseNumber = objT.data.count;
                        last = objT.data.last;
                        // Taking the server's page number keeps later pull-up comparisons in step
                        // with what was actually returned.
                        pageIndex = objT.data.pageIndex;
                        // On the last page pulling is disabled; otherwise it is switched back on,
                        // so a mode disabled earlier recovers when more pages exist.
                        if (last == pageIndex) {
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                        // The count line is shown only for a positive total.
                        if (caseNumber > 0) {
                            caseNumberTv.setText("案件总数：" + caseNumber + " 件");
                            caseNumberTv.setVisibility(View.VISIBLE);
                        } else {
                            caseNumberTv.setVisibility(View.GONE);
                        }

                        emptyView.setVisibility(View.GONE);
                        mAdapter.addHolders(objT.data.list, isClear);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A missing body, data or list shows the empty view and leaves existing rows
                    // in place.
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText("暂无查到案件");
                }
            }

            @Override
            public void onFail(Error e) {
                dismissDialog();
                if (mPullRefreshListView.isRefreshing())
                    mPullRefreshListView.onRefreshComplete();
                if (!isClear) pageIndex--;
                // On failure only the empty-view text changes; its visibility is left as it was.
                emptyView.setText("暂无查到案件");
            }
        }, TheGetCaseListBean.class);
    }

    /**
     * Same request as http plus keyWorld; the user_id and word parameters shadow the fields of the
     * same names.
     */
    void seachHttp(String user_id, String word, final boolean isClear) {
        showDialog();
        Map<String, String> data = new HashMap<>();
        data.put("renyuanbiaoshi", user_id);
        data.put("type", "1");
        data.put("keyWorld", word);
        data.put("pageIndex", pageIndex + "");
        data.put("pageSize", 15 + "");
        data.put("caseNoCode", caseNoCode);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, data, new BeanCallBack<TheGetCaseListBean>() {
            @Override
            public void onSuccess(TheGetCaseListBean objT) {
                dismissDialog();
                if (mPullRefreshListView.isRefreshing())
                    mPullRefreshListView.onRefreshComplete();
                if (objT != null && objT.data != null && objT.data.list != null) {
                    if (mAdapter != null) {
                        emptyView.setVisibility(View.GONE);
                        pageIndex = objT.data.pageIndex;
                        last = objT.data.last;
                        if (last == pageIndex) {
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                        caseNumber = objT.data.count;
                        // Unlike http, the count text is always set, even for 0, and its
                        // visibility is not touched.
                        caseNumberTv.setText("案件总数：" + caseNumber + " 件");
                        mAdapter.addHolders(objT.data.list, isClear);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // With no list in the response, the rows are cleared and a zero count is
                    // shown.
                    if (mAdapter != null) {
                        caseNumberTv.setText("案件总数：0 件");
                        emptyView.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                dismissDialog();
                if (mPullRefreshListView.isRefreshing())
                    mPullRefreshListView.onRefreshComplete();
                if (!isClear) pageIndex--;
                // A failure keeps the current rows and shows a toast instead of the empty view.
                CustomToast.showToast("网络或服务器异常");
            }
        }, TheGetCaseListBean.class);
    }

    @OnClick(R.id.tv_year)
    void tv_year() {
        // Toggles the year dialog.
        showYearDialog();
    }

    @OnClick(R.id.tv_type)
    void tv_type() {
        // Toggles the type dialog.
        showTypeDialog();
    }

    @OnClick(R.id.iv_search)
    void iv_search() {
        // An empty et_number is rejected with a toast. Otherwise the search sends the typed
        // number as the keyword, starting from page 1.
        if (TextUtils.isEmpty(et_number.getText().toString().trim())) {
            CustomToast.showToast("请输入案号");
            return;
        }
        word = et_number.getText().toString().trim();
        pageIndex = 1;
        seachHttp(user_id, word, true);
    }

    @OnClick(R.id.iv_add)
    void iv_add() {
        Intent intent = new Intent(CaseNumberSearchActivity.this, AddCaseActivity.class);
        // Request code 2 marks the result from AddCaseActivity, handled in onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the code used to open the measure screens below and is accepted for any result
        // code; request 0 is accepted only with RESULT_OK. Data carrying caseBean is forwarded to
        // the caller, and this screen closes.
        if (requestCode == 1010 || (requestCode == 0 && resultCode == RESULT_OK)) {
            if (null == data) return;
            if (data.hasExtra("caseBean")) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("caseBean")) {
                CaseBean caseBean = data.getParcelableExtra("caseBean");
                Intent intent = new Intent();
                intent.putExtra("caseBean", caseBean);
                if (isToMeasure) {
                    Intent i = null;
                    // Case numbers (ah) containing any of these markers open
                    // NewExecutiveMeasureActivity, and all others open ExecutiveMeasureActivity.
                    // Either way the result returns through the 1010 branch above.
                    if (caseBean.ah.contains("执异") || caseBean.ah.contains("执复") || caseBean.ah.contains("执监") || caseBean.ah.contains("执他") || caseBean.ah.contains("执协")) {
                        i = new Intent(this, NewExecutiveMeasureActivity.class);
                        i.putExtra("caseBean", caseBean);
                    } else {
                        i = new Intent(this, ExecutiveMeasureActivity.class);
                        i.putExtra("caseBean", caseBean);
                    }
                    startActivityForResult(i, 1010);
                } else {
                    // When measures are not wanted, the new case goes straight back to the caller.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * The weak reference keeps a pending message from holding a finished activity alive.
     * handleMessage casts to CaseNumberSearchActivity, so only that activity may be passed in.
     */
    static class WeakHandler extends Handler {

        WeakReference<Activity> mActivityReference;

        public WeakHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivityReference.get();
            if (activity != null) {
                ((CaseNumberSearchActivity) activity).mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 年份选择
     */
    private void showYearDialog() {
        // The dialog is built on first use and reused, and each call toggles it between shown and
        // dismissed.
        if (mYearDialog == null) {
            mYearDialog = new MaterialDialog.Builder(this)
                    .title("年份选择")
                    .items(listYear)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            dialog.dismiss();
                            tv_year.setText(text);
                            // Picking a year only updates the label and yearStr; no request is
                            // sent.
                            yearStr = text.toString();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }
        if (mYearDialog.isShowing()) {
            mYearDialog.dismiss();
        } else {
            mYearDialog.show();
        }

    }

    /**
     * 类型选择
     */
    private void showTypeDialog() {
        // Built on first use from listType and reused afterwards; each call toggles its
        // visibility.
        if (mTypeDialog == null) {
            mTypeDialog = new MaterialDialog.Builder(this)
                    .title("类型选择")
                    .items(listType)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            dialog.dismiss();
                            tv_type.setText(text);
                            // Picking a type here updates only the label and typeStr. The spinner
                            // is what changes the filter.
                            typeStr = text.toString();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }
        if (mTypeDialog.isShowing()) {
            mTypeDialog.dismiss();
        } else {
            mTypeDialog.show();
        }

    }

    /**
     * 类型选择
     */
    private void typeSelect() {
        // The spinner shows the labels in listType, so its positions match the indices of
        // listCaseNotype.
        loanAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, listType);
        spSelectType.setAdapter(loanAdapter);
        spSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // position indexes listCaseNotype, which is aligned with listType.
                PLog.e("manny", "typeSelect..............." + listCaseNotype.get(position));
                TextView tv_select = (TextView) view;
                // The first callback comes from the spinner's initial layout, so it only resets
                // the filter.
                if (isFirst) {
                    isFirst = false;
                    caseNoCode = "";
                } else {// 避免初始化的时候调用PI接口
                    // A later selection clears the rows, sets caseNoCode to the code at the same
                    // position, and searches from page 1 with the current keyword.
                    tv_select.setTextColor(getResources().getColor(R.color.content_color));
                    tv_select.setText(listType.get(position));
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    caseNoCode = listCaseNotype.get(position);
                    pageIndex = 1;
                    seachHttp(user_id, word, true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Requests the case-number types with no parameters. On failure the spinner stays empty.
     */
    void getCaseNoTypeList() {
        Map<String, String> data = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CASE_NO_TYPE_LIST, data, new BeanCallBack<GetCaseNoTyleListBean>() {
            @Override
            public void onSuccess(final GetCaseNoTyleListBean objT) {
                // Each entry's LABEL and VALUE are appended in the same pass, which keeps the two
                // lists aligned by index.
                for (int i = 0; i < objT.getData().size(); i++) {
                    listType.add(objT.getData().get(i).getLABEL());
                    listCaseNotype.add(objT.getData().get(i).getVALUE());
                }
                // Lets the spinner display the labels it has just received.
                loanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error e) {

            }
        }, GetCaseNoTyleListBean.class);
    }
}
