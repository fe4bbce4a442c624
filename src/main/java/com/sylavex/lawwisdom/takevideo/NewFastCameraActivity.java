/*
 * Takes photos with either the phone's built-in camera (CameraManager drawing on a TextureView) or
 * an attached USB camera (UVCCameraHelper drawing on a bound view). It switches between the two
 * previews as USB devices attach, connect, fail or detach. When the "isBack" extra is true, a
 * photo goes back to the caller: built-in shots pass through a UCrop crop first, USB shots return
 * directly. Otherwise the photo is stored as an UploadFileTaskBean row, stamped with the last
 * known address and coordinates, and TaskManagerServer may be started. The flags isPreview,
 * isRequest and isReject choose the active camera, and the close, choice and back paths release
 * the USB helper and location listener before finishing.
 */
package com.sylavex.lawwisdom.takevideo;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.core.content.ContextCompat;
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
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener for the close, choice, facing and flash controls, and
 * CameraViewInterface.Callback so the USB preview starts and stops with its surface.
 */
public class NewFastCameraActivity extends BaseActivity implements View.OnClickListener, CameraViewInterface.Callback {
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0;
    public static final float DEFAULT_ASPECT_RATIO = SOURCE_IMAGE_ASPECT_RATIO;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    private static final int MAX_RECORD_TIME = 10000;
    /**
     * Recordings shorter than this many milliseconds are deleted in stopRecorder. A progress of 9
     * gives 900 ms, which is under the limit.
     */
    private static final int MIN_RECORD_TIME = 1000;
    /**
     * Maximum progress of the capture bar. stopRecorder multiplies progress by 100, so a full bar
     * of 100 maps to 10000 ms, the value of MAX_RECORD_TIME.
     */
    private static final int PLUSH_PROGRESS = 100;
    /**
     * Request code lanuchForPhoto passes to startActivityForResult.
     */
    public static final int REQUEST_PHOTO = 1;
    public static final int REQUEST_VIDEO = 2;
    /**
     * Extra key for the cropped photo path returned from onActivityResult; backPicture and the USB
     * capture path put the same literal "take_photo".
     */
    public static final String TAKE_PHOTO = "take_photo";
    public static final String TASKID = "taskId";
    public static final int REQUEST_PIC_PHOTO = 1007;
    private TextureView mTextureView;
    private CameraView mCameraView;
    private CameraProgressBar mProgressbar;
    private ImageView iv_choice;
    private ImageView iv_close;
    private ImageView iv_facing;
    private TextView tv_flash;
    private RelativeLayout rl_camera;
    private TextView mTv_tack;
    private CameraManager cameraManager;
    private Activity mActivity;
    private Context mContext;
    private MediaPlayerManager playerManager;
    /**
     * Set false by stopRecorder; onPause only stops recording while it is true.
     */
    private boolean isRecording;//标志位，是否在拍摄过程中
    private String recorderPath;//拍摄的视频路径
    private String photo;//拍摄的图片路径
    /**
     * Recorded length in milliseconds, derived from progress in stopRecorder and reset to 0 when a
     * recording is discarded.
     */
    private int recordSecond;
    /**
     * Both subscriptions are cancelled in onPause unless isReject is set, so a pending save does
     * not report back to a paused screen.
     */
    private Subscription progressSubscription;
    private Subscription takePhotoSubscription;
    /**
     * Stays at its default false in the code shown, so initDatas passes camera type 0 and the
     * picture subscriber's onNext body runs.
     */
    private boolean isSupportRecord;
    /**
     * True after FileUtils.savePhoto succeeds; the close button uses it to tell "discard the shown
     * photo" apart from "leave the screen".
     */
    private boolean isPhotoTakingState;

    private String taskId;
    private boolean isBack;
    /**
     * Seeded from saved preferences in initLocation and overwritten by the location listener
     * whenever it reports a usable address.
     */
    private String address;
    private double latitude, longitude;
    /**
     * Set to null after each unregister so later exit paths do not unregister again.
     */
    BDAbstractLocationListener listen;


