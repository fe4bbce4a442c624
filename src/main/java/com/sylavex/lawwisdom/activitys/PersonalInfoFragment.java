/*
 * Shows the logged-in user's profile and settings screen, and runs the app-update, avatar-change,
 * logout and cache-clearing flows from it. lazyLoad does the setup once the page is visible: it
 * registers with EventBus, builds the presenter, fills the profile views from the user JSON stored
 * through AESSPUtils, and wires the switches and throttled click streams. The presenter answers
 * through the PersonalInfoView callbacks (setAssist, setVType, setPost, updatePhone, updatePhoto),
 * which update both the views and the shared `bean`. An update found by getUpdate starts
 * DownloadIntentService, and DownloadInfo events posted back drive the progress dialog, the
 * install-permission check and installApk. The avatar path runs camera or gallery, then crop, then
 * decode, save, scale and upload, and each step is chained through onActivityResult request codes.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.j256.ormlite.dao.Dao;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.hsuimodule.sdk.HSVideoSDK;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.PersonalInfoView;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.PostBean;
import com.sylavex.lawwisdom.beans.TheGetUpdateInfo;
import com.sylavex.lawwisdom.beans.UpdateInfo;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.events.EventRefreshBean;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.caseMain.assistUser.AssistUserActivity;
import com.sylavex.lawwisdom.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.lawwisdom.mvp.collection.MyNewCollectionActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.MainFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.about.AboutActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceFeedbackActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.OnDutyActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.PrivacySettingActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.security.SecuritySettingsActivity;
import com.sylavex.lawwisdom.newwork.DownloadInfo;
import com.sylavex.lawwisdom.presenter.PersonalInfoPersenter;
import com.sylavex.lawwisdom.services.BackGroundTaskService;
import com.sylavex.lawwisdom.services.DownloadIntentService;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.downloadfile.DownKeepFileBean;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CacheDataManager;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.MaterialDialogUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoFragment extends LazyLoadFragment implements PersonalInfoView, OSSProgressCallback<PutObjectRequest> {
    /**
     * Static context, set in lazyLoad and cleared in onDetach. Nearly every handler, the
     * cache-clearing thread and the update callbacks use it, so code running before lazyLoad or
     * after onDetach sees null.
     */
    public static Context mContext;
    private static final String TAG = "PersonalInfoFragment";

    /**
     * The camera, gallery and crop requests use the codes 161, 160 and 162. They must stay
     * distinct from CODE_FENAN (0x65, which is 101) and INSTALL_PERMISS_CODE (1008), because
     * onActivityResult dispatches only on requestCode.
     */
    private static final int CAMERA_REQUEST_CODE = 161;
    private static final int LOCAL_REQUEST_CODE = 160;
    private static final int RESULT_REQUEST_CODE = 162;
    /**
     * Extra key placed on the logout broadcast. changUser sends the value "1" and exitApp sends
     * "2".
     */
    public static final String EXIT_ACTION = "EXIT";
    /**
     * Action of the broadcast sent by changUser and exitApp.
     */
    public static final String action = "jason.broadcast.action";
    /**
     * Parsed from the stored user JSON in lazyLoad and null until then. process_personal_info,
     * setVType, showPhonePopwindow and both update callbacks read or change it.
     */
    private UserInfoBean bean;
    /**
     * Rebuilt on every setAssist call and set to null once assistText has been taken from it.
     */
    private StringBuilder sbName = new StringBuilder();
    /**
     * Decoded from the crop output in onActivityResult. It is shown in iv_avatar only after the
     * presenter reports a successful photo update.
     */
    private Bitmap bitmap;

    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_department) TextView tv_department;
    @BindView(R.id.tv_assest_name) TextView tvAssestName;
    @BindView(R.id.tv_duties) TextView tv_duties;
    @BindView(R.id.tv_bind_or_update_phone) TextView tv_bind_or_update_phone;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_unit) TextView tv_unit;
    @BindView(R.id.tv_version) TextView tv_version;
    @BindView(R.id.tv_name_version) TextView tvNameVersion;
    @BindView(R.id.tv_catch) TextView tv_catch;
    @BindView(R.id.iv_avatar) CircleImageView iv_avatar;
    @BindView(R.id.switch_is_trace) ToggleButton switch_is_trace;//直播开关
    @BindView(R.id.cb_is_auto_upload_position) AppCompatCheckBox cb_is_auto_upload_position;//是否开启定位上传功能
    @BindView(R.id.exit_app) TextView exit_app;
    @BindView(R.id.login_out) TextView loginOut;
    @BindView(R.id.tv_image) TextView tvImage;
    @BindView(R.id.topview) TopViewLayout topview;
    @BindView(R.id.is_liuhen) RelativeLayout isLiuhen;
    @BindView(R.id.text_zblh) TextView textZblh;
    @BindView(R.id.img_shuoming) ImageView imgShuoming;
    @BindView(R.id.modify_warning_num) RelativeLayout modifyWarningNum;//修改预警号
    @BindView(R.id.rl_check_version) RelativeLayout checkVersion;//检测版本更新
    @BindView(R.id.rl_version) RelativeLayout rlVersion;//最新版本介绍
    @BindView(R.id.rl_catch) RelativeLayout rlCatch;//缓存清理
    @BindView(R.id.rl_upload_log) RelativeLayout rlUploadLog;//上传日志
    @BindView(R.id.rl_my_collection) RelativeLayout rl_my_collection;//我的收藏
    @BindView(R.id.rl_case_match) RelativeLayout rl_case_match;//案件匹配
    @BindView(R.id.is_upload_position) RelativeLayout is_upload_position;//是否开启定位上传功能.

    @BindView(R.id.rl_about) RelativeLayout rlAbout;//关于
    @BindView(R.id.rl_advice_feedback) RelativeLayout rlAdviceFeedback;//意见反馈
    @BindView(R.id.rl_customer_servre_phone) RelativeLayout rlCustomerServrePhone;//客服
    @BindView(R.id.lay_serurity_setting) RelativeLayout laySeruritySetting;//安全设置
    private View view;
    private Unbinder unbinder;
    /**
     * Crop output location chosen by cropRawPhoto. The RESULT_REQUEST_CODE branch reads it back,
     * so that branch depends on cropRawPhoto having run first.
     */
    private Uri userImageUri;
    private View avatorView;
    private PopupWindow avatorPopupWindow;
    /**
     * Camera output file. The CAMERA_REQUEST_CODE branch converts it back into a Uri for cropping.
     */
    private File tempFile;
    private ProgressDialog mProgressDialog;
    /**
     * Holds the single scaled avatar path handed to the upload helper. Its size is the number of
     * completions onSuccess waits for.
     */
    private ArrayList<String> iconList;
    /**
     * Object key of the uploaded avatar. updatePhoto copies it into bean.photo_url on success.
     */
    private String photo;
    /**
     * Count of upload completions, reset to 0 once all the files in iconList have reported.
     */
    private int number;
    /**
     * Shown only for an immediate update. onEventMainThread feeds it progress and dismisses it.
     */
    MaterialDialog dialogProgress;
    PersonalInfoPersenter mvpPresenter;

    /**
     * Camera-feature cache: -1 means not checked yet and 1 means a camera was found. A negative
     * result is not stored, so the feature list is scanned again on the next call.
     */
    private int mIsSupportCameraFeature = -1;
    private String phone;
    /**
     * Current assisting users, replaced by setAssist and passed to AssistUserActivity.
     */
    List<AssistUserBean> assistUserBean = new ArrayList<>();
    /**
     * Comma-joined assisting-user names. When it is empty, tapping tv_assest_name does nothing.
     */
    private String assistText = "";
    private boolean isFirst = false;

    /**
     * The three dialogs are built lazily, reused across calls, and dismissed and nulled in
     * onDestroyView so the next view builds them again.
     */
    MaterialDialog mDialog;
    MaterialDialog mUpdateDialog;
    MaterialDialog mCatchDialog;

    public static PersonalInfoFragment newInstance() {
        return new PersonalInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // isInit must be true before isCanLoadData runs, or that call returns at once and nothing
        // loads.
        view = inflater.inflate(setContentView(), container, false);
        isInit = true;
        // Views are bound before isCanLoadData because lazyLoad writes straight into the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        isCanLoadData();

        return view;
    }

    @Override
    public void isCanLoadData() {
        // setUserVisibleHint and isCanLoadData can fire before onCreateView. Without a view there
        // is nothing to fill, so this returns.
        if (!isInit) {
            return;
        }

        // Loads when visible and records isLoad. When hidden after an earlier load it calls
        // stopLoad instead.
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible with a live view, lazyLoad runs again. The presenter
        // is recreated, the assist list and post types are fetched again, and new click
        // subscriptions are added.
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    @Override
    public void lazyLoad() {

        // Guarded because lazyLoad can run many times while onDestroyView unregisters only once.
        mContext = getContext();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Database helper used only by isStopDown to read DownKeepFileBean rows.
        helper = DatabaseHelper.getDaoHelp(mContext);
        mvpPresenter = new PersonalInfoPersenter(getContext(), this);
        // updateAssist answers through setAssist. getVType with false answers through setVType,
        // which then only fills the duties text and opens no dialog.
        mvpPresenter.updateAssist();

        mvpPresenter.getVType("sys_user_post", false);
        InitswitchButton();//初始化直播开关
        Gson gson = new Gson();
        String json = AESSPUtils.getString(Constants.USER_STR, null);
        // Location-upload preference, defaulting to true when nothing has been saved.
        boolean is_upload_postion = AESSPUtils.getBoolean("is_upload_position", true);
        // The stored state is applied before the listener is attached, so restoring it does not
        // write the value back.
        cb_is_auto_upload_position.setChecked(is_upload_postion);
        cb_is_auto_upload_position.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AESSPUtils.saveBoolean("is_upload_position", b);
            }
        });
        // With no stored JSON, bean stays null and the profile views keep their layout text.
        // Malformed JSON is caught and only printed.
        if (!TextUtils.isEmpty(json)) {
            try {
                bean = gson.fromJson(json, UserInfoBean.class);

                tv_name.setText(bean.user_Name);
                tv_department.setText(bean.dept_Name);
                // The phone button label changes only when a phone number is already bound.
                // Otherwise the layout's own label stays.
                if (!TextUtils.isEmpty(bean.tel)) {
                    tv_bind_or_update_phone.setText("修改手机号");
                }
                tv_phone.setText(bean.tel);
                tv_unit.setText(bean.unit);
                tv_version.setText("v" + Util.getVersionName(mContext));
                // The avatar is loaded from HTTPIMAGEURL plus photo_url, with a placeholder while
                // loading and icon_expert if the load fails. For photo_url "dir/a.jpg", fineName
                // is "a.jpg", data is "dir" and the thumbnail name is "thumbnail_a.jpg".
                if (!TextUtils.isEmpty(bean.photo_url)) {
                    String fineName = bean.photo_url.substring(bean.photo_url.lastIndexOf("/") + 1);
                    String data = bean.photo_url.substring(0, bean.photo_url.lastIndexOf("/"));
                    String thumbnail_fineName = "thumbnail_" + fineName;

                    String path = PathHolder.CATCH + File.separator;
                    FtpAdapterUtils ftpAdapterUtils = new FtpAdapterUtils(getActivity(), new FTPUtils());
                    RequestOptions options = new RequestOptions()
                            .dontAnimate()
                            .error(R.drawable.icon_expert)
                            .placeholder(R.drawable.placehold_image);
                    Glide.with(getContext()).load(Constants.HTTPIMAGEURL + bean.photo_url).apply(options).into(iv_avatar);

                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }

        // Shows the current cache size string as CacheDataManager formats it. Any failure is
        // printed and the view keeps its old text.
        try { //计算当前缓存
            tv_catch.setText(CacheDataManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //检测版本更新
        addDisposable(RxView.clicks(checkVersion).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getUpdate();
            }
        }));

        //安全设置 lay_serurity_setting
        addDisposable(RxView.clicks(laySeruritySetting).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(new Intent(mContext, SecuritySettingsActivity.class));

            }
        }));

        //客服电话  rlCustomerServrePhone
        addDisposable(RxView.clicks(rlCustomerServrePhone).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(new Intent(mContext, StaffServiceActivity.class));
            }
        }));
        //案件匹配   rl_case_match  跳转到 见CaseManchActivity类
        addDisposable(RxView.clicks(rl_case_match).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(new Intent(mContext, CaseManchActivity.class));
            }
        }));
    }

    /**
     * Sends the installed version code to the update endpoint. If the server's version value is
     * higher, it parses the memo and offers a download; otherwise it shows an "up to date" toast.
     */
    private void getUpdate() {
        int versionCode = Util.getVersionCode(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("versionCode", String.valueOf(versionCode));
        params.put("code", "android.exjudge.version");
        HttpWorkUtils.getInstance().post(Constants.APP_CHECK_UPDATE, params, new BeanCallBack<TheGetUpdateInfo>() {
            @Override
            public void onSuccess(TheGetUpdateInfo bean) {
                TheGetUpdateInfo.DataBean dataBean = bean.getData();
                // The server value is parsed as an int and compared with the local code. Only a
                // strictly higher value counts as an update.
                int value = Integer.parseInt(bean.getData().getValue());
                if (value > versionCode) {
                    String localUrl = dataBean.getMemo();
                    String[] local_s = localUrl.split("##");
                    if (local_s != null) {
                        localUrl = local_s[0];
                        Constants.HOST_DWON = localUrl.substring(0, localUrl.indexOf('/', localUrl.indexOf("://") + 3) + 1);
                    }
                    // fineUrl keeps the leading slash, and startUpload later takes the text after
                    // the last slash as the file name.
                    String fineUrl = localUrl.substring(localUrl.indexOf('/', localUrl.indexOf("://") + 3));

                    String remark = "";
                    String message = "";
                    // The message and the not-now label are taken only when the memo has exactly
                    // three parts. Any other shape leaves both empty, and the empty remark is
                    // passed as that button's label.
                    if (local_s != null && local_s.length == 3) {
                        if ("enforcementUpdate=no".equals(local_s[1])) {
                            remark = "暂不更新";
                        }
                        message = local_s[2];
                    }

                    // NEUTRAL starts a download without progress, NEGATIVE just closes the dialog,
                    // and POSITIVE starts a download and opens dialogProgress. The remote version
                    // value is passed as the download id.
                    MaterialDialogUtils.showUpLoadDialog(mContext, "有新的版本，需要更新", message, "后台更新", remark, "立即更新", false, (dialog, which) -> {
                            switch(which) {
                                case NEUTRAL:
                                    dialog.dismiss();
                                    startUpload(fineUrl, value, false);//后台默默更新
                                    break;
                                case NEGATIVE:
                                    dialog.dismiss();
                                    break;
                                case POSITIVE:
                                    dialog.dismiss();
                                    startUpload(fineUrl, value,true);
                                    // Created after startUpload, so progress events that arrive
                                    // before this assignment are not shown. Its button only
                                    // dismisses the dialog.
                                    dialogProgress = MaterialDialogUtils.showDownProgress(mContext, new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialogProgress.dismiss();
                                        }
                                    });
                                    break;

                                default: break;
                            }

                        });
                } else {
                    CustomToast.showToastLong("已经是最新版本");
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, TheGetUpdateInfo.class);
    }

    /**
     * Only one DownloadIntentService may run at a time; a second request only shows a toast. The
     * service receives the relative URL, the version as id, whether to show progress, and the file
     * name after the last slash, for example "app.apk" from "/dir/app.apk".
     */
    final void startUpload(String fileUrl, int downLoadId, boolean showProgress) {
        if (LawUtils.isServiceRunning(mContext, DownloadIntentService.class.getName())) {
            CustomToast.showToast("正在下载");
        } else {
            //开始更新
            Intent intent = new Intent(mContext, DownloadIntentService.class);
            Bundle bundle = new Bundle();
            bundle.putString("download_url", fileUrl);
            bundle.putInt("download_id", downLoadId);
            bundle.putBoolean("down_show", showProgress);
            bundle.putString("download_file", fileUrl.substring(fileUrl.lastIndexOf('/') + 1));
            intent.putExtras(bundle);
            PLog.i(TAG, "startUpload");
            mContext.startService(intent);
        }
    }

    /**
     * Runs when a download reports it is ready to install, and again when the unknown-sources
     * settings screen returns. On Android 8.0 and later, without install permission it sends the
     * user to settings and returns; the result handler then calls back here to check again. It
     * installs only after onEventMainThread has stored info.
     */
    public void setInstallPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = mContext.getPackageManager().canRequestPackageInstalls();
            if (!canInstall) {
                MaterialDialogUtils.showMesage(mContext, "安装权限", "安装应用需要打开未知来源权限，请去设置中开启权限", false, (dialog, which) -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            startInstallPermissionSettingActivity();
                    });
                return;
            }
        }

        if (info != null)
            installApk(new File(info.getSavePath()));
    }

    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The result comes back under INSTALL_PERMISS_CODE, which onActivityResult routes back to
        // setInstallPermission.
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }
    private static final int INSTALL_PERMISS_CODE=1008;
    /**
     * 安装apk文件。
     */
    private void installApk(File file) {
        // Before Android 7.0 a file Uri is used. From 7.0 on, the package's
        // "<packageName>.fileprovider" authority gives a content Uri, plus a read grant so the
        // installer can open the file. NEW_TASK is added because the activity is started from a
        // Context.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }else {
            Uri uri = FileProvider.getUriForFile(mContext,mContext.getPackageName()+".fileprovider",file);
            intent.setDataAndType(uri,"application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    //后台更新安装包
    private DownloadInfo info;
    /**
     * Events arrive on the main thread, so the dialog can be touched directly. A cancel event
     * closes the progress dialog unless it is flagged for install. Progress events update the
     * dialog. An install event stores info, checks permission and dismisses the dialog without
     * clearing the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadInfo info) {
        if (info.isCancelProgress()) {
            if (dialogProgress != null && !info.isInsatall()) {
                dialogProgress.dismiss();
                dialogProgress = null;
            }
        } else {
            if (dialogProgress != null && !info.isInsatall()) {
                dialogProgress.setProgress(info.getProgress());
            }
            if (info.isInsatall()) {
                PLog.i(TAG, "--install apk");
                this.info = info;
                setInstallPermission();
                if (dialogProgress != null) {
                    dialogProgress.dismiss();
                }
            }
        }
    }

    //退出应用
    @OnClick(R.id.exit_app)
    void exit_app() {
        // While evidence files are downloading, a confirmation is shown first. The dismissing
        // button is set as positive and the exiting button as negative. Confirming blocks new
        // downloads and, only when the network is available, sends type 5 to
        // BackGroundTaskService.
        if (Constants.isDownloadingstatus) {
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            alert.setMessage("您正在下载取证文件，如果现在退出将暂停下载，等您下次登录时会自动继续下载，确定吗?");
            alert.setPositiveButton("取消", new DialogInterface.OnClickListener() { //添加按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alert.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Constants.isCanStartDown = false;
                    if (NetWorkUtils.checkEnable(mContext)) {
                        Intent i = new Intent(mContext, BackGroundTaskService.class);
                        i.putExtra("type", 5);
                        // From Android 8.0 a background start must go through
                        // startForegroundService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mContext.startForegroundService(i);
                        } else {
                            mContext.startService(i);
                        }
                    }
                    exitApp();
                }
            });
            alert.create();
            alert.show();//显示对话框
        } else {
            exitApp();
        }
    }

    /**
     * Logs out but keeps the host activity alive. It ends the session through the presenter,
     * removes the push alias, broadcasts EXIT_ACTION "1", disconnects the video SDK and clears the
     * static flags. Unlike exitApp, it also resets INTENTEMS and does not finish the activity.
     */
    private void changUser() {
        mvpPresenter.exitSessionHttp();//退出登录
        Constants.ISMAINACTICITY = false;
        JPushInterface.deleteAlias(mContext, ContextApplicationLike.JPushNum);
        Intent intent2 = new Intent(action);
        intent2.putExtra(EXIT_ACTION, "1");//向Main发送一个广播,来接受广播再关闭自己
        mContext.sendBroadcast(intent2);
        // Disabling the exit row stops it from firing again while teardown is in progress.
        exit_app.setEnabled(false);
        PLog.outPutLog(" Back to Login ");
        ExecuteActivity.isHSVideoSDKInitOver = false;
        HSVideoSDK.getInstance().disconnect();
        Constants.INTENTEMS = false;
        MainFragment.incidentType = null;
    }

    //关闭相关页面并结束当前Activity
    private void exitApp() {
        mvpPresenter.exitSessionHttp();//退出登录
        Constants.ISMAINACTICITY = false;
        Intent intent2 = new Intent(action);
        intent2.putExtra(EXIT_ACTION, "2");//向Main发送一个广播,来接受广播再关闭自己
        mContext.sendBroadcast(intent2);
        exit_app.setEnabled(false);
        ExecuteActivity.isHSVideoSDKInitOver = false;
        PLog.outPutLog(" Back to Login ");
        HSVideoSDK.getInstance().disconnect();
        MainFragment.incidentType = null;
        getActivity().finish();
    }

    //退出
    @OnClick(R.id.login_out)
    void loginOut() {
        // Same confirmation as exit_app, except that the stop request to BackGroundTaskService is
        // sent without checking the network.
        if (Constants.isDownloadingstatus) {
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            alert.setMessage("您正在下载取证文件，如果现在退出将暂停下载，等您下次登录时会自动继续下载，确定吗?");
            alert.setPositiveButton("取消", new DialogInterface.OnClickListener() {//添加按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alert.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Constants.isCanStartDown = false;

                    Intent i = new Intent(mContext, BackGroundTaskService.class);
                    i.putExtra("type", 5);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mContext.startForegroundService(i);
                    } else {
                        mContext.startService(i);
                    }
                    changUser();
                }
            });
            alert.create();
            alert.show();//显示对话框
        } else {

            changUser();


        }
    }

    @OnClick(R.id.process_personal_info)
    void process_personal_info() {
        // Without the parsed user there is no user_id to send, so the assist screen is not opened.
        isFirst = true;
        if (bean == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), AssistUserActivity.class);
        intent.putExtra("userId", bean.user_id);
        // The list is sent as a Serializable extra. After setAssist it is whatever list
        // data.getData() returned, and it can be null.
        intent.putExtra("assistName", (Serializable) this.assistUserBean);
        // A successful result with data makes onActivityResult fetch the assist list again.
        startActivityForResult(intent, CODE_FENAN);
    }

    /**
     * rows and postList are parallel: postList[i] holds the trimmed label and value of rows[i].
     * The position picked in showExecuteDialog indexes both.
     */
    private List<IncidentType> rows = new ArrayList<>();
    private List<PostBean> postList = new ArrayList<>();

    @OnClick(R.id.modify_roles)
    void modifyRoles() {
        // If the post types are already loaded, the dialog opens at once. Otherwise they are
        // fetched with isShowDialog true, so setVType opens it when they arrive.
        if (rows != null && rows.size() > 0) {
            showExecuteDialog();
        } else {
            mvpPresenter.getVType("sys_user_post", true);
        }
    }

    @Override
    public void setVType(List<IncidentType> types, boolean isShowDialog) {
        rows.clear();
        postList.clear();
        if (types != null) {
            rows.addAll(types);

            for (int i = 0; i < rows.size(); i++) {
                PostBean postBean = new PostBean(rows.get(i).label.trim(), rows.get(i).value.trim());
                postList.add(postBean);

            }
            if (isShowDialog) {
                showExecuteDialog();
            } else {
                if (!TextUtils.isEmpty(bean.job))
                    tv_duties.setText(bean.job);
                else {
                    tv_duties.setText("");
                }
            }
        } else {
            tv_duties.setText("");
        }
    }

    @Override
    public void setPost(String post) {
        tv_duties.setText(post);

    }

    /**
     * The item list is fixed when mDialog is first built and reset only in onDestroyView. A later
     * setVType changes postList but not the labels shown. Calling this while the dialog is showing
     * closes it.
     */
    private void showExecuteDialog() {
        if (rows == null) return;
        if (mDialog == null) {
            List<String> lists = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                lists.add(rows.get(i).label);
            }

            mDialog = new MaterialDialog.Builder(mContext)
                    .title("职务选择")
                    .items(lists)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // The "其他人员" entry asks for a free-text post and keeps that entry's
                            // value code. Any other entry sends its label and value to the
                            // presenter, which answers through setPost.
                            if ("其他人员".equals(text.toString().trim())) {
                                showOtherPersonnel(postList.get(which).value);
                            } else {
                                mvpPresenter.setPost(String.valueOf(text).trim(), postList.get(which).value);
                            }
                        }
                    })
                    .build();
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }

    }

    /*
        discription:安全警告
    */
    @OnClick(R.id.img_shuoming)
    void shuoming() {
        showTips();
    }


    /**
     * Shows a centred tips popup and dims the window to half alpha. The popup's dismiss listener
     * restores full alpha.
     */
    private void showTips() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_tips_layout, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
        popupWindow.setFocusable(false);
        TextView know = view.findViewById(R.id.tv_know);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    /**
     * Sets the whole window's alpha and adds FLAG_DIM_BEHIND. The flag is added on every call and
     * is never cleared here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //上传日志
    @OnClick(R.id.rl_upload_log)
    void upLoadLog() {
        startActivity(new Intent(mContext, UploadLogActivity.class));
    }

    //我的收藏
    @OnClick(R.id.rl_my_collection)
    void myCollection() {
        startActivity(new Intent(mContext, MyNewCollectionActivity.class));
    }

    //修改头像
    @OnClick(R.id.iv_avatar)
    void updatetAvator() {
        initSetAvatorPop();
    }

    /**
     * 修改预警号
     */
    @OnClick(R.id.modify_warning_num)
    void modify_warning_num() {
        showPhonePopwindow();
    }

    /**
     * 设置
     */
    private void showPhonePopwindow() {
        // Popup for changing the bound phone. An empty entry gives a toast. A value that passes
        // Utils.isPhone closes the popup and is sent with bean.user_PK. The typed number is kept
        // in the phone field, and the updatePhone callback stores it on success.
        View contentview = LayoutInflater.from(mContext).inflate(R.layout.phone_security_show, null);
        final PopupWindow popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable with outside-touchable and focusable set lets a tap outside the
        // popup close it, which also restores the window alpha.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView confirm = contentview.findViewById(R.id.confirm);//确认
        final EditText et_phone = contentview.findViewById(R.id.et_phone);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = et_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    boolean phone1 = Utils.isPhone(mContext, phone);
                    if (phone1) {
                        if (null != popupWindow && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }

                        mvpPresenter.updatePhone(bean.user_PK, phone);


                    }
                } else {
                    CustomToast.showToastMultipleClicks("手机号不能为空");
                }
            }
        });

        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        // The soft keyboard is raised only if it is not already showing, so the user can type at
        // once.
        if (!SoftKeyboardUtils.isSoftShowing(getActivity())) {
            SoftKeyboardUtils.showSoftKeyboard(getActivity());
        }
    }

    /**
     * 切换职务
     */
    private void showOtherPersonnel(final String value) {
        View contentview = LayoutInflater.from(mContext).inflate(R.layout.other_personnel, null);
        final PopupWindow popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView confirm = contentview.findViewById(R.id.confirm);//确认
        final EditText et_phone = contentview.findViewById(R.id.et_post);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (null != popupWindow && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    mvpPresenter.setPost(phone, value);
                } else {
                    CustomToast.showToastMultipleClicks("请输入职务");
                }
            }
        });

        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        if (!SoftKeyboardUtils.isSoftShowing(getActivity())) {
            SoftKeyboardUtils.showSoftKeyboard(getActivity());
        }
    }

    /**
     * 最新版本介绍
     */
    @OnClick(R.id.rl_version)
    void last_version() {
        startActivity(new Intent(getActivity(), VerisonInfoActivity.class));
    }

    /**
     * 显示服务地址
     */
    @OnClick(R.id.rl_http_addr)
    void service_add() {
        // Shows the configured server host in a toast.
        CustomToast.showToast(getActivity(), Constants.HOST);
    }


    /**
     * Upload bookkeeping for the avatar callback. fileList is cleared after each finished upload;
     * thumbnailList keeps its entries.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();

    @OnClick(R.id.rl_catch)
    void clean_catch() {
        if (mCatchDialog == null) {
            mCatchDialog = new MaterialDialog.Builder(mContext)
                    .content("即将清除缓存的图片、视频和音频")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    new Thread(new clearCache()).start();
                                }
                            })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }

        mCatchDialog.show();
    }

    /**
     * Clears the cache, then reports through handler only when the new size string starts with
     * "0". Any other result, or any exception, gives no message to the user.
     */
    class clearCache implements Runnable {

        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(mContext);
                if (CacheDataManager.getTotalCacheSize(mContext).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment. handleMessage therefore runs there and can update tv_catch after the
     * worker thread has finished.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                AvToast.makeText(mContext, "清理完成");
                //清理完成后刷新缓存大小
                try {
                    tv_catch.setText(CacheDataManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * 接受任务提醒设置
     */
    @OnClick({R.id.rv_onduty_setting, R.id.rv_privacy_setting})
    public void onViewClicked(View view) {
        // One handler serves both the on-duty and privacy rows, dispatching on the clicked view
        // id.
        switch (view.getId()) {
            case R.id.rv_onduty_setting:
                startActivity(new Intent(getActivity(), OnDutyActivity.class));
                break;
            case R.id.rv_privacy_setting:
                startActivity(new Intent(getActivity(), PrivacySettingActivity.class));
                break;
        }
    }

    //显示辅助人员
    @OnClick(R.id.tv_assest_name)
    public void tv_assest_name() {
        // Opens a centred popup listing every assisting user, because the inline text view may not
        // fit them all. Nothing happens when the list is empty.
        if (TextUtils.isEmpty(assistText)) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_case_bzxr, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popupWindow.setFocusable(false);
        TextView close = view.findViewById(R.id.tv_close_bzxr);
        TextView tv_pop = view.findViewById(R.id.tv_bzxr_pop);
        tv_pop.setText(assistText);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 关于
     */
    @OnClick(R.id.rl_about)
    void rl_about() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.rl_advice_feedback)
    public void rlAdviceFeedback() {
        startActivity(new Intent(getActivity(), AdviceFeedbackActivity.class));
    }

    @Override
    public void updatePhoto(final boolean isUpdate, final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isUpdate) {
                    bean.photo_url = photo;
                    Gson gson = new Gson();
                    AESSPUtils.saveString("userStr", gson.toJson(bean));
                    iv_avatar.setImageBitmap(bitmap);
                } else {
                    AvToast.makeText(getActivity(), message);
                }
            }
        });
    }

    @Override
    public void updatePhone(final boolean isUpdate, final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isUpdate) {
                    bean.tel = phone;
                    Gson gson = new Gson();
                    AESSPUtils.saveString(Constants.USER_STR, gson.toJson(bean));
                    tv_phone.setText(phone);
                }
                AvToast.makeText(getActivity(), message);
            }
        });
    }

    @Override
    public void exitSessionHttp(boolean isSuccess, String msg) {

    }

    @Override
    public void appVersionCheck(boolean isSuccess, String msg, UpdateInfo info) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final int versionCode_new = info.value;
                    final int versionCode = Util.getVersionCode(mContext);
                    if (versionCode_new > versionCode) {
                        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                                .iconRes(R.drawable.app_icon)
                                .limitIconToDefaultSize()
                                .title("有新的版本，是否更新？")
                                .positiveText("本地更新")
                                .neutralText("浏览器更新")
                                .negativeText("取消")
                                .onAny(
                                        new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                switch (which) {
                                                    case POSITIVE:
                                                        upDateApk(info);
                                                        break;
                                                    case NEUTRAL:
                                                        dialog.dismiss();
                                                        chrowerUpadteApk(info);
                                                        break;
                                                    case NEGATIVE:
                                                        dialog.dismiss();
                                                        break;
                                                }
                                            }
                                        })
                                .build();
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    } else {
                        AvToast.makeText(mContext, "已是最新版本");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Hands the memo URL to any app that handles VIEW, usually a browser.
     */
    void chrowerUpadteApk(UpdateInfo info) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri url = Uri.parse(info.memo);
        intent.setData(url);
        startActivity(intent);
    }

    String dir;
    String tempApkPath;

    /**
     * Downloads memo into PathHolder.SYSTEM under the last path segment of memo. The path is a
     * plain string join, so SYSTEM must end with a separator. Progress is scaled to a percentage;
     * for example 512 of 2048 bytes gives 25. The finished file is opened with
     * IntentUtils.openFile.
     */
    void upDateApk(UpdateInfo info) {
        showDialog();
        String fileName = info.memo.substring(info.memo.lastIndexOf("/") + 1).trim();
        dir = PathHolder.SYSTEM;
        tempApkPath = dir + fileName;
        HttpConnectionUtils.downloadFile(info.memo, dir, tempApkPath, null, new HttpConnectionUtils.OnProgressListener() {
            @Override
            public void progress(long total, long progress) {
                final int pr = (int) (progress * 100 / total);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUpdateDialog(pr);
                    }
                });
            }

            @Override
            public void fail(String msg) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToast(mContext, msg);
                    }
                });
            }

            @Override
            public void onComplete(String path) {
                IntentUtils.openFile(path, mContext);
            }
        });
    }

    /**
     * At 100 the progress dialog is dismissed but kept, so the next download reuses it. Below 100
     * it builds the dialog once as a determinate 0–100 bar, then updates it and shows it if
     * hidden.
     */
    void showUpdateDialog(int pr) {
        if (pr == 100) {
            if (mUpdateDialog != null) {
                mUpdateDialog.dismiss();
            }
        } else {
            if (mUpdateDialog == null) {
                mUpdateDialog = new MaterialDialog.Builder(mContext)
                        .progress(false, 100, true)
                        .title("应用更新")
                        .content("正在下载新版本...")
                        .build();
            }

            mUpdateDialog.setProgress(pr);
            if (!mUpdateDialog.isShowing()) {
                mUpdateDialog.show();
                mUpdateDialog.setProgress(pr);
            } else {
                mUpdateDialog.setProgress(pr);
            }
        }


    }

    @Override
    public void setAssist(AssistUserBean.GetAssistUser data) {
        assistUserBean = null;
        sbName = new StringBuilder();

        assistUserBean = data.getData();
        if (assistUserBean != null && assistUserBean.size() > 0) {
            for (AssistUserBean baseBean : assistUserBean) {
                sbName.append(baseBean.getBeInviteName());
                sbName.append(",");
            }
            if (!TextUtils.isEmpty(sbName.toString())) {
                sbName.deleteCharAt(sbName.length() - 1);
            }
            SpUtils.setDataList("assist", assistUserBean);
        } else {
            SpUtils.remove("assist");
        }
        assistText = sbName.toString();

        tvAssestName.setText(assistText);
        sbName = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
        }
        if (mCatchDialog != null) {
            mCatchDialog.dismiss();
            mCatchDialog = null;
        }

        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the static context so it does not outlive the attachment.
        mContext = null;
    }

    /**
     * OSS上传头像
     */
    public void initSetAvatorPop() {
        avatorView = LayoutInflater.from(mContext).inflate(R.layout.pop_img_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView pop_take_photo = avatorView.findViewById(R.id.pop_take_photo);
        CardView pop_local_img = avatorView.findViewById(R.id.pop_local_img);
        CardView pop_cancel = avatorView.findViewById(R.id.pop_cancel);

        pop_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        pop_local_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromLocal();
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
    }

    /**
     * 本地照片选择
     */
    private void chooseFromLocal() {
        avatorPopupWindow.dismiss();
        Intent chooseImageFromGellery = new Intent(Intent.ACTION_PICK);
        chooseImageFromGellery.setType("image/*");
        startActivityForResult(chooseImageFromGellery, LOCAL_REQUEST_CODE);
    }

    /**
     * 拍照
     */
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        // The photo file is named by the current time in milliseconds, so each capture gets a new
        // file in the external storage root.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // From Android 7.0 a file Uri in an intent is rejected, so the camera gets a FileProvider
        // content Uri under a fixed authority and a write grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //解决在android 7.0+上 Uri.fromFile() 调用抛出 FileUriExposedException 的问题
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(mContext, "com.sylavex.lawwisdom.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            Log.e("dasd", uriForFile.toString());
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);//开启拍照界面
    }


    /**
     * 相机判断
     */
    //判断设备是否有摄像头
    private boolean isSupportCameraFeature(Context context) {
        if (mIsSupportCameraFeature != -1) {
            return mIsSupportCameraFeature == 1 ? true : false;
        } else {
            PackageManager pm = context.getPackageManager();
            FeatureInfo[] fs = pm.getSystemAvailableFeatures();
            for (FeatureInfo f : fs) {
                Log.v("camera_feature", "f" + f.name);
                if (f.name.equals(PackageManager.FEATURE_CAMERA)) {
                    mIsSupportCameraFeature = 1;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * dao, helper and beans serve only isStopDown.
     */
    Dao<DownKeepFileBean, Integer> dao;
    DatabaseHelper helper;
    private List<DownKeepFileBean> beans = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CODE_FENAN:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        mvpPresenter.updateAssist();
                    }
                }

                break;
            // resultCode is ignored here, because the permission state is checked again directly.
            case INSTALL_PERMISS_CODE:
                setInstallPermission();
                break;
            // resultCode is not checked. A cancelled pick gives null data, and the exception that
            // follows is caught and printed.
            case LOCAL_REQUEST_CODE:
                try {
                    cropRawPhoto(data.getData()); //剪切图片
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                // Builds the same kind of Uri for tempFile that chooseFromCamera gave the camera,
                // then crops it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //解决在android 7.0或以上，Uri.fromFile（）调用抛出 FileUriExposedException 的问题。
                    Uri uriForFile = FileProvider.getUriForFile(mContext, "com.sylavex.lawwisdom.fileprovider", tempFile);
                    cropRawPhoto(uriForFile);
                } else {
                    cropRawPhoto(Uri.fromFile(tempFile));//剪切图片
                }

                break;
            case RESULT_REQUEST_CODE:
                // With no network the upload cannot run, so the flow stops with a toast and
                // disDialog.
                if (!NetWorkUtils.checkEnable(mContext)) {
                    CustomToast.showToast(mContext, "暂无网络连接");
                    disDialog();
                    return;
                }
                if (data != null) {
                    //获取裁剪返回的数据
                    Bundle extras = data.getExtras();
                    // The cropped image is read from userImageUri, where cropRawPhoto told the
                    // crop activity to write, rather than from the result intent. A read failure
                    // shows a toast and stops.
                    try (InputStream in = mContext.getContentResolver().openInputStream(userImageUri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                        AvToast.makeText(mContext.getApplicationContext(), "文件不存在");
                        return;
                    }
                    // The bitmap is saved to a file, scaled by Utils.scal, and that single path is
                    // uploaded using the current user's court id. This fragment is the progress
                    // listener, and its onProgress does nothing.
                    String filePath = BitmapUtils.saveBitmap(mContext, bitmap);
                    File file = new File(filePath);
                    if (!file.exists()) {
                        AvToast.makeText(mContext.getApplicationContext(), "文件不存在");
                        return;
                    }
                    filePath = Utils.scal(filePath).getAbsolutePath();
                    String[] split = filePath.split("/");
                    iconList = new ArrayList<>();
                    iconList.add(filePath);
                    FTPUtils.OSSForIdNoThumbnailProgress(iconList, mContext, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            if (!request.getObjectKey().contains("thumbnail_")) {
                                if (!fileList.contains(request.getObjectKey())) {
                                    fileList.add(request.getObjectKey());
                                }
                            }
                            if (thumbnailList.contains(request.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            if (request.getObjectKey().contains("thumbnail_")) {
                                if (!thumbnailList.contains(request.getObjectKey())) {
                                    thumbnailList.add(request.getObjectKey());
                                }
                            }
                            number++;
                            if (number >= iconList.size()) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        photo = fileList.get(0);
                                        mvpPresenter.updatePhoto(photo, fileList.get(0));
                                        number = 0;
                                        fileList.clear();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            disDialog();
                        }
                    });


                }
                break;

        }
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }

    /**
     * Request code of the assist-user screen, decimal 101.
     */
    private static final int CODE_FENAN = 0x65;

    private static int output_x = 300;
    private static int output_y = 300;
    /**
     * External storage root, read once when the class is loaded.
     */
    public static String pct = Environment.getExternalStorageDirectory().getAbsolutePath();


    /**
     * 裁剪
     *
     * @param uri
     */
    public void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        //添加了两个权限  解决了部分机型无法剪切的问题
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //X,Y方向缩放比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出结果X,Y
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        //裁剪结果输出位置
        userImageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small." + "jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //返回标识：数据
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }


    /**
     * True only when external storage reports MEDIA_MOUNTED.
     */
    public boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.personal_info_activity_layout;
    }

    /**
     * discription 直播开关
     */
    private void InitswitchButton() {
        //初始化开关按钮
        boolean isTrace = AESSPUtils.getBoolean(Constants.ISOPENTRACE, false);
        switch_is_trace.setChecked(isTrace);
        switch_is_trace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AESSPUtils.saveBoolean(Constants.ISOPENTRACE, isChecked);
                if (isChecked) {
                    AvToast.makeText(mContext.getApplicationContext(), "直播开启");
                } else {
                    AvToast.makeText(mContext.getApplicationContext(), "直播关闭");
                }
                EventBus.getDefault().post(new EventRefreshBean("1"));
            }
        });
    }

    //查询未下载完成的文件
    private void isStopDown() {
        try {
            dao = helper.getDao(DownKeepFileBean.class);
            beans = dao.queryBuilder().orderBy("createTime", true).where().eq("isDowned", false).query();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (beans != null) {
            PLog.d("down_check", "PersonalInfoFragment  beans.size()=" + beans.size());
            if (beans.size() > 0) {

            }
        }
    }
}
