/*
 * Shows the detail of one system message as either a supervision ("督办") or a reminder ("提醒").
 * onCreate reads the fKey, emnId and msgType extras and relabels the title views by msgType. It
 * then uses fKey to fetch details from one of two endpoints: "11" selects the supervision query
 * and "13" the reminder query. On success, each callback fills the detail views and then calls
 * httpread to mark the message read. Any other msgType keeps the layout's labels and sends no
 * request. Each fetch opens a progress dialog, which is closed in both the success and the failure
 * callback.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.supervise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.AndReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SuperviseDetailBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewSuperviseActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.expert_time)
    TextView expertTime;
    @BindView(R.id.tv_message_type)
    TextView tvMessageType;
    @BindView(R.id.tv_title_supervise_theme)
    TextView tvTitleSuperviseTheme;
    @BindView(R.id.tv_supervise_theme)
    TextView tvSuperviseTheme;
    @BindView(R.id.tv_supervise_num_title)
    TextView tvSuperviseNumTitle;
    @BindView(R.id.tv_supervise_num)
    TextView tvSuperviseNum;
    @BindView(R.id.tv_title_supervise_term)
    TextView tvTitleSuperviseTerm;
    @BindView(R.id.tv_supervise_term)
    TextView tvSuperviseTerm;
    @BindView(R.id.tv_supervise_launch)
    TextView tvSuperviseLaunch;
    @BindView(R.id.tv_supervise_handle)
    TextView tvSuperviseHandle;
    @BindView(R.id.tv_supervise_Object)
    TextView tvSuperviseObject;
    @BindView(R.id.tv_supervise_time)
    TextView tvSuperviseTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title_supervise_Object)
    TextView tvTitleSuperviseObject;
    @BindView(R.id.tv_supervise_requirement)
    TextView tvSuperviseRequirement;

    private Unbinder bind;
    private Context mContext;
    /**
     * Extras default to "", so a missing fKey still builds the request URLs, just with an empty
     * id.
     */
    private String fKey = "";
    private String emnId = "";
    private String msgType = "";
    private Intent intent;
    private String listType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_supervise_detail_message);
        // Binding must follow setContentView so the annotated fields find their views; the
        // returned Unbinder is kept in bind.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        intent = getIntent();
        mContext = this;
        topview.setTitle("执行督办");

        // hasExtra guards keep the "" defaults when an extra is absent.
        if (intent.hasExtra("fKey")) {
            fKey = intent.getStringExtra("fKey");
        }
        if (intent.hasExtra("emnId")) {
            emnId = intent.getStringExtra("emnId");
        }
        if (intent.hasExtra("msgType")) {
            msgType = intent.getStringExtra("msgType");
        }
        // Only the label wording differs between the two message types; the same views are used
        // for both.
        if ("11".equals(msgType)) {
            tvMessageType.setText("督办");
            tvTitleSuperviseTheme.setText("督办主题：");
            tvSuperviseNumTitle.setText("督办内容：");
            tvTitleSuperviseTerm.setText("督办期限：");
            tvTitleSuperviseObject.setText("督办对象：");
        } else if ("13".equals(msgType)) {
            tvMessageType.setText("提醒");
            tvTitleSuperviseTheme.setText("提醒主题：");
            tvSuperviseNumTitle.setText("提醒内容：");
            tvTitleSuperviseTerm.setText("提醒期限：");
            tvTitleSuperviseObject.setText("提醒对象：");
        }
        // The same msgType test picks the request, so label set and data source always match.
        if ("11".equals(msgType)) {
            //督办
            getSystemMessageNoticeDetail(fKey);
        } else if ("13".equals(msgType)) {
            //提醒
            getNewsSystemMessageNoticeDetail(fKey);
        }
        PLog.d("==============" + fKey + "111111111" + msgType);
    }

    /**
     * 提醒详情
     */
    private void getNewsSystemMessageNoticeDetail(String idStr) {
        showDialog();
        // The reminder endpoint receives the id as an "id" query parameter.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETANDREAD + "?id=" + idStr, new BeanCallBack<AndReadBean>() {
            // Callback-local labels: zt names the overdue item kind and dubanFanWeiName the
            // sentence fragment built from it.
            private String zt;//执行留言,执行线索,意见建议
            private String dubanFanWeiName = "";//有逾期未回复的当事人留言,有逾期未核查的线索,有逾期未回复的意见建议，

            @Override
            public void onSuccess(AndReadBean model) {
                disDialog();
                try {
                    // Type 0 maps to messages and 1 to clues; any other value, including null,
                    // falls through to opinions and suggestions. Example: anhao "X" with type 1
                    // gives the theme "X执行线索已逾期未处理".
                    if ("0".equalsIgnoreCase(model.getData().getType()+"")) {
                        zt = "执行留言";
                        dubanFanWeiName = "有逾期未回复的当事人留言，";
                    } else if ("1".equalsIgnoreCase(model.getData().getType()+"")) {
                        zt = "执行线索";
                        dubanFanWeiName = "有逾期未核查的线索，";

                    } else {
                        zt = "意见建议";
                        dubanFanWeiName = "有逾期未回复的意见建议，";
                    }
                    tvSuperviseTheme.setText(model.getData().getAnhao() + zt + "已逾期未处理");
                    tvSuperviseNum.setText(model.getData().getAnhao() + dubanFanWeiName + "请尽快办理。");
                    tvSuperviseTime.setText(model.getData().getCreateTime());
                    // An empty deadline shows "0"; otherwise the value is followed by "天", e.g. 7
                    // becomes "7天".
                    tvSuperviseTerm.setText(TextUtils.isEmpty(model.getData().getRemindDeadline() + "") ? "0" : model.getData().getRemindDeadline() + "天");
                    // The reminder mode has only a court name, so it fills both the launching and
                    // the handling rows.
                    tvSuperviseLaunch.setText(TextUtils.isEmpty(model.getData().getCourtName()) ? "无" : model.getData().getCourtName());
                    tvSuperviseHandle.setText(TextUtils.isEmpty(model.getData().getCourtName()) ? "无" : model.getData().getCourtName());
                    tvSuperviseObject.setText(!TextUtils.isEmpty(model.getData().getJudgeName()) ? model.getData().getJudgeName() : "无");
                    // 0 shows unread and 1 shows read; any other value leaves the status text as
                    // the layout had it.
                    String isRead = model.getData().getIsRead() + "";
                    if ("0".equalsIgnoreCase(isRead)) {
                        tvStatus.setText("未读");
                    } else if ("1".equalsIgnoreCase(isRead)) {
                        tvStatus.setText("已读");
                    }
                } catch (
                        Throwable throwable) {
                    throwable.printStackTrace();
                }
                // Marking as read runs after every successful response, even if filling the views
                // failed, but never after onFail.
                httpread();
            }

            @Override
            public void onFail(Error e) {
                // On failure only the dialog is closed; the message is not marked read.
                disDialog();
            }
        }, AndReadBean.class);
    }

    /**
     * 督办详情
     */
    public void getSystemMessageNoticeDetail(String idStr) {
        showDialog();
        // Unlike the reminder query, the id is appended directly to the constant with no parameter
        // name.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.SUPERVIS_EQUERYONE + idStr, new BeanCallBack<SuperviseDetailBean>() {
            private String zt;//执行留言,执行线索,意见建议
            private String dubanFanWeiName = "";//有逾期未回复的当事人留言,有逾期未核查的线索,有逾期未回复的意见建议，

            @Override
            public void onSuccess(SuperviseDetailBean model) {
                disDialog();
                try {
                    // The supervision scope string uses the same 0, 1 and other mapping as the
                    // reminder type.
                    if ("0".equalsIgnoreCase(model.getData().getDubanFanWei())) {
                        zt = "执行留言";
                        dubanFanWeiName = "有逾期未回复的当事人留言，";
                    } else if ("1".equalsIgnoreCase(model.getData().getDubanFanWei())) {
                        zt = "执行线索";
                        dubanFanWeiName = "有逾期未核查的线索，";

                    } else {
                        zt = "意见建议";
                        dubanFanWeiName = "有逾期未回复的意见建议，";
                    }
                    tvSuperviseTheme.setText(model.getData().getDubanAnHao() + zt + "已逾期未处理");
                    tvSuperviseNum.setText(model.getData().getDubanAnHao() + dubanFanWeiName + "请尽快办理。");
                    tvSuperviseTime.setText(model.getData().getCreateTime());
                    // Uses the same rule as the reminder deadline: empty shows "0", otherwise the
                    // value plus "天".
                    tvSuperviseTerm.setText(TextUtils.isEmpty(model.getData().getDubanQiXian() + "") ? "0" : model.getData().getDubanQiXian() + "天");
                    // In supervision mode, launcher, handling court and target each come from
                    // their own field, with "无" for empty values.
                    tvSuperviseLaunch.setText(TextUtils.isEmpty(model.getData().getFaqidubanName()) ? "无" : model.getData().getFaqidubanName());
                    tvSuperviseHandle.setText(TextUtils.isEmpty(model.getData().getDaibanfayuanName()) ? "无" : model.getData().getDaibanfayuanName());
                    tvSuperviseObject.setText(!TextUtils.isEmpty(model.getData().getDubanDuiXiangName()) ? model.getData().getDubanDuiXiangName() : "无");
                    // Read status here comes from getDubanType, with the same 0 and 1 meanings as
                    // the reminder's isRead.
                    String isRead = model.getData().getDubanType() + "";
                    if ("0".equalsIgnoreCase(isRead)) {
                        tvStatus.setText("未读");
                    } else if ("1".equalsIgnoreCase(isRead)) {
                        tvStatus.setText("已读");
                    }
                } catch (
                        Throwable throwable) {
                    throwable.printStackTrace();
                }
                httpread();
            }

            @Override
            public void onFail(Error e) {
                disDialog();
            }
        }, SuperviseDetailBean.class);
    }

    /**
     * 设置已读
     */
    private void httpread() {
        // Marks the message read using the fKey field, which is the same id passed to the detail
        // fetch; both callbacks are empty, so a failure here is ignored and nothing on screen
        // changes.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.UPDATEISREAD + "?id=" + fKey, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean model) {
            }

            @Override
            public void onFail(Error e) {
            }
        }, ExecuteBaseBean.class);
    }
}
