/*
 * Screen where the current user records how an entrusted task was handled. It shows the task
 * details from the launching Intent and collects an address, an agree or disagree result, a
 * description, a date and local attachments, then posts them as JSON to the HANDLEENTRUST
 * endpoint. Attachments come back from the camera, video, recorder and file-picker screens through
 * onActivityResult into prevImages, which the MediaAdapter grid shows. On save with attachments,
 * the files are watermarked, thumbnailed and uploaded to OSS behind a progress dialog. Once every
 * upload callback has arrived and none failed or was cancelled, http() submits the collected
 * object keys. Without attachments, http() is called at once.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EntrustBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.position.LocationActivity;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.takevideo.VideoCameraActivity;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OSSProgressCallback so that OSS reports the upload progress of each PutObjectRequest
 * to onProgress, which moves the progress dialog.
 */
public class ImmediatelyHandlerActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {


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
    @BindView(R.id.tv_newattachment_title)
    TextView tvNewattachmentTitle;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;
    @BindView(R.id.tv_administrator_title)
    TextView tvAdministratorTitle;
    @BindView(R.id.tv_administrator)
    TextView tvAdministrator;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.rb_disagree)
    RadioButton rbDisagree;
    @BindView(R.id.rg_result)
    RadioGroup rgResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.et_ocr_task_descrip)
    EditText etOcrTaskDescrip;
    @BindView(R.id.tv_ocr_task_descrip_title)
    TextView tvOcrTaskDescripTitle;
    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_add_achmentt)
    LinearLayout llAddAchmentt;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.iv_fold)
    ImageView ivFold;
    @BindView(R.id.tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;
    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;
    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;
    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    /**
     * Set when the incoming task has an attachment explanation; the fold toggle re-shows
     * llAttachmentExplain only when this is true.
     */
    private boolean isExplain;
    /**
     * Set when the task carries remote attachments; the fold toggle re-shows llAttachment only
     * when this is true.
     */
    private boolean isVisiasble;

    //附件
    private MediaAdapter aImageAdapter;
    /**
     * Task id from the incoming bean, sent back as the id of the EntrustBean.
     */
    private String id;
    /**
     * Holds the launching Intent at first, but the media buttons reuse it for outgoing Intents, so
     * later it no longer holds the launch Intent.
     */
    private Intent intent;
    /**
     * Case number from the incoming bean; also handed to BitmapUtils.addWaterMark together with
     * the file paths.
     */
    String ah;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediately_handler_layout);
        ButterKnife.bind(this);
        // initView runs before initText so the adapters that initText fills already exist;
        // mContext is set right after, before any upload can read it.
        initView();
        mContext = this;
        topview.setFinishActivity(this);
        intent = getIntent();
        // The bean is optional; without it the detail views keep their layout text and id and ah
        // stay null.
        if (intent.hasExtra("CommissBean")) {
            CommissNewBean.DataBean.RecordsBean bean = intent.getParcelableExtra("CommissBean");
            if (bean != null) {
                initText(bean);
            }
        }
    }


    /**
     * Copies the non-empty bean values into the detail views and decides which optional sections
     * exist at all.
     */
    private void initText(CommissNewBean.DataBean.RecordsBean bean) {
        ah = bean.getAh();
        id = bean.getId();
        if (!TextUtils.isEmpty(ah)) {
            tvAh.setText(bean.getAh());
        }
        if (!TextUtils.isEmpty(bean.getEntrustedName())) {
            tvMeasure.setText(bean.getEntrustedName());
        }
        if (!TextUtils.isEmpty(bean.getEntrustedContent())) {
            tvDescroption.setText(bean.getEntrustedContent());
        }
        if (!TextUtils.isEmpty(bean.getStfyCbrName())) {
            tvPerson.setText(bean.getStfyCbrName());
        }
        if (!TextUtils.isEmpty(bean.getEntrustedTerm())) {
            tvEntrustedTerm.setText(bean.getEntrustedTerm());
        }
        if (!TextUtils.isEmpty(bean.getStFileContent())) {
            etAttachmnetExplain.setText(bean.getStFileContent());
            isExplain = true;
        } else {
            llAttachmentExplain.setVisibility(View.GONE);
        }

        // An empty list from the bean's file string hides both remote-attachment rows; otherwise
        // the list replaces the data of mediaNetAdapter, which initView must already have built.
        netPicList = LawUtils.getListFormStr(bean.getStFile());
        if (netPicList.size() == 0) {
            llAddAchmentt.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);
        } else {
            isVisiasble = true;
            mediaNetAdapter.setNewData(netPicList);
        }

        // createtime stays empty when the bean has none, and selectTime then opens the picker
        // without a lower bound.
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            createtime = bean.getCreateTime();
        }
        // The handling date starts with today's value from DateUtil; the picker later replaces it
        // with a yyyy-MM-dd string, and http sends whatever text is shown.
        tvTime.setText(DateUtil.getSimpleDateToStriping());

    }


    /**
     * Starts true, so the first click on the fold icon expands the detail rows.
     */
    boolean isFold = true;
    private MediaNetAdapter mediaNetAdapter;

    /**
     * Starts a location lookup whose callback fills the address box, shows the logged-in user's
     * name as administrator, justifies the title labels to five characters and builds both
     * attachment grids with five columns.
     */
    private void initView() {
        getAddressLoaction();
        // Requires the stored execute user info, with its nested user info, to be present when the
        // screen opens.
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
        // Built around netPicList while it is still the empty initial list; initText later swaps
        // in the real data through setNewData.
        mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
        rvAttachment.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rvAttachment.setAdapter(mediaNetAdapter);
        rvAttachment.setHasFixedSize(true);


        // The adapter receives prevImages itself; every later change passes the same list back
        // through setNewData to redraw the grid.
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);

        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the delete icon inside an item removes it; the position indexes prevImages
                // directly because the grid shows that list.
                if (view.getId() == R.id.iv_delete) {
                    prevImages.remove(position);
                    aImageAdapter.setNewData(prevImages);
                }
            }
        });

    }

    /**
     * tv_save is also bound to media(), where the save actually happens, so its case here does
     * nothing; request code 1 brings back lat, lng and position from LocationActivity.
     */
    @OnClick({R.id.chang_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chang_address:
                startActivityForResult(new Intent(this, LocationActivity.class), 1);
                break;

            case R.id.tv_save:
                break;
        }

    }


    /**
     * Handles the four add buttons and save. The limit check runs first: adding is refused once
     * nine items are listed, while saving is refused only above nine. Example: with nine items,
     * add_photo hits 9 >= 9 and shows the toast, while tv_save fails 9 > 9 and goes on to save.
     */
    @OnClick({R.id.add_audio, R.id.add_local, R.id.add_video, R.id.add_photo, R.id.tv_save})
    public void media(View view) {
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
            //照相
            case R.id.add_photo:
                // Camera and both storage permissions must all be granted before
                // FastCameraActivity opens; its result returns under request code 1006 with the
                // extra take_photo.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(ImmediatelyHandlerActivity.this, FastCameraActivity.class);
                                intent.putExtra("isBack", true);
                                startActivityForResult(intent, 1006);
                            } else {
                                Toast.makeText(ImmediatelyHandlerActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            //添加附件(视频、照片)
            case R.id.add_local:
                // Tells the picker how many more files it may return: Constants.MAXPICSELECT minus
                // the number already listed. The result returns under request code 1002.
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            //视频
            case R.id.add_video:
                // Video needs the camera, microphone and storage permissions; the clip path
                // returns under request code 1001 as take_video.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intent = new Intent(this, VideoCameraActivity.class);
                                intent.putExtra("isBack", true);
                                startActivityForResult(intent, 1001);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            //录音
            case R.id.add_audio:
                PermissionX.init(this)
                        .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intent = new Intent();
                                // The recorder always gets the same cache file name; the path it
                                // returns under IMG_LIST with request code 1003 is what gets
                                // listed.
                                String path = PathHolder.CATCH + "test.m4a";
                                intent.putExtra("paths", path);
                                intent.putExtra("is_upload_osss", false);
                                intent.setClass(this, NewRecoderActivity.class);
                                startActivityForResult(intent, 1003);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.tv_save:
                // Clicks within three seconds of the last accepted save are ignored. Example:
                // lastClickTime starts at 0, so the first click passes; a second click 2000 ms
                // later fails the > 3000 test.
                if (System.currentTimeMillis() - lastClickTime > 3000) {
                    lastClickTime = System.currentTimeMillis();
                    // With attachments, the form is submitted only after the uploads finish;
                    // without any, it is submitted at once with the empty list.
                    if (prevImages.size() > 0) {
                        upLoadPictureToOOS(prevImages, ah);
                    } else {
                        http(prevImages);
                    }
                }

                break;
        }
    }

    /**
     * Coordinates and address are kept as strings and set by either the automatic location
     * callback or LocationActivity, whichever result arrives last.
     */
    String latitude, longitude, address;
    /**
     * Time of the last accepted save click in milliseconds; 0 until the first one.
     */
    long lastClickTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is handled whatever the result code, as long as data is present; the
        // media request codes require RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("take_photo"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            // Recorder results come under IMG_LIST, the same key the file picker uses for its
            // list.
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            String videoPath = data.getStringExtra("take_video");
            if (data.getStringExtra("take_video") != null) {
                prevImages.add(videoPath);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The picker's list is appended as a whole; the count check in media() is not repeated
            // here.
            ArrayList<String> strings = data.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(strings);
        }
        // Runs on every path, including request codes not handled above, so the grid always
        // reflects prevImages.
        aImageAdapter.setNewData(prevImages);
    }


    /**
     * On failure nothing is set, so latitude and longitude stay null unless LocationActivity later
     * supplies them.
     */
    protected void getAddressLoaction() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(double latitude, double longitude, String location) {
                // Qualified with the outer instance because the callback's parameters share the
                // field names.
                ImmediatelyHandlerActivity.this.latitude = String.valueOf(latitude);
                ImmediatelyHandlerActivity.this.longitude = String.valueOf(longitude);
                interViewAddress.setText(location);
            }
        });
    }


    /**
     * Expanding always shows the term and person rows, but shows the attachment and explanation
     * rows only when initText found content for them; collapsing hides all four rows.
     */
    @OnClick(R.id.iv_fold)
    public void onViewClicked() {
        if (isFold) {
            AnimatorUtils.RotateDown(ivFold);
            isFold = false;
            if (isExplain) {
                llAttachmentExplain.setVisibility(View.VISIBLE);
            }
            if (isVisiasble) {
                llAttachment.setVisibility(View.VISIBLE);
            }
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

    /**
     * Creation time of the task, read as yyyy-MM-dd by selectTime; empty when the bean has none.
     */
    String createtime = "";

    @SuppressLint("SimpleDateFormat")
    protected void selectTime() {
        try {
            // The keyboard is hidden first so it does not cover the picker.
            if (SoftKeyboardUtils.isSoftShowing(this)) {
                SoftKeyboardUtils.hideSoftKeyboard(this);
            }
            if (!TextUtils.isEmpty(createtime)) {
                Calendar selectCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(2200, Calendar.DECEMBER, 31);
                selectCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(createtime));
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
                    }
                })
                        .setDate(selectCalendar)
                        .setRangDate(selectCalendar, endCalendar)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.show();
            } else {
                Calendar selectCalendar = Calendar.getInstance();
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
                    }
                })
                        .setDate(selectCalendar)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.date_start_choose)
    public void setTime() {
        selectTime();
    }

    /**
     * Built on the first upload and reused by later attempts.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Number of upload callbacks, successes and failures together, received in the current
     * attempt.
     */
    private int number;
    /**
     * Raised by one for each save attempt, so callbacks from an older attempt can tell they are
     * stale.
     */
    private int uploadBatch;

    //上传图片
    protected void upLoadPictureToOOS(ArrayList<String> path, String ah) {
        // Resets the state of each attempt before any callback can arrive; a new attempt also
        // clears an earlier cancel or failure flag.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // Example: a first save gets batch 1; if a second save starts before batch 1 ends,
        // uploadBatch becomes 2 and any late batch-1 callback returns early.
        final int batch = ++uploadBatch;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once; each attempt shows it again and resets it to 0.
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mContext).title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            // Cancel marks the attempt so that finished uploads
                                            // are not submitted.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                    }
                                }
                            })
                            .build();
                    // Touches outside the dialog do not dismiss it, so it closes only by cancel or
                    // when uploads complete.
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });


        // Watermarking, thumbnail generation and the OSS call are posted to the handler from
        // AppUtils instead of running inside this method.
        AppUtils.getHandler().post(() -> {

                    ArrayList<String> watermarkPic = BitmapUtils.addWaterMark(mContext, path, ah);
                    // The list from generalThumbnail is what gets uploaded, and its size is the
                    // number of callbacks the attempt waits for.
                    ArrayList<String> thumbnailFiles = FTPUtils.generalThumbnail(watermarkPic);
                    //OSS 上传
                    String CourtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
                    // This activity is passed in as the progress callback; the court id of the
                    // logged-in user goes to FTPUtils with the files.
                    FTPUtils.OSSForIdNoThumbnailProgress(thumbnailFiles, mContext, CourtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                            // Each result is handled on the UI thread, so the counters and lists
                            // are only changed there.
                            runOnUiThread(() -> {
                                if (batch != uploadBatch) return;
                                // Keys that contain thumbnail_ are not put in fileList; other keys
                                // are added once each.
                                if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                                    fileList.add(putObjectRequest.getObjectKey());
                                }

                                // When this key is already in thumbnailList, the last thumbnail
                                // key collected so far is appended to fileList too.
                                if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }

                                // Thumbnail keys are collected once each in thumbnailList.
                                if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
                                    if (!thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                        thumbnailList.add(putObjectRequest.getObjectKey());
                                    }
                                }


                                // Successful and failed uploads both count. onFailure sets the
                                // cancel flag, so one failed file keeps the form from being
                                // submitted.
                                number += 1;
                                // The attempt ends when the count reaches the number of files.
                                // Example: with three files, the third callback dismisses the
                                // dialog.
                                if (number >= thumbnailFiles.size()) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();

                                    // The form is submitted and the DeleFileBean event posted only
                                    // when no cancel or failure marked the attempt.
                                    if (!isDeleteUpdata) {
                                        http(fileList);
                                        EventBus.getDefault().post(new DeleFileBean(thumbnailFiles));
                                    }
                                    // Reset so that a stray extra callback starts from a clean
                                    // state.
                                    number = 0;
                                    fileList.clear();

                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                            // A failed upload is reported as error code 50 with the serve_fail
                            // text.
                            Error error = new Error(50, mContext.getString(R.string.serve_fail));
                            runOnUiThread(() -> {
                                if (batch != uploadBatch) return;
                                isDeleteUpdata = true;
                                number += 1;
                                if (number >= thumbnailFiles.size()) {
                                    if (mProgressDialog != null)
                                        mProgressDialog.dismiss();
                                    number = 0;
                                    fileList.clear();
                                }
                                // Each failure reports its own error, not just the last one.
                                handleError(error);
                            });
                        }
                    });

                }
        );

    }

    private ArrayList<String> prevImages = new ArrayList<>();  //页面展示的图片
    /**
     * Remote attachment list parsed from the task bean; shown but never sent back.
     */
    private List<String> netPicList = new ArrayList<>();
    private ArrayList<String> fileList = new ArrayList<>();    //上传到网络的文件（包括图片）
    /**
     * Set by cancel or by any upload failure; read once all callbacks have arrived to decide
     * whether to submit; cleared when a new attempt starts.
     */
    private boolean isDeleteUpdata = false;
    Context mContext;
    /**
     * Thumbnail object keys from uploads; unlike fileList it is not cleared for each attempt.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * Sent as the result status: 1 for agree, 2 for disagree.
     */
    private String state = "1";

    /**
     * Builds the EntrustBean from the current screen values plus the given file keys and posts it
     * as JSON.
     */
    private void http(ArrayList<String> fileList) {

        showDialog();
        EntrustBean bean = new EntrustBean();
        bean.setId(id);
        // The address is read from the text box, which both the location picker and automatic
        // location fill and the user may edit.
        bean.setWzms(interViewAddress.getText().toString().trim());
        bean.setVlat(latitude);
        bean.setVlng(longitude);
        // getCheckedRadioButtonId returns -1 when neither button is checked, in which case state
        // keeps its previous value.
        int checkedId = rgResult.getCheckedRadioButtonId();

        switch (checkedId) {
            case R.id.rb_agree:
                state = "1";
                break;
            case R.id.rb_disagree:
                state = "2";
                break;
        }

        bean.setBlStatus(state);
        bean.setBlqk(etOcrTaskDescrip.getText().toString().trim());
        // LawUtils.getStrFormList joins the list into one string; without uploads it receives the
        // empty prevImages.
        bean.setBlFile(LawUtils.getStrFormList(fileList));
        // The date is taken from the shown text, in whichever format last wrote it.
        bean.setBlDate(tvTime.getText().toString().trim());

        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // Logs the full request body under dev_tag.
        PLog.i("dev_tag", json);


        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.HANDLEENTRUST, json,
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        // On success the screen closes and an EventRefreshRightDBL(true) event is
                        // posted along with the server's message; on failure it stays open so the
                        // user can save again.
                        disDialog();
                        finish();
                        EventBus.getDefault().post(new EventRefreshRightDBL(true));
                        CustomToast.showToast(bean.getMsg());
                    }

                    @Override
                    public void onFail(Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, ExecuteBaseBean.class);
    }

    /**
     * Progress of the single request that is reporting.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

        // Multiplies on longs before dividing. Example: 250000 of 1000000 bytes gives 25.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }
}
