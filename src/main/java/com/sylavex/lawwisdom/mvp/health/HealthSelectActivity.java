/*
 * Shows a destination menu titled 去向选择 with three image buttons: one opens the health record
 * screen, one the statistics management screen and one the report flow. Each time the screen
 * resumes, it asks the presenter for statistics info for the user's unit. The getStatiscsInfo
 * callback stores the returned record id in detailId. onHealthReport later reads that id to choose
 * which report screen to open. The other HealthReportView callbacks are empty and only the id is
 * used here.
 */
package com.sylavex.lawwisdom.mvp.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.ExportDataBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetStatiscsInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetStatisticDataBean;
import com.sylavex.lawwisdom.mvp.health.bean.HealthStatistics;
import com.sylavex.lawwisdom.utils.PLog;

public class HealthSelectActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.iv_health_record)
    ImageView ivHealthRecord;
    @BindView(R.id.iv_health_report)
    ImageView ivHealthReport;

    private Context mContext;
    private Unbinder mUnbinder;
    private UserInfoBean user;
    private boolean isMod = false;
    private GetStatiscsInfoBean.DataBean dataBean;
    /**
     * Stays empty until a statistics result with data arrives; an empty value sends the report
     * button to the first step, and a non-empty one sends it to step three.
     */
    private String detailId = "";
    private Intent intent;
    @BindView(R.id.iv_health_statistics)
    ImageView ivHealthStatistics;
    private HealthStatistics mHealthStatistics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_select_activity);
        // Kept so onDestroy can release the view bindings.
        mUnbinder = ButterKnife.bind(this);
        title.setText("去向选择");
        right.setText("");
        mContext = this;
        user = ContextApplicationLike.getUserInfoBeanShanghai(this);
    }

    @Override
    protected HealthReportPresent createPresenter() {
        return new HealthReportPresent(this);
    }

    @OnClick(R.id.iv_health_record)
    void onHealthRecord() {
        startActivity(new Intent(this, HealthReportActivity.class));
    }

    @OnClick(R.id.iv_health_statistics)
    void onHealthStatistics() {
        startActivity(new Intent(this, HealthManagementActivity.class));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            // Clears the bound view fields and click listeners; a second unbind on the same
            // binding would throw, so it is called only here.
            mUnbinder.unbind();
        }
    }

    @OnClick(R.id.iv_health_report)
    public void onHealthReport() {
        // Grade 3 always opens the basic-level report screen whatever detailId holds; every other
        // grade branches on whether a statistics record id has been received.
        if (user.grade == 3) {
            intent = new Intent(this, HealthReportBasicLevelActivity.class);
            startActivity(intent);
        } else {
            // detailId is still empty if no getStatiscsInfo result with data has arrived yet, for
            // example when the button is tapped before the first response, so the user starts at
            // the first step; a null id also counts as empty here.
            if (TextUtils.isEmpty(detailId)) {
                intent = new Intent(this, HealthReportReportFisrtStepActivity.class);
                startActivity(intent);
            } else {
                intent = new Intent(this, HealthReportReportThreeStepActivity.class);
                startActivity(intent);
                // Only this path finishes the menu, so leaving step three does not come back here;
                // the other two paths keep the menu on the back stack.
                finish();
            }
        }
    }

    @Override
    public void getStatiscsInfo(GetStatiscsInfoBean result) {
        // A result without data leaves detailId and dataBean at their previous values, so an id
        // received earlier is kept.
        if (result.getData() != null) {
            dataBean = result.getData();
            detailId = dataBean.getId();
            PLog.i("manny","detailId" + detailId);
        }
    }

    @Override
    public void getPrefectureInfo(GetPrefectureInfoBean result) {

    }

    @Override
    public void getStatisticData(GetStatisticDataBean result) {

    }

    @Override
    public void addHealth() {

    }

    @Override
    public void modHealthStatistics() {

    }

    @Override
    public void export(ExportDataBean bean) {

    }

    @Override
    public void expedite() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a report screen, so detailId follows the
        // latest result each time the menu is shown again.
        mvpPresenter.getStatiscsInfo("",user.unit_code);
    }
}
