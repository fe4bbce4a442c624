/*
 * Records the evaluation result of an evaluation-auction record, either as a new entry or as an
 * existing entry that opens read-only and can be unlocked, edited or deleted. On start it loads
 * the result-type options, the record's date bounds, the transfer-to-evaluation date and, in
 * detail mode, the saved result. Saving validates the form and builds a request bean on a pool
 * thread. It then gets a location from the device, the court centre or a cached position, uploads
 * any local attachments to OSS with a progress dialog, and posts the bean as JSON. Success ends
 * the screen with RESULT_OK. Fields such as paths, value, detailid and the upload counters are
 * shared between these asynchronous callbacks.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.DeleFileBean;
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
import com.sylavex.lawwisdom.utils.BitmapUtils;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, which supplies the picker bounds and the blockchain details. It
 * also receives byte progress for each OSS upload, which drives the progress dialog.
 */
public class EvaluationResultActivity extends MvpActivity<EvaluationPreseter> implements EvaluationView, OSSProgressCallback<PutObjectRequest> {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_pgjg)
    TextView tvPgjg;
    @BindView(R.id.tv_choose_pgjg)
    TextView tvChoosePgjg;
    @BindView(R.id.iv_pgjg_choose)
    ImageView ivPgjgChoose;
    @BindView(R.id.tv_pgjiage)
    TextView tvPgjiage;
    @BindView(R.id.tv_choose_pgjiage)
    EditText tvChoosePgjiage;
    @BindView(R.id.tv_pgfy1)
    TextView tvPgfy1;
    @BindView(R.id.tv_pgwts)
    TextView tvPgwts;
    @BindView(R.id.tv_pgfy)
    EditText tvPgfy;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.ll_photo)
    RelativeLayout llPhoto;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_pgjg_date)
    TextView tvPgjgDate;
    @BindView(R.id.tv_choose_pgjgrq)
    TextView tvChoosePgjgrq;
    @BindView(R.id.iv_pgjgrq_choose)
    ImageView ivPgjgrqChoose;
    /**
     * Id of the evaluation-auction record, read from the "id" extra. It is sent as pkpgpm and used
     * for every lookup.
     */
    String id = "";
    Intent intent;
    /**
     * Code of the chosen result. It comes from the type dialog or the saved detail and is sent as
     * pgjg; only "1" unlocks the price field.
     */
    String value = "";
    /**
     * Result-type options from getData. The dialog shows their labels, and index i of the dialog
     * maps to rows.get(i).value.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();
    @BindView(R.id.title)
    TextView title;
    Unbinder unbinder;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Case number from the "ah" extra, passed to the watermarking step before upload.
     */
    String caseNumber;
    /**
     * Paths of all current attachments, rebuilt from paths at the start of each init call.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    private MediaChainAdapter aImageAdapter;
    /**
     * Upload progress dialog, built once on the first upload and reused for later batches.
     */
    private MaterialDialog mProgressDialog;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.date_start_choose)
    TextView dateStartChoose;
    MyCallBack myCallBack;
    Context mcontext;
    private Calendar selectedDate;
    /**
     * Date bounds for the record, stored by setPickerRange. selectTimeNew reads its PmcdrqDate,
     * PmjgDate and YspgDate fields.
     */
    private PgpmDateBean pgpmDateBean;
    /**
     * Attachment list shown by the adapter. Server files carry the Constants.HTTPIMAGEURL prefix,
     * while newly picked files are local paths; init relies on that prefix to tell them apart.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    /**
     * True for a new entry or after "update" is pressed. canEditPgjg only enables the price field
     * when this is set.
     */
    boolean isEnableUpdate;
    /**
     * Set from the "isdetail" extra; it chooses read-only detail mode and the update endpoint.
     */
    private boolean isdetail = false;
    @BindView(R.id.tv)
    TextView tv;
    String price;
    private ItemTouchHelper itemTouchHelper;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    /**
     * Id of the saved result returned by ShowDetail. It is sent as bean.id on update and as the id
     * for deletion.
     */
    private String detailid = "";
    MaterialDialog mDialog;
    /**
     * Time of the last accepted save click, used for the 3-second guard in onClick.
     */
    long lastClickTimeCommit;
    String evaluationRemark;

    /**
     * ButterKnife must bind before initView, because initView touches the bound views straight
     * away. mcontext is set afterwards, and it is only read later, in callbacks and click
     * handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluationresult);
        unbinder = ButterKnife.bind(this);
        initView();
        mcontext = EvaluationResultActivity.this;
        textType();
    }

    /**
     * Pads each label to width 10 with justifyString so the labels line up. The price input also
     * gets the comma-input listener and the focus-loss listener from AppUtils.
     */
    private void textType() {
        tvPgjgDate.setText(TextMessageUtils.justifyString("收到评估结果日期:", 10));
        tvPgjg.setText(TextMessageUtils.justifyString("评估结果:", 10));
        tvPgjiage.setText(TextMessageUtils.justifyString("评估价格:", 10));
        tvPgfy1.setText(TextMessageUtils.justifyString("评估结果说明:", 10));
        AppUtils.inputWithCommaListener(tvChoosePgjiage);
        AppUtils.loseFocuseWithFocusChangeListener(tvChoosePgjiage);
    }

    /**
     * Starts the option, date-bound and transfer-date requests, reads the intent extras, sets the
     * screen to read-only or editable, and finally creates the attachment adapter.
     */
    private void initView() {
        getData();
        topview.setFinishActivity(this);
        title.setText("评估结果");
        intent = getIntent();
        if (intent.hasExtra("isdetail")) {
            isdetail = intent.getBooleanExtra("isdetail", false);
        }
        if (intent.hasExtra("ah")) {
            caseNumber = intent.getStringExtra("ah");
        }
        id = intent.getStringExtra("id");
        getpgpmdate(id);

        topview.setFinishActivity(this);
        //设置是否只读
        if (isdetail) {
            ShowDetail(id, Constants.PGPM_PGJGDETAIL);
            delte.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
            isEnableUpdate = false;
            tvCancle.setVisibility(View.GONE);
            tvSave.setEnabled(false);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
            ivPgjgrqChoose.setClickable(false);
            ivPgjgrqChoose.setEnabled(false);
            tvChoosePgjgrq.setClickable(false);
            tvChoosePgjg.setClickable(false);
            ivPgjgrqChoose.setClickable(false);
            tvChoosePgjiage.setClickable(false);
            tvChoosePgjiage.setEnabled(false);
            tvPgfy.setClickable(false);
            tvPgfy.setEnabled(false);
            tvPgjiage.setEnabled(false);
            tvPgjiage.setClickable(false);
            addNterviewPhoto.setClickable(false);
            addNterviewPhoto.setEnabled(false);
            ptotoMessage.setClickable(false);
            ptotoMessage.setEnabled(false);
            tvChoosePgjg.setEnabled(false);
            dateStartChoose.setClickable(false);
            dateStartChoose.setEnabled(false);
            ivPgjgChoose.setClickable(false);
            ivPgjgChoose.setEnabled(false);
        } else {
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isEnableUpdate = true;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        // Fetches the transfer-to-evaluation date that httpServer checks the chosen date against.
        getDetail(id, Constants.PGPM_PGPMDETAIL);
        initRecyview();
    }

    /**
     * Shows the attachments in a vertical 5-column staggered grid. The delete icon removes the
     * item at that position from paths. The chain icon sends the server-relative path, with the
     * HTTPIMAGEURL prefix removed, to the presenter, and the answer comes back through
     * setChainMag.
     */
    private void initRecyview() {
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvImg.setLayoutManager(staggeredGridLayoutManager);
        rcvImg.setAdapter(aImageAdapter);
        aImageAdapter.notifyDataSetChanged();
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
            }
        });
    }

    @Override
    protected EvaluationPreseter createPresenter() {
        return new EvaluationPreseter(this, this);
    }

    /**
     * Handles every bound click. Picking, saving and deleting start asynchronous work whose
     * callbacks later finish or refresh the screen.
     */
    @OnClick({R.id.tv_choose_pgjg, R.id.iv_pgjg_choose, R.id.tv_choose_pgjgrq, R.id.iv_pgjgrq_choose, R.id.tv_cancle, R.id.tv_save, R.id.back, R.id.update, R.id.delte, R.id.tv_choose_pgjiage, R.id.ptoto_message, R.id.add_nterview_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Unlocks the form for editing. The price field is left to canEditPgjg, so it only
            // opens when value is "1". Every attachment is marked deletable so saved files can now
            // be removed.
            case R.id.update:
                CustomToast.showToast("已开启可编辑状态");
                isEnableUpdate = true;
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                tvSave.setVisibility(View.VISIBLE);
                ivPgjgrqChoose.setClickable(true);
                ivPgjgrqChoose.setEnabled(true);
                tvChoosePgjgrq.setClickable(true);
                tvChoosePgjg.setClickable(true);
                ivPgjgrqChoose.setClickable(true);
                tvPgfy.setClickable(true);
                tvPgfy.setEnabled(true);
                addNterviewPhoto.setClickable(true);
                addNterviewPhoto.setEnabled(true);
                ptotoMessage.setClickable(true);
                ptotoMessage.setEnabled(true);
                tvChoosePgjg.setEnabled(true);
                dateStartChoose.setClickable(true);
                dateStartChoose.setEnabled(true);
                ivPgjgChoose.setEnabled(true);
                ivPgjgChoose.setClickable(true);
                canEditPgjg(value);
                for (ChainPathBean bean : paths) {
                    bean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                break;
            // Attachments are capped at 9. The selector is only allowed the remaining slots, so
            // with 6 attachments it allows 3 more.
            case R.id.add_nterview_photo:
            case R.id.ptoto_message:
                if (paths.size() >= 9) {
                    CustomToast.showToast("最多支持上传9张照片");
                    return;
                }
                MultiImageSelector.create()
                        .showCamera(true)
                        .count(9 - paths.size())
                        .multi()
                        .start(this, REQUEST_PIC);
                break;
            case R.id.iv_pgjg_choose:
            case R.id.tv_choose_pgjg:
                showExecuteDialog();
                break;
            case R.id.iv_pgjgrq_choose:
            case R.id.tv_choose_pgjgrq:
                selectTimeNew();
                break;
            // In detail mode cancel deletes the saved record through deleteDetail; otherwise it
            // just closes the screen.
            case R.id.tv_cancle:
                if (isdetail) {
                    deleteDetail(detailid);
                } else {
                    finish();
                }
                break;
            // caninputpgjg is false whenever the chosen result is not "1", so a tap on the price
            // field then only shows a toast.
            case R.id.tv_choose_pgjiage:
                if (!caninputpgjg) {
                    CustomToast.showToast(mcontext, "非评估成功状态下不可输入评估价格");
                    return;
                }
                break;
            // Clicks within 3000 ms of the last accepted one are dropped. With an accepted click
            // at 1000 ms, a click at 2500 ms is ignored and one at 4100 ms is accepted.
            case R.id.tv_save:
                if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
                    return;
                }
                lastClickTimeCommit = System.currentTimeMillis();
                httpServer();
                break;
            // Deletion only runs after the user confirms; cancelling just closes the dialog.
            case R.id.delte:
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteDetail(detailid);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
        }

    }

    /**
     * Builds a day-only picker. Its range starts as 1900-01-01 to 2200-01-01 and is then narrowed
     * by the record's dates. The initial selection comes from DateUtil.getSelectTime with today,
     * start and end.
     */
    private void selectTimeNew() {
        selectedDate = Calendar.getInstance();
        selectedDate = Calendar.getInstance();
        // Hides the soft keyboard first so it does not cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(2200, 0, 1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The upper bound is PmcdrqDate itself when present. Otherwise it is the day before
        // PmjgDate, so a PmjgDate of day D makes D-1 the last day that can be chosen.
        if (pgpmDateBean != null && !TextUtils.isEmpty(pgpmDateBean.PmcdrqDate)) {
            Date parse = null;
            try {
                parse = simpleDateFormat.parse(pgpmDateBean.PmcdrqDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            endDate.setTime(parse);
        } else if (pgpmDateBean != null && !TextUtils.isEmpty(pgpmDateBean.PmjgDate)) {
            Date parse = null;
            try {
                parse = simpleDateFormat.parse(pgpmDateBean.PmjgDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            endDate.setTime(parse);
            endDate.add(Calendar.DATE, -1);
        }
        // The lower bound is the day after YspgDate: a transfer on day D makes D+1 the earliest
        // selectable day.
        if (pgpmDateBean != null && !TextUtils.isEmpty(pgpmDateBean.YspgDate)) {
            Date parse = null;
            try {
                parse = simpleDateFormat.parse(pgpmDateBean.YspgDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startDate.setTime(parse);
            startDate.add(Calendar.DATE, 1);
        }
        // Only the year, month and day columns are shown, and the chosen date is written to the
        // field as yyyy-MM-dd.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvChoosePgjgrq.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
            }
        }).setDate(DateUtil.getSelectTime(startDate, endDate, selectedDate))
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.show();
    }

    /**
     * 评估日期选择
     */
    @Override
    public void setPickerRange(PgpmDateBean pgpmDateBean) {
        this.pgpmDateBean = pgpmDateBean;
    }

    /**
     * 由日历控件返回时间to页面
     */

    @Override
    public void setDate(String msg, int type) {
        tvChoosePgjgrq.setText(msg);
    }

    /**
     * Mirrors whether the chosen result is "1". canEditPgjg sets it, and the price-field tap
     * handler reads it.
     */
    boolean caninputpgjg = true;
    /**
     * Transfer date from getDetail. While it is empty, httpServer skips the date-order check.
     */
    String yspgdate = "";
    String ajbs = "";

    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        if (bean.getData() != null)
            showChainMsg(bean);
    }

    /**
     * Shows the blockchain record in a centred popup and dims the window to alpha 0.4, which the
     * dismiss listener sets back to 1. Case number, submitter, device and location rows are hidden
     * when empty. The content type is chosen from the blockchain URL as audio, picture or video;
     * if none of these matches, that label keeps its layout text.
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvAh = contentView.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = contentView.findViewById(R.id.tv_commit_uesr);
        TextView tvContentType = contentView.findViewById(R.id.tv_chain_content_type);
        TextView tvMeasure = contentView.findViewById(R.id.tv_chain_measure);
        TextView tvCheck = contentView.findViewById(R.id.tv_chain_check);
        TextView tvDevice = contentView.findViewById(R.id.tv_chain_device);
        TextView tvDate = contentView.findViewById(R.id.tv_chain_date);
        TextView tvAddress = contentView.findViewById(R.id.tv_chain_address);
        TextView tvHashCode = contentView.findViewById(R.id.tv_chain_hashcode);
        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tvAh.setVisibility(View.GONE);
        } else {
            tvAh.setText("案号：" + bean.getData().getAnhao());
        }
        ArrayList<String> cheAnhao = new ArrayList<>();
        ArrayList<String> ztAnhao = new ArrayList<>();
        ArrayList<String> csfAnhao = new ArrayList<>();
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + bean.getData().getUserName());
        }

        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：视频");
        }
        tvMeasure.setText("执行措施：评估拍卖");
        tvCheck.setText("一致性校验：" + bean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tvDevice.setVisibility(View.GONE);
        } else {
            tvDevice.setVisibility(View.VISIBLE);
            tvDevice.setText("设备号码：" + bean.getData().getSbhm());
        }
        tvDate.setText("上链时间：" + bean.getData().getUploadTime());
        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("采集地点：" + bean.getData().getLocaleName());
        }
        tvHashCode.setText(bean.getData().getBlockchainHash());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));
    }

    /**
     * Unbinds the ButterKnife views once the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Checks, in order, that a received date is set, that a result is chosen, and that
     * timesBefore(yspgdate, chosen date) is false, which the toast reports as the date preceding
     * the transfer date. Only the first failing check is shown. Price and remarks are read here on
     * the UI thread before the background work starts.
     */
    private void httpServer() {
        if (TextUtils.isEmpty(tvChoosePgjgrq.getText().toString())) {
            CustomToast.showToast("请选择收到结果日期");
            return;
        }
        if (TextUtils.isEmpty(tvChoosePgjg.getText().toString())) {
            CustomToast.showToast("请选择评估结果");
            return;
        }
        if (!TextUtils.isEmpty(yspgdate) && TextMessageUtils.timesBefore(yspgdate, tvChoosePgjgrq.getText().toString())) {
            CustomToast.showToast(mcontext, "收到结果日期不能早于移送评估日期");
            // Message 2021 dismisses the loading dialog through mhandler.
            mhandler.sendEmptyMessage(2021);
            return;
        }

        price = tvChoosePgjiage.getText().toString();
        evaluationRemark = tvPgfy.getText().toString();
        if (paths.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        saveInputData();
    }

    /**
     * Builds the request bean on a pool thread, then requests a location on the UI thread. Every
     * outcome ends in init with coordinates set on the bean. In detail mode bean.id carries
     * detailid, so the update endpoint changes the existing record.
     */
    private void saveInputData() {

        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                final EvaluationResultBean bean = new EvaluationResultBean();
                bean.sdpgjgdate = tvChoosePgjgrq.getText().toString();
                bean.pgjg = value;
                if (isdetail) {
                    bean.id = detailid;
                    bean.pkpgpm = id;
                } else {
                    bean.pkpgpm = id;
                }
                bean.pgjgtxt = tvChoosePgjg.getText().toString();
                bean.price = price;
                bean.pgjgsm = tvPgfy.getText().toString();
                bean.sbhm = Utils.getDivicesNumbr(EvaluationResultActivity.this);
                //获得经度纬度
                EvaluationResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
                            @Override
                            public void onSuccess(double latitude, double longitude, String addressDetail) {
                                // A fix is only used when both coordinates are non-zero and an
                                // address is returned. Anything less falls back to the court
                                // centre through getCenter.
                                if (latitude != 0 && longitude != 0 && !TextUtils.isEmpty(addressDetail)) {
                                    bean.lat = String.valueOf(latitude);
                                    bean.lng = String.valueOf(longitude);
                                    bean.position = addressDetail;
                                    init(bean);
                                } else {
                                    getCenter(bean);
                                }
                            }

                            @Override
                            public void onFail(int lacationType, String errorInfo) {
                                getCenter(bean);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Splits the attachments into server files and local files. In detail mode, prefixed paths
     * have the prefix stripped and are kept as already-uploaded keys, and only local files are
     * uploaded. For example, two server files and one new photo mean one upload, then a save
     * listing the new key plus the two old ones. In new mode every path is local and all of them
     * go to the insert endpoint.
     */
    private void init(EvaluationResultBean bean) {
        prevImages.clear();
        for (ChainPathBean bean1 : paths) {
            prevImages.add(bean1.getPath());
        }
        if (isdetail) {
            ArrayList<String> uploadlist = new ArrayList<>();
            ArrayList<String> localPaths = new ArrayList<>();
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    uploadlist.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    localPaths.add(prevImages.get(i));
                }
            }
            if (localPaths.size() != 0) {
                upLoadPictureToOOS(localPaths, uploadlist, bean, Constants.PGPM_UPDATEPGJG);
            } else {
                saveResultHttp(uploadlist, null, bean, Constants.PGPM_UPDATEPGJG);
            }
        } else {
            if (prevImages.size() > 0) {
                upLoadPictureToOOS(prevImages, null, bean, Constants.PGPM_INSERTPGJG);
            } else {
                saveResultHttp(prevImages, null, bean, Constants.PGPM_INSERTPGJG);
            }
        }
    }

    /**
     * Object keys of uploaded files collected across upload callbacks; cleared after each
     * completed batch.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail object keys seen so far, recognised by "thumbnail_" in the key; this method never
     * clears it.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Number of successful upload callbacks in the current batch; the batch completes when it
     * reaches the size of the uploaded list.
     */
    private int number;

    /**
     * 上传图片
     */
    protected void upLoadPictureToOOS(ArrayList<String> list, ArrayList<String> uploadlist, EvaluationResultBean bean, String url) {
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    // Pressing "取消" sets isDeleteUpdata, so the save is skipped
                                    // when the batch finishes.
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Dismisses the plain loading dialog before the progress dialog appears.
        mhandler.sendEmptyMessage(2021);
        if (mProgressDialog != null && !isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }
        ArrayList<String> list1 = BitmapUtils.addWaterMark(this, list, caseNumber);
        list1 = FTPUtils.generalThumbnail(list1);
        final ArrayList<String> finalList = list1;
        FTPUtils.OSSForIdNoThumbnailProgress(finalList, EvaluationResultActivity.this,
                ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(),
                EvaluationResultActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-thumbnail key is recorded once. A key already present in
                                // thumbnailList appends the most recently recorded thumbnail key
                                // to fileList. A new thumbnail key is remembered in thumbnailList.
                                if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                                    fileList.add(request.getObjectKey());
                                }
                                if (thumbnailList.contains(request.getObjectKey())) {
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }
                                if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                                    thumbnailList.add(request.getObjectKey());
                                }
                                number++;
                                // Once every file in the list has reported success, the dialog
                                // closes and, unless the upload was cancelled, the save request is
                                // sent. DeleFileBean with the generated list is then posted on the
                                // EventBus.
                                if (number >= finalList.size()) {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    if (!isDeleteUpdata) {
                                        saveResultHttp(fileList, uploadlist, bean, url);
                                        EventBus.getDefault().post(new DeleFileBean(finalList));
                                    }
                                    // Resets the counter and key list so the next batch starts
                                    // from zero.
                                    number = 0;
                                    fileList.clear();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                Error error = new Error(50, getString(R.string.serve_fail));
                                handleError(error);
                            }
                        });
                    }
                });
    }

    /**
     * Loads the result-type options (vtype pgpm_pgjg) into rows. A null reply or a failure leaves
     * rows as it was.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", "pgpm_pgjg");
        com.sylavex.lawwisdom.utils.HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(final TheGetIncidentType bean) {
                if (bean == null) {
                    return;
                }
                rows = bean.data;
            }

            @Override
            public void onFail(Error error) {

            }
        }, TheGetIncidentType.class);

    }

    /**
     * Builds the list from rows as they stand when it is called. The getData call here only
     * refreshes rows for later openings, and an empty rows list gives an empty list.
     */
    void showExecuteDialog() {
        getData();
        if (rows == null) {
            return;
        }
        final ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            items.add(rows.get(i).label);
        }
        mDialog = new MaterialDialog.Builder(this)
                .title("选定类型")
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The label goes into the field, and the matching value decides whether
                        // the price field opens.
                        tvChoosePgjg.setText("" + items.get(which));
                        value = rows.get(which).value;
                        canEditPgjg(value);
                    }
                }).build();
        boolean isShowing = mDialog.isShowing();
        if (!isShowing) {
            mDialog.show();
        } else {
            mDialog.dismiss();
        }
    }

    /**
     * @param value 评估结果，只有为 "1"（评估成功）时才可输入评估价格，否则清空并禁用评估价格
     */
    private void canEditPgjg(String value) {
        if (value.equals("1")) {
            caninputpgjg = true;
            if (isEnableUpdate) {
                tvChoosePgjiage.setEnabled(true);
                tvChoosePgjiage.setClickable(true);
            } else {
                tvChoosePgjiage.setEnabled(false);
                tvChoosePgjiage.setClickable(false);
            }
        } else {
            caninputpgjg = false;
            tvChoosePgjiage.setEnabled(false);
            tvChoosePgjiage.setClickable(false);
            tvChoosePgjiage.setText("");
        }
    }

    /**
     * Required by EvaluationView and does nothing here.
     */
    @Override
    public void getinverType(ArrayList<String> types) {

    }

    /**
     * Required by EvaluationView and does nothing here.
     */
    @Override
    public void setInvesPerson(ArrayList<String> inverName) {

    }

    /**
     * Required by EvaluationView and does nothing here.
     */
    @Override
    public void setShowDetail(TransferEvaluationBean bean) {

    }

    /**
     * 获取评估结果详情并回显
     */
    private void ShowDetail(String id, String url) {
        showDialog();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("pkid", id);
        com.sylavex.lawwisdom.utils.HttpWorkUtils.getInstance().post(url, stringStringHashMap, new BeanCallBack<GetEvaResultjsonBean>() {
            @Override
            public void onSuccess(GetEvaResultjsonBean bean) {
                if (!bean.iserror) {
                    // Kept for the update request and for deletion.
                    detailid = bean.data.id;
                    value = bean.data.pgjg;
                    tvChoosePgjgrq.setText(bean.data.sdpgjgdate);
                    tvChoosePgjiage.setText(bean.data.price);
                    tvChoosePgjg.setText(bean.data.pgjgtxt);
                    tvPgfy.setText(bean.data.pgjgsm);
                    canEditPgjg(value);
                    if (bean.data.fjList != null) {
                        for (EvaluationResultBean.FjBean fjBean : bean.data.fjList) {
                            ChainPathBean chainPathBean = new ChainPathBean();
                            chainPathBean.setPath(Constants.HTTPIMAGEURL + fjBean.path);
                            chainPathBean.setCanDelete(false);
                            if ("Y".equals(fjBean.state)) {
                                chainPathBean.setChainSate(true);
                            } else {
                                chainPathBean.setChainSate(false);
                            }
                            paths.add(chainPathBean);
                        }
                        aImageAdapter.setNewData(paths);
                    }
                    aImageAdapter.notifyDataSetChanged();
                } else {
                    Error error = new Error(50, getString(R.string.serve_fail));
                    handleError(error);
                }
                disDialog();
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, GetEvaResultjsonBean.class);
    }

    /**
     * Request code under which the image selector returns its result.
     */
    public static final int REQUEST_PIC = 1006;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PIC) {
                ArrayList<String> selectedFilesPath = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < selectedFilesPath.size(); i++) {
                    ChainPathBean bean = new ChainPathBean();
                    bean.setPath(selectedFilesPath.get(i));
                    paths.add(bean);
                }
                aImageAdapter.setNewData(paths);
            }
        }
        mhandler.sendEmptyMessageDelayed(2018, 100);
    }

    /**
     * Adds the already-uploaded keys to url, joins everything with commas into bean.pgbg, and
     * posts the bean as JSON to the given insert or update endpoint. For example, ["a","b","c"]
     * gives "a,b,c", and an empty list gives "". The join finishes before this method returns, so
     * a caller that clears its list afterwards does not change the request.
     */
    protected void saveResultHttp(ArrayList<String> url, ArrayList<String> urllist, EvaluationResultBean bean, String interfaceName) {
        if (!isFinishing()) {
            showDialog();
        }
        if (urllist != null) {
            url.addAll(urllist);
        }
        StringBuilder sb = new StringBuilder();
        if (url != null) {
            int len = url.size();
            for (int i = 0; i < len; i++) {
                sb.append(url.get(i));
                if (i != len - 1) {
                    sb.append(",");
                }
            }
        }
        Gson gson = new Gson();
        bean.pgbg = sb.toString();
        String json = gson.toJson(bean);
        com.sylavex.lawwisdom.utils.HttpWorkUtils.getInstance().postJson(interfaceName, json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        // On success the server message is shown, RESULT_OK is set for the opener,
                        // and the screen closes.
                        Util.postMessae(mcontext, bean.message);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFail(final Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        // The server's error is replaced by a generic serve_fail error before it
                        // is shown.
                        Error error = new Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }


    /**
     * Runs on the thread that creates the activity, the main thread. 2018 refreshes the attachment
     * grid, 2020 shows the loading dialog and 2021 hides it; other codes are ignored.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 2018:
                    aImageAdapter.notifyDataSetChanged();
                    break;
                case 2020:
                    showDialog();
                    break;
                case 2021:
                    disDialog();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

    /**
     * Set when the user cancels the upload dialog; reset at the start of each upload.
     */
    private boolean isDeleteUpdata = false;

    /**
     * Deletes the saved result by id. On success it shows the server message, sets RESULT_OK and
     * closes; on failure it shows a generic error.
     */
    private void deleteDetail(String id) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        com.sylavex.lawwisdom.utils.HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEPGJG, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        Util.postMessae(mcontext, bean.message);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFail(final Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        Error error = new Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }


    /**
     * Fallback when the device gives no usable fix: it uses the court centre from the position
     * service. If that request also fails, it uses the cached MainReportService.positionHold. Both
     * paths continue to init.
     */
    private void getCenter(EvaluationResultBean jsonbean) {
        String url = ExecuteConstants.GET_POSITION_ADRESS + ContextApplicationLike.
                getExecueUserInfo().getUser_info().getCourt().getCourtId();
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean bean) {
                jsonbean.position = bean.getData().getAddress();
                jsonbean.lng = String.valueOf(bean.getData().getLng());
                jsonbean.lat = String.valueOf(bean.getData().getLat());
                init(jsonbean);
            }

            @Override
            public void onFail(Error error) {
                synchronized (MainReportService.positionHold) {//定位和获取法院中心点都失败时，使用缓存的位置信息提交
                    jsonbean.position = MainReportService.positionHold.addressstr;
                    jsonbean.lng = String.valueOf(MainReportService.positionHold.longitude);
                    jsonbean.lat = String.valueOf(MainReportService.positionHold.latitude);
                    init(jsonbean);
                }
            }
        }, GetCenterDataBean.class);
    }

    //评估结果详情界面 获取评估移送日期
    private void getDetail(String pmPkId, String url) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id", pmPkId);
        com.sylavex.lawwisdom.utils.HttpWorkUtils.getInstance().post(url, stringStringHashMap, new BeanCallBack<GetEvationDetailBean>() {
            @Override
            public void onSuccess(GetEvationDetailBean bean) {
                if (!bean.iserror) {
                    if (bean.data.yspg != null) {
                        yspgdate = bean.data.yspg.yspgdate;
                    }
                    return;
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, GetEvationDetailBean.class);
    }

    /**
     * Hands the record's dates to the presenter's betweenAndBeforeDate with type 2. Failures are
     * ignored, so pgpmDateBean stays unset until a reply arrives.
     */
    private void getpgpmdate(String pgpmId) {
        String url = Constants.GETPGPMDATEBYID;

        HashMap<String, String> map = new HashMap<>();
        map.put("pgpmId", pgpmId);
        com.sylavex.lawwisdom.utils.HttpWorkUtils.getInstance().post(url, map, new BeanCallBack<GetPgpmDataBean>() {
            @Override
            public void onSuccess(GetPgpmDataBean basebean) {
                LogUtils.i("basebean", "" + basebean);
                mvpPresenter.betweenAndBeforeDate(2, basebean.data);
            }

            @Override
            public void onFail(Error error) {

            }
        }, GetPgpmDataBean.class);
    }
}
