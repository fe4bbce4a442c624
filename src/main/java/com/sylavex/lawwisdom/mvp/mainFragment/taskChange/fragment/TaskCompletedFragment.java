/*
 * Shows a paged list of tasks in state "4" and keeps the tab unread counts current. lazyLoad
 * builds the view, registers with EventBus once, creates the presenter and adapter, then asks for
 * page 1 and the unread counts. The presenter answers through setTaskList, setunRead and
 * setFreshData. mPage, lastPage and taskChangeDataList are shared by loading, paging and item
 * clicks. refreshYWC resets them to page 1 when an EventUbReadOfCourtTaskYWC with true arrives.
 * One reused loading dialog covers each load started by lazyLoad.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.AddTaskEvaluateActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.RemindReplyActivtiy;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskEvaluateDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.TaskCompletedAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.TaskCompletedOfCourtAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.EventTaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadOfCourtTaskYWC;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The done tab (已完成, state "4") of the task flow: finished and closed tasks. The court view
 * (argument "court", for the command centre and leaders) lets the publisher rate a finished task;
 * both views show an existing rating. Reloads on EventUbReadOfCourtTaskYWC.
 */
public class TaskCompletedFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, TaskFragmentView {
    private static final String COURT = "court";

    Context context;
    TaskFragmentPersenter taskFragmentPersenter;
    RecyclerView rcvWaitAssign;
    View emptyView;
    private String courtId;
    private String userId;
    private BaseQuickAdapter<TaskChangeBaen.DataBean.RecordsBean, ?> completedAdapter;
    private LoadDialog alertDialog;

    /**
     * Page last requested; lazyLoad and refreshYWC reset it to 1, and only onLoadMoreRequested
     * raises it.
     */
    private int mPage = 1;
    String state = "4";
    /**
     * Gets the same records in the same order as the adapter, so a click position indexes it
     * directly.
     */
    List<TaskChangeBaen.DataBean.RecordsBean> taskChangeDataList = new ArrayList<>();
    /**
     * Page count from the latest response; it is 0 until the first response arrives.
     */
    private int lastPage;
    private boolean isRegister = false;

