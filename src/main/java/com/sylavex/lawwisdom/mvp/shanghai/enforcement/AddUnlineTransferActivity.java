/*
 * Screen for adding a transfer record to an enforcement case, or for showing an existing one
 * read-only when started with is_show_detail. In add mode the presenter supplies the respondent
 * list, the current location and date picks, while today's date is filled in locally. Attachments
 * from the camera, recorder, video capture or local import go into prevImages, dragImages and
 * uploadMediaTime, which are kept index-aligned. On submit, a pooled task reads the fields, checks
 * them according to the success toggle, fills a TransferUnUploadBean and passes it to the
 * presenter, which uploads media first when there is any. In detail mode the record is fetched by
 * id, the fields are filled and disabled, and each attachment can open a popup with its chain
 * evidence.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.TransferUnUploadBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.UnlineTansferDetails;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.p.AddUnlineTransferPresenter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddUnlineTransferView;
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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 新增/查看划拨记录
 */
public class AddUnlineTransferActivity extends MvpActivity<AddUnlineTransferPresenter> implements AddUnlineTransferView, MyCallBack.DragListener2 {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    //地址
    @BindView(R.id.house_fund_address)
    EditText houseFundAddress;
    //地址更改
    @BindView(R.id.investigation_chang_address)
    TextView investigationChangAddress;
    //被执行人
    @BindView(R.id.inverstigation_person)
    TextView inverstigationPerson;
    //日期
    @BindView(R.id.invest_date)
    TextView investDate;
    //账号
    @BindView(R.id.et_account)
    EditText etAccount;
    //金额
    @BindView(R.id.et_amount_of_money)
    EditText etAmountOfMoney;
    //货币
    @BindView(R.id.sp_currency)
    AppCompatSpinner spCurrency;
    //是否划拨成功开关
    @BindView(R.id.switch_have_financial_property)
    ToggleButton switchHaveFinancialProperty;
    //未划拨原因
    @BindView(R.id.reply_un_deliver)
    EditText replyUnDeliver;
    //未划拨文字
    @BindView(R.id.tv_un_deliver)
    TextView tvUnDeliver;
    //未划拨整体
    @BindView(R.id.rl_un_deliver)
    RelativeLayout rlUnDeliver;
    //划入账号
    @BindView(R.id.et_huaru_account)
    EditText etHuaruAccount;
    //划入账号所有人
    @BindView(R.id.et_huaru_account_people)
    EditText etHuaruAccountPeople;
    //履行情况
    @BindView(R.id.et_perform)
    EditText etPerform;
    //未履行内容
    @BindView(R.id.et_un_lvxing_)
    EditText etUnLvxing;
    //执行情况
    @BindView(R.id.tv_implementation_text)
    EditText tvImplementationText;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    /**
     * Delete-zone label shown only while an attachment is being dragged; its text and colour
     * follow whether the item is over the zone.
     */
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Attachment grid, backed by dragImages through aImageAdapter, with drag-to-delete attached in
     * initView.
     */
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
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
    /**
     * Row of media-adding buttons, hidden in detail mode so no attachments can be added to a
     * viewed record.
     */
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    /**
     * Save row, hidden in detail mode; tvSave inside it is enabled in add mode or after the update
     * action.
     */
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.im_forensic_uploaded)
    ImageView imForensicUploaded;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.tv_cbr_title)
    TextView tvCbrTitle;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    /**
     * True when the screen shows an existing record by id instead of creating one; read only once,
     * in onCreate.
     */
    private boolean isShowDetail;
    private InvestJsonBean detailBean;
    /**
     * Attachment paths in submit order; the size limit and the presenter upload use this list, and
     * position i matches uploadMediaTime position i.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * List the image adapter displays; every add to prevImages is mirrored here so that both lists
     * hold the same entries.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    /**
     * Respondent names from the presenter; forwarded to the picker screen and used to auto-fill
     * when it holds exactly one name.
     */
    private List<String> investList = new ArrayList<>();
    /**
     * Record id from the intent, used both to fetch the detail and to delete the record.
     */
    private String id;
    private String cid;
    private String type;

    /**
     * Builds the presenter with the activity as both context and view, plus type, which onCreate
     * sets before super.onCreate runs.
     */
    @Override
    protected AddUnlineTransferPresenter createPresenter() {
        return new AddUnlineTransferPresenter(this, this, type);
    }

    private ShanghaiAImageAdapter aImageAdapter;
    private String latitude;
    private String longitude;

    private String ajbs;
    private Unbinder unbinder;
    private String respondent;
    private String date;
    private String address;
    private String ah;
    private TransferUnUploadBean transferUnUploadBean;
    private String accountText;
    private String moneyText;
    private String huaruAccountText;
    private String huaruAccountPeopleText;
    private String replyUnDeliverText;
    private String performText;
    private String unLvxingText;
    private String implementationTextText;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Currency names from R.array.currency; spinner positions index into this array, and setdetail
     * looks up the saved currency here.
     */
    private String[] currencys;
    /**
     * Currency sent with the record; it starts as the default shown here and is replaced whenever
     * the spinner reports a selection.
     */
    private String currencyText = "人民币";
    /**
     * Editable flag: set in add mode and by the update action, and checked before a long press may
     * start a drag.
     */
    boolean isDeleteUpdata = false;
    /**
     * One entry per attachment: an empty string for photos, audio and images, or the capture time
     * for recorded or imported video, so its indexes follow prevImages.
     */
    ArrayList<String> uploadMediaTime = new ArrayList<>();
    MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so createPresenter, which passes type into the presenter, sees
        // "1" rather than null if the base class builds the presenter there.
        type = "1";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unline_teansfer_add);
        unbinder = ButterKnife.bind(this);
        title.setText("划拨");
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

        // Both record actions start hidden; only the bound click handler below can act on them if
        // they are shown.
        update.setVisibility(View.GONE);
        delte.setVisibility(View.GONE);
        // Detail mode fetches the record asynchronously, locks every input and clears hints, so
        // empty fields of a viewed record show nothing.
        if (isShowDetail) {
            getShowDetail(id);
            isCandetail(false);
            llAddMedia.setVisibility(View.GONE);
            llSave.setVisibility(View.GONE);
            etPerform.setHint("");
            etUnLvxing.setHint("");
            investigationChangAddress.setVisibility(View.GONE);
            tvImplementationText.setHint("");
            replyUnDeliver.setHint("");
        } else {

            // Add mode asks the presenter for respondents and location; results come back through
            // setInvesPerson and setLocation.
            mvpPresenter.getInvespPerson(ajbs);
            mvpPresenter.getAddressLoaction();
            // Default date in yyyy-MM-dd form; commit reads this same text back as the transfer
            // date, unless the user picks another through setDate.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date mData = new Date(System.currentTimeMillis());
            String scarchtime0 = simpleDateFormat.format(mData);
            investDate.setText(scarchtime0);

                tvSave.setEnabled(true);

            // Lets long-press dragging rearrange or delete attachments while adding.
            isDeleteUpdata = true;
        }
        // initView runs in both modes; it sets currencys and aImageAdapter, which setdetail reads
        // when the detail response is handled.
        initView();

    }

    private void initView() {
        currencys = getResources().getStringArray(R.array.currency);
        //可拖拽
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this);

        // Five equal columns, laid out vertically.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);


        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        // The drag callback gets the adapter and both lists so it can reorder or remove entries in
        // each as the user drags.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);

        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        // Touch listener on the grid; plain taps do nothing here, while long presses may start a
        // drag.
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                //可编辑状态下长按开启拖拽
                if (isDeleteUpdata) {
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {


            }
        });
        // Registers this activity so deleteMediaList receives the index of a dragged-out item and
        // uploadMediaTime stays aligned.
        myCallBack.setDragListener2(this);
        // Drives the delete-zone label: dragState shows or hides it, and deleteState switches its
        // colour and text when the item enters or leaves the zone.
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {
                if (delete) {
                    //在删除区域内

                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    //不在删除区域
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
        // Spinner rows use the app's own item and drop-down layouts over the currency names.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, currencys);
        //设置下拉框的格式
        arrayAdapter.setDropDownViewResource(R.layout.my_drop_down_item);
        spCurrency.setAdapter(arrayAdapter);
        //下拉选择货币
        spCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes currencys, the same array the adapter was built from.
                currencyText = currencys[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        RecyclerView.RecycledViewPool pool = rcvImg.getRecycledViewPool();
        // Keeps up to 10 recycled holders for view type 0, the type this grid's rows are taken to
        // use.
        pool.setMaxRecycledViews(0, 10); //0代表要设置的type viewType的值，10代表缓存个数
        rcvImg.setRecycledViewPool(pool);

        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unbinder is set only after setContentView succeeds in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Turns off chain icons on the adapter, which setdetail may have turned on.
        aImageAdapter.setShowChain(false);

    }

    @Override
    public void setLocation(String text, String lat, String lng) {

        address = text;
        latitude = lat;
        longitude = lng;
        houseFundAddress.setText(text);


    }

    @Override
    public void setInvesPerson(ArrayList<String> interviewList) {
        investList = interviewList;
        if (investList.size() == 1) {
            inverstigationPerson.setText(investList.get(0));
        }
    }

    @Override
    public void setDate(String text, int from) {
        //1 返回日期
        if (from == 1) {
            investDate.setText(text);

        }


    }

    //变更地址
    @OnClick(R.id.investigation_chang_address)
    public void changAddress() {
        // Result comes back under request code 1 with lat, lng and position extras.
        Intent intent = new Intent(this, PositionSelectActivity.class);

        startActivityForResult(intent, 1);

    }

    //被执行人
    @OnClick(R.id.inverstigation_person)
    public void inverstigationPerson() {
        // Sends the candidate list and any already chosen respondent as xgr; the picker returns
        // the choice as xgr under request code 2009.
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
     * Time of the last accepted submit tap in milliseconds; zero at start, so the first tap always
     * passes the 3000 ms check.
     */
    long lastClickTimeCommit;

    //划拨日期
    @OnClick(R.id.invest_date)
    public void investDate() {
        // Passes 1 so setDate recognises the result as the transfer date.
        mvpPresenter.selectTime(1);
    }

    @OnClick(R.id.back)
    public void onback() {
        finish();
    }

    //拍照单击事件
    @OnClick(R.id.add_nterview_photo)
    public void takepoto() {
        // Each add-media action stops here when the presenter's uplodSise check on the current
        // attachment list returns true.
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        // Camera and storage permissions are all required; if any is denied only a toast is shown
        // and nothing is launched.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(this, FastCameraActivity.class);
                        intent.putExtra("isBack", true);

                        startActivityForResult(intent, 1006);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //录音单击事件
    @OnClick(R.id.add_interview_record_audio)
    public void takeAdduio() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent startIntent = new Intent();
                        // Recording is written to test.m4a in the cache folder, and the recorder
                        // is told not to upload it itself; the path returns as IMG_LIST under
                        // 1003.
                        startIntent.putExtra("paths", PathHolder.CATCH + "test.m4a");

//是否上传oss
                        startIntent.putExtra("is_upload_osss", false);

                        startIntent.setClass(this, NewRecoderActivity.class);
                        startActivityForResult(startIntent, 1003);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //视频单击事件
    @OnClick(R.id.add_interview_video)
    public void takeVideo() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        //自定义拍摄和界面
        CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(AddUnlineTransferActivity.this, VideoCaptureActivity.class);
                        // The capture configuration travels under this extra key, which the
                        // capture screen reads back.
                        intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);

                        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);

                        intent.putExtra("is_upload_osss", false);
                        // 将配置文件传递给Capture Activity
                        startActivityForResult(intent, 1001);
                    } else {
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    //从本地导入单击事件
    @OnClick(R.id.add_interview_local)
    public void local() {
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        Intent intent = new Intent(this, LocaleMediaFileTypeActivity.class);
        intent.putExtra("is_interview", true);
        // The picker's limit shrinks with existing attachments: with three already added, it may
        // select Constants.MAXPICSELECT minus three more.
        intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());

        startActivityForResult(intent, 1002);
    }

    //上传单击事件
    @OnClick({R.id.tv_save})
    public void commit() {
        // Taps within 3000 ms of the last accepted submit are ignored. The timestamp is written
        // at the tap, before the pooled task is submitted.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so every field is read here and every toast is posted
                // back to the UI thread before returning.
                address = houseFundAddress.getText().toString().trim();
                respondent = inverstigationPerson.getText().toString().trim();

                date = investDate.getText().toString().trim();
                accountText = etAccount.getText().toString().trim();
                moneyText = etAmountOfMoney.getText().toString().trim();
                huaruAccountText = etHuaruAccount.getText().toString().trim();
                huaruAccountPeopleText = etHuaruAccountPeople.getText().toString().trim();
                performText = etPerform.getText().toString().trim();
                unLvxingText = etUnLvxing.getText().toString().trim();
                replyUnDeliverText = replyUnDeliver.getText().toString().trim();
                implementationTextText = tvImplementationText.getText().toString().trim();

                // Checks run in this order and stop at the first failure: address, respondent,
                // then either the amount or the reason, depending on the toggle.
                if (TextUtils.isEmpty(address)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择划拨地点");
                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(respondent)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择被执行人");
                        }
                    });
                    return;
                }
                // claimState starts false, so if the toggle is never tapped a reason for
                // non-transfer is required and the amount is not checked.
                if (claimState) {
                    if (TextUtils.isEmpty(moneyText)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写划拨金额");
                            }
                        });
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(replyUnDeliverText)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请填写未划拨原因");
                            }
                        });
                        return;
                    }
                }
                // Passes an empty url and the add endpoint for Shanghai transfer records.
                savaInputData("", Constants.ADD_XXHB_SHANGHAI);
            }
        });


    }

    private void savaInputData(String url, String actionUrl) {
        // A fresh bean is built on each submit from the fields commit just read, so it reflects
        // the screen at the moment of the tap.
        transferUnUploadBean = new TransferUnUploadBean();

        transferUnUploadBean.ah = ah;
        transferUnUploadBean.position = address;
        transferUnUploadBean.hbzh = accountText;
        transferUnUploadBean.hbje = moneyText;
        transferUnUploadBean.ywlxqk = performText;
        transferUnUploadBean.bz = currencyText;
        transferUnUploadBean.wlxzwnr = unLvxingText;
        transferUnUploadBean.hbrq = date;
        transferUnUploadBean.hrzhsyr = huaruAccountPeopleText;
        transferUnUploadBean.wnhbyy = replyUnDeliverText;
        transferUnUploadBean.zxqk = implementationTextText;
        transferUnUploadBean.hrzh = huaruAccountText;
        transferUnUploadBean.ajbs = ajbs;
        transferUnUploadBean.bzxr = respondent;
        // Carries the toggle's string code; with no tap it stays "1".
        transferUnUploadBean.cghb = isSucessfulTransfer;
        // Device number is attached so the saved record, and any chain popup, can show which
        // device captured it.
        transferUnUploadBean.sbhm = Utils.getDivicesNumbr(this);


        // More than nine attachments blocks the submit: with ten entries in prevImages the toast
        // appears and nothing is sent.
        if (prevImages.size() > 9) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showToast("最多支持上传9个附件");
                }
            });
            return;
        }
        // With attachments, the presenter uploads them together with uploadMediaTime, whose
        // entries match by index; without any, the record is saved directly.
        if (prevImages.size() > 0) {
            mvpPresenter.upLoadPictureToOOS(prevImages, null, transferUnUploadBean, ah, respondent, actionUrl, date, uploadMediaTime);
        }else {
            mvpPresenter.saveResultHttp(prevImages, null, transferUnUploadBean, actionUrl);
        }
    }


    //1 位置变更   1006拍照   1003录音   1001自定义拍摄视频   1002本地导入   2009被执行人
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location results are taken whenever data is present, whatever the result code; the other
        // requests need RESULT_OK.
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                String position = data.getStringExtra("position");
                address = position;
                houseFundAddress.setText(position);
            }

        } else if (requestCode == 1006 && resultCode == RESULT_OK) {

            // A photo adds one empty time entry and the same path to both lists, keeping all three
            // lists the same length.
            uploadMediaTime.add("");
            prevImages.add(data.getStringExtra("take_photo"));
            dragImages.add(data.getStringExtra("take_photo"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            uploadMediaTime.add("");
            // The recorder returns its single file path under IMG_LIST as a plain string, not a
            // list.
            prevImages.add(data.getStringExtra("IMG_LIST"));
            dragImages.add(data.getStringExtra("IMG_LIST"));

        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            String videoPath = data.getStringExtra("VIDEO_LIST");

            // Images are appended before the video, each with an empty time; with two stills and a
            // video, uploadMediaTime gains two empty entries and then cap_time.
            ArrayList<String> images = data.getStringArrayListExtra("IMG_LIST");
            if (images != null) {
                prevImages.addAll(images);
                dragImages.addAll(images);
                for (int i = 0; i < images.size(); i++) {
                    uploadMediaTime.add("");
                }
            }

            if (data.getStringExtra("VIDEO_LIST") != null) {

                uploadMediaTime.add(data.getStringExtra("cap_time"));

                prevImages.add(videoPath);
                dragImages.add(videoPath);
            }

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("IMG_LIST");

            // When the picker supplies VEDIO_TIME, that list is taken as the time entries for the
            // imported items; otherwise one empty entry is added per image.
            if (data.hasExtra("VEDIO_TIME")) {
                ArrayList<String> time = data.getStringArrayListExtra("VEDIO_TIME");
                uploadMediaTime.addAll(time);
            } else if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    uploadMediaTime.add("");
                }
            }
            prevImages.addAll(images);
            dragImages.addAll(images);

        } else if (requestCode == 2009 && resultCode == RESULT_OK) {

            // The chosen respondent replaces any earlier one and is shown in the field commit
            // reads.
            respondent = data.getStringExtra("xgr");
            inverstigationPerson.setText(respondent);
        }


        // Every result, including a cancelled one, schedules an adapter refresh one second later
        // through mhandler.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }

    /**
     * Handles only the delayed refresh message 2018 and returns false for every message.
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


    MyCallBack myCallBack;


    private String content;

    /**
     * Switches all record inputs and media buttons between editable and locked; the grey text
     * colour is applied in both cases.
     */
    private void isCandetail(boolean de) {
        houseFundAddress.setFocusableInTouchMode(de);
        houseFundAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        investigationChangAddress.setTextColor(AppUtils.getColor(R.color.emergency_3));
        investigationChangAddress.setEnabled(de);
        inverstigationPerson.setTextColor(AppUtils.getColor(R.color.emergency_3));
        inverstigationPerson.setEnabled(de);
        investDate.setEnabled(de);
        investDate.setTextColor(AppUtils.getColor(R.color.emergency_3));
        llPhoto.setEnabled(de);
        replyUnDeliver.setEnabled(de);
        switchHaveFinancialProperty.setEnabled(de);
        addNterviewPhoto.setEnabled(de);
        addInterviewRecordAudio.setEnabled(de);
        addInterviewVideo.setEnabled(de);
        addInterviewLocal.setEnabled(de);
        inverstigationPerson.setEnabled(de);
        etAccount.setEnabled(de);
        etAmountOfMoney.setEnabled(de);
        etHuaruAccount.setEnabled(de);
        etHuaruAccountPeople.setEnabled(de);
        etPerform.setEnabled(de);
        etUnLvxing.setEnabled(de);
        tvImplementationText.setEnabled(de);
        spCurrency.setEnabled(de);

    }

    @OnClick({R.id.update, R.id.delte, R.id.back})
    public void onviewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.delte:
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
                        .build()
                        .show();
                break;
            case R.id.update:
                //更新
                isDeleteUpdata = true;
                CustomToast.showToast("已开启可编辑状态");
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isCandetail(true);

                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog, posts the record id to the detail endpoint and, on a reply without
     * error, fills the screen through setdetail.
     */
    protected void getShowDetail(String id) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETDETAIL_XXHB_SHANGHAI, map, new BeanCallBack<UnlineTansferDetails>() {
            @Override
            public void onSuccess(final UnlineTansferDetails result) {
                disDialog();
                // A reply flagged iserror becomes an Error with code 50 and the server-failure
                // message, handled like a network failure.
                if (!result.iserror) {
                    setdetail(result.getData());
                } else {
                    Error e = new Error(50, getString(R.string.serve_fail));
                    handleError(e);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, UnlineTansferDetails.class);

    }

    private void setdetail(UnlineTansferDetails.DataBean details) {
        houseFundAddress.setText(details.getPosition());
        investDate.setText(details.getHbrq());
        etAccount.setText(details.getHbzh());
        inverstigationPerson.setText(details.getBzxr());

        // A saved currency found in currencys selects that spinner row; a currency not in the list
        // hides the whole currency row.
        List<String> mcurrencys = Arrays.asList(currencys);
        if (mcurrencys.contains(details.getBz().trim())) {
            int positon = mcurrencys.indexOf(details.getBz().trim());
            spCurrency.setSelection(positon);

        } else {
            rlBz.setVisibility(View.GONE);
        }
        //无划拨金额时显示未划拨原因
        if ((details.getHbje() == null) || ("".equals(details.getHbje()))) {
            llSuccessAll.setVisibility(View.GONE);
            rlUnDeliver.setVisibility(View.VISIBLE);
            replyUnDeliver.setText(details.getWnhbyy());
            switchHaveFinancialProperty.setChecked(false);
        } else {
            llSuccessAll.setVisibility(View.VISIBLE);
            rlUnDeliver.setVisibility(View.GONE);
            switchHaveFinancialProperty.setChecked(true);
            etAmountOfMoney.setText(details.getHbje());
        }
        // The upload title row appears only when the record has attachment paths.
        if (!TextUtils.isEmpty(details.getVpath())){
            rlUploadTitle.setVisibility(View.VISIBLE);
        }
        etHuaruAccount.setText(details.getHrzh());
        etHuaruAccountPeople.setText(details.getHrzhsyr());
        etPerform.setText(details.getYwlxqk());
        etUnLvxing.setText(details.getWlxzwnr());
        tvImplementationText.setText(details.getZxqk());

        //存证内容字段
        if (!TextUtils.isEmpty(details.getVpath()) && !TextUtils.isEmpty(details.getDatamd5chain())) {
            aImageAdapter.setShowChain(true);
            aImageAdapter.setOnItemChainClick(new ShanghaiAImageAdapter.MyItemChainClick() {
                @Override
                public void onItemChainClick(View v, int i) {
                    showChainMsg(i, details);

                }
            });
        }else {
            aImageAdapter.setShowChain(false);

        }
        // prevImages is refilled in place with imageUrlFormat's entries, since the drag callback
        // attached in initView holds it, and the same entries are appended to dragImages.
        prevImages.clear();
        // imageUrlFormat turns the stored vpath text into the list entries the grid shows.
        prevImages.addAll(mvpPresenter.imageUrlFormat(details.getVpath()));
        dragImages.addAll(prevImages);

        aImageAdapter.notifyDataSetChanged();

    }

    /**
     * Builds a popup for attachment i from parallel comma-separated fields of the record. sftg,
     * datamd5chain and vpath are split the same way, so entry i of each must describe the same
     * file: with two paths and two hashes, i = 1 takes the second path, check result and hash.
     */
    private void showChainMsg(int i, UnlineTansferDetails.DataBean details) {
        View inflate =
                LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        final PopupWindow mPopWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the outside-touchable and focusable settings below
        // can close the popup on a tap outside.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = inflate.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = inflate.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = inflate.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = inflate.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = inflate.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = inflate.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = inflate.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = inflate.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = inflate.findViewById(R.id.tv_chain_hashcode);

        tvChainAh.setText("案号：" + ah);
        String sfTg = details.getSftg();
        String datamd5chain = details.getDatamd5chain();
        String vpath = details.getVpath();
        ArrayList<String> sftgList = new ArrayList<>();
        ArrayList<String> datamd5chainList = new ArrayList<>();
        ArrayList<String> vpathList = new ArrayList<>();

        if (sfTg.contains(",")) {
            String[] split = sfTg.split(",");
            for (int j = 0; j < split.length; j++) {
                sftgList.add(split[j]);
            }
        } else {
            sftgList.add(sfTg);
        }
        if (datamd5chain.contains(",")) {
            String[] split = datamd5chain.split(",");
            for (int j = 0; j < split.length; j++) {
                datamd5chainList.add(split[j]);
            }

        } else {
            datamd5chainList.add(datamd5chain);
        }
        if (vpath.contains(",")) {
            String[] split = vpath.split(",");
            for (int j = 0; j < split.length; j++) {
                vpathList.add(split[j]);
            }

        } else {
            vpathList.add(vpath);
        }

        tvChainAh.setText("案号：" + ah);
        tvCommitUser.setText("提交人：" + details.getTjrName());
        // The file type label is chosen from the path's extension check; a path that matches none
        // leaves the label as the layout defines it.
        if (FTPUtils.isAudio(vpathList.get(i))) {
            tvChainContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(vpathList.get(i))) {
            tvChainContentType.setText("文件内容：照片");

        } else if (FTPUtils.isVideo(vpathList.get(i))) {
            tvChainContentType.setText("文件内容：视频");
        }

        tvChainMeasure.setText("执行节点：划拨");
        tvChainCheck.setText("一致性校验：" + sftgList.get(i));
        tvChainDevice.setText("设备号码：" + details.getSbhm());
        tvChainDate.setText("上链时间：" + details.getCreatetime());
        tvChainAddress.setText("采集地点：" + details.getPosition());
        tvChainHashcode.setText(datamd5chainList.get(i));
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // Dims the window behind the popup to 40 percent while it is open; the dismiss listener
        // restores full opacity.
        LawUtils.backgroundAlpha(this, 0.4f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(AddUnlineTransferActivity.this, 1f));

    }


    //是否划拨成功
    private boolean claimState;
    /**
     * Container for the top section of the form.
     */
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    /**
     * Currency row, hidden by setdetail when the saved currency is not in the list.
     */
    @BindView(R.id.rl_bz)
    RelativeLayout rlBz;
    /**
     * Block of fields shown for a successful transfer, toggled against rlUnDeliver.
     */
    @BindView(R.id.ll_success_all)
    LinearLayout llSuccessAll;
    @BindView(R.id.rl_upload_title)
    RelativeLayout rlUploadTitle;
    //是否划拨成功， 0成功， 1失败
    private String isSucessfulTransfer = "1";
    /**
     * Reads the toggle after the tap: on means claimState true, code "0" and the amount block
     * shown; off means code "1" and the reason field shown.
     */
    @OnClick(R.id.switch_have_financial_property)
    public void onViewClicked() {
        if (switchHaveFinancialProperty.isChecked()) {
            claimState = true;
            isSucessfulTransfer = "0";
            llSuccessAll.setVisibility(View.VISIBLE);
            rlUnDeliver.setVisibility(View.GONE);

        } else {

            claimState = false;
            isSucessfulTransfer = "1";
            llSuccessAll.setVisibility(View.GONE);
            rlUnDeliver.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {
        // While the presenter's popup window is showing, back asks whether to cancel the upload
        // task instead of leaving; "yes" calls cacleTask and neither button finishes the screen.
        if (mvpPresenter.popupWindow != null &&mvpPresenter.popupWindow.isShowing()) {
            if (mvpPresenter.popupWindow != null &&mvpPresenter.popupWindow.isShowing()) {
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

    @Override
    public void deleteMediaList(int pos) {
        if (pos > -1) {
            uploadMediaTime.remove(pos);
        }
    }


}
