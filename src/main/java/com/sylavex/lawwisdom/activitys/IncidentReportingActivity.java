/*
 * Collects an incident report and sends it in two stages: attachments first, then the form.
 * onCreate stamps the current time, starts a location lookup that fills latitude, longitude and
 * the address label, and loads the incident types. The picker methods fill caseBean, incidentType,
 * the description, photo paths and one audio path, mostly through onActivityResult.
 * incident_reporting checks type and description, uploads every photo and the recording to OSS,
 * collects the object keys, and only when all uploads succeed calls report, which posts the fields
 * with the keys joined by commas and closes the screen on success.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 事件上报：案号、事件类型、事件描述、地点（定位）、时间，可附现场照片和一段录音；提交后回到事件列表
 */
public class IncidentReportingActivity extends BaseActivity {
    /**
     * Request codes let onActivityResult tell which picker returned.
     */
    private static final int REQUEST_CASE = 1;
    private static final int REQUEST_PHOTO = 2;
    private static final int REQUEST_AUDIO = 3;

    @BindView(R.id.tv_caseno)
    TextView tv_caseno;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.event_describe)
    TextView event_describe;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_record_audio)
    TextView tv_record_audio;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.event_type)
    TextView event_type;
    @BindView(R.id.incident_reporting)
    View incident_reporting;

    /**
     * Optional; when it is null, report sends neither ajbs nor ah.
     */
    private CaseBean caseBean;
    /**
     * Required before submitting; it is set only from the type dialog.
     */
    private IncidentType incidentType;
    /**
     * Starts empty and is replaced only by a non-null server list, so rl_event_type can test
     * isEmpty without a null check.
     */
    private List<IncidentType> incidentTypes = new ArrayList<>();
    /**
     * Grows by one path for each photo returned; nothing removes entries, so every photo taken on
     * this screen is uploaded.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Holds only the latest recording; a new one replaces the old path.
     */
    private String audioPath;
    /**
     * Latitude and longitude stay 0.0 until location succeeds, and are then sent as "0.0" if the
     * lookup failed or has not answered yet.
     */
    private double latitude;
    private double longitude;

    /**
     * 事件上报的接口
     */
    private static String reportUrl() {
        return Constants.HOST + "/addIncidentEvent";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.incident_reporting_activity);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setTitle("事件上报");
        // The time is fixed when the screen opens, at minute precision, and report sends this
        // label text as vdate.
        tv_date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        tv_record_time.setVisibility(View.GONE);
        // Label updates are posted with runOnUiThread because views may only be changed on the
        // main thread; the coordinates are stored directly.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String addr) {
                latitude = lat;
                longitude = lng;
                runOnUiThread(() -> address.setText(addr));
            }

            @Override
            public void onFail(int code, String msg) {
                // The failure text stays in the label and is what report sends as vaddress.
                runOnUiThread(() -> address.setText("定位失败"));
            }
        });
        loadIncidentTypes();
    }

    /**
     * Asks for the list under vtype "incident_type"; a reply with null data leaves the current
     * list in place.
     */
    private void loadIncidentTypes() {
        HashMap<String, String> params = new HashMap<>();
        params.put("vtype", "incident_type");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                if (bean.data != null) {
                    incidentTypes = bean.data;
                }
            }

            @Override
            public void onFail(Error error) {
                CustomToast.showToast(error.errorMessage);
            }
        }, TheGetIncidentType.class);
    }

    /**
     * Opens the case search with isToMeasue false; the chosen CaseBean comes back in
     * onActivityResult under REQUEST_CASE.
     */
    public void selectCaseNumber() {
        Intent intent = new Intent(this, CaseNumberSearchActivity.class);
        intent.putExtra("isToMeasue", false);
        startActivityForResult(intent, REQUEST_CASE);
    }

    public void rl_event_type() {
        // While the types have not arrived, this starts another load and returns, so the user has
        // to tap again once it finishes.
        if (incidentTypes.isEmpty()) {
            CustomToast.showToast("暂无事件类型");
            loadIncidentTypes();
            return;
        }
        List<String> labels = new ArrayList<>();
        for (IncidentType type : incidentTypes) {
            labels.add(type.label);
        }
        new MaterialDialog.Builder(this).title("事件类型").items(labels)
                .itemsCallback((dialog, itemView, position, text) -> {
                    // position indexes incidentTypes directly because labels was built from that
                    // list in the same order.
                    incidentType = incidentTypes.get(position);
                    event_type.setText(incidentType.label);
                }).show();
    }

    public void go_event_describe() {
        // The input is prefilled with the current description, and the false argument keeps the
        // dialog from accepting empty input.
        new MaterialDialog.Builder(this).title("事件描述")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .input("请输入事件描述", event_describe.getText(), false, (dialog, input) -> event_describe.setText(input))
                .positiveText("确定").negativeText("取消").show();
    }

    /**
     * Opens the camera in incident mode; the returned path is added to photos under REQUEST_PHOTO.
     */
    public void fast_camera() {
        Intent intent = new Intent(this, FastCameraActivity.class);
        intent.putExtra(Constants.IS_INCIDENT_REPORTING, true);
        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * Passes is_upload_osss false; the recorder's result comes back under REQUEST_AUDIO.
     */
    public void recordAudio() {
        Intent intent = new Intent(this, NewRecoderActivity.class);
        intent.putExtra("is_upload_osss", false);
        startActivityForResult(intent, REQUEST_AUDIO);
    }

    /**
     * Does nothing until a recording exists, then plays it as 3GP.
     */
    public void playAudio() {
        if (!TextUtils.isEmpty(audioPath)) {
            IntentUtils.playAudio(this, audioPath, "", Constants.MEDIA_TYPE_3GP);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A case comes back as "caseBean", a photo under "path" and a recording under "IMG_LIST";
        // empty paths are ignored.
        if (requestCode == REQUEST_CASE && data.hasExtra("caseBean")) {
            caseBean = data.getParcelableExtra("caseBean");
            tv_caseno.setText(caseBean.ah);
        } else if (requestCode == REQUEST_PHOTO && !TextUtils.isEmpty(data.getStringExtra("path"))) {
            photos.add(data.getStringExtra("path"));
            CustomToast.showToast("已添加" + photos.size() + "张照片");
        } else if (requestCode == REQUEST_AUDIO && !TextUtils.isEmpty(data.getStringExtra("IMG_LIST"))) {
            // The label offers re-recording and the time view turns into a play link.
            audioPath = data.getStringExtra("IMG_LIST");
            tv_record_audio.setText("重新录音");
            tv_record_time.setVisibility(View.VISIBLE);
            tv_record_time.setText("播放录音");
        }
    }

    public void incident_reporting() {
        if (incidentType == null) {
            CustomToast.showToast("请选择事件类型");
            return;
        }
        if (TextUtils.isEmpty(event_describe.getText())) {
            CustomToast.showToast("请填写事件描述");
            return;
        }
        // A copy, so appending the audio path after the photos leaves the photo list itself
        // unchanged.
        ArrayList<String> files = new ArrayList<>(photos);
        if (!TextUtils.isEmpty(audioPath)) {
            files.add(audioPath);
        }
        showDialog();
        // With no attachments the form is posted at once; the empty key list is joined into an
        // empty files value.
        if (files.isEmpty()) {
            report(new ArrayList<>());
            return;
        }
        // keys and finished are shared by every upload callback; finished is a one-element array
        // so the anonymous class can change it.
        final ArrayList<String> keys = new ArrayList<>();
        final int[] finished = {0};
        FTPUtils.OSSForIdNoThumbnailProgress(files, this, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "", null,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        done(request.getObjectKey());
                    }

                    @Override
                    public synchronized void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        done(null);
                    }

                    // Counts each finished upload, success or failure, under a lock on keys; only
                    // the callback that brings the count up to files.size() goes on. Example: with
                    // 3 files and one failure, finished reaches 3 while keys holds 2, so the error
                    // toast shows and nothing is posted.
                    private void done(String key) {
                        synchronized (keys) {
                            if (key != null) {
                                keys.add(key);
                            }
                            finished[0]++;
                            if (finished[0] < files.size()) {
                                return;
                            }
                        }
                        // Runs on the main thread because it touches the dialog and may start the
                        // form request.
                        runOnUiThread(() -> {
                            // One failed upload rejects the whole report, and the keys of the
                            // uploads that did succeed are not sent.
                            if (keys.size() < files.size()) {
                                dismissDialog();
                                CustomToast.showToast("附件上传失败，请重试");
                            } else {
                                report(keys);
                            }
                        });
                    }
                });
    }

    /**
     * Relies on incidentType being set, which incident_reporting has already checked; the dialog
     * opened there is dismissed in both callbacks.
     */
    private void report(List<String> fileKeys) {
        HashMap<String, String> params = new HashMap<>();
        if (caseBean != null) {
            params.put("ajbs", caseBean.ajbs);
            params.put("ah", caseBean.ah);
        }
        params.put("vtype", incidentType.value);
        params.put("vdescribe", event_describe.getText().toString());
        params.put("vaddress", address.getText().toString());
        params.put("lat", String.valueOf(latitude));
        params.put("lng", String.valueOf(longitude));
        params.put("vdate", tv_date.getText().toString());
        // Keys appear in the order the uploads finished, not the order of files, because done adds
        // them as callbacks arrive.
        params.put("files", TextUtils.join(",", fileKeys));
        HttpWorkUtils.getInstance().post(reportUrl(), params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // Reaching onSuccess is enough to show success and close the screen.
                dismissDialog();
                CustomToast.showToast("上报成功");
                finish();
            }

            @Override
            public void onFail(Error error) {
                dismissDialog();
                CustomToast.showToast(error.errorMessage);
            }
        }, GetBaseBean.class);
    }
}
