package com.sylavex.lawwisdom.mvp.mainService;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.GetCharRecordBean;
import com.sylavex.lawwisdom.beans.GetCourtGradeBean;
import com.sylavex.lawwisdom.mvp.login.ExecuteLoginBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Background location of the judge, bound by the home screen: every Constants.get_faguan_update_time
 * ms it locates the device, keeps the fix in PositionHold and, unless the user switched it off
 * ("is_upload_position"), reports it to the server. ajbs is the case the judge is working on.
 */
public class MainReportService extends Service implements LocationReportView {
    public static final PositionHold positionHold = new PositionHold();
    public static String ajbs = "";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationReportPersenter presenter;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            locate();
            handler.postDelayed(this, Constants.get_faguan_update_time);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new LocationReportPersenter(this);
        handler.post(report);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(report);
        presenter.detachView();
        super.onDestroy();
    }

    private void locate() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                if (latitude == 0.0 || longitude == 0.0 || TextUtils.isEmpty(address)) {
                    return;
                }
                synchronized (positionHold) {
                    PositionHold.latitude = String.valueOf(latitude);
                    PositionHold.longitude = String.valueOf(longitude);
                    PositionHold.addressstr = address;
                }
                ExecuteLoginBean loginBean = ContextApplicationLike.getExecueUserInfo();
                if (loginBean != null && AESSPUtils.getBoolean("is_upload_position", true)) {
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                    presenter.reportPosition(loginBean.getUser_info().getId(), loginBean.getUser_info().getName(),
                            address, String.valueOf(longitude), String.valueOf(latitude), time);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                PLog.i("locreport", "location failed " + code + " " + msg);
            }
        });
    }

    @Override
    public void loadOffMessage(GetCharRecordBean bean) {
    }

    @Override
    public void getCourtGradeByUserId(GetCourtGradeBean bean) {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void disDialog() {
    }

    @Override
    public void handleError(Error error) {
        PLog.i("locreport", error.errorMessage);
    }
}
