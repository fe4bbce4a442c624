/*
 * Lists local media files that have not been uploaded yet and lets the user select, delete or
 * upload them. The presenter fills the adapter through loadUNUploadFile. Uploading runs on a pool
 * thread: it watermarks the selected paths, adds thumbnails and sends them to OSS, while
 * onProgress drives a progress dialog. Every successful object counts toward the batch total. Once
 * all have reported, the collected object keys go to the presenter together with pk, and updata
 * marks the paths as uploaded in the database and reloads the list. The UI thread and the upload
 * callbacks share isDeleteUpdata, number, fileList and thumbnailList.
 */
package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.MediaFileAdapter;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.MediaSelectReturn;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the OSS progress listener, so the progress of every put request in a batch
 * lands in onProgress.
 */
public class AddRecordActivity extends MvpActivity<AddRecordPersenter> implements AddRecordView, OSSProgressCallback<PutObjectRequest> {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.lv_add_record)
    ListView list;
    @BindView(R.id.tv_select_all)
    TextView mTVSelectAll;
    MediaFileAdapter mAdapter;
    MaterialDialog mDialog;
    MaterialDialog mProgressDialog;
    /**
     * Set when the user presses cancel on the progress dialog. It is reset at the start of each
     * upload and checked when the last callback arrives.
     */
    boolean isDeleteUpdata = false;
    /**
     * Select-all toggle state; the first press selects everything, the next clears the selection.
     */
    boolean isSelectAll = false;
    /**
     * Count of successful OSS callbacks in the current batch. It is compared with the uploaded
     * list size and reset to 0 once the batch completes.
     */
    private int number;
    /**
     * Object keys sent to the presenter for the current batch; cleared after each batch.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Taken from the launching intent's "pk" extra and passed to uploadFileHttp.
     */
    String pk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_take_record);
        ButterKnife.bind(this);

        init();
    }

    void init() {
        topview.setFinishActivity(this);
        mAdapter = new MediaFileAdapter(this, 0, false);
        mAdapter.initializedSetters(list);

        // The file list comes back through loadUNUploadFile; pk is only needed later, at upload
        // time.
        mvpPresenter.getFiles();

        pk = getIntent().getStringExtra("pk");
    }

    /**
     * 删除文件
     */
    public void delete() {
        if (mAdapter != null && mAdapter.isSelectPicture()) {
            // Built once and reused; onPause nulls it so the next delete builds a fresh dialog.
            if (mDialog == null) {
                MaterialDialog.Builder build = new MaterialDialog.Builder(AddRecordActivity.this);
                mDialog = build.content("确定删除?删除后不可恢复")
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
                        }).build();
            }
            mDialog.show();
        } else {
            CustomToast.showToast("请至少选择一个要上传的文件");
        }
    }

    /**
     * 清除选择
     */
    public void clearAll() {

        if (mAdapter != null) {
            mAdapter.clearStatus();
        }
    }

    /**
     * 文件上传
     */
    public void upload() {
        PLog.e("0");
        // With no adapter or no selection, the method returns before any dialog or upload starts.
        if (mAdapter == null || !mAdapter.isSelectPicture()) {
            CustomToast.showToast("请至少选择一个要上传的文件");
            return;
        }
        final MediaSelectReturn returns = mAdapter.getSelectFiles();

        // Cleared so a cancel pressed during an earlier batch does not suppress this one.
        isDeleteUpdata = false;
        // upload runs on a pool thread (see onViewClicked), so the dialog has to be created and
        // shown on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    MaterialDialog.Builder build = new MaterialDialog.Builder(AddRecordActivity.this);
                    mProgressDialog = build.title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            // Only sets the flag and dismisses the dialog; the
                                            // batch still counts its callbacks, but the presenter
                                            // report and event are skipped.
                                            isDeleteUpdata = true;

                                            if (null != mProgressDialog) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                    }
                                }
                            }).build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }

                mProgressDialog.show();
                mProgressDialog.setProgress(1);
            }
        });

        // Court ID of the logged-in user, passed into the OSS upload call.
        String courtid = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // Every selected path is watermarked with the first upahao entry only.
        ArrayList<String> list = BitmapUtils.addWaterMark(getBaseContext(), returns.paths, returns.upahao.get(0));
        // The list is replaced by the thumbnail-expanded result, and listf's size is the number of
        // success callbacks awaited.
        list = FTPUtils.generalThumbnail(list);
        final ArrayList<String> listf = list;
        FTPUtils.OSSForIdNoThumbnailProgress(list, this, courtid, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // Non-thumbnail keys are collected once each; a repeated key is ignored.
                if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                    fileList.add(request.getObjectKey());
                }

                // When a key already recorded as a thumbnail reports again, the most recently
                // recorded thumbnail key is appended to fileList.
                if (thumbnailList.contains(request.getObjectKey())) {
                    fileList.add(thumbnailList.get((thumbnailList.size()-1)));
                }
                // 记录已上传的缩略图
                if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                    thumbnailList.add(request.getObjectKey());
                }


                // Example: with four entries in listf, the fourth success triggers completion.
                number++;
                if (number >= listf.size()) {
                    // Dialog dismissal, the presenter call and the reset of the shared batch state
                    // all happen together on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                mvpPresenter.uploadFileHttp(returns.paths, fileList, pk);
                                // Subscribers receive the full watermarked and thumbnail list of
                                // this batch.
                                EventBus.getDefault().post(new DeleFileBean(listf));
                            }
                            number = 0;
                            fileList.clear();
                        }
                    });
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed object ends the batch for the presenter: the flag suppresses the report,
                // and the callback still counts toward the batch so the shared state is reset.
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
                    }
                });
                onSuccess(request, null);
            }
        });

    }

    @Override
    protected AddRecordPersenter createPresenter() {
        return new AddRecordPersenter(this, this);
    }

    @Override
    public void loadUNUploadFile(List<MediaFileBean> mediaFileBeens) {
        // Selection is cleared before the items are replaced, so no stale selection refers to
        // removed entries.
        mAdapter.clearStatus();
        mAdapter.clear();
        mAdapter.addHolders(mediaFileBeens);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updata(ArrayList paths) {
        CustomToast.showToast("文件上传完成");

        try {
            // A SQLException is only printed; the list is still reloaded and RESULT_OK is still
            // set.
            DatabaseHelper.modifyUploadStatus(paths, this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        mvpPresenter.getFiles();

        // The caller learns that an upload completed; the activity itself stays open.
        setResult(RESULT_OK, new Intent());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed and dropped so no dialog outlives the paused screen; delete rebuilds it on
        // demand.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        if (mAdapter != null) {
            if (mAdapter.mCache != null)
                mAdapter.mCache.evictAll();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_delete, R.id.ll_upload, R.id.ll_allselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                delete();
                break;
            case R.id.ll_upload:
                // Network availability is checked on the UI thread before any work is queued.
                if (!NetWorkUtils.checkEnable(AddRecordActivity.this)) {
                    CustomToast.showToast(AddRecordActivity.this, "暂无网络连接");
                    return;
                }
                // Watermarking, thumbnail generation and the OSS calls run off the main thread.
                FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                    @Override
                    public void run() {
                        upload();
                    }
                });

                break;
            case R.id.ll_allselect:

                // The flag flips after the branch, so it reflects the state the button label now
                // offers to undo.
                if (!isSelectAll) {
                    mTVSelectAll.setText("全不选");
                    if (mAdapter != null) {
                        mAdapter.selectAll();
                    }

                } else {
                    mTVSelectAll.setText("全选");
                    if (mAdapter != null) {
                        mAdapter.clearStatus();
                    }
                }
                isSelectAll = !isSelectAll;
                break;
        }
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Multiplying before dividing in long keeps precision; for example, 512 of 2048 bytes
        // gives 512*100/2048 = 25.
        int progress = (int) (currentSize * 100 / totalSize);
        // The dialog is made by a task posted to the UI thread, which may not have run at the first progress.
        if (mProgressDialog != null) {
            mProgressDialog.setProgress(progress);
        }
    }
}
