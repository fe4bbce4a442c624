/*
 * Screen for recording a forced move-out on a case. It collects the place, the person, the date,
 * free-text notes and media attachments, and then submits them through the presenter. When an "id"
 * extra is present, the screen runs in detail mode: the presenter loads a saved record,
 * setInterviewDetail fills the page, and the inputs are locked. Otherwise it starts a new record,
 * with the current location, the candidate persons and today's date. Captured or picked media come
 * back through onActivityResult, and each one is appended to prevImages, dragImages and
 * uploadMediaTime at the same index. On save, the form is validated on a pool thread, and then
 * savaInputData either uploads the local files first or saves straight away.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectForceMoveDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ForceMoveBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ForceMoveJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.AddForceMoveViewPersenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddForceMoveView;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the presenter's view callbacks (location, persons, detail, date) and
 * MyCallBack.DragListener2, which reports the index of an attachment removed by dragging.
 */
public class AddForceMoveViewActivity extends MvpActivity<AddForceMoveViewPersenter> implements AddForceMoveView, MyCallBack.DragListener2 {

    private static final String TAG = "AddForceMoveViewActivity";

    @BindView(R.id.switch_have_financial_property)
    ToggleButton switch_have_financial_property;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.line_top)
    LinearLayout lineTop;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.interView_person)
    TextView interViewPerson;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_bqtr)
    EditText tvBqtr;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;

    @BindView(R.id.tv_survey_date_title)
    TextView tvSurveyDateTitle;

    @BindView(R.id.tv_survey_time)
    TextView tvSurveyTime;

    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;

    @BindView(R.id.tv_reson)
    TextView tvReson;

    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;

    @BindView(R.id.start_tile)
    TextView startTile;

    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.line_1)
    LinearLayout line1;
    @BindView(R.id.line_2)
    RelativeLayout line2;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;

    @BindView(R.id.reply_content)
    EditText replyContent;

    @BindView(R.id.line_three)
    LinearLayout lineThree;

    @BindView(R.id.ll_save_all)
    LinearLayout llSaveAll;


    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    @BindView(R.id.reply_start_content)
    EditText replyStartContent;

    private Intent intent;
    /**
     * Request codes for the pickers, matched in onActivityResult; the address picker uses the
     * literal code 1 instead.
     */
    public static final int REQUEST_VIDEO = 1001;
    public static final int REQUEST_LOCAL = 1002;
    public static final int REQUEST_AUDIO = 1003;

    public static final int REQUEST_PIC = 1006;
    public static final int REQUEST_INTER_CODE = 2009;
    //是否有金融资产  1 有  2：没有
    String state;

    String person;

    /**
     * Filled from the date field in commit and used only there, for the empty-date check.
     */
    String yuetanshijian;
    /**
     * Set by setLocation and by the address picker result; no other shown code reads them.
     */
    String latitude, longitude;
    String ajbs, ah, sourceId, id; // 案件编号，传递到本类的数据接收
    String address, date;  //成功后的地点，日期

    @BindView(R.id.im_forensic_uploaded)
    ImageView imForensicUploaded;//上证状态

    /**
     * Receives the adapter and both image lists in initView, so drag reorder and delete act on the
     * same list objects this class holds.
     */
    MyCallBack myCallBack;
    private ItemTouchHelper itemTouchHelper;
    private ShanghaiAImageAdapter aImageAdapter;
    private ForceMoveBean bean;
    /**
     * Attachments that are submitted: local paths of new media and full URLs (HTTPIMAGEURL plus a
     * server path) of saved media. dragImages is the adapter's copy of the same entries.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();

    private List<String> interviewList = new ArrayList<>();

    /**
     * Runs parallel to prevImages, one entry per attachment: "" for photos, audio and plain
     * images, and the capture time for videos. deleteMediaList removes by index to keep the two
     * lists aligned.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();

    @BindView(R.id.tv)
    TextView tv;
    /**
     * Comma-separated server paths of the saved attachments, set from the detail record.
     */
    String vpath;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    HashMap<String, String> input = new HashMap<>();//用于网络请求传递的参数

    /**
     * 是否可以删除上传
     */
    boolean isDeleteUpdata = false;

    //防止重复点击
    long lastClickTimeCancel;
    long lastClickTimeCommit;
    private String tid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView, which uses rcvImg, tv and the other bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_forcemove_view);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
        Intent intent = getIntent();
        if (intent.hasExtra("ajbs"))
            ajbs = intent.getStringExtra("ajbs");
        if (intent.hasExtra("ah"))
            ah = intent.getStringExtra("ah");

        if (intent.hasExtra("id"))
            sourceId = intent.getStringExtra("id");
        if (intent.hasExtra(Constants.SONGJIANG_TID))
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);
        // A non-empty "id" extra selects detail mode; without it the screen creates a new record.
        if (!TextUtils.isEmpty(sourceId)) {
            // Locks every input and hides the media and save rows before the detail arrives.
            isCandetail(false);
            //网络请求
            changAddress.setVisibility(View.GONE);
            // setInterviewDetail is the view callback that rebuilds the page from the loaded
            // detail.
            mvpPresenter.getInterviewDetail(sourceId);
            imageUrlFormat(vpath);
            initData();
        } else {
            // New record: setLocation and setInterviewPerson fill the place and the person when
            // the presenter answers. The date field defaults to today as four-digit year, month
            // and day separated by dashes.
            mvpPresenter.getAddressLoaction();
            mvpPresenter.getInvespPerson(ajbs);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
            tvSurveyTime.setText(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        }

    }

    /**
     * Puts the stored address and person into their fields, greys out and freezes the date and
     * reason fields, and disables save with an alternate background. Used for the read-only detail
     * view.
     */
    private void initData() {
        interViewAddress.setText(address);
        interViewPerson.setText(person);
        tvSurveyTime.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvSurveyTime.setClickable(false);
        tvReson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvReson.setClickable(false);
        tvSave.setText("保存");
        // Redraws the grid after imageUrlFormat has refilled dragImages.
        aImageAdapter.notifyDataSetChanged();
        tvSave.setEnabled(false);
        isCandetail(false);
        tvSave.setBackgroundResource(R.drawable.onsite_command2);

    }

    /**
     * Turns a comma-separated list of server paths into full URLs by prefixing HTTPIMAGEURL. For
     * example, "a.jpg,b.mp4" becomes two entries. An empty or null input leaves the lists
     * untouched. prevImages is refilled in place, as the attached drag callback holds it, but
     * dragImages is appended to.
     */
    void imageUrlFormat(String str) {
        if (TextUtils.isEmpty(str)) return;
        //先将图片转换成list
        prevImages.clear(); //网络加载图片
        if (str.contains(",")) {
            String[] split = str.split(",");
            for (int i = 0; i < split.length; i++) {
                prevImages.add(Constants.HTTPIMAGEURL + split[i]);
            }
        } else {
            prevImages.add(Constants.HTTPIMAGEURL + str);
        }
        //将图片传递到另一个集合中，用于拖动交换位置
        dragImages.addAll(prevImages);
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
    }

    /**
     * Builds the attachment grid over dragImages and wires drag handling. The list objects given
     * here must keep their identity, so later code adds, clears and removes in place rather than
     * assigning new lists.
     */
    private void initView() {
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        // Five columns, filled top to bottom.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder e) {
                // A long press starts a drag only while isDeleteUpdata is true; otherwise it does
                // nothing.
                if (isDeleteUpdata)
                    itemTouchHelper.startDrag(e);

            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });
        //拖动监听删除
        myCallBack.setDragListener2(this);
        // Drives the tv strip: it is shown while a drag runs, dark red with one message when
        // deleteState reports true, and light red with another when it reports false.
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
            public void dragState(boolean starer) {
                if (starer) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {


            }
        });
        //设置回收池的缓存数量
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        // Keeps up to 10 recycled views of type 0 so the grid does not re-inflate cells while
        // scrolling.
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();

    }


    @Override
    protected AddForceMoveViewPersenter createPresenter() {
        return new AddForceMoveViewPersenter(this, this);
    }


    @OnClick(R.id.chang_address)
    public void changAddress() {
        // Request code 1 is handled first in onActivityResult, which reads "lat", "lng" and
        // "position".
        startActivityForResult(new Intent(this, PositionSelectActivity.class), 1);
    }


    @OnClick(R.id.interView_person)
    public void interViewPerson() {
        // Opens the person picker with the case id, the candidate list from setInterviewPerson and
        // the current choice as "xgr". The picked name comes back under "xgr" with
        // REQUEST_INTER_CODE.
        intent = new Intent(this, ForceMovePersonActivity.class);
        intent.putExtra("fldw", "被执行人");
        intent.putExtra("ajbs", ajbs);
        // The cast holds because interviewList starts as an ArrayList and setInterviewPerson
        // assigns one.
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) interviewList);
        if (!TextUtils.isEmpty(person))
            intent.putExtra("xgr", person);
        intent.putExtra("type", "2");
        startActivityForResult(intent, REQUEST_INTER_CODE);
    }

    ////////////////////////////拍照/////////////////////////////////

    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        // When the presenter's uplodSise check on the current attachments returns true, no picker
        // is opened. The same check guards the audio, video and local pickers.
        if (mvpPresenter.uplodSise(prevImages)) return;
        // Opens the camera only if all three permissions are granted; the photo path returns as
        // "take_photo".
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(AddForceMoveViewActivity.this, FastCameraActivity.class);
                        intent.putExtra("isBack", true);
                        startActivityForResult(intent, REQUEST_PIC);

                    } else {
                        Toast.makeText(AddForceMoveViewActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }

                });

    }

    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        if (mvpPresenter.uplodSise(prevImages)) return;
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent();
                        // The recorder is given a fixed cache file name, and the resulting path
                        // returns under "IMG_LIST".
                        intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                        intent.putExtra("is_upload_osss", false);
                        intent.setClass(AddForceMoveViewActivity.this, NewRecoderActivity.class);
                        startActivityForResult(intent, REQUEST_AUDIO);
                    } else {
                        Toast.makeText(AddForceMoveViewActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        if (mvpPresenter.uplodSise(prevImages)) return;
        // 720p at high quality, with Integer.MAX_VALUE passed for both numeric limits.
        CaptureConfiguration captureConfiguration =
                new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE,
                        true,
                        false);
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(AddForceMoveViewActivity.this, VideoCaptureActivity.class);
                        intent.putExtra("com.valnofen.extracaptureconfiguration", captureConfiguration);
                        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                        intent.putExtra("is_upload_osss", false);
                        startActivityForResult(intent, REQUEST_VIDEO);
                    } else {
                        Toast.makeText(AddForceMoveViewActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @OnClick(R.id.add_interview_local)
    public void local() {
        if (mvpPresenter.uplodSise(prevImages)) return;
        Intent intent = new Intent(AddForceMoveViewActivity.this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        // Passes the remaining room: with 3 attachments already present, the picker may select
        // Constants.MAXPICSELECT minus 3.
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, REQUEST_LOCAL);
    }

    ///////////////////////////////////////附件上传//////////////////////////////////////////

    @OnClick(R.id.tv_save)
    public void commit() {

        // Taps within 3000 ms of the last accepted submit are ignored. The time is recorded at the
        // tap, before the pool task is submitted.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) return;
        // The 9-attachment limit is checked before the tap time is stored, so a rejected tap does
        // not start the 3-second lockout.
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        // Validation runs on a pool thread, so each toast is posted back with runOnUiThread, and
        // each failed check returns without saving.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {

                // The toggle maps to "1" when checked and "2" when not.
                if (switch_have_financial_property.isChecked()) {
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
                // A null interId takes the new-record branch in savaInputData.
                savaInputData(null, Constants.ADDQZQT_SHANGHAI, false);
            }
        });
    }

    /**
     * Copies the form into the input map and a ForceMoveJsonBean, then chooses a save path by
     * interId. With null, any attachments are uploaded first, and otherwise the record is saved
     * directly. With "1", prevImages is saved as it is. With any other value, saved and local
     * files are split.
     */
    private void savaInputData(String interId, String datatype, boolean press) {
        person = interViewPerson.getText().toString().trim();
        String replyText = replyContent.getText().toString();
        String startCont = tvSurveyTime.getText().toString();
        // address holds the trimmed field text that commit read just before.
        input.put("position", address);
        input.put("qtsj", startCont);
        input.put("bzxr", person);
        input.put("bqtr", tvBqtr.getText().toString());
        input.put("jzrsf", tvReson.getText().toString());
        input.put("ccclqk", replyStartContent.getText().toString());
        input.put("ah", ah);
        input.put("ajbs", ajbs);
        input.put("zxqk", replyText);

        //临时实体
        ForceMoveJsonBean forceMoveJsonBean = new ForceMoveJsonBean();
        forceMoveJsonBean.position = address;
        forceMoveJsonBean.qtsj = startCont;
        forceMoveJsonBean.bzxr = person;
        forceMoveJsonBean.bqtr = tvBqtr.getText().toString();
        forceMoveJsonBean.jzrsf = tvReson.getText().toString();
        forceMoveJsonBean.ccclqk = replyStartContent.getText().toString();
        forceMoveJsonBean.ah = ah;
        forceMoveJsonBean.ajbs = ajbs;
        forceMoveJsonBean.zxqk = replyText;
        //设备号码
        forceMoveJsonBean.sbhm = Utils.getDivicesNumbr(this);
        if (!TextUtils.isEmpty(interId)) {
            input.put("dr", interId);
            input.put("id", id);
            if (interId.equals("1")) {
                mvpPresenter.saveResultHttp(prevImages, null, forceMoveJsonBean, datatype);
            } else {
                ArrayList<String> downImages = new ArrayList<>();
                ArrayList<String> upImages = new ArrayList<>();
                //区分已在服务器上的文件和本地待上传的文件
                for (int i = 0; i < prevImages.size(); i++) {
                    if (prevImages.get(i).contains(Constants.HTTPIMAGEURL))
                        downImages.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                    else
                        upImages.add(prevImages.get(i));
                }
                // With nothing local to upload, only the existing server paths are saved.
                if (upImages.size() == 0) {
                    mvpPresenter.saveResultHttp(downImages, null, forceMoveJsonBean, datatype);
                } else
                    mvpPresenter.upLoadPictureToOOS(upImages, downImages, forceMoveJsonBean, ah, person, datatype, uploadMediaTime);
            }

        } else {
            // New record: upload when any attachment exists, passing uploadMediaTime so the times
            // match the files by index.
            if (prevImages.size() > 0)
                mvpPresenter.upLoadPictureToOOS(prevImages, null, forceMoveJsonBean, ah, person, datatype, uploadMediaTime);
            else
                mvpPresenter.saveResultHttp(prevImages, null, forceMoveJsonBean, datatype);
        }
    }

    @Override
    public void setLocation(String address, String latitude, String longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        interViewAddress.setText(address);
    }

    @Override
    public void setInterviewPerson(ArrayList<String> person) {
        interviewList = person;
        if (person.size() == 1) {
            this.person = person.get(0);
            interViewPerson.setText(this.person);
            tvBqtr.setText(this.person);
        }
    }

    /**
     * 根据网络的数据重新组装该页面
     *
     * @param detaiBean
     */
    @Override
    public void setInterviewDetail(DirectForceMoveDetailsBean detaiBean) {
        address = detaiBean.getData().getPosition();
        date = detaiBean.getData().getQtsj();
        person = detaiBean.getData().getBzxr();
        vpath = detaiBean.getData().getVpath();
        // The attachment title row appears only when the record has attachments.
        if (!TextUtils.isEmpty(vpath))
            rlUploadTitle.setVisibility(View.VISIBLE);
        tvSurveyTime.setText(date);
        // Missing server values become "" so the fields stay blank instead of showing null.
        tvBqtr.setText(TextUtils.isEmpty(detaiBean.getData().getBqtr()) ? ""
                : detaiBean.getData().getBqtr());
        tvReson.setText(TextUtils.isEmpty(detaiBean.getData().getJzrsf()) ? "" : detaiBean.getData().getJzrsf());
        replyStartContent.setText(TextUtils.isEmpty(detaiBean.getData().getCcclqk()) ? "" : detaiBean.getData().getCcclqk());
        replyContent.setText(TextUtils.isEmpty(detaiBean.getData().getZxqk()) ? "" : detaiBean.getData().getZxqk());
        // Hints are cleared so the locked fields do not show input prompts.
        tvBqtr.setHint("");
        tvReson.setHint("");
        replyStartContent.setHint("");
        replyContent.setHint("");
        // Fills the grid lists from vpath, then initData redraws and locks the page.
        imageUrlFormat(vpath);
        initData();

        //上证显示链
        if (!TextUtils.isEmpty(vpath) && !TextUtils.isEmpty(detaiBean.getData().getDatamd5chain())) {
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
     * Splits sftg, datamd5chain and vpath on commas into three lists and reads the entry at the
     * tapped position from each. This relies on all three having the same count and order as the
     * grid. For example, vpath "a.jpg,b.m4a", chain "x,y", sftg "p,q" and position 1 give the
     * audio label, the check value "q" and the hash "y".
     */
    private void showChainMsg(int position, DirectForceMoveDetailsBean bean) {
        View contentView = LayoutInflater.from(AddForceMoveViewActivity.this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView chainAh = contentView.findViewById(R.id.tv_chain_ah);
        TextView commitUser = contentView.findViewById(R.id.tv_commit_uesr);
        TextView chainContenType = contentView.findViewById(R.id.tv_chain_content_type);
        TextView chainMeasuer = contentView.findViewById(R.id.tv_chain_measure);
        TextView chainCheck = contentView.findViewById(R.id.tv_chain_check);
        TextView chainDevice = contentView.findViewById(R.id.tv_chain_device);
        TextView chainDate = contentView.findViewById(R.id.tv_chain_date);
        TextView chainAddress = contentView.findViewById(R.id.tv_chain_address);
        TextView chainHashcode = contentView.findViewById(R.id.tv_chain_hashcode);
        chainAh.setText("案号：" + ah);
        String sftg = bean.getData().getSftg();  //是否一致
        String datamd5chain = bean.getData().getDatamd5chain(); //数字指纹
        String vpath = bean.getData().getVpath(); //附件路径

        ArrayList<String> sftgList = new ArrayList<>();
        ArrayList<String> md5List = new ArrayList<>();
        ArrayList<String> vpathList = new ArrayList<>();

        if (sftg.contains(",")) {
            String[] split = sftg.split(",");
            for (int i = 0; i < split.length; i++) {
                sftgList.add(split[i]);
            }
        } else {
            sftgList.add(sftg);
        }
        if (datamd5chain.contains(",")) {
            String[] split = datamd5chain.split(",");
            for (int i = 0; i < split.length; i++) {
                md5List.add(split[i]);
            }
        } else {
            md5List.add(datamd5chain);
        }

        if (vpath.contains(",")) {
            String[] split = vpath.split(",");
            for (int i = 0; i < split.length; i++) {
                vpathList.add(split[i]);
            }
        } else {
            vpathList.add(vpath);
        }
        chainAh.setText("案号：" + ah);
        commitUser.setText("提交人：" + bean.getData().getTjrName());
        // The content label is chosen by file type; a path that matches none keeps the layout's
        // default text.
        if (FTPUtils.isAudio(vpathList.get(position))) {
            chainContenType.setText("文件内容：" + "语音");
        } else if (FTPUtils.isPicture(vpathList.get(position))) {
            chainContenType.setText("文件内容：" + "照片");
        } else if (FTPUtils.isVideo(vpathList.get(position))) {
            chainContenType.setText("文件内容：" + "视频");
        }
        chainMeasuer.setText("执行节点：" + "强制迁出或退出");
        chainCheck.setText("一致性校验：" + sftgList.get(position));
        chainDevice.setText("设备号码：" + bean.getData().getSbhm());
        chainDate.setText("上链时间：" + bean.getData().getAddtime());
        chainAddress.setText("采集地点：" + bean.getData().getPosition());
        chainHashcode.setText(md5List.get(position));
        // 设置好参数之后再show
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the window to 40% alpha while the popup shows; the dismiss listener restores full
        // alpha.
        LawUtils.backgroundAlpha(this, 0.40f);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(AddForceMoveViewActivity.this, 1f);
        });
    }

    @Override
    public void setDate(String str) {

        tvSurveyTime.setText(str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);
            }
        } else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {
            // Photos carry no capture time, so an empty entry holds their slot.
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
            PLog.d(TAG, data.getStringArrayListExtra("IMG_LIST") + " IMG_LIST ");
            PLog.d(TAG, data.getStringExtra("VIDEO_LIST") + " VIDEO_LIST ");
            // A video result may carry images and a video. For 2 images plus a video, three
            // entries are added: "", "" and the video's "cap_time".
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            if (imgList != null) {
                prevImages.addAll(imgList);
                dragImages.addAll(imgList);
                for (int j = 0; j < imgList.size(); j++) {
                    uploadMediaTime.add("");
                }
            }
            String videoPath = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));
                prevImages.add(videoPath);
                dragImages.add(videoPath);
            }
            PLog.d("manny", uploadMediaTime.toString() + "+11");

        } else if (requestCode == REQUEST_LOCAL && resultCode == RESULT_OK) {
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            // When the local picker returns "VEDIO_TIME", that list is taken as the times for the
            // picked items; otherwise each picked item gets "".
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> vedioTime = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(vedioTime);
            } else if (imgList != null) {
                for (int j = 0; j < imgList.size(); j++) {
                    uploadMediaTime.add("");
                }
            }
            if (imgList != null) {
                prevImages.addAll(imgList);
                dragImages.addAll(imgList);
            }
            PLog.d("manny", uploadMediaTime.toString() + "+22");
        } else if (requestCode == REQUEST_INTER_CODE && resultCode == RESULT_OK) {
            // The chosen person also fills the bqtr field, as the single-candidate case does.
            person = data.getStringExtra("xgr");
            interViewPerson.setText(person);
            tvBqtr.setText(person);
        }
        // Every result, including a cancelled one, schedules a grid redraw 1 second later through
        // mhandler.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }

    /**
     * Sets the enabled state of every input and the media buttons from the flag and greys their
     * text. It hides the save row and the media row whatever the flag is.
     */
    private void isCandetail(boolean isEditor) {
        interViewAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        interViewAddress.setEnabled(isEditor);
        interViewAddress.setClickable(isEditor);
        changAddress.setEnabled(isEditor);
        interViewPerson.setEnabled(isEditor);
        interViewPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        changAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvBqtr.setTextColor(AppUtils.getColor(R.color.emergency_3));
        addNterviewPhoto.setEnabled(isEditor);
        addInterviewRecordAudio.setEnabled(isEditor);
        addInterviewVideo.setEnabled(isEditor);
        addInterviewLocal.setEnabled(isEditor);
        switch_have_financial_property.setEnabled(isEditor);
        replyContent.setEnabled(isEditor);
        llSaveAll.setVisibility(View.GONE);

        interViewPerson.setEnabled(isEditor);
        tvReson.setEnabled(isEditor);
        replyStartContent.setEnabled(isEditor);
        replyContent.setEnabled(isEditor);
        llAddMedia.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
            if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
                android.app.AlertDialog.Builder alert_dialog_builder = new android.app.AlertDialog.Builder(this);
                alert_dialog_builder.setMessage("是否取消上传任务？")
                        .setCancelable(false)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                mvpPresenter.cacleTask();//直接结束
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                android.app.AlertDialog alert_dialog = alert_dialog_builder.create();
                alert_dialog.show();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadMediaTime.clear();
        aImageAdapter.setShowChain(false);

    }

    @Override
    public void deleteMediaList(int index) {
        if (index > -1) {
            uploadMediaTime.remove(index);
        }
    }

    /**
     * 时间选择
     */
    @OnClick(R.id.tv_survey_time)
    public void select() {
        // The presenter shows the date picker and returns the choice through setDate.
        mvpPresenter.selectTime();
    }

    /**
     * Handles only message 2018, the delayed grid refresh sent by onActivityResult; returning
     * false leaves the message to the Handler's own handleMessage as well.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2018:
                    aImageAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

}
