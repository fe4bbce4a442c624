/*
 * Registers a target item for a case: its type, name, owner, condition notes, control method and
 * up to nine photos. onCreate binds the views and reads intent extras; an "id" extra loads an
 * existing record, which switches saving from insert to update. On save the fields are checked and
 * copied into a ListBean, then a location is attached: the device fix first, then the court's
 * center point, then the cached PositionHold values. New local photos are then uploaded through
 * FTPUtils to OSS, and the bean is posted as JSON to the insert or update endpoint. prevImages and
 * dragImages hold the same picked paths for saving and for the grid, while fileList, thumbnailList
 * and number collect results across upload callbacks.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.GetCenterDataBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.lawwisdom.mvp.caseMain.measure.PersonChooseActivity;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.mainService.PositionHold;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * 登记标的物
 */

public class RegistrationTargetActivity extends MvpActivity<EvaluationPreseter> implements EvaluationView , OSSProgressCallback<PutObjectRequest> {
    Unbinder unbinder;
    @BindView(R.id.topview)
    TopViewLayout topview;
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
    @BindView(R.id.tv_syqr)
    TextView tvSyqr;
    @BindView(R.id.tv_bdwqksm)
    TextView tvBdwqksm;
    @BindView(R.id.tv_bdwqksm_input)
    EditText tvBdwqksmInput;
    @BindView(R.id.tv_kzfs)
    TextView tvKzfs;
    @BindView(R.id.tv_kzfs_input)
    TextView tvKzfsInput;
    @BindView(R.id.iv_pmjg_choose)
    ImageView ivPmjgChoose;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    /**
     * Request code for the multi-image selector, matched in onActivityResult.
     */
    public static final int REQUEST_PIC = 1006;
    @BindView(R.id.tv_syqr_input)
    TextView tvSyqrInput;
    @BindView(R.id.iv_syqr_choose)
    ImageView ivSyqrChoose;
    @BindView(R.id.tv)
    TextView tv;
        /*附件资料的集合*/
    private  ShanghaiAImageAdapter aImageAdapter;

    MaterialDialog mDialog;
    Context mcontext;
    /**
     * Code of the chosen item type, taken from the dictionary row picked in getData or from a
     * loaded record, and sent as bdwlx; the text field shows only its label.
     */
    String value="";
    /**
     * Code of the chosen control method, sent as kzfs; set the same way as value.
     */
    String values;
    /**
     * Dictionary rows from the latest getData reply; a position picked in the dialog indexes
     * straight into this list.
     */
    ArrayList<IncidentType> rows = new ArrayList<IncidentType>();
    /**
     * Attachment paths in display order: local file paths for new picks and formatted server URLs
     * for loaded ones, which init tells apart by the Constants.HTTPIMAGEURL prefix.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * Backing list of the image adapter; MyCallBack gets both lists, so reordering and deletion
     * touch both.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    MyCallBack myCallBack;
    //是否已有评估物
    private boolean isdetail = false;
    /**
     * Object keys of uploaded non-thumbnail files, gathered across OSS callbacks and cleared once
     * a batch has been handed to saveResultHttp.
     */
    private ArrayList<String> fileList=new ArrayList<String>();
    /**
     * Thumbnail object keys seen so far; unlike fileList it is never cleared here.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Record id from the intent; it stays empty for a new registration and is sent as bean.id
     * either way.
     */
    String id="";
    String pgsm;
    String pgfy;
    String ajbs;
    String fldw="";
    String cbrid;
    String syqr;
    String detailId="";
    /**
     * Time of the last accepted save tap, used for the three-second repeat guard in onClick(View).
     */
    long lastClickTimeCommit;//最后一次点击的时间
    String ah;

    Intent intent;


    private MaterialDialog mProgressDialog;

    private BaseActivity mActivity;


