/*
 * Composes and sends a reminder about one task, and lists the reminders already sent for it.
 * onCreate reads the task details from intent extras. It turns the numeric state into a status
 * label using one of two code tables chosen by remindType, prefills the message, and loads earlier
 * reminders into a list that does not scroll. The send button builds a RemindInputBean from the
 * extras, the edited text, the label and the checkbox. It posts that body, broadcasts a refresh
 * and closes the screen. stateText connects onCreate to the send step, and a TextWatcher caps the
 * message at 200 characters.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.RemindCommissonAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RemindTaskActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.rcv_remind_task)
    RecyclerView rcvRemindTask;
    @BindView(R.id.et_remind_text)
    EditText etRemindText;
    @BindView(R.id.cb_send_message)
    CheckBox cbSendMessage;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private String sourceId;
    private RemindCommissonAdapter remindTaskAdapter;
    /**
     * These fields hold optional intent extras; any that are absent stay null and end up null in
     * the request, which Gson leaves out of the JSON by default.
     */
    private String cblx;
    private String name;
    private String cbrId;
    private String anhao;
    private String measures;
    private String state;
    /**
     * Defaults to empty, so the equals("2") check below cannot fail on null and cbly is never
     * null.
     */
    private String remindType = "";
    private String remindSource = "";

    private List<RemindBean.DataBean> remindList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_task);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);

        Intent intent = getIntent();
        if (intent.hasExtra("sourceId")) {
            sourceId = intent.getStringExtra("sourceId");
        }
        if (intent.hasExtra("cblx")) {
            cblx = intent.getStringExtra("cblx");
        }
        if (intent.hasExtra("name")) {
            name = intent.getStringExtra("name");
        }
        if (intent.hasExtra("nameId")) {
            cbrId = intent.getStringExtra("nameId");
        }
        if (intent.hasExtra("anhao")) {
            anhao = intent.getStringExtra("anhao");
        }
        if (intent.hasExtra("cuoshi")) {
            measures = intent.getStringExtra("cuoshi");
        }
        if (intent.hasExtra("state")) {
            state = intent.getStringExtra("state");
        }
        if (getIntent().hasExtra("remindType")) {
            remindType = getIntent().getStringExtra("remindType");
        }
        if (getIntent().hasExtra("remindSource")) {
            remindSource = getIntent().getStringExtra("remindSource");
        }

        // The watcher is a field initialized before onCreate runs. Registering it before the
        // setText below makes the prefilled text update the counter and pass through the
        // 200-character cap.
        etRemindText.addTextChangedListener(watcher);

        // The two sources number states differently: remindType "2" uses codes 0 to 4, and any
        // other type uses 1 to 5. For example, state "3" gives 已退回 here but 待办理 in the other
        // table. A code that neither table matches leaves stateText as "". state must be present,
        // because a switch on a null String throws NullPointerException.
        if (remindType.equals("2")) {

            switch (state) {
                case "0":
                    stateText = "待分派";
                    break;
                case "1":
                    stateText = "待办理";
                    break;
                case "2":
                    stateText = "已完成";
                    break;
                case "3":
                    stateText = "已退回";
                    break;
                case "4":
                    stateText = "已关闭";
                    break;
            }

        } else {

            switch (state) {
                case "1":
                    stateText = "待分派";
                    break;
                case "2":
                    stateText = "已退回";
                    break;
                case "3":
                    stateText = "待办理";
                    break;
                case "4":
                    stateText = "已完成";
                    break;
                case "5":
                    stateText = "已关闭";
                    break;
            }
        }


        // With anhao "A1", measures "M" and label 待办理, this produces 你好，A1案件M任务待办理，请尽快办理。 A
        // missing anhao or measures appears as the text "null".
        etRemindText.setText("你好，" + anhao + "案件" + measures + "任务" + stateText + "，请尽快办理。");

        // The list never scrolls by itself; its rows move only with whatever layout contains it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvRemindTask.setLayoutManager(layoutManager);
        remindTaskAdapter = new RemindCommissonAdapter(R.layout.item_remind_record, remindList);
        rcvRemindTask.setAdapter(remindTaskAdapter);
        getRemindList(sourceId);

    }

    /**
     * An instance field, so it is already "" when onCreate runs even though it is declared below.
     * It holds the label used both in the prefilled text and as blzt.
     */
    String stateText = "";

    @OnClick(R.id.tv_remind)
    public void onViewClicked() {

        // Trimmed text that is empty shows a prompt and returns before any dialog or request;
        // otherwise the loading dialog opens first.
        String content = etRemindText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) showDialog();
        else {
            CustomToast.showToast("请输入催办提醒信息");
            return;
        }

        RemindInputBean remindInputBean = new RemindInputBean();
        remindInputBean.sourceId = sourceId;
        remindInputBean.cbnr = content;
        remindInputBean.bcbrxm = name;
        remindInputBean.bcbrid = cbrId;
        remindInputBean.cbly = remindType;
        remindInputBean.cblx = cblx;
        remindInputBean.ah = anhao;
        remindInputBean.cuosi = measures;
        // The server receives the status label text, not the numeric state code.
        remindInputBean.blzt = stateText;

        // Whether to also send a message is encoded as "1" when the checkbox is ticked and "0"
        // otherwise.
        remindInputBean.issend = cbSendMessage.isChecked() ? "1" : "0";


        String url = ExecuteConstants.REMIND;
        HttpExcueWorkUtils.getInstance().postJson(url,
                new Gson().toJson(remindInputBean),
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean mBean) {
                        disDialog();
                        CustomToast.showToast("催办成功");
                        //催办之后更新页面数据
                        EventBus.getDefault().post(new EventRefreshDBL(true));


                        finish();
                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, ExecuteBaseBean.class);

    }

    /**
     * Uses the same list endpoint and parameters as the reply screen, but only displays the result
     * here.
     */
    private void getRemindList(String sourceId) {
        showDialog();
        HashMap<String, String> needMap = new HashMap<>();
        needMap.put("sourceId", sourceId);
        needMap.put("cbly", remindType);
        String url;
        url = ExecuteConstants.URGENTFINDLIST;
        HttpExcueWorkUtils.getInstance().postJson(url,
                new Gson().toJson(needMap),
                new BeanCallBack<RemindBean>() {
                    @Override
                    public void onSuccess(RemindBean mBean) {
                        remindList.addAll(mBean.getData());
                        disDialog();
                        remindTaskAdapter.setNewData(mBean.getData());

                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, RemindBean.class);
    }


    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text longer than 200 characters is cut to 200. The deletion calls this method again
            // with length 200, so a 230-character paste ends showing "200/200".
            if (s.length() > 200) s.delete(200, s.length());
            tvNum.setText(s.length() + "/200");
        }
    };
}
