/*
 * Tests in which the capture screens save what they record and either hand it back or queue it for
 * upload. Each test first registers a back camera with the Robolectric camera shadow. In the video
 * tests, clicking the record button twice starts and then stops a recording. The outcome is
 * checked through the result intent and toast, through the Room upload queue for photos, or
 * through the upload store for kept videos. Offline and cancelled-screenshot paths are covered as
 * well as the plain path.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;

import com.sylavex.lawwisdom.activitys.VideoRecorderActivity;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.view.VideoCaptureView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The landscape video capture (Robolectric's camera and recorder stand in for the device). */
public class VideoCaptureTest extends BackendTest {

    /** C-1: a recording started and ended on the capture screen is saved to a file whose path goes back to the caller. */
    @Test
    public void aRecordedVideoIsSavedAndReturned() {
        // The camera must be registered before any capture screen is built, or the screen finds no
        // camera.
        backCamera();
        VideoRecorderActivity entry = Robolectric.buildActivity(VideoRecorderActivity.class).setup().get();
        entry.findViewById(R.id.startVideo).performClick();
        // The entry screen starts capture for a result. Its request intent is reused, so capture
        // sees the caller's extras and the result can be matched back.
        ShadowActivity.IntentForResult request = shadowOf(entry).getNextStartedActivityForResult();
        VideoCaptureActivity capture = Robolectric.buildActivity(VideoCaptureActivity.class, request.intent).setup().get();
        VideoCaptureView view = capture.findViewById(R.id.videocapture_videocaptureview_vcv);

        // The first click starts recording and the second stops it, which saves the file and
        // finishes the screen.
        view.mRecordBtnIv.performClick();
        view.mRecordBtnIv.performClick();

        assertTrue(capture.isFinishing());
        Intent result = shadowOf(capture).getResultIntent();
        String video = result.getStringExtra("VIDEO_LIST");
        // The path has to lie under PathHolder.TEMP and end in .mp4.
        assertTrue(video, video.startsWith(com.sylavex.lawwisdom.utils.PathHolder.TEMP) && video.endsWith(".mp4"));
        // Handing the result back to the entry screen is what raises the saved-video toast with
        // the same path.
        shadowOf(entry).receiveResult(request.intent, shadowOf(capture).getResultCode(), result);
        assertEquals("视频已保存：" + video, ShadowToast.getTextOfLatestToast());
    }

    /** C-1: a recording left through a cancelled screenshot prompt and then the home key is still saved and returned. */
    @Test
    public void aRecordingIsSavedWhenLeavingAfterACancelledScreenshot() {
        backCamera();
        // Opened directly, with is_upload_osss set to false and without a caller.
        org.robolectric.android.controller.ActivityController<VideoCaptureActivity> controller =
                Robolectric.buildActivity(VideoCaptureActivity.class, new Intent().putExtra("is_upload_osss", false)).setup();
        VideoCaptureActivity capture = controller.get();
        VideoCaptureView view = capture.findViewById(R.id.videocapture_videocaptureview_vcv);
        view.mRecordBtnIv.performClick();
        java.util.ArrayList<android.view.View> shot = new java.util.ArrayList<>();
        // The screenshot control is found by its text, since the view exposes no field for it.
        view.findViewsWithText(shot, "截屏", android.view.View.FIND_VIEWS_WITH_TEXT);
        shot.get(0).performClick();
        // Starting the screenshot moves the capture screen to paused, as a screen started on top
        // of it would.
        controller.pause();
        // The screenshot screen comes back cancelled with no data.
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);
        // Resuming and then pausing again stands for pressing the home key during the recording.
        controller.resume().pause();

