/*
 * Records audio with MediaRecorder until the user taps the button again, showing the elapsed time
 * each second. On a good stop it either returns the file's path to the caller or stores an upload
 * row in the local database and starts TaskManagerServer if it is not running. A null recorder
 * field means "not recording", and every path that ends a recording sets it back to null so the
 * next tap starts a new one.
 */
package com.sylavex.lawwisdom.mvp.newrecorder;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.service.TaskManagerServer;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.mainService.PositionHold;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 录音: records the voice of a hearing or interview. The first tap on the record button starts,
 * the second stops. With "is_upload_osss" false the file's path goes back as "IMG_LIST" with
 * RESULT_OK; otherwise the recording is queued for upload as evidence of the "caseBean" case and
 * the "incidentType" measure, like the photos of the camera.
 */
public class NewRecoderActivity extends BaseActivity {
    private TextView tvTime;
    private TextView tvState;
    private ImageView ivRecord;
    private MediaRecorder recorder;
    private String audioPath;
    private long startTime;
    /**
     * Taken from the "is_upload_osss" extra, which defaults to true, so a caller that passes
     * nothing gets the upload path.
     */
    private boolean isUploadOss = true;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private ExexutiveMeasureBean.DataBean incidentType;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every second until stop() or onDestroy removes it. It uses elapsedRealtime,
     * so changing the wall clock does not disturb the count. For example, 3725 s shows as
     * 01:02:05.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            tvTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_recoder);
        ((TopViewLayout) findViewById(R.id.topview)).setFinishActivity(this);
        tvTime = findViewById(R.id.tv_record_time);
        tvState = findViewById(R.id.tv_record_state);
        ivRecord = findViewById(R.id.iv_record);
        Intent intent = getIntent();
        // caseBean and incidentType stay null unless passed, and then the upload row gets no case
        // or measure fields.
        isUploadOss = intent.getBooleanExtra("is_upload_osss", true);
        if (intent.hasExtra("caseBean")) {
            caseBean = intent.getParcelableExtra("caseBean");
        }
        if (intent.hasExtra("incidentType")) {
            incidentType = intent.getParcelableExtra("incidentType");
        }
        tvTime.setText("00:00:00");
        tvState.setText("点击开始录音");
        // The recorder field alone picks the action, so a failed start (recorder left null) lets
        // the next tap try again.
        ivRecord.setOnClickListener(v -> {
            if (recorder == null) {
                start();
            } else {
                stop();
            }
        });
    }

    private void start() {
        File dir = new File(PathHolder.CATCH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name carries a time stamp, so repeated recordings in the same folder get
        // separate files.
        audioPath = new File(dir, "audio_" + Util.getTimeStampString() + ".m4a").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order (source, format, encoder, output file, prepare,
            // start). Calling these out of order throws IllegalStateException, which the catch
            // below handles like a missing permission.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // The half-set-up recorder is released and dropped, so the screen returns to its idle
            // state with no timer running.
            recorder.release();
            recorder = null;
            CustomToast.showToast("无法录音，请检查录音权限");
            return;
        }
        // The start time is taken only after recording has begun, so the first tick shows
        // 00:00:00.
        startTime = SystemClock.elapsedRealtime();
        handler.post(tick);
        tvState.setText("录音中，点击结束");
        ivRecord.setSelected(true);
    }

    private void stop() {
        // The timer stops first, so it cannot update the label after the screen resets or closes.
        handler.removeCallbacks(tick);
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was captured, for
            // example after a very short tap. The broken file is then deleted, the screen is reset
            // and stays open for another try.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            new File(audioPath).delete();
            ivRecord.setSelected(false);
            tvTime.setText("00:00:00");
            tvState.setText("点击开始录音");
            CustomToast.showToast("录音失败，请重新录音");
            return;
        }
        recorder.release();
        recorder = null;
        ivRecord.setSelected(false);
        // Only a good recording reaches here. The path goes back as "IMG_LIST", or the recording
        // is queued for upload, and the screen closes in both cases.
        if (!isUploadOss) {
            setResult(RESULT_OK, new Intent().putExtra("IMG_LIST", audioPath));
        } else {
            saveAndUploadFile();
            CustomToast.showToast("录音已保存，正在上传");
        }
        finish();
    }

    /** Queues the recording for the upload service, as the camera does with its photos. */
    private void saveAndUploadFile() {
        UploadFileTaskBean upLoadData = new UploadFileTaskBean();
        // The three position fields are read together under the same lock MainReportService uses,
        // so they come from one fix.
        synchronized (MainReportService.positionHold) {
            upLoadData.setPosition(PositionHold.addressstr);
            upLoadData.setLat(PositionHold.latitude);
            upLoadData.setLng(PositionHold.longitude);
        }
        upLoadData.setCourtCode("" + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId());
        upLoadData.setWaterTime(LawUtils.getFileCreatTime(audioPath));
        upLoadData.setLocalPath(audioPath);
        upLoadData.setSbhm(Utils.getDivicesNumbr(getApplicationContext()));
        // The attachment id joins the current milliseconds and the file name, so two uploads of
        // files with the same name still get different ids.
        upLoadData.setFjId(System.currentTimeMillis() + LawUtils.getFileName(audioPath));
        if (caseBean != null) {
            upLoadData.setAh(caseBean.getAnhao());
            upLoadData.setAjbs(caseBean.getId());
        }
        if (incidentType != null) {
            upLoadData.setLable(incidentType.getLabel());
            upLoadData.setMeasureType(incidentType.getValue());
        }
        // The row is stored with state 1 before the service is started, so the service will find
        // it when it runs.
        upLoadData.setState(1);
        upLoadData.setType("" + FTPUtils.getFileType(audioPath));
        upLoadData.setUserId("" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        AppDatabase.getSingleton(this).getUploadFileDao().insert(upLoadData);
        if (!LawUtils.isServiceRunning(this, TaskManagerServer.class.getSimpleName())) {
            startService(new Intent(this, TaskManagerServer.class));
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        // The screen was left while recording, so the recorder is released without stop. No result
        // is set and nothing is queued.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
