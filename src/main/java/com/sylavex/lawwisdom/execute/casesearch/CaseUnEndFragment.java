/*
 * Shows a paged, filterable list of execution cases fetched through CaseUnEndPresent, and,
 * depending on flags in the fragment arguments, either opens a case screen, returns one or more
 * chosen cases to the hosting activity, or stores the tapped case's identifiers. onCreateView
 * reads the arguments, builds the year list, wires both adapters and the filters, then requests
 * page 1. Every filter change (role radio, year popup, case-type popup, search) resets pageIndex
 * to 1 and calls getCaseList with the shared filter fields; setCaseList replaces the list on page
 * 1 and appends on later pages. When ispropertyquery is non-empty, newcaseNoCode is sent in place
 * of caseNoCode and the case-type choices are narrowed. The fragment registers on EventBus in
 * onCreateView and unregisters in onDestroyView, receiving refresh events and posting count and
 * delete events.
 */
package com.sylavex.lawwisdom.execute.casesearch;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExeCaseListEvent;
import com.sylavex.lawwisdom.execute.bean.ExeCaseNumEvent;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casedetail.CaseDetailActivity;
import com.sylavex.lawwisdom.execute.casesearch.adapter.CaseTypeAdapter;
import com.sylavex.lawwisdom.execute.casesearch.adapter.YearsAdapter;
import com.sylavex.lawwisdom.execute.casesearch.p.CaseUnEndPresent;
import com.sylavex.lawwisdom.execute.casesearch.v.CaseUnEndView;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.DeleteCaseEvent;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.Identifiedproperty.IdentifiedPropertyWebActivity;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseNewExecuteAdapter;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.addcase.AddCaseActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.property.AscertainedPropertyListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.MeasureSHActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocMakeListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.remark.CaseRemarkActivitySH;
import com.sylavex.lawwisdom.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.AnimatorUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the load-more listener of the main adapter and as the view that CaseUnEndPresent
 * calls back with dialogs, errors, list pages, case-number types and delete results.
 */
