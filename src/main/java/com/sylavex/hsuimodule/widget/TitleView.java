/*
 * Builds a title bar from an inflated layout: back button, title with an optional participant
 * count, subtitle, time label, and a row of digit images that show elapsed time. The time label
 * also counts taps and reports five quick taps through TitleCallback. startCountdown starts a
 * background thread that counts up from a starting value in whole minutes and posts each new value
 * to the UI thread. There, updateTimeDigits turns each digit into a drawable looked up by name.
 * The running flag is shared between the view and the thread, and stopping or restarting clears it
 * before the old thread is interrupted.
 */
package com.sylavex.hsuimodule.widget;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.ThrowableUtil;
import com.sylavex.hsuimodule.R;

public class TitleView extends LinearLayout {
    //固定
    private ImageView backIcon;
    private TextView titleText;
    private TextView subTitleText;
    private TextView timeText;
    private LinearLayout secondarySection;
    private ImageView digit1;
    private ImageView digit2;
    private ImageView digit3;
    private ImageView digit4;
    private ImageView digit5;
    private ImageView digit6;

    //变化
    private String title = "";
    private boolean showSecondary = false;//是否显示时间秒级
    private long tapTimes[] = new long[5]; //连续点击事件

    private TitleCallback callback;
    /**
     * Loop condition for CountdownThread; it is set to true only just before a new thread starts.
     */
    private boolean running = false;
    private CountdownThread countdownThread;

    public interface TitleCallback {
        void onBackClicked();
        void onMultiTap();
    }

    public TitleView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.titleview, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        backIcon = view.findViewById(R.id.img_back_title);
        titleText = view.findViewById(R.id.txt_t1_title);
        subTitleText = view.findViewById(R.id.txt_t2_title);
        timeText = view.findViewById(R.id.txt_time_title);
        digit1 = view.findViewById(R.id.img_t1_title);
        digit2 = view.findViewById(R.id.img_t2_title);
        digit3 = view.findViewById(R.id.img_t3_title);
        digit4 = view.findViewById(R.id.img_t4_title);
        secondarySection = view.findViewById(R.id.llyt_sec);
        digit5 = view.findViewById(R.id.img_t5_title);
        digit6 = view.findViewById(R.id.img_t6_title);

        showSecondary = false;
        secondarySection.setVisibility(GONE);

        backIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onBackClicked();
                }
            }
        });

        timeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the shift, slot 0 holds the time of the tap four taps earlier. Until five
                // real taps fill the window it holds 0, so the check fails as long as uptime is
                // above one second.
                System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);//数组中的值左移一位
                tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();

                if (tapTimes[tapTimes.length - 1] - tapTimes[0] <= 1000) {   //连续点击5次 并有时间限制，否则不触发
                    // Zeroing the window means a sixth tap right afterwards cannot fire again;
                    // five fresh taps are needed.
                    tapTimes = new long[5];

                    if (callback != null) {
                        callback.onMultiTap();
                    }
                }
            }
        });
    }

    /**
     * The counting thread also reads this flag, so it turns the per-second updates on or off as
     * well.
     */
    public void setSecondaryVisible(boolean visible) {
        showSecondary = visible;
        if (showSecondary) {
            secondarySection.setVisibility(VISIBLE);
        }
        else {
            secondarySection.setVisibility(GONE);
        }
    }

    public void setTextSizeFor(int width, int height) {
        GBLog.i("TitleView", "setSize: width=" + width + ", height=" + height);

        int h = height;
        if (h <= 0) {
            return;
        }

        // Text size in pixels is one nineteenth of the height, by integer division: a height of
        // 1080 gives 56 px.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/19);
        subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/19);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, h/19);
    }

    public void setTitle(String title) {
        GBLog.i("TitleView", "setTitle: title=" + title);

        if (title==null || title.equals("")) {
            return;
        }

        // Null or empty titles are ignored, so the earlier title stays and setParticipants keeps
        // using it.
        this.title = title;

        titleText.setText(title);
    }

    public void setSubTitle(String subTitle) {
        GBLog.i("TitleView", "setSubTitle: title=" + subTitle);

        if (subTitle==null || subTitle.equals("")) {
            return;
        }

        subTitleText.setText(subTitle);
    }

    public void setParticipants(int joined, int total) {
        GBLog.i("TitleView", "setParticipants: join=" + joined + ", total=" + total);

        // For example, title "Room" with 3 of 8 gives "Room(3/8)". With no title set yet, the text
        // is only "(3/8)".
        titleText.setText(this.title + "(" + joined + "/" + total + ")");
    }

    public void setTime(String time) {
        GBLog.i("TitleView", "setTime: title=" + time);

        if (time==null || time.equals("")) {
            return;
        }

        timeText.setText(time);
    }

    /**
     * 开始计时
     */
    public void startCountdown(int duration) {
        GBLog.i("TitleView", "setTime: duration=" + duration);

        try {
            if (countdownThread != null) {
                running = false;
                // Gives the old thread up to 100 ms to see running as false; interrupt then cuts
                // its one-second sleep short. The resulting exception ends its loop.
                countdownThread.join(100);
                countdownThread.interrupt();
                countdownThread = null;
            }

            // running is set only after the old thread has been stopped, because both threads read
            // the same field.
            countdownThread = new CountdownThread(duration);
            running = true;
            countdownThread.start();
        } catch (Throwable e) {
            GBLog.e("TitleView", "setTime Throwable:" + ThrowableUtil.getStackTraceString(e));
        }
    }

    public void stopCountdown() {
        try {
            if (countdownThread != null) {
                running = false;
                countdownThread.join(100);
                countdownThread.interrupt();
                countdownThread = null;
            }
        } catch (Throwable e) {
            GBLog.e("TitleView", "removeCountTime Throwable:" + ThrowableUtil.getStackTraceString(e));
        }
    }

    private class CountdownThread extends Thread {
        private int totalSeconds;
        private int hours;
        private int minutes;
        private int seconds;

        /**
         * The parameter is the starting total in seconds.
         */
        public CountdownThread(int seconds) {
            totalSeconds = seconds;
        }

        @Override
        public void run() {
            if (totalSeconds <= 0) {
                hours = 0;
                minutes = 0;
                seconds = 0;
            } else {
                // The start value keeps only whole hours and minutes: 3725 seconds gives 1 hour
                // and 2 minutes, and the remaining 5 seconds are dropped. Hours are capped at 99
                // to fit two digit images.
                hours = totalSeconds / 3600;
                minutes = (totalSeconds - hours * 3600) / 60;
                seconds = 0;

                if (hours>99) {
                    hours = 99;
                }
            }

            while (running) {
                try {
                    ((Activity)getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateTimeDigits(hours, minutes, seconds);
                        }
                    });

                    // Each pass of the outer loop is one minute made of 60 one-second sleeps, and
                    // the displayed minute changes once per pass.
                    for (int s=0; s<60; s++) {
                        Thread.sleep(1000);
                        seconds = s + 1;
                        // The update for the 60th second is skipped; the next pass shows the new
                        // minute with seconds at 0 instead of :60.
                        if (showSecondary && s < 59) {
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateTimeDigits(hours, minutes, seconds);
                                }
                            });

                        }
                    }

                    seconds = 0;
                    // Minute 59 rolls over to 0 and adds an hour, so 1:59 becomes 2:00.
                    if (minutes == 59) {
                        hours++;
                        minutes = 0;
                    }
                    else {
                        minutes++;
                    }

                    if (hours>99) {
                        hours = 99;
                    }
                } catch (Throwable e) {
                    GBLog.e("TitleView", "CountThread Throwable:" + ThrowableUtil.getStackTraceString(e));
                    // An interrupt from stopCountdown or startCountdown ends the thread. Other
                    // errors are logged and the loop keeps counting.
                    if (e instanceof InterruptedException) {
                        break;
                    }
                }
            }
            super.run();
        }
    }

    private void updateTimeDigits(int h, int m, int s) {
        // Each value is split into tens and units. For 7 hours 42 minutes, the first four images
        // get time_num_0, time_num_7, time_num_4 and time_num_2.
        int digit1Int = h/10;
        int digit2Int = h%10;
        int digit3Int = m/10;
        int digit4Int = m%10;
        int digit5Int = s/10;
        int digit6Int = s%10;

        try{
            digit1.setImageResource((getResources().getIdentifier("time_num_" + digit1Int, "drawable",getContext().getPackageName())));
            digit2.setImageResource((getResources().getIdentifier("time_num_" + digit2Int, "drawable",getContext().getPackageName())));
            digit3.setImageResource((getResources().getIdentifier("time_num_" + digit3Int, "drawable",getContext().getPackageName())));
            digit4.setImageResource((getResources().getIdentifier("time_num_" + digit4Int, "drawable",getContext().getPackageName())));
            // The seconds digits are refreshed only while the seconds section is shown.
            if (showSecondary) {
                digit5.setImageResource((getResources().getIdentifier("time_num_" + digit5Int, "drawable",getContext().getPackageName())));
                digit6.setImageResource((getResources().getIdentifier("time_num_" + digit6Int, "drawable",getContext().getPackageName())));
            }
        } catch (Throwable e) {
            GBLog.e("TitleView", "setImgTime Throwable:" + ThrowableUtil.getStackTraceString(e));
        }
    }

    public void setTitleCallback(TitleCallback callback) {
        this.callback = callback;
    }
}
