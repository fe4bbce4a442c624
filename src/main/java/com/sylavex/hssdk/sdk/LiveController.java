/*
 * Runs a viewer's side of a live session: chat, online count and requests to speak. init turns the
 * configured service URL into a WebSocket base, and the server event listener stores the list of
 * live sessions that startLive searches by meeting id. startLive joins by opening a chat
 * WebSocket, starting a heartbeat thread and subscribing to three MQTT topics, then queries speech
 * status, user count and chat history from the server. Replies from the server, the socket and
 * MQTT update shared fields (liveSpeechEnabled, speechPending, speechId, chatMessages) and are
 * forwarded to one VideoStatusCallback. A speech request runs requestSpeech, then onSpeech stores
 * the id, then an MQTT accept or reject or a cancelSpeech ends it; endLive leaves and clears the
 * session.
 */
package com.sylavex.hssdk.sdk;

import com.google.gson.Gson;
import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.hshttplibrary.json.Action;
import com.sylavex.hshttplibrary.json.GBCommonConfig;
import com.sylavex.hshttplibrary.json.LiveData;
import com.sylavex.hshttplibrary.json.LiveReceiveMsg;
import com.sylavex.hshttplibrary.json.LiveSendMsg;
import com.sylavex.hshttplibrary.json.MqttSettingDetail;
import com.sylavex.hshttplibrary.json.Speech;
import com.sylavex.hshttplibrary.json.SpeechStatus;
import com.sylavex.hshttplibrary.manager.MqttManager;
import com.sylavex.hshttplibrary.manager.ServerInteractManager;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.ThrowableUtil;
import com.sylavex.hssdk.bean.LiveStatus;

import app.meeting.info.LiveSocket;
import app.listener.video.VideoStatusCallback;
import app.listener.meeting.LiveCallback;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Describe: 直播控制器
 */
public class LiveController{
    /**
     * Single instance, created by registerInstance and cleared by unregisterInstance.
     */
    private static LiveController instance;
    private VideoStatusCallback callback;
    /**
     * Set by startLive only when a matching live session is found and cleared by endLive; resume,
     * handUp, getChatLog and the heartbeat send whatever value it holds, null included.
     */
    private String meetingId;
    private LiveSocket liveSocket;
    private MqttManager mqttManager;
    private HeartBeatThread heartBeat;
    private String speechId;
    /**
     * WebSocket base URL set by init; joinLive appends the path to it.
     */
    private String liveUrl;
    private String liveId;

    /**
     * Latest session list from the server, replaced on each onLiveDataList.
     */
    private LiveData[] liveDataList;

    /**
     * Chat cache for the current session, created in startLive and null outside one, so messages
     * that arrive while it is null are forwarded but not cached.
     */
    private ArrayList<LiveReceiveMsg> chatMessages;

    /**
     * Built in joinLive; onMessage tells messages apart by exact equality with these three
     * strings.
     */
    private String liveTopic;
    private String broadcastTopic;
    private String speechTopic;
    /**
     * Loop condition of the heartbeat thread; leaveLive clears it before interrupting the thread.
     */
    private boolean heartBeatRunning = false;
    /**
     * Whether the host allows speaking; set from onSpeechStatus and from broadcast enable and
     * disable messages, and checked by requestSpeech.
     */
    private boolean liveSpeechEnabled;
    /**
     * True from requestSpeech until accept, reject, disable, clear or cancelSpeech clears it;
     * endLive cancels only when it is set.
     */
    private boolean speechPending;

    private LiveController(){
        // Instance field initialisers run before the constructor body, so liveListener is already
        // assigned when it is registered here.
        ServerInteractManager.getInstance().setEventListener(liveListener); // 设置服务端事件回调
    }

    /**
     * Reuses an existing instance and always hands it to HeySdk, so getLiveCtrl sees it after this
     * call.
     */
    protected static void registerInstance(){
        GBLog.i("LiveCtrl", "LiveCtrl registerInstance");
        if(instance == null){
            instance = new LiveController();
        }
        HeySdk.setLiveCtrl(instance);
    }

    /**
     * Clears the static instance, so the next getLiveCtrl builds a new controller whose
     * constructor registers a new listener.
     */
    protected void unregisterInstance(){
        GBLog.i("LiveCtrl", "LiveCtrl unregisterInstance");
        liveDataList = null;
        liveListener = null;
        liveUrl = "";
        instance = null;
    }

