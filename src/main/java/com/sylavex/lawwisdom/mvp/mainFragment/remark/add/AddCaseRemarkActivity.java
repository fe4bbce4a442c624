/*
 * Screen for composing a case memo: the user enters text and up to nine images, which can be
 * reordered by dragging or dropped onto a delete strip. Saving checks that something was entered
 * and that the network is up. It then either sends the text straight to the presenter or, when
 * images exist, watermarks them and uploads them with thumbnails on a pool thread while a progress
 * dialog tracks each put. The upload callbacks collect object keys into fileList and thumbnailList
 * and share the counter number; once enough callbacks have arrived, the keys are joined into the
 * vpath entry of the request map and the presenter is called on the UI thread. Images come back
 * through onActivityResult, are appended to picPaths, and the grid is refreshed by a delayed
 * handler message.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark.add;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentHorizontalListViewAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.caseMain.interview.OnRecyclerItemClickListener;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.PhotoPickerActivity;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:    增加案件备忘录
 */

public class AddCaseRemarkActivity extends MvpActivity<AddCaseRemarkPresenter> implements AddCaseRemarkContract.View, OSSProgressCallback<PutObjectRequest> {
    @BindView(R.id.topview)
    TopViewLayout topview;//第一个设计的上面顶栏布局
    @BindView(R.id.tv_cancle)
    TextView tvCancle;//取消
    @BindView(R.id.tv_save)
    TextView tvSave;//保存
    @BindView(R.id.et_content)
    EditText et_content;//输入内容
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;//图片列表
    @BindView(R.id.tv_add_document)
    TextView tvAddDocument;//添加文档
    @BindView(R.id.rl_add_document)
    RelativeLayout rlAddDocument;//添加文档布局
    /**
     * Strip shown only while an image is being dragged; its text and colour switch when the drag
     * listener in initView reports the delete zone.
     */
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Built in initView over aImageAdapter, dragImages and picPaths, so it must be created after
     * the adapter.
     */
    MyCallBack myCallBack;//回调
    private ItemTouchHelper itemTouchHelper;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;

    /**
     * Grid adapter backed directly by picPaths, so every change to picPaths needs a notify on this
     * adapter before the grid shows it.
     */
    private ShanghaiAImageAdapter aImageAdapter;
    /**
     * Holds local file paths; its size caps picking at nine and decides in tv_save whether an
     * upload is needed.
     */
    private ArrayList<String> picPaths = new ArrayList<>();// 添加修改的图片
    /**
     * Kept beside picPaths for MyCallBack; the multi image selector result is appended to both
     * lists.
     */
    private ArrayList<String> dragImages = new ArrayList<>();// 底层显示图片
    /**
     * Request map rebuilt on each save; the upload callback adds vpath to it later from a worker
     * thread, so it must exist before uploadToOss runs.
     */
    private HashMap<String, String> input;

    /**
     * Request codes that onActivityResult matches to tell camera, local picker and document list
     * results apart; REQUEST_PIC marks the multi image selector.
     */
    private static final int IMAGE = 100;
    private static final int CAMERA = 101;
    private static final int DOCUMENT = 102;
    private static final String IMAGE_FILE_NAME = "caseremark_image.jpg";
    /**
     * Camera check cache: -1 means unknown and 1 means found; isSupportCameraFeature only ever
     * stores 1, so a device without the feature rescans on every call.
     */
    private int mIsSupportCameraFeature = -1;
    /**
     * External storage root, used as the folder for camera output files.
     */
    private String pct = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Target file handed to the camera intent; its path is read back in onActivityResult when a
     * CAMERA result arrives with RESULT_OK.
     */
    private File tempFile;
    private PopupWindow avatorPopupWindow;
    private View avatorView;
    private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
    private List<Document> mList = new ArrayList<>();
    public static final int REQUEST_PIC = 1006;
    /**
     * Filled by getVPath as a comma separated list of /xcqz/photo/ paths built from file names.
     */
    private String vpaths = "";
    private MaterialDialog mProgressDialog;//进度条
    /**
     * Set by the dialog's cancel button; uploads keep running, but the final callback skips the
     * presenter call and the DeleFileBean post while it is true.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Counts successful put callbacks for the current batch; compared with the number of prepared
     * files and reset to zero when they are all in.
     */
    private int number;//上传文件完成次数
    /**
     * Incremented for every upload batch; callbacks from an older batch are ignored.
     */
    private volatile int uploadBatch;

