/*
 * Lets the user pick one material name and one material source from two server-fed lists, collect
 * up to nine files from a camera screen or a file picker, upload them to OSS behind a progress
 * dialog, and then post a receipt record. onCreate reads the id and type extras, builds the
 * attachment grid and requests both lists; a tap in either list leaves exactly one row selected.
 * fujianlist holds local file paths plus a trailing empty string that stands for the add tile
 * while fewer than nine entries are held. Pressing next strips that entry and uploads every path
 * through uploadOss. Only when the whole batch succeeds with no cancel does docshangchuang send
 * the selections with the comma-joined object keys, return RESULT_OK and finish.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.SendFileActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocUpcclyadapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.DocUploadScfsAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter.Docupccmcadapter;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DoccclyBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocccmcBean;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements OSSProgressCallback so uploadOss can hand this activity to FTPUtils as the listener
 * that moves the dialog's progress bar.
 */
public class DocUploadthereceiptActicity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {

    /**
     * Set to this activity in onCreate and used for intents, layout managers and the upload call.
     */
    Context context;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_doc_title_name)
    TextView tvDocTitleName;
    @BindView(R.id.rv_doc_name1)
    RecyclerView rvDocName1;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.ll_sqr)
    LinearLayout llSqr;
    @BindView(R.id.tv_cslx_name)
    TextView tvCslxName;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.ll_bzxr)
    LinearLayout llBzxr;
    @BindView(R.id.tv_doc_next)
    TextView tvDocNext;
    @BindView(R.id.tv_scfs_name)
    TextView tvScfsName;
    @BindView(R.id.rv_scfs)
    RecyclerView rvScfs;
    @BindView(R.id.ll_scfs)
    LinearLayout llScfs;
    @BindView(R.id.iv_docpaizhao)
    ImageView ivDocpaizhao;
    /**
     * Read from the launching intent. When an extra is absent the field stays null, and string
     * concatenation then writes "null" into the material-name query.
     */
    private String id;
    private String type;
    /**
     * Rows shown in rvDocName1. The list is created in initccmcadapter and refilled by
     * initccmcdata.
     */
    private ArrayList<DocccmcBean.DataBean> ccmclist;
    private Docupccmcadapter docupccmcadapter;
    /**
     * Rows shown in rvType. The list is created in initcclyadapter and refilled by initcclydata.
     */
    private ArrayList<DoccclyBean.DataBean> cclylist;
    private DocUpcclyadapter docUpcclyadapter;
    /**
     * Both values are read from the selected rows at submit time. If no row is selected, the
     * previous value, or null, is sent.
     */
    private String ccmcvalue;
    private String cclyvalue;
    /**
     * Attachment paths for the three-column grid. While fewer than nine entries are held, the last
     * one is an empty string marking the add tile; for example, two photos give [p1, p2, ""].
     * Handlers remove that entry before counting real files and add it back afterwards.
     */
    private ArrayList<String> fujianlist;
    private DocUploadScfsAdapter docUploadScfsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_docuploadthereceipt);
        // Fills the @BindView fields through DocUploadthereceiptActicity_ViewBinding, so no view
        // field may be used before this line.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        context = this;
        if (getIntent().hasExtra("type"))
            type = getIntent().getStringExtra("type");
        if (getIntent().hasExtra("id"))
            id = getIntent().getStringExtra("id");
        // Runs first so that fujianlist exists before initListener wires the clicks that read it.
        initscfsAdapter();
        // Each request starts before its adapter method creates the list. The success handlers
        // write to ccmclist and cclylist, so they depend on those methods having run by the time a
        // response is handled.
        initccmcdata();
        initccmcadapter();
        initcclydata();
        initcclyadapter();
        initListener();
    }

    /**
     * Binds cclylist to rvType. A tap on a row's ll_item selects that row and clears every other,
     * so at most one row stays selected.
     */
    private void initcclyadapter() {
        cclylist = new ArrayList<>();
        docUpcclyadapter = new DocUpcclyadapter(R.layout.measurestyp_item,cclylist);
        // Turns off horizontal scrolling for this list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvType.setLayoutManager(linearLayoutManager);
        rvType.setAdapter(docUpcclyadapter);
        docUpcclyadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    // Rewrites every row's flag, not only the old and new choice, and then redraws
                    // the whole list.
                    for (int i=0 ;i<cclylist.size();i++){
                        if (i == position){
                            cclylist.get(i).setSelected(true);
                        }else {
                            cclylist.get(i).setSelected(false);
                        }
                    }
                    docUpcclyadapter.notifyDataSetChanged();

                }
            }
        });

    }

    /**
     * Loads the material-source rows from WRIT_MATERIAL. The loading dialog opened here is closed
     * in both callbacks, and a failure goes to handleError.
     */
    private void initcclydata() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.WRIT_MATERIAL,new BeanCallBack<DoccclyBean>() {


            @Override
            public void onSuccess(DoccclyBean bean) {
                disDialog();
                // Clearing first makes a repeated response replace the rows rather than append to
                // them.
                cclylist.clear();
                bean.getData().get(0).setSelected(true);
                cclylist.addAll(bean.getData());
                // Only the last row gets setV_fenge(1); with three rows that is index 2.
                cclylist.get(cclylist.size()-1).setV_fenge(1);
                docUpcclyadapter.notifyDataSetChanged();
            }


            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                handleError(e);
            }
        },DoccclyBean.class);

    }

    /**
     * Gives ccmclist in rvDocName1 the same single-choice tap handling that initcclyadapter gives
     * cclylist.
     */
    private void initccmcadapter() {
        ccmclist = new ArrayList<>();
        docupccmcadapter = new Docupccmcadapter(R.layout.measurestyp_item,ccmclist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvDocName1.setLayoutManager(linearLayoutManager);
        rvDocName1.setAdapter(docupccmcadapter);
        docupccmcadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    for (int i=0 ;i<ccmclist.size();i++){
                        if (i == position){
                            ccmclist.get(i).setSelected(true);
                        }else {
                            ccmclist.get(i).setSelected(false);
                        }
                    }
                    docupccmcadapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * Queries the material names for this screen's id and type, passed as the query string
     * ?id=<id>&type=<type>.
     */
    private void initccmcdata() {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.QUERYNAMEMATERIAL+"?id="+id+"&type="+type, new BeanCallBack<DocccmcBean>() {

            @Override
            public void onSuccess(DocccmcBean bean) {
                disDialog();
                ccmclist.clear();
                // An empty response leaves the list cleared with nothing selected. Otherwise the
                // first row is preselected and the last gets setV_fenge(1).
                if(bean.getData().size()>0){
                    bean.getData().get(0).setSelected(true);
                    ccmclist.addAll(bean.getData());
                    ccmclist.get(ccmclist.size()-1).setV_fenge(1);
                    docupccmcadapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                handleError(e);
            }
        },DocccmcBean.class);
    }

    /**
     * Both buttons use throttleFirst with two seconds, so taps within two seconds of an accepted
     * tap are dropped. Each subscription goes to addDisposable.
     */
    private void initListener() {
        addDisposable(RxView.clicks(ivDocpaizhao)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Drops the trailing add tile so the size counts real files. For example, [p1,
                    // p2, ""] becomes two entries and the camera opens, while nine real files with
                    // no tile produce the limit toast.
                    if (fujianlist.contains("")) {
                        fujianlist.remove(fujianlist.size() - 1);
                    }
                    if (fujianlist.size() < 9) {
                        Intent intent2 = new Intent(context, FastCameraActivity.class);
                        intent2.putExtra("isBack", true);
                        // The photo returns through onActivityResult under request 1006, which
                        // restores the add tile only when the result is RESULT_OK.
                        startActivityForResult(intent2, 1006);
                    }else {
                        CustomToast.showToastMultipleClicks("上传材料最多9个");
                    }
                }));

        addDisposable(RxView.clicks(tvDocNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Removes the add tile before uploading, so uploadOss and its completion count
                    // see only real paths.
                    if (fujianlist.contains("")){
                        fujianlist.remove(fujianlist.size()-1);
                        docUploadScfsAdapter.notifyDataSetChanged();
                    }
                    // With no real files the user is asked to choose one and nothing is sent.
                    if (fujianlist.size()<1){
                        CustomToast.showToastMultipleClicks("请选择需要上传的文件");
                        return;
                    }else {

                        if (fujianlist.size() > 0) {
                            uploadOss(context,fujianlist);

                        } else {
                            docshangchuang("");
                        }

                    }

                }));
    }

    /**
     * Posts the receipt record as JSON. It carries the id and type, the chosen material name and
     * source, the fixed wslb and wszt codes, and cslxmc, which holds the comma-joined object keys
     * from uploadOss. On success it returns RESULT_OK and closes the screen; on failure the error
     * goes to handleError and the screen stays open.
     */
    private void docshangchuang(String cslxmc) {
        showDialog();
        // The loop keeps the value of the last selected row; the tap handlers leave at most one
        // selected.
        for (int i = 0; i <cclylist.size(); i++) {
            if(cclylist.get(i).isSelected()){
                cclyvalue = cclylist.get(i).getValue();
            }
        }
        // The name is taken from getMaterial(), while the source above is taken from getValue().
        for (int i = 0; i <ccmclist.size(); i++) {
            if(ccmclist.get(i).isSelected()){
                ccmcvalue = ccmclist.get(i).getMaterial();
            }
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id",id);
        jsonObject.put("lb",type);
        jsonObject.put("wslb","14");
        jsonObject.put("wslbmc",ccmcvalue);
        jsonObject.put("wszt","7");
        jsonObject.put("cclbmc",cclyvalue);
        jsonObject.put("cslxmc",cslxmc);
        PLog.d("-------------上传材料------------------"+jsonObject.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.UPLOADTHERECEIPT, jsonObject.toString(),new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                handleError(e);
            }
        },ExecuteBaseBean.class);
    }


    /**
     * Creates fujianlist holding only the add tile, so an empty grid shows one tile. It binds the
     * list to rvScfs in three columns with vertical scrolling off, so nine entries fill three
     * rows.
     */
    private void initscfsAdapter() {
        fujianlist = new ArrayList<>();
        fujianlist.add("");
        docUploadScfsAdapter = new DocUploadScfsAdapter(R.layout.rvscfs_item, fujianlist, this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvScfs.setLayoutManager(gridLayoutManager);
        rvScfs.setAdapter(docUploadScfsAdapter);
        docUploadScfsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Re-adds the tile if it is absent. Only a tap on an empty entry opens the picker;
                // taps on file tiles do nothing here.
                if (!fujianlist.contains("")) {
                    fujianlist.add("");
                }
                if (TextUtils.isEmpty(fujianlist.get(position))) {
                    Intent i = new Intent(context, SendFileActivity.class);
                    i.putExtra("conversationType", "notice");
                    // The tile is removed before havaSize is read, so the picker receives the
                    // count of real files; for example, [p1, p2, p3, p4, ""] sends 4.
                    fujianlist.remove(fujianlist.size() - 1);
                    i.putExtra("havaSize", fujianlist.size());
                    i.putExtra("type", "4");
                    // The picker's answer is matched in onActivityResult by result code 27, not by
                    // this request code.
                    startActivityForResult(i, 26);
                }

            }
        });
        docUploadScfsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deleting one of nine files with no tile leaves eight and brings the tile back.
                // Deleting while a tile is present just shortens the list.
                if (view.getId() == R.id.iv_delete){
                    fujianlist.remove(position);
                    if (!fujianlist.contains("")) {
                        fujianlist.add("");
                    }
                    docUploadScfsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file picker is recognised by resultCode 27 alone, and its paths arrive as the string
        // list msg_list_json. The tile returns only while the list has fewer than nine entries;
        // for example, six files plus three picked make nine, so no tile is added.
        if (resultCode == 27) {
            fujianlist.addAll(data.getStringArrayListExtra("msg_list_json"));
            if (fujianlist.size() < 9) {
                fujianlist.add("");
            }
            docUploadScfsAdapter.notifyDataSetChanged();
        }
        if (resultCode == RESULT_OK) {
            // From the camera, the take_photo path is added if present, and the tile then returns
            // while the list has fewer than nine entries.
            if (requestCode == 1006) {
                if (data.hasExtra("take_photo")) {
                    fujianlist.add(data.getStringExtra("take_photo"));
                }
                if (fujianlist.size() < 9) {
                    fujianlist.add("");
                }
                docUploadScfsAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Set by the dialog's cancel button or by any upload failure. Once it is set, reaching the end
     * of the batch dismisses the dialog without calling docshangchuang.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Built on the first upload and reused by later ones; its bar runs from 0 to 100.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Holds the object keys of the current batch's successful uploads in the order their callbacks
     * run, to be joined for cslxmc.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Holds the createTime from each success's callback parameters, collected alongside fileList
     * and cleared with it.
     */
    private ArrayList<String> fileCreateList = new ArrayList<>();
    /**
     * Counts finished uploads in the current batch, successes and failures alike, and is compared
     * with fujianlist.size() to detect the end.
     */
    private int number;
    /**
     * Incremented on each uploadOss call. Callbacks compare their captured batch with it, so
     * results from an earlier upload are ignored.
     */
    private int uploadBatch;
    /**
     * Starts the upload of every path in list and ends the batch when the callback count reaches
     * fujianlist.size(). The list is therefore expected to be fujianlist itself with the tile
     * already removed; for three paths, the third callback ends the batch.
     */
    public void uploadOss(final Context context, ArrayList<String> list) {
        isDeleteUpdata = false;
        final int batch = ++uploadBatch;
        number = 0;
        fileList.clear();
        fileCreateList.clear();
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Only the positive button, labelled as cancel, is handled. It marks
                            // the batch cancelled and hides the dialog; nothing here stops the
                            // requests that are already running.
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // show() is skipped once the activity is finishing, but the reused bar is still reset to
        // 0.
        if (!isFinishing()) {
            mProgressDialog.show();
        }

        mProgressDialog.setProgress(0);

        // Passes this activity as the progress listener, and each request's outcome arrives
        // through the completion callback below.
        FTPUtils.OSSForIdNoThumbnailTimeProgress(list, list, context, "", DocUploadthereceiptActicity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public synchronized void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                // The work is posted through runOnUIThread, so all state changes happen inside the
                // Runnable rather than on the callback's own thread.
                AppUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // A result from an earlier batch is dropped before it can touch the new
                        // batch's counters and lists.
                        if (batch != uploadBatch) {
                            return;
                        }
                        fileList.add(putObjectRequest.getObjectKey());
                        Map<String, String> bodyParams = putObjectRequest.getCallbackParam();
                        String createTime = bodyParams.get("createTime");
                        PLog.d("OSSForIdNoThumbnailTimeProgress" + createTime + putObjectRequest.getObjectKey());
                        fileCreateList.add(bodyParams.get("createTime"));
                        number++;
                        // all files done: submit the comma-joined object keys unless cancelled
                        if (number >= fujianlist.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {

                                // Joins the keys with commas and no trailing comma; for example,
                                // keys a, b and c become "a,b,c".
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i=0;i<fileList.size();i++){
                                    stringBuilder.append(fileList.get(i));
                                    if (i!=fileList.size()-1){
                                        stringBuilder.append(",");
                                    }
                                }

                                docshangchuang(stringBuilder.toString());
                            }
                            // Clears the batch state once the end has been reached.
                            number = 0;
                            fileList.clear();
                            fileCreateList.clear();
                        }
                    }
                });
            }

            // A failure shows a toast, counts as finished and stops the submission.
            @Override
            public synchronized void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {

                AppUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // The toast appears before the batch check, so a failure from an earlier
                        // batch still shows its message.
                        CustomToast.showToastMultipleClicks(e != null ? e.getMessage() : e1 != null ? e1.getMessage() : "");
                        if (batch != uploadBatch) {
                            return;
                        }
                        // Marking the batch cancelled means the success path will not submit, even
                        // if every remaining upload succeeds.
                        isDeleteUpdata = true;
                        number++;
                        if (number >= fujianlist.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            number = 0;
                            fileList.clear();
                            fileCreateList.clear();
                        }
                    }
                });
            }
        });


    }

    /**
     * Converts one request's bytes into a percentage; for example, 512 of 2048 gives 25.
     * Multiplying by 100 in long before dividing keeps the fraction from truncating to 0. With
     * several files in flight, the bar shows whichever request reported last.
     */
    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        int progress = (int) ((100 * currentSize) / totalSize);

        mProgressDialog.setProgress(progress);
    }

}
