/*
 * Starts a file download from a URL to a local path with a result listener. When either the URL or
 * the path is null or empty, the call does nothing.
 */
package net.melvono.yq.common;

import android.content.Context;
import android.text.TextUtils;

import com.laojiang.retrofithttp.weight.downfilesutils.FinalDownFiles;
import com.laojiang.retrofithttp.weight.downfilesutils.action.FinalDownFileResult;

public class FileDownLoadUtil {

    /**
     * @param context      哪个context
     * @param url          下载的地址
     * @param path         下载的位置
     * @param finalResults 下载结果监听器
     */
    public static void download(Context context, String url, String path, FinalDownFileResult finalResults) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            if (finalResults == null) {
                // A null listener is replaced by a plain FinalDownFileResult, so the download
                // always receives a non-null callback object.
                finalResults = new FinalDownFileResult();
            }
            // Only the constructor is called here; the new object is neither stored nor returned.
            new FinalDownFiles(true, context, url, path, finalResults);
        }
    }


}