    /**
     * Object keys of uploaded files, joined into vpath and cleared after each finished batch.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Distinct thumbnail_ keys seen so far; unlike fileList it is not cleared after a batch.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case_remark);
        // Binding has to happen before topview or any other bound view is touched below.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
    }

    /**
     * Wires the image grid: three staggered columns over picPaths, a long press starts a drag
     * through itemTouchHelper, and the drag listener drives the tv strip.
     */
    private void initView() {
        aImageAdapter = new ShanghaiAImageAdapter(picPaths, this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        myCallBack = new MyCallBack(aImageAdapter, dragImages, picPaths);
        itemTouchHelper = new ItemTouchHelper(myCallBack);
        itemTouchHelper.attachToRecyclerView(rcvImg);

        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // A long press is the only way a drag starts; plain clicks do nothing.
                itemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });
        myCallBack.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {
                // The strip switches between the two delete strings and colours depending on
                // whether the dragged item is over the delete zone.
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
        RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
        // Allows up to ten recycled holders of view type 0, so scrolling the grid reuses holders
        // instead of inflating new ones.
        recycledViewPool.setMaxRecycledViews(0, 10);
        rcvImg.setRecycledViewPool(recycledViewPool);
        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected AddCaseRemarkPresenter createPresenter() {
        return new AddCaseRemarkPresenter(this, this);
    }

    @OnClick(R.id.tv_cancle)
    void tv_cancle() {
        Util.hideInputMethod(et_content, this);
        this.finish();
    }

    @OnClick(R.id.tv_save)
    void tv_save() {
        // A memo needs text or at least one image; blank text with no images, or no network, stops
        // with a toast. For example, blank text with two images passes and goes to uploadToOss.
        String content = et_content.getText().toString().trim();

        if (picPaths.size() == 0 && TextUtils.isEmpty(content)) {
            CustomToast.showToast("请至少输入一项备忘录内容");
            return;
        }

        if (!NetWorkUtils.checkEnable(this)) {
            CustomToast.showToast(this, "暂无网络连接");
            return;
        }

        // A fresh map on every save, so a vpath from an earlier attempt is not carried over; ajbs
        // comes from the launching intent.
        input = new HashMap<>();
        input.put("ajbs", getIntent().getStringExtra("ajbs"));
        input.put("caseComment", content);

        // Clears a cancel left over from a previous upload before a new one starts.
        isDeleteUpdata = false;

        if (picPaths != null && picPaths.size() > 0) {
            uploadToOss();
        } else {
            // For a text-only memo nothing is uploaded, and the presenter gets an empty file list
            // and a map without vpath.
            mvpPresenter.addCaseComment(new ArrayList<String>(), input);
        }
    }

    /**
     * Shows the progress dialog, then on a pool thread watermarks picPaths with the caseBeanAh
     * extra, builds thumbnails and uploads each file; onProgress feeds the dialog and the
     * completion callback gathers keys.
     */
    private void uploadToOss() {
        // The dialog is built once and reused by later saves; its only button cancels by setting
        // isDeleteUpdata and closing the dialog.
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
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    }).build();
            // Touching outside cannot close the dialog, so the button is the only way to cancel.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }

        mProgressDialog.show();
        // Reset to zero because the reused dialog may still show the last upload's percent.
        mProgressDialog.setProgress(0);
        // Read on the UI thread before the task is submitted, then captured by the worker.
        final String unitcode = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        final int currentBatch = ++uploadBatch;
        number = 0;
        fileList.clear();
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread because watermarking and thumbnail generation work on
                // bitmaps; uploadphoto is the list actually sent, and it is later posted in a
                // DeleFileBean event.
                final ArrayList<String> uploadphoto = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(getBaseContext(), picPaths, getIntent().getStringExtra("caseBeanAh")));
                FTPUtils.OSSForIdNoThumbnailProgress(uploadphoto, AddCaseRemarkActivity.this, unitcode, AddCaseRemarkActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (currentBatch != uploadBatch) {
                            return;
                        }
                        // Callbacks may arrive in any order. A key without thumbnail_ is added
                        // once, so keys a.jpg then thumbnail_a.jpg give fileList [a.jpg] and
                        // thumbnailList [thumbnail_a.jpg].
                        if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                            fileList.add(request.getObjectKey());
                        }
                        // When a thumbnail key that is already recorded succeeds again, the most
                        // recent thumbnail key is appended to fileList.
                        if (thumbnailList.contains(request.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (request.getObjectKey().contains("thumbnail_")) {
                            if (!thumbnailList.contains(request.getObjectKey())) {
                                thumbnailList.add(request.getObjectKey());
                            }
                        }
                        // Only successes are counted, so the batch finishes when the successes
                        // reach uploadphoto.size().
                        number++;
                        if (number >= uploadphoto.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            // Joins the keys with commas, so [a.jpg, thumbnail_a.jpg] gives
                            // a.jpg,thumbnail_a.jpg; the endsWith check strips a trailing comma if
                            // one is left.
                            StringBuilder vpath = new StringBuilder();
                            if (fileList != null) {
                                int length = fileList.size();
                                for (int i = 0; i < length; i++) {
                                    vpath.append(fileList.get(i));
                                    if (i == length - 1) {
                                        ;
                                    } else {
                                        vpath.append(",");
                                    }
                                }
                                if (vpath.toString().endsWith(",")) {
                                    vpath.deleteCharAt(vpath.length() - 1);
                                }
                            }
                            input.put("vpath", vpath.toString());
                            // The presenter call and the EventBus post run on the UI thread; if
                            // the user cancelled in the meantime, the uploaded result is not
                            // submitted.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDeleteUpdata) {
                                        mvpPresenter.addCaseComment(new ArrayList<String>(), input);
                                        EventBus.getDefault().post(new DeleFileBean(uploadphoto));
                                    }
                                }
                            });
                            // Reset so the next save counts from zero; thumbnailList is kept.
                            number = 0;
                            fileList.clear();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if (currentBatch != uploadBatch) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                CustomToast.showToast("上传失败");
                            }
                        });
                    }
                });
            }
        });
    }
    /**
     * Takes the last path segment of each picPaths entry, so /sd/x/a.jpg and /sd/y/b.jpg give
     * /xcqz/photo/a.jpg,/xcqz/photo/b.jpg; the result is appended to whatever vpaths already
     * holds.
     */
    private void getVPath() {
        if (picPaths != null && picPaths.size() > 0) {
            int length = picPaths.size();
            for (int i = 0; i < length; i++) {

                String[] split = picPaths.get(i).split("/");
                if (i == length - 1) {
                    vpaths += "/xcqz/photo/" + split[split.length - 1];
                } else {
                    vpaths += "/xcqz/photo/" + split[split.length - 1] + ",";
                }
            }

        }
    }

    @OnClick(R.id.rl_add_document)
    void rl_add_document() {
        // Opens the multi image selector with the camera allowed and a count of nine minus the
        // images held, so six images leave room for three; results return under REQUEST_PIC.
        if (uplodSise(picPaths)) {
            return;
        }
        MultiImageSelector.create().showCamera(true)
                .count(9 - picPaths.size())
                .multi()
                .start(this, REQUEST_PIC);
    }
    //超过9张图片提示选择
    protected boolean uplodSise(ArrayList<String> imagePath) {
        // Returns true and shows a toast once the list holds nine or more entries, so the caller
        // stops before opening a picker.
        if (imagePath.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        } else {
            return false;
        }
    }

    //创建弹出的popupwindow
    public void initDocumentPop() {
        // Full screen popup offering camera, local pictures, the document list or cancel; each
        // choice is sent back to onActivityResult under its own request code.
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_case_remark_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside touchable so that taps outside
        // dismiss the popup.
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);

        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        CardView takePhotoView = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView localImgView = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView documentImgView = (CardView) avatorView.findViewById(R.id.pop_document_img);
        CardView cancelView = (CardView) avatorView.findViewById(R.id.pop_cancel);

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes only through chooseFromCamera, so with no mounted storage it
                // stays open after the toast.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    Toast.makeText(AddCaseRemarkActivity.this, "没有SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        localImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent intent = new Intent(AddCaseRemarkActivity.this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", false);
                intent.putExtra("select_mode", 1);
                // This picker allows nine images regardless of how many are already held; results
                // return under IMAGE.
                intent.putExtra("max_num", 9);
                startActivityForResult(intent, IMAGE);
            }
        });
        documentImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
                Intent intent = new Intent(AddCaseRemarkActivity.this, DocumentListActivity.class);
                startActivityForResult(intent, DOCUMENT);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
    }

    /**
     * Creates a uniquely named file under pct and asks the camera to write there; if the CAMERA
     * permission is not yet granted, it only requests it and does not start the camera in this
     * call.
     */
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        if (!isSupportCameraFeature(this)) {
            Toast.makeText(this, "not support video", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(pct);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The UUID prefix keeps each shot separate, as in <uuid>caseremark_image.jpg.
            tempFile = new File(dir, UUID.randomUUID() + IMAGE_FILE_NAME);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            } else {

                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                startActivityForResult(intent, CAMERA);
            }
        }
    }

    private boolean isSupportCameraFeature(Context mContext) {
        // Scans the system features for FEATURE_CAMERA; a match is cached as 1 and returned
        // directly on later calls.
        if (mIsSupportCameraFeature != -1) return mIsSupportCameraFeature == 1;
        FeatureInfo[] featureInfo = mContext.getPackageManager().getSystemAvailableFeatures();
        for (FeatureInfo f : featureInfo) {
            Log.v("shenwenjian", "f" + f.name);
            if (f.name.equals(PackageManager.FEATURE_CAMERA)) {
                mIsSupportCameraFeature = 1;
                return true;
            }
        }
        return false;
    }

    public boolean hasSDCard() {
        String state = Environment.getExternalStorageState();
        // True only for MEDIA_MOUNTED; a read-only mount has a different state and counts as
        // missing.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results in two passes: the first block covers camera, local picker and document
        // results plus the camera fallback; the second handles the multi image selector and then,
        // for any RESULT_OK, schedules a grid refresh one second later.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CAMERA) {
                File dir = new File(pct);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                picPaths.add(tempFile.getAbsolutePath());
                aImageAdapter.notifyDataSetChanged();
            } else if (requestCode == IMAGE && data != null) {
                ArrayList<String> imagePaths = data.getStringArrayListExtra("picker_result");
                for (String imagePath : imagePaths) {
                    // Each picked image is copied beside itself under a UUID name and then scaled,
                    // and the scaled file's path is kept; for example /dcim/p.jpg is copied to
                    // /dcim/<uuid>.jpg before scaling.
                    File file = new File(imagePath);

                    if (!file.exists()) {
                        AvToast.makeText(getApplicationContext(), "文件不存在");
                        // The return leaves the whole method, so images earlier in the batch stay
                        // added, later ones are dropped, and no delayed refresh is scheduled.
                        return;
                    }
                    String newFileName = UUID.randomUUID() + imagePath.substring(imagePath.lastIndexOf("."));
                    String targetPath = imagePath.substring(0, imagePath.lastIndexOf("/") + 1) + newFileName;

                    FTPUtils.copySdcardFile(imagePath, targetPath);

                    File compressFile = Utils.scal(targetPath);

                    picPaths.add(compressFile.getAbsolutePath());
                }
                aImageAdapter.notifyDataSetChanged();
            } else if (requestCode == DOCUMENT && data != null) {
                Document bean = data.getParcelableExtra("bean");
                // The chosen document is kept in mList and its path joins picPaths, so it is
                // uploaded like an image.
                mList.add(bean);
                picPaths.add(bean.path);
                aImageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == CAMERA && resultCode == RESULT_OK) {
            // Reached for CAMERA when the result is RESULT_OK without data, and uses the path of
            // tempFile set in chooseFromCamera.
            picPaths.add(tempFile.getAbsolutePath());
            aImageAdapter.notifyDataSetChanged();
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PIC) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                // Hyphens are stripped from each selected file name and the file is renamed to
                // match, so /a/img-1.jpg becomes /a/img1.jpg; the new path is kept only when the
                // rename succeeds.
                for (int i = 0; i <= stringArrayListExtra.size() - 1; i++) {
                    File f = new File(stringArrayListExtra.get(i));
                    String newName = new File(f.getParentFile(), f.getName().replace("-", "")).getAbsolutePath();
                    boolean renamed = f.renameTo(new File(newName));
                    Log.i("manny", renamed + "");
                    if (renamed) {
                        stringArrayListExtra.set(i, newName);
                    }
                }
                picPaths.addAll(stringArrayListExtra);
                dragImages.addAll(stringArrayListExtra);
            }
            // Delayed message picked up by mhandler, which then refreshes aImageAdapter.
            mhandler.sendEmptyMessageDelayed(2018, 1000);
        }
    }

    @Override
    public void addCaseComment(GetBaseBean getBaseBean) {
        // Closes with RESULT_OK only when the reply has no error flag; on an error the screen
        // stays open with its content.
        if (!getBaseBean.iserror) {
            this.setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Called for each upload request with that request's own sizes, so 512 of 2048 bytes gives
        // 25; with several files the bar shows whichever request reported last.
        int percent = (int) (currentSize * 100 / totalSize);
        mProgressDialog.setProgress(percent);
    }

    /**
     * Built with the activity on the main thread, so messages are handled there; only what 2018
     * refreshes the grid, and returning false lets the message go on to default handling.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });
}
