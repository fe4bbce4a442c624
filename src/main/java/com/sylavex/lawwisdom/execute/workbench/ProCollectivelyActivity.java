/*
 * Records one property item for a case: case number, owner, name, quantity, unit, valuation, other
 * notes and up to nine media attachments. onCreate reads the intent extras to pick a mode. With a
 * "sourceid" extra, the record is fetched over HTTP and shown read-only, and the title-bar edit
 * icon toggles editing. Without it, a blank form opens with its click listeners already attached.
 * A bottom popup starts gallery, photo, video or audio activities, and onActivityResult appends
 * their results to the attachment list. On save, savaData validates the form and then either calls
 * setFileList directly or hands file paths to the presenter's uploadOss or editOss; setFileList
 * builds the JSON body and posts it through the presenter.
 */
package com.sylavex.lawwisdom.execute.workbench;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import com.sylavex.lawwisdom.execute.workbench.bean.ProCollectivelyBean;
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
 * Acts as the view for ProCollectAddPresent, which createPresenter supplies. Its mode is held in
 * isShowDetails (opened on an existing record), isCanEdit (attachments may be added) and isMore
 * (case fields come from the "anjianbiaoshimore" extra rather than caseBean).
 */
public class ProCollectivelyActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_sl)
    EditText etSl;
    @BindView(R.id.et_jldw)
    EditText etJldw;
    @BindView(R.id.et_gz)
    EditText etGz;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    @BindView(R.id.tv_jt_save)
    TextView tvJtSave;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.ll_jldw)
    LinearLayout llJldw;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.tv_jt_cancel)
    TextView tvJtCancel;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;

    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;

    /**
     * Paths of all attachments gathered by savaData in new-record mode; it is rebuilt on every
     * save before being passed to uploadOss.
     */
    private ArrayList<String> strings;
    private NodeCollectAdapter mAdapter;
    /**
     * Index 0 holds the empty placeholder entry added in initAdapter, which is the "add" tile;
     * savaData skips it when collecting uploads. Real attachments follow it, so a size of 1 means
     * no attachment was added.
     */
    private List<NodeBean> fujianlist;
    private Unbinder bind;
    private Context mContext;
    private PopupWindow avatorPopupWindow;
    /**
     * Supplies anhao and id for party selection and saving when isMore is false. It is filled from
     * the "wenshuanahao"/"wenshuajbs" pair or the "caseBean" extra, rebuilt by initRec from the
     * loaded record, or replaced by the case picker result.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Id of the record being viewed. When it is non-empty, setFileList also sends it as "id", and
     * getDetailsSsummon uses it as the query id.
     */
    private String sourceid;
    /**
     * Read from the "caichanleixing" extra and sent as the caichanleixing query parameter when the
     * record details are loaded.
     */
    private String jiedianleixing;
    private String anjianbiaoshi;
    /**
     * True only when the activity was opened with a "sourceid" extra. It decides how attachment
     * taps behave and which save path savaData takes.
     */
    private boolean isShowDetails = false;
    /**
     * Gates the add tile in detail mode. In new-record mode the first tap on the add tile sets it
     * and passes it to the adapter's delete mode.
     */
    private boolean isCanEdit = false;
    private String userid;
    /**
     * Record loaded by getDetailsSsummon; it is null until that request succeeds. Its getNewIcon
     * value decides whether attachments are re-marked when editing is switched on.
     */
    private ProCollectivelyBean.DataBean data1;
    /**
     * Last bean delivered through EventBus to handleEvent.
     */
    private RespondentBean.DataBean resdataBean;
    private String name;
    /**
     * Case number from the "anhao" extra. It is shown in tvAh only when non-empty, and it is sent
     * as anhao in the isMore save path.
     */
    private String anhao;
    private String anjianbiaoshimore;
    /**
     * Node selection passed in the intent; in detail mode its label is added to the title.
     */
    private NodeSelectBean.DataBean dataBean;
    /**
     * Set when an "anjianbiaoshimore" extra is present, until another case is picked. It switches
     * party selection and the saved case fields to anhao/anjianbiaoshimore instead of caseBean.
     */
    private Boolean isMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_collectively);
        bind = ButterKnife.bind(this);
        mContext = this;
        // The filtering watchers are registered before any setText call, so values loaded later in
        // initRec also pass through the filters.
        initEdittext();
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Registration is paired with the unregister call in onDestroy and is what lets
        // handleEvent receive EventBusCarrier posts.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The presence of "sourceid" selects detail mode; "caichanleixing" and "anjianbiaoshi"
        // only matter alongside it.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }

        // Evaluated before the mode split, so isMore is set in both detail and new-record mode
        // whenever the extra is present.
        if (getIntent().hasExtra("anjianbiaoshimore")) {
            anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
        }
        if (anjianbiaoshimore != null) {
            isMore = true;
        }


        // Detail mode starts read-only. Click listeners for case, party, cancel and save are
        // attached only when the edit icon is tapped.
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initListen();
                    // The enabled state of llAnhao acts as the current edit flag, because
                    // initbianji toggles it together with every other input.
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Every entry, the placeholder included, gets type "0" when editing is
                        // switched off; the adapter receives this per-item type.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");

                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            // Entries are marked "1" only once the record has loaded and its
                            // getNewIcon is "0"; otherwise the types are left as they were.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }

                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The details request is issued before initAdapter runs further down; initRec, reached
            // from its success callback, fills fujianlist and uses mAdapter, which that setup
            // creates.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Both extras must be present. The constructor takes the case id first and the case
            // number second, matching the order initRec uses.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String s = getIntent().getStringExtra("wenshuanahao");
                String s1 = getIntent().getStringExtra("wenshuajbs");
                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(s1, s);
                tvAh.setText(s);
            }
            // Applied after the "wenshu" pair, so when both are supplied the parcelable caseBean
            // wins.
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
            // This changes only the displayed case number; caseBean keeps whatever the earlier
            // extras set.
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }

            initListen();
        }
        initAdapter();

        // Sent in both modes; in new-record mode sourceid and anjianbiaoshi are still null.
        initNew();

        // Added after the SearchWather registered in initEdittext, so it runs after the filter on
        // each change.
        etQtxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // numOne shows the current character count of the other-info field.
                numOne.setText(editable.length() + "");
            }
        });

    }

    /**
     * Free-text fields keep the allowed character set, while quantity and valuation keep digits
     * only.
     */
    private void initEdittext() {
        etMc.addTextChangedListener(new SearchWather(etMc));
        etJldw.addTextChangedListener(new SearchWather(etJldw));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etSl.addTextChangedListener(new SearchWathernumbar(etSl));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
    }

    /**
     * Filters the whole field on every change. When text is removed it rewrites the field and
     * moves the cursor to the end. The rewrite triggers the watcher again, but the filtered text
     * no longer changes, so the recursion stops after one pass.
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
            String strNew = editText.getText().toString();
            String newStr = stringFilter(strNew.toString());
            if (!strNew.equals(newStr)) {
                editText.setText(newStr);
                editText.setSelection(newStr.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Deletes every run of characters outside the allowed set. The set is Latin letters, digits,
     * CJK ideographs, the listed punctuation, space and line breaks. Example: "ab\t c " gives
     * "ab c " with a toast, because the tab is removed.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+'<>{}()\\[\\]=%&$|♀♂#¥£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜﹁﹂｀,.，。！？!?:：;；\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // The toast is shown whenever at least one disallowed run exists, before replaceAll
        // removes them.
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    /**
     * Same rewrite-on-change scheme as SearchWather, but using the digits-only filter.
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
            String strNew = editText.getText().toString();
            String newStr = stringFilternumbar(strNew.toString());
            if (!strNew.equals(newStr)) {
                editText.setText(newStr);
                editText.setSelection(newStr.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Removes every non-digit character and then trims. Example: "12a3" becomes "123" with a
     * toast, and "1.5" becomes "15".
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
     * Posts a read notice for the current user and record. With fastjson's default serialization,
     * keys holding null (as in new-record mode) are left out of the string.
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
     * Loads the record by id and type through a GET query. The progress dialog is dismissed on
     * both success and failure.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProCollectivelyBean>() {
            @Override
            public void onSuccess(ProCollectivelyBean bean) {
                disDialog();
                data1 = bean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, ProCollectivelyBean.class);


    }

    /**
     * Rebuilds caseBean from the loaded record so that party selection and editOss have a case
     * number and id. It then fills every form field from the record.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());//案号
        tvCwsyr.setText(data1.getCaiwusuoyouren());//财务所有人
        etMc.setText(data1.getMingcheng());//名称
        etSl.setText(data1.getShuliang());//数量
        etJldw.setText(data1.getJiliangdanwei());//计量单位
        etGz.setText(data1.getGujia());//估值
        etQtxx.setText(data1.getQitaxinxi());//其他信息
        // Each stored relative path gets the HTTPIMAGEURL prefix and type "0". savaData later
        // recognises loaded attachments by that prefix and strips it again before saving.
        List<String> fujianstr = LawUtils.getListFormStr(data1.getFujian());
        if (fujianstr.size() > 0) {
            for (String str : fujianstr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + str, "0"));
            }
        }

        mAdapter.notifyDataSetChanged();
        // Hides the empty-attachment hints once at least one attachment exists.
        distishi();
    }


    /**
     * Each click stream takes only the first tap in any two-second window, so a double tap cannot
     * open two pickers or save twice.
     */
    private void initListen() {

        addDisposable(RxView.clicks(llAnhao).
                throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            // The result comes back under CASE_SELECT_CODE and replaces caseBean in
            // onActivityResult.
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));


        //选择当事人
        addDisposable(RxView.clicks(llCwsyr).
                throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

                    // When isMore is set, only the case number text must be non-empty, and the
                    // picker receives anjianbiaoshimore instead of caseBean.
                    if (isMore) {
                        if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                            Intent intent = new Intent(ProCollectivelyActivity.this, NodeCollectSelectDSRMoreActivity.class);
                            intent.putExtra("anjianbiaoshimore", anjianbiaoshimore);
                            if (!TextUtils.isEmpty(tvCwsyr.getText().toString())) {
                                intent.putExtra("name", tvCwsyr.getText().toString());
                            }
                            // The picked name comes back under request code 1005. The current name
                            // is passed along so the picker can show it.
                            startActivityForResult(intent, 1005);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }

                    } else {
                        if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                            Intent intent = new Intent(ProCollectivelyActivity.this, NodeCollectSelectDSRActivity.class);
                            // Otherwise caseBean must exist as well; the return skips launching
                            // the picker when it does not.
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
        //取消
        addDisposable(RxView.clicks(tvJtCancel).
                throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
        //保存
        addDisposable(RxView.clicks(tvJtSave).
                throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            savaData();
        }));
    }

    /**
     * Enables or disables every input together with save, and shows save and cancel only while
     * editing. llAnhao's enabled state is later read as the mode flag.
     */
    private void initbianji(Boolean b) {
        llAnhao.setEnabled(b);
        llCwsyr.setEnabled(b);
        etMc.setEnabled(b);
        etSl.setEnabled(b);
        etJldw.setEnabled(b);
        etGz.setEnabled(b);
        etQtxx.setEnabled(b);
        tvJtSave.setEnabled(b);
        if (b) {
            tvJtSave.setVisibility(View.VISIBLE);
            tvJtCancel.setVisibility(View.VISIBLE);
        } else {
            tvJtSave.setVisibility(View.GONE);
            tvJtCancel.setVisibility(View.GONE);
        }

    }

    /**
     * 附件
     */
    private void initAdapter() {

        // The placeholder at index 0 is the add tile. Both the item-click handler and savaData
        // rely on real attachments starting at index 1.
        fujianlist = new ArrayList<>();
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // The attachment grid has five columns.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In detail mode only the add tile reacts, and only while editing is on; taps on
                // attachments do nothing.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // The size includes the placeholder, so size 9 means eight attachments and
                        // the picker still opens. The gallery then allows 10 - 9 = 1 more file,
                        // giving a maximum of nine. At size 10 the picker is refused.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProCollectivelyActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }

                } else {
                    if (position == 0) {
                        if (mAdapter != null) {
                            // In new-record mode the first tap on the add tile also turns on the
                            // adapter's delete mode.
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
                // Removes the entry at the tapped child's position from the backing list and
                // refreshes the grid.
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();

                // A size below 2 means only the placeholder is left, so the hints hidden by
                // distishi are shown again.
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
     * Builds a new full-screen popup on every call. A tap on the backdrop view dismisses it.
     */
    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });

        String[] titles = new String[]{"从相册中选择", "拍照", "视频", "语音"};
        int[] icons = new int[]{R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};

        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        // Four options are built, matching the four titles and icons. Their order sets the
        // positions handled in the switch below.
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean functionIconNameBean = new FunctionIconNameBean();
            functionIconNameBean.setTitle(titles[i]);
            functionIconNameBean.setIcon(icons[i]);
            list.add(functionIconNameBean);
        }
        // This local adapter hides the field of the same name inside this method; the attachment
        // grid's adapter is not touched here.
        NodeSelectMediaAdapter mAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each option requests its permissions through PermissionX and, only if all are
                // granted, starts its activity with a request code: 1002 gallery, 1006 photo, 1001
                // video, 1003 audio. onActivityResult handles each code.
                switch (position) {
                    case 0:
                        PermissionX.init((FragmentActivity) (mContext))
                                .permissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {

                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // Limits the gallery to the slots still free. Example:
                                        // with the placeholder and three attachments (size 4) it
                                        // allows 10 - 4 = 6 files.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt,
                                                Toast.LENGTH_SHORT).show();
                                    }

                                });
                        break;
                    case 1:
                        PermissionX.init((FragmentActivity) (mContext))
                                .permissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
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
                        PermissionX.init((FragmentActivity) (mContext))
                                .permissions(CAMERA, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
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
                        PermissionX.init((FragmentActivity) (mContext))
                                .permissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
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

                    default:
                        break;
                }

                // The popup closes as soon as an option is tapped, without waiting for the
                // permission result.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick leaves the list and fields
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                // A new local file is added with type "1". The grid is refreshed even when the
                // expected extra is missing.
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {///语音
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {
                // Every path returned by the gallery is appended with type "1".
                ArrayList<String> paths = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < paths.size(); i++) {
                    fujianlist.add(new NodeBean(paths.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {//视频
                if (data.hasExtra("take_video")) {
                    String takeVideoPath = data.getStringExtra("take_video");
                    fujianlist.add(new NodeBean(takeVideoPath, "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                // Choosing a case clears isMore, so later party selection and saving use caseBean
                // instead of the "anjianbiaoshimore" values.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                // The chosen party is cleared only when the case number actually changed.
                if (tvAh.getText().toString().equals(caseBean.getAnhao())) {

                } else {//案号重新选择案号需要重新选当事人
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1005) {
                // A returned result without a name clears the party field.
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

    /**
     * Only hides the hints; showing them again is done by the delete handler when the list falls
     * back to the placeholder alone.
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
     * Runs its work on the UI thread because it reads the form views. fujian is either empty or a
     * comma-joined list of relative paths.
     */
    @Override
    public void setFileList(String fujian) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // With isMore set, the case values come from the "anhao" and "anjianbiaoshimore"
                // extras; otherwise they come from caseBean.
                if (isMore) {
                    jsonObject.put("anhao", anhao);
                    jsonObject.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    jsonObject.put("anhao", caseBean.getAnhao());
                    jsonObject.put("anjianbiaoshi", caseBean.getId());
                }
                jsonObject.put("caiwusuoyouren", tvCwsyr.getText().toString());//财务所有人
                jsonObject.put("mingcheng", etMc.getText().toString());//名称
                jsonObject.put("shuliang", etSl.getText().toString());//数量
                jsonObject.put("jiliangdanwei", etJldw.getText().toString());//计量单位
                jsonObject.put("gujia", etGz.getText().toString());//估值
                jsonObject.put("qitaxinxi", etQtxx.getText().toString());//其他信息
                // An id is sent only when an existing record is open, which separates an update
                // from a new record.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                jsonObject.put("fujian", fujian);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJITUDISUOYOU, jsonObject.toString(), ProCollectivelyActivity.this);
            }
        });
    }

    /**
     * Fields are checked in order and the first empty one is reported; valuation and other info
     * may stay empty. With no attachments the record is saved directly with an empty fujian.
     */
    public void savaData() {
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
        } else if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
        } else if (TextUtils.isEmpty(etMc.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入名称");
        } else if (TextUtils.isEmpty(etSl.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入数量");
        } else if (TextUtils.isEmpty(etJldw.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入计量单位");
        } else {
            if (isShowDetails) {
                // Size 1 means only the placeholder is present, so there is nothing to upload.
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // Skips the placeholder at index 0 so only attachment paths are collected.
                    ArrayList<String> paths = new ArrayList<>();
                    ArrayList<String> pathstring = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        // Splits the list into loaded files, which keep their relative path once
                        // the HTTPIMAGEURL prefix is stripped, and newly added local files.
                        if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                            paths.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                        } else {
                            pathstring.add(fujianlist.get(i).getPath());
                        }
                    }
                    // With no local files, the relative paths are joined and saved directly.
                    // Example: ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
                    if (pathstring.size() == 0) {
                        StringBuilder imgpath = new StringBuilder();
                        for (int j = 0; j < paths.size(); j++) {
                            imgpath.append(paths.get(j));
                            if (j != paths.size() - 1) {
                                imgpath.append(",");
                            }
                        }
                        setFileList(imgpath.toString());
                    } else {
                        // Mixed lists go to editOss with both the existing relative paths and the
                        // local paths, under caseBean's case number.
                        mvpPresenter.editOss(mContext, paths, pathstring, caseBean.getAnhao());
                    }
                }

            } else {
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // In new-record mode every attachment is a local path, so all of them go to
                    // uploadOss under the case number of the active source.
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
    }


    /**
     * Runs on the main thread for each EventBusCarrier post and keeps its bean in resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        resdataBean = carrier.getDataBean();
        resdataBean.getMingcheng();
    }

}
