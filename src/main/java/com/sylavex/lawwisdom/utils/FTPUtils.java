package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Files of the app and the object store: kinds of files by extension, thumbnails, uploads to the
 * object store (key "yyyy/MM/dd/" + court or unit + "/" + file name, read back at
 * Constants.HTTPIMAGEURL + key) and downloads of stored files.
 */
public class FTPUtils {
    private static final String[] PICTURES = {"jpg", "jpeg", "png", "bmp", "webp", "gif"};
    private static final String[] VIDEOS = {"mp4", "avi", "mov", "mkv", "wmv", "flv", "rmvb"};
    private static final String[] AUDIOS = {"mp3", "amr", "m4a", "aac", "wav", "ogg", "3gp", "3gpp", "opus"};
    private static final String[] WORDS = {"doc", "docx", "wps"};
    private static final String[] DOCUMENTS = {"doc", "docx", "wps", "xls", "xlsx", "et", "ppt", "pptx",
            "dps", "pdf", "txt", "rtf", "zip", "rar"};
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    private volatile boolean cancelled;

    /** The extension (after the last dot, lower case) of a path, or the text itself if it is one. */
    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    private static boolean is(String path, String... extensions) {
        String ext = extension(path);
        for (String e : extensions) {
            if (e.equals(ext)) return true;
        }
        return false;
    }

    public static boolean isPicture(String path) {
        return is(path, PICTURES);
    }

    public static boolean isVideo(String path) {
        return is(path, VIDEOS);
    }

    /** The app records audio as .3gp (Constants.MEDIA_TYPE_3GP). */
    public static boolean isAudio(String path) {
        return is(path, AUDIOS);
    }

    public static boolean isPdf(String path) {
        return is(path, "pdf");
    }

    public static boolean isWord(String path) {
        return is(path, WORDS);
    }

    public static boolean isWordNim(String extension) {
        return is(extension, WORDS);
    }

    public static boolean isGIfNim(String extension) {
        return is(extension, "gif");
    }

    /** Office documents, pdf and other files that the document viewer opens (not pictures or media). */
    public static boolean isWordOrOthers(String path, Context context) {
        return is(path, DOCUMENTS);
    }

    /** Kind of a file as the server stores it: "1" picture, "2" video, "3" audio, "4" other. */
    public static String getFileType(String path) {
        if (isPicture(path)) return "1";
        if (isVideo(path)) return "2";
        if (isAudio(path)) return "3";
        return "4";
    }

    public static String getPrefixFTPByEnds(String path) {
        return getFileType(path);
    }

    /** Kind of a media type of Constants (MEDIA_TYPE_PCTURES, _MP4, _3GP): 1, 2 or 3. */
    public static int getPrefixByType(String mediaType) {
        if (Constants.MEDIA_TYPE_MP4.equals(mediaType)) return 2;
        if (Constants.MEDIA_TYPE_3GP.equals(mediaType)) return 3;
        return 1;
    }

    /**
     * The files to upload: each file, and after each picture its thumbnail
     * (PathHolder.TEMP + "thumbnail_" + name, at most 200 px).
     */
    public static ArrayList<String> generalThumbnail(ArrayList<String> paths) {
        ArrayList<String> result = new ArrayList<>();
        if (paths == null) {
            return result;
        }
        for (String path : paths) {
            result.add(path);
            if (isPicture(path) && !path.contains("thumbnail_")) {
                String thumb = thumbnail(path);
                if (thumb != null) {
                    result.add(thumb);
                }
            }
        }
        return result;
    }

