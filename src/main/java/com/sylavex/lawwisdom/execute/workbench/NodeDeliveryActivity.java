/*
 * Captures one delivery record for a case, either as a new record or as an existing one that is
 * fetched, shown read-only and optionally edited. A "sourceid" extra selects the existing-record
 * path: getDetailsSsummon loads it and initRec fills the form, while the right menu toggles
 * editing. Without it, the form starts editable and a location listener fills the address and
 * coordinates. Attachments live in fujianlist behind a fixed add tile at index 0, and media
 * screens append to it through onActivityResult. savaData validates the form and either uploads
 * attachments through the presenter or goes straight to setFileList, which builds the JSON body
 * and hands it to the presenter.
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
import android.widget.PopupWindow;
import android.widget.Switch;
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
import com.sylavex.lawwisdom.execute.bean.Songda;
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
import com.sylavex.lawwisdom.utils.ShowRollView;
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
 * Screen state is spread across fields that onCreate, the result callbacks, the location listener
 * and the EventBus handler all write. savaData and setFileList then read that state back together.
 */
public class NodeDeliveryActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {


    /**
     * True only when the intent carried "sourceid", meaning an existing record is being viewed or
     * edited rather than created.
     */
    private boolean isShowDetails = false;
    /**
     * Shows fujianlist in a five-column grid; every change to the list is followed by
     * notifyDataSetChanged on this adapter.
     */
    private NodeCollectAdapter mAdapter;
    /**
     * Recreated on each showClickDialog call; the option click and the backdrop click both dismiss
     * the current instance.
     */
    private PopupWindow avatorPopupWindow;
    //查询详情
    private String sourceid;
    /**
     * Sent with sourceid as a query parameter when fetching the existing record.
     */
    private String jiedianleixing;

