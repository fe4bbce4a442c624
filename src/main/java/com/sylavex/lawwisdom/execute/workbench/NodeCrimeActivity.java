/*
 * Records a single collected transfer node, or shows a saved one. With a sourceid extra it loads
 * the saved record read-only, and the top-right menu toggles it into edit mode; without it the
 * screen starts a new entry and fills the start and destination from the device location. Pickers
 * open other screens with request codes, and onActivityResult writes each reply into the views and
 * into the shared attachment list fujianlist. Saving checks every field, then either posts at once
 * or first passes the attachment paths to the presenter. The JSON body is built in setFileList,
 * which savaData also calls directly when nothing needs uploading. The location listener, the
 * picker replies, the EventBus handler and initRec all write the same address, coordinate and
 * party fields, so whichever runs last decides what is sent.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
 * Bound to NodeCollectAddPresent through MvpActivity, and implements NodeCollectView so that
 * setDate and setFileList can be called on it from outside.
 */
public class NodeCrimeActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_bzxr)
    LinearLayout llBzxr;
    @BindView(R.id.ll_sysdw)
    LinearLayout llSysdw;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.tv_select_destination)
    TextView mTvSelectDestination;

    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;
    @BindView(R.id.tv_location)
    TextView tvLocation;


    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_sysdw)
    EditText mTvEndSysdw;

    @BindView(R.id.tv_destination)
    TextView mTvDestination;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.et_reason)
    EditText etReason;

    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Media-source popup; showClickDialog builds a new one on each call and dismisses it after any
     * choice or a tap on the backdrop.
     */
    private PopupWindow avatorPopupWindow;
    /**
     * Unbinder kept so onDestroy can release the bound views.
     */
    private Unbinder bind;
    private Context mContext;
    private NodeCollectAdapter mAdapter;

    /**
     * Sent as lat, lng and didian in setFileList; filled by the location listener, by the
     * destination picker (request 2), or from the loaded record in initRec.
     */
    String latitude;
    String longitude;
    String address;

    /**
     * Attachment items shown by mAdapter. Index 0 is a placeholder added in initAdapter and real
     * files follow it. Each NodeBean holds a path and a type string: "0" for loaded files and "1"
     * for files picked here.
     */
    private List<NodeBean> fujianlist;
    private NodeSelectBean.DataBean dataBean;
    /**
     * Party sent under xgrs; set by initRec or handleEvent. The request 1005 reply only changes
     * the name text, not this bean.
     */
    private RespondentBean.DataBean resdataBean;
    /**
     * Case used for the case id and case number on save, for the party picker and for uploads; set
     * by the case picker or rebuilt in initRec.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;

    /**
     * Non-null only after initLocation runs, which is new-entry mode; onDestroy uses that to
     * decide whether to unregister.
     */
    BDAbstractLocationListener listen;

    private String name;
    private String value;
    /**
     * True when the intent carries sourceid, meaning a saved record is being viewed.
     */
    private boolean isShowDetails = false;
    /**
     * Gates adding attachments in view mode; the edit toggle flips it.
     */
    private boolean isCanEdit = false;
    /**
     * sourceid and jiedianleixing are the query for the details request; sourceid is also sent as
     * id when saving.
     */
    private String sourceid;
    private String jiedianleixing;
    /**
     * Loaded record; null until the details request succeeds.
     */
    private Detailsbean.DataBean data1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_crime);
        ButterKnife.bind(this);
        bind = ButterKnife.bind(this);
        mContext = this;
        // Registered here and unregistered in onDestroy, so handleEvent receives party selections
        // while the screen exists.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);

        // A sourceid extra selects view mode; jiedianleixing is read alongside it for the details
        // query.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
            isShowDetails = true;
        }

        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                // In view mode the title is built from the node label passed in NodeSelectBean.
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }

            // The edit icon switches the whole form between locked and editable.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // View mode attaches its click handlers here, because onCreate calls
                    // initListen only for a new entry.
                    initListen();
                    // llAnhao's enabled state stands for the form's mode: enabled means editable,
                    // so this branch locks everything again.
                    if (llAnhao.isEnabled()) {
                        initbukedianji();
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Every item, the placeholder included, is set to type "0" before the grid
                        // refreshes.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initkedianji();
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            // Items move to type "1" only when the loaded record's newIcon is "0";
                            // while data1 is still null nothing changes.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

            // initRec, reached from the success callback, uses fujianlist and mAdapter, which
            // initAdapter creates at the end of onCreate.
            getDetailsSsummon();
            // View mode starts locked until the edit icon is tapped.
            initbukedianji();

        } else {
            isCanEdit = true;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
            }

            // New-entry mode listens for location so the start and destination prefill with the
            // current address.
            initLocation();
            initListen();
        }
        // Runs in both modes, creating fujianlist with its placeholder and the grid adapter.
        initAdapter();



    }

    /**
     * Loads the saved record by node type and id and keeps a progress dialog up until either
     * callback. On failure the form stays empty and locked.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS+"?jiedianleixing="+ jiedianleixing + "&id=" + sourceid, new BeanCallBack<Detailsbean>() {
            @Override
            public void onSuccess(Detailsbean data) {
                disDialog();
                data1 = data.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
            }
        }, Detailsbean.class);
    }

    /**
     * Copies the loaded record into the fields and views that savaData and setFileList read, so
     * saving without changes sends back the same values.
     */
    private void initRec() {
        // caseBean is rebuilt from the record's case id and case number, so the party picker and
        // the upload calls have a case.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAjbs(),data1.getAh());
        address = data1.getPosition();
        latitude = data1.getLat();
        longitude = data1.getLng();
        resdataBean = new RespondentBean.DataBean();
        // Only the first related party is used; with none, resdataBean stays an empty bean and the
        // party view stays blank.
        if (data1.getXgrs() !=null && data1.getXgrs().size() >0){
            resdataBean.setDangshirenfalvdiwei(data1.getXgrs().get(0).getDangshirenfalvdiwei());
            resdataBean.setMingcheng(data1.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiweiText(data1.getXgrs().get(0).getDangshirenfalvdiweitext());
        }
        tvAh.setText(data1.getAh());
        if (data1.getXgrs() !=null && data1.getXgrs().size() >0){
            tvBzxr.setText(data1.getXgrs().get(0).getName());
        }
        // The mapping mirrors setFileList: tianshu goes to tvLocation, yuanyin to tvEndTime,
        // weizhi to mTvEndSysdw, zhixingqingkuang to etReason, and createTime to tvStartTime,
        // which is sent back as ksrq.
        tvLocation.setText(data1.getTianshu());
        mTvDestination.setText(data1.getDidian());
        tvStartTime.setText(data1.getCreateTime());
        tvEndTime.setText(data1.getYuanyin());
        etReason.setText(data1.getZhixingqingkuang());
        mTvEndSysdw.setText(data1.getWeizhi());
        // Stored paths get the Constants.HTTPIMAGEURL prefix, and savaData strips it again to tell
        // stored files from new local ones. For example, a stored a.jpg becomes HTTPIMAGEURL +
        // a.jpg here and goes back to a.jpg on save.
        List<String> list = LawUtils.getListFormStr(data1.getFujian());
        if (list.size() > 0) {
            for (String s : list) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Disables every input and the save button. initkedianji is its exact inverse, so both must
     * list the same views.
     */
    private void initbukedianji() {
        llAnhao.setEnabled(false);
        llBzxr.setEnabled(false);
        tvSelectLocation.setEnabled(false);
        llStartTime.setEnabled(false);
        llEndTime.setEnabled(false);
        tvSave.setEnabled(false);
        etReason.setEnabled(false);
        tvLocation.setEnabled(false);//移送
        mTvDestination.setEnabled(false);//移送
        mTvEndSysdw.setEnabled(false);
        mTvSelectDestination.setEnabled(false);
    }

    private void initkedianji() {
        llAnhao.setEnabled(true);
        llBzxr.setEnabled(true);
        tvSelectLocation.setEnabled(true);
        llStartTime.setEnabled(true);
        llEndTime.setEnabled(true);
        tvSave.setEnabled(true);
        etReason.setEnabled(true);
        tvLocation.setEnabled(true);//移送
        mTvDestination.setEnabled(true);//移送
        mTvEndSysdw.setEnabled(true);
        mTvSelectDestination.setEnabled(true);
    }

    @Override
    protected NodeCollectAddPresent createPresenter() {
        return new NodeCollectAddPresent(this);
    }

    /**
     * Each click stream keeps one event per two seconds, and addDisposable holds the subscription.
     */
    private void initListen() {

        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            //选择案号
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            // The reply is handled under CASE_SELECT_CODE in onActivityResult.
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);

        }));
        addDisposable(RxView.clicks(llBzxr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            //选择被执行人
            if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                Intent dsrIntent = new Intent(this, NodeCollectSelectDSRActivity.class);
                // When caseBean is null a prompt shows and the picker still opens, just without
                // the case extra.
                if (caseBean != null) {
                    dsrIntent.putExtra("caseBean",caseBean);
                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
                if (!TextUtils.isEmpty(tvBzxr.getText().toString())) {
                    dsrIntent.putExtra("name", tvBzxr.getText().toString());
                }
                // The reply comes back as request 1005 with a name extra.
                startActivityForResult(dsrIntent, 1005);
            } else {
                CustomToast.showToastMultipleClicks("请先选择案号");
            }
        }));


        // Start and destination both use LocationActivity; only the request code differs, 1 for
        // the start and 2 for the destination.
        addDisposable(RxView.clicks(tvSelectLocation).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            //地址选择
            startActivityForResult(new Intent(this, LocationActivity.class), 1);

        }));
        addDisposable(RxView.clicks(mTvSelectDestination).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            //终点地址选择
            startActivityForResult(new Intent(this, LocationActivity.class), 2);

        }));

        addDisposable(RxView.clicks(llStartTime).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            //开始时间
            SoftKeyboardUtils.hideSoftKeyboard(this);
            // Passes type 1, which setDate treats as the start time.
            mvpPresenter.selectTime(mContext, 1);
        }));
        // tvEndTime holds the transfer reason in this form. Its current text goes to
        // ReasonActivity as value, and reply 1007 writes the result back.
        addDisposable(RxView.clicks(llEndTime).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            //移送原因

            Intent intent = new Intent(this, ReasonActivity.class);
            if (tvEndTime.getText().toString() == null) {
                intent.putExtra("value", "");
            } else {
                intent.putExtra("value", tvEndTime.getText().toString());
            }

            startActivityForResult(intent, 1007);
        }));

        // Save runs the checks and the upload path in savaData.
        addDisposable(RxView.clicks(tvSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            //保存
            savaData();

        }));


    }

    /**
     * Builds the five-column attachment grid. Item clicks on position 0 open the media chooser,
     * and child clicks remove an item.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // The placeholder at index 0 is the add tile. Position 0 clicks open the chooser and
        // savaData skips index 0, so it must stay first.
        fujianlist.add(new NodeBean("", ""));

        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In view mode the chooser opens only after the edit toggle has set isCanEdit.
                if (isShowDetails) {

                    if (position == 0 && isCanEdit) {
                        //如果选中文件不足9个才可进行文件添加
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(NodeCrimeActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }

                } else {

                    if (position == 0){

                        // In new-entry mode the adapter's delete controls are switched on at the
                        // first tap on the add tile.
                        if(mAdapter!=null){
                            isCanEdit=true;
                            mAdapter.setDelete(isCanEdit);
                        }

                        //如果选中文件不足9个才可进行文件添加
                        if (fujianlist.size() <= 9) {

                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                }

            }
        });

        // Removes the item at the tapped position. The adapter is backed by fujianlist, so both
        // stay aligned after the refresh.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //移除
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) bind.unbind();
        // Only new-entry mode registered a listener, so listen doubles as the flag for
        // unregistering.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Shows a full-screen bottom popup with four media sources. The tapped row picks the screen
     * and request code: 0 album 1002, 1 photo 1006, 2 video 1001, 3 audio 1003.
     */
    private void showClickDialog() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);// 取得焦点
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        // These modes let the popup take input and pan the window when the soft keyboard opens.
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The backdrop view covers the rest of the popup, so tapping outside the list closes it.
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击遮罩关闭弹窗
                avatorPopupWindow.dismiss();
            }
        });
        String titles[] = {"从相册中选择", "拍照", "视频", "语音"};
        int icons[] = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        // Titles and icons are paired by index, so both arrays must keep the same order as the
        // request-code switch below.
        for (int i = 0; i < 4; i++) {

            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(titles[i]);
            bean.setIcon(icons[i]);

            list.add(bean);
        }


        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);


        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                switch (position) {
                    case 0:
                        // Each source asks PermissionX for the permissions it needs. Its screen
                        // starts only when all are granted; otherwise a prompt shows.
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // The album limit is 10 minus the list size, placeholder
                                        // included. For example, three files plus the placeholder
                                        // give 10 - 4 = 6.
                                        intent.putExtra("maxPicSelect", 10 -fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, com.sylavex.lawwisdom.R.string.permissionprompt, Toast.LENGTH_SHORT).show();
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
                                        Toast.makeText(mContext, com.sylavex.lawwisdom.R.string.permissionprompt, Toast.LENGTH_SHORT).show();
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
                                        Toast.makeText(mContext, com.sylavex.lawwisdom.R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;

                    case 3:

                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent recodeIntent = new Intent(mContext, NewRecoderActivity.class);
                                        recodeIntent.putExtra("is_upload_osss",false);
                                        startActivityForResult(recodeIntent, 1003);
                                    } else {
                                        Toast.makeText(mContext, com.sylavex.lawwisdom.R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;

                }
                // The popup closes at once, before any permission result arrives.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely.
        if (resultCode == RESULT_OK) {
            // Audio, photo and video replies each add one NodeBean of type "1" when their extra is
            // present, then refresh the grid.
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
                // The album returns a list of paths under IMG_LIST, each added as type "1".
                ArrayList<String> arrayList = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < arrayList.size(); i++) {
                    fujianlist.add(new NodeBean(arrayList.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                caseBean = data.getParcelableExtra("caseInfo");
                // Choosing a different case number clears the party and reason views, since they
                // belong to the old case; caseBean is replaced in either case.
                if (!(tvAh.getText().toString()).equals(caseBean.getAnhao())) {
                    tvBzxr.setText("");
                    tvEndTime.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {
                // The start point is sent as its text alone; the address and coordinates sent
                // stay those of the destination (request 2).
                if (data != null) {
                    tvLocation.setText(data.getStringExtra("position"));

                }
            } else if (requestCode == 2) {
                if (data != null) {
                    // Only the destination reply changes the coordinates and address that are
                    // sent.
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    mTvDestination.setText(address);

                }
            } else if (requestCode == 1007) {
                if (data != null) {
                    // The returned reason is kept in value and shown in tvEndTime, which
                    // setFileList sends as yuanyin.
                    value = data.getStringExtra("value");
                    tvEndTime.setText(value);
                }
            } else if (requestCode == 1005) {
                if (data != null) {
                    name = data.getStringExtra("name");
                    // A reply without a name clears the party view.
                    if (name != null) {
                        tvBzxr.setText(name);
                    } else {
                        tvBzxr.setText("");
                    }
                }
            }
        }
    }

    /**
     * Registers a listener with ExecuteLocationUtils that stays active until onDestroy. Each fix
     * with a non-empty address that does not contain the text null overwrites address and both
     * place views.
     */
    public void initLocation() {
        listen = new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    if (bdLocation.getAddress() != null) {
                        if (!TextUtils.isEmpty(bdLocation.getAddress().address)) {
                            if (!bdLocation.getAddress().address.contains("null")) {
                                address = bdLocation.getAddress().address;
                                tvLocation.setText(address);
                                mTvDestination.setText(address);
                            }

                        }
                        // A zero coordinate counts as no reading and leaves the old value.
                        // Coordinates are read only when the fix has an address object.
                        if (bdLocation.getLatitude() != 0) {
                            latitude = bdLocation.getLatitude() + "";
                        }
                        if (bdLocation.getLongitude() != 0) {
                            longitude = bdLocation.getLongitude() + "";
                        }
                    }
                }


            }

        };
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    /**
     * Checks the order against the other field before writing: type 1 is the start, any other type
     * the end. Utils.comparDateStr always gets the start first and the end second. If the check
     * fails, a prompt shows and the field keeps its old text.
     */
    @Override
    public void setDate(Date date, int type) {
        // Both fields use the yyyy-MM-dd HH:mm:ss format, and the checks parse them with it.
        String _SelectTime = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        if (type == 1) {
            if (!Utils.comparDateStr(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm:ss")) {
                CustomToast.showToastMultipleClicks("开始时间不得晚于结束时间");
                return;
            }
            tvStartTime.setText(_SelectTime);
        } else {
            if (!Utils.comparDateStr(tvStartTime.getText().toString(), DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")) {
                CustomToast.showToastMultipleClicks("结束时间不得早于开始时间");
                return;
            }
            tvEndTime.setText(_SelectTime);
        }
    }

    @Override
    public void setFileList(String fileList) {

        // The body is built on the UI thread because it reads the views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // caseBean and resdataBean must be set before this runs; they come from the
                // pickers, from handleEvent, or from initRec.
                jsonObject.put("ajbs", caseBean.getId());
                jsonObject.put("ah", caseBean.getAnhao());
                JSONArray jsonArray = new JSONArray();
                JSONObject subjsonobject = new JSONObject();
                subjsonobject.put("name", resdataBean.getMingcheng());
                subjsonobject.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                subjsonobject.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                jsonArray.add(subjsonobject);
                jsonObject.put("xgrs", jsonArray);
                jsonObject.put("didian", address);
                jsonObject.put("lng", longitude);
                jsonObject.put("lat", latitude);
                jsonObject.put("ksrq", tvStartTime.getText().toString());
                jsonObject.put("jsrq", tvStartTime.getText().toString());
                jsonObject.put("yuanyin", tvEndTime.getText().toString());
                jsonObject.put("cslx", "4");
                jsonObject.put("weizhi", mTvEndSysdw.getText().toString());
                jsonObject.put("tianshu", tvLocation.getText().toString());
                jsonObject.put("zhixingqingkuang", etReason.getText().toString());
                // id is added only for a saved record, so a new entry is sent without one.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                // isEdit is true only for a new record with a non-empty file list, and it is
                // passed to uploadHttp unchanged.
                boolean isEdit = false;
                if (!TextUtils.isEmpty(fileList)) {
                    if (TextUtils.isEmpty(sourceid)) {
                        isEdit = true;
                    }
                }
                // fileList is sent as fujian. savaData passes an empty string or the comma-joined
                // stored paths.
                jsonObject.put("fujian", fileList);
                mvpPresenter.uploadHttp(isEdit, ExecuteConstants.EXENFORCEMENTMEASURES, jsonObject.toString(), NodeCrimeActivity.this);
            }
        });

    }

    private ArrayList<String> strings1;

    /**
     * Validates the form, then sends the record. Records with attachments that need uploading are
     * first handed to the presenter.
     */
    public void savaData() {

        if (fujianlist.size() != 0) {

        }
        //为空判断
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvBzxr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择嫌疑人");
            return;
        }
        if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写移送起点");
            return;
        }
        if (TextUtils.isEmpty(mTvDestination.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写移送终点");
            return;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择移送日期");
            return;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择移送原因");
            return;
        }
        if (TextUtils.isEmpty(mTvEndSysdw.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写受移送单位的名称");
            return;
        }


        if (isShowDetails) {
            // A size of 1 means only the placeholder remains, so the record is sent with no files.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Index 0 is always the "add" placeholder, so it is skipped when paths are
                // collected, leaving only real files.
                ArrayList<String> oldfilePath = new ArrayList<>();
                ArrayList<String> newfilePath = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    // Paths with the HTTPIMAGEURL prefix came from the loaded record and are
                    // stripped back to their stored form; all other paths are local files that
                    // need uploading.
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        oldfilePath.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        newfilePath.add(fujianlist.get(i).getPath());
                    }
                }
                // With nothing new to upload, the kept paths are joined with commas and sent
                // directly; for example, a.jpg and b.jpg become a.jpg,b.jpg.
                if (newfilePath.size() == 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < oldfilePath.size(); i++) {
                        stringBuilder.append(oldfilePath.get(i));
                        if (i != oldfilePath.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }

                    setFileList(stringBuilder.toString());
                } else {
                    // Otherwise the presenter gets both lists and the case number.
                    mvpPresenter.editOss(mContext, oldfilePath, newfilePath, caseBean.getAnhao());
                }

            }


        } else {
            // New records send every real file path to the presenter for upload, or post at once
            // if there are none.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                strings1 = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings1.add(fujianlist.get(i).getPath());
                }


                mvpPresenter.uploadOss(mContext, strings1, caseBean.getAnhao());


            }

        }
    }

    /**
     * Receives the chosen party on the main thread. The whole bean replaces resdataBean, and a
     * null bean clears it while the view keeps its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        //handle event
        resdataBean = eventBusCarrier.getDataBean();
        if (resdataBean != null) {
            String data = resdataBean.getMingcheng();
            tvBzxr.setText(data);
        }

    }

    /**
     * Tapping the place text views opens the same pickers as the select buttons with request codes
     * 1 and 2, but without the two-second throttle.
     */
    @OnClick({R.id.tv_location, R.id.tv_destination})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_destination:
                startActivityForResult(new Intent(this, LocationActivity.class), 2);
                break;
            case R.id.tv_location:
                startActivityForResult(new Intent(this, LocationActivity.class), 1);
                break;
        }
    }

}
