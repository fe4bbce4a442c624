/*
 * Runs as a sticky foreground service that reports the signed-in user's position, keeps two chat
 * websockets open, and polls for command-center invitations. Location fixes arrive every 2 s in
 * onReceiveLocation; an unusable fix is replaced by the court's position from getCenter before
 * uploadAdress reports it. Outgoing SendMessageBean events go over the incident socket (source 2)
 * or the personal chat socket (source 1). A message whose socket is down waits in waitSendMessages
 * until that socket's onOpen calls checkMessage. Message events open or close the sockets, and
 * incoming frames reach an open screen through EventBus or else become notifications.
 */
package com.sylavex.lawwisdom.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MessageActivity;
import com.sylavex.lawwisdom.activitys.SiteCommandActivity;
import com.sylavex.lawwisdom.activitys.SitePositionActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.ChatRecordBean;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.beans.GetCenterDataBean;
import com.sylavex.lawwisdom.beans.GetCharRecordBean;
import com.sylavex.lawwisdom.beans.Message;
import com.sylavex.lawwisdom.beans.MessageBean;
import com.sylavex.lawwisdom.beans.OnLineUserBean;
import com.sylavex.lawwisdom.beans.OperaterType;
import com.sylavex.lawwisdom.beans.SendMessageBean;
import com.sylavex.lawwisdom.beans.TheGetCommandItemBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.db.SiteMessageBean;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.StringUtils;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The service registers itself as the location listener in initLocation, so each fix arrives in
 * onReceiveLocation.
 */
public class LocationReportService extends IntentService implements BDLocationListener{


    public static int notificationId = 1;
    private static int NOTIFICATION_LUNCH_LINE = 1001;
    /**
     * Fixed id for invitation notifications, so a newer invitation replaces the one already shown.
     */
    private static int NOTIFICATION_IMA = 1005;

    /**
     * Messages produced while their socket is down. They are sent again from checkMessage once a
     * socket opens.
     */
    ArrayList<SendMessageBean> waitSendMessages = new ArrayList<SendMessageBean>();

    /**
     * Incident socket for one emergency. It is created on a CONN event and set to null on DISCONN
     * and in onDestroy; while it is null, source-2 messages are dropped.
     */
    WebSocketConnection wsc;
    /**
     * Personal chat socket. It is opened in onCreate and opened again after every close until the
     * service is destroyed.
     */
    WebSocketConnection singleWsc;
    /**
     * True from the start of a chat connect until onOpen or a connect exception, so the send path
     * does not start a second connect while one is pending.
     */
    private volatile boolean singleConnecting;
    /**
     * Set in onDestroy so the chat socket's onClose does not open a new connection while the
     * service is going away.
     */
    private volatile boolean destroyed;
    LocationClient locClient;
    /**
     * Static so other classes can read the last reported position. It is written both by
     * onReceiveLocation and by the court-position callback in getCenter.
     */
    public static double latitude;
    public static double longitude;
    public static String addressstr = "";


    /**
     * Notification id used for startForeground.
     */
    public int id = 111;

    public static final int MSG_UPDATE = 1;
    private String userId;
    UserInfoBean bean;

    /**
     * Dao for MessageBean, set once by initDao; it stays null if the lookup throws.
     */
    Dao dao;

    /**
     * Last CONN event, kept so the send path can replay it to reopen the incident socket with the
     * same emergency key.
     */
    private Message pk_emergency;


    public LocationReportService() {
        super("LocationReportService");


    }

    public LocationReportService(String name){

        super(name);

    }

