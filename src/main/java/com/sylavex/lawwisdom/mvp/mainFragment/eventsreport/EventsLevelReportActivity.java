/*
 * Lets the user pick one of four event levels and submit a report for it. Each level handler sets
 * mGrade. tv_report builds a parameter map from the grade, the case bean in the intent, the
 * current user id and a timestamp, then waits for a location lookup. Either the fresh fix or the
 * cached PositionHold values are added, and the map goes to the presenter. The presenter answers
 * through eventsLevelReport, which joins a meeting when the response carries meeting credentials
 * and reads the mCaseBean that tv_report stored.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.eventsreport;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.mainService.PositionHold;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;

public class EventsLevelReportActivity extends MvpActivity<EventsLevelReportPersenter> implements EventsLevelReportContract.View {

    private static final String TAG = "EventsLevelReportActivi";
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.iv_level_red)
    ImageView iv_level_red;
    @BindView(R.id.iv_level_orange)
    ImageView iv_level_orange;
    @BindView(R.id.iv_level_yellow)
    ImageView iv_level_yellow;
    @BindView(R.id.iv_level_blue)
    ImageView iv_level_blue;
    private CaseBean mCaseBean;
    /**
     * Time in ms of the last report tap that passed the checks; it starts at 0, so the first tap
     * is never throttled.
     */
    long lastClickTime;
    //定位到的经度和纬度
    private double longitude, latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_level_report);
        // Binding must follow setContentView, because the binder looks up views in the inflated
        // layout and fails on a required view that is absent.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
    }

    @Override
    protected EventsLevelReportPersenter createPresenter() {
        return new EventsLevelReportPersenter(this);
    }

    /**
     * Selected level, 1 red through 4 blue; it stays 0 until a level row is tapped, and tv_report
     * ignores taps while it is 0.
     */
    private int mGrade;

    @OnClick(R.id.ll_level_red)
    void ll_level_red() {
        mGrade = 1;
        iv_level_red.setImageResource(R.drawable.report_checked_press);
        iv_level_orange.setImageResource(R.drawable.report_checked_normal);
        iv_level_yellow.setImageResource(R.drawable.report_checked_normal);
        iv_level_blue.setImageResource(R.drawable.report_checked_normal);
    }

    @OnClick(R.id.ll_level_orange)
    void ll_level_orange() {
        mGrade = 2;
        iv_level_red.setImageResource(R.drawable.report_checked_normal);
        iv_level_orange.setImageResource(R.drawable.report_checked_press);
        iv_level_yellow.setImageResource(R.drawable.report_checked_normal);
        iv_level_blue.setImageResource(R.drawable.report_checked_normal);
    }

    @OnClick(R.id.ll_level_yellow)
    void ll_level_yellow() {
        mGrade = 3;
        iv_level_red.setImageResource(R.drawable.report_checked_normal);
        iv_level_orange.setImageResource(R.drawable.report_checked_normal);
        iv_level_yellow.setImageResource(R.drawable.report_checked_press);
        iv_level_blue.setImageResource(R.drawable.report_checked_normal);
    }

    @OnClick(R.id.ll_level_blue)
    void ll_level_blue() {
        mGrade = 4;
        iv_level_red.setImageResource(R.drawable.report_checked_normal);
        iv_level_orange.setImageResource(R.drawable.report_checked_normal);
        iv_level_yellow.setImageResource(R.drawable.report_checked_normal);
        iv_level_blue.setImageResource(R.drawable.report_checked_press);
    }

    @OnClick(R.id.tv_report)
    void tv_report() {
        // Checked before the throttle, so a tap with no level chosen does not start the 2000 ms
        // window.
        if (mGrade == 0) {
            return;
        }
        // With lastClickTime at 10000, a tap at 11500 is dropped (1500 < 2000) and one at 12000
        // passes; dropped taps do not move the window.
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Final so the location listener below can add the position fields before passing the map
        // to the presenter.
        final HashMap<String, String> input = new HashMap<>();
        input.put("grade", String.valueOf(mGrade));
        // The case is read again from the intent on each report; without the extra, ajbs and
        // vcaseno are not sent and mCaseBean keeps its earlier value.
        if (EventsLevelReportActivity.this.getIntent().hasExtra("caseBean")) {
            mCaseBean = EventsLevelReportActivity.this.getIntent().getParcelableExtra("caseBean");
            input.put("ajbs", mCaseBean.ajbs);
            input.put("vcaseno", mCaseBean.ah);
        }
        input.put("judgecode", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        // These keys are sent with empty values.
        input.put("vexecutepsn", "");
        input.put("veventdesc", "");
        input.put("tcreatetime", Utils.getThisTime());
        input.put("voicePath", "");
        input.put("picPaths", "");

        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String addresslocal) {
                //得到定位信息
                input.put("vposition", addresslocal);
                input.put("vlat", String.valueOf(latitude));
                input.put("vlng", String.valueOf(longitude));
                mvpPresenter.eventsLevelReport(input);
            }

            @Override
            public void onFail(int error, String errorInfo) {
                // Uses the cached PositionHold values, read under the lock on
                // MainReportService.positionHold so a writer holding that lock cannot change them
                // between the three reads.
                synchronized (MainReportService.positionHold) {
                    input.put("vposition", PositionHold.addressstr);
                    input.put("vlat", String.valueOf(PositionHold.latitude));
                    input.put("vlng", String.valueOf(PositionHold.longitude));
                }
                mvpPresenter.eventsLevelReport(input);
            }

        });
    }

    @Override
    public void eventsLevelReport(GetEventsLevelReportBean getEventsLevelReportBean) {
        // A meeting is entered only when the response is not an error, has data, and carries both
        // a non-empty meeting id and a non-empty password; otherwise nothing happens.
        if (getEventsLevelReportBean.iserror == false && getEventsLevelReportBean.data != null) {
            EventsLevelReportBean data = getEventsLevelReportBean.data;
            if (!TextUtils.isEmpty(data.meetingid) && !TextUtils.isEmpty(data.meetingpassword)) {

                CommandLineBean commandLineBean = new CommandLineBean();
                commandLineBean.setMeetingid(data.meetingid);
                commandLineBean.setMeetingpassword(data.meetingpassword);
                // Uses an empty case number when no report from this screen has read a case bean.
                String caseNo = mCaseBean != null ? mCaseBean.ah : "";
                Setting setting = new Setting();
                setting.setMainView(true);
                setting.setMicMute(false);
                setting.setVideoMax(false);
                setting.setCameraType(CameraType.DEFAULT);
                CommandLine.getInstance().enterLine(commandLineBean,"事件上报",caseNo,setting);
            }
        }
    }
}
