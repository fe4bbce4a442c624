/*
 * Shows and edits the signed-in user's profile: name, court, duty, phone, avatar and email. The
 * fields come from a serialized bean passed in the intent or, when that extra is absent, from the
 * application-wide user info. An avatar change runs a chain of activities: a popup picks camera or
 * gallery after runtime permissions, a system crop activity writes to a fixed file, and that file
 * is decoded, saved, scaled and uploaded to object storage. The uploaded key is then posted to the
 * profile-update endpoint. Email edits use the same update call with an empty avatar, and duty
 * selection loads a post list before posting the chosen value.
 */
package com.sylavex.lawwisdom.execute.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.PostBean;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.execute.bean.ExeUserInfoBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The upload helper takes this activity as its progress listener, which is why the interface is
 * implemented; progress reports are ignored in onProgress.
 */
public class UserInformationActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {

  @BindView(R.id.iv_avatar)
  CircleImageView ivAvatar;//头像按钮

  @BindView(R.id.tv_name)
  TextView tvName;//用户名

  @BindView(R.id.topview)
  TopViewRightTextLayout topview;

  @BindView(R.id.tv_court_name)
  TextView tvCourtName;//法院名

  @BindView(R.id.tv_duty)
  TextView tvDuty;//职务

  @BindView(R.id.tv_tel_phone)
  TextView tvTelPhone;//电话号码

  @BindView(R.id.iv_edit_email)
  ImageView ivEditEmail;

  @BindView(R.id.tv_mail)
  EditText tvMail;//邮箱

  /**
   * Set to true when the edit icon unlocks the email field.
   */
  private boolean isEdit;
  /**
   * Duty picker, built lazily once in showExecuteDialog and then only shown or dismissed.
   */
  MaterialDialog mDialog;
  private PopupWindow avatorPopupWindow;
  private View avatorView;
  /**
   * Camera output file, created in chooseFromCamera and read back when the camera result arrives;
   * a null value makes that result be ignored.
   */
  private File tempFile;
  /* 用来标识请求照相功能的activity */
  private static final int CAMERA_REQUEST_CODE = 161;

  /* 用来标识请求gallery的activity */
  private static final int LOCAL_REQUEST_CODE = 160;

  /* 用来标识请求裁剪图片后的activity */
  private static final int RESULT_REQUEST_CODE = 162;
  private String phone;


