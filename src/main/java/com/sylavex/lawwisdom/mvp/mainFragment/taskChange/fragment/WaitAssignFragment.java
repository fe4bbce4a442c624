package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.RemindReplyActivtiy;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskAllocationActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.WaitAssignAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.EventTaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDFP;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadTaskDFP;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待分派
 */
public class WaitAssignFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, TaskFragmentView {

    /**
     * 1-based page of the last request. onLoadMoreRequested compares it with lastPage, the
     * server's page count.
     */
    private int mPage = 1;
    private String userId;
    private String courtId;
    private LoadDialog alertDialog;
    RecyclerView rcvWaitAssign;
    Context context;
    private WaitAssignAdapter waitAssignAdapter;
    private TaskFragmentPersenter taskFragmentPersenter;
    /**
     * List type sent with every request from this tab.
     */
    String state = "1";
    /**
     * Click handlers look up rows here by adapter position. This list must therefore hold the same
     * rows, in the same order, as the adapter, and every reload clears it before refetching.
     */
    List<TaskChangeBaen.DataBean.RecordsBean> taskChangeDataList = new ArrayList<>();
    View emptyView;
    private int lastPage;
    /**
     * Starts from the server's wait count and is only decremented locally when an unread row is
     * opened. It is reset only when getStUnRead answers again.
     */
    private int unRead;
    /**
     * Keeps EventBus registration to once. lazyLoad can run again through setFreshData, and
     * EventBus throws if the same subscriber registers twice.
     */
    private boolean isRegister = false;

    @Override
    public int setContentView() {
        return R.layout.fragment_wait_assign;
    }

    @Override
    public void lazyLoad() {

        rcvWaitAssign = (RecyclerView) findViewById(R.id.rcv_wait_assign);
        emptyView = findViewById(R.id.empty_view);
        context = getActivity();

//        父Fg会调用多次 避开重复注册
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }

        taskFragmentPersenter = new TaskFragmentPersenter(this);

        waitAssignAdapter = new WaitAssignAdapter(R.layout.item_task_wait_assign, taskChangeDataList);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        waitAssignAdapter.setLoadMoreView(customLoadMoreView);
        waitAssignAdapter.setEnableLoadMore(true);
        waitAssignAdapter.setOnLoadMoreListener(this, rcvWaitAssign);

        rcvWaitAssign.setLayoutManager(manager);
        rcvWaitAssign.setAdapter(waitAssignAdapter);

        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();

        showDialog();

        // Clearing the rows and resetting mPage before the first request makes the reply take the
        // first-page branch in setTaskList. It also keeps a rerun of lazyLoad from duplicating
        // rows.
        taskChangeDataList.clear();
        mPage = 1;
        taskFragmentPersenter.getTaskInfo(userId, courtId, state, 1);
        taskFragmentPersenter.getStUnRead();


