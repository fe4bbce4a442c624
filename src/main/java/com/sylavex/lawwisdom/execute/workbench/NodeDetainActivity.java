/*
 * Drives a form that records a seizure-type node for a case: case, owner party, place, time, two
 * free-text fields and up to nine media attachments, sent to the server as one JSON object. An
 * intent carrying "sourceid" opens detail mode. In that mode the saved record is fetched into
 * data1 and copied into the views, inputs stay disabled until the title-bar menu toggles editing,
 * and the payload carries the record id. Without that extra the screen starts blank, and a
 * location listener fills in address and coordinates. Pickers return through onActivityResult and
 * EventBus into shared fields (caseBean, resdataBean, latitude, longitude, fujianlist). savaData
 * decides which attachments need uploading, and setFileList, which is also part of the presenter's
 * view interface, builds the JSON and passes it to the presenter's uploadHttp.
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

/**
 * 扣押
 */
public class NodeDetainActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {
    /**
     * Request code for the party picker; its result only sets the owner text, while the party data
     * itself arrives through handleEvent.
     */
    private static final int REQUEST_SELECT_PERSON = 1005;
    /**
     * Request code shared by tvSelectLocation and the ButterKnife tvLocation click; both open
     * LocationActivity and come back to the same result branch.
     */
    private static final int REQUEST_LOCATION = 1;
    /**
     * Request code for the subject-matter picker, whose result fills etKycc and sourceId.
     */
    private static final int REQUEST_SELECT_THE_SUBJECT_MATTER = 1012;

