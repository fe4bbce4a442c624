/*
 * Records a fine-type enforcement node for a case, either as a new entry or by viewing and editing
 * a saved one. When the launching intent carries "sourceid", the screen loads the saved record,
 * fills the form and starts locked; an edit menu toggles it between locked and editable. Otherwise
 * the form starts editable and a location listener fills in the place and coordinates. Other
 * screens return the case, place, reasons and attachments through onActivityResult by request
 * code, and handleEvent sets the party. savaData checks the fields, then either calls setFileList
 * directly or passes attachment paths to the presenter's uploadOss or editOss. setFileList builds
 * the JSON body from the shared fields (caseBean, resdataBean, address, latitude, longitude) and
 * posts it through the presenter.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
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
 * 节点采集==强制措施
 */
public class NodeFineActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {

    /**
     * ButterKnife binding handle, released in onDestroy.
     */
    private Unbinder bind;

    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_bzxr)
    LinearLayout llBzxr;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.ll_fine)
    LinearLayout mLlFine;
    @BindView(R.id.tv_fine)
    TextView mTvFine;
    PackageInstaller.SessionInfo sessionInfo;
    /**
     * Place text and coordinates come from the location listener, the picker result (request 1) or
     * the loaded record, and are sent as position, lat and lng.
     */
    String address;
    String latitude;
    String longitude;
    /**
     * Read from the intent in detail mode and sent with sourceid as a query parameter when loading
     * the record.
     */
    private String jiedianleixing;
    /**
     * Media chooser popup; showClickDialog builds a new one on each call and dismisses it after a
     * choice or a backdrop tap.
     */
    private PopupWindow avatorPopupWindow;

    private Context mContext;
    /**
     * Node descriptor from the "NodeSelectBean" extra; in detail mode its label goes into the
     * title.
     */
    private NodeSelectBean.DataBean dataBean;
    /**
     * Selected case. It comes from an intent extra, the case search result, or is rebuilt from the
     * loaded record. Its id and case number go into the saved JSON, and the case number is passed
     * to the upload calls.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;

    /**
     * Set only by initLocation, which only new mode calls, so onDestroy uses a null check to
     * decide whether to unregister.
     */
    BDAbstractLocationListener listen;
    /**
     * Created in onCreate and passed as the "value" extra to the reason picker. savaData's detail
     * branch uses a local list of the same name instead.
     */
    private ArrayList<String> strings;
    /**
     * Reused by new-mode saving to hold the attachment paths sent to uploadOss.
     */
    private ArrayList<String> strings1;
    private String name;
    private String value;
    private String nicheng;
    /**
     * Both lists are stored from the party picker result (request 1005).
     */
    private ArrayList<Parcelable> node_afinecause_strings;
    private ArrayList<Parcelable> node_passive_strings;
    /**
     * Selected party. handleEvent sets it, or initRec builds it from the first related party of
     * the loaded record. Its role text picks the reason picker mode, and its name and role go into
     * the xgrs array of the saved JSON.
     */
    private RespondentBean.DataBean resdataBean;
    /**
     * Reasons returned by the reason picker (request 1009), joined into the reason field.
     */
    private ArrayList<String> valueList;
    /**
     * True only when launched with "sourceid". It selects the detail or new path in onCreate, in
     * the attachment click handler and in savaData.
     */
    private boolean isShowDetails = false;
    /**
     * Gates the add tile in detail mode. The edit toggle sets it, and in new mode tapping the tile
     * sets it.
     */
    private boolean isCanEdit = false;
    /**
     * Attachment list behind the grid. Server files carry the HTTPIMAGEURL prefix and type "0".
     * Files added here carry type "1", and savaData tells the two apart by that prefix.
     */
    private List<NodeBean> fujianlist;
    private NodeCollectAdapter mAdapter;
    /**
     * Loaded record. It stays null in new mode and until the detail request succeeds.
     */
    private Detailsbean.DataBean detailData;
    /**
     * Id of the saved record. When non-empty it is sent as "id" and makes the upload flag in
     * setFileList false.
     */
    private String sourceid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_fine);

        ButterKnife.bind(this);
        // This binding's Unbinder is the one onDestroy releases.
        bind = ButterKnife.bind(this);
        // Registration lets handleEvent receive EventBusCarrier events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        strings = new ArrayList<>();
        mContext = this;
        topView.setFinishActivity(this);
        // A "sourceid" extra means an existing record is being opened, which switches every later
        // branch to detail mode.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
            isShowDetails = true;
        }

        // Detail mode starts locked, loads the record, and attaches field click handlers only
        // through the edit menu.
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }

            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // The enabled state of llAnhao stands in for the current mode. If enabled, the form is
            // locked and every attachment, the add tile included, gets type "0". If disabled, it
            // is unlocked, and attachments get type "1" only when the record's newIcon is "0".
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Detail mode skips initListen in onCreate, so this menu tap is where the
                    // field click subscriptions get attached.
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbukedianji();
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initkedianji();
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            // With detailData still null, such as when the load failed, no
                            // attachment type changes on unlocking.
                            if (detailData != null && "0".equals(detailData.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                }
            });

            // The load runs asynchronously and initRec fills the form on success; the fields are
            // locked straight away so nothing is editable before the data arrives.
            getDetailsSsummon();
            initbukedianji();

        } else {
            // New mode is editable at once and starts the location listener so the place can fill
            // itself in.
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
        // initAdapter creates fujianlist and mAdapter, which initRec and the edit toggle both use.
        initAdapter();
    }

    /**
     * Fetches the saved record by GET with jiedianleixing and id as query parameters. On success
     * it stores detailData and calls initRec; on failure it only closes the dialog and leaves the
     * form empty.
     */
    private void getDetailsSsummon() {

        showDialog();
        String url = ExecuteConstants.GET_NODECOLLECT_DETAILS + "?jiedianleixing=" + jiedianleixing + "&id=" + sourceid;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<Detailsbean>() {
            @Override
            public void onSuccess(Detailsbean detailsbean) {
                disDialog();
                detailData = detailsbean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, Detailsbean.class);
    }


    /**
     * Copies the loaded record into the form and the shared fields that setFileList later sends,
     * so an unchanged save resends the same case, party and coordinates.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(detailData.getAjbs(), detailData.getAh());
        address = detailData.getPosition();
        latitude = detailData.getLat();
        longitude = detailData.getLng();
        resdataBean = new RespondentBean.DataBean();
        // Only the first related party is used; with none, resdataBean stays an empty bean.
        if (detailData.getXgrs() != null && detailData.getXgrs().size() > 0) {
            resdataBean.setDangshirenfalvdiwei(detailData.getXgrs().get(0).getDangshirenfalvdiwei());
            resdataBean.setMingcheng(detailData.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiweiText(detailData.getXgrs().get(0).getDangshirenfalvdiweitext());
        }

        tvAh.setText(detailData.getAh());
        tvBzxr.setText(resdataBean.getMingcheng());
        tvLocation.setText(detailData.getPosition());
        // tvStartTime holds the fine date and tvEndTime holds the amount (jine), matching the
        // fields savaData validates them as.
        tvStartTime.setText(detailData.getCreateTime());
        tvEndTime.setText(detailData.getJine());
        mTvFine.setText(detailData.getYuanyin());
        etReason.setText(detailData.getZhixingqingkuang());

        // Each stored path gets the HTTPIMAGEURL prefix and type "0". For example, "a.jpg" becomes
        // HTTPIMAGEURL + "a.jpg", which savaData later strips back to "a.jpg".
        List<String> listFormStr = LawUtils.getListFormStr(detailData.getFujian());
        if (listFormStr.size() > 0) {
            for (String fujian : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + fujian, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Disables every input and the save button. initkedianji reverses exactly the same set of
     * views.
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
        tvEndTime.setEnabled(false);
        mLlFine.setEnabled(false);
    }

    private void initkedianji() {
        llAnhao.setEnabled(true);
        llBzxr.setEnabled(true);
        tvSelectLocation.setEnabled(true);
        llStartTime.setEnabled(true);
        llEndTime.setEnabled(true);
        tvSave.setEnabled(true);
        etReason.setEnabled(true);
        tvLocation.setEnabled(true);
        tvEndTime.setEnabled(true);
        mLlFine.setEnabled(true);
    }

    @Override
    protected NodeCollectAddPresent createPresenter() {
        return new NodeCollectAddPresent(this);
    }

    /**
     * Attaches throttled click handlers. Only the first click in each 2-second window is taken, so
     * a quick double tap opens one screen.
     */
    private void initListen() {
        //选择关联案件
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intents = new Intent(mContext, CaseSearchActivity.class);
            intents.putExtra("isSelected", true);
            intents.putExtra("isNode", true);
            startActivityForResult(intents, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));
        //选择被执行人
        addDisposable(RxView.clicks(llBzxr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            ArrayList<Parcelable> strings = new ArrayList<>();
            ArrayList<Parcelable> strings1 = new ArrayList<>();
            if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                Intent GoRespondent = new Intent(NodeFineActivity.this, NodeCollectSelectDSRActivity.class);
                if (caseBean != null) {
                    GoRespondent.putExtra("caseBean", caseBean);
                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
                if (!TextUtils.isEmpty(tvBzxr.getText().toString())) {
                    //当前 执行人名称
                    GoRespondent.putExtra("name", tvBzxr.getText().toString());
                }
                //被采集人默认情况
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("strings", strings);
                bundle.putParcelableArrayList("strings1", strings1);
                GoRespondent.putExtras(bundle);
                startActivityForResult(GoRespondent, 1005);
            } else {
                CustomToast.showToastMultipleClicks("请先选择案号");
            }
        }));

        //选择地点
        addDisposable(RxView.clicks(tvSelectLocation).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent location = new Intent(mContext, LocationActivity.class);
            startActivityForResult(location, 1);
        }));

        //选择时间
        addDisposable(RxView.clicks(llStartTime).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            SoftKeyboardUtils.hideSoftKeyboard(this);
            mvpPresenter.selectTime(mContext, 1);
        }));

        addDisposable(RxView.clicks(tvSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            savaData();
        }));

        // Reason picker, request 1009. It needs a chosen party. If the party's role text equals
        // the fixed label, it launches with the "node_afinecause" extra, otherwise with
        // "node_passive". Both send the current reason text and the strings list. The outer
        // detailData check leads to the same two launches either way.
        addDisposable(RxView.clicks(mLlFine).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {

            if (detailData != null) {
                if (resdataBean != null) {
                    if (resdataBean.getDangshirenfalvdiweiText().equals("被执行人")) {
                        Intent node_active = new Intent(NodeFineActivity.this, AfinecauseActivity.class);
                        node_active.putExtra("node_afinecause", "node_afinecause");
                        node_active.putExtra("yuanyin", mTvFine.getText().toString());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("value", strings);
                        node_active.putExtras(bundle);
                        node_active.putExtra("title", "罚款原因");
                        startActivityForResult(node_active, 1009);
                    } else {
                        Intent intent1 = new Intent(NodeFineActivity.this, AfinecauseActivity.class);
                        intent1.putExtra("node_passive", "node_passive");
                        intent1.putExtra("yuanyin", mTvFine.getText().toString());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("value", strings);
                        intent1.putExtras(bundle);
                        intent1.putExtra("title", "罚款原因");
                        startActivityForResult(intent1, 1009);
                    }
                } else {
                    ToastUtils.showToast("选择被罚款人");
                }
            } else {
                if (resdataBean != null) {
                    if (resdataBean.getDangshirenfalvdiweiText().equals("被执行人")) {
                        Intent node_active = new Intent(NodeFineActivity.this, AfinecauseActivity.class);
                        node_active.putExtra("node_afinecause", "node_afinecause");
                        node_active.putExtra("yuanyin", mTvFine.getText().toString());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("value", strings);
                        node_active.putExtras(bundle);
                        node_active.putExtra("title", "罚款原因");
                        startActivityForResult(node_active, 1009);
                    } else {
                        Intent intent1 = new Intent(NodeFineActivity.this, AfinecauseActivity.class);
                        intent1.putExtra("node_passive", "node_passive");
                        intent1.putExtra("yuanyin", mTvFine.getText().toString());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("value", strings);
                        intent1.putExtras(bundle);
                        intent1.putExtra("title", "罚款原因");
                        startActivityForResult(intent1, 1009);
                    }
                } else {
                    ToastUtils.showToast("选择被罚款人");
                }

            }

        }));

    }

    /**
     * Sets up the five-column attachment grid. Only position 0 reacts to item clicks.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // Index 0 is always the add tile, with an empty path and type. Clicks at position 0 open
        // the media picker, and savaData skips this entry when uploading.
        fujianlist.add(new NodeBean("", ""));

        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // Size counts the tile, so size 9 means 8 attachments and the chooser
                        // still opens; at 9 attachments (size 10) the limit toast shows.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(NodeFineActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    if (position == 0) {
                        if (mAdapter != null) {
                            // In new mode, tapping the tile also switches the adapter into delete
                            // mode.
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

        // A click on any child view the adapter registers removes that entry and redraws the grid.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Releases the view binding, stops location updates only if a listener was registered (new
     * mode), and leaves EventBus.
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
     * 展示选择证据popwindow
     */
    private void showClickDialog() {
        // Full-screen popup whose backdrop view closes it; the list inside offers four capture
        // options.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(popView);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        View conView = popView.findViewById(R.id.view);
        conView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
        String title[] = new String[]{"从相册中选择", "拍照", "视频", "语音"};
        int icon[] = new int[]{R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView rec = popView.findViewById(R.id.recycle);
        rec.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> functionIconNameBeans = new ArrayList<>();
        // The four titles and icons are parallel arrays, and the list position chooses the case in
        // the click handler below.
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(title[i]);
            bean.setIcon(icon[i]);
            functionIconNameBeans.add(bean);
        }
        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, functionIconNameBeans);
        rec.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each option asks for its permissions through PermissionX first and shows a toast
                // if any are denied. The cast works because mContext is this activity.
                switch (position) {
                    //从文件中
                    case 0:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent gallerMedio = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        gallerMedio.putExtra("is_interview", true);
                                        // Selection cap keeps the total at 9 attachments: size 1
                                        // (tile only) allows 9 picks, size 6 allows 4.
                                        gallerMedio.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(gallerMedio, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    //拍照
                    case 1:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent it = new Intent(mContext, FastCameraActivity.class);
                                        it.putExtra("isBack", true);
                                        startActivityForResult(it, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    //录视频
                    case 2:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        // 录视频
                                        Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1001);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    //录音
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
                // The popup closes right after the tap, before the permission result or the
                // launched screen returns.
                avatorPopupWindow.dismiss();
            }
        });

        avatorPopupWindow.showAtLocation(popView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen leaves the form as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                //录音
                if (data.hasExtra("IMG_LIST")) {
                    // New local files get type "1" and no URL prefix, so savaData treats them as
                    // needing upload.
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1006) {
                //快速拍照的图片
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) {
                //拍照的视频
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
                //选择的图片
            } else if (requestCode == 1002) {
                // Gallery picks come back as a list under IMG_LIST; each becomes a local
                // attachment.
                ArrayList<String> pics = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < pics.size(); i++) {
                    fujianlist.add(new NodeBean(pics.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
                //案号
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                caseBean = data.getParcelableExtra("caseInfo");
                // A different case number clears the party and reason, since both belong to the
                // previous case.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvBzxr.setText("");
                    mTvFine.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
                //定位
            } else if (requestCode == 1) {
                // Location picker result fills the coordinates and place, replacing any value from
                // the location listener.
                if (data != null) {
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    tvLocation.setText(address);
                }
            } else if (requestCode == 1005) {
                if (data != null) {
                    // The party picker's lists are only stored here; the party name is set through
                    // handleEvent.
                    node_afinecause_strings = data.getParcelableArrayListExtra("strings");
                    node_passive_strings = data.getParcelableArrayListExtra("strings1");

                }

            } else if (requestCode == 1009) {
                if (data != null) {
                    value = data.getStringExtra("value");
                    valueList = (ArrayList<String>) data.getSerializableExtra("value");
                    // Joins the trimmed reasons with "&". For example, ["a ", "b"] gives "a&b&",
                    // and the substring drops the last "&" to give "a&b". Math.max keeps an empty
                    // list at "".
                    StringBuffer stringBuffer = new StringBuffer();
                    if (valueList != null) {
                        for (int i = 0; i < valueList.size(); i++) {
                            stringBuffer.append(valueList.get(i).toString().trim() + "&");
                        }
                        String substring = stringBuffer.substring(0, Math.max(0, stringBuffer.length() - 1)).toString();
                        mTvFine.setText(substring);

                    }
                }
            } else if (requestCode == 1005) {
                if (data != null) {
                    name = data.getStringExtra("name");
                    if (name != null) {
                        tvBzxr.setText(name);
                    } else {
                        tvBzxr.setText("");
                        mTvFine.setText("");
                    }
                }
            }
        }
    }

    /**
     * Registers a location listener with the shared location helper. Updates only overwrite a
     * field when they carry data, so a poor fix keeps the earlier value.
     */
    public void initLocation() {
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null && location.getAddress() != null) {
                    // Empty addresses and any address containing the text "null" are ignored.
                    if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null")) {
                        address = location.getAddress().address;
                        tvLocation.setText(address);
                    }
                    // A coordinate of 0 is treated as no fix. Others are stored as decimal
                    // strings, for example 31.23 becomes "31.23".
                    if (location.getLatitude() != 0) {
                        latitude = location.getLatitude() + "";
                    }
                    if (location.getLongitude() != 0) {
                        longitude = location.getLongitude() + "";
                    }
                }
            }
        };

        ExecuteLocationUtils.getInstace().registerListener(listen);
    }


    @Override
    public void setDate(Date date, int pos) {
        // Position 1 updates the date field and any other position updates tvEndTime. Each is set
        // only when Utils.comparDateStr accepts the (start, end) pair, with the new value in its
        // slot; otherwise a toast shows.
        String time = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        if (pos == 1) {
            if (Utils.comparDateStr(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm:ss")) {
                tvStartTime.setText(time);
            } else {
                CustomToast.showToastMultipleClicks("开始时间不得晚于结束时间");
            }

        } else {
            if (Utils.comparDateStr(tvStartTime.getText().toString(), DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")) {
                tvEndTime.setText(time);
            } else {
                CustomToast.showToastMultipleClicks("结束时间不得早于开始时间");

            }
        }
    }

    @Override
    public void setFileList(String path) {

        // Runs on the UI thread because it reads the views and shows the progress dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ajbs", caseBean.getId());
                jsonObject.put("ah", caseBean.getAnhao());
                //被执行人
                JSONArray bzxr = new JSONArray();
                JSONObject bzxrobject = new JSONObject();
                bzxrobject.put("name", resdataBean.getMingcheng());
                bzxrobject.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                bzxrobject.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                bzxr.add(bzxrobject);
                jsonObject.put("xgrs", bzxr);
                jsonObject.put("position", address);
                jsonObject.put("lng", longitude);
                jsonObject.put("lat", latitude);
                // Both ksrq and jsrq take the date field's text, and jine takes the amount shown
                // in tvEndTime.
                jsonObject.put("ksrq", tvStartTime.getText().toString());
                jsonObject.put("jsrq", tvStartTime.getText().toString());
                jsonObject.put("yuanyin", mTvFine.getText().toString());
                // cslx is a fixed "2" for every save from this screen.
                jsonObject.put("cslx", "2");
                jsonObject.put("jine", tvEndTime.getText().toString());
                jsonObject.put("zhixingqingkuang", etReason.getText().toString());

                // An id is included only when editing, so the server can tell an update from a new
                // record.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                // True only for a new record with attachments. For example, path "a.jpg" with no
                // sourceid gives true, while any edit or an empty path gives false. The flag is
                // the first argument to uploadHttp.
                boolean b = !TextUtils.isEmpty(path) && TextUtils.isEmpty(sourceid);
                jsonObject.put("fujian", path);
                mvpPresenter.uploadHttp(b, ExecuteConstants.EXENFORCEMENTMEASURES, jsonObject.toString(), NodeFineActivity.this);
            }
        });

    }

    /**
     * Checks the required fields in screen order and stops at the first empty one with a toast. It
     * then picks an attachment path: save directly, edit-upload, or new upload.
     */
    public void savaData() {
        fujianlist.size();
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvBzxr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择被罚款人");
            return;
        }

        if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写罚款地点");
            return;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择罚款日期");
            return;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写罚款金额");
            return;
        }

        if (TextUtils.isEmpty(mTvFine.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择罚款原因");
            return;
        }
        if (isShowDetails) {
            // Size 1 means only the add tile, so the record is saved with an empty fujian value.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {

                // The add tile at index 0 is skipped so only real attachments are split and uploaded.

                ArrayList<String> strings = new ArrayList<>();
                ArrayList<String> strings1 = new ArrayList<>();
                for (int m = 1; m < fujianlist.size(); m++) {
                    // The URL prefix marks files already on the server. These are stripped back to
                    // stored paths, and the rest are local files still to upload.
                    if (fujianlist.get(m).getPath().contains(Constants.HTTPIMAGEURL)) {
                        strings.add(fujianlist.get(m).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        strings1.add(fujianlist.get(m).getPath());
                    }
                }

                // With no local files, the stored paths are joined by commas and saved directly.
                // For example, ["a.jpg", "b.mp4"] gives "a.jpg,b.mp4".
                if (strings1.size() == 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int index = 0; index < strings.size(); index++) {
                        builder.append(strings.get(index));
                        if (index != strings.size() - 1) {
                            builder.append(",");
                        }
                    }
                    setFileList(builder.toString());
                } else {
                    // With new local files, the presenter gets both lists plus the case number.
                    mvpPresenter.editOss(mContext, strings, strings1, caseBean.getAnhao());
                }
            }

        } else {
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {

                // In new mode every entry after the tile is a local file, so all go to uploadOss.
                strings1 = new ArrayList<>();
                for (int m = 1; m < fujianlist.size(); m++) {
                    strings1.add(fujianlist.get(m).getPath());
                }
                mvpPresenter.uploadOss(mContext, strings1, caseBean.getAnhao());
            }
        }

    }


    /**
     * Delivered on the main thread. It replaces resdataBean with the event's bean even when that
     * is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        resdataBean = carrier.getDataBean();
        if (resdataBean != null) {
            String dsr = resdataBean.getMingcheng();
            // A different party clears the reason, because the reason picker's mode depends on the
            // party's role.
            if (!(tvBzxr.getText().toString().equals(dsr))) {
                mTvFine.setText("");
            }
            tvBzxr.setText(resdataBean.getMingcheng());
        }


    }

    /**
     * A ButterKnife click on the location text opens the same picker with request 1. It has no
     * effect while the form is locked, because tvLocation is disabled then.
     */
    @OnClick({R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                Intent location = new Intent(this, LocationActivity.class);
                startActivityForResult(location, 1);
                break;
            default:
        }
    }


}