    /**
     * In detail mode the item-click handler opens the media picker only while this is true. Create
     * mode sets it once the add tile is first tapped.
     */
    private boolean isCanEdit = false;
    private Context mContext;
    /**
     * Server record loaded by getDetailsSsummon; null in create mode or until that request
     * succeeds.
     */
    private Songda.DataBean data1;
    /**
     * Party data sent as the single "xgrs" entry in setFileList. It comes from initRec or from an
     * EventBus event, and a null event value also replaces it.
     */
    private RespondentBean.DataBean resdataBean;
    private NodeSelectBean.DataBean dataBean;
    /**
     * Supplies the id and anhao sent on save and the anhao passed to uploads. Detail mode builds
     * it in initRec; create mode takes it from the intent or from case selection.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Index 0 is always the add tile (an empty NodeBean). Real attachments follow, server ones as
     * full URLs with type "0" and newly picked local ones with type "1".
     */
    private List<NodeBean> fujianlist;
    private Unbinder bind;
    /**
     * Assigned only by initLocation, so onDestroy unregisters location updates only when they were
     * started.
     */
    private BDAbstractLocationListener listen;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.sw_jq)
    Switch swJq;
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_ssdr)
    TextView tvSsdr;
    @BindView(R.id.et_sdws)
    EditText etSdws;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.et_zxqk)
    EditText etZxqk;
    @BindView(R.id.tv_sd_time)
    TextView tvSdTime;
    @BindView(R.id.tv_sdfs)
    TextView tvSdfs;

    @BindView(R.id.tv_sd_save)
    TextView tvSdSave;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;

    @BindView(R.id.ll_ssdr)
    LinearLayout llSsdr;
    @BindView(R.id.ll_sdfs)
    LinearLayout llSdfs;
    @BindView(R.id.ll_sd_time)
    LinearLayout llsdTime;
    /**
     * Address and coordinates are kept as strings and sent as "vlng"/"vlat". They come from the
     * record, the location listener or the location picker, whichever wrote last.
     */
    private String address;
    private String latitude;
    private String longitude;
    private String name;
    /**
     * Reused for the delivery-method choices; it is cleared before each fill so repeated taps do
     * not duplicate the two options.
     */
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Local attachment paths collected in create mode and passed to uploadOss.
     */
    private ArrayList<String> strings1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_delivery);
        ButterKnife.bind(this);
        mContext = this;
        // Registered for handleEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        // The presence of this extra alone decides the mode; jiedianleixing is read alongside it
        // and used only in the detail query.
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
            isShowDetails = true;
        }

        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                // dataBean is dereferenced here only after the extra check, so a detail intent
                // without it keeps the default title.
                topView.setTitle("节点采集" + "(" + dataBean.getLabel() + ")");
            }
            // The edit icon is the only way to unlock the form in detail mode, since
            // initbianji(false) below disables every input.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //编辑
                    initListen();
                    // The enabled state of llAnhao doubles as the current edit flag: enabled means
                    // editing is on, so this press turns it off.
                    if (llAnhao.isEnabled()) {

                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Turning editing off resets every entry, the add tile included, to type
                        // "0".
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        // Entries are switched to type "1" only when the loaded record reports
                        // getNewIcon() as "0"; otherwise their types stay as they are.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }


                }
            });
            //查询详情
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
            // Only create mode starts location tracking and wires the field clicks immediately;
            // detail mode wires them when editing is first toggled.
            initLocation();
            initListen();
        }
        // 初始化界面适配器
        initAdapter();

        tvSdfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strings.clear();
                strings.add("直接送达");
                strings.add("留置送达");
                // The chosen option's text is written straight into tvSdfs, which is what savaData
                // checks and setFileList sends as "songdafangshi".
                ShowRollView.getView(NodeDeliveryActivity.this, "送达方式", strings, (text, id) -> tvSdfs.setText(text));
            }
        });
    }

    /**
     * 查询详情
     */
    private void getDetailsSsummon() {
        // The progress dialog is dismissed in both callbacks, so a failed request only hides it
        // and leaves the form empty.
        showDialog();

        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS + "?jiedianleixing=" + jiedianleixing + "&id=" + sourceid, new BeanCallBack<Songda>() {
            @Override
            public void onSuccess(Songda caseDetailsBean) {
                disDialog();
                data1 = caseDetailsBean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, Songda.class);
    }

    /**
     * Copies the fetched record into the form and the fields that savaData and setFileList read.
     * It runs once per successful detail fetch.
     */
    private void initRec() {
        // A case object is rebuilt from the record's anjianbiaoshi and anhao so that saving and
        // party selection have a case without visiting the case picker.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        address = data1.getSongdadidian();
        latitude = data1.getVlat();
        longitude = data1.getVlng();
        resdataBean = new RespondentBean.DataBean();
        // Only the first related party is kept. A null or empty list leaves resdataBean with no
        // name, and tvSsdr then shows nothing.
        if (data1.getXgrs() != null) {
            if (data1.getXgrs().size() > 0) {
                resdataBean.setDangshirenfalvdiwei(data1.getXgrs().get(0).getDangshirenfalvdiwei());
                resdataBean.setMingcheng(data1.getXgrs().get(0).getName());
                resdataBean.setDangshirenfalvdiweiText(data1.getXgrs().get(0).getDangshirenfalvdiweitext());
            }
        }
        tvAh.setText(data1.getAnhao());
        tvSsdr.setText(resdataBean.getMingcheng());
        etSdws.setText(data1.getSongdawenshumingcheng());
        tvSdTime.setText(data1.getSongdashijian());
        tvLocation.setText(data1.getSongdadidian());
        tvSdfs.setText(data1.getSongdafangshi());
        // Only the value 1 turns the switch on; any other number leaves it off.
        if (1 == data1.getJuqian()) {
            swJq.setChecked(true);
        } else {
            swJq.setChecked(false);
        }
        etZxqk.setText(data1.getZhixingqingkuang());
        // vpath arrives as one string that LawUtils splits into relative paths. Each is stored
        // with the Constants.HTTPIMAGEURL prefix, which savaData later uses to tell old
        // attachments from new ones.
        List<String> list = LawUtils.getListFormStr(data1.getVpath());
        if (list.size() > 0) {
            for (String s : list) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化界面适配器
     */
    private void initAdapter() {
        // The list starts with the add tile, so its size is always the attachment count plus one.
        fujianlist = new ArrayList<>();
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Five columns, vertical scrolling; the add tile is the first cell.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (isShowDetails) {
                    // Only the add tile reacts; taps on real attachments do nothing here.
                    if (position == 0) {
                        if (isCanEdit) {
                            // The limit counts the add tile: a size of 9 means 8 attachments, so
                            // the picker still opens, and at 10 (9 attachments) it shows the
                            // toast.
                            if (fujianlist.size() <= 9) {
                                //弹窗之前先隐藏键盘
                                SoftKeyboardUtils.hideSoftKeyboard(NodeDeliveryActivity.this);
                                showClickDialog();
                            } else {
                                ToastUtils.showToast("最多只能选取9个材料");
                            }
                        }

                    }
                } else {
                    if (position == 0) {
                        if (mAdapter != null) {
                            // In create mode the first tap on the add tile also switches the
                            // adapter into delete mode, so removal is available from then on.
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
                // Removes by adapter position, which equals the list index because the adapter is
                // backed by fujianlist itself.
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so nothing in the form changes.
        if (resultCode == RESULT_OK) {
            // The recorder returns a single path under "IMG_LIST", unlike the album result below,
            // which returns a list under the same key.
            if (requestCode == 1003) {
                if (data.hasExtra("IMG_LIST")) {
                    // Every newly captured or picked file is added with type "1" and a local path
                    // without the server prefix, so savaData treats it as new.
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) {
                //相机录制视频
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1002) {
                //相册选择
                ArrayList<String> imgs = data.getStringArrayListExtra("IMG_LIST");
                // Album picks are appended in order; the picker was told at most 10 -
                // fujianlist.size() items, which keeps the total within nine attachments.
                for (int i = 0; i < imgs.size(); i++) {
                    fujianlist.add(new NodeBean(imgs.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                //案件选择回调
                caseBean = data.getParcelableExtra("caseInfo");
                // A different case invalidates the chosen party, so the party name is cleared when
                // the anhao changes; reselecting the same case keeps it.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvSsdr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {
                if (data != null) {
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    tvLocation.setText(address);

                }
            } else if (requestCode == 2) {
                if (data != null) {
                    latitude = data.getStringExtra("lat");

                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                }
            } else if (requestCode == 1005) {
                //人员选择
                if (data != null) {
                    // Only the displayed name changes here; resdataBean, which supplies the "xgrs"
                    // entry on save, is updated only by handleEvent.
                    name = data.getStringExtra("name");

                    if (name != null) {
                        tvSsdr.setText(name);
                    } else {
                        tvSsdr.setText("");
                    }

                }
            }

        }
    }

    /*
     *创建PopupWindow 选择采集方式
     *
     */
    private void showClickDialog() {
        // Builds a full-screen popup listing four capture sources, each launching its own screen
        // for a result.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        //设置宽高
        avatorPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //设置点击事件可获取
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //点击外部区域关闭弹窗
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The R.id.view backdrop covers the area around the list, so tapping it closes the
                // popup without a choice.
                avatorPopupWindow.dismiss();
            }
        });

        // The text and icon arrays are matched by index, and the switch below relies on the same
        // order: 0 album, 1 photo, 2 video, 3 voice.
        String mMediaInterviewtext[] = {"从相册中选择", "拍照", "视频", "语音"};
        int mMediaInterviewIcon[] = {R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};

        RecyclerView recycle = (RecyclerView) view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();

        for (int i = 0; i < mMediaInterviewtext.length; i++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(mMediaInterviewtext[i]);
            bean.setIcon(mMediaInterviewIcon[i]);
            list.add(bean);

        }
        NodeSelectMediaAdapter selectMediaAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        recycle.setAdapter(selectMediaAdapter);
        selectMediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (position) {
                    //根据当前点击位置，点击事件
                    case 0:
                        // Each option asks PermissionX for the permissions its screen needs and
                        // starts that screen only when all of them are granted; otherwise it shows
                        // the permission prompt toast.
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // Remaining capacity includes the add tile: with only the
                                        // tile present (size 1) up to 9 files may be picked, and
                                        // with 3 attachments (size 4) up to 6.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    case 1://拍照
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        // Request codes tie each launch to its branch in
                                        // onActivityResult: 1006 photo, 1001 video, 1003 voice,
                                        // 1002 album.
                                        Intent _intent = new Intent(mContext, FastCameraActivity.class);
                                        _intent.putExtra("isBack", true);
                                        startActivityForResult(_intent, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }

                                });
                        break;
                    case 2:
                        //视频
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent mintent = new Intent(mContext, VideoCameraActivity.class);
                                        mintent.putExtra("isBack", true);
                                        startActivityForResult(mintent, 1001);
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
                                        // The recorder is asked not to upload its file, since
                                        // attachments are uploaded together on save.
                                        intent.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent, 1003);

                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;

                }
                //最后，关闭弹窗
                avatorPopupWindow.dismiss();
            }
        });
        // The popup is dismissed right after a choice, before the permission result arrives. The
        // permission callbacks use mContext, not the popup.
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//设置layout在PopupWindow中显示的位置
    }

    /**
     * 编辑或者不编辑时界面调整
     *
     * @param isTrue
     */
    private void initbianji(boolean isTrue) {
        // Enables or disables every input and the save button together. The enabled state of
        // llAnhao is what the edit toggle reads back as the current mode.
        llAnhao.setEnabled(isTrue);
        llSsdr.setEnabled(isTrue);
        tvLocation.setEnabled(isTrue);
        tvSelectLocation.setEnabled(isTrue);
        etSdws.setEnabled(isTrue);
        etZxqk.setEnabled(isTrue);
        llsdTime.setEnabled(isTrue);
        llSdfs.setEnabled(isTrue);
        swJq.setEnabled(isTrue);
        tvSdSave.setEnabled(isTrue);
        tvSdfs.setEnabled(isTrue);
    }

    public void initLocation() {
        listen = new BDAbstractLocationListener() {
            @Override

            public void onReceiveLocation(BDLocation location) {
                // Updates with no location or no address object are dropped before any field
                // changes.
                if (location == null || location.getAddress() == null) return;
                if (location.getAddress() != null) {
                    if (!TextUtils.isEmpty(location.getAddress().address)) {
                        // Address text containing "null" is skipped, so the last good address
                        // stays on screen.
                        if (!location.getAddress().address.contains("null")) {
                            address = location.getAddress().address;
                            tvLocation.setText(address);
                        }
                    }
                }

                // A zero latitude or longitude is treated as no fix and leaves the previous value;
                // otherwise the double is stored as its string form, such as 30.5 becoming "30.5".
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

    @Override
    protected NodeCollectAddPresent createPresenter() {
        return new NodeCollectAddPresent(this);
    }

    /**
     * 设置各项点击事件
     */
    private void initListen() {
        // Each tap stream keeps only the first click in any two-second window, so a double tap
        // opens one screen or runs one save.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(click -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            // The case picker's result returns under CASE_SELECT_CODE and replaces caseBean in
            // onActivityResult.
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));

        addDisposable(RxView.clicks(llSsdr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(click -> {
            // The party picker needs a case, so the shown anhao must be non-empty. If caseBean is
            // null it shows the toast but still opens the picker without the case extra.
            if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                Intent intent = new Intent(NodeDeliveryActivity.this, NodeCollectSelectDSRActivity.class);
                if (caseBean != null) {
                    intent.putExtra("caseBean", caseBean);
                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
                if (!TextUtils.isEmpty(tvSsdr.getText().toString())) {
                    // The currently shown name is passed along only when one is set.
                    intent.putExtra("name", tvSsdr.getText().toString());
                }
                startActivityForResult(intent, 1005);
            } else {
                CustomToast.showToastMultipleClicks("请先选择案号");
            }
        }));

        addDisposable(RxView.clicks(tvSelectLocation).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(click -> {
            Intent intent = new Intent(NodeDeliveryActivity.this, LocationActivity.class);
            startActivityForResult(intent, 1);
        }));

        addDisposable(RxView.clicks(tvSdSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(click -> {
            savaData();
        }));

        addDisposable(RxView.clicks(llsdTime).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(click -> {
            //选择时间之前先隐藏键盘
            SoftKeyboardUtils.hideSoftKeyboard(NodeDeliveryActivity.this);
            // The presenter's time picker reports back through setDate; the type argument 1 is not
            // read there.
            mvpPresenter.selectTime(mContext, 1);
        }));
    }

    private void savaData() {
        int size = fujianlist.size();
        // Fields are checked in form order and only the first empty one is reported; execution
        // status (etZxqk) is never required.
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
        } else if (TextUtils.isEmpty(tvSsdr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择受送达人");
        } else if (TextUtils.isEmpty(etSdws.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写送达文书名称");
        } else if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写送达地点");
        } else if (TextUtils.isEmpty(tvSdTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择送达时间");
        } else if (TextUtils.isEmpty(tvSdfs.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择送达方式");
        } else {
            if (isShowDetails) {
                //编辑后附件中可能同时有老附件和新附件

                //只有添加附件的占位项
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    // The loop skips the placeholder at index 0, so only real paths are collected.
                    // The list keeps its tile.
                    ArrayList<String> olds = new ArrayList<>();
                    ArrayList<String> news = new ArrayList<>();
                    for (int i = 1; i < fujianlist.size(); i++) {
                        // Server attachments carry the HTTPIMAGEURL prefix, which is stripped back
                        // to the stored relative path. Entries without it are local files still to
                        // be uploaded.
                        if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                            olds.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                        } else {
                            news.add(fujianlist.get(i).getPath());
                        }
                    }
                    //没有新附件，直接拼接老附件路径提交
                    if (news.size() == 0) {
                        // With nothing new to upload, the old paths are joined with commas, such
                        // as ["a.jpg", "b.mp4"] becoming "a.jpg,b.mp4", and saved directly.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < olds.size(); i++) {
                            stringBuilder.append(olds.get(i));
                            if (i != olds.size() - 1) {
                                stringBuilder.append(",");
                            }
                        }
                        setFileList(stringBuilder.toString());
                    } else {
                        // Mixed old and new attachments go to the presenter with the case anhao;
                        // setFileList is the view callback through which a final path string is
                        // delivered.
                        mvpPresenter.editOss(mContext, olds, news, caseBean.getAnhao());
                    }
                }
            } else {
                //首次进入
                if (fujianlist.size() == 1) {
                    setFileList("");
                } else {
                    strings1 = new ArrayList<>();
                    // In create mode every entry after the add tile is a local file, so all of
                    // them are uploaded.
                    for (int i = 1; i < fujianlist.size(); i++) {
                        strings1.add(fujianlist.get(i).getPath());
                    }
                    mvpPresenter.uploadOss(mContext, strings1, caseBean.getAnhao());
                }
            }
        }
    }

    @Override
    public void setDate(Date date, int type) {
        // The selected date is shown as "yyyy-MM-dd HH:mm:ss", the same text that is sent as
        // "songdashijian".
        String time = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        tvSdTime.setText(time);
    }

    @Override
    public void setFileList(String paths) {
        // The body touches views and dialogs, so it is posted to the UI thread and can therefore
        // be called from any thread.
        NodeDeliveryActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // The case id is sent as "anjianbiaoshi", the same field initRec reads back when
                // loading a record.
                jsonObject.put("anjianbiaoshi", caseBean.getId());
                jsonObject.put("anhao", caseBean.getAnhao());
                JSONArray array = new JSONArray();
                JSONObject j = new JSONObject();
                //人员选择
                j.put("name", resdataBean.getMingcheng());
                j.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                j.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                j.put("type", resdataBean.getPartyType());
                array.add(j);
                jsonObject.put("xgrs", array);

                jsonObject.put("shousongdaren", tvSsdr.getText().toString());
                jsonObject.put("songdawenshumingcheng", etSdws.getText().toString());
                jsonObject.put("songdadidian", tvLocation.getText().toString());
                jsonObject.put("zhixingqingkuang", etZxqk.getText().toString());
                jsonObject.put("songdashijian", tvSdTime.getText().toString());
                jsonObject.put("songdafangshi", tvSdfs.getText().toString());
                // The switch is sent as the string "1" or "0"; initRec reads it back as the number
                // 1.
                if (swJq.isChecked()) {
                    jsonObject.put("juqian", "1");
                } else {
                    jsonObject.put("juqian", "0");
                }
                jsonObject.put("vlng", longitude);
                jsonObject.put("vlat", latitude);
                // Including "id" marks an update of the existing record; create mode leaves it
                // out.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                // The flag is true only for a new record that has attachments: a new record with
                // paths gives true, while any edit or an empty path string gives false.
                boolean add = !TextUtils.isEmpty(paths) && TextUtils.isEmpty(sourceid);
                jsonObject.put("vpath", paths);
                mvpPresenter.uploadHttp(add, ExecuteConstants.EXSONGDA, jsonObject.toString(), NodeDeliveryActivity.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        // Runs on the main thread. A null party also replaces resdataBean, but the shown name
        // changes only for a non-null one.
        resdataBean = event.getDataBean();
        if (resdataBean != null) {
            String mingcheng = resdataBean.getMingcheng();
            tvSsdr.setText(mingcheng);
        }
    }


    /**
     * The address text itself opens the location picker with request 1, the same as
     * tvSelectLocation. ButterKnife binds it here, and the view ignores taps while disabled.
     */
    @OnClick({R.id.tv_location})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_location:
                Intent intent = new Intent(NodeDeliveryActivity.this, LocationActivity.class);
                startActivityForResult(intent, 1);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Location updates were only registered in create mode, so detail mode skips the
        // unregister.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        // Pairs with the register in onCreate so no further events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
