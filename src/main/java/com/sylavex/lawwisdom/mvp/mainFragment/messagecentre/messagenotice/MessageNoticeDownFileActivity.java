/*
 * Shows one announcement attachment, named by the "url" intent extra, and lets the user preview it
 * or save it into the announcement download folder. onCreate joins Constants.HTTPIMAGEURL with
 * that extra into picurl and takes its last path segment as the file name. It then checks for an
 * existing local copy, fetches the size off the main thread and picks an icon or thumbnail by
 * suffix. The download row's click either opens the attachment through lookOver, when the label
 * shows the already-downloaded text, or reveals the progress row and runs downloadFile. lookOver
 * routes by file type to a video player, a document viewer, an image pager or audio playback.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.update.DownloadManager;
import com.sylavex.lawwisdom.update.OnDownloadListener;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.ThreadTask;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MessageNoticeDownFileActivity extends BaseActivity {
    @BindView(R.id.top_view)
    TopViewRightTextLayout topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_online_preview)
    TextView tvOnlinePreview;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_start_download)
    TextView tvStartDownload;
    @BindView(R.id.iv_attachment)
    ImageView ivAttachment;
    @BindView(R.id.tv_down_size)
    TextView tvDownSize;
    @BindView(R.id.tv_total_size)
    TextView tvTotalSize;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_yidownload)
    TextView tvYidownload;
    @BindView(R.id.ll_start_download)
    LinearLayout llStartDownload;
    private Context mContext;
    /**
     * Content length in bytes, written by getTotalSize; onCliclkeDown scales percentage progress
     * by it, and it stays 0 until the size request returns.
     */
    private int total;

    /**
     * Flipped by onStartStop to choose which icon iv_start shows.
     */
    private boolean isPause = false;
    private String url;
    /**
     * Full remote address of the attachment; icon choice, file name, preview and download all read
     * it.
     */
    private String picurl;

    /**
     * Used by lookOver to fetch an audio file into the cache path before playing it.
     */
    FtpAdapterUtils mFtpAdapterUtils;

    /**
     * Last path segment of picurl, serving both as the on-screen title and as the saved file's
     * name.
     */
    private String fileName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_downfile_layout);
        ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        // Lifts the main thread's policy on network I/O; getTotalSize below runs on a network
        // thread of its own.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        Intent intent = getIntent();
        if (intent.hasExtra("url")) {
            url = intent.getStringExtra("url");

        }

        mFtpAdapterUtils = new FtpAdapterUtils(this, new FTPUtils());

        // The extra is a path relative to the base address, so both are joined here.
        picurl = Constants.HTTPIMAGEURL + url;
        // Text after the last slash, e.g. ".../notice/a.pdf" gives "a.pdf"; with no slash
        // lastIndexOf is -1 and the whole string is kept.
        fileName = picurl.substring(picurl.lastIndexOf("/") + 1);
        String SDCARD = PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH + fileName;
        File file = new File(SDCARD);
        // An existing local copy swaps the label text, and onStartDownLoad compares against that
        // exact text to decide between opening and downloading.
        if (file.exists()) {
            tvStartDownload.setText("（直接打开）");
            tvYidownload.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(fileName);
        topView.setTitle(fileName);
        // The size is asked on a network thread, so a slow server does not hold up the screen;
        // getTotalSize overwrites total, which later progress math relies on.
        ThreadTask.getInstance().executorNetThread(() -> {
            String size = getTotalSize(picurl);
            // The views are touched only from the UI thread, so the result is posted back rather
            // than set on the network thread.
            runOnUiThread(() -> {
                tvSize.setText(size);
                tvTotalSize.setText("、" + size);
            });
        }, 5);


        // Matching is by case-sensitive suffix, and the first branch that matches wins.
        if (picurl.endsWith("doc") || picurl.endsWith("docx") || picurl.endsWith("rtf")) {
            ivAttachment.setImageResource(R.drawable.icon_word);
        } else if (picurl.endsWith("xls") || picurl.endsWith("xlsx")) {
            ivAttachment.setImageResource(R.drawable.icon_xls);
        } else if (picurl.endsWith("ppt") || picurl.endsWith("pptx")) {
            ivAttachment.setImageResource(R.drawable.icon_ppt);
        } else if (picurl.endsWith("txt")) {
            ivAttachment.setImageResource(R.drawable.icon_txt);
        } else if (picurl.endsWith("pdf")) {
            ivAttachment.setImageResource(R.drawable.icon_pdf);
        } else if (FTPUtils.isAudio(picurl)) {
            ivAttachment.setImageResource(R.drawable.icon_music);
        } else if (picurl.endsWith("zip")) {
            ivAttachment.setImageResource(R.drawable.icon_zip);
        } else if (FTPUtils.isPicture(picurl)) {
            LawUtils.loadNetImage(ivAttachment, picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            // Videos served from the base address get the thumbnail suffix appended to load a
            // preview image; other addresses load as they are.
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                String replace = picurl + Constants.THUMBNAIL;
                LawUtils.loadNetImage(ivAttachment, replace);
            } else {
                LawUtils.loadNetImage(ivAttachment, picurl);
            }
        } else {
            ivAttachment.setImageResource(R.drawable.icon_unknow);
        }

    }

    /**
     * Decides by the label text set in onCreate; note that the open branch passes the remote
     * picurl to lookOver, not the local file.
     */
    @OnClick({R.id.ll_start_download})
    public void onStartDownLoad() {
        if ("（直接打开）".equals(tvStartDownload.getText().toString())) {
            lookOver(picurl);
        } else {
            // Swaps the size row and label for the progress row before the request starts.
            llProgress.setVisibility(View.VISIBLE);
            llTotal.setVisibility(View.GONE);
            tvStartDownload.setVisibility(View.GONE);
            tvYidownload.setVisibility(View.GONE);
            String SDCARD = PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH;
            File SDCFile = new File(SDCARD);
            // The target folder is created first because the file callback in downloadFile writes
            // straight into it.
            if (!SDCFile.exists()) {
                boolean mkdirs = SDCFile.mkdirs();
            }
            downloadFile(picurl);
        }

    }

    /**
     * Asks for the identity encoding so the reported length is the raw byte count rather than a
     * compressed size; getContentLength gives -1 when the server sends no length, which byteToMB
     * renders as "-1 B", and an IOException yields an empty string.
     */
    private String getTotalSize(String link) {
        try {
            URL url = new URL(link);
            URLConnection connection = url.openConnection();
            connection.setRequestProperty("Accept-Encoding", "identity");
            total = connection.getContentLength();
            return byteToMB(total);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Picks a unit by threshold: 5,242,880 gives "5.0 MB", while 157,286,400 gives f = 150, above
     * 100, so one uses no decimal: "150 MB"; exactly 1024 is not above 1024 and prints "1024 B".
     */
    private String byteToMB(long bit) {
        if (bit >= 1024 * 1024 * 1024) {
            return String.format("%.1f GB", (float) bit / (1024 * 1024 * 1024));
        } else if (bit >= 1024 * 1024) {
            float f = (float) bit / (1024 * 1024);
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (bit > 1024) {
            float f = (float) bit / 1024;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else
            return String.format("%d B", bit);
    }

    /**
     * Checks run in a fixed order: video, then document types, then pictures, then audio, so a
     * suffix claimed by an earlier test never reaches a later one.
     */
    public void lookOver(String url) {
        if (FTPUtils.isVideo(url)) {
            PlayActivity.intentTo(mContext, url, "");
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            FileDisplayActivity.openActivity(mContext, url);
        } else if (FTPUtils.isPicture(url)) {
            Intent mIntent = new Intent(mContext, ViewPagerActivity.class);
            List<String> picList = new ArrayList<>();
            picList.add(url);
            // ArrayList is Serializable, so the cast lets the single-item list travel as an intent
            // extra.
            mIntent.putExtra("pics", (Serializable) picList);
            //是否自动添加Url
            mIntent.putExtra("isAddUrl", false);
            //图片加载方式
            mIntent.putExtra("isloact", false);
            mContext.startActivity(mIntent);
        } else if (FTPUtils.isAudio(url)) {
            // For base-address audio the base is stripped to get the remote path, which also names
            // the cache file under PathHolder.CATCH.
            if (url.contains(Constants.HTTPIMAGEURL)) {
                String remotePath = url.replace(Constants.HTTPIMAGEURL, "");
                String SDCARD = PathHolder.CATCH + remotePath;
                File file = new File(SDCARD);
                if (file.exists()) {
                    IntentUtils.playAudio(mContext, SDCARD, url
                            , Constants.MEDIA_TYPE_3GP);
                } else {
                    // The loading dialog covers the fetch and is dismissed from the progress
                    // callback once fileLen is at least downLoadLen.
                    showDialog();
                    mFtpAdapterUtils.playFile(remotePath, SDCARD, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int downLoadLen, int fileLen) {
                            if (fileLen >= downLoadLen) {
                                disDialog();
                            }

                        }
                    });
                }
            } else {
                IntentUtils.playAudio(mContext, url, url, Constants.MEDIA_TYPE_3GP);
            }
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            FileDisplayActivity.openActivity(mContext, url);
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

    @OnClick(R.id.tv_online_preview)
    public void onLinePreview() {
        lookOver(picurl);

    }

    /**
     * Drives a download through DownloadManager, whose listener reports progress as a percentage
     * that is turned back into bytes for the size label.
     */
    private void onCliclkeDown(String url, String targetFolder, String fileName) {
        DownloadManager.getInstance().startDownload(url, targetFolder, fileName, new OnDownloadListener() {
            @Override
            public void onException() {
                PLog.i("manny", "------onException----...");
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_LONG).show();
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(int progress) {
                PLog.i("manny", "progress..." + progress);
                // The cast to long comes before multiplying: total 2,097,152 at 50 gives
                // 1,048,576, shown as "1.0 MB", and totals above about 21 MB would overflow int
                // when multiplied by 100.
                tvDownSize.setText(byteToMB((long) total * progress / 100));
                progressBarH.setProgress(progress);
            }

            @Override
            public void onSuccess() {
                Toast.makeText(mContext, "文件已保存至内部存储/lawinforce/通知公告目录下", Toast.LENGTH_LONG).show();
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailed() {
                PLog.i("manny", "------onFailed----...");
            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onPaused() {

            }
        });
    }


    private void downloadFile(String link) {
        // A loading dialog that outside touches cannot dismiss blocks the screen until onSuccess
        // or onError closes it.
        LoadDialog alertDialog = new LoadDialog(MessageNoticeDownFileActivity.this, R.style.MyDialog, R.layout.dialog_loading_cover);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        File file = new File(link);
        // Recomputed the same way as in onCreate, so the saved file keeps the remote name.
        fileName = picurl.substring(picurl.lastIndexOf("/") + 1);
        // Tagging the request with the activity lets OkGo cancel it later by that tag.
        OkGo.<File>get(link)//
                .tag(this)//
                .execute(new FileCallback(PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH, fileName) {  //文件下载时，可以指定下载的文件目录和文件名
                    @Override
                    public void onSuccess(Response<File> response) {
                        PLog.i("response.body().getAbsolutePath()::" + response.body().getAbsolutePath());
                        // The dialog and progress row are cleared only when the returned file
                        // exists, yet the saved-location toast is shown either way.
                        if (response.body().exists()) {
                            alertDialog.dismiss();
                            llProgress.setVisibility(View.GONE);
                        }
                        Toast.makeText(mContext, "文件已保存至内部存储/lawinforce/通知公告目录下", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Log.e("manny", "onError:downloadProgress ---" + response.getException().getMessage());
                        Log.e("manny", "onError: 下载失败");
                        Toast.makeText(mContext, "下载失败", Toast.LENGTH_LONG).show();
                        alertDialog.dismiss();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        Log.e("manny", "downloadProgress ---" + progress.currentSize);
                    }


                });
    }


    /**
     * Flips isPause and swaps the icon: while paused the start icon shows, otherwise the stop
     * icon.
     */
    @OnClick({R.id.iv_start})
    public void onStartStop() {
        if (isPause) {
            ivStart.setImageResource(R.drawable.icon_stop);
            isPause = false;
        } else {
            isPause = true;
            ivStart.setImageResource(R.drawable.icon_start);
        }


    }
}
