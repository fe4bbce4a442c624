/*
 * Reads a principal, an annual rate and two picked dates, then computes simple interest over the
 * whole days between the dates on a 360-day year and shows it. Both date views open one picker,
 * and pickBegin, set just before it opens, tells the shared callback which date to fill. Each
 * successful calculation is inserted at the head of calculations, the list handed to the
 * RecyclerView adapter in onCreate, so the newest row is shown first.
 */
package com.sylavex.lawwisdom.mvp.utilFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.ComputeUtil;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 借贷利息计算器: principal (元) × annual rate (%) × days / 360, like the year rate of
 * DelayInterestActivity. Each calculation is added on top of the list below the form.
 */
public class LoanInterestActivity extends BaseActivity {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.et_loan_sum)
    EditText etLoanSum;//借款本金（元）
    @BindView(R.id.et_loan_rate)
    EditText etLoanRate;//年利率（%）
    @BindView(R.id.tv_data_begin)
    TextView tvDataBegin;
    @BindView(R.id.tv_data_end)
    TextView tvDataEnd;
    @BindView(R.id.tv_loan_interest)
    TextView tvLoanInterest;
    @BindView(R.id.recycle_calculation)
    RecyclerView recycleCalculation;

    /**
     * Each date holds the value DateUtil.dayStart gives for the picked date and stays null until
     * picked; accountInterest refuses to compute while either is null.
     */
    private Date beginTime;
    private Date endTime;
    /**
     * Written by onViewClicked right before selectTime, so the date view tapped last decides which
     * date the picker callback writes.
     */
    private boolean pickBegin;
    /**
     * Shared by reference with the adapter, so every change needs a notifyDataSetChanged call
     * before it appears.
     */
    private final List<Calculation> calculations = new ArrayList<>();
    private CalculationInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_interest);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        adapter = new CalculationInfoAdapter(this, calculations);
        recycleCalculation.setLayoutManager(new LinearLayoutManager(this));
        recycleCalculation.setAdapter(adapter);
    }

    @OnClick({R.id.tv_account, R.id.tv_data_begin, R.id.tv_data_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account:
                accountInterest();
                break;
            case R.id.tv_data_begin:
                pickBegin = true;
                selectTime();
                break;
            case R.id.tv_data_end:
                pickBegin = false;
                selectTime();
                break;
        }
    }

    private void accountInterest() {
        String strSum = etLoanSum.getText().toString();
        String strRate = etLoanRate.getText().toString();
        // The checks run in order: empty inputs, unpicked dates, then a day count that is not
        // positive. Each failure shows a toast and leaves the result text and the list unchanged.
        if (TextUtils.isEmpty(strSum) || TextUtils.isEmpty(strRate)) {
            CustomToast.showToast(this, "借款本金和年利率不能为空");
            return;
        }
        if (beginTime == null || endTime == null) {
            CustomToast.showToast(this, "起算日期和截止日期不能为空");
            return;
        }
        int days = LoanUtil.differentDaysByMillisecond(beginTime, endTime);
        // LoanUtil truncates to whole days, so picking the same day, or an end before the begin,
        // gives zero or less and is refused here.
        if (days <= 0) {
            CustomToast.showToast(this, "截止日期必须大于起算日期");
            return;
        }
        double sum = new BigDecimal(strSum).doubleValue();
        double rate = ComputeUtil.div(new BigDecimal(strRate).doubleValue(), 100);
        // interest = sum × rate/100 × days / 360. For example, 10000 at 6% over 30 days gives
        // 10000 × 0.06 × 30 / 360 = 50.00.
        double interest = ComputeUtil.div(ComputeUtil.mul(ComputeUtil.mul(sum, rate), days), 360, 2);
        String result = new DecimalFormat("0.00").format(interest);
        tvLoanInterest.setText(result);
        // The period text is read back from the two date views, and the formula string repeats the
        // raw inputs, for example 10000×6%×30/360.
        calculations.add(0, new Calculation(tvDataBegin.getText() + "至" + tvDataEnd.getText(), result,
                String.valueOf(days), strSum + "×" + strRate + "%×" + days + "/360"));
        adapter.notifyDataSetChanged();
    }

    private void selectTime() {
        new TimePickerBuilder(this, (date, v) -> {
            if (pickBegin) {
                beginTime = new Date(DateUtil.dayStart(date));
                tvDataBegin.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
            } else {
                endTime = new Date(DateUtil.dayStart(date));
                tvDataEnd.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
            }
        }).setDate(Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false})
                .build().show();
    }
}
