/*
 * Runs a fullscreen recording screen that captures video from the device camera through
 * VideoRecorder and VideoCaptureView, or from a USB UVC camera through UVCCameraHelper, and
 * switches views as USB devices attach, connect or detach. A session can pause and resume; each
 * stop joins the segments with MyVideoSplicing, and the end of a session hands lastPath back to
 * the caller, stores it in the local pending-upload table, or uploads it with FTPUtils and
 * registers it with server calls. Screenshots go through MediaProjection and an ImageReader and
 * then take the same routes. Shared fields carry state between lifecycle, recorder and upload
 * callbacks.
 */
package com.valnofen.landscapevideocapture;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.hardware.usb.UsbDevice;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hys.utils.ScreenUtils;
import com.j256.ormlite.dao.Dao;
import com.jiangdg.usbcamera.UVCCameraHelper;
import com.jiangdg.usbcamera.utils.FileUtils;
import com.valnofen.landscapevideocapture.camera.CameraWrapper;
import com.valnofen.landscapevideocapture.camera.NativeCamera;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.recorder.AlreadyUsedException;
import com.valnofen.landscapevideocapture.recorder.VideoFileIniterface;
import com.valnofen.landscapevideocapture.recorder.VideoRecorder;
import com.valnofen.landscapevideocapture.recorder.VideoRecorderInterface;
import com.valnofen.landscapevideocapture.view.RecordingButtonInterface;
import com.valnofen.landscapevideocapture.view.VideoCaptureView;
import com.serenegiant.usb.CameraDialog;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.encoder.RecordParams;
import com.serenegiant.usb.widget.CameraViewInterface;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.NumChangeBean;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.events.TimeEvent;
import com.sylavex.lawwisdom.services.LocationReportService;
import com.sylavex.lawwisdom.update.AppUtils;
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
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VideoCaptureActivity is a fullscreen Activity which can be called by sending an intent. The
 * activity will display a surfaceview for video capture. The activity will return an error message
 * if something went wrong.
 */
