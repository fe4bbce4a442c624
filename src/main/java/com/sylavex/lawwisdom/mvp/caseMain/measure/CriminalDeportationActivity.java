/*
 * Records, views, edits and deletes a criminal-transfer coercive measure for a case. It collects
 * the suspect, suspect type, ID number, date, reason, receiving unit and up to nine attachments,
 * and passes them to CoerciveMeasurePresenter, which reports back through the CoerciveMeasureView
 * callbacks: setTypeData fills the suspect-type choices, setDetailBean loads an existing record
 * and setChainMag shows an attachment's chain record in a popup. Opening with an "id" extra starts
 * a read-only detail view that the update button unlocks. Picker screens return values through
 * onActivityResult under request codes 1006, 2009 and 1010. commit then either saves directly or
 * uploads pictures first, against the save or the update endpoint.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Acts as the CoerciveMeasureView for its presenter, so the presenter's results arrive through the
 * overridden set* methods below rather than as return values.
 */
public class CriminalDeportationActivity extends MvpActivity<CoerciveMeasurePresenter>implements CoerciveMeasureView{


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_enforced_person)
    TextView tvEnforcedPerson;
    @BindView(R.id.iv_enforced_user_choose)
    ImageView ivEnforcedUserChoose;
    @BindView(R.id.iv_enforced_user_choose_type)
    ImageView ivEnforcedUserChooseType;
    @BindView(R.id.tv_criminal_date)
    TextView tvCriminalDate;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.tv_summonw_arrant_reason_title)
    TextView tvSummonwArrantReasonTitle;
    @BindView(R.id.tv_criminal_reason)
    TextView tvCriminalReason;
    @BindView(R.id.iv_reason_choose)
    ImageView imageView_reason_choose;
    @BindView(R.id.tv_criminal_unit)
    EditText tvCriminalUnit;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_enforced_title)
    TextView tvEnforcedTitle;
    @BindView(R.id.tv_date_start_title)
    TextView tvDateStartTitle;
    @BindView(R.id.tv_enforced_type_text)
    TextView tvEnforcedTypeText;

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.et_identity_card)
    EditText etIdentityCard;
    @BindView(R.id.tv_identity_card_title)
    TextView tvIdentityCardTitle;
    @BindView(R.id.tv_fine_number_title)
    TextView tvFineNumberTitle;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.update)
    ImageView update;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv)
    TextView tv;



    /**
     * Rebuilt from paths on every commit, so it always mirrors the attachment list at the moment
     * of saving.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();

    /**
     * Set before validation in commit, so a save rejected for a missing field also blocks a retry
     * for three seconds.
     */
    long lastClickTimeCommit = 0; // 记录上次点击保存的时间
    private Intent intent;
    private String ajbs;
    private String ah;
    private String cbrid;
    /**
     * Display labels for suspect types, index-aligned with valueItems; both lists are filled only
     * by setTypeData.
     */
    private ArrayList<String> items; //类型
    private ArrayList<String> valueItems; //类型
    private Unbinder mUnbinder;
    MaterialDialog mDialog;
    private String bzxr_criminal;
    /**
     * Fixed-size list of the names passed in the "bzxr" extra, split on commas; it stays null when
     * the extra is absent or empty.
     */
    private List<String> bzxrList;
    /**
     * Mirrors the last argument passed to isCanUpDate; false while an existing record is shown
     * read-only.
     */
    private boolean isEnableUpdate;
    /**
     * Present only when an existing measure is opened; commit uses its emptiness to choose between
     * save and update.
     */
    private String id;

    // 收到 2018 消息时刷新附件列表
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 2018) {
                imageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criminal_deportation);
        mUnbinder = ButterKnife.bind(this);
        title.setText("犯罪移送");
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
        if(intent.hasExtra("bzxr")){
            bzxr_criminal = intent.getStringExtra("bzxr");
            if(!TextUtils.isEmpty(bzxr_criminal)){
                // For example "A,B" becomes [A, B]; onActivityResult uses this list to decide
                // whether a chosen person's ID number is copied in.
                bzxrList = Arrays.asList(bzxr_criminal.split(","));
            }
        }
        initView();
        // Requests the suspect-type list, which arrives through setTypeData and must be present
        // before commit or the type dialog can map labels to values.
        mvpPresenter.getData();
        initData();
        initJustifyTextString();
    }

    /**
     * Spreads each title label's text across a width of six characters so the form titles line up.
     */
    private void initJustifyTextString() {
        TextMessageUtils.justifyTextString(tvIdentityCardTitle,6);
        TextMessageUtils.justifyTextString(tvFineNumberTitle,6);
        TextMessageUtils.justifyTextString(tvDateStartTitle,6);
        TextMessageUtils.justifyTextString(tvSummonwArrantReasonTitle,6);
        TextMessageUtils.justifyTextString(tvEnforcedTitle,6);
    }

    private void initData() {
        SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy-MM-dd");
        // Defaults the date to today as yyyy-MM-dd; setDetailBean later overwrites it with the
        // stored date when a record is loaded.
        tvCriminalDate.setText(simpleDateFormats.format(new Date(System.currentTimeMillis())));

        //点击进来，要求直接展示某一措施的详情
        if (intent.hasExtra("id")) {
            // An "id" extra means an existing measure: update and delete controls appear, its
            // details are fetched, and the form stays locked until update is pressed.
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
     * Locks or unlocks every input together; text views and pickers use setEnabled while the
     * reason icon, photo row and save button use setClickable, and the save background shows which
     * state is active.
     */
    private void isCanUpDate(boolean isEnableUpdate) {
        this.isEnableUpdate = isEnableUpdate;
        tvEnforcedPerson.setEnabled(isEnableUpdate);
        ivEnforcedUserChoose.setEnabled(isEnableUpdate);
        tvCriminalDate.setEnabled(isEnableUpdate);
        tvCriminalReason.setEnabled(isEnableUpdate);
        dateStartChoose.setEnabled(isEnableUpdate);
        tvCriminalUnit.setEnabled(isEnableUpdate);
        etIdentityCard.setEnabled(isEnableUpdate);
        imageView_reason_choose.setClickable(isEnableUpdate);
        llPhoto.setClickable(isEnableUpdate);
        tvSave.setClickable(isEnableUpdate);
        tvEnforcedTypeText.setEnabled(isEnableUpdate);
        ivEnforcedUserChooseType.setEnabled(isEnableUpdate);
        if(isEnableUpdate){
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
        }else {
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        }
    }


    @Override
    protected CoerciveMeasurePresenter createPresenter() {
        // The third argument is passed through unchanged to the presenter.
        return new CoerciveMeasurePresenter(this,this,"1");
    }

    private MyCallBack myCallBack;
    private MediaChainAdapter imageAdapter;

    private ItemTouchHelper itemTouchHelper;
    private void initView() {
        // The adapter is given the same paths list the activity edits, so removals and additions
        // here show after setNewData or notifyDataSetChanged.
        imageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout,paths,this);
        // Attachments are laid out five per row.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(imageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        imageAdapter.notifyDataSetChanged();

        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.iv_delete:
                    // Removes by adapter position, which matches the index in paths because the
                    // adapter was given that list.
                    paths.remove(position);
                    imageAdapter.setNewData(paths);
                    break;
                case R.id.iv_chain:
                    // The chain query takes the server-relative path, so the HTTPIMAGEURL prefix
                    // added in setDetailBean is stripped first; for a local file that lacks the
                    // prefix the path is passed as is.
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL,""));
                    break;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }



    private String riqi, zxdw;
    @OnClick({R.id.date_start_choose, R.id.tv_criminal_date})
    public void date_start_choose() {
        selectTime();
    }

    @Override
    public void setStartTime(String startTime) {
        tvCriminalDate.setText(startTime);
    }

    /**
     * Only a single date is used on this screen, so the end-time callback does nothing.
     */
    @Override
    public void setEndTime(String endTime) {

    }

    @Override
    public void setDetailBean(CoerciveMeasureBean measureBean) {
        xgr = measureBean.xgr;
        xgrfldw = measureBean.xgrfldw;
        tvEnforcedPerson.setText(xgr);
        tvEnforcedTypeText.setText(measureBean.personType);
        if(!TextUtils.isEmpty(measureBean.xgrzjhm)){
            etIdentityCard.setText(measureBean.xgrzjhm);
        }else{
            etIdentityCard.setHint("无");
        }
        tvCriminalDate.setText(measureBean.ksrq);
        if(!TextUtils.isEmpty(measureBean.yuanyin)){
            tvCriminalReason.setText(measureBean.yuanyin);
        }else {
            tvCriminalReason.setHint("无");
        }

        // Loaded attachments get the HTTPIMAGEURL prefix and cannot be deleted; commit later
        // relies on that prefix to tell stored files from newly picked ones.
        tvCriminalUnit.setText(measureBean.zxdw);
        if(measureBean.getFjList() != null){
            for (CoerciveMeasureBean.FjBean fjBean : measureBean.getFjList()) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(Constants.HTTPIMAGEURL + fjBean.getPath());
                bean.setCanDelete(false);
                // Only the state "Y" marks an attachment as already on the chain; any other value,
                // including null, counts as not chained.
                if("Y".equals(fjBean.getState())){
                    bean.setChainSate(true);
                }else {
                    bean.setChainSate(false);
                }
                paths.add(bean);
            }
            imageAdapter.setNewData(paths);
        }

        imageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_photo})
    public void onViewClicked() {
        if (mvpPresenter.uplodSise(paths)) {
            return;
        }
        MultiImageSelector.create()
                .showCamera(true)
                .count(9 - paths.size())
                .multi()
                .start(CriminalDeportationActivity.this, 1006);
    }

    /**
     * Request map reused across commits; each commit overwrites the same keys, and "id" is added
     * only on update.
     */
    HashMap<String, String> input = new HashMap<>();
    private String xgr, IDNum;
    private String xgrtype, xgrfldw, xgrzjhm, yuanyin;
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picked files are appended as local paths without the HTTPIMAGEURL prefix, so commit
        // treats them as new uploads.
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < result.size(); i++) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(result.get(i));
                paths.add(bean);
            }
            imageAdapter.setNewData(paths);
            return;
        }
        // Person chooser result. The ID number is taken only when the chosen name is one of the
        // passed-in suspects and an "idnum" extra came back; otherwise it is cleared. When
        // bzxrList is null, IDNum keeps its earlier value.
        if (requestCode == 2009 && resultCode == RESULT_OK) {
            xgr = data.getStringExtra("xgr");
            if(bzxrList!=null){
                if(data.hasExtra("idnum") && bzxrList.contains(xgr)){
                    IDNum = data.getStringExtra("idnum");
                }else{
                    IDNum = "";
                }
            }
            tvEnforcedPerson.setText(xgr);
            if(!TextUtils.isEmpty(IDNum)){
                etIdentityCard.setText(""+ IDNum);
            }else {
                etIdentityCard.setText("");
            }

            // Moves the cursor to the end of whatever ID text was just set.
            etIdentityCard.setSelection(etIdentityCard.length());
            xgrfldw = data.getStringExtra("fldw");
            return;
        }

        // Reason picker result; the chosen text is shown as is and read back from the view on
        // commit.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            String fzys_yy = data.getStringExtra("cfyy");
            tvCriminalReason.setText(fzys_yy);
        }
    }

    @OnClick({R.id.iv_enforced_user_choose, R.id.tv_enforced_person})
    public void iv_enforced_user_choose() {
        // Passes the current suspect and their unit along only if one is already chosen, so the
        // chooser can show the existing selection.
        intent = new Intent(this, PersonChooseActivity.class);
        intent.putExtra("ajbs", ajbs);
        if (!TextUtils.isEmpty(xgr)) {
            intent.putExtra("xgr", xgr);
            intent.putExtra("fldw", xgrfldw);
        }
        startActivityForResult(intent, 2009);

    }


    @OnClick(R.id.tv_cancle)
    public void canncel() {
        finish();
    }

    @OnClick(R.id.tv_save)
    public void commit() {
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        // Values are read back from the views, not from the fields set by the pickers, so any text
        // shown at this moment is what gets saved.
        xgr = tvEnforcedPerson.getText().toString().trim();
        riqi = tvCriminalDate.getText().toString().trim();
        yuanyin = tvCriminalReason.getText().toString().trim();
        zxdw = tvCriminalUnit.getText().toString().trim();
        xgrzjhm = etIdentityCard.getText().toString().trim();
        String equipmentType = tvEnforcedTypeText.getText().toString().trim();
        if (TextUtils.isEmpty(xgr)) {
            CustomToast.showToast("请选择或填写犯罪嫌疑人");
            return;
        }
        if (TextUtils.isEmpty(equipmentType)) {
            CustomToast.showToast("请选择犯罪嫌疑人类型");
            return;
        }
        // Reason and ID number are not checked, so either may be sent empty.
        if (TextUtils.isEmpty(riqi)) {
            CustomToast.showToast("请选择犯罪或移送的日期");
            return;
        }

        if (TextUtils.isEmpty(zxdw)) {
            CustomToast.showToast("请填写受送的单位名称");
            return;
        }

        // Turns the displayed type label back into its code through the index-aligned lists built
        // in setTypeData.
        int index2 = items.indexOf(equipmentType);
        xgrtype = index2 >= 0 ? valueItems.get(index2) : equipmentType;

        // Measure type code "4" is sent for this screen.
        input.put("cslx", "4");
        input.put("ajbs", ajbs);
        input.put("ah", ah);
        input.put("cbrid", cbrid);
        input.put("xgr", xgr);
        input.put("personType", xgrtype);
        input.put("xgrfldw", xgrfldw);
        input.put("zxdw", zxdw);
        input.put("riqi", riqi);
        input.put("xgrzjhm", xgrzjhm);
        input.put("yuanyin", yuanyin);
        input.put("sbhm", Utils.getDivicesNumbr(this));
        prevImages.clear();
        for (ChainPathBean bean:paths) {
            prevImages.add(bean.getPath());
        }

        if (TextUtils.isEmpty(id)) {
            // A new record with attachments goes through the upload call, which receives the input
            // map and the save endpoint; without attachments the save is sent directly.
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, input, ah, xgr, Constants.MUASURES_SAVE);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, input, Constants.MUASURES_SAVE);
            }
        } else {
            input.put("id", id);
            ArrayList<String> oldPathes = new ArrayList<>();
            ArrayList<String> newPathes = new ArrayList<>();
            // Splits attachments by the HTTPIMAGEURL prefix: stored ones are sent as relative
            // paths and only new local files are uploaded. For example, HTTPIMAGEURL followed by
            // "a/b.jpg" becomes "a/b.jpg" in oldPathes.
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    oldPathes.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    newPathes.add(prevImages.get(i));
                }
            }
            // With no new files the update is saved directly with the stored paths; otherwise the
            // new files go to the upload call together with the stored ones.
            if(newPathes.size() == 0){
                mvpPresenter.saveResultHttp(oldPathes, null, input, Constants.MUASURES_UPDATE);
            }else {
                mvpPresenter.upLoadPictureToOOS(newPathes, oldPathes, input, ah, xgr, Constants.MUASURES_UPDATE);
            }
        }

    }


    @OnClick({R.id.iv_reason_choose, R.id.tv_criminal_reason})
    public void iv_reason_choose() {
        // Starts the reason picker; its choice comes back under request code 1010.
        intent = new Intent(this, PunishmentReasonActivity.class);
        intent.putExtra("cfyy", "fzys_yy");
        startActivityForResult(intent, 1010);
    }


    @OnClick({R.id.back, R.id.update, R.id.delte, R.id.tv_enforced_type_text, R.id.iv_enforced_user_choose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.iv_enforced_user_choose_type:
            case R.id.tv_enforced_type_text:

                // Built once and reused; its items are taken from the list at first build, so
                // setTypeData must have run before the type selector is first opened.
                if (items == null || items.isEmpty()) {
                    break;
                }
                if (mDialog == null) {
                    mDialog = new MaterialDialog.Builder(CriminalDeportationActivity.this)
                            .title("选择犯罪嫌疑人类型")
                            .items(items)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int positionss, CharSequence text) {
                                    // Only the first four positions are handled; a choice beyond
                                    // index 3 leaves the type unchanged.
                                    switch (positionss) {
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
                                        default:
                                            break;
                                    }
                                }
                            })
                            .build();
                }

                // Pressing the selector while the dialog is open closes it instead of reopening
                // it.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                } else {
                    mDialog.show();
                }
                break;
            case R.id.delte://弹窗提示是否删除该条措施
                // Deletion needs confirmation; only the positive button calls the presenter with
                // the current id.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mvpPresenter.deleteEnforcement(id);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.update://开启可编辑状态
                // Makes loaded attachments deletable again and unlocks the form, so the next
                // commit goes down the update branch with the existing id.
                for (ChainPathBean bean:paths) {
                    bean.setCanDelete(true);
                }
                imageAdapter.notifyDataSetChanged();
                isCanUpDate(true);
                CustomToast.showToast("已开启可编辑状态");
                break;
        }
    }

    @Override
    public void setTypeData(ArrayList rows1) {
        rows = rows1;
        items = new ArrayList<>();
        valueItems = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            items.add(rows.get(i).label);
            valueItems.add(rows.get(i).value);
        }
    }

    ArrayList<IncidentType> rows = new ArrayList<>();
    /**
     * Only year, month and day are shown, and the picker always opens at the current date rather
     * than the date already in the field.
     */
    private void selectTime() {
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            tvCriminalDate.setText(DateUtil.getTime(date,"yyyy-MM-dd"));
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒
                .build();
        pvTime.show();
    }


    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        // A response without data is ignored, so no popup appears.
        if(bean.getData() != null){
            showChainMsg(bean);
        }
    }

    private void showChainMsg(BlockChainDetailBean bean) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show,null);
        PopupWindow popupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the outside-touch and focus settings below can
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView chain_ah = (TextView) popView.findViewById(R.id.tv_chain_ah);//案号
        TextView chain_user = (TextView) popView.findViewById(R.id.tv_commit_uesr); //提交人员
        TextView chain_content = (TextView) popView.findViewById(R.id.tv_chain_content_type); //文件内容
        TextView chain_class = (TextView) popView.findViewById(R.id.tv_chain_measure); //措施名称
        TextView chain_jiaoyan = (TextView) popView.findViewById(R.id.tv_chain_check);//校验
        TextView chain_shebei = (TextView) popView.findViewById(R.id.tv_chain_device);//上链设备
        TextView chain_time = (TextView) popView.findViewById(R.id.tv_chain_date);//上链时间
        TextView chain_plance = (TextView) popView.findViewById(R.id.tv_chain_address);//上链地点
        TextView chain_hash = (TextView) popView.findViewById(R.id.tv_chain_hashcode);//hash值
        // Each optional row is hidden when its value is empty, so the popup shows only fields the
        // chain record holds.
        if(TextUtils.isEmpty(bean.getData().getAnhao())){
            chain_ah.setVisibility(View.GONE);
        }else {
            chain_ah.setText("案号：" + bean.getData().getAnhao());
        }

        ArrayList<String> dragImages_media = new ArrayList<>();
        ArrayList<String> nowPaths = new ArrayList<>();
        ArrayList<String> allPaths = new ArrayList<>();
        if(TextUtils.isEmpty(bean.getData().getUserName())){
            chain_user.setVisibility(View.GONE);
        }else {
            chain_user.setVisibility(View.VISIBLE);
            chain_user.setText("提交人：" + bean.getData().getUserName());
        }
        // Content type is chosen from the file URL, checking audio, then picture, then video; if
        // none matches the row keeps its layout text.
        if(FTPUtils.isAudio(bean.getData().getBlockchainUrl())){
            chain_content.setText("文件内容：语音");
        }else if(FTPUtils.isPicture(bean.getData().getBlockchainUrl())){
            chain_content.setText("文件内容：照片");
        }else if(FTPUtils.isVideo(bean.getData().getBlockchainUrl())){
            chain_content.setText("文件内容：视频");
        }
        chain_class.setText("执行措施：犯罪移送");
        chain_jiaoyan.setText("一致性校验：" + bean.getData().getBlockchainUniformity());

        if(TextUtils.isEmpty(bean.getData().getSbhm())){
            chain_shebei.setVisibility(View.GONE);
        }else {
            chain_shebei.setVisibility(View.VISIBLE);
            chain_shebei.setText("设备号码：" + bean.getData().getSbhm());
        }

        chain_time.setText("上链时间：" + bean.getData().getUploadTime());
        if(TextUtils.isEmpty(bean.getData().getLocaleName())){
            chain_plance.setVisibility(View.GONE);
        }else {
            chain_plance.setVisibility(View.VISIBLE);
            chain_plance.setText("采集地点：" + bean.getData().getLocaleName());
        }
        chain_hash.setText(bean.getData().getBlockchainHash());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
        // Dims the window behind the popup to 40 percent and restores full opacity when the popup
        // is dismissed.
        LawUtils.backgroundAlpha(this,0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(CriminalDeportationActivity.this,1.0f));
    }
}
