/*
 * Drives a screen, titled 拘传, that creates, views, edits or deletes one coercive-measure record
 * through CoerciveMeasurePresenter. The case extras are read at launch, and an optional "id" extra
 * switches the screen into view mode: the presenter fetches the record and calls back
 * setDetailBean, and the form stays locked until the update icon is pressed. The attachment list
 * paths is shared with the grid adapter and mixes server images with newly picked local files. On
 * save, the form is copied into the input map and sent either straight to the presenter or through
 * an image upload first. The MUASURES_SAVE or MUASURES_UPDATE constant is chosen by whether id is
 * set.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.ThreadTask;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Implements CoerciveMeasureView, so the presenter drives the screen through setDetailBean,
 * setStartTime, setEndTime and setChainMag.
 */
public class SummonWarrantActivity extends MvpActivity<CoerciveMeasurePresenter>  implements CoerciveMeasureView {
    private Context mContext;
    private Unbinder mUnbinder;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;

    @BindView(R.id.delte)
    ImageView delte;

    @BindView(R.id.update)
    ImageView update;

    @BindView(R.id.three)
    RelativeLayout three;

    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;

    @BindView(R.id.et_address)
    EditText etAddress;

    @BindView(R.id.tv_date_start_title)
    TextView tvDateStartTitle;

    @BindView(R.id.tv_date_start)
    TextView tvDateStart;

    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;

    @BindView(R.id.tv_date_over_title)
    TextView tvDateOverTitle;

    @BindView(R.id.tv_date_over)
    TextView tvDateOver;

    @BindView(R.id.date_over_choose)
    ImageView dateOverChoose;

    @BindView(R.id.tv_summonw_arrant_title)
    TextView tvSummonwArrantTitle;

    @BindView(R.id.tv_summonw_arrant)
    EditText tvSummonwArrant;

    @BindView(R.id.tv_summonw_arrant_reason_title)
    TextView tvSummonwArrantReasonTitle;

    @BindView(R.id.tv_summonw_arrant_reason)
    TextView tvSummonwArrantReason;

    @BindView(R.id.tv_enforced_title)
    TextView tvEnforcedTitle;

    @BindView(R.id.tv_enforced_person)
    TextView tvEnforcedPerson;

    @BindView(R.id.iv_enforced_user_choose)
    ImageView ivEnforcedUserChoose;

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;


    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    @BindView(R.id.tv_save)
    TextView tvSave;


    private MediaChainAdapter aImageAdapter;
    /**
     * Rebuilt from paths on every save; it only holds the path strings handed to the presenter.
     */
    private ArrayList<String> prevImages = new ArrayList<>();

    private String ajbs;//案件标示
    private String ah;//案号
    private String cbrid;//承办人id

    private String xgrfldw;//相关人法律单位
    private String id;//拘传内容的id
    /**
     * Starts as the launch intent, but the person picker replaces it, so the launch extras must be
     * read before that happens (onCreate and initData do this).
     */
    private Intent intent;
    private String xgr;//相关人姓名
    private String didian;//拘传地点
    private String ksrq;//开始日期
    private String jsrq;//结束日期
    private String yuanyin;//原因
    private String address;//送达地址

    /**
     * Hold the dates last chosen in the picker; the form and the checks use the text views, not
     * these fields.
     */
    private Date beginTime,endTime;
    private static final int BEGIN = 1;
    private static final int END = 2;
    /**
     * Tells the single picker callback in selectTime which field to fill; it is set by the two
     * click handlers just before the picker opens.
     */
    private int tiemType = BEGIN;
    /**
     * Mirrors the last value passed to isCanUpDate.
     */
    boolean isEnableUpdate;

