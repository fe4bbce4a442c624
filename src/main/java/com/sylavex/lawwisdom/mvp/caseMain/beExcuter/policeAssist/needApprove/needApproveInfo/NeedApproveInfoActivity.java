/*
 * Shows a police-assistance request awaiting approval and sends the approver's decision through
 * NeedApproveInfoPresenter. The screen is filled twice. It is filled first at once from the
 * NeedApproveBean in the intent bundle. It is filled again by setDetail when the detail call
 * returns, which overwrites the shared rows and adds the id number and the request content.
 * Agreeing sends the opinion as typed, even when empty, while rejecting needs a non-blank opinion.
 * Only a stored decision reaches approved, which shows the message, sets RESULT_OK and closes the
 * screen.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * A police-assistance request waiting for the approver (opened from the pushed notice, state 0):
 * the case, the person, who asked when, the kind and what was asked; the approver agrees or sends
 * it back with an opinion. Extras: "bundle" holding the {@link NeedApproveBean} under
 * "needApproveBean", and "id" of the request.
 */
public class NeedApproveInfoActivity extends MvpActivity<NeedApproveInfoPresenter> implements NeedApproveInfoContract.View {
    /**
     * Indexed by the numeric type string, so the order must match the type codes 0 to 3; for
     * example, "2" gives the vehicle-search label.
     */
    private static final String[] KINDS = {"查询被执行人信息", "协助限制出境", "协助查找车辆", "协助司法拘留"};

    private String mId;
    private EditText etOpinion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_approve_info);
        TopViewLayout topView = findViewById(R.id.topview);
        topView.setFinishActivity(this);
        topView.setTitle("协助审批");
        etOpinion = findViewById(R.id.et_opinion);

        // mId can stay null if neither the extra nor the bean gives one; the presenter then sends
        // an empty id.
        mId = getIntent().getStringExtra("id");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle or a missing bean leaves the rows blank until setDetail fills them.
        NeedApproveBean bean = bundle == null ? null : (NeedApproveBean) bundle.getSerializable("needApproveBean");
        if (bean != null) {
            // The extra wins when present. The bean's id is used only when the extra is missing or
            // empty, so the detail call and both buttons share one id.
            if (TextUtils.isEmpty(mId)) {
                mId = bean.getId();
            }
            text(R.id.tv_ah, "案号：", bean.getAnhao());
            text(R.id.tv_be_excuted, "被执行人：", bean.getBeizhixingren());
            text(R.id.tv_request_time, "请求时间：", bean.getRequesttime());
            text(R.id.tv_case_director, "承办人：", bean.getChengbanren());
            text(R.id.tv_type, "请求类型：", kind(bean.getType()));
            text(R.id.tv_first_approver, "第一审批人：", bean.getDiyishenpiren());
            text(R.id.tv_second_approver, "第二审批人：", bean.getDiershenpiren());
        }
        // Agree sends the trimmed opinion even when it is empty; the presenter turns the flag into
        // the state code.
        findViewById(R.id.tv_agree).setOnClickListener(v -> mvpPresenter.approve(mId, true, etOpinion.getText().toString().trim()));
        findViewById(R.id.tv_reject).setOnClickListener(v -> {
            // Sending a request back needs a reason. A blank or whitespace-only opinion stops here
            // with a toast, and no request is sent.
            if (TextUtils.isEmpty(etOpinion.getText().toString().trim())) {
                CustomToast.showToast("请填写退回意见");
                return;
            }
            mvpPresenter.approve(mId, false, etOpinion.getText().toString().trim());
        });
        // The full request is fetched whether or not the bundle filled the screen; the reply
        // replaces the early values.
        mvpPresenter.getDetail(mId);
    }

    @Override
    protected NeedApproveInfoPresenter createPresenter() {
        return new NeedApproveInfoPresenter(this);
    }

    @Override
    public void setDetail(PoliceAssistDetailBean.DataBean data) {
        // The approver rows keep the bean's values, since this reply does not set them. The
        // id-number and content rows appear only from here.
        text(R.id.tv_ah, "案号：", data.anhao);
        text(R.id.tv_be_excuted, "被执行人：", data.beizhixingren);
        text(R.id.tv_card_id, "证件号码：", data.shenfenzhenghaoma);
        text(R.id.tv_request_time, "请求时间：", data.requesttime);
        text(R.id.tv_case_director, "承办人：", data.chengbanren);
        text(R.id.tv_type, "请求类型：", kind(data.type));
        text(R.id.tv_content, "", content(data));
    }

    @Override
    public void approved(boolean agree, String msg) {
        CustomToast.showToast(msg);
        // RESULT_OK is set only after a successful call. A failed call goes to handleError in the
        // presenter, and the screen stays open.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Turns "0" to "3" into a label. Null, non-numeric text and numbers outside the table all land
     * in the catch and give ""; for example, "5" throws ArrayIndexOutOfBoundsException and shows
     * an empty type.
     */
    private static String kind(String type) {
        try {
            return KINDS[Integer.parseInt(type)];
        } catch (Exception e) {
            return "";
        }
    }

    /** What the request asks for, by kind. */
    private static String content(PoliceAssistDetailBean.DataBean d) {
        // Adds lines that depend on the kind, then the description for every kind. Type "1" and
        // unknown types get only the description, so the text can be empty.
        StringBuilder sb = new StringBuilder();
        if ("0".equals(d.type)) {
            // A flag counts only as the exact string "1". Anything else passes null, which line
            // drops, so only the requested items are listed.
            line(sb, "身份信息", "1".equals(d.shenfenxinxi) ? "是" : null);
            line(sb, "住宿信息", "1".equals(d.zhusuxinxi) ? "是" : null);
            line(sb, "上网信息", "1".equals(d.shangwangxinxi) ? "是" : null);
            line(sb, "出入境信息", "1".equals(d.churujingxinxi) ? "是" : null);
            line(sb, "手机定位信息", "1".equals(d.shoujidingweixinxi) ? "是" : null);
            line(sb, "车辆登记信息", "1".equals(d.cheliangdengjixinxi) ? "是" : null);
        } else if ("2".equals(d.type)) {
            line(sb, "车牌号", d.chepaihao);
            line(sb, "车辆类型", d.cheliangleixing);
            line(sb, "品牌型号", d.pinpaixinghao);
            line(sb, "识别码", d.shibiema);
            line(sb, "所有人", d.suoyouren);
        } else if ("3".equals(d.type)) {
            line(sb, "决定单位", d.juliujuedingdanwei);
            line(sb, "拘留日期", d.juliuriqi);
            line(sb, "拘留天数", d.juliutianshu);
            line(sb, "原因", d.yuanyin);
        }
        line(sb, "描述", d.miaoshu);
        return sb.toString();
    }

    /**
     * Skips null or empty values so no bare label appears. Every line, including the last, ends
     * with a newline.
     */
    private static void line(StringBuilder sb, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            sb.append(label).append("：").append(value).append('\n');
        }
    }

    /**
     * A null value shows just the label. An id missing from the layout is ignored instead of
     * throwing.
     */
    private void text(int id, String label, String value) {
        TextView tv = findViewById(id);
        if (tv != null) {
            tv.setText(label + (value == null ? "" : value));
        }
    }
}
