/*
 * Records a creditor's-rights asset entry for a case: case number, asset owner, amount, debtor,
 * other details and up to nine attachments. With a "sourceid" extra it opens in detail mode, loads
 * the record from the server and keeps every input disabled until the top-right edit button
 * toggles them on. Without that extra it opens in create mode, filled from the case extras.
 * Attachments live in fujianlist, shown by NodeCollectAdapter; the media popup starts camera,
 * album, video or recorder screens, and onActivityResult appends what they return. Saving
 * validates the form and hands the file paths to the presenter (uploadOss or editOss), or calls
 * setFileList directly when nothing new needs uploading; setFileList builds the JSON request and
 * sends it through the presenter.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProCreditorBean;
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
 * Implements ProCollectView so the presenter can pass back the uploaded attachment string through
 * setFileList.
 */
public class ProCreditorActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {
    /**
     * Local attachment paths sent to uploadOss in create mode; rebuilt on each save.
     */
    private ArrayList<String> strings;
    private Unbinder bind;
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.et_se)
    EditText etSe;
    @BindView(R.id.et_zwr)
    EditText etZwr;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    @BindView(R.id.tv_zq_cancel)
    TextView tvZqCancel;
    @BindView(R.id.tv_zq_save)
    TextView tvZqSave;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.ll_zwr)
    LinearLayout llZwr;
    @BindView(R.id.ll_se)
    LinearLayout llSe;
    /**
     * Backs mAdapter. Index 0 always holds the "add" placeholder, so real attachments start at 1.
     * Type "1" marks newly picked files and, while editing an existing record, all entries; type
     * "0" marks server files and is set on every entry when editing is switched off.
     */
    private List<NodeBean> fujianlist;
    private PopupWindow avatorPopupWindow;
    private Context mContext;
    private NodeCollectAdapter mAdapter;
    /**
     * True when the intent carries anjianbiaoshimore. It picks the multi-party owner picker and
     * makes setFileList send anhao and anjianbiaoshimore instead of caseBean; choosing a case
     * through search resets it to false.
     */
    private Boolean isMore = false;
    private String anjianbiaoshimore;
    private String anhao;
    private String name;
    private String anjianbiaoshi;
    /**
     * Currently selected case, set from intent extras, from the loaded record or from the case
     * search result. The single-case owner picker and the non-merged save path read its number and
     * id.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Id of an existing record. Its presence in the intent selects detail mode, and setFileList
     * sends it as "id" when it is non-empty.
     */
    private String sourceid;

    private boolean isShowDetails = false;
    /**
     * Record loaded by getDetailsSsummon; stays null until that request succeeds.
     */
    private ProCreditorBean.DataBean data1;
    private NodeSelectBean.DataBean dataBean;
    /**
     * In detail mode the "add" cell only opens the media popup while this is true.
     */
    private boolean isCanEdit = false;
    private String jiedianleixing;
    private String userid;
    /**
     * Last respondent data received through EventBus.
     */
    private RespondentBean.DataBean resdataBean;
    /**
     * Guards initListen, which the edit button calls on every tap, so each click subscription is
     * registered once.
     */
    private boolean isListenInited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_creditor);
        bind = ButterKnife.bind(this);
        mContext = this;
        // Watchers are attached before any text is set, so values written by initRec also pass
        // through the character filters.
        initEditText();
        // Concatenation turns the user id into a string for the JSON requests.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Registered here and unregistered in onDestroy; handleEvent receives the events.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);

        // sourceid, caichanleixing and anjianbiaoshi feed the detail query and initNew.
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
            // The edit button switches between read-only and editable.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Detail mode registers no click listeners at startup, so the first tap on
                    // edit registers them.
                    initListen();
                    // llAnhao's enabled state serves as the current edit flag. Right after loading
                    // it is disabled, so the first tap enables editing and the second disables it
                    // again.
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");

                        for (int j = 0; j < fujianlist.size(); j++) {
                            fujianlist.get(j).setType("0");
                        }
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;

                        for (int j = 0; j < fujianlist.size(); j++) {
                            // Entries switch to type "1" only when the loaded record's newIcon is
                            // "0"; if data1 is still null, none change.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(j).setType("1");
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            // Starts the detail request and disables every input until the user taps edit.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Builds caseBean from the passed id and case number. A "caseBean" extra, checked
            // next, replaces it when both are present.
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
            // A non-empty "anhao" extra overrides the case number already shown.
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao))
                    tvAh.setText(anhao);
            }
            // Create mode is editable from the start, so listeners are registered at once.
            initListen();
        }
        // Creates fujianlist and mAdapter, which the detail callback and the edit toggle write
        // into.
        initAdapter();
        // Sends the user id, sourceid and anjianbiaoshi to the presenter; in create mode the last
        // two are null.
        initNew();

        // A second watcher on etQtxx, added after the filter from initEditText, shows the current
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
     * Other info and debtor accept the general character set; the amount field accepts digits
     * only.
     */
    private void initEditText() {
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etZwr.addTextChangedListener(new SearchWather(etZwr));
        etSe.addTextChangedListener(new SearchWathernumbar(etSe));
    }

    /**
     * Removes every character outside the allowed set (letters, digits, CJK ideographs, the listed
     * punctuation, space, \r and \n) and shows a toast if anything was removed. Example:
     * "a\tb " becomes "ab ".
     */
    public static String stringFilter(String str)throws PatternSyntaxException {
        // The negated class ends in "+", so each run of disallowed characters is one match. The
        // toast shows once per call no matter how many runs were removed.
        String regEx ="[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+'<>{}()\\[\\]=%&$|♀♂#¥£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜\ufe41\ufe42｀,.，。！？!?:：;；\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if(m.find()){
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }
    /**
     * On every change it filters the whole text and writes back only when something was removed.
     * The rewrite fires this watcher again, but the second pass finds nothing to remove, so it
     * stops there.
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
            String source = editText.getText().toString();
            String str = source.toString();
            String result = stringFilternumbar(str);
            if (!source.equals(result)) {
                // Replacing the text resets the cursor, so the next line moves it to the end.
                editText.setText(result);
                editText.setSelection(result.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * Same write-back loop as SearchWathernumbar, using stringFilter.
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
            String source = editText.getText().toString();
            String str = source.toString();
            String result = stringFilter(str);
            if (!source.equals(result)) {
                editText.setText(result);
                editText.setSelection(result.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * Drops every non-digit and shows a toast if any was found. Example: "12a3" becomes "123".
     */
    public static String stringFilternumbar(String str)throws PatternSyntaxException {
        String regEx ="[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if(m.find()){
            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();
    }

    /**
     * Passes the current user and record identifiers to the presenter's initNew call.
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
     * Fetches the record by sourceid and asset type. On success it stores data1 and fills the
     * form; on failure it hides the dialog and passes the error to handleError.
     */
    private void getDetailsSsummon() {
        //获取详情
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProCreditorBean>() {
            @Override
            public void onSuccess(ProCreditorBean dataBeanProCollList) {
                disDialog();
                data1 = dataBeanProCollList.getData();

                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProCreditorBean.class);
    }

    /**
     * Fills the form from data1. The text set on etSe, etZwr and etQtxx passes through their
     * filters.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etSe.setText(data1.getShue());
        etZwr.setText(data1.getZhaiwuren());
        etQtxx.setText(data1.getQitaxinxi());

        // Each stored attachment name gets the HTTPIMAGEURL prefix and type "0". savaData later
        // uses that prefix to tell server files from new local ones.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getFujian());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                // 从服务器上请求下来的附件
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        // Hides the empty-attachment hint when at least one attachment was loaded.
        distishi();

    }

    /**
     * Each click stream uses throttleFirst, so a second tap within 2 seconds of the first is
     * ignored.
     */
    private void initListen() {
        // 只注册一次点击监听
        if (isListenInited) {
            return;
        }
        isListenInited = true;
        // Opens case search in selection mode; the chosen case comes back under CASE_SELECT_CODE.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o ->
        {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));

        // Opens the owner picker for the chosen case. Merged cases use the multi-party picker with
        // anjianbiaoshimore; otherwise caseBean must be set as well. The current owner name is
        // passed as "name", and the result comes back under request code 1005.
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (isMore) {
                if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                    Intent intent = new Intent(this, NodeCollectSelectDSRMoreActivity.class);
                    intent.putExtra("anjianbiaoshimore", anjianbiaoshimore);
                    if (!TextUtils.isEmpty(tvCwsyr.getText().toString()))
                        intent.putExtra("name", tvCwsyr.getText().toString());
                    startActivityForResult(intent, 1005);
                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
            } else {//非 合并
                if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                    Intent intent1 = new Intent(this, NodeCollectSelectDSRActivity.class);
                    // Without a caseBean only the toast is shown.
                    if (caseBean != null) {
                        intent1.putExtra("caseBean", caseBean);
                    } else {
                        CustomToast.showToastMultipleClicks("请先选择案号");
                        return;
                    }
                    if (!TextUtils.isEmpty(tvCwsyr.getText().toString()))
                        intent1.putExtra("name", tvCwsyr.getText().toString());
                    startActivityForResult(intent1, 1005);
                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
            }
        }));
        addDisposable(RxView.clicks(tvZqCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
        // Validation and upload start in savaData.
        addDisposable(RxView.clicks(tvZqSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            savaData();
        }));

    }

    /**
     * Enables or disables all inputs and shows Save and Cancel only while editing. The edit toggle
     * reads the enabled state of llAnhao set here.
     */
    private void initbianji(boolean enabled) {
        llAnhao.setEnabled(enabled);
        llCwsyr.setEnabled(enabled);
        etSe.setEnabled(enabled);
        etZwr.setEnabled(enabled);
        etQtxx.setEnabled(enabled);
        tvZqSave.setEnabled(enabled);

        if (enabled) {
            tvZqSave.setVisibility(View.VISIBLE);
            tvZqCancel.setVisibility(View.VISIBLE);
        } else {
            tvZqSave.setVisibility(View.GONE);
            tvZqCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the attachment grid with 5 columns. Only the cell at position 0 reacts to item
     * clicks.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // Placeholder "add" cell at index 0. Tapping position 0 opens the media picker, and
        // savaData skips it when uploading.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, OrientationHelper.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // The limit counts the placeholder. With the placeholder plus 8 files
                        // (size 9), the popup still opens and the album allows 10 - 9 = 1 more
                        // file, so a full list holds 9 attachments. At size 10 the toast shows
                        // instead.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProCreditorActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    if (position == 0) {
                        if (mAdapter != null) {
                            // In create mode the first tap on the add cell also turns on delete
                            // mode in the adapter.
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
        // A child view tap removes the entry at that position. When only the placeholder remains
        // (size below 2), the empty-attachment hint shows again.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
                if (fujianlist.size() < 2) {//只剩添加按钮时显示提示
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
        if (bind != null)
            bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a full-screen popup with four media sources; tapping R.id.view closes it.
     */
    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置允许在外点击消失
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
        int[] icon = new int[]{R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};


        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        // Pairs titles[a] with icon[a]. The list order fixes the positions handled in the switch
        // below: 0 album, 1 photo, 2 video, 3 voice.
        for (int a = 0; a < 4; a++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(titles[a]);
            bean.setIcon(icon[a]);
            list.add(bean);
        }

        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each option asks for its permissions through PermissionX and starts its screen
                // only if all are granted; otherwise it shows a toast. Request codes: 1002 album,
                // 1006 photo, 1001 video, 1003 voice.
                switch (position) {
                    case 0:
                        PermissionX.init(((FragmentActivity) mContext))
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // Caps the album selection so the total stays at 9
                                        // attachments. Example: with the placeholder plus 3 files,
                                        // 10 - 4 = 6 more may be picked.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 1:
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

                        break;
                    case 2:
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
                        break;
                    case 3:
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
                        break;
                }
                // The popup closes right after the tap, before the permission result arrives.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only RESULT_OK results are handled. Media results append new type "1" entries and hide the
     * hint; the case and owner results update the text views.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {//拍照
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {// 语音
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {// 相册
                ArrayList<String> file_url_list = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < file_url_list.size(); i++) {
                    fujianlist.add(new NodeBean(file_url_list.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {// 视频
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {// 案号
                // A different case number clears the owner, since the owner was chosen for the
                // previous case. isMore becomes false, so later saves use caseBean.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {//否则代表没改
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1005) {//自动录入当事人
                if (data != null) {//名字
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
     * Only hides the hint; re-showing it happens when an entry is deleted.
     */
    private void distishi() {
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the save request with s as the comma-joined attachment names and sends it through
     * uploadHttp. It runs on the UI thread because it reads views and shows the dialog.
     */
    @Override
    public void setFileList(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // Merged cases send the intent's anhao and anjianbiaoshimore; all others send the
                // case number and id from caseBean.
                if (isMore) {
                    jsonObject.put("anhao", anhao);
                    jsonObject.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    jsonObject.put("anhao", caseBean.getAnhao());
                    jsonObject.put("anjianbiaoshi", caseBean.getId());
                }
                jsonObject.put("caiwusuoyouren", tvCwsyr.getText().toString());
                jsonObject.put("shue", etSe.getText().toString());
                jsonObject.put("zhaiwuren", etZwr.getText().toString());
                jsonObject.put("qitaxinxi", etQtxx.getText().toString());
                // The record id is included only when an existing record is being saved.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                jsonObject.put("fujian", s);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIZHAIQUAN, jsonObject.toString(), ProCreditorActivity.this);

            }
        });
    }

    @Override
    public void setDate(Date date, int dataType) {

    }

    /**
     * Checks case number, owner, amount and debtor in that order. The first empty one shows a
     * toast and stops the save.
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
        if (TextUtils.isEmpty(etSe.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入数额");
            return;
        }
        if (TextUtils.isEmpty(etZwr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入债务人");
            return;
        }
        if (isShowDetails) {
            // Size 1 means only the placeholder is left, so the request goes out with an empty
            // attachment string.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Skips the placeholder at index 0 when collecting paths; fujianlist keeps it.
                ArrayList<String> oldList = new ArrayList<>();
                ArrayList<String> newList = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    // Server files carry the HTTPIMAGEURL prefix, which is stripped to recover the
                    // stored name; every other path is a new local file.
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {//从服务端来的图片
                        oldList.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        newList.add(fujianlist.get(i).getPath());
                    }
                }
                // With no new files, the old names are joined by commas and sent at once. Example:
                // ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg". Otherwise both lists go to editOss
                // with the case number.
                if (newList.size() == 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int k = 0; k < oldList.size(); k++) {
                        builder.append(oldList.get(k));
                        if (k != (oldList.size() - 1)) {
                            builder.append(",");
                        }
                    }
                    setFileList(builder.toString());
                } else {
                    mvpPresenter.editOss(mContext, oldList, newList, caseBean.getAnhao());
                }
            }

        } else {
            if (fujianlist.size() == 1) {//noimg
                setFileList("");
            } else {//有图
                strings = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }
                // Merged cases use the anhao extra as the case number for the upload; others use
                // caseBean.
                if (isMore) {
                    mvpPresenter.uploadOss(mContext, strings, anhao);
                } else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                }
            }
        }
    }

    /**
     * Runs on the main thread and stores the respondent data carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        resdataBean = eventBusCarrier.getDataBean();
        resdataBean.getMingcheng();
    }



}
