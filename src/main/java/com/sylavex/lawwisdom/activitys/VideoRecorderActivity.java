/*
 * Starts the landscape capture screen with a 720p high-quality configuration, offers a list of the
 * recorded MP4 files, and shows the saved path when a recording comes back.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;

/**
 * 录像入口：开始录像（横屏录像页面，录好的文件留在本地）、查看已录的视频、返回
 */
public class VideoRecorderActivity extends BaseActivity {
    /**
     * The only request code here, checked again in onActivityResult.
     */
    private static final int REQUEST_RECORD = 1;

    @BindView(R.id.startVideo)
    ImageView startVideo;
    @BindView(R.id.look_pictures)
    ImageView look_pictures;
    @BindView(R.id.iv_stop)
    ImageView iv_stop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_recorder_activity);
        ButterKnife.bind(this);
        startVideo.setOnClickListener(v -> {
            // The configuration object travels to VideoCaptureActivity as an extra, together with
            // is_upload_osss false.
            CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                    PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
            Intent intent = new Intent(this, VideoCaptureActivity.class);
            intent.putExtra(VideoCaptureActivity.EXTRA_CAPTURE_CONFIGURATION, configuration);
            intent.putExtra("is_upload_osss", false);
            startActivityForResult(intent, REQUEST_RECORD);
        });
        // The stop icon only closes this screen.
        iv_stop.setOnClickListener(v -> finish());
    }

    /**
     * Opens the media list filtered to MEDIA_TYPE_MP4; it is not wired up in onCreate.
     */
    public void lookPicture() {
        Intent intent = new Intent(this, MediaFileListActivity.class);
        intent.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_MP4);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved path arrives under "VIDEO_LIST"; a cancelled capture, missing data or an empty
        // path shows nothing.
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("VIDEO_LIST"))) {
            CustomToast.showToast("视频已保存：" + data.getStringExtra("VIDEO_LIST"));
        }
    }
}
