/*
 * Reads images and videos from MediaStore on a new thread and hands the resulting albums to a
 * listener. The query picks the media types from type and sorts by DATE_ADDED, newest first. Rows
 * are dropped when their file is missing, when they are GIFs and isGif is false, or when their
 * video duration falls outside the limits. The survivors form the "全部" album, followed by one
 * album per parent directory name, in the order each name first appears. The listener runs on that
 * background thread, not the main thread.
 */
package com.sylavex.lawwisdom.mediaselector;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sylavex.lawwisdom.mediaselector.bean.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 在后台线程读出手机里的图片和视频（MediaStore），按添加时间从新到旧，分成“全部”和各个目录的相册
 */
public class LocalMediaLoader {
    /**
     * TYPE_IMAGE and TYPE_VIDEO restrict the query; TYPE_ALL, or any other value, takes both
     * kinds.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    private final Activity activity;
    private final int type;
    private final boolean isGif;
    private final long videoMaxS;
    private final long videoMinS;

    /**
     * videoMaxS / videoMinS 为 0 时不限视频时长
     */
    public LocalMediaLoader(Activity activity, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.activity = activity;
        this.type = type;
        this.isGif = isGif;
        this.videoMaxS = videoMaxS;
        this.videoMinS = videoMinS;
    }

    public void loadAllMedia(final LocalMediaLoadListener listener) {
        // Each call starts its own thread, and loadComplete is called from that thread, so a
        // listener must move to the main thread before it touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.loadComplete(load());
            }
        }, "LocalMediaLoader").start();
    }

    private List<LocalMediaFolder> load() {
        List<LocalMedia> all = new ArrayList<>();
        Uri uri = MediaStore.Files.getContentUri("external");
        // The column order fixes the cursor indexes used below: 0 path, 1 media type, 2 MIME type,
        // 3 date added, 4 duration.
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Video.Media.DURATION};
        String selection;
        if (type == TYPE_IMAGE) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (type == TYPE_VIDEO) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + ","
                    + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        }
        Cursor cursor = activity.getContentResolver().query(uri, projection, selection, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String mimeType = cursor.getString(2);
                    // Index rows can outlive their files, so rows whose path is null or missing
                    // are skipped.
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    if (!isGif && "image/gif".equals(mimeType)) {
                        continue;
                    }
                    // Only videos carry a duration; images get 0.
                    long duration = cursor.getInt(1) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? cursor.getLong(4) : 0;
                    // Limits are in seconds and duration in milliseconds. For example, with
                    // videoMaxS 15, a 20000 ms video is over 15000 and is dropped, while a
                    // duration of 0 always passes.
                    if (duration > 0 && (videoMaxS > 0 && duration > videoMaxS * 1000 || videoMinS > 0 && duration < videoMinS * 1000)) {
                        continue;
                    }
                    all.add(new LocalMedia(path, duration, cursor.getLong(3), mimeType));
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursor.close();
            }
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        // With nothing found, the result is an empty list, with no "全部" album.
        if (all.isEmpty()) {
            return folders;
        }
        LocalMediaFolder allFolder = new LocalMediaFolder("全部");
        allFolder.getImages().addAll(all);
        folders.add(allFolder);
        // LinkedHashMap keeps the order in which directories are first seen, and since the items
        // are newest first, albums are ordered by their newest item.
        Map<String, LocalMediaFolder> byDir = new LinkedHashMap<>();
        for (LocalMedia media : all) {
            File parent = new File(media.getPath()).getParentFile();
            // Grouping uses only the directory's last name, so two directories with the same name
            // share one album; a path without a parent goes under "".
            String dir = parent == null ? "" : parent.getName();
            LocalMediaFolder folder = byDir.get(dir);
            if (folder == null) {
                folder = new LocalMediaFolder(dir);
                byDir.put(dir, folder);
            }
            folder.getImages().add(media);
        }
        folders.addAll(byDir.values());
        return folders;
    }
}
