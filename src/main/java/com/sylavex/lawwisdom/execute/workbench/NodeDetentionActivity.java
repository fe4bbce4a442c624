/*
 * Runs one detention node-collection form that works in two modes. In create mode the user picks a
 * case, a person, a location, start and end times, a reason and media, and the record is saved. In
 * details mode, started with a "sourceid" extra, an existing record is loaded from the server and
 * shown read-only until the top-right menu turns editing on. Choices come back through
 * onActivityResult and the EventBus handler handleEvent and are stored in fields. savaData checks
 * them and either sends attachment paths to the presenter's upload methods or calls setFileList
 * directly, and setFileList builds the JSON body for uploadHttp.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.common.ExecuteLocationUtils;
import com.sylavex.lawwisdom.execute.workbench.adapter.NodeCollectAdapter;
import com.sylavex.lawwisdom.execute.workbench.adapter.NodeSelectMediaAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.Detailsbean;
import com.sylavex.lawwisdom.execute.workbench.bean.EventBusCarrier;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeSelectBean;
import com.sylavex.lawwisdom.execute.workbench.bean.RespondentBean;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
import com.sylavex.lawwisdom.execute.workbench.present.NodeCollectAddPresent;
import com.sylavex.lawwisdom.execute.workbench.view.NodeCollectView;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.position.LocationActivity;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.takevideo.VideoCameraActivity;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 节点采集——拘留
 */
public class NodeDetentionActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView{

