/*
 * Shows a row of images loaded from the given strings and, on a tap, opens ViewPagerActivity with
 * the whole list and the tapped position. The public isloact and isAddUrl flags are read when the
 * tap happens. A caller can change them after construction, and later taps pass the new values.
 */
package com.sylavex.lawwisdom.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.io.Serializable;
import java.util.List;

public class HorizontalListViewAdapter extends BaseAdapter {
    Bitmap iconBitmap;
    private int selectIndex = -1;
    private Activity mContext;
    private List<String> mIconIDs;
    private LayoutInflater mInflater;
    private FtpAdapterUtils mFtpAdapterUtils;
    private FTPUtils ftpUtils;
    public boolean isloact=true;
    public boolean isAddUrl=false;
    public boolean isNetImageurl=false;
    public HorizontalListViewAdapter(Activity context, List<String> iconIDs) {
        mContext = context;
        mIconIDs = iconIDs;

        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast requires the Activity passed in to be a FragmentActivity; any other Activity
        // throws ClassCastException here.
        mFtpAdapterUtils=new FtpAdapterUtils((FragmentActivity) mContext,new FTPUtils());
    }

    public int getCount() {
        return mIconIDs.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.image_list_item, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String url=mIconIDs.get(position);

        // The entry goes to loadNetImage unchanged, with no HTTPIMAGEURL prefix added.
        LawUtils.loadNetImage(holder.mImage,url);
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ViewPagerActivity.class);
                // The full list is sent along with the tapped position, so the pager gets every
                // image plus the index of the one tapped.
                intent.putExtra("pics",(Serializable)mIconIDs);
                intent.putExtra("position",position);
                intent.putExtra("isloact",isloact);
                intent.putExtra("isAddUrl",isAddUrl);
                mContext.startActivity(intent);
            }
        });
            return convertView;
    }
    private static class ViewHolder {
        private ImageView mImage;
    }
}
