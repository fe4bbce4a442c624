/*
 * Lets the user pick a custom document template from a list fetched from the server, or type a
 * template name, and then either open that template in an online editor or upload a local file as
 * a new template. onCreate reads case and category values from the launching Intent, starts the
 * template load into two parallel lists and wires the click handlers. When a FileDocBean arrives
 * on the EventBus, its file is uploaded with a progress dialog. On success a popup asks which name
 * to register the file under, and a server call then returns the new template's id for the next
 * screen. The activity registers on the EventBus in onCreate and unregisters in onDestroy.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.SendFileActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.CloseBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.CustomtemplateBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocUploadBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.FileDocBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ShowRollView;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义模板
 */
public class CustomtemplateActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {

    @BindView(R.id.tl_current_line)
    TopViewLayout tlCurrentLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.image_modifythe)
    ImageView imageModifythe;
    @BindView(R.id.tv_thesystemtemplate)
    TextView tvThesystemtemplate;
    @BindView(R.id.tv_localupload)
    TextView tv_localupload;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.image_thearrow)
    ImageView imageThearrow;
    private Context mContext;
    /**
     * Template names shown in the picker. Index i here matches index i in list, so the position of
     * a picked or typed name gives its id from list.
     */
    private ArrayList<String> setletlist = new ArrayList<>();
    /**
     * Id of the chosen template. It starts as the Intent extra, is replaced by the first loaded
     * template's id when any templates load, and then follows each picker choice or matched typed
     * name.
     */
    private String id;
    /**
     * ah, ajbs, lb and lbmc come from the launching Intent and are forwarded to the next screens.
     * wslb and wslbmc are only logged.
     */
    private String ah;
    private String ajbs;
    private String lb;
    private String lbmc;
    private String wslb;
    private String wslbmc;
    private List<CustomtemplateBean.DataBean> data1;
    /**
     * Beans kept in the same order as setletlist, so one index serves both lists.
     */
    List<CustomtemplateBean.DataBean> list = new ArrayList<>();
    /**
     * Upload progress dialog. It is built on the first upload and reused for later ones.
     */
    private MaterialDialog mProgressDialog;
    /**
     * File name from the most recent FileDocBean; the popup offers it as one of the two name
     * choices.
     */
    private String subfilename;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customtemplate);
        ButterKnife.bind(this);
        // Back does not simply finish. It opens the document-type web page with the case values,
        // finishes this screen and posts a CloseBean on the EventBus.
        tlCurrentLine.setBackOnClickListener(v -> {//返回上一级
            Intent intent = new Intent(this, DocCustomWebActivity.class);
            intent.putExtra("lb", lb);
            intent.putExtra("lbmc", lbmc);
            intent.putExtra("ah", ah);
            intent.putExtra("ajbs", ajbs);
            String url = ExecuteConstants.HOST + "/statistics/#/document/addType";
            intent.putExtra("title", "文书制作");
            intent.putExtra("url", url);
            PLog.d(lb + "---" + lbmc + "--" + wslb + "---" + wslbmc);
            startActivityForResult(intent, 0x89);
            finish();
            EventBus.getDefault().post(new CloseBean());
        });
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        mContext = this;
        // Each extra is read only if present, so a missing key leaves that field null.
        Intent intent = getIntent();
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("lbmc")) {
            lbmc = intent.getStringExtra("lbmc");
        }
        if (intent.hasExtra("lb")) {
            lb = intent.getStringExtra("lb");
        }

        if (intent.hasExtra("wslb")) {
            wslb = intent.getStringExtra("wslb");
        }
        if (intent.hasExtra("wslbmc")) {
            wslbmc = intent.getStringExtra("wslbmc");
        }
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        initdata();
        OnClickListener();

    }

    /**
     * Shows the loading dialog and requests templates with type=0. On success each entry's name
     * and bean are appended to the two parallel lists, and the first entry is preselected. For
     * example, names [A, B] put A into both name views and set id to A's id. An empty result
     * leaves the views and id unchanged.
     */
    private void initdata() {
        showDialog();
        //获取模板内容
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.QUER_YEXCUSTO_MWRIT + "?type=0", new BeanCallBack<CustomtemplateBean>() {
            @Override
            public void onSuccess(CustomtemplateBean bean) {
                disDialog();
                data1 = bean.getData();
                for (CustomtemplateBean.DataBean info : data1) {
                    setletlist.add(info.getCustomWritName());
                    list.add(info);
                }
                if (setletlist.size() > 0) {
                    tvName.setText(setletlist.get(0));
                    etName.setText(setletlist.get(0));
                    id = list.get(0).getId();
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
            }
        }, CustomtemplateBean.class);
    }

    /**
     * Template name captured when local upload is clicked. The popup later offers it as the
     * alternative to the file's own name.
     */
    String docFileName;
    /**
     * Wires the four controls. The two Rx click streams use throttleFirst with two seconds, so
     * taps within two seconds of an accepted tap are dropped, and each subscription is handed to
     * addDisposable.
     */
    private void OnClickListener(){
        docFileName = "";
        //本地上传
        addDisposable(RxView.clicks(tv_localupload).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    String tvDoc = tvName.getText().toString().trim();
                    String etDoc = etName.getText().toString().trim();
                    // The name comes from whichever view is visible: the editable field in typing
                    // mode, the picker label otherwise.
                    if(etName.getVisibility() == View.VISIBLE)
                        docFileName = etDoc;
                    else docFileName = tvDoc;
                    // Only a non-empty name opens the file picker. An empty name shows a toast,
                    // and docFileName stays empty.
                    if(!TextUtils.isEmpty(docFileName)){
                        Intent intent = new Intent(mContext, SendFileActivity.class);
                        intent.putExtra("conversationType", "notice");
                        intent.putExtra("havaSize", 0);
                        intent.putExtra("type", "3");
                        startActivityForResult(intent, 0x1A);
                    }
                    else CustomToast.showToastMultipleClicks("请选择或输入模板名称");
                }));

        tvName.setOnClickListener(new View.OnClickListener() {//选择模板
            @Override
            public void onClick(View v) {
                //关闭软键盘
                SoftKeyboardUtils.closeKeybord(CustomtemplateActivity.this);
                // The picker returns the chosen string and its index. The index is applied to
                // list, which is why setletlist and list must stay aligned. Both name views are
                // updated, so switching mode keeps the same name.
                ShowRollView.getView(mContext, "模板名称", setletlist, (s, i) -> {
                    id = list.get(i).getId();
                    etName.setText(s);
                    tvName.setText(s);
                    PLog.d("id:::" + id);
                });
            }
        });

        imageModifythe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between typing mode (edit field shown) and picker mode (label and arrow
                // shown).
                if (etName.getVisibility() == View.VISIBLE) {
                    etName.setVisibility(View.GONE);
                    tvName.setVisibility(View.VISIBLE);
                    imageThearrow.setVisibility(View.VISIBLE);
                } else {
                    etName.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.GONE);
                    imageThearrow.setVisibility(View.GONE);
                    // Places the cursor after any existing text when the field is shown again.
                    if (!TextUtils.isEmpty(etName.getText().toString().trim())){
                        etName.setSelection(etName.getText().length());
                    }
                }
            }
        });
        addDisposable(RxView.clicks(tvThesystemtemplate).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // In typing mode the trimmed name must exactly match a loaded name, and the first
            // match's index picks the id. With no match, a toast is shown and nothing opens. In
            // picker mode id is used as it stands, which is still the Intent value, or null, if no
            // templates loaded.
            if (etName.getVisibility() == View.VISIBLE) {
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    CustomToast.showToastMultipleClicks("请输入模板名称");
                    return;
                } else {
                    if (setletlist.contains(name)) {
                        int i = setletlist.indexOf(name);
                        id = list.get(i).getId();
                    } else {
                        CustomToast.showToastMultipleClicks("系统不存在该模板");
                        return;
                    }
                }
            }
            //编辑在线
            Intent intent = new Intent(this, DocEditOnlineWebActivity.class);
            intent.putExtra("lb", lb);
            intent.putExtra("lbmc", lbmc);
            intent.putExtra("id", id);
            intent.putExtra("ah", ah);
            intent.putExtra("ajbs", ajbs);
            String url = ExecuteConstants.HOST + "/statistics/#/document/record/editorMb";
            intent.putExtra("title", "文书制作");
            intent.putExtra("url", url);
            PLog.d(lb + "---" + lbmc + "--" + wslb + "---" + wslbmc);
            startActivity(intent);
            finish();
        }));
    }
    /**
     * Runs on the main thread for each FileDocBean posted while this activity is registered. It
     * wraps the single path in a list for the uploader, remembers the file name, shows the dialog
     * reset to 0 and starts the upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upload(FileDocBean bean) {
        PLog.d("选择文件:::::" + bean.getPath());
        ArrayList<String> objects = new ArrayList<>();
        objects.add(bean.getPath());
        subfilename = bean.getFilename();
        if (null == mProgressDialog) {
            // This is the progress bar
            mProgressDialog = new MaterialDialog.Builder(mContext)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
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
        // The dialog is shown only while the activity is not finishing, because showing a dialog
        // on a finishing activity can fail.
        if (null != mProgressDialog && !isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }
        uploadToOSSForDoc(objects);
    }

    /**
     * Passes this activity as the progress callback, so onProgress drives the dialog. On success
     * the uploaded object's key is read from the request, and the popup is built through
     * runOnUiThread because upload callbacks may arrive off the main thread. On failure an Error
     * with code 50 and the serve_fail text is passed to handleError.
     */
    private void uploadToOSSForDoc(ArrayList<String> mDatas) {
        FTPUtils.OSSForIdNoThumbnailProgress(mDatas, this, "", this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                String objectKey = putObjectRequest.getObjectKey();
                PLog.d("oss路径：：：" + objectKey);
                if (null != mProgressDialog) {
                    mProgressDialog.dismiss();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showpopup(objectKey);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                if (null != mProgressDialog) {
                    mProgressDialog.dismiss();
                }
                Error error = new Error(50, mContext.getString(R.string.serve_fail));
                handleError(error);
            }
        });
    }

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        // The percentage is computed in long before the cast, with the multiplication first. For
        // example, 512 of 2048 bytes gives 100*512/2048 = 25, whereas dividing first would give 0
        // for every partial upload.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
        PLog.d("上传进度：：" + progress + "");
    }

    /**
     * Registers the uploaded object as a custom template under fileName. Both values are
     * URI-encoded into the query, so a name such as "a b&c" becomes "a%20b%26c" and cannot split
     * the parameters. The response data is the new template id, which is passed with the case
     * values to the document-type page before this screen finishes.
     */
    private void uploadDoc(String url, String fileName) {
        showDialog();
        String urls = ExecuteConstants.ADD_EXCUSTOM_WRIT + "?url=" + Uri.encode(url) + "&fileName=" + Uri.encode(fileName);
        PLog.d(urls);
        HttpExcueWorkUtils.getInstance().get(urls, new BeanCallBack<DocUploadBean>() {
            @Override
            public void onSuccess(DocUploadBean bean) {
                PLog.d(bean.getData());
                disDialog();
                Intent intent = new Intent(CustomtemplateActivity.this, DocCustomWebActivity.class);
                intent.putExtra("id", bean.getData());
                intent.putExtra("lb", lb);
                intent.putExtra("lbmc", lbmc);
                intent.putExtra("ah", ah);
                intent.putExtra("ajbs", ajbs);
                String url = ExecuteConstants.HOST + "/statistics/#/document/addType";
                intent.putExtra("title", "文书制作");
                intent.putExtra("url", url);
                PLog.d(lb + "---" + lbmc + "--" + wslb + "---" + wslbmc);
                startActivityForResult(intent, 0x89);
                finish();
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
            }
        }, DocUploadBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration in onCreate, so no more events reach a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
    /**
     * Asks which name the uploaded file should be saved under. "Yes" uses the file's own name
     * (subfilename), and "no" uses the name captured when local upload was clicked. Each choice
     * dismisses the popup before calling uploadDoc with the object key.
     */
    private void showpopup(String oss){
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_customtemplate, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can dismiss the popup together with
        // setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        TextView yes = popupView.findViewById(R.id.tv_yes);
        TextView no = popupView.findViewById(R.id.tv_no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                uploadDoc(oss, subfilename);
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                uploadDoc(oss, docFileName);
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //设置背景半透明
        LawUtils.backgroundAlpha(this, 0.4f);

        //popupWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CustomtemplateActivity.this, 1.0f);
            }
        });
        if (!SoftKeyboardUtils.isSoftShowing(this)) SoftKeyboardUtils.showSoftKeyboard(this);
    }

}