    /**
     * These views are bound by ButterKnife in onCreate and released through the Unbinder in
     * onDestroy, so they must not be touched before binding or after destruction.
     */
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_bzxr)
    LinearLayout llBzxr;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.ll_jlyy)
    LinearLayout llJlyy;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_jlyy)
    TextView tvJlyy;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * The case in use: it comes from the intent, from the case-search result, or is rebuilt from
     * details data; its id and anhao go into the saved JSON and the OSS upload calls.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private NodeSelectBean.DataBean dataBean;
    private NodeCollectAdapter mAdapter;
    /**
     * Index 0 always holds the empty-path add tile created in initAdapter; real entries follow it,
     * so loops that gather paths start at 1 and size checks count the tile.
     */
    private List<NodeBean> fujianlist;
    private ArrayList<Parcelable> node_afinecause_strings;
    private ArrayList<Parcelable>  node_passive_strings;
    /**
     * Set only in create mode by initLocation; onDestroy uses its non-null value to decide whether
     * a location listener must be unregistered.
     */
    BDAbstractLocationListener listen;
    /**
     * latitude, address and longitude are kept as strings, filled by the location listener, the
     * LocationActivity result or the details response, and sent as-is in setFileList.
     */
    String latitude;
    String address;
    String longitude;
    /**
     * A non-empty sourceid means an existing record: it turns on details mode, is added as "id" to
     * the saved JSON and forces isAdd to false.
     */
    private String sourceid;
    private Context mContext;
    /**
     * isShowDetails is fixed once in onCreate; isCanEdit changes with the edit toggle and gates
     * the add tile in details mode.
     */
    private boolean isShowDetails = false;
    private boolean isCanEdit = false;
    /**
     * Holds the details response; it stays null in create mode, which is how the reason click
     * handler and the edit toggle tell the modes apart.
     */
    private Detailsbean.DataBean data;
    private Unbinder bind;

    /**
     * Order matters: views are bound before any use, and the EventBus registration lets
     * handleEvent receive the chosen person while the screen lives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_detention);
        bind = ButterKnife.bind(this);
        mContext = this;
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);

        // The presence of the "sourceid" extra alone decides details mode; jiedianleixing is read
        // with it because the details query needs both.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
            isShowDetails = true;
        }
        // In details mode editing starts off, and the title is built from the NodeSelectBean label
        // when that extra is present.
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // The edit toggle reads llAnhao's enabled state as the current mode, then flips every
            // input and re-marks each list entry's type before refreshing the grid.
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initListen();
                    boolean enabled = llAnhao.isEnabled();
                    if (enabled) {
                        initbukedianji();
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Going read-only sets every entry, including the add tile, to type "0".
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initkedianji();
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        // Going editable sets type "1" on every entry, but only when details data
                        // exists and its getNewIcon value is "0"; otherwise the types are left as
                        // they were.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data != null && "0".equals(data.getNewIcon()))
                                fujianlist.get(i).setType("1");
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

            // The details request runs asynchronously; the inputs are disabled at once and stay so
            // until the user taps the edit menu.
            getDetailsSsummon();
            initbukedianji();
        } else {
            // Create mode is editable from the start; it reads the optional NodeSelectBean and
            // caseBean extras and starts listening for location fixes.
            isCanEdit = true;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
            }
            initLocation();

            initListen();
        }
        // Runs after the details request has been started; initRec later fills fujianlist and
        // mAdapter, which this call creates.
        initAdapter();
    }

    /**
     * Sends a GET with jiedianleixing and id as query parameters while a dialog is shown; on
     * success it stores the data and fills the form, and on failure it only closes the dialog, so
     * the form stays empty.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS + "?jiedianleixing=" + jiedianleixing + "&id=" + sourceid, new BeanCallBack<Detailsbean>() {
            @Override
            public void onSuccess(Detailsbean taskListBean) {
                disDialog();
                data = taskListBean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, Detailsbean.class);
    }

    /**
     * Copies the details response into the form and into the fields that setFileList later sends,
     * so saving an unchanged record sends back the loaded values.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data.getAjbs(), data.getAh());
        address = data.getPosition();
        latitude = data.getLat();
        longitude = data.getLng();
        // Only the first entry of getXgrs is used; with none, resdataBean is still created but has
        // no name or role set.
        resdataBean = new RespondentBean.DataBean();
        if (data.getXgrs() != null &&data.getXgrs().size()>0) {
            resdataBean.setDangshirenfalvdiwei(data.getXgrs().get(0).getDangshirenfalvdiwei());
            resdataBean.setMingcheng(data.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiweiText(data.getXgrs().get(0).getDangshirenfalvdiweitext());
        }

        tvAh.setText(data.getAh());
        if (data.getXgrs() != null && data.getXgrs().size() > 0) {
            tvBzxr.setText(data.getXgrs().get(0).getName());
        }
        tvLocation.setText(data.getPosition());

        // The start and end fields are filled from createTime and modifyTime of the record.
        tvStartTime.setText(data.getCreateTime());
        tvEndTime.setText(data.getModifyTime());
        tvJlyy.setText(data.getYuanyin());
        etReason.setText(data.getZhixingqingkuang());
        // Each stored file name gets the Constants.HTTPIMAGEURL prefix and type "0". savaData
        // later relies on this prefix to tell server files from newly added local ones: "a.jpg"
        // becomes HTTPIMAGEURL + "a.jpg" here and goes back to "a.jpg" on save.
        List<String> listFormStr = LawUtils.getListFormStr(data.getFujian());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                fujianlist.add(new NodeBean((Constants.HTTPIMAGEURL+s), "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Disables every input and the save button. A disabled view delivers no clicks, so the RxView
     * handlers for these views do not fire while it is read-only.
     */
    private void initbukedianji() {
        llAnhao.setEnabled(false);
        llBzxr.setEnabled(false);
        tvSelectLocation.setEnabled(false);
        llStartTime.setEnabled(false);
        llEndTime.setEnabled(false);
        tvSave.setEnabled(false);
        etReason.setEnabled(false);
        tvLocation.setEnabled(false);
        llJlyy.setEnabled(false);
    }

    /**
     * Reverses initbukedianji and enables the same set of views, including save.
     */
    private void initkedianji() {
        llAnhao.setEnabled(true);
        llBzxr.setEnabled(true);
        tvSelectLocation.setEnabled(true);
        llStartTime.setEnabled(true);
        llEndTime.setEnabled(true);
        tvSave.setEnabled(true);
        etReason.setEnabled(true);
        tvLocation.setEnabled(true);
        llJlyy.setEnabled(true);
    }

    /**
     * The presenter is given this activity as its NodeCollectView, which lets it call back setDate
     * and setFileList.
     */
    @Override
    protected NodeCollectAddPresent createPresenter() {
        return new NodeCollectAddPresent(this);
    }

    /**
     * Each handler uses throttleFirst over 2 seconds, so only the first tap in any 2-second window
     * acts and double taps do not open two screens.
     */
    private void initListen() {
        addDisposable(RxView.clicks(llAnhao)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Opens case search in selection mode; the chosen case returns under
                    // CASE_SELECT_CODE as "caseInfo".
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("isNode", true);
                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }));
        addDisposable(RxView.clicks(llBzxr)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The person picker needs a case number on screen; the current name, if any,
                    // is passed along and the result comes back with request code 1005.
                    if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                        Intent intent = new Intent(this, NodeCollectSelectDSRActivity.class);
                        if (caseBean != null) {
                            intent.putExtra("caseBean", caseBean);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }
                        if (!TextUtils.isEmpty(tvBzxr.getText().toString())) {
                            intent.putExtra("name", tvBzxr.getText().toString());
                        }
                        startActivityForResult(intent, 1005);
                    } else {
                        CustomToast.showToastMultipleClicks("请先选择案号");
                    }
                }));

        // Opens the location picker with request code 1, the same screen that a tap on tvLocation
        // opens.
        addDisposable(RxView.clicks(tvSelectLocation)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> startActivityForResult(new Intent(this, LocationActivity.class), 1)));

        // The keyboard is hidden before the picker opens; type 1 marks the start time, and the
        // presenter passes the type back to setDate.
        addDisposable(RxView.clicks(llStartTime)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    mvpPresenter.selectTime(mContext, 1);
                }));

        // Type 2 marks the end time in the same picker flow.
        addDisposable(RxView.clicks(llEndTime)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    mvpPresenter.selectTime(mContext, 2);
                }));
        // The reason picker needs a chosen person. Its extra key depends on that person's role
        // text: "被执行人" sends "node_afinecause", any other role sends "node_passive". Both modes
        // build the same intent and expect request code 1009.
        addDisposable(RxView.clicks(llJlyy)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    PLog.d("2222222222222222222222222222", tvJlyy.getText().toString());
                    if (data != null) {
                        if (resdataBean != null) {
                            if (resdataBean.getDangshirenfalvdiweiText().equals("被执行人")) {
                                Intent intent = new Intent(this, AfinecauseActivity.class);
                                intent.putExtra("node_afinecause", "node_afinecause");
                                intent.putExtra("yuanyin", tvJlyy.getText().toString());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("value", strings);
                                intent.putExtras(bundle);
                                intent.putExtra("title", "拘留原因");
                                startActivityForResult(intent, 1009);
                            } else {
                                Intent intent = new Intent(this, AfinecauseActivity.class);
                                intent.putExtra("node_passive", "node_passive");
                                intent.putExtra("yuanyin", tvJlyy.getText().toString());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("value", strings);
                                intent.putExtras(bundle);
                                intent.putExtra("title", "拘留原因");
                                startActivityForResult(intent, 1009);
                            }
                        } else {
                            ToastUtils.showToast("选择被拘留人");
                        }
                    } else {
                        if (resdataBean != null) {
                            if (resdataBean.getDangshirenfalvdiweiText().equals("被执行人")) {
                                Intent intent = new Intent(this, AfinecauseActivity.class);
                                intent.putExtra("node_afinecause", "node_afinecause");
                                intent.putExtra("yuanyin", tvJlyy.getText().toString());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("value", strings);
                                intent.putExtras(bundle);
                                intent.putExtra("title", "拘留原因");
                                startActivityForResult(intent, 1009);
                            } else {
                                Intent intent = new Intent(this, AfinecauseActivity.class);
                                intent.putExtra("node_passive", "node_passive");
                                intent.putExtra("yuanyin", tvJlyy.getText().toString());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("value", strings);
                                intent.putExtras(bundle);
                                intent.putExtra("title", "拘留原因");
                                startActivityForResult(intent, 1009);
                            }
                        } else {
                            ToastUtils.showToast("选择被拘留人");
                        }

                    }
                }));

        // Save runs the validation chain in savaData, under the same 2-second throttle.
        addDisposable(RxView.clicks(tvSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> savaData()));
    }

    /**
     * The list starts with one NodeBean with an empty path and type, which is the add tile, shown
     * in a 5-column vertical staggered grid.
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
                // In details mode the add tile opens the media menu only while editing. The size
                // check counts the tile: with 8 real items the size is 9 and the menu opens; with
                // 9 real items the size is 10 and a limit toast shows instead.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(NodeDetentionActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    // In create mode a tap on the add tile also turns on the adapter's delete
                    // mode; the same limit of 9 real items applies.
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

        // A child-view click removes the entry at that position from the shared list and redraws
        // the grid.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Unbinds the views, removes the location listener only if initLocation registered one, and
     * unregisters from EventBus to match the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a full-screen popup with four media choices; a tap on the backdrop view closes it.
     */
    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        PopupWindow avatorPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//设置输入法显示模式
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });

        // The title and icon arrays are paired by index, and the position of each choice picks the
        // permission set and the request code in the switch below.
        String[] title = {"从相册中选择", "拍照", "视频", "语音"};
        int[] icon = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView mRecyclerView = view.findViewById(R.id.recycle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            FunctionIconNameBean iconNameBean = new FunctionIconNameBean();
            iconNameBean.setTitle(title[i]);
            iconNameBean.setIcon(icon[i]);
            list.add(iconNameBean);
        }

        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // The gallery limit is 10 minus the list size, tile included: with the
                        // tile and 3 items (size 4) up to 6 more can be picked, which brings the
                        // total to 9.
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                        break;
                    case 1:
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, FastCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                        break;
                    case 2:
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1001);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                        break;
                    case 3:
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                        intent.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                        break;
                }
                // The popup is dismissed as soon as the permission request starts, without waiting
                // for the grant result.
                avatorPopupWindow.dismiss();
            }
        });

        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Only RESULT_OK results are handled. Each media branch appends a local path with type "1" and
     * refreshes the grid, which is how savaData later treats it as a file still to upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) {
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1002) {
                // The gallery returns several paths at once, and each one is appended in order.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    fujianlist.add(new NodeBean(stringArrayListExtra.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                // Picking a different case clears the person and the reason, since those were
                // chosen for the previous case.
                caseBean = data.getParcelableExtra("caseInfo");
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvBzxr.setText("");
                    tvJlyy.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {
                if (data != null) {
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    tvLocation.setText(address);
                }
            } else if (requestCode == 1005) {
                if (data != null) {
                    node_afinecause_strings = data.getParcelableArrayListExtra("strings");
                    node_passive_strings = data.getParcelableArrayListExtra("strings1");
                }
            } else if (requestCode == 1009) {
                if (data != null) {
                    value = data.getStringExtra("value");
                    ArrayList<String> value = (ArrayList<String>) data.getSerializableExtra("value");
                    value1 = value;
                    StringBuffer stringBuffer = new StringBuffer();
                    if (value1 != null) {
                        for (int j = 0; j < value1.size(); j++) {
                            stringBuffer.append(value1.get(j).toString().trim() + "&");
                        }
                        String substring = stringBuffer.substring(0, Math.max(0, stringBuffer.length() - 1)).toString();
                        tvJlyy.setText(substring);
                    }
                }
            } else if (requestCode == 1005) {
                if (data != null) {
                    name = data.getStringExtra("name");
                    if (name != null) {
                        tvBzxr.setText(name);
                    } else {
                        tvBzxr.setText("");
                        tvJlyy.setText("");
                    }
                }
            }
        }
    }

    /**
     * Keeps the latest fix from the shared location utility. A null location or address is
     * ignored, an address containing "null" is not shown, and a zero coordinate leaves the
     * previous value in place.
     */
    public void initLocation() {
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null || location.getAddress() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null")) {
                    address = location.getAddress().address;
                    tvLocation.setText(address);
                }
                if (location.getLatitude() != 0) {
                    latitude = location.getLatitude() + "";
                }

                if (location.getLongitude() != 0) {
                    longitude = location.getLongitude() + "";
                }
            }
        };
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    /**
     * Dates are formatted as yyyy-MM-dd HH:mm:ss. A new start is accepted only when
     * Utils.comparDateStr(new start, current end) returns true, and a new end only when
     * comparDateStr(current start, new end) returns true; otherwise a toast shows and the field
     * keeps its value.
     */
    @Override
    public void setDate(Date date, int type) {
        String dateStr = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        if (type == 1) {
            if (Utils.comparDateStr(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm:ss")) {
                tvStartTime.setText(dateStr);
            } else {
                CustomToast.showToastMultipleClicks("开始时间不得晚于结束时间");
                return;
            }
        } else {
            if (Utils.comparDateStr(tvStartTime.getText().toString(), DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")) {
                tvEndTime.setText(dateStr);
            } else {
                CustomToast.showToastMultipleClicks("结束时间不得早于开始时间");
                return;
            }
        }
    }

    /**
     * Runs on the UI thread because it reads view text and shows a dialog. It expects caseBean and
     * resdataBean to be set, which savaData checks only through the text views.
     */
    @Override
    public void setFileList(String fileidlist) {
        NodeDetentionActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ajbs", caseBean.getId());
                jsonObject.put("ah", caseBean.getAnhao());
                // The person is sent as a one-element "xgrs" array built from resdataBean.
                JSONArray jsonArray = new JSONArray();
                JSONObject json = new JSONObject();
                json.put("name", resdataBean.getMingcheng());
                json.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                json.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                jsonArray.add(json);
                jsonObject.put("xgrs", jsonArray);
                jsonObject.put("position", address);
                jsonObject.put("lng", longitude);
                jsonObject.put("lat", latitude);
                jsonObject.put("ksrq", tvStartTime.getText().toString());
                jsonObject.put("jsrq", tvEndTime.getText().toString());
                jsonObject.put("yuanyin", tvJlyy.getText().toString());
                jsonObject.put("zhixingqingkuang", etReason.getText().toString());
                jsonObject.put("cslx", "3");
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                // isAdd is true only when file ids are present and there is no sourceid. A new
                // record without media sends "" and so gets false, the same value an existing
                // record gets.
                boolean isAdd;
                if (!TextUtils.isEmpty(fileidlist)) {
                    isAdd = TextUtils.isEmpty(sourceid);
                } else {
                    isAdd = false;
                }
                jsonObject.put("fujian", fileidlist);
                mvpPresenter.uploadHttp(isAdd, ExecuteConstants.EXENFORCEMENTMEASURES, jsonObject.toString(), NodeDetentionActivity.this);
            }
        });
    }

    /**
     * value1 holds the last reason list returned by the picker, strings is sent to the reason
     * picker, strings2 holds the local paths for uploadOss, and jiedianleixing comes from the
     * intent for the details query.
     */
    private String value;
    private ArrayList<String> value1;
    private String name;
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Set by handleEvent or by initRec; the reason handler and setFileList read the person's name
     * and role from it.
     */
    private RespondentBean.DataBean resdataBean;
    private ArrayList<String> strings2;
    private String jiedianleixing;

    /**
     * Checks case number, person, location, start time, end time and reason in that order, and the
     * first empty one shows its toast and stops. Then attachments decide whether upload is needed
     * before setFileList.
     */
    public void savaData() {
        if (!TextUtils.isEmpty(tvAh.getText().toString())) {
            if (!TextUtils.isEmpty(tvBzxr.getText().toString())) {
                if (!TextUtils.isEmpty(tvLocation.getText().toString())) {
                    if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                        if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                            if (!TextUtils.isEmpty(tvJlyy.getText().toString())) {
                                if (isShowDetails) {
                                    // A size of 1 means only the add tile is present, so nothing
                                    // is uploaded and an empty file list is saved.
                                    if (fujianlist.size() == 1) {
                                        setFileList("");
                                    } else {
                                        // The add tile at index 0 is skipped so only real
                                        // attachment paths are gathered; the list keeps it.
                                        ArrayList<String> networkpath = new ArrayList<>();
                                        ArrayList<String> localpath = new ArrayList<>();
                                        for (int i = 1; i < fujianlist.size(); i++) {
                                            // Entries carrying the HTTPIMAGEURL prefix are already
                                            // on the server and are stripped back to their stored
                                            // names; all others are local files still to upload.
                                            if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                                                networkpath.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                                            } else {
                                                localpath.add(fujianlist.get(i).getPath());
                                            }
                                        }

                                        // With no local files, the server names are joined with
                                        // commas, so ["a", "b"] gives "a,b", and the save goes
                                        // straight to setFileList without an upload.
                                        if (localpath.size() == 0) {
                                            StringBuilder newString = new StringBuilder();
                                            for (int i = 0; i < networkpath.size(); i++) {
                                                newString.append(networkpath.get(i));
                                                if (i != networkpath.size() - 1) {
                                                    newString.append(",");
                                                }
                                            }
                                            setFileList(newString.toString());
                                        } else {
                                            // With mixed entries, both lists and the case number
                                            // go to the presenter's editOss.
                                            mvpPresenter.editOss(mContext, networkpath, localpath, caseBean.getAnhao());
                                        }
                                    }
                                } else {
                                    if (fujianlist.size() == 1) {
                                        setFileList("");
                                    } else {
                                        // In create mode every attachment is local, so all paths
                                        // but the add tile go to uploadOss.
                                        strings2 = new ArrayList<>();
                                        // Starts at 1 to skip the add tile, so only the picked
                                        // files are uploaded.
                                        for (int index = 1; index < fujianlist.size(); index++) {
                                            strings2.add(fujianlist.get(index).getPath());
                                        }
                                        mvpPresenter.uploadOss(mContext, strings2, caseBean.getAnhao());
                                    }
                                }

                            }else {
                                CustomToast.showToastMultipleClicks("选择拘留原因");
                            }

                        } else {
                            CustomToast.showToastMultipleClicks("选择拘留结束日期");
                        }

                    } else {
                        CustomToast.showToastMultipleClicks("选择拘留开始日期");
                    }
                }else{
                    CustomToast.showToastMultipleClicks("填写拘留地点");
                }
            } else {
                CustomToast.showToastMultipleClicks("选择被拘留人");
            }
        } else {
            CustomToast.showToastMultipleClicks("选择案号");
        }
    }

    /**
     * Delivered on the main thread. When a different person is chosen, the reason is cleared
     * because the reason picker mode depends on the person's role; a null bean changes nothing
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        resdataBean = event.getDataBean();
        if (resdataBean != null) {
            String mingcheng = resdataBean.getMingcheng();
            if (!tvBzxr.getText().toString().equals(mingcheng)) {
                tvJlyy.setText("");
            }
            tvBzxr.setText(mingcheng);
        }
    }


    /**
     * A ButterKnife tap on tvLocation opens the same location picker with code 1, without the
     * 2-second throttle; while read-only, tvLocation is disabled.
     */
    @OnClick({R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                startActivityForResult(new Intent(this, LocationActivity.class), 1);
                break;
            default:
                break;
        }
    }
}
