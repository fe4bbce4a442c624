/*
 * Presenter for the main fragment that turns screen refreshes and user actions into calls on a
 * MainFragmentMode and hands the results back to the attached MainFragmentView. Most methods
 * follow one shape: optionally show a progress dialog, call the model with a BeanCallBack, then on
 * success or failure dismiss the dialog and forward the bean or Error to the view, guarded by a
 * null check on mvpView. The capture methods instead copy the case number fields into a new
 * CaseDetailBean and start an activity from the host Activity captured at construction, some with
 * fixed output file names.
 */
package com.sylavex.lawwisdom.mvp.mainFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.GetCaseListNumberBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FastCameraActivity;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.FunctionControlBean;
import com.sylavex.lawwisdom.beans.GetCenterBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MainFragmentPersenter extends BasePresenter<MainFragmentView> {

    private String TAG = MainFragmentPersenter.class.getSimpleName();
    /**
     * Host activity taken from the view fragment in the constructor; every activity launch,
     * dialog, permission request and runOnUiThread call below goes through it, so it must be
     * non-null before those methods run.
     */
    private Activity mActivity;
    private MainFragmentMode mainFragmentMode;
    public String leaveTraceId;
    public boolean isMeeting = false;

    /**
     * The view passed in must be a Fragment, since mvpView is cast to Fragment here and any other
     * implementation throws ClassCastException. Fragment.getActivity returns null while the
     * fragment is not attached, so creating the presenter before attachment leaves mActivity null
     * for its whole lifetime.
     */
    public MainFragmentPersenter(MainFragmentView mValue) {
        attachView(mValue);
        mActivity = ((Fragment) this.mvpView).getActivity();
        mainFragmentMode = new MainFragmentMode();
    }

    /**
     * 获取首页数量
     */
    public void getMainNum(final int level) {
        // The level is captured and passed back to loadMainNum with the bean, so the view can tell
        // which level a response belongs to when several are in flight. Both outcomes call
        // disDialog although this method never calls showDialog.
        mainFragmentMode.getMainNum(level, new BeanCallBack<GetMainNumBean>() {
            @Override
            public void onSuccess(GetMainNumBean bean) {
                // A response arriving after mvpView has been cleared is dropped here; the
                // callbacks below that touch the view use the same guard.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.loadMainNum(level, bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });

    }

    public void getLeaveTraceingCount(final String userId) {
        // Only success reaches the view; a failed request dismisses no dialog and reports no
        // error.
        mainFragmentMode.leaveTraceingNumber(userId, new BeanCallBack<GetLeaveTraceingCount>() {
            @Override
            public void onSuccess(GetLeaveTraceingCount bean) {
                if (mvpView != null) {
                    mvpView.getLeaveTraceCount(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {

                }
            }
        });
    }

    public void getJudgeRecord() {

        // The view receives bean.getData(), the list carried inside the response, not the wrapper
        // bean; neither path dismisses a dialog.
        mainFragmentMode.getJudgeRecord(new BeanCallBack<JudegRecordBean.GetJudegeRecordBean>() {
            @Override
            public void onSuccess(JudegRecordBean.GetJudegeRecordBean bean) {
                if (mvpView != null) {
                    mvpView.getJudgeRecord(bean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        });

    }

    public void addjudgeRecord(String pk_juder, String ah, String vcasetype, String vcasetime) {

        // The four fields go to the model unchanged, and the single record returned in
        // bean.getData() is handed to addJudgeRecord; failures go to handleError.
        mainFragmentMode.addjudgeRecord(pk_juder, ah, vcasetype, vcasetime, new BeanCallBack<JudegRecordBean.GetAddJudegeRecordBean>() {
            @Override
            public void onSuccess(JudegRecordBean.GetAddJudegeRecordBean bean) {
                if (mvpView != null) {
                    mvpView.addJudgeRecord(bean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * 根据网络状态选择录像
     *
     * @param caseBean
     * @param incidentType
     */
    public void chooseLeaveTraceByNetSpeed(final CaseBean caseBean, final IncidentType incidentType) {
        // showDialog is called without a null check, so this needs an attached view.
        mvpView.showDialog();
        // Sampling starts before the probe request so the bandwidth sampler can measure that
        // request's traffic; both callbacks stop it, so it does not stay on after the request
        // ends.
        DeviceBandwidthSampler.getInstance().startSampling();
        HashMap<String, String> params = new HashMap<>();
        String url = "https://www.baidu.com/";
        // The probe posts an empty parameter map to a fixed external address; only the transfer is
        // of interest, not the reply.
        HttpConnectionUtils.post(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback on a background thread, so the prompt is opened
                // through runOnUiThread; a failed probe still ends in the same recording prompt.
                if (mvpView != null) {
                    mvpView.disDialog();
                }
                DeviceBandwidthSampler.getInstance().stopSampling();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        open_Video(caseBean, incidentType, false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
                DeviceBandwidthSampler.getInstance().stopSampling();
                // The response is closed without reading its body, which releases the connection
                // back to OkHttp.
                response.close();
                // The sampled download rate and quality class are only written to the log; the
                // step after them opens the same prompt with isNeedOpenCamera false whatever their
                // values.
                Double netSpeedDown = ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();
                ConnectionQuality quality = ConnectionClassManager.getInstance().getCurrentBandwidthQuality();
                PLog.i("manny", "netSpeedDown = " + netSpeedDown + ", quality=" + quality + "android.os.Build.MODEL " + android.os.Build.MODEL);

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        open_Video(caseBean, incidentType, false);
                    }
                });
            }
        });
    }

    /**
     * The parameter shadows the leaveTraceId field, which this method leaves untouched.
     */
    public void updateLeaveTrace(String leaveTraceId) {
        mainFragmentMode.updateLeaveTrace(leaveTraceId, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    /**
     * 取证录音
     */
    public void record_audio(CaseBean caseBean, IncidentType incidentType) {
        // Only the case number fields ah and ajbs are copied into a fresh CaseDetailBean, so no
        // other field of caseBean reaches the recorder; caseBean must be non-null.
        CaseDetailBean caseDetailBean = new CaseDetailBean();
        caseDetailBean.ah = caseBean.ah;
        caseDetailBean.ajbs = caseBean.ajbs;

        final Bundle bundle = new Bundle();
        bundle.putParcelable("case", caseDetailBean);
        // Sets the bundle's class loader to the one that loaded CaseDetailBean, used when its
        // parcelables are read back.
        bundle.setClassLoader(caseDetailBean.getClass().getClassLoader());
        bundle.putParcelable("measure", incidentType);

        bundle.putBoolean(Constants.ISSHOW_LOOK_MEDIA, false);
        // The recorder starts only when all three permissions are granted; if any is denied, a
        // short toast with the permission prompt string is shown and nothing else happens.
        PermissionX.init((FragmentActivity) mActivity).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent();
                // The case and measure travel nested inside this one bundle under "arguments", not
                // as top-level extras.
                intent.putExtra("arguments", bundle);
                // The output path is the fixed name test.m4a in the PathHolder.CATCH directory, so
                // every recording is given the same path.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.setClass(mActivity, NewRecoderActivity.class);
                mActivity.startActivity(intent);
            } else {
                Toast.makeText(mActivity, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 打开录像
     */
    public void open_Video(final CaseBean caseBean, final IncidentType incidentType, final boolean isNeedOpenCamera) {
        // The prompt has only a positive button; tapping it dismisses the dialog and calls
        // take_video with the same arguments. The NEGATIVE and NEUTRAL cases do nothing, and no
        // such buttons are set.
        MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity).title("提示").content("当前网络不佳，系统将启动本地拍摄模式，点击确定，进入本地录像拍摄模式，功能同录像功能").positiveText("确定").onAny(new
                MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                switch (which) {
                    case POSITIVE:
                        dialog.dismiss();
                        take_video(caseBean, incidentType, isNeedOpenCamera);
                        break;
                    case NEGATIVE:
                    case NEUTRAL:
                        break;
                }
            }
        }).show();

        // show() was already called at the end of the builder chain, so this shows the dialog
        // again only if it is not showing by now.
        if (!materialDialog.isShowing()) {
            materialDialog.show();
        }

        // With cancelable false, back presses and outside taps do not close the prompt, leaving
        // the positive button as the only way out.
        materialDialog.setCancelable(false);

    }

    /**
     * 打开录像
     */
    public void take_video(CaseBean caseBean, IncidentType incidentType, boolean isNeedOpenCamera) {
        CaseDetailBean caseDetailBean = new CaseDetailBean();
        caseDetailBean.ah = caseBean.ah;
        caseDetailBean.ajbs = caseBean.ajbs;
        // Recording is set to 720p at high quality; the two Integer.MAX_VALUE values and the two
        // flags are passed to CaptureConfiguration as given.
        CaptureConfiguration captureConfiguration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        Intent intent = new Intent(mActivity, VideoCaptureActivity.class);
        intent.putExtra("com.valnofen.extracaptureconfiguration", captureConfiguration);
        intent.putExtra("isNeedOpenCamera", isNeedOpenCamera);
        intent.putExtra("case", caseDetailBean);
        // "measure" is added only when incidentType is non-null, whereas take_photo always puts
        // it.
        if (incidentType != null)
            intent.putExtra("measure", incidentType);
        // The countdown flag is the string "1", not a boolean, so getBooleanExtra on this key
        // would return its default.
        intent.putExtra("iscountdown", "1");
        intent.setExtrasClassLoader(caseDetailBean.getClass().getClassLoader());

        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);

        intent.putExtra("ISUPLOAD", true);
        // The capture is written to the fixed name test.mp4 under PathHolder.CATCH, so successive
        // recordings get the same path.
        intent.putExtra("com.valnofen.extraoutputfilename", PathHolder.CATCH + "test.mp4");
        mActivity.startActivity(intent);
    }


    /**
     * 打开快速拍摄
     *
     * @param caseBean
     * @param incidentType
     */
    public void take_photo(CaseBean caseBean, IncidentType incidentType) {
        // Launches the quick camera with the case numbers and measure, with IS_CATCH_FILE true and
        // ISSHOW_LOOK_MEDIA false, as in the recording paths.
        CaseDetailBean caseDetailBean = new CaseDetailBean();
        caseDetailBean.ah = caseBean.ah;
        caseDetailBean.ajbs = caseBean.ajbs;
        Intent intent = new Intent(mActivity, FastCameraActivity.class);
        intent.putExtra("case", caseDetailBean);
        intent.putExtra("measure", incidentType);
        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
        intent.putExtra(Constants.IS_CATCH_FILE, true);
        intent.setExtrasClassLoader(caseDetailBean.getClass().getClassLoader());
        mActivity.startActivity(intent);
    }

    /**
     * 打开本地
     *
     * @param caseBean
     * @param incidentType
     */
    public void take_local(CaseBean caseBean, IncidentType incidentType) {
        // Opens the local media picker; this is the only launcher here that sets ISSHOW_LOOK_MEDIA
        // to true and adds the isTimer flag.
        Intent intent = new Intent(mActivity, LocaleMediaFileTypeActivity.class);
        if (incidentType != null)
            intent.putExtra("measure", incidentType);
        CaseDetailBean caseDetailBean = new CaseDetailBean();
        caseDetailBean.ah = caseBean.ah;
        caseDetailBean.ajbs = caseBean.ajbs;
        intent.putExtra("case", caseDetailBean);

        intent.putExtra("isTimer", true);
        intent.setExtrasClassLoader(caseDetailBean.getClass().getClassLoader());
        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, true);
        mActivity.startActivity(intent);
    }

    public void getCenterCuserid(boolean showWindown) {
        // The dialog is shown only when showWindown is true, yet both callbacks dismiss it
        // regardless; showDialog here has no null check.
        if (showWindown)
            mvpView.showDialog();
        mainFragmentMode.getCenterCuserid(new BeanCallBack<GetCenterBean>() {
            @Override
            public void onSuccess(GetCenterBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    Log.i("manny ", "   sidisj" + bean.data);
                    // The id reaches the view only when the code is not 1 and data is non-empty:
                    // code 0 with data "a1" is forwarded, while code 1, or any code with null or
                    // empty data, is dropped silently.
                    if (bean.getCode() != 1 && !TextUtils.isEmpty(bean.data)) {
                        mvpView.getCenterCuserid(bean.data);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        });
    }

    public void reportLocation() {
        // User id and name are read before the location request, so they reflect the user info at
        // call time rather than when the fix arrives; a null user info throws here.
        final String pk_judge = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        final String vjudgename = ContextApplicationLike.getExecueUserInfo().getUser_info().getName();
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double getLatitude, double getLongitude, String address) {
                // Longitude is passed before latitude, the reverse of the listener's order, both
                // as String.valueOf text: latitude 31.2 and longitude 121.5 are sent as "121.5"
                // then "31.2". The report's outcome and a location failure are both ignored.
                mainFragmentMode.reportLocationMode(pk_judge, vjudgename, address, String.valueOf(getLongitude), String.valueOf(getLatitude), new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean bean) {

                    }

                    @Override
                    public void onFail(Error error) {

                    }
                });
            }

            @Override
            public void onFail(int errorCode, String errorInfo) {

            }
        });
    }

    /**
     * 更新证据类型
     */
    public void updataMeasure(final String incidentId, final com.sylavex.lawwisdom.beans.IncidentType incidentType) {
        // The update is sent and its result discarded; the view learns of neither success nor
        // failure.
        mainFragmentMode.updataMeasure(incidentId, incidentType, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {

            }

            @Override
            public void onFail(Error error) {

            }
        });

    }

    public void functionControl(final String pk_user, final boolean isTo) {
        // isTo decides whether a progress dialog wraps this request, and the same flag is passed
        // on to setFunctionControl so the view receives what the caller chose.
        if (isTo && mvpView != null) {
            mvpView.showDialog();
        }
        mainFragmentMode.functionControl(pk_user, new BeanCallBack<FunctionControlBean>() {
            @Override
            public void onSuccess(FunctionControlBean bean) {
                if (mvpView != null) {
                    if (isTo)
                        mvpView.disDialog();
                    // Only non-null data is forwarded; a response without data leaves the view's
                    // settings as they were.
                    if (bean.getData() != null) {
                        mvpView.setFunctionControl(bean.getData(), isTo);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    if (isTo)
                        mvpView.disDialog();
                    mvpView.disDialog();
                }
            }
        });
    }



    public void getStUnRead() {
        // Both outcomes dismiss the dialog, and failures go to handleError, the same shape used by
        // the two unread counts below.
        mainFragmentMode.getTaskUnread(new BeanCallBack<TaskUnRead>() {
            @Override
            public void onSuccess(TaskUnRead bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setTaskUnRead(bean);
                }


            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void getCommissonUnRead(String pk_judge, String vjudgename) {
        mainFragmentMode.getCommissonAllUnRead(pk_judge, vjudgename, new BeanCallBack<CommissonUnReadBean>() {
            @Override
            public void onSuccess(CommissonUnReadBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setCommissonUnRead(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void modJudgeRecord(String pk_judgecurr) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // The server message is toasted whether or not the change succeeded; setCaseClose is
        // called only when iserror is false.
        mainFragmentMode.modJudgeRecord(pk_judgecurr, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    CustomToast.showToast(bean.message);
                    if (!bean.iserror) {
                        mvpView.setCaseClose();
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void getUnReadMessage() {
        mainFragmentMode.getUnReadMessageNumber(new BeanCallBack<UnReadMessageBean>() {
            @Override
            public void onSuccess(UnReadMessageBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setMessageUnReadNumber(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void getCorrlatveCaseNumber(String pk_hytclfb) {
        // Forwards the related-case count bean to the view unchanged.
        mainFragmentMode.getCorrlatveCaseNumber(pk_hytclfb, new BeanCallBack<GetCaseListNumberBean>() {
            @Override
            public void onSuccess(GetCaseListNumberBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setCorrlateCaseNumber(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }

    public void getNewsBanner(String newsType) {
        // Banner data for the requested type is passed to the view as received, without dismissing
        // any dialog.
        mainFragmentMode.getNews(newsType, new BeanCallBack<BannerDataBean>() {
            @Override
            public void onSuccess(BannerDataBean bean) {
                // Unlike the other callbacks, failures here are ignored.
                if (mvpView != null) {
                    mvpView.setBannerData(bean);
                }
            }

            @Override
            public void onFail(Error error) {

            }
        });
    }

}
