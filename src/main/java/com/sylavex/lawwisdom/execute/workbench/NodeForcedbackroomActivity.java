/*
 * Collects one node record for an execution case and posts it to the server as JSON: case number,
 * respondent, place with coordinates, time, two free-text fields and up to nine media files. A
 * "sourceid" extra switches the screen to detail mode, where the saved record is fetched and shown
 * locked, and the edit menu toggles editing. Without that extra the screen starts blank and
 * editable, and the device location fills the place. Screens started for result return case,
 * respondent, place and media, which land in this activity's fields and in the attachment list
 * fujianlist. Saving validates the form, passes any files to the presenter, and finishes in
 * setFileList, which builds the JSON from those shared fields.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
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
import com.sylavex.lawwisdom.execute.workbench.bean.EventBusCarrier;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeSelectBean;
import com.sylavex.lawwisdom.execute.workbench.bean.Qztt;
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
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//节点强制腾退
public class NodeForcedbackroomActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {


    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_bzxr)
    LinearLayout llBzxr;
    @BindView(R.id.tv_bzxr)
    TextView tvBzxr;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.et_bqtr)
    EditText etBqtr;
    @BindView(R.id.et_zxqk)
    EditText etZxqk;
    @BindView(R.id.tv_qztt_time)
    TextView tvQzttTime;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_xw_time)
    LinearLayout llXwTime;
    @BindView(R.id.tv_qztt_save)
    TextView tvQzttSave;
    /**
     * Popup holding the four media choices; showClickDialog replaces it each time it runs, and the
     * item handler dismisses the current one.
     */
    private PopupWindow avatorPopupWindow;
    /**
     * Local file paths handed to uploadOss in create mode; savaData refills it from scratch on
     * each save.
     */
    private ArrayList<String> strings1;
    private Context mContext;
    private NodeCollectAdapter mAdapter;
    /**
     * Attachment entries shown in the grid; because index 0 is the add tile, its size is always
     * one more than the number of files.
     */
    private List<NodeBean> fujianlist;
    /**
     * Selected case, which supplies id and anhao to the saved JSON; it comes from the intent, from
     * the case search result, or is rebuilt in initRec from the fetched record.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Respondent sent in the xgrs array; handleEvent sets it from EventBus, or initRec builds it
     * from the first xgrs entry of the fetched record.
     */
    private RespondentBean.DataBean resdataBean;
    /**
     * Coordinates and address are kept as strings; they arrive as strings from result intents and
     * the fetched record and are put into the JSON as they are.
     */
    private String latitude;
    private String address;
    private String longitude;
    /**
     * Respondent name returned with request code 1005.
     */
    private String name;
    /**
     * Server id of the record being viewed; when non-empty, setFileList adds it to the JSON as
     * "id".
     */
    private String sourceid;
    private String jiedianleixing; //节点类型
    private BDAbstractLocationListener listen;
    /**
     * True when the screen opened with a sourceid (detail/edit mode); only onCreate sets it, and
     * nothing clears it.
     */
    private boolean isShowDetails = false;
    private NodeSelectBean.DataBean dataBean;
    /**
     * Gates the add tile in detail mode, where the edit menu sets it; in create mode the first tap
     * on the add tile sets it.
     */
    private boolean isCanEdit = false;
    private Unbinder bind;
    /**
     * Fetched record; stays null until getDetailsSsummon succeeds.
     */
    private Qztt.DataBean data1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_forcedbackroom);
        ButterKnife.bind(this);
        mContext = this;
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The sourceid extra alone decides the mode; jiedianleixing is read alongside it because
        // the detail request needs both.
        if (getIntent().hasExtra("sourceid")) { //有sourceid则是节点详情界面
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
            isShowDetails = true;
        }
        if (isShowDetails) { //节点详情
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集" + "(" + dataBean.getLabel() + ")");
            }
            // The edit menu reads llAnhao's enabled state as the current mode: enabled means
            // editable, so a tap locks, otherwise it unlocks. initbianji is the only method here
            // that changes that state.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // initListen runs on every tap of the menu, in both directions; since onCreate
                    // does not call it in detail mode, the row click handlers only exist after the
                    // first tap.
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");

                        // Locking marks every entry, the add tile included, with type "0" before
                        // the adapter is refreshed.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        // Unlocking sets type "1" only when data1.getNewIcon() is "0". This
                        // is skipped while data1 has not loaded.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }

                        }
                        mAdapter.notifyDataSetChanged();

                    }
                }
            });
            // The request is sent before the fields are locked and before initAdapter builds the
            // list that initRec later fills.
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
            // Only create mode listens for the device location; detail mode takes place and
            // coordinates from the fetched record.
            initLocation();
            initListen();

        }
        // Runs in both modes, last in onCreate; initRec and the edit toggle both use the list and
        // adapter it creates.
        initAdapter();  //存储文件适配器
    }

    //节点详情
    private void getDetailsSsummon() {
        // The detail URL carries jiedianleixing and sourceid as query parameters; the dialog shown
        // here is closed on both success and failure, and on failure the form stays empty.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS+"?jiedianleixing="+jiedianleixing+"&id="+sourceid, new BeanCallBack<Qztt>() {
            @Override
            public void onSuccess(Qztt Qztt) {
                disDialog();
                data1 = Qztt.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();

            }
        }, com.sylavex.lawwisdom.execute.workbench.bean.Qztt.class);
    }

    private void initRec() {
        // Rebuilds caseBean from the record's case id and anhao so a later save can send them
        // again.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(),data1.getAnhao());

        address = data1.getQiantuididian();
        latitude = data1.getVlat();
        longitude = data1.getVlng();
        resdataBean = new RespondentBean.DataBean();
        // Only the first xgrs entry is used; when there is none, resdataBean stays a fresh bean
        // with no fields set before its name is shown.
        if (data1.getXgrs() != null && data1.getXgrs().size() > 0) {
            resdataBean.setDangshirenfalvdiwei(data1.getXgrs().get(0).getDangshirenfalvdiwei());
            resdataBean.setMingcheng(data1.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiweiText(data1.getXgrs().get(0).getDangshirenfalvdiweitext());
        }


        tvAh.setText(data1.getAnhao());

        tvBzxr.setText(resdataBean.getMingcheng());
        tvLocation.setText(data1.getQiantuididian());
        tvQzttTime.setText(data1.getQiantuishijian());
        etBqtr.setText(data1.getBeiqiantuiren());
        etZxqk.setText(data1.getZhixingqingkuang());

        // Each stored path is prefixed with Constants.HTTPIMAGEURL, given type "0" and appended
        // after the add tile; savaData relies on that prefix to tell server files from new local
        // ones.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getVpath());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // This blank entry is the add tile and must stay at index 0. Both click handlers treat
        // position 0 as "pick media", and savaData skips index 0 when sending, so a real file
        // must never sit there.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, this.fujianlist);

        // Five columns in a vertical staggered grid, so the add tile plus nine files fill two
        // rows.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (isShowDetails) {
                    if (position == 0) { //从本地获取数据，必须在数据之前
                        if (isCanEdit) {
                            // A size of 9 means the add tile plus 8 files, so the picker still
                            // opens; at 10 entries (9 files) the limit toast is shown instead.
                            if (fujianlist.size() <= 9) {

                                SoftKeyboardUtils.hideSoftKeyboard(NodeForcedbackroomActivity.this);
                                showClickDialog();
                            } else {
                                ToastUtils.showToast("最多只能选取9个材料");
                            }

                        }
                    }

                } else {
                    if (position == 0) { //从本地获取数据，必须在数据之前

                        // In create mode the first tap on the add tile turns on delete mode in the
                        // adapter and marks the screen editable.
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
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Removes whatever entry sits at the tapped position and redraws; entries after it
                // shift down by one index.
                fujianlist.remove(i);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled screen leaves the list and
        // fields as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) { //录音回调
                if (data.hasExtra("IMG_LIST")) {
                    // New media are appended with type "1", which separates them from the type "0"
                    // server entries; being appended, they always land after the add tile.
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1006) { //拍照回调
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) { //录像回调

                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1002) { //从相册回调
                // The gallery returns a list of paths, each added in the order returned.
                ArrayList<String> list = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < list.size(); i++) {
                    fujianlist.add(new NodeBean(list.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                caseBean = data.getParcelableExtra("caseInfo");
                // A different case number clears the respondent, since it was chosen for the
                // previous case; reselecting the same case keeps it.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvBzxr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {
                if (data != null) {
                    // Request code 1 comes from both the select-location row and tvLocation
                    // itself; it updates coordinates, address and the shown text.
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    tvLocation.setText(address);
                }
            } else if (requestCode == 2) {
                if (data != null) {
                    // Request code 2 updates coordinates and address but leaves tvLocation's text
                    // unchanged.
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                }
            } else if (requestCode == 1007) {
            } else if (requestCode == 1005) {
                if (data != null) {
                    name = data.getStringExtra("name");
                    // A missing name clears the respondent text rather than leaving the previous
                    // one.
                    if (name != null) {
                        tvBzxr.setText(name);
                    } else {
                        tvBzxr.setText("");
                    }

                }
            }
        }

    }

    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        // Passing -1 for width and height means MATCH_PARENT, so the popup covers the screen and
        // the background view R.id.view acts as the tap-to-dismiss area.
        avatorPopupWindow = new PopupWindow(view, -1, -1);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        avatorPopupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });

        // Labels and icons pair by index, and that index picks the branch below: 0 gallery (1002),
        // 1 photo (1006), 2 video (1001), 3 audio (1003).
        String[] string = new String[]{"从相册中选择", "拍照", "视频", "语音"};
        int[] icon = new int[]{R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> data = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean mIconNameBean = new FunctionIconNameBean();
            mIconNameBean.setTitle(string[i]);
            mIconNameBean.setIcon(icon[i]);
            data.add(mIconNameBean);
        }

        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (i == 0) { //从本地获取数据，必须在数据之前
                    // Each option asks PermissionX for the permissions it needs and opens its
                    // screen only when all are granted; otherwise a toast is shown.
                    PermissionX.init((FragmentActivity) mContext)
                            .permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                    intent.putExtra("is_interview", true);
                                    // Caps gallery picks so the list stops at ten entries: with
                                    // the add tile and 3 files the size is 4, so 6 more may be
                                    // picked, ending at 10 entries or 9 files.
                                    intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                    startActivityForResult(intent, 1002);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            });

                } else if (i == 1) {

                    PermissionX.init((FragmentActivity) mContext)
                            .permissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, FastCameraActivity.class);
                                    intent.putExtra("isBack", true);
                                    startActivityForResult(intent, 1006);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            });
                } else if (i == 2) {

                    PermissionX.init((FragmentActivity) mContext)
                            .permissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                    intent.putExtra("isBack", true);
                                    startActivityForResult(intent, 1001);
                                } else {
                                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            });
                } else if (i == 3) {

                    PermissionX.init((FragmentActivity) mContext)
                            .permissions(
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            )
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
                // The popup closes as soon as any option is tapped, whatever the outcome of the
                // permission request.
                avatorPopupWindow.dismiss();
            }
        });
        // Shown at the bottom center of the window with no offset.
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initbianji(boolean is) {
        // One switch for every input row and the save button; llAnhao's enabled state doubles as
        // the edit flag that the menu handler reads.
        llAnhao.setEnabled(is);
        llBzxr.setEnabled(is);
        tvLocation.setEnabled(is);
        tvSelectLocation.setEnabled(is);
        etBqtr.setEnabled(is);
        etZxqk.setEnabled(is);
        llXwTime.setEnabled(is);
        tvQzttSave.setEnabled(is);

    }


    public void initLocation() {
        listen = new BDAbstractLocationListener() {
            @Override
            //定位结束后，回调此方法
            public void onReceiveLocation(BDLocation location) {
                // An update is used only when it has an address object; address texts that are
                // empty or contain "null" are skipped, and each coordinate is kept only when
                // non-zero, so a partial fix does not erase earlier values.
                if (location != null && location.getAddress() != null) {
                    if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null")) {
                        address = location.getAddress().address;
                        tvLocation.setText(address);
                    }
                    if (location.getLatitude() != 0.0) {
                        // The double is stored as text, so 39.9 becomes "39.9".
                        latitude = "" + location.getLatitude();
                    }
                    if (location.getLongitude() != 0.0) {
                        longitude = "" + location.getLongitude();
                    }
                }
            }
        };
        // Registered with the shared ExecuteLocationUtils instance; onDestroy unregisters it when
        // listen was set.
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    @Override
    protected NodeCollectAddPresent createPresenter() {
        return new NodeCollectAddPresent(this);
    }


    private void initListen() {
        // Each row click is throttled to the first tap in any two-second window, which keeps a
        // double tap from opening two screens; the subscriptions are handed to addDisposable.
        addDisposable(RxView.clicks(llAnhao)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    Intent intent1 = new Intent(mContext, CaseSearchActivity.class);
                    intent1.putExtra("isSelected", true);
                    intent1.putExtra("isNode", true);
                    startActivityForResult(intent1, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }));

        addDisposable(RxView.clicks(llBzxr)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // The respondent screen needs a case number on screen; if the number is shown
                    // but caseBean is null, a toast appears and the screen still opens, without
                    // the caseBean extra.
                    if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                        Intent intent1 = new Intent(this, NodeCollectSelectDSRActivity.class);
                        if (caseBean != null) {
                            intent1.putExtra("caseBean", caseBean);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }
                        if (!TextUtils.isEmpty(tvBzxr.getText().toString())) {
                            // The current respondent name is passed along when one is shown.
                            intent1.putExtra("name", tvBzxr.getText().toString());
                        }
                        startActivityForResult(intent1, 1005);
                    } else {

                        CustomToast.showToastMultipleClicks("请先选择案号");
                    }

                }));
        addDisposable(RxView.clicks(tvSelectLocation)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    startActivityForResult(new Intent(this, LocationActivity.class), 1);
                }));
        addDisposable(RxView.clicks(tvQzttSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    savaData();
                }));


        addDisposable(RxView.clicks(llXwTime)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    // The presenter's time picker reports back through setDate, which does not
                    // read the 1 passed here.
                    mvpPresenter.selectTime(mContext, 1);
                }));

    }


    private void savaData() {
        // size is read before validation and counts the add tile, so 1 means no files.
        int size = fujianlist.size();

        // Checks run in this order and stop at the first empty field: case number, respondent,
        // place, time.
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
        } else if (TextUtils.isEmpty(tvBzxr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择被执行人");
        } else if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写迁退地点");
        } else if (TextUtils.isEmpty(tvQzttTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择迁退时间");
        } else if (isShowDetails) {  //编辑状态

            if (fujianlist.size() == 1) {  //没有照片时
                setFileList("");
            } else {
                // Index 0 is the add tile, not a file, so it is skipped when the paths are
                // collected. Paths that carry the Constants.HTTPIMAGEURL prefix came from the
                // server in initRec; the prefix is stripped to get back the stored path. Every
                // other path is a new local file that still has to be uploaded.
                ArrayList<String> strings = new ArrayList<>();
                ArrayList<String> url = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        strings.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        url.add(fujianlist.get(i).getPath());
                    }
                }

                // With no new local files, the kept server paths are joined with commas and sent
                // directly, e.g. ["a.jpg","b.mp4"] gives "a.jpg,b.mp4"; otherwise the presenter
                // receives both the kept paths and the new ones.
                if (url.size() == 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < strings.size(); i++) {
                        stringBuilder.append(strings.get(i));
                        if (i != strings.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    setFileList(stringBuilder.toString());
                } else {
                    mvpPresenter.editOss(mContext, strings, url, caseBean.getAnhao());
                }
            }
        } else {   //从未编辑过

            // With only the add tile, the record is posted with an empty vpath.
            if (size == 1) {  //没有照片时
                setFileList("");
            } else {
                // In create mode every remaining entry is a local file, so the whole list goes to
                // uploadOss, all but the add tile.
                strings1 = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings1.add(fujianlist.get(i).getPath());

                }
                mvpPresenter.uploadOss(mContext, strings1, caseBean.getAnhao());
            }

        }


    }

    @Override
    public void setDate(Date date, int type) {

        // Formats the picked time as year-month-day with 24-hour time and seconds; the type
        // argument is not read.
        String s = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        tvQzttTime.setText(s);

    }

    @Override
    public void setFileList(final String fileList) {

        // Wrapped in runOnUiThread because it reads views and shows a dialog; the runnable runs at
        // once on the UI thread and is posted otherwise. Being a NodeCollectView method, it can be
        // reached through that view as well as from savaData's direct calls.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                JSONObject object1 = new JSONObject();
                // The respondent object comes from resdataBean, while beizhixingren below comes
                // from the shown text; both are sent.
                object1.put("name", resdataBean.getMingcheng());
                object1.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                object1.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                object1.put("type", resdataBean.getPartyType());
                jsonArray.add(object1);
                jsonObject.put("xgrs", jsonArray);   //人员

                jsonObject.put("anjianbiaoshi", caseBean.getId());

                jsonObject.put("anhao", caseBean.getAnhao());
                jsonObject.put("qiantuididian", tvLocation.getText().toString());
                jsonObject.put("qiantuishijian", tvQzttTime.getText().toString());
                jsonObject.put("beiqiantuiren", etBqtr.getText().toString());
                jsonObject.put("zhixingqingkuang", etZxqk.getText().toString());
                jsonObject.put("beizhixingren", tvBzxr.getText().toString());
                jsonObject.put("vlng", longitude);//经度
                jsonObject.put("vlat", latitude);//纬度

                // id is added only in detail mode, the only mode where sourceid is set.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                // isHttpPost ends true only when fileList is non-empty and sourceid is empty; an
                // empty fileList makes it false in both modes. The flag goes to the presenter with
                // EXQIANGZHITENGTUI and the JSON text.
                boolean isHttpPost = true;
                if (!TextUtils.isEmpty(fileList)) {
                    if (TextUtils.isEmpty(sourceid)) {
                        isHttpPost = true;   //请求addObj
                    } else {
                        isHttpPost = false;   //请求editObj
                    }
                } else {
                    isHttpPost = false;
                }
                // vpath is the comma-joined path string, or empty when there are no files.
                jsonObject.put("vpath", fileList);
                mvpPresenter.uploadHttp(isHttpPost, ExecuteConstants.EXQIANGZHITENGTUI, jsonObject.toString(), NodeForcedbackroomActivity.this);
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // Replaces resdataBean with whatever the event carries, null included; the shown text
        // changes only for a non-null bean.
        resdataBean = carrier.getDataBean();
        if (resdataBean != null) {
            String name = resdataBean.getMingcheng();
            tvBzxr.setText(name);
        }

    }


    @OnClick({R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                // Opens the same location screen with the same request code 1 as the
                // select-location row, but it is bound through ButterKnife rather than initListen.
                startActivityForResult(new Intent(this, LocationActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The location listener is unregistered only when create mode set it; the EventBus
        // unregister balances the register call in onCreate.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        EventBus.getDefault().unregister(this);
    }
}
