/*
 * Lets a user record an interview (约谈) node for an execution case, either creating a new record or
 * opening an existing one by id to view and edit it. onCreate picks the mode: with a "sourceid"
 * extra it loads the record from the server and keeps the form disabled until the top-right edit
 * button is pressed; otherwise it takes the case from the intent and starts listening for the
 * device location. Pickers for case, respondent, place, times and media are opened with
 * startActivityForResult, and their replies land in onActivityResult, while the chosen respondent
 * bean arrives through EventBus. Saving checks the form and sends attachments through the
 * presenter or straight to setFileList, which builds the JSON body and submits it; setDate and
 * setFileList are the NodeCollectView callbacks.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.execute.bean.ZbytBean;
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
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ShowRollView;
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
 * Implements NodeCollectView so the presenter can hand picked times back through setDate and
 * trigger the final submit through setFileList.
 */
public class NodeThroughoutthisinterviewActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_bytr)
    TextView tvBytr;
    @BindView(R.id.ll_brtr)
    LinearLayout llBrtr;
    @BindView(R.id.tv_rtstart_time)
    TextView tvRtstartTime;
    @BindView(R.id.ll_rtstart_time)
    LinearLayout llRtstartTime;
    @BindView(R.id.tv_rtend_time)
    TextView tvRtendTime;
    @BindView(R.id.ll_rtend_time)
    LinearLayout llRtendTime;
    @BindView(R.id.tv_ytfs)
    TextView tvYtfs;
    @BindView(R.id.et_ytnr)
    EditText etYtnr;
    @BindView(R.id.rb_ty)
    RadioButton rbTy;
    @BindView(R.id.rb_bty)
    RadioButton rbBty;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_ssqx)
    EditText etSsqx;
    @BindView(R.id.tv_yt_save)
    TextView tvYtSave;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Node type sent with sourceid in the details query; it is set only in detail mode.
     */
    private String jiedianleixing;
    /**
     * Whether a tap on the add placeholder may open the media picker in detail mode; in create
     * mode the tap itself sets it to true and passes it to the adapter.
     */
    private boolean isCanEdit = false;
    /**
     * Coordinates are kept as text; they come from the location listener, the place picker or the
     * loaded record, and are sent as vlat/vlng.
     */
    private String latitude;
    private String longitude;
    private String address;
    /**
     * Id of an existing record; its presence switches the screen to detail mode, and it is sent
     * back as "id" in the submitted body.
     */
    private String sourceid;
    private boolean isShowDetails = false;
    private NodeSelectBean.DataBean dataBean;
    /**
     * Case the node belongs to: from the intent, from the case picker, or rebuilt from the loaded
     * record in initRec; each of these paths also fills tvAh, which savaData requires.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Attachment grid data: index 0 holds an empty placeholder that acts as the add button, and
     * real files follow it; server files carry the HTTPIMAGEURL prefix, local captures do not.
     */
    private List<NodeBean> fujianlist;
    private NodeCollectAdapter mAdapter;
    private PopupWindow avatorPopupWindow;
    private Unbinder bind;
    private String name;
    private String value;
    /**
     * Respondent sent in xgrs; set by handleEvent from the picker, or from the first xgrs entry of
     * a loaded record.
     */
    private RespondentBean.DataBean resdataBean;
    private BDAbstractLocationListener listen;
    /**
     * Option list for the interview-method roller; it is cleared on each open so the three options
     * don't pile up.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private ArrayList<String> strings1;
    /**
     * Record loaded in detail mode; its newIcon value decides whether entering edit mode marks
     * attachments with type "1".
     */
    private ZbytBean.DataBean data1;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_throughoutthisinterview);
        ButterKnife.bind(this);
        mContext = this;
        //注册EventBus
        EventBus.getDefault().register(this);
        topView.setFinishActivity(this);
        //判断是否是节点详情
        if (getIntent().hasExtra("sourceid")) {
            // Only the sourceid extra selects detail mode; jiedianleixing is read alongside it for
            // the details query.
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
            isShowDetails = true;
        }
        //节点详情
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            // The edit button toggles the form; llAnhao's enabled state stands for the current
            // mode because initbianji enables and disables all fields together.
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Detail mode skips initListen in onCreate, so the pickers and the save button
                    // respond only after the first press of this button.
                    initListen();
                    if (llAnhao.isEnabled()) {
                        initbianji(false);
                        isCanEdit = false;
                        ToastUtils.showToast("不可编辑");
                        // Leaving edit mode marks every list item, placeholder included, with type
                        // "0".
                        for (int i = 0; i < fujianlist.size(); i++) {
                            fujianlist.get(i).setType("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initbianji(true);
                        ToastUtils.showToast("可编辑");
                        isCanEdit = true;
                        for (int i = 0; i < fujianlist.size(); i++) {
                            // Entering edit mode marks items "1" only when the loaded record's
                            // newIcon is "0"; if the details have not arrived yet, data1 is null
                            // and the types stay as they are.
                            if (data1 != null && "0".equals(data1.getNewIcon()))
                                fujianlist.get(i).setType("1");
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // Details load asynchronously; the fields are disabled at once so nothing can be
            // edited before they are filled.
            getDetailsSsummon();
            initbianji(false);
        }
        //正常创建
        else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            // Create mode starts the location listener so the current address fills tvLocation
            // without opening the place picker.
            initLocation();
            initListen();
        }
        // Creates fujianlist with the "add" placeholder at index 0, which initRec,
        // onActivityResult and savaData all append after or skip.
        initAdapter();
        tvYtfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen label itself is shown and later sent as "type", so these strings are
                // the stored values.
                strings.clear();
                strings.add("文本信息");
                strings.add("语音通话");
                strings.add("视频");
                ShowRollView.getView(NodeThroughoutthisinterviewActivity.this, "约谈方式", strings, (selected, index) -> {
                    tvYtfs.setText(selected);
                });
            }
        });
    }

    /**
     * Fetches the existing record by node type and id, stores it in data1 and fills the form
     * through initRec; a failure only closes the progress dialog, leaving the form empty and
     * disabled.
     */
    private void getDetailsSsummon() {
        //获取节点采集详情
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS + "?jiedianleixing=" + jiedianleixing + "&id=" + sourceid, new BeanCallBack<ZbytBean>() {
            @Override
            public void onSuccess(ZbytBean zbytBean) {
                disDialog();
                data1 = zbytBean.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, ZbytBean.class);
    }

    /**
     * Copies the loaded record into the form and into the fields that savaData and setFileList
     * read, including a rebuilt caseBean and the coordinates. Only the first xgrs entry is used as
     * the respondent.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAjbs(), data1.getAnhao());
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
        tvLocation.setText(data1.getPosition());
        if (data1.getXgrs() != null && data1.getXgrs().size() > 0) {
            tvBytr.setText(data1.getXgrs().get(0).getName());
        }
        tvRtstartTime.setText(data1.getYuetanshijian());
        tvRtendTime.setText(data1.getJieshushijian());
        tvYtfs.setText(data1.getType());
        etYtnr.setText(data1.getYuetanneirong());
        // State "0" checks the first radio button and "1" the second, the same mapping setFileList
        // writes back; any other value leaves both unchecked, and save then refuses until one is
        // chosen.
        if ("0".equals(data1.getState())) {
            rbTy.setChecked(true);
        }
        if ("1".equals(data1.getState())) {
            rbBty.setChecked(true);
        }
        etSsqx.setText(data1.getQixian());
        // Stored paths are given the HTTPIMAGEURL prefix and type "0"; savaData later uses that
        // prefix to tell files already on the server from new local ones, e.g. "a/1.jpg" becomes
        // HTTPIMAGEURL + "a/1.jpg", appended after the placeholder.
        List<String> fileListFromStr = LawUtils.getListFormStr(data1.getVpath());
        if (fileListFromStr.size() > 0) {
            for (String path : fileListFromStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + path, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Sets up the five-column attachment grid. Only a tap on position 0, the placeholder, does
     * anything: in detail mode it needs edit mode, in create mode it first switches the adapter
     * into delete mode. The picker opens while the size, placeholder included, is at most 9: with
     * 8 files the size is 9 and it opens, with 9 files it shows the limit toast.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        int spanCount = 5;

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(staggeredGridLayoutManager);
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(NodeThroughoutthisinterviewActivity.this);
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

        // A tap on an item's child view removes that item from the list; server files removed this
        // way are simply left out of the vpath built on the next save.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Media results append a new local item with type "1", placed after the placeholder
            // and any existing files.
            if (requestCode == 1003) {
                //录音
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1006) {
                //拍照
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1001) {
                //录像
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 1002) {
                // Each returned gallery path becomes its own item; the picker was limited to 10
                // minus the list size, so the total stays at nine files.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("IMG_LIST");
                for (int j = 0; j < stringArrayListExtra.size(); j++) {
                    fujianlist.add(new NodeBean(stringArrayListExtra.get(j), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                caseBean = data.getParcelableExtra("caseInfo");
                // Choosing a different case clears the respondent name, since that respondent
                // belongs to the previous case; choosing the same case keeps it.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao()))
                    tvBytr.setText("");
                tvAh.setText(caseBean.getAnhao());

            } else if (requestCode == 1) {
                //选择定位
                if (data != null) {
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    tvLocation.setText(address);
                }
            } else if (requestCode == 2) {
                //定位当前地址
                if (data != null) {
                    // Unlike code 1, this code updates only the stored coordinates and address,
                    // not the text in tvLocation.
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                }

            } else if (requestCode == 1007) {
                //约谈结束时间
                if (data != null) {
                    value = data.getStringExtra("value");
                    tvRtendTime.setText(value);
                }
            } else if (requestCode == 1005) {
                //选择被约谈人
                if (data != null) {
                    // Only the displayed name comes from this result; the respondent bean used
                    // when saving arrives separately through handleEvent.
                    name = data.getStringExtra("name");
                    if (name != null) {
                        tvBytr.setText(name);
                    } else {
                        tvBytr.setText("");
                    }
                }
            }
        }
    }

    /**
     * Shows a full-screen popup listing four media sources. Each row first asks PermissionX for
     * its runtime permissions and only when all are granted starts the capture activity with the
     * request code that onActivityResult turns into an attachment; a denial shows a toast. The
     * popup is dismissed right after the tap, without waiting for the permission result.
     */
    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        avatorPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // R.id.view is the area around the list; tapping it closes the popup.
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        // Titles and icons are parallel arrays, and the row position picks the switch case below,
        // so all three must stay in the same order.
        String[] titles = new String[]{"从相册中选择", "拍照", "视频", "语音"};
        int[] icons = new int[]{R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView mediaRecycle = view.findViewById(R.id.recycle);
        mediaRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean functionIconNameBean = new FunctionIconNameBean();
            functionIconNameBean.setTitle(titles[i]);
            functionIconNameBean.setIcon(icons[i]);
            list.add(functionIconNameBean);
        }
        NodeSelectMediaAdapter nodeSelectMediaAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        mediaRecycle.setAdapter(nodeSelectMediaAdapter);
        nodeSelectMediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int pos) {
                switch (pos) {
                    case 0:
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // Limits the gallery so the list can reach 10 entries
                                        // including the placeholder, i.e. nine files: with three
                                        // files the size is 4 and up to 6 may be picked.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    case 1:
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        //拍照
                                        Intent intent = new Intent(mContext, FastCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2:
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        //录像
                                        Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1001);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 3:
                        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        //录音
                                        Intent intent5 = new Intent(mContext, NewRecoderActivity.class);
                                        intent5.putExtra("is_upload_osss", false);
                                        startActivityForResult(intent5, 1003);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }

                avatorPopupWindow.dismiss();
            }
        });

        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Enables or disables every editable control at once; the edit toggle reads llAnhao back to
     * learn the current mode, so all of them must change together.
     */
    private void initbianji(boolean is) {
        llAnhao.setEnabled(is);
        llBrtr.setEnabled(is);
        tvLocation.setEnabled(is);
        tvSelectLocation.setEnabled(is);
        llRtendTime.setEnabled(is);
        llRtstartTime.setEnabled(is);
        etYtnr.setEnabled(is);
        rbBty.setEnabled(is);
        rbTy.setEnabled(is);
        etSsqx.setEnabled(is);
        tvYtfs.setEnabled(is);
    }

    /**
     * 获取定位
     **/
    public void initLocation() {
        // Keeps only usable values: addresses that are empty or contain "null" are skipped, and
        // zero coordinates are ignored so an earlier fix is not overwritten. Numbers are stored as
        // text, e.g. 39.9 becomes "39.9".
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    if (location.getAddress() != null) {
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
            }
        };
        // Registered on the shared ExecuteLocationUtils instance; onDestroy unregisters it
        // whenever listen has been set.
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    @Override
    protected NodeCollectAddPresent createPresenter() {
        return new NodeCollectAddPresent(this);
    }

    /**
     * Binds the main click handlers through RxBinding with throttleFirst, so taps within two
     * seconds of an accepted one are dropped; this keeps a double tap from opening a picker twice
     * or saving twice. Each subscription is handed to the base activity's addDisposable.
     */
    private void initListen() {
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));
        addDisposable(RxView.clicks(llBrtr).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // The respondent picker needs a case: the case number text must be present, and
            // caseBean goes along so the picker can work on that case; the current name is passed
            // as well when there is one.
            if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                Intent intent1 = new Intent(this, NodeCollectSelectDSRActivity.class);
                if (caseBean != null) {
                    intent1.putExtra("caseBean", caseBean);
                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
                if (!TextUtils.isEmpty(tvBytr.getText().toString())) {
                    intent1.putExtra("name", tvBytr.getText().toString());
                }
                startActivityForResult(intent1, 1005);
            } else {
                CustomToast.showToastMultipleClicks("请先选择案号");
            }
        }));
        addDisposable(RxView.clicks(tvSelectLocation).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            //地址选择
            Intent intent = new Intent(this, LocationActivity.class);
            startActivityForResult(intent, 1);
        }));
        addDisposable(RxView.clicks(tvYtSave).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            savaData();
        }));
        // selectTime gets 1 for the start time and 2 for the end time; setDate branches on the
        // same numbers.
        addDisposable(RxView.clicks(llRtstartTime).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            SoftKeyboardUtils.hideSoftKeyboard(this);
            mvpPresenter.selectTime(mContext, 1);
        }));
        addDisposable(RxView.clicks(llRtendTime).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            SoftKeyboardUtils.hideSoftKeyboard(this);
            mvpPresenter.selectTime(mContext, 2);
        }));


    }

    /**
     * Checks the required fields in form order and stops at the first empty one with a toast, then
     * handles attachments. Detail mode splits paths by the HTTPIMAGEURL prefix: server paths are
     * stripped back to their stored form, while local paths still need uploading. Create mode
     * sends every file to uploadOss. A list of size 1 holds only the placeholder, so vpath is
     * empty.
     */
    private void savaData() {
        int i = 0;
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvBytr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择被约谈人");
            return;
        }
        if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写送达地点");
            return;
        }
        if (TextUtils.isEmpty(tvRtstartTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择约谈开始时间");
            return;
        }
        if (TextUtils.isEmpty(tvRtendTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择约谈结束时间");
            return;
        }
        if (TextUtils.isEmpty(tvYtfs.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择约谈方式");
            return;
        }
        if (TextUtils.isEmpty(etYtnr.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写约谈内容");
            return;
        }
        // Both radio buttons are checked here because a new form starts with neither checked, and
        // the submitted state needs one.
        if (!rbTy.isChecked() && !rbBty.isChecked()) {
            CustomToast.showToastMultipleClicks("选择同意/不同意终本");
            return;
        }
        if (isShowDetails) {
            if (fujianlist.size() == 1) {
                //无附件
                setFileList("");
            } else {
                // Skips the placeholder at index 0 so that only real files are split below.
                //拆分
                ArrayList<String> uploadList = new ArrayList<>();
                ArrayList<String> notUpLoadList = new ArrayList<>();
                for (int j = 1; j < fujianlist.size(); j++) {
                    if (fujianlist.get(j).getPath().contains(Constants.HTTPIMAGEURL)) {
                        // Stripping the prefix returns the stored form: HTTPIMAGEURL + "a/1.jpg"
                        // goes back as "a/1.jpg".
                        uploadList.add(fujianlist.get(j).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        notUpLoadList.add(fujianlist.get(j).getPath());
                    }
                }
                if (notUpLoadList.size() == 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins without a trailing comma: ["a.jpg", "b.mp4"] gives "a.jpg,b.mp4"; i is
                    // still 0 here because only the create branch changes it.
                    for (; i < uploadList.size(); i++) {
                        stringBuilder.append(uploadList.get(i));
                        if (i != uploadList.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    setFileList(stringBuilder.toString());
                } else {
                    // With local files present the presenter gets both lists, already-stored paths
                    // and paths to upload, plus the case number.
                    mvpPresenter.editOss(mContext, uploadList, notUpLoadList, caseBean.getAnhao());
                }
            }
        } else {


            if (fujianlist.size() == 1) {
                //无附件
                setFileList("");
            } else {
                strings1 = new ArrayList<>();
                // Starts at 1 to skip the placeholder.
                for (i = 1; i < fujianlist.size(); i++) {
                    strings1.add(fujianlist.get(i).getPath());
                }
                mvpPresenter.uploadOss(mContext, strings1, caseBean.getAnhao());
            }
        }
    }

    /**
     * Receives the picked date, formats it as yyyy-MM-dd HH:mm:ss and applies it only if the start
     * stays no later than the end; Utils.comparDateStr is given the start time first and the end
     * time second in both branches. Otherwise the field keeps its old value and a toast explains
     * why.
     */
    @Override
    public void setDate(Date date, int type) {
        String time = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        if (type == 1) {
            if (Utils.comparDateStr(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"), tvRtendTime.getText().toString(), "yyyy-MM-dd HH:mm:ss")) {
                tvRtstartTime.setText(time);
            } else {
                CustomToast.showToastMultipleClicks("开始时间不得晚于结束时间");
            }
        } else {
            if (Utils.comparDateStr(tvRtstartTime.getText().toString(), DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")) {
                tvRtendTime.setText(time);
            } else {
                CustomToast.showToastMultipleClicks("结束时间不得早于开始时间");
            }
        }
    }

    /**
     * Builds the JSON body from the form and submits it with uploadHttp to
     * ExecuteConstants.EXINTERVIEW. The work is posted with runOnUiThread because it reads views
     * and shows the progress dialog, so it may be called from any thread. fujian is the
     * comma-separated list of stored paths, or empty when there are no attachments.
     */
    @Override
    public void setFileList(String fujian) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                com.alibaba.fastjson.JSONObject jbo = new com.alibaba.fastjson.JSONObject();
                jbo.put("ajbs", caseBean.getId());
                jbo.put("anhao", caseBean.getAnhao());
                // The interviewer name is the logged-in user's, not a form field.
                jbo.put("yuetanren", ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
                JSONArray jsonArray = new JSONArray();
                // xgrs gets a single entry built from resdataBean, matching initRec, which loads
                // only the first entry.
                com.alibaba.fastjson.JSONObject jbo1 = new com.alibaba.fastjson.JSONObject();
                jbo1.put("name", resdataBean.getMingcheng());
                jbo1.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                jbo1.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                jbo1.put("type", resdataBean.getPartyType());
                jsonArray.add(jbo1);
                jbo.put("xgrs", jsonArray);

                jbo.put("type", tvYtfs.getText().toString());
                jbo.put("position", tvLocation.getText().toString());
                jbo.put("yuetanneirong", etYtnr.getText().toString());
                jbo.put("yuetanshijian", tvRtstartTime.getText().toString());
                jbo.put("jieshushijian", tvRtendTime.getText().toString());
                // rbTy gives state "0" and rbBty gives "1", the same mapping initRec reads.
                if (rbTy.isChecked())
                    jbo.put("state", "0");
                if (rbBty.isChecked())
                    jbo.put("state", "1");
                jbo.put("qixian", etSsqx.getText().toString());
                jbo.put("vlng", longitude);
                jbo.put("vlat", latitude);
                // The id is sent only when editing an existing record.
                if (!TextUtils.isEmpty(sourceid))
                    jbo.put("id", sourceid);

                // True only for a new record with attachments: creating with files gives true,
                // while creating without files or editing gives false.
                boolean isNewRecord = !TextUtils.isEmpty(fujian) && TextUtils.isEmpty(sourceid);
                PLog.d("111111111111111111111111111111111" + jbo.toString());
                // vpath is added after the log line, so the logged JSON leaves it out.
                jbo.put("vpath", fujian);
                mvpPresenter.uploadHttp(isNewRecord, ExecuteConstants.EXINTERVIEW, jbo.toString(), NodeThroughoutthisinterviewActivity.this);
            }
        });

    }

    /**
     * Receives the respondent chosen in the picker on the main thread and keeps the whole bean for
     * setFileList; the shown name changes only for a non-null bean, though a null bean still
     * replaces resdataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        RespondentBean.DataBean dataBean = carrier.getDataBean();
        resdataBean = dataBean;
        if (resdataBean != null) {
            String mingcheng = resdataBean.getMingcheng();
            tvBytr.setText(mingcheng);
        }

    }

    /**
     * Opens the same place picker as tvSelectLocation with request code 1; ButterKnife binds it in
     * both modes without throttling, and while tvLocation is disabled in detail mode it receives
     * no clicks.
     */
    @OnClick({R.id.tv_location})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_location) {
            //地址选择
            Intent intent = new Intent(this, LocationActivity.class);
            startActivityForResult(intent, 1);
        }
    }


    /**
     * Releases what onCreate registered: the location listener exists only in create mode, hence
     * the null check, and the EventBus registration is removed so events stop reaching this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        //注销定位监听
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
        EventBus.getDefault().unregister(this);
    }
}
