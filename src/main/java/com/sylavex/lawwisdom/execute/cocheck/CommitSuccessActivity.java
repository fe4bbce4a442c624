/*
 * Confirmation screen that counts down from 10 on screen. When the count ends, tv_back is tapped
 * or the hardware back key is pressed, it posts RefreshYiFanKuiCount and then
 * CocheckTijiaoSuccessBean on the default EventBus and finishes. Each of those three paths posts
 * the same two events in the same order.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckTijiaoSuccessBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.RefreshYiFanKuiCount;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CommitSuccessActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_text)
    TextView tvText;
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commit_success_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initData();
        // throttleFirst keeps only the first tap in any two-second window, so the two events are
        // not posted twice by a double tap; RxView clicks must be subscribed on the main thread.
        addDisposable(RxView.clicks(tvBack).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            EventBus.getDefault().post(new RefreshYiFanKuiCount());
            EventBus.getDefault().post(new CocheckTijiaoSuccessBean());
            finish();
        }));
    }

    private void initData() {
        // Emits 0 through 10, the first at once and then one per second; the text shows 10 minus
        // the value, so 10 down to 0. Completion follows the last emission after about ten
        // seconds.
        mDisposable = Flowable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvText.setText(String.valueOf((10 - aLong)) + "秒后将返回支付宝协查案件列表");
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        EventBus.getDefault().post(new RefreshYiFanKuiCount());
                        EventBus.getDefault().post(new CocheckTijiaoSuccessBean());
                        finish();
                    }
                }).subscribe();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new RefreshYiFanKuiCount());
            EventBus.getDefault().post(new CocheckTijiaoSuccessBean());
            finish();
            // Returning true stops the default back handling, so leaving this way still posts both
            // events.
            return true;//消耗掉
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the countdown, so its completion cannot post the events or call finish
        // after the activity is already gone, for example after tv_back was tapped.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
