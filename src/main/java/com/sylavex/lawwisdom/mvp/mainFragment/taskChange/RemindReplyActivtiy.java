/*
 * Shows the reminders recorded for one source, lets the user reply to one, and marks the reminders
 * as read. onCreate reads the "id" and "remindType" extras, wires the adapter, and calls
 * getRemindList once. That call posts sourceId and cbly to the list endpoint, fills the adapter,
 * and calls ReadRemind when no item has an empty cbsj. Replies come back from the adapter through
 * replyRemind into replyRemindHttp. That method posts the reply, writes it into the local item,
 * broadcasts refresh events and closes the screen. remindList is the state shared between loading
 * and replying.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightDPF;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightYWC;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshYWC;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.RemindAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDBLOfCourt;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDFP;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskWFQ;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadOfCourtTaskYWC;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RemindReplyActivtiy extends BaseActivity implements RemindAdapter.OnClickListener {

    @BindView(R.id.rcv_remind)
    RecyclerView rcvRemind;
    @BindView(R.id.top_view)
    TopViewLayout topView;


    private RemindAdapter remindAdapter;
    private String id;
    /**
     * Defaults to empty, so every request carries an empty cbly rather than null when the intent
     * has no remindType extra.
     */
    private String remindType = "";

    /**
     * Filled by getRemindList and indexed by adapter position in replyRemindHttp, so a reply is
     * only valid after the list has loaded.
     */
    List<RemindBean.DataBean> remindList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_reply);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        if (getIntent().hasExtra("id")) {
            // If the extra is absent, id stays null and is still sent as sourceId.
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("remindType")) {
            remindType = getIntent().getStringExtra("remindType");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvRemind.setLayoutManager(layoutManager);
        // The adapter gets remindType as well, so each row can depend on the reminder source.
        remindAdapter = new RemindAdapter(R.layout.item_remind_info, remindList, remindType);
        remindAdapter.setOnClickListener(this);
        rcvRemind.setAdapter(remindAdapter);

        getRemindList(id);
    }

    private void getRemindList(String id) {

        // Every showDialog here is matched by disDialog in both the success and failure callbacks.
        showDialog();
        HashMap<String, String> needMap = new HashMap<>();
        needMap.put("sourceId", id);
        needMap.put("cbly", remindType);
        String url = ExecuteConstants.URGENTFINDLIST;
        HttpExcueWorkUtils.getInstance().postJson(url,
                new Gson().toJson(needMap),
                new BeanCallBack<RemindBean>() {
                    @Override
                    public void onSuccess(RemindBean mBean) {
                        // The response items are appended to remindList, while the adapter
                        // receives the response list itself; the reply handler later hands
                        // remindList to the adapter.
                        remindList.addAll(mBean.getData());
                        disDialog();
                        remindAdapter.setNewData(mBean.getData());

                        //是否存在未读的催办
                        List<RemindBean.DataBean> data = mBean.getData();
                        // isRead starts true and becomes false only when some item's cbsj equals
                        // "". With cbsj values "a", "", "b" it ends false and nothing is marked
                        // read. An empty list, or items whose cbsj is null, leave it true.
                        boolean isRead = true;
                        for (int i = 0; i < data.size(); i++) {
                            if ("".equals(data.get(i).getCbsj())) {
                                isRead = false;
                            }
                        }

                        if (isRead) {
                            // The field id is reused as sourceId. This call shows no dialog of its
                            // own and runs after the list dialog is already dismissed.
                            ReadRemind(id);
                        }

                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, RemindBean.class);
    }

    private void replyRemindHttp(int position, String id, String replyContent) {

        showDialog();
        HashMap<String, String> needMap = new HashMap<>();
        // This id is the parameter passed by the adapter for one reminder, and it shadows the
        // field holding the source id.
        needMap.put("id", id);
        needMap.put("hfnr", replyContent);
        needMap.put("cbly", remindType);
        String url = ExecuteConstants.REPLY;
        HttpExcueWorkUtils.getInstance().postJson(url,
                new Gson().toJson(needMap),
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean mBean) {
                        disDialog();
                        CustomToast.showToast("回复成功");

                        // Stores the reply on the local item at the tapped position, so the row
                        // shows it before the screen closes.
                        remindList.get(position).setHfnr(replyContent);
                        remindAdapter.setNewData(remindList);
                        // The reply can change the task lists on several other screens, so each is
                        // told to refresh before this screen finishes.
                        EventBus.getDefault().post(new EventRefreshRightYWC(true));
                        EventBus.getDefault().post(new EventRefreshRightDPF(true));
                        EventBus.getDefault().post(new EventRefreshRightDBL(true));
                        EventBus.getDefault().post(new EventRefreshDBL(true));
                        EventBus.getDefault().post(new EventTaskDFP(true));
                        EventBus.getDefault().post(new EventTaskDBL(true));
                        EventBus.getDefault().post(new EventTaskDBLOfCourt(true));

                        finish();
                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        // On failure the screen stays open and the list is untouched, so the user
                        // can send the reply again.
                        CustomToast.showToast("回复失败，请再次回复");
                    }
                }, ExecuteBaseBean.class);
    }

    @Override
    public void replyRemind(int position, String id, String replyContent) {
        replyRemindHttp(position, id, replyContent);
    }

    private void ReadRemind(String sourceId) {

        HashMap<String, String> needMap = new HashMap<>();
        needMap.put("sourceId", sourceId);
        needMap.put("cbly", this.remindType);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SET_TO_READ, new Gson().toJson(needMap),
                new BeanCallBack<ExecuteBaseBean>() {
                    // Success shows nothing to the user and only posts events, so the to-do,
                    // finished and court task lists reload with the new read state.
                    @Override
                    public void onSuccess(ExecuteBaseBean mBean) {
                        EventBus.getDefault().post(new EventRefreshYWC(true));
                        EventBus.getDefault().post(new EventRefreshDBL(true));
                        EventBus.getDefault().post(new EventTaskWFQ(true));
                        EventBus.getDefault().post(new EventTaskDFP(true));
                        EventBus.getDefault().post(new EventRefreshRightYWC(true));
                        //修改督办任务所处代办列表
                        EventBus.getDefault().post(new EventTaskDBLOfCourt(true));
                        //修改督办任务所处已完成列表
                        EventBus.getDefault().post(new EventUbReadOfCourtTaskYWC(true));
                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, ExecuteBaseBean.class);
    }
}
