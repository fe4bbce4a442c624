/*
 * Shows the details of a co-check request that did not pass. onCreate binds the views and, only
 * when the intent carries an ajbs extra, getAssistResult appends it to GET_ASSIST_RESULT and
 * fetches the record. On success each response field fills one text view, with a fixed placeholder
 * where the value is empty. On failure the error goes to handleError. The progress dialog is
 * hidden in both callbacks.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckResultBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 *
 *协查未通过详情页面
 *
 * */
public class CoCheckNoPassActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.tv_jbr)
    TextView tvJbr;

    /**
     * Identifier of the request to show, taken from the intent and used only to build the request
     * URL.
     */
    private String ajbs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_chech_no_pass_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        initData();
    }

    private void initData() {

        Intent intent=getIntent();
        // Without the extra no request is made and the views keep whatever the layout gives them.
        if(intent.hasExtra("ajbs")){
            ajbs=intent.getStringExtra("ajbs");
            getAssistResult();
        }

    }


    private void getAssistResult() {
        showDialog();

        // Plain concatenation with no separator added, e.g. ajbs "123" gives GET_ASSIST_RESULT
        // followed directly by "123".
        String url= ExecuteConstants.GET_ASSIST_RESULT+ajbs;

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<CocheckResultBean>() {

            @Override
            public void onSuccess(CocheckResultBean data) {

                disDialog();
                // TextUtils.isEmpty is true for both null and "", so a missing value and an empty
                // one both show the placeholder.
                tvAnhao.setText(TextUtils.isEmpty(data.getData().getCaseNo())?"无":data.getData().getCaseNo());
                tvTime.setText(TextUtils.isEmpty(data.getData().getApplyTime())?"无":data.getData().getApplyTime());
                // The reason view shows the case type from the response.
                tvReason.setText(TextUtils.isEmpty(data.getData().getCaseType())?"无":data.getData().getCaseType());
                tvMoney.setText(TextUtils.isEmpty(data.getData().getSubjectAmount())?"无":data.getData().getSubjectAmount());
                tvSqr.setText(TextUtils.isEmpty(data.getData().getApplyForName())?"无":data.getData().getApplyForName());
                tvJbr.setText(TextUtils.isEmpty(data.getData().getName())?"无":data.getData().getName());
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, CocheckResultBean.class);
    }


}
