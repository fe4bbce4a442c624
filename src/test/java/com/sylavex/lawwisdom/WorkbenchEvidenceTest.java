/*
 * Robolectric tests of the evidence screens reached from the workbench: field work records,
 * evidence waiting to be bound to a case, forensic records with their attachments, and the camera
 * and upload paths that fill them. Each test signs in through WorkbenchTest, scripts stub-server
 * answers, and drives the screens by text with find and tap. Started activities and results are
 * relayed by hand through the shadows. Upload tests read what the app put in the object store with
 * stored, and the media store is faked by mediaStoreLists. Native graphics mode lets photos be
 * decoded and stamped for real.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.service.TaskManagerServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import android.content.Intent;
import android.view.View;

import com.sylavex.lawwisdom.execute.workbench.ForensicAttenmentActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.execute.workbench.ForensicRecordActivity;
import com.sylavex.lawwisdom.execute.workbench.LawEnforcementRecordActivity;
import com.sylavex.lawwisdom.update.uploadfile.ToUploadActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static com.sylavex.lawwisdom.WorkbenchNodeTest.open;
import static com.sylavex.lawwisdom.WorkbenchTest.find;
import static com.sylavex.lawwisdom.WorkbenchTest.signIn;
import static com.sylavex.lawwisdom.WorkbenchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evidence from the workbench tiles: field work (211), not uploaded (202) and forensic records (203). */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // photos are decoded and stamped as on the device
public class WorkbenchEvidenceTest extends BackendTest {

    /**
     * Runs after every test, pass or fail, so the next test does not start from this test's
     * process state.
     */
    @After
    public void endProcess() {
        WorkbenchTest.forgetProcess();
    }

    @Test
    public void theOpenFieldWorkIsShownAndClosed() throws Exception {
        signIn(1);
        // One open field-work record with id J7. While a record is open the screen offers "关闭外勤".
        server.answer("/cm/judgeRecord/getJudgeRecord", "{\"code\":0,\"data\":[{\"id\":\"J7\",\"ajbs\":\"A100\",\"ah\":\"(2026)示0101执100号\","
                + "\"measuretype\":\"3\",\"measurename\":\"现场调查\"}]}");
        // Closing is a POST to the record's own path. After it the screen switches to "开启外勤".
        server.answer("/cm/judgeRecord/J7", "{\"code\":0,\"msg\":\"ok\"}");
        View screen = open(LawEnforcementRecordActivity.class).getWindow().getDecorView();
        waitUntil(() -> find(screen, "关闭外勤") != null);
        assertTrue(find(screen, "(2026)示0101执100号") != null && find(screen, "现场调查") != null);

        tap(screen, "关闭外勤");
        waitUntil(() -> find(screen, "开启外勤") != null);
        assertEquals("POST", lastRequest("/cm/judgeRecord/J7").method);
    }

    @Test
    public void evidenceWaitingForACaseIsBoundToTheChosenCaseAndMeasure() throws Exception {
        signIn(1);
        // One piece of evidence, F1, waiting to be bound, shown by its position and creation time.
        server.answer("/cm/forensicRecord/getMyWaitingBind", "{\"code\":0,\"data\":{\"pages\":1,\"total\":1,\"records\":[{\"id\":\"F1\","
                + "\"path\":\"oss_record/a.jpg\",\"position\":\"示例路1号\",\"createTime\":\"2026-12-01 10:00\"}]}}");
        server.answer("/cm/forensicRecord/bindForensicRecord", "{\"code\":0,\"msg\":\"ok\"}");
        Activity upload = open(ToUploadActivity.class);
        View screen = upload.getWindow().getDecorView();
        waitUntil(() -> find(screen, "示例路1号") != null);
        assertTrue(find(screen, "2026-12-01 10:00") != null);

        // the case picker and the measure picker it opens return their choice
        ((View) find(screen, "示例路1号").getParent()).findViewById(R.id.ll_case).performClick();
        // The case picker is started for a result and answered here without being built.
        Intent casePicker = shadowOf(upload).getNextStartedActivityForResult().intent;
        ArrayList<ExecuteCaseListBean.DataBean.RecordsBean> cases = new ArrayList<>();
        cases.add(new ExecuteCaseListBean.DataBean.RecordsBean("A100", "(2026)示0101执100号"));
        // The case result carries a caseInfoList of parcelable records. Receiving it makes the
        // screen start the measure picker next.
        shadowOf(upload).receiveResult(casePicker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("caseInfoList", cases));
        Intent measurePicker = shadowOf(upload).getNextStartedActivityForResult().intent;
        ExexutiveMeasureBean.DataBean measure = new ExexutiveMeasureBean.DataBean();
        measure.setValue("3");
        measure.setLabel("现场调查");
        // The measure comes back as an incidentType extra. Its value, 3, is what the bind request
        // sends as measureType.
        shadowOf(upload).receiveResult(measurePicker, Activity.RESULT_OK, new Intent().putExtra("incidentType", measure));
        waitUntil(() -> lastRequest("/cm/forensicRecord/bindForensicRecord") != null);
        String sent = lastRequest("/cm/forensicRecord/bindForensicRecord").body;
        // The bind body is JSON pairing the chosen case ids with the waiting item ids.
        assertTrue(sent, sent.contains("\"ajbsList\":[\"A100\"]") && sent.contains("\"attachmentIds\":[\"F1\"]") && sent.contains("\"measureType\":\"3\""));
    }

