/*
 * Lists the device's local pictures or videos, lets the user pick some, and then either hands the
 * picked paths back to the caller or uploads them and records them against a case. A worker thread
 * reads MediaStore and fills the adapter on the UI thread. Tapping select-all checks the selection
 * and puts pictures into the cache folder, then a pool task uploads everything through FTPUtils
 * while a progress dialog runs. When every success callback has arrived, the object keys go into
 * the shared input map, which gets location and a forensic-record key before it is posted. Each
 * step starts the next from its callback, so they must run in that order.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.MediaFileAdapter;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.MediaSelectReturn;
import com.sylavex.lawwisdom.beans.TheOnsiteForensicsAddBean;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the storage SDK's progress callback so that this activity can be passed into the
 * upload call and drive the progress dialog.
 */
public class LocaleMediaFileListActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.choose_upload)
    TextView chooseUpload;
    @BindView(R.id.tv_select_all)
    TextView mTVSelectAll;

    /**
     * Scratch bean that the search thread reuses for each cursor row before adding it to mBeans.
     */
    private MediaFileBean mBean;
    private MediaFileAdapter mAdapter;
    /**
     * Filled only by the search thread and read on the UI thread only after the cursor loop has
     * finished.
     */
    private List<MediaFileBean> mBeans = new ArrayList<>();
    private String mediaType;
    /**
     * Current selection from the adapter; in picture mode each path is replaced in place by its
     * cache copy before upload.
     */
    private MediaSelectReturn returns;
    Intent intent;

    /**
     * Counts upload success callbacks for the current batch and is reset to zero once it reaches
     * the size of the batch list.
     */
    private int number;                                    //已上传完成的文件数
    private MaterialDialog mProgressDialog;
    /**
     * Number of selected picture or video paths that still exist on disk; uploadToFTP does nothing
     * when it is zero.
     */
    private int count;
    /**
     * Set by the dialog's cancel button; it is checked before the upload starts and again before
     * the record is posted to the server.
     */
    private boolean isDeleteUpdata = false;
    private int maxPicSelect;                             //能选择的最大图片数量
    boolean isSelectAll = false;
    /**
     * Object keys of the uploaded non-thumbnail files, later joined into the "files" request
     * field.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Object keys of uploaded files whose key contains "thumbnail_", each recorded once.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    //上传bean后台数据
    private CaseDetailBean caseBean;
    private boolean is_standard_marks;                   //是否是现场固定标注图
    private String specitemmid;                          //现场固定标注id
    private IncidentType measure;
    private String upLoadId;

    private String pk_forensic_record;                             // 鉴定获取到的 pk
    private boolean isInterview;                                  //为true时直接返回所选图片列表
    private String type;
    private static final String TAG = "LocaleMediaFileListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locale_media_file_list);
        ButterKnife.bind(this);

        topview.setFinishActivity(this);
        intent = getIntent();
        mediaType = intent.getStringExtra(Constants.MEDIA_TYPE);
        // measure is optional here, but getlocation reads measure.value whenever no record key was
        // passed in.
        if (intent.hasExtra("measure")) {
            measure = intent.getParcelableExtra("measure");
        }
        if (intent.hasExtra("case")) {
            caseBean = intent.getParcelableExtra("case");
            // specitemmid is read only when a case is supplied and the IS_TAKE_MARK flag is true.
            if (intent.getBooleanExtra(Constants.IS_TAKE_MARK, false)) {
                is_standard_marks = true;
                specitemmid = intent.getStringExtra("specitemmid");
            }
        }
        if (intent.hasExtra("is_interview")) {
            isInterview = intent.getBooleanExtra("is_interview", false);
        }
        //现场证据记录保存后获取的主键
        if (intent.hasExtra("pk_forensic_record")) {
            pk_forensic_record = intent.getStringExtra("pk_forensic_record");
        }
        // Must run before the search thread starts, because the thread's UI callback uses
        // mAdapter.
        initViews();
        // Runs off the main thread because querying and walking the media cursor can be slow.
        new SearchLocaleMedia().start(); //搜索本地相应多媒体文件
    }

    private void initViews() {
        mAdapter = new MediaFileAdapter(this, 0, true);
        if (intent.hasExtra("maxPicSelect")) { //判断最多能选择多少个图片
            // The -1 default never applies, since the extra is read only when hasExtra confirms it
            // is present.
            maxPicSelect = intent.getIntExtra("maxPicSelect", -1);
            mAdapter.maxPicSelect = maxPicSelect;
        }
        mAdapter.initializedSetters(listview);
        // mediaType comes from the MEDIA_TYPE extra and must be non-null, because equals is called
        // on it; other types leave the title and empty text unchanged.
        if (mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
            topview.setTitle("本地图片");
            empty_view.setText("暂无图片");
        } else if (mediaType.equals(Constants.MEDIA_TYPE_MP4)) {
            topview.setTitle("本地视频");
            empty_view.setText("暂无视频");
        }
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Multiplying before dividing keeps integer precision; for example 3,000,000 of 12,000,000
        // bytes gives 100*3,000,000/12,000,000 = 25.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }


    @OnClick(R.id.tv_select_all)
    void ll_allselect() {
        // Clears any earlier cancel so that this new selection can upload.
        isDeleteUpdata = false;
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            returns = mAdapter.getSelectFiles();
            long fileSize = 0;
            count = 0;
            // An explicit iterator lets missing files be removed from returns.paths during the
            // loop, which a for-each loop would reject with ConcurrentModificationException.
            for (Iterator<String> iterator = returns.paths.iterator(); iterator.hasNext(); ) //本地文件的判断
            {
                String str = iterator.next();
                // Only picture and video paths are counted and sized; other paths stay in the list
                // uncounted.
                if (FTPUtils.isVideo(str) || FTPUtils.isPicture(str)) {
                    File file = new File(str);
                    if (file.exists()) {
                        fileSize += file.length();
                        count++;
                    } else {
                        iterator.remove();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Size is compared in whole gigabytes by integer division, so 6 GB across two files is
            // blocked while 5.9 GB gives 5 and passes; a single file is never blocked because
            // count must exceed 1.
            if (count > 1 && (fileSize / 1024 / 1024 / 1024) > 5) {
                CustomToast.showToast("已选视频的大小超过5G，请分次选择单个上传");
                return;
            }

            // Interview mode returns the chosen original paths to the caller with no compression
            // or upload.
            if (isInterview) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("IMG_LIST", returns.paths);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }

            // Cleared so that keys from an earlier batch are not sent again.
            fileList.clear();
            String fileDir = null;
            if (mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) { //媒体：图片
                fileDir = "picture_"; //设置图片文件名前缀
                for (int i = 0; i < returns.paths.size(); i++) {
                    String path = returns.paths.get(i);
                    //对图片压缩的处理
                    String dest = PathHolder.CATCH + fileDir + Util.getTimeStampString() + "_" + (int) (Math.random() * 10000) //生成唯一的ossId
                            + path.substring(path.lastIndexOf(".")); //ossId带上文件后缀

                    try {
                        // Integer kilobytes must exceed 100: 150,000 bytes gives 146 and is
                        // recompressed at quality 80, while 102,500 bytes gives 100 and is copied
                        // as is.
                        if (new File(path).length() / 1024 > 100) { //100kb
                            BitmapUtils.compressImage(path, dest, 80);
                        } else {
                            Util.copyFile(path, dest);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        continue;
                    }
                    // The list now points at the cache file, so the watermark and upload steps
                    // never touch the user's original picture.
                    returns.paths.set(i, dest);
                }
            }


            // Watermarking, thumbnail creation and upload set-up do file work, so they run on a
            // pool thread; the cancel flag is read again when the task actually runs.
            FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                @Override
                public void run() {
                    if (!isDeleteUpdata) {
                        uploadToFTP();
                    }
                }
            });
        } else {
            AvToast.makeText(this, "请至少选择一个要上传的文件");
        }
    }

    private void uploadToFTP() {  //先上传到oss服务器
        // Nothing was counted as uploadable, so no dialog is shown and no upload starts.
        if (count == 0) {
            return;
        }
        // The dialog is built once on the UI thread and reused for later batches, and only its
        // progress is reset to 0.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isDeleteUpdata = false; // 定义一个焦点来判断是否上传oss
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(LocaleMediaFileListActivity.this)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            // Cancel only sets the flag and closes the dialog; the
                                            // completion handler then skips posting the record.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }
        });

        final ArrayList<String> list;
        // Pictures are watermarked with the case's ah value before thumbnails are made, so
        // caseBean must be set in picture mode.
        if (mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {

            // The returned list is what gets uploaded, and its size is the number of success
            // callbacks awaited.
            list = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(getBaseContext(), returns.paths, caseBean.ah));
        } else {
            list = FTPUtils.generalThumbnail(returns.paths);
        }

        // The logged-in user's court id is passed to the upload call along with the file list and
        // both callbacks.
        FTPUtils.OSSForIdNoThumbnailProgress(list,
                this,
                ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId()
                , LocaleMediaFileListActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(final PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        // Handling each callback on the UI thread serialises updates to fileList,
                        // thumbnailList and number.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //判断文件是否是缩略图
                                if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                                    fileList.add(putObjectRequest.getObjectKey());
                                }
                                // When this key is already a known thumbnail, the most recently
                                // recorded thumbnail key is appended to fileList.
                                if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }

                                //判断文件为缩略图和非缩略图，是否需要同时上传
                                if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                    thumbnailList.add(putObjectRequest.getObjectKey());
                                }
                                // The batch is complete when every list entry has reported
                                // success; for example 3 pictures plus 3 thumbnails means 6
                                // entries, so it finishes on the 6th callback.
                                number++;
                                if (number >= list.size()) {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    // A cancelled batch uploads its files but sends no record and
                                    // posts no event.
                                    if (!isDeleteUpdata) {
                                        http(fileList);  //选择文件后上传接口
                                        // Posts the full uploaded path list on EventBus wrapped in
                                        // a DeleFileBean.
                                        EventBus.getDefault().post(new DeleFileBean(list));
                                    }
                                    // Safe to clear straight after http, because http has already
                                    // copied the keys into the "files" string.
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
                                if (!isDeleteUpdata) {
                                    CustomToast.showToast("文件上传失败");
                                }
                                isDeleteUpdata = true;
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                number++;
                                if (number >= list.size()) {
                                    number = 0;
                                    fileList.clear();
                                }
                            }
                        });
                    }
                });
    }

    @OnClick(R.id.choose_upload)
    void ll_upload() {
        finish();
    }

    /**
     * Shared request map that http, getlocation, getForensicRecordPK and addFRGetPK fill in turn
     * and save2Http sends; it is never cleared, so fields from an earlier batch remain unless
     * overwritten.
     */
    final HashMap<String, String> input = new HashMap<>();

    void http(ArrayList<String> iamges) {
        showDialog();
        if (caseBean == null) {
            return;
        }
        // Joins the keys with commas, e.g. ["a","b","c"] becomes "a,b,c"; a null list leaves
        // "files" empty.
        StringBuilder sb = new StringBuilder();
        if (iamges != null) {
            int size = iamges.size();
            for (int i = 0; i < size; i++) {
                sb.append(iamges.get(i));
                if (i != size - 1) {
                    sb.append(",");
                }
            }
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        input.put("files", sb.toString());
        if (caseBean != null) {
            input.put("ah", caseBean.ah);
            input.put("ajbs", caseBean.ajbs);
        }
        input.put("ccreator", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("sbhm", Utils.getDivicesNumbr(LocaleMediaFileListActivity.this));
        //鉴定里面没有
        if (measure != null) {
            input.put("measuretype", measure.value);
            input.put("measurename", measure.label);
        }
        // The itype field is the prefix that FTPUtils.getPrefixByType returns for type.
        input.put("itype", String.valueOf(FTPUtils.getPrefixByType(mediaType)));
        // Continues asynchronously; the record is posted only after the location and record-key
        // steps have finished.
        getlocation();
    }

    /**
     * Final step of the chain: posts the completed input map to FORENSICRECORD_ADDFRATT.
     */
    private void save2Http() {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFRATT, input, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(final GetBaseBean data) {
                dismissDialog();
                try {
                    // On a server error the dialog is dismissed and the screen stays open with no
                    // result set.
                    if (data.iserror)  //如果是true，表示错误,失败
                    {
                    } else {
                        // setResult and finish run on the UI thread, and the server's message is
                        // shown to the user before the screen closes.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Intent intent = new Intent();
                                if (data.iserror) {
                                    setResult(RESULT_CANCELED, intent);
                                } else {
                                    setResult(RESULT_OK, intent);
                                }
                                Util.postMessae(LocaleMediaFileListActivity.this, data.message);

                                finish();

                            }
                        });
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                dismissDialog();
            }
        }, GetBaseBean.class);
    }

    /**
     * Worker thread that reads media rows into mBeans and then hands them to the adapter on the UI
     * thread.
     */
    class SearchLocaleMedia extends Thread {
        @Override
        public void run() {
            // Only queries when external storage is mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Cursor cursor = null;

                if (mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
                    cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
                            null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                } else if (mediaType.equals(Constants.MEDIA_TYPE_MP4)) {
                    cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
                            null, MediaStore.Video.Media.DATE_ADDED + " DESC");
                }

                // The query can return null, for example when mediaType matches neither branch.
                if (cursor == null) {
                    return;
                }

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    String date = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                    //设备间的时间有可能不一致 有的手机为10位，有的手机为13位
                    if (date.length() == 10) {
                        date += "000";
                    }
                    // Reads the same DATA column as path, so each file serves as its own
                    // thumbnail.
                    String thumbnailPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    // In picture mode, files whose path contains "thumbnail_" are skipped so
                    // generated thumbnails are not offered again.
                    if ((mediaType.equals(Constants.MEDIA_TYPE_PCTURES) && path.contains("thumbnail_")) ||
                            (mediaType.equals(Constants.MEDIA_TYPE_3GP) &&
                                    (path.endsWith(".mp1") || path.endsWith(".mp2") ||
                                            path.endsWith(".mp3") || path.endsWith(".mp4") || path.endsWith(".cd")))) {
                        cursor.moveToNext();
                        continue;
                    }//判断如果是图片则略去缩略图片
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                    // Rows reporting a size of zero are left out of the list.
                    if (size > 0) {
                        mBean = new MediaFileBean();
                        mBean.fileSize = size;
                        mBean.path = path;
                        mBean.thumbnailPath = thumbnailPath;
                        mBean.createTime = Long.parseLong(date);
                        mBean.mediaType = mediaType;
                        mBeans.add(mBean);
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mBeans != null && mBeans.size() > 0) {
                            // Status and contents are cleared first, so the adapter holds only
                            // this query's results.
                            mAdapter.clearStatus();
                            mAdapter.clear();
                            mAdapter.addHolders(mBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Shows the empty text only when no files were found.
                            listview.setEmptyView(empty_view);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void onDestroy() {
        if (mAdapter != null && mAdapter.mCache != null) {
            // Releases the adapter's cache entries before the activity is destroyed.
            mAdapter.mCache.evictAll();
        }
        super.onDestroy();
    }

    /**
     * 现场拍摄的照片，视频,音频保存位置getLoacattion()==>保存图片集则getForensicRecordPK()==>
     * 添加到证据List/不拍摄，查询到pk加入鉴定List==>FORENSICRECORD_ADDFRATT ==>返回集合==>刷新界面
     */
    public void getlocation() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String addressDesc) {
                // Coordinates are stored only together with an address; without an address all
                // three fields are sent empty.
                if (!TextUtils.isEmpty(addressDesc)) {
                    input.put("vposition", addressDesc);
                    input.put("vlat", String.valueOf(latitude));
                    input.put("vlng", String.valueOf(longitude));
                } else {
                    input.put("vposition", "");
                    input.put("vlat", "");
                    input.put("vlng", "");
                }

                // Without a record key passed in, the lookup chain fetches one and calls save2Http
                // itself, so this path returns early; caseBean and measure must be non-null here.
                if (TextUtils.isEmpty(pk_forensic_record)) {
                    getForensicRecordPK(caseBean.ajbs, measure.value, DateUtil.getSimpleDateToStriping());
                    return;
                } else {
                    input.put("frPK", pk_forensic_record);
                }
                save2Http();
            }

            @Override
            public void onFail(int failStatus, String msg) {
                // A location failure still lets the record be saved, with blank position fields.
                input.put("vposition", "");
                input.put("vlat", "");
                input.put("vlng", "");
                if (TextUtils.isEmpty(pk_forensic_record)) {
                    getForensicRecordPK(caseBean.ajbs, measure.value, DateUtil.getSimpleDateToStriping());
                    return;
                } else {
                    input.put("frPK", pk_forensic_record);
                }
                save2Http();
            }
        });
    }

    /**
     * Asks the server for an existing record key for this judge, case, measure type and creation
     * time; if the call fails or returns no key, it falls back to creating a record.
     */
    public void getForensicRecordPK(String ajbs, String measureType, String createTime) {
        HashMap<String, String> record = new HashMap<>();
        record.put("judgeID", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        record.put("ajbs", ajbs);
        record.put("measuretype", measureType);
        record.put("createtime", createTime);
        HttpWorkUtils.getInstance().post(Constants.GETFORENSICRECORDPK, record, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean data) {
                // Accepted only when the reply is present, not an error and carries a non-empty
                // key in data.
                if (data != null && !data.iserror && !TextUtils.isEmpty(data.data)) {
                    input.put("frPK", data.data);
                    save2Http();
                } else {//获取pk失败后，尝试添加证据获取pk
                    addFRGetPK();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                //获取pk失败后，尝试添加证据获取pk
                addFRGetPK();
            }
        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Creates a forensic record by posting the whole input map to FORENSICRECORD_ADDFR, then
     * stores the returned key as frPK and saves; when no key comes back, the loading dialog is
     * closed and the user is told that saving failed.
     */
    public void addFRGetPK() {
        HttpWorkUtils.getInstance().post(Constants.FORENSICRECORD_ADDFR, input,
                new BeanCallBack<TheOnsiteForensicsAddBean>() {
                    @Override
                    public void onSuccess(TheOnsiteForensicsAddBean data) {
                        if (data != null && !data.iserror && !TextUtils.isEmpty(data.data)) {
                            input.put("frPK", data.data);
                            save2Http();
                        } else {
                            dismissDialog();
                            CustomToast.showToast("保存失败");
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                        dismissDialog();
                        CustomToast.showToast("保存失败");
                    }
                }, TheOnsiteForensicsAddBean.class);
    }
}