    /**
     * Runs on an EventBus background thread despite its name. The message is serialized with Gson
     * first. Only sources 1 and 2 are handled, and a message whose socket field is null is dropped
     * without being queued.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(SendMessageBean message) {
        String sendString = new Gson().toJson(message);
        if (2 == message.source) {
            if (wsc != null) {
                if (!wsc.isConnected()) {
                    // Keeps the message and starts a reconnect to the last emergency; the message
                    // is sent from onOpen. If no CONN has been seen yet, pk_emergency is null and
                    // nothing reconnects.
                    synchronized (this) {
                        waitSendMessages.add(message);
                    }
                    onEventMainThread(pk_emergency);
                } else {
                    wsc.sendTextMessage(sendString);
                }
            }

        } else if (1 == message.source) {
            if (singleWsc != null) {
                if (!singleWsc.isConnected()) {
                    // keep the message until the chat socket is open again
                    synchronized (this) {
                        waitSendMessages.add(message);
                    }
                    // A connect already in flight will flush the queue from its own onOpen, so
                    // only one attempt is started.
                    if (!singleConnecting) {
                        onEventMainThread();
                    }
                    PLog.e("--------------------websocket is lost");
                } else {
                    singleWsc.sendTextMessage(sendString);
                }
            }
        }
    }


    /**
     * Resends queued messages, called from each socket's onOpen. The size is read once, so
     * anything added during the loop is not resent in this pass but kept for the next one.
     */
    synchronized void checkMessage() {
        if (waitSendMessages == null) {
            waitSendMessages = new ArrayList<>();
            return;
        }
        int size = waitSendMessages.size();
        for (int i = 0; i < size; i++) {
            // Each resend goes back through the dispatcher. If the socket has dropped again, the
            // message is appended after index size and survives the clear below. The lock is
            // reentrant, so the dispatcher's synchronized block does not deadlock here.
            onEventMainThread(waitSendMessages.get(i));
        }
        // Removes only the entries that were resent. For example, with 3 queued and 1 re-queued
        // during the loop, the list holds 4 and keeps the last one.
        waitSendMessages.subList(0, size).clear();
    }