    // 设置点播回调
    public void setCallback( VideoStatusCallback callback){
        this.callback = callback;
    }

    // 设置点播信息
    public void init( GBCommonConfig liveConfig){
        GBLog.i("LiveCtrl", "LiveCtrl init");
        if(liveConfig == null){
            GBLog.e("LiveCtrl", "init failed: GBLiveM config is null!");
            return;
        }
        if(liveConfig.getServiceUrl() == null || liveConfig.getServiceUrl().equals("")){
            GBLog.e("LiveCtrl", "init failed: GBLiveM config serviceurl is null!");
            return;
        }
        try{
            String url = liveConfig.getServiceUrl();
            GBLog.i("LiveCtrl", "LiveCtrl init url=" + url);
            if(url.startsWith("https://")){
                url = url.replace("https://", "wss://");
            }else if(url.startsWith("http://")){
                url = url.replace("http://", "ws://");
            }
            liveUrl = url;
        }catch(Throwable e){
            GBLog.e("LiveCtrl", "init error: " + ThrowableUtil.getStackTraceString(e));
        }
    }

    // 开始点播
    public void startLive( String meetingId){
        // When no session matches, nothing is joined or queried and the callback gets
        // onLiveData(null). When one matches, the socket, heartbeat and MQTT are set up before the
        // server queries, and the chat cache is created after the history request is sent.
        GBLog.i("LiveCtrl", "startLiveIn, meetingId=" + meetingId);
        LiveData data = findLiveData(meetingId);
        if(data != null){// 查找点播信息
            this.meetingId = meetingId;
            this.liveId = data.getLiveId();
            // 加入直播流程
            joinLive(meetingId);
            // 请求点播消息List
            ServerInteractManager.getInstance().querySpeechesStatus(meetingId);
            // 新增用户
            ServerInteractManager.getInstance().updateLiveStatus(0, meetingId); // 此处注意这个为进入直播时的死数字
            ServerInteractManager.getInstance().queryUserCount(meetingId);
            getChatLog(-1); // 注意此处的 获取聊天记录
            chatMessages = new ArrayList<>();
        }
        if(callback != null){
            callback.onLiveData(data);
        }
    }

    /**
     * Repeats startLive's status update and count query without reconnecting the socket or MQTT.
     */
    public void resume(){
        GBLog.i("LiveCtrl", "reSume");
        ServerInteractManager.getInstance().updateLiveStatus(0, meetingId);
        ServerInteractManager.getInstance().queryUserCount(meetingId);
    }

    // 获取聊天室记录
    public void getChatLog( final int id){
        // Requests at most 100 chat entries for the current meeting and live id; the reply arrives
        // in onReceiveMessages.
        GBLog.i("LiveCtrl", "getChatLog id" + id);
        ServerInteractManager.getInstance().getChatLog(id, 100, meetingId, liveId);
    }

    // 结束点播
    public void endLive(){
        // leaveLive runs before the status update, and cancelSpeech runs before meetingId is
        // cleared because it sends meetingId to the server. liveId and the session list are kept.
        GBLog.i("LiveCtrl", "endLineIn");
        // 退出直播
        leaveLive();
        // 退出会议
        ServerInteractManager.getInstance().updateLiveStatus(1, meetingId);
        if(speechPending){
            cancelSpeech();
        }
        // 置空所有变量
        meetingId = null;
        chatMessages = null;
        liveSpeechEnabled = false;
        speechId = null;
    }

    // 直播中举手
    public void handUp(){
        // Sends status 2 for the current meeting; the result comes back through the server event
        // listener.
        GBLog.i("LiveCtrl", "handupLive");
        ServerInteractManager.getInstance().updateLiveStatus(2, meetingId);
    }

