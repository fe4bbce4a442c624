/*
 * Shows the unit's stored statistics of the day, lets them be edited and saved again, and asks for
 * an export sheet to open. onCreate starts the load, and the answer in getStatiscsInfo fills the
 * seven fields and keeps the record id. onViewClicked sends that id back with the edited values
 * through modHealthStatistics. Export asks the presenter by unit code and opens the returned
 * address in another app. Each server answer arrives through a HealthReportView callback that this
 * class overrides.
 */
package com.sylavex.lawwisdom.mvp.health;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.ExportDataBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetStatiscsInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.HealthStatistics;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Last step of the unit's health report: today's statistics as stored, which can be changed and
 * saved again, or exported as a sheet.
 */
public class HealthReportReportThreeStepActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {
    @BindView(R.id.topview)
    TopViewLayout topview;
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
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.iv_step)
    ImageView ivStep;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_export)
    TextView tvExport;

    private UserInfoBean user;
    /**
     * Id of the stored record, set by getStatiscsInfo; it stays empty until an answer with data
     * arrives, and a save made before then sends the empty id.
     */
    private String id = "";

    @Override
    protected HealthReportPresent createPresenter() {
        return new HealthReportPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_report_report_three_step_activity);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        user = ContextApplicationLike.getUserInfoBeanShanghai(this);
        tvCourtTitle.setText(user.unit);
        // Called with an empty first argument and the unit code; the answer comes back in
        // getStatiscsInfo.
        mvpPresenter.getStatiscsInfo("", user.unit_code);
    }

    /**
     * Same order as HealthStatistics.values(), so index i of the fields matches index i of the
     * values, both when loading and when saving.
     */
    private EditText[] fields() {
        return new EditText[]{etTbfgrs, etXcqzbl, etXcysbl, etXczybl, etJrxzqz, etJrxzys, etJrxzzy};
    }

    @Override
    public void getStatiscsInfo(GetStatiscsInfoBean result) {
        // No record for today yet: the fields stay as they are and id keeps its empty value.
        if (result.getData() == null) {
            return;
        }
        id = result.getData().getId();
        // The record's unit name replaces the user's unit only when it has text.
        if (!TextUtils.isEmpty(result.getData().getUnitName())) {
            tvCourtTitle.setText(result.getData().getUnitName());
        }
        String[] values = result.getData().values();
        EditText[] fields = fields();
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
    }

    @OnClick(R.id.tv_modify)
    public void onViewClicked() {
        EditText[] fields = fields();
        String[] values = new String[fields.length];
        // Unlike the first step, no field is checked here; blank fields are sent as empty strings.
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getText().toString().trim();
        }
        mvpPresenter.modHealthStatistics(new HealthStatistics(id, user.unit_code, values));
    }

    @Override
    public void modHealthStatistics() {
        // Only a toast follows the save; the fields keep the edited text and nothing is reloaded.
        CustomToast.showToast("修改成功");
    }

    @OnClick(R.id.tv_export)
    public void onExport() {
        // Export goes by unit code alone and needs no loaded record id.
        mvpPresenter.export(user.unit_code);
    }

    @Override
    public void export(ExportDataBean bean) {
        // With an empty or missing address nothing opens; otherwise an ACTION_VIEW intent hands
        // the URL to whatever app can view it.
        if (!TextUtils.isEmpty(bean.getData())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getData())));
        }
    }
}
