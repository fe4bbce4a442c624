/*
 * Builds a picture picker in code. onCreate reads the limit and mode from the launching intent,
 * fills photos from the media store, then lays out a three-column grid, an empty-state note and a
 * done button. Grid taps go to toggle, which either finishes at once (single mode) or adds or
 * removes the path in selected and refreshes the grid and the button. The adapter reads photos and
 * selected directly, so these two lists are the state shared by loading, tapping and drawing.
 * finishWithResult hands selected back to the caller.
 */
package com.sylavex.lawwisdom.utils.photopicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.Util;

import java.util.ArrayList;

/**
 * Lets the user pick pictures of the device (newest first). Extras: "max_num" (limit, default 9),
 * "select_mode" (0 = one picture, 1 = several), "is_show_camera" (no camera entry is offered).
 * The chosen paths come back as the string list "picker_result".
 */
public class PhotoPickerActivity extends BaseActivity {
    public static final String KEY_RESULT = "picker_result";
    /**
     * Image file paths in the order the query returned them, newest first; grid positions index
     * straight into this list.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Paths the user has chosen, in tap order; at most maxNum entries in multi mode, and exactly
     * one when single mode finishes.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxNum;
    private boolean multi;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNum = getIntent().getIntExtra("max_num", 9);
        // Any select_mode other than 1 (for example 0) means single mode; when the extra is
        // missing, multi mode is chosen.
        multi = getIntent().getIntExtra("select_mode", 1) == 1;
        // Photos must be loaded before the grid and the empty note are built, because the empty
        // check below reads the list.
        loadPhotos();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        int gap = Util.dp2px(getResources(), 2);
        grid.setHorizontalSpacing(gap);
        grid.setVerticalSpacing(gap);
        grid.setAdapter(new PhotoAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(position, grid));
        // Zero height with weight 1 lets the grid take all the room left after the empty note and
        // the done button.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (photos.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        done = new Button(this);
        done.setOnClickListener(v -> finishWithResult());
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Sets the first label, e.g. "完成(0/9)" with the default limit, and disables the button
        // until something is picked; done must exist before this runs.
        updateDone();
    }

    private void loadPhotos() {
        // Only the file path column is requested; try-with-resources closes the cursor even when
        // reading fails.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor just leaves the list empty; rows without a path are skipped so the
            // adapter never loads a null.
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    photos.add(cursor.getString(0));
                }
            }
        } catch (RuntimeException e) {
            // A failing query keeps whatever was read so far and tells the user; the screen still
            // opens, possibly with the empty note.
            CustomToast.showToast("无法读取图片");
        }
    }

    private void toggle(int position, GridView grid) {
        String path = photos.get(position);
        // In single mode a tap replaces any earlier choice and returns that one path at once, so
        // the done button is not needed.
        if (!multi) {
            selected.clear();
            selected.add(path);
            finishWithResult();
            return;
        }
        // A second tap on a chosen picture removes it; this check comes first so removal still
        // works once the limit is reached.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxNum) {
            CustomToast.showToast("最多选择" + maxNum + "张图片");
            return;
        } else {
            selected.add(path);
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxNum + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            // Cells are a third of the grid width so they come out roughly square; before the grid
            // is laid out its width is 0 and 110dp is used instead.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : Util.dp2px(getResources(), 110);
            // New cells are built only when the grid has none to reuse; a reused cell already
            // holds the image at child 0 and the mark at child 1.
            if (cell == null) {
                cell = new FrameLayout(PhotoPickerActivity.this);
                ImageView image = new ImageView(PhotoPickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(PhotoPickerActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(Color.parseColor("#3F8CFF"));
                mark.setText("✓");
                mark.setGravity(Gravity.CENTER);
                int markSize = Util.dp2px(getResources(), 22);
                cell.addView(mark, new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END));
            }
            // The size is set again on every bind, also for reused cells, because the grid width
            // may have changed since the cell was built.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            String path = photos.get(position);
            // Glide loads the file path into the cell's image view; on a reused cell this replaces
            // the earlier picture.
            Glide.with(PhotoPickerActivity.this).load(path).into((ImageView) cell.getChildAt(0));
            // The mark shows only for chosen paths, so after notifyDataSetChanged every visible
            // cell matches selected.
            cell.getChildAt(1).setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            cell.setForeground(null);
            return cell;
        }
    }
}
