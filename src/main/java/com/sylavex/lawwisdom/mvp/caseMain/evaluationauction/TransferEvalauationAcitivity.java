/*
 * Records the transfer of a case item for evaluation. The user enters the agency name, picks a
 * selection method from a server-supplied list, picks a transfer date inside a range derived from
 * related dates, enters an optional fee and attaches up to nine photos. In detail mode the saved
 * record is requested and every input stays locked until the update icon re-enables them;
 * otherwise the form starts editable. Saving validates on the UI thread and builds the request
 * bean on a pool thread. It then returns to the UI thread for a location, tried in order as the
 * device fix, the court's address, then the background service's last position. init then either
 * uploads local photos first or saves directly through the presenter. The paths list is shared by
 * the photo grid adapter, the picker result, the detail loader and the submission step.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import android.content.Context;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.GetCenterDataBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.bean.GetPgpmDataBean;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 移送评估拍卖详情Activity
 */

public class TransferEvalauationAcitivity extends MvpActivity<EvaluationPreseter> implements EvaluationView {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and released through unbinder
     * in onDestroy, so they must not be touched before the bind or after the unbind.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_xdfs)
    TextView tvXdfs;
    @BindView(R.id.tv_pgjg)
    TextView tvPgjg;
    @BindView(R.id.tv_yspgrq)
    TextView tvYspgrq;
    @BindView(R.id.et_pgjgmc)
    EditText etPgjgmc;
    /**
     * Despite its prefix this is an editable field holding the fee text; httpServer copies it into
     * pgfy, and both the watcher in initView and the AppUtils listeners act on it.
     */
    @BindView(R.id.tv_pgfy)
    EditText tvPgfy;
    @BindView(R.id.tv_pgfy1)
    TextView tvPgfy1;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_photo)
    RelativeLayout llPhoto;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_choose_xdfs)
    TextView tvChooseXdfs;
    @BindView(R.id.iv_xdfs_choose)
    ImageView ivXdfsChoose;
    @BindView(R.id.tv_pgwts)
    TextView tvPgwts;
    @BindView(R.id.tv_pgrq)
    TextView tvPgrq;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ptoto_message)
    TextView photoMessage;

    private ItemTouchHelper itemTouchHelper;
    Context mcontext;
    Unbinder unbinder;
    private MediaChainAdapter aImageAdapter;

    Intent intent;
    /**
     * Replaced wholesale on each getData success; its order must match the dialog items, because
     * the tapped index is used to look up the value here.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();//服务端返回的选定方式种类
    /**
     * Server code of the chosen selection method, sent as xdfs; set by the dialog or by
     * setShowDetail, while tvChooseXdfs only holds the visible label.
     */
    String value = "";
    /**
     * Initial date shown by the picker; selectTimeNew resets it to the current time on every open.
     */
    private Calendar selectedDate;
    /**
     * Related dates that narrow the picker's upper bound; while null the picker allows up to the
     * fixed far-future bound.
     */
    private PgpmDateBean pgpmDateBean;

    /**
     * Filled from paths in saveInputData just before submission; init then splits it into
     * server-held paths and local files.
     */
    private ArrayList<String> prevImages = new ArrayList<>();//图片参数
    private ArrayList<String> dragImages = new ArrayList<>();
    private String pgfy;
    /**
     * Chooses the update endpoint instead of insert in init, and the locked starting state in
     * initView.
     */
    private boolean isdetail = false;//判断是否是详情
    private String ah;
    /**
     * Parent key sent as pkpgpm; comes from the intent and is overwritten with the server's value
     * in setShowDetail.
     */
    private String id = "";
    private String sourcepid = "";
    /**
     * Record id used by the delete confirmation; stays empty unless setShowDetail has run.
     */
    private String detailID = "";
    /**
     * False in detail mode until the update icon is tapped, true for a new record.
     */
    boolean isEnableUpdate;
    /**
     * The record's own id; when non-empty saveInputData sends it as bean.id so the server updates
     * that record instead of inserting.
     */
    String othersId = "";
    MaterialDialog mDialog;
    /**
     * Request code for the image selector, matched in onActivityResult to pick up the chosen
     * files.
     */
    public static final int REQUEST_PIC = 1006;
    //提交时间
    long lastClickTimeCommit;
    //收到评估结果日期
    String dateTime = "";

    /**
     * Backing list of the photo grid; the adapter receives this same list instance, so adding or
     * removing here and then notifying or calling setNewData is what changes the screen. Server
     * items carry the HTTPIMAGEURL prefix; freshly picked items are local file paths.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();

    //2018：刷新图片列表；2021：关闭加载框
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2018:
                    // Reached through the delayed message from onActivityResult, so the grid
                    // redraws after the selector screen has closed.
                    aImageAdapter.notifyDataSetChanged();
                    break;
                case 2021:
                    // Sent by the date-order check in httpServer so a loading dialog does not stay
                    // on screen after a rejected save.
                    disDialog();
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which has no
            // behaviour since only this callback is supplied.
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_transferevalauation);
        // Binding must precede any view access; title and every @BindView field are null until
        // this call.
        unbinder = ButterKnife.bind(this);
        title.setText("移送评估");
        mcontext = this;
        //方法区-----
        initView();
        // initView runs first because it reads the intent and starts the requests; initRecyview
        // then creates aImageAdapter, which setShowDetail, onActivityResult and the handler all
        // dereference.
        initJustifyTextString();
        initRecyview();

    }

    private void initRecyview() {
        // The adapter is given paths itself, so later edits to paths are edits to the adapter's
        // data.
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        // Five-column vertical staggered grid for the attachment thumbnails.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        // The size guard keeps get(0) from running on an empty list; this only logs.
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapter.notifyDataSetChanged();
        // Child clicks: the delete icon removes the item, and the chain icon asks the presenter
        // for that file's block-chain record, which comes back through setChainMag.
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // position indexes paths directly; setNewData with the same list then redraws
                    // the grid with the item gone.
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);

                    break;
                case R.id.iv_chain:
                    // The prefix is stripped so the server gets its relative path, e.g.
                    // HTTPIMAGEURL + "a/b.jpg" becomes "a/b.jpg"; a local path contains no prefix
                    // and is sent unchanged.
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
            }
        });
    }

    private void initView() {
        // isdetail defaults to false and ah stays null when their extras are absent; id is read
        // unconditionally and passed on as is.
        intent = getIntent();
        if (intent.hasExtra("isdetail")) {
            isdetail = intent.getBooleanExtra("isdetail", false);
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        id = intent.getStringExtra("id");
        // The date bounds are requested in both modes, so a new record also gets a narrowed picker
        // range once the response arrives.
        getpgpmdate(id);
        topview.setFinishActivity(this);
        // Detail mode shows the update and delete icons, requests the saved record and disables
        // each input; the update case in onViewClicked re-enables the same set, so keep the two
        // lists in step.
        if (isdetail) {
            update.setVisibility(View.VISIBLE);
            delte.setVisibility(View.VISIBLE);
            //详情--编辑不可改变
            mvpPresenter.getShowDetail(id, Constants.PGPM_YSPGDETAIL);
            isEnableUpdate = false;
            // onsite_command2 marks the save button as unavailable; onsite_command3 is the
            // editable look used in the other branch and after update.
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
            tvSave.setEnabled(false);
            tvPgrq.setEnabled(false);
            tvChooseXdfs.setEnabled(false);
            ivXdfsChoose.setEnabled(false);
            tvPgrq.setEnabled(false);
            dateStartChoose.setEnabled(false);
            tvPgfy.setEnabled(false);
            etPgjgmc.setEnabled(false);
            addNterviewPhoto.setEnabled(false);
            photoMessage.setEnabled(false);
            photoMessage.setClickable(false);

        } else {
            //可编辑
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            isEnableUpdate = true;
            //设置到选定底色上
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        }
        // Drops a leading zero only when the text is exactly two characters long: "05" becomes
        // "5", while "0." is kept so decimals can be typed. The setText call re-enters this
        // watcher with a one-character string, which the length check ignores, so it does not
        // loop.
        tvPgfy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                if (string.length() == 2) {
                    if (string.startsWith("0.")) {
                        return;
                    }
                    if (string.startsWith("0")) {
                        String substring = string.substring(1);
                        tvPgfy.setText(substring);
                    }
                }
            }
        });

    }

    //设置文本两端对齐
    private void initJustifyTextString() {
        //评估机构
        TextMessageUtils.justifyTextString(tvPgjg, 8);
        //选定方式
        TextMessageUtils.justifyTextString(tvXdfs, 8);
        //移送评估日期
        TextMessageUtils.justifyTextString(tvYspgrq, 8);
        //评估费用
        TextMessageUtils.justifyTextString(tvPgfy1, 8);
        //判断输入的内容是不是规定的格式
        AppUtils.inputWithCommaListener(tvPgfy);
        AppUtils.loseFocuseWithFocusChangeListener(tvPgfy);


    }

    @Override
    protected EvaluationPreseter createPresenter() {
        // The activity serves as both context and view; the presenter answers through the
        // EvaluationView methods overridden below.
        return new EvaluationPreseter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not reach the bind.
        if (unbinder != null)
            unbinder.unbind();
    }


    @OnClick({R.id.date_start_choose, R.id.tv_choose_xdfs, R.id.iv_xdfs_choose, R.id.tv_pgrq, R.id.add_nterview_photo, R.id.tv_save, R.id.ptoto_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_xdfs_choose:
            case R.id.tv_choose_xdfs:
                getData();
                break;
            case R.id.date_start_choose:
            case R.id.tv_pgrq:
                selectTimeNew();

                break;
            case R.id.add_nterview_photo:
            case R.id.ptoto_message:
                // At most nine attachments in all; the selector is told how many slots remain,
                // e.g. with 6 photos it allows 3 more, and at 9 it is not opened.
                if (paths.size() >= 9) {
                    CustomToast.showToast("最多支持上传9张照片");
                    return;
                }
                MultiImageSelector.create().showCamera(true).count(9 - paths.size()).multi().start(this, REQUEST_PIC);
                break;

            case R.id.tv_save:
                // Taps within 3000 ms of the previous accepted tap are ignored; the time is stored
                // before validation, so a tap rejected by validation also starts a new window. Tap
                // at 0 ms, then 2500 ms is ignored, 3100 ms goes through.
                if ((System.currentTimeMillis() - lastClickTimeCommit) < 3000) {
                    return;
                }
                lastClickTimeCommit = System.currentTimeMillis();
                httpServer();
                break;
        }
    }


    private void selectTimeNew() {
        // Reset on every open so the picker starts at today unless today is past the range end.
        selectedDate = Calendar.getInstance();
        //隐藏键盘
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }

        //时间选择器--最大时间----最小时间
        Calendar Rangstartdate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; this lower bound and the fixed upper
        // bound apply unless a related date narrows the end.
        Rangstartdate.set(1900, 0, 1);
        Calendar Rangenddate = Calendar.getInstance();
        Rangenddate.set(2200, 0, 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date maxdate = null;
        // Only the first non-empty date in the order PgjgDate, PmcdrqDate, PmjgDate sets the end;
        // the first two end one day earlier, the auction result two days earlier. A result date on
        // the 10th makes the 9th the last selectable day; one on the 1st rolls back to the last
        // day of the previous month.
        if (pgpmDateBean != null) {
            //鉴定结果日期有效，以鉴定结果为最大时间
            if (!TextUtils.isEmpty(pgpmDateBean.PgjgDate)) {
                try {
                    // The pattern yyyy-MM-dd must match the server's date text for the bound to
                    // apply.
                    maxdate = sdf.parse(pgpmDateBean.PgjgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Rangenddate.setTime(maxdate);
                //这里需要将时间前推一天
                Rangenddate.add(Calendar.DAY_OF_MONTH, -1);
            }
            //封卷日期有效，着重以此为最大值
            else if (!TextUtils.isEmpty(pgpmDateBean.PmcdrqDate)) {
                try {
                    maxdate = sdf.parse(pgpmDateBean.PmcdrqDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Rangenddate.setTime(maxdate);
                Rangenddate.add(Calendar.DAY_OF_MONTH, -1);
            }
            //拍卖结果的日期有效，以此为最大值
            else if (!TextUtils.isEmpty(pgpmDateBean.PmjgDate)) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    maxdate = sdf1.parse(pgpmDateBean.PmjgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Rangenddate.setTime(maxdate);
                //这里需要将时间前推两天
                Rangenddate.add(Calendar.DAY_OF_MONTH, -2);
            }
        } else {
            selectedDate = Calendar.getInstance();
        }
        // The boolean array enables year, month and day and hides hour, minute and second; the
        // start date is clamped to the range end when today lies after it, and the chosen date is
        // written back as yyyy-MM-dd.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvPgrq.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
            }
        }).setRangDate(Rangstartdate, Rangenddate).setDate(selectedDate.after(Rangenddate) ? Rangenddate : selectedDate).setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.show();

    }

    @Override
    public void setPickerRange(PgpmDateBean datebean) {
        // Stores the bounds used by the next selectTimeNew; pickers opened earlier keep the wide
        // default range.
        pgpmDateBean = datebean;
    }


    /**
     * http请求
     */
    private void httpServer() {

        // Checks run in order name, selection method, date; the first empty one shows its toast
        // and stops. The fee is optional and an empty string is sent as is.
        if (TextUtils.isEmpty(etPgjgmc.getText().toString())) {
            CustomToast.showToast("请填写评估机构名称");
            return;
        }
        if (TextUtils.isEmpty(tvChooseXdfs.getText().toString())) {
            CustomToast.showToast("请选择选定方式");
            return;
        }
        if (TextUtils.isEmpty(tvPgrq.getText().toString())) {
            CustomToast.showToast("请选择评估日期");
            return;
        }
        pgfy = tvPgfy.getText().toString();


        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }


        //移送评估日期不能早于收到评估结果日期
        if (!TextUtils.isEmpty(dateTime)) {
            // Compares the chosen transfer date with dateTime and rejects the save when
            // timesBefore reports true; the check is skipped while dateTime is empty, and only
            // ShowDetail fills it.
            boolean timesBefore = TextMessageUtils.timesBefore(tvPgrq.getText().toString(), dateTime);
            if (timesBefore) {
                CustomToast.showToast(mcontext, "移送评估日期不能早于收到评估结果日期");
                mhandler.sendEmptyMessage(2021);
                return;
            }
        }

        // The bean is built off the UI thread; saveInputData then posts back to the UI thread to
        // request the location.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                saveInputData();
            }
        });

    }

    /**
     * 第二步保存输入数据
     */
    private void saveInputData() {
        final TransferEvaluationBean bean = new TransferEvaluationBean();

        bean.xdpgjg = etPgjgmc.getText().toString();
        // With a known record id the request targets that record; pkpgpm is set to the parent key
        // in both branches.
        if (!TextUtils.isEmpty(othersId)) {
            bean.id = othersId;
            bean.pkpgpm = id;
        } else {
            bean.pkpgpm = id;
        }

        bean.xdfs = value;
        bean.yspgdate = tvPgrq.getText().toString();
        bean.pgfy = pgfy;
        bean.xdfstxt = tvChooseXdfs.getText().toString();
        bean.sbhm = Utils.getDivicesNumbr(TransferEvalauationAcitivity.this);
        //提交之前--隐射内容到 preimages中
        prevImages = new ArrayList<>();
        for (ChainPathBean bean1 : paths) {
            prevImages.add(bean1.getPath());
        }


        // The location request starts on the UI thread; each of its outcomes ends in init,
        // directly or through getCenter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
                    @Override
                    public void onSuccess(double latitude, double longitude, String city) {
                        // A zero latitude or longitude, or an empty city, counts as no fix and
                        // falls back to the court's address.
                        if (latitude != 0 && longitude != 0 && !TextUtils.isEmpty(city)) {
                            bean.lat = String.valueOf(latitude);
                            bean.lng = String.valueOf(longitude);
                            bean.position = city;
                            init(bean);
                        } else {
                            getCenter(bean);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        getCenter(bean);
                    }
                });
            }
        });

    }

    /**
     * In detail mode the update endpoint is used. Paths containing HTTPIMAGEURL are already on the
     * server and go on with the prefix stripped; others are local and must be uploaded first. E.g.
     * [prefix + "x.jpg", "/sdcard/y.jpg"] yields ["x.jpg"] kept and ["/sdcard/y.jpg"] uploaded.
     * With no local files the save call runs directly. New records send every path to upload, or
     * save with an empty list when there are none.
     */
    private void init(TransferEvaluationBean bean) {

        if (isdetail) {
            ArrayList<String> newAddImag = new ArrayList<>();//过滤后的有url的
            ArrayList<String> caseImgesList = new ArrayList<>();//新增图片的

            for (int i = 0; i < prevImages.size(); i++) {
                if (!prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    caseImgesList.add(prevImages.get(i));
                } else {
                    newAddImag.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                }
            }
            if (caseImgesList.size() == 0) {
                mvpPresenter.saveResultHttp(newAddImag, null, bean, Constants.PGPM_UPDATEYSPG);
            } else {
                mvpPresenter.upLoadPictureToOOS(caseImgesList, newAddImag, bean, Constants.PGPM_UPDATEYSPG, ah);
            }
        } else {
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, bean, Constants.PGPM_INSERTYSPG, ah);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, bean, Constants.PGPM_INSERTYSPG);
            }
        }

    }


    /**
     * 选定方式
     */

    private void getData() {
        // The loading dialog is shown before the request and dismissed in both callbacks.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // vtype selects the dictionary of selection methods on the shared incident-type endpoint.
        params.put("vtype", "pgpm_xdfs");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                disDialog();
                if (bean != null) {
                    // A null response keeps the previous rows; a null data list makes
                    // showExecuteDialog return without showing anything.
                    rows = bean.data;

                }
                showExecuteDialog();
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
            }
        }, TheGetIncidentType.class);

    }

    void showExecuteDialog() {
        if (rows == null) {
            return;
        }

        // Labels become the dialog items in the same order as rows, so the tapped index which also
        // picks the matching code.
        final ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            items.add(rows.get(i).label);
        }
        mDialog = new MaterialDialog.Builder(this).title("选定类型").items(items).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                tvChooseXdfs.setText("" + items.get(which));
                value = rows.get(which).value;


            }
        }).build();
        // The dialog was just built, so it is not yet showing and this branch shows it.
        if (!mDialog.isShowing()) {
            mDialog.show();
        } else {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The selector returns file paths under "select_result"; each is wrapped and appended to
        // paths. The refresh message below is sent whatever the result code.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PIC) {
                ArrayList<String> imagesFiles = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < imagesFiles.size(); i++) {
                    ChainPathBean bean = new ChainPathBean();
                    bean.setPath(imagesFiles.get(i));
                    paths.add(bean);
                }
                aImageAdapter.setNewData(paths);
            }
        }
        mhandler.sendEmptyMessageDelayed(2018, 100);
    }

    @Override
    public void setChainMag(BlockChainDetailBean chainDetailBean) {
        // Without data no popup is shown.
        if (chainDetailBean.getData() != null) {
            showChainMsg(chainDetailBean);
        }
    }

    /**
     * 展示信息
     */
    private void showChainMsg(BlockChainDetailBean chainDetailBean) {
        // Popup describing one file's block-chain record, centred on the window; the background
        // drawable, outside-touch and focus settings let a touch outside or back dismiss it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvAh = inflate.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = inflate.findViewById(R.id.tv_commit_uesr);
        TextView tvContentType = inflate.findViewById(R.id.tv_chain_content_type);
        TextView tvMeasure = inflate.findViewById(R.id.tv_chain_measure);
        TextView tvCheck = inflate.findViewById(R.id.tv_chain_check);
        TextView tvDevice = inflate.findViewById(R.id.tv_chain_device);
        TextView tvDate = inflate.findViewById(R.id.tv_chain_date);
        TextView tvAddress = inflate.findViewById(R.id.tv_chain_address);
        TextView tvHashcode = inflate.findViewById(R.id.tv_chain_hashcode);

        // Optional fields hide their rows when empty; the content type comes from the file URL,
        // and when it is neither audio, picture nor video the row keeps its layout text.
        if (TextUtils.isEmpty(chainDetailBean.getData().getAnhao())) {
            tvAh.setVisibility(View.GONE);
        } else {
            tvAh.setText("案号：" + chainDetailBean.getData().getAnhao());
        }
        ArrayList<String> audiofile = new ArrayList<>();
        ArrayList<String> videofile = new ArrayList<>();
        ArrayList<String> picturefile = new ArrayList<>();

        if (TextUtils.isEmpty(chainDetailBean.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + chainDetailBean.getData().getUserName());
        }

        if (FTPUtils.isAudio(chainDetailBean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(chainDetailBean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(chainDetailBean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：视频");
        }

        tvMeasure.setText("执行措施：评估拍卖");

        tvCheck.setText("一致性校验：" + chainDetailBean.getData().getBlockchainUniformity());

        if (TextUtils.isEmpty(chainDetailBean.getData().getSbhm())) {
            tvDevice.setVisibility(View.GONE);
        } else {
            tvDevice.setVisibility(View.VISIBLE);
            tvDevice.setText("设备号码：" + chainDetailBean.getData().getSbhm());
        }

        tvDate.setText("上链时间：" + chainDetailBean.getData().getUploadTime());
        if (TextUtils.isEmpty(chainDetailBean.getData().getLocaleName())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("采集地点：" + chainDetailBean.getData().getLocaleName());
        }

        tvHashcode.setText(chainDetailBean.getData().getBlockchainHash());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 40% while the popup is up; the dismiss listener restores full
        // opacity.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(this, 1.0f);
        });

    }

    @Override
    public void setInvesPerson(ArrayList<String> users) {

    }

    @Override
    public void setShowDetail(TransferEvaluationBean datebean) {
        etPgjgmc.setText(datebean.xdpgjg);
        tvPgrq.setText(datebean.yspgdate);
        othersId = datebean.id;
        id = datebean.pkpgpm;
        tvChooseXdfs.setText(datebean.xdfstxt);
        tvPgfy.setText(datebean.pgfy);
        value = datebean.xdfs;
        detailID = datebean.id;
        if (datebean.fjList != null) {
            for (TransferEvaluationBean.FjBean fjBean : datebean.fjList) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(Constants.HTTPIMAGEURL + fjBean.path);
                bean.setCanDelete(false);
                if ("Y".equals(fjBean.state)) {
                    bean.setChainSate(true);
                } else {
                    bean.setChainSate(false);
                }
                paths.add(bean);
            }
            aImageAdapter.setNewData(paths);
        }
        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void getinverType(ArrayList<String> types) {

    }

    @Override
    public void setDate(String date, int type) {
        // The type argument is ignored; any date delivered here becomes the transfer date.
        tvPgrq.setText(date);
    }

    /**
     * ----------------------
     * 删除评估拍卖详情
     ----------------------*/
    private void deleteDetail(String id) {
        // Posts the record id. Success shows the server message, returns RESULT_OK so the caller
        // can react, and finishes. Failure replaces the error with a generic code 50
        // server-failure message. Dialog dismissal is skipped when the activity is already
        // finishing.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEYSPG, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing())
                            disDialog();//请求成功断开加载条
                        Util.postMessae(mcontext, bean.message);
                        TransferEvalauationAcitivity.this.setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFail(Error e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing())
                            disDialog();//请求失败断开加载条
                        Error e = new Error(50, getString(R.string.serve_fail));
                        handleError(e);
                    }
                });
            }
        }, GetBaseBean.class);

    }

    @OnClick({R.id.delte, R.id.update, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delte:
                // Deletion only happens after the positive button of this confirmation.
                new MaterialDialog.Builder(this).content("确定删除吗?").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteDetail(detailID);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
            case R.id.update:
                CustomToast.showToast("已开启可编辑状态");
                // Re-enables the inputs locked in initView, makes every photo deletable, and
                // disables the update icon so the switch happens only once.
                isEnableUpdate = true;
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                tvPgrq.setEnabled(true);
                tvChooseXdfs.setEnabled(true);
                ivXdfsChoose.setEnabled(true);
                tvPgrq.setEnabled(true);
                dateStartChoose.setEnabled(true);
                tvPgfy.setEnabled(true);
                etPgjgmc.setEnabled(true);
                addNterviewPhoto.setEnabled(true);
                update.setEnabled(false);
                photoMessage.setEnabled(true);
                photoMessage.setClickable(true);
                for (ChainPathBean chainPathBean : paths) {
                    chainPathBean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 定位失败时，按所在法院获取位置；再失败则使用后台服务记录的位置
     */
    private void getCenter(final TransferEvaluationBean jsonbean) {

        // The URL ends with the logged-in user's court id. Success takes that court's address and
        // coordinates; failure reads the background service's shared position under its lock, so
        // the three fields come from one consistent snapshot, and init runs inside that lock.
        String url = ExecuteConstants.GET_POSITION_ADRESS + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean centerDataBean) {
                jsonbean.position = centerDataBean.getData().getAddress();
                jsonbean.lng = String.valueOf(centerDataBean.getData().getLng());
                jsonbean.lat = String.valueOf(centerDataBean.getData().getLat());
                init(jsonbean);
            }

            @Override
            public void onFail(Error error) {
                synchronized (MainReportService.positionHold) {
                    jsonbean.position = MainReportService.positionHold.addressstr;
                    jsonbean.lng = String.valueOf(MainReportService.positionHold.longitude);
                    jsonbean.lat = String.valueOf(MainReportService.positionHold.latitude);
                    init(jsonbean);
                }
            }
        }, GetCenterDataBean.class);

    }

    /**
     * Posts the key as pkid; a non-error response stores sdpgjgdate in dateTime for the order
     * check in httpServer, while an error flag is reported as a generic server failure.
     */
    private void ShowDetail(String s, String pgpmYspgdetail) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("pkid", s);
        HttpWorkUtils.getInstance().post(pgpmYspgdetail, map, new BeanCallBack<GetEvaResultjsonBean>() {
            @Override
            public void onSuccess(GetEvaResultjsonBean bean) {

                if (!bean.iserror) {
                    dateTime = bean.data.sdpgjgdate;
                } else {
                    Error e = new Error(50, getString(R.string.serve_fail));
                    handleError(e);
                }
                disDialog();
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
            }
        }, GetEvaResultjsonBean.class);

    }

    /**
     * 获取拍卖的最大最小日期
     *
     * @param id
     */
    private void getpgpmdate(String id) {
        // Sends the parent key as pgpmId and passes the returned dates to the presenter with type
        // 1. A failure is ignored, and the picker keeps its wide default range.
        HashMap<String, String> params = new HashMap<>();
        params.put("pgpmId", id);
        HttpWorkUtils.getInstance().post(Constants.GETPGPMDATEBYID, params, new BeanCallBack<GetPgpmDataBean>() {
            @Override
            public void onSuccess(GetPgpmDataBean date) {
                LogUtils.i("basebean", date + "");
                mvpPresenter.betweenAndBeforeDate(1, date.data);
            }

            @Override
            public void onFail(Error e) {

            }
        }, GetPgpmDataBean.class);


    }

    private MyCallBack myCallBack;

}
