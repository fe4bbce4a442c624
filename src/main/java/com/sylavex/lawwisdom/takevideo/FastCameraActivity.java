/*
 * Captures evidence photos with either the phone's built-in camera (through CameraManager) or a
 * USB UVC camera (through UVCCameraHelper), and either returns the saved image path to the caller
 * or queues it for upload. Taps on the capture bar go to the built-in camera while isPreview is
 * false and to the USB camera once a USB device has connected, so the USB listener callbacks and
 * the receiver for USB permission replies decide which camera is live. A saved photo is written to
 * the local upload table together with the current address and coordinates, which come from cached
 * preferences and a Baidu location listener. The USB helper and the location listener are released
 * on every exit path before or around finish().
 */
package com.sylavex.lawwisdom.takevideo;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.cw.showcase.showcaseview.ShowcaseView;
import com.jiangdg.usbcamera.UVCCameraHelper;
import com.permissionx.guolindev.PermissionX;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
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
import com.sylavex.lawwisdom.takevideo.utils.LogUtils;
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener and as the USB preview surface callback, so onClick and the
 * onSurface* methods below are entered from the framework and the UVC view respectively.
 */
public class FastCameraActivity extends BaseActivity implements View.OnClickListener, CameraViewInterface.Callback {
    public static final String TAKE_PHOTO = "take_photo";
    public static final int REQUEST_PHOTO = 1;
    public static final int REQUEST_VIDEO = 2;
    public static final int REQUEST_PIC_PHOTO = 1007;
    /**
     * Serves both as the progress bar's maximum and as the factor that turns progress into
     * milliseconds in stopRecorder.
     */
    private static final int PLUSH_PROGRESS = 100;

    private static final int MAX_RECORD_TIME = 10 * 1000;

    /**
     * Recordings shorter than this many milliseconds are deleted in stopRecorder instead of being
     * kept.
     */
    private static final int MIN_RECORD_TIME = 1000;

    private Context mContext;
    private Activity mActivity;
    String lastPath;

    /**
     * 视图控件
     */
    private TextureView mTextureView;
    private CameraView mCameraView;
    private TextView mTv_tack;
    private CameraProgressBar mProgressbar;
    private RelativeLayout rl_camera;
    private ImageView iv_close, iv_facing, iv_choice;
    private TextView tv_flash;
    private Subscription progressSubscription, takePhotoSubscription;
    /**
     * Set false by stopRecorder; onPause only stops a recording while this is true.
     */
    private boolean isRecording;
    /**
     * Path of a finished recording; while it is non-null, the texture callbacks and onResume play
     * this file instead of opening the camera, and the close button deletes it.
     */
    private String recorderPath;
    private MediaPlayerManager playerManager;
    private int recordSecond;
    private CameraManager cameraManager;
    private boolean isPhotoTakingState;
    /**
     * photo holds the path returned to the caller and picPath the file being saved; the USB
     * capture path sets both to the same value.
     */
    private String photo, picPath;
    /**
     * When true, a captured photo is handed back to the caller as a result and the activity
     * closes, instead of being queued for upload.
     */
    private boolean isBack;
    private String taskId;

    /**
     * Starts false, so initDatas selects photo mode (type 0); the long-press release also forces
     * it back to false.
     */
    private boolean isSupportRecord;
    public static final String TASKID = "taskId";

    /**
     * lastClickTime is stamped when a built-in photo starts saving, and curClickTime on each tap;
     * the two are compared to reject taps that come too quickly.
     */
    private long curClickTime, lastClickTime;

    private String address;
    private double latitude, longitude;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private ExexutiveMeasureBean.DataBean incidentType;

