/*
 * Records or shows one search entry for an enforcement case. The form collects a place, a person,
 * a date, free-text notes, a yes/no switch with its result text, and media attachments, then hands
 * them to AddSearchViewPersenter. Without an "id" extra it starts a new entry and asks the
 * presenter for the current location and candidate persons. With an "id" it loads the saved entry
 * through setInterviewDetail and locks the form. Captured or picked media come back through
 * onActivityResult and are appended in step to prevImages, dragImages and uploadMediaTime. Saving
 * runs a 3-second tap guard and field checks, then savaInputData decides between a direct save and
 * upload-then-save.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.NewGetSearchDetailBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SearchBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SearchJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.AddSearchViewPersenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddSearchviewView;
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
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for AddSearchViewPersenter, which calls back setLocation, setInterviewPerson,
 * setInterviewDetail, setDate and deleteMediaList. It also implements MyCallBack.DragListener2 so
 * the attachment grid's drag helper can reach the activity.
 */
public class AddSearchViewActivity extends MvpActivity<AddSearchViewPersenter> implements AddSearchviewView, MyCallBack.DragListener2 {


    public static final int REQUEST_VIDEO = 1001;//视频
    public static final int REQUEST_LOCAL = 1002;//本地
    public static final int REQUEST_AUDIO = 1003; //录音
    public static final int REQUEST_PIC = 1006; //　拍照
    private static final String TAG = "AddSearchViewActivity";
    public static final int REQUEST_INTER_CODE = 2009;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.interView_person)
    TextView interViewPerson;
    @BindView(R.id.switch_have_dividend_property)
    ToggleButton switchHaveDividendProperty;
    @BindView(R.id.reply_content)
    EditText replyContent;
    @BindView(R.id.start_tile)
    TextView startTile;
    @BindView(R.id.reply_start_content)
    EditText replyStartContent;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.tv_tian)
    TextView tvTian;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.line_top)
    LinearLayout lineTop;
    @BindView(R.id.line_1)
    LinearLayout line1;
    @BindView(R.id.line_2)
    RelativeLayout line2;
    @BindView(R.id.line_three)
    LinearLayout lineThree;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_detail)
    EditText tvDateDetail;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_survey_date_title)
    TextView tvSurveyDateTitle;
    @BindView(R.id.tv_survey_time)
    TextView tvSurveyTime;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.ll_save_all)
    LinearLayout llSaveAll;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv)
    TextView tv;
    private Intent intent;
    private ShanghaiAImageAdapter aImageAdapter;
    /**
     * Attachment list used for saving. Entries loaded from the server carry the
     * Constants.HTTPIMAGEURL prefix, and new captures are plain local paths; savaInputData tells
     * the two apart by that prefix.
     */
    private ArrayList<String> prevImages = new ArrayList<>();//网络地址或本地地址
    /**
     * Backing list of the image adapter. Every new attachment is added here right after it is
     * added to prevImages, so the grid shows what will be saved.
     */
    private ArrayList<String> dragImages = new ArrayList<>();//网络地址或本地地址
    private ItemTouchHelper itemTouchHelper;
    private List<String> interviewList = new ArrayList<>();
    private SearchBean bean;

    String sourceId;
    String address;
    String latitude;
    String longitude;
    String dr;
    String date;
    String person;
    String id;
    String yuetanshijian;
    String ajbs, ah;
    private String tid;
    String state;
    @BindView(R.id.rl_forcestart)
    RelativeLayout rlForcestart;
    @BindView(R.id.rl_reply_start_content)
    RelativeLayout rlReplyStartContent;
    private String qbjcState;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    MyCallBack myCallBack;
    private boolean isShowDetail;
    /**
     * Parallel to prevImages with one string per attachment: the capture time for a recorded
     * video, picker-supplied times for local media, and "" otherwise. deleteMediaList removes by
     * the same index so the two lists stay aligned.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();
    boolean isDeleteUpdata = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_searchview);
        // Binding has to come before topview and initView are used, because every @BindView field
        // is null until ButterKnife fills it.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // initView runs before the extras are read because the detail branch below calls initData,
        // which uses aImageAdapter.
        initView();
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
        if (intent.hasExtra("is_show_detail")) {
            isShowDetail = intent.getBooleanExtra("is_show_detail", false);
        }
        // Read-only mode from the caller: the switch is disabled and the whole form is locked even
        // when no id is given.
        if (isShowDetail) {
            switchHaveDividendProperty.setEnabled(false);
            isCandetail(false);
        }
        // A non-empty id means an existing entry. The presenter fetches it and the result arrives
        // in setInterviewDetail. If vpath has not been filled by then, imageUrlFormat returns at
        // once for the empty value.
        if (!TextUtils.isEmpty(sourceId)) {
            isCandetail(false);
            changAddress.setVisibility(View.GONE);
            PLog.i("manny", "sourceId:::" + sourceId);
            mvpPresenter.getInterviewDetail(sourceId);
            imageUrlFormat(vpath);
            initData();

        } else {
            mvpPresenter.getAddressLoaction();
            mvpPresenter.getInvespPerson(ajbs);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            tvSurveyTime.setText(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        }
    }


    /**
     * Fills and freezes the form for an entry that already exists. The save button is relabelled,
     * disabled and given a different background, and isCandetail(false) locks the inputs.
     */
    private void initData() {
        interViewAddress.setText(address);
        interViewPerson.setText(person);
        tvSurveyTime.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvSurveyTime.setClickable(false);
        tvReson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvReson.setClickable(false);
        tvSave.setText("保存");
        aImageAdapter.notifyDataSetChanged();
        tvSave.setEnabled(false);
        isCandetail(false);
        tvSave.setBackgroundResource(R.drawable.onsite_command2);
    }

    String vpath;

    /**
     * Turns the comma-separated vpath into full URLs by prefixing each name with
     * Constants.HTTPIMAGEURL. For example, "a.jpg,b.mp4" becomes two entries, HTTPIMAGEURL+"a.jpg"
     * and HTTPIMAGEURL+"b.mp4". A value without a comma yields one entry.
     */
    void imageUrlFormat(String paths) {
        if (TextUtils.isEmpty(paths))
            return;
        // prevImages is emptied in place, while dragImages, which the adapter holds, is
        // appended to. The MyCallBack attached in initView keeps seeing both lists.
        prevImages.clear();
        if (paths.contains(",")) {
            String[] photo = paths.split(",");
            for (int j = 0; j < photo.length; j++) {
                prevImages.add(Constants.HTTPIMAGEURL + photo[j]);
            }
        } else {
            prevImages.add(Constants.HTTPIMAGEURL + paths);
        }
        dragImages.addAll(prevImages);
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
    }

    /**
     * Sets up the attachment grid: five columns in a vertical staggered layout, bound to
     * dragImages. An ItemTouchHelper driven by MyCallBack handles drag, and MyCallBack is given
     * both lists.
     */
    private void initView() {
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);

        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder item) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder item) {
                // Long-press starts a drag only while isDeleteUpdata is true; otherwise the press
                // is ignored.
                if (isDeleteUpdata == false) { //仅当编辑状态下，长按拖动才有效
                    return;
                }
                itemTouchHelper.startDrag(item);
            }
        });
        // The tv bar is shown only while a drag is in progress. Its text and red shade switch
        // according to the delete flag that MyCallBack reports.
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

        // Lets the pool keep up to 10 recycled views of view type 0 before discarding them.
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();

    }

    @Override
    protected AddSearchViewPersenter createPresenter() {
        return new AddSearchViewPersenter(this, this);
    }

    @OnClick(R.id.chang_address)
    public void changAddress() {
        Intent intent = new Intent(this, PositionSelectActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Opens the person picker with the candidate list from setInterviewPerson, the case id and
     * type "2". The current person, if any, is passed as "xgr" so it can be preselected. The
     * chosen name comes back as "xgr" under REQUEST_INTER_CODE.
     */
    @OnClick(R.id.interView_person)
    public void interViewPerson() {
        intent = new Intent(AddSearchViewActivity.this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "被搜查人");
        intent.putExtra("ajbs", ajbs);
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) interviewList);
        if (!TextUtils.isEmpty(person))
            intent.putExtra("xgr", person);
        intent.putExtra("type", "2");
        startActivityForResult(intent, REQUEST_INTER_CODE);
    }

    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        // Each add-media handler first asks the presenter about the current attachment list and
        // stops without opening anything when uplodSise returns true.
        if(mvpPresenter.uplodSise(prevImages))return;
        // The camera opens only if every listed permission is granted; a partial grant shows the
        // permission toast instead.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent1 = new Intent(this, FastCameraActivity.class);
                        intent1.putExtra("isBack", true);
                        startActivityForResult(intent1, REQUEST_PIC);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        if(mvpPresenter.uplodSise(prevImages))return;
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent startSelf = new Intent();
                        // The recorder is given a fixed output path in the cache folder. The
                        // recorded path comes back under "IMG_LIST" with REQUEST_AUDIO.
                        startSelf.putExtra("paths", PathHolder.CATCH + "test.m4a");
                        startSelf.putExtra("is_upload_osss",false);
                        startSelf.setClass(this, NewRecoderActivity.class);
                        startActivityForResult(startSelf, REQUEST_AUDIO);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        if(mvpPresenter.uplodSise(prevImages))return;
        // The configuration object is put into the capture intent. The result carries photos under
        // "IMG_LIST" and the video path under "VIDEO_LIST", together with "cap_time".
        CaptureConfiguration configuration = new CaptureConfiguration(
                PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true,false);

        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(this, VideoCaptureActivity.class);
                        intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                        intent.putExtra("is_upload_osss",false);
                        startActivityForResult(intent, REQUEST_VIDEO);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @OnClick(R.id.add_interview_local)
    public void local() {
        if(mvpPresenter.uplodSise(prevImages))return;
        Intent intent = new Intent(this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        // The picker is limited to the room left under Constants.MAXPICSELECT. For example, with 3
        // attachments already present, it may return 3 fewer items than the limit.
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, REQUEST_LOCAL);
    }
      long lastClickTimeCommit;
      long lastClickTimeCancel;

    @OnClick({R.id.tv_save})
    public void commit() {
        // A second tap within 3000 ms of the last accepted save is dropped. The timestamp is only
        // updated after the attachment-count check passes, so a rejected tap does not start the
        // cooldown.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;

        }
        // Ten or more attachments block saving; exactly nine is allowed.
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        // The timestamp is set at the tap itself, and the view reads run on the UI thread.
        lastClickTimeCommit = System.currentTimeMillis();
        // The three values are copied into fields on the UI thread so the pooled runnable only
        // reads Strings and never touches views.
        address = interViewAddress.getText().toString().trim();
        person = interViewPerson.getText().toString().trim();
        yuetanshijian = tvSurveyTime.getText().toString().trim();
        FixedThreadPoolManager.getInstance().sumbitRunnable((new Runnable() {
            @Override
            public void run() {
                // Each failed check posts its toast back to the UI thread and stops without
                // saving.
                if (TextUtils.isEmpty(address)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            CustomToast.showToast("请选择地点");
                        }
                    });

                    return;
                }
                if (TextUtils.isEmpty(person)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            CustomToast.showToast("请选择人员");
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
                // The save itself goes back to the UI thread because savaInputData reads several
                // EditTexts and the switch.
                runOnUiThread(() -> savaInputData(null, Constants.ADDRUMMAGESHANGHAI, false));
            }
        }));

    }

    /**
     * Builds the payload twice, once into the activity-wide input map and once into a
     * SearchJsonBean. Only the bean, with the device number from Utils.getDivicesNumbr, is handed
     * to the presenter. qzkq is "1" when the switch is on and "0" when it is off, read at save
     * time. commit passes a null drState, so only the final else branch runs from there.
     */
    private void savaInputData(String drState, String saveType, boolean flag) {
        person = interViewPerson.getText().toString().trim();
        String zxqk = replyContent.getText().toString();
        String createTime = tvSurveyTime.getText().toString();
        if (switchHaveDividendProperty.isChecked()) {
            qbjcState = "1";

        } else {
            qbjcState = "0";
        }

        input.put("ah", ah);
        input.put("ajbs", ajbs);
        input.put("position", address);
        input.put("createtime", createTime);
        input.put("dsr", person);
        input.put("nscbdw", tvDateDetail.getText().toString());
        input.put("zcrsf", tvReson.getText().toString());
        input.put("qzkqjg", replyStartContent.getText().toString());
        input.put("qzkq", qbjcState);
        input.put("zxqk", zxqk);
        SearchJsonBean searchJsonBean = new SearchJsonBean();
        searchJsonBean.ah = ah;
        searchJsonBean.ajbs = ajbs;
        searchJsonBean.position = address;
        searchJsonBean.createtime = createTime;
        searchJsonBean.dsr = person;
        searchJsonBean.nscbdw = tvDateDetail.getText().toString();
        searchJsonBean.zcrsf = tvReson.getText().toString();
        searchJsonBean.qzkqjg = replyStartContent.getText().toString();
        searchJsonBean.qzkq = qbjcState;
        searchJsonBean.zxqk = zxqk;
        searchJsonBean.sbhm = Utils.getDivicesNumbr(this);

        if (!TextUtils.isEmpty(drState)) {
            input.put("dr", drState);
            input.put("id", id);
            // drState "1" saves prevImages as they are. Any other non-empty drState splits the
            // list by the server prefix before saving.
            if (drState.equals("1")) {
                mvpPresenter.saveResultHttp(prevImages, null, searchJsonBean, saveType);
            } else {
                ArrayList<String> noNetList = new ArrayList<>();
                ArrayList<String> netList = new ArrayList<>();
                // Entries that contain HTTPIMAGEURL are already on the server; the prefix is
                // stripped and they go to noNetList, while local paths go to netList. For example,
                // [HTTPIMAGEURL+"a.jpg", "/x/b.jpg"] gives noNetList ["a.jpg"] and netList
                // ["/x/b.jpg"]. With no local files the save skips the upload step.
                for (int i = 0; i < prevImages.size(); i++) {
                    if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                        noNetList.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        netList.add(   prevImages.get(i));
                    }
                }
                if(netList.size()==0){
                    mvpPresenter.saveResultHttp(noNetList, null, searchJsonBean, saveType);
                }else {
                    mvpPresenter.upLoadPictureToOOS(netList, noNetList, searchJsonBean, ah, person, saveType,uploadMediaTime);
                }



            }

        } else {
            // New entry: any attachment forces the upload path, which also receives
            // uploadMediaTime. With none, saveResultHttp is called directly with the empty list.
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS( prevImages, null, searchJsonBean, ah, person, saveType,uploadMediaTime);

            } else {
                mvpPresenter.saveResultHttp( prevImages, null, searchJsonBean, saveType);

            }
        }


    }

    @Override
    public void setLocation(String address, String lat, String lng) {
        this.address = address;
        latitude = lat;
        longitude = lng;
        interViewAddress.setText(address);
    }

    @Override
    public void setInterviewPerson(ArrayList<String> mlist) {
        interviewList = mlist;
        if (mlist.size() == 1) {
            person = mlist.get(0);
            interViewPerson.setText(person);
        }
    }

    @Override
    public void setInterviewDetail(NewGetSearchDetailBean detaiBean) {
        address = detaiBean.getData().get(0).getPosition();
        date = detaiBean.getData().get(0).getCreatetime();
        person = detaiBean.getData().get(0).getDsr();
        vpath = detaiBean.getData().get(0).getVpath();
        if(!TextUtils.isEmpty(vpath)){
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        tvSurveyTime.setText(date);
        tvDateDetail.setText(TextUtils.isEmpty(detaiBean.getData().get(0).getNscbdw()) ? "" : detaiBean.getData().get(0).getNscbdw());
        tvReson.setText(TextUtils.isEmpty(detaiBean.getData().get(0).getZcrsf()) ? "" : detaiBean.getData().get(0).getZcrsf());
        replyStartContent.setText(TextUtils.isEmpty(detaiBean.getData().get(0).getQzkqjg()) ? "" : detaiBean.getData().get(0).getQzkqjg());
        replyContent.setText(TextUtils.isEmpty(detaiBean.getData().get(0).getZxqk()) ? "" : detaiBean.getData().get(0).getZxqk());
        tvDateDetail.setHint("");
        tvReson.setHint("");
        replyStartContent.setHint("");
        replyContent.setHint("");

        qbjcState = detaiBean.getData().get(0).getQzkq();
        if (qbjcState.equalsIgnoreCase("1")) {
            switchHaveDividendProperty.setChecked(true);
            rlReplyStartContent.setVisibility(View.VISIBLE);
        } else {
            switchHaveDividendProperty.setChecked(false);
            rlReplyStartContent.setVisibility(View.GONE);
        }

        // The attachments are rebuilt from vpath here, and initData refreshes the adapter
        // afterwards.
        imageUrlFormat(vpath);

        initData();

        // Chain badges are shown only when both vpath and datamd5chain are non-empty. Tapping a
        // badge opens showChainMsg with that tile's position.
        if(TextUtils.isEmpty(vpath)||TextUtils.isEmpty(detaiBean.getData().get(0).getDatamd5chain())  ){
            aImageAdapter.setShowChain(false);

        }else {
            aImageAdapter.setShowChain(true);
            aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
                @Override
                public void onItemChainClick(View view, int position) {
                    showChainMsg(position,detaiBean);
                }
            });
        }

    }
    /**
     * Shows one attachment's chain record in a centred popup. sftg, datamd5chain and vpath are
     * each split on commas into lists read at the same position. For example, vpath "a.jpg,b.mp4"
     * with datamd5chain "h1,h2" at position 1 shows b.mp4's type and hash h2.
     */
    private void showChainMsg(int position, NewGetSearchDetailBean detaiBean) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = contentView.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUesr = contentView.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = contentView.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = contentView.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = contentView.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = contentView.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = contentView.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = contentView.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = contentView.findViewById(R.id.tv_chain_hashcode);
        tvChainAh.setText("案号："+ah);
        String sftg = detaiBean.getData().get(0).getSftg();
        String datamd5chain = detaiBean.getData().get(0).getDatamd5chain();
        String vpath = detaiBean.getData().get(0).getVpath();
        ArrayList<String> arrCheck = new ArrayList<>();
        ArrayList<String> arrdatamd5chain = new ArrayList<>();
        ArrayList<String> arrVpath = new ArrayList<>();
        if(sftg.contains(",")){
            String[] split = sftg.split(",");
            for (int i = 0; i < split.length; i++) {
                arrCheck.add(split[i]);
            }
        }else {
            arrCheck.add(sftg);
        }
        if(datamd5chain.contains(",")){
            String[] split = datamd5chain.split(",");
            for (int i = 0; i < split.length; i++) {
                arrdatamd5chain.add(split[i]);
            }
        }else {
            arrdatamd5chain.add(datamd5chain);
        }
        if(vpath.contains(",")){
            String[] split = vpath.split(",");
            for (int i = 0; i < split.length; i++) {
                arrVpath.add(split[i]);
            }
        }else {
            arrVpath.add(vpath);
        }
        tvChainAh.setText("案号："+ah);
        tvCommitUesr.setText("提交人："+ detaiBean.getData().get(0).getTjrName());
        // The content-type line is set only if FTPUtils classes the path as audio, picture or
        // video; otherwise it keeps the layout's text.
        if(FTPUtils.isAudio(arrVpath.get(position))){
            tvChainContentType.setText("文件内容："+"语音");
        }else if(FTPUtils.isPicture(arrVpath.get(position))){
            tvChainContentType.setText("文件内容："+"照片");
        }else if(FTPUtils.isVideo(arrVpath.get(position))){
            tvChainContentType.setText("文件内容："+"视频");
        }
        tvChainMeasure.setText("执行节点："+"搜查");
        tvChainCheck.setText("一致性校验："+arrCheck.get(position));
        tvChainDevice.setText("设备号码："+detaiBean.getData().get(0).getSbhm());
        tvChainDate.setText("上链时间："+detaiBean.getData().get(0).getAddtime());
        tvChainAddress.setText("采集地点："+detaiBean.getData().get(0).getPosition());
        tvChainHashcode.setText(arrdatamd5chain.get(position));

      // The popup dismisses on outside touches and takes focus. The window behind is dimmed to 0.4
      // alpha while it shows and set back to 1.0 by the dismiss listener.
      popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(AddSearchViewActivity.this, 1.0f));
    }


    /**
     * View callback that writes a date string into the survey-time field, the same field select()
     * lets the user change through the presenter.
     */
    @Override
    public void setDate(String date) {
        tvSurveyTime.setText(date);
    }

    HashMap<String, String> input = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from PositionSelectActivity. It checks only that data is non-null,
        // not the result code, and then takes the lat, lng and position extras.
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);
            }
        } else if (requestCode == REQUEST_PIC && resultCode == Activity.RESULT_OK) {//拍照
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));//多加一遍用来显示的
            PLog.d("manny",uploadMediaTime.toString()+"33");
        } else if (requestCode == REQUEST_AUDIO && resultCode == Activity.RESULT_OK) {//录音
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));//多加一遍用来显示的
            PLog.d("manny",uploadMediaTime.toString()+"44");

        } else if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            PLog.d(TAG, (imgList == null ? 0 : imgList.size()) + " IMG_LIST ");
            PLog.d(TAG, data.getStringExtra("VIDEO_LIST") + " VIDEO_LIST ");
            // Photos from the capture screen each get a "" time. A recorded video adds its
            // "cap_time" together with its path, so the time sits at the video's index.
            if (imgList != null // 不为空的话 拿到拍照的list
            ) {
                prevImages.addAll(imgList);
                dragImages.addAll(imgList);//多加一遍用来显示的
                for (int i = 0; i < imgList.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            String VIDEO_LIST = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {//录像
                uploadMediaTime.add(data.getStringExtra("cap_time"));

                prevImages.add(VIDEO_LIST);
                dragImages.add(VIDEO_LIST);//多加一遍用来显示的
            }
            PLog.d("manny",uploadMediaTime.toString()+"+11");
        } else if (requestCode == REQUEST_LOCAL && resultCode == Activity.RESULT_OK) {//多选本地音频 视频  图片
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            // When the picker sends VEDIO_TIME, that list is appended as-is in place of per-item
            // blanks; otherwise each returned item gets one "".
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> mediaTime = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(mediaTime);
            } else {
                if (imgList != null) {/// 不为空的话 拿到拍照的list
                    for (int i = 0; i < imgList.size(); i++) {
                        uploadMediaTime.add("");
                    }
                }
            }

            if (imgList != null) {
                prevImages.addAll(imgList);
                dragImages.addAll(imgList);//多加一遍用来显示的
            }
            PLog.d("manny",uploadMediaTime.toString()+"+22");

        } else if (requestCode == REQUEST_INTER_CODE && resultCode == Activity.RESULT_OK) {
            person = data.getStringExtra("xgr");
            interViewPerson.setText(person);
        }
        // Every result, including a cancelled one, schedules message 2018 one second later, and
        // mhandler then refreshes the grid.
        mhandler.sendEmptyMessageDelayed(2018,1000);
    }


    /**
     * Turns the inputs, media buttons and switch on or off together and gives them the grey text
     * colour. Whatever state is passed, it hides the save bar and the add-media row.
     */
    private void isCandetail(boolean state) {
        interViewAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        interViewAddress.setEnabled(state);
        interViewAddress.setClickable(state);
        changAddress.setEnabled(state);
        interViewPerson.setEnabled(state);
        interViewPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        changAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        addNterviewPhoto.setEnabled(state);
        addInterviewRecordAudio.setEnabled(state);
        addInterviewVideo.setEnabled(state);
        addInterviewLocal.setEnabled(state);
        switchHaveDividendProperty.setEnabled(state);
        replyContent.setEnabled(state);
        llSaveAll.setVisibility(View.GONE);
        tvDateDetail.setEnabled(state);
        tvReson.setEnabled(state);
        replyStartContent.setEnabled(state);
        llAddMedia.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While the presenter's popupWindow is showing, back asks whether to cancel the upload.
        // "Yes" calls cacleTask and "No" only closes the dialog. The activity stays open in both
        // cases; otherwise back behaves normally.
        if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
            if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage("是否取消上传任务？")
                        .setCancelable(false)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mvpPresenter.cacleTask();

                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                            }
                        });
                AlertDialog alert = alertDialog.create();
                alert.show();
            }
        }else{
            super.onBackPressed();
        }

    }


    @OnClick(R.id.tv_survey_time)
    public void select() {
       mvpPresenter.selectTime();
    }

    @OnClick(R.id.tv_reson)
    public void reason() {
    }

    /**
     * Handles only what == 2018, the delayed refresh posted from onActivityResult. Returning false
     * leaves the message unmarked as handled.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(msg.what==2018){
                aImageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    /**
     * Offers three fixed reasons in a list dialog, and picking one writes its text into tvReson.
     */
    private void showExecuteDialog() {
        List<CharSequence> themes = new ArrayList<>();
        List<String> list = Arrays.asList("被执行人下落不明，已依法予以查找", "申请人拒绝前来约谈", "申请人书面申请终本");
        MaterialDialog ajlbDialog = new MaterialDialog.Builder(this)
                .title("不能约谈原因")
                .items(list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvReson.setText(text);
                    }
                })
                .build();
        if (ajlbDialog.isShowing()) {
            ajlbDialog.dismiss();
        } else {
            ajlbDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the media times and turns off chain badges on the adapter as the screen goes
        // away.
        uploadMediaTime.clear();
        aImageAdapter.setShowChain(false);
    }

    @Override
    public void deleteMediaList(int selectpos) {
        // Called when an attachment is removed, so the time list drops the entry at the same
        // index. A negative position leaves the list unchanged.
        if(selectpos>-1){
            uploadMediaTime.remove(selectpos);
        }
    }


    @OnClick(R.id.switch_have_dividend_property)
    public void onViewClicked() {
        if (switchHaveDividendProperty.isChecked()) {
            state = "1";
            rlReplyStartContent.setVisibility(View.VISIBLE);
        } else {
            state = "2";
            rlReplyStartContent.setVisibility(View.GONE);
        }
    }
}
