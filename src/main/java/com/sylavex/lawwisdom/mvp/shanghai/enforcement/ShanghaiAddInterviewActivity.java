/*
 * Screen for creating or viewing an enforcement interview record and its media attachments, with
 * ShanghaiAddInterViewPersenter supplying location, candidate interviewees, record details, time
 * picking and upload. onCreate picks one of three modes from the launching intent. A passed list
 * item is shown read-only, an id alone triggers a detail fetch that ends in setInterviewDetail,
 * and otherwise a new, editable record is started. Attachments are kept in two parallel lists:
 * prevImages for submission and dragImages behind the grid adapter. imageUrlFormat fills both with
 * stored files and onActivityResult with new captures. commit validates the form on a pool thread
 * and hands off to savaInputData, which chooses between a direct save and an upload followed by a
 * save.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.execute.jurisdiction.adapter.CaseTypeAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.InterviewUnUploadBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiDirectinverBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiDirectinverDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetDirectinBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.ShanghaiAddInterViewPersenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.ShanghaiAddInterviewView;
import com.sylavex.lawwisdom.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the presenter's view callbacks (setLocation, setInterviewPerson, setInterviewDetail,
 * setDate) and DragListener2, through which the drag helper reports removed attachments to
 * deleteMediaList.
 */
public class ShanghaiAddInterviewActivity extends MvpActivity<ShanghaiAddInterViewPersenter> implements ShanghaiAddInterviewView, MyCallBack.DragListener2 {

