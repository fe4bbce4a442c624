/*
 * Lets the user record a success or failure outcome with a text note, attach photos, audio, video
 * or local files, and send it all to the server. Files returned by the picker screens land in
 * onActivityResult and are added to two lists: prevImages, which is uploaded, and dragImages,
 * which the grid shows and which can be reordered or deleted by dragging. On commit, attachments
 * are watermarked and thumbnailed, then uploaded to OSS one by one, and the uploaded object keys
 * are collected in fileList. When every upload has finished, saveResultHttp runs; with no
 * attachments it runs at once. saveResultHttp adds the location and posts the form, and a
 * successful post closes the screen with RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.todotask;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.valnofen.landscapevideocapture.VideoCaptureActivity;
import com.valnofen.landscapevideocapture.configuration.CaptureConfiguration;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail.AImageAdapter;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.mainService.PositionHold;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OSSProgressCallback so the activity itself can be passed as the progress listener to
 * the upload call; onProgress then drives the progress dialog.
 */
public class DealWithResultActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.result_description)
    TextView resultDescription;
    @BindView(R.id.success_result)
    TextView successResult;
    @BindView(R.id.failed_result)
    TextView failedResult;
    /**
     * Holds "1" for success, the default, or "0" for failure; the two result buttons switch it and
     * saveResultHttp maps it to the "type" field.
     */
    private String dealWithResult = "1";
    @BindView(R.id.meeting_content)
    EditText meetingContent;
    private LinearLayout mLinearLayout;

    private Intent intent;
    private String fkid;

    /**
     * Request codes let onActivityResult tell which picker screen returned.
     */
    public static final int REQUEST_VIDEO = 1001;
    public static final int REQUEST_LOCAL = 1002;
    public static final int REQUEST_AUDIO = 1003;
    public static final int REQUEST_PIC = 1006;
    private Context mContext;
    private CaseDetailBean caseBean;
    private String undertakerPhone;
    private String ah;
    private String ajbs;
    private AImageAdapter aImageAdapter;
    private ItemTouchHelper itemTouchHelper;
    MyCallBack myCallBack;
    /**
     * Time of the last accepted commit tap, used for the 3-second guard.
     */
    long lastClickTime;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Counts successful upload callbacks for the current commit and is compared with the size of
     * the upload list to detect completion.
     */
    private int number;
    /**
     * Local paths still to be uploaded; its size also caps how many photos the picker may add.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * The list the grid adapter displays; it gets the same paths as prevImages but is a separate
     * list object.
     */
    private ArrayList<String> dragImages = new ArrayList<>();
    /**
     * Server object keys of uploaded files; they are joined into the "fujian" field.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set when the user presses cancel on the progress dialog; the upload completion step then
     * skips saving.
     */
    private boolean isDeleteUpdata = false;
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private MaterialDialog mProgressDialog;

    /**
     * Holds the activity only weakly, so a pending delayed message does not keep a finished
     * activity in memory; onDestroy also drops pending messages.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DealWithResultActivity activity = (DealWithResultActivity) reference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Code 2018 is sent by onActivityResult 500 ms after a picker returns, to
                    // redraw the grid with the newly added paths.
                    case 2018:
                        activity.aImageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    private DealWithResultActivity.MyHandler myHandler = new DealWithResultActivity.MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_with_result_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        // This local variable hides the intent field, so the field is never assigned here.
        Intent intent = getIntent();
        fkid = intent.getStringExtra("fkid");
        undertakerPhone = intent.getStringExtra("undertakerPhone");
        ah = intent.getStringExtra("ah");
        ajbs = intent.getStringExtra("ajbs");
        // caseBean gets ah and ajbs copied from the launch extras.
        caseBean = new CaseDetailBean();
        caseBean.ah = ah;
        caseBean.ajbs = ajbs;

        initView();

    }

    private void initView() {
        // The adapter is given dragImages itself, so items appended to that list appear after
        // notifyDataSetChanged.
        aImageAdapter = new AImageAdapter(dragImages, this);

        // Grid of three columns that fills vertically.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);

        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

        // MyCallBack gets the adapter and both lists, so a drag reorder or a drop-to-delete can
        // update what is shown and what is uploaded.
        myCallBack = new MyCallBack(aImageAdapter, dragImages, prevImages);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);

        // A long press starts a drag through the ItemTouchHelper; a plain tap does nothing.
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });

        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {
                // tv is the drop banner; it turns darker red with the delete text while an item
                // hovers over the delete area, and lighter red with the drag text otherwise.
                if (delete) {
                    //删除状态
                    tv.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    //拖动状态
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
        // Lets the pool keep up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool pool = rcvImg.getRecycledViewPool();
        pool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(pool);
        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Multiplying before dividing keeps the integer result exact, for example 300 of 1200
        // bytes gives 100*300/1200 = 25, while dividing first would give 0.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending 2018 refresh so it cannot fire after the activity is gone.
        myHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.cancel_deal_with_result, R.id.commit_deal_with_result, R.id.success_result,
            R.id.failed_result, R.id.scene_evidence_local, R.id.scene_evidence_record_audio,
            R.id.scene_evidence_video, R.id.iv_scene_evidence_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_deal_with_result:
                finish();
                break;
            case R.id.commit_deal_with_result:
                // A second commit tap within 3000 ms is ignored, for example taps at t and t+2500
                // count once, and a tap at t+3100 is accepted again.
                if ((System.currentTimeMillis() - lastClickTime) < 3000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // With attachments, saving happens later inside the upload completion callback;
                // without them, it posts now with the empty fileList, so "fujian" is sent as "".
                if (prevImages.size() > 0) {
                    upLoadPictureToOOS(prevImages);
                } else {
                    saveResultHttp(fileList);
                }
                break;
            case R.id.success_result:
                // The selected button gets the onsite_command3 background and the other gets
                // onsite_command2.
                successResult.setBackgroundResource(R.drawable.onsite_command3);
                failedResult.setBackgroundResource(R.drawable.onsite_command2);
                dealWithResult = "1";
                break;
            case R.id.failed_result:
                successResult.setBackgroundResource(R.drawable.onsite_command2);
                failedResult.setBackgroundResource(R.drawable.onsite_command3);
                dealWithResult = "0";
                break;
            case R.id.scene_evidence_video:
                CaptureConfiguration config = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P, PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
                // The video comes back through REQUEST_VIDEO, where the IMG_LIST and VIDEO_LIST
                // extras are read.
                Intent intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.valnofen.extracaptureconfiguration", config);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, REQUEST_VIDEO);
                break;
            case R.id.scene_evidence_local:
                Intent intent1 = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent1.putExtra("is_interview", true);
                startActivityForResult(intent1, REQUEST_LOCAL);
                break;
            case R.id.scene_evidence_record_audio:
                //进入录音界面
                PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent12 = new Intent();
                                intent12.putExtra("paths", PathHolder.CATCH + "test" + ".m4a");
                                intent12.putExtra("is_upload_osss", false);
                                intent12.setClass(this, NewRecoderActivity.class);
                                startActivityForResult(intent12, REQUEST_AUDIO);
                            } else {
                                Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.iv_scene_evidence_photo:
                // Limits the picker so the total stays at nine, for example with 4 files already
                // attached the user can pick up to 5 more.
                MultiImageSelector.create().showCamera(true).count(9 - prevImages.size()).multi().start(this, REQUEST_PIC);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each branch checks both its request code and RESULT_OK, so a cancelled picker adds
        // nothing, but the delayed refresh below is still sent.
        if (requestCode == REQUEST_PIC && resultCode == Activity.RESULT_OK) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("select_result");
            for (int i = 0; i <= stringArrayListExtra.size() - 1; i++) {
                //去掉路径中的"-"并重命名文件
                File file = new File(stringArrayListExtra.get(i));
                // Removes every "-" from the file name only and renames the file on disk; the new
                // path is stored only when the rename succeeds.
                String path = new File(file.getParentFile(), file.getName().replace("-", "")).getPath();
                boolean renamed = file.renameTo(new File(path));
                Log.i("dealwith", renamed + "");
                if (renamed) {
                    stringArrayListExtra.set(i, path);
                }
            }
            // The same paths go into both the upload list and the displayed list.
            prevImages.addAll(stringArrayListExtra);
            dragImages.addAll(stringArrayListExtra);
        }
        if (requestCode == REQUEST_AUDIO && resultCode == Activity.RESULT_OK) {
            String img_list = intent.getStringExtra("IMG_LIST");
            if (!TextUtils.isEmpty(img_list)) {
                prevImages.add(img_list);
                dragImages.add(img_list);
            }
        }
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            // The IMG_LIST entries are added first, then the single VIDEO_LIST path.
            prevImages.addAll(intent.getStringArrayListExtra("IMG_LIST"));
            dragImages.addAll(intent.getStringArrayListExtra("IMG_LIST"));
            prevImages.add(intent.getStringExtra("VIDEO_LIST"));
            dragImages.add(intent.getStringExtra("VIDEO_LIST"));

        }

        //本地上传
        if (requestCode == REQUEST_LOCAL && resultCode == Activity.RESULT_OK) {
            ArrayList<String> img_list = intent.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(img_list);
            dragImages.addAll(img_list);
        }
        //延迟刷新图片列表
        myHandler.sendEmptyMessageDelayed(2018, 500);
    }

    private void upLoadPictureToOOS(ArrayList<String> pictures) {
        // Clears any cancel, count and keys left over from an earlier commit.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        if (mProgressDialog == null) {
            // The dialog is built once and reused on later commits; it runs from 0 to 100, and its
            // only button acts as cancel.
            mProgressDialog = new MaterialDialog.Builder(this).title("上传进度").progress(false, 100).positiveText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    switch (which) {
                        case POSITIVE:
                            // The flag only makes the completion step skip saving and the event
                            // post; nothing in this callback stops the upload requests.
                            isDeleteUpdata = true;
                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                mProgressDialog.dismiss();
                            }
                            //可以取消上传
                    }
                }
            }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (mProgressDialog != null && !isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }
        // Watermarks the files with ah, then adds thumbnails; completion waits for one success for
        // each entry in the resulting uploadList.
        final ArrayList<String> uploadList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(getBaseContext(), pictures, ah));
        // The user's court id is passed as the path for the uploaded objects.
        String filePath = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        FTPUtils.OSSForIdNoThumbnailProgress(uploadList, mContext, filePath, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keys of full-size files are added to fileList once each.
                        if (!request.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(request.getObjectKey()))
                                fileList.add(request.getObjectKey());
                        }

                        // When a thumbnail key that was already recorded arrives again, the most
                        // recently recorded thumbnail key is appended to fileList.
                        if (thumbnailList.contains(request.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }

                        // The first time a thumbnail key arrives, it is only recorded in
                        // thumbnailList.
                        if (request.getObjectKey().contains("thumbnail_")) {
                            if (!thumbnailList.contains(request.getObjectKey())) {
                                thumbnailList.add(request.getObjectKey());
                            }
                        }

                        // For example, with an uploadList of 4 entries, the fourth success closes
                        // the dialog and saves.
                        number++;
                        if (number >= uploadList.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                saveResultHttp(fileList);
                                // After saving, posts the uploaded paths on EventBus inside a
                                // DeleFileBean.
                                EventBus.getDefault().post(new DeleFileBean(uploadList));
                            }
                            // Resets the counter and keys for the next commit; saveResultHttp has
                            // already joined the keys into a string synchronously, so clearing
                            // here does not change what is sent.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Any upload failure is reported as the generic server error with code 50.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        number = 0;
                        fileList.clear();
                        Error error = new Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        });
    }

    private void saveResultHttp(ArrayList<String> paths) {
        // The loading dialog shown here is closed by disDialog in either postResultHttp callback.
        showDialog();
        final HashMap<String, String> input = new HashMap<>();
        StringBuilder filePaths = new StringBuilder();
        // Joins with commas and no trailing comma, for example [a, b, c] gives "a,b,c"; a null or
        // empty list gives "".
        if (paths != null) {
            int size = paths.size();
            for (int i = 0; i < size; i++) {
                filePaths.append(paths.get(i));
                if (i != size - 1) {
                    filePaths.append(",");
                }
            }
        }
        input.put("transactorPhone", undertakerPhone);
        input.put("fkId", fkid);
        input.put("fujian", filePaths.toString());
        input.put("content", meetingContent.getText().toString().trim());
        // Any value other than "1" is sent as type "0".
        if ("1".equals(dealWithResult)) {
            input.put("type", "1");
        } else {
            input.put("type", "0");
        }
        input.put("transactor", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("transactorName", ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        // The location is fetched asynchronously, and the post is sent only from inside one of
        // these two callbacks.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String address) {
                input.put("position", address);
                input.put("lat", String.valueOf(lat));
                input.put("lng", String.valueOf(lng));
                postResultHttp(paths, input);
            }

            @Override
            public void onFail(int errorCode, String errorInfo) {
                // If the location lookup fails, the last cached PositionHold values are read while
                // locked on MainReportService.positionHold and sent under vposition, vlat and vlng
                // instead of position, lat and lng.
                synchronized (MainReportService.positionHold) {
                    input.put("vposition", PositionHold.addressstr);
                    input.put("vlat", PositionHold.latitude + "");
                    input.put("vlng", PositionHold.longitude + "");
                }
                postResultHttp(paths, input);
            }
        });
    }

    private void postResultHttp(ArrayList<String> paths, HashMap<String, String> input) {
        // Both callbacks move to the UI thread before closing the dialog, showing messages or
        // finishing.
        HttpWorkUtils.getInstance().post(Constants.ENTRUSTED_TRANSACT, input, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        Util.postMessae(getApplicationContext(), "添加成功");
                        // RESULT_OK tells the calling screen that a result was saved.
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
                        disDialog();
                        // The server's own error is replaced by the generic error with code 50.
                        Error error = new Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);

    }
}
