/*
 * Shows one paged list of commissions in a RecyclerView, chosen by the side and list arguments,
 * and sends each item button to a screen or a presenter call. lazyLoad reads the arguments,
 * registers with EventBus, builds the adapter for the side and list pair, and starts refresh.
 * Refresh resets to page 1, loads that page and asks for the side's unread counts. The presenter
 * answers through the CommissonFragmentView callbacks: setTaskList fills or appends rows,
 * setunRead passes the counts to CommissNewActivity, checkIsRemind and setkHandle finish two-step
 * actions on pendingRecord, and handleError rolls back a failed page. dataList mirrors the
 * adapter's rows so that click positions map to records.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.CommissNewActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.CommissionNewBackActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.CommissionTaskAllocationActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.EntrustDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.ImmediatelyHandlerActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter.CommissonWaitBeTransactAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter.CommissonWaitBeTransactAdapter2;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter.CommissonWaitTransactAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter.CommissonWaitTransactRightAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightDPF;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightYWC;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshYWC;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.UnReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.AddEvaluateActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.EvaluateDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.RemindReplyActivtiy;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.RemindTaskActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One list of commissions (委托事项). The side is WT (commissions the user's court sent) or ST
 * (commissions it received); the list is DBL (being handled), YWC (done) or, on the ST side, DPF
 * (to assign). Each list queries its wtStatus code (DPF "0", DBL "1", YWC "2") and reloads on its
 * EventRefresh* message.
 * <p>
 * Sent, being handled: remind the handler, open the reminders, open the details. Sent, done: rate
 * the answer or read the rating. Received, to assign: close it or assign it to executors.
 * Received, being handled: send it back (only its handler) or take it up and handle it. Received,
 * done: read the rating.
 */
public class CommissonFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, CommissonFragmentView {
    /**
     * Any side other than SIDE_WT is handled as ST in createAdapter, refresh and load.
     */
    public static final String SIDE_WT = "WT";
    public static final String SIDE_ST = "ST";
    /**
     * wtStatus treats any list other than DPF and YWC as DBL. On the ST side, createAdapter gives
     * any list other than DPF and DBL the done-list adapter.
     */
    public static final String LIST_DPF = "DPF";
    public static final String LIST_DBL = "DBL";
    public static final String LIST_YWC = "YWC";
    private static final String ARG_SIDE = "side";
    private static final String ARG_LIST = "list";

    private Context context;
    private CommissonFragmentPersenter persenter;
    private RecyclerView recyclerView;
    private View emptyView;
    private BaseQuickAdapter<CommissNewBean.DataBean.RecordsBean, ?> adapter;
    /**
     * Kept in step with the adapter's rows, with the same adds and clears, so onChildClick can
     * index it by adapter position. It is final, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<CommissNewBean.DataBean.RecordsBean> dataList = new ArrayList<>();
    private LoadDialog alertDialog;
    private String side;
    private String list;
    private String userId;
    private String courtId;
    /**
     * The 1-based page of the most recent load. onLoadMoreRequested raises it before loading, and
     * handleError lowers it again when a later page fails.
     */
    private int mPage = 1;
    /**
     * The page count from the last answer. It is 0 until the first page arrives, so a load-more
     * before then sees mPage 1 >= 0 and ends the list.
     */
    private int lastPage;
    /** Commission whose remind check or take-up is pending. */
    private CommissNewBean.DataBean.RecordsBean pendingRecord;
    /** True while a page request is pending. */
    private boolean loading;
    /**
     * EventBus refuses to register the same subscriber twice. This flag keeps the register in
     * lazyLoad and the unregister in onDestroy paired.
     */
    private boolean isRegister = false;

    /**
     * The side and list travel in the arguments Bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static CommissonFragment newInstance(String side, String list) {
        CommissonFragment fragment = new CommissonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SIDE, side);
        args.putString(ARG_LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_wait_assign;
    }

    @Override
    public void lazyLoad() {
        context = getActivity();
        // With no arguments, or a missing key, the fragment falls back to SIDE_WT and LIST_DBL.
        side = getArguments() != null ? getArguments().getString(ARG_SIDE, SIDE_WT) : SIDE_WT;
        list = getArguments() != null ? getArguments().getString(ARG_LIST, LIST_DBL) : LIST_DBL;
        recyclerView = findViewById(R.id.rcv_wait_assign);
        emptyView = findViewById(R.id.empty_view);
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        persenter = new CommissonFragmentPersenter(this);
        // This needs a logged-in user. If the user info, the user or the court is null, this chain
        // throws before any list loads.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();

        adapter = createAdapter();
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("没有更多记录");
        adapter.setLoadMoreView(loadMoreView);
        adapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the end of this RecyclerView scrolls into
        // view.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> onChildClick(view, position));

        // The loading dialog is shown only on this first load, and setTaskList dismisses it.
        // Reloads from events and later pages do not show it.
        showDialog();
        refresh();
    }

    private BaseQuickAdapter<CommissNewBean.DataBean.RecordsBean, ?> createAdapter() {
        if (SIDE_WT.equals(side)) {
            // "1" offers 催办 while the commission is handled, "2" 评价 once answered.
            return new CommissonWaitTransactAdapter(R.layout.item_commisson_entrust, dataList,
                    LIST_YWC.equals(list) ? "2" : "1");
        }
        switch (list) {
            case LIST_DPF:
                // Left button 关闭, right button 分派.
                return new CommissonWaitBeTransactAdapter(R.layout.item_commisson_wait_assign, dataList, "2");
            case LIST_DBL:
                // Left button 退回 (its handler only), right button 办理.
                return new CommissonWaitBeTransactAdapter2(R.layout.item_commisson_wait_transact, dataList, "1");
            default:
                return new CommissonWaitTransactRightAdapter(R.layout.item_commisson_entrust, dataList, "3");
        }
    }

    /** wtStatus code the server filters on for this list. */
    private String wtStatus() {
        switch (list) {
            case LIST_DPF:
                return "0";
            case LIST_YWC:
                return "2";
            default:
                return "1";
        }
    }

