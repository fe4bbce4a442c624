package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.RemindReplyActivtiy;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.RemindTaskActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.WaitTransactOfCourtAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.EventTaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDBLOfCourt;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadCourtTaskDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitTransactOfCourtFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, TaskFragmentView {
    Context context;
    TaskFragmentPersenter taskFragmentPersenter;

    RecyclerView  rcvWaitAssign;
    View emptyView;
    private String courtId;
    private String userId;
    private WaitTransactOfCourtAdapter waitTransactAdapter;
    private LoadDialog alertDialog;


    private int mPage = 1;
    String state = "3";
   List<TaskChangeBaen.DataBean.RecordsBean> taskChangeDataList = new ArrayList<>();
    private int lastPage;
    //发起催办时使用
    private int pos;
    private int unRead;
    private boolean isRegister = false;

    @Override
    public int setContentView() {
        return R.layout.fragment_wait_assign;
    }



    @Override
    public void lazyLoad() {
        context = getActivity();
        rcvWaitAssign = (RecyclerView) findViewById(R.id.rcv_wait_assign);
        emptyView = findViewById(R.id.empty_view);
        if(!isRegister){
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        taskFragmentPersenter = new TaskFragmentPersenter(this);


        waitTransactAdapter = new WaitTransactOfCourtAdapter(R.layout.item_task_wait_transact_court, taskChangeDataList);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        CustomLoadMoreView view = new CustomLoadMoreView();
        view.setEndTips("没有更多记录");
        waitTransactAdapter.setLoadMoreView(view);
        waitTransactAdapter.setEnableLoadMore(true);
        waitTransactAdapter.setOnLoadMoreListener(this,rcvWaitAssign);
        rcvWaitAssign.setLayoutManager(manager);
        rcvWaitAssign.setAdapter(waitTransactAdapter);

        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();

        showDialog();
        mPage = 1;
        taskChangeDataList.clear();
        waitTransactAdapter.setNewData(null);
        taskFragmentPersenter.getTaskInfo(userId,courtId,state,mPage);
        taskFragmentPersenter.getStUnRead();

        waitTransactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String id = taskChangeDataList.get(position).getId();
                switch (view.getId()){
                    case R.id.tv_task_item_left:
                        //关闭
                        taskFragmentPersenter.taskAssignmentClose(id);

                        Utils.um(context, "任务流转关闭");
                        break;
                    case R.id.tv_task_item_right:
                        //催办
                        pos = position;
                        taskFragmentPersenter.getIsRemind("1",id,taskChangeDataList.get(position).getXzrid());

                        Utils.um(context, "任务流转催办");
                        break;
                    case R.id.rl_remind:
                        //催办回复
                        Intent intent =new Intent(context, RemindReplyActivtiy.class);
                        intent.putExtra("remindType","1");
                        intent.putExtra("id",id);
                        context.startActivity(intent);
                        Utils.um(context, "任务流转催办提醒");

                        break;

                    case R.id.rl_task:
                        if (taskChangeDataList.get(position).getReadnumber()>0){
                            unRead--;
                            EventUbReadCourtTaskDBL dbl = new EventUbReadCourtTaskDBL(unRead);
                            EventBus.getDefault().post(dbl);
                        }
                        taskChangeDataList.get(position).setReadnumber(0);
                        waitTransactAdapter.notifyDataSetChanged();
                        Intent intent1 =new Intent(context, TaskDetailsActivity.class);
                        intent1.putExtra("id",id);
                        startActivity(intent1);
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
        lastPage = Integer.valueOf(baen.getData().getPages());
        disDialog();
        List<TaskChangeBaen.DataBean.RecordsBean> records = baen.getData().getRecords();
        try {
            if(mPage == 1){
                if (baen.getData().getRecords().size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    waitTransactAdapter.setNewData(records);
                    taskChangeDataList.addAll(records);
                    waitTransactAdapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                    emptyView.setVisibility(View.GONE);
                }

            }else{
                if(records.size() == 0){
                    waitTransactAdapter.loadMoreEnd(true);
                }else {
                    waitTransactAdapter.addData(records);
                    taskChangeDataList.addAll(records);
                }
                waitTransactAdapter.loadMoreComplete();

            }
        }catch (Exception e){
            emptyView.setVisibility(View.VISIBLE);

            e.printStackTrace();
        }
    }

    @Override
    public void setkHandle(String s) {

    }

    @Override
    public void setFreshData() {
        lazyLoad();
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPage >= lastPage) {
            waitTransactAdapter.loadMoreEnd(false);
        } else {
            ++mPage;
            taskFragmentPersenter.getTaskInfo(userId,courtId,state,mPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }

    @Override
    public void handleError(Error e) {
        Error.handleError(ContextApplicationLike.mContext, e);
    }

    @Override
    public void setunRead(TaskUnRead taskUnRead) {
        //待分配、待办、已完成、未发起的数量
        EventTaskUnRead eventTaskUnRead = new EventTaskUnRead();
        eventTaskUnRead.setDfpCount(taskUnRead.getData().getWait());
        eventTaskUnRead.setDblCount(taskUnRead.getData().getTodo());
        eventTaskUnRead.setYwcCount(taskUnRead.getData().getDone());
        eventTaskUnRead.setWfqCount(taskUnRead.getData().getCreate());

        unRead = taskUnRead.getData().getTodo();
        EventBus.getDefault().post(eventTaskUnRead);

    }

    @Override
    public void checkIsRemind(RemindCheckBean bean) {
        if(bean.getData() != null && Integer.valueOf(bean.getData())>0){
            CustomToast.showToastMultipleClicks("每天只能催办一次，请明天再进行催办");
        }else {
            Intent intent =new Intent(context, RemindTaskActivity.class);
            intent.putExtra("remindType","1");
            intent.putExtra("state",taskChangeDataList.get(pos).getRwzt());
            intent.putExtra("sourceId",taskChangeDataList.get(pos).getId());
            intent.putExtra("cblx",taskChangeDataList.get(pos).getRwzt());
            intent.putExtra("name",taskChangeDataList.get(pos).getCbrxm());
            intent.putExtra("nameId",taskChangeDataList.get(pos).getXzrid());
            intent.putExtra("anhao",taskChangeDataList.get(pos).getAnhao());
            intent.putExtra("cuoshi",taskChangeDataList.get(pos).getZxcs());
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void refreshDBL(EventTaskDBLOfCourt court){
        if (court.isRefresh()){
            //更新数据
            taskChangeDataList.clear();
            waitTransactAdapter.setNewData(null);
            mPage = 1;
            taskFragmentPersenter.getTaskInfo(userId,courtId,state,mPage);
            taskFragmentPersenter.getStUnRead();
        }
    }
}
