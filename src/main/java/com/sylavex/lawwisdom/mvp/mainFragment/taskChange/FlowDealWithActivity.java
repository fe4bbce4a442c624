/*
 * Lets the user handle one task-flow node: it shows read-only task details from the TaskChangeData
 * parcelable, collects a location, time, result, notes and new attachments, and submits them. Each
 * attachment launcher returns through onActivityResult under its own request code, which adds
 * paths to prevImages and refreshes aImageAdapter. On save, the attachments are watermarked,
 * thumbnailed and uploaded to object storage on a thread pool. Per-object callbacks move to the UI
 * thread, gather object keys in fileList and count completions in number. When the batch is
 * complete, http builds the JSON body from the form and those keys and posts it; on success it
 * broadcasts EventTaskDBL and closes the screen.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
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
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.FlowDealWithBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventTaskDBL;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.position.LocationActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.AnimatorUtils;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 *   节点流转
 */

public class FlowDealWithActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    private String TAG = "FlowDealWithActivity";

    @BindView(R.id.topview)
    TopViewLayout topview;
    //相关人
    @BindView(R.id.tv_administrator)
    TextView tvAdministrator;

    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;

    //决议附件
    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id.tv_entrustedTerm)
    TextView tvEntrustedTerm;
    @BindView(R.id.tv_person)
    TextView tvPerson;

    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    Context mContext;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.et_ocr_task_descrip)
    EditText etOcrTaskDescrip;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.tv_descroption)
    TextView tvDescroption;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rb_disagree)
    RadioButton rbDisagree;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.rg_result)
    RadioGroup rgResult;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_administrator_title)
    TextView tvAdministratorTitle;
    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_descroption_title)
    TextView tvDescroptionTitle;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_ocr_task_descrip_title)
    TextView tvOcrTaskDescripTitle;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_newattachment_title)
    TextView tvNewattachmentTitle;
    @BindView(R.id.tv_ah_title)
    TextView tvAhTitle;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.iv_fold)
    ImageView ivFold;
    @BindView(R.id.tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;
    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_att_explain)
    LinearLayout llAttExplain;
    @BindView(R.id.tv_entrustedTerm_title)
    TextView tvEntrustedTermTitle;
    //附件
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;

    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;
    /**
     * Adapter for the attachments picked on this screen; it is built over prevImages, and every
     * change is followed by setNewData(prevImages).
     */
    private MediaAdapter aImageAdapter;
    /**
     * Local paths of the new attachments, in the order they were added. This same list is given to
     * upload or submission on save, and its size is checked against the limit of 9.
     */
    private ArrayList<String> prevImages = new ArrayList<>();

    /**
     * Holds the launch intent at first and is then overwritten by each media launcher, so after
     * any launch it no longer holds the extras that started the screen.
     */
    private Intent intent;

    /**
     * The location values are set by the automatic fix in getAddressLoaction and by the
     * LocationActivity result, and whichever arrives last wins. ah is the case number, used as the
     * watermark text during upload.
     */
    String longitude, latitude, address, ah;

    /**
     * Task id sent as FlowDealWithBean's id; it stays null when the screen was opened without the
     * TaskChangeData extra.
     */
    private String id;
    private MediaNetAdapter mediaNetAdapter;
    /**
     * Storage paths of the attachments already on the task (from getCclj), shown read-only through
     * mediaNetAdapter.
     */
    private ArrayList<String> netPicList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediately_handler_layout);
        // Binding must run before topview or any view is touched in initView.
        ButterKnife.bind(this);
        topview.setFinishActivity(FlowDealWithActivity.this);
        // initView must run before initText, because initText fills mediaNetAdapter and that
        // adapter is only created in initView. mContext is assigned after this call; nothing in
        // initView reads it, but the time picker and the upload dialog do.
        initView();
        mContext = this;
        intent = getIntent();
        if (intent.hasExtra("TaskChangeData")) {
            TaskChangeBaen.DataBean.RecordsBean records = intent.getParcelableExtra("TaskChangeData");
            if (records != null) {
                initText(records);
            }
        }
        // Only the first tap in each 3-second window reaches save, so a double tap cannot start
        // two uploads or two submissions.
        addDisposable(RxView.clicks(tvSave)
                .throttleFirst(3, TimeUnit.SECONDS)//3秒钟内只允许点击1次
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    save();

                }));
    }

    //点击保存
    private void save() {
        // More than 9 attachments only shows a toast. From 1 to 9, they are uploaded first and
        // http is called from the upload callbacks. With none, http is called right away, so the
        // body carries an empty fj list. For example, 10 paths give the toast and 3 paths start
        // the upload.
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
        } else if (prevImages.size() > 0) {
            upLoadPictureToOOS(prevImages, ah);
        } else {
            http(prevImages);
        }
    }

    //打开界面传递数据，填充TextView
    private void initText(TaskChangeBaen.DataBean.RecordsBean records) {

        // ah is kept in a field because upLoadPictureToOOS later stamps it onto each image as a
        // watermark.
        ah = records.getAnhao();
        id = records.getId();
        if (!TextUtils.isEmpty(ah)) {
            tvAh.setText(records.getAnhao());
        }
        if (!TextUtils.isEmpty(records.getZxcs())) {
            tvMeasure.setText(records.getZxcs());
        }
        if (!TextUtils.isEmpty(records.getRwms())) {
            tvDescroption.setText(records.getRwms());
        }
        if (!TextUtils.isEmpty(records.getCbrxm())) {
            tvPerson.setText(records.getCbrxm());
        }
        if (!TextUtils.isEmpty(records.getWcqx())) {
            tvEntrustedTerm.setText(records.getWcqx());
        }
        // The handling time defaults to now; selectTime can replace it, and http sends whatever
        // text this view holds.
        tvTime.setText(DateUtil.getSimpleDateToDayTime());

        //当布局显示是判断接口返回值，如果有数据在赋值，没有数据默认隐藏
        if (!TextUtils.isEmpty(records.getFjsm())) {
            etAttachmnetExplain.setText(records.getFjsm());
            // Setting this flag lets the fold toggle show the explanation row again; without an
            // explanation the row is hidden and unfolding never brings it back.
            isVisibility = true;
        } else {
            llAttachmentExplain.setVisibility(View.GONE);
        }
        // For each existing attachment the path is added and the adapter refreshed. The visibility
        // flag is set only when the list has at least one entry. A non-null but empty list hides
        // nothing, and a null list hides both the title and the grid.
        if (records.getFj() != null) {
            for (int i = 0; i < records.getFj().size(); i++) {
                netPicList.add(records.getFj().get(i).getCclj());
                mediaNetAdapter.setNewData(netPicList);
                isAttachmentVisibility = true;
            }
        } else {
            tvNewattachmentTitle.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);
        }
    }

    //初始化控件
    private void initView() {
        getAddressLoaction();//获取地址
        // The administrator field shows the logged-in user's name, taken from the user info held
        // by ContextApplicationLike.
        tvAdministrator.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        TextMessageUtils.justifyTextString(tvMeasureTitle, 5);
        TextMessageUtils.justifyTextString(tvDescroptionTitle, 5);
        TextMessageUtils.justifyTextString(tvPersonTitle, 5);
        TextMessageUtils.justifyTextString(tvAttachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvAddressTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrTaskDescripTitle, 5);
        TextMessageUtils.justifyTextString(tvTimeTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrTaskDescripTitle, 5);
        TextMessageUtils.justifyTextString(tvAdministratorTitle, 5);
        TextMessageUtils.justifyTextString(tvNewattachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvAhTitle, 5);
        LawUtils.editTextViewSmooth(etOcrTaskDescrip, R.id.et_ocr_task_descrip);
        LawUtils.editTextViewSmooth(etExplain, R.id.et_explain);
        mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
        // Both attachment grids use five columns in a vertical staggered layout.
        rvAttachment.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rvAttachment.setAdapter(mediaNetAdapter);
        rvAttachment.setHasFixedSize(true);

        //添加不同附件增加item
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        // The delete icon removes the path at that position from prevImages and re-sets the same
        // list, so the grid and the later upload both drop it.
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    prevImages.remove(position);
                    aImageAdapter.setNewData(prevImages);
                }
            }
        });

    }


    //地址
    @OnClick({R.id.chang_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chang_address://修改地址

                // Request code 1 is the location picker; onActivityResult reads lat, lng and
                // position from its result.
                startActivityForResult(new Intent(this, LocationActivity.class), 1);
                break;
        }
    }

    //添加图片、视屏、语音
    @OnClick({R.id.add_photo, R.id.add_local, R.id.add_video, R.id.add_audio})
    public void media(View view) {
        switch (view.getId()) {
            case R.id.add_photo:
                // Camera, request 1006. is_upload_osss is false because this screen does its own
                // upload on save; the result holds one path under IMG_LIST.
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);//是否上传OSS标示
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_video:
                // Video capture, request 1001; its result can carry both an IMG_LIST array and a
                // VIDEO_LIST path.
                CaptureConfiguration config = new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P
                        , PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                        Integer.MAX_VALUE, Integer.MAX_VALUE,
                        true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", config);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);//是否上传OSS标示
                startActivityForResult(intent, 1001);
                break;
            case R.id.add_local:
                intent = new Intent(FlowDealWithActivity.this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The local picker may return at most the remaining quota: with 3 attachments
                // already picked it receives Constants.MAXPICSELECT minus 3.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.add_audio:
                // The recorder opens only when all three permissions are granted; otherwise a
                // permission toast is shown and nothing is added. It is told to write to test.m4a
                // under PathHolder.CATCH and reports back as request 1003.
                PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intent = new Intent();
                                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                                intent.putExtra("is_upload_osss", false);//是否上传OSS标示
                                intent.setClass(FlowDealWithActivity.this, NewRecoderActivity.class);
                                startActivityForResult(intent, 1003);
                            } else {
                                Toast.makeText(FlowDealWithActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
    }

    /**
     * 回调保存
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取地址
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);

            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {//拍照
            // Photo and audio results hold a single path string under IMG_LIST, while video and
            // local results hold array lists under the same key.
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {//音频
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//视屏
            // A video result may carry an IMG_LIST array list and one VIDEO_LIST path.
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            if (imgList != null) {
                prevImages.addAll(imgList);
            }
            String videoPath = data.getStringExtra("VIDEO_LIST");
            // The video path is added only when present, so a capture that returns only images
            // adds just those.
            if (data.getStringExtra("VIDEO_LIST") != null) {
                prevImages.add(videoPath);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {//本地
            ArrayList<String> list = data.getStringArrayListExtra("IMG_LIST");
            if (list != null) {
                prevImages.addAll(list);
            }
        }
        // The grid is refreshed after every result, cancelled ones and the location picker
        // included.
        aImageAdapter.setNewData(prevImages);
    }

    /**
     * 获取位置
     */
    protected void getAddressLoaction() {

        // On failure nothing is set, so address, latitude and longitude stay null until the user
        // picks a location, and http sends them that way.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {

            @Override
            public void onSuccess(double lat, double lng, String address) {
                FlowDealWithActivity.this.address = address;
                FlowDealWithActivity.this.latitude = String.valueOf(lat);
                FlowDealWithActivity.this.longitude = String.valueOf(lng);
                interViewAddress.setText(FlowDealWithActivity.this.address);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * True means the detail rows are collapsed; the first tap on iv_fold expands them.
     */
    boolean isFold = true;

    //点击显示相关数据
    @OnClick(R.id.iv_fold)
    public void onViewClicked() {
        // Expanding always shows the term and person rows, and shows the attachment and
        // explanation rows only if initText found data for them. Collapsing hides all four rows.
        if (isFold) {
            AnimatorUtils.RotateDown(ivFold);
            isFold = false;
            llEntrustedTer.setVisibility(View.VISIBLE);
            llPerson.setVisibility(View.VISIBLE);
            if (isAttachmentVisibility) {
                llAttachment.setVisibility(View.VISIBLE);
            }
            if (isVisibility) {
                llAttachmentExplain.setVisibility(View.VISIBLE);
            }
        } else {
            AnimatorUtils.RotateUp(ivFold);
            isFold = true;
            llAttachment.setVisibility(View.GONE);
            llEntrustedTer.setVisibility(View.GONE);
            llPerson.setVisibility(View.GONE);
            llAttachmentExplain.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.date_start_choose)
    public void setTime() {
        selectTime();
    }

    //选择时间控件
    protected void selectTime() {
//隐藏软键盘
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }

        // The picker range starts at the current moment, so earlier times cannot be chosen. All
        // six fields, year through second, are enabled, and the choice is written to tvTime as
        // yyyy-MM-dd HH:mm:ss, which http sends as blsj.
        TimePickerView pvTime;
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        c1.set(2200, 12, 31);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setDate(c)
                .setRangDate(c, c1)
                .setCancelColor(mContext.getResources().getColor(R.color.positionAddressColor))
                .setSubmitColor(mContext.getResources().getColor(R.color.high_color))
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();
        pvTime.show();
    }

    //相关的附件
    protected void upLoadPictureToOOS(ArrayList<String> path, String ah) {
        // The cancel flag is cleared so a cancel or failure from an earlier run does not block
        // this one.
        isDeleteUpdata = false;
        // The dialog is built once and reused on later saves. Its single button, labelled cancel,
        // sets isDeleteUpdata, so the completion handler skips submission and cleanup.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(mContext).title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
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
            // Progress starts from 0 on every run because the dialog instance is reused.
            mProgressDialog.setProgress(0);
        }

        // Watermarking and thumbnail generation run in the posted Runnable, and the uploads are
        // handed to FixedThreadPoolManager together with the user's court id.
        AppUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                //缩略图
                ArrayList<String> images = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mContext, path, ah));
                String unitcode = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
                FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                    @Override
                    public void run() {
                        FTPUtils.OSSForIdNoThumbnailProgress(images, mContext, unitcode, FlowDealWithActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                                // Both callbacks move to the UI thread, so fileList,
                                // thumbnailList, number and the dialog are only changed there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //正在图片
                                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                                            fileList.add(putObjectRequest.getObjectKey());
                                        }
                                        //缩略图
                                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                        }
                                        if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                            thumbnailList.add(putObjectRequest.getObjectKey());
                                        }
                                        number++;
                                        // Submission waits for one callback per entry in images.
                                        // onFailure also increments number but sets isDeleteUpdata,
                                        // so http() is not reached for that run.
                                        if (number >= images.size()) {
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                            // isDeleteUpdata is set by the dialog's cancel button or
                                            // by a failed object.
                                            // Uploads already started still finish, but the server
                                            // submission and the local file cleanup are skipped.
                                            // upLoadPictureToOOS resets the flag at the start of
                                            // the next upload.
                                            if (!isDeleteUpdata) {
                                                // 上传完毕
                                                http(fileList);
                                                //第一步将压缩文件上传到OSS,第二步删除本地压缩文件 本地文件
                                                EventBus.getDefault().post(new DeleFileBean(images));
                                            }
                                            // number and fileList are reset so the next save
                                            // starts from zero; thumbnailList is kept across runs.
                                            number = 0;
                                            fileList.clear();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                                // A failed object reports an error, still counts toward the batch,
                                // and skips the submission for this run.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isDeleteUpdata = true;
                                        number++;
                                        if (number >= images.size()) {
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                            number = 0;
                                            fileList.clear();
                                        }
                                        // Each failed object shows its own error, so a batch with
                                        // several failures shows several errors.
                                        Error error = new Error(50, mContext.getString(R.string.serve_fail));
                                        handleError(error);
                                    }
                                });
                            }
                        });
                    }

                });

            }
        });

    }

    /**
     * Upload progress dialog, created on the first upload and reused after that; onProgress writes
     * into it.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Count of upload callbacks, successes and failures together, received in the current batch.
     */
    private int number;
    /**
     * Set by the cancel button or by any failed object; while true, completing the batch does not
     * call http or post DeleFileBean.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Keys of uploaded originals; these are the paths http sends as fj entries.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail keys seen so far, used only to sort incoming keys.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * True when the task carries an attachment explanation, so unfolding shows that row.
     */
    private boolean isVisibility = false;
    /**
     * True when the task has at least one existing attachment, so unfolding shows the attachment
     * row.
     */
    private boolean isAttachmentVisibility = false;

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Per-request percentage, computed in long before the cast: 250 of 1000 bytes gives 25.
        // Every object reports into the same bar, so it shows the latest reporting object rather
        // than the whole batch.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

    long lastClickTime = 0;
    private Long showFinish;
    private StringBuilder timerBuilder;
    /**
     * Result code sent as bljg: "1" for agree, "2" for disagree. When neither button is checked
     * the last value is kept, which starts as "1".
     */
    private String state = "1";

    private void http(ArrayList<String> mFileData) {
        // The loading dialog opened here is closed in both callbacks.
        showDialog();
        FlowDealWithBean flowDealWithBean = new FlowDealWithBean();
        flowDealWithBean.setId(id);
        PLog.i("manny", TAG + "  " + id);
        FlowDealWithBean.ExRwlzBlBean exRwlzBlBean = new FlowDealWithBean.ExRwlzBlBean();
        exRwlzBlBean.setWzsm(address);
        exRwlzBlBean.setLat(latitude);
        exRwlzBlBean.setLng(longitude);
        switch (rgResult.getCheckedRadioButtonId()) {
            case R.id.rb_agree:
                state = "1";
                break;
            case R.id.rb_disagree:
                state = "2";
                break;
        }
        exRwlzBlBean.setBljg(state);
        exRwlzBlBean.setBlqk(etOcrTaskDescrip.getText().toString().trim());
        exRwlzBlBean.setBlsj(tvTime.getText().toString().trim());

        //提交得附件
        List<FlowDealWithBean.ExRwlzBlBean.FjBean> fjBeanList = new ArrayList<>();
        // Each uploaded key becomes one FjBean, with its type worked out from the path by
        // LawUtils.atachmentType; an empty list gives an empty fj array.
        if (mFileData.size() > 0) {
            for (int i = 0; i < mFileData.size(); i++) {
                FlowDealWithBean.ExRwlzBlBean.FjBean fjBean = new FlowDealWithBean.ExRwlzBlBean.FjBean();
                fjBean.setFjlx(LawUtils.atachmentType(mFileData.get(i)));
                fjBean.setCclj(mFileData.get(i));
                fjBeanList.add(fjBean);
            }
        }
        exRwlzBlBean.setFj(fjBeanList);
        flowDealWithBean.setExRwlzBl(exRwlzBlBean);
        FlowDealWithBean.LcBean lcBean = new FlowDealWithBean.LcBean();
        // The explanation box is sent as lc.fjsm, apart from the handling notes sent as blqk.
        lcBean.setFjsm(etExplain.getText().toString().trim());
        flowDealWithBean.setLc(lcBean);
        String json = new Gson().toJson(flowDealWithBean);
        PLog.i("manny", TAG + "  " + json);


        // Success shows the server message, posts EventTaskDBL(true) for listeners and closes the
        // screen. Failure closes the dialog and reports the error, and the screen stays open so
        // the user can save again.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.TASKSUBMIT, json, new BeanCallBack<ExecuteBaseBean>() {

            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                CustomToast.showToast(bean.getMsg());
                EventBus.getDefault().post(new EventTaskDBL(true));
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
