/*
 * Screen for creating, viewing, editing or deleting a case note made of up to 500 characters of
 * text and up to nine media attachments. With a "noteId" extra it loads the note's text and
 * attachment paths from the server read-only, and offers an edit button only when the "judgeId"
 * extra matches the logged-in user's id. Photo, audio, video and local-file pickers return paths
 * through onActivityResult into prevImages, which the grid adapter shows. Saving goes through
 * commitNote: local files are first uploaded to object storage via FTPUtils, then saveNote adds a
 * new note or editSave updates an existing one, and a new note with no case identifier is then
 * bound to a case the user picks.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.NoteMediaAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.AddCaseNoteBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NoteDetailsBean;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.takevideo.VideoCameraActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also serves as the upload progress listener handed to FTPUtils, so each progress report of a
 * running upload lands in onProgress and moves mProgressDialog.
 */
public class AddCaseNoteActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.et_note_content)
    EditText etNoteContent;
    @BindView(R.id.rg_note_media)
    RecyclerView rgNoteMedia;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_edit_save)
    TextView tvEditSave;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.ll_edit_state)
    LinearLayout llEditState;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.ll_add_media)
    LinearLayout llAddMedia;
    /**
     * Same object as this; kept so it can be cast to FragmentActivity for PermissionX and passed
     * as the Context of dialogs and intents.
     */
    private Context mContext;
    /**
     * Shared by the audio, video and local-file launches; each launch overwrites it before use.
     */
    private Intent intent;
    /**
     * Request codes that onActivityResult uses to tell the pickers' results apart.
     */
    private static final int FLAG_CHOOSE_IMG = 1002;
    private static final int TAKE_IMAGE = 1007;
    private static final int TAKE_VIODE = 1017;
    private static final int TAKE_AUDIO = 1003;
    private NoteMediaAdapter aImageAdapter;
    /**
     * Attachment list passed to the adapter; server files are stored as Constants.HTTPIMAGEURL
     * plus their key and new files as plain local paths, and uploadToFTP tells them apart by that
     * prefix.
     */
    private ArrayList<String> prevImages = new ArrayList<String>();
    /**
     * Whether tapping an attachment's delete icon removes it; true for a new note, false for an
     * existing note until the edit button is pressed.
     */
    private boolean isDel = true;
    /**
     * Null for a new note; whether it is empty decides between saveNote and editSave.
     */
    private String noteId;
    private String ajbs;//案件标识
    /**
     * Count of uploads finished in the current batch, compared with the batch size to know when
     * all are done.
     */
    private int number;//已上传的数量
    /**
     * Set by the progress dialog's cancel button; checked when the last upload finishes so the
     * note is not saved.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Server keys that will be joined into the note's filePath; holds both kept server files and
     * newly uploaded objects.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private MaterialDialog mProgressDialog;
    /**
     * Id returned when a note without a case is added, kept across the case-picker round trip so
     * bindCaseNote can use it.
     */
    private String bindNoteId;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_add_note);
        // Views must be bound before initView and initAdapter read them.
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        mContext = this;
        // initView may start getCaseDetails and sets up the edit button, and both later use
        // aImageAdapter, which initAdapter creates on the next line.
        initView();
        initAdapter();
        // From here on each change to the field is clamped to 500 characters and counted.
        etNoteContent.addTextChangedListener(watcher);
    }

    private void initView() {
        // Logged-in user's id, compared with the "judgeId" extra to decide who may edit.
        String judgeId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        if (getIntent().hasExtra("noteId")) {
            noteId = getIntent().getStringExtra("noteId");
            isDel = false;
            getCaseDetails(noteId);
            // An existing note opens read-only: save button, media bar and counter hidden, text
            // and media buttons disabled.
            changeEditState(false);
            //只有创建便签的人才可以修改
            if (getIntent().hasExtra("judgeId")) {
                // The edit menu appears only when the extra is non-empty and equals the current
                // user's id.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("judgeId")) && judgeId.equals(getIntent().getStringExtra("judgeId"))) {
                    topView.setRightMenuRes(R.drawable.e_icon_edit);
                    // Pressing edit unlocks the text and media buttons, re-enables attachment
                    // deletion and redraws the list so the delete icons reflect it, then shows
                    // llEditState.
                    topView.setRightMenuListener(view -> {
                        changeEditState(true);
                        isDel = true;
                        aImageAdapter.notifyDataSetChanged();
                        llEditState.setVisibility(View.VISIBLE);
                    });
                }
            } else {
                // Reached only when no "judgeId" extra was passed; attachments stay locked.
                CustomToast.showToast("不是创建人，无法更改当前便签");
                isDel = false;
            }

        }
        if (getIntent().hasExtra("ajbs")) {
            ajbs = getIntent().getStringExtra("ajbs");
        }
        // Each button emits only its first click per two seconds, so a double tap does not submit
        // or delete twice; addDisposable keeps the subscriptions so BaseActivity can dispose them.
        addDisposable(RxView.clicks(tvSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                  commitNote();
                }));
        // The edit-state save uses the same commitNote path; noteId decides whether it adds or
        // updates.
        addDisposable(RxView.clicks(tvEditSave)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    commitNote();
                }));
        addDisposable(RxView.clicks(tvDelete)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                  deleteNote();
                }));
    }

    /**
     * 获取便签详情
     */
    private void getCaseDetails(String noteId) {
        // The loading dialog stays up until either callback closes it.
        showDialog();
        String url = ExecuteConstants.GET_CASE_COMMENT_BY_ID +
                "?id=" + noteId;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<NoteDetailsBean>() {
            @Override
            public void onSuccess(NoteDetailsBean object) {
                disDialog();
                if (object != null) {
                    // An empty comment leaves the field blank; otherwise the text is shown.
                    if (TextUtils.isEmpty(object.getData().getCaseComment())) {
                        etNoteContent.setText("");
                    } else {
                        etNoteContent.setText(TextMessageUtils.textIsNotNull(object.getData().getCaseComment()));
                    }
                    // The comma-joined filePath is split by LawUtils and each key is prefixed with
                    // HTTPIMAGEURL, so "a.jpg" becomes HTTPIMAGEURL + "a.jpg" and uploadToFTP
                    // later treats it as already stored.
                    List<String> imagePath = LawUtils.getListFormStr(object.getData().getFilePath());
                    ArrayList<String> tempList = new ArrayList<>();
                    for (String filePath : imagePath) {
                        tempList.add(Constants.HTTPIMAGEURL + filePath);
                    }
                    // Added to the list the adapter was given, then the adapter is told to redraw.
                    prevImages.addAll(tempList);
                    aImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // On failure only the dialog closes; the screen stays empty.
                disDialog();
            }
        }, NoteDetailsBean.class);
    }

    /**
     * 更改编辑状态
     */
    private void changeEditState(boolean bool) {
        // tvSave is hidden in both states; an existing note is saved through tvEditSave instead.
        tvSave.setVisibility(View.GONE);
        // true shows the media bar and counter and enables input; false hides and disables them.
        llAddMedia.setVisibility(bool ? View.VISIBLE : View.GONE);
        tvTextNum.setVisibility(bool?View.VISIBLE:View.GONE);
        etNoteContent.setEnabled(bool);
        etNoteContent.setFocusableInTouchMode(bool);
        addAudio.setEnabled(bool);
        addLocal.setEnabled(bool);
        addPhoto.setEnabled(bool);
        addVideo.setEnabled(bool);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        aImageAdapter = new NoteMediaAdapter(AddCaseNoteActivity.this, R.layout.item_attachment_layout, prevImages);
        // Attachments are laid out in four columns.
        rgNoteMedia.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rgNoteMedia.setAdapter(aImageAdapter);
        rgNoteMedia.setHasFixedSize(true);
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removal works only while isDel is true; setNewData with the same list
                        // refreshes the grid, so deleting position 2 of 5 leaves 4 items.
                        if (isDel) {
                            prevImages.remove(position);
                            aImageAdapter.setNewData(prevImages);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch runs only on RESULT_OK; photo and video paths are added only when the extra
        // is present.
        if (requestCode == TAKE_IMAGE && resultCode == RESULT_OK) {
            if (data.getStringExtra("take_photo") != null)
                prevImages.add(data.getStringExtra("take_photo"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == TAKE_AUDIO && resultCode == RESULT_OK) {
            // The recorder returns its file path as a single string under "IMG_LIST".
            prevImages.add(data.getStringExtra("IMG_LIST"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == TAKE_VIODE && resultCode == RESULT_OK) {
            if (data.getStringExtra("take_video") != null)
                prevImages.add(data.getStringExtra("take_video"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == FLAG_CHOOSE_IMG && resultCode == RESULT_OK) {
            // The local picker returns a list of paths, all of which are appended.
            ArrayList<String> dataBean = data.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(dataBean);
            aImageAdapter.setNewData(prevImages);
        } else if (resultCode == RESULT_OK && requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
            caseBean = data.getParcelableExtra("caseInfo");
            bindCaseNote(caseBean.getId(),caseBean.getAnhao(),bindNoteId);
        }
    }

    /**
     * tv_save also reaches this method but falls to the default branch and does nothing here.
     */
    @OnClick({R.id.add_photo, R.id.add_audio, R.id.add_video, R.id.add_local, R.id.tv_save})
    public void onViewClicked(View view) {
        // Checked before any picker opens, so with nine attachments none of the buttons launches
        // anything.
        if (prevImages.size() >= 9) {
            CustomToast.showToast("最多支持添加9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_photo:
                // Each capture path first asks for its permissions and launches only when all are
                // granted, otherwise a permission toast is shown.
                PermissionX.init((FragmentActivity) mContext).permissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(AddCaseNoteActivity.this, FastCameraActivity.class);
                                intent.putExtra("isBack", true);//后置摄像头
                                startActivityForResult(intent, TAKE_IMAGE);

                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });


                break;
            case R.id.add_audio:
                PermissionX.init(this).permissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intent = new Intent();
                                // The recorder writes to test.m4a in the cache folder and is told
                                // not to upload the file itself.
                                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                                intent.putExtra("is_upload_osss", false);//是不是 关闭 自动上传 OSSS 服务器
                                intent.setClass(AddCaseNoteActivity.this, NewRecoderActivity.class);
                                startActivityForResult(intent, TAKE_AUDIO);
                            } else {
                                Toast.makeText(AddCaseNoteActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.add_video:
                PermissionX.init((FragmentActivity) mContext).permissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intent = new Intent(AddCaseNoteActivity.this, VideoCameraActivity.class);
                                intent.putExtra("isBack", true);//后置摄像头
                                startActivityForResult(intent, TAKE_VIODE);

                            } else {
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
            case R.id.add_local:
                intent = new Intent(AddCaseNoteActivity.this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The picker's limit is what remains of Constants.MAXPICSELECT, so with 4
                // attachments it may return at most MAXPICSELECT − 4.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, FLAG_CHOOSE_IMG);
                break;
            default:
                break;
        }
    }

    /**
     * 删除便签
     */
    private void deleteNote() {
        showDialog();
        // Sends both the note id and the case identifier.
        String url = ExecuteConstants.REMOVE_BY_ID + "?id=" + noteId + "&ajbs=" + ajbs;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean object) {
                disDialog();
                // The screen closes only when the server returns code 0; otherwise it stays open
                // with the dialog closed.
                if (object.getCode() == 0) {
                    CustomToast.showToast("删除成功");
                    finish();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * 提交便签
     */
    private void commitNote() {
        // Requires trimmed text or at least one attachment; whitespace-only text with no
        // attachments shows a toast.
        if (!TextUtils.isEmpty(etNoteContent.getText().toString().trim()) || prevImages.size() > 0) {
            // Any attachment goes through uploadToFTP, which itself picks saveNote or editSave
            // once the uploads finish; text-only notes are sent directly.
            if (prevImages.size() > 0) {
                uploadToFTP(prevImages);
            } else if (TextUtils.isEmpty(noteId)) {
                saveNote(prevImages);
            } else {
                editSave(prevImages);
            }
        } else
            CustomToast.showToast("请至少输入一项内容");
    }

    /**
     * 编辑
     */
    private void editSave(ArrayList<String> images) {
        showDialog();
        String noteContent = etNoteContent.getText().toString().trim();
        // Paths are joined with commas, so ["a","b","c"] gives "a,b,c" and an empty or null list
        // gives "".
        StringBuilder sb = new StringBuilder();
        if (images != null && images.size() > 0) {
            int size = images.size();
            for (int i = 0; i < size; i++) {
                sb.append(images.get(i));
                if (i != size - 1) {
                    sb.append(",");
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("caseComment", noteContent);
        // Only the note id, text and files are sent; the case link is not changed here.
        map.put("id", noteId);
        map.put("filePath", sb.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.EDIT_CASE_COMMENT, map, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean object) {
                disDialog();
                // Closes the screen only on code 0.
                if (object.getCode() == 0) {
                    CustomToast.showToast("修改成功");
                    finish();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * 保存
     */
    private void saveNote(ArrayList<String> images) {
        showDialog();
        String noteContent = etNoteContent.getText().toString().trim();
        // The note is recorded under the logged-in user's id.
        String judgeId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        StringBuilder sb = new StringBuilder();
        if (images != null && images.size() > 0) {
            int size = images.size();
            for (int i = 0; i < size; i++) {
                sb.append(images.get(i));
                if (i != size - 1) {
                    sb.append(",");
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("caseComment", noteContent);
        // ajbs may be null or empty when the screen was not opened from a case.
        map.put("anjianbiaoshi", ajbs);
        map.put("judge_id", judgeId);
        map.put("filePath", sb.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADD_CASE_COMMENT, map, new BeanCallBack<AddCaseNoteBean>() {
            @Override
            public void onSuccess(AddCaseNoteBean object) {
                disDialog();
                // A successful add without a case keeps the new id and opens CaseSearchActivity in
                // selection mode; its result comes back through onActivityResult to bindCaseNote.
                if (object.getCode() == 0 && TextUtils.isEmpty(ajbs)) {
                    bindNoteId = object.getData().getId();
                    Intent intent = new Intent(mContext, CaseSearchActivity.class);
                    intent.putExtra("isSelected",true);
                    intent.putExtra("isCaseNode",true);
                    startActivityForResult(intent,NormalWorkBenchFragment.CASE_SELECT_CODE);
                } else {
                    // Any other result, including an error code or a note that already has a case,
                    // shows the server message and closes the screen.
                    CustomToast.showToast(object.getMsg());
                    finish();
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, AddCaseNoteBean.class);
    }


    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // The multiplication is done in long before the cast, e.g. 512 of 2048 bytes gives 100 *
        // 512 / 2048 = 25.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);


    }

    /**
     * 业务上传
     */
    void uploadToFTP(final ArrayList<String> datas) {
        // Per-batch state is reset so counts and keys from an earlier save do not leak in.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        PLog.d(datas.toString());
        final ArrayList<String> uploadVideoList = new ArrayList<>();

        // Entries with the HTTPIMAGEURL prefix are already stored and go back to their key, e.g.
        // HTTPIMAGEURL + "x.jpg" becomes "x.jpg"; all others are local paths to upload.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).contains(Constants.HTTPIMAGEURL)) {
                String fileName = datas.get(i).replace(Constants.HTTPIMAGEURL, "");
                fileList.add(fileName);
            } else {
                uploadVideoList.add(datas.get(i));
            }
        }


        PLog.d(datas.toString());
        PLog.d(fileList.toString()+"-----"+uploadVideoList.toString());
        // The progress dialog is needed only when something must be uploaded.
        if (uploadVideoList.size() > 0) {
            // The dialog is built only once per screen; later uploads reuse the same instance and
            // show it again.
            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(this)
                        .title("上传进度")
                        .progress(false, 100)
                        .positiveText("取消")
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                switch (which) {
                                    case POSITIVE:
                                        // Cancel only sets the flag and closes the dialog; the
                                        // completion handler checks it and skips saving.
                                        isDeleteUpdata = true;//结束掉上传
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
            mProgressDialog.show();
            // Reset to zero because a reused dialog still shows the last batch's progress.
            mProgressDialog.setProgress(0);
        }else{
            // Nothing new to upload, so the note is saved at once with the kept server keys.
            if (TextUtils.isEmpty(noteId)) {
                saveNote(fileList);
            } else {
                editSave(fileList);
            }
        }

        // Uploads the local files, passing the user's court id, with this activity as progress
        // listener and the callback below for each finished object.
        FTPUtils.OSSForIdNoThumbnailProgress(uploadVideoList, this,
                ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), AddCaseNoteActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                        // Results are handled on the UI thread so fileList, number and the dialog
                        // are only touched there.
                        AddCaseNoteActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AddCaseNoteActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each finished upload adds its object key to the keys of
                                        // the kept server files.
                                        fileList.add(request.getObjectKey());
                                        request.getCallbackParam();
                                        number++;
                                        // With 2 kept keys and 3 local files, fileList holds 5
                                        // keys after the third callback and number reaches 3,
                                        // which triggers the save.
                                        if (number >= uploadVideoList.size()) {
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                            if (!isDeleteUpdata) {
                                                if (TextUtils.isEmpty(noteId)) {
                                                    saveNote(fileList);
                                                } else {
                                                    editSave(fileList);
                                                }
                                            }
                                            // saveNote and editSave join the list into a string
                                            // before returning, so clearing it afterwards does not
                                            // change the request.
                                            number = 0;
                                            fileList.clear();
                                        }
                                    }
                                });
                            }
                        });

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Shows the client error message when present, otherwise the service one.
                        CustomToast.showToastMultipleClicks(clientException != null ? clientException.getMessage() : serviceException.getMessage());
                    }
                });
    }

    /**
     * 绑定案件
     */
    private void bindCaseNote(String caseId,String anhao,String caseNoteId){
        showDialog();
        // Links the note to the case by its id as ajbs, its case number anhao and the note id.
        String url = ExecuteConstants.COMMENT_BIND_CASE+
                "?ajbs="+caseId
                +"&anhao="+anhao
                +"&id="+caseNoteId;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean object) {
                disDialog();
                // Shows the server message and closes the screen only on code 0.
                if (object.getCode()==0){
                    CustomToast.showToast(object.getMsg());
                    finish();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        },ExecuteBaseBean.class);
    }

    /**
     * Keeps the note text at no more than 500 characters and shows the count.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting up to 520 characters deletes 500 to 520; the delete triggers this method
            // again with length 500, which deletes nothing more.
            if (s.length()>500)
                s.delete(500,s.length());
            // Counter reads as current length over the 500 limit, e.g. "120/500".
            tvTextNum.setText(s.length()+"/500");
        }
    };
}
