/*
 * Drives a single investigation record form, either blank for a new entry or filled from the
 * server when an "id" extra is passed. onCreate runs initIntent first, because it sets
 * isShowDetail, which initData then reads to choose between asking the presenter for the current
 * location or for the stored detail. The presenter answers through the InquiryView callbacks:
 * setLocation, setInvesPerson, setDetail, setVType and setChainMag. Attachments come back from
 * camera, recorder, video and file-picker screens in onActivityResult, and land either in paths
 * (main attachments) or in enforcementImages (enforcement attachments). The throttled save button
 * validates the form, and updateData then builds a CtckDc and picks one presenter call to submit
 * it.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.jakewharton.rxbinding2.view.RxView;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FastCameraActivity;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.interview.InterviewPersonActivity;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.position.LocationActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The presenter comes from createPresenter and is reached as mvpPresenter; results flow back in
 * through the InquiryView methods below, so every callback must tolerate arriving after the user
 * has already started editing.
 */
public class InquiryActivity extends MvpActivity<InquiryPresent> implements InquiryView {
    /**
     * BEGIN and END are the two values tiemType can hold; it starts at BEGIN.
     */
    private static final int BEGIN = 1;
    private static final int END = 2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.inverstigation_person)
    TextView inverstigationPerson;
    @BindView(R.id.invest_date)
    TextView investDate;
    @BindView(R.id.investigation_chang_address)
    TextView investigationChangAddress;
    @BindView(R.id.tv_investigation_title_type)
    TextView tvInvestigationTitleType;
    @BindView(R.id.tv_inquiry_title)
    TextView tvInquiryTitle;
    @BindView(R.id.rb_inquiry_yes)
    RadioButton rbInquiryYes;
    @BindView(R.id.rb_inquiry_no)
    RadioButton rbInquiryNo;
    @BindView(R.id.rg_inquiry_result)
    RadioGroup rgInquiryResult;
    @BindView(R.id.rv_propery)
    RelativeLayout rvPropery;
    @BindView(R.id.rb_propery_yes)
    RadioButton rbProperyYes;
    @BindView(R.id.rb_propery_no)
    RadioButton rbProperyNo;
    @BindView(R.id.rg_propery)
    RadioGroup rgPropery;
    @BindView(R.id.rv_person)
    RelativeLayout rvPerson;
    @BindView(R.id.rcv_person)
    RecyclerView rcvPerson;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.house_fund_address)
    EditText houseFundAddress;
    @BindView(R.id.rv_assit_type)
    RelativeLayout rvAssitType;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_dcdd)
    EditText etDcdd;
    @BindView(R.id.et_dcnr)
    EditText etDcnr;
    @BindView(R.id.et_dcyy)
    EditText etDcyy;
    @BindView(R.id._dcjgnr)
    EditText Dcjgnr;
    @BindView(R.id.ll_inquiry)
    LinearLayout llInquiry;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_assit_type)
    TextView tvAssitType;
    /**
     * Starts as the launching intent in initIntent, but every media button reassigns it to the
     * intent it launches, so after any attachment tap it no longer refers to the original extras.
     */
    private Intent intent;
    private String address;
    private String latitude;
    private String longitude;
    private String respondent;
    private String xzdwlb;
    /**
     * Holds "1" or "0", set by initData defaults, by the rgInquiryResult listener or by setDetail;
     * updateData calls equals on it, so it must be set before saving.
     */
    private String sfyjg;
    /**
     * Holds "1" or "0" from the property radio group; it is only sent when sfyjg is "1".
     */
    private String setSfycc;
    private MediaChainAdapter aImageAdapter;
    /**
     * Main attachments as ChainPathBean so each can carry a chain state and a deletable flag;
     * server copies carry the Constants.HTTPIMAGEURL prefix, while newly captured files carry
     * whatever path the capture screen returned.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    private String ajbs;
    private String id;
    private String url, ah;
    private String xuhao;
    /**
     * Replaced wholesale by setInvesPerson and forwarded to InterviewPersonActivity so the picker
     * can show the same candidates.
     */
    private ArrayList<GetRespondentDetailBean> investList = new ArrayList<>();
    Unbinder bind;
    /**
     * True once a non-empty "id" extra arrives; this switches the form to view mode and makes
     * updateData call modifier instead of a create call.
     */
    private boolean isShowDetail = false;
    /**
     * Gates deletion in the enforcement attachment grid; it is cleared in view mode and set again
     * by the update button.
     */
    private boolean isCanInput = true;
    /**
     * Built lazily on the first tap of the type field and reused after that, so later changes to
     * rows are not reflected in it.
     */
    MaterialDialog mDialog = null;
    /**
     * Choices for the assisting-unit type picker; it stays null until setVType runs, and until
     * then showExecuteDialog does nothing.
     */
    private List<IncidentType> rows;
    /**
     * Request codes for the second (enforcement) attachment set; the main set uses the literal
     * codes 1001, 1002, 1003 and 1006, so the two families must stay distinct for onActivityResult
     * to route results.
     */
    public static final int REQUEST_INTER_CODE = 2009;
    public static final int REQUEST_VIDEO2 = 2001;
    public static final int REQUEST_LOCAL2 = 2002;
    public static final int REQUEST_AUDIO2 = 2003;
    public static final int REQUEST_PIC2 = 2006;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    private Date beginTime;
    private Date endTime;
    private int tiemType = BEGIN;
    @BindView(R.id.rb_person_enforcement_yes)
    RadioButton rbPersonEnforcementYes;
    @BindView(R.id.rb_person_enforcement_no)
    RadioButton rbPersonEnforcementNo;
    @BindView(R.id.rg_person_enforcement)
    RadioGroup rgPersonEnforcement;
    @BindView(R.id.tv_person_enforcement_title)
    TextView tvPersonEnforcementTitle;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.et_moeny)
    EditText etMoeny;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.tv_mode_title)
    TextView tvModeTitle;
    @BindView(R.id.et_mode)
    EditText etMode;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.view_divide2)
    View viewDivide2;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.tv_attachment2_title)
    TextView tvAttachment2Title;
    @BindView(R.id.add_photo2)
    ImageView addPhoto2;
    @BindView(R.id.add_video2)
    ImageView addVideo2;
    @BindView(R.id.add_audio2)
    ImageView addAudio2;
    @BindView(R.id.add_local2)
    ImageView addLocal2;
    @BindView(R.id.include_media2)
    LinearLayout includeMedia2;
    /**
     * "1" or "0" from the enforcement radio group, or null if neither option is chosen; null means
     * no enforcement fields are validated or sent.
     */
    private String autoperform;
    private String performcount;
    private String performtype;
    private MediaAdapter enforcementAdapter;
    /**
     * Enforcement attachments as plain path strings; setDetail fills it with prefixed server
     * paths, and each capture result appends to it.
     */
    private ArrayList<String> enforcementImages = new ArrayList<>();
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.view_divide)
    View viewDivide;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.add_local)
    ImageView addLocal;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind after setContentView and before initIntent, since initIntent may
        // already call canInput on the bound views.
        setContentView(R.layout.activity_inquiry_laytou);
        bind = ButterKnife.bind(this);
        title.setText("调查");
        // The order matters: initIntent sets isShowDetail and id, initData reads them, and
        // initView registers the radio listeners only after initData has set default checks, so
        // those defaults do not fire the listeners.
        initIntent();
        initData();
        initView();
    }

    private void initView() {

        // Presumably adjusts scrolling for these multi-line inputs; the moeny field gets a
        // comma-formatting input listener instead.
        AppUtils.editTextViewSmooth(etDcdd,R.id.et_dcdd);
        AppUtils.editTextViewSmooth(etDcnr,R.id.et_dcnr);
        AppUtils.editTextViewSmooth(etDcyy,R.id.et_dcyy);
        AppUtils.editTextViewSmooth(Dcjgnr,R.id._dcjgnr);
        AppUtils.inputWithCommaListener(etMoeny);


        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        // Five-column vertical staggered grid; setHasFixedSize tells the RecyclerView that its own
        // size does not depend on the adapter contents.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_chain:
                    // Detail attachments were stored as Constants.HTTPIMAGEURL plus the server
                    // path, so stripping the prefix sends back only the server-relative path; for
                    // example, prefix + "a/b.jpg" queries "a/b.jpg".
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                case R.id.iv_delete:
                    // Removes by adapter position, then re-sets the same list so the grid redraws;
                    // unlike the enforcement grid, this handler does not check isCanInput.
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
            }
        });
        //保存
        addDisposable(RxView.clicks(tvSave)
                .throttleFirst(3, TimeUnit.SECONDS)
                .flatMap(o -> {
                    // The fields are read inside flatMap on the click thread, so updateData later
                    // reuses these snapshots; houseFundAddress is not trimmed, so whitespace-only
                    // text passes the emptiness check.
                    address = houseFundAddress.getText().toString();
                    respondent = inverstigationPerson.getText().toString().trim();
                    xzdwlb = tvAssitType.getText().toString().trim();
                    performcount = etMoeny.getText().toString().trim();
                    performtype = etMode.getText().toString().trim();
                    // Returning Observable.empty ends only this click's inner stream, so the outer
                    // click subscription survives and the user can fix the field and tap again.
                    if (paths.size() > 9) {
                        CustomToast.showToast("最多支持上传9个附件");
                        return Observable.empty();
                    }
                    if (TextUtils.isEmpty(address)) {
                        CustomToast.showToast("请填写调查地点");
                        return Observable.empty();
                    }
                    if (TextUtils.isEmpty(respondent)) {
                        CustomToast.showToast("请选择被调查人");
                        return Observable.empty();
                    }
                    // Checks run in order and only the first failure is reported; for example, a
                    // blank address with no respondent only shows the address toast.
                    if (TextUtils.isEmpty(xzdwlb)) {
                        CustomToast.showToast("协执单位类别");
                        return Observable.empty();
                    }
                    // Amount and mode are required only when the enforcement choice is "1"; a "0"
                    // choice or no choice skips both checks.
                    if (!TextUtils.isEmpty(autoperform)) {
                        if (autoperform.equals("1")) {
                            if (TextUtils.isEmpty(performcount)) {
                                CustomToast.showToast("请输入履行金额");
                                return Observable.empty();
                            }
                            if (TextUtils.isEmpty(performtype)) {
                                CustomToast.showToast("请输入履行方式");
                                return Observable.empty();
                            }
                        }
                    }
                    return Observable.just(true);
                })
                .observeOn(Schedulers.io())
                .subscribe(b -> {
                    updateData();
                }));
        // Choosing "no" hides the property row and the result block; updateData then leaves out
        // the result text and the property flag.
        rgInquiryResult.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_inquiry_no:
                    sfyjg = "0";
                    rvPropery.setVisibility(View.GONE);
                    llInquiry.setVisibility(View.GONE);
                    break;
                case R.id.rb_inquiry_yes:
                    rvPropery.setVisibility(View.VISIBLE);
                    llInquiry.setVisibility(View.VISIBLE);
                    sfyjg = "1";
                    break;
            }
        });
        rgPropery.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_propery_no:
                    setSfycc = "0";
                    break;
                case R.id.rb_propery_yes:
                    setSfycc = "1";
                    break;
            }
        });
        //是否强制执行相关项默认gone
        rlMoney.setVisibility(View.GONE);
        rlMode.setVisibility(View.GONE);
        viewDivide2.setVisibility(View.GONE);
        includeMedia2.setVisibility(View.GONE);
        rvPerson.setVisibility(View.GONE);
        rgPersonEnforcement.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_person_enforcement_no:
                    autoperform = "0";
                    rlMoney.setVisibility(View.GONE);
                    rlMode.setVisibility(View.GONE);
                    viewDivide2.setVisibility(View.VISIBLE);
                    includeMedia2.setVisibility(View.VISIBLE);
                    rvPerson.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_person_enforcement_yes:
                    autoperform = "1";
                    rlMoney.setVisibility(View.VISIBLE);
                    rlMode.setVisibility(View.VISIBLE);
                    viewDivide2.setVisibility(View.VISIBLE);
                    includeMedia2.setVisibility(View.VISIBLE);
                    rvPerson.setVisibility(View.VISIBLE);
                    break;
            }
        });

        enforcementAdapter = new MediaAdapter(R.layout.item_attachment_layout, enforcementImages);
        rcvPerson.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvPerson.setAdapter(enforcementAdapter);
        rcvPerson.setHasFixedSize(true);
        enforcementAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //编辑状态显示可修改
            if (!isCanInput) return;
            if (view.getId() == R.id.iv_delete) {
                enforcementImages.remove(position);
                enforcementAdapter.setNewData(enforcementImages);
            }
        });
    }

    private void updateData() {
        // Assembles the payload from the fields captured at save time, the location from
        // setLocation, onActivityResult or setDetail, and the xuhao chosen in the person picker.
        CtckDc ctckDc = new CtckDc();
        ctckDc.setAhdm(ajbs);
        ctckDc.setAnhao(ah);
        ctckDc.setBdcr(xuhao);
        ctckDc.setBdcrxm(respondent);
        ctckDc.setDcdd(etDcdd.getText().toString());
        ctckDc.setXzdwlb(xzdwlb);
        ctckDc.setXzdcyy(etDcyy.getText().toString());
        ctckDc.setPosition(address);
        ctckDc.setLng(longitude);
        ctckDc.setLat(latitude);
        ctckDc.setSfyjg(sfyjg);
        ctckDc.setDcnr(etDcnr.getText().toString());
        // Converts the displayed "yyyy-MM-dd" text to the compact "yyyyMMdd" form, which is the
        // reverse of the conversion done in setDetail.
        ctckDc.setDcsj(DateUtil.dateStrToStr("yyyy-MM-dd", "yyyyMMdd", investDate.getText().toString()));
        ctckDc.setSfyjg(sfyjg);
        ctckDc.setSfyjg(sfyjg);
        // Attaches the device number returned by Utils.getDivicesNumbr.
        ctckDc.setSbhm(Utils.getDivicesNumbr(this));
        // A "1" choice sends amount and mode, "0" sends only the flag, and an empty choice sends
        // no enforcement fields at all.
        if (!TextUtils.isEmpty(autoperform)) {
            if (autoperform.equals("1")) {
                ctckDc.setAutoperform(autoperform);
                ctckDc.setPerformcount(performcount);
                ctckDc.setPerformtype(performtype);
            } else {
                ctckDc.setAutoperform(autoperform);
            }
        }
        // Result text and property flag are included only when sfyjg is "1", which matches the
        // views that the radio listener hides for "0".
        if (sfyjg.equals("1")) {
            ctckDc.setDcjgnr(Dcjgnr.getText().toString());
            ctckDc.setSfycc(setSfycc);
        }
        // Flattens ChainPathBean entries to bare path strings; detail entries keep their
        // Constants.HTTPIMAGEURL prefix here.
        ArrayList<String> imgList = new ArrayList<>();
        for (ChainPathBean path : paths) {
            imgList.add(path.getPath());
        }
        // Editing an existing record sends the server serial number id and both lists to modifier
        // in a single call.
        if (isShowDetail) {
            ctckDc.setLsh(id);
            mvpPresenter.modifier(imgList, enforcementImages, ctckDc, ah);
        } else {
            // For a new record, the call depends on which lists hold items: main attachments go to
            // upfirstList, only enforcement attachments go to uploadSecondList with a null first
            // list, and no attachments at all go straight to saveResultHttp.
            if (imgList.size() > 0) {

                mvpPresenter.upfirstList(imgList, enforcementImages, ctckDc, ah);
            } else if (enforcementImages.size() > 0) {
                mvpPresenter.uploadSecondList(null, enforcementImages, ctckDc, ah);
            } else {
                mvpPresenter.saveResultHttp(null, null, ctckDc);
            }
        }
    }

    private void initIntent() {
        intent = getIntent();
        // Each extra is read only if present, so a missing key leaves the field null rather than
        // overwriting it.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        // A non-empty id switches to view mode: save is disabled and restyled, and every input is
        // locked until the update button is tapped.
        if (!TextUtils.isEmpty(id)) {
            isShowDetail = true;
            tvSave.setEnabled(false);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
            canInput(false);
            isCanInput = false;
        }
    }

    /**
     * Toggles every editable control in both attachment sections; the save button is not included
     * and is enabled separately by the callers.
     */
    private void canInput(boolean b) {
        houseFundAddress.setEnabled(b);
        houseFundAddress.setClickable(b);
        investigationChangAddress.setEnabled(b);
        inverstigationPerson.setEnabled(b);
        investDate.setEnabled(b);
        tvAssitType.setEnabled(b);
        Dcjgnr.setEnabled(b);
        etDcnr.setEnabled(b);
        etDcdd.setEnabled(b);
        etDcyy.setEnabled(b);
        rbInquiryYes.setEnabled(b);
        rbInquiryNo.setEnabled(b);
        rbProperyYes.setEnabled(b);
        rbProperyNo.setEnabled(b);
        addPhoto.setEnabled(b);
        addAudio.setEnabled(b);
        addLocal.setEnabled(b);
        addVideo.setEnabled(b);
        rbPersonEnforcementNo.setEnabled(b);
        rbPersonEnforcementYes.setEnabled(b);
        etMode.setEnabled(b);
        etMoeny.setEnabled(b);
        addPhoto2.setEnabled(b);
        addAudio2.setEnabled(b);
        addLocal2.setEnabled(b);
        addVideo2.setEnabled(b);
    }

    private void initData() {
        // New records start with both radio groups on "yes"; the flags are assigned by hand
        // because the listeners are not registered yet, so setChecked does not update them.
        if (!isShowDetail) {
            update.setVisibility(View.GONE);
            rbInquiryYes.setChecked(true);
            sfyjg = "1";
            rbProperyYes.setChecked(true);
            setSfycc = "1";
            investDate.setText(DateUtil.getCurrentTime("yyyy-MM-dd"));
            // Fills the address from the presenter's location lookup; the user can override it
            // through LocationActivity.
            mvpPresenter.getAddressLoaction();
        } else {
            mvpPresenter.getDetail(id);
        }
        // Both modes need the respondent list for the picker and the assisting-unit types, which
        // are looked up under the "ctck_dc_xzdwlb" key.
        mvpPresenter.getInvespPerson(ajbs);
        mvpPresenter.getVType("ctck_dc_xzdwlb");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate did not reach ButterKnife.bind.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    protected InquiryPresent createPresenter() {
        return new InquiryPresent(this, this);
    }

    @OnClick(R.id.investigation_chang_address)
    public void changAddress() {
        Intent intent1 = new Intent(this, LocationActivity.class);
        // Request code 1 is matched in onActivityResult, which copies lat, lng and position back
        // into the form.
        startActivityForResult(intent1, 1);
    }

    @OnClick(R.id.inverstigation_person)
    public void inverstigationPerson() {
        Intent intent1 = new Intent(this, InterviewPersonActivity.class);
        intent1.putExtra("fldw", "被执行人");
        intent1.putExtra("ajbs", ajbs);
        // Passes the current candidates and, when one is already picked, its name as "xgr" so the
        // picker can preselect it.
        intent1.putParcelableArrayListExtra("interviewList", investList);
        if (!TextUtils.isEmpty(respondent)) intent1.putExtra("xgr", respondent);
        intent1.putExtra("type", "3");
        startActivityForResult(intent1, REQUEST_INTER_CODE);
    }

    @OnClick(R.id.invest_date)
    public void investDate() {
        selectTime();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location result is handled whenever data is present, without checking resultCode.
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                houseFundAddress.setText(address);
            }
        } else if (requestCode == REQUEST_INTER_CODE && resultCode == RESULT_OK) {
            // The picker returns the chosen person's number in "xuhao" and name in "xgr"; this
            // branch reads data without a null check, so it relies on RESULT_OK always carrying
            // data.
            xuhao = data.getStringExtra("xuhao");
            respondent = data.getStringExtra("xgr");
            xuhao = data.getStringExtra("xuhao");
            inverstigationPerson.setText(respondent);
        }
        //拍照
        else if (requestCode == 1006 && resultCode == RESULT_OK) {
            ChainPathBean path = new ChainPathBean();
            path.setPath(data.getStringExtra("IMG_LIST"));
            paths.add(path);
            aImageAdapter.setNewData(paths);
        }
        //录音
        else if (requestCode == 1003 && resultCode == RESULT_OK) {
            ChainPathBean path = new ChainPathBean();
            path.setPath(data.getStringExtra("IMG_LIST"));
            paths.add(path);
            aImageAdapter.setNewData(paths);
        } //拍摄录像
        else if (requestCode == 1001 && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("IMG_LIST");
            for (String p : list) {
                ChainPathBean path = new ChainPathBean();
                path.setPath(p);
                paths.add(path);
            }
            aImageAdapter.setNewData(paths);
            // Video capture may also return a separate "VIDEO_LIST" path, which is appended after
            // the still images.
            String videoPath = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                ChainPathBean path = new ChainPathBean();
                path.setPath(videoPath);
                paths.add(path);
            }
            aImageAdapter.setNewData(paths);
        }
        //选择本地
        else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> list2 = data.getStringArrayListExtra("IMG_LIST");
            for (String p : list2) {
                ChainPathBean path = new ChainPathBean();
                path.setPath(p);
                paths.add(path);
            }
            aImageAdapter.setNewData(paths);
        }  //拍照2
        else if (requestCode == REQUEST_PIC2 && resultCode == RESULT_OK) {
            enforcementImages.add(data.getStringExtra("IMG_LIST"));
            enforcementAdapter.setNewData(enforcementImages);
        }
        //录音2
        else if (requestCode == REQUEST_AUDIO2 && resultCode == RESULT_OK) {
            enforcementImages.add(data.getStringExtra("IMG_LIST"));
            enforcementAdapter.setNewData(enforcementImages);
        } //拍摄录像2
        else if (requestCode == REQUEST_VIDEO2 && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("IMG_LIST");
            enforcementImages.addAll(list);
            String videoPath = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                enforcementImages.add(videoPath);
            }
            enforcementAdapter.setNewData(enforcementImages);
        }
        //选择本地2
        else if (requestCode == REQUEST_LOCAL2 && resultCode == RESULT_OK) {
            ArrayList<String> list2 = data.getStringArrayListExtra("IMG_LIST");
            enforcementImages.addAll(list2);
            enforcementAdapter.setNewData(enforcementImages);
        }
    }

    @Override
    public void setLocation(String address, String latitude, String longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        houseFundAddress.setText(address);
    }

    @Override
    public void setInvesPerson(ArrayList<GetRespondentDetailBean> respondent) {
        this.investList = respondent;
        // Prefills the respondent only for a new record with exactly one candidate; with zero or
        // several candidates the user must pick.
        if (!isShowDetail && (investList.size() == 1)) {
            inverstigationPerson.setText(investList.get(0).xingming);
            xuhao = investList.get(0).xuhao;
        }
    }

    @Override
    public void setDate(String date) {
        investDate.setText(date);
    }

    @Override
    public void setVType(List<IncidentType> rows) {
        this.rows = rows;
    }

    @Override
    public void setDetail(InquiryDetailBean.DataBean data) {
        // Server attachments get the image URL prefix, cannot be deleted until the update button
        // is tapped, and count as chained only when the state is exactly "Y".
        if (data.getFjList() != null) {
            for (InquiryDetailBean.DataBean.FjListBean fjListBean : data.getFjList()) {
                ChainPathBean chainPathBean = new ChainPathBean();
                chainPathBean.setPath(Constants.HTTPIMAGEURL + fjListBean.getPath());
                chainPathBean.setCanDelete(false);
                if ("Y".equals(fjListBean.getState())) {
                    chainPathBean.setChainSate(true);
                } else {
                    chainPathBean.setChainSate(false);
                }
                paths.add(chainPathBean);
            }
            aImageAdapter.setNewData(paths);
        }
        houseFundAddress.setText(data.getPosition());
        longitude = data.getLng();
        latitude = data.getLat();
        inverstigationPerson.setText(data.getBdcrxm());
        xuhao = data.getBdcr();
        // Reformats the stored "yyyyMMdd" date into the displayed "yyyy-MM-dd" form, which
        // updateData converts back on save.
        investDate.setText(DateUtil.dateStrToStr("yyyyMMdd", "yyyy-MM-dd", data.getDcsj()));
        tvAssitType.setText(data.getXzdwlb());
        //调查地点
        if (!TextUtils.isEmpty(data.getDcdd()))
            etDcdd.setText(data.getDcdd());
        //调查内容
        if (!TextUtils.isEmpty(data.getDcnr()))
            etDcnr.setText(data.getDcnr());
        //协执调查原因
        if (!TextUtils.isEmpty(data.getXzdcyy()))
            etDcyy.setText(data.getXzdcyy());
        //    是否有结果
        if (data.getSfyjg().equals("1")) {
            rbInquiryYes.setChecked(true);
            rbInquiryNo.setChecked(false);
            sfyjg = "1";
            //是否有财产
            rvPropery.setVisibility(View.VISIBLE);
            llInquiry.setVisibility(View.VISIBLE);
            if (data.getSfycc().equals("1")) {
                setSfycc = "1";
                rbProperyYes.setChecked(true);
                rbProperyNo.setChecked(false);
            } else {
                setSfycc = "0";
                rbProperyYes.setChecked(false);
                rbProperyNo.setChecked(true);
            }
            if (!TextUtils.isEmpty(data.getDcjgnr()))
                Dcjgnr.setText(data.getDcjgnr());
        } else {
            rvPropery.setVisibility(View.GONE);
            llInquiry.setVisibility(View.GONE);
            sfyjg = "0";
            rbInquiryNo.setChecked(true);
            rbInquiryYes.setChecked(false);
        }
        //强制执行
        if (!TextUtils.isEmpty(data.getAutoperform())) {
            if (data.getAutoperform().equals("1")) {
                rbPersonEnforcementYes.setChecked(true);
                rbPersonEnforcementNo.setChecked(false);
                rlMoney.setVisibility(View.VISIBLE);
                rlMode.setVisibility(View.VISIBLE);
                viewDivide2.setVisibility(View.VISIBLE);
                includeMedia2.setVisibility(View.VISIBLE);
                rvPerson.setVisibility(View.VISIBLE);
                etMoeny.setText(data.getPerformcount());
                etMode.setText(data.getPerformtype());
            } else {
                rbPersonEnforcementYes.setChecked(false);
                rbPersonEnforcementNo.setChecked(true);
            }
            // Attachments are shown whenever the stored attachment string is non-empty, even when
            // the stored flag is "0".
            if (!TextUtils.isEmpty(data.getPerformattachment())) {
                viewDivide2.setVisibility(View.VISIBLE);
                includeMedia2.setVisibility(View.VISIBLE);
                rvPerson.setVisibility(View.VISIBLE);
                // LawUtils.getListFormStr turns the stored attachment string into a list of server
                // paths; each path then gets the image URL prefix.
                enforcementImages = LawUtils.getListFormStr(data.getPerformattachment());

                //附件
                ArrayList<String> list = new ArrayList<>();
                for (String s : enforcementImages) {
                    list.add(Constants.HTTPIMAGEURL + s);
                }
                // The adapter receives the prefixed list itself, and enforcementImages is refilled
                // with the same values so that later deletes and saves use the prefixed paths.
                enforcementAdapter.setNewData(list);
                enforcementImages.clear();
                enforcementImages.addAll(list);
            }
        } else {
            rbPersonEnforcementYes.setChecked(false);
            rbPersonEnforcementNo.setChecked(false);
            rlMoney.setVisibility(View.GONE);
            rlMode.setVisibility(View.GONE);
            viewDivide2.setVisibility(View.GONE);
            includeMedia2.setVisibility(View.GONE);
            rvPerson.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        // Shows the popup only when the response carries a data section; otherwise the tap does
        // nothing.
        if (bean.getData() != null) {
            showChainMsg(bean);
        }
    }

    @OnClick(R.id.tv_assit_type)
    public void onViewClicked() {
        showExecuteDialog();
    }

    private void showExecuteDialog() {
        if (rows == null) return;
        if (mDialog == null) {
            List<String> strings = new ArrayList<>();
            // Only the label of each IncidentType is listed, and the selected text is copied
            // verbatim into tvAssitType, which later becomes xzdwlb.
            for (int i = 0; i < rows.size(); i++) {
                strings.add(rows.get(i).label);
            }
            mDialog = new MaterialDialog.Builder(this)
                    .title("协执单位类型选择")
                    .items(strings)
                    .itemsCallback((dialog, view, which, text) -> tvAssitType.setText(text))
                    .build();
        }
        // Tapping the field while the dialog is open closes it; otherwise it opens it.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }
    @OnClick({R.id.add_photo, R.id.add_audio, R.id.add_local, R.id.add_video,R.id.du_hang})
    public void onViewClicked(View view) {
        // Blocks any new capture once nine main attachments exist; the save check rejects only
        // counts above nine, so up to nine is accepted.
        if (paths.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.du_hang:
                break;
            case R.id.add_photo:
                intent = new Intent(this, FastCameraActivity.class);
                // "is_upload_osss" false and ISSHOW_LOOK_MEDIA false are passed to every capture
                // screen; the result comes back under request code 1006.
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_audio:
                // Recording starts only if all three permissions are granted; if any is denied,
                // only a toast is shown.
                PermissionX.init(this)
                        .permissions(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        intent = new Intent();
                        // Every recording is pointed at the same cache path, PathHolder.CATCH +
                        // "test.m4a".
                        intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                        intent.putExtra("is_upload_osss", false);
                        intent.setClass(this, NewRecoderActivity.class);
                        startActivityForResult(intent, 1003);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // Lets the picker return only as many files as remain under
                // Constants.MAXPICSELECT, given the current main attachment count.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - paths.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.add_video:
                // 720p, high-quality capture; the result comes back under request code 1001 as
                // image paths plus an optional video path.
                final CaptureConfiguration configuration = new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE, true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @OnClick({R.id.add_photo2, R.id.add_audio2, R.id.add_local2, R.id.add_video2})
    public void enforment(View view) {
        // Same nine-item cap as the main section, but counted on enforcementImages only; the two
        // sections are limited independently.
        if (enforcementImages.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_photo2:
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, REQUEST_PIC2);
                break;
            case R.id.add_audio2:
                PermissionX.init(this)
                        .permissions(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        intent = new Intent();
                        intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                        intent.putExtra("is_upload_osss", false);
                        intent.setClass(this, NewRecoderActivity.class);
                        startActivityForResult(intent, REQUEST_AUDIO2);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.add_local2:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // Remaining picker capacity is computed against the enforcement list, not the main
                // one.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - enforcementImages.size());
                startActivityForResult(intent, REQUEST_LOCAL2);
                break;
            case R.id.add_video2:
                final CaptureConfiguration configuration = new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE, true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, REQUEST_VIDEO2);
                break;
        }
    }

    @OnClick({R.id.back, R.id.update})
    public void back(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.update:
                // Re-enables deletion on every main attachment and redraws, then unlocks inputs
                // and the save button; the update button is hidden for new records, so this path
                // is reached only in view mode.
                for (ChainPathBean path : paths) {
                    path.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                canInput(true);
                isCanInput = true;
                CustomToast.showToast("已开启可编辑状态");
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                break;
        }
    }

    private void selectTime() {
        // The picker opens on the current date, not on the date already shown in the field.
        Calendar selectedDate = Calendar.getInstance();
        //时间选择器
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
            investDate.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
        });
        builder.setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    /**
     * Builds a one-off popup for a single chain lookup; a new PopupWindow is inflated on every
     * tap.
     */
    private void showChainMsg(BlockChainDetailBean responseBody) {
        View chainView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(
                chainView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow外部区域是否可触摸
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); //要为popWindow设置一个背景才有效,可以设置为白色
        TextView tv_ay_ah = chainView.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = chainView.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = chainView.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = chainView.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = chainView.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = chainView.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = chainView.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = chainView.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = chainView.findViewById(R.id.tv_chain_hashcode);
        // Optional fields such as case number, submitter, device and location are hidden when
        // empty instead of showing a bare label.
        if (TextUtils.isEmpty(responseBody.getData().getAnhao())) {
            tv_ay_ah.setVisibility(View.GONE);
        } else {
            tv_ay_ah.setText("案号：" + responseBody.getData().getAnhao());
        }
        ArrayList<String> notePaths = new ArrayList<>();
        ArrayList<String> noteAudio = new ArrayList<>();
        ArrayList<String> noteShow = new ArrayList<>();
        if (TextUtils.isEmpty(responseBody.getData().getUserName())) {
            tv_commit_uesr.setVisibility(View.GONE);
        } else {
            tv_commit_uesr.setVisibility(View.VISIBLE);
            tv_commit_uesr.setText("提交人：" + responseBody.getData().getUserName());
        }
        // The content type is picked from the blockchain URL by audio, then picture, then video
        // checks; if none match, the view keeps its layout text.
        if (FTPUtils.isAudio(responseBody.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(responseBody.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(responseBody.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：视频");
        }
        //执行措施
        tv_chain_measure.setText("执行措施：财产查扣");
        tv_chain_check.setText("一致性校验：" + responseBody.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(responseBody.getData().getSbhm())) {
            tv_chain_device.setVisibility(View.GONE);
        } else {
            tv_chain_device.setVisibility(View.VISIBLE);
            tv_chain_device.setText("设备号码：" + responseBody.getData().getSbhm());
        }
        tv_chain_date.setText("上链时间：" + responseBody.getData().getUploadTime());
        if (TextUtils.isEmpty(responseBody.getData().getLocaleName())) {
            tv_chain_address.setVisibility(View.GONE);
        } else {
            tv_chain_address.setVisibility(View.VISIBLE);
            tv_chain_address.setText("采集地点：" + responseBody.getData().getLocaleName());
        }
        tv_chain_hashcode.setText(responseBody.getData().getBlockchainHash());

        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 0.4 alpha while the popup is shown; the dismiss listener restores
        // full opacity, so every way of closing the popup undoes the dimming.
        LawUtils.backgroundAlpha(InquiryActivity.this, 0.4f);
        // 关闭时恢复背景透明度
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(InquiryActivity.this, 1f));
    }

}