    @Test
    public void myForensicRecordsAreListedAndOpenTheirAttachments() throws Exception {
        signIn(1);
        server.answer("/cm/forensicRecord/forensicListByCurrentLogin", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"id\":\"R1\","
                + "\"ah\":\"(2026)示0101执100号\",\"createTime\":\"2026-12-01 10:00\",\"measureName\":\"现场调查\",\"isVisible\":1}]}}");
        // The detail carries one attachment, T1, whose file name is the last segment of its path.
        server.answer("/cm/forensicRecord/detailById/R1", "{\"code\":0,\"data\":[{\"id\":\"R1\",\"ajbs\":\"A100\",\"ah\":\"(2026)示0101执100号\","
                + "\"measureType\":\"3\",\"measureName\":\"现场调查\",\"isVisible\":1,\"attachments\":[{\"id\":\"T1\",\"path\":\"oss_record/120/photo.jpg\","
                + "\"position\":\"示例路2号\",\"createTime\":\"2026-12-01 10:00\"}]}]}");
        Activity records = open(ForensicRecordActivity.class);
        View screen = records.getWindow().getDecorView();
        waitUntil(() -> find(screen, "(2026)示0101执100号") != null);
        assertTrue(find(screen, "现场调查") != null);

        tap(screen, "(2026)示0101执100号");
        // Tapping the case number starts the attachment screen with the record id in
        // pk_forensic_record.
        Intent intent = WorkbenchTest.started();
        assertEquals("R1", intent.getStringExtra("pk_forensic_record"));
        View detail = Robolectric.buildActivity(ForensicAttenmentActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil(() -> find(detail, "示例路2号") != null);
        assertTrue(find(detail, "photo.jpg") != null);
        assertTrue(ScreenViews.shows(detail.findViewById(R.id.iv_back), R.drawable.word_fanhui));

        server.answer("/cm/forensicRecord/caseAttachment/T1", "{\"code\":0,\"msg\":\"删除成功\"}");
        // Delete is tapped within the row holding the attachment's position, and a confirmation
        // popup opens.
        tap(ScreenViews.row(detail, "示例路2号"), "删除");
        View ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(find(ask, "删除后将无法恢复，是否确定删除？") != null);
        // Confirming sends a request to the attachment's own path, T1.
        tap(ask, "确定");
        waitUntil(() -> lastRequest("/cm/forensicRecord/caseAttachment/T1") != null);
    }

    @Test
    public void aReloadedForensicRecordListThatComesBackEmptyDropsTheOldRows() throws Exception {
        signIn(1);
        server.answer("/cm/forensicRecord/forensicListByCurrentLogin", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"id\":\"R1\","
                + "\"ah\":\"(2026)示0101执100号\",\"createTime\":\"2026-12-01 10:00\",\"measureName\":\"现场调查\",\"isVisible\":1}]}}");
        View screen = open(ForensicRecordActivity.class).getWindow().getDecorView();
        waitUntil(() -> find(screen, "(2026)示0101执100号") != null);
        // the record's last attachment is deleted; the detail screen tells the list to reload
        server.answer("/cm/forensicRecord/forensicListByCurrentLogin", "{\"code\":0,\"data\":{\"pages\":0,\"records\":[]}}");
        // Posting an AttachmentsBean on the default EventBus is the reload signal. The list must
        // clear its old rows even though the answer has zero pages.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean.DataBean.AttachmentsBean());
        // The test fails if the list keeps stale rows when an answer is empty.
        waitUntil(() -> find(screen, "(2026)示0101执100号") == null);
    }

    @Test
    public void theRowLeftAfterDeletingTheSelectedOnesOpensTheCasePickerAlone() throws Exception {
        signIn(1);
        // Two waiting items in one group. The second is awaited as proof that both rows are shown.
        server.answer("/cm/forensicRecord/getMyWaitingBind", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"id\":\"F1\",\"path\":\"oss_record/a.jpg\","
                + "\"position\":\"示例路1号\"},{\"id\":\"F2\",\"path\":\"oss_record/b.jpg\",\"position\":\"示例路2号\"}]}}");
        server.answer("/cm/forensicRecord/deleteCaseTobind", "{\"code\":0,\"msg\":\"删除成功\"}");
        Activity upload = open(ToUploadActivity.class);
        View screen = upload.getWindow().getDecorView();
        waitUntil(() -> find(screen, "示例路2号") != null);
        View relate = (View) WorkbenchTest.gridOf(screen, "示例路1号").getParent();
        // ll_all selects every item of the group before deleting.
        relate.findViewById(R.id.ll_all).performClick();
        // ButterKnife's click listener ignores clicks until a reset it posts to the main looper
        // runs, so the looper is idled between the two clicks.
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        relate.findViewById(R.id.tv_delete).performClick();
        // Set before confirming, so the reload after the delete returns the single new item F3.
        server.answer("/cm/forensicRecord/getMyWaitingBind", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"id\":\"F3\",\"path\":\"oss_record/c.jpg\","
                + "\"position\":\"示例路3号\"}]}}");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        waitUntil(() -> find(screen, "示例路3号") != null);
        ((View) find(screen, "示例路3号").getParent()).findViewById(R.id.ll_case).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        // For the row left after the delete, ll_case opens CaseSearchActivity.
        assertEquals(com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void aPhotoOfTheCaseIsQueuedForUpload() throws Exception {
        signIn(1);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // One back-facing camera is registered, so the camera screen has a camera to open.
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        // as the case card's 拍照 opens it
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.sylavex.lawwisdom.takevideo.FastCameraActivity.class)
                .putExtra("caseBean", ExecuteScreensTest.aCase());
        Activity camera = Robolectric.buildActivity(com.sylavex.lawwisdom.takevideo.FastCameraActivity.class, intent).setup().get();
        android.view.TextureView preview = camera.findViewById(R.id.mTextureView);
        // Reporting a 1080x1920 surface as available is what lets the screen start its preview.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1080, 1920);

        View shutter = camera.findViewById(R.id.mProgressbar);
        // A press of 50 ms, from down at time 0 to up at 50, on the shutter view, ending in a
        // queued photo.
        shutter.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        com.sylavex.lawwisdom.execute.db.dao.UploadFileBeanDao queue =
                com.sylavex.lawwisdom.execute.db.AppDatabase.getSingleton(camera).getUploadFileDao();
        // Each poll idles the main looper for a second, so posted capture and save steps can run
        // before the queue is read.
        waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return !queue.getAllUploadFileBean().isEmpty();
        });
        com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean photo = queue.getAllUploadFileBean().get(0);
        assertEquals("AJ1", photo.getAjbs());
        // The camera queues the photo with state 1. The upload test below inserts its row with the
        // same state.
        assertEquals(1, photo.getState());
        assertTrue(photo.getLocalPath(), new java.io.File(photo.getLocalPath()).isFile());
    }

