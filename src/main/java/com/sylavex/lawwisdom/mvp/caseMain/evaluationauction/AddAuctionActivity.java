/*
 * Records one auction result (date, starting and reserve price, outcome, and either a loss reason
 * or the sale price, buyer and ID details), either as a new entry or by loading, editing or
 * deleting an existing one. initView reads the launch extras and picks add mode or detail mode;
 * detail mode loads the record through ShowDetail and locks every field until the update icon is
 * tapped. A save runs in this order: httpServer validates, saveInputData builds an
 * AuctionResuleBean on a pool thread, a location lookup fills the coordinates, init picks the
 * insert or update endpoint, upLoadPictureToOOS sends any local photos, and saveResultHttp posts
 * the JSON and closes the screen. The attachment list paths, the upload counters fileList,
 * thumbnailList and number, and the dictionary codes value and zjzlValues are shared by these
 * steps. The date picker's lower bound comes from pgpmDateBean, which the presenter delivers
 * through setPickerRange after getpgpmdate fetches the dates.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sylavex.lawwisdom.Base.BaseActivity;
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
import com.sylavex.lawwisdom.mvp.mainService.PositionHold;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.AvToast;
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
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the EvaluationView for EvaluationPreseter, so presenter answers arrive through
 * setDate, setChainMag and setPickerRange. It is also the OSS progress callback, so onProgress
 * drives the upload dialog.
 */
