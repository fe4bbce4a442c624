/*
 * Runs a screen that either creates a new field-survey record or shows and edits an existing one.
 * The record holds a case number, a respondent, a location with coordinates, a time, a result
 * switch, free text and up to nine media attachments. If the intent carries "sourceid", the screen
 * loads the record over HTTP, fills the fields and locks them, and the top-right icon toggles
 * editing. Otherwise it takes the case from the intent and listens for device location.
 * Attachments gather in fujianlist from picker results, and saving passes through savaData, the
 * presenter's uploads and setFileList, which sends the final JSON to uploadHttps.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.sylavex.lawwisdom.execute.workbench.bean.EventBusCarrier;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeSelectBean;
import com.sylavex.lawwisdom.execute.workbench.bean.RespondentBean;
import com.sylavex.lawwisdom.execute.workbench.bean.Xcdc;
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
 * Pairs with NodeCollectAddPresent through MvpActivity; the presenter handles time picking and
 * uploads, and reports back through the NodeCollectView methods setDate and setFileList.
 */
public class NodeFieldsurveyActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {
    /**
     * Holds this activity; it is used to build intents and is cast to FragmentActivity for the
     * PermissionX requests.
     */
    private Context mContext;
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private Unbinder bind;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_bdcr)
    TextView tvBdcr;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.tv_dc_time)
    TextView tvDcTime;
    @BindView(R.id.dc_jg)
    Switch dcJg;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_zxqk)
    EditText etZxqk;

    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_bdcr)
    LinearLayout llBdcr;
    @BindView(R.id.ll_dc_time)
    LinearLayout llDcTime;
    @BindView(R.id.tv_dc_save)
    TextView tvDcSave;
    /**
     * Comes from the "caseBean" extra, from the case-search result, or is rebuilt from the loaded
     * record in initRec; its id and anhao go into every upload and the saved JSON.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;


    /**
     * Local file paths collected for a new record's upload; it is rebuilt on each save.
     */
    private ArrayList<String> strings1;
    private PopupWindow avatorPopupWindow;
    private NodeCollectAdapter mAdapter;

    /**
     * Attachment entries shared with mAdapter. Each NodeBean carries a path and a type string: "0"
     * for entries loaded from the server and "1" for ones added on this screen.
     */
    private List<NodeBean> fujianlist;
    /**
     * The address, latitude and longitude are kept as strings and can come from the location
     * callback, the LocationActivity result or the loaded record; the coordinates are saved as
     * vlat and vlng.
     */
    private String address;
    private String latitude;
    private String longitude;
    /**
     * Assigned only in new-record mode; onDestroy unregisters from ExecuteLocationUtils only when
     * it is set.
     */
    private BDAbstractLocationListener listen;
    private String name;
    /**
     * Becomes true when the intent has "sourceid" and then selects detail-mode behaviour in
     * onCreate, the attachment click handler and savaData.
     */
    private boolean isShowDetails = false;
    private String sourceid;
    private String jiedianleixing;
    /**
     * Respondent data written into the xgrs array by setFileList; it is set by handleEvent or
     * rebuilt by initRec.
     */
    private RespondentBean.DataBean resdataBean;
    private boolean isCanEdit = false;
    /**
     * The loaded record; it stays null until the details request succeeds, and the edit toggle
     * checks it before reading getNewIcon.
     */
    private Xcdc.DataBean data1;
    private NodeSelectBean.DataBean dataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_fieldsurvey);
        ButterKnife.bind(this);
        mContext = this;
        // Registration here pairs with the unregister call in onDestroy; handleEvent receives the
        // selected respondent through it.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The presence of this extra alone decides the mode; jiedianleixing is read alongside it
        // and used only in the details URL.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
            isShowDetails = true;
        }
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            // The edit icon appears only in detail mode, where the fields start locked.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Detail mode attaches the row click handlers only here, on a tap of the edit
                    // icon, because onCreate calls initListen only for a new record.
                    initListen();
                    //获取按钮状态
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
                            // Entries are switched to "1" only when a record has been loaded and
                            // its getNewIcon value is "0"; otherwise their types stay as they
                            // were.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                }
            });
            // The request is asynchronous, so initbianji(false) locks the fields at once, before
            // any data arrives.
            getDetailsSsummon();
            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            // New-record mode starts the location listener and attaches the click handlers
            // immediately, so the fields are editable from the start.
            initLocation();
            initListen();
        }
        // initRec appends to fujianlist and notifies mAdapter, and both are created here, so the
        // details response has to arrive after this line has run.
        initAdapter();
    }

    private void getDetailsSsummon() {
        showDialog();
        // The query string is built by plain concatenation of jiedianleixing and sourceid. On
        // failure the dialog is dismissed and data1 stays null, which leaves the fields empty.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS + "?jiedianleixing=" + jiedianleixing + "&id=" + sourceid, new BeanCallBack<Xcdc>() {
            @Override
            public void onSuccess(Xcdc obj) {
                disDialog();
                data1 = obj.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, Xcdc.class);
    }

    private void initRec() {
        // Rebuilds caseBean from the record's id and case number, so the save path and the
        // respondent picker can use it as they do in new mode.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        address = data1.getDiaochadidian();
        latitude = data1.getVlat();
        longitude = data1.getVlng();
        resdataBean = new RespondentBean.DataBean();
        tvAh.setText(data1.getAnhao());
        // Only the first entry of getXgrs is used. A null or empty list leaves the respondent
        // label blank and resdataBean with no name set.
        if (data1.getXgrs() != null && data1.getXgrs().size() > 0) {
            tvBdcr.setText(data1.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiwei(data1.getXgrs().get(0).getDangshirenfalvdiwei());
            resdataBean.setMingcheng(data1.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiweiText(data1.getXgrs().get(0).getDangshirenfalvdiweitext());
        }
        tvLocation.setText(data1.getDiaochadidian());
        // The record's modify time fills the survey-time field, and that value is saved back as
        // diaochashijian.
        tvDcTime.setText(data1.getModifyTime());
        // Only the value 1 checks the switch; any other value leaves it off. setFileList writes
        // the switch back as "1" or "0".
        if (1 == data1.getDiaochajieguo()) {
            dcJg.setChecked(true);
        } else {
            dcJg.setChecked(false);
        }
        etZxqk.setText(data1.getZhixingqingkuang());
        // Each stored path gets Constants.HTTPIMAGEURL prepended and type "0"; savaData uses that
        // prefix to tell server files from local ones. For example, two stored paths a and b make
        // the list the add tile, HTTPIMAGEURL+a and HTTPIMAGEURL+b, for a size of 3.
        List<String> list = LawUtils.getListFormStr(data1.getVpath());
        if (list.size() > 0) {
            for (String s : list) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();


    }

    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // The empty NodeBean at index 0 is the "add" tile. Every size check and every upload loop
        // starting at 1 in this class assumes it sits first.
        fujianlist.add(new NodeBean("", ""));

        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Lays out the attachments in five vertical columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In detail mode the add tile opens the picker only while editing. In new mode a
                // tap on it first switches the adapter into delete mode.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // The size includes the add tile, so up to 8 attachments still allow a
                        // pick. With the tile and 8 files (size 9) the picker opens; at size 10,
                        // which is nine attachments, the toast shows instead.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(NodeFieldsurveyActivity.this);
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
        // Any child-view click removes the entry at the clicked position and redraws the whole
        // list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are handled, so a cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                if (intent.hasExtra("IMG_LIST")) {
                    // The recorder returns a single path under "IMG_LIST", whereas the album
                    // returns a string list under the same key, read in the 1002 branch.
                    fujianlist.add(new NodeBean(intent.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1006) {
                //拍照
                if (intent.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(intent.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) {
                //摄像
                if (intent.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(intent.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1002) {
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("IMG_LIST");
                for (int p = 0; p < stringArrayListExtra.size(); p++) {
                    fujianlist.add(new NodeBean(stringArrayListExtra.get(p), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                caseBean = intent.getParcelableExtra("caseInfo");
                // Choosing a different case number clears the respondent label, because that
                // respondent was picked for the previous case.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvBdcr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {
                if (intent != null) {
                    // The location picker's coordinates and address replace the current ones, and
                    // the address label is updated to match.
                    latitude = intent.getStringExtra("lat");
                    longitude = intent.getStringExtra("lng");
                    address = intent.getStringExtra("position");
                    tvLocation.setText(address);
                }
            } else if (requestCode == 2) {
                // This branch updates the coordinates and address but leaves the tvLocation text
                // as it was.
                if (intent != null) {
                    latitude = intent.getStringExtra("lat");
                    longitude = intent.getStringExtra("lng");
                    address = intent.getStringExtra("position");
                }
            } else if (requestCode == 1007) {
                // 不做处理
            } else if (requestCode == 1005) {
                if (intent != null) {
                    // A result without a "name" extra clears the respondent label.
                    name = intent.getStringExtra("name");
                    if (name != null) {
                        tvBdcr.setText(name);
                    } else {
                        tvBdcr.setText("");
                    }
                }
            } else if (requestCode == 1012) {
                finish();
            }
        }
    }


    private void showClickDialog() {
        // The popup fills the screen, and a tap on the R.id.view area dismisses it.
        View pupWindowView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(pupWindowView, LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(pupWindowView);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = pupWindowView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });

        // The order of these four options fixes the switch positions 0 to 3 below: album, photo,
        // video and audio.
        String[] str = {"从相册中选择", "拍照", "视频", "语音"};
        int[] intArray = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView mRecyclerView = pupWindowView.findViewById(R.id.recycle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        for (int index = 0; index < 4; index++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(str[index]);
            bean.setIcon(intArray[index]);
            list.add(bean);
        }
        // This local adapter shadows the mAdapter field, so inside this method mAdapter refers to
        // the option list, not the attachment grid.
        NodeSelectMediaAdapter mAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each option asks PermissionX for its permissions and launches its screen only
                // when all are granted; any denial shows the permission prompt toast.
                switch (position) {
                    case 0:
                        //从相册中选择
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent photointent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        photointent.putExtra("is_interview", true);
                                        // The album limit keeps the total at nine attachments. For
                                        // example, with the tile and 3 files the size is 4, so up
                                        // to 6 more can be chosen.
                                        photointent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(photointent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 1:
                        //拍照
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(
                                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent takePhoto = new Intent(mContext, FastCameraActivity.class);
                                        takePhoto.putExtra("isBack", true);
                                        startActivityForResult(takePhoto, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2:
                        //视频
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(
                                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent takeVideo = new Intent(mContext, VideoCameraActivity.class);
                                        takeVideo.putExtra("isBack", true);
                                        startActivityForResult(takeVideo, 1001);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    case 3:
                        //录音
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(
                                        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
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
                // The popup closes right after the permission request starts, without waiting for
                // the user's answer.
                avatorPopupWindow.dismiss();
            }
        });

        avatorPopupWindow.showAtLocation(pupWindowView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Locks or unlocks every editable row and the save button together. The edit toggle later
     * reads llAnhao's state to know which mode is current.
     */
    private void initbianji(boolean b) {
        llAnhao.setEnabled(b);
        llBdcr.setEnabled(b);
        tvLocation.setEnabled(b);
        tvSelectLocation.setEnabled(b);
        llDcTime.setEnabled(b);
        dcJg.setEnabled(b);
        etZxqk.setEnabled(b);
        tvDcSave.setEnabled(b);
    }


    /**
     * Only a non-empty address that does not contain the text "null" replaces the current one, and
     * zero coordinates are ignored, so earlier values are kept.
     */
    public void initLocation() {
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null && location.getAddress() != null) {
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
            }
        };
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    @Override
    protected NodeCollectAddPresent createPresenter() {
        return new NodeCollectAddPresent(this);
    }


    private void initListen() {
        // throttleFirst of two seconds lets only the first tap in each two-second window open the
        // case search.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent1 = new Intent(mContext, CaseSearchActivity.class);
            intent1.putExtra("isSelected", true);
            intent1.putExtra("isNode", true);
            startActivityForResult(intent1, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));
        addDisposable(RxView.clicks(llBdcr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // The respondent picker needs a case number on screen. The current respondent name,
            // when present, is passed along as "name".
            if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                Intent intent2 = new Intent(this, NodeCollectSelectDSRActivity.class);
                if (caseBean != null) {
                    intent2.putExtra("caseBean", caseBean);
                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
                if (!TextUtils.isEmpty(tvBdcr.getText().toString())) {
                    intent2.putExtra("name", tvBdcr.getText().toString());
                }
                startActivityForResult(intent2, 1005);
            } else {
                CustomToast.showToastMultipleClicks("请先选择案号");
            }
        }));
        addDisposable(RxView.clicks(tvSelectLocation).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent4 = new Intent(this, LocationActivity.class);
            startActivityForResult(intent4, 1);
        }));
        addDisposable(RxView.clicks(tvDcSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            savaData();
        }));

        addDisposable(RxView.clicks(llDcTime).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            SoftKeyboardUtils.hideSoftKeyboard(this);
            // Requests a time picker with position 1; the chosen date comes back through setDate.
            mvpPresenter.selectTime(mContext, 1);
        }));
    }

    private void savaData() {
        // The checks run in order (case number, respondent, location, time), and the first empty
        // field shows its toast and stops the save.
        int size = fujianlist.size();
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
        } else if (TextUtils.isEmpty(tvBdcr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择被调查人");
        } else if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写调查地点");
        } else if (TextUtils.isEmpty(tvDcTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择调查时间");
        } else {
            if (isShowDetails) {
                // A size of 1 means only the add tile is present, so the record is saved with an
                // empty vpath.
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // Index 0 holds the placeholder "add" tile, so it is skipped when the paths
                    // are split. Paths that contain Constants.HTTPIMAGEURL came from the server
                    // and go back with that prefix stripped; every other path is a local file that
                    // still has to be uploaded.
                    ArrayList<String> httpList = new ArrayList<>();
                    ArrayList<String> localList = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                            httpList.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                        } else {
                            localList.add(fujianlist.get(i).getPath());
                        }
                    }

                    // When every attachment is already on the server, the stripped paths are
                    // joined with commas; for example, httpList [a, b] gives "a,b".
                    if (localList.size() == 0) {
                        //直接上传json
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int q = 0; q < httpList.size(); q++) {
                            stringBuilder.append(httpList.get(q));
                            if (q != httpList.size() - 1) {
                                stringBuilder.append(",");
                            }
                        }
                        setFileList(stringBuilder.toString());
                    } else {
                        // Mixed lists go to the presenter, which gets both the server paths and
                        // the local files with the case number.
                        mvpPresenter.editOss(mContext, httpList, localList, caseBean.getAnhao());
                    }
                }
            } else {
                // A new record has only local files, so every path after the placeholder is
                // sent to uploadOss.
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    strings1 = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        strings1.add(fujianlist.get(i).getPath());
                    }
                    // Uses caseBean's case number, which onCreate or the case-search result must
                    // have set.
                    mvpPresenter.uploadOss(mContext, strings1, caseBean.getAnhao());
                }
            }
        }
    }

    @Override
    public void setDate(Date date, int position) {
        // Formats the picked date as "yyyy-MM-dd HH:mm:ss", which is the text saved as
        // diaochashijian.
        String time = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        tvDcTime.setText(time);
    }

    @Override
    public void setFileList(String sb) {
        // The body is posted with runOnUiThread because it reads views and shows a dialog, so
        // callers may invoke setFileList from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject2 = new JSONObject();
                // The xgrs array always holds exactly one respondent, taken from resdataBean.
                jsonObject2.put("name", resdataBean.getMingcheng());
                jsonObject2.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                jsonObject2.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                jsonObject2.put("type", resdataBean.getPartyType());
                jsonArray.add(jsonObject2);
                jsonObject.put("xgrs", jsonArray);
                jsonObject.put("anjianbiaoshi", caseBean.getId());
                jsonObject.put("anhao", caseBean.getAnhao());
                jsonObject.put("diaochadidian", tvLocation.getText().toString());
                jsonObject.put("diaochashijian", (tvDcTime.getText().toString()));
                if (dcJg.isChecked()) {
                    jsonObject.put("diaochajieguo", "1");
                } else {
                    jsonObject.put("diaochajieguo", "0");
                }

                jsonObject.put("zhixingqingkuang", etZxqk.getText().toString());
                jsonObject.put("vlng", longitude);
                jsonObject.put("vlat", latitude);
                // The id is sent only in detail mode, where sourceid is set, which lets the same
                // endpoint receive both new and edited records.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                boolean cunzai = false;
                //新添加的数据
                if (!TextUtils.isEmpty(sb) && TextUtils.isEmpty(sourceid)) {
                    cunzai = true;
                }
                jsonObject.put("vpath", sb);
                // The switch state and the case id and number are passed alongside the JSON
                // string.
                mvpPresenter.uploadHttps(cunzai, ExecuteConstants.EXXIANCHANGDIAOCHA, jsonObject.toString(), dcJg.isChecked(), NodeFieldsurveyActivity.this, caseBean.getId(), caseBean.getAnhao());

            }
        });
    }


    /**
     * 接收选中的被调查人
     *
     * @param type
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier type) {
        // EventBus delivers this on the main thread. A null data bean is stored as it is and
        // leaves the label unchanged.
        resdataBean = type.getDataBean();
        if (resdataBean != null) {
            String mingcheng = resdataBean.getMingcheng();
            tvBdcr.setText(mingcheng);
        }
    }


    @OnClick({R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                // Opens the same location picker with the same request code 1 as tvSelectLocation,
                // so both are handled by one branch in onActivityResult.
                Intent intent1 = new Intent(this, LocationActivity.class);
                startActivityForResult(intent1, 1);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // The location listener is unregistered only in new-record mode, the only mode that
        // registered it.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        // Pairs with the register call in onCreate, so events stop reaching the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