    /**
     * Asks for camera and storage permissions before starting this screen for REQUEST_PHOTO; the
     * caller must be a FragmentActivity because of the cast. The intent carries no isBack extra,
     * so a photo taken through this entry point goes down the upload path.
     */
    public static void lanuchForPhoto(Activity activity) {
        PermissionX.init((FragmentActivity) activity)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(activity, FastCameraActivity.class);
                        activity.startActivityForResult(intent, REQUEST_PHOTO);
                    } else {
                        Toast.makeText(activity, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Registers the USB permission and attach receiver first, so permission replies that
        // arrive while the views are being built are not lost.
        start(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止该Activity下的Dialog等Window锁屏
        initSystemBar(false, R.color.bg_topview_black);
        setContentView(R.layout.activity_camera_new);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent.hasExtra("caseBean"))
            caseBean = intent.getParcelableExtra("caseBean");
        if (intent.hasExtra("incidentType")) {
            incidentType = intent.getParcelableExtra("incidentType");
        }

        // Loads the cached location before any photo can be taken, so saveAndUploadFile has an
        // address even if no new fix arrives.
        initLocation();

        initView();
        initDatas();
        mUVCCameraView = (CameraViewInterface) uvcCameraTextureView;
        mUVCCameraView.setCallback(this);
        // 设置外置摄像头默认帧格式
        mCameraHelper = UVCCameraHelper.getInstance();
        mCameraHelper.setDefaultFrameFormat(1);
        mCameraHelper.setDefaultFrameFormat(4);
        // If the USB monitor cannot be set up, the error is printed and the screen keeps working
        // with the built-in camera only.
        try {
            mCameraHelper.initUSBMonitor(this, mUVCCameraView, myDevConnectListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeds address and coordinates from preferences, with "0.0" as the coordinate default, then
     * registers a listener on the shared location singleton that overwrites them as fixes arrive.
     * Calling it again replaces the listen field and reloads the cached values before the new
     * listener can update them.
     */
    public void initLocation() {
        address = SpUtils.getString("l_address", "");
        latitude = Double.parseDouble(SpUtils.getString("l_latitude", "0.0"));
        longitude = Double.parseDouble(SpUtils.getString("l_longitude", "0.0"));
        listen = new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

                if (location != null) {
                    if (location.getAddress() != null) {
                        // An address that is empty or contains the text "null" is ignored, so a
                        // poor fix cannot wipe out a previously good address.
                        if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null")) {
                            address = location.getAddress().address;
                        }
                        // Zero latitude or longitude is treated as "no value", and the last known
                        // coordinate is kept.
                        if (location.getLatitude() != 0) {
                            latitude = location.getLatitude();
                        }
                        if (location.getLongitude() != 0) {
                            longitude = location.getLongitude();
                        }
                        PLog.d(" address =" + address);
                    }

                }
            }
        };
        // Only one listener is tracked; every exit path calls unregisterListener and clears listen
        // so that the singleton does not keep calling into a finished activity.
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    private void initView() {
        mTextureView = findViewById(R.id.mTextureView);
        mCameraView = findViewById(R.id.mCameraView);
        mProgressbar = findViewById(R.id.mProgressbar);
        rl_camera = findViewById(R.id.rl_camera);
        iv_close = findViewById(R.id.iv_close);
        iv_choice = findViewById(R.id.iv_choice);
        iv_facing = findViewById(R.id.iv_facing);
        tv_flash = findViewById(R.id.tv_flash);
        mTv_tack = findViewById(R.id.tv_tack);
        iv_close.setOnClickListener(this);
        iv_choice.setOnClickListener(this);
        iv_facing.setOnClickListener(this);
        tv_flash.setOnClickListener(this);
    }

    /**
     * Reads the launch options, hides the flash and facing buttons on hardware without them, and
     * wires the capture bar and preview touch handlers to CameraManager.
     */
    protected void initDatas() {
        if (getIntent().hasExtra("isBack")) {
            isBack = getIntent().getBooleanExtra("isBack", false);
        }
        if (getIntent().hasExtra(TASKID)) {
            taskId = getIntent().getStringExtra(TASKID);
        }
        cameraManager = CameraManager.getInstance(getApplication());
        playerManager = MediaPlayerManager.getInstance(getApplication());

        // 1: 录像, 0: 拍照
        cameraManager.setCameraType(isSupportRecord ? 1 : 0);
        // setCameraFlashState must run after the flash button's visibility is set, so its label
        // matches the manager's current mode from the start.
        tv_flash.setVisibility(cameraManager.isSupportFlashCamera() ? View.VISIBLE : View.GONE);
        setCameraFlashState();

        iv_facing.setVisibility(cameraManager.isSupportFrontCamera() ? View.VISIBLE : View.GONE);
        // The whole control row is hidden only when the camera supports neither flash nor a front
        // lens.
        rl_camera.setVisibility(cameraManager.isSupportFlashCamera() || cameraManager.isSupportFrontCamera() ? View.VISIBLE : View.GONE);
        mProgressbar.setMaxProgress(PLUSH_PROGRESS);
        mProgressbar.setOnProgressTouchListener(new CameraProgressBar.OnProgressTouchListener() {
            @Override
            public void onClick(CameraProgressBar mCameraBtn) {
                // isPreview is true only while a USB camera is connected and previewing, so this
                // branch picks which camera a tap captures with.
                if (!isPreview) {
                    if (mCameraView != null) {
                        curClickTime = System.currentTimeMillis();
                        // Example: a save started at t=5000 ms and a tap at t=5600 ms gives 600 <
                        // 1000, so the tap is refused with a toast. Because lastClickTime starts
                        // at 0, the first tap always passes.
                        if (curClickTime - lastClickTime >= 1000) {

                            cameraManager.takePhoto(callback);
                        } else {
                            ToastUtils.showToast("请不要点击太快");
                        }
                    }
                } else {
                    // The overlay gives a brief visual cue for the USB capture, which has no
                    // built-in shutter feedback here.
                    ShowcaseView();
                    usbCameraTakePicture();
                }


            }

            @Override
            public void onLongClick(CameraProgressBar mCameraBtn) {
            }

            @Override
            public void onPointerDown(float x, float y) {
                // Any error while setting the focus marker is swallowed, so a touch can never
                // crash the preview.
                try {
                    if (mTextureView != null) {
                        mCameraView.setFoucsPoint(new PointF(x, y));
                    }
                } catch (Throwable e) {
                }
            }

            @Override
            public void onZoom(boolean zoomIn) {
                cameraManager.handleZoom(zoomIn);
            }

            // Releasing a long press switches the manager back to photo mode, then stops and plays
            // the recording, then cancels the progress ticker so it stops advancing the bar.
            @Override
            public void onLongClickUp(CameraProgressBar mCameraBtn) {
                isSupportRecord = false;
                cameraManager.setCameraType(0);
                stopRecorder(true);
                if (progressSubscription != null) {
                    progressSubscription.unsubscribe();
                }
            }


        });

        mCameraView.setOnViewTouchListener(new CameraView.OnViewTouchListener() {
            @Override
            public void handleFocus(float x, float y) {
                try {
                    // Focus and zoom can throw while the camera is being switched or closed; those
                    // errors are swallowed because a missed gesture is harmless.
                    cameraManager.handleFocusMetering(x, y);
                } catch (Throwable e) {
                }
            }

            @Override
            public void handleZoom(boolean zoomIn) {
                try {
                    cameraManager.handleZoom(zoomIn);

                } catch (Throwable e) {
                }
            }
        });


    }


    /**
     * Maps the manager's flash mode to the button: 0 is auto, 1 is on, and 2 is off. Any other
     * value leaves the current label and selection unchanged.
     */
    private void setCameraFlashState() {
        switch (cameraManager.getCameraFlash()) {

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
        }
    }

    /**
     * Showing the button also re-applies the hardware-based visibility of the control row, rather
     * than simply making it visible.
     */
    private void setTakeButtonShow(boolean show) {
        if (show) {
            mProgressbar.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(cameraManager.isSupportFlashCamera() || cameraManager.isSupportFrontCamera() ? View.VISIBLE : View.GONE);

        } else {
            mProgressbar.setVisibility(View.GONE);
            rl_camera.setVisibility(View.GONE);

        }
    }

    /**
     * 停止录像，录制时间过短则删除文件，否则按需播放录像
     */
    private void stopRecorder(boolean play) {
        isRecording = false;
        cameraManager.stopMediaRecord();
        // Progress is counted in units of 100 ms. For example, progress 5 gives 500 ms, which is
        // below 1000, so the file is deleted; progress 12 gives 1200 ms, which is kept.
        recordSecond = mProgressbar.getProgress() * PLUSH_PROGRESS;
        mProgressbar.reset();
        // A short recording resets recordSecond only when a file path exists; the take button is
        // shown again in either case.
        if (recordSecond < MIN_RECORD_TIME) {
            if (recorderPath != null) {
                FileUtils.delteFiles(new File(recorderPath));
                recorderPath = null;
                recordSecond = 0;
            }
            setTakeButtonShow(true);
        } else if (play && mTextureView != null && mTextureView.isAvailable()) {
            setTakeButtonShow(false);
            mProgressbar.setVisibility(View.GONE);
            cameraManager.closeCamera();
            playerManager.playMedia(new Surface(mTextureView.getSurfaceTexture()), recorderPath);
        }
    }


    /**
     * Fires when the preview surface first becomes usable. onResume installs this listener only
     * when the surface is not ready yet, so either this path or onResume opens the camera or plays
     * the recording, never both.
     */
    private TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (recorderPath != null) {
                iv_choice.setVisibility(View.VISIBLE);
                setTakeButtonShow(false);
                playerManager.playMedia(new Surface(surface), recorderPath);
            } else {
                setTakeButtonShow(true);
                iv_choice.setVisibility(View.GONE);
                cameraManager.openCamera(FastCameraActivity.this, surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * Receives the JPEG bytes from the built-in camera. It hides the button at once, saves and
     * records the photo on an I/O thread, and then updates the UI on the main thread.
     */
    private Camera.PictureCallback callback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            LogUtils.i("TextureSize data" + data.length);
            setTakeButtonShow(false);
            takePhotoSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // Work is skipped if the subscription was already cancelled, for example when
                    // onPause unsubscribed it before this thread ran.
                    if (!subscriber.isUnsubscribed()) {
                        picPath = FileUtils.getUploadPhotoFile(mContext);
                        PLog.i("ze.zhang", "图片保存路径：：" + picPath + "isSupportRecord" + isSupportRecord);
                        lastClickTime = System.currentTimeMillis();
                        // In return mode no value is emitted: the activity sets the result and
                        // finishes directly, so the subscriber's onNext does not run for this
                        // branch.
                        if (isBack) {
                            isPhotoTakingState = FileUtils.savePhoto(picPath, data, cameraManager.isCameraFrontFacing());

                            // If the save fails, photo keeps whatever it held before, so the
                            // caller may receive an older path or null.
                            if (isPhotoTakingState)
                                photo = picPath;
                            Intent intent = new Intent();
                            intent.putExtra("take_photo", photo);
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
                        } else {
                            isPhotoTakingState = FileUtils.savePhoto(picPath, data, cameraManager.isCameraFrontFacing());
                            if (isPhotoTakingState) {
                                photo = picPath;
                                // With no address yet, the listener is re-registered and the
                                // database write is delayed by one second to give it a chance to
                                // deliver a fix. If none arrives, the row is stored with the
                                // cached or empty values.
                                if (TextUtils.isEmpty(address)) {
                                    initLocation();
                                    AppUtils.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            saveAndUploadFile();
                                        }
                                    }, 1000);

                                } else {
                                    saveAndUploadFile();
                                }
                            }
                            // Emits the save result to the main-thread subscriber, which either
                            // resets for the next shot or closes the screen.
                            subscriber.onNext(isPhotoTakingState);
                        }

                    }

                }

            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            isPhotoTakingState = false;
                            setTakeButtonShow(true);
                            cameraManager.restartPreview();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // Nothing is done here while in record mode. In photo mode, a
                            // successful save resets the state and restarts the preview for the
                            // next shot, and a failed save releases everything and closes the
                            // screen.
                            if (!isSupportRecord) {
                                mTv_tack.setVisibility(View.GONE);
                                if (isPhotoTakingState) {
                                    isPhotoTakingState = false;
                                    iv_choice.setVisibility(View.GONE);
                                    setTakeButtonShow(true);
                                    cameraManager.restartPreview();
                                } else {
                                    if (mCameraHelper != null) {
                                        mCameraHelper.release();
                                        mCameraHelper = null;
                                    }

                                    if (listen != null) {
                                        ExecuteLocationUtils.getInstace().unregisterListener();
                                        listen = null;
                                    }

                                    finish();
                                }
                            }

                        }
                    });


        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // When coming back from pause the surface is usually still available and the texture
        // listener will not fire again, so the camera has to be reopened here directly.
        if (mTextureView.isAvailable()) {
            if (recorderPath != null) {
                setTakeButtonShow(false);
                playerManager.playMedia(new Surface(mTextureView.getSurfaceTexture()), recorderPath);
            } else {
                setTakeButtonShow(true);
                cameraManager.openCamera(this, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
            }
        } else {
            mTextureView.setSurfaceTextureListener(listener);
        }
    }

    private boolean isReject = false;

    @Override
    protected void onPause() {
        // isReject is set when USB permission was denied and the receiver reopened the built-in
        // camera. While it is set, pausing leaves the subscriptions and recording as they are.
        if (!isReject) {
            if (progressSubscription != null) {
                progressSubscription.unsubscribe();
            }
            if (takePhotoSubscription != null) {
                takePhotoSubscription.unsubscribe();
            }
            if (isRecording) {
                stopRecorder(false);
            }
        }
        // The built-in camera and the player are released on every pause, even while isReject is
        // set.
        cameraManager.closeCamera();

        playerManager.stopMedia();
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        if (mCameraHelper != null) {
            mCameraHelper.release();
            mCameraHelper = null;
        }

        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
            listen = null;
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        mCameraView.removeOnZoomListener();

        // The location listener is unregistered, but listen is not cleared here, because the
        // activity is being destroyed anyway.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        PLog.outPutLog("listener  onDestroy =  m");
        // Removes the USB receiver from the application context; without this the application
        // context would keep it and, through it, this activity.
        onDestory(mContext);
        super.onDestroy();
        // Release happens after super.onDestroy and is skipped when an earlier exit path has
        // already released the helper and set it to null.
        if (mCameraHelper != null) {
            mCameraHelper.release();
            mCameraHelper = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close button steps back one level: it discards a recording and reopens the
            // camera, or leaves the photo-taking state and resumes the preview, or otherwise
            // closes the screen.
            case R.id.iv_close:


                try {
                    if (recorderPath != null) {
                        FileUtils.delteFiles(new File(recorderPath));
                        recorderPath = null;
                        recordSecond = 0;
                        playerManager.stopMedia();
                        setTakeButtonShow(true);
                        cameraManager.openCamera(this, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                    } else if (isPhotoTakingState) {
                        isPhotoTakingState = false;
                        setTakeButtonShow(true);
                        cameraManager.restartPreview();
                    } else {
                        if (listen != null) {
                            ExecuteLocationUtils.getInstace().unregisterListener();
                            listen = null;
                        }

                        finish();
                        if (mCameraHelper != null) {
                            mCameraHelper.release();
                            mCameraHelper = null;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (mCameraHelper != null) {
                        mCameraHelper.release();
                        mCameraHelper = null;
                    }
                }
                break;
            case R.id.iv_facing:
                cameraManager.changeCameraFacing(this, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                break;
            case R.id.tv_flash:
                // The flash change may reopen the preview with the surface and size passed in, and
                // the label is refreshed afterwards to show the new mode.
                cameraManager.changeCameraFlash(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                setCameraFlashState();
                break;
            // Confirms the capture. A recording is returned with result code 88 and a photo with
            // code 99; if both are present, the later call, 99 with the photo, is the result the
            // caller receives.
            case R.id.iv_choice:
                if (recorderPath != null) {

                    mCameraView.setVisibility(View.GONE);

                    Intent intent = new Intent();
                    intent.putExtra("video", recorderPath);
                    setResult(88, intent);

                }

                if (photo != null) {
                    backPicture();
                    mCameraView.setVisibility(View.GONE);
                }
                if (listen != null) {
                    ExecuteLocationUtils.getInstace().unregisterListener();
                    listen = null;
                }
                finish();

                if (mCameraHelper != null) {
                    mCameraHelper.release();
                    mCameraHelper = null;
                }
                break;
        }
    }


    /**
     * Sets result code 99 with the photo path under TAKE_PHOTO. The caller gets it only once
     * finish() follows.
     */
    private void backPicture() {
        Intent intent = new Intent();
        intent.putExtra(TAKE_PHOTO, photo);
        setResult(99, intent);
    }


    /**
     * 照片信息入库，并启动上传服务
     */
    public void saveAndUploadFile() {
        PLog.e(" address= " + address + " ,latitude=" + latitude);

        UploadFileTaskBean bean = new UploadFileTaskBean();
        bean.setPosition(address);
        bean.setCourtCode(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "");
        bean.setWaterTime(LawUtils.getFileCreatTime(picPath));
        bean.setLocalPath(picPath);
        // Coordinates are stored as text, so a missing fix is written as "0.0".
        bean.setLat(latitude + "");
        bean.setLng(longitude + "");
        // 设备编号
        bean.setSbhm(Utils.getDivicesNumbr(getApplicationContext()));
        // The attachment id is the current time in milliseconds followed by the file name, so
        // capturing the same file twice still gives two different ids.
        bean.setFjId(System.currentTimeMillis() + LawUtils.getFileName(picPath));

        // The case and measure fields are only set when the launching intent supplied them;
        // otherwise they are left at the bean's defaults.
        if (caseBean != null) {
            bean.setAh(caseBean.getAnhao());
            bean.setAjbs(caseBean.getId());
        }
        if (incidentType != null) {
            bean.setLable(incidentType.getLabel());
            bean.setMeasureType(incidentType.getValue());
        }
        // State 1 and type "1" mark the row as a photo waiting to be uploaded.
        bean.setState(1);
        //照片类型
        bean.setType("1");
        bean.setUserId(ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "");
        AppDatabase.getSingleton(mContext).getUploadFileDao().insert(bean);
        // The service is started only if it is not already running and the app is in the
        // foreground. Otherwise the row stays in the database for a later upload pass.
        if (!LawUtils.isServiceRunning(this, TaskManagerServer.class.getSimpleName()) && ContextApplicationLike.isForeground) {
            startService(new Intent(this, TaskManagerServer.class));
        }

        try {
            // A failed media scan is ignored, because the photo is already saved and queued.
            LawUtils.scanFile(mContext, picPath);
        } catch (Throwable e) {
        }

    }


    private UVCCameraHelper mCameraHelper;

    private CameraViewInterface mUVCCameraView;

    /**
     * Set when permission is first requested for an attached USB device and cleared on detach, so
     * repeated attach events do not request permission again.
     */
    private boolean isRequest = false;


    @BindView(R.id.camera_view)
    View uvcCameraTextureView;
    boolean isCtachFile = false;//判断照片存储的类别 拍照是否要存储到catch文件夹中

    /**
     * The USB device listener is only active between onStart and onStop; the helper may be null
     * after a release path has run.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mCameraHelper != null)
            mCameraHelper.registerUSB();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregister USB device connect listener
        if (mCameraHelper != null)
            mCameraHelper.unregisterUSB();

    }

    /**
     * Captures a still image from the USB camera into the temp or catch directory with a
     * timestamped name, then handles it the same way the built-in path does: return it in return
     * mode, otherwise queue it for upload.
     */
    public void usbCameraTakePicture() {

        // Without an opened USB camera nothing is captured, and only a failure toast is shown.
        if (mCameraHelper != null && mCameraHelper.isCameraOpened()) {
            String path;

            if (isCtachFile)
                path = PathHolder.CATCH;
            else
                path = PathHolder.TEMP;
            File f = new File(path);
            // The target directory is created on demand, because the capture writes into it
            // directly.
            if (!f.exists())
                f.mkdirs();
            // The file is also kept in a field. The capture callback reads its own local copy, so a
            // second capture started before the first callback returns does not change the path
            // the first callback reports.
            final File captureFile = new File(path,
                    "picture_" + Util.getTimeStampString() + ".jpg");
            file = captureFile;
            mCameraHelper.capturePicture(captureFile.getAbsolutePath(), new AbstractUVCCameraHandler.OnCaptureListener() {

                @Override
                public void onCaptureResult(String path) {
                    Log.i("manny", "save path：" + path);
                    // The path used is the one requested, not the path argument the library
                    // reports.
                    lastPath = captureFile.getAbsolutePath();
                    photo = lastPath;
                    picPath = photo;
                    if (isBack) {
                        Intent intent = new Intent();
                        intent.putExtra(TAKE_PHOTO, lastPath);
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

                    // Both the online and offline branches write the task the same way. The only
                    // difference is that offline the user is told the photo went to the
                    // not-yet-uploaded list, and the upload service picks it up later.
                    if (NetWorkUtils.checkEnable(FastCameraActivity.this)) {
                        //如果有网络要进行上传
                        new ArrayList<>();
                        //先进行上传
                        if (TextUtils.isEmpty(address)) {
                            initLocation();
                            AppUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    saveAndUploadFile();
                                }
                            }, 1000);

                        } else {
                            saveAndUploadFile();
                        }
                    } else {//没有网络就存到未上传文件夹中，之后网络连接上时进行上传
                        if (TextUtils.isEmpty(address)) {
                            initLocation();
                            AppUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    saveAndUploadFile();
                                }
                            }, 1000);

                        } else {
                            saveAndUploadFile();
                        }
                        // The toast is posted to the UI thread, because this capture callback is
                        // not assumed to run on it.
                        FastCameraActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FastCameraActivity.this, "图片已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                }
            });
        } else {
            ToastUtils.showToast("对不起,相机打开失败");
        }

    }

    /**
     * True while the USB camera preview is running; it decides which camera a tap on the capture
     * bar uses and keeps startPreview from being called twice.
     */
    private boolean isPreview = false;

    @Override
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        // The USB preview starts only once both the surface exists and the camera is open, and
        // only if it is not already running.
        if (!isPreview && mCameraHelper != null && mCameraHelper.isCameraOpened()) {
            mCameraHelper.startPreview(mUVCCameraView);
            isPreview = true;
        }
    }

    @Override
    public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {

    }

    @Override
    public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
        // The preview stops only if it was started, and isPreview is cleared so that the next
        // surface can start it again.
        if (mCameraHelper != null && isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.stopPreview();
            isPreview = false;
        }

    }

    BDAbstractLocationListener listen;

    /**
     * The filter also delivers attach and detach broadcasts, but only the USB permission reply is
     * acted on. A granted reply asks the helper to open device 0, and a denied reply falls back to
     * the built-in camera and sets isReject.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                synchronized (this) {
                    // The USB view is hidden on every reply; after a grant it is shown again by
                    // onConnectDev once the device actually connects.
                    uvcCameraTextureView.setVisibility(View.GONE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        mCameraHelper.requestPermission(0);
                        isReject = false;
                    } else {
                        isReject = true;
                        cameraManager.openCamera(mActivity, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                        cameraManager.restartPreview();
                        AvToast.makeText(mContext, "您拒绝了权限申请！");
                    }
                }
            }
        }
    };

    /**
     * Shows a dismiss-on-touch overlay image that also removes itself one second after it appears.
     */
    public void ShowcaseView() {
        final com.cw.showcase.showcaseview.ShowcaseView showcaseView =new com.cw.showcase.showcaseview.ShowcaseView.Builder(this)
                .setDismissOnTouch(true)
                .addImage(R.drawable.img_show_case, 5f, 5f, 1f, true)
                .addShowcaseListener(new com.cw.showcase.showcaseview.ShowcaseView.ShowcaseListener() {
                    @Override
                    public void onDisplay(final com.cw.showcase.showcaseview.ShowcaseView showcaseView) {
                        PLog.i("manny", "onDisplay..............");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showcaseView.removeFromWindow();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onDismiss(com.cw.showcase.showcaseview.ShowcaseView showcaseView) {
                        showcaseView.removeFromWindow();
                    }
                })
                .build();
        showcaseView.show();
    }
    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";

    /**
     * Registers on the application context rather than on the activity, so the receiver must be
     * removed explicitly in onDestory.
     */
    public void start(Context context) {
        mContext = context;
        IntentFilter intentFilter = new IntentFilter(ACTION_USB_PERMISSION);
        //监听otg插入 拔出
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.getApplicationContext().registerReceiver(mUsbReceiver, intentFilter);
    }

    private String taskType = "";
    private String taskCar = "";
    private File file;

    public void onDestory(Context context) {

        if (mUsbReceiver != null) {
            // Unregistering a receiver that is not registered throws, so the error is caught and
            // printed instead of breaking onDestroy.
            try {
                context.getApplicationContext().unregisterReceiver(mUsbReceiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Tracks USB device events. An attach requests permission once and switches the UI to the USB
     * view; a successful connect sets isPreview so taps use the USB camera; and a detach or failed
     * connect restores the built-in camera and its controls.
     */
    private UVCCameraHelper.OnMyDevConnectListener myDevConnectListener = new UVCCameraHelper.OnMyDevConnectListener() {
        @Override
        public void onAttachDev(UsbDevice device) {
            PLog.i("ze.zhang", "onAttachDev");
            // With no helper or no USB devices counted, the attach is ignored and the built-in
            // preview stays visible.
            if (mCameraHelper == null || mCameraHelper.getUsbDeviceCount() == 0) {
                PLog.outPutLog("listener  onAttachDev =  mCameraHelper.getUsbDeviceCount()=" + (mCameraHelper == null ? 0 : mCameraHelper.getUsbDeviceCount()));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraView.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.setVisibility(View.GONE);
                    }
                });
                return;
            }
            PLog.outPutLog("listener  onAttachDev =  mCameraHelper.getUsbDeviceCount()=" + mCameraHelper.getUsbDeviceCount());
            // request open permission
            if (!isRequest) {
                isRequest = true;
                if (mCameraHelper != null) {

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
            PLog.i("ze.zhang", "onDettachDev");
            // close camera
            if (isRequest) {
                PLog.i("manny", "mCameraHelper.closeCamera()");
                isRequest = false;
                ToastUtils.showToast("外置摄像头已断开连接");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The built-in camera is reopened, and the texture listener is
                        // reinstalled, so it opens again if the surface is recreated later.
                        cameraManager.openCamera(mActivity, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                        cameraManager.restartPreview();
                        mTextureView.setSurfaceTextureListener(listener);
                        // Clearing isPreview sends the next tap on the capture bar back to the
                        // built-in camera.
                        isPreview = false;
                        mCameraView.setVisibility(View.VISIBLE);
                        tv_flash.setVisibility(View.VISIBLE);
                        iv_facing.setVisibility(View.VISIBLE);
                        mTextureView.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.setVisibility(View.GONE);
                        mCameraHelper.closeCamera();


                    }

                });
            }

        }

        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            PLog.i("ze.zhang", "isConnected" + isConnected);
            // A failed connection restores the built-in preview and its views, and leaves
            // isPreview false, so taps keep using the built-in camera.
            if (!isConnected) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PLog.i("manny", "onConnectDev fail to connect,please check resolution params ");
                        ToastUtils.showToast("连接失败，请检查外置设备");
                        cameraManager.openCamera(mActivity, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                        cameraManager.restartPreview();
                        mTextureView.setSurfaceTextureListener(listener);
                        mCameraView.setVisibility(View.VISIBLE);
                        mTextureView.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.setVisibility(View.GONE);
                    }
                });
                isPreview = false;

            } else {
                // isPreview is set here, before the UI thread swaps the views, so a tap that
                // arrives in between already goes to the USB capture.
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
            PLog.i("ze.zhang", "onDisConnectDev");


        }
    };

}
