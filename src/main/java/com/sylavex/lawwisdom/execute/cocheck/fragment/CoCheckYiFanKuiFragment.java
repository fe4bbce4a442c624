/*
 * Shows a paged list of case-assist records that it fetches through CaseAssistPresent, filtered by
 * a year, a case type and a search keyword, with pull-to-refresh and load-more. Any path that
 * changes a filter or refreshes resets pageIndex to 0 and calls present.getCaseList with the
 * shared fields year, caseType, keyWorld and investigationCaseType. The presenter answers through
 * the CaseAssistView callbacks setCaseList, handleError, showDialog and disDialog. setCaseList
 * replaces the list on page 0 and appends to it on later pages, and the lastPage value from the
 * latest response limits further load-more requests. A FreshListBean posted on EventBus triggers
 * the same page-0 reload from outside the fragment.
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
import com.sylavex.lawwisdom.execute.cocheck.CoCheckPassActivity;
import com.sylavex.lawwisdom.execute.cocheck.adapter.CoCheckYiFanKuiAdapter;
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

/**
 * 案件协查
 */

public class CoCheckYiFanKuiFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, CaseAssistView {
    private static final String TAG = "CoCheckYiFanKuiFragment";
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

    private Unbinder bind;
    /**
     * Backing list shared with the adapter; the search and setCaseList change it in place and then
     * notify the adapter, so the rows shown always come from this one instance.
     */
    private List<CocheckCaseListBean.DataBean.RecordsBean> data;
    private CoCheckYiFanKuiAdapter adapter;

    /**
     * Zero-based page sent to the presenter. onLoadMoreRequested raises it, handleError steps it
     * back after a failed later page, and every reload sets it to 0.
     */
    int pageIndex = 0;
    int pageSize = 10;
    private PopupWindow popupWindow, popupWindowCase;
    private CaseAssistPresent present;
    private Context mContext;
    private LoadDialog alertDialog;
    TextView emptyView;
    String userId;
    private boolean isRegister = false;

    /**
     * Year last picked from the popup. Fields outlive the view, so onCreateView uses this to
     * restore the year filter when the view is built again.
     */
    private String oldYear;

    private List<String> listType = new ArrayList();
    private String caseNoCode = "0";
    private List<String> listCaseNotype = new ArrayList();
    private List<String> listYear = new ArrayList();
    /**
     * Year filter sent as text. The first popup entry, 全部, is sent as it is, unlike the case type,
     * whose first entry is turned into an empty string.
     */
    private String year = "";
    public int yearNum = 0;

    /**
     * Fixed array passed unchanged on every getCaseList call.
     */
    private String[] investigationCaseType = {"3", "4"};
    /**
     * Search keyword. It is read from the search box only when a search is triggered, not on each
     * keystroke.
     */
    private String keyWorld = "";
    /**
     * An empty value sends no case-type filter.
     */
    private String caseType = "";

