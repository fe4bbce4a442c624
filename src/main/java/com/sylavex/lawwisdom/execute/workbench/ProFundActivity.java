/*
 * Shows a form for one node-collection record, with text fields, a picked party and a five-column
 * grid of attachments, in two modes chosen in onCreate. When the intent carries "sourceid" the
 * record is fetched over HTTP, shown locked, and the top-right menu toggles editing; otherwise a
 * new record is entered with listeners active at once. Attachments come from a bottom popup that
 * starts picker, camera, video or recorder activities, whose results onActivityResult appends to
 * fujianlist. Saving runs savaData, which validates and either hands local files to the
 * presenter's OSS upload or calls setFileList directly, and setFileList posts the form JSON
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
import com.permissionx.guolindev.callback.RequestCallback;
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProFundBean;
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
 * MvpActivity base whose mvpPresenter comes from createPresenter; the ProCollectView callbacks
 * setFileList and setDate are implemented here.
 */
public class ProFundActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_fe)
    EditText etFe;
    @BindView(R.id.et_gz)
    EditText etGz;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_jj_cancel)
    TextView tvJjCancel;
    @BindView(R.id.tv_jj_save)
    TextView tvJjSave;

    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    @BindView(R.id.ll_fe)
    LinearLayout llFe;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.title_title)
    TextView titleTitle;
    /**
     * Adapter over fujianlist; notified after every change to that list.
     */
    private NodeCollectAdapter mAdapter;
    /**
     * Index 0 always holds the add tile NodeBean("", ""), created in initAdapter, so real
     * attachments start at index 1 and size 1 means none. Server paths carry the
     * Constants.HTTPIMAGEURL prefix with type "0"; files picked on the device are added with type
     * "1".
     */
    private List<NodeBean> fujianlist;

    private Context mContext;
    /**
     * Rebuilt on every showClickDialog call and dismissed after any option is tapped or the
     * backdrop view is touched.
     */
    private PopupWindow avatorPopupWindow;

    private Unbinder bind;
    /**
     * Its presence as an intent extra switches the screen to detail mode; it is also the id in the
     * detail GET, in initNew and, when non-empty, in the saved JSON.
     */
    private String sourceid;
    private String jiedianleixing;
    /**
     * True only in detail mode; decides how the grid click handler and savaData branch.
     */
    private boolean isShowDetails = false;
    /**
     * In detail mode gates the add tile; the new-mode add tile sets it true and passes it to
     * mAdapter.setDelete.
     */
    private boolean isCanEdit = false;
    private String userid;
    private String anjianbiaoshi;
    /**
     * Null until getDetailsSsummon succeeds; the edit toggle reads its getNewIcon before changing
     * attachment types.
     */
    private ProFundBean.DataBean data1;
    /**
     * Parcelable from the intent; only its label is used, for the detail-mode title.
     */
    private NodeSelectBean.DataBean dataBean;
    /**
     * Local attachment paths handed to uploadOss in new mode.
     */
    private ArrayList<String> strings;
    /**
     * Set from the intent, rebuilt from data1 in initRec, or replaced by the case search result;
     * its anhao and id feed the picker and the save JSON unless isMore is true.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Filled from each EventBusCarrier received in handleEvent.
     */
    private RespondentBean.DataBean resdataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_fund);
        // Binding must happen before initEdittext, which attaches watchers to the bound EditTexts.
        bind = ButterKnife.bind(this);
        mContext = this;
        initEdittext();
        // The id is appended to "" to form the string sent as userId by initNew.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Required for handleEvent to receive EventBusCarrier posts; matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // Only this extra switches to detail mode; caichanleixing and anjianbiaoshi are read with
        // it for the detail request and initNew.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }
        // Detail mode opens locked: isCanEdit stays false and initbianji(false) below disables the
        // inputs and hides save and cancel.
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // Toggles editing, using llAnhao.isEnabled() as the current state. Each tap also runs
            // initListen, which attaches click handling to the case, party, cancel and save views.
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Locking sets type "0" on every entry, the add tile included.
                        for (int i = 0; i <fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        // Unlocking sets type "1" only when data1 has loaded and its getNewIcon is
                        // "0"; otherwise the types stay as they were.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

            // Asynchronous; the fields and attachments are filled later by initRec in the success
            // callback.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Both extras are needed; they build a minimal caseBean from the id and anhao and show
            // the anhao.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String wenshuanahao = getIntent().getStringExtra("wenshuanahao");
                String wenshuajbs = getIntent().getStringExtra("wenshuajbs");
                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(wenshuajbs, wenshuanahao);
                tvAh.setText(wenshuanahao);
            }
            // Runs after the previous block, so a full caseBean extra replaces one built from the
            // two strings.
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }

            if (getIntent().hasExtra("anjianbiaoshimore")) {
                anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
            }
            // Any non-null anjianbiaoshimore turns on isMore, so the party picker opens the More
            // activity and the save JSON uses anhao and anjianbiaoshimore instead of caseBean.
            if (anjianbiaoshimore != null) {
                isMore = true;
            }
            // The anhao is shown only when non-empty, so an empty extra leaves any earlier tvAh
            // text in place.
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            // In new mode the click handlers are active at once; detail mode attaches them only on
            // the first edit toggle.
            initListen();
        }
        // initAdapter creates fujianlist and mAdapter, which the edit toggle and initRec use.
        initAdapter();
        initNew();
        // Second watcher on etQtxx, next to the filter from initEdittext; it shows the current
        // length in numOne.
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
     * etMc and etQtxx go through stringFilter, while etFe and etGz accept digits only.
     */
    private void initEdittext() {
        etMc.addTextChangedListener(new SearchWather(etMc));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etFe.addTextChangedListener(new SearchWathernumbar(etFe));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
    }

    /**
     * Cleans the text on each change. When filtering alters it, setText fires this watcher again,
     * but that pass finds nothing to strip and stops; the cursor is moved to the end. Example:
     * typing "a" after "12" gives "12a", which is reset to "12".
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
            String string = editText.getText().toString();
            String letter = stringFilternumbar(string);
            if (!string.equals(letter)) {
                editText.setText(letter);
                editText.setSelection(letter.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Same pattern as SearchWathernumbar, with stringFilter as the filter.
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
            String string = editText.getText().toString();
            String letter = stringFilter(string);
            if (!string.equals(letter)) {
                editText.setText(letter);
                editText.setSelection(letter.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Removes every run of characters outside the allowed set of letters, digits, CJK ideographs
     * and the listed punctuation, with one toast if any were found. Example: "a😀b" becomes "ab".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉不在允许范围内的字符
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+'<>{}()\\[\\]=%&$|♀♂#\u00a5£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜﹁﹂｀,.，。！？!?:：;；\r\n]+";
        // The pattern is compiled on every call, that is, on every keystroke in the watched
        // fields.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find only decides whether to toast; replaceAll resets the matcher, so the run found here
        // is still removed.
        boolean flag = m.find();
        if (flag) {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    /**
     * Strips every non-digit and toasts once if any were present; trim has nothing left to remove.
     * Example: "1,500" becomes "1500" and "-5" becomes "5".
     */
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        // 只允许数字
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        boolean flag = m.find();
        if (flag) {
            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();
    }

    /**
     * Sends userId, sourceid and anjianbiaoshi to the presenter; in new mode sourceid and
     * anjianbiaoshi are not set from the intent.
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
     * GETs the record by sourceid and caichanleixing. The loading dialog opened here is closed in
     * both the success and the failure branch; a failure goes to handleError and leaves the form
     * empty.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProFundBean>() {
            @Override
            public void onSuccess(ProFundBean response) {
                disDialog();
                data1 = response.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error errorBean) {
                disDialog();
                handleError(errorBean);
            }
        }, ProFundBean.class);
    }

    private void initRec() {
        // Rebuilds caseBean from the loaded record so the party picker and the upload key have a
        // case to use.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etMc.setText(data1.getMingcheng());
        // Setting text on etFe and etGz passes through the digit filter, so any non-digit
        // characters in the loaded values are stripped and toasted.
        etFe.setText(data1.getFene());
        etGz.setText(data1.getGuzhi());
        etQtxx.setText(data1.getQitaxinxi());
        List<String> list = LawUtils.getListFormStr(data1.getFujian());
        if (list.size() > 0) {
            for (String i : list) {
                // Server attachments get the HTTPIMAGEURL prefix and type "0"; savaData relies on
                // that prefix to tell them from local files.
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + i, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        distishi();
    }

    private void initListen() {
        // throttleFirst(2, SECONDS) keeps only the first tap in each two-second window, so a
        // double tap opens one screen.
        addDisposable(RxView.clicks(llAnhao)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                Intent intent = new Intent(mContext, CaseSearchActivity.class);
                intent.putExtra("isSelected", true);
                intent.putExtra("isNode", true);
                this.startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
            }));
        addDisposable(RxView.clicks(llCwsyr)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                // With isMore the More picker needs only a non-empty tvAh; the other branch also
                // needs caseBean, since that is what the picker receives.
                if (isMore) {
                    if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                        Intent intent = new Intent(this, NodeCollectSelectDSRMoreActivity.class);
                        intent.putExtra("anjianbiaoshimore", anjianbiaoshimore);
                        if (!TextUtils.isEmpty(tvCwsyr.getText().toString())) {
                            intent.putExtra("name", tvCwsyr.getText().toString());
                        }
                        // Request 1005 returns the chosen name, handled in onActivityResult.
                        this.startActivityForResult(intent, 1005);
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
                        this.startActivityForResult(intent, 1005);
                    } else {
                        CustomToast.showToastMultipleClicks("请先选择案号");
                    }
                }
            }));
        addDisposable(RxView.clicks(tvJjCancel)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                finish();
            }));
        //提交
        addDisposable(RxView.clicks(tvJjSave)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                savaData();
            }));
    }

    //设置是否可编辑
    private void initbianji(boolean is) {
        llAnhao.setEnabled(is);
        llCwsyr.setEnabled(is);
        etMc.setEnabled(is);
        etFe.setEnabled(is);
        etGz.setEnabled(is);
        etQtxx.setEnabled(is);
        tvJjSave.setEnabled(is);
        if (is) {
            tvJjSave.setVisibility(View.VISIBLE);
            tvJjCancel.setVisibility(View.VISIBLE);
        } else {
            tvJjSave.setVisibility(View.GONE);
            tvJjCancel.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // Add tile at index 0; attachments appended later always land after it.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Five columns, vertical scroll.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // In detail mode only the add tile responds, and only after editing is unlocked.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {//添加
                        // The limit counts the add tile: with 8 attachments size is 9 and the
                        // popup still opens, with 9 attachments size is 10 and the toast shows.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProFundActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    if (position == 0) {
                        if (mAdapter != null) {
                            // In new mode the first add tap turns on delete in the adapter.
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
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Removes the tapped entry; the adapter fires this for a child view of an item.
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
                // Size below 2 means only the add tile is left, so the hint views that distishi
                // hid are shown again.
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

    private void showClickDialog() {
        // Both dimensions are -1, MATCH_PARENT, so the popup covers the screen and is shown from
        // the bottom.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(contentView, -1, -1);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(contentView);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View popView = contentView.findViewById(R.id.view);
        // The backdrop view dismisses the popup.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
        String[] titles = new String[]{"从相册中选择", "拍照", "视频", "语音"};
        int[] resurces = new int[]{R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recycle = (RecyclerView) contentView.findViewById(R.id.recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycle.setLayoutManager(layoutManager);
        List<FunctionIconNameBean> list = new ArrayList<>();
        // Builds four rows from the parallel titles and resurces arrays; popup positions 0 to 3
        // map to requests 1002, 1006, 1001 and 1003.
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean b = new FunctionIconNameBean();
            b.setTitle(titles[i]);
            b.setIcon(resurces[i]);
            list.add(b);
        }
        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (position) {
                    case 0:
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                    intent.putExtra("is_interview", true);
                                    // Picker limit is 10 minus the list size. Example: add tile
                                    // plus two attachments is size 3, so up to 7 more can be
                                    // chosen.
                                    intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                    startActivityForResult(intent, 1002);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        break;
                    case 1:
                        // Camera and storage are requested; the result comes back under 1006 as
                        // "take_photo".
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, FastCameraActivity.class);
                                    intent.putExtra("isBack", true);
                                    startActivityForResult(intent, 1006);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        break;
                    case 2:
                        // Camera, microphone and storage are requested; the result comes back
                        // under 1001 as "take_video".
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                    intent.putExtra("isBack", true);
                                    startActivityForResult(intent, 1001);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        break;
                    case 3:
                        // Microphone and storage are requested; the recording path comes back
                        // under 1003 as "IMG_LIST".
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                    intent.putExtra("is_upload_osss", false);
                                    startActivityForResult(intent, 1003);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        break;
                }
                // Runs straight after the request starts, so the popup closes whether or not
                // permission is granted.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling a picker leaves the list
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {//拍照
                if (data.hasExtra("take_photo")) {
                    // Each captured or picked file is appended with type "1" after the existing
                    // entries, and distishi hides the hints once one exists.
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {//语音
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {//从相册中选择
                // The album returns a list of paths, each added as its own entry.
                ArrayList<String> str = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < str.size(); i++) {
                    fujianlist.add(new NodeBean(str.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {//视频
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {//案号
                caseBean = data.getParcelableExtra("caseInfo");
                // A case picked by search replaces the isMore path, so the save JSON uses caseBean
                // again.
                isMore = false;
                // The party belonged to the previous case, so it is cleared when the anhao
                // changes.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1005) {
                if (data != null) {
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

    private void distishi() {
        // Size of at least 2 means one real attachment beyond the add tile.
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    //提交表单及附件路径
    @Override
    public void setFileList(String fileList) {
        // Wrapped in runOnUiThread so it can read views and show the dialog whichever thread calls
        // it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // isMore uses the intent's anhao and anjianbiaoshimore; otherwise both come from
                // caseBean.
                if (isMore) {
                    jsonObject.put("anhao", anhao);
                    jsonObject.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    jsonObject.put("anhao", caseBean.getAnhao());
                    jsonObject.put("anjianbiaoshi", caseBean.getId());
                }
                jsonObject.put("caiwusuoyouren", tvCwsyr.getText().toString());
                jsonObject.put("mingcheng", etMc.getText().toString());
                jsonObject.put("fene", etFe.getText().toString());
                jsonObject.put("guzhi", etGz.getText().toString());
                jsonObject.put("qitaxinxi", etQtxx.getText().toString());
                // The id is added only in detail mode, where sourceid is set.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                // fileList is a comma-joined list of server paths, or "" when there are no
                // attachments.
                jsonObject.put("fujian", fileList);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIJIJIN, jsonObject.toString(), ProFundActivity.this);
            }
        });
    }

    //保存
    public void savaData() {
        // Checks run in order and stop at the first empty required field; etGz and etQtxx are
        // optional.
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
        if (TextUtils.isEmpty(etFe.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入份额");
            return;
        }
        if (isShowDetails) {
            // Size 1 means only the add tile, so the form is sent with no attachments.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Skips the add tile at index 0 so only real attachments are collected. Paths carrying
                // the Constants.HTTPIMAGEURL prefix were loaded from the server in initRec and go
                // back with the prefix stripped. Any other path is a local file that still has to
                // be uploaded.
                ArrayList<String> re = new ArrayList<>();
                ArrayList<String> lo = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        re.add((fujianlist.get(i).getPath()).replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        lo.add(fujianlist.get(i).getPath());
                    }
                }
                // With no local files nothing needs uploading and the server paths are joined
                // directly. Example: re ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg".
                if (lo.size() == 0) {
                    //请求后台
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < re.size(); i++) {
                        builder.append(re.get(i));
                        if (i != re.size() - 1) {
                            builder.append(",");
                        }
                    }
                    setFileList(builder.toString());
                } else {
                    //请求oss
                    mvpPresenter.editOss(mContext, re, lo, caseBean.getAnhao());
                }
            }
        } else {
            // Size 1 means only the add tile, so nothing is uploaded.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Index 0 is the add tile, not a file, so it is skipped when the paths go to the
                // OSS upload.
                strings = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }
                // The anhao passed to the upload follows the same isMore choice as the save JSON.
                if (isMore) {
                    mvpPresenter.uploadOss(mContext, strings, anhao);
                } else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                }
            }
        }
    }

    /**
     * Delivered on the main thread for each posted EventBusCarrier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        resdataBean = carrier.getDataBean();
        resdataBean.getMingcheng();
    }

    @Override
    public void setDate(Date date, int maxcount) {

    }
    /**
     * Set from the "anhao" extra; used as the saved anhao and upload key when isMore is true.
     */
    private String anhao;
    /**
     * Set from the intent; its non-null value turns isMore on and it is sent as anjianbiaoshi in
     * that mode.
     */
    private String anjianbiaoshimore;
    /**
     * Last name returned by the party picker under request 1005.
     */
    private String name;
    /**
     * Starts false, set true when anjianbiaoshimore is present, and reset to false when a case is
     * picked by search.
     */
    private Boolean isMore = false;
}