    /**
     * Passed by reference to the adapter and to every setNewData call, so edits here are what the
     * grid shows once it is refreshed.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summon_warrant_layout);
        // Views must be bound before anything below touches them.
        mUnbinder = ButterKnife.bind(this);
        title.setText("拘传");
        mContext = this;

        intent = getIntent();
        if (intent.hasExtra("ajbs")){
           ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")){
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("cbrbs")){
            cbrid = intent.getStringExtra("cbrbs");
        }
        // initView runs before initData because initData may start a detail load, and
        // setDetailBean fills the adapter this creates.
        initView();
        initJustifyTextString();
        initData();
    }

    private void initData() {
        // Uses the same "yyyy-MM-dd HH:mm" pattern as the picker and the date comparisons, so a
        // prefilled start time can be compared with picked times.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        tvDateStart.setText(str);

        // An "id" extra means an existing record: the delete and update icons appear, the detail
        // is requested, and inputs stay disabled until update is tapped. Without it the form
        // starts editable.
        if (intent.hasExtra("id")) {
            update.setVisibility(View.VISIBLE);
            delte.setVisibility(View.VISIBLE);
            id = intent.getStringExtra("id");
            mvpPresenter.muasuresGet(id);
            isCanUpDate(false);
        } else {
            isCanUpDate(true);
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
        }
    }

    /**
     * Spreads each field label over a width of 6 characters so the labels line up.
     */
    private void initJustifyTextString() {
        TextMessageUtils.justifyTextString(tvAddressTitle, 6);
        TextMessageUtils.justifyTextString(tvDateStartTitle, 6);
        TextMessageUtils.justifyTextString(tvDateOverTitle, 6);
        TextMessageUtils.justifyTextString(tvSummonwArrantTitle, 6);
        TextMessageUtils.justifyTextString(tvSummonwArrantReasonTitle, 6);
        TextMessageUtils.justifyTextString(tvEnforcedTitle, 6);
    }

    @Override
    protected CoerciveMeasurePresenter createPresenter() {
        // The "1" given here matches the cslx and type values sent elsewhere on this screen.
        return new CoerciveMeasurePresenter(SummonWarrantActivity.this, this, "1");
    }