    @Override
    public View onCreateView(LayoutInflater inflaternew, ViewGroup container, Bundle savedInstanceState) {
        View view = inflaternew.inflate(R.layout.fragment_case_co_check_layout, null);
        this.bind = ButterKnife.bind(this, view);
        getArguments();
        TextView emptyView = view.findViewById(R.id.empty_view);
        this.emptyView = emptyView;
        mContext = getActivity();
        try {
            // The check keeps a fragment instance that is still subscribed from registering a
            // second time, which EventBus rejects. onDestroyView removes the subscription.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }

        Calendar calendar = Calendar.getInstance();
        listYear.clear();
        year = "全部";
        yearNum = calendar.get(Calendar.YEAR);
        listYear.add("全部");
        tvCaseType.setText("全部");
        caseType = "";
        // For a current year Y this adds Y, Y-1, and so on down to 2012 after 全部, which is Y-2011
        // entries. For example, Y = 2020 gives the 9 entries 2020 to 2012.
        for (int i = 0; i < yearNum - 2011; i++) {
            listYear.add("" + (yearNum - i));
        }

        tvYears.setText("" + year);
        // Restores a year chosen before the view was recreated, so the label and the first request
        // use that year.
        if (!TextUtils.isEmpty(oldYear)) {
            tvYears.setText("" + oldYear);
            year = oldYear;
        }

        this.userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        this.present = new CaseAssistPresent(this, getActivity());

        initAdapter();
        initSearch();

        pageIndex = 0;
        // First load with the current filters. The refresh listener below sends the same request.
        present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
        PLog.i("manny", "CoCheckYiFanKuiFragment  lazyLoad");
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
            // The type list is rebuilt on each tap, so its three fixed entries are never added
            // twice before the popup reads them.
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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page 0, so setCaseList replaces the rows
                // instead of adding to them.
                pageIndex = 0;
                present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
            }
        });
        return view;
    }

    /**
     * The keyboard search action and the search icon run the same steps. Each reads the trimmed
     * keyword, resets to page 0, empties the shown rows at once, and only then sends the request.
     */
    private void initSearch() {
        etCaseSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWorld = etCaseSearch.getText().toString().trim();
                    pageIndex = 0;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
                }
                // Returning false lets the editor go on with its default handling of the action.
                return false;
            }
        });

        ivCaseSearch.setOnClickListener(v -> {
            keyWorld = etCaseSearch.getText().toString().trim();
            pageIndex = 0;
            data.clear();
            adapter.notifyDataSetChanged();
            present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
        });
    }

    /**
     * Creates the backing list and the adapter, turns on load-more with this fragment as the
     * listener, adds a header view, and opens CoCheckPassActivity with the record's ajbs and bh
     * when a row is tapped.
     */
    private void initAdapter() {
        data = new ArrayList<>();
        adapter = new CoCheckYiFanKuiAdapter(R.layout.item_xiecha_yifankui, (ArrayList) data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // This footer text is shown when loadMoreEnd(false) is called.
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_select_case, recyclerView, false);
        adapter.setHeaderView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterTemp, View view, int position) {
                Intent intent = new Intent(mContext, CoCheckPassActivity.class);
                intent.putExtra("ajbs", data.get(position).getAjbs());
                intent.putExtra("bh", data.get(position).getBh());
                // Sets ifExamine to "1" on the record and redraws the list before the activity
                // starts, so the row already shows the changed state when the user comes back.
                data.get(position).setIfExamine("1");
                adapterTemp.notifyDataSetChanged();
                mContext.startActivity(intent);
            }
        });

        ///条目子控件监听点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapterTemp, View view, int position) {
                switch (view.getId()) {
                    // Tapping the more icon in a row does the same thing as tapping the row
                    // itself.
                    case R.id.iv_more:
                        Intent intent = new Intent(mContext, CoCheckPassActivity.class);
                        intent.putExtra("ajbs", data.get(position).getAjbs());
                        intent.putExtra("bh", data.get(position).getBh());
                        data.get(position).setIfExamine("1");
                        adapterTemp.notifyDataSetChanged();
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        PLog.i("manny", "CoCheckYiFanKuiFragment  onLoadMoreRequested");
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex = pageIndex + 1;
            present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        if (this.bind != null) {
            this.bind.unbind();
        }
    }

    int lastPage;

    @Override
    public void setCaseList(CocheckCaseListBean.DataBean bean) {
        try {
            lastPage = Integer.valueOf(bean.getPages());
            int total = Integer.valueOf(bean.getTotal());
            PLog.d(year + "年第" + pageIndex + "页----" + total + "--------" + bean.toString());
            if (null != bean.getRecords() && bean.getRecords().size() > 0) {
                if (pageIndex == 0) {
                    data.clear();
                    data.addAll(bean.getRecords());
                    adapter.setNewData((ArrayList) data);
                    // Turns load-more off when the first page is too short to fill the
                    // RecyclerView, so a short list does not trigger a load at once.
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                    adapter.notifyDataSetChanged();
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                } else {
                    data.addAll(bean.getRecords());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                }

                // The last page, one below the reported count, ends paging even when it held records.
                // loadMoreEnd(false) keeps the end tip set in initAdapter visible.
                if (pageIndex >= lastPage - 1) {
                    adapter.loadMoreEnd(false);
                }


                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                emptyView.setVisibility(View.GONE);
                return;
            } else {
                // An empty page 0 clears the rows and shows the empty view. An empty later page
                // only ends paging and keeps the rows already shown.
                if (0 == pageIndex) {
                    data.clear();
                    emptyView.setVisibility(View.VISIBLE);
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                adapter.notifyDataSetChanged();
                // loadMoreEnd(true) hides the load-more footer, whereas the false used above keeps
                // the end tip shown.
                adapter.loadMoreEnd(true);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setExecutionRecordListByAjbs(FileListRecordBean data) {

    }

    @Override
    public void setCaseDetail(ApplyInfoBean data) {

    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {
        com.sylavex.lawwisdom.Base.Error.handleError(mContext, error);
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Stepping back lets the load-more retry ask for the same page that failed. For example, a
        // failed page 2 sets pageIndex to 1, and the next request is for page 2 again.
        if (pageIndex > 0) {
            pageIndex = pageIndex - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showDialog() {
        try {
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
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.i("manny", "CoCheckYiFanKuiFragment  onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Builds a new year popup on each call. Below Android N it drops down under rlYears with a
     * vertical offset of 60. From N on it reads rlYears' position in the window and places the
     * popup at that view's bottom-left corner over the decor view.
     */
    private void showPopwindow() {
        //加载弹窗的布局
        View popview = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        RecyclerView recyclerView = (RecyclerView) popview.findViewById(R.id.rcv_years);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        YearsAdapter adapter = new YearsAdapter(R.layout.item_years, listYear);
        recyclerView.setAdapter(adapter);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(rlYears, 0, 60);
        } else {
            // 适配 android 7.0，处理popupWindow 的偏移量
            int[] location = new int[2];
            rlYears.getLocationInWindow(location);
            popupWindow.showAtLocation(requireActivity().getWindow().getDecorView(),
                    Gravity.NO_GRAVITY, location[0] + 0, rlYears.getHeight() + location[1]);
            popupWindow.update();
        }
        // Any dismissal, including a touch outside the popup, turns the arrow back up.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimatorUtils.RotateUp(ivYears);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A chosen year goes into both year and oldYear, then page 0 is requested. Unlike
                // a search, the old rows stay on screen until setCaseList replaces them.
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

    /**
     * Works like showPopwindow, reusing the year popup layout and item layout but with the
     * case-type list and rlCaseType as the anchor.
     */
    private void showPopwindowCase() {
        //加载弹窗的布局
        View popview = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);
        popupWindowCase = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);

        RecyclerView recyclerView = (RecyclerView) popview.findViewById(R.id.rcv_years);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CaseTypeAdapter adapter = new CaseTypeAdapter(R.layout.item_years, listType);
        recyclerView.setAdapter(adapter);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindowCase.showAsDropDown(rlCaseType, 0, 60);
        } else {
            // 适配 android 7.0，处理popupWindow 的偏移量
            int[] location = new int[2];
            rlCaseType.getLocationInWindow(location);
            popupWindowCase.showAtLocation(requireActivity().getWindow().getDecorView(),
                    Gravity.NO_GRAVITY, location[0] + 0, rlCaseType.getHeight() + location[1]);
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
                // The first entry stands for no type filter, so it is sent as an empty string
                // while the label still shows the entry's text.
                if (position == 0) {
                    caseType = "";
                }
                AnimatorUtils.RotateUp(ivCaseType);
                adapter.notifyDataSetChanged();
                // Hides the empty view before the request, and setCaseList shows it again if page
                // 0 comes back empty.
                emptyView.setVisibility(View.GONE);
                pageIndex = 0;
                popupWindowCase.dismiss();
                present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
            }
        });
    }

    /**
     * EventBus delivers this on the main thread, so the reload with the current filters starts
     * there, as the other reloads in this class do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFresh(FreshListBean freshListBean) {
        PLog.d("manny", "freshListBean...............");
        pageIndex = 0;
        present.getCaseList(pageIndex, pageSize, investigationCaseType, "" + year, caseType, keyWorld);
    }

}
