/*
 * Records one inquiry entry for an enforcement case: case number, the person questioned, place,
 * time, result text, execution status and up to nine media attachments, then submits it. Without a
 * "sourceid" extra the screen starts in create mode, with location tracking and click handlers on.
 * With it, the screen loads a saved record by sourceid and jiedianleixing and keeps every input
 * disabled until the title bar's right menu turns editing on. Attachments sit in fujianlist behind
 * NodeCollectAdapter, and index 0 is always the add tile. Saving first sends new local files
 * through the presenter's upload calls or goes straight to setFileList, which builds the JSON body
 * and posts it with uploadHttp.
 */
package com.sylavex.lawwisdom.execute.workbench;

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
import com.sylavex.lawwisdom.execute.workbench.bean.EventBusCarrier;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeSelectBean;
import com.sylavex.lawwisdom.execute.workbench.bean.RespondentBean;
import com.sylavex.lawwisdom.execute.workbench.bean.Xunwen;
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
 * The presenter made in createPresenter drives time picking, file upload and the final HTTP post,
 * and reports back through the NodeCollectView callbacks setDate and setFileList.
 */
public class NodeInquireActivity extends MvpActivity<NodeCollectAddPresent> implements NodeCollectView {

    @BindView(R.id.topView)
    TopViewLayout topView;
    private Context mContext;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private NodeCollectAdapter mAdapter;
    private Unbinder bind;
    /**
     * Index 0 is a placeholder with an empty path that acts as the add tile, so real files run
     * from index 1. Type "1" marks items added in this session or made editable, and type "0"
     * marks items loaded from the server or locked.
     */
    private List<NodeBean> fujianlist;
    private PopupWindow avatorPopupWindow;
    /**
     * Must be non-null before saving, because savaData and setFileList read its case number and
     * id. It comes from the launching intent, the case picker, or is rebuilt from the loaded
     * record in initRec.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.ll_anhao)
    LinearLayout llAnhao;
    @BindView(R.id.tv_bxwr)
    TextView tvBxwr;
    @BindView(R.id.ll_bxwr)
    LinearLayout llBxwr;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_select_location)
    TextView tvSelectLocation;
    @BindView(R.id.et_xwjg)
    EditText etXwjg;
    @BindView(R.id.et_zxqk)
    EditText etZxqk;
    @BindView(R.id.tv_xw_time)
    TextView tvxwTime;
    @BindView(R.id.ll_xw_time)
    LinearLayout llXwTime;
    @BindView(R.id.tv_save11)
    TextView tvSave11;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * ButterKnife binding has to come before any view access below. The EventBus registration here
     * is paired with the unregister in onDestroy. initAdapter runs last, so the details request's
     * success callback, which fills fujianlist, depends on the list and adapter existing by the
     * time the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_inquire);
        ButterKnife.bind(this);
        mContext = this;
        EventBus.getDefault().register(this);

        topView.setFinishActivity(this);
        // The presence of "sourceid" alone selects details mode, and jiedianleixing is read
        // together with it for the details query.
        if (getIntent().hasExtra("sourceid")) {
            isShowDetails = true;
            sourceid = getIntent().getStringExtra("sourceid");
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
        }
        if (isShowDetails) {
            isCanEdit = false;
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
                topView.setTitle("节点采集(" + dataBean.getLabel() + ")");
            }
            topView.setRightMenuRes(R.drawable.e_icon_edit);
            // The current state is read from llAnhao.isEnabled(): enabled means editing is on, so
            // a press turns it off, and disabled means a press turns it on. Each press also calls
            // initListen to attach the click handlers that details mode left out at creation.
            topView.setRightMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initListen();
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
                            // Items are switched to type "1" only when the record has loaded and
                            // its newIcon is "0". Otherwise every item keeps its current type even
                            // while editing is on.
                            if (data1 != null && "0".equals(data1.getNewIcon())) {
                                fujianlist.get(i).setType("1");
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The form starts disabled, and the loaded values appear only once getDetailsSsummon's
            // request succeeds.
            getDetailsSsummon();
            initbianji(false);//初始化不可编辑状态
        } else {
            if (getIntent().hasExtra("NodeSelectBean")) {
                dataBean = getIntent().getParcelableExtra("NodeSelectBean");
            }
            if (getIntent().hasExtra("caseBean")) {
                caseBean = getIntent().getParcelableExtra("caseBean");
                tvAh.setText(caseBean.getAnhao());
            }
            initLocation();
            initListen();
        }
        initAdapter();
    }

    private BDAbstractLocationListener listen;

    /**
     * Issues a GET with jiedianleixing and id as query parameters. On success it stores the record
     * in data1 and fills the form through initRec. On failure it only closes the progress dialog,
     * which leaves the form empty.
     */
    private void getDetailsSsummon() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_NODECOLLECT_DETAILS + "?jiedianleixing=" + jiedianleixing + "&id=" + sourceid, new BeanCallBack<Xunwen>() {
            @Override
            public void onSuccess(Xunwen xunwen) {
                disDialog();
                data1 = xunwen.getData();
                initRec();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
            }
        }, Xunwen.class);
    }

    /**
     * Rebuilds caseBean from the record's case id and case number so that a later save can reuse
     * it. It also copies the first related person into resdataBean, because setFileList reads the
     * respondent from there.
     */
    private void initRec() {
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(data1.getAnjianbiaoshi(), data1.getAnhao());
        address = data1.getXunwendidian();
        latitude = data1.getVlat();
        longitude = data1.getVlng();
        resdataBean = new RespondentBean.DataBean();
        if (data1.getXgrs() != null && data1.getXgrs().size() > 0) {
            resdataBean.setDangshirenfalvdiwei(data1.getXgrs().get(0).getDangshirenfalvdiwei());
            resdataBean.setMingcheng(data1.getXgrs().get(0).getName());
            resdataBean.setDangshirenfalvdiweiText(data1.getXgrs().get(0).getDangshirenfalvdiweitext());
        }
        tvAh.setText(data1.getAnhao());
        tvBxwr.setText(resdataBean.getMingcheng());
        tvLocation.setText(data1.getXunwendidian());
        tvxwTime.setText(data1.getXunwenshijian());
        etXwjg.setText(data1.getXunwenjieguo());
        etZxqk.setText(data1.getZhixingqingkuang());
        // Each stored path gets Constants.HTTPIMAGEURL prepended and type "0", so "a.jpg" becomes
        // HTTPIMAGEURL + "a.jpg". savaData strips this prefix again to tell server files apart
        // from newly picked local ones.
        List<String> listFormStr = LawUtils.getListFormStr(data1.getVpath());
        if (listFormStr.size() > 0) {
            for (String s : listFormStr) {
                fujianlist.add(new NodeBean(Constants.HTTPIMAGEURL + s, "0"));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the list with only the add tile in it and shows it in a five-column vertical
     * staggered grid. Taps on index 0 open the media picker, and child-view taps remove an entry.
     */
    private void initAdapter() {
        fujianlist = new ArrayList<>();
        fujianlist.add(new NodeBean("", ""));
        mAdapter = new NodeCollectAdapter(R.layout.node_media_file, fujianlist);
        recycle.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In details mode the picker opens only after editing has been turned on. In
                // create mode the first tap on the tile also turns on deletion in the adapter.
                if (isShowDetails) {
                    if (position == 0 && isCanEdit) {
                        // fujianlist includes the tile, so a size of 9 or less means at most 8
                        // files are attached and one more can be added. At size 10 (nine files)
                        // the picker is refused.
                        if (fujianlist.size() <= 9) {
                            SoftKeyboardUtils.hideSoftKeyboard(NodeInquireActivity.this);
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
                // The tapped position maps straight to fujianlist, so the adapter's child click
                // has to come from a file item and not from the tile.
                fujianlist.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only RESULT_OK results are handled. Each request code matches an activity started from this
     * screen: 1003 voice, 1006 photo, 1001 video, 1002 several files picked from storage,
     * CASE_SELECT_CODE the case picker, and 1 and 2 the location picker. Every file added here
     * gets type "1", so savaData treats it as a local file that still needs uploading.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if ((requestCode == 1003)) {
                //语音
                if (data.hasExtra("IMG_LIST")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("IMG_LIST"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if ((requestCode == 1006)) {
                //拍照
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_photo"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if ((requestCode == 1001)) {
                if (data.hasExtra("take_video")) {
                    fujianlist.add(new NodeBean(data.getStringExtra("take_video"), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if ((requestCode == 1002)) {
                //内存里面选择的多个
                ArrayList<String> result = data.getStringArrayListExtra("IMG_LIST");
                // Appends every returned path in order. The picker's limit of 10 minus the list
                // size keeps the total at nine or fewer.
                for (int i = 0; i < result.size(); i++) {
                    fujianlist.add(new NodeBean(result.get(i), "1"));
                }
                mAdapter.notifyDataSetChanged();
            } else if ((requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE)) {
                caseBean = data.getParcelableExtra("caseInfo");
                // The respondent text is cleared only when the case number actually changes,
                // because a respondent picked for the old case would no longer apply.
                if (!tvAh.getText().toString().equals(caseBean.getAnhao())) {
                    tvBxwr.setText("");
                }
                tvAh.setText(caseBean.getAnhao());
            } else if ((requestCode == 1)) {
                //定位返回
                if (data != null) {
                    // Code 1 stores the picked coordinates and address and also shows the address
                    // in tvLocation.
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                    tvLocation.setText(address);
                }
            } else if ((requestCode == 2)) {
                if (data != null) {
                    // Code 2 updates the stored coordinates and address but leaves the displayed
                    // text unchanged.
                    latitude = data.getStringExtra("lat");
                    longitude = data.getStringExtra("lng");
                    address = data.getStringExtra("position");
                }
            } else if (requestCode == 1007 && data == null && requestCode == 1005 && data != null) {
                //被询问人
                name = data.getStringExtra("name");
                if (name != null) {
                    tvBxwr.setText(name);
                } else {
                    tvBxwr.setText("");
                }
            }
        }
    }

    //设置是否可编辑 true 可编辑
    private void initbianji(boolean isBianJi) {
        // Toggles every input along with the save button, so a record opened in details mode
        // cannot be saved until editing is turned on. tvLocation is disabled too, so its @OnClick
        // picker cannot be reached while locked.
        llAnhao.setEnabled(isBianJi);
        llBxwr.setEnabled(isBianJi);
        tvLocation.setEnabled(isBianJi);
        tvSelectLocation.setEnabled(isBianJi);
        etXwjg.setEnabled(isBianJi);
        etZxqk.setEnabled(isBianJi);
        llXwTime.setEnabled(isBianJi);
        tvSave11.setEnabled(isBianJi);
    }

    private boolean isShowDetails = false;//是否显示详情
    private boolean isCanEdit = false;//是否可编辑
    /**
     * The loaded record. It stays null in create mode and, in details mode, until the request
     * succeeds, which is why the edit toggle checks it before reading newIcon.
     */
    private Xunwen.DataBean data1;

    /**
     * 开启定位
     */
    public void initLocation() {
        // Fixes are ignored when the location or its address is null. The address text is taken
        // only when it is non-empty and does not contain "null".
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                if (location == null || location.getAddress() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null")) {
                    address = location.getAddress().address;
                    tvLocation.setText(address);
                }

                // A latitude or longitude of exactly 0 counts as no fix and leaves the previous
                // value in place. Otherwise the double is kept as a string, so 30.5 becomes
                // "30.5".
                if (location.getLatitude() != 0) {
                    latitude = location.getLatitude() + "";
                }

                if (location.getLongitude() != 0) {
                    longitude = location.getLongitude() + "";
                }
            }
        };

        //开启定位
        ExecuteLocationUtils.getInstace().registerListener(listen);

    }

    @Override
    protected NodeCollectAddPresent createPresenter() {
        return new NodeCollectAddPresent(this);
    }


    private NodeSelectBean.DataBean dataBean;
    private String sourceid;
    private String jiedianleixing;

    private void initListen() {
        // throttleFirst passes the first tap and drops any further taps for 2 seconds, which keeps
        // double taps from opening a picker twice.
        addDisposable(RxView.clicks(llAnhao).throttleFirst(2L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            intent.putExtra("isNode", true);
            startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
        }));
        addDisposable(RxView.clicks(llBxwr).throttleFirst(2L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // The respondent picker opens only once a case number is shown. The current respondent
            // name is passed along when there is one, and the result is requested under code 1005.
            if (!TextUtils.isEmpty(tvAh.getText().toString())) {
                Intent intent = new Intent(this, NodeCollectSelectDSRActivity.class);
                if (caseBean != null) {
                    intent.putExtra("caseBean", caseBean);
                } else {
                    CustomToast.showToastMultipleClicks("请先选择案号");
                }
                if (!TextUtils.isEmpty(tvBxwr.getText().toString())) {
                    intent.putExtra("name", tvBxwr.getText().toString());
                }
                startActivityForResult(intent, 1005);
            } else {
                CustomToast.showToastMultipleClicks("请先选择案号");
            }
        }));
        addDisposable(RxView.clicks(tvSelectLocation).throttleFirst(2L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent = new Intent(this, LocationActivity.class);
            startActivityForResult(intent, 1);
        }));
        addDisposable(RxView.clicks(tvSave11).throttleFirst(2L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> savaData()));
        addDisposable(RxView.clicks(llXwTime).throttleFirst(2L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            SoftKeyboardUtils.hideSoftKeyboard(this);
            // The presenter shows the time picker with pos 1, and the chosen date comes back
            // through setDate.
            mvpPresenter.selectTime(mContext, 1);
        }));
    }

    private RespondentBean.DataBean resdataBean;
    private String name;

    private String address;//位置
    private String latitude;//纬度
    private String longitude;//经度

    /**
     * Checks the required fields in order: case number, respondent, place and time. The first
     * empty one shows its prompt and stops the save, while the inquiry result and execution status
     * may be empty.
     */
    private void savaData() {
        if (TextUtils.isEmpty(tvAh.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择案号");
            return;
        }
        if (TextUtils.isEmpty(tvBxwr.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择被询问人");
            return;
        }
        if (TextUtils.isEmpty(tvLocation.getText().toString())) {
            CustomToast.showToastMultipleClicks("填写询问地点");
            return;
        }
        if (TextUtils.isEmpty(tvxwTime.getText().toString())) {
            CustomToast.showToastMultipleClicks("选择询问时间");
            return;
        }
        if (isShowDetails) {
            // A size of 1 means only the add tile is left, so the record is saved with an empty
            // vpath.
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // Skips the add tile at index 0 so that only real file paths are collected below.
                ArrayList<String> strings = new ArrayList<>();
                ArrayList<String> strings1 = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    // A path that contains HTTPIMAGEURL is already on the server and is reduced to
                    // its relative part. Any other path is a local file picked during this edit.
                    if (fujianlist.get(i).getPath().contains(Constants.HTTPIMAGEURL)) {
                        strings.add(fujianlist.get(i).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        // 没有http字符串，说明是重新选择了的材料
                        strings1.add(fujianlist.get(i).getPath());
                    }
                }
                // When no local files were added, the server paths are joined with commas and
                // submitted directly, so ["a.jpg","b.mp4"] becomes "a.jpg,b.mp4". Otherwise
                // editOss receives both lists and the case number.
                if (strings1.size() == 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < strings.size(); i++) {
                        stringBuilder.append(strings.get(i));
                        if (i != (strings.size() - 1)) {
                            stringBuilder.append(",");
                        }
                    }
                    setFileList(stringBuilder.toString());
                } else {
                    mvpPresenter.editOss(mContext, strings, strings1, caseBean.getAnhao());
                }
            }
        } else {
            if (fujianlist.size() == 1) {
                setFileList("");
            } else {
                // In create mode every attachment is local, so all paths after the tile go to
                // uploadOss.
                strings1 = new ArrayList<>();
                for (int i = 1; i < fujianlist.size(); i++) {
                    strings1.add(fujianlist.get(i).getPath());
                }
                mvpPresenter.uploadOss(mContext, strings1, caseBean.getAnhao());
            }
        }
    }

    /**
     * Holds the local paths handed to the presenter for upload in create mode. Details mode uses
     * its own local list inside savaData.
     */
    private ArrayList<String> strings1;

    /**
     * Formats the chosen date as "yyyy-MM-dd HH:mm:ss". pos is not used because only one time
     * field exists.
     */
    @Override
    public void setDate(Date date, int pos) {
        String time = DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss");
        tvxwTime.setText(time);
    }

    @Override
    public void setFileList(String vpath) {
        // Posted to the UI thread so the dialog and the view reads run there, whichever thread
        // calls this. Requires caseBean and resdataBean to be non-null.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("anjianbiaoshi", caseBean.getId());
                jsonObject.put("anhao", caseBean.getAnhao());
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("name", resdataBean.getMingcheng());
                jsonObject1.put("dangshirenfalvdiwei", resdataBean.getDangshirenfalvdiwei());
                jsonObject1.put("dangshirenfalvdiweitext", resdataBean.getDangshirenfalvdiweiText());
                jsonObject1.put("type", resdataBean.getPartyType());
                jsonArray.add(jsonObject1);
                // xgrs always holds exactly one entry, built from the respondent currently in
                // resdataBean.
                jsonObject.put("xgrs", jsonArray);
                jsonObject.put("xunwendidian", tvLocation.getText().toString());
                jsonObject.put("xunwenshijian", tvxwTime.getText().toString());
                jsonObject.put("xunwenjieguo", etXwjg.getText().toString());
                jsonObject.put("zhixingqingkuang", etZxqk.getText().toString());
                jsonObject.put("position", address);
                jsonObject.put("beixunwenren", tvBxwr.getText().toString());
                jsonObject.put("vlng", longitude);
                jsonObject.put("vlat", latitude);
                // id is sent only when a sourceid came with the intent, which is details mode.
                if (!TextUtils.isEmpty(sourceid)) {
                    jsonObject.put("id", sourceid);
                }
                // hasFile is true exactly when vpath is non-empty, and it is passed to uploadHttp
                // together with the body.
                boolean hasFile = false;
                if (!TextUtils.isEmpty(vpath)) {
                    hasFile = true;
                }
                jsonObject.put("vpath", vpath);
                mvpPresenter.uploadHttp(hasFile, ExecuteConstants.EXXUNWEN, jsonObject.toString(), NodeInquireActivity.this);
            }
        });
    }

    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_show_select_media, null);
        // Full-screen popup. Tapping the view with id "view" dismisses it.
        avatorPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.setContentView(view);
        avatorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        avatorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        // The order of this array decides the switch cases below: 0 storage picker, 1 photo, 2
        // video, 3 voice recording.
        String[] nameArray = new String[]{"从相册中选择", "拍照", "视频", "语音"};
        int[] iconArray = new int[]{R.drawable.node_media_1, R.drawable.node_media_2, R.drawable.node_media_3, R.drawable.node_media_4};
        RecyclerView v = view.findViewById(R.id.recycle);
        v.setLayoutManager(new LinearLayoutManager(mContext));
        List<FunctionIconNameBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(nameArray[i]);
            bean.setIcon(iconArray[i]);
            list.add(bean);
        }
        NodeSelectMediaAdapter mediaAdapter = new NodeSelectMediaAdapter(R.layout.pop_show_item_layout, list);
        v.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                switch (position) {
                    case 0:
                        // Each option first requests the permissions it needs and starts its
                        // activity only when every one is granted. Its request code matches the
                        // branch in onActivityResult that adds the returned file.
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                        intent.putExtra("is_interview", true);
                                        // The tile counts in the list size, so with three files
                                        // attached (size 4) the picker may return up to 6 more,
                                        // for nine in total.
                                        intent.putExtra("maxPicSelect", 10 - fujianlist.size());
                                        startActivityForResult(intent, 1002);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 1:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        Intent intent = new Intent(mContext, FastCameraActivity.class);
                                        intent.putExtra("isBack", true);
                                        startActivityForResult(intent, 1006);
                                    } else {
                                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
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
                    case 3:
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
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
                // Runs right after the tap, so the popup closes while the permission request is
                // still in progress.
                avatorPopupWindow.dismiss();
            }
        });

        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Replaces the respondent used by setFileList and shows its name. Events with a null bean are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        RespondentBean.DataBean bean = carrier.getDataBean();
        if (bean != null) {
            resdataBean = bean;
            String realname = resdataBean.getMingcheng();
            tvBxwr.setText(realname);
        }
    }

    @OnClick({R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the same location picker as tvSelectLocation, under request code 1, so the
            // address shown is updated on return.
            case R.id.tv_location:
                Intent intent = new Intent(this, LocationActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds bind only when it has been set. The location listener is unregistered only when
        // initLocation ran, and EventBus unregistration matches the registration in onCreate.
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
