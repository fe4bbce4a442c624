/*
 * Runs the form that creates or edits a property-registration record of the equity kind for a
 * case, with its case number, owner, share, enterprise, valuation, other info and attachments. A
 * "sourceid" extra selects detail mode: the record is fetched over HTTP, fills the form, and stays
 * locked until the top-right edit icon unlocks it; without it the form opens editable for a new
 * record. fujianlist backs the attachment grid, with a placeholder add tile at index 0; media
 * pickers return paths through onActivityResult, which appends to it. Saving checks the required
 * fields, then hands local files to the presenter's OSS upload methods, or calls setFileList
 * directly, which posts the record JSON. Text watchers strip disallowed characters as the user
 * types.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProStockBean;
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

/*
*
* 产权登记    股权
* */
public class ProStockActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {
    /**
     * Butter Knife binding handle; released in onDestroy.
     */
    private Unbinder bind;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.topView)
    TopViewLayout topView;
    /**
     * Node descriptor passed in as a parcelable; in detail mode its label becomes part of the
     * title.
     */
    private NodeSelectBean.DataBean dataBean;
    /**
     * True only when the activity was started with a "sourceid" extra; it picks the detail or add
     * branch in onCreate, the grid click handler and savaData.
     */
    private boolean isShowDetails = false;
    /**
     * In detail mode, gates the add tile until the edit icon unlocks the form; in add mode it is
     * switched on by the first tap on the add tile.
     */
    private boolean isCanEdit = false;
    /**
     * Property type read from the "caichanleixing" extra and sent as the caichanleixing query
     * parameter of the detail request.
     */
    private String jiedianleixing;
    /**
     * Case id read from extras and sent by initNew.
     */
    private String anjianbiaoshi;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.et_fe)
    EditText etFe;
    @BindView(R.id.ll_fe)
    LinearLayout llFe;
    @BindView(R.id.ll_szqy)
    LinearLayout llSzqy;
    @BindView(R.id.et_szqy)
    EditText etSzqy;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.et_gz)
    EditText etGz;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    @BindView(R.id.tv_gq_cancel)
    TextView tvGqCancel;
    @BindView(R.id.tv_gq_save)
    TextView tvGqSave;
    /**
     * Grid adapter over fujianlist; every change to the list is followed by notifyDataSetChanged
     * on it.
     */
    private NodeCollectAdapter mAdapter;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Attachment entries behind the grid. Index 0 is always the empty placeholder added in
     * initAdapter, so real attachments start at index 1 and a size of 1 means none. Server entries
     * start with type "0", newly picked files with "1", and the edit toggle rewrites these types.
     */
    private List<NodeBean> fujianlist;
    private Context mContext;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.num_one)
    TextView numOne;
    private PopupWindow avatorPopupWindow;
    /**
     * Record loaded by getDetailsSsummon; null until that request succeeds, which the edit toggle
     * checks before reading newIcon.
     */
    private ProStockBean.DataBean data1;
    private String userid;
    private String sourceid;
    /**
     * Case number from the "anhao" extra; savaData and setFileList use it in place of caseBean
     * when isMore is true.
     */
    private String anhao;
    private ArrayList<String> zlllist = new ArrayList<>();
    /**
     * Selected case, built from the "wenshu" extras, taken from the "caseBean" extra, rebuilt from
     * the loaded record, or returned by case search; when isMore is false its anhao and id go into
     * the saved JSON.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Paths of the attachments handed to uploadOss in add mode, excluding the placeholder.
     */
    private ArrayList<String> strings;
    private String name;
    private RespondentBean.DataBean resdataBean;
    /**
     * True when the "anjianbiaoshimore" extra was given; choosing a case through case search sets
     * it back to false. It switches both the owner picker and the source of the case fields in
     * setFileList.
     */
    private Boolean isMore = false;
    private String anjianbiaoshimore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_stock);
        // Views must be bound before initEditText attaches watchers to them.
        bind = ButterKnife.bind(this);
        mContext = this;
        initEditText();
        // Appending "" turns the numeric user id into the string sent as userId by initNew.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Registered for the life of the activity so handleEvent can receive EventBusCarrier
        // posts; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The presence of "sourceid" alone switches on detail mode; the type and case id extras
        // are read alongside it.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }
        if (isShowDetails) {
            // 编辑模式
            isCanEdit = false;

            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }

            // The edit icon toggles between locked and unlocked. The enabled state of llAnhao, set
            // by initbianji, serves as the current mode flag.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Detail mode attaches no click subscriptions at startup, so the case, owner,
                    // cancel and save handlers are attached here on a tap of the icon.
                    initListen();

                    if (llAnhao.isEnabled()) {

                        // Locking sets every attachment, including the placeholder, to type "0" so
                        // the adapter shows them all the same way.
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
                        for (int i = 0; i < fujianlist.size(); i++) {
                            // Unlocking retypes the entries to "1" only when the loaded record
                            // reports newIcon "0"; if data1 is still null, no type changes.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The record is requested first and the form is then locked; the fields stay disabled
            // until the user taps the edit icon.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // 新增模式
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String wenshuanahao1 = getIntent().getStringExtra("wenshuanahao");
                String wenshuajbs = getIntent().getStringExtra("wenshuajbs");
                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(wenshuajbs, wenshuanahao1);
                tvAh.setText(wenshuanahao1);
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            if (getIntent().hasExtra("anjianbiaoshimore")) {
                anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
            }
            // isMore depends only on whether the extra was present, not on its content.
            if (anjianbiaoshimore != null) {
                isMore = true;
            }
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            // Add mode is editable from the start, so the click handlers are attached right away.
            initListen();
        }
        // initAdapter creates fujianlist with its placeholder; initRec and onActivityResult append
        // to that list.
        initAdapter();
        // The read request is sent on every launch; in add mode sourceid and anjianbiaoshi are
        // still null when it is built.
        initNew();
        // A second watcher on the other-info field, running alongside the SearchWather from
        // initEditText; numOne shows the text length after each change, counted after any
        // filtering.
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
     * The enterprise and other-info fields accept the wider character set; the share and valuation
     * fields accept digits only.
     */
    private void initEditText() {
        etSzqy.addTextChangedListener(new SearchWather(etSzqy));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etFe.addTextChangedListener(new SearchWathernumbar(etFe));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
    }

    /**
     * Removes every run of characters outside the allowed set. The allowed set is letters,
     * digits, CJK ideographs, underscore, the listed ASCII and full-width punctuation, and line
     * breaks. It shows a toast once if anything was removed.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+\'<>{}()\\[\\]=%&$|♀♂#¥£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜\ufe41\ufe42｀,.，。！？!?:：;；\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find scans before replaceAll, which resets the matcher and scans the whole string again,
        // so the toast shows once per call however many runs are removed. Example: "a\tb" loses
        // the tab and becomes "ab".
        if(m.find())
        {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    /**
     * Removes every non-digit character and shows a toast once if any was found. Example: "12a3"
     * gives "123" with one toast; "123" comes back unchanged without a toast.
     */
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if(m.find())
        {
            ToastUtils.showToast("请输入数字");
        }
        return  m.replaceAll("").trim();
    }


    /**
     * Builds the read request from the user id, record id and case id, and passes it to the
     * presenter with the EXCAICHANDENGJIREAD address.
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
     * GETs the record by id and property type, both appended to the query string as they stand. On
     * success it stores the record and fills the form; on failure it closes the dialog and hands
     * the error to handleError.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProStockBean>() {
            @Override
            public void onSuccess(ProStockBean bean) {
                disDialog();
                data1 = bean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProStockBean.class);
    }

    private void initRec() {
        // The case is rebuilt from the record so that the owner picker and savaData have a
        // caseBean in detail mode.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());

        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etFe.setText(data1.getFene());
        etSzqy.setText(data1.getSuozaiqiye());
        etGz.setText(data1.getGuzhi());
        etQtxx.setText(data1.getQitaxinxi());

        // Each stored file name becomes an entry with path HTTPIMAGEURL + name and type "0";
        // savaData later tells these apart from local files by that prefix and strips it off.
        List<String> fileList = LawUtils.getListFormStr(data1.getFujian());
        if (fileList.size() > 0) {
            for (String s : fileList) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }

        mAdapter.notifyDataSetChanged();
        // Hides the empty-attachment hints once at least one attachment was loaded.
        distishi();
    }

    private void initListen() {
        // throttleFirst passes the first tap and ignores further taps for 2 seconds, so a double
        // tap cannot open two screens. Each subscription is handed to addDisposable.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Opens case search in selection mode; the chosen case comes back under
                    // CASE_SELECT_CODE.
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("isNode", true);
                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }));
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    // The owner picker needs a case number on screen. In "more" mode it passes
                    // anjianbiaoshimore; otherwise it also needs caseBean. Any owner already shown
                    // is passed as "name", and the result comes back under 1005.
                    if (isMore) {
                        if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                            Intent intent = new Intent(ProStockActivity.this, NodeCollectSelectDSRMoreActivity.class);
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
                            Intent intent = new Intent(ProStockActivity.this, NodeCollectSelectDSRActivity.class);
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
        // Cancel closes the screen without saving anything.
        addDisposable(RxView.clicks(tvGqCancel).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));
        addDisposable(RxView.clicks(tvGqSave).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> savaData()));
    }

    /**
     * Enables or disables all inputs and the save button together, and hides both buttons while
     * locked; the edit toggle reads the resulting llAnhao state as the current mode.
     */
    private void initbianji(Boolean isEnable) {
        llAnhao.setEnabled(isEnable);
        llCwsyr.setEnabled(isEnable);
        etFe.setEnabled(isEnable);
        etSzqy.setEnabled(isEnable);
        etGz.setEnabled(isEnable);
        etQtxx.setEnabled(isEnable);
        tvGqSave.setEnabled(isEnable);
        if (isEnable) {
            tvGqSave.setVisibility(View.VISIBLE);
            tvGqCancel.setVisibility(View.VISIBLE);
        } else {
            tvGqSave.setVisibility(View.GONE);
            tvGqCancel.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // The placeholder NodeBean is the add tile; it is never removed by this class except
        // through the child-click handler.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);

        // Five-column vertical staggered grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In detail mode the add tile works only after the edit icon has set isCanEdit;
                // taps on other tiles do nothing.
                if (isShowDetails) {  // 编辑模式
                    if (position == 0) {  //添加一行
                        if (isCanEdit) {
                            // A tap is allowed while the list holds at most 9 entries, that is 8
                            // attachments plus the placeholder. Example: at size 9 one more file
                            // gives 9 attachments and size 10, and the next tap gets the toast.
                            if (fujianlist.size() <= 9) {
                                SoftKeyboardUtils.hideSoftKeyboard(ProStockActivity.this);
                                showClickDialog();
                            } else {
                                ToastUtils.showToast("最多只能选取9个材料");
                            }
                        }
                    }
                } else {
                    // In add mode the first tap on the add tile also switches on the adapter's
                    // delete controls.
                    if (position == 0) {  //添加一行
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
                // The child view is the delete control. Adapter positions equal list indices, so
                // the same entry is removed; when only the placeholder is left (size < 2), the
                // hints shown before any attachment reappear.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void showClickDialog() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        // Full-screen popup; tapping its backdrop view dismisses it.
        avatorPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(inflate);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view_add_node = inflate.findViewById(R.id.view);
        view_add_node.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
        // The titles and icons are paired by index; an option's position decides its permission
        // set and request code: album 1002, photo 1006, video 1001, voice 1003.
        String[] titles = new String[]{"从相册中选择", "拍照", "视频", "语音"};
        int[] icons = new int[]{R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView pop_recycle = (RecyclerView) inflate.findViewById(R.id.recycle);
        pop_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> data = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean iconNameBean = new FunctionIconNameBean();
            iconNameBean.setTitle(titles[i]);
            iconNameBean.setIcon(icons[i]);
            data.add(iconNameBean);
        }
        NodeSelectMediaAdapter mediaAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, data);
        pop_recycle.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) { // 相册模块
                    // PermissionX asks for the listed permissions and runs the callback with the
                    // result; the picker is started only when all were granted, otherwise a toast
                    // is shown.
                    PermissionX.init((FragmentActivity) mContext)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                    intent.putExtra("is_interview", true);
                                    // Limits the album pick so the attachment count stays at 9 or
                                    // below. Example: placeholder plus 3 attachments is size 4, so
                                    // up to 6 more can be picked.
                                    intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                    startActivityForResult(intent, 1002);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            });
                } else if (position == 1) { //拍照模块
                    PermissionX.init((FragmentActivity) mContext)
                            .permissions(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, FastCameraActivity.class);
                                    intent.putExtra("isBack", true);
                                    startActivityForResult(intent, 1006);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            });
                } else if (position == 2) {  // 视频
                    PermissionX.init((FragmentActivity) mContext)
                            .permissions(Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                    intent.putExtra("isBack", true);
                                    startActivityForResult(intent, 1001);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            });
                } else if (position == 3) {  // 语音
                    PermissionX.init((FragmentActivity) mContext)
                            .permissions(Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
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
                // The popup closes as soon as an option is tapped, before the permission result
                // arrives.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(
                inflate, // 要依附的控件
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, // 显示的位置
                0, // X轴偏移
                0 // Y轴偏移
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Each media code appends entries with type "1"
        // and refreshes the grid and the hints.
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
                // The album returns a list of paths under "IMG_LIST"; each one becomes its own
                // entry.
                ArrayList<String> strings = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < strings.size(); i++) {
                    fujianlist.add(new NodeBean(strings.get(i), "1"));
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
                // Picking a case through search leaves "more" mode. If the case number changed,
                // the owner is cleared, since it was chosen for the previous case.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {


            } else if (requestCode == 1005) {
                // A returned null name clears the owner shown.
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
     * 已添加附件时隐藏提示
     */
    private void distishi() {
        // A size of at least 2 means at least one attachment beyond the placeholder; the hints are
        // shown again only by the delete handler.
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDate(Date date, int leixing) {

    }

    @Override
    public void setFileList(String fileurls) {
        // Runs on the UI thread because it reads the views and shows the progress dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // In "more" mode the case fields come from the "anhao" and "anjianbiaoshimore"
                // extras; otherwise they come from caseBean.
                if (isMore) {
                    jsonObject.put("anhao", anhao);
                    jsonObject.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    jsonObject.put("anhao", caseBean.getAnhao());
                    jsonObject.put("anjianbiaoshi", caseBean.getId());
                }
                jsonObject.put("caiwusuoyouren", tvCwsyr.getText().toString());
                jsonObject.put("fene", etFe.getText().toString());
                jsonObject.put("suozaiqiye", etSzqy.getText().toString());
                jsonObject.put("guzhi", etGz.getText().toString());
                jsonObject.put("qitaxinxi", etQtxx.getText().toString());

                // The record id is sent only when sourceid is set, which is the detail mode case.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                // fileurls is either empty or the comma-joined file names built in savaData or by
                // the upload step.
                jsonObject.put("fujian", fileurls);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIGUQUAN, jsonObject.toString(), ProStockActivity.this);
            }
        });

    }

    /**
     * Refilters the whole text on each change. setText is called only when filtering changed
     * something, and the rewrite fires onTextChanged again, where nothing is left to strip, so the
     * recursion stops after one pass. The cursor then moves to the end.
     */
    class SearchWather implements TextWatcher {
        private EditText mEditText;
        public SearchWather(EditText editText) {
            super();
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String editable = mEditText.getText().toString();
            String str = stringFilter(editable.toString());
            if (!editable.equals(str)) {
                mEditText.setText(str);
                //设置新的光标所在位置
                mEditText.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Same refiltering scheme as SearchWather but keeps digits only, so a pasted "1,000" becomes
     * "1000".
     */
    class SearchWathernumbar implements TextWatcher {
        private EditText mEditText;
        public SearchWathernumbar(EditText editText) {
            super();
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String editable = mEditText.getText().toString();
            String str = stringFilternumbar(editable.toString());
            if(!editable.equals(str)) {
                mEditText.setText(str);
                //设置新的光标所在位置
                mEditText.setSelection(str.length());
            }
        }
        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Validates in order (case number, owner, share, enterprise) and stops at the first empty one
     * with a toast; valuation, other info and attachments are optional.
     */
    public void savaData(){
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
            return;
        }
        if (TextUtils.isEmpty(etFe.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入份额");
            return;
        }
        if (TextUtils.isEmpty(etSzqy.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入所在企业");
            return;
        }
        if (isShowDetails) { // 编辑
            // Size 1 means only the placeholder, so the record is saved with an empty attachment
            // string.
            if (fujianlist.size() == 1) {
                setFileList("");//没有选择图片
            } else {
                // Skips the placeholder at index 0 when building the upload list. The list the
                // grid shows keeps its add tile.

                ArrayList<String> pics = new ArrayList<>();
                ArrayList<String> localpic = new ArrayList<>();

                // Entries whose path contains HTTPIMAGEURL are already on the server and keep only
                // the name; the rest are local paths. Example: [placeholder, HTTPIMAGEURL+"a.jpg",
                // "/x/b.jpg"] gives pics ["a.jpg"] and localpic ["/x/b.jpg"].
                for (int i = 1; i < fujianlist.size(); i++) {

                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        pics.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        localpic.add(fujianlist.get(i).getPath());
                    }
                }

                // With nothing local, the names are joined with commas and no trailing comma, so
                // ["a.jpg","c.jpg"] becomes "a.jpg,c.jpg" and no upload is needed.
                if (localpic.size() == 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < pics.size(); i++) {
                        sb.append(pics.get(i));
                        if (i != pics.size() - 1) {
                            sb.append(",");
                        }
                    }
                    setFileList(sb.toString());
                } else {
                    // Mixed case: the presenter gets the names that are already stored and the
                    // local paths, together with the case number.
                    mvpPresenter.editOss(mContext, pics, localpic, caseBean.getAnhao());
                }
            }
        } else {
            if (fujianlist.size() == 1) {
                setFileList("");//没有选择图片
            } else {
                strings = new ArrayList<>();
                // In add mode every attachment is treated as a local file to upload.
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }
                // The case number for the upload comes from the same source setFileList uses for
                // the "anhao" field.
                if (isMore) {
                    mvpPresenter.uploadOss(mContext, strings, anhao);
                } else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                }
            }
        }
    }

    /**
     * Receives EventBusCarrier posts on the main thread while registered and keeps the respondent
     * data from them in resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrierEntity) {
        resdataBean = carrierEntity.getDataBean();
        resdataBean.getMingcheng();
    }
}
