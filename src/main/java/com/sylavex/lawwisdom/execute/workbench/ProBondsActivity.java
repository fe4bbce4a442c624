/*
 * Drives an Android form that records or edits one property entry for a case: case number, owner,
 * kind, quantity, unit price, free-text notes and up to nine media attachments. If the launching
 * intent carries "sourceid", the screen opens read-only, loads the saved entry over HTTP and
 * unlocks editing through the title bar's right menu; otherwise it starts empty with listeners
 * active. Attachments live in fujianlist behind an "add" placeholder at index 0 and are gathered
 * through picker, camera, video and recorder activities whose results come back in
 * onActivityResult. Saving validates the fields and hands attachments to the presenter when any
 * need uploading; otherwise it goes straight to setFileList, which builds the JSON request and
 * submits it through the presenter.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.NodeCollectAdapter;
import com.sylavex.lawwisdom.execute.workbench.adapter.NodeSelectMediaAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.EventBusCarrier;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeSelectBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ProBondsBean;
import com.sylavex.lawwisdom.execute.workbench.bean.RespondentBean;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
import com.sylavex.lawwisdom.execute.workbench.present.ProCollectAddPresent;
import com.sylavex.lawwisdom.execute.workbench.view.ProCollectView;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.takevideo.VideoCameraActivity;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.ShowRollView;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the ProCollectView for its own ProCollectAddPresent, so the presenter can call back
 * into setFileList and setDate.
 */
public class ProBondsActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {

    @BindView(R.id.topView)
    TopViewLayout topView;

    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;

    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;

    @BindView(R.id.tv_zl)
    TextView tvZl;
    @BindView(R.id.ll_zl)
    LinearLayout llZl;

    @BindView(R.id.et_sl)
    EditText etSl;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;

    @BindView(R.id.et_dj)
    EditText etDj;
    @BindView(R.id.ll_dj)
    LinearLayout llDj;

    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;