    /**
     * Opens case search. Its enabled state also tells the edit toggle whether the form is
     * currently editable.
     */
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.ll_syqr)
    LinearLayout llSyqr;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_syqr)
    TextView tvSyqr;
    @BindView(R.id.et_kycc)
    EditText etKycc;
    @BindView(R.id.et_zxqk)
    EditText etZxqk;
    @BindView(R.id.tv_ky_time)
    TextView tvKyTime;
    /**
     * Opens the presenter's time picker, which reports back through setDate.
     */
    @BindView(R.id.ll_ky_time)
    LinearLayout llkyXwTime;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Save button; it is disabled along with the inputs, so a save can't start while a detail
     * record is locked.
     */
    @BindView(R.id.tv_ky_save)
    TextView tvKySave;
    /**
     * Opens the subject-matter picker; it needs a case and an owner name to be set first.
     */
    @BindView(R.id.iv_ykcc)
    ImageView ivYkcc;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    private Unbinder bind;
    private Context mContext;
    private NodeCollectAdapter mAdapter;
    /**
     * Attachment list backing mAdapter. Index 0 is always the add placeholder. Entries loaded from
     * the server get type "0" and paths prefixed with Constants.HTTPIMAGEURL; newly picked ones
     * get type "1" and local paths.
     */
    private List<NodeBean> fujianlist;
    /**
     * Party sent as the single xgrs entry. It is rebuilt from the details response or replaced by
     * handleEvent, and setFileList reads it without a null check.
     */
    private RespondentBean.DataBean resdataBean;
    private String name;
    /**
     * Selected case; its id and anhao go into every payload and upload call. In detail mode
     * initRec rebuilds it from data1.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Non-null only in new mode, where initLocation creates it; onDestroy checks it to decide
     * whether to unregister from the location helper.
     */
    private BDAbstractLocationListener listen;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    /**
     * Only latitude and longitude reach the payload, as vlat and vlng; the position sent is read
     * from tvLocation's text, not from this field.
     */
    private String address;
    private String latitude;
    private String longitude;
    private NodeSelectBean.DataBean dataBean;
    /**
     * Node type from the intent; in detail mode it goes into the details query string.
     */
    private String jiedianleixing;
    /**
     * Id of the saved record. If present it selects detail mode, is used in the details query, and
     * is sent back as "id" so the save updates that record.
     */
    private String sourceid;
    /**
     * Details response. The edit toggle checks it, so before the response arrives, enabling
     * editing leaves attachment types unchanged.
     */
    private Chafen.DataBean data1;
    private PopupWindow avatorPopupWindow;
    private ArrayList<String> value1;
    private ArrayList<String> id;
    /**
     * Comma-joined ids from the subject-matter picker, sent back to it as the "nscdw" extra; not
     * to be confused with sourceid.
     */
    private String sourceId;
    private boolean isShowDetails = false; //外部跳转
    /**
     * In new mode this becomes true on the first tap of the placeholder; in detail mode only the
     * title-bar toggle changes it.
     */
    private boolean isCanEdit = false;//修改
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Local paths of every non-placeholder attachment, built on a new-record save and passed to
     * uploadOss.
     */
    private ArrayList<String> strings1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_detain);
        // Binding has to come after setContentView so the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        // Registration lets handleEvent receive the party chosen in the picker; onDestroy removes
        // it again.
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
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

            // In detail mode the menu acts as an edit on/off switch, with llAnhao's enabled state
            // as the current value.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row click handlers are attached only here in detail mode, so nothing
                    // responds to taps until the menu is used.
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Locking sets every entry to type "0", the placeholder included, then
                        // redraws so the adapter reflects the change.
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            // Entries switch to type "1" only when data1 has loaded and its
                            // getNewIcon is "0"; otherwise the list keeps its current types.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The fetch runs asynchronously. initbianji(false) keeps the empty form disabled until
            // the user unlocks it.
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
            // In new mode, location updates and the click handlers start at once, because the form
            // is editable from the start.
            initLocation();
            initListen();
        }
        // Creates fujianlist and mAdapter in both modes; initRec, reached from the details
        // response, appends to this list and refreshes this adapter.
        initAdapter();
    }

    /**
     * Loads the saved record, fills the form through initRec on success, and on failure only
     * closes the progress dialog, leaving the form blank.
     */
    private void getDetailsSsummon() {
        showDialog();
        // The query is built by concatenation; for example, type "X" and id "Y" give
        // "?jiedianleixing=X&id=Y".
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS + "?jiedianleixing=" + jiedianleixing + "&id=" + sourceid, new BeanCallBack<Chafen>() {
            @Override
            public void onSuccess(Chafen chafen) {
                disDialog();
                data1 = chafen.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, Chafen.class);
    }
    /**
     * Copies the details response into the shared fields and views so that a later save sends the
     * same case, party and location unless the user changes them.
     */
    private void initRec() {
        // caseBean is rebuilt from only the case id and anhao, which are the two values
        // setFileList and the upload calls read from it.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(this.data1.getAnjianbiaoshi(), this.data1.getAnhao());
        address = this.data1.getPosition();
        latitude = this.data1.getVlat();
        longitude = this.data1.getVlng();
        // A party bean is created even when xgrs is empty, so setFileList can still read it; in
        // that case its values are left unset.
        resdataBean = new RespondentBean.DataBean();
        // Only the first xgrs entry is used, matching the one-entry array that setFileList sends.
        if (this.data1.getXgrs() != null && this.data1.getXgrs().size() > 0) {
            resdataBean.setDangshirenfalvdiwei(this.data1.getXgrs().get(0).getDangshirenfalvdiwei());
            resdataBean.setMingcheng(this.data1.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiweiText(this.data1.getXgrs().get(0).getDangshirenfalvdiweitext());
        }

        tvAh.setText(this.data1.getAnhao());
        if (this.data1.getXgrs() != null && this.data1.getXgrs().size() > 0) {
            tvSyqr.setText(this.data1.getXgrs().get(0).getName());
        }
        tvLocation.setText(this.data1.getPosition());
        tvKyTime.setText(this.data1.getShijian());
        etKycc.setText(this.data1.getCaichan());
        etZxqk.setText(this.data1.getZhixingqingkuang());
        // vpath is split into server-relative paths. Each is stored with the HTTPIMAGEURL prefix
        // and type "0"; for example, "a.jpg" becomes HTTPIMAGEURL + "a.jpg". savaData later uses
        // that prefix to separate existing files from new ones.
        List<String> listFormStr = LawUtils.getListFormStr(this.data1.getVpath());
        if(listFormStr.size()>0){
            for (String s : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL+s,"0"));
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        // This placeholder entry stays at position 0. Clicks on position 0 open the media picker,
        // and savaData skips it when uploading.
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        // Attachments are shown in a five-column vertical grid.
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In detail mode the placeholder opens the picker only while editing; taps on
                // other entries do nothing here.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // The limit counts the placeholder. With 8 files the size is 9 and the
                        // picker opens; with 9 files the size is 10 and the limit toast appears,
                        // so at most nine files can be added.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(NodeDetainActivity.this);
                            showClickDialog();
                        } else {
                            ToastUtils.showToast("最多只能选取9个材料");
                        }
                    }
                } else {
                    if (position == 0) {
                        if (mAdapter != null) {
                            // In new mode the first placeholder tap also turns on delete mode in
                            // the adapter.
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
                // Removes the tapped entry straight from the shared list; later entries shift down
                // one index.
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored. Every media branch adds entries with type "1",
        // marking them as local files that need uploading.
        if (resultCode == RESULT_OK) {
            // Voice recorder result, launched from option 3 of the media popup; it returns one
            // path under the "IMG_LIST" key.
            if (requestCode == 1003) {
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"),"1"));
                }
                mAdapter.notifyDataSetChanged();

            } else if (requestCode == 1006) {// 照相
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"),"1"));
                }
                mAdapter.notifyDataSetChanged();

            } else if (requestCode == 1001) {// 视频
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"),"1"));
                }
                mAdapter.notifyDataSetChanged();

            } else if (requestCode == 1002) {// 相册
                // Album result, launched from option 0, which returns several paths at once.
                ArrayList<String> imgList = data
                        .getStringArrayListExtra("IMG_LIST");
                for (int i = 0; i < imgList.size(); i++) {
                    fujianlist.add(new NodeBean(imgList.get(i),"1"));
                }

                mAdapter.notifyDataSetChanged();

            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {//选择案件
                caseBean = data
                        .getParcelableExtra("caseInfo");
                // A new case number clears the owner text, because the chosen owner belonged to
                // the previous case.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvSyqr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());

            } else if (requestCode == REQUEST_LOCATION) {
                if (data != null) {
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    tvLocation.setText(address);
                }
            } else if (requestCode == 2) {//地址
                if (data != null) {
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                }
            } else if (requestCode == 1007) {

            } else if (requestCode == REQUEST_SELECT_PERSON) {
                if (data != null) {
                    name = data.getStringExtra("name");
                    if (name != null) {
                        tvSyqr.setText(name);
                    } else {
                        tvSyqr.setText("");
                    }
                }
            } else if (requestCode == REQUEST_SELECT_THE_SUBJECT_MATTER) {
                //选择标的物返回
                if (data != null) {
                    // Both extras are read as raw lists, and either may be absent, in which case
                    // its branch below is skipped.
                    value1 = (ArrayList) data.getSerializableExtra("value");
                    id = (ArrayList) data.getSerializableExtra("id");

                    StringBuffer buf1 = new StringBuffer();
                    if (value1 != null) {
                        for (int i = 0; i < value1.size(); i++) {
                            // Trimmed values are joined with commas and the trailing comma is
                            // dropped, so ["A ", "B"] becomes "A,B". An empty list leaves the
                            // buffer empty and clears etKycc.
                            buf1.append(value1.get(i).toString().trim() + ",");
                        }
                        if (!TextUtils.isEmpty(buf1)) {
                            String sMsg1 = buf1.substring(0, buf1.length() - 1).toString();
                            etKycc.setText(sMsg1);
                        } else {
                            etKycc.setText("");
                        }
                    }
                    StringBuffer buf2 = new StringBuffer();
                    if (id != null) {
                        for (int i = 0; i < id.size(); i++) {
                            buf2.append(id.get(i).toString().trim() + ",");
                        }
                        if (!TextUtils.isEmpty(buf2)) {
                            // The ids are joined the same way; for example, ["1", "2"] gives
                            // "1,2", and an empty list gives "".
                            sourceId = buf2.substring(0, buf2.length() - 1).toString();

                        } else {
                            sourceId = "";
                        }
                    }
                }
            }
        }
    }

    // 点击弹出选择
    private void showClickDialog() {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.pop_show_select_media, null);

        // The popup fills the screen. Its "view" area works as a backdrop that dismisses it when
        // tapped.
        avatorPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体需要软键盘
        avatorPopupWindow.setFocusable(true);
        // 设置点击空白处消失
        avatorPopupWindow.setOutsideTouchable(true);
        // 设置能使用窗体的点击事件
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);

        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 点击弹窗separate的空白区域关闭弹窗
        View separate = view.findViewById(R.id.view);
        separate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });

        // Titles and icons are paired by index; the loop below relies on both arrays holding four
        // items.
        String[] function_title = {"从相册中选择", "拍照", "视频", "语音"};
        int[] function_icon = new int[]{R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView recycle = view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> selectList = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean functionIconNameBean = new FunctionIconNameBean();
            functionIconNameBean.setTitle(function_title[i]);
            functionIconNameBean.setIcon(function_icon[i]);
            selectList.add(functionIconNameBean);
        }
        NodeSelectMediaAdapter mediaAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, selectList);
        recycle.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                // Item positions map to request codes: 0 album 1002, 1 photo 1006, 2 video 1001, 3
                // voice 1003. onActivityResult uses the same codes.
                switch (position) {
                    case 0://相册
                        // The permission request completes asynchronously; the popup is dismissed
                        // right after the request is issued, without waiting for the answer.
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        //从相册选取
                                        Intent intent=new Intent(mContext,LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview",true);
                                        // The album limit is the remaining room. With the
                                        // placeholder and 3 files, the size is 4, so 6 more can be
                                        // picked, for a total of nine files.
                                        intent.putExtra("maxPicSelect",10-fujianlist.size());
                                        startActivityForResult(intent,1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }

                                });
                        break;
                    case 1://照相
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, FastCameraActivity.class);
                                        // Each media option asks for exactly the permissions that
                                        // its screen needs, and it shows the permission prompt
                                        // toast if any are refused.
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }

                                });
                        break;
                    case 2: //视频
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1001);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }

                                });
                        break;
                    case 3: //语音
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                        // The recorder is told not to upload on its own, since
                                        // attachments are uploaded when the form is saved.
                                        intent.putExtra("is_upload_osss",false);
                                        startActivityForResult(intent, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }

                                });
                        break;
                    default:
                        break;
                }
                avatorPopupWindow.dismiss();

            }
        });
        // Shows the popup anchored to the bottom centre of the screen.
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    /**
     * Enables or disables every input row and the save button together. Disabled views don't
     * deliver clicks, so this also turns off the Rx and ButterKnife click handlers. The attachment
     * grid is not covered here and uses isCanEdit instead.
     */
    private void initbianji(boolean isCanEdit) {
        llAnhao.setEnabled(isCanEdit);
        llSyqr.setEnabled(isCanEdit);
        tvLocation.setEnabled(isCanEdit);
        tvSelectLocation.setEnabled(isCanEdit);
        etKycc.setEnabled(isCanEdit);
        etZxqk.setEnabled(isCanEdit);
        llkyXwTime.setEnabled(isCanEdit);
        tvKySave.setEnabled(isCanEdit);
    }

    /**
     * Only updates values the location result actually has. The address is used only when it is
     * non-empty and does not contain the text "null", and each coordinate only when it is
     * non-zero. All three are skipped when getAddress() is null.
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
                            }
                        }
                        if (bdLocation.getLatitude() != 0) {
                            latitude = "" + bdLocation.getLatitude();
                        }
                        if (bdLocation.getLongitude() != 0) {
                            longitude = "" + bdLocation.getLongitude();
                        }
                    }
                }
            }
        };
        // Registers with the shared location helper; onDestroy unregisters it.
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }


    @Override
    protected NodeCollectAddPresent createPresenter() {
        // MvpActivity stores this presenter as mvpPresenter, which the handlers and save logic
        // call.
        return new NodeCollectAddPresent(this);
    }

    private void initListen() {
        // Each row handler takes only the first click in any two-second window, so a double tap
        // doesn't open two screens. addDisposable hands the subscription to the base class.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected", true);
                    intent.putExtra("isNode", true);

                    startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
                }));
        addDisposable(RxView.clicks(llSyqr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    // Choosing an owner needs a case number first; the case bean is passed so the
                    // picker can list that case's parties.
                    if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                        Intent intent = new Intent(this, NodeCollectSelectDSRActivity.class);
                        if (caseBean != null) {
                            intent.putExtra("caseBean", caseBean);
                        } else {
                            CustomToast.showToastMultipleClicks("请先选择案号");
                        }
                        // The current owner name, when set, is passed to the picker as "name".
                        if (!TextUtils.isEmpty(tvSyqr.getText().toString())) {
                            intent.putExtra("name", tvSyqr.getText().toString());
                        }
                        startActivityForResult(intent, REQUEST_SELECT_PERSON);

                    } else {
                        CustomToast.showToastMultipleClicks("请先选择案号");
                    }

                }));
        addDisposable(RxView.clicks(tvSelectLocation).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(this, LocationActivity.class);
                    startActivityForResult(intent, REQUEST_LOCATION);
                }));

        addDisposable(RxView.clicks(tvKySave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    savaData();
                }));
        addDisposable(RxView.clicks(llkyXwTime).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    // Flag 1 is passed to the presenter, which answers through setDate with the
                    // chosen date.
                    mvpPresenter.selectTime(mContext, 1);
                }));
        addDisposable(RxView.clicks(ivYkcc).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String nscdw = tvSyqr.getText().toString();
                    Intent intent = new Intent(this, NodeTosearchthesubjectmatterActivity.class);
                    // The earlier picker ids go back as "nscdw", and strings goes in as "value".
                    intent.putExtra("nscdw", sourceId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("value", strings);
                    intent.putExtras(bundle);
                    // The picker opens only when both a case and an owner name are set; otherwise
                    // a toast names the missing one.
                    if (caseBean != null) {
                        intent.putExtra("anjianbiaoshi", caseBean.getId());
                        if (!TextUtils.isEmpty(nscdw)) {
                            intent.putExtra("executedName", nscdw);
                            startActivityForResult(intent, REQUEST_SELECT_THE_SUBJECT_MATTER);

                        } else {
                            ToastUtils.showToast("请选择所有权人");
                        }

                    } else {
                        ToastUtils.showToast("请先选择案号");
                    }
                }));


    }

    /**
     * Checks the case, owner, place and time in that order, and stops at the first empty one with
     * a toast. It then either submits directly or asks the presenter to upload files first.
     */
    private void savaData() {
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvSyqr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择所有权人");
            return;
        }
        if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写扣押地点");
            return;
        }
        if (TextUtils.isEmpty(tvKyTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择扣押时间");
            return;
        }
        if (isShowDetails) {
            //编辑过后的oss上传方法
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Index 0 is always the "add" placeholder created in initAdapter, so it is skipped
                // when the remaining paths are collected. fujianlist keeps the placeholder.
                final ArrayList<String> filelist = new ArrayList<>();
                final ArrayList<String> nofiles = new ArrayList<>();
                for (int y = 1; y < fujianlist.size(); y++) {
                    // Existing server files are recognised by the HTTPIMAGEURL prefix and stripped
                    // back to relative paths; any other path is a new local file. For example,
                    // HTTPIMAGEURL + "a.jpg" becomes "a.jpg", while a local path goes into
                    // nofiles.
                    if (fujianlist.get(y).getPath().contains(Constants.HTTPIMAGEURL)) {
                        filelist.add(fujianlist.get(y).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        nofiles.add(fujianlist.get(y).getPath());
                    }
                }
                if (nofiles.size() == 0) {
                    // With no new files, the relative paths are joined with commas, for example
                    // "a.jpg,b.jpg", and submitted without an upload.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int y = 0; y < filelist.size(); y++) {
                        stringBuilder.append(filelist.get(y));
                        if (y != filelist.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    setFileList(stringBuilder.toString());
                } else {
                    // With new files, the presenter gets both the kept server paths and the local
                    // ones to upload.
                    mvpPresenter.editOss(mContext, filelist, nofiles, caseBean.getAnhao());
                }
            }
        } else {
            //新增
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                strings1 = new ArrayList<>();
                // On a new record every attachment is local, so all paths after the placeholder
                // are uploaded.
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings1.add(fujianlist.get(i).getPath());
                }
                mvpPresenter.uploadOss(mContext, strings1, caseBean.getAnhao());
            }
        }


    }

    @Override
    public void setDate(Date date, int flag) {
        // The formatted value is shown and later sent unchanged as "shijian"; the flag is not
        // used.
        String time = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        tvKyTime.setText(time);
    }

    @Override
    public void setFileList(final String paths) {
        // Runs on the UI thread because it reads view text and shows the progress dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                boolean isNeedLoadFile = false;
                JSONObject jsonObject = new JSONObject();
                // caseBean and resdataBean must both be set by now; savaData's checks of the case
                // and owner text come before this call.
                jsonObject.put("anjianbiaoshi", caseBean.getId());
                jsonObject.put("anhao", caseBean.getAnhao());
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("name", resdataBean.getMingcheng());
                jsonObject1.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                jsonObject1.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                jsonObject1.put("type", resdataBean.getPartyType());
                // xgrs always holds exactly one party, built from resdataBean.
                jsonArray.add(jsonObject1);
                jsonObject.put("xgrs", jsonArray);
                jsonObject.put("position", tvLocation.getText().toString());
                jsonObject.put("shijian", tvKyTime.getText().toString());
                jsonObject.put("caichan", etKycc.getText().toString());
                jsonObject.put("zhixingqingkuang", etZxqk.getText().toString());
                jsonObject.put("suoyouquanren", tvSyqr.getText().toString());

                jsonObject.put("vlng", longitude);
                jsonObject.put("vlat", latitude);
                // The record type is fixed at "1"; the xgrs party carries its own type from
                // getPartyType.
                jsonObject.put("type", "1");

                // When editing, the record id is sent and isNeedLoadFile stays false. On a new
                // record, the flag is true only when vpath is non-empty.
                if (!TextUtils.isEmpty(sourceid)) {//被编辑修改的双查表有sourceId
                    jsonObject.put("id", sourceid);
                }else{
                    isNeedLoadFile = !TextUtils.isEmpty(paths);
                }
                jsonObject.put("vpath", paths);
                // The presenter posts the JSON to the EXCHAFENKOUYA endpoint, with this activity
                // as the view.
                mvpPresenter.uploadHttp(isNeedLoadFile, ExecuteConstants.EXCHAFENKOUYA, jsonObject.toString(), NodeDetainActivity.this);

            }
        });

    }

    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {

        // The event's bean replaces the current party even when it is null; the owner text is
        // updated only for a non-null bean.
        resdataBean = carrier.getDataBean();
        if (resdataBean != null) {
            String mingcheng = resdataBean.getMingcheng();
            tvSyqr.setText(mingcheng);


        }
    }

    @OnClick({R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                Intent intent = new Intent(this, LocationActivity.class);
                startActivityForResult(intent, REQUEST_LOCATION);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Listener removal and EventBus unregistration pair with the registrations made in
        // initLocation and onCreate.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (listen != null) {
            // Only new mode registered a listener, so detail mode skips this call.
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        EventBus.getDefault().unregister(this);

    }
}
