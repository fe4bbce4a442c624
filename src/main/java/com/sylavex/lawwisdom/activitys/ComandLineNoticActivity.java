/*
 * Shows a full-screen invitation to join a meeting above the lock screen. onCreate turns the
 * display on and dismisses the keyguard, fills the text from the CommandItemBean extra, starts a
 * looping ring and schedules finish after 60 seconds. Accept stops the ring and enters the meeting
 * through CommandLine with the stored meetingid, meetingpassword, anhao and title. Deny or the
 * back key just closes the screen. onNewIntent refreshes the text and stored meeting values
 * without restarting the ring or the timer, and onDestroy stops the ring.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;

public class ComandLineNoticActivity extends AppCompatActivity {

    @BindView(R.id.tv_command_content)
    TextView tvCommandContent;
    @BindView(R.id.lay_command_accept)
    LinearLayout layCommandAccept;
    @BindView(R.id.lay_command_deny)
    LinearLayout layCommandDeny;

    private CommandItemBean commandItemBean;
    private String meetingid;
    private String meetingpassword;
    private String anhao;
    private String title;
    private Runnable timeoutRunnable;
    private KeyguardManager.KeyguardLock kl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These window flags let the activity show above the lock screen, turn the display on and
        // keep it on while the invitation is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Besides the flags, this acquires a wake lock that turns on a screen that is off, and
        // disables the keyguard.
        wakeUpAndUnlock();
        setContentView(R.layout.activity_comand_line_notic);
        ButterKnife.bind(this);
        loadData(getIntent());
        // The ring starts only here; a later intent does not start it again.
        playMusic(true);

        //60s倒计时关闭.
        AppUtils.getHandler().postDelayed(timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                ComandLineNoticActivity.this.finish();
            }
        }, 60000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the text and the stored meeting values change; the ring and the timer from onCreate
        // continue.
        loadData(intent);
    }

    private void loadData(Intent intent) {
        // Without this extra nothing is updated, so accept would use whatever values were stored
        // before, or null.
        if (intent.hasExtra("CommandItemBean")) {
            commandItemBean = intent.getParcelableExtra("CommandItemBean");
            title = "";
            // Sources 14 and 144 each append their own fixed invitation text and use a fixed
            // title; for example, content "X" with source 14 shows "X" followed by that suffix.
            // Any other source uses sourceName as the title.
            if (commandItemBean.source == 14) {
                tvCommandContent.setText(commandItemBean.content + "邀请你加入指挥连线");
                title = "指挥连线";
            } else if (commandItemBean.source == 144) {
                tvCommandContent.setText(commandItemBean.content + "邀请你加入在线视频服务");
                title = "在线视频服务";
            } else {
                // Content that already mentions video or voice (视频/语音) is shown unchanged;
                // otherwise the meeting invitation suffix is appended.
                if (commandItemBean.content.contains("视频") || commandItemBean.content.contains("语音")) {
                    tvCommandContent.setText(commandItemBean.content);
                } else {
                    tvCommandContent.setText(commandItemBean.content + "邀请你加入会议");
                }
                title = commandItemBean.sourceName;
            }
            // These values, together with title, are all that accept passes to CommandLine, so
            // accept does not need the bean.
            this.meetingid = commandItemBean.mettingId;
            this.meetingpassword = commandItemBean.mettingPassword;
            this.anhao = commandItemBean.vcaseno;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.lay_command_accept, R.id.lay_command_deny})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //接受
            case R.id.lay_command_accept:
                //结束铃声
                playMusic(false);
                //加入该会议
                CommandLineBean jpushBean = new CommandLineBean();
                jpushBean.setMeetingid(meetingid);
                jpushBean.setMeetingpassword(meetingpassword);
                // Joins with the main view shown, the microphone muted, the video not maximized
                // and the default camera.
                Setting setting = new Setting();
                setting.setMainView(true);
                setting.setMicMute(true);
                setting.setVideoMax(false);
                setting.setCameraType(CameraType.DEFAULT);
                CommandLine.getInstance().enterLine(jpushBean, title, anhao, setting);
                // finish runs after enterLine, so the invitation closes only once the join has
                // been started.
                finish();
                break;
            //拒绝
            case R.id.lay_command_deny:
                //拒绝加入，关闭即可
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键，直接关闭
            finish();
            // Returning without calling super skips the default back handling, so the back key
            // only closes this screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //结束铃声
        playMusic(false);
        AppUtils.getHandler().removeCallbacks(timeoutRunnable);
        if (kl != null) {
            kl.reenableKeyguard();
        }
    }

    /*唤醒锁屏，点亮手机屏幕*/
    public void wakeUpAndUnlock() {
        //电源管理器
        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        boolean screenOn = pm.isScreenOn();
        Log.d("manny", "screenOn: " + screenOn);
        // When the screen is off, a bright wake lock with ACQUIRE_CAUSES_WAKEUP turns it on; the
        // lock is taken with a 10 s timeout and released right away, and the window flags then
        // keep the screen on.
        if (!screenOn) {
            // 获取唤醒锁
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            // 点亮屏幕
            wl.acquire(10000);
            // 释放
            wl.release();
        }
        //屏锁管理器
        KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        // disableKeyguard on this lock hides the keyguard so the invitation can be used without
        // unlocking first.
        kl = km.newKeyguardLock("unLock");
        //解锁
        kl.disableKeyguard();
    }

    private void unLockScreen() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
    }

    /**
     * Holds the current ring player; each playMusic(true) call creates a new instance and stores
     * it here.
     */
    MediaPlayer mp;

    //播放音乐
    public void playMusic(boolean isPlat) {
        try {
            if (isPlat) {
                // MediaPlayer.create returns an already prepared player, so start can follow
                // directly; looping keeps it ringing until accept, the timeout or destroy.
                mp = MediaPlayer.create(this, R.raw.ring2);
                mp.start();
                mp.setLooping(true);
            } else {
                // The player is released only while it is playing, and the reference is kept. A
                // later stop, such as the one in onDestroy after accept, calls isPlaying on the
                // released player, which throws IllegalStateException and is caught below.
                if (mp != null && mp.isPlaying()) {
                    mp.release();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
