package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.FlowDealWithActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.RemindReplyActivtiy;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskBackActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.WaitTransactAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.EventTaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadTaskDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待办理
 */
public class WaitTransactFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, TaskFragmentView {
    private int mPage = 1;
    private String userId;
    private String courtId;
    private LoadDialog alertDialog;
    RecyclerView rcvWaitAssign;
    Context context;
    TaskFragmentPersenter taskFragmentPersenter;
    private WaitTransactAdapter waitTransactAdapter;
    /**
     * List type sent with every request from this tab.
     */
    String state = "3";
    List<TaskChangeBaen.DataBean.RecordsBean> taskChangeDataList = new ArrayList<>();
    View emptyView;
    private int lastPage;
    /**
     * Adapter position of the most recently clicked row. setkHandle opens that row once taskHandle
     * answers.
     */
    private int post;
    private int unRead;
    private boolean isRegister = false;


    @Override
    public int setContentView() {
        return R.layout.fragment_wait_assign;
    }


    @Override
    public void lazyLoad() {
        context = getActivity();
        // Registers only once, because lazyLoad can run more than once.
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        rcvWaitAssign = (RecyclerView) findViewById(R.id.rcv_wait_assign);
        emptyView = findViewById(R.id.empty_view);
        taskFragmentPersenter = new TaskFragmentPersenter(this);
        waitTransactAdapter = new WaitTransactAdapter(R.layout.item_task_wait_transact, taskChangeDataList);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        waitTransactAdapter.setLoadMoreView(customLoadMoreView);
        waitTransactAdapter.setEnableLoadMore(true);
        waitTransactAdapter.setOnLoadMoreListener(this, rcvWaitAssign);

        rcvWaitAssign.setLayoutManager(manager);
        rcvWaitAssign.setAdapter(waitTransactAdapter);

        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();

        showDialog();

        taskChangeDataList.clear();
        mPage = 1;
        taskFragmentPersenter.getTaskInfo(userId, courtId, state, 1);
        taskFragmentPersenter.getStUnRead();


        //条目里面的子空间点击事件
        waitTransactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String id = taskChangeDataList.get(position).getId();
                // Set on every child click, so a reply to taskHandle opens whichever row was
                // clicked last.
                post = position;
                switch (view.getId()) {
                    case R.id.tv_task_item_left:
                        Intent intent1 = new Intent(context, TaskBackActivity.class);
                        // Passes the record object itself as the extra, unlike the JSON string the
                        // wait-assign tab sends.
                        intent1.putExtra("TaskChangeData", taskChangeDataList.get(position));
                        context.startActivity(intent1);
                        Utils.um(context, "任务流转退回");
                        break;
                    case R.id.tv_task_item_right:
                        // FlowDealWithActivity is opened only from setkHandle, after the server
                        // replies.
                        taskFragmentPersenter.taskHandle(id);
                        Utils.um(context, "任务流转立即办理");
                        break;
                    case R.id.rl_task:
                        //未读时才减
                        if (taskChangeDataList.get(position).getReadnumber() > 0) {
                            unRead--;
                            EventUbReadTaskDBL eventUbReadTaskDBL = new EventUbReadTaskDBL(unRead);
                            EventBus.getDefault().post(eventUbReadTaskDBL);
                        }
                        /**
                         * 小红点应该为已阅
                         */
                        taskChangeDataList.get(position).setReadnumber(0);
                        // Redraws so the cleared red dot disappears before the details screen
                        // opens.
                        waitTransactAdapter.notifyDataSetChanged();

                        Intent intent2 = new Intent(context, TaskDetailsActivity.class);
                        intent2.putExtra("id", id);
                        startActivity(intent2);
                        Utils.um(context, "任务流转详情");
                        break;
                    case R.id.rl_remind:
                        Intent intent3 = new Intent(context, com.sylavex.lawwisdom.mvp.mainFragment.taskChange.RemindReplyActivtiy.class);
                        intent3.putExtra("remindType", "1");
                        intent3.putExtra("id", id);
                        context.startActivity(intent3);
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
        // Outside the try. A missing data object or an unparsable pages value leaves this method
        // with an exception rather than showing the empty view.
        lastPage = Integer.valueOf(taskChangeBaen.getData().getPages());
        disDialog();
        List<TaskChangeBaen.DataBean.RecordsBean> records = taskChangeBaen.getData().getRecords();
        try {
            // First page: an empty result shows the empty view. Otherwise the rows replace the
            // adapter data, and load-more is turned off when the screen is not filled.
            if (mPage == 1) {
                if (0 == taskChangeBaen.getData().getRecords().size()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    waitTransactAdapter.setNewData(records);
                    taskChangeDataList.addAll(records);
                    waitTransactAdapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);

                    emptyView.setVisibility(View.GONE);
                }
            } else {

                if (records.size() == 0) {
                    // true hides the end footer for an empty later page.
                    waitTransactAdapter.loadMoreEnd(true);

                } else {
                    waitTransactAdapter.addData(records);
                    taskChangeDataList.addAll(records);
                }
                waitTransactAdapter.loadMoreComplete();
            }
        } catch (Exception e) {
            emptyView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing here. This tab reloads only through lazyLoad or an EventTaskDBL refresh.
     */
    @Override
    public void setFreshData() {
    }

    @Override
    public void onLoadMoreRequested() {
        // No further request once mPage reaches the server's page count. false keeps the end tip
        // visible.
        if (mPage >= lastPage) {
            waitTransactAdapter.loadMoreEnd(false);
        } else {
            mPage += 1;
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the dialog makes showDialog build a new one for the current activity.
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
        com.sylavex.lawwisdom.Base.Error.handleError(ContextApplicationLike.mContext, e);
    }
    @Override
    public void setunRead(TaskUnRead taskUnRead) {
        EventTaskUnRead eventTaskUnRead = new EventTaskUnRead();
        eventTaskUnRead.setDfpCount(taskUnRead.getData().getWait());
        eventTaskUnRead.setDblCount(taskUnRead.getData().getTodo());
        eventTaskUnRead.setYwcCount(taskUnRead.getData().getDone());
        eventTaskUnRead.setWfqCount(taskUnRead.getData().getCreate());
        unRead = taskUnRead.getData().getTodo();
        EventBus.getDefault().post(eventTaskUnRead);
    }

    @Override
    public void setkHandle(String kHandle) {
        // Shows the server's message, then opens the row remembered in post.
        CustomToast.showToastLong(kHandle);
        Intent intent1 = new Intent(context, FlowDealWithActivity.class);
        intent1.putExtra("TaskChangeData", taskChangeDataList.get(post));
        context.startActivity(intent1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDBL(EventTaskDBL eventTaskDBL) {
        if (eventTaskDBL.isRefresh()) {
            taskChangeDataList.clear();
            // Empties the adapter and resets mPage so the refetched page-1 reply takes the
            // first-page branch.
            waitTransactAdapter.setNewData(null);
            mPage = 1;
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, 1);
            taskFragmentPersenter.getStUnRead();
        }
    }

    @Override
    public void checkIsRemind(RemindCheckBean remindCheckBean) {

    }
}
