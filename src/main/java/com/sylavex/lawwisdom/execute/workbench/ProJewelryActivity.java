/*
 * Records a valuable item as a node collection entry, either as a new entry or by opening an
 * existing one to view and edit. onCreate picks detail mode when a "sourceid" extra is present: it
 * fetches the record over HTTP into data1, fills the form in initRec and locks the fields until
 * the top-right menu toggles editing. Otherwise the form starts empty, with its case taken from
 * intent extras. Attachments live in fujianlist behind a grid whose first cell opens a media
 * picker popup, and the chosen media come back through onActivityResult. On save, savaData
 * validates the form and either passes an attachment string straight to setFileList or hands the
 * file paths to the presenter. setFileList builds the JSON body that is posted through the
 * presenter's uploadHttp.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProJewelryBean;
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
 * 节点采集 = 贵重财产
 */
public class ProJewelryActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {

    /**
     * Shown and hidden together with tvTishiOne and tvTishiTwo: distishi hides all three once an
     * attachment is added, and the remove handler in initAdapter shows them again when only the
     * placeholder is left.
     */
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.ll_jldw)
    LinearLayout llJldw;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    /**
     * Displays the current character count of etQtxx, kept up to date by the TextWatcher added at
     * the end of onCreate.
     */
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.tv_zb_save)
    TextView tvZbSave;
    @BindView(R.id.tv_zb_cancel)
    TextView tvZbCancel;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.tv_ah)
    TextView tvAh;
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

    /**
     * Backs the attachment grid. Index 0 holds the empty placeholder added in initAdapter and
     * savaData skips it, so the list size is the number of real attachments plus one.
     */
    private List<NodeBean> fujianlist;
    private PopupWindow avatorPopupWindow;
    private Context mContext;
    private NodeCollectAdapter mAdapter;
    /**
     * Parcelable passed in by the caller; in detail mode its label goes into the title.
     */
    private NodeSelectBean.DataBean dataBean;
    private Unbinder bind;
    /**
     * Supplies anhao and id for the save JSON when isMore is false, and must be non-null before
     * the single-case owner picker can open.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;//案件标识和案号实体类
    private RespondentBean.DataBean resdataBean;//被执行人信息
    private String name;//财务所有人实体
    private String jiedianleixing;//节点类型
    /**
     * Its presence in the intent switches the screen to detail mode; when non-empty it is also
     * sent as "id" in the save JSON.
     */
    private String sourceid;//采集记录id
    /**
     * Filled by the detail GET; its newIcon value decides whether switching to edit mode marks the
     * existing attachments as type "1".
     */
    private ProJewelryBean.DataBean data1;
    /**
     * Rebuilt on each save in new mode from every fujianlist entry after the placeholder, then
     * passed to uploadOss.
     */
    private ArrayList<String> strings;//文件路径
    private String anjianbiaoshi;//如果是详情获取到的案件标识
    private String anhao;//新增时传入的案号
    private String anjianbiaoshimore;//点击批量新增 获取到的案件标识
    private String userid;
    /**
     * Set only when the "sourceid" extra is present, and never changed afterwards.
     */
    private boolean isShowDetails = false;//是否是详情
    /**
     * In detail mode it gates the add placeholder. In new mode it becomes true on the first
     * placeholder tap and is passed to the adapter's setDelete.
     */
    private boolean isCanEdit = false;//是否是可编辑
    /**
     * True only when "anjianbiaoshimore" was supplied. It routes the owner picker to the batch
     * screen and makes the save JSON use anhao and anjianbiaoshimore. Picking a case through
     * CASE_SELECT_CODE resets it to false.
     */
    private Boolean isMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_jewelry);
        // ButterKnife.bind must run before initEdittext and every later view access, because the
        // @BindView fields are null until it runs.
        bind = ButterKnife.bind(this);
        mContext = this;
        initEdittext();
        // The logged-in user's id, turned into a String, is later sent as userId by initNew.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        // Registration lets handleEvent receive EventBusCarrier posts on the main thread;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The caichanleixing and anjianbiaoshi extras read here feed the detail GET query and the
        // initNew request.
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
            // The edit menu uses llAnhao.isEnabled() as the current edit state. A tap while
            // enabled locks the fields and sets every attachment type to "0". A tap while locked
            // unlocks them and sets types to "1" only when data1 has newIcon "0".
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbukedianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbukedianji(true);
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
            // The detail request starts here, but initRec appends to fujianlist, which initAdapter
            // creates further down. The callback therefore relies on arriving after onCreate has
            // finished.
            getDetailsSsummon();
            // Starts locked; initbukedianji(false) also hides the save and cancel buttons.
            initbukedianji(false);
        } else {//新增
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // Both extras are needed to build caseBean from the id and anhao pair; on their own
            // neither is used.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String wenshuanahao = getIntent().getStringExtra("wenshuanahao");
                String wenshuajbs = getIntent().getStringExtra("wenshuajbs");
                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(wenshuajbs, wenshuanahao);
                tvAh.setText(wenshuanahao);
            }

            // Read after the pair of extras above, so a "caseBean" Parcelable replaces one built
            // from them when both are sent.
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            //点击批量新增
            if (getIntent().hasExtra("anjianbiaoshimore")) {
                anjianbiaoshimore = getIntent().getStringExtra("anjianbiaoshimore");
            }
            // Batch mode depends only on whether the extra was non-null; an empty string still
            // turns it on.
            if (anjianbiaoshimore != null) {
                isMore = true;
            }
            // The value is stored even when empty and is used as anhao in the batch-mode save, but
            // only a non-empty value is shown.
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            initListen();
        }
        // Both modes build the attachment grid and then send initNew. In new mode sourceid and
        // anjianbiaoshi are still unset when initNew sends them.
        initAdapter();
        initNew();
        //动态改变个数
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
     * Free-text fields get the general character filter, while etSl and etGz get the digit-only
     * filter.
     */
    private void initEdittext() {
        etMc.addTextChangedListener(new SearchWather(etMc));
        etJldw.addTextChangedListener(new SearchWather(etJldw));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etSl.addTextChangedListener(new SearchWathernumbar(etSl));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
    }

    /**
     * On each change it re-filters the whole field text, not just the inserted part. If anything
     * was removed, it writes the cleaned text back and moves the cursor to the end. setText fires
     * onTextChanged again, but that pass finds nothing to remove, so it goes only one level deep.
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
            String editable = editText.getText().toString();
            String str = stringFilter(editable.toString());
            // Typing "ab☺" gives the filtered string "ab". It differs from the field text, so the
            // field is rewritten and a toast is shown.
            if (!editable.equals(str)) {
                editText.setText(str);
                // 设置新的光标所在位置
                editText.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Same rewrite-and-move-cursor pattern as SearchWather, but it keeps digits only, so pasting
     * "12a3" leaves "123".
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
            String editable = editText.getText().toString();
            String str = stringFilternumbar(editable.toString());
            if (!editable.equals(str)) {
                editText.setText(str);
                // 设置新的光标所在位置
                editText.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //过滤字母、数字、汉字和常用标点以外的字符
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Anything outside letters, digits, CJK ideographs, underscore, space, line breaks and the
        // listed ASCII and full-width punctuation is removed, and a toast is shown when something
        // was removed.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+'<>{}()\\[\\]=%&$|♀♂#¥£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜﹁﹂｀,.，。！？!?:：;；\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find() only decides whether to show the toast; replaceAll resets the matcher and scans
        // from the start, so nothing found earlier is skipped.
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        // Each run of disallowed characters is removed in one match because of the "+", and the
        // remaining text keeps its order.
        return m.replaceAll("");
    }

    //只允许数字
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        // 只允许数字
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // "12 3" becomes "123", and a toast is shown because the space matched.
        if (m.find()) {
            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();
    }

    /**
     * Sends the read notice through the presenter with userId, sourceid and anjianbiaoshi as a
     * fastjson string.
     */
    private void initNew() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userid);
        jsonObject.put("sourceid", sourceid);
        jsonObject.put("anjianbiaoshi", anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD, jsonObject.toString());
    }


    /**
     * Supplies mvpPresenter, which initNew, uploadOss, editOss and uploadHttp are called on.
     */
    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }


