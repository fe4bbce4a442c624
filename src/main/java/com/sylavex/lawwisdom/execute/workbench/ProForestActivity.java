/*
 * A single screen both records a new forest property entry and shows or edits an existing one. The
 * `sourceid` extra picks the mode. In detail mode the record is fetched over HTTP, the form starts
 * read-only, and the title-bar menu switches editing on and off. In add mode the case number comes
 * from intent extras and the form is editable at once. Attachments collect in `fujianlist` behind
 * a fixed add tile at index 0. Saving validates the form and either hands attachments to the
 * presenter for upload or goes straight to `setFileList`, which builds the JSON body and posts it
 * through the presenter.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProForestBean;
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
 * 财产登记 森林 采集添加编辑一起 入口两个 isMore来判断
 */
public class ProForestActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {

    private Unbinder bind;
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private PopupWindow avatorPopupWindow;
    /**
     * Backing list of the attachment grid. Index 0 is always the placeholder "add" tile created in
     * `initAdapter`, so the real file count is `size() - 1`. Server files are stored with the
     * `Constants.HTTPIMAGEURL` prefix and local picks without it; `savaData` relies on that
     * difference.
     */
    private List<NodeBean> fujianlist;
    private NodeCollectAdapter mAdapter;
    /**
     * Node description passed in by the caller; in detail mode only its label is used, for the
     * title bar.
     */
    private NodeSelectBean.DataBean dataBean;
    /**
     * `anhao` and `anjianbiaoshimore` come from intent extras and are only used in the multi-case
     * branch (`isMore`). `jiedianleixing` and `anjianbiaoshi` are only filled in detail mode.
     */
    private String userid, sourceid, jiedianleixing, anhao, anjianbiaoshi, anjianbiaoshimore, name;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    @BindView(R.id.et_wz)
    EditText etWz;
    @BindView(R.id.ll_wz)
    LinearLayout llWz;
    @BindView(R.id.et_sl)
    EditText etSl;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.et_gz)
    EditText etGz;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.tv_sl_cancel)
    TextView tvSlCancel;
    @BindView(R.id.tv_sl_save)
    TextView tvSlSave;
    @BindView(R.id.et_jldw)
    EditText etJldw;
    @BindView(R.id.ll_jldw)
    LinearLayout llJldw;
    private boolean isShowDetails = false;//如果有值，展示详情，无值则为新增
    private boolean isCanEdit = false;//是否可以编辑，新添加和编辑状态为true
    private Context mContext;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    // 绑定类写入，页面本身不读
    TextView numTwo;
    /**
     * Filled by the EventBus subscriber `handleEvent` with the data bean carried by an
     * `EventBusCarrier`.
     */
    private RespondentBean.DataBean resdataBean;
    /**
     * Detail record returned by `getDetailsSsummon`; stays null in add mode and until that request
     * succeeds.
     */
    private ProForestBean.DataBean data1;

    /**
     * Local paths handed to the presenter for upload in add mode, built fresh on each save.
     */
    private ArrayList<String> strings;
    /**
     * Case the entry belongs to. It is set from intent extras, from the detail response in
     * `initRec`, or from the case picker in `onActivityResult`. The single-case branch of
     * `setFileList` and `savaData` dereferences it.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * True only when the `anjianbiaoshimore` extra was given; picking a case through the case
     * picker resets it to false.
     */
    private Boolean isMore = false;

    /**
     * Order matters here. Views are bound before `initEditText` attaches its watchers, and the
     * mode flags are set from the intent before the branch that reads them. `initAdapter` runs
     * before `initNew` and before any detail response can call `initRec`, which writes into
     * `fujianlist`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_por_forest);
        bind = ButterKnife.bind(this);
        mContext = this;
        initEditText();
        // The id is concatenated with an empty string so it is kept as text for the JSON bodies.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The presence of `sourceid` is the only switch between detail mode and add mode.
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
            // The pencil menu toggles edit mode. `llAnhao.isEnabled()` serves as the current
            // state, since `initbianji` enables and disables all fields together.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否可以编辑状态
                    initListen();
                    if (llAnhao.isEnabled()) {
                        //编辑状态
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Leaving edit mode sets every grid item, the add tile included, to type
                        // "0".
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        //不可编辑状态
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            // Items switch to type "1" (shows the delete button) only when the
                            // fetched record's `getNewIcon()` is "0". If `data1` is still null
                            // because the detail request has not returned, no item changes.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");  //编辑状态下显示删除按钮
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The request is asynchronous, so the form is disabled right after it starts and
            // filled in later by `initRec`.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Both the case number and the case id must be present to build a `caseBean` from
            // these extras. A later `caseBean` extra overrides it.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String anhao = getIntent().getStringExtra("wenshuanahao");
                String dsrid = getIntent().getStringExtra("wenshuajbs");
                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(dsrid, anhao);
                tvAh.setText(anhao);
            }

            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            if (getIntent().hasExtra("anjianbiaoshimore")) {
                anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
            }
            // Multi-case mode is chosen just by the extra being non-null; an empty string still
            // sets it.
            if (anjianbiaoshimore != null) {
                isMore = true;
            }
            // The `anhao` extra overwrites the case-number text only when non-empty, but it is
            // stored in the field either way for use in multi-case saves.
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");

                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            initListen();
        }


        // In detail mode `sourceid` and `anjianbiaoshi` are set before this call; in add mode both
        // are still null when `initNew` sends them.
        initAdapter();
        initNew();
        // `etQtxx` also has a filtering watcher from `initEditText`. This second watcher only
        // mirrors the current length into `numOne`, e.g. typing "abc" shows 3.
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
     * Free-text fields get the character filter. Quantity and estimated price get the digits-only
     * filter, so both can only hold non-negative whole numbers.
     */
    private void initEditText() {
        etMc.addTextChangedListener(new SearchWather(etMc));
        etWz.addTextChangedListener(new SearchWather(etWz));
        etJldw.addTextChangedListener(new SearchWather(etJldw));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etSl.addTextChangedListener(new SearchWathernumbar(etSl));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
    }

    /**
     * Rewrites its field whenever `stringFilter` strips something, leaving the cursor at the end
     * of the text.
     */
    class SearchWather implements TextWatcher {
        private EditText editText;

        public SearchWather(EditText editText) {
            super();
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The field's full current text is re-read rather than only the changed span `s`, so
            // pasted text is filtered as a whole.
            String editable = editText.getText().toString();
            String str = stringFilter(editable.toString());
            // `setText` fires this watcher again. On that second pass the text is already
            // filtered, so the strings are equal and the recursion stops.
            if (!editable.equals(str)) {
                editText.setText(str);
                //设置新的光标所在位置
                editText.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable text) {

        }
    }

    //过滤特殊字符
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母、数字、汉字和常用标点
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_\u2026~\\-\"/@*+'<>{}()\\[\\]=%&$|\u2640\u2642#\u00a5\u00a3\u00a2\u20ac^` \uff5e\u201c\u201d\u3001\uff08\uff09\u2014\u2018\u2019\uff20\u00b7\uff06\uff0a\uff03\u300a\u300b\uffe5\u3008\u3009\uff04\uff3b\uff3d\uffe1\uff5b\uff5d\uffe0\u3010\u3011\uff05\u3016\u3017\uff0f\u3014\u3015\uff3c\u300e\u300f\uff3e\u300c\u300d\uff5c\ufe41\ufe42\uff40,.\uff0c\u3002\uff01\uff1f!?:\uff1a;\uff1b\r\n]+";
        // The class is negated and ends in `+`, so every run of characters outside the allowed set
        // matches and is removed.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // `find()` is only used to decide on the warning toast; `replaceAll` below resets the
        // matcher and scans from the start again.
        boolean result = m.find();
        if (result) {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    /**
     * Same rewrite-and-move-cursor loop as `SearchWather`, using the digits-only filter.
     */
    class SearchWathernumbar implements TextWatcher {
        private EditText editText;

        public SearchWathernumbar(EditText editText) {
            super();
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String editable = editText.getText().toString();
            String str = stringFilternumbar(editable.toString());
            if (!editable.equals(str)) {
                editText.setText(str);
                //设置新的光标所在位置
                editText.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable text) {

        }
    }

    //过滤非数字字符
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        // 只允许数字
        String regEx = "[^0-9]";
        // Example: "12a3" matches at "a", a toast is shown, and "123" is returned; "123" has no
        // match and comes back unchanged with no toast.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        boolean result = m.find();
        if (result) {
            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();
    }


    /**
     * Sends the user id with the record id and case id to the presenter's `initNew`, using the
     * read endpoint constant. In add mode `sourceid` and `anjianbiaoshi` are still null at this
     * point.
     */
    private void initNew() {
        JSONObject json = new JSONObject();
        json.put("userId", userid);
        json.put("sourceid", sourceid);
        json.put("anjianbiaoshi", anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD, json.toString());
    }


    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }


    /**
     * Loads the stored record for `sourceid`. The property type (`caichanleixing`) goes along as a
     * query parameter.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProForestBean>() {
            @Override
            public void onSuccess(ProForestBean bean) {
                // The dialog is dismissed on both success and failure so the progress indicator
                // cannot stay up.
                disDialog();
                data1 = bean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProForestBean.class);
    }


    /**
     * Fills the form from `data1`. `caseBean` is rebuilt from the record's case id and number so
     * the single-case save path has a non-null case in detail mode.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etMc.setText(data1.getMingcheng());
        etWz.setText(data1.getWeizhi());
        etSl.setText(data1.getShuliang());
        etJldw.setText(data1.getJiliangdanwei());
        etGz.setText(data1.getGujia());
        etQtxx.setText(data1.getQitaxinxi());

        // Server attachment names are prefixed with `Constants.HTTPIMAGEURL` and marked type "0".
        // The prefix is what `savaData` later uses to tell already-uploaded files from new local
        // ones.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getFujian());
        if (listFormStr.size() > 0) {
            for (String list : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + list, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        distishi();
    }


    /**
     * Each click stream is throttled to one event per 2 seconds, so a double tap does not open two
     * pickers or save twice. The subscriptions are registered through `addDisposable`.
     */
    private void initListen() {
        addDisposable(RxView.clicks(llAnhao)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("isNode", true);
                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }));

        // The owner picker needs a case number first. In multi-case mode it is passed the
        // `anjianbiaoshimore` ids; otherwise it gets the `caseBean`. The current name is passed
        // along when one is already shown, and the result comes back as request 1005.
        addDisposable(RxView.clicks(llCwsyr)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((o) ->
                {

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
                            // The case-number text can be set while `caseBean` is null (the
                            // `anhao` extra alone does that), so this second check blocks the
                            // picker in that case.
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

        addDisposable(RxView.clicks(tvSlCancel)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> finish()));
        addDisposable(RxView.clicks(tvSlSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> savaData()));
    }

    /**
     * Enables or disables every input row and the save button together, and shows or hides both
     * the save and cancel buttons. The toggle in `onCreate` reads `llAnhao.isEnabled()` back as
     * the edit state.
     */
    private void initbianji(Boolean b) {
        llAnhao.setEnabled(b);
        llCwsyr.setEnabled(b);
        etMc.setEnabled(b);
        etWz.setEnabled(b);
        etSl.setEnabled(b);
        etJldw.setEnabled(b);
        etGz.setEnabled(b);
        etQtxx.setEnabled(b);
        tvSlSave.setEnabled(b);
        if (b) {
            tvSlSave.setVisibility(View.VISIBLE);
            tvSlCancel.setVisibility(View.VISIBLE);
        } else {
            tvSlSave.setVisibility(View.GONE);
            tvSlCancel.setVisibility(View.GONE);
        }
    }


    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // The placeholder with empty path and type is the add tile. The item-click handler treats
        // position 0 as that tile, and the save code starts at index 1 to skip it.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Five-column staggered grid for attachment thumbnails.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only position 0, the add tile, reacts to taps. In detail mode it also needs edit
                // mode to be on and hides the keyboard first.
                if (isShowDetails) {
                    if (position == 0) {
                        if (isCanEdit) {
                            // `size()` includes the add tile, so the picker opens while there are
                            // at most 8 files. For example, 8 files gives size 9 and the picker
                            // still opens, while 9 files gives size 10 and the limit toast is
                            // shown.
                            if (fujianlist.size() <= 9) {
                                SoftKeyboardUtils.hideSoftKeyboard(ProForestActivity.this);
                                showClickDialog();
                            } else {
                                ToastUtils.showToast("最多只能选取9个材料");
                            }
                        }
                    }
                } else {
                    if (position == 0) {
                        if (mAdapter != null) {
                            // In add mode the first tap on the add tile turns on delete buttons in
                            // the adapter.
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
        // Any child view click removes the item at that position; the adapter decides which child
        // views report clicks.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
                // Only the add tile is left, so the empty-state hints shown before any file was
                // added are brought back.
                if (fujianlist.size() < 2) {
                    laftView.setVisibility(View.VISIBLE);
                    tvTishiOne.setVisibility(View.VISIBLE);
                    tvTishiTwo.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Unregistering balances the `register` in `onCreate`; otherwise EventBus would keep a
     * reference to the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds a new full-screen popup on each call, listing four sources: gallery, photo, video and
     * audio. Each one asks for its runtime permissions through PermissionX and then starts a
     * picker with its own request code, which `onActivityResult` handles.
     */
    private void showClickDialog() {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        // Match-parent size lets the dimmed background view `R.id.view` cover the screen, and
        // tapping it dismisses the popup.
        avatorPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(inflate);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        inflate.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        // The `title` and `icon` arrays are matched by index, and the 4 in the loop below must
        // equal their length.
        String[] title = {"从相册中选择", "拍照", "视频", "语音"};
        int[] icon = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView element2Icon = inflate.findViewById(R.id.recycle);
        element2Icon.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> beanList = new ArrayList<>();
        for (int j = 0; j < 4; j++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(title[j]);
            bean.setIcon(icon[j]);
            beanList.add(bean);
        }
        NodeSelectMediaAdapter selectAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, beanList);
        element2Icon.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request codes: 1002 gallery, 1006 photo, 1001 video, 1003 audio recording.
                // Storage permissions are requested in every case; camera and microphone are added
                // as the source needs them.
                switch (position) {
                    case 0:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent selectpic = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        selectpic.putExtra("is_interview", true);
                                        // `fujianlist` includes the add tile, so `10 - size()` is
                                        // the number of files still allowed up to 9. With 3 files
                                        // (size 4) the gallery may return at most 6 more.
                                        selectpic.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(selectpic, 1002);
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
                                        Intent cameraIntent = new Intent(mContext, FastCameraActivity.class);
                                        cameraIntent.putExtra("isBack", true);
                                        startActivityForResult(cameraIntent, 1006);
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
                                        Intent cameraIntent = new Intent(mContext, VideoCameraActivity.class);
                                        cameraIntent.putExtra("isBack", true);
                                        startActivityForResult(cameraIntent, 1001);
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
                // The popup closes as soon as an option is tapped. The permission callback runs
                // later, after the popup is already gone.
                avatorPopupWindow.dismiss();
            }
        });

        avatorPopupWindow.showAtLocation(inflate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Results are only read when `RESULT_OK`. Media results append one new local item of type "1",
     * or several for the gallery, then refresh the grid and hide the empty hints.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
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
                // The gallery returns a list of paths under `IMG_LIST`, while the recorder (1003)
                // returns a single string under the same key.
                ArrayList<String> list = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < list.size(); i++) {
                    fujianlist.add(new NodeBean(list.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));

                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                // The owner belongs to a case, so it is cleared when the case number changes.
                // Picking the same case again keeps it.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1005) {//选择财务所有人返回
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
     * Hides the three empty-state hints once at least one file sits behind the add tile. Only the
     * delete handler shows them again.
     */
    private void distishi() {
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the save request and posts it through the presenter's `uploadHttp`. `filePath` is the
     * comma-joined server file list, or empty when there are no attachments. `savaData` calls this
     * directly when nothing needs uploading; it is also part of `ProCollectView`.
     */
    @Override
    public void setFileList(String filePath) {
        // Run on the UI thread because it reads view text and shows a dialog, so it works
        // whichever thread calls it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject json = new JSONObject();
                // Multi-case saves take the case number from the `anhao` extra and the case ids
                // from `anjianbiaoshimore`; single-case saves take both from `caseBean`.
                if (isMore) {
                    json.put("anhao", anhao);
                    json.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    json.put("anhao", caseBean.getAnhao());
                    json.put("anjianbiaoshi", caseBean.getId());
                }
                json.put("caiwusuoyouren", tvCwsyr.getText().toString());
                json.put("mingcheng", etMc.getText().toString());
                json.put("shuliang", etSl.getText().toString());
                json.put("jiliangdanwei", etJldw.getText().toString());
                json.put("gujia", etGz.getText().toString());
                json.put("qitaxinxi", etQtxx.getText().toString());
                json.put("weizhi", etWz.getText().toString());
                // `id` is only sent when a record id exists, that is in detail mode, so the same
                // endpoint gets an update rather than a new entry.
                if (!TextUtils.isEmpty(sourceid)) {
                    json.put("id", sourceid);
                }
                json.put("fujian", filePath);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJISENLIN, json.toString(), ProForestActivity.this);
            }
        });
    }

    /**
     * Runs the required-field checks in order and stops at the first empty one with a toast. Price
     * and other information are optional. Once valid, it picks the path for attachments: none goes
     * straight to `setFileList` with "", and otherwise the upload is handed to the presenter.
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
        if (TextUtils.isEmpty(etMc.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(etWz.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入位置");
            return;
        }
        if (TextUtils.isEmpty(etSl.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入数量");
            return;
        }
        if (TextUtils.isEmpty(etJldw.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入计量单位");
            return;
        }
        if (isShowDetails) {
            //编辑更新
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Index 0 of fujianlist is the "add" tile, not a file, so it is skipped when the
                // paths are split. The list itself keeps it, so the grid keeps its add tile.
                ArrayList<String> listseleted = new ArrayList<>();
                ArrayList<String> listnotseleted = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    // Paths carrying the server prefix were loaded in `initRec`, so only the
                    // stripped name is kept. Any other path is a new local file that still has to
                    // be uploaded.
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        listseleted.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        listnotseleted.add(fujianlist.get(i).getPath());
                    }
                }
                // When no new files were added the server names are joined directly, e.g.
                // ["a.jpg","b.mp4"] becomes "a.jpg,b.mp4", and no upload is needed.
                if (listnotseleted.size() == 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < listseleted.size(); i++) {
                        stringBuilder.append(listseleted.get(i));
                        if (i != listseleted.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    setFileList(stringBuilder.toString());
                } else {
                    // The presenter gets both the kept server names and the new local paths, plus
                    // the case number.
                    mvpPresenter.editOss(mContext, listseleted, listnotseleted, caseBean.getAnhao());
                }
            }
        } else {
            //新添加
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                strings = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }
                // The case number passed with the upload follows the same multi-case and
                // single-case split as `setFileList`.
                if (isMore) {
                    mvpPresenter.uploadOss(mContext, strings, anhao);
                } else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                }
            }
        }

    }

    /**
     * Required by `ProCollectView`; this screen does nothing with it.
     */
    @Override
    public void setDate(Date date, int typetag) {

    }

    //接收传过来的财务所有人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // Runs on the main thread per the `@Subscribe` mode and keeps the carrier's bean in
        // `resdataBean`.
        resdataBean = carrier.getDataBean();
        resdataBean.getMingcheng();
    }
}
