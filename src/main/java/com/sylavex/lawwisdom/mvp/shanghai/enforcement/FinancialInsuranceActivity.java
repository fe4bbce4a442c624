/*
 * Records an investigation into a party's financial products, income-type insurance and dividends,
 * either as a new record or as an existing one loaded for display. onCreate reads the case
 * identifiers from the intent and then branches: in detail mode getShowDetail fetches the record
 * and setdetail fills the form with inputs locked, otherwise the presenter is asked for the
 * investigated persons and the current location and today's date is stamped. Three toggle switches
 * set stateFinancial, stateEarnings and stateDividend, which decide which section is visible,
 * which fields commit reads and validates, and which fields savaInputData copies into the request
 * bean. Media from the camera, recorder, video capture or local picker arrive in onActivityResult
 * and are appended to prevImages, dragImages and uploadMediaTime, which the thumbnail adapter and
 * drag callback share. On save the presenter either uploads local attachments first or saves the
 * record directly.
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
import android.widget.CheckBox;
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
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.GetFinanBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.InvestJsonBean;
import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiFinanBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiInvestJsonBean;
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
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.BandCardEditText;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 理财、保险、股息调查
 */
public class FinancialInsuranceActivity extends MvpActivity<InvestigationPresenter> implements InvestigationView, MyCallBack.DragListener2 {

    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.im_forensic_uploaded)
    ImageView imForensicUploaded;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.investigation_chang_address)
    TextView investigationChangAddress;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.inverstigation_person)
    TextView inverstigationPerson;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.invest_date)
    TextView investDate;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Strip shown only while a thumbnail is being dragged; the drag listener in initView switches
     * its text and red shade when the item is over the delete zone.
     */
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.house_fund_address)
    EditText houseFundAddress;

    @BindView(R.id.reply_content)
    EditText replyContent;


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.ll_save)
    LinearLayout llSave;


    @BindView(R.id.checkbox_1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox_2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox_3)
    CheckBox checkbox3;

    @BindView(R.id.financial_account)
    BandCardEditText financialAccount;
    @BindView(R.id.financial_account_number)
    EditText financialAccountNumber;
    @BindView(R.id.earnings_account)
    BandCardEditText earningsAccount;
    @BindView(R.id.earnings_account_number)
    EditText earningsAccountNumber;
    @BindView(R.id.title_financial_name)
    TextView titleFinancialName;
    @BindView(R.id.financial_name)
    EditText financialName;
    /**
     * Container of the financial-product inputs; shown or hidden by the financial toggle and by
     * whichever loader fills the form.
     */
    @BindView(R.id.lin_1)
    LinearLayout lineone;

    @BindView(R.id.title_earnings_name)
    TextView titleEarningsName;
    @BindView(R.id.earnings_name)
    EditText earningsName;
    @BindView(R.id.title_earnings_obligee)
    TextView titleEarningsObligee;
    /**
     * Despite the earnings prefix, this field and earningsRegistrant hold the dividend
     * right-holder and registrant: commit reads them into dividendqlr and dividenddjr only when
     * stateDividend is set, and setdetail fills them from the dividend fields.
     */
    @BindView(R.id.earnings_obligee)
    EditText earningsObligee;
    @BindView(R.id.title_earnings_registrant)
    TextView titleEarningsRegistrant;
    @BindView(R.id.earnings_registrant)
    EditText earningsRegistrant;
    @BindView(R.id.title_regist_time)
    TextView titleRegistTime;
    /**
     * Dividend registration date, filled by the date picker through setDate with type 2 and
     * validated as required when the dividend section is on.
     */
    @BindView(R.id.regist_time)
    TextView registTime;

    @BindView(R.id.title_dividend)
    TextView titleDividend;
    @BindView(R.id.dividend_account)
    BandCardEditText dividendAccount;
    @BindView(R.id.dividend_account_number)
    EditText dividendAccountNumber;
    @BindView(R.id.title_house_fund)
    TextView titleHouseFund;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;

    @BindView(R.id.title_house_fund_account)
    TextView titleHouseFundAccount;
    @BindView(R.id.title_dividend_name)
    TextView titleDividendName;
    @BindView(R.id.dividend_name)
    EditText dividendName;
    @BindView(R.id.dividend_msg)
    EditText dividendMsg;


    @BindView(R.id.title_earnings)
    TextView titleEarnings;
    /**
     * Container of the dividend inputs, tied to the dividend toggle.
     */
    @BindView(R.id.lin3)
    LinearLayout line3;
    @BindView(R.id.switch_have_dividend_property)
    ToggleButton switchHaveDividendProperty;
    @BindView(R.id.switch_have_earnings_property)
    ToggleButton switchHaveEarningsProperty;
    @BindView(R.id.switch_have_financial_property)
    ToggleButton switchHavefinancialProperty;
    /**
     * Container of the income-type insurance inputs, tied to the earnings toggle.
     */
    @BindView(R.id.lie_2)
    LinearLayout line2;

    private Unbinder unbinder;
    private ItemTouchHelper itemTouchHelper;
    private InvestJsonBean detailBean;
    /**
     * Gates long-press dragging of thumbnails; set true for a new record and by the update button,
     * and left false while only showing an existing record.
     */
    boolean isDeleteUpdata = false;
    /**
     * Taken from the is_show_detail extra; decides both whether onCreate loads an existing record
     * and whether commit sends an update (with id) or an insert (with an empty id).
     */
    private boolean isShowDetail;
    MyCallBack myCallBack;
    private ShanghaiAImageAdapter aImageAdapter;
    /**
     * Rebuilt on each save from the three checkboxes; see savaInputData for its format.
     */
    private StringBuilder dcnr;
    private String dividendConent;
    /**
     * Record id from the intent; used to fetch the detail, as the update target and by the delete
     * confirmation.
     */
    private String id;
    private String accountDividendNumber;
    /**
     * Server-side key copied from a loaded record and sent back only when non-empty, so a new
     * record carries none.
     */
    private String cid;
    private String ajbs;
    private String ah;
    private String tid;
    /**
     * Capture times appended alongside prevImages on each media result: an empty string for
     * photos, audio and picked images, the cap_time extra for a recorded video, or the picker's
     * own VEDIO_TIME list; deleteMediaList removes an entry by position and the list is passed to
     * the upload call.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();
    private String type;
    private String dividendqlr;
    private String dividenddjsj;
    private String dividenddjr;
    private String dividendname;
    private String accountDividend;
    private String insurancename;
    private String accountEarningsNumber;
    private String accountEarnings;
    private String financialnum;
    private String financialcount;
    private String financialname;
    /**
     * Section flags set by the toggles or by the loaders; every read in commit and every copy in
     * savaInputData is guarded by them, so values in a switched-off section are never sent.
     */
    private boolean stateDividend;
    private boolean stateEarnings;
    private boolean stateFinancial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the survey type is already set if the base class
        // builds the presenter during that call; createPresenter passes it on, and getShowDetail
        // sends it as surveyType.
        type = "1";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_insurance);
        // Binding must follow setContentView because ButterKnife looks the annotated views up in
        // the inflated layout; every field access below depends on it.
        unbinder = ButterKnife.bind(this);
        title.setText("理财、保险、股息调查");
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        // Case identifiers are optional extras; an absent one leaves the field null, and those
        // values go into the saved bean as ah and ajbs.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra(Constants.SONGJIANG_TID)) {
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);
        }

        ah = intent.getStringExtra("ah");

        if (intent.hasExtra(Constants.SONGJIANG_TID)) {
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);
        }
        // Defaults to false, so an intent without the extra opens an empty form for a new record.
        if (intent.hasExtra("is_show_detail")) {
            isShowDetail = intent.getBooleanExtra("is_show_detail", false);
        }
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        tvSave.setText("保存");
        // Detail mode: the fetch is asynchronous and fills the form later through setdetail, while
        // the editing controls, media buttons and save row are hidden and every input is locked by
        // isCandetail(false).
        if (isShowDetail) {
            getShowDetail(id, type);
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            llSave.setVisibility(View.GONE);
            llAddMedia.setVisibility(View.GONE);
            investigationChangAddress.setVisibility(View.GONE);
            tvSave.setEnabled(false);
            isCandetail(false);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        } else {
            // New record: the financial checkbox starts ticked, and the presenter calls back into
            // setInvesPerson and setLocation with the person list and current address once it has
            // them.
            checkbox1.setChecked(true);
            mvpPresenter.getInvespPerson(ajbs);
            mvpPresenter.getAddressLoaction();
            // Date pattern is year-month-day with zero padding, the same text the date picker
            // writes back through setDate.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            investDate.setText(simpleDateFormat.format(new Date(System.currentTimeMillis())));
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isDeleteUpdata = true;
            // All three sections start hidden; the toggles in onViewClicked reveal them.
            lineone.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
        // Builds the adapter on the dragImages and prevImages lists created at field
        // initialisation; setdetail later appends to those same list objects so the adapter sees
        // the loaded attachments.
        initView();
        initComma();


    }



    /**
     * 设置RecyclerView
     */
    private void initView() {
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        // Thumbnails are laid out five per row in a vertical staggered grid.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        // Logs the count and first path only when prevImages is non-empty, since get(0) on an
        // empty list would throw.
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        //拖动
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        // The ItemTouchHelper drives drag gestures through myCallBack, which receives both lists
        // so a reorder or delete can act on them together.
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        // 1. 给这个RecyclerView（rcv）设置点击事件的监听
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Long press starts a drag only when editing is allowed, so a locked detail view
                // cannot reorder or delete attachments.
                if (isDeleteUpdata) {
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });
        // The activity is the second drag listener; its deleteMediaList removes the matching
        // capture time when an item is dropped on the delete zone.
        myCallBack.setDragListener2(this);
        myCallBack.setDragListener(
                new MyCallBack.DragListener() {
                    @Override
                    public void deleteState(boolean isDelete) {
                        if (isDelete) {
                            //拖拽到删除处，显示删除文字提示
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
        // Lets the shared pool keep up to ten recycled holders of view type 0, then hands the same
        // pool back to the RecyclerView.
        RecyclerView.RecycledViewPool pool = rcvImg.getRecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(pool);
        aImageAdapter.notifyDataSetChanged();
    }

    /**
     * 账号输入框的格式及焦点设置
     **/
    private void initComma() {
        // The three account-number fields each get the same pair of AppUtils listeners, and the
        // two multi-line text boxes get editTextViewSmooth with their own view ids.
        AppUtils.inputWithCommaListener(financialAccountNumber);
        AppUtils.inputWithCommaListener(earningsAccountNumber);
        AppUtils.inputWithCommaListener(dividendAccountNumber);
        AppUtils.loseFocuseWithFocusChangeListener(financialAccountNumber);
        AppUtils.loseFocuseWithFocusChangeListener(earningsAccountNumber);
        AppUtils.loseFocuseWithFocusChangeListener(dividendAccountNumber);
        AppUtils.editTextViewSmooth(replyContent, R.id.reply_content);
        AppUtils.editTextViewSmooth(dividendMsg, R.id.dividend_msg);
    }


    @Override
    protected InvestigationPresenter createPresenter() {
        // The presenter gets this activity both as context and as its InvestigationView callback
        // target, plus the survey type.
        return new InvestigationPresenter(this, this, type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Turns off the adapter's chain display as the activity is torn down.
        aImageAdapter.setShowChain(false);
    }


    @Override
    public void setLocation(String result, String lat, String lng) {
        // Stores the located address and coordinates; the coordinates go into the bean as lat and
        // lng, while commit rereads the address from the text field so manual edits win.
        address = result;
        latitude = lat;
        longitude = lng;
        houseFundAddress.setText(result);
    }

    /**
     * respondent, date and content are snapshots taken by commit on the worker thread and read by
     * savaInputData.
     */
    private String address, latitude, longitude, respondent, date, content;
    /**
     * Attachment sources in order: local file paths for new media and, after a load, server URLs
     * containing Constants.HTTPIMAGEURL; savaInputData tells the two apart by that prefix.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * The list the adapter displays; every append to prevImages in this class is mirrored here.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    private List<String> interviewList = new ArrayList<>();

    @Override
    public void setInvesPerson(ArrayList<String> person) {
        interviewList = person;
        // The name is filled in only when exactly one person comes back; with zero or several the
        // field stays empty until the user picks through inverstigationPerson.
        if (interviewList.size() == 1) {
            inverstigationPerson.setText(interviewList.get(0));
        }
    }

    @Override
    public void setDate(String date, int type) {
        // Type 1 comes from selectTime(1) on the survey date, type 2 from selectTime(2) on the
        // registration date; any other type is ignored.
        switch (type) {
            case 1:
                investDate.setText(date);
                break;
            case 2:
                registTime.setText(date);
                break;
        }
    }

    @Override
    public void setShowDetail(ShanghaiInvestJsonBean bean) {
        houseFundAddress.setText(bean.position);

        longitude = bean.lng;
        latitude = bean.lat;
        respondent = bean.surveyedUser;
        inverstigationPerson.setText(respondent);
        investDate.setText(bean.surveyTime);
        // Here a section counts as present when its account number is non-empty, while setdetail
        // keys each section on its product name instead.
        if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.financialnum)) {
            financialAccount.setText(bean.exCcdcLcbxgx.financialcount);
            financialAccountNumber.setText(bean.exCcdcLcbxgx.financialnum);
            switchHavefinancialProperty.setChecked(true);
            stateFinancial = true;
            lineone.setVisibility(View.VISIBLE);
        } else {
            lineone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.enclosure)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.insurancenum)) {
            earningsAccount.setText(bean.exCcdcLcbxgx.insurancecount);
            earningsAccountNumber.setText(bean.exCcdcLcbxgx.insurancenum);
            switchHaveEarningsProperty.setChecked(true);
            stateEarnings = true;
            line2.setVisibility(View.VISIBLE);
        } else {
            line2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.dividendnum)) {
            dividendAccount.setText(bean.exCcdcLcbxgx.dividendcount);
            dividendAccountNumber.setText(bean.exCcdcLcbxgx.dividendnum);
            switchHaveDividendProperty.setChecked(true);
            stateDividend = true;
            dividendMsg.setText(bean.exCcdcLcbxgx.dividendcontent);
            line3.setVisibility(View.VISIBLE);
        } else {
            line3.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.enclosure)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }

        cid = bean.exCcdcLcbxgx.cid;
        replyContent.setText(bean.exCcdcLcbxgx.replaycontent);
        // The presenter turns the enclosure string into a list, which is then appended to
        // dragImages so the adapter shows it.
        prevImages = mvpPresenter.imageUrlFormat(bean.exCcdcLcbxgx.enclosure);
        dragImages.addAll(prevImages);
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        aImageAdapter.notifyDataSetChanged();
    }

    /**
     * 变更调查地址
     */
    @OnClick(R.id.investigation_chang_address)
    public void changAddress() {
        // Request 0x1 returns lat, lng and position extras, which onActivityResult copies into the
        // address fields.
        startActivityForResult(new Intent(this, PositionSelectActivity.class), 0x1);
    }

    /**
     * 调查人
     */
    @OnClick(R.id.inverstigation_person)
    public void inverstigationPerson() {
        Intent intent = new Intent(FinancialInsuranceActivity.this, InterviewPersonActivity.class);
        // The picker gets the person role label, the case id, the current person list, the already
        // selected respondent if any, and type "2"; the chosen name returns under the xgr extra
        // with request 2009.
        intent.putExtra("fldw", "被执行人");
        intent.putExtra("ajbs", ajbs);
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) interviewList);
        if (!TextUtils.isEmpty(respondent)) {
            intent.putExtra("xgr", respondent);
        }
        intent.putExtra("type", "2");
        startActivityForResult(intent, 2009);
    }

    /**
     * 调查时间
     */
    @OnClick(R.id.invest_date)
    public void investDate() {
        mvpPresenter.selectTime(1);
    }

    @OnClick(R.id.back)
    public void onback() {
        finish();
    }

    @OnClick(R.id.im_forensic_uploaded)
    public void takepoto() {
        // When the presenter's uplodSise check on prevImages returns true, nothing is opened.
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }

        // Camera and storage must all be granted; a partial grant only shows the permission toast,
        // and a photo comes back on request 1006 under take_photo.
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
                Intent sayAddIntent = new Intent();
                // The recorder is given a fixed output file in the cache folder and returns its
                // result path on request 1003 under the IMG_LIST key.
                sayAddIntent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                sayAddIntent.putExtra("is_upload_osss", false);
                sayAddIntent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(sayAddIntent, 1003);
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
        // The capture configuration is built before the permission request so the callback lambda
        // captures it; it is passed to the capture screen under its extra key.
        CaptureConfiguration captureConfiguration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P, PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", captureConfiguration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                // Request 1001 may return both still images under IMG_LIST and a video under
                // VIDEO_LIST.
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
        // The picker may select only the remaining slots: with four attachments already present it
        // is allowed MAXPICSELECT minus four.
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, 1002);
    }

    long lastClickTimeCommit;
    long lastClickTimeCancel;

    /**
     * 提交
     */
    @OnClick(R.id.tv_save)
    public void commit() {
        // Taps within 3000 ms of the last run are ignored. The timestamp is written on the tap and
        // again by the worker at the start of its run, so the window counts from the later of the
        // two.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        // Reading the form, validating and saving all run on a pool thread; every toast is posted
        // back with runOnUiThread, and the presenter is called from this worker thread.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                lastClickTimeCommit = System.currentTimeMillis();
                // Snapshots the common fields into members that savaInputData reads.
                address = houseFundAddress.getText().toString().trim();
                respondent = inverstigationPerson.getText().toString().trim();
                date = investDate.getText().toString().trim();
                content = replyContent.getText().toString().trim();
                dividendConent = dividendMsg.getText().toString().trim();
                // Section values are read only for switched-on sections, so a section turned off
                // keeps its previous member values but they are never sent, because savaInputData
                // checks the same flags.
                if (stateFinancial) {
                    financialname = financialName.getText().toString();
                    financialcount = financialAccount.getText().toString().trim();
                    financialnum = financialAccountNumber.getText().toString().trim();
                }
                if (stateEarnings){
                    insurancename=earningsName.getText().toString().trim();
                    accountEarnings=earningsAccount.getText().toString().trim();
                    accountEarningsNumber=earningsAccountNumber.getText().toString().trim();
                }
                if (stateDividend){
                    dividendname=dividendName.getText().toString().trim();
                    dividendqlr=earningsObligee.getText().toString().trim();
                    dividenddjr=earningsRegistrant.getText().toString().trim();
                    dividenddjsj=registTime.getText().toString().trim();
                    accountDividend=dividendAccount.getText().toString().trim();
                    accountDividendNumber=dividendAccountNumber.getText().toString().trim();
                }

                // Checks run in a fixed order (address, respondent, then each active section's
                // required fields) and the first failure shows its toast and stops the save.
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
                if (stateFinancial) {
                    if (TextUtils.isEmpty(financialname)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写金融理财产品名称");
                            }
                        });
                        return;
                    }
                }
                if (stateEarnings) {
                    if (TextUtils.isEmpty(insurancename)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写收益类保险名称");
                            }
                        });
                        return;
                    }
                }
                // For dividends the name, right-holder, registrant and registration date are all
                // required; the account and number fields are not checked.
                if (stateDividend) {
                    if (TextUtils.isEmpty(dividendname)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写股息红利名称");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(dividendqlr)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写股息红利权利人");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(dividenddjr)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写股息红利登记人");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(dividenddjsj)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请选择股息红利登记时间");
                            }
                        });
                        return;
                    }
                }
                // A new record is inserted with an empty id; a shown record is updated under its
                // own id, which routes savaInputData into its old-versus-new attachment split.
                if (!isShowDetail) {
                    savaInputData("", Constants.INSERT_EXCCDC_SHANGHAI);
                } else {
                    savaInputData(id, Constants.UPDATE_EXCCDC_SHANGHAI);
                }
            }
        });
    }

    /**
     * 保存数据
     *
     * @param id
     * @param operate
     */
    private void savaInputData(String id, String operate) {
        ShanghaiInvestJsonBean bean = new ShanghaiInvestJsonBean();
        ShanghaiInvestJsonBean.ExCcdcLcbxgx lcbxgx = new ShanghaiInvestJsonBean.ExCcdcLcbxgx();
        // Each ticked checkbox appends its label followed by a slash, so ticking the first and
        // third gives "金融理财产品/股息红利/" with a trailing slash; setdetail reads it back with contains,
        // so order and slashes do not matter there.
        dcnr = new StringBuilder();
        if (checkbox1.isChecked()) {
            dcnr.append("金融理财产品/");
        }
        if (checkbox2.isChecked()) {
            dcnr.append("收益类保险/");
        }
        if (checkbox3.isChecked()) {
            dcnr.append("股息红利/");
        }
        bean.dcnr = dcnr.toString();
        bean.ah = ah;
        bean.ajbs = ajbs;
        bean.position = address;
        bean.surveyedUser = respondent;
        bean.surveyTime = date;
        bean.surveyType = type;
        bean.lat = latitude;
        bean.lng = longitude;
        // The device number from Utils goes into the bean as sbhm, and showChainMsg displays it
        // for a loaded record.
        bean.sbhm = Utils.getDivicesNumbr(this);

        // Only switched-on sections are copied into the nested bean; the others keep whatever
        // defaults the bean has.
        if (stateFinancial){
            lcbxgx.financialcount=financialcount;
            lcbxgx.financialnum=financialnum;
            lcbxgx.financialname=financialname;
        }
        if (stateEarnings){
            lcbxgx.insurancecount=accountEarnings;
            lcbxgx.insurancenum=accountEarningsNumber;
            lcbxgx.insurancename=insurancename;
        }
        if (stateDividend){
            lcbxgx.dividendcount=accountDividend;
            lcbxgx.dividendnum=accountDividendNumber;
            lcbxgx.dividendname=dividendname;
            lcbxgx.dividendqlr=dividendqlr;
            lcbxgx.dividenddjr=dividenddjr;
            lcbxgx.dividenddjsj=dividenddjsj;
        }

        if (!TextUtils.isEmpty(cid)) {
            lcbxgx.cid = cid;
        }
        // Dividend content and the reply are sent whatever the toggles say, which is why switching
        // the dividend section off clears dividendMsg.
        lcbxgx.dividendcontent=dividendConent;
        lcbxgx.replaycontent = content;
        bean.exCcdcLcbxgx = lcbxgx;

        // The limit is checked here, after validation and bean building: with ten attachments a
        // toast appears and nothing is sent.
        if (prevImages.size() > 9) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showToast("最多支持上传9个附件");
                }
            });
            return;
        }

        // Update path: each entry containing the server prefix is kept as its stored name with the
        // prefix removed, and the rest are local files still to upload; for example a prefixed
        // a.jpg and a local b.jpg give ossPictures [a.jpg] and needUpPictures [b.jpg].
        if (!TextUtils.isEmpty(id)) {
            bean.id = id;
            ArrayList<String> ossPictures = new ArrayList<>();
            ArrayList<String> needUpPictures = new ArrayList<>();
            // 先判断是旧的照片，还是新的照片
            for (int i = 0; i < prevImages.size(); i++) {
                // 旧的照片
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    ossPictures.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    // 新的照片
                    needUpPictures.add(prevImages.get(i));
                }
            }
            // 没有要上传的照片，则直接提交内容
            if (needUpPictures.size() == 0) {
                // With nothing to upload the stored names go straight to the save request.
                mvpPresenter.saveResultHttp(ossPictures, null, bean, operate);
            } else {
                // 有新照片需要上传oss
                mvpPresenter.upLoadPictureToOOS(needUpPictures, ossPictures, bean, ah, respondent, operate, date, uploadMediaTime);
            }
        } else {
            // 如果有照片，需要进行oss上传
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, bean, ah, respondent, operate, date, uploadMediaTime);
            } else {
                // 否则直接上传内容
                mvpPresenter.saveResultHttp(prevImages, null, bean, operate);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address result is applied whenever data is present, without checking resultCode.
        if (requestCode == 0x1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                houseFundAddress.setText(address);
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            // Each single photo or recording adds one blank time so uploadMediaTime grows with
            // prevImages.
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));

        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Images are appended first with one blank time each, then the video with its
            // cap_time, so both lists grow in the same order; for example two images and a video
            // add ["", "", cap_time].
            ArrayList<String> capturedImages = data.getStringArrayListExtra("IMG_LIST");
            if (capturedImages != null) {
                prevImages.addAll(capturedImages);
                dragImages.addAll(capturedImages);
            }
            String video = data.getStringExtra("VIDEO_LIST");
            ArrayList<String> strings = data.getStringArrayListExtra("IMG_LIST");
            if (strings != null) {
                for (int i = 0; i < strings.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            if (data.getStringExtra("VIDEO_LIST") != null) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));
                prevImages.add(video);
                dragImages.add(video);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("IMG_LIST");
            // When the picker supplies VEDIO_TIME that list is taken in place of blanks; otherwise
            // one blank is added per picked item.
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> stringArrayListExtra1 = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(stringArrayListExtra1);
            } else if (stringArrayListExtra != null) {
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            if (stringArrayListExtra != null) {
                prevImages.addAll(stringArrayListExtra);
                dragImages.addAll(stringArrayListExtra);
            }
        } else if (requestCode == 2009 && resultCode == RESULT_OK) {
            respondent = data.getStringExtra("xgr");
            inverstigationPerson.setText(respondent);
        }
        // Every result, including a cancelled one, schedules an adapter refresh one second later
        // through mhandler.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }

    /**
     * Created as a field, so it binds to the main looper and its callback can touch the adapter;
     * message 2018 is the refresh sent by onActivityResult, and returning false leaves the message
     * unclaimed.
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

    @OnClick({R.id.switch_have_financial_property, R.id.switch_have_earnings_property, R.id.switch_have_dividend_property})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_have_financial_property:
                // Switching on sets the flag, tints the account inputs as editable and shows the
                // section; switching off also clears the account and number fields and greys them,
                // while the name field is left as is but ignored because the flag is false.
                if (switchHavefinancialProperty.isChecked()) {
                    stateFinancial = true;
                    financialAccount.setBackgroundColor(getResources().getColor(R.color.ksw_can_input));
                    financialAccountNumber.setBackgroundColor(getResources().getColor(R.color.ksw_can_input));
                    lineone.setVisibility(View.VISIBLE);
                } else {
                    stateFinancial = false;
                    financialAccount.setText("");
                    financialAccountNumber.setText("");
                    financialAccount.setBackgroundColor(getResources().getColor(R.color.secondary_diver_color));
                    financialAccountNumber.setBackgroundColor(getResources().getColor(R.color.secondary_diver_color));
                    lineone.setVisibility(View.GONE);
                }
                break;
            case R.id.switch_have_earnings_property:
                if (switchHaveEarningsProperty.isChecked()) {
                    stateEarnings = true;
                    earningsAccount.setBackgroundColor(getResources().getColor(R.color.ksw_can_input));
                    earningsAccountNumber.setBackgroundColor(getResources().getColor(R.color.ksw_can_input));
                    line2.setVisibility(View.VISIBLE);
                } else {
                    stateEarnings = false;
                    earningsAccountNumber.setText("");
                    earningsAccount.setText("");
                    line2.setVisibility(View.GONE);
                    earningsAccount.setBackgroundColor(getResources().getColor(R.color.secondary_diver_color));
                    earningsAccountNumber.setBackgroundColor(getResources().getColor(R.color.secondary_diver_color));
                }
                break;

            case R.id.switch_have_dividend_property:
                if (switchHaveDividendProperty.isChecked()) {
                    stateDividend = true;
                    line3.setVisibility(View.VISIBLE);
                    dividendAccount.setBackgroundColor(getResources().getColor(R.color.ksw_can_input));
                    dividendAccountNumber.setBackgroundColor(getResources().getColor(R.color.ksw_can_input));
                    dividendMsg.setBackgroundColor(getResources().getColor(R.color.ksw_can_input));
                } else {
                    // Besides the account fields, the dividend text is cleared here because
                    // savaInputData sends dividendcontent whether or not the section is on.
                    stateDividend = false;
                    dividendMsg.setText("");
                    dividendAccount.setText("");
                    dividendAccountNumber.setText("");
                    dividendAccount.setBackgroundColor(getResources().getColor(R.color.secondary_diver_color));
                    dividendMsg.setBackgroundColor(getResources().getColor(R.color.secondary_diver_color));
                    dividendAccountNumber.setBackgroundColor(getResources().getColor(R.color.secondary_diver_color));
                    line3.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void deleteMediaList(int pos) {
        // A position of -1 means no item was removed and is ignored; otherwise the capture time at
        // that index is dropped to match the removed attachment.
        if (pos > -1) {
            uploadMediaTime.remove(pos);
        }
    }


    /**
     * 明细字段
     *
     * @param isCandetail 是否可编辑
     */
    private void isCandetail(boolean isCandetail) {
        // Editability follows the flag, but the grey emergency_3 text colour is applied on every
        // call whatever the flag.
        houseFundAddress.setFocusableInTouchMode(isCandetail);
        houseFundAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        investigationChangAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        investigationChangAddress.setEnabled(isCandetail);

        inverstigationPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        inverstigationPerson.setEnabled(isCandetail);
        investDate.setEnabled(isCandetail);
        investDate.setTextColor(AppUtils.getColor(R.color.emergency_3));

        llPhoto.setEnabled(isCandetail);
        addNterviewPhoto.setEnabled(isCandetail);
        addInterviewRecordAudio.setEnabled(isCandetail);
        addInterviewVideo.setEnabled(isCandetail);
        addInterviewLocal.setEnabled(isCandetail);


        replyContent.setClickable(isCandetail);
        // Locking clears the hint so an empty locked box shows nothing.
        if (!isCandetail) // 取消光标 hint也需要消失
            replyContent.setHint("");
        replyContent.setEnabled(isCandetail);
        replyContent.setTextColor(AppUtils.getColor(R.color.emergency_3));

        dividendMsg.setEnabled(isCandetail);
        if (!isCandetail) // 取消光标 hint也需要消失
            dividendMsg.setHint("");
        dividendMsg.setClickable(isCandetail);
        dividendMsg.setTextColor(AppUtils.getColor(R.color.emergency_3));

        switchHavefinancialProperty.setEnabled(isCandetail);
        switchHaveEarningsProperty.setEnabled(isCandetail);
        switchHaveDividendProperty.setEnabled(isCandetail);

        checkbox1.setEnabled(isCandetail);
        checkbox2.setEnabled(isCandetail);
        checkbox3.setEnabled(isCandetail);


        financialName.setTextColor(AppUtils.getColor(R.color.emergency_3));

        dividendName.setTextColor(AppUtils.getColor(R.color.emergency_3));

        earningsName.setTextColor(AppUtils.getColor(R.color.emergency_3));
        earningsObligee.setTextColor(AppUtils.getColor(R.color.emergency_3));
        earningsRegistrant.setTextColor(AppUtils.getColor(R.color.emergency_3));
        registTime.setTextColor(AppUtils.getColor(R.color.emergency_3));

        financialAccount.setTextColor(AppUtils.getColor(R.color.emergency_3));
        financialAccountNumber.setTextColor(AppUtils.getColor(R.color.emergency_3));
        earningsAccount.setTextColor(AppUtils.getColor(R.color.emergency_3));
        earningsAccountNumber.setTextColor(AppUtils.getColor(R.color.emergency_3));
        dividendAccountNumber.setTextColor(AppUtils.getColor(R.color.emergency_3));
        dividendAccount.setTextColor(AppUtils.getColor(R.color.emergency_3));

        financialName.setFocusableInTouchMode(isCandetail);
        dividendName.setFocusableInTouchMode(isCandetail);
        earningsName.setFocusableInTouchMode(isCandetail);
        earningsObligee.setFocusableInTouchMode(isCandetail);
        earningsRegistrant.setFocusableInTouchMode(isCandetail);
        registTime.setFocusableInTouchMode(isCandetail);
        financialAccount.setFocusableInTouchMode(isCandetail);
        financialAccountNumber.setFocusableInTouchMode(isCandetail);
        earningsAccount.setFocusableInTouchMode(isCandetail);
        earningsAccountNumber.setFocusableInTouchMode(isCandetail);
        dividendAccountNumber.setFocusableInTouchMode(isCandetail);
        dividendAccount.setFocusableInTouchMode(isCandetail);


        checkbox1.setFocusableInTouchMode(isCandetail);
        checkbox2.setFocusableInTouchMode(isCandetail);
        checkbox3.setFocusableInTouchMode(isCandetail);


    }

    @OnClick({R.id.update, R.id.back, R.id.delte})
    public void onviewClicked(View view) {
        int viewId = view.getId();
        // Back finishes the screen; delete asks for confirmation first and then asks the presenter
        // to delete the record with this activity's id.
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.delte) {
            new MaterialDialog.Builder(this)
                    .content("确定删除吗?")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            mvpPresenter.deleteDetail(FinancialInsuranceActivity.this.id);
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).build().show();
        } else if (viewId == R.id.update) {
            // Unlocks editing for a shown record: drag is allowed again, the save button becomes
            // enabled, and all inputs are made editable.
            isDeleteUpdata = true;
            CustomToast.showToast("已开启可编辑状态");
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isCandetail(true);
        }
    }

    protected void getShowDetail(String id, String type) {
        // A progress dialog is shown before the request and dismissed in both the success and
        // failure callbacks.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("surveyType", type);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_EXCCDCDETAIL_SHANGHAI, map, new BeanCallBack<GetFinanBean>() {
            @Override
            public void onSuccess(GetFinanBean finaDetail) {
                disDialog();
                // The payload is taken before the error flag is checked; when iserror is set, a
                // code-50 error with the serve_fail text goes to handleError and the form is left
                // unfilled.
                ShanghaiFinanBean finanDetail = finaDetail.data;
                if (!finaDetail.iserror) {
                    setdetail(finanDetail);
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
        }, GetFinanBean.class);
    }

    private void setdetail(ShanghaiFinanBean bean) {
        houseFundAddress.setText(bean.position);

        longitude = bean.lng;
        latitude = bean.lat;
        respondent = bean.surveyedUser;
        inverstigationPerson.setText(respondent);
        investDate.setText(bean.surveyTime);
        // Each checkbox is ticked if its label appears anywhere in the stored dcnr string,
        // matching the slash-joined format built in savaInputData.
        if (!TextUtils.isEmpty(bean.dcnr)) {
            if (bean.dcnr.contains("金融理财产品")) {
                checkbox1.setChecked(true);
            }
            if (bean.dcnr.contains("收益类保险")) {
                checkbox2.setChecked(true);
            }
            if (bean.dcnr.contains("股息红利")) {
                checkbox3.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.enclosure)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        // A section counts as present when its product name is non-empty, and the account and
        // number are filled only when they exist; sections without a name are hidden, since the
        // detail branch of onCreate never hid them.
        if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.financialname)) {
            if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.financialcount)) {
                financialAccount.setText(bean.exCcdcLcbxgx.financialcount);

            }
            if(!TextUtils.isEmpty(bean.exCcdcLcbxgx.financialnum)){
                financialAccountNumber.setText(bean.exCcdcLcbxgx.financialnum);

            }
            financialName.setText(bean.exCcdcLcbxgx.financialname);
            switchHavefinancialProperty.setChecked(true);
            stateFinancial = true;
        } else {
            lineone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.insurancename)) {
            if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.insurancecount)){
                earningsAccount.setText(bean.exCcdcLcbxgx.insurancecount);
            }
            if(!TextUtils.isEmpty(bean.exCcdcLcbxgx.insurancenum)){
                earningsAccountNumber.setText(bean.exCcdcLcbxgx.insurancenum);
            }
            earningsName.setText(bean.exCcdcLcbxgx.insurancename);
            switchHaveEarningsProperty.setChecked(true);
            stateEarnings = true;
        } else {
            line2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.dividendname)) {
            if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.dividendcount)){
                dividendAccount.setText(bean.exCcdcLcbxgx.dividendcount);
            }
            if(!TextUtils.isEmpty(bean.exCcdcLcbxgx.dividendnum)){
                dividendAccountNumber.setText(bean.exCcdcLcbxgx.dividendnum);
            }
            switchHaveDividendProperty.setChecked(true);
            stateDividend = true;
            dividendMsg.setText(bean.exCcdcLcbxgx.dividendcontent);
            dividendName.setText(bean.exCcdcLcbxgx.dividendname);
            earningsObligee.setText(bean.exCcdcLcbxgx.dividendqlr);
            earningsRegistrant.setText(bean.exCcdcLcbxgx.dividenddjr);
            registTime.setText(bean.exCcdcLcbxgx.dividenddjsj);
        } else {
            line3.setVisibility(View.GONE);
        }

        cid = bean.exCcdcLcbxgx.cid;
        replyContent.setText(bean.exCcdcLcbxgx.replaycontent);
        // prevImages and dragImages are both filled in place. The adapter and the attached drag
        // callback were built on them in initView, which is why they are appended to rather
        // than reassigned.
        prevImages.addAll(mvpPresenter.imageUrlFormat(bean.exCcdcLcbxgx.enclosure));
        dragImages.addAll(prevImages);
        aImageAdapter.notifyDataSetChanged();
        // Chain buttons appear only when the record has attachments and a chain hash; a tap passes
        // the item position and this record to showChainMsg.
        if (!TextUtils.isEmpty(bean.exCcdcLcbxgx.enclosure) && !TextUtils.isEmpty(bean.datamd5chain)) {
            aImageAdapter.setShowChain(true);
            aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
                @Override
                public void onItemChainClick(View view, int position) {
                    showChainMsg(position, bean);
                }
            });
        } else {
            aImageAdapter.setShowChain(false);
        }
    }

    /**
     * 显示上链信息
     *
     * @param pos
     * @param shanghaiFina
     */
    private void showChainMsg(int pos, ShanghaiFinanBean shanghaiFina) {
        // The popup is built on each tap and wraps its content; the background drawable together
        // with setOutsideTouchable lets a tap outside dismiss it.
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_ah, tv_commitUser, tv_contentType, tv_measure, tv_check, tv_divicesCode, tv_date, tv_address, tv_hashCode;
        tv_ah = popView.findViewById(R.id.tv_chain_ah);
        tv_commitUser = popView.findViewById(R.id.tv_commit_uesr);
        tv_contentType = popView.findViewById(R.id.tv_chain_content_type);
        tv_measure = popView.findViewById(R.id.tv_chain_measure);
        tv_check = popView.findViewById(R.id.tv_chain_check);
        tv_divicesCode = popView.findViewById(R.id.tv_chain_device);
        tv_date = popView.findViewById(R.id.tv_chain_date);
        tv_address = popView.findViewById(R.id.tv_chain_address);
        tv_hashCode = popView.findViewById(R.id.tv_chain_hashcode);

        tv_ah.setText("案号：" + ah);

        String checkResult = shanghaiFina.sftg;
        String hashCodeStr = shanghaiFina.datamd5chain;
        String HttpUrls = shanghaiFina.exCcdcLcbxgx.enclosure;


        List<String> checkResultList = new ArrayList<>();
        List<String> hshCodeList = new ArrayList<>();
        List<String> HttpUrlList = new ArrayList<>();

        // The check results, hashes and attachment URLs are each comma-split into lists read at
        // the same position, so they must be in the same order; for example enclosure
        // "a.jpg,b.mp4" with position 1 selects b.mp4.
        if (checkResult.contains(",")) {
            for (String result : checkResult.split(",")) {
                checkResultList.add(result);
            }
        } else {
            checkResultList.add(checkResult);
        }
        if (hashCodeStr.contains(",")) {
            for (String code : hashCodeStr.split(",")) {
                hshCodeList.add(code);
            }

        } else {
            hshCodeList.add(hashCodeStr);
        }
        if (HttpUrls.contains(",")) {
            for (String url : HttpUrls.split(",")) {
                HttpUrlList.add(url);
            }

        } else {
            HttpUrlList.add(HttpUrls);

        }
        tv_ah.setText("案号：" + ah);
        tv_commitUser.setText("提交人：" + shanghaiFina.createUserName);

        // The content type comes from FTPUtils checks on the chosen URL; if none matches, the
        // layout's default text stays.
        if (FTPUtils.isAudio(HttpUrlList.get(pos))) {
            tv_contentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(HttpUrlList.get(pos))) {
            tv_contentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(HttpUrlList.get(pos))) {
            tv_contentType.setText("文件内容：视频");
        }
        tv_measure.setText("执行节点：理财、保险、股息调查");
        tv_check.setText("一致性校验：" + checkResultList.get(pos));
        tv_divicesCode.setText("设备号码：" + shanghaiFina.sbhm);
        tv_date.setText("上链时间：" + shanghaiFina.createTime);
        tv_address.setText("采集地点：" + shanghaiFina.position);
        tv_hashCode.setText(hshCodeList.get(pos));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The window is dimmed to 40% while the popup is open and restored to full opacity when it
        // is dismissed.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(FinancialInsuranceActivity.this, 1f);
            }
        });
    }

    /**
     * 点击返回按钮判断
     */
    @Override
    public void onBackPressed() {
        // While the presenter's upload popup is showing, back asks whether to cancel the upload
        // and calls cacleTask on yes; otherwise back behaves as normal.
        if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
            if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否取消上传任务？").setCancelable(false).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mvpPresenter.cacleTask();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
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

    @OnClick(R.id.regist_time)
    public void regist_time() {
        // Opens the picker for the registration date; the result returns through setDate with type
        // 2.
        mvpPresenter.selectTime(2);
    }
}
