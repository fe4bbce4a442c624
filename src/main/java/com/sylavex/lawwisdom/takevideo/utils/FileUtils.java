/*
 * Builds paths for new photos and videos in the PathHolder.TEMP directory, writes captured JPEG
 * data to them, and deletes files or whole directory trees.
 */
package com.sylavex.lawwisdom.takevideo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照、录像的文件：在临时目录下按时间命名，保存照片（前置摄像头的照片左右翻转回来）
 */
public class FileUtils {

    public static String getUploadVideoFile(Context context) {
        return newFile("video_", ".mp4");
    }

    public static String getUploadPhotoFile(Context context) {
        return newFile("photo_", ".jpg");
    }

    /**
     * Creates the directory on demand and names the file from the prefix,
     * Util.getTimeStampString() and the suffix. Only the path is returned; the file itself is
     * created by whoever writes to it.
     */
    private static String newFile(String prefix, String suffix) {
        File dir = new File(PathHolder.TEMP);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + Util.getTimeStampString() + suffix).getAbsolutePath();
    }

    /**
     * 把相机给出的 JPEG 写到 path；成功返回 true
     */
    public static boolean savePhoto(String path, byte[] data, boolean isFrontFacing) {
        if (path == null || data == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Front-camera bytes are decoded, flipped horizontally with a -1 x scale and
            // re-encoded as JPEG at quality 90. Back-camera bytes are written unchanged.
            if (isFrontFacing) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    return false;
                }
                Matrix matrix = new Matrix();
                matrix.postScale(-1, 1);
                Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                mirrored.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write(data);
            }
            return true;
        } catch (IOException e) {
            LogUtils.i("savePhoto failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static void delteFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first because File.delete removes a directory only when it
                // is empty. listFiles returns null for a plain file, which ends the recursion.
                delteFiles(child);
            }
        }
        file.delete();
    }
}