public class VideoCaptureActivity extends BaseActivity implements RecordingButtonInterface, VideoRecorderInterface ,
        OSSProgressCallback <PutObjectRequest>, VideoFileIniterface, CameraDialog.CameraDialogParent, CameraViewInterface
        .Callback, View.OnClickListener {

    public static final String TAG = "VideoCaptureActivity";
    /**
     * Bundle key for the configuration of the VideoCaptureActivity.
     *
     * @see com.valnofen.landscapevideocapture.configuration.CaptureConfiguration
     */
    public static final String EXTRA_CAPTURE_CONFIGURATION = "com.valnofen.extracaptureconfiguration";

    /**
     * Bundle key for the output file of the VideoCaptureActivity.
     */
    public static final String EXTRA_OUTPUT_FILENAME = "com.valnofen.extraoutputfilename";

    /**
     * Bundle key for the error message of the VideoCaptureActivity.
     */
    public static final String EXTRA_ERROR_MESSAGE = "com.valnofen.extraerrormessage";
    /**
     * Intent extra copied into isUpload; when true, a finished recording is stored locally as
     * pending upload instead of being uploaded at once.
     */
    public static final String ISUPLOAD = "ISUPLOAD";
    /**
     * Reason passed to stopRecording to end a whole session rather than pause it;
     * onRecordingStopped compares the reason with ==, so callers must pass this very constant.
     */
    public static final String RECORDER_OVER = "录制结束";
    /**
     * Intent extra that makes onResume start a recording by itself, once, after a short delay.
     */
    public static final String IS_NEED_OPENCAMERA = "isNeedOpenCamera";
    public ImageView mIVRecorder_start;
    /**
     * Counts upload callbacks, success or failure, against the size of the current upload list;
     * uploadToFTP and uploadShortScreenToOOS both use it and reset it to 0 when a batch completes.
     */
    private int number;
    /**
     * Set when onAttachDev makes its first USB permission request.
     */
    private boolean isFirstUsbDialog = false;
    /**
     * Result code to identify what caused the error in the VideoCaptureActivity.
     */
    public static final int RESULT_ERROR = 753245;

    /**
     * Bundle key for the 'cameraFacing' setting
     */
    private static final String EXTRA_FRONTFACINGCAMERASELECTED = "com.valnofen.extracamerafacing";

    /**
     * Request code for relaunching this activity with the other camera; onActivityResult passes
     * that child's result up and finishes this instance.
     */
    private static final int REQUESTCODE_SWITCHCAMERA = 578465;

    /**
     * Keys used by onSaveInstanceState and read back by generateVideoRecorded and
     * generateOutputFile.
     */
    private static final String SAVED_RECORDED_BOOLEAN = "com.valnofen.savedrecordedboolean";
    protected static final String SAVED_OUTPUT_FILENAME = "com.valnofen.savedoutputfilename";

    /**
     * When true, recordingOver saves the video locally instead of uploading it; it comes from the
     * intent and is also set when the user confirms leaving during a recording.
     */
    private boolean isUpload = false;

    /**
     * Set when a recording was ended because the activity paused, or when a USB recording stopped
     * there; onResume then finishes the activity.
     */
    private boolean isExitBackGround=false;
    private boolean isCameraSwitchingEnabled;
    private boolean isFrontFacingCameraSelected;

    private VideoCaptureView mVideoCaptureView;
    private CaptureConfiguration mCaptureConfiguration;
    /**
     * Current output file of the native recorder; VideoRecorder can replace it through
     * onSetVideoFile, and onRecordingStopped reads its path as the segment that just ended.
     */
    private VideoFile mVideoFile = null;
    /**
     * Restored from saved state; initializeRecordingUI shows the finished view with a thumbnail
     * when it is true.
     */
    private boolean mVideoRecorded = false;
    private NativeCamera mNativeCamera;
    private VideoRecorder mVideoRecorder;
    private boolean isFrontCameraEnabled;
    /**
     * True while the screen-capture permission request is pending; onPause returns early for it so
     * the system dialog does not stop the recording or finish the activity.
     */
    private boolean isShortScreen;
    private ImageView shortScreenImageView;
    /**
     * Last screenshot written by saveToFile; saveShortFile reads its path.
     */
    private File shortFile;
    private SensorManager mSensorManager;
    public boolean isSavingFile;
    private boolean isCountDown;
    public Context mContext;
    private AssetFileDescriptor file;
    private String paths;//这是文件保存的地址
    /**
     * Whether uploadToFTP shows its progress dialog; onEvent clears it so the automatic restart
     * after a timed segment is not covered by a dialog, and a record-button tap sets it again.
     */
    boolean isNeedShowDialog=true;
    /**
     * Paths already stored locally while this activity lives; saveVideoFile and saveShortFile
     * check it so the same file is not inserted twice.
     */
    private List<String> localFileList = new ArrayList<>();
    private MediaProjectionManager mMediaProjectionManager;
    private static final int REQUEST_MEDIA_PROJECTION = 1;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private Bitmap mBitmap;
    /**
     * Object keys of the current video upload batch; it is passed to the server call once every
     * callback has arrived and is cleared afterwards.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail object keys reported by upload callbacks; when a callback reports a key already in
     * it, the last entry is appended to the outgoing list.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Object keys collected for the current screenshot upload batch, passed to httpShortScreen and
     * cleared when the batch completes.
     */
    final ArrayList<String> shortScreenList = new ArrayList<>();
    /**
     * Local screenshot paths that go back to the caller as IMG_LIST when isUploadOOS is false.
     */
    private ArrayList<String> savaShort = new ArrayList<>();
    /**
     * isShow sets the look view's visibility in onResume; is_standard_marks and is_incident_type
     * choose which server call follows a finished video upload.
     */
    private boolean isShow,is_standard_marks,is_incident_type;
    /**
     * Elapsed time shown by the USB timer, the time since startTime plus saveTime.
     */
    public long timeInMilliseconds;
    /**
     * From the intent extra "is_upload_osss", default true; when false nothing is uploaded and the
     * video path and screenshots are returned to the caller with RESULT_OK.
     */
    private boolean isUploadOOS =true;
    @BindView(R.id.look_pictures)
    View look_pictures;
    /**
     * Posts updateTimerThread once a second while the USB recording runs.
     */
    private Handler customHandler = new Handler();
    /**
     * Created on the first stop and reused for every later join.
     */
    MyVideoSplicing mMyVideoSplicing;
    private boolean isNeedOpenCamera=false;
    UVCCameraHelper mCameraHelper;

    MaterialDialog mProgressDialog;
    /**
     * True unless a "case" extra is present; splicing uses it to pick the folder of the joined
     * output.
     */
    boolean isFast = true;//是否要求本地上传

    private long lastClickTime;
    /**
     * True once the USB camera has connected; onBackPressed, onActivityResult and startVoi take
     * the USB branch when it is set.
     */
    boolean isUsbVideo=false;
    /**
     * Uptime at the start of the current segment; with saveTime it gives the total recorded time.
     */
    private long startTime = 0L;//startTime=0
    private long countdownTime = 4000;//倒计时时间
    /**
     * Whether the USB preview is running; the surface callbacks check it so preview starts or
     * stops only once.
     */
    private boolean isPreview;
    private String Timing = "05:00";
    public TextView mTimerTv;
    /**
     * Forensic record key from the server; getForensicRecordPK and addFRGetPK reset it to empty,
     * and it is written into screenshot rows and take-marks requests.
     */
    String pk;
    public ImageView mRecordBtnIv;
    /**
     * Path of the latest finished video, the joined file, the first segment, or the USB recorder's
     * output; every save, upload and result path reads it.
     */
    String lastPath;
    /**
     * saveTime adds up recorded milliseconds across pauses, e.g. segments of 3000 ms and 2000 ms
     * give 5000; recordingOver sets it back to 0.
     */
    long stopTime,saveTime;
    private CameraViewInterface mUVCCameraView;
    View  uvcCameraTextureView;
    public View view;//切换到usb页面
    /**
     * Case from the intent; httpUploadTakeMarks, httpUploadServer and httpShortScreen return at
     * once without it.
     */
    CaseDetailBean caseBean;
    IncidentType measure;
    CommandItemBean pk_emergency;
    DatabaseHelper mHelper;
    /**
     * Set once USB permission has been requested for an attached device and cleared on detach;
     * while it is set onPause does not finish the activity.
     */
    private boolean isRequest;
    String output;
    public RelativeLayout mIVStopAndstart;
    private boolean isFirst = false;
    /**
     * Session flag, true from the first record tap until the session ends, and still true while
     * paused.
     */
    boolean isStartRecording=false;
    /**
     * 方向监听
     */
    private OrientationListener mOrientationListener;

    /**
     * Camera wrapper whose display rotation the orientation listener updates.
     */
    CameraWrapper cameraWrapper;

    /**
     * Paths of the segments waiting to be joined by splicing.
     */
    List<String> videoUris=new ArrayList<>();
    /**
     * Set when the user cancels the upload dialog or an upload fails; later callbacks of the same
     * batch then skip the server call and the extra local save.
     */
    private boolean isDeleteUpdata=false;

    /**
     * Reacts to USB camera events: requests permission once per attach, shows the USB view on a
     * good connection, and on detach stops a running USB recording and returns to the native view.
     */
    private UVCCameraHelper.OnMyDevConnectListener listener = new UVCCameraHelper.OnMyDevConnectListener() {
        @Override
        public void onAttachDev(UsbDevice device) {
            // With no helper or no USB device counted, the native camera view stays in front and
            // no permission is asked.
            if (mCameraHelper == null || mCameraHelper.getUsbDeviceCount() == 0) {
                runOnUiThread(() -> {
                    mVideoCaptureView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                });
                return;
            }
            // request open permission
            if (!isRequest) {
                // The flag makes repeated attach events ask for permission only once until the
                // device detaches.
                isRequest = true;
                isFirstUsbDialog = true;
                if (mCameraHelper != null) {
                    mCameraHelper.requestPermission(0);
                }
            }
        }

        @Override
        public void onDettachDev(UsbDevice device) {
            // close camera
            if (isRequest) {
                // Only a device for which permission was requested is handled, so a detach without
                // a prior attach request does nothing.
                PLog.i(TAG,"mCameraHelper.closeCamera()");
                isRequest = false;
                ToastUtils.showToast("外置摄像头已断开连接");
                runOnUiThread(() -> {
                    isUsbVideo=false;
                    isPreview = false;
                    mVideoCaptureView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    // A USB recording still pushing is finished the same way as in onPause: cue
                    // sound, raw stream file released, pusher and camera closed.
                    if (mCameraHelper.isPushing()) {
                        playFromRawFile();
                        FileUtils.releaseFile();
                        mCameraHelper.stopPusher();
                        mCameraHelper.closeCamera();
                    }
                });
            }
        }

        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            // A failed connection keeps the native camera view and leaves the USB preview off.
            if (!isConnected) {
                ToastUtils.showToast("fail to connect,please check resolution params");
                PLog.i(TAG,"onConnectDev fail to connect,please check resolution params ");
                mVideoCaptureView.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                isPreview = false;
            } else {
                isUsbVideo = true;
                try {
                    // A native session still open when the USB camera connects is ended as a
                    // finished session, so its video is saved or uploaded before the view
                    // switches.
                    if (isStartRecording){
                        isStartRecording=false;
                        if (mVideoRecorder.isRecording()) {
                            mVideoRecorder.stopRecording(RECORDER_OVER);
                        } else {
                            recordingOver();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Marks the preview as running so onSurfaceCreated does not start it again.
                isPreview = true;
                runOnUiThread(() -> {
                    mVideoCaptureView.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                });
            }
        }

        @Override
        public void onDisConnectDev(UsbDevice device) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CLog.toggleLogging(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_videocapture);
        // Needed for onEvent(TimeEvent); onDestroy unregisters it.
        EventBus.getDefault().register(this);

        //接受点击开始录像界面点击传递的数据
        Intent mListener_Intent = getIntent();
        mContext=this;
        mHelper = DatabaseHelper.getDaoHelp(this);
        // Makes the first landscape reading apply its rotation after a delay, in the orientation
        // listener.
        isFirst = true;
        if(mListener_Intent.hasExtra(IS_NEED_OPENCAMERA)){
            isNeedOpenCamera=mListener_Intent.getBooleanExtra(IS_NEED_OPENCAMERA,false);
        }
        // Folder for native recordings and joined videos; it is created just below if missing so
        // the recorder and splicer can write there.
        paths  = PathHolder.TEMP + File.separator;//这是文件保存的地址
        PLog.i("manny","paths"+paths);

        File file = new File(paths);
        if(!file.exists()){
            file.mkdirs();
        }


        // A "case" extra ties the videos to a case: isFast becomes false and the optional
        // "measure" extra is read as well.
        if(mListener_Intent.hasExtra("case")){
            isFast = false;
            caseBean = mListener_Intent.getParcelableExtra("case");
            if (mListener_Intent.hasExtra("measure")) {
                measure = mListener_Intent.getParcelableExtra("measure");
            }
        }

        // Take-mark mode: uploaded files later go to httpUploadTakeMarks with this specitemmid.
        if(mListener_Intent.getBooleanExtra(Constants.IS_TAKE_MARK,false)){
            is_standard_marks = true;
            specitemmid = mListener_Intent.getStringExtra("specitemmid");
        }

        // Incident mode: the assignment also stores the flag, and the incident item is read for
        // httpUploadIncidentServer.
        if((is_incident_type = mListener_Intent.getBooleanExtra(Constants.IS_INCIDENT_TYPE,false))){
            pk_emergency = mListener_Intent.getParcelableExtra(Constants.PK_EMERGENCY);
        }

        isUpload = mListener_Intent.getBooleanExtra(ISUPLOAD,false);
        isUploadOOS =mListener_Intent.getBooleanExtra("is_upload_osss", true);


        // The USB view is bound first because initUsbView wires its buttons to this activity's
        // onClick.
        view = findViewById(R.id.usb_view_videocapture);
        initUsbView(view);
        mVideoCaptureView = (VideoCaptureView) findViewById(R.id.videocapture_videocaptureview_vcv);
        uvcCameraTextureView = view.findViewById(R.id.camera_view);

        mVideoCaptureView.setActivity(this);

        if (mVideoCaptureView == null) {
            return;
        }

        // Configuration, output file and camera facing must be set before initializeRecordingUI
        // builds the VideoRecorder from them.
        initializeCaptureConfiguration(savedInstanceState);
        initializeRecordingUI();
        isSavingFile = false;


        /***
         * 初始化
         * **/
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            // The projection manager is obtained only on Lollipop and later; otherwise it stays
            // null.
            mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        // The MJPEG frame format is set before initUSBMonitor binds the texture view and the
        // device listener; USB registration itself happens in onStart.
        mCameraHelper = UVCCameraHelper.getInstance();
        mUVCCameraView = (CameraViewInterface) uvcCameraTextureView;
        mUVCCameraView.setCallback(this);
        mCameraHelper.setDefaultFrameFormat(UVCCameraHelper.FRAME_FORMAT_MJPEG);
        mCameraHelper.initUSBMonitor(this, mUVCCameraView, listener);
        // Registers the accelerometer orientation listener; onDestroy unregisters it.
        init();
    }



    @Override
    protected void onStart() {
        super.onStart();
        // USB events are received only between onStart and onStop.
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
    protected void onResume() {
        super.onResume();
        // The look view follows isShow each time the activity returns.
        if(mVideoCaptureView != null){
            if(!isShow){
                mVideoCaptureView.setLookView(View.GONE);
            }else{
                mVideoCaptureView.setLookView(View.VISIBLE);
            }
        }
        PLog.i(TAG,"onResume................."+isExitBackGround);
        //在app回到前台时，自动结束当前页面
        if(isExitBackGround){
            finish();
        }

        // Auto-start requested by the caller. It is delayed 500 ms so the preview surface can come
        // up first. The flag is cleared here, so it runs only once.
        if(isNeedOpenCamera){
            isNeedOpenCamera=false;
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isStartRecording=true;
                    mVideoCaptureView.uiStartRecord();
                    try {
                        mVideoRecorder.toggleRecording();
                    } catch (AlreadyUsedException e) {
                        PLog.e(TAG,"Cannot toggle recording after cleaning up all resources");
                    }
                }
            },500);
        }

    }


    private void initializeCaptureConfiguration(Bundle savedInstanceState) {
        // A fresh file name is built from the timestamp inside paths, e.g. paths +
        // "video_<timestamp>.mp4".
        mCaptureConfiguration = generateCaptureConfiguration();
        mVideoRecorded = generateVideoRecorded(savedInstanceState);
        mVideoFile = new VideoFile(paths+"video_"+ Util.getTimeStampString()+".mp4");
        isFrontFacingCameraSelected = generateIsFrontFacingCameraSelected();
    }

    /**
     * videofile回调函数
     * @param file
     */
    @Override
    public void onSetVideoFile(VideoFile file){
        // Recorder callback that swaps the output file; onRecordingStopped reads the path from
        // this field.
        this.mVideoFile = file;
    }


    private void initializeRecordingUI() {
        // The camera wrapper takes the current display rotation at start; later changes come from
        // the orientation listener. This activity is passed to VideoRecorder both as the recorder
        // callback and as the file callback.
        mNativeCamera = new NativeCamera();
        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        cameraWrapper=new CameraWrapper(mNativeCamera,display.getRotation());
        mVideoRecorder=new VideoRecorder(this,
               mCaptureConfiguration,
               mVideoFile,
               paths,
               cameraWrapper,
               mVideoCaptureView.getPreviewSurfaceHolder(),
               isFrontFacingCameraSelected,
               this);
        mVideoCaptureView.setRecordingButtonInterface(this);
        mVideoCaptureView.setCameraSwitchingEnabled(mCaptureConfiguration.getAllowFrontFacingCamera());
        mVideoCaptureView.setCameraFacing(isFrontFacingCameraSelected);
        // After recreation with a finished video, its thumbnail is shown instead of the idle
        // recording UI.
        if (mVideoRecorded) {
            mVideoCaptureView.updateUIRecordingFinished(getVideoThumbnail());
        } else {
            mVideoCaptureView.updateUINotRecording();
        }

        mVideoCaptureView.showTimer(mCaptureConfiguration.getShowTimer());
        mVideoCaptureView.isCountDowan(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PLog.i(TAG,"onPause................................");
        // The screen-capture permission dialog pauses the activity; returning here keeps the
        // recording and the activity alive.
        if (isShortScreen) {
            return;
        }

        // A running USB recording is stopped and the activity finishes.
        if(mCameraHelper.isPushing()) {
            playFromRawFile();
            FileUtils.releaseFile();
            mCameraHelper.stopPusher();
            mCameraHelper.closeCamera();
            isExitBackGround=true;
            finish();
        }

        try {
            // An open native session is ended as RECORDER_OVER, or finished directly when paused,
            // and isExitBackGround makes onResume close the activity later.
            if (isStartRecording) {
                isStartRecording = false;
                if(mVideoRecorder.isRecording()){
                    PLog.i(TAG,"onPause........mVideoRecorder........................");
                    mVideoRecorder.stopRecording(RECORDER_OVER);
                    isExitBackGround=true;
                }else {
                    recordingOver();
                    PLog.i(TAG,"onPause........mVideoRecorder...cccccccccccc.....................");
                    isExitBackGround=true;
                }
            }else{
                // Not recording and no USB permission pending: the activity finishes and the
                // recorder is stopped with a null reason and released.
                if(!isRequest){
                    finish();
                    if (mVideoRecorder != null) {
                        mVideoRecorder.stopRecording(null);
                    }
                    releaseAllResources();
                }
            }
        } catch (Exception e) {
            // Any failure in these steps ends the activity with RESULT_ERROR.
            CLog.d("VideoCapture_Activity","Cannot toggle recording after cleaning up all resources");
            finishError("Cannot toggle recording after cleaning up all resources");
        }
    }

    @Override
    public void onBackPressed() {
        // Native camera branch: isStartRecording tells whether a session is open.
        if(!isUsbVideo) {//本地
            if (mVideoCaptureView == null) {
                finishCancelled();
            } else {
                // During a session the user must confirm leaving; "退出" sets isUpload so the
                // finished video is saved locally, not uploaded, before the activity closes.
                if (isStartRecording) {//判断正在录制中
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示").setMessage("是否退出录像").setNegativeButton("退出",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isUpload = true;
                                    if (mVideoRecorder.isRecording()) {
                                        mVideoRecorder.stopRecording(RECORDER_OVER);
                                    } else {
                                        recordingOver();
                                    }
                                    finishCancelled();
                                }
                            }).setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                } else {
                    // Outside a session, when results go back to the caller and screenshots exist,
                    // the last video path and the screenshots are returned with RESULT_OK;
                    // otherwise the result is cancelled.
                    if (!isUploadOOS && savaShort.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("VIDEO_LIST", lastPath);
                        intent.putStringArrayListExtra("IMG_LIST", savaShort);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        finishCancelled();
                    }

                }
            }
        }else{//Usb外设
            if (uvcCameraTextureView == null) {
                finishCancelled();
            } else {
                // USB branch: isPushing tells whether the USB recorder is running.
                if (mCameraHelper.isPushing()) {//判断正在录制中
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示").setMessage("是否退出录像").setNegativeButton("退出",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isUpload = true;
                                    // Stops the USB recording the same way as on detach before
                                    // closing.
                                    if (mCameraHelper.isPushing()) {
                                        playFromRawFile();
                                        FileUtils.releaseFile();
                                        mCameraHelper.stopPusher();
                                        mCameraHelper.closeCamera();
                                    }
                                    finishCancelled();
                                }
                            }).setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                } else {
                    if (!isUploadOOS && savaShort.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("VIDEO_LIST", lastPath);
                        intent.putStringArrayListExtra("IMG_LIST", savaShort);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        finishCancelled();
                    }
                }
            }
        }
    }


    @Override
    public void onRecordButtonClicked(int buttonclicktype){
        try{
            // Type 100 opens or closes a session; type 200 pauses or resumes inside an open
            // session.
            switch (buttonclicktype){
                case 100://点击的是录制按钮 这个可以点击
                    isNeedShowDialog=true;
                    // First tap: the UI switches and toggleRecording starts the first segment.
                    if(!isStartRecording) {
                        isStartRecording=true;
                        mVideoCaptureView.uiStartRecord();//点击状态变换
                        mVideoRecorder.toggleRecording();//这里初始化的录制
                        break;
                    } else {
                        // Second tap: a paused recorder has nothing left to stop, so recordingOver
                        // runs directly; otherwise stopRecording with RECORDER_OVER reaches
                        // recordingOver through onRecordingStopped.
                        isStartRecording=false;
                        mVideoCaptureView.uiRecordOver();
                        if (mVideoRecorder.isRecording()) {
                            mVideoRecorder.stopRecording(RECORDER_OVER);
                        } else {
                            recordingOver();
                        }
                        break;
                    }
                case 200://点击的是暂停按钮
                    // The button state follows the recorder before the toggle: selected when a
                    // running recording is about to pause, cleared when a paused one is about to
                    // resume.
                    isStartRecording=true;
                    if(mVideoRecorder.isRecording() ){
                        mVideoCaptureView.mRecordBtnIv.setSelected(true);
                    }else{
                        mVideoCaptureView.mRecordBtnIv.setSelected(false);
                    }
                    mVideoRecorder.toggleRecording();
                    break;
            }
        } catch (AlreadyUsedException e) {
            // AlreadyUsedException after the recorder was released is only logged.
            CLog.d("VideoCapture_Activity","Cannot toggle recording after cleaning up all resources");
        }
    }

    @Override
    public void onAcceptButtonClicked() {
        mVideoCaptureView.updateUINotRecording();
    }

    @Override
    public void onDeclineButtonClicked() {
    }

    @Override
    public void onRecordingStarted() {
        // startTime marks this segment; saveTime holds the earlier segments so the view's timer
        // continues from them.
        startTime = SystemClock.uptimeMillis();
        mVideoCaptureView.setSaveTime(saveTime);
        PLog.i(TAG,mVideoCaptureView.timeInMilliseconds+"");
        mVideoCaptureView.updateUIRecordingOngoing();
    }

    @Override
    public void onRecordingStopped(String reason) {
        // Adds this segment's length, e.g. start 10000 and stop 13000 add 3000 ms to saveTime.
        stopTime =SystemClock.uptimeMillis();
        saveTime = saveTime+(stopTime - startTime);
        mVideoCaptureView.updateUINotRecording();
        // The segment that just ended joins the list that splicing merges.
        lastPath = mVideoFile.getFullPath();
        videoUris.add(lastPath);
        if(mMyVideoSplicing==null){
            mMyVideoSplicing=new MyVideoSplicing(getApplicationContext());
        }
        // The segments recorded so far are joined. RECORDER_OVER ends the whole session with the
        // joined video. Any other reason is a pause, and the result becomes the next segment.
        splicing();
        // Compared by reference, so only the RECORDER_OVER constant ends the session; any other
        // reason, null included, counts as a pause.
        if(reason==RECORDER_OVER){
            recordingOver();
        }else {
            videoUris.add(lastPath);
        }
    }
    /** 录制结束后处理逻辑*/
    private void recordingOver() {
        // Resets the time and segment list for the next session, then routes lastPath: returned to
        // the caller, stored locally, or uploaded.
        saveTime=0;
        videoUris.clear();
        mVideoCaptureView.mTimerTv.setVisibility(View.GONE);
        mVideoCaptureView.mRecordBtnIv.setSelected(false);
        Log.i(TAG,"recordingOver:   录制完成");
        // Without upload the result goes to the caller and the activity closes.
        if (!isUploadOOS) {
            Intent intent = new Intent();
            intent.putExtra("VIDEO_LIST", lastPath);
            intent.putStringArrayListExtra("IMG_LIST", savaShort);
            setResult(RESULT_OK, intent);
            finish();
        }else{

            // isUpload stores the video locally; with no network it is stored locally as well,
            // with a toast.
            if (isUpload) {
                saveVideoFile();
            } else {
                if (!NetWorkUtils.checkEnable(this)) {
                    CustomToast.showToast(this, "暂无网络连接");
                    saveVideoFile();
                    return;
                }
                // The upload runs on the UI thread because it builds and shows the progress
                // dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadToFTP();
                    }
                });

            }
        }

    }

    /**
     * 保存录制视频至本地.
     */
    private boolean saveVideoFile() {
        // Returns true when lastPath was already stored during this activity; otherwise inserts a
        // pending-upload row, posts NumChangeBean so listeners refresh their counts, and returns
        // false.
        if (localFileList == null) {
            localFileList = new ArrayList<>();
        }
        if (localFileList.contains(lastPath)) {
            return true;
        } else {
            localFileList.add(lastPath);
            UploadFileBeanDao uploadFileBeanDao = new UploadFileBeanDao(this);
            UploadFileBean uploadFileBean = new UploadFileBean();
            // Fields of a missing caseBean or measure stay empty. The row is marked upload_state 1
            // as a single-part upload (position 1 of total 1).
            uploadFileBean.ah = caseBean != null ? caseBean.ah : null;
            uploadFileBean.ajbs = caseBean != null ? caseBean.ajbs : null;
            uploadFileBean.upload_state = 1;
            // User id and court id come from the logged-in user's info.
            uploadFileBean.judgeID = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            uploadFileBean.createTime = System.currentTimeMillis();
            uploadFileBean.measureType = measure != null ? measure.value : null;
            uploadFileBean.measureName = measure != null ? measure.label : null;
            uploadFileBean.unitCode = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
            uploadFileBean.position = 1;
            uploadFileBean.total = 1;
            uploadFileBean.path = lastPath;
            uploadFileBeanDao.insert(uploadFileBean);
            NumChangeBean numChangeBean = new NumChangeBean();
            numChangeBean.isuplodenum = true;
            EventBus.getDefault().post(numChangeBean);
        }
        return false;
    }

    /**
     * 保失败的缩敏图图片
     */
    private boolean saveShortFile() {
        // Same duplicate check as saveVideoFile, for the last screenshot; inserts a picture-type
        // MediaFileBean row with createIfNotExists and returns false only on SQLException.
        if (localFileList == null) {
            localFileList = new ArrayList<>();
        }
        if (localFileList.contains(shortFile.getAbsolutePath())) {
            return true;
        } else {
            localFileList.add(shortFile.getAbsolutePath());
            File filem = new File(shortFile.getAbsolutePath());
            MediaFileBean mediaFileBean = new MediaFileBean(filem.getAbsolutePath(), false, 0, Constants.MEDIA_TYPE_PCTURES,
                    filem.length(), filem.lastModified(), measure != null ? measure.label : null, caseBean != null ? caseBean.ajbs : null,
                    caseBean != null ? caseBean.ah : null, measure != null ? measure.value : null, pk);
            try {
                mHelper.getDao(MediaFileBean.class).createIfNotExists(mediaFileBean);
            } catch (SQLException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }
    }

    public boolean isSavingFile() {
        return isSavingFile;
    }

    /**
     * Read from the intent in take-mark mode and sent by httpUploadTakeMarks.
     */
    String specitemmid;

    /**进入到进度条*/
    private void uploadToFTP() {
        // Uploads lastPath and its generated thumbnail list with this activity as progress
        // listener; once callbacks for every item in imgList arrive, the collected keys go to one
        // of three server calls.
        fileList.clear();
        ArrayList<String> path = new ArrayList<>();
        path.add(lastPath);
        isDeleteUpdata=false;
        // The dialog is built once and reused by later uploads.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    // Cancelling marks isDeleteUpdata so the remaining callbacks
                                    // skip the server call, then stores the video locally.
                                    isDeleteUpdata=true;
                                    //删除上传视频的地址
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    CustomToast.showToast("上传取消，请到未上传查看");
                                    saveVideoFile();
                                    break;
                                case NEGATIVE:
                                    break;
                            }
                        }
                    }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }

        // isFinishing keeps the dialog from showing on an activity that is closing.
        if (isNeedShowDialog && mProgressDialog != null && !isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }
            // imgList is what gets uploaded; its size is how many callbacks must arrive before the
            // batch completes.
            final ArrayList<String> imgList = FTPUtils.generalThumbnail(path);//imglList中装的缩略图的地址。。path视频的地址
            final ArrayList<String> delePath = new ArrayList<>();//要删除的
            FTPUtils.OSSForIdNoThumbnailProgress(imgList, this, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(),VideoCaptureActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(final PutObjectRequest request, PutObjectResult putObjectResult) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Non-thumbnail keys, the video, are added once to fileList.
                            if (!request.getObjectKey().contains("thumbnail_")) {//判断不包含thumbnail_
                                if (!fileList.contains(request.getObjectKey())) {
                                    fileList.add(request.getObjectKey());
                                }
                            }
                            // A key already seen as a thumbnail appends the last recorded
                            // thumbnail key to fileList.
                            if (thumbnailList.contains(request.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));//获取这个集合的对应的最后一个，
                            }

                            // New thumbnail keys are remembered and queued for deletion of the
                            // local copies.
                            if (request.getObjectKey().contains("thumbnail_")) {
                                if (!thumbnailList.contains(request.getObjectKey())) {
                                    thumbnailList.add(request.getObjectKey());
                                }
                            }

                            if (request.getObjectKey().contains("thumbnail_")) {
                                delePath.add(request.getObjectKey());//把上传成功的删除
                            }
                            // Each callback counts one item, e.g. an imgList of two completes on
                            // the second callback, success or failure.
                            number++;
                            if (number >= imgList.size()) {
                                if (mProgressDialog != null&&mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                // Only an uncancelled batch with no failure reaches the server:
                                // take marks, incident, or the case upload, in that order of
                                // precedence.
                                if(!isDeleteUpdata){
                                if(is_standard_marks){
                                    httpUploadTakeMarks(fileList);
                                }else if(is_incident_type){
                                    httpUploadIncidentServer(fileList);
                                }else {
                                    httpUploadServer(fileList);
                                }
                                EventBus.getDefault().post(new DeleFileBean(delePath));
                                }
                                // Resets the batch state so the next upload starts from zero.
                                number = 0;
                                fileList.clear();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The first failure toasts and stores the video locally; setting
                            // isDeleteUpdata makes later callbacks of the batch skip both.
                            if (!isDeleteUpdata) {
                                Toast.makeText(VideoCaptureActivity.this, "网络或服务器异常，录像已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                                saveVideoFile();
                            }
                            isDeleteUpdata = true;
                            number++;
                            // Failures still count toward completion so the dialog closes when the
                            // batch ends.
                            if (number >= imgList.size()) {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                number = 0;
                                fileList.clear();
                            }
                        }
                    });
                }
            });

    }

    private void httpUploadIncidentServer(ArrayList<String> fileList) {
        // Sends the uploaded keys as one comma-joined vedioPaths value with the incident key, case
        // number and position; on success deletes the local MediaFileBean row matching each key.
        HashMap<String, String> input = new HashMap<>();

        input.put("pk_emergency_selected", pk_emergency.pkEmergency);
        input.put("vcaseno", pk_emergency.vcaseno);

        int length = fileList.size();
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < length; i++) {
            String path = fileList.get(i);
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            String type = FTPUtils.getPrefixFTPByEnds(path);
            paths.append(path);
            paths.append(",");
        }
        // Drops the trailing comma, e.g. [a, b] builds "a,b," and becomes "a,b"; an empty list
        // gives "".
        if (paths.toString().endsWith(",")) {
            paths.deleteCharAt(paths.length() - 1);
        }
        input.put("vedioPaths", paths.toString());
        input.put("vposition", pk_emergency.vposition);

        HttpWorkUtils.getInstance().post(Constants.SITE_UPLOAD_ATTACHMENTS, input, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean result) {
                try {
                    Dao<MediaFileBean, Integer> medioDao = mHelper.getDao(MediaFileBean.class);
                    // Only the first row found for each path is deleted.
                    for (int i = 0; i < fileList.size(); i++) {
                        List<MediaFileBean> mediaFileBeen = medioDao.queryBuilder().where().eq("path", fileList.get(i)).query();
                        if (mediaFileBeen != null && mediaFileBeen.size() > 0) {
                            int status = medioDao.deleteById(mediaFileBeen.get(0).id);
                            PLog.e("-----------------------共删除一条" + status);
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                    PLog.e("----------------------sqlException:" + e.getMessage());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // The toast is posted to the UI thread because the callback thread is not assumed
                // to be the main one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(VideoCaptureActivity.this, "网络或服务器异常，录像已保存，请到未上传查看", Toast.LENGTH_LONG).show();
                    }
                });

                saveVideoFile();

            }
        }, GetBaseBean.class);

    }

    void httpUploadTakeMarks(ArrayList<String> fileList) {
        // Needs a case; builds the request with the comma-joined files, case ids, creator, device
        // number, specitemmid, pk and picture type, then adds the location before save2Http.
        if (caseBean == null) {
            return;
        }
        final HashMap<String, String> input = new HashMap<>();

        StringBuilder paths = new StringBuilder();

        if (fileList != null) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                String path = fileList.get(i);
                paths.append(path);
                // No comma after the last item, e.g. [a, b, c] gives "a,b,c".
                if (i != size - 1) {
                    paths.append(",");
                }
            }
        }
        input.put("files", paths.toString());
        input.put("ah", caseBean.ah);
        input.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("sbhm", Utils.getDivicesNumbr(this));
        input.put("ajbs", caseBean.ajbs);
        input.put("specitemmid", specitemmid);
        input.put("pk", pk);
        input.put("itype", String.valueOf(FTPUtils.getPrefixByType(Constants.MEDIA_TYPE_PCTURES)));
        // The request is sent only from the location callback; on failure the last values held by
        // LocationReportService are used instead.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String address) {
                input.put("vposition", address);
                input.put("vlat", String.valueOf(lat));
                input.put("vlng", String.valueOf(lng));
                save2Http(fileList, input);
            }

            @Override
            public void onFail(int errorCode, String errorInfo) {
                input.put("vposition", LocationReportService.addressstr);
                input.put("vlat", String.valueOf(LocationReportService.latitude));
                input.put("vlng", String.valueOf(LocationReportService.longitude));
                save2Http(fileList, input);
            }
        });
    }

    private void save2Http(final ArrayList<String> fileList, HashMap<String, String> input) {
        // Shows the server message; when the reply is not an error,
        // DatabaseHelper.modifyUploadStatus updates the files' upload status. A failure is ignored
        // here.
        HttpWorkUtils.getInstance().post(Constants.TAKE_MARKS_ADD, input, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(final GetBaseBean result) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Util.postMessae(getApplicationContext(), result.message);
                        }
                    });

                    if (!result.iserror) {
                        DatabaseHelper.modifyUploadStatus(fileList, getApplicationContext());
                    }
                    Looper.prepare();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        }, GetBaseBean.class);



    }

    void httpUploadServer(ArrayList<String> fileList) {
        // Case upload of a video: files, case ids, creator, the measure when present and the MP4
        // type, then getlocation(true) chains the record lookup and the attachment call.
        if (caseBean == null) {
            return;
        }
        StringBuilder paths = new StringBuilder();
        HashMap<String, String> input = new HashMap<>();
        if (fileList != null) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                String path = fileList.get(i);
                paths.append(path);
                if (i != size - 1) {
                    paths.append(",");
                }
            }
        }
        input.put("files", paths.toString());
        input.put("ah", caseBean.ah);
        input.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("ajbs", caseBean.ajbs);
        if (measure != null) {
            input.put("measuretype", measure.value);
            input.put("measurename", measure.label);
        }
        input.put("itype", String.valueOf(FTPUtils.getPrefixByType(Constants.MEDIA_TYPE_MP4)));
        getlocation(true, input);
    }

    /**上传截图到服务器*/
    private void uploadShortScreenToOOS(ArrayList<String> fileList) {
        // Each screenshot gets the case number as a watermark, empty without a case, then
        // thumbnails are generated and everything uploads without a progress listener; a failed
        // item stores the screenshot locally.
        String unitCode = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        final ArrayList<String> imgList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(this, fileList, caseBean != null ? caseBean.ah : ""));
        FTPUtils.OSSForIdNoThumbnailProgress(imgList, this, unitCode, null, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult putObjectResult) {
                runOnUiThread(() -> {
                    if (!request.getObjectKey().contains("thumbnail_")) {
                        if (!VideoCaptureActivity.this.fileList.contains(request.getObjectKey())) {
                            shortScreenList.add(request.getObjectKey());
                        }
                    }
                    if (thumbnailList.contains(request.getObjectKey())) {
                        shortScreenList.add(thumbnailList.get(thumbnailList.size() - 1));
                    }

                    if (request.getObjectKey().contains("thumbnail_")) {
                        if (!thumbnailList.contains(request.getObjectKey())) {
                            thumbnailList.add(request.getObjectKey());
                        }
                    }
                    // Shares the number counter with uploadToFTP; when every item has answered,
                    // the keys go to httpShortScreen and the uploaded local files are queued for
                    // deletion.
                    number++;
                    if (number >= imgList.size()) {
                        httpShortScreen(shortScreenList);
                        EventBus.getDefault().post(new DeleFileBean(imgList));
                        number = 0;
                        shortScreenList.clear();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                saveShortFile();
            }
        });
    }

    private void httpShortScreen(ArrayList<String> shortScreenList) {

        // Same request as httpUploadServer but with the picture type, and getlocation(false) makes
        // failures store the screenshot instead of the video.
        if (caseBean == null) {
            return;
        }
        HashMap<String, String> input = new HashMap<>();
        StringBuilder paths = new StringBuilder();

        if (shortScreenList != null) {
            int size = shortScreenList.size();
            for (int i = 0; i < size; i++) {
                String path = shortScreenList.get(i);
                paths.append(path);
                if (i != size - 1) {
                    paths.append(",");
                }
            }
        }
        input.put("files", paths.toString());
        input.put("ah", caseBean.ah);
        input.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("ajbs", caseBean.ajbs);
        if (measure != null) {
            input.put("measuretype", measure.value);
            input.put("measurename", measure.label);
        }
        LogUtils.i("tag4567", pk + "***");

        input.put("itype", String.valueOf(FTPUtils.getPrefixByType(Constants.MEDIA_TYPE_PCTURES)));

        getlocation(false, input);

    }
    private void splicing() {
        // The joined file goes to paths when a case is attached, otherwise under PathHolder.TEMP.
        String nameString= Util.getTimeStampString();
        if(!isFast){
            output=paths+"video_"+nameString+".mp4";
        }else{
            output=PathHolder.TEMP+"video_"+nameString+".mp4";
        }

        // Joins every path in videoUris into output and reports whether it succeeded.
        boolean joined=mMyVideoSplicing.VideoSplicing(videoUris,output);

        // With a single segment, or when the join fails, the first segment is used as is and the
        // spliced output is ignored.
        if(joined){
            lastPath=output;
        }else{
            lastPath=videoUris.get(0);
        }
        // Cleared so the next join starts from the segments that follow.
        videoUris.clear();
    }

    @Override
    public void onRecordingSuccess() {
        // Saved across recreation so the finished view can be restored.
        mVideoRecorded = true;
    }

    @Override
    public void onRecordingFailed(String message) {
        // A recorder failure closes the activity with RESULT_ERROR and the message.
        finishError(message);
        CLog.e("VideoCapture_Activity", message);
    }

    @Override
    public void onSwitchCamera(boolean isCameraFacingFront){
        // Relaunches this activity with the same extras and the new facing flag; onActivityResult
        // passes its result up.
        Intent intent = new Intent(this, VideoCaptureActivity.class);
        intent.putExtras(getIntent().getExtras());
        intent.putExtra(EXTRA_FRONTFACINGCAMERASELECTED,isCameraFacingFront);
        startActivityForResult(intent, REQUESTCODE_SWITCHCAMERA);
        overridePendingTransition(R.anim.from_middle, R.anim.to_middle);

    }

    @Override
    public void onLoadToOtherActivity() {
        //如果当前页跳转到其他页面释放录制的资源
        releaseAllResources();
        finishCancelled();
    }

    @Override
    public void onShortScreen() {
        // Set before the permission activity pauses this one so onPause returns early.
        isShortScreen = true;
        startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(),
                REQUEST_MEDIA_PROJECTION);
    }

    private void finishCompleted() {
    }

    private void finishCancelled() {

        // Result RESULT_CANCELED without data.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void finishError(String errorMessage) {
        Intent result = new Intent();
        result.putExtra(EXTRA_ERROR_MESSAGE,errorMessage);
        setResult(RESULT_ERROR,result);
        finish();
    }

    public void releaseAllResources() {
        if (mVideoRecorder != null) {
            mVideoRecorder.releaseAllResources();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Recording state is saved and a session still in progress is ended, because the recorder
        // is not carried across recreation.
        outState.putBoolean(SAVED_RECORDED_BOOLEAN,mVideoRecorded);
        // The output path is saved alongside the recorded flag.
        if (mVideoFile != null) {
            outState.putString(SAVED_OUTPUT_FILENAME, mVideoFile.getFullPath());
            if (isStartRecording) {
                isStartRecording = false;
                if (mVideoRecorder.isRecording()) {
                    mVideoRecorder.stopRecording(RECORDER_OVER);
                } else {
                    recordingOver();
                }
            }
        }

        super.onSaveInstanceState(outState);
    }

    protected CaptureConfiguration generateCaptureConfiguration() {
        Intent intent = getIntent();
        CaptureConfiguration configuration = (CaptureConfiguration) intent
                .getParcelableExtra(EXTRA_CAPTURE_CONFIGURATION);
        // Without the extra, a default CaptureConfiguration is used.
        if (configuration == null) {
            configuration = new CaptureConfiguration();
            CLog.d("VideoCapture_Activity","No captureconfiguration passed - " + "using default configuration");
        }
        return configuration;
    }

    private boolean generateVideoRecorded(Bundle savedInstanceState) {
        // A fresh start has not recorded anything yet.
        if (savedInstanceState == null) {
            return false;
        } else {
            return savedInstanceState.getBoolean(SAVED_RECORDED_BOOLEAN, false);
        }
    }

    protected VideoFile generateOutputFile(Bundle savedInstanceState) {
        // A fresh start takes the name from EXTRA_OUTPUT_FILENAME; a recreated one from the saved
        // path.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            return new VideoFile(intent
                    .getStringExtra(EXTRA_OUTPUT_FILENAME));
        } else {
            return new VideoFile(savedInstanceState.getString(SAVED_OUTPUT_FILENAME));
        }
    }

    private boolean generateIsFrontFacingCameraSelected(){
        Intent intent = getIntent();
        // False when the extra is absent, so the front camera is not selected by default.
        return intent.getBooleanExtra(EXTRA_FRONTFACINGCAMERASELECTED,false);
    }

    public Bitmap getVideoThumbnail() {
        // Thumbnail of the current output file; null when the frame cannot be read, which is only
        // logged.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(
                mVideoFile.getFullPath(),
                MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
        if (bitmap == null) {
            CLog.d("VideoCapture_Activity", "Failed to generate video preview");
        }
        return bitmap;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the USB helper, the view's receiver, the sensor listener, the progress dialog
        // and the EventBus registration made in onCreate.
        if (mCameraHelper != null) {
            mCameraHelper.release();
        }
        mVideoCaptureView.unregisterReceiver();

        mSensorManager.unregisterListener(mOrientationListener);

        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
            mProgressDialog=null;
        }

        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture only clears isShortScreen; an accepted one hides the controls so
        // they do not show in the screenshot, then startVoi grabs the frame.
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            if (resultCode != RESULT_OK) {
                Log.d(TAG, "User cancelled");
                Toast.makeText(this, "已取消", Toast.LENGTH_SHORT).show();
                isShortScreen = false;
                return;
            }

            mVideoCaptureView.setAllLookView(View.GONE, mVideoRecorder.isRecording());

            if (isUsbVideo) {
                mTimerTv.setVisibility(View.GONE);
                mIVStopAndstart.setVisibility(View.GONE);
                shortScreenImageView.setVisibility(View.GONE);
            }
            startVoi(resultCode, data);//mMediaProjection 得到的projection进行截屏
            isShortScreen = false;
        } else {
            // Any other request, such as the camera switch, passes the child's result up and
            // closes this activity.
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * 上传进度监控
     * @param request
     * @param currentSize
     * @param totalSize
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Percentage of the current part, e.g. 512 of 2048 bytes gives 25; multiplying by 100
        // first keeps long integer division from dropping to 0.
        int progress = (int) (100 * currentSize / totalSize);
        MaterialDialog dialog = mProgressDialog;
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimeEvent event) {
        // The time-limit event ends the current session without the upload dialog and starts a new
        // recording right away.
        if (event.isTimeEnd()) {
            isNeedShowDialog = false;
            CustomToast.showToast(getApplicationContext(), "录制结束，即将开始下一段录制...");
            if (mVideoRecorder.isRecording()) {
                mVideoRecorder.stopRecording(RECORDER_OVER);
            } else {
                recordingOver();
            }
            mVideoCaptureView.mTimerTv.setText("00:00");
            mVideoCaptureView.uiStartRecord();
            try {
                mVideoRecorder.toggleRecording();
            } catch (AlreadyUsedException e) {
                e.printStackTrace();
            }
        }
    }

    private void startVoi(final int resultCode, final Intent data) {
        final ImageReader mImageReader;
        // Screen-sized RGBA reader with two buffers; the virtual display mirrors the screen into
        // its surface, and after 300 ms the latest frame is read, the display and projection are
        // released and the controls return.
        final int width = ScreenUtils.getScreenWidth(this);
        final int height = ScreenUtils.getScreenHeight(this);
        mImageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);//首先定义出这个imageReader，width ，height正常获取
        mMediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);//然后他会用这个imageReader 传入VirtualDisplay中
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapture",//之后通过mImageReader.acquireLatestImage() 拿到这个Image
                width, height, getResources().getDisplayMetrics().densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), null, null);
        AppUtils.getHandler().postDelayed(() -> {
            Image image1 = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                image1 = mImageReader.acquireLatestImage();
                mVirtualDisplay.release();
                mMediaProjection.stop();
                mVideoCaptureView.setAllLookView(View.VISIBLE, mVideoRecorder.isRecording());
                if (isUsbVideo) {
                    if (mCameraHelper.isPushing()) {
                        mTimerTv.setVisibility(View.VISIBLE);
                    }
                    mIVStopAndstart.setVisibility(View.VISIBLE);
                    shortScreenImageView.setVisibility(View.VISIBLE);
                }
            }
            //拿到Image 后进行下一步事件
            if (image1 == null) {
                mImageReader.close();
                return;
            }
            // VirtualDisplay里面的数据就拿到了;接下来要去保存数据;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int imageWidth = image1.getWidth();
                int imageHeight = image1.getHeight();
                final Image.Plane[] planes = image1.getPlanes();
                final ByteBuffer buffer = planes[0].getBuffer();
                //每个像素的间距
                int pixelStride = planes[0].getPixelStride();
                //总的间距
                int rowStride = planes[0].getRowStride();
                // Row padding in bytes, e.g. width 1080, pixelStride 4 and rowStride 4352 give 32,
                // so the bitmap is 1088 pixels wide and is then cropped to 1080.
                int rowPadding = rowStride - pixelStride * imageWidth;
                mBitmap = Bitmap.createBitmap(imageWidth + rowPadding / pixelStride, imageHeight, Bitmap.Config.ARGB_8888);
                mBitmap.copyPixelsFromBuffer(buffer);
                //  生成相应格式的位图文件
                mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, imageWidth, imageHeight);
                image1.close();
                mImageReader.close();
                // 写入本地文件
                if (mBitmap != null) {
                    saveToFile();
                }
            }
        }, 300);
    }
    /**
     * 保存到文件
     */
    private  void saveToFile() {
        try {
            File filem = new File(PathHolder.TEMP);
            if (!filem.exists()) {
                filem.mkdirs();
            }
            // Each screenshot gets a timestamped name in PathHolder.TEMP.
            shortFile = new File(PathHolder.TEMP, "picture_" + Util.getTimeStampString() + ".jpg");//保存的地址
            FileOutputStream out = new FileOutputStream(shortFile);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Log.d(TAG, "file save success ");
            // Without upload the path is kept for the caller; with network it is uploaded,
            // otherwise stored locally with a toast.
            if(!isUploadOOS){
                savaShort.add(shortFile.getAbsolutePath());
            }else{
                final ArrayList<String> path = new ArrayList<>();
                path.add(shortFile.getAbsolutePath());
                if (NetWorkUtils.checkEnable(this)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadShortScreenToOOS(path);
                        }
                    });
                } else {
                    saveShortFile();
                    CustomToast.showToast("当前无网络，截图已保存到本地未上传中");
                }
            }

        } catch (IOException e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
    }



    /**
     * 截屏带地理位置上传
     * @param isVideo
     * @param map
     */
    public void getlocation(final boolean isVideo , final HashMap<String,String> map) {
        // A non-empty address adds coordinates, otherwise empty strings; either way the record
        // lookup follows with case id, measure value or "", and the date string. caseBean must be
        // set, which every caller checks first.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String address) {
                if(!TextUtils.isEmpty(address)){
                    map.put("vposition", address);
                    map.put("vlat", String.valueOf(lat));
                    map.put("vlng", String.valueOf(lng));
                    getForensicRecordPK(isVideo,caseBean.ajbs,measure != null ? measure.value : "",DateUtil.getSimpleDateToStriping(),map);
                }else{
                    map.put("vposition", "");
                    map.put("vlat", "");
                    map.put("vlng", "");
                    //获取UID
                    getForensicRecordPK(isVideo,caseBean.ajbs,measure != null ? measure.value : "",DateUtil.getSimpleDateToStriping(),map);
                }

            }

            @Override
            public void onFail(int errorCode, String errorInfo) {
                map.put("vposition", "");
                map.put("vlat", "");
                map.put("vlng", "");
                getForensicRecordPK(isVideo,caseBean.ajbs,measure != null ? measure.value : "",DateUtil.getSimpleDateToStriping(),map);
            }
        });

    }

    public void getForensicRecordPK( final boolean isVideo, String ajbs, final String measure, String createtime, final HashMap<String,String> map){
        HashMap<String, String> input1 = new HashMap<>();
        input1.put("judgeID", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input1.put("ajbs",ajbs);
        input1.put("measuretype",measure);
        input1.put("createtime",createtime);
        PLog.d(TAG,"getForensicRecordPK");
        // pk is cleared first; a reply with data sets frPK and attaches files, anything else
        // creates the record through addFRGetPK.
        pk="";
        HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, input1, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean result) {
                PLog.d(TAG,"onSuccess");
                if(result==null||result.iserror||TextUtils.isEmpty(result.data)) {
                    addFRGetPK(isVideo,map);
                }else{
                    pk=result.data;
                    map.put("frPK",pk);
                    loadhttp(isVideo,map);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                PLog.e(TAG,"onFail");
                addFRGetPK(isVideo,map);
            }
        }, TheOnsiteForensicsAddBean.class);
    }

    public void addFRGetPK(final boolean isVideo,final HashMap<String,String> map){
        // pk is cleared so a failed creation leaves no stale key.
        pk="";
        // The upload map itself provides the new record's fields. Without a pk in the reply, the
        // file is kept locally according to isVideo.
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, map, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean result) {
                if(result==null||result.iserror||TextUtils.isEmpty(result.data)){
                    if(isVideo){
                        saveVideoFile();
                    }else{
                        saveShortFile();
                    }
                }else{
                    pk=result.data;
                    map.put("frPK",pk);
                    loadhttp(isVideo,map);

                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (isVideo) {
                    saveVideoFile();
                } else {
                    saveShortFile();
                }
            }
        }, TheOnsiteForensicsAddBean.class);
    }

    public void loadhttp(final boolean isVideo,final HashMap<String, String> map) {

        // Attaches the uploaded files to the record given by frPK. On failure the file is kept
        // locally according to isVideo.
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean result) {
                // The server message is shown on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToast(result.message);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToast("网络或服务器异常，图片已保存，请到未上传查看");
                    }
                });
                if (isVideo) {
                    saveVideoFile();
                } else {
                    saveShortFile();
                }
            }
        }, GetBaseBean.class);
    }



    @Override
    public USBMonitor getUSBMonitor() {
        // Used by CameraDialog to list and open USB devices.
        return mCameraHelper.getUSBMonitor();
    }
    @Override
    public void onDialogResult(boolean canceled) {
        // Only a cancelled dialog shows a toast.
        if (canceled) {
            AvToast.makeText(this, "取消操作");
        }
    }


    public boolean isCameraOpened() {
        return mCameraHelper.isCameraOpened();
    }

    @Override
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        // Starts the preview once the surface exists and the camera is open, and only if not
        // already running.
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
        // Stops the preview with the surface so it is not drawn into a destroyed surface.
        if (isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.stopPreview();
            isPreview = false;
        }
    }

    private void showShortMsg(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    public void usbCameraTakeVideo() {
        // The helper must have an open camera before recording.
        if (mCameraHelper == null || !mCameraHelper.isCameraOpened()) {
            showShortMsg("对不起，相机打开失败");
            return;
        }
        // Start: hides the start icon, starts the timer and records to PathHolder.TEMP +
        // "video_<timestamp>"; encoded frames of type 1 are also written to the raw stream file
        // created just before.
        if (!mCameraHelper.isPushing()) {
            mIVRecorder_start.setVisibility(View.GONE);
            mTimerTv.setVisibility(View.VISIBLE);
            updateUIRecordingOngoing();

            final String nameString= Util.getTimeStampString();//拿到时间字符串

            String videoPath=PathHolder.TEMP+ "video_"+nameString;

            FileUtils.createfile(FileUtils.ROOT_PATH + "test666.h264");

            RecordParams params = new RecordParams();
            params.setRecordPath(videoPath);
            params.setRecordDuration(0);//设置为0，不分割保存
            mCameraHelper.startPusher(params, new AbstractUVCCameraHandler.OnEncodeResultListener() {
                @Override
                public void onEncodeResult(byte[] data, int offset, int length, long timestamp, int type) {
                    if (type == 1) {
                        FileUtils.putFileStream(data, offset, length);
                    }
                }

                @Override
                public void onRecordResult(String videoPath) {
                    // Empty paths or paths containing "null" are ignored; a good path is handled
                    // like recordingOver.
                    if(!TextUtils.isEmpty(videoPath) && !videoPath.contains("null")){
                        lastPath=videoPath;
                        if(!isUploadOOS){
                            Intent intent = new Intent();
                            intent.putExtra("VIDEO_LIST", lastPath);
                            intent.putStringArrayListExtra("IMG_LIST", savaShort);
                            setResult(RESULT_OK, intent);
                            finish();
                        }else {
                            if (isUpload) {
                                saveVideoFile();
                            } else {
                                if (!NetWorkUtils.checkEnable(mContext)) {
                                    CustomToast.showToast(mContext, "暂无网络连接");
                                    saveVideoFile();
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadToFTP();
                                    }
                                });

                            }
                        }
                    }
                }
            });
        } else {
            // Stop: the raw stream file is released before the pusher stops, then the start icon
            // returns and the timer stops.
            FileUtils.releaseFile();
            mCameraHelper.stopPusher();
            mIVRecorder_start.setVisibility(View.VISIBLE);
            mTimerTv.setVisibility(View.GONE);
            updateUINotRecording();
        }
    }

    /**刚刚进去的主界面*/
    public void initUsbView(View view) {
        // Binds the USB view's controls; the record button is hidden and the start/stop and
        // screenshot buttons call onClick.
        mRecordBtnIv = (ImageView) view.findViewById(R.id.videocapture_recordbtn_iv);
        mIVStopAndstart = view.findViewById(R.id.videocapture_resume_stop_iv);
        mIVRecorder_start = view.findViewById(R.id.recorder_start);
        shortScreenImageView = (ImageView) view.findViewById(R.id.short_screen);
        shortScreenImageView.setVisibility(View.VISIBLE);
        mIVStopAndstart.setOnClickListener(this);
        shortScreenImageView.setOnClickListener(this);
        mTimerTv = (TextView) view.findViewById(R.id.videocapture_timer_tv);
        mRecordBtnIv.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Screenshot: capture is requested only on Lollipop and later, where the projection
            // manager exists.
            case R.id.short_screen:
                isShortScreen = true;//截屏
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(),
                            REQUEST_MEDIA_PROJECTION);
                }
                break;
            case R.id.videocapture_resume_stop_iv:

                // The cue sound plays first and the recording toggles 500 ms later.
                playFromRawFile();
                AppUtils.getHandler().postDelayed(() -> {
                    usbCameraTakeVideo();
                }, 500);
                break;
        }
    }


    /**
     * 用于更新录制时间
     */
    private Runnable updateTimerThread = new Runnable() {

        @Override
        public void run() {
            // Total time, e.g. startTime 10000, now 15400 and saveTime 2000 give 7400 ms; the long
            // division gives 7, plus 0.5 is 7.5, cast to 7, shown as "00:07".
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;//拿到的是当前的执行时间
            timeInMilliseconds=timeInMilliseconds+saveTime;
            LogUtils.i("timeInMilliseconds",timeInMilliseconds+"&&"+isCountDown);
            int secs = (int) (timeInMilliseconds / 1000 + 0.5);//秒数
            int mins = secs / 60;//分数
            secs = secs % 60;
            updateRecordingTime(secs, mins);//更新UI界面的
            // Posts itself again so the display updates every second until removeCallbacks.
            customHandler.postDelayed(this, 1000);
        }
    };
    public void updateUINotRecording() {
        // Hides the timer and stops the ticking.
        mTimerTv.setVisibility(View.GONE);
        customHandler.removeCallbacks(updateTimerThread);
    }

    public void updateRecordingTime(int seconds,int minutes) {
        mTimerTv.setVisibility(View.VISIBLE);
        // Two digits each, e.g. 1 minute 5 seconds shows "01:05".
        String dispmin = String.format("%02d", minutes);
        String dispSec = String.format("%02d", seconds);
        mTimerTv.setText(dispmin + ":" + dispSec);
    }

    public void updateUIRecordingOngoing() {
        mTimerTv.setVisibility(View.VISIBLE);
        // Shows saveTime at once, then starts the one-second ticks from a new startTime.
        startTime = SystemClock.uptimeMillis();
        int secs = (int) (saveTime/1000 + 0.5);
        int mins = secs / 60;
        secs = secs % 60;
        updateRecordingTime(secs,mins);
        customHandler.postDelayed(updateTimerThread, 1000);
    }
    private void playFromRawFile() {
        try {
            final MediaPlayer mp = new MediaPlayer();
            // The player releases itself when playback completes.
            mp.setOnCompletionListener(MediaPlayer::release);
            // The descriptor is closed after setup, also when it fails. Errors are caught, so a
            // missing cue sound never blocks recording.
            file = mContext.getResources().openRawResourceFd(R.raw.videorecord);
            try {
                mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                        file.getLength());
                if (!mp.isPlaying()) {
                    mp.prepare();
                    mp.start();
                }
            } catch (IOException e) {
                mp.release();
            } finally {
                file.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void init(){
        // Sensor manager kept in a field so onDestroy can unregister the listener.
        mSensorManager=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
        PLog.i("manny","mSensorManager...............");
        mOrientationListener = new OrientationListener(new OrientationListener.OnOrientationChangeListener() {
            @Override
            public void orientationChanged(int orientation) {
                PLog.i("manny","mSensorManager"+orientation+"isFirst"+isFirst);
                // Only portrait and landscape change the camera rotation. The reverse
                // orientations leave the last rotation in place.
                if(orientation==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){ //竖屏
                    cameraWrapper.setmDisplayRotation(Surface.ROTATION_0);
                }else if(orientation==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE&&isFirst){//横屏
                    //跳转页面第一帧无法转为横屏，设置0.5秒后转为横屏
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            cameraWrapper.setmDisplayRotation(Surface.ROTATION_90);
                        }
                    },500);
                    isFirst = false;
                }else if(orientation==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){//横屏

                    cameraWrapper.setmDisplayRotation(Surface.ROTATION_90);
                }
            }
        });

        mSensorManager.registerListener(
                mOrientationListener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),//加速
                SensorManager.SENSOR_DELAY_NORMAL);//感应时间
    }
    /**
     * Turns accelerometer gravity into one of four orientations and tells the listener only when
     * that orientation changes.
     */
    public static class OrientationListener implements SensorEventListener {
        /**
         * Starts as portrait, so the first callback comes only when the device leaves
         * portrait.
         */
        private int mOrientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        private OnOrientationChangeListener mListener;
        public OrientationListener(OnOrientationChangeListener listener){
            this.mListener=listener;
        }
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Only accelerometer events are used; anything else is ignored.
            int sensorType = sensorEvent.sensor.getType();
            switch (sensorType) {
                case Sensor.TYPE_ACCELEROMETER:
                    break;
                default:
                    return;
            }

            int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            float[] values = sensorEvent.values;
            float x = values[0]; // X轴
            float y = values[1]; // Y轴
            // Thresholds are in m/s² of gravity on the device axes. Gravity mostly along +y means
            // portrait, along +x landscape, along -x reverse landscape; anything else counts as
            // reverse portrait.
            if (x < 4.5 && x >= -4.5 && y >= 4.5) {
                // E.g. x = 0.3, y = 9.7, the device held upright.
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//竖屏
            } else if (x >= 4.5 && y  < 4.5 && y >= -4.5) {
                // E.g. x = 9.6, y = 0.5.
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//横屏
            } else if ((x <= -4.5) && (y < 4.5) && (y >= -4.5)) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;//反横屏
            } else {
                // Includes readings that match no band, e.g. a device lying flat with x and y near
                // 0 counts as reverse portrait.
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;//反竖屏
            }
            // Reports a change only, not every sensor sample. Since mOrientation starts as
            // portrait, a device that starts in portrait produces no callback.
            if (mOrientation != orientation) {
                if (mListener != null) {
                    mListener.orientationChanged(orientation);
                }
                mOrientation = orientation;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }

        /**
         * Called with one of the four ActivityInfo orientation constants.
         */
        public interface OnOrientationChangeListener {
            void orientationChanged(int orientation);
        }
    }

}