//    获取详情数据

    private void getDetailsSsummon() {
        // The loading dialog opened here is closed in both callbacks, so a failed request does not
        // leave it on screen.
        showDialog();
        // The query string is built by concatenating sourceid and the caichanleixing value taken
        // from the intent.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid + "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProJewelryBean>() {
            @Override
            public void onSuccess(ProJewelryBean result) {
                disDialog();
                // Only the data part of the response is kept; initRec reads every form value from
                // it.
                data1 = result.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProJewelryBean.class);
    }

    private void initRec() {
        // caseBean is rebuilt from the loaded record, so the owner picker and setFileList have
        // anjianbiaoshi and anhao in detail mode too.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etMc.setText(data1.getMingcheng());
        etSl.setText(data1.getShuliang());
        etJldw.setText(data1.getJiliangdanwei());
        etGz.setText(data1.getGujia());
        etQtxx.setText(data1.getQitaxinxi());
        // Each stored file name is prefixed with Constants.HTTPIMAGEURL and given type "0".
        // savaData later uses that prefix to tell files already on the server from newly picked
        // local ones.
        List<String> formStrList = LawUtils.getListFormStr(data1.getFujian());
        if (formStrList.size() > 0) {
            for (String str : formStrList) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + str, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        // Hides the hint views when at least one attachment was added.
        distishi();
    }


    /**
     * Each click stream keeps only the first click in a two-second window, so a double tap neither
     * opens two screens nor saves twice. The subscriptions go through addDisposable.
     */
    private void initListen() {
        //点击案号
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            // The result comes back to onActivityResult, which replaces caseBean and clears
            // isMore.
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));
        //点击财物所有人
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // Both branches require a displayed anhao and start request 1005. The batch branch
            // passes anjianbiaoshimore, while the single-case branch also requires caseBean. Any
            // owner already shown is passed along as "name".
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
                    // tvAh can show an anhao that came from the "anhao" extra without a caseBean,
                    // so caseBean is checked separately.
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
        //点击取消
        addDisposable(RxView.clicks(tvZbCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
        //点击保存
        addDisposable(RxView.clicks(tvZbSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            savaData();
        }));
    }

    /**
     * 是不是可以编辑
     *
     * @param b
     */
    private void initbukedianji(Boolean b) {
        // The enabled state of llAnhao doubles as the edit flag read by the edit menu in onCreate,
        // so it must change together with the other fields.
        llAnhao.setEnabled(b);
        llCwsyr.setEnabled(b);
        etMc.setEnabled(b);
        etSl.setEnabled(b);
        etJldw.setEnabled(b);
        etGz.setEnabled(b);
        etQtxx.setEnabled(b);
        tvZbSave.setEnabled(b);
        if (b) {
            tvZbSave.setVisibility(View.VISIBLE);
            tvZbCancel.setVisibility(View.VISIBLE);
        } else {
            tvZbSave.setVisibility(View.GONE);
            tvZbCancel.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // The placeholder NodeBean with empty path and type is the add cell at index 0, shown in a
        // five-column vertical staggered grid.
        fujianlist = new ArrayList<>();
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In detail mode the add cell works only while editing. In new mode the first tap
                // also switches the adapter into delete mode.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // A size of 9 or less means at most eight real attachments. For example,
                        // with size 3 the gallery gets maxPicSelect 7, which can bring the size to
                        // 10; the next tap then sees 10 and shows the limit toast.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProJewelryActivity.this);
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
        /**
         * 移除当前条目
         */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes whichever cell reported the child click and redraws the grid. A size
                // below 2 means at most the placeholder is left, so the hint views come back.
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
        // Unbinding and unregistering mirror the bind and register calls in onCreate.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 弹出框
     */
    private void showClickDialog() {
        // Each call inflates a new full-screen popup; tapping the backdrop view with id "view"
        // dismisses it.
        View avatorview = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(avatorview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(avatorview);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = avatorview.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });

        // mediaName and mediaIcons are read with the same index, so they must keep the same length
        // and order. The positions map to requests: 0 is the gallery (1002), 1 a photo (1006), 2 a
        // video (1001) and 3 a voice recording (1003).
        String[] mediaName = {"从相册中选择", "拍照", "视频", "语音"};
        int[] mediaIcons = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView mRecycle = avatorview.findViewById(R.id.recycle);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        //声明数据
        List<FunctionIconNameBean> adapterList = new ArrayList<>();
        //遍历数据源
        for (int i = 0; i < mediaName.length; i++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(mediaName[i]);
            bean.setIcon(mediaIcons[i]);
            adapterList.add(bean);
        }
        // This local adapter hides the field mAdapter, so the listener below belongs to the popup
        // list, not the attachment grid.
        NodeSelectMediaAdapter mAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, adapterList);
        mRecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // Each option asks for its permissions through PermissionX first. The
                        // capture screen starts only if all are granted; otherwise the permission
                        // prompt toast is shown.
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // Placeholder plus picks can reach 10 entries; for
                                        // example, with size 4 the gallery allows 6 more.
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
                                        Intent intent = new Intent(mContext, FastCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1006);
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
                                        Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1001);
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
                                        Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                        intent.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }
                // The popup closes as soon as an option is tapped, without waiting for the
                // permission result.
                avatorPopupWindow.dismiss();
            }
        });
        //显示PopupWindow
        avatorPopupWindow.showAtLocation(avatorview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Every media result is added with type "1", marking
        // it as a local file, and then distishi refreshes the hints.
        if (resultCode == RESULT_OK) {
            //拍照
            if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {
                if (data.hasExtra("IMG_LIST")) {
                    // The voice recorder returns a single path under the same "IMG_LIST" key that
                    // the gallery uses for a list.
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {//添加文件
                // The gallery returns an ArrayList of paths, and each one becomes its own grid
                // cell.
                ArrayList<String> stringList = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < stringList.size(); i++) {
                    fujianlist.add(new NodeBean(stringList.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {//视频
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {//选择案号
                // The owner is cleared only when the newly picked anhao differs from the one
                // shown, then the new anhao is displayed.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {
            } else if (requestCode == 1005) {//选择财务所有人
                // A result with no "name" clears the owner field rather than keeping the old
                // value.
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
     * Only hides the hint views; the remove handler in initAdapter is the one that shows them
     * again.
     */
    private void distishi() {
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }


    /**
     * Empty implementation required by ProCollectView.
     */
    @Override
    public void setDate(Date date, int range) {
    }

    /**
     * 添加完成 成功 返回文件列表
     *
     * @param feilist
     */
    @Override
    public void setFileList(String feilist) {
        // Runs on the UI thread because it reads the form views and shows the dialog. The
        // attachment string feilist is "" when there are no attachments.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProJewelryActivity.this.showDialog();
                JSONObject jsonObject = new JSONObject();
                // Batch mode takes anhao and anjianbiaoshi from the intent extras; otherwise both
                // come from caseBean.
                if (isMore) {
                    jsonObject.put("anhao", anhao);
                    jsonObject.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    jsonObject.put("anhao", caseBean.getAnhao());
                    jsonObject.put("anjianbiaoshi", caseBean.getId());
                }
                jsonObject.put("caiwusuoyouren", tvCwsyr.getText().toString());
                jsonObject.put("mingcheng", etMc.getText().toString());
                jsonObject.put("shuliang", etSl.getText().toString());
                jsonObject.put("jiliangdanwei", etJldw.getText().toString());
                jsonObject.put("gujia", etGz.getText().toString());
                jsonObject.put("qitaxinxi", etQtxx.getText().toString());
                // "id" is added only when sourceid is non-empty, so a new entry is posted without
                // it.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                jsonObject.put("fujian", feilist);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIZHUBAYUSHI, jsonObject.toString(), ProJewelryActivity.this);
            }
        });

    }

    /*
     * 保存数据
     * */
    public void savaData() {
        // The checks run in order (case, owner, name); the first empty one shows its toast and
        // stops the save.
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

        if (isShowDetails) {
            //编辑状态下的保存操作
            if (fujianlist.size() == 1) {//只有一个空条目
                setFileList("");
            } else {
                //需要跳过第一条
                //原有的url肯定有值，因此fileList.size一定大于1
                //先判断fileList中Path是否存在Constants.HTTPIMAGEURL需要修改SET
                ArrayList<String> fileimagelist = new ArrayList<>();
                ArrayList<String> fileVideolist = new ArrayList<>();
                // The loop starts at 1 to skip the placeholder. For example, [placeholder,
                // HTTPIMAGEURL+"a.jpg", "local/x.mp4"] gives fileimagelist ["a.jpg"] and
                // fileVideolist ["local/x.mp4"], which goes to editOss.
                for (int j = 1; j < fujianlist.size(); j++) {
                    if (fujianlist.get(j).getPath().contains(Constants.HTTPIMAGEURL)) {
                        fileimagelist.add(fujianlist.get(j).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        fileVideolist.add(fujianlist.get(j).getPath());
                    }
                }
                if (fileVideolist.size() == 0) {//没有添加文件
                    // With no new local files, the stored names are joined with commas:
                    // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg" and goes straight to setFileList.
                    StringBuilder sb = new StringBuilder();
                    for (int g = 0; g < fileimagelist.size(); g++) {
                        sb.append(fileimagelist.get(g));
                        if (g != fileimagelist.size() - 1) {
                            sb.append(",");
                        }
                    }
                    setFileList(sb.toString());
                } else {//添加了文件
                    mvpPresenter.editOss(mContext, fileimagelist, fileVideolist, caseBean.getAnhao());
                }
            }
        } else {//新增
            //需要判断fileList是否为空，如果等于1，则未做添加文件操作
            //证明fileList的是一个空item
            if (fujianlist.size() == 1) {//只有一个空条目
                //不需要上传，直接等其他参数完毕
                setFileList("");
            } else {
                //需要跳过第一条
                //先完成文件上传，生成文件字符串后，再上传其他参数
                //申明上传文件列表
                strings = new ArrayList<>();
                //遍历数据源
                for (int m = 1; m < fujianlist.size(); m++) {
                    strings.add(fujianlist.get(m).getPath());
                }
                if (isMore) {
                    mvpPresenter.uploadOss(mContext, strings, anhao);
                } else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
                }
            }
        }
    }

    /**
     * 接收被执行人信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        // Called on the main thread for each EventBusCarrier post, and keeps the event's data bean
        // in resdataBean.
        resdataBean = event.getDataBean();
        String mingcheng = resdataBean.getMingcheng();
    }
}
