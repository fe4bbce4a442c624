/*
 * Lets the signed-in news user change their avatar and display name, and opens a separate screen
 * for the phone number. onResume reloads the cached login bean and fills the views. Tapping the
 * avatar opens a bottom popup that starts either the camera or a gallery pick. Either result goes
 * through onActivityResult to a 1:1 crop, and the crop output is decoded, saved, scaled and
 * uploaded through FTPUtils. The upload callbacks gather object keys in fileList and thumbnailList
 * and count successes in number; once every file in iconList has succeeded, updatePhoto posts the
 * key and stores the updated bean. Name edits go through a reusable input dialog to
 * updateUserName, which posts to the same endpoint.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements OSSProgressCallback so the activity itself can be passed as the upload progress
 * listener in onActivityResult.
 */
public class NewsPersonEditActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_tel)
    RelativeLayout rlTel;
    /**
     * Set by cropRawPhoto as the crop output target and read back when the crop result arrives;
     * null until a crop has been started.
     */
    private Uri userImageUri;
    private static final String TAG = "PersonalInfoFragment";
    Intent intent;
    private PopupWindow avatorPopupWindow;
    /**
     * These request codes route results in onActivityResult: camera capture 161, crop 162, gallery
     * pick 160.
     */
    private static final int CAMERA_REQUEST_CODE = 161;
    private static final int RESULT_REQUEST_CODE = 162;
    private static final int LOCAL_REQUEST_CODE = 160;
    private int mIsSupportCameraFeature = -1;
    private Unbinder unbinder;
    private View avatorView;
    /**
     * The camera output file, named after System.currentTimeMillis(); null until chooseFromCamera
     * runs, and a camera result is ignored while it is null.
     */
    private File tempFile;
    private String phone;
    Context mContext;
    MaterialDialog mDialog;
    private LoginInfoBean loginInfoBean;
    private String originphoto;
    /**
     * The decoded crop, kept so updatePhoto can show it once the server accepts the new photo.
     */
    private Bitmap bitmap;
    private StringBuilder sbName = new StringBuilder();
    /**
     * Count of successful upload callbacks; compared with iconList.size() and reset to 0 after
     * updatePhoto is called.
     */
    private int number;
    private String photo;
    /**
     * fileList collects uploaded keys without "thumbnail_"; thumbnailList collects keys that
     * contain it.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Recreated for every crop with a single path, so one successful upload completes the batch.
     */
    private ArrayList<String> iconList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_edit);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        initSystemBar(false, R.color.theme_news_color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded here rather than in onCreate, so the views are refreshed from the cached bean
        // whenever the screen comes back, including on return from NewsUpdateTelActivity.
        loginInfoBean = ContextApplicationLike.getNewsLoginBean(this);
        // Glide runs only when a photo path is stored; the image URL is Constants.HTTPIMAGEURL
        // followed by that relative path, and a failed load shows icon_expert.
        if (!TextUtils.isEmpty(loginInfoBean.getData().getPhoto())) {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .error(R.drawable.icon_expert)
                    .placeholder(R.drawable.placehold_image);
            Glide.with(mContext).load(Constants.HTTPIMAGEURL + loginInfoBean.getData().getPhoto()).apply(options).into(ivAvatar);
        }
        originphoto = loginInfoBean.getData().getPhoto();
        tvUserName.setText(loginInfoBean.getData().getName());
        // The phone row shows the login name.
        tvPhone.setText(loginInfoBean.getData().getLoginName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and their click listeners; it must happen only
        // once, and the null check covers a failure before bind ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @OnClick({R.id.iv_avatar, R.id.tv_user_name, R.id.rl_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                initSetAvatorPop();
                break;
            case R.id.tv_user_name:
                // The dialog is built once and reused. The dismiss listener clears the input so
                // each opening starts empty. Empty input shows a toast instead of sending a
                // request.
                if (mDialog == null) {
                    mDialog = new MaterialDialog.Builder(NewsPersonEditActivity.this)
                            .title("设置用户名")
                            .input("请输入用户名", "", false, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    if (!TextUtils.isEmpty(input)) {
                                        String name = input.toString();
                                        if (!TextUtils.isEmpty(name)) {
                                            // The label and cached bean change only after the
                                            // server accepts the name.
                                            updateUserName(name);
                                        }
                                    } else {
                                        CustomToast.showToast(NewsPersonEditActivity.this, "用户名不能为空");
                                    }
                                }
                            })
                            .build();
                    mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mDialog.getInputEditText().setText("");
                        }
                    });
                }
                if (mDialog != null)
                    mDialog.show();
                break;
            case R.id.rl_tel:
                intent = new Intent(mContext, NewsUpdateTelActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new full-screen popup on every avatar tap. The background drawable, together with
     * outside-touchable and focusable, lets a tap outside or the back key dismiss it.
     */
    public void initSetAvatorPop() {
        avatorView = LayoutInflater.from(mContext).inflate(R.layout.pop_img_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView takePhotoView = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView localImgView = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView cancelView = (CardView) avatorView.findViewById(R.id.pop_cancel);

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path requires mounted external storage, because tempFile is created
                // there.
                if (hasSDCard()) {
                    chooseFromCamera();
                } else {
                    CustomToast.showToast("没有SD卡");
                }
            }
        });

        localImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromLocal();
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
     * The popup is dismissed first. The picked image's URI comes back under LOCAL_REQUEST_CODE and
     * goes straight to cropping.
     */
    private void chooseFromLocal() {
        avatorPopupWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, LOCAL_REQUEST_CODE);

    }

    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        // The file is created in the external storage root and named by the current time in
        // milliseconds.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上要通过FileProvider将File转化为Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a FileProvider registered for the app, or getUriForFile
            // throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.sylavex.lawwisdom.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            Log.e("dasd", contentUri.toString());
        } else {
            //7.0以下则直接使用Uri的fromFile方法将File转化为Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The camera writes into tempFile, so the result branch rebuilds the URI from tempFile
        // instead of reading the returned data.
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private static final int CODE_FENAN = 101;

    /**
     * Dispatches by request code: a gallery pick or camera capture goes to cropRawPhoto, and the
     * crop result goes to decode and upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results for CODE_FENAN return here, before the switch.
        if (requestCode == CODE_FENAN) return;
        switch (requestCode) {
            case LOCAL_REQUEST_CODE:
                try {
                    // A cancelled pick delivers null data; the resulting exception is caught and
                    // logged, so nothing further happens.
                    cropRawPhoto(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CAMERA_REQUEST_CODE:
                // A cancelled capture, or a missing tempFile, stops here without cropping.
                if (resultCode != RESULT_OK || tempFile == null) {
                    break;
                }
                // Uses the same URI scheme as when the capture was launched, so the crop app can
                // read the file on Android N and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    Uri inputUri = FileProvider.getUriForFile(mContext, "com.sylavex.lawwisdom.fileprovider", tempFile);
                    cropRawPhoto(inputUri);

                } else { //7.0以下
                    cropRawPhoto(Uri.fromFile(tempFile));
                }

                break;
            case RESULT_REQUEST_CODE:
                // Network availability is checked before any decoding or upload work.
                if (!NetWorkUtils.checkEnable(mContext)) {
                    CustomToast.showToast(mContext, "暂无网络连接");
                    disDialog();
                    return;
                }
                if (data != null) {
                    Bundle extras = data.getExtras();
                    InputStream in = null;
                    // The crop output is read from userImageUri, the file that cropRawPhoto told
                    // the crop app to write, and not from the returned extras.
                    try {

                        in = mContext.getContentResolver().openInputStream(userImageUri);
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        disDialog();
                        return;
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Saves the decoded bitmap and returns its path. Nothing is uploaded if that
                    // file is missing.
                    String uri = BitmapUtils.saveBitmap(mContext, bitmap);
                    File file = new File(uri);
                    if (!file.exists()) {
                        CustomToast.showToast("文件不存在");
                        return;
                    }
                    // The path of the file returned by Utils.scal is what gets uploaded.
                    String absolutePath = Utils.scal(uri).getAbsolutePath();
                    String[] s = absolutePath.split("/");
                    iconList = new ArrayList<>();
                    iconList.add(absolutePath);
                    // Uploads iconList under the court id from the execute user info, with this
                    // activity as the progress listener. The callbacks run off the main thread, so
                    // the final step is posted with runOnUiThread.
                    FTPUtils.OSSForIdNoThumbnailProgress(iconList, mContext, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this,
                            new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                                    // With one plain image, its key has no "thumbnail_", so it
                                    // goes into fileList once. number then becomes 1, which
                                    // reaches iconList.size() of 1, and updatePhoto is called with
                                    // fileList.get(0).
                                    if (!request.getObjectKey().contains("thumbnail_")) {
                                        if (!fileList.contains(request.getObjectKey()))
                                            fileList.add(request.getObjectKey());
                                    }
                                    // A key already recorded as a thumbnail adds the most recent
                                    // thumbnail key to fileList.
                                    if (thumbnailList.contains(request.getObjectKey()))
                                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                    if (request.getObjectKey().contains("thumbnail_")) {
                                        if (!thumbnailList.contains(request.getObjectKey()))
                                            thumbnailList.add(request.getObjectKey());
                                    }
                                    number = number + 1;
                                    if (number >= iconList.size()) {
                                        NewsPersonEditActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                photo = fileList.get(0);
                                                updatePhoto(photo, tvUserName.getText().toString().trim());
                                                // The counter and fileList are cleared after
                                                // dispatch so the next avatar upload starts from an
                                                // empty state.
                                                number = 0;
                                                fileList.clear();
                                            }
                                        });

                                    }
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    // On failure the dialog is dismissed; number and the key lists
                                    // are left unchanged.
                                    disDialog();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }


    //裁剪图片
    public void cropRawPhoto(Uri uri) {
        // Asks a crop app for a 1:1 crop scaled to 300x300 JPEG. The read and write grants let it
        // open a content URI from FileProvider.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //授予Uri的读写权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        //保存路径
        userImageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//返回格式
        // The result comes back under RESULT_REQUEST_CODE.
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }


    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public boolean hasSDCard() {
        // Returns true only for MEDIA_MOUNTED; any other state, such as mounted read-only, returns
        // false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }

    /**
     * Posts the uploaded key as "photo" to MODIFYINFO. On success it updates the in-memory bean,
     * saves it as JSON under USER_NEWS_STR, and shows the already decoded bitmap instead of
     * loading it again.
     */
    public void updatePhoto(final String iamgeFile, final String userName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("photo", iamgeFile);

        HttpWorkUtils.getInstance().post(Constants.MODIFYINFO, map, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean baseBean) {
                ToastUtils.showToast("修改图像成功");
                loginInfoBean.getData().setPhoto(iamgeFile);
                AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(loginInfoBean));
                NewsPersonEditActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view change is posted to the main thread.
                        ivAvatar.setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void onFail(Error error) {
                ToastUtils.showToast(error.errorMessage);
            }
        }, GetBaseBean.class);
    }

    /**
     * Posts the new name as "name" to the same MODIFYINFO endpoint. The bean, stored JSON and
     * label change only on success; on failure the server's error message is shown.
     */
    public void updateUserName(String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        HttpWorkUtils.getInstance().post(Constants.MODIFYINFO, map, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean baseBean) {
                ToastUtils.showToast("用户名修改成功");
                loginInfoBean.getData().setName(name);
                AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(loginInfoBean));
                tvUserName.setText(name);
            }

            @Override
            public void onFail(Error error) {
                ToastUtils.showToast(error.errorMessage);
            }
        }, GetBaseBean.class);
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

    }
}
