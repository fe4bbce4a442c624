/*
 * Captures photos and videos with either the phone's built-in camera (CameraManager drawing into
 * mTextureView) or an attached USB video camera (UVCCameraHelper drawing into
 * uvcCameraTextureView). The isPreview flag picks the path: it is set when the USB camera connects
 * or starts previewing, and takeVideo and onShortScreenClicked branch on it. A finished capture is
 * either handed back to the caller as an activity result when isBack is set, or saved as an
 * UploadFileTaskBean in the local database, stamped with the cached location and case data, after
 * which the upload service is started. USB events are registered in onStart and unregistered in
 * onStop. The built-in camera is opened in onResume or by the surface listener and closed in
 * onPause unless a USB permission was refused. The USB helper is released on every exit path and
 * again in onDestroy.
 */
package com.sylavex.lawwisdom.takevideo;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.display.VirtualDisplay;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.cw.showcase.showcaseview.ShowcaseView;
import com.jiangdg.usbcamera.UVCCameraHelper;
import com.permissionx.guolindev.PermissionX;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.encoder.RecordParams;
import com.serenegiant.usb.widget.CameraViewInterface;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteLocationUtils;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.service.TaskManagerServer;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.takevideo.camera.CameraManager;
import com.sylavex.lawwisdom.takevideo.camera.CameraProgressBar;
import com.sylavex.lawwisdom.takevideo.camera.CameraView;
import com.sylavex.lawwisdom.takevideo.camera.MediaPlayerManager;
import com.sylavex.lawwisdom.takevideo.utils.FileUtils;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the top controls, as the progress callback for object-storage put
 * requests, and as the surface callback for the USB camera view; each role is wired up in initView
 * or by the upload code that receives it.
 */
