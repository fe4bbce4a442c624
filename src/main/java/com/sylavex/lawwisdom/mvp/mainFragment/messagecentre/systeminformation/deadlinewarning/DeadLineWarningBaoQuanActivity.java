/*
 * Shows a deadline warning for a preservation record. It follows the same flow as the other detail
 * screen, fetching by sourceId as a query parameter, but fills labels for measure type, start and
 * end dates, and amount. The success callback proceeds only when the response, its data object and
 * tvMessageType are all non-null; tvMessageType becomes null once onDestroy has unbound the views.
 * The content text again drives the colours: a number of 15 or 7 taken from it gives red text and
 * a red icon, and anything else gives the grey pair.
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

public class DeadLineWarningBaoQuanActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_cbr)
    TextView tvCbr;
    @BindView(R.id.tv_message_type)
    TextView tvMessageType;

    @BindView(R.id.tv_jiemanriqi)
    TextView tvJiemanriqi;

    @BindView(R.id.tv_title_supervise_theme)
    TextView tvTitleSuperviseTheme;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_title_supervise_term)
    TextView tvTitleSuperviseTerm;
    @BindView(R.id.tv_shenqingriqi)
    TextView tvShenqingriqi;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_systemTime)
    TextView tvSystemTime;
    @BindView(R.id.iv_sigh)
    ImageView ivSigh;
    @BindView(R.id.tv_supervise_requirement)
    TextView tvSuperviseRequirement;


    @BindView(R.id.tv_supervise_num_title)
    TextView tvSuperviseNumTitle;


    @BindView(R.id.expert_time)
    TextView expertTime;
    /**
     * Created by ButterKnife.bind in onCreate and used in onDestroy to null every bound view.
     */
    private Unbinder bind;
    private Intent intent;
    private Context mContext;

    /**
     * Read from the intent extra of the same name; no request is sent when the extra is missing.
     */
    private String sourceId;
    private String fKey = "";
    private String emnId = "";
    private String msgType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_deadline_warning_baoquan_detail_message);
        // Must come after setContentView, because binding looks up views in the layout that call
        // inflates.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        intent = getIntent();
        mContext = this;
        topview.setTitle("期限预警");
        // When the extra is absent, the labels keep the text from the layout.
        if (getIntent().hasExtra("sourceId")) {
            sourceId = getIntent().getStringExtra("sourceId");
            getDetail(sourceId);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws IllegalStateException if it runs a second time.
        if (bind != null) {
            bind.unbind();
        }
    }


    /**
     * Same endpoint and query form as the other detail screen; the progress dialog stays up until
     * one of the callbacks dismisses it.
     */
    public void getDetail(String sourceId) {
        showDialog();
        String url = ExecuteConstants.GET_INFO_BYSOURCEID + "?sourceId=" + sourceId;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DeadlineWarningDetailBean>() {
            @Override
            public void onSuccess(DeadlineWarningDetailBean data) {
                disDialog();
                // All three checks must pass. A null body or null data object, or a response
                // arriving after destruction, leaves the screen as it was with only the dialog
                // dismissed.
                if (data != null && data.getData() != null && tvMessageType != null) {
                    // Every label shows the placeholder when its value is null or empty, because
                    // TextUtils.isEmpty treats both as empty.
                    tvMessageType.setText(TextUtils.isEmpty(data.getData().getTopicType()) ? "无" : data.getData().getTopicType());
                    tvAnhao.setText(TextUtils.isEmpty(data.getData().getAnhao()) ? "无" : data.getData().getAnhao());
                    tvCbr.setText(TextUtils.isEmpty(data.getData().getUserName()) ? "无" : data.getData().getUserName());
                    tvMeasure.setText(TextUtils.isEmpty(data.getData().getPreservationType()) ? "无" : data.getData().getPreservationType());
                    tvShenqingriqi.setText(TextUtils.isEmpty(data.getData().getPreservationStart()) ? "无" : data.getData().getPreservationStart());
                    tvJiemanriqi.setText(TextUtils.isEmpty(data.getData().getPreservationEnd()) ? "无" : data.getData().getPreservationEnd());

                    // The amount is shown exactly as the server returns it, with no number
                    // formatting.
                    tvMoney.setText(TextUtils.isEmpty(data.getData().getPreservationAmount()) ? "无" : data.getData().getPreservationAmount());
                    tvContent.setText(TextUtils.isEmpty(data.getData().getContent()) ? "无" : data.getData().getContent());
                    // Same placeholder rule, written with the condition inverted.
                    tvSystemTime.setText(!TextUtils.isEmpty(data.getData().getSystemTime()) ? data.getData().getSystemTime() : "无");
                    // The string result is parsed with Integer.valueOf, which throws
                    // NumberFormatException if it is not a plain integer.
                    String ff = Utils.stringToNum(data.getData().getContent());
                    // For example, 15 or 7 selects deadline_warning and the red sigh icon, while 3
                    // or any other parsed value selects notice_corlor and the grey icon.
                    if (Integer.valueOf(ff) == 15 || Integer.valueOf(ff) == 7) {
                        tvContent.setTextColor(AppUtils.getColor(R.color.deadline_warning));
                        ivSigh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sigh_red_icon));
                    } else {
                        tvContent.setTextColor(AppUtils.getColor(R.color.notice_corlor));
                        ivSigh.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sigh_grep_icon));
                    }

                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // The dialog is dismissed before handleError so it does not remain visible once
                // the error has been reported.
                disDialog();
                handleError(error);
            }
        }, DeadlineWarningDetailBean.class);
    }

}
