/*
 * Drives a form for recording one land-use-right property item against an enforcement case, either
 * as a new entry or as a loaded record that can be switched into edit mode. The presence of a
 * "sourceid" extra picks the mode, and in details mode the record is fetched and copied into the
 * views. Attachments live in fujianlist behind a fixed "add" tile at index 0, filled from four
 * media screens through onActivityResult. savaData validates the form and hands the attachment
 * paths to the presenter, and setFileList turns the view state plus the final attachment string
 * into the JSON save request.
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
import androidx.recyclerview.widget.OrientationHelper;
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProLandtenureBean;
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
 * Acts as the ProCollectView for ProCollectAddPresent, so the presenter reports back through
 * setFileList and setDate. The ButterKnife fields below are only valid between bind in onCreate
 * and unbind in onDestroy.
 */
public class ProLandtenureActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {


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
    @BindView(R.id.tv_syqlx)
    TextView tvSyqlx;
    @BindView(R.id.ll_fclx)
    LinearLayout llFclx;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.tv_pzlx)
    TextView tvPzlx;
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
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_tdsyq_cancel)
    TextView tvTdsyqCancel;
    @BindView(R.id.tv_tdsyq_save)
    TextView tvTdsyqSave;
    @BindView(R.id.title_title)
    TextView titleTitle;

    private Context mContext;
    private NodeCollectAdapter mAdapter;
    /**
     * Attachment tiles shown in the grid. Index 0 is always the empty "add" placeholder, so real
     * attachments start at index 1, and a size of 1 means no attachments.
     */
    private List<NodeBean> fujianlist;
    private String jiedianleixing;
    private PopupWindow avatorPopupWindow;
    /**
     * True only when the screen was opened with a "sourceid" extra, meaning an existing record is
     * shown rather than a new one created.
     */
    private boolean isShowDetails = false;
    /**
     * Set when the details screen is toggled into edit mode, or when the add tile is tapped in new
     * mode. The add tile is ignored in details mode unless this is true.
     */
    private boolean isCanEdit = false;
    private ArrayList<String> syqlxlist = new ArrayList<>();
    private ArrayList<String> zzlxlist = new ArrayList<>();

    private ArrayList<String> strings;
    /**
     * Record loaded by getDetailsSsummon; null until that request succeeds.
     */
    private ProLandtenureBean.DataBean data1;
    /**
     * Case the item is saved against. Set from intent extras in new mode, from data1 in details
     * mode, or from the case picker result.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private String sourceid;
    private String anjianbiaoshi;
    private Unbinder bind;
    private String userid;
    private String name;
    private String anjianbiaoshimore;
    /**
     * True when an "anjianbiaoshimore" extra was supplied; it then routes owner selection to the
     * multi-case picker and makes the save use anhao and anjianbiaoshimore instead of caseBean.
     * Picking a case through the case search resets it to false.
     */
    private Boolean isMore = false;
    /**
     * Case number passed in with the "anjianbiaoshimore" flow; it is uploaded with the attachments
     * and sent in the request when isMore is set.
     */
    private String anhao;
    private RespondentBean.DataBean resdataBean;
    private NodeSelectBean.DataBean dataBean;

    /**
     * Builds the screen in one of two modes. With "sourceid", it shows the stored record read-only
     * with an edit toggle in the top bar. Without it, it prefills the case from intent extras and
     * enables the listeners at once. Both modes then create the attachment grid and send the read
     * notification.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_landtenure);
        bind = ButterKnife.bind(this);
        mContext = this;
        initEditText();
        // The user id is read before initNew runs at the end of onCreate, because initNew puts it
        // into its request.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Registration is paired with the unregister call in onDestroy; handleEvent receives the
        // events.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }
        // Details mode always starts locked. The edit toggle below flips between locked and
        // editable, using llAnhao's enabled state as the current state.
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集("+dataBean.getLabel()+")");
            }
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click handlers are registered here in details mode, which is why they are
                    // not registered in onCreate for that mode.
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Marking every tile type "0", placeholder included, takes the delete
                        // option off the tiles while locked.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        // Tiles return to type "1" only when the loaded record reports a new icon
                        // of "0"; otherwise they keep their current type.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Starts the asynchronous fetch. The fields are filled later by initRec, which depends
            // on fujianlist and mAdapter being created by initAdapter further down.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // A case built from the document case number and id. It is replaced if a "caseBean"
            // extra is also present, because that check comes next.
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
            // Any non-null "anjianbiaoshimore" value, even an empty one, switches on the
            // multi-case flow.
            if (anjianbiaoshimore != null) {
                isMore = true;
            }
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            // In new mode the fields start enabled, so the click handlers are needed at once.
            initListen();
        }
        initAdapter();
        initNew();
        // Keeps numOne showing the current length of the other-information text. It runs alongside
        // the filtering watcher added in initEditText, so it reports the length after filtering.
        etQtxx.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                numOne.setText(s.length() + "");
            }
        });
    }

    /**
     * The name, unit and other-information fields go through the character filter. The certificate
     * number, quantity and valuation fields are reduced to digits only.
     */
    private void initEditText() {
        etMc.addTextChangedListener(new ProLandtenureActivity.SearchWather(etMc));
        etJldw.addTextChangedListener(new ProLandtenureActivity.SearchWather(etJldw));
        etQtxx.addTextChangedListener(new ProLandtenureActivity.SearchWather(etQtxx));
        etZzhm.addTextChangedListener(new ProLandtenureActivity.SearchWathernumbar(etZzhm));
        etSl.addTextChangedListener(new ProLandtenureActivity.SearchWathernumbar(etSl));
        etGz.addTextChangedListener(new ProLandtenureActivity.SearchWathernumbar(etGz));
    }

    /**
     * Removes every character outside the allowed set (ASCII letters and digits, the CJK range,
     * and the listed punctuation, space and line breaks). A toast is shown whenever anything was
     * removed.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_\u2026~\\-\"/@*+'<>{}()\\[\\]=%&$|\u2640\u2642#\u00a5\u00a3\u00a2\u20ac^` \uff5e\u201c\u201d\u3001\uff08\uff09\u2014\u2018\u2019\uff20\u00b7\uff06\uff0a\uff03\u300a\u300b\uffe5\u3008\u3009\uff04\uff3b\uff3d\uffe1\uff5b\uff5d\uffe0\u3010\u3011\uff05\u3016\u3017\uff0f\u3014\u3015\uff3c\u300e\u300f\uff3e\u300c\u300d\uff5c\ufe41\ufe42\uff40,.\uff0c\u3002\uff01\uff1f!?:\uff1a;\uff1b\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Only one toast is shown per call, however many runs of disallowed characters replaceAll
        // then removes.
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    /**
     * Removes every character that is not an ASCII digit, shows a toast if any was found, and
     * trims the result. For example, "12a3" becomes "123" with the toast, while "123" is returned
     * unchanged with no toast.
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

    /**
     * Sends the user id, record id and case id to the presenter's initNew. In new mode, sourceid
     * and anjianbiaoshi are still unset when this runs.
     */
    private void initNew() {
        JSONObject object = new JSONObject();
        object.put("userId", userid);
        object.put("sourceid", sourceid);
        object.put("anjianbiaoshi", anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD, object.toString());
    }

    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }

    /**
     * Requests the stored record by id and property type as query parameters. A loading dialog is
     * shown, and it is dismissed on both success and failure. On failure, handleError processes
     * the error and the form stays empty.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProLandtenureBean>() {
            @Override
            public void onSuccess(ProLandtenureBean proLandtenureBean) {
                disDialog();
                data1 = proLandtenureBean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProLandtenureBean.class);
    }

    private void initRec() {
        // Rebuilding caseBean from the loaded record lets the owner picker and the upload use the
        // record's case.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        tvSyqlx.setText(data1.getShiyongtypeName());
        tvPzlx.setText(data1.getZhengjiantypeName());
        etZzhm.setText(data1.getZhengjianhaoma());
        etMc.setText(data1.getMingcheng());
        etJldw.setText(data1.getJiliangdanwei());
        etSl.setText(data1.getShuliang());
        etGz.setText(data1.getGujia());
        etQtxx.setText(data1.getQitaxinxi());
        // Server files are stored with the Constants.HTTPIMAGEURL prefix and type "0". savaData
        // later uses that prefix to tell existing files apart from newly picked local ones.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getFujian());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        // Hides the empty-attachment hints once at least one file was loaded.
        distishi();
    }

    /**
     * Registers all field click handlers. Each stream uses throttleFirst, so only the first click
     * in any two-second window opens a picker or saves.
     */
    private void initListen() {
        // The case search result comes back in onActivityResult under
        // NormalWorkBenchFragment.CASE_SELECT_CODE.
        addDisposable(RxView.clicks(llAnhao)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("isNode", true);
                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }));
        addDisposable(RxView.clicks(llCwsyr)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Both branches require a case number first. The chosen owner returns under
                    // request code 1005, and the current owner name is passed in as "name" when
                    // one is already set.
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
                            // Even with a case number shown, the single-case picker needs
                            // caseBean. Without it, the same prompt is shown and no screen opens.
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
        addDisposable(RxView.clicks(tvTdsyqCancel)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));
        addDisposable(RxView.clicks(tvSyqlx)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    // The list is cleared and refilled on each click, so repeated clicks never
                    // duplicate entries. The label order here must match the shiyongtype mapping
                    // in setFileList, where the first four labels map to "1" to "4".
                    syqlxlist.clear();
                    syqlxlist.add("建设用地使用权");
                    syqlxlist.add("土地承包经营权");
                    syqlxlist.add("宅基地使用权");
                    syqlxlist.add("海域使用权");
                    syqlxlist.add("其他土地使用权");

                    ShowRollView.getView(this, "所有权类型", syqlxlist, (selectName, position) -> tvSyqlx.setText(selectName));
                }));
        addDisposable(RxView.clicks(tvPzlx)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    // The first two labels map to zhengjiantype "1" and "2" in setFileList, and
                    // any other text maps to "3".
                    zzlxlist.clear();
                    zzlxlist.add("土地证");
                    zzlxlist.add("土地承包证");
                    zzlxlist.add("其他证照");
                    ShowRollView.getView(this, "证照类型", zzlxlist, (selectName, position) -> tvPzlx.setText(selectName));
                }));
        // Save goes through savaData, which validates the form before any upload starts.
        addDisposable(RxView.clicks(tvTdsyqSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    savaData();
                }));

    }

    /**
     * Enables or disables every input and the save button, and shows both the save and cancel
     * buttons only while editable.
     */
    private void initbianji(Boolean canedit) {
        llAnhao.setEnabled(canedit);
        llCwsyr.setEnabled(canedit);
        tvSyqlx.setEnabled(canedit);
        tvPzlx.setEnabled(canedit);
        etZzhm.setEnabled(canedit);
        etMc.setEnabled(canedit);
        etJldw.setEnabled(canedit);
        etSl.setEnabled(canedit);
        etGz.setEnabled(canedit);
        etQtxx.setEnabled(canedit);
        tvTdsyqSave.setEnabled(canedit);
        if (canedit) {
            tvTdsyqSave.setVisibility(View.VISIBLE);
            tvTdsyqCancel.setVisibility(View.VISIBLE);
        } else {
            tvTdsyqSave.setVisibility(View.GONE);
            tvTdsyqCancel.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // The empty NodeBean at index 0 is the "add" tile; click handling and the size limits all
        // assume it is there.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Five-column vertical staggered grid.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, OrientationHelper.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In details mode, only the add tile responds, and only while editable. In new
                // mode, tapping the add tile also puts the adapter into delete mode.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // The size includes the placeholder, so the picker opens with at most 8
                        // attachments present. With 10 entries, meaning 9 attachments, the toast
                        // is shown instead.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProLandtenureActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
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
            }
        });
        // Child clicks delete the tapped tile, using its position in fujianlist.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
                // With only the placeholder left, the hints that distishi hid are shown again.
                if (fujianlist.size() < 2) {
                    laftView.setVisibility(View.VISIBLE);
                    tvTishiOne.setVisibility(View.VISIBLE);
                    tvTishiTwo.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Releases the ButterKnife bindings and the EventBus registration made in onCreate.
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
     * Opens a full-screen bottom popup with four sources: gallery, photo, video and voice. Each
     * source first requests its permissions through PermissionX and, if all are granted, starts
     * its screen with its own request code; otherwise a toast is shown.
     */
    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The backdrop view dismisses the popup when tapped.
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });

        String[] titles = {"从相册中选择", "拍照", "视频", "语音"};
        int[] icons = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};

        RecyclerView recycle = view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(titles[i]);
            bean.setIcon(icons[i]);
            list.add(bean);
        }
        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0: {
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // Limits the gallery pick so the list stays within 10
                                        // entries including the placeholder. With only the
                                        // placeholder, size 1 allows 9 files; with size 9, one
                                        // more is allowed.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    }
                    case 1: {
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
                    }
                    case 2: {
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
                    }
                    case 3: {
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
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
                }
                // The popup is dismissed right after the permission request is started, without
                // waiting for its result.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Handles the results that came back with RESULT_OK; other result codes are ignored. Codes
     * 1001, 1002, 1003 and 1006 append new local files as type "1" tiles and refresh the hints.
     * CASE_SELECT_CODE replaces the case, and 1005 sets the owner name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // A photo arrives as a single path under "take_photo". The grid is refreshed even when
            // that extra is missing.
            if (requestCode == 1006) {
                if (intent.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(intent.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {//语音
                if (intent.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(intent.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {//手机选择
                // The gallery returns a list of paths under "IMG_LIST", and each path becomes its
                // own tile in the order returned.
                ArrayList<String> imgList = intent.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < imgList.size(); i++) {
                    fujianlist.add(new NodeBean(imgList.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {//拍摄视频
                if (intent.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(intent.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                // Choosing a case through the case search always leaves the multi-case flow.
                caseBean = intent.getParcelableExtra("caseInfo");
                isMore = false;
                // When the case number changes, the owner field is cleared so an owner picked for
                // another case is not kept.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())){
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {

            }else if (requestCode == 1005) {
                // A returned null name clears the owner field rather than keeping the old one.
                if (intent!=null){
                    name = intent.getStringExtra("name");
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
     * Hides the three empty-attachment hints once a real attachment exists, meaning a size of 2 or
     * more with the placeholder. It never shows them again; the delete handler does that.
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

    }

    /**
     * Builds and sends the save request once the final attachment string is known. It is called
     * directly by savaData when no upload is needed, and runOnUiThread lets it be called from any
     * thread because it reads views.
     */
    @Override
    public void setFileList(String fileList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject object = new JSONObject();
                // In the multi-case flow, the case number and id come from the intent. Otherwise
                // they come from caseBean, which must be set by this point.
                if (isMore) {
                    object.put("anhao", anhao);
                    object.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    object.put("anhao", caseBean.getAnhao());
                    object.put("anjianbiaoshi", caseBean.getId());
                }
                object.put("caiwusuoyouren", tvCwsyr.getText().toString());
                object.put("qitaxinxi", etQtxx.getText().toString());

                // Maps the use-right label to its code. For example, the third label gives "3",
                // and any text that matches none of the four gives "5".
                if ("建设用地使用权".equals(tvSyqlx.getText().toString())) {
                    object.put("shiyongtype", "1");
                } else if ("土地承包经营权".equals(tvSyqlx.getText().toString())) {
                    object.put("shiyongtype", "2");
                } else if ("宅基地使用权".equals(tvSyqlx.getText().toString())) {
                    object.put("shiyongtype", "3");
                } else if ("海域使用权".equals(tvSyqlx.getText().toString())) {
                    object.put("shiyongtype", "4");
                } else {
                    object.put("shiyongtype", "5");
                }
                if ("土地证".equals(tvPzlx.getText().toString())) {
                    object.put("zhengjiantype", "1");
                } else if ("土地承包证".equals(tvPzlx.getText().toString())) {
                    object.put("zhengjiantype", "2");
                } else {
                    object.put("zhengjiantype", "3");
                }
                object.put("zhengjianhaoma", etZzhm.getText().toString());
                object.put("mingcheng", etMc.getText().toString());
                object.put("jiliangdanwei", etJldw.getText().toString());
                object.put("shuliang", etSl.getText().toString());
                object.put("gujia", etGz.getText().toString());
                // The id is sent only for an existing record, so the same request serves both
                // creating and updating.
                if (!TextUtils.isEmpty(sourceid)) {
                    object.put("id", sourceid);
                }
                // A comma-joined list of server paths, or an empty string when there are no
                // attachments.
                object.put("fujian", fileList);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJITUDISHIYONG, object.toString(), ProLandtenureActivity.this);
            }
        });

    }


    /**
     * Checks six required fields in a fixed order and stops at the first empty one with a prompt.
     * It then chooses how the attachments are resolved before setFileList builds the request.
     * Without attachments, setFileList is called directly with an empty string.
     */
    public void savaData() {
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
            return;
        } else if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
            return;
        } else if (TextUtils.isEmpty(tvSyqlx.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择使用权类型");
            return;
        } else if (TextUtils.isEmpty(tvPzlx.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择证照类型");
            return;
        } else if (TextUtils.isEmpty(etZzhm.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入证照号码");
            return;
        } else if (TextUtils.isEmpty(etGz.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入估值");
            return;
        } else {
            // In details mode, existing server files are kept separate from newly picked local
            // paths.
            if (isShowDetails) {
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // Skips the placeholder at index 0 so only real attachment paths are split and uploaded.
                    ArrayList<String> oldlist = new ArrayList<>();
                    ArrayList<String> newlist = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        // Existing files are recognised by the URL prefix that initRec added,
                        // which is removed again to get the stored path.
                        if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                            oldlist.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                        } else {
                            newlist.add(fujianlist.get(i).getPath());
                        }
                    }
                    // When nothing new was picked, no upload is needed, and the old paths are
                    // joined directly. For example, old paths a and b give "a,b".
                    if (newlist.size() == 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < oldlist.size(); i++) {
                            sb.append(oldlist.get(i));
                            if (i != oldlist.size() - 1) {
                                sb.append(",");
                            }
                        }
                        setFileList(sb.toString());
                    } else {
                        // New files go to the presenter's editOss together with the kept old paths
                        // and the case number.
                        mvpPresenter.editOss(mContext, oldlist, newlist, caseBean.getAnhao());
                    }
                }
            } else {
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    strings = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        strings.add(fujianlist.get(i).getPath());
                    }
                    // In new mode, every attachment is local, and all of them are uploaded under
                    // the case number used for this save.
                    if (isMore) {
                        mvpPresenter.uploadOss(mContext, strings, anhao);
                    } else {
                        mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                    }
                }
            }
        }
    }


    /**
     * Receives EventBusCarrier events on the main thread and keeps the carried data bean in
     * resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        resdataBean = eventBusCarrier.getDataBean();
        resdataBean.getMingcheng();
    }

    /**
     * Watcher that keeps only allowed characters in a text field, using stringFilter.
     */
    class SearchWather implements TextWatcher {
        private EditText editText;

        public SearchWather(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than the changed span, so a paste is filtered in one
            // pass.
            String result = editText.getText().toString();
            String replace = ProLandtenureActivity.stringFilter(result.toString());
            // Writing back only when something was removed stops the loop: setText fires this
            // watcher again, but the second pass finds nothing to change. The cursor is then moved
            // to the end of the filtered text.
            if (!result.equals(replace)) {
                editText.setText(replace);
                editText.setSelection(replace.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    /**
     * Same write-back pattern as SearchWather, but keeps digits only through stringFilternumbar.
     */
    class SearchWathernumbar implements TextWatcher {
        private EditText editText;

        public SearchWathernumbar(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String result = editText.getText().toString();

            // Because stringFilternumbar also trims, any text it changes is written back, and the
            // cursor is placed at its end.
            String replace = ProLandtenureActivity.stringFilternumbar(result.toString());
            if (!result.equals(replace)) {
                editText.setText(replace);
                editText.setSelection(replace.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

}