    // 发送点播消息
    public void sendLiveMessage( String msg){
        // Null or empty text is dropped. The message is sent as Gson JSON over the chat socket; if
        // no socket is open, the resulting exception is caught and logged.
        GBLog.i("LiveCtrl", "sendLiveMessage,msg=" + msg);
        if(msg == null || msg.equals("")){
            return;
        }
        LiveSendMsg msgSend = new LiveSendMsg();
        msgSend.setUsername(ServerInteractManager.getInstance().getUserName2());
        msgSend.setDisplayname(ServerInteractManager.getInstance().getMeetingPassword());
        msgSend.setMessage(msg);
        try{
            liveSocket.send(new Gson().toJson(msgSend));
        }catch(Throwable e){
            GBLog.e("LiveCtrl", "sendLiveMessage Throwable:" + ThrowableUtil.getStackTraceString(e));
        }
    }

    // 获取缓存的所有聊天列表
    public ArrayList<LiveReceiveMsg> getChatMessages(){
        // Returns the live list itself, which socket and server callbacks keep changing, or null
        // outside a session.
        GBLog.i("LiveCtrl", "getAllDiscusses");
        return chatMessages;
    }

    // 根据meetingId 查找点播数据
    private LiveData findLiveData( String meetingId){
        // Linear search that returns the first entry whose meeting id equals the argument; null
        // for an empty id, a missing list or no match.
        if(meetingId == null || meetingId.equals("")){
            return null;
        }
        if(liveDataList == null || liveDataList.length <= 0){
            return null;
        }
        for(int i = 0; i < liveDataList.length; i++){
            if(meetingId.equals(liveDataList[i].getMeetingId())){
                return liveDataList[i];
            }
        }
        return null;
    }

    // 加入直播: 连接WebSocket聊天室, 启动心跳线程并订阅MQTT主题
    private void joinLive( final String mid){
        GBLog.i("LiveCtrl", "join meetingId=" + mid + ", mUrlLive=" + liveUrl);
        try{
            leaveLive();
            liveSocket = new LiveSocket(new URI(liveUrl + "/websocket/" + mid));

            liveSocket.connectBlocking();
            liveSocket.setListener(socketListener);
            heartBeat = new HeartBeatThread();
            heartBeatRunning = true;
            heartBeat.start();

            MqttSettingDetail mqttSettingDetail = ServerInteractManager.getInstance().getMqttSettingDetail(null);
            mqttManager = new MqttManager();
            mqttManager.setListener(mqttListener);
            liveTopic = mqttSettingDetail.getTopic() + "/live/" + mid + "/";
            broadcastTopic = mqttSettingDetail.getTopic() + "/main/broadcast/" + mid + "/speech/";
            speechTopic = mqttSettingDetail.getTopic() + "/main/broadcast/" + mid + "/speech/" + ServerInteractManager.getInstance().getUserName2() + "/";
            mqttManager.init(mqttSettingDetail, new String[]{liveTopic, broadcastTopic, speechTopic});
        }catch(Throwable e){
            GBLog.e("LiveCtrl", "join Throwable:" + ThrowableUtil.getStackTraceString(e));
        }
    }

    // 离开直播: 关闭WebSocket, 停止心跳线程并释放MQTT
    private void leaveLive(){
        // Listeners are removed before closing so no socket or MQTT callback reaches this
        // controller afterwards. All steps share one try, so an exception in one skips the ones
        // after it.
        GBLog.i("LiveCtrl", "quite");
        try{
            if(liveSocket != null){
                liveSocket.setListener(null);
                liveSocket.close();
                liveSocket = null;
            }
            if(heartBeat != null){
                heartBeatRunning = false;
                // The thread is interrupted so that its sleep ends, and this waits at most 100 ms
                // for it to finish.
                heartBeat.interrupt();
                heartBeat.join(100);
                heartBeat = null;
            }
            if(mqttManager != null){
                mqttManager.setListener(null);
                mqttManager.release();
                mqttManager = null;
            }
        }catch(Throwable e){
            GBLog.e("LiveCtrl", "quite Throwable:" + ThrowableUtil.getStackTraceString(e));
        }
    }

    // 请求直播间发言权
    public void requestSpeech(){
        // Clears the previous speechId so a cancel before onSpeech arrives takes the local path in
        // cancelSpeech. When speaking is disabled, nothing is sent and the callback gets
        // onStopResult(false, ...).
        GBLog.i("LiveCtrl", "speech isEnableLiveSpeech=" + liveSpeechEnabled);
        if(liveSpeechEnabled){
            speechId = null;
            ServerInteractManager.getInstance().requestSpeech(meetingId);
            speechPending = true;
        }else{
            if(callback != null){
                callback.onStopResult(false, "isEnableLiveSpeech is false");
            }
        }
    }