public class CaseUnEndFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, CaseUnEndView {
    private static final String TAG = "CaseUnEndFragment";


    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.iv_years)
    ImageView ivYears;
    @BindView(R.id.rl_years)
    RelativeLayout rlYears;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.iv_case_type)
    ImageView ivCaseType;
    @BindView(R.id.rl_case_type)
    RelativeLayout rlCaseType;
    @BindView(R.id.et_case_search)
    EditText etCaseSearch;
    @BindView(R.id.iv_case_search)
    ImageView ivCaseSearch;
    @BindView(R.id.rl_add_case)
    RelativeLayout rlAddCase;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Not bound by ButterKnife: it lives in the header view of the main list and is looked up in
     * initAdapter, so it is null until that method has run.
     */
    RecyclerView recycleSelect;
    private Context mContext;
    protected boolean isLoadData = false;
    private CaseUnEndPresent present;
    private CaseNewExecuteAdapter adapter;
    TextView emptyView;
    /**
     * Rows of the main list, handed to the main adapter in initAdapter; loads, searches and
     * selections change this list in place and then notify the adapter.
     */
    private List<ExecuteCaseListBean.DataBean.RecordsBean> data;
    boolean isFirst = true;
    /**
     * 1-based index of the last requested page; each filter change sets it back to 1 and
     * onLoadMoreRequested raises it by one.
     */
    int pageIndex = 1;
    int pageSize = 15;
    /**
     * Page count reported by the last response; it stays 0 until the first setCaseList, so a
     * load-more before then ends loading at once because 1 >= 0.
     */
    int lastPage;
    /**
     * The flags below come from the arguments and pick what an item tap does; the item-click
     * handler tests isSelectMore first, then isSelected, isAgroupofCase, isShRemark and
     * isShYichamingChaChang in that order.
     */
    boolean isSelected = false;
    boolean isSelectMore = false;
    boolean isAgroupofCase = false;
    boolean isShRemark = false;
    boolean isShYichamingChaChang = false;
    private String jdcj;
    private String zxcs;
    private String team;
    private String groupOwnerId;
    private String ispropertyquery;
    private LoadDialog alertDialog;
    private PopupWindow popupWindowGestureDelet;
    private boolean isRegister = false;
    View view3;
    /**
     * Cases ticked in multi-select mode, rebuilt from data on each tap and shown in the header
     * strip; it is created in initSelectedAdapter as an ArrayList, which the save handler's cast
     * depends on.
     */
    private List<ExecuteCaseListBean.DataBean.RecordsBean> dataSelect;

    @Override
    public void onLoadMoreRequested() {
        PLog.i("manny","CaseUnEndFragment  onLoadMoreRequested");
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            // Property-query mode filters by newcaseNoCode; every other mode uses caseNoCode. The
            // same choice is repeated at each getCaseList call in this class.
            if (!TextUtils.isEmpty(ispropertyquery))
                present.getCaseList(userId,
                        pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
            else
                present.getCaseList(userId,
                        pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
        }
    }

    private CaseNewExecuteAdapter adapterSelect;

    @Override
    public void showDialog() {
        try {
            if (alertDialog == null) {
                alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();
            // With no network the dialog is shown and then dismissed right away after a toast, so
            // no cover stays on screen while offline.
            if (!NetWorkUtils.checkEnable(mContext)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disDialog() {
        try {
            // Does nothing if the dialog was never created or is already hidden.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error e) {
        com.sylavex.lawwisdom.Base.Error.handleError(mContext, e);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_end_layout, null);
        // Binding must come before any use of the bound views below, such as tvYears and tvSave.
        bind = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        mContext = getActivity();
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Calendar calendar = Calendar.getInstance();
        // The year list is rebuilt on every view creation: "全部" (all) first, then yearNum - 2010
        // entries counting down from the current year, so a current year Y gives Y down to 2011.
        listYear.clear();
        year = "全部";
        yearNum = calendar.get(Calendar.YEAR);
        listYear.add("全部");
        for (int i = 0; i < yearNum - 2010; i++) {
            listYear.add((yearNum - i) + "");
        }
        tvYears.setText("" + year);
        // oldYear is an instance field set when a year is picked in the popup, so a rebuilt view
        // restores the last picked year instead of "全部".
        if (!TextUtils.isEmpty(oldYear)) {
            tvYears.setText("" + oldYear);
            year = oldYear;
        }
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg);
        // Defaults to the logged-in execution user's id; a non-empty groupOwner argument replaces
        // it further down.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        PLog.d("userId" + userId);

        // Without arguments all mode flags stay false and caseType keeps its default of "1".
        if (bundle != null) {
            //intent判断
            isSelected = bundle.getBoolean("isSelected", false);
            isSelectMore = bundle.getBoolean("select_more", false);
            isAgroupofCase = bundle.getBoolean("is_a_group_of_cases", false);
            isShRemark = bundle.getBoolean("is_sh_remark", false);
            isShYichamingChaChang = bundle.getBoolean("is_sh_yichaming_caichan", false);
            jdcj = bundle.getString("jdcj");
            zxcs = bundle.getString("zxcs");// 执行措施识别
            // The save button is only shown in multi-select mode, where it returns dataSelect.
            if (isSelectMore) {
                tvSave.setVisibility(View.VISIBLE);
            } else {
                tvSave.setVisibility(View.GONE);
            }
            team = bundle.getString("team");
            groupOwnerId = bundle.getString("groupOwner");
            caseType = bundle.getString("caseType");
            userType = bundle.getString("userType");
            ispropertyquery = bundle.getString("ispropertyquery");//是否是明财产页面进来的
            // Property-query mode hides the role filter and the add-case button; otherwise both
            // are shown only when no team argument was given.
            if (!TextUtils.isEmpty(ispropertyquery)) {
                radioGroup.setVisibility(View.GONE);
                rlAddCase.setVisibility(View.GONE);
            } else {
                radioGroup.setVisibility(TextUtils.isEmpty(team) ? View.VISIBLE : View.GONE);
                rlAddCase.setVisibility(TextUtils.isEmpty(team) ? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(groupOwnerId))
            userId = groupOwnerId;
        PLog.d("userType::::" + userType);
        present = new CaseUnEndPresent(this);
        // Loads the case-number type labels; false here, while the case-type click passes true
        // when the list is still empty.
        present.getCaseNoTypeList(false);//获取案号类型列表
        // initAdapter must run before initSelectedAdapter, because it inflates the header that
        // supplies recycleSelect and view3.
        initAdapter();
        initSelectedAdapter();
        initSearch();
        // Sets the case-type label from caseNoCode, which is "0" at this point and so shows "全部".
        caseNoCodeSelect();
        if (!TextUtils.isEmpty(ispropertyquery))
            present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
        else
            present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
        PLog.i("manny","CaseUnEndFragment  lazyLoad");
        // Maps each role button to a userType code (rb1 "0", rb2 "2", rb3 "1", rb4 "3") and
        // reloads from page 1; the old rows stay until setCaseList replaces them.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb1://全部
                    userType = "0";
                    pageIndex = 1;
                    if (!TextUtils.isEmpty(ispropertyquery))
                        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
                    else
                        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
                    break;
                case R.id.rb2://监督
                    userType = "2";
                    pageIndex = 1;
                    if (!TextUtils.isEmpty(ispropertyquery))
                        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
                    else
                        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);

                    break;
                case R.id.rb3://承办
                    userType = "1";
                    pageIndex = 1;
                    if (!TextUtils.isEmpty(ispropertyquery))
                        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
                    else
                        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);

                    break;
                case R.id.rb4://协办
                    userType = "3";
                    pageIndex = 1;
                    if (!TextUtils.isEmpty(ispropertyquery))
                        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
                    else
                        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);

                    break;

            }
        });
        // Toggles the year popup and rotates its arrow; the popup's dismiss listener also rotates
        // the arrow back when it closes by an outside touch.
        rlYears.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                AnimatorUtils.RotateUp(ivYears);
                popupWindow.dismiss();
            } else {
                AnimatorUtils.RotateDown(ivYears);
                showPopwindow();
            }

        });
        rlCaseType.setOnClickListener(v -> {
            if (popupWindowCase != null && popupWindowCase.isShowing()) {
                AnimatorUtils.RotateUp(ivCaseType);
                popupWindowCase.dismiss();
            } else {
                // If the case-type labels have not arrived yet, the tap asks for them again
                // instead of opening an empty popup.
                if (listType != null && listType.size() > 0) {
                    AnimatorUtils.RotateDown(ivCaseType);
                    showPopwindowCase();

                } else {
                    present.getCaseNoTypeList(true);
                }
            }


        });

        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the header list of selected cases by reading the button's own text, so
                // the label and the visibility must stay in step.
                if ("收起".equals(tvShow.getText().toString())) {
                    recycleSelect.setVisibility(View.GONE);
                    tvShow.setText("展开");
                } else {
                    recycleSelect.setVisibility(View.VISIBLE);
                    tvShow.setText("收起");
                }
            }
        });

        // throttleFirst lets through only the first tap in any 2-second window, so a double tap
        // opens the add-case screen once; the current caseType is passed along.
        addDisposable(RxView.clicks(rlAddCase).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(throttleFirst -> {
                    mContext.startActivity(new Intent(mContext, AddCaseActivity.class)
                            .putExtra("caseType", caseType));
                    Utils.um(mContext, "新增案件");
                }));


        addDisposable(RxView.clicks(tvSave).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(throttleFirst -> {
                    // Saving with nothing selected only shows a toast; otherwise every selected
                    // case goes back under "caseInfoList" with RESULT_OK and the activity closes.
                    if (dataSelect.size() == 0) {
                        CustomToast.showToast("请选择案件");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("caseInfoList", (ArrayList<? extends Parcelable>) dataSelect);
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    requireActivity().finish();
                }));

        return view;
    }

    /**
     * Sets up the header list of selected cases; tapping one of its items deselects that case.
     */
    private void initSelectedAdapter() {
        dataSelect = new ArrayList<>();
        adapterSelect = new CaseNewExecuteAdapter(R.layout.case_item_execute_layout, (ArrayList<ExecuteCaseListBean.DataBean.RecordsBean>) dataSelect, ispropertyquery);
        recycleSelect.setLayoutManager(new LinearLayoutManager(mContext));
        recycleSelect.setAdapter(adapterSelect);

        adapterSelect.setOnItemClickListener((adapter1, view, position) -> {
            // Finds the row in the main list with the same id and clears its selected flag; the
            // break means only the first matching row is cleared.
            for (ExecuteCaseListBean.DataBean.RecordsBean records : data) {
                if (records.getId().equals(dataSelect.get(position).getId())) {
                    records.setSelected(false);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            dataSelect.remove(position);
            adapterSelect.notifyDataSetChanged();
            // When the last selected case is removed the header strip and its divider are hidden;
            // otherwise the count text is refreshed.
            if (dataSelect.size() == 0) {
                view3.setVisibility(View.GONE);
                llSelect.setVisibility(View.GONE);
                adapterSelect.notifyDataSetChanged();
            } else {
                llSelect.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                tvSelectNumber.setText("已选案件" + "   " + dataSelect.size() + "件");
                adapterSelect.setNewData(dataSelect);
            }
        });
    }


    /**
     * The keyboard search action and the search icon do the same thing: trim the text into
     * keyWorld, empty the list and request page 1.
     */
    private void initSearch() {
        etCaseSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWorld = etCaseSearch.getText().toString().trim();
                    pageIndex = 1;
                    // The list is cleared before the request, so the old rows disappear even if
                    // the response fails.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    if (!TextUtils.isEmpty(ispropertyquery))
                        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
                    else
                        present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);


                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        ivCaseSearch.setOnClickListener(v -> {
            keyWorld = etCaseSearch.getText().toString().trim();
            pageIndex = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(ispropertyquery))
                present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
            else
                present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);

        });
    }

    /**
     * listType holds the labels and listCaseNotype the codes at the same indexes; both are filled
     * together in setCaseNoTypeList.
     */
    private List<String> listType = new ArrayList<>();
    /**
     * "0" is the code caseNoCodeSelect shows as "全部"; it is sent as the case-number filter outside
     * property-query mode.
     */
    private String caseNoCode = "0";
    private String newcaseNoCode = "10001";//10001全部
    private List<String> listCaseNotype = new ArrayList<>();
    private List<String> listYear = new ArrayList<>();
    /**
     * Empty only until onCreateView sets it to "全部" or to oldYear.
     */
    private String year = "";
    String userId;
    private SpinnerAdapter loanAdapter;
    private SpinnerAdapter yearAdapter;
    private String oldYear;
    private int yearNum = 0;
    private String userType = "0";

    /**
     * Builds the main list adapter with a custom end-of-list footer and load-more paging, then
     * attaches the item and child click handlers and the header view.
     */
    private void initAdapter() {
        data = new ArrayList<>();
        adapter = new CaseNewExecuteAdapter(R.layout.case_item_execute_layout, (ArrayList<ExecuteCaseListBean.DataBean.RecordsBean>) data, ispropertyquery);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Multi-select mode flips the tapped row's flag, then rebuilds dataSelect by scanning
            // every row, so its order follows the list and not the order of the taps.
            if (isSelectMore) {
                if (data.get(position).isSelected())
                    data.get(position).setSelected(false);
                else data.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
                dataSelect.clear();
                for (ExecuteCaseListBean.DataBean.RecordsBean records : data) {
                    if (records.isSelected()) {
                        dataSelect.add(records);
                    }
                }
                if (dataSelect.size() == 0) {
                    llSelect.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                    adapterSelect.notifyDataSetChanged();
                } else {

                    llSelect.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    tvSelectNumber.setText("已选案件" + "   " + dataSelect.size() + "件");
                    adapterSelect.setNewData(dataSelect);

                }

            } else {
                // Single-pick mode: the "jdcj" argument "0" blocks the pick with a toast, "zxcs"
                // "1" or "2" opens a further screen with the case id and number, and any other
                // value returns the case with RESULT_OK.
                if (isSelected) {
                    //返回案件
                    if ("0".equals(jdcj)) {
                        CustomToast.showToastMultipleClicks("当前为已结案件,请选择未结案件...");
                        return;
                    }
                    if ("1".equals(zxcs)) {
                        ExecuteCaseListBean.DataBean.RecordsBean caseInfo = data.get(position);
                        Intent intent = new Intent(mContext, MeasureSHActivity.class);

                        intent.putExtra("ajbs", caseInfo.getId());
                        intent.putExtra("ah", caseInfo.getAnhao());
                        startActivity(intent);
                        return;
                    }
                    if ("2".equals(zxcs)) {
                        ExecuteCaseListBean.DataBean.RecordsBean caseInfo = data.get(position);
                        Intent intent = new Intent(mContext, DocMakeListActivity.class);

                        intent.putExtra("ajbs", caseInfo.getId());
                        intent.putExtra("ah", caseInfo.getAnhao());
                        startActivity(intent);
                        return;
                    }

                    ExecuteCaseListBean.DataBean.RecordsBean caseInfo = data.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("caseInfo", caseInfo);
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    requireActivity().finish();
                } else if (isAgroupofCase) {
                    ExecuteCaseListBean.DataBean.RecordsBean caseInfo = data.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("caseInfo", caseInfo);
                    if (Constants.TYPE == 2 || Constants.TYPE == 4) {
                        logInSongJiangSDK(ContextApplicationLike.getUserInfoBeanShanghai(mContext).user_id, caseInfo.getAnhao(), caseInfo.getId());
                    } else {
                        logInSongJiangSDK(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), caseInfo.getAnhao(), caseInfo.getId());
                    }

                    Utils.um(mContext, "一案一群");
                } else if (isShRemark) {
                    ExecuteCaseListBean.DataBean.RecordsBean caseInfo = data.get(position);
                    String ah = caseInfo.getAnhao();
                    String ajbs = caseInfo.getId();
                    Intent intent = new Intent(mContext, CaseRemarkActivitySH.class);
                    intent.putExtra("ajbs", ajbs);
                    intent.putExtra("ah", ah);
                    mContext.startActivity(intent);
                } else if (isShYichamingChaChang) {
                    ExecuteCaseListBean.DataBean.RecordsBean caseInfo = data.get(position);
                    String ah = caseInfo.getAnhao();
                    String ajbs = caseInfo.getId();
                    Intent intent = new Intent(mContext, AscertainedPropertyListActivity.class);
                    intent.putExtra("ajbs", ajbs);
                    intent.putExtra("ah", ah);
                    mContext.startActivity(intent);
                } else if (!TextUtils.isEmpty(ispropertyquery)) {
                    ExecuteCaseListBean.DataBean.RecordsBean caseInfo = data.get(position);
                    String ah = caseInfo.getAnhao();
                    String ajbs = caseInfo.getId();
                    // Keeps only the part after the first space of the stored token, so "X abc"
                    // gives "abc"; the token must contain a space or indexing [1] throws.
                    String token = ContextApplicationLike.token.split(" ")[1];
                    Intent intent = new Intent(mContext, IdentifiedPropertyWebActivity.class);
                    intent.putExtra("url", ExecuteConstants.PROPERTYH5 + "?token=" + token
                            + "&ajbs=" + ajbs + "&ah=" + ah);
                    mContext.startActivity(intent);
                    Utils.um(mContext, "已查明财产详情");

                } else {
                    Intent intent = new Intent(mContext, CaseDetailActivity.class);
                    ExecuteCaseListBean.DataBean.RecordsBean caseInfo = data.get(position);
                    intent.putExtra("caseInfo", caseInfo);
                    startActivity(intent);
                    Utils.um(mContext, "案件详情");

                }
            }

        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the gesture icon of a row reacts; it opens the delete confirmation for that
                // row's id and handler.
                if (id == R.id.iv_gesture) {
                    showGestureDelete(data.get(position).getId(), data.get(position).getChengbanren());
                }
            }
        });
        // The header holds the selected-case strip; it scrolls with the main list and is inflated
        // here so that recycleSelect and view3 exist for initSelectedAdapter.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_select_case, recyclerView, false);
        adapter.setHeaderView(headerView);
        recycleSelect = headerView.findViewById(R.id.recycle_select);
        view3 = headerView.findViewById(R.id.view3);
    }

    private Unbinder bind;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void setCaseList(ExecuteCaseListBean.DataBean dataBean) {
        try {
            lastPage = Integer.valueOf(dataBean.getPages());
            int total = Integer.valueOf(dataBean.getTotal());
            PLog.d(year + "年第" + pageIndex + "页----" + total + "--------" + dataBean.toString());
            // Posts the total as a count event: with caseType "0" it goes in the second slot with
            // first slot 0, otherwise in the third slot with first slot 1.
            if ("0".equals(caseType)) {
                EventBus.getDefault().post(new ExeCaseNumEvent(0, total, 0));
            } else EventBus.getDefault().post(new ExeCaseNumEvent(1, 0, total));

            if (null != dataBean.getRecords() && dataBean.getRecords().size() > 0) {
                // Page 1 replaces the rows and turns load-more off when the page does not fill the
                // screen; later pages append and finish the running load-more.
                if (pageIndex == 1) {
                    data.clear();
                    data.addAll(dataBean.getRecords());
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                    adapter.notifyDataSetChanged();
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                } else {
                    data.addAll(dataBean.getRecords());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                }
                // Reaching the reported last page ends paging and shows the end footer.
                if (lastPage == pageIndex) {
                    adapter.loadMoreEnd(false );
                }
                emptyView.setVisibility(View.GONE);

            } else {
                // An empty page 1 clears the list and shows the empty view; an empty later page
                // keeps the rows already shown. Either way paging ends.
                if (pageIndex == 1) {
                    data.clear();
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 设置案号类型列表
     *
     * @param dataBeans
     */
    @Override
    public void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> dataBeans) {
        // Fills the parallel label and code lists; a null list throws and is caught and printed.
        try {
            listType.clear();
            listCaseNotype.clear();
            // Property-query mode keeps only the codes "189", "190", "191" and "0", which
            // caseNoCodeSelect labels "执", "执恢", "执保" and "全部".
            if (!TextUtils.isEmpty(ispropertyquery)) {
                for (int i = 0; i < dataBeans.size(); i++) {
                    if ("189".equals(dataBeans.get(i).getVALUE()) ||
                            "190".equals(dataBeans.get(i).getVALUE()) ||
                            "191".equals(dataBeans.get(i).getVALUE()) ||
                            "0".equals(dataBeans.get(i).getVALUE())) {
                        listType.add(dataBeans.get(i).getLABEL());
                        listCaseNotype.add(dataBeans.get(i).getVALUE());
                    }
                }
                if (listType != null && listType.size() > 0)
                    tvCaseType.setText(listType.get(0));
            } else {
                for (int i = 0; i < dataBeans.size(); i++) {
                    listType.add(dataBeans.get(i).getLABEL());
                    listCaseNotype.add(dataBeans.get(i).getVALUE());
                }
                if (listType != null && listType.size() > 0) {
                    tvCaseType.setText(listType.get(0));
                }
            }
            // Runs last, so the shown label ends up coming from caseNoCode and not from the first
            // entry set just above.
            caseNoCodeSelect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setDeteleManualCase(ExecuteBaseBean ExecuteBaseBean, String caseId) {
        popupWindowGestureDelet.dismiss();
        // A null message does nothing beyond closing the popup; one exact server message opens the
        // cannot-delete popup, and any other message counts as success.
        if (ExecuteBaseBean.getMsg() != null) {
            if ("该案件存在执法记录数据，不允许进行删除操作！".equalsIgnoreCase(ExecuteBaseBean.getMsg())) {
                showGestureNoDelete();
            } else {
                // After a delete the list reloads from page 1 and a DeleteCaseEvent carrying the
                // case id is posted.
                pageIndex = 1;
                if (!TextUtils.isEmpty(ispropertyquery))
                    present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
                else present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
                ToastUtils.showToast("删除成功");
                EventBus.getDefault().post(new DeleteCaseEvent(caseId));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    private PopupWindow popupWindow;
    private PopupWindow popupWindowCase;
    /**
     * Default "1" is used when the fragment has no arguments; caseType "0" is the only value for
     * which refresh events reload the list.
     */
    private String caseType = "1";
    private String keyWorld = "";


    /**
     * Builds a new year popup on each opening, listing listYear.
     */
    private void showPopwindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);
        popupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        RecyclerView rcvYears = (RecyclerView) contentView.findViewById(R.id.rcv_years);
        rcvYears.setLayoutManager(new LinearLayoutManager(mContext));
        YearsAdapter myAdapter = new YearsAdapter(R.layout.item_years, listYear);
        rcvYears.setAdapter(myAdapter);
        // Below Android N the popup drops down 60 px under the year row; from N on it is placed at
        // the row's window position, x at its left edge and y at its top plus its height, right
        // under it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(rlYears, 0, 60);
        } else {
            int[] a = new int[2];
            rlYears.getLocationInWindow(a);
            popupWindow.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, a[0] + 0, rlYears.getHeight() + a[1]);
            popupWindow.update();
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimatorUtils.RotateUp(ivYears);
            }
        });
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A picked year is also kept in oldYear so a rebuilt view restores it, then the
                // list reloads from page 1.
                tvYears.setText(listYear.get(position));
                year = listYear.get(position);
                oldYear = year;
                AnimatorUtils.RotateUp(ivYears);
                pageIndex = 1;
                popupWindow.dismiss();
                if (!TextUtils.isEmpty(ispropertyquery))
                    present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
                else
                    present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
            }
        });
    }

    /**
     * 案件类型筛选弹出框
     */
    private void showPopwindowCase() {
        // Reuses the year popup layout and fills it with the case-type labels.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);
        popupWindowCase = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);
        RecyclerView rcvYears = (RecyclerView) contentView.findViewById(R.id.rcv_years);
        rcvYears.setLayoutManager(new LinearLayoutManager(mContext));
        CaseTypeAdapter myAdapter = new CaseTypeAdapter(R.layout.item_years, listType);
        rcvYears.setAdapter(myAdapter);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindowCase.showAsDropDown(rlCaseType, 0, 60);
        } else {
            int[] a = new int[2];
            rlCaseType.getLocationInWindow(a);
            popupWindowCase.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, a[0] + 0, rlCaseType.getHeight() + a[1]);
            popupWindowCase.update();
        }
        popupWindowCase.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimatorUtils.RotateUp(ivCaseType);
            }
        });
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvCaseType.setText(listType.get(position));
                AnimatorUtils.RotateUp(ivCaseType);
                if (!TextUtils.isEmpty(ispropertyquery)) {
                    // In property-query mode the first entry always sends "10001", whatever its
                    // code; other entries send their code from listCaseNotype.
                    if (position == 0) {
                        newcaseNoCode = "10001";
                    } else {
                        newcaseNoCode = listCaseNotype.get(position);
                    }
                } else {
                    caseNoCode = listCaseNotype.get(position);
                }
                // The rows are cleared and the empty view hidden before the new request, so
                // setCaseList decides again what to show.
                data.clear();
                CaseUnEndFragment.this.adapter.notifyDataSetChanged();
                emptyView.setVisibility(View.GONE);
                pageIndex = 1;
                popupWindowCase.dismiss();
                if (!TextUtils.isEmpty(ispropertyquery))
                    present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
                else
                    present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
            }
        });
    }

    // 删除
    private void showGestureDelete(String ajbs, String cbrId) {
        // Centered confirmation popup; the background is dimmed to 0.4 while it is open and set
        // back to 1 when it closes.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_case_gesture_delete, null);
        // Stored in the field because setDeteleManualCase dismisses this popup when the delete
        // result comes back.
        popupWindowGestureDelet = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindowGestureDelet.setBackgroundDrawable(new BitmapDrawable());
        popupWindowGestureDelet.setOutsideTouchable(true);
        popupWindowGestureDelet.setFocusable(true);
        TextView cancle = contentView.findViewById(R.id.tv_cancle);
        TextView save = contentView.findViewById(R.id.tv_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the delete; the popup stays open until setDeteleManualCase closes
                // it.
                present.getDeteleManualCase(ajbs, cbrId);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowGestureDelet.dismiss();
            }
        });
        popupWindowGestureDelet.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindowGestureDelet.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });

        if (!SoftKeyboardUtils.isSoftShowing(getActivity())) {
            SoftKeyboardUtils.showSoftKeyboard(getActivity());
        }


    }

    private void showGestureNoDelete() {
        // Tells the user the case cannot be deleted; it closes by its delete icon or by an outside
        // touch.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_case_gesture_no_delete, null);
        // This local popup hides the field of the same name, so showing it leaves the field
        // pointing at the confirmation popup.
        PopupWindow popupWindowGestureDelet = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindowGestureDelet.setBackgroundDrawable(new BitmapDrawable());
        popupWindowGestureDelet.setOutsideTouchable(true);
        popupWindowGestureDelet.setFocusable(true);

        popupWindowGestureDelet.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindowGestureDelet.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        ImageView save = contentView.findViewById(R.id.iv_delete);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowGestureDelet.dismiss();
            }
        });


        if (!SoftKeyboardUtils.isSoftShowing(getActivity())) {
            SoftKeyboardUtils.showSoftKeyboard(getActivity());
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewCaseList(ExeCaseListEvent event) {
        PLog.d("刷新案件列表");
        if ("0".equals(caseType)) {
            pageIndex = 1;
            if (!TextUtils.isEmpty(ispropertyquery))
                present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, newcaseNoCode, keyWorld, userType);
            else
                present.getCaseList(userId, pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
        }
    }

    /**
     * Sets the case-type label from caseNoCode alone; "0" and any code not listed show "全部", and
     * newcaseNoCode never affects the label.
     */
    private void caseNoCodeSelect() {
        switch (caseNoCode) {
            // 全部
            case "0":
                tvCaseType.setText("全部");
                break;
            // 执
            case "189":
                tvCaseType.setText("执");
                break;
            // 执恢
            case "190":
                tvCaseType.setText("执恢");
                break;
            // 执保
            case "191":
                tvCaseType.setText("执保");
                break;
            // 执异
            case "193":
                tvCaseType.setText("执异");
                break;
            // 执复
            case "194":
                tvCaseType.setText("执复");
                break;
            // 执监
            case "195":
                tvCaseType.setText("执监");
                break;
            // 执协
            case "196":
                tvCaseType.setText("执协");
                break;
            // 执他
            case "197":
                tvCaseType.setText("执他");
                break;
            default:
                tvCaseType.setText("全部");
                break;
        }
    }

    /**
     * fgbs is only logged. Both chat SDK logouts run first, so they also happen for a case that is
     * then rejected.
     */
    private void logInSongJiangSDK(String fgbs, String ah, String ajbs) {
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();
        // 2.1 判断是否是执行案件
        if (ah.contains("执异") || ah.contains("执复") || ah.contains("执监") || ah.contains("执协") || ah.contains("执他")) {
            ToastUtils.showToast("暂不支持该类型案件");
            return;
        }
        // Stores the case number and case id in SpUtils under the Constants keys for later reads.
        SpUtils.putString(Constants.SONGJIANG_AH, ah);
        SpUtils.putString(Constants.SONGJIANG_AJBS, ajbs);
        PLog.i("manny", "fgbs=" + fgbs + "ah=" + ah + "caseId=" + ajbs);
    }
}
