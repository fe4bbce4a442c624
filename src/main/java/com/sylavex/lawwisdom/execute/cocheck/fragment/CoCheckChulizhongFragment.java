/*
 * Shows a paged list of co-check cases that the user can filter by year, case type and keyword.
 * Every request goes through CaseAssistPresent.getCaseList, and the results come back through the
 * CaseAssistView callbacks setCaseList or handleError. The fragment keeps the request state in
 * shared fields: pageIndex, lastPage, year, caseType and keyWorld. Each filter change,
 * pull-to-refresh and FreshListBean event sets pageIndex to 0 before it requests, so the response
 * replaces the list. Load-more instead increments pageIndex, and that page is appended. EventBus
 * registration and the view bindings are created in onCreateView and released in onDestroyView.
 */
package com.sylavex.lawwisdom.execute.cocheck.fragment;

import android.content.Context;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.casesearch.adapter.CaseTypeAdapter;
import com.sylavex.lawwisdom.execute.casesearch.adapter.YearsAdapter;
import com.sylavex.lawwisdom.execute.cocheck.ApplyDetailActivity;
import com.sylavex.lawwisdom.execute.cocheck.adapter.CoCheckChuliZhongAdapter;
import com.sylavex.lawwisdom.execute.cocheck.bean.ApplyInfoBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckCaseListBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.FileListRecordBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.FreshListBean;
import com.sylavex.lawwisdom.execute.cocheck.p.CaseAssistPresent;
import com.sylavex.lawwisdom.execute.cocheck.v.CaseAssistView;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.AnimatorUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoCheckChulizhongFragment extends  BaseFragment  implements BaseQuickAdapter.RequestLoadMoreListener, CaseAssistView {
    private static final String TAG = "CoCheckChulizhongFragment";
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
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_case_search)
    ImageView ivCaseSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * pageIndex is the 0-based page last requested and lastPage is the page count from the latest
     * response. onLoadMoreRequested compares the two to decide whether another page exists. Each
     * request asks for pageSize rows.
     */
    int pageIndex = 0;
    int pageSize = 10;
    int lastPage;
    TextView emptyView;
    private Context mContext;
    private boolean isRegister = false;
    private Unbinder bind;
    private List<CocheckCaseListBean.DataBean.RecordsBean> data; // 审批列表数据集合
    private CoCheckChuliZhongAdapter adapter;
    private List<String> listType = new ArrayList<>();
    private String caseNoCode = "0";
    String userId; // 当前用户id
    private PopupWindow popupWindow;
    private PopupWindow popupWindowCase;
    private List<String> listCaseNotype = new ArrayList<>();
    private List<String> listYear = new ArrayList<>();
    /**
     * year is sent with every request as text, and the literal "全部" stands for no year chosen.
     * oldYear is written only by the year popup, so onCreateView can restore the last choice when
     * the view is rebuilt.
     */
    private String year = "";
    public int yearNum = 0;
    private CaseAssistPresent present;
    /**
     * Passed unchanged with every getCaseList call.
     */
    private String[] investigationCaseType = {"1", "2"};
    private String keyWorld = "";
    /**
     * An empty caseType is what the "全部" case-type entry maps to.
     */
    private String caseType = "";
    private LoadDialog alertDialog;
    private String oldYear;

    @Override
    public void showDialog() {

        try {
            // The dialog is created once and reused. When there is no network it is dismissed
            // right after showing and a toast is raised. Any exception is printed and swallowed.
            if (alertDialog == null) {
                alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();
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
    public void handleError(com.sylavex.lawwisdom.Base.Error e) {
        com.sylavex.lawwisdom.Base.Error.handleError(mContext, e);
        // refreshLayout is null after onDestroyView unbinds the views, so a late error only
        // reports itself and stops here.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // onLoadMoreRequested incremented pageIndex before sending, so this rolls it back and the
        // next load-more retries the same page. For example, a failed page 2 leaves pageIndex at
        // 1, and the retry asks for 2 again.
        if (pageIndex > 0) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void setCaseDetail(ApplyInfoBean object) {

    }

    @Override
    public void setExecutionRecordListByAjbs(FileListRecordBean object) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so root layout params from a container are not applied.
        View inflate = inflater.inflate(R.layout.fragment_case_co_check_layout, null);
        bind = ButterKnife.bind(this, inflate);
        getArguments();
        emptyView = inflate.findViewById(R.id.empty_view);
        mContext = getActivity();
        try {
            // Guarded by isRegistered so a second onCreateView does not register twice.
            // Registration failures are ignored, and onDestroyView unregisters.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }

        Calendar c = Calendar.getInstance();
        listYear.clear();
        year = "全部";
        yearNum = c.get(Calendar.YEAR);
        listYear.add("全部");
        tvCaseType.setText("全部");
        caseType = "";
        // Builds "全部" followed by yearNum - 2011 years, counting down from the current year to
        // 2012.
        for (int i = 0; i < (yearNum - 2011); i++) {
            listYear.add((yearNum - i) + "");
        }
        tvYears.setText("" + year);
        // Restores a year picked in an earlier view, which overrides the "全部" default set above.
        if (!TextUtils.isEmpty(oldYear)){
            tvYears.setText("" + oldYear);
            year = oldYear;
        }
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        present = new CaseAssistPresent(this, getActivity());
        initAdapter();
        initSearch();
        // Sets pageIndex to 0 before the first request so setCaseList takes the replace branch.
        pageIndex = 0;
        present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
        PLog.i("manny", "CoCheckChulizhongFragment  lazyLoad");
        // Toggles the year popup. The arrow rotates down on open and back up on close.
        rlYears.setOnClickListener(view -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                AnimatorUtils.RotateUp(ivYears);
                popupWindow.dismiss();
            } else {
                AnimatorUtils.RotateDown(ivYears);
                showPopwindow();
            }
        });

        rlCaseType.setOnClickListener(view -> {
            // The list is rebuilt on each click, so it holds exactly these three entries. Index 0
            // is mapped to an empty caseType in showPopwindowCase.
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
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Pull-to-refresh reloads page 0 with the current filters. setCaseList or handleError then
        // stops the header.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
            }
        });
        return inflate;
    }


    private void initSearch() {
        etCaseSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The list is cleared before the request, so stale results vanish while the search
                // runs. Returning false leaves the editor's default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWorld = etCaseSearch.getText().toString().trim();
                    pageIndex = 0;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
                }
                return false;
            }
        });
        // The search icon does the same as the keyboard search action.
        ivCaseSearch.setOnClickListener(view -> {
            keyWorld = etCaseSearch.getText().toString().trim();
            pageIndex = 0;
            data.clear();
            adapter.notifyDataSetChanged();
            present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
        });
    }

    private void initAdapter() {
        data = new ArrayList<>();
        // The adapter is given the same list object as data, so mutating data and calling
        // notifyDataSetChanged updates the screen. The cast holds because data was just created as
        // an ArrayList.
        adapter = new CoCheckChuliZhongAdapter(R.layout.item_xiecha_chulizhong, (ArrayList<CocheckCaseListBean.DataBean.RecordsBean>) data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        // Scrolling to the bottom calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);

        // The adapter keeps the header apart from data, so the item click position below indexes
        // data directly.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_select_case, recyclerView, false);
        adapter.setHeaderView(headerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the ajbs and bh of the tapped record.
                Intent intent = new Intent(mContext, ApplyDetailActivity.class);
                intent.putExtra("ajbs", data.get(position).getAjbs());
                intent.putExtra("bh", data.get(position).getBh());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the bound views, and the later handleError null check relies on that.
        // Unregistering stops onFresh from firing after the view is gone.
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Page 0 replaces the list and later pages append to it. lastPage comes from the response's
     * page count, and load-more ends once the 0-based pageIndex reaches its last page. If getPages
     * or getTotal is not numeric, Integer.valueOf throws, and the catch still stops both refresh indicators so the
     * spinner never hangs.
     */
    @Override
    public void setCaseList(CocheckCaseListBean.DataBean object) {
        try {
            lastPage = Integer.valueOf(object.getPages());
            int count = Integer.valueOf(object.getTotal());
            PLog.d(year + "年" + "第" + pageIndex + "页----" + count + "--------" + object.toString());
            if (object.getRecords() != null && object.getRecords().size() > 0) {
                if (pageIndex == 0) {
                    data.clear();
                    data.addAll(object.getRecords());
                    // disableLoadMoreIfNotFullPage turns the footer off when the first page does
                    // not fill the screen. It is called both before and after the refresh.
                    adapter.setNewData(data);
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                    adapter.notifyDataSetChanged();
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                } else {
                    data.addAll(object.getRecords());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                }
                // Reached when the page just loaded is the last one. With pages = 3, loading
                // pageIndex 2 gives 3 == 3, and the footer switches to its end tip.
                if (lastPage == pageIndex + 1) {
                    adapter.loadMoreEnd(false);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                emptyView.setVisibility(View.GONE);
            } else {
                //数据为空，显示空视图
                if (pageIndex == 0) {
                    data.clear();
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
                // true hides the end footer instead of showing the end tip.
                adapter.loadMoreEnd(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        PLog.i("manny", "CoCheckChulizhongFragment  onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void showPopwindow() {
        // Builds a new popup on each open, so the listeners always see the current listYear. Below
        // Android N it drops down 60 px under rlYears. On N and later it is placed from rlYears'
        // window coordinates, at its left edge and bottom.
        View views = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null, false);
        popupWindow = new PopupWindow(views, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        RecyclerView rcv = views.findViewById(R.id.rcv_years);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        YearsAdapter adapter = new YearsAdapter(R.layout.item_years, listYear);
        rcv.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(rlYears, 0, 60);
        } else {
            int[] a = new int[2];
            rlYears.getLocationInWindow(a);
            popupWindow.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0 + a[0], a[1] + rlYears.getHeight());
            popupWindow.update();
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimatorUtils.RotateUp(ivYears);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the choice in both year and oldYear and reloads page 0. The list is not
                // cleared here, so old rows stay visible until setCaseList replaces them.
                tvYears.setText(listYear.get(position));
                year = listYear.get(position);
                oldYear = year;
                AnimatorUtils.RotateUp(ivYears);
                popupWindow.dismiss();
                pageIndex = 0;
                present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
            }
        });
    }

    private void showPopwindowCase() {
        // Reuses the year popup layout and positioning for the case-type list.
        View views = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null, false);
        popupWindowCase = new PopupWindow(views, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);
        RecyclerView rcv = views.findViewById(R.id.rcv_years);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        CaseTypeAdapter adapter = new CaseTypeAdapter(R.layout.item_years, listType);
        rcv.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindowCase.showAsDropDown(rlCaseType, 0, 60);
        } else {
            int[] a = new int[2];
            rlCaseType.getLocationInWindow(a);
            popupWindowCase.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0 + a[0], a[1] + rlCaseType.getHeight());
            popupWindowCase.update();
        }
        popupWindowCase.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimatorUtils.RotateUp(ivCaseType);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvCaseType.setText(listType.get(position));
                caseType = listType.get(position);
                // Position 0 ("全部") is sent as an empty caseType.
                if (position == 0) {
                    caseType = "";
                }
                AnimatorUtils.RotateUp(ivCaseType);
                adapter.notifyDataSetChanged();
                // Hides the empty view before reloading. setCaseList shows it again if page 0
                // comes back empty.
                emptyView.setVisibility(View.GONE);
                pageIndex = 0;
                popupWindowCase.dismiss();
                present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
            }
        });
    }


    /**
     * pageIndex only advances while the next page is below lastPage. Otherwise the footer switches
     * to its end state and no request is sent.
     */
    @Override
    public void onLoadMoreRequested() {
        PLog.i("manny", "CoCheckChulizhongFragment  onLoadMoreRequested");
        // With lastPage = 3, pageIndex 1 requests page 2. At pageIndex 2 the check 3 >= 3 ends
        // loading. A response with 0 pages ends loading at once.
        if (pageIndex + 1 >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
        }
    }

    /**
     * Runs on the main thread whenever a FreshListBean is posted, while the view exists. It
     * reloads page 0 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFresh(FreshListBean freshListBean) { //刷新列表
        PLog.d("manny", "freshListBean...............");
        pageIndex = 0;
        present.getCaseList(0, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
    }

}
