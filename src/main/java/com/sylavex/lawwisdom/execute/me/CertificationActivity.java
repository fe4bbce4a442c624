/*
 * Lets the user supply photos of the front and back of an identity card, uploads both to object
 * storage and posts the returned object keys for verification. Tapping a card image records the
 * side in sfz and opens a camera-or-gallery popup. The chosen image goes to the system crop
 * activity, whose output is read back from userImageUri and saved into path1 or path2. The next
 * button uploads path1, and its success callback then uploads path2; once two keys are collected,
 * UploadSfz posts them. A successful check opens the result screen, and when that returns OK this
 * screen finishes with OK too.
 */
package com.sylavex.lawwisdom.execute.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.PersonCardNewBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the upload progress callback so the activity can pass itself as the progress listener
 * in uploadToOSS.
 */
public class CertificationActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest>{
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.iv_sfz1)
    ImageView ivSfz1;
    @BindView(R.id.iv_sfz2)
    ImageView ivSfz2;
    private Context mContext;
    private PopupWindow avatorPopupWindow;
    private View avatorView;
    /**
     * path1 and path2 stay empty until a crop result is saved for that side, and the next button
     * needs both to be non-empty.
     */
    String path1 = "";
    String path2 = "";
    /**
     * Side that the next crop result belongs to: 1 stores it as the front, and any other value
     * stores it as the back. It is set on each image tap before the chooser opens.
     */
    private int sfz;
    /**
     * 拍照的照片存储位置
     */
    private File tempFile;
    /**
     * Last decoded crop result, shown in whichever image view matches sfz.
     */
    private Bitmap bitmap;
    /**
     * Fixed file Uri that cropRawPhoto tells the crop activity to write to, and that the
     * RESULT_REQUEST_CODE branch reads back.
     */
    private Uri userImageUri;
    /**
     * 使用相机拍照
     */
    private static final int CAMERA_REQUEST_CODE = 161;
    /**
     * 剪切图片
     */
    private static final int RESULT_REQUEST_CODE = 162;
    /**
     * 使用本地图片
     */
    private static final int LOCAL_REQUEST_CODE = 160;
    /**
     * Request code used for the result screen; its OK result makes this activity finish with OK.
     */
    public static final int CERTIFICATION = 18;
    /**
     * These three extras are only carried from the launching intent to the result screen by
     * onViewClicked().
     */
    private String wangluokongzhi;
    private String wangchafankui;
    private String zhifubaoxiecha;
    private String userID = "";

    //用来接收oss返回的图片地址
    private ArrayList<String> fileList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);
        // The user id is captured once here and sent with the card keys in UploadSfz.
        userID = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        Intent it = getIntent();
        wangluokongzhi = it.getStringExtra("wangluokongzhi");
        wangchafankui = it.getStringExtra("wangchafankui");
        zhifubaoxiecha = it.getStringExtra("zhifubaoxiecha");
    }

    @OnClick({R.id.iv_sfz1, R.id.iv_sfz2, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sfz1:
                sfz = 1;
                initSetAvatorPop();
                break;
            case R.id.iv_sfz2:
                sfz = 2;
                initSetAvatorPop();
                break;
            case R.id.iv_next:
                // Proceeds only when the shared counter numCer is 1, 2 or 3; a value such as 0 or
                // 4 shows the limit popup instead.
                if(ContextApplicationLike.numCer>0&&ContextApplicationLike.numCer<4) {
                    if (!TextUtils.isEmpty(path1) && !TextUtils.isEmpty(path2)) {
                        // Only the front is uploaded here; the back upload is started from the
                        // front's success callback.
                        uploadToOSS(path1);
                    } else {
                        // When both paths are empty, only the front message is shown.
                        if (TextUtils.isEmpty(path1)) {
                            show("请上传身份证正面照片");
                        } else if (TextUtils.isEmpty(path2)) {
                            show("请上传身份证反面照片");
                        }
                    }
                }else {
                    showPopVerfiedMoreThanThreeTime();
                }
                break;
        }
    }



    /**
     * Shows a centered popup over a window dimmed to 0.4 alpha; the dismiss listener restores full
     * alpha however the popup closes, and both buttons only dismiss it.
     */
    private void showPopVerfiedMoreThanThreeTime() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_more_than_three_times, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(false);
        // 设置此参数获得焦点，否则无法点击
        window.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // popWindow消失监听方法
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha( CertificationActivity.this,1f);
            }
        });

        TextView btnSave = (TextView) view.findViewById(R.id.tv_save);
        ImageView ivCancle = (ImageView) view.findViewById(R.id.iv_delete);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window != null) {
                    window.dismiss();
                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window != null) {
                    window.dismiss();
                }
            }
        });
    }


    /**
     * Shows msg in a centered popup that is 85% of the display width, for example 918 px on a 1080
     * px display, and dims the window to 0.5 until it is dismissed.
     */
    void show(String msg) {

        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_cer, null);
        PopupWindow popupWindow = new PopupWindow(view,
                (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85),
                LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        TextView titleMessage = (TextView) view.findViewById(R.id.tv_title);
        TextView right = (TextView) view.findViewById(R.id.tv_cancel);
        TextView left = (TextView) view.findViewById(R.id.tv_save);
        titleMessage.setText(msg);
        // popWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationActivity.this, 1f);
            }
        });
        left.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        right.setOnClickListener((View view1) -> {
            popupWindow.dismiss();
        });


        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Each call inflates a new full-screen popup (-1 is MATCH_PARENT) and stores it in
     * avatorPopupWindow. The chooser methods dismiss it through that field, so they act on the
     * most recent popup.
     */
    public void initSetAvatorPop() {
        avatorView = LayoutInflater.from(this).inflate(R.layout.pop_img_choose, null);
        avatorPopupWindow = new PopupWindow(avatorView, -1, -1);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        CardView img_take_photo = (CardView) avatorView.findViewById(R.id.pop_take_photo);
        CardView img_local_img = (CardView) avatorView.findViewById(R.id.pop_local_img);
        CardView img_cancel = (CardView) avatorView.findViewById(R.id.pop_cancel);
        img_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permissions are requested together with the camera because the photo is
                // written to the external storage root.
                PermissionX.init((FragmentActivity) mContext)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            //得到授权结果，当allGranted为true全部授权成功，反之授权失败。其中，deniedList为授权失败的权限。
                            if (allGranted) {
                                // The camera is opened only when external storage is mounted.
                                if (hasSDCard()) {//判断SDCard是否存在
                                    chooseFromCamera();
                                } else {
                                    Toast.makeText(mContext, "没有SD卡", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // 提示用户授权
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        img_local_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionX.init((FragmentActivity) mContext)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            //得到授权结果，当allGranted为true全部授权成功，反之授权失败。其中，deniedList为授权失败的权限。
                            if (allGranted) {
                                chooseFromLocal();
                            } else {
                                // 提示用户授权
                                Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
    }

    /**
     * 检查sd卡是否存在
     */
    public boolean hasSDCard() {
        // Returns true only for MEDIA_MOUNTED, so a read-only mount counts as absent.
        String status = Environment.getExternalStorageState();
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 从本地选择图片
     */
    private void chooseFromLocal() {
        avatorPopupWindow.dismiss();
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK);
        choosePictureIntent.setType("image/*");
        // The picked image's Uri comes back in the LOCAL_REQUEST_CODE branch of onActivityResult.
        startActivityForResult(choosePictureIntent, LOCAL_REQUEST_CODE);
    }

    /**
     * 从相机获取
     */
    private void chooseFromCamera() {
        avatorPopupWindow.dismiss();
        // The file name is the current time in milliseconds plus ".jpg". The field is kept so
        // onActivityResult can rebuild the same Uri after the camera returns.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath()
                , System.currentTimeMillis() + ".jpg");
        //拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The FileProvider authority here, package name plus ".fileprovider", must match the one
        // used in onActivityResult, or the two Uris would point to different providers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile);
            //内容提供者
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            Log.e("dasd", contentUri.toString());
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        // This extra is a hint asking the camera app to open the back camera.
        intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_BACK);

        startActivityForResult(intent, CAMERA_REQUEST_CODE);

        //拍照完成后回传到onActivityResult
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so existing paths and images stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOCAL_REQUEST_CODE:
                    //获取到用户所选图片的Uri
                    try {
                        // Any exception, including one from a missing intent, is caught and
                        // logged, so no crop starts.
                        cropRawPhoto(data.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //兼容版本处理，因为 Android 7.0 上 统一URI监管摒弃了 file://uri   的方式
                        Uri contentUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile);
                        cropRawPhoto(contentUri);
                    } else {
                        //Android 7.0 以下仍使用 file:// Uri
                        cropRawPhoto(Uri.fromFile(tempFile));
                    }
                    break;
                case RESULT_REQUEST_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();


                        try (InputStream in = mContext.getContentResolver().openInputStream(userImageUri)) {
                            // Reads the crop output from userImageUri, not from the returned
                            // extras. If opening fails, nothing is saved or shown.
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // Leaves the switch, so nothing is saved for this side.
                            break;
                        } catch (IOException e) {
                            // An IOException here does not leave the switch, so the decoded bitmap
                            // is still saved and shown.
                            e.printStackTrace();
                        }
                        // A saved file path makes that side count as supplied for the next
                        // button's check.
                        if (1 == sfz) {
                            path1 = BitmapUtils.saveBitmap(mContext, bitmap);
                            ivSfz1.setImageBitmap(bitmap);
                        } else {
                            path2 = BitmapUtils.saveBitmap(mContext, bitmap);
                            ivSfz2.setImageBitmap(bitmap);
                        }
                        PLog.d(sfz + "------" + path1 + "-----" + path2);
                    }
                    break;
                // Passes the result screen's OK back to this activity's caller and closes this
                // screen.
                case CERTIFICATION:
                    setResult(Activity.RESULT_OK, new Intent());
                    PLog.d("  CertificationActivity setResult ");
                    finish();
                    break;
            }
        }
    }


    /**
     * Starts the system crop action on uri with a 316:200 aspect ratio and a 474x300 output, which
     * is the same 1.58 ratio (474 / 300 = 1.58). The result arrives under RESULT_REQUEST_CODE.
     */
    public void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例  身份证的是1.58：1
        intent.putExtra("aspectX", 316);
        intent.putExtra("aspectY", 200);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 474);
        intent.putExtra("outputY", 300);
        // Every crop writes to the same small.jpg, overwriting the previous one, so the result is
        // read and saved immediately in onActivityResult.
        userImageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        //将裁剪好的图片存在userImageUri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        //返回的文件类型
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //剪切完成后回传到 onActivityResult
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }


    /**
     * * 上传身份证方法
     * @param path
     */
    private void uploadToOSS(String path){
        // The progress dialog is closed either in onFailure or when the verification request
        // answers.
        showDialog();
        ArrayList<String> listPath = new ArrayList<>();
        listPath.add(path);
        // Uploads a one-item list. The success callback keeps each new object key that does not
        // contain "thumbnail_" and skips duplicates.
        FTPUtils.OSSForIdNoThumbnailProgress(listPath, this, "", this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                    fileList.add(request.getObjectKey());
                }
                PLog.d("身份证：：：："+fileList.toString());

                // Trace: the front succeeds, size becomes 1, and path2 is uploaded, which shows
                // the dialog again. The back succeeds, size becomes 2, and UploadSfz runs on the
                // UI thread. The order front-then-back matters because UploadSfz reads index 0 as
                // the front.
                if (fileList.size()>=2){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UploadSfz(fileList);
                            // Clearing after UploadSfz is safe because the request map copies the
                            // keys before this line runs. It also lets a later attempt start from
                            // an empty list.
                            fileList.clear();
                        }
                    });
                }else {
                    PLog.d("上传第二面");
                    uploadToOSS(path2);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Logs the service error code and the client message, each printed as null when
                // that exception is absent.
                PLog.e("oos" + (serviceException != null ? serviceException.getErrorCode() : null)
                        + "oos1" + (clientExcepion != null ? clientExcepion.getMessage() : null));
                disDialog();
                // The toast is posted through runOnUiThread because the upload callback may arrive
                // off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CertificationActivity.this, "网络或服务器异常", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }




    /**
     * 第二种新样式上传身份证
     * @param fileList
     */
    private void UploadSfz(ArrayList<String> fileList) {
        HashMap<String, String> map = new HashMap<>();
        // A missing index becomes an empty string, so the map always holds both card keys and the
        // user id.
        map.put("zhengmian", fileList.size()>0?fileList.get(0):"");
        map.put("fanmian", fileList.size()>1?fileList.get(1):"");
        map.put("userId", userID);
        PLog.d("公众身份证识别" + map.toString());
        // The response is parsed as PersonCardNewBean and handled by this callback.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_IDCARD_INFONEW, map, new BeanCallBack<PersonCardNewBean>() {
            @Override
            public void onSuccess(PersonCardNewBean result) {
                disDialog();
                try {
                    if (result != null && result.getData() != null) {
                        // Status "0" opens the result screen, "1" reports a name mismatch and "2"
                        // reports an expired card. Any other status, or a null result or data,
                        // shows the generic retry message.
                        if ("0".equalsIgnoreCase(result.getData().getStatus())) {
                            onViewClicked();
                        } else if ("1".equalsIgnoreCase(result.getData().getStatus())) {
                            CustomToast.showToast("您的证件姓名与账号姓名不一致");
                        } else if ("2".equalsIgnoreCase(result.getData().getStatus())) {
                            CustomToast.showToast("您的证件已过期");
                        } else {
                            CustomToast.showToast("请上传正确的身份证照片");
                        }
                    }else {
                        CustomToast.showToast("请上传正确的身份证照片");
                    }
                } catch (Exception e) {
                    // Exceptions thrown while handling the response are logged here, after the
                    // dialog has already been closed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // A failed request closes the dialog and shows the same message as an unrecognised
                // status.
                disDialog();
                CustomToast.showToast("请上传正确的身份证照片");
            }
        }, PersonCardNewBean.class);
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        PLog.e("进度：："+currentSize+"/"+totalSize);
    }

    /**
     * Opens the result screen with the three carried extras under the CERTIFICATION request code,
     * whose OK result finishes this activity.
     */
    public void onViewClicked() {
        Intent intent = new Intent(this, CertificationResultActivity.class);
        intent.putExtra("wangluokongzhi", wangluokongzhi);
        intent.putExtra("wangchafankui", wangchafankui);
        intent.putExtra("zhifubaoxiecha", zhifubaoxiecha);
        startActivityForResult(intent, CERTIFICATION);
    }
}
