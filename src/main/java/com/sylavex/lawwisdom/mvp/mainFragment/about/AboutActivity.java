/*
 * Shows a list of QR code images, one picked by Constants.TYPE, each under a caption;
 * long-pressing a row opens a full-screen popup to save the image to the gallery, scan it, send a
 * web link through WxShareUtils, or cancel. Save and scan share two fields. The bitmap field is
 * decoded lazily from the row's drawable and recycled after each successful save. The file field
 * is set by saveImageToGallery and then read by the scan thread. The presenter calls getLocation
 * to rebuild the list, while download and shareImageToWechat copy a remote image to external
 * storage or send a saved bitmap through a chooser.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.about;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.WxShareUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for AboutPersenter, which reports back through getLocation.
 */
public class AboutActivity extends MvpActivity<AboutPersenter> implements AboutContract.View {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.gd_erweima)
    ListView gd_erweima;
    private PopupWindow avatorPopupWindow;
    private Bitmap bitmap;
    private static final String TAG = "AboutActivity";

    /**
     * Parallel lists: row i shows drawable ivList[i] with caption tvList[i], and the adapter
     * counts rows by ivList, so tvList must hold at least as many entries.
     */
    private List<Integer> ivList = new ArrayList<>();
    private List<String> tvList = new ArrayList<>();
    /**
     * Base address; onCreate and getLocation append a file name chosen by Constants.TYPE.
     */
    private String downUrl = "https://storage.example/erweima/";

    /**
     * When true, the last saved file is deleted on restart, on destroy and on cancel.
     */
    private boolean isShare;
    /**
     * Last JPEG written by saveImageToGallery; the scan thread decodes it and then deletes it.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        topview.setFinishActivity(AboutActivity.this);

        gd_erweima.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // The pressed row's position selects the drawable that save and scan decode.
                showClickDialog(position);

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        ivList.clear();
        tvList.clear();

        // Each known TYPE adds one drawable, and any other value leaves ivList empty, so getCount
        // returns 0 and no row is shown even though tvList holds the caption.
        if(Constants.TYPE == 1){
            ivList.add(R.drawable.zhzx_guide);
            downUrl = downUrl+"ydzx.png";
        }else if(Constants.TYPE == 6){
            ivList.add(R.drawable.ydzx_gistest);
            downUrl = downUrl+"ydzx_gistest.png";
        }else if(Constants.TYPE == 8){
            downUrl = downUrl+"ydzx_ys.png";
            ivList.add(R.drawable.ydzx_ys);
        }else if(Constants.TYPE == 9){
            downUrl = downUrl+"ydzx_pre.png";
            ivList.add(R.drawable.ydzx_pre);
        }
        tvList.add("金桥移动执行软件V2.0");

        ErWeiMaAdapter ewmAdapter = new ErWeiMaAdapter(this);
        gd_erweima.setAdapter(ewmAdapter);

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (isShare) {
            file.delete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isShare) {
            file.delete();
        }
    }

    private void showClickDialog(int position) {
        View avatorView = LayoutInflater.from(this).inflate(R.layout.pop_erweima_choose, null);
        // The popup fills the window; with a background set, focus on, and outside touch enabled,
        // touches outside its content can dismiss it.
        avatorPopupWindow = new PopupWindow(avatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(avatorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        CardView pop_save_img = (CardView) avatorView.findViewById(R.id.pop_save_img);
        CardView pop_distinguish_img = (CardView) avatorView.findViewById(R.id.pop_distinguish_img);
        CardView pop_send_img = (CardView) avatorView.findViewById(R.id.pop_send_img);
        CardView pop_cancel = (CardView) avatorView.findViewById(R.id.pop_cancel);

        // Position 1 hides the scan card; the lists built here hold at most one row, at position
        // 0.
        if (position == 1) {
            pop_distinguish_img.setVisibility(View.GONE);
        }


        pop_save_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is decoded only when the field is empty, so a bitmap left over from a
                // failed save is reused on the next tap.
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeResource(getResources(), ivList.get(position));
                // On success the bitmap is recycled and cleared, so the next tap decodes afresh;
                // on failure it is kept and the popup stays open.
                if (saveImageToGallery(AboutActivity.this, bitmap)) {
                    bitmap.recycle();
                    bitmap = null;
                    avatorPopupWindow.dismiss();
                    CustomToast.showToast("保存图片成功");
                }
            }
        });
        pop_distinguish_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap == null)
                    bitmap = BitmapFactory.decodeResource(getResources(), ivList.get(position));
                // Scanning saves first, so the file field points at the new JPEG when the
                // background thread reads it.
                if (saveImageToGallery(AboutActivity.this, bitmap)) {
                    bitmap.recycle();
                    bitmap = null;
                    avatorPopupWindow.dismiss();
                    // decode the saved image off the UI thread, then open the result
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Decoding runs on the worker thread; only the result is handed back
                            // to the main thread.
                            String result = QRCodeDecoder.syncDecodeQRCode(file.getAbsolutePath());

                            AboutActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Decoded text is opened as a URI with ACTION_VIEW, while a
                                    // null result only shows a toast.
                                    if (result != null) {
                                        Uri uri = Uri.parse(result.toString());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    } else {
                                        CustomToast.showToast("无法识别");
                                    }
                                    // The scanned JPEG is deleted in both branches, even though
                                    // the media scanner was already told about it.
                                    file.delete();
                                }
                            });
                        }
                    }).start();
                }
            }
        });
        pop_send_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wx_share is decoded into a local bitmap, so the field used by save and scan is
                // left untouched.
                Bitmap shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wx_share);
                // Starting the share leaves the popup open.
                WxShareUtils.shareWeb(AboutActivity.this, "YOUR_WECHAT_APP_ID", "http://app.example/apk/download?env=pre", "金桥移动执行软件V2.0 APP下载链接", "http://app.example/apk/download?env=pre", shareBitmap);

            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup and, when isShare is set, also deletes the last saved
                // file.
                avatorPopupWindow.dismiss();
                if (isShare) {
                    file.delete();
                }
            }
        });
    }


    /**
     * Writes bmp as a quality-60 JPEG named by the current millisecond into PathHolder.ROOT,
     * points the file field at it, and asks the media scanner to index it. Returns the compress
     * result, or false on IOException, and the file field is replaced even when writing fails.
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        boolean b = false;
        File appDir = new File(PathHolder.ROOT);
        if (!appDir.exists()) {
            appDir.mkdirs();
            PLog.i("manny", PathHolder.ROOT);
        }
        // Two calls in the same millisecond produce the same name; createNewFile is then skipped
        // and the stream overwrites the earlier image.
        String fileName = System.currentTimeMillis() + ".jpg";
        file = new File(appDir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // compress reports encoding failure by returning false rather than throwing, and that
            // value becomes the method's result.
            b = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            PLog.e("manny", b + "");
        } catch (IOException e) {
            e.printStackTrace();
            PLog.e("manny", e.getMessage());
            return false;
        }

        if (b) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected AboutPersenter createPresenter() {
        return new AboutPersenter(this);
    }

    /**
     * Repeats onCreate's list setup and installs a new adapter, so the ListView redraws from the
     * rebuilt lists.
     */
    @Override
    public void getLocation(AboutBean bean) {
        // The list is rebuilt only when data is non-empty.
        if (bean != null && !TextUtils.isEmpty(bean.data)) {
            ivList.clear();
            tvList.clear();
            if(Constants.TYPE == 1){
                ivList.add(R.drawable.zhzx_guide);
                downUrl = downUrl+"ydzx.png";
            }else if(Constants.TYPE == 6){
                ivList.add(R.drawable.ydzx_gistest);
                downUrl = downUrl+"ydzx_gistest.png";
            }else if(Constants.TYPE == 8){
                downUrl = downUrl+"ydzx_ys.png";
                ivList.add(R.drawable.ydzx_ys);
            }else if(Constants.TYPE == 9){
                downUrl = downUrl+"ydzx_pre.png";
                ivList.add(R.drawable.ydzx_pre);
            }
            tvList.add("金桥移动执行软件V2.0");

            ErWeiMaAdapter ewmAdapter = new ErWeiMaAdapter(this);
            gd_erweima.setAdapter(ewmAdapter);
        }
    }

    /**
     * Takes row count and images from ivList and captions from tvList at the same index.
     */
    private class ErWeiMaAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public ErWeiMaAdapter(FragmentActivity context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return ivList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the drawable resource id as a boxed Integer.
            return ivList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = null;
            // A row is inflated only when no recycled view is offered; the holder stored as its
            // tag avoids repeating the findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.erweima_item, null);
                holder.iv_erweima = (ImageView) view.findViewById(R.id.iv_erweima);
                holder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            holder.iv_erweima.setImageResource(ivList.get(position));
            // A caption equal to the app title gets the scan prompt prefix and any other caption
            // gets the save prompt; the single caption added here takes the first branch.
            if (tvList.get(position).equals("金桥移动执行软件V2.0")) {
                holder.tv_desc.setText("长按扫描添加" + tvList.get(position));
            } else {
                holder.tv_desc.setText("长按保存" + tvList.get(position));
            }

            return view;
        }

        class ViewHolder {
            ImageView iv_erweima;
            TextView tv_desc;
        }
    }

    /*download file */
    public void download(String url) {
        PLog.d(TAG, url);
        AsyncTask<Void, Integer, File> task = new AsyncTask<Void, Integer, File>() {
            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected File doInBackground(Void... voids) {
                File fileDownload = null;
                try {
                    // get() blocks, which is allowed because doInBackground runs off the main
                    // thread; SIZE_ORIGINAL keeps the full resolution.
                    fileDownload = Glide.with(AboutActivity.this.getApplicationContext()).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    String outFilePath = Environment.getExternalStorageDirectory() + File.separator;
                    File outFileDir = new File(outFilePath, "金桥移动执行软件V2.0");    //文件夹
                    if (!outFileDir.exists()) {
                        outFileDir.mkdirs();
                    }

                    String fileName = LawUtils.getFileName(url);
                    fileName += ".jpg";
                    File outputFile = new File(outFileDir, fileName);

                    LawUtils.copyFile(fileDownload, outputFile);

                    Intent intentImg = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outputFile.getPath())));
                    AboutActivity.this.sendBroadcast(intentImg);

                } catch (Exception e) {
                    // Any failure, in download or copy, is only logged, and the method still
                    // returns whatever Glide produced, possibly null.
                    PLog.e("manny", Log.getStackTraceString(e));
                }
                // onPostExecute receives Glide's cached file, not the copy, so the toast depends
                // only on the download succeeding.
                return fileDownload;
            }

            @Override
            protected void onPostExecute(File file) {
                if (file != null) {
                    Toast toast = Toast.makeText(getApplicationContext(), "文件已保存至手机\n\t“图库”——＞“网格陪执”相册中", Toast.LENGTH_SHORT);
                    // Looks up the platform's message TextView inside the toast so the two-line
                    // text can be centred; if it is not found, the toast shows unchanged.
                    int toastCurrentId = Resources.getSystem().getIdentifier("message", "id", "android");
                    TextView toastCurrentText = (TextView) toast.getView().findViewById(toastCurrentId);
                    if (toastCurrentText != null) {
                        toastCurrentText.setGravity(Gravity.CENTER);
                    }
                    toast.show();
                }
                // showClickDialog must have created avatorPopupWindow before this runs, because it
                // is dismissed unconditionally.
                avatorPopupWindow.dismiss();
            }
        };
        task.execute();
    }


    //添加微信图片
    public static final String PACKAGE_NAME_WEI_XIN = "com.tencent.mm";

    /**
     * Saves the bitmap as a quality-100 JPEG under Pictures/share, turns it into a URI, and opens
     * a chooser to send it. Write failures are only logged, so the share goes on with whatever
     * file exists.
     */
    public void shareImageToWechat(Bitmap mBitmapPreview, String title) {
        //存储图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File fileParent = new File(appDir, "share");
        if (!fileParent.exists()) {
            fileParent.mkdirs();
        }

        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(fileParent, fileName);

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            mBitmapPreview.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //微信分享图片
        Uri contentUri = null;
        ArrayList<Uri> imageUris = new ArrayList<>();
        try {
            // File URIs in intents fail when both the target and device SDK are N or later, so the
            // image goes through MediaStore for a content URI. Any exception ends the share.
            if (this.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null));
            } else {
                contentUri = Uri.fromFile(new File(file.getPath()));
            }
            imageUris.add(contentUri);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        Intent shareIntent = new Intent();
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.setType("image/jpeg");

        // getVersionCode returns 0 when the package is absent, so a missing app takes the
        // multiple-send branch, since 0 < 1380.
        int versionCode = getVersionCode(AboutActivity.this, PACKAGE_NAME_WEI_XIN);
        // Below the threshold the URI goes as a one-element list with ACTION_SEND_MULTIPLE; at or
        // above it, it goes as a single stream with ACTION_SEND.
        if (versionCode < VERSION_CODE_FOR_WEI_XIN_VER7) {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        } else {
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        }

        startActivity(Intent.createChooser(shareIntent, "分享"));
    }


    /**
     * Threshold compared with the installed versionCode of PACKAGE_NAME_WEI_XIN.
     */
    private static final int VERSION_CODE_FOR_WEI_XIN_VER7 = 1380;


    /**
     * Returns the versionCode of packageName, or 0 when the lookup throws, for example when the
     * package is not installed.
     */
    public int getVersionCode(Context ctx, String packageName) {
        try {
            return ctx.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


}
