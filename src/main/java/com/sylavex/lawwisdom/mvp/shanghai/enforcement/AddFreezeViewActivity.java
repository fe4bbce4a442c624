/*
 * Android screen for entering or viewing a freeze record for a case, with place, person, date,
 * notes and attached media. The launching intent supplies the case identifiers. With an "id"
 * extra, the screen asks the presenter for the saved record and shows it with its inputs disabled.
 * Without one, it asks the presenter for the current location and candidate persons, and fills in
 * today's date. Media returned from the camera, recorder, video capture and local picker goes into
 * prevImages and dragImages, with matching entries in uploadMediaTime, and the grid refreshes one
 * second later through mhandler. Saving validates on a pool thread, builds a SealJsonBean, and
 * hands paths to the presenter to upload then save, or to save alone.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.Manifest;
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.AddFreezeViewPersenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddFreezeView;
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
 * Implements AddFreezeView so the presenter can push location, persons, date and record details
 * back in. Implements MyCallBack.DragListener2 so item deletions in the grid reach
 * deleteMediaList.
 */
public class AddFreezeViewActivity extends MvpActivity<AddFreezeViewPersenter> implements AddFreezeView, MyCallBack.DragListener2 {
    private static final String TAG = "AddFreezeViewActivity";
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.line_1)
    LinearLayout line1;
    @BindView(R.id.im_forensic_uploaded)
            ImageView imForensicUploaded;
    @BindView(R.id.switch_have_financial_property)   //禁用
            ToggleButton switch_have_financial_property;
    @BindView(R.id.chang_address)                    //禁用
            TextView changAddress;
    @BindView(R.id.add_nterview_photo)               //禁用
            ImageView addNterviewPhoto;
    @BindView(R.id.interView_address)                  //禁用
            EditText interViewAddress;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    @BindView(R.id.tv_survey_time)
    TextView tvSurveyTime;
    @BindView(R.id.tv_survey_date_title)
            TextView tvSurveyDateTitle;
    @BindView(R.id.interView_person)       //禁用
            TextView interViewPerson;
    @BindView(R.id.tv_sjcbr_title)
            TextView tvSjcbrTitle;
    @BindView(R.id.reply_content)
    EditText replyContent;
    @BindView(R.id.line_three)
    LinearLayout lineThree;
    @BindView(R.id.line_top)
    LinearLayout lineTop;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.add_interview_record_audio)     //禁用
            LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_local)        //禁用
            LinearLayout addInterviewLocal;
    @BindView(R.id.add_interview_video)        //禁用
            LinearLayout addInterviewVideo;
    @BindView(R.id.ll_save_all)
    LinearLayout llSaveAll;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.line_2)
    RelativeLayout line2;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.reply_start_content)
    EditText replyStartContent;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.start_tile)
    TextView startTile;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    /**
     * Request codes checked in onActivityResult. The position picker is started with the literal
     * code 1 instead of one of these constants.
     */
    public static final int REQUEST_INTER_CODE = 2009;
    public static final int REQUEST_VIDEO = 1001;
    public static final int REQUEST_LOCAL = 1002;
    public static final int REQUEST_AUDIO = 1003;
    public static final int REQUEST_PIC = 1006;
    private Intent intent;
    MyCallBack myCallBack;
    private ShanghaiAImageAdapter aImageAdapter;
    /**
     * Ordered media list that saving works from. Entries are either server paths prefixed with
     * Constants.HTTPIMAGEURL or local file paths from capture and picker screens.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * The list the grid adapter displays. It is filled alongside prevImages, and both are handed
     * to MyCallBack so drag and delete act on them together.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    String longitude;
    String latitude;
    String id;
    String state;
    String address;
    String person;
    String yuetanshijian;
    String date;
    String vpath;
    /**
     * Candidate persons from the presenter, passed on to InterviewPersonActivity when the person
     * field is tapped.
     */
    private List<String> interviewList = new ArrayList<>();
    /**
     * Time of the last accepted save click, used by commit for its 3000 ms click guard.
     */
    long lastClickTimeCommit = 0;
    long lastClickTimeCancel = 0;
    private ItemTouchHelper itemTouchHelper;
    String ajbs;
    String ah;
    String sourceId;
    private String tid;
    /**
     * One entry per media item added in onActivityResult: a capture time where the source gives
     * one, otherwise "". Passed with the paths to upLoadPictureToOOS and trimmed by position in
     * deleteMediaList.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();
    String dr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_freeze_view);
        // Views must be bound before initView and the mode branch below touch them.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
        // Each extra is optional. A missing one leaves its field null, and that null is later sent
        // in the save bean.
        Intent intent = getIntent();
        if (intent.hasExtra("ajbs"))
            ajbs = intent.getStringExtra("ajbs");
        if (intent.hasExtra("ah"))
            ah = intent.getStringExtra("ah");
        if (intent.hasExtra("id"))
            sourceId = intent.getStringExtra("id");
        if (intent.hasExtra(Constants.SONGJIANG_TID)) {
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);
        }
        // A non-empty "id" extra selects detail mode. Otherwise the screen is a new entry.
        if (!TextUtils.isEmpty(sourceId)) {
            // 详情
            isCandetail(false);
            changAddress.setVisibility(View.GONE);
            mvpPresenter.getInterviewDetail(sourceId);
            // vpath is still empty at this point, so imageUrlFormat returns at once.
            // setInterviewDetail repeats this call and initData once the record arrives.
            imageUrlFormat(vpath);
            initData();
        } else {
            //添加
            mvpPresenter.getAddressLoaction();
            mvpPresenter.getInvespPerson(ajbs);
            // The pattern gives a four-digit year and two-digit month and day. This text is later
            // sent as createTime.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            tvSurveyTime.setText(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * 详情页
     */
    private void initData() {
        // Shows the stored address and person, greys out the time and reason views and makes them
        // unclickable, and disables the save button so a loaded record is not resubmitted.
        interViewAddress.setText(address);
        interViewPerson.setText(person);
        tvSurveyTime.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvSurveyTime.setClickable(false);
        tvReson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvReson.setClickable(false);
        tvSave.setText("保存");
        // Refreshes the grid so server images that imageUrlFormat just appended to dragImages
        // appear.
        aImageAdapter.notifyDataSetChanged();
        tvSave.setEnabled(false);
        isCandetail(false);
        tvSave.setBackgroundResource(R.drawable.onsite_command2);

    }

    /**
     * 文件格式转换
     *
     * @param url
     */
    void imageUrlFormat(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // prevImages is refilled in place because the attached MyCallBack holds it, while
        // dragImages is appended to rather than cleared.
        prevImages.clear();
        // Example: "a.jpg,b.mp4" yields two entries, HTTPIMAGEURL+"a.jpg" and
        // HTTPIMAGEURL+"b.mp4". A string without commas yields one. String.split also drops
        // trailing empty pieces, so "a.jpg," gives one entry.
        if (url.contains(",")) {
            String[] urls = url.split(",");
            for (int i = 0; i < urls.length; i++) {
                prevImages.add(Constants.HTTPIMAGEURL + urls[i]);
            }
        } else {
            prevImages.add(Constants.HTTPIMAGEURL + url);
        }
        dragImages.addAll(prevImages);
        // The size check guards get(0), which would throw on an empty list.
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
    }

    private void initView() {
        // The adapter holds the dragImages list itself, so later adds to that list show up after a
        // notify without passing the adapter a new list.
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        // Five columns laid out top to bottom.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        // The callback is given the adapter and both lists so a drag reorders or deletes in the
        // shown and saved lists at the same time.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // A long press starts a drag only while isDeleteUpdata is true. The field starts
                // false.
                if (isDeleteUpdata) {
                    itemTouchHelper.startDrag(vh);
                }
            }
        });
        myCallBack.setDragListener2(this);
        // While a drag runs, tv is shown as a drop zone. deleteState switches its text and shade
        // as the dragged item enters or leaves it, and the zone hides again when the drag ends.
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
        // Lets up to 10 spare holders of view type 0 stay cached, so the grid can reuse thumbnail
        // views when it scrolls or refreshes.
        RecyclerView.RecycledViewPool pool = rcvImg.getRecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(pool);
        aImageAdapter.notifyDataSetChanged();

    }

    @Override
    protected AddFreezeViewPersenter createPresenter() {
        return new AddFreezeViewPersenter(this, this);
    }

    @OnClick(R.id.chang_address)
    public void changAddress() {
        // Code 1 is handled in onActivityResult, which reads "lat", "lng" and "position" from the
        // result.
        startActivityForResult(new Intent(AddFreezeViewActivity.this, PositionSelectActivity.class), 1);
    }

    @OnClick(R.id.interView_person)
    public void interViewPerson() {
        // Sends the case id, the candidate list and the current person (as "xgr", only when set).
        // The chosen name comes back under REQUEST_INTER_CODE in the "xgr" extra.
        intent = new Intent(this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "所有权人");
        intent.putExtra("ajbs", ajbs);
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) interviewList);
        if (!TextUtils.isEmpty(person))
            intent.putExtra("xgr", person);
        intent.putExtra("type", "2");
        startActivityForResult(intent, REQUEST_INTER_CODE);
    }

    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        // When the presenter's uplodSise check on the current list returns true, no capture is
        // started. The same guard opens the audio, video and local pickers.
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        PermissionX.init(AddFreezeViewActivity.this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            // Needs all three permissions. If any is denied, only a toast is shown. The photo path
            // comes back under REQUEST_PIC as "take_photo".
            if (allGranted) {
                Intent intent = new Intent(AddFreezeViewActivity.this, FastCameraActivity.class);
                intent.putExtra("isBack", true);
                startActivityForResult(intent, REQUEST_PIC);
            } else {
                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        if (mvpPresenter.uplodSise(prevImages))
            return;
        PermissionX.init(AddFreezeViewActivity.this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent();
                // The recorder is given a fixed output file in the PathHolder.CATCH folder. Its
                // result path comes back as the "IMG_LIST" string extra.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, REQUEST_AUDIO);
            } else {
                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        if (mvpPresenter.uplodSise(prevImages))
            return;
        // Records 720p at high quality. The configuration is built before the permission request
        // so the granted-callback lambda can capture it.
        CaptureConfiguration config = new CaptureConfiguration(
                PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE,
                true, false);
        PermissionX.init(AddFreezeViewActivity.this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // Results arrive as an "IMG_LIST" array list, a "VIDEO_LIST" path and a "cap_time"
                // value, all read in onActivityResult.
                Intent intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", config);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, REQUEST_VIDEO);
            } else {
                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick(R.id.add_interview_local)
    public void local() {
        if (mvpPresenter.uplodSise(prevImages))
            return;
        Intent intent1 = new Intent(this, LocaleMediaFileTypeActivity.class);
        intent1.putExtra("is_interview", true);
        // Limits the picker to the slots left. For example, with 3 items already attached it may
        // return at most MAXPICSELECT minus 3 files.
        intent1.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent1, REQUEST_LOCAL);
    }

    @OnClick(R.id.tv_save)
    public void commit() {
        // Clicks within 3000 ms of the last accepted commit are ignored. The timestamp is set
        // on the UI thread just before the work is submitted.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        // Ten or more items block saving. Exactly nine is allowed.
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                // The stamp is set again when the pooled task actually starts, so the 3000 ms
                // window also covers any wait in the pool queue.
                lastClickTimeCommit = System.currentTimeMillis();
                // The toggle maps to "1" when checked and "2" otherwise.
                if (switch_have_financial_property.isChecked()) {
                    state = "1";
                } else {
                    state = "2";
                }
                // View text is read on the worker thread. Each failed check posts its toast back
                // through runOnUiThread, because Android toasts need the main thread, and then
                // ends the task without saving.
                address = interViewAddress.getText().toString().trim();
                person = interViewPerson.getText().toString().trim();
                yuetanshijian = tvSurveyTime.getText().toString().trim();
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
                // A null first argument takes the new-entry branch of savaInputData, which uploads
                // every attached item when there are any.
                savaInputData(null, Constants.ADDCDKX_SHANGHAI, false);
            }
        });
    }


    HashMap<String, String> input = new HashMap<>();
    boolean isDeleteUpdata = false;

    /**
     * is selects the path. Null or empty means a new entry: upload all items, or save directly
     * when there are none. "1" saves prevImages unchanged. Any other value keeps server items as
     * paths without the prefix and uploads only local ones. For example, [HTTPIMAGEURL+"a.jpg",
     * "/x/b.jpg"] gives prevLi ["a.jpg"] and uploadLi ["/x/b.jpg"].
     */
    private void savaInputData(final String is, String sendtState, boolean value) {
        person = interViewPerson.getText().toString().trim();
        String zxqk = replyContent.getText().toString();
        String createTime = tvSurveyTime.getText().toString();
        input.put("ah", ah);
        input.put("ajbs", ajbs);
        input.put("createTime", createTime);
        input.put("dsr", person);
        input.put("position", address);
        input.put("type", "2");
        input.put("zxqk", zxqk);
        // The bean repeats the map values and adds the device number as sbhm. Only the bean, not
        // the map, is passed to the presenter below.
        SealJsonBean bean = new SealJsonBean();
        bean.ah = ah;
        bean.ajbs = ajbs;
        bean.createTime = createTime;
        bean.dsr = person;
        bean.position = address;
        bean.type = "2";
        bean.zxqk = zxqk;
        bean.sbhm = Utils.getDivicesNumbr(this);
        if (!TextUtils.isEmpty(is)){
            input.put("dr", is);
            input.put("id", id);
            if (is.equals("1")){
                mvpPresenter.saveResultHttp(prevImages, null, bean, sendtState);
                return;
            }
            final ArrayList<String> prevLi = new ArrayList<>();
            final ArrayList<String> uploadLi = new ArrayList<>();
            for (int i = 0; i < prevImages.size(); i++) {
                //判断资源为http地址的直接保存  如果是本地地址则先上传 再保存
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    //去除前缀
                    prevLi.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    uploadLi.add(prevImages.get(i));
                }
            }
            // With nothing local left, the stripped server paths are saved directly. Otherwise the
            // presenter uploads uploadLi and receives prevLi to merge with the uploaded paths.
            if (uploadLi.size() == 0) {
                mvpPresenter.saveResultHttp(prevLi, null, bean, sendtState);
            } else {
                mvpPresenter.upLoadPictureToOOS(uploadLi, prevLi, bean, ah, person,sendtState, uploadMediaTime);
            }
        }else{
            // New entries send the full list with uploadMediaTime, so the times line up with
            // prevImages by position.
            if (prevImages.size() > 0){
                mvpPresenter.upLoadPictureToOOS(prevImages, null, bean, ah, person,sendtState, uploadMediaTime);
            }else{
                mvpPresenter.saveResultHttp(prevImages, null, bean, sendtState);
            }
        }
    }

    /**
     * 设置定位地址
     *
     * @param address
     */
    @Override
    public void setLocation(String address, String latitude, String longitude) {
        // Coordinates are stored alongside the address, but only the address is displayed and
        // saved.
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        interViewAddress.setText(address);
    }

    /**
     * 设置人员
     *
     * @param xgrs
     */
    @Override
    public void setInterviewPerson(ArrayList<String> xgrs) {
        // Replaces the candidate list. The name is filled in only when there is exactly one
        // candidate. With none or several, the field stays for the user to pick through
        // interViewPerson().
        this.interviewList = xgrs;
        if (xgrs.size() == 1) {
            person = xgrs.get(0);
            interViewPerson.setText(person);
        }
    }

    @Override
    public void setInterviewDetail(DirectSealDetailsBean detaiBean) {
        // Only the first record of getData() is read, so the response must contain at least one.
        address = detaiBean.getData().get(0).getPosition();
        date = detaiBean.getData().get(0).getCreateTime();
        person = detaiBean.getData().get(0).getDsr();
        vpath = detaiBean.getData().get(0).getVpath();
        // The attachment title row is shown only when the record has media paths.
        if (!TextUtils.isEmpty(vpath)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        tvSurveyTime.setText(date);
        String zxqk = detaiBean.getData().get(0).getZxqk();
        replyContent.setText(TextUtils.isEmpty(zxqk) ? "" : zxqk);
        // With no notes, the hint is cleared so the read-only field shows as blank rather than as
        // a prompt.
        if (TextUtils.isEmpty(zxqk)) {
            replyContent.setHint("");
        }
        interViewAddress.setText(address);
        interViewPerson.setText(person);
        tvSurveyTime.setText(date);
        Gson gson = new Gson();
        // The URLs are loaded before initData so its grid refresh already includes them.
        imageUrlFormat(vpath);
        initData();
        final DirectSealDetailsBean finalDetaiBean = detaiBean;
        // Chain icons on thumbnails are enabled only when the record has both media paths and a
        // hash chain. Tapping one opens showChainMsg for that position.
        if (!TextUtils.isEmpty(vpath) && !TextUtils.isEmpty(detaiBean.getData().get(0).getDatamd5chain())) {
            aImageAdapter.setShowChain(true);
            aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
                @Override
                public void onItemChainClick(View view, int pos) {
                    showChainMsg(pos, finalDetaiBean);
                }
            });
        } else {
            aImageAdapter.setShowChain(false);

        }
    }
    /**
     * Splits the comma lists sftg, datamd5chain and vpath, then reads each one at pos. All three
     * must follow the grid's order and hold more than pos entries. For example, vpath
     * "a.jpg,b.m4a" with md5 "h1,h2" and pos 1 shows the audio label and hash "h2".
     */
    private void showChainMsg(final int pos, DirectSealDetailsBean ftjbean) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        final PopupWindow popWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with the outside-touchable and focusable flags set
        // below, lets a touch outside the popup or the back key dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_chain_ah = view.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = view.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = view.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = view.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = view.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = view.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = view.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = view.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = view.findViewById(R.id.tv_chain_hashcode);
        tv_chain_ah.setText("案号：" + ah);
        String sftg = ftjbean.getData().get(0).getSftg();
        String md5 = ftjbean.getData().get(0).getDatamd5chain();
        String vpaths = ftjbean.getData().get(0).getVpath();
        ArrayList<String> sftgs = new ArrayList<>();
        ArrayList<String> md5s = new ArrayList<>();
        ArrayList<String> vpathArrs = new ArrayList<>();
        if (sftg.contains(",")) {
            String[] sftgarr = sftg.split(",");
            for (int i = 0; i < sftgarr.length; i++) {
                sftgs.add(sftgarr[i]);
            }
        } else {
            sftgs.add(sftg);
        }
        if (md5.contains(",")) {
            String[] md5arr = md5.split(",");
            for (int i = 0; i < md5arr.length; i++) {
                md5s.add(md5arr[i]);
            }
        } else {
            md5s.add(md5);
        }
        if (vpaths.contains(",")) {
            String[] vpathArr = vpaths.split(",");
            for (int i = 0; i < vpathArr.length; i++) {
                vpathArrs.add(vpathArr[i]);
            }
        } else {
            vpathArrs.add(vpaths);
        }
        tv_chain_ah.setText("案号：" + ah);
        tv_commit_uesr.setText("提交人：" + ftjbean.getData().get(0).getTjrName());
        // If the path matches none of the three media checks, the content-type line keeps its
        // layout default.
        if (FTPUtils.isAudio(vpathArrs.get(pos))) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(vpathArrs.get(pos))) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(vpathArrs.get(pos))) {
            tv_chain_content_type.setText("文件内容：视频");
        }
        tv_chain_measure.setText("执行节点：冻结");
        tv_chain_check.setText("一致性校验：" + sftgs.get(pos));
        tv_chain_device.setText("设备号码：" + ftjbean.getData().get(0).getSbhm());
        tv_chain_date.setText("上链时间：" + ftjbean.getData().get(0).getAddtime());
        tv_chain_address.setText("采集地点：" + ftjbean.getData().get(0).getPosition());
        tv_chain_hashcode.setText(md5s.get(pos));
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the screen to 40% while the popup is open. The dismiss listener restores full
        // opacity.
        LawUtils.backgroundAlpha(AddFreezeViewActivity.this, 0.4f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddFreezeViewActivity.this, 1f);
            }
        });
    }

    /**
     * 设置时间
     *
     * @param date
     */
    @Override
    public void setDate(String date) {
        // Replaces the date text that commit checks and savaInputData sends as createTime.
        tvSurveyTime.setText(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The position result is accepted without checking resultCode, but only when data is
        // present.
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);
            }
        } else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {
            // Each added item gets one uploadMediaTime entry, here empty, so the times stay
            // aligned with the items added on this screen.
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
            // A capture result may bring image paths, each with an empty time, and then a video
            // path with its "cap_time". For example, two images plus a video add "", "" and the
            // capture time in that order.
            ArrayList<String> videoTimes = data.getStringArrayListExtra("IMG_LIST");
            PLog.d(TAG, (videoTimes == null ? 0 : videoTimes.size()) + " IMG_LIST ");
            PLog.d(TAG, data.getStringExtra("VIDEO_LIST") + " VIDEO_LIST ");
            if (videoTimes != null) {
                prevImages.addAll(videoTimes);
                dragImages.addAll(videoTimes);
                for (int i = 0; i < videoTimes.size(); i++) {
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

        } else if (requestCode == REQUEST_LOCAL && resultCode == RESULT_OK) {
            ArrayList<String> localImages = data.getStringArrayListExtra("IMG_LIST");
            ArrayList<String> videoTimes;
            // The local picker may supply its own time list, which is appended whole. Otherwise
            // each returned path gets an empty time.
            if (data.hasExtra("VEDIO_TIME") && data.getStringArrayListExtra("VEDIO_TIME") != null) {
                videoTimes = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(videoTimes);
            } else {
                if (localImages != null) {
                    for (int i = 0; i < localImages.size(); i++) {
                        uploadMediaTime.add("");
                    }
                }
            }
            if (localImages != null) {
                prevImages.addAll(localImages);
                dragImages.addAll(localImages);
            }
            PLog.d("manny", uploadMediaTime.toString() + "+22");
        } else if (requestCode == REQUEST_INTER_CODE && resultCode == RESULT_OK) {
            person = data.getStringExtra("xgr");
            interViewPerson.setText(person);
        }
        // Runs for every result, including cancelled ones, and refreshes the grid one second later
        // through mhandler.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }




    /**
     * 设置是否能编辑
     *
     * @param is
     */
    private void isCandetail(boolean is) {
        // The colours are set, and both the save row and the media row are hidden, whatever the
        // flag. Only the enabled and clickable state follows is.
        interViewAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        interViewAddress.setEnabled(is);
        interViewAddress.setClickable(is);
        changAddress.setEnabled(is);
        interViewPerson.setEnabled(is);
        interViewPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        changAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));

        addNterviewPhoto.setEnabled(is);
        addInterviewRecordAudio.setEnabled(is);
        addInterviewVideo.setEnabled(is);
        addInterviewLocal.setEnabled(is);
        switch_have_financial_property.setEnabled(is);
        replyContent.setEnabled(is);
        llSaveAll.setVisibility(View.GONE);
        llAddMedia.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While the presenter's upload popup is showing, back asks whether to cancel. "Yes" calls
        // cacleTask and "No" closes only the question. Otherwise back behaves as usual.
        if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
            if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否取消上传任务？")
                        .setCancelable(false)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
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
     * 选择约谈时间
     */
    @OnClick(R.id.tv_survey_time)
    public void select() {

        // Opens the presenter's time selection for the date field.
        mvpPresenter.selectTime();
    }


    /**
     * 无法约谈原因
     */
    @OnClick(R.id.tv_reson)
    public void reason() {
        showExecuteDialog();
    }


    private void showExecuteDialog() {
        List<String> str = new ArrayList<>();
        // A new dialog is built on each call and build() does not show it, so the isShowing check
        // below is false and the dialog is always shown. The chosen item's text becomes tvReson's
        // text.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title("不能约谈原因")
                .items(Arrays.asList("被执行人下落不明，已依法予以查找", "申请人拒绝前来约谈", "申请人书面申请终本"))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvReson.setText(text);
                    }
                }).build();
        if (materialDialog.isShowing()) {
            materialDialog.dismiss();
        } else {
            materialDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the stored capture times and turns off the adapter's chain icons when the screen
        // goes away.
        uploadMediaTime.clear();
        aImageAdapter.setShowChain(false);
    }

    @Override
    public void deleteMediaList(int position) {
        // MyCallBack reports the deleted item's position here, and the matching time entry is
        // removed. A position of -1 is ignored.
        if (position > -1) {
            uploadMediaTime.remove(position);
        }
    }


    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper. Message 2018 refreshes the grid. Returning false lets the Handler's own
     * handleMessage run as well.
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
}
