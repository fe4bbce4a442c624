/*
 * Shows one case's details and lets the user collect evidence for it: photos, video, audio
 * recordings or existing local files, each tagged with an execution measure. On creation it reads
 * the case from the intent and fills the labels. It then posts an execution record, with the
 * device location or the cached one, and the returned pk names that record. It also fetches the
 * list of measures into rows. Every capture handler waits until bean and rows are loaded and a
 * measure is known, then forwards case, pk and measure to a capture screen. The external measure
 * screen answers through request code 1010, which may open a follow-up screen by label.
 */
package com.sylavex.lawwisdom.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.EvaluationListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.interview.DirectInvestigationActivity;
import com.sylavex.lawwisdom.mvp.caseMain.measure.CoerciveMeasureActivity;
import com.sylavex.lawwisdom.mvp.caseMain.survey.SurveyItemListActivity;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class OnsiteForensicsActivity extends BaseActivity {

    /**
     * Both dialogs are built on first use and reused afterwards; each later call toggles them
     * between shown and dismissed.
     */
    MaterialDialog mDialog, mMediaTypeDialog;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.money)
    TextView money;//金额
    @BindView(R.id.case_name)
    TextView case_name;//案号
    @BindView(R.id.BeExecuted)
    TextView BeExecuted;//被执行人
    @BindView(R.id.address)
    TextView address;//地址
    @BindView(R.id.execution_phase)
    TextView execution_phase;//执行阶段
    @BindView(R.id.implementation_measures)
    TextView implementation_measures;//执行措施
    /**
     * The case taken from the intent's "case" extra; the click handlers and onActivityResult
     * dereference it directly.
     */
    CaseDetailBean bean;
    /**
     * Stays null until http() succeeds; until then the photo, video, audio and local-file handlers
     * return without doing anything.
     */
    ArrayList<IncidentType> rows;

    /**
     * Filled in onCreate; its order must match positions 0, 1 and 2 in showMediaTypeDialog's
     * switch.
     */
    private ArrayList<String> mediaTypIitems = new ArrayList<>();
    /**
     * The measure received either as the "measure" intent extra or from the measures screen's
     * result; it is the fallback when no list item was picked.
     */
    private IncidentType incidentType;
    TheOnsiteForensicsAddBean theOnsiteForensicsAddBean;
    /**
     * The same object as this, used as the intent context inside onActivityResult.
     */
    Context mActivity;
    String zxcs = "";
    /**
     * Index into rows picked in showExecuteDialog; -1 means nothing was picked there, so handlers
     * fall back to incidentType.
     */
    int lastPosition = -1;
    /**
     * Filled asynchronously from the add-recording response, so a capture screen opened before
     * that reply arrives receives null.
     */
    String pk;
    /**
     * Written in takePhoto immediately before toFastCameraActivity reads it.
     */
    boolean isNetWork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onsite_forensics_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mActivity = this;

        Intent intent = getIntent();
        String flowName = intent.getStringExtra("flowName");
        bean = (CaseDetailBean) intent.getParcelableExtra("case");
        theOnsiteForensicsAddBean = new TheOnsiteForensicsAddBean();
        // The case number bean.ah is stored under Constants.REAL_NUM before the views are filled.
        AESSPUtils.saveString(Constants.REAL_NUM, bean.ah);
        // A preselected measure shows its label and satisfies the capture handlers' measure check
        // even with lastPosition at -1.
        if (intent.hasExtra("measure")) {
            incidentType = intent.getParcelableExtra("measure");
            implementation_measures.setText(incidentType.label);
        }

        // setData fills the views synchronously; addRecording and http both start asynchronous
        // requests that later set pk and rows.
        setData(bean, flowName);
        addRecording();
        http();

        // The three labels, picture, audio and video, are added in the order that the media-type
        // dialog's switch relies on.
        mediaTypIitems.add("图片");
        mediaTypIitems.add("音频");
        mediaTypIitems.add("视频");
    }

    //点击  拍照
    @OnClick(R.id.ll_photo)
    void takePhoto() {

        // Silently ignored until the measure list has loaded.
        if (rows == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        // Passes when either a list item was picked or incidentType is set; with lastPosition -1
        // and incidentType null the user gets a prompt and nothing opens.
        if(lastPosition ==-1 && incidentType == null) {
            AvToast.makeText(this, "请选择执行措施");
            return;
        }

        // Connectivity is sampled at click time and handed on through the isNetWork field.
        if (NetWorkUtils.checkEnable(this)) {
            isNetWork = true;
        } else {
            isNetWork = false;
        }

        toFastCameraActivity();
    }

    private void toFastCameraActivity() {

        Intent intent = new Intent(this, FastCameraActivity.class);
        intent.putExtra("case", bean);
        intent.putExtra("pk", pk);
        intent.putExtra(Constants.IS_NETWORK, isNetWork);
        // Here the measure extra is always incidentType, whatever lastPosition holds.
        intent.putExtra("measure", incidentType);
        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
        intent.putExtra(Constants.IS_CATCH_FILE, true);
        // The bean's class loader is set on the extras so the Parcelable CaseDetailBean can be
        // read back on the receiving side.
        intent.setExtrasClassLoader(bean.getClass().getClassLoader());
        startActivity(intent);
    }

    //点击录像
    @OnClick(R.id.ll_video)
    void ll_video() {

        // With bean or rows still null the click does nothing, and the user sees no prompt.
        if (bean != null && rows != null) {

        if(lastPosition ==-1 && incidentType == null) {
            AvToast.makeText(this, "请选择执行措施");
            return;
        }

            // Records at 720p with high quality; both numeric limits are Integer.MAX_VALUE, so
            // they don't cut a recording short.
            CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                    PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE,
                    Integer.MAX_VALUE, true, false);
            Intent intent = new Intent(this, VideoCaptureActivity.class);
            intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
            intent.putExtra("case", bean);
            intent.putExtra("measure", incidentType);
            intent.putExtra("pk", pk);
            intent.setExtrasClassLoader(bean.getClass().getClassLoader());
            intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
            intent.putExtra("is_upload_osss", true);
            // Every recording targets the same fixed file name, test.mp4, under PathHolder.CATCH.
            intent.putExtra("com.valnofen.extraoutputfilename",PathHolder.CATCH+"test.mp4");
            startActivity(intent);
        }
    }

    //点录音
    @OnClick(R.id.record_audio)
    void record_audio() {

        // Unlike the other handlers, the measure check runs before the bean and rows null checks.
        if(lastPosition ==-1 && incidentType == null) {
            AvToast.makeText(this, "请选择执行措施");
            return;
        }

        if (bean == null) return;

        if (rows == null) return;

        // This local variable shadows the field; only the bundle below receives this value.
        boolean isNetWork = NetWorkUtils.checkEnable(this);

        Bundle bundle = new Bundle();
        bundle.putParcelable("case", bean);
        bundle.putString("pk", pk);
        bundle.setClassLoader(bean.getClass().getClassLoader());

        // A list pick takes precedence over incidentType; with lastPosition 2, for example,
        // rows.get(2) is sent.
        if(lastPosition !=-1) {
            bundle.putParcelable("measure", rows.get(lastPosition));
        }else {
            bundle.putParcelable("measure", incidentType);
        }

        bundle.putBoolean(Constants.ISSHOW_LOOK_MEDIA, false);
        bundle.putBoolean(Constants.IS_NETWORK, isNetWork);

        // The recorder opens only if all three permissions are granted. The lambda captures the
        // bundle and nests it under "arguments", next to the fixed output path test.m4a.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent();
                                intent.putExtra("arguments", bundle);
                                intent.putExtra("paths",PathHolder.CATCH+"test.m4a");
                                intent.setClass(this, NewRecoderActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                });
    }

    @OnClick(R.id.ll_local)
    void ll_local() {
        // Applies the same loaded-data and measure checks as the capture handlers before offering
        // the file-type choice.
        if (bean == null) {
            return;
        }

        if (rows == null) {
            return;
        }

        if(lastPosition ==-1 && incidentType == null) {
            AvToast.makeText(this, "请选择执行措施");
            return;
        }

        showMediaTypeDialog();
    }

    @OnClick(R.id.ll_implementation_measures)
    void ll_implementation_measures() {
        // Routes on markers inside the case number: if ah contains any of the five listed
        // substrings, NewExecutiveMeasureActivity opens; otherwise ExecutiveMeasureActivity does.
        // Request code 1010 is the one onActivityResult handles.
        CaseBean bean1 = new CaseBean(bean.ah, bean.ajbs);
        Intent intent;
        if (bean1.ah.contains("执异") || bean1.ah.contains("执复") ||
                bean1.ah.contains("执监") || bean1.ah.contains("执他") ||
                bean1.ah.contains("执协")) {
            intent = new Intent(this, NewExecutiveMeasureActivity.class);
            intent.putExtra("caseBean", bean1);
        } else {
            intent = new Intent(this, ExecutiveMeasureActivity.class);
            intent.putExtra("caseBean", bean1);
        }
        startActivityForResult(intent,1010);
    }


    /**
     * 添加执行记录
     */
    void addRecording() {
        // Called once from onCreate; a null bean means no record is posted and pk stays null.
        if (bean == null) return;

        HashMap<String, String> input = new HashMap<>();
        input.put("ah", bean.ah);
        input.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("ajbs", bean.ajbs);

        // Both location outcomes end in save2Http, so the record is always posted, either with a
        // fresh position or with the cached one.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String address) {
                input.put("vposition",address);
                input.put("vlat", String.valueOf(lat));
                input.put("vlng", String.valueOf(lng));
                save2Http(input);
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                // The cached position is read under the lock of MainReportService.positionHold, so
                // address, latitude and longitude come from one consistent snapshot.
                synchronized (MainReportService.positionHold) {
                    input.put("vposition",MainReportService.positionHold.addressstr);
                    input.put("vlat", String.valueOf(MainReportService.positionHold.latitude));
                    input.put("vlng", String.valueOf(MainReportService.positionHold.longitude));
                }
                save2Http(input);
            }
        });
    }

    /**
     * http 保存添加过的执行记录
     */
    private void save2Http(HashMap<String, String> input){
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS_ADD_RECORDING, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean bean) {
                try {
                    // pk is taken only when iserror is false; a PathHolder.TEMP subfolder named
                    // after pk is then created. Any exception is printed and swallowed.
                    if (!bean.iserror) {
                        pk = bean.data;
                        FTPUtils.makeFile(PathHolder.TEMP+pk);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves pk as it was and tells the user.
            @Override
            public void onFail(Error error) {
                AvToast.makeText(OnsiteForensicsActivity.this, "添加执行记录失败");
            }
        }, TheOnsiteForensicsAddBean.class);
    }


    //设置数据
    void setData(CaseDetailBean bean, String flowName) {
        if (bean == null) return;

        // Also assigns the field, so the views and the later handlers use the same case object.
        this.bean = bean;

        BeExecuted.setText(bean.bzxr);
        execution_phase.setText(flowName);
        address.setText(bean.bzxrdz);
        case_name.setText(bean.ah);
        // The amount is shown with the "元" unit appended.
        money.setText(bean.je + "元");

    }

    //展示执行措施弹窗
    void showExecuteDialog() {
        // Cannot open before the measure list has loaded.
        if (rows == null) return;

        // Items are copied from rows only on the first call; the built dialog keeps that list.
        if (mDialog == null) {
            ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                items.add(rows.get(i).label);
            }
            mDialog = new MaterialDialog.Builder(this).title("执行措施")
                    .items(items)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // Picking a label that differs from the one shown starts a new record
                            // through getPK; picking the same label again keeps the current pk.
                            if(!text.equals(implementation_measures.getText())) {
                                getPK(bean);
                            }
                            implementation_measures.setText(text);
                            // The index is stored only when it is inside rows, so later
                            // rows.get(lastPosition) calls stay in range.
                            if (rows != null && rows.size() > position) {
                                lastPosition = position;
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

    //展示文件类型弹窗
    void showMediaTypeDialog() {
        if (mMediaTypeDialog == null) {
            mMediaTypeDialog = new MaterialDialog.Builder(this).title("文件类型")
                    .items(mediaTypIitems)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            String mediaType = "";
                            Intent intent = new Intent();
                            // Position 0 maps to pictures and position 2 to mp4, both in
                            // LocaleMediaFileListActivity; position 1 maps to MEDIA_TYPE_3GP in
                            // LocaleAudioFileListActivity. Any other position leaves mediaType
                            // empty and the intent without a class.
                            switch (position) {
                                case 0:
                                    mediaType = Constants.MEDIA_TYPE_PCTURES;
                                    intent.setClass(OnsiteForensicsActivity.this, LocaleMediaFileListActivity.class);
                                    break;
                                case 1:
                                    mediaType = Constants.MEDIA_TYPE_3GP;
                                    intent.setClass(OnsiteForensicsActivity.this, LocaleAudioFileListActivity.class);
                                    break;
                                case 2:
                                    mediaType = Constants.MEDIA_TYPE_MP4;
                                    intent.setClass(OnsiteForensicsActivity.this, LocaleMediaFileListActivity.class);
                                    break;
                            }

                            intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                            intent.putExtra(Constants.MEDIA_TYPE, mediaType);
                            intent.putExtra("case", bean);

                            intent.putExtra("pk", pk);
                            // Same precedence as record_audio: a list pick wins over incidentType.
                            if(lastPosition !=-1) {
                                intent.putExtra("measure", rows.get(lastPosition));
                            }else {
                                intent.putExtra("measure", incidentType);
                            }



                            intent.setExtrasClassLoader(bean.getClass().getClassLoader());
                            startActivity(intent);
                        }
                    })
                    .build();
        }

        if (mMediaTypeDialog.isShowing()) {
            mMediaTypeDialog.dismiss();
        } else {
            mMediaTypeDialog.show();
        }


    }

    /**
     * 获取执行措施数据
     */
    void http() {

        HashMap<String, String> input = new HashMap<>();
        // Asks for the measures of vtype "execution_phase"; on success bean.data becomes rows,
        // which unblocks the capture handlers.
        input.put("vtype","execution_phase");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, input, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {

                try {
                    rows = bean.data;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure rows stays null, so the capture buttons stay inactive.
            @Override
            public void onFail(Error error) {
            }
        }, TheGetIncidentType.class);
    }

    /**
     * 重新添加执行记录并获取 pk
     */
    private void getPK(CaseDetailBean bean1) {
        // Builds the same payload as addRecording: case number, ajbs, the current user's id and a
        // position.
        HashMap<String, String> input = new HashMap<>();
        input.put("ah", bean1.ah);
        input.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("ajbs", bean1.ajbs);

        // These callbacks fill the position keys into the input map and then post it through
        // postRecordForPK.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String address) {
                input.put("vposition",address);
                input.put("vlat", String.valueOf(lat));
                input.put("vlng", String.valueOf(lng));
                postRecordForPK(input);
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                synchronized (MainReportService.positionHold) {
                    input.put("vposition",MainReportService.positionHold.addressstr);
                    input.put("vlat", String.valueOf(MainReportService.positionHold.latitude));
                    input.put("vlng", String.valueOf(MainReportService.positionHold.longitude));
                }
                postRecordForPK(input);
            }
        });
    }

    private void postRecordForPK(HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS_ADD_RECORDING, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean bean) {
                // The new pk replaces the old one, so later captures attach to this record; no
                // TEMP folder is created here.
                pk = bean.data;

            }

            @Override
            public void onFail(Error error) {
            }
        }, TheOnsiteForensicsAddBean.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code used by ll_implementation_measures; other codes and non-OK
        // results are ignored.
        if(requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                int measureType = -1;
                // When the result has no "incidentType" extra, the earlier incidentType is kept.
                // lastPosition is not reset, so an earlier list pick still wins in record_audio
                // and the file dialog.
                if (data.hasExtra("incidentType")) {
                    incidentType = data.getParcelableExtra("incidentType");
                }
                if (incidentType != null) {
                    implementation_measures.setText(incidentType.label);
                    // Known labels map to 0–4; any other label leaves measureType at -1, and only
                    // the label is updated. "评估" (3) and "拍卖" (4) both open
                    // EvaluationListActivity.
                    switch (incidentType.label) {
                        case "强制措施":
                            measureType = 0;
                            break;
                        case "财产查扣":
                            measureType = 1;
                            break;
                        case "终本约谈":
                            measureType = 2;
                            break;
                        case "评估":
                            measureType = 3;
                            break;
                        case "拍卖":
                            measureType = 4;
                            break;
                    }
                    switch (measureType) {
                        case 0:
                            Intent intent = new Intent(mActivity, CoerciveMeasureActivity.class);
                            // cbrbs is added only when it is non-empty.
                            if(!TextUtils.isEmpty(bean.cbrbs)) intent.putExtra("cbrbs", bean.cbrbs);
                            intent.putExtra("ajbs", bean.ajbs);
                            intent.putExtra("ah", bean.ah);
                            startActivity(intent);
                            break;
                        case 1:
                            intent =new Intent(mActivity, SurveyItemListActivity.class);
                            intent.putExtra("ajbs", bean.ajbs);
                            intent.putExtra("ah", bean.ah);
                            startActivity(intent);
                            break;
                        case 2:
                            intent =new Intent(mActivity, DirectInvestigationActivity.class);
                            intent.putExtra("ajbs", bean.ajbs);
                            intent.putExtra("ah", bean.ah);
                            startActivity(intent);
                            break;
                        case 3:
                        case 4:
                            intent =new Intent(mActivity, EvaluationListActivity.class);
                            intent.putExtra("ajbs", bean.ajbs);
                            intent.putExtra("ah", bean.ah);
                            if(!TextUtils.isEmpty(bean.cbrbs)) intent.putExtra("cbrbs", bean.cbrbs);
                            startActivity(intent);
                            break;
                    }
                }


            }
        }
    }
}
