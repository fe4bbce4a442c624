/*
 * Plays one video in a VideoView with the system media controller. intentTo starts it from any
 * Context. onCreate sets the title with a default, shows the person line only when one is given,
 * and closes at once with a toast when no path was passed. Playback pauses in onPause and is
 * released in onDestroy.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * 视频播放：播放本地路径或网络地址（extra "videoPath"），标题为 "videoTitle"，下方可显示参与人（"person"）
 */
public class PlayActivity extends BaseActivity {
    public static final String VIDEO_PATH = "videoPath";
    public static final String VIDEO_TITLE = "videoTitle";
    public static final String PERSON = "person";

    private VideoView videoView;

    public static void intentTo(Context context, String videoPath, String videoTitle) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra(VIDEO_PATH, videoPath);
        intent.putExtra(VIDEO_TITLE, videoTitle);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        String title = getIntent().getStringExtra(VIDEO_TITLE);
        topview.setTitle(TextUtils.isEmpty(title) ? "视频播放" : title);
        TextView person = findViewById(R.id.tv_person);
        String personText = getIntent().getStringExtra(PERSON);
        person.setVisibility(TextUtils.isEmpty(personText) ? View.GONE : View.VISIBLE);
        person.setText(personText);

        String path = getIntent().getStringExtra(VIDEO_PATH);
        // The title and person line are already set, but with no path the screen closes before
        // videoView is assigned.
        if (TextUtils.isEmpty(path)) {
            CustomToast.showToast("视频地址为空");
            finish();
            return;
        }
        videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnErrorListener((mp, what, extra) -> {
            CustomToast.showToast("视频无法播放");
            // Returning true marks the error as handled, so VideoView does not also show its own
            // error dialog.
            return true;
        });
        // A path starting with "/" is treated as a local file and turned into a file Uri; anything
        // else, such as an http address, is parsed as given.
        videoView.setVideoURI(path.startsWith("/") ? Uri.fromFile(new java.io.File(path)) : Uri.parse(path));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // videoView stays null when onCreate finished early on an empty path, hence the null
        // checks here and in onDestroy.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
