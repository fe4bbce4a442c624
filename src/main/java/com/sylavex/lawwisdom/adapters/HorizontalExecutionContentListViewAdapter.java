/*
 * Binds a list of attachment path strings to thumbnail rows and opens a matching viewer when a
 * thumbnail is tapped. getView puts Constants.HTTPIMAGEURL in front of each non-empty path to load
 * its image. It also shows a video marker or an audio placeholder by file type, and attaches a
 * click listener that passes the raw path to lookOver. lookOver tests the path's type in a fixed
 * order and starts a video player, document viewer, picture pager or audio player. The highlighted
 * row is kept in selectIndex and applied on each bind.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HorizontalExecutionContentListViewAdapter extends BaseAdapter {
    /**
     * -1 matches no position, so no row is drawn selected until setSelectIndex stores a real
     * index.
     */
    private int selectIndex = -1;
    private Context mContext;
    private List<String> mIconIDs;
    private LayoutInflater mInflater;
    private FtpAdapterUtils mFtpAdapterUtils;
    public HorizontalExecutionContentListViewAdapter(Context context, List<String> iconIDs) {
        mContext = context;
        mIconIDs = iconIDs;
        PLog.i("dev.log", "pic..." + iconIDs.size());
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only the audio branch of lookOver uses this, to fetch a file that is not yet in the
        // local cache.
        mFtpAdapterUtils=new FtpAdapterUtils(mContext,new FTPUtils());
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
        PLog.i("dev.log", "pic..getView." );
        // Views are inflated and looked up only when there is no recycled row; a recycled row
        // reuses the ViewHolder kept in its tag.
        if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.image_list_item, null);
                holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
                holder.ivVideoDefault= convertView.findViewById(R.id.iv_video_default);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set the state because a recycled view may still be selected from the
            // row it showed before.
            if (position == selectIndex) {
                convertView.setSelected(true);
            } else {
                convertView.setSelected(false);
            }
        String url=mIconIDs.get(position);
        PLog.i("dev.log", "pic..." + url);
        // Empty entries load nothing, so the view's image and video marker are cleared.
        if(!TextUtils.isEmpty(url)){
            LawUtils.loadNetImage(holder.mImage, Constants.HTTPIMAGEURL+ mIconIDs.get(position));
            if(FTPUtils.isVideo(url)){
                holder.ivVideoDefault.setVisibility(View.VISIBLE);
            }else {
                holder.ivVideoDefault.setVisibility(View.GONE);
            }
            if(FTPUtils.isAudio(url)){
                holder.mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_audio));
            }
        }else {
            holder.mImage.setImageDrawable(null);
            holder.ivVideoDefault.setVisibility(View.GONE);
        }
            // A new listener is attached on every bind, so a recycled view opens the entry at its
            // current position; the entry is read from the list when the click happens.
            holder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PLog.i("dev.log", "holder.mImage...onclick"+mIconIDs.get(position));
                    lookOver(mIconIDs.get(position));
                }
            });

            return convertView;
    }

    public void lookOver(String url) {
        // The tests run in this order, so a path that matches more than one is handled by the
        // first; a path that matches none falls through to the toast.
        if (FTPUtils.isVideo(url)) {
            PlayActivity.intentTo(mContext,url, "");
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            FileDisplayActivity.openActivity(mContext, url);
        } else if (FTPUtils.isPicture(url)) {
            // A picture opens in the pager as a one-item list, with isAddUrl true and isloact
            // false passed as extras.
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> list=new ArrayList<>();
            list.add(url);
                intent.putExtra("pics", (Serializable) list);
                intent.putExtra("isAddUrl",true);
                intent.putExtra("isloact",false);
                mContext.startActivity(intent);

        }
        else if(FTPUtils.isAudio(url))
        {
            // A path without the prefix is streamed with the prefix prepended. For a path
            // HTTPIMAGEURL + "x", the prefix is stripped to "x", and the cache file
            // PathHolder.CATCH + "x" is played if it exists; otherwise playFile fetches "x" into
            // that cache path.
            if (!url.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, Constants.HTTPIMAGEURL + url, Constants.HTTPIMAGEURL + url, Constants.MEDIA_TYPE_3GP);
            } else {
                String path = url.replace(Constants.HTTPIMAGEURL, "");
                String catchfile = PathHolder.CATCH + path;

                File catch_jyzm = new File(catchfile);
                if (catch_jyzm.exists()) {
                    IntentUtils.playAudio(mContext, catchfile, url, Constants.MEDIA_TYPE_3GP);
                    return;
                } else {
                    // The progress callback is empty, so download progress is not reported
                    // anywhere.
                    mFtpAdapterUtils.playFile(path, catchfile, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int arg0, int max) {
                        }
                    });
                }
            }
        }
        else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
    /**
     * Only stores the index; rows show the new selection the next time getView runs for them.
     */
    public void setSelectIndex(int i) {
        selectIndex = i;
    }
    private static class ViewHolder {
        private ImageView mImage;
        private ImageView ivVideoDefault;
    }
}
