/*
 * Lets the user send a task back with a required reason, an optional note and up to nine new media
 * attachments, while showing the task's details read-only. onCreate binds the views and builds
 * both attachment grids before filling them from the parcelable task passed in. Attachments from
 * the camera, video, local-file and audio screens arrive in onActivityResult and collect in
 * prevImages. Saving either posts the reason directly or first watermarks and uploads every
 * attachment to OSS, counting completion callbacks in number before the collected object keys go
 * to submitBack. A successful submit posts two refresh events and closes the screen.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FastCameraActivity;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.BackSumbitBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDBLOfCourt;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.utils.AnimatorUtils;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the OSS progress listener for every upload it starts, so onProgress drives
 * the one shared progress dialog.
 */
public class TaskBackActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    @BindView(R.id.add_photo)
    ImageView addPhoto;

    @BindView(R.id.add_local)
    ImageView addLocal;

    @BindView(R.id.add_video)
    ImageView addVideo;

    @BindView(R.id.add_audio)
    ImageView addAudio;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.et_back_explain)
    EditText etBackExplain;

    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;

    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;

    @BindView(R.id.tv_descroption)
    TextView tvDescroption;
    @BindView(R.id. tv_descroption_title)
    TextView tvDescroptionTitle;


    @BindView(R.id.et_explain)
    EditText etExplain;


    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id. tv_person_title)
    TextView tvPersonTitle;

    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id. tv_newattachment_title)
    TextView tvNewattachmentTitle;

    @BindView(R.id.tv_entrustedTerm)
    TextView tvEntrustedTerm;
    @BindView(R.id. tv_entrustedTerm_title)
    TextView tvEntrustedTermTitle;

    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;
    @BindView(R.id. tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;

    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id. tv_ah_title)
    TextView tvAhTitle;

    @BindView(R.id. iv_fold)
    ImageView ivFold;
    /**
     * Toggles the collapsible detail block; isFold starts true, so the first tap rotates the arrow
     * down and expands. Expanding always shows the attachment, term and person rows, but the
     * attachment-explanation row only when initText found an explanation (isVisibility).
     * Collapsing hides all four rows regardless of those flags.
     */
    @OnClick({R.id.iv_fold})
    public void onViewClicked() {
        if (isFold){
            AnimatorUtils.RotateDown(ivFold);
            isFold = false;
            llAttachment.setVisibility(View.VISIBLE);
            llEntrustedTer.setVisibility(View.VISIBLE);
            llPerson.setVisibility(View.VISIBLE);
            if(isAttachmentVisibility){
                llAttachment.setVisibility(View.VISIBLE);
            }
            if(isVisibility){
                llAttachmentExplain.setVisibility(View.VISIBLE);
            }
        }else {
            AnimatorUtils.RotateUp(ivFold);
            isFold = true;
            llAttachment.setVisibility(View.GONE);
            llEntrustedTer.setVisibility(View.GONE);
            llPerson.setVisibility(View.GONE);
            llAttachmentExplain.setVisibility(View.GONE);
        }
    }
    @BindView(R.id. tv_attachment_title)
    TextView tvAttachmentTitle;

    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;

    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;

    @BindView(R.id.ll_person)
    LinearLayout llPerson;

    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;

    @BindView(R.id.ll_back_explain)
    LinearLayout llBackExplain;

    private MaterialDialog mProgressDialog;
    private Unbinder unbinder;
    private Intent intent;
    /**
     * Local paths of attachments picked on this screen, shared with aImageAdapter, so a list
     * change must be followed by setNewData to redraw.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * Stored paths of the task's existing server attachments, filled by initText and shown by
     * mediaNetAdapter.
     */
    private ArrayList<String> netPicList = new ArrayList<>();
    /**
     * Reason text captured at save time; submitBack reads this field rather than the EditText.
     */
    private String backExplain;
    /**
     * Count of upload callbacks, success or failure, for the current batch; reset to zero once it
     * reaches the batch size.
     */
    private int number;

    private MediaNetAdapter mediaNetAdapter;
    private MediaAdapter aImageAdapter;

    /**
     * Object keys of uploaded files for the current batch, passed to submitBack and cleared when
     * the batch ends.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set by the dialog's cancel button or any failed upload; when true the finished batch is not
     * submitted.
     */
    private boolean isDeleteUpdata =false;
    private Context mContext;
    /**
     * Object keys recorded for uploads whose key contains "thumbnail_"; kept across batches
     * because it is never cleared.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private String id;
    String caseNumber;
    boolean isFold = true;
    /**
     * Time of the last accepted save tap, used for the three-second guard in media.
     */
    long lastClickTime;
    private String TAG = TaskBackActivity.class.getSimpleName();
    /**
     * True when the task carries an attachment explanation; read when the detail block is
     * expanded.
     */
    private boolean isVisibility = false;
    /**
     * True once at least one server attachment was added to netPicList.
     */
    private boolean isAttachmentVisibility = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_back);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // initView must run before initText, because initText hands netPicList to mediaNetAdapter,
        // which initView creates.
        initView();
        mContext = this;
        intent = getIntent();
        // Without the "TaskChangeData" extra the detail fields keep their layout defaults and id
        // and caseNumber stay null.
        if(intent.hasExtra("TaskChangeData")){
            TaskChangeBaen.DataBean.RecordsBean mTaskChangeData = intent.getParcelableExtra("TaskChangeData");
            if (mTaskChangeData != null){
                initText(mTaskChangeData);
            }
        }
    }

    /**
     * Copies each non-empty task field into its view and keeps the case number for watermarking
     * and the id for the submit body.
     */
    private void initText(TaskChangeBaen.DataBean.RecordsBean mTaskChangeData) {
        caseNumber =  mTaskChangeData.getAnhao();
        id = mTaskChangeData.getId();
        if (!TextUtils.isEmpty(caseNumber)){
            tvAh.setText(mTaskChangeData.getAnhao());
        }
        if (!TextUtils.isEmpty(mTaskChangeData.getZxcs())){
            tvMeasure.setText(mTaskChangeData.getZxcs());
        }
        if (!TextUtils.isEmpty(mTaskChangeData.getRwms())){
            tvDescroption.setText(mTaskChangeData.getRwms());
        }
        if (!TextUtils.isEmpty(mTaskChangeData.getCbrxm())){
            tvPerson.setText(mTaskChangeData.getCbrxm());
        }
        if (!TextUtils.isEmpty(mTaskChangeData.getWcqx())){
            tvEntrustedTerm.setText(mTaskChangeData.getWcqx());
        }
        if (!TextUtils.isEmpty(mTaskChangeData.getFjsm())){
            etAttachmnetExplain.setText(mTaskChangeData.getFjsm());
            isVisibility = true;
        }
        else {
            llAttachmentExplain.setVisibility(View.GONE);
        }
        // A non-null but empty list leaves the title and grid visible with no items and
        // isAttachmentVisibility false.
        if (mTaskChangeData.getFj()!=null){
            for(int i=0; i<mTaskChangeData.getFj().size(); i++){
                netPicList.add(mTaskChangeData.getFj().get(i).getCclj());
                isAttachmentVisibility = true;
            }
            mediaNetAdapter.setNewData(netPicList);
        }
        else {
            tvNewattachmentTitle.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);
        }
    }

    /**
     * Justifies the read-only titles to a five-character width and builds two five-column vertical
     * grids: one for the server attachments and one for new local attachments.
     */
    private void initView() {
        TextMessageUtils.justifyTextString(tvMeasureTitle, 5);
        TextMessageUtils.justifyTextString(tvDescroptionTitle, 5);
        TextMessageUtils.justifyTextString(tvPersonTitle, 5);
        TextMessageUtils.justifyTextString(tvNewattachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvAhTitle, 5);
        LawUtils.editTextViewSmooth(etExplain, R.id.et_explain);
        mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout,
                netPicList);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvAttachment.setLayoutManager(staggeredGridLayoutManager2);
        rvAttachment.setAdapter(mediaNetAdapter);
        rvAttachment.setHasFixedSize(true);
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvImg.setLayoutManager(staggeredGridLayoutManager);
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);

        // The delete icon removes the tapped entry from prevImages by adapter position and
        // redraws, so the remaining items shift down by one.
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_delete:
                        prevImages.remove(position);
                        aImageAdapter.setNewData(prevImages);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else  if (requestCode == 1001 && resultCode == RESULT_OK){
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            if (imgList != null) {
                prevImages.addAll(imgList);
            }
            String videoPath = data.getStringExtra("VIDEO_LIST");
            // Appending after the images means a capture with two photos and a clip adds three
            // entries, which can push the total past nine.
            if (data.getStringExtra("VIDEO_LIST") != null){
                prevImages.add(videoPath);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("IMG_LIST");
            if (paths != null) {
                prevImages.addAll(paths);
            }
        }
        aImageAdapter.setNewData(prevImages);
    }
    @OnClick({R.id.tv_save, R.id.add_photo, R.id.add_video, R.id.add_local, R.id.add_audio})
    public void media(View view) {
        // Adding needs room for one more, so it stops at 9 items; saving accepts exactly 9 and
        // stops only above 9, as when a video result added several entries at once.
        if (view.getId() == R.id.tv_save){
            if (prevImages.size() > 9){
                CustomToast.showToast("最多支持上传9个附件");
                return;
            }
        }else {
            if (prevImages.size() >= 9){
                CustomToast.showToast("最多支持上传9个附件");
                return;
            }
        }
        switch (view.getId()) {
            case R.id.add_photo:
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA,false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_video:
                // Records 720p at high quality with both numeric limits set to Integer.MAX_VALUE;
                // the result comes back under request 1001.
                CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P, PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA,false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The picker's limit is the shared maximum minus what is already attached, so
                // picking cannot by itself exceed that maximum.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.add_audio:
                // Recording needs microphone and storage access; the recorder is launched only
                // when all three are granted, writing to a fixed file name under the cache path.
                PermissionX.init(this)
                        .permissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intent = new Intent();
                                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                                intent.putExtra("is_upload_osss", false);
                                intent.setClass(TaskBackActivity.this, NewRecoderActivity.class);
                                startActivityForResult(intent, 1003);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.tv_save:
                // Taps within 3000 ms of the last accepted one are ignored; for example, last 8000
                // and now 10000 gives 2000, so nothing happens. The time is stored before the
                // reason is checked, so an empty-reason tap also starts the three-second wait.
                if (System.currentTimeMillis()-lastClickTime>3000) {
                    lastClickTime = System.currentTimeMillis();
                    backExplain = etBackExplain.getText().toString();
                    if (TextUtils.isEmpty(backExplain)) {
                        CustomToast.showToastLong("请输入退回理由");
                        return;
                    }
                    // Files must be uploaded first so submitBack receives server object keys; with
                    // no attachments the empty list is submitted directly.
                    if (prevImages.size() > 0) {
                        upLoadPictureToOOS(prevImages, caseNumber);
                    } else {
                        submitBack(prevImages);
                    }
                }
                break;
        }
    }

    /**
     * Shows the progress dialog, watermarks the files with the case number, creates thumbnails and
     * uploads the resulting files under the user's court id. Each completion callback ends on the
     * UI thread, where the batch counter and key lists are updated.
     */
    protected void upLoadPictureToOOS(ArrayList<String> filePaths,String caseNumber) {
        // Clears any cancel or failure flag left from an earlier batch so this batch can submit.
        isDeleteUpdata = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once and reused; each new batch shows it again from zero.
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mContext)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            // Only marks the batch as cancelled; uploads already
                                            // started keep running and still call back.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                    }
                                }
                            })
                            .build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        // Watermarking runs before thumbnail generation, so the uploaded files carry the case
        // number; one callback per entry in thumbnailFiles is expected.
        ArrayList<String> thumbnailFiles = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mContext,filePaths,caseNumber));
        // Reads the court id from the logged-in user's info to pass to the upload helper.
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        FTPUtils.OSSForIdNoThumbnailProgress(thumbnailFiles, mContext, courtId,this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keys without "thumbnail_" go into fileList once each, so a repeated
                        // success for the same key is not submitted twice.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(putObjectRequest.getObjectKey())){
                                fileList.add(putObjectRequest.getObjectKey());
                            }
                        }
                        // When the key is one already recorded as a thumbnail, the most recently
                        // recorded thumbnail key is appended to fileList.
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())){
                            fileList.add(thumbnailList.get(thumbnailList.size()-1));
                        }
                        if(putObjectRequest.getObjectKey().contains("thumbnail_")){
                            if (!thumbnailList.contains(putObjectRequest.getObjectKey())){
                                thumbnailList.add(putObjectRequest.getObjectKey());
                            }
                        }
                        // When the count reaches the batch size, for example the third callback of
                        // three files, the dialog closes and, unless cancelled or failed, the keys
                        // are submitted and the local files are posted for deletion.
                        number++;
                        if(number >= thumbnailFiles.size()){
                            if (mProgressDialog != null){
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                submitBack(fileList);
                                EventBus.getDefault().post(new DeleFileBean(thumbnailFiles));
                            }
                            // Resetting here lets a later save start a new batch from zero.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                // A failed put reports error code 50 with the server-failure text. It advances
                // number and marks the batch, so a batch with a failure never reaches the submit
                // step but still resets once every callback has returned.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isDeleteUpdata = true;
                        if (mProgressDialog != null){
                            mProgressDialog.dismiss();
                        }
                        number++;
                        if(number >= thumbnailFiles.size()){
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
                com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, mContext.getString(R.string.serve_fail));
                handleError(error);
            }
        });
    }

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        // Converts bytes to a whole percentage for the current file; 512 of 2048 gives 25. A
        // totalSize of zero would throw ArithmeticException from the long division.
        int progress = (int) (currentSize * 100 / totalSize);
        mProgressDialog.setProgress(progress);
    }

    // 提交退回数据
    private void submitBack(ArrayList<String> list) {
        showDialog();
        BackSumbitBean info = new BackSumbitBean();
        info.setId(id);
        BackSumbitBean.LcBean lcBean = new BackSumbitBean.LcBean();
        lcBean.setFjsm(etExplain.getText().toString());
        lcBean.setCzsm(backExplain);
        List<BackSumbitBean.LcBean.FjBean> fjBeans = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                BackSumbitBean.LcBean.FjBean fjBean = new BackSumbitBean.LcBean.FjBean();
                fjBean.setFjlx(LawUtils.atachmentType(list.get(i)));
                fjBean.setCclj(list.get(i));
                fjBeans.add(fjBean);
            }
        }
        lcBean.setFj(fjBeans);
        info.setLc(lcBean);
        Gson gson = new Gson();
        String jsonPatternInfo = gson.toJson(info);
        PLog.i("devtag", TAG + "  " + jsonPatternInfo);

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.TASKBACKSUBMIT, jsonPatternInfo, new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean model) {
                        disDialog();
                        // Both refresh events are posted before finishing so the task lists behind
                        // this screen reload.
                        EventBus.getDefault().post(new EventTaskDBL(true));
                        EventBus.getDefault().post(new EventTaskDBLOfCourt(true));
                        CustomToast.showToast(model.getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        // The loading dialog is closed on failure too, and the screen stays open
                        // so the user can retry after the three-second guard.
                        disDialog();
                        handleError(error);
                    }
                }, ExecuteBaseBean.class
        );
    }
}
