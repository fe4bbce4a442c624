/*
 * Builds the whole capture screen in code on a FrameLayout. It holds a full-size SurfaceView, a
 * date-time watermark kept current by the system minute tick, a red elapsed-time label, and a
 * bottom bar of buttons whose clicks go to the RecordingButtonInterface. Elapsed time carries
 * across pause and resume as saveTime plus the time since startTime, and a main-thread Handler
 * refreshes it every second. With segmenting on, the first tick to reach SEGMENT_MILLIS posts a
 * TimeEvent on the default EventBus and stops ticking. The owner drives the ui* and updateUI*
 * methods and calls unregisterReceiver.
 */
package com.valnofen.landscapevideocapture.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavex.lawwisdom.activitys.MediaFileListActivity;
import com.sylavex.lawwisdom.events.TimeEvent;
import com.sylavex.lawwisdom.utils.Constants;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录像界面：预览画面，右上角的时间水印，计时，底部的录制 / 暂停、截屏、切换摄像头、查看录像按钮。
 * 一次录制累计到 SEGMENT_MILLIS 时发出 TimeEvent，由页面存下这一段并接着录下一段
 */
public class VideoCaptureView extends FrameLayout {
    /**
     * 每段录像的最长时间：5 分钟
     */
    public static final long SEGMENT_MILLIS = 5 * 60 * 1000L;

    public ImageView mRecordBtnIv;
    public TextView mTimerTv;
    /**
     * Elapsed time shown by the timer, including earlier segments; uiRecordOver resets it to 0.
     */
    public long timeInMilliseconds;

    private final SurfaceView previewView;
    private final TextView pauseBtn;
    private final TextView shortScreenBtn;
    private final TextView switchCameraBtn;
    private final TextView lookBtn;
    private final TextView watermarkTv;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecordingButtonInterface recordingInterface;
    private VideoCaptureActivity activity;
    private boolean showTimer = true;
    private boolean countDown;
    private boolean cameraFront;
    /**
     * Time recorded before the current run; startTime is the uptime clock reading when the current
     * run began.
     */
    private long saveTime;
    private long startTime;
    /**
     * Makes the segment-end event fire once per segment; uiStartRecord and setSaveTime(0) reset
     * it.
     */
    private boolean segmentEndPosted;
    private boolean receiverRegistered;

