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
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.AddTaskEvaluateActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.EvaluateDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.RemindTaskActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.ReplyReadActivtiy;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.LaunchedUserAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.EventTaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskWFQ;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadTaskWFQ;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 用户发起
 **/

public class LaunchedOfUserFragment extends LazyLoadFragment  implements BaseQuickAdapter.RequestLoadMoreListener, TaskFragmentView{

    /**
     * Fragment listing the tasks the current user launched, paged from the server and kept in step
     * with the unread badges through EventBus.
     */
    RecyclerView rcvWaitAssign;
    TaskFragmentPersenter taskFragmentPersenter;
    Context context;
    private LoadDialog alertDialog;
    private int mPage = 1;
    private int lastPage;
    private LaunchedUserAdapter launchedUserAdapter;
    /**
     * Passed as the state argument of every getTaskInfo call made by this fragment.
     */
    String state="5";
    /**
     * Click handlers and checkIsRemind index this list by adapter position, so every row given to
     * the adapter is also appended here in the same order.
     */
    List<TaskChangeBaen.DataBean.RecordsBean> taskChangeDataList= new ArrayList<>();
    View emptyView;
    private String userId;
    private String courtId;
    /**
     * lazyLoad runs again on every visible switch and on setFreshData, and EventBus throws if the
     * same subscriber registers twice, so registration happens once.
     */
    private boolean isRegister=false;
    /**
     * Rebuilds presenter and adapter and reloads from page 1 on every call, so it must tolerate
     * repeated calls.
     */
    @Override
    public void lazyLoad() {
        context=getActivity();
        emptyView = findViewById(R.id.empty_view);
        if(!isRegister){
            EventBus.getDefault().register(this);
            isRegister=true;
        }
            taskFragmentPersenter = new TaskFragmentPersenter(this);
            rcvWaitAssign = (RecyclerView) findViewById(R.id.rcv_wait_assign);
            launchedUserAdapter = new LaunchedUserAdapter(R.layout.item_task_launched_user, taskChangeDataList);
            LinearLayoutManager manager=new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
            customLoadMoreView.setEndTips("没有更多记录");
            launchedUserAdapter.setLoadMoreView(customLoadMoreView);
            launchedUserAdapter.setEnableLoadMore(true);
            launchedUserAdapter.setOnLoadMoreListener(this, rcvWaitAssign);
            rcvWaitAssign.setLayoutManager(manager);
            rcvWaitAssign.setAdapter(launchedUserAdapter);
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        courtId =ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        showDialog();
            // Cleared and reset before the request because setTaskList treats mPage == 1 as
            // replace, not append.
            taskChangeDataList.clear();
            mPage=1;
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, 1);
            taskFragmentPersenter.getStUnRead();
        launchedUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String taskId = taskChangeDataList.get(position).getId();
                switch (view.getId()) {
                    case R.id.tv_task_item_left://任务流转关闭
                        taskFragmentPersenter.taskAssignmentClose(taskId);
                        Utils.um(context,"任务流转关闭");
                        break;
                    case R.id.tv_task_item_right:
                        // getIsRemind answers asynchronously; checkIsRemind reads the row at this
                        // saved position when the result arrives.
                        pos=position;
                        taskFragmentPersenter.getIsRemind("1", taskId, taskChangeDataList.get(position).getXzrid());
                        Utils.um(context,"任务流转催办提醒");
                        break;
                    case R.id.rl_remind:
                        Intent intent = new Intent(context, ReplyReadActivtiy.class);
                        intent.putExtra("id", taskId);
                        intent.putExtra("remindType", "1");
                        context.startActivity(intent);
                        Utils.um(context,"任务流转查看回复");
                        break;
                    case R.id.rl_task:
                        // Only a row with unread replies lowers the badge; readnumber is zeroed
                        // below so a second tap does not lower it again. Example: unRead 3, tap an
                        // unread row, 2 is posted.
                        if(taskChangeDataList.get(position).getReadnumber()>0){
                            unRead=unRead-1;
                            EventUbReadTaskWFQ wfq = new EventUbReadTaskWFQ(unRead);
                            EventBus.getDefault().post(wfq);
                        }
                        taskChangeDataList.get(position).setReadnumber(0);
                        launchedUserAdapter.notifyDataSetChanged();
                        Intent intent1 = new Intent(context, TaskDetailsActivity.class);
                        intent1.putExtra("id", taskId);
                        context.startActivity(intent1);
                        Utils.um(context,"任务流转详情");
                        break;
                    case R.id.tv_task_item_right1:
                        // A non-null star means the task was already rated, so show the rating
                        // instead of opening the rating form.
                        if(taskChangeDataList.get(position).getStar()!=null){//查看评价
                            Intent intent2 = new Intent(context, EvaluateDetailsActivity.class);
                            intent2.putExtra("anhao", taskChangeDataList.get(position).getAnhao());
                            intent2.putExtra("measures", taskChangeDataList.get(position).getZxcs());
                            intent2.putExtra("star", String.valueOf(taskChangeDataList.get(position).getStar()));
                            intent2.putExtra("evaContent",taskChangeDataList.get(position).getPlsm());
                            startActivity(intent2);
                            Utils.um(context,"任务流转查看评价");
                        }else {//评价
                            Intent intent2 = new Intent(context, AddTaskEvaluateActivity.class);
                            intent2.putExtra("id",taskId);
                            startActivity(intent2);
                            Utils.um(context,"任务流转评价");
                        }
                        break;
                }
            }

        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_wait_assign;
    }

    /**
     * Refresh from another screen: empties both lists, then reloads the counts and page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshYWC(EventTaskWFQ event) {
        if (event.isRefresh()) {
            taskChangeDataList.clear();
            launchedUserAdapter.setNewData(null);
            mPage=1;
            taskFragmentPersenter.getStUnRead();
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Dropping the dialog lets the next showDialog build a new one on the current activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disDialog();
        alertDialog = null;
    }


    /**
     * Uses this class's own dialog field, not the one in LazyLoadFragment; created once and
     * reused.
     */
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
    public void handleError(com.sylavex.lawwisdom.Base.Error err) {
        com.sylavex.lawwisdom.Base.Error.handleError(ContextApplicationLike.mContext, err);
    }

    /**
     * Example: pages 3, mPage 3 shows the end tip; mPage 2 requests page 3. loadMoreEnd(false)
     * keeps the end view visible.
     */
    @Override
    public void onLoadMoreRequested() {
        if (mPage >= lastPage) {
            launchedUserAdapter.loadMoreEnd(false);
        } else {
            mPage = mPage + 1;
            taskFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        }
    }

    /**
     * Page 1 replaces the adapter data; later pages append. Both branches mirror the rows into
     * taskChangeDataList.
     */
    @Override
    public void setTaskList(TaskChangeBaen taskChangeBaen) {
        lastPage = Integer.valueOf(taskChangeBaen.getData().getPages());
        disDialog();
        List<TaskChangeBaen.DataBean.RecordsBean> resultData_temp = taskChangeBaen.getData().getRecords();
        try {
              if (mPage == 1) {
                  // An empty first page only shows the empty view; adapter rows are left as they
                  // are.
                  if(taskChangeBaen.getData().getRecords().size()==0){
                      emptyView.setVisibility(View.VISIBLE);
                  }else{
                      emptyView.setVisibility(View.GONE);
                      launchedUserAdapter.setNewData(resultData_temp);
                      taskChangeDataList.addAll(resultData_temp);
                      // Turns off load more when page 1 does not fill the screen, so no footer
                      // asks for page 2.
                      launchedUserAdapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                  }
              } else {
                  if (resultData_temp.size() == 0) {
                       // An empty later page ends paging and hides the footer.
                       launchedUserAdapter.loadMoreEnd(true);
                    } else {
                      launchedUserAdapter.addData(resultData_temp);
                      taskChangeDataList.addAll(resultData_temp);

                    }
                  launchedUserAdapter.loadMoreComplete();
              }

        } catch (Exception e) {
                // Any failure while applying the result falls back to the empty view.
                emptyView.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
    }

    /**
     * Called after a task is closed; reloads everything from page 1.
     */
    @Override
    public void setFreshData() {
        lazyLoad();
    }
    /**
     * Holds the "create" count from the last unread response, lowered locally when an unread row
     * is opened.
     */
    private int unRead;
    @Override
    public void setunRead(TaskUnRead taskUnRead) {
        EventTaskUnRead eventTaskUnRead = new EventTaskUnRead();
        eventTaskUnRead.setDfpCount(taskUnRead.getData().getWait());
        eventTaskUnRead.setDblCount(taskUnRead.getData().getTodo());
        eventTaskUnRead.setYwcCount(taskUnRead.getData().getDone());
        eventTaskUnRead.setWfqCount(taskUnRead.getData().getCreate());
        unRead=taskUnRead.getData().getCreate();
        EventBus.getDefault().post(eventTaskUnRead);//刷新首页未读数
    }
    private int pos;

    @Override
    public void checkIsRemind(RemindCheckBean bean) {
        // A data count above 0 means a reminder was already sent today, so only the toast is
        // shown.
        if (bean.getData() != null && Integer.valueOf(bean.getData()) > 0) {
            CustomToast.showToastMultipleClicks("每天只能催办一次，请明天再进行催办");

            return;
        } else {
            Intent intent = new Intent(context, RemindTaskActivity.class);
            intent.putExtra("remindType", "1");
            intent.putExtra("state", taskChangeDataList.get(pos).getRwzt());
            intent.putExtra("sourceId", taskChangeDataList.get(pos).getId());
            // getRwzt is sent both as state and as cblx.
            intent.putExtra("cblx", taskChangeDataList.get(pos).getRwzt());
            intent.putExtra("name", taskChangeDataList.get(pos).getCbrxm());
            intent.putExtra("nameId", taskChangeDataList.get(pos).getXzrid());
            intent.putExtra("anhao", taskChangeDataList.get(pos).getAnhao());
            intent.putExtra("cuoshi", taskChangeDataList.get(pos).getZxcs());
            startActivity(intent);

        }
    }

    @Override
    public void setkHandle(String msg) {
    }
}