    public static TaskCompletedFragment newInstance(boolean court) {
        TaskCompletedFragment fragment = new TaskCompletedFragment();
        Bundle args = new Bundle();
        args.putBoolean(COURT, court);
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
        rcvWaitAssign = (RecyclerView) findViewById(R.id.rcv_wait_assign);
        emptyView = findViewById(R.id.empty_view);
        // lazyLoad runs again through setFreshData, and EventBus throws if the same subscriber
        // registers twice, so this flag guards the call.
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        taskFragmentPersenter = new TaskFragmentPersenter(this);

        // Missing arguments mean the non-court adapter.
        boolean court = getArguments() != null && getArguments().getBoolean(COURT);
        if (court) {
            completedAdapter = new TaskCompletedOfCourtAdapter(R.layout.item_task_completed, taskChangeDataList);
        } else {
            completedAdapter = new TaskCompletedAdapter(R.layout.item_task_completed, taskChangeDataList);
        }
        CustomLoadMoreView view = new CustomLoadMoreView();
        view.setEndTips("没有更多记录");
        // The end text and load-more listener go onto the new adapter each time lazyLoad builds
        // one.
        completedAdapter.setLoadMoreView(view);
        completedAdapter.setEnableLoadMore(true);
        completedAdapter.setOnLoadMoreListener(this, rcvWaitAssign);
        rcvWaitAssign.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rcvWaitAssign.setAdapter(completedAdapter);

        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();

        showDialog();
        // Clears old rows before asking for page 1, so a reload never appends to stale data.
        mPage = 1;
        taskChangeDataList.clear();
        completedAdapter.setNewData(null);
        taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        // The unread counts come back separately, through setunRead.
        taskFragmentPersenter.getStUnRead();

        completedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskChangeBaen.DataBean.RecordsBean record = taskChangeDataList.get(position);
                String id = record.getId();
                switch (view.getId()) {
                    case R.id.tv_task_item_right:
                        // A rated task shows its rating, an unrated one opens the rating form.
                        Intent intent;
                        // Only a null star counts as unrated; any text opens the rating details
                        // instead of the form.
                        if (record.getStar() != null) {
                            intent = new Intent(context, TaskEvaluateDetailsActivity.class);
                            Utils.um(context, "任务流转查看评价");
                        } else {
                            intent = new Intent(context, AddTaskEvaluateActivity.class);
                            Utils.um(context, "任务流转评价");
                        }
                        intent.putExtra("id", id);
                        startActivity(intent);
                        break;
                    case R.id.rl_remind:
                        Intent intent1 = new Intent(context, RemindReplyActivtiy.class);
                        intent1.putExtra("remindType", "1");
                        intent1.putExtra("id", id);
                        context.startActivity(intent1);
                        Utils.um(context, "任务流转催办提醒");
                        break;
                    case R.id.rl_task:
                        // Clears the unread mark on the record in memory and redraws before
                        // leaving for the details screen.
                        record.setReadnumber(0);
                        completedAdapter.notifyDataSetChanged();
                        Intent intent2 = new Intent(context, TaskDetailsActivity.class);
                        intent2.putExtra("id", id);
                        startActivity(intent2);
                        Utils.um(context, "任务流转详情");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setTaskList(TaskChangeBaen baen) {
        disDialog();
        try {
            // Parsed first, so a null data or a non-numeric pages jumps to the catch before any
            // rows change. With pages "3", lastPage becomes 3.
            lastPage = Integer.valueOf(baen.getData().getPages());
            List<TaskChangeBaen.DataBean.RecordsBean> records = baen.getData().getRecords();
            if (mPage == 1) {
                if (records.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    completedAdapter.setNewData(records);
                    taskChangeDataList.addAll(records);
                    // Turns load-more off when page 1 does not fill the RecyclerView, so a short
                    // list asks for no further pages.
                    completedAdapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                if (records.size() == 0) {
                    // An empty later page ends paging with the end view hidden (true). The
                    // loadMoreComplete call below runs in both branches.
                    completedAdapter.loadMoreEnd(true);
                } else {
                    completedAdapter.addData(records);
                    taskChangeDataList.addAll(records);
                }
                completedAdapter.loadMoreComplete();
            }
        } catch (Exception e) {
            // Any failure in reading the page, including a null records list, leaves the rows as
            // they are and shows the empty view.
            emptyView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void setFreshData() {
        // Reruns the whole setup: a new presenter, a new adapter, page 1 and a fresh unread
        // request.
        lazyLoad();
    }

    @Override
    public void setunRead(TaskUnRead taskUnRead) {
        EventTaskUnRead eventTaskUnRead = new EventTaskUnRead();
        eventTaskUnRead.setDfpCount(taskUnRead.getData().getWait());
        eventTaskUnRead.setDblCount(taskUnRead.getData().getTodo());
        eventTaskUnRead.setYwcCount(taskUnRead.getData().getDone());
        eventTaskUnRead.setWfqCount(taskUnRead.getData().getCreate());
        EventBus.getDefault().post(eventTaskUnRead);
    }

    @Override
    public void checkIsRemind(RemindCheckBean remindCheckBean) {
        // Finished tasks are not reminded.
    }

    @Override
    public void setkHandle(String msg) {
    }

    @Override
    public void onLoadMoreRequested() {
        // With lastPage 3, requests go out for pages 2 and 3; at mPage 3 the list ends without
        // another call. Before any response lastPage is 0, so paging ends at once.
        if (mPage >= lastPage) {
            completedAdapter.loadMoreEnd(false);
        } else {
            ++mPage;
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshYWC(EventUbReadOfCourtTaskYWC event) {
        // A false event is ignored, and the presenter check skips events that arrive before
        // lazyLoad has created one. Unlike lazyLoad, this path shows no loading dialog.
        if (event.isRefresh() && taskFragmentPersenter != null) {
            taskChangeDataList.clear();
            completedAdapter.setNewData(null);
            mPage = 1;
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
            taskFragmentPersenter.getStUnRead();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only what lazyLoad registered; isRegister is not reset afterwards.
        if (isRegister) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses a dialog that is still showing, then drops the reference so a later showDialog
        // would build a new one.
        disDialog();
        alertDialog = null;
    }

    @Override
    public void showDialog() {
        // Built on first use and reused for every later load.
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
        // Passes the error to Error.handleError with the application-wide context rather than the
        // fragment's activity.
        Error.handleError(ContextApplicationLike.mContext, e);
    }
}
