/*
 * Computes the enforcement application fee from one entered amount and shows it with two decimals.
 * The whole rule is in charges, which needs no view and can be called on its own.
 */
package com.sylavex.lawwisdom.mvp.utilFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 执行费率计算器: the application fee of an enforcement by its amount (元), 50 元 up to 1 万 and
 * then by bands: 1.5% to 50 万, 1% to 500 万, 0.5% to 1000 万, 0.1% above.
 */
public class TakeChargesActivity extends BaseActivity {
    /**
     * Lower bounds of the four bands. Each band ends at the next entry and the last has no upper
     * end; RATES[i] applies inside band i.
     */
    private static final double[] BANDS = {10000, 500000, 5000000, 10000000};
    private static final double[] RATES = {0.015, 0.01, 0.005, 0.001};

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.et_execute_sum)
    EditText etExecuteSum;//执行金额（元）
    @BindView(R.id.tv_charges)
    TextView tvCharges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_charges);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
    }

    @OnClick(R.id.tv_account)
    public void onViewClicked(View view) {
        String strSum = etExecuteSum.getText().toString();
        if (TextUtils.isEmpty(strSum)) {
            CustomToast.showToast(this, "执行金额不能为空");
            return;
        }
        tvCharges.setText(new DecimalFormat("0.00").format(charges(new BigDecimal(strSum).doubleValue())));
    }

    static double charges(double sum) {
        // Starts from the flat 50. An amount of 10000 or less, including zero or a negative
        // amount, adds nothing. For example, 600000 gives 50 + 490000 × 0.015 + 100000 × 0.01 =
        // 8400.
        double fee = 50;
        for (int i = 0; i < BANDS.length; i++) {
            // Only the part of sum inside the band, capped at the band's top, is charged at that
            // band's rate.
            double top = i + 1 < BANDS.length ? BANDS[i + 1] : Double.MAX_VALUE;
            if (sum > BANDS[i]) {
                fee += (Math.min(sum, top) - BANDS[i]) * RATES[i];
            }
        }
        return fee;
    }
}