  private Context mContext;
  private Unbinder bind;
  /**
   * rows and postList are filled together in setVType, so index i in one matches index i in the
   * other.
   */
  private List<IncidentType> rows = new ArrayList<>();
  private String userId;
  private String photo;
  private String photo_url;
  /**
   * Counts successful upload callbacks in the current batch and is compared against iconList's
   * size; it is reset to 0 once the batch is handled.
   */
  private int number;
  /**
   * Keys of full-size uploaded images; the first entry becomes the new avatar path.
   */
  private ArrayList<String> fileList = new ArrayList<>();
  private ArrayList<String> thumbnailList = new ArrayList<String>();//缩略图集合
  private List<PostBean> postList = new ArrayList<>();
  /**
   * Where the crop activity is told to write its output; the crop result branch reads the image
   * back from here, not from the returned intent.
   */
  private Uri userImageUri;
  private Bitmap bitmap;
  /**
   * Local paths of the current upload batch; its size is the number of success callbacks needed
   * before the profile update is sent.
   */
  private ArrayList<String> iconList;
  /**
   * Profile passed in the intent; it stays null when the "userInfo" extra is missing, which also
   * disables the unchanged-email check on save.
   */
  private ExeUserInfoBean.DataBean exeUserInfoBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.e_activity_user_information);
    // Views must be bound before topview and the other fields are touched; the Unbinder is kept so
    // onDestroy can release the bindings.
    bind = ButterKnife.bind(this);
    topview.setFinishActivity(this);
    mContext = this;
    initView();
  }

  private void initView() {

    topview.setRightText("保存");

    topview.setRightMenuListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Saving an unchanged email shows a prompt and sends nothing. The comparison needs the
        // intent bean, so without it any non-empty valid address is sent.
        if (exeUserInfoBean != null && tvMail.getText().toString().trim().equals(exeUserInfoBean.getEmail())){
          CustomToast.showToast("请修改邮箱");
          return;
        }

        if (!TextUtils.isEmpty(tvMail.getText().toString().trim())) {
          // The field is locked before validation, so after an invalid address the user must tap
          // the edit icon again to retype it.
          tvMail.setEnabled(false);
          if (Utils.isEmail(tvMail.getText().toString().trim())) {
            // An empty avatar string makes updatePhoto's success handler skip the avatar refresh
            // and only record the email.
            updatePhoto("", tvMail.getText().toString().trim());
          } else {
            CustomToast.showToast("请输入合法邮箱");
          }
        } else {
          CustomToast.showToast("请输入邮箱");
        }

      }
    });

    // The id sent with every profile update always comes from application state, whichever branch
    // below fills the views.
    userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

    // The email field starts read-only; EditEmail is the only place in this code that unlocks it.
    tvMail.setEnabled(false);

    // Two sources: the intent bean, which also supplies duty and email, or the global user info,
    // which leaves duty and email untouched.
    if (getIntent().hasExtra("userInfo")) {

      exeUserInfoBean = (ExeUserInfoBean.DataBean) getIntent().getSerializableExtra("userInfo");
      PLog.d("MeFragment==exeUserInfoBean", new Gson().toJson(exeUserInfoBean));

      if (exeUserInfoBean != null) {
        tvName.setText(exeUserInfoBean.getName());
        tvCourtName.setText(exeUserInfoBean.getCourtName());
      }

      if (exeUserInfoBean != null && !TextUtils.isEmpty(exeUserInfoBean.getUserPostName())) {
        tvDuty.setText(exeUserInfoBean.getUserPostName());
      } else {
        tvDuty.setText("");
      }

      if (exeUserInfoBean != null && !TextUtils.isEmpty(exeUserInfoBean.phone)) {
        // A missing phone number shows the "not bound" label instead.
        tvTelPhone.setText(Utils.getPhone(exeUserInfoBean.phone));
      } else {
        tvTelPhone.setText("未绑定");
      }

      if (exeUserInfoBean != null) {
        photo_url = exeUserInfoBean.avatar;
      }

      // The avatar is stored as a relative path and loaded by prefixing Constants.HTTPIMAGEURL.
      if (exeUserInfoBean != null && !TextUtils.isEmpty(photo_url)) {
        Glide.with(this).load(Constants.HTTPIMAGEURL + photo_url).into(ivAvatar);
      }

      if (exeUserInfoBean != null && !TextUtils.isEmpty(exeUserInfoBean.email)) {
        tvMail.setText(exeUserInfoBean.email);
      } else {
        tvMail.setText("");
      }

    } else {

      if (!TextUtils.isEmpty(ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone())) {
        tvTelPhone.setText(Utils.getPhone(ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone()));
      } else {
        tvTelPhone.setText("未绑定");
      }

      if (!TextUtils.isEmpty(ContextApplicationLike.getExecueUserInfo().getUser_info().getAvatar())) {
        // photo_url is only set when the global avatar is non-empty, so it stays null otherwise.
        photo_url = ContextApplicationLike.getExecueUserInfo().getUser_info().getAvatar();
        Glide.with(this).load(Constants.HTTPIMAGEURL + photo_url).into(ivAvatar);
      }

      tvName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
      tvCourtName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());
    }

    // throttleFirst passes the first tap and drops others for two seconds, so taps at 0 s, 1 s and
    // 2.5 s open the popup twice, not three times.
    addDisposable(RxView.clicks(ivAvatar).throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> initSetAvatorPop()));


    addDisposable(RxView.clicks(ivEditEmail).throttleFirst(2, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> EditEmail()));


  }


  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Unlocking resets the text to the stored email, dropping anything typed since the last save.
   */
  private void EditEmail() {

    isEdit = true;

    tvMail.setEnabled(true);

    if (exeUserInfoBean == null || TextUtils.isEmpty(exeUserInfoBean.email)) {
      tvMail.setText("");
    } else {
      tvMail.setText(exeUserInfoBean.getEmail());
    }

    // Places the cursor after the last character; for a 15-character address the selection index
    // is 15.
    tvMail.setSelection(tvMail.getText().length());

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (bind != null) {
      bind.unbind();
    }
  }

  //头像操作PopupWindow
  public void initSetAvatorPop() {
    // A new popup is inflated on every call and overwrites the fields, so chooseFromCamera and
    // chooseFromLocal dismiss the latest one.
    avatorView = LayoutInflater.from(mContext).inflate(R.layout.pop_img_choose, null);
    avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    avatorPopupWindow.setOutsideTouchable(true);
    // A background drawable is set together with outside-touch so taps outside the popup can close
    // it.
    avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    avatorPopupWindow.setFocusable(true);
    avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    CardView takePhotoView = (CardView) avatorView.findViewById(R.id.pop_take_photo);
    CardView localImgView = (CardView) avatorView.findViewById(R.id.pop_local_img);
    CardView cancelView = (CardView) avatorView.findViewById(R.id.pop_cancel);
    takePhotoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The camera path needs mounted external storage because the photo file is created in its
        // root directory.
        if (hasSDCard()) {

          // The cast holds because mContext is this activity, which is a FragmentActivity.
          PermissionX.init(((FragmentActivity) mContext))
                  .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                          Manifest.permission.READ_EXTERNAL_STORAGE)
                  .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                      chooseFromCamera();
                    } else {
                      Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }

                  });

        } else {
          Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
        }
      }
    });

    localImgView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {


        // Picking from the gallery asks only for the storage permissions, not the camera.
        PermissionX.init(((FragmentActivity) mContext))
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                  if (allGranted) {
                    chooseFromLocal();
                  } else {
                    Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                  }
                });

      }
    });

    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        avatorPopupWindow.dismiss();
      }
    });

  }


  /**
   * Reuses the loaded post list when present; otherwise it fetches "sys_user_post" with isShow
   * true so the picker opens once the list arrives.
   */
  void modifyRoles() {

    if (rows != null && rows.size() > 0) {
      showExecuteDialog();
    } else {
      getVType("sys_user_post", true);
    }

  }

  /**
   * 判断是否有SD卡
   */
  public boolean hasSDCard() {
    // Only MEDIA_MOUNTED counts as a card; read-only or removed states return false.
    String status = Environment.getExternalStorageState();
    if (status.equals(Environment.MEDIA_MOUNTED)) {
      return true;
    }
    return false;
  }

  private void chooseFromCamera() {
    avatorPopupWindow.dismiss();
    /**
     * 第一个参数代表cameraPhotoPath
     * 第二个参数代表文件名称
     * 第三个代表文件名的后缀名，这里为.jpg文件
     */
    tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
    /** 启动MediaStore相机程序 */
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    //兼容android7.0 使用共享文件的形式
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // setFlags replaces any existing flags with the write grant, which lets the camera app write
      // to the content URI.
      intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

      // The authority string has to match the FileProvider declared for the app, or getUriForFile
      // throws.
      Uri contentUri = FileProvider.getUriForFile(mContext, "com.sylavex.lawwisdom.fileprovider", tempFile);


      intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
      Log.e("dasd", contentUri.toString());
    } else {
      // Before Android 7.0 a plain file URI can be handed to the camera directly.
      intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
    }

    startActivityForResult(intent, CAMERA_REQUEST_CODE);
  }

  private void chooseFromLocal() {
    avatorPopupWindow.dismiss();
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType("image/*");
    startActivityForResult(intent, LOCAL_REQUEST_CODE);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The three request codes form a chain: a gallery or camera result starts the crop, and the
    // crop result starts the upload.
    switch (requestCode) {
      case LOCAL_REQUEST_CODE: {
        // Any exception while reading the picked URI, for example a null intent when nothing is
        // chosen, is caught and logged, and no crop starts.
        try {
          /**当选择的图片不为空的话，在获取到图片的途径*/
          Uri uri = data.getData();
          cropRawPhoto(uri);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      break;
      case CAMERA_REQUEST_CODE: {
        // A cancelled capture or a missing tempFile ends the flow without cropping.
        if (resultCode != RESULT_OK || tempFile == null) {
          break;
        }
        //兼容android7.0 使用共享文件的形式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          // The URI is rebuilt from tempFile the same way as at launch, so the crop app reads the
          // file the camera wrote.
          Uri uri = FileProvider.getUriForFile(mContext, "com.sylavex.lawwisdom.fileprovider", tempFile);
          cropRawPhoto(uri);
        } else {
          cropRawPhoto(Uri.fromFile(tempFile));
        }
      }
      break;
      case RESULT_REQUEST_CODE: {
        // A cancelled crop ends the flow; nothing is uploaded.
        if (resultCode != RESULT_OK) {
          return;
        }
        // The network check comes before decoding, so no work is done offline.
        if (!NetWorkUtils.checkEnable(mContext)) {
          CustomToast.showToast(mContext, "暂无网络连接");
          disDialog();
          return;
        }
        if (data != null) {
          Bundle extras = data.getExtras();
          bitmap = null;
          // The image is read from userImageUri, the file the crop wrote, and try-with-resources
          // closes the stream on every path.
          try (InputStream in = mContext.getContentResolver().openInputStream(userImageUri)) {
            bitmap = BitmapFactory.decodeStream(in);
          } catch (IOException e) {
            e.printStackTrace();
          }
          if (bitmap == null) {
            return;
          }
          // The decoded bitmap is saved by BitmapUtils and then scaled by Utils.scal; the scaled
          // file's path is what gets uploaded.
          String path = BitmapUtils.saveBitmap(mContext, bitmap);
          File file = new File(path);
          if (!file.exists()) {
            AvToast.makeText(mContext.getApplicationContext(), "文件不存在");
            return;
          }
          String imagePath = Utils.scal(path).getAbsolutePath();
          String[] split = imagePath.split("/");
          iconList = new ArrayList<>();
          iconList.add(imagePath);
          // Uploads go under the user's court id; the success callback may run off the main
          // thread, hence runOnUiThread below.
          FTPUtils.OSSForIdNoThumbnailProgress(iconList, mContext, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(),
                  this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public synchronized void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                      //成功的回调，putobjectresult为返回回来的对象
                      //大图和缩略图的key分别记录

                      if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                        fileList.add(putObjectRequest.getObjectKey());//大图存起来
                      }

                      if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                      }

                      if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
                        if (!thumbnailList.contains(putObjectRequest.getObjectKey())) {
                          thumbnailList.add(putObjectRequest.getObjectKey());
                        }

                      }


                      // With one path in iconList, the first success brings number to 1, which
                      // satisfies 1 >= 1 and sends the update.
                      number++;
                      if (number >= iconList.size()) {
                        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                            // The first full-size key becomes the avatar; counter and list are
                            // cleared afterwards so the next upload starts fresh.
                            photo = fileList.get(0);
                            updatePhoto(photo, "");
                            number = 0;
                            fileList.clear();
                          }
                        });
                      }

                    }

                    // On failure only the progress dialog is dismissed; no profile update is sent.
                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                      //失败的回调，PutObjectRequest为请求时所需要的对象，ClientException、ServiceException为返回回来的异常对象
                      disDialog();
                    }
                  });
        }
      }
    }
  }


  /**
   * Starts the system crop action on the given URI with read and write grants, asking for a 1:1
   * square scaled to 300 by 300 pixels.
   */
  public void cropRawPhoto(Uri uri) {
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    /**授权使用特定数据的临时权限过去*/
    intent.setDataAndType(uri, "image/*");

    // 设置裁剪
    intent.putExtra("crop", "true");

    // aspectX aspectY 是宽高的比例
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);

    // outputX outputY 是裁剪图片宽高
    intent.putExtra("outputX", 300);
    intent.putExtra("outputY", 300);

    // The output always goes to small.jpg in the external storage root, so each crop overwrites
    // the previous one before the result branch reads it.
    userImageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
    intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

    startActivityForResult(intent, RESULT_REQUEST_CODE);
  }

  /**
   * All three keys are always sent; the avatar path sends an empty email and the email path sends
   * an empty avatar.
   */
  public void updatePhoto(
          String photo, String email) {
    showDialog();
    HashMap<String, String> map = new HashMap<>();
    map.put("avatar", photo);
    map.put("userId", userId);
    map.put("email", email);

    HttpExcueWorkUtils.getInstance().post(ExecuteConstants.UPDATE_USER_INFO, map, new BeanCallBack<ExecuteBaseBean>() {
      @Override
      public void onSuccess(ExecuteBaseBean executeBaseBean) {//未出错解析
        CustomToast.showToastMultipleClicks(executeBaseBean.getMsg());

        disDialog();

        // Only non-empty values update local state; caching the email in the bean makes a second
        // save of the same address hit the unchanged check.
        if (!TextUtils.isEmpty(email) && exeUserInfoBean != null) {
          exeUserInfoBean.email = email;
        }

        if (!TextUtils.isEmpty(photo)) {
          // The new path is written into the app-wide user info so other screens reading it see
          // the new avatar.
          ContextApplicationLike.getExecueUserInfo().getUser_info().setAvatar(photo);
          Glide.with(UserInformationActivity.this).load(Constants.HTTPIMAGEURL + photo).into(ivAvatar);
        }


      }

      @Override
      public void onFail(Error error) {//出错解析
        // Failure shows the server's message and closes the dialog; local state is left unchanged.
        CustomToast.showToastMultipleClicks(error.errorMessage);
        disDialog();

      }
    }, ExecuteBaseBean.class);
  }


  /**
   * 获取编号类型
   *
   * @param vtype
   */
  public void getVType(final String vtype, final boolean isShow) {
    // The response goes through setVType, and isShow decides whether the picker opens once the
    // list is stored.
    showDialog();
    HashMap<String, String> map = new HashMap<>();
    map.put("vtype", vtype);
    HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
      @Override
      public void onSuccess(TheGetIncidentType theGetIncidentType) {//未出错解析
        disDialog();
        // A null response leaves rows and postList as they were.
        if (theGetIncidentType != null) {
          setVType(theGetIncidentType.data, isShow);
        }
      }

      @Override
      public void onFail(Error error) {//出错解析
        disDialog();
      }
    }, TheGetIncidentType.class);
  }


  // 职务选择对话框
  private void showExecuteDialog() {
    if (rows == null) {
      return;
    }
    // Item labels are read from rows only when the dialog is first built; which indexes postList,
    // whose entries were made from rows in the same order.
    if (mDialog == null) {
      ArrayList<String> item = new ArrayList<>();
      for (int i = 0; i < rows.size(); i++) {
        item.add(rows.get(i).label);
      }
      mDialog = new MaterialDialog.Builder(mContext).title("职务选择").items(item)
              .itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                  // The "other personnel" entry opens a free-text popup and passes the selected
                  // value along with whatever duty is typed.
                  if ("其他人员".equals(text.toString().trim())) {
                    showOtherPersonnel(postList.get(which).value);
                  } else {

                    setPost(String.valueOf(text).trim(), postList.get(which).value);
                  }
                }
              }).build();
    }

    // Calling this while the picker is open closes it instead.
    if (mDialog.isShowing()) {
      mDialog.dismiss();
    } else {
      mDialog.show();
    }
  }

  /**
   * Progress reports from the upload are ignored.
   */
  @Override
  public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {

  }


  /**
   * 设置编号类型
   *
   * @param list
   */
  public void setVType(List<IncidentType> list, boolean isShow) {
    // Both lists are cleared and refilled together; postList gets trimmed labels and values while
    // rows keeps the raw items, and a null list blanks the duty text.
    rows.clear();
    postList.clear();
    if (list != null) {
      rows.addAll(list);
      for (int i = 0; i < rows.size(); i++) {
        postList.add(new PostBean(rows.get(i).label.trim(), rows.get(i).value.trim()));
      }
      if (isShow) {
        showExecuteDialog();
      }

    } else {
      tvDuty.setText("");
    }
  }

  /**
   * @param post
   */
  public void setPost(final String post, final String postValue) {
    // The post value and the display label are sent; the duty text changes only after the server
    // reports success.
    showDialog();
    HashMap<String, String> map = new HashMap<>();
    map.put("post", postValue);
    map.put("otherPostName", post);

    HttpWorkUtils.getInstance().post(Constants.UPDATE_USER_POST, map, new BeanCallBack<GetBaseBean>() {
      @Override
      public void onSuccess(GetBaseBean getBaseBean) {
        disDialog();
        CustomToast.showToast(getBaseBean.message);
        tvDuty.setText(post);
      }

      @Override
      public void onFail(Error error) {
        disDialog();
      }
    }, GetBaseBean.class);

  }

  /**
   * 修改手机号
   */

  public void updatePhone(String id, final String phone) {
    // Success hides any progress dialog and shows the new number; failure is passed to
    // handleError.
    HashMap<String, String> map = new HashMap<>();
    map.put("id", id);
    map.put("vphone", phone);
    HttpWorkUtils.getInstance().post(Constants.ALTER_PHONEW_NUMBER, map, new BeanCallBack<GetBaseBean>() {
      @Override
      public void onSuccess(GetBaseBean getBaseBean) {
        disDialog();
        tvTelPhone.setText(Utils.getPhone(phone));
      }

      @Override
      public void onFail(Error error) {
        handleError(error);
      }
    }, GetBaseBean.class);
  }

  /**
   * 显示职务
   */
  private void showOtherPersonnel(final String position) {
    // A free-text popup centered on the window; confirm needs a non-empty duty before it closes
    // the popup and calls setPost with the selected value.
    View inflate = LayoutInflater.from(mContext).inflate(R.layout.other_personnel, null);
    final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);

    // 找到popupWindow中的空间
    TextView confirm = (TextView) inflate.findViewById(R.id.confirm);
    final EditText et_post = (EditText) inflate.findViewById(R.id.et_post);

    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final String post = et_post.getText().toString().trim();
        if (!TextUtils.isEmpty(post)) {
          if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
          }
          setPost(post, position);
        } else {
          CustomToast.showToastMultipleClicks("请输入职务");
        }
      }
    });

    popupWindow.showAtLocation(getWindow().getDecorView(),
            Gravity.CENTER, 0, 0);


    // The activity is dimmed to 0.4 while the popup is open, and the dismiss listener restores it
    // to 1.
    LawUtils.backgroundAlpha(UserInformationActivity.this, 0.4f);
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        LawUtils.backgroundAlpha(UserInformationActivity.this, 1f);
      }
    });

    // The soft keyboard is opened only when it is not already showing, so the duty can be typed at
    // once.
    boolean softShowing = SoftKeyboardUtils.isSoftShowing(UserInformationActivity.this);
    if (!softShowing) {
      SoftKeyboardUtils.showSoftKeyboard(UserInformationActivity.this);
    }
  }


}
