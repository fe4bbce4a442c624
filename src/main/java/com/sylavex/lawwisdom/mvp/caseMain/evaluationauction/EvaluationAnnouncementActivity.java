/*
 * Drives the screen for creating, viewing, editing and deleting one auction announcement record
 * that belongs to an evaluation-auction case. On start it reads the case id from the intent,
 * fetches that case's date bounds, and in detail mode loads the saved record into read-only fields
 * and two attachment grids. Saving validates the form, then builds a request bean on a pool
 * thread, attaches a location, and runs a chain of steps keyed by an int type. The chain uploads
 * ruling-document attachments, then announcement photos, to OSS, and finally posts the bean as
 * JSON. Shared fields carry state between these asynchronous steps: the upload counter, the
 * collected object keys, the cancel flag and the attachment lists.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBackOne;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.mainService.PositionHold;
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
 * Acts both as the presenter's view and as the OSS progress listener, so upload byte progress
 * reaches the dialog through onProgress on this object.
 */
public class EvaluationAnnouncementActivity extends MvpActivity<EvaluationPreseter> implements EvaluationView,  OSSProgressCallback<PutObjectRequest> {
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_cdrq_input)
    TextView tvCdrqInput;
    @BindView(R.id.tv_input_pmfs)
    TextView tvInputPmfs;
    @BindView(R.id.tv_pmjg_input)
    EditText tvPmjgInput;
    @BindView(R.id.tv_lxdh_choose)
    EditText tvLxdhChoose;
    @BindView(R.id.tv_lxr_choose)
    EditText tvLxrChoose;
    @BindView(R.id.tv_ggrq_text)
    TextView tvGgrqText;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.iv_enforced_user_choose)
    ImageView ivEnforcedUserChoose;
    @BindView(R.id.date_pmfs_choose)
    ImageView datePmfsChoose;
    @BindView(R.id.date_ggrq_choose)
    ImageView dateGgrqChoose;
    @BindView(R.id.rcv_cdws)
    RecyclerView rcvCdws;
    @BindView(R.id.ptoto_message_two)
    TextView ptotoMessageTwo;
    @BindView(R.id.img_cdws_two)
    ImageView imgCdwsTwo;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.img_cdws)
    ImageView imgCdws;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_ggrq)
    TextView tvGgrq;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_cdrq)
    TextView tvCdrq;
    @BindView(R.id.tv_pmfs)
    TextView tvPmfs;
    @BindView(R.id.tv_pmjg)
    TextView tvPmjg;
    @BindView(R.id.tv_lxr)
    TextView tvLxr;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_cdws_two)
    TextView tvCdwsTwo;
    @BindView(R.id.tv_cdws)
    TextView tvCdws;
    /**
     * Assigned in onCreate right after initView; toasts and messages in later callbacks use it.
     */
    Context mcontext;
    /**
     * Used to check isFinishing before showing or dismissing the upload dialog, and as the context
     * for watermarking.
     */
    private BaseActivity mActivity;
    Intent intent;
    /**
     * Parent case id from the "id" extra; sent as pgpmId for date bounds, as pkid for the detail
     * query, and as pkpgpm on save.
     */
    String id ="";
    /**
     * Contact name captured during validation in httpServer.
     */
    String pgfy;
    /**
     * Case number from the "ah" extra; it is the text stamped on photos before upload.
     */
    private String ah;
    /**
     * Contact phone captured during validation and checked by Utils.isPhone.
     */
    String pgsm;
    /**
     * Code of the chosen auction method; the visible label sits in tvInputPmfs while this code is
     * sent as pmfs.
     */
    String  value = "";
    MaterialDialog  mDialog;
    ArrayList<IncidentType> rows = new ArrayList<>();
    private MaterialDialog mProgressDialog;
    /**
     * Announcement photo paths copied from paths in saveInputData; its size decides whether a
     * photo upload step runs.
     */
    private ArrayList<String> prevImages = new  ArrayList<>();
    private ArrayList<String> dragImages = new  ArrayList<>();
    /**
     * Ruling-document paths copied from cdwspaths in saveInputData; its size decides whether that
     * upload step runs first.
     */
    private ArrayList<String> prevImagesCdws = new  ArrayList<>();
    private ArrayList<String> dragImagesCdws = new  ArrayList<>();
    /**
     * True when the "isdetail" extra asks to open an existing record; it switches save between
     * update and insert.
     */
    private boolean  isdetail = false;
    /**
     * Time of the last save attempt, used for a 6-second guard against repeated taps.
     */
    long lastClickTimeCommit;
    private ItemTouchHelper itemTouchHelper;
    private ItemTouchHelper itemTouchHelperCdws ;
    /**
     * Counts upload callbacks in the current batch; when it reaches the batch size the batch is
     * finished and it is reset to 0.
     */
    private int   number;//文件上传到阿里云成功的数量
    /**
     * Object keys of uploaded originals for the current batch; joined into the request and cleared
     * after each batch.
     */
    private ArrayList<String> fileList = new ArrayList<>();//只添加源文件，不添加压缩照片
    /**
     * Keys of uploaded thumbnails; unlike fileList it is never cleared here.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Request code for the announcement photo picker, whose results go into paths.
     */
    public static final int REQUEST_PIC = 1006;
    /**
     * Request code for the ruling-document picker, whose results go into cdwspaths.
     */
    public static final int REQUEST_PIC_FOR_CDWS = 1007;
    /**
     * Id of the announcement record itself, filled by ShowDetail; update and delete use it, not
     * id.
     */
    String  detailID = "";
    MyCallBack myCallBack;
    MyCallBackOne myCallBackCdws;
    private MediaChainAdapter aImageAdapter;
    private MediaChainAdapter aImageAdapterCdws;
    /**
     * Backing list of the announcement photo grid; entries are local file paths or server paths
     * prefixed with HTTPIMAGEURL.
     */
    private ArrayList<ChainPathBean> paths  =new ArrayList<ChainPathBean>();
    /**
     * Backing list of the ruling-document grid, with the same path forms as paths.
     */
    private ArrayList<ChainPathBean> cdwspaths  =new ArrayList<ChainPathBean>();
    /**
     * Date bounds of the case from getpgpmdate; httpServer checks the announcement date against
     * its PmjgDate.
     */
    PgpmDateBean datebean;
    /**
     * Refreshes a grid a little after its data changes; what 2018 refreshes is the photo grid,
     * what 2019 refreshes is the ruling-document grid.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false leaves the message unconsumed; the callback does all of the work.
            switch (msg.what) {
                case 2018:
                    aImageAdapter.notifyDataSetChanged();
                    break;
                case 2019:
                    aImageAdapterCdws.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });
    /**
     * Reset on every picker opening and passed to DateUtil.getSelectTime to pick the initial date.
     */
    private Calendar selectedDate;
    /**
     * Date bounds handed over by the presenter through setPickerRange; selectTimeNew narrows the
     * picker range with them.
     */
    private PgpmDateBean pgpmDateBean;
    /**
     * When true, a finished upload batch does not submit. Uploads set it to false at their start,
     * and the dialog's cancel button sets it to true.
     */
    private boolean isDeleteUpdata=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluationannouncement);
        // Views must be bound before initView touches them.
        unbinder = ButterKnife.bind(this);
        initView();
        mcontext = this;
        mActivity = this;
        initTextType();
    }

    private void initTextType() {
        // Each label is padded to a width of 7 characters so that the colons line up in one
        // column.
        tvCdrq.setText(TextMessageUtils.justifyString("拍卖裁定日期:", 7));
        tvPmfs.setText(TextMessageUtils.justifyString("拍卖方式:", 7));
        tvPmjg.setText(TextMessageUtils.justifyString("拍卖机构:", 7));
        tvLxr.setText(TextMessageUtils.justifyString("联系人:", 7));
        tvLxdh.setText(TextMessageUtils.justifyString("联系人电话:", 7));
        tvGgrq.setText(TextMessageUtils.justifyString("公告日期:", 7));
    }

    private void initView() {
        topview.setFinishActivity(this);
        intent = getIntent();
        title.setText("拍卖公告");
        if (intent.hasExtra("isdetail")) {
            isdetail = intent.getBooleanExtra("isdetail",false);
        }
        // The date-bound request starts at once in both modes, so the picker limits are usually
        // ready before the user opens a picker.
        id =intent.getStringExtra("id");
        getpgpmdate(id);
        if (intent.hasExtra("ah")){
            ah = intent.getStringExtra("ah");
        }
        // Detail mode starts read-only; the record loads asynchronously and the edit icon unlocks
        // the form later.
        if (isdetail) {//查看详情    不可编辑   点击编辑   可编辑  点击查看附件  到  查看界面
            ShowDetail(id, Constants.PGPM_PMGGDETAIL);
            delte.setVisibility(View.VISIBLE);//显示删除标志
            update.setVisibility(View.VISIBLE);//显示编辑标志
            tvSave.setEnabled(false);//点击保存按钮不可用
            isShowOrnot(false);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);//更改保存按钮背景颜色
        } else {//新增界面显示     可编辑   点击查看附件  到  编辑界面
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            // New records are editable at once, so the flag starts true here.
            isDeleteUpdata = true;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        initRecycleview();
    }

    /**
     * Builds both attachment grids over the shared path lists; ShowDetail calls it again, which
     * replaces the adapters before attachments are added.
     */
    private void initRecycleview() {
        //多图片
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        // Five columns of thumbnails in a vertical staggered grid.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapter.notifyDataSetChanged();
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removes the entry from the backing list and resets the adapter data so
                        // the grid stays in step with paths.
                        paths.remove(position);
                        aImageAdapter.setNewData(paths);
                        break;
                    case R.id.iv_chain:
                        // The chain query takes the relative key, so the server prefix is
                        // stripped; a local path without the prefix is sent unchanged.
                        mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL,""));
                        break;
                }
            }
        });
        aImageAdapterCdws = new MediaChainAdapter(R.layout.item_attachment_layout, cdwspaths, this);
        rcvCdws.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvCdws.setAdapter(aImageAdapterCdws);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapterCdws.notifyDataSetChanged();
        aImageAdapterCdws.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        cdwspaths.remove(position);
                        aImageAdapterCdws.setNewData(cdwspaths);
                        break;
                    case R.id.iv_chain:
                        // Same relative-key lookup for a ruling-document attachment.
                        mvpPresenter.getBlockChainState(cdwspaths.get(position).getPath().replace(Constants.HTTPIMAGEURL,""));
                        break;
                }
            }
        });
    }

    @Override
    protected EvaluationPreseter createPresenter() {
        return new EvaluationPreseter(this, this);
    }

    @OnClick({R.id.back, R.id.tv_input_pmfs, R.id.date_pmfs_choose, R.id.delte
            , R.id.ptoto_message, R.id.img_cdws, R.id.tv_cancle, R.id.iv_enforced_user_choose, R.id.tv_cdrq_input
            , R.id.tv_ggrq_text, R.id.date_ggrq_choose, R.id.ptoto_message_two, R.id.img_cdws_two, R.id.tv_save,R.id.update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_input_pmfs:
            case R.id.date_pmfs_choose://拍卖方式
                // Loads the auction-method dictionary, then shows it as a pick list.
                getData("pgpm_pmfs");
                break;
            case R.id.delte://删除详情
                // Asks for confirmation, then deletes the record by detailID, not by the case id.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                deleteDetail(detailID);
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
            case R.id.ptoto_message:
            case R.id.img_cdws://拍卖评估报告
                // The grid holds at most 9 files, so the picker count is the remainder; with 3
                // already chosen, 9-3 lets up to 6 more be picked.
                if (cdwspaths.size()>=9){
                    CustomToast.showToast("最多支持上传9个附件");
                    return;
                }
                MultiImageSelector.create()
                        .showCamera(true)
                        .count(9-cdwspaths.size())
                        .multi()
                        .start(this, REQUEST_PIC_FOR_CDWS);
                break;
            case R.id.ptoto_message_two:
            case R.id.img_cdws_two://拍卖公告照片
                // Same 9-file limit for announcement photos.
                if (paths.size()>=9){
                    CustomToast.showToast("最多支持上传9个附件");
                    return;
                }
                MultiImageSelector.create()
                        .showCamera(true)
                        .count(9-paths.size())
                        .multi()
                        .start(this, REQUEST_PIC);
                break;
            case R.id.iv_enforced_user_choose:
            case R.id.tv_cdrq_input://拍卖裁定日期

                selectTimeNew(false);
                break;
            case R.id.tv_cancle:
                // In detail mode the cancel button deletes the stored record; in new mode it only
                // closes the screen.
                if (isdetail) {
                    //已提交过  再次提交  是取消删除信息
                    deleteDetail(detailID);
                } else {
                    finish();
                }
                break;
            case R.id.tv_save:
                // A tap within 6000 ms of the previous attempt is ignored. httpServer records the
                // time before validating, so a failed validation also starts the wait.
                if (System.currentTimeMillis() - lastClickTimeCommit < 6000) {
                    return;
                }
                httpServer();
                break;
            // Unlocks the form and lets every existing attachment be removed, then redraws both
            // grids.
            case R.id.update:
                CustomToast.showToast( "已开启可编辑状态");
                isDeleteUpdata = true;
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isShowOrnot(true);
                for (ChainPathBean chainPathBean:paths) {
                    chainPathBean.setCanDelete(true);
                }
                for (ChainPathBean chainPathBean:cdwspaths) {
                    chainPathBean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                aImageAdapterCdws.notifyDataSetChanged();
                break;
            case R.id.tv_ggrq_text:
            case R.id.date_ggrq_choose://公告日期
                // The announcement picker starts at the ruling date, so that date must be set
                // first.
                if (TextUtils.isEmpty(tvCdrqInput.getText().toString())){
                    CustomToast.showToast(mcontext, "请先选择拍卖裁定日期");
                    return;
                }
                selectTimeNew(true);
                break;
        }
    }

    /**
     * Opens a year-month-day picker for the ruling date (isggrq false) or the announcement date
     * (isggrq true). The default range is 1900-01-01 to 2200-01-01.
     */
    private void selectTimeNew(boolean isggrq) {
        selectedDate = Calendar.getInstance();
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, 0, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date yspgdate = null;
        Date pmjgdate = null;
        // Without bounds from the presenter, the wide default range stays in place.
        if (pgpmDateBean!=null){
            if (!TextUtils.isEmpty(pgpmDateBean.YspgDate)) {
                try {
                    yspgdate = format.parse(pgpmDateBean.YspgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The ruling date must come after YspgDate; for example YspgDate 2020-03-10 gives
                // a first selectable day of 2020-03-11.
                startDate.setTime(yspgdate);
                startDate.add(Calendar.DAY_OF_MONTH, +1);

            }else if (!TextUtils.isEmpty(pgpmDateBean.PmcdrqDate)) {
                try {
                    yspgdate = format.parse(pgpmDateBean.PmcdrqDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startDate.setTime(yspgdate);
            }
            if (!TextUtils.isEmpty(pgpmDateBean.PmjgDate)) {
                try {
                    pmjgdate = format.parse(pgpmDateBean.PmjgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The last selectable day is the day before PmjgDate; for example 2020-04-01 gives
                // 2020-03-31.
                endDate.setTime(pmjgdate);
                endDate.add(Calendar.DAY_OF_MONTH, -1);
            }
        }else {
            selectedDate = Calendar.getInstance();
        }

        // For the announcement date, the ruling date in the form replaces the start bound, so the
        // announcement cannot be picked before it.
        if(isggrq&&!TextUtils.isEmpty(tvCdrqInput.getText().toString())){
            try {
                yspgdate = format.parse(tvCdrqInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startDate.setTime(yspgdate);

        }
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The result is written back as yyyy-MM-dd text, the same form httpServer compares
                // and sends.
                if (isggrq){
                    tvGgrqText.setText(DateUtil.getTime(date,"yyyy-MM-dd"));
                }else {
                    tvCdrqInput.setText(DateUtil.getTime(date,"yyyy-MM-dd"));
                }

            }
        }).setRangDate(startDate, endDate).setDate(DateUtil.getSelectTime(startDate, endDate, selectedDate))
                .setType(new boolean[]{true, true, true, false, false, false});
        builder.build().show();
    }

    /**
     * Presenter callback: type 0 fills the ruling date, any other type fills the announcement
     * date.
     */
    @Override
    public void setDate(String date,int type) {
        if(type==0){
            tvCdrqInput.setText(date);
        }else {
            tvGgrqText.setText(date);
        }
    }
    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        if (bean.getData()!=null){
            showChainMsg(bean);
        }
    }
    @Override
    public void setPickerRange(PgpmDateBean bean) {
        this.pgpmDateBean = bean;
    }
//区块链溯源信息显示
private void showChainMsg(BlockChainDetailBean chainMagBean) {
    View popview = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
    PopupWindow PopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // An empty background drawable lets touches outside the window dismiss it.
    PopupWindow.setBackgroundDrawable(new BitmapDrawable());
    TextView tvAH = popview.findViewById(R.id.tv_chain_ah);
    TextView tvCommitUser = popview.findViewById(R.id.tv_commit_uesr);
    TextView tvContentType = popview.findViewById(R.id.tv_chain_content_type);
    TextView tvMeasure = popview.findViewById(R.id.tv_chain_measure);
    TextView tvCheck = popview.findViewById(R.id.tv_chain_check);
    TextView tvDevice = popview.findViewById(R.id.tv_chain_device);
    TextView tvDate = popview.findViewById(R.id.tv_chain_date);
    TextView tvAddress = popview.findViewById(R.id.tv_chain_address);
    TextView tvHashcode = popview.findViewById(R.id.tv_chain_hashcode);

    if (TextUtils.isEmpty(chainMagBean.getData().getAnhao())){
        tvAH.setVisibility(View.GONE);
    }else {
        tvAH.setText("案号："+chainMagBean.getData().getAnhao());
    }
    ArrayList<String> imageUrls = new ArrayList<>();
    ArrayList<String> audioUrls =new ArrayList<>();
    ArrayList<String> videoUrls = new ArrayList<>();
    if (TextUtils.isEmpty(chainMagBean.getData().getUserName())){
        tvCommitUser.setVisibility(View.GONE);
    }else {
        tvCommitUser.setVisibility(View.VISIBLE);
        tvCommitUser.setText("提交人："+chainMagBean.getData().getUserName());
    }
    // The file type is judged from the chain URL; if none of the three checks match, the type row
    // keeps its layout text.
    if (FTPUtils.isAudio(chainMagBean.getData().getBlockchainUrl())){
        tvContentType.setText("文件内容：语音");
    }else  if (FTPUtils.isPicture(chainMagBean.getData().getBlockchainUrl())){
        tvContentType.setText("文件内容：照片");
    }else  if (FTPUtils.isVideo(chainMagBean.getData().getBlockchainUrl())){
        tvContentType.setText("文件内容：视频");
    }
    tvMeasure.setText("执行措施：评估拍卖");
    tvCheck.setText("一致性校验："+chainMagBean.getData().getBlockchainUniformity());
    if (TextUtils.isEmpty(chainMagBean.getData().getSbhm())){
        tvDevice.setVisibility(View.GONE);
    }else {
        tvDevice.setVisibility(View.VISIBLE);
        tvDevice.setText("设备号码："+chainMagBean.getData().getSbhm());
    }
    tvDate.setText("上链时间："+chainMagBean.getData().getUploadTime());
    if (TextUtils.isEmpty(chainMagBean.getData().getLocaleName())){
        tvAddress.setVisibility(View.GONE);
    }else {
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText("采集地点："+chainMagBean.getData().getLocaleName());
    }
    tvHashcode.setText(chainMagBean.getData().getBlockchainHash());
    PopupWindow.setOutsideTouchable(true);
    PopupWindow.setFocusable(true);
    PopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    // Dims the activity to 0.4 while the popup is open; the dismiss listener restores full
    // opacity.
    LawUtils.backgroundAlpha(this,0.4f);//添加透明度
    PopupWindow.setOnDismissListener(() -> {
        LawUtils.backgroundAlpha(this, 1f);
    });
}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    /**
     * Checks the form in a fixed order and stops at the first failure with a toast; only a
     * complete form starts saveInputData.
     */
    private void httpServer() {
        lastClickTimeCommit = System.currentTimeMillis();
        if(TextUtils.isEmpty(tvCdrqInput.getText().toString())){
            CustomToast.showToast("请选择拍卖裁定日期");
            return;
        }
        if (TextUtils.isEmpty(tvInputPmfs.getText().toString())) {
            CustomToast.showToast( "请选择拍卖方式");
            return;
        }
        if (TextUtils.isEmpty(tvPmjgInput.getText().toString())) {
            CustomToast.showToast( "请填写对应拍卖机构");
            return;
        }
        if (TextUtils.isEmpty(tvGgrqText.getText().toString())){
            CustomToast.showToast( "请选择公告的日期");
            return;
        }
        // Shows the "announcement date before ruling date" message when
        // TextMessageUtils.timesBefore returns true for the two date strings.
        if (TextMessageUtils.timesBefore(tvCdrqInput.getText().toString(),tvGgrqText.getText().toString())){
            CustomToast.showToast(mcontext, "公告日期选择不能早于拍卖裁定日期");
            return;
        }
        // The upper bound applies only when the case has a result date (PmjgDate).
        if (datebean!=null&&!TextUtils.isEmpty(datebean.PmjgDate)){
            if(TextMessageUtils.timesBeforeadter(tvGgrqText.getText().toString(),datebean.PmjgDate)){
                CustomToast.showToast(mcontext, "公告日期选择不能晚于或等同于拍卖结果日期");
                return;
            }
        }
        pgfy =tvLxrChoose.getText().toString();
        pgsm =tvLxdhChoose.getText().toString();
        // An empty phone only shows a toast; Utils.isPhone then decides whether to stop.
        if (TextUtils.isEmpty(pgsm)) {
            CustomToast.showToast( "请填写拍卖机构联系人电话");
        }
        if (!Utils.isPhone(this,pgsm)) {
            return;
        }
        if (prevImages.size() > 9||prevImagesCdws.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }

        // Building the bean and starting the upload run on a pool thread, not the UI thread.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                saveInputData();
            }
        });
    }

    /**
     * Fills the request bean from the form, copies both grids into the prev lists, then asks for a
     * location before init starts the upload or post chain.
     */
    private void saveInputData() {
        EvaluationAnnouncementBean jsonbean = new EvaluationAnnouncementBean();
        jsonbean.pmfs = value;
        jsonbean.pmjg = tvPmjgInput.getText().toString();
        // The record id is set only in detail mode, and the update URL is used only in that mode.
        if (isdetail) {
            jsonbean.id = detailID;
        }
        // Links the announcement to its parent case.
        jsonbean.pkpgpm = id;
        jsonbean.lxr = tvLxrChoose.getText().toString();
        jsonbean.lxdh = tvLxdhChoose.getText().toString();
        jsonbean.pmcdrq = tvCdrqInput.getText().toString();
        jsonbean.ggrq = tvGgrqText.getText().toString();
        jsonbean.sbhm =  Utils.getDivicesNumbr(this);
        //拍卖公告照片
        prevImages.clear();
        prevImagesCdws.clear();
        for (ChainPathBean path : paths)
            prevImages.add(path.getPath());
        //裁定文书附件
        for (ChainPathBean path : cdwspaths)
            prevImagesCdws.add(path.getPath());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The location request is started from the UI thread; its result decides which
                // position goes into the bean.
                LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
                    @Override
                    public void onSuccess(double lat, double lng, String address) {
                        // A zero coordinate or an empty address counts as no fix, so the court's
                        // center position from the server is used instead.
                        if (lat == 0 || lng == 0 || TextUtils.isEmpty(address)) {
                            getCenter(jsonbean);//请求后台地址
                            return;
                        }
                        jsonbean.lat = String.valueOf(lat);
                        jsonbean.lng = String.valueOf(lng);
                        jsonbean.position = address;
                        init(jsonbean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        getCenter(jsonbean);//请求后台地址
                    }
                });
            }
        });

    }

    /**
     * Picks the first step of the save chain. Ruling documents go first (type 1 for a new record,
     * 4 for an update), then photos (2 or 5), then the post alone (3).
     */
    private void init(EvaluationAnnouncementBean jsonbean) {
        if (isdetail) {
            //详情
            if (prevImagesCdws.size()>0){
                //上传照片
                update(jsonbean,prevImagesCdws,4);
            }else if (prevImages.size()>0){
                //上传照片
                update(jsonbean,prevImages,5);
            }else {
                saveResultHttp(null ,null, jsonbean, Constants.PGPM_UPDATEPMGG,3);
            }
        } else {
            //新增
            if (prevImagesCdws.size()>0){
                //上传照片
                upLoadPictureToOOS(prevImagesCdws ,null,jsonbean, Constants.PGPM_INSERTPMGG,1);
            }else if (prevImages.size()>0){
                //上传照片
                upLoadPictureToOOS(prevImages ,null,jsonbean, Constants.PGPM_INSERTPMGG,2);
            }else {
                saveResultHttp(null, null,jsonbean, Constants.PGPM_INSERTPMGG,3);
            }
        }
    }

    /**
     * Splits the files into local paths and paths already on the server. Only local files are
     * uploaded; server paths go on as relative keys. An empty list does nothing.
     */
    private void update(EvaluationAnnouncementBean jsonbean,ArrayList<String> files,int type) {
        ArrayList<String> noUploadpics = new ArrayList<>();
        ArrayList<String> uploadpics = new ArrayList<>();
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                // A path with the server prefix is already stored; for example a path of
                // HTTPIMAGEURL plus "a/b.jpg" becomes "a/b.jpg".
                if (!files.get(i).contains(Constants.HTTPIMAGEURL)) {
                    noUploadpics.add(files.get(i));
                } else {
                    uploadpics.add(files.get(i).replace(Constants.HTTPIMAGEURL,""));
                }
            }
            // With nothing new to upload, the existing keys go straight to the post step of this
            // type.
            if (noUploadpics.size() == 0) {
                //http请求
                saveResultHttp(uploadpics, null,jsonbean, Constants.PGPM_UPDATEPMGG,type);
            } else {
                //上传照片
                upLoadPictureToOOS(noUploadpics ,uploadpics,jsonbean, Constants.PGPM_UPDATEPMGG,type);
            }
        }
    }


    /**
     * Watermarks the files, uploads them to OSS with a progress dialog, and when every callback is
     * in, passes the collected keys and the carried server keys to saveResultHttp.
     */
    protected void upLoadPictureToOOS(ArrayList<String> files, ArrayList<String>  uploadlist,EvaluationAnnouncementBean jsonbean,String url, int type) {
        // Cleared at the start of each batch so that a finished batch submits unless the user
        // cancels.
        isDeleteUpdata = false;
        // The dialog is built once and reused for later batches; each show resets its progress to
        // 0.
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
                                    // Cancelling marks the batch so that its completion does not
                                    // submit.
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (mProgressDialog != null && !mActivity.isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }
        // The court id of the logged-in user is passed to the OSS upload.
        String oranid = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // The case number is stamped on the images, and the returned paths replace the input list.
        files = BitmapUtils.addWaterMark(mActivity, files, ah);
        // Its size is the number of success callbacks the batch waits for.
        ArrayList<String> ossList = FTPUtils.generalThumbnail(files);
        FTPUtils.OSSForIdNoThumbnailProgress(ossList, this, oranid, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only original files go into fileList, and each key only once; keys with
                        // "thumbnail_" are kept apart.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_")
                                && !fileList.contains(putObjectRequest.getObjectKey()))
                            fileList.add(putObjectRequest.getObjectKey());
                        if (thumbnailList.contains(putObjectRequest.getObjectKey()))
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));

                        // Records a thumbnail key the first time it is seen.
                        if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey()))
                            thumbnailList.add(putObjectRequest.getObjectKey());
                        ++number;
                        // A batch is complete when the callback count reaches the number of files;
                        // for example 4 files finish on the 4th success.
                        if (number >= ossList.size()) {
                            if (mProgressDialog != null && !mActivity.isFinishing())
                                mProgressDialog.dismiss();
                            // saveResultHttp joins fileList into a string before returning, so
                            // clearing the list afterwards is safe; clearing it first would send
                            // no keys.
                            if (!isDeleteUpdata) {
                                //http请求
                                saveResultHttp(fileList,uploadlist,jsonbean,url,type);
                                // Publishes the uploaded local paths on EventBus in a
                                // DeleFileBean.
                                EventBus.getDefault().post(new DeleFileBean(ossList));
                            }
                            // Resets the shared counter and key list so the next batch starts from
                            // zero.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any upload failure shows a generic server error, closes the progress
                        // dialog and keeps the batch from submitting.
                        Error error = new Error(50, getString(R.string.serve_fail));
                        handleError(error);
                        if (mProgressDialog != null && !mActivity.isFinishing())
                            mProgressDialog.dismiss();
                        isDeleteUpdata = true;
                        ++number;
                        if (number >= ossList.size()) {
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads dictionary items of the given vtype from the server; a failed request is ignored and
     * no list appears.
     */
    private void getData(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vtype", type);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType theGetIncidentType) {
                if (theGetIncidentType != null) {
                    showExecuteDialog(theGetIncidentType.data);
                }
            }

            @Override
            public void onFail(Error error) {
            }
        }, TheGetIncidentType.class);
    }

    /**
     * Shows the dictionary labels; picking one sets the visible label and stores the matching code
     * in value.
     */
    void showExecuteDialog(final ArrayList<IncidentType> rows) {
        if (rows == null) {
            return;
        }
        final ArrayList<CharSequence> items = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            items.add(rows.get(i).label);
        }
        mDialog = new MaterialDialog.Builder(this)
                .title("选定类型")
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        tvInputPmfs.setText("" + items.get(which));
                        value = rows.get(which).value;
                    }
                })
                .build();
        // A new dialog is built on each call, so this check always shows it.
        if (!mDialog.isShowing()) {
            mDialog.show();
        } else {
            mDialog.dismiss();
        }
    }

    /**
     * Loads the saved record by pkid under a loading dialog and fills the form and both grids from
     * it.
     */
    private void ShowDetail(String pkid, String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pkid", pkid);
        showDialog();
        HttpWorkUtils.getInstance().post(url, params, new BeanCallBack<GetEvaAnnouncementJsonBean>() {
            @Override
            public void onSuccess(GetEvaAnnouncementJsonBean getEntruRentRegisterBean) {
                disDialog();
                if (!getEntruRentRegisterBean.iserror) {
                    // The auction-method code and its label are stored apart, matching how the
                    // picker sets them.
                    value = getEntruRentRegisterBean.data.pmfs;
                    tvPmjgInput.setText(getEntruRentRegisterBean.data.pmjg);//拍卖机构
                    tvLxrChoose.setText(getEntruRentRegisterBean.data.lxr);//机构人员
                    tvLxdhChoose.setText(getEntruRentRegisterBean.data.lxdh);//电话
                    tvCdrqInput.setText(getEntruRentRegisterBean.data.pmcdrq);//拍卖裁定日期
                    tvInputPmfs.setText(getEntruRentRegisterBean.data.pmfsTxt);
                    tvGgrqText.setText(getEntruRentRegisterBean.data.ggrq);
                    // Keeps the record id for later update and delete calls.
                    detailID = getEntruRentRegisterBean.data.id;
                    // Rebuilds the grids before the server attachments are added to their lists.
                    initRecycleview();
                    if (getEntruRentRegisterBean.data.fjList != null) {
                        for (EvaluationAnnouncementBean.FjBean bean :getEntruRentRegisterBean.data.fjList) {
                            ChainPathBean  chainPathBean =new ChainPathBean();
                            // Server attachments get the HTTPIMAGEURL prefix; update later uses it
                            // to tell stored files from new local ones.
                            chainPathBean.setPath(Constants.HTTPIMAGEURL+bean.path);
                            // Loaded attachments start locked; the edit icon unlocks them.
                            chainPathBean.setCanDelete(false);
                            // State "Y" marks an attachment as on the chain; any other value, null
                            // included, marks it as not.
                            if ("Y".equals(bean.state)){
                                chainPathBean.setChainSate(true);
                            }else {
                                chainPathBean.setChainSate(false);
                            }
                            // Announcement photos come from fjList, and ruling documents from
                            // cdwsFjList below.
                            paths.add(chainPathBean);
                        }
                        aImageAdapter.setNewData(paths);
                    }
                    aImageAdapter.notifyDataSetChanged();
                    if (getEntruRentRegisterBean.data.cdwsFjList != null) {
                        for (EvaluationAnnouncementBean.CdwsFjList bean : getEntruRentRegisterBean.data.cdwsFjList) {
                            ChainPathBean  chainPathBean =new ChainPathBean();
                            chainPathBean.setPath(Constants.HTTPIMAGEURL+bean.path);
                            chainPathBean.setCanDelete(false);
                            if ("Y".equals(bean.state)){
                                chainPathBean.setChainSate(true);
                            }else {
                                chainPathBean.setChainSate(false);
                            }
                            cdwspaths.add(chainPathBean);
                        }
                        aImageAdapterCdws.setNewData(cdwspaths);
                    }
                    aImageAdapterCdws.notifyDataSetChanged();
                    // Both grids are redrawn again 100 ms later through the handler.
                    mhandler.sendEmptyMessageDelayed(2018, 100);
                    mhandler.sendEmptyMessageDelayed(2019, 100);
                } else {
                    disDialog();
                    Error error = new Error(50, getString(R.string.serve_fail));
                    handleError(error);
                }
            }
            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, GetEvaAnnouncementJsonBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked paths are appended to what is already there, so earlier picks and loaded
        // attachments stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PIC) {//现场照片
                ArrayList<String> pics = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
                for (int i = 0; i < pics.size(); i++) {
                    ChainPathBean  chainpath =new ChainPathBean();
                    chainpath.setPath(pics.get(i));
                    paths.add(chainpath);
                }
                aImageAdapter.setNewData(paths);
                // The photo grid is redrawn after 100 ms.
                mhandler.sendEmptyMessageDelayed(2018, 100);
            } else if (requestCode == REQUEST_PIC_FOR_CDWS) {//文件
                ArrayList<String> pics = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
                for (int i = 0; i < pics.size(); i++) {
                    ChainPathBean  chainpath =new ChainPathBean();
                    chainpath.setPath(pics.get(i));
                    cdwspaths.add(chainpath);
                }
                aImageAdapterCdws.setNewData(cdwspaths);
                // The ruling-document grid is redrawn after 1000 ms.
                mhandler.sendEmptyMessageDelayed(2019, 1000);
            }
        }
    }

    /**
     * Runs one step of the save chain. It joins the keys into a comma list, writes them into the
     * bean field for this type, then either starts the next step or posts the bean to url.
     */
    protected void saveResultHttp(ArrayList<String> file, ArrayList<String>  uploadlist, EvaluationAnnouncementBean jsonbean, String url, int type) {
        if (!isFinishing())
            showDialog();

        // Server keys carried from update are added to the new keys; update always passes a
        // non-null file list with them.
        if (uploadlist != null) {
            file.addAll(uploadlist);
        }
        StringBuilder filename = new StringBuilder();
        // Keys are joined with commas and no trailing comma; ["a","b","c"] becomes "a,b,c", and a
        // null list gives an empty string.
        if (file != null) {
            int listsize = file.size();
            int end_index = listsize - 1;
            for (int i = 0; i < listsize; i++) {
                String file_id = file.get(i);
                filename.append(file_id);
                if (i != end_index) {
                    filename.append(",");
                }
            }
        }
        Gson gson = new Gson();
        // Type 1 (new record, ruling documents done) stores cdws, then uploads photos as type 2 or
        // posts as type 3; it returns, so this call posts nothing itself.
        if (type == 1) {
            jsonbean.cdws = filename.toString();
            if (prevImages.size() >0) {
                //上传照片
                upLoadPictureToOOS(prevImages ,null,jsonbean, Constants.PGPM_INSERTPMGG,2);
            } else {
                saveResultHttp(null, null,jsonbean, Constants.PGPM_INSERTPMGG,3);
            }
            return;
        } else if (type == 2) {
            jsonbean.pmggzp =filename.toString();
        } else if (type == 4) {
            jsonbean.cdws =filename.toString();
            if (prevImages.size() > 0) {
                update(jsonbean, prevImages,5);
            } else {
                saveResultHttp(null, null,jsonbean, Constants.PGPM_UPDATEPMGG,3);
            }
            return;
        } else if (type == 5) {
            jsonbean.pmggzp = filename.toString();
        }

        String jsonstr = gson.toJson(jsonbean);
        // On success the server message is shown and the screen closes with RESULT_OK so the
        // caller can refresh.
        HttpWorkUtils.getInstance().postJson(url, jsonstr, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean wayBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing())
                            disDialog();
                        Util.postMessae(mcontext, wayBean.message);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
            @Override
            public void onFail(Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing())
                            disDialog();
                        // A failed post also closes the upload dialog, which may still be open
                        // from the step before.
                        if (mProgressDialog != null && !mActivity.isFinishing())
                            mProgressDialog.dismiss();

                        Error error = new Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        },GetBaseBean.class);

    }
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        //计算百分比
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }
    @Override
    public void setShowDetail(TransferEvaluationBean transferEvaluationBean) {
    }
    @Override
    public void getinverType(ArrayList<String> reassessreason) {
    }
    @Override
    public void setInvesPerson(ArrayList<String> reassessreason) {
    }
    /**
     * Deletes the record by its id; on success the screen closes with RESULT_OK, and on failure a
     * generic error is shown.
     */
    private void deleteDetail(String detailid) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", detailid);
        HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEPMGG, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing())
                            disDialog();
                        Util.postMessae(mcontext, getBaseBean.message);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
            @Override
            public void onFail(Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing())
                            disDialog();
                        Error error = new Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        },GetBaseBean.class);
    }
    /**
     * Turns input on or off across the form: false for read-only detail, true after the edit icon
     * is tapped.
     */
    private void isShowOrnot(boolean isshow) {
        rcvImg.setClickable(isshow);
        rcvImg.setEnabled(isshow);
        tvCdrqInput.setClickable(isshow);
        ivEnforcedUserChoose.setClickable(isshow);
        ivEnforcedUserChoose.setEnabled(isshow);
        imgCdws.setClickable(isshow);
        rcvCdws.setEnabled(isshow);
        rcvCdws.setEnabled(isshow);
        ptotoMessage.setEnabled(isshow);
        ptotoMessageTwo.setEnabled(isshow);
        ptotoMessageTwo.setClickable(isshow);
        dateStartChoose.setEnabled(isshow);
        tvInputPmfs.setEnabled(isshow);
        tvInputPmfs.setClickable(isshow);
        datePmfsChoose.setClickable(isshow);
        datePmfsChoose.setEnabled(isshow);
        tvPmjgInput.setEnabled(isshow);
        tvPmjgInput.setClickable(isshow);
        dateStartChoose.setClickable(isshow);
        tvLxdhChoose.setClickable(isshow);
        tvLxdhChoose.setEnabled(isshow);
        tvLxr.setClickable(isshow);
        tvLxrChoose.setEnabled(isshow);
        tvGgrqText.setClickable(isshow);
        dateGgrqChoose.setEnabled(isshow);
        dateGgrqChoose.setClickable(isshow);
        imgCdwsTwo.setClickable(isshow);
        imgCdwsTwo.setEnabled(isshow);
    }
    /**
     * Fallback position: the court's center address from the server, or the cached PositionHold
     * values if that request fails; either way init continues the chain.
     */
    private void getCenter(EvaluationAnnouncementBean jsonbean) {
        String url = ExecuteConstants.GET_POSITION_ADRESS + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean entruEntrustPerson) {
                jsonbean.position = entruEntrustPerson.getData().getAddress();
                jsonbean.lng = String.valueOf(entruEntrustPerson.getData().getLng());
                jsonbean.lat = String.valueOf(entruEntrustPerson.getData().getLat());
                init(jsonbean);
            }
            @Override
            public void onFail(Error error) {
                // The cached position is read while holding MainReportService.positionHold, so the
                // address and both coordinates are read together.
                synchronized (MainReportService.positionHold){
                    jsonbean.position =PositionHold.addressstr;
                    jsonbean.lng = String.valueOf(PositionHold.longitude);
                    jsonbean.lat = String.valueOf(PositionHold.latitude);
                    init(jsonbean);
                }
            }
        }, GetCenterDataBean.class);
    }
    /**
     * Fetches the case's date bounds by pgpmId, hands them to the presenter with type 3, and keeps
     * them in datebean for validation. A failed request leaves datebean null, and the upper-bound
     * check is then skipped.
     */
    private void getpgpmdate(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pgpmId", id);
        HttpWorkUtils.getInstance().post(Constants.GETPGPMDATEBYID, params, new BeanCallBack<GetPgpmDataBean>() {
            @Override
            public void onSuccess(GetPgpmDataBean PgpmDataBean) {
                LogUtils.i("basebean",""+PgpmDataBean);
                mvpPresenter.betweenAndBeforeDate(3,PgpmDataBean.data);
                datebean = PgpmDataBean.data;
            }
            @Override
            public void onFail(Error error) {
            }
        }, GetPgpmDataBean.class);
    }
}
