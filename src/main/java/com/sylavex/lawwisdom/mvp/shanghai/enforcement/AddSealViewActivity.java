/*
 * Screen for entering a seal (查封) record, or viewing one already saved. With no "id" extra it is
 * in new mode: the presenter supplies the address from location, the list of people and the dates,
 * and the user attaches photos, audio, video or local files. With an "id" extra it is in detail
 * mode: inputs are locked, the saved record is loaded, and its comma-separated attachment paths
 * become remote URLs. prevImages is the list that gets submitted and dragImages is the list the
 * grid adapter shows; onActivityResult adds every attachment to both and adds a matching entry to
 * uploadMediaTime. On submit, fields are checked on a pool thread, then savaInputData either
 * uploads through the presenter before saving or saves directly.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectSealDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SealJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.AddSealViewPersenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddSealView;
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
 * 新增查封记录
 */

public class AddSealViewActivity extends MvpActivity<AddSealViewPersenter> implements AddSealView, MyCallBack.DragListener2 {


    private static final String TAG = "AddFreezeViewActivity";
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.interView_address)
    EditText interViewAddress;//查封地址
    @BindView(R.id.chang_address)
    TextView changAddress;//选择地址
    @BindView(R.id.interView_person)
    TextView interViewPerson;//查封人员
    @BindView(R.id.tv_survey_time)
    TextView tvSurveyTime;//查封时间
    @BindView(R.id.start_tile)
    TextView startTile;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;//拍照
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;//录音
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;//录像
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;//从文件选取
    @BindView(R.id.line_three)
    LinearLayout lineThree;
    @BindView(R.id.reply_content)
    EditText replyContent;


    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;


    /**
     * Read from replyContent in savaInputData and sent as zxqk.
     */
    private String mReplyInfo;//录入内容
    /**
     * Holds both local file paths and remote URLs that start with Constants.HTTPIMAGEURL.
     * savaInputData tells the two apart by that prefix. Its size is checked against the 9-item
     * limit in commit and reduces the local picker's allowance.
     */
    private ArrayList<String> prevImages = new ArrayList<>();//修改或查看返回的图片显示；
    /**
     * Backing list of aImageAdapter. Each attachment added in onActivityResult is added here as
     * well as to prevImages.
     */
    private ArrayList<String> dragImages = new ArrayList<>();//实际需要显示的
    private ShanghaiAImageAdapter aImageAdapter;//适配器

    private ItemTouchHelper itemTouchHelper;

    private DirectSealDetailsBean bean;
    /**
     * Creation time of a loaded record, copied into tvSurveyTime by setInterviewDetail.
     */
    private String date;
    /**
     * Request codes for the capture and picker screens, matched in onActivityResult; the address
     * picker uses the literal 1.
     */
    public static final int REQUEST_VIDEO = 1001;
    public static final int REQUEST_LOCAL = 1002;
    public static final int REQUEST_AUDIO = 1003;
    public static final int REQUEST_PIC = 1006;
    /**
     * Set by setLocation, by the address picker result, by setInterviewDetail and by commit.
     * savaInputData sends it as position.
     */
    String address;
    /**
     * The selected person, sent as dsr. The person picker also receives it as the current choice
     * ("xgr").
     */
    String person;
    String longitude;
    String latitude;
    String dr;
    String id;
    String state;
    /**
     * Only checked for emptiness in commit; savaInputData reads the date straight from
     * tvSurveyTime.
     */
    String yuetanshijian;
    @BindView(R.id.line_1)
    LinearLayout line1;
    @BindView(R.id.line_2)
    RelativeLayout line2;
    @BindView(R.id.line_top)
    LinearLayout lineTop;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.switch_have_financial_property)
    ToggleButton switch_have_financial_property;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.ll_save_all)
    LinearLayout llSaveAll;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.tv_survey_date_title)
    TextView tvSurveyDateTitle;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    private Intent intent;
    @BindView(R.id.reply_start_content)
    EditText replyStartContent;

    MyCallBack myCallBack;
    long lastClickTimeCancel;
    /**
     * Time of the last accepted submit tap, used by commit to drop repeats within 3000 ms.
     */
    long lastClickTimeCommit;
    /**
     * A non-empty value from the "id" extra switches onCreate into detail mode and is the key
     * passed to getInterviewDetail.
     */
    String sourceId;
    String ajbs;
    String ah;
    /**
     * Comma-separated relative attachment paths of a loaded record, filled by setInterviewDetail.
     */
    String vpath;
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_seal_view);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // initView must run before the presenter calls below, because the detail callback uses
        // aImageAdapter.
        initView();
        Intent intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }

        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");

        }
        if (intent.hasExtra("id")) {
            sourceId = intent.getStringExtra("id");//详情时id不一样；
        }
        if (intent.hasExtra(Constants.SONGJIANG_TID)) {
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);//id
        }
        // Detail mode: inputs are disabled, the address button is hidden and the record is
        // fetched.
        if (!TextUtils.isEmpty(sourceId)) {
            isCandetail(false);
            changAddress.setVisibility(View.GONE);
            mvpPresenter.getInterviewDetail(sourceId);
            // vpath is only filled by setInterviewDetail, so while it is still empty this call
            // returns at once.
            imageUrlFormat(vpath);//获取远端源的图片；
            // address and person may still be null here; setInterviewDetail calls initData again
            // once the record arrives.
            initData();
        } else {
            mvpPresenter.getAddressLoaction();//获取地址
            mvpPresenter.getInvespPerson(ajbs);
            // New mode: save is enabled with the onsite_command3 background, while detail mode
            // uses onsite_command2 and disables it.
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            // Enables long-press dragging of attachments in the grid. In detail mode it stays
            // false.
            isDeleteUpdata = true;
            switch_have_financial_property.setChecked(true);
            // Fills today's date as year-month-day with dashes; select can change it through the
            // presenter.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            tvSurveyTime.setText(df.format(new Date(System.currentTimeMillis())));
        }

    }

    /**
     * Puts the cached address and person into the views, greys out and locks the time and reason
     * fields, refreshes the grid, and switches save off. It then calls isCandetail(false), which
     * also hides the save and add-media rows.
     */
    private void initData() {

        interViewAddress.setText(address);
        interViewPerson.setText(person);
        tvSurveyTime.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvSurveyTime.setClickable(false);

        tvReson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvReson.setClickable(false);

        tvSave.setText("保存");
        aImageAdapter.notifyDataSetChanged();//绑定数据，更新UI
        tvSave.setEnabled(false);
        isCandetail(false);
        tvSave.setBackgroundResource(R.drawable.onsite_command2);
    }


    /**
     * 拼接远程服务的URl
     *
     * @param vpath
     */
    void imageUrlFormat(String vpath) {
        if (TextUtils.isEmpty(vpath)) return;
        // prevImages is refilled in place because the attached MyCallBack holds it, while
        // dragImages keeps its earlier contents and gets the URLs appended.
        prevImages.clear();
        String imgurl;
        // With a comma, each piece gets the HTTPIMAGEURL prefix. For example, "a.jpg,b.mp4" yields
        // two URLs, HTTPIMAGEURL+"a.jpg" and HTTPIMAGEURL+"b.mp4". A single path is prefixed as
        // is.
        if (vpath.contains(",")) {
            String[] s = vpath.split(",");
            for (int i = 0; i < s.length; i++) {
                imgurl = Constants.HTTPIMAGEURL + s[i];
                prevImages.add(imgurl);
            }

        } else {

            imgurl = Constants.HTTPIMAGEURL + vpath;
            prevImages.add(imgurl);
        }
        dragImages.addAll(prevImages);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

    }

    /**
     * Builds the attachment grid on dragImages and wires MyCallBack to both lists, so drag and
     * delete gestures act on the same lists the activity adds to.
     */
    private void initView() {

        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        // No-op chain-click listener; setInterviewDetail replaces it when the record carries chain
        // data.
        aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
            @Override
            public void onItemChainClick(View v, int pos) {
            }
        });
        // Five columns, laid out vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvImg.setLayoutManager(manager);
        rcvImg.setAdapter(aImageAdapter);

        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        // MyCallBack receives the adapter and both lists, so gestures update what is shown and
        // what is submitted together.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);

        itemTouchHelper.attachToRecyclerView(rcvImg);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {


            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                {
                    // Only new records can be reordered or deleted; in detail mode isDeleteUpdata
                    // is false and long presses do nothing.
                    if (isDeleteUpdata) {
                        itemTouchHelper.startDrag(vh);
                    }

                }
            }
        });
        myCallBack.setDragListener2(this);
        // Drives the tv banner: shown while a drag is active, dark red with post_delete_tv_s when
        // deleteState reports true, lighter red with post_delete_tv_d otherwise.
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                if (isDelete) {
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void dragState(boolean isStart) {
                if (isStart) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {
            }
        });
        // Lets the pool keep up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();//初始化时data is null
    }

    @Override
    protected AddSealViewPersenter createPresenter() {
        return new AddSealViewPersenter(this, this);
    }

    @OnClick(R.id.chang_address)
    public void changAddress() {
        // Request code 1; onActivityResult reads "lat", "lng" and "position" from the result.
        Intent intent = new Intent(this, PositionSelectActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * 跳转选择查封人员名单界面
     */
    @OnClick(R.id.interView_person)
    public void interViewPerson() {
        // Passes the candidate list from setInterviewPerson, the current person as "xgr" when
        // there is one, and type "2". The choice comes back under REQUEST_INTER_CODE.
        Intent intent = new Intent(this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "所有权人");
        intent.putExtra("ajbs", ajbs);
        // The cast holds because interviewList starts as an ArrayList and setInterviewPerson only
        // stores an ArrayList.
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) interviewList);
        if (!TextUtils.isEmpty(person)){
            intent.putExtra("xgr",person);
        }

        intent.putExtra("type", "2");

        startActivityForResult(intent, REQUEST_INTER_CODE);
    }

    /**
     * 拍照
     */
    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        // When the presenter's uplodSise check on the current attachments returns true, no capture
        // screen is opened.
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        // Camera and both storage permissions must all be granted; if any is denied, only a toast
        // is shown. The photo path comes back as "take_photo".
        PermissionX.init(this)
                .permissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent photoIntent = new Intent(this, FastCameraActivity.class);
                        photoIntent.putExtra("isBack", true);
                        startActivityForResult(photoIntent, REQUEST_PIC);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 录音
     */
    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        PermissionX.init(this)
                .permissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent();
                        // The recorder is given a fixed cache path; the recorded file's path comes
                        // back as the single string "IMG_LIST".
                        intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                        intent.putExtra("is_upload_osss", false);
                        intent.setClass(this, NewRecoderActivity.class);
                        startActivityForResult(intent, REQUEST_AUDIO);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 录像
     */
    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        // 720p at high quality, with both numeric limits set to Integer.MAX_VALUE.
        CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P, PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        PermissionX.init(this)
                .permissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(this, VideoCaptureActivity.class);
                        // Returns optional frame paths in "IMG_LIST", the video path in
                        // "VIDEO_LIST" and a capture time in "cap_time".
                        intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                        intent.putExtra("is_upload_osss", false);
                        startActivityForResult(intent, REQUEST_VIDEO);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }



    /**
     * 从文件选取文件
     */
    @OnClick(R.id.add_interview_local)
    public void local() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        Intent intent = new Intent(AddSealViewActivity.this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        // The picker may only fill the remaining slots. With three attachments already present, it
        // gets MAXPICSELECT minus 3.
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, REQUEST_LOCAL);
    }


    @OnClick({R.id.tv_save})
    public void commit() {

        // Taps within 3000 ms of the last accepted submit are ignored. The timestamp is set at
        // the time of the tap, before the pool task is submitted.
        if ((System.currentTimeMillis() - lastClickTimeCommit) < 3000) {
            return;
        }
        // Exactly 9 attachments is allowed; with 10 the toast shows and lastClickTimeCommit is not
        // updated, so an immediate retry is accepted.
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        // Validation and saving run on a pool thread, and every toast is posted back with
        // runOnUiThread. Checks run in order: address, then person, then time, and the first empty
        // field stops the submit.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                lastClickTimeCommit = System.currentTimeMillis();
                address = interViewAddress.getText().toString().trim();
                person = interViewPerson.getText().toString().trim();
                yuetanshijian = tvSurveyTime.getText().toString().trim();


                if (TextUtils.isEmpty(address)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择查封地址");
                        }
                    });
                    return;
                }

                if (TextUtils.isEmpty(person)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择查封人员");
                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(yuetanshijian)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择查封时间");
                        }
                    });
                    return;
                }


                // A null filepaths picks the new-record branch of savaInputData, which uploads all
                // attachments if there are any, with type ADDCDKX_SHANGHAI and not as a draft.
                savaInputData(null, Constants.ADDCDKX_SHANGHAI, false);
            }
        });

    }


    /**
     * 保存数据
     *
     * @param filepaths 为空时按新增上传全部附件
     * @param type      提交类型
     * @param isDraft   是否是草稿
     */
    private void savaInputData(String filepaths, String type, boolean isDraft) {
        // Re-reads person from the view so a value set by the picker or auto-fill is used.
        person = interViewPerson.getText().toString().trim();//查封人员
        mReplyInfo = replyContent.getText().toString();//执行情况
        // Despite its name, this holds the date text, which is sent as createTime.
        String id = tvSurveyTime.getText().toString();//选择日期
        //以下和提交类型是json使用；
        input.put("ah", ah);
        input.put("ajbs", ajbs);
        input.put("createTime", id);
        input.put("dsr", person);
        input.put("position", address);
        input.put("type", "1");
        input.put("zxqk", mReplyInfo);
        // The bean is what reaches the presenter. It carries the same fields as input plus sbhm,
        // the device number.
        SealJsonBean bean = new SealJsonBean();
        bean.ah = ah;
        bean.ajbs = ajbs;
        bean.createTime = id;
        bean.dsr = person;
        bean.position = address;
        bean.type = "1";
        bean.zxqk = mReplyInfo;
        bean.sbhm = Utils.getDivicesNumbr(this);


        // The value "1" saves prevImages as is, with no upload. Any other non-empty value splits
        // prevImages by the HTTPIMAGEURL prefix. For example, [HTTPIMAGEURL+"a.jpg", "/x/b.jpg"]
        // gives networkPathList ["a.jpg"] and localPathList ["/x/b.jpg"], and only b.jpg is
        // uploaded. If no entry is local, the remote list is saved directly.
        if (!TextUtils.isEmpty(filepaths)) {
            if (filepaths.equals("1")) {
                //如果没有数据提交数据；
                mvpPresenter.saveResultHttp(prevImages, null, bean, type);
                return;
            }
            ArrayList<String> networkPathList = new ArrayList<>();//远程服务器地址；
            ArrayList<String> localPathList = new ArrayList<>();//本机地址；
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    networkPathList.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    localPathList.add(prevImages.get(i));
                }
            }
            if (localPathList.size() == 0) {
                mvpPresenter.saveResultHttp(networkPathList, null, bean, type);
                return;
            }
            mvpPresenter.upLoadPictureToOOS(localPathList, networkPathList, bean, ah, person, type, uploadMediaTime);
        } else {
            //有附件时先上传附件，否则直接提交
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, bean, ah, person, type, uploadMediaTime);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, bean, type);
            }

        }
    }

    /**
     * Replaced by setInterviewPerson and handed to the person picker.
     */
    private List<String> interviewList = new ArrayList<>();//可选的查封人员
    /**
     * onActivityResult adds "" for photos, audio and picked images, the capture time for a video,
     * or the picker's VEDIO_TIME list. deleteMediaList removes entries by index.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();
    /**
     * Filled by savaInputData with ah, ajbs, createTime, dsr, position, type and zxqk.
     */
    HashMap<String, String> input = new HashMap<>();

    /**
     * 定位回调
     *
     * @param add
     * @param lat
     * @param lng
     */
    @Override
    public void setLocation(String add, String lat, String lng) {
        // The location result fills the address, but a later picker result or a manual edit
        // overrides it.
        address = add;
        latitude = lat;
        longitude = lng;
        interViewAddress.setText(address);//定位返回的地址
    }


    /**
     * 查封人员名单回调
     *
     * @param interviewList
     */
    @Override
    public void setInterviewPerson(ArrayList<String> interviewList) {
        // With exactly one candidate the person is filled in automatically; with zero or several
        // the field waits for the picker.
        this.interviewList = interviewList;
        //只有一个人员时直接填入；
        if (interviewList.size() == 1) {
            person = interviewList.get(0);
            interViewPerson.setText(person);
        }

    }

    @Override
    public void setInterviewDetail(DirectSealDetailsBean detaiBean) {
        // Reads only the first record in getData().
        address = detaiBean.getData().get(0).getPosition();
        date = detaiBean.getData().get(0).getCreateTime();
        person = detaiBean.getData().get(0).getDsr();
        vpath = detaiBean.getData().get(0).getVpath();
        // The upload title is shown only when the record has attachments.
        if (!TextUtils.isEmpty(vpath)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }


        tvSurveyTime.setText(date);
        String mReplyInfo = detaiBean.getData().get(0).getZxqk();
        // Empty remarks clear both the text and the hint, so the locked field shows nothing.
        replyContent.setText(TextUtils.isEmpty(mReplyInfo) ? "" : mReplyInfo);
        if (TextUtils.isEmpty(mReplyInfo)) {
            replyContent.setHint("");
        }
        interViewAddress.setText(address);
        interViewPerson.setText(person);
        tvSurveyTime.setText(date);
        imageUrlFormat(vpath);
        //有附件且有上链信息时才显示区块链信息；
        if (!TextUtils.isEmpty(vpath)
                && !TextUtils.isEmpty(detaiBean.getData().get(0).getDatamd5chain())) {
            aImageAdapter.setShowChain(true);
            aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
                @Override
                public void onItemChainClick(View v, int pos) {
                    showChainMsg(pos, detaiBean);
                }
            });
        } else {
            aImageAdapter.setShowChain(false);
        }
        // Reapplies the lock and refreshes the grid now that the attachment lists are filled.
        initData();
    }


    //这个pos是从0开始和imageUrl对应；
    private void showChainMsg(int pos, DirectSealDetailsBean bean) {

        View view1 = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tvChainAh = view1.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = view1.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = view1.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = view1.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = view1.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = view1.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = view1.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = view1.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = view1.findViewById(R.id.tv_chain_hashcode);


        tvChainAh.setText("案号：" + ah);
        String sftg = bean.getData().get(0).getSftg();
        String datamd5chain = bean.getData().get(0).getDatamd5chain();
        String vpath = bean.getData().get(0).getVpath();
        List<String> sftgList = new ArrayList<>();
        List<String> md5List = new ArrayList<>();
        List<String> vpathList = new ArrayList<>();
        // sftg, datamd5chain and vpath are each split on commas into parallel lists. The same pos
        // indexes all three: pos 1 with vpath "a.jpg,b.m4a" picks b.m4a together with the second
        // sftg value and the second hash.
        if (sftg.contains(",")) {
            String[] s = sftg.split(",");
            for (int i = 0; i < s.length; i++) {
                sftgList.add(s[i]);
            }
        } else {
            sftgList.add(sftg);
        }
        if (datamd5chain.contains(",")) {
            String[] s = datamd5chain.split(",");
            for (int i = 0; i < s.length; i++) {
                md5List.add(s[i]);
            }
        } else {
            md5List.add(datamd5chain);
        }
        if (vpath.contains(",")) {
            String[] s = vpath.split(",");
            for (int i = 0; i < s.length; i++) {
                vpathList.add(s[i]);
            }
        } else {
            vpathList.add(vpath);
        }
        tvChainAh.setText("案号：" + ah);//案号
        tvCommitUser.setText("提交人：" + bean.getData().get(0).getTjrName());//提交人；
        // Checks audio, then picture, then video; a path matching none leaves the content-type
        // text from the layout.
        if (FTPUtils.isAudio(vpathList.get(pos))) {
            tvChainContentType.setText("文件内容：语音");//文件
        } else if (FTPUtils.isPicture(vpathList.get(pos))) {
            tvChainContentType.setText("文件内容：照片");//文件
        } else if (FTPUtils.isVideo(vpathList.get(pos))) {
            tvChainContentType.setText("文件内容：视频");//文件
        }
        tvChainMeasure.setText("执行节点：查封");//执行节点
        tvChainCheck.setText("一致性校验：" + sftgList.get(pos));//一致性校验
        tvChainDevice.setText("设备号码：" + bean.getData().get(0).getSbhm());//设备号码；
        tvChainDate.setText("上链时间：" + bean.getData().get(0).getAddtime());//上链时间
        tvChainAddress.setText("采集地点：" + bean.getData().get(0).getPosition());//采集地点
        tvChainHashcode.setText(md5List.get(pos));//HashCode

        // Outside touches plus focus let a tap outside close the popup.
        popupWindow.setOutsideTouchable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置

        // Dims the window to 0.4 alpha while the popup shows; the dismiss listener restores 1.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));


    }


    @Override
    public void setDate(String date) {
        tvSurveyTime.setText(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //采集地址界面
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);

            }
        }
        //拍照；
        else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {
            // Each capture adds the same path to prevImages and dragImages, plus a "" time entry,
            // so indexes line up across the lists.
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));
            PLog.d("manny", uploadMediaTime.toString() + "33");
        }
        //录音；
        else if (requestCode == REQUEST_AUDIO && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));
            PLog.d("manny", uploadMediaTime.toString() + "44");
        }

        //录像；
        else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("IMG_LIST");
            PLog.d(TAG, (list == null ? 0 : list.size()) + " IMG_LIST ");
            PLog.d(TAG, data.getStringExtra("VIDEO_LIST") + " VIDEO_LIST ");
            // Frame images are added first, each with "", and the video path last with its
            // cap_time.
            if (list != null) {
                prevImages.addAll(list);
                dragImages.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            String video = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));
                prevImages.add(video);
                dragImages.add(video);

            }
            PLog.d("manny", uploadMediaTime.toString() + "+11");

        }
        //录本地
        else if (requestCode == REQUEST_LOCAL && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("IMG_LIST");
            //获取录音
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> stringArrayListExtra1 = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(stringArrayListExtra1);
            }
            //获取照片，没有时长，所以没有
            else if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            if (list != null) {
                prevImages.addAll(list);
                dragImages.addAll(list);
            }
            PLog.d("manny", uploadMediaTime.toString() + "+22");

        }
        //回调查封人员；
        else if (requestCode == REQUEST_INTER_CODE && resultCode == RESULT_OK) {
            person = data.getStringExtra("xgr");
            interViewPerson.setText(person);

        }

        // Every result, cancelled ones included, triggers a grid refresh 1000 ms later through
        // message 2018.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }

    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Applies b to the input and media controls, but always greys the text and hides the save and
     * add-media rows. It is only called with false here.
     */
    private void isCandetail(boolean b) {
        interViewAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        interViewAddress.setEnabled(b);
        interViewAddress.setClickable(b);
        changAddress.setEnabled(b);
        interViewPerson.setEnabled(b);

        interViewPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        changAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));

        addNterviewPhoto.setEnabled(b);
        addInterviewRecordAudio.setEnabled(b);
        addInterviewVideo.setEnabled(b);
        addInterviewLocal.setEnabled(b);
        switch_have_financial_property.setEnabled(b);
        replyContent.setEnabled(b);

        llSaveAll.setVisibility(View.GONE);
        llAddMedia.setVisibility(View.GONE);


    }

    @Override
    public void onBackPressed() {
        // While the presenter's upload popup is showing, back asks for confirmation. "是" calls
        // cacleTask, and "否" just closes the dialog and leaves the upload running.
        if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
            if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否取消上传任务？")
                        .setCancelable(false)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //取消上传任务
                                mvpPresenter.cacleTask();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //继续上传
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

    @OnClick(R.id.tv_survey_time)
    public void select() {
        // The result arrives through setDate.
        mvpPresenter.selectTime();
    }


    @OnClick(R.id.tv_reson)
    public void reason() {
        showExecuteDialog();
    }

    private void showExecuteDialog() {
        final List<String> subscribers = new ArrayList<>();

        subscribers.addAll(Arrays.asList("被执行人下落不明，已依法予以查找", "申请人拒绝前来约谈", "申请人书面申请终本"));
        // Offers three fixed reasons; the chosen text goes into tvReson.
        MaterialDialog dialog = (new MaterialDialog.Builder(this)).title("不能约谈原因").items(subscribers).itemsCallback(new MaterialDialog.ListCallback() {
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                tvReson.setText(text);

            }
        }).build();
        // A dialog that was just built is not showing yet, so this reaches show().
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the times and turns off the chain display on the adapter.
        uploadMediaTime.clear();
        aImageAdapter.setShowChain(false);

    }

    @Override
    public void deleteMediaList(int pos) {
        // Called through DragListener2 with the removed attachment's index. It removes the time
        // entry at the same index; -1 removes nothing.
        if (pos>-1){
            uploadMediaTime.remove(pos);
        }
    }

    /**
     * Request code for the person picker; the result carries "xgr".
     */
    public static final int REQUEST_INTER_CODE = 2009;

    /**
     * Set to true only in new mode; it allows long-press dragging in the grid.
     */
    boolean isDeleteUpdata = false;
}