public class VideoCameraActivity extends BaseActivity implements View.OnClickListener
        , OSSProgressCallback<PutObjectRequest>, CameraViewInterface.Callback {
    private static final String FRAGMENT_DIALOG = "dialog";
    public static final int REQUEST_PHOTO = 1;
    public static final int REQUEST_VIDEO = 2;
    public static final int REQUEST_PIC_VIDEO = 1017;

    /**
     * Action matched by mUsbReceiver; start() registers the receiver for it together with the USB
     * attach and detach actions.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";
    /**
     * Maximum value of the record progress bar; stopRecorder multiplies the bar's progress by 100
     * to fill recordSecond.
     */
    private static final int PLUSH_PROGRESS = 100;

    public static final String TAG = "VideoCameraActivity";

    private static final int REQUEST_CAMERA_PERMISSION = 1;

    /**
     * Read from the "isBack" intent extra in initView; when true, every capture path returns its
     * file path under TAKE_VIDEO with RESULT_OK and finishes, instead of queuing an upload.
     */
    private boolean isBack;

    /**
     * Path of the most recent photo; the built-in photo callback and the USB capture both set it,
     * and the delayed upload runnables read it when they run, not when they are posted.
     */
    private String picPath;

    String output;
    private String photo;
    private Bitmap mBitmap;
    private File shortFile;
    String lastPath;
    private Context mContext;
    private Activity mActivity;
    @BindView(R.id.camera_view)
    View uvcCameraTextureView;
    private TextureView mTextureView;
    private CameraView mCameraView;
    private CameraProgressBar mProgressbar;
    private ImageView ivTakeVideo;
    private ImageView iv_facing, iv_close, iv_choice;
    private TextView tv_flash;
    private TextView mTv_tack;
    private RelativeLayout rl_camera;

    private MediaProjectionManager mMediaProjectionManager;
    private CameraManager cameraManager;
    private MediaPlayerManager playerManager;
    private Subscription progressSubscription;



    //视频时长，结束秒数
    private int recordSecond;
    private int number;

    //是否拍照状态
    private boolean isPhotoTakingState;
    //是否录制状态
    private boolean isRecording;
    /**
     * Extra key under which a captured file path is returned to the caller when isBack is set.
     */
    public static final String TAKE_VIDEO = "take_video";
    @BindView(R.id.rl_take_video)
    RelativeLayout rlTakeVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    private static final int MIN_RECORD_TIME = 1000;
    private static final int MAX_RECORD_TIME = 10 * 1000;
    final ArrayList<String> shortScreenList = new ArrayList<>();
    /**
     * 用来截屏的ImageView
     */
    private ImageView mShortScreen;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;

    private File file;
    /**
     * Toggled by takeVideo on each press; while true, back and close ask for confirmation before
     * leaving.
     */
    public boolean isStartVideo = false;

    boolean isExitBackGround = false;
    List<String> videoUris = new ArrayList<>();
    boolean isCtachFile = false;
    private MaterialDialog mProgressDialog;
    /**
     * Set when onAttachDev first asks for USB permission.
     */
    boolean isFirstUsbDialog = false;
    /**
     * Cleared at the start of each USB recording and set by the first usable onRecordResult, so
     * each USB recording is queued for upload at most once even if the encoder reports a result
     * more than once.
     */
    boolean isAlreadyUploaded = false;
    private String paths;

    /**
     * Set when the USB permission is refused and the built-in camera is reopened; while set,
     * onPause leaves the camera open and onResume does not reopen it.
     */
    private boolean isReject = false;
    /**
     * True while the USB camera is the active source. onConnectDev, onSurfaceCreated,
     * onSurfaceDestroy and onDettachDev keep it current, and the capture handlers read it to
     * choose between USB and built-in capture.
     */
    private boolean isPreview = false;
    /*
     * 执行案件
     * */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private String taskId;



    /**
     * 案件类型/措施类型
     */
    private ExexutiveMeasureBean.DataBean incidentType;

    private double latitude;
    private double longitude;
    private String address;
    /**
     * Marks the current recording as a USB one so that onPause does not call stopRecorder on it;
     * the USB recording is stopped only through stopPusher.
     */
    private boolean isUsbVideo = false;


    /**
     * 录制视频 or 拍照模式
     */
    private boolean isSupportRecord = false;
    /**
     * Starts empty. It takes the generated output path when a built-in recording starts, or the
     * path the USB encoder reports, and is read again by delayed upload runnables when they run.
     */
    private String recorderPath = "";
    private Chronometer mChronometer = null;

    private UVCCameraHelper mCameraHelper;
    private CameraViewInterface mUVCCameraView;
    /**
     * Declared here but not used by the code in this file.
     */
    private int REQUEST_MEDIA_PROJECTION = 1;
    private List<String> localFileList = new ArrayList<>();
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private ArrayList<String> savaShort = new ArrayList<>();
    /**
     * The location listener registered most recently; each exit path unregisters it through
     * ExecuteLocationUtils and nulls it, so the null check prevents a second unregister.
     */
    BDAbstractLocationListener listen;
    /**
     * Set to true only when the user confirms leaving during a recording.
     */
    private boolean isUpload = false;
    private boolean isUploadOOS = true;
    private boolean isDeleteUpdata = false;

    /**
     * Requests camera, audio and storage permissions, and opens this screen for REQUEST_PHOTO only
     * when all four are granted; otherwise it shows a toast. The cast requires acy to be a
     * FragmentActivity, or a ClassCastException is thrown.
     */
    public static void lanuchForPhoto(Activity acy){
        PermissionX.init((FragmentActivity) acy)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(acy, VideoCameraActivity.class);
                        acy.startActivityForResult(intent,REQUEST_PHOTO);
                    } else {
                        Toast.makeText(acy, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Keeps the display awake while the activity is shown, so the screen does not lock during
        // a long recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initSystemBar(false, R.color.bg_topview_black);
        setContentView(R.layout.activity_video_camera);
        PLog.i("cam.log", "录像。。。。。。。。");
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The case and measure type are optional; when absent, the fields stay null and
        // saveAndUploadFile leaves the case and label fields of the upload record unset.
        if (intent.hasExtra("caseBean")) {
            caseBean = intent.getParcelableExtra("caseBean");
        }
        if (intent.hasExtra("incidentType")) {
            incidentType = intent.getParcelableExtra("incidentType");
        }

        start(mContext);
        initView();
        initDatas();
        init();
    }

    /**
     * Makes sure the PathHolder.TEMP folder exists and starts collecting location, so that address
     * and coordinates are ready before the first capture is saved.
     */
    private void init() {
        getIntent();
        mContext = this;
        paths = PathHolder.TEMP + File.separator;
        File file = new File(paths);
        if (!file.exists()) {
            file.mkdirs();
        }
        initLocation();

    }

    /**
     * Finds the built-in camera views and wires the top controls, then creates the USB helper with
     * this activity as the surface callback and myDevConnectListener as the device listener.
     */
    private void initView() {
        if (getIntent().hasExtra("isBack")) {
            isBack = getIntent().getBooleanExtra("isBack", false);
        }
        mChronometer = findViewById(R.id.chronometer);
        // With the "%s" format the chronometer shows only the elapsed time, with no surrounding
        // text.
        mChronometer.setFormat("%s");
        mTextureView = findViewById(R.id.mTextureView);

        mCameraView = findViewById(R.id.mCameraView);
        mProgressbar = findViewById(R.id.mProgressbar);
        ivTakeVideo = findViewById(R.id.take_video);

        rl_camera = findViewById(R.id.rl_camera);

        iv_close = findViewById(R.id.iv_close);
        iv_choice = findViewById(R.id.iv_choice);

        iv_facing = findViewById(R.id.iv_facing);
        tv_flash = findViewById(R.id.tv_flash);

        mTv_tack = findViewById(R.id.tv_tack);
        mShortScreen = findViewById(R.id.short_screen);


        iv_close.setOnClickListener(this);
        iv_choice.setOnClickListener(this);

        iv_facing.setOnClickListener(this);
        tv_flash.setOnClickListener(this);

        PLog.outPutLog("UVCCameraHelper step.1 video camera start");
        // step.1 initialize UVCCameraHelper
        mCameraHelper = UVCCameraHelper.getInstance();
        // The view bound to camera_view must implement CameraViewInterface, or this cast throws.
        mUVCCameraView = (CameraViewInterface) uvcCameraTextureView;
        mUVCCameraView.setCallback(this);
        mCameraHelper.setDefaultFrameFormat(1);
        mCameraHelper.setDefaultFrameFormat(4);
        // Any failure in USB monitor setup is caught and only printed, so onCreate goes on and the
        // built-in camera still works.
        try {
            mCameraHelper.initUSBMonitor(VideoCameraActivity.this, mUVCCameraView, myDevConnectListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the chronometer and starts it counting from its current base; takeVideo calls onReset
     * first so each recording starts from zero.
     */
    public void onStartSecond() {
        mChronometer.setVisibility(View.VISIBLE);
        mChronometer.start();//开始计时
    }

    public void onStopSecond() {
        mChronometer.setVisibility(View.GONE);
        mChronometer.stop();
    }

    /**
     * Sets the base to the current elapsed-realtime clock, so the display restarts at zero.
     */
    public void onReset() {
        mChronometer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * Gets the camera and player singletons, sets photo or video mode from isSupportRecord, shows
     * the flash and facing controls only where the hardware supports them, and attaches the focus
     * and zoom touch handlers.
     */
    protected void initDatas() {
        // The media projection service exists only from API 21 on; below that the manager stays
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        cameraManager = CameraManager.getInstance(getApplication());
        playerManager = MediaPlayerManager.getInstance(getApplication());
        // 1: video, 0: photo
        cameraManager.setCameraType(isSupportRecord ? 1 : 0);
        tv_flash.setVisibility(cameraManager.isSupportFlashCamera() ? View.VISIBLE : View.GONE);
        setCameraFlashState();
        iv_facing.setVisibility(cameraManager.isSupportFrontCamera() ? View.VISIBLE : View.GONE);
        // The whole control row is hidden only when the device supports neither flash nor a front
        // camera.
        rl_camera.setVisibility((cameraManager.isSupportFlashCamera() || cameraManager.isSupportFrontCamera()) ? View.VISIBLE : View.GONE);

        mProgressbar.setMaxProgress(PLUSH_PROGRESS);
        // Of these callbacks only pointer-down (focus) and zoom act; click, long click and
        // long-click-up do nothing.
        mProgressbar.setOnProgressTouchListener(new CameraProgressBar.OnProgressTouchListener() {
            @Override
            public void onClick(CameraProgressBar progressBar) {

                }

            @Override
            public void onLongClick(CameraProgressBar progressBar) {
            }

            @Override
            public void onPointerDown(float pointF_x, float pointF_y) {
                // Sends the touch position to mCameraView as its focus point, but only once the
                // built-in preview view exists.
                if (mTextureView != null) {
                    mCameraView.setFoucsPoint(new PointF(pointF_x, pointF_y));
                }
            }

            @Override
            public void onLongClickUp(CameraProgressBar progressBar) {

            }

            @Override
            public void onZoom(boolean zoomIn) {
                cameraManager.handleZoom(zoomIn);
            }
        });
        // Touches on the preview itself go straight to CameraManager, for focus and metering at
        // the touched point or a zoom step in or out.
        mCameraView.setOnViewTouchListener(new CameraView.OnViewTouchListener() {
            @Override
            public void handleFocus(final float x, final float y) {
                cameraManager.handleFocusMetering(x, y);
            }

            @Override
            public void handleZoom(boolean zoomIn) {
                cameraManager.handleZoom(zoomIn);
            }
        });
    }

    /**
     * Shows the current flash mode on the flash button, highlighted for auto and on and plain for
     * off; any state outside 0 to 2 leaves the button as it was.
     */
    private void setCameraFlashState() {
        int flashState = cameraManager.getCameraFlash();
        // 0: auto, 1: on, 2: off
        switch (flashState) {
            case 0:
                tv_flash.setSelected(true);
                tv_flash.setText("自动");
                break;
            case 1:
                tv_flash.setSelected(true);
                tv_flash.setText("开启");
                break;
            case 2:
                tv_flash.setSelected(false);
                tv_flash.setText("关闭");
                break;
            default:
                break;
        }
    }

    /**
     * The progress bar is hidden in both cases. Showing restores the control row by the same
     * flash-or-front-camera rule used in initDatas, and hiding removes it while a photo is being
     * saved.
     */
    private void setTakeButtonShow(boolean showFlag) {
        if (showFlag) {
            mProgressbar.setVisibility(View.GONE);
            rl_camera.setVisibility((cameraManager.isSupportFlashCamera() || cameraManager.isSupportFrontCamera()) ? View.VISIBLE : View.GONE);
        } else {
            mProgressbar.setVisibility(View.GONE);
            rl_camera.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the built-in recorder and then either returns the file to the caller or queues it for
     * upload. takeVideo passes true to restore the controls, and onPause passes false because the
     * preview is about to close.
     */
    private void stopRecorder(boolean isLastRestartPreview) {
        isRecording = false;
        cameraManager.stopMediaRecord();
        // Derived from the progress bar: a progress of 50 gives 5000.
        recordSecond = mProgressbar.getProgress() * 100;
        // The controls are restored only when the preview surface is still available; from onPause
        // nothing is shown again.
        if (isLastRestartPreview && mTextureView != null && mTextureView.isAvailable()) {
            setTakeButtonShow(true);
            mProgressbar.setVisibility(View.GONE);
            PLog.i("recorderPath：：：" + recorderPath);
        }

        lastPath = recorderPath;
        // When a caller wants the file back, the path is returned and the activity finishes before
        // any upload record is made.
        if (isBack) {
            Intent intent = new Intent();
            intent.putExtra(VideoCameraActivity.TAKE_VIDEO, lastPath);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        if (!TextUtils.isEmpty(lastPath)) {
            // With no cached address, location is started again and the save waits 1000 ms so the
            // listener can fill address and coordinates first; the runnable reads recorderPath
            // when it runs.
            if (TextUtils.isEmpty(address)) {
                initLocation();
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveAndUploadFile(recorderPath);

                    }
                }, 1000);
            } else {
                saveAndUploadFile(recorderPath);

            }
            ToastUtils.showToast("录制结束，正在上传，请在未上传查看详情");
        }
    }

    /**
     * Same hand-off as the end of stopRecorder, without stopping the built-in recorder or touching
     * the controls.
     */
    public void stopRecorderUsb(){
        lastPath = recorderPath;
        if (isBack) {
            Intent intent = new Intent();
            intent.putExtra(VideoCameraActivity.TAKE_VIDEO, lastPath);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        if (!TextUtils.isEmpty(lastPath)) {
            if (TextUtils.isEmpty(address)) {
                initLocation();
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveAndUploadFile(recorderPath);

                    }
                }, 1000);
            } else {
                saveAndUploadFile(recorderPath);

            }
            ToastUtils.showToast("录制结束，正在上传，请在未上传查看详情");
        }
    }

    /**
     * If the texture is already available, the surface listener will not fire again, so any
     * reopening must happen here, and it is skipped only while isReject kept the camera open
     * through onPause. Otherwise the listener opens the camera in onSurfaceTextureAvailable.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mTextureView.isAvailable()) {
            if (isReject) {
                iv_choice.setVisibility(View.GONE);
                setTakeButtonShow(true);
            } else {
                iv_choice.setVisibility(View.GONE);
                setTakeButtonShow(true);
                cameraManager.openCamera(this, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
            }
        } else {
            mTextureView.setSurfaceTextureListener(listener);
        }
        // Runs in every case, so the controls are shown even while the camera waits for the
        // surface listener.
        setTakeButtonShow(true);
    }

    @Override
    protected void onPause() {
        if (!isReject) {
            if (progressSubscription != null) {
                progressSubscription.unsubscribe();
            }
            if (takePhotoSubscription != null) {
                takePhotoSubscription.unsubscribe();
            }
            // USB recordings are left alone here; only stopPusher ends them.
            if (isRecording && !isUsbVideo) {
                stopRecorder(false);
            }
            if (cameraManager != null) {
                cameraManager.closeCamera();
            }
            if (playerManager != null) {
                playerManager.stopMedia();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mCameraView.removeOnZoomListener();
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
            listen = null;
        }
        onDestory(mContext);
        super.onDestroy();

        // step.5 release uvc camera
        try {
            if (mCameraHelper != null) {
                mCameraHelper.release();
                mCameraHelper = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // step.3 unregister USB event broadcast
        if (mCameraHelper != null) {
            mCameraHelper.unregisterUSB();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // step.2 register USB event broadcast
        if (mCameraHelper != null) {
            mCameraHelper.registerUSB();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_facing:
                // Switches between front and back camera and redraws into the same surface at its
                // current size.
                cameraManager.changeCameraFacing(this, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                break;
            case R.id.iv_choice:
                // Result code 88 carries the video path. If a photo was also taken, backPicture
                // runs after it and its code 99 result replaces this one, because the last
                // setResult before finish is the one delivered.
                if (recorderPath != null) {
                    mCameraView.setVisibility(View.GONE);
                    Intent data = new Intent();
                    data.putExtra("video", recorderPath);
                    setResult(88, data);
                }
                if (photo != null) {
                    backPicture();
                    mCameraView.setVisibility(View.GONE);
                }
                finish();
                break;
            case R.id.iv_close:
                // While recording, the user must confirm before leaving; the negative button exits
                // and the positive button keeps recording. Without a recording the screen closes
                // at once. Both paths release the USB helper and stop location updates, and the
                // outer catch still releases the helper if building the dialog throws.
                try {
                    if (isStartVideo) {
                        new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("是否退出录像")
                                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isUpload = true;
                                        finish();
                                        try {
                                            if (mCameraHelper != null) {
                                                mCameraHelper.release();
                                                mCameraHelper = null;
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (listen != null) {
                                            ExecuteLocationUtils.getInstace().unregisterListener();
                                            listen = null;
                                        }
                                    }
                                })
                                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .show();
                    } else {
                        finish();
                        try {
                            if (mCameraHelper != null) {
                                mCameraHelper.release();
                                mCameraHelper = null;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (listen != null) {
                            ExecuteLocationUtils.getInstace().unregisterListener();
                            listen = null;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    try {
                        if (mCameraHelper != null) {
                            mCameraHelper.release();
                            mCameraHelper = null;
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case R.id.tv_flash:
                // Moves the camera to its next flash mode, then refreshes the label from the state
                // the camera now reports.
                cameraManager.changeCameraFlash(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                setCameraFlashState();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the photo path under "take_photo" with result code 99; the caller of setResult still
     * has to finish.
     */
    private void backPicture() {
        Intent data = new Intent();
        data.putExtra("take_photo", photo);
        setResult(99, data);
    }


    @OnClick(R.id.take_video)
    public void takeVideo() {
        if (!isPreview) {
            if (!isStartVideo) {
                isUsbVideo = false;
                onReset();
                onStartSecond();
                mTv_tack.setVisibility(View.GONE);
                ivTakeVideo.setVisibility(View.GONE);
                isSupportRecord = true;
                cameraManager.setCameraType(1);
                rl_camera.setVisibility(View.GONE);

                mChronometer.setVisibility(View.VISIBLE);
                String videoFile = FileUtils.getUploadVideoFile(mContext);
                recorderPath = videoFile;
                cameraManager.startMediaRecord(videoFile);
                isRecording = true;
                isStartVideo = true;

            } else {
                onStopSecond();
                ivTakeVideo.setVisibility(View.VISIBLE);
                isStartVideo = false;
                isRecording = false;
                isSupportRecord = false;
                cameraManager.setCameraType(0);
                stopRecorder(true);
                cameraManager.restartPreview();
            }
        } else {
            isUsbVideo = true;
            if (!isStartVideo) {
                mChronometer.setTextColor(Color.WHITE);
                onReset();
                onStartSecond();
                // Cleared so that this new USB recording can be queued once when its result
                // arrives.
                isAlreadyUploaded = false;
                mTv_tack.setVisibility(View.GONE);
                ivTakeVideo.setVisibility(View.GONE);
                isSupportRecord = true;
                rl_camera.setVisibility(View.GONE);
                mChronometer.setVisibility(View.VISIBLE);
                isRecording = true;
                isStartVideo = true;
                usbCameraTakeVideo();
            } else {
                onStopSecond();
                mChronometer.setTextColor(Color.WHITE);
                ivTakeVideo.setVisibility(View.VISIBLE);
                isStartVideo = false;
                isSupportRecord = false;
                isRecording = false;
                if (mCameraHelper != null) {
                    mCameraHelper.stopPusher();
                }
            }
        }
    }

    private boolean isRequest = false;

    private Subscription takePhotoSubscription;

    @OnClick(R.id.short_screen)
    public void onShortScreenClicked() {
        mTv_tack.setVisibility(View.GONE);
        if (!isPreview) {
            cameraManager.takePhoto(callback);
        } else {
            //usb 截屏
            ShowcaseView();
            usbCameraTakePicture();
        }
    }

    private void saveToFile(String path) {

    }


    public void saveAndUploadFile(String videoPath) {
        // Builds one upload record from the current field values: cached address and coordinates
        // as strings, the user's court and user ids, the device number, and case and measure
        // fields when present. It inserts the record on the calling thread, starts the upload
        // service when it is not running and the app is in the foreground, and asks the media
        // scanner to index the file.
        PLog.i("usb.log", "path..." + videoPath);
        PLog.i("cam.log", "path........." + videoPath);
        UploadFileTaskBean bean = new UploadFileTaskBean();
        bean.setPosition(address);
        bean.setCourtCode(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "");
        bean.setWaterTime(LawUtils.getFileCreatTime(videoPath));
        bean.setLocalPath(videoPath);
        bean.setLat(latitude + "");
        bean.setLng(longitude + "");
        bean.setSbhm(Utils.getDivicesNumbr(getApplicationContext()));//设备序列号
        // The attachment id joins the current millisecond time and the file name; for example,
        // 12345 and "clip.mp4" give "12345clip.mp4".
        bean.setFjId(System.currentTimeMillis() + LawUtils.getFileName(videoPath));
        if (caseBean != null) {
            bean.setAh(caseBean.getAnhao());//案件完整编号
            bean.setAjbs(caseBean.getId());//案件编号
        }
        if (incidentType != null) {
            bean.setLable(incidentType.getLabel());
            bean.setMeasureType(incidentType.getValue());
        }
        //State
        bean.setState(1);
        bean.setType("2");
        // The duration text is taken from the chronometer's content description as it stands when
        // this runs.
        bean.setShipinshichang(mChronometer.getContentDescription().toString());
        //UserId
        bean.setUserId(ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "");
        AppDatabase.getSingleton(mContext).getUploadFileDao().insert(bean);

        //开启上传服务
        if (!LawUtils.isServiceRunning(this, TaskManagerServer.class.getSimpleName()) && ContextApplicationLike.isForeground) {
            startService(new Intent(this, TaskManagerServer.class));
        }

        // Media scanning is best effort; any failure is ignored so that the record stays queued.
        try {
            LawUtils.scanFile(mContext, videoPath);
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        //oss的上传监听
        int progress = (int) (currentSize * 100 / totalSize);
        mProgressDialog.setProgress(progress);
    }

    @Override
    public void onBackPressed() {
        if (isStartVideo) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否退出录像")
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isUpload = true;
                            try {
                                if (mCameraHelper != null) {
                                    mCameraHelper.release();
                                    mCameraHelper = null;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (listen != null) {
                                ExecuteLocationUtils.getInstace().unregisterListener();
                                listen = null;
                            }
                            finish();
                        }
                    })
                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        } else {
            try {
                if (mCameraHelper != null) {
                    mCameraHelper.release();
                    mCameraHelper = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listen != null) {
                ExecuteLocationUtils.getInstace().unregisterListener();
                listen = null;
            }
            finish();

        }
    }

    public void initLocation() {
        // Seeds address and coordinates from the last values in shared preferences, with defaults
        // "" and 0.0, so a capture made before a fix still gets the last known place.
        address = SpUtils.getString("l_address", "");

        // The stored strings must parse as doubles, or parseDouble throws NumberFormatException.
        latitude = Double.parseDouble(SpUtils.getString("l_latitude", "0.0"));
        longitude = Double.parseDouble(SpUtils.getString("l_longitude", "0.0"));
        // Each call creates and registers a new listener and replaces the one held in listen. An
        // update overwrites address only when it is non-empty and does not contain "null", and
        // overwrites each coordinate only when it is non-zero, so a partial fix keeps the older
        // values.
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null || bdLocation.getAddress() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(bdLocation.getAddress().address) && !bdLocation.getAddress().address.contains("null")) {
                    address = bdLocation.getAddress().address;
                }
                if (bdLocation.getLatitude() != 0.0) {
                    latitude = bdLocation.getLatitude();
                }
                if (bdLocation.getLongitude() != 0.0) {
                    longitude = bdLocation.getLongitude();
                }
            }
        };
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    /**
     * Only the permission action is handled; the attach and detach actions in the filter fall
     * through, and the helper's own listener handles them. A grant clears isReject and asks the
     * helper to open device 0. A refusal sets isReject and restarts the built-in camera on the
     * current surface.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                uvcCameraTextureView.setVisibility(View.GONE);
                // The lock is the receiver instance, so only deliveries to this same receiver are
                // serialized.
                synchronized (this) {
                    if (intent
                            .getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED,
                                    false)) {
                        isReject = false;
                        mCameraHelper.requestPermission(0);
                    } else {
                        isReject = true;
                        cameraManager.openCamera(mActivity, mTextureView.getSurfaceTexture(),
                                mTextureView.getWidth(), mTextureView.getHeight());
                        cameraManager.restartPreview();
                        AvToast.makeText(mContext, "您拒绝了权限申请！");
                    }
                }
            }
        }
    };

    /**
     * Opens the built-in camera once the texture exists, at the size the surface reports.
     * Returning true from the destroyed callback lets the TextureView release the SurfaceTexture
     * itself.
     */
    private TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            setTakeButtonShow(true);
            iv_choice.setVisibility(View.GONE);
            cameraManager.openCamera(VideoCameraActivity.this, surface, width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /**
     * Receives the JPEG bytes from the built-in camera. Saving runs on the io scheduler and the UI
     * update runs on the main thread; the subscription is kept so that onPause can cancel it.
     */
    private Camera.PictureCallback callback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            setTakeButtonShow(false);

            takePhotoSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    if (!subscriber.isUnsubscribed()) {

                        //图片的保存
                        picPath = FileUtils.getUploadPhotoFile(mContext);

                        PLog.i("cam.log", "图片保存路径：：" + picPath + "isSupportRecord" + isSupportRecord);
                        ToastUtils.showToast("截图成功，保存在" + picPath);
                        // When the caller wants the file back, the path is returned whether or not
                        // the save succeeded; on failure photo keeps its previous value.
                        if (isBack) {
                            //保存成功时isPhotoTakingState为true,保存失败为false
                            isPhotoTakingState = FileUtils.savePhoto(picPath, data, cameraManager.isCameraFrontFacing());
                            if (isPhotoTakingState) {
                                photo = picPath;
                            }
                            Intent backintent = new Intent();
                            backintent.putExtra(TAKE_VIDEO, photo);
                            setResult(RESULT_OK, backintent);
                            finish();
                        } else {
                            //保存成功时isPhotoTakingState为true,保存失败为false
                            isPhotoTakingState = FileUtils.savePhoto(picPath, data, cameraManager.isCameraFrontFacing());
                            if (isPhotoTakingState) {
                                photo = picPath;
                                // Copied into a final local so the delayed runnable uploads this
                                // photo's path even if picPath changes within the 1000 ms wait.
                                final String savedPath = picPath;
                                if (TextUtils.isEmpty(address)) {
                                    initLocation();
                                    AppUtils.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            saveAndUploadFile(savedPath);
                                        }
                                    }, 1000);
                                } else {
                                    saveAndUploadFile(picPath);
                                }
                            }
                        }
                        // Only onNext is emitted, so onCompleted and onError never run for this
                        // observable.
                        subscriber.onNext(isPhotoTakingState);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean isSuccess) {
                            PLog.i("cam.log", "aboolean.." + isSuccess);

                            // Applies only in photo mode. A saved photo clears the flag and
                            // restarts the preview for the next shot, and a failed save closes the
                            // screen.
                            if (!isSupportRecord) {
                                mTv_tack.setVisibility(View.GONE);
                                if (isPhotoTakingState) {
                                    isPhotoTakingState = false;
                                    iv_choice.setVisibility(View.GONE);
                                    setTakeButtonShow(true);
                                    //允许拍照后继续拍照
                                    cameraManager.restartPreview();
                                } else {
                                    finish();
                                }
                            }
                        }
                    });
        }
    };


    @Override
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        if (mCameraHelper != null) {
            if (!isPreview && mCameraHelper.isCameraOpened()) {
                mCameraHelper.startPreview(mUVCCameraView);
                isPreview = true;
            }
        }
    }

    @Override
    public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {

    }

    @Override
    public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
        if (mCameraHelper != null) {
            if (isPreview && mCameraHelper.isCameraOpened()) {
                mCameraHelper.stopPreview();
                isPreview = false;
            }
        }
    }


    private UVCCameraHelper.OnMyDevConnectListener myDevConnectListener = new UVCCameraHelper.OnMyDevConnectListener() {

        @Override
        public void onAttachDev(UsbDevice device) {
            PLog.i("cam.log", "onAttachDev");
            // request open permission
            if (mCameraHelper == null || mCameraHelper.getUsbDeviceCount() == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraView.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.setVisibility(View.GONE);
                    }
                });
                return;
            }

            if (!isRequest) {
                isRequest = true;
                if (mCameraHelper != null) {
                    isFirstUsbDialog = true;
                    mCameraHelper.requestPermission(0);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCameraView.setVisibility(View.GONE);
                            tv_flash.setVisibility(View.GONE);
                            iv_facing.setVisibility(View.GONE);
                            uvcCameraTextureView.setVisibility(View.VISIBLE);
                        }
                    });

                }
            }

        }

        @Override
        public void onDettachDev(UsbDevice device) {
            // close camera
            PLog.i("cam.log", "onDettachDev");
            if (isRequest) {
                PLog.i("usb.log", "mCameraHelper.closeCamera()");
                //关闭usb  开启手机摄像头
                isRequest = false;
                ToastUtils.showToast("外置摄像头已断开连接");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cameraManager.openCamera(mActivity, mTextureView.getSurfaceTexture(),
                                mTextureView.getWidth(), mTextureView.getHeight());
                        cameraManager.restartPreview();
                        mTextureView.setSurfaceTextureListener(listener);
                        isPreview = false;
                        mCameraView.setVisibility(View.VISIBLE);
                        mTextureView.setVisibility(View.VISIBLE);

                        tv_flash.setVisibility(View.VISIBLE);
                        iv_facing.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.setVisibility(View.GONE);
                        onStopSecond();
                        mCameraHelper.closeCamera();
                    }
                });


            }


        }

        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            PLog.i("cam.log", "isConnected" + isConnected);

            if (!isConnected) {
                PLog.i("usb.log", "onConnectDev fail to connect,please check resolution params ");
                ToastUtils.showToast("连接失败，请检查外置设备");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cameraManager.openCamera(mActivity, mTextureView.getSurfaceTexture(),
                                mTextureView.getWidth(), mTextureView.getHeight());
                        cameraManager.restartPreview();
                        mTextureView.setSurfaceTextureListener(listener);

                        mCameraView.setVisibility(View.VISIBLE);
                        mTextureView.setVisibility(View.VISIBLE);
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

                        mTextureView.setVisibility(View.GONE);
                        uvcCameraTextureView.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.invalidate();
                    }
                });
            }

        }

        @Override
        public void onDisConnectDev(UsbDevice device) {
            PLog.i("cam.log", "onDisConnectDev");
        }
    };


    public void usbCameraTakeVideo() {

        if (mCameraHelper == null || !mCameraHelper.isCameraOpened()) {
            ToastUtils.showToast("对不起，相机打开失败");
        }
        if (!mCameraHelper.isPushing()) {
            String timeStampString = Util.getTimeStampString();
            String videoPath = PathHolder.TEMP + "video_" + timeStampString;

            com.jiangdg.usbcamera.utils.FileUtils.createfile(com.jiangdg.usbcamera.utils.FileUtils.ROOT_PATH + "test666.h264");
            RecordParams params = new RecordParams();
            params.setRecordPath(
                    videoPath);
            params.setRecordDuration(0);                        // 设置录制时长
            mCameraHelper.startPusher(params, new AbstractUVCCameraHandler.OnEncodeResultListener() {
                @Override
                public void onEncodeResult(byte[] data, int offset, int length, long timestamp, int type) {
                    // type = 1,h264 video stream
                    if (type == 1) {
                        com.jiangdg.usbcamera.utils.FileUtils.putFileStream(data, offset, length);
                    }
                }

                @Override
                public void onRecordResult(String videoPath) {
                    // For a caller that wants the file, the path is returned, the helper released
                    // and location stopped before finishing, so no upload record is made.
                    if (isBack) {
                        Intent intent = new Intent();
                        intent.putExtra(VideoCameraActivity.TAKE_VIDEO, videoPath);
                        setResult(RESULT_OK, intent);
                        try {
                            if (mCameraHelper != null) {
                                mCameraHelper.release();
                                mCameraHelper = null;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (listen != null) {
                            ExecuteLocationUtils.getInstace().unregisterListener();
                            listen = null;
                        }
                        finish();
                        return;
                    }
                    // An empty path, or one containing "null", is not treated as a recording and
                    // nothing is queued.
                    if (!TextUtils.isEmpty(videoPath) && !videoPath.contains("null")) {
                        recorderPath = videoPath;
                        if (!isAlreadyUploaded) {
                            isAlreadyUploaded = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(recorderPath)) {
                                        ToastUtils.showToast("录制结束，正在上传，请在未上传查看详情");
                                        if (TextUtils.isEmpty(address)) {
                                            initLocation();
                                            AppUtils.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    saveAndUploadFile(recorderPath);

                                                }
                                            }, 1000);
                                        } else {
                                            saveAndUploadFile(recorderPath);

                                        }
                                    }
                                }
                            });
                        }

                    }
                }
            });


        }


    }


    public void usbCameraTakePicture() {
        // Writes a timestamped picture_*.jpg into the CATCH folder when isCtachFile is set, or
        // into TEMP otherwise, creating the folder if needed. The capture callback then returns or
        // queues that file.
        if (mCameraHelper != null && mCameraHelper.isCameraOpened()) {
            String dirPath = null;
            if (isCtachFile) {
                dirPath = PathHolder.CATCH;
            } else {
                dirPath = PathHolder.TEMP;
            }
            File fileDir = new File(dirPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            file = new File(dirPath, "picture_" + Util.getTimeStampString() + ".jpg");

            mCameraHelper.capturePicture(file.getAbsolutePath(), new AbstractUVCCameraHandler.OnCaptureListener() {
                @Override
                public void onCaptureResult(String path) {
                    Log.i(TAG, "save path：" + path);
                    // The path comes from the file field chosen before capture, not from the path
                    // argument the callback receives.
                    lastPath = file.getAbsolutePath();
                    if (isBack) {
                        Intent intent = new Intent();
                        intent.putExtra(VideoCameraActivity.TAKE_VIDEO, lastPath);
                        setResult(RESULT_OK, intent);
                        if (mCameraHelper != null) {
                            mCameraHelper.release();
                            mCameraHelper = null;
                        }

                        if (listen != null) {
                            ExecuteLocationUtils.getInstace().unregisterListener();
                            listen = null;
                        }
                        finish();
                        return;
                    }
                    boolean isHasNetWork = NetWorkUtils.checkEnable(VideoCameraActivity.this);
                    // Both branches queue the same upload record; without a network, a long toast
                    // is also shown on the UI thread.
                    if (isHasNetWork) {
                        ArrayList<String> imagePaths = new ArrayList<>();
                        imagePaths.add(lastPath);
                        picPath = lastPath;
                        photo = picPath;
                        //保存或上传图片
                        if (TextUtils.isEmpty(address)) {
                            initLocation();
                            AppUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    saveAndUploadFile(picPath);
                                }
                            }, 1000);
                        } else {
                            saveAndUploadFile(picPath);
                        }

                    } else {
                        picPath = lastPath;
                        photo = picPath;
                        if (TextUtils.isEmpty(address)) {
                            initLocation();
                            AppUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    saveAndUploadFile(picPath);
                                }
                            }, 1000);
                        } else {
                            saveAndUploadFile(picPath);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(VideoCameraActivity.this, "图片已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                            }
                        });
                    }


                }
            });

        } else {
            // Without an open USB camera, only a short toast is shown and nothing is captured.
            showShortMsg("对不起,相机打开失败");
        }
    }

    private void showShortMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows an image overlay that is removed either on touch or 1000 ms after it appears,
     * whichever comes first.
     */
    public void ShowcaseView() {
        ShowcaseView.Builder addImage = new ShowcaseView.Builder(this)
                .setDismissOnTouch(true)
                .addImage(R.drawable.img_show_case, 5.0f, 5.0f, 1.0f, true)
                .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                    @Override
                    public void onDisplay(final ShowcaseView showcaseView) {
                        PLog.i("usb.log", "onDisplay..............");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showcaseView.removeFromWindow();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onDismiss(ShowcaseView view) {
                        view.removeFromWindow();
                    }
                });
        addImage.build().show();
    }

    public void start(Context context) {
        // The receiver is registered on the application context, so onDestory must unregister it
        // from that same context.
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        context.getApplicationContext().registerReceiver(mUsbReceiver, filter);
    }

    public void onDestory(Context context) {
        // Unregistering is wrapped in a catch because Android throws IllegalArgumentException for
        // a receiver that is not registered.
        if (mUsbReceiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(mUsbReceiver);
            } catch (Throwable e) {
                e.printStackTrace();

            }
        }
    }
}
