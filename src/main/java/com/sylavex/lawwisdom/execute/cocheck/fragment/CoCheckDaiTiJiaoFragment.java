/*
 * Lists cases awaiting submission for a joint check, in pages fetched through CaseAssistPresent,
 * and lets the user narrow them by year, case type and keyword. The user can tick rows and then
 * submit the ajbs and bh of the ticked rows to the case-status endpoint. The fields pageIndex,
 * year, caseType and keyWorld feed every getCaseList call. The presenter answers through
 * setCaseList, which replaces or extends the shared data list that backs the adapter. onCreateView
 * must bind the views and run initAdapter before any request or listener touches data or adapter.
 * A submit either shows an authentication popup or reloads page 0, broadcasts FreshListBean and
 * opens the success screen, depending on the reply.
 */
package com.sylavex.lawwisdom.execute.cocheck.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.casesearch.adapter.CaseTypeAdapter;
import com.sylavex.lawwisdom.execute.casesearch.adapter.YearsAdapter;
import com.sylavex.lawwisdom.execute.cocheck.ApplyDetailActivity;
import com.sylavex.lawwisdom.execute.cocheck.CommitSuccessActivity;
import com.sylavex.lawwisdom.execute.cocheck.adapter.CoCheckDaiTiJiaoAdapter;
import com.sylavex.lawwisdom.execute.cocheck.bean.AnJianBiaoShi;
import com.sylavex.lawwisdom.execute.cocheck.bean.ApplyInfoBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckCaseListBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.FileListRecordBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.FreshListBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.UpDateCaseStatusBean;
import com.sylavex.lawwisdom.execute.cocheck.p.CaseAssistPresent;
import com.sylavex.lawwisdom.execute.cocheck.v.CaseAssistView;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.AnimatorUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the CaseAssistView that the presenter calls back (setCaseList, showDialog, disDialog,
 * handleError) and as the adapter's load-more listener, so paging is driven from
 * onLoadMoreRequested here.
 */
public class CoCheckDaiTiJiaoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, CaseAssistView {

    private static final String TAG = "CoCheckDaiTiJiaoFragment";

