/*
 * Offers a fixed PDF subscription form for download into a local folder. onCreate wires both back
 * controls to finish, builds the remote URL and the local file path, and creates the folder if it
 * is missing. A throttled click on the download text either reports that the file is already saved
 * or starts a DownloadManager job whose listener logs each stage and shows toasts for progress and
 * success.
 */
package com.sylavex.lawwisdom.mvp.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.update.DownloadManager;
import com.sylavex.lawwisdom.update.OnDownloadListener;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class NewSubscribeActivity extends BaseActivity {

    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private Context mContext;
    private String filelocal;
    private String filePath;
    private File file;
    private String downloadfileName;
    /**
     * Remote address of the PDF, set once in onCreate.
     */
    String url;
    @BindView(R.id.sl)
    NestedScrollView sl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_subscribe);
        // Colours the system bar with the news theme color; the first argument is passed as false.
        initSystemBar(false, R.color.theme_news_color);
        ButterKnife.bind(this);
        mContext = this;

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The host comes from the settings: host_files for TYPE 1 or 2, host_files_ceshi for every other value.
        url = Constants.HOST_FILES + "/microfilm/执行工作指导征订单.pdf";

        downloadfileName = "执行工作指导征订单.pdf";
        // Full local path the file is saved to, directory plus file name; the existence check
        // tests this path.
        filelocal = PathHolder.FILE_SUBSCRIBEPATH + downloadfileName;
        filePath = PathHolder.FILE_SUBSCRIBEPATH;
        file = new File(filePath);
        // Creates the whole directory chain before any download tries to write into it.
        if (!file.exists()) {
            file.mkdirs();
        }

        // throttleFirst lets only the first tap in each 2-second window through, so quick repeated
        // taps do not start several downloads.
        addDisposable(RxView.clicks(tvDown).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // A file already at the target path is never downloaded again; the user only gets the
            // saved-location message.
            if (finleIsExists(filelocal)) {
                CustomToast.showToast("文件已保存至内部存储/lawinforce/征订单目录下");

            } else {
                PLog.i("app.debug", "url.." + url);

                onCliclkeDown(url, PathHolder.FILE_SUBSCRIBEPATH, downloadfileName);
            }
        }));

    }


    //下载文件,传入下载地址、保存目录和文件名称
    private void onCliclkeDown(final String url, String destFileDir, String destFileName) {
        // Starts the download to destFileDir/destFileName; the callbacks below only log and show
        // toasts.
        DownloadManager.getInstance().startDownload(
                url,
                destFileDir,
                destFileName,
                new OnDownloadListener() {
                    @Override
                    public void onException() {
                        PLog.e("------111----");
                        PLog.i("app.debug","------111----");
                    }

                    @Override
                    public void onProgress(int progress) {
                        PLog.i("app.debug", +progress + "----------");
                        PLog.e(progress + "----------");
                        // A toast is shown on every progress callback, not only once per download.
                        ToastUtils.showToast("正在下载中");
                    }

                    @Override
                    public void onSuccess() {
                        PLog.i("app.debug", "onSuccess----------");
                        // The success message names the same folder as the message shown when the
                        // file already exists.
                        CustomToast.showToast("文件已保存至内部存储/lawinforce/征订单目录下");
                    }

                    @Override
                    public void onFailed() {
                        PLog.i("app.debug", "onFailed----------");
                    }

                    @Override
                    public void onPaused() {
                        PLog.i("app.debug", "onPaused----------");
                    }

                    @Override
                    public void onCanceled() {
                        PLog.i("app.debug", "onCanceled----------");
                    }
                });
    }

    /**
     * Returns whether a file or folder exists at path; an exception during the check is treated as
     * not existing.
     */
    public boolean finleIsExists(String path) {

        File f = new File(path);

        try {
            if (!f.exists()) {

                return false;

            }

            return true;
        } catch (Exception e) {
            return false;
        }

    }
}
