/*
 * Creates, shows and edits one detention record of a case. It reads case keys from the launching
 * intent and asks the presenter for the person-type list. When an "id" extra is present, it also
 * asks for the stored record, and that record starts read-only until the update icon unlocks the
 * form; new records start editable. The day-count field and the date pickers keep the end date
 * derived from the start date plus the day count. Attachments live in paths and are shown by
 * imageAdapter; the image picker adds to them, and on save they are split into server files and
 * local files before the presenter uploads and posts the form map.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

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
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 拘留
 */
public class DetentionActivity extends MvpActivity<CoerciveMeasurePresenter> implements CoerciveMeasureView {


    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.tv_enforced_title)
    TextView tvEnforcedTitle;
    @BindView(R.id.tv_enforced_type_text)
    TextView tvEnforcedTypeText;
    @BindView(R.id.iv_enforced_user_choose_type)
    ImageView ivEnforcedUserChooseType;
    @BindView(R.id.tv_enforced_person)
    TextView tvEnforcedPerson;
    @BindView(R.id.iv_enforced_user_choose)
    ImageView ivEnforcedUserChoose;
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
    @BindView(R.id.iv_reason_choose)
    ImageView imageView_reason_choose;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_detention_day_title)
    TextView tvDetentionDayTitle;
    @BindView(R.id.tv_detention_day)
    EditText tvDetentionDay;
    @BindView(R.id.tv_detention_unit_title)
    TextView tvDetentionUnitTitle;
    @BindView(R.id.tv_detention_unit)
    EditText tvDetentionUnit;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;


    /**
     * Parallel lists filled by setTypeData: items holds display labels and valueItems the codes at
     * the same index, so commit maps a chosen label back to its code through items.indexOf. Both
     * stay null until the presenter delivers the type data.
     */
    private ArrayList<String> items;//下拉框字符串数组
    private ArrayList<String> valueItems;//下拉框值数组
    /**
     * Person-type chooser, built once on first use and then reused, so it keeps the items list it
     * was built with.
     */
    MaterialDialog mDialog;

    private MediaChainAdapter imageAdapter;
    /**
     * Case keys copied from the launching intent and sent unchanged with every save.
     */
    private String ajbs;
    private String ah;
    private String cbrid;
    //被拘留人
    private String xgr;
    /**
     * Value paired with xgr. It comes from the person chooser or the stored record and is sent as
     * xgrfldw.
     */
    private String xgrfldw;
    //被拘留人类型
    private String xgrtype;
    //执行单位
    private String zxdw;
    //天数
    private String tianshu;
    //地点
    private String didian;
    //原因
    private String yuanyin;
    //开始时间
    private String ksrq;
    //结束时间
    private String jsrq;
    //地址
    private String address;
    /**
     * Record key from the intent. When it is empty, commit creates a new record; otherwise commit
     * updates this one, and the delete dialog passes it to the presenter.
     */
    private String id;
    /**
     * Holds the launching intent first and is then reused for the chooser intents, so all launch
     * extras are read in onCreate and initData before any chooser can replace it.
     */
    private Intent intent;
    /**
     * True while a record opened by id is still locked. While it is true, typing a day count does
     * not recompute the end date, so loading the stored tianshu keeps the stored jsrq.
     */
    private Boolean isHaveId;
    private boolean isEnableUpdate;
    private ItemTouchHelper itemTouchHelper;

    private MyCallBack myCallBack;

    /**
     * Paths gathered from the attachment list at commit time and handed to the presenter for
     * upload or save.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    ArrayList<IncidentType> rows = new ArrayList<>();
    /**
     * Last dates picked in the time picker. commit reads the date text views, not these fields.
     */
    private Date beginTime;
    private Date endTime;
    /**
     * Values of tiemType: BEGIN routes a picker result to the start date, END to the end date.
     */
    private static final int BEGIN = 1;
    private static final int END = 2;
    private int tiemType = BEGIN;
    /**
     * Form map reused across saves. Each commit overwrites the same keys, and an update also adds
     * id.
     */
    HashMap<String, String> input = new HashMap<>();
    private Unbinder mUnbinder;
    /**
     * Attachment list shared with imageAdapter. Every add or remove is followed by setNewData or
     * notifyDataSetChanged to redraw the grid.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();

    /**
     * Main-thread handler that redraws the attachment grid when a message with what 2018 arrives.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2018) {
                imageAdapter.notifyDataSetChanged();
            }

            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_detention_layout);
       // Binding must come before any view is touched, so it precedes setting the title and
       // initView.
       mUnbinder = ButterKnife.bind(this);
        title.setText("拘留");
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
        // Captured before initData so the day-count watcher already knows whether the record was
        // opened by id.
        isHaveId = intent.hasExtra("id");
        initView();
        // Requests the person-type list, which arrives later through setTypeData; both the type
        // dialog and commit depend on it.
        mvpPresenter.getData();
        initData();
        initJustifyTextString();

    }

    @Override
    protected CoerciveMeasurePresenter createPresenter() {
        // The presenter receives this activity both as its context and as its CoerciveMeasureView
        // callback.
        return new CoerciveMeasurePresenter(this, this,"1");
    }

    private void initJustifyTextString() {
        // Every form title is justified with the same width of 7, so all labels line up in one
        // column.
        TextMessageUtils.justifyTextString(tvAddressTitle, 7);
        TextMessageUtils.justifyTextString(tvDetentionDayTitle, 7);
        TextMessageUtils.justifyTextString(tvDateStartTitle, 7);
        TextMessageUtils.justifyTextString(tvDateOverTitle, 7);
        TextMessageUtils.justifyTextString(tvSummonwArrantTitle, 7);
        TextMessageUtils.justifyTextString(tvSummonwArrantReasonTitle, 7);
        TextMessageUtils.justifyTextString(tvEnforcedTitle, 7);
        TextMessageUtils.justifyTextString(tvDetentionUnitTitle, 7);
    }

    private void initData() {

        // The start date defaults to today in yyyy-MM-dd, the form that the watcher and
        // setStartTime pass to Utils.getDateStr. A stored record's date replaces it later in
        // setDetailBean.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        tvDateStart.setText(sdf.format(new Date(System.currentTimeMillis())));


        if (intent.hasExtra("id")) {
            update.setVisibility(View.VISIBLE);
            delte.setVisibility(View.VISIBLE);
            id = intent.getStringExtra("id");
            // Loads the stored record asynchronously. The result arrives in setDetailBean and
            // fills the form while it is still locked.
            mvpPresenter.muasuresGet(id);
            isCanUpDate(false);
        } else {
            isCanUpDate(true);
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
        }


        tvDetentionDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A day count of 0 is rejected: a toast shows and the field is cleared. Clearing
                // fires this watcher again with empty text, and the end date is cleared as well.
                if (s.toString().trim().equalsIgnoreCase("0")) {
                    AvToast.makeText(DetentionActivity.this, "请输入正确的天数");
                    tvDetentionDay.setText("");
                    tvDateOver.setText("");
                } else if (s.toString().trim().equalsIgnoreCase("")) {
                    tvDateOver.setText("");
                } else if (!TextUtils.isEmpty(s.toString().trim())  ) {
                    if(!isHaveId)
                    tvDateOver.setText(Utils.getDateStr(tvDateStart.getText().toString().trim(), Integer.parseInt(s.toString())));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void isCanUpDate(boolean isEnableUpdate) {
        // Locks or unlocks every input. Text and date views use setEnabled, while the photo area,
        // save button and reason icon use setClickable. The save background switches between two
        // drawables to show which state is active.
        this.isEnableUpdate = isEnableUpdate;
        tvEnforcedPerson.setEnabled(isEnableUpdate);
        ivEnforcedUserChoose.setEnabled(isEnableUpdate);
        etAddress.setEnabled(isEnableUpdate);
        tvDateStart.setEnabled(isEnableUpdate);
        tvDateOver.setEnabled(isEnableUpdate);
        dateStartChoose.setEnabled(isEnableUpdate);
        dateOverChoose.setEnabled(isEnableUpdate);
        tvSummonwArrant.setEnabled(isEnableUpdate);
        tvSummonwArrantReason.setEnabled(isEnableUpdate);
        llPhoto.setClickable(isEnableUpdate);
        tvSave.setClickable(isEnableUpdate);
        tvDetentionDay.setEnabled(isEnableUpdate);
        tvDetentionUnit.setEnabled(isEnableUpdate);
        imageView_reason_choose.setClickable(isEnableUpdate);

        tvEnforcedTypeText.setEnabled(isEnableUpdate);
        ivEnforcedUserChooseType.setEnabled(isEnableUpdate);


        if (isEnableUpdate)
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
        else
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
    }

    private void initView() {


        // The adapter renders paths in a five-column staggered grid and holds the same list
        // object, so changes to paths change its data directly.
        imageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(imageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

        imageAdapter.notifyDataSetChanged();

        // Handles clicks inside a grid cell. The delete icon removes that attachment and resets
        // the adapter data. The chain icon strips the HTTPIMAGEURL prefix from the path and asks
        // the presenter for its chain record, which arrives in setChainMag.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    imageAdapter.setNewData(paths);
                    break;
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings; the null check and reset keep them from being unbound
        // twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @OnClick({R.id.date_start_choose, R.id.tv_date_start})
   public void date_start_choose(){
        // Reads the day count into tianshu because setStartTime parses it. Opening the start
        // picker is refused while the count is empty.
        tianshu = tvDetentionDay.getText().toString().trim();

        if(TextUtils.isEmpty(tianshu)){
            CustomToast.showToast("请填写拘留天数");
            return;
        }
        tiemType = BEGIN;
        selectTime();
    }

    @OnClick(R.id.date_over_choose)
    public void date_over_choose() {
        // There is no day-count check here, so the end picker still opens when the count is empty.
        tiemType = END;
        selectTime();
    }


    @Override
    public void setStartTime(String time) {
        tvDateStart.setText(time);
        tvDateOver.setText(Utils.getDateStr(time, Integer.parseInt(tianshu)));

    }

    @Override
    public void setEndTime(String time) {
        // Presenter-driven end date, set as given with no link to the day count.
        tvDateOver.setText(time);
    }

    @Override
    public void setDetailBean(CoerciveMeasureBean beans) {

        // Fills the form from a stored record. The person and its paired value are kept in fields
        // so that reopening the chooser can pass them back.
        xgr = beans.xgr;
        xgrfldw = beans.xgrfldw;
        tvEnforcedPerson.setText(xgr);

        // An empty location, unit or reason shows the placeholder as a hint, so it is not saved.
        if (!TextUtils.isEmpty(beans.weizhi)) {
            etAddress.setText(beans.weizhi);
        } else {
            etAddress.setHint("无");
        }
        tvDateStart.setText(beans.ksrq);
        tvDateOver.setText(beans.jsrq);
        tvEnforcedTypeText.setText(beans.personType);
        tvSummonwArrant.setText(beans.didian);
        // Setting the day count fires the watcher, but isHaveId is still true at this point, so
        // the stored end date set just above is kept.
        tvDetentionDay.setText(beans.tianshu);

        if (!TextUtils.isEmpty(beans.zxdw)) {
            tvDetentionUnit.setText(beans.zxdw);
        } else {
            tvDetentionUnit.setHint("无");
        }
        if (!TextUtils.isEmpty(beans.yuanyin)) {
            tvSummonwArrantReason.setText(beans.yuanyin);
        } else {
            tvSummonwArrantReason.setHint("无");
        }


        // Each stored attachment gets the HTTPIMAGEURL prefix, which commit later uses to tell
        // server files from new ones. Each is marked not deletable, and its chain state is taken
        // from a "Y" flag, where any other value means false.
        if (beans.getFjList() != null) {
            for (CoerciveMeasureBean.FjBean data : beans.getFjList()) {
                ChainPathBean c = new ChainPathBean();
                c.setPath(Constants.HTTPIMAGEURL+data.getPath());
                c.setCanDelete(false);
                if ("Y".equals(data.getState())) {
                    c.setChainSate(true);
                } else {
                    c.setChainSate(false);
                }

                paths.add(c);
            }
            imageAdapter.setNewData(paths);

        }

        imageAdapter.notifyDataSetChanged();


    }


    @OnClick(R.id.ll_photo)
    public void onViewClicked() {
        // The presenter decides whether the attachment limit is reached; if it is, nothing opens.
        // Otherwise the picker may return at most 9 minus the current count, so 3 attached allows
        // 6 more, and the camera is offered.
        if (mvpPresenter.uplodSise(paths)) {
            return;
        }
        MultiImageSelector.create()
                .showCamera(true)
                .count(9 - paths.size())
                .multi()
                .start(this, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            ArrayList<String> photolist = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < photolist.size(); i++) {
                ChainPathBean c = new ChainPathBean();
                c.setPath(photolist.get(i));
                paths.add(c);
            }
            imageAdapter.setNewData(paths);

        } else if (requestCode == 2009 && resultCode == RESULT_OK) {

            xgr = data.getStringExtra("xgr");
            tvEnforcedPerson.setText(xgr);
            xgrfldw = data.getStringExtra("fldw");

        } else if (resultCode == RESULT_OK && requestCode == 1010) {

            tvSummonwArrantReason.setText(data.getStringExtra("cfyy"));
        }

    }

    @OnClick({R.id.iv_enforced_user_choose, R.id.tv_enforced_person})
    public void iv_enforced_user_choose() {

        // Passes the current person to the chooser so it can show the existing pick. The result
        // returns on request code 2009.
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
        this.finish();
    }

    /**
     * Time of the last accepted save tap, used to drop repeated taps within 3000 ms.
     */
    long lastClickTimeCommit = 0;

    @OnClick(R.id.tv_save)
    public void commit() {
        // For example, a tap 1200 ms after the last accepted one returns here. A tap 3500 ms after
        // it passes and becomes the new reference time.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;

        } else {
            lastClickTimeCommit = System.currentTimeMillis();
        }

        // The form is read from the views, not the fields, so whatever is shown on screen is what
        // gets saved.
        address = etAddress.getText().toString().trim();
        xgr = tvEnforcedPerson.getText().toString();
        ksrq = tvDateStart.getText().toString();
        jsrq = tvDateOver.getText().toString();
        didian = tvSummonwArrant.getText().toString().trim();
        yuanyin = tvSummonwArrantReason.getText().toString().trim();
        tianshu = tvDetentionDay.getText().toString().trim();
        zxdw = tvDetentionUnit.getText().toString().trim();
        String type = tvEnforcedTypeText.getText().toString().trim();

        // Checks run in order and stop at the first missing value with its toast. Address, reason
        // and unit may be left empty.
        if (TextUtils.isEmpty(xgr)) {
            CustomToast.showToast("请选择被拘留人");
            return;
        } else if (TextUtils.isEmpty(type)) {
            CustomToast.showToast("请选择被拘留人类型");
            return;
        } else if (TextUtils.isEmpty(tianshu)) {
            CustomToast.showToast("请填写拘留天数");
            return;
        } else if (TextUtils.isEmpty(ksrq)) {
            CustomToast.showToast("请选择开始拘留时间");
            return;
        } else if (TextUtils.isEmpty(jsrq)) {
            CustomToast.showToast("请选择结束拘留时间");
            return;
        } else if (TextUtils.isEmpty(didian)) {
            CustomToast.showToast("请填写拘留地点");
            return;
        }
        // Maps the displayed type label back to its code through the parallel lists; the stored
        // code shown for a loaded record is sent as it is.
        int typeIndex = items.indexOf(type);
        xgrtype = typeIndex >= 0 ? valueItems.get(typeIndex) : type;

        input.put("cslx", "3");
        input.put("ajbs", ajbs);
        input.put("ah", ah);
        input.put("cbrid", cbrid);
        input.put("xgr", xgr);
        input.put("personType", xgrtype);
        input.put("xgrfldw", xgrfldw);
        input.put("weizhi", address);
        input.put("ksrq", ksrq);
        input.put("jsrq", jsrq);
        input.put("didian", didian);
        input.put("yuanyin", yuanyin);
        input.put("tianshu", tianshu);
        input.put("zxdw", zxdw);
        // sbhm carries the device number returned by Utils.getDivicesNumbr.
        input.put("sbhm", Utils.getDivicesNumbr(this));
        // Every attachment path, old or new, is gathered before the save route is chosen.
        prevImages = new ArrayList<>();
        for (ChainPathBean data : paths) {
            prevImages.add(data.getPath());
        }


        // For a new record with attachments, the presenter uploads them first and then saves them
        // with the form; without attachments, it saves the form directly. Both routes use
        // MUASURES_SAVE.
        if (TextUtils.isEmpty(id)) {
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, input, ah, xgr, Constants.MUASURES_SAVE);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, input, Constants.MUASURES_SAVE);
            }

        } else {
            input.put("id", id);
            ArrayList<String> oldPreImages = new ArrayList<>();
            ArrayList<String> newPreImages = new ArrayList<>();
            // Splits attachments: paths containing HTTPIMAGEURL came from the server and are sent
            // with the prefix stripped, and the rest are local files still to upload. For example,
            // one stored file and two picked files give one old entry and two new ones.
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    oldPreImages.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    newPreImages.add(prevImages.get(i));
                }
            }

            // With nothing new to upload, the update is posted with only the old paths. Otherwise
            // the new files are uploaded and the old list is passed along with them.
            if (newPreImages.size() == 0) {
                mvpPresenter.saveResultHttp(oldPreImages, null, input, Constants.MUASURES_UPDATE);
            } else {
                mvpPresenter.upLoadPictureToOOS(newPreImages, oldPreImages, input, ah, xgr, Constants.MUASURES_UPDATE);
            }


        }


    }


    @OnClick({R.id.tv_summonw_arrant_reason, R.id.iv_reason_choose})
    public void iv_reason_choose() {

        // Opens the reason chooser with the jl_cfyy key; the chosen reason returns on request code
        // 1010.
        intent = new Intent(this, PunishmentReasonActivity.class);
        intent.putExtra("cfyy", "jl_cfyy");
        startActivityForResult(intent, 1010);

    }

    @OnClick({R.id.back, R.id.update, R.id.delte, R.id.tv_enforced_type_text, R.id.iv_enforced_user_choose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.delte:
                // Deletion runs only after the confirm button. The cancel button just dismisses
                // the dialog.
                new MaterialDialog.Builder(DetentionActivity.this)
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
            // Falls through, so both the type label and its icon open the same chooser.
            case R.id.tv_enforced_type_text:

            case R.id.iv_enforced_user_choose_type:
                // Built on first use from items, so setTypeData must have run before the first
                // tap.
                if (items == null || items.isEmpty()) {
                    break;
                }
                if (mDialog == null) {
                    mDialog = new MaterialDialog.Builder(DetentionActivity.this).title("选择被拘留人类型")
                            .items(items)

                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                                    // Only the first four positions update the label and the code;
                                    // any later position leaves both unchanged.
                                    switch (i) {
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

                // Toggles the dialog, so a tap while it is showing closes it.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                } else {
                    mDialog.show();
                }
                break;

            case R.id.update:
                // Unlocking makes stored attachments deletable and enables the inputs. Clearing
                // isHaveId lets the day-count watcher recompute the end date from then on.
                for (ChainPathBean data : paths) {
                    data.setCanDelete(true);
                }
                imageAdapter.notifyDataSetChanged();
                isCanUpDate(true);
                isHaveId = false;
                CustomToast.showToast("已开启可编辑状态");
                break;
            default:
                break;

        }

    }

    @Override
    public void setTypeData(ArrayList beans) {
        rows = beans;
        items = new ArrayList<>();
        valueItems = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            items.add(rows.get(i).label);
            valueItems.add(rows.get(i).value);
        }
    }

    @Override
    public void setChainMag(BlockChainDetailBean beans) {
        // The pop-up is shown only when the response carries data.
        if (beans.getData() != null){
            showChainMsg(beans);
        }
    }

    private void showChainMsg(BlockChainDetailBean beans) {
        // Builds a centred pop-up that describes one attachment's chain record. Rows with empty
        // values are hidden, and the content type comes from the chain URL through FTPUtils
        // (audio, picture or video, otherwise left as in the layout).
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Gives the window a background drawable, which, together with outside-touchable and
        // focusable below, lets a tap outside the pop-up close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tvChainAh = view.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = view.findViewById(R.id.tv_commit_uesr);
        TextView tvContent = view.findViewById(R.id.tv_chain_content_type);
        TextView tvMeasure = view.findViewById(R.id.tv_chain_measure);
        TextView tvCheck = view.findViewById(R.id.tv_chain_check);
        TextView tvDevice = view.findViewById(R.id.tv_chain_device);
        TextView tvDate = view.findViewById(R.id.tv_chain_date);
        TextView tvAddress = view.findViewById(R.id.tv_chain_address);
        TextView tvCode = view.findViewById(R.id.tv_chain_hashcode);


        if (TextUtils.isEmpty(beans.getData().getAnhao())) {
            tvChainAh.setVisibility(View.GONE);
        } else {
            tvChainAh.setText("案号：" + beans.getData().getAnhao());
        }


        ArrayList<Object> types = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();
        if (TextUtils.isEmpty(beans.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + beans.getData().getUserName());
        }
        if (FTPUtils.isAudio(beans.getData().getBlockchainUrl())) {
            tvContent.setText("文件内容：" + "语音");
        } else if (FTPUtils.isPicture(beans.getData().getBlockchainUrl())) {
            tvContent.setText("文件内容：" + "照片");
        } else if (FTPUtils.isVideo(beans.getData().getBlockchainUrl())) {
            tvContent.setText("文件内容：" + "视频");
        }
        tvMeasure.setText("执行措施：拘留");
        tvCheck.setText("一致性校验：" + beans.getData().getBlockchainUniformity());


        if (TextUtils.isEmpty(beans.getData().getSbhm())) {
            tvDevice.setVisibility(View.GONE);
        } else {
            tvDevice.setVisibility(View.VISIBLE);
            tvDevice.setText("设备号码：" + beans.getData().getSbhm());
        }
        tvDate.setText("上链时间：" + beans.getData().getUploadTime());
        if (TextUtils.isEmpty(beans.getData().getLocaleName())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("采集地点：" + beans.getData().getLocaleName());
        }
        tvCode.setText(beans.getData().getBlockchainHash());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Anchored to the decor view so the pop-up is centred on the whole window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the screen behind to 0.4 while the pop-up shows; the dismiss listener restores it
        // to 1.
        LawUtils.backgroundAlpha(DetentionActivity.this, 0.4f);  //调节透明度
        //popWindow消失监听方法
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(DetentionActivity.this, 1f));
    }

    private void selectTime() {
        // Hides the keyboard first so it does not cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        // The day count is captured when the picker opens, so an edit made while the picker is
        // showing does not reach its callback.
        String time = tvDetentionDay.getText().toString().trim();

        Calendar endDate = Calendar.getInstance();

        // The picker starts at the current date and offers only year, month and day. The trailing
        // space in the result format is removed by the trim before the text is passed to
        // Utils.getDateStr.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {// 选中事件回调
            // A start pick sets the start text to the chosen date and, if a day count exists,
            // recomputes the end date from it.
            if (tiemType == BEGIN) {
                this.beginTime = date;
                tvDateStart.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
                if (!TextUtils.isEmpty(time)) {
                    tvDateOver.setText(Utils.getDateStr(tvDateStart.getText().toString().trim(), Integer.parseInt(time)));
                }
            } else {
                // An end pick is overridden whenever a day count exists, because the end date is
                // derived again from the start text plus the count. The chosen date is used only
                // when the count is empty.
                this.endTime = date;
                if (!TextUtils.isEmpty(time)) {
                    tvDateOver.setText(Utils.getDateStr(tvDateStart.getText().toString().trim(), Integer.parseInt(time)));
                } else {
                    tvDateOver.setText(DateUtil.getTime(date,"yyyy-MM-dd "));
                }
            }
        }).setDate(endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

}
