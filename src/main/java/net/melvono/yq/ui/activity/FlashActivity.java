/*
 * Reads a login token and an optional push-notification JSON string from the launching intent,
 * then asks the server for that token's login info. On success it attaches the token to the
 * returned user data, resets UserInfo, saves the data as JSON under "loginInfo" through SpUtil,
 * and then either opens MainAc or routes the notification to a detail screen; either way it
 * finishes. On failure it shows a toast and closes itself three seconds later. getHomeData sends
 * three independent home-page requests and posts each non-empty result on the default EventBus as
 * an event object for whatever subscribers listen for that type.
 */
package net.melvono.yq.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.UserInfo;
import net.melvono.yq.bean.LineChartBean;
import net.melvono.yq.bean.LoginBean;
import net.melvono.yq.bean.NotificationContentBean;
import net.melvono.yq.bean.YqStatusBean;
import net.melvono.yq.bean.ZfYqBean;
import net.melvono.yq.event.DataLineChartEventData;
import net.melvono.yq.event.NumbersEventData;
import net.melvono.yq.event.YqStautsEventData;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.HomePageApi;
import net.melvono.yq.network.api.UserInfoApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.sepical.SpecialActivity;
import net.melvono.yq.utils.DateUtil;
import net.melvono.yq.utils.SpUtil;
import net.melvono.yq.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页
 */
public class FlashActivity extends BaseActivity {

    /**
     * Overwritten in initView with the "token" extra, which is null if the extra is absent; every
     * request here passes it unchanged.
     */
    private String token = "";
    /**
     * Raw notification payload from the "json" extra; null or empty means a normal launch that
     * opens MainAc instead of a detail screen.
     */
    private String json;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_flash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras must be read before configParams, because its request uses the token at once
        // and its success branch reads json.
        token = getIntent().getStringExtra("token");
        json = getIntent().getStringExtra("json");
        configParams();
    }

    /**
     * The three requests run with no ordering between them. Each forwards its list only when it is
     * non-empty, so an empty response posts nothing and listeners keep whatever they showed
     * before.
     */
    private void getHomeData() {
        //饼图
        NetWorkManager.getRetrofit().create(HomePageApi.class)
                .getPieDatas(token, DateUtil.s71(), DateUtil.formatDate(new Date()))
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ArrayList<LineChartBean.DataBean>>() {

                    // Errors for the pie request are dropped without feedback.
                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onNext(ArrayList<LineChartBean.DataBean> mList) {
                        //更新数据
                        if (mList != null && mList.size() > 0) {
                            DataLineChartEventData data = new DataLineChartEventData();
                            data.setData(mList);
                            EventBus.getDefault().post(data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {}
                });

        NetWorkManager.getRetrofit().create(HomePageApi.class)
                .numbers(token)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<ZfYqBean.DataBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(getApplication(), e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<ZfYqBean.DataBean> mNumbersMange) {
                        //更新数据
                        if (mNumbersMange != null & mNumbersMange.size() > 0) {
                            NumbersEventData data = new NumbersEventData();
                            data.setData(mNumbersMange);
                            EventBus.getDefault().post(data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        NetWorkManager.getRetrofit().create(HomePageApi.class)
                .getYqStatus(token)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ArrayList<YqStatusBean.DataBean>>() {

                    // Errors for the status request are dropped without feedback.
                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onNext(ArrayList<YqStatusBean.DataBean> mList) {
                        //更新数据
                        if (mList != null && mList.size() > 0) {
                            YqStautsEventData data = new YqStautsEventData();
                            data.setData(mList);
                            EventBus.getDefault().post(data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {}
                });
    }

    /**
     * 部分配置信息准备
     */
    private void configParams() {
        // The login-info response decides where the app goes next; nothing is started until it
        // arrives or fails.
        NetWorkManager.getRetrofit().create(UserInfoApi.class)
                .getLoginInfo(token)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<LoginBean.DataBean>() {

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ok", "onError");
                        Toast.makeText(FlashActivity.this, "服务器返回数据异常", Toast.LENGTH_LONG).show();
                        // The three-second delay gives the long toast time to appear before the
                        // screen closes.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 3000);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("ok", "onComplete");
                    }

                    @Override
                    public void onNext(LoginBean.DataBean mDataBean) {
                        // The token from the intent is written into the user data before it is
                        // serialized, so the saved "loginInfo" JSON carries it alongside the
                        // server fields.
                        mDataBean.setToken(token);
                        UserInfo.resetUserInfo();
                        //保存用户个人信息
                        SpUtil.getInstance(FlashActivity.this).put("loginInfo", new Gson().toJson(mDataBean));
                        // TextUtils.isEmpty is true for both null and "", so a launch without the
                        // extra goes to MainAc.
                        if (TextUtils.isEmpty(json)) {
                            startActivity(new Intent(FlashActivity.this, MainAc.class));
                        } else {
                            handleNotificationMsg();
                        }
                        // Runs after either branch, so the splash screen is closed whether MainAc,
                        // a detail screen, or no screen was started.
                        finish();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 处理来自于推送通知的消息
     */
    private void handleNotificationMsg() {
        // If parsing yields null, or the message type is missing or matches no case, no screen is
        // started. The splash screen still finishes in onNext, so nothing is left open.
        NotificationContentBean contentBean = new Gson().fromJson(json, NotificationContentBean.class);
        // The null check on the type matters because a switch on a null String throws
        // NullPointerException.
        if (contentBean != null && contentBean.getMessType() != null) {
            Intent intent = new Intent();
            switch (contentBean.getMessType()) {
                // Types "01" and "03" both open YQDetailActivity with page "act" and the yq id.
                case "01":
                case "03":
                    intent.putExtra("page", "act");
                    intent.putExtra("id", contentBean.getYqId());
                    intent.setClass(this, YQDetailActivity.class);
                    startActivity(intent);
                    break;
                // Type "02" opens the supervise detail, which also needs the status; it takes the
                // yq id and the supervise id under the names the supervision list gives them.
                case "02":
                    intent.putExtra("page", "db_act");
                    intent.putExtra("id", contentBean.getYqId());
                    intent.putExtra("superviseId", contentBean.getSuperviseId());
                    intent.putExtra("status", contentBean.getStatus());
                    intent.setClass(this, DBDetailActivity.class);
                    startActivity(intent);
                    break;
                // Type "04" opens SpecialActivity and passes only the special id under "special".
                case "04":
                    intent.putExtra("special", contentBean.getSpecialId());
                    intent.setClass(this, SpecialActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

}
