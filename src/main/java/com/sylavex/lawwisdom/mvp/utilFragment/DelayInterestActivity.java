/*
 * Computes interest for delayed performance of a money debt. The inputs are a principal and an
 * already-performed amount, both in units of ten thousand, an agreed rate, a rate period and two
 * picked dates. onViewClicked either switches the rate period and its radio images, opens a date
 * picker for the start or end date, or runs accountInterest. Picked dates are kept both as Date
 * fields and as yyyy-MM-dd text. accountInterest needs both dates before it writes the ordinary
 * interest, the doubled part at a fixed daily rate, and their sum into the three result views.
 */
package com.sylavex.lawwisdom.mvp.utilFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.ComputeUtil;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DelayInterestActivity extends BaseActivity {
    /**
     * Values of tiemType, telling the picker callback which date to fill.
     */
    private static final int BEGIN = 1;
    private static final int END = 2;

    /**
     * Values of interestType; they choose the divisor in accountInterest.
     */
    private static final int YEAR = 1;
    private static final int MONTH = 2;
    private static final int DAY = 3;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_ordinary_debt_interest)
    TextView tvOrdinaryDebtInterest;//普通债务利息
    @BindView(R.id.tv_multiple_dept_interest)
    TextView tvMultipleDeptInterest;//加倍部分债务利息
    @BindView(R.id.tv_delay_dept_interest)
    TextView tvDelayDeptInterest;//迟延履行期间的债务利息
    @BindView(R.id.et_capital_dept_sum)
    EditText etCapitalDeptSum;//本金债务总额（万元）
    @BindView(R.id.et_capital_normal_perform)
    EditText etCapitalNormalPerform;//已正常履行金额（万元）
    @BindView(R.id.im_day)
    ImageView imDay;
    @BindView(R.id.im_month)
    ImageView imMonth;
    @BindView(R.id.im_year)
    ImageView imYear;
    @BindView(R.id.tv_data_begin)
    TextView tvDataBegin;
    @BindView(R.id.tv_data_end)
    TextView tvDataEnd;
    @BindView(R.id.et_appoint_interest_rate)
    EditText etAppointInterestRate;


    private int interestType = DAY;//1年利率、2月利率、3日利率
    /**
     * Set just before selectTime so the shared picker callback knows which field to fill.
     */
    private int tiemType = BEGIN;//1、起始时间 2、结束时间
    private Date endTime;
    private Date beginTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delay_interest);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
    }

    @OnClick({R.id.lay_day, R.id.lay_month, R.id.lay_year, R.id.tv_account, R.id.tv_data_begin, R.id.tv_data_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_day:
                interestType = DAY;
                imMonth.setBackground(getResources().getDrawable(R.drawable.unselect));
                imYear.setBackground(getResources().getDrawable(R.drawable.unselect));
                imDay.setBackground(getResources().getDrawable(R.drawable.selected));

                break;
            case R.id.lay_month:
                interestType = MONTH;
                imDay.setBackground(getResources().getDrawable(R.drawable.unselect));
                imYear.setBackground(getResources().getDrawable(R.drawable.unselect));
                imMonth.setBackground(getResources().getDrawable(R.drawable.selected));


                break;
            case R.id.lay_year:
                interestType = YEAR;

                imDay.setBackground(getResources().getDrawable(R.drawable.unselect));
                imMonth.setBackground(getResources().getDrawable(R.drawable.unselect));
                imYear.setBackground(getResources().getDrawable(R.drawable.selected));


                break;
            case R.id.tv_account:
                // A ParseException from the calculation is only printed, and the result views keep
                // their old text.
                try {
                    accountInterest();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_data_begin:
                tiemType = BEGIN;
                selectTime();

                break;
            case R.id.tv_data_end:
                tiemType = END;
                selectTime();

                break;
        }
    }


    /**
     * 计算利息
     */
    private void accountInterest() throws ParseException {
        String strDebtSum = etCapitalDeptSum.getText().toString();
        if (TextUtils.isEmpty(strDebtSum)) {
            CustomToast.showToast(this, "本金金额不能为空");
            return;
        }
        if (beginTime == null || endTime == null) {
            CustomToast.showToast(this, "起算日期和截止日期不能为空");
            return;
        }
        // Equal display text means the same calendar day even when the picked times differ, so a
        // same-day range is rejected along with a reversed one.
        if (tvDataBegin.getText().equals(tvDataEnd.getText()) || beginTime.getTime() >= endTime.getTime()) {
            CustomToast.showToast(this, "截止日期必须大于起算日期");
            return;
        }
        DecimalFormat formatDecimal = new DecimalFormat("0.00");
        String strNormalSum = etCapitalNormalPerform.getText().toString();
        double normalPerforSum = 0;
        if (!TextUtils.isEmpty(strNormalSum))
            normalPerforSum = Double.valueOf(strNormalSum) * 10000;
        // Amounts are converted to plain units before subtracting; for example, 10 and 2 give
        // 100000 − 20000 = 80000. An empty performed amount counts as 0.
        double useDebtSum = ComputeUtil.mul(new BigDecimal(strDebtSum).doubleValue(), 10000) - normalPerforSum;
        if (useDebtSum < 0) {
            CustomToast.showToast(this, "已履行金额不得大于金钱债务额");
            return;
        }
        double interestRate = 0;
        if (!TextUtils.isEmpty(etAppointInterestRate.getText().toString())) {
            // The entered rate is a percentage, so 5 becomes 0.05. An empty rate stays 0, which
            // makes the ordinary interest 0.
            interestRate = ComputeUtil.div(new BigDecimal(etAppointInterestRate.getText().toString()).doubleValue(), 100);
        }
        // A day rate is used as is, a month rate is spread over 30 days and a year rate over 360
        // days.
        Double divisor = 1d;
        if (interestType == YEAR)
            divisor = 360.0;
        if (interestType == MONTH)
            divisor = 30.0;
        int days = LoanUtil.differentDaysByMillisecond(beginTime, endTime);
        PLog.e("manny", "计息天数：" + days);
        Double delaydDay = Double.parseDouble(String.valueOf(days));

        Double interestResult = ComputeUtil.mul(useDebtSum, interestRate);
        // Ordinary interest = remaining principal × rate × days / divisor. With 80000, a 5% year
        // rate and 36 days: 80000 × 0.05 × 36 / 360 = 400.00.
        Double resultOrdinary = ComputeUtil.div(ComputeUtil.mul(interestResult, delaydDay), divisor, 2);
        // 加倍部分按日万分之一点七五计算
        Double resultMulRate = ComputeUtil.div(ComputeUtil.mul(ComputeUtil.mul(useDebtSum, 0.000175), delaydDay), 1, 2);
        // In the example, 400.00 + 504.00 = 904.00.
        Double interestytotal = ComputeUtil.div(ComputeUtil.add(resultOrdinary, resultMulRate), 1, 2);

        tvOrdinaryDebtInterest.setText(formatDecimal.format(resultOrdinary));
        tvMultipleDeptInterest.setText(formatDecimal.format(resultMulRate));
        tvDelayDeptInterest.setText(formatDecimal.format(interestytotal));
    }


    //时间选择器
    private void selectTime() {
        // The picker always opens at today, not at the previously picked date.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // tiemType is read when a date is confirmed, not when the picker is built.
            if (tiemType == BEGIN) {
                beginTime = new Date(DateUtil.dayStart(date));
                tvDataBegin.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
            } else {
                endTime = new Date(DateUtil.dayStart(date));
                tvDataEnd.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
            }
        }).setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false}) //显示年月日
                .build();


        pvTime.show();

    }
}
