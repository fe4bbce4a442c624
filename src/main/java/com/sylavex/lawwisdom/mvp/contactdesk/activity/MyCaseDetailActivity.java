/*
 * Shows the details of one case chosen on the case list. onCreate reads the case id and court from
 * the launching Intent and requests details only when both are present. getDetail sends a GET with
 * both values in the query string, and on success setDetail writes the case fields into the bound
 * text views, putting placeholders in place of empty values.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.AttentionCaseDetail;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

public class MyCaseDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.case_type)
    TextView caseType;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.tv_sqr_text)
    TextView tvSqrText;
    @BindView(R.id.ll_case_sqr)
    LinearLayout llCaseSqr;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;
    @BindView(R.id.tv_bzxr_text)
    TextView tvBzxrText;
    @BindView(R.id.ll_case_bzxr)
    LinearLayout llCaseBzxr;
    @BindView(R.id.tv_undertaker)
    TextView tvUndertaker;
    @BindView(R.id.case_reason)
    TextView caseReason;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.implementation_base)
    TextView implementationBase;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.execution_phase)
    TextView executionPhase;
    @BindView(R.id.case_list)
    RecyclerView caseList;
    private String ajbs,court;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_case_attention_detail_activity_layout);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        Intent intent = getIntent();
        // Each extra is read only when present; a missing one leaves its field null, which the
        // check below treats as empty.
        if (intent.hasExtra("court"))
            court = intent.getStringExtra("court");
        if (intent.hasExtra("ajbs"))
            ajbs = intent.getStringExtra("ajbs");

        PLog.i("ze.zhang", "court" + court + "ajbs=" + ajbs);
        // Both values are needed for the request, so a launch lacking either one shows the layout
        // with no data loaded.
        if (!TextUtils.isEmpty(court) && !TextUtils.isEmpty(ajbs)) {
            getDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    public void getDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ajbs", ajbs);
        params.put("court", court);
        // The request carries ajbs and court in the query string of this URL; the values are
        // concatenated without encoding.
        String fullUrl = ExecuteConstants.GET_CASE_INFO + "?ajbs=" + ajbs + "&court=" + court;
        HttpExcueWorkUtils.getInstance().get(fullUrl, new BeanCallBack<AttentionCaseDetail>() {
            @Override
            public void onSuccess(AttentionCaseDetail attentionCaseDetail) {
                // The dialog is dismissed in both callbacks before anything else happens.
                disDialog();
                setDetail(attentionCaseDetail);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, AttentionCaseDetail.class);
    }


    /**
     * Every text field falls back to a placeholder when its value is empty, and the amount falls
     * back to "0" before the currency suffix is added.
     */
    public void setDetail(AttentionCaseDetail attentionCaseDetail) {
        try {
            tvAnhao.setText(TextUtils.isEmpty(attentionCaseDetail.getData().getCaseInfo().getAnhao()) ? "无" : attentionCaseDetail.getData().getCaseInfo().getAnhao());
            caseType.setText(TextUtils.isEmpty(attentionCaseDetail.getData().getCaseInfo().getAnjianleixing()) ? "无" : attentionCaseDetail.getData().getCaseInfo().getAnjianleixing());
            tvSqrText.setText(TextUtils.isEmpty(attentionCaseDetail.getData().getCaseInfo().getSqr()) ? "无" : attentionCaseDetail.getData().getCaseInfo().getSqr());
            tvBzxrText.setText(TextUtils.isEmpty(attentionCaseDetail.getData().getCaseInfo().getBzxr()) ? "无" : attentionCaseDetail.getData().getCaseInfo().getBzxr());
            tvUndertaker.setText(TextUtils.isEmpty(attentionCaseDetail.getData().getCaseInfo().getChengbanrenname()) ? "无" : attentionCaseDetail.getData().getCaseInfo().getChengbanrenname());
            String bdse = TextUtils.isEmpty(attentionCaseDetail.getData().getCaseInfo().getBdse()) ? "0" : attentionCaseDetail.getData().getCaseInfo().getBdse();
            // An empty amount therefore shows as 0 followed by the unit.
            money.setText(bdse +"元");
            caseReason.setText(!TextUtils.isEmpty(attentionCaseDetail.getData().getCaseInfo().getAnyoumiaoshu()) ? attentionCaseDetail.getData().getCaseInfo().getAnyoumiaoshu() : "无");

        } catch (Exception e) {
            // An exception partway through, such as a null data or caseInfo object, stops the
            // remaining fields from being filled and is only printed.
            e.printStackTrace();
        }
    }
}
