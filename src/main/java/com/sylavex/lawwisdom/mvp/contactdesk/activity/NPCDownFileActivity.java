/*
 * Shows one remote attachment (its name, size and a type icon or thumbnail), downloads it into the
 * announcement folder and lets the user preview it. onCreate reads the "url" and "name" extras,
 * fetches the size over the network and picks the icon. The tv_start_download click swaps the size
 * panel for a progress panel and starts DownloadManager. The tv_online_preview click sends the
 * same URL to lookOver, which routes it to a viewer by file type. The byte count stored in total
 * by getTotalSize is reused by the progress callback to turn a percentage into bytes.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class NPCDownFileActivity extends BaseActivity {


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


    /**
     * Remote URL from the "url" extra. It is read by onCreate, the preview and the download, and
     * onCreate dereferences it without a null check, so the extra is required.
     */
    private String picurl;
    private String fileName;
    private Context mContext;
    /**
     * Used only on the audio branch of lookOver, to fetch an FTP-hosted file into the cache before
     * it is played.
     */
    FtpAdapterUtils mFtpAdapterUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_downfile_layout);
        ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        // Lets the main thread do network I/O; getTotalSize below runs on a network thread of its
        // own.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Intent intent = getIntent();
        if (intent.hasExtra("url")){
            picurl = intent.getStringExtra("url");
            fileName = intent.getStringExtra("name");
        }

        mFtpAdapterUtils = new FtpAdapterUtils(this, new FTPUtils());

        tvTitle.setText(fileName);
        topView.setTitle(fileName);
        // The size is asked on a network thread, so a slow server does not hold up the screen;
        // getTotalSize sets total.
        ThreadTask.getInstance().executorNetThread(() -> {
            String size = getTotalSize(picurl);
            runOnUiThread(() -> {
                tvSize.setText(size);
                tvTotalSize.setText("、"+size);
            });
        }, 5);

        // The checks are plain suffix matches tried in order. The explicit extensions win over the
        // FTPUtils type helpers, and anything unmatched gets the unknown icon.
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
            // Only URLs containing Constants.HTTPIMAGEURL get Constants.THUMBNAIL appended for a
            // thumbnail. Any other video URL is loaded as an image unchanged.
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                String thumbnailUrl = picurl + Constants.THUMBNAIL;
                LawUtils.loadNetImage(ivAttachment, thumbnailUrl);
            } else {
                LawUtils.loadNetImage(ivAttachment, picurl);
            }
        } else {
            ivAttachment.setImageResource(R.drawable.icon_unknow);
        }

    }

    @OnClick(R.id.tv_start_download)
    public void onStartDownLoad() {
        // Hides the start button along with the size panel, so the download cannot be started
        // twice from this screen.
        llProgress.setVisibility(View.VISIBLE);
        llTotal.setVisibility(View.GONE);
        tvStartDownload.setVisibility(View.GONE);

        String downloadUrl = picurl;

        String path = PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH;
        File dir = new File(path);
        // mkdirs creates any missing parent folders. Its result is ignored, so a failure only
        // shows up later through the download listener.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        onCliclkeDown(downloadUrl,PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH, fileName);

    }

    /**
     * Content length in bytes from the last getTotalSize call. It stays 0 if the request throws,
     * and it is -1 when the server sends no length.
     */
    private int total=0;//总文件大小
    //获取文件大小
    private String getTotalSize(String picurl){

        URL url = null;
        URLConnection con = null;
        try {
            url = new URL(picurl);
            con = url.openConnection();
            // Asks for an uncompressed body so the reported length is the real file size and not a
            // gzip-encoded size.
            con.setRequestProperty("Accept-Encoding", "identity");
            total = con.getContentLength();
            return byteToMB(total);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (con instanceof HttpURLConnection) ((HttpURLConnection) con).disconnect();
        }
        // On any IOException the size label is left empty.
        return "";
    }

    /**
     * 将字节数转换成可读的大小（GB/MB/KB/B）
     */
    private  String byteToMB(long bytes) {
        // 1<<30, 1<<20 and 1<<10 are GiB, MiB and KiB thresholds. Example: 1,572,864 bytes gives
        // 1.5 MB, and 157,286,400 bytes gives 150 MB with no decimal because it is above 100.
        if (bytes >= 1 << 30) {// G
            float f = (float) bytes / (1 << 30);
            return String.format("%.1f GB", f);
        } else if (bytes >= 1 << 20) {
            float f = (float) bytes / (1 << 20);
            if (f > 100)
                return String.format("%.0f MB", f);
            return String.format("%.1f MB", f);

        } else if (bytes > 1 << 10) {
            float f = (float) bytes / (1 << 10);
            if (f > 100)
                return String.format("%.0f KB", f);
            return String.format("%.1f KB", f);
        }

        return String.format("%d B", bytes);
    }

    /**
     * Picks a viewer by type: video, then documents, then pictures, then audio. Pictures go to
     * ViewPagerActivity as a single-item list.
     */
    public void lookOver(String filePath) {
        if (FTPUtils.isVideo(filePath)) {
            PlayActivity.intentTo(mContext, filePath, "");
        } else if (FTPUtils.isWordOrOthers(filePath, mContext)) {
            FileDisplayActivity.openActivity(mContext, filePath);
        } else if (FTPUtils.isPicture(filePath)) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            ArrayList<String> list = new ArrayList<>();
            list.add(filePath);
            intent.putExtra("pics", list);
            intent.putExtra("isAddUrl", false);
            intent.putExtra("isloact", false);
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(filePath)) {
            // A path without the HTTP prefix is treated as local and played directly.
            if (!filePath.contains(Constants.HTTPIMAGEURL)) {//sd路径播放
                IntentUtils.playAudio(mContext, filePath, filePath, Constants.MEDIA_TYPE_3GP);
            } else {//FTP路径播放
                // Strips the HTTP prefix to get the FTP path and mirrors it under
                // PathHolder.CATCH. That cached copy is reused on later plays.
                String ftpPath = filePath.replace(Constants.HTTPIMAGEURL, "");
                String downFilePath = PathHolder.CATCH + ftpPath;
                if (new File(downFilePath).exists()) {//如果文件存在，则直接播放
                    IntentUtils.playAudio(mContext, downFilePath, filePath, Constants.MEDIA_TYPE_3GP);
                } else {
                    showDialog();
                    mFtpAdapterUtils.playFile(ftpPath, downFilePath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int current, int max) {
                            // The loading dialog is closed on the first progress report where max
                            // >= current.
                            if (max >= current)
                                disDialog();
                        }
                    });
                }
            }
        } else if (FTPUtils.isWordOrOthers(filePath, mContext)) {
            FileDisplayActivity.openActivity(mContext, filePath);
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }

    }

    @OnClick(R.id.tv_online_preview)
    public void onLinePreview(){
        PLog.i("dev.tag","预览:::"+picurl);
        PLog.i("dev.tag","Constants.HTTPIMAGEURL:::"+Constants.HTTPIMAGEURL);
        lookOver(picurl);
    }

    /**
     * Starts the download into path/name. Only success and exception hide the progress panel.
     * onFailed just logs, so in that case the panel stays as it was.
     */
    private void onCliclkeDown(String downloadUrl,String path, String name) {
        PLog.i("dev.tag","下载url:::"+downloadUrl);
        DownloadManager.getInstance().startDownload(downloadUrl, path, name, new OnDownloadListener() {
            @Override
            public void onFailed() {
                PLog.i("dev.log","------onFailed----...");

            }

            @Override
            public void onSuccess() {
                CustomToast.showToast("文件已保存至内部存储/lawinforce/通知公告目录下");
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onProgress(int progress) {
                PLog.i("dev.log","progress..."+progress);
                // Casting to long before multiplying avoids int overflow. For example, 50,000,000
                // × 60 exceeds Integer.MAX_VALUE. With total = 2,097,152 and progress 50, the
                // result is 1,048,576 bytes, shown as "1.0 MB".
                tvDownSize.setText(byteToMB(((long) total*progress/100)));
                progressBarH.setProgress(progress);
            }

            @Override
            public void onException() {
                PLog.i("dev.log","------onException----...");
                CustomToast.showToast("下载失败");
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onCanceled() {

            }
        });
    }



    /**
     * Set only by onStartStop, which toggles it together with the start and stop icon.
     */
    private boolean isPause = false;
    @OnClick(R.id.iv_start)
    public void onStartStop(){
        if (isPause){
            ivStart.setImageResource(R.drawable.icon_stop);
            isPause = false;
        }else {
            isPause=true;
            ivStart.setImageResource(R.drawable.icon_start);
        }
    }




}
