/*
 * Screen for sending a commission record back with a reason. It fills read-only details from the
 * record passed in the "CommissBean" extra. The user can collect up to nine new attachments from
 * the camera, the local picker, video capture and the audio recorder; every result is appended to
 * prevImages. On save it requires a reason. When attachments exist, it watermarks them, makes
 * thumbnails and uploads them to OSS behind a progress dialog, counting completions in shared
 * fields. It then posts a JSON return request built from the uploaded object keys; with no
 * attachments it posts the request directly.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew;

import android.Manifest;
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
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FastCameraActivity;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.BackSumbitBean;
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

public class CommissionNewBackActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_ah_title)
    TextView tvAhTitle;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_descroption_title)
    TextView tvDescroptionTitle;
    @BindView(R.id.tv_descroption)
    TextView tvDescroption;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_entrustedTerm_title)
    TextView tvEntrustedTermTitle;
    @BindView(R.id.tv_entrustedTerm)
    TextView tvEntrustedTerm;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;
    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.iv_fold)
    ImageView ivFold;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_newattachment_title)
    TextView tvNewattachmentTitle;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_back_explain)
    EditText etBackExplain;
    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;
    @BindView(R.id.ll_add_achmentt)
    LinearLayout llAddAchmentt;

    /**
     * Shows the attachments added on this screen; it is backed by prevImages, and its delete
     * button removes entries from that list.
     */
    private MediaAdapter imageAdapter;

    /**
     * Local paths of newly added attachments. Each activity result appends here, and media()
     * checks its size against the nine-item cap before adding or saving.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * Shows the record's existing attachments in read-only form; initText swaps in the parsed
     * list.
     */
    private MediaNetAdapter mediaNetAdapter;
    /**
     * Existing attachment references parsed from the record's stFile string; initText replaces the
     * empty list created here.
     */
    private List<String> netPicList = new ArrayList<>();
    /**
     * OSS object keys collected during one upload; http joins them into the submitted attachment
     * string.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Built on the first upload and reused by later ones, so its cancel callback and settings are
     * set up only once.
     */
    private MaterialDialog mProgressDialog;
    private Context mContext;
    /**
     * Set by the dialog's cancel button; when the last upload completes, submission is skipped
     * while this is true.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Count of successful upload callbacks in the current batch; submission fires once it reaches
     * the number of files.
     */
    private int number;
    /**
     * Increases on each upload call, so success callbacks that belong to an older call can
     * recognise themselves and return early.
     */
    private int uploadBatch;
    //缩略图list
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Case number taken from the record; it is passed to the watermarking step.
     */
    String ah;
    private Unbinder unbinder;
    /**
     * Starts true, so the first tap on the fold row expands the hidden detail sections.
     */
    boolean isFold = true;
    /**
     * True only when the record has attachment text; it decides whether expanding shows that
     * section.
     */
    private boolean isExplain;
    /**
     * True only when the record has existing attachments; it decides whether expanding shows the
     * attachment list.
     */
    private boolean isVisiasble;
    private String TAG = CommissionNewBackActivity.class.getSimpleName();
    /**
     * Record id, sent as wtId in the return request.
     */
    private String id;
    /**
     * Return reason read from the input at save time and sent as handDetail.
     */
    private String backExplain;
    /**
     * Holds the launching intent at first, then is overwritten by each intent this screen starts.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_back);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // initView must run before initText, because initText calls setNewData on the adapter that
        // initView creates.
        initView();
        mContext = this;
        intent = getIntent();
        // Without the extra, or with a null record, the detail fields keep their layout defaults
        // and id and ah stay null.
        if (intent.hasExtra("CommissBean")) {
            CommissNewBean.DataBean.RecordsBean data = intent.getParcelableExtra("CommissBean");

            if (data != null) {
                initText(data);
            }
        }

    }

    private void initText(CommissNewBean.DataBean.RecordsBean bean) {
        ah = bean.getAh();
        id = bean.getId();

        // Each field is filled only when its value is non-empty, so blank values leave the layout
        // text in place.
        if (!TextUtils.isEmpty(ah))
            tvAh.setText(bean.getAh());
        if (!TextUtils.isEmpty(bean.getEntrustedName()))
            tvMeasure.setText(bean.getEntrustedName());//委托事项

        if (!TextUtils.isEmpty(bean.getEntrustedContent()))
            tvDescroption.setText(bean.getEntrustedContent());

        if (!TextUtils.isEmpty(bean.getStfyCbrName()))
            tvPerson.setText(bean.getStfyCbrName());

        if (!TextUtils.isEmpty(bean.getEntrustedTerm()))
            tvEntrustedTerm.setText(bean.getEntrustedTerm());//委托期限

        // Recording isExplain lets the fold toggle show the explanation section again later; when
        // the text is empty the section is hidden now.
        if (!TextUtils.isEmpty(bean.getStFileContent())) {
            etAttachmnetExplain.setText(bean.getStFileContent());
            isExplain = true;
        } else {
            llAttachmentExplain.setVisibility(View.GONE);
        }
        // When the parsed list is empty, both the add-attachment row and the list are hidden and
        // isVisiasble stays false, so expanding never shows them.
        netPicList = LawUtils.getListFormStr(bean.getStFile());
        if (netPicList.size() == 0) {
            llAddAchmentt.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);

        } else {
            isVisiasble = true;
            mediaNetAdapter.setNewData(netPicList);

        }


    }

    private void initView() {
        // Spreads each title across five character widths so the labels line up.
        TextMessageUtils.justifyTextString(tvMeasureTitle, 5);
        TextMessageUtils.justifyTextString(tvDescroptionTitle, 5);
        TextMessageUtils.justifyTextString(tvPersonTitle, 5);
        TextMessageUtils.justifyTextString(tvNewattachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvAhTitle, 5);


        LawUtils.editTextViewSmooth(etExplain, R.id.et_explain);

        mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
        // Five columns for both grids; the new-attachment grid below uses the same layout.
        rvAttachment.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rvAttachment.setAdapter(mediaNetAdapter);
        rvAttachment.setHasFixedSize(true);

        imageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(imageAdapter);
        rcvImg.setHasFixedSize(true);
        //点击 删除选中的图片
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon reacts. The entry at that position is removed from
                // prevImages and the list is rebound, so the cap check sees the smaller size.
                if (view.getId() == R.id.iv_delete) {
                    prevImages.remove(position);
                    imageAdapter.setNewData(prevImages);

                }
            }

        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();


    }

    @OnClick(R.id.ll_entrustedTer)
    public void onViewClicked() {
        // The toggle flips isFold and rotates the arrow. Expanding shows the person and term rows
        // always, but the explanation and attachment rows only when initText found content.
        // Collapsing hides all four.
        if (isFold) {
            AnimatorUtils.RotateDown(ivFold);
            isFold = false;


            if (isExplain)
                llAttachmentExplain.setVisibility(View.VISIBLE);

            if (isVisiasble)
                llAttachment.setVisibility(View.VISIBLE);

            llEntrustedTer.setVisibility(View.VISIBLE);
            llPerson.setVisibility(View.VISIBLE);

        } else {
            AnimatorUtils.RotateUp(ivFold);
            isFold = true;
            llAttachment.setVisibility(View.GONE);
            llEntrustedTer.setVisibility(View.GONE);
            llPerson.setVisibility(View.GONE);

            llAttachmentExplain.setVisibility(View.GONE);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes pair with the launches in media(): 1006 camera, 1003 recorder, 1001 video,
        // 1002 local picker. The camera and recorder return one path in IMG_LIST.
        if (requestCode == 1006 && resultCode == RESULT_OK) {//拍照
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if(requestCode == 1003 &&resultCode == RESULT_OK )
        {//录音
            prevImages.add(data.getStringExtra("IMG_LIST"));

        }
        else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Video capture may return both a list of images and a single video path; each is
            // added only when present.
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            if (imgList != null) {
                prevImages.addAll(imgList);
            }
            String video = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                prevImages.add(video);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> localImgList = data.getStringArrayListExtra("IMG_LIST");
            if (localImgList != null) {
                prevImages.addAll(localImgList);
            }
        }
        // Runs for every result, including cancelled ones, so the list is rebound even when
        // nothing was added.
        imageAdapter.setNewData(prevImages);
    }


    /**
     * 拍照  录影     选择录音
     *
     * @param view
     */
    @OnClick({R.id.tv_save, R.id.add_photo, R.id.add_local, R.id.add_video, R.id.add_audio})
    public void media(View view) {
        // Adding is blocked once nine items exist, while saving is allowed with up to nine. For
        // example, with 9 items a tap on add_photo shows the limit toast, but a tap on save
        // proceeds; with 10 items, save is refused.
        if (view.getId() == R.id.tv_save) {
            if (prevImages.size() > 9) {
                CustomToast.showToast("最多支持上传9个附件");
                return;
            }
        } else {
            if (prevImages.size() >= 9) {
                CustomToast.showToast("最多支持上传9个附件");
                return;
            }
        }

        switch (view.getId()) {
            case R.id.add_photo:    //拍照
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;

            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The picker is told how many more items may be selected: MAXPICSELECT minus the
                // current count.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());

                startActivityForResult(intent, 1002);

                break;
            case R.id.add_video: //录影
                // 720p at high quality; both limits are set to Integer.MAX_VALUE.
                CaptureConfiguration config = new CaptureConfiguration(//自定义配置
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P,//视频分辨率
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH, //视频质量
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE, true, false);

                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", config);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
            case R.id.add_audio://录音
                //申请权限


                PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                            if (allGranted) {
                                intent = new Intent();
                                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                                intent.putExtra("is_upload_osss", false);
                                intent.setClass(this, NewRecoderActivity.class);
                                startActivityForResult(intent, 1003);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.tv_save://完成
                // Save taps within 3000 ms of the last accepted one are ignored. lastClickTime
                // starts at 0, so the first tap always passes.
                if (System.currentTimeMillis() - lastClickTime > 3000) {
                    lastClickTime = System.currentTimeMillis();
                    backExplain = etBackExplain.getText().toString();
                    // The reason check happens after the click time is recorded, so a retry after
                    // an empty reason must wait out the three seconds.
                    if (TextUtils.isEmpty(backExplain)) {
                        CustomToast.showToastLong("请输入退回理由");
                        return;
                    }
                    // With attachments, the upload path ends by calling http itself; without them
                    // the request is sent directly with an empty attachment string.
                    if (prevImages.size() > 0) {
                        upLoadPictureToOOS(this.prevImages, ah);
                    } else {
                        http(prevImages);
                    }
                }
                break;
        }
    }

    long lastClickTime;

    /**
     * 上传图片和视频到oss
     *
     * @param picPathList 图片path
     * @param ah          案件编号
     */
    protected void upLoadPictureToOOS(final ArrayList<String> picPathList, final String ah) {
        // Resetting the cancel flag, the counter and the key list starts each upload fresh;
        // bumping uploadBatch makes callbacks from earlier calls return without effect.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        final int batch = ++uploadBatch;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
                                            isDeleteUpdata = true;
                                            // Cancelling sets isDeleteUpdata, so the final success
                                            // callback skips http and the DeleFileBean post.
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                    }
                                }
                            }).build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        //选择的图片添加水印后重新保存
        ArrayList<String> markedFiles = BitmapUtils.addWaterMark(mContext, picPathList, ah);
        //生成缩略图
        final ArrayList<String> files = FTPUtils.generalThumbnail(markedFiles);
        // The court id from the logged-in user's info is passed to the OSS upload call with the
        // files.
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        //通过OSS上传文件
        FTPUtils.OSSForIdNoThumbnailProgress(files, mContext, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ignores results from a superseded upload call so they cannot change this
                        // call's counters or keys.
                        if (batch != uploadBatch) return;
                        //剔除缩略图
                        if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey()))
                            fileList.add(request.getObjectKey());
                        //添加缩略图
                        if (thumbnailList.contains(request.getObjectKey()))
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));

                        if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey()))
                            thumbnailList.add(request.getObjectKey());

                        // Completion is counted per success callback, not per distinct key, and
                        // compared with files.size().
                        number++;
                        if (number >= files.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                http(fileList);
                                EventBus.getDefault().post(new DeleFileBean(files));
                            }
                            // Clearing here is safe because http has already joined fileList into
                            // the request string before it returns.
                            number = 0;
                            fileList.clear();
                        }

                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest right, ClientException clientExcepion, ServiceException serviceException) {
                // Any failed object raises the error with code 50; number is not advanced, so that
                // batch never reaches its completion branch.
                Error error = new Error(50, mContext.getString(R.string.serve_fail));
                handleError(error);
            }
        });
    }

    //进度回调
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Progress is per request. For example, 512 of 2048 bytes gives 100 * 512 / 2048 = 25; the
        // multiplication happens in long before the cast.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }


    /**
     * 提交退回委托
     *
     * @param uplist
     */
    private void http(ArrayList<String> uplist) {
        // Sends the return request. The payload carries the record id, the attachment explanation
        // text, the reason and the attachment list.
        showDialog();
        BackSumbitBean submitTask = new BackSumbitBean();
        submitTask.setWtId(id);
        submitTask.setAttachmentConent(etExplain.getText().toString());
        submitTask.setHandDetail(backExplain);

        StringBuilder stringBuilder = new StringBuilder();
        // Entries are joined with commas and no trailing separator; for example, ["a","b","c"]
        // becomes "a,b,c", while a null or empty list gives "".
        if (uplist != null) {
            int size = uplist.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(uplist.get(i));
                if (i != size - 1)
                    stringBuilder.append(",");
            }
        }


        submitTask.setHandAttachment(stringBuilder.toString());

        String json = new Gson().toJson(submitTask);
        PLog.i("manny", TAG + "  " + json);


        // On success it posts EventRefreshRightDBL(true), shows the server message and closes the
        // screen. On failure the progress dialog closes and the screen stays open with its input
        // intact.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.RETURNENTRUST, json, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                EventBus.getDefault().post(new EventRefreshRightDBL(true));
                CustomToast.showToast(bean.getMsg());
                finish();
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);

    }
}
