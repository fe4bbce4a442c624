/*
 * Builds a form for recording one transportation asset together with its attachment files, either
 * opening an existing record or starting a new one. When the launching intent carries "sourceid",
 * the activity loads that record over HTTP, fills the widgets and keeps them locked until the
 * top-right menu unlocks them. Without it, the form starts editable and takes case data from
 * intent extras. Attachments live in fujianlist, whose index 0 is an add-tile placeholder: the
 * media popup launches pickers, and onActivityResult appends the returned paths. savaData
 * validates the form, has the presenter upload any local files or calls setFileList directly, and
 * setFileList builds the JSON body and submits it through the presenter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProtTransportationBean;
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
import com.sylavex.lawwisdom.utils.DateUtil;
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
 * 交通工具
 */

public class ProtTransportationActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.ll_cclx)
    LinearLayout llCclx;
    @BindView(R.id.tv_cclx)
    TextView tvCclx;
    @BindView(R.id.ll_zzlx)
    LinearLayout llZzlx;
    @BindView(R.id.tv_zzlx)
    TextView tvZzlx;
    @BindView(R.id.ll_zzhm)
    LinearLayout llZzhm;
    @BindView(R.id.et_zzhm)
    EditText etZzhm;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.ll_jldw)
    LinearLayout llJldw;
    @BindView(R.id.et_jldw)
    EditText etJldw;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.et_sl)
    EditText etSl;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.et_gz)
    EditText etGz;
    @BindView(R.id.ll_clpz)
    LinearLayout llClpz;
    @BindView(R.id.et_clpz)
    EditText etClpz;
    @BindView(R.id.ll_cllx)
    LinearLayout llCllx;
    @BindView(R.id.et_cllx)
    EditText etCllx;
    @BindView(R.id.ll_syxz)
    LinearLayout llSyxz;
    @BindView(R.id.et_syxz)
    EditText etSyxz;
    @BindView(R.id.ll_ppxh)
    LinearLayout llPpxh;
    @BindView(R.id.et_ppxh)
    EditText etPpxh;
    @BindView(R.id.ll_fdjxh)
    LinearLayout llFdjxh;
    @BindView(R.id.et_fdjxh)
    EditText etFdjxh;
    @BindView(R.id.ll_zcrq)
    LinearLayout llZcrq;
    @BindView(R.id.tv_zcrq)
    TextView tvZcrq;
    @BindView(R.id.tv_jt_cancel)
    TextView tvJtCancel;
    @BindView(R.id.tv_jt_save)
    TextView tvJtSave;
    @BindView(R.id.ll_qtxx)
    LinearLayout llQtxx;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.iv_sousuo)
    ImageView ivSousuo;
    @BindView(R.id.ll_sousuo)
    LinearLayout llSousuo;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy so the injected view
     * references are dropped with the activity.
     */
    private Unbinder bind;
    private Context mContext;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private NodeCollectAdapter mAdapter;
    /**
     * True only when the intent carried "sourceid"; it decides how placeholder clicks behave and
     * which branch savaData takes.
     */
    private boolean isShowDetails = false;
    /**
     * Written only by handleEvent from an EventBus carrier.
     */
    private RespondentBean.DataBean resdataBean;
    private NodeSelectBean.DataBean dataBean;
    private String sourceid;
    private String jiedianleixing;
    private String anjianbiaoshi;
    private String name;
    /**
     * Holds the loaded record; it stays null until the detail GET succeeds, which is why the edit
     * toggle checks it before reading getNewIcon.
     */
    private ProtTransportationBean.DataBean data1;
    private PopupWindow avatorPopupWindow;
    /**
     * In detail mode, the placeholder tile opens the media popup only while this is true. In
     * create mode, the first placeholder click sets it.
     */
    private boolean isCanEdit = false;
    /**
     * Index 0 is always the placeholder NodeBean("", ""), so size minus one is the attachment
     * count. Server paths carry the Constants.HTTPIMAGEURL prefix and local paths do not.
     */
    private List<NodeBean> fujianlist;
    /**
     * Both option lists are cleared and refilled on every click, so repeated taps never stack
     * duplicate entries.
     */
    private ArrayList<String> cclxlist = new ArrayList<>();
    private ArrayList<String> zzlxlist = new ArrayList<>();
    private String userid;
    /**
     * Filled only from the "anhao" extra and sent in place of caseBean's value whenever isMore is
     * true.
     */
    private String anhao;
    private ArrayList<String> strings;
    /**
     * Set when the intent supplies "anjianbiaoshimore", and reset to false once a case is picked
     * through the search screen, which switches saving back to caseBean.
     */
    private Boolean isMore = false;
    private String anjianbiaoshimore;

    /**
     * Chooses between detail mode and create mode from the intent extras, then builds the
     * attachment grid and calls initNew in both modes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_transportation);
        // Binding must come before initEditText and every later widget access, because the
        // watchers and listeners attach to the injected views.
        bind = ButterKnife.bind(this);
        mContext = this;
        initEditText();
        // The current user id is read once here and sent by initNew.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Registration makes handleEvent receive EventBusCarrier posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // A "sourceid" extra means an existing record. Its "caichanleixing" extra is kept in
        // jiedianleixing and later becomes the caichanleixing query parameter of the detail
        // request.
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
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // The enabled state of llAnhao serves as the current mode. If it is enabled, a tap
            // locks the form and sets every attachment's type to "0". If it is disabled, a tap
            // unlocks the form and sets types to "1" only when data1 exists and its newIcon is
            // "0". initListen runs on each tap, so the click streams are first wired here in this
            // mode.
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
            // The request is asynchronous, so initbianji(false) locks the form and hides
            // save/cancel before the response arrives. initAdapter also runs before the callback,
            // which means fujianlist already exists when initRec appends to it.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }

            // Case data can come from three extras, applied in order. The wenshu pair builds a
            // caseBean, a "caseBean" extra replaces it, and a non-empty "anhao" extra overrides
            // only the text shown in tvAh.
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
//            是否为多人选择
            if (getIntent().hasExtra("anjianbiaoshimore")) {
                anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
            }
            // Any non-null "anjianbiaoshimore", even an empty one, switches the form to multi
            // mode.
            if (anjianbiaoshimore != null) {
                isMore = true;
            }
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            // In create mode the listeners are attached once, at start-up.
            initListen();
        }
        initAdapter();
        // Runs in both modes. In create mode sourceid and anjianbiaoshi are still null when the
        // JSON is built.
        initNew();
    }

    /**
     * The seven free-text fields go through stringFilter and the three number fields (etZzhm,
     * etSl, etGz) through stringFilternumbar, so etZzhm accepts digits only.
     */
    private void initEditText() {
        etMc.addTextChangedListener(new SearchWather(etMc));
        etJldw.addTextChangedListener(new SearchWather(etJldw));
        etClpz.addTextChangedListener(new SearchWather(etClpz));
        etCllx.addTextChangedListener(new SearchWather(etCllx));
        etSyxz.addTextChangedListener(new SearchWather(etSyxz));
        etPpxh.addTextChangedListener(new SearchWather(etPpxh));
        etFdjxh.addTextChangedListener(new SearchWather(etFdjxh));
        etZzhm.addTextChangedListener(new SearchWathernumbar(etZzhm));
        etSl.addTextChangedListener(new SearchWathernumbar(etSl));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
    }

    /**
     * Attached to a single EditText and strips disallowed characters while the user types.
     */
    class SearchWather implements TextWatcher {
        private EditText editText;

        public SearchWather(EditText editText) {
            this.editText = editText;
        }

        /**
         * 当文本框上的文字改变后，执行的方法
         *
         * @param s      源文本
         * @param start  s文本被改变的起始位置
         * @param before 被替换掉的那部分旧文本的长度
         * @param count  替换进来的新文本的长度
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text is read from the widget rather than from s. When filtering changes it,
            // setText fires onTextChanged again, but that second pass finds nothing to remove, so
            // the recursion ends after one step. The caret is then moved to the end.
            String str = editText.getText().toString();
            String contents = stringFilter(str.toString());
            if (!str.equals(contents)) {
                editText.setText(contents);
                editText.setSelection(contents.length());
            }
        }

        /**
         * 在文本被替换后，执行的方法
         *
         * @param s 输入后的文本
         */
        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * @param s     源文本
         * @param start s文本要被改变的起始位置
         * @param a     要被改变的那部分s文本的长度
         * @param b     将要替换进来的文本的新长度
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int a, int b) {

        }
    }

    /**
     * 禁止输入非法字符
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // The negated class matches runs of any character outside the allowed set: ASCII letters
        // and digits, CJK U+4E00–U+9FA5, the listed ASCII and full-width punctuation, space, CR
        // and LF. For example, "ab😀c" loses the emoji's surrogate chars and becomes "abc", and the
        // toast is shown.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+'<>{}()\\[\\]=%&$|♀♂#¥£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜﹁﹂｀,.，。！？!?:：;；\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // The toast fires only when a disallowed character was found.
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        // replaceAll resets the matcher and scans from the start, so the earlier find() does not
        // cause any match to be skipped.
        return m.replaceAll("");
    }

    /**
     * Same pattern as SearchWather, but it keeps digits only.
     */
    class SearchWathernumbar implements TextWatcher {
        private EditText editText;

        public SearchWathernumbar(EditText editText) {
            this.editText = editText;
        }

        /**
         * 当文本框上的文字改变后，执行的方法
         *
         * @param s      源文本
         * @param start  s文本被改变的起始位置
         * @param before 被替换掉的那部分旧文本的长度
         * @param count  替换进来的新文本的长度
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = editText.getText().toString();
            String contents = stringFilternumbar(str.toString());
            if (!str.equals(contents)) {
                editText.setText(contents);
                editText.setSelection(contents.length());
            }
        }

        /**
         * 在文本被替换后，执行的方法
         *
         * @param s 输入后的文本
         */
        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * @param s     源文本
         * @param start s文本要被改变的起始位置
         * @param a     要被改变的那部分s文本的长度
         * @param b     将要替换进来的文本的新长度
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int a, int b) {

        }
    }

    /**
     * Every non-digit is removed, so "12.5" becomes "125" and "-3" becomes "3", each time with the
     * toast. The trim then runs on a digits-only string.
     */
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();
    }

    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }

    /**
     * Loads the record identified by sourceid and jiedianleixing. The progress dialog is dismissed
     * on both success and failure, and only success fills the form through initRec.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProtTransportationBean>() {

            @Override
            public void onSuccess(ProtTransportationBean data) {
                disDialog();
                data1 = data.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, ProtTransportationBean.class);
    }

    /**
     * Sends userId, sourceid and anjianbiaoshi as JSON to the EXCAICHANDENGJIREAD endpoint through
     * the presenter.
     */
    private void initNew() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userid);
        jsonObject.put("sourceid", sourceid);
        jsonObject.put("anjianbiaoshi", anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD, jsonObject.toString());
    }

    /**
     * Rebuilds caseBean from the loaded record so that choosing an owner and saving work without a
     * new case search.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        tvCclx.setText(data1.getTypeName());
        tvZzlx.setText(data1.getZhengzhaotypeName());
        etZzhm.setText(data1.getZhengzhaohaoma());
        etMc.setText(data1.getMingcheng());
        etJldw.setText(data1.getJiliangdanwei());
        etSl.setText(data1.getShuliang());
        etGz.setText(data1.getGuzhi());
        etClpz.setText(data1.getCheliangpaizhao());
        etCllx.setText(data1.getCheliangtype());
        etSyxz.setText(data1.getShiyongxingzhi());
        etPpxh.setText(data1.getCheliangpinpai());
        etFdjxh.setText(data1.getFadongjixinghao());
        tvZcrq.setText(data1.getCreateTime());
        // Each stored attachment is re-prefixed with Constants.HTTPIMAGEURL and given type "0".
        // savaData later uses that prefix to tell server files from newly picked local ones.
        List<String> fujianlist1 = LawUtils.getListFormStr(data1.getFujian());
        if (fujianlist1.size() > 0) {
            for (String s : fujianlist1) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        // Hides the empty-attachment hints once at least one file was loaded.
        distishi();
    }

    private void initListen() {
        // throttleFirst(2, SECONDS) keeps the first tap and drops any others within the next two
        // seconds, so one burst of taps opens one search screen. The result returns under
        // CASE_SELECT_CODE.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));
        // Both branches need tvAh to be filled. Multi mode passes anjianbiaoshimore, and single
        // mode also needs caseBean. The current owner text is sent as "name" when present, and the
        // choice comes back under request code 1005.
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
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
        //获取财产类型
        addDisposable(RxView.clicks(tvCclx).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            SoftKeyboardUtils.hideSoftKeyboard(ProtTransportationActivity.this);
            cclxlist.clear();
            cclxlist.add("车辆");
            cclxlist.add("渔船");
            cclxlist.add("船舶");
            cclxlist.add("航空器");
            cclxlist.add("其他交通运输工具");
            ShowRollView.getView(ProtTransportationActivity.this, "财产类型", cclxlist, (s, i) -> {
                tvCclx.setText(s);
            });
        }));
        //获取证照类型
        addDisposable(RxView.clicks(tvZzlx).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            SoftKeyboardUtils.hideSoftKeyboard(ProtTransportationActivity.this);
            zzlxlist.clear();
            zzlxlist.add("车辆登记证");
            zzlxlist.add("机动车行驶证");
            zzlxlist.add("其他证照");
            ShowRollView.getView(ProtTransportationActivity.this, "证照类型", zzlxlist, (s, i) -> {
                tvZzlx.setText(s);
            });
        }));
        // The label text of tvSousuo acts as the state: if it shows the collapse label, the
        // extra-info block is hidden, otherwise it is shown, and label and icon are swapped each
        // time.
        llSousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSousuo.getText().toString().equals("收起")) {
                    llQtxx.setVisibility(View.GONE);
                    tvSousuo.setText("展开");
                    ivSousuo.setImageResource(R.drawable.zhangkai);
                } else {
                    llQtxx.setVisibility(View.VISIBLE);
                    tvSousuo.setText("收起");
                    ivSousuo.setImageResource(R.drawable.shouhui);
                }
            }
        });
        addDisposable(RxView.clicks(tvJtCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> finish()));
        addDisposable(RxView.clicks(tvJtSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            savaData();
        }));
        // The presenter shows the picker with type 1, and the chosen time comes back through
        // setDate.
        addDisposable(RxView.clicks(tvZcrq).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            SoftKeyboardUtils.hideSoftKeyboard(ProtTransportationActivity.this);
            mvpPresenter.selectTime(mContext, 1);
        }));
    }

    /**
     * Enables or disables every input and hides save and cancel when locked. That is why the save
     * button cannot be reached in detail mode until the edit menu unlocks the form.
     */
    private void initbianji(Boolean isfalse) {
        llAnhao.setEnabled(isfalse);
        llCwsyr.setEnabled(isfalse);
        tvCclx.setEnabled(isfalse);
        tvZzlx.setEnabled(isfalse);
        etZzhm.setEnabled(isfalse);
        etMc.setEnabled(isfalse);
        etJldw.setEnabled(isfalse);
        etSl.setEnabled(isfalse);
        etGz.setEnabled(isfalse);
        etClpz.setEnabled(isfalse);
        etCllx.setEnabled(isfalse);
        etSyxz.setEnabled(isfalse);
        etPpxh.setEnabled(isfalse);
        etFdjxh.setEnabled(isfalse);
        tvZcrq.setEnabled(isfalse);
        tvJtSave.setEnabled(isfalse);
        if (isfalse) {
            tvJtSave.setVisibility(View.VISIBLE);
            tvJtCancel.setVisibility(View.VISIBLE);
        } else {
            tvJtSave.setVisibility(View.GONE);
            tvJtCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Creates fujianlist with only the placeholder and shows it in a five-column vertical
     * staggered grid.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder at position 0 reacts. The size check counts the
                // placeholder, so size 9 (eight files) still opens the picker and size 10 (nine
                // files) shows the nine-item limit toast.
                if (isShowDetails) {
                    if (position == 0) {
                        if (isCanEdit) {
                            if (fujianlist.size() <= 9) {
                                SoftKeyboardUtils.hideSoftKeyboard(ProtTransportationActivity.this);
                                showClickDialog();
                            } else {
                                ToastUtils.showToast("最多只能选取9个材料");
                            }
                        }
                    }
                } else {
                    // In create mode the first placeholder click turns on the adapter's delete
                    // mode as well as isCanEdit.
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
        // A child click removes the tapped entry. Once only the placeholder remains (size below
        // 2), the empty hints reappear, which is the inverse of distishi.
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
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a full-screen bottom popup with four options. names and icons are paired by index, so
     * the two arrays must stay the same length and order.
     */
    private void showClickDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(contentView);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Touching R.id.view dismisses the popup without choosing anything.
        contentView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        String[] names = {"从相册中选择", "拍照", "视频", "语音"};
        int[] icons = {
                R.drawable.node_media_1,
                R.drawable.node_media_2,
                R.drawable.node_media_3,
                R.drawable.node_media_4,
        };
        RecyclerView recycle = contentView.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(names[i]);
            bean.setIcon(icons[i]);
            list.add(bean);
        }
        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The list position picks the permission set, the target screen and the request
                // code: 0 album (1002), 1 photo (1006), 2 video (1001), 3 audio (1003).
                // onActivityResult dispatches on those same codes.
                switch (position) {
                    case 0:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // The cap is 10 minus the list size, with the placeholder
                                        // counted. With three files (size 4), six more may be
                                        // picked, for nine at most.
                                        intent.putExtra("maxPicSelect", (10 - fujianlist.size()));
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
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
                                        Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1001);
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
                                        Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                        intent.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }
                // Dismissal runs as soon as the permission request is issued, before its result
                // arrives.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {//拍照
                if (data.hasExtra("take_photo")) {
                    String stringExtra = data.getStringExtra("take_photo");
                    fujianlist.add(new NodeBean(stringExtra, "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {//音频
                if (data.hasExtra("IMG_LIST")) {
                    String stringExtra = data.getStringExtra("IMG_LIST");
                    fujianlist.add(new NodeBean(stringExtra, "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {//相册中选取
                // The album returns a list under "IMG_LIST", and each path becomes its own entry.
                // The audio branch reads the same key as a single string.
                ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < imgList.size(); i++) {
                    fujianlist.add(new NodeBean(imgList.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();

            } else if (requestCode == 1001) {//视频
                if (data.hasExtra("take_video")) {
                    String stringExtra = data.getStringExtra("take_video");
                    fujianlist.add(new NodeBean(stringExtra, "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                // Picking a case through search always leaves multi mode. The owner field is
                // cleared only if the case number differs from the one shown.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1005) {//选择被执行人
                // A missing "name" extra clears the owner field instead of keeping the old value.
                if (data != null) {
                    String stringExtra = data.getStringExtra("name");
                    name = stringExtra;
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
     * Hides the hint views once at least one attachment exists (size 2 or more). It never shows
     * them again; the item-removal listener does that.
     */
    private void distishi() {
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDate(Date date, int type) {
        String time = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        tvZcrq.setText(time);
    }

    @Override
    public void setFileList(String fujianlist) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // In multi mode, anhao and anjianbiaoshimore from the intent are sent; otherwise
                // caseBean provides both values.
                if (isMore) {
                    jsonObject.put("anhao", anhao);
                    jsonObject.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    jsonObject.put("anhao", caseBean.getAnhao());
                    jsonObject.put("anjianbiaoshi", caseBean.getId());
                }
                jsonObject.put("caiwusuoyouren", tvCwsyr.getText().toString());
                // Empty or unknown zhengzhaotype labels fall through to "3", and an empty tvCclx
                // becomes type "5" below. savaData, however, rejects both empty fields before this
                // point is reached.
                if ("车辆登记证".equals(tvZzlx.getText().toString())) {
                    jsonObject.put("zhengzhaotype", "1");
                } else if ("机动车行驶证".equals(tvZzlx.getText().toString())) {
                    jsonObject.put("zhengzhaotype", "2");
                } else {
                    jsonObject.put("zhengzhaotype", "3");
                }
                jsonObject.put("zhengzhaohaoma", etZzhm.getText().toString());
                jsonObject.put("mingcheng", etMc.getText().toString());
                jsonObject.put("jiliangdanwei", etJldw.getText().toString());
                jsonObject.put("shuliang", etSl.getText().toString());
                jsonObject.put("guzhi", etGz.getText().toString());
                if ("车辆".equals(tvCclx.getText().toString())) {
                    jsonObject.put("type", "1");
                } else if ("渔船".equals(tvCclx.getText().toString())) {
                    jsonObject.put("type", "2");
                } else if ("船舶".equals(tvCclx.getText().toString())) {
                    jsonObject.put("type", "3");
                } else if ("航空器".equals(tvCclx.getText().toString())) {
                    jsonObject.put("type", "4");
                } else {
                    jsonObject.put("type", "5");
                }
                jsonObject.put("cheliangtype", etCllx.getText().toString());
                jsonObject.put("cheliangpaizhao", etClpz.getText().toString());
                jsonObject.put("shiyongxingzhi", etSyxz.getText().toString());
                jsonObject.put("cheliangpinpai", etPpxh.getText().toString());
                jsonObject.put("fadongjixinghao", etFdjxh.getText().toString());
                jsonObject.put("zhuceriqi", tvZcrq.getText().toString());
                // caichanfenlei is sent with the same etMc text as mingcheng.
                jsonObject.put("caichanfenlei", etMc.getText().toString());
                // The id key is added only when sourceid is non-empty, so create-mode bodies carry
                // no id.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                jsonObject.put("fujian", fujianlist);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIJIAOTONGGONGJU, jsonObject.toString(), ProtTransportationActivity.this);
            }
        });
    }

    /**
     * Checks the required fields in a fixed order and stops at the first empty one with its toast.
     * etJldw, etClpz, etCllx, etSyxz, etPpxh, etFdjxh and the date are optional.
     */
    public void savaData() {
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
            return;
        }
        if (TextUtils.isEmpty(tvCclx.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财产类型");
            return;
        }
        if (TextUtils.isEmpty(tvZzlx.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择证照类型");
            return;
        }
        if (TextUtils.isEmpty(etZzhm.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入证照号码");
            return;
        }
        if (TextUtils.isEmpty(etMc.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(etGz.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入估值");
            return;
        }
        if (isShowDetails) {
            // Size 1 means only the placeholder remains, so the record is saved with an empty
            // attachment string.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Index 0 is the add-tile placeholder, not an attachment, so it is skipped when
                // the remaining paths are collected. The list keeps it.
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<String> arrayList1 = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        arrayList.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        arrayList1.add(fujianlist.get(i).getPath());
                    }
                }
                // With no local files, the stripped server paths are joined by commas and saved
                // directly: ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg". Otherwise both lists go to
                // the presenter's editOss.
                if (arrayList1.size() == 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < arrayList.size(); i++) {
                        sb.append(arrayList.get(i));
                        if (i != arrayList.size() - 1) {
                            sb.append(",");
                        }
                    }
                    setFileList(sb.toString());
                } else {
                    mvpPresenter.editOss(mContext, arrayList, arrayList1, caseBean.getAnhao());
                }
            }

        } else {
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Skips the placeholder at index 0 so that only real file paths are passed to the upload.
                strings = new ArrayList<String>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }
                // All paths are handed to uploadOss together with the case number from the intent
                // in multi mode, or from caseBean otherwise.
                if (isMore) {
                    mvpPresenter.uploadOss(mContext, strings, anhao);
                } else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                }
            }
        }
    }

    /**
     * Delivered on the main thread; stores the data bean from the posted carrier in resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        resdataBean = carrier.getDataBean();
        resdataBean.getMingcheng();
    }
}
