// Stand-in for laojiang RetrofitHttp downfiles (not served): downloads a URL through OkHttp as soon
// as it is made. path is the file to write, or a folder (existing, or ending in '/') that gets the
// URL's file name. With showProgress and an Activity, a progress dialog follows the download.
package com.laojiang.retrofithttp.weight.downfilesutils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.laojiang.retrofithttp.weight.downfilesutils.action.FinalDownFileResult;
import com.laojiang.retrofithttp.weight.downfilesutils.downfiles.DownInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FinalDownFiles {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ProgressDialog dialog;

    public FinalDownFiles(boolean showProgress, Context context, final String url, String path,
                          final FinalDownFileResult result) {
        File target = new File(path);
        if (target.isDirectory() || path.endsWith("/")) {
            target = new File(target, url.substring(url.lastIndexOf('/') + 1));
        }
        final File file = target;
        if (showProgress && context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
            dialog.show();
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            finish(() -> result.onErroe(e.getMessage(), -1));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(() -> result.onErroe(e.getMessage(), -1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        final int code = response.code();
                        finish(() -> result.onErroe(response.message(), code));
                        return;
                    }
                    write(response, file);
                    finish(() -> result.onSuccess(new DownInfo(url, file.getAbsolutePath())));
                } catch (IOException e) {
                    finish(() -> result.onErroe(e.getMessage(), -1));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void write(Response response, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (dialog != null && total > 0) {
                    final int percent = (int) (done * 100 / total);
                    main.post(() -> dialog.setProgress(percent));
                }
            }
        }
    }

    private void finish(Runnable report) {
        main.post(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            report.run();
        });
    }
}