    @Test
    public void aQueuedPhotoIsPutInTheObjectStoreByTheUploadServiceAndItsRecordSaved() throws Exception {
        signIn(1);
        server.answer("/cm/forensicRecord/saveForensicRecord", "{\"code\":0,\"msg\":\"ok\"}");
        // a photo as the field camera queues it with a case and a measure (it is stamped before the upload)
        java.io.File photo = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "scene.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        UploadFileTaskBean row = new UploadFileTaskBean();
        row.setAjbs("A100");
        row.setAh("(2026)示0101执100号");
        row.setMeasureType("3");
        row.setLocalPath(photo.getPath());
        // The row carries the court code 120 and the user id, and 120 appears in the stored
        // object's key.
        row.setFjId("1scene.jpg");
        row.setCourtCode("120");
        row.setState(1);
        row.setType("1");
        row.setUserId("1001");
        AppDatabase.getSingleton(RuntimeEnvironment.getApplication()).getUploadFileDao().insert(row);
        // The upload service is started from tile 202 while the app is in the foreground.
        WorkbenchTest.home(); // in the foreground, tile 202 starts the upload service
        // Clearing here means the next started service is the one the upload screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        Activity upload = open(ToUploadActivity.class);
        View screen = upload.getWindow().getDecorView();
        // The 待上传 tab lists rows queued in the local database, here scene.jpg.
        tap(screen, "待上传");
        waitUntil(() -> find(screen, "scene.jpg") != null);

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TaskManagerServer.class.getName(), service.getComponent().getClassName());
        // The service is built and given one start command (flags 0, start id 1), which runs the
        // queue.
        Robolectric.buildService(TaskManagerServer.class, service).create().startCommand(0, 1);
        waitUntil(() -> lastRequest("/cm/forensicRecord/saveForensicRecord") != null);
        // The saved record's path field is the object-store key the service uploaded to.
        String key = new com.google.gson.Gson().fromJson(lastRequest("/cm/forensicRecord/saveForensicRecord").body, UploadFileTaskBean.class).getPath();
        assertTrue(key, key.endsWith("/120/scene.jpg"));
        byte[] stamped = stored(key);
        assertEquals(64, android.graphics.BitmapFactory.decodeByteArray(stamped, 0, stamped.length).getWidth());
        // The stored bytes differ from the original file because the photo is stamped before
        // upload, while its width stays 64.
        assertFalse("stamped with the case number and time", java.util.Arrays.equals(stamped, java.nio.file.Files.readAllBytes(photo.toPath())));
        // With the only row uploaded the list is empty, and a success toast points to the forensic
        // records.
        waitUntil(() -> upload.findViewById(R.id.empty_view).isShown());
        assertTrue(ShadowToast.showedToast("文件上传成功,请到取证记录查看"));
    }

    /** 添加附件 of a forensic record: a video the phone's media store lists goes to the object store and is appended to the record. */
    @Test
    public void aLocalVideoPickedForARecordIsPutInTheObjectStoreAndAppendedToIt() throws Exception {
        signIn(1);
        server.answer("/cm/forensicRecord/detailById/R1", "{\"code\":0,\"data\":[{\"id\":\"R1\",\"ajbs\":\"A100\",\"ah\":\"(2026)示0101执100号\","
                + "\"measureType\":\"3\",\"measureName\":\"现场调查\",\"isVisible\":1,\"attachments\":[]}]}");
        server.answer("/cm/forensicRecord/appendCaseAttachment", "{\"code\":0,\"msg\":\"添加成功\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The last location fix kept in preferences is sent as the attachment's position.
        com.sylavex.lawwisdom.update.SpUtils.putString("l_address", "示例路3号"); // the last location fix
        // the phone's media store lists one video of 65 s
        java.io.File video = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/scene.mp4");
        video.getParentFile().mkdirs();
        java.nio.file.Files.write(video.toPath(), "video".getBytes("UTF-8"));
        // 65000 ms of duration is shown by the picker as 01:05.
        mediaStoreLists(video.getPath(), android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, "video/mp4", 65000L);
        Activity record = Robolectric.buildActivity(ForensicAttenmentActivity.class, new Intent().putExtra("pk_forensic_record", "R1")).setup().get();
        waitUntil(() -> find(record.getWindow().getDecorView(), "现场调查") != null);
        // Add-attachment starts a media-type chooser for a result. It is built here from the
        // started intent.
        record.findViewById(R.id.tv_add_attenment).performClick();
        Activity type = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity.class,
                shadowOf(record).getNextStartedActivityForResult().intent).setup().get();
        type.findViewById(R.id.cardview_picture).performClick();
        // The chooser starts the media picker asynchronously, so the test waits for that intent.
        waitUntil(() -> shadowOf(type).peekNextStartedActivityForResult() != null);
        Activity media = Robolectric.buildActivity(com.sylavex.lawwisdom.mediaselector.MediaActivity.class,
                shadowOf(type).getNextStartedActivityForResult().intent).setup().get();
        View screen = media.getWindow().getDecorView();
        waitUntil(() -> find(screen, "01:05") != null);
        tap(screen, "01:05");
        // Completing the selection uploads the video and appends it to record R1.
        media.findViewById(R.id.tv_media_complete).performClick();

        waitUntil(() -> lastRequest("/cm/forensicRecord/appendCaseAttachment") != null);
        String sent = lastRequest("/cm/forensicRecord/appendCaseAttachment").body;
        // The path value is cut out of the JSON body with a regex, keeping the first capture
        // group.
        String key = sent.replaceAll(".*\"path\":\"([^\"]*)\".*", "$1");
        assertTrue(sent, sent.contains("\"id\":\"R1\"") && sent.contains("\"position\":\"示例路3号\"") && key.endsWith("/120/scene.mp4"));
        // The object stored under that key holds exactly the bytes written to the video file.
        assertEquals("video", new String(stored(key), "UTF-8"));
        waitUntil(media::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));
    }

    /** A note's 录像 records a video on the phone camera; saving the note puts it in the object store and sends its key. */
    @Test
    public void aVideoRecordedForANoteIsPutInTheObjectStoreWhenTheNoteIsSaved() throws Exception {
        server.answer("/cm/excasecomment/getExCaseCommentPageList", "{\"code\":0,\"data\":{\"pages\":1,\"total\":0,\"records\":[]}}");
        server.answer("/cm/excasecomment/addCaseComment", "{\"code\":0,\"data\":{\"id\":\"N9\"}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo());
        // benchWith builds a workbench with tile 201. Tapping its title starts the note list.
        tap(WorkbenchTest.benchWith("1254976394987762", "案件便签", "201"), "案件便签");
        Activity notes = Robolectric.buildActivity(com.sylavex.lawwisdom.execute.workbench.CaseNoteActivity.class, WorkbenchTest.started()).setup().get();
        ((android.view.ViewGroup) notes.findViewById(R.id.topView)).getChildAt(2).performClick(); // the edit icon
        Activity add = Robolectric.buildActivity(com.sylavex.lawwisdom.execute.workbench.AddCaseNoteActivity.class, WorkbenchTest.started()).setup().get();
        assertTrue(ScreenViews.shows(add.findViewById(R.id.add_video), R.drawable.word_luxiang));
        add.findViewById(R.id.add_video).performClick();
        Intent cameraIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity camera = Robolectric.buildActivity(com.sylavex.lawwisdom.takevideo.VideoCameraActivity.class, cameraIntent).setup().get();
        ((android.view.TextureView) camera.findViewById(R.id.mTextureView)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        // The first click starts recording. The second, after an idle for ButterKnife, stops it.
        camera.findViewById(R.id.rl_take_video).performClick();
        // the recorder writes the video where the app told it to
        java.lang.reflect.Field recorder = com.sylavex.lawwisdom.takevideo.camera.CameraManager.class.getDeclaredField("mediaRecorder");
        recorder.setAccessible(true);
        String out = shadowOf((android.media.MediaRecorder) recorder.get(com.sylavex.lawwisdom.takevideo.camera.CameraManager.getInstance(RuntimeEnvironment.getApplication()))).getOutputPath();
        // The shadow recorder writes no file, so bytes are written at its output path to stand for
        // the video.
        java.nio.file.Files.write(java.nio.file.Paths.get(out), "recording".getBytes("UTF-8"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Stopping finishes the camera screen with a result, which is relayed to the note screen
        // by hand.
        camera.findViewById(R.id.rl_take_video).performClick();
        assertTrue(camera.isFinishing());
        shadowOf(add).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The recorded video appears as one media item of the note.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) add.findViewById(R.id.rg_note_media)).getAdapter().getItemCount());

        ((android.widget.TextView) add.findViewById(R.id.et_note_content)).setText("现场录像");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> lastRequest("/cm/excasecomment/addCaseComment") != null);
        // The note is sent as a URL-encoded form, which is decoded before the filePath field is
        // pulled out.
        String form = java.net.URLDecoder.decode(lastRequest("/cm/excasecomment/addCaseComment").body, "UTF-8");
        // filePath may be the first field or follow an ampersand. Everything up to the next
        // ampersand is its value.
        String key = form.replaceAll("(?:.*&)?filePath=([^&]*).*", "$1");
        // The key ends with the recorded file's own name and contains the court code 120.
        assertTrue(form, key.endsWith(out.substring(out.lastIndexOf('/'))) && key.contains("/120/"));
        assertEquals("recording", new String(stored(key), "UTF-8"));
        // After saving, the screen starts the case picker to bind the note.
        waitUntil(() -> shadowOf(add).peekNextStartedActivityForResult() != null); // then the case picker, to bind the note
    }

    /** The phone's media store (authority "media") lists this one file, as a device that has it would. */
    static void mediaStoreLists(String path, int mediaType, String mimeType, long durationMs) {
        // Columns named as the picker reads them: file path, media type, mime type, date added and
        // duration in ms.
        android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{"_data", "media_type", "mime_type", "date_added", "duration"});
        rows.addRow(new Object[]{path, mediaType, mimeType, 1796000000L, durationMs});
        // Registering under the authority "media" makes every media-store query in the app reach
        // this provider.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new android.content.ContentProvider() {
            public boolean onCreate() { return true; }
            // Any projection, selection or sort is ignored, and the same one-row cursor instance
            // is returned on each call.
            public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) { return rows; }
            public String getType(android.net.Uri uri) { return mimeType; }
            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
            public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
            public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
    }
}