    /**
     * Path of the latest photo; saveAndUploadFile reads its file time, name and location from it.
     */
    private String picPath;
    /**
     * lastClickTime is stamped when a built-in photo save starts; it starts at 0, so the first
     * capture click always passes the 1000 ms gap test.
     */
    private long lastClickTime, curClickTime;
    /**
     * Bound by ButterKnife and cast to CameraViewInterface in onCreate; only visible while a USB
     * camera is the source.
     */
    @BindView(R.id.camera_view)
    View uvcCameraTextureView;
    /**
     * Set to null right after release on each exit path, so later null checks skip a released
     * helper.
     */
    private UVCCameraHelper mCameraHelper;
    private CameraViewInterface mUVCCameraView;

    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private ExexutiveMeasureBean.DataBean incidentType;
    private String destinationFileName;
    /**
     * Chooses PathHolder.CATCH over PathHolder.TEMP as the USB capture folder in
     * usbCameraTakePicture.
     */
    boolean isCtachFile = false;

    /**
     * Holds the file of the latest USB capture; the callback reads a final copy so a later capture
     * cannot change the path it reports.
     */
    private File file;
    String lastPath;

    /**
     * Requests camera and both storage permissions through PermissionX, then starts
     * FastCameraActivity for result with REQUEST_PHOTO; if any permission is denied it only shows
     * a toast. The cast needs a FragmentActivity, otherwise it throws ClassCastException.
     */
    public static void lanuchForPhoto(Activity activity) {
        PermissionX.init((FragmentActivity) activity)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        activity.startActivityForResult(new Intent(activity, FastCameraActivity.class), REQUEST_PHOTO);
                    } else {
                        Toast.makeText(activity, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = NewFastCameraActivity.this;
        this.mActivity = this;
        // Registers the USB permission and attach/detach receiver before the layout exists; the
        // receiver touches views only when a permission broadcast arrives.
        this.start(NewFastCameraActivity.this);
        // Keeps the display on while the camera screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置状态栏风格
        initSystemBar(false, R.color.bg_topview_black);
        setContentView(R.layout.activity_camera_new);
        // Must run after setContentView, because the cast of uvcCameraTextureView to
        // CameraViewInterface below needs the bound view.
        ButterKnife.bind(this);
        Intent intent1 = getIntent();
        // Both the case and the measure type are optional; saveAndUploadFile only copies their
        // fields when they are present.
        if (intent1.hasExtra("caseBean")) {
            caseBean = (ExecuteCaseListBean.DataBean.RecordsBean) intent1.getParcelableExtra("caseBean");
        }
        if (intent1.hasExtra("incidentType")) {
            incidentType = (ExexutiveMeasureBean.DataBean) intent1.getParcelableExtra("incidentType");
        }

        // initView has to run before initDatas, because initDatas reads and changes tv_flash,
        // iv_facing, rl_camera and mProgressbar.
        initLocation();
        initView();
        initDatas();

        //初始化USB摄像头
        mUVCCameraView = (CameraViewInterface) uvcCameraTextureView;
        mUVCCameraView.setCallback(this);
        mCameraHelper = UVCCameraHelper.getInstance();
        mCameraHelper.setDefaultFrameFormat(1);
        mCameraHelper.setDefaultFrameFormat(4);
        // Any Throwable from USB monitor setup is printed and swallowed, so the activity keeps
        // running on the built-in camera.
        try {
            mCameraHelper.initUSBMonitor(this, mUVCCameraView, myDevConnectListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * Reads the last address and coordinates from preferences, with defaults "" and "0.0".
     * parseDouble throws NumberFormatException if a stored value is not numeric. Every call
     * creates and registers a new listener and replaces the field. The capture paths call it again
     * when the address is still empty.
     */
    public void initLocation() {
        address = SpUtils.getString("l_address", "");

        latitude = Double.parseDouble(SpUtils.getString("l_latitude", "0.0"));
        longitude = Double.parseDouble(SpUtils.getString("l_longitude", "0.0"));
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only takes an address that is non-empty and does not contain "null", and only
                // non-zero coordinates. A fix reporting latitude 0.0 keeps the earlier latitude.
                if (null != location && null != location.getAddress()) {
                    if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null"))
                        address = location.getAddress().address;
                    if (location.getLatitude() != 0.0)
                        latitude = location.getLatitude();
                    if (location.getLongitude() != 0.0)
                        longitude = location.getLongitude();
                    PLog.d(" address =" + address);
                }
            }
        };
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    private void initView() {
        mTextureView = (TextureView) findViewById(R.id.mTextureView);
        mCameraView = (CameraView) findViewById(R.id.mCameraView);
        mProgressbar = (CameraProgressBar) findViewById(R.id.mProgressbar);
        rl_camera = (RelativeLayout) findViewById(R.id.rl_camera);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_choice = (ImageView) findViewById(R.id.iv_choice);
        iv_facing = (ImageView) findViewById(R.id.iv_facing);
        tv_flash = (TextView) findViewById(R.id.tv_flash);
        mTv_tack = (TextView) findViewById(R.id.tv_tack);

        iv_close.setOnClickListener(this);
        iv_choice.setOnClickListener(this);
        iv_facing.setOnClickListener(this);
        tv_flash.setOnClickListener(this);
    }


    /**
     * 相机初始化操作
     */
    protected void initDatas() {
        // isBack decides whether a built-in photo is cropped and returned to the caller or queued
        // for upload.
        if (getIntent().hasExtra("isBack")) {
            isBack = getIntent().getBooleanExtra("isBack", false);
        }
        if (getIntent().hasExtra(TASKID)) {
            taskId = getIntent().getStringExtra(TASKID);
        }
        cameraManager = CameraManager.getInstance(getApplication());
        playerManager = MediaPlayerManager.getInstance(getApplication());

        // isSupportRecord is still its default false here, so type 0 is set.
        cameraManager.setCameraType(isSupportRecord ? 1 : 0);

        // Flash and facing controls are shown only when the device supports them, and their
        // container is hidden when neither is supported.
        tv_flash.setVisibility(cameraManager.isSupportFlashCamera() ? View.VISIBLE : View.GONE);
        setCameraFlashState();
        iv_facing.setVisibility(cameraManager.isSupportFrontCamera() ? View.VISIBLE : View.GONE);
        rl_camera.setVisibility(cameraManager.isSupportFlashCamera() || cameraManager.isSupportFrontCamera() ? View.VISIBLE : View.GONE);

        // Each progress step stands for 100 ms, as stopRecorder's multiplication shows.
        mProgressbar.setMaxProgress(PLUSH_PROGRESS);
        mProgressbar.setOnProgressTouchListener(new CameraProgressBar.OnProgressTouchListener() {
            @Override
            public void onClick(CameraProgressBar mCameraProgressBar) {
                // isPreview is true while the USB camera is the source, so taps capture from it;
                // otherwise the built-in camera takes the photo.
                if (!isPreview) {
                    if (mCameraView != null) {
                        curClickTime = System.currentTimeMillis();
                        // Throttles built-in captures. With lastClickTime 5000 and a tap at 5600
                        // the gap is 600, below 1000, so only the toast shows.
                        if ((curClickTime - lastClickTime) >= 1000) {
                            cameraManager.takePhoto(callback);
                        } else {
                            ToastUtils.showToast("请不要点击太快");
                        }
                    }
                } else {
                    // Shows the showcase overlay, which removes itself after a second, then starts
                    // the USB capture.
                    ShowcaseView();
                    usbCameraTakePicture();
                }
            }

            @Override
            public void onPointerDown(float moveX, float moveY) {
                // Focus-point failures are swallowed so a bad touch cannot close the screen.
                try {
                    if (mTextureView != null)
                        mCameraView.setFoucsPoint(new android.graphics.PointF(moveX, moveY));
                } catch (Throwable e) {
                }
            }

            @Override
            public void onLongClick(CameraProgressBar mCameraProgressBar) {
            }

            // Releasing a long press stops any recording, plays it back if long enough, and
            // returns the camera to photo type 0.
            @Override
            public void onLongClickUp(CameraProgressBar mCameraProgressBar) {
                isSupportRecord = false;
                cameraManager.setCameraType(0);
                stopRecorder(true);
                if (null != progressSubscription)
                    progressSubscription.unsubscribe();
            }

            @Override
            public void onZoom(boolean isZoomIn) {
                cameraManager.handleZoom(isZoomIn);
            }
        });

        // Focus and zoom gestures on the preview go to CameraManager; failures there are ignored.
        mCameraView.setOnViewTouchListener(new CameraView.OnViewTouchListener() {
            @Override
            public void handleFocus(float x, float y) {
                try {
                    cameraManager.handleFocusMetering(x, y);
                } catch (Throwable e) {
                }
            }

            @Override
            public void handleZoom(boolean isZoomIn) {
                try {
                    cameraManager.handleZoom(isZoomIn);
                } catch (Throwable e) {
                }
            }
        });
    }

    //打开闪光灯
    private void setCameraFlashState() {
        // Flash mode 0 shows "auto" and 1 shows "on", both selected; 2 shows "off", unselected.
        // Any other value leaves the label as it is.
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
     * Showing the button restores the flash/facing row only if either feature is supported; hiding
     * hides both.
     */
    private void setTakeButtonShow(boolean isShow) {
        if (isShow) {
            mProgressbar.setVisibility(View.VISIBLE);
            rl_camera.setVisibility(cameraManager.isSupportFlashCamera() || cameraManager.isSupportFrontCamera() ? View.VISIBLE : View.GONE);
        } else {
            mProgressbar.setVisibility(View.GONE);
            rl_camera.setVisibility(View.GONE);
        }
    }

    /*停止录制*/
    private void stopRecorder(boolean isPlay) {
        // Reads progress before reset, because reset would zero it. Progress 7 gives 700 ms, below
        // MIN_RECORD_TIME, so the file is deleted and the button returns. Progress 25 gives 2500
        // ms; with isPlay and a ready texture the camera closes and the clip plays on the preview
        // surface.
        isRecording = false;
        cameraManager.stopMediaRecord();
        recordSecond = mProgressbar.getProgress() * 100;
        mProgressbar.reset();
        if (recordSecond < MIN_RECORD_TIME) {
            if (recorderPath != null) {
                FileUtils.delteFiles(new File(recorderPath));
                recorderPath = null;
                recordSecond = 0;
            }
            setTakeButtonShow(true);
        } else if (isPlay) {
            if (mTextureView != null && mTextureView.isAvailable()) {
                setTakeButtonShow(false);
                mProgressbar.setVisibility(View.GONE);
                cameraManager.closeCamera();
                playerManager.playMedia(new Surface(mTextureView.getSurfaceTexture()), recorderPath);
            }
        }
    }

    /**
     * When the preview surface appears it either replays a pending recording or opens the built-in
     * camera at the surface's size; onResume installs it when the texture is not ready yet.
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
                cameraManager.openCamera(NewFastCameraActivity.this, surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true tells the TextureView to release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };
    /**
     * Built-in camera JPEG callback. Saving runs on an io thread and the result is observed on the
     * main thread. The isBack branch never emits, so onNext only runs for photos queued for
     * upload.
     */
    private Camera.PictureCallback callback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            LogUtils.i("TextureSize data" + data.length);
            // Hides the capture controls while the photo is being saved.
            setTakeButtonShow(false);
            takePhotoSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    if (subscriber.isUnsubscribed()) {
                    } else {
                        picPath = FileUtils.getUploadPhotoFile(mContext);
                        PLog.i("cam.dev", "图片保存路径：：" + picPath + "isSupportRecord" + isSupportRecord);
                        // Stamped here, so the 1000 ms throttle counts from the start of the last
                        // save, not from the last tap.
                        lastClickTime = System.currentTimeMillis();

                        // For callers expecting a result: save, release the USB helper and the
                        // location listener, then hand a file URI of picPath to UCrop.
                        // onActivityResult returns the cropped copy.
                        if (isBack) {
                            isPhotoTakingState = FileUtils.savePhoto(picPath, data, cameraManager.isCameraFrontFacing());
                            if (isPhotoTakingState) {
                                photo = picPath;
                            }
                            if (mCameraHelper != null) {
                                mCameraHelper.release();
                                mCameraHelper = null;
                            }
                            if (listen != null) {
                                ExecuteLocationUtils.getInstace().unregisterListener();
                                listen = null;
                            }
                            Random rand = new Random();
                            Uri destinationUri = Uri.parse(String.format(Locale.getDefault(), "file://" + picPath, rand.nextInt(1600) + 800, rand.nextInt(1600) + 800));
                            startCrop(destinationUri);
                        } else {
                            isPhotoTakingState = FileUtils.savePhoto(picPath, data, cameraManager.isCameraFrontFacing());
                            if (isPhotoTakingState) {
                                photo = picPath;
                                // With no address yet, location is re-initialised and the upload
                                // is retried once after 1000 ms, whatever the listener has
                                // reported by then.
                                if (!TextUtils.isEmpty(address)) {
                                    saveAndUploadFile();
                                } else {
                                    initLocation();
                                    AppUtils.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            saveAndUploadFile();
                                        }
                                    }, 1000);
                                }
                            }
                            // Emits the save result so the main-thread subscriber can reset the
                            // preview or close the screen.
                            subscriber.onNext(isPhotoTakingState);
                        }


                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // After a successful save the preview restarts for another shot; a failed save
                    // releases resources and finishes.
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

    //Usb相机连接监听事件
    private UVCCameraHelper.OnMyDevConnectListener myDevConnectListener = new UVCCameraHelper.OnMyDevConnectListener() {

        @Override
        public void onAttachDev(UsbDevice device) {

            PLog.i("cam.dev", "onAttachDev");
            // With no helper or no USB device, the built-in preview stays visible and the USB view
            // is hidden.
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
            //请求Usb摄像头权限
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
                            // 运行在ui线程上
                        }
                    });
                }
            }
        }


        @Override
        public void onDettachDev(UsbDevice device) {
            PLog.i("cam.dev", "onDettachDev");
            // Only handles a detach after a request was made. It reopens the built-in camera on
            // the TextureView, reattaches the surface listener, clears isPreview and closes the
            // USB camera.
            if (isRequest) {
                PLog.i("usb.dev","mCameraHelper.closeCamera()");
                isRequest = false;
                //Usb摄像头关闭唤醒手机自动对焦摄像头
                ToastUtils.showToast("外置摄像头已断开连接");
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        cameraManager.openCamera(mActivity, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                        cameraManager.restartPreview();
                        mTextureView.setSurfaceTextureListener(listener);
                        isPreview = false;
                        mCameraView.setVisibility(View.VISIBLE);
                        tv_flash.setVisibility(View.VISIBLE);
                        iv_facing.setVisibility(View.VISIBLE);
                        mTextureView.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.setVisibility(View.GONE);
                        mCameraHelper.closeCamera();
                        // 运行在ui线程上
                    }
                });

            }
        }

        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            PLog.i("cam.dev", "isConnected" + isConnected);


            // A failed connection falls back to the built-in camera. A successful one sets
            // isPreview so capture taps go to the USB camera.
            if (!isConnected) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        PLog.i("usb.dev","onConnectDev fail to connect,please check resolution params ");
                        ToastUtils.showToast("连接失败，请检查外置设备");
                        cameraManager.openCamera(mActivity, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                        cameraManager.restartPreview();
                        mTextureView.setSurfaceTextureListener(listener);
                        //Usb摄像头关闭唤醒手机自动对焦摄像头
                        mCameraView.setVisibility(View.VISIBLE);
                        mTextureView.setVisibility(View.VISIBLE);
                        uvcCameraTextureView.setVisibility(View.GONE);
                        // 运行在ui线程上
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

                        // 运行在ui线程上
                    }
                });
            }
        }

        @Override
        public void onDisConnectDev(UsbDevice device) {
            PLog.i("cam.dev", "onDisConnectDev");
        }
    };
    /**
     * Set true by a successful connect or onSurfaceCreated, and false on detach, failed connect or
     * surface destroy. Capture taps and the surface callbacks both read it.
     */
    private boolean isPreview = false;

    @Override
    protected void onResume() {
        super.onResume();
        // If the texture is ready, replay or reopen now; otherwise the surface listener does the
        // same once it becomes available.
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

    /**
     * Set by the USB permission receiver when permission is refused. While true, onPause skips
     * cancelling work, stopping recording, closing the camera and stopping playback.
     */
    private boolean isReject = false;

    @Override
    protected void onPause() {
        if (!isReject) {
            if (null != progressSubscription)
                progressSubscription.unsubscribe();
            if (null != takePhotoSubscription)
                takePhotoSubscription.unsubscribe();
            // stopRecorder(false) keeps a long enough clip but does not start playback while
            // pausing.
            if (isRecording)
                stopRecorder(false);
            cameraManager.closeCamera();
            playerManager.stopMedia();
        }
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
        // Unregisters the location listener if still set, removes the USB receiver through
        // onDestory, and releases the helper after super.onDestroy.
        mCameraView.removeOnZoomListener();
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        PLog.outPutLog("listener  onDestroy =  m");
        onDestory(mContext);
        super.onDestroy();

        if (mCameraHelper != null) {
            mCameraHelper.release();
            mCameraHelper = null;
        }
    }

    //拍摄照片
    public void usbCameraTakePicture() {
        // Capture needs an opened USB camera, otherwise only a toast shows. Files are named
        // picture_<timestamp>.jpg in the chosen folder, which is created first if missing.
        String dirPath = "";
        if (mCameraHelper != null && mCameraHelper.isCameraOpened()) {
            if (isCtachFile) {
                dirPath = PathHolder.CATCH;
            } else {
                dirPath = PathHolder.TEMP;
            }
            //文件夹路径
            File path = new File(dirPath);
            if (!path.exists()) {
                path.mkdirs();
            }
            file = new File(dirPath, "picture_" + Util.getTimeStampString() + ".jpg");
            final File captureFile = file;
            mCameraHelper.capturePicture(file.getAbsolutePath(), new AbstractUVCCameraHandler.OnCaptureListener() {
                @Override
                public void onCaptureResult(String path) {
                    Log.i("usb.dev", "save path：" + path);
                    // Reports captureFile's path, not the path argument, and stores it as both
                    // photo and picPath for saveAndUploadFile.
                    lastPath = captureFile.getAbsolutePath();
                    photo = lastPath;
                    picPath = photo;
                    // Callers expecting a result get the path under "take_photo" with RESULT_OK,
                    // without cropping.
                    if (isBack) {
                        Intent intent = new Intent();
                        intent.putExtra("take_photo", lastPath);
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
                        // Both network branches queue the same upload; offline, a toast also says
                        // the picture was saved for later upload.
                        if (NetWorkUtils.checkEnable(NewFastCameraActivity.this)) {
                            new ArrayList<>();
                            if (!TextUtils.isEmpty(address)) {
                                saveAndUploadFile();
                            } else {
                                initLocation();
                                AppUtils.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveAndUploadFile();
                                    }
                                }, 1000);

                            }

                        } else {
                            if (!TextUtils.isEmpty(address)) {
                                saveAndUploadFile();
                            } else {
                                initLocation();
                                AppUtils.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveAndUploadFile();
                                    }
                                }, 1000);

                            }
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(NewFastCameraActivity.this, "图片已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }
            });
        } else {
            ToastUtils.showToast("对不起,相机打开失败");
        }
    }

    @Override
    protected void onStart() {
        // USB event registration is paired with onStop so broadcasts are only handled while the
        // screen is visible.
        super.onStart();
        // step.2 register USB event broadcast
        if (mCameraHelper != null) {
            mCameraHelper.registerUSB();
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
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        // Starts the USB preview only when the camera is open and no preview is running, and then
        // marks it running.
        if (mCameraHelper != null && !isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.startPreview(mUVCCameraView);
            isPreview = true;

        }
    }

    @Override
    public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {

    }

    @Override
    public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
        // Stops a running USB preview when its surface goes away, so the next surface can start it
        // again.
        if (mCameraHelper != null && isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.stopPreview();
            isPreview = false;
        }
    }

    @Override
    public void onClick(View v) {
        // The close button acts in three steps: discard a recorded video and reopen the camera,
        // discard a shown photo and restart the preview, or otherwise leave the screen. Any
        // Throwable still releases the USB helper.
        switch (v.getId()) {
            case R.id.iv_close: //关闭
                try {
                    if (recorderPath != null) {//关闭视频
                        FileUtils.delteFiles(new File(recorderPath));
                        recorderPath = null;
                        recordSecond = 0;
                        playerManager.stopMedia();
                        setTakeButtonShow(true);
                        cameraManager.openCamera(this, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                    } else if (isPhotoTakingState) {//关闭图片
                        isPhotoTakingState = false;
                        setTakeButtonShow(true);
                        cameraManager.restartPreview();
                    } else {
                        if (listen != null) {
                            ExecuteLocationUtils.getInstace().unregisterListener();
                            listen = null;
                        }
                        finish();//关闭页面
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
            case R.id.iv_choice://选择
                // A video sets result 88 with "video"; a photo then sets result 99. With both
                // present the later call, for the photo, wins.
                if (recorderPath != null) {//选择视频
                    mCameraView.setVisibility(View.GONE);
                    Intent data = new Intent();
                    data.putExtra("video", recorderPath);
                    setResult(88, data);
                }
                if (photo != null) {//选择图片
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
            case R.id.iv_facing: //切换摄像头
                // Switches between front and back camera on the current preview surface.
                cameraManager.changeCameraFacing(this, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                break;
            case R.id.tv_flash: //闪光灯
                // Changes the flash mode, then refreshes the label from the new mode.
                cameraManager.changeCameraFlash(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
                setCameraFlashState();
                break;
            default:
                break;
        }
    }

    //拍摄图片返回主界面
    private void backPicture() {
        // Returns the latest photo path under "take_photo" with result code 99.
        Intent data = new Intent();
        data.putExtra("take_photo", photo);
        setResult(99, data);
    }

    //保存并上传文件
    public void saveAndUploadFile() {
        PLog.e(" address= " + address + " ,latitude=" + latitude);
        UploadFileTaskBean upLoadData = new UploadFileTaskBean();
        upLoadData.setPosition(address);
        upLoadData.setCourtCode("" + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId());
        upLoadData.setWaterTime(LawUtils.getFileCreatTime(picPath));
        upLoadData.setLocalPath(picPath);
        upLoadData.setLat("" + latitude);
        upLoadData.setLng("" + longitude);
        upLoadData.setSbhm(Utils.getDivicesNumbr(getApplicationContext()));
        // The id is the current millis followed by the file name: 123 and "x.jpg" give "123x.jpg".
        upLoadData.setFjId(System.currentTimeMillis() + LawUtils.getFileName(picPath));
        if (caseBean != null) {
            upLoadData.setAh(caseBean.getAnhao());
            upLoadData.setAjbs(caseBean.getId());
        }
        if (incidentType != null) {
            upLoadData.setLable(incidentType.getLabel());
            upLoadData.setMeasureType(this.incidentType.getValue());
        }
        upLoadData.setState(1);
        upLoadData.setType("1");
        upLoadData.setUserId("" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        AppDatabase.getSingleton(mContext).getUploadFileDao().insert(upLoadData);
        if (!LawUtils.isServiceRunning(this, TaskManagerServer.class.getSimpleName())) {
            if (ContextApplicationLike.isForeground) { // 判断是否在后台
                startService(new Intent(this, TaskManagerServer.class));

            }
        }
        try {
            LawUtils.scanFile(mContext, picPath);

        } catch (Throwable e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Only a successful UCrop result is decoded and copied to the gallery folder; its path is
        // returned as TAKE_PHOTO with RESULT_OK. An IOException finishes the screen without a
        // result.
        if ((resultCode == RESULT_OK) && (requestCode == UCrop.REQUEST_CROP)) {
            final Uri resultUri = UCrop.getOutput(result);
            try {
                final Bitmap bmp = android.provider.MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                saveImageToGallery(this, bmp);
                Log.e("Path=====", file1.getAbsolutePath());
                ToastUtils.showToast(file1.getAbsolutePath());

                Intent intent = new Intent();
                intent.putExtra(TAKE_PHOTO, file1.getAbsolutePath());    //已选择的照片
                setResult(RESULT_OK, intent);
                finish();
            } catch (IOException e) {
                e.printStackTrace();
                finish();
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(result);
            Toast.makeText(this, cropError != null ? cropError.getMessage() : "剪切失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "取消了剪切", Toast.LENGTH_SHORT).show();
        }
    }

    private void startCrop(Uri uri) {
        // The crop output always goes to SampleCropImage.jpg in the cache folder, replacing the
        // previous one.
        destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;

        destinationFileName += ".jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));//新建目标uri
        UCrop.Options options = new UCrop.Options();
        // Starts with a 1:1 frame; free-style cropping lets the user change it, and the 99999 cap
        // leaves the size effectively unlimited.
        uCrop.withAspectRatio(16, 16);
        uCrop.withMaxResultSize(99999, 99999);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.theme_color)); //标题颜色
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color));  //状态栏颜色
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.theme_color));  //描图线和按钮颜色
        uCrop.withOptions(options);
        uCrop.start(NewFastCameraActivity.this);
    }

    /**
     * Static and shared by every instance; saveImageToGallery sets it, and onActivityResult reads
     * it right after.
     */
    private static File file1;

    /***
     * 保存图片到手机的某个文件夹
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "sample_user";
        // mkdir creates only the last folder level under external storage.
        File appDir = new File(storePath);

        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // Named by current millis with JPEG quality 60. The media scan broadcast is sent even if
        // compress returns false, and the method returns compress's result. An IOException returns
        // false.
        file1 = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file1);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            //通知系统相册刷新
            Uri uri = Uri.fromFile(file1);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void ShowcaseView() {

        // A touch-dismissable overlay image, removed one second after it appears or on dismiss.
        ShowcaseView.Builder builder = new ShowcaseView.Builder(this).setDismissOnTouch(true)
                .addImage(R.drawable.img_show_case, 5, 5, 1, true)
                .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                    @Override
                    public void onDisplay(ShowcaseView showcaseView) {
                        PLog.i("usb.dev", "onDisplay..............");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showcaseView.removeFromWindow();
                            }
                        }, 1000);

                    }

                    @Override
                    public void onDismiss(ShowcaseView showcaseView) {

                        showcaseView.removeFromWindow();
                    }
                });
        ShowcaseView showcaseView = builder.build();
        showcaseView.show();
    }

    private String taskType = "";
    private String taskCar = "";

    private static final String ACTION_USB_PERMISSION = "com.android.usb.USB_PERMISSION";

    /**
     * Registered for permission, attach and detach actions, but it only handles the permission
     * action. Granted requests device 0 again and clears isReject; refused sets isReject, reopens
     * the built-in camera and shows a toast.
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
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
     * Registers on the application context, so the receiver outlives the activity unless onDestory
     * removes it.
     */
    public void start(Context context) {
        this.mContext = context;
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.getApplicationContext().registerReceiver(mUsbReceiver, filter);
    }

    public void onDestory(Context context) {
        if (mUsbReceiver != null) {
            try {
                // A Throwable such as the IllegalArgumentException for an unregistered receiver is
                // printed and ignored.
                context.getApplicationContext().unregisterReceiver(mUsbReceiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set when permission is requested on attach and cleared on detach, so each attach requests
     * permission once.
     */
    private boolean isRequest = false;//表示usb摄像头是否被请求
}
