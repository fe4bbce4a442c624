/*
 * Builds a Paho client with in-memory persistence, username and password, a clean session, a
 * 60-second keepalive and automatic reconnect, installs the shared callback and connects. A clean
 * session drops broker-side subscriptions, so the callback re-subscribes every stored topic at QoS
 * 2 on each connectComplete, including each automatic reconnect, and tells the listener about
 * reconnects first. Each arriving payload is decoded to a string and handed to the listener.
 * release detaches the callback, then disconnects and closes the client; all errors are logged
 * rather than thrown.
 */
package com.sylavex.hshttplibrary.manager;

import com.sylavex.hshttplibrary.json.MqttSettingDetail;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.ThrowableUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Connects to the MQTT broker, subscribes to the given topics and forwards incoming messages to a listener.
 */

public class MqttManager {

    private String TAG = "MqttManager";
    private MqttClient client;
    private String clientId; // clientId

    private String[] topics;
    private MqttListener listener;

    private static Object object = new Object();


    /**
     * Returns with no client when the detail is null; any failure while creating or connecting is
     * only logged, so the caller cannot tell whether the connection came up.
     */
    public void init(MqttSettingDetail mqttSettingDetail, String[] topics) {
        GBLog.i(TAG, "MqttManager Init");
        if (mqttSettingDetail == null) {
            GBLog.e(TAG, "mqttSettingDetail is null");
            return;
        }

        clientId = mqttSettingDetail.getClientid();
        // Stored before connecting because connectComplete reads this field to subscribe, and it
        // does so again on every reconnect.
        this.topics = topics;

        GBLog.i(TAG, "MqttManager Init mClientId=" + clientId);

        try {
            MemoryPersistence persistence = new MemoryPersistence(); // MemoryPersistence设置clientid的保存形式，默认为以内存保存

            client = new MqttClient("tcp://" + mqttSettingDetail.getIp(), mqttSettingDetail.getClientid(), persistence); // 创建客户端
            MqttConnectOptions connOpts = new MqttConnectOptions();
            connOpts.setUserName(mqttSettingDetail.getUsername()); //设置连接的用户名
            // Server URIs set here take precedence over the client's own URI at connect time; both
            // hold the same single address.
            connOpts.setServerURIs(new String[]{"tcp://" + mqttSettingDetail.getIp()});
            connOpts.setPassword(mqttSettingDetail.getPassword().toCharArray());
            connOpts.setCleanSession(true);// 设置是否清除缓存
            // 设置会话心跳时间 单位为秒
            connOpts.setKeepAliveInterval(60);
            // 设置自动重连
            connOpts.setAutomaticReconnect(true);
            // Set before connect so the first connectComplete also runs and performs the initial
            // subscription.
            client.setCallback(callback);
            // Blocks until the connection is made or throws.
            client.connect(connOpts);
        } catch (Throwable t) {
            GBLog.e(TAG, "Init Throwable:" + ThrowableUtil.getStackTraceString(t));
        }

    }

    /**
     * Disconnect and close sit in separate try blocks so close is still attempted when disconnect
     * throws; a second call finds client null and only logs.
     */
    public void release() {
        GBLog.i(TAG, "MqttManager Finalize mClientId=" + clientId);
        try {
            clientId = "";
            if (client != null) {
                GBLog.i(TAG, "MqttManager disconnect");
                // Detached first so no listener calls arrive while shutting down.
                client.setCallback(null);
                client.disconnect();
            }
        } catch (Throwable t) {
            GBLog.e(TAG, "Finalize disconnect Throwable:" + ThrowableUtil.getStackTraceString(t));
        }
        try {
            if (client != null) {
                GBLog.i(TAG, "MqttManager close");
                client.close();
                client = null;
            }
        } catch (Throwable t) {
            GBLog.e(TAG, "Finalize close Throwable:" + ThrowableUtil.getStackTraceString(t));
        }
    }


    private MqttCallbackExtended callback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            GBLog.i(TAG, "connectComplete,reconnect=" + reconnect + ",mClientId=" + clientId);
            try {
                // The listener hears about reconnects only, never the first connect.
                if (reconnect) {
                    if (listener != null) {
                        listener.onReconnected();
                    }
                }

                // 所有主题以 QoS 2 订阅
                int number = topics == null ? 0 : topics.length;
                // For example, three topics give qos {2, 2, 2} and one subscribe call; null or
                // empty topics skip subscribing.
                if (number > 0) {
                    int[] qos = new int[number];
                    for (int i = 0; i < number; i++) {
                        qos[i] = 2;
                    }
                    // Guards against release having already cleared the client.
                    if (null != client) {
                        client.subscribe(topics, qos);
                    }
                }
            } catch (Throwable t) {
                GBLog.e(TAG, "connectComplete Throwable:" + ThrowableUtil.getStackTraceString(t));
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            GBLog.e(TAG, "connectionLost clientid=" + clientId + ",Throwable: " + ThrowableUtil.getStackTraceString(cause));
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            // Decoded with the platform default charset.
            String data = new String(message.getPayload());
            GBLog.i(TAG, "topic=" + topic + ",msg=" + data);
            // With no listener set, the message is logged and then dropped.
            if (listener != null) {
                listener.onMessage(topic, data);
            }

        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            GBLog.i(TAG, "deliveryComplete,token=" + token.getMessageId());
        }
    };


    public interface MqttListener {
        void onMessage(String topic, String message);

        void onReconnected();
    }

    /**
     * The field is read on each callback, so the listener can be set before or after init.
     */
    public void setListener(MqttListener listener) {
        this.listener = listener;
    }

}
