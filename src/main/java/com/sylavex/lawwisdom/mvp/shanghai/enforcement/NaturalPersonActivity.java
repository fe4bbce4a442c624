/*
 * Runs a survey form about a natural person's assets, sent with survey type "3". The presenter
 * from createPresenter handles location, respondent lookup, date picking, media upload and saving,
 * and the overridden InvestigationView methods take in its location, respondent and date values.
 * The is_show_detail extra picks the mode in onCreate. A new form is prefilled with location,
 * candidates and today's date; an existing record is fetched by id and shown read-only until the
 * update button unlocks it. Media paths are appended to prevImages and dragImages, with
 * uploadMediaTime holding one capture time per prevImages entry. The save button checks fields on
 * a pool thread, then savaInputData builds the request bean and either uploads local files first
 * or saves directly.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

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
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.GetNaturalPerson;
import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.NaturalAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.SwitchAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiInvestJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiNaturalBean;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 自然人调查问卷
 */

public class NaturalPersonActivity extends MvpActivity<InvestigationPresenter> implements InvestigationView, MyCallBack.DragListener2 {

    /**
     * Views injected by ButterKnife.bind in onCreate. They are null until that call and are
     * released by unbind in onDestroy, so no handler may touch them outside that window.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView titles;
    @BindView(R.id.investigation_chang_address)
    TextView investigationChangAddress;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.house_fund_address)
    EditText houseFundAddress;
    @BindView(R.id.inverstigation_person)
    TextView inverstigationPerson;
    @BindView(R.id.invest_date)
    TextView investDate;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.rcv_result_invest)
    RecyclerView rcvImg;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.reply_content)
    EditText replyContent;
    @BindView(R.id.title_claim)
    TextView titleClaim;
    @BindView(R.id.switch_have_claim)
    ToggleButton switchHaveClaim;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.ll_claim)
    RelativeLayout llClaim;
    @BindView(R.id.title_guquan)
    TextView titleGuquan;
    @BindView(R.id.switch_have_equity)
    ToggleButton switchHaveEquity;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.ll_survey)
    RelativeLayout llSurvey;
    @BindView(R.id.rl_business_scope)
    RelativeLayout rlBusinessScope;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    @BindView(R.id.rcv_equity)
    RecyclerView rcvImgEquity;
    @BindView(R.id.ll_claim_all)
    LinearLayout llClaimAll;
    @BindView(R.id.claim_name_text)
    EditText claimNameText;
    @BindView(R.id.claim_account)
    EditText claimAccount;
    @BindView(R.id.claim_number)
    EditText claimNumber;
    @BindView(R.id.claim_date_text)
    TextView claimDateText;
    @BindView(R.id.title_claim_name)
    TextView titleClaimName;
    @BindView(R.id.title_claim_account)
    TextView titleClaimAccount;
    @BindView(R.id.title_claim_date)
    TextView titleClaimDate;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_business_scope_title)
    TextView tvBusinessScopeTitle;
    @BindView(R.id.business_scope_content)
    EditText businessScopeContent;
    @BindView(R.id.tv_annual_survey_title)
    TextView tvAnnualSurveyTitle;
    @BindView(R.id.annual_survey_content)
    EditText annualSurveyContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.im_forensic_uploaded)
    ImageView imForensicUploaded;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImgPic;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    private Unbinder unbinder;
    /**
     * True when the activity shows an existing record. It selects detail mode in onCreate and
     * makes commit send pkccdc to the update endpoint instead of inserting.
     */
    private boolean isShowDetail;
    /**
     * Record id from the intent. It is used by getShowDetail and deleteDetail, and when non-empty
     * it is put on the saved bean and sends savaInputData down the branch that separates remote
     * URLs from local files.
     */
    private String id;
    private String type;
    private String latitude;
    private String longitude;
    private String address;
    private String ajbs;
    private String ah;
    private String tid;
    private String date;
    /**
     * Name of the person surveyed. It is set from a loaded record, from InterviewPersonActivity's
     * result, or read back from the label in commit, and when non-empty it is passed to the picker
     * as xgr.
     */
    private String respondent;
    /**
     * Id of the nested exCcdcZrrdc record from a loaded detail. savaInputData copies it only when
     * non-empty, so a new form leaves the nested id unset.
     */
    private String chidId;
    private Unbinder mUnbinder;
    private NaturalAdapter mNaturalAdapter;
    private SwitchAdapter mSwitchAdapter;
    /**
     * Gates long-press dragging of media thumbnails. It is true for a new form and after the
     * update button, and false while a record is only being viewed.
     */
    boolean isDeleteUpdata = false;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Mirror the two toggle switches. claimState makes commit read and require the four claim
     * inputs and savaInputData send them; equityState makes commit require the first three equity
     * rows. Both are encoded as "1" or "2" in the bean.
     */
    private boolean equityState, claimState;
    /**
     * Claim input values captured by commit. They are refreshed only while claimState is true, and
     * savaInputData sends them only then.
     */
    private String claimDateTextStr = "", claimNameTextStr = "", claimAccountStr, claimNumberStr;
    /**
     * Equity texts keyed by row index into titleEquity, taken from NaturalAdapter in commit.
     * savaInputData reads keys 0 to 11; SparseArray.get returns null for a key that was never set.
     */
    private SparseArray<String> editContent;
    private String annualSurveyContentStr, businessScopeContentStr;
    /**
     * Key of the nested record from a loaded detail. commit passes it to savaInputData for updates
     * and an empty string for new forms, and it is put on the bean only when non-empty.
     */
    private String pkccdc;
    private ShanghaiAImageAdapter aImageAdapter;//添加图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set whenever createPresenter,
        // getShowDetail or savaInputData reads it.
        type = "3";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_natural_person);
        mUnbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        topview.setFinishActivity(this);
        titles.setText("自然人调查");
        // Each extra is read only when present, so a missing one leaves its field null. ajbs goes
        // to getInvespPerson and the person picker; ah goes into the bean, the upload call and the
        // chain popup.
        if (intent.hasExtra("ajbs")) {
            ajbs = (intent.getStringExtra("ajbs"));
        }
        if (intent.hasExtra("ah")) {
            ah = (intent.getStringExtra("ah"));
        }
        if (intent.hasExtra("is_show_detail")) {
            isShowDetail = intent.getBooleanExtra("is_show_detail", false);
        }
        if (intent.hasExtra("id")) {
            id = (intent.getStringExtra("id"));
        }
        if (intent.hasExtra("ah")) {
            ah = (intent.getStringExtra("ah"));
        }
        if (intent.hasExtra(Constants.SONGJIANG_TID)) {
            tid = (intent.getStringExtra(Constants.SONGJIANG_TID));

        }
        tvSave.setText("保存");
        // Detail mode shows the update and delete buttons only when
        // TextMessageUtils.isShanghaiUser is false. It hides saving, media adding and the address
        // picker, starts the record fetch, and gives canEditAble one false entry per title row.
        if (isShowDetail) {
            if (TextMessageUtils.isShanghaiUser()) {
                update.setVisibility(View.GONE);
                delte.setVisibility(View.GONE);
            } else {
                delte.setVisibility(View.VISIBLE);
                update.setVisibility(View.VISIBLE);
            }
            getShowDetail(id, type);
            tvSave.setEnabled(false);
            llSave.setVisibility(View.GONE);
            llAddMedia.setVisibility(View.GONE);
            investigationChangAddress.setVisibility(View.GONE);
            replyContent.setHint("");
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
            for (int i = 0; i < title.length; i++) {
                canEditAble.add(i, false);
            }
        } else {
            // New-form mode asks the presenter for the current location and for candidate
            // respondents. It fills the date label with today's date as yyyy-MM-dd and hides the
            // claim and equity blocks until their switches are turned on.
            mvpPresenter.getAddressLoaction();
            mvpPresenter.getInvespPerson(ajbs);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            investDate.setText(format.format(new Date(System.currentTimeMillis())));
            // mContent gets one empty string per titleEquity entry, twelve in all, so
            // NaturalAdapter has a value for every row.
            for (int i = 0; i < titleEquity.length; i++) {
                mContent.add("");
            }
            // At indices 0 to 4 each row becomes editable and only the first is ticked. Because
            // add(i, ...) inserts, these entries land ahead of the five false values initView
            // appends to mDataChecked afterwards.
            for (int i = 0; i < title.length; i++) {
                canEditAble.add(i, true);
                if (i == 0) {
                    mDataChecked.add(i, true);
                } else {
                    mDataChecked.add(i, false);
                }
            }
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isDeleteUpdata = true;
            rcvImgEquity.setVisibility(View.GONE);
            llClaimAll.setVisibility(View.GONE);
            rlBusinessScope.setVisibility(View.GONE);
            llSurvey.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvImg.setLayoutManager(manager);

        // The switch adapter is handed the mData, canEditAble and mDataChecked lists.
        // setShowDetail and the update button change these same lists and then call
        // notifyDataSetChanged.
        mSwitchAdapter = new SwitchAdapter(mData, title, this, canEditAble, mDataChecked);
        rcvImg.setAdapter(mSwitchAdapter);
        mSwitchAdapter.notifyDataSetChanged();
        initView();
        scrollView.smoothScrollTo(0, 20);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus goes back to the address field every time the activity resumes, including on
        // return from each picker and capture screen.
        houseFundAddress.requestFocus();
    }

    /**
     * Builds the three RecyclerViews and their listeners. It runs after the mode setup in
     * onCreate, whose mContent and mDataChecked entries feed the adapters created here.
     */
    private void initView() {
        AppUtils.editTextViewSmooth(replyContent, R.id.reply_content);
        AppUtils.editTextViewSmooth(businessScopeContent, R.id.business_scope_content);
        AppUtils.editTextViewSmooth(annualSurveyContent, R.id.annual_survey_content);
        AppUtils.inputWithCommaListener(claimNumber);//输入框显示逗号
        AppUtils.loseFocuseWithFocusChangeListener(claimNumber);//失去焦点显示金额逗号
        // Five false values, one per title row, give mData its entries and extend mDataChecked.
        // setShowDetail later overwrites mData positions 0 to 4 with set, which needs these
        // entries to exist.
        Boolean isPressed = false;
        for (int i = 0; i < 5; i++) {
            mData.add(isPressed);
            mDataChecked.add(isPressed);//（选择项使用）
        }
        // equityState is still false at this point; the equity switch and setShowDetail replace
        // this adapter with a new one built over the same mContent.
        mNaturalAdapter = new NaturalAdapter(this, titleEquity, mContent, equityState);
        rcvImgEquity.setLayoutManager(new LinearLayoutManager(this));
        rcvImgEquity.setAdapter(mNaturalAdapter);
        // The thumbnail grid has five columns over dragImages. MyCallBack receives the adapter and
        // both path lists, and this activity, registered as its DragListener2, trims
        // uploadMediaTime through deleteMediaList.
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        rcvImgPic.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImgPic.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImgPic);
        rcvImgPic.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImgPic) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            // A long press starts a drag only while isDeleteUpdata is true, so thumbnails of a
            // record that is only being viewed cannot be dragged.
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (isDeleteUpdata)
                    itemTouchHelper.startDrag(vh);
            }
        });

        claimDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today. onDateSet gets a zero-based month, so it adds one and
                // pads month and day to two digits: monthOfYear 8 and dayOfMonth 5 give month 09
                // and day 05.
                Calendar now = Calendar.getInstance();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                String month = "";
                                String day = "";
                                // The test is on the zero-based value: 8 becomes "09", while 9
                                // becomes "10" and needs no padding.
                                if (monthOfYear < 9) {
                                    month = "0" + (monthOfYear + 1);
                                } else {
                                    month = "" + (monthOfYear + 1);
                                }
                                if (dayOfMonth < 10) {
                                    day = "0" + (dayOfMonth);
                                } else {
                                    day = "" + (dayOfMonth);
                                }
                                claimDateText.setText(year + "-" + month + "-" + day);
                            }
                        },
                        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.show(getFragmentManager(), "Natural");

            }
        });
        // deleteState switches the strip tv between the two delete texts and red shades; dragState
        // shows the strip only while a drag is in progress.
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
        myCallBack.setDragListener2(this);
        // The thumbnail grid shares the switch list's view pool, which keeps up to 10 recycled
        // views of view type 0.
        RecyclerView.RecycledViewPool recycledViewPool =
                rcvImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImgPic.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();
    }

    /**
     * Switch value of each of the five title rows. A loaded record maps a stored "2" to false and
     * any other value to true.
     */
    private List<Boolean> mData = new ArrayList<>();//切换事项默认false
    /**
     * Which title rows are ticked. savaInputData replaces it with SwitchAdapter's list and joins
     * the ticked titles into dcnr.
     */
    private List<Boolean> mDataChecked = new ArrayList<>();//切换后，调查的内容
    /**
     * Values of the twelve equity rows in titleEquity order, given to each NaturalAdapter that is
     * built.
     */
    private List<String> mContent = new ArrayList<>();

    /**
     * Row labels whose indices match mData, mDataChecked, canEditAble and listState positions 0 to
     * 4, and the szdw, jzd, shjz, ldjy and sr fields in that order. Their text is also matched
     * inside dcnr.
     */
    private String[] title = {"所在单位", "居住地", "生活居住", "劳动就业", "收入"};
    /**
     * Twelve equity labels; index i matches mContent index i and editContent key i, which
     * savaInputData maps to xhcmcc through yyqx in order.
     */
    private String[] titleEquity = {"序号_查明财产", "持股公司名称", "出资比例", "出资额", "注册资本", "组织机构代码", "注册号", "公司类型",
            "住所", "职务", "成立时间", "营业期限"};

    /**
     * Candidate respondents from the presenter, passed on to InterviewPersonActivity as
     * interviewList.
     */
    private List<String> investList = new ArrayList<>();
    /**
     * Paths or URLs of all attached media in order. This is what gets uploaded or saved, and it is
     * capped at nine by the check in savaInputData.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * Backing list of the thumbnail adapter; each capture result is appended here and to
     * prevImages together.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    MyCallBack myCallBack;
    /**
     * onActivityResult posts message 2018 with a one-second delay to redraw the thumbnail grid
     * after new paths were appended. Any other message code does nothing, and returning false lets
     * the handler continue its normal dispatch.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    /**
     * The coordinates are kept for the saved bean, while the address goes into the editable field.
     * commit reads that field back, so a user's edit to the text is what gets saved.
     */
    @Override
    public void setLocation(String address, String lat, String lng) {
        this.address = address;
        this.latitude = lat;
        this.longitude = lng;
        houseFundAddress.setText(address);
    }

    /**
     * The label is filled automatically only when exactly one candidate comes back; otherwise the
     * user picks through inverstigationPerson.
     */
    @Override
    public void setInvesPerson(ArrayList<String> investList) {
        this.investList = investList;
        if (investList.size() == 1) {
            inverstigationPerson.setText(this.investList.get(0));
        }
    }

    /**
     * Only dateType 1, the value investDate passes to selectTime, updates the survey date label;
     * other types are ignored.
     */
    @Override
    public void setDate(String date, int dateType) {
        if (dateType == 1) {
            investDate.setText(date);
        }
    }

    /**
     * Fills the form from a ShanghaiInvestJsonBean in the same field order as the private
     * ShanghaiNaturalBean overload. Unlike that overload it leaves the inputs editable, sets
     * prevImages to the parsed list instead of appending, and builds a new MyCallBack over the
     * lists.
     */
    @Override
    public void setShowDetail(ShanghaiInvestJsonBean investJsonBean) {
        houseFundAddress.setText(investJsonBean.position);
        this.longitude = investJsonBean.lng;
        this.latitude = investJsonBean.lat;
        respondent = investJsonBean.surveyedUser;
        inverstigationPerson.setText(respondent);
        investDate.setText(investJsonBean.surveyTime);
        pkccdc = investJsonBean.exCcdcZrrdc.pkccdc;
        chidId = investJsonBean.exCcdcZrrdc.id;
        // Any stored value other than "2" turns the row on; "2" is the value savaInputData writes
        // for a switch that is off.
        mData.set(0, !investJsonBean.exCcdcZrrdc.szdw.equals("2"));
        mData.set(1, !investJsonBean.exCcdcZrrdc.jzd.equals("2"));
        mData.set(2, !investJsonBean.exCcdcZrrdc.shjz.equals("2"));
        mData.set(3, !investJsonBean.exCcdcZrrdc.ldjy.equals("2"));
        mData.set(4, !investJsonBean.exCcdcZrrdc.sr.equals("2"));
        mSwitchAdapter.notifyDataSetChanged();

        // mContent is rebuilt in titleEquity order: the three equity-specific values, or three
        // blanks when gq is not "1", then the nine remaining stored values, twelve entries in
        // total.
        mContent.clear();
        if (!TextUtils.isEmpty(investJsonBean.exCcdcZrrdc.zqr)) {
            claimAccount.setText(investJsonBean.exCcdcZrrdc.zqr);
            claimNumber.setText(investJsonBean.exCcdcZrrdc.se);
            claimDateText.setText(investJsonBean.exCcdcZrrdc.bgzqrq);
            claimNameText.setText(investJsonBean.exCcdcZrrdc.mingcheng);
            switchHaveClaim.setChecked(true);
            claimState = true;
            llClaimAll.setVisibility(View.VISIBLE);
        } else {
            llClaimAll.setVisibility(View.GONE);
        }
        if (investJsonBean.exCcdcZrrdc.gq.equals("1")) {//是否有股权
            rcvImgEquity.setVisibility(View.VISIBLE);
            rlBusinessScope.setVisibility(View.VISIBLE);
            llSurvey.setVisibility(View.VISIBLE);
            switchHaveEquity.setChecked(true);
            isShowNatural = true;
            mContent.add(investJsonBean.exCcdcZrrdc.xhcmcc);
            mContent.add(investJsonBean.exCcdcZrrdc.cggsmc);
            mContent.add(investJsonBean.exCcdcZrrdc.czbl);
        } else {
            rcvImgEquity.setVisibility(View.GONE);
            rlBusinessScope.setVisibility(View.GONE);
            llSurvey.setVisibility(View.GONE);
            mContent.add("");//序号_查明财产
            mContent.add("");//持股公司名称
            mContent.add("");//出资比例
        }
        if (!TextUtils.isEmpty(investJsonBean.exCcdcZrrdc.scfj)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        mContent.add(investJsonBean.exCcdcZrrdc.cze);//出资额
        mContent.add(investJsonBean.exCcdcZrrdc.zczb);//注册资本
        mContent.add(investJsonBean.exCcdcZrrdc.zzjgdm);//组织机构代码
        mContent.add(investJsonBean.exCcdcZrrdc.zch);//注册号
        mContent.add(investJsonBean.exCcdcZrrdc.gslx);//公司类型
        mContent.add(investJsonBean.exCcdcZrrdc.zs);//住所
        mContent.add(investJsonBean.exCcdcZrrdc.zw);//职务
        mContent.add(investJsonBean.exCcdcZrrdc.clsj);//成立时间
        mContent.add(investJsonBean.exCcdcZrrdc.yyqx);//营业期限

        // A new adapter is built so that it picks up the rebuilt mContent together with the
        // current equityState.
        mNaturalAdapter = new NaturalAdapter(this, titleEquity, mContent, equityState);
        rcvImgEquity.setAdapter(mNaturalAdapter);
        mNaturalAdapter.notifyDataSetChanged();

        businessScopeContent.setText(investJsonBean.exCcdcZrrdc.jyfw);
        annualSurveyContent.setText(investJsonBean.exCcdcZrrdc.njqk);
        replyContent.setText(investJsonBean.exCcdcZrrdc.hfnr);
        // Each parsed URL also gets an empty capture time, keeping uploadMediaTime the same length
        // as prevImages.
        prevImages = mvpPresenter.imageUrlFormat(investJsonBean.exCcdcZrrdc.scfj);
        if (prevImages != null) {
            dragImages.addAll(prevImages);
            for (int i = 0; i < prevImages.size(); i++) {
                uploadMediaTime.add("");
            }
        }
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected InvestigationPresenter createPresenter() {
        return new InvestigationPresenter(this, this, type);

    }

    /**
     * Unbinds the ButterKnife views and turns off the chain markers on the image adapter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        aImageAdapter.setShowChain(false);
    }


    /**
     * The chosen place comes back under request code 1 as lat, lng and position extras.
     */
    @OnClick(R.id.investigation_chang_address)
    public void changAddress() {
        Intent intent = new Intent(this, PositionSelectActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Opens the person picker with the case, the candidate list, the current respondent as xgr
     * when one is set, and type "2". The chosen name returns as xgr under request 2009.
     */
    @OnClick(R.id.inverstigation_person)
    public void inverstigationPerson() {
        Intent intent = new Intent(this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "被执行人");
        intent.putExtra("ajbs", ajbs);
        intent.putStringArrayListExtra("interviewList", (ArrayList<String>) investList);
        if (!TextUtils.isEmpty(respondent)) {
            intent.putExtra("xgr", respondent);
        }
        intent.putExtra("type", "2");
        startActivityForResult(intent, 2009);
    }

    /**
     * The chosen date comes back through setDate with dateType 1.
     */
    @OnClick(R.id.invest_date)
    public void investDate() {
        mvpPresenter.selectTime(1);
    }


    /**
     * Each media button first calls uplodSise(prevImages) and stops when it returns true. The
     * camera then needs camera and storage permissions and returns one path as take_photo under
     * request 1006.
     */
    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        if (mvpPresenter.uplodSise(prevImages))
            return;
        PermissionX.init(this).permissions(
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        ).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("isBack", true);
                startActivityForResult(intent, 1006);
            } else {
                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Records to test.m4a in PathHolder.CATCH with is_upload_osss false; the resulting path comes
     * back as IMG_LIST under request 1003.
     */
    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        if (mvpPresenter.uplodSise(prevImages))
            return;
        PermissionX.init(this).permissions(
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        ).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent();
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
            } else {
                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Records at 720p and high quality, with Integer.MAX_VALUE for both numeric limits. The result
     * can carry photos as IMG_LIST and one video as VIDEO_LIST with cap_time, under request 1001.
     */
    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        if (mvpPresenter.uplodSise(prevImages))
            return;
        CaptureConfiguration captureConfiguration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P, PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        PermissionX.init(this).permissions(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        ).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", captureConfiguration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
            } else {
                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * maxPicSelect is Constants.MAXPICSELECT minus the media already attached, so the picker
     * cannot push the total past that limit. Results return under request 1002.
     */
    @OnClick(R.id.add_interview_local)
    public void local() {
        if (mvpPresenter.uplodSise(prevImages))
            return;
        Intent intent = new Intent(this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, 1002);
    }


    /**
     * Time of the last accepted save tap, compared against the 3000 ms window in commit.
     */
    long lastClickTimeCommit = 0;
    long lastClickTimeCancel = 0;

    @OnClick(R.id.tv_save)
    public void commit() {
        // A tap within 3000 ms of the last recorded commit is ignored. The timestamp is taken at
        // the moment of the tap and again when the pool task starts running.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        // Field reads and checks run on a pool thread. Every toast is posted back with
        // runOnUiThread, and the first failing check returns without saving anything.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                lastClickTimeCommit = System.currentTimeMillis();
                // Address, respondent and date are taken from the visible text rather than the
                // stored fields, so typed or picked values are what get saved.
                address = houseFundAddress.getText().toString().trim();
                respondent = inverstigationPerson.getText().toString().trim();
                date = investDate.getText().toString().trim();
                content = replyContent.getText().toString().trim();
                // listState holds SwitchAdapter's current on/off value for each of the five rows,
                // and editContent holds the equity row texts; savaInputData reads both after the
                // checks.
                listState = mSwitchAdapter.getListState();//切换状态
                editContent = mNaturalAdapter.getSparseContent();//持股公司各项内容
                businessScopeContentStr = businessScopeContent.getText().toString().trim();
                annualSurveyContentStr = annualSurveyContent.getText().toString().trim();

                // Claim inputs are read only while the claim switch is on. With it off, the
                // earlier values stay in the fields and savaInputData skips them.
                if (claimState) {//是否查明有债权
                    claimDateTextStr = claimDateText.getText().toString().trim();
                    claimNameTextStr = claimNameText.getText().toString().trim();
                    claimAccountStr = claimAccount.getText().toString().trim();
                    claimNumberStr = claimNumber.getText().toString().trim();
                }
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
                // Checks run in the order name, report date, claimant, then amount, so only the
                // first missing claim value is reported.
                if (claimState) {//债权（有才传递）
                    if (TextUtils.isEmpty(claimNameTextStr)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写债权名称");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(claimDateTextStr)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请选择报告债券日期");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(claimAccountStr)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写债权人");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(claimNumberStr)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写金额");
                            }
                        });
                        return;
                    }
                }
                // Only the first three equity rows are required: property number, company name and
                // share ratio. The other nine may stay empty.
                if (equityState) {//股权（有才传递）
                    if (TextUtils.isEmpty(editContent.get(0))) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写股权查明财产序号");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(editContent.get(1))) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写持股公司名称");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(editContent.get(2))) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写出资比例");
                            }
                        });
                        return;
                    }

                }
                // A new form saves with an empty key to the insert endpoint; a loaded record
                // reuses pkccdc and goes to the update endpoint.
                if (!isShowDetail) {//新增
                    savaInputData("", Constants.INSERT_EXCCDC_SHANGHAI);
                } else {//修改
                    savaInputData(pkccdc, Constants.UPDATE_EXCCDC_SHANGHAI);
                }
            }
        });
    }


    /**
     * Runs on the pool thread from commit and builds the request bean from the values commit
     * gathered. It then picks how to send it: with an id, remote URLs are kept and local files are
     * uploaded; without one, all attachments are uploaded, or the bean is saved directly when
     * there are none.
     */
    private void savaInputData(String pkccdc, String url) {
        ShanghaiInvestJsonBean investJsonBean = new ShanghaiInvestJsonBean();
        ShanghaiInvestJsonBean.ExCcdcZrrdc exCcdcZrrdc = new ShanghaiInvestJsonBean.ExCcdcZrrdc();
        StringBuilder dcnr = new StringBuilder();
        // dcnr joins the ticked row titles, each followed by a slash. Ticking the first and fifth
        // rows gives 所在单位/收入/, which the detail loader matches back with contains.
        mDataChecked = mSwitchAdapter.getChecked();
        for (int i = 0; i < mDataChecked.size(); i++) {
            if (mDataChecked.get(i)) {
                dcnr.append(title[i]);
                dcnr.append("/");
            }
        }
        investJsonBean.dcnr = dcnr.toString();
        investJsonBean.ah = ah;
        investJsonBean.ajbs = ajbs;
        investJsonBean.position = address;
        investJsonBean.surveyedUser = respondent;
        investJsonBean.surveyTime = date;
        investJsonBean.surveyType = type;
        investJsonBean.lat = latitude;
        investJsonBean.lng = longitude;
        investJsonBean.sbhm = Utils.getDivicesNumbr(this);

        // Each switch becomes "1" when on and "2" when off, the encoding that setShowDetail
        // decodes when a record is loaded.
        exCcdcZrrdc.szdw = listState.get(0) ? "1" : "2";
        exCcdcZrrdc.jzd = listState.get(1) ? "1" : "2";
        exCcdcZrrdc.shjz = listState.get(2) ? "1" : "2";
        exCcdcZrrdc.ldjy = listState.get(3) ? "1" : "2";
        exCcdcZrrdc.sr = listState.get(4) ? "1" : "2";
        exCcdcZrrdc.zq = claimState ? "1" : "2";
        exCcdcZrrdc.gq = !equityState ? "2" : "1";

        if (claimState) {
            exCcdcZrrdc.zqr = claimAccountStr;
            exCcdcZrrdc.se = claimNumberStr;
            exCcdcZrrdc.mingcheng = claimNameTextStr;
            exCcdcZrrdc.bgzqrq=claimDateTextStr;
        }

        // All twelve equity values are copied whatever equityState is; a key missing from
        // editContent leaves that field null.
        exCcdcZrrdc.xhcmcc = editContent.get(0);
        exCcdcZrrdc.cggsmc = editContent.get(1);
        exCcdcZrrdc.czbl = editContent.get(2);
        exCcdcZrrdc.cze = editContent.get(3);
        exCcdcZrrdc.zczb = editContent.get(4);
        exCcdcZrrdc.zzjgdm = editContent.get(5);
        exCcdcZrrdc.zch = editContent.get(6);
        exCcdcZrrdc.gslx = editContent.get(7);
        exCcdcZrrdc.zs = editContent.get(8);
        exCcdcZrrdc.zw = editContent.get(9);
        exCcdcZrrdc.clsj = editContent.get(10);
        exCcdcZrrdc.yyqx = editContent.get(11);
        exCcdcZrrdc.hfnr = content;
        exCcdcZrrdc.jyfw = businessScopeContentStr;
        exCcdcZrrdc.njqk = annualSurveyContentStr;

        if (!TextUtils.isEmpty(pkccdc)) {
            exCcdcZrrdc.pkccdc = pkccdc;
        }
        if (!TextUtils.isEmpty(chidId)) {
            exCcdcZrrdc.id = chidId;
        }
        investJsonBean.exCcdcZrrdc = exCcdcZrrdc;
        // More than nine attachments stops the save with a toast before anything is sent.
        if (prevImages.size() > 9) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showToast("最多支持上传9个附件");
                }
            });
            return;
        }
        // prevImages and uploadMediaTime are walked by the same index. For [remote URL, local
        // path] with times ["", t], httpImages gets the URL with Constants.HTTPIMAGEURL removed,
        // and pictureToOOS and pictureTimes get the path and t.
        if (!TextUtils.isEmpty(id)) {
            investJsonBean.id = id;
            ArrayList<String> httpImages = new ArrayList<>();
            ArrayList<String> pictureToOOS = new ArrayList<>();
            ArrayList<String> pictureTimes = new ArrayList<>();
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    httpImages.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    pictureToOOS.add(prevImages.get(i));
                    pictureTimes.add(uploadMediaTime.get(i));
                }
            }
            if (pictureToOOS.size() == 0) {//都是网络地址，不需要加载到oos
                mvpPresenter.saveResultHttp(httpImages, null, investJsonBean, url);
            } else {
                mvpPresenter.upLoadPictureToOOS(pictureToOOS, httpImages, investJsonBean, ah, respondent, url, date, pictureTimes);
            }
        } else {//新增
            // For a new record, all of prevImages goes to the upload along with uploadMediaTime,
            // with no remote URLs split out. With no attachments, saveResultHttp gets the empty
            // list.
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, investJsonBean, ah, respondent, url, date, uploadMediaTime);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, investJsonBean, url);
            }
        }
    }


    /**
     * On/off values from SwitchAdapter, read in commit and mapped to szdw, jzd, shjz, ldjy and sr.
     */
    private List<Boolean> listState = new ArrayList<>();
    /**
     * Per-row editability given to SwitchAdapter. It holds false entries in detail mode, and the
     * update button inserts true entries at indices 0 to 4.
     */
    private List<Boolean> canEditAble = new ArrayList<>();
    /**
     * Reply text read in commit and saved as hfnr.
     */
    private String content = "";
    ArrayList<String> uploadMediaTime = new ArrayList<>();

    /**
     * Request codes are 1 for location, 1006 photo, 1003 audio, 1001 video, 1002 local files and
     * 2009 respondent. The delayed thumbnail refresh is scheduled after every result, including
     * cancelled ones.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location branch needs only non-null data, not RESULT_OK.
        if (requestCode == 1 && data != null) {//定位
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("lng");
            address = data.getStringExtra("position");
            houseFundAddress.setText(address);
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {//拍照
            data.getStringArrayListExtra("select_result");
            // uploadMediaTime stays parallel to prevImages, with one entry per media item in the
            // same order. Items with no capture time, and loaded ones, get "". deleteMediaList
            // removes by the same index, and the times of the files are passed to upLoadPictureToOOS.
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            ArrayList<String> arrayList = data.getStringArrayListExtra("IMG_LIST");
            if (arrayList != null) {
                prevImages.addAll(arrayList);
                dragImages.addAll(arrayList);
                for (int i = 0; i < arrayList.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            // A recorded video gets its cap_time as capture time. Apart from VEDIO_TIME from the
            // local picker, this is the only place a real time enters uploadMediaTime.
            String path = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));
                prevImages.add(path);
                dragImages.add(path);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> arrayList = data.getStringArrayListExtra("IMG_LIST");
            // When the picker sends VEDIO_TIME, that list is appended as it is. It needs one entry
            // per IMG_LIST path to stay aligned with prevImages; without it, one empty time is
            // added per path.
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> temp = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(temp);
            } else if (arrayList != null) {
                for (int i = 0; i < arrayList.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            if (arrayList != null) {
                prevImages.addAll(arrayList);
                dragImages.addAll(arrayList);
            }

        } else if (requestCode == 2009 && resultCode == RESULT_OK) {
            respondent = data.getStringExtra("xgr");
            inverstigationPerson.setText(respondent);
        }
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }

    /**
     * The claim switch sets claimState, the enabled state of the four claim inputs and the
     * visibility of their block; text typed earlier stays in the inputs.
     */
    @OnClick({R.id.switch_have_claim, R.id.switch_have_equity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_have_claim://是否有债券
                if (switchHaveClaim.isChecked()) {
                    claimState = true;
                    claimAccount.setEnabled(true);
                    claimNumber.setEnabled(true);
                    claimNameText.setEnabled(true);
                    claimDateText.setEnabled(true);
                    llClaimAll.setVisibility(View.VISIBLE);
                } else {
                    claimState = false;
                    claimAccount.setEnabled(false);
                    claimNumber.setEnabled(false);
                    claimNameText.setEnabled(false);
                    claimDateText.setEnabled(false);
                    llClaimAll.setVisibility(View.GONE);
                }

                break;
            case R.id.switch_have_equity://是否有股权
                if (switchHaveEquity.isChecked()) {
                    equityState = true;
                    rlBusinessScope.setVisibility(View.VISIBLE);
                    llSurvey.setVisibility(View.VISIBLE);
                    // Turning equity on builds a fresh adapter over mContent with equityState true
                    // and choosePosition 3, then moves focus from the row list to the switch.
                    mNaturalAdapter = new NaturalAdapter(this, titleEquity, mContent, equityState);
                    rcvImgEquity.setAdapter(mNaturalAdapter);
                    mNaturalAdapter.choosePosition = 3;
                    rcvImgEquity.setVisibility(View.VISIBLE);
                    rcvImgEquity.setFocusable(false);
                    switchHaveEquity.requestFocus();
                    switchHaveEquity.setFocusable(true);
                } else {
                    // Turning equity off replaces mContent with twelve empty strings and hides the
                    // equity row list and both text blocks.
                    mContent.clear();
                    for (int i = 0; i < titleEquity.length; i++) {
                        mContent.add("");
                    }
                    equityState = false;
                    rlBusinessScope.setVisibility(View.GONE);
                    llSurvey.setVisibility(View.GONE);
                    rcvImgEquity.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Sets the enabled state of the form's inputs and media buttons together. businessScopeContent
     * and annualSurveyContent follow the equity switch instead, so the final block overrides the
     * annualSurveyContent value set above.
     */
    private void isCandetail(boolean isEnable) {

        houseFundAddress.setEnabled(isEnable);
        houseFundAddress.setClickable(isEnable);
        investigationChangAddress.setEnabled(isEnable);
        inverstigationPerson.setEnabled(isEnable);
        investDate.setEnabled(isEnable);
        llPhoto.setEnabled(isEnable);

        addNterviewPhoto.setEnabled(isEnable);
        addInterviewRecordAudio.setEnabled(isEnable);
        addInterviewVideo.setEnabled(isEnable);
        addInterviewLocal.setEnabled(isEnable);

        replyContent.setClickable(isEnable);
        replyContent.setEnabled(isEnable);
        switchHaveClaim.setEnabled(isEnable);
        switchHaveEquity.setEnabled(isEnable);
        annualSurveyContent.setEnabled(isEnable);
        annualSurveyContent.setClickable(isEnable);
        rcvImg.setEnabled(isEnable);
        claimNameText.setEnabled(isEnable);
        claimDateText.setEnabled(isEnable);
        claimAccount.setEnabled(isEnable);
        claimNumber.setEnabled(isEnable);
        rcvImgEquity.setEnabled(isEnable);
        if (switchHaveEquity.isChecked()) {
            businessScopeContent.setClickable(true);
            businessScopeContent.setEnabled(true);
            annualSurveyContent.setEnabled(true);
            annualSurveyContent.setClickable(true);
        } else {
            businessScopeContent.setClickable(false);
            businessScopeContent.setEnabled(false);
            annualSurveyContent.setEnabled(false);
            annualSurveyContent.setClickable(false);
        }

    }


    /**
     * Set true when a loaded record has equity; the update button passes it to
     * NaturalAdapter.setEquityState.
     */
    boolean isShowNatural = false;

    @OnClick({R.id.back, R.id.delte, R.id.update})
    public void onviewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Unlocks a loaded record: it enables saving and dragging and the inputs, and inserts
            // true for each title row at indices 0 to 4 of canEditAble, ahead of the false entries
            // from onCreate. equityState is synced with the switch.
            case R.id.update:
                isDeleteUpdata = true;
                CustomToast.showToast("已开启可编辑状态");
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isCandetail(true);
                for (int i = 0; i < title.length; i++) {
                    canEditAble.add(i, true);
                }
                equityState = switchHaveEquity.isChecked();
                mNaturalAdapter.setEquityState(isShowNatural);
                mSwitchAdapter.notifyDataSetChanged();
                mNaturalAdapter.notifyDataSetChanged();
                break;
            // The presenter deletes the record by id only after the user confirms; the negative
            // button just closes the dialog.
            case R.id.delte:
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mvpPresenter.deleteDetail(id);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;

        }
    }


    /**
     * Posts id and surveyType to the detail endpoint behind a progress dialog, which is closed on
     * both outcomes. A reply flagged iserror becomes error code 50 with the server-failure text;
     * otherwise bean.data fills the form.
     */
    protected void getShowDetail(String id, String surveyType) {
        showDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("surveyType", surveyType);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_EXCCDCDETAIL_SHANGHAI, param,
                new BeanCallBack<GetNaturalPerson>() {
                    @Override
                    public void onSuccess(GetNaturalPerson bean) {
                        disDialog();
                        if (!bean.iserror) {
                            setShowDetail(bean.data);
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
                }, GetNaturalPerson.class);
    }


    /**
     * Fills the form from a fetched record and locks it, greying the three header fields to
     * #A3A3A3 and calling isCandetail(false). Media URLs are appended to prevImages and
     * dragImages, each with an empty capture time.
     */
    private void setShowDetail(ShanghaiNaturalBean investJsonBean) {
        houseFundAddress.setText(investJsonBean.position);
        houseFundAddress.setTextColor(Color.parseColor("#A3A3A3"));
        this.longitude = investJsonBean.lng;
        this.latitude = investJsonBean.lat;
        respondent = investJsonBean.surveyedUser;
        inverstigationPerson.setText(respondent);
        inverstigationPerson.setTextColor(Color.parseColor("#A3A3A3"));
        investDate.setText(investJsonBean.surveyTime);
        investDate.setTextColor(Color.parseColor("#A3A3A3"));
        pkccdc = investJsonBean.exCcdcZrrdc.pkccdc;
        chidId = investJsonBean.exCcdcZrrdc.id;
        mData.set(0, !investJsonBean.exCcdcZrrdc.szdw.equals("2"));
        mData.set(1, !investJsonBean.exCcdcZrrdc.jzd.equals("2"));
        mData.set(2, !investJsonBean.exCcdcZrrdc.shjz.equals("2"));
        mData.set(3, !investJsonBean.exCcdcZrrdc.ldjy.equals("2"));
        mData.set(4, !investJsonBean.exCcdcZrrdc.sr.equals("2"));
        // Ticks are rebuilt from dcnr by substring, so a row is ticked when its title appears
        // anywhere in the saved text. An empty dcnr leaves the current ticks as they are.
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
        mContent.clear();
        isCandetail(false);
        if (investJsonBean.exCcdcZrrdc.gq.equals("1")) {//是否有股权
            rcvImgEquity.setVisibility(View.VISIBLE);
            rlBusinessScope.setVisibility(View.VISIBLE);
            llSurvey.setVisibility(View.VISIBLE);
        } else {
            rcvImgEquity.setVisibility(View.GONE);
            rlBusinessScope.setVisibility(View.GONE);
            llSurvey.setVisibility(View.GONE);
        }
        // A stored claimant shows the claim block with its values and disables the switch and all
        // four inputs again after isCandetail. claimState is set so that a later save after update
        // sends the claim.
        if (!TextUtils.isEmpty(investJsonBean.exCcdcZrrdc.zqr)) {
            llClaimAll.setVisibility(View.VISIBLE);
            claimAccount.setText(investJsonBean.exCcdcZrrdc.zqr);
            claimNumber.setText(investJsonBean.exCcdcZrrdc.se);
            claimDateText.setText(investJsonBean.exCcdcZrrdc.bgzqrq);
            claimNameText.setText(investJsonBean.exCcdcZrrdc.mingcheng);
            switchHaveClaim.setEnabled(false);
            switchHaveClaim.setChecked(true);
            claimAccount.setEnabled(false);
            claimNumber.setEnabled(false);
            claimNameText.setEnabled(false);
            claimDateText.setEnabled(false);
            claimState = true;
        } else {
            llClaimAll.setVisibility(View.GONE);
        }
        // The switch is checked and isShowNatural is set, while equityState keeps its current
        // value until the update button copies it from the switch.
        if (investJsonBean.exCcdcZrrdc.gq.equals("1")) {//是否有股权
            switchHaveEquity.setChecked(true);
            isShowNatural = true;
            mContent.add(investJsonBean.exCcdcZrrdc.xhcmcc);
            mContent.add(investJsonBean.exCcdcZrrdc.cggsmc);
            mContent.add(investJsonBean.exCcdcZrrdc.czbl);
        } else {
            mContent.add("");//序号_查明财产
            mContent.add("");//持股公司名称
            mContent.add("");//出资比例
        }
        if (!TextUtils.isEmpty(investJsonBean.exCcdcZrrdc.scfj)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }

        mContent.add(investJsonBean.exCcdcZrrdc.cze);//出资额
        mContent.add(investJsonBean.exCcdcZrrdc.zczb);//注册资本
        mContent.add(investJsonBean.exCcdcZrrdc.zzjgdm);//组织机构代码
        mContent.add(investJsonBean.exCcdcZrrdc.zch);//注册号
        mContent.add(investJsonBean.exCcdcZrrdc.gslx);//公司类型
        mContent.add(investJsonBean.exCcdcZrrdc.zs);//住所
        mContent.add(investJsonBean.exCcdcZrrdc.zw);//职务
        mContent.add(investJsonBean.exCcdcZrrdc.clsj);//成立时间
        mContent.add(investJsonBean.exCcdcZrrdc.yyqx);//营业期限

        // Built with equityState as it stands in this flow, before anything here sets it from the
        // record; the update button later calls setEquityState(isShowNatural).
        mNaturalAdapter = new NaturalAdapter(this, titleEquity, mContent, equityState);
        rcvImgEquity.setAdapter(mNaturalAdapter);
        mNaturalAdapter.notifyDataSetChanged();

        businessScopeContent.setText(investJsonBean.exCcdcZrrdc.jyfw);
        annualSurveyContent.setText(investJsonBean.exCcdcZrrdc.njqk);
        replyContent.setText(investJsonBean.exCcdcZrrdc.hfnr);
        ArrayList<String> loadedImages = mvpPresenter.imageUrlFormat(investJsonBean.exCcdcZrrdc.scfj);
        if (loadedImages != null) {
            prevImages.addAll(loadedImages);
            dragImages.addAll(loadedImages);
            for (int i = 0; i < loadedImages.size(); i++) {
                uploadMediaTime.add("");
            }
        }
        aImageAdapter.notifyDataSetChanged();
        // Chain markers are shown only when the record has both attachments and datamd5chain;
        // tapping one opens showChainMsg for that thumbnail's position.
        if (!TextUtils.isEmpty(investJsonBean.exCcdcZrrdc.scfj) && !TextUtils.isEmpty(investJsonBean.datamd5chain)) {
            aImageAdapter.setShowChain(true);//显示链信息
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


    /**
     * sftg, datamd5chain and scfj are comma-separated, and the same position indexes all three, so
     * the popup shows one file's check result, hash and type. The content type keeps its layout
     * text when the file is not audio, picture or video. The window behind is dimmed to 0.4 alpha
     * and restored to 1.0 when the popup closes.
     */
    private void showChainMsg(int position, ShanghaiNaturalBean bean) {//展示信息
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow1.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = view.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = view.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = view.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = view.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = view.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = view.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = view.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = view.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = view.findViewById(R.id.tv_chain_hashcode);
        tvChainAh.setText("案号：" + ah);


        String sftg = bean.sftg;
        String datamd5chain = bean.datamd5chain;
        String scfj = bean.exCcdcZrrdc.scfj;

        ArrayList<String> sftgList = new ArrayList<>();
        ArrayList<String> md5List = new ArrayList<>();
        ArrayList<String> scfjList = new ArrayList<>();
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

        if (scfj.contains(",")) {
            String[] split = scfj.split(",");
            for (int i = 0; i < split.length; i++) {
                scfjList.add(split[i]);
            }
        } else {
            scfjList.add(scfj);
        }

        tvChainAh.setText("案号：" + ah);
        tvCommitUser.setText("提交人：" + bean.createUserName);
        if (FTPUtils.isAudio(scfjList.get(position))) {
            tvChainContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(scfjList.get(position))) {
            tvChainContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(scfjList.get(position))) {
            tvChainContentType.setText("文件内容：视频");
        }
        tvChainMeasure.setText("执行节点：自然人调查");
        tvChainCheck.setText("一致性校验：" + sftgList.get(position));
        tvChainDevice.setText("设备号码：" + bean.sbhm);
        tvChainDate.setText("上链时间：" + bean.createTime);
        tvChainAddress.setText("采集地点：" + bean.position);
        tvChainHashcode.setText(md5List.get(position));
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);
        popupWindow1.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow1.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(this, 1.0f);
        });
    }

    /**
     * While the presenter's upload popup is showing, back asks whether to cancel the upload
     * through cacleTask instead of leaving. The dialog cannot be dismissed with back, so one of
     * its two buttons must be chosen.
     */
    @Override
    public void onBackPressed() {
        if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
            if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否取消上传任务？").setCancelable(false)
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
                final AlertDialog alert = builder.create();
                alert.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reached through the DragListener2 registration in initView with the index of a removed
     * thumbnail; negative positions are ignored.
     */
    @Override
    public void deleteMediaList(int positon) {
        if (positon > -1) {
            uploadMediaTime.remove(positon);
        }
    }
}