    private void refresh() {
        // Paging resets and both dataList and the adapter are emptied, so the page-1 answer
        // replaces the rows rather than appending. The unread counts are fetched for the whole
        // side, not just this list.
        mPage = 1;
        dataList.clear();
        adapter.setNewData(null);
        load();
        if (SIDE_WT.equals(side)) {
            persenter.getUnRead(userId, courtId);
        } else {
            persenter.getStUnRead(userId, courtId);
        }
    }

    private void load() {
        // Set before the request so handleError can tell a page failure from the failure of
        // another presenter call.
        loading = true;
        if (SIDE_WT.equals(side)) {
            persenter.getTaskInfo(userId, courtId, wtStatus(), mPage);
        } else {
            persenter.getStTaskInfoList(userId, courtId, wtStatus(), mPage);
        }
    }

    private void onChildClick(View view, int position) {
        CommissNewBean.DataBean.RecordsBean bean = dataList.get(position);
        // pendingRecord is overwritten on each tap. checkIsRemind and setkHandle read whatever it
        // holds when their answer arrives.
        pendingRecord = bean;
        int id = view.getId();
        if (id == R.id.rl_commisson_entrust_wait) {
            // The item is marked read locally and its row redrawn at once, without waiting for a
            // reload.
            if ("0".equals(bean.getIsRead())) {
                bean.setIsRead("1");
                adapter.notifyItemChanged(position);
            }
            Intent intent = new Intent(context, EntrustDetailsActivity.class);
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            Utils.um(context, "委托事项详情");
        } else if (id == R.id.rl_remind) {
            Intent intent = new Intent(context, RemindReplyActivtiy.class);
            intent.putExtra("remindType", "2");
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            Utils.um(context, "委托事项催办提醒");
        } else if (id == R.id.tv_remind) {
            // One button serves three roles. On WT/DBL it starts the once-a-day remind check. On
            // WT with no score it opens rating; otherwise it shows the rating. For example, a
            // WT/YWC record with score "" opens AddEvaluateActivity, one with score "4" opens
            // EvaluateDetailsActivity, and the ST side always takes the last branch.
            if (SIDE_WT.equals(side) && LIST_DBL.equals(list)) {
                persenter.getIsRemind("2", bean.getId(), bean.getStfyCbrId());
                Utils.um(context, "委托事项催办");
            } else if (SIDE_WT.equals(side) && TextUtils.isEmpty(bean.getScore())) {
                Intent intent = new Intent(context, AddEvaluateActivity.class);
                intent.putExtra("wtId", bean.getId());
                startActivity(intent);
                Utils.um(context, "委托事项评价");
            } else {
                Intent intent = new Intent(context, EvaluateDetailsActivity.class);
                intent.putExtra("anhao", bean.getAh());
                intent.putExtra("measures", bean.getEntrustedName());
                intent.putExtra("star", bean.getScore());
                intent.putExtra("evaContent", bean.getScoreExplain());
                startActivity(intent);
                Utils.um(context, "委托事项查看评价");
            }
        } else if (id == R.id.tv_commisson_item_left) {
            // Only DPF and DBL act on the left button; on other lists the tap does nothing. After
            // a close, this fragment reloads only through refresh, which lazyLoad or an
            // EventRefresh* subscriber calls.
            if (LIST_DPF.equals(list)) {
                persenter.closeEntrust(bean.getId());
                Utils.um(context, "委托事项关闭");
            } else if (LIST_DBL.equals(list)) {
                Intent intent = new Intent(context, CommissionNewBackActivity.class);
                intent.putExtra("CommissBean", bean);
                startActivity(intent);
                Utils.um(context, "委托事项退回");
            }
        } else if (id == R.id.tv_commisson_item_right) {
            // Every list other than DPF sends the right button to taskHandle.
            if (LIST_DPF.equals(list)) {
                Intent intent = new Intent(context, CommissionTaskAllocationActivity.class);
                intent.putExtra("CommissBean", bean);
                startActivity(intent);
                Utils.um(context, "委托事项分派");
            } else {
                // The handling screen opens once the server took the commission up (setkHandle).
                persenter.taskHandle(bean.getId());
                Utils.um(context, "委托事项立即办理");
            }
        }
    }

