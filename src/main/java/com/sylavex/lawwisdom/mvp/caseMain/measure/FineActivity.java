/*
 * Collects, shows, edits and deletes a fine record for a case, using a form with attachments.
 * onCreate reads the case identifiers from the launch intent and builds the attachment grid, then
 * asks the presenter for data. If an "id" extra is present, it also loads the saved record and
 * locks the form until the edit icon is pressed. The paths list is shared by the grid adapter, the
 * picture picker result, setDetailBean and commit. commit checks the fields and fills the input
 * map. It then either saves directly or uploads local pictures first, using the save endpoint for
 * a new record or the update endpoint when id is set.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * The presenter reports back through the CoerciveMeasureView methods below: setTypeData for the
 * type list, setDetailBean for a loaded record and setChainMag for an attachment's chain details.
 */
public class FineActivity extends MvpActivity<CoerciveMeasurePresenter> implements CoerciveMeasureView {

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
    @BindView(R.id.tv_fine_number_title)
    TextView tvFineNumberTitle;
    @BindView(R.id.tv_fine_number)
    EditText tvFineNumber;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_enforced_type)
    TextView tvEnforcedType;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_summonw_arrant_reason_title)
    TextView tvSummonwArrantReasonTitle;
    @BindView(R.id.tv_summonw_arrant_reason)
    TextView tvSummonwArrantReason;
    @BindView(R.id.iv_reason_choose)
    ImageView ivReasonChoose;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    private Unbinder mUnbinder;
    private Intent intent;
    /**
     * items and valueItems are parallel lists filled by setTypeData, so the same index holds a
     * type's label and the value sent as personType. Both stay null until the presenter delivers
     * the types.
     */
    private ArrayList<String> items;
    private ArrayList<String> valueItems;
    // 照片地址
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    private MediaChainAdapter aImageAdapter;
    ArrayList<IncidentType> rows = new ArrayList<>();
    /**
     * Backs the attachment grid. An entry is either a local file path from the picker or a server
     * URL that starts with Constants.HTTPIMAGEURL, from a loaded record. commit uses that prefix
     * to tell the two kinds apart.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    /**
     * Reused across commits, so each put overwrites the key from the previous attempt. "id" is
     * added only in edit mode.
     */
    HashMap<String, String> input = new HashMap<>();
    /**
     * Starts at zero, so the first tap on save always passes the 3000 ms check in commit.
     */
    long lastClickTimeCommit;
    @BindView(R.id.iv_enforced_user_choose)
    ImageView ivEnforcedUserChoose;
    @BindView(R.id.tv_enforced_person)
    TextView tvEnforcedPerson;
    @BindView(R.id.iv_enforced_user_choose_type)
    ImageView ivEnforcedUserChooseType;
    @BindView(R.id.tv_enforced_type_text)
    TextView tvEnforcedTypeText;
    @BindView(R.id.tv_enforced_title)
    TextView tvEnforcedTitle;
    /**
     * xgr and xgrfldw are set by a loaded record or by the person chooser. The rest are read from
     * the form in commit.
     */
    private String xgr, xgrtype, xgrfldw, address, riqi, jine, yuanyin;
    /**
     * ajbs, ah and cbrid come from intent extras and stay null if an extra is absent. Whether id
     * is empty decides if commit saves a new record or updates one.
     */
    private String ajbs, cbrid, ah, id;
    /**
     * Built lazily on the first tap on the type field, from the items that exist at that moment.
     * It is then reused, so the type list it shows is fixed from then on.
     */
    MaterialDialog mDialog;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    /**
     * Holds the last value passed to isCanUpDate.
     */
    private boolean isEnableUpdate;
    private ItemTouchHelper itemTouchHelper;
    private MyCallBack myCallBack;
    // 收到 2018 消息时刷新附件列表
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fine_layout);
        // Binding has to come first, because every @BindView field is null until ButterKnife.bind
        // runs.
        mUnbinder = ButterKnife.bind(this);
        title.setText("罚款");
        intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("cbrbs")) {
            cbrid = intent.getStringExtra("cbrbs");
        }
        // initView creates aImageAdapter before initData can request a saved record, so
        // setDetailBean always finds the adapter in place.
        initView();
        mvpPresenter.getData();
        initJustifyTextString();
        initData();
    }

    private void initData() {
        // Pre-fills the start time with the current minute in the "yyyy-MM-dd HH:mm" pattern.
        // selectTime writes the same pattern later.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvDateStart.setText(format.format(new Date(System.currentTimeMillis())));
        // With an id the screen is in view mode: the delete and edit icons show, the record is
        // fetched, and every input stays disabled until the edit icon calls isCanUpDate(true).
        if (intent.hasExtra("id")) {
            update.setVisibility(View.VISIBLE);
            delte.setVisibility(View.VISIBLE);
            id = intent.getStringExtra("id");
            mvpPresenter.muasuresGet(id);
            isCanUpDate(false);
        }else {
            isCanUpDate(true);
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
        }
    }

    /**
     * Turns all inputs and the save button on or off together. The photo row and the save button
     * use setClickable, the other views use setEnabled, so a locked form ignores taps on all of
     * them. The save background changes as well, as a visible cue.
     */
    private void isCanUpDate(boolean b) {
        isEnableUpdate = b;
        tvEnforcedPerson.setEnabled(b);
        ivEnforcedUserChoose.setEnabled(b);
        etAddress.setEnabled(b);
        tvDateStart.setEnabled(b);
        dateStartChoose.setEnabled(b);
        tvFineNumber.setEnabled(b);
        llPhoto.setClickable(b);
        tvSummonwArrantReason.setEnabled(b);
        ivReasonChoose.setEnabled(b);
        tvSave.setClickable(b);
        tvEnforcedTypeText.setEnabled(b);
        ivEnforcedUserChooseType.setEnabled(b);
        if(b){
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
        }else {
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        }
    }

    private void initJustifyTextString() {
        // Each title label is padded to a width of 6 so the titles line up in one column.
        TextMessageUtils.justifyTextString(tvAddressTitle, 6);
        TextMessageUtils.justifyTextString(tvFineNumberTitle, 6);
        TextMessageUtils.justifyTextString(tvDateStartTitle, 6);
        TextMessageUtils.justifyTextString(tvSummonwArrantReasonTitle, 6);
        TextMessageUtils.justifyTextString(tvEnforcedTitle, 6);
    }

    @Override
    protected CoerciveMeasurePresenter createPresenter() {
        // Passes this activity both as the context and as the view that receives the callbacks.
        return new CoerciveMeasurePresenter(this, this, "1");
    }

    private void initView() {
        AppUtils.inputWithCommaListener(tvFineNumber);
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        // Attachments are shown five per row in a vertical staggered grid.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, OrientationHelper.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);

        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        // A tap on the delete icon removes that entry from paths and resets the adapter. A tap on
        // the chain icon asks the presenter for that file's chain state, and the answer arrives in
        // setChainMag.
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
                case R.id.iv_chain://链上状态
                    // Strips the server prefix, so an entry of HTTPIMAGEURL + "a/b.jpg" sends only
                    // "a/b.jpg".
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                default:
                    break;

            }
        });
        aImageAdapter.notifyDataSetChanged();
        // 判断金额是否已0开头
        tvFineNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                if (num.length() == 2) {
                    if (num.startsWith("0.")) {
                        return;
                    }
                    if (num.startsWith("0")) {
                        tvFineNumber.setText(num.substring(1));
                    }

                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings and clears the field, so a second call does nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Both the start time text and its icon open the same time picker.
     */
    @OnClick({R.id.tv_date_start, R.id.date_start_choose})
    public void date_start_choose() {
        selectTime();
    }


    @Override
    public void setStartTime(String timeStr) {
        tvDateStart.setText(timeStr);
    }

    @Override
    public void setEndTime(String timeStr) {

    }

    @Override
    public void setDetailBean(CoerciveMeasureBean bean) {
        xgr = bean.xgr;
        xgrfldw = bean.xgrfldw;
        tvEnforcedPerson.setText(xgr);
        if (!TextUtils.isEmpty(bean.weizhi)){
            etAddress.setText(bean.weizhi);
        }else {
            etAddress.setHint("无");
        }
        tvDateStart.setText(bean.ksrq);
        tvEnforcedTypeText.setText(bean.personType);
        tvFineNumber.setText(bean.jine);
        if (!TextUtils.isEmpty(bean.yuanyin)){
            tvSummonwArrantReason.setText(bean.yuanyin);
        }else {
            tvSummonwArrantReason.setHint("无");
        }

        if (bean.getFjList() != null) {
            for (CoerciveMeasureBean.FjBean file : bean.getFjList()) {
                ChainPathBean path = new ChainPathBean();
                path.setPath(Constants.HTTPIMAGEURL + file.getPath());
                path.setCanDelete(false);
                if ("Y".equals(file.getState())) {
                    path.setChainSate(true);
                } else {
                    path.setChainSate(false);
                }
                paths.add(path);
            }
            aImageAdapter.setNewData(paths);
        }
        aImageAdapter.notifyDataSetChanged();
    }
    @Override
    public void setTypeData(ArrayList rows) {
        this.rows = rows;
        items = new ArrayList<>();
        valueItems = new ArrayList<>();
        for (int i = 0; i < this.rows.size(); i++) {
            items.add(this.rows.get(i).label);
            valueItems.add(this.rows.get(i).value);
        }
    }

    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        // A response without data shows nothing.
        if (bean.getData() != null) {
            showChainMsg(bean);
        }
    }

    /**
     * Builds a centered popup with the chain details, hiding the case number, submitter, device
     * and place rows when those fields are empty. The file kind comes from the blockchain URL,
     * checked as audio, then picture, then video. If none of them match, that row keeps its layout
     * text.
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        View inflate1 = LayoutInflater.from(FineActivity.this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popMenu = new PopupWindow(inflate1,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Giving the popup a background drawable, together with setOutsideTouchable, lets a tap
        // outside the popup close it.
        popMenu.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChianAh = (TextView) inflate1.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = (TextView) inflate1.findViewById(R.id.tv_commit_uesr);
        TextView tvChianType = (TextView) inflate1.findViewById(R.id.tv_chain_content_type);
        TextView tvChianMeasure = (TextView) inflate1.findViewById(R.id.tv_chain_measure);
        TextView tvChianCheckType = (TextView) inflate1.findViewById(R.id.tv_chain_check);
        TextView tvChianDevice = (TextView) inflate1.findViewById(R.id.tv_chain_device);
        TextView tvChianDate = (TextView) inflate1.findViewById(R.id.tv_chain_date);
        TextView tvChianAddress = (TextView) inflate1.findViewById(R.id.tv_chain_address);
        TextView tvChainHashCode = (TextView) inflate1.findViewById(R.id.tv_chain_hashcode);

        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tvChianAh.setVisibility(View.GONE);
        } else {
            tvChianAh.setText("案号：" + bean.getData().getAnhao());
        }
        List<String> evidenceAttachmentList = new ArrayList<>();
        List<String> videoUrl = new ArrayList<>();
        List<String> attachmentList = new ArrayList<>();
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + bean.getData().getUserName());
        }
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tvChianType.setText("文件内容：" + "语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tvChianType.setText("文件内容：" + "照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tvChianType.setText("文件内容：" + "视频");
        }
        tvChianMeasure.setText("执行措施：" + "罚款");
        tvChianCheckType.setText("一致性校验：" + bean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tvChianDevice.setVisibility(View.GONE);
        } else {
            tvChianDevice.setVisibility(View.VISIBLE);
            tvChianDevice.setText("设备号码：" + bean.getData().getSbhm());
        }
        tvChianDate.setText("上链时间：" + bean.getData().getUploadTime());
        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            tvChianAddress.setVisibility(View.GONE);
        } else {
            tvChianAddress.setVisibility(View.VISIBLE);
            tvChianAddress.setText("采集地点：" + bean.getData().getLocaleName());
        }
        tvChainHashCode.setText(bean.getData().getBlockchainHash());
        popMenu.setOutsideTouchable(true);
        popMenu.setFocusable(true);
        popMenu.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 0.4 alpha while the popup is open. The dismiss listener sets it
        // back to 1.
        LawUtils.backgroundAlpha(FineActivity.this, (float) 0.4);
        popMenu.setOnDismissListener(() -> LawUtils.backgroundAlpha(FineActivity.this, (float) 1));
    }

    @OnClick(R.id.ll_photo)
    public void onViewClicked() {
        if (mvpPresenter.uplodSise(paths)) return;
        MultiImageSelector.create()
                .showCamera(true)
                .count(9 - paths.size())
                .multi()
                .start(FineActivity.this, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            ArrayList<String> select = data.getStringArrayListExtra("select_result");
            // Picked files are added as plain local paths with no server prefix, which is how
            // commit later knows to upload them.
            for (int i = 0; i < select.size(); i++) {
                ChainPathBean chainPathBean = new ChainPathBean();
                chainPathBean.setPath(select.get(i));
                paths.add(chainPathBean);
            }
            aImageAdapter.setNewData(paths);
        } else if (requestCode == 2009 && resultCode == RESULT_OK) {
            xgr = data.getStringExtra("xgr");
            tvEnforcedPerson.setText(xgr);
            xgrfldw = data.getStringExtra("fldw");
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            String cfyy = data.getStringExtra("cfyy");
            tvSummonwArrantReason.setText(cfyy);

        }
    }

    @OnClick({R.id.iv_enforced_user_choose, R.id.tv_enforced_person})
    public void iv_enforced_user_choose() {
        intent = new Intent(FineActivity.this, PersonChooseActivity.class);
        intent.putExtra("ajbs", ajbs);
        if (!TextUtils.isEmpty(xgr)) {
            intent.putExtra("xgr", xgr);
            intent.putExtra("fldw", xgrfldw);
        }
        startActivityForResult(intent, 2009);
    }

    @OnClick({R.id.tv_cancle})
    public void canncel() {
        finish();
    }

    /**
     * 保存
     */
    @OnClick(R.id.tv_save)
    public void commit() {
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        address = etAddress.getText().toString().trim();
        xgr = tvEnforcedPerson.getText().toString().trim();
        riqi = tvDateStart.getText().toString().trim();
        jine = tvFineNumber.getText().toString();
        yuanyin = tvSummonwArrantReason.getText().toString();
        String typeText = tvEnforcedTypeText.getText().toString().trim();
        // Fields are checked in the order person, type, amount, time. Only the first missing one
        // is reported.
        if (TextUtils.isEmpty(xgr)) {
            CustomToast.showToast("请选择被处罚人");
            return;
        }

        if (TextUtils.isEmpty(typeText)) {
            CustomToast.showToast("请选择被罚款人类型");
            return;
        }

        if (TextUtils.isEmpty(jine)) {
            CustomToast.showToast("请填写罚款金额");
            return;
        }

        if (TextUtils.isEmpty(riqi)) {
            CustomToast.showToast("请选择罚款时间");
            return;
        }
        // Maps the shown label back to its value. For example, with items [A, B] and the label B,
        // indexOf gives 1, and valueItems.get(1) becomes personType. Text that is not a label,
        // such as the stored value shown for a loaded record, is sent as it is.
        int typeIndex = items.indexOf(typeText);
        xgrtype = typeIndex >= 0 ? valueItems.get(typeIndex) : typeText;
        input.put("cslx", "2");
        input.put("ajbs", ajbs);
        input.put("ah", ah);
        input.put("cbrid", cbrid);
        input.put("xgr", xgr);
        input.put("personType", xgrtype);
        input.put("xgrfldw", xgrfldw);
        input.put("weizhi", address);
        input.put("riqi", riqi);
        input.put("jine", jine);
        input.put("yuanyin", yuanyin);
        input.put("sbhm", Utils.getDivicesNumbr(this));
        // Rebuilt from paths on every commit, so removed attachments are never sent.
        prevImages.clear();
        for (ChainPathBean path : paths) {
            // 把图片路径添加给照片集合
            prevImages.add(path.getPath());
        }
        // 保存和编辑分开请求
        if (TextUtils.isEmpty(id)) {
            // A new record has only local files. They are uploaded first when present, otherwise
            // the record is saved with an empty list.
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, input,ah,xgr, Constants.MUASURES_SAVE);
            } else {
            mvpPresenter.saveResultHttp(prevImages, null, input, Constants.MUASURES_SAVE);
            }
        } else {
            // In edit mode, entries with the server prefix are kept as stripped remote paths, and
            // the rest are local files still to upload. If nothing is local, the update is sent
            // directly.
            input.put("id", id);
            // This local list shadows the paths field inside this block.
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<String> locPth = new ArrayList<>();
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    paths.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    locPth.add(prevImages.get(i));
                }
            }
            if (locPth.size() == 0) {
                mvpPresenter.saveResultHttp(paths, null, input, Constants.MUASURES_UPDATE);
            } else {
                mvpPresenter.upLoadPictureToOOS(locPth, paths, input,ah,xgr, Constants.MUASURES_UPDATE);
            }
        }
    }

    @OnClick({R.id.iv_reason_choose, R.id.tv_summonw_arrant_reason})
    public void iv_reason_choose() {
        intent = new Intent(FineActivity.this, PunishmentReasonActivity.class);
        // Passes "fk_cfyy" under the "cfyy" key to the reason chooser. The chosen text comes back
        // through request code 1010.
        intent.putExtra("cfyy", "fk_cfyy");
        startActivityForResult(intent, 1010);
    }

    @OnClick({R.id.back, R.id.tv_enforced_type_text, R.id.iv_enforced_user_choose_type, R.id.update,R.id.delte})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                // Deletion runs only after the positive button in the confirmation dialog. The
                // negative button just closes the dialog.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mvpPresenter.deleteEnforcement(id);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                        .build().show();
                break;
            case R.id.iv_enforced_user_choose_type:
            case R.id.tv_enforced_type_text:
                if (items == null || items.isEmpty()) {
                    break;
                }
                if (mDialog == null) {
                    mDialog = new MaterialDialog.Builder(FineActivity.this)
                            .title("选择被罚款人类型")
                            .items(items)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    // Only choices 0 to 3 are mapped. Each one writes the label to
                                    // the field and its matching value to xgrtype.
                                    switch (which) {
                                        case 0:
                                            tvEnforcedTypeText.setText(items.get(0));
                                            xgrtype = valueItems.get(0);
                                            break;
                                        case 1:
                                            tvEnforcedTypeText.setText(items.get(1));
                                            xgrtype = valueItems.get(1);
                                            break;
                                        case 2:
                                            tvEnforcedTypeText.setText(items.get(2));
                                            xgrtype = valueItems.get(2);
                                            break;
                                        case 3:
                                            tvEnforcedTypeText.setText(items.get(3));
                                            xgrtype = valueItems.get(3);
                                            break;
                                    }
                                }
                            })
                            .build();
                }
                // A second tap while the dialog is open closes it instead of opening it again.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                } else {
                    mDialog.show();
                }
                break;
            case R.id.update:
                //编辑
                for (ChainPathBean path : paths) {
                    path.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                isCanUpDate(true);
                CustomToast.showToast("已开启可编辑状态");
                break;
        }
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        // The picker opens at the current time and shows year through minute, with no seconds. The
        // chosen date is written in the same pattern that initData uses.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            String str = DateUtil.getTime(date, "yyyy-MM-dd HH:mm");
            tvDateStart.setText(str);
        }).setDate(selectedDate).setType(new boolean[]{true, true, true, true, true, false}).build();
        pvTime.show();
    }

}
