/*
 * Collects the seven daily health numbers of the logged-in user's unit and posts them through
 * HealthReportPresent. onCreate binds the views and reads the user: the unit name heads the form
 * and the unit_code goes with the report. onSubmit checks every field, then builds a
 * HealthStatistics in the order its constructor expects. When the presenter calls back addHealth,
 * this screen is replaced by the last step, which loads the stored numbers again.
 */
package com.sylavex.lawwisdom.mvp.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.HealthStatistics;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * First step of the unit's health report: today's numbers are filled in and sent; the stored
 * report then opens in the last step.
 */
public class HealthReportReportFisrtStepActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.et_tbfgrs)
    EditText etTbfgrs;
    @BindView(R.id.et_xcqzbl)
    EditText etXcqzbl;
    @BindView(R.id.et_xcysbl)
    EditText etXcysbl;
    @BindView(R.id.et_xczybl)
    EditText etXczybl;
    @BindView(R.id.et_jrxzqz)
    EditText etJrxzqz;
    @BindView(R.id.et_jrxzys)
    EditText etJrxzys;
    @BindView(R.id.et_jrxzzy)
    EditText etJrxzzy;

    /**
     * Set in onCreate; onSubmit uses it for the unit_code sent with the report.
     */
    private UserInfoBean user;

    @Override
    protected HealthReportPresent createPresenter() {
        return new HealthReportPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_report_first_step_activity);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        user = ContextApplicationLike.getUserInfoBeanShanghai(this);
        tvCourtTitle.setText(user.unit);
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        // The order must match the HealthStatistics constructor: index 0 becomes tbfgrs and index
        // 6 becomes jrxzzy, so reordering this array would store numbers under the wrong names.
        EditText[] fields = {etTbfgrs, etXcqzbl, etXcysbl, etXczybl, etJrxzqz, etJrxzys, etJrxzzy};
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getText().toString().trim();
            // Text is trimmed first, so a field holding only spaces also counts as empty; the
            // first empty field stops the submit with a toast and nothing is posted.
            if (TextUtils.isEmpty(values[i])) {
                CustomToast.showToast("请填写完整");
                return;
            }
        }
        // An empty id marks a new record; toParams sends it as an empty "id" value.
        mvpPresenter.addHealth(new HealthStatistics("", user.unit_code, values));
    }

    @Override
    public void addHealth() {
        // finish takes this form off the back stack, so going back from the last step does not
        // return to a form that was already sent.
        startActivity(new Intent(this, HealthReportReportThreeStepActivity.class));
        finish();
    }
}