public class AddAuctionActivity extends MvpActivity<EvaluationPreseter> implements EvaluationView, OSSProgressCallback<PutObjectRequest> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tv_pmrq)
    TextView tvPmrq;
    @BindView(R.id.tv_pmrq_input)
    TextView tvPmrqInput;
    @BindView(R.id.iv_pmrq_choose)
    ImageView ivPmrqChoose;

    @BindView(R.id.tv_qpj)
    TextView tvQpj;
    @BindView(R.id.tv_qpj_input)
    EditText tvQpjInput;
    @BindView(R.id.tv_blj)
    TextView tvBlj;
    @BindView(R.id.tv_blj_input)
    EditText tvBljInput;


    @BindView(R.id.tv_pmjg)
    TextView tvPmjg;
    @BindView(R.id.tv_pmjg_input)
    TextView tvPmjgInput;
    @BindView(R.id.iv_pmjg_choose)
    ImageView ivPmjgChoose;


    @BindView(R.id.rl_lpyy)
    RelativeLayout tlLpyy;
    @BindView(R.id.tv_lpyy)
    TextView tvLpyy;
    @BindView(R.id.tv_lpyy_input)
    EditText tvLpyyInput;


    //当拍卖成功的时候才可以填写的数据
    @BindView(R.id.tv_cjj)
    TextView tvCjj;
    @BindView(R.id.tv_cjj_input)
    EditText tvCjjInput;
    @BindView(R.id.tv_smr)
    TextView tvSmr;
    @BindView(R.id.tv_smr_choose)
    EditText tvSmrChoose;
    @BindView(R.id.tv_zjlx)
    TextView tvZjlx;
    @BindView(R.id.tv_zjlx_choose)
    TextView tvZjlxChoose;
    @BindView(R.id.iv_zjlx_choose)
    ImageView ivZjlxChoose;
    @BindView(R.id.tv_zjhm)
    TextView tvZjhm;
    @BindView(R.id.tv_zjhm_input)
    EditText tvZjhmInput;

    //保存或取消
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.line_save_or_cancel)
    LinearLayout lineSaveOrCancel;
    @BindView(R.id.line_all)
    LinearLayout lineAll;

    @BindView(R.id.tv_pgwts)
    TextView tvPgwts;
    @BindView(R.id.ll_photo)
    RelativeLayout llPhoto;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.ptoto_message)
    TextView photo_message;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy releases it.
     */
    Unbinder unbinder;
    /**
     * Used by the upload completion callback to check isFinishing before it dismisses the progress
     * dialog.
     */
    private BaseActivity mactivity;
    /**
     * Taken from the "ah" extra and passed to BitmapUtils.addWaterMark, so every uploaded photo
     * carries this value as its watermark.
     */
    private String ah;

    MaterialDialog mDialog;
    /**
     * In add mode this is the parent record key, sent as pkpgpm and used to fetch the date bounds.
     * In detail mode it is the result's own key, passed to ShowDetail and sent as bean.id when the
     * edit is saved.
     */
    String id = "";
    /**
     * Dictionary code of the chosen auction outcome, sent as pmjg. It is set either by the outcome
     * dialog or by ShowDetail.
     */
    String value = "";
    ArrayList<IncidentType> rows = new ArrayList<>();
    Intent intent;

    Context mcontext;
    /**
     * Time of the last save attempt; onClick ignores further save taps that come within 3000 ms of
     * it.
     */
    long lastClickTimeCommit;


    public static final int REQUEST_PIC = 1006;

    /**
     * Photo paths for the request being saved. saveInputData copies them from paths, init reads
     * them to decide what to upload, and httpServer checks their count.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    private boolean isdetail = false;
    /**
     * Object keys finished in the current upload batch, joined later into cjqrs. It is cleared
     * once the batch completes.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Count of upload success callbacks in the current batch. It is compared with the number of
     * files sent and reset to 0 when the batch finishes.
     */
    private int number;
    /**
     * Thumbnail object keys seen across uploads. Unlike fileList, it is never cleared.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Dictionary code of the chosen ID type, sent as zjzl. The text shown to the user goes
     * separately as zjzlTxt.
     */
    String zjzlValues = "";
    MyCallBack myCallBack;
    String pgfy;//评估费用
    String pgsm;//评估说明
    /**
     * Record id returned by ShowDetail. Both the delete icon and the cancel button in detail mode
     * delete the record with this id.
     */
    private String detailsID = "";
    /**
     * When true, ShowDetail leaves the success-only fields in their existing enabled state instead
     * of toggling them by outcome.
     */
    private boolean isnotshow;
    boolean isCanUpdatePic = true;
    /**
     * Dates of the auctions already recorded, from the "auctiondate" extra. httpServer uses them
     * to refuse a second auction on the same day.
     */
    private List<String> auctionDate = new ArrayList<>();
    /**
     * Original date of the record being edited. httpServer exempts an unchanged date from the
     * duplicate check.
     */
    private String updatedate = "";
    /**
     * Outcome labels of the auctions already recorded. If any of them is the success label,
     * httpServer blocks a new entry unless cliclkposition is set.
     */
    private List<String> AuctionIsSuccess = new ArrayList<>();
    /**
     * Marks the opened record as the one that may still be changed. It lets the outcome be
     * re-chosen in detail mode and skips the already-sold check in httpServer.
     */
    boolean cliclkposition = false;
    /**
     * Set only through setPickerRange. selectTimeNew reads its YspgDate, PgjgDate and PmcdrqDate
     * fields to choose the earliest selectable auction day.
     */
    private PgpmDateBean pgpmDateBean;
    private Calendar selectedDate;

    /**
     * Attachments shown in the grid, which the adapter holds as the same list instance. Entries
     * are local file paths from the picker, or server paths prefixed with Constants.HTTPIMAGEURL
     * when they come from ShowDetail.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    private MediaChainAdapter aImageAdapter;
    private ItemTouchHelper itemTouchHelper;


    /**
     * The MvpActivity base uses this presenter as mvpPresenter, which handles the block-chain
     * lookups and date processing for this screen.
     */
    @Override
    protected EvaluationPreseter createPresenter() {
        return new EvaluationPreseter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView and textViewType run, because both touch the bound
        // views. auctionDate is emptied first so that only the launch extra can fill it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auction);
        unbinder = ButterKnife.bind(this);
        mcontext = this;
        mactivity = this;
        auctionDate.clear();
        initView();
        topview.setFinishActivity(this);
        textViewType();
    }

    /**
     * Justifies each field label with TextMessageUtils and a width argument of 7. It also gives
     * the three money inputs (starting price, reserve price and sale price) the comma-formatting
     * and focus-loss listeners from AppUtils.
     */
    private void textViewType() {
        TextMessageUtils.justifyTextString(tvPmrq, 7);
        TextMessageUtils.justifyTextString(tvQpj, 7);
        TextMessageUtils.justifyTextString(tvBlj, 7);
        TextMessageUtils.justifyTextString(tvPmjg, 7);
        TextMessageUtils.justifyTextString(tvLpyy, 7);
        TextMessageUtils.justifyTextString(tvCjj, 7);
        TextMessageUtils.justifyTextString(tvSmr, 7);
        TextMessageUtils.justifyTextString(tvZjlx, 7);
        TextMessageUtils.justifyTextString(tvZjhm, 7);
        AppUtils.inputWithCommaListener(tvQpjInput);
        AppUtils.loseFocuseWithFocusChangeListener(tvQpjInput);


        AppUtils.inputWithCommaListener(tvCjjInput);
        AppUtils.loseFocuseWithFocusChangeListener(tvCjjInput);

        AppUtils.inputWithCommaListener(tvBljInput);
        AppUtils.loseFocuseWithFocusChangeListener(tvBljInput);

    }

    /**
     * Reads the launch extras and configures the screen for add or detail mode, then wires the
     * grid and the leading-zero filters on the money inputs.
     */
    private void initView() {
        intent = getIntent();
        if (intent.hasExtra("isdetail")) {
            isdetail = intent.getBooleanExtra("isdetail", false);
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }

        id = intent.getStringExtra("id");
        tvSave.setText("保存");
        title.setText("添加拍卖结果");
        // In detail mode the record and its date bounds are loaded from the server. Save stays
        // disabled and every field is locked through isEditAble(false) until the update icon
        // re-enables them.
        if (isdetail) {//是detail就显示详情
            showDialog();
            positon = getIntent().getIntExtra("position", 0);
            // Detail mode fetches the date bounds with the "detailId" extra, while add mode uses
            // id.
            getpgpmdate(getIntent().getStringExtra("detailId"));
            ShowDetail(id, Constants.PGPM_PMJGDETAIL);
            disDialog();
            updatedate = intent.getStringExtra("updatedate");
            delte.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
            tvSave.setEnabled(false);
            isEditAble(false);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        } else {//不是就是添加列表,时间需要选择范围
            getpgpmdate(id);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
        }
        // A screen opened with "isnotshow" gets a fixed title and clears isCanUpdatePic.
        if (intent.hasExtra("isnotshow")) {
            title.setText("拍卖结果");
            isnotshow = intent.getBooleanExtra("isnotshow", false);
            isCanUpdatePic = false;
        } else {
            topview.setTitle("添加拍卖结果");
        }

        if (intent.hasExtra("auctiondate")) {
            auctionDate = intent.getStringArrayListExtra("auctiondate");
        }

        if (intent.hasExtra("AuctionIsSuccess")) {
            AuctionIsSuccess = intent.getStringArrayListExtra("AuctionIsSuccess");
        }

        if (intent.hasExtra("cliclkposition")) {
            cliclkposition = intent.getBooleanExtra("cliclkposition", false);
        }


        initRecyview();

        // The top bar's back action only records RESULT_OK; it does not call finish here.
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);

            }
        });

        tvQpjInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Drops a leading zero only when the text is exactly two characters long, so "05"
            // becomes "5" while "0." is kept for a decimal. The setText call fires this watcher
            // again with one character, which stops the loop.
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                if (input.length() == 2) {
                    if (input.startsWith("0.")) {
                        return;
                    }
                    if (input.startsWith("0")) {
                        tvQpjInput.setText(input.substring(1));
                    }
                }
            }
        });

        tvBljInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Applies the same leading-zero rule as the starting price to the reserve price: "07"
            // becomes "7" and "0." is left alone.
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                if (input.length() == 2) {
                    if (input.startsWith("0.")) {
                        return;
                    }
                    if (input.startsWith("0")) {
                        tvBljInput.setText(input.substring(1));
                    }
                }
            }
        });


        tvCjjInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Applies the same leading-zero rule to the sale price; longer inputs such as "007"
            // are not checked because the length must be exactly 2.
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                if (input.length() == 2) {
                    if (input.startsWith("0.")) {
                        return;
                    }
                    if (input.startsWith("0")) {
                        tvCjjInput.setText(input.substring(1));
                    }
                }
            }
        });

    }


    /**
     * Shows paths in a vertical five-column staggered grid. Later changes to paths appear after
     * setNewData or notifyDataSetChanged is called.
     */
    private void initRecyview() {
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (0 != prevImages.size()) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapter.notifyDataSetChanged();



        // The chain icon asks the presenter for the block-chain record, keyed by the path with the
        // server prefix removed; the answer comes back through setChainMag. The delete icon
        // removes the entry from paths itself, so a later save will not include it.
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                case R.id.iv_delete:
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
            }
        });
    }

    /**
     * The type argument is ignored; any date the presenter sends goes into the auction date field.
     */
    @Override
    public void setDate(String date, int type) {
        tvPmrqInput.setText(date);
    }

    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        if (null != bean.getData()) {
            showChainMsg(bean);
        }
    }

    @Override
    public void setPickerRange(PgpmDateBean pgpmDateBean) {
        this.pgpmDateBean = pgpmDateBean;
    }

    /**
     * Builds a centered popup describing the block-chain record. The case number, submitter,
     * device number and location rows are hidden when empty. The content type is decided by
     * checking the URL as audio first, then picture, then video; if none match, the row keeps its
     * layout text. The page behind is dimmed to 0.4 alpha until the popup is dismissed.
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        TextView tvAh = view.findViewById(R.id.tv_chain_ah);
        TextView tvUser = view.findViewById(R.id.tv_commit_uesr);
        TextView tvContentType = view.findViewById(R.id.tv_chain_content_type);
        TextView tvMeasure = view.findViewById(R.id.tv_chain_measure);
        TextView tvCheck = view.findViewById(R.id.tv_chain_check);
        TextView tvDevice = view.findViewById(R.id.tv_chain_device);
        TextView tvDate = view.findViewById(R.id.tv_chain_date);
        TextView tvAddress = view.findViewById(R.id.tv_chain_address);
        TextView tvHash = view.findViewById(R.id.tv_chain_hashcode);
        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tvAh.setVisibility(View.GONE);
        } else {
            tvAh.setText("案号：" + bean.getData().getAnhao());
        }
        List<String> values = new ArrayList<>();
        List<String> events = new ArrayList<>();
        List<String> eventDates = new ArrayList<>();




        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tvUser.setVisibility(View.GONE);
        } else {
            tvUser.setVisibility(View.VISIBLE);
            tvUser.setText("提交人：" + bean.getData().getUserName());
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

        tvHash.setText(bean.getData().getBlockchainHash());

        // Being focusable and touchable outside lets a tap outside the popup dismiss it, which
        // fires the listener that restores full alpha.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        window.setOnDismissListener(() -> LawUtils.backgroundAlpha(AddAuctionActivity.this, 1f));
    }

    @OnClick({R.id.iv_pmrq_choose, R.id.tv_pmrq_input, R.id.iv_pmjg_choose, R.id.tv_pmjg_input, R.id.tv_save, R.id.tv_cancle,
            R.id.update, R.id.delte, R.id.iv_zjlx_choose, R.id.tv_zjlx_choose, R.id.back, R.id.add_nterview_photo,R.id.ptoto_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_nterview_photo:
            case R.id.ptoto_message:
                // At most 9 attachments are allowed. The picker's limit is the remaining room, so
                // with 6 photos already attached it allows 3 more.
                if (paths.size() >= 9) {
                    CustomToast.showToast("最多支持上传9张照片");
                    return;
                }
                MultiImageSelector.create().showCamera(true).count(9 - paths.size()).multi().start(this, REQUEST_PIC);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                // The confirmation deletes the record with detailsID, so it relies on ShowDetail
                // having returned.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                deleteDetail(detailsID);
                            }

                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).build().show();
                break;
            case R.id.iv_pmjg_choose:
            case R.id.tv_pmjg_input:

                // In detail mode the outcome can be changed only on the record marked by
                // cliclkposition; in add mode it is always selectable. Either way the choices come
                // from the "pgpm_pmjg" dictionary.
                if (isdetail) {//如果包含删除和更新就是有详情
                    if (cliclkposition) {
                        getData("pgpm_pmjg", 1);
                    } else {
                        CustomToast.showToast("只可编辑拍卖列表内最后一次的拍卖结果");
                    }
                } else {
                    getData("pgpm_pmjg", 1);
                }
                break;
            case R.id.iv_pmrq_choose:
            case R.id.tv_pmrq_input:
                selectTimeNew();
                break;
            case R.id.iv_zjlx_choose:
            case R.id.tv_zjlx_choose:
                getData("pgpm_zjzl", 2);
                break;
            case R.id.tv_cancle:
                // In detail mode, cancel deletes the record without asking for confirmation; in
                // add mode it just closes the screen.
                if (isdetail) {
                    deleteDetail(detailsID);
                    return;
                }
                finish();
                break;

            case R.id.tv_save:
                // Because httpServer stamps lastClickTimeCommit before it validates, even a save
                // that fails validation blocks further save taps for 3 seconds.
                if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
                    return;
                }
                //判断输入
                httpServer();
                break;
            case R.id.update:
                // Unlocks editing. The success-only fields are enabled only while the outcome
                // label is the success text; otherwise they are disabled and cleared. Every
                // attachment becomes deletable.
                CustomToast.showToast("已开启可编辑状态");
                isDeleteUpdata=true;
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isEditAble(true);
                if (tvPmjgInput.getText().toString().equals("成功")) {
                    isCanOnclick(true);
                } else {
                    isCanOnclick(false);
                    TextNoMessage();
                }
                for (ChainPathBean e : paths) {
                    e.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * The allowed range defaults to 1900-01-01 through 2200-01-01. The lower bound is then moved
     * past the earliest stage date present: two days after YspgDate, otherwise one day after
     * PgjgDate, otherwise one day after PmcdrqDate. For example, a YspgDate of day D makes D+2 the
     * first selectable day. The picker shows year, month and day only.
     */
    private void selectTimeNew() {
        selectedDate = Calendar.getInstance();
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        // Calendar.set changes only the date fields, so the bounds keep the current time of day.
        Calendar startdate = Calendar.getInstance();
        startdate.set(1900,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200,0,1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date zerotime = null;
            if (pgpmDateBean != null && !TextUtils.isEmpty(pgpmDateBean.YspgDate)) {
                try {
                    zerotime = sdf.parse(pgpmDateBean.YspgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startdate.setTime(zerotime);
                startdate.add(Calendar.DAY_OF_MONTH, +2);
            } else if (pgpmDateBean != null && !TextUtils.isEmpty(pgpmDateBean.PgjgDate)) {
                try {
                    zerotime = sdf.parse(pgpmDateBean.PgjgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startdate.setTime(zerotime);
                startdate.add(Calendar.DAY_OF_MONTH, +1);
            }else if (pgpmDateBean != null && !TextUtils.isEmpty(pgpmDateBean.PmcdrqDate)) {
                try {
                    zerotime = sdf.parse(pgpmDateBean.PmcdrqDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startdate.setTime(zerotime);
                startdate.add(Calendar.DAY_OF_MONTH, +1);
            }
        // The initial selection comes from DateUtil.getSelectTime, using the range and the current
        // moment. The chosen date is written back as yyyy-MM-dd.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvPmrqInput.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
            }
        })
                .setDate(DateUtil.getSelectTime(startdate, endDate, selectedDate))
                .setRangDate(startdate, endDate);
        TimePickerView pvTime = pickerBuilder
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

    /**
     * 保存或者提交
     */
    private void httpServer() {
        // The stamp is set before any check so that the 3-second debounce in onClick also covers
        // rejected attempts.
        lastClickTimeCommit = System.currentTimeMillis();
        if (TextUtils.isEmpty(tvPmrqInput.getText().toString())) {
            AvToast.makeText(mcontext, "请选择拍卖日期");
            return;
        }
        if (TextUtils.isEmpty(tvPmjgInput.getText().toString())) {
            AvToast.makeText(mcontext, "请选择拍卖结果");
            return;
        }
        // Checks only prevImages, which saveInputData fills later; the picker cap in onClick
        // limits new attachments.
        if (prevImages.size() > 9) {
            AvToast.makeText(mcontext, "最多支持上传9个附件");
            return;
        }
        // Rejects a date already used by another auction. When editing, keeping the record's own
        // updatedate passes; changing it to a day in auctionDate fails, just as it does for a new
        // entry.
        if (auctionDate.size() != 0) {//选择时间
            if (!TextUtils.isEmpty(updatedate)) {
                if (!updatedate.equals(tvPmrqInput.getText().toString())) {
                    if (auctionDate.contains(tvPmrqInput.getText().toString())) {
                        AvToast.makeText(mcontext, "同一个日期内不能进行两次拍卖");
                        return;
                    }
                }
            } else {
                if (auctionDate.contains(tvPmrqInput.getText().toString())) {
                    AvToast.makeText(mcontext, "同一个日期内不能进行两次拍卖");
                    return;
                }
            }
        }

        // Once any earlier auction has the success label, only the record marked by cliclkposition
        // can be saved. For example, outcomes [failed, success] with cliclkposition false are
        // refused, and with [failed] the save proceeds.
        if (AuctionIsSuccess.size() != 0) {
            if (cliclkposition) {
                saveInputData();
            } else {
                if (AuctionIsSuccess.contains("成功")) {
                    AvToast.makeText(mcontext, "此次拍卖已成功拍卖,不可再次添加");
                } else {
                    saveInputData();
                }
            }
        } else {
            saveInputData();
        }
    }

    /**
     * Builds the request bean on a FixedThreadPoolManager thread, then switches to the UI thread
     * to request the location. A location that has non-zero coordinates and an address goes
     * straight to init; anything else falls back to getCenter.
     */
    private void saveInputData() {
        //上传数据
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                AuctionResuleBean bean = new AuctionResuleBean();
                // When editing, both keys are filled only if ShowDetail supplied othersId;
                // otherwise the bean goes out without id or pkpgpm. A new entry uses id as the
                // parent key.
                if (isdetail) {//是编辑详情，是都传过来的主键
                    if (!TextUtils.isEmpty(othersId)) {
                        bean.id = id;
                        bean.pkpgpm = othersId;
                    }
                } else {
                    bean.pkpgpm = id;
                }

                bean.pmrq = tvPmrqInput.getText().toString();
                bean.qpj = tvQpjInput.getText().toString();
                bean.blj = tvBljInput.getText().toString();
                // Sends the dictionary codes value and zjzlValues, not the label text; the ID type
                // label goes separately in zjzlTxt.
                bean.pmjg = value;
                bean.lpyy = tvLpyyInput.getText().toString();
                bean.cjj = tvCjjInput.getText().toString();
                bean.smr = tvSmrChoose.getText().toString();
                bean.zjzlTxt = tvZjlxChoose.getText().toString();
                bean.zjhm = tvZjhmInput.getText().toString();
                bean.zjzl = zjzlValues;

                bean.sbhm = Utils.getDivicesNumbr(AddAuctionActivity.this);//设备号码
                // Refills prevImages from paths, so it holds only the current attachments.
                prevImages.clear();
                for (ChainPathBean path : paths) {
                    prevImages.add(path.getPath());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LocationUtils.getInstance().
                                getLoacattion(new LocationUtils.OnLocationChangedListener() {
                                                  @Override
                                                  public void onSuccess(double latitude, double longitude, String address) {
                                                      if (latitude != 0 && longitude != 0 && !TextUtils.isEmpty(address)) {
                                                          bean.lat = String.valueOf(latitude);
                                                          bean.lng = String.valueOf(longitude);
                                                          bean.position = address;
                                                          init(bean);
                                                      } else {
                                                          getCenter(bean);
                                                      }
                                                  }

                                                  @Override
                                                  public void onFail(int status, String message) {
                                                      getCenter(bean);
                                                  }
                                              }

                                );
                    }
                });
            }
        });

    }

    /**
     * Picks the endpoint and decides whether an upload is needed. When editing, prevImages is
     * split by the server prefix: prefixed paths are already stored and are kept with the prefix
     * stripped, while local paths must be uploaded. For example, [prefix+"a.jpg", "/sdcard/b.jpg"]
     * gives registered ["a.jpg"] and unregistered ["/sdcard/b.jpg"], so b is uploaded and a is
     * merged in later. A new entry uploads all photos if there are any.
     */
    private void init(AuctionResuleBean bean) {
        if (isdetail) {//是详情走不同的
            ArrayList<String> registeredList = new ArrayList<>();
            ArrayList<String> unregisteredList = new ArrayList<>();
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    registeredList.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    unregisteredList.add(prevImages.get(i));
                }
            }
            if (unregisteredList.size() == 0) {
                saveResultHttp(registeredList, null, bean, Constants.PGPM_UPDATEPMJG);
            } else {
                upLoadPictureToOOS(unregisteredList, registeredList, bean, Constants.PGPM_UPDATEPMJG);
            }
            return;
        }
        if (prevImages.size() > 0) {
            upLoadPictureToOOS(prevImages, null, bean, Constants.PGPM_INSERTPMJG);
        } else {
            saveResultHttp(prevImages, null, bean, Constants.PGPM_INSERTPMJG);
        }
    }

    /**
     * Built once on the first upload and reused for later batches.
     */
    private MaterialDialog mProgressDialog;

    /**
     * Set by the progress dialog's cancel button and by the update icon, and cleared at the start
     * of every upload. If it is true when a batch completes, the record is not saved.
     */
    private boolean isDeleteUpdata = false;

    /**
     * 上传图片
     */
    protected void upLoadPictureToOOS(ArrayList<String> picturePaths, ArrayList<String> uploadlist, AuctionResuleBean bean, String url) {
        // Shows a 0–100 progress dialog, watermarks every file with ah, generates thumbnails, and
        // uploads the resulting files to OSS under the user's court id. Each success callback runs
        // on the UI thread and records its object key. After as many callbacks as files sent, it
        // saves the record through saveResultHttp with the new keys plus the already-stored
        // uploadlist, and posts a DeleFileBean naming the generated files.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(AddAuctionActivity.this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    // Cancelling does not stop uploads that are already running;
                                    // it sets the flag so that the save is skipped when the batch
                                    // ends.
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        if (mProgressDialog.getMaxProgress() < 100) {
                                            mProgressDialog.dismiss();
                                        }
                                    }
                                    break;
                            }
                        }
                    }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (mProgressDialog != null && !isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }

        //加水印并生成缩略图
        ArrayList<String> thumbnails = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(this, picturePaths, ah));
        FTPUtils.OSSForIdNoThumbnailProgress(thumbnails, this, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                AddAuctionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A key without "thumbnail_" goes into fileList once. A key containing
                        // "thumbnail_" is recorded in thumbnailList. When a key is already in
                        // thumbnailList, the most recently recorded thumbnail key is also appended
                        // to fileList.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(putObjectRequest.getObjectKey());
                        }
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
                            if (!thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                thumbnailList.add(putObjectRequest.getObjectKey());
                            }
                        }

                        // Each success counts once, whether the file is a thumbnail or not. For
                        // example, if four files are sent, the fourth callback triggers the save.
                        number++;
                        if (number >= thumbnails.size()) {
                            if (null != mProgressDialog) {
                                if (!mactivity.isFinishing()) {
                                    mProgressDialog.dismiss();
                                }
                            }
                            if (!isDeleteUpdata) {
                                saveResultHttp(fileList, uploadlist, bean, url);
                                EventBus.getDefault().post(new DeleFileBean(thumbnails));
                            }
                            // Both the counter and fileList are reset after the save call so the
                            // next batch starts empty; saveResultHttp has already joined the keys
                            // into the bean by then.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                Error error = new Error(50, AddAuctionActivity.this.getString(R.string.serve_fail));
                handleError(error);
            }
        });
    }


    /**
     * 进度监控
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

        // The multiplication is done in long before dividing, so large files do not overflow. For
        // example, 512 bytes of 2048 gives 25. Each progress report covers a single object, so the
        // bar restarts for every file.
        int bai = (int) (100 * currentSize / totalSize);

        mProgressDialog.setProgress(bai);
    }

    /**
     * Handles only the message code that onActivityResult posts, refreshing the attachment grid.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 2018:
                    aImageAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PIC) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                for (int i = 0; i < images.size(); i++) {
                    ChainPathBean chainPathBean = new ChainPathBean();
                    chainPathBean.setPath(images.get(i));
                    paths.add(chainPathBean);
                }
                aImageAdapter.setNewData(paths);
            }
        }
        mhandler.sendEmptyMessageDelayed(2018, 100);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Fetches the dictionary rows for vtype and opens a choice dialog. The number argument tells
     * the dialog which field to fill: 1 for the outcome, 2 for the ID type. It shadows the upload
     * counter field with the same name. Failed requests are silent.
     */
    private void getData(String vtype, int number) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vtype", vtype);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                if (bean == null) return;
                showExecuteDialog(bean.data, number);
            }

            @Override
            public void onFail(Error e) {
            }
        }, TheGetIncidentType.class);

    }

    /**
     * Lists the row labels. The chosen row's value becomes the code sent to the server, and its
     * label is the text shown on screen.
     */
    void showExecuteDialog(final ArrayList<IncidentType> rows, int number) {
        if (rows == null) return;
        final ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            items.add(rows.get(i).label);
        }
        String s = "";
        if (number == 1) {
            s = "选定拍卖结果类型";
        } else if (number == 2) {
            s = "选定证件类型";
        }

        mDialog = new MaterialDialog.Builder(this)
                .title(s)
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Choosing the success outcome clears and hides the loss-reason row and
                        // enables the buyer fields. Any other outcome clears the buyer fields and
                        // the ID type code, shows the loss-reason row and disables the buyer
                        // fields.
                        if (number == 1) {
                            tvPmjgInput.setText("" + items.get(which));
                            value = rows.get(which).value;
                            if (text.equals("成功")) {
                                tvLpyyInput.setText("");
                                tlLpyy.setVisibility(View.GONE);
                                viewLine.setVisibility(View.GONE);
                                isCanOnclick(true);
                            } else {
                                TextNoMessage();
                                zjzlValues = "";
                                tlLpyy.setVisibility(View.VISIBLE);
                                viewLine.setVisibility(View.VISIBLE);
                                isCanOnclick(false);
                            }
                        }
                        if (number == 2) {
                            tvZjlxChoose.setText("" + items.get(which));
                            zjzlValues = rows.get(which).value;

                        }
                    }
                })
                .build();
        // A freshly built dialog is not yet showing, so this always reaches show.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }

    }

    /**
     * Clears only the visible success-only inputs; callers that need the ID type code reset must
     * clear zjzlValues themselves.
     */
    private void TextNoMessage() {
        tvCjjInput.setText("");
        tvSmrChoose.setText("");
        tvZjhmInput.setText("");
        tvZjlxChoose.setText("");
    }

    /**
     * 详情
     */
    private int positon = 0;
    /**
     * Parent record key taken from the detail response; saveInputData needs it to be non-empty to
     * fill both keys of an edit request.
     */
    private String othersId = "";

    /**
     * Loads one result by id and copies its values and codes into the fields and state. A pmjg
     * code of "1" is treated as a sale, which hides the loss-reason row and, unless isnotshow is
     * set, enables the buyer fields. Stored attachments are added to paths with the server prefix,
     * cannot be deleted until edit mode is turned on, and are marked chained when their state is
     * "Y".
     */
    private void ShowDetail(String id, String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpWorkUtils.getInstance().post(url, params, new BeanCallBack<GetAuctionResult>() {
            @Override
            public void onSuccess(GetAuctionResult bean) {
                if (bean.iserror) {
                    Error error = new Error(50, getString(R.string.serve_fail));
                    handleError(error);
                } else {
                    detailsID = bean.data.id;
                    othersId = bean.data.pkpgpm;
                    value = bean.data.pmjg;
                    zjzlValues = bean.data.zjzl;
                    tvPmrqInput.setText(bean.data.pmrq);
                    tvQpjInput.setText(bean.data.qpj);
                    tvBljInput.setText(bean.data.blj);
                    tvPmjgInput.setText(bean.data.pmjgTxt);
                    tvLpyyInput.setText(bean.data.lpyy);
                    tvCjjInput.setText(bean.data.cjj);
                    tvSmrChoose.setText(bean.data.smr);
                    tvZjlxChoose.setText(bean.data.zjzlTxt);
                    tvZjhmInput.setText(bean.data.zjhm);

                    if (!TextUtils.isEmpty(bean.data.pmjg)) {
                        // The outcome code "1" is compared here, while showExecuteDialog and the
                        // update icon compare the success label text instead.
                        if (bean.data.pmjg.equals("1")) {
                            tlLpyy.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            if (!isnotshow) {
                                isCanOnclick(true);
                            }
                        } else {
                            if (!isnotshow) {
                                isCanOnclick(false);
                            }
                            tlLpyy.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                        }
                    }

                    if (bean.data.fjList != null) {
                        for (AuctionResuleBean.FjBean detailBean : bean.data.fjList) {
                            ChainPathBean pathBean = new ChainPathBean();
                            pathBean.setPath(Constants.HTTPIMAGEURL+detailBean.path);
                            pathBean.setCanDelete(false);
                            if ("Y".equals(detailBean.state)) {
                                pathBean.setChainSate(true);
                            } else {
                                pathBean.setChainSate(false);
                            }
                            paths.add(pathBean);
                        }
                        aImageAdapter.setNewData(paths);
                    }
                    aImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Error e) {
                handleError(e);
            }
        }, GetAuctionResult.class);

    }


    /**
     * 保存结果网络请求
     */
    protected void saveResultHttp(ArrayList<String> list, ArrayList<String> uploadList, AuctionResuleBean bean, String url) {
        // Adds uploadList to the caller's list in place, then joins it with commas into cjqrs. For
        // example, ["k1","k2"] becomes "k1,k2", and an empty list gives "". After the JSON post
        // succeeds, it posts an EventRefreshPaimai, shows the server message and finishes. The
        // second setResult call replaces the first, so the caller receives 2001. A failure only
        // shows the generic server error and leaves the screen open.
        if (!isFinishing()) {
            showDialog();
        }
        if (uploadList != null) {
            list.addAll(uploadList);
        }
        StringBuilder filepath = new StringBuilder();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                filepath.append(list.get(i));
                if (i != (size - 1)) {
                    filepath.append(",");
                }
            }
        }
        Gson gson = new Gson();
        bean.cjqrs = filepath.toString();
        String formatjson = gson.toJson(bean);
        LogUtils.i("formatjson", formatjson + "");
        HttpWorkUtils.getInstance().postJson(url, formatjson, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                AddAuctionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                            EventBus.getDefault().post(new EventRefreshPaimai(true));
                        }
                        Util.postMessae(mcontext,bean.message);
                    setResult(RESULT_OK);
                    setResult(2001);
                        finish();
                    }
                });
            }

            @Override
            public void onFail(Error e) {
                AddAuctionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        Error error = new Error(50, AddAuctionActivity.this.getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }


    /**
     * Deletes the result with the given id. On success it shows the server message, returns
     * RESULT_OK and closes the screen; on failure it shows the generic server error.
     */
    private void deleteDetail(String id) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEPMJG, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                AddAuctionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        Util.postMessae(mcontext,bean.message);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFail(Error e) {
                AddAuctionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        Error error = new Error(50, AddAuctionActivity.this.getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns RESULT_OK and finishes, then still passes the event to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Presenter callbacks used by other evaluation screens; they have no effect here.
     */
    @Override
    public void setInvesPerson(ArrayList<String> arrayList) {
    }

    @Override
    public void getinverType(ArrayList<String> result) {

    }

    @Override
    public void setShowDetail(TransferEvaluationBean transferEvaluationBean) {

    }

    /**
     * Turns the buyer fields on or off: sale price, buyer, ID type and ID number. These fields
     * apply only when the outcome is a sale.
     */
    private void isCanOnclick(boolean isClick) {
        tvCjjInput.setEnabled(isClick);
        tvSmrChoose.setEnabled(isClick);
        tvSmrChoose.setClickable(isClick);
        tvZjlxChoose.setEnabled(isClick);
        ivZjlxChoose.setEnabled(isClick);
        ivZjlxChoose.setClickable(isClick);
        tvZjhmInput.setClickable(isClick);
        tvZjhmInput.setEnabled(isClick);
    }

    /**
     * Fallback location: the court's address and coordinates from the server. If that request
     * fails, it reads the values cached in PositionHold while holding the
     * MainReportService.positionHold lock. Both paths finish by calling init with the filled bean.
     */
    private void getCenter(AuctionResuleBean jsonbean) {
        String url = ExecuteConstants.GET_POSITION_ADRESS + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean bean) {
                jsonbean.position = bean.getData().getAddress();
                jsonbean.lng = String.valueOf(bean.getData().getLng());
                jsonbean.lat = String.valueOf(bean.getData().getLat());
                init(jsonbean);
            }

            @Override
            public void onFail(Error e) {
                synchronized (MainReportService.positionHold) {
                    jsonbean.position = PositionHold.addressstr;
                    jsonbean.lng = String.valueOf(PositionHold.longitude);
                    jsonbean.lat = String.valueOf(PositionHold.latitude);//点位

                    init(jsonbean);
                }
            }
        }, GetCenterDataBean.class);

    }

    /**
     * Locks or unlocks every input and the photo-add controls together. Detail mode starts locked,
     * and the update icon unlocks everything.
     */
    private void isEditAble(boolean b) {
        tvPmrq.setClickable(b);
        tvPmrqInput.setEnabled(b);
        tvPmjgInput.setClickable(b);
        tvLpyyInput.setEnabled(b);
        ivPmjgChoose.setClickable(b);
        ivPmrqChoose.setClickable(b);
        tvQpjInput.setEnabled(b);
        tvBljInput.setEnabled(b);
        tvPmjg.setEnabled(b);
        tvPmjgInput.setClickable(b);
        tvLpyy.setClickable(b);
        tvCjj.setEnabled(b);
        tvCjj.setClickable(b);
        tvCjjInput.setClickable(b);
        tvCjjInput.setEnabled(b);
        tvSmrChoose.setEnabled(b);
        tvZjlx.setClickable(b);
        ivZjlxChoose.setClickable(b);
        ivZjlxChoose.setEnabled(b);
        tvZjhmInput.setClickable(b);
        tvZjhmInput.setEnabled(b);
        tvZjlxChoose.setClickable(b);
        tvZjlxChoose.setEnabled(b);
        photo_message.setEnabled(b);
        photo_message.setClickable(b);
        addNterviewPhoto.setEnabled(b);
        addNterviewPhoto.setClickable(b);

    }

    PgpmDateBean databean;

    /**
     * Fetches the stage dates for the given pgpmId and hands them to the presenter with type 4. It
     * also keeps a copy in databean. Failures are ignored, so the date bounds stay unset.
     */
    private void getpgpmdate(String intextra) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pgpmId", intextra);
        HttpWorkUtils.getInstance().post(Constants.GETPGPMDATEBYID, map, new BeanCallBack<GetPgpmDataBean>() {
            @Override
            public void onSuccess(GetPgpmDataBean bean) {
                LogUtils.i("basebean", bean + "");
                mvpPresenter.betweenAndBeforeDate(4, bean.data);
                databean = bean.data;
            }

            @Override
            public void onFail(Error e) {

            }
        }, GetPgpmDataBean.class);
    }
}
