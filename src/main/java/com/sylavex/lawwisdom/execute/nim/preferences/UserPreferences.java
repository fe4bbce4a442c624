/*
 * Persists a StatusBarNotificationConfig's sound, do-not-disturb flag and LED settings in the
 * private SharedPreferences file "nim_user", and rebuilds a config from them. A saved flag tells
 * apart never-saved from saved: getStatusConfig returns null until setStatusConfig has run once.
 * Other fields of a rebuilt config keep whatever a new StatusBarNotificationConfig starts with.
 */
package com.sylavex.lawwisdom.execute.nim.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 用户自己的通知栏提醒设置（铃声、免打扰时段、呼吸灯）；通知入口、折叠方式与颜色总由代码给出，不保存
 */
public class UserPreferences {
    private static final String KEY_SAVED = "status_config";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_DOWN_TIME = "down_time_notification";
    private static final String KEY_LED_ARGB = "led_argb";
    private static final String KEY_LED_ON = "led_on_ms";
    private static final String KEY_LED_OFF = "led_off_ms";

    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences sp = getSharedPreferences();
        // Without this check a first run would return a config with zero LED values instead of
        // telling the caller nothing was stored.
        if (!sp.getBoolean(KEY_SAVED, false)) {
            return null;
        }
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationSound = sp.getString(KEY_SOUND, null);
        // These defaults only matter for keys missing from a saved file: the do-not-disturb flag
        // falls back to true, the sound to null and each LED value to 0.
        config.downTimeEnableNotification = sp.getBoolean(KEY_DOWN_TIME, true);
        config.ledARGB = sp.getInt(KEY_LED_ARGB, 0);
        config.ledOnMs = sp.getInt(KEY_LED_ON, 0);
        config.ledOffMs = sp.getInt(KEY_LED_OFF, 0);
        return config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // One editor writes the flag and all five values together, so a reader never sees the flag
        // without the values; apply commits to disk in the background.
        getSharedPreferences().edit()
                .putBoolean(KEY_SAVED, true)
                .putString(KEY_SOUND, config.notificationSound)
                .putBoolean(KEY_DOWN_TIME, config.downTimeEnableNotification)
                .putInt(KEY_LED_ARGB, config.ledARGB)
                .putInt(KEY_LED_ON, config.ledOnMs)
                .putInt(KEY_LED_OFF, config.ledOffMs)
                .apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return ContextApplicationLike.mContext.getSharedPreferences("nim_user", Context.MODE_PRIVATE);
    }
}
