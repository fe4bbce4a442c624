/*
 * Shows one mailbox record and lets the user send a reply. onCreate fills the date, content and
 * latest reply from the intent extras sent by the list fragment. The reply button is shown only
 * when the type extra is "0". It opens a text dialog, and confirming posts a JSON reply for the
 * record's sourceid. On success it posts RefreshLeadBOXBean so the lists reload, then closes.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.bean.RefreshLeadBOXBean;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.bean.ReplyReportBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.OnClickUtils;
import com.sylavex.lawwisdom.view.AddImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import org.greenrobot.eventbus.EventBus;

public class NewLeaderMessageBoxReplyActivity extends BaseActivity {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_huifu_content)
    TextView tvHuifuContent;
    @BindView(R.id.ll_huifu)
    LinearLayout llHuifu;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.set_readed)
    TextView setReaded;
    @BindView(R.id.reply)
    TextView reply;
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    @BindView(R.id.adiv)
    AddImageView adiv;
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.et_huifu)
    EditText etHuifu;
    public static int READED = 0;
    public static int UNREAD = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_message_reply_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        Intent intent = getIntent();
        // Only a launch carrying the time extra fills the views. Otherwise they keep their layout
        // text and sourceid stays empty.
        if (intent.hasExtra("time")) {
            String date = intent.getStringExtra("time");
            String content = intent.getStringExtra("reportDetails");
            String huifuContent = intent.getStringExtra("replyContent");
            // The literal comes first, so a missing type extra (null) compares false and hides the
            // reply button instead of throwing.
            if ("0"
                    .equalsIgnoreCase(intent.getStringExtra("type"))) {
                tvReply.setVisibility(View.VISIBLE);
            } else {
                tvReply.setVisibility(View.GONE);
            }
            sourceid = intent.getStringExtra("sourceid");
            tvContent.setText(content);
            // Falls back to 无 when the reply is null or empty.
            tvHuifuContent.setText(TextUtils.isEmpty(huifuContent) ? "无" : huifuContent);
            tvDate.setText(date);
        }


        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
    }

    /**
     * Set in onCreate; used to build the dialog and checked before saving.
     */
    private Context mContext;
    /**
     * Built on the first show and reused afterwards, so the same input field reappears each time,
     * keeping any text left in it.
     */
    AlertDialog inputDialog;

    void show() {
        if (inputDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.custom_alert_layout, null);
            EditText editText = (EditText) view.findViewById(R.id.et_content);
            inputDialog = new AlertDialog.Builder(mContext).setView(view).
                    setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // AlertDialog closes after either button is pressed. If this check
                            // fails or the text is empty, the dialog closes with nothing sent.
                            if (OnClickUtils.isFastClick()) {
                                String content=editText.getText().toString();
                                if (!TextUtils.isEmpty(content)&&(mContext!=null)) {
                                    editSave(content,sourceid);
                                }
                            }
                        }
                    }

            ).create();
        }
        inputDialog.show();
    }

    /**
     * Sends the reply as JSON holding the text, the record id and the current user's name as
     * creator. On failure it toasts the error message and stays open. On success it posts the
     * refresh event before finish, so the lists reload while this screen closes.
     */
    private void editSave(String content,String recordItemId) {
        showDialog();
        ReplyReportBean tbean=new ReplyReportBean();
        tbean.setReplyDetails(content);
        tbean.setSourceid(recordItemId);
        // Requires logged-in user info to be available.
        String name = ContextApplicationLike.getExecueUserInfo().getUser_info().getName();
        tbean.setCreatorName(name);
        String jsonObject = new Gson().toJson(tbean);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXREPORTREPLY, jsonObject, new BeanCallBack<ExecuteBaseBean>() {

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                dismissDialog();
                ToastUtils.showToast(error.errorMessage);
            }

            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                dismissDialog();
                EventBus.getDefault().post(new RefreshLeadBOXBean());
                CustomToast.showToastMultipleClicks("成功");
                finish();
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Record id from the intent's sourceid extra; stays empty when the screen is opened without a
     * time extra.
     */
    String sourceid = "";

}
