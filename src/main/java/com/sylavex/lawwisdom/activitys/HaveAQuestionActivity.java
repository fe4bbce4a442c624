/*
 * Lets the user submit a question with a title, content and optional picture attachments through
 * HaveAQuestionPersenter, and handles the presenter's callbacks on the UI thread. initData reads
 * the intent extras and attaches adapters to the empty typeData and picPaths lists, which later
 * code fills in place. Picked images are scaled and added to picPaths. On commit with pictures,
 * the files returned by FTPUtils.generalThumbnail are uploaded to OSS, and the collected object
 * keys are joined into a comma list for commitQuestion. Without pictures, commitQuestion is called
 * at once with an empty key list. The upload callbacks share number and fileList, guarded by the
 * activity's own lock.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.HaveAQuestionView;
import com.sylavex.lawwisdom.adapters.HorizontalListViewAdapter;
import com.sylavex.lawwisdom.adapters.SpinnerAdapter;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.model.bean.QuestionTypeBean;
import com.sylavex.lawwisdom.model.bean.RowsItemBean;
import com.sylavex.lawwisdom.presenter.HaveAQuestionPersenter;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.UriGetPathUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交问题
 */

public class HaveAQuestionActivity extends MvpActivity<HaveAQuestionPersenter> implements HaveAQuestionView, View.OnClickListener, OSSProgressCallback<PutObjectRequest> {
    /**
     * Request code for the gallery pick started from the attachment view and matched in
     * onActivityResult.
     */
    private static final int IMAGE = 1;


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.sp_type)
    Spinner typeSP;
    @BindView(R.id.et_title)
    EditText titleET;
    @BindView(R.id.et_content)
    EditText contentET;
    @BindView(R.id.hv_image_list)
    HorizontalListView horizontalListView;
    @BindView(R.id.lay_attachment)
    RelativeLayout attachmentLAY;

    @BindView(R.id.tv_cancel)
    TextView cancelTV;
    @BindView(R.id.tv_commit)
    TextView commitTV;

    @BindView(R.id.tv_type)
    TextView typeTV;

    QuestionTypeBean questionTypeBean;
    SpinnerAdapter spinnerAdapter;
    HorizontalListViewAdapter horizontalListViewAdapter;

    /**
     * Paths of the scaled picked images, shown by horizontalListViewAdapter and passed to
     * commitQuestion.
     */
    ArrayList<String> picPaths;
    /**
     * Updated by the spinner's selection listener, and set to the first type row when types load.
     */
    RowsItemBean currentRowsitem;
    /**
     * Backing list of spinnerAdapter; it is mutated in place, never reassigned after initData.
     */
    List<RowsItemBean> typeData;

    private int type;
    /**
     * Read from the launching intent and passed unchanged into commitQuestion.
     */
    private String vlabs;

    /**
     * Count of successful upload callbacks in the current batch; reset under the activity lock at
     * the start of each commit and after the batch is submitted.
     */
    private int number;
    /**
     * Uploaded non-thumbnail object keys, joined into the paths string sent to commitQuestion.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Object keys of uploaded thumbnails, kept across commits for the life of this activity
     * instance.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.have_a_question_layout);
        // Binding must run before initView, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
        initData();
    }

    void initView() {
        attachmentLAY.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
        commitTV.setOnClickListener(this);

        typeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes typeData, the same list the spinner adapter was built on.
                currentRowsitem = typeData.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        vlabs = intent.getStringExtra("vlabs");
        String typeStr = intent.getStringExtra("typeStr");
        typeTV.setText(typeStr);

        typeData = new ArrayList<>();
        picPaths = new ArrayList<>();

        horizontalListViewAdapter = new HorizontalListViewAdapter(this, picPaths);
        horizontalListView.setAdapter(horizontalListViewAdapter);

        spinnerAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, typeData);
        typeSP.setAdapter(spinnerAdapter);
    }

    @Override
    protected HaveAQuestionPersenter createPresenter() {
        return new HaveAQuestionPersenter(this, this);
    }

    @Override
    public void getQuestionTypeFail(final String error) {
        // UI work is posted with runOnUiThread so the dialog and toast are touched on the main
        // thread, whichever thread calls back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(HaveAQuestionActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void getQuestionTypeSuccess(final QuestionTypeBean questionTypeBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HaveAQuestionActivity.this.questionTypeBean = questionTypeBean;
                disDialog();
                // Cleared and refilled in place so the list object handed to SpinnerAdapter in
                // initData is the one updated before notifyDataSetChanged.
                typeData.clear();
                typeData.addAll(HaveAQuestionActivity.this.questionTypeBean.rows);
                spinnerAdapter.notifyDataSetChanged();
                // Preselects the first type to match the spinner's default position; an empty
                // result leaves currentRowsitem unchanged.
                if (questionTypeBean.rows.size() > 0) {
                    currentRowsitem = questionTypeBean.rows.get(0);
                }
                Intent i = new Intent();
                setResult(RESULT_OK, i);
            }
        });
    }

    @Override
    public void commitSuccess(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(HaveAQuestionActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                Intent i = new Intent();
                // RESULT_OK lets the caller of startActivityForResult see a successful submit
                // before cancel() finishes this screen.
                setResult(RESULT_OK, i);
                cancel();
            }
        });
    }

    void cancel() {
        finish();
    }

    @Override
    public void commitFail(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(HaveAQuestionActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE:
                if (resultCode == RESULT_OK) {
                    // 获取被选择的图片信息
                    if (data != null) {
                        // 获取图片的绝对路径
                        String path = UriGetPathUtils.getPath(HaveAQuestionActivity.this, data.getData());
                        // A picked item whose resolved path has no file on disk is rejected with a
                        // toast and never added.
                        if (!new File(path).exists()) {
                            AvToast.makeText(getApplicationContext(), "文件不存在");
                            return;
                        }

                        // 压缩后加入列表显示
                        File picFile = Utils.scal(path);
                        // The scaled file's path, not the original, is listed and later handed to
                        // thumbnail generation and commitQuestion.
                        picPaths.add(picFile.getAbsolutePath());
                        horizontalListViewAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Reads the MediaStore DATA column for uri; returns null when the query yields no row.
     */
    public String getRealPathFromURI(Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            result = cursor.getString(column_index);
        }
        cursor.close();
        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_attachment:
                // Opens the gallery picker; its result comes back to onActivityResult under IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), IMAGE);
                break;
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * Validates input, then either submits directly or uploads attachments first and submits from
     * the last successful upload callback.
     */
    void commit() {
        final String title = titleET.getText().toString();
        final String content = contentET.getText().toString();
        final StringBuilder paths = new StringBuilder();
        // Empty title or content stops the submit before any network check or upload.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            Toast.makeText(this, "标题和问题内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetWorkUtils.checkEnable(this)) {
            CustomToast.showToast(this,"暂无网络连接");
            return;
        }
        {
            if (picPaths != null && picPaths.size() > 0) {
                showDialog();
                // Resets the batch counters under the same lock the upload callbacks take, so a
                // callback cannot interleave with the reset.
                synchronized (this) {
                    number = 0;
                    fileList.clear();
                }
                final ArrayList thumbnailFiles = FTPUtils.generalThumbnail(picPaths);
                // Collects uploaded thumbnail keys, posted in a DeleFileBean after the question is
                // submitted.
                final ArrayList<String> deletePath = new ArrayList<>();
                // Uploads under the current user's court id; this activity is also passed as the
                // progress callback.
                FTPUtils.OSSForIdNoThumbnailProgress(thumbnailFiles, this, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        synchronized (HaveAQuestionActivity.this) {
                        // Each non-thumbnail key enters fileList once, so a repeated callback for
                        // the same key does not duplicate it in the submitted list.
                        if (!request.getObjectKey().contains("thumbnail_")&&!fileList.contains(request.getObjectKey()))
                        fileList.add(request.getObjectKey());

                        // When this key is already recorded as a thumbnail, the last recorded
                        // thumbnail key is appended to fileList.
                        if (thumbnailList.contains(request.getObjectKey()))
                            fileList.add(thumbnailList.get(thumbnailList.size()-1));

                        if (request.getObjectKey().contains("thumbnail_")&&!thumbnailList.contains(request.getObjectKey()))
                            thumbnailList.add(request.getObjectKey());

                        if (request.getObjectKey().contains("thumbnail_"))
                            deletePath.add(request.getObjectKey());


                        // Only successes advance number, so the submit runs once the success count
                        // reaches the size of thumbnailFiles.
                        number++;
                        if (number >= thumbnailFiles.size()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fileList!=null){
                                    // Joins keys with commas: fileList [a, b, c] gives n = 3 and
                                    // commas after i = 0 and 1 only, producing "a,b,c".
                                    int n = fileList.size();
                                    for (int i = 0; i < n; i++) {
                                        String path = fileList.get(i);
                                        paths.append(path);
                                        if (i != n - 1) {
                                            paths.append(",");
                                        }
                                    }
                                        if (paths.toString().endsWith(",")) {
                                            paths.deleteCharAt(paths.length() - 1);
                                        }}
                                    // picPaths carries the local scaled files and paths carries
                                    // the uploaded keys; both go to the presenter along with
                                    // vlabs.
                                    mvpPresenter.commitQuestion(picPaths, "", "", title, content, paths.toString(), vlabs);
                                    EventBus.getDefault().post(new DeleFileBean(deletePath));
                                    // Counters are cleared after the submit so the next batch
                                    // starts from zero.
                                    synchronized (HaveAQuestionActivity.this) {
                                        number=0;
                                        fileList.clear();
                                    }
                                }
                            });
                        }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // A failed upload is not counted in number, so that batch never reaches
                        // commitQuestion; the dialog is closed and the next submit resets the counts.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                disDialog();
                                Toast.makeText(HaveAQuestionActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

            } else {
                // With no pictures, paths is still empty, so the presenter gets an empty key
                // string.
                mvpPresenter.commitQuestion(picPaths, "", "", title, content, paths.toString(), vlabs);
            }
        }
    }


    /**
     * Required by OSSProgressCallback; upload progress is not displayed.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

    }

}
