/*
 * Lists the device's files of one kind through MediaStore, newest first, and shows them with
 * FileAdapter. The kind and the controller are set by newInstance before the view exists. The list
 * is rebuilt each time onCreateView runs. Each tap goes to SendFileController.onFileClick with
 * this page, so the controller can check sign mode and change the ticks. After the tap the list is
 * redrawn.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.file;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile.FileAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile.FileBean;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the file picker: the device's files of one kind (documents of the given MIME types,
 * videos, pictures, audio or any other file), newest first. A tap goes to the controller.
 */
public class FileFragment extends Fragment {
    /**
     * The values match the order in which SendFileController adds the pages, so a kind is also its
     * tab position.
     */
    static final int DOCUMENT = 0, VIDEO = 1, IMAGE = 2, AUDIO = 3, OTHER = 4;
    private int kind;
    private String[] selectionArgs;
    private boolean isSign;
    private SendFileController controller;
    private final List<FileBean> files = new ArrayList<>();
    private FileAdapter adapter;

    /**
     * Fields are set directly, not through arguments, so the controller and kind must be passed
     * here before the fragment is shown.
     */
    static FileFragment newInstance(int kind, SendFileController controller) {
        FileFragment fragment = new FileFragment();
        fragment.kind = kind;
        fragment.controller = controller;
        return fragment;
    }

    /** MIME types of the documents listed. */
    public void setSelectionArgs(String[] selectionArgs) {
        this.selectionArgs = selectionArgs;
    }

    /** In sign mode a tap on a document picks it at once. */
    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    boolean isSign() {
        return isSign;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new FileAdapter(getContext(), files);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The controller may change the file's isSelected flag, so the redraw after it shows
            // the new tick state.
            controller.onFileClick(this, files.get(position));
            adapter.notifyDataSetChanged();
        });
        load();
        return list;
    }

    private void load() {
        // Cleared first so a second load does not add the same files twice.
        files.clear();
        // Video, image and audio use their own collections; DOCUMENT and OTHER query the general
        // files collection.
        Uri uri = kind == VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : kind == IMAGE ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : kind == AUDIO ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external");
        String selection = null;
        String[] args = null;
        // One MIME condition per given type joined by OR; for two types the selection is
        // "mime_type=? OR mime_type=?" with the types bound as arguments.
        if (kind == DOCUMENT && selectionArgs != null && selectionArgs.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectionArgs.length; i++) {
                sb.append(i == 0 ? "" : " OR ").append(MediaStore.Files.FileColumns.MIME_TYPE).append("=?");
            }
            selection = sb.toString();
            args = selectionArgs;
        } else if (kind == DOCUMENT || kind == OTHER) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        }
        // The cursor columns are read by index below, so index 0 is the path, 1 the display name
        // and 2 the size.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        // try-with-resources closes the cursor even when reading fails.
        try (Cursor cursor = getContext().getContentResolver().query(uri, projection, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // The query can return null, which ends the loop with nothing added.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose path is missing, or that name no existing regular file, are skipped.
                if (path != null && new File(path).isFile()) {
                    files.add(new FileBean(2, path, cursor.getString(1), cursor.getLong(2)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToast.showToast("读取文件列表失败");
        }
        // Runs on success and failure alike, so the list always shows what was loaded.
        adapter.notifyDataSetChanged();
    }
}