    @Override
    public void setTaskList(CommissNewBean.DataBean data) {
        // loading and the dialog are reset first, so they are cleared even if reading the page
        // throws below.
        loading = false;
        disDialog();
        try {
            // For example, with pages 3, load-more fetches pages 2 and 3 and then ends the list.
            lastPage = data.getPages();
            List<CommissNewBean.DataBean.RecordsBean> records = data.getRecords();
            // On page 1, an empty answer shows emptyView over the list that refresh already
            // emptied. A non-empty one replaces both the adapter rows and dataList.
            if (mPage == 1) {
                if (records == null || records.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    adapter.setNewData(records);
                    dataList.clear();
                    dataList.addAll(records);
                    // Load-more is turned off when the first page does not fill the screen, so a
                    // short list shows no loading footer.
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
            } else {
                if (records == null || records.size() == 0) {
                    // An empty later page ends loading with the end view hidden (true).
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.addData(records);
                    dataList.addAll(records);
                }
                adapter.loadMoreComplete();
            }
        } catch (Exception e) {
            // Any exception while reading the answer, such as null data, shows emptyView; rows
            // already shown stay.
            emptyView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void setunRead(UnReadBean bean) {
        // The counts reach the host only when it is a CommissNewActivity; under any other host
        // they are dropped.
        if (bean != null && bean.getData() != null && getActivity() instanceof CommissNewActivity) {
            ((CommissNewActivity) getActivity()).setUnRead(side, bean.getData());
        }
    }

    @Override
    public void checkIsRemind(RemindCheckBean bean) {
        // data is the number of reminders already sent today, as text. For example, "1" shows the
        // once-a-day toast, while "0" or null opens RemindTaskActivity.
        if (bean.getData() != null && Integer.valueOf(bean.getData()) > 0) {
            CustomToast.showToastMultipleClicks("每天只能催办一次，请明天再进行催办");
            return;
        }
        // The answer carries only the count, so the record comes from the last tap in
        // onChildClick.
        CommissNewBean.DataBean.RecordsBean record = pendingRecord;
        Intent intent = new Intent(context, RemindTaskActivity.class);
        intent.putExtra("remindType", "2");
        // The commission's wtStatus is sent twice, as state and as cblx.
        intent.putExtra("state", record.getWtStatus());
        intent.putExtra("sourceId", record.getId());
        intent.putExtra("cblx", record.getWtStatus());
        intent.putExtra("name", record.getStfyCbrName());
        intent.putExtra("nameId", record.getStfyCbrId());
        intent.putExtra("anhao", record.getAh());
        intent.putExtra("cuoshi", record.getEntrustedName());
        startActivity(intent);
    }

    @Override
    public void setkHandle(String msg) {
        // Called with the server's message: it shows that message, then opens the handling screen
        // for the record tapped last.
        CustomToast.showToastLong(msg);
        Intent intent = new Intent(context, ImmediatelyHandlerActivity.class);
        intent.putExtra("CommissBean", pendingRecord);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with lastPage 3 and mPage 3, the list ends with the end view shown (false);
        // with mPage 2, mPage becomes 3 and that page loads.
        if (mPage >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            ++mPage;
            load();
        }
    }

    private void refreshIf(boolean refresh, String eventSide, String eventList) {
        // Each message names one side and list, and only the fragment showing that pair reloads.
        // The persenter check skips a fragment whose lazyLoad has not yet built the presenter.
        if (refresh && persenter != null && eventSide.equals(side) && eventList.equals(list)) {
            refresh();
        }
    }

    /**
     * Delivered on the main thread, so refresh can touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDBL(EventRefreshDBL event) {
        refreshIf(event.isRefresh(), SIDE_WT, LIST_DBL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshYWC(EventRefreshYWC event) {
        refreshIf(event.isRefresh(), SIDE_WT, LIST_YWC);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRightDPF(EventRefreshRightDPF event) {
        refreshIf(event.isRefresh(), SIDE_ST, LIST_DPF);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRightDBL(EventRefreshRightDBL event) {
        refreshIf(event.isRefresh(), SIDE_ST, LIST_DBL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRightYWC(EventRefreshRightYWC event) {
        refreshIf(event.isRefresh(), SIDE_ST, LIST_YWC);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guard in lazyLoad. The dialog is then
        // dismissed and dropped so it does not outlive the host window.
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
        disDialog();
        alertDialog = null;
    }

    @Override
    public void showDialog() {
        // Created once on first use and reused; onDestroy sets it back to null.
        if (alertDialog == null) {
            alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
    }

    @Override
    public void disDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void handleError(Error e) {
        // Only a page-load failure touches paging. A failed later page lowers mPage and marks
        // load-more failed, so the next request retries that page: if page 3 fails, mPage returns
        // to 2 and the retry asks for 3 again. A failed page 1 leaves mPage at 1.
        if (loading) {
            loading = false;
            if (mPage > 1) {
                --mPage;
                adapter.loadMoreFail();
            }
        }
        Error.handleError(ContextApplicationLike.mContext, e);
    }
}
