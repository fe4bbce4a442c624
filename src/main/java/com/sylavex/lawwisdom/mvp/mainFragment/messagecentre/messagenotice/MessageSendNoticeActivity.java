/*
 * Collects a notice's recipients, theme, body and attachments and sends them through the
 * presenter's sendNotice. Recipients are kept in two lists, individual users and selected courts;
 * both can be seeded from the launching intent and are then extended by results from
 * AddNoticeActivity. Attachments build up in mediaList from the file picker and camera screens.
 * The top bar's right text checks the input, then either sends at once when there are no
 * attachments, or first uploads them with FTPUtils and sends only after enough upload callbacks
 * have arrived. On success it posts a MessageNoticeListBean on EventBus and finishes.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.SendFileActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExecuteMessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtBean;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.ScrollGridView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：执行的消息公告new
 */

public class MessageSendNoticeActivity extends MvpActivity<MessageNoticePresent> implements MessageNoticeView, OSSProgressCallback<PutObjectRequest> {

    private static final String TAG = "MessageSendNoticeActivity";

    @BindView(R.id.top_view)
    TopViewRightTextLayout topView;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.iv_add_notice_uesr)
    ImageView ivAddNoticeUesr;
    /**
     * Comma-joined getCourtId of each selected user, rebuilt from scratch right before every send.
     */
    private StringBuilder receives;
    /**
     * Comma-joined "court*type" entries for the selected courts, rebuilt right before every send.
     */
    private StringBuilder receiveOffices;
    @BindView(R.id.et_theme_content)
    EditText etThemeContent;
    @BindView(R.id.tv_theme_title)
    TextView tvThemeTitle;
    @BindView(R.id.et_notice_content)
    EditText etNoticeContent;

    /**
     * Request code for AddNoticeActivity, matched in onActivityResult to merge the returned
     * recipients.
     */
    private final int requsetNoticeUserCode = 234;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_icon_file)
    TextView tvIconFile;
    @BindView(R.id.iv_icon_photo)
    TextView ivIconPhoto;
    @BindView(R.id.iv_icon_camera)
    TextView ivIconCamera;
    @BindView(R.id.didive_line)
    View didiveLine;
    @BindView(R.id.sg_notice_selected)
    ScrollGridView sgNoticeSelected;
    private SelectedNoticeAdapter noticeAddAdapter;
    /**
     * User recipients; the adapter is built on this instance, so later results are appended with
     * addAll rather than by reassigning the field.
     */
    private List<FNameNode> selectedUser = new ArrayList<>();
    /**
     * Court recipients, kept like selectedUser: the court adapter holds this same instance.
     */
    private List<SelectCourtBean> selectCourtBeanList = new ArrayList<>();
    /**
     * Stays empty when nothing is attached; otherwise set from the uploaded object keys just
     * before sending.
     */
    private String emnFile = "";
    private String emnTheme = "";
    private String emnContent = "";
    /**
     * Local paths to attach, created in initMediaAdapter; the click handlers and the send button
     * read its size, so it must exist before any click.
     */
    private List<String> mediaList;
    private MessageMediaAdapter mediaAdapter;
    private Unbinder bind;

    private MaterialDialog mProgressDialog;
    private String strName;
    /**
     * Count of upload success callbacks so far, compared with the number of paths handed to the
     * uploader.
     */
    private int number;
    /**
     * Uploaded object keys that make up emnFile; cleared at the start and end of each upload
     * round.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set when the dialog's cancel button is pressed and reset at the start of each upload; when
     * the last upload finishes, a true value skips the send.
     */
    private boolean isDeleteUpdata = false;
    private Context mContext;
    @BindView(R.id.sg_court_selected)
    ScrollGridView sgCourtSelected;
    private SelectedSelectAdapter noticeSelectAddAdapter;
    /**
     * Thumbnail object keys seen so far; unlike fileList it is not cleared between upload rounds.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_content_layout);
        mContext = this;
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        topView.setRightText("发布");
        topView.setRightTextSize(R.dimen.font_14);

        Intent intent = getIntent();
        // These lists must be replaced before the adapters are created at the end of onCreate,
        // since each adapter keeps the list it is given.
        if (intent.hasExtra("selectedUser"))
            selectedUser = intent.getParcelableArrayListExtra("selectedUser");
        if (intent.hasExtra("selectCourtBeanList"))
            selectCourtBeanList = intent.getParcelableArrayListExtra("selectCourtBeanList");

        // Checks run in order (recipients, theme, content), and the first failure shows a toast
        // and stops the send.
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emnTheme = etThemeContent.getText().toString();
                emnContent = etNoticeContent.getText().toString();
                // Only one of the two recipient lists needs entries; the other may be empty and
                // then yields an empty string.
                if (selectedUser.size() == 0 && selectCourtBeanList.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择公告通知人员");
                    return;
                } else if (TextUtils.isEmpty(emnTheme)) {
                    CustomToast.showToastMultipleClicks("请填写通知主题");
                    return;
                } else if (TextUtils.isEmpty(emnContent)) {
                    CustomToast.showToastMultipleClicks("请填写通知内容");
                    return;
                } else if (mediaList.size() == 0) {
                    int size = selectedUser.size();
                    receives = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        receives.append(selectedUser.get(i).getCourtId());
                        // The separator is skipped after the last element, so a single user yields
                        // just its id with no trailing comma.
                        if (i != size - 1) {
                            receives.append(",");
                        }
                    }
                    int size1 = selectCourtBeanList.size();
                    receiveOffices = new StringBuilder();
                    for (int i = 0; i < size1; i++) {
                        receiveOffices.append(selectCourtBeanList.get(i).getCourt() + "*"
                                + selectCourtBeanList.get(i).getType());
                        if (i != size1 - 1) {
                            receiveOffices.append(",");
                        }
                    }
                    // The fourth argument is always an empty string on this path and on the upload
                    // path.
                    mvpPresenter.sendNotice(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(),
                            emnContent, emnFile, "", emnTheme, receives.toString(), receiveOffices.toString());
                } else {
                    // The cast holds because initMediaAdapter creates mediaList as an ArrayList.
                    upLoadPictureToOOS((ArrayList<String>) mediaList);
                }

            }
        });
        TextMessageUtils.justifyTextString(tvNoticeTitle, 5);
        TextMessageUtils.justifyTextString(tvThemeTitle, 5);
        // The adapters are built after the intent extras are read, so they show any preselected
        // recipients.
        initSelsetedAdaprt();
        initSelsetedCourtAdaprt();
        initMediaAdapter();
    }

    /**
     * Shows mediaList in a horizontal list; the delete button on an item removes that path by its
     * adapter position and redraws the list.
     */
    private void initMediaAdapter() {
        mediaList = new ArrayList<>();
        mediaAdapter = new MessageMediaAdapter(R.layout.item_attachment_layout, (ArrayList<String>) mediaList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFile.setLayoutManager(manager);
        rvFile.setAdapter(mediaAdapter);
        rvFile.setHasFixedSize(true);
        mediaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete://删除
                    mediaList.remove(position);
                    mediaAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        });


    }

    /**
     * Binds the user recipient grid to selectedUser; later additions appear only after
     * notifyDataSetChanged.
     */
    private void initSelsetedAdaprt() {
        noticeAddAdapter = new SelectedNoticeAdapter(this, selectedUser);
        sgNoticeSelected.setAdapter(noticeAddAdapter);
    }

    private void initSelsetedCourtAdaprt() {
        noticeSelectAddAdapter = new SelectedSelectAdapter(this, selectCourtBeanList);
        sgCourtSelected.setAdapter(noticeSelectAddAdapter);
    }

    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 列表转String字符串方法
     *
     * @param list  需转换的集合
     * @param split 连接给定的每个字符串时使用的分隔符。
     */
    public String listToString(List list, String split) {
        // Puts split between elements but not after the last one: ["a","b","c"] with "," gives
        // "a,b,c", and an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i));
            } else {
                stringBuilder.append(list.get(i));
                stringBuilder.append(split);
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void setMessageNoticeSuccess() {
        // Called by the presenter after sendNotice succeeds; it posts an empty
        // MessageNoticeListBean on the default EventBus, then closes this screen.
        CustomToast.showToast("发送成功");
        EventBus.getDefault().post(new MessageNoticeListBean());
        finish();
    }

    /**
     * This screen only sends notices, so the detail, read-status and list callbacks of
     * MessageNoticeView have empty bodies.
     */
    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean messageNoticeDetailBean) {

    }

    @Override
    public void setReadStatusList(MessageUnreadAndReadBean messageUnreadAndReadBean) {

    }

    @Override
    public void setMessageNoticeList(MessageNoticeListBean messageNoticeListBean) {
    }

    @Override
    public void setMessageNoticeList(ExecuteMessageNoticeListBean executeMessageNoticeListBean) {

    }

    @OnClick({R.id.iv_add_notice_uesr, R.id.iv_icon_camera, R.id.iv_icon_photo, R.id.tv_icon_file})
    public void onViewClicked(View view) {
        // Filled only for the add-recipient case, with the ids of users already chosen.
        List<String> selectedUserCourtList = new ArrayList<>();
        switch (view.getId()) {
            case R.id.iv_add_notice_uesr:
                Intent intent = new Intent(mContext, AddNoticeActivity.class);
                if (selectedUser.size() > 0) {
                    for (FNameNode bean : selectedUser) {
                        String courtId = bean.getCourtId();
                        // When Constants.TYPE is neither 1 nor 2, the id gets a "test_" prefix. In
                        // every case hyphens become underscores, so "12-3" becomes "12_3" or
                        // "test_12_3".
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            courtId = "test_"+courtId;
                        }
                        selectedUserCourtList.add( courtId.replace("-", "_"));
                    }
                }
                // The cast holds because selectedUserCourtList was created as an ArrayList; the
                // court list is passed along with it.
                intent.putExtra("addNoticeUser", (ArrayList<String>) selectedUserCourtList);
                intent.putExtra("selectCourtBeanList", (ArrayList<SelectCourtBean>) selectCourtBeanList);
                PLog.d("iv_add_notice_uesr  addNoticeUser size " + selectedUserCourtList.size());
                this.startActivityForResult(intent, requsetNoticeUserCode);
                break;
            case R.id.tv_icon_file://文件
                // A size above 8 means nine items are already attached, so a tenth is refused
                // before any permission check.
                if (mediaList.size() > 8) {
                    CustomToast.showToastMultipleClicks("最多支持选择9个文件");
                    return;
                }
                //内置文件管理器
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent1 = new Intent(mContext, SendFileActivity.class);
                    intent1.putExtra("conversationType", "notice");
                    // The picker receives how many attachments already exist under the "havaSize"
                    // key.
                    intent1.putExtra("havaSize", mediaList.size());
                    // onActivityResult appends paths from any result whose resultCode is 27,
                    // whatever the request code.
                    startActivityForResult(intent1, 26);
                }

                break;
            case R.id.iv_icon_camera://相机
                if (mediaList.size() > 8) {
                    CustomToast.showToastMultipleClicks("最多支持选择9个文件");
                    return;
                }
                // All three permissions must already be granted; if any one is missing, the camera
                // screen is not opened.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请在应用管理中打开“相机,读写存储,录音”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent1 = new Intent(mContext, FastCameraActivity.class);
                    intent1.putExtra("isBack", true);
                    // The photo or video path comes back under request code 1006, which is handled
                    // below whatever the result code is.
                    startActivityForResult(intent1, 1006);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the recipient screen, returned users and courts are appended to the existing lists
        // rather than replacing them, and each adapter is then told to redraw.
        if (resultCode == RESULT_OK) {
            if (requestCode == requsetNoticeUserCode) {
                if (data.hasExtra("selectedUser")) {
                    selectedUser.addAll(data.getParcelableArrayListExtra("selectedUser"));
                    noticeAddAdapter.notifyDataSetChanged();
                }
                if (data.hasExtra("selectCourtBeanList")) {
                    selectCourtBeanList.addAll(data.getParcelableArrayListExtra("selectCourtBeanList"));
                    noticeSelectAddAdapter.notifyDataSetChanged();
                }

            }
        } else if (resultCode == 27) {
            // Paths come back as a string list under "msg_list_json" and are appended to
            // mediaList.
            mediaList.addAll(data.getStringArrayListExtra("msg_list_json"));
            mediaAdapter.notifyDataSetChanged();
        } else if (resultCode == 27) {
            mediaList.addAll(data.getStringArrayListExtra("msg_list_json"));
            mediaAdapter.notifyDataSetChanged();
        }
        // result of FastCameraActivity: a recorded video or a taken photo
        if (requestCode == 1006 && null != data) {
            String videoName = data.getStringExtra("video");
            String photoName = "";
            if (data.hasExtra("take_photo"))
                photoName = data.getStringExtra("take_photo");
            if (!TextUtils.isEmpty(videoName)) {
                mediaList.add(videoName);
                mediaAdapter.notifyDataSetChanged();
            } else if (!TextUtils.isEmpty(photoName)) {
                mediaList.add(photoName);
                mediaAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Resets the cancel flag, the callback counter and the key list, so each press of the send
     * button starts a fresh upload round.
     */
    protected void upLoadPictureToOOS(ArrayList<String> uploadImge) {
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // The dialog is built once and reused on later rounds; touching outside it does not close
        // it.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(mContext)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny((dialog, which) -> {
                        switch (which) {
                            case POSITIVE:
                                // Cancel only marks the round; the uploads keep running, but the
                                // send is skipped when the last callback arrives.
                                isDeleteUpdata = true;
                                if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                    mProgressDialog.dismiss();
                                }
                                break;
                            default:
                                break;
                        }
                    })
                    .build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (this.mProgressDialog != null) {
            this.mProgressDialog.show();
            // The bar goes back to 0 because the reused dialog may still hold the last round's
            // value.
            this.mProgressDialog.setProgress(0);
        }
        // The send waits for as many success callbacks as this list holds entries.
        ArrayList<String> thumbnails = FTPUtils.generalThumbnail(uploadImge);
        // The uploader receives the logged-in user's court id as its name argument.
        String name = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // This activity is passed as the progress callback, so onProgress drives the dialog's bar.
        FTPUtils.OSSForIdNoThumbnailProgress(thumbnails, mContext, name, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The bookkeeping runs on the UI thread, so number, fileList and the views are
                // touched only there.
                runOnUiThread(() -> {
                    // Keys without "thumbnail_" are added to fileList once each.
                    if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey()))
                        fileList.add(request.getObjectKey());
                    // This check runs before the thumbnail is recorded below, so only a thumbnail
                    // key already in thumbnailList adds that list's last entry to fileList.
                    if (thumbnailList.contains(request.getObjectKey()))
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey()))
                        thumbnailList.add(request.getObjectKey());

                    // Only successes advance the counter, since onFailure does not touch number.
                    // With three paths, the send happens on the third success.
                    number++;
                    if (number >= thumbnails.size()) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        if (!isDeleteUpdata) {
                            // The uploaded keys collected in fileList become the file field of the
                            // notice.
                            emnFile = LawUtils.getStrFormList(fileList);
                            int size = selectedUser.size();
                            receives = new StringBuilder();
                            for (int i = 0; i < size; i++) {
                                receives.append(selectedUser.get(i).getCourtId());
                                if (i != size - 1) {
                                    receives.append(",");
                                }
                            }
                            int size1 = selectCourtBeanList.size();
                            receiveOffices = new StringBuilder();
                            for (int i = 0; i < size1; i++) {
                                receiveOffices.append(selectCourtBeanList.get(i).getCourt() + "*"
                                        + selectCourtBeanList.get(i).getType());
                                if (i != size1 - 1) {
                                    receiveOffices.append(",");
                                }
                            }
                            mvpPresenter.sendNotice(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(),
                                    emnContent, emnFile, "", emnTheme, receives.toString(), receiveOffices.toString());

                        }
                        // The counter and key list are cleared whether or not the send ran, so
                        // later callbacks start from zero.
                        number = 0;
                        fileList.clear();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Upload failures are reported to handleError as error code 50 with the serve_fail
                // string.
                com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, mContext.getString(R.string.serve_fail));
                handleError(error);
            }
        });
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Shows the percentage of the request now in progress, not of the whole round: 512 of 2048
        // bytes gives 25.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }
}
