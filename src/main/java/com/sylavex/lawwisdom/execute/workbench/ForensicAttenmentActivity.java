/*
 * Shows one forensic evidence record, or every record for a case and measure type, as a flat list:
 * a header row (item type 1) for each record, followed by that record's attachment rows (item type
 * 2). From this list the user can toggle visibility, edit the memo, change the measure, delete an
 * attachment, open a file, view blockchain details or push a message to applicants. The initial
 * load and every reload take one of two paths, detailById or listByAjbsMeasureType, chosen by
 * whether a measure type was passed in. Both rebuild the single attachmentsBeans list that the
 * adapter renders and that click handlers index by position. Changes that succeed on the server
 * either patch that list or reload it, and they broadcast an empty AttachmentsBean on EventBus as
 * a change signal.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.ExecutiveMeasureActivity;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.ForensicAttenmentAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ApplicantBean;
import com.sylavex.lawwisdom.execute.workbench.bean.BlockChainBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean.DataBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean.DataBean.AttachmentsBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ForensicRecordVisibleBean;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.msgpush.MessagePushActivity;
import com.sylavex.lawwisdom.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.lawwisdom.mvp.news.details.ShowWebImageActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.ThreadTask;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen listing forensic records and their attachments. It implements the quick-adapter load-more
 * callback, but that callback does nothing here, so each load replaces the whole list.
 */