    /**
     * ACTION_TIME_TICK arrives once a minute, matching the watermark's minute precision.
     */
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateWatermark();
        }
    };

    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // For example, a saveTime of 120000 plus 60000 ms since startTime gives 180000, shown
            // as 03:00.
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime + saveTime;
            showTime(timeInMilliseconds);
            if (countDown && timeInMilliseconds >= SEGMENT_MILLIS && !segmentEndPosted) {
                segmentEndPosted = true;
                EventBus.getDefault().post(new TimeEvent(true));
                // Returning without reposting stops the ticks; updateUIRecordingOngoing restarts
                // them.
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    public VideoCaptureView(Context context) {
        this(context, null);
    }

    public VideoCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new SurfaceView(context);
        // Added first, so every later child is drawn over the preview.
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        watermarkTv = label(context, Color.WHITE);
        addView(watermarkTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        mTimerTv = label(context, Color.RED);
        mTimerTv.setText("00:00");
        mTimerTv.setVisibility(GONE);
        addView(mTimerTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        lookBtn = button(context, bar, "查看");
        shortScreenBtn = button(context, bar, "截屏");
        mRecordBtnIv = new ImageView(context);
        mRecordBtnIv.setImageDrawable(recordDrawable());
        // 64 dp converted to pixels, for example 128 px at density 2.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        bar.addView(mRecordBtnIv, new LinearLayout.LayoutParams(size, size));
        pauseBtn = button(context, bar, "暂停");
        pauseBtn.setVisibility(GONE);
        switchCameraBtn = button(context, bar, "切换");

        mRecordBtnIv.setOnClickListener(v -> {
            if (recordingInterface != null) {
                // 100 means the record button; 200 below means pause or resume.
                recordingInterface.onRecordButtonClicked(100);
            }
        });
        pauseBtn.setOnClickListener(v -> {
            if (recordingInterface != null) {
                recordingInterface.onRecordButtonClicked(200);
            }
        });
        shortScreenBtn.setOnClickListener(v -> {
            if (recordingInterface != null) {
                recordingInterface.onShortScreen();
            }
        });
        switchCameraBtn.setOnClickListener(v -> {
            if (recordingInterface != null) {
                // Sends the opposite of the stored facing. cameraFront changes only through
                // setCameraFacing, so the owner must update it after a switch.
                recordingInterface.onSwitchCamera(!cameraFront);
            }
        });
        lookBtn.setOnClickListener(v -> {
            if (recordingInterface != null) {
                recordingInterface.onLoadToOtherActivity();
            }
            // Uses the attached activity when one is set, otherwise the view's own context, to
            // open the file list for MP4 media.
            Context from = activity != null ? activity : getContext();
            Intent intent = new Intent(from, MediaFileListActivity.class);
            intent.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_MP4);
            from.startActivity(intent);
        });
        updateWatermark();
        // Registered on the view's context; unregisterReceiver must be called to undo it.
        context.registerReceiver(timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        receiverRegistered = true;
    }

    private static TextView label(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setTextColor(color);
        tv.setShadowLayer(2, 1, 1, Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static TextView button(Context context, LinearLayout bar, String text) {
        TextView tv = label(context, Color.WHITE);
        tv.setText(text);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        tv.setGravity(Gravity.CENTER);
        bar.addView(tv, lp);
        return tv;
    }

    /**
     * 白色圆：未录制；红色圆：录制中（selected）
     */
    private static StateListDrawable recordDrawable() {
        GradientDrawable idle = new GradientDrawable();
        idle.setShape(GradientDrawable.OVAL);
        idle.setColor(Color.WHITE);
        idle.setStroke(6, Color.RED);
        GradientDrawable recording = new GradientDrawable();
        recording.setShape(GradientDrawable.OVAL);
        recording.setColor(Color.RED);
        recording.setStroke(6, Color.WHITE);
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first matching state, so the selected state goes before the
        // empty set, which matches everything.
        states.addState(new int[]{android.R.attr.state_selected}, recording);
        states.addState(new int[]{}, idle);
        return states;
    }

    private void updateWatermark() {
        watermarkTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
    }

    private void showTime(long millis) {
        int secs = (int) (millis / 1000);
        // 185000 ms gives 185 s, shown as 03:05; minutes keep counting past 59, so 6000000 ms
        // shows as 100:00.
        mTimerTv.setText(String.format(Locale.ROOT, "%02d:%02d", secs / 60, secs % 60));
    }

    public void setActivity(VideoCaptureActivity activity) {
        this.activity = activity;
    }

    public SurfaceHolder getPreviewSurfaceHolder() {
        return previewView.getHolder();
    }

    public void setRecordingButtonInterface(RecordingButtonInterface recordingInterface) {
        this.recordingInterface = recordingInterface;
    }

    public void setCameraSwitchingEnabled(boolean enabled) {
        switchCameraBtn.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setCameraFacing(boolean front) {
        this.cameraFront = front;
    }

    public void showTimer(boolean showTimer) {
        this.showTimer = showTimer;
    }

    /**
     * 打开后每段录像到 SEGMENT_MILLIS 自动分段
     */
    public void isCountDowan(boolean countDown) {
        this.countDown = countDown;
    }

    /**
     * 查看录像的入口
     */
    public void setLookView(int visibility) {
        lookBtn.setVisibility(visibility);
    }

    /**
     * 截屏时隐藏（或恢复）画面上的全部按钮与文字，只留预览
     */
    public void setAllLookView(int visibility, boolean isRecording) {
        lookBtn.setVisibility(visibility);
        shortScreenBtn.setVisibility(visibility);
        switchCameraBtn.setVisibility(visibility);
        mRecordBtnIv.setVisibility(visibility);
        watermarkTv.setVisibility(visibility);
        // Pause shows only when the screen is visible and a recording is running; the timer also
        // needs showTimer.
        pauseBtn.setVisibility(visibility == VISIBLE && isRecording ? VISIBLE : GONE);
        mTimerTv.setVisibility(visibility == VISIBLE && isRecording && showTimer ? VISIBLE : GONE);
    }

    /**
     * 一次录制开始（或分段后接着录）
     */
    public void uiStartRecord() {
        mRecordBtnIv.setSelected(true);
        pauseBtn.setVisibility(VISIBLE);
        pauseBtn.setText("暂停");
        // Switching camera and browsing are disabled while a recording runs.
        switchCameraBtn.setEnabled(false);
        lookBtn.setEnabled(false);
        segmentEndPosted = false;
    }

    /**
     * 一次录制结束
     */
    public void uiRecordOver() {
        mRecordBtnIv.setSelected(false);
        pauseBtn.setVisibility(GONE);
        switchCameraBtn.setEnabled(true);
        lookBtn.setEnabled(true);
        timeInMilliseconds = 0;
    }

    /**
     * 此前各段已录的总时长，计时从它接着往上加
     */
    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
        // A zero total starts a new recording, so segmenting is re-armed.
        if (saveTime == 0) {
            segmentEndPosted = false;
        }
    }

    public void updateUIRecordingOngoing() {
        pauseBtn.setText("暂停");
        if (showTimer) {
            mTimerTv.setVisibility(VISIBLE);
        }
        // startTime restarts here, so any time before this call must already be in saveTime.
        // Removing the task first keeps a single tick chain when this runs twice.
        startTime = SystemClock.uptimeMillis();
        showTime(saveTime);
        handler.removeCallbacks(timerTask);
        handler.postDelayed(timerTask, 1000);
    }

    public void updateUINotRecording() {
        // Elapsed time is not added to saveTime here; the owner must pass the total back through
        // setSaveTime before resuming, or the count restarts from the old value.
        handler.removeCallbacks(timerTask);
        pauseBtn.setText("继续");
    }

    public void updateUIRecordingFinished(Bitmap videoThumbnail) {
        handler.removeCallbacks(timerTask);
        uiRecordOver();
        mTimerTv.setVisibility(GONE);
    }

    public void unregisterReceiver() {
        handler.removeCallbacks(timerTask);
        // The flag keeps a second call from unregistering twice, which Android rejects with an
        // exception.
        if (receiverRegistered) {
            getContext().unregisterReceiver(timeReceiver);
            receiverRegistered = false;
        }
    }
}
