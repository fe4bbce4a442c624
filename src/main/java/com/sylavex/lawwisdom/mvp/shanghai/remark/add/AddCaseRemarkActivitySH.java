/*
 * Screen for adding a remark to a case. The user types text and attaches files chosen through
 * SendFileActivity. Save then either submits straight to the presenter or first uploads the
 * attachments. The upload path watermarks the chosen paths, makes thumbnails and sends them to OSS
 * on a pool thread. Its completion callbacks share a counter and key lists, and once every entry
 * has reported, the joined keys go into the request map as vpath and the submission is posted back
 * to the UI thread. A successful presenter reply returns RESULT_OK and closes the screen.
 */
package com.sylavex.lawwisdom.mvp.shanghai.remark.add;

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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentHorizontalListViewAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file.SendFileActivity;
import com.sylavex.lawwisdom.mvp.shanghai.remark.adapter.AImageAdapter;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PreferenceUtil;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.photopicker.PhotoPickerActivity;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * @description :  上海——新增
 */
public class AddCaseRemarkActivitySH extends MvpActivity<AddCaseRemarkPresenter> implements AddCaseRemarkContract.Views, OSSProgressCallback<PutObjectRequest> {

  @BindView(R.id.topview)
  TopViewLayout topview;
  @BindView(R.id.et_content)
  EditText et_content;
  @BindView(R.id.add_nterview_photo)
  ImageView addNterviewPhoto;
  @BindView(R.id.tv_add_document)
  TextView tvAddDocument;
  @BindView(R.id.rl_add_document)
  LinearLayout rlAddDocument;
  @BindView(R.id.rcv_img)
  RecyclerView rcvImg;
  @BindView(R.id.tv_save)
  TextView tvSave;
  @BindView(R.id.tv_cancle)
  TextView tvCancle;
  @BindView(R.id.tv)
  TextView tv;
  @BindView(R.id.tv_case_remark_add_name)
  TextView tvCaseRemarkAddName;
  private Context mContext;
  private List<Document> mList = new ArrayList<>();
  private DocumentHorizontalListViewAdapter horizontalListViewAdapter;
  /**
   * Attachment paths in display order; the grid adapter, the save check, the 9-item limit and the
   * upload all read this list.
   */
  private ArrayList<String> picPaths = new ArrayList<>();
  /**
   * 已选择的图像 用于拖拽圖片的顺序
   */
  private ArrayList<String> dragImages = new ArrayList<>();

