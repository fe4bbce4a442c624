/*
 * Form for the user's own daily health report. On submit it checks the temperature field, builds
 * the parameter map and hands it to HealthReportPresent.reportHealth. That call's success
 * callback, addHealth, shows a toast, opens the record calendar and closes the form. The record
 * button opens the same calendar without submitting anything.
 */
package com.sylavex.lawwisdom.mvp.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MyHealthRecordActivity;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

/**
 * The user's own health report of the day (body temperature, healthy or not, where), and the way
 * to the calendar of the days reported.
 */
public class HealthReportActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_temperature)
    EditText etTemperature;
    @BindView(R.id.rb_healthy)
    RadioButton rbHealthy;
    @BindView(R.id.et_position)
    EditText etPosition;

    @Override
    protected HealthReportPresent createPresenter() {
        return new HealthReportPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_report_activity);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        String temperature = etTemperature.getText().toString().trim();
        // Only the temperature is required; the position may be sent empty.
        if (TextUtils.isEmpty(temperature)) {
            CustomToast.showToast("请填写体温");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("temperature", temperature);
        // healthy is sent as "1" when the healthy radio button is checked, and as "0" otherwise,
        // including when no button is checked.
        params.put("healthy", rbHealthy.isChecked() ? "1" : "0");
        params.put("position", etPosition.getText().toString().trim());
        mvpPresenter.reportHealth(params);
    }

    @Override
    public void addHealth() {
        CustomToast.showToast("填报成功");
        // Finishing after starting the record screen means back skips the form.
        startActivity(new Intent(this, MyHealthRecordActivity.class));
        finish();
    }

    @OnClick(R.id.tv_record)
    public void onRecord() {
        startActivity(new Intent(this, MyHealthRecordActivity.class));
    }
}
