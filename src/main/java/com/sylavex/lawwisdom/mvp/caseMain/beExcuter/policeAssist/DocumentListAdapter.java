/*
 * Backs a ListView with a caller-owned list of Document, held by reference rather than copied, so
 * changes to that list show once the adapter is notified. Each row is inflated once and reused,
 * then filled from the Document at its position.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of DocumentListActivity: an icon by document type, the file name, its size and date.
 */
public class DocumentListAdapter extends BaseAdapter {
    /**
     * Indexed by Document.type, so type must be 0 to 3; any other value throws
     * ArrayIndexOutOfBoundsException in getView.
     */
    private static final int[] ICONS = {R.drawable.icon_word, R.drawable.icon_xls, R.drawable.icon_ppt, R.drawable.icon_txt};
    private final Context mContext;
    private final List<Document> mList;

    public DocumentListAdapter(Context context, List<Document> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_document_list, parent, false);
        }
        Document doc = mList.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(ICONS[doc.type]);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(doc.name);
        ((TextView) convertView.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(mContext, doc.size));
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(DateFormat.format("yyyy-MM-dd HH:mm", doc.date * 1000));
        return convertView;
    }
}
