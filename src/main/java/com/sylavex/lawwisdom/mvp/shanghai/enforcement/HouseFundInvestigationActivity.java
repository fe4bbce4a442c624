/*
 * An Android screen for a single housing-fund investigation record. It either collects a new
 * record or shows an existing one fetched from the server, which can then be unlocked for editing
 * or deleted. In new mode the presenter supplies the investigator list, the location and picked
 * dates through the view callbacks below. Each capture button starts a child activity, and
 * onActivityResult appends the returned paths to prevImages, dragImages and uploadMediaTime
 * together. commit validates on a pool thread, then savaInputData builds the request bean and
 * hands it to the presenter, uploading local files first when there are any. The switch-driven
 * state flag decides whether the fund detail fields are read, checked and sent.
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
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.GetHousefoundInverstigationBean;
import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiHouseFoundBean;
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
import com.sylavex.lawwisdom.utils.TextMessageUtils;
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
 * Besides the ButterKnife-bound views, the class keeps the form values in plain fields between
 * reading and sending. The presenter reaches this screen through the overridden callbacks
 * setLocation, setInvesPerson, setDate, setShowDetail and deleteMediaList.
 */
public class HouseFundInvestigationActivity extends MvpActivity<InvestigationPresenter> implements InvestigationView, MyCallBack.DragListener2 {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.inverstigation_person)
    TextView inverstigationPerson;
    @BindView(R.id.house_fund_address)
    EditText houseFundAddress;
    @BindView(R.id.investigation_chang_address)
    TextView investigationChangAddress;
    @BindView(R.id.invest_date)
    TextView investDate;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.house_fund_account)
    BandCardEditText houseFundAccount;
    @BindView(R.id.house_fund_account_number)
    EditText houseFundAccountNumber;
    @BindView(R.id.house_fund_name)
    EditText houseFundName;
    @BindView(R.id.house_fund_obligee)
    EditText houseFundObligee;
    @BindView(R.id.house_fund_registrant)
    EditText houseFundRegistrant;
    @BindView(R.id.regist_time)
    TextView registTime;
    @BindView(R.id.ll_claim)
    RelativeLayout llClaim;
    @BindView(R.id.im_forensic_uploaded)
    ImageView imForensicUploaded;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.reply_content)
    EditText replyContent;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.add_interview_record_audio)
    LinearLayout addInterviewRecordAudio;
    @BindView(R.id.add_interview_video)
    LinearLayout addInterviewVideo;
    @BindView(R.id.add_interview_local)
    LinearLayout addInterviewLocal;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    @BindView(R.id.tv_hfnr)
    TextView tvHfnr;
    @BindView(R.id.checkbox_1)
    CheckBox checkbox1;
    @BindView(R.id.switch_have_property)
    ToggleButton switchHaveProperty;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;

    @BindView(R.id.ll_house_all)
    LinearLayout line_house;


    @BindView(R.id.title_earnings_name)
    TextView titleEarningsName;
    @BindView(R.id.title_earnings_obligee)
    TextView titleEarningsObligee;
    @BindView(R.id.title_earnings_registrant)
    TextView titleEarningsRegistrant;
    @BindView(R.id.title_regist_time)
    TextView titleRegistTime;
    @BindView(R.id.title_house_fund_account)
    TextView titleHouseFundAccount;
    @BindView(R.id.title_house_fund)
    TextView titleHouseFund;

    /**
     * Assigned "2" in onCreate. The same value goes to the presenter, to the detail request as
     * surveyType and to the saved bean as surveyType.
     */
    private String type;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    private ItemTouchHelper itemTouchHelper;
    private ShanghaiAImageAdapter aImageAdapter;
    /**
     * True when the screen opens an existing record. It hides editing controls at start and makes
     * commit send an update with cid instead of an insert.
     */
    private boolean isShowDetail;
    /**
     * Record id taken from the extras. It keys the detail fetch and the delete, and savaInputData
     * reads it as this.id to choose how attachments are split.
     */
    private String id;

    private String ah;
    private String ajbs;
    private String account;                     //帐号
    private String accountNumber;               //帐户个数
    private String gjjname;                     //公积金名称
    private String suoyouquanren;               //所有权人
    private String dengjiren;                   //登记人
    private String dengjishijian;               //登记时间
    private String respondent;                  //被调查人
    private String date;
    private String content;
    private String address;
    private String longitude;
    private String latitude;
    /**
     * Sub-record id read from exCcdcGjj of a loaded record; commit passes it to savaInputData for
     * updates.
     */
    private String cid;
    /**
     * Mirrors the property switch. While false, the six fund fields are not re-read, validated or
     * copied into the request.
     */
    private boolean state;
    private String tid;

    /**
     * Candidates for the investigated person; they are also handed to the picker screen as
     * "interviewList".
     */
    private List<String> investList = new ArrayList<>();

    /**
     * prevImages holds the attachment paths and URLs that get uploaded, and its size is checked
     * against the limits. dragImages is the list the adapter draws; every add in this class goes
     * to both lists.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();


    private Unbinder unbinder;
    MyCallBack myCallBack;
    /**
     * Gates long-press dragging of attachments. It is true for a new record and becomes true for a
     * loaded one only after the update button is tapped.
     */
    boolean isDeleteUpdata = false;
    /**
     * One entry per attachment added through onActivityResult: "" for photos, audio and plain
     * images, or a capture time for video. deleteMediaList removes entries by position, and the
     * list is passed to the upload.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();
    long lastClickTimeCancel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because mvpPresenter is already usable right after that call,
        // and createPresenter hands this value to the presenter.
        type = "2";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_fund_investigation);
        unbinder = ButterKnife.bind(this);
        title.setText("公积金调查");

        Intent intent = getIntent();
        topview.setFinishActivity(this);

        // Every extra is read only when present, so a missing one leaves its field null (or false
        // for is_show_detail). A missing id in detail mode is sent as a null id.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }

        if (intent.hasExtra(Constants.SONGJIANG_TID)) {
            tid = intent.getStringExtra(Constants.SONGJIANG_TID);
        }

        if (intent.hasExtra("is_show_detail")) {
            isShowDetail = intent.getBooleanExtra("is_show_detail", false);
        }

        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }

        tvSave.setText("保存");

        // Detail mode locks the form and hides the save row, the change-address link and the media
        // panel. Shanghai users get neither the update nor the delete button, so the record stays
        // read-only for them.
        if (isShowDetail) {
            getShowDetail(id, type);
            if (TextMessageUtils.isShanghaiUser()) {
                update.setVisibility(View.GONE);
                delte.setVisibility(View.GONE);
            } else {
                delte.setVisibility(View.VISIBLE);
                update.setVisibility(View.VISIBLE);
            }
            // Save is disabled and shown with the inactive background until the update button
            // re-enables it.
            tvSave.setEnabled(false);
            isCandetail(false);
            llSave.setVisibility(View.GONE);
            investigationChangAddress.setVisibility(View.GONE);
            llAddMedia.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);

            // The fund detail section starts hidden in both modes. It becomes visible only when
            // the switch is turned on or a loaded record has a fund name.
            line_house.setVisibility(View.GONE);
        } else {
            // New mode pre-checks the checkbox and asks the presenter for investigators and the
            // current location. The answers come back through setInvesPerson and setLocation.
            checkbox1.setChecked(true);
            mvpPresenter.getInvespPerson(ajbs);
            mvpPresenter.getAddressLoaction();
            String ds;
            // Today's date is formatted as four-digit year, two-digit month and two-digit day
            // joined by hyphens, the same text commit later reads back from investDate.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            ds = sdf.format(new Date(System.currentTimeMillis()));
            investDate.setText(ds);
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            // Lets a new record's attachments be dragged from the start.
            isDeleteUpdata = true;

            line_house.setVisibility(View.GONE);
        }

        // Runs in both modes, after the mode branch, and builds the adapter that setdetail,
        // setShowDetail and the delayed refresh later notify.
        initView();
    }

    private void initView() {
        AppUtils.editTextViewSmooth(replyContent, R.id.reply_content);
        AppUtils.inputWithCommaListener(houseFundAccountNumber);
        AppUtils.loseFocuseWithFocusChangeListener(houseFundAccountNumber);
        // The adapter is given dragImages itself, so anything appended to that list appears once
        // notifyDataSetChanged runs.
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);
        // Attachments are laid out in a vertical staggered grid of five columns.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        // MyCallBack is built with the adapter and both lists, and the ItemTouchHelper drives
        // drags through it.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        // A long press starts a drag only while isDeleteUpdata is true, so a locked detail view
        // cannot be rearranged. A plain tap is ignored here.
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                if (isDeleteUpdata) {
                    itemTouchHelper.startDrag(holder);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
            }
        });
        // tv is shown only while a drag is in progress. It turns dark red with one message when
        // delete is true and light red with the other when it is false.
        myCallBack.setDragListener(
                new MyCallBack.DragListener() {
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
                }
        );
        // Keeps up to ten recycled holders of view type 0 for the grid.
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();


    }

    @Override
    protected InvestigationPresenter createPresenter() {
        // Passes this activity both as the context and as the InvestigationView, together with
        // type.
        return new InvestigationPresenter(this, this, type);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Turns the chain badge off on the adapter when the screen is destroyed.
        aImageAdapter.setShowChain(false);
    }


    @Override
    public void setLocation(String add, String lat, String lon) {
        address = add;
        latitude = lat;
        longitude = lon;
        houseFundAddress.setText(address);
    }


    @Override
    public void setInvesPerson(ArrayList<String> list) {
        investList = list;
        if (investList.size() == 1) {
            inverstigationPerson.setText(investList.get(0));
        }
    }


    @Override
    public void setDate(String date, int num) {
        switch (num) {
            case 1:
                investDate.setText(date);
                break;
            case 2:
                registTime.setText(date);
                break;
        }
    }

    @Override
    public void setShowDetail(ShanghaiInvestJsonBean houseFundBean) {
        houseFundAddress.setText(houseFundBean.position);
        longitude = houseFundBean.lng;
        latitude = houseFundBean.lat;
        respondent = houseFundBean.surveyedUser;
        inverstigationPerson.setText(respondent);
        investDate.setText(houseFundBean.surveyTime);

        // The checkbox is ticked only when dcnr contains the same label commit appends for it.
        if (!TextUtils.isEmpty(houseFundBean.dcnr) && houseFundBean.dcnr.contains("住房公积金")) {
            checkbox1.setChecked(true);
        }

        // A non-empty fund name is taken to mean the person has a fund. The switch is turned on,
        // state set true and the section shown. The account number and count are filled only when
        // they are non-empty.
        if (!TextUtils.isEmpty(houseFundBean.exCcdcGjj.gjjname)) {
            if (!TextUtils.isEmpty(houseFundBean.exCcdcGjj.gjjnum)){
                houseFundAccount.setText(houseFundBean.exCcdcGjj.gjjnum);
            }
            if (!TextUtils.isEmpty(houseFundBean.exCcdcGjj.gjjcount)){
                houseFundAccountNumber.setText(houseFundBean.exCcdcGjj.gjjcount);
            }
            switchHaveProperty.setChecked(true);
            houseFundName.setText(houseFundBean.exCcdcGjj.gjjname);
            houseFundObligee.setText(houseFundBean.exCcdcGjj.suoyouquanren);
            houseFundRegistrant.setText(houseFundBean.exCcdcGjj.dengjiren);
            registTime.setText(houseFundBean.exCcdcGjj.dengjishijian);
            state = true;
            line_house.setVisibility(View.VISIBLE);
        } else {
            line_house.setVisibility(View.GONE);
        }

        // The upload title is shown only when the record has attachments; it is never hidden again
        // here.
        if (!TextUtils.isEmpty(houseFundBean.exCcdcGjj.enclosure)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }

        cid = houseFundBean.exCcdcGjj.cid;
        replyContent.setText(houseFundBean.exCcdcGjj.replaycontent);

        // If imageUrlFormat returns null, nothing is added to dragImages.
        prevImages = mvpPresenter.imageUrlFormat(houseFundBean.exCcdcGjj.enclosure);
        if (prevImages != null) {
            dragImages.addAll(prevImages);
        }
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        aImageAdapter.notifyDataSetChanged();

    }

    //设置点击位置的区块链信息
    private void showChainMsg(int position, ShanghaiHouseFoundBean houseFundBean) {
        View contentView = LayoutInflater.from(HouseFundInvestigationActivity.this).inflate(R.layout.popwindow_chain_show, null);
        //绘制PopupWindow
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set alongside outside-touchable and focusable, so touches
        // outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_chain_ah = contentView.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = contentView.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = contentView.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = contentView.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = contentView.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = contentView.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = contentView.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = contentView.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = contentView.findViewById(R.id.tv_chain_hashcode);
        tv_chain_ah.setText("案号：" + ah);
        String sftg = houseFundBean.sftg;
        String datamd5chain = houseFundBean.datamd5chain;
        String enclosure = houseFundBean.exCcdcGjj.enclosure;
        List<String> sftgList = new ArrayList<>();
        List<String> datamd5chainList = new ArrayList<>();
        List<String> enclosureList = new ArrayList<>();
        // Without a comma the whole string becomes a one-element list, so position 0 still works
        // for a single attachment.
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
                datamd5chainList.add(s[i]);
            }
        } else {
            datamd5chainList.add(datamd5chain);
        }
        if (enclosure.contains(",")) {
            String[] s = enclosure.split(",");
            for (int i = 0; i < s.length; i++) {
                enclosureList.add(s[i]);
            }
        } else {
            enclosureList.add(enclosure);
        }
        tv_chain_ah.setText("案号：" + ah);
        tv_commit_uesr.setText("提交人：" + houseFundBean.createUserName);
        // When the file is none of audio, picture or video, the type label keeps its layout text.
        if (FTPUtils.isAudio(enclosureList.get(position))) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(enclosureList.get(position))) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(enclosureList.get(position))) {
            tv_chain_content_type.setText("文件内容：视频");
        }
        tv_chain_measure.setText("执行节点：公积金调查");
        tv_chain_check.setText("一致性校验：" + sftgList.get(position));
        tv_chain_device.setText("设备号码：" + houseFundBean.sbhm);
        tv_chain_date.setText("上链时间：" + houseFundBean.createTime);
        tv_chain_address.setText("采集地点：" + houseFundBean.position);
        tv_chain_hashcode.setText(datamd5chainList.get(position));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //设置PopupWindow显示在中间
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //设置背景颜色变暗
        LawUtils.backgroundAlpha(this, 0.4f);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(HouseFundInvestigationActivity.this, 1f);
        });
    }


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

    @OnClick(R.id.invest_date)
    public void investDate() {
        mvpPresenter.selectTime(1);
    }


    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        boolean b = mvpPresenter.uplodSise(prevImages);
        if (b == true)
            return;
        PermissionX.init(HouseFundInvestigationActivity.this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(HouseFundInvestigationActivity.this, FastCameraActivity.class);
                        intent.putExtra("isBack", true);
                        startActivityForResult(intent, 1006);
                    } else {
                        Toast.makeText(HouseFundInvestigationActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        boolean b = mvpPresenter.uplodSise(prevImages);
        if (b == true)
            return;
        PermissionX.init(HouseFundInvestigationActivity.this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent();
                        // Every recording is requested at the same fixed file name under PathHolder.CATCH;
                        // NewRecoderActivity names each recording itself, so none overwrites another.
                        intent.putExtra("paths", PathHolder.CATCH + "test" + ".m4a");
                        intent.putExtra("is_upload_osss", false);
                        intent.setClass(HouseFundInvestigationActivity.this, NewRecoderActivity.class);
                        startActivityForResult(intent, 1003);
                    } else {
                        Toast.makeText(HouseFundInvestigationActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        boolean b = mvpPresenter.uplodSise(prevImages);
        if (b == true)
            return;
        CaptureConfiguration configuration =
                new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                        Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        PermissionX.init(HouseFundInvestigationActivity.this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(HouseFundInvestigationActivity.this, VideoCaptureActivity.class);
                        intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                        intent.putExtra("is_upload_osss", false);
                        startActivityForResult(intent, 1001);
                    } else {
                        Toast.makeText(HouseFundInvestigationActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.add_interview_local)
    public void local() {
        boolean b = mvpPresenter.uplodSise(prevImages);
        if (b == true)
            return;
        Intent intent = new Intent(HouseFundInvestigationActivity.this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
        startActivityForResult(intent, 1002);
    }

    /**
     * Time of the last accepted save tap, used for the 3000 ms guard in commit.
     */
    long lastClickTimeCommit;
    @OnClick(R.id.tv_save)
    public void commit() {
        // Taps within 3000 ms of the last accepted commit are ignored. The timestamp is recorded
        // at the tap, before the background task is submitted.
        if ((System.currentTimeMillis() - lastClickTimeCommit) < 3000) {
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        // Validation and saving run on a pool thread, so every toast is posted back with
        // runOnUiThread. Checks run in order: address, then person, then (when state is true)
        // name, owner, registrant and registration time. The first empty one shows its message and
        // stops the save. The account number and count are never required.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                address = houseFundAddress.getText().toString().trim();
                respondent = inverstigationPerson.getText().toString().trim();
                date = investDate.getText().toString().trim();
                content = replyContent.getText().toString().trim();
                StringBuilder sb = new StringBuilder();

                if (checkbox1.isChecked()) {
                    sb.append("住房公积金/");
                }
                // When state is false these fields keep any earlier values, but savaInputData
                // copies them only when state is true.
                if (state) {
                    account = houseFundAccount.getText().toString().trim();
                    accountNumber = houseFundAccountNumber.getText().toString().trim();
                    gjjname = houseFundName.getText().toString().trim();
                    suoyouquanren = houseFundObligee.getText().toString().trim();
                    dengjiren = houseFundRegistrant.getText().toString().trim();
                    dengjishijian = registTime.getText().toString().trim();
                }

                if (TextUtils.isEmpty(address)) {
                    HouseFundInvestigationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择调查地点");
                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(respondent)) {
                    HouseFundInvestigationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择被调查人");
                        }
                    });
                    return;
                }

                if (state) {
                    if (TextUtils.isEmpty(gjjname)) {
                        HouseFundInvestigationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请输入公积金名称");
                            }
                        });
                        return;
                    }
                    if (TextUtils.isEmpty(suoyouquanren)) {
                        HouseFundInvestigationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请输入公积金所有权人");
                            }
                        });
                        return;
                    }

                    if (TextUtils.isEmpty(dengjiren)) {
                        HouseFundInvestigationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请输入住房公积金登记人");
                            }
                        });
                        return;
                    }

                    if (TextUtils.isEmpty(dengjishijian)) {
                        HouseFundInvestigationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请输入住房公积金登记时间");
                            }
                        });
                        return;
                    }

                }

                // A new record is inserted with an empty id; a loaded one is updated with cid.
                if (!isShowDetail) {
                    savaInputData("", Constants.INSERT_EXCCDC_SHANGHAI);
                } else {
                    savaInputData(cid, Constants.UPDATE_EXCCDC_SHANGHAI);
                }
            }
        });
    }

    //第一步，保存输入数据
    private void savaInputData(String id, String url) {
        ShanghaiInvestJsonBean investigationBean = new ShanghaiInvestJsonBean();
        ShanghaiInvestJsonBean.ExCcdcGjj investigationPersonPlanBena = new ShanghaiInvestJsonBean.ExCcdcGjj();
        investigationBean.ah = ah;
        investigationBean.ajbs = ajbs;
        investigationBean.position = address;
        investigationBean.surveyedUser = respondent;
        investigationBean.surveyTime = date;
        investigationBean.surveyType = type;
        investigationBean.lat = latitude;
        investigationBean.lng = longitude;
        investigationBean.sbhm = Utils.getDivicesNumbr(this);
        if (state) {
            investigationPersonPlanBena.gjjnum = account;
            investigationPersonPlanBena.gjjcount = accountNumber;
            investigationPersonPlanBena.gjjname = gjjname;
            investigationPersonPlanBena.suoyouquanren = suoyouquanren;
            investigationPersonPlanBena.dengjiren = dengjiren;
            investigationPersonPlanBena.dengjishijian = dengjishijian;

        }
        investigationPersonPlanBena.replaycontent = content;
        // cid goes into the sub-bean only on the update path, where the caller passes a non-empty
        // value.
        if (!TextUtils.isEmpty(id)) {
            investigationPersonPlanBena.cid = id;
        }
        investigationBean.exCcdcGjj = investigationPersonPlanBena;
        // More than nine attachments stops the save with a toast and nothing is sent. Because this
        // runs on the pool thread, the toast is posted to the UI thread.
        if (prevImages.size() > 9) {
            HouseFundInvestigationActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showToast("最多支持上传9个附件");
                }
            });
        } else {
            // Existing record: entries containing HTTPIMAGEURL are already on the server and are
            // sent as paths with that prefix removed. The rest are local and must be uploaded
            // first, and saveResultHttp is called directly only when none are local.
            if (!TextUtils.isEmpty(this.id)) {
                investigationBean.id = this.id;
                ArrayList<String> remoteImf = new ArrayList<>();
                ArrayList<String> locImages = new ArrayList<>();
                for (int j = 0; j < prevImages.size(); j++) {
                    if (prevImages.get(j).contains(Constants.HTTPIMAGEURL)) {
                        remoteImf.add(prevImages.get(j).replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        locImages.add(prevImages.get(j));
                    }
                }
                if (locImages.size() == 0) {
                    mvpPresenter.saveResultHttp(remoteImf, null, investigationBean, url);
                } else {
                    mvpPresenter.upLoadPictureToOOS(locImages, remoteImf, investigationBean, ah, respondent, url, date,uploadMediaTime);
                }
            } else {
                // New record: every attachment is local, so all of them are uploaded when there
                // are any. Otherwise the empty list is saved directly.
                if (prevImages.size() > 0) {
                    mvpPresenter.upLoadPictureToOOS(prevImages, null, investigationBean, ah, respondent, url, date,uploadMediaTime);
                } else {
                    mvpPresenter.saveResultHttp(prevImages, null, investigationBean, url);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                houseFundAddress.setText(address);
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The video screen may return captured images and a video together. Images get blank
            // times, and the video gets the time from "cap_time".
            ArrayList<String> imageslist = data.getStringArrayListExtra("IMG_LIST");
            if (imageslist != null) {
                prevImages.addAll(imageslist);
                dragImages.addAll(imageslist);
                for (int i = 0; i < imageslist.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            String videoPath = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                uploadMediaTime.add(data.getStringExtra("cap_time"));
                prevImages.add(videoPath);
                dragImages.add(videoPath);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> imagesList = data.getStringArrayListExtra("IMG_LIST");
            // When the picker sends VEDIO_TIME, that list is added whole instead of one blank per
            // image.
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> NewTimeList = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(NewTimeList);
            } else {
                if (imagesList != null) {
                    for (int i = 0; i < imagesList.size(); i++) {
                        uploadMediaTime.add("");
                    }
                }
            }

            if (imagesList != null) {
                prevImages.addAll(imagesList);
                dragImages.addAll(imagesList);
            }
        } else if (requestCode == 2009 && resultCode == RESULT_OK) {
            respondent = data.getStringExtra("xgr");
            inverstigationPerson.setText(respondent);
        }
        // Runs after every result, cancelled ones included, and refreshes the grid one second
        // later through message 2018.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }


    /**
     * Created during field initialisation on the activity's thread, so messages are handled there.
     * Only what 2018 triggers a refresh; the callback returns false for every message.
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

    @OnClick(R.id.switch_have_property)
    public void onViewClicked() {
        if (switchHaveProperty.isChecked()) {
            state = true;
            houseFundAccount.setEnabled(true);
            houseFundAccountNumber.setEnabled(true);
            houseFundAccount.setBackgroundColor(getResources().getColor(R.color.ksw_can_input));
            houseFundAccountNumber.setBackgroundColor(getResources().getColor(R.color.ksw_can_input));
            line_house.setVisibility(View.VISIBLE);
        } else {
            state = false;
            houseFundAccount.setEnabled(false);
            houseFundAccountNumber.setEnabled(false);
            houseFundAccount.setText("");
            houseFundAccountNumber.setText("");
            houseFundAccount.setBackgroundColor(getResources().getColor(R.color.secondary_diver_color));
            houseFundAccountNumber.setBackgroundColor(getResources().getColor(R.color.secondary_diver_color));
            line_house.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the state field, so the fund switch flag is untouched. Enabled,
     * clickable and focus-in-touch settings follow the argument, while every text colour is set to
     * the same value either way. The reply hint is cleared only when locking.
     */
    private void isCandetail(boolean state) {
        houseFundAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        houseFundAddress.setEnabled(state);
        houseFundAddress.setClickable(state);
        investigationChangAddress.setEnabled(state);
        investigationChangAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        inverstigationPerson.setEnabled(state);
        inverstigationPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        investDate.setEnabled(state);
        investDate.setTextColor(AppUtils.getColor(R.color.emergency_3));
        llPhoto.setEnabled(state);
        addNterviewPhoto.setEnabled(state);
        addInterviewRecordAudio.setEnabled(state);
        addInterviewVideo.setEnabled(state);
        addInterviewLocal.setEnabled(state);
        replyContent.setClickable(state);
        if (!state) {
            replyContent.setHint("");
        }
        replyContent.setEnabled(state);
        replyContent.setTextColor(AppUtils.getColor(R.color.emergency_3));
        switchHaveProperty.setEnabled(state);
        houseFundAccountNumber.setTextColor(AppUtils.getColor(R.color.emergency_3));
        houseFundName.setTextColor(AppUtils.getColor(R.color.emergency_3));
        houseFundObligee.setTextColor(AppUtils.getColor(R.color.emergency_3));
        houseFundRegistrant.setTextColor(AppUtils.getColor(R.color.emergency_3));
        registTime.setTextColor(AppUtils.getColor(R.color.emergency_3));
        houseFundAccount.setTextColor(AppUtils.getColor(R.color.emergency_3));
        houseFundAccountNumber.setFocusableInTouchMode(state);
        houseFundAccount.setFocusableInTouchMode(state);
        houseFundName.setFocusableInTouchMode(state);
        houseFundObligee.setFocusableInTouchMode(state);
        houseFundRegistrant.setFocusableInTouchMode(state);
        registTime.setClickable(state);

    }


    @OnClick({R.id.back, R.id.update, R.id.delte})
    public void onviewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                MaterialDialog builder = new MaterialDialog
                        .Builder(this)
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
                        }).build();
                builder.show();
                break;
            case R.id.update:
                CustomToast.showToast("已开启可编辑状态");
                isDeleteUpdata = true;
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isCandetail(true);
                break;
        }
    }

    /**
     * Sends the record id and surveyType to the detail endpoint with a progress dialog, which is
     * dismissed on both success and failure. A reply flagged iserror is turned into an Error with
     * code 50 and the server-failure string before handleError.
     */
    protected void getShowDetail(String id, String surveyType) { //从服务器获取数据
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("surveyType", surveyType);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_EXCCDCDETAIL_SHANGHAI, map,
                new BeanCallBack<GetHousefoundInverstigationBean>() {
                    @Override
                    public void onSuccess(GetHousefoundInverstigationBean getInverstigationBean) {
                        disDialog();
                        if (!getInverstigationBean.iserror) {
                            setdetail(getInverstigationBean.data);
                        } else {
                            com.sylavex.lawwisdom.Base.Error handleError = new com.sylavex.lawwisdom.Base.Error(50, getString(R.string.serve_fail));
                            handleError(handleError);
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, GetHousefoundInverstigationBean.class);
    }

    /**
     * Fills the form from a fetched record and appends its attachments to both lists, so calling
     * it twice would list them twice. The chain badge and its tap handler are enabled only when
     * both enclosure and datamd5chain are non-empty; a tap shows showChainMsg for that position.
     */
    private void setdetail(ShanghaiHouseFoundBean houseFundBean) {
        houseFundAddress.setText(houseFundBean.position);
        longitude = houseFundBean.lng;
        latitude = houseFundBean.lat;
        respondent = houseFundBean.surveyedUser;
        inverstigationPerson.setText(respondent);
        investDate.setText(houseFundBean.surveyTime);
        if (!TextUtils.isEmpty(houseFundBean.exCcdcGjj.gjjname)) {
            if (!TextUtils.isEmpty(houseFundBean.exCcdcGjj.gjjnum)){
                houseFundAccount.setText(houseFundBean.exCcdcGjj.gjjnum);
            }
            if (!TextUtils.isEmpty(houseFundBean.exCcdcGjj.gjjcount)){
                houseFundAccountNumber.setText(houseFundBean.exCcdcGjj.gjjcount);
            }
            switchHaveProperty.setChecked(true);
            houseFundName.setText(houseFundBean.exCcdcGjj.gjjname);
            houseFundObligee.setText(houseFundBean.exCcdcGjj.suoyouquanren);
            houseFundRegistrant.setText(houseFundBean.exCcdcGjj.dengjiren);
            registTime.setText(houseFundBean.exCcdcGjj.dengjishijian);
            state = true;
            line_house.setVisibility(View.VISIBLE);
        } else {
            line_house.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(houseFundBean.exCcdcGjj.enclosure)) {
            rlUploadTitle.setVisibility(View.VISIBLE);
        }

        cid = houseFundBean.exCcdcGjj.cid;
        replyContent.setText(houseFundBean.exCcdcGjj.replaycontent);
        ArrayList<String> loadedImages = mvpPresenter.imageUrlFormat(houseFundBean.exCcdcGjj.enclosure);
        if (loadedImages != null) {
            prevImages.addAll(loadedImages);
            dragImages.addAll(loadedImages);
        }
        aImageAdapter.notifyDataSetChanged();

        if (TextUtils.isEmpty(houseFundBean.exCcdcGjj.enclosure) || TextUtils.isEmpty(houseFundBean.datamd5chain)) {
            aImageAdapter.setShowChain(false);
        } else {
            aImageAdapter.setShowChain(true);
            aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
                @Override
                public void onItemChainClick(View view, int position) {
                    showChainMsg(position, houseFundBean);
                }
            });
        }

    }

    @OnClick(R.id.investigation_chang_address)
    public void changAddress() {
        Intent it = new Intent(this, PositionSelectActivity.class);
        startActivityForResult(it, 1);
    }

    @Override
    public void onBackPressed() {
        if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
            if (mvpPresenter.popupWindow != null && mvpPresenter.popupWindow.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否取消上传任务？")
                        .setCancelable(false)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                mvpPresenter.cacleTask();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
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
        mvpPresenter.selectTime(2);
    }


    @Override
    public void deleteMediaList(int position) {
        if (position > -1) {
            uploadMediaTime.remove(position);
        }
    }
}
