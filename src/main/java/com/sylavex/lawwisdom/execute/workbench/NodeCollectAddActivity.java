/*
 * Screen for adding, or viewing and editing, a node-collection record for a case: the user picks a
 * case number, a respondent, a location, start and end times, a reason and up to nine media
 * attachments, then saves. Started with a "sourceid" extra, it loads an existing record over HTTP
 * and shows it read-only, and the top-right menu toggles editing. Started without one, the form
 * begins blank and a location listener prefills the address. Picker screens report back through
 * onActivityResult by request code, and a respondent can also arrive over EventBus. Saving
 * validates the form in savaData, hands local files to the presenter for upload, and builds the
 * JSON body in setFileList, a NodeCollectView method that savaData also calls directly when
 * nothing new needs uploading.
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

import androidx.annotation.NonNull;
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
 * 节点采集添加
 */
public class NodeCollectAddActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {

    @BindView(R.id.topView)
    TopViewLayout topView;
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
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Adapter over fujianlist; after any change to that list it needs notifyDataSetChanged before
     * the grid shows it.
     */
    private NodeCollectAdapter mAdapter;
    private Context mContext;
    /**
     * Local file paths gathered by savaData in add mode, without the add tile, and handed to the
     * presenter's uploadOss.
     */
    private ArrayList<String> strings;
    private PopupWindow avatorPopupWindow;
    /**
     * Respondent name most recently returned by the respondent picker (request 1005).
     */
    private String name;
    /**
     * Attachment list shared by the grid, onActivityResult, initRec and savaData, with the add
     * tile always at index 0.
     */
    private List<NodeBean> fujianlist;
    private Unbinder bind;
    /**
     * Selected case; setFileList reads its id and case number. It comes from the case picker in
     * add mode and from the loaded record in details mode.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Respondent sent as the single "xgrs" entry. It is filled by handleEvent or, in details mode,
     * by initRec.
     */
    private RespondentBean.DataBean resdataBean;
    /**
     * Node type passed in by the caller; only its label is used, for the title in details mode.
     */
    private NodeSelectBean.DataBean dataBean;
    /**
     * Fixed in onCreate: true when a "sourceid" extra is present. It selects details or add
     * behaviour throughout.
     */
    private boolean isShowDetails = false;
    /**
     * Id of the record being viewed. When it is non-empty, setFileList adds it as "id" and never
     * treats the save as an insert.
     */
    private String sourceid;
    private String jiedianleixing;
    /**
     * Loaded record, null until the details request succeeds. The edit toggle checks it before
     * retagging attachments.
     */
    private Detailsbean.DataBean data1;
    /**
     * Whether tapping the add tile may open the media chooser in details mode. The add tile in add
     * mode also sets it to true.
     */
    private boolean isCanEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_node_collect_add_activity);
        ButterKnife.bind(this);
        // The Unbinder returned by this second bind is the one released in onDestroy.
        bind = ButterKnife.bind(this);
        mContext = this;
        // Needed for handleEvent to receive respondent events; onDestroy unregisters the activity.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        if (getIntent().hasExtra("sourceid")) {
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
            isShowDetails = true;
        }//携带sourceid时为详情模式
        // In details mode the form starts read-only and click handlers are not bound until the
        // edit menu is tapped.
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
                    // Click handlers are attached only from here in details mode, so the inputs do
                    // nothing before the first tap. Each tap calls initListen again.
                    initListen();
                    // The enabled state of llAnhao doubles as the edit flag: enabled means the
                    // form is editable, so this tap locks it again.
                    if (llAnhao.isEnabled()) {
                        initbukedianji();
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Tags every entry "0", the add tile included.
                        for (int i = 0; i < fujianlist.size(); i++)
                            fujianlist.get(i).setType("0");
                    } else {
                        initkedianji();
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        // Retags entries "1" only when the record's newIcon is "0". Otherwise the
                        // tags stay unchanged.
                        for (int i = 0; i < fujianlist.size(); i++)
                            if (data1 != null && "0".equals(data1.getNewIcon()))
                                fujianlist.get(i).setType("1");


                    }
                    // Redraws the grid so the adapter picks up the changed tags.
                    mAdapter.notifyDataSetChanged();
                }
            });//不可编辑时，显示编辑按钮
            //详情数据填充
            getDetailsSsummon();

            // Starts the form locked; the edit menu unlocks it.
            initbukedianji();

        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
            }
            // Only add mode tracks the device location, so only here does listen become non-null.
            initLocation();
            initListen();
        }
        // Builds fujianlist and mAdapter. initRec relies on both, so this has to run before the
        // detail response is handled.
        initAdapter();

    }


    private void getDetailsSsummon() {
        showDialog();
        // Passes the node type and record id as query parameters, appended as they are with no
        // encoding.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS + "?jiedianleixing=" + jiedianleixing + "&id=" + sourceid, new BeanCallBack<Detailsbean>() {
            @Override
            public void onSuccess(Detailsbean detailsbean) {
                disDialog();
                // Keeps the record for initRec and for the newIcon check in the edit toggle.
                NodeCollectAddActivity.this.data1 = detailsbean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // On failure only the dialog is dismissed, and the form stays empty.
                disDialog();
            }
        }, Detailsbean.class);
    }


    /**
     * Location sent on save. It is set from the loaded record, the location picker (request 1) or
     * the live location listener, whichever wrote last.
     */
    String address, latitude, longitude;

    private void initRec() {
        // Rebuilds the case from the record's ajbs and ah so that saving and the respondent picker
        // can use it as in add mode.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAjbs(), data1.getAh());
        address = data1.getPosition();
        latitude = data1.getLat();
        longitude = data1.getLng();
        resdataBean = new RespondentBean.DataBean();
        // Only the first related party of the record is shown and kept for saving.
        if (data1.getXgrs() != null && data1.getXgrs().size() > 0) {
            resdataBean.setDangshirenfalvdiwei(data1.getXgrs().get(0).getDangshirenfalvdiwei());
            resdataBean.setMingcheng(data1.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiweiText(data1.getXgrs().get(0).getDangshirenfalvdiweitext());
            tvBzxr.setText(data1.getXgrs().get(0).getName());
        }
        tvAh.setText(data1.getAh());
        tvLocation.setText(data1.getPosition());
        // The record's create and modify times fill the start and end fields.
        tvStartTime.setText(data1.getCreateTime());
        tvEndTime.setText(data1.getModifyTime());
        etReason.setText(data1.getYuanyin());
        // Each entry returned for the record's fujian field is stored with the
        // Constants.HTTPIMAGEURL prefix and tag "0". savaData uses that prefix to tell fetched
        // files from newly added local ones.
        List<String> guidList = LawUtils.getListFormStr(data1.getFujian());
        if (guidList.size() > 0) {
            for (String str : guidList)
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + str, "0"));
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override

    protected NodeCollectAddPresent createPresenter() {
        return new NodeCollectAddPresent(this);
    }


    private void initListen() {
        /*案号*/
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ex -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));
        /*被执行人*/
        addDisposable(RxView.clicks(llBzxr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ex -> {
            // The respondent picker needs a case. It opens only once the case-number field has
            // text.
            if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                Intent intent = new Intent(NodeCollectAddActivity.this, NodeCollectSelectDSRActivity.class);
                if (caseBean != null) {
                    intent.putExtra("caseBean", caseBean);
                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
                // Passes the current name so the picker can show it as chosen.
                if (!TextUtils.isEmpty(tvBzxr.getText().toString())) {
                    intent.putExtra("name", tvBzxr.getText().toString());
                }
                startActivityForResult(intent, 1005);
            } else {
                CustomToast.showToastMultipleClicks("请先选择案号");
            }

        }));
        /*位置*/
        addDisposable(RxView.clicks(tvSelectLocation).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ex -> {
            Intent mIntent = new Intent(this, LocationActivity.class);
            // Request code 1 is shared with the tv_location click handler. Both results are
            // handled in the same branch.
            startActivityForResult(mIntent, 1);
        }));
        /*开始时间*/
        addDisposable(RxView.clicks(llStartTime).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ex -> {
            SoftKeyboardUtils.hideSoftKeyboard(NodeCollectAddActivity.this);
            // The presenter shows the time picker and reports back through setDate; the 1 marks
            // the start time and 2 the end time.
            mvpPresenter.selectTime(mContext, 1);
        }));
        /*结束时间*/
        addDisposable(RxView.clicks(llEndTime).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ex -> {
            SoftKeyboardUtils.hideSoftKeyboard(NodeCollectAddActivity.this);
            mvpPresenter.selectTime(mContext, 2);
        }));
        /*保存*/
        addDisposable(RxView.clicks(tvSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(ex -> {
            // savaData runs its checks first and sends nothing if any field is empty.
            savaData();
        }));

    }


    /**
     * Locks every input and the save button for read-only display.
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
    }

    /**
     * Unlocks the same views that initbukedianji locks.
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
    }

    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // Index 0 is always the "add" tile, an empty placeholder rather than a real attachment.
        // The size checks below count it, and the save paths skip it when uploading.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Five columns, so the add tile plus nine attachments fill two rows.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, LinearLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In details mode the add tile opens the chooser only while editing, and taps on
                // other items are ignored.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // The limit counts the tile: size 9 means eight attachments, so one more
                        // is allowed, and size 10, or nine attachments, shows the limit toast.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(NodeCollectAddActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    if (position == 0) {
                        if (mAdapter != null) {
                            // In add mode, the first tap on the add tile also turns on the
                            // adapter's delete mode.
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
                // Removes whichever item's child view was clicked, by its adapter position, then
                // redraws the grid.
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // listen is set only by initLocation, so only in add mode is there a location listener to
        // unregister.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }

        EventBus.getDefault().unregister(this);
    }

    private void showClickDialog() {
        // A new popup and list are built on every call. The shared background view dismisses it.
        View popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(popupWindowView);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View viewbg = popupWindowView.findViewById(R.id.view);
        viewbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });
        // Position in these arrays maps to the switch below: 0 gallery, 1 photo, 2 video, 3 voice.
        String[] names = new String[]{"从相册中选择", "拍照", "视频", "语音",};
        int[] icon = new int[]{R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recycle = popupWindowView.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> functionIconNameBeans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean functionIconNameBean = new FunctionIconNameBean();
            functionIconNameBean.setTitle(names[i]);
            functionIconNameBean.setIcon(icon[i]);
            functionIconNameBeans.add(functionIconNameBean);
        }
        NodeSelectMediaAdapter mAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, functionIconNameBeans);
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        // Each option first requests its permissions through PermissionX. The
                        // screen opens only if all are granted; otherwise a prompt is shown.
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                intent.putExtra("is_interview", true);
                                // Caps the gallery pick so the total stays at nine: with only the
                                // tile present (size 1) up to 9 may be chosen, and with size 9
                                // only 1.
                                intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                startActivityForResult(intent, 1002);
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

                        break;
                    case 1:
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) -> {
                            if (allGranted) {
                                Intent in = new Intent(mContext, FastCameraActivity.class);
                                in.putExtra("isBack", true);
                                startActivityForResult(in, 1006);

                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

                        break;

                    case 2:
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) -> {
                            if (allGranted) {
                                Intent in = new Intent(mContext, VideoCameraActivity.class);
                                in.putExtra("isBack", true);
                                startActivityForResult(in, 1001);
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

                        break;
                    case 3:
                        PermissionX.init(((FragmentActivity) mContext)).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request((boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) -> {
                            if (allGranted) {
                                Intent voice = new Intent(mContext, NewRecoderActivity.class);
                                // Asks the recorder not to upload the file itself; savaData
                                // uploads it along with the other attachments.
                                voice.putExtra("is_upload_osss", false);
                                startActivityForResult(voice, 1003);
                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

                        break;
                    default:
                        break;
                }
                // The popup closes at once. The permission result arrives later and opens the
                // chosen screen then.
                avatorPopupWindow.dismiss();
            }
        });
        avatorPopupWindow.showAtLocation(popupWindowView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Cancelled pickers leave the form as it was.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1003) {//语音
                if (data.hasExtra("IMG_LIST")) {
                    // Newly captured files are added with tag "1" and their local path, which
                    // savaData treats as new uploads.
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1006) {//拍照
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) {
                if (data.hasExtra("take_video")) {//视频
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1002) {//相册选图
                // Every path from the gallery is appended after the existing attachments, in
                // order.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < stringArrayListExtra.size(); i++) {
                    fujianlist.add(new NodeBean(stringArrayListExtra.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                caseBean = data.getParcelableExtra("caseInfo");
                // A different case clears the respondent, since it belonged to the old case.
                // Re-picking the same case keeps it.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvBzxr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if (requestCode == 1) {
                // Overrides any location from the listener or the loaded record with the picked
                // one.
                if (data != null) {
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    tvLocation.setText(address);
                }
            } else if (requestCode == 1005) {
                if (data != null) {
                    name = data.getStringExtra("name");
                    // A null name clears the field, so a respondent must be picked again before
                    // saving.
                    if (name != null) {
                        tvBzxr.setText(name);
                    } else {
                        tvBzxr.setText("");
                    }
                }
            }

        }
    }

    BDAbstractLocationListener listen;

    public void initLocation() {

        // Receives location fixes from the shared ExecuteLocationUtils instance.
        listen = new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Fixes with no address object are ignored entirely.
                if (bdLocation == null || bdLocation.getAddress() == null) {
                    return;
                }
                // Addresses that are blank or contain "null" are skipped, so an earlier good
                // address stays in place.
                if (!TextUtils.isEmpty(bdLocation.getAddress().address) && !bdLocation.getAddress().address.contains("null")) {
                    NodeCollectAddActivity.this.address = bdLocation.getAddress().address;
                    NodeCollectAddActivity.this.tvLocation.setText(address);
                }
                // A zero coordinate is skipped, so the last non-zero value, or one from the
                // picker, is kept.
                if (bdLocation.getLatitude() != 0)
                    NodeCollectAddActivity.this.latitude = bdLocation.getLatitude() + "";
                if (bdLocation.getLongitude() != 0)
                    NodeCollectAddActivity.this.longitude = bdLocation.getLongitude() + "";

            }
        };
        ExecuteLocationUtils.getInstace().registerListener(listen);


    }

    @Override
    public void setDate(Date date, int timeType) {
        // Both fields use the "yyyy-MM-dd HH:mm:ss" format, and the same format string is passed
        // to Utils.comparDateStr.
        String formatTime = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        // Type 1 compares the new start against the current end, and otherwise the current start
        // against the new end. When comparDateStr returns false a toast is shown and the field
        // keeps its old value.
        if (timeType == 1) {//起始日期
            if (!Utils.comparDateStr(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm:ss")) {
                CustomToast.showToastMultipleClicks("开始时间不得晚于结束时间");
                return;
            }
            tvStartTime.setText(formatTime);
        } else {//结束时间
            if (!Utils.comparDateStr(tvStartTime.getText().toString(), DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")) {
                CustomToast.showToastMultipleClicks("结束时间不得早于开始时间");
                return;
            }
            tvEndTime.setText(formatTime);
        }

    }


    @Override
    public void setFileList(String fileList) {
        // Reads views and starts the dialog, so it is posted to the UI thread whatever thread
        // calls it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                // The case id and case number come from caseBean, set by the case picker or by
                // initRec.
                jsonObject.put("ajbs", caseBean.getId());
                jsonObject.put("ah", caseBean.getAnhao());
                JSONArray jsonArray = new JSONArray();
                JSONObject xgrsjsonObject = new JSONObject();
                // The respondent is sent as a one-element "xgrs" array built from resdataBean.
                xgrsjsonObject.put("name", resdataBean.getMingcheng());
                xgrsjsonObject.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                xgrsjsonObject.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                jsonArray.add(xgrsjsonObject);
                jsonObject.put("xgrs", jsonArray);
                jsonObject.put("position", NodeCollectAddActivity.this.address);
                jsonObject.put("lng", longitude);
                jsonObject.put("lat", latitude);
                jsonObject.put("ksrq", tvStartTime.getText().toString());
                jsonObject.put("jsrq", tvEndTime.getText().toString());
                jsonObject.put("yuanyin", etReason.getText().toString());
                jsonObject.put("cslx", "1");
                // Only an edited record carries its id.
                if (!TextUtils.isEmpty(sourceid))
                    jsonObject.put("id", sourceid);
                boolean isInsert = false;
                // Example: a new record with attachments posts with true; a new record with none,
                // or any edit, posts with false.
                if (!TextUtils.isEmpty(fileList) && TextUtils.isEmpty(sourceid))
                    isInsert = true;
                // fileList is a comma-separated list of ids, or empty when there are no
                // attachments.
                jsonObject.put("fujian", fileList);
                if (isInsert)
                    mvpPresenter.uploadHttp(true, ExecuteConstants.EXENFORCEMENTMEASURES, jsonObject.toString(), NodeCollectAddActivity.this);
                else
                    mvpPresenter.uploadHttp(false, ExecuteConstants.EXENFORCEMENTMEASURES, jsonObject.toString(), NodeCollectAddActivity.this);
            }
        });

    }

    public void savaData() {
        // Fields are checked top to bottom. The first empty one shows its toast and stops the
        // save.
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvBzxr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择被拘传人");
            return;
        }
        if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写拘传地点");
            return;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择拘传开始日期");
            return;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择拘传结束日期");
            return;
        }
        if (TextUtils.isEmpty(etReason.getText().toString())) {
            CustomToast.showToastMultipleClicks("请填写拘传原因");
            return;
        }
        if (isShowDetails) {
            // Size 1 means only the add tile, so the save goes straight to setFileList with no
            // attachments.
            if (fujianlist.size() == 1) {//不填写附件
                setFileList("");
            } else {
                // The loop skips the add tile at index 0 so that only real attachment paths are
                // sorted and uploaded. The list keeps its tile.
                ArrayList<String> oldfiles = new ArrayList<>();
                ArrayList<String> newfiles = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    // A path carrying the Constants.HTTPIMAGEURL prefix came from the server, so
                    // the prefix is stripped back to its id. Example: prefix+"abc" becomes "abc".
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        String mpath = fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, "");
                        oldfiles.add(mpath);
                    } else {
                        newfiles.add(fujianlist.get(i).getPath());
                    }
                }
                // With only existing files, the ids are joined with commas and no separator after
                // the last. Example: ["a","b"] gives "a,b".
                if (newfiles.size() == 0) {//不包含上传oss
                    StringBuilder guids = new StringBuilder();
                    for (int i = 0; i < oldfiles.size(); i++) {
                        guids.append(oldfiles.get(i));
                        if (i != oldfiles.size() - 1) {
                            guids.append(",");
                        }
                    }
                    setFileList(guids.toString());
                } else {
                    // Local files need uploading, so the presenter gets both the kept ids and the
                    // new paths.
                    mvpPresenter.editOss(mContext, oldfiles, newfiles, caseBean.getAnhao());
                }
            }
        } else {
            if (fujianlist.size() == 1) {//不填写附件
                setFileList("");
            } else {
                // In add mode every attachment is a local path, all of it sent for upload.
                strings = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings.add(fujianlist.get(i).getPath());
                }
                mvpPresenter.uploadOss(mContext, strings, caseBean.getAnhao());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier Object) {
        // Replaces resdataBean with the carrier's bean, null included. setFileList reads it for
        // the "xgrs" entry.
        resdataBean = Object.getDataBean();
        if (resdataBean != null) {
            String mingcheng = resdataBean.getMingcheng();
            tvBzxr.setText(mingcheng);
        }

    }

    @OnClick(R.id.tv_location)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                Intent mIntent = new Intent(this, LocationActivity.class);
                startActivityForResult(mIntent, 1);
                break;
        }
    }
}
