/*
 * Shows a horizontal row of thumbnails for a list of local file paths. Each path's ending picks a
 * fixed icon for office, text and PDF files. Any other path is loaded as an image file through
 * Picasso, resized to the image_wid and image_size dimensions. Rows are recycled through a
 * ViewHolder stored in the view's tag.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylavex.lawwisdom.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * 法律文书水平方向横向listview适配器
 */
public class DocumentHorizontalListViewAdapter extends BaseAdapter {
    /**
     * Holds file paths, not resource ids, despite the name. getView decides each row's icon from
     * the path's ending.
     */
    private List<String> mIconIDs;
    private LayoutInflater mInflater;
    private Activity mContext;

    /**
     * The list is kept by reference, not copied, so changes made by the caller appear after
     * notifyDataSetChanged.
     */
    public DocumentHorizontalListViewAdapter(Activity context, List<String> iconIds) {
        mContext = context;
        mIconIDs = iconIds;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mIconIDs.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.document_list_item, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String id = mIconIDs.get(position);
        // An empty path sets nothing, so a recycled row keeps the image it showed before.
        if (!TextUtils.isEmpty(id)) {
            Picasso.with(mContext).cancelRequest(holder.mImage);
            // The check uses endsWith rather than contains, so only the path's ending decides the
            // icon. "report.docx" gets the Word icon, and "a.pdf.jpg" is loaded as an image.
            if (id.endsWith("doc") || id.endsWith("docx") || id.endsWith("rtf")){
                holder.mImage.setImageResource(R.drawable.icon_word);
            }else if (id.endsWith("xls")){
                holder.mImage.setImageResource(R.drawable.icon_xls);
            }else if (id.endsWith("ppt")){
                holder.mImage.setImageResource(R.drawable.icon_ppt);
            }else if (id.endsWith("txt")){
                holder.mImage.setImageResource(R.drawable.icon_txt);
            }else if (id.endsWith("pdf")){
                holder.mImage.setImageResource(R.drawable.icon_pdf);
            }else {
                File test = new File(id);
                // Tagging with the adapter groups these requests, so they can be paused or
                // cancelled together through Picasso's tag API. centerInside fits the image within
                // the target size without cropping.
                Picasso.with(mContext)
                        .load(test)
                        .resizeDimen(R.dimen.image_wid, R.dimen.image_size)
                        .centerInside()
                        .tag(this)
                        .into(holder.mImage);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        private ImageView mImage;
    }
}
