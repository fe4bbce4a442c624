/*
 * Runs one report round as soon as it is created, then repeats it on the main thread after each
 * interval until destroyed. A round locates the device, asks the presenter for offline messages
 * and polls for a site-command invitation. Good fixes are written to the shared PositionHold
 * fields and, if reporting is on, sent with the user's id, name and a timestamp. Offline messages
 * return through loadOffMessage, which posts a notice for each one and marks it read; invitations
 * are notified and accepted at once.
 */
package com.sylavex.lawwisdom.mvp.mainService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MessageActivity;
import com.sylavex.lawwisdom.activitys.SitePositionActivity;
import com.sylavex.lawwisdom.beans.ChatRecordBean;
import com.sylavex.lawwisdom.beans.GetCharRecordBean;
import com.sylavex.lawwisdom.beans.OnLineUserBean;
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
 * ("is_upload_position"), reports it to the server; each round also asks for new site-command invitations
 * (notified and accepted) and the unread incident messages (notified and flagged read). ajbs is the case the
 * judge is working on.
 */
public class MainReportService extends Service implements LocationReportView {
    /**
     * Static so other screens can read the latest fix; this instance is also the lock held while
     * the fields are written.
     */
    public static final PositionHold positionHold = new PositionHold();
    /**
     * Static and shared; nothing in this class changes it.
     */
    public static String ajbs = "";
    private static final String CHANNEL = "report";
    /**
     * Id of the invitation notice. Message notices take ids counted up from it, starting at 1006
     * for the first.
     */
    private static final int NOTIFICATION_INVITED = 1005;

    /**
     * A main-looper handler, so each round starts on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationReportPersenter presenter;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            // Locating and the two polls start together and do not wait on each other.
            locate();
            presenter.getOffMessage();
            new LocatReportMode().getNewData(new BeanCallBack<TheGetCommandItemBean>() {
                @Override
                public void onSuccess(TheGetCommandItemBean bean) {
                    // 只看第一条，source 1 为现场指挥邀请：通知并接受
                    if (!bean.iserror && bean.data != null && bean.data.size() > 0 && bean.data.get(0).source == 1) {
                        showNotice(NOTIFICATION_INVITED, "指挥中心呼叫", "指挥中心邀请你加入现场指挥，点击加入",
                                new Intent(MainReportService.this, SitePositionActivity.class).putExtra("cib", bean.data.get(0)).putExtra("isFromNotification", true));
                        // The invitation is accepted without waiting for the user to tap the
                        // notice.
                        presenter.accept(bean.data.get(0).pkInvitenote);
                    }
                }

                @Override
                public void onFail(Error error) {
                    handleError(error);
                }
            });
            // Re-posting at the end makes the loop. The delay counts from this point, not from
            // when the replies arrive.
            handler.postDelayed(this, Constants.get_faguan_update_time);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new LocationReportPersenter(this);
        // The first round runs on the next pass of the main loop rather than after one interval.
        handler.post(report);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder carries no methods; binding only keeps the service alive while the home
        // screen holds it.
        return new Binder();
    }

    @Override
    public void onDestroy() {
        // Without this, the pending round would keep running and re-posting after the service is
        // gone.
        handler.removeCallbacks(report);
        presenter.detachView();
        super.onDestroy();
    }

    private void locate() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                // A zero latitude or longitude, or a missing address, is treated as no fix, so the
                // last good position is kept.
                if (latitude == 0.0 || longitude == 0.0 || TextUtils.isEmpty(address)) {
                    return;
                }
                synchronized (positionHold) {
                    PositionHold.latitude = String.valueOf(latitude);
                    PositionHold.longitude = String.valueOf(longitude);
                    PositionHold.addressstr = address;
                }
                ExecuteLoginBean loginBean = ContextApplicationLike.getExecueUserInfo();
                // Reporting needs a signed-in user and the is_upload_position setting, which
                // counts as on when it was never set.
                if (loginBean != null && AESSPUtils.getBoolean("is_upload_position", true)) {
                    // The time of the fix in local time, year first and seconds last.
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

    /** 每条离线事件消息一条通知（点开与发送人的对话），并告诉服务器已读 */
    @Override
    public void loadOffMessage(GetCharRecordBean bean) {
        if (bean == null || bean.data == null) {
            return;
        }
        // Ids restart at 1006 on each call, so a later batch replaces the earlier notices that
        // share its ids instead of piling up.
        int id = NOTIFICATION_INVITED;
        for (ChatRecordBean record : bean.data) {
            OnLineUserBean user = new OnLineUserBean();
            user.cuserid = record.fromId;
            user.userName = record.fromName;
            // Each notice opens a chat with the sender and carries the record's case id as cooId.
            showNotice(++id, "消息", record.content,
                    new Intent(this, MessageActivity.class).putExtra("user", user).putExtra("cooId", record.ajbs));
            // Tells the server the message was read as soon as its notice is posted.
            presenter.rewardFeedback(record.id);
        }
    }

    private void showNotice(int id, String title, String text, Intent target) {
        // The request code is the notification id, so each notice keeps its own intent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing match, and FLAG_IMMUTABLE is
        // required from Android 12.
        PendingIntent pending = PendingIntent.getActivity(this, id, target, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notice needs a channel; creating it again with the same id does not
            // add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "现场指挥", NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL).setSmallIcon(R.drawable.app_icon).setContentTitle(title)
                .setContentText(text).setAutoCancel(true).setContentIntent(pending).build());
    }

    /**
     * The service makes no use of court grades.
     */
    @Override
    public void getCourtGradeByUserId(GetCourtGradeBean bean) {
    }

    /**
     * A service has no dialog, so both dialog callbacks do nothing.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void disDialog() {
    }

    @Override
    public void handleError(Error error) {
        // Errors are only logged, and the loop goes on.
        PLog.i("locreport", error.errorMessage);
    }
}
