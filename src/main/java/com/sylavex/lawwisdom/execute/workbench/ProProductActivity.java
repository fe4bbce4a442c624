/*
 * Shows a form for one property record (case, owner, kind, name, unit, quantity, valuation, other
 * info and up to nine media attachments) and submits it through the ProCollectAddPresent
 * presenter. With a "sourceid" extra it loads an existing record read-only, and a toolbar button
 * switches editing on and off. Without it the form creates a new record from the case data in the
 * intent. Saving validates the fields, uploads local attachments through the presenter, then
 * builds the JSON body in setFileList. Picker screens send their results back through
 * onActivityResult using request codes 1001–1006 and CASE_SELECT_CODE.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProProductBean;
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
 * Implements ProCollectView so the presenter can call setFileList once attachment uploads finish.
 * All view fields are bound by ButterKnife in onCreate and unbound in onDestroy.
 */
public class ProProductActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.tv_zl)
    TextView tvZl;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_jldw)
    EditText etJldw;
    @BindView(R.id.et_sl)
    EditText etSl;
    @BindView(R.id.et_gz)
    EditText etGz;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_cp_cancel)
    TextView tvCpCancel;
    @BindView(R.id.tv_cp_save)
    TextView tvCpSave;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.ll_jldw)
    LinearLayout llJldw;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.ll_zl)
    LinearLayout llZl;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.laft_view)
    View laftView;
    /**
     * Held so onDestroy can release the ButterKnife bindings.
     */
    private Unbinder bind;
    private PopupWindow avatorPopupWindow;
    private NodeCollectAdapter mAdapter;
    private Context mContext;
    /**
     * Attachment list backing the grid adapter; index 0 is always the add-button placeholder
     * created in initAdapter, so its size is the number of attachments plus one.
     */
    private List<NodeBean> fujianlist;
    /**
     * True when the intent carries "sourceid", meaning an existing record is shown; it selects the
     * detail or create branch in onCreate, the item-click handler and savaData.
     */
    private boolean isShowDetails = false;
    /**
     * Gates the add-attachment tile in detail mode; it is set by the edit toggle, and in create
     * mode by the first tap on the add tile.
     */
    private boolean isCanEdit = false;
    private NodeSelectBean.DataBean dataBean;
    private String sourceid,userid,jiedianleixing,anjianbiaoshi;
    /**
     * Record loaded by getDetailsSsummon; null until that request succeeds.
     */
    private ProProductBean.DataBean data1;
    private ArrayList<String> strings;
    /**
     * Case whose anhao and id go into the save request when isMore is false; it is built from
     * intent extras, from the loaded record, or from the case search result.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private ArrayList<String> zlllist = new ArrayList<>();
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    private RespondentBean.DataBean resdataBean;
    private String name;
    private String anhao;
    /**
     * True when a multi-case identifier ("anjianbiaoshimore") was passed in; the owner picker and
     * the save request then use anhao and anjianbiaoshimore instead of caseBean.
     */
    private Boolean isMore = false;
    private String anjianbiaoshimore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_product);
        bind = ButterKnife.bind(this);
        mContext = this;
        initEdittext();
        // Stored as a string because initNew sends it as the userId JSON field.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Registered here and unregistered in onDestroy, so handleEvent receives EventBusCarrier
        // posts only while this screen exists.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The presence of "sourceid" alone decides detail mode; caichanleixing and anjianbiaoshi
        // are read alongside it for the detail request and initNew.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }
        if (isShowDetails){
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            // The right toolbar button toggles editing. The current enabled state of llAnhao is
            // used as the edit flag, so initbianji must keep it in step with the other fields.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Turning editing off sets every attachment's type flag to "0" so the
                        // adapter redraws them in their locked state.
                        for (int i = 0;i < fujianlist.size();i++){
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        // Turning editing on sets the type flag to "1" only when the loaded record
                        // reports getNewIcon() as "0"; otherwise the flags stay as they are.
                        for (int i = 0;i < fujianlist.size();i++){
                            if (data1 != null && "0".equals(data1.getNewIcon())){
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The fields start disabled while the details request runs asynchronously; initRec
            // fills them when it returns.
            getDetailsSsummon();
            initbianji(false);
        }else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Both extras must be present to build a case from an anhao and an identifier; a
            // "caseBean" extra read next replaces it, and an "anhao" extra then overrides only the
            // displayed text.
            if (getIntent().hasExtra("wenshuanahao")&& getIntent().hasExtra("wenshuajbs")){
                String wenshuanahao = getIntent().getStringExtra("wenshuanahao");
                String wenshuajbs = getIntent().getStringExtra("wenshuajbs");
                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(wenshuajbs,wenshuanahao);
                tvAh.setText(wenshuanahao);
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            if (getIntent().hasExtra("anjianbiaoshimore")) {
                anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
            }
            if (anjianbiaoshimore != null) {
                isMore = true;
            }
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            // Create mode wires the click handlers at once; detail mode wires them only when the
            // edit toggle is pressed.
            initListen();
        }
        // Must run before any attachment result or details response arrives, because those paths
        // add to fujianlist and notify mAdapter.
        initAdapter();
        initNew();
        // Second watcher on etQtxx, after the filter watcher from initEdittext; it shows the
        // current character count in numOne.
        etQtxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                numOne.setText(editable.length() + "");
            }
        });
    }

    /**
     * Free-text fields get the character filter, while quantity and valuation get the digits-only
     * filter.
     */
    private void initEdittext() {
        etMc.addTextChangedListener(new SearchWather(etMc));
        etJldw.addTextChangedListener(new SearchWather(etJldw));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etSl.addTextChangedListener(new SearchWathernumbar(etSl));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
    }

    /**
     * Removes every run of characters outside the allowed set: letters, digits, CJK ideographs,
     * the listed punctuation, space and line breaks. A toast is shown when anything is removed.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+'<>{}()\\[\\]=%&$|♀♂#¥£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜﹁﹂｀,.，。！？!?:：;；\r\n]+"; //要过滤掉的字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    /**
     * Deletes every non-digit, so "12.5" becomes "125" and "a7" becomes "7", with a toast whenever
     * anything was removed; the trim has no effect once only digits remain.
     */
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        String regEx = "[^0-9]"; //提出数字
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();
    }

    /**
     * Sends the user id, source id and case identifier to the presenter; in create mode sourceid
     * and anjianbiaoshi are still null at this point.
     */
    private void initNew() {
        JSONObject json = new JSONObject();
        json.put("userId",userid);
        json.put("sourceid",sourceid);
        json.put("anjianbiaoshi",anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD ,json.toString());
    }

    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }

    /**
     * Fetches the record by id and caichanleixing. On success it stores data1 and fills the form
     * through initRec; on failure it hands the error to handleError. The dialog is dismissed on
     * both paths.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id="+sourceid+"&caichanleixing="+jiedianleixing, new BeanCallBack<ProProductBean>() {
            @Override
            public void onSuccess(ProProductBean object) {
                disDialog();
                data1 = object.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        },ProProductBean.class);
    }

    private void initRec() {
        // Rebuilds caseBean from the loaded record so the owner picker and savaData have a case to
        // work with in detail mode.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(),data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        tvZl.setText(data1.getZhishichanquantypeName());
        etMc.setText(data1.getMingcheng());
        etJldw.setText(data1.getMeasuringunit());
        etSl.setText(data1.getQuantity());
        etGz.setText(data1.getGuzhi());
        etQtxx.setText(data1.getQitaxinxi());
        // Server paths are prefixed with HTTPIMAGEURL and flagged "0"; savaData later relies on
        // this prefix to tell existing attachments from newly picked local files.
        List<String> strings = LawUtils.getListFormStr(data1.getFujian());
        if (strings.size() > 0) {
            for (String path:strings){
                fujianlist.add(new NodeBean( Constants.HTTPIMAGEURL + path,"0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        distishi();
    }

    private void initListen() {
        // Each click handler is throttled with throttleFirst(2, SECONDS), so repeated taps within
        // two seconds start only one picker or save.
        addDisposable(RxView.clicks(llAnhao)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).
                        subscribe(o -> {
                            Intent intent = new Intent(mContext, CaseSearchActivity.class);
                            intent.putExtra("isSelected", true);
                            intent.putExtra("isNode", true);
                            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                        }));
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    // The owner picker needs a case number in tvAh first. The multi-case path
                    // passes the anjianbiaoshimore identifier, while the single-case path also
                    // requires caseBean. The current owner name, if any, is passed along, and the
                    // result returns with request code 1005.
                    if (isMore) {
                        if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                            Intent intent = new Intent(this, NodeCollectSelectDSRMoreActivity.class);
                            intent.putExtra("anjianbiaoshimore", anjianbiaoshimore);
                            if (!TextUtils.isEmpty(tvCwsyr.getText().toString())) {
                                intent.putExtra("name", tvCwsyr.getText().toString());
                            }
                            startActivityForResult(intent, 1005);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }
                    } else {
                        if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                            Intent intent = new Intent(this, NodeCollectSelectDSRActivity.class);
                            if (caseBean != null) {
                                intent.putExtra("caseBean", caseBean);
                            } else {
                                CustomToast.showToastMultipleClicks("请先选择案号");
                                return;
                            }
                            if (!TextUtils.isEmpty(tvCwsyr.getText().toString())) {
                                intent.putExtra("name", tvCwsyr.getText().toString());
                            }
                            startActivityForResult(intent, 1005);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }
                    }
                }));
        addDisposable(RxView.clicks(tvZl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).
                        subscribe(o -> {
                            SoftKeyboardUtils.hideSoftKeyboard(this);
                            // The list is cleared before it is refilled so that repeated taps do
                            // not stack duplicate options in the roll picker.
                            zlllist.clear();
                            zlllist.add("产品");
                            zlllist.add("原材料");
                            zlllist.add("其他");
                            ShowRollView.getView(this, "种类", zlllist, (item, clickPosition) -> {
                                tvZl.setText(item);
                            });
                        }));
        addDisposable(RxView.clicks(tvCpCancel)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).
                        subscribe(o -> {
                            finish();
                        }));
        addDisposable(RxView.clicks(tvCpSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).
                        subscribe(o -> {
                            savaData();
                        }));
    }

    /**
     * Enables or disables every input and the save button together, and hides both action buttons
     * in read-only mode.
     */
    private void initbianji(Boolean canBianji) {
        llAnhao.setEnabled(canBianji);
        llCwsyr.setEnabled(canBianji);
        tvZl.setEnabled(canBianji);
        etMc.setEnabled(canBianji);
        etJldw.setEnabled(canBianji);
        etSl.setEnabled(canBianji);
        etGz.setEnabled(canBianji);
        etQtxx.setEnabled(canBianji);
        tvCpSave.setEnabled(canBianji);
        if (canBianji){
            tvCpSave.setVisibility(View.VISIBLE);
            tvCpCancel.setVisibility(View.VISIBLE);
        }else {
            tvCpSave.setVisibility(View.GONE);
            tvCpCancel.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // Placeholder at index 0 renders as the add tile, and every position-0 check in this class
        // depends on it staying first.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Attachments are shown in a five-column vertical staggered grid.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile (position 0) reacts to taps. In detail mode it also needs
                // editing enabled; in create mode the first tap turns on delete mode in the
                // adapter. The dialog opens while size is at most 9, that is, with eight or fewer
                // attachments.
                if (isShowDetails){
                    if (position == 0 && isCanEdit) {
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProProductActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                }else {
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

            }
        });

        // 删除附件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // A child click removes that entry. Once only the placeholder is left (size below 2),
            // the hint views hidden by distishi are shown again.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
                if (fujianlist.size() < 2){
                    laftView.setVisibility(View.VISIBLE);
                    tvTishiOne.setVisibility(View.VISIBLE);
                    tvTishiTwo.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a full-screen popup with four source options. Tapping the backdrop view dismisses it.
     * Each option asks for its permissions through PermissionX and, if all are granted, starts the
     * matching screen with its own request code. The popup is dismissed right after the tap,
     * without waiting for the permission result.
     */
    private void showClickDialog() {
        View v1 = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(v1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(v1);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        v1.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        String[] title = {"从相册中选择", "拍照", "视频", "语音",};
        int[] icon = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4,};
        RecyclerView recycle = v1.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> strings = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            FunctionIconNameBean functionIconNameBean = new FunctionIconNameBean();
            functionIconNameBean.setTitle(title[i]);
            functionIconNameBean.setIcon(icon[i]);
            strings.add(functionIconNameBean);
        }
        NodeSelectMediaAdapter mAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, strings);
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // 从相册选择
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        // 获取相册
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // Caps the album selection so the total stays at nine; for
                                        // example, with size 4 (three attachments) up to six more
                                        // can be picked.
                                        intent.putExtra("maxPicSelect", (10 - fujianlist.size()));
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 1:
                        // 拍照
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        // 拍照
                                        Intent intent = new Intent(mContext, FastCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2:
                        // 视频
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        // 视频
                                        Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1001);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 3:
                        // 语音
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        // 语音
                                        Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                        intent.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }
                // popupWindow消失
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(v1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Media results append local paths flagged "1" and
        // then refresh the hints through distishi, while the case and owner codes update the text
        // fields.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    // 照片
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"),"1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {
                // 语音
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"),"1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {
                // 相册
                ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
                // Assumes the album screen always returns an IMG_LIST extra; every path in it is
                // appended in order.
                for (int i = 0; i < imgList.size(); i++) {
                    fujianlist.add(new NodeBean(imgList.get(i),"1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {
                // 视频
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"),"1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                // A newly chosen case clears the owner when its anhao differs from the one shown,
                // because the owner belongs to the case. It also drops multi-case mode so the
                // owner picker then uses caseBean.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {

            } else if (requestCode == 1005) {
                // A null name from the owner picker clears the field instead of keeping the old
                // value.
                if (data != null) {
                    name =  data.getStringExtra("name");
                    if (name != null) {
                        tvCwsyr.setText(name);
                    } else {
                        tvCwsyr.setText("");
                    }
                }

            }
        }
    }

    /**
     * Hides the empty-attachment hint views once at least one real attachment exists (size 2 or
     * more including the placeholder).
     */
    private void distishi() {
        if (fujianlist.size() >= 2){
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }


    @Override
    public void setDate(Date date, int position) {

    }

    /**
     * Receives the final comma-separated attachment paths, either from savaData directly or from
     * the presenter after uploading, and posts the full record. It is wrapped in runOnUiThread
     * because it reads views and shows a dialog, whichever thread calls it.
     */
    @Override
    public void setFileList(String files) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject json = new JSONObject();
                // The case fields come from the multi-case extras when isMore is set, otherwise
                // from caseBean.
                if (isMore) {
                    json.put("anhao", anhao);
                    json.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    json.put("anhao", caseBean.getAnhao());
                    json.put("anjianbiaoshi", caseBean.getId());
                }
                json.put("caiwusuoyouren",tvCwsyr.getText().toString());
                // Maps the kind label to a code: "产品" gives 1, "原材料" gives 2, and any other text
                // gives 3.
                if ("产品".equals(tvZl.getText().toString())){
                    json.put("zhishichanquantype","1");
                }else if ("原材料".equals(tvZl.getText().toString())){
                    json.put("zhishichanquantype","2");
                }else {
                    json.put("zhishichanquantype","3");
                }
                json.put("mingcheng",etMc.getText().toString());
                json.put("measuringunit",etJldw.getText().toString());
                json.put("quantity",etSl.getText().toString());
                json.put("guzhi",etGz.getText().toString());
                json.put("qitaxinxi",etQtxx.getText().toString());
                // The id is included only for an existing record, so the same endpoint serves both
                // create and update.
                if (!TextUtils.isEmpty(sourceid)) {
                    json.put("id", sourceid);
                }
                json.put("fujian",files);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIYUANCAILIAO,json.toString(),ProProductActivity.this);
            }
        });
    }

    /**
     * Checks the required fields in order (case, owner, kind, name, valuation) and stops at the
     * first empty one with a toast; unit, quantity and other info are optional. It then resolves
     * attachments and ends in setFileList, either directly or through the presenter.
     */
    public void savaData() {
        if (TextUtils.isEmpty(tvAh.getText().toString())){
            CustomToast.showToastMultipleClicks("请选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvCwsyr.getText().toString())){
            CustomToast.showToastMultipleClicks("请选择财务所有人");
            return;
        }
        if (TextUtils.isEmpty(tvZl.getText().toString())){
            CustomToast.showToastMultipleClicks("请选择种类");
            return;
        }
        if (TextUtils.isEmpty(etMc.getText().toString())){
            CustomToast.showToastMultipleClicks("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(etGz.getText().toString())){
            CustomToast.showToastMultipleClicks("请输入估值");
            return;
        }
        if (isShowDetails){
            if (fujianlist.size() == 1){
                setFileList("");
            }else {
                // Index 0 of fujianlist is always the add-button placeholder, so the loop below
                // skips it and collects only real attachments. Size 1 above therefore means
                // "no attachments" and sends an empty fujian string.
                ArrayList<String> old_lists = new ArrayList<>();
                ArrayList<String> new_lists = new ArrayList<>();
                for (int i = 1;i < fujianlist.size();i++){
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)){
                        old_lists.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    }else {
                        new_lists.add(fujianlist.get(i).getPath());
                    }
                }
                // With no new files nothing needs uploading, so the old paths are joined with
                // commas, e.g. [a.jpg, c.png] gives "a.jpg,c.png", and sent directly.
                if (new_lists.size() == 0){
                    StringBuilder all = new StringBuilder();
                    for (int i = 0;i < old_lists.size();i++){
                        all.append(old_lists.get(i));
                        if (i != old_lists.size() - 1){
                            all.append(",");
                        }
                    }
                    setFileList(all.toString());
                }else {
                    // Mixed lists go to the presenter, which gets both the kept server paths and
                    // the local files to upload under this case number.
                    mvpPresenter.editOss(mContext, old_lists, new_lists, caseBean.getAnhao());
                }
            }
        }else {
            if (fujianlist.size() == 1){
                setFileList("");
            }else {
                // In create mode every attachment is a local file, so all of them (skipping the
                // placeholder) are uploaded under the case number, taken from anhao in multi-case
                // mode or from caseBean otherwise.
                strings = new ArrayList<>();
                for (int i = 1;i < fujianlist.size();i++){
                    strings.add(fujianlist.get(i).getPath());
                }
                if (isMore) {
                    mvpPresenter.uploadOss(mContext, strings, anhao);
                } else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                }
            }
        }
    }


    /**
     * Delivered on the main thread, and it only stores the carrier's respondent data in
     * resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        resdataBean = carrier.getDataBean();
        resdataBean.getMingcheng();
    }


    /**
     * Rewrites the field in place when the filter changed anything and moves the cursor to the
     * end. The setText call fires onTextChanged again, but that second pass finds nothing to
     * remove, so the recursion stops after one extra call.
     */
    class SearchWather implements TextWatcher {
        private EditText editText;

        public SearchWather(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            String editable = editText.getText().toString();
            String str = stringFilter(editable.toString());
            if (!editable.equals(str)) {
                editText.setText(str);
                //　　设置新的光标所在位置
                editText.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }

    }

    /**
     * Same in-place rewrite as SearchWather but with the digits-only filter; any pasted or typed
     * non-digit is dropped and the cursor moves to the end of the text.
     */
    class SearchWathernumbar implements TextWatcher {
        private EditText editText;

        public SearchWathernumbar(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            String editable = editText.getText().toString();
            String str = stringFilternumbar(editable.toString());
            if (!editable.equals(str)) {
                editText.setText(str);
                //　　设置新的光标所在位置
                editText.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }

    }
}
