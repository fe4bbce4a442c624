/*
 * Runs a quick photo screen that captures with either the built-in camera or an attached USB UVC
 * camera, and shows whichever preview view fits as the USB device connects, fails or detaches.
 * Each shot is written to a timestamped JPEG under a capture or temp folder chosen by an intent
 * flag. If uploading is switched off, the path is returned to the caller and the screen closes.
 * Otherwise the picture is uploaded when the network is available, or recorded in the local
 * database for later upload. A finished upload starts a chain of server calls through the shared
 * input map: position, then a record key that is looked up or created, then the attachment post,
 * with a local save when no key or attachment succeeds. The shared fields file and lastPath carry
 * the newest capture between these steps.
 */
package com.sylavex.lawwisdom.activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cw.showcase.showcaseview.ShowcaseView;
import com.google.android.cameraview.CameraView;
import com.jiangdg.usbcamera.UVCCameraHelper;
import com.serenegiant.usb.CameraDialog;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.widget.CameraViewInterface;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.NumChangeBean;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBean;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBeanDao;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.ThreadTask;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FastCameraActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, OSSProgressCallback<PutObjectRequest>, CameraDialog.CameraDialogParent, CameraViewInterface.Callback {
    public static final String TAG = "FastCameraActivity";
    /**
     * Minimum gap in milliseconds between two accepted shutter presses, checked against
     * lastClickTime by both the hardware key receiver and the on-screen button; with 1500, a press
     * 1200 ms after the last accepted one is ignored, while one at 1600 ms is taken.
     */
    public static final int DIFFRENCE = 1500;
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final String FRAGMENT_DIALOG = "dialog";
    /**
     * The three flash arrays are parallel: the same index gives a flash mode, its icon and its
     * title, so any change must keep one order in all three.
     */
    private static final int[] FLASH_OPTIONS = {
            CameraView.FLASH_AUTO,
            CameraView.FLASH_OFF,
            CameraView.FLASH_ON,
    };
    private static final int[] FLASH_ICONS = {
            R.drawable.ic_flash_auto,
            R.drawable.ic_flash_off,
            R.drawable.ic_flash_on,
    };
    private static final int[] FLASH_TITLES = {
            R.string.flash_auto,
            R.string.flash_off,
            R.string.flash_on,
    };
    /**
     * Request parameters shared by the whole server-notify chain: httpUploadServer fills the file
     * and case fields, getlocation adds position, the key lookup or creation adds frPK, and this
     * same map is posted to both the record-creation and attachment endpoints. Values persist
     * across shots and are overwritten key by key.
     */
    public HashMap<String, String> input = new HashMap<>();
    /**
     * onCreate casts this bound view to CameraViewInterface for the USB preview, so the layout
     * must supply a view implementing that interface or the cast throws.
     */
    @BindView(R.id.camera_view)
    View uvcCameraTextureView;
    @BindView(R.id.lay_camera)
    LinearLayout cameraLY;
    @BindView(R.id.look_pictures)
    View look_pictures;
    @BindView(R.id.content)
    LinearLayout content;
    ImageView image;
    private Context mContext;
    /**
     * Gate for the built-in camera: set by onCameraOpened and again by onPictureTaken, cleared
     * when the button starts a shot, so a second tap cannot start a capture while one is pending.
     */
    private boolean safeToTakePicture = false;
    private UVCCameraHelper mCameraHelper;
    private CameraView mCameraView;
    private CameraViewInterface mUVCCameraView;

    private int mCurrentFlash;
    private Handler mBackgroundHandler;
    /**
     * Count of successful upload callbacks in the current batch; reset to 0 when a batch starts
     * and when it completes.
     */
    private int number;
    /**
     * Object keys to report to the server for the current batch; cleared at batch start and after
     * the report.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();//保存缩略图
    private List<String> localFileList = new ArrayList<>();//保存本地文件list,用于存入数据库防止重复
    /**
     * true:表示上传到阿里OSS服务器，false：表示在手机本地保存
     */
    private boolean isUploadOOS = true;


    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Target file of the most recent capture, set by both camera paths before writing. The
     * no-argument savePiture() and gbtc() use whatever it holds when they run, which is the newest
     * capture.
     */
    private File file;
    private MaterialDialog mProgressDialog;
    /**
     * Turns a hardware camera key broadcast into a built-in camera shot, restarting the camera
     * first and showing the capture overlay. Unlike the on-screen button it does not check
     * safeToTakePicture or isPreview.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            PLog.d("manny", String.valueOf(event.getKeyCode()));
            // Uses the same lastClickTime as the shutter button, so a key press and a tap within
            // 1500 ms of each other count as one press.
            if (event.getKeyCode() == KeyEvent.KEYCODE_CAMERA
                    && System.currentTimeMillis() - lastClickTime > DIFFRENCE) {
                lastClickTime = System.currentTimeMillis();
                if (mCameraView != null) {
                    mCameraView.start();
                    mCameraView.takePicture();
                    cameraLY.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * From the IS_CATCH_FILE extra: true writes pictures under PathHolder.CATCH, false under
     * PathHolder.TEMP.
     */
    boolean isCtachFile;
    DatabaseHelper mHelper;
    /**
     * Case passed in the "case" extra; the watermark, server notify and local-save steps read its
     * ah and ajbs fields.
     */
    CaseDetailBean caseBean;
    /**
     * Read only when the "case" extra is also present; where non-null it supplies the measure type
     * and name sent with records and saved rows.
     */
    IncidentType measure;
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.take_picture:
                    // Taps within 1500 ms of the last accepted one are dropped. The timestamp is
                    // updated before camera readiness is checked, so a tap that finds the camera
                    // busy still restarts the window.
                    if (System.currentTimeMillis() - lastClickTime > DIFFRENCE) {
                        lastClickTime = System.currentTimeMillis();
                    } else {
                        return;
                    }
                    PLog.i(TAG, "isPreview..........." + isPreview);
                    // isPreview true means a USB camera is previewing, so that path takes priority
                    // over the built-in camera whenever one is connected.
                    if (!isPreview) {
                        if (mCameraView != null && safeToTakePicture) {
                            mCameraView.takePicture();
                            cameraLY.setVisibility(View.VISIBLE);
                            safeToTakePicture = false;
                        }
                    } else {
                        // The guide overlay is shown on each USB shot, just before the capture is
                        // requested.
                        ShowcaseView();
                        usbCameraTakePicture();
                    }
                    break;
            }
        }
    };
    /**
     * Starts at 0, so the first press is never debounced.
     */
    long lastClickTime;


    /**
     * Wires both cameras: the USB helper gets MJPEG frames, the USB preview view and the connect
     * listener; the built-in camera gets mCallback, autofocus and flash off. The intent extras
     * choose storage folder, case data, whether the gallery button shows and whether shots upload.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_camera_layout);
        ButterKnife.bind(this);
        mContext = this;
        mCameraView = findViewById(R.id.camera);

        mUVCCameraView = (CameraViewInterface) uvcCameraTextureView;
        mUVCCameraView.setCallback(this);
        mCameraHelper = UVCCameraHelper.getInstance();
        mCameraHelper.setDefaultFrameFormat(UVCCameraHelper.FRAME_FORMAT_MJPEG);
        mCameraHelper.initUSBMonitor(this, mUVCCameraView, listener);
        image = findViewById(R.id.image);

        Intent intent = getIntent();
        mHelper = DatabaseHelper.getDaoHelp(this);
        // The gallery button shows by default when the extra is absent.
        boolean b_look = intent.getBooleanExtra(Constants.ISSHOW_LOOK_MEDIA, true);
        isCtachFile = intent.getBooleanExtra(Constants.IS_CATCH_FILE, false);
        if (intent.hasExtra("case")) {
            caseBean = intent.getParcelableExtra("case");
            if (intent.hasExtra("measure")) {
                measure = intent.getParcelableExtra("measure");
            }
        }
        //是否为证据上报进来的
        if (intent.getBooleanExtra(Constants.IS_INCIDENT_REPORTING,false)){
            // This button returns lastPath as "path" with RESULT_OK and finishes. It does nothing
            // until a picture has been fully written, and in this mode the gallery button is
            // always hidden.
            ImageView commit = findViewById(R.id.commit);
            commit.setVisibility(View.VISIBLE);
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(lastPath)){
                        Intent intent1 = new Intent();
                        intent1.putExtra("path",lastPath);
                        setResult(RESULT_OK,intent1);
                        finish();
                    }
                }
            });
            b_look = false;
        }
        if (!b_look) {
            look_pictures.setVisibility(View.GONE);
        } else {
            look_pictures.setVisibility(View.VISIBLE);
        }
        // Overrides isUploadOOS only when the extra is present, keeping the default true
        // otherwise.
        if (intent.hasExtra("is_upload_osss")) {
            isUploadOOS = intent.getBooleanExtra("is_upload_osss", true);
        }

        findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.look_pictures).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看图片库
                Intent intent = new Intent(FastCameraActivity.this, MediaFileListActivity.class);
                intent.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_PCTURES);
                startActivity(intent);
            }
        });
        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }
        mCameraView.setAutoFocus(true);
        mCameraView.setFlash(CameraView.FLASH_OFF);
        // Registered here and unregistered in onDestroy, matching the activity's lifetime.
        registerReceiver(mBroadcastReceiver, new IntentFilter("android.intent.action.KEY_EVENT"));

    }


    /**
     * USB monitoring is active only while the activity is visible; onStop unregisters it, and
     * onStart registers it again on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mCameraHelper != null) {
            mCameraHelper.registerUSB();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCameraHelper != null) {
            mCameraHelper.unregisterUSB();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts the built-in camera when the permission is held; otherwise it shows the rationale
     * dialog or requests directly. The grant itself does not start the camera: the next onResume,
     * after the system dialog closes, does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            mCameraView.start();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            ConfirmationDialogFragment.newInstance(R.string.camera_permission_confirmation,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION,
                    R.string.camera_permission_not_granted)
                    .show(getSupportFragmentManager(), FRAGMENT_DIALOG);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
        // The shutter listener is set on every resume; setting the same listener again changes
        // nothing.
        findViewById(R.id.take_picture).setOnClickListener(mOnClickListener);

    }

    /**
     * The built-in camera is stopped on every pause and restarted by onResume, so it never stays
     * open in the background.
     */
    @Override
    protected void onPause() {
        mCameraView.stop();
        super.onPause();
    }

    /**
     * Releases the USB helper, the key receiver, the background looper if one was created, and the
     * progress dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCameraHelper != null) {
            mCameraHelper.release();
        }
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }

        if (mBackgroundHandler != null) {
            // quitSafely, from API 18, still delivers messages already due; older devices can only
            // use quit, which drops all pending messages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Handles only REQUEST_CAMERA_PERMISSION, which both the direct request in onResume and the
     * rationale dialog's OK button use.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An interrupted request delivers empty results and counts as a cancellation. Exactly
            // one permission is requested, so any other result shape is treated as an error.
            if (grantResults.length == 0) {
                return;
            }
            if (permissions.length != 1 || grantResults.length != 1) {
                throw new RuntimeException("Error on requesting camera permission.");
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.camera_permission_not_granted,
                        Toast.LENGTH_SHORT).show();
            }
            // No need to start camera here; it is handled by onResume
        }
    }

    /**
     * Clears fileList and resets number before uploading. The success callback runs once per
     * uploaded object, and all bookkeeping is moved to the UI thread so fileList, thumbnailList
     * and number are only changed there. When number reaches list.size() (for a list of 2 objects,
     * on the second success), the keys are reported and the counters reset.
     */
    private void uploadToFTP(ArrayList<String> paths) {
        fileList.clear();
        number = 0;
        // The photos are watermarked with the case number ah and passed through generalThumbnail;
        // the returned list is what gets uploaded, so its size, not paths.size(), is the count
        // onSuccess waits for.
        ArrayList list = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(
                getBaseContext(), paths, caseBean.ah));
        // Passes the logged-in user's court id, and this activity as progress callback so
        // onProgress receives byte counts.
        FTPUtils.OSSForIdNoThumbnailProgress(list, this, ContextApplicationLike.getExecueUserInfo().
                getUser_info().getCourt().getCourtId(), null, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Key bookkeeping: a non-thumbnail key is added to fileList once. A
                        // "thumbnail_" key seen for the first time is only remembered in
                        // thumbnailList. If the same key arrives again, the newest thumbnail key
                        // is appended to fileList.
                        if (!request.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(request.getObjectKey())) {
                                fileList.add(request.getObjectKey());
                            }
                        }
                        if (thumbnailList.contains(request.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (request.getObjectKey().contains("thumbnail_")
                                && !thumbnailList.contains(request.getObjectKey())) {
                            thumbnailList.add(request.getObjectKey());
                        }

                        PLog.d("manny", "getUploadFilePath = " + request.getUploadFilePath());
                        number++;
                        // While isDeleteUpdata is true, the server notify and the DeleFileBean
                        // event are skipped, but the dialog still closes and the counters still
                        // reset.
                        if (number >= list.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                httpUploadServer(fileList);
                                EventBus.getDefault().post(new DeleFileBean(list));
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            // Each failing object calls savePiture(), which stores the capture currently in file.
            // Its duplicate check on localFileList stops repeated failures from inserting the same
            // path twice.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                savePiture();
            }
        });

    }

    /**
     * 上传之后告诉服务器,使用http上传
     */
    void httpUploadServer(ArrayList<String> files) {
        // Without a case there is nothing to attach to, so the whole server chain is skipped.
        if (caseBean == null) {
            return;
        }
        // Joins the keys with commas: [a.jpg, thumbnail_a.jpg] becomes "a.jpg,thumbnail_a.jpg",
        // and an empty or null list gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (files != null) {
            int size = files.size();
            for (int i = 0; i < size; i++) {
                sb.append(files.get(i));
                if (i != size - 1) {
                    sb.append(",");
                }
            }
        }
        input.put("files", sb.toString());
        input.put("ah", caseBean.ah);
        input.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("ajbs", caseBean.ajbs);
        input.put("sbhm", Utils.getDivicesNumbr(this));
        if (measure != null) {
            input.put("measuretype", measure.value);
            input.put("measurename", measure.label);
        }

        input.put("itype", String.valueOf(FTPUtils.getPrefixByType(Constants.MEDIA_TYPE_PCTURES)));
        // Filling input does not send it; getlocation continues the chain asynchronously.
        getlocation();
    }

    /**
     * Callback for the built-in camera: opening it enables the shutter, and each picture is
     * reported, written to disk, then either returned, uploaded or saved for later.
     */
    private CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            safeToTakePicture = true;
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView view) {
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // The shutter is re-enabled as soon as the bytes arrive, before the file is written,
            // so the next shot can start while this one is still being saved.
            safeToTakePicture = true;

            Log.d(TAG, "onPictureTaken " + data.length);
            String path = isCtachFile ? PathHolder.CATCH : PathHolder.TEMP;
            File picDir = new File(path);
            if (!picDir.exists()) {
                picDir.mkdirs();
            }
            // The name is "picture_" plus a timestamp string with .jpg. It is also stored in file,
            // so the no-argument savePiture() and gbtc() later refer to this shot.
            final File picFile = new File(path, "picture_" + Util.getTimeStampString() + ".jpg");
            file = picFile;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cameraLY.setVisibility(View.GONE);
                }
            });
            // Reports the file name on a network thread right away, before the JPEG is on disk;
            // only the name is sent, so the file does not need to exist yet.
            ThreadTask.getInstance().executorNetThread(() -> gbtc(picFile), 1);
            // Compression and writing run on a pool thread, keeping the camera callback free.
            FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                @Override
                public void run() {
                    OutputStream outputStream = null;
                    try {
                        Bitmap bitmap = Utils.compressByteArray(data);

                        outputStream = new FileOutputStream(picFile);
                        // Written as JPEG at quality 50 after Utils.compressByteArray has decoded
                        // the raw bytes.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a write failure nothing else happens: no path is recorded and no
                        // return, upload or local save runs.
                        return;
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // lastPath is set only after the stream has closed in finally, so the commit
                    // button never returns a half-written file.
                    lastPath = picFile.getAbsolutePath();
                    LawUtils.scanFile(mContext, lastPath);
                    // When uploading is off, the path goes back to the caller as IMG_LIST and the
                    // activity finishes without touching the network or database.
                    if (!isUploadOOS) {
                        Intent intent = new Intent();
                        intent.putExtra("IMG_LIST", picFile.getAbsolutePath());
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                    if (NetWorkUtils.checkEnable(FastCameraActivity.this)) {
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(lastPath);
                        uploadToFTP(paths);
                    } else {
                        // Offline, the explicit picFile is saved rather than the shared file
                        // field, so a newer capture cannot change which photo gets stored.
                        savePiture(picFile);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FastCameraActivity.this, "图片已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });

        }
    };

    /**
     * When true, a finished upload batch skips the server notify and the DeleFileBean event;
     * starts false.
     */
    private boolean isDeleteUpdata = false;

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        // Percentage from bytes, multiplied before dividing so whole numbers are kept: 512000 of
        // 2048000 gives 51200000 / 2048000 = 25.
        int per = (int) ((currentSize * 100) / totalSize);
        if (mProgressDialog != null) {
            mProgressDialog.setProgress(per);
        }
    }

    /**
     * Gives the USB device picker dialog the helper's monitor, which it needs from its parent
     * activity.
     */
    @Override
    public USBMonitor getUSBMonitor() {
        return mCameraHelper.getUSBMonitor();
    }

    @Override
    public void onDialogResult(boolean canceled) {
        if (canceled) {
            AvToast.makeText(this, "取消操作");
        }
    }

    public boolean isCameraOpened() {
        return mCameraHelper.isCameraOpened();
    }

    @Override
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        if (!isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.startPreview(mUVCCameraView);
            isPreview = true;
        }
    }

    @Override
    public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {

    }

    @Override
    public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
        if (isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.stopPreview();
            isPreview = false;
        }
    }

    /**
     * Absolute path of the last picture written. The commit button returns it, and the built-in
     * and USB paths use it as the upload source.
     */
    String lastPath;

    /**
     * Deduplicates by absolute path through localFileList, so the same photo is stored at most
     * once per activity. It dereferences caseBean, so it must be present; measure may be absent. Every row
     * is written with upload_state 1, position 1 and total 1, and a NumChangeBean is posted so
     * listeners can refresh their count.
     */
    private void savePiture() {
        savePiture(file);
    }

    private void savePiture(File picFile) {
        if (localFileList.contains(picFile.getAbsolutePath())) {
            return;
        }
        localFileList.add(picFile.getAbsolutePath());
        UploadFileBeanDao dao = new UploadFileBeanDao(this);
        UploadFileBean bean = new UploadFileBean();
        bean.ah = caseBean.ah;
        bean.ajbs = caseBean.ajbs;
        bean.upload_state = 1;
        bean.judgeID = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        bean.createTime = System.currentTimeMillis();
        bean.measureType = measure != null ? measure.value : null;
        bean.measureName = measure != null ? measure.label : null;
        bean.unitCode = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        bean.position = 1;
        bean.total = 1;
        bean.path = picFile.getAbsolutePath();
        //保存文件
        dao.insert(bean);
        NumChangeBean changeBean = new NumChangeBean();
        changeBean.isuplodenum = true;
        EventBus.getDefault().post(changeBean);
    }

    /**
     * Handler on the main looper: a message with what == 1 carrying a byte[] in obj is passed to
     * threadTofitles; other messages are ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                byte[] data = (byte[]) msg.obj;
                threadTofitles(data);
            }
        }
    };

    /**
     * 图片保存
     */
    public void threadTofitles(final byte[] data) {

        // Writes the bytes to the shared file field as a quality-50 JPEG on a new thread and
        // records lastPath. file must already be set. Unlike onPictureTaken, it neither uploads
        // nor stores a database row.
        new Thread() {
            @Override
            public void run() {
                OutputStream outputStream = null;
                try {
                    Bitmap bitmap = Utils.compressByteArray(data);

                    outputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);

                    lastPath = file.getAbsolutePath();
                } catch (IOException e) {
                    // 写入失败时只关闭流
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    public void getlocation() {
        // A missing measure is sent as an empty string rather than left out.
        final String measureType = measure != null ? measure.value : "";
        // Every outcome leads to getForensicRecordPK with today's date: a found address, an empty
        // address or a failure. The three location fields are empty strings unless an address came
        // back, so the chain never stops at this step.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String address) {
                if (!TextUtils.isEmpty(address)) {
                    input.put("vposition", address);
                    input.put("vlat", String.valueOf(lat));
                    input.put("vlng", String.valueOf(lng));
                    getForensicRecordPK(caseBean.ajbs, measureType, DateUtil.getSimpleDateToStriping());
                } else {
                    input.put("vposition", "");
                    input.put("vlat", "");
                    input.put("vlng", "");
                    getForensicRecordPK(caseBean.ajbs, measureType, DateUtil.getSimpleDateToStriping());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                input.put("vposition", "");
                input.put("vlat", "");
                input.put("vlng", "");
                getForensicRecordPK(caseBean.ajbs, measureType, DateUtil.getSimpleDateToStriping());
            }
        });

    }

    /**
     * Record key from the latest lookup or creation; reset to empty before each request so a
     * failed call leaves no stale key.
     */
    String pk = "";

    /**
     * Looks up an existing record for this judge, case, measure type and date. A usable reply
     * (non-null, iserror false, non-empty data) puts its key into input as frPK and posts the
     * attachment. Anything else, including a network failure, falls back to creating the record
     * with addFRGetPK.
     */
    public void getForensicRecordPK(String ajbs, String measuretype, String createtime) {
        HashMap<String, String> param = new HashMap<>();
        param.put("judgeID", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        param.put("ajbs", ajbs);
        param.put("measuretype", measuretype);
        param.put("createtime", createtime);
        PLog.d(TAG, "getForensicRecordPK");
        pk = "";
        HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, param, new BeanCallBack<TheOnsiteForensicsAddBean>() {

            @Override
            public void onSuccess(TheOnsiteForensicsAddBean data) {
                PLog.d(TAG, "onSuccess");
                if (data != null && !(data.iserror) && !TextUtils.isEmpty(data.data)) {
                    pk = data.data;
                    input.put("frPK", data.data);
                    loadhttp();
                } else {
                    addFRGetPK();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                PLog.e(TAG, "onFail");
                addFRGetPK();
            }

        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Creates a record by posting the whole input map, with the same success test as the lookup.
     * If no key comes back, the capture in file is stored for later upload, so the chain ends
     * either in loadhttp or in a local save.
     */
    public void addFRGetPK() {
        pk = "";
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean data) {
                if (data != null && !(data.iserror) && !TextUtils.isEmpty(data.data)) {
                    pk = data.data;
                    input.put("frPK", data.data);
                    loadhttp();
                } else {
                    savePiture();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                savePiture();
            }

        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Posts input, now holding frPK, to attach the uploaded files to the record. On success it
     * shows the server's message and reports the capture in file through gbtc; on failure it shows
     * a toast and stores the capture locally.
     */
    public void loadhttp() {
        //http上传
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToast(data.message);
                        ThreadTask.getInstance().executorNetThread(() -> gbtc(), 1);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToast("网络或服务器异常，图片已保存，请到未上传查看");
                    }
                });

                savePiture();
            }

        }, GetBaseBean.class);
    }

    /**
     * UVC CameraHelper
     **/
    private boolean isRequest = false;
    /**
     * True while USB preview runs; the shutter then routes to usbCameraTakePicture. Set on connect
     * and surface creation, cleared on connect failure, detach and surface destruction.
     */
    private boolean isPreview = false;
    /**
     * Handles USB camera events. isRequest makes sure permission is requested only once per
     * attachment, until a detach clears it.
     */
    private UVCCameraHelper.OnMyDevConnectListener listener = new UVCCameraHelper.OnMyDevConnectListener() {

        @Override
        public void onAttachDev(UsbDevice device) {
            // request open permission
            if (mCameraHelper == null || mCameraHelper.getUsbDeviceCount() == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraView.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.setVisibility(View.GONE);
                        mCameraView.stop();
                    }
                });
                return;
            }
            PLog.outPutLog("listener  onAttachDev =  mCameraHelper.getUsbDeviceCount()=" + mCameraHelper.getUsbDeviceCount());
            if (!isRequest) {
                isRequest = true;
                if (mCameraHelper != null) {
                    // Requests permission for device index 0 of the helper; onConnectDev reports
                    // the result of opening it.
                    mCameraHelper.requestPermission(0);
                }
            }

        }

        @Override
        public void onDettachDev(UsbDevice device) {
            // close camera
            if (isRequest) {
                PLog.i(TAG, "mCameraHelper.closeCamera()");
                isRequest = false;
                ToastUtils.showToast("外置摄像头已断开连接");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isPreview = false;
                        mCameraView.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.setVisibility(View.GONE);
                        mCameraHelper.closeCamera();
                    }
                });
            }
        }

        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            // The connect result decides which preview shows: failure keeps the built-in view,
            // success hides it and shows the USB view. isPreview is set on the calling thread,
            // before the UI-thread view swap runs.
            if (!isConnected) {
                ToastUtils.showToast("fail to connect,please check resolution params");
                PLog.i(TAG, "onConnectDev fail to connect,please check resolution params ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraView.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.setVisibility(View.GONE);
                    }
                });
                isPreview = false;
            } else {
                isPreview = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraView.setVisibility(View.GONE);
                        uvcCameraTextureView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        @Override
        public void onDisConnectDev(UsbDevice device) {

        }
    };

    /**
     * 拍照ui（usb摄像头)
     */
    public void usbCameraTakePicture() {
        // Requires an open USB camera. It builds the same folder and "picture_" timestamp name as
        // the built-in path, stores the file in the file field, then captures to that path.
        if (mCameraHelper == null || !mCameraHelper.isCameraOpened()) {
            showShortMsg("对不起,相机打开失败");
            return;
        }
        String path = isCtachFile ? PathHolder.CATCH : PathHolder.TEMP;
        File picDir = new File(path);
        if (!picDir.exists()) {
            picDir.mkdirs();
        }
        file = new File(path
                , "picture_" + Util.getTimeStampString() + ".jpg");
        String picPath = file.getAbsolutePath();
        mCameraHelper.capturePicture(picPath, new AbstractUVCCameraHandler.OnCaptureListener() {
            @Override
            public void onCaptureResult(String path) {
                Log.i(TAG, "save path：" + path);
                // Uses the path of the file field, the one passed to capturePicture, rather than
                // the callback's path argument.
                lastPath = file.getAbsolutePath();
                if (isUploadOOS) {
                    if (NetWorkUtils.checkEnable(FastCameraActivity.this)) {
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(lastPath);
                        uploadToFTP(paths);
                    } else {
                        // Offline storage goes through the no-argument savePiture(), that is, the
                        // file field set just before the capture.
                        savePiture();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FastCameraActivity.this, "图片已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("IMG_LIST", file.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                }


            }
        });
    }

    private void showShortMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 操作步骤用户引导(usb)
     */
    public void ShowcaseView() {
            // Shows an image overlay that closes on touch or removes itself 1000 ms after it
            // appears.
            new ShowcaseView.Builder(this)
                    .setDismissOnTouch(true)
                    .addImage(R.drawable.img_show_case, 5, 5, 1, true)
                    .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                        @Override
                        public void onDisplay(final ShowcaseView view) {
                            PLog.i(TAG, "onDisplay..............");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    view.removeFromWindow();
                                }
                            }, 1000);
                        }

                        @Override
                        public void onDismiss(ShowcaseView view) {
                            view.removeFromWindow();
                        }
                    })
                    .build()
                    .show();
    }

    /**
     * 上报拍摄的图片信息
     */
    public void gbtc() {
        // Reports the capture currently held in file.
        gbtc(file);
    }

    /**
     * Posts app, action, user id, court id, the bare file name and the current time in ms to the
     * gbdata path on HOST_FYY. No callback is passed, so the result is not used here.
     */
    private void gbtc(File picFile) {
        Map<String, String> params = new HashMap<>();
        params.put("app", "reapp");
        params.put("action", "tp");
        params.put("uid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("courtid", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());
        params.put("filename", picFile.getName());
        params.put("tt", String.valueOf(System.currentTimeMillis()));
        HttpWorkUtils.postFYY(Constants.HOST_FYY + "gbdata", params);
    }

    /**
     * Shows OK/Cancel confirmation dialog about camera permission.
     */
    public static class ConfirmationDialogFragment extends DialogFragment {

        /**
         * Bundle keys for the arguments, so a recreated dialog keeps its message, permission list,
         * request code and denial text.
         */
        private static final String ARG_MESSAGE = "message";
        private static final String ARG_PERMISSIONS = "permissions";
        private static final String ARG_REQUEST_CODE = "request_code";
        private static final String ARG_NOT_GRANTED_MESSAGE = "not_granted_message";

        public static ConfirmationDialogFragment newInstance(@StringRes int message,
                                                             String[] permissions, int requestCode, @StringRes int notGrantedMessage) {
            ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_MESSAGE, message);
            args.putStringArray(ARG_PERMISSIONS, permissions);
            args.putInt(ARG_REQUEST_CODE, requestCode);
            args.putInt(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * OK requests the stored permissions with the stored code, so the answer reaches the
         * activity's onRequestPermissionsResult. Cancel only shows the denial message. A missing
         * permission array throws IllegalArgumentException.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(args.getInt(ARG_MESSAGE))
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] permissions = args.getStringArray(ARG_PERMISSIONS);
                                    if (permissions == null) {
                                        throw new IllegalArgumentException();
                                    }
                                    ActivityCompat.requestPermissions(getActivity(), permissions,
                                            args.getInt(ARG_REQUEST_CODE));
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Toast.makeText(getActivity().getApplicationContext(),
                                            args.getInt(ARG_NOT_GRANTED_MESSAGE),
                                            Toast.LENGTH_SHORT).show();
                                }
                            })
                    .create();
        }
    }
}
