/*
 * Collects a reward offer for a case (three reward rows, an expiry date and picture attachments),
 * validates it, uploads the local pictures and then sends the offer as JSON through the presenter.
 * The offer starts in one of two ways. With an "ajbs" extra, the case detail is fetched and any
 * reward passed as "cooreward" is restored into the form. Without it, the case detail comes
 * straight from the intent. On commit, tv_commit builds a CooReward and either goes straight to
 * saveresultHttp or first splits remote from local attachments in initTrans. Both paths end in
 * http, which joins the uploaded names into fujian and calls addBountyInfo on the presenter, whose
 * reply closes the screen.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.HorizontalListViewAdapter;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.GridAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.PhotoPickerActivity;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.MyListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own focus listener for the six amount fields, as the OSS upload progress sink and as
 * the view the presenter reports back to through addBountyInfo(String).
 */
public class BountyInfoActivity extends MvpActivity<BountyInfoPresenter> implements View.OnFocusChangeListener, OSSProgressCallback<PutObjectRequest>, BountyInfoContract.View {

    /**
     * Request code for the photo picker; onActivityResult only accepts results carrying this code.
     */
    private static final int IMAGE = 100;
    @BindView(R.id.check_1)
    CheckBox checkBox1;
    @BindView(R.id.check_2)
    CheckBox checkBox2;
    @BindView(R.id.check_3)
    CheckBox checkBox3;
    @BindView(R.id.check_4)
    CheckBox checkBox4;
    @BindView(R.id.check_5)
    CheckBox checkBox5;
    @BindView(R.id.check_6)
    CheckBox checkBox6;

    @BindView(R.id.checkbox_1)
    TextView checkbox_1;
    @BindView(R.id.checkbox_2)
    TextView checkbox_2;
    @BindView(R.id.checkbox_3)
    TextView checkbox_3;

    @BindView(R.id.et_arrival_1)
    EditText et_arrival_1;
    @BindView(R.id.et_arrival_2)
    EditText et_arrival_2;
    @BindView(R.id.et_arrival_3)
    EditText et_arrival_3;

    @BindView(R.id.et_money_1)
    EditText et_money_1;
    @BindView(R.id.et_money_2)
    EditText et_money_2;
    @BindView(R.id.et_money_3)
    EditText et_money_3;

    @BindView(R.id.et_validity)
    EditText et_validity;

    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_biaode)
    TextView tv_biaode;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Shows the contents of paths; its delete child click must remove the same index from paths
     * and picPaths.
     */
    private MediaChainAdapter mediaChainAdapter;
    /**
     * Attachment locations sent for upload, kept index-for-index with paths. Remote entries carry
     * the Constants.HTTPIMAGEURL prefix, which is how initTrans and saveresultHttp tell them apart
     * from local files.
     */
    private ArrayList<String> picPaths;
    @BindView(R.id.recycle_image)
    RecyclerView recyclerView;

    /**
     * Object keys gathered from successful uploads. It is joined into fujian once all uploads
     * report back, then cleared.
     */
    private ArrayList<String> fileList = new ArrayList<>();

    /**
     * Thumbnail object keys seen so far in the upload callbacks, used to decide when a thumbnail
     * name is also added to fileList.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    @BindView(R.id.topview)
    TopViewLayout mTopView;

    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.rg_2)
    RadioGroup rg2;
    @BindView(R.id.rg_3)
    RadioGroup rg3;

    private CaseDetailBean mCaseDetailBean;

    @BindView(R.id.lv_grid)
    MyListView lv_grid;

    private GridAdapter mGridAdapter;
    private BaseActivity mActivity;
    private MaterialDialog mProgressDialog;
    private StringBuilder timerBuilder;
    private Intent intent;
    /**
     * Non-empty when the intent carries "id"; it is copied into the reward and switches http to
     * mode 2 instead of 1.
     */
    String id = "";
    GlobalValue globalValue=new GlobalValue();
    private HorizontalListViewAdapter horizontalListViewAdapter;

    private boolean isDeleteUpdata = false;

    /**
     * Set from the "ajbs" extra. Being non-empty routes commit through initTrans instead of
     * straight to saveresultHttp.
     */
    String ajbs = "";
