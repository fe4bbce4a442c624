/*
 * Lets a user create or edit one record in a case workflow: the case, the party, the place, the
 * time, two free-text fields and up to nine media attachments, then sends it to the server. In
 * create mode, the intent carries caseBean and the device location fills the place. In details
 * mode, a sourceid extra triggers a fetch that fills the screen; fields stay locked until the
 * top-bar edit icon is tapped. Attachments live in fujianlist behind a fixed "add" placeholder at
 * index 0; child screens return values through onActivityResult keyed by request code. Saving
 * validates the fields, has the presenter upload local files, and setFileList then builds the JSON
 * body and calls uploadHttp.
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
import android.view.ViewGroup;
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
import com.sylavex.lawwisdom.execute.workbench.bean.Chafen;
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
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NodeSealupActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_syqr)
    LinearLayout llSyqr;
    @BindView(R.id.tv_syqr)
    TextView tvSyqr;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.ll_cf_time)
    LinearLayout llcfXwTime;
    @BindView(R.id.tv_cf_time)
    TextView tvCfTime;
    @BindView(R.id.et_cfcc)
    EditText etCfcc;
    @BindView(R.id.et_zxqk)
    EditText etZxqk;
    @BindView(R.id.tv_cf_save)
    TextView tvCfSave;
    @BindView(R.id.iv_cfcc)
    ImageView ivCfcc;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Place text last set from the location listener or a location-picker result; setFileList
     * sends tvLocation's text, not this field.
     */
    private String address;
    /**
     * Supplies the id and anhao sent on save; it comes from the intent, from the details response
     * in initRec, or from a case-selection result.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Kept as strings because they are sent unchanged as vlat and vlng; they stay null until a
     * location, picker or details value arrives.
     */
    private String latitude;
    private String longitude;
    /**
     * Party data read by setFileList for the xgrs entry; it is replaced by EventBus events and by
     * initRec.
     */
    private RespondentBean.DataBean resdataBean;
    private PopupWindow avatorPopupWindow;
    private BDAbstractLocationListener listen;
    private NodeCollectAdapter mAdapter;
    private Context mContext;
    /**
     * Attachment list shared with mAdapter; index 0 is always the empty placeholder that opens the
     * media menu, and real attachments start at index 1.
     */
    private List<NodeBean> fujianlist;
    /**
     * True only when the intent has sourceid, which selects details/edit mode for the whole
     * lifetime of the activity.
     */
    private boolean isShowDetails = false;
    /**
     * Gates the placeholder tap in details mode; the edit toggle flips it, and in create mode it
     * turns true on the first placeholder tap.
     */
    private boolean isCanEdit = false;
    /**
     * Passed as the "value" extra to the subject-matter search screen.
     */
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Server id of an existing record; when present it is sent as "id" and makes is_add false in
     * setFileList. Not the same field as sourceId.
     */
    private String sourceid;
    private String jiedianleixing;
    /**
     * Details response; it is null until getDetailsSsummon succeeds, which is why the edit toggle
     * checks it before reading getNewIcon.
     */
    private Chafen.DataBean data1;
    private NodeSelectBean.DataBean dataBean;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_sealup);
        ButterKnife.bind(this);
        mContext = this;
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);

        //获取查封跳转过来的数据
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
            isShowDetails = true;
        }

        // Details mode starts locked: isCanEdit is false and initbianji(false) disables the
        // inputs, while click streams are attached only once the edit icon is tapped.
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // Toggles edit mode, using llAnhao.isEnabled() as the current state. Locking sets
            // every item's type to "0"; unlocking sets type "1" only when data1 reports
            // getNewIcon() as "0".
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");

                        // The loop also covers the placeholder at index 0, so every row, including
                        // it, gets the same type.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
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
            // The fetch result goes through initRec, which needs fujianlist and mAdapter;
            // initAdapter creates these at the end of onCreate, so the response must arrive after
            // onCreate has finished.
            getDetailsSsummon();

            initbianji(false);
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");

            }
            //获取案号数据的跳转
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            // Only create mode registers the location listener; onDestroy unregisters it only when
            // listen is non-null.
            initLocation();
            initListen();
        }
        initAdapter();
    }

    /**
     * Fetches the saved record by jiedianleixing and sourceid. On success it stores data1 and
     * fills the screen; on failure it only closes the dialog, so the form stays empty.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS+ "?jiedianleixing="+jiedianleixing+"&id="+sourceid, new BeanCallBack<Chafen>() {

            @Override
            public void onSuccess(Chafen bean) {
                disDialog();
                data1 = bean.getData();
                initRec();

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, Chafen.class);
    }

    /**
     * Copies the details response into the fields that savaData and setFileList read (caseBean,
     * address, coordinates, resdataBean), then into the views. Only the first xgrs entry is used.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        address = data1.getPosition();
        latitude = data1.getVlat();
        longitude = data1.getVlng();
        resdataBean = new RespondentBean.DataBean();
        if (data1.getXgrs() != null && data1.getXgrs().size() > 0) {
            resdataBean.setDangshirenfalvdiwei(data1.getXgrs().get(0).getDangshirenfalvdiwei());
            resdataBean.setMingcheng(data1.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiweiText(data1.getXgrs().get(0).getDangshirenfalvdiweitext());
        }
        tvAh.setText(data1.getAnhao());
        if (data1.getXgrs() != null && data1.getXgrs().size() > 0) {
            tvSyqr.setText(data1.getXgrs().get(0).getName());
        }
        tvLocation.setText(data1.getPosition());

        tvCfTime.setText(data1.getShijian());
        etCfcc.setText(data1.getCaichan());
        etZxqk.setText(data1.getZhixingqingkuang());
        // Server paths are stored as relative keys; prefixing HTTPIMAGEURL lets savaData later
        // tell them apart from new local files by that prefix.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getVpath());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                // Appended after the placeholder with type "0", the same type the lock toggle
                // uses.
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the attachment grid: five columns on a staggered layout, backed directly by
     * fujianlist, with the placeholder inserted first.
     */
    private void initAdapter() {
        fujianlist = new ArrayList();
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder (position 0) reacts. In details mode it needs isCanEdit; in
                // create mode the first tap enables delete on the adapter.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // A size of 9 or less (placeholder plus at most 8 files) still allows
                        // adding. For example, at size 9 the picker gets a limit of 10 - 9 = 1,
                        // which brings the count to 9 attachments; at size 10 only the limit toast
                        // shows.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(NodeSealupActivity.this);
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
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is an index into fujianlist itself, because the adapter was built
                // on that list and is refreshed with notifyDataSetChanged.
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely. Each code matches the screen that was
        // started with it, and the four media codes append new entries with type "1".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 1003 is the recorder started from the media menu; it returns one path under
                // "IMG_LIST" as a plain string.
                case 1003:
                    if (data.hasExtra("IMG_LIST")) {
                        fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1006:
                    if (data.hasExtra("take_photo")) {
                        fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1001:
                    if (data.hasExtra("take_video")) {
                        fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1002:
                    // 1002 is the local file picker; it returns a list of paths under the same
                    // "IMG_LIST" key.
                    ArrayList<String> imgselect = data.getStringArrayListExtra("IMG_LIST");
                    for (int i = 0; i < imgselect.size(); i++) {
                        fujianlist.add(new NodeBean(imgselect.get(i), "1"));
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case NormalWorkBenchFragment.CASE_SELECT_CODE:
                    caseBean = data.getParcelableExtra("caseInfo");
                    // When a different case is chosen, the previously chosen party name is
                    // cleared, because that name belonged to the old case.
                    if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                        tvSyqr.setText("");
                    }
                    tvAh.setText(caseBean.getAnhao());
                    break;
                // 1 comes from LocationActivity and updates the visible place. Code 2 stores the
                // coordinates and address without touching the label.
                case 1:
                    if (data != null) {
                        latitude = data.getStringExtra("lat");
                        longitude = data.getStringExtra("lng");
                        address = data.getStringExtra("position");
                        tvLocation.setText(address);

                    }
                    break;
                case 2:
                    if (data != null) {
                        latitude = data.getStringExtra("lat");
                        longitude = data.getStringExtra("lng");
                        address = data.getStringExtra("position");
                    }
                    break;
                case 1007:
                    break;
                case 1005:
                    // 1005 comes from the party selection screen; a missing name clears tvSyqr
                    // instead of leaving the old text.
                    if (data != null) {
                        name = data.getStringExtra("name");
                        if (name != null) {
                            tvSyqr.setText(name);

                        } else {
                            tvSyqr.setText("");
                        }
                    }
                    break;
                // 1012 comes from the subject-matter search. The trimmed values are joined with
                // commas and the trailing comma is dropped, so [" car", "house "] becomes
                // "car,house" in etCfcc. The ids are joined the same way into sourceId, which is
                // sent back as "nscdw" the next time that screen opens.
                case 1012:
                    if (data != null) {
                        value1 = (ArrayList) data.getSerializableExtra("value");
                        id = (ArrayList) data.getSerializableExtra("id");
                        StringBuffer sb = new StringBuffer();
                        if (value1 != null) {
                            for (int i = 0; i < value1.size(); i++) {
                                sb.append(value1.get(i).toString().trim() + ",");
                            }
                            if (!TextUtils.isEmpty(sb)) {
                                String substring = sb.substring(0, sb.length() - 1).toString();
                                etCfcc.setText(substring);

                            } else {
                                etCfcc.setText("");
                            }
                        }
                        StringBuffer sb1 = new StringBuffer();
                        if (id != null) {
                            for (int i = 0; i < id.size(); i++) {
                                sb1.append(id.get(i).toString().trim() + ",");
                            }
                            if (!TextUtils.isEmpty(sb1)) {
                                sourceId = sb1.substring(0, sb1.length() - 1).toString();
                            } else {
                                sourceId = "";
                            }
                        }


                    }
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Shows a full-screen popup with four media options. The titles and icons arrays are matched
     * by index, and the item position picks the permission set, the target screen and the request
     * code that onActivityResult later reads.
     */
    private void showClickDialog() {
        View view_vedio = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(view_vedio, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view_vedio);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The view with id "view" acts as the dimmed backdrop, so tapping outside the list closes
        // the popup.
        View view = view_vedio.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        String[] DATA_RECORDTYPE = {"从相册中选择", "拍照", "视频", "语音"};
        int[] imgids = {R.drawable.node_media_1, R.drawable.node_media_2,
                R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recyclerView = view_vedio.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        for (int i = 0; i < DATA_RECORDTYPE.length; i++) {
            FunctionIconNameBean f = new FunctionIconNameBean();
            f.setTitle(DATA_RECORDTYPE[i]);
            f.setIcon(imgids[i]);
            list.add(f);
        }
        NodeSelectMediaAdapter adapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        PermissionX.init(((FragmentActivity) mContext))
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // The picker limit keeps the total at 9 attachments: for
                                        // example, with the placeholder and 3 files (size 4), it
                                        // allows 6 more.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }));
                        break;
                    case 1:
                        PermissionX.init(((FragmentActivity) mContext))
                                .permissions(Manifest.permission.CAMERA
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent2 = new Intent(mContext, FastCameraActivity.class);
                                        intent2.putExtra("isBack", true);
                                        startActivityForResult(intent2, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }));
                        break;
                    case 2:
                        PermissionX.init(((FragmentActivity) mContext))
                                .permissions(Manifest.permission.CAMERA
                                        , Manifest.permission.RECORD_AUDIO
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1001);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }));
                        break;
                    case 3:
                        PermissionX.init(((FragmentActivity) mContext))
                                .permissions(Manifest.permission.RECORD_AUDIO
                                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent3 = new Intent(mContext, NewRecoderActivity.class);
                                        intent3.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent3, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                }));
                        break;
                }
                // The popup closes right after the permission request is made; the target screen
                // opens later, from the callback, once every permission is granted.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(view_vedio, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Turns all user inputs and the save button on or off together. Because tvCfSave is included,
     * savaData cannot be triggered while the details screen is locked.
     */
    private void initbianji(boolean isbianji) {
        llAnhao.setEnabled(isbianji);
        llSyqr.setEnabled(isbianji);
        tvLocation.setEnabled(isbianji);
        tvSelectLocation.setEnabled(isbianji);
        etCfcc.setEnabled(isbianji);
        etZxqk.setEnabled(isbianji);
        llcfXwTime.setEnabled(isbianji);
        tvCfSave.setEnabled(isbianji);
    }

    /**
     * Keeps only usable fixes: an empty address or one containing "null" leaves the old text in
     * place, and a coordinate of exactly 0.0 keeps its old value. A latitude of 31.2 is stored as
     * "31.2" through string concatenation.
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
                    if (location.getLatitude() != 0.0) {
                        latitude = location.getLatitude() + "";
                    }

                    if (location.getLongitude() != 0.0) {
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

    private String name;
    private ArrayList<String> strings1;

    /**
     * Attaches click streams to the inputs; throttleFirst lets through only the first tap in each
     * 2-second window, so a double tap cannot start a screen twice.
     */
    private void initListen() {
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(cc -> {
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("isNode", true);
                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }));
        addDisposable(RxView.clicks(llSyqr).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(bb -> {
                    // A party can only be picked after tvAh has text; the intent carries caseBean
                    // only when it is set, along with the current name so the list can show it.
                    if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                        Intent intent = new Intent(this, NodeCollectSelectDSRActivity.class);
                        if (caseBean != null) {
                            intent.putExtra("caseBean", caseBean);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }
                        if (!TextUtils.isEmpty(tvSyqr.getText().toString())) {
                            intent.putExtra("name", tvSyqr.getText().toString());
                        }
                        startActivityForResult(intent, 1005);
                    }else{
                        CustomToast.showToastMultipleClicks("请先选择案号");

                    }


                }));
        addDisposable(RxView.clicks(tvSelectLocation).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(cc -> {
                    Intent intent2 = new Intent(this, LocationActivity.class);
                    startActivityForResult(intent2, 1);

                }));
        addDisposable(RxView.clicks(tvCfSave).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(cc -> {
                    savaData();
                }));
        addDisposable(RxView.clicks(llcfXwTime).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(cc -> {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    // The presenter shows the time picker and returns the chosen date through
                    // setDate; the 1 is passed back as setDate's int argument.
                    mvpPresenter.selectTime(mContext, 1);
                }));
        addDisposable(RxView.clicks(ivCfcc).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(cc -> {
                    // The subject-matter search needs both caseBean and a party name; without
                    // either, a toast shows and nothing opens.
                    String executedName = tvSyqr.getText().toString();
                    Intent intent4 = new Intent(this, NodeTosearchthesubjectmatterActivity.class);
                    intent4.putExtra("nscdw", sourceId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("value", strings);
                    intent4.putExtras(bundle);
                    if (caseBean != null) {
                        intent4.putExtra("anjianbiaoshi", caseBean.getId());
                        if (!TextUtils.isEmpty(executedName)) {
                            intent4.putExtra("executedName", executedName);
                            startActivityForResult(intent4, 1012);
                        } else {
                            ToastUtils.showToast("请选择所有权人");
                        }

                    } else {
                        ToastUtils.showToast("请先选择案号");
                    }
                }));
    }

    /**
     * Checks the required text fields in order and stops at the first empty one with a toast. It
     * then routes the attachments: with only the placeholder, setFileList("") is called directly;
     * otherwise the files go through the presenter first.
     */
    private void savaData() {
        int totalSize = fujianlist.size();
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
            return;
        } else if (TextUtils.isEmpty(tvSyqr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择所有权人");
            return;
        } else if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写查封地点");
            return;
        } else if (TextUtils.isEmpty(tvCfTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择查封时间");
            return;
        }

        //编辑
        if (isShowDetails) {
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                //跳过第一项的加号占位
                //已上传过的文件路径
                ArrayList<String> shuju = new ArrayList<>();
                //用来记录需要oss上传的数据
                ArrayList<String> shangchuan = new ArrayList<>();
                // Starting at index 1 skips the placeholder. A path containing HTTPIMAGEURL was
                // already on the server, so its prefix is stripped back to the stored key; any
                // other path is a local file that still has to be uploaded.
                for (int i = 1; i < fujianlist.size(); i++) {
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        shuju.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));

                    } else {
                        shangchuan.add(fujianlist.get(i).getPath());
                    }
                }
                //判断是否需要上传oss 0不需要 其他需要
                if (shangchuan.size() == 0) {
                    // With nothing new to upload, the kept keys are joined directly, so ["a.jpg",
                    // "b.mp4"] becomes "a.jpg,b.mp4" for vpath.
                    StringBuilder stringKey = new StringBuilder();
                    for (int i = 0; i < shuju.size(); i++) {
                        stringKey.append(shuju.get(i));
                        if (i != (shuju.size() - 1)) {
                            stringKey.append(",");
                        }
                    }
                    setFileList(stringKey.toString());

                } else {

                    // Both lists go to the presenter, so the kept server keys and the newly
                    // uploaded files can be combined.
                    mvpPresenter.editOss(mContext, shuju, shangchuan, caseBean.getAnhao());
                }
            }
        } else {
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                //跳过第一项的加号占位
                // In create mode every attachment is local, so all of them are uploaded.
                strings1 = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings1.add(fujianlist.get(i).getPath());
                }
                mvpPresenter.uploadOss(mContext, strings1, caseBean.getAnhao());
            }
        }

    }

    /**
     * Implements the NodeCollectView date callback and shows the time as yyyy-MM-dd HH:mm:ss in
     * tvCfTime; the int argument is not used here.
     */
    @Override
    public void setDate(Date date, int i) {
        String date1 = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        tvCfTime.setText(date1);
    }

    /**
     * NodeCollectView callback that sends the record, with mString as the comma-joined vpath. The
     * work is posted to the UI thread because it reads views and shows a dialog.
     */
    @Override
    public void setFileList(String mString) {
        //所有数据在这里进行上传
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject json = new JSONObject();
                json.put("anjianbiaoshi",caseBean.getId());
                json.put("anhao",caseBean.getAnhao());
                JSONArray jsonArray = new JSONArray();
                JSONObject json1 = new JSONObject();
                // Reads resdataBean, which initRec sets and the EventBus party event replaces.
                json1.put("name",resdataBean.getMingcheng());
                json1.put("dangshirenfalvdiwei",resdataBean.getDangshirenfalvdiwei());
                json1.put("dangshirenfalvdiweitext",resdataBean.getDangshirenfalvdiweiText());
                json1.put("type",resdataBean.getPartyType());
                jsonArray.add(json1);
                json.put("xgrs",jsonArray);
                // Position is taken from the visible label, so a place that was only stored
                // through result code 2 is not sent.
                json.put("position",tvLocation.getText().toString());
                json.put("shijian",tvCfTime.getText().toString());
                json.put("caichan",etCfcc.getText().toString());
                json.put("zhixingqingkuang",etZxqk.getText().toString());
                json.put("suoyouquanren",tvSyqr.getText().toString());
                json.put("vlng",longitude);
                json.put("vlat",latitude);
                json.put("type","0");
                //确定网络请求类型
                if (!TextUtils.isEmpty(sourceid)) {
                    json.put("id",sourceid);
                }
                // is_add is true only for a record with no sourceid that has at least one
                // attachment key. For example, mString "a.jpg" with no sourceid gives true, while
                // an empty mString or any sourceid gives false.
                boolean is_add = !TextUtils.isEmpty(mString)&&TextUtils.isEmpty(sourceid);
                json.put("vpath",mString);
                mvpPresenter.uploadHttp(is_add,ExecuteConstants.EXCHAFENKOUYA,json.toString(), NodeSealupActivity.this);
            }
        });
    }
    // 接收选择的当事人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        resdataBean = event.getDataBean();
        if (resdataBean != null) {
            String mingcheng = resdataBean.getMingcheng();
            tvSyqr.setText(mingcheng);

        }
    }

    /**
     * A second way to open LocationActivity with request code 1; like the throttled
     * tvSelectLocation stream, its result updates tvLocation.
     */
    @OnClick({R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                Intent intent2 = new Intent(this, LocationActivity.class);
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        EventBus.getDefault().unregister(NodeSealupActivity.this);

    }

    private ArrayList<String> value1;
    private ArrayList<String> id;
    /**
     * Comma-joined ids from result 1012, passed back as "nscdw"; this is separate from the record
     * id sourceid.
     */
    private String sourceId;



}
