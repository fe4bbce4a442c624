/*
 * Drives a form that records one asset entry for a case (case number, owner, name, quantity, unit,
 * estimate, other information) plus up to a handful of media attachments. When launched with a
 * "sourceid" extra it loads the existing entry over HTTP, fills the form read-only and lets the
 * edit icon toggle editing; otherwise it starts as an empty, editable form whose case comes from
 * intent extras. Attachments live in fujianlist, where index 0 is always the add tile, and grow
 * from the picker popup through onActivityResult. Saving validates the form, hands local files to
 * the presenter for upload or skips that step, and setFileList finally builds the JSON body and
 * posts it through the presenter.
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
import com.sylavex.lawwisdom.execute.workbench.bean.ProAntiqueBean;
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
 * Implements ProCollectView so the presenter can call back into setFileList and setDate; the
 * presenter is created by createPresenter and reached through mvpPresenter.
 */
public class ProAntiqueActivity extends MvpActivity<ProCollectAddPresent> implements ProCollectView {
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_cwsyr)
    TextView tvCwsyr;
    @BindView(R.id.ll_cwsyr)
    LinearLayout llCwsyr;
    @BindView(R.id.ll_mc)
    LinearLayout llMc;
    @BindView(R.id.et_mc)
    EditText etMc;
    @BindView(R.id.et_sl)
    EditText etSl;
    @BindView(R.id.ll_sl)
    LinearLayout llSl;
    @BindView(R.id.et_jldw)
    EditText etJldw;
    @BindView(R.id.ll_jldw)
    LinearLayout llJldw;
    @BindView(R.id.et_gz)
    EditText etGz;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.et_qtxx)
    EditText etQtxx;
    @BindView(R.id.tv_gw_save)
    TextView tvGwSave;
    @BindView(R.id.tv_gw_cancel)
    TextView tvGwCancel;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_tishi_one)
    TextView tvTishiOne;
    @BindView(R.id.tv_tishi_two)
    TextView tvTishiTwo;
    @BindView(R.id.laft_view)
    View laftView;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;
    /**
     * True only when the activity was opened with a "sourceid" extra; it selects the details flow
     * in onCreate, the tile-click rules in initAdapter and the save path in savaData.
     */
    private boolean isShowDetails = false;
    /**
     * Mirrors the edit toggle in details mode; the add tile only opens the picker there while this
     * is true. In new mode the first tile click sets it permanently.
     */
    private boolean isCanEdit = false;
    private Unbinder bind;
    private Context mContext;
    /**
     * Attachment list shared with the adapter. Index 0 holds an empty placeholder NodeBean for the
     * add tile, so real attachments start at index 1 and a size of 1 means there are none.
     */
    private List<NodeBean> fujianlist;
    private NodeCollectAdapter mAdapter;
    private PopupWindow avatorPopupWindow;
    private ArrayList<String> strings;
    /**
     * Case used for owner lookup and for saving when isMore is false; it is filled from extras,
     * from the case picker result or, in details mode, rebuilt from the loaded entry.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Id of an existing entry; empty in new mode. When present it is sent as "id" on save.
     */
    private String sourceid;
    private NodeSelectBean.DataBean dataBean;
    private RespondentBean.DataBean resdataBean;
    /**
     * Entry loaded by getDetailsSsummon; null until that request succeeds, which is why the edit
     * toggle checks it before reading getNewIcon.
     */
    private ProAntiqueBean.DataBean data1;
    private String jiedianleixing;
    private String anjianbiaoshi;
    private String userid;
    /**
     * Case id passed in for the "more" flow; when non-null it switches owner selection and saving
     * to the anhao and anjianbiaoshimore extras.
     */
    private String anjianbiaoshimore;
    private String anhao;
    /**
     * Set when the caller passes "anjianbiaoshimore", until another case is picked. Saving then
     * takes the case number and id from the anhao and anjianbiaoshimore extras instead of caseBean.
     */
    private Boolean isMore = false;
    private String id;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_antique);
        // The ButterKnife binding must happen before any view field is touched; the Unbinder is
        // released in onDestroy.
        bind = ButterKnife.bind(this);
        mContext = this;
        // Registration is paired with the unregister in onDestroy; without that pairing the bus
        // would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";

        // Installs the input filters first so any text later set programmatically, including
        // loaded details, also passes through them.
        initEditview();
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("caichanleixing");
            anjianbiaoshi = getIntent().getStringExtra("anjianbiaoshi");
            isShowDetails = true;
        }
        // Details mode: the form starts locked and click listeners are not attached until the edit
        // icon is first pressed.
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // initListen is called on every toggle press so the picker and save listeners
                    // exist once editing is enabled.
                    initListen();
                    // The enabled state of the case-number row serves as the current mode: enabled
                    // means editing, so this press locks the form again.
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Each entry is marked with type "0" when locking; the adapter receives
                        // the change through notifyDataSetChanged.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        // Entries are switched to type "1" only when the loaded entry's getNewIcon
                        // returns "0"; if the details have not arrived, data1 is null and nothing
                        // changes.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }

                        }
                        mAdapter.notifyDataSetChanged();
                    }

                }
            });

            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            // The two document extras build a minimal case; a "caseBean" extra read next replaces
            // it, and an "anhao" extra only overrides the displayed number.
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
            if (getIntent().hasExtra("anhao")) {
                anhao = getIntent().getStringExtra("anhao");
                if (!TextUtils.isEmpty(anhao)) {
                    tvAh.setText(anhao);
                }
            }
            initListen();
        }

        // Creates fujianlist and mAdapter, which initRec and the edit toggle write into, so it
        // must run before either is used.
        initAdapter();
        initNew();
        etQtxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // numOne shows the current character count of the other-information field after
                // filtering has been applied.
                numOne.setText(s.length() + "");
            }
        });

    }

    /**
     * 初始化新增
     */
    private void initNew() {
        //请求获取参数

        JSONObject dd = new JSONObject();
        // In new mode sourceid and anjianbiaoshi were never set from extras, so only the user id
        // is meaningful in this request.
        dd.put("userId", userid);
        dd.put("sourceid", sourceid);
        dd.put("anjianbiaoshi", anjianbiaoshi);
        mvpPresenter.initNew(ExecuteConstants.EXCAICHANDENGJIREAD, dd.toString());

    }

    /**
     * 限制输入框输入的内容
     */
    private void initEditview() {
        // Free-text fields use the character-class filter; quantity and estimate accept digits
        // only.
        etMc.addTextChangedListener(new SearchWather(etMc));
        etJldw.addTextChangedListener(new SearchWather(etJldw));
        etQtxx.addTextChangedListener(new SearchWather(etQtxx));
        etSl.addTextChangedListener(new SearchWathernumbar(etSl));
        etGz.addTextChangedListener(new SearchWathernumbar(etGz));
    }

    /**
     * Strips every non-digit as the user types, with a toast whenever something was removed.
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
            String str = editText.getText().toString();
            String newstr = stringFilternumbar(str.toString());
            // The equality check stops recursion: setText fires this watcher again, but the second
            // pass finds nothing to strip and returns without setting text.
            if (!str.equals(newstr)) {
                editText.setText(newstr);
                // Moves the cursor to the end, since replacing the whole text would otherwise
                // reset its position.
                editText.setSelection(newstr.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Removes any character outside the allowed set defined in stringFilter while the user types.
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
            String str = editText.getText().toString();
            String newstr = stringFilter(str.toString());
            // Same guard as in the digit watcher: the nested call caused by setText sees unchanged
            // text and stops there.
            if (!str.equals(newstr)) {
                editText.setText(newstr);
                editText.setSelection(newstr.length());

            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected ProCollectAddPresent createPresenter() {
        return new ProCollectAddPresent(this);
    }

    /**
     * 获取详情
     */
    private void getDetailsSsummon() {
        // The progress dialog is dismissed in both the success and failure callbacks so it never
        // stays on screen.
        showDialog();
        // Fetches the existing entry by its id and asset type; the response body is parsed into
        // ProAntiqueBean.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETCAICHANDENGJICOLLECTDETAILS + "?id=" + sourceid +
                "&caichanleixing=" + jiedianleixing, new BeanCallBack<ProAntiqueBean>() {
            @Override
            public void onSuccess(ProAntiqueBean bean) {

                disDialog();
                data1 = bean.getData();
                initRec();

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ProAntiqueBean.class);


    }

    /**
     * 初始化数据
     */
    private void initRec() {
        // Rebuilds caseBean from the loaded entry so the owner picker and the save path have a
        // case without another selection.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        tvAh.setText(data1.getAnhao());
        tvCwsyr.setText(data1.getCaiwusuoyouren());
        etMc.setText(data1.getMingcheng());
        etSl.setText(data1.getShuliang());
        etJldw.setText(data1.getJiliangdanwei());
        etGz.setText(data1.getGujia());
        etQtxx.setText(data1.getQitaxinxi());
        // Server attachments are stored as relative paths; the HTTPIMAGEURL prefix is added for
        // display and type "0" marks them as already uploaded, which savaData relies on to tell
        // them from local files.
        List<String> strings = LawUtils.getListFormStr(data1.getFujian());
        if (strings.size() > 0) {
            for (String str : strings) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + str, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
        distishi();

    }


    private void initListen() {
        //选择案号
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ooo -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);

            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);

        }));

        //财务所有人
        addDisposable(RxView.clicks(llCwsyr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ooo -> {
            // In the "more" flow the owner list comes from anjianbiaoshimore rather than caseBean;
            // the current owner name is passed along so the picker can show it.
            if (isMore) {
                if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                    Intent intent = new Intent(ProAntiqueActivity.this, NodeCollectSelectDSRMoreActivity.class);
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
                    Intent intent = new Intent(ProAntiqueActivity.this, NodeCollectSelectDSRActivity.class);
                    // A case number can be shown without a caseBean only through the "anhao"
                    // extra, so this second check stops the picker from opening without case data.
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
        //保存
        addDisposable(RxView.clicks(tvGwSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ooo -> {
            // All validation and upload dispatch happens in savaData; the button only triggers it.
            savaData();

        }));
        //取消
        addDisposable(RxView.clicks(tvGwCancel).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ooo -> {
            finish();
        }));
    }

    /**
     * 设置是否可编辑
     */
    private void initbianji(Boolean isbianji) {

        // Save is disabled as well as hidden, so a lingering click subscription cannot act while
        // the form is locked.
        llAnhao.setEnabled(isbianji);
        llCwsyr.setEnabled(isbianji);
        etMc.setEnabled(isbianji);
        etSl.setEnabled(isbianji);
        etJldw.setEnabled(isbianji);
        etGz.setEnabled(isbianji);
        etQtxx.setEnabled(isbianji);
        tvGwSave.setEnabled(isbianji);
        if (isbianji) {
            tvGwSave.setVisibility(View.VISIBLE);
            tvGwCancel.setVisibility(View.VISIBLE);
        } else {
            tvGwSave.setVisibility(View.GONE);
            tvGwCancel.setVisibility(View.GONE);
        }

    }

    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // The empty NodeBean is the add tile and must stay at index 0; the click handler treats
        // position 0 as "add" and save loops start at 1.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Five tiles per row in a vertical staggered grid.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, OrientationHelper.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isShowDetails) {

                    // In details mode only the add tile reacts, and only while editing is on.
                    if (position == 0 && isCanEdit) {
                        // The tile counts toward size, so the picker opens up to 8 attachments.
                        // Example: size 9 gives maxPicSelect 10 - 9 = 1, and after that pick size
                        // 10 triggers the toast instead.
                        if (fujianlist.size() <= 9) {
                            // 隐藏软键盘
                            SoftKeyboardUtils.hideSoftKeyboard(ProAntiqueActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }

                } else {
                    if (position == 0) {
                        if (null != mAdapter) {
                            // The first add tap in new mode turns on delete controls in the
                            // adapter for all tiles.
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
                // The removed item is the one whose child view was tapped; when only the add tile
                // remains, the empty-state hints are shown again.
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择上传资料
     */
    private void showClickDialog() {

        // Built fresh on each call; tapping the dimmed background view dismisses it, and the
        // window fills the screen.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null, false);
        avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        // Menu order matters: the switch below maps position 0 to gallery, 1 to photo, 2 to video
        // and 3 to audio.
        String[] datas = {"从相册中选择", "拍照", "视频", "语音"};
        int[] icons = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> beans = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            FunctionIconNameBean iconNameBean = new FunctionIconNameBean();
            iconNameBean.setTitle(datas[i]);
            iconNameBean.setIcon(icons[i]);
            beans.add(iconNameBean);

        }
        NodeSelectMediaAdapter mNodeSelectMediaAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, beans);
        recyclerView.setAdapter(mNodeSelectMediaAdapter);
        mNodeSelectMediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // Each option requests only the permissions its screen needs and starts it
                        // only when all are granted; otherwise a prompt toast is shown.
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {

                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // Limits gallery selection to the remaining slots, e.g.
                                        // with 3 attachments the size is 4 and 6 more may be
                                        // chosen.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    case 1:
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
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent it = new Intent(mContext, VideoCameraActivity.class);
                                        it.putExtra("isBack", true);
                                        startActivityForResult(it, 1001);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });


                        break;
                    case 3:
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


                        break;

                }
                // The popup is dismissed right away; the permission result arrives later and
                // starts the chosen screen on its own.
                avatorPopupWindow.dismiss();

            }
        });
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so no request code below handles
        // RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    String filePath = data.getStringExtra("take_photo");
                    // Local files get type "1", which keeps them apart from loaded server
                    // attachments (type "0") and makes savaData upload them.
                    fujianlist.add(new NodeBean(filePath, "1"));

                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1003) {
                if (data.hasExtra("IMG_LIST")) {
                    String largePath = data.getStringExtra("IMG_LIST");
                    fujianlist.add(new NodeBean(largePath, "1"));

                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1002) {

                // The gallery returns a list of paths, each appended as a separate local
                // attachment.
                ArrayList<String> strings = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < strings.size(); i++) {
                    fujianlist.add(new NodeBean(strings.get(i), "1"));

                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == 1001) {
                if (data.hasExtra("take_video")) {
                    String videoFile = data.getStringExtra("take_video");
                    fujianlist.add(new NodeBean(videoFile, "1"));

                }
                mAdapter.notifyDataSetChanged();
                distishi();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {       //选择案号
                // Picking a case by hand leaves the "more" flow, so later owner lookups and saves
                // use caseBean.
                caseBean = data.getParcelableExtra("caseInfo");
                isMore = false;
                // The owner belongs to a case, so it is cleared only when the newly chosen case
                // number differs from the one shown.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvCwsyr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());


            } else if (requestCode == 1005) {
                if (data == null) {
                    return;
                } else {
                    // A missing "name" extra clears the owner field rather than leaving the
                    // previous value.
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
        // Hints are hidden once at least one real attachment exists besides the add tile; the
        // child-click handler shows them again when the count falls back.
        if (fujianlist.size() >= 2) {
            laftView.setVisibility(View.GONE);
            tvTishiOne.setVisibility(View.GONE);
            tvTishiTwo.setVisibility(View.GONE);
        }
    }

    /**
     * 节点采集入口保存
     */
    @Override
    public void setFileList(String file) {


        // Work is posted to the main thread because it touches views and the dialog, whichever
        // thread invoked this callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject json = new JSONObject();
                // The "more" flow sends the case number and id from the extras; otherwise both
                // come from caseBean.
                if (isMore) {
                    json.put("anhao", anhao);
                    json.put("anjianbiaoshi", anjianbiaoshimore);

                } else {
                    json.put("anhao", caseBean.getAnhao());
                    json.put("anjianbiaoshi", caseBean.getId());
                }
                json.put("caiwusuoyouren", tvCwsyr.getText().toString());
                json.put("mingcheng", etMc.getText().toString());
                json.put("shuliang", etSl.getText().toString());
                json.put("jiliangdanwei", etJldw.getText().toString());
                json.put("gujia", etGz.getText().toString());
                json.put("qitaxinxi", etQtxx.getText().toString());


                if (!TextUtils.isEmpty(sourceid)) {
                    // Including the id makes the request refer to the existing entry; new entries
                    // omit it.
                    json.put("id", sourceid);

                }
                // file holds the attachment paths as a single string; the callers in savaData pass
                // either "" or a comma-joined list.
                json.put("fujian", file);
                mvpPresenter.uploadHttp(ExecuteConstants.EXCAICHANDENGJIGUWAN, json.toString(), ProAntiqueActivity.this);
            }
        });


    }


    public void savaData() {
        // Checks run in form order and stop at the first failure: case number, owner, then name;
        // the other fields may be empty.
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
            // Only the add tile is present, so nothing needs uploading and the entry is saved with
            // an empty attachment string.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Skips the add tile at index 0 so that only attachment paths are processed. The
                // list keeps its tile.
                ArrayList<String> alllist = new ArrayList<>();
                ArrayList<String> deletelist = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    // Paths carrying the server prefix were loaded from the entry and are reduced
                    // to relative paths again; anything else is a local file added while editing.
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        alllist.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        deletelist.add(fujianlist.get(i).getPath());
                    }
                }
                if (deletelist.size() == 0) {
                    // With no new local files the relative paths are joined directly, e.g.
                    // ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg", and saving proceeds without the
                    // presenter's upload step.
                    StringBuilder ss = new StringBuilder();
                    for (int i = 0; i < alllist.size(); i++) {
                        ss.append(alllist.get(i));
                        if (i != alllist.size() - 1) {
                            ss.append(",");
                        }
                    }
                    setFileList(ss.toString());
                } else {
                    // New local files are present, so both lists go to the presenter's editOss
                    // together with the case number.
                    mvpPresenter.editOss(mContext, alllist, deletelist, caseBean.getAnhao());

                }
            }
        } else {
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // In new mode every attachment is a local file, so all paths after the add tile go
                // to the presenter for upload.
                strings = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }

                // The case number sent with the upload follows the same isMore rule as
                // setFileList.
                if (isMore) {
                    mvpPresenter.uploadOss(mContext, strings, anhao);

                } else {
                    mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());

                }
            }

        }
    }

    @Override
    public void setDate(Date data, int type) {

    }

    /**
     * 限制输入
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // The negated class matches runs of characters that are not letters, digits, the CJK range
        // U+4E00 to U+9FA5, the listed ASCII and full-width punctuation, spaces or line breaks;
        // every such run is removed.
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5_…~\\-\"/@*+'<>{}()\\[\\]=%&$|♀♂#¥£¢€^` ～“”、（）—‘’＠·＆＊＃《》￥〈〉＄［］￡｛｝￠【】％〖〗／〔〕＼『』＾「」｜﹁﹂｀,.，。！？!?:：;；\r\n]+";
        Pattern pattern = Pattern.compile(regEx);
        Matcher m = pattern.matcher(str);
        // The toast fires once per call when any disallowed run exists; replaceAll then removes
        // all of them.
        if (m.find()) {
            ToastUtils.showToast("不能输入非法字符");
        }
        return m.replaceAll("");
    }

    public static String stringFilternumbar(String str) throws PatternSyntaxException {
        String regEx = "[^0-9]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher m = pattern.matcher(str);
        if (m.find()) {
            ToastUtils.showToast("请输入数字");
        }
        // Example: "12a3" matches "a", shows the toast and returns "123".
        return m.replaceAll("").trim();
    }

    /**
     * Delivered on the main thread; the carrier's DataBean is stored in resdataBean, and the
     * getMingcheng result is discarded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        resdataBean = carrier.getDataBean();
        resdataBean.getMingcheng();

    }

}
