/*
 * Shows the details of one deadline warning. onCreate binds views and sets the title; when the
 * intent carries a sourceId, it requests the detail with sourceId as a query parameter. The
 * success callback writes each returned field into its label, using a placeholder for empty
 * values. It then takes a number from the content text and uses red text with a red icon when that
 * number is 15 or 7, and grey otherwise. onDestroy unbinds, which nulls the views, so the callback
 * returns early when tvMessageType is null.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.DeadlineWarningDetailBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DeadLineWarningActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.expert_time)
    TextView expertTime;
    @BindView(R.id.tv_message_type)
    TextView tvMessageType;
    @BindView(R.id.tv_title_supervise_theme)
    TextView tvTitleSuperviseTheme;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_cbr)
    TextView tvCbr;
    @BindView(R.id.tv_supervise_requirement)
    TextView tvSuperviseRequirement;
    @BindView(R.id.tv_recond_time)
    TextView tvRecondTime;
    @BindView(R.id.tv_title_supervise_term)
    TextView tvTitleSuperviseTerm;
    @BindView(R.id.tv_preservation_end_time)
    TextView tvPreservationEndTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_systemTime)
    TextView tvSystemTime;
    @BindView(R.id.iv_sigh)
    ImageView ivSigh;
    /**
     * Set from ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder bind;
    private Intent intent;
    private Context mContext;

    /**
     * Read from the intent extra of the same name; null when the extra is missing, in which case
     * no request is sent.
     */
    private String sourceId;
    private String fKey = "";
    private String emnId = "";
    private String msgType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_deadline_warning_detail_message);
        // Must run after setContentView so the views exist; topview is dereferenced immediately
        // after.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        intent = getIntent();
        mContext = this;
        topview.setTitle("期限预警");
        // Without the extra the screen keeps the texts from its layout.
        if (getIntent().hasExtra("sourceId")) {
            sourceId = getIntent().getStringExtra("sourceId");
            getDetail(sourceId);
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws IllegalStateException on a second call, and it nulls every bound view.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * sourceId is concatenated as given into the query string; the dialog shown here is dismissed
     * by whichever callback runs.
     */
    public void getDetail(String sourceId) {
        showDialog();
        String url = ExecuteConstants.GET_INFO_BYSOURCEID + "?sourceId=" + sourceId;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DeadlineWarningDetailBean>() {
            @Override
            public void onSuccess(DeadlineWarningDetailBean data) {
                disDialog();
                // tvMessageType is null once unbind has run, which means the response arrived
                // after the activity was destroyed.
                if (tvMessageType == null) {
                    return;
                }
                // Each label falls back to the placeholder when its field is null or empty, since
                // TextUtils.isEmpty covers both.
                tvMessageType.setText(TextUtils.isEmpty(data.getData().getTopicType()) ? "无" : data.getData().getTopicType());
                tvAnhao.setText(TextUtils.isEmpty(data.getData().getAnhao()) ? "无" : data.getData().getAnhao());
                tvCbr.setText(TextUtils.isEmpty(data.getData().getUserName()) ? "无" : data.getData().getUserName());
                tvRecondTime.setText(TextUtils.isEmpty(data.getData().getRecordTime()) ? "无" : data.getData().getRecordTime());
                tvPreservationEndTime.setText(TextUtils.isEmpty(data.getData().getPreservationEnd()) ? "无" : data.getData().getPreservationEnd());
                tvContent.setText(TextUtils.isEmpty(data.getData().getContent()) ? "无" : data.getData().getContent());
                // Same fallback, written with the condition inverted.
                tvSystemTime.setText(!TextUtils.isEmpty(data.getData().getSystemTime()) ? data.getData().getSystemTime() : "无");
                // The string result is parsed with Integer.valueOf, which throws
                // NumberFormatException if it is not a plain integer.
                String ff = Utils.stringToNum(data.getData().getContent());
                // For example, a parsed 7 or 15 selects deadline_warning and the red icon, while
                // 30 or any other value selects notice_corlor and the grey icon.
                if (Integer.valueOf(ff) == 15 || Integer.valueOf(ff) == 7) {
                    tvContent.setTextColor(AppUtils.getColor(R.color.deadline_warning));
                    ivSigh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sigh_red_icon));
                } else {
                    tvContent.setTextColor(AppUtils.getColor(R.color.notice_corlor));
                    ivSigh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sigh_grep_icon));
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // The dialog is dismissed before handleError so it does not stay on screen after a
                // failure.
                disDialog();
                handleError(error);
            }
        }, DeadlineWarningDetailBean.class);
    }

}
