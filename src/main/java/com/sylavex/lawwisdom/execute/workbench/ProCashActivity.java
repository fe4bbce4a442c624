/*
 * Shows a form for recording one cash asset (owner, currency, amount, other information and up to
 * nine attachments) against a case, and submits it through the presenter. When the "sourceid"
 * extra is present, the screen runs in details mode: it loads the record over HTTP and stays
 * read-only until the title bar's edit button is pressed. Otherwise it starts blank, with the case
 * pre-filled from extras. Attachments live in fujianlist behind a placeholder tile at index 0 and
 * are added through a media popup whose results come back in onActivityResult. Saving validates
 * the form, uploads or merges the files through the presenter, and the presenter's call to
 * setFileList then posts the final JSON.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProCashBean;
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
 * The screen is the presenter's view: createPresenter builds the ProCollectAddPresent behind
 * mvpPresenter, and that presenter answers through setFileList and setDate.
 */
public class ProCashActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    /**
     * Holds the chosen owner name. It is required by savaData, cleared when a different case is
     * picked, and sent as "caiwusuoyouren".
     */
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.et_bz)
    EditText etBz;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    /**
     * Holds the amount. SearchWathernumbar keeps it to digits only, and savaData requires it to be
     * non-empty.
     */
    @BindView(R.id.et_ye)
    EditText etYe;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * laftView and the two hint texts below are shown while no attachment exists. distishi hides
     * them and the delete handler shows them again.
     */
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_bz)
    LinearLayout llBz;
    @BindView(R.id.ll_ye)
    LinearLayout llYe;
    /**
     * Shows the live character count of etQtxx, updated by the extra watcher added at the end of
     * onCreate.
     */
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;


    /**
     * The activity itself. It is used as the Context for inflating, intents and the PermissionX
     * cast to FragmentActivity.
     */
    private Context mContext;
    private String anhao;
    private Unbinder bind;
    private RespondentBean.DataBean resdataBean;
    /**
     * Local file paths collected by savaData in new mode and handed to uploadOss.
     */
    private ArrayList<String> strings;
    private NodeCollectAdapter mAdapter;
    /**
     * Index 0 is always the placeholder "add" tile and real attachments start at index 1, so
     * size() counts one more than the number of attachments. The second NodeBean argument is "0"
     * for entries loaded from the server and "1" for files added on this screen.
     */
    private List<NodeBean> fujianlist;

    /**
     * Node description passed in by the caller. In details mode its label is shown in the title.
     */
    private NodeSelectBean.DataBean dataBean;
    /**
     * Id of an existing record. Its extra switches on details mode; it is sent to initNew and the
     * detail GET, and as "id" in setFileList when non-empty.
     */
    private String sourceid;
    /**
     * Filled from the "caichanleixing" extra and sent as the caichanleixing query parameter of the
     * detail request.
     */
    private String jiedianleixing;
    private String userid;
    private String name;
    /**
     * The selected case. Unless isMore is set, it supplies anhao and id for the saved JSON. It is
     * set from intent extras, rebuilt from the detail response in initRec, or replaced by the
     * case-search result.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private PopupWindow avatorPopupWindow;
    /**
     * Set once in onCreate when "sourceid" is present. It chooses the details-mode branches in the
     * item click handler and in savaData.
     */
    private boolean isShowDetails = false;
    /**
     * The loaded detail record, or null until the GET succeeds. The edit toggle reads its newIcon.
     */
    private ProCashBean.DataBean data1;
    private String anjianbiaoshi;
    /**
     * In details mode this gates the placeholder tap. In new mode it turns true on the first
     * placeholder tap and is then passed to the adapter's setDelete.
     */
    private boolean isCanEdit = false;
    /**
     * True when an "anjianbiaoshimore" extra arrives, until another case is picked. Saving then
     * uses anhao and anjianbiaoshimore instead of caseBean.
     */
    private Boolean isMore=false;
    private String anjianbiaoshimore;

    /**
     * Views must be bound before initEditText attaches watchers. The EventBus registration here is
     * balanced by the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_cash);
        bind = ButterKnife.bind(this);
        mContext = this;

        initEditText();
        // The logged-in user's id, turned into a String by concatenation. It is only sent by
        // initNew.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        if (getIntent().hasExtra("sourceid")) { //从详情进来
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }
        // Details mode: fields start locked and click handlers are only attached through the edit
        // button.
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // The edit button's state comes from llAnhao.isEnabled(), which initbianji sets, not
            // from isCanEdit. Each press also calls initListen so the fields become clickable.
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initListen();
                    // Switching to read-only: every entry, the placeholder included, gets type
                    // "0".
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
                        // Switching to editable: entries get type "1" only when data1 has loaded
                        // and its newIcon is "0". Otherwise the types are left as they were.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data1 != null && "0".equals(data1.getNewIcon()))
                                fujianlist.get(i).setType("1");
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The GET is asynchronous. initbianji(false) locks the form straight away, and initRec
            // fills it when the response arrives.
            getDetailsSsummon();
            initbianji(false);

        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Both extras are needed to build a case from a document reference. A later "caseBean"
            // extra replaces this case, because it is read afterwards.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String wenshuajbs = getIntent().getStringExtra("wenshuajbs");
                String wenshuanahao = getIntent().getStringExtra("wenshuanahao");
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
            // For example, with only "anhao" and "anjianbiaoshimore" extras, isMore is true, tvAh
            // shows anhao, and both owner selection and saving use those two strings instead of
            // caseBean.
            if (anjianbiaoshimore != null) {
                isMore = true;
            }
            // Sets only the displayed text, not caseBean. If "caseBean" and "anhao" are both
            // present, tvAh shows anhao while a save with isMore false still sends caseBean's
            // values.
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao))
                    tvAh.setText(anhao);
            }
            // In new mode the click handlers are attached right away, because the form starts
            // editable.
            initListen();
        }
        // initRec runs in the detail callback and writes to fujianlist and mAdapter, so it depends
        // on this adapter setup being done by the time the response arrives.
        initAdapter();
        initNew();

        // A second watcher on etQtxx, after the SearchWather one. It counts the text left after
        // filtering, for example "ab" shows "2".
        etQtxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                numOne.setText(s.length()+"");
            }
        });
    }

    /**
     * Currency and other information get the character filter; the amount gets the digits-only
     * filter.
     */
    private void initEditText() {
        etBz.addTextChangedListener(new SearchWather(etBz));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etYe.addTextChangedListener(new SearchWathernumbar(etYe));
    }
    /**
     * Reapplies stringFilter on every change and writes back only when something was removed. The
     * setText call fires this watcher again, but the filtered text passes unchanged, so the loop
     * stops after one extra pass. The cursor moves to the end because replacing the text resets
     * it.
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
            String trim = this.editText.getText().toString();
            String trim1 = ProCashActivity.stringFilter(trim.toString());
            if (!trim.equals(trim1)) {
                this.editText.setText(trim1);
                this.editText.setSelection(trim1.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Same write-back pattern as SearchWather, using stringFilternumbar.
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
            String trim = this.editText.getText().toString();
            String trim1 = ProCashActivity.stringFilternumbar(trim.toString());
            if (!trim.equals(trim1)) {
                this.editText.setText(trim1);
                this.editText.setSelection(trim1.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    //不能输入特殊字符
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Matches runs of characters outside the allowed set: ASCII letters, digits, the CJK
        // range, the listed punctuation, space, CR and LF. For example, "a\tb" loses the tab and
        // becomes "ab", and the toast appears once per call that finds any match.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_\u2026~\\-\"/@*+'<>{}()\\[\\]=%&$|\u2640\u2642#\u00a5\u00a3\u00a2\u20ac^` \uff5e\u201c\u201d\u3001\uff08\uff09\u2014\u2018\u2019\uff20\u00b7\uff06\uff0a\uff03\u300a\u300b\uffe5\u3008\u3009\uff04\uff3b\uff3d\uffe1\uff5b\uff5d\uffe0\u3010\u3011\uff05\u3016\u3017\uff0f\u3014\u3015\uff3c\u300e\u300f\uff3e\u300c\u300d\uff5c\ufe41\ufe42\uff40,.\uff0c\u3002\uff01\uff1f!?:\uff1a;\uff1b\r\n]+";
        // The pattern is compiled on every call, which means once per keystroke.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()){
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    //金额只能输入数字
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        // Every non-digit is removed, so a decimal point is dropped too. For example, "12.5"
        // becomes "125" and the toast is shown.
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if(m.find()){
            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();
    }

    /**
     * Sends the user id together with sourceid and anjianbiaoshi to the presenter's initNew. In
     * new mode the last two were never assigned.
     */
    private void initNew() {
        JSONObject object=new JSONObject();
        object.put("userId",userid);
        object.put("sourceid",sourceid);
        object.put("anjianbiaoshi",anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD,object.toString());
    }


    /**
     * Besides locking the inputs, this sets llAnhao's enabled state, which the edit button reads
     * as the current mode. Save and Cancel are hidden entirely when the form is locked.
     */
    private void initbianji(Boolean flag) {
        llAnhao.setEnabled(flag);
        llCwsyr.setEnabled(flag);
        etBz.setEnabled(flag);
        etYe.setEnabled(flag);
        etQtxx.setEnabled(flag);
        tvSave.setEnabled(flag);
        if (flag) {
            tvSave.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected ProCollectAddPresent createPresenter() {

        return new ProCollectAddPresent(this);
    }


    /**
     * The record is fetched by id and caichanleixing. The loading dialog is dismissed on both
     * success and failure, and failures go to handleError.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid+"&caichanleixing="+jiedianleixing, new BeanCallBack<ProCashBean>() {

            @Override
            public void onSuccess(ProCashBean object) {
                disDialog();
                data1 = object.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProCashBean.class);
    }

    private void initRec() {
        // Rebuilds caseBean from the record so the owner picker and savaData can use it as in new
        // mode.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etBz.setText(data1.getBizhong());
        etYe.setText(data1.getJine());
        etQtxx.setText(data1.getQitaxinxi());
        // Each stored attachment path is prefixed with Constants.HTTPIMAGEURL so it can be
        // displayed. savaData later strips that prefix again to tell server files from new local
        // ones.
        List<String> fujianliststr = LawUtils.getListFormStr(data1.getFujian());

        if (fujianliststr.size() > 0) {
            for (String s : fujianliststr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        distishi();
    }

    /**
     * Each click stream is throttled to one event every two seconds and registered with
     * addDisposable.
     */
    private void initListen() {
        // Opens case search in selection mode. The result comes back under CASE_SELECT_CODE, where
        // caseBean is replaced and isMore is cleared.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //案号选择
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("isNode",true);
                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }));

        // Requires a displayed anhao before opening the owner picker. The current name is passed
        // as "name" when set, and the pick returns under 1005.
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (isMore) {
                        //案号判断
                        if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                            Intent intent = new Intent(this, NodeCollectSelectDSRMoreActivity.class);
                            intent.putExtra("anjianbiaoshimore",anjianbiaoshimore);
                            if (!TextUtils.isEmpty(tvCwsyr.getText().toString()))
                                intent.putExtra("name", tvCwsyr.getText().toString());
                            startActivityForResult(intent, 1005);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }
                    } else {
                        //案号判断
                        if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                            Intent intent = new Intent(this, NodeCollectSelectDSRActivity.class);
                            // caseBean is passed when present. Without it only the toast is shown.
                            if (caseBean != null) {
                                intent.putExtra("caseBean", caseBean);
                            } else {
                                CustomToast.showToastMultipleClicks("请先选择案号");
                                return;
                            }
                            if (!TextUtils.isEmpty(tvCwsyr.getText().toString()))
                                intent.putExtra("name", tvCwsyr.getText().toString());
                            startActivityForResult(intent, 1005);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }
                    }
                }));
        addDisposable(RxView.clicks(tvCancel).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    ProCashActivity.this.finish();
                }));
        // savaData validates and uploads. The result arrives later through setFileList.
        addDisposable(RxView.clicks(tvSave).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //上传
                    savaData();
                }));


    }

    /**
     * Five-column grid. fujianlist is shared by reference with NodeCollectAdapter, so each change
     * here is followed by notifyDataSetChanged.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // The placeholder "add" tile at index 0. It stays there; savaData skips it when
        // uploading.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                if (isShowDetails) {

                                                    // In details mode only the placeholder opens the
                                                    // popup, and only while editable. size() <= 9 allows
                                                    // the popup with up to eight attachments, so the
                                                    // count can reach nine at most.
                                                    if (position==0&&isCanEdit){
                                                        if (fujianlist.size() <= 9) {
                                                            SoftKeyboardUtils.hideSoftKeyboard(ProCashActivity.this);
                                                            showClickDialog();
                                                        } else {
                                                            ToastUtils.showToast("最多只能选取9个材料");
                                                        }
                                                    }


                                                } else {
                                                    // In new mode the first placeholder tap also enables
                                                    // deletion on the adapter before the popup opens.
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
                                        }

        );
        //删除
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped entry. When only the placeholder remains (size below 2), the
                // empty-state hints come back.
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
     * Releases the ButterKnife bindings and the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a new full-screen popup on each call. Tapping the background view dismisses it.
     */
    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view1 = view.findViewById(R.id.view);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        // strs and imgs are matched by index. The loop runs over strs.length, so imgs needs at
        // least as many entries.
        String[] strs = {"从相册中选择", "拍照", "视频", "语音"};
        int[] imgs = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};

        //列表
        RecyclerView recycler = view.findViewById(R.id.recycle);

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        for (int i = 0; i < strs.length; i++) {
            FunctionIconNameBean itemBean = new FunctionIconNameBean();
            itemBean.setTitle(strs[i]);
            itemBean.setIcon(imgs[i]);
            list.add(itemBean);
        }
        NodeSelectMediaAdapter selectMediaAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        recycler.setAdapter(selectMediaAdapter);
        selectMediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Each option asks for permissions first and then starts a picker for a result: 0
                // gallery (1002), 1 photo (1006), 2 video (1001), 3 audio recorder (1003).
                switch (position) {
                    case 0:


                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // The gallery's limit is what is left under nine. For
                                        // example, with the placeholder and three attachments,
                                        // size is 4 and 10 - 4 = 6 more may be picked.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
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
                                        Intent intent1 = new Intent(mContext, FastCameraActivity.class);
                                        intent1.putExtra("isBack", true);
                                        startActivityForResult(intent1, 1006);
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
                                        Intent intent1 = new Intent(mContext, VideoCameraActivity.class);
                                        intent1.putExtra("isBack", true);
                                        startActivityForResult(intent1, 1001);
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
                                        Intent intent2 = new Intent(mContext, NewRecoderActivity.class);
                                        intent2.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent2, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    default:
                        break;
                }
                // The popup closes at once, while the permission callbacks and picker launches
                // finish later.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Only RESULT_OK results are handled. Each media code appends entries with type "1", refreshes
     * the grid and hides the empty-state hints.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    String take_photo = data.getStringExtra("take_photo");
                    fujianlist.add(new NodeBean(take_photo, "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {
                if (data.hasExtra("IMG_LIST")) {
                    String stringExtra = data.getStringExtra("IMG_LIST");
                    fujianlist.add(new NodeBean(stringExtra, "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {
                // The gallery returns a list of paths, which are appended in order.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    fujianlist.add(new NodeBean(stringArrayListExtra.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {
                if (data.hasExtra("take_video")) {
                    String take_video = data.getStringExtra("take_video");
                    fujianlist.add(new NodeBean(take_video, "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                // A new case turns off isMore, so later saves use caseBean. The owner is cleared
                // only when the anhao actually changed.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1005) { //选择当事人
                if (data != null) {
                    // A missing name clears the owner field instead of keeping the old one.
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
     * Hides the empty-state hints once at least one attachment exists. Showing them again is left
     * to the delete handler.
     */
    private void distishi() {
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Called with the final comma-separated attachment string, or "" when there are none. The work
     * is wrapped in runOnUiThread so it can be called from off the main thread. It builds the full
     * record JSON and posts it through uploadHttp.
     */
    @Override
    public void setFileList(String s1) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String s = s1;
                showDialog();
                JSONObject jsonObject=new JSONObject();
                // anhao and anjianbiaoshi come from the extras when isMore is set, and from
                // caseBean otherwise.
                if (isMore){
                    jsonObject.put("anhao",anhao);
                    jsonObject.put("anjianbiaoshi",anjianbiaoshimore);
                }else {
                    jsonObject.put("anhao",caseBean.getAnhao());
                    jsonObject.put("anjianbiaoshi",caseBean.getId());
                }
                jsonObject.put("caiwusuoyouren",tvCwsyr.getText().toString());
                jsonObject.put("jine",etYe.getText().toString());
                jsonObject.put("bizhong",etBz.getText().toString());
                jsonObject.put("qitaxinxi",etQtxx.getText().toString());
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id",sourceid);
                }
                jsonObject.put("fujian",s);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIXIANJINHUOBI,jsonObject.toString(),ProCashActivity.this);
            }
        });
    }

    /**
     * Checks anhao, owner and amount in that order and stops at the first empty one with a toast.
     * The files are then handled according to mode, and every path ends in setFileList.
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
        if (TextUtils.isEmpty(etYe.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入余额");
            return;
        }

        if (isShowDetails) {
            // Only the placeholder is present, so there are no files and the JSON goes out with an
            // empty attachment string.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Skips the placeholder at index 0 so only real attachments are collected.
                ArrayList<String> upList = new ArrayList<>();
                ArrayList<String> downList = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        upList.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        downList.add(fujianlist.get(i).getPath());
                    }
                }
                // With nothing new to upload, the stored paths are joined directly. For example,
                // ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
                if (downList.size() == 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < upList.size(); i++) {
                        sb.append(upList.get(i));
                        if (i != upList.size() - 1)
                            sb.append(",");
                    }
                    setFileList(sb.toString());
                } else {
                    // Both lists go to the presenter, together with the case's anhao.
                    mvpPresenter.editOss(mContext, upList, downList, caseBean.getAnhao());
                }

            }
        } else {
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // New mode: every attachment path from index 1 is uploaded. The anhao passed along
                // comes from the extra when isMore is set.
                strings = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }
                if (isMore){
                    mvpPresenter.uploadOss(mContext, strings, anhao);
                }else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                }
            }
        }
    }

    /**
     * Runs on the main thread for each EventBusCarrier posted while this activity is registered,
     * and keeps its bean in resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        resdataBean = carrier.getDataBean();
        resdataBean.getMingcheng();
    }


    /**
     * Implements the ProCollectView callback with an empty body, so this screen does not react to
     * it.
     */
    @Override
    public void setDate(Date mDate, int judgeType) {

    }
}