    /**
     * Loads earlier incident messages (scope "0") once at startup and shows a notification for
     * each record. Source is 1 when the sender is the current user and 0 otherwise. Failures are
     * ignored.
     */
    void httpGetMessages() {

        HashMap<String, String> params = new HashMap<>();
        params.put("scope", "0");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_MESSAGES, params, new BeanCallBack<GetCharRecordBean>() {
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }

            @Override
            public void onSuccess(GetCharRecordBean getBaseBean) {
                // Refreshed here because the comparison below needs the current user id.
                userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                try {
                    if (getBaseBean != null && getBaseBean.data != null && getBaseBean.data.size() > 0) {
                        int size = getBaseBean.data.size();
                        for (int i = 0; i < size; i++) {
                            ChatRecordBean theGetDataBean = getBaseBean.data.get(i);
                            SiteMessageBean messageBean = new SiteMessageBean();
                            messageBean.fromId = theGetDataBean.fromId;
                            messageBean.sendTime = theGetDataBean.sendTime;
                            messageBean.fileName = theGetDataBean.fileName;
                            messageBean.filePath = theGetDataBean.filePath;
                            messageBean.content = theGetDataBean.content;
                            if (!TextUtils.isEmpty(userId) && userId.equals(messageBean.fromId)) {
                                messageBean.source = 1;
                            } else {
                                messageBean.source = 0;
                            }
                            messageNotification(messageBean);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, GetCharRecordBean.class);
    }


    /**
     * Opens the personal chat socket for the current user id. It is called from onCreate, on a
     * PERSON_CONN event, from the send path and from onClose. The connection object is created on
     * the calling thread, but connect runs on a new thread.
     */
    public void onEventMainThread() {


        singleConnecting = true;
        singleWsc = new WebSocketConnection();
        final String url = Constants.MESSAGE_CHAT + "?userid=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        new Thread() {
            @Override
            public void run() {
                try {
                    // onDestroy sets the field to null, so a connection is created again if that
                    // happened before this thread ran.
                    if (singleWsc == null) {
                        singleWsc = new WebSocketConnection();
                    }
                    if (singleWsc.isConnected()) {

                        singleWsc.disconnect();
                    }
                    singleWsc.connect(url, new WebSocketHandler() {
                        @Override
                        public void onOpen() {
                            PLog.e("open--------------------------------");
                            singleConnecting = false;
                            checkMessage();
                        }

                        @Override
                        public void onTextMessage(String payload) {
                            try {
                                TheGetMessageBean messageBean = ParseJsonUtils.parseByGson(payload,
                                        TheGetMessageBean.class);
                                SiteMessageBean messageDetailsBean = new SiteMessageBean();
                                // Frames without content show their welcome text instead.
                                if (TextUtils.isEmpty(messageBean.content)) {
                                    messageBean.content = messageBean.welcome;
                                }
                                // Source 1 marks the user's own messages and 0 marks everyone
                                // else's, the same rule used for the loaded history.
                                if (!TextUtils.isEmpty(userId) && userId.equals(messageBean.fromId)) {
                                    messageDetailsBean.source = 1;
                                } else {
                                    messageDetailsBean.source = 0;
                                }
                                messageDetailsBean.content = messageBean.content;
                                messageDetailsBean.fromName = messageBean.fromName;
                                messageDetailsBean.fileName = messageBean.fileName;
                                messageDetailsBean.fromId = messageBean.fromId;
                                messageDetailsBean.filePath = messageBean.filePath;
                                messageDetailsBean.sendTime = messageBean.sendTime;
                                MessageActivity.class.getName();
                                // If the message screen is alive it receives the message through
                                // EventBus; otherwise the message becomes a notification.
                                if (ActivityManagerUtil.isActivityExist(MessageActivity.class)) {

                                    EventBus.getDefault().post(messageDetailsBean);
                                } else {

                                    messageNotification(messageDetailsBean);
                                }
                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onClose(int code, String reason) {
                            PLog.w("code:" + code + ",reason:" + reason);
                            // Any close, unless the service is destroyed, immediately opens a
                            // fresh chat socket.
                            if (destroyed) {
                                return;
                            }
                            onEventMainThread();
                        }

                    });
                } catch (WebSocketException e) {
                    // Clears the flag so a later send can start another attempt.
                    singleConnecting = false;
                    e.printStackTrace();
                }
            }

        }.start();
    }

    /**
     * 事件，开始连接，和结束连接。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final Message message) {
        if (null == message) {
            return;
        }
        // PERSON_CONN reopens the chat socket. DISCONN closes the incident socket and sets it to
        // null. CONN stores the event and opens an incident socket for the emergency key in
        // message.message. Other types and null are ignored.
        if (message.type == OperaterType.PERSON_CONN) {
            onEventMainThread();
        } else if (message.type == OperaterType.DISCONN) {
            if (null != wsc) {

                if (wsc.isConnected()) {
                    wsc.disconnect();
                }
                wsc = null;
            }
        } else if (message.type == OperaterType.CONN) {
            pk_emergency = message;
            PLog.e("-------------------------:" + message.message);
            wsc = new WebSocketConnection();
            // The user id comes from the field set in onCreate, and the emergency key comes from
            // the event text.
            final String url = Constants.INCIDENT_CHAT + "?userid=" + userId + "&pk_emergency=" + message.message;
            new Thread() {
                @Override
                public void run() {
                    try {
                        wsc.connect(url, new WebSocketHandler() {
                            @Override
                            public void onOpen() {
                                PLog.e("open--------------------------------");
                                checkMessage();
                            }

                            @Override
                            public void onTextMessage(String payload) {
                                try {
                                    TheGetMessageBean messageBean = ParseJsonUtils.parseByGson(payload, TheGetMessageBean.class);
                                    SiteMessageBean messageDetailsBean = new SiteMessageBean();
                                    if (TextUtils.isEmpty(messageBean.content)) {
                                        messageBean.content = messageBean.welcome;
                                    }

                                    if (userId.equals(messageBean.fromId)) {
                                        messageDetailsBean.source = 1;
                                    } else {
                                        messageDetailsBean.source = 0;
                                    }
                                    messageDetailsBean.content = messageBean.content;
                                    messageDetailsBean.fromName = messageBean.fromName;
                                    messageDetailsBean.fileName = messageBean.fileName;
                                    messageDetailsBean.filePath = messageBean.filePath;

                                    messageDetailsBean.sendTime = messageBean.sendTime;


                                    // Only frames with source 2 or 0 are shown.
                                    // SiteCommandActivity gets every one of them,
                                    // SitePositionActivity gets only those with content, and with
                                    // neither screen open the frame becomes a notification.
                                    if (messageBean.source == 2 || messageBean.source == 0) {
                                        if (ActivityManagerUtil.isActivityExist(SiteCommandActivity.class)) {
                                            EventBus.getDefault().post(messageDetailsBean);
                                        } else if (ActivityManagerUtil.isActivityExist(SitePositionActivity.class)) {
                                            if (TextUtils.isEmpty(messageDetailsBean.content)) {
                                                return;
                                            }
                                            EventBus.getDefault().post(messageDetailsBean);

                                        } else {

                                            Intent intent = new Intent();
                                            intent.putExtra("message", messageDetailsBean);
                                            messageNotification(messageDetailsBean);

                                        }

                                    }
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                            }

                            // Unlike the chat socket, a closed incident socket is reopened only
                            // when a source-2 send finds it down.
                            @Override
                            public void onClose(int code, String reason) {
                                PLog.w("code:" + code + ",reason:" + reason);
                            }
                        });
                    } catch (WebSocketException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }


    @Override
    public void onCreate() {
        PLog.e("---------------------locationService is oncreate");
        super.onCreate();

        startForeground(id, new Notification());
        EventBus.getDefault().register(this);
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        initDao();

        onEventMainThread();
        initLocation();


        mHandler = new ServiceHandler();
        mHandler.sendEmptyMessage(MSG_UPDATE);


        httpGetMessages();

    }


    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. Because super
        // is not called, IntentService never queues the intent and never stops itself after
        // handling it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        PLog.e("---------------------locationService is destroyed");
        destroyed = true;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (locClient != null) {
            locClient.unRegisterLocationListener(this);
            locClient.stop();
        }
        if (null != wsc) {

            wsc.disconnect();
            wsc = null;
        }


        if (singleWsc != null) {
            singleWsc.disconnect();
            singleWsc = null;
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        synchronized (this) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            addressstr = location.getAddress().address;
        }
        if (latitude == 0.0 || longitude == 0.0 || TextUtils.isEmpty(addressstr)||addressstr.contains("null")) {
            // no usable fix: fall back to the court's position
            getCenter(location);
        }else {
            uploadAdress(location);
        }

    }

    /**
     * Reports the static position fields, not the fix's coordinates, so after getCenter the court
     * position is sent with the fix's time. An unparseable fix time is replaced by the current
     * time. The "is_upload_position" preference, true by default, turns reporting off.
     */
    private void uploadAdress(BDLocation location){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = sdf.parse(location.getTime());
        } catch (ParseException e) {
            date = new Date(System.currentTimeMillis());
        }

        String createTime = sdf.format(date);
        PLog.e("location","latitude="+latitude+"longitude="+longitude+"address="+addressstr);


        if(AESSPUtils.getBoolean("is_upload_position", true)){
            positionReprot(addressstr, longitude+ "", latitude+ "", createTime);
        }else{
            PLog.e("---------------------未开启自动上传地址");
        }
    }


    /**
     * Requests high-accuracy fixes with GPS and a street address, in bd09ll coordinates, repeated
     * every 2000 ms.
     */
    void initLocation() {

        locClient = new LocationClient(this);
        LocationClientOption locationOption = new LocationClientOption();
        locationOption = new LocationClientOption();
        locationOption.setIsNeedAddress(true);
        locationOption.setOpenGps(true);

        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        locationOption.setCoorType("bd09ll");
        //设置定位间隔时间。如果设置了该值，则认为需要循环定位
        locationOption.setScanSpan(2000);
        locClient.setLocOption(locationOption);
        locClient.start();
        locClient.registerLocationListener(this);

    }


    private void initDao() {
        if (dao == null) {
            try {
                dao = DatabaseHelper.getDaoHelp(getApplicationContext()).getDao(MessageBean.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each MSG_UPDATE posts one poll and schedules the next after
     * Constants.get_faguan_update_time. The loop runs on the looper of the thread that ran
     * onCreate until onDestroy removes its messages.
     */
    private final class ServiceHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            post(updateInvited);
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE, Constants.get_faguan_update_time);
        }
    }

    ServiceHandler mHandler;


    /**
     * Polls for new command items and reads only the first one. A notification is raised only when
     * the response has no error and that item's source is 1.
     */
    Runnable updateInvited = new Runnable() {
        @Override
        public void run() {

            HttpWorkUtils.getInstance().post(Constants.GET_NEW_DATA, null, new BeanCallBack<TheGetCommandItemBean>() {
                @Override
                public void onFail(com.sylavex.lawwisdom.Base.Error error) {

                }

                @Override
                public void onSuccess(TheGetCommandItemBean getBaseBean) {
                    try {
                        if (!getBaseBean.iserror && getBaseBean.data != null && getBaseBean.data.size() > 0) {
                            CommandItemBean data = getBaseBean.data.get(0);

                            if (data.source == 1) {
                                notification(data);

                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, TheGetCommandItemBean.class);
        }
    };


    /**
     * Opens SitePositionActivity with the item as "cib" and the isFromNotification flag. Request
     * code 0 with FLAG_UPDATE_CURRENT makes each new invitation replace the extras of the earlier
     * pending intent.
     */
    void notification(CommandItemBean bean) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplication());

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplication());
        Intent intent = new Intent(getApplication(), SitePositionActivity.class);

        intent.putExtra("cib", bean);
        intent.putExtra("isFromNotification", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setAutoCancel(true)
                .setSmallIcon(R.drawable.app_icon)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setPriority(1000)
                .setContentTitle("指挥中心呼叫")
                .setContentText("指挥中心邀请你加入现场指挥，点击加入");
        Notification mNotification = mBuilder.build();
        mNotification.defaults |= NotificationCompat.DEFAULT_LIGHTS;
        mNotification.defaults |= NotificationCompat.DEFAULT_VIBRATE;
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;

        notificationManager.notify(NOTIFICATION_IMA, mNotification);

        // The invitation is accepted on the server as soon as it is notified.
        httpAcceptInvited(bean.pkInvitenote);
    }


    /**
     * Sends the invitation key to the accept endpoint. Both results are ignored.
     */
    void httpAcceptInvited(String pk_invitenote) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_invitenote", pk_invitenote);

        HttpWorkUtils.getInstance().post(Constants.SITE_ACCEPT_INVITED, params, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }

            @Override
            public void onSuccess(GetBaseBean obj) {

            }
        }, GetBaseBean.class);
    }


    /**
     * The tap opens MessageActivity with the message, the sender as an OnLineUserBean, and the ah
     * value.
     */
    void messageNotification(SiteMessageBean messageBean) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplication());

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplication());
        Intent intent = new Intent(getApplication(), MessageActivity.class);


        intent.putExtra("message", messageBean);

        OnLineUserBean onLineUserBean = new OnLineUserBean();
        onLineUserBean.cuserid = messageBean.fromId;
        onLineUserBean.userName = messageBean.fromName;
        intent.putExtra("user", onLineUserBean);
        intent.putExtra("ah", messageBean.ah);

        // The notification id doubles as the request code, so each message notification keeps
        // its own extras.
        int messageNotificationId = new Random().nextInt(1000);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), messageNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setAutoCancel(true)
                .setSmallIcon(R.drawable.app_icon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setPriority(1000)
                .setContentTitle("消息")
                .setContentText(messageBean.content);
        Notification mNotification = mBuilder.build();
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;

        notificationManager.notify(messageNotificationId, mNotification);
    }


    /**
     * Reports position under the user's id and name. Longitude and latitude are passed through
     * StringUtils.convertDouble and back to text. Server results are ignored.
     */
    void positionReprot(String address, String vlng, String vlat, String createTime) {

        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("pk_judge", userId);
        parmas.put("vjudgename", ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        parmas.put("vposition", address);
        parmas.put("vlng", String.valueOf(StringUtils.convertDouble(vlng)));
        parmas.put("vlat", String.valueOf(StringUtils.convertDouble(vlat)));
        parmas.put("tcreatetime", createTime);

        HttpWorkUtils.getInstance().post(Constants.POSTTION_REPORT, parmas, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }

            @Override
            public void onSuccess(GetBaseBean baseBean) {

            }
        }, GetBaseBean.class);
    }


    /**
     * Looks up the user's court position by court id. On success the court's coordinates and
     * address replace the static fields before reporting. On failure the fix's values still stored
     * in those fields are reported.
     */
    public void getCenter(BDLocation amapLocation) {
        String url = ExecuteConstants.GET_POSITION_ADRESS + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetCenterDataBean>() {

            @Override
            public void onSuccess(GetCenterDataBean obj) {
                latitude = obj.getData().getLat();
                longitude = obj.getData().getLng();
                addressstr = obj.getData().getAddress();


                uploadAdress(amapLocation);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                uploadAdress(amapLocation);
            }

        }, GetCenterDataBean.class
        );
    }
}