    // 取消直播间发言权
    public void cancelSpeech(){
        // Without a speechId the request is treated as cancelled locally and reported as success;
        // otherwise the server cancel is sent. Either way speechPending ends false.
        GBLog.i("LiveCtrl", "cancelSpeech mSpeechId=" + speechId);
        if(!speechPending){ // 无发言权 直接返回
            return;
        }
        if(speechId == null){
            if(callback != null){
                callback.onResult(true, "mSpeechId is null");
            }
        }else{
            ServerInteractManager.getInstance().cancelSpeech(speechId, meetingId);
        }
        speechPending = false;
    }

    // 点播回调对象定义
    private LiveCallback liveListener = new LiveCallback(){
        // 点播数据
        @Override
        public void onLiveDataList(final LiveData[] data){
            // The array is cloned so later changes to the caller's array do not affect
            // findLiveData; the clone is shallow.
            GBLog.i("LiveCtrl", "onLiveList,data.length" + (data != null ? data.length : 0));
            liveDataList = data != null ? data.clone() : null;
        }

        // 点播相关
        @Override
        public void onInvited(final InvitedMeeting invitedMeeting){
            GBLog.i("LiveCtrl", "eventInvitedMeeting,meetingId=" + (invitedMeeting != null ? invitedMeeting.getMeetingId() : ""));
            if(callback != null){
                callback.onInvited(invitedMeeting);
            }
        }

        @Override
        public void onInviteCancled(final InviteCancledInfo inviteCancledInfo){
            GBLog.i("LiveCtrl", "eventInvitingCancl,meetingId=" + (inviteCancledInfo != null ? inviteCancledInfo.getMeetingId() : ""));
            if(callback != null){
                callback.onInviteCancled(inviteCancledInfo);
            }
        }

        // A failure or a null status is reported as false without changing liveSpeechEnabled.
        @Override
        public void onSpeechStatus(final boolean isSusscess, final String note, final SpeechStatus speechStatus){
            GBLog.i("LiveCtrl", "onSpeechStatus, result=" + isSusscess);
            if(!isSusscess){
                if(callback != null){
                    callback.onFlagResult(false, note, false);
                }
                return;
            }
            if(speechStatus == null){
                if(callback != null){
                    callback.onFlagResult(false, "status is null", false);
                }
                return;
            }
            liveSpeechEnabled = speechStatus.isEnableLiveSpeech();
            if(callback != null){
                callback.onFlagResult(true, "", liveSpeechEnabled);
            }
        }

        // On success only the id is stored, and no callback is made; the outcome arrives later on
        // the speech topic.
        @Override
        public void onSpeech(final boolean isSuccess, final String note, final Speech speech){
            GBLog.i("LiveCtrl", "onSpeech, result=" + isSuccess);
            if(!isSuccess){
                if(callback != null){
                    callback.onStopResult(false, note);
                }
                return;
            }
            if(speech == null){
                if(callback != null){
                    callback.onStopResult(false, "speech is null");
                }
                return;
            }
            speechId = speech.get_id();
        }

        @Override
        public void onResult(final boolean isSuccess, final String note){
            GBLog.i("LiveCtrl", "onCancelSpeech, result=" + isSuccess);
            if(callback != null){
                callback.onResult(isSuccess, note);
            }
        }

        @Override
        public void onCodeResult(final boolean isSuccess, final String note, final int code){
            GBLog.i("LiveCtrl", "onUserCount, data=" + code);
            if(callback != null){
                callback.onCodeResult(isSuccess, note, code);
            }
        }

        // A non-empty reply is inserted at the front of the cache in its own order, so cache [c,
        // d] plus reply [a, b] gives [a, b, c, d]; onFlag(false) covers both failure and an empty
        // reply.
        @Override
        public void onReceiveMessages(final boolean isSuccess, final String note, final LiveReceiveMsg[] data){
            GBLog.i("LiveCtrl", "onChatLog, result=" + isSuccess);
            if(isSuccess && data != null && data.length > 0){
                if(chatMessages != null){
                    chatMessages.addAll(0, Arrays.asList(data));
                }
                if(callback != null){
                    callback.onFlag(true);
                }
            }else{
                if(callback != null){
                    callback.onFlag(false);
                }
            }
        }
    };

