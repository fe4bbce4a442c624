/*
 * Offers two date tools on one screen: the day gap between a start and a finish date, and the date
 * and weekday reached by adding a number of days to a separate start date. Each of the three
 * pickers writes its choice twice, as a yyyy-MM-dd string in a field for calculation and as a
 * display string with Chinese year, month and day characters in its TextView. onViewClicked routes
 * taps to the pickers or to the two calculations, which read only the string fields and leave the
 * date math to DateUtil.
 */
package com.sylavex.lawwisdom.fragments.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateCalculationActivity extends BaseActivity {

    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_finish_date)
    TextView tvFinishDate;
    @BindView(R.id.tv_calculation_date)
    TextView tvCalculationDate;
    @BindView(R.id.tv_calculation_time)
    TextView tvCalculationTime;
    @BindView(R.id.tv_show_date)
    TextView tvShowDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_show_day)
    TextView tvShowDay;

    /**
     * The three string fields hold the chosen dates as yyyy-MM-dd; onCreate fills the two start
     * fields, while tvFinishDateStr stays null until the finish picker is used.
     */
    private String tvStartTimeStr;
    private String tvStartDateStr;
    private String tvFinishDateStr;
    @BindView(R.id.topview)
    TopViewLayout topview;

    /**
     * 选择时间
     */
    private void selectStartTime() {

        // The soft keyboard can be open from etDay, so it is closed before the picker shows.
        if (SoftKeyboardUtils.isSoftShowing(DateCalculationActivity.this)) {
            SoftKeyboardUtils.hideSoftKeyboard(DateCalculationActivity.this);
        }

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2200, 12, 31);
        // The builder opens on today's date and its flags show year, month and day columns only,
        // so no time of day is chosen.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Writes the pick into tvStartTimeStr, the base of the add-days calculation, and
                // shows it in the display format; both come from the same Date.
                tvStartTimeStr = DateUtil.getTime(date, "yyyy-MM-dd");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                String s = sdf.format(date);
                tvStartTime.setText(s);

            }
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();

    }

    private void selectStartDate() {

        if (SoftKeyboardUtils.isSoftShowing(DateCalculationActivity.this)) {
            SoftKeyboardUtils.hideSoftKeyboard(DateCalculationActivity.this);
        }
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2200, 12, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Same as selectStartTime but writes tvStartDateStr, the start input to the
                // day-gap calculation.
                tvStartDateStr = DateUtil.getTime(date, "yyyy-MM-dd");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                String s = sdf.format(date);
                tvStartDate.setText(s);

            }
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

    private void selectFinishDate() {

        if (SoftKeyboardUtils.isSoftShowing(DateCalculationActivity.this)) {
            SoftKeyboardUtils.hideSoftKeyboard(DateCalculationActivity.this);
        }
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2200, 12, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Until this runs, tvFinishDateStr is null and the gap calculation stops at its
                // empty check.
                tvFinishDateStr = DateUtil.getTime(date, "yyyy-MM-dd");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                String s = sdf.format(date);
                tvFinishDate.setText(s);

            }
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_calculation_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        long now = new Date().getTime();
        // 60 * 10 * 1000 ms is 600,000 ms, ten minutes, so the defaults are ten minutes from now;
        // at 23:55 they already fall on the next day.
        long oneDay = 60 * 10 * 1000L;
        Date date = new Date(now + oneDay);

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
        String format1 = sdf1.format(date);
        tvStartTime.setText(format1);
        tvStartDate.setText(format1);

        // Both start strings default to the same date, so either calculation can run before any
        // start picker is touched.
        tvStartTimeStr = DateUtil.getTime(date, "yyyy-MM-dd");
        tvStartDateStr = DateUtil.getTime(date, "yyyy-MM-dd");
        AppUtils.editTextViewSmooth(etDay, R.id.et_day);

    }

    @OnClick({R.id.tv_start_time, R.id.tv_start_date, R.id.tv_finish_date, R.id.tv_calculation_date, R.id.tv_calculation_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                selectStartTime();
                break;
            case R.id.tv_start_date:
                selectStartDate();
                break;
            case R.id.tv_finish_date:
                selectFinishDate();
                break;
            case R.id.tv_calculation_date:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // These checks stop with a toast before any parsing when either date has never
                // been set; after onCreate only the finish date can still be unset.
                if (TextUtils.isEmpty(tvStartDateStr)) {
                    ToastUtils.showToast("请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(tvFinishDateStr)) {
                    ToastUtils.showToast("请选择截止日期");
                    return;
                }

                Date startDate = null;
                Date finishDate = null;
                try {
                    // Both strings were written with yyyy-MM-dd, the pattern sdf parses here.
                    startDate = sdf.parse(tvStartDateStr);
                    finishDate = sdf.parse(tvFinishDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // DateUtil.getGapCount receives the parsed start and finish Dates, and its result
                // is shown as returned.
                int gapCount = DateUtil.getGapCount(startDate, finishDate);
                tvShowDay.setText("天数间隔相差 "+ gapCount+" 天");

                break;
            case R.id.tv_calculation_time:
                if (TextUtils.isEmpty(tvStartTimeStr)) {
                    ToastUtils.showToast("请选择开始日期");
                    return;
                }
                // An empty or all-space entry is turned away before the number is parsed, and one
                // that is not a valid int is turned away by the parse.
                if (TextUtils.isEmpty(etDay.getText().toString().trim())) {
                    ToastUtils.showToast("请填写相差天数");
                    return;
                }
                int day;
                try {
                    // Integer.valueOf accepts a leading minus sign, so a negative count parses and
                    // is passed to DateUtil.plusDay; text such as "12a" or an out-of-range number
                    // throws and gets the same toast as an empty field.
                    day = Integer.valueOf(etDay.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("请填写相差天数");
                    return;
                }
                // If DateUtil.plusDay throws, plusDay stays empty, the parse below throws too, and
                // the result line shows only the separator spaces.
                String plusDay ="";
                try {
                    plusDay = DateUtil.plusDay(tvStartTimeStr, day);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                String week = "";
                try {
                    Date date = sdf2.parse(plusDay);
                        // The weekday must be taken before plusDay is reformatted below, since it
                        // reads the yyyy-MM-dd form of the string.
                        week = DateUtil.dateToWeek(plusDay);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                    plusDay = sdf1.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // With day 3 the text shows the date three days after the start in display form,
                // then two spaces and the weekday.
                tvShowDate.setText(plusDay + "  " + week);

                break;
        }
    }
}
