/*
 * Gathers a media report: the cases, the execution measure, the time and the position. On the
 * report button it watermarks the files, makes thumbnails and uploads them to OSS with a progress
 * dialog, then posts the uploaded keys and form values to the save endpoint. Intent extras seed
 * the description, paths, type, measure and parallel case lists. Picker results come back through
 * onActivityResult under codes 0, 1 and 1010 and update the shared fields measure,
 * selectedCaseList, lat, lng and position. After a successful save, the paths are marked uploaded
 * and the activity finishes with RESULT_OK; an error response finishes it with RESULT_CANCELED.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.db.BaseData;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.mvp.mainFragment.launchLine.LunceLineMainCaseAdapter;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.mainService.PositionHold;
import com.sylavex.lawwisdom.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.lawwisdom.mvp.position.LocationActivity;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.view.ScrollListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MediaUploadActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.case_number)
    TextView case_number;
    @BindView(R.id.case_position)
    TextView case_position;
    @BindView(R.id.case_time)
    TextView case_time;
    @BindView(R.id.lv_upload_case)
    ScrollListView lvUploadCase;
    @BindView(R.id.implementation_measures)
    TextView implementation_measures;
    @BindView(R.id.tv_media_describe)
    TextView tv_media_describe;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_position_content)
    TextView tv_position_content;
    @BindView(R.id.tv_uploader)
    TextView tv_uploader;

    /**
     * Parallel lists from the "anhao" and "upajbsx" extras; initListView pairs index i of each
     * into a CaseBean, so ahao must be at least as long as ajbsx.
     */
    ArrayList<String> ahao;
    ArrayList<String> ajbsx;
    /**
     * Cases shown in the list and sent as ajbs; a case-search result replaces the whole list with
     * the one returned case.
     */
    private List<CaseBean> selectedCaseList = new ArrayList<>();
    int lastPosition;
    private LunceLineMainCaseAdapter caseAdapter;
    private String measureType;
    private String cuoshi;
    /**
     * Set from the extras only when both are non-empty, or from the measure picker;
     * incident_reporting and http stop while it is null.
     */
    IncidentType measure;

    /**
     * Counts OSS success callbacks in the current batch and is compared against the number of
     * uploaded objects.
     */
    private int number;
    StringBuilder timerBuilder;
    MaterialDialog mProgressDialog;
    private String ahfrist;
    /**
     * Filled by https() when the incident-type request returns a non-null body.
     */
    ArrayList<IncidentType> rows;
    /**
     * lat, lng and position come from the location picker; while lat or lng is empty, http asks
     * LocationUtils for a fix instead.
     */
    private String lat;
    private String lng;
    private String position;
    String type;
    /**
     * Local file paths from the "paths" extra; they are watermarked for upload and marked uploaded
     * after a successful save.
     */
    ArrayList<String> paths;
    /**
     * Set true by the dialog's positive button, so a batch that finishes afterwards skips the save
     * request and the EventBus post.
     */
    boolean isDeleteUpdata = false;
    /**
     * Object keys collected during one batch and passed to http; cleared when the batch completes.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail keys seen so far; unlike fileList, it is not cleared between batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    String upLoadId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_upload_layout);
        ButterKnife.bind(this);

        topview.setFinishActivity(this);
        Intent intent = getIntent();
        String describe = intent.getStringExtra("describe");

        paths = intent.getStringArrayListExtra("paths");
        type = intent.getStringExtra("type");

         cuoshi = intent.getStringExtra("cuoshi");
         measureType = intent.getStringExtra("measurevalue");
        // measure is prefilled only when both the label and the value extras are present.
        if (!TextUtils.isEmpty(cuoshi) && !TextUtils.isEmpty(measureType)) {
            measure = new IncidentType(cuoshi, measureType);
        }

        ahao = intent.getStringArrayListExtra("anhao");
        ajbsx = intent.getStringArrayListExtra("upajbsx");
        // The label is displayed even if measureType is missing, in which case measure stays null
        // and the report is still blocked.
        implementation_measures.setText(cuoshi);


        tv_date.setText(Util.getNowTime());
        tv_media_describe.setText(describe);
        String name = ContextApplicationLike.getExecueUserInfo().getUser_info().getName();
        tv_uploader.setText(name);
        // Must run after ahao and ajbsx are read, since it builds the initial case list from them.
        initListView();

        // Loads the incident types in the background while the form is shown.
        https();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codes match the callers: 1 from selectCasePosition, 0 from selectCaseNumber and 1010
        // from rl_implementation_measures.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (null != data) {
                        lat = data.getStringExtra("lat");
                        lng = data.getStringExtra("lng");
                        position = data.getStringExtra("position");
                        tv_position_content.setText(position);
                    }
                }
                break;
            case 0:
                if (resultCode == RESULT_OK) { //如果有数据返回
                    if (null!=data&&data.hasExtra("caseBean")){
                        CaseBean caseBean=data.getParcelableExtra("caseBean");
                        // Only the single returned case is kept, and ahfrist records its ah.
                        selectedCaseList.clear();
                        selectedCaseList.add(caseBean);
                        caseAdapter.notifyDataSetChanged();
                        ahfrist = selectedCaseList.get(0).ah;
                    }
                }
                break;
            case 1010: //执行措施回调
                if (resultCode == RESULT_OK) {
                    // Without an incidentType extra, the earlier measure stays and its label is
                    // shown again.
                    if (data.hasExtra("incidentType")) {
                        measure = data.getParcelableExtra("incidentType");
                    }
                    if (measure != null) {
                        implementation_measures.setText(measure.label);
                    }
                }
                break;
        }
    }


    /**
     * 选择时间的方法
     */
    private void selectTime() {
        // Hides the keyboard so it does not cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The output format matches the full date and time columns enabled below.
                case_time.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
            }
        })
                .setDate(calendar)
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();
        pvTime.show();
    }
    /**
     * 网络请求
     *
     * @param filesPaths
     */

    void http(ArrayList<String> filesPaths) {

        // Returns silently without a measure; incident_reporting checks this before uploading.
        if (measure == null) {
            return;
        }
        if (selectedCaseList == null || selectedCaseList.size() == 0) {
            CustomToast.showToast("请选择案件");

        } else {
            HashMap<String, String> mp = new HashMap<>();
            StringBuilder filesbuilder = new StringBuilder();
            // Joins the keys with commas, e.g. ["a","b"] becomes "a,b"; a null list leaves files
            // as an empty string.
            if (filesPaths != null) {
                int size = filesPaths.size();
                for (int i = 0; i < size; i++) {
                    filesbuilder.append(filesPaths.get(i));
                    if (i != size - 1) {
                        filesbuilder.append(",");
                    }
                }
                // Removes a trailing comma, which can only come from the last key itself ending in
                // one.
                if (filesbuilder.toString().endsWith(",")) {
                    filesbuilder.deleteCharAt(filesbuilder.length() - 1);
                }
            }
            mp.put("files", filesbuilder.toString());
            // Uses the picked time; initListView fills case_time with the current time, so the
            // fallback applies only if the field has been emptied.
            if (!TextUtils.isEmpty(case_time.getText().toString())) {
                mp.put("date", case_time.getText().toString());
            } else {
                mp.put("date", Util.getNowTime());
            }

            mp.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                StringBuilder builder = new StringBuilder();
                // Case ids are joined the same way, e.g. two cases "x" and "y" give "x,y".
                for (int i = 0; i < selectedCaseList.size(); i++) {
                    builder.append(selectedCaseList.get(i).ajbs);
                    if (i != selectedCaseList.size() - 1) {
                        builder.append(",");
                    }
                }
                mp.put("ajbs", builder.toString());
            mp.put("measuretype", measure.value);
            mp.put("measurename", measure.label);
            mp.put("itype", String.valueOf(FTPUtils.getPrefixByType(type)));
            // The picked position is used only when both lat and lng are non-empty; otherwise
            // save2Http runs from the location callback with the fetched values.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                mp.put("vposition", position);
                mp.put("vlat", String.valueOf(lat));
                mp.put("vlng", String.valueOf(lng));
                save2Http(mp);
            } else {
                LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
                    @Override
                    public void onSuccess(double latitude, double longitude, String address) {
                        mp.put("vposition", address);
                        mp.put("vlat", String.valueOf(latitude));
                        mp.put("vlng", String.valueOf(longitude));
                        save2Http(mp);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Falls back to the last values held in PositionHold, read while holding
                        // the lock on MainReportService.positionHold.
                        synchronized (MainReportService.positionHold) {
                            mp.put("vposition", PositionHold.addressstr);
                            mp.put("vlat", String.valueOf(PositionHold.latitude));
                            mp.put("vlng", String.valueOf(PositionHold.longitude));
                        }
                        save2Http(mp);
                    }
                });

            }
        }
    }

    /**
     * 将请求网络方法分离
     * @param mp
     */
    private void save2Http(HashMap<String,String> mp){
        //调用网络
        HttpConnectionUtils.post(Constants.SAVE_MEDIA, mp, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The toast is posted to the UI thread because this callback is not assumed to run
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MediaUploadActivity.this, "网络或服务器异常", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is taken as a string before parsing.
                String string = response.body().string();
                try {
                    final BaseData data = ParseJsonUtils.parseByGson(string, BaseData.class);
                    // Marks the original paths as uploaded in the database before the result is
                    // delivered.
                    if (!data.iserror){
                    DatabaseHelper.modifyUploadStatus(paths,MediaUploadActivity.this);
                    final Intent intent = new Intent();
                        }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            // The result code follows data.iserror; in both cases the server
                            // message is shown and the activity finishes.
                            if (data.iserror) {
                                setResult(RESULT_CANCELED, intent);
                            } else {
                                setResult(RESULT_OK, intent);
                            }
                            Util.postMessae(MediaUploadActivity.this, data.message);

                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MediaUploadActivity.this, "网络或服务器异常", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.incident_reporting)
    void incident_reporting() {
        // Resets the batch state (cancel flag, callback counter and key list) before any upload
        // starts.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // The dialog is built once and reused. Its only button sets isDeleteUpdata and dismisses
        // it; uploads already started are not stopped here.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case NEUTRAL:
                                    break;
                                case NEGATIVE:
                                    break;
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Checks run in order: case and measure both missing, then case, then measure, then
        // network.
        if (measure == null && selectedCaseList.size() == 0) {
            CustomToast.showToast("请选择案件和执行措施");
            return;
        }
        if (selectedCaseList.size() == 0) {
            CustomToast.showToast("请选择案件");
            return;
        }
        if (measure == null) {
            CustomToast.showToast("请选择执行措施");
            return;
        }
        if (!NetWorkUtils.checkEnable(this)) {
            CustomToast.showToast(this, "暂无网络连接");
            return;
        }
        mProgressDialog.show();
        mProgressDialog.setProgress(0);
        //获取法院ID
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // Watermarks the paths with the first case's ah and generates thumbnails; the size of
        // objects is the number of success callbacks awaited.
        ArrayList<String> objects = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(getBaseContext(), paths,selectedCaseList.get(0).ah));
        // The activity serves as both context and progress callback, so onProgress receives byte
        // counts for each request.
        FTPUtils.OSSForIdNoThumbnailProgress(objects, this, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Each non-thumbnail key is added to fileList once.
                if (!request.getObjectKey().contains("thumbnail_")) {
                    if (!fileList.contains(request.getObjectKey())) {
                        fileList.add(request.getObjectKey());
                    }
                }
                // This runs before the thumbnail is recorded below, so a thumbnail key reaches
                // fileList only when its success arrives after it is already in thumbnailList, and
                // then the last recorded thumbnail is added.
                if (thumbnailList.contains(request.getObjectKey())) {
                    fileList.add(thumbnailList.get(thumbnailList.size()-1));
                }
                if (request.getObjectKey().contains("thumbnail_")) {
                    if (!thumbnailList.contains(request.getObjectKey())) {
                        thumbnailList.add(request.getObjectKey());
                    }
                }
                number++;
                // With 4 objects, the fourth success completes the batch; onFailure does not
                // count, so a batch with a failed upload never reaches this branch.
                if (number >= objects.size()) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (!isDeleteUpdata) {
                        http(fileList);
                        // Subscribers receive the uploaded object list after the save request has
                        // been started.
                        EventBus.getDefault().post(new DeleFileBean(objects));
                    }
                    // http joins the keys into its map synchronously, so clearing fileList here
                    // does not change the request already built.
                    number = 0;
                    fileList.clear();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MediaUploadActivity.this, "网络或服务器异常", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }

    @OnClick(R.id.rl_implementation_measures)
    void rl_implementation_measures() {
        Intent intent;
        // Uses the first case passed in the launching intent, or the first selected case when none
        // was passed.
        CaseBean caseBean;
        if (ahao != null && !ahao.isEmpty() && ajbsx != null && !ajbsx.isEmpty()) {
            caseBean = new CaseBean(ahao.get(0), ajbsx.get(0));
        } else if (!selectedCaseList.isEmpty()) {
            caseBean = selectedCaseList.get(0);
        } else {
            CustomToast.showToast("请选择案件");
            return;
        }
        // An ah containing any of these five markers opens NewExecutiveMeasureActivity, otherwise
        // ExecutiveMeasureActivity; both get the case and answer under request 1010.
        if (caseBean.ah.contains("执异") || caseBean.ah.contains("执复") || caseBean.ah.contains("执监")||caseBean.ah.contains("执他")||caseBean.ah.contains("执协")) {
            intent = new Intent(this, NewExecutiveMeasureActivity.class);
            intent.putExtra("caseBean",caseBean);
        }else {
            intent = new Intent(this, ExecutiveMeasureActivity.class);
            intent.putExtra("caseBean",caseBean);
        }
        startActivityForResult(intent, 1010);
    }



    @OnClick(R.id.case_number)
    void selectCaseNumber() {
        // Opens the case search in multi-select mode with isToMeasue false; the result arrives
        // under request 0.
        Intent intent = new Intent(this, CaseNumberSearchActivity.class);
        intent.putExtra("isToMeasue", false);
        intent.putExtra("select_type", "multi_select");
        startActivityForResult(intent,0);
    }

    @OnClick(R.id.case_position)
    void selectCasePosition() {
        // The picked lat, lng and position arrive under request 1.
        Intent intent = new Intent(this, LocationActivity.class);
        startActivityForResult(intent,1);
    }

    @OnClick(R.id.case_time)
    void selectCaseTime() {
        selectTime();
    }

    void initListView() {
        // Starts the time field at the current time, so http normally sends this value or a picked
        // one.
        case_time.setText(Util.getNowTime());
        if (ajbsx != null && ajbsx.size() > 0) {
            for (int i = 0; i < ajbsx.size(); i++) {
                // Pairs the ah and ajbs at the same index into one case.
                CaseBean caseBean = new CaseBean(ahao.get(i), ajbsx.get(i));
                selectedCaseList.add(caseBean);
            }
        }
        // The adapter shares selectedCaseList, so onActivityResult changes the list in place and
        // then notifies it.
        caseAdapter = new LunceLineMainCaseAdapter(this, selectedCaseList);
        lvUploadCase.setAdapter(caseAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    void https() {
        HashMap<String, String> bs = new HashMap<>();
        // Asks only for types of the execution_phase kind.
        bs.put("vtype", "execution_phase");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, bs, new BeanCallBack<TheGetIncidentType>() {

            @Override
            public void onSuccess(TheGetIncidentType theGetIncidentType) {
                // rows keeps its previous value when the response body is null.
                if (theGetIncidentType != null) {
                    rows = theGetIncidentType.data;
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MediaUploadActivity.this, "网络或服务器异常", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }, TheGetIncidentType.class);

    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Percentage for the request that reported, e.g. 512 of 2048 bytes gives 25; multiplying
        // by 100 in long arithmetic before dividing keeps small fractions from truncating to 0.
        int progress = (int) (100 * currentSize / totalSize);
        // Reports are per request, so with several files the bar follows whichever upload last
        // reported.
        mProgressDialog.setProgress(progress);
    }
}
