/*
 * Lets the user turn an on-duty status on or off and choose its start and end dates, keeping the
 * server in step. onCreate fills both dates with today, registers the toggle listener, and then
 * getDuty loads the stored status and applies it to the toggle silently. After that, each user
 * change of the toggle and each accepted date pick posts duty, startDay and endDay through
 * updateDuty. The settingSwitch flag lets code move the toggle without posting. bind is nulled in
 * onDestroy, and the callbacks that test it skip their view work once it is gone.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueOnDutyBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.Calendar;
import java.util.HashMap;

public class OnDutyActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.text_show_tel)
    TextView textShowTel;
    @BindView(R.id.switch_is_onduty)
    ToggleButton switchIsOnduty;
    @BindView(R.id.text_show_mail)
    TextView textShowMail;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_on_duty_time)
    LinearLayout llOnDutyTime;
    /**
     * Kept for onDestroy; the network callbacks test it for null to tell whether the views are
     * still bound.
     */
    private Unbinder bind;
    /**
     * startDay and endDay are the dates that updateDuty posts, in yyyy/MM/dd form; only onCreate
     * and selectTime assign them.
     */
    private String startDay;
    private String endDay;
    /**
     * Mirrors the toggle as the string posted to the server: "1" for on duty, "0" for off.
     */
    private String duty = "0";
    /**
     * True while the toggle is set from code, so the listener does not post.
     */
    private boolean settingSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.on_duty_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        // Both ends start at today's date, so an untouched range is one day long; selectTime
        // compares and stores picks in this same pattern.
        startDay = DateUtil.getCurrentTime("yyyy/MM/dd");
        endDay = DateUtil.getCurrentTime("yyyy/MM/dd");
        tvStartTime.setText(startDay);
        tvEndTime.setText(endDay);
        // The listener is registered before getDuty runs. A change from the loaded status is set
        // through setSwitchSilently and does not run updateDuty.
        initSwitchButton();
        getDuty();
    }

    private void initSwitchButton() {
        // The date row starts hidden and appears only once the toggle turns on, whether the user
        // or the loaded status turns it on.
        llOnDutyTime.setVisibility(View.GONE);
        switchIsOnduty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every change of the toggle made by the user is posted at once. The date row is
                // visible only while on duty.
                if (isChecked) {
                    duty = "1";
                    llOnDutyTime.setVisibility(View.VISIBLE);
                } else {
                    duty = "0";
                    llOnDutyTime.setVisibility(View.GONE);
                }
                if (!settingSwitch) {
                    updateDuty();
                }
            }
        });
    }

    private void setSwitchSilently(boolean checked) {
        // setChecked calls the listener at once when the state changes, so the flag has to
        // surround the call. The listener still updates duty and the date row; only the post is
        // skipped. If checked already matches the toggle, the listener is not called at all.
        settingSwitch = true;
        switchIsOnduty.setChecked(checked);
        settingSwitch = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
        bind = null;
    }


    @OnClick({R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        // Tells the picker which end was tapped: 1 for the start, 2 for the end.
        switch (view.getId()) {
            case R.id.tv_start_time:
                selectTime(1);
                break;
            case R.id.tv_end_time:
                selectTime(2);
                break;
        }
    }

    private void selectTime(int state) {
        //时间选择
        Calendar selectedDate = Calendar.getInstance();
        new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            if (state == 1) {
                // A start pick is kept only if Utils.comparDateStr accepts it against the end date
                // shown on screen. Otherwise a toast is shown and neither the field nor the server
                // changes.
                if (!Utils.comparDateStr(DateUtil.getTime(date, "yyyy/MM/dd"), tvEndTime.getText().toString(), "yyyy/MM/dd")) {
                    CustomToast.showToastMultipleClicks("开始时间不得晚于结束时间");
                    return;
                }
                startDay = DateUtil.getTime(date, "yyyy/MM/dd");
                tvStartTime.setText(startDay);
            } else {
                // The end pick is checked the same way against the shown start date, with the
                // arguments in start, end order.
                if (!Utils.comparDateStr(tvStartTime.getText().toString(), DateUtil.getTime(date, "yyyy/MM/dd"), "yyyy/MM/dd")) {
                    CustomToast.showToastMultipleClicks("结束时间不得早于开始时间");
                    return;
                }
                endDay = DateUtil.getTime(date, "yyyy/MM/dd");
                tvEndTime.setText(endDay);
            }
            // Every accepted pick is posted at once, together with the current duty value and both
            // dates.
            updateDuty();
        }).setDate(selectedDate).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    /**
     * 更新值班状态
     */
    public void updateDuty() {
        // Posts the full state every time, not just the part that changed; a success only closes
        // the dialog and leaves the screen as it is.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("duty", duty);
        map.put("startDay", startDay);
        map.put("endDay", endDay);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.UPDATEDUTYSTATUS, map, new BeanCallBack<ExecuteBaseBean>() {
           @Override
           public void onSuccess(ExecuteBaseBean bean) {
               disDialog();
           }

           @Override
           public void onFail(Error error) {
               if (bind == null) return;
               // A failure inverts the toggle, whether the request came from the toggle or from a
               // date pick. The toggle is set silently, so updateDuty is not posted again.
               setSwitchSilently(!switchIsOnduty.isChecked());
               if (switchIsOnduty.isChecked()) {
                   duty = "1";
                   llOnDutyTime.setVisibility(View.VISIBLE);
               } else {
                   duty = "0";
                   llOnDutyTime.setVisibility(View.GONE);
               }
               handleError(error);
               disDialog();
           }
       }, ExecuteBaseBean.class);
    }

    /**
     * 获取值班状态
     */
    public void getDuty() {
        // Reads the stored status once; each outcome closes the dialog opened here, provided bind
        // is still set.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETDUTYSTATUS, new BeanCallBack<ExcueOnDutyBean>() {
           @Override
           public void onSuccess(ExcueOnDutyBean excueOnDutyBean) {
               if (bind == null) return;
               disDialog();
               // A null body or null data closes the dialog and leaves the toggle as it was: off
               // with the row hidden, unless the user has already changed it.
               if (excueOnDutyBean != null && excueOnDutyBean.getData() != null) {

                   // Only the string "1" counts as on duty; null or any other value turns the
                   // toggle off. When on duty, the dates shown come from the server and pass
                   // through textIsNotNull.
                   if ("1".equals(excueOnDutyBean.getData().getIsDuty())) {
                       setSwitchSilently(true);
                       llOnDutyTime.setVisibility(View.VISIBLE);
                       tvStartTime.setText(TextMessageUtils.textIsNotNull(excueOnDutyBean.getData().getStartDate()));
                       tvEndTime.setText(TextMessageUtils.textIsNotNull(excueOnDutyBean.getData().getEndDate()));
                   } else {
                       setSwitchSilently(false);
                       llOnDutyTime.setVisibility(View.GONE);
                   }
               }
           }

           @Override
           public void onFail(Error error) {
               if (bind == null) return;
               // A failed load shows the status as off duty with the date row hidden; the toggle
               // is set silently, so nothing is posted.
               setSwitchSilently(false);
               llOnDutyTime.setVisibility(View.GONE);
               disDialog();
               handleError(error);
           }
       }, ExcueOnDutyBean.class);
    }
}
