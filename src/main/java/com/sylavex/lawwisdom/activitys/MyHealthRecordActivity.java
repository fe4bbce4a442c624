/*
 * Shows on a calendar which days the user filed a health report. onCreate sets the date format and
 * computes an end date one day past today. loadHealthCalendar then fetches the reported dates.
 * initCalendarView marks those days as selected and disables every other day from a fixed start
 * date up to the end date, opening on the end date's month. Every date passes through the same
 * yyyy.M.d formatter, so list lookups compare strings in that one form.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.MyHealthRecordBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.calendarview.weiget.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyHealthRecordActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView tvRight;
    @BindView(R.id.calendar)
    CalendarView calendar;
    @BindView(R.id.iv_lastMonth)
    ImageView ivLastMonth;
    @BindView(R.id.tv_calendar_title)
    TextView tvCalendarTitle;
    @BindView(R.id.iv_nextMonth)
    ImageView ivNextMonth;
    private Unbinder mUnbinder;
    private SimpleDateFormat formatter;
    private String curTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_health_record_activity);
        mUnbinder = ButterKnife.bind(this);
        tvTitle.setText("健康填报记录");
        tvRight.setText("");
        // Month and day are unpadded, e.g. 2020.2.1; initCalendarView relies on the dots when it
        // splits the end date.
        formatter = new SimpleDateFormat("yyyy.M.d");

        Calendar instance = Calendar.getInstance();
        // The end is tomorrow, so today still falls before it in the loop in getBetweenDates.
        instance.add(Calendar.DATE, 1);
        Date time = instance.getTime();
        curTime = formatter.format(time);//设置结束的日期
        showDialog();
        loadHealthCalendar();

    }

    void loadHealthCalendar() {
        HashMap<String, String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.HEALTH_CALENDAR, params, new BeanCallBack<MyHealthRecordBean>() {
            @Override
            public void onSuccess(MyHealthRecordBean ret) {
                // A null or empty data list still builds the calendar, with no reported days.
                if (ret.getData() != null && ret.getData().size() > 0) {
                    initCalendarView(ret.getData());
                } else {
                    List<String> data = new ArrayList<>();
                    initCalendarView(data);
                }
                dismissDialog();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                dismissDialog();
            }
        }, MyHealthRecordBean.class);
    }

    /**
     * Reported dates in formatter form. initCalendarView fills this list before getBetweenDates
     * reads it, and that order is needed for the filtering to work.
     */
    private List<String> yjtjlist = new ArrayList<>();

    private void initCalendarView(List<String> data) {
        //多日期
        for (String lastWeekDay : data) {
            try {
                // Parsing and formatting again normalizes each server date, e.g. 2020.02.05
                // becomes 2020.2.5; an entry that cannot be parsed is skipped.
                Date date = formatter.parse(lastWeekDay);
                String format = formatter.format(date);//设置显示的日期
                yjtjlist.add(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String startTime = "2020.2.1";

        String endTime = curTime;//设置结束的日期

        List<String> betweenDates = new ArrayList<>(); //得到开始到结束之间未填报的日期
        try {
            betweenDates.addAll(getBetweenDates(formatter.parse(startTime), formatter.parse(endTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Splits the end date into year, month and day, e.g. 2020.3.15 gives 2020, 3, 15, so the
        // calendar opens on 2020.3 and the title reads 2020年3月.
        String[] split = endTime.split("\\.");
        int[] cur = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            cur[i] = Integer.parseInt(split[i]);
        }
        calendar.setStartEndDate(startTime, endTime)
                .setDisableDate(betweenDates)
                .setMultiDate(yjtjlist)
                .setInitDate(cur[0] + "." + cur[1])
                .init();
        tvCalendarTitle.setText(cur[0]+"年"+cur[1]+"月");
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // mUnbinder is null only if onCreate never reached bind.
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Returns the start day unless it is in yjtjlist, plus every later day strictly before end that is not in
     * yjtjlist. For example, start 2020.2.1, end 2020.2.4 and a report on 2020.2.2 give 2020.2.1
     * and 2020.2.3. The end day itself is never included.
     */
    private List<String> getBetweenDates(Date start, Date end) {
        List<String> dates = new ArrayList<>();
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(start);
        tempStart.add(Calendar.DAY_OF_YEAR, 1);

        Calendar tempEnd = Calendar.getInstance();
        tempEnd.setTime(end);
        if (!yjtjlist.contains(formatter.format(start)))
            dates.add(formatter.format(start));
        while (tempStart.before(tempEnd)) {
            if (!yjtjlist.contains(formatter.format(tempStart.getTime())))
                dates.add(formatter.format(tempStart.getTime()));
            tempStart.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dates;
    }

}