    private static String thumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 200) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        new File(PathHolder.TEMP).mkdirs();
        File target = new File(PathHolder.TEMP, "thumbnail_" + new File(path).getName());
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean copySdcardFile(String source, String target) {
        return Util.copyFile(source, target);
    }

    public static void makeFile(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Object key of a file under the folder of today and the given court or unit. */
    private static String objectKey(String filePath, String unit) {
        String name = filePath.substring(filePath.lastIndexOf('/') + 1);
        String folder = TextUtils.isEmpty(unit) || "null".equals(unit) ? "CommonFile" : unit;
        return DateUtil.getSimpleDateToFolder() + folder + "/" + name;
    }

    private static OSS oss(Context context) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(3);
        // An endpoint given by IP: the SDK sends this as the Host header (it has none of its own).
        conf.setIpWithHeader(android.net.Uri.parse(Constants.WEBPOINT).getAuthority());
        return new OSSClient(context.getApplicationContext(), Constants.WEBPOINT,
                new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET), conf);
    }

    private static void put(Context context, String filePath, String unit, Map<String, String> callbackParam,
                            OSSProgressCallback<PutObjectRequest> progress,
                            OSSCompletedCallback<PutObjectRequest, PutObjectResult> completed) {
        ObjectMetadata meta = new ObjectMetadata();
        meta.setHeader("x-oss-object-acl", "public-read");
        PutObjectRequest request = new PutObjectRequest(Constants.MYBUCKET, objectKey(filePath, unit), filePath, meta);
        if (callbackParam != null) {
            request.setCallbackParam(callbackParam);
        }
        // Thumbnails are not reported in the progress.
        request.setProgressCallback(filePath.contains("thumbnail_") ? null : progress);
        oss(context).asyncPutObject(request, completed);
    }

    /** Uploads every file under the court's folder; each result reaches completed. */
    public static void OSSForIdNoThumbnailProgress(ArrayList<String> paths, Context context, String courtId,
                                                   OSSProgressCallback<PutObjectRequest> progress,
                                                   OSSCompletedCallback<PutObjectRequest, PutObjectResult> completed) {
        for (String path : paths) {
            put(context, path, courtId, null, progress, completed);
        }
    }

    public static void OOSForId(ArrayList<String> paths, Context context, String unitCode,
                                OSSProgressCallback<PutObjectRequest> progress,
                                OSSCompletedCallback<PutObjectRequest, PutObjectResult> completed) {
        OSSForIdNoThumbnailProgress(paths, context, unitCode, progress, completed);
    }

    /** Uploads other files (logs, documents) under the court's folder. */
    public static void oSSForOtherFile(ArrayList<String> paths, Context context, String courtId,
                                       OSSProgressCallback<PutObjectRequest> progress,
                                       OSSCompletedCallback<PutObjectRequest, PutObjectResult> completed) {
        OSSForIdNoThumbnailProgress(paths, context, courtId, progress, completed);
    }

    /**
     * Uploads the watermarked copies (uploads); the request of each carries, as callback parameter
     * "createTime", when its original (originals, same order) was taken.
     */
    public static void OSSForIdNoThumbnailTimeProgress(ArrayList<String> originals, ArrayList<String> uploads,
                                                       Context context, String courtId,
                                                       OSSProgressCallback<PutObjectRequest> progress,
                                                       OSSCompletedCallback<PutObjectRequest, PutObjectResult> completed) {
        for (int i = 0; i < uploads.size(); i++) {
            Map<String, String> param = new HashMap<>();
            String original = i < originals.size() ? originals.get(i) : uploads.get(i);
            param.put("createTime", LawUtils.getFileCreatTime(original));
            put(context, uploads.get(i), courtId, param, progress, completed);
        }
    }

    /**
     * Downloads a stored file (a key of the object store or a whole address) into localPath, on
     * the calling thread, reporting progress as it goes.
     */
    public void download(String remotePath, String localPath, DownLoadProgressCallback callback) throws IOException {
        cancelled = false;
        String url = remotePath.startsWith("http") ? remotePath : Constants.HTTPIMAGEURL + remotePath;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("下载失败：" + response.code());
            }
            File target = new File(localPath);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            int total = (int) response.body().contentLength();
            int current = 0;
            byte[] buf = new byte[16 * 1024];
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                int len;
                while ((len = in.read(buf)) != -1) {
                    if (cancelled) {
                        throw new IOException("下载已取消");
                    }
                    out.write(buf, 0, len);
                    current += len;
                    if (callback != null) {
                        callback.onProgress(current, total < 0 ? current : total);
                    }
                }
            }
            if (callback != null && current == 0) {
                callback.onProgress(0, 0);
            }
        }
    }

    /** Stops a download that is running. */
    public void cancel() {
        cancelled = true;
    }
}
