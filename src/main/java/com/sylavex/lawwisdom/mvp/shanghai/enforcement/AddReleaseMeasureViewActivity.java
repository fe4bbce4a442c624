/*
 * Android screen for entering a case's release of a control measure, or for showing a saved one
 * read-only. onCreate reads the intent extras. With an "id" extra it locks the form and asks the
 * presenter for the record, which comes back through setInterviewDetail; without one it asks for
 * the current location and the people, and fills in today's date. Media from the camera, recorder,
 * video capture or local picker returns through onActivityResult and is appended in step to
 * prevImages, dragImages and uploadMediaTime. Saving validates the form on a pool thread, then
 * savaInputData builds the bean and chooses whether the presenter uploads media first or saves
 * directly.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectReleaseMeasureDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ReleaseMeasureBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ReleaseMeasureJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.AddReleaseMeasureViewPersenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddReleaseMeaserView;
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

public class AddReleaseMeasureViewActivity extends MvpActivity<AddReleaseMeasureViewPersenter> implements
        AddReleaseMeaserView, MyCallBack.DragListener2 {
    private static final String TAG = "AddReleaseMeasureViewActivity";
    /**
     * Request codes for startActivityForResult; onActivityResult matches them, and it also matches
     * 1 from the location picker and 1122 from the reason picker, which are written inline.
     */
    public static final int REQUEST_VIDEO = 1001;
    public static final int REQUEST_LOCAL = 1002;
    public static final int REQUEST_AUDIO = 1003;
    public static final int REQUEST_PIC = 1006;
    public static final int REQUEST_INTER_CODE = 2009;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.interView_person)
    TextView interViewPerson;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.reply_content)
    EditText replyContent;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.tv_survey_time)
    TextView tvSurveyTime;
    @BindView(R.id.switch_have_dividend_property)
    ToggleButton switchHaveDividendProperty;
    @BindView(R.id.start_tile)
    TextView startTile;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_jiechu_reason_titile)
    TextView tvJiechuReasonTitile;
    @BindView(R.id.ll_save_all)
    LinearLayout llSaveAll;
    @BindView(R.id.measure_type)
    TextView measureType;
    @BindView(R.id.line_three)
    LinearLayout lineThree;
    @BindView(R.id.line_1)
    LinearLayout line1;
    @BindView(R.id.line_top)
    LinearLayout lineTop;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_survey_date_title)
    TextView tvSurveyDateTitle;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.tv_jiechu_reason)
    TextView tvJiechuReason;
    @BindView(R.id.line_2)
    RelativeLayout line2;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.reply_start_content)
    EditText replyStartContent;
    @BindView(R.id.rl_reply_start_content)
    RelativeLayout rlReplyStartContent;

    /**
     * person and address hold the latest chosen or loaded values; savaInputData sends this address
     * field as "position" and does not re-read the address view itself.
     */
    String person;
    String address;
    String latitude;
    String longitude;
    String date;
    String sourceId;
    String dr;
    /**
     * Comma-separated media names from the loaded record; it is assigned only in
     * setInterviewDetail.
     */
    String vpath;
    /**
     * Sent as "id" only on the savaInputData branch where dr_yes is non-empty.
     */
    String id;
    String ajbs;
    String ah;
    String state;
    /**
     * Date text read from tvSurveyTime in commit so that an empty date stops the save.
     */
    String yuetanshijian;
    private Intent intent;

    /**
     * Comes from the "is_show_detail" extra; when true the toggle and all inputs are locked even
     * for a new record.
     */
    private boolean isShowDetail;
    /**
     * Media list that saving consumes: local file paths, plus server entries that carry the
     * Constants.HTTPIMAGEURL prefix.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * List the image adapter is built on, so adding to it and calling notifyDataSetChanged is how
     * new media appears in the grid.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    private List<String> interviewList = new ArrayList<>();

    private ShanghaiAImageAdapter aImageAdapter;
    /**
     * One capture time per attached media item, holding "" where there is no time, in the order
     * the items were added; it is handed to upLoadPictureToOOS.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();
    private ReleaseMeasureBean bean;
    MyCallBack myCallBack;
    private ItemTouchHelper itemTouchHelper;
    private String tid;
    /**
     * A long press starts dragging a grid item only while this flag is true.
     */
    boolean isDeleteUpdata = false;
    long lastClickTimeCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_release_measure_view);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // initView has to run first because it creates aImageAdapter, which initData and
        // imageUrlFormat's callers touch later in this method.
        initView();
        // The toggle starts on; in view mode setInterviewDetail later replaces this with the saved
        // qbjc value.
        switchHaveDividendProperty.setChecked(true);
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
        // The detail flag only locks the form; whether a record is loaded depends on the "id"
        // extra below.
        if (isShowDetail) {
            switchHaveDividendProperty.setEnabled(false);
            isCandetail(false);
        }
        // A record id switches the screen to view mode. vpath is assigned only in
        // setInterviewDetail, so this imageUrlFormat call does nothing unless that callback has
        // already run.
        if (!TextUtils.isEmpty(sourceId)) {
            isCandetail(false);
            changAddress.setVisibility(View.GONE);
            mvpPresenter.getInterviewDetail(sourceId);
            imageUrlFormat(vpath);
            initData();
        } else {
            // New record: the presenter reports the address through setLocation and the candidates
            // through setInterviewPerson, and the date view defaults to the current day in
            // yyyy-MM-dd form.
            mvpPresenter.getAddressLoaction();
            mvpPresenter.getInvespPerson(ajbs);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            tvSurveyTime.setText(sdf2.format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * Copies the loaded address and person into their views, greys out the date and reason
     * pickers, and disables and restyles the save button so a loaded record cannot be re-submitted
     * from here.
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

    void imageUrlFormat(String vpath) {
        if (TextUtils.isEmpty(vpath)) {
            return;
        }
        // prevImages is refilled in place because the attached callback holds it. dragImages is
        // appended to, not replaced, because the adapter was built on that list.
        prevImages.clear();
        // Each comma-separated name gets the server prefix, so "a.jpg,b.m4a" becomes two entries;
        // savaInputData later uses that prefix to tell server files from local ones.
        if (vpath.contains(",")) {
            String[] strings = vpath.split(",");
            for (int i = 0; i < strings.length; i++) {
                prevImages.add(Constants.HTTPIMAGEURL + strings[i]);
            }
        } else {
            prevImages.add(Constants.HTTPIMAGEURL + vpath);
        }
        dragImages.addAll(prevImages);

        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

    }

    private void initView() {

        // The adapter shows dragImages in a five-column vertical staggered grid.
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(5,
                StaggeredGridLayoutManager.VERTICAL);
        rcvImg.setLayoutManager(gridLayoutManager);
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

        // The drag callback receives the adapter and both media lists, and its listeners below
        // drive the delete banner.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);

        // Plain taps on grid items do nothing; a long press starts a drag only when isDeleteUpdata
        // is set.
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (isDeleteUpdata) {
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });

        // The activity is registered as MyCallBack's DragListener2, and the callback also gets an
        // anonymous DragListener for the banner.
        myCallBack.setDragListener2(this);
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                // While an item is held over the delete area, tv turns dark red with one message;
                // otherwise it is light red with the other.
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
                // The banner is visible only while a drag is in progress.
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

        // Lets up to 10 recycled holders of view type 0 be kept, so the grid can rebind thumbnails
        // without inflating new ones.
        RecyclerView.RecycledViewPool pool = rcvImg.getRecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(pool);
        aImageAdapter.notifyDataSetChanged();
    }


    @Override
    protected AddReleaseMeasureViewPersenter createPresenter() {
        return new AddReleaseMeasureViewPersenter(this, this);
    }

    @OnClick(R.id.chang_address)
    public void changAddress() {
        // Request code 1: onActivityResult reads "lat", "lng" and "position" from the returned
        // data.
        Intent intent = new Intent(this, PositionSelectActivity.class);
        startActivityForResult(intent, 1);
    }


    @OnClick(R.id.interView_person)
    public void interMeasureType() {
        // The person picker gets the case id, the candidate list from setInterviewPerson and, when
        // one is set, the current person as "xgr"; the choice comes back under "xgr" with
        // REQUEST_INTER_CODE.
        intent = new Intent(this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "被执行人");
        intent.putExtra("ajbs", ajbs);
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) interviewList);
        if (!TextUtils.isEmpty(person)) {
            intent.putExtra("xgr", person);
        }
        intent.putExtra("type", "2");
        startActivityForResult(intent, REQUEST_INTER_CODE);
    }


    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        // If the presenter's size check on the current media returns true, the action stops before
        // any permission prompt.
        boolean b = mvpPresenter.uplodSise(prevImages);
        if (b) {
            return;
        }
        // The camera opens only if all three permissions are granted; if any is denied, a toast is
        // shown instead.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(AddReleaseMeasureViewActivity.this, FastCameraActivity.class);
                        intent.putExtra("isBack", true);
                        startActivityForResult(intent, REQUEST_PIC);
                    } else {
                        Toast.makeText(AddReleaseMeasureViewActivity.this, R.string.permissionprompt,
                                Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        boolean b = mvpPresenter.uplodSise(prevImages);
        if (b) {
            return;
        }
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent();
                        // The recorder writes to a fixed test.m4a path in the cache folder and
                        // returns the file path as a single "IMG_LIST" string.
                        intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                        intent.putExtra("is_upload_osss", false);
                        intent.setClass(AddReleaseMeasureViewActivity.this, NewRecoderActivity.class);
                        startActivityForResult(intent, REQUEST_AUDIO);
                    } else {
                        Toast.makeText(AddReleaseMeasureViewActivity.this, R.string.permissionprompt,
                                Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        boolean b = mvpPresenter.uplodSise(prevImages);
        if (b) {
            return;
        }
        // The capture is configured for 720p at high quality, with both numeric limit arguments
        // set to Integer.MAX_VALUE.
        CaptureConfiguration configuration = new CaptureConfiguration(
                PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true,
                false);
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(AddReleaseMeasureViewActivity.this,
                                VideoCaptureActivity.class);
                        intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                        intent.putExtra("is_upload_osss", false);
                        startActivityForResult(intent, REQUEST_VIDEO);
                    } else {
                        Toast.makeText(AddReleaseMeasureViewActivity.this, R.string.permissionprompt,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.add_interview_local)
    public void local() {
        boolean b = mvpPresenter.uplodSise(prevImages);
        if (b) {
            return;
        }
        Intent intent = new Intent(this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        // The local picker may only add what is left of Constants.MAXPICSELECT; with 3 items
        // already attached it receives MAXPICSELECT minus 3.
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, REQUEST_LOCAL);
    }

    long lastClickTimeCommit;

    @OnClick(R.id.tv_save)
    public void commit() {
        long currentTimeMillis = System.currentTimeMillis();
        // Taps within 3 seconds of the last accepted save are ignored. The timestamp is set at tap
        // time, before the task is submitted.
        if ((currentTimeMillis - lastClickTimeCommit) < 3000L) {
            return;
        }
        // The nine-item limit is checked before the timestamp is set, so a rejected tap does not
        // start the 3-second window.
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        lastClickTimeCommit = currentTimeMillis;
        // The checks run on a pool thread and read the views' text there. Each failure posts its
        // toast back with runOnUiThread. The order is address, person, date, measure type, reason;
        // the first empty one stops the save.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                if (switchHaveDividendProperty.isChecked()) {
                    state = "1";
                } else {
                    state = "2";
                }
                address = interViewAddress.getText().toString().trim();
                person = interViewPerson.getText().toString().trim();
                yuetanshijian = tvSurveyTime.getText().toString().trim();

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
                            CustomToast.showToast("请选择时间");
                        }
                    });
                    return;
                }

                if (TextUtils.isEmpty(measureType.getText().toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择解除控制措施类型");
                        }
                    });
                    return;
                }

                if (TextUtils.isEmpty(tvReson.getText().toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择解除事由");
                        }
                    });
                    return;
                }
                // A null dr_yes selects the new-record branch in savaInputData, and the
                // ADDJCKZCS_SHANGHAI constant is passed through to the presenter.
                savaInputData(null, Constants.ADDJCKZCS_SHANGHAI, false);
            }
        });

    }

    HashMap<String, String> input = new HashMap<>();

    /**
     * "1" when the all-released toggle is on and "0" when it is off; it is sent as qbjc.
     */
    private String qbjcState;

    /**
     * Builds a ReleaseMeasureJsonBean from the view text and the address field. With an empty
     * dr_yes, any media is uploaded with its times, and with none the save is direct. With dr_yes
     * "1" the list is saved as is. For any other value prevImages is split: e.g. [prefix+"a.jpg",
     * "/sd/b.jpg"] gives checkList ["a.jpg"] and upLoadList ["/sd/b.jpg"], and only the local
     * files are uploaded.
     */
    private void savaInputData(String dr_yes, String Str, boolean isLocal) {
        person = interViewPerson.getText().toString().trim();
        String replyContentstr = replyContent.getText().toString();
        String yuetanshijian = tvSurveyTime.getText().toString();
        if (switchHaveDividendProperty.isChecked()) {
            qbjcState = "1";
        } else {
            qbjcState = "0";
        }

            input.put("ah", ah);
            input.put("ajbs", ajbs);
            input.put("position", address);
            input.put("createtime", yuetanshijian);
            input.put("dsr", person);
            input.put("jcsy", this.tvReson.getText().toString());
            input.put("jckzcslx", measureType.getText().toString());
            input.put("jcqdfs", this.tvJiechuReason.getText().toString());
            input.put("qbjc", qbjcState);
            input.put("bfsyckcc", replyStartContent.getText().toString());
            input.put("zxqk", replyContentstr);
            ReleaseMeasureJsonBean upbean = new ReleaseMeasureJsonBean();
            upbean.ah = ah;
            upbean.ajbs = ajbs;
            upbean.createtime = yuetanshijian;
            upbean.position = address;
            upbean.dsr = person;
            upbean.jcsy = this.tvReson.getText().toString();
            upbean.jckzcslx = measureType.getText().toString();
            upbean.jcqdfs = this.tvJiechuReason.getText().toString();
            upbean.qbjc = qbjcState;
            upbean.bfsyckcc = replyStartContent.getText().toString();
            upbean.zxqk = replyContentstr;
            // The device number comes from Utils and is stored as sbhm on the bean.
            upbean.sbhm = Utils.getDivicesNumbr(this);

            if (!TextUtils.isEmpty(dr_yes)) {
            input.put("dr", dr_yes);
            input.put("id", id);
            if (dr_yes.equals("1")) {
                mvpPresenter.saveResultHttp(prevImages, null, upbean, Str);
            } else {
                ArrayList<String> checkList = new ArrayList<>();
                ArrayList<String> upLoadList = new ArrayList<>();
                for (int i = 0; i < prevImages.size(); i++) {
                    if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                        String replace = prevImages.get(i).replace(Constants.HTTPIMAGEURL, "");
                        checkList.add(replace);
                    } else {
                        upLoadList.add(prevImages.get(i));
                    }
                }
                if (upLoadList.size() == 0) {
                    mvpPresenter.saveResultHttp(checkList, null, upbean, Str);
                } else {
                    mvpPresenter.upLoadPictureToOOS(upLoadList, checkList, upbean, ah, person, Str,uploadMediaTime);
                }
            }
        } else {
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, upbean, ah, person, Str,uploadMediaTime);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, upbean, Str);
            }
        }
    }


    @Override
    public void setLocation(String address, String latitude, String longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        interViewAddress.setText(this.address);
    }


    @Override
    public void setInterviewPerson(ArrayList<String> interviewList) {
        this.interviewList = interviewList;
        if (interviewList.size() == 1) {
            person = interviewList.get(0);
            interViewPerson.setText(person);
        }
    }

    @Override
    public void setInterviewDetail(DirectReleaseMeasureDetailsBean detaiBean) {
        address = detaiBean.getData().get(0).getPosition();
        date = detaiBean.getData().get(0).getCreatetime();
        person = detaiBean.getData().get(0).getDsr();
        vpath = detaiBean.getData().get(0).getVpath();
        if (!(TextUtils.isEmpty(vpath))) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        tvSurveyTime.setText(date);
        if (switchHaveDividendProperty.isChecked()) {
            qbjcState = "1";
        } else {
            qbjcState = "0";
        }
        measureType.setText(detaiBean.getData().get(0).getJckzcslx());
        tvJiechuReason.setText(detaiBean.getData().get(0).getJcqdfs());
        replyStartContent.setText(TextUtils.isEmpty(detaiBean.getData().get(0).getBfsyckcc()) ? "" : detaiBean.getData().get(0).getBfsyckcc());
        tvReson.setText(TextUtils.isEmpty(detaiBean.getData().get(0).getJcsy()) ? "" : detaiBean.getData().get(0).getJcsy());
        replyContent.setText(TextUtils.isEmpty(detaiBean.getData().get(0).getZxqk()) ? "" : detaiBean.getData().get(0).getZxqk());
        replyStartContent.setHint("");
        replyContent.setHint("");
        // The saved qbjc value decides the toggle: "1" (any case) turns it on and hides the
        // remaining-property input; any other value turns it off and shows the input.
        qbjcState = detaiBean.getData().get(0).getQbjc();
        if (qbjcState.equalsIgnoreCase("1")) {
            switchHaveDividendProperty.setChecked(true);
            rlReplyStartContent.setVisibility(View.GONE);
        } else {
            switchHaveDividendProperty.setChecked(false);
            rlReplyStartContent.setVisibility(View.VISIBLE);
        }
        // Media is loaded before initData so that initData's notifyDataSetChanged shows the
        // thumbnails, and the screen is then locked.
        imageUrlFormat(vpath);
        initData();

        // Chain badges appear only when the record has both media names and hash values; tapping
        // one opens the details for that item's position.
        if ((!TextUtils.isEmpty(vpath)) && (!TextUtils.isEmpty(detaiBean.getData().get(0).getDatamd5chain()))) {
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
    }

    /**
     * Splits sftg, datamd5chain and vpath on commas and indexes all three with the tapped
     * position, so their entries must line up. For example, vpath "a.jpg,b.m4a", datamd5chain
     * "h1,h2" and position 1 give the type from b.m4a and the hash h2.
     */
    private void showChainMsg(int position, DirectReleaseMeasureDetailsBean detaiBean) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        final PopupWindow mPopupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景颜色，影响动画
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_chain_ah = popView.findViewById(R.id.tv_chain_ah);
        TextView tv_chain_commit_user = popView.findViewById(R.id.tv_commit_uesr);

        TextView tv_chain_content_type = popView.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = popView.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = popView.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = popView.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = popView.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = popView.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = popView.findViewById(R.id.tv_chain_hashcode);
        tv_chain_ah.setText("案号：" + ah);
        String sftg = detaiBean.getData().get(0).getSftg();
        String datamd5chain = detaiBean.getData().get(0).getDatamd5chain();
        String vpath = detaiBean.getData().get(0).getVpath();
        ArrayList<String> hashList = new ArrayList<>();
        ArrayList<String> hashCodeList = new ArrayList<>();
        ArrayList<String> mideaPathList = new ArrayList<>();
        if (sftg.contains(",")) {
            String[] split = sftg.split(",");
            for (int i = 0; i < split.length; i++) {
                hashList.add(split[i]);
            }
        } else {
            hashList.add(sftg);
        }
        if (datamd5chain.contains(",")) {
            String[] split = datamd5chain.split(",");
            for (int i = 0; i < split.length; i++) {
                hashCodeList.add(split[i]);
            }
        } else {
            hashCodeList.add(datamd5chain);
        }
        if (vpath.contains(",")) {
            String[] split = vpath.split(",");
            for (int i = 0; i < split.length; i++) {
                mideaPathList.add(split[i]);
            }
        } else {
            mideaPathList.add(vpath);
        }
        tv_chain_ah.setText("案号：" + ah);
        tv_chain_commit_user.setText("提交人：" + detaiBean.getData().get(0).getTjrName());
        // The type label is chosen by testing audio, then picture, then video; a name that matches
        // none keeps the layout's default text.
        if (FTPUtils.isAudio(mideaPathList.get(position))) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(mideaPathList.get(position))) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(mideaPathList.get(position))) {
            tv_chain_content_type.setText("文件内容：视频");
        }
        tv_chain_measure.setText("执行节点：解除措施");
        tv_chain_check.setText("一致性校验：" + hashList.get(position));
        tv_chain_device.setText("设备号码：" + detaiBean.getData().get(0).getSbhm());
        tv_chain_date.setText("上链时间：" + detaiBean.getData().get(0).getAddtime());
        tv_chain_address.setText("采集地点：" + detaiBean.getData().get(0).getPosition());
        tv_chain_hashcode.setText(hashCodeList.get(position));

        mPopupWindow.setOutsideTouchable(true);
        // 设置焦点，这样页面的其它位置点击无效
        mPopupWindow.setFocusable(true);

        mPopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // The window behind is dimmed to 0.4 while the popup shows, and the dismiss listener
        // restores it to 1.
        LawUtils.backgroundAlpha(this, 0.4f);
        mPopupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(AddReleaseMeasureViewActivity.this, 1f);
        });
    }

    @Override
    public void setDate(String date) {
        tvSurveyTime.setText(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location result is applied whenever data is non-null, whatever the resultCode, so
        // backing out of the picker with data still updates the address.
        if (requestCode == 1) {
//            数据回显
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);
            }
        } else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {
            // A photo adds one path to both lists and a "" time, keeping uploadMediaTime the same
            // length as prevImages.
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));
            PLog.d("manny",uploadMediaTime.toString()+"33");
        } else if (requestCode == REQUEST_AUDIO && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));
            PLog.d("manny",uploadMediaTime.toString()+"44");
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            // The video screen may return a list of images plus one video path. Each image gets a
            // "" time and the video gets "cap_time", appended after the images so the times stay
            // in media order.
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            PLog.d(TAG, (imgList == null ? 0 : imgList.size()) + " IMG_LIST ");
            String imgVideo = data.getStringExtra("VIDEO_LIST");
            PLog.d(TAG, imgVideo + " VIDEO_LIST ");
            if (imgList != null) {
                prevImages.addAll(imgList);
                dragImages.addAll(imgList);
            }
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("IMG_LIST");
            if (stringArrayListExtra != null) {
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            imgVideo = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));
                prevImages.add(imgVideo);
                dragImages.add(imgVideo);
            }

            PLog.d("manny",uploadMediaTime.toString()+"+11");
        } else if (requestCode == REQUEST_LOCAL && resultCode == RESULT_OK) {
            // When "VEDIO_TIME" is present its whole list is taken as the times; otherwise each
            // returned item gets "".
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> videoTime = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(videoTime);
            } else {
                if (imgList != null) {
                    for (int i = 0; i < imgList.size(); i++) {
                        uploadMediaTime.add("");
                    }
                }
            }
            prevImages.addAll(imgList);
            dragImages.addAll(imgList);
            PLog.d("manny",uploadMediaTime.toString()+"+22");
        } else if (requestCode == REQUEST_INTER_CODE && resultCode == RESULT_OK) {
            person = data.getStringExtra("xgr");
            interViewPerson.setText(person);
        } else if (requestCode == 1122 && resultCode == RESULT_OK) {
            String stringExtra = data.getStringExtra("type");
            tvReson.setText(stringExtra);
        }
        // Every result, including a cancelled one, schedules a grid refresh one second later
        // through mhandler.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }

    /**
     * The handler is created while the activity is constructed, so message 2018 is handled on the
     * main looper, where notifyDataSetChanged must run; returning false leaves the message to the
     * handler's own handleMessage as well.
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
     * Enables or disables every input according to the flag, but it always applies the grey text
     * colour and always hides the save bar and the add-media row.
     */
    private void isCandetail(boolean iscandetail) {

        //      地址
        interViewAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        interViewAddress.setEnabled(iscandetail);
        interViewAddress.setClickable(iscandetail);
        changAddress.setEnabled(iscandetail);
        interViewPerson.setEnabled(iscandetail);
        interViewPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        changAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        //   照片
        addNterviewPhoto.setEnabled(iscandetail);
        //        录音
        addInterviewRecordAudio.setEnabled(iscandetail);
        //        视频
        addInterviewVideo.setEnabled(iscandetail);
        //        本地
        addInterviewLocal.setEnabled(iscandetail);
        switchHaveDividendProperty.setEnabled(iscandetail);
        replyContent.setEnabled(iscandetail);

        llSaveAll.setVisibility(View.GONE);
        //        措施类型
        measureType.setEnabled(iscandetail);
        measureType.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvReson.setEnabled(iscandetail);
        tvJiechuReason.setEnabled(iscandetail);
        tvJiechuReason.setTextColor(AppUtils.getColor(R.color.emergency_3));
        llAddMedia.setVisibility(View.GONE);
        replyStartContent.setEnabled(iscandetail);


    }

    @Override
    public void onBackPressed() {
        // While the presenter's upload popup is showing, Back asks whether to cancel: "是" calls
        // cacleTask and "否" only closes the dialog, and the activity stays open in both cases.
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

    @OnClick(R.id.tv_survey_time)
    public void select() {
        // Date selection is delegated to the presenter; setDate writes a date string into the same
        // view.
        mvpPresenter.selectTime();
    }

    @OnClick(R.id.tv_reson)
    public void reason() {
        // The reason picker result comes back with code 1122 and is written into tvReson.
        Intent intent = new Intent(this, SelectReleaseResonTypeActivity.class);
        startActivityForResult(intent, 1122);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the per-item times and turns off chain badges on the adapter when the screen is
        // destroyed.
        uploadMediaTime.clear();
        aImageAdapter.setShowChain(false);
    }

    @Override
    public void deleteMediaList(int position) {
        if (position > -1) {
            uploadMediaTime.remove(position);
        }
    }

    @OnClick(R.id.tv_jiechu_reason)
    public void onStartType() {
        // Offers the two launch modes; the chosen text goes into tvJiechuReason and is sent as
        // jcqdfs. A freshly built dialog is not showing yet, so the show branch runs.
        final List<CharSequence> stringList = new ArrayList<>();
        String st[] = {"依申请", "依职权"};
        List<String> strings = Arrays.asList(st);
        final MaterialDialog dreason = new MaterialDialog.Builder(this)
                .title("解除启动方式选择")
                .items(strings)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tvJiechuReason.setText(text);
                    }
                })
                .build();
        if (dreason.isShowing()) {
            dreason.dismiss();
        } else {
            dreason.show();
        }
    }

    @OnClick(R.id.measure_type)
    public void onMeasureType() {
        // Offers three measure types; the choice is sent as jckzcslx, and commit refuses to save
        // while it is empty.
        final List<CharSequence> stringList = new ArrayList<>();
        String st[] = {"查封", "扣押", "冻结"};
        List<String> strings = Arrays.asList(st);
        final MaterialDialog dreason = new MaterialDialog.Builder(this)
                .title("解决措施类型")
                .items(strings)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        measureType.setText(text);
                    }
                })
                .build();
        if (dreason.isShowing()) {
            dreason.dismiss();
        } else {
            dreason.show();
        }
    }


    //    更改数据
    @OnClick(R.id.switch_have_dividend_property)
    public void onViewClicked() {
        // Turning the toggle on hides the remaining-property input and turning it off shows it;
        // savaInputData reads the toggle again when it builds qbjc.
        if (switchHaveDividendProperty.isChecked()) {
            state = "1";
            rlReplyStartContent.setVisibility(View.GONE);
        } else {
            state = "2";
            rlReplyStartContent.setVisibility(View.VISIBLE);
        }
    }
}
