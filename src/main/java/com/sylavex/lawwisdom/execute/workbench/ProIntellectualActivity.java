/*
 * Lets a user create, view or edit an asset record. The record holds a case number, an owner, a
 * certificate type from a fixed list of three, a certificate number, a name, a unit, a quantity, a
 * valuation and media attachments. When the intent carries "sourceid", the screen opens read-only,
 * loads the stored record, and the title bar's edit menu switches it between read-only and
 * editable; otherwise it opens editable and takes the case from intent extras. Attachments live in
 * fujianlist, whose index 0 is the add tile, and onActivityResult appends results from the album,
 * camera, video and audio screens. savaData validates the form and either hands files to the
 * presenter's upload methods or calls setFileList directly, and setFileList builds the JSON record
 * and posts it through the presenter.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProIntellectualBean;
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
 * Serves as the view of its own ProCollectAddPresent, which createPresenter builds and the code
 * reaches through mvpPresenter.
 */
public class ProIntellectualActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {

    @BindView(R.id.title_title)
    TextView titleTitle;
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
    @BindView(R.id.tv_zzlx)
    TextView tvZzlx;
    @BindView(R.id.ll_zlx)
    LinearLayout llZlx;
    @BindView(R.id.et_zzhm)
    EditText etZzhm;
    @BindView(R.id.ll_zzhm)
    LinearLayout llZzhm;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    @BindView(R.id.et_jldw)
    EditText etJldw;
    @BindView(R.id.ll_jldw)
    LinearLayout llJldw;
    @BindView(R.id.et_sl)
    EditText etSl;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.et_gz)
    EditText etGz;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.tv_zs_cancel)
    TextView tvZsCancel;
    @BindView(R.id.tv_zs_save)
    TextView tvZsSave;
    private Context mContext;//Activity引用
    /**
     * Backs the attachment grid, since mAdapter is built on this same list. Index 0 is always the
     * add-tile placeholder, so a size of 1 means no attachments. Each NodeBean carries a path and
     * a type, where "0" marks it not editable and "1" editable.
     */
    private List<NodeBean> fujianlist;
    private NodeCollectAdapter mAdapter;
    private PopupWindow avatorPopupWindow;
    private String userid;
    private Unbinder bind;
    /**
     * Selected case. It is filled from intent extras, from the case picker, or rebuilt from the
     * loaded record. When isMore is false, its getAnhao and getId supply the anhao and
     * anjianbiaoshi fields of the saved record.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private NodeSelectBean.DataBean dataBean;
    private RespondentBean.DataBean resdataBean;
    private String name;
    /**
     * Local attachment paths collected by savaData in add mode and passed to the presenter for
     * upload.
     */
    private ArrayList<String> strings;
    /**
     * Case number from the "anhao" extra. It is sent in place of caseBean's number whenever isMore
     * is true.
     */
    private String anhao;
    private String jiedianleixing;
    private String sourceid;
    /**
     * Record loaded by getDetailsSsummon. It stays null until that request succeeds, and the edit
     * toggle checks it before reading getNewIcon.
     */
    private ProIntellectualBean.DataBean data1;
    /**
     * True only when the intent has "sourceid". It selects the view/edit path over the add path in
     * onCreate, in the grid click handler and in savaData.
     */
    private boolean isShowDetails = false;
    /**
     * Case identifier from the "anjianbiaoshimore" extra. Its presence sets isMore.
     */
    private String anjianbiaoshimore;
    /**
     * Whether attachments may be added in detail mode. The add tile only opens the media picker
     * while this is true.
     */
    private boolean isCanEdit = false;
    private ArrayList<String> zzlxlist = new ArrayList<>();
    /**
     * True when the screen was opened with anjianbiaoshimore. The owner picker, upload and payload
     * then use anhao and anjianbiaoshimore instead of caseBean. Picking a case resets it to false.
     */
    private Boolean isMore = false;
    /**
     * Case identifier sent with initNew in detail mode. It is null in add mode.
     */
    private String anjianbiaoshi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_intellectual);
        bind = ButterKnife.bind(this);
        mContext = ProIntellectualActivity.this;

        // Attaches the input filters before any text is set, so the values loaded later by initRec
        // also pass through them.
        initEditText();
        // The current user's id as a string, sent with initNew.
        userid = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // Registered here and unregistered in onDestroy, so handleEvent only receives events while
        // the activity exists.
        EventBus.getDefault().register(ProIntellectualActivity.this);

        topView.setFinishActivity(ProIntellectualActivity.this);
        // A "sourceid" extra means an existing record is opened, and the remaining extras name its
        // asset type and case.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }

        // Detail mode starts read-only. Form listeners are not attached here and only get attached
        // when the edit menu is tapped.
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            // The edit menu toggles between read-only and editable on every tap.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Attaches the form's click listeners, which detail mode does not set up at
                    // creation.
                    initListen();
                    // llAnhao's enabled state stands in for the current mode, because initbianji
                    // enables or disables it together with every other input. Enabled means
                    // editing, so this tap switches to read-only.
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Marks every attachment, including the placeholder, as not editable.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");

                        }
                        mAdapter.notifyDataSetChanged();

                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            // Attachments are marked editable only once the record has loaded and
                            // its getNewIcon is "0". Otherwise they keep their current type.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }

                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Requests the stored record asynchronously, then disables all inputs until the user
            // taps the edit menu.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }

            // A case given as two plain strings is wrapped in a RecordsBean. The identifier goes
            // first and the number second, the same order initRec uses.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String wenshuanahao = getIntent().getStringExtra("wenshuanahao");
                String wenshuajbs = getIntent().getStringExtra("wenshuajbs");
                this.caseBean =  new ExecuteCaseListBean.DataBean.RecordsBean(wenshuajbs, wenshuanahao);
                tvAh.setText(wenshuanahao);
            }

            // A parceled case overrides the one built from the two strings above and replaces the
            // shown case number.
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            if (getIntent().hasExtra("anjianbiaoshimore")) {
                anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
            }
            // Any non-null anjianbiaoshimore, even an empty one, switches saving to the multi-case
            // path.
            if (anjianbiaoshimore != null) {
                isMore = true;
            }
            // A non-empty "anhao" extra replaces any case number shown so far. The field itself is
            // kept even when empty.
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            // Add mode is editable from the start, so its listeners are attached immediately.
            initListen();
        }
        // Creates fujianlist and mAdapter. The detail request above has already been issued, and
        // initRec relies on both of them existing by the time its response is handled.
        initAdapter();

        // Reports the screen as opened to the server. In add mode, sourceid and anjianbiaoshi are
        // still null here.
        initNew();
    }

    private void initEditText() {
        // The name and unit fields accept the broad character set of stringFilter.
        etMc.addTextChangedListener(new SearchWather(etMc));
        etJldw.addTextChangedListener(new SearchWather(etJldw));
        // The certificate number, quantity and valuation fields accept digits only.
        etZzhm.addTextChangedListener(new SearchWathernumbar(etZzhm));
        etSl.addTextChangedListener(new SearchWathernumbar(etSl));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
    }


    /**
     * Re-filters the whole field after every change and writes back the result only if something
     * was removed.
     */
    class SearchWather implements TextWatcher {
        private EditText editText;

        public SearchWather(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = editText.getText().toString();
            String s1 = stringFilter(content.toString());
            // The equality check ends the loop. setText fires onTextChanged again, but the
            // filtered text comes back unchanged, so no further write happens.
            if (!content.equals(s1)) {
                editText.setText(s1);
                // Puts the cursor at the end, since setText would otherwise reset the cursor
                // position.
                editText.setSelection(s1.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Same write-back scheme as SearchWather, but using the digit filter.
     */
    class SearchWathernumbar implements TextWatcher {
        private EditText editText;

        public SearchWathernumbar(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content = editText.getText().toString();
            String s1 = stringFilternumbar(content.toString());
            if (!content.equals(s1)) {
                editText.setText(s1);
                editText.setSelection(s1.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Removes every run of characters outside the allowed set and shows one toast per call if
     * anything was removed. Example: "a\tb" contains a tab, which is not in the set (only \r, \n
     * and space are), so the result is "ab".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Negated class: letters, digits, the CJK range 4E00–9FA5, space, line breaks and the
        // listed punctuation survive, and everything else matches.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+'<>{}()\\[\\]=%&$|♀♂#¥£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜﹁﹂｀,.，。！？!?:：;；\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    /**
     * Deletes every non-digit, so "1.5" becomes "15" and "-3" becomes "3". These fields therefore
     * cannot hold signs or decimal points.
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

    private void initNew() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userid);
        jsonObject.put("sourceid", sourceid);
        jsonObject.put("anjianbiaoshi", anjianbiaoshi);
        // Sends userId, sourceid and anjianbiaoshi as a JSON string to the read-marking endpoint.
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD, jsonObject.toString());
    }


    /**
     * Builds the presenter with this activity as its ProCollectView.
     */
    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }

    /**
     * 获取采集详情
     */
    private void getDetailsSsummon() {
        // The loading dialog is dismissed in both callbacks, so a failed request does not leave it
        // showing.
        showDialog();
        // The id and asset type are appended to the query string as they are, with no encoding.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProIntellectualBean>() {
            @Override
            public void onSuccess(ProIntellectualBean bean) {
                disDialog();

                // data1 must be stored before initRec runs, because initRec and the edit toggle
                // both read it.
                data1 = bean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProIntellectualBean.class);

    }

    /**
     * Copies the loaded record into the form and the attachment grid.
     */
    private void initRec() {
        // Rebuilds caseBean from the loaded record, so a save without re-picking a case still
        // sends this record's case number and identifier.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        tvZzlx.setText(data1.getTypeName());
        etZzhm.setText(data1.getZhengzhaohaoma());
        etMc.setText(data1.getMingcheng());
        etJldw.setText(data1.getJiliangdanwei());
        etSl.setText(data1.getShuliang());
        etGz.setText(data1.getGuzhi());
        // The stored attachment string is split into paths. Each one is prefixed with HTTPIMAGEURL
        // and typed "0", and savaData later uses that prefix to tell server files from newly added
        // local ones.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getFujian());
        if (listFormStr.size() > 0) {
            for (String string : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + string, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        // Hides the empty-attachment hints once at least one path has been added.
        distishi();
    }


    /**
     * Each click stream keeps only the first click in any two seconds, so a double tap cannot open
     * two pickers or save twice.
     */
    private void initListen() {

        // Case picker; its result returns with CASE_SELECT_CODE and is handled in
        // onActivityResult.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);

        }));
        // Owner picker; both branches return their result with request code 1005. A case number
        // must be shown first, and the current owner name is passed along when present.
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            // The multi-case path identifies the case with anjianbiaoshimore. The single-case path
            // below needs caseBean instead, and refuses when it is null even though a number is
            // displayed.
            if (isMore) {
                if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                    Intent intent = new Intent(ProIntellectualActivity.this, NodeCollectSelectDSRMoreActivity.class);
                    //传案件标识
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
                    Intent intent = new Intent(ProIntellectualActivity.this, NodeCollectSelectDSRActivity.class);
                    //传案号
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
        // Hides the keyboard, then opens a roll picker with three certificate types. The chosen
        // text goes straight into tvZzlx, and setFileList later maps it to a type code.
        addDisposable(RxView.clicks(tvZzlx).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            SoftKeyboardUtils.hideSoftKeyboard(ProIntellectualActivity.this);
            // The list is cleared first so reopening the picker does not append the three options
            // again.
            zzlxlist.clear();
            zzlxlist.add("专利证");
            zzlxlist.add("商标证");
            zzlxlist.add("其他证照");
            ShowRollView.getView(ProIntellectualActivity.this, "证照类型", zzlxlist, (text, position) -> {
                tvZzlx.setText(text);


            });

        }));
        // Cancel closes the screen without saving.
        addDisposable(RxView.clicks(tvZsCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            finish();
        }));

        // Save runs validation and upload through savaData.
        addDisposable(RxView.clicks(tvZsSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            savaData();
        }));
    }

    /**
     * Enables or disables every input and the save button together. The save and cancel buttons
     * are shown only while editable.
     */
    private void initbianji(Boolean b) {
        llAnhao.setEnabled(b);
        llCwsyr.setEnabled(b);
        tvZzlx.setEnabled(b);
        etZzhm.setEnabled(b);
        etMc.setEnabled(b);
        etJldw.setEnabled(b);
        etSl.setEnabled(b);
        etGz.setEnabled(b);
        tvZsSave.setEnabled(b);
        if (b) {
            tvZsSave.setVisibility(View.VISIBLE);
            tvZsCancel.setVisibility(View.VISIBLE);
        } else {
            tvZsSave.setVisibility(View.GONE);
            tvZsCancel.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Recreated here, so the list always begins with exactly one placeholder at index 0.
        fujianlist = new ArrayList<>();
        // The placeholder is the add tile. Every loop over attachments in savaData starts at index
        // 1 to skip it.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Five-column vertical grid.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5,
                StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In detail mode only the add tile reacts, and only while editing is on. Other
                // tiles do nothing on tap.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // The limit counts the placeholder. A size of 9 (placeholder plus 8) still
                        // opens the picker, while a size of 10 (nine attachments) shows the limit
                        // toast.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProIntellectualActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    if (position == 0) {
                        if (mAdapter != null) {
                            // In add mode, tapping the add tile also turns on the adapter's delete
                            // controls.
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
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the entry at the tapped child's position from the list the adapter
                // displays.
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
                // Once only the placeholder is left, the hints hidden by distishi are shown again.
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
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择方式
     */
    private void showClickDialog() {
        // A full-screen bottom popup. A new instance is built and assigned on each call.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        //第一个参数是宽，第二个是高
        //1.构造一个PopupWindow
        avatorPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes touch and key events, and tappable outside to close it.
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(popView);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //view为根布局的ID
        View sheetView = popView.findViewById(R.id.view);
        // Tapping the popup's root area dismisses it.
        sheetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });

        // Four options; each index matches a case in the switch below.
        String[] title = {"从相册中选择", "拍照", "视频", "语音"};
        int[] icons = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        final RecyclerView mRecyclerView = (RecyclerView) popView.findViewById(R.id.recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        List<FunctionIconNameBean> menuData = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean itemBean = new FunctionIconNameBean();
            itemBean.setTitle(title[i]);
            itemBean.setIcon(icons[i]);
            menuData.add(itemBean);
        }
        NodeSelectMediaAdapter venttyDataAdapter2 = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, menuData);
        mRecyclerView.setAdapter(venttyDataAdapter2);
        venttyDataAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Each option asks for its permissions through PermissionX and starts its capture
                // screen only if all are granted. Request codes are 1002 for the album, 1006 for a
                // photo, 1001 for video and 1003 for audio, and onActivityResult dispatches on
                // these codes.
                switch (i) {
                    case 0:
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(
                                (allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // Caps the album selection so the total stays at nine
                                        // attachments. Example: a size of 3 (placeholder plus 2)
                                        // allows 10 - 3 = 7 more, giving 9.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                        break;
                    case 1:
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(
                                (allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, FastCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                        break;
                    case 2:
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(
                                (allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1001);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                        break;
                    case 3:
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(
                                (allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                        intent.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                        break;
                }
                // The popup closes as soon as an option is tapped, before the permission result
                // arrives.
                avatorPopupWindow.dismiss();
            }
        });
        // Anchored at the bottom centre of the window.
        avatorPopupWindow.showAtLocation(popView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. New attachments are added with type "1" so they count as
        // editable.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                //拍照
                if (data.hasExtra("take_photo")) {
                    //可编辑类型 0 不可编辑  1可编辑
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
                // The album screen returns a list of paths, and each one becomes its own
                // attachment.
                ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < imgList.size(); i++) {
                    fujianlist.add(new NodeBean(imgList.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) { // 选择案号
                ExecuteCaseListBean.DataBean.RecordsBean recordsBean = data.getParcelableExtra("caseInfo");
                caseBean = recordsBean;
                isMore = false;
                // The owner is cleared only when the case number actually changes, because an
                // owner chosen for the old case would no longer apply.
                if (!tvAh.getText().toString().equals(recordsBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(recordsBean.getAnhao());
            } else if (requestCode == 1005) {
                if (data != null) {//当前添加当事人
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

    //已有附件时隐藏提示
    private void distishi() {
        // A size of 2 or more means at least one real attachment beyond the placeholder.
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDate(Date date, int normalNum) {

    }

    @Override
    public void setFileList(String voice) {
        // Runs on the UI thread because it reads the form views. runOnUiThread runs the block at
        // once if already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject paramObject = new JSONObject();
                // The multi-case path sends the number from the "anhao" extra and
                // anjianbiaoshimore. Otherwise caseBean supplies both the number and its id as the
                // case identifier.
                if (isMore){
                    paramObject.put("anhao", anhao);//案号
                    //案件标识
                    paramObject.put("anjianbiaoshi", anjianbiaoshimore);
                }else {
                    paramObject.put("anhao", caseBean.getAnhao());//案号
                    //案件标识
                    paramObject.put("anjianbiaoshi", caseBean.getId());


                }
                //财务所有人
                paramObject.put("caiwusuoyouren", tvCwsyr.getText().toString());
                //证照类型
                if ("专利证".equals(tvZzlx.getText().toString())) {
                    // Type codes: 专利证 gives "0" and 商标证 gives "1". Any other text, including 其他证照,
                    // gives "2".
                    paramObject.put("type", "0");
                } else if ("商标证".equals(tvZzlx.getText().toString())) {
                    paramObject.put("type", "1");
                } else {
                    paramObject.put("type", "2");
                }
                //证照号码
                paramObject.put("zhengzhaohaoma", etZzhm.getText().toString());
                //名称
                paramObject.put("mingcheng", etMc.getText().toString());
                //计量单位
                paramObject.put("jiliangdanwei", etJldw.getText().toString());
                //数量
                paramObject.put("shuliang", etSl.getText().toString());
                //估值
                paramObject.put("guzhi", etGz.getText().toString());
                // sourceid is set only in detail mode, so a new record is sent without an id.
                if (!TextUtils.isEmpty(sourceid)) {
                    //修改时传id
                    paramObject.put("id", sourceid);
                }
                // The attachment value is either a comma-joined path list or an empty string when
                // there are no attachments.
                paramObject.put("fujian", voice);
                // Posts the assembled record as a JSON string to the property save endpoint.
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIIPROPERTY, paramObject.toString(), ProIntellectualActivity.this);
            }
        });

    }

    /**
     * 保存按钮的数据
     */
    public void savaData() {
        // Checks the required fields in screen order and stops at the first empty one. Unit and
        // quantity are not required.
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
            return;
        } else if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
            return;
        } else if (TextUtils.isEmpty(tvZzlx.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择证照类型");
            return;
        } else if (TextUtils.isEmpty(etZzhm.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入证照号码");
            return;
        } else if (TextUtils.isEmpty(etMc.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入名称");
            return;
        } else if (TextUtils.isEmpty(etGz.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入估值");
            return;
        }


        // Edit mode has to keep already-stored files and upload only the new local ones.
        if (isShowDetails) {
            //修改
            if (fujianlist.size() == 1) {
                // Only the placeholder is left, so the record is saved with no attachments.
                setFileList("");
            } else {
                // Skips the placeholder at index 0 when the paths are collected. The adapter shows
                // this same list, so it keeps its add tile.
                ArrayList<String> list = new ArrayList<>();
                // list collects server paths with the prefix removed; list2 collects local paths
                // still to upload.
                ArrayList<String> list2 = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {

                    // Example: HTTPIMAGEURL + "a/b.jpg" is stored as "a/b.jpg", while a path
                    // without the prefix goes to list2.
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        list.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        list2.add(fujianlist.get(i).getPath());
                    }
                }
                // With nothing local, no upload is needed. Example: ["x.jpg","y.jpg"] is joined as
                // "x.jpg,y.jpg" with no trailing comma and saved directly.
                if (list2.size() == 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        stringBuilder.append(list.get(i));
                        if (i != list.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    setFileList(stringBuilder.toString());
                } else {
                    // Passes both the kept server paths and the local files to the presenter,
                    // tagged with the current case number.
                    mvpPresenter.editOss(mContext, list, list2, caseBean.getAnhao());
                }
            }

        } else {

            //添加
            if (fujianlist.size() == 1) {
                // Same no-attachment shortcut as in edit mode.
                setFileList("");
            } else {
                // Skips the placeholder as in edit mode. Every remaining path is local here, so
                // all of them are uploaded.
                strings = new ArrayList<>();
                // Starting at 1 skips the placeholder.
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }
                // The upload is tagged with the intent's case number on the multi-case path and
                // with caseBean's number otherwise.
                if (isMore){
                    mvpPresenter.uploadOss(mContext, strings, anhao);
                }else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());

                }
            }
        }
    }

    /**
     * Delivered on the main thread while the activity is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        // Keeps the respondent data carried by the event in resdataBean.
        resdataBean = eventBusCarrier.getDataBean();
        String mingcheng = resdataBean.getMingcheng();
    }


}
