/*
 * Lets the user pick an office document from device storage and returns it to the caller. onCreate
 * binds the views, attaches the adapter to the shared static list and starts a background thread
 * that queries MediaStore for .doc, .docx, .rtf, .xls and .ppt files. The thread collects the
 * matches and then switches to the UI thread to close the dialog, rebuild that list and either
 * refresh the adapter or show the empty view. Tapping a row returns that Document in the result intent under "bean" and
 * closes the screen.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentListActivity extends MvpActivity {

    private DocumentListAdapter mAdapter;
    /**
     * Static, so it outlives this activity and is shared by every instance; the scan results are
     * copied into it on the UI thread and the adapter reads it.
     */
    private static List<Document> mList = new ArrayList<>();
    @BindView(R.id.lv_document_list)
    ListView mListView;
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        // The wait dialog only appears on the first open; later opens show the previous scan's
        // items at once while the new scan runs.
        if (mList.size() == 0) {
            showDialog();
        }
        new GetLocaleWords().start();
        mAdapter = new DocumentListAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent();
                // The cast only works if Document implements Parcelable; the caller reads it back
                // from the "bean" extra.
                it.putExtra("bean", (Parcelable) mList.get(position));
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Runs the MediaStore query off the main thread; every view change is posted back through
     * runOnUiThread.
     */
    class GetLocaleWords extends Thread {
        public void run() {
            // When external storage is not mounted the query is skipped, so the list is not
            // rebuilt; the UI thread only closes the dialog and attaches the empty view.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String[] projection = new String[]{
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns.DATE_MODIFIED,
                        MediaStore.Files.FileColumns.DATA
                };
                // SQL LIKE patterns anchored at the path end, so "a.docx" matches but "a.docx.bak"
                // does not.
                String selection =
                        "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.doc'" +
                                " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.docx'" +
                                " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.rtf'" +
                                " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.xls'" +
                                " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.ppt'" +
                                ")";
                final Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                        projection, selection, null, null);
                final List<Document> found = new ArrayList<>();
                if (cursor != null) {
                    int id_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                    int mime_type_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);
                    int data_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    int size_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);

                    int date_modified = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);
                    // Replaced only once the cursor is ready, so a failed query leaves the old
                    // items in place.
                    while (cursor.moveToNext()) {
                        int type = -1;
                        String data = cursor.getString(data_index);
                        // The extension is whatever follows the last dot; for "/sdcard/a/b.docx"
                        // it is "docx".
                        int index = data.lastIndexOf(".");
                        if(index == -1) {
                            continue;
                        }
                        String houzhui = data.substring(index + 1, data.length());
                        // The checks are case-sensitive: "docx" contains "doc" and maps to type 0,
                        // while "DOC" (which SQLite LIKE still matches) reaches the final else and
                        // is skipped.
                        if (houzhui.contains("doc") || houzhui.contains("docx") || houzhui.contains("rtf")) {
                            type = 0;
                        } else if (houzhui.contains("xls")) {
                            type = 1;
                        } else if (houzhui.contains("ppt")) {
                            type = 2;
                        } else if (houzhui.contains("txt")) {
                            type = 3;
                        } else {
                            continue;
                        }
                        index = data.lastIndexOf(File.separator);
                        if(index == -1) {
                            continue;
                        }
                        // The display name is the text after the last separator, e.g. "b.docx".
                        String name = data.substring(index + 1, data.length());
                        long size = cursor.getLong(size_index);
                        int id = cursor.getInt(id_index);
                        String mime_type = cursor.getString(mime_type_index);
                        long date = cursor.getLong(date_modified);
                        // Zero-byte files are left out of the list.
                        if(size > 0) {
                            Document doc = new Document(id, name, mime_type, data, size, date, type);
                            found.add(doc);
                        }
                    }
                    cursor.close();
                }
                // Adapters and views may only be touched on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        if (cursor != null) {
                            mList.clear();
                            mList.addAll(found);
                        }
                        if(mList != null && mList.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The empty view is only attached when nothing was found; otherwise
                            // the adapter simply refreshes.
                            mAdapter.notifyDataSetChanged();
                            mListView.setEmptyView(empty_view);
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        mListView.setEmptyView(empty_view);
                    }
                });
            }
        }
    }
}
