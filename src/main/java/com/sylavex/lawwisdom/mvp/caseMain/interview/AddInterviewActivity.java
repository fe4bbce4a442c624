/*
 * Lets a user create a case interview record, or open an existing one to view, edit, delete or
 * turn into a document. onCreate picks the mode from the intent: an "id" extra loads the record
 * through the presenter into setInterviewDetail, which fills and locks the form; without it the
 * form opens editable, with the current time and the device location. Attachments come back from
 * capture and picker activities through onActivityResult into the shared paths list that
 * MediaChainAdapter shows. commit validates the form on a pool thread and hands it to
 * savaInputData, which either uploads new files first or saves directly. The document button's
 * label acts as a state (生成笔录, 下载笔录, 查看笔录) that decides whether a tap generates, downloads or
 * opens the file.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FastCameraActivity;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.GetSqrListData;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.CreatClueBean;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.FindClueBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.position.LocationActivity;
import com.sylavex.lawwisdom.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.DownloadManager;
import com.sylavex.lawwisdom.update.OnDownloadListener;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * MVP view for the interview form. The presenter comes from createPresenter and reports back
 * through setLocation, setInterviewPerson, setInterviewDetail and setChainMag, each of which
 * writes into the fields below.
 */
public class AddInterviewActivity extends MvpActivity<AddInterViewPersenter> implements AddInterviewView {