    private static final String TAG = "AddInterviewActivity";
    /**
     * Request codes matched in onActivityResult, each together with RESULT_OK. The position picker
     * instead uses the literal code 1 and is only checked for non-null data.
     */
    public static final int REQUEST_VIDEO = 1001;
    public static final int REQUEST_LOCAL = 1002;
    public static final int REQUEST_AUDIO = 1003;
    public static final int REQUEST_PIC = 1006;
    public static final int REQUEST_INTER_CODE = 2009;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.interView_person)
    TextView interViewPerson;
    @BindView(R.id.switch_have_financial_property)
    ToggleButton switch_have_financial_property;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.reply_content)
    EditText replyContent;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.tv_date_detail)
    EditText tvDateDetail;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_case_type)
    ImageView ivCaseType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.tv_survey_time)
    TextView tvSurveyTime;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.tv)
    TextView tv;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Attachment paths that are counted, checked against the limits and submitted. Stored files
     * carry the Constants.HTTPIMAGEURL prefix, while new captures are local paths, and
     * savaInputData tells the two kinds apart by that prefix.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * Backing list of aImageAdapter, appended alongside prevImages. MyCallBack receives both lists
     * so a drag can act on them together.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    private Intent intent;
    /**
     * Set only when the launching intent carries a "bean" extra. Its presence makes initData read
     * from it and makes commit send an update instead of an add.
     */
    private ShanghaiGetDirectinBean.DataBean.ListBean bean;
    /**
     * Detail record built in setInterviewDetail. initData falls back to it when bean is null.
     */
    private ShanghaiDirectinverBean bean1;
    private SpinnerAdapter loanAdapter;
    private List<String> loanTimeDat;

    private ShanghaiAImageAdapter aImageAdapter;

    ArrayList<IncidentType> rows = new ArrayList<>();


    String address;
    String person;
    String date;
    String dr;

    /**
     * Coordinates filled by setLocation or by the position picker result, and copied into vlat and
     * vlng when the upload bean is built.
     */
    String latitude;

    String longitude;

    private String implementationText;

    private List<String> interviewList = new ArrayList<>();

    private InterviewUnUploadBean interviewUnUploadBean;
    long lastClickTimeCancel;
    /**
     * Time of the last accepted commit tap, used for the 3000 ms debounce in commit.
     */
    long lastClickTimeCommit;

    /**
     * Capture time for each newly added attachment, appended in the same order as the media.
     * Photos, audio and still frames get an empty string, a recorded video gets cap_time, and
     * local picks get the picker's VEDIO_TIME values. deleteMediaList removes entries by index,
     * and the list is passed to upLoadPictureToOOS.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();
    /**
     * Receives dr and id in savaInputData whenever an isdelete flag is given.
     */
    HashMap<String, String> input = new HashMap<>();
    /**
     * Gates long-press dragging in the attachment grid. It is true in new mode and after the
     * update button is tapped.
     */
    boolean isDeleteUpdata = false;
    String sourceId;
    String id;
    String yuetanshijian;
    /**
     * Created when the activity is constructed, so messages are handled on that thread's looper.
     * Message 2018, sent one second after every activity result, refreshes the attachment grid.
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
     * Index of the chosen entry in R.array.addInterview_type, stored as a string. It starts at "0"
     * and is saved as the record's type.
     */
    private String tv_interViewType = "0";
    /**
     * Interview type label shown in tvType when a stored record is displayed.
     */
    private String yuetanfangshi = "";
    String ah ;
    String ajbs;
    String state;
    String vpath;
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_interview_shanghai);
        ButterKnife.bind(this);
        title.setText("新增约谈");
        initView();

        // Extras are read only after initView has run, so the adapter and drag helper exist before
        // any stored attachments are loaded into the lists they hold.
        Intent intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }

        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("id")) {
            sourceId = intent.getStringExtra("id");
        }
        if (intent.hasExtra(Constants.SONGJIANG_TID)) {
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);
        }
        rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intetViewTypeSelect();
            }
        });


        // Detail mode from a passed list item: fields are copied and attachments parsed, then
        // initData locks the form. imageUrlFormat runs first so the adapter refresh inside
        // initData already shows the attachments.
        if (intent.hasExtra("bean")) {
            bean = intent.getParcelableExtra("bean");
            address = bean.getPosition();
            date = bean.getQixian();
            person = bean.getBeiyuetanren();
            yuetanfangshi = bean.getType();
            state = bean.getState();
            id = bean.getId();
            vpath = bean.getVpath();
            imageUrlFormat(vpath);
            initData();
            title.setText("终本约谈");
        } else if (!TextUtils.isEmpty(sourceId)) {
            title.setText("终本约谈");
            isCandetail(false);
            mvpPresenter.getInterviewDetail(sourceId);
        } else {
            mvpPresenter.getAddressLoaction();
            mvpPresenter.getInterviewPerson(ajbs);
            //新增的时候 有权编辑
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isDeleteUpdata = true;
            switch_have_financial_property.setChecked(true);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            tvSurveyTime.setText(format.format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * Shows a loaded record read-only. It expects state to be non-null and either bean or bean1 to
     * be set; the bean branch reads the passed list item, the other branch reads the detail
     * fetched by id. It ends by hiding the edit controls, the add-media row and the save row, and
     * by disabling save.
     */
    private void initData() {
        interViewAddress.setText(address);
        interViewPerson.setText(person);
        tvType.setText(yuetanfangshi);
        if (bean != null) {
            // yuetanshijian is replaced only by a non-empty loaded value; otherwise it keeps
            // whatever it held before.
            if (!TextUtils.isEmpty(bean.getYuetanshijian())) {
                yuetanshijian = bean.getYuetanshijian();
            }

            tvSurveyTime.setText(yuetanshijian);
            tvSurveyTime.setTextColor(AppUtils.getColor(R.color.emergency_3));
            tvSurveyTime.setClickable(false);
            if (!TextUtils.isEmpty(bean.getWhynot())) {
                tvReson.setText(bean.getWhynot());
            }
            tvReson.setTextColor(AppUtils.getColor(R.color.emergency_3));
            tvReson.setClickable(false);
            replyContent.setText(bean.getZxqk());
            if (!TextUtils.isEmpty(bean.getVpath())){
                rlUploadTitle.setVisibility(View.VISIBLE);
            }

        } else {
            if (!TextUtils.isEmpty(bean1.yuetanshijian)){
                yuetanshijian = bean1.yuetanshijian;

            }
            if (!TextUtils.isEmpty(bean1.vpath)){
                rlUploadTitle.setVisibility(View.VISIBLE);
            }
            tvSurveyTime.setText(yuetanshijian);
            tvSurveyTime.setTextColor(AppUtils.getColor(R.color.emergency_3));
            tvSurveyTime.setClickable(false);
            if (!TextUtils.isEmpty(bean1.whynot)) {
                tvReson.setText(bean1.whynot);
            }
            tvReson.setTextColor(AppUtils.getColor(R.color.emergency_3));
            tvReson.setClickable(false);
            replyContent.setText(bean1.zxqk);
        }
        // The switch is checked for state "1" and unchecked for anything else, mirroring commit,
        // which maps checked to "1" and unchecked to "2".
        if (state.equals("1")) {
            switch_have_financial_property.setChecked(true);
        } else {
            switch_have_financial_property.setChecked(false);
        }
        tvDateDetail.setText(date);
        tvSave.setText("保存");
        aImageAdapter.notifyDataSetChanged();
        //详情时 无权编辑
        delte.setVisibility(View.GONE);
        update.setVisibility(View.GONE);
        tvSave.setEnabled(false);

        isCandetail(false);
        llSave.setVisibility(View.GONE);
        llAddMedia.setVisibility(View.GONE);
        changAddress.setVisibility(View.GONE);
        replyContent.setHint("");
        tvReson.setHint("");
        tvSave.setBackgroundResource(R.drawable.onsite_command2);
    }

    /**
     * Splits a comma-separated vpath into full URLs by prefixing Constants.HTTPIMAGEURL. For
     * example, "x.jpg,y.mp4" gives two entries. An empty or null value leaves the lists untouched.
     * prevImages is refilled in place, as the drag callback holds it, while dragImages is appended
     * to.
     */
    void imageUrlFormat(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        prevImages.clear();
        if (imageUrl.contains(",")) {
            String[] imageUrls = imageUrl.split(",");
            for (int i = 0; i < imageUrls.length; i++) {
                prevImages.add(Constants.HTTPIMAGEURL + imageUrls[i]);
            }
        } else {
            prevImages.add(Constants.HTTPIMAGEURL + imageUrl);
        }
        dragImages.addAll(prevImages);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
    }

    /**
     * Wires the attachment grid: an adapter over dragImages, a drag-and-delete helper over both
     * attachment lists, and the tv bar that reports drag and delete state.
     */
    private void initView() {
        update.setVisibility(View.GONE);
        delte.setVisibility(View.GONE);

        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        // Five columns, laid out vertically.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        // MyCallBack is given the adapter and both lists. Removals are reported back to
        // deleteMediaList through the setDragListener2 registration below.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Dragging, and with it deleting by drag, only starts while editing is allowed.
                if (isDeleteUpdata) {
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });
        myCallBack.setDragListener2(this);
        myCallBack.setDragListener(new MyCallBack.DragListener() {

            @Override
            public void deleteState(boolean delete) {
                // tv acts as the delete bar: a darker red with the post_delete_tv_s text when
                // delete is true, and a lighter red with post_delete_tv_d otherwise.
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
                // The bar is visible only while a drag is in progress.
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
        // The pool may keep up to 10 recycled holders of view type 0, so more item views can be
        // reused in the five-column grid.
        RecyclerView.RecycledViewPool pool = rcvImg.getRecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(pool);
        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected ShanghaiAddInterViewPersenter createPresenter() {
        return new ShanghaiAddInterViewPersenter(ShanghaiAddInterviewActivity.this, this);
    }

    /**
     * Opens the position picker with request code 1. Its lat, lng and position extras are read in
     * onActivityResult.
     */
    @OnClick(R.id.chang_address)
    public void changAddress() {
        Intent intent = new Intent(this, PositionSelectActivity.class);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.interView_person)
    public void interViewPerson() {
        // Opens the interviewee picker with the case id, the candidate list from
        // setInterviewPerson and the current choice as xgr. The chosen name comes back under xgr
        // on REQUEST_INTER_CODE.
        intent = new Intent(this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "申请人");
        intent.putExtra("ajbs", ajbs);
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) interviewList);
        if (!TextUtils.isEmpty(person)) {
            intent.putExtra("xgr", person);
        }
        intent.putExtra("type", "1");
        startActivityForResult(intent, REQUEST_INTER_CODE);
    }

    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        // uplodSise decides from the current attachments whether another may be added; when it
        // returns true the tap is dropped. Camera and both storage permissions must all be granted
        // before FastCameraActivity opens, and its result path arrives as take_photo.
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            Intent intent = new Intent(this, FastCameraActivity.class);
                            intent.putExtra("isBack", true);
                            startActivityForResult(intent, REQUEST_PIC);
                        } else {
                            Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {

        // Same guard as the photo button. The recorder is given a fixed cache path ending in
        // test.m4a, and its result path is read as the IMG_LIST string extra.
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            Intent intent = new Intent();
                            intent.putExtra("paths", PathHolder.CATCH + "test" + ".m4a");
                            intent.putExtra("is_upload_osss", false);
                            intent.setClass(this, NewRecoderActivity.class);
                            startActivityForResult(intent, REQUEST_AUDIO);
                        } else {
                            Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        } else {
            // The capture configuration is built before the permission request so the lambda can
            // pass it straight to VideoCaptureActivity. The result returns still frames under
            // IMG_LIST and the video path under VIDEO_LIST.
            CaptureConfiguration captureConfiguration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                    PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
            PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            Intent intent = new Intent(this, VideoCaptureActivity.class);
                            intent.putExtra("com.valnofen.extracaptureconfiguration", captureConfiguration);
                            intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                            intent.putExtra("is_upload_osss", false);
                            startActivityForResult(intent, REQUEST_VIDEO);
                        } else {
                            Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick(R.id.add_interview_local)
    public void local() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        } else {
            Intent intent = new Intent(this, LocaleMediaFileTypeActivity.class);
            intent.putExtra("is_interview", true);
            // The picker limit is what remains of Constants.MAXPICSELECT; with 3 attachments
            // already present, it may return 3 fewer than the maximum. Results arrive on
            // REQUEST_LOCAL.
            intent.putExtra("maxPicSelect", (Constants.MAXPICSELECT - prevImages.size()));
            startActivityForResult(intent, REQUEST_LOCAL);
        }
    }

    MyCallBack myCallBack;

    /**
     * 提交
     */
    @OnClick(R.id.tv_save)
    public void commit() {
        // Taps within 3000 ms of the last recorded commit are ignored. The timestamp is set at the
        // tap, before the background task is submitted.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        // The 9-attachment cap is checked on the UI thread before the debounce time is recorded,
        // so a rejected tap can be retried at once after removing items.
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
        } else {
            lastClickTimeCommit = System.currentTimeMillis();
            // The rest runs on a pool thread. Checks run in the order place, person, time, state;
            // every toast is posted back with runOnUiThread, and the task returns after the first
            // failed check.
            FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                @Override
                public void run() {
                    if (switch_have_financial_property.isChecked()) {
                        state = "1";
                    } else {
                        state = "2";
                    }
                    address = interViewAddress.getText().toString().trim();
                    person = interViewPerson.getText().toString().trim();
                    yuetanshijian = tvSurveyTime.getText().toString().trim();
                    implementationText = replyContent.getText().toString().trim();
                    if (TextUtils.isEmpty(address)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请选择约谈场所");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(person)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请选择约谈人员");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(yuetanshijian)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请选择约谈时间");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(state)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请选择是否同意终本");
                            }
                        });
                        return;
                    }
                    // Only a passed list item counts as an existing record: it is updated with dr
                    // "0" and the stored id. A record opened by id alone has bean null, so it goes
                    // down the add path.
                    if (bean != null) {
                        savaInputData("0", Constants.UPDATE_INTERVIEW_SHANGHAI, false);
                    } else {
                        savaInputData(null, Constants.INTERVIEW_ADD_SHANGHAI, false);
                    }
                }
            });

        }

    }


    /**
     * Builds the upload bean and picks the network call. isdelete "1" deletes, "0" updates and
     * null adds, and url is the endpoint handed to the presenter. When isDelete is true the bean
     * is not rebuilt, so the one from any earlier save in this activity is passed.
     */
    private void savaInputData(String isdelete, String url, boolean isDelete) {
        if (!isDelete) {
            person = interViewPerson.getText().toString().trim();
            date = tvDateDetail.getText().toString().trim();
            interviewUnUploadBean = new InterviewUnUploadBean();
            interviewUnUploadBean.ah = ah;
            interviewUnUploadBean.position = address;
            interviewUnUploadBean.beiyuetanren = person;
            interviewUnUploadBean.state = state;
            interviewUnUploadBean.qixian = date;
            interviewUnUploadBean.ajbs = ajbs;
            interviewUnUploadBean.vlng = longitude;
            interviewUnUploadBean.vlat = latitude;
            interviewUnUploadBean.yuetanshijian = yuetanshijian;
            interviewUnUploadBean.type = tv_interViewType;
            interviewUnUploadBean.zxqk = implementationText;
            interviewUnUploadBean.whynot = tvReson.getText().toString().trim();
            // Device number stored as sbhm alongside the record.
            interviewUnUploadBean.sbhm = Utils.getDivicesNumbr(this);
        }


        if (!TextUtils.isEmpty(isdelete)) {
            input.put("dr", isdelete);
            input.put("id", id);
            if (isdelete.equals("1")) {
                mvpPresenter.saveResultHttp(prevImages, null, interviewUnUploadBean, url);
            } else {
                // Update path: stored attachments become server paths again by removing
                // Constants.HTTPIMAGEURL, and all others are local files. For example,
                // [HTTPIMAGEURL+"a.jpg", "/sdcard/b.m4a"] gives net ["a.jpg"] and local
                // ["/sdcard/b.m4a"]. Then b is uploaded and a is passed as already stored; with no
                // local files the save goes straight to saveResultHttp.
                ArrayList<String> prevImagesnet = new ArrayList<>();
                ArrayList<String> prevImagesBenDi = new ArrayList<>();

                for (int i = 0; i < prevImages.size(); i++) {
                    if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                        prevImagesnet.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        prevImagesBenDi.add(prevImages.get(i));
                    }
                }
                if (prevImagesBenDi.size() == 0) {
                    mvpPresenter.saveResultHttp(prevImagesnet, null, interviewUnUploadBean, url);
                } else {
                    mvpPresenter.upLoadPictureToOOS(prevImagesBenDi, prevImagesnet, interviewUnUploadBean, ah,
                            person, url, uploadMediaTime);
                }


            }
        } else {
            // Add path: every attachment is sent to upLoadPictureToOOS first. With none, the
            // record is saved directly with the empty list.
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, interviewUnUploadBean, ah,
                        person, url, uploadMediaTime);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, interviewUnUploadBean, url);
            }
        }

    }

    @Override
    public void setLocation(String location, String latitude, String longitude) {
        this.address = location;
        this.latitude = latitude;
        this.longitude = longitude;
        interViewAddress.setText(location);
    }

    @Override
    public void setInterviewPerson(ArrayList<String> list) {
        interviewList = list;
        if (list.size() == 1) {
            person = list.get(0);
            interViewPerson.setText(person);
        }
    }

    @Override
    public void setInterviewDetail(ShanghaiDirectinverDetailsBean detaiBean) {
        address = detaiBean.data.get(0).position;
        date = detaiBean.data.get(0).qixian;
        person = detaiBean.data.get(0).beiyuetanren;
        state = detaiBean.data.get(0).state;
        id = detaiBean.data.get(0).id;
        vpath = detaiBean.data.get(0).vpath;
        yuetanfangshi = detaiBean.data.get(0).getType();
        tvType.setText(yuetanfangshi);
        if (!TextUtils.isEmpty(vpath) && !TextUtils.isEmpty(detaiBean.data.get(0).getDatamd5chain())) {
            rlUploadTitle.setVisibility(View.VISIBLE);
            aImageAdapter.setShowChain(true);
            aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
                @Override
                public void onItemChainClick(View view, int position) {
                    showChainMsg(position, detaiBean);
                }
            });
        } else {
            aImageAdapter.setShowChain(false);
        }
        Gson gson = new Gson();

        // The detail item becomes a ShanghaiDirectinverBean through a Gson JSON round trip, which
        // carries over fields whose serialized names match. initData then reads bean1, because
        // bean is null in this mode.
        bean1 = gson.fromJson(gson.toJson(detaiBean.data.get(0)), ShanghaiDirectinverBean.class);

        imageUrlFormat(vpath);
        initData();

    }

    /**
     * Shows a centered popup with the chain record of one attachment. sftg, datamd5chain and vpath
     * are comma lists read in parallel, so position picks the same index from all three and must
     * lie within each. For example, vpath "a.jpg,b.mp4" with position 1 shows the b.mp4 type, the
     * second check value and the second hash.
     */
    private void showChainMsg(int position, ShanghaiDirectinverDetailsBean bean) {
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so the outside touches enabled below can dismiss the popup
        // on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_chain_ah = popupWindowView.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = popupWindowView.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = popupWindowView.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = popupWindowView.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = popupWindowView.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = popupWindowView.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = popupWindowView.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = popupWindowView.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = popupWindowView.findViewById(R.id.tv_chain_hashcode);


        tv_chain_ah.setText("案号：" + ah);
        String timeNode = bean.data.get(0).getSftg();
        String hashcode = bean.data.get(0).getDatamd5chain();
        String vpath = bean.data.get(0).vpath;

        ArrayList<String> timeNodeList = new ArrayList<>();
        ArrayList<String> hashcodeList = new ArrayList<>();
        ArrayList<String> vpathList = new ArrayList<>();


        if (timeNode.contains(",")) {
            String[] timeNodes = timeNode.split(",");
            for (int i = 0; i < timeNodes.length; i++) {
                timeNodeList.add(timeNodes[i]);
            }
        } else {
            timeNodeList.add(timeNode);
        }


        if (hashcode.contains(",")) {
            String[] hashcodes = hashcode.split(",");
            for (int i = 0; i < hashcodes.length; i++) {
                hashcodeList.add(hashcodes[i]);
            }
        } else {
            hashcodeList.add(hashcode);
        }


        if (vpath.contains(",")) {
            String[] vpaths = vpath.split(",");
            for (int i = 0; i < vpaths.length; i++) {
                vpathList.add(vpaths[i]);
            }
        } else {
            vpathList.add(vpath);
        }

        tv_chain_ah.setText("案号：" + ah);

        tv_commit_uesr.setText("提交人：" + bean.data.get(0).yuetanren);
        // When the path matches none of the three type checks, the content-type line keeps its
        // text from the layout.
        if (FTPUtils.isAudio(vpathList.get(position))) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(vpathList.get(position))) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(vpathList.get(position))) {
            tv_chain_content_type.setText("文件内容：视频");
        }
        tv_chain_measure.setText("执行节点：终本约谈");
        tv_chain_check.setText("一致性校验：" + timeNodeList.get(position));
        tv_chain_device.setText("设备号码：" + bean.data.get(0).getSbhm());
        tv_chain_date.setText("上链时间：" + bean.data.get(0).createtime);
        tv_chain_address.setText("采集地点：" + bean.data.get(0).position);
        tv_chain_hashcode.setText(hashcodeList.get(position));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The window behind is dimmed to 40% while the popup shows and restored to full opacity on
        // dismiss.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(ShanghaiAddInterviewActivity.this, 1.0f));

    }


    @Override
    public void setDate(String date) {
        tvSurveyTime.setText(date);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);
            }
        } else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {
            // Photo: one path and one empty capture time.
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));
            PLog.d("manny", uploadMediaTime.toString() + "33");
        } else if (requestCode == REQUEST_AUDIO && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));
            PLog.d("manny", uploadMediaTime.toString() + "44");
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            // Video: any still frames come first with empty times, then the video with its
            // cap_time. Two frames and a video add three entries to each list.
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            PLog.d(TAG, imgList + " IMG_LIST ");
            PLog.d(TAG, data.getStringExtra("VIDEO_LIST") + " VIDEO_LIST ");

            if (imgList != null) {
                prevImages.addAll(imgList);
                dragImages.addAll(imgList);
                for (int i = 0; i < imgList.size(); i++) {
                    uploadMediaTime.add("");
                }
            }

            String video = data.getStringExtra("VIDEO_LIST");
            if ((data.getStringExtra("VIDEO_LIST") != null)) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));

                prevImages.add(video);
                dragImages.add(video);
            }
            PLog.d("manny", uploadMediaTime.toString() + "+11");
        } else if (requestCode == REQUEST_LOCAL && resultCode == RESULT_OK) {
            ArrayList<String> arrayList = data.getStringArrayListExtra("IMG_LIST");

            // Local files take their times from the picker's VEDIO_TIME list when present, and
            // otherwise get one empty time per returned path.
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> list = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(list);
            } else if (arrayList != null) {
                for (int i = 0; i < arrayList.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            if (arrayList != null) {
                prevImages.addAll(arrayList);
                dragImages.addAll(arrayList);
            }
            PLog.d("manny", uploadMediaTime.toString() + "+22");
        } else if (requestCode == REQUEST_INTER_CODE && resultCode == RESULT_OK) {
            person = data.getStringExtra("xgr");
            interViewPerson.setText(person);
        }
        // Sent for every result, including cancelled ones; the handler refreshes the grid one
        // second later.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }


    /**
     * Switches every form input on or off as a group: false for detail mode, true after the update
     * button. Text colors are set to emergency_3 in both cases.
     */
    private void isCandetail(boolean isCandetail) {
        interViewAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        interViewAddress.setEnabled(isCandetail);
        interViewAddress.setClickable(isCandetail);
        changAddress.setEnabled(isCandetail);
        interViewPerson.setEnabled(isCandetail);
        interViewPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        changAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvDateDetail.setEnabled(isCandetail);
        tvDateDetail.setClickable(isCandetail);
        addNterviewPhoto.setEnabled(isCandetail);
        addInterviewRecordAudio.setEnabled(isCandetail);
        addInterviewVideo.setEnabled(isCandetail);
        addInterviewLocal.setEnabled(isCandetail);
        replyContent.setEnabled(isCandetail);
        switch_have_financial_property.setEnabled(isCandetail);
        tvType.setEnabled(isCandetail);
        tvType.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvDateDetail.setEnabled(isCandetail);
        tvDateDetail.setTextColor(AppUtils.getColor(R.color.emergency_3));
        rlType.setEnabled(isCandetail);

    }

    @OnClick({R.id.back, R.id.delte, R.id.update,})
    public void onviewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                new MaterialDialog.Builder(this).content("确定删除吗?")
                        .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        savaInputData("1", Constants.UPDATE_INTERVIEW, true);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
            case R.id.update:
                // Setting isDeleteUpdata also turns on drag-to-delete in the attachment grid.
                isDeleteUpdata = true;
                CustomToast.showToast("已开启可编辑状态");
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isCandetail(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
            if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setMessage("是否取消上传任务？").setCancelable(false)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mvpPresenter.cacleTask();
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        } else
            super.onBackPressed();
    }

    @OnClick(R.id.tv_survey_time)
    public void select() {
        mvpPresenter.selectTime();
    }

    @OnClick(R.id.tv_reson)
    public void reason() {
        showExecuteDialog();

    }

    /**
     * Offers three fixed reasons why the interview could not be held. The picked text goes into
     * tvReson, which savaInputData saves as whynot.
     */
    private void showExecuteDialog() {
        List<String> executeGistList = new ArrayList<>();
        executeGistList = Arrays.asList(new String[]{"被执行人下落不明，已依法予以查找",
                "申请人拒绝前来约谈", "申请人书面申请终本"});
        MaterialDialog materialDialogLoan = new MaterialDialog.Builder(this).title("不能约谈原因")
                .items(executeGistList)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvReson.setText(text);

                    }
                }).build();
        if (materialDialogLoan.isShowing()) {
            materialDialogLoan.dismiss();
        } else {
            materialDialogLoan.show();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadMediaTime.clear();
        aImageAdapter.setShowChain(false);
    }

    @Override
    public void deleteMediaList(int position) {
        if (position > -1) {
            uploadMediaTime.remove(position);
        }
    }

    /**
     * Shows a dropdown of interview types from R.array.addInterview_type under rlType, built anew
     * on each tap. The tapped index becomes tv_interViewType (the third entry gives "2") and its
     * label goes into tvType.
     */
    private void intetViewTypeSelect() {
        loanTimeDat = Arrays.asList(getResources().getStringArray(R.array.addInterview_type));
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popwindow_years, null);
        PopupWindow popupWindowCase = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);
        RecyclerView rcvYears = popupWindowView.findViewById(R.id.rcv_years);
        rcvYears.setLayoutManager(new LinearLayoutManager(this));
        CaseTypeAdapter caseTypeAdapter = new CaseTypeAdapter(R.layout.item_zhongben_type, loanTimeDat);
        rcvYears.setAdapter(caseTypeAdapter);
        // Below Android N the popup is shown as a dropdown 60 px below rlType. From N on, its
        // position is computed from rlType's window location plus its height and applied with
        // showAtLocation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindowCase.showAsDropDown(rlType, 0, 60);
        } else {
            int[] location = new int[2];
            rlType.getLocationInWindow(location);
            popupWindowCase.showAtLocation(this.getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + 0, rlType.getHeight() + location[1]);
            popupWindowCase.update();
        }
        popupWindowCase.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        caseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvType.setText(loanTimeDat.get(position));
                tv_interViewType = position + "";
                adapter.notifyDataSetChanged();
                popupWindowCase.dismiss();
            }
        });

    }


}