String isclue = "";

    /**
     * Index of the last tap in any of the three radio groups; -1 means nothing is selected. Each
     * group's own selection is kept in choosemap.
     */
    private int position = -1;//存储点击条目对应的下标

    private Map<Integer,Integer> choosemap=new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, or the @BindView fields stay null for
        // everything below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bounty_info);
        ButterKnife.bind(this);
        mActivity = this;
        intent = getIntent();
        String mTitle = getIntent().getStringExtra("title");
        if (intent.hasExtra("id")){
            id = intent.getStringExtra("id");
        }
        mTopView.setTitle(mTitle);
        mTopView.setFinishActivity(this);
        tv_type.setText(mTitle);
        picPaths = new ArrayList<>();

        // gson must exist before any commit, since http serializes the reward with it.
        gson = new Gson();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mediaChainAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mediaChainAdapter);
        // Removing the same index from both lists keeps picPaths aligned with the rows shown. For
        // example, deleting row 2 of 3 drops the third stored path from each list.
        mediaChainAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.iv_delete:
                    paths.remove(position);
                    picPaths.remove(position);
                    mediaChainAdapter.setNewData(paths);
                    break;
            }
        });
        // Focus on any of these six fields makes its row exclusive, as handled in onFocusChange.
        et_money_1.setOnFocusChangeListener(this);
        et_money_2.setOnFocusChangeListener(this);
        et_money_3.setOnFocusChangeListener(this);
        et_arrival_1.setOnFocusChangeListener(this);
        et_arrival_2.setOnFocusChangeListener(this);
        et_arrival_3.setOnFocusChangeListener(this);

        // Only the three arrival fields get the 1–99 whole-number watcher; the money fields take
        // any text the layout allows.
        et_arrival_1.addTextChangedListener(inputWatch(et_arrival_1));
        et_arrival_2.addTextChangedListener(inputWatch(et_arrival_2));
        et_arrival_3.addTextChangedListener(inputWatch(et_arrival_3));

        checkbox();

        tv_commit.setText("发送悬赏");
        setRadioGroupCheckedListener(rg1);
        setRadioGroupCheckedListener(rg2);
        setRadioGroupCheckedListener(rg3);

        // An existing reward's attachments are shown as non-deletable remote items. Each stored
        // name gets the HTTPIMAGEURL prefix so later steps recognise it as already uploaded.
        if (intent.hasExtra("cooreward")){
           getintencooreward=intent.getParcelableExtra("cooreward");
            if (!TextUtils.isEmpty(getintencooreward.fujian)) {
                String[] fjs = getintencooreward.fujian.split(",");
                for (int i = 0; i < fjs.length; i++) {
                    picPaths.add(Constants.HTTPIMAGEURL + fjs[i]);
                    ChainPathBean chain = new ChainPathBean();
                    chain.setCanDelete(false);
                    chain.setPath(Constants.HTTPIMAGEURL + fjs[i]);
                    paths.add(chain);
                }
                if (picPaths.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(mediaChainAdapter);
                }
            }
        }
        // With ajbs the case detail arrives asynchronously through getIntentMessage. Otherwise
        // setViews reads it synchronously from the "mCaseDetailBean" extra.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
            getIntentMessage(intent.getStringExtra("ajbs"));
        } else {
            setViews();
        }
    }

    /**
     * Makes each pair of check boxes (1/2, 3/4, 5/6) mutually exclusive on click, so a row offers
     * either an amount or an arrival value, not both. Ticking box 2 while box 1 is ticked unticks
     * box 1. Unticking a box leaves its partner alone.
     */
    private void checkbox() {
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox2.isChecked()) {
                    checkBox2.setChecked(false);
                }
            }
        });

        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox1.isChecked()) {
                    checkBox1.setChecked(false);
                }
            }
        });

        checkBox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox4.isChecked()) {
                    checkBox4.setChecked(false);
                }
            }
        });

        checkBox4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox3.isChecked()) {
                    checkBox3.setChecked(false);
                }
            }
        });

        checkBox5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox6.isChecked()) {
                    checkBox6.setChecked(false);
                }
            }
        });

        checkBox6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox5.isChecked()) {
                    checkBox5.setChecked(false);
                }
            }
        });
    }

    /**
     * Requires the "mCaseDetailBean" parcelable extra. It fills the header texts and, if any of
     * the three party strings is non-empty, a grid built from each string split on commas. For
     * example, "A,B" gives two entries, matched by position with the other two arrays.
     */
    private void setViews(){
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
        tv_ah.setText(mCaseDetailBean.ah);

        if (!TextUtils.isEmpty(mCaseDetailBean.bzxr)||!TextUtils.isEmpty(mCaseDetailBean.bzxrsfz)||!TextUtils.isEmpty(mCaseDetailBean.bzxrdz)) {
            mGridAdapter = new GridAdapter(
                    this,
                    splitField(mCaseDetailBean.bzxr),
                    splitField(mCaseDetailBean.bzxrsfz),
                    splitField(mCaseDetailBean.bzxrdz));
            lv_grid.setAdapter(mGridAdapter);
        }
        tv_case_court.setText(mCaseDetailBean.fymc);
        tv_case_director.setText(mCaseDetailBean.cbr);
        tv_biaode.setText(mCaseDetailBean.je);
    }

    private String[] splitField(String value) {
        return (value == null ? "" : value).split(",");
    }

    @Override
    protected BountyInfoPresenter createPresenter() {
        return new BountyInfoPresenter(this,this);
    }

    @OnClick(R.id.et_validity)
    void selectAssistTime(){
        selectTime();
    }

    /**
     * The soft keyboard is hidden first so the picker is not covered. The picker opens on today
     * and shows only year, month and day. The chosen date is written as yyyy-MM-dd, the same
     * format daysBetween parses during commit.
     */
    private void selectTime(){
        if (SoftKeyboardUtils.isSoftShowing(mActivity)) {
            SoftKeyboardUtils.hideSoftKeyboard(mActivity);
        }
        Calendar calendar = Calendar.getInstance();
        new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String startTimer = DateUtil.getTime(date,"yyyy-MM-dd");
                et_validity.setText(startTimer);
            }
        }).setDate(calendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    @OnClick(R.id.rl_add_document)
    void rl_add_document(){
        // Camera off, mode 1; the picker is told how many more pictures fit under the nine-picture
        // limit.
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("select_mode", 1);
        if (picPaths.size()>=9){
            CustomToast.showToast("已经达到了图片的最大选择量了");
            return;
        }
        // For example, with 4 attachments already held the picker may return at most 5 more.
        intent.putExtra("max_num", 9-picPaths.size());
        startActivityForResult(intent, IMAGE);
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel(){
        finish();
    }

    /**
     * Validates the form in order: contents, then expiry, then attachments, then network. Each
     * failure shows a toast and returns before anything is sent. mCaseDetailBean must already be
     * set, either by setViews or by the case-detail response, because the reward copies its
     * fields.
     */
    @OnClick(R.id.tv_commit)
    void tv_commit(){
        String jiang1 = et_money_1.getText().toString().trim();
        String jiang2 = et_money_2.getText().toString().trim();
        String jiang3 = et_money_3.getText().toString().trim();
        String zhengsu1 = et_arrival_1.getText().toString().trim();
        String zhengsu2 = et_arrival_2.getText().toString().trim();
        String zhengsu3 = et_arrival_3.getText().toString().trim();

        // With no box ticked, any typed value is refused, because only ticked rows are turned into
        // reward contents below.
        if (!checkBox1.isChecked()&&!checkBox2.isChecked()&&!checkBox3.isChecked()&&!checkBox4.isChecked()&&!checkBox5.isChecked()&&!checkBox6.isChecked()){
            if (!TextUtils.isEmpty(jiang1)||!TextUtils.isEmpty(jiang2)||!TextUtils.isEmpty(jiang3)||!TextUtils.isEmpty(zhengsu1)||!TextUtils.isEmpty(zhengsu2)||!TextUtils.isEmpty(zhengsu3)) {
                CustomToast.showToast(this,"请至少填写一项悬赏内容");
                return;
            }
        }

        // At least one of the six fields must hold text, whatever boxes are ticked.
        if (TextUtils.isEmpty(jiang1)&&TextUtils.isEmpty(jiang2)&&TextUtils.isEmpty(jiang3)&&TextUtils.isEmpty(zhengsu1)&&TextUtils.isEmpty(zhengsu2)&&TextUtils.isEmpty(zhengsu3)){
            CustomToast.showToast(this,"请至少填写一项悬赏内容");
            return;
        }

        String startTimer = et_validity.getText().toString();
        if (TextUtils.isEmpty(startTimer)){
            CustomToast.showToast(this,"请选择有效期");
            return;
        }

        try {
            // The expiry must be at least one whole day after today's date part. For example,
            // choosing today gives 0 and is refused, while tomorrow gives 1 and passes. A parse
            // failure is only logged, and commit carries on.
            int cha = daysBetween(Util.getNowTime().split(" ")[0],startTimer);
            if (cha<1){
                CustomToast.showToast(this,"有效期至少比当前时间多一天");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (mCaseDetailBean == null) {
            CustomToast.showToast(this,"案件信息未获取到");
            return;
        }
        CooReward cooReward = new CooReward();
        // An id from the intent marks this as an edit of an existing reward.
        if (!TextUtils.isEmpty(id)){
            cooReward.id = id;
        }
        cooReward.ajbs = mCaseDetailBean.ajbs;
        cooReward.anhao = mCaseDetailBean.ah;
        cooReward.bzxr = mCaseDetailBean.bzxr;
        cooReward.fabushijian = Util.getNowTime();
        cooReward.fabuzhuangtai = "1";
        cooReward.youxiaoqixian = startTimer;
        cooReward.cbrid = mCaseDetailBean.cbrbs;
        cooReward.cbrxm = mCaseDetailBean.cbr;
        cooReward.cbfydm = mCaseDetailBean.fayuandaima;
        cooReward.cbfymc = mCaseDetailBean.fymc;
        cooReward.updatetime = Util.getNowTime();
        cooReward.bzxrsfz = mCaseDetailBean.bzxrsfz;
        cooReward.bzxrzz = mCaseDetailBean.bzxrdz;
        cooReward.xsbd = mCaseDetailBean.je;
        cooReward.fbrid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        cooReward.fbrxm = ContextApplicationLike.getExecueUserInfo().getUser_info().getName();
        // isclue comes from the restored reward in setMessage; a new offer defaults to "0".
        if(TextUtils.isEmpty(isclue)){
            cooReward.isclue = "0";
        }else{
            cooReward.isclue = isclue;
        }
        List<CooRewardContent> contents = new ArrayList<>();
        CooRewardContent cooRewardContent = new CooRewardContent();
        // Row 1 becomes a content of type "1" only when one of its boxes is ticked and one of its
        // two fields has text. The amount is copied only when box 1 is ticked and the arrival
        // value only when box 2 is ticked.
        if (checkBox1.isChecked() || checkBox2.isChecked()) {
            if (!TextUtils.isEmpty(jiang1) || !TextUtils.isEmpty(zhengsu1)) {
                cooRewardContent.neirong = checkbox_1.getText().toString().trim();
                if (checkBox1.isChecked()) {
                    cooRewardContent.jianglijine = jiang1;
                }
                if (checkBox2.isChecked()) {
                    cooRewardContent.dwzxkbfb = zhengsu1;
                }
                cooRewardContent.type = "1";
                contents.add(cooRewardContent);
            }
        }

        if (checkBox3.isChecked() || checkBox4.isChecked()) {
            if (!TextUtils.isEmpty(jiang2) || !TextUtils.isEmpty(zhengsu2)) {
                // A fresh object is needed here; reusing the row-1 object would overwrite the
                // entry already added to contents.
                cooRewardContent = new CooRewardContent();
                cooRewardContent.neirong = checkbox_2.getText().toString().trim();
                if (checkBox3.isChecked()) {
                    cooRewardContent.jianglijine = jiang2;
                }
                if (checkBox4.isChecked()) {
                    cooRewardContent.dwzxkbfb = zhengsu2;
                }
                cooRewardContent.type = "2";
                contents.add(cooRewardContent);
            }
        }

        if (checkBox5.isChecked() || checkBox6.isChecked()) {
            if (!TextUtils.isEmpty(jiang3) || !TextUtils.isEmpty(zhengsu3)) {
                cooRewardContent = new CooRewardContent();
                cooRewardContent.neirong = checkbox_3.getText().toString().trim();
                if (checkBox5.isChecked()) {
                    cooRewardContent.jianglijine = jiang3;
                }
                if (checkBox6.isChecked()) {
                    cooRewardContent.dwzxkbfb = zhengsu3;
                }
                cooRewardContent.type = "3";
                contents.add(cooRewardContent);
            }
        }

        // A new offer needs at least one attachment; when editing an existing reward
        // (getintencooreward set) none is required.
        if (picPaths.size() == 0&&getintencooreward==null){
            CustomToast.showToast(this,"请至少提交一个附件");
            return;
        }
        cooReward.contents = contents;
        if (!NetWorkUtils.checkEnable(this)){
            CustomToast.showToast(this,"暂无网络连接");
            return;
        }
        // Which upload path runs depends on whether the screen was opened with a case identifier.
        if (TextUtils.isEmpty(ajbs)){ //走保存接口
            saveresultHttp(picPaths,cooReward);
        }else{ //走草稿箱修改接口
            initTrans(cooReward);
        }
    }

    /**
     * UI rows for the attachments, parallel to picPaths; the canDelete flag separates restored
     * remote items from newly picked local ones.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    /**
     * The reward passed in as "cooreward" when editing. It seeds attachments in onCreate and
     * contents, expiry and isclue in setMessage, and exempts commit from the attachment check.
     */
    CooReward getintencooreward;
    /**
     * Remote paths are recorded both with the prefix stripped (url) and unchanged (file); local
     * paths go only into file. When file is empty the reward goes straight to http with url.
     * Otherwise saveresultHttp uploads the list and later re-adds the stripped remote names
     * itself.
     */
    private void initTrans(CooReward cooReward) {
        ArrayList<String> url = new ArrayList<>();
        ArrayList<String> file = new ArrayList<>();
        for (int i = 0; i < picPaths.size(); i++) {
            if (picPaths.get(i).contains(Constants.HTTPIMAGEURL)) {
                url.add(picPaths.get(i).replace(Constants.HTTPIMAGEURL, ""));
                file.add(picPaths.get(i));
            }else{
                file.add(picPaths.get(i));
            }
        }
        if (file.size() == 0) {
            http(url,cooReward);
        } else {
            saveresultHttp(file,cooReward);
        }
    }

    /**
     * Shows an upload progress dialog, watermarks the files with the case number ah, generates
     * thumbnails and uploads the result to OSS under the user's court id. Only after every upload
     * has reported success does it call http with the collected keys. An empty or null list skips
     * all of this and submits with the current fileList.
     */
    private void  saveresultHttp(ArrayList<String> fileName,CooReward cooReward) {
        PLog.i("ze.zhang", "saveresultHttp....." + fileName.size());
        if (fileName != null && fileName.size() > 0) {
            isDeleteUpdata = false;
            // The dialog is built once and reused on later commits. Its only button sets
            // isDeleteUpdata and may dismiss it; touching outside does not close it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressDialog == null) {
                        mProgressDialog = new MaterialDialog.Builder(mActivity)
                                .title("上传进度")
                                .progress(false, 100)
                                .positiveText("取消")
                                .onAny(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        switch (which) {
                                            case POSITIVE:
                                                isDeleteUpdata = true;
                                                if ((mProgressDialog != null) && (mProgressDialog.getMaxProgress() < 100)) {
                                                    mProgressDialog.dismiss();
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                })
                                .build();
                        mProgressDialog.setCanceledOnTouchOutside(false);
                    }
                    if (mProgressDialog != null) {
                        if (!mActivity.isFinishing()) {
                            mProgressDialog.show();
                            mProgressDialog.setProgress(0);
                        }
                    }
                }
            });
            // The files passed in, both local and remote, go through watermarking; only what
            // generalThumbnail returns is uploaded below.
            ArrayList<String> thumbnailFiles = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity,fileName,mCaseDetailBean.ah));
            // With nothing to upload, the form is submitted at once using only the stripped remote
            // names, and the shared counters are reset.
            if (thumbnailFiles.size()==0){
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (int i = 0; i<fileName.size();i++) {
                    String tempss = fileName.get(i).toString();
                    if (tempss.contains(Constants.HTTPIMAGEURL)) {
                        stringArrayList.add(tempss.replace(Constants.HTTPIMAGEURL, ""));
                    }
                }
                http(stringArrayList,cooReward);
                //删除文件夹
                DeleFileBean deleFileBean = new DeleFileBean(thumbnailFiles);
                EventBus.getDefault().post(deleFileBean);
                number = 0;
                fileList.clear();
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                return;
            }
            // This activity is passed as the progress callback, so onProgress drives the dialog's
            // bar for each request.
            FTPUtils.OSSForIdNoThumbnailProgress(thumbnailFiles, this,
                    ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(),this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                            // Callbacks are moved to the UI thread, so fileList, thumbnailList and
                            // number are only touched there.
                            BountyInfoActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PLog.i("ze.zhang", "OSSForIdNoThumbnailProgress.....");
                                    // Non-thumbnail keys enter fileList once each. A key already
                                    // in thumbnailList adds the newest thumbnail name to fileList;
                                    // because that check runs before the key is recorded, a
                                    // thumbnail key's first success only stores it in
                                    // thumbnailList.
                                    if (!request.getObjectKey().contains("thumbnail_")){
                                        if (!fileList.contains(request.getObjectKey())){
                                            fileList.add(request.getObjectKey());
                                        }
                                    }
                                    if (thumbnailList.contains(request.getObjectKey())){
                                        fileList.add(thumbnailList.get(thumbnailList.size()-1));
                                    }
                                    if (request.getObjectKey().contains("thumbnail_")){
                                        if (!thumbnailList.contains(request.getObjectKey())) {
                                            thumbnailList.add(request.getObjectKey());
                                        }
                                    }
                                    // number counts successful callbacks. For example, with four
                                    // generated files the fourth success triggers submission.
                                    number++;
                                    if (number >= thumbnailFiles.size()) {
                                        BountyInfoActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mProgressDialog != null) {
                                                    mProgressDialog.dismiss();
                                                }
                                                if (isDeleteUpdata) {
                                                    number = 0;
                                                    fileList.clear();
                                                    return;
                                                }
                                                // Already-remote attachments were not uploaded
                                                // again, so their stripped names are appended here
                                                // to keep them in fujian.
                                                for(int i=0;i<fileName.size();i++){
                                                    if (fileName.get(i).contains(Constants.HTTPIMAGEURL)) {
                                                        fileList.add(fileName.get(i).replace(Constants.HTTPIMAGEURL,""));
                                                    }
                                                }
                                                //上传数据的function
                                                http(fileList,cooReward);
                                                //删除文件夹
                                                DeleFileBean deleFileBean = new DeleFileBean(thumbnailFiles);
                                                EventBus.getDefault().post(deleFileBean);
                                                number = 0;
                                                fileList.clear();

                                            }
                                        });
                                    }
                                }
                            });
                        }
                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                              ServiceException serviceException) {
                            // A failed upload closes the dialogs, reports the error and resets the
                            // counters; the reward is not sent.
                            disDialog();
                            BountyInfoActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    CustomToast.showToast(BountyInfoActivity.this, "附件上传失败");
                                    number = 0;
                                    fileList.clear();
                                }
                            });
                        }
                    });
        }else{
            http(fileList,cooReward);
        }
    }

    /**
     * Joins the names with commas into fujian, serializes the reward and sends it. Mode 2 is used
     * when an id exists and mode 1 otherwise. For example, ["a.jpg","b.jpg"] becomes
     * "a.jpg,b.jpg", and an empty or null list gives "".
     */
    private void http(ArrayList<String> fujianList,CooReward cooReward){
        StringBuilder msb = new StringBuilder();
        if (fujianList!=null){
            int size = fujianList.size();
            for (int i = 0; i<size;i++){
                msb.append(fujianList.get(i));
                if (i!=size-1){
                    msb.append(",");
                }
            }
            if (msb.toString().endsWith(",")){
                msb.deleteCharAt(msb.length() - 1);
            }
        }
        cooReward.fujian = msb.toString();
        LogUtils.i("gson",gson.toJson(cooReward));
        if (!TextUtils.isEmpty(id)){//修改
            mvpPresenter.addBountyInfo(picPaths,2,gson.toJson(cooReward));
        }else{
            mvpPresenter.addBountyInfo(picPaths,1,gson.toJson(cooReward));
        }
    }

    /**
     * Created in onCreate and used by http to build the JSON body.
     */
    Gson gson;

    /**
     * Parses both dates as yyyy-MM-dd and returns whole days from smdate to bdate. It throws
     * ParseException when either string does not match.
     */
    public static int daysBetween(String smdate, String bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        // The millisecond gap is divided by 86,400,000 and truncated. For example, dates one day
        // apart give 86,400,000 ms and so 1, while a later smdate gives a negative count.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(between_days));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                if (data != null) {
                    // Each picked path is copied in place under a random UUID name with the same
                    // extension, then passed through Utils.scal. The returned file is added to
                    // picPaths and as a deletable row. For example, ".../IMG_1.jpg" becomes
                    // ".../<uuid>.jpg" in the same folder.
                    ArrayList<String> list = data.getStringArrayListExtra("picker_result");
                    for (String path : list) {
                        if (!new File(path).exists()) {
                            AvToast.makeText(getApplicationContext(), "文件不存在");
                            // A missing file stops the loop, so later picks are dropped.
                            break;
                        }
                        String fileName = UUID.randomUUID() + path.substring(path.lastIndexOf("."));
                        String targetPath = path.substring(0, path.lastIndexOf("/") + 1) + fileName;
                        FTPUtils.copySdcardFile(path, targetPath);
                        File file = Utils.scal(targetPath);
                        picPaths.add(file.getAbsolutePath());
                        ChainPathBean chain = new ChainPathBean();
                        chain.setCanDelete(true);
                        chain.setPath(file.getAbsolutePath());
                        paths.add(chain);
                    }
                    mediaChainAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void addBountyInfo(String msg) {
        if (!TextUtils.isEmpty(msg)){
            if (msg.equalsIgnoreCase("ok")){
                AvToast.makeText(this,"发送成功");
            }else{
                AvToast.makeText(this,msg);
            }
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus){
            switch (v.getId()){
                case R.id.et_money_1:
                    et_arrival_1.setText("");
                    setEditorNotEdit(et_arrival_1, 0);
                    setEditorNotEdit(et_money_1, 1);
                    checkBox1.setChecked(true);
                    checkBox2.setChecked(false);
                    break;
                case R.id.et_arrival_1:
                    et_money_1.setText("");
                    setEditorNotEdit(et_arrival_1, 1);
                    setEditorNotEdit(et_money_1, 0);
                    checkBox2.setChecked(true);
                    checkBox1.setChecked(false);
                    break;
                case R.id.et_money_2:
                    setEditorNotEdit(et_arrival_2, 0);
                    setEditorNotEdit(et_money_2, 1);
                    et_arrival_2.setText("");
                    checkBox3.setChecked(true);
                    checkBox4.setChecked(false);
                    break;
                case R.id.et_arrival_2:
                    setEditorNotEdit(et_arrival_2, 1);
                    setEditorNotEdit(et_money_2, 0);
                    et_money_2.setText("");
                    checkBox4.setChecked(true);
                    checkBox3.setChecked(false);
                    break;
                case R.id.et_money_3:
                    setEditorNotEdit(et_arrival_3, 0);
                    setEditorNotEdit(et_money_3, 1);
                    et_arrival_3.setText("");
                    checkBox5.setChecked(true);
                    checkBox6.setChecked(false);
                    break;

                case R.id.et_arrival_3:
                    setEditorNotEdit(et_arrival_3, 1);
                    setEditorNotEdit(et_money_3, 0);
                    et_money_3.setText("");
                    checkBox6.setChecked(true);
                    checkBox5.setChecked(false);
                    break;
            }
        }
    }

    /**
     * Count of successful upload callbacks in the current round, compared against the number of
     * generated files in saveresultHttp.
     */
    private int number;
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

   /**
    * Lets a radio button be unticked by tapping it again: every click clears the group, then
    * re-checks the button unless it matches the index stored for that group. For example, tapping index 1 twice
    * leaves nothing checked and position back at -1.
    */
   private void setRadioGroupCheckedListener(RadioGroup radioGroup) {
       for (int i = 0; i < radioGroup.getChildCount(); i++) {
           final int finiI = i;
           RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
           radioButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   radioGroup.clearCheck();
                   Integer chosen = choosemap.get(radioGroup.getId());
                   if (chosen != null && chosen == finiI) {
                       radioButton.setChecked(false);
                       position = -1;
                       choosemap.remove(radioGroup.getId());
                   } else {
                       radioButton.setChecked(true);
                       position = finiI;
                       choosemap.put(radioGroup.getId(), finiI);
                   }
               }
           });
       }
   }

   /**
     * 走草稿箱修改接口的情况，直接赋值
     */
    private void getIntentMessage(String ajbs) {
        // Posts the ajbs to the case-detail endpoint. On success the views are filled and the
        // result kept as mCaseDetailBean for commit; a failure leaves the form empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, params, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean response) {
                if (!response.iserror && response != null) {
                    setMessage(response.data);
                    mCaseDetailBean = response.data;
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        }, ThegetCaseDetailBean.class);
    }

  /**
   * Fills the header and grid like setViews. When editing, it also restores each stored content by
   * type "1", "2" or "3" into its row. An amount takes priority over an arrival value. The
   * restored field is highlighted and its box ticked, and the expiry and isclue are copied too.
   */
  private void setMessage(CaseDetailBean bean) {
        tv_ah.setText(bean.ah);

        if (!TextUtils.isEmpty(bean.bzxr)||!TextUtils.isEmpty(bean.bzxrsfz)||!TextUtils.isEmpty(bean.bzxrdz)) {
            mGridAdapter = new GridAdapter(
                    this,
                    splitField(bean.bzxr),
                    splitField(bean.bzxrsfz),
                    splitField(bean.bzxrdz));
            lv_grid.setAdapter(mGridAdapter);
        }
        tv_case_court.setText(bean.fymc);
        tv_case_director.setText(bean.cbr);
        tv_biaode.setText(bean.je);

        if (getintencooreward!=null){
            if (getintencooreward.contents!=null&&getintencooreward.contents.size()!=0) {
                for (int i = 0; i < getintencooreward.contents.size(); i++) {
                    // Holds the content currently being restored; each type check below reads it.
                    CooRewardcontexts = getintencooreward.contents.get(i);
                    if (CooRewardcontexts.type.equals("1")) {
                        id1 = CooRewardcontexts.id;
                        // Setting an arrival field here fires that field's input watcher, so
                        // restored values outside 1–99 get the same toast or reset as typed ones.
                        if (!TextUtils.isEmpty(CooRewardcontexts.jianglijine)) {
                            checkBox1.setChecked(true);
                            et_money_1.setText(CooRewardcontexts.jianglijine);
                            setEditorNotEdit(et_money_1, 1);
                        } else if (!TextUtils.isEmpty(CooRewardcontexts.dwzxkbfb)) {
                            checkBox2.setChecked(true);
                            et_arrival_1.setText(CooRewardcontexts.dwzxkbfb);
                            setEditorNotEdit(et_arrival_1, 1);
                        }

                    }
                    if (CooRewardcontexts.type.equals("2")) {
                        id2 = CooRewardcontexts.id;
                        if (!TextUtils.isEmpty(CooRewardcontexts.jianglijine)) {
                            checkBox3.setChecked(true);
                            et_money_2.setText(CooRewardcontexts.jianglijine);
                            setEditorNotEdit(et_money_2, 1);
                        } else if (!TextUtils.isEmpty(CooRewardcontexts.dwzxkbfb)) {
                            checkBox4.setChecked(true);
                            et_arrival_2.setText(CooRewardcontexts.dwzxkbfb);
                            setEditorNotEdit(et_arrival_2, 1);
                        }

                    }
                    if (CooRewardcontexts.type.equals("3")) {
                        id3 = CooRewardcontexts.id;
                        if (!TextUtils.isEmpty(CooRewardcontexts.jianglijine)) {
                            checkBox5.setChecked(true);
                            et_money_3.setText(CooRewardcontexts.jianglijine);
                            setEditorNotEdit(et_money_3, 1);
                        } else if (!TextUtils.isEmpty(CooRewardcontexts.dwzxkbfb)) {
                            checkBox6.setChecked(true);
                            et_arrival_3.setText(CooRewardcontexts.dwzxkbfb);
                            setEditorNotEdit(et_arrival_3, 1);
                        }

                    }
                    }
                }
            if (!TextUtils.isEmpty(getintencooreward.youxiaoqixian)) {
                et_validity.setText(getintencooreward.youxiaoqixian);
            }
           isclue = getintencooreward.isclue;
            }

    }

    CooRewardContent CooRewardcontexts;

    String id1;
    String id2;
    String id3;



    /**
     * 输入框实时检测输入，只能输入1-99之间的整数
     */
    public TextWatcher inputWatch(EditText et_input) {
        // Limits an arrival field to whole numbers 1 to 99 using three hooks. beforeTextChanged
        // remembers the last two-digit value of 10 or more, onTextChanged rolls back anything
        // longer than two characters that fails the pattern, and afterTextChanged clears zero.
        TextWatcher textWatcher = new TextWatcher() {
            private String outStr = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String inputStr = charSequence.toString();
                // Only a two-character value of 10 or more is saved as the rollback value; shorter
                // text leaves outStr unchanged.
                if (inputStr.length() == 2) {
                    if (Integer.parseInt(inputStr) >= 10) {
                        outStr = inputStr;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String inputStr = charSequence.toString();
                // Accepts one digit, or two digits not starting with 0. For example, "7" and "45"
                // match, while "456" and "05" do not.
                String regex = "^(99|[1-9]\\d|\\d)$";
                if (!TextUtils.isEmpty(inputStr)) {
                    if (!Pattern.compile(regex).matcher(inputStr).find() && !"".equals(inputStr)) {
                        // For example, with "45" saved, typing a third digit gives "456", so the
                        // text goes back to "45" and the cursor to its end. Setting the text runs
                        // this watcher again on "45", which matches.
                        if (inputStr.length() > 2) {
                            et_input.setText(outStr);
                            et_input.setSelection(outStr.length());
                        }
                        AvToast.makeText(mActivity, "请输入范围在1-99之间的整数");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputStr = editable.toString();
                if (!TextUtils.isEmpty(inputStr)) {
                    // "0" passes the pattern, so values of zero or below are cleared here instead.
                    if (Integer.parseInt(inputStr) <= 0) {
                        et_input.setText("");
                        AvToast.makeText(mActivity, "请输入范围在1-99之间的整数");
                    }
                }
            }
        };
        return textWatcher;
    }

    //设置编辑框背景色是否可编辑   状态：0：不可编辑；1：可编辑
    private void setEditorNotEdit(EditText editText, int status) {
        switch (status) {
            case 0:
                editText.setBackgroundColor(getResources().getColor(R.color.message_edit_gray_bg));
                break;
            case 1:
                editText.setBackgroundColor(getResources().getColor(R.color.ksw_md_ripple_checked));
                break;
        }
    }
}