        //条目里面的子空间点击事件
        waitAssignAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an adapter position, valid for taskChangeDataList only while both
                // hold the same rows.
                String id = taskChangeDataList.get(position).getId();
                switch (view.getId()) {
                    case R.id.tv_task_item_left:
                        taskFragmentPersenter.taskAssignmentClose(id);
                        Utils.um(context, "任务流转关闭");
                        break;
                    case R.id.tv_task_item_right:
                        Intent intent = new Intent(context, TaskAllocationActivity.class);
                        String json = new Gson().toJson(taskChangeDataList.get(position));
                        PLog.d("manny", json);
                        intent.putExtra("TaskChangeData", json);
                        startActivity(intent);
                        Utils.um(context, "任务流转立即办理");
                        break;
                    case R.id.rl_task:
                        Intent intent2 = new Intent(context, TaskDetailsActivity.class);
                        intent2.putExtra("id", id);
                        //未读时才减
                        if (taskChangeDataList.get(position).getReadnumber() > 0) {
                            // The badge is updated from this local count, with no new unread
                            // request.
                            unRead--;
                            EventUbReadTaskDFP eventUbReadTaskDFP = new EventUbReadTaskDFP(unRead);
                            EventBus.getDefault().post(eventUbReadTaskDFP);
                        }
                        /**
                         * 小红点应该为已阅
                         */
                        taskChangeDataList.get(position).setReadnumber(0);
                        // Redraws the list so the cleared red dot disappears before the details
                        // screen opens.
                        waitAssignAdapter.notifyDataSetChanged();
                        startActivity(intent2);
                        Utils.um(context, "任务流转详情");
                        break;
                    case R.id.rl_remind:
                        Intent intent1 = new Intent(context, RemindReplyActivtiy.class);
                        intent1.putExtra("sourceId", id);
                        intent1.putExtra("id", id);
                        intent1.putExtra("remindType", "1");
                        intent1.putExtra("state", taskChangeDataList.get(position).getRwzt());
                        intent1.putExtra("cblx", taskChangeDataList.get(position).getRwzt());
                        intent1.putExtra("name", taskChangeDataList.get(position).getCbrxm());
                        intent1.putExtra("nameId", taskChangeDataList.get(position).getCbrid());
                        intent1.putExtra("anhao", taskChangeDataList.get(position).getAnhao());
                        intent1.putExtra("cuoshi", taskChangeDataList.get(position).getZxcs());
                        context.startActivity(intent1);
                        Utils.um(context, "任务流转催办提醒");
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void setTaskList(TaskChangeBaen taskChangeBaen) {
        // This read sits outside the try. A missing data object, or a pages value Integer.valueOf
        // cannot parse, leaves this method with an exception instead of showing the empty view.
        lastPage = Integer.valueOf(taskChangeBaen.getData().getPages());
        disDialog();
        List<TaskChangeBaen.DataBean.RecordsBean> records = taskChangeBaen.getData().getRecords();

        try {
            // First page: an empty result shows the empty view. Otherwise the rows replace the
            // adapter data, and load-more is turned off when they do not fill the screen.
            if (mPage == 1) {
                if (0 == taskChangeBaen.getData().getRecords().size()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    waitAssignAdapter.setNewData(records);
                    taskChangeDataList.addAll(records);
                    waitAssignAdapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                    emptyView.setVisibility(View.GONE);
                }
            } else {

                if (records.size() == 0) {
                    // true hides the end footer for an empty later page.
                    waitAssignAdapter.loadMoreEnd(true);

                } else {
                    waitAssignAdapter.addData(records);
                    taskChangeDataList.addAll(records);
                }
                waitAssignAdapter.loadMoreComplete();
            }
        }catch (Exception e){
            emptyView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void setFreshData() {
        // Rebuilds the adapter and presenter and reloads page 1. The isRegister guard keeps this
        // from registering on EventBus twice.
        lazyLoad();
    }

    @Override
    public void setkHandle(String kHandle) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops at the server's page count. Example: lastPage 3 requests pages 2 and 3, then shows
        // the "没有更多记录" end tip.
        if (mPage >= lastPage) {
            waitAssignAdapter.loadMoreEnd(false);
        } else {
            mPage += 1;
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the dialog makes showDialog build a new one tied to the current activity.
        disDialog();
        alertDialog = null;
    }

    @Override
    public void showDialog() {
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
    public void handleError(com.sylavex.lawwisdom.Base.Error e) {
        // Errors are reported with the application context, not the fragment's activity.
        com.sylavex.lawwisdom.Base.Error.handleError(ContextApplicationLike.mContext, e);
    }

    @Override
    public void setunRead(TaskUnRead taskUnRead) {
        EventTaskUnRead eventTaskUnRead = new EventTaskUnRead();
        // The counts for all four tabs are posted together, but this tab keeps only the wait count
        // for its own decrements.
        eventTaskUnRead.setDfpCount(taskUnRead.getData().getWait());
        eventTaskUnRead.setDblCount(taskUnRead.getData().getTodo());
        eventTaskUnRead.setYwcCount(taskUnRead.getData().getDone());
        eventTaskUnRead.setWfqCount(taskUnRead.getData().getCreate());
        unRead = taskUnRead.getData().getWait();
        EventBus.getDefault().post(eventTaskUnRead);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshYWC(EventTaskDFP eventTaskYWC) {
        if (eventTaskYWC.isRefresh()) {
            taskChangeDataList.clear();
            // Empties the adapter and resets mPage so the refetched page-1 reply takes the
            // first-page branch.
            waitAssignAdapter.setNewData(null);
            mPage = 1;
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, 1);
            taskFragmentPersenter.getStUnRead();
        }
    }

    @Override
    public void checkIsRemind(RemindCheckBean remindCheckBean) {

    }

}
