/*
 * Screen for entering or viewing one equipment asset record tied to a case: case number, property
 * owner, name, depreciation price, free-text notes and media attachments. It works in two modes.
 * When the intent carries "sourceid" it loads the stored record by HTTP, shows it locked, and lets
 * the top-right menu toggle editing. Otherwise it starts as an empty form prefilled from intent
 * extras. All modes share fujianlist, whose index 0 is a placeholder add tile. Saving goes through
 * savaData, which validates, then either calls setFileList directly or hands attachment paths to
 * the presenter's uploadOss or editOss; setFileList builds the JSON body and calls
 * presenter.uploadHttp.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProEquipmentBean;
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
 * Implements ProCollectView so the presenter built in createPresenter can call back into setDate
 * and setFileList.
 */
public class ProEquipmentActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.title_title)
    TextView titleTitle;

    @BindView(R.id.tv_ah)
    TextView tvAh;//案号
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;//案号布局
    /**
     * Filled only from the owner selector result (request code 1005) or the loaded record;
     * savaData refuses to save while it is empty.
     */
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    /**
     * Restricted to digits by SearchWathernumbar and sent as "guzhi" when saving.
     */
    @BindView(R.id.et_sbzjj)
    EditText etSbzjj;
    @BindView(R.id.ll_sbzjj)
    LinearLayout llSbzjj;

    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    /**
     * Shows the live character count of etQtxx, updated by the extra TextWatcher added at the end
     * of onCreate.
     */
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_jq_cancel)
    TextView tvJqCancel;
    @BindView(R.id.tv_jq_save)
    TextView tvJqSave;

    /**
     * Together with laftView and tvTishiTwo, hidden by distishi once an attachment exists, and
     * shown again when removals leave only the add tile.
     */
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;

    private Unbinder bind;
    /**
     * Presence of this extra switches the screen into detail mode; when non-empty it is also sent
     * as "id" in the save body.
     */
    private String sourceid;
    /**
     * Read from the "caichanleixing" extra and sent as the caichanleixing query parameter of the
     * detail request.
     */
    private String jiedianleixing;
    private String anjianbiaoshi;
    /**
     * Record returned by getDetailsSsummon; it stays null until that request succeeds, which is
     * why the edit toggle checks it before reading getNewIcon.
     */
    private ProEquipmentBean.DataBean data1;

    private NodeCollectAdapter mAdapter;
    /**
     * Index 0 always holds the add tile NodeBean("", ""); real attachments start at index 1, so
     * each size check counts one extra item.
     */
    private List<NodeBean> fujianlist;
    /**
     * Case used for owner selection and for single-case saves; set from intent extras, from the
     * loaded record in initRec, or from the case search result. Single-case saves call its
     * getters, so it must be set by then.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;

    private Context mContext;

    private NodeSelectBean.DataBean dataBean;
    private String userid;
    private boolean isShowDetails = false;//判断是否是查看详情
    private String name;
    private RespondentBean.DataBean resdataBean;
    /**
     * Case id list for the multi-case flow; any non-null value sets isMore, which changes the
     * owner selector and the source of anhao and anjianbiaoshi in the save body.
     */
    private String anjianbiaoshimore;
    private Boolean isMore = false;
    private String anhao;//多案号时的案号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_equipment);
        bind = ButterKnife.bind(this);
        mContext = this;
        initEdittext();
        // Concatenating with "" turns the id into a string for the initNew request.
        userid = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // Paired with the unregister call in onDestroy; handleEvent is the subscriber method this
        // registration delivers to.
        EventBus.getDefault().register(this);//注册
        topView.setFinishActivity(this);
        // Only the detail-mode extras are read here; add mode reads its own extras further down.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }

        if (isShowDetails) {
            // The field is declared further down and defaults to false; detail mode starts locked
            // until the menu toggle unlocks it.
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }

            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // initbianji enables or disables all inputs together, so llAnhao.isEnabled() is read
            // back as the current edit state and each tap flips it.
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Locking marks every tile type "0". Unlocking sets type "1" only when the
                        // loaded record's getNewIcon() is "0".
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data1 != null && "0".equals(data1.getNewIcon()))
                                fujianlist.get(i).setType("1");
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                }
            });
            // The detail request is asynchronous, so initbianji(false) below locks the form before
            // the data arrives.
            getDetailsSsummon();
            initbianji(false);
        } else {//添加
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");

            }
            // Case extras apply in order: the "wenshu" pair first, then "caseBean" overrides it.
            // The "anhao" extra below changes only the displayed number and the value saved in
            // multi-case mode.
            if (getIntent().hasExtra("wenshuanahao") && getIntent().hasExtra("wenshuajbs")) {
                String anhao = getIntent().getStringExtra("wenshuanahao");
                String biaoshi = getIntent().getStringExtra("wenshuajbs");
                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(biaoshi, anhao);
                tvAh.setText(anhao);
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

            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }

            // Add mode wires the tap listeners now; detail mode wires them only when the edit menu
            // is first tapped.
            initListen();
        }
        // Creates fujianlist and mAdapter, which the detail callback, tile clicks and activity
        // results all use.
        initAdapter();
        // In add mode sourceid and anjianbiaoshi are still null when this request is built.
        initNew();

        // Second watcher on etQtxx; the filtering watcher added in initEdittext runs as well.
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
     * Installed before any field is filled, so the text that initRec sets from the loaded record
     * also passes through these filters.
     */
    private void initEdittext() {
        etMc.addTextChangedListener(new SearchWather(etMc));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etSbzjj.addTextChangedListener(new SearchWathernumbar(etSbzjj));//金额输入框只能输入数字
    }

    /**
     * Rewrites the field whenever stringFilter removes characters. The inner setText fires this
     * watcher again, but on that pass the text already equals its filtered form, so it stops.
     * Example: "a\tb" becomes "ab" and the cursor moves to index 2.
     */
    class SearchWather implements TextWatcher {
        private EditText editText;

        public SearchWather(EditText et) {
            editText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String contents = editText.getText().toString();
            String stringFilter = stringFilter(contents.toString());
            // This equality check is what ends the re-entry caused by setText; without it each
            // change would trigger another rewrite.
            if (!contents.equals(stringFilter)) {
                editText.setText(stringFilter);
                //设置新的光标所在位置
                editText.setSelection(stringFilter.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Same re-entrant rewrite as SearchWather, using stringFilternumbar. Example: typing "12.5"
     * leaves "125", because the decimal point is also removed.
     */
    class SearchWathernumbar implements TextWatcher {
        private EditText editText;

        public SearchWathernumbar(EditText et) {
            editText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String contents = editText.getText().toString();
            String stringFilter = stringFilternumbar(contents.toString());
            if (!contents.equals(stringFilter)) {
                editText.setText(stringFilter);
                //设置新的光标所在位置
                editText.setSelection(stringFilter.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * 不能输入非法字符
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Negated class with +: each run of characters outside letters, digits, the CJK range
        // U+4E00 to U+9FA5, space, CR, LF and the listed punctuation is one match, and all matches
        // are deleted.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+'<>{}()\\[\\]=%&$|♀♂#¥£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜﹁﹂｀,.，。！？!?:：;；\r\n]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find() only decides whether to show the toast; replaceAll resets the matcher first, so
        // the position find advanced to does not skip anything.
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    /**
     * 只能输入数字
     */
    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        // 只允许数字
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            ToastUtils.showToast("请输入数字");
        }
        return m.replaceAll("").trim();
    }


    /**
     * Sends the user id, sourceid and anjianbiaoshi to the presenter's initNew under the
     * EXCAICHANDENGJIREAD endpoint; how the result is used lies in the presenter.
     */
    private void initNew() {
        JSONObject params = new JSONObject();
        params.put("userId", userid);
        params.put("sourceid", sourceid);
        params.put("anjianbiaoshi", anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD, params.toString());
    }

    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }

    /**
     * GET request with sourceid and jiedianleixing as query parameters. The loading dialog is
     * dismissed in both the success and failure branches.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid +
                "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProEquipmentBean>() {
            @Override
            public void onSuccess(ProEquipmentBean beanResult) {
                disDialog();

                data1 = beanResult.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProEquipmentBean.class);
    }

    /**
     * Rebuilds caseBean from the record so that owner selection and single-case saves work after
     * the user edits a loaded record.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etMc.setText(data1.getMingcheng());
        etSbzjj.setText(data1.getGuzhi());
        etQtxx.setText(data1.getQitaxinxi());

        List<String> listFormStr = LawUtils.getListFormStr(data1.getFujian());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                // Stored attachments get the Constants.HTTPIMAGEURL prefix and type "0". savaData
                // later uses that prefix to tell stored files from new local ones.
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        distishi();
    }

    /**
     * throttleFirst(2, SECONDS) passes the first tap and drops further taps on the same view for
     * the next two seconds.
     */
    private void initListen() {
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);

        }));
        // Owner selection requires a case. Multi-case mode opens the multi selector with
        // anjianbiaoshimore; otherwise caseBean is passed. Both return through request code 1005
        // and receive the current name so it can be preselected.
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (isMore) {
                if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                    Intent intent = new Intent(this, NodeCollectSelectDSRMoreActivity.class);
                    intent.putExtra("anjianbiaoshimore", anjianbiaoshimore);//案件标识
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
                    if (caseBean != null) {
                        intent.putExtra("caseBean", caseBean);//案号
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
        addDisposable(RxView.clicks(tvJqCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe
                (o -> {
                    finish();
                }));
        addDisposable(RxView.clicks(tvJqSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            savaData();
        }));

    }


    /**
     * Locks or unlocks every input and shows or hides the save and cancel buttons; the edit toggle
     * reads llAnhao's enabled state as the mode flag.
     */
    private void initbianji(boolean isbianji) {
        llAnhao.setEnabled(isbianji);
        llCwsyr.setEnabled(isbianji);
        etMc.setEnabled(isbianji);
        etSbzjj.setEnabled(isbianji);
        etQtxx.setEnabled(isbianji);
        tvJqSave.setEnabled(isbianji);
        if (isbianji) {
            tvJqSave.setVisibility(View.VISIBLE);
            tvJqCancel.setVisibility(View.VISIBLE);
        } else {
            tvJqSave.setVisibility(View.GONE);
            tvJqCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Seeds the placeholder add tile before creating the adapter and lays tiles out in a
     * five-column vertical staggered grid.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(staggeredGridLayoutManager);
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In detail mode only the add tile reacts, and only while editing; taps on other
                // tiles are ignored.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // The size includes the add tile, so the picker still opens with eight
                        // attachments (size 9), and there maxPicSelect allows one more.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(ProEquipmentActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                    return;
                }

                // In add mode the first tap on the add tile also switches the adapter into delete
                // mode.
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
        });

        // Child-view clicks remove that tile; the adapter position is used directly as the
        // fujianlist index.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        //反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gates the add tile in detail mode and is passed to the adapter's setDelete in add mode.
     */
    private boolean isCanEdit = false;


    /**
     * Recreated on every showClickDialog call; dismissed by the backdrop view or after an option
     * is chosen.
     */
    private PopupWindow avatorPopupWindow;

    /**
     * 显示弹出框
     */
    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        //设置弹窗的宽度和高度
        avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗可获取焦点
        avatorPopupWindow.setFocusable(true);
        //设置弹窗外可点击
        avatorPopupWindow.setOutsideTouchable(true);
        //设置弹窗可触摸
        avatorPopupWindow.setTouchable(true);
        //设置显示的容器
        avatorPopupWindow.setContentView(view);
        //输入法弹出时调整弹窗
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.view) {
                    avatorPopupWindow.dismiss();
                }
            }
        };
        view.findViewById(R.id.view).setOnClickListener(onClickListener);


        // Parallel arrays: index i gives both the title and icon of row i, and the row position
        // selects the switch case below.
        String[] fuctionName = {"从相册中选择", "拍照", "视频", "语音"};
        int[] iCon = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};

        //功能
        RecyclerView recycleView = view.findViewById(R.id.recycle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(linearLayoutManager);

        List<FunctionIconNameBean> selectIconNameBean = new ArrayList<>();
        for (int i = 0; i < fuctionName.length; i++) {
            FunctionIconNameBean functionIconNameBean = new FunctionIconNameBean();
            functionIconNameBean.setTitle(fuctionName[i]);
            functionIconNameBean.setIcon(iCon[i]);
            selectIconNameBean.add(functionIconNameBean);
        }

        NodeSelectMediaAdapter selectAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, selectIconNameBean);
        recycleView.setAdapter(selectAdapter);

        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                switch (position) {
                    case 0:
                        // Each option requests its permissions and, if all are granted, launches a
                        // screen whose request code onActivityResult maps back: 1002 album, 1006
                        // photo, 1001 video, 1003 audio.
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                intent.putExtra("is_interview", true);
                                // The remaining slots come from 10 minus the list size, which
                                // includes the add tile. Example: tile plus two attachments gives
                                // size 3, so up to 7 more can be picked.
                                intent.putExtra("maxPicSelect",10 - fujianlist.size());
                                startActivityForResult(intent, 1002);
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });


                        break;
                    case 1:

                        //拍照
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent mIntent = new Intent(mContext, FastCameraActivity.class);
                                mIntent.putExtra("isBack", true);
                                startActivityForResult(mIntent, 1006);//启动拍照
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

                        break;
                    case 2:
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent mIntent = new Intent(mContext, VideoCameraActivity.class);
                                mIntent.putExtra("isBack", true);
                                startActivityForResult(mIntent, 1001);//启动录像
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

                        break;
                    case 3:
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intentluyin = new Intent(mContext, NewRecoderActivity.class);//录音机
                                intentluyin.putExtra("is_upload_osss", false);
                                startActivityForResult(intentluyin, 1003);//启动录音机
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });


                        break;

                }

                // Runs for every option, whatever the permission outcome.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only RESULT_OK results are handled. Media results are added with type "1", which marks them
     * as local files that savaData uploads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

             if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));//拍照
                }
                mAdapter.notifyDataSetChanged();
                 distishi();
            } else if (requestCode == 1003) {
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));//录音
                }
                mAdapter.notifyDataSetChanged();
                 distishi();
            } else if (requestCode == 1002) {
                // The album branch expects the IMG_LIST array extra to be present; it is iterated
                // without a null check.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    fujianlist.add(new NodeBean(stringArrayListExtra.get(i), "1"));//相册

                }
                mAdapter.notifyDataSetChanged();
                 distishi();
             } else if (requestCode == 1001) {
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));//视频
                }
                mAdapter.notifyDataSetChanged();
                 distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                // A case chosen from search always switches back to single-case mode, so later
                // saves read anhao and anjianbiaoshi from caseBean.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                //当前选中的案号
                String s = tvAh.getText().toString();
                boolean equals = s.equals(caseBean.getAnhao());
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {


            } else if (requestCode == 1005) {
                // A selector that returns RESULT_OK without data leaves the owner text unchanged.
                if (data == null) return;
                name = data.getStringExtra("name");//回调
                if (name != null) {
                    tvCwsyr.setText(name);
                } else {
                    tvCwsyr.setText("");

                }

            }

        }
    }

    /**
     * Hides the hints once at least one real attachment exists (size 2 or more); the child-click
     * remover shows them again.
     */
    private void distishi() {
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Part of ProCollectView; this screen has no date field, so the method does nothing.
     */
    @Override
    public void setDate(Date mdate, int which) {

    }

    /**
     * Builds and posts the save body on the UI thread, so callers may invoke it from any thread.
     * filelist is the comma-joined stored names, or "" when there are no attachments.
     */
    @Override
    public void setFileList(String filelist) {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // Multi-case mode saves the anhao extra with anjianbiaoshimore; otherwise both
                // values come from caseBean.
                if (isMore) {
                    jsonObject.put("anhao", anhao);
                    jsonObject.put("anjianbiaoshi", anjianbiaoshimore);
                } else {
                    jsonObject.put("anhao", caseBean.getAnhao());//案号
                    jsonObject.put("anjianbiaoshi", caseBean.getId());//案件标识
                }

                jsonObject.put("caiwusuoyouren", tvCwsyr.getText().toString());//财物所有人
                jsonObject.put("mingcheng", etMc.getText().toString());//名称
                jsonObject.put("guzhi", etSbzjj.getText().toString());//设备折旧价

                jsonObject.put("qitaxinxi", etQtxx.getText().toString());//其他信息

                // "id" is added only for a loaded record; add-mode saves omit it.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                jsonObject.put("fujian", filelist);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIJIQISHEBEI, jsonObject.toString(), ProEquipmentActivity.this);
            }
        });


    }

    /**
     * Local paths collected in add mode for uploadOss; rebuilt on each save.
     */
    private ArrayList<String> strings;

    /**
     * Checks case number, owner, name and price in that order; the first empty one shows a toast
     * and stops the save.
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

        if (TextUtils.isEmpty(etMc.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(etSbzjj.getText().toString())) {
            CustomToast.showToastMultipleClicks("请输入设备折旧价");
            return;
        }
        // Detail mode keeps stored files as names with the prefix removed and sends only new local
        // files for upload through editOss.
        if (isShowDetails) {//详情
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // The add tile at index 0 is skipped when the paths are collected; fujianlist
                // keeps it.
                ArrayList<String> OSSs = new ArrayList();//oss
                ArrayList<String> Locals = new ArrayList(); //本地
                for (int i = 1; i < fujianlist.size(); i++) {
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        String replace = fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, "");
                        OSSs.add(replace);
                    } else {
                        Locals.add(fujianlist.get(i).getPath());
                    }
                }
                // When nothing is local the stored names are joined directly. Example:
                // HTTPIMAGEURL+"a.jpg" and HTTPIMAGEURL+"b.jpg" give "a.jpg,b.jpg".
                if (Locals.size() == 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < OSSs.size(); i++) {
                        sb.append(OSSs.get(i));
                        if (i != OSSs.size() - 1) {
                            sb.append(",");
                        }

                    }
                    setFileList(sb.toString());

                } else {
                    mvpPresenter.editOss(mContext, OSSs, Locals, caseBean.getAnhao());

                }
            }

        } else {//添加
            // Add mode treats every attachment path as local; the case number for the upload comes
            // from the anhao extra in multi-case mode, otherwise from caseBean.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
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

    /**
     * Delivered on the main thread because of ThreadMode.MAIN; keeps the party data carried by
     * EventBusCarrier in resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {

        resdataBean = event.getDataBean();//回传的当事人数据
        resdataBean.getMingcheng();

    }

}
