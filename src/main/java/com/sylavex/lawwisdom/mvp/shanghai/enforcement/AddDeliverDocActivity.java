/*
 * Drives a form for creating or viewing a service-of-documents record for one case. Case
 * identifiers and an optional record id arrive in the launch Intent, and the is_show_detail flag
 * chooses the path. In detail mode the saved record is fetched and shown read-only until the
 * update icon unlocks it. Otherwise the presenter fills in the default recipient and current
 * location. Child activities return location, recipient, delivery method and media through
 * onActivityResult, which extends two parallel path lists and a capture-time list. commit
 * validates the fields off the UI thread and then hands a DocUnUploadBean to the presenter, which
 * uploads local media before saving.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.lawwisdom.mvp.caseMain.survey.InvestJsonBean;
import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DeliverDocDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DocUnUploadBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiInvestJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.AddDeliverDocPresenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddDeliverDocView;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The screen is also the MyCallBack.DragListener2 for the attachment grid, so deleteMediaList is
 * called back when a dragged item is removed; that keeps uploadMediaTime aligned with the media
 * lists.
 */
public class AddDeliverDocActivity extends MvpActivity<AddDeliverDocPresenter> implements AddDeliverDocView, MyCallBack.DragListener2 {


    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.house_fund_address)
    EditText houseFundAddress;
    @BindView(R.id.investigation_chang_address)
    TextView investigationChangAddress;
    @BindView(R.id.inverstigation_person)
    TextView inverstigationPerson;
    @BindView(R.id.invest_date)
    TextView investDate;
    @BindView(R.id.tv_deliver_text)
    TextView tvDeliverText;
    @BindView(R.id.reply_un_deliver)
    EditText replyUnDeliver;
    @BindView(R.id.rl_un_deliver)
    RelativeLayout rlUnDeliver;
    @BindView(R.id.tv_sign_text)
    TextView tvSignText;
    @BindView(R.id.et_sign_text)
    EditText etSignText;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    @BindView(R.id.tv_sign_text_replace)
    EditText tvSignTextReplace;
    @BindView(R.id.tv_implementation_text)
    EditText tvImplementationText;
    @BindView(R.id.im_forensic_uploaded)
    ImageView imForensicUploaded;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.tv)
    TextView tv;

    private Unbinder unbinder;

    /**
     * Location fields come from the presenter's lookup, from PositionSelectActivity (request 1) or
     * from a loaded record; commit later overwrites address with the trimmed text of the address
     * field.
     */
    private String address;
    private String longitude;
    private String latitude;
    private String respondent;
    private String date;
    private String deliverText;
    private String signText;
    private String signTextReplaceText;
    private String replyUnDeliverText;
    private String implementationText;
    private String ajbs;
    private String ah;
    private String id;
    private String cid;
    private String type;
    /**
     * Time in milliseconds of the last accepted save tap; commit compares against it to drop taps
     * that come less than 3000 ms apart.
     */
    long lastClickTimeCommit;
    /**
     * Candidate recipients from the presenter; they are passed on to InterviewPersonActivity when
     * the recipient field is tapped.
     */
    private List<String> investList = new ArrayList<>();
    /**
     * Every attachment path or URL in the record, used for the count checks and as the input to
     * savaInputData; entries carrying Constants.HTTPIMAGEURL are treated as already stored on the
     * server.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * True only while the chosen delivery method is "未送达"; commit then also requires the
     * non-delivery reason.
     */
    private boolean isDelivew;

    private InvestJsonBean detailBean;
    /**
     * Read from the launch Intent; it chooses between the read-only detail layout and the
     * new-record layout in onCreate.
     */
    private boolean isShowDetail;
    private DocUnUploadBean docUnUploadBean;
    //图片显示 拖动删除
    private ItemTouchHelper itemTouchHelper;

    /**
     * Backing list of the grid adapter, which is also handed to MyCallBack; each capture result is
     * appended here and to prevImages in the same order.
     */
    private ArrayList<String> dragImages = new ArrayList<String>();
    private ShanghaiAImageAdapter aImageAdapter;
    MyCallBack myCallBack;
    /**
     * Gates long-press dragging in the grid: set in new-record mode and when the update icon
     * unlocks a record, left false while a loaded record is read-only.
     */
    boolean isDeleteUpdata = false;
    /**
     * One entry per attachment, in the same order as prevImages: an empty string for photos and
     * audio, and a capture time for videos. deleteMediaList removes entries by index so the
     * positions still match.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<String>();

    MaterialDialog mDialog;

    /**
     * Lets onActivityResult refresh the grid about one second after a result arrives, instead of
     * at once; returning false leaves the message open to any further handling the Handler does.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // 2018 is the only message code this handler acts on, and it is the one
            // onActivityResult posts.
            if (msg.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // type is set before the base class is initialised, so createPresenter already passes "1"
        // to the presenter.
        type = "1";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_doc_add);
        unbinder = ButterKnife.bind(this);
        title.setText("送达记录");
        Intent intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        ah = intent.getStringExtra("ah");
        if (intent.hasExtra("is_show_detail")) {
            isShowDetail = intent.getBooleanExtra("is_show_detail", false);
        }
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        tvSave.setText("保存");
        // Detail mode loads the record by id, hides the edit, delete, save and add-media controls,
        // clears hints and disables input; isDeleteUpdata stays false, so grid items cannot be
        // dragged away.
        if (isShowDetail) {
            getShowDetail(id);
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            llSave.setVisibility(View.GONE);
            llAddMedia.setVisibility(View.GONE);
            investigationChangAddress.setVisibility(View.GONE);
            tvImplementationText.setHint("");
            replyUnDeliver.setHint("");
            tvSignText.setHint("");
            etSignText.setHint("");
            tvSignTextReplace.setHint("");
            tvSave.setEnabled(false);
            // isCandetail(false) greys out and disables the remaining inputs; the enable calls
            // after it repeat part of that work for the sign and delivery fields.
            isCandetail(false);
            tvSignText.setEnabled(false);
            etSignText.setEnabled(false);
            tvDeliverText.setEnabled(false);
            tvSignTextReplace.setEnabled(false);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        } else {
            // New-record mode asks the presenter for the case's recipients and the current
            // location; the results come back asynchronously through setInvesPerson and
            // setLocation.
            mvpPresenter.getInvespPerson(ajbs);
            mvpPresenter.getAddressLoaction();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // The date shows today as yyyy-MM-dd, for example 2-digit month and day as in
            // 2024-03-05, and can be changed later through the presenter's time picker.
            investDate.setText(format.format(new Date(System.currentTimeMillis())));
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isDeleteUpdata = true;
        }
        // initView runs in both modes, after the lists are set up and the detail request has only
        // been started, so the adapter exists before setdetail or any capture result uses it.
        initView();
    }

    /**
     * Builds the attachment grid and its drag-to-delete handling. The adapter and MyCallBack share
     * dragImages, and MyCallBack also gets prevImages, so a drop on the delete area can remove an
     * item from both lists.
     */
    private void initView() {
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, AddDeliverDocActivity.this);
        // Five columns in a vertical staggered grid; a sixth attachment starts the second row.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        // The log line above only runs when prevImages already has entries; on a fresh screen both
        // lists are empty here.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Long-press starts a drag only in an editable state; tapping an item does
                // nothing.
                if (isDeleteUpdata) {
                    itemTouchHelper.startDrag(vh);
                }

            }
        });
        myCallBack.setDragListener2(this);
        // While a drag runs, the tv bar is shown as a drop target; deleteState switches its colour
        // and text between the dark red and light red variants depending on whether the item is
        // over it.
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
        // Allows up to ten spare views of view type 0 in the pool, so scrolling the grid back and
        // forth can reuse cells instead of inflating new ones.
        androidx.recyclerview.widget.RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);

        // The first refresh draws whatever dragImages holds at this point, which is empty in
        // new-record mode.
        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected AddDeliverDocPresenter createPresenter() {
        // The presenter gets this activity both as context and as the view callback, together with
        // the "1" type set at the top of onCreate.
        return new AddDeliverDocPresenter(this, this, type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Turns off chain display on the adapter as the screen is torn down, after the ButterKnife
        // bindings are released.
        aImageAdapter.setShowChain(false);
    }

    @Override
    public void setLocation(String address, String lag, String lng) {
        this.address = address;
        this.latitude = lag;
        this.longitude = lng;
        houseFundAddress.setText(address);
    }

    @Override
    public void setInvesPerson(ArrayList<String> persons) {
        this.investList = persons;
        // The recipient and signer fields are prefilled only when exactly one candidate comes
        // back; with zero or several, the user has to choose one.
        if (investList.size() == 1) {
            inverstigationPerson.setText(investList.get(0));
            etSignText.setText(investList.get(0));
        }
    }

    @Override
    public void setDate(String date, int id) {
        // Only id 1 is handled, which matches the selectTime(1) call made from the date field.
        if (id == 1) {
            investDate.setText(date);
        }
    }

    @Override
    public void setShowDetail(ShanghaiInvestJsonBean showDetail) {
        houseFundAddress.setText(showDetail.position);
        longitude = showDetail.lng;
        latitude = showDetail.lat;
        respondent = showDetail.surveyedUser;
        inverstigationPerson.setText(showDetail.surveyedUser);
        investDate.setText(showDetail.surveyTime);
        cid = showDetail.exCcdcLcbxgx.cid;
        if (!TextUtils.isEmpty(showDetail.exCcdcLcbxgx.enclosure)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        // prevImages is reassigned to the presenter's list here, while dragImages only receives
        // the entries appended to it.
        prevImages = mvpPresenter.imageUrlFormat(showDetail.exCcdcLcbxgx.enclosure);
        dragImages.addAll(prevImages);
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        aImageAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.investigation_chang_address)
    public void changAddress() {
        Intent intent = new Intent(this, PositionSelectActivity.class);
        // Request 1 returns lat, lng and position extras, handled at the top of onActivityResult.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.inverstigation_person)
    public void inverstigationPerson() {
        Intent intent = new Intent(this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "受送达人");
        intent.putExtra("ajbs", ajbs);
        // The current candidate list and any chosen respondent go to the picker; request 2009
        // brings back the chosen name in the xgr extra.
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) investList);
        if (!TextUtils.isEmpty(respondent)) {
            intent.putExtra("xgr", respondent);
        }
        intent.putExtra("type", "2");
        // The picker is opened with the role label "受送达人" and type "2" as its extras.
        startActivityForResult(intent, 2009);
    }

    @OnClick(R.id.invest_date)
    public void investDate() {
        // Opens the presenter's date picker with id 1; the chosen date comes back through setDate.
        mvpPresenter.selectTime(1);
    }

    @OnClick(R.id.back)
    public void onback() {
        finish();
    }

    @OnClick(R.id.tv_deliver_text)
    public void selectType() {
        Intent intent = new Intent(AddDeliverDocActivity.this, SelectDeliverTypeActivity.class);
        // SelectDeliverTypeActivity returns its choice in the type extra under request 1122; that
        // choice decides whether the non-delivery reason is shown and required.
        startActivityForResult(intent, 1122);
    }

    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        // All four add-media actions first call the presenter's uplodSise on prevImages and do
        // nothing when it returns true.
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        // The camera opens only if camera and both storage permissions are all granted; request
        // 1006 returns one path in the take_photo extra.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("isBack", true);
                startActivityForResult(intent, 1006);
            } else {
                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent();
                // The recorder is given a fixed test.m4a path under PathHolder.CATCH and told not
                // to upload itself; request 1003 returns the recording path in IMG_LIST.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
            } else {
                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        // Records at 720p, high quality, with Integer.MAX_VALUE for the two numeric limits;
        // request 1001 returns both IMG_LIST images and an optional VIDEO_LIST path with its
        // cap_time.
        CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P, PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
            } else {
                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.add_interview_local)
    public void local() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        Intent intent = new Intent(this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        // The local picker may select only as many files as are left under Constants.MAXPICSELECT;
        // with three attachments already present, it is allowed MAXPICSELECT minus three.
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, 1002);
    }

    @OnClick(R.id.ll_save)
    public void commit() {
        // Debounce: with a save accepted at 10000 ms, a tap at 11500 ms (1500 ms later) is ignored
        // and one at 13500 ms (3500 ms later) goes through. The timestamp is updated before
        // validation, so a save that fails validation still blocks taps for three seconds.
        if ((System.currentTimeMillis() - lastClickTimeCommit) < 3000) {
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        // Validation and saving run on a pool thread; every message to the user is posted back
        // with runOnUiThread.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {

                // Every form value is read into a field before any check runs, so savaInputData
                // builds the bean only from these fields.
                address = houseFundAddress.getText().toString().trim();
                respondent = inverstigationPerson.getText().toString().trim();
                date = investDate.getText().toString().trim();
                deliverText = tvDeliverText.getText().toString().trim();
                signText = etSignText.getText().toString().trim();
                signTextReplaceText = tvSignTextReplace.getText().toString().trim();
                replyUnDeliverText = replyUnDeliver.getText().toString().trim();
                implementationText = tvImplementationText.getText().toString().trim();

                // Checks run in a fixed order (place, recipient, delivery method, signer,
                // non-delivery reason), and only the first missing value is reported.
                if (TextUtils.isEmpty(address)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择送达地点");
                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(respondent)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择受送达人");
                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(deliverText)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择送达方式");
                        }
                    });
                    return;
                }
                // Either the signer or the proxy signer is enough; only both being empty stops the
                // save.
                if (TextUtils.isEmpty(signText) && TextUtils.isEmpty(signTextReplaceText)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择签收人或填写代签人");
                        }
                    });
                    return;
                }

                // The reason is required only when "未送达" was chosen; in every other case an empty
                // reason is allowed.
                if (isDelivew && TextUtils.isEmpty(replyUnDeliverText)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请填写未送达原因");
                        }
                    });
                    return;
                }

                // Both new records and unlocked existing ones are sent to the same
                // Constants.ADD_SDWS_SHANGHAI endpoint; savaInputData tells them apart by whether
                // id is set.
                savaInputData(Constants.ADD_SDWS_SHANGHAI);
            }
        });

    }


    /**
     * @param url
     */
    private void savaInputData(String url) {
        // Copies the validated fields and the device number into a new bean, then picks a save
        // path. More than 9 attachments stops the save, for example 10 paths show the limit toast
        // and send nothing. When all attachments are already stored, the record is saved directly;
        // when local files are present, the presenter uploads them first.
        docUnUploadBean = new DocUnUploadBean();
        docUnUploadBean.sdsj = date;
        docUnUploadBean.position = address;
        docUnUploadBean.ah = ah;
        docUnUploadBean.ssdr = respondent;
        docUnUploadBean.sdfs = deliverText;
        docUnUploadBean.qsr = signText;
        docUnUploadBean.dqr = signTextReplaceText;
        docUnUploadBean.wsdyy = replyUnDeliverText;
        docUnUploadBean.zzqk = implementationText;
        docUnUploadBean.ajbs = ajbs;
        docUnUploadBean.sbhm = Utils.getDivicesNumbr(this);
        //最多9个图片附件
        if (prevImages.size() > 9) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showToast("最多支持上传9个附件");
                }
            });
            return;
        }
        // A non-empty id means an existing record is being saved again, so prevImages can mix
        // stored URLs and newly captured local paths.
        if (!TextUtils.isEmpty(id)) {
            ArrayList<String> deleteFile = new ArrayList<>();
            ArrayList<String> httpFile = new ArrayList<>();
            // Entries containing HTTPIMAGEURL go, with that prefix removed, into deleteFile; all
            // other entries go into httpFile. Example: ["<HTTPIMAGEURL>a.jpg", "/sdcard/b.jpg"]
            // gives deleteFile ["a.jpg"] and httpFile ["/sdcard/b.jpg"].
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    deleteFile.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    httpFile.add(prevImages.get(i));
                }
            }
            // With no local files, the record is saved at once with only the stored paths;
            // otherwise the local files are uploaded along with uploadMediaTime, whose order
            // matches prevImages.
            if (httpFile.size() == 0) {
                mvpPresenter.saveResultHttp(deleteFile, null, docUnUploadBean, url);
            } else {
                mvpPresenter.upLoadPictureToOOS(httpFile, deleteFile, docUnUploadBean, ah, respondent, url, date, uploadMediaTime);
            }
        } else {
            // A new record with attachments uploads all of prevImages; with none, it is saved
            // directly and the empty list is passed as the first argument.
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, docUnUploadBean, ah, respondent, url, date, uploadMediaTime);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, docUnUploadBean, url);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is handled whatever the result code, as long as data is present; every other
        // branch requires RESULT_OK.
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                houseFundAddress.setText(address);
            }
        }
        //拍照
        else if (requestCode == 1006 && resultCode == RESULT_OK) {
            // A photo adds one path to each list plus an empty capture time, so all three lists
            // grow by one.
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));
        }//录音
        else if (requestCode == 1003 && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));
        }
        //视频
        else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The video result adds its images first, each with an empty time, and then the video
            // path with its cap_time. Example: two frames and one video add ["", "", cap_time] in
            // the same order as the three paths.
            prevImages.addAll(data.getStringArrayListExtra("IMG_LIST"));
            dragImages.addAll(data.getStringArrayListExtra("IMG_LIST"));
            String video_path = data.getStringExtra("VIDEO_LIST");
            ArrayList<String> image_Path = data.getStringArrayListExtra("IMG_LIST");

            // The same IMG_LIST extra is read again here, only to count how many empty time
            // entries to add.
            if (image_Path != null) {
                for (int i = 0; i < image_Path.size(); i++) {
                    uploadMediaTime.add("");
                }
            }

            // The video path is added only when a VIDEO_LIST extra is present, so an image-only
            // result adds no capture time.
            if (data.getStringExtra("VIDEO_LIST") != null) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));
                prevImages.add(video_path);
                dragImages.add(video_path);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> image = data.getStringArrayListExtra("IMG_LIST");
            // When the picker returns VEDIO_TIME, that list is taken as the time entries for the
            // picked files; otherwise one empty time is added per picked file.
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> localMediaTime = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(localMediaTime);
            } else {
                if (image != null) {
                    for (int i = 0; i < image.size(); i++) {
                        uploadMediaTime.add("");
                    }
                }
            }
            // The picked files are appended to both lists after the time entries are added.
            prevImages.addAll(image);
            dragImages.addAll(image);
            //被访谈人信息
        } else if (requestCode == 2009 && resultCode == RESULT_OK) {
            // The chosen respondent also prefills the signer field, which the user can still edit.
            respondent = data.getStringExtra("xgr");
            inverstigationPerson.setText(respondent);
            etSignText.setText(respondent);
        } else if (requestCode == 1122 && resultCode == RESULT_OK) {
            String type = data.getStringExtra("type");
            // Only the "未送达" method shows the reason field and makes it required; any other choice
            // hides it and clears the requirement.
            if ("未送达".equals(type)) {
                rlUnDeliver.setVisibility(View.VISIBLE);
                isDelivew = true;
            } else {
                rlUnDeliver.setVisibility(View.GONE);
                isDelivew = false;
            }
            tvDeliverText.setText(type);
        } else if (requestCode == 1022 && resultCode == RESULT_OK) {
            if (data.hasExtra("name")) {
                String name = data.getStringExtra("name");
                etSignText.setText(name);
            }

        }
        // Posted after every result, including cancelled and unmatched ones, so the grid is
        // redrawn one second later from the updated dragImages.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }

    /**
     * Sets whether the form can be edited, for read-only display (false) or after the update icon
     * (true). The grey emergency_3 text colour is applied in both cases.
     */
    private void isCandetail(boolean isCancd) {
        houseFundAddress.setFocusableInTouchMode(isCancd);
        houseFundAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        investigationChangAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        investigationChangAddress.setEnabled(isCancd);
        inverstigationPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        inverstigationPerson.setEnabled(isCancd);
        investDate.setEnabled(isCancd);
        investDate.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvSignTextReplace.setTextColor(AppUtils.getColor(R.color.emergency_3));
        etSignText.setTextColor(AppUtils.getColor(R.color.emergency_3));
        tvDeliverText.setTextColor(AppUtils.getColor(R.color.emergency_3));
        investDate.setTextColor(AppUtils.getColor(R.color.emergency_3));
        llPhoto.setEnabled(isCancd);
        // The delivery-method field is first disabled and then set to isCancd further down, so it
        // ends up editable only when isCancd is true.
        tvDeliverText.setEnabled(false);
        addNterviewPhoto.setEnabled(isCancd);
        addInterviewRecordAudio.setEnabled(isCancd);
        addInterviewVideo.setEnabled(isCancd);
        addInterviewLocal.setEnabled(isCancd);
        tvDeliverText.setEnabled(isCancd);
        replyUnDeliver.setEnabled(isCancd);
        tvSignText.setEnabled(isCancd);
        etSignText.setEnabled(isCancd);
        tvSignTextReplace.setEnabled(isCancd);
        tvImplementationText.setEnabled(isCancd);

    }


    @OnClick({R.id.update, R.id.back, R.id.delte})
    public void onviewClicked(View view) {
        // Handles update, back and delete; back is also bound to onback, so both handlers can run
        // on one tap and both just finish the screen.
        switch (view.getId()) {
            case R.id.update:
                // Unlocking turns on dragging, re-enables the save button with the active
                // background, and makes the inputs editable.
                isDeleteUpdata = true;
                CustomToast.showToast("已开启可编辑状态");
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isCandetail(true);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                // Deletion asks for confirmation first; only the positive button calls the
                // presenter with the loaded record's id.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mvpPresenter.deleteDetail(id);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build().show();
                break;
        }
    }

    /**
     * Posts the record id to the detail endpoint with a progress dialog shown; the dialog is
     * dismissed on both success and failure before anything else happens.
     */
    protected void getShowDetail(String id) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETDETAIL_SHANGHAI, map, new BeanCallBack<DeliverDocDetailsBean>() {
            @Override
            public void onSuccess(DeliverDocDetailsBean result) {
                disDialog();
                // A reply that parsed but has iserror set is reported as an Error with code 50 and
                // the serve_fail message, through the same handleError path as a network failure.
                if (!result.iserror) {
                    setdetail(result.getData());
                } else {
                    Error error = new Error(50, getString(R.string.serve_fail));
                    handleError(error);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, DeliverDocDetailsBean.class);
    }


    /**
     * Copies the saved record into the form, sets chain display for the grid, then replaces
     * prevImages with the parsed vpath entries and appends them to dragImages.
     */
    private void setdetail(DeliverDocDetailsBean.DataBean deliverDocDetailsBean) {
        houseFundAddress.setText(deliverDocDetailsBean.getPosition());
        inverstigationPerson.setText(deliverDocDetailsBean.getSsdr());
        investDate.setText(deliverDocDetailsBean.getSdsj());
        tvDeliverText.setText(deliverDocDetailsBean.getSdfs());
        // The method is trimmed before the comparison, so the reason row appears even if the
        // stored value has surrounding spaces.
        if ("未送达".equals(deliverDocDetailsBean.getSdfs().trim())) {
            rlUnDeliver.setVisibility(View.VISIBLE);
            replyUnDeliver.setText(deliverDocDetailsBean.getWsdyy());
        } else {
            rlUnDeliver.setVisibility(View.GONE);
        }
        etSignText.setText(deliverDocDetailsBean.getQsr());
        tvSignTextReplace.setText(deliverDocDetailsBean.getDqr());
        tvImplementationText.setText(deliverDocDetailsBean.getZzqk());
        if (!TextUtils.isEmpty(deliverDocDetailsBean.getVpath())) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        // Chain details are offered only when both vpath and datamd5chain are non-empty; tapping
        // an item's chain marker opens showChainMsg for that position.
        if (!TextUtils.isEmpty(deliverDocDetailsBean.getVpath()) && !TextUtils.isEmpty(deliverDocDetailsBean.getDatamd5chain())) {
            aImageAdapter.setShowChain(true);
            aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
                @Override
                public void onItemChainClick(View view, int postion) {
                    showChainMsg(postion, deliverDocDetailsBean);
                }
            });
        } else {
            aImageAdapter.setShowChain(false);
        }

        // prevImages is refilled with the parsed saved paths, and the same entries are appended to
        // the grid's list.
        prevImages.clear();
        prevImages.addAll(mvpPresenter.imageUrlFormat(deliverDocDetailsBean.getVpath()));
        dragImages.addAll(prevImages);
        aImageAdapter.notifyDataSetChanged();
    }

    private void showChainMsg(int position, DeliverDocDetailsBean.DataBean data) {
        // Builds a popup for one attachment from three comma-separated lists on the record. The
        // same position picks the path, the check result and the chain hash, so all three lists
        // must be in the same order as the grid items.
        View v = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow pop = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup gets a background drawable, together with the outside-touchable setting below,
        // so a tap outside it can dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());

        TextView tv_ah = v.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = v.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = v.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = v.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = v.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = v.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = v.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = v.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = v.findViewById(R.id.tv_chain_hashcode);

        tv_ah.setText("案号：" + ah);

        // 逗号分隔的多个附件：校验结果、链上哈希、文件路径
        String sftg = data.getSftg();
        String datamd5chain = data.getDatamd5chain();
        String vpath = data.getVpath();

        ArrayList<String> tgList = new ArrayList<>();
        ArrayList<String> md5List = new ArrayList<>();
        ArrayList<String> vpathList = new ArrayList<>();

        // A value without a comma becomes a one-element list, the same result split would give.
        if (sftg.contains(",")) {
            String[] split = sftg.split(",");
            for (int i = 0; i < split.length; i++) {
                tgList.add(split[i]);
            }
        } else {
            tgList.add(sftg);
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

        tv_ah.setText("案号：" + ah);
        tv_commit_uesr.setText("提交人：" + data.getTjrName());

        // The content label is chosen by testing the path as audio, then picture, then video; if
        // none match, the label keeps its layout text. Example: vpath "a.jpg,b.m4a" with position
        // 1 checks b.m4a.
        if (FTPUtils.isAudio(vpathList.get(position))) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(vpathList.get(position))) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(vpathList.get(position))) {
            tv_chain_content_type.setText("文件内容：视频");
        }

        tv_chain_measure.setText("执行节点：送达记录");

        // The check result and hash are taken at the same index as the path; with fewer entries in
        // sftg or datamd5chain than in vpath, a later position has no matching entry.
        tv_chain_check.setText("一致性校验：" + tgList.get(position));
        tv_chain_device.setText("设备号码：" + data.getSbhm());
        tv_chain_date.setText("上链时间：" + data.getCreatetime());

        tv_chain_address.setText("采集地点：" + data.getPosition());
        tv_chain_hashcode.setText(md5List.get(position));

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The window is dimmed to 40% while the popup is shown, and the dismiss listener brings it
        // back to full opacity.
        LawUtils.backgroundAlpha(this, 0.4f);
        pop.setOnDismissListener(() -> LawUtils.backgroundAlpha(AddDeliverDocActivity.this, 1.0f));
    }

    @Override
    public void onBackPressed() {
        // While the presenter's upload popup is showing, back asks whether to cancel the upload
        // instead of leaving; a yes cancels the task through the presenter and keeps the screen
        // open.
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
     * A negative index, used when no item was removed, is ignored; any other index removes the
     * capture time at the same position as the removed attachment.
     */
    @Override
    public void deleteMediaList(int index) {
        if (index > -1) {
            uploadMediaTime.remove(index);
        }
    }

    @OnClick(R.id.tv_sign_text)
    public void selectSignPeople() {
    }
}
