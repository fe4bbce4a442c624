/*
 * Feeds a RecyclerView of attachment paths, showing each one as a file-type icon, a network image
 * or a video thumbnail, and opens it on tap. Binding picks the display by extension or by FTPUtils
 * checks. Thumbnails for local videos are generated once and kept in an in-memory LruCache. The
 * isSlide flag, shared by all rows, decides whether a tap opens the whole list in the image pager
 * or opens the single item through playOther. playOther routes to video playback, a document
 * viewer, an image pager, or audio playback, downloading the audio first when needed.
 */
package com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.collection.LruCache;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.Base.BaseActivity;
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
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AImageAdapter extends RecyclerView.Adapter<AImageAdapter.MyViewHolder> {

    /**
     * Paths or URLs shown as rows; the list is used as given and is also passed whole to the image
     * pager.
     */
    private List<String> mDatas;

    private final LayoutInflater mLayoutInflater;
    private BaseActivity mActivity;
    /**
     * Adapter-wide flag: it starts true, and binding any document, audio or video row sets it
     * false for every row.
     */
    private boolean isSlide = true;
    /**
     * Video thumbnails keyed by path, with the size counted in bytes.
     */
    public LruCache<String, Bitmap> mCache = null;
    FtpAdapterUtils mFtpAdapterUtils;

    public AImageAdapter(List<String> datas, BaseActivity c) {
        this.mDatas = datas;
        this.mActivity = c;
        mLayoutInflater = LayoutInflater.from(c);
        // The cache budget is one eighth of the heap limit, in bytes; for example a maxMemory of
        // 256 MB gives 32 MB, and sizeOf counts each bitmap's byte count against it.
        int MaxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = MaxMemory / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, new FTPUtils());
        // 实例化LruCache
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * Same as the other constructor, but lets the caller set the starting isSlide value.
     */
    public AImageAdapter(List<String> datas, BaseActivity c,boolean isslide) {
        this.isSlide = isslide;
        this.mDatas = datas;
        this.mActivity = c;
        mLayoutInflater = LayoutInflater.from(c);
        int MaxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = MaxMemory / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, new FTPUtils());
        // 实例化LruCache
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    @Override
    public AImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_post_activity, parent, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The path is read by layout position, while the click listener below uses the bound
        // position.
        final String path = mDatas.get(holder.getLayoutPosition());
        holder.imageViewVideo.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(path)){
            holder.imageView.setAdjustViewBounds(false);
            holder.imageView.setMaxHeight(Integer.MAX_VALUE);
            // Extension checks are case-sensitive and run in this order, so a document extension
            // wins before the FTPUtils picture, audio and video checks.
            if (path.endsWith("doc") || path.endsWith("docx") || path.endsWith("rtf")) {
                holder.imageView.setImageResource(R.drawable.icon_word);
                setMdle(holder.imageView);
            } else if (path.endsWith("xls") || path.endsWith("xlsx")) {
                holder.imageView.setImageResource(R.drawable.icon_xls);
                setMdle(holder.imageView);
            } else if (path.endsWith("ppt")) {
                holder.imageView.setImageResource(R.drawable.icon_ppt);
                setMdle(holder.imageView);
            } else if (path.endsWith("txt")) {
                holder.imageView.setImageResource(R.drawable.icon_txt);
                setMdle(holder.imageView);
            } else if (path.endsWith("pdf")) {
                holder.imageView.setImageResource(R.drawable.icon_pdf);
                setMdle(holder.imageView);
            } else if (FTPUtils.isPicture(path)) {
                LawUtils.loadNetImage(holder.imageView, path);
            } else if (FTPUtils.isAudio(path)) {
                // Audio and video rows switch tap handling to playOther.
                isSlide = false;
                holder.imageView.setImageResource(R.drawable.default_audio);
            } else if (FTPUtils.isVideo(path)) {
                isSlide = false;
                holder.imageViewVideo.setVisibility(View.VISIBLE);
                // Remote videos load a server thumbnail by appending THUMBNAIL to the URL; local
                // ones are rendered from the file itself.
                if (path.contains(Constants.HTTPIMAGEURL)) {
                    String thumUrl = path + Constants.THUMBNAIL;
                    LawUtils.loadNetImage(holder.imageView, thumUrl);
                } else {
                    final Bitmap bitmap1 = getBitmapFromCache(path);
                    if (bitmap1 == null) {
                        // A missing local file shows the placeholder image.
                        if (new File(path).exists()) {
                            Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                            // Only thumbnails that were created get cached, so a failed one is
                            // tried again on the next bind.
                            if (videoThumbnail != null) {
                                mCache.put(path, videoThumbnail);
                                holder.imageView.setImageBitmap(videoThumbnail);
                            }else{
                                holder.imageView.setImageResource(R.drawable.load_image);
                            }
                        } else {
                            holder.imageView.setImageResource(R.drawable.load_image);
                        }
                    } else {
                        holder.imageView.setImageBitmap(bitmap1);
                    }
                }
            }
        }
        // isSlide and the whole list are checked at tap time, so the route reflects every row,
        // bound or not.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSlide && !hasNonSlideItem(mDatas)) {
                    playImage(mActivity, mDatas, position);
                } else {
                    LogUtils.i("position", position + "");
                    playOther(mDatas.get(position));
                }
            }
        });

    }

    /**
     * Returns true when any path in the list is a document, audio or video row, using the same
     * checks and order as binding. The interview copy of this adapter binds the same way and asks
     * here too.
     */
    public static boolean hasNonSlideItem(List<String> paths) {
        if (paths == null) {
            return false;
        }
        for (String p : paths) {
            if (TextUtils.isEmpty(p)) {
                continue;
            }
            if (p.endsWith("doc") || p.endsWith("docx") || p.endsWith("rtf")
                    || p.endsWith("xls") || p.endsWith("xlsx") || p.endsWith("ppt")
                    || p.endsWith("txt") || p.endsWith("pdf")) {
                return true;
            }
            if (!FTPUtils.isPicture(p) && (FTPUtils.isAudio(p) || FTPUtils.isVideo(p))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the adapter as non-slide and caps the icon height at 50 pixels.
     */
    private void setMdle(ImageView imageView) {
        isSlide = false;
        imageView.setAdjustViewBounds(true);
        imageView.setMaxHeight(50);
        imageView.setMaxHeight(50);
    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder from one
        // position for another.
        return position;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imageViewVideo;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.sdv);
            imageViewVideo = (ImageView) itemView.findViewById(R.id.play__video);
        }
    }


    /**
     * Opens the pager on the full list, starting at index.
     */
    public void playImage(Context mContext, List<String> images, int index) {
        Intent intent_photo_details = new Intent(mContext, ViewPagerActivity.class);
        intent_photo_details.putExtra("pics", (Serializable) images);
        intent_photo_details.putExtra("isAddUrl", false);
        intent_photo_details.putExtra("isloact", false);
        intent_photo_details.putExtra("position", index);
        mContext.startActivity(intent_photo_details);
    }

    /**
     * Checks run in the order video, document, jpg/png, then audio; anything else gets a toast.
     */
    public void playOther(String mPath) {
        if (FTPUtils.isVideo(mPath)) {
            PlayActivity.intentTo(mActivity, mPath, "");
        } else if (FTPUtils.isWordOrOthers(mPath,mActivity)) {
            FileDisplayActivity.openActivity(mActivity, mPath);
        } else if (mPath.endsWith("jpg") || mPath.endsWith("JPG") || mPath.endsWith("PNG") || mPath.endsWith("png")) {
            Intent intentPhoto = new Intent(mActivity, ViewPagerActivity.class);
            List<String> pics = new ArrayList<>();
            pics.add(mPath);
            intentPhoto.putExtra("pics", (Serializable) pics);
            intentPhoto.putExtra("isAddUrl", false);
            intentPhoto.putExtra("isloact", false);
            mActivity.startActivity(intentPhoto);
        } else if (FTPUtils.isAudio(mPath)) {
            //播放音频
            if (mPath.contains(Constants.HTTPIMAGEURL)) {
                // Strips the server prefix to get a relative name for the local path; for example
                // HTTPIMAGEURL + "a/b.amr" becomes "a/b.amr", saved under PathHolder.CATCH.
                String fn = mPath.replace(Constants.HTTPIMAGEURL, "");
                String savePath = PathHolder.CATCH + fn;
                File saveFile = new File(savePath);
                //先判断本地有没有
                if (saveFile.exists()) {
                    IntentUtils.playAudio(mActivity, savePath, mPath, Constants.MEDIA_TYPE_3GP);
                } else {
                    // The dialog stays up until the download callback reports progress at or past
                    // total.
                    mActivity.showDialog();
                    mFtpAdapterUtils.playFile(fn, savePath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int total, int progress) {
                            if (progress >= total) {
                                mActivity.disDialog();
                            }
                        }
                    });
                }
            } else {
                // Paths without the server prefix are played from the path as given.
                IntentUtils.playAudio(mActivity, mPath, mPath, Constants.MEDIA_TYPE_3GP);
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }


    /**
     * Returns null when the path has no cached thumbnail or its entry was evicted.
     */
    public Bitmap getBitmapFromCache(String key) {
        return mCache.get(key);
    }


}
