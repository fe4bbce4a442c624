/*
 * An input bar built in code: a mode button switches between the text field and a hold-to-talk
 * button, next to file and send buttons. Sending trims the text, hands it to the MessageInter,
 * clears the field and blanks the stored draft. Pressing the talk button asks MessageInter for a
 * path and starts a MediaRecorder there; releasing stops it and either reports the file or deletes
 * it when it lasted under MIN_RECORD_MS. setMessageInter must be called first; until then nothing
 * is sent or recorded.
 */
package com.sylavex.lawwisdom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylavex.lawwisdom.aessp.AESSPUtils;

import java.io.File;

/**
 * The input bar under a chat: text with a send button, a "按住 说话" button that records a voice
 * message while it is held, and a button to send a file. What the user sends goes to the
 * MessageInter of the screen.
 */
public class MessageView extends LinearLayout {

    /** recordings shorter than this are dropped */
    private static final long MIN_RECORD_MS = 1000;

    private final EditText editText;
    private final TextView voiceButton;
    private final TextView modeButton;
    /**
     * Receives everything the bar produces; while it is null, send and record do nothing and file
     * taps are ignored.
     */
    private MessageInter messageInter;
    /**
     * Used only as the toast context; getContext() stands in when it is null.
     */
    private Activity activity;
    /** key under which the screen keeps an unsent draft */
    private String draftKey;
    /**
     * Non-null only between a successful start and its release; stopRecord uses this to tell
     * whether a recording runs.
     */
    private MediaRecorder recorder;
    private String recordPath;
    /**
     * Elapsed real time at the start, compared in stopRecord against MIN_RECORD_MS.
     */
    private long recordStart;

    public interface MessageInter {
        void onMessageSend(String text);

        /** @return the path the next recording is saved to */
        String onVideoStart();

        /**
         * Called only for recordings that stopped cleanly and lasted at least MIN_RECORD_MS.
         */
        void onVideoEnd(String filePath);

        void onFileOpen();
    }

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(6), dp(6), dp(6), dp(6));
        setBackgroundColor(Color.parseColor("#F5F5F5"));

        modeButton = button(context, "语音");
        addView(modeButton);
        editText = new EditText(context);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setMaxLines(4);
        // Width 0 with weight 1 lets the text field take the room the buttons leave; the voice
        // button gets the same weight, and only one of the two is visible at a time.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        voiceButton = button(context, "按住 说话");
        voiceButton.setVisibility(GONE);
        addView(voiceButton, new LayoutParams(0, dp(40), 1));
        TextView fileButton = button(context, "文件");
        addView(fileButton);
        TextView sendButton = button(context, "发送");
        addView(sendButton);

        modeButton.setOnClickListener(v -> {
            // The voice button's visibility is the mode flag: each tap shows one of the two inputs
            // and names the other mode on the button.
            boolean toVoice = voiceButton.getVisibility() != VISIBLE;
            voiceButton.setVisibility(toVoice ? VISIBLE : GONE);
            editText.setVisibility(toVoice ? GONE : VISIBLE);
            modeButton.setText(toVoice ? "键盘" : "语音");
        });
        sendButton.setOnClickListener(v -> send());
        fileButton.setOnClickListener(v -> {
            if (messageInter != null) {
                messageInter.onFileOpen();
            }
        });
        // Returning true for every action keeps the whole gesture, so UP or CANCEL reaches this
        // listener and the recording stops.
        voiceButton.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startRecord();
                    return true;
                case MotionEvent.ACTION_UP:
                // CANCEL, e.g. when a parent takes over the touch, is handled like a release so
                // the recorder is not left running.
                case MotionEvent.ACTION_CANCEL:
                    stopRecord();
                    return true;
                default:
                    return true;
            }
        });
    }

    private TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTextColor(Color.parseColor("#FF0090FF"));
        button.setPadding(dp(8), dp(8), dp(8), dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setStroke(dp(1), Color.parseColor("#FF0090FF"));
        background.setColor(Color.WHITE);
        button.setBackground(background);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(4);
        button.setLayoutParams(params);
        return button;
    }

    public void setMessageInter(Activity activity, MessageInter messageInter) {
        this.activity = activity;
        this.messageInter = messageInter;
    }

    public String getEditText() {
        return editText.getText().toString();
    }

    /**
     * Puts the draft stored under key back into the input; once sent, the stored draft is dropped.
     */
    public void setLocalEditText(String text, String key) {
        draftKey = key;
        editText.setText(text);
        // Puts the cursor at the end of the restored text.
        editText.setSelection(editText.getText().length());
    }

    private void send() {
        // Trimmed text is sent; blank input or a missing receiver leaves the field untouched.
        String text = getEditText().trim();
        if (TextUtils.isEmpty(text) || messageInter == null) {
            return;
        }
        messageInter.onMessageSend(text);
        editText.setText("");
        if (draftKey != null) {
            // The stored draft is overwritten with an empty string so it is not restored later;
            // the key is cleared so following sends skip this step.
            AESSPUtils.saveString(draftKey, "");
            draftKey = null;
        }
    }

    private void startRecord() {
        if (messageInter == null) {
            return;
        }
        // The receiver decides where the recording is saved.
        recordPath = messageInter.onVideoStart();
        try {
            File file = new File(recordPath);
            // Parent folders are created first so the output file can be created in them.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start; it throws when the order is broken.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
            voiceButton.setText("松开 发送");
        } catch (Exception e) {
            // Any failure, a missing microphone permission among them, releases the half-built
            // recorder, so stopRecord then finds null and does nothing.
            releaseRecorder();
            toast("无法录音，请检查录音权限");
        }
    }

    private void stopRecord() {
        voiceButton.setText("按住 说话");
        if (recorder == null) {
            return;
        }
        // Measured before stopping: a hold of 800 ms is dropped, one of 1200 ms is kept.
        boolean longEnough = SystemClock.elapsedRealtime() - recordStart >= MIN_RECORD_MS;
        try {
            // stop throws when no audio was captured; that recording is then treated as too short
            // and its file deleted.
            recorder.stop();
        } catch (RuntimeException e) {
            longEnough = false;
        }
        // Released in both branches, so the next press starts with a fresh recorder.
        releaseRecorder();
        if (longEnough) {
            messageInter.onVideoEnd(recordPath);
        } else {
            new File(recordPath).delete();
            toast("说话时间太短");
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void toast(String text) {
        Toast.makeText(activity != null ? activity : getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases a recording still running when the bar leaves the window, e.g. when the screen
        // closes while the button is held.
        releaseRecorder();
        super.onDetachedFromWindow();
    }

    /**
     * Converts dp to whole pixels by truncation; at density 2.5, dp(6) gives 15.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
