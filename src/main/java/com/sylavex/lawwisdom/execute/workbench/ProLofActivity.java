/*
 * Collects a stock holding for a case and either creates it or shows and edits a saved one. The
 * fields are case number, owner, stock code, quantity, per-share price, bank account, free text
 * and up to nine attachments. A "sourceid" extra selects detail mode, which fetches the record and
 * keeps the inputs disabled until the title-bar edit button unlocks them; otherwise the form
 * starts empty and editable. Attachments live in fujianlist behind an add tile at index 0 and are
 * filled through onActivityResult. Saving validates the form, hands local files to the presenter
 * for upload, and setFileList posts the JSON record with the comma-joined file names.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProLofBean;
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
 * Works as both the MVP view and the screen: createPresenter supplies mvpPresenter, which initNew,
 * savaData and setFileList call, and the presenter can reach back through the ProCollectView
 * methods.
 */
public class ProLofActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_gp_cancel)
    TextView tvGpCancel;
    @BindView(R.id.tv_gp_save)
    TextView tvGpSave;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.ll_gpdm)
    LinearLayout llGpdm;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.ll_dgjg)
    LinearLayout llDgjg;
    @BindView(R.id.ll_yhzh)
    LinearLayout llYhzh;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.et_gpdm)
    EditText etGpdm;
    @BindView(R.id.et_sl)
    EditText etSl;
    @BindView(R.id.et_dgjg)
    EditText etDgjg;
    @BindView(R.id.et_yhzh)
    EditText etYhzh;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    /**
     * Local paths handed to uploadOss in new mode; a fresh list is built on every save.
     */
    private ArrayList<String> strings;
    private NodeCollectAdapter mAdapter;
    /**
     * Rows shown by mAdapter. initAdapter puts an empty add tile first, so the real attachment
     * count is size minus one and the attachment loops start at 1. Files from the server carry the
     * HTTPIMAGEURL prefix, while local picks keep their plain path.
     */
    private List<NodeBean> fujianlist;
    private Context mContext;
    private PopupWindow avatorPopupWindow;
    /**
     * sourceid, jiedianleixing and anjianbiaoshi are read only from detail-mode extras, and a
     * non-empty sourceid adds "id" to the saved JSON. anjianbiaoshimore is read only in new mode
     * and switches isMore on.
     */
    private String userid, sourceid, anjianbiaoshi, jiedianleixing, anjianbiaoshimore;
    private NodeSelectBean.DataBean dataBean;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * isShowDetails stays fixed once onCreate decides the mode. isCanEdit decides whether the add
     * tile may open the picker in detail mode.
     */
    private boolean isShowDetails = false, isCanEdit = false;
    /**
     * The saved record from the detail request. It is null until the response arrives, which is
     * why the edit toggle checks it before reading newIcon.
     */
    private ProLofBean.DataBean data1;
    private Unbinder bind;
    private String anhao;
    private RespondentBean.DataBean resdataBean;
    private String name;
    /**
     * True when the caller passed "anjianbiaoshimore". Owner picking and saving then use anhao and
     * that id instead of caseBean, until a case picked through search sets it back to false.
     */
    private Boolean isMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_lof);
        bind = ButterKnife.bind(this);
        mContext = this;
        initEditText();
        // Appending "" turns the numeric user id into the string that initNew sends.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Paired with unregister in onDestroy, so handleEvent receives EventBusCarrier posts only
        // while the screen exists.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);

        // Only a detail launch carries "sourceid", and its presence is the single switch between
        // the two branches below.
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
            // Edit toggle. llAnhao's enabled state stands for the current mode because initbianji
            // sets it together with every input: enabled means unlocked, so a tap locks the form,
            // otherwise it unlocks it. Each tap also calls initListen so save, cancel and the
            // pickers get click handlers, which detail mode does not attach in onCreate.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Locking marks every row, the tile included, with type "0" for the
                        // adapter.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        // Unlocking sets type "1" only when the loaded record reports newIcon "0".
                        // Before the details arrive data1 is null and the rows keep their type.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

            // Starts the detail request and disables the inputs straight away, so nothing is
            // editable while the record loads.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // A case chosen elsewhere may arrive as two strings, case number and id, which are
            // wrapped into a RecordsBean. A parcelled "caseBean" extra, read next, replaces it
            // when both are present.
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
            if (anjianbiaoshimore != null) {
                isMore = true;
            }

            // An "anhao" extra replaces the displayed case number only when non-empty; it is also
            // the number used for saving while isMore is set.
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            initListen();
        }
        // initAdapter runs after getDetailsSsummon has started. initRec appends to fujianlist, so
        // it depends on the details callback arriving after onCreate returns.
        initAdapter();
        // Runs in both modes; in new mode sourceid and anjianbiaoshi are still null when put into
        // the JSON.
        initNew();
        // A second watcher on etQtxx, added after the filtering one from initEditText, shows the
        // free text's current length in numOne.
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
     * The free-text field is filtered by stringFilter and the other four fields keep digits only;
     * each watcher rewrites its own EditText.
     */
    private void initEditText() {
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etGpdm.addTextChangedListener(new SearchWathernumbar(etGpdm));
        etSl.addTextChangedListener(new SearchWathernumbar(etSl));
        etDgjg.addTextChangedListener(new SearchWathernumbar(etDgjg));
        etYhzh.addTextChangedListener(new SearchWathernumbar(etYhzh));

    }

    /**
     * Rewrites the field in place whenever stringFilter would remove something, then moves the
     * cursor to the end because setText leaves it at the start. The setText re-enters
     * onTextChanged, but the second pass finds nothing to remove and stops.
     */
    class SearchWather implements TextWatcher {
        private EditText editText;

        public SearchWather(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int
                count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Reads the field itself, not the changed slice, so the comparison covers the whole
            // current text.
            String editable = editText.getText().toString();
            String str = stringFilter(editable.toString());
            if (!editable.equals(str)) {
                editText.setText(str);
                //设置新的光标所在位置
                editText.setSelection(str.length());
                //setText时光标定位在文本的最前面
            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    }

    /**
     * Same in-place rewrite as SearchWather but through stringFilternumbar, so pasting "12a3"
     * leaves "123" in the field and shows the digits-only toast.
     */
    class SearchWathernumbar implements TextWatcher {
        private EditText editText;

        public SearchWathernumbar(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int
                count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String editable = editText.getText().toString();
            String str = stringFilternumbar(editable.toString());
            if (!editable.equals(str)) {
                editText.setText(str);
                //设置新的光标所在位置
                editText.setSelection(str.length());
                //setText时光标定位在文本的最前面
            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    }

    /**
     * 过滤非数字。
     */
    public static String stringFilternumbar(String str)throws PatternSyntaxException {
        // Each non-digit is a match. The toast fires once per call however many there are, and
        // replaceAll drops them all, so "1 2x" returns "12".
        String regEx=  "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();
    }
    /**
     * 过滤特殊字符。
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // The negated class lists the allowed characters; every run of characters outside it is
        // one match and is removed whole, with a toast when at least one is found.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_\u2026~\\-\"/@*+'<>{}()\\[\\]=%&$|\u2640\u2642#\u00a5\u00a3\u00a2\u20ac^` \uff5e\u201c\u201d\u3001\uff08\uff09\u2014\u2018\u2019\uff20\u00b7\uff06\uff0a\uff03\u300a\u300b\uffe5\u3008\u3009\uff04\uff3b\uff3d\uffe1\uff5b\uff5d\uffe0\u3010\u3011\uff05\u3016\u3017\uff0f\u3014\u3015\uff3c\u300e\u300f\uff3e\u300c\u300d\uff5c\ufe41\ufe42\uff40,.\uff0c\u3002\uff01\uff1f!?:\uff1a;\uff1b\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        // Unlike the digit filter, the result is not trimmed, so leading and trailing spaces
        // survive.
        return m.replaceAll("");
    }

    /**
     * Sends the user id plus the detail-mode source and case ids to the presenter's initNew with
     * the read endpoint; in new mode both ids are null.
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
     * Fetches the saved record by id and asset type given in the query string. The loading dialog
     * is closed on success and on failure, and only success fills the form.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProLofBean>() {
            @Override
            public void onSuccess(ProLofBean bean) {
                disDialog();
                data1 = bean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProLofBean.class);
    }

    /**
     * Rebuilds caseBean from the record so the owner picker and a later save have the case id and
     * number.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etGpdm.setText(data1.getGupiaodaima());
        etSl.setText(data1.getShuliang());
        etDgjg.setText(data1.getDangujiage());
        etYhzh.setText(data1.getYihangzhanghao());
        etQtxx.setText(data1.getQitaxinxi());
        // Server names get the HTTPIMAGEURL prefix here, and savaData relies on that prefix to
        // tell stored files from new local ones. An empty list adds nothing, leaving only the tile
        // and the hints.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getFujian());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        distishi();
    }

    /**
     * 点击事件
     */
    private void initListen() {
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));
        // The owner picker needs a case number first. With isMore it opens the multi-case picker
        // keyed by anjianbiaoshimore; otherwise the single-case picker also needs caseBean. The
        // current owner, if any, goes along as "name", and both pickers answer with request code
        // 1005.
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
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
                    // Without caseBean a toast is shown and the picker does not open.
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
        addDisposable(RxView.clicks(tvGpCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            finish();
        }));
        addDisposable(RxView.clicks(tvGpSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            savaData();
        }));

    }


    /**
     * One flag drives every input and the save button. Save and cancel are visible only when
     * editable and GONE otherwise, so they take no space while locked.
     */
    private void initbianji(Boolean boo) {
        llAnhao.setEnabled(boo);
        llCwsyr.setEnabled(boo);
        etGpdm.setEnabled(boo);
        etSl.setEnabled(boo);
        etDgjg.setEnabled(boo);
        etYhzh.setEnabled(boo);
        etQtxx.setEnabled(boo);
        tvGpSave.setEnabled(boo);
        if (boo) {
            tvGpSave.setVisibility(View.VISIBLE);
            tvGpCancel.setVisibility(View.VISIBLE);
        } else {
            tvGpSave.setVisibility(View.GONE);
            tvGpCancel.setVisibility(View.GONE);
        }
    }

    // 初始化Adapter
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        StaggeredGridLayoutManager mstaggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(mstaggeredGridLayoutManager);
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In detail mode the tile opens the popup only while unlocked. In new mode it
                // always does, and the first tap also switches the adapter into delete mode.
                if (isShowDetails) {
                    // 详情
                    if (position == 0 && isCanEdit) {
                        // size includes the tile. Size 9 means the tile plus 8 files, which leaves
                        // room for one more; size 10 means nine files and shows the limit toast.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProLofActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    // 新增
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
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap removes the row at that position. Once only the tile is left
                // (size below 2) the empty-state hints return; distishi is what hides them again.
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

    /**
     * 注销
     */
    @Override
    protected void onDestroy() {
        // Unbinds the ButterKnife views and unregisters from EventBus, undoing the setup in
        // onCreate.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a new full-screen popup on every call and shows it anchored at the bottom; tapping
     * the backdrop view dismisses it. The options come from parallel title and icon arrays, so
     * their order fixes the positions used in the switch below.
     */
    private void showClickDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(contentView);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        contentView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });

        String[] titles = {"从相册中选择", "拍照", "视频", "语音"};
        int[] icons = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView iconRecycle = (RecyclerView) contentView.findViewById(R.id.recycle);
        iconRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> beans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean iconNameBean = new FunctionIconNameBean();
            iconNameBean.setTitle(titles[i]);
            iconNameBean.setIcon(icons[i]);
            beans.add(iconNameBean);
        }

        NodeSelectMediaAdapter iconAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, beans);
        iconRecycle.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position picks the permissions and the target screen: 0 album with 1002, 1 photo
                // with 1006, 2 video with 1001, 3 audio with 1003. Each screen opens only when
                // every requested permission is granted; otherwise a toast is shown.
                switch (position) {
                    case 1:
                        // 拍照
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, deniedList, grantedList) -> {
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
                        // 视频
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, deniedList, grantedList) -> {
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
                        //录音
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, deniedList, grantedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                        intent.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    case 0:
                        // 相册
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, deniedList, grantedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // The album cap counts the tile. With the tile plus 2
                                        // files (size 3), up to 7 more may be picked, keeping the
                                        // total at nine.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                }
                // The popup closes at once, while the permission request finishes later on its own
                // callback.
                avatorPopupWindow.dismiss();
            }
        });
        //将AvatorPopupWindow悬浮在最底层
        avatorPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. Request codes: 1006 photo, 1003 audio, 1002 album,
        // 1001 video, 1005 owner.
        if (resultCode == RESULT_OK) {
            // Each media branch appends new rows with type "1" and then lets distishi hide the
            // hints.
            if (requestCode == 1006) {
                //相机拍照
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {
                //录音
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {
                //相册
                ArrayList<String> img_list = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < img_list.size(); i++) {
                    fujianlist.add(new NodeBean(img_list.get(i), "1"));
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

            } else if (requestCode == 1) {
            } else if (requestCode == 1005) {  //选择所有人
                // A null name clears the owner field; any other value is shown and kept in name.
                if (data != null) {
                    String Name = data.getStringExtra("name");
                    name = Name;
                    if (name != null) {
                        tvCwsyr.setText(Name);
                    } else {
                        tvCwsyr.setText("");
                    }
                }
            }

        }

    }

    /**
     * Hides the hints once at least one attachment sits beside the tile. It never shows them
     * again; the delete handler does that.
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
     * Runs its body on the UI thread, so it can be called from an upload callback. Case number and
     * id come from anhao and anjianbiaoshimore when isMore is set, otherwise from caseBean. "id"
     * is added only when sourceid is set, which happens only in detail mode, and fujian carries
     * the joined file names or "".
     */
    @Override
    public void setFileList(String imglist) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject object = new JSONObject();
                if (isMore) {
                    object.put("anhao", anhao);
                    object.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    object.put("anhao", caseBean.getAnhao());
                    object.put("anjianbiaoshi", caseBean.getId());
                }
                object.put("caiwusuoyouren", tvCwsyr.getText().toString());
                object.put("gupiaodaima", etGpdm.getText().toString());
                object.put("shuliang", etSl.getText().toString());
                object.put("dangujiage", etDgjg.getText().toString());
                object.put("yihangzhanghao", etYhzh.getText().toString());
                object.put("qitaxinxi", etQtxx.getText().toString());
                if (!TextUtils.isEmpty(sourceid)) {
                    object.put("id", sourceid);
                }
                object.put("fujian", imglist);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIGUPIAO, object.toString(), ProLofActivity.this);

            }
        });
    }

    /**
     * Checks the required fields in screen order and shows a toast for the first empty one; the
     * free text is optional. A list size of 1 means only the tile, so an empty file string goes
     * straight to setFileList.
     */
    public void savaData() {
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
        } else if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
        } else if (TextUtils.isEmpty(etGpdm.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入股票代码");
        } else if (TextUtils.isEmpty(etSl.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入数量");
        } else if (TextUtils.isEmpty(etDgjg.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入单股价格");
        } else if (TextUtils.isEmpty(etYhzh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入银行账号");
        } else {
            if (isShowDetails) {
                // 详情
                /**
                 * 详情修改
                 * 有图片
                 * 获取到需要上传的，服务器返回的组成新的字符串以“，”拼接
                 * 无图片
                 * 直接传空字符串
                 */
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // Skips the add tile at index 0 so only real attachments are split below; the
                    // list keeps the tile.
                    // 服务器上已有的文件
                    ArrayList<String> strings = new ArrayList<>();
                    // 需要上传的本地文件
                    ArrayList<String> strings1 = new ArrayList<>();
                    // With [tile, HTTPIMAGEURL + "a.jpg", "/sdcard/b.jpg"], "a.jpg" is kept as a
                    // stored name and "/sdcard/b.jpg" goes to the upload list.
                    for (int i = 1; i < fujianlist.size(); i++) {
                        if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                            strings.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                        } else {
                            strings1.add(fujianlist.get(i).getPath());
                        }
                    }
                    // With no local files nothing is uploaded: ["a.jpg", "c.jpg"] becomes
                    // "a.jpg,c.jpg", and the separator goes only between names.
                    if (strings1.size() == 0) {
                        // 全是服务器内的图片 无需上传 直接构造字符串返回
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < strings.size(); i++) {
                            builder.append(strings.get(i));
                            if (i != strings.size() - 1) {
                                builder.append(",");
                            }
                        }
                        setFileList(builder.toString());
                    } else {
                        // 上传oss
                        mvpPresenter.editOss(mContext, strings, strings1, caseBean.getAnhao());
                    }
                }
            } else {
                // 新增
                /**
                 * 新增
                 * 无图片
                 * 直接传空字符串
                 * 有图片
                 * 拼接以“，”格式
                 */
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // Skips the add tile at index 0 so only the picked local paths are handed to the upload.
                    strings = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        strings.add(fujianlist.get(i).getPath());
                    }
                    // The upload is keyed by anhao while isMore is set, otherwise by the chosen
                    // case's number.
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
     * Runs on the main thread for each EventBusCarrier post and keeps the carrier's data bean in
     * resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier Carrier) {
        resdataBean = Carrier.getDataBean();
        resdataBean.getMingcheng();
    }
}
