/*
 * Lets a user attach evidence to one case item and keeps the item's record list current. A gallery
 * pick is uploaded to Alibaba OSS together with whatever FTPUtils.generalThumbnail returns for it,
 * while a progress dialog is shown. The success callbacks share the fields number, fileList,
 * thumbnailList and isDeleteUpdata. Once every upload has reported success, the object keys are
 * posted with the device location, then the record is fetched again. That fetch supplies pk, which
 * later posts and the launched camera and video screens use.
 */
package com.sylavex.lawwisdom.mvp.standard.takeMarks;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.activitys.FastCameraActivity;
import com.sylavex.lawwisdom.adapters.UploadRecordAdapter;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.model.bean.ResultBean;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.mainService.PositionHold;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.UriGetPathUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives OSS byte progress through onProgress(PutObjectRequest, long, long), which drives the
 * shared progress dialog; the UploadStatusDelegate callbacks have empty bodies.
 */
public class StandardMarksActivity extends BaseActivity implements UploadStatusDelegate, OSSProgressCallback<PutObjectRequest> {
    ListView list;
    UploadRecordAdapter mAdapter;
    List<OnsiteForensicRecordBodyBean> datalist;
    CaseDetailBean bean;
    String path;
    String specitemmid;
    FTPUtils mFTP;
    private MaterialDialog mProgressDialog;
    /**
     * Counts OSS successes in the current batch; it is compared with the size of the upload list
     * and reset to 0 once the batch finishes.
     */
    private int number;
    /**
     * Collects the object keys to post to the server; it is cleared at the end of every batch.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set when the user presses the dialog's button; when true, the end of a batch skips the
     * server post and the EventBus delete event.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Remembers every uploaded key containing "thumbnail_"; the shown code never clears it, so it
     * grows across batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * Starts as "0" until a fetch response supplies pkforensicrecord; it is sent as "pk" by
     * httpUploadTakeMarks and passed to the camera and video screens.
     */
    String pk = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_marks);
        ButterKnife.bind(this);
        mFTP = new FTPUtils();
        // May be null if no "case" extra was given; httpUploadTakeMarks returns early in that
        // case.
        bean = getIntent().getParcelableExtra("case");
        specitemmid = getIntent().getStringExtra("specitemmid");
        list = (ListView) findViewById(R.id.list_take_marks);
        TopViewLayout topview = (TopViewLayout) findViewById(R.id.topview);
        topview.setFinishActivity(this);
        datalist = new ArrayList<>();
        // The adapter receives the pk value current at this point ("0"); reassigning the pk field
        // later does not change the String already handed over.
        mAdapter = new UploadRecordAdapter(this, 0, mFTP, pk);
        mAdapter.initializedSetters(list);
        mAdapter.notifyDataSetChanged();
        new Thread() {
            @Override
            public void run() {

            }
        }.start();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled pick leaves all state untouched.
        if (resultCode == RESULT_OK) {
            data.getData();
            switch (requestCode) {
                // Request code 4 is the one selectPhoto uses.
                case 4://本地图片
                    isDeleteUpdata = false;
                    // The dialog is built once and reused for later picks; its progress is reset
                    // to 0 each time it is shown.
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
                                                // Marks the batch as abandoned; uploads keep
                                                // running, but the completion branch below will not
                                                // post keys or emit the delete event.
                                                isDeleteUpdata = true;
                                                if (mProgressDialog != null) {
                                                    if (mProgressDialog.getMaxProgress() < 100) {
                                                        mProgressDialog.dismiss();
                                                    }
                                                }
                                                CustomToast.showToast("上传失败请到未上传查看");
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                })
                                .build();
                        mProgressDialog.setCanceledOnTouchOutside(false);
                    }
                    // The dialog is shown only while the activity is not finishing, because
                    // showing a dialog on a closing window fails.
                    if (mProgressDialog != null && !isFinishing()) {
                        mProgressDialog.show();
                        mProgressDialog.setProgress(0);
                    }
                    // Turns the picked content Uri into a file path; a missing file stops the
                    // method before any upload starts.
                    String filepath = UriGetPathUtils.getPath(this, data.getData());
                    File file = new File(filepath);
                    if (!file.exists()) {
                        CustomToast.showToast("文件不存在");
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        return;
                    }
                    path = file.getAbsolutePath();
                    ArrayList<String> catchs = new ArrayList<>();
                    catchs.add(file.getAbsolutePath());
                    // The returned list decides how many successes finish the batch, because
                    // completion is tested as number >= uploadList.size().
                    final ArrayList<String> uploadList = FTPUtils.generalThumbnail(catchs);
                    // The court id of the logged-in user is passed on to the OSS upload helper.
                    String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
                    // Gathers the thumbnail keys of this batch; they are posted as a DeleFileBean
                    // once the batch ends without cancellation.
                    final ArrayList<String> deletePath = new ArrayList<>();
                    FTPUtils.OSSForIdNoThumbnailProgress(uploadList, this, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(final PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                            // All field updates run on the UI thread, so the counter and lists
                            // change one callback at a time and do not race.
                            StandardMarksActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A key without "thumbnail_" is added once; the contains check
                                    // stops duplicates if the same key reports twice.
                                    if (!putObjectRequest.getObjectKey().contains("thumbnail_"))
                                        if (!StandardMarksActivity.this.fileList.contains(putObjectRequest.getObjectKey())) {
                                            StandardMarksActivity.this.fileList.add(putObjectRequest.getObjectKey());
                                        }
                                    // This check runs before the add below. A thumbnail key
                                    // succeeding for the first time is therefore not yet in
                                    // thumbnailList and is not copied here. Only a key already
                                    // recorded by an earlier success appends the last recorded
                                    // thumbnail to fileList.
                                    if (StandardMarksActivity.this.thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                        StandardMarksActivity.this.fileList.add(StandardMarksActivity.this.thumbnailList.get(StandardMarksActivity.this.thumbnailList.size() - 1));
                                    }

                                    if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
                                        if (!StandardMarksActivity.this.thumbnailList.contains(putObjectRequest.getObjectKey()))
                                            StandardMarksActivity.this.thumbnailList.add(putObjectRequest.getObjectKey());
                                    }
                                    if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
                                        deletePath.add(putObjectRequest.getObjectKey());
                                    }
                                    // Every success counts, thumbnail or not. For example, with 2
                                    // entries in uploadList the second success makes number 2, and
                                    // 2 >= 2 ends the batch.
                                    StandardMarksActivity.this.number = StandardMarksActivity.this.number + 1;
                                    if (StandardMarksActivity.this.number >= uploadList.size()) {
                                        if (StandardMarksActivity.this.mProgressDialog != null) {
                                            StandardMarksActivity.this.mProgressDialog.dismiss();
                                        }
                                        // The keys are posted and the thumbnails announced for
                                        // deletion only when the user did not press the dialog
                                        // button.
                                        if (!StandardMarksActivity.this.isDeleteUpdata) {
                                            httpUploadTakeMarks(new ArrayList<String>(fileList));
                                            EventBus.getDefault().post(new DeleFileBean(deletePath));
                                        }
                                        // Resets the per-batch state whether or not the batch was
                                        // cancelled, so the next pick starts counting from 0.
                                        StandardMarksActivity.this.number = 0;
                                        StandardMarksActivity.this.fileList.clear();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                            StandardMarksActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!StandardMarksActivity.this.isDeleteUpdata) {
                                        CustomToast.showToast("上传失败请到未上传查看");
                                    }
                                    StandardMarksActivity.this.isDeleteUpdata = true;
                                    StandardMarksActivity.this.number = StandardMarksActivity.this.number + 1;
                                    if (StandardMarksActivity.this.number >= uploadList.size()) {
                                        if (StandardMarksActivity.this.mProgressDialog != null) {
                                            StandardMarksActivity.this.mProgressDialog.dismiss();
                                        }
                                        StandardMarksActivity.this.number = 0;
                                        StandardMarksActivity.this.fileList.clear();
                                    }
                                }
                            });
                        }
                    });
                    break;


            }
        }
    }

    @OnClick(R.id.ll_selete_photo)
    void selectPhoto() {//本地选择
        // Opens the system image picker; its result comes back to onActivityResult with request
        // code 4.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 4);
    }

    /**
     * Opens FastCameraActivity with the case, pk, specitemmid and take-mark flags; network
     * availability is sampled at the moment of the click.
     */
    @OnClick(R.id.ll_photo)
    void takePhoto() {
        boolean isNet_connect = NetWorkUtils.checkEnable(this);
        Intent i = new Intent(this, FastCameraActivity.class);
        i.putExtra("case", bean);
        i.putExtra("pk", pk);
        i.putExtra("specitemmid", specitemmid);
        i.putExtra(Constants.IS_TAKE_MARK, true);
        i.putExtra(Constants.IS_CATCH_FILE, true);
        i.putExtra(Constants.IS_NETWORK, isNet_connect);


        // Gives the intent the class loader of the case bean's class, so the Parcelable extra can
        // be rebuilt on the receiving side.
        i.setExtrasClassLoader(bean.getClass().getClassLoader());
        startActivity(i);
    }


    @OnClick(R.id.ll_video1)
    void ll_video() {
        CaptureConfiguration captureConfiguration;
        // Records at 720p and high quality, passing Integer.MAX_VALUE for both numeric limits.
        captureConfiguration = new CaptureConfiguration(
                PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);

        Intent video = new Intent(this, VideoCaptureActivity.class);

        // The extra keys are the names VideoCaptureActivity reads. Every recording targets the
        // same PathHolder.CATCH + "test.mp4" file name.
        video.putExtra("com.valnofen.extracaptureconfiguration",
                captureConfiguration);
        video.putExtra("case", bean);
        video.putExtra("specitemmid", specitemmid);
        video.putExtra("pk", pk);
        video.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
        video.putExtra(Constants.IS_TAKE_MARK, true);
        video.setExtrasClassLoader(bean.getClass().getClassLoader());
        video.putExtra("com.valnofen.extraoutputfilename", PathHolder.CATCH + "test.mp4");
        startActivity(video);
    }

    @OnClick(R.id.record_audio)
    void record_audio() {
        boolean isNet_connect = NetWorkUtils.checkEnable(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("case", bean);
        bundle.putString("pk", pk);
        bundle.setClassLoader(bean.getClass().getClassLoader());
        bundle.putString("specitemmid", specitemmid);
        bundle.putBoolean(Constants.IS_TAKE_MARK, true);
        bundle.putBoolean(Constants.ISSHOW_LOOK_MEDIA, false);
        bundle.putBoolean(Constants.IS_NETWORK, isNet_connect);
    }

    /**
     * 从服务器获取取证记录
     */

    void httpUploadServer() {
        // Fetches the current record for this case item, keyed by ah, specitemmid and ajbs. The
        // response replaces pk and fills the adapter. It runs again after every successful add.
        final HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("ah", bean.ah);
        maps.put("specitemmid", specitemmid);
        maps.put("ajbs", bean.ajbs);

        // Both location outcomes end in save2Http(maps), so the fetch is sent once, whether or not
        // a location fix is obtained.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {

            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                maps.put("vposition", address);
                maps.put("vlat", String.valueOf(latitude));
                maps.put("vlng", String.valueOf(longitude));
                save2Http(maps);
            }


            @Override
            public void onFail(int errorCode, String errorMsg) {
                // 定位失败时使用后台服务保存的最近位置
                synchronized (MainReportService.positionHold) {
                    // Falls back to the last position held in PositionHold, reading all three
                    // fields while holding the lock on MainReportService.positionHold so that they
                    // are read together.
                    maps.put("vposition", PositionHold.addressstr);
                    maps.put("vlat", String.valueOf(PositionHold.latitude));
                    maps.put("vlng", String.valueOf(PositionHold.longitude));
                }
                save2Http(maps);
            }

        });


    }

    /**
     * The single-map overload handles the record fetch; the two-argument overload below handles
     * the add request.
     */
    private void save2Http(HashMap<String, String> maps) {
        HttpConnectionUtils.post(Constants.GET_TAKE_MARKS, maps, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on OkHttp's callback thread; adapter updates are
                // moved to the UI thread.
                final String responseBody = response.body().string();
                try {
                    Gson gson = new Gson();
                    // A TypeToken keeps the generic type ResultBean<StandardMarkBean> so
                    // Gson can fill the nested data field.
                    java.lang.reflect.Type type = new TypeToken<ResultBean<StandardMarkBean>>() {
                    }.getType();
                    final ResultBean<StandardMarkBean> beans = gson.fromJson(responseBody, type);
                    if (beans == null) {
                        return;
                    }
                    StandardMarksActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The server's iserror flag is compared as the string "true"; on an
                            // error only a toast with the message is shown.
                            if ("true".equals(beans.iserror)) {
                                CustomToast.showToast(StandardMarksActivity.this, "错误" + beans.message);
                            } else if (beans.data != null) {
                                StandardMarkBean bean = beans.data;
                                // Stores the server's record key; later add requests and launched
                                // capture screens send it as pk.
                                pk = bean.pkforensicrecord;
                                mAdapter.addHolders(bean.forensicRecordBody, true);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传远程服务器
     *
     * @param files
     */

    void httpUploadTakeMarks(final ArrayList<String> files) {
        // Without a case bean nothing is sent and no location is requested.
        if (bean == null)
            return;


        final HashMap<String, String> maps = new HashMap<String, String>();

        // Joins the keys with commas and no trailing comma. For example, ["a","b"] becomes "a,b",
        // while a null or empty list becomes "".
        StringBuilder builder = new StringBuilder();
        if (files != null) {
            for (int i = 0, a = files.size(); i < a; i++) {
                String path = files.get(i);
                builder.append(path);
                if (i != a - 1) {
                    builder.append(",");
                }
            }
        }
        maps.put("files", builder.toString());
        maps.put("ah", bean.ah);
        // ccreator is the id of the logged-in user.
        maps.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        maps.put("ajbs", bean.ajbs);
        maps.put("specitemmid", specitemmid);
        maps.put("pk", pk);
        // itype is the prefix FTPUtils assigns to the picture media type.
        maps.put("itype", String.valueOf(FTPUtils.getPrefixByType(Constants.MEDIA_TYPE_PCTURES)));

        // Both location branches call save2Http(files, maps), so the add request goes out exactly
        // once per call.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {

            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                maps.put("vposition", address);
                maps.put("vlat", String.valueOf(latitude));
                maps.put("vlng", String.valueOf(longitude));
                save2Http(files, maps);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // 定位失败时使用后台服务保存的最近位置
                synchronized (MainReportService.positionHold) {
                    maps.put("vposition", PositionHold.addressstr);
                    maps.put("vlat", String.valueOf(PositionHold.latitude));
                    maps.put("vlng", String.valueOf(PositionHold.longitude));
                }
                save2Http(files, maps);
            }

        });


    }

    /**
     * Posts the add request. Its message is always shown; when iserror is false, the files are
     * marked uploaded in the local database and the record is fetched again, which refreshes pk
     * and the list.
     */
    private void save2Http(final ArrayList<String> files, HashMap<String, String> maps) {
        HttpWorkUtils.getInstance().post(Constants.TAKE_MARKS_ADD,
                maps, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean response) {
                        try {
                            Util.postMessae(getApplicationContext(), response.message);
                            if (response.iserror == false) {
                                DatabaseHelper.modifyUploadStatus(files, getApplicationContext());
                                httpUploadServer();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        Util.postMessae(getApplicationContext(), "上传失败请到未上传查看");
                    }
                }, GetBaseBean.class);
    }

    @Override
    public void onProgress(android.content.Context context, UploadInfo uploadInfo) {

    }

    @Override
    public void onError(android.content.Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {

    }

    @Override
    public void onCompleted(android.content.Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {

    }

    @Override
    public void onCancelled(android.content.Context context, UploadInfo uploadInfo) {

    }

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        // The multiplication happens in long before the cast, so large files do not overflow. For
        // example, 512 of 2048 bytes gives 100*512/2048 = 25.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Thread(new Runnable() {
            @Override
            public void run() {
                httpUploadServer();
            }
        }).start();
    }


}
