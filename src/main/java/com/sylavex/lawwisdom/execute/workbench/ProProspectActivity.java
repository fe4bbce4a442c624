/*
 * Collects one record made of a case number, an owner, several text fields and up to nine
 * attachments, and either creates it or shows and edits an existing one. A "sourceid" extra
 * switches the screen into detail mode: inputs start disabled, getDetailsSsummon fetches the
 * record into data1, initRec fills the views and attachment list, and the top-right menu toggles
 * editing. Attachments live in fujianlist, whose index 0 is a placeholder add tile that the count
 * and save logic skip. Picker screens return paths through onActivityResult. savaData validates
 * the form and hands attachment paths to the presenter, and setFileList builds the JSON body and
 * posts it through the presenter. The EventBus registration runs from onCreate to onDestroy.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProProspectBean;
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

public class ProProspectActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.et_kqmc)
    EditText etKqmc;
    @BindView(R.id.ll_kqmc)
    LinearLayout llKqmc;
    @BindView(R.id.et_xkzh)
    EditText etXkzh;
    @BindView(R.id.ll_xkzh)
    LinearLayout llXkzh;
    @BindView(R.id.et_wz)
    EditText etWz;
    @BindView(R.id.ll_wz)
    LinearLayout llWz;
    @BindView(R.id.et_djjg)
    EditText etDjjg;
    @BindView(R.id.ll_djjg)
    LinearLayout llDjjg;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.tv_tk_cancel)
    TextView tvTkCancel;
    @BindView(R.id.tv_tk_save)
    TextView tvTkSave;
    /**
     * Last name returned by the owner picker (request 1005); it is only used to fill tvCwsyr.
     */
    private  String name;
    private NodeCollectAdapter mAdapter;
    /**
     * True only when the launching intent carries "sourceid". It selects detail/edit behaviour
     * over create behaviour in onCreate, the add-tile click handler and savaData.
     */
    private boolean isShowDetails = false;
    /**
     * Gates the add tile in detail mode, where the edit toggle sets it. In create mode the first
     * tap on the add tile sets it and passes it to the adapter's setDelete.
     */
    private boolean isCanEdit = false;
    private PopupWindow avatorPopupWindow;
    /**
     * Attachment entries. initAdapter creates the list with a placeholder at index 0, so a size of
     * 1 means no attachments. Entries loaded from the server get type "0" and a HTTPIMAGEURL
     * prefix. Entries added from the pickers get type "1". The edit toggle may rewrite the types.
     */
    private List<NodeBean> fujianlist;
    private Context mContext;
    private String sourceid;
    private String jiedianleixing;
    private NodeSelectBean.DataBean dataBean;
    /**
     * Record fetched by getDetailsSsummon. It stays null until that request succeeds, which the
     * edit toggle checks before reading getNewIcon.
     */
    private ProProspectBean.DataBean data1;
    /**
     * Local file paths that savaData collects in create mode and passes to uploadOss.
     */
    private ArrayList<String> strings;
    private Unbinder bind;
    private String userid;
    private String anjianbiaoshi;
    /**
     * Filled only from the extra of the same name. Any non-null value turns on isMore.
     */
    private String anjianbiaoshimore;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private String anhao;
    private RespondentBean.DataBean resdataBean;
    /**
     * When true, the owner picker opens the "More" screen and setFileList sends anhao and
     * anjianbiaoshimore instead of the values from caseBean. Picking a case through
     * CASE_SELECT_CODE resets it to false.
     */
    private Boolean isMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_prospect);
        bind = ButterKnife.bind(this);
        mContext = this;
        initEditText();
        // Appending "" turns the user id into the String that initNew sends as "userId".
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";

        // Registration is needed for handleEvent to receive EventBusCarrier posts. onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The presence of "sourceid" alone decides the mode. "caichanleixing" is kept in
        // jiedianleixing and later sent as a query parameter of the detail request.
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
            // The toggle reads llAnhao's enabled state as the current mode, which works because
            // initbianji enables and disables every input together. Each tap also runs initListen
            // so the pickers and save button respond once editing is on.
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Turning editing off marks every entry, placeholder included, as type
                        // "0". Turning it on sets type "1" only when data1 has loaded and its
                        // getNewIcon is "0"; otherwise the types stay as they were.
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
            // The fetch runs asynchronously. initbianji(false) disables the inputs right away,
            // before any data arrives.
            getDetailsSsummon();
            initbianji(false);

        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // The case can come from the two "wenshua" extras. A "caseBean" extra is checked later
            // and replaces it. A non-empty "anhao" extra then replaces only the displayed case
            // number, not caseBean.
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
            if (null!=anjianbiaoshimore) {
                isMore = true;
            }
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)){
                    tvAh.setText(anhao);
                }
            }
            // In create mode the click handlers are attached once, here. In detail mode they are
            // attached only when the edit menu is tapped.
            initListen();
        }
        // initAdapter creates fujianlist and mAdapter, which the edit toggle, initRec,
        // onActivityResult and savaData all use.
        initAdapter();
        // In create mode sourceid and anjianbiaoshi are still null when this request is built.
        initNew();
        // A second watcher on etQtxx, added after the filter watcher from initEditText. It shows
        // the current character count in numOne once a change settles.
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
     * The four free-text fields get the broad character filter. The licence-number field gets the
     * digits-only filter.
     */
    private void initEditText() {
        etKqmc.addTextChangedListener(new ProProspectActivity.SearchWather(etKqmc));
        etWz.addTextChangedListener(new ProProspectActivity.SearchWather(etWz));
        etDjjg.addTextChangedListener(new ProProspectActivity.SearchWather(etDjjg));
        etQtxx.addTextChangedListener(new ProProspectActivity.SearchWather(etQtxx));
        etXkzh.addTextChangedListener(new ProProspectActivity.SearchWathernumbar(etXkzh));
    }
    /**
     * Re-reads the whole field on every change and strips non-digits. Calling setText fires
     * onTextChanged again, but that second pass finds nothing to strip, so the recursion stops
     * after one round. For example, typing "12a" leaves "12" with the cursor at position 2.
     */
    class SearchWathernumbar implements TextWatcher { //数字

        private EditText editText;
        public SearchWathernumbar(EditText editText) {
            this.editText = editText;
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String s1 = editText.getText().toString();
            String s2 = stringFilternumbar(s1.toString());// 过滤非法字符：
            if (!s1.equals(s2)) {// 如果不相等，说明有非法字符
                 editText.setText(s2);
                editText.setSelection(s2.length()); // 设置新的光标所在位置s
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
    /**
     * Works like SearchWathernumbar but uses stringFilter. Any paste or setText that contains
     * disallowed characters is cut down to the allowed ones and the cursor is moved to the end.
     */
    class SearchWather implements TextWatcher { //数字+字母+特殊字符

        private EditText editText;
        public SearchWather(EditText editText) {
            this.editText = editText;
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String s1 = editText.getText().toString();
            String s2 = stringFilter(s1.toString());// 过滤非法字符：
            if (!s1.equals(s2)) {// 如果不相等，说明有非法字符
                 editText.setText(s2);
                editText.setSelection(s2.length()); // 设置新的光标所在位置s
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
    /**
     * Removes every run of characters outside the allowed class. The toast appears whenever at
     * least one character was removed.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // This is a negated character class with "+", so each run of disallowed characters is
        // removed in one replacement. Carriage return and newline are inside the class, so line
        // breaks in the text are kept.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_\u2026~\\-\"/@*+'<>{}()\\[\\]=%&$|\u2640\u2642#\u00a5\u00a3\u00a2\u20ac^` \uff5e\u201c\u201d\u3001\uff08\uff09\u2014\u2018\u2019\uff20\u00b7\uff06\uff0a\uff03\u300a\u300b\uffe5\u3008\u3009\uff04\uff3b\uff3d\uffe1\uff5b\uff5d\uffe0\u3010\u3011\uff05\u3016\u3017\uff0f\u3014\u3015\uff3c\u300e\u300f\uff3e\u300c\u300d\uff5c\ufe41\ufe42\uff40,.\uff0c\u3002\uff01\uff1f!?:\uff1a;\uff1b\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find() runs before replaceAll only to decide on the toast. replaceAll resets the
        // matcher, so the earlier find does not cause a match to be skipped.
        if (m.find()) ToastUtils.showToast("不能输入非法字符");
        return m.replaceAll("");
    }
    /**
     * Removes every non-digit and shows a toast if any was found. For example, "a1 2" becomes
     * "12".
     */
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) ToastUtils.showToast("请输入数字");
        return m.replaceAll("").trim();
    }
    /**
     * Builds the read request from userid, sourceid and anjianbiaoshi and passes it to the
     * presenter's initNew with the EXCAICHANDENGJIREAD endpoint.
     */
    private void initNew() {
        JSONObject object = new JSONObject();
        object.put("userId",userid);
        object.put("sourceid",sourceid);
        object.put("anjianbiaoshi",anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD,object.toString());

    }

    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }

    /**
     * Shows the loading dialog and requests the record by sourceid and jiedianleixing. Both
     * callbacks hide the dialog. Success stores data1 and fills the screen through initRec;
     * failure goes to handleError.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProProspectBean>() {
            @Override
            public void onSuccess(ProProspectBean proSproBean) {
                disDialog();
                data1 = proSproBean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProProspectBean.class);
    }

    /**
     * Rebuilds caseBean from the record's anjianbiaoshi and anhao, so that the detail-mode save
     * path can read caseBean.getAnhao() and caseBean.getId(). Setting the EditText values passes
     * them through the character filters attached in initEditText.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etKqmc.setText(data1.getKuangquanmingcheng());
        etXkzh.setText(data1.getXukezhenghao());
        etWz.setText(data1.getWeizhi());
        etDjjg.setText(data1.getDengjijiguan());
        etQtxx.setText(data1.getQitaxinxi());
        // The stored attachment string is split by LawUtils.getListFormStr. Each name gets the
        // HTTPIMAGEURL prefix, which savaData later uses to tell server files apart from new local
        // files and then strips again.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getFujian());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        // Hides the empty-attachment hints when at least one real entry follows the placeholder.
        distishi();
    }

    /**
     * Each handler takes only the first click in any two-second window, which blocks double
     * launches. The subscriptions are handed to addDisposable.
     */
    private void initListen() {
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // The owner picker needs a case number first. The isMore route passes
            // anjianbiaoshimore; the other route needs caseBean as well. Any owner already shown
            // is passed as "name". Both routes return under request code 1005.
            if (isMore){
                if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                    Intent intent = new Intent(this, NodeCollectSelectDSRMoreActivity.class);
                    intent.putExtra("anjianbiaoshimore", anjianbiaoshimore);
                    if (!TextUtils.isEmpty(tvCwsyr.getText().toString())){
                        intent.putExtra("name",tvCwsyr.getText().toString());
                    }
                    startActivityForResult(intent, 1005);

                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
            } else {
                if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                    Intent intent = new Intent(this, NodeCollectSelectDSRActivity.class);
                    if (caseBean!=null){
                        intent.putExtra("caseBean", caseBean);
                    }else {
                        CustomToast.showToastMultipleClicks("请先选择案号");
                        return;
                    }
                    if (!TextUtils.isEmpty(tvCwsyr.getText().toString())){
                        intent.putExtra("name",tvCwsyr.getText().toString());
                    }
                    startActivityForResult(intent, 1005);

                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
            }

        }));

        addDisposable(RxView.clicks(tvTkCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
        // Save goes through savaData, which validates the form before any upload.
        addDisposable(RxView.clicks(tvTkSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            savaData();
        }));
    }

    /**
     * Sets one enabled state on every input and the save button. The save and cancel buttons are
     * shown only while editing is allowed.
     */
    private void initbianji(Boolean isCan) {
        llAnhao.setEnabled(isCan);
        llCwsyr.setEnabled(isCan);
        etKqmc.setEnabled(isCan);
        etXkzh.setEnabled(isCan);
        etWz.setEnabled(isCan);
        etDjjg.setEnabled(isCan);
        etQtxx.setEnabled(isCan);
        tvTkSave.setEnabled(isCan);

        if (isCan) {
            tvTkSave.setVisibility(View.VISIBLE);
            tvTkCancel.setVisibility(View.VISIBLE);
        } else {
            tvTkSave.setVisibility(View.GONE);
            tvTkCancel.setVisibility(View.GONE);
        }
    }

    /**
     * The placeholder NodeBean("", "") at index 0 is the add tile, shown in a five-column
     * staggered grid. The click handler reacts only to position 0.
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
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // The size includes the placeholder, so the picker opens while there are
                        // at most eight attachments. For example, nine attachments give a size of
                        // 10, and the toast appears instead.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProProspectActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    if (position == 0) {
                        // In create mode the first tap on the add tile also switches the adapter
                        // into delete mode.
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

        // The child click removes the entry at the tapped position. When only the placeholder
        // remains (size under 2), the hints that distishi hides are shown again.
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

    /**
     * Releases the ButterKnife bindings and ends the EventBus registration made in onCreate.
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
     * 展示添加材料的弹窗
     */
    private void showClickDialog() {
        // Full-screen popup. Tapping R.id.view, or choosing an option, dismisses it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
        // Positions 0 to 3 follow this order. Each option asks PermissionX for its permissions
        // and, only if all are granted, opens its screen with its own request code: gallery 1002,
        // photo 1006, video 1001, recorder 1003. A denial shows the permission prompt toast.
        String[] icons = {"从相册中选择", "拍照", "视频", "语音"};
        int[] icon = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> functionIconNameBeans = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            FunctionIconNameBean functionIconNameBean = new FunctionIconNameBean();
            functionIconNameBean.setTitle(icons[i]);
            functionIconNameBean.setIcon(icon[i]);
            functionIconNameBeans.add(functionIconNameBean);
        }
        NodeSelectMediaAdapter nodeSelectMediaAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, functionIconNameBeans);
        recyclerView.setAdapter(nodeSelectMediaAdapter);
        nodeSelectMediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        PermissionX.init((FragmentActivity) mContext).permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                intent.putExtra("is_interview", true);
                                // This keeps the total at nine. For example, three attachments
                                // give a size of 4, so up to 6 more can be picked.
                                intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                startActivityForResult(intent, 1002);
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;

                    case 1:
                        PermissionX.init((FragmentActivity) mContext).permissions(
                                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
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
                        PermissionX.init((FragmentActivity) mContext).permissions(
                                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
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
                        PermissionX.init((FragmentActivity) mContext).permissions(
                                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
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

                // Runs for every option right after the permission request starts. The screen
                // itself opens later, inside the permission callback.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only RESULT_OK results are handled. Each media code adds the returned path as a type "1"
     * entry, refreshes the adapter and runs distishi.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    String photoPath = data.getStringExtra("take_photo");
                    fujianlist.add(new NodeBean(photoPath,"1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003){
                //录音
                if (data.hasExtra("IMG_LIST")) {
                    String recodePath = data.getStringExtra("IMG_LIST");
                    fujianlist.add(new NodeBean(recodePath,"1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {
                // The gallery returns a list of paths under "IMG_LIST", and each path becomes its
                // own entry.
                ArrayList<String> fileData = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < fileData.size(); i++) {
                    fujianlist.add(new NodeBean(fileData.get(i),"1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {
                if (data.hasExtra("take_video")) {
                    String videoPath = data.getStringExtra("take_video");
                    fujianlist.add(new NodeBean(videoPath,"1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                // A picked case clears isMore so that later steps use caseBean. The owner is
                // cleared when the case number changes, because the owner was chosen for the
                // previous case.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode==1005) {
                // A result without a "name" extra clears the owner field.
                if (data!=null){
                     name = data.getStringExtra("name");
                    if (name!=null){
                        tvCwsyr.setText(name);
                    }else {
                        tvCwsyr.setText("");
                    }
                }
            }
        }
    }

    /**
     * Only hides the hints. Showing them again is done in the delete handler.
     */
    private void distishi() {
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Part of ProCollectView. This screen ignores the call.
     */
    @Override
    public void setDate(Date date, int type) {
    }

    @Override
    public void setFileList(String fuJian) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject object = new JSONObject();
                // The case fields come from the extras when isMore is set, and otherwise from
                // caseBean's anhao and id.
                if (isMore){
                    object.put("anhao",anhao);
                    object.put("anjianbiaoshi",anjianbiaoshimore);
                }else {
                    object.put("anhao",caseBean.getAnhao());
                    object.put("anjianbiaoshi",caseBean.getId());
                }
                object.put("caiwusuoyouren",tvCwsyr.getText().toString());
                object.put("kuangquanmingcheng",etKqmc.getText().toString());
                object.put("xukezhenghao",etXkzh.getText().toString());
                object.put("weizhi",etWz.getText().toString());
                object.put("dengjijiguan",etDjjg.getText().toString());
                object.put("qitaxinxi",etQtxx.getText().toString());
                // "id" is sent only when the screen was opened with a sourceid, so a new record
                // goes out without it.
                if (!TextUtils.isEmpty(sourceid)){
                    object.put("id",sourceid);
                }
                object.put("fujian",fuJian);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIKUANGQUAN,object.toString(),ProProspectActivity.this);
            }
        });
    }

    /**
     * Checks the required fields in order and stops at the first empty one with a toast. The
     * fields behind etDjjg and etQtxx are optional.
     */
    public void savaData() {
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
            return;
        } else if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
            return;
        } else if (TextUtils.isEmpty(etKqmc.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入矿场名称");
            return;
        } else if (TextUtils.isEmpty(etXkzh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入许可证号");
            return;
        } else if (TextUtils.isEmpty(etWz.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择位置");
            return;
        }


        if (isShowDetails) {


            // A size of 1 means only the placeholder is left, so an empty attachment string is
            // sent with no upload.
            if (fujianlist.size() == 1) {
                setFileList("");
                return;
            } else {
                // Skips the add tile at index 0 so that only real file paths are collected below.
                ArrayList<String> strings1 = new ArrayList<>();
                ArrayList<String> strings2 = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    // Entries whose path contains HTTPIMAGEURL are existing server files and go
                    // back to their stored names in strings1. All other paths are new local files
                    // in strings2.
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        strings1.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        strings2.add(fujianlist.get(i).getPath());
                    }
                }

                // With no new files the stored names are joined with commas (["a.jpg", "b.jpg"]
                // becomes "a.jpg,b.jpg") and saved without an upload. Otherwise editOss receives
                // both lists and the case number.
                if (strings2.size() == 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < strings1.size(); i++) {
                        stringBuilder.append(strings1.get(i));
                        if (i != strings1.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    setFileList(stringBuilder.toString());
                } else {
                    mvpPresenter.editOss(mContext,strings1,strings2,caseBean.getAnhao());
                }
            }


        } else {
            // In create mode every entry after index 0 is a local path. The case number for
            // uploadOss comes from the anhao extra when isMore is set, and from caseBean
            // otherwise.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                strings = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }
                if (isMore) {
                    mvpPresenter.uploadOss(mContext,strings,anhao);
                } else {
                    mvpPresenter.uploadOss(mContext,strings,caseBean.getAnhao());
                }

            }

        }

    }

    /**
     * Delivered on the main thread. It stores the RespondentBean data carried by the event in
     * resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        resdataBean = event.getDataBean();
        String mingcheng = resdataBean.getMingcheng();
    }
}
