/*
 * Shows the first reminder for a source together with its reply, and marks that source's reminders
 * as read. onCreate reads the "id" and "remindType" extras and then starts two independent
 * requests. getFirstRemind sends a GET whose query carries sourceId and cbly, then fills four text
 * views. ReadRemind posts to the set-to-read endpoint and broadcasts refresh events. Neither
 * request waits for the other, so they can finish in either order.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.os.Bundle;
import android.widget.TextView;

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
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshYWC;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.RwlzurgefirstUrgeBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskWFQ;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ReplyReadActivtiy extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_remind_name)
    TextView tvRemindName;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.tv_remind_content)
    TextView tvRemindContent;
    @BindView(R.id.tv_cbnr_content)
    TextView tvCbnrContent;

    private String id;
    /**
     * Defaults to empty, so cbly is sent as "" instead of null when the extra is missing.
     */
    private String remindType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_read);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);

        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

        if (getIntent().hasExtra("remindType")) {
            remindType = getIntent().getStringExtra("remindType");
        }

        getFirstRemind(id);

        // Started right after the first-reminder request and not on its success, so the reminders
        // are marked read even if loading fails.
        ReadRemind(id);
    }

    private void ReadRemind(String sourceId) {

        HashMap<String, String> needMap = new HashMap<>();
        needMap.put("sourceId", sourceId);
        needMap.put("cbly", remindType);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SET_TO_READ,
                new Gson().toJson(needMap),
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean mBean) {
                        // Posts a subset of the events RemindReplyActivtiy sends after marking
                        // read: the finished, to-do and not-started lists.
                        EventBus.getDefault().post(new EventRefreshYWC(true));
                        EventBus.getDefault().post(new EventRefreshDBL(true));
                        EventBus.getDefault().post(new EventTaskWFQ(true));

                    }

                    @Override
                    public void onFail(Error error) {
                        // This request opened no dialog, so a failure only goes to the shared
                        // error handling.
                        handleError(error);
                    }
                }, ExecuteBaseBean.class);
    }

    private void getFirstRemind(String sourceId) {
        showDialog();
        String firstUrgeUrl;
        // Values are inserted into the query as they are; sourceId "42" and remindType "1" give
        // FIRSTURGE + "?sourceId=42&cbly=1", and a null id yields "sourceId=null".
        firstUrgeUrl = ExecuteConstants.FIRSTURGE + "?sourceId=" + sourceId + "&cbly=" + remindType;
        HttpExcueWorkUtils.getInstance().get(firstUrgeUrl, new BeanCallBack<RwlzurgefirstUrgeBean>() {
            @Override
            public void onSuccess(RwlzurgefirstUrgeBean mBean) {
                disDialog();

                // Sender name, reminder time, reply text and reminder text go into their four text
                // views in that order.
                tvRemindName.setText(mBean.getData().getFqrxm());
                tvRemindTime.setText(mBean.getData().getCbsj());
                tvRemindContent.setText(mBean.getData().getHfnr());
                tvCbnrContent.setText(mBean.getData().getCbnr());

            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, RwlzurgefirstUrgeBean.class);
    }
}
