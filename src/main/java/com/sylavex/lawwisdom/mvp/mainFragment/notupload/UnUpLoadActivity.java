/*
 * Shows the media records stored in the local database that have not yet been uploaded, and lets
 * the user select, delete or upload them. An upload runs in stages. upload() checks the selection
 * limits and shows a progress dialog. A pool thread then watermarks the files, creates thumbnails
 * and sends everything to OSS. Each success callback, run on the UI thread, collects object keys
 * into fileList and counts completions in number. When the whole batch is done, http() fills a
 * map of its own for each file and getAddPK() finds or creates the record PK. Finally upToHttp() posts the
 * attachments, marks paths as uploaded and reloads the list through update(). The NumChangeBean
 * events that arrive over EventBus either reload the list or push a progress rate into it.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.notupload;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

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
import com.j256.ormlite.dao.Dao;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.MediaFileAdapter;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.MediaSelectReturn;
import com.sylavex.lawwisdom.beans.NumChangeBean;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnUpLoadActivity extends BaseActivity {

    public static final String IS_UPLOADED = "is_uploaded";

    /**
     * Tag used to submit the upload runnable to FixedThreadPoolManager; the runnable removes the
     * same tag when it finishes.
     */
    private static final String UPLOADTASK = "2003";
    /**
     * 是否为已上传
     */
    private boolean isUploaded;
    /**
     * 顶部控件
     */
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * listview
     */
    private ListView unuploadlist;
    /**
     * 无数据显示
     */
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * 删除dialog
     */
    private MaterialDialog mDialog;
    /**
     * 查询数据集合
     */
    private List<MediaFileBean> beans = null;
    /**
     * StringArrayList
     */
    private ArrayList<String> fileList = new ArrayList<>();

    /**
     * Set by getlocation() only when a non-empty address arrives, and sent as vlat; it stays empty
     * if location never succeeds.
     */
    private String lat = "";

    private String lng = "";

    /**
     * Reset to 0 whenever a NumChangeBean asks for a full reload.
     */
    private int rate = 0;

    public static final int UPLOAD = 0x01;

    private MediaFileAdapter mAdapter;

    boolean isSelectAll = false;

    private TextView mTVSelectAll;
    private SensorManager mSensorManager;// 传感器管理器

    public static double longitude;
    public static double latitude;
    /**
     * Static, so the last resolved address is shared by every instance; it is sent as vposition.
     */
    public static String addressstr = "";

    private String strAddress;//转换地址
    /**
     * Set by the progress dialog's cancel button or a failed file upload; once true, the
     * batch-complete branch skips posting the records.
     */
    private boolean isDeleteUpdata = false;  //是否取消上传
    MaterialDialog mProgressDialog;//进度dialog
    DatabaseHelper helper;
    Context mcontext;

    MediaSelectReturn returns;
    /**
     * Request parameters for the current batch. It is created on the worker thread, filled by
     * http(), and gets frPK added before upToHttp().
     */
    HashMap<String, String> input;
    /**
     * Counts the OSS success callbacks in the current batch; it is reset to 0 after a completed,
     * uncancelled batch and when the next batch starts.
     */
    private int number;
    Dao<MediaFileBean, Integer> dao;

    /**
     * Selected paths of the current batch; upToHttp() uses them to mark the database rows as
     * uploaded.
     */
    ArrayList<String> paths;

    /**
     * Object keys of uploaded thumbnails, kept across callbacks so that each thumbnail key is
     * recorded once.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unupload_layout);
        // Binding must happen before initView(), which uses topview and emptyView.
        ButterKnife.bind(this);
        mcontext = this;
        initView();

        // Registration makes onEventMainThread receive NumChangeBean events; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        topview.setFinishActivity(this);
        unuploadlist = (ListView) findViewById(R.id.unploadlists);
        mTVSelectAll = (TextView) findViewById(R.id.tv_uploadselect_all);
        helper = DatabaseHelper.getDaoHelp(this);
        // With false here, update() loads only rows whose isUpload is false.
        isUploaded = false;
        // Location lookup starts at creation, so coordinates may already be present when http()
        // builds the request.
        getlocation();

        mAdapter = new MediaFileAdapter(this, 0, false);
        mAdapter.initializedSetters(unuploadlist);
        if (helper != null) {
            update();
        }
    }


    /**
     * The confirm dialog is built lazily and reused. onPause dismisses it and nulls it, so the
     * next call rebuilds it. Confirming deletes whatever the adapter has selected.
     */
    public void delete() {
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(this)
                    .content("确定删除?删除后不可恢复")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (mAdapter != null) {
                                mAdapter.deleteSelect();
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }
        mDialog.show();
    }

    /**
     * Queries MediaFileBean rows whose isUpload matches isUploaded, ordered by createTime
     * ascending. It then replaces the adapter contents on the UI thread, because it is also called
     * from network callbacks.
     */
    public void update() {
        if (helper == null) return;
        try {
            dao = helper.getDao(MediaFileBean.class);

            if (isUploaded) {
                beans = dao
                        .queryBuilder()
                        .orderBy("createTime", true)
                        .where()
                        .eq("isUpload", true)
                        .query();
            } else {
                beans = dao
                        .queryBuilder()
                        .orderBy("createTime", true)
                        .where()
                        .eq("isUpload", false)
                        .query();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The ListView itself hides the empty view while the adapter has items, so it
                    // is only attached here when the result is empty.
                    if (beans.size() == 0) {
                        emptyView.setText("暂无数据");
                        unuploadlist.setEmptyView(emptyView);
                    }
                    // Clearing the selection state before refilling keeps stale selections from
                    // pointing at removed rows.
                    mAdapter.clearStatus();
                    mAdapter.clear();
                    mAdapter.addHolders(beans);
                    mAdapter.notifyDataSetChanged();
                }
            });
        } catch (SQLException e) {
            // On a query failure the error is only logged, and the list keeps its previous
            // contents.
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        if (mAdapter != null && mAdapter.mCache != null) {
            // Frees the adapter's cache when the screen closes.
            mAdapter.mCache.evictAll();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.ll_uploadallselect)
    void ll_uploadallselect() {
        // Toggles between select all and clear; the label shows the action the next tap will
        // perform.
        if (!isSelectAll) {
            mTVSelectAll.setText("全不选");
            selectAll();
        } else {
            mTVSelectAll.setText("全选");
            clearAll();
        }
        isSelectAll = !isSelectAll;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NumChangeBean bean) {
        // A true flag means a full reload. Otherwise the event carries a progress rate that is
        // written into the first loaded row, so this branch requires beans to hold at least one
        // row.
        if (bean.isuplodenum) {
            if (helper != null) {
                rate = 0;
                update();
                PLog.v("UploadFileTaskManager", " update = " + bean.isuplodenum);
            }
        } else {
            beans.get(0).rate = bean.rate;
            PLog.v("UploadFileTaskManager", " onEventMainThread = " + bean.rate);
            mAdapter.addHolders(beans,true);
            mAdapter.notifyDataSetChanged();
            if (beans.size() == 0) {
                emptyView.setText("暂无数据");
                unuploadlist.setEmptyView(emptyView);
            }
        }
    }

    @OnClick(R.id.ll_uploadupload)
    void ll_uploadupload() {
        if (unuploadlist != null) {
            upload();
        }
    }

    @OnClick(R.id.ll_uploaddelete)
    void ll_uploaddelete() {
        // Deleting needs at least one selected item, otherwise only a toast is shown.
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            delete();
        } else {
            AvToast.makeText(this, "请至少选择一个要删除的文件");
        }
    }


    /**
     * Limits a batch to 5 files, and refuses multi-video batches over 5 GiB using integer
     * division. For example, two videos totalling 6,000,000,000 bytes give
     * 6,000,000,000/1024/1024/1024 = 5, which is allowed, while 7,000,000,000 bytes give 6, which
     * is refused. A single video is not size-checked.
     */
    public void upload() {
        PLog.e("0");
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            int maxNumber = 5;
            long videoSize = 0;
            int  videoNum = 0;
            returns = mAdapter.getSelectFiles();
            paths = returns.paths;
            if (paths.size() > maxNumber) {
                CustomToast.showToast("单次选择选择数量超过上传限额，最多可以选择" + maxNumber + "个");
                return;
            }
            for (int i = 0; i < returns.paths.size(); i++) {
                // Only files that FTPUtils classifies as video add to the size total and the video
                // count.
                if (FTPUtils.isVideo(returns.paths.get(i))) {
                    videoSize = videoSize + new File(returns.paths.get(i)).length();
                    videoNum ++;
                }

            }
            if (videoNum>1) {
                if (videoSize / 1024 / 1024 / 1024 > 5) {
                    CustomToast.showToast("已选视频的大小超过5G，请分次选择单个上传");
                    return;
                }
            }
            // The dialog is shown before the task is submitted, because onprogress calls
            // mProgressDialog without a null check.
            showDialogUpload();

            FixedThreadPoolManager.getInstance().sumbitRunnable(
                    new Runnable() {
                        @Override
                        public void run() {

                            // A fresh map per batch keeps keys from an earlier batch out of the
                            // next request.
                            input = new HashMap<>();
                            // Every file is watermarked with the case number of the first selected
                            // item. The resulting list, including generated thumbnails, is what
                            // gets uploaded, so files.size() counts thumbnails too.
                            ArrayList<String> files = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(getBaseContext(), paths, returns.upahao.get(0)));
                            // The court id of the logged-in user is passed along to the OSS
                            // upload.
                            String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
                            FTPUtils.OSSForIdNoThumbnailProgress(files, mcontext, courtId, onprogress, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                                @Override
                                public void onSuccess(final PutObjectRequest putObjectRequest, PutObjectResult result) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Keys of non-thumbnail objects are added to fileList
                                            // once each.
                                            if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                                                fileList.add(putObjectRequest.getObjectKey());
                                            }

                                            if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                            }

                                            // Thumbnail keys are recorded once, in arrival order.
                                            if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                                thumbnailList.add(putObjectRequest.getObjectKey());
                                            }
                                            number++;
                                            // The batch is complete when the success count reaches
                                            // the number of uploaded objects. Failures never
                                            // increment number; they cancel the batch.
                                            if (number >= files.size()) {
                                                if (mProgressDialog != null) {
                                                    mProgressDialog.dismiss();
                                                }
                                                if (!isDeleteUpdata) {
                                                    // http() copies the keys into input synchronously,
                                                    // so clearing fileList right afterwards does not
                                                    // affect the request. The keys arrive as uploads
                                                    // finish; http() pairs them with the selected items
                                                    // by index, so they go in the uploaded files' order.
                                                    ArrayList<String> keys = new ArrayList<>();
                                                    for (String file : files) {
                                                        for (String key : fileList) {
                                                            if (key.endsWith("/" + new File(file).getName())) {
                                                                keys.add(key);
                                                            }
                                                        }
                                                    }
                                                    http(keys);
                                                    EventBus.getDefault().post(new DeleFileBean(files));
                                                    number = 0;
                                                    fileList.clear();
                                                }
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException e) {
                                    LogUtils.e("tag", "" + clientException + e);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                        }
                                    });
                                }

                            });
                            // Releases the task tag once the call into FTPUtils has returned.
                            FixedThreadPoolManager.getInstance().removeRunnable(UPLOADTASK);
                        }
                    },
                    UPLOADTASK);

        } else {
            AvToast.makeText(this, "请至少选择一个要上传的文件");
        }
    }

    public void selectAll() {
        if (mAdapter != null) {
            mAdapter.selectAll();
        }
    }

    public void clearAll() {
        if (mAdapter != null) {
            mAdapter.clearStatus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child activity returning RESULT_OK triggers a reload, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            update();
        }
    }

    /**
     * For each selected item index i, this writes the i-th collected key and the i-th item's
     * metadata into a new input map of its own, then calls getAddPK() with it. fileList must hold at least
     * returns.pk.size() entries, otherwise files.get(i) throws.
     */
    private void http(ArrayList<String> files) {
        // The base-class dialog shown here is dismissed by disDialog() in upToHttp().
        showDialog();
        LogUtils.i("files", ""+ returns.pk.size());

        for (int i = 0; i < returns.pk.size(); i++) {
            input = new HashMap<>();
            input.put("files", files.get(i));
            input.put("date", Util.getNowTime());
            input.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
            input.put("sbhm", Utils.getDivicesNumbr(this));
            input.put("ajbs", returns.upajbs.get(i));
            input.put("measuretype", returns.upmeasurevalue.get(i));
            input.put("measurename", returns.upcuoshi.get(i));
            input.put("ah", returns.upahao.get(i));
            // itype is the numeric prefix that FTPUtils derives from the media type.
            input.put("itype", String.valueOf(FTPUtils.getPrefixByType(returns.mediaType.get(i))));
            // These values are empty strings if getlocation() never delivered a non-empty address.
            input.put("vposition", addressstr);  //地址
            input.put("vlat", lat);
            input.put("vlng", lng);
            for (MediaFileBean bean : beans) {
                if (bean.path.equals(returns.paths.get(i))) {
                    getAddPK(input, bean);
                }
            }
        }
    }

    /**
     * Resolves frPK from the item's own row. If that row already stores a pk, the pk is used
     * directly. Otherwise the server is asked for one by judge id, case id, measure type and
     * creation day; if no usable PK comes back or the call fails, addFRGetPK() creates the record
     * instead. With no loaded rows nothing is sent.
     */
    private void getAddPK(final HashMap<String, String> input, MediaFileBean bean) {
        if (beans != null && beans.size() > 0) {
            if (TextUtils.isEmpty(bean.pk)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("judgeID", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                map.put("ajbs", bean.ajbs);
                map.put("measuretype", bean.measureType);
                // createTime is converted by DateUtil into a day string for the lookup.
                map.put("createtime", DateUtil.getLongToForStrDAY(bean.createTime));
                HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, map, new BeanCallBack<TheOnsiteForensicsAddBean>() {
                    @Override
                    public void onSuccess(TheOnsiteForensicsAddBean result) {
                        PLog.v("manny", " getAddPK onSuccess" + result.data);

                        if (!result.iserror && result != null && !TextUtils.isEmpty(result.data)) {
                            input.put("frPK", result.data);
                            upToHttp(input);
                        } else {
                            addFRGetPK(input);
                        }


                    }

                    @Override
                    public void onFail(Error error) {
                        PLog.v("manny", " getAddPK  onFail" + error.errorMessage);
                        addFRGetPK(input);
                    }
                },TheOnsiteForensicsAddBean.class);
            } else {
                input.put("frPK", bean.pk);
                upToHttp(input);
            }
        }
    }

    /**
     * Posts the full input map to create the forensic record and uses the returned data as frPK. A
     * response with the error flag set or with empty data ends the chain without posting
     * attachments.
     */
    public void addFRGetPK(final HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean result) {
                if (!result.iserror && result != null && !TextUtils.isEmpty(result.data)) {
                    input.put("frPK", result.data);
                    upToHttp(input);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
            }
        },TheOnsiteForensicsAddBean.class);
    }

    /**
     * Posts the attachments with frPK. On a non-error result it marks paths as uploaded in the
     * database and reloads, so those rows drop out of this list. Exceptions from the database
     * update are caught and logged, and the dialog is dismissed on both outcomes.
     */
    private void upToHttp(HashMap<String, String> input) {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT,

                input, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean result) {
                        disDialog();
                        PLog.v("manny", " upToHttp onResponse");

                        try {
                            if (!result.iserror) {
                                DatabaseHelper.modifyUploadStatus(paths, UnUpLoadActivity.this);
                                update();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        PLog.v("manny", " upToHttp onFailure");
                    }
                },GetBaseBean.class);


    }

    private OSSProgressCallback<PutObjectRequest> onprogress = new OSSProgressCallback<PutObjectRequest>() {
        @Override
        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            // The multiplication happens in long before the cast. For example, 3,000,000 of
            // 12,000,000 bytes gives 300,000,000/12,000,000 = 25.
            int progress = (int) (currentSize * 100 / totalSize);
            mProgressDialog.setProgress(progress);
        }
    };

    /**
     * All three location values are stored together, and only when the address is non-empty; a
     * failure leaves the previous values in place.
     */
    private void getlocation() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                if (!TextUtils.isEmpty(address)) {
                    addressstr = address;
                    lat = String.valueOf(latitude);
                    lng = String.valueOf(String.valueOf(longitude));
                }

            }

            @Override
            public void onFail(int code, String msg) {
            }
        });


    }

    /**
     * The dialog is built once with a determinate 0–100 bar and reused for later batches. Its only
     * button sets isDeleteUpdata, which stops the later record posting but not the OSS uploads
     * themselves.
     */
    public void showDialogUpload() {
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        if (mProgressDialog == null) {
            mProgressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title("上传进度").progress(false, 100).positiveText("取消").onAny(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    switch (which) {
                        case POSITIVE:
                            isDeleteUpdata = true;

                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            break;
                    }
                }
            }).build();
            // Taps outside the dialog are ignored, so only the button can close it during an
            // upload.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Showing a dialog on an activity that is already finishing would fail, so the check
        // guards it; the progress starts at 0 for every batch.
        if (!isFinishing() && mProgressDialog != null) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }
    }
}
