/*
 * Previews a media file. For an audio path it plays the file with a MediaPlayer and shows elapsed
 * time advanced by a one-second Timer; for two fixed keywords it shows a built-in image in a
 * zoomable PhotoView. Play state lives in isPlaying and playerSecondsElapsed, and startPlay and
 * stopPlay keep the button icon, timer and player in step. They are driven by the play button, a
 * broadcast key event, playback completion, onPause and onResume. The key receiver is registered
 * only when onCreate reaches its end, and the player, timer and receiver are released in
 * onDestroy.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cafe.adriel.androidaudiorecorder.Util;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.senab.photoview.PhotoView;

public class MediaPreviewActivity extends BaseActivity {
    @BindView(R.id.photoview)
    PhotoView photoView;
    @BindView(R.id.play_audio)
    LinearLayout play_audio;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.playview)
    ImageView playview;
    /**
     * Created only for audio paths and null otherwise, which is why every player call checks for
     * null.
     */
    MediaPlayer mPlayer;
    String filepath;
    String remoteUrl;
    /**
     * The play state as shown on screen, set by startPlay and stopPlay rather than read from the
     * player.
     */
    boolean isPlaying;
    private final String TAG = "MediaPreviewActivity";
    private Timer timer;
    /**
     * Counts timer ticks rather than reading the player's position; only stopPlay with a way other
     * than 1 resets it to zero.
     */
    int playerSecondsElapsed;
    /**
     * Set in onPause to whether playback was running, so that onResume restarts playback only if
     * it was playing when paused, not on the first start.
     */
    boolean isPause = false;
    /**
     * Guards unregistering in onDestroy, because the early returns in onCreate skip registration.
     */
    private boolean receiverRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.media_preview_activity_layout);
        ButterKnife.bind(this);
        initSystemBar(false, R.color.black_color);
        Intent intent = getIntent();
        ActivityManagerUtil.getAppInstance().addActivity(this);
        // Both extras are optional; filepath decides what is shown, and remoteUrl is used only as
        // the fallback audio source.
        if (intent.hasExtra("filepath")) {
            filepath = intent.getStringExtra("filepath");
        }
        if (intent.hasExtra("remoteUrl")) {
            remoteUrl = intent.getStringExtra("remoteUrl");
        }
        if (!TextUtils.isEmpty(filepath)) {
            if (FTPUtils.isAudio(filepath)) {
                play_audio.setVisibility(View.VISIBLE);
                tv_time.setText("00:00:00");
                playview.setImageResource(R.drawable.aar_ic_stop);
                mPlayer = new MediaPlayer();
                mPlayer.setLooping(false);
                try {

                    // If the local path cannot be set, the catch below tries
                    // Constants.HTTPIMAGEURL followed by remoteUrl; if that fails too, the error
                    // is printed and the player is released.
                    mPlayer.setDataSource(filepath);

                } catch (IOException e1) {
                    //这个文件来自服务器
                    try {
                        mPlayer.setDataSource(Constants.HTTPIMAGEURL + remoteUrl);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        mPlayer.release();
                        mPlayer = null;
                        playview.setImageResource(R.drawable.aar_ic_play);
                        return;
                    }
                }

                // prepareAsync returns at once; once the player is ready, onPrepared calls
                // startPlay.
                mPlayer.prepareAsync();
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer arg0) {
                        startPlay();
                        PLog.d(TAG, "  onPrepared ");
                    }
                });
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Completion takes the reset branch of stopPlay, setting the counter and
                        // display back to zero.
                        stopPlay(2);
                    }
                });
            } else {
                // Non-audio paths other than these two keywords show nothing and go on to register
                // the receiver.
                if (filepath.equals("takeEffect")) {
                    photoView.setMaximumScale(5);
                    photoView.setImageResource(R.drawable.image_take_effect);
                    // Returning here skips the receiver registration, so receiverRegistered stays
                    // false for onDestroy.
                    return;
                } else if (filepath.equals("timeDeparture")) {
                    photoView.setMaximumScale(5);
                    photoView.setImageResource(R.drawable.image_time_departure);
                    return;
                }
            }
        }
        registerReceiver(mBroadcastReceiver, new IntentFilter("android.intent.action.KEY_EVENT"));
        receiverRegistered = true;
    }

    /**
     * Time in milliseconds of the last key broadcast that toggled playback.
     */
    long lastClickTime;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            KeyEvent event = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            PLog.d("manny", String.valueOf(event.getKeyCode()));
            // Only one key code is handled, and only if more than 1500 ms have passed since the
            // last accepted press; for example, presses 1000 ms apart leave the second ignored.
            // The first press always passes because lastClickTime starts at 0.
            if (event.getKeyCode() == 173 && (System.currentTimeMillis() - lastClickTime) > 1500) {
                //防止连击
                lastClickTime = System.currentTimeMillis();
                if (isPlaying) {
                    stopPlay(1);
                } else {
                    startPlay();
                }

            }

        }
    };


    @OnClick(R.id.playview)
    void play() {
        if (isPlaying) {
            stopPlay(1);

        } else {
            startPlay();
        }

    }

    /**
     * way 1 pauses and keeps the elapsed count for resuming; any other value stops and resets the
     * count and display to zero.
     */
    void stopPlay(int way) {
        if (way == 1) {//手动停止
            stopTimer();
            playview.setImageResource(R.drawable.aar_ic_play);
            isPlaying = false;
            tv_time.setText(Util.formatSeconds(playerSecondsElapsed));
            if (mPlayer != null&&mPlayer.isPlaying()) {
                mPlayer.pause();
            }
        } else {
            if (mPlayer != null&&mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            stopTimer();
            playview.setImageResource(R.drawable.aar_ic_play);
            playerSecondsElapsed = 0;
            isPlaying = false;
            tv_time.setText("00:00:00");

        }

    }

    /**
     * Stops and releases the player, then nulls it so later play calls skip the player.
     */
    void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            PLog.d(TAG, "  releasePlayer ");
        }
    }

    /**
     * The state, timer and icon change even when mPlayer is null; the player itself is started
     * only if it exists and is not already playing.
     */
    void startPlay() {
        isPlaying = true;
        startTimer();
        playview.setImageResource(R.drawable.aar_ic_stop);
        if (null != mPlayer && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    @OnClick(R.id.topview_img_back)
    void back() {
        finish();
    }

    private void startTimer() {
        // Cancelling any running timer first means only one timer ever ticks, so repeated
        // startPlay calls do not double the count.
        stopTimer();
        timer = new Timer();
        // The first tick has no delay; for example, starting from 0 shows 00:00:01 at once and
        // 00:00:02 a second later.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateTimer();
            }
        }, 0, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // purge removes the cancelled task from the timer's queue before the reference is
            // dropped.
            timer.purge();
            timer = null;
        }
    }


    private void updateTimer() {
        // Runs on the timer's thread, so the increment and the view update are posted to the UI
        // thread, and the counter only changes there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playerSecondsElapsed++;
                tv_time.setText(Util.formatSeconds(playerSecondsElapsed));
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing with way 1 keeps the position and count, so onResume can continue from them.
        isPause = isPlaying;
        stopPlay(1);
        PLog.d(TAG, "  onPause ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        releasePlayer();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // the flag is checked first.
        if (mBroadcastReceiver != null && receiverRegistered) {
            unregisterReceiver(mBroadcastReceiver);
            receiverRegistered = false;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes at once; onDestroy then releases the player, timer and receiver.
        if(keyCode ==KeyEvent.KEYCODE_BACK)
        {
            finish();
            return  true ;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PLog.d(TAG, "  onResume ");
        // For image previews playback never runs, so nothing is restarted here.
        if (isPause) {
            startPlay();
        }
    }
}