        // Even with this sequence, the capture screen finishes with a saved file as its result.
        assertTrue(capture.isFinishing());
        String video = shadowOf(capture).getResultIntent().getStringExtra("VIDEO_LIST");
        assertTrue(video, video.endsWith(".mp4"));
    }

    /** The back camera of the device. */
    private static void backCamera() {
        // Registered at index 0 as facing the back.
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
    }

    /** A photo taken for a case and measure is saved and queued for the background upload. */
    @Test
    public void aPhotoTakenForACaseIsQueuedForUpload() throws Exception {
        OtherScreensTest.signedIn();
        backCamera();
        // Gson builds the case bean from JSON with case id 9, and that id is expected on the
        // queued row.
        com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean.DataBean.RecordsBean caseBean = new com.google.gson.Gson().fromJson(
                "{\"id\":\"9\",\"anhao\":\"(2026)示执1号\"}", com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean.DataBean.RecordsBean.class);
        com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean.DataBean measure = new com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean.DataBean();
        measure.setLabel("查封");
        measure.setValue("1");
        FastCameraActivity camera = Robolectric.buildActivity(FastCameraActivity.class,
                new Intent().putExtra("caseBean", caseBean).putExtra("incidentType", measure)).setup().get();
        android.view.TextureView preview = camera.findViewById(R.id.mTextureView);
        // The Robolectric texture view never gets a surface of its own, so the listener is called
        // directly to start the preview at 720 by 1280.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 720, 1280);
        android.view.View shutter = camera.findViewById(R.id.mProgressbar);
        // A touch down and an up 50 ms later make a short press on the shutter, which takes a
        // photo.
        shutter.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        com.sylavex.lawwisdom.execute.db.dao.UploadFileBeanDao queue = com.sylavex.lawwisdom.execute.db.AppDatabase.getSingleton(camera).getUploadFileDao();
        // Each poll advances the main looper clock by one second, so delayed saving work runs
        // until a row is queued.
        waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return !queue.getAllUploadFileBean().isEmpty();
        });
        com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean photo = queue.getAllUploadFileBean().get(0);
        assertTrue(new java.io.File(photo.getLocalPath()).exists());
        // The queued row carries the case id 9 and the measure value "1" that were passed in.
        assertEquals("9", photo.getAjbs());
        assertEquals("1", photo.getMeasureType());
    }

    /** A video recorded from the home screen for a case without a measure is kept for a later upload. */
    @Test
    public void aVideoWithoutAMeasureIsKeptForUpload() {
        OtherScreensTest.signedIn();
        backCamera();
        com.sylavex.lawwisdom.beans.CaseDetailBean caseBean = new com.google.gson.Gson().fromJson(
                "{\"ah\":\"(2026)示执1号\",\"ajbs\":\"9\"}", com.sylavex.lawwisdom.beans.CaseDetailBean.class);
        VideoCaptureActivity capture = Robolectric.buildActivity(VideoCaptureActivity.class,
                new Intent().putExtra("case", caseBean).putExtra(VideoCaptureActivity.ISUPLOAD, true)).setup().get();
        VideoCaptureView view = capture.findViewById(R.id.videocapture_videocaptureview_vcv);
        view.mRecordBtnIv.performClick();
        view.mRecordBtnIv.performClick();
        // The first upload row read back must belong to case 9 and point at an .mp4 file.
        com.sylavex.lawwisdom.update.uploadfile.UploadFileBean kept = new com.sylavex.lawwisdom.update.uploadfile.UploadFileBeanDao(capture).queryAllUpload(1).get(0);
        assertEquals("9", kept.ajbs);
        assertTrue(kept.path, kept.path.endsWith(".mp4"));
    }

    /** A video recorded in the legacy on-site forensics without a network is kept for a later upload. */
    @Test
    public void anOfflineForensicVideoIsKeptForUpload() throws Exception {
        OtherScreensTest.signedIn();
        backCamera();
        // The legacy measure list answer uses the iserror format, not code.
        server.answer("/api/getIncidentType", "{\"iserror\":false,\"data\":[{\"label\":\"查封\",\"value\":\"1\"}]}");
        com.sylavex.lawwisdom.beans.CaseDetailBean caseBean = new com.google.gson.Gson().fromJson(
                "{\"ah\":\"(2026)示执1号\",\"ajbs\":\"9\",\"bzxr\":\"李四\",\"je\":\"1000\"}", com.sylavex.lawwisdom.beans.CaseDetailBean.class);
        com.sylavex.lawwisdom.activitys.OnsiteForensicsActivity forensics = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.OnsiteForensicsActivity.class,
                new Intent().putExtra("case", caseBean).putExtra("measure", new com.sylavex.lawwisdom.beans.IncidentType("查封", "1"))).setup().get();
        // The video button is clicked on every poll until a start shows up, because the screen is
        // still loading when it first opens.
        waitUntil(() -> {
            forensics.findViewById(R.id.ll_video).performClick();
            return shadowOf(forensics).peekNextStartedActivity() != null;
        });
        Intent record = shadowOf(forensics).getNextStartedActivity();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) forensics.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the capture screen runs.
        shadowOf(network).setActiveNetworkInfo(null);
        VideoCaptureActivity capture = Robolectric.buildActivity(VideoCaptureActivity.class, record).setup().get();
        VideoCaptureView view = capture.findViewById(R.id.videocapture_videocaptureview_vcv);
        view.mRecordBtnIv.performClick();
        view.mRecordBtnIv.performClick();
        // Idling lets the save after recording run, including its network check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("暂无网络连接", ShadowToast.getTextOfLatestToast());
        com.sylavex.lawwisdom.update.uploadfile.UploadFileBean kept = new com.sylavex.lawwisdom.update.uploadfile.UploadFileBeanDao(capture).queryAllUpload(1).get(0);
        assertEquals("9", kept.ajbs);
        // The measure value "1" passed to the forensics screen travels through the record intent
        // to the kept row.
        assertEquals("1", kept.measureType);
        assertTrue(kept.path, kept.path.endsWith(".mp4"));
    }
}