    @BindView(R.id.iv_years)
    ImageView ivYears;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.rl_years)
    RelativeLayout rlYears;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rl_all_select)
    RelativeLayout rlAllSelect;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.iv_case_type)
    ImageView ivCaseType;
    @BindView(R.id.rl_case_type)
    RelativeLayout rlCaseType;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_all_true)
    ImageView ivAllTrue;
    @BindView(R.id.et_case_search)
    EditText etCaseSearch;
    @BindView(R.id.iv_case_search)
    ImageView ivCaseSearch;
    /**
     * Looked up by hand in onCreateView rather than bound, so ButterKnife's unbind does not clear
     * it.
     */
    TextView emptyView;
    /**
     * The same list instance is handed to the adapter, so every add, clear or selection change
     * here must be followed by a notify call for the rows to redraw.
     */
    private List<CocheckCaseListBean.DataBean.RecordsBean> data;
    private CoCheckDaiTiJiaoAdapter adapter;
    /**
     * Zero-based page requested from the presenter; every filter change, search, refresh and
     * successful submit resets it to 0 before asking again.
     */
    int pageIndex = 0;
    int pageSize = 10;
    private Unbinder bind;
    private Context mContext;
    private boolean isRegister = false;
    private List<String> listType = new ArrayList<>();
    private PopupWindow popupWindowCase;
    private String caseNoCode = "0";
    private List<String> listCaseNotype = new ArrayList<>();
    private List<String> listYear = new ArrayList<>();
    /**
     * Sent as text with each request, including the label "全部" when no year is picked.
     */
    private String year = "";
    public int yearNum = 0;
    private LoadDialog alertDialog;
    String userId;
    private CaseAssistPresent present;
    private PopupWindow popupWindow;
    /**
     * Passed unchanged as the type array on every list request.
     */
    private String[] investigationCaseType = {"0"};
    private String keyWorld = "";
    private String caseType = "";
    /**
     * Holds the last year picked in the popup so that a recreated view can restore both the label
     * and the filter; the fragment instance keeps it while its view is rebuilt.
     */
    private String oldYear;
    private boolean isAll = false;
    /**
     * Count of ticked rows shown in tvText; it is recounted from data after each change rather
     * than adjusted by one.
     */
    private int selectNum;
    /**
     * Page count reported by the last response; paging ends when pageIndex + 1 reaches it.
     */
    int lastPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from XML are not applied against
        // the container.
        View view = inflater.inflate(R.layout.fragment_case_co_check_layout, null);
        bind = ButterKnife.bind(this, view);
        getArguments();
        emptyView = view.findViewById(R.id.empty_view);
        mContext = getActivity();
        // EventBus register can throw, for example when no subscriber method is found; the empty
        // catch lets view creation go on.
        try {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        //初始化时间
        Calendar c = Calendar.getInstance();
        // Filter defaults for a fresh view: year "全部", case type "全部" with an empty caseType sent.
        rlAllSelect.setVisibility(View.VISIBLE);
        listYear.clear();
        year = "全部";
        yearNum = c.get(Calendar.YEAR);
        listYear.add("全部");
        tvCaseType.setText("全部");
        caseType = "";
        // Builds the year choices from the current year downward; with the current year Y the loop
        // runs Y - 2011 times, adding Y, Y-1, … down to 2012, after the leading "全部".
        for (int i = 0; i < yearNum - 2011; i++) {
            listYear.add((yearNum - i) + "");
        }
        tvYears.setText(year + "");
        // Overrides the "全部" default with the year chosen before the view was destroyed.
        if (!TextUtils.isEmpty(oldYear)) {
            tvYears.setText(oldYear + "");
            year = oldYear;
        }
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // The presenter keeps this fragment as its view, so its callbacks arrive in setCaseList
        // and the dialog methods.
        present = new CaseAssistPresent(this, getActivity());
        // Must run before initSearch and the first request, because both use data and adapter
        // created there.
        initAdapter();
        initSearch();
        pageIndex = 0;
        // Loads page 0 right away with the current filters.
        present.getCaseList(pageIndex, pageSize, investigationCaseType, year + "", caseType, keyWorld);
        PLog.i("devone", "CoCheckDaiTiJiaoFragment  lazyLoad");
        /**
         * 年份
         */
        rlYears.setOnClickListener(v -> {
            // A second tap while the popup is open closes it and turns the arrow back up;
            // otherwise it builds and shows a new popup.
            if (popupWindow != null && popupWindow.isShowing()) {
                AnimatorUtils.RotateUp(ivYears);
                popupWindow.dismiss();
            } else {
                AnimatorUtils.RotateDown(ivYears);
                showPopwindow();
            }
        });
        // Rebuilds the three type choices on every tap, so the size check below always passes.
        rlCaseType.setOnClickListener(v -> {
            listType.clear();
            listType.add("全部");
            listType.add("执");
            listType.add("执恢");
            if (popupWindowCase != null && popupWindowCase.isShowing()) {
                AnimatorUtils.RotateUp(ivCaseType);
                popupWindowCase.dismiss();
            } else {
                if (listType != null && listType.size() > 0) {
                    AnimatorUtils.RotateDown(ivCaseType);
                    showPopwindowCase();
                }
            }
        });
        // throttleFirst drops further taps for two seconds after one is handled, so a fast double
        // tap sends a single submit.
        addDisposable(RxView.clicks(tvCommit).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            JSONArray allId = new JSONArray();
            JSONArray fileList = new JSONArray();
            ArrayList<Object> updateAjbhBeans = new ArrayList<>();
            ArrayList<AnJianBiaoShi> anJianBiaoShis = new ArrayList<>();

            List<AnJianBiaoShi> anjianbiaoshi = new ArrayList<>();
            // Copies ajbs and bh from each ticked row into the list that becomes the request body.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    AnJianBiaoShi jianBiaoShi = new AnJianBiaoShi();
                    jianBiaoShi.setAjbs(data.get(i).getAjbs());
                    jianBiaoShi.setBh(data.get(i).getBh());
                    anjianbiaoshi.add(jianBiaoShi);
                }
            }
            // With nothing ticked it shows a toast and sends nothing.
            if (anjianbiaoshi.size() < 1) {
                CustomToast.showToast("请选择1条数据");
                return;
            }
            PLog.d("devone", "allId.toString()..." + "");
            // Puts the select-all icon back to its unticked state before the request, since a
            // later reload clears selection anyway.
            ivAll.setVisibility(View.VISIBLE);
            ivAllTrue.setVisibility(View.GONE);
            updateCaseStatus(anjianbiaoshi);//调用更改案件状态接口
            Utils.um(mContext, "提交协查");
        }));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Pull-to-refresh restarts at page 0 with the current filters; setCaseList ends the
        // refresh animation on success, on empty and on error.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                present.getCaseList(pageIndex, pageSize, investigationCaseType, year + "", caseType, keyWorld);
            }
        });
        return view;
    }

    /**
     * 查询
     */
    private void initSearch() {
        // The IME search key and the search icon do the same thing: take the trimmed text as
        // keyword, reset to page 0 and clear the list so old rows vanish before the reply.
        etCaseSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWorld = etCaseSearch.getText().toString().trim();
                    pageIndex = 0;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    present.getCaseList(pageIndex, pageSize, investigationCaseType, year + "", caseType, keyWorld);
                }
                // Returning false leaves the event unconsumed, so the editor's own handling of the
                // action still runs.
                return false;
            }
        });
        ivCaseSearch.setOnClickListener(v -> {
            keyWorld = etCaseSearch.getText().toString().trim();
            pageIndex = 0;
            data.clear();
            adapter.notifyDataSetChanged();
            present.getCaseList(pageIndex, pageSize, investigationCaseType, year + "", caseType, keyWorld);
        });
    }

    private void initAdapter() {
        // A new list is built here and shared with the adapter; the rest of the class mutates this
        // instance rather than replacing it.
        data = new ArrayList<>();
        adapter = new CoCheckDaiTiJiaoAdapter(R.layout.item_xiecha_daitijiao, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The end tip appears when setCaseList or onLoadMoreRequested calls loadMoreEnd(false).
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // A fixed header row is added above the case rows.
        View header = LayoutInflater.from(mContext).inflate(R.layout.header_select_case, recyclerView, false);
        adapter.setHeaderView(header);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing its ajbs and bh as extras.
                Intent intent = new Intent(mContext, ApplyDetailActivity.class);
                intent.putExtra("ajbs", data.get(position).getAjbs());
                intent.putExtra("bh", data.get(position).getBh());
                mContext.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tick icon toggles selection; other child views of the row are ignored
                // here.
                if (view.getId() == R.id.iv_select) {//是否选中
                    data.get(position).setSelect(!data.get(position).isSelect());

                    adapter.notifyDataSetChanged();
                    PLog.d("devone", "data.size" + data.size());
                    // Joins every row's flag into a string; if any "false" appears, the unticked
                    // select-all icon is shown, otherwise the ticked one. For flags true, false,
                    // true the string contains "false", so the unticked icon shows.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        PLog.d("devone", "data.get(position).isSelect().." + data.get(position).isSelect() + "..." + position);
                        sb.append(data.get(i).isSelect() + " ");
                    }
                    String strSelectedAll = sb.toString();
                    if (strSelectedAll.contains("false")) {
                        ivAll.setVisibility(View.VISIBLE);
                        ivAllTrue.setVisibility(View.GONE);
                    } else {
                        ivAll.setVisibility(View.GONE);
                        ivAllTrue.setVisibility(View.VISIBLE);
                    }
                    // Counts ticked rows afresh for the label; for three rows with two ticked it
                    // shows 2.
                    selectNum = 0;
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).isSelect()) {
                            selectNum++;
                        }
                    }
                    tvText.setText("全部选择（共选中" + selectNum + "个案件)");
                }
            }
        });

        // Ticks every loaded row and swaps to the ticked icon; rows from pages loaded later arrive
        // unticked.
        ivAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAll = true;
                ivAll.setVisibility(View.GONE);
                ivAllTrue.setVisibility(View.VISIBLE);
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(true);
                }
                adapter.notifyDataSetChanged();
                selectNum = 0;
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).isSelect()) {
                        selectNum++;
                    }
                }
                tvText.setText("全部选择（共选中" + selectNum + "个案件)");
            }
        });
        // Clears every row's tick and swaps back, so the count becomes 0.
        ivAllTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAll = false;
                ivAll.setVisibility(View.VISIBLE);
                ivAllTrue.setVisibility(View.GONE);
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                adapter.notifyDataSetChanged();
                selectNum = 0;
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).isSelect()) {
                        selectNum++;
                    }
                }
                tvText.setText("全部选择（共选中" + selectNum + "个案件)");
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; setCaseList checks refreshLayout for null so a late
        // reply after this point is dropped.
        if (bind != null) {
            bind.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setCaseList(CocheckCaseListBean.DataBean info) {
        // refreshLayout is null once the view has been unbound, so a response that arrives after
        // onDestroyView returns here without touching views.
        if (refreshLayout == null) {
            return;
        }
        try {
            // Integer.valueOf throws on text that is not a number; the catch below still finishes
            // the refresh and load-more indicators.
            lastPage = Integer.valueOf(info.getPages());
            int count = Integer.valueOf(info.getTotal());
            PLog.d(year + "年第" + pageIndex + "页----" + count + "--------" + info.toString());
            if (info.getRecords() != null && info.getRecords().size() > 0) {
                // Page 0 replaces the list and resets selection, the count label and the
                // select-all icons; later pages only append.
                if (pageIndex == 0) {
                    isAll = false;
                    selectNum = 0;
                    ivAll.setVisibility(View.VISIBLE);
                    ivAllTrue.setVisibility(View.GONE);
                    tvText.setText("全部选择（共选中" + selectNum + "个案件)");
                    data.clear();
                    data.addAll(info.getRecords());
                    // disableLoadMoreIfNotFullPage turns paging off when the rows do not fill the
                    // screen, so a short first page does not trigger a load-more request.
                    adapter.setNewData(data);
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                    adapter.notifyDataSetChanged();
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                } else {
                    // Appended rows keep the current selection of earlier rows; loadMoreComplete
                    // lets the adapter ask for the next page again.
                    data.addAll(info.getRecords());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                }
                // Shows the end footer ("我是有底线的") once the current index is the last page of the
                // reported page count.
                if (lastPage == pageIndex + 1) {
                    adapter.loadMoreEnd(false);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                emptyView.setVisibility(View.GONE);
            } else {//空数据
                // An empty reply on page 0 clears the list and shows the empty view; an empty
                // later page leaves the loaded rows as they are.
                if (pageIndex == 0) {
                    data.clear();
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
                // loadMoreEnd(true) hides the load-more footer instead of showing the end tip.
                adapter.loadMoreEnd(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e("devone", " getCorrelative e=" + e.getMessage());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setCaseDetail(ApplyInfoBean info) {

    }

    @Override
    public void setExecutionRecordListByAjbs(FileListRecordBean info) {

    }

    @Override
    public void onLoadMoreRequested() {
        PLog.i("devone", "CoCheckDaiTiJiaoFragment  onLoadMoreRequested");
        // Stops at the last reported page; with 3 pages and pageIndex 1 it asks for index 2, and
        // with pageIndex 2 it shows the end tip because 3 >= 3.
        if (pageIndex + 1 >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            present.getCaseList(pageIndex, pageSize, investigationCaseType, year + "", caseType, keyWorld);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.i("devone", "CoCheckDaiTiJiaoFragment  onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showDialog() {
        try {
            // Creates the loading dialog once and reuses it; it cannot be closed by touching
            // outside.
            if (alertDialog == null) {
                alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();
            // Without a network connection the dialog is closed again at once and a toast is
            // shown; the caller's request still goes ahead.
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
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(Error error) {
        // Passes presenter errors to the shared Error handler with this fragment's context.
        Error.handleError(mContext, error);
    }

    /**
     * 年份筛选
     */
    private void showPopwindow() {
        View popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);
        // A new popup and adapter are built on each open; the field is kept so the header click
        // can tell whether one is showing and close it.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        //设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        RecyclerView rcvYears = (RecyclerView) popupWindowView.findViewById(R.id.rcv_years);
        rcvYears.setLayoutManager(new LinearLayoutManager(mContext));
        YearsAdapter adapterYears = new YearsAdapter(R.layout.item_years, listYear);
        rcvYears.setAdapter(adapterYears);
        // Below API 24 the popup drops 60 px under the header; from API 24 on, it is placed at the
        // header's window coordinates, left edge aligned and top at the header's bottom.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(rlYears, 0, 60);
        } else {
            // 适配 android 7.0
            int[] location = new int[2];
            rlYears.getLocationInWindow(location);
            popupWindow.showAtLocation(requireActivity().getWindow().getDecorView(),
                    Gravity.NO_GRAVITY,
                    location[0] + 0, location[1] + rlYears.getHeight());
            popupWindow.update();
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimatorUtils.RotateUp(ivYears);
            }
        });

        // Picking a year updates the label, year and oldYear, closes the popup and reloads page 0
        // with that year.
        adapterYears.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvYears.setText(listYear.get(position));
                year = listYear.get(position);
                oldYear = year;
                AnimatorUtils.RotateUp(ivYears);
                popupWindow.dismiss();
                pageIndex = 0;
                present.getCaseList(pageIndex, pageSize, investigationCaseType, year + "", caseType, keyWorld);
            }
        });
    }

    /**
     * 案件类型筛选
     */
    private void showPopwindowCase() {
        View popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);
        popupWindowCase = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置允许在外点击消失
        popupWindowCase.setOutsideTouchable(true);
        //设置此参数获得焦点，否则无法点击
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);
        RecyclerView rcvYears = (RecyclerView) popupWindowView.findViewById(R.id.rcv_years);
        rcvYears.setLayoutManager(new LinearLayoutManager(mContext));
        // Reuses the year popup layout and its list id, filled with the three case-type labels.
        CaseTypeAdapter adapterYears = new CaseTypeAdapter(R.layout.item_years, listType);
        rcvYears.setAdapter(adapterYears);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindowCase.showAsDropDown(rlCaseType, 0, 60);
        } else {
            int[] location = new int[2];
            rlCaseType.getLocationInWindow(location);
            popupWindowCase.showAtLocation(requireActivity().getWindow().getDecorView(),
                    Gravity.NO_GRAVITY,
                    location[0] + 0, location[1] + rlCaseType.getHeight());
            popupWindowCase.update();
        }
        popupWindowCase.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimatorUtils.RotateUp(ivCaseType);
            }
        });
        adapterYears.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvCaseType.setText(listType.get(position));
                caseType = listType.get(position);
                // The first entry "全部" is shown as the label but sent as an empty caseType; the
                // other labels are sent as they are.
                if (position == 0) {
                    caseType = "";
                }
                AnimatorUtils.RotateUp(ivCaseType);
                // Here adapter is the popup's own adapter parameter, not the case list adapter.
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(View.GONE);
                pageIndex = 0;
                popupWindowCase.dismiss();
                present.getCaseList(pageIndex, pageSize, investigationCaseType, year + "", caseType, keyWorld);
            }
        });
    }

    private void updateCaseStatus(List<AnJianBiaoShi> anjianbiaoshi) {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // The body is serialised with Gson as a JSON object whose single key anjianbiaoshi holds
        // the list of ajbs and bh pairs.
        map.put("anjianbiaoshi", anjianbiaoshi);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.UPDATE_CASE_STATUS, new Gson().toJson(map), new BeanCallBack<UpDateCaseStatusBean>() {

            @Override
            public void onSuccess(UpDateCaseStatusBean info) {
                disDialog();
                // A data value equal to "1", ignoring case, shows the authentication popup and
                // leaves the list as it is; any other successful reply, including a null data
                // value, counts as submitted.
                if (info != null && "1".equalsIgnoreCase(info.getData())) {
                    showPopGongWuZheng();
                } else {
                    pageIndex = 0;
                    present.getCaseList(pageIndex, pageSize, investigationCaseType, year + "", caseType, keyWorld);
                    selectNum = 0;
                    if (tvText != null)
                        tvText.setText("全部选择（共选中" + selectNum + "个案件)");
                    // Broadcasts FreshListBean so that subscribers elsewhere can reload their
                    // lists, then opens the success screen.
                    EventBus.getDefault().post(new FreshListBean());
                    Intent intent = new Intent(mContext, CommitSuccessActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
                PLog.i("dev.two", "error.errorMessage..." + error.errorMessage + error.errorCode);

            }
        }, UpDateCaseStatusBean.class);
    }

    /**
     * 公务证认证提示
     */
    private void showPopGongWuZheng() {
        View popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.pop_co_check_authenticate_gongwuzheng, null);
        // A local popup, separate from the year popup field of the same name.
        PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not close it; only the close icon or the button below does, and each
        // dismissal restores the activity's alpha to 1 through the dismiss listener.
        popupWindow.setOutsideTouchable(false);
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        // 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        //居中弹出
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Undoes the 0.4 dimming applied before the popup was shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        TextView tvView = popupWindowView.findViewById(R.id.tv_save);
        ImageView delete = popupWindowView.findViewById(R.id.iv_delete);
        // The close icon and the tv_save button both just dismiss the popup.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
    }
}
