/*
 * Builds and submits an entrustment record that one court sends to another. The user fills the
 * form by hand or by photographing a dispatch sheet for OCR, picks the receiving court, a case,
 * dates and people, and attaches up to nine media files. On save, validated() reads and checks the
 * fields. If there are attachments, upLoadPictureToOOS watermarks them, adds thumbnails and
 * uploads them, and postAssignment runs only once every upload callback of that batch has arrived.
 * Otherwise postAssignment runs at once. OCR needs the access token that initAccessToken fetches
 * asynchronously, and hasGotToken gates both camera entry points.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.court.SelectCourtActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.addcase.NewCbrBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter.ApportionApapter;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.ApportionBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshRightDPF;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.TrusteeBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.ocr.FileUtil;
import com.sylavex.lawwisdom.ocr.RecognizeService;
import com.sylavex.lawwisdom.ocr.TextAdapter;
import com.sylavex.lawwisdom.ocr.TextBean;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.takevideo.VideoCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.ShowRollView;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity passes itself to the OSS upload as the progress callback, so onProgress drives the
 * upload dialog.
 */
public class AddTrusteeActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    /**
     * Holds the list inside the OCR-words popup built by initText and is reassigned each time that
     * popup is built.
     */
    private RecyclerView rvMobileExcution;
    private Unbinder unbinder;
    @BindView(R.id.top_view)
    TopViewLayout topView;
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
    @BindView(R.id.tv_ocr_ah_title)
    TextView tvOcrAhTitle;
    @BindView(R.id.et_ocr_ah)
    TextView etOcrAh;
    @BindView(R.id.tv_ocr_matter_title)
    TextView tvOcrMatterTitle;
    @BindView(R.id.tv_ocr_matter)
    EditText tvOcrMatter;
    @BindView(R.id.tv_ocr_task_assignment_title)
    TextView tvOcrTaskAssignmentTitle;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.et_attachmnet_explain)
    EditText etAttachmnetExplain;
    @BindView(R.id.tv_ocr_task_descrip_title)
    TextView tvOcrTaskDescripTitle;
    @BindView(R.id.et_ocr_task_descrip)
    EditText etOcrTaskDescrip;
    @BindView(R.id.tv_ocr_date_title)
    TextView tvOcrDateTitle;
    @BindView(R.id.tv_ocr_date)
    TextView tvOcrDate;
    @BindView(R.id.tv_be_commissioned_title)
    TextView tvBeCommissionedTitle;
    @BindView(R.id.tv_be_commissioned)
    TextView tvBeCommissioned;
    @BindView(R.id.entrusted_court_title)
    TextView entrustedCourtTitle;
    @BindView(R.id.entrusted_court)
    TextView entrustedCourt;
    @BindView(R.id.entrusted_date_title)
    TextView entrustedDateTitle;
    @BindView(R.id.entrusted_date)
    TextView entrustedDate;
    @BindView(R.id.be_commissioned_date_title)
    TextView beCommissionedDateTitle;
    @BindView(R.id.be_commissioned_date)
    TextView beCommissionedDate;
    @BindView(R.id.entrusted_undertaker_title)
    TextView entrustedUndertakerTitle;
    @BindView(R.id.entrusted_undertaker)
    TextView entrustedUndertaker;
    @BindView(R.id.entrusted_tel_title)
    TextView entrustedTelTitle;
    @BindView(R.id.entrusted_tel)
    EditText entrustedTel;
    @BindView(R.id.be_commissioned_undertaker_title)
    TextView beCommissionedUndertakerTitle;
    @BindView(R.id.be_commissioned_undertaker)
    TextView beCommissionedUndertaker;
    @BindView(R.id.be_commissioned_tel_title)
    TextView beCommissionedTelTitle;
    @BindView(R.id.be_commissioned_tel)
    EditText beCommissionedTel;
    @BindView(R.id.tv_ocr_entrust_number_title)
    TextView tvOcrEntrustNumberTitle;
    @BindView(R.id.et_ocr_entrust_number)
    EditText etOcrEntrustNumber;
    @BindView(R.id.iv_sponsor_more)
    ImageView ivSponsorMore;
    @BindView(R.id.iv_assistant_more)
    ImageView ivAssistantMore;
    @BindView(R.id.iv_ocr_take_photo)
    ImageView ivOcrTakePhoto;
    @BindView(R.id.ll_select_case)
    LinearLayout llSelectCase;
    @BindView(R.id.ll_take_video)
    LinearLayout llTakeVideo;
    @BindView(R.id.ll_task_task_assignment)
    LinearLayout llTaskTaskAssignment;
    @BindView(R.id.ll_sponsor)
    LinearLayout llSponsor;
    @BindView(R.id.view_divide)
    View viewDivide;
    @BindView(R.id.tv_sponsor_title)
    TextView tvSponsorTitle;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.tv_assisant_title)
    TextView tvAssisantTitle;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    /**
     * Built lazily by the first upLoadPictureToOOS call and reused for later batches; onProgress
     * writes its percentage into it.
     */
    private MaterialDialog mProgressDialog;
    private AlertDialog.Builder alertDialog;
    /**
     * Becomes true only in the success callback of initAccessToken; until then checkTokenStatus
     * blocks both OCR camera entry points.
     */
    private boolean hasGotToken = false;
    private Context mContext;
    private TextAdapter adapter;
    private MediaAdapter aImageAdapter;
    private Intent intent;
    /**
     * Local paths of the chosen attachments and also the backing list of aImageAdapter, so each
     * change is followed by setNewData to redraw the grid. onViewClicked checks its size against
     * the nine-file limit, and validated hands it to the upload.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * Counts finished upload requests of the current batch, successes and failures alike; it is
     * reset to 0 when a batch starts and when it ends.
     */
    private int number;
    /**
     * Bumped at the start of every upload. Callbacks capture the value current at their start and
     * ignore themselves once a newer batch has begun.
     */
    private int uploadBatch;
    /**
     * Object keys of the files uploaded in the current batch; postAssignment joins them with
     * commas into stFile.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set by the dialog's cancel button or by any failed part; when the batch completes with this
     * true, the record is not posted.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Thumbnail object keys seen during uploads; it is not cleared when a new batch starts.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private ApportionApapter apportionApapter;
    /**
     * Candidate people shown in the sponsor/assistant popup; the selection flag lives on each item
     * and is reset when the popup is confirmed.
     */
    private List<ApportionBean.DataBean> dataList = new ArrayList<>();
    private RecyclerView sponsorRecyclerView;
    /**
     * The logged-in user's court id; it is sent as wtfy and used as the query for the undertaker
     * list.
     */
    private String courtId;
    /**
     * Assistants chosen in the popup. The single-select click handler keeps at most one item
     * selected, so a confirm leaves at most one entry here.
     */
    private List<ApportionBean.DataBean> assList = new ArrayList<>();
    /**
     * Sponsor chosen in the popup, holding at most one entry for the same reason as assList;
     * postAssignment sends its first entry with type 3.
     */
    private List<ApportionBean.DataBean> spList = new ArrayList<>();
    private String wtfyName;
    private String stfyName;
    private String thematter;
    private String require;
    private String ajbs;
    /**
     * Id of the receiving court returned by SelectCourtActivity; it stays null until a court is
     * picked and is sent as stfy.
     */
    private String stfyID;
    /**
     * Tells the date picker which field to write: 1 is entrustedDate, 2 is beCommissionedDate and
     * 3 is tvOcrDate. dateChoose sets it just before selectTime runs.
     */
    private int dateTypr;
    /**
     * Time of the last accepted save tap; a save tap less than 3000 ms after it is ignored.
     */
    private long lastClickTime;
    private TextView textViewTitle;
    /**
     * Case returned by the case search screen; its anhao and id fill ah and ajbs.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Case number. Case selection sets it, validated re-reads it from etOcrAh, and
     * upLoadPictureToOOS uses it as the watermark text.
     */
    private String ah;
    /**
     * 委托编号
     */
    String entrustNamber;
    /**
     * 委托日期
     */
    String wtDate;
    /**
     * 受托日期
     */
    String stDate;
    /**
     * 委托法院承办人
     */
    String wtfyCbrName;
    /**
     * 委托事项
     */
    String entrustedName;
    /**
     * 委托法院承办人联系电话
     */
    String wtfyCbrMobile;
    /**
     * 任务描述
     */
    String entrustedContent;
    /**
     * 完成期限
     */
    String entrustedTerm;
    /**
     * 受托法院承办人电话
     */
    String stfyCbrMobile;
    /**
     * 补充说明
     */
    String stFileContent;
    /**
     * 委托法院承办人id
     */
    private String wtfyCbrId;

    /**
     * The order matters: views are bound first, the OCR token request starts, then the views are
     * set up and the title labels aligned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trustee_layout);
        // ButterKnife.bind must run before any @BindView field is touched; the returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // The token request starts early so that it can finish before the user taps an OCR button;
        // until it does, checkTokenStatus refuses those taps.
        initAccessToken();
        mContext = AddTrusteeActivity.this;
        topView.setFinishActivity(this);
        initView();
        TextMessageUtils.justifyTextString(tvOcrAhTitle,5);
        TextMessageUtils.justifyTextString(tvOcrMatterTitle,5);
        TextMessageUtils.justifyTextString(tvOcrTaskAssignmentTitle,5);
        TextMessageUtils.justifyTextString(tvAttachmentTitle,5);
        TextMessageUtils.justifyTextString(tvOcrTaskDescripTitle,5);
        TextMessageUtils.justifyTextString(tvOcrDateTitle,5);
        TextMessageUtils.justifyTextString(entrustedUndertakerTitle,5);
        TextMessageUtils.justifyTextString(beCommissionedUndertakerTitle,5);
        TextMessageUtils.justifyTextString(tvOcrEntrustNumberTitle,5);
    }

    /**
     * Sets up the right-menu rescan button, pre-fills the entrusting court with the user's own
     * court and the entrusting date with today, and wires the attachment grid.
     */
    private void initView() {
        // The rescan menu stays hidden until an OCR pass has read the sheet, and the OCR result
        // handler then shows it.
        topView.setmRightMenuVisable(false);
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkTokenStatus()) {
                    return;
                }
                // Same permission-then-camera flow as ocr_take_photo. The camera writes to the
                // file from FileUtil.getSaveFile, and onActivityResult reads it back under
                // REQUEST_CODE_GENERAL_BASIC.
                PermissionX.init((FragmentActivity) mContext)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(mContext, CameraActivity.class);
                                intent.putExtra("outputFilePath",
                                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                intent.putExtra("contentType", "bankCard");
                                startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        // Both values come from the logged-in user's court. validated later re-reads wtfyName from
        // the entrustedCourt text, which OCR may overwrite, while courtId keeps the user's court.
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        wtfyName = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName();

        entrustedCourt.setText(wtfyName);
        // The entrusting date defaults to today, formatted as year-month-day joined with dashes;
        // the user can change it through dateChoose.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        entrustedDate.setText(sdf.format(new Date(System.currentTimeMillis())));

        LawUtils.editTextViewSmooth(etOcrTaskDescrip, R.id.et_ocr_task_descrip);
        LawUtils.editTextViewSmooth(etAttachmnetExplain, R.id.et_attachmnet_explain);
        // The adapter shares prevImages itself, so each later change to the list plus setNewData
        // is enough to refresh the grid.
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        // The attachments are laid out in five vertical columns, so nine files fill two rows.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, OrientationHelper.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon is handled: the path at that position is removed and the
                // grid is redrawn from the same list.
                if (view.getId() == R.id.iv_delete) {
                    prevImages.remove(position);
                    aImageAdapter.setNewData(prevImages);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every branch acts only on RESULT_OK and then reads data without a null check. The media
        // branches only change prevImages and rely on the setNewData at the end to redraw the
        // grid.
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches a startActivityForResult call in onViewClicked.
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            // The photo path is added as returned; unlike the video branch, it is not checked for
            // null.
            String take_photo = data.getStringExtra("take_photo");
            prevImages.add(take_photo);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {//录音
            // The recorder returns its single file path under the IMG_LIST key, which the local
            // picker uses for a list.
            String take_photo = data.getStringExtra("IMG_LIST");
            prevImages.add(take_photo);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//摄像
            String stringExtra = data.getStringExtra("take_video");
            if (data.getStringExtra("take_video") != null) {
                prevImages.add(stringExtra);
            }
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {//从本地选取
            // The local picker was given the number of free slots through maxPicSelect, so addAll
            // normally stays within the limit.
            ArrayList<String> path_local = data.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(path_local);
        } else if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == Activity.RESULT_OK) {
            // OCR runs on the image that the camera wrote to the same FileUtil.getSaveFile path
            // passed as outputFilePath.
            RecognizeService.recGeneralBasic(this,
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        private TextBean bean;

                        @Override
                        public void onResult(String result) {
                            try {
                                // A parse failure is only logged. With bean null or without
                                // words_result, nothing on screen changes and no failure toast is
                                // shown.
                                bean = ParseJsonUtils.parseByGson(result, TextBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bean != null && bean.getWords_result() != null) {
                                initOcrText(bean.getWords_result());
                                // After a readable result, the rescan menu appears and the
                                // llTakeVideo row is hidden.
                                topView.setmRightMenuVisable(true);
                                llTakeVideo.setVisibility(View.GONE);
                            }
                        }
                    });
        } else if (requestCode == Constants.COURT_CODE && resultCode == RESULT_OK) {
            // The court name is shown and kept in stfyName together with its id in stfyID.
            // validated reads the name back from the text view later.
            if (data.hasExtra("courtName")) {
                tvBeCommissioned.setText(data.getStringExtra("courtName"));
                stfyName = data.getStringExtra("courtName");
                stfyID = data.getStringExtra("courtId");
            }
        } else if (resultCode == RESULT_OK && requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) { //选择案件
            // ajbs is set only here, so without a case selection it is sent as null while ah may
            // still come from OCR or typing.
            caseBean = data.getParcelableExtra("caseInfo");
            ah = caseBean.getAnhao();
            etOcrAh.setText(caseBean.getAnhao());
            ajbs = caseBean.getId();
        }
        // This one refresh covers every branch above that changed prevImages.
        aImageAdapter.setNewData(prevImages);
    }

    /**
     * Records whether any label produced a value during the current OCR pass. ocr_take_photo
     * clears it before the camera opens, and initOcrText sets it.
     */
    private boolean isGetData = false;

    /**
     * Walks the recognised lines in order and matches each one against seven label prefixes.
     * getWord extracts the value, which is written to the matching field. A label that appears
     * twice is filled from its last occurrence, because later lines overwrite earlier ones.
     */
    private void initOcrText(List<TextBean.WordsResultBean> words_result) {
        int size = words_result.size();
        for (int i = 0; i < size; i++) {
            if (words_result.get(i).getWords().startsWith("案号:")) {
                String number = getWord(i, "案号:", words_result);
                if (!TextUtils.isEmpty(number)) {
                    etOcrAh.setText(number);
                    isGetData = true;
                }
            } else if (words_result.get(i).getWords().startsWith("办理期限:")) {
                String date = getWord(i, "办理期限:", words_result);
                if (!TextUtils.isEmpty(date)) {
                    // The dashes are stripped so that a dashed or an undashed date both become
                    // eight digits, which DateUtil then parses as yyyyMMdd and rewrites in the
                    // dashed form.
                    String replace = date.replace("-", "");
                    String dateStrToStr = DateUtil.dateStrToStr("yyyyMMdd", "yyyy-MM-dd", replace);
                    tvOcrDate.setText(dateStrToStr);
                    isGetData = true;
                }
            } else if (words_result.get(i).getWords().startsWith("委托事项:")) {
                String matter = getWord(i, "委托事项:", words_result);
                if (!TextUtils.isEmpty(matter)) {
                    tvOcrMatter.setText(matter);
                    isGetData = true;
                }
            } else if (words_result.get(i).getWords().startsWith("委托法院:")) {
                String court = getWord(i, "委托法院:", words_result);
                if (!TextUtils.isEmpty(court)) {
                    entrustedCourt.setText(court);
                    isGetData = true;
                }
            } else if (words_result.get(i).getWords().startsWith("承办人:")) {
                String person = getWord(i, "承办人:", words_result);
                if (!TextUtils.isEmpty(person)) {
                    entrustedUndertaker.setText(person);
                    isGetData = true;
                }
            } else if (words_result.get(i).getWords().startsWith("联系方式:")) {
                String phone = getWord(i, "联系方式:", words_result);
                if (!TextUtils.isEmpty(phone)) {
                    entrustedTel.setText(phone);
                    isGetData = true;
                }
            } else if (words_result.get(i).getWords().startsWith("委托编号:")) {
                String entrustNumber = getWord(i, "委托编号:", words_result);
                if (!TextUtils.isEmpty(entrustNumber)) {
                    etOcrEntrustNumber.setText(entrustNumber);
                    isGetData = true;
                }
            }
        }
        // The failure toast appears only when not a single label yielded a value, so a partial
        // read fills what it can silently.
        if (!isGetData) {
            CustomToast.showToast("识别失败，请对准任务派遣单重新拍照");
        }
    }

    /**
     * 取关键字后的值；关键字独占一行时取下一行（下一行不是标题时）
     */
    private String getWord(int i, String keyWords, List<TextBean.WordsResultBean> words_result) {
        String value;
        String currentString = words_result.get(i).getWords();
        // When the label and its value share a line, every occurrence of the label is removed, for
        // example "承办人:X" becomes "X".
        if (currentString.length() > keyWords.length()) {
            value = currentString.replace(keyWords, "");
        } else {
            // When the line holds only the label, the value is taken from the next line unless
            // that line contains a title. A label on the last line yields "".
            if (currentString.equals(keyWords) && i + 1 < words_result.size()) {
                if (!isContainTitle(words_result.get(i + 1).getWords())) {
                    value = words_result.get(i + 1).getWords();
                } else {
                    value = "";
                }
            } else {
                value = "";
            }
        }
        // Removes the literal text null that may appear inside the value, for example "nullX"
        // becomes "X".
        if (value.contains("null")) {
            value = value.replace("null", "");
        }
        return value;
    }

    /**
     * Checks whether the line contains any of eight labels anywhere in it, not only as a prefix.
     * getWord uses it to avoid taking the next label as a value.
     */
    private boolean isContainTitle(String text) {
        return text.contains("案号:") || text.contains("完成期限:") || text.contains("委托事项:") || text.contains("委托法院:") || text.contains("承办人:") || text.contains("联系方式:") || text.contains("相关文书:") || text.contains("补充说明:");
    }

    /**
     * Shows the recognised lines in a centred popup over a dimmed window, and the dim is undone
     * when the popup closes.
     */
    private void initText(List<TextBean.WordsResultBean> words_result) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_layoout, null);
        PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the popup and the back key can
        // dismiss it.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        rvMobileExcution = (RecyclerView) view.findViewById(R.id.recyclerView);
        rvMobileExcution.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextAdapter(R.layout.item_layout, words_result);
        rvMobileExcution.setAdapter(adapter);

        pw.showAtLocation(AddTrusteeActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddTrusteeActivity.this, 1f);
            }
        });
    }

    /**
     * 创建时间选择器的数据
     */
    protected void selectTime() {
        // Hides the soft keyboard first so it does not cover the wheel picker.
        if (SoftKeyboardUtils.isSoftShowing(AddTrusteeActivity.this)) {
            SoftKeyboardUtils.hideSoftKeyboard(AddTrusteeActivity.this);
        }
        // The picker starts at the current day and allows only days from now up to the fixed end
        // bound set below, so past dates cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, Calendar.DECEMBER, 31);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(AddTrusteeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes to the field that dateTypr names. The format ends in a space, which
                // validated removes through trim before the dates are sent.
                switch (dateTypr) {
                    case 1:
                        entrustedDate.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
                        break;
                    case 2:
                        beCommissionedDate.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
                        break;
                    case 3:
                        tvOcrDate.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
                        break;
                }
            }
        });
        timePickerBuilder.setDate(startDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }


    /**
     * Opens the people popup in assistant mode (1).
     */
    @OnClick({R.id.iv_assistant_more, R.id.tv_assistant})
    public void assistant() {
        showPopwindow(1);
    }

    /**
     * Opens the people popup in sponsor mode (0); the whole sponsor row also opens it.
     */
    @OnClick({R.id.iv_sponsor_more, R.id.tv_sponsor, R.id.ll_sponsor})
    public void sponsor() {
        showPopwindow(0);
    }

    /**
     * Mode 0 picks the sponsor into spList and mode 1 picks assistants into assList. Both modes
     * share dataList and its selection flags, and the popup is 85% of the display width.
     */
    private void showPopwindow(int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_sponsor_layout, null);

        PopupWindow popupWindow = new PopupWindow(view, (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not close this popup, so it closes through the confirm button or the
        // back key.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        sponsorRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView tv_ensure = view.findViewById(R.id.tv_ensure);
        textViewTitle = view.findViewById(R.id.title);
        switch (i) {
            case 0:
                textViewTitle.setText("任务主办人选择");
                break;
            case 1:
                textViewTitle.setText("任务协办人选择");
                break;
        }
        // On confirm, the target list is rebuilt from the flagged items, and every flag is cleared
        // so that the next popup opens with nothing selected.
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (i == 0) {
                    spList.clear();
                } else {
                    assList.clear();
                }
                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).isSelected()) {
                        if (i == 0) {
                            spList.add(dataList.get(j));
                        } else {
                            assList.add(dataList.get(j));
                        }
                    }
                    dataList.get(j).setSelected(false);
                }
                // Compares the first sponsor with the first assistant by name. On a match, the
                // list just edited and its text view are cleared and the other choice is kept.
                for (int j = 0; j < assList.size(); j++) {
                    if (spList.size() > 0) {
                        if (spList.get(0).getName().equals(assList.get(0).getName())) {
                            CustomToast.showToast(mContext, "任务主办人和协办人不能为同一人！");
                            if (i == 0) {
                                spList.clear();
                                tvSponsor.setText("");
                            } else {
                                assList.clear();
                                tvAssistant.setText("");
                            }
                            return;
                        }
                    }
                }

                // A chosen sponsor is also shown as the receiving court's undertaker. The else
                // branch also runs when the sponsor popup is confirmed empty; it then rewrites the
                // assistant text from assList.
                if (i == 0 && spList.size() > 0) {
                    tvSponsor.setText(spList.get(0).getName());
                    beCommissionedUndertaker.setText(spList.get(0).getName());//受托法院承办人
                } else {
                    // Joins the assistant names with commas, for example A and B become "A,B"; an
                    // empty list gives "".
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < assList.size(); j++) {
                        builder.append(assList.get(j).getName());
                        if (j != assList.size() - 1) {
                            builder.append(",");
                        }
                    }
                    tvAssistant.setText(builder.toString());
                }
            }
        });
        sponsorRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is made on each open, but it wraps the same dataList, so selections made
        // in one popup are visible to the code that runs after it.
        apportionApapter = new ApportionApapter(R.layout.item_sponsor_lauyout, dataList);
        sponsorRecyclerView.setAdapter(apportionApapter);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddTrusteeActivity.this, 1f);
            }
        });
        apportionApapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-select toggle: tapping the selected item unselects it, and tapping
                // another item selects it and clears all the rest, so at most one item is flagged.
                for (int j = 0; j < dataList.size(); j++) {
                    if (j == position) {
                        if (dataList.get(position).isSelected()) {
                            dataList.get(position).setSelected(false);
                        } else {
                            dataList.get(position).setSelected(true);
                        }
                    } else {
                        dataList.get(j).setSelected(false);
                    }
                }
                apportionApapter.setNewData(dataList);
            }
        });
    }

    /**
     * 根据法院id获取当前法院的用户列表
     */
    private void getSponsorAndAssistant() {
        // The progress dialog is closed on both success and failure.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.FINDUSERLISTBYCOURTID + "?courtId=" + courtId, new BeanCallBack<NewCbrBean>() {
            @Override
            public void onSuccess(NewCbrBean newCbrBean) {
                disDialog();
                List<String> mData = new ArrayList<>();
                // Builds a plain list of names for the picker, in the same order as the response
                // data, so that the picked index maps back to the same user.
                for (NewCbrBean.DataBean bean : newCbrBean.getData()) {
                    mData.add(bean.getName());
                }
                ShowRollView.getView(mContext, "选择承办人", mData, (text, index) -> {
                    entrustedUndertaker.setText(text);
                    // The picked index selects the user in newCbrBean's data, whose userId becomes
                    // the entrusting court's undertaker id.
                    wtfyCbrId = newCbrBean.getData().get(index).getUserId();
                });
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error throwable) {
                disDialog();
                handleError(throwable);
            }
        }, NewCbrBean.class);
    }

    /**
     * Copies every form field into its member string first, then checks them in a fixed order and
     * stops at the first failure with a toast. Only the case number, entrusting court, deadline,
     * matter, undertaker and phone are required.
     */
    private void validated() {
        ah = etOcrAh.getText().toString().trim();
        stfyName = tvBeCommissioned.getText().toString().trim();
        wtfyName = entrustedCourt.getText().toString();
        entrustNamber = etOcrEntrustNumber.getText().toString().trim();
        wtDate = entrustedDate.getText().toString().trim();
        stDate = beCommissionedDate.getText().toString().trim();
        wtfyCbrName = entrustedUndertaker.getText().toString().trim();
        entrustedName = tvOcrMatter.getText().toString().trim();
        entrustedContent = etOcrTaskDescrip.getText().toString().trim();
        entrustedTerm = tvOcrDate.getText().toString().trim();
        wtfyCbrMobile = entrustedTel.getText().toString().trim();
        stfyCbrMobile = beCommissionedTel.getText().toString().trim();
        stFileContent = etAttachmnetExplain.getText().toString().trim();
        if (TextUtils.isEmpty(ah)) {
            CustomToast.showToast("请通过拍照识别或手动填写案号");
            return;
        }
        if (TextUtils.isEmpty(wtfyName)) {
            CustomToast.showToastLong("请通过拍照识别或选择委托法院");
            return;
        }
        if (TextUtils.isEmpty(entrustedTerm)) {
            CustomToast.showToastLong("请选择完成期限");
            return;
        }
        if (TextUtils.isEmpty(entrustedName)) {
            CustomToast.showToastLong("请填写委托事项");
            return;
        }
        if (TextUtils.isEmpty(wtfyCbrName)) {
            CustomToast.showToastLong("请通过拍照识别或填写委托法院承办人");
            return;
        }
        if (TextUtils.isEmpty(wtfyCbrMobile)) {
            CustomToast.showToastLong("请填写委托法院承办人联系电话");
            return;
        }
        // After the emptiness check, the phone must also pass Utils.isPhone, or saving stops here.
        if (!Utils.isPhone(mContext, wtfyCbrMobile)) {
            CustomToast.showToastLong("请填写正确的手机号");
            return;
        }
        // With attachments, posting is deferred to the upload completion callback; without them,
        // the empty list goes straight through and yields an empty stFile.
        if (prevImages.size() > 0) {
            upLoadPictureToOOS(prevImages, ah);
        } else {
            postAssignment(prevImages);
        }
    }

    /**
     * 任务派遣提交
     *
     * @param fileList
     */
    private void postAssignment(ArrayList<String> fileList) {
        showDialog();
        // Joins the object keys with commas, for example keys a and b become "a,b"; a null or
        // empty list gives "".
        StringBuilder builder = new StringBuilder();
        if (fileList != null) {
            for (int i = 0, len = fileList.size(); i < len; i++) {
                builder.append(fileList.get(i));
                if (i != fileList.size() - 1) {
                    builder.append(",");
                }
            }
        }
        TrusteeBean trusteeBean = new TrusteeBean();
        trusteeBean.setWtNumber(entrustNamber);
        trusteeBean.setAjbs(ajbs);
        trusteeBean.setAh(ah);
        trusteeBean.setStFile(builder.toString());
        trusteeBean.setStFileContent(stFileContent);
        trusteeBean.setWtfyName(wtfyName);
        trusteeBean.setWtDate(wtDate);
        trusteeBean.setStfyName(stfyName);
        trusteeBean.setStDate(stDate);
        trusteeBean.setWtfyCbrName(wtfyCbrName);
        trusteeBean.setEntrustedName(entrustedName);
        trusteeBean.setEntrustedContent(entrustedContent);
        trusteeBean.setEntrustedTerm(entrustedTerm);
        trusteeBean.setWtfyCbrMobile(wtfyCbrMobile);
        trusteeBean.setStfyCbrMobile(stfyCbrMobile);
        // wtfy is always the logged-in user's court id, even when OCR has replaced the entrusting
        // court name shown on screen.
        trusteeBean.setWtfy(courtId);
        trusteeBean.setStfy(stfyID);
        trusteeBean.setWtfyCbrId(wtfyCbrId);
        List<TrusteeBean.EntrustUserListBean> entrustUserLists = new ArrayList<>();
        if (spList.size() > 0) {//主办人  wtrType=3
            TrusteeBean.EntrustUserListBean entrustUserListBean = new TrusteeBean.EntrustUserListBean();
            // Users are sent by getId of the popup items, while the undertaker picker uses userId
            // from a different bean.
            entrustUserListBean.setUserId(spList.get(0).getId());
            entrustUserListBean.setWtrType("3");
            entrustUserLists.add(entrustUserListBean);
        }
        if (assList.size() > 0) {//多个协办人  wtrType=4
            for (int m = 0; m < assList.size(); m++) {
                TrusteeBean.EntrustUserListBean entrustUserListBean = new TrusteeBean.EntrustUserListBean();
                entrustUserListBean.setUserId(assList.get(m).getId());
                entrustUserListBean.setWtrType("4");
                entrustUserLists.add(entrustUserListBean);
            }

        }
        trusteeBean.setEntrustUserList(entrustUserLists);
        // Gson's default settings leave out null fields, so values that were never set are missing
        // from the JSON.
        String json = new Gson().toJson(trusteeBean);
        PLog.i("manny", json);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.CREATEENTRUST, json, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
                disDialog();
                // On success the screen closes, then the server message is shown and three refresh
                // events go out so that other screens reload. On failure the screen stays open
                // with its inputs.
                finish();
                CustomToast.showToast(executeBaseBean.getMsg());
                EventBus.getDefault().post(new EventRefreshRightDPF(true));
                EventBus.getDefault().post(new EventRefreshDBL(true));
                EventBus.getDefault().post(new EventRefreshRightDBL(true));
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error throwable) {
                disDialog();
                handleError(throwable);
            }
        }, ExecuteBaseBean.class);
    }

    @OnClick({R.id.add_audio, R.id.add_local, R.id.add_photo, R.id.add_video, R.id.tv_save})
    public void onViewClicked(View view) {
        // Saving is allowed with exactly nine attachments, while adding is blocked once nine are
        // present. For example, with nine files the add buttons toast, but save proceeds.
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
            case R.id.add_audio:
                PermissionX.init(this)
                        .permissions(Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intent = new Intent();
                                // The recorder is told to write to a fixed file in the cache
                                // folder and not to upload it itself; its path returns under
                                // request code 1003.
                                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                                intent.putExtra("is_upload_osss", false);//是否上传OSS：上传传true,不上传false
                                intent.setClass(this, NewRecoderActivity.class);
                                startActivityForResult(intent, 1003);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The local picker may select only the free slots, MAXPICSELECT minus the files
                // already attached.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.add_photo:
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                // The photo comes back under request code 1006 as the take_photo
                                // extra.
                                Intent intent = new Intent(this, FastCameraActivity.class);
                                intent.putExtra("isBack", true);
                                startActivityForResult(intent, 1006);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.add_video:
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                // The video comes back under request code 1001 as the take_video
                                // extra.
                                intent = new Intent(this, VideoCameraActivity.class);
                                intent.putExtra("isBack", true);
                                startActivityForResult(intent, 1001);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.tv_save:
                // lastClickTime is updated before validation, so even a save that fails validation
                // blocks another save for 3 seconds.
                if (System.currentTimeMillis() - lastClickTime > 3000) {
                    lastClickTime = System.currentTimeMillis();
                    validated();
                }
                break;
        }
    }

    /**
     * Request code for the OCR camera; it differs from the 1001 to 1006 codes used for
     * attachments.
     */
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;

    /**
     * Opens the OCR camera once the token is ready and the permissions are granted.
     */
    @OnClick(R.id.iv_ocr_take_photo)
    public void ocr_take_photo() {
        if (!checkTokenStatus()) {
            return;
        }
        // Cleared before each scan so that the failure toast in initOcrText reflects only this
        // scan.
        isGetData = false;
        PermissionX.init((FragmentActivity) mContext)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(mContext, CameraActivity.class);
                        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                        intent.putExtra("contentType", "bankCard");
                        startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Returns the token flag and shows a not-ready toast when it is false.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            CustomToast.showToast("文字识别尚未初始化完成");
        }
        return hasGotToken;
    }

    /**
     * Requests the OCR access token asynchronously. Success flips hasGotToken, and an error is
     * shown in a dialog through alertText.
     */
    private void initAccessToken() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("文字识别初始化失败", error.getMessage());
            }
        }, getApplicationContext());
    }

    private void alertText(final String title, final String message) {
        // The dialog is shown through runOnUiThread because the OCR error callback may not run on
        // the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The builder is created once and reused; each call sets the latest title and
                // message and shows a new dialog.
                if (alertDialog == null) {
                    alertDialog = new AlertDialog.Builder(AddTrusteeActivity.this);
                }
                alertDialog
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; when it is granted, the token request is
        // retried.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAccessToken();
        } else {
            Toast.makeText(getApplicationContext(), "需要开启必要权限", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 上传图片到阿里云
     */
    protected void upLoadPictureToOOS(ArrayList<String> path, String ah) {
        // Resets the per-batch state and takes a new batch number. The callbacks compare against
        // that number, so results from an earlier, abandoned upload cannot change this batch.
        this.isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        final int batch = ++uploadBatch;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    // Built once, as a determinate 0 to 100 progress dialog. Its one button sets
                    // isDeleteUpdata, so the batch finishes without posting.
                    mProgressDialog = new MaterialDialog.Builder(mContext)
                            .title("上传进度")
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
                            })
                            .build();
                    // Outside touches cannot close the dialog, so the upload is not dropped by
                    // accident.
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                // Each batch shows the dialog again and restarts its progress at 0.
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        AppUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Each path is watermarked with the case number before the thumbnails are made.
                // The resulting list is what gets uploaded and what DeleFileBean reports after
                // posting.
                final ArrayList<String> list = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mContext, path, ah));
                // Uses the same court id source as courtId.
                String agencyID = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
                FTPUtils.OSSForIdNoThumbnailProgress(list, mContext, agencyID, AddTrusteeActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // All bookkeeping runs on the UI thread, so number, fileList and
                        // thumbnailList are only changed from that one thread.
                        AddTrusteeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (batch != uploadBatch) return;
                                // Keys of original files are added once each, and thumbnail keys
                                // are kept out of this first step.
                                if (!request.getObjectKey().contains("thumbnail_")) {
                                    if (!fileList.contains(request.getObjectKey())) {
                                        fileList.add(request.getObjectKey());
                                    }
                                }
                                // When the key is already recorded in thumbnailList, the most
                                // recently recorded thumbnail key is also appended to fileList.
                                if (thumbnailList.contains(request.getObjectKey())) {
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }
                                if (request.getObjectKey().contains("thumbnail_")) {
                                    if (!thumbnailList.contains(request.getObjectKey())) {
                                        thumbnailList.add(request.getObjectKey());
                                    }
                                }
                                // Every completed request counts, originals and thumbnails alike,
                                // and list holds both. So the batch ends when number reaches
                                // list.size(). A failed part advances it too (see onFailure).
                                number++;
                                if (number >= list.size()) {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    // Posts only when the batch was neither cancelled nor hit by a
                                    // failure, then posts DeleFileBean with the local files of the
                                    // batch.
                                    if (!isDeleteUpdata) {
                                        postAssignment(fileList);
                                        EventBus.getDefault().post(new DeleFileBean(list));
                                    }
                                    // Resets the counters so that a late callback in this same
                                    // batch starts counting from zero.
                                    number = 0;
                                    fileList.clear();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // The error is built before switching threads, with code 50 and the
                        // serve_fail message.
                        com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, AddTrusteeActivity.this.mContext.getString(R.string.serve_fail));
                        AddTrusteeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (batch != uploadBatch) return;
                                // A failed part still counts toward the batch, but the batch is
                                // then not submitted.
                                isDeleteUpdata = true;
                                number++;
                                if (number >= list.size()) {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    number = 0;
                                    fileList.clear();
                                }
                                // handleError runs once for each failed part, not once per batch.
                                handleError(error);
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Percentage of the request that reported last, not of the whole batch; for example, 512
        // of 2048 bytes gives 25. The product is computed in long arithmetic before the int cast.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);

    }

    @OnClick({R.id.entrusted_date, R.id.be_commissioned_date, R.id.tv_ocr_date})
    public void dateChoose(View view) {
        // Records which date field was tapped so that the picker's callback writes there.
        switch (view.getId()) {
            case R.id.entrusted_date://委托日期
                dateTypr = 1;
                break;
            case R.id.be_commissioned_date://受托法院收府日期
                dateTypr = 2;
                break;
            case R.id.tv_ocr_date:
                dateTypr = 3;
                break;
        }
        selectTime();
    }

    @OnClick({R.id.tv_be_commissioned})
    public void tv_be_commissioned() {
        // The chosen court returns in the Constants.COURT_CODE branch of onActivityResult.
        startActivityForResult(new Intent(this, SelectCourtActivity.class), Constants.COURT_CODE);
    }

    @OnClick({R.id.ll_select_case})
    public void selectCase() {
        // Opens case search with isSelected set to true; the chosen case returns as caseInfo in
        // the CASE_SELECT_CODE branch.
        Intent intent = new Intent(mContext, CaseSearchActivity.class);
        intent.putExtra("isSelected", true);
        startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
    }


    /*http 案件详情*/
    void http(String ajbs) {
        // Posts ajbs to the case-detail endpoint. The dialog is closed on both success and
        // failure.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, map, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean data) {
                disDialog();
                // Only non-empty values overwrite the form, so an empty phone or undertaker keeps
                // what is already shown.
                if(null != data.data)
                {
                    if (!TextUtils.isEmpty(data.data.cbrdh)) {
                        entrustedTel.setText(data.data.cbrdh);
                    }
                    if (!TextUtils.isEmpty(data.data.cbr)) {
                        entrustedUndertaker.setText(data.data.cbr);
                        // cbrbs is stored as wtfyCbrId only together with a non-empty undertaker
                        // name, so the shown name and the sent id come from the same response.
                        wtfyCbrId = data.data.cbrbs;
                    }
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ThegetCaseDetailBean.class);
    }


    @OnClick({R.id.entrusted_undertaker})
    public void entrusted_undertaker() {
        // Tapping the undertaker field loads the users of the user's court and opens the
        // undertaker picker.
        getSponsorAndAssistant();
    }




}