    private static final String TAG = AddInterviewActivity.class.getSimpleName();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.interView_finish_time)
    TextView interViewFinishTime;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.interView_person)
    TextView interViewPerson;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ll_generating_instruments)
    LinearLayout llGeneratingInstruments;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.rb_disagree)
    RadioButton rbDisagree;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_detail)
    EditText tvDateDetail;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.interView_type)
    Spinner interViewType;
    @BindView(R.id.interView_time)
    TextView interViewTime;
    @BindView(R.id.interView_content)
    TextView interViewContent;
    @BindView(R.id.et_interView_content)
    EditText etInterViewContent;
    @BindView(R.id.rl_yuetanneirong)
    RelativeLayout rlYuetanneirong;
    @BindView(R.id.rg_last_interview)
    RadioGroup rgLastInterview;
    @BindView(R.id.generating_instruments)
    TextView generatingInstruments;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;

    /**
     * Set by the time picker. Validation and submission read the time text fields instead of these
     * values.
     */
    private Date beginTime, endTime;

    private Intent intent;
    private Activity mActivity;

    /**
     * Request codes that onActivityResult uses to tell the attachment sources apart. The location
     * picker uses the literal code 1 instead of a constant.
     */
    public static final int REQUEST_LOCAL = 1002;
    public static final int REQUEST_AUDIO = 1003;
    public static final int REQUEST_VIDEO = 1001;
    public static final int REQUEST_PIC = 1006;

    /**
     * Request code for the person picker. Its result carries the chosen name under "xgr".
     */
    public static final int REQUEST_INTER_CODE = 2009;
    /**
     * Candidate interviewees from the presenter. It stays null until getInterviewPerson answers,
     * and interViewPerson() checks that null to decide whether it must fetch the list before
     * opening the picker.
     */
    private ArrayList<GetSqrListData.DataBean> data;
    /**
     * state is "0" for agree and "1" for disagree, as sent under "state". id is the server id of a
     * loaded record, sent with the "dr" flag on update and delete. vpath is passed on when a
     * document is generated.
     */
    String id,person, date, state,ajbs,dr,ah,latitude,longitude,address,vpath;
    private  String fileName;
    String downloadfileName;
    private String url;
    /**
     * Readable agree or disagree text sent as "isAgree" when a document is generated. It is set
     * from state in both commit and setInterviewDetail.
     */
    String isAgree;
    /**
     * Local path where the generated document is expected. finleIsExists checks it to choose
     * between the download and view labels.
     */
    String filelocal = "";
    private Context mContext;
    int currentType;
    StringBuilder timerBuilder;

    private MediaChainAdapter mediaChainAdapter;
    /**
     * Attachment list shared with mediaChainAdapter. Entries whose path contains
     * Constants.HTTPIMAGEURL are already on the server; any other entry is a local file that must
     * be uploaded. The add buttons stop at 9 entries.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    /**
     * Request parameters kept across submissions. A delete does not refill it: it only adds "dr"
     * and "id" to whatever an earlier submit left in the map.
     */
    HashMap<String, String> input = new HashMap<>();
    /**
     * Set to true whenever the form becomes editable, either in new mode or after the update
     * button is tapped.
     */
    boolean isDeleteUpdata = false;

    private CaseDetailBean caseDetailBean;
    /**
     * The loaded record. A non-null value makes commit send an update instead of an add, and
     * generatingInstrumentsHttps reads its fields, so document generation needs a loaded record.
     */
    private DirectinverDetailsBean.DataBean bean;
    /**
     * Value of the "id" extra. A non-empty value selects view mode.
     */
    String sourceId;
    /**
     * Type entries from getInterviewType. The request is asynchronous, so intetViewTypeSelect may
     * read this list while it is still empty.
     */
    ArrayList <IncidentType> rows = new ArrayList <>();
    private SpinnerAdapter loanAdapter;
    private List<String> loanTimeDat;
    /**
     * Type text sent as "type". The spinner listener or a loaded record sets it, and commit
     * compares it with "文本信息" to decide whether the content text is required.
     */
    private String tv_interViewType;
    /**
     * Builds the type spinner. It copies the labels from rows into a local list, but the adapter
     * is filled from R.array.addInterview_type, and the selected position is mapped back to fixed
     * type texts.
     */
    private void intetViewTypeSelect() {
        if (rows ==null ){
            return;
        }
        ArrayList<String> strings = new ArrayList <>();
        for (int i = 0; i <rows.size() ; i++) {
            strings.add(rows.get(i).label);
        }
        Resources res = getResources();
        // The spinner order must match the switch below and the position mapping in
        // setInterviewDetail: index 0 is text, 1 is voice, 2 is video.
        loanTimeDat = Arrays.asList(res.getStringArray(R.array.addInterview_type));
        loanAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, loanTimeDat);
        interViewType.setAdapter(loanAdapter);
        interViewType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> adapterView, View view, int i, long l) {
                // Recolours the shown item on each selection so that it uses the content text
                // colour.
                TextView textView = ((TextView) view);
                textView.setTextColor(getResources().getColor(R.color.content_color));
                // The position is turned into a 1-based string. For example, position 1 becomes
                // "2", which selects the voice type and hides the content area. Only the text type
                // (position 0) shows that area.
                String s = String.valueOf(i + 1);
                switch (s) {
                    case "1":
                        tv_interViewType = "文本信息";
                        rlYuetanneirong.setVisibility(View.VISIBLE);
                        // Moves focus into the content field with the cursor at the end, so typing
                        // continues after any loaded text.
                        etInterViewContent.requestFocus();
                        etInterViewContent.setSelection(etInterViewContent.length());
                        etInterViewContent.setFocusable(true);
                        break;
                    case "2":
                        tv_interViewType = "语音通话";
                        rlYuetanneirong.setVisibility(View.GONE);
                        break;
                    case "3":
                        tv_interViewType = "视频";
                        rlYuetanneirong.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView <?> adapterView) {
                // 并未选择选项，一般不调用
            }
        });
    }
    //------------管理初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters here. The views are bound before the adapter and spinner are wired,
        // and the spinner must exist before a loaded record calls setSelection on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_interview);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        mActivity = this;
        initAdapter();
        // Helper from AppUtils applied to the multi-line content field.
        AppUtils.editTextViewSmooth(etInterViewContent, R.id.et_interView_content);
        title.setText("新增约谈");
        intetViewTypeSelect();
        getInterviewType();//获取约谈类型
        Intent intent = getIntent();
        // The case detail is fetched early so that caseDetailBean (which holds the handler name)
        // is usually ready before a document is generated.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
            inithttpdetail(ajbs, false);
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("id")) {
            sourceId = intent.getStringExtra("id");
        }
        // A non-empty id means an existing record: its detail is requested, and the response
        // arrives in setInterviewDetail.
        if (sourceId != null && !sourceId.equals("")) {
            //查看约谈
            mvpPresenter.getInterviewDetail(sourceId);
        } else {
            //新增约谈
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The default start time uses the same "yyyy-MM-dd HH:mm" pattern as the picker, so
            // selectTime can compare the texts with Utils.comparDateStr.
            interViewTime.setText(format.format(new Date()));
            // The result arrives in setLocation and fills the address together with the
            // coordinates that are sent as vlng and vlat.
            mvpPresenter.getAddressLoaction();
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            llGeneratingInstruments.setVisibility(View.GONE);
            // New mode shows the active save background, enables saving, and hides the edit,
            // delete and document controls, which only apply to a saved record.
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isDeleteUpdata = true;
        }
        // Requested in both modes with isTo false, so it never opens the picker. In new mode a
        // single candidate is filled in automatically.
        mvpPresenter.getInterviewPerson(ajbs, false);

    }
    /**
     * Shows attachments in a 5-column vertical staggered grid. The adapter holds the same paths
     * list, so every change is followed by setNewData.
     */
    private void initAdapter() {
        mediaChainAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(mediaChainAdapter);
        rcvImg.setHasFixedSize(true);
        mediaChainAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                // 查询区块链状态
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(paths.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                // Removes the attachment at the tapped adapter position and redraws the list.
                case R.id.iv_delete:
                    paths.remove(i);
                    mediaChainAdapter.setNewData(paths);
                    break;
            }
        });
    }
    /**
     * Loads the interview types into rows with the "vtype" value interviewType. The progress
     * dialog is closed on both success and failure; a null body leaves rows unchanged.
     */
    void getInterviewType() {
        showDialog();
        HashMap<String, String> params = new HashMap <>();
        params.put("vtype", "interviewType");

        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack <TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType theGetIncidentType) {
                disDialog();
                if (theGetIncidentType == null) {
                    return;
                }
                rows = theGetIncidentType.data;
            }

            @Override
            public void onFail(Error e) {
               disDialog();
            }
        }, TheGetIncidentType.class);
    }
    /**
     * Shows a loaded record in read-only form. It depends on address, state and date having been
     * set by setInterviewDetail: any state other than "0" checks disagree. It locks every input
     * and disables save until the update button is tapped.
     */
    private void initData() {
        interViewAddress.setText(address);
        if (state.equals("0")) {
            rbAgree.setChecked(true);
        } else {
            rbDisagree.setChecked(true);
        }
        tvDateDetail.setText(date);
        tvSave.setText("保存");
        delte.setVisibility(View.VISIBLE);
        update.setVisibility(View.VISIBLE);
        llGeneratingInstruments.setVisibility(View.VISIBLE);
        tvSave.setEnabled(false);
        isCandetail(false);
        tvSave.setBackgroundResource(R.drawable.onsite_command2);
    }

    @Override
    protected AddInterViewPersenter createPresenter() {

        // The presenter gets this activity both as its context and as its view.
        return new AddInterViewPersenter(this, this);
    }

    /**
     * Opens the location picker with request code 1. onActivityResult reads "lat", "lng" and
     * "position" from the result.
     */
    @OnClick(R.id.chang_address)
    public void changAddress() {
        Intent intent = new Intent(this, LocationActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * When the candidate list has not arrived yet, it is fetched with isTo true, and
     * setInterviewPerson then opens the picker itself.
     */
    @OnClick(R.id.interView_person)
    public void interViewPerson() {
        if (data == null) {
            mvpPresenter.getInterviewPerson(ajbs, true);
        } else {
            intent = new Intent(this, AddInterviewPersonActivity.class);
            intent.putParcelableArrayListExtra("GetSqrListData", data);
            startActivityForResult(intent, REQUEST_INTER_CODE);
        }
    }

    /**
     * Time of the last submit that started, in milliseconds. Taps within 3000 ms of it are
     * ignored. It is set before validation, so a tap soon after a validation toast is also
     * ignored.
     */
    long lastClickTimeCommit ;
    @OnClick(R.id.tv_save)
    public void commit() {
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        // This second check on the limit covers multi-item results: video and local picks can add
        // several entries at once and push the list past 9.
        if (paths.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        // Validation and submission run on a pool thread. That is why every toast is posted back
        // through runOnUiThread.
        lastClickTimeCommit = System.currentTimeMillis();
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                // If neither radio button is checked, state keeps its previous value. In new mode
                // that value is null, so the empty check below rejects the form.
                switch (rgLastInterview.getCheckedRadioButtonId()) {
                    case R.id.rb_agree:
                        state = "0";
                        isAgree = "同意";
                        break;
                    case R.id.rb_disagree:
                        state = "1";
                        isAgree = "不同意";
                        break;
                }
                address = interViewAddress.getText().toString().trim();
                person = interViewPerson.getText().toString().trim();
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
                if (TextUtils.isEmpty(state)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择是否同意终本");
                        }
                    });

                    return;
                }
                // The end time has no default, so a new record cannot be saved until an end time
                // is picked.
                if (TextUtils.isEmpty(interViewFinishTime.getText().toString()) ) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择结束时间");
                        }
                    });
                    return;
                }
                // Only the text type needs the content text. For the other types the content area
                // is hidden and no content is required.
                if ((tv_interViewType.equalsIgnoreCase("文本信息"))) {
                    rlYuetanneirong.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(etInterViewContent.getText().toString())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请输入约谈内容");
                            }
                        });
                        return;
                    }
                } else {
                    rlYuetanneirong.setVisibility(View.GONE);
                }
                // An existing record is sent as an update with dr "0". A new record passes a null
                // flag, which makes savaInputData treat every attachment as a local file.
                if (bean != null) {
                    savaInputData("0", Constants.UPDATE_INTERVIEW, false);
                } else {
                    savaInputData(null, Constants.INTERVIEW_ADD, false);
                }
            }
        });
    }



    /**
     * Builds the request and sends it in one of three ways. With a null flag (add), all
     * attachments are uploaded first when there are any; otherwise it saves directly. With flag
     * "1" (delete), it saves at once with the raw paths. With flag "0" (update), it splits the
     * paths into server files and new local files and uploads only the new ones.
     */
    private void savaInputData(String flag, String url, boolean delete) {
        // The delete path skips this block, so the form fields are not read again on delete.
        if (!delete) {
            person = interViewPerson.getText().toString().trim();

            date = tvDateDetail.getText().toString().trim();

            input.put("position", address);// 约谈地点
            input.put("beiyuetanren", person);// 被约谈人
            input.put("state", state);// 0表示同意提交终本 1表示不同意
            input.put("qixian", date);// 提交期限
            input.put("ajbs", ajbs );
            input.put("ah", ah);
            input.put("vlng", longitude);
            input.put("vlat",  latitude);
            input.put("yuetanshijian", interViewTime.getText().toString());//起始时间
            input.put("type", tv_interViewType);// 约谈方式: 字典类型

            input.put("yuetanneirong", etInterViewContent.getText().toString());//文本内容
            input.put("jieshushijian", interViewFinishTime.getText().toString());//结束时间

            // Device number from Utils, sent as "sbhm".
            input.put("sbhm", Utils.getDivicesNumbr(this));//手机串码
        }
        ArrayList <String> list = new ArrayList <>();
        for (ChainPathBean item : paths) {
            list.add(item.getPath());
        }

        // Any non-empty flag marks an operation on an existing record, so the record id and the dr
        // flag are added to the request.
        if (!TextUtils.isEmpty(flag)) {
            input.put("dr", flag);
            input.put("id", id);
            if (flag.equals("1")) {
                mvpPresenter.saveResultHttp(list, null, input, url);
                return;
            }
            ArrayList <String> pathList = new ArrayList <>();
            ArrayList <String> pictureList = new ArrayList <>();
            // Example: for the paths [HTTPIMAGEURL + "a/b.jpg", "x.jpg"], pathList becomes
            // ["a/b.jpg"] and pictureList becomes ["x.jpg"]. Because pictureList is not empty, the
            // upload route is taken.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains(Constants.HTTPIMAGEURL)) {
                    pathList.add(list.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    //新添加的
                    pictureList.add(list.get(i));
                }
            }
            if (pictureList.size() == 0) {
                mvpPresenter.saveResultHttp(pathList, null, input, url);
            } else {
                mvpPresenter.upLoadPictureToOOS(pictureList, pathList, input, ah, person, url);
            }
            return;
        }
        // In add mode every path is local. The presenter uploads them and saves, using ah and
        // person as extra arguments.
        if (list.size() > 0) {
            mvpPresenter.upLoadPictureToOOS(list, null, input, ah, person, url);
        } else {
            mvpPresenter.saveResultHttp(list, null, input, url);
        }

    }


    /**
     * Stores the coordinates for the next submission and shows the resolved address in the
     * editable field.
     */
    @Override
    public void setLocation(String address, String latitude, String longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        interViewAddress.setText(address);


    }

    /**
     * The list is always stored. Auto-fill only happens in new mode when there is exactly one
     * candidate; in view mode the name comes from the loaded record instead.
     */
    @Override
    public void setInterviewPerson(ArrayList <GetSqrListData.DataBean> data, boolean isTo) {
        this.data = data;
        if (TextUtils.isEmpty(sourceId)) {
            if (data.size() == 1) {
                person = data.get(0).getMingcheng();
                interViewPerson.setText(person);
            }
        }
        if (isTo) {
            intent = new Intent(this, AddInterviewPersonActivity.class);
            intent.putParcelableArrayListExtra("GetSqrListData", data);
            startActivityForResult(intent, REQUEST_INTER_CODE);

        }
    }

    /**
     * Fills the form from the first element of the returned data list only. It copies the values
     * into the fields that savaInputData, initData and document generation read later.
     */
    @Override
    public void setInterviewDetail(DirectinverDetailsBean beans) {
        bean = beans.getData().get(0);
        address = beans.getData().get(0).getPosition();
        date = beans.getData().get(0).getQixian();
        person = beans.getData().get(0).getBeiyuetanren();
        state = beans.getData().get(0).getState();
        id = beans.getData().get(0).getId();
        vpath = beans.getData().get(0).getVpath();
        tv_interViewType = beans.getData().get(0).getType();
        latitude = beans.getData().get(0).getVlat();
        longitude = beans.getData().get(0).getVlng();


        interViewAddress.setText(address);
        interViewTime.setText(beans.getData().get(0).getYuetanshijian());//开始时间
        interViewFinishTime.setText(beans.getData().get(0).getJieshushijian());//结束时间
        etInterViewContent.setText(beans.getData().get(0).getYuetanneirong());
        interViewPerson.setText(beans.getData().get(0).getBeiyuetanren());
        // Must run after id is set above, because the lookup sends that id.
        findWenShuHttps();
        int spinnerPosition ;
        // Maps the stored type text to a spinner position: text is 0, voice is 1, video is 2, and
        // any unknown text falls back to 0 with the content area shown.
        switch (beans.getData().get(0).getType()) {
            case "文本信息":
                spinnerPosition = 0;
                rlYuetanneirong.setVisibility(View.VISIBLE);
                break;
            case "语音通话":
                spinnerPosition = 1;
                rlYuetanneirong.setVisibility(View.GONE);
                break;
            case "视频":
                spinnerPosition = 2;
                rlYuetanneirong.setVisibility(View.GONE);
                break;
            default:
                spinnerPosition = 0;
                rlYuetanneirong.setVisibility(View.VISIBLE);
                break;
        }
        interViewType.setSelection(spinnerPosition, true);
        // Anything other than "0" is shown and sent as disagree.
        if (state.equalsIgnoreCase("0")) {
            isAgree ="同意";
        } else {
            isAgree = "不同意";
        }

         // Server attachments get the HTTPIMAGEURL prefix so that savaInputData recognises them as
         // existing files. They start as non-deletable, and a STATE of "Y" marks them as already
         // on the chain. The local variable named bean hides the field of the same name inside
         // this loop.
         if (beans.getData().get(0) . getFjList() != null) {
            for (DirectinverDetailsBean.DataBean.FjListBean item : beans.getData().get(0).getFjList()) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(Constants.HTTPIMAGEURL + item.getPATH());
                bean.setCanDelete(false);
                if ("Y".equals(item.getSTATE())) {
                    bean.setChainSate(true);
                } else {
                    bean.setChainSate(false);
                }

                paths.add(bean);

            }

            mediaChainAdapter.setNewData(paths);
        }


        // Called last, because initData reads address, state and date, which are set above.
        initData();

        // For users that TextMessageUtils.isShanghaiUser matches, the edit, delete and document
        // controls stay hidden, so the record can only be viewed.
        if (TextMessageUtils.isShanghaiUser()) {
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            llGeneratingInstruments.setVisibility(View.GONE);
        }
        title.setText("终本约谈");

    }

    /**
     * A popup is shown only when the response carries data.
     */
    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        if (bean.getData() != null) {
            showChainMsg(bean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The location result is accepted whenever data is non-null, whatever the result code.
        if (requestCode == 1) {
            if (data != null) {

                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                interViewAddress.setText(address);
            }
        } else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {
            ChainPathBean bean = new ChainPathBean();
            bean.setPath(data.getStringExtra("IMG_LIST"));
            paths.add(bean);
            mediaChainAdapter.setNewData(paths);

        } else if (requestCode == REQUEST_AUDIO && resultCode == RESULT_OK) {
            ChainPathBean bean = new ChainPathBean();
            bean.setPath(data.getStringExtra("IMG_LIST"));
            paths.add(bean);
            mediaChainAdapter.setNewData(paths);
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            // A video result can carry a list of images plus an optional single video path under
            // "VIDEO_LIST". Both are appended, and the list is refreshed after each step.
            ArrayList <String> IMG_LIST = data.getStringArrayListExtra("IMG_LIST");
            for (String item : IMG_LIST) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(item);
                paths.add(bean);
            }
            mediaChainAdapter.setNewData(paths);
            String videoPath = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(videoPath);
                paths.add(bean);
            }
            mediaChainAdapter.setNewData(paths);
        } else if (requestCode == REQUEST_LOCAL && resultCode == RESULT_OK) {
            ArrayList <String> IMG_LIST = data.getStringArrayListExtra("IMG_LIST");
            for (String item : IMG_LIST) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(item);
                paths.add(bean);
            }
            mediaChainAdapter.setNewData(paths);

        } else if (requestCode == REQUEST_INTER_CODE && resultCode == RESULT_OK) {
            person = data.getStringExtra("xgr");
            interViewPerson.setText(person);
        }
    }

    /**
     * Enables or disables every input together. initData passes false to lock the form, and the
     * update button passes true to unlock it.
     */
    private void isCandetail(boolean canEdit) {
        interViewAddress.setEnabled(canEdit);
        interViewAddress.setClickable(canEdit);
        changAddress.setEnabled(canEdit);
        interViewPerson.setEnabled(canEdit);
        rgLastInterview.setEnabled(canEdit);
        tvDateDetail.setEnabled(canEdit);
        tvDateDetail.setClickable(canEdit);
        addPhoto.setEnabled(canEdit);
        addAudio.setEnabled(canEdit);
        addLocal.setEnabled(canEdit);
        addVideo.setEnabled(canEdit);
        rbAgree.setEnabled(canEdit);
        rbDisagree.setEnabled(canEdit);
        interViewType.setEnabled(canEdit);
        interViewTime.setEnabled(canEdit);
        etInterViewContent.setEnabled(canEdit);
        interViewFinishTime.setEnabled(canEdit);
    }

    /**
     * Delete asks for confirmation and then sends an update with dr "1" and the delete flag set,
     * so no form field is read again.
     */
    @OnClick({R.id.back, R.id.delte, R.id.update})
    public void onviewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                savaInputData("1", Constants.UPDATE_INTERVIEW, true);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();

                    }
                }).build().show();
                break;

            case R.id.update:
                // Update makes every attachment deletable, re-enables save and unlocks the inputs.
                // Nothing is sent until the save button is tapped.
                for (ChainPathBean item : paths) {
                    item.setCanDelete(true);
                }
                mediaChainAdapter.notifyDataSetChanged();
                isDeleteUpdata = true;
                CustomToast.showToast("已开启可编辑状态");

                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isCandetail(true);
                break;
        }
    }
    private String lable;
    /**
     * Tells selectTime which field is being picked: BEGIN (start) or END (end).
     */
    private int tiemType = BEGIN;

    @OnClick(R.id.interView_time)
    public void onInterViewTime() {
        lable = "起始时间";
        tiemType = BEGIN;
        selectTime();
    }
    private static final int BEGIN = 1;
    private static final int END = 2;

    private String ksrq;
    /**
     * Holds the current end-time text while a new start time is checked against it.
     */
    private String jsrq;
    /**
     * 格式化时间
     *
     * @param d
     * @return
     */
    private String getTime(Date d) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(d);
    }

    /**
     * Downloads the document into savePath. On success the label becomes 查看笔录, so the next tap
     * opens the local file instead of downloading again.
     */
    private void onCliclkeDown(String url, String savePath, String fileName) {
        DownloadManager.getInstance().startDownload(url, savePath, fileName,
                new OnDownloadListener() {
                    /**
                     * 下载成功
                     */
                    @Override
                    public void onSuccess() {
                        CustomToast.showToast("文件已保存至内部存储/lawinforce/文书目录下");
                        generatingInstruments.setText("查看笔录");

                    }

                    /**
                     * @param progress 下载进度
                     */
                    @Override
                    public void onProgress(int progress) {
                        PLog.e(progress + "----------");

                    }

                    /**
                     * 下载异常
                     */
                    @Override
                    public void onException() {

                        PLog.e("------111----");
                    }

                    @Override
                    public void onCanceled() {

                    }

                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onPaused() {

                    }
                });
    }

    /**
     * Returns without doing anything if the file is missing. If the word-processor package
     * hard-coded below is installed, it opens the file with that app's activity in a new task;
     * otherwise it opens that package's store page through a market: URI.
     */
    private void openAssignFolder(String path) {
        File file = new File(path);
        if (!file.exists()) return;
        disDialog();
        if (isAvilible(this, "com.microsoft.office.word")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("OpenMode", "NormalEdit");

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.microsoft.office.word", "com.microsoft.office.word.WordActivity");
            intent.setData(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));  //跳转到word
            intent.putExtras(bundle);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e){
                e.printStackTrace();
            }

        } else {
            Uri uri = Uri.parse("market://details?id=com.microsoft.office.word");
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans every installed package and compares names without regard to case. It returns true on
     * the first match.
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        final List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    @OnClick(R.id.generating_instruments)
    public void generating_instruments() {
        // The label doubles as the state. Generating needs caseDetailBean; if that is missing, the
        // case detail is fetched with isto true, which starts generation once it arrives.
        if (generatingInstruments.getText().equals("生成笔录")) {
            if (caseDetailBean == null) {
                inithttpdetail(ajbs, true);
            } else {
                generatingInstrumentsHttps();
            }
        } else if (generatingInstruments.getText().equals("下载笔录")) {
            CustomToast.showToast("开始下载");
            // The file name is the last path segment of url. For example, "a/b/c.docx" gives
            // "c.docx", which is downloaded from HTTPIMAGEURL + url into FILE_DOWNLOADWENSHUPATH.
            fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
            String downloadFileUrl = Constants.HTTPIMAGEURL + this.url;
            String filePath = PathHolder.FILE_DOWNLOADWENSHUPATH;
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            onCliclkeDown(downloadFileUrl, PathHolder.FILE_DOWNLOADWENSHUPATH, fileName);
        } else if (generatingInstruments.getText().equals("查看笔录")) {
           // Opens the local copy. It uses the same last-segment name that the download saved the
           // file under.
           fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
           String downloadFileUrl = Constants.HTTPIMAGEURL;
            openAssignFolder(PathHolder.FILE_DOWNLOADWENSHUPATH + fileName);
        }
    }

    /**
     * Asks the server to build the document from the loaded record, the case handler name and the
     * current end time. It needs both caseDetailBean and bean to be non-null, so it only works for
     * a loaded record. The server replies with the document path or the code "500" or "501".
     */
    void generatingInstrumentsHttps() {
        showDialog();
        HashMap<String, String> parmes = new HashMap<>();
        parmes.put("id", id);
        parmes.put("ah",ah);
        parmes.put("cbrName", caseDetailBean.cbr);
        parmes.put("bytrName", bean.getBeiyuetanren());
        parmes.put("ytStartTime", bean.getCreatetime());
        parmes.put("ytEndTime", interViewFinishTime.getText().toString());
        parmes.put("ytType",bean.getType());
        parmes.put("ytText",bean.getYuetanneirong());
        parmes.put("vPath", vpath);
        parmes.put("isAgree", isAgree);
        HttpWorkUtils.getInstance().post(Constants.INTERVIEW_CREATE_WENSHU, parmes, new BeanCallBack <CreatClueBean>() {
            @Override
            public void onSuccess(CreatClueBean data) {
                disDialog();
                // "500" and "501" are failure replies. Any other value is taken as the
                // server-relative document path.
                if (data.getData().equals("500") || data.getData().equals("501")) {
                    CustomToast.showToast("文书生成失败..");
                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            generatingInstruments.setText("下载笔录");
                            CustomToast.showToast("文书生成成功");
                            url = data.getData();
                            // downloadfileName and fileName both hold the last segment of url,
                            // obtained by split and by substring respectively. filelocal joins
                            // fileName to the download folder.
                            downloadfileName = url.split("/")[url.split("/").length - 1];
                            fileName = AddInterviewActivity.this.url.substring(AddInterviewActivity.this.url.lastIndexOf("/") + 1);
                            filelocal = PathHolder.FILE_DOWNLOADWENSHUPATH + fileName;
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checks whether this document was downloaded before. If so,
                                    // the label jumps straight to view.
                                    boolean isHave = finleIsExists(filelocal);
                                    if (isHave) {
                                        generatingInstruments.setText("查看笔录");
                                    } else {
                                        generatingInstruments.setText("下载笔录");
                                    }

                                }
                            });

                        }
                    });

                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                CustomToast.showToast("文书生成失败");
            }
        }, CreatClueBean.class);
    }

    /**
     * Returns whether a file exists at the given path. Any exception while checking counts as not
     * existing.
     */
    public boolean finleIsExists(String url) {
        boolean flag = false;
        try {
            File f = new File(url);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return flag;
        }
        return true;
    }

    @OnClick(R.id.interView_finish_time)
    public void interView_finish_time() {
        lable = "结束时间";
        tiemType = END;
        selectTime();

    }

    /**
     * Loads the case detail for ajbs into caseDetailBean. When isto is true, it starts document
     * generation once the detail arrives. A null data field leaves caseDetailBean unchanged.
     */
    void inithttpdetail(String ajbs, boolean isto) {
        showDialog();
        HashMap<String, String> parmes = new HashMap<>();
        parmes.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, parmes, new BeanCallBack <ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean data) {
                disDialog();
                if (data.data != null) {
                    caseDetailBean = data.data;
                    if (isto) {
                        generatingInstrumentsHttps();
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * Asks whether a document already exists for this record. An empty reply sets the label to
     * 生成笔录; otherwise the label is set to view or download, depending on whether the file named by
     * the last segment exists locally.
     */
    void findWenShuHttps() {
        HashMap<String, String> parmes = new HashMap<>();
        parmes.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.INTERVIEW_FIND_WENSHU, parmes, new BeanCallBack <FindClueBean>() {
            @Override
            public void onSuccess(FindClueBean data) {
                disDialog();
                if (!TextUtils.isEmpty(data.getData())) {
                    url = data.getData();
                    downloadfileName = url.split("/")[url.split("/").length - 1];
                    filelocal = PathHolder.FILE_DOWNLOADWENSHUPATH + downloadfileName;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean isHave = finleIsExists(filelocal);
                            if (isHave) {
                                generatingInstruments.setText("查看笔录");
                            } else {
                                generatingInstruments.setText("下载笔录");
                            }

                        }
                    });

                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            generatingInstruments.setText("生成笔录");
                        }
                    });

                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();

            }
        }, FindClueBean.class);
    }

    /**
     * Hides the soft keyboard, then shows a picker for year, month, day, hour and minute (no
     * seconds). Both fields are written in "yyyy-MM-dd HH:mm" so that they can be compared as text
     * through Utils.comparDateStr.
     */
    private void selectTime (){
        if (SoftKeyboardUtils.isSoftShowing(mActivity)) {
            SoftKeyboardUtils.hideSoftKeyboard(mActivity);
        }
        Calendar selectedDate = Calendar.getInstance();
        boolean[] type = {true, true, true, true, true, false};
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (tiemType == BEGIN) {
                beginTime = date;
                jsrq = interViewFinishTime.getText().toString().trim();
                // With no end time set, any start time is accepted. Otherwise the new start must
                // pass comparDateStr against the end, or the toast is shown and the old start is
                // kept.
                if (TextUtils.isEmpty(jsrq)) {
                    interViewTime.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                } else {
                    boolean nowtype = Utils.comparDateStr(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"), jsrq, "yyyy-MM-dd HH:mm");
                    if (nowtype) {
                        interViewTime.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                    } else {
                        CustomToast.showToast("开始时间需早于结束时间，请重新选择");
                    }
                }
            } else {
                endTime = date;

                // The new end is checked against the current start text. If comparDateStr returns
                // false, the field keeps its old value and a toast explains why.
                boolean nowtype = Utils.comparDateStr(interViewTime.getText().toString().trim(), DateUtil.getTime(date, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                if (nowtype) {
                    interViewFinishTime.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                } else {
                    CustomToast.showToast("结束时间需大于开始时间，请重新选择");
                }
            }
        })
                .setDate(selectedDate)
                .setType(type)
                .build();
        pvTime.show();
    }
    @OnClick({R.id.add_photo, R.id.add_video, R.id.add_local, R.id.add_audio})
    public void onViewClicked(View view) {
        // Stops at 9 attachments, the same limit that commit enforces.
        if (paths.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_photo:
                intent = new Intent(AddInterviewActivity.this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, REQUEST_PIC);
                break;
            case R.id.add_video:
                final CaptureConfiguration configuration = new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, REQUEST_VIDEO);
                break;
            case R.id.add_local:
                intent = new Intent(AddInterviewActivity.this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The local picker may return at most Constants.MAXPICSELECT minus the number of
                // attachments already present.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - paths.size());
                startActivityForResult(intent, REQUEST_LOCAL);
                break;
            case R.id.add_audio:
                // Recording needs the audio and storage permissions. The recorder is started only
                // when all of them are granted, and it is given a fixed file name in the
                // PathHolder.CATCH folder.
                PermissionX.init(this).permissions(
                (Manifest.permission.RECORD_AUDIO),
                (Manifest.permission.WRITE_EXTERNAL_STORAGE),
                (Manifest.permission.READ_EXTERNAL_STORAGE)).
                request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        intent = new Intent();
                        intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                        intent.putExtra("is_upload_osss", false);
                        intent.setClass(AddInterviewActivity.this, NewRecoderActivity.class);
                        startActivityForResult(intent, REQUEST_AUDIO);
                    } else {
                        Toast.makeText(AddInterviewActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });

                break;
        }
    }

    long lastClickTimeCancel;

    /**
     * Shows the block-chain details of one attachment in a centred popup. Empty fields are hidden,
     * and the content type is chosen by FTPUtils from the chain URL. While the popup is open the
     * window background is dimmed to 0.4 alpha, and it is restored to 1.0 on dismiss.
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        View toastView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow pop = new PopupWindow(toastView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = (TextView) toastView.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = (TextView) toastView.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = (TextView) toastView.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = (TextView) toastView.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = (TextView) toastView.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = (TextView) toastView.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = (TextView) toastView.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = (TextView) toastView.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = (TextView) toastView.findViewById(R.id.tv_chain_hashcode);
        if (TextUtils.isEmpty(bean.getData().getAnhao())){
            tvChainAh.setVisibility(View.GONE);
        }else {
            tvChainAh.setText("案号：" + bean.getData().getAnhao());
        }
        List <String> wenshu = new ArrayList <>();
        List <String> audio = new ArrayList <>();
        List <String> videos = new ArrayList <>();
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + bean.getData().getUserName());
        }
        // The checks run in the order audio, picture, video. If the URL matches none of them, the
        // type line keeps its layout text.
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：视频");
        }
        tvChainMeasure.setText("执行措施：终本约谈");


        tvChainCheck.setText("一致性校验：" + bean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tvChainDevice.setVisibility(View.GONE);
        } else {
            tvChainDevice.setVisibility(View.VISIBLE);
            tvChainDevice.setText("设备号码：" + bean.getData().getSbhm());
        }
        tvChainDate.setText("上链时间：" + bean.getData().getUploadTime());
        if (TextUtils.isEmpty(bean.getData().getLocaleName())){
            tvChainAddress.setVisibility(View.GONE);
        }else {
            tvChainAddress.setVisibility(View.VISIBLE);
            tvChainAddress.setText("采集地点：" + bean.getData().getLocaleName());
        }

        tvChainHashcode.setText(bean.getData().getBlockchainHash());

        // Outside touch and focus let the user close the popup by tapping outside it, which also
        // triggers the dismiss listener that restores the alpha.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        pop.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1.0f));
    }

}