    // 初始化控件
    private void initView() {
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        // Five columns of attachment thumbnails.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapter.notifyDataSetChanged();
        // Child clicks act on paths by adapter position, so paths and the adapter must hold the
        // same list.
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.iv_chain:
                    // The HTTPIMAGEURL prefix that setDetailBean adds is stripped again, so the
                    // server-side path is queried.
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                case R.id.iv_delete:
                    // The adapter shares this list, so setNewData after removal is what redraws
                    // the grid.
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the ButterKnife view references; setting the field to null keeps a
        // second call from unbinding twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Tapping either the start text or its icon opens the picker in begin mode.
     */
    @OnClick({R.id.date_start_choose,R.id.tv_date_start})
    public void date_start_choose(){
        tiemType = BEGIN;
        selectTime();
    }
    @OnClick({R.id.date_over_choose,R.id.tv_date_over})
    public void date_over_choose(){
        tiemType = END;
        selectTime();
    }

    @Override
    public void setStartTime(String startTime) {
        jsrq = tvDateOver.getText().toString().trim();
        if (TextUtils.isEmpty(jsrq)){
            tvDateStart.setText(startTime);
        }else if (Utils.comparDateStr(jsrq, startTime,"yyyy-MM-dd HH:mm")){
            CustomToast.showToast("开始时间需早于结束时间，请重新选择");
        }else {
            tvDateStart.setText(startTime);
        }
    }

    @Override
    public void setEndTime(String endTime) {
        String beginTime = tvDateStart.getText().toString().trim();
        if (Utils.comparDateStr(beginTime, endTime,"yyyy-MM-dd HH:mm")){
            tvDateOver.setText(endTime);
        }else {
            CustomToast.showToast("结束时间需大于开始时间，请重新选择");
        }
    }



    @Override
    public void setDetailBean(CoerciveMeasureBean detailBean) {
        xgr = detailBean.xgr;
        xgrfldw = detailBean.xgrfldw;
        tvEnforcedPerson.setText(xgr);
        if (!TextUtils.isEmpty(detailBean.weizhi)){
                etAddress.setText(detailBean.weizhi);
        }else {
            etAddress.setHint("无");
        }
        tvDateStart.setText(detailBean.ksrq);
        if (!TextUtils.isEmpty(detailBean.jsrq)){
            tvDateOver.setText(detailBean.jsrq);
        }else {
            tvDateOver.setHint("无");
        }
        tvSummonwArrant.setText(detailBean.didian);
        if (!TextUtils.isEmpty(detailBean.yuanyin)){
            tvSummonwArrantReason.setText(detailBean.yuanyin);
        }else {
            tvSummonwArrantReason.setHint("无");
        }

        // Server attachments get the HTTPIMAGEURL prefix so they load over HTTP. They start
        // undeletable until update is tapped, and the chain badge is on only for state "Y".
        if (detailBean.getFjList()!=null){
            for (CoerciveMeasureBean.FjBean fjBean : detailBean.getFjList()) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(Constants.HTTPIMAGEURL+fjBean.getPath());
                bean.setCanDelete(false);
                if ("Y".equals(fjBean.getState())) {
                    bean.setChainSate(true);
                }else {
                    bean.setChainSate(false);
                }
                paths.add(bean);
            }
            aImageAdapter.setNewData(paths);
        }
        // Runs even when the record has no attachment list, so the grid is always redrawn after a
        // load.
        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTypeData(ArrayList typeNames) {
    }

    @Override
    public void setChainMag(BlockChainDetailBean chainDetailBean) {
        // A chain response without data shows nothing.
        if (chainDetailBean.getData() != null) {
            showChainMsg(chainDetailBean);
        }

    }

    /**
     * 显示区块链数据
     *
     * @param chainDetailBean
     */
    private void showChainMsg(BlockChainDetailBean chainDetailBean) {
        View blockMsg = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        // The popup sizes itself to its content.
        PopupWindow pop = new PopupWindow(blockMsg, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with the outside-touchable and focusable settings below
        // lets a tap outside or the back key dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_chain_ah = blockMsg.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = blockMsg.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = blockMsg.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = blockMsg.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = blockMsg.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = blockMsg.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = blockMsg.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = blockMsg.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = blockMsg.findViewById(R.id.tv_chain_hashcode);
        // Optional fields (case number, submitter, device number, location) are hidden when empty
        // instead of showing a bare label.
        if (TextUtils.isEmpty(chainDetailBean.getData().getAnhao())) {
            tv_chain_ah.setVisibility(View.GONE);
        } else {
            tv_chain_ah.setText("案号：" + chainDetailBean.getData().getAnhao());
        }


        List<String> partList = new ArrayList<>();
        List<String> commitList = new ArrayList<>();
        List<String> involvedList = new ArrayList<>();
        if (TextUtils.isEmpty(chainDetailBean.getData().getUserName())) {
            tv_commit_uesr.setVisibility(View.GONE);
        } else {
            tv_commit_uesr.setVisibility(View.VISIBLE);
            tv_commit_uesr.setText("提交人：" + chainDetailBean.getData().getUserName());
        }


        // The content type comes from the extension checks on the chain URL, tested in the order
        // audio, picture, video. If none match, the label keeps its layout text.
        if (FTPUtils.isAudio(chainDetailBean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(chainDetailBean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(chainDetailBean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：视频");
        }

        tv_chain_measure.setText("执行措施：拘传");
        tv_chain_check.setText("一致性校验：" + chainDetailBean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(chainDetailBean.getData().getSbhm())) {
            tv_chain_device.setVisibility(View.GONE);
        } else {
            tv_chain_device.setVisibility(View.VISIBLE);
            tv_chain_device.setText("设备号码：" + chainDetailBean.getData().getSbhm());
        }
        tv_chain_date.setText("上链时间：" + chainDetailBean.getData().getUploadTime());
        if (TextUtils.isEmpty(chainDetailBean.getData().getLocaleName())) {
            tv_chain_address.setVisibility(View.GONE);
        } else {
            tv_chain_address.setVisibility(View.VISIBLE);
            tv_chain_address.setText("采集地点：" + chainDetailBean.getData().getLocaleName());
        }
        tv_chain_hashcode.setText(chainDetailBean.getData().getBlockchainHash());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Shown centred over the whole window, with the activity dimmed to 0.4 alpha. The dismiss
        // listener restores full alpha, so every dismissal path undims the screen.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);  //0.0-1.0
        pop.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));
    }

    @OnClick({R.id.ll_photo})
    public void onViewClicked() {
        // When the presenter's size check on paths returns true, no picker opens.
        if (mvpPresenter.uplodSise(paths)) {
            return;
        }
        // The picker may return at most 9 minus the current count; for example, with 3 attachments
        // it allows 6 more. The camera is offered as well, and the result comes back under request
        // code 1006.
        MultiImageSelector.create().showCamera(true).count(9- paths.size()).multi().start(this, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1006 appends picked local files as new, deletable attachments. Code 2009 is the
        // person picker's reply and carries the name and the fldw value.
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            // Local paths are stored without the HTTPIMAGEURL prefix, which is how commit later
            // tells them apart from server images.
            for (int i = 0; i < path.size(); i++) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(path.get(i));
                paths.add(bean);
            }
            aImageAdapter.setNewData(paths);
        } else if (requestCode == 2009 && resultCode == RESULT_OK) {
            xgr = data.getStringExtra("xgr");
            tvEnforcedPerson.setText(xgr);
            xgrfldw = data.getStringExtra("fldw");
        }
    }

    @OnClick({R.id.iv_enforced_user_choose,R.id.tv_enforced_person})
    public void iv_enforced_user_choose() {
        intent = new Intent(SummonWarrantActivity.this, PersonChooseActivity.class);
        if (!TextUtils.isEmpty(xgr)) {
            intent.putExtra("xgr", xgr);
            intent.putExtra("fldw", xgrfldw);
        }
        intent.putExtra("ajbs",ajbs);
        intent.putExtra("type","1");
        startActivityForResult(intent, 2009);
    }

    @OnClick(R.id.tv_cancle)
    public void canncel() {
        finish();
    }
    /**
     * Time of the last save that got past the three-second guard; it is written on the click,
     * before the worker task is queued.
     */
    long lastClickTimeCommit;
    /**
     * A single map reused by every save, so keys from an earlier save (such as "id") stay in it.
     */
    HashMap<String, String> input = new HashMap<>();
    @OnClick(R.id.tv_save)
    public void commit() {
        // Taps less than 3000 ms after the last accepted save are ignored; for example, a second
        // tap 1.2 s after the first does nothing.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        // The form is read, checked and assembled on a ThreadTask worker. Toasts therefore use
        // showToastOnThread, and the direct save calls are posted back with runOnUiThread.
        ThreadTask.getInstance().executorOtherThread(new Runnable() {
            @Override
            public void run() {
                address = etAddress.getText().toString().trim();
                xgr = tvEnforcedPerson.getText().toString().trim();
                ksrq = tvDateStart.getText().toString().trim();
                jsrq = tvDateOver.getText().toString().trim();
                didian = tvSummonwArrant.getText().toString();
                yuanyin = tvSummonwArrantReason.getText().toString();
                // The checks run in a fixed order (person, start, place, end, reason). Only the
                // first missing field is reported, and the save stops there.
                if (TextUtils.isEmpty(xgr)){
                    CustomToast.showToastOnThread("请选择被拘传人");
                    return;
                }
                if (TextUtils.isEmpty(ksrq)){
                    CustomToast.showToastOnThread("请选择开始拘传时间");
                    return;
                }
                if (TextUtils.isEmpty(didian)){
                    CustomToast.showToastOnThread("请填写拘传地点");
                    return;
                }
                if (TextUtils.isEmpty(jsrq)){
                    CustomToast.showToastOnThread("请填写结束时间");
                    return;
                }
                if (TextUtils.isEmpty(yuanyin)){
                    CustomToast.showToastOnThread("请填写拘留原因");
                    return;
                }
                input.put("cslx", "1");
                input.put("ajbs", ajbs);
                input.put("ah", ah);
                input.put("cbrid", cbrid);
                input.put("xgr", xgr);
                input.put("xgrfldw", xgrfldw);
                input.put("weizhi", address);
                input.put("ksrq", ksrq);
                input.put("jsrq", jsrq);
                input.put("didian", didian);
                input.put("yuanyin", yuanyin);
                // Adds the device number from Utils.getDivicesNumbr to every save.
                input.put("sbhm", Utils.getDivicesNumbr(mContext));
                prevImages.clear();
                for (ChainPathBean bean : paths) {
                    prevImages.add(bean.getPath());
                }
                // No id means a new record. If there are images, they are uploaded first and the
                // presenter is given the input to save with MUASURES_SAVE. Otherwise the record is
                // saved directly.
                if (TextUtils.isEmpty(id)) {
                    if (prevImages.size() > 0) {
                        mvpPresenter.upLoadPictureToOOS(prevImages, null, input, ah, xgr, Constants.MUASURES_SAVE);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mvpPresenter.saveResultHttp(prevImages, null, input, Constants.MUASURES_SAVE);
                            }
                        });
                    }
                } else {
                    // The update path splits attachments by prefix. For example,
                    // "<HTTPIMAGEURL>a.jpg" and "/sdcard/b.jpg" give uploadlist ["a.jpg"] and list
                    // ["/sdcard/b.jpg"]. Only list needs uploading, and uploadlist is passed along
                    // as already stored.
                    input.put("id", id);
                    ArrayList<String> uploadlist = new ArrayList<>();
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < prevImages.size(); i++) {
                        if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                            uploadlist.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                        } else {
                            list.add(prevImages.get(i));
                        }
                    }
                    // With no new local files, the update is sent at once with only the kept
                    // server paths.
                    if (list.size() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mvpPresenter.saveResultHttp(uploadlist, null, input, Constants.MUASURES_UPDATE);
                            }
                        });
                    } else {
                        mvpPresenter.upLoadPictureToOOS(list, uploadlist, input, ah, xgr, Constants.MUASURES_UPDATE);
                    }
                }
            }
        }, 10);


    }

    @OnClick({R.id.back, R.id.update, R.id.delte})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update:
                // Entering edit mode also makes loaded attachments deletable, then unlocks the
                // form and the save button.
                for (ChainPathBean bean : paths) {
                    bean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                isCanUpDate(true);
                CustomToast.showToast("已开启可编辑状态");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                // Deletion needs confirmation. The delete icon is shown only when an id was
                // passed, so deleteEnforcement gets that id.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                               mvpPresenter.deleteEnforcement(id);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
        }
    }

    /**
     * Enables or disables every input and the picker icons. The photo row and save button only
     * lose clickability, and the save background drawable swaps to show which state is active.
     */
    private void isCanUpDate(boolean canUpDate) {
        isEnableUpdate = canUpDate;
        tvEnforcedPerson.setEnabled(canUpDate);
        ivEnforcedUserChoose.setEnabled(canUpDate);
        etAddress.setEnabled(canUpDate);
        tvDateStart.setEnabled(canUpDate);
        tvDateOver.setEnabled(canUpDate);
        dateStartChoose.setEnabled(canUpDate);
        dateOverChoose.setEnabled(canUpDate);
        tvSummonwArrant.setEnabled(canUpDate);
        tvSummonwArrantReason.setEnabled(canUpDate);
        llPhoto.setClickable(canUpDate);
        tvSave.setClickable(canUpDate);
        if (canUpDate){
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
        }else {
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        }

    }


    /**
     * 选择时间
     */
    private void selectTime() {

        // 判断软件盘是否弹出中
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            //隐藏软键盘
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        // The picker opens on the current time, not on the date already in the field.
        Calendar calendar1 = Calendar.getInstance(); //时间起点
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            // In begin mode, a date is accepted when no end is set or when comparDateStr(newStart,
            // end) returns true. End mode accepts only when comparDateStr(currentStart, newEnd)
            // returns true. A rejected choice leaves the field as it was and shows a toast.
            if (tiemType == BEGIN){
                beginTime = date;
                jsrq = tvDateOver.getText().toString().trim();
                if (TextUtils.isEmpty(jsrq)){
                    tvDateStart.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                }else if (Utils.comparDateStr(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"), jsrq,"yyyy-MM-dd HH:mm")){
                    tvDateStart.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                }else {
                    CustomToast.showToast("开始时间需早于结束时间，请重新选择");
                }
            }else {
                endTime = date;
                String beginTime = tvDateStart.getText().toString().trim();
                if (Utils.comparDateStr(beginTime, DateUtil.getTime(date, "yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm")){
                    tvDateOver.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                }else {
                    CustomToast.showToast("结束时间需大于开始时间，请重新选择");
                }
            }
        })
                .setDate(calendar1)

                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pvTime.show();
    }
}
