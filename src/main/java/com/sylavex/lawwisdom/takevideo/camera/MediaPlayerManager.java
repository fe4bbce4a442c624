/*
 * Keeps one shared MediaPlayer that plays a local video in a loop onto a given Surface and frees
 * it on stop.
 */
package com.sylavex.lawwisdom.takevideo.camera;

import android.app.Application;
import android.media.MediaPlayer;
import android.view.Surface;

import com.sylavex.lawwisdom.takevideo.utils.LogUtils;

import java.io.IOException;

/**
 * 在预览画面上循环播放刚录好的视频
 */
public class MediaPlayerManager {
    private static MediaPlayerManager instance;
    private MediaPlayer player;

    private MediaPlayerManager() {
    }

    public static synchronized MediaPlayerManager getInstance(Application application) {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        return instance;
    }

    public void playMedia(Surface surface, String path) {
        // Any earlier player is released first, so at most one plays at a time; a null path only
        // stops playback.
        stopMedia();
        if (path == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setSurface(surface);
            player.setDataSource(path);
            player.setLooping(true);
            // prepare is synchronous and blocks until the source is ready; any failure releases
            // the player.
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            LogUtils.i("playMedia failed: " + e.getMessage());
            stopMedia();
        }
    }

    public void stopMedia() {
        if (player != null) {
            try {
                // stop throws IllegalStateException when the player never reached a playable
                // state, such as after a failed prepare; release still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