    @BindView(R.id.tv_zj_cancel)
    TextView tvZjCancel;
    @BindView(R.id.tv_zj_save)
    TextView tvZjSave;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;

    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.title_title)
    TextView titleTitle;

    /**
     * Identifies the saved entry in detail mode; it stays null for a new entry, so the request
     * built in setFileList has no "id" then.
     */
    private String sourceid;
    private String jiedianleixing;
    private String anjianbiaoshi;
    /**
     * Set only from the "anjianbiaoshimore" extra; when present it switches the owner picker and
     * the saved case fields to the isMore path.
     */
    private String anjianbiaoshimore;
    private String userid;

    /**
     * True only when the intent carries "sourceid"; it selects detail mode in onCreate, the
     * attachment click rules and the save branch.
     */
    private boolean isShowDetails = false;
    private boolean isCanEdit = false;//详情编辑态
    private Unbinder bind;
    private NodeCollectAdapter mAdapter;
    /**
     * Attachment rows for the grid; index 0 is always the empty "add" placeholder, so size 1 means
     * no attachments and size minus one is the attachment count.
     */
    private List<NodeBean> fujianlist;
    /**
     * Detail record from the server; it is null until getDetailsSsummon succeeds, and the edit
     * toggle checks for that before reading it.
     */
    private ProBondsBean.DataBean data1;
    private Context mContext;

    private NodeSelectBean.DataBean dataBean;
    /**
     * Case the entry belongs to; it is filled from intent extras, from the loaded detail or from
     * the case search result, and supplies anhao and id to the request when isMore is false.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Case number passed in with the "anhao" extra; it is used for the request and the upload only
     * on the isMore path.
     */
    private String anhao;

    private PopupWindow avatorPopupWindow;
    private RespondentBean.DataBean resdataBean;

    private String name;

    private ArrayList<String> strings;
    /**
     * Kind choices for the picker; the list is cleared and refilled on every click, so repeated
     * taps do not pile up duplicates.
     */
    private ArrayList<String> zlllist=new ArrayList<>();

    /**
     * Once a case is picked from the search screen, this is reset to false, so the entry is saved
     * against caseBean and not the preset values.
     */
    private Boolean isMore=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_bonds);
        bind = ButterKnife.bind(this);
        mContext = ProBondsActivity.this;

        // Filtering watchers are attached before the detail text is set in initRec, so loaded
        // values pass through the same filters as typed input.
        initEdittext();

        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Registration is paired with unregister in onDestroy; handleEvent receives
        // EventBusCarrier posts while the activity lives.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The presence of "sourceid" alone decides the mode: with it the screen shows a stored
        // entry, and without it a new one is being entered.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            // The right menu toggles editing; fields start disabled because initbianji(false) runs
            // after the detail request is sent.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initListen();
                    // The enabled state of llAnhao serves as the current mode flag, because
                    // initbianji enables and disables all input views together.
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // In view mode every row, including the placeholder, gets type "0", which
                        // the adapter reads when drawing the rows.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            // Rows become type "1" only once the detail has loaded and its newIcon
                            // is "0"; otherwise their types are left unchanged.
                            if (data1 != null && "0".equals(data1.getNewIcon())){
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The detail request is asynchronous; initbianji(false) runs right after it is sent,
            // without waiting for the response.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Extras are applied in sequence, so a "caseBean" extra replaces a case built from
            // "wenshuanahao"/"wenshuajbs", and a non-empty "anhao" extra then overwrites the
            // displayed case number.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String anhao = getIntent().getStringExtra("wenshuanahao");
                String anjianbiaoshi = getIntent().getStringExtra("wenshuajbs");
                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(anjianbiaoshi, anhao);
                tvAh.setText(anhao);
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            if (getIntent().hasExtra("anjianbiaoshimore")){
                anjianbiaoshimore=getIntent().getStringExtra("anjianbiaoshimore");
            }
            // Any non-null "anjianbiaoshimore" value, even an empty string, turns on isMore.
            if (anjianbiaoshimore !=null){
                isMore=true;
            }
            if (getIntent().hasExtra("anhao")) {
                anhao=getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)){
                    tvAh.setText(anhao);
                }
            }
            // In detail mode the click subscriptions are attached only when the edit toggle is
            // first pressed.
            initListen();
        }
        // initAdapter creates fujianlist and mAdapter, which the edit toggle, initRec and
        // onActivityResult use.
        initAdapter();
        // Sent in both modes; for a new entry sourceid and anjianbiaoshi are still null when the
        // JSON is built.
        initNew();

        // A second watcher on the notes field; it shows the current length in numOne after the
        // filtering watcher from initEdittext has acted.
        etQtxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                numOne.setText(s.length()+"");
            }
        });
    }

    /**
     * The notes field keeps only allowed characters; quantity and price keep only digits.
     */
    private void initEdittext() {
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etSl.addTextChangedListener(new SearchWathernumbar(etSl));
        etDj.addTextChangedListener(new SearchWathernumbar(etDj));
    }

    //判断是否输入了特殊字符
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Negated character class: each run of characters outside the listed letters, digits,
        // ranges and punctuation is a match and is removed. For example, "ab\tc" becomes "abc",
        // since tab is not listed while space, \r and \n are.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_\u2026~\\-\"/@*+'<>{}()\\[\\]=%&$|\u2640\u2642#\u00a5\u00a3\u00a2\u20ac^` \uff5e\u201c\u201d\u3001\uff08\uff09\u2014\u2018\u2019\uff20\u00b7\uff06\uff0a\uff03\u300a\u300b\uffe5\u3008\u3009\uff04\uff3b\uff3d\uffe1\uff5b\uff5d\uffe0\u3010\u3011\uff05\u3016\u3017\uff0f\u3014\u3015\uff3c\u300e\u300f\uff3e\u300c\u300d\uff5c\ufe41\ufe42\uff40,.\uff0c\u3002\uff01\uff1f!?:\uff1a;\uff1b\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // A single toast per call, however many disallowed runs are found.
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    //过滤掉非数字字符
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        // Any single non-digit matches, so "12.5" becomes "125" and "3a4" becomes "34".
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            ToastUtils.showToast("请输入数字");
        }
        // After the replacement only digits remain, so the trim has nothing to strip.
        return m.replaceAll("").trim();
    }

    /**
     * Sends the current user, sourceid and anjianbiaoshi to the presenter under the
     * EXCAICHANDENGJIREAD endpoint.
     */
    private void initNew() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userid);
        jsonObject.put("sourceid", sourceid);
        jsonObject.put("anjianbiaoshi", anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD, jsonObject.toString());
    }

    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }

    /**
     * Shows the progress dialog, fetches the saved entry and fills the form; on failure it hides
     * the dialog and passes the error to handleError.
     */
    private void getDetailsSsummon() {
        showDialog();
        // Query is built by concatenation as ?id=<sourceid>&caichanleixing=<jiedianleixing>, with
        // no encoding of either value.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS+"?id="+sourceid+"&caichanleixing="+jiedianleixing, new BeanCallBack<ProBondsBean>() {
            @Override
            public void onSuccess(ProBondsBean result) {
                disDialog();
                data1 = result.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProBondsBean.class);
    }

    /**
     * Copies the loaded record into the views and appends its saved attachments after the
     * placeholder, then hides the hints if any were added.
     */
    private void initRec() {
        // Rebuilds caseBean from the record so that saving and the owner picker work without a
        // fresh case search.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        tvZl.setText(data1.getTypeName());
        // Setting quantity and price fires the digit filter, so any non-digit characters in the
        // stored values are removed on display.
        etSl.setText(data1.getQuantity());
        etDj.setText(data1.getDanjia());
        etQtxx.setText(data1.getQitaxinxi());
        List<String> fujian = LawUtils.getListFormStr(data1.getFujian());
        if (fujian.size() > 0) {
            for (String str : fujian) {
                // Stored attachment names get the Constants.HTTPIMAGEURL prefix and type "0";
                // savaData later uses that prefix to tell server files from new local files.
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + str, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        distishi();
    }

    /**
     * Attaches click streams for case search, owner picker, kind picker, cancel and save; each
     * stream is added with addDisposable.
     */
    private void initListen() {

        // throttleFirst(2, SECONDS) drops repeat taps within two seconds of the last accepted one,
        // so only one search screen is opened.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));

        // The owner picker needs a case number first; the previously chosen owner is passed as
        // "name", and the result returns under request code 1005.
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {


            if (isMore){
                if (!TextUtils.isEmpty(tvAh.getText().toString())){
                    Intent intent = new Intent(this, NodeCollectSelectDSRMoreActivity.class);
                    intent.putExtra("anjianbiaoshimore",anjianbiaoshimore);
                    if (!TextUtils.isEmpty(tvCwsyr.getText().toString())){
                        intent.putExtra("name", tvCwsyr.getText().toString());
                    }
                    startActivityForResult(intent, 1005);
                }else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
            }else {
                if (!TextUtils.isEmpty(tvAh.getText().toString())){
                    Intent intent = new Intent(this, NodeCollectSelectDSRActivity.class);
                    // The case number can be shown while caseBean is still null, for example when
                    // it came only from the "anhao" extra, so this second check is needed.
                    if (caseBean != null) {
                        intent.putExtra("caseBean", caseBean);
                    } else {
                        CustomToast.showToastMultipleClicks("请先选择案号");
                        return;
                    }
                    if (!TextUtils.isEmpty(tvCwsyr.getText().toString())){
                        intent.putExtra("name", tvCwsyr.getText().toString());
                    }
                    startActivityForResult(intent, 1005);
                }else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
            }

        }));
        // Hides the keyboard before the roll picker opens; the chosen text goes straight into
        // tvZl, and setFileList later maps it to a type code.
        addDisposable(RxView.clicks(tvZl).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            SoftKeyboardUtils.hideSoftKeyboard(ProBondsActivity.this);
            zlllist.clear();
            zlllist.add("政府债券");
            zlllist.add("企业债券");
            zlllist.add("其他");
            ShowRollView.getView(this, "种类", zlllist, (Selected, position) -> {
                tvZl.setText(Selected);
            });
        }));
        // Cancel closes the screen without saving.
        addDisposable(RxView.clicks(tvZjCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
        // Save runs validation and then the upload or submit path.
        addDisposable(RxView.clicks(tvZjSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            savaData();
        }));
    }

    /**
     * Enables or disables every input together and shows the save and cancel buttons only while
     * editing.
     */
    private void initbianji(Boolean e) {
        llAnhao.setEnabled(e);
        llCwsyr.setEnabled(e);
        tvZl.setEnabled(e);
        etSl.setEnabled(e);
        etDj.setEnabled(e);
        etQtxx.setEnabled(e);
        etQtxx.setEnabled(e);
        if (e) {
            tvZjSave.setVisibility(View.VISIBLE);
            tvZjCancel.setVisibility(View.VISIBLE);
        } else {
            tvZjSave.setVisibility(View.GONE);
            tvZjCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Lays attachments out in a five-column staggered grid; only position 0, the placeholder,
     * opens the media chooser.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // The placeholder has an empty path and type; it is never removed, and savaData skips it.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In detail mode the placeholder opens the chooser only while editing; for a new entry
            // its first tap also enables delete mode on the adapter.
            if (isShowDetails) {
                if (position == 0) {
                    if (isCanEdit) {
                        // The check passes while size is 9 or less, meaning up to 8 attachments.
                        // With 8 the picker allows 10 - 9 = 1 more, so the total stops at 9
                        // attachments.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProBondsActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                }
            } else {
                if (position == 0) {
                    if (mAdapter != null) {
                        isCanEdit = true;
                        mAdapter.setDelete(isCanEdit);
                    }
                    if (fujianlist.size() <= 9) {
                        showClickDialog();
                    } else {
                        ToastUtils.showToast("最多只能选取9个材料");
                    }
                }
            }
        });
        // Any child view click removes that row; if only the placeholder is left, the empty-list
        // hints reappear.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            fujianlist.remove(position);
            mAdapter.notifyDataSetChanged();
            if (fujianlist.size() < 2) {
                laftView.setVisibility(View.VISIBLE);
                tvTishiOne.setVisibility(View.VISIBLE);
                tvTishiTwo.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Unbinds the views and unregisters from EventBus, matching the bind and register calls in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens a full-screen popup listing four media sources; each choice requests its permissions
     * and then starts the matching capture or picker activity.
     */
    private void showClickDialog() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        // Full-screen size with outside touch enabled; tapping the view with id R.id.view
        // dismisses the popup.
        avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //获取焦点
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });

        // Titles and icons share indexes 0 to 3, and the switch below uses those same positions.
        String[] titles = {"从相册中选择", "拍照", "视频", "语音"};
        int[] resourId = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> iconNameLists = new ArrayList<>();
        for (int j = 0; j < 4; j++) {
            FunctionIconNameBean iconNameList = new FunctionIconNameBean();
            iconNameList.setTitle(titles[j]);
            iconNameList.setIcon(resourId[j]);
            iconNameLists.add(iconNameList);
        }
        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, iconNameLists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request codes: gallery 1002, photo 1006, video 1001, recording 1003;
                // onActivityResult reads each one differently.
                switch (position) {
                    case 0:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // Remaining slots including one extra: with the
                                        // placeholder plus 3 attachments, size is 4 and the picker
                                        // allows 6, reaching 9 attachments.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                        break;
                    case 1:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, FastCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent1 = new Intent(mContext, VideoCameraActivity.class);
                                        intent1.putExtra("isBack", true);
                                        startActivityForResult(intent1, 1001);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 3:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent2 = new Intent(mContext, NewRecoderActivity.class);
                                        intent2.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent2, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }
                // Dismissed right after the choice, before the permission result arrives, because
                // the permission callback does not depend on the popup.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Only RESULT_OK is handled. Each media result appends rows with type "1" and hides the hints;
     * the case and owner results update the header fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    String pathPhoto = data.getStringExtra("take_photo");
                    fujianlist.add(new NodeBean(pathPhoto, "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {

                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {
                // The gallery returns a list of paths under "IMG_LIST", while the recorder at 1003
                // returns a single string under the same key.
                ArrayList<String> result = data.getStringArrayListExtra("IMG_LIST");
                for (int j = 0; j < result.size(); j++) {
                    fujianlist.add(new NodeBean(result.get(j), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {
                if (data.hasExtra("take_video")) {
                    String vidoe = data.getStringExtra("take_video");
                    fujianlist.add(new NodeBean(vidoe, "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            }  else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                // An owner chosen for one case is cleared when a different case number is picked;
                // picking the same case keeps it.
                if (tvAh.getText().toString().equals(caseBean.getAnhao())){

                }else {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if(requestCode == 1) {
            } else if (requestCode == 1005) {
                // A null "name" clears the owner field, which savaData then rejects.
                if (data != null) {
                    name = data.getStringExtra("name");
                    if (name != null) {
                        tvCwsyr.setText(name);
                    }else {
                        tvCwsyr.setText("");
                    }
                }
            }
        }
    }

    /**
     * Hides the empty-list hints once at least one attachment exists, that is, when size is 2 or
     * more counting the placeholder.
     */
    private void distishi() {
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Required by ProCollectView; this screen does nothing with the date.
     */
    @Override
    public void setDate(Date date, int zjTime) {

    }

    /**
     * Final submit step: str is a comma-joined list of stored attachment names, or "" when there
     * are none. The request goes to the EXCAICHANDENGJIZHAIJUAN endpoint.
     */
    @Override
    public void setFileList(String str) {
        // Wrapped in runOnUiThread because it shows a dialog and reads views, so it can be called
        // from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // The isMore path uses the preset anhao and anjianbiaoshimore; otherwise anhao and
                // id come from caseBean.
                if(isMore){
                    jsonObject.put("anhao",anhao);
                    jsonObject.put("anjianbiaoshi",anjianbiaoshimore);
                }else {
                    jsonObject.put("anhao", caseBean.getAnhao());
                    jsonObject.put("anjianbiaoshi", caseBean.getId());
                }
                jsonObject.put("caiwusuoyouren", tvCwsyr.getText().toString());
                // Kind text maps to a code: "政府债券" gives 1, "企业债券" gives 2, and anything else,
                // including "其他", gives 3.
                if ("政府债券".equals(tvZl.getText().toString())) {
                    jsonObject.put("type", "1");
                } else if ("企业债券".equals(tvZl.getText().toString())) {
                    jsonObject.put("type", "2");
                } else {
                    jsonObject.put("type", "3");
                }
                jsonObject.put("danjia", etDj.getText().toString());
                jsonObject.put("quantity", etSl.getText().toString());
                jsonObject.put("qitaxinxi", etQtxx.getText().toString());
                // "id" is added only in detail mode, where sourceid is set.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                jsonObject.put("fujian", str);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIZHAIJUAN, jsonObject.toString(), ProBondsActivity.this);
            }
        });

    }

    /**
     * Checks the required fields in order and shows a toast for the first one that is empty; it
     * then either submits directly or uploads attachments through the presenter.
     */
    public void savaData() {
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
            return;
        } else if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
            return;
        } else if (TextUtils.isEmpty(tvZl.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择种类");
            return;
        } else if (TextUtils.isEmpty(etSl.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入数量");
            return;
        } else if (TextUtils.isEmpty(etDj.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入单价");
            return;
        } else {
            // Edit path: attachments that already carry the HTTPIMAGEURL prefix are stored names,
            // and the rest are new local files.
            if (isShowDetails) {//编辑
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // Skips the placeholder at index 0 when building the lists. The list keeps it.
                    ArrayList<String> urls = new ArrayList<>();
                    ArrayList<String> paths = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        // The prefix is stripped, so the request holds the stored name;
                        // "<prefix>a.jpg" becomes "a.jpg".
                        if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                            urls.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                        } else {
                            paths.add(fujianlist.get(i).getPath());
                        }
                    }
                    // With no new files nothing is uploaded; names are joined with commas, so
                    // ["a.jpg","b.png"] gives "a.jpg,b.png".
                    if (paths.size() == 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < urls.size(); i++) {
                            stringBuilder.append(urls.get(i));
                            if (i != urls.size() - 1) {
                                stringBuilder.append(",");
                            }
                        }
                        setFileList(stringBuilder.toString());
                    } else {
                        // Kept names and new local paths are passed together with the case number
                        // from caseBean.
                        mvpPresenter.editOss(mContext, urls, paths, caseBean.getAnhao());
                    }
                }
            } else {
                // New entry: every row after the placeholder is a local file to upload.
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    strings = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        strings.add(fujianlist.get(i).getPath());
                    }
                    // The case number for the upload follows the same isMore choice as the request
                    // fields in setFileList.
                    if (isMore){
                        mvpPresenter.uploadOss(mContext, strings, anhao);
                    }else {
                        mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                    }
                }
            }
        }
    }

    /**
     * Receives the EventBusCarrier on the main thread and keeps its RespondentBean.DataBean in
     * resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        resdataBean = carrier.getDataBean();
        String dsrmc = resdataBean.getMingcheng();
    }

    /**
     * Rewrites the field through stringFilter on every change.
     */
    class SearchWather implements TextWatcher {

        private EditText editText;

        public SearchWather(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole current text instead of the changed span, so a paste is filtered in
            // one pass.
            String str = editText.getText().toString();
            String string = stringFilter(str.toString());
            // setText fires this watcher again; the equality check stops the loop because the
            // second pass finds nothing to remove. The cursor is then moved to the end.
            if (!str.equals(string)) {
                editText.setText(string);
                editText.setSelection(string.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Same rewrite loop as SearchWather, but through stringFilternumbar, so only digits stay in
     * the field.
     */
    class SearchWathernumbar implements TextWatcher {

        private EditText editText;

        public SearchWathernumbar(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Filtering "1a2" gives "12", so the text is replaced and the cursor moves to the end; the
         * re-fired call sees equal strings and stops.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = editText.getText().toString();
            String string = stringFilternumbar(str.toString());
            if (!str.equals(string)) {
                editText.setText(string);
                editText.setSelection(string.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
