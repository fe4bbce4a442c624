/*
 * Shows a form for creating or editing one search record tied to a case: case number, searched
 * person, place, time, items, notes and up to nine media attachments. A "sourceid" extra puts it
 * in details mode, where it fetches the saved record, fills the form and locks the inputs until
 * the top-right menu unlocks them; without it the form starts empty and fills its place from the
 * device location. Child pickers return through onActivityResult, and the searched person can also
 * arrive through an EventBus event. Saving validates the form and hands attachments to the
 * presenter for upload, after which setFileList builds the JSON body and posts it.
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
import com.sylavex.lawwisdom.execute.bean.Soucha;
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
 * Implements NodeCollectView so the presenter can call back into setDate and setFileList.
 */
public class NodeSearchActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.ll_gl_anhao)
    LinearLayout llGlAnhao;
    @BindView(R.id.ll_bscr)
    LinearLayout llBscr;
    @BindView(R.id.iv_nscdw)
    ImageView ivNscdw;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.et_nscdw)
    EditText etNscdw;
    @BindView(R.id.et_zxqk)
    EditText etZxqk;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_sc_time)
    LinearLayout llScTime;
    @BindView(R.id.tv_sc_time)
    TextView tvScTime;
    @BindView(R.id.tv_sc_save)
    TextView tvscsave;
    @BindView(R.id.tv_sc_ah)
    TextView tvScAh;
    @BindView(R.id.tv_bscr)
    TextView tvBscr;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Nothing in this class assigns this field.
     */
    private Unbinder bind;
    private Context mContext;
    /**
     * Holds the selected case; setFileList reads its id and case number, so it must be set before
     * saving.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;//选中的案件
    private NodeCollectAdapter mAdapter;
    /**
     * Attachment list shared with the adapter; index 0 is always the add tile and the real
     * attachments start at index 1.
     */
    private List<NodeBean> fujianlist;
    /**
     * True when the screen opened with a "sourceid" extra, which means an existing record is being
     * viewed or edited.
     */
    private boolean isShowDetails = false;
    /**
     * Decides whether a tap on the add tile in details mode opens the media picker.
     */
    private boolean isCanEdit = false;//不可编辑
    private PopupWindow avatorPopupWindow;
    private BDAbstractLocationListener listen;
    /**
     * Kept as strings because they are sent as JSON values and come back as string extras from the
     * location picker.
     */
    private String latitude;//经纬度
    private String longitude;//经纬度
    private String address;
    /**
     * Person data sent in the "xgrs" array on save; set by initRec or by the EventBus handler.
     */
    private RespondentBean.DataBean resdataBean;
    private String name;//节点采集返回执行人姓名
    /**
     * Id of the saved record; when present it is sent as "id", so the save counts as an edit
     * rather than a new record.
     */
    private String sourceid;//搜查id
    private String jiedianleixing;

    /**
     * Detail response; its getNewIcon value decides whether unlocking the form switches
     * attachments to type "1".
     */
    private Soucha.DataBean data1;
    private NodeSelectBean.DataBean dataBean;
    private ArrayList<String> strings1;
    private ArrayList<String> value1;
    private ArrayList<String> id;
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Comma-joined ids of the chosen items, sent back to the item picker as "nscdw" so it can show
     * the earlier choice.
     */
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_search);
        ButterKnife.bind(this);
        mContext = this;
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The mere presence of "sourceid" switches the screen into details mode; "jiedianleixing"
        // goes into the detail query alongside it.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
            isShowDetails = true;
        }
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                // The title only gets the label suffix when the bean extra is present.
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            //显示编辑属性
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // The edit menu toggles edit mode, and the enabled state of the case row is the flag
            // that says which mode is current.
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click handlers are only wired here in details mode, so locked fields have no
                    // handlers until the first unlock.
                    initListen();
                    if (llGlAnhao.isEnabled()) {
                        // Locking sets every attachment's type back to "0" before the adapter
                        // redraws.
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
                            // Items switch to type "1" only if the detail response has loaded and
                            // its getNewIcon value is "0"; otherwise the loop changes nothing.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Starts the detail request and then disables all inputs, so a loaded record opens
            // read-only.
            getDetailsSsummon();
            initbianji(false);
        } else {
            //新增节点采集
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvScAh.setText(caseBean.getAnhao());
            }
            // In new mode, location tracking and click handlers start at once; the location fix
            // fills the place label.
            initLocation();
            initListen();
        }
        // Must run before initRec adds to fujianlist, because this call creates that list and its
        // adapter.
        initAdapter();
    }

    /**
     * 获取详情
     */
    private void getDetailsSsummon() {
        // The loading dialog is dismissed on both success and failure, so a failed request leaves
        // the form empty but usable.
        showDialog();
        // Both query values are appended to the URL unencoded; the response is parsed into Soucha.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS
                        + "?jiedianleixing=" + jiedianleixing + "&id=" + sourceid,
                new BeanCallBack<Soucha>() {
                    @Override
                    public void onSuccess(Soucha o) {
                        disDialog();
                        data1 = o.getData();
                        initRec();
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                        disDialog();
                    }
                },
                Soucha.class);
    }

    private void initRec() {
        // Rebuilds the case bean from the record's case id and number, so case-dependent actions
        // and saving work without a fresh case selection.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        address = data1.getSouchadidian();
        latitude = data1.getVlat();
        longitude = data1.getVlng();
        resdataBean = new RespondentBean.DataBean();
        // Only the first related person in the list is used; with an empty or null list the bean
        // keeps its default values.
        if (data1.getXgrs() != null && data1.getXgrs().size() > 0) {
            resdataBean.setDangshirenfalvdiwei(data1.getXgrs().get(0).getDangshirenfalvdiwei());
            resdataBean.setMingcheng(data1.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiweiText(data1.getXgrs().get(0).getDangshirenfalvdiweitext());
        }
        tvScAh.setText(data1.getAnhao());
        tvBscr.setText(resdataBean.getMingcheng());
        tvLocation.setText(data1.getSouchadidian());
        tvScTime.setText(data1.getSouchashijan());
        etNscdw.setText(data1.getNisouchabiaodiwu());
        etZxqk.setText(data1.getZhixingqingkuang());
        // Each stored path is prefixed with Constants.HTTPIMAGEURL; savaData later uses that
        // prefix to tell files already on the server from new local ones.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getVpath());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //初始化Adapter
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // Empty placeholder that the grid shows at position 0 as the add tile.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Five-column vertical staggered grid, so ten entries fill two rows.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isShowDetails) {//查看详情
                    // In details mode the add tile only reacts after editing has been unlocked;
                    // other cells do nothing here.
                    if (position == 0 && isCanEdit) {
                        // The size includes the add tile, so the picker opens only while there are
                        // at most eight attachments; for example, with tile plus 8 attachments the
                        // size is 9 and the picker still opens.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(NodeSearchActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    if (position == 0) {
                        if (mAdapter != null) {
                            // In new mode the first tap on the add tile also turns on delete mode
                            // in the adapter.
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
                // Any child click removes the item at that position and redraws the whole grid.
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Request codes that route onActivityResult; these values must stay distinct from each other
     * and from NormalWorkBenchFragment.CASE_SELECT_CODE.
     */
    private final static int FILE_CODE = 1001;//视频录像
    private final static int PHOTO_CODE = 1002;//相册
    private final static int VOICE_CODE = 1003;//语音
    private final static int TAKE_PHOTO_CODE = 1006;//拍摄照片
    private final static int SOUCHA_LOCATION = 1; //搜查地点
    private final static int SUBJECT_TERMINAL = 2;
    private final static int NODE_CORRELATION = 1005; //被搜查人
    private final static int SOUCHADIANJIBEIDIAOCHA = 1007;
    private final static int SEARCHSUBJECTINFORMATION = 1012; //标的物

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the form keeps its previous values.
        if (resultCode == RESULT_OK) {
            if (requestCode == VOICE_CODE) {//语音
                // The recorder returns a single path under "IMG_LIST"; it is added as type "1",
                // and the grid is redrawn even when nothing was added.
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == TAKE_PHOTO_CODE) {//拍照
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == FILE_CODE) {//摄像
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == PHOTO_CODE) {//相册
                // The gallery picker returns several paths under the same key, and each becomes a
                // type "1" attachment.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    fujianlist.add(new NodeBean(stringArrayListExtra.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {//案件列表
                caseBean = data.getParcelableExtra("caseInfo");
                // The searched person is cleared only when the case number actually changes, so a
                // person tied to another case is not kept; picking the same case keeps it.
                if (!tvScAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvBscr.setText("");
                }
                tvScAh.setText(caseBean.getAnhao());
            } else if (requestCode == SOUCHA_LOCATION) {//搜查地点
                if (data != null) {
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    tvLocation.setText(address);
                }
            } else if (requestCode == SUBJECT_TERMINAL) {
                if (data != null) {
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                }
            } else if (requestCode == SOUCHADIANJIBEIDIAOCHA) {

            } else if (requestCode == NODE_CORRELATION) {//选中被搜查人
                if (data != null) {
                    name = data.getStringExtra("name");
                    // A result without "name" clears the person label, which blocks saving until a
                    // person is chosen again.
                    if (name != null) {
                        tvBscr.setText(name);
                    } else {
                        tvBscr.setText("");
                    }
                }
            } else if (requestCode == SEARCHSUBJECTINFORMATION && data != null) {
                // The picker returns parallel lists of item names and ids through serializable
                // extras.
                value1 = (ArrayList<String>) data.getSerializableExtra("value");
                id = (ArrayList<String>) data.getSerializableExtra("id");
                StringBuffer sb = new StringBuffer();
                if (value1 != null) {
                    for (int i = 0; i < value1.size(); i++) {
                        // Each value is trimmed and followed by a comma, and the last comma is cut
                        // off: ["a ", " b"] gives "a,b".
                        sb.append(value1.get(i).toString().trim() + ",");
                    }
                    // An empty list leaves the buffer empty and clears the field; a null list
                    // leaves the field untouched.
                    if (!TextUtils.isEmpty(sb)) {
                        String substring = sb.substring(0, sb.length() - 1).toString();
                        etNscdw.setText(substring);
                    } else {
                        etNscdw.setText("");
                    }
                }
                StringBuffer sb1 = new StringBuffer();
                if (id != null) {
                    for (int i = 0; i < id.size(); i++) {
                        sb1.append(id.get(i).toString().trim() + ",");
                    }
                    if (!TextUtils.isEmpty(sb1)) {
                        // The ids are joined the same way, so ["7","9"] gives "7,9".
                        sourceId = sb1.substring(0, sb1.length() - 1).toString();
                    } else {
                        sourceId = "";
                    }
                }
            }
        }
    }

    /**
     * 显示选择布局
     */
    private void showClickDialog() {
        // A fresh popup is inflated on each call and fills the whole screen; tapping R.id.view
        // dismisses it.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        // 设置允许在外点击消失
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(inflate);
        // These input settings let the popup work while the soft keyboard may still be open.
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        inflate.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        // The order of the titles and icons must match the switch cases below: 0 gallery, 1 photo,
        // 2 video, 3 voice.
        String[] strings = new String[]{"从相册中选择", "拍照", "视频", "语音"};
        int[] icon = new int[]{R.drawable.node_media_1,
                R.drawable.node_media_2,
                R.drawable.node_media_3,
                R.drawable.node_media_4,};
        RecyclerView recycle = inflate.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> nodeSelectBeanList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            FunctionIconNameBean nodeSelectBean = new FunctionIconNameBean();
            nodeSelectBean.setTitle(strings[i]);
            nodeSelectBean.setIcon(icon[i]);
            nodeSelectBeanList.add(nodeSelectBean);
        }
        NodeSelectMediaAdapter nodeSelectMediaAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, nodeSelectBeanList);
        recycle.setAdapter(nodeSelectMediaAdapter);
        nodeSelectMediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //0从相册中选择;1拍照;2视频;3语音
                switch (position) {
                    case 0:
                        // Each option asks PermissionX for the permissions its screen needs and
                        // starts that screen only if all are granted; otherwise it shows a toast.
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // The gallery limit is 10 minus the list size including
                                        // the tile: with the tile and three attachments the size
                                        // is 4, so six more may be picked.
                                        intent.putExtra("maxPicSelect", (10 - fujianlist.size()));
                                        startActivityForResult(intent, PHOTO_CODE);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 1:
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, FastCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, TAKE_PHOTO_CODE);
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
                                        startActivityForResult(intent, FILE_CODE);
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
                                        startActivityForResult(intent, VOICE_CODE);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }
                // The popup closes right after the request starts, without waiting for the
                // permission result.
                avatorPopupWindow.dismiss();
            }
        });
        // Anchored to the bottom center of its own content view.
        avatorPopupWindow.showAtLocation(inflate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置展示
     */
    private void initbianji(boolean b) {
        // Enables or disables every input and the save button together; the enabled state of
        // llGlAnhao then doubles as the edit-mode flag.
        this.llGlAnhao.setEnabled(b);
        this.llBscr.setEnabled(b);
        this.tvLocation.setEnabled(b);
        this.tvSelectLocation.setEnabled(b);
        this.etNscdw.setEnabled(b);
        this.etZxqk.setEnabled(b);
        this.llScTime.setEnabled(b);
        this.tvscsave.setEnabled(b);
    }

    /**
     * 获取当前位置
     */
    public void initLocation() {
        // Ignores fixes that have no location or address object, so earlier values stay in place.
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null || location.getAddress() == null) {
                    return;
                }
                // Skips empty addresses and any address text containing "null", so a bad geocode
                // does not overwrite the label.
                if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null")) {
                    address = location.getAddress().address;
                    tvLocation.setText(address);
                }
                // A zero coordinate is treated as no fix and is not stored; other values become
                // strings such as "30.5".
                if (location.getLatitude() != 0) {
                    latitude = location.getLatitude() + "";
                }
                if (location.getLongitude() != 0) {
                    longitude = location.getLongitude() + "";
                }
            }
        };
        // Registered on the shared ExecuteLocationUtils instance and removed in onDestroy.
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    @Override
    protected NodeCollectAddPresent createPresenter() {
        return new NodeCollectAddPresent(this);
    }

    /**
     * 点击事件
     */
    private void initListen() {
        // throttleFirst drops any further tap within two seconds of the first, so double taps do
        // not open two pickers.
        addDisposable(RxView.clicks(llGlAnhao)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("isNode", true);
                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }));
        //被搜查人
        addDisposable(RxView.clicks(llBscr)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The person picker needs a case number on screen, and the current person name
                    // is passed along so it can be shown.
                    if (!TextUtils.isEmpty(tvScAh.getText().toString())) {
                        Intent intent = new Intent(this, NodeCollectSelectDSRActivity.class);
                        if (caseBean != null) {
                            intent.putExtra("caseBean", caseBean);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }
                        if (!TextUtils.isEmpty(tvBscr.getText().toString())) {
                            intent.putExtra("name", tvBscr.getText().toString());
                        }
                        startActivityForResult(intent, NODE_CORRELATION);
                    } else {
                        CustomToast.showToastMultipleClicks("请先选择案号");
                    }
                }));
        // Opens the place picker; its result fills lat, lng and address under SOUCHA_LOCATION.
        addDisposable(RxView.clicks(tvSelectLocation)//搜查地点
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                startActivityForResult(new Intent(this, LocationActivity.class), SOUCHA_LOCATION);
            }));
        addDisposable(RxView.clicks(tvscsave)//保存
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                savaData();
            }));
        addDisposable(RxView.clicks(llScTime)//搜查时间
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                SoftKeyboardUtils.hideSoftKeyboard(NodeSearchActivity.this);
                // The presenter shows the time picker and reports back through setDate with flag
                // 1.
                mvpPresenter.selectTime(mContext, 1);
            }));
        addDisposable(RxView.clicks(ivNscdw)//标底物
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                // The item picker needs both a case and a searched person; it gets the case id,
                // the person name and the earlier ids.
                String s = tvBscr.getText().toString();
                Intent bdw = new Intent(this, NodeTosearchthesubjectmatterActivity.class);
                bdw.putExtra("nscdw", sourceId);
                Bundle bundle = new Bundle();
                bundle.putSerializable("value", strings);
                bdw.putExtras(bundle);
                if (caseBean != null) {
                    bdw.putExtra("anjianbiaoshi", caseBean.getId());
                    if (!TextUtils.isEmpty(s)) {
                        bdw.putExtra("executedName", s);
                        startActivityForResult(bdw, SEARCHSUBJECTINFORMATION);
                    } else {
                        ToastUtils.showToast("请选择被搜查人");
                    }
                } else {
                    ToastUtils.showToast("请先选择案号");
                }
            }));
    }

    /**
     * 保存
     */
    private void savaData() {
        int responsibleSize = fujianlist.size();
        // Fields are checked in order (case number, person, place, time), and only the first empty
        // one shows a toast.
        if (TextUtils.isEmpty(tvScAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
        } else if (TextUtils.isEmpty(tvBscr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择被搜查人");
        } else if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写搜查地点");
        } else if (TextUtils.isEmpty(tvScTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择搜查时间");
        } else {
            if (isShowDetails) {//编辑状态
                // A size of 1 means only the add tile remains, so the record is saved with an
                // empty attachment string.
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // Skips the add tile at index 0 so only real attachment paths are collected.
                    ArrayList<String> strings = new ArrayList<>();
                    ArrayList<String> strings1 = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        // Paths carrying the server prefix came from the loaded record and have
                        // the prefix stripped back to stored form; all others are new local files.
                        if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                            strings.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                        } else {
                            strings1.add(fujianlist.get(i).getPath());
                        }
                    }
                    // With no new local files nothing needs uploading, so the stored paths are
                    // comma-joined and saved directly: ["a.jpg","b.mp4"] gives "a.jpg,b.mp4".
                    if (strings1.size() == 0) {
                        StringBuilder sbpath = new StringBuilder();
                        for (int i = 0; i < strings.size(); i++) {
                            sbpath.append(strings.get(i));
                            if (i != strings.size() - 1) {
                                sbpath.append(",");
                            }
                        }
                        setFileList(sbpath.toString());
                    } else {
                        // 编辑上传文件
                        mvpPresenter.editOss(mContext, strings, strings1, caseBean.getAnhao());
                    }
                }
            } else {//新增状态
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // In new mode every entry after the tile is a local file, so all of them go to
                    // the presenter for upload.
                    strings1 = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        strings1.add(fujianlist.get(i).getPath());
                    }
                    mvpPresenter.uploadOss(mContext, strings1, caseBean.getAnhao());
                }
            }
        }
    }

    @Override
    public void setDate(Date date, int flag) {
        // Formats the picked time as "yyyy-MM-dd HH:mm:ss", and that text is sent as the search
        // time.
        String time = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        tvScTime.setText(time);
    }

    @Override
    public void setFileList(String list) {
        // Runs on the UI thread because it reads view text and shows the dialog, and the presenter
        // calls it as a view callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // Needs caseBean and resdataBean to be set; the person object is built only from
                // resdataBean, even though the label text is sent separately.
                jsonObject.put("anjianbiaoshi", caseBean.getId());
                jsonObject.put("anhao", caseBean.getAnhao());
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("name", resdataBean.getMingcheng());
                object.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                object.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                object.put("type", resdataBean.getPartyType());
                array.add(object);
                jsonObject.put("xgrs", array);
                jsonObject.put("souchadidian", tvLocation.getText().toString());
                jsonObject.put("souchashijan", tvScTime.getText().toString());
                jsonObject.put("nisouchabiaodiwu", etNscdw.getText().toString());
                jsonObject.put("zhixingqingkuang", etZxqk.getText().toString());
                jsonObject.put("position", address);
                jsonObject.put("beidiaocharen", tvBscr.getText().toString());
                jsonObject.put("vlng", longitude);
                jsonObject.put("vlat", latitude);
                // The id is added only for an existing record, so the server can tell an edit from
                // a new record.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                boolean isAdd = false;
                // isAdd is true only for a new record that has attachments: a new record with
                // "a.jpg" gives true; an edit or an empty list gives false.
                if (!TextUtils.isEmpty(list) && TextUtils.isEmpty(sourceid)) {//视频 音频 图片新增
                    isAdd = true;
                }
                jsonObject.put("vpath", list);
                // The whole form is sent as one JSON string to the search-record endpoint through
                // the presenter.
                mvpPresenter.uploadHttp(isAdd, ExecuteConstants.EXSOUCHA, jsonObject.toString(), NodeSearchActivity.this);
            }
        });
    }

    // EventBus接收数据回调的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier mEventBusCarrier){
        // The event always replaces resdataBean, even with null; the label changes only when a
        // bean arrives.
        RespondentBean.DataBean dataBean = mEventBusCarrier.getDataBean();
        resdataBean = dataBean;
        if (dataBean != null) {
            String name = dataBean.getMingcheng();
            tvBscr.setText(name);
        }
    }


    @OnClick(R.id.tv_location)
    public void onClick(View view) {
        // The place label opens the same picker with the same request code as the select-location
        // button.
        if (view.getId() == R.id.tv_location) {
            startActivityForResult(new Intent(this, LocationActivity.class), SOUCHA_LOCATION);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Only unregisters when initLocation created a listener, which happens in new mode.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        // Pairs with the register call in onCreate so the destroyed activity stops getting events.
        EventBus.getDefault().unregister(this);
    }
}