    // 直播WebSocket定义
    // socket 聊天室回调
    private LiveSocket.LiveSocketListener socketListener = new LiveSocket.LiveSocketListener(){
        // Live messages go to the end of the cache, after any history inserted at the front.
        @Override
        public void onReceivedMsg( final LiveReceiveMsg msg){
            GBLog.i("LiveCtrl", "ws onReceivedMsg");
            // 缓存聊天室新公告
            if(chatMessages != null){
                chatMessages.add(msg);
            }
            if(callback != null){
                callback.onReady();
            }
        }

        @Override
        public void onOpen(){
            GBLog.i("LiveCtrl", "ws onOpen");
        }

        @Override
        public void onClose( final int code, final String reason, final boolean remote){
            GBLog.i("LiveCtrl", "ws onClose: code=" + code + ",reason=" + reason);
        }

        @Override
        public void onError( final Exception exception){
            GBLog.i("LiveCtrl", "ws onError: Exception=" + exception.toString());
        }
    };

    // MQTT定义
    private MqttManager.MqttListener mqttListener = new MqttManager.MqttListener(){
        // Shared state changes only when a callback is set and the JSON parses to a non-null
        // object. On the live topic the content is not inspected: any parsed status raises onStop.
        // Actions other than those tested are ignored.
        @Override
        public void onMessage( String topic, String message){
            GBLog.i("LiveCtrl", "onMessageArrived topic" + topic + ",msg=" + message);
            if(topic.equals(liveTopic)){// 会议状态
                LiveStatus liveStatus = new Gson().fromJson(message, LiveStatus.class);
                if(callback != null && liveStatus != null){
                    callback.onStop();
                }
            }else if(topic.equals(broadcastTopic)){// 发言下发
                Action action = new Gson().fromJson(message, Action.class);
                if(callback != null && action != null){
                    if(action.getAction().equals("enable")){
                        liveSpeechEnabled = true;
                        callback.onFlagResult(true, "", true);
                    }else if(action.getAction().equals("disable")){
                        liveSpeechEnabled = false;
                        speechPending = false;
                        callback.onFlagResult(true, "", false);
                    }else if(action.getAction().equals("clear")){
                        speechPending = false;
                        callback.onIndex(action.getType());
                    }
                }
            }else if(topic.equals(speechTopic)){// 发言准许
                Action action = new Gson().fromJson(message, Action.class);
                if(callback != null && action != null){
                    if(action.getAction().equals("accept")){
                        speechPending = false;
                        callback.onStopResult(true, "");
                    }else if(action.getAction().equals("reject")){
                        speechPending = false;
                        callback.onStopResult(false, "host reject");
                    }
                }
            }
        }

        @Override
        public void onReconnected(){
        }
    };

    // 心跳线程: 每10秒检查WebSocket并断线重连, 每6次查询一次在线人数
    private class HeartBeatThread extends Thread{
        /**
         * Each round sleeps ten times for one second, reconnects a closed socket, and every sixth
         * round (about 60 s) queries the user count. The flag is read once per round, and the
         * interrupt from leaveLive ends a sleep with an exception that is logged and ends the
         * thread.
         */
        @Override
        public void run(){
            try{
                int count = 0;
                while(true && heartBeatRunning){
                    for(int i = 0; i < 10; i++){
                        Thread.sleep(1000);
                    }
                    GBLog.i("LiveCtrl", "HeartBeatThread is running!!!");
                    if(liveSocket != null && liveSocket.isClosed()){
                        liveSocket.reconnectBlocking();
                    }
                    count++;
                    if(count == 6){
                        GBLog.i("LiveCtrl", "HeartBeatThread getUserCount mid=" + meetingId);
                        count = 0;
                        ServerInteractManager.getInstance().queryUserCount(meetingId);
                    }
                }
            }catch(Throwable e){
                GBLog.e("LiveCtrl", "HeartBeatThread Throwable:" + ThrowableUtil.getStackTraceString(e));
            }
            // No Runnable is given to this thread, so Thread.run does nothing here.
            super.run();
        }
    }
}
