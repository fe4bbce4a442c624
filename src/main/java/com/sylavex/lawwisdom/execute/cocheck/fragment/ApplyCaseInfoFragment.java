/*
 * Displays the details of one assistance application: case number, type, name, applicant,
 * principal, handler, phone, department, reason, note, and the first requirement's type and query
 * period. onCreateView inflates the layout and binds the TextView fields through ButterKnife. init
 * then reads the "ajbs" and "bh" arguments and asks the presenter for the application info.
 * setCaseDetail fills the bound views from that info, and the other CaseAssistView callbacks do
 * nothing here. onDestroyView unbinds the views, which sets every bound field to null, so
 * setCaseDetail can only write to them while the view exists.
 */
package com.sylavex.lawwisdom.execute.cocheck.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.cocheck.bean.ApplyInfoBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckCaseListBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.FileListRecordBean;
import com.sylavex.lawwisdom.execute.cocheck.p.CaseAssistPresent;
import com.sylavex.lawwisdom.execute.cocheck.v.CaseAssistView;

public class ApplyCaseInfoFragment extends MvpFragment<CaseAssistPresent> implements CaseAssistView {

    /**
     * ApplyCaseInfoFragment_ViewBinding fills each of these fields from the matching layout id.
     * setCaseDetail never writes several of them, such as the title labels, tvSqr and tvTag, so
     * those keep their layout text.
     */
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_anyout_title)
    TextView tvAnyoutTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.tv_anjian_name)
    TextView tvAnjianName;
    @BindView(R.id.tv_sqr_title)
    TextView tvSqrTitle;
    @BindView(R.id.tv_assest_name)
    TextView tvAssestName;
    @BindView(R.id.tv_bxcr_title)
    TextView tvBxcrTitle;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;
    @BindView(R.id.tv_jbr_title)
    TextView tvJbrTitle;
    @BindView(R.id.tv_jingbanren)
    TextView tvJingbanren;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_tagtitle)
    TextView tvTagtitle;
    @BindView(R.id.tv_jingban_court)
    TextView tvJingbanCourt;
    @BindView(R.id.tv_ajsm)
    TextView tvAjsm;
    @BindView(R.id.tv_case_reason)
    TextView tvCaseReason;
    @BindView(R.id.tv_xqlx)
    TextView tvXqlx;
    @BindView(R.id.tv_xuqiu_type)
    TextView tvXuqiuType;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_qssj)
    TextView tvQssj;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * This is the handle that ButterKnife.bind returns, kept so onDestroyView can release the view
     * references.
     */
    private Unbinder bind;


    @Override
    protected CaseAssistPresent createPresenter() {
        // Passes this fragment, as the CaseAssistView, and the host activity to the presenter.
        return new CaseAssistPresent(this,getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.new_apply_detail_activity_layout, container, false);
        // Binding runs before init so that the view fields are set before the info request goes
        // out.
        bind = ButterKnife.bind(this, inflate);
        init();
        return inflate;
    }

    /**
     * ajbs starts empty and bh starts null; both take the argument values, which are null when the
     * keys are absent.
     */
    private String ajbs = "";
    private String bh;

    private void init(){
        Bundle arguments = getArguments();
        if (arguments != null){
            ajbs = arguments.getString("ajbs");
        }
        if (arguments != null){
            bh = arguments.getString("bh");
        }

        // Relies on mvpPresenter already being non-null when onCreateView runs.
        mvpPresenter.getApplyInfo(ajbs,bh);

    }




    @Override
    public void setCaseDetail(ApplyInfoBean applyInfoBean) {
        // Nothing is shown unless the bean, its data, the requirement list and the case info are
        // all non-null. An empty requirement list still passes this check.
        if (applyInfoBean != null && applyInfoBean.getData() != null &&  applyInfoBean.getData().getAssistRequireDTOList() !=  null && applyInfoBean.getData().getCaseInfoDTO() != null){
            // Each case-info field falls back to the placeholder "无" when its value is null or
            // empty.
            tvAnhao.setText(TextUtils.isEmpty(applyInfoBean.getData().getCaseInfoDTO().getCaseNo())?"无":applyInfoBean.getData().getCaseInfoDTO().getCaseNo());

            tvReason.setText(TextUtils.isEmpty(applyInfoBean.getData().getCaseInfoDTO().getCaseType())?"无":applyInfoBean.getData().getCaseInfoDTO().getCaseType());
            tvAnjianName.setText(TextUtils.isEmpty(applyInfoBean.getData().getCaseInfoDTO().getCaseName())?"无":applyInfoBean.getData().getCaseInfoDTO().getCaseName());
            tvAssestName.setText(TextUtils.isEmpty(applyInfoBean.getData().getCaseInfoDTO().getApplyForName())?"无":applyInfoBean.getData().getCaseInfoDTO().getApplyForName());
            tvBzxr.setText(TextUtils.isEmpty(applyInfoBean.getData().getCaseInfoDTO().getPrincipalNameStr())?"无":applyInfoBean.getData().getCaseInfoDTO().getPrincipalNameStr());
            tvJingbanren.setText(TextUtils.isEmpty(applyInfoBean.getData().getCaseInfoDTO().getName())?"无":applyInfoBean.getData().getCaseInfoDTO().getName());
            tvPhone.setText(TextUtils.isEmpty(applyInfoBean.getData().getCaseInfoDTO().getPhoneNumber())?"无":applyInfoBean.getData().getCaseInfoDTO().getPhoneNumber());
            tvJingbanCourt.setText(TextUtils.isEmpty(applyInfoBean.getData().getCaseInfoDTO().getOuterOtherDepartment())?"无":applyInfoBean.getData().getCaseInfoDTO().getOuterOtherDepartment());
            tvCaseReason.setText(TextUtils.isEmpty(applyInfoBean.getData().getCaseInfoDTO().getReason())?"无":applyInfoBean.getData().getCaseInfoDTO().getReason());
            tvRemark.setText(TextUtils.isEmpty(applyInfoBean.getData().getCaseInfoDTO().getNote())?"无":applyInfoBean.getData().getCaseInfoDTO().getNote());
            // Only the first requirement is used. With an empty list, the type and time views keep
            // their layout text.
            if (!applyInfoBean.getData().getAssistRequireDTOList().isEmpty()){
            tvXuqiuType.setText( TextUtils.isEmpty(applyInfoBean.getData().getAssistRequireDTOList().get(0).getRequireType())?"无":applyInfoBean.getData().getAssistRequireDTOList().get(0).getRequireType());
            // Query period shown as "start-end"
            String s =  (TextUtils.isEmpty(applyInfoBean.getData().getAssistRequireDTOList().get(0).getQueryStartTime())?"":applyInfoBean.getData().getAssistRequireDTOList().get(0).getQueryStartTime())
                    + "-" + (TextUtils.isEmpty(applyInfoBean.getData().getAssistRequireDTOList().get(0).getQueryEndTime())?"":applyInfoBean.getData().getAssistRequireDTOList().get(0).getQueryEndTime());
            // A missing end becomes an empty string, not the placeholder. So a start of A with no
            // end shows "A-", and two missing ends show only "-".
            tvTime.setText(s);
            }

        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every bound field is null, so nothing should touch the views from here on.
        if (bind != null){
            bind.unbind();
        }
    }

    @Override
    public void setCaseList(CocheckCaseListBean.DataBean data) {

    }

    @Override
    public void setExecutionRecordListByAjbs(FileListRecordBean bean) {

    }

}
