/*
 * Lets the user compose and send a case-progress text message. The case record, attachment list,
 * forensic record key and party list arrive as intent extras and are shown in two lists. On send
 * they are assembled into one JSON request. The party and attachment lists are shared by the
 * adapters and the click handlers, so toggling a party, editing a number or deleting an attachment
 * changes the same lists that the send step reads. A phone edit is saved to the server at once. A
 * send goes out only when at least one party is checked, every checked party has a number, and
 * more than three seconds have passed since the last accepted send.
 */
package com.sylavex.lawwisdom.mvp.msgpush;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.bean.PushExecuteMessageBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.ApplicantBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MessagePushActivity extends BaseActivity {
    @BindView(R.id.rv_applicant)
    RecyclerView rvApplicant;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.tv_case_template)
    TextView tvCaseTemplate;
    private Unbinder unbinder;
    private MessAgeApplicantAdapter applicantAdapter;// 当事人adapter
    private AttachmentAdapter attachmentAdapter;// 附件adapter
    private Context mContext;
    /**
     * Party list given to the applicant adapter; each item's checked flag is the selection that
     * the send step reads.
     */
    ArrayList<ApplicantBean.DataBean> cantlist = new ArrayList<>();
    private Context mcontext;
    /**
     * Count of checked parties without a phone number. The send step recomputes it on each
     * attempt.
     */
    int nophoneuser = 0;
    /**
     * Attachments shown in the grid. The send step joins their ids into the request, and a grid
     * deletion removes from this same list.
     */
    private List<ExecutForensicDatailsBean.DataBean.AttachmentsBean> attachLiast = new ArrayList<>();// 附件列表
    /**
     * Case record read by initView, the phone update, the history button and the send step, so
     * each of them needs the "caseBean" extra.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Sent as the forensic id of the message; it stays empty when the "pk" extra is absent.
     */
    private String pkrecord = "";
    private String picpath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push_layout);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        mcontext = this;
        // Each extra is read only when present; a missing one leaves the field's initial value.
        if (intent.hasExtra("caseBean")) {
            caseBean = intent.getParcelableExtra("caseBean");
        }
        if (intent.hasExtra("pkCaseAttachment")) {
            attachLiast = intent.getParcelableArrayListExtra("pkCaseAttachment");
        }
        if (intent.hasExtra("pk")) {
            pkrecord = intent.getStringExtra("pk");
        }
        if (intent.hasExtra("ApplicantBean")) {
            cantlist = intent.getParcelableArrayListExtra("ApplicantBean");
        }

        mContext = this;
        // initView uses both the bound views and caseBean, so it runs after binding and after the
        // extras are read.
        initView();

        initAdapter();
    }

    private void initView() {
        // The template includes the case number, and the send step copies this displayed text as
        // the message content.
        tvCaseTemplate.setText("取证通知：你的" + caseBean.getAnhao() + "执行案件有新的办理进展，请点击链接查看具体内容。");
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        /**当事人*/
        applicantAdapter = new MessAgeApplicantAdapter(R.layout.item_applicant, cantlist);
        rvApplicant.setLayoutManager(new LinearLayoutManager(mContext));
        rvApplicant.setAdapter(applicantAdapter);
        // Child clicks from the check box and the edit icon arrive here, and the position indexes
        // cantlist directly because the adapter holds that same list.
        applicantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_applicant:
                        // The checked flag is flipped in place, and setNewData with the same list
                        // redraws the rows so the check-box image follows the flag.
                        if (cantlist.get(position).isChecked()) {
                            cantlist.get(position).setChecked(false);
                        } else {
                            cantlist.get(position).setChecked(true);
                        }
                        applicantAdapter.setNewData(cantlist);
                        break;
                   case R.id.iv_modify:
                        // The editor takes digits only and starts with the party's current number
                        // when one exists.
                        EditText et = new EditText(mcontext);
                        //设置输入类型
                        et.setInputType(InputType.TYPE_CLASS_NUMBER);
                       //限制输入个数
                        et.setMaxEms(11);
                        // 判断是否存在电话号码
                        if (!TextUtils.isEmpty(cantlist.get(position).getLianxidianhua())) {
                            et.setText(cantlist.get(position).getLianxidianhua());
                        }
                        /**创建dialog*/
                        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("修改短信接收人电话")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("修改完成", null).setView(et)
                                .setCancelable(false).create();
                        /**设置可点击多次，防止被dismiss*/
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                // The positive button gets its listener only after the dialog is
                                // shown. A listener passed to the builder would dismiss the dialog
                                // on every press; this one keeps it open until the input is valid.
                                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                b.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String etSTr = et.getText().toString();
                                        // Only the length is checked. For example, ten digits show
                                        // the error toast and the dialog stays open, while any
                                        // eleven-digit input is accepted.
                                        if (etSTr.length() != 11) {
                                            CustomToast.showToast(mcontext, "这不是一个正确的电话号码");
                                        } else {
                                            // The local item is updated before the server call, so
                                            // the list shows the new number whether or not the
                                            // save succeeds.
                                            cantlist.get(position).setLianxidianhua(etSTr);
                                            dialog.dismiss();
                                            /**保存数据*/
                                            updateSjhmForDsr(cantlist.get(position));
                                            applicantAdapter.setNewData(cantlist);
                                        }
                                    }
                                });
                            }
                        });
                        dialog.show();

                        break;
                }
            }
        });

        /** 附件 */
        attachmentAdapter = new AttachmentAdapter(R.layout.item_attachment_show, attachLiast);
        // Attachments are laid out in a vertical staggered grid of four columns.
        rvAttachment.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rvAttachment.setAdapter(attachmentAdapter);
        rvAttachment.setHasFixedSize(true);

         // Delete clicks come through an item touch listener on the RecyclerView. Removing by
         // position from attachLiast and then rebinding keeps the grid and the list read by the
         // send step the same.
         rvAttachment.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int id = view.getId();
                switch (id) {
                    case R.id.iv_delete:
                        attachLiast.remove(position);
                        attachmentAdapter.setNewData(attachLiast);
                        break;
                }
            }
        });
    }

    /**
     * Sets the case id as the party's ajbs field and posts the whole party as JSON to the
     * phone-update endpoint. On success the server's message is shown; on failure the shared error
     * handler runs, and the local change is not reverted.
     */
    private void updateSjhmForDsr(ApplicantBean.DataBean applicantBean) {
        applicantBean.setAjbs(caseBean.getId());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.UPDATE_DSRLIANXI_DIANHUA, new Gson().toJson(applicantBean), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToast(bean.getMsg());
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Opens the push history for this case, passing the case number for its title and the case id
     * for its record query.
     */
    @OnClick(R.id.right)
    public void onViewClicked() {
        Intent intent = new Intent(this, PushRecordActivity.class);
        intent.putExtra("ah", caseBean.getAnhao());
        intent.putExtra("ajbs", caseBean.getId());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            // Unbinding clears the bound views and removes their click listeners.
            unbinder.unbind();
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * Time of the last accepted send in milliseconds. It is zero at first, so the first valid
     * press always passes the three-second check.
     */
    private long lastClickTime;

    @OnClick({R.id.iv_cancel, R.id.iv_message_send})
    public void onViewClicked(View viewId) {
        switch (viewId.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_message_send:
                PushExecuteMessageBean pushExecuteMessageBean = new PushExecuteMessageBean();
                pushExecuteMessageBean.setContent(tvCaseTemplate.getText().toString());
                pushExecuteMessageBean.setForensicId(pkrecord);
                pushExecuteMessageBean.setAjbs(caseBean.getId());
                List<PushExecuteMessageBean.DangshirenListBean> dangshirenListBean = new ArrayList<>();
                StringBuilder attachStrbuk = new StringBuilder();
                // Ids are joined with commas and no trailing separator; for example, ids 5, 8 and
                // 13 give "5,8,13", and an empty list gives an empty string.
                for (int i = 0; i < attachLiast.size(); i++) {
                    attachStrbuk.append(attachLiast.get(i).getId());
                    if (i != attachLiast.size() - 1) {
                        attachStrbuk.append(",");
                    }
                }
                pushExecuteMessageBean.setAttachment(attachStrbuk.toString());
                /**选中的当事人 */
                if (cantlist.size() != 0) {
                    // The counter is a field, so it is reset here; otherwise it would add up
                    // across repeated send attempts.
                    nophoneuser = 0;
                    for (int j = 0; j < cantlist.size(); j++) {
                        // Only checked parties go into the request, each with the four values
                        // copied from the party item.
                        if (cantlist.get(j).isChecked()) {

                            PushExecuteMessageBean.DangshirenListBean dangshirenList = new PushExecuteMessageBean.DangshirenListBean();
                            dangshirenList.setMingcheng(cantlist.get(j).getMingcheng());
                            dangshirenList.setFalvdiwei(cantlist.get(j).getFalvdiwei());
                            dangshirenList.setZhengjianhaoma(cantlist.get(j).getZhengjianhaoma());
                            if (TextUtils.isEmpty(cantlist.get(j).getLianxidianhua())) {
                                nophoneuser++;
                            }
                            dangshirenList.setLianxidianhua(cantlist.get(j).getLianxidianhua());
                            dangshirenListBean.add(dangshirenList);
                        }
                    }
                }
                /**判断当事人是否存在*/
                if (dangshirenListBean.size() == 0) {
                    CustomToast.showToast(mcontext, "请先选择短信接收人");
                    return;
                }
                /**判断当事人电话号码是否都存在*/
                if (nophoneuser > 0) {
                    CustomToast.showToast(mcontext, "您选择的申请人包含无电话号码申请人,请重新选择");
                    return;
                }

                // A press within three seconds of the last accepted send is dropped without a
                // message; for example, a second tap 1200 ms later fails 1200 > 3000. The
                // timestamp moves only when a request is really sent.
                long lastTime = System.currentTimeMillis() - lastClickTime;
                if (lastTime > 3000) {
                    this.lastClickTime = System.currentTimeMillis();
                    pushExecuteMessageBean.setDangshirenList(dangshirenListBean);
                    String sendParamaters = new Gson().toJson(pushExecuteMessageBean);
                    sendMessage(sendParamaters);
                }
                break;
        }
    }

    /**
     * Shows the progress dialog, logs the body and posts it to the send endpoint. Both callbacks
     * hide the dialog. The screen closes only when the response code is 0, so any other code
     * leaves the user here with the server's message.
     */
    private void sendMessage(String body) {
        showDialog();
        LogUtils.i("json", body);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SEND_FORENSIC_MESSAGE, body, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                CustomToast.showToastMultipleClicks(bean.getMsg());
                if (bean.getCode() == 0) {
                    finish();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);

    }
}
