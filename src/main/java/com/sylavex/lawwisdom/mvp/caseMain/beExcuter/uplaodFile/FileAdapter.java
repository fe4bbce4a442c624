/*
 * Adapts a list of FileBean rows for a ListView. Files get an audio icon, a formatted size and a
 * visible tick box; anything else gets a folder icon with no size and no box. The adapter keeps
 * the caller's list itself, so callers change that list and then call notifyDataSetChanged.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.StringUtils;

import java.util.List;

/**
 * Rows of the audio pickers: folder or audio icon, name, size of a file and its tick.
 */
public class FileAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<FileBean> mList;

    public FileAdapter(Context context, List<FileBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below is set on each call, including clearing the size
        // and hiding the box for folders.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_file_row, parent, false);
        }
        FileBean bean = mList.get(position);
        // Only type 2 counts as a file; any other value, such as 1, is drawn as a folder.
        boolean isFile = bean.type == 2;
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(isFile ? R.drawable.icon_audio : R.drawable.icon_folder);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.name);
        TextView size = convertView.findViewById(R.id.tv_size);
        size.setText(isFile ? StringUtils.FormetFileSize(bean.size) : "");
        CheckBox check = convertView.findViewById(R.id.cb_select);
        check.setVisibility(isFile ? View.VISIBLE : View.GONE);
        check.setChecked(bean.isSelected);
        return convertView;
    }
}
