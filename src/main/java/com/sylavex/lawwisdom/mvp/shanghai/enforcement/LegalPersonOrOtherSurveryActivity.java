/*
 * Records a survey of a legal person or other organisation in an enforcement case, or shows an
 * existing one for viewing, editing and deletion. The record holds a location, a surveyed person,
 * a date, seven yes/no switches, the sections ticked, reply text and media attachments. In new
 * mode the presenter supplies the location and candidate people. Media pickers return through
 * onActivityResult into prevImages, dragImages and uploadMediaTime. On save, the form is read on a
 * pool thread, turned into a ShanghaiInvestJsonBean and passed to the presenter, which either
 * uploads files first or saves directly. With the is_show_detail extra, the record is fetched over
 * HTTP into a read-only form that the update button unlocks.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.GetLegalPersonOrOtherServerBean;
import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.SwitchAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiInvestJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiLegalPersonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.InvestigationPresenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.InvestigationView;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LegalPersonOrOtherSurveryActivity extends MvpActivity<InvestigationPresenter> implements InvestigationView, MyCallBack.DragListener2 {

    @BindView(R.id.title)
    TextView titles;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rcv_result_invest)
    RecyclerView rcvResultInvest;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.investigation_chang_address)
    TextView investigationChangAddress;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.inverstigation_person)
    TextView inverstigationPerson;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.invest_date)
    TextView investDate;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.house_fund_address)
    EditText houseFundAddress;
    @BindView(R.id.reply_content)
    EditText replyContent;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    /**
     * Survey type code, sent as surveyType both to the detail endpoint and in every saved bean,
     * and handed to the presenter's constructor.
     */
    private String type;
    private Unbinder unbinder;
    private String tid;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    /**
     * True in new mode and after the update button is pressed; while false, a long press on an
     * attachment does not start a drag.
     */
    boolean isDeleteUpdata = false;
    /**
     * Capture time per attachment, with "" where none is known; savaInputData reads it by the same
     * index as prevImages, and deleteMediaList removes entries by position.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();

    /**
     * Seven switch values, one per title, all false at first and overwritten from the server
     * record in detail mode.
     */
    private List<Boolean> mData = new ArrayList<>();
    /**
     * Whether each title is ticked for inclusion in dcnr; in new mode only the first starts
     * ticked.
     */
    private List<Boolean> mDataChecked = new ArrayList<>();
    private SwitchAdapter mSwitchAdapter;
    /**
     * chidId and pkccdc come from the nested record of a loaded detail; chidId is sent back as the
     * nested id when an edited record is saved.
     */
    private String longitude, latitude, address, respondent, date, content, ah, ajbs, id, chidId, pkccdc;
    private boolean isShowDetail, state;
    /**
     * Index order here matches the nested fields zsd, jycs, qyxzsl, touzijingying, hbfl, zqzw,
     * bgzz in savaInputData and setdetail, so reordering this array would mismatch labels and
     * saved values.
     */
    private String[] title = {"住所地", "经营场所", "企业性质及设立", "合并分立", "投资经营", "债权债务", "变更终止"};
    /**
     * Attachment paths: local file paths for newly added media, or server URLs containing
     * Constants.HTTPIMAGEURL for media loaded from a detail record.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ShanghaiAImageAdapter aImageAdapter;
    /**
     * List the image adapter displays; it receives the same additions as prevImages and is
     * reordered by dragging.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    MyCallBack myCallBack;
    /**
     * Message 2018 refreshes the image grid; onActivityResult posts it with a 1000 ms delay after
     * every result, so new attachments appear about a second later.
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
     * Time of the last accepted save tap, compared against the clock in commit to drop repeat
     * taps.
     */
    long lastClickTimeCommit, lastClickTimeCancel;
    /**
     * Candidate surveyed people from the presenter, passed on to the person picker.
     */
    private List<String> investList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it already holds its value if the base class builds the
        // presenter during super.onCreate.
        type = "4";//法人或者其他组织调查
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legalperson);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setTitle("法人或其他组织调查");
        titles.setText("法人或其他组织调查");
        Intent intent = getIntent();
        // Every extra is optional; a missing one leaves the field null or false, and a false
        // isShowDetail selects new-record mode.
        if (intent.hasExtra("ajbs"))
            ajbs = intent.getStringExtra("ajbs");
        if (intent.hasExtra("ah"))
            ah = intent.getStringExtra("ah");
        if (intent.hasExtra("is_show_detail"))
            isShowDetail = intent.getBooleanExtra("is_show_detail", false);
        if (intent.hasExtra("id"))
            id = intent.getStringExtra("id");
        if (intent.hasExtra(Constants.SONGJIANG_TID))
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);
        initView();
    }

    private void initView() {
        AppUtils.editTextViewSmooth(replyContent, R.id.reply_content);
        boolean b = false;

        // Builds one entry per title in each list; a new record ends with mDataChecked = [true,
        // false, false, false, false, false, false], a detail view with all seven false until
        // server data arrives.
        for (int i = 0; i < title.length; i++) {
            mData.add(b);
            if (i == 0 && !isShowDetail) {
                mDataChecked.add(true);
            } else {
                mDataChecked.add(b);
            }
        }
        if (isShowDetail) {
            if (TextMessageUtils.isShanghaiUser()) {//上海的用户直接不添加可编辑权限
                update.setVisibility(View.GONE);
                delte.setVisibility(View.GONE);
            } else {
                delte.setVisibility(View.VISIBLE);
                update.setVisibility(View.VISIBLE);
            }
            // The request runs asynchronously; the form is filled later in setdetail, while the
            // steps below lock it straight away.
            getShowDetail(id, type);
            tvSave.setEnabled(false);
            llSave.setVisibility(View.GONE);
            llAddMedia.setVisibility(View.GONE);//添加跟多类型布局
            investigationChangAddress.setVisibility(View.GONE);
            replyContent.setHint("");
            isCandetail(false);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
            // Seven false entries keep the switch rows read-only in detail mode.
            for (int i = 0; i < title.length; i++) {
                canEditAble.add(i, b);
            }
        } else {
            // The presenter reports the device location back through setLocation, which fills the
            // address field.
            mvpPresenter.getAddressLoaction();
            // Today's date, formatted as four-digit year, month and day joined by dashes.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            investDate.setText(format.format(new Date(System.currentTimeMillis())));
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isDeleteUpdata = true;
            for (int i = 0; i < title.length; i++) {
                canEditAble.add(i, true);
            }
        }
        // Runs in both modes; the candidate list comes back through setInvesPerson.
        mvpPresenter.getInvespPerson(ajbs);
        // The adapter receives the mData, canEditAble and mDataChecked lists; savaInputData later
        // reads switch and tick state back through getListState and getChecked rather than from
        // these fields.
        mSwitchAdapter = new SwitchAdapter(mData, title, LegalPersonOrOtherSurveryActivity.this, canEditAble, mDataChecked);
        rcvResultInvest.setLayoutManager(new LinearLayoutManager(this));
        rcvResultInvest.setAdapter(mSwitchAdapter);
        mSwitchAdapter.notifyDataSetChanged();
        // The grid shows dragImages; prevImages is the list sent on save, and MyCallBack below is
        // given both.
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        // Five columns, laid out vertically.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));

        // MyCallBack receives the adapter and both path lists so that drag reordering and
        // drag-to-delete can update them.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        // A long press starts a drag only when editing is allowed; a plain tap does nothing.
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (isDeleteUpdata) {//详情不能拖拽
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });
        // Keeps up to 10 recycled views of view type 0, and turns off nested scrolling so the grid
        // scrolls with the outer layout.
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        rcvImg.setNestedScrollingEnabled(false);
        aImageAdapter.notifyDataSetChanged();
        // Registers this activity so deleteMediaList is called when an attachment is removed,
        // keeping uploadMediaTime in step with the path lists.
        myCallBack.setDragListener2(this);
        // tv acts as the delete zone: it appears while a drag is under way and switches text and
        // colour when the dragged item is over it.
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {//滑动删除状态回调
                if (delete) {
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);

                }
            }

            @Override
            public void dragState(boolean clearView) {//拖拽状态回调
                if (clearView) {
                    tv.setVisibility(View.VISIBLE);

                } else {
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {

            }
        });
    }


    @Override
    public void setLocation(String address, String lat, String lng) {
        this.address = address;
        this.latitude = lat;
        this.longitude = lng;
        houseFundAddress.setText(address);
    }

    @Override
    public void setInvesPerson(ArrayList<String> mInterviewPerson) {
        this.investList = mInterviewPerson;
        if (investList.size() == 1) {
            inverstigationPerson.setText(this.investList.get(0));
        }
    }

    @Override
    public void setDate(String date, int type) {
        investDate.setText(date);
    }

    @Override
    protected InvestigationPresenter createPresenter() {
        return new InvestigationPresenter(this, this, type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        aImageAdapter.setShowChain(false);
    }

    @OnClick(R.id.investigation_chang_address)
    public void changAddress() {
        // Request code 0x01; the result supplies lat, lng and position.
        Intent intent = new Intent(this, PositionSelectActivity.class);
        startActivityForResult(intent, 0x01);
    }

    @OnClick(R.id.inverstigation_person)
    public void inverstigationPerson() {
        // Opens the person picker with request code 2009, passing the case, the candidate list and
        // any current choice as "xgr"; the chosen name returns under "xgr".
        Intent intent = new Intent(this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "被执行人");
        intent.putExtra("ajbs", ajbs);
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) investList);
        if (!TextUtils.isEmpty(respondent))
            intent.putExtra("xgr", this.respondent);
        intent.putExtra("type", "2");
        startActivityForResult(intent, 2009);
    }

    @OnClick(R.id.invest_date)
    public void investDate() {
        // The presenter shows a date picker and reports the chosen date through setDate.
        mvpPresenter.selectTime(1);
    }

    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {

        // Each add-media handler first asks the presenter about the current attachments; true
        // aborts, and no picker opens.
        if (mvpPresenter.uplodSise(prevImages))
            return;

        // Recording opens only if all three permissions are granted; the recorded file path
        // returns under IMG_LIST with request code 1003.
        PermissionX.init(LegalPersonOrOtherSurveryActivity.this)
                .permissions(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent();
                        intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                        intent.putExtra("is_upload_osss", false);
                        intent.setClass(LegalPersonOrOtherSurveryActivity.this, NewRecoderActivity.class);
                        startActivityForResult(intent, 1003);
                    } else {
                        Toast.makeText(LegalPersonOrOtherSurveryActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.add_interview_video)
    public void takeVideo() {

        if (mvpPresenter.uplodSise(prevImages))
            return;

        // 720p high-quality capture, with Integer.MAX_VALUE for both numeric limits.
        final CaptureConfiguration configuration =
                new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                        Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        PermissionX.init(LegalPersonOrOtherSurveryActivity.this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(LegalPersonOrOtherSurveryActivity.this, VideoCaptureActivity.class);
                        intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                        intent.putExtra("is_upload_osss", false);
                        // Request code 1001; the result may carry photos under IMG_LIST and one
                        // video under VIDEO_LIST with its cap_time.
                        startActivityForResult(intent, 1001);
                    } else {
                        Toast.makeText(LegalPersonOrOtherSurveryActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.add_interview_local)
    public void local() {

        if (mvpPresenter.uplodSise(prevImages))
            return;

        Intent intent = new Intent(this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        // Caps the selection at what remains: with 3 files already attached, at most
        // Constants.MAXPICSELECT minus 3 more can be chosen.
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, 1002);
    }

    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {

        if (mvpPresenter.uplodSise(prevImages))
            return;

        PermissionX.init(LegalPersonOrOtherSurveryActivity.this)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Request code 1006; the photo path returns under take_photo.
                        Intent it = new Intent(this, FastCameraActivity.class);
                        it.putExtra("isBack", true);
                        startActivityForResult(it, 1006);
                    } else {
                        Toast.makeText(LegalPersonOrOtherSurveryActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.tv_save)
    public void commit() {
        // Ignores taps within 3000 ms of the last stamp. The stamp is written at tap time, before
        // the background task is submitted.
        if ((System.currentTimeMillis() - lastClickTimeCommit) < 3000)
            return;
        lastClickTimeCommit = System.currentTimeMillis();
        // Field reads, validation and the save call run on a pool thread; each toast is posted
        // back to the main thread with runOnUiThread.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                address = houseFundAddress.getText().toString().trim();
                respondent = inverstigationPerson.getText().toString().trim();
                date = investDate.getText().toString().trim();
                content = replyContent.getText().toString().trim();
                // Snapshot of the seven switch values; savaInputData reads indexes 0 to 6, so the
                // adapter must return at least seven entries.
                listState = mSwitchAdapter.getListState();//获取当前状态
                if (TextUtils.isEmpty(address)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择调查地点");
                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(respondent)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择被调查人");
                        }
                    });
                    return;
                }
                // A new record is inserted; a record opened from a detail view is saved as an
                // update.
                if (!isShowDetail) {
                    savaInputData("", Constants.INSERT_EXCCDC_SHANGHAI);
                } else {
                    savaInputData("", Constants.UPDATE_EXCCDC_SHANGHAI);
                }
            }
        });
    }

    private void savaInputData(String uploadTid, String saveType) {
        // Builds the request bean from the fields commit just read and hands it to the presenter,
        // either to upload local files first or to save directly.
        ShanghaiInvestJsonBean investJsonBean = new ShanghaiInvestJsonBean();
        ShanghaiInvestJsonBean.ExCcdcFrOrQtzz listinvesJsonBeans = new ShanghaiInvestJsonBean.ExCcdcFrOrQtzz();
        mDataChecked = mSwitchAdapter.getChecked();
        StringBuilder builder = new StringBuilder();
        // Joins the ticked titles, each followed by a slash: ticks on items 0 and 2 give
        // "title0/title2/" with a trailing slash, which setdetail decodes with contains.
        for (int i = 0; i < mDataChecked.size(); i++) {
            if (mDataChecked.get(i)) {
                builder.append(title[i]);
                builder.append("/");
            }
        }
        investJsonBean.ah = ah;
        investJsonBean.dcnr = builder.toString();
        investJsonBean.ajbs = ajbs;
        investJsonBean.position = address;
        investJsonBean.surveyedUser = respondent;
        investJsonBean.surveyTime = date;
        investJsonBean.surveyType = type;
        investJsonBean.lat = latitude;
        investJsonBean.lng = longitude;
        investJsonBean.sbhm = Utils.getDivicesNumbr(this);
        // Each switch is encoded as "1" when on and "2" when off; setdetail treats any value other
        // than "2" as on.
        listinvesJsonBeans.zsd = listState.get(0) ? "1" : "2";
        listinvesJsonBeans.jycs = listState.get(1) ? "1" : "2";
        listinvesJsonBeans.qyxzsl = listState.get(2) ? "1" : "2";
        listinvesJsonBeans.touzijingying = listState.get(3) ? "1" : "2";
        listinvesJsonBeans.hbfl = listState.get(4) ? "1" : "2";
        listinvesJsonBeans.zqzw = listState.get(5) ? "1" : "2";
        listinvesJsonBeans.bgzz = listState.get(6) ? "1" : "2";
        listinvesJsonBeans.hfnr = content;

        if (!TextUtils.isEmpty(uploadTid))
            listinvesJsonBeans.pkccdc = uploadTid;
        // chidId is set only after a detail record loads, so only updates carry the nested record
        // id.
        if (!TextUtils.isEmpty(chidId))
            listinvesJsonBeans.id = chidId;

        investJsonBean.exCcdcFrOrQtzz = listinvesJsonBeans;

        // More than 9 attachments stops the save with a toast; nothing is sent.
        if (prevImages.size() > 9) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showToast("最多支持上传9个附件");
                }
            });
        } else {
            // With a record id this is an edit. Server URLs are stripped of the prefix and kept as
            // already uploaded, while local files and their times go to upload. For example,
            // prevImages [HTTPIMAGEURL + "a.jpg", "/sd/b.mp4"] with times ["", "t"] gives
            // netWorkPic ["a.jpg"], localWorkPic ["/sd/b.mp4"] and localMediaTime ["t"].
            if (!TextUtils.isEmpty(id)) {//修改详情的时候
                investJsonBean.id = id;
                ArrayList<String> netWorkPic = new ArrayList<>();//网络详情返回的路径
                ArrayList<String> localWorkPic = new ArrayList<>();//本地添加的图片、取证
                ArrayList<String> localMediaTime = new ArrayList<>();
                for (int i = 0; i < prevImages.size(); i++) {
                    if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {//网络路径已经上传过的
                        netWorkPic.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                    } else {//本地添加的图片
                        localWorkPic.add(prevImages.get(i));
                        // Guards the time lookup, so a time list shorter than prevImages drops
                        // times rather than throwing.
                        if (i < uploadMediaTime.size())
                            localMediaTime.add(uploadMediaTime.get(i));
                    }
                }
                if (localWorkPic.size() == 0) {//本地添加的没传文件，则直接生成md5上传
                    mvpPresenter.saveResultHttp(netWorkPic, null, investJsonBean, saveType);
                } else {
                    mvpPresenter.upLoadPictureToOOS(localWorkPic, netWorkPic, investJsonBean, ah, respondent, saveType, date, localMediaTime);
                }

            } else {
                // New record: upload every attachment with its times if there are any; otherwise
                // save with the empty list.
                if (prevImages.size() > 0)
                    mvpPresenter.upLoadPictureToOOS(prevImages, null, investJsonBean, ah, respondent, saveType, date, uploadMediaTime);
                else
                    mvpPresenter.saveResultHttp(prevImages, null, investJsonBean, saveType);
            }
        }
    }

    @Override
    public void setShowDetail(ShanghaiInvestJsonBean
                                      investJsonBean) {
        houseFundAddress.setText(investJsonBean.position);
        longitude = investJsonBean.lng;
        latitude = investJsonBean.lat;
        respondent = investJsonBean.surveyedUser;
        inverstigationPerson.setText(respondent);
        investDate.setText(investJsonBean.surveyTime);
        if (!TextUtils.isEmpty(investJsonBean.exCcdcFrOrQtzz.vpath)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        prevImages = mvpPresenter.imageUrlFormat(investJsonBean.exCcdcFrOrQtzz.vpath);
        replyContent.setText(investJsonBean.exCcdcFrOrQtzz.hfnr);
        dragImages.addAll(prevImages);
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        aImageAdapter.notifyDataSetChanged();
        pkccdc = investJsonBean.exCcdcFrOrQtzz.pkccdc;
        chidId = investJsonBean.exCcdcFrOrQtzz.id;
        // "2" means off; any other value turns the switch on.
        mData.set(0, !investJsonBean.exCcdcFrOrQtzz.zsd.equals("2"));
        mData.set(1, !investJsonBean.exCcdcFrOrQtzz.jycs.equals("2"));
        mData.set(2, !investJsonBean.exCcdcFrOrQtzz.qyxzsl.equals("2"));
        mData.set(3, !investJsonBean.exCcdcFrOrQtzz.touzijingying.equals("2"));
        mData.set(4, !investJsonBean.exCcdcFrOrQtzz.hbfl.equals("2"));
        mData.set(5, !investJsonBean.exCcdcFrOrQtzz.zqzw.equals("2"));
        mData.set(6, !investJsonBean.exCcdcFrOrQtzz.bgzz.equals("2"));
        // An empty dcnr leaves the ticks as they were; otherwise a title is ticked exactly when
        // its label occurs in dcnr.
        if (!TextUtils.isEmpty(investJsonBean.dcnr)) {
            for (int i = 0; i < title.length; i++) {
                if (investJsonBean.dcnr.contains(title[i])) {
                    mDataChecked.set(i, true);
                } else {
                    mDataChecked.set(i, false);
                }
            }
        }
        mSwitchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x01) {//调查地点
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                houseFundAddress.setText(address);
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {//拍照回调
            // Photos carry no capture time, so an empty entry keeps the list aligned with the new
            // path.
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {//录音回调
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            //系统录像回调
            ArrayList<String> imageList = data.getStringArrayListExtra("IMG_LIST");
            // Photos from the capture screen each get an empty time entry.
            if (imageList != null) {
                prevImages.addAll(imageList);
                dragImages.addAll(imageList);
                for (int i = 0; i < imageList.size(); i++) {
                    uploadMediaTime.add("");
                }
            }

            // A captured video is appended after any photos, together with its capture time.
            String stringExtra = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));
                prevImages.add(stringExtra);
                dragImages.add(stringExtra);
            }

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Local picks use the returned VEDIO_TIME list when present, or else one empty time
            // per returned path.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("IMG_LIST");

            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> stringArrayListExtra1 = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(stringArrayListExtra1);
            } else {
                if (stringArrayListExtra != null) {
                    for (int i = 0; i < stringArrayListExtra.size(); i++) {
                        uploadMediaTime.add("");
                    }
                }
            }

            if (stringArrayListExtra != null) {
                prevImages.addAll(stringArrayListExtra);
                dragImages.addAll(stringArrayListExtra);
            }
        } else if (requestCode == 2009 && resultCode == RESULT_OK) {
            // The picker returns the chosen surveyed person under "xgr".
            this.respondent = data.getStringExtra("xgr");
            inverstigationPerson.setText(respondent);
        }
        // Posted after every result, including cancelled ones, so the grid refresh runs in all
        // cases.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }

    @Override
    public void deleteMediaList(int position) {
        if (position > -1) {
            uploadMediaTime.remove(position);
        }
    }

    private void isCandetail(boolean state) {
        // Enables or disables every input control together; false locks the detail view, and the
        // update button passes true.
        houseFundAddress.setEnabled(state);
        houseFundAddress.setClickable(state);
        investigationChangAddress.setEnabled(state);
        inverstigationPerson.setEnabled(state);
        investDate.setEnabled(state);
        llPhoto.setEnabled(state);
        addNterviewPhoto.setEnabled(state);
        addInterviewRecordAudio.setEnabled(state);
        addInterviewVideo.setEnabled(state);
        addInterviewLocal.setEnabled(state);
        replyContent.setClickable(state);
        replyContent.setEnabled(state);
    }

    /**
     * listState is refreshed from the adapter at each save; canEditAble tells the switch adapter
     * which rows may be toggled.
     */
    private List<Boolean> listState = new ArrayList<>();
    private List<Boolean> canEditAble = new ArrayList<>();

    @OnClick({R.id.back, R.id.delte, R.id.update})
    public void onviewClicked(View view) {
        // Back closes the screen, delete asks for confirmation before the presenter deletes the
        // record by id, and update switches the detail view into edit mode.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                MaterialDialog build = new MaterialDialog.Builder(LegalPersonOrOtherSurveryActivity.this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mvpPresenter.deleteDetail(id);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).build();
                build.show();
                break;
            case R.id.update:
                isDeleteUpdata = true;
                CustomToast.showToast("已开启可编辑状态");
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isCandetail(true);
                // add(i, true) inserts rather than replaces, so the seven true entries take
                // indexes 0 to 6 and the earlier false entries move after them.
                for (int i = 0; i < title.length; i++) {
                    canEditAble.add(i, true);
                }
                // Builds a fresh switch adapter so the rows pick up their new editability; this
                // constructor takes no checked list.
                mSwitchAdapter = new SwitchAdapter(mData, title, LegalPersonOrOtherSurveryActivity.this, canEditAble);
                rcvResultInvest.setAdapter(mSwitchAdapter);
                mSwitchAdapter.notifyDataSetChanged();
                break;
        }
    }

    protected void getShowDetail(String id, String type) {
        // Posts the record id and survey type, showing a progress dialog until either callback
        // closes it. A server-side error flag is reported as error 50 with the serve_fail message.
        showDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("surveyType", type);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_EXCCDCDETAIL_SHANGHAI, map, new BeanCallBack<GetLegalPersonOrOtherServerBean>() {
            @Override
            public void onSuccess(GetLegalPersonOrOtherServerBean result) {
                disDialog();
                if (!result.iserror) {
                    setdetail(result.data);
                } else {
                    com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, getString(R.string.serve_fail));
                    handleError(error);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetLegalPersonOrOtherServerBean.class);
    }

    private void setdetail(ShanghaiLegalPersonBean investJsonBean) {
        // Fills and locks the form from the fetched record, greys the main fields, sets the
        // switches and ticks, and turns on the chain badges when both file paths and hashes exist.
        houseFundAddress.setText(investJsonBean.position);
        longitude = investJsonBean.lng;
        latitude = investJsonBean.lat;
        respondent = investJsonBean.surveyedUser;
        inverstigationPerson.setText(respondent);
        investDate.setText(investJsonBean.surveyTime);
        if (!TextUtils.isEmpty(investJsonBean.exCcdcFrOrQtzz.vpath)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        // prevImages is cleared and refilled in place, so MyCallBack keeps working on the same
        // list object it received in initView.
        prevImages.clear();
        prevImages.addAll(mvpPresenter.imageUrlFormat(investJsonBean.exCcdcFrOrQtzz.vpath));
        // Loaded files have no capture time, so each gets an empty entry, matching what
        // savaInputData expects by index.
        for (int i = 0; i < prevImages.size(); i++) {
            uploadMediaTime.add("");
        }
        replyContent.setText(investJsonBean.exCcdcFrOrQtzz.hfnr);
        houseFundAddress.setTextColor(Color.parseColor("#A3A3A3"));
        inverstigationPerson.setTextColor(Color.parseColor("#A3A3A3"));
        investDate.setTextColor(Color.parseColor("#A3A3A3"));
        dragImages.addAll(prevImages);
        aImageAdapter.notifyDataSetChanged();
        pkccdc = investJsonBean.exCcdcFrOrQtzz.pkccdc;
        chidId = investJsonBean.exCcdcFrOrQtzz.id;
        isCandetail(false);
        mData.set(0, !investJsonBean.exCcdcFrOrQtzz.zsd.equals("2"));
        mData.set(1, !investJsonBean.exCcdcFrOrQtzz.jycs.equals("2"));
        mData.set(2, !investJsonBean.exCcdcFrOrQtzz.qyxzsl.equals("2"));
        mData.set(3, !investJsonBean.exCcdcFrOrQtzz.touzijingying.equals("2"));
        mData.set(4, !investJsonBean.exCcdcFrOrQtzz.hbfl.equals("2"));
        mData.set(5, !investJsonBean.exCcdcFrOrQtzz.zqzw.equals("2"));
        mData.set(6, !investJsonBean.exCcdcFrOrQtzz.bgzz.equals("2"));
        if (!TextUtils.isEmpty(investJsonBean.dcnr)) {
            for (int i = 0; i < title.length; i++) {
                if (investJsonBean.dcnr.contains(title[i])) {
                    mDataChecked.set(i, true);
                } else {
                    mDataChecked.set(i, false);
                }
            }
        }
        mSwitchAdapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(investJsonBean.exCcdcFrOrQtzz.vpath) && !TextUtils.isEmpty(investJsonBean.datamd5chain)) {//文件和哈希值都不为空才显示
            aImageAdapter.setShowChain(true);
            // Tapping a file's chain badge opens the popup for that file's position.
            aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
                @Override
                public void onItemChainClick(View view, int position) {
                    showChainMsg(position, investJsonBean);
                }
            });
        } else {
            aImageAdapter.setShowChain(false);
        }

    }

    private void showChainMsg(int position, ShanghaiLegalPersonBean investJsonBean) {
        // Each comma-separated field (sftg, datamd5chain, vpath) is split into a list, and the
        // entry at position is read from each, so all three need at least position + 1 entries.
        // For example, vpath "a.jpg,b.mp4" at position 1 picks b.mp4 and shows the video label.
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        final PopupWindow mPopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = (TextView) popupWindow_view.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = (TextView) popupWindow_view.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = (TextView) popupWindow_view.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = (TextView) popupWindow_view.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = (TextView) popupWindow_view.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = (TextView) popupWindow_view.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = (TextView) popupWindow_view.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = (TextView) popupWindow_view.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = (TextView) popupWindow_view.findViewById(R.id.tv_chain_hashcode);
        tvChainAh.setText("案号：" + ah);

        String sftg = investJsonBean.sftg;
        String datamd5chain = investJsonBean.datamd5chain;
        String vpath = investJsonBean.exCcdcFrOrQtzz.vpath;

        List<String> sftgList = new ArrayList<>();
        List<String> md5List = new ArrayList<>();
        List<String> vpathList = new ArrayList<>();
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
        tvChainAh.setText("案号：" + ah);
        tvCommitUser.setText("提交人：" + investJsonBean.createUserName);
        // The content label is chosen from the file's type checks; a path matching none of them
        // leaves the label's layout text unchanged.
        if (FTPUtils.isAudio(vpathList.get(position))) {
            tvChainContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(vpathList.get(position))) {
            tvChainContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(vpathList.get(position))) {
            tvChainContentType.setText("文件内容：视频");
        }
        tvChainMeasure.setText("执行节点：法人或其他组织调查");
        tvChainCheck.setText("一致性校验：" + sftgList.get(position));
        tvChainDevice.setText("设备号码：" + investJsonBean.sbhm);
        tvChainDate.setText("上链时间：" + investJsonBean.createTime);
        tvChainAddress.setText("采集地点：" + investJsonBean.position);
        tvChainHashcode.setText(md5List.get(position));
        // Outside touch plus focus let a tap outside close the popup; the window is dimmed to 0.4
        // while it shows and restored to 1.0 on dismiss.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        mPopupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(LegalPersonOrOtherSurveryActivity.this, 1.0f);
        });
    }

    /**
     * 退出时如果有上传任务提示取消上传任务
     */
    @Override
    public void onBackPressed() {
        // While the presenter's upload popup is showing, back asks whether to cancel the upload
        // instead of leaving; "yes" asks the presenter to cancel, "no" closes the dialog, and
        // neither finishes the activity here.
        if (null != mvpPresenter.popupWindow && mvpPresenter.popupWindow.isShowing()) {
            if (null != mvpPresenter.popupWindow && mvpPresenter.popupWindow.isShowing()) {
                // The dialog cannot be cancelled with the back key or an outside tap, so the user
                // must choose one of the two buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(LegalPersonOrOtherSurveryActivity.this);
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
}
