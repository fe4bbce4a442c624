/*
 * Runs the "other property investigation" form of an enforcement case. It has a new-entry mode and
 * a detail mode, chosen by the is_show_detail extra; pressing update switches detail mode to
 * editing. The form gathers a location, a surveyed person, a date, a unit type, four free-text
 * fields held by InvestigationAdapter, a reply text and media attachments. On save, the fields are
 * checked on a pool thread and then handed to the presenter, which uploads any new files before
 * saving the record. Three lists are kept in step: prevImages, dragImages and uploadMediaTime.
 * Each capture, load or drag-delete path updates them together.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.GetOtherProperty;
import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.InvestigationAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiInvestJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiOtherPropertyBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.InvestigationPresenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.InvestigationView;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as MyCallBack.DragListener2, so it is told the position of an attachment deleted by
 * dragging and can drop the matching capture time.
 */
public class OtherPropertyActivity extends MvpActivity<InvestigationPresenter> implements InvestigationView, MyCallBack.DragListener2 {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.rel_head)
    RelativeLayout rel_head;
    @BindView(R.id.rel_ti)
    RelativeLayout rel_ti;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.investigation_chang_address)
    TextView investigationChangAddress;
    @BindView(R.id.house_fund_address)
    EditText houseFundAddress;
    @BindView(R.id.inverstigation_person)
    TextView inverstigationPerson;
    @BindView(R.id.inverstigation_person_type)
    TextView inver_person_type;
    @BindView(R.id.invest_date)
    TextView investDate;
    @BindView(R.id.reply_content)
    EditText replyContent;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.tv_investigation_title_2)
    TextView tvInvestigationTitle2;
    @BindView(R.id.tv_investigation_title_type)
    TextView tvInvestigationTitleType;
    @BindView(R.id.recycle_input)
    RecyclerView recycleInput;
    //底部按钮
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    MaterialDialog mDialog;


    /**
     * Coordinates come from the presenter's location lookup, the position picker or a loaded
     * record, and are sent with the save request.
     */
    private String longitude;
    private String latitude;
    private String address;
    private String respondent;
    private String date;
    private String content;
    /**
     * Record id from the launching intent. A non-empty id makes saveInputData split attachments
     * into already-uploaded and new ones.
     */
    private String id;
    /**
     * Child id of the sub-record, taken from a loaded detail and sent back on save so the same
     * sub-record is addressed.
     */
    private String chidId;
    private String account;
    private String type;
    /**
     * True when opened on an existing record. It picks read-only setup in onCreate and the update
     * endpoint in commit.
     */
    private boolean isShowDetail;
    private String ajbs;
    private String ah;

    /**
     * Snapshot of the four adapter text fields, keyed 0 to 3 in title order, taken when save is
     * pressed.
     */
    private SparseArray<String> editContent;
    private String dwlx;//调查单位类型

    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    Intent intent;

    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    MyCallBack myCallBack;
    private ItemTouchHelper itemTouchHelper;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;

    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;

    /**
     * Attachment paths in the order used for upload. Local paths and server URLs prefixed with
     * Constants.HTTPIMAGEURL can sit side by side here.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * List backing the attachment grid adapter; every add to prevImages is mirrored here.
     */
    private ArrayList<String> dragImages = new ArrayList<>();

    InvestigationAdapter inputadapter;
    private ShanghaiAImageAdapter aImageAdapter;

    /**
     * Candidate surveyed persons from the presenter, passed to the person picker.
     */
    private List<String> investList = new ArrayList<>();
    SparseArray<String> etTextAry = new SparseArray<>();
    private List<String> inputList = new ArrayList<>();
    List<String> mlistinputTitle = new ArrayList<>();
    String[] word;
    /**
     * Click times used to ignore repeated save taps within three seconds.
     */
    long lastClickTimeCommit;
    long lastClickTimeCancel;
    /**
     * Allows drag-to-reorder and drag-to-delete of attachments. It is true in new mode and after
     * update is pressed.
     */
    boolean isDeleteUpdata = false;
    /**
     * Per-field edit flags passed to InvestigationAdapter, one per title in new or detail mode.
     */
    private List<Boolean> canEditedPosition = new ArrayList<>();
    /**
     * Primary key of the loaded record, sent back when saving in detail mode.
     */
    private String pkccdc;
    private String dcdw;
    private String dcnr;
    private String dcyy;
    private String dcjg;
    private String hfnr;
    /**
     * Capture time per attachment, index-aligned with prevImages. Photos and most picks use an
     * empty string, videos use their capture time. saveInputData reads it by the same index as
     * prevImages.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();  //上传媒体文件时间
    Unbinder unbinder;


    private String dcdwlx;
    private static IncidentType incidentType;
    /**
     * Unit-type options loaded by getInversType; stays null until that request succeeds.
     */
    private ArrayList<IncidentType> rows;
    private String tid;

    /**
     * type is set to "5" before super.onCreate so that createPresenter, which passes it to the
     * presenter, and any call made during the superclass setup see it. It is also the surveyType
     * sent for detail loads and saves.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = "5";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_property);
        unbinder = ButterKnife.bind(this);
        initRecycleview();
        initIntent();
        initView();
        title.setText("其他财产调查");
        tvSave.setText("保存");
        // The unit-type field opens the option popup at most once per two seconds, however often
        // it is tapped.
        addDisposable(RxView.clicks(inver_person_type).throttleFirst(2, TimeUnit.SECONDS).
                subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            showExecuteDialog();
        }));
        // Detail mode hides update and delete for users the utility treats as Shanghai users, so
        // those users cannot edit or delete here.
        if (isShowDetail) {
            if (TextMessageUtils.isShanghaiUser()) {
                update.setVisibility(View.GONE);
                delte.setVisibility(View.GONE);
            } else {
                delte.setVisibility(View.VISIBLE);
                update.setVisibility(View.VISIBLE);
            }
            // Loads the stored record; setdetail fills the form when the response arrives.
            getShowDetail(id, type);
            tvSave.setEnabled(false);
            isCandetail(false);
            llSave.setVisibility(View.GONE);
            llAddMedia.setVisibility(View.GONE);
            investigationChangAddress.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
            // The four titles were already added by initRecycleview, so this yields four read-only
            // flags.
            for (int i = 0; i < mlistinputTitle.size(); i++) {
                canEditedPosition.add(i, false);
            }

        } else {
            // New mode asks the presenter for the current position, which arrives through
            // setLocation, and pre-fills today's date as yyyy-MM-dd.
            mvpPresenter.getAddressLoaction();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            investDate.setText(sdf.format(new Date()));
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isCandetail(true);
            isDeleteUpdata = true;
            for (int i = 0; i < mlistinputTitle.size(); i++) {
                canEditedPosition.add(i, true);
            }
        }
        // Built after canEditedPosition is filled, because the adapter receives that list with the
        // titles and the values.
        inputadapter = new InvestigationAdapter(OtherPropertyActivity.this, mlistinputTitle, inputList, canEditedPosition, isShowDetail);
        recycleInput.setAdapter(inputadapter);
        inputadapter.notifyDataSetChanged();
        // Both modes load the candidate person list and the unit-type options.
        mvpPresenter.getInvespPerson(ajbs);
        getInversType();

    }

    private void initView() {
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        // Attachments show five per row in a vertical staggered grid.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        // MyCallBack gets the adapter and both path lists, so drags act on the same lists the save
        // path reads.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        //这一步需要完成 添加触摸帮助
        itemTouchHelper.attachToRecyclerView(rcvImg);
        //触摸监听
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Long press only starts a drag when editing is allowed, so a read-only record
                // cannot be reordered or deleted.
                if (isDeleteUpdata) {
                    itemTouchHelper.startDrag(vh);
                }
            }
        });
        myCallBack.setDragListener2(this);

        // tv acts as the delete drop zone. It appears while dragging and turns dark red with the
        // delete text while an item hovers over it.
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {
                if (delete) {
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void dragState(boolean start) {
                if (start) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {

            }
        });

        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        // Keeps up to ten recycled holders of view type 0 for the attachment grid.
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected InvestigationPresenter createPresenter() {
        // The presenter receives this activity as context and as its view, plus the survey type.
        return new InvestigationPresenter(this, this, type);
    }

    @OnClick(R.id.investigation_chang_address)
    public void changAddress() {
        Intent intent = new Intent(this, PositionSelectActivity.class);
        // Request code 1 is handled in onActivityResult, where lat, lng and position are read
        // back.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.inverstigation_person)
    public void inverstigationPerson() {
        Intent intent = new Intent(this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "被执行人");
        intent.putExtra("ajbs", ajbs);
        // The respondent already chosen, if any, is passed as xgr. The reply comes back under
        // request code 2009.
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) investList);
        if (!TextUtils.isEmpty(respondent)) {
            intent.putExtra("xgr", respondent);
        }
        intent.putExtra("type", "2");
        startActivityForResult(intent, 2009);
    }

    @OnClick(R.id.invest_date)
    public void investDate() {
        // The presenter shows the picker and returns the value through setDate.
        mvpPresenter.selectTime(1);
    }


    /**
     * Each capture entry point first asks the presenter whether the current attachments are
     * already too many; if so it does nothing.
     */
    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        //附件太多，影响上传，直接拦截
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // The photo comes back under request code 1006 with its path in
                        // take_photo.
                        Intent ca = new Intent(OtherPropertyActivity.this, FastCameraActivity.class);
                        ca.putExtra("isBack", true);
                        startActivityForResult(ca, 1006);
                    } else {
                        Toast.makeText(OtherPropertyActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        //附件太多，影响上传，直接拦截
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent();
                        // The recorder saves to this fixed cache path and returns the result path
                        // in IMG_LIST under request code 1003.
                        intent.putExtra("paths", PathHolder.CATCH + "test.m4a");//携带保存路径到Activity
                        intent.putExtra("is_upload_osss", false);
                        intent.setClass(OtherPropertyActivity.this, NewRecoderActivity.class);
                        startActivityForResult(intent, 1003);
                    } else {
                        Toast.makeText(OtherPropertyActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        //附件太多，影响上传，直接拦截
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        // Both integer limits are Integer.MAX_VALUE, so recording length and size are not capped
        // by this configuration.
        final CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);//录制无大小限制
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(OtherPropertyActivity.this, VideoCaptureActivity.class);
                        intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);    //调查不显示上传模块
                        intent.putExtra("is_upload_osss", false);
                        startActivityForResult(intent, 1001);
                    } else {
                        Toast.makeText(OtherPropertyActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @OnClick(R.id.add_interview_local)
    public void local() {//选择本地
        //附件太多，影响上传，直接拦截
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        Intent intent = new Intent(this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        // Limits the picker to the remaining slots; for example, with a limit of 9 and 3
        // attachments, 6 more can be picked.
        intent.putExtra("maxPicSelect",
                Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, 1002);

    }

    @OnClick(R.id.tv_save)
    public void commit() {
        // Taps within three seconds of the last accepted save are ignored. The time is recorded
        // inside the task, so a tap while the task is still queued is not blocked by it.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        // Validation and the save request run on a pool thread; toasts are sent back to the UI
        // thread with runOnUiThread.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                lastClickTimeCommit = System.currentTimeMillis();
                address = houseFundAddress.getText().toString().trim();
                respondent = inverstigationPerson.getText().toString().trim();
                date = investDate.getText().toString().trim();
                content = replyContent.getText().toString().trim();
                dwlx = inver_person_type.getText().toString().trim();
                // Takes the text of all four adapter fields at once so that saveInputData reads a
                // fixed snapshot.
                editContent = inputadapter.getSparseContent();
                // Checks in order: location, then surveyed person, then unit type. Only the first
                // missing one is reported.
                if (TextUtils.isEmpty(address)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择调查地点");
                        }
                    });
                    return;
                } else if (TextUtils.isEmpty(respondent)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择被调查人");
                        }
                    });
                    return;
                } else if (TextUtils.isEmpty(dwlx)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择调查单位类型");
                        }
                    });
                    return;
                } else if (!isShowDetail) {
                    saveInputData("", Constants.INSERT_EXCCDC_SHANGHAI);
                } else {
                    saveInputData(pkccdc, Constants.UPDATE_EXCCDC_SHANGHAI);
                }
            }
        });

    }

    /**
     * Each extra is read only when present, so missing extras leave the fields null; isShowDetail
     * then stays false.
     */
    void initIntent() {
        intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        if (intent.hasExtra("is_show_detail")) {
            isShowDetail = intent.getBooleanExtra("is_show_detail", false);
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra(Constants.SONGJIANG_TID)) {
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);
        }

    }

    /**
     * Must run before onCreate builds canEditedPosition and the adapter, because both depend on
     * the four titles added here.
     */
    void initRecycleview() {
        word = new String[]{"调查单位", "调查内容", "调查原因", "调查结果"};
        stringToList(word, mlistinputTitle);
        topview.setFinishActivity(this);
        topview.setTitle("其他财产调查");
        tvInvestigationTitleType.setText(("调查单位分类"));
        recycleInput.setLayoutManager(new LinearLayoutManager(this));
        // One empty value per title, so a new form starts with four blank inputs.
        for (int i = 0; i < mlistinputTitle.size(); i++) {
            inputList.add("");
        }
        AppUtils.editTextViewSmooth(replyContent, R.id.reply_content);
    }

    @Override
    public void setLocation(String name, String latitude, String longitude) {
        this.address = name;
        this.latitude = latitude;
        this.longitude = longitude;
        houseFundAddress.setText(name);
    }

    @Override
    public void setInvesPerson(ArrayList<String> interview) {
        // With exactly one candidate the person field is filled directly; otherwise, including an
        // empty list, the list is only kept for the picker.
        if (interview.size() == 1) {
            this.investList = interview;
            inverstigationPerson.setText(investList.get(0));
        } else {
            this.investList = interview;
        }
    }

    @Override
    public void setDate(String date, int type) {
        investDate.setText(date);
    }

    private List<String> stringToList(String[] strings, List<String> list) {
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
        }
        return list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
        // Turns off chain display on the attachment adapter when the screen is destroyed.
        aImageAdapter.setShowChain(false);
    }

    /**
     * Matches each request code to its launcher. Every media branch appends to prevImages,
     * dragImages and uploadMediaTime together so indexes stay aligned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The position picker's result is used whenever data is present, whatever the result code.
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                houseFundAddress.setText(address);
            }

        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));

        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));

        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // A video capture can return photos in IMG_LIST, each given an empty time, and one
            // video in VIDEO_LIST, given cap_time. For example, two photos and one video add three
            // paths and the times "", "", cap_time.
            prevImages.addAll(data.getStringArrayListExtra("IMG_LIST"));
            dragImages.addAll(data.getStringArrayListExtra("IMG_LIST"));
            final ArrayList<String> photoList = data
                    .getStringArrayListExtra("IMG_LIST");
            if (photoList != null) {
                for (int i = 0; i < photoList.size(); i++) {
                    uploadMediaTime.add("");
                }
            }

            String savePath = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));
                prevImages.add(savePath);
                dragImages.add(savePath);
            }

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> uploadList = data
                    .getStringArrayListExtra("IMG_LIST");
            // When the local picker returns VEDIO_TIME, that list is used as the times for the
            // picked files; otherwise each picked file gets an empty time.
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> list = data
                        .getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(list);
            } else if (uploadList != null) {
                for (int i = 0; i < uploadList.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            prevImages.addAll(
                    data.getStringArrayListExtra("IMG_LIST"));
            dragImages.addAll(
                    data.getStringArrayListExtra("IMG_LIST"));
        } else if (requestCode == 2009 && resultCode == RESULT_OK) {
            //被执行人返回参数
            respondent = data.getStringExtra("xgr");
            inverstigationPerson.setText(respondent);
        }
        // Every result, including a cancel, schedules a grid refresh one second later through
        // mhandler.
        mhandler.sendEmptyMessageDelayed(2018,1000);
    }

    /**
     * Message 2018 refreshes the attachment grid; the callback returns false, so the Handler's own
     * handleMessage also runs.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    /**
     * The type parameter is the endpoint constant passed to the presenter, while the bean's
     * surveyType uses the field this.type ("5").
     */
    private void saveInputData(String uuid, String type) {
        ShanghaiInvestJsonBean shanghaiInvestJsonBean = new ShanghaiInvestJsonBean();
        ShanghaiInvestJsonBean.ExCcdcQtcc qtcc = new ShanghaiInvestJsonBean.ExCcdcQtcc();

        shanghaiInvestJsonBean.ah = ah;
        shanghaiInvestJsonBean.ajbs = ajbs;
        shanghaiInvestJsonBean.position = address;
        shanghaiInvestJsonBean.surveyedUser = respondent;
        shanghaiInvestJsonBean.surveyTime = date;
        shanghaiInvestJsonBean.surveyType = this.type;
        shanghaiInvestJsonBean.lat = latitude;
        shanghaiInvestJsonBean.lng = longitude;
        shanghaiInvestJsonBean.sbhm = Utils.getDivicesNumbr(this);

        qtcc.dcdwlx = dwlx;
        // SparseArray.get returns null for a key the adapter never set, so an untouched field is
        // sent as null.
        qtcc.dcdw = editContent.get(0);
        qtcc.dcnr = editContent.get(1);
        qtcc.dcyy = editContent.get(2);
        qtcc.dcjg = editContent.get(3);
        qtcc.hfnr = content;

        // Keys are added only when non-empty, so a new record has no pkccdc and no sub-record id.
        if (!TextUtils.isEmpty(uuid)) {
            qtcc.pkccdc = uuid;
        }
        if (!TextUtils.isEmpty(chidId)) {
            qtcc.id = chidId;
        }
        shanghaiInvestJsonBean.exCcdcQtcc = qtcc;
        // More than nine attachments stops the save before any upload.
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }

        // With a record id, server URLs are reduced to their stored paths and only local files are
        // uploaded.
        if (!TextUtils.isEmpty(id)) {
            shanghaiInvestJsonBean.id = id;
            ArrayList<String> oldPaths = new ArrayList<>();
            ArrayList<String> newPaths = new ArrayList<>();
            ArrayList<String> newTimes = new ArrayList<>();
            for (int i = 0; i < prevImages.size(); i++) {
                // Example: prevImages [HTTPIMAGEURL + "a.jpg", "/sd/b.mp4"] with times ["", "t1"]
                // gives oldPaths ["a.jpg"], newPaths ["/sd/b.mp4"] and newTimes ["t1"]. newTimes
                // relies on uploadMediaTime matching prevImages index by index.
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    oldPaths.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    newPaths.add(prevImages.get(i));
                    newTimes.add(uploadMediaTime.get(i));
                }
            }
            // With nothing new to upload, the record is saved directly with the existing paths.
            if (newPaths.size() == 0) {
                mvpPresenter.saveResultHttp(oldPaths, null,
                        shanghaiInvestJsonBean, type);

            } else {
                mvpPresenter.upLoadPictureToOOS(newPaths, oldPaths,
                        shanghaiInvestJsonBean, ah, respondent, type, date, newTimes);
            }
        } else {
            // Without a record id, all attachments are local; they are uploaded with their times,
            // or, if there are none, the record is saved with the empty list.
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null,
                        shanghaiInvestJsonBean, ah, respondent, type, date, uploadMediaTime);

            } else {
                mvpPresenter.saveResultHttp(prevImages, null,
                        shanghaiInvestJsonBean, type);
            }
        }


    }

    /**
     * Adds a loaded record's attachments to prevImages and dragImages, each with an empty capture
     * time. The presenter's result may be null; then nothing is added.
     */
    private void addLoadedImages(String vpath) {
        // The presenter turns the stored vpath into the path list shown in the grid.
        ArrayList<String> loaded = mvpPresenter.imageUrlFormat(vpath);
        if (loaded != null) {
            prevImages.addAll(loaded);
            dragImages.addAll(loaded);
            for (int i = 0; i < loaded.size(); i++) {
                uploadMediaTime.add("");
            }
        }
    }

    //获取详情填充输入框
    @Override
    public void setShowDetail(ShanghaiInvestJsonBean shangjiDetail) {
        // View callback that fills the form from a ShanghaiInvestJsonBean; setdetail does the same
        // for this screen's own detail request.
        houseFundAddress.setText(shangjiDetail.position);
        longitude = shangjiDetail.lng;
        latitude = shangjiDetail.lat;
        pkccdc = shangjiDetail.exCcdcQtcc.pkccdc;
        chidId = shangjiDetail.exCcdcQtcc.id;
        inver_person_type.setText(shangjiDetail.exCcdcQtcc.dcdwlx);
        respondent = shangjiDetail.surveyedUser;
        inverstigationPerson.setText(respondent);
        replyContent.setText(shangjiDetail.exCcdcQtcc.hfnr);
        investDate.setText(shangjiDetail.surveyTime);
        if (!TextUtils.isEmpty(shangjiDetail.exCcdcQtcc.vpath)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }

        addLoadedImages(shangjiDetail.exCcdcQtcc.vpath);

        aImageAdapter.notifyDataSetChanged();
        // Inserts ahead of the four blank placeholders added by initRecycleview, so the loaded
        // values take indexes 0 to 3 and the blanks move to 4 to 7.
        inputList.add(0, shangjiDetail.exCcdcQtcc.dcdw);
        inputList.add(1, shangjiDetail.exCcdcQtcc.dcnr);
        inputList.add(2, shangjiDetail.exCcdcQtcc.dcyy);
        inputList.add(3, shangjiDetail.exCcdcQtcc.dcjg);

        inputadapter.notifyDataSetChanged();

    }


    private void getInversType() {
        // Asks the service for the unit-type options under the key ccdc_unit_type. Only a non-null
        // response replaces rows; a failure shows the error message.
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", "ccdc_unit_type");
        HttpWorkUtilsShangHai.getInstance().
                post(Constants.GET_INCIDENT_TYPE_SHANGHAI, map, new BeanCallBack<TheGetIncidentType>() {
                    @Override
                    public void onSuccess(TheGetIncidentType data) {
                        if (data != null) {
                            rows = data.data;
                        }
                    }

                    @Override
                    public void onFail(final Error error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(error.errorMessage);
                            }
                        });
                    }
                }, TheGetIncidentType.class);

    }


    //弹出类型选择框
    void showExecuteDialog() {
        try {
            // Does nothing until getInversType has stored options, so an early tap or a failed
            // load shows no popup.
            if (rows == null) {
                return;
            }
            ArrayList<String> mlist = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                mlist.add(rows.get(i).label);
            }
            setTypeChoose(mlist);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the unit-type labels in a popup 90% of the screen tall. A tap copies the label into
     * the type field, closes the popup and restores the window alpha.
     */
    private void setTypeChoose(final ArrayList<String> mlist) {
        //获取屏幕高度
        WindowManager wm1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm1 = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(dm1);
        int height = dm1.heightPixels;

        View view = LayoutInflater.from(this).inflate(R.layout.item_type_choose, null);
        // The popup is shown centred 100 px down, then again below topview. Both use the same
        // PopupWindow instance.
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, (int) (height * 0.9));
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 100);
        RecyclerView rc = view.findViewById(R.id.rc_dialog_add_sub_private_topic);
        rc.setLayoutManager(new LinearLayoutManager(OtherPropertyActivity.this));
        dialogTypeChooseAdapter dialogadapter = new dialogTypeChooseAdapter(mlist);
        rc.setAdapter(dialogadapter);
        view.measure(0, 0);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Horizontal offset below topview, e.g. a 1080 px wide screen gives 1080 / 4 - 60 = 210
        // px.
        int xoff = width / 4 - 60;
        popupWindow.showAsDropDown(topview, xoff, 0);
        dialogadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                inver_person_type.setText(mlist.get(position));
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        // Dims the window while the popup is up; the dismiss listener brings it back to full
        // opacity however the popup closes.
        backgroundAlpha(0.5f);
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Called with the position of a drag-deleted attachment to keep uploadMediaTime aligned with
     * the path lists; -1 means nothing is removed.
     */
    @Override
    public void deleteMediaList(int position) {
        if (position > -1) {
            uploadMediaTime.remove(position);
        }
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha runs from 0.0 (transparent) to 1.0 (opaque); FLAG_DIM_BEHIND is added on every
        // call, including the reset to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * Turns every input and attachment button on or off together. When disabling it also clears
     * the reply hint so an empty read-only field shows nothing.
     */
    private void isCandetail(boolean f) {
        houseFundAddress.setEnabled(f);
        houseFundAddress.setClickable(f);//传递点击不到事件
        investigationChangAddress.setEnabled(f);
        inverstigationPerson.setEnabled(f);
        investDate.setEnabled(f);
        llPhoto.setEnabled(f);
        addNterviewPhoto.setEnabled(f);
        addInterviewRecordAudio.setEnabled(f);
        addInterviewVideo.setEnabled(f);
        addInterviewLocal.setEnabled(f);
        replyContent.setClickable(f);
        replyContent.setEnabled(f);
        if (!f) {
            replyContent.setHint("");
        }
        inver_person_type.setEnabled(f);
        inver_person_type.setClickable(f);
    }

    @OnClick({R.id.back, R.id.delte, R.id.update})
    public void onviewClicked(View view) {

        // update only unlocks the form; nothing is sent until save is pressed, which then uses the
        // update endpoint because isShowDetail is still true.
        switch (view.getId()) {
            case R.id.update:
                isDeleteUpdata = true;
                CustomToast.showToast("已开启可编辑状态");
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isCandetail(true);
                // Inserts four true flags ahead of the four false ones added in detail mode, so
                // the first four positions become editable.
                for (int i = 0; i < mlistinputTitle.size(); i++) {
                    canEditedPosition.add(i, true);
                }
                // A new adapter is set so it takes the changed edit flags.
                inputadapter = new InvestigationAdapter(OtherPropertyActivity.this, mlistinputTitle, inputList, canEditedPosition, isShowDetail);
                recycleInput.setAdapter(inputadapter);
                inputadapter.notifyDataSetChanged();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                // Deletion asks for confirmation first; only the positive button calls the
                // presenter with the record id.
                new MaterialDialog.Builder(OtherPropertyActivity.this).
                        content("确定删除吗?").positiveText("确定").
                        negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                            which) {
                        mvpPresenter.deleteDetail(id);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                            which) {
                        dialog.dismiss();

                    }
                }).build().show();
                break;
        }
    }

    /**
     * The first argument is sent as id and the second as surveyType. onCreate passes the record id
     * and "5".
     */
    protected void getShowDetail(String ah, String id) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ah);
        map.put("surveyType", id);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_EXCCDCDETAIL, map, new BeanCallBack<GetOtherProperty>() {
            @Override
            public void onSuccess(GetOtherProperty data) {
                disDialog();
                // A response flagged iserror is shown as a generic server failure with code 50.
                if (data.iserror != true) {
                    setdetail(data.data);
                } else {
                    Error error = new Error(50, OtherPropertyActivity.this.getString(R.string.serve_fail));
                    handleError(error);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, GetOtherProperty.class);
    }

    /**
     * Fills the form from this screen's own detail request, greys the fixed fields and turns on
     * the chain view when the record has both attachments and chain hashes.
     */
    private void setdetail(final ShanghaiOtherPropertyBean shangjiDetail) {
        houseFundAddress.setText(shangjiDetail.position);
        longitude = shangjiDetail.lng;
        latitude = shangjiDetail.lat;
        pkccdc = shangjiDetail.exCcdcQtcc.pkccdc;
        chidId = shangjiDetail.exCcdcQtcc.id;
        inver_person_type.setText(shangjiDetail.exCcdcQtcc.dcdwlx);
        respondent = shangjiDetail.surveyedUser;
        inverstigationPerson.setText(respondent);
        replyContent.setText(shangjiDetail.exCcdcQtcc.hfnr);
        investDate.setText(shangjiDetail.surveyTime);


        houseFundAddress.setTextColor(Color.parseColor("#A3A3A3"));
        inverstigationPerson.setTextColor(Color.parseColor("#A3A3A3"));
        investDate.setTextColor(Color.parseColor("#A3A3A3"));
        inver_person_type.setTextColor(Color.parseColor("#A3A3A3"));

        if (!TextUtils.isEmpty(shangjiDetail.exCcdcQtcc.vpath)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }

        addLoadedImages(shangjiDetail.exCcdcQtcc.vpath);

        aImageAdapter.notifyDataSetChanged();
        // Inserts the four loaded values ahead of the initial blanks, as in setShowDetail.
        inputList.add(0, shangjiDetail.exCcdcQtcc.dcdw);
        inputList.add(1, shangjiDetail.exCcdcQtcc.dcnr);
        inputList.add(2, shangjiDetail.exCcdcQtcc.dcyy);
        inputList.add(3, shangjiDetail.exCcdcQtcc.dcjg);
        inputadapter.notifyDataSetChanged();

        // Chain details show only when both vpath and datamd5chain are non-empty. Tapping the
        // chain marker on an attachment opens showChainMsg for that position.
        if (!TextUtils.isEmpty(shangjiDetail.exCcdcQtcc.vpath) && !TextUtils.isEmpty(shangjiDetail.datamd5chain)) {
            aImageAdapter.setShowChain(true);
            aImageAdapter.setOnItemChainClick((view, position) -> {
                showChainMsg(position, shangjiDetail);
            });
        } else {
            aImageAdapter.setShowChain(false);
        }

    }

    //展示区块链详情界面
    private void showChainMsg(int position, ShanghaiOtherPropertyBean shangjiDetail) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tvAh = inflate.findViewById(R.id.tv_chain_ah);//案号
        TextView tvCommitUser = inflate.findViewById(R.id.tv_commit_uesr);//提交人
        TextView tvContentType = inflate.findViewById(R.id.tv_chain_content_type);//文件内容
        TextView tvMeasure = inflate.findViewById(R.id.tv_chain_measure);//执行节点
        TextView tvCheck = inflate.findViewById(R.id.tv_chain_check);//一致性校验
        TextView tvDevice = inflate.findViewById(R.id.tv_chain_device);//设备号
        TextView tvDate = inflate.findViewById(R.id.tv_chain_date);//上链时间
        TextView tvAddress = inflate.findViewById(R.id.tv_chain_address);//采集地点
        TextView tvHashCode = inflate.findViewById(R.id.tv_chain_hashcode);//hash

        tvAh.setText("案号：" + ah);
        String standardMsg = shangjiDetail.sftg;
        String chainCode = shangjiDetail.datamd5chain;
        String path = shangjiDetail.exCcdcQtcc.vpath;
        List<String> checks = new ArrayList<>();
        List<String> chains = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        // sftg, datamd5chain and vpath are comma-separated lists read by the same index. Example:
        // vpath "a.jpg,b.m4a" with datamd5chain "h1,h2" gives position 1 the file b.m4a and hash
        // h2.
        if (standardMsg.contains(",")) {
            String[] checkAry = standardMsg.split(",");
            for (int j = 0; j < checkAry.length; j++) {
                checks.add(checkAry[j]);
            }
        } else {
            checks.add(standardMsg);
        }
        if (chainCode.contains(",")) {
            String[] chainAry = chainCode.split(",");
            for (int j = 0; j < chainAry.length; j++) {
                chains.add(chainAry[j]);
            }
        } else {
            chains.add(chainCode);
        }
        if (path.contains(",")) {
            String[] pathAry = path.split(",");
            for (int j = 0; j < pathAry.length; j++) {
                paths.add(pathAry[j]);
            }
        } else {
            paths.add(path);
        }

        tvAh.setText("案号：" + ah);
        tvCommitUser.setText("提交人：" + shangjiDetail.createUserName);

        // The content label is picked by file type; a path that is none of audio, picture or video
        // leaves the layout's default text.
        if (FTPUtils.isAudio(paths.get(position))) {
            tvContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(paths.get(position))) {
            tvContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(paths.get(position))) {
            tvContentType.setText("文件内容：视频");
        }
        tvMeasure.setText("执行节点：其他财产调查");
        tvCheck.setText("一致性校验：" + checks.get(position));
        tvDevice.setText("设备号码：" + shangjiDetail.sbhm);
        tvDate.setText("上链时间：" + shangjiDetail.createTime);
        tvAddress.setText("采集地点：" + shangjiDetail.position);
        tvHashCode.setText(chains.get(position));


        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(OtherPropertyActivity.this, 1f));
    }

    /**
     * While the presenter's popup is showing, back asks whether to cancel the upload task instead
     * of closing. "Yes" calls cacleTask and "no" only closes the question.
     */
    @Override
    public void onBackPressed() {
        if (null != mvpPresenter.popupWindow && null != (mvpPresenter.popupWindow) && (mvpPresenter.popupWindow).isShowing()) {
            if (null != mvpPresenter.popupWindow && null != (mvpPresenter.popupWindow) && (mvpPresenter.popupWindow).isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OtherPropertyActivity.this);
                builder.setMessage("是否取消上传任务？")
                        .setCancelable(false)
                        .setPositiveButton("是",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                mvpPresenter.cacleTask();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Callback for a tap on an option in the unit-type popup; position indexes the shown label
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    //内部类 RecycleView的Adapter
    private class dialogTypeChooseAdapter extends RecyclerView.Adapter<dialogTypeChooseAdapter.viewHolder> implements View.OnClickListener {
        private List<String> datalist;
        /**
         * One listener shared by all rows; it stays null until setOnItemClickListener is called,
         * and taps are ignored until then.
         */
        private OnItemClickListener mOnItemClickListener = null;

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        public dialogTypeChooseAdapter(List<String> datalist) {
            this.datalist = datalist;
        }


        @Override
        public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_text, parent, false);
            viewHolder holder = new viewHolder(inflate);
            // The adapter is the click listener for every row view, set once when the holder is
            // created.
            inflate.setOnClickListener(this);
            return holder;
        }

        @Override
        public void onBindViewHolder(viewHolder holder, final int position) {
            holder.textView.setText(datalist.get(position));
            // The tag is refreshed on each bind, so a recycled row reports its current position,
            // not the one it was created for.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return datalist.size();
        }

        @Override
        public void onClick(View v) {
            // Reads the position back from the tag set in onBindViewHolder.
            if (mOnItemClickListener != null) {
                //注意这里使用getTag方法获取position
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }
        }

        class viewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public viewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text_type);

            }
        }
    }
}