public class ForensicAttenmentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bench_work_edit)
    ImageView ivBenchWorkEdit;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_add_attenment)
    TextView tvAddAttenment;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_message_push)
    TextView tvMessagePush;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Set to this activity in onCreate and used for inflating views and building intents.
     */
    private Context mContext;
    private ForensicAttenmentAdapter mAdapter;
    /**
     * Overall visibility flag behind the header switch icon: 1 shows evidence_on, anything else
     * shows evidence_off. Starts at 1, is taken from the last loaded record, and getTopOnOrOFF
     * recomputes it.
     */
    private int isVisiable = 1;
    /**
     * Record id from the intent. listByAjbsMeasureType overwrites it with the first returned
     * record's id. It is used for reloads, the add-attachment screen and message push.
     */
    private String pk_forensic_record;
    /**
     * Starts from the intent's ajbs and ah. Each successful load replaces it with a bean built
     * from the last returned record, because the load loop overwrites it once per record.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Measure type and name of the last loaded record, handed to the add-attachment screen.
     */
    private ExexutiveMeasureBean.DataBean incidentType;
    private String ajbs;
    private String ah;
    /**
     * A non-empty value switches every load to the case-plus-measure-type query instead of the
     * query by record id.
     */
    private String measureTypeVable;
    /**
     * Measure chosen in the picker screen, read from its result in onActivityResult.
     */
    private ExexutiveMeasureBean.DataBean incidentTypeSelect;
    /**
     * Row index saved when the memo or measure-name cell is clicked. forensicRecordContent's
     * success handler and onActivityResult read it to know which row to update.
     */
    private int vposition;
    /**
     * Helper used only by lookOver to fetch audio files into the local cache.
     */
    private FtpAdapterUtils mFtpAdapterUtils;
    private Unbinder bind;
    /**
     * The one list instance shared with the adapter. It is cleared and refilled in place, so the
     * adapter always sees the same object.
     */
    private List<ExecutForensicDatailsBean.DataBean.AttachmentsBean> attachmentsBeans;
    @BindView(R.id._iv_beanch_work_search)
    ImageView IvBeanchWorkSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_forensic_attenment);
        // Views must be bound before initAdapter runs, because initAdapter configures the bound
        // RecyclerView.
        bind = ButterKnife.bind(this);
        mFtpAdapterUtils = new FtpAdapterUtils(this, new FTPUtils());
        mContext = this;
        // Each extra is optional; a missing one leaves its field null.
        if (getIntent().hasExtra("ajbs")) {
            ajbs = getIntent().getStringExtra("ajbs");
        }
        if (getIntent().hasExtra("ah")) {
            ah = getIntent().getStringExtra("ah");
        }
        // Provisional case bean built from the intent values; the first successful load replaces
        // it.
        caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(ajbs, ah);
        if (getIntent().hasExtra("measureType")) {
            measureTypeVable = getIntent().getStringExtra("measureType");
        }
        if (getIntent().hasExtra("pk_forensic_record")) {
            pk_forensic_record = getIntent().getStringExtra("pk_forensic_record");
        }
        // Must run after the extras are read, because it also starts the first load using
        // pk_forensic_record or ajbs and measureTypeVable.
        initAdapter();
        // Header switch. throttleFirst ignores further taps for 2 seconds after one is accepted.
        // The flag is flipped before the request, and the request asks for the new value on all
        // records; position -1 tells the success handler it was a bulk change.
        addDisposable(RxView.clicks(ivBenchWorkEdit).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Nothing to toggle while the list is empty.
                    if (attachmentsBeans.size() > 0) {
                        if (isVisiable == 1) {
                            isVisiable = 0;
                            forensicRecordVisible(1, 0, "", -1);
                        } else {
                            isVisiable = 1;
                            forensicRecordVisible(1, 1, "", -1);
                        }
                    }
                }));
        addDisposable(RxView.clicks(tvMessagePush).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    messagePush();
                }));
        // Opens the attachment screen with request code 1. A RESULT_OK return reloads the list in
        // onActivityResult.
        addDisposable(RxView.clicks(tvAddAttenment).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                    intent.putExtra("pk_forensic_record", pk_forensic_record);
                    intent.putExtra("caseBean", caseBean);
                    intent.putExtra("incidentType", incidentType);
                    intent.putExtra("isOpenOutWork", false);
                    startActivityForResult(intent, 1);
                }));
    }

    /**
     * Creates the shared list and adapter, wires row clicks, then starts the first load.
     */
    private void initAdapter() {
        attachmentsBeans = new ArrayList<>();
        mAdapter = new ForensicAttenmentAdapter(attachmentsBeans);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(mAdapter);
        // Every branch looks up the row by the adapter position in attachmentsBeans, which works
        // because the adapter holds that same list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.edit_tips:
                    case R.id.iv_edirt:
                        // Saved so the memo save callback knows which row to update once the
                        // server accepts the text.
                        vposition = position;
                        showTips(caseBean.getAnhao(), attachmentsBeans.get(position).getMeasureName(), attachmentsBeans.get(position).getId(), attachmentsBeans.get(position).getContent());
                        break;
                    case R.id.tv_chin:
                        // Blockchain details are requested by the row's file path, and only for
                        // rows flagged as on chain; other rows get a toast instead.
                        if (attachmentsBeans.get(position).isBlockChain()) {
                            getshowChainMsg(attachmentsBeans.get(position).getPath());
                        } else {
                            ToastUtils.showToast("暂未上链");
                        }
                        break;
                    case R.id.tv_delete:
                        deletePopwindow(attachmentsBeans.get(position).getId(), position);
                        break;
                    case R.id.iv_upload_thumb:
                        // Row paths are relative, so the image base URL is prepended before the
                        // viewer decides how to open the file.
                        lookOver(Constants.HTTPIMAGEURL + attachmentsBeans.get(position).getPath());
                        break;
                    // Per-row switch. It sends the opposite of the row's current value, with the
                    // row id as attachmentId, so only that row changes. For example, a row with
                    // isVisible 1 sends 0. isVisiable is cleared to 0 first; getTopOnOrOFF later
                    // sets it from the server.
                    case R.id.iv_switch:
                        isVisiable = 0;
                        if (attachmentsBeans.get(position).getIsVisible() == 1) {
                            forensicRecordVisible(0, 0, attachmentsBeans.get(position).getId(), position);
                        } else {
                            forensicRecordVisible(0, 1, attachmentsBeans.get(position).getId(), position);
                        }
                        break;
                    case R.id.tv_measure_name://选择措施事项名称
                        vposition = position;
                        String anhao = caseBean.getAnhao();
                        Intent intent1;
                        // Case numbers containing any of these markers go to the newer measure
                        // picker; all others go to the older one. Both return through
                        // CASE_SELECT_MEASURE.
                        if (anhao.contains("执异") || anhao.contains("执复") || anhao.contains("执监") || anhao.contains("执他") || anhao.contains("执协")) {
                            intent1 = new Intent(mContext, NewExecutiveMeasureActivity.class);
                            intent1.putExtra("caseBean", caseBean);
                        } else {
                            intent1 = new Intent(mContext, ExecutiveMeasureActivity.class);
                            intent1.putExtra("caseBean", caseBean);
                        }
                        startActivityForResult(intent1, NormalWorkBenchFragment.CASE_SELECT_MEASURE);
                        break;
                }
            }
        });
        // An empty or null measure type selects the lookup by record id; otherwise the
        // case-plus-measure query is used. onActivityResult and forensicRecordMeasureType make the
        // same choice.
        if (TextUtils.isEmpty(measureTypeVable)) {
            detailById(pk_forensic_record);
        } else {
            listByAjbsMeasureType(ajbs, measureTypeVable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Opens a URL by file type. The checks run in the order video, document, picture, audio, and
     * the first match wins; anything unmatched only shows a toast.
     */
    public void lookOver(String url) {
        if (FTPUtils.isVideo(url)) {
            PlayActivity.intentTo(mContext, url, "");
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            FileDisplayActivity.openActivity(mContext, url);
        } else if (FTPUtils.isPicture(url)) {
            // The image viewer takes a list and a start index, so a single-element list with index
            // 0 shows just this file.
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_image", list);
            bundle.putInt("index", 0); // click的图片序号
            intent.putExtra("bundle", bundle);
            intent.setClass(mContext, ShowWebImageActivity.class);
            startActivity(intent);
        } else if (FTPUtils.isAudio(url)) {
            // An audio URL without the server prefix is played as given, with no cache lookup and
            // no download.
            if (!url.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, url,
                        url, Constants.MEDIA_TYPE_3GP);
                return;
            }
            // Strips the server prefix to get the relative path, which also names the cached copy.
            // For example, base + "x/a.3gp" gives "x/a.3gp" under PathHolder.CATCH.
            String picName = url.replace(Constants.HTTPIMAGEURL, "");

            String paths = PathHolder.CATCH + picName;
            // An existing cached copy is played directly, with no download.
            if (new File(paths).exists()) {
                IntentUtils.playAudio(mContext, paths,
                        url, Constants.MEDIA_TYPE_3GP);
                return;
            }
            // The check at the start of this branch guarantees the prefix is present here, so
            // remotePath always ends up equal to picName.
            String remotePath = "";
            if (url.contains(Constants.HTTPIMAGEURL)) {
                remotePath = url.replace(Constants.HTTPIMAGEURL, "");
            }

            // Hands the relative remote path and the cache path to the FTP helper; download
            // progress updates are ignored.
            mFtpAdapterUtils.playFile(remotePath, paths, new DownLoadProgressCallback() {
                @Override
                public void onProgress(int total, int progress) {

                }
            });
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

    /**
     * 按ID获取执行证据收集详情
     */
    public void detailById(String id) {
        // Fetches one record by id, with backArray=true, and rebuilds the list from the response.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.DETAIL_BYID + "/" + id + "?backArray=true",
                new BeanCallBack<ExecutForensicDatailsBean>() {
                    @Override
                    public void onSuccess(ExecutForensicDatailsBean response) {
                        disDialog();
                        // A null or empty data array leaves the current list and views untouched;
                        // only the dialog is closed.
                        if (response.getData() != null && response.getData().size() > 0) {
                            // Cleared in place rather than replaced, so the adapter keeps pointing
                            // at the same list.
                            attachmentsBeans.clear();
                            for (DataBean datailsBean : response.getData()) {
                                // Header row built from the record itself: both id and
                                // forensicRecordId are the record id, and item type 1 marks it as
                                // a header for the visibility request and message push.
                                AttachmentsBean attachmentsBean = new AttachmentsBean();
                                attachmentsBean.setId(datailsBean.getId());
                                attachmentsBean.setForensicRecordId(datailsBean.getId());
                                attachmentsBean.setCreateTime(datailsBean.getCreateTime());
                                attachmentsBean.setIsVisible(datailsBean.getIsVisible());
                                attachmentsBean.setMeasureName(datailsBean.getMeasureName());
                                attachmentsBean.setMeasureType(datailsBean.getMeasureType());
                                attachmentsBean.setContent(datailsBean.getContent());
                                attachmentsBean.setItemType(1);
                                //针对发起短信用的 caseBean
                                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(datailsBean.getAjbs(), datailsBean.getAh());
                                incidentType = new ExexutiveMeasureBean.DataBean();
                                incidentType.setValue(datailsBean.getMeasureType());
                                incidentType.setLabel(datailsBean.getMeasureName());

                                attachmentsBeans.add(attachmentsBean);
                                // Also last-record-wins. Records with visibility [1, 0] end at 0,
                                // and [0, 1] end at 1.
                                isVisiable = datailsBean.getIsVisible();
                                // Attachment rows follow their header as item type 2. Only the
                                // last one has showView set to false; with 3 attachments, indices
                                // 0 and 1 keep their flag and index 2 gets false.
                                if (datailsBean.getAttachments() != null && datailsBean.getAttachments().size() > 0) {
                                    int size = datailsBean.getAttachments().size();
                                    for (int i = 0; i < size; i++) {
                                        datailsBean.getAttachments().get(i).setItemType(2);

                                        if (i == size - 1) {
                                            datailsBean.getAttachments().get(i).setShowView(false);
                                        }

                                        attachmentsBeans.add(datailsBean.getAttachments().get(i));
                                    }
                                }

                            }
                            if (isVisiable == 1) {
                                ivBenchWorkEdit.setImageResource(R.drawable.evidence_on);
                            } else {
                                ivBenchWorkEdit.setImageResource(R.drawable.evidence_off);
                            }
                            mAdapter.setNewData(attachmentsBeans);
                            if (attachmentsBeans.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            // A copy of the list is walked on the background thread, so a later
                            // clear on the UI thread cannot disturb the loop. The beans themselves
                            // are shared, so file sizes written here show up in the adapter.
                            final List<ExecutForensicDatailsBean.DataBean.AttachmentsBean> sizeBeans = new ArrayList<>(attachmentsBeans);
                            ThreadTask.getInstance().executorNetThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (ExecutForensicDatailsBean.DataBean.AttachmentsBean attachmentsBean : sizeBeans) {
                                        // Rows with a null or empty path are skipped, and their
                                        // file size is left unset.
                                        if (!TextUtils.isEmpty(attachmentsBean.getPath())) {
                                            URL url = null;
                                            try {
                                                url = new URL(Constants.HTTPIMAGEURL + attachmentsBean.getPath());
                                                // Opens a GET connection only to read the
                                                // Content-Length header. getContentLength returns -1
                                                // when the length is unknown, which is stored as the
                                                // text "-1".
                                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                conn.setRequestMethod("GET");
                                                attachmentsBean.setFileSize(conn.getContentLength() + "");
                                                conn.disconnect();
                                                // The adapter is refreshed on the UI thread after
                                                // each size that is read successfully.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                            } catch (MalformedURLException e) {
                                            } catch (IOException e) {
                                                // A malformed URL is ignored without a log, while
                                                // I/O errors are printed. In both cases the row
                                                // keeps its previous size.
                                                e.printStackTrace();
                                            }

                                        }

                                    }
                                }
                            }, 10);
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        // On failure the list is emptied and the empty view is shown.
                        handleError(error);
                        disDialog();
                        emptyView.setVisibility(View.VISIBLE);
                        attachmentsBeans.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }, ExecutForensicDatailsBean.class);
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onViewClicked(View view) {

        // Both back controls simply close the screen.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 更新可见性
     *
     * @param isChangeAll
     * @param isVisable
     */
    public void forensicRecordVisible(int isChangeAll, int isVisable, String attachmentId, int position) {
        // With an empty attachmentId, every header row's id is sent as forensicIds together with
        // the isChangeAll value; otherwise only attachmentId is sent. position is -1 for the bulk
        // case, or else the row to patch.
        showDialog();
        ForensicRecordVisibleBean forensicRecordVisibleBean = new ForensicRecordVisibleBean();
        forensicRecordVisibleBean.setIsVisible(isVisable);
        List<String> forensicIds = new ArrayList<>();
        if (TextUtils.isEmpty(attachmentId)) {
            forensicRecordVisibleBean.setIsChangeAll(isChangeAll);
            for (ExecutForensicDatailsBean.DataBean.AttachmentsBean attachmentsBean : attachmentsBeans) {
                // Only header rows (item type 1) are collected, so the ids sent are record ids,
                // not attachment ids.
                if (attachmentsBean.getItemType() == 1) {
                    forensicIds.add(attachmentsBean.getId());
                }
            }
            forensicRecordVisibleBean.setForensicIds(forensicIds);
        } else {
            forensicRecordVisibleBean.setAttachmentId(attachmentId);
        }


        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.FORENSIC_RECORD_VISIBLE,
                new Gson().toJson(forensicRecordVisibleBean), new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean response) {
                        disDialog();
                        // The server message is shown whatever the result code; the local state
                        // changes only when the code is 0.
                        CustomToast.showToastMultipleClicks(response.getMsg());
                        if (response.getCode() == 0) {
                            // Bulk change: the header flag, the icon and every row, headers
                            // included, take the requested value.
                            if (position == -1) {
                                isVisiable = isVisable;
                                if (isVisiable == 1) {
                                    ivBenchWorkEdit.setImageResource(R.drawable.evidence_on);
                                } else {
                                    ivBenchWorkEdit.setImageResource(R.drawable.evidence_off);
                                }
                                for (AttachmentsBean attachmentsBean : attachmentsBeans) {
                                    attachmentsBean.setIsVisible(isVisable);
                                }
                            } else {
                                PLog.d("attachmentsBeans  position= " + position);
                                // Single change: only the clicked row is patched.
                                attachmentsBeans.get(position).setIsVisible(isVisable);


                                PLog.d("isVisible =" + isVisable);
                            }

                            PLog.d(new Gson().toJson(attachmentsBeans));
                            mAdapter.notifyDataSetChanged();
                            // Recomputes the header switch from fresh server data after either
                            // kind of change, then tells listeners something changed.
                            getTopOnOrOFF();
                            EventBus.getDefault().post(new AttachmentsBean());
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, ExecuteBaseBean.class);
    }

    /**
     * Popup memo editor for a record. mesaid is the row id sent along with the saved text.
     */
    public void showTips(String anhao, String measureName, String mesaid, String content) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_case_tips, null);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        // Dims the window to 0.4 alpha. The dismiss listener restores 1.0, so cancel, save and
        // back all undim it.
        LawUtils.backgroundAlpha(this, 0.4F);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(anhao + "：" + measureName + "备忘录");
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(ForensicAttenmentActivity.this, 1.0F);
            }
        });
        TextView tvCancle = view.findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        TextView tvSave = view.findViewById(R.id.tv_save);

        final EditText edit = view.findViewById(R.id.et_content);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        //请求获得焦点
        edit.requestFocus();
        // The keyboard is requested after a 200 ms delay, giving the popup time to show and the
        // field time to take focus.
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit, 0);
            }
        }, 200);

        // The placeholder text counts as no memo, so the field starts blank instead of prefilled
        // with it; real text is loaded with the cursor placed at the end.
        if (!TextUtils.isEmpty(content)&&!"点击此处，可添加取证备忘录信息".equals(content)) {
            edit.setText(content);
            Editable etext = edit.getText();
            Selection.setSelection(etext, edit.length());
        }

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever was typed, including an empty string, then closes the popup
                // immediately without waiting for the request.
                forensicRecordContent(edit.getText().toString(), mesaid);
                pop.dismiss();
            }
        });

    }

    /**
     * 删除
     *
     * @param id
     */
    public void deletePopwindow(String id, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_case_gesture_delete, null);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4F);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The layout's text view with this id is reused to show the deletion warning.
        TextView title = view.findViewById(R.id.et_phone);
        title.setText("删除后将无法恢复，是否确定删除？");
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(ForensicAttenmentActivity.this, 1.0F);
            }
        });
        TextView tvCancle = view.findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        TextView tvSave = view.findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                delete(id, position);
            }
        });
    }

    /**
     * Saves memo text for a record id. On success it patches the row at vposition, which was saved
     * when the memo cell was clicked.
     */
    public void forensicRecordContent(String content, String id) {
        showDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("content", content);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.FORENSIC_RECORD_CONTENT, jsonObject.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                disDialog();
                CustomToast.showToastMultipleClicks(response.getMsg());
                if (response.getCode() == 0) {
                    // An empty memo is stored locally as the placeholder text, which showTips in
                    // turn treats as blank.
                    if (!TextUtils.isEmpty(content)) {
                        attachmentsBeans.get(vposition).setContent(content);
                    } else {
                        attachmentsBeans.get(vposition).setContent("点击此处，可添加取证备忘录信息");
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Deletes an attachment by posting to CASE_ATTACHMENT/id with empty params. On success the row
     * at the clicked position is removed from the list without a reload.
     */
    public void delete(String id, int postion) {
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.CASE_ATTACHMENT + "/" + id, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                disDialog();
                CustomToast.showToastMultipleClicks(response.getMsg());
                if (response.getCode() == 0) {
                    attachmentsBeans.remove(postion);
                    mAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new AttachmentsBean());
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the launched screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            // Request code 1 comes from the add-attachment screen. It reloads through the same
            // path choice as the first load and broadcasts the change.
            if (requestCode == 1) {
                if (TextUtils.isEmpty(measureTypeVable)) {
                    detailById(pk_forensic_record);
                } else {
                    listByAjbsMeasureType(ajbs, measureTypeVable);
                }
                EventBus.getDefault().post(new AttachmentsBean());
            } else if (requestCode == NormalWorkBenchFragment.CASE_SELECT_MEASURE) {
                // The measure picker returns its choice as a parcelable; the chosen value is
                // applied to the row saved in vposition.
                incidentTypeSelect = data.getParcelableExtra("incidentType");
                forensicRecordMeasureType(attachmentsBeans.get(vposition).getId(), incidentTypeSelect.getValue());
            }
        }
    }

    /**
     * Changes a record's measure type. On code 0 it shows a fixed success toast, reloads the list
     * and broadcasts the change; any other code shows the server message.
     */
    public void forensicRecordMeasureType(String id, String measureType) {
        showDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("measureType", measureType);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.FORENSIC_RECORD_MEASURETYPE, jsonObject.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean response) {
                disDialog();
                if (response.getCode() == 0) {
                    CustomToast.showToastMultipleClicks("修改成功");
                    if (TextUtils.isEmpty(measureTypeVable)) {
                        detailById(pk_forensic_record);
                    } else {
                        listByAjbsMeasureType(ajbs, measureTypeVable);
                    }
                    EventBus.getDefault().post(new AttachmentsBean());
                } else {
                    CustomToast.showToastMultipleClicks(response.getMsg());
                }

            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Checks whether a message push is possible, then gathers the data for it. The final screen
     * opens only after getApplicant confirms that at least one applicant exists.
     */
    public void messagePush() {
        Intent intent = new Intent(this, MessagePushActivity.class);
        intent.putExtra("pk", pk_forensic_record);
        if (caseBean!=null) {
            String anhao = caseBean.getAnhao();
            // Blocked when the case number lacks the 执恢 marker and has any of the other listed
            // markers. A number containing both 执恢 and 执保 is allowed; one with only 执保 is refused.
            if (!anhao.contains("执恢") && (anhao.contains("执保") || anhao.contains("执异") || anhao.contains("执复")
                    || anhao.contains("执监") || anhao.contains("执协") || anhao.contains("执他"))) {
                CustomToast.showToast("此功能仅支持执和执恢类型案件向申请人推送短信");
            } else {
                intent.putExtra("caseBean", caseBean);
                ArrayList<AttachmentsBean> pkCaseAttachmentList = new ArrayList<>();

                for (AttachmentsBean attachmentsBean : attachmentsBeans) {
                    // Only attachment rows (item type 2) that are currently visible (isVisible 1)
                    // can be pushed; if there are none, the push stops with a toast.
                    if (attachmentsBean.getIsVisible() == 1 && attachmentsBean.getItemType() == 2) {
                        pkCaseAttachmentList.add(attachmentsBean);
                    }
                }
                if (pkCaseAttachmentList.size() == 0) {
                    CustomToast.showToast("当前取证无公开的取证附件可推送");
                    return;
                }
                intent.putParcelableArrayListExtra("pkCaseAttachment", pkCaseAttachmentList);
                getApplicant(caseBean.getId(), intent);
            }
        }
    }


    /**
     * Loads the case's parties and keeps those whose role text equals the applicant label.
     * Applicants with a phone number are pre-checked and those without are not.
     */
    public void getApplicant(String ajbs, Intent intent) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_DSRBY_AJBS + "/" + ajbs,
                new BeanCallBack<ApplicantBean>() {
                    @Override
                    public void onSuccess(ApplicantBean response) {
                        disDialog();
                        ArrayList<ApplicantBean.DataBean> list = new ArrayList<>();
                        if (response.getData() != null) {
                            for (ApplicantBean.DataBean dataBean : response.getData()) {
                                if ("申请人".equals(dataBean.getFalvdiweiText())) {
                                    if (TextUtils.isEmpty(dataBean.getLianxidianhua())) {
                                        dataBean.setChecked(false);
                                    } else {
                                        dataBean.setChecked(true);
                                    }
                                    list.add(dataBean);
                                }
                            }

                            // The prepared intent is started only when at least one applicant was
                            // found; a null party list gets the same toast as an empty one.
                            if (list.size() > 0) {
                                intent.putParcelableArrayListExtra("ApplicantBean", list);
                                startActivity(intent);
                            } else {
                                CustomToast.showToast("该案件无申请人，无法发起短信推送");
                            }

                        } else {
                            CustomToast.showToast("该案件无申请人，无法发起短信推送");
                        }

                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        handleError(error);

                    }
                }, ApplicantBean.class);
    }


    /**
     * 按ajbs&措施类型获取执行证据收集详情
     *
     * @param ajbs
     */
    public void listByAjbsMeasureType(String ajbs, String measureType) {
        // Same rebuild as detailById, but the query uses case id and measure type, and it can
        // return several records.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.LIST_BYAJBS_MEASURETYPE + "/" + ajbs + "/" + measureType,
                new BeanCallBack<ExecutForensicDatailsBean>() {
                    @Override
                    public void onSuccess(ExecutForensicDatailsBean response) {
                        disDialog();
                        if (response.getData() != null && response.getData().size() > 0) {
                            attachmentsBeans.clear();
                            // The first record's id becomes the record key for the add-attachment
                            // screen and message push.
                            pk_forensic_record = response.getData().get(0).getId();
                            for (DataBean datailsBean : response.getData()) {
                                AttachmentsBean attachmentsBean = new AttachmentsBean();
                                attachmentsBean.setForensicRecordId(datailsBean.getId());
                                attachmentsBean.setId(datailsBean.getId());
                                attachmentsBean.setCreateTime(datailsBean.getCreateTime());
                                attachmentsBean.setIsVisible(datailsBean.getIsVisible());
                                attachmentsBean.setMeasureName(datailsBean.getMeasureName());
                                attachmentsBean.setMeasureType(datailsBean.getMeasureType());
                                attachmentsBean.setContent(datailsBean.getContent());
                                attachmentsBean.setItemType(1);

                                //针对发起短信用的 caseBean
                                caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(datailsBean.getAjbs(), datailsBean.getAh());
                                incidentType = new ExexutiveMeasureBean.DataBean();
                                incidentType.setValue(datailsBean.getMeasureType());
                                incidentType.setLabel(datailsBean.getMeasureName());

                                attachmentsBeans.add(attachmentsBean);
                                isVisiable = datailsBean.getIsVisible();
                                if (datailsBean.getAttachments() != null && datailsBean.getAttachments().size() > 0) {
                                    int size = datailsBean.getAttachments().size();
                                    for (int i = 0; i < size; i++) {
                                        datailsBean.getAttachments().get(i).setItemType(2);
                                        if (i == size - 1) {
                                            datailsBean.getAttachments().get(i).setShowView(false);
                                        }
                                        attachmentsBeans.add(datailsBean.getAttachments().get(i));
                                    }
                                }

                            }
                            if (isVisiable == 1) {
                                ivBenchWorkEdit.setImageResource(R.drawable.evidence_on);
                            } else {
                                ivBenchWorkEdit.setImageResource(R.drawable.evidence_off);
                            }
                            mAdapter.setNewData(attachmentsBeans);
                            if (attachmentsBeans.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }

                            // Unlike detailById, the adapter is refreshed once, after all file
                            // sizes have been tried, rather than once per file.
                            final List<ExecutForensicDatailsBean.DataBean.AttachmentsBean> sizeBeans = new ArrayList<>(attachmentsBeans);
                            ThreadTask.getInstance().executorNetThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (ExecutForensicDatailsBean.DataBean.AttachmentsBean attachmentsBean : sizeBeans) {
                                        if (!TextUtils.isEmpty(attachmentsBean.getPath())) {
                                            URL url = null;
                                            try {
                                                url = new URL(Constants.HTTPIMAGEURL + attachmentsBean.getPath());
                                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                conn.setRequestMethod("GET");
                                                attachmentsBean.setFileSize(conn.getContentLength() + "");
                                                conn.disconnect();
                                            } catch (MalformedURLException e) {
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }, 10);

                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        disDialog();
                        // On failure the list is emptied and the empty view is shown.
                        emptyView.setVisibility(View.VISIBLE);
                        handleError(error);
                        attachmentsBeans.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }, ExecutForensicDatailsBean.class);
    }


    /**
     * 获取区块链详情
     *
     * @param path
     */

    public void getshowChainMsg(String path) {
        // The file path is added to the query string exactly as stored, and the response feeds
        // showChainMsg.
        String url = ExecuteConstants.GET_BLOCK_CHAIN_DETAIL + "?" + "vpath=" + path;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<BlockChainBean>() {
            @Override
            public void onSuccess(BlockChainBean response) {
                disDialog();
                showChainMsg(response);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, BlockChainBean.class);
    }


    /**
     * 区块链相关消息提示
     *
     * @param response
     */
    private void showChainMsg(BlockChainBean response) {
        // Fills the blockchain popup. Each empty text field falls back to a fixed placeholder, and
        // the content-type label is chosen by the file checks on blockchainUrl.
        View view = LayoutInflater.from(this).inflate(R.layout.new_popwindow_chain_show, null);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = view.findViewById(R.id.tv_chain_ah), tvCommitUser = view.findViewById(R.id.tv_commit_uesr),
                tvChainContentType = view.findViewById(R.id.tv_chain_content_type), tvChainMeasure = view.findViewById(R.id.tv_chain_measure), tvChainCheck = view.findViewById(R.id.tv_chain_check),
                tvChainDevice = view.findViewById(R.id.tv_chain_device), tvChainDate = view.findViewById(R.id.tv_chain_date),
                tvChainAddress = view.findViewById(R.id.tv_chain_address);
        RelativeLayout rlDismiss = view.findViewById(R.id.rl_dismiss);
        TextView tvChainHashcode = view.findViewById(R.id.tv_chain_hashcode);
        tvChainAh.setText(TextUtils.isEmpty(response.getData().getAnhao()) ? "无" : response.getData().getAnhao());
        tvCommitUser.setText(TextUtils.isEmpty(response.getData().getCreator_name()) ? "无" : response.getData().getCreator_name());
        // If the URL matches none of audio, picture or video, the content-type view keeps its
        // layout default.
        if (FTPUtils.isAudio(response.getData().getBlockchainUrl())) {
            tvChainContentType.setText("语音");
        } else if (FTPUtils.isPicture(response.getData().getBlockchainUrl())) {
            tvChainContentType.setText("照片");
        } else if (FTPUtils.isVideo(response.getData().getBlockchainUrl())) {
            tvChainContentType.setText("视频");
        }
        tvChainMeasure.setText(TextUtils.isEmpty(response.getData().getFileTypeName()) ? "无" : response.getData().getFileTypeName());
        // A state of "Y" in any letter case shows the pass label; any other value, including null,
        // shows the fail label.
        if ("Y".equalsIgnoreCase(response.getData().getBlockchainState())) {
            tvChainCheck.setText("通过");
        } else {
            tvChainCheck.setText("不通过");
        }
        tvChainDevice.setText(TextUtils.isEmpty(response.getData().getSbhm()) ? "无" : response.getData().getSbhm());
        tvChainDate.setText(TextUtils.isEmpty(response.getData().getCreateTime()) ? "无" : response.getData().getCreateTime());
        tvChainAddress.setText(TextUtils.isEmpty(response.getData().getLocaleName()) ? "无" : response.getData().getLocaleName());
        tvChainHashcode.setText(TextUtils.isEmpty(response.getData().getBlockchainHash()) ? "无" : response.getData().getBlockchainHash());
        // This popup, unlike the memo and delete popups, closes on a tap outside it; the dismiss
        // listener restores the dimmed background.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4F);
        pop.setOnDismissListener(() -> LawUtils.backgroundAlpha(ForensicAttenmentActivity.this, 1.0F));
        rlDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }


    /**
     * Recomputes the header switch from the server using the same query mode as the loads. It
     * starts from 1 and drops to 0 at the first hidden record, so [1, 1, 0] gives 0.
     */
    public void getTopOnOrOFF() {
        isVisiable = 1;
        if (TextUtils.isEmpty(measureTypeVable)) {
            showDialog();
            HttpExcueWorkUtils.getInstance().get(ExecuteConstants.DETAIL_BYID + "/" + pk_forensic_record + "?backArray=true",
                    new BeanCallBack<ExecutForensicDatailsBean>() {
                        @Override
                        public void onSuccess(ExecutForensicDatailsBean response) {
                            disDialog();
                            // Empty data leaves isVisiable at 1 but does not change the icon.
                            if (response.getData() != null && response.getData().size() > 0) {
                                for (DataBean datailsBean : response.getData()) {
                                    if (datailsBean.getIsVisible() == 0) {
                                        isVisiable = 0;
                                        break;
                                    } else {
                                        isVisiable = 1;
                                    }
                                }
                                if (isVisiable == 1) {
                                    ivBenchWorkEdit.setImageResource(R.drawable.evidence_on);
                                } else {
                                    ivBenchWorkEdit.setImageResource(R.drawable.evidence_off);
                                }
                            }

                        }

                        @Override
                        public void onFail(Error error) {
                            handleError(error);
                            disDialog();
                        }
                    }, ExecutForensicDatailsBean.class);
        } else {
            showDialog();
            HttpExcueWorkUtils.getInstance().get(ExecuteConstants.LIST_BYAJBS_MEASURETYPE + "/" + ajbs + "/" + measureTypeVable,
                    new BeanCallBack<ExecutForensicDatailsBean>() {
                        @Override
                        public void onSuccess(ExecutForensicDatailsBean response) {
                            disDialog();
                            if (response.getData() != null && response.getData().size() > 0) {
                                // Same scan for the case-plus-measure mode: any record with
                                // isVisible 0 turns the switch off.
                                for (DataBean datailsBean : response.getData()) {
                                    if (datailsBean.getIsVisible() == 0) {
                                        isVisiable = 0;
                                        break;
                                    } else {
                                        isVisiable = 1;
                                    }
                                }
                                if (isVisiable == 1) {
                                    ivBenchWorkEdit.setImageResource(R.drawable.evidence_on);
                                } else {
                                    ivBenchWorkEdit.setImageResource(R.drawable.evidence_off);
                                }
                            }
                        }

                        @Override
                        public void onFail(Error error) {
                            disDialog();
                            handleError(error);
                        }
                    }, ExecutForensicDatailsBean.class);
        }
    }
}
