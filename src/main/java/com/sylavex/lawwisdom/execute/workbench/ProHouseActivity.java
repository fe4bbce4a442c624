/*
 * Lets the user create or view and edit one house property entry tied to a case, with a grid of
 * media attachments. When a "sourceid" extra is present, it fetches the saved entry, fills the
 * form from the response and starts locked until the top-right menu unlocks it. Otherwise it
 * starts as a blank editable form whose case fields come from intent extras. Attachments live in
 * fujianlist behind a fixed add tile at index 0, and media returned from the camera, album, video
 * or voice screens is appended in onActivityResult. Saving validates the required fields, then
 * either calls setFileList directly or hands local paths to the presenter's upload methods;
 * setFileList builds the JSON body and posts it.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.Manifest;
import android.app.Activity;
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
import android.widget.ImageView;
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProHouseBean;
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
import com.sylavex.lawwisdom.utils.DateUtil;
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
 * View half of the MVP pair with ProCollectAddPresent, which it reaches through mvpPresenter. It
 * implements the ProCollectView callbacks setDate and setFileList, which the presenter's time
 * picker and upload steps report back to.
 */
public class ProHouseActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private String[] split;
    private ArrayList<String> strings;
    /**
     * Attachment rows shown by mAdapter. Index 0 is always the empty add tile, so real attachments
     * start at index 1, and a size of 1 means no attachments. Entries loaded from the server get
     * type "0"; newly picked ones get type "1".
     */
    private List<NodeBean> fujianlist;
    private NodeCollectAdapter mAdapter;
    /**
     * Released in onDestroy so the bound views are no longer held after the screen closes.
     */
    private Unbinder bind;
    @BindView(R.id.ll_sousuo)
    LinearLayout llSousuo;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.ll_szlc)
    LinearLayout llSzlc;
    @BindView(R.id.ll_jzrq)
    LinearLayout llJzrq;
    @BindView(R.id.ll_qblc)
    LinearLayout llQblc;
    @BindView(R.id.ll_mj)
    LinearLayout llMj;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.ll_fwzl)
    LinearLayout llFwzl;
    @BindView(R.id.ll_djjg)
    LinearLayout llDjjg;
    @BindView(R.id.ll_djr)
    LinearLayout llDjr;
    @BindView(R.id.ll_fclx)
    LinearLayout llFclx;
    @BindView(R.id.ll_fczh)
    LinearLayout llFczh;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    @BindView(R.id.ll_hx)
    LinearLayout llHx;
    @BindView(R.id.ll_qtxx)
    LinearLayout llQtxx;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.iv_sousuo)
    ImageView ivSousuo;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.tv_jzrq)
    TextView tvJzrq;
    private Context mContext;
    @BindView(R.id.tv_fc_cancel)
    TextView tvFcCancel;
    @BindView(R.id.tv_fc_save)
    TextView tvFcSave;
    @BindView(R.id.tv_szlc)
    EditText tvSzlc;
    @BindView(R.id.et_gz)
    EditText etGz;
    @BindView(R.id.et_qblc)
    EditText etQblc;
    @BindView(R.id.et_mj)
    EditText etMj;
    @BindView(R.id.et_shi)
    EditText etShi;
    @BindView(R.id.et_ting)
    EditText etTing;
    @BindView(R.id.et_wei)
    EditText etWei;
    @BindView(R.id.et_fwzl)
    EditText etFwzl;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.tv_fclx)
    TextView tvFclx;
    @BindView(R.id.et_fczh)
    EditText etFczh;
    @BindView(R.id.et_djr)
    EditText etDjr;
    @BindView(R.id.et_djjg)
    EditText etDjjg;
    // 标题（绑定类写入，页面本身不读）
    TextView titleTitle;
    /**
     * Read from the "NodeSelectBean" extra in both modes, but its label is put in the title only
     * in detail mode.
     */
    private NodeSelectBean.DataBean dataBean;
    /**
     * Set only when a "sourceid" extra exists. It chooses between the detail/edit flow and the
     * new-entry flow in onCreate, the add-tile click handler and savaData.
     */
    private boolean isShowDetails = false;
    /**
     * Decides whether the add tile opens the media picker in detail mode. In new mode it becomes
     * true on the first add-tile tap, which also turns on deletion in the adapter.
     */
    private boolean isCanEdit = false;
    /**
     * Supplies anhao and id for saving and uploads whenever isMore is false. It can be set from
     * the wenshu extras, the "caseBean" extra, the case picker result or the loaded record; the
     * last one set wins.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Id of an existing entry. It is used in the detail GET query and sent as "id" on save only
     * when non-empty.
     */
    private String sourceid;
    /**
     * Filled from the "caichanleixing" extra and sent as the caichanleixing query parameter of the
     * detail request.
     */
    private String jiedianleixing;
    private RespondentBean.DataBean resdataBean;
    /**
     * Built anew on every showClickDialog call; the option click handler dismisses it.
     */
    private PopupWindow avatorPopupWindow;
    /**
     * Case number from the "anhao" extra. It is used in the save body and upload calls only when
     * isMore is true.
     */
    private String anhao;
    private String userid;
    /**
     * Option list for the tvFclx roll picker, cleared and refilled on every click. savaData
     * declares a local of the same name, which hides this field there.
     */
    private ArrayList<String> strings1 = new ArrayList<>();
    /**
     * True only when an "anjianbiaoshimore" extra was given, until another case is picked.
     */
    private Boolean isMore = false;
    private String anjianbiaoshimore;
    /**
     * Last owner name returned by the 1005 picker, or null if that result carried none.
     */
    private String name;
    private String anjianbiaoshi;

    /**
     * Order matters here. Views must be bound before initEditText attaches watchers to them, and
     * userid must be set before initNew sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_house);
        bind = ButterKnife.bind(this);
        mContext = this;

        initEditText();

        // Appending "" turns the numeric user id into the string that initNew sends as userId.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";

        // Registration lets handleEvent receive EventBusCarrier posts; onDestroy removes it.
        EventBus.getDefault().register(this);

        topView.setFinishActivity(this);

        // The presence of sourceid alone switches the screen into detail mode; the other two
        // extras are read only together with it.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }

        // Detail mode always starts read-only; the title carries the node label only when a
        // NodeSelectBean extra was passed.
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }

            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // The menu toggles between locked and editable. initListen runs on every tap, so in
            // detail mode the field click listeners exist only after the first tap.
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initListen();
                    // The enabled state of llAnhao acts as the current edit flag: enabled means
                    // editable, so this tap locks the form. Locking sets every row, the add tile
                    // included, to type "0".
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
                        for (int i = 0; i < fujianlist.size(); i++) {
                            // Rows switch to type "1" only when the loaded record exists and its
                            // getNewIcon is "0". Otherwise unlocking leaves every row type
                            // unchanged.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                }
            });
            // The detail request is asynchronous, so initbianji(false) locks the fields before the
            // response fills them. initRec writes into fujianlist and mAdapter, which initAdapter
            // below creates, so the response must arrive after initAdapter has run.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Both wenshu extras are needed to build a caseBean from the id and case number. A
            // "caseBean" extra, checked next, replaces it.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String anhao = getIntent().getStringExtra("wenshuanahao");
                String anjianbiaoshi1 = getIntent().getStringExtra("wenshuajbs");

                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(anjianbiaoshi1, anhao);
                tvAh.setText(anhao);
            }

            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }

            // Any "anjianbiaoshimore" extra, even an empty one, makes anjianbiaoshimore non-null
            // and sets isMore. Owner selection and saving then use anhao and anjianbiaoshimore
            // instead of caseBean.
            if (getIntent().hasExtra("anjianbiaoshimore")) {
                anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
            }

            if (anjianbiaoshimore != null) {
                isMore = true;
            }

            // This only changes what tvAh shows, and only for a non-empty value; caseBean, if set
            // above, stays as it was.
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            // In new mode the field listeners are attached at once, since the form starts
            // editable.
            initListen();
        }

        initAdapter();

        initNew();


    }


    /**
     * Free-text fields get the character filter; the numeric fields get the digits-only filter.
     * Each watcher is attached once, here.
     */
    private void initEditText() {
        etMc.addTextChangedListener(new SearchWather(etMc));
        etFwzl.addTextChangedListener(new SearchWather(etFwzl));
        etDjjg.addTextChangedListener(new SearchWather(etDjjg));
        etDjr.addTextChangedListener(new SearchWather(etDjr));
        etFczh.addTextChangedListener(new SearchWathernumbar(etFczh));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
        etMj.addTextChangedListener(new SearchWathernumbar(etMj));
        etShi.addTextChangedListener(new SearchWathernumbar(etShi));
        etTing.addTextChangedListener(new SearchWathernumbar(etTing));
        etWei.addTextChangedListener(new SearchWathernumbar(etWei));
        tvSzlc.addTextChangedListener(new SearchWathernumbar(tvSzlc));
        etQblc.addTextChangedListener(new SearchWathernumbar(etQblc));
    }


    /**
     * Removes every character outside the allowed set (letters, digits, CJK ideographs and the
     * listed punctuation), e.g. "ab😀c" becomes "abc". The toast appears only when something was
     * actually removed.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉不在允许范围内的字符
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+'<>{}()\\[\\]=%&$|♀♂#¥£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜\ufe41\ufe42｀,.，。！？!?:：;；\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find only decides whether to show the toast. replaceAll resets the matcher first, so it
        // still removes every disallowed run, including the one find already matched.
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }


    /**
     * Strips every non-digit and shows a toast if any was found. For example, "12.5" becomes
     * "125", so fields using this filter, etMj and etGz among them, cannot hold a decimal point.
     */
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        // 清除掉所有非数字字符
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();
    }


    /**
     * Sends userId, sourceid and anjianbiaoshi to the presenter. In new mode sourceid and
     * anjianbiaoshi are never assigned, so both are null here.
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
     * Fetches the saved entry, with sourceid and jiedianleixing concatenated into the query string
     * as they are. The loading dialog opened here is closed in both callbacks, on success before
     * initRec fills the form and on failure before handleError.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProHouseBean>() {
                    @Override
                    public void onSuccess(ProHouseBean movementBean) {
                        disDialog();
                        data1 = movementBean.getData();
                        initRec();
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                        handleError(error);
                    }
                }
                , ProHouseBean.class);
    }

    /**
     * Loaded entry, set only by the detail response. It stays null in new mode and before the
     * response arrives, and the edit toggle checks for that.
     */
    private ProHouseBean.DataBean data1;

    /**
     * Rebuilds caseBean from the loaded entry, so a later save without a case change uses the
     * loaded anjianbiaoshi and anhao.
     */
    private void initRec() {

        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        tvFclx.setText(data1.getHouseregistertypeName());
        etFczh.setText(data1.getHouseregisternumber());
        etMc.setText(data1.getDesignation());
        etGz.setText(data1.getGuzhi());
        etFwzl.setText(data1.getHouseregisterbelocated());
        etMj.setText(data1.getHouseregisterarea());
        // room, hall and guard are concatenated with "" to turn them into strings for setText.
        etShi.setText(data1.getRoom() + "");
        etTing.setText(data1.getHall() + "");
        etWei.setText(data1.getGuard() + "");
        tvSzlc.setText(data1.getFloor());
        etQblc.setText(data1.getAllfloor());
        tvJzrq.setText(data1.getThetimeofconstruction());
        etDjjg.setText(data1.getRegistrationauthority());
        etDjr.setText(data1.getRegistrant());

        // Each stored attachment is prefixed with Constants.HTTPIMAGEURL and given type "0".
        // savaData relies on that prefix to tell server files from newly added local ones.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getFujian());
        if (listFormStr.size() > 0) {
            for (String l : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + l, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();

        // Hides the empty-attachment hints if at least one attachment was loaded.
        distishi();
    }

    /**
     * Each RxView stream uses throttleFirst over 2 seconds, so only the first click in a 2-second
     * window is handled and repeat taps are dropped. llSousuo uses a plain listener and is not
     * throttled.
     */
    private void initListen() {
        // Opens the case search in selection mode; the chosen case returns under CASE_SELECT_CODE
        // in onActivityResult.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("isNode", true);
                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                })
        );

        // Both branches need a non-empty tvAh and return under 1005. The isMore branch passes
        // anjianbiaoshimore, the other passes caseBean, and the current owner text, if any, goes
        // along as "name".
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                    if (isMore == true) {
                        if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                            Intent intent = new Intent(ProHouseActivity.this, NodeCollectSelectDSRMoreActivity.class);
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
                            Intent intent = new Intent(ProHouseActivity.this, NodeCollectSelectDSRActivity.class);
                            // Without caseBean the toast is shown and the picker does not start.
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
                })
        );

        // Hides the keyboard, then asks the presenter for a time picker with code 1; the chosen
        // date comes back through setDate.
        addDisposable(RxView.clicks(llJzrq).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    mvpPresenter.selectTime(mContext, 1);
                })
        );

        // The label text itself is the expand state: when it reads "收起" the section is open and
        // gets hidden, and any other text opens it.
        llSousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvSousuo.getText().toString().equals("收起")) {
                    llQtxx.setVisibility(View.GONE);
                    tvSousuo.setText("展开");
                    ivSousuo.setImageResource(R.drawable.zhangkai);
                } else {
                    llQtxx.setVisibility(View.VISIBLE);
                    tvSousuo.setText("收起");
                    ivSousuo.setImageResource(R.drawable.shouhui);
                }
            }
        });

        addDisposable(RxView.clicks(tvFcCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                    ProHouseActivity.this.finish();
                })
        );
        addDisposable(RxView.clicks(tvFcSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                    savaData();
                })
        );

        // The four labels are fixed and in order; setFileList maps them by text to
        // houseregistertype "1" to "4".
        addDisposable(RxView.clicks(tvFclx).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    strings1.clear();
                    strings1.add("住宅用房");
                    strings1.add("商业用房");
                    strings1.add("工业用房");
                    strings1.add("其他用房");
                    ShowRollView.getView(this, "房产类型", strings1, (name, postion) -> {
                        tvFclx.setText(name);
                    });
                })
        );

    }

    /**
     * Turns every editable field and the two pickers on or off together. llSousuo is not included,
     * so expand/collapse still works while locked. Cancel is never disabled, only hidden together
     * with save.
     */
    private void initbianji(Boolean isOneBianji) {
        llAnhao.setEnabled(isOneBianji);
        llCwsyr.setEnabled(isOneBianji);
        tvFclx.setEnabled(isOneBianji);
        etFczh.setEnabled(isOneBianji);
        etMc.setEnabled(isOneBianji);
        etGz.setEnabled(isOneBianji);
        etFwzl.setEnabled(isOneBianji);
        etMj.setEnabled(isOneBianji);
        etShi.setEnabled(isOneBianji);
        etTing.setEnabled(isOneBianji);
        etWei.setEnabled(isOneBianji);
        tvSzlc.setEnabled(isOneBianji);
        etQblc.setEnabled(isOneBianji);
        llJzrq.setEnabled(isOneBianji);
        etDjjg.setEnabled(isOneBianji);
        etDjr.setEnabled(isOneBianji);
        tvFcSave.setEnabled(isOneBianji);

        if (isOneBianji == true) {
            tvFcSave.setVisibility(View.VISIBLE);
            tvFcCancel.setVisibility(View.VISIBLE);
        } else {
            tvFcSave.setVisibility(View.GONE);
            tvFcCancel.setVisibility(View.GONE);
        }

    }


    /**
     * Seeds fujianlist with the add tile before the adapter sees the list, so position 0 is that
     * tile from the first layout onward. The grid has 5 columns.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        fujianlist.add(new NodeBean("", ""));

        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        recycle.setLayoutManager(
                new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In detail mode the tile opens the picker only while unlocked. In new mode the
                // first tile tap turns on deletion in the adapter.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // The check runs before picking: a size of 9 (the tile plus 8 files) still
                        // opens the popup, and the album then allows 10 - 9 = 1 more, for a cap of
                        // 9 attachments.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProHouseActivity.this);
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
        // The child-view click removes the row at that position. When only the add tile remains,
        // the hints that distishi hid are shown again.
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
     * Unbinds the views and unregisters from EventBus, undoing the setup done in onCreate.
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
     * Opens a full-screen popup with four media options. A tap on R.id.view closes it.
     */
    private void showClickDialog() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);

        avatorPopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(popupView);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        popupView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });


        // The option position picks the request code that onActivityResult later branches on: 0
        // album 1002, 1 photo 1006, 2 video 1001, 3 voice 1003.
        final String[] title = {"从相册中选择", "拍照", "视频", "语音"};
        final int[] title_icon = {R.drawable.node_media_1, R.drawable.node_media_2,
                R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recycle = popupView.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(title[i]);
            bean.setIcon(title_icon[i]);
            list.add(bean);
        }
        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // 从相册中选择
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    // The screen starts only when every requested permission is
                                    // granted; otherwise a toast shows R.string.permissionprompt.
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview",true);
                                        // Passes the remaining room so the album never pushes the
                                        // list past 9 attachments; for example, 3 files plus the
                                        // tile gives 10 - 4 = 6.
                                        intent.putExtra("maxPicSelect",10-fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 1:
                        // 拍照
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
                        break;
                    case 2:
                        // 视频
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
                        break;
                    case 3:
                        // 语音
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                        intent.putExtra("is_upload_osss",false);
                                        startActivityForResult(intent, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }
                // The popup closes right after the option is dispatched, without waiting for the
                // asynchronous permission result.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * Only RESULT_OK results are handled; a cancelled picker changes nothing. Each media branch
     * appends the returned path with type "1", refreshes the grid and rechecks the hints.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1006) {
                // 拍照
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {
                // 语音
                if (data.hasExtra("IMG_LIST")) {
                    // The voice screen's single path comes back under the "IMG_LIST" key, read as
                    // one string, while the album returns a list under the same key.
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {
                // 相册
                ArrayList<String> i_list = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < i_list.size(); i++) {
                    fujianlist.add(new NodeBean(i_list.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {
                // 视频
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                // Picking a case clears isMore, so later saves and owner lookups use caseBean. The
                // owner text is cleared only when the case number actually changed.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {
            } else if (requestCode == 1005) {
                // The owner is overwritten on every 1005 result; a result without "name" empties
                // the field.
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
     * This only hides the hints once there is at least one attachment (size 2 or more). The
     * child-click listener shows them again when only the tile is left.
     */
    private void distishi() {
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the picked moment as, for example, "2020-01-02 03:04:05". The code argument is not
     * read.
     */
    @Override
    public void setDate(Date date, int code) {

        String time = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        tvJzrq.setText(time);

    }

    /**
     * The work is posted to the UI thread because it reads views and shows a dialog. filelist is
     * the comma-joined attachment path string, or "" when there are none.
     */
    @Override
    public void setFileList(String filelist) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject object = new JSONObject();
                // The case fields come from the isMore source or from caseBean, matching the
                // source the upload step used.
                if (isMore == true) {
                    object.put("anhao", anhao);
                    object.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    object.put("anhao", caseBean.getAnhao());
                    object.put("anjianbiaoshi", caseBean.getId());
                }
                object.put("caiwusuoyouren", tvCwsyr.getText().toString());
                // Text matching none of the four picker labels is sent as "4". Empty text cannot
                // reach here through savaData, which rejects an empty tvFclx.
                String s = tvFclx.getText().toString();
                if (s.equals("住宅用房")) {
                    object.put("houseregistertype","1");
                } else if (s.equals("商业用房")) {
                    object.put("houseregistertype","2");
                } else if (s.equals("工业用房")) {
                    object.put("houseregistertype","3");
                } else {
                    object.put("houseregistertype","4");
                }
                object.put("houseregisternumber", etFczh.getText().toString());
                object.put("houseregisterbelocated", etFwzl.getText().toString());
                object.put("houseregisterarea", etMj.getText().toString());
                object.put("room", etShi.getText().toString());
                object.put("hall", etTing.getText().toString());
                object.put("guard", etWei.getText().toString());
                object.put("floor", tvSzlc.getText().toString());
                object.put("allfloor", etQblc.getText().toString());
                object.put("guzhi", etGz.getText().toString());
                object.put("thetimeofconstruction", tvJzrq.getText().toString());
                object.put("registrationauthority", etDjjg.getText().toString());
                object.put("registrant", etDjr.getText().toString());
                object.put("designation", etMc.getText().toString());

                // With no sourceid the body carries no id.
                if (!TextUtils.isEmpty(sourceid)) {
                    object.put("id", sourceid);
                }
                object.put("fujian", filelist);

                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIHOUSEREGISTER, object.toString(), ProHouseActivity.this);
            }
        });
    }


    /**
     * Fields are checked in a fixed order, and only the first empty one gets a toast before
     * returning. A list of size 1 holds only the add tile, so the save goes straight to
     * setFileList with no attachments.
     */
    public void savaData() {
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择案号");
        } else if (TextUtils.isEmpty(tvCwsyr.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择财务所有人");
        } else if (TextUtils.isEmpty(tvFclx.getText().toString())) {
            CustomToast.showToastMultipleClicks("请选择房产类型");
        } else if (TextUtils.isEmpty(etFczh.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入房产证号");
        } else if (TextUtils.isEmpty(etMc.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入名称");
        } else if (TextUtils.isEmpty(etGz.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入估值");
        } else {
            if (isShowDetails) {
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // 已上传的网络附件与新增的本地附件分开处理
                    ArrayList<String> strings = new ArrayList<>();
                    ArrayList<String> strings1 = new ArrayList<>();
                    // Loop starts at 1 to skip the add tile. Server entries lose their
                    // HTTPIMAGEURL prefix and become relative paths again; all others are local
                    // files still to upload.
                    for (int i = 1; i < fujianlist.size(); i++) {
                        if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                            strings.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                        } else {
                            strings1.add(fujianlist.get(i).getPath());
                        }
                    }
                    // When nothing is new, the kept server paths are joined without a trailing
                    // comma, for example ["a.jpg", "b.mp4"] becomes "a.jpg,b.mp4", and saved
                    // directly. Otherwise editOss gets both lists.
                    if (strings1.size() == 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < strings.size(); i++) {
                            sb.append(strings.get(i));
                            if (i != strings.size() - 1) {
                                sb.append(",");
                            }
                        }
                        setFileList(sb.toString());
                    } else {
                        mvpPresenter.editOss(mContext, strings, strings1, caseBean.getAnhao());
                    }

                }
            } else {
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // In new-record mode every remaining path is local, so all of them go to
                    // uploadOss, all but the add tile.
                    strings = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        strings.add(fujianlist.get(i).getPath());
                    }
                    // The case number for the upload comes from the same source setFileList uses
                    // for anhao.
                    if (isMore == true) {
                        mvpPresenter.uploadOss(mContext, strings, anhao);
                    } else {
                        mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread for each posted EventBusCarrier and keeps its respondent data in
     * resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        resdataBean = carrier.getDataBean();
        String mingcheng = resdataBean.getMingcheng();
    }

    /**
     * TextWatcher that holds the numeric fields to digits through stringFilternumbar.
     */
    class SearchWathernumbar implements TextWatcher {
        private EditText editText;

        public SearchWathernumbar(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * It reads the field's whole current text rather than s. setText calls this watcher again,
         * but on that pass the text already equals the filtered value, so nothing is rewritten and
         * the recursion stops. setSelection then puts the cursor at the end of the shortened text.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String trim = editText.getText().toString();
            String dataFilter = stringFilternumbar(trim);
            if (!trim.equals(dataFilter)) {
                editText.setText(dataFilter);
                editText.setSelection(dataFilter.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Same rewrite-only-on-change loop as SearchWathernumbar, using stringFilter for the free-text
     * fields.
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
            String trim = editText.getText().toString();
            String dataFilter = stringFilter(trim);
            if (!trim.equals(dataFilter)) {
                editText.setText(dataFilter);
                editText.setSelection(dataFilter.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
