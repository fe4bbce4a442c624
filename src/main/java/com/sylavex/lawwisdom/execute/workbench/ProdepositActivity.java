/*
 * Shows a form that records one entry against a case: a case number picked through
 * CaseSearchActivity, an owner picked on a second screen, five text fields and up to nine
 * attachments. It then saves the entry through ProCollectAddPresent. A "sourceid" intent extra
 * opens an existing entry read-only: it is fetched by getDetailsSsummon and filled in by initRec,
 * and the top-right menu toggles editing. Without that extra the form starts empty. Attachments
 * live in fujianlist, and the picker screens add to it through onActivityResult. savaData
 * validates the form, has the presenter upload any local files, and setFileList, a ProCollectView
 * callback, posts the whole form with the comma-separated attachment paths.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProdepositBean;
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
 * Implements ProCollectView so the presenter can report back through setFileList and setDate.
 */
public class ProdepositActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {

    private Unbinder bind;
    private Context mContext;

    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.et_yhmc)
    EditText etYhmc;
    @BindView(R.id.et_yhzh)
    EditText etYhzh;
    @BindView(R.id.et_ckse)
    EditText etCkse;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_ck_cancel)
    TextView tvCkCancel;
    @BindView(R.id.tv_ck_save)
    TextView tvCkSave;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;

    private PopupWindow avatorPopupWindow;
    /**
     * Backs mAdapter. Index 0 is the placeholder "add" tile created in initAdapter, so size 1
     * means no attachments. Each NodeBean holds a path and a type string: "0" for server files,
     * whose paths carry the Constants.HTTPIMAGEURL prefix, and "1" for files picked on this
     * device.
     */
    private List<NodeBean> fujianlist;
    private NodeCollectAdapter mAdapter;
    /**
     * Sent as the caichanleixing query parameter of the details request.
     */
    private String jiedianleixing;//采集节点类型
    /**
     * Present only in detail mode. It is sent to initNew and, when non-empty, as "id" in the saved
     * form.
     */
    private String sourceid;//节点id(修改采集时传递)
    private String userid;//用户id

    /**
     * Filled from the intent, rebuilt from the details response, or replaced by the case-search
     * result. When isMore is false, its id and anhao are what setFileList posts.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;//选中的案件信息
    /**
     * True when the intent carried "sourceid". It selects the detail branch in onCreate, in the
     * attachment tap handler and in savaData.
     */
    private boolean isShowDetails = false;
    /**
     * Gates the add tile in detail mode. In new mode it is set to true on the first tap of the add
     * tile.
     */
    private boolean isCanEdit = false;

    /**
     * Holds the details response. It stays null until getDetailsSsummon succeeds, which is why the
     * edit toggle null-checks it.
     */
    private ProdepositBean.DataBean data1;

    /**
     * Set only when the "anjianbiaoshimore" extra arrives in new mode, and reset to false once a
     * single case is picked. In detail mode it stays false.
     */
    private Boolean isMore = false;//是否多案件选择
    private String anjianbiaoshimore;//多选案件标识

    private String name;//选中的当事人姓名
    /**
     * Set only from the detail-mode intent and passed to initNew.
     */
    private String anjianbiaoshi;
    private NodeSelectBean.DataBean dataBean;
    /**
     * Filled only from the "anhao" extra. It is the case number posted and uploaded under when
     * isMore is true.
     */
    private String anhao;
    private RespondentBean.DataBean resdataBean;
    /**
     * Local paths handed to uploadOss when a new entry is saved.
     */
    private ArrayList<String> strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_deposit);
        // Views must be bound before initEditText attaches watchers to them.
        bind = ButterKnife.bind(this);
        mContext = this;
        initEditText();//过滤非法字符
        // Appending "" turns the id into the String that initNew sends as userId.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Registration is paired with the unregister call in onDestroy, so handleEvent only
        // receives events while this activity exists.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        //首先区分是新增还是查看详情
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }
        if (isShowDetails) {
            //设置默认不可编辑
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // Each tap flips the edit state, taking llAnhao's enabled flag as the current state.
            // Turning editing off marks every attachment type "0". Turning it on marks them all
            // "1" only when data1 exists and its getNewIcon() is "0"; otherwise the types are left
            // as they were. The click handlers are registered here via initListen, not at
            // creation.
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

            // The request is asynchronous, so initbianji(false) locks the fields immediately. The
            // fields are filled later in initRec.
            getDetailsSsummon();
            initbianji(false);
        } else {
            //获取跳转依照，来显示页面数据
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Builds a minimal caseBean from the id and case number. A "caseBean" extra, checked
            // next, replaces it when both are present.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String wenshuanahao = getIntent().getStringExtra("wenshuanahao");
                String wenshuajbs = getIntent().getStringExtra("wenshuajbs");
                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(wenshuajbs, wenshuanahao);
                tvAh.setText(wenshuanahao);
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            if (getIntent().hasExtra("anjianbiaoshimore")) {
                anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
            }
            // Multi-case mode is enabled simply by the extra being present.
            if (anjianbiaoshimore != null) {
                isMore = true;
            }
            // The anhao field is assigned inside the condition, so it takes the extra's value even
            // when empty; only a non-empty value is shown.
            if (getIntent().hasExtra("anhao") && !TextUtils.isEmpty(anhao = getIntent().getStringExtra("anhao"))) {
                tvAh.setText(anhao);
            }
            // In new mode the pickers, cancel and save are live at once.
            initListen();
        }
        // initRec appends to fujianlist and refreshes mAdapter, so the details callback must
        // arrive after this has run.
        initAdapter();
        initNew();
        // etQtxx already has a filtering watcher from initEditText. This second one updates the
        // character counter after any filtering.
        etQtxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                numOne.setText(s.length() + "");
            }
        });

    }

    /**
     * 设置监听让文本框不能输入特殊字符
     */
    private void initEditText() {

        // Free-text fields keep only the allowed character set; the two numeric fields keep digits
        // only.
        etYhmc.addTextChangedListener(new SearchWather(etYhmc));
        etBz.addTextChangedListener(new SearchWather(etBz));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etYhzh.addTextChangedListener(new SearchWathernumbar(etYhzh));
        etCkse.addTextChangedListener(new SearchWathernumbar(etCkse));

    }

    /**
     * Filters the field on every change. Writing the filtered text back fires this watcher again,
     * but the second pass finds nothing to remove, so it stops there.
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
            // Reads the field itself rather than s; both hold the same text during the callback.
            String str = editText.getText().toString();
            String stringFilter = stringFilter(str.toString());
            if (!str.equals(stringFilter)) {
                editText.setText(stringFilter);
                //设置新的光标所在位置
                editText.setSelection(stringFilter.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * Same write-back-and-refire pattern as SearchWather, using the digits-only filter.
     */
    class SearchWathernumbar implements TextWatcher {

        private EditText editText;

        public SearchWathernumbar(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = editText.getText().toString();
            String stringFilter = stringFilternumbar(str.toString());
            if (!str.equals(stringFilter)) {
                editText.setText(stringFilter);
                //设置新的光标所在位置
                editText.setSelection(stringFilter.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }


    //控制字符规则
    public static String stringFilter(String str) throws PatternSyntaxException {
        // The negated class with "+" matches whole runs of disallowed characters. A single toast
        // is shown per call, however many runs are found.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_\u2026~\\-\"/@*+'<>{}()\\[\\]=%&$|\u2640\u2642#\u00a5\u00a3\u00a2\u20ac^` \uff5e\u201c\u201d\u3001\uff08\uff09\u2014\u2018\u2019\uff20\u00b7\uff06\uff0a\uff03\u300a\u300b\uffe5\u3008\u3009\uff04\uff3b\uff3d\uffe1\uff5b\uff5d\uffe0\u3010\u3011\uff05\u3016\u3017\uff0f\u3014\u3015\uff3c\u300e\u300f\uff3e\u300c\u300d\uff5c\ufe41\ufe42\uff40,.\uff0c\u3002\uff01\uff1f!?:\uff1a;\uff1b\r\n]+"; // 去掉允许范围以外的字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find() advances the matcher, but replaceAll resets it first, so the run found here is
        // still removed.
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        // Runs of characters outside the allowed set are removed, e.g. "abc\t12" becomes "abc12".
        return m.replaceAll("");

    }

    //    控制字符规则
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        // Matches any single non-digit, e.g. "12a 3" becomes "123". The trim therefore has nothing
        // left to strip.
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {

            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();

    }

    /**
     * In new mode sourceid and anjianbiaoshi are still null when this runs. The presenter receives
     * the JSON as a string together with the EXCAICHANDENGJIREAD endpoint.
     */
    private void initNew() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userid);
        jsonObject.put("sourceid", sourceid);
        jsonObject.put("anjianbiaoshi", anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD, jsonObject.toString());
    }

    /**
     * The enabled flag of llAnhao doubles as the edit state that the top-menu toggle reads. Save
     * and cancel are hidden, not just disabled, while locked.
     */
    private void initbianji(Boolean b) {

        llAnhao.setEnabled(b);
        llCwsyr.setEnabled(b);
        etYhmc.setEnabled(b);
        etYhzh.setEnabled(b);
        etCkse.setEnabled(b);
        etBz.setEnabled(b);
        etQtxx.setEnabled(b);
        tvCkSave.setEnabled(b);
        if (b) {
            tvCkSave.setVisibility(View.VISIBLE);
            tvCkCancel.setVisibility(View.VISIBLE);
        } else {
            tvCkSave.setVisibility(View.GONE);
            tvCkCancel.setVisibility(View.GONE);
        }

    }

    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }

    /**
     * Bound like the fields above. The click handlers in initListen and the locking in initbianji
     * depend on llAnhao and llCwsyr.
     */
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;//财务所有人
    @BindView(R.id.ll_yhzh)
    LinearLayout llYhzh;
    @BindView(R.id.ll_bz)
    LinearLayout llBz;
    @BindView(R.id.ll_ckse)
    LinearLayout llCkse;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_yhmc)
    LinearLayout llYhmc;

    /**
     * 获取存款信息采集详情
     */
    private void getDetailsSsummon() {
        showDialog();
        // Builds the query by plain concatenation, so sourceid and jiedianleixing go into the URL
        // as they are. The loading dialog is closed on both success and failure.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing" + "=" + jiedianleixing, new BeanCallBack<ProdepositBean>() {
            @Override
            public void onSuccess(ProdepositBean result) {

                disDialog();
                data1 = result.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProdepositBean.class);
    }

    //显示数据
    private void initRec() {
        // Rebuilds caseBean from the response, so a later save without picking a case reuses the
        // stored case id and number.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etYhmc.setText(data1.getYinhangmingcheng());
        etYhzh.setText(data1.getKaihuzhanghao());
        etCkse.setText(data1.getYue());
        etBz.setText(data1.getBizhong());
        etQtxx.setText(data1.getQitaxinxi());
        //显示已上传的附件
        List<String> listFormStr = LawUtils.getListFormStr(data1.getFujian());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        // Hides the empty-attachment hints once at least one file is listed.
        distishi();
    }

    //注册选择案号、财务所有人及取消、保存的点击监听
    private void initListen() {
        //选择案号
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));
        //选择财务所有人
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            // Choosing an owner needs a case number first. Multi-case mode passes
            // anjianbiaoshimore to NodeCollectSelectDSRMoreActivity; single-case mode passes
            // caseBean. Both return under request code 1005, and the current name is sent along
            // when one is set.
            if (isMore) {

                if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                    Intent intent = new Intent(ProdepositActivity.this, NodeCollectSelectDSRMoreActivity.class);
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
                    Intent intent = new Intent(ProdepositActivity.this, NodeCollectSelectDSRActivity.class);
                    // The case number can be shown while caseBean is null, for example when only
                    // the "anhao" extra arrived. That is treated like a missing case.
                    if (caseBean != null) {
                        intent.putExtra("caseBean", this.caseBean);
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
        //取消
        addDisposable(RxView.clicks(tvCkCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            // Leaves without saving; nothing typed is kept.
            finish();

        }));
        //保存
        addDisposable(RxView.clicks(tvCkSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            savaData();
        }));
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // The placeholder entry has an empty path and type and is never uploaded; savaData's loops
        // start at index 1.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only position 0, the add tile, opens the source picker. The size check caps
                // attachments at nine: size 9 (eight files) still opens it, size 10 does not.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProdepositActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    // In new mode the first tap on the add tile also switches the adapter into
                    // delete-enabled mode.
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
        // A child click removes that item from the list. Once only the placeholder remains, the
        // empty-state hints are shown again, the reverse of distishi.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
                if (fujianlist.size() < 2) {
                    laftView.setVisibility(View.VISIBLE);
                    tvTishiOne.setVisibility(View.VISIBLE);
                    tvTishiTwo.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unbinding and unregistering here mirror the bind and register done in onCreate.
        super.onDestroy();
        if (bind != null) bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 弹出选择附件来源的弹窗
     */
    private void showClickDialog() {
        // The popup fills the screen, and tapping the R.id.view area dismisses it. Each of the
        // four options asks for its permissions first and then opens a capture screen whose
        // request code onActivityResult maps back to an attachment.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
        // title and icons are parallel arrays read with the same index, so both must keep four
        // entries in matching order.
        String[] title = {"从相册中选择", "拍照", "视频", "语音"};
        int[] icons = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recycle = view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));//使用默认的线性布局器
        List<FunctionIconNameBean> fIconNameBeans = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            FunctionIconNameBean fIconNameBean = new FunctionIconNameBean();
            fIconNameBean.setTitle(title[i]);
            fIconNameBean.setIcon(icons[i]);
            fIconNameBeans.add(fIconNameBean);
        }
        NodeSelectMediaAdapter workbenchAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, fIconNameBeans);
        recycle.setAdapter(workbenchAdapter);
        workbenchAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (position == 0) {
                //从相册中选择图片
                PermissionX.init((FragmentActivity) mContext)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                intent.putExtra("is_interview", true);
                                // Caps the gallery pick at the remaining room. For example, 3
                                // attachments give size 4 and 10 − 4 = 6 picks, which reaches the
                                // nine-file limit.
                                intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                startActivityForResult(intent, 1002);
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

            } else if (position == 1) {
                //拍照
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
            } else if (position == 2) {
                //视频
                PermissionX.init((FragmentActivity) mContext)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                intent.putExtra("isBack", true);
                                startActivityForResult(intent, 1001);
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
            } else if (position == 3) {
                //语音
                PermissionX.init((FragmentActivity) mContext)
                        .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                intent.putExtra("is_upload_osss", false);
                                startActivityForResult(intent, 1003);
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
            // The popup closes right after the tap, before the permission result arrives.
            avatorPopupWindow.dismiss();
        });
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Every new attachment is added with type "1",
        // marking it as a local file to upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                //拍照
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();

            } else if (requestCode == 1003) {
                //录音
                if (data.hasExtra("IMG_LIST")) {
                    // Audio returns a single path, but under the same "IMG_LIST" key that the
                    // gallery uses for a list.
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();

            } else if (requestCode == 1002) {
                //从相册选择
                ArrayList<String> photos = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < photos.size(); i++) {

                    fujianlist.add(new NodeBean(photos.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();

            } else if (requestCode == 1001) {
                //视频
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();

            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                //选择案件
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1005) {
                if (data != null) {

                    // A null name clears the owner field rather than leaving the old choice.
                    name = data.getStringExtra("name");
                    if (name != null) {
                        tvCwsyr.setText(name);
                    } else {
                        tvCwsyr.setText("");

                    }
                }

            }
        }
    }

    //集合中大于等于2项时，提示消失
    private void distishi() {
        // Only hides the hints. Showing them again is handled by the delete listener in
        // initAdapter.
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }

    }

    /**
     * 接口返回的附件，然后提交保存
     *
     * @param fujian 附件路径，逗号分隔
     */
    @Override
    public void setFileList(String fujian) {
        // Runs on the UI thread because it reads the form views and shows a dialog. fujian is ""
        // when there are no attachments. The id is included only for an existing entry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // Multi-case saves use the intent's anhao and anjianbiaoshimore; otherwise
                // caseBean supplies the case number and id.
                if (isMore) {
                    jsonObject.put("anhao", anhao);
                    jsonObject.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    jsonObject.put("anhao", caseBean.getAnhao());
                    jsonObject.put("anjianbiaoshi", caseBean.getId());
                }
                jsonObject.put("caiwusuoyouren", tvCwsyr.getText().toString());
                jsonObject.put("yinhangmingcheng", etYhmc.getText().toString());
                jsonObject.put("kaihuzhanghao", etYhzh.getText().toString());
                jsonObject.put("yue", etCkse.getText().toString());
                jsonObject.put("bizhong", etBz.getText().toString());
                jsonObject.put("qitaxinxi", etQtxx.getText().toString());
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                jsonObject.put("fujian", fujian);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJICUNKUAN, jsonObject.toString(), ProdepositActivity.this);
            }
        });
    }

    /**
     * 校验输入信息，上传附件后保存
     */
    public void savaData() {
        // The four required fields are checked in order, and only the first empty one is reported.
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
            return;
        }
        if (TextUtils.isEmpty(etYhzh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入银行账号");
            return;
        }
        if (TextUtils.isEmpty(etCkse.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入存款数额");
            return;
        }

        // Detail-mode saves keep existing server files and only upload the new local ones.
        if (isShowDetails) {
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // The "add" tile at index 0 is skipped, so only real attachment paths are
                // collected; fujianlist keeps it.
                StringBuilder stringBuilder = new StringBuilder();
                ArrayList<String> oldList = new ArrayList<>();
                ArrayList<String> newlist = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    // The prefix is stripped, so old entries go back to the server as the bare
                    // paths it returned.
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        //说明是旧的
                        oldList.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        newlist.add(fujianlist.get(i).getPath());
                    }
                }
                // With no new files nothing needs uploading, so the old paths are joined directly,
                // e.g. ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
                if (newlist.size() == 0) {
                    for (int j = 0; j < oldList.size(); j++) {
                        stringBuilder.append(oldList.get(j));
                        if (j != oldList.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    setFileList(stringBuilder.toString());
                } else {
                    // Uses caseBean's case number, since isMore stays false in detail mode.
                    mvpPresenter.editOss(mContext, oldList, newlist, caseBean.getAnhao());
                }
            }
        } else {
            //设置新增
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // In a new entry every listed file is local, so all paths after the placeholder
                // are uploaded.
                strings = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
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
     * Required by ProCollectView; date selection has no effect on this screen.
     */
    @Override
    public void setDate(Date date, int whichPickerView) {

    }

    /**
     * Delivered on the main thread. It only stores the event's data in resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        resdataBean = event.getDataBean();
    }
}