    /**
     * Lets background work drive the UI by message code: 2018 refreshes the image grid, 2020 shows
     * and 2021 hides the base loading dialog.
     */
    Handler mhandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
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
            }
            return false;
        }
    });

    /**
     * 创建P对象
     **/
    @Override
    protected EvaluationPreseter createPresenter() {
        return new EvaluationPreseter(this, this);
    }


    /**
     * The EvaluationView callbacks below are left empty; on this screen only setChainMag acts.
     */
    @Override
    public void setShowDetail(TransferEvaluationBean bean) {

    }

    @Override
    public void setPickerRange(PgpmDateBean date) {

    }

    @Override
    public void getinverType(ArrayList<String> list) {

    }

    @Override
    public void setInvesPerson(ArrayList<String> list) {

    }

    @Override
    public void setDate(String date, int type) {

    }

    /**
     * Views must be bound before initView, which fills them and may start the async detail load;
     * when that load returns, setDetail builds the grid again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registation);
        unbinder = ButterKnife.bind(this);
        mcontext = this;
        mActivity = this;
        initView();
        inittextType();
        initRecyview();
    }

    /**
     * 设置字间距
     */
    private void inittextType() {
        TextMessageUtils.justifyTextString(tvPmrq, 9);
        TextMessageUtils.justifyTextString(tvQpj, 9);
        TextMessageUtils.justifyTextString(tvSyqr, 9);
        TextMessageUtils.justifyTextString(tvBdwqksm, 9);
        TextMessageUtils.justifyTextString(tvKzfs, 9);
    }

    private void initRecyview() {
        // The adapter shares dragImages by reference, so adding to that list and notifying is
        // enough to show new photos, three per row.
        aImageAdapter = new ShanghaiAImageAdapter(dragImages, this, true);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);
        // A long press starts a drag through the ItemTouchHelper; a short tap does nothing.
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {


            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }
        });

        // The tv strip is a delete zone: it is shown only while a drag is active, and its text and
        // color change while the dragged item is over it.
        myCallBack.setDragListener(new MyCallBack.DragListener() {

            @Override
            public void deleteState(boolean delete) {
                if (delete) {
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    tv.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void dragState(boolean start) {
                if (start) {
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {
            }

        });
        // Keeps up to ten recycled holders of view type 0.
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();
    }

    private void initView() {
        topview.setFinishActivity(this);
        topview.setTitle("登记标的物");
        intent = getIntent();
        // An "id" extra means an existing record is edited; its fields arrive later in setDetail.
        if(intent.hasExtra("id"))
        {   id=intent.getStringExtra("id");
            getShowDetail(id,Constants.PGPM_PGPMDETAIL);
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
            // The case number is read only together with ajbs; it also labels the photo watermark.
            ah=intent.getStringExtra("ah");
        }
        if(intent.hasExtra("cbrid"))
            cbrid=intent.getStringExtra("cbrid");
        // Only the owner text is prefilled here; syqr stays unset, so the person chooser gets no
        // previous choice until one is made.
        if(intent.hasExtra("bzxr"))
            tvSyqrInput.setText(intent.getStringExtra("bzxr"));
    }


    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {
        // Upload percentage from bytes sent and total, e.g. 512 of 2048 bytes gives 25.
        int progress = (int) (100 * l / l1);
        mProgressDialog.setProgress(progress);

    }

    @Override
    public void setChainMag(BlockChainDetailBean chainDetailBean) {
        // The popup is shown only when the reply carries data.
        if (chainDetailBean.getData()!=null) showChainMsg(chainDetailBean);
    }
    //展示线上详情
    private void showChainMsg(BlockChainDetailBean chainDetailBean) {
        // Shows the record's chain details in a centered popup; rows whose value is empty are
        // hidden, and the content-type line keeps its layout text when the URL is neither audio,
        // picture nor video.
        View popview = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tvChainAh = (TextView) popview.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = (TextView) popview.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = (TextView) popview.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = (TextView) popview.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = (TextView) popview.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = (TextView) popview.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = (TextView) popview.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = (TextView) popview.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = (TextView) popview.findViewById(R.id.tv_chain_hashcode);

        if (TextUtils.isEmpty(chainDetailBean.getData().getAnhao())) {
            tvChainAh.setVisibility(View.GONE);
        } else {
            tvChainAh.setText("案号：" + chainDetailBean.getData().getAnhao());
        }
        List<String> image = new ArrayList<>();
        List<String> audio = new ArrayList<>();
        List<String> video = new ArrayList<>();
        if (TextUtils.isEmpty(chainDetailBean.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + chainDetailBean.getData().getUserName());
        }
        if (FTPUtils.isAudio(chainDetailBean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(chainDetailBean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(chainDetailBean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：视频");
        }

        tvChainMeasure.setText("执行措施：登记标的物");
        tvChainCheck.setText("一致性校验：" + chainDetailBean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(chainDetailBean.getData().getSbhm())) {
            tvChainDevice.setVisibility(View.GONE);
        } else {
            tvChainDevice.setVisibility(View.VISIBLE);
            tvChainDevice.setText("设备号码：" + chainDetailBean.getData().getSbhm());
        }
        tvChainDate.setText("上链时间：" + chainDetailBean.getData().getUploadTime());
        if (TextUtils.isEmpty(chainDetailBean.getData().getLocaleName())) {
            tvChainAddress.setVisibility(View.GONE);
        } else {
            tvChainAddress.setVisibility(View.VISIBLE);
            tvChainAddress.setText("采集地点：" + chainDetailBean.getData().getLocaleName());
        }
        tvChainHashcode.setText(chainDetailBean.getData().getBlockchainHash());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the window to 0.4 while the popup is open; the dismiss listener sets it back to 1.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));
    }


    /**
     * 进行网络请求
     * //保存点击按钮后所传的数据
     */
    private void httpServer() {
        // Checks run in order and only the first empty field is reported; they test the visible
        // text, not the stored codes. The photo limit of nine is checked last.
        if(TextUtils.isEmpty(tvPmrqInput.getText().toString()))
        {
            CustomToast.showToast("请选择标的物类型");
        }else if(TextUtils.isEmpty(tvQpjInput.getText().toString()))
        {
            CustomToast.showToast("请填写标的物名称");
        }else if(TextUtils.isEmpty(tvSyqrInput.getText().toString()))
        {
            CustomToast.showToast("选择标的物所有权人");
        }else if(TextUtils.isEmpty(tvKzfsInput.getText().toString()))
        {
            CustomToast.showToast("请选择标的物的控制方式");
        }else if((prevImages.size()>9)) {
            CustomToast.showToast("最多支持上传9个附件");
        }
        else
        {
            saveInputData();
        }
    }

    private void saveInputData() {
        // The bean is filled on a pool thread, and the location request is then started back on
        // the UI thread.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                final ListBean bean=new ListBean();
                bean.id=id;
                bean.ajbs=ajbs;
                bean.ah=ah;
                bean.fldw=fldw;
                bean.cbrid=cbrid;
                bean.bdwlx=value;
                bean.kzfs=values;
                bean.bdwlxTxt=tvPmrqInput.getText().toString();
                bean.bdwmc=tvQpjInput.getText().toString();
                bean.syqr=tvSyqrInput.getText().toString();
                bean.bdwqksm=tvBdwqksmInput.getText().toString();
                bean.sbhm= Utils.getDivicesNumbr(RegistrationTargetActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
                            @Override
                            public void onSuccess(double latitude, double longitude, String address) {
                                // A zero latitude or longitude, or an empty address, counts as no
                                // fix and falls back to the court center via getCenter.
                                if(latitude!=0&& longitude!=0&&!TextUtils.isEmpty(address))
                                {
                                    bean.lat = String.valueOf(latitude);
                                    bean.lng = String.valueOf(longitude);
                                    bean.position = address;
                                    init(bean);
                                }else {
                                    getCenter(bean);
                                }

                            }

                            @Override
                            public void onFail(int failCode, String message) {
                                getCenter(bean);
                            }
                        });
                    }
                });

            }
        });

    }

    /**
     * Chooses insert or update. In update mode, entries holding Constants.HTTPIMAGEURL are already
     * on the server and keep only the remaining key, while the rest are local; e.g.
     * [HTTPIMAGEURL+"a.jpg", "/sdcard/b.jpg"] gives out ["a.jpg"] and in ["/sdcard/b.jpg"]. Only
     * the local ones are uploaded, and out is appended at save time.
     */
    private void init(final ListBean bean) {

        //获取到了照片 并且返回了地址
        if (isdetail) {
            ArrayList<String> out=new ArrayList<>();
            ArrayList<String> in=new ArrayList<>();
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    String str = prevImages.get(i).replace(Constants.HTTPIMAGEURL, "");
                    out.add(str);
                } else {
                    String str = prevImages.get(i);
                    in.add(str);
                }
            }
            if (in.size() == 0) {
                saveResultHttp(out, null,bean,Constants.PGPM_UPDATEPGPM);
            } else {
                upLoadPictureToOOS(in,out,bean,Constants.PGPM_UPDATEPGPM);
            }
        } else {
            //无记录
            if (prevImages.size() > 0) {
                upLoadPictureToOOS(prevImages,null,bean,Constants.PGPM_INSERTPGPM);
            } else {
                // With no photos the empty list becomes an empty path string.
                saveResultHttp(prevImages, null,bean,Constants.PGPM_INSERTPGPM);
            }
        }
    }
    private boolean isDeleteUpdata=false;
    /**
     * Watermarks the pictures with the case number, makes thumbnails and uploads every resulting
     * file. Each success callback is counted, and the save request is sent only once the count
     * reaches the number of files. uploadlist holds keys already on the server and is appended by
     * saveResultHttp.
     */
    protected void upLoadPictureToOOS(ArrayList<String> picList, final ArrayList<String> uploadlist ,final ListBean bean,final String url) {
        // Clears any cancel, count and keys left from an earlier upload before this batch starts.
        isDeleteUpdata=false;
        number = 0;
        fileList.clear();
        // The progress dialog is built once and reused for later uploads.
        if(mProgressDialog==null){
            mProgressDialog = new MaterialDialog.Builder(this).title("上传进度").progress(
                    false, 100).onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    switch (which) {
                        // Cancel only raises the flag and closes the dialog; uploads keep running,
                        // but the final callback then skips saving.
                        case POSITIVE:
                            //取消传送文件
                            isDeleteUpdata = true;
                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                mProgressDialog.dismiss();
                            }
                            break;
                    }
                }
            }).positiveText("取消").build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Hides the base loading dialog so only the progress dialog is shown.
        mhandler.sendEmptyMessage(2021);
        if (mProgressDialog != null && !isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }
        ArrayList<String> thumbList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(this, picList, ah));
        FTPUtils.OSSForIdNoThumbnailProgress(thumbList, this, ContextApplicationLike.getExecueUserInfo()
                .getUser_info().getCourt().getCourtId(),
                this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(final PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each non-thumbnail key is recorded once in fileList.
                                if (!putObjectRequest.getObjectKey().contains("thumbnail_")) {
                                    if (!fileList.contains(putObjectRequest.getObjectKey())) {
                                        fileList.add(putObjectRequest.getObjectKey());
                                    }
                                }
                                if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }
                                if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
                                    if (!thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                        thumbnailList.add(putObjectRequest.getObjectKey());
                                    }
                                }
                                // Counts finished uploads against thumbList.size(); a failed
                                // upload is not counted, so that batch never reaches the save
                                // step.
                                number++;
                                if (number >= thumbList.size()) {
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    if (!isDeleteUpdata) {
                                        saveResultHttp(fileList,uploadlist,bean,url);
                                        // After the save request is sent, the generated files are
                                        // announced through EventBus as a DeleFileBean.
                                        EventBus.getDefault().post(new DeleFileBean(thumbList));
                                    }
                                    //清除数量和地址集合
                                    number = 0;
                                    fileList.clear();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                        // Any failed upload reports the generic server-failure error and closes
                        // the progress dialog.
                        com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, getString(R.string.serve_fail));
                        handleError(error);
                        if (mProgressDialog != null && !mActivity.isFinishing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Completed-upload counter for the current batch, shared by the OSS callbacks and reset when
     * the batch finishes.
     */
    private int number;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.tv_pmrq_input, R.id.iv_pmrq_choose})
    public void onClick() {
            // Loads the "pgpm_bdwlx" dictionary; typenumber 2 routes the pick to the item-type
            // field and value.
            getData("pgpm_bdwlx",2);
    }
    @OnClick({R.id.tv_syqr_input, R.id.iv_syqr_choose})
    public void SyqronClick() {
        // Opens the person chooser in type "3"; the previous owner and fldw are passed only once
        // syqr has been set. The reply arrives under request code 2009.
        intent=new Intent(this,PersonChooseActivity.class);
        intent.putExtra("ajbs",ajbs);
        if(!TextUtils.isEmpty(syqr))
        {  intent.putExtra("xgr",syqr);
           intent.putExtra("fldw",fldw);
        }
        intent.putExtra("type","3");
        startActivityForResult(intent,2009);
    }


    /**
     * Posts vtype to the dictionary endpoint and lists the row labels in a dialog. typenumber 1
     * writes the pick to the control-method field and values, and 2 writes it to the item-type
     * field and value. A failed request shows nothing.
     */
    private void getData(String vtype ,final int typenumber) {
        HashMap<String,String> map=new HashMap<>();
        map.put("vtype",vtype);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType incidentType) {
                // rows is replaced only when a reply object exists; a null data list stops here
                // without a dialog.
                if (incidentType != null) {
                rows = incidentType.data;
                }
                if (rows==null){
                    return;
                }
                final ArrayList<String> items = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    items.add(rows.get(i).label);
                }
                String title="";
                if (typenumber ==1) {
                    title="选定控制方式";
                }else if (typenumber==2)
                title="选定标的物类型";
                mDialog = new MaterialDialog.Builder(mcontext)
                        .title(title)
                        .items(items)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                if (typenumber==1) {
                                    tvKzfsInput.setText("" + items.get(position));
                                    values = rows.get(position).value;
                                }else if (typenumber==2) {
                                    tvPmrqInput.setText(""+items.get(position));
                                    value=rows.get(position).value;
                                }
                            }
                        })
                        .build();
                // The dialog is newly built on each reply, so this shows it.
                if (!mDialog.isShowing()) {
                    mDialog.show();
                } else {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, TheGetIncidentType.class);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if(requestCode==REQUEST_PIC){
                //已经获得到照片地址
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                // Strips every "-" from each picked file name and renames the file to match, e.g.
                // "/a/IMG-01.jpg" becomes "/a/IMG01.jpg"; the list takes the new path whether or
                // not the rename worked.
                for (int i=0;i<=path.size()-1;i++){
                    File oldFile = new File(path.get(i));
                    File newFile = new File(oldFile.getParent(), oldFile.getName().replace("-", ""));
                    String str = newFile.getPath();
                    boolean result = oldFile.renameTo(newFile);
                    Log.i("manny", result + "");
                    path.set(i,str);
                }
                // New picks go to both lists so the save logic and the grid stay in step.
                prevImages.addAll(path);
                dragImages.addAll(path);


            }
            if (requestCode==2009)
            {
                // The person chooser returns the owner in "xgr" and the fldw value, both sent when
                // saving.
                syqr=data.getStringExtra("xgr");
                tvSyqrInput.setText(syqr);
                fldw=data.getStringExtra("fldw");
            }

        }
        // The grid is refreshed 100 ms later on every result, including cancelled ones.
        mhandler.sendEmptyMessageDelayed(2018,100);
    }
    /**
     * Appends uploadlist into list, which changes the caller's list, e.g. fileList, joins the
     * entries with commas, e.g. ["k1","k2"] gives "k1,k2", stores that as path and posts the bean
     * as JSON to url. Success shows the server message, sets RESULT_OK and closes the screen;
     * failure closes both dialogs and shows the generic error.
     */
    protected void saveResultHttp(ArrayList<String> list, final ArrayList<String> uploadlist , final ListBean listBean, final String url) {
        if(!isFinishing()) {
            showDialog();
        }
        if (uploadlist!=null)
        {
            list.addAll(uploadlist);
        }
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                sb.append(list.get(i));
                if (i != length - 1) {
                    sb.append(",");
                }
            }

        }
        Gson gson=new Gson();
        listBean.path=sb.toString();
        String json = gson.toJson(listBean);
        LogUtils.i("ListBeanbean",""+json);
        HttpWorkUtils.getInstance().postJson(url,json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!isFinishing()) {
                            disDialog();
                        }
                        Util.postMessae(mcontext,getBaseBean.message);
                        RegistrationTargetActivity.this.setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public void onFail(final com.sylavex.lawwisdom.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!RegistrationTargetActivity.this.isFinishing()) {
                            disDialog();
                        }
                        if (mProgressDialog != null && !mActivity.isFinishing()) {
                            mProgressDialog.dismiss();
                        }
                        com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }


    @OnClick({R.id.tv_save, R.id.iv_pmjg_choose, R.id.tv_kzfs_input, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_kzfs_input:
            case R.id.iv_pmjg_choose:
                getData("pgpm_kzfs",1);
                break;
            case R.id.tv_save:
                // Taps on save within 3000 ms of the last accepted one are ignored.
                if ((System.currentTimeMillis() - lastClickTimeCommit) < 3000) {
                    return;
                }
                lastClickTimeCommit = System.currentTimeMillis();
                httpServer();
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }

    }

    @OnClick(R.id.ll_photo)
    public void onViewClicked() {
        // The presenter's uplodSise decides whether more photos may be added; true stops here.
        // Otherwise the selector is limited to the slots left out of nine.
        if (mvpPresenter.uplodSise(prevImages)) {
            return;
        }
        MultiImageSelector.create().showCamera(true).count(9 - prevImages.size()).multi().start(this, REQUEST_PIC);
    }

    /**
     * Loads one record by id; a reply flagged iserror is shown as the generic server-failure
     * error.
     */
    private void getShowDetail(String Id,String url) {
        HashMap<String,String> map=new HashMap<>();
        map.put("id",Id);
        HttpWorkUtils.getInstance().post(url, map, new BeanCallBack<GetEvationDetailBean>() {
            @Override
            public void onSuccess(GetEvationDetailBean getEvationDetailBean) {
                if (!getEvationDetailBean.iserror){
                    setDetail(getEvationDetailBean.data);

                }else{
                    com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, getString(R.string.serve_fail));
                    handleError(error);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        }, GetEvationDetailBean.class);
    }

    /**
     * Fills the form from a loaded record and sets isdetail so saving becomes an update; the
     * stored codes are kept so an untouched form saves them unchanged.
     */
    private void setDetail(EvationDetailBean data) {
        showDialog();
        detailId=data.id;
        isdetail=true;
        syqr=data.syqr;
        fldw=data.fldw;
        tvPmrqInput.setText(TextMessageUtils.TextviewUtils(data.bdwlxTxt));
        tvQpjInput.setText(TextMessageUtils.TextviewUtils(data.bdwmc));
        tvSyqrInput.setText(TextMessageUtils.TextviewUtils(syqr));
        tvBdwqksmInput.setText(TextMessageUtils.TextviewUtils(data.bdwqksm));
        tvKzfsInput.setText(TextMessageUtils.TextviewUtils(data.kzfsTxt));
        if (!TextUtils.isEmpty(data.path)) {
            // prevImages is replaced by a new list here, so the grid is rebuilt below.
            prevImages = mvpPresenter.imageUrlFormat(data.path);
            dragImages.addAll(prevImages);
        }
        // Rebuilding makes the adapter and MyCallBack hold the new prevImages list instead of the
        // one replaced above.
        initRecyview();
        value=data.bdwlx;
        values=data.kzfs;
        disDialog();

    }
    /**
     * Fetches the court's center address and coordinates by court id; if that fails, it uses the
     * cached PositionHold values, read under the MainReportService.positionHold lock. Both paths
     * continue into init.
     */
    private void getCenter(final ListBean jsonbean){

        String s = ExecuteConstants.GET_POSITION_ADRESS + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        HttpExcueWorkUtils.getInstance().get(s, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean getCenterDataBean) {
                jsonbean.position = getCenterDataBean.getData().getAddress();
                jsonbean.lng = String.valueOf(getCenterDataBean.getData().getLng());
                jsonbean.lat = String.valueOf(getCenterDataBean.getData().getLat());
                init(jsonbean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                synchronized (MainReportService.positionHold) {
                    jsonbean.position = PositionHold.addressstr;
                    jsonbean.lng = String.valueOf(PositionHold.longitude);
                    jsonbean.lat = String.valueOf(PositionHold.latitude);
                    init(jsonbean);
                }
            }
        }, GetCenterDataBean.class);
    }
}
