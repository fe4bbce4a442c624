/*
 * Collects a feedback text and optional file attachments for one item, sends them as a multipart
 * request, and returns to MainAc on success. initView copies the launching Intent's extras into
 * fields. The page extra decides whether sureFankui goes to the DubanApi call or to one of two
 * YqDetailApi calls, which status then picks between. Picked files are kept as paths:
 * onActivityResult resolves the chooser result into mFiles, UploadFileAdapter shows that list, and
 * files2Parts turns the paths into upload parts when the form is sent. Both send paths show the
 * loading dialog and close it on completion or error; on error they show the exception message in
 * a dialog.
 */
package net.melvono.yq.ui.feedback;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.DubanApi;
import net.melvono.yq.network.api.YqDetailApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.activity.MainAc;
import net.melvono.yq.ui.feedback.adapter.UploadFileAdapter;
import net.melvono.yq.utils.Dialog;
import net.melvono.yq.utils.FileUtil;
import net.melvono.yq.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FankuiActivity extends BaseActivity {
    private String mId;
    private AppCompatEditText editText;
    private String page = "";
    private boolean isDuban;
    /**
     * Boxed, but set from an extra that defaults to true just before the visibility check unboxes
     * it.
     */
    private Boolean upload_file_is_show;
    private TextView sureFankui, tv_upload;
    /**
     * Sent as the version form field. When the Intent has no version extra it is -1, and the text
     * "-1" is sent.
     */
    private int version;
    private TextView tvTitle;
    /**
     * superviseId comes from the "courtId" extra and is sent only by dubanFankui; status only
     * chooses the endpoint in fankui.
     */
    private String superviseId, status;

    private UploadFileAdapter mAdapter;
    private RecyclerView rv_files;
    /**
     * Absolute paths of the picked attachments. The adapter is built over this same list, so every
     * change here is followed by a notify call that refreshes the rows.
     */
    private List<String> mFiles = new ArrayList<>();
    /**
     * Passed to the chooser and checked again in onActivityResult, so only this screen's pick
     * result is handled.
     */
    private final int REQUEST_CODE = 8;
    private boolean isAdvance;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fankui;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //是、否显示上传附件按钮
        upload_file_is_show = getIntent().getBooleanExtra("是否显示上传附件按钮", true);
        mId = getIntent().getStringExtra("id");
        page = getIntent().getStringExtra("page");
        //督办状态用
        status = getIntent().getStringExtra("status");
        //督办id
        superviseId = getIntent().getStringExtra("courtId");
        //版本号，更新督办信息用
        version = getIntent().getIntExtra("version", -1);

        tv_upload = findViewById(R.id.tv_upload);
        rv_files = findViewById(R.id.rv_files);

        editText = findViewById(R.id.et_fankui);
        editText.setHint("请输入反馈信息");
        sureFankui = findViewById(R.id.sureFankui);
        tvTitle = findViewById(R.id.title);
        isAdvance = getIntent().getBooleanExtra("isAdvance", false);
        // Any page value containing "db_", for example "db_list", sends submissions through
        // dubanFankui and changes the title. A missing extra gives null, which the null check
        // leaves on the default path.
        if (page != null && page.contains("db_")) {
            this.isDuban = true;
            tvTitle.setText("督办反馈");
        }
        sureFankui.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FankuiActivity.this.sureFankui();
            }
        });
        tv_upload.setVisibility(upload_file_is_show ? View.VISIBLE : View.GONE);
        tv_upload.setOnClickListener(view -> openDirChooseFile());
        mAdapter = new UploadFileAdapter(mFiles);

        // Child clicks come from the tv_del view that the adapter registers. Removing the entry
        // from mFiles before notifyItemRemoved keeps the position valid, and it also drops the
        // file from the next upload.
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            mFiles.remove(position);
            mAdapter.notifyItemRemoved(position);
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_divider));
        rv_files.addItemDecoration(decoration);
        rv_files.setLayoutManager(manager);
        rv_files.setAdapter(mAdapter);
    }

    public void openDirChooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        String[] mimetypes = {
                "application/pdf",//pdf
                "image/jpeg",//jpeg
                "image/png",//png
        };
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "请选择需要上传的附件"), REQUEST_CODE);
    }

    public void back(View view) {
        finish();
    }

    public void back2(View view) {
        finish();
    }

    /**
     * Only empty text is rejected; text made only of spaces has a nonzero length and is sent.
     */
    public void sureFankui() {
        String str = this.editText.getText().toString();
        if (str.length() > 0) {
            if (this.isDuban) {
                dubanFankui(str);
            } else {
                fankui(str);
            }
        } else {
            Toast.makeText(this, "反馈信息不能为空", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the text, superviseId, yqId and version as multipart text fields, plus every picked
     * file under the part name "files". onNext ignores the body; success is handled in onComplete,
     * which closes the dialog and leaves through goMain.
     */
    private void dubanFankui(String data) {
        this.loadingDialog.show();
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("operationExplain", RequestBody.create(MediaType.parse("multipart/form-data"), data));
        params.put("superviseId", RequestBody.create(MediaType.parse("multipart/form-data"), this.superviseId));
        params.put("yqId", RequestBody.create(MediaType.parse("multipart/form-data"), this.mId));
        // Converts the int to text, e.g. version 3 is sent as "3".
        params.put("version", RequestBody.create(MediaType.parse("multipart/form-data"), version + ""));
        NetWorkManager.getRetrofit().create(DubanApi.class).feedback(this.mBean.getToken(), params, files2Parts("files"))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<String>() {
                    public void onComplete() {
                        FankuiActivity.this.loadingDialog.close();
                        FankuiActivity.this.goMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        FankuiActivity.this.loadingDialog.close();
                        String message = e.getMessage();
                        Dialog.showNoPermissionDialog(message, FankuiActivity.this.mContext);
                    }

                    public void onNext(String s) {
                    }

                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Builds the same form as dubanFankui but without superviseId. A null or any other status goes
     * to api.fankui; equals is called on the literal, so a null status cannot throw.
     */
    private void fankui(String data) {
        this.loadingDialog.show();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("operationExplain", RequestBody.create(MediaType.parse("multipart/form-data"), data));
        map.put("yqId", RequestBody.create(MediaType.parse("multipart/form-data"), this.mId));
        map.put("version", RequestBody.create(MediaType.parse("multipart/form-data"), version + ""));
        YqDetailApi api = NetWorkManager.getRetrofit().create(YqDetailApi.class);
        // 状态为01、02时走确认反馈接口
        ("01".equals(status) || "02".equals(status)
                ? api.confirm_to_mimmediately_feedback(this.mBean.getToken(), map, files2Parts("files"))
                : api.fankui(this.mBean.getToken(), map, files2Parts("files")))
                .compose(ResponseTransformer.handleResult()).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<String>() {
            @Override
            public void onComplete() {
                FankuiActivity.this.loadingDialog.close();
                FankuiActivity.this.goMain();
            }

            @Override
            public void onError(Throwable e) {
                FankuiActivity.this.loadingDialog.close();
                String str = e.getMessage();
                Dialog.showNoPermissionDialog(str, mContext);
            }

            @Override
            public void onNext(String s) {
            }

            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * Finishing after starting MainAc removes this form from the back stack, so pressing back does
     * not return to the form that was just sent.
     */
    private void goMain() {
        ToastUtil.showLong(this, "操作成功");
        Intent intent = new Intent(this, MainAc.class);
        startActivity(intent);
        finish();
    }


    /**
     * @param requestCode 请求码，
     *                    * @param resultCode   返回码，RESULT_OK = -1;RESULT_CANCEL = 0;
     *                    * @param data         返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for REQUEST_CODE with RESULT_OK are handled; a cancelled pick changes
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // A multi-selection arrives as ClipData and a single pick as getData, so both shapes
            // are read.
            if (data.getClipData() != null) {
                //多选
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    int itemCount = clipData.getItemCount();
                    for (int i = 0; i < itemCount; ++i) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        String path = null;
                        try {
                            // Each URI is turned into a file path by FileUtil.getPath. Any
                            // exception is caught, including the NullPointerException from
                            // trimming a null path, so that one item is skipped and the rest are
                            // still added.
                            path = FileUtil.getPath(this, uri);
                            path = path.trim();
                            mFiles.add(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // One notifyDataSetChanged after the loop refreshes every newly added row at
                    // once.
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                //单选
                Uri data1 = data.getData();
                String path;
                try {
                    // A single pick follows the same resolve, trim and add steps, and the list is
                    // refreshed only when the add succeeds.
                    path = FileUtil.getPath(this, data1);
                    path = path.trim();
                    mFiles.add(path);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds one part per entry of mFiles, in list order and under partName; with no files the
     * list is empty. The upload name is the text after the last '/', trimmed and URL-encoded as
     * UTF-8, e.g. "/sdcard/Download/a b.pdf" gives "a+b.pdf". Each body reads the file at the full
     * path when the request is written.
     */
    public List<MultipartBody.Part> files2Parts(String partName) {
        List<MultipartBody.Part> parts = new ArrayList<>(mFiles.size());
        for (String mFile : mFiles) {
            String filename = mFile.substring(mFile.lastIndexOf('/') + 1);
            filename = filename.trim();
            File file = new File(mFile);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = null;
            try {
                part = MultipartBody.Part.createFormData(partName, URLEncoder.encode(filename, "UTF-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parts.add(part);
        }
        return parts;
    }

}
