/*
 * Collects and saves a property record tied to a case: case number, owner, property category,
 * name, quantity, valuation, other notes and up to nine media attachments. An intent that carries
 * "sourceid" opens the screen in detail mode. That mode loads the stored record over HTTP, shows
 * it read-only and lets the edit menu icon switch editing on and off. Without "sourceid" the
 * screen starts empty and editable for a new record. Attachments sit in fujianlist behind a fixed
 * "+" entry and are picked through a bottom popup whose results arrive in onActivityResult. Saving
 * checks the required fields, hands files that are not yet uploaded to the presenter, and
 * setFileList receives the comma-joined attachment paths and posts the whole form as JSON.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProElseBean;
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

public class ProElseActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {

    /**
     * Holds this activity itself; it is used as the Context for intents, inflation and
     * PermissionX, which casts it to FragmentActivity.
     */
    private Context mContext;
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.tv_ccfl)
    TextView tvCcfl;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.tv_qt_cancel)
    TextView tvQtCancel;
    @BindView(R.id.tv_qt_save)
    TextView tvQtSave;
    @BindView(R.id.et_ccmc)
    EditText etCcmc;

    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;

    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.ll_ccfl)
    LinearLayout llCcfl;
    @BindView(R.id.ll_ccmc)
    LinearLayout llCcmc;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.et_sl)
    EditText etSl;
    @BindView(R.id.et_gz)
    EditText etGz;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    // 绑定类写入，页面本身不读
    TextView numTwo;


    /**
     * Adapter over fujianlist; every change to that list is followed by notifyDataSetChanged on
     * this adapter.
     */
    private NodeCollectAdapter mAdapter;

    /**
     * Attachment entries shown in the grid. Entries loaded from the server carry
     * Constants.HTTPIMAGEURL as a path prefix, while entries picked on this screen hold local
     * paths. savaData relies on that prefix to tell the two apart.
     */
    private List<NodeBean> fujianlist;
    private Unbinder bind;
    private PopupWindow avatorPopupWindow;
    /**
     * Node passed in as the "NodeSelectBean" extra; in detail mode its label becomes part of the
     * title.
     */
    private NodeSelectBean.DataBean dataBean;

    //显示节点详情传递过来的值
    private String sourceid;
    /**
     * The "caichanleixing" extra, sent as the caichanleixing query parameter when the stored
     * record is fetched.
     */
    private String jiedianleixing;
    /**
     * Case identifier from the intent in detail mode; initNew sends it, and it stays null for a
     * new record.
     */
    private String anjianbiaoshi;

    //显示全部是否可编辑
    private boolean isShowDetails = false;
    /**
     * In detail mode, the "+" entry opens the media popup only while this is true. In add mode,
     * the first tap on the "+" entry sets it to true.
     */
    private boolean isCanEdit = false;

    /**
     * Last bean delivered through EventBus by handleEvent.
     */
    private RespondentBean.DataBean resdataBean;

    private ArrayList<String> ccfllist = new ArrayList<>();
    /**
     * Stored record returned by the detail request; it stays null until that request succeeds.
     */
    private ProElseBean.DataBean data1;
    /**
     * Case used when saving outside "more" mode. It can come from the intent extras, from the case
     * search result, or from the loaded record in initRec.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private String userid;
    private String name;
    /**
     * Local attachment paths (placeholder excluded) handed to uploadOss when a new record is
     * saved.
     */
    private ArrayList<String> strings;

    /**
     * Case number text from the "anhao" extra; in "more" mode it is also the anhao sent on save.
     */
    private String anhao;
    /**
     * True when the intent carried "anjianbiaoshimore". Picking a case through case search resets
     * it to false, so later saves use caseBean instead.
     */
    private Boolean isMore = false;
    private String anjianbiaoshimore;//更多选择的时候传递过来的参数

    /**
     * The mode is decided only by the presence of the "sourceid" extra, read before any view state
     * is set. Both modes end with initAdapter and initNew, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_else);
        bind = ButterKnife.bind(this);
        mContext = ProElseActivity.this;
        initEdittext();
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);

        //如果是有sourceid说明是进行节点详情的话是显示节点详情页面
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }

        //如果是显示的是详情的话，进行这里的更改
        if (isShowDetails) {
            // Detail mode starts read-only. The edit icon below reads llAnhao.isEnabled() as the
            // current state, because initbianji enables and disables every field together.
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // Each tap flips between read-only and editable. It also calls initListen, so in
            // detail mode the field click handlers exist only after the first tap on this icon.
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    initListen();
                    //这里是用于设置是可编辑
                    boolean enabled = llAnhao.isEnabled();

                    //不可编辑
                    if (enabled) {
                        // Switching to read-only sets the type of every entry, the "+" placeholder
                        // included, to "0".
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                        //可编辑
                    } else {
                        // Switching to editable sets every entry's type to "1", but only when the
                        // loaded record's getNewIcon() is "0". If data1 is still null, the types
                        // stay as they were.
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data1 != null && "0".equals(data1.getNewIcon()))
                            {fujianlist.get(i).setType("1");}
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

            // The request runs before initAdapter further down. Its success handler, initRec,
            // fills fujianlist and mAdapter, so it depends on the response arriving after onCreate
            // has finished.
            getDetailsSsummon();
            // 这里用于设置初始值是不能编辑的
            initbianji(false);
        } else {
            // New record: the case can come from three extras, checked in this order. A later one
            // overrides the case number shown by an earlier one.
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Both extras must be present; a minimal case bean is built from the identifier and
            // the case number.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String wenshuanahao = getIntent().getStringExtra("wenshuanahao");
                String wenshuajbs = getIntent().getStringExtra("wenshuajbs");
                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(wenshuajbs, wenshuanahao);
                tvAh.setText(wenshuanahao);
            }

            // A full case bean replaces the one built from the two extras above.
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }

            // Any non-null value switches the screen into "more" mode. That mode changes which
            // owner picker opens and which case identifiers are saved.
            if (getIntent().hasExtra("anjianbiaoshimore")) {
                anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
            }
            if (anjianbiaoshimore != null) {
                isMore = true;
            }

            // Only the displayed case number changes here; caseBean keeps whatever the earlier
            // extras set.
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            // Unlike detail mode, a new record gets its field click handlers at once.
            initListen();

        }

        // Creates fujianlist with its placeholder. initRec and onActivityResult both need this
        // list before they add attachments.
        initAdapter();
        initNew();

        // Shows the current length of the other-info text after each change. That is the length
        // left after SearchWather has removed disallowed characters.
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
     * Text fields get character filtering, while quantity and valuation are reduced to digits.
     */
    private void initEdittext() {
        etCcmc.addTextChangedListener(new SearchWather(etCcmc));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etSl.addTextChangedListener(new SearchWathernumbar(etSl));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
    }


    /**
     * Strips disallowed characters on every change. Writing the cleaned text back fires this
     * watcher again, and the second pass finds nothing to remove, so the loop ends.
     */
    class SearchWather implements TextWatcher {
        private EditText editText;

        public SearchWather(EditText editText) {
            this.editText = editText;
        }

        /**
         * It reads the whole field rather than the changed range, so pasted text is cleaned in one
         * pass.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String info = editText.getText().toString();
            String telRegEx = stringFilter(info.toString());
            if (!info.equals(telRegEx)) {
                // setText resets the cursor, so it is moved to the end of the cleaned text.
                editText.setText(telRegEx);
                editText.setSelection(telRegEx.length());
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
     * Same write-back pattern as SearchWather, but only digits survive. For example, typing "12a3"
     * becomes "123" with the cursor at position 3.
     */
    class SearchWathernumbar implements TextWatcher {
        private EditText editText;

        public SearchWathernumbar(EditText editText) {
            this.editText = editText;
        }

        /**
         * It reads the full field text on each change, like SearchWather.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String info = editText.getText().toString();
            String telRegEx = stringFilternumbar(info.toString());
            if (!info.equals(telRegEx)) {
                editText.setText(telRegEx);
                editText.setSelection(telRegEx.length());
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
     * Every run of characters outside the allowed class is removed. If any run is found, one toast
     * is shown for the whole call.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_\u2026~\\-\"/@*+'<>{}()\\[\\]=%&$|\u2640\u2642#\u00a5\u00a3\u00a2\u20ac^` \uff5e\u201c\u201d\u3001\uff08\uff09\u2014\u2018\u2019\uff20\u00b7\uff06\uff0a\uff03\u300a\u300b\uffe5\u3008\u3009\uff04\uff3b\uff3d\uffe1\uff5b\uff5d\uffe0\u3010\u3011\uff05\u3016\u3017\uff0f\u3014\u3015\uff3c\u300e\u300f\uff3e\u300c\u300d\uff5c\ufe41\ufe42\uff40,.\uff0c\u3002\uff01\uff1f!?:\uff1a;\uff1b\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find() checks for a disallowed run only to decide on the toast; replaceAll then works on
        // the whole input.
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");

        }
        return m.replaceAll("");
    }

    /**
     * Removes every character that is not an ASCII digit and shows a toast if any were found. For
     * example, "1,000" returns "1000".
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
     * Sent for both modes. In add mode, sourceid and anjianbiaoshi are still null when this runs.
     */
    private void initNew() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userid);
        jsonObject.put("sourceid", sourceid);
        jsonObject.put("anjianbiaoshi", anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD, jsonObject.toString());
    }

    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }


    /**
     * Fetches the stored record by sourceid and caichanleixing with a GET query. The loading
     * dialog is closed on both success and failure.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?" + "id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProElseBean>() {

            @Override
            public void onSuccess(ProElseBean unionChair) {
                disDialog();
                data1 = unionChair.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error errorMsg) {
                disDialog();
                handleError(errorMsg);
            }
        }, ProElseBean.class);
    }


    /**
     * Fills the form from data1. Each server attachment path is appended after the placeholder
     * with the HTTPIMAGEURL prefix and type "0".
     */
    private void initRec() {

        // Rebuilds caseBean from the loaded record so that later saves in detail mode send its
        // case number.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        tvCcfl.setText(data1.getTypeName());
        etCcmc.setText(data1.getCaichanmingcheng());
        etSl.setText(data1.getShuliang());
        etGz.setText(data1.getGujia());
        etQtxx.setText(data1.getQitaxinxi());

        // Each stored path p becomes HTTPIMAGEURL + p. savaData later strips that prefix to
        // recover p without uploading it again.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getFujian());
        if (listFormStr.size() > 0) {
            for (String path : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + path, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();

        // Hides the "no attachments" hints once at least one attachment was loaded.
        distishi();

    }

    /**
     * Registers throttled click handlers for the case, owner, category, cancel and save controls.
     * Each subscription is added through addDisposable.
     */
    private void initListen() {
        addDisposable(RxView.clicks(llAnhao)
                .throttleFirst(2, TimeUnit.SECONDS)//任意一个时间间隔内只响应一次点击事件
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("isNode", true);
                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }));

        // The owner picker needs a case number first. In "more" mode it opens the multi-case
        // picker with anjianbiaoshimore; otherwise it opens the single-case picker with caseBean.
        addDisposable(RxView.clicks(llCwsyr)
                .throttleFirst(2, TimeUnit.SECONDS)//任意一个时间间隔内只响应一次点击事件
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //跳转选择当事人
                    //判断案号是否为为空
                    if (isMore) {
                        // Only the displayed case number is checked here; the "more" picker gets
                        // anjianbiaoshimore instead of a case bean.
                        if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                            Intent intent = new Intent(this, NodeCollectSelectDSRMoreActivity.class);
                            intent.putExtra("anjianbiaoshimore",anjianbiaoshimore);
                            if (!TextUtils.isEmpty(tvCwsyr.getText().toString())) {
                                intent.putExtra("name", tvCwsyr.getText().toString());
                            }
                            startActivityForResult(intent, 1005);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }
                    } else {
                        // Both the displayed case number and caseBean must be present. If caseBean
                        // is null, the same toast is shown and nothing is launched.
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

        // The option list is cleared and rebuilt on every click, so repeated taps never duplicate
        // entries. These labels must match the text comparisons in setFileList.
        addDisposable(RxView.clicks(tvCcfl)
                .throttleFirst(2, TimeUnit.SECONDS)//任意一个时间间隔内只响应一次点击事件
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    // Clearing first keeps the list at exactly eight options.
                    ccfllist.clear();
                    ccfllist.add("一般动产");
                    ccfllist.add("税务");
                    ccfllist.add("互联网金融");
                    ccfllist.add("住房公积金");
                    ccfllist.add("股息红利");
                    ccfllist.add("收益类保险");
                    ccfllist.add("金融理财产品");
                    ccfllist.add("其他");
                    // Only the chosen label is stored, as the text of tvCcfl; setFileList turns it
                    // into a type code when saving.
                    ShowRollView.getView(this, "财产分类", ccfllist, (item, position) -> {
                        tvCcfl.setText(item);
                    });
                }));

        addDisposable(RxView.clicks(tvQtCancel)
                .throttleFirst(2, TimeUnit.SECONDS)//任意一个时间间隔内只响应一次点击事件
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    finish();
                }));
        addDisposable(RxView.clicks(tvQtSave)
                .throttleFirst(2, TimeUnit.SECONDS)//任意一个时间间隔内只响应一次点击事件
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    savaData();
                }));

    }

    /**
     * Enables or disables every input together with the save button, and shows or hides both the
     * save and cancel buttons.
     */
    private void initbianji(Boolean isEditable) {
        //设置可编辑不可编辑
        //案号
        llAnhao.setEnabled(isEditable);
        //财务所有人
        llCwsyr.setEnabled(isEditable);
        //财产分类
        tvCcfl.setEnabled(isEditable);
        //财产名称
        etCcmc.setEnabled(isEditable);
        //数量
        etSl.setEnabled(isEditable);
        //估值
        etGz.setEnabled(isEditable);
        //其他信息
        etQtxx.setEnabled(isEditable);
        //保存
        tvQtSave.setEnabled(isEditable);
        //判断保存是否可见
        if (isEditable){
            tvQtSave.setVisibility(View.VISIBLE);
            tvQtCancel.setVisibility(View.VISIBLE);
        }else {
            tvQtSave.setVisibility(View.GONE);
            tvQtCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the attachment grid and its tap handlers; it must run before anything adds to
     * fujianlist.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // Index 0 is always a placeholder entry with empty path and type, used as the "+" button.
        // Click handling treats position 0 as "add media", and savaData treats a size of 1 as "no
        // attachments" before skipping index 0.
        fujianlist.add(new NodeBean("", ""));
        // The adapter shares the fujianlist instance, so changes to the list show after
        // notifyDataSetChanged.
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Five columns, so the "+" entry and up to four attachments fill the first row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(mAdapter);

        // Only position 0, the "+" entry, reacts. The size check counts the placeholder, so a size
        // of 9 (eight attachments) still opens the picker, and a size of 10 shows the limit toast.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isShowDetails) {
                    // In detail mode, adding media needs edit mode to be on.
                    if (position == 0 && isCanEdit) {
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProElseActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    // In add mode, the first tap on "+" turns on delete mode in the adapter.
                    if (position == 0) {
                        if (mAdapter != null) {
                            isCanEdit = true;
                            mAdapter.setDelete(isCanEdit);
                        }
                        // It uses the same nine-attachment limit as detail mode.
                        if (fujianlist.size() <= 9) {
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                }
            }
        });

        // A child-view tap removes the entry at that position. Once only the placeholder is left,
        // the empty hints and the left view are shown again.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
                // A size below 2 means only the "+" entry remains.
                if (fujianlist.size() < 2) {
                    laftView.setVisibility(View.VISIBLE);
                    tvTishiOne.setVisibility(View.VISIBLE);
                    tvTishiTwo.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Releases the ButterKnife binding and the EventBus registration made in onCreate.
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
     * Overrides a view callback that this screen leaves empty.
     */
    @Override
    public void setDate(Date date, int mDateType) {

    }

    /**
     * Opens a full-screen bottom popup with four media sources. Each source asks for its
     * permissions and then starts a screen for a result, using the request codes handled in
     * onActivityResult.
     */
    private void showClickDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        // The popup covers the whole window; a tap on its "view" area dismisses it.
        avatorPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 允许点击外部消失
        avatorPopupWindow.setFocusable(true);
        // 点击外部消失
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(contentView);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Tapping this area closes the popup without choosing a source.
        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });

        String[] inteTitle = {"从相册中选择", "拍照", "视频", "语音"};
        int[] inteIcon = {R.drawable.node_media_1,
                R.drawable.node_media_2,
                R.drawable.node_media_3,
                R.drawable.node_media_4
        };

        RecyclerView noticeRecyclerView = contentView.findViewById(R.id.recycle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        noticeRecyclerView.setLayoutManager(linearLayoutManager);

        List<FunctionIconNameBean> functionIconNameBeans = new ArrayList<FunctionIconNameBean>();

        // The four titles and icons are paired by index, so the positions 0 to 3 used below follow
        // the order of these arrays.
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean functionBean = new FunctionIconNameBean();
            functionBean.setTitle(inteTitle[i]);
            functionBean.setIcon(inteIcon[i]);
            functionIconNameBeans.add(functionBean);
        }
        NodeSelectMediaAdapter noticeAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, functionIconNameBeans);
        noticeRecyclerView.setAdapter(noticeAdapter);

        // Album uses request 1002, photo 1006, video 1001 and audio 1003. Each branch starts its
        // screen only when every requested permission was granted; otherwise it shows a toast.
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 相册
                if (position == 0) {
                    PermissionX.init(((FragmentActivity) mContext))
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                    intent.putExtra("is_interview", true);
                                    // The count left is derived from the list size, placeholder
                                    // included. With 3 attachments (size 4), 10 - 4 = 6 more can
                                    // be picked, bringing the total to nine.
                                    intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                    startActivityForResult(intent, 1002);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            });
                    //拍照
                } else if (position == 1) {
                    PermissionX.init(((FragmentActivity) mContext))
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
                    //视频录制
                } else if (position == 2) {
                    PermissionX.init(((FragmentActivity) mContext))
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
                    PermissionX.init(((FragmentActivity) mContext))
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
                // The popup is dismissed right after the tap, while the permission request runs in
                // the background.
                avatorPopupWindow.dismiss();
            }
        });
        // The popup is anchored at the bottom, centred horizontally.
        avatorPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * Only RESULT_OK results are handled. Media codes add entries of type "1" and refresh the
     * hints, while the case and owner codes update the text fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the form unchanged.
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
                //相册
                ArrayList<String> img_list = data.getStringArrayListExtra("IMG_LIST");
                // Album results can carry several paths; each becomes its own entry.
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
                // Choosing a case turns off "more" mode, so the owner picker and the save path
                // switch to caseBean.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                // The owner is cleared only when the case number changes. Going from case "A" to
                // case "B" empties it, while picking "A" again keeps it.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {
                //不做处理
            } else if (requestCode == 1005) {
                // A null "name" from the owner picker clears the owner field.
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
     * Only hides the hints; showing them again is done by the delete handler in initAdapter.
     */
    private void distishi() {
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }


    /**
     * Builds and posts the form as JSON with the given comma-joined attachment paths. The work
     * runs through runOnUiThread, so callers need not be on the main thread.
     */
    @Override
    public void setFileList(String files) {

        // The loading dialog is shown here and not closed by this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();

                // In "more" mode the case comes from the intent strings anhao and
                // anjianbiaoshimore; otherwise from caseBean.
                if (isMore){
                    jsonObject.put("anhao",anhao);
                    jsonObject.put("anjianbiaoshi",anjianbiaoshimore);
                }else {
                    jsonObject.put("anhao", caseBean.getAnhao());
                    jsonObject.put("anjianbiaoshi", caseBean.getId());
                }
                jsonObject.put("caiwusuoyouren", tvCwsyr.getText().toString());
                jsonObject.put("shuliang", etSl.getText().toString());
                jsonObject.put("gujia", etGz.getText().toString());
                jsonObject.put("caichanmingcheng", etCcmc.getText().toString());
                jsonObject.put("qitaxinxi", etQtxx.getText().toString());
                // Maps the category label to a code from "1" to "8" by list order; for example,
                // "税务" maps to "2". Any text not matched above, "其他" included, falls to "8".
                if ("一般动产".equals(tvCcfl.getText().toString())) {
                    jsonObject.put("type", "1");
                } else if ("税务".equals(tvCcfl.getText().toString())) {
                    jsonObject.put("type", "2");
                } else if ("互联网金融".equals(tvCcfl.getText().toString())) {
                    jsonObject.put("type", "3");
                } else if ("住房公积金".equals(tvCcfl.getText().toString())) {
                    jsonObject.put("type", "4");
                } else if ("股息红利".equals(tvCcfl.getText().toString())) {
                    jsonObject.put("type", "5");
                } else if ("收益类保险".equals(tvCcfl.getText().toString())) {
                    jsonObject.put("type", "6");
                } else if ("金融理财产品".equals(tvCcfl.getText().toString())) {
                    jsonObject.put("type", "7");
                } else {
                    jsonObject.put("type", "8");
                }
                // The record id is sent only when sourceid is set, which happens only in detail
                // mode.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }

                // An empty string means no attachments.
                jsonObject.put("fujian", files);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIQITA, jsonObject.toString(), ProElseActivity.this);
            }
        });

    }

    /*
     * 方法描述：保存的时候调用，方法进行区分的判断
     */
    public void savaData() {
        // Checks run in form order and stop at the first missing field: case number, owner,
        // category, then name. Quantity, valuation and other info are optional.
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
            return;
        }

        if (TextUtils.isEmpty(tvCcfl.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财产分类");
            return;
        }

        if (TextUtils.isEmpty(etCcmc.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入财产名称");
            return;
        }

        //判断是显示详情页面还是做的添加的详情,如果是显示的详情页面，则走编辑逻辑
        if (isShowDetails) {
            //判断是否只有一个+号
            if (fujianlist.size() == 1) {
                // Only the placeholder is present, so the form is saved with no attachments.
                setFileList("");

            } else {
                // Skips the placeholder at index 0 so that only real attachment paths are processed below.

                ArrayList<String> newList = new ArrayList<>();
                // newList gets server paths with the prefix stripped, and oldlist1 gets local
                // paths. For example, [+, HTTPIMAGEURL+"p1", "local/p2"] gives newList ["p1"] and
                // oldlist1 ["local/p2"].
                ArrayList<String> oldlist1 = new ArrayList<>();

                // The loop starts at 1 so the placeholder is never sent.
                for (int i = 1; i < fujianlist.size(); i++) {
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        newList.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        oldlist1.add(fujianlist.get(i).getPath());
                    }
                }

                //判断新增的文件路径是多少，如果没有新增的文件，则直接掉用接口
                if (oldlist1.size() == 0) {

                    // With no local files, nothing needs uploading; ["p1", "p3"] is joined as
                    // "p1,p3" with no trailing comma.
                    StringBuffer stringBuffer = new StringBuffer();

                    for (int i = 0; i < newList.size(); i++) {
                        stringBuffer.append(newList.get(i));
                        if (i != newList.size() - 1) {
                            stringBuffer.append(",");
                        }
                    }
                    setFileList(stringBuffer.toString());

                } else {
                    // Local files exist, so both lists go to the presenter together with the case
                    // number taken from caseBean.
                    mvpPresenter.editOss(mContext, newList, oldlist1, caseBean.getAnhao());
                }
            }

        } else {
            //判断是否只有一个+号
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Every attachment in a new record is local, so all paths except the placeholder
                // go to uploadOss.
                strings = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }

                // The case number passed to the upload follows the same "more" mode rule as
                // setFileList.
                if (isMore) {
                    mvpPresenter.uploadOss(mContext, strings, anhao);
                } else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                }

            }
        }
    }


    /**
     * Runs on the main thread and only stores the bean carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        resdataBean = event.getDataBean();
        resdataBean.getMingcheng();
    }
}