  //选择图片
  private static final int IMAGE = 100;
  //拍照
  private static final int CAMERA = 101;
  /**
   * Request code used when the popup opens DocumentListActivity.
   */
  private static final int DOCUMENT = 102;
  public static final int REQUEST_PIC = 1006;
  /**
   * Cached camera-feature check: -1 means not checked yet and 1 means the camera feature was
   * found; a miss leaves it at -1, so the next call scans again.
   */
  private int mIsSupportCameraFeature = -1;
  /**
   * 相机返回图片多的路径
   */
  private String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
  private AImageAdapter aImageAdapter;
  private static final String IMAGE_FILE_NAME = "caseremark_image.jpg";
  private String caseNumber;
  private PopupWindow avatorPopupWindow;
  private View
          avatorView;
  /**
   * Request body built fresh by each save; the upload callback adds vpath to it before submitting.
   */
  private HashMap<String, String> input;
  private String vpaths = "";
  /**
   * Set by the dialog's Cancel button or by an upload failure; while true, the batch's final
   * submission is skipped. Each save resets it to false.
   */
  private boolean isDeleteUpdata = false;
  private MaterialDialog mProgressDialog;
  /**
   * Object keys collected for the vpath field of the current batch; cleared once the batch
   * completes.
   */
  private ArrayList<String> fileList = new ArrayList<>();
  /**
   * Thumbnail keys seen so far; unlike fileList it is never cleared, so it carries over between
   * saves.
   */
  private ArrayList<String> thumbnailList = new ArrayList<>();
  /**
   * Count of upload callbacks, success or failure, seen for the current batch; reset to 0 when it
   * reaches the batch size.
   */
  private int number;
  private ItemTouchHelper itemTouchHelper;
  /**
   * Target of a camera capture, kept in a field because the camera app writes the image there
   * after chooseFromCamera returns.
   */
  private File tempFile;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_case_remark_shanghai);
    ButterKnife.bind(this);
    topview.setFinishActivity(this);
    initView();
  }

  @Override
  protected AddCaseRemarkPresenter createPresenter() {
    return new AddCaseRemarkPresenter(this, this);
  }

  private void initView() {
    mContext = this;
    // The "ah" extra is stored as caseNumber and shown in the header.
    caseNumber = getIntent().getStringExtra("ah");
    tvCaseRemarkAddName.setText(caseNumber);
    aImageAdapter = new AImageAdapter(picPaths, this);
    // Five-column vertical grid of attachment thumbnails.
    rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
    rcvImg.setAdapter(aImageAdapter);
    if (picPaths.size() != 0) {
      LogUtils.i("prevImages", "" + picPaths.size() + picPaths.get(0));
    }
    RecyclerView.RecycledViewPool recycledViewPool = rcvImg.getRecycledViewPool();
    // Keeps up to 10 spare item views of view type 0 for reuse.
    recycledViewPool.setMaxRecycledViews(0, 10);
    rcvImg.setRecycledViewPool(recycledViewPool);
    aImageAdapter.notifyDataSetChanged();
    aImageAdapter.setShowDelete(true);

    aImageAdapter.setOnItemDeteleClick(new AImageAdapter.MyItemDeteleClick() {
      @Override
      public void onItemDeteleClick(View view, int position) {
        // Removes the same index from both lists, so it relies on picPaths and dragImages lining
        // up position by position.
        picPaths.remove(position);
        dragImages.remove(position);
        aImageAdapter.notifyDataSetChanged();
      }
    });
  }

  @OnClick(R.id.tv_cancle)
  void tv_cancle() {
    // Hides the soft keyboard tied to the text field before closing the screen.
    Util.hideInputMethod(et_content, this);
    finish();
  }

  @OnClick(R.id.tv_save)
  void tv_save() {
    String content = et_content.getText().toString().trim();
    // A save needs text or at least one attachment; text that is only whitespace counts as empty
    // after trim.
    if (picPaths.size() == 0 && TextUtils.isEmpty(content)) {
      CustomToast.showToast("请至少输入一项备注内容");
      return;
    }
    // The network check runs before the map is built, so an offline tap changes no state.
    if (!NetWorkUtils.checkEnable(this)) {
      CustomToast.showToast(this, "暂无网络连接");
      return;
    }
    input = new HashMap<>();
    // Request fields are the "ajbs" extra and the trimmed text; vpath is added only on the upload
    // path.
    input.put("ajbs", getIntent().getStringExtra("ajbs"));
    input.put("caseComment", content);
    // Clears a cancel or failure flag left from an earlier attempt so this save can submit.
    isDeleteUpdata = false;
    // With more than 9 attachments nothing is sent, so a save only goes through with at most 9.
    if (picPaths.size() > 9) { //多弹框提醒
      CustomToast.showToast("最多支持上传9个附件");
    } else {
      if (picPaths != null && picPaths.size() > 0) {
        uploadToOss();
      } else {
        // With no attachments the comment is submitted at once, with an empty file list and no
        // vpath entry.
        mvpPresenter.addCaseComment(new ArrayList<>(), input);

      }
    }

  }

  /**
   * 上传图片到OSS，全部完成后提交备注
   */
  private void uploadToOss() {
    // The dialog is built once and reused by later saves; show and setProgress(0) below reset it
    // for each batch.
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
                      // Cancel does not stop the uploads; it only hides the dialog and marks the
                      // batch so that the final submission is skipped.
                      isDeleteUpdata = true;
                      if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                      }
                      break;
                    case NEGATIVE:
                      break;
                    case NEUTRAL:
                      break;
                  }
                }
              })
              .build();

      // Only the button closes the dialog, so a tap outside cannot hide the progress.
      mProgressDialog.setCanceledOnTouchOutside(false);

    }
    mProgressDialog.show();
    mProgressDialog.setProgress(0);
    // Read on the UI thread before the hand-off and captured by the runnable; an absent value
    // gives an empty string.
    String unitcode = PreferenceUtil.getInstance(AddCaseRemarkActivitySH.this).getString("unit_code", "");
    FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
      @Override
      public void run() {
        // Off the UI thread, the chosen files are watermarked with the "caseBeanAh" extra and
        // thumbnails are generated. The size of the resulting list is the number of callbacks that
        // closes the batch. The activity itself is passed as the progress callback.
        ArrayList<String> waterList = BitmapUtils.addWaterMark(getBaseContext(), picPaths, getIntent().getStringExtra("caseBeanAh"));
        ArrayList<String> list = FTPUtils.generalThumbnail(waterList);
        FTPUtils.OOSForId(list, AddCaseRemarkActivitySH.this, unitcode, AddCaseRemarkActivitySH.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
          @Override
          public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
            // Non-thumbnail keys enter fileList once each. A first-time thumbnail key is only
            // recorded in thumbnailList below. A thumbnail key reaches fileList only through the
            // next check, when it was already in thumbnailList; the newest thumbnail key is then
            // appended.
            if (!request.getObjectKey().contains("thumbnail_")) {

              if (!fileList.contains(request.getObjectKey())) {
                fileList.add(request.getObjectKey());

              }
            }
            if (thumbnailList.contains(request.getObjectKey())) {
              fileList.add(thumbnailList.get(thumbnailList.size() - 1));
            }
            if (request.getObjectKey().contains("thumbnail_")) {
              if (!thumbnailList.contains(request.getObjectKey())) {
                thumbnailList.add(request.getObjectKey());
              }
            }
            // Completion is counted against list.size(), so every entry reports once, here or in
            // onFailure. onFailure closes the dialog, shows an error and suppresses submission of
            // the batch.
            number++;
            if (number >= list.size()) {
              if (mProgressDialog != null) {
                mProgressDialog.dismiss();
              }
              // Joins the keys with commas: keys a and b give "a,b", and an empty fileList gives
              // an empty vpath.
              StringBuilder stringBuilder = new StringBuilder();
              if (fileList != null) {
                int length = fileList.size();
                for (int i = 0; i < length; i++) {
                  stringBuilder.append(fileList.get(i));
                  if (i != length - 1) {
                    stringBuilder.append(",");
                  }
                }
                // The loop adds no comma after the last key, so this trims only a comma that ends
                // the last key itself.
                if (stringBuilder.toString().endsWith(",")) {
                  stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
              }
              input.put("vpath", stringBuilder.toString());
              // The presenter call is posted to the UI thread and checks isDeleteUpdata there, so
              // a Cancel pressed before the post runs still blocks submission.
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  if (!isDeleteUpdata) {
                    mvpPresenter.addCaseComment(new ArrayList<>(), input);
                  }
                }
              });
              // Reset after posting so a later save counts from zero with an empty key list; input
              // already holds the joined string.
              number = 0;
              fileList.clear();
            }

          }

          @Override
          public synchronized void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            isDeleteUpdata = true;
            number++;
            // When the failure is the last report, it resets the batch state that onSuccess would
            // otherwise reset.
            if (number >= list.size()) {
              number = 0;
              fileList.clear();
            }
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // Dismissing and toasting are posted to the UI thread because they touch views.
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

  @Override
  public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    // Progress is per request, not per batch: 512 of 2048 bytes gives 100*512/2048 = 25, and the
    // bar restarts for each file. Multiplying before dividing keeps the percentage from truncating
    // to 0.
    int progress = (int) (100 * currentSize / totalSize);
    mProgressDialog.setProgress(progress);
  }

  private void getVPath() {
    if (picPaths != null && picPaths.size() > 0) {
      int length = picPaths.size();
      for (int i = 0; i < length; i++) {
        String[] arr = picPaths.get(i).split("/");
        if (i == length - 1) {
          vpaths += "/xcqz/photo/" + arr[arr.length - 1];
        } else {
          vpaths += "/xcqz/photo/" + arr[arr.length - 1] + ",";
        }
      }
    }
  }

  @OnClick(R.id.rl_add_document)
  void rl_add_document() {
    // Returns early when 9 or more attachments are already listed.
    if (uplodSise(picPaths)) return;
    Intent intent = new Intent(mContext, SendFileActivity.class);
    intent.putExtra("conversationType", "notice");
    intent.putExtra("havaSize", 0);
    intent.putExtra("type", "1");
    // Request code 0x1a is the one onActivityResult reads the chosen paths back under; havaSize is
    // passed as 0.
    startActivityForResult(intent, 0x1a);
  }

  /**
   * Returns true, after a toast, when the list already holds 9 or more entries, so the caller
   * stops before adding more; with 8 entries it returns false.
   */
  protected boolean uplodSise(ArrayList<String> mediaPathList) {

    if (mediaPathList.size() >= 9) { //多弹框提醒
      CustomToast.showToast("最多支持上传9个附件");
      return true;
    }
    return false;
  }

  /**
   * 初始化弹窗
   */
  public void initDocumentPop() {

    // Inflates and shows a new full-screen popup on each call, anchored at the bottom centre.
    avatorView = LayoutInflater.from(this).inflate(R.layout.pop_case_remark_choose, null);
    avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // 触摸点不是窗口区域,窗口消失.默认为true
    avatorPopupWindow.setOutsideTouchable(true);
    // 设置背景,这个没什么效果，不添加会报錯
    avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    //设置焦点
    avatorPopupWindow.setFocusable(true);
    avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    CardView takePhotoView = (CardView) avatorView.findViewById(R.id.pop_take_photo);
    CardView localImgView = (CardView) avatorView.findViewById(R.id.pop_local_img);
    CardView documentImgView = (CardView) avatorView.findViewById(R.id.pop_document_img);
    CardView cancelView = (CardView) avatorView.findViewById(R.id.pop_cancel);

    takePhotoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The camera option needs mounted external storage because the capture is written there.
        if (hasSDCard()) {
          chooseFromCamera();
        } else {
          Toast.makeText(AddCaseRemarkActivitySH.this, "没有SD卡", Toast.LENGTH_SHORT).show();
        }
      }
    });

    localImgView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        avatorPopupWindow.dismiss();
        //图片选择
        Intent intent = new Intent(AddCaseRemarkActivitySH.this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("select_mode", 1);
        // Photo picker in select mode 1 with the camera tile hidden and at most 9 picks; the
        // result comes back under request code IMAGE.
        intent.putExtra("max_num", 9);
        AddCaseRemarkActivitySH.this.startActivityForResult(intent, IMAGE);
      }
    });

    documentImgView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        avatorPopupWindow.dismiss();
        //文件选择
        Intent intent = new Intent(AddCaseRemarkActivitySH.this, DocumentListActivity.class);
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

  private void chooseFromCamera() {
    avatorPopupWindow.dismiss();
    if (!isSupportCameraFeature(this)) {
      Toast.makeText(this, "not support video", Toast.LENGTH_LONG).show();
    } else {
      Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      File imageFile = new File(externalStoragePath);
      if (!imageFile.exists()) imageFile.mkdirs();
      // The capture goes under the external storage root with a random UUID prefix, so each one
      // gets a fresh file name.
      tempFile = new File(imageFile, UUID.randomUUID() + IMAGE_FILE_NAME);
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
              != PackageManager.PERMISSION_GRANTED) {
        // Without camera permission this only asks for it and does not launch the camera, so the
        // user taps again after granting.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
      } else {
        // EXTRA_OUTPUT makes the camera app write the full image to tempFile instead of returning
        // a thumbnail in the result.
        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(camera, CAMERA); // 采用ForResult打开
      }
    }
  }

  private boolean isSupportCameraFeature(Context context) {

    if (mIsSupportCameraFeature != -1) {
      return mIsSupportCameraFeature == 1;
    }
    PackageManager pm = context.getPackageManager();
    FeatureInfo[] features = pm.getSystemAvailableFeatures();
    for (FeatureInfo f : features) {
      Log.v("CameraFeature", "f" + f.name);
      if (f.name.equals(PackageManager.FEATURE_CAMERA)) {
        mIsSupportCameraFeature = 1;
        return true;
      }
    }
    return false;
  }

  public boolean hasSDCard() {
    String status = Environment.getExternalStorageState();
    // Only MEDIA_MOUNTED counts; read-only or absent storage returns false.
    if (status.equals(Environment.MEDIA_MOUNTED)) {
      return true;
    }
    return false;
  }

  /**
   * Created while the activity is constructed, so it runs on the main thread. Message 2018
   * refreshes the grid again. Returning false lets Handler.handleMessage also see the message.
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

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results with no intent are ignored; only request code 0x1a from rl_add_document is handled.
    if (data == null) return;
    if (requestCode == 0x1a) {
      try {
        // Appends the returned paths after any already chosen. If the "msg_list_json" extra is
        // absent, addAll throws and the catch below only logs it.
        picPaths.addAll(data.getStringArrayListExtra("msg_list_json"));
        dragImages.addAll(picPaths);

        aImageAdapter.notifyDataSetChanged();
        // Schedules a second grid refresh 1 s later through mhandler's 2018 message.
        mhandler.sendEmptyMessageDelayed(2018, 1000);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void addCaseComment(GetBaseBean getBaseBean) {
    // On success the caller gets RESULT_OK; on an error reply the screen stays open with its
    // input.
    if (!getBaseBean.iserror) {
      Intent intent = new Intent();
      setResult(RESULT_OK, intent);
      finish();
    }
  }
}
