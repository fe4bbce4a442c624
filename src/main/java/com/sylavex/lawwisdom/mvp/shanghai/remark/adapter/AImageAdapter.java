/*
 * Shows a list of attachment paths, which are local files or URLs that start with
 * Constants.HTTPIMAGEURL, as tiles in a RecyclerView. Each tile gets a file-type icon, a network
 * image or a video thumbnail, chosen by the path's suffix. Tapping a tile calls playOther, which
 * sends the path by type to an image pager, the video player, audio playback, a PDF viewer, a
 * document download or an external document app. Chain and delete icons follow the isShowChain and
 * isShowDelete flags and pass the tapped position to the listeners registered through the two
 * setters. Local video thumbnails are kept in mCache, and the AsyncTask downloaders store their
 * results in mMemoryCache.
 */
package com.sylavex.lawwisdom.mvp.shanghai.remark.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PdfviewActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.mvp.shanghai.remark.util.WenShuDownloadUtils;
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
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览
 */
public class AImageAdapter extends RecyclerView.Adapter<AImageAdapter.MyViewHolder> {

    /**
     * Held by reference, so changes the caller makes show up after the next notify; getItemCount
     * treats null as an empty list.
     */
    private List<String> mDatas;
    private BaseActivity mActivity;
    /**
     * Keyed by local video path and limited by bitmap byte count rather than by entry count.
     */
    public LruCache<String, Bitmap> mCache;
    private ListView mListView;
    private Bitmap mLoadingBitmap;
    private MyItemChainClick myItemChainClick;

    private MyItemDeteleClick myItemDeteleClick;
    //是否滑动
    private boolean isSlide = true;
    // 是否显示链接
    private boolean isShowChain = false;
    // 是否显示删除
    private boolean isShowDelete = false;
    private final LayoutInflater mLayoutInflater;

    /**
     * Used only by playOther to fetch remote audio that is not already cached.
     */
    FtpAdapterUtils mFtpAdapterUtils;

    /**
     * Each cache gets one eighth of the heap limit; for example a 268,435,456-byte heap gives a
     * budget of 33,554,432 bytes for each cache.
     */
    public AImageAdapter(List<String> mDatas, BaseActivity mActivity) {
        this.mDatas = mDatas;
        this.mActivity = mActivity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        // 获取最大的运行内存
        int maxRam = (int) Runtime.getRuntime().maxMemory();
        // 给图片分配1/8
        int maxImgRam = maxRam / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, new FTPUtils());
        // Because sizeOf returns bytes, the cache limit is measured in bytes: a 512x384 ARGB_8888
        // thumbnail counts as 786,432 against it.
        this.mCache = new LruCache<String, Bitmap>(maxImgRam) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        // Measured the same way, through the bitmap inside each drawable.
        mMemoryCache = new LruCache<String, BitmapDrawable>(maxImgRam) {

            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                return value.getBitmap().getByteCount();
            }
        };
    }

    /**
     * Same setup as the other constructor, except that the caller supplies the starting isSlide
     * value.
     */
    public AImageAdapter(List<String> mDatas, BaseActivity mActivity, boolean isSlide) {
        this.isSlide = isSlide;
        this.mDatas = mDatas;
        this.mActivity = mActivity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        int maxRam = (int) Runtime.getRuntime().maxMemory();
        int maxImgRam = maxRam / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, new FTPUtils());
        this.mCache = new LruCache<String, Bitmap>(maxImgRam) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    // 设置或取消显示链接
    public void setShowChain(boolean isShowChain) {
        this.isShowChain = isShowChain;
    }

    public boolean isShowChain() {
        return isShowChain;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        MyViewHolder myViewHolder = new MyViewHolder(mLayoutInflater.inflate(R.layout.item_chain_activity, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null or empty path skips every image branch, so a recycled holder keeps whatever image
        // it showed before.
        String picUrl =  mDatas.get(position);
        // The play overlay is hidden on every bind and shown again only in the video branch, so a
        // reused holder never carries it onto another file type.
        holder.imageViewVideo.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(picUrl)) {
            // Undoes the 60-pixel cap that setMdle puts on document icons, so a holder reused for
            // an image or video is not shrunk.
            holder.imageView.setAdjustViewBounds(false);
            holder.imageView.setMaxHeight(Integer.MAX_VALUE);
            // These suffix tests are case-sensitive and run before the FTPUtils checks; for
            // example "report.docx" gets the Word icon, while "REPORT.DOCX" falls through to the
            // later checks.
            if (picUrl.endsWith("doc") || picUrl.endsWith("docx") || picUrl.endsWith("rtf")) {
                holder.imageView.setImageResource(R.drawable.icon_word);
                setMdle(holder.imageView);
            } else if (picUrl.endsWith("xls") || picUrl.endsWith("xlsx")) {
                holder.imageView.setImageResource(R.drawable.icon_xls);
                setMdle(holder.imageView);
            } else if (picUrl.endsWith("ppt")) {
                holder.imageView.setImageResource(R.drawable.icon_ppt);
                setMdle(holder.imageView);
            } else if (picUrl.endsWith("txt")) {
                holder.imageView.setImageResource(R.drawable.icon_txt);
                setMdle(holder.imageView);
            } else if (picUrl.endsWith("pdf")) {
                holder.imageView.setImageResource(R.drawable.icon_pdf);
                setMdle(holder.imageView);
            } else if (FTPUtils.isPicture(picUrl)) { // 图片格式
                LawUtils.loadNetImage(holder.imageView, picUrl);
            } else if (FTPUtils.isAudio(picUrl)) { // 音频
                // Audio, video and document tiles clear isSlide, and nothing in this class sets it
                // back to true.
                isSlide = false;
                holder.imageView.setImageResource(R.drawable.default_audio);
            } else if (FTPUtils.isVideo(picUrl)) { // 视频格式
                isSlide = false;
                holder.imageViewVideo.setVisibility(View.VISIBLE);
                // A local path gets a thumbnail from the file itself, cached in mCache under the
                // path. If the file is missing, the placeholder image is shown.
                if (!picUrl.contains(Constants.HTTPIMAGEURL)) {
                    Bitmap bitmap = getBitmapFromCache(picUrl);
                    if (bitmap == null) {
                        File file = new File(picUrl);
                        if (file.exists()) {
                            bitmap = ThumbnailUtils.createVideoThumbnail(picUrl, MediaStore.Images.Thumbnails.MINI_KIND);
                            if (bitmap != null) {
                                mCache.put(picUrl, bitmap);
                                holder.imageView.setImageBitmap(bitmap);
                            } else {
                                holder.imageView.setImageResource(R.drawable.load_image);
                            }
                        } else {
                            holder.imageView.setImageResource(R.drawable.load_image);
                        }
                    } else {
                        holder.imageView.setImageBitmap(bitmap);
                    }
                }
                else {
                    // The thumbnail URL is built from the video URL: prefix+"a/b/clip.mp4" becomes
                    // "a/b/thumbnail_clip.mp4" and then "a/b/thumbnail_clip.jpg". A name with no
                    // dot makes lastIndexOf return -1, and the substring call then throws.
                    String sss = picUrl.replace(Constants.HTTPIMAGEURL,"");
                    String picname = sss.substring(sss.lastIndexOf("/") + 1);
                    String thumbnail = "thumbnail_" + picname;
                    sss = sss.substring(0, sss.lastIndexOf("/") + 1) + thumbnail;
                    sss = sss.substring(0, sss.lastIndexOf(".")) + ".jpg";
                    LawUtils.loadNetImage(holder.imageView, Constants.HTTPIMAGEURL + sss);
                }
            }
        }
        // Set on every bind, so flipping the flag only shows after the adapter is notified.
        if (isShowChain()) {
            holder.imageChain.setVisibility(View.VISIBLE);
        } else {
            holder.imageChain.setVisibility(View.GONE);
        }
        // 点击事件
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PLog.i("ze.zhang", "isSlide.." + isSlide);
                // Uses the position captured when the row was bound, so the list must not change
                // between binding and the tap unless the adapter is notified.
                playOther(mDatas.get(position));
            }
        });
        holder.imageChain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemChainClick must be
                // called before the chain icon can be tapped.
                myItemChainClick.onItemChainClick(view, position);
            }
        });
        // 设置或取消显示删除
        if (isShowDelete()) {
            holder.rv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.rv_delete.setVisibility(View.GONE);
        }
        holder.rv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete listener is also called without a null check, so setOnItemDeteleClick
                // must be called before delete is shown.
                myItemDeteleClick.onItemDeteleClick(view, position);
            }
        });
    }

    /**
     * Makes document icons keep their aspect ratio within a height of 60 pixels, and clears
     * isSlide.
     */
    private void setMdle(ImageView imageView) {
        isSlide = false;
        imageView.setAdjustViewBounds(true);
        imageView.setMaxHeight(60);
        imageView.setMaxHeight(60);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    //查看大图
    public void playImage(Context mContext, List<String> imageList, int position) {
        Intent intent = new Intent(mContext, ViewPagerActivity.class);
        intent.putExtra("pics", (Serializable) imageList);
        intent.putExtra("isAddUrl", false);
        intent.putExtra("isloact", false);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    //查看其他文件
    public void playOther(String path) {
        PLog.i("ze.zhang", "path.." + path);
        // Checks run in a fixed order: video, then only the jpg/JPG/png/PNG suffixes, then audio,
        // PDF and Word; a path that matches none of them gets a toast instead.
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mActivity, path, "");
        } else if (path.endsWith("jpg") || path.endsWith("JPG") || path.endsWith("PNG") || path.endsWith("png")) {
            Intent intent = new Intent(mActivity, ViewPagerActivity.class);
            // The pager always gets a one-item list, so a single tap never lets the user page
            // through the other attachments.
            List<String> urslist = new ArrayList<>();
            urslist.add(path);
            intent.putExtra("pics", (Serializable) urslist);
            intent.putExtra("isAddUrl", false);
            intent.putExtra("isloact", false);
            mActivity.startActivity(intent);
        } else if (FTPUtils.isAudio(path)) { // 音频播放
            // A local audio path plays as is. A remote one has its prefix removed, for example
            // prefix+"rec/a.3gp" becomes CATCH+"rec/a.3gp", and that cached copy plays if it
            // already exists.
            if (!path.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mActivity, path, path, Constants.MEDIA_TYPE_3GP);
            } else {
                String filename = path.replace(Constants.HTTPIMAGEURL, "");
                String audioPath = PathHolder.CATCH + filename;
                File file = new File(audioPath);
                if (file.exists()) {
                    IntentUtils.playAudio(mActivity, audioPath, path, Constants.MEDIA_TYPE_3GP);
                } else {
                    // The dialog is shown before the download starts and is closed from the
                    // progress callback.
                    mActivity.showDialog();
                    mFtpAdapterUtils.playFile(filename, audioPath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int progress, int max) {
                            // True whenever progress has not passed max, which includes a first
                            // report of progress 0, so the dialog can close before the transfer
                            // finishes.
                            if (max >= progress) {
                                mActivity.disDialog();
                            }
                        }
                    });
                }
            }
        } else if (FTPUtils.isPdf(path)) {
            if (path.contains(Constants.HTTPIMAGEURL)) {
                // Remote PDFs open in the viewer by URL, with the last path segment as the title;
                // local ones go to openDocument.
                String filename = path.substring(path.lastIndexOf("/") + 1);
                Intent intent = new Intent(mActivity, PdfviewActivity.class);
                intent.putExtra("content", path);
                intent.putExtra("title", filename);
                mActivity.startActivity(intent);
            } else {
                openDocument(path);
            }
        } else if (FTPUtils.isWord(path)) {
            String fileName = LawUtils.getFileNameContain(path);
            if (path.contains(Constants.HTTPIMAGEURL)) {
                // Remote documents are handed to WenShuDownloadUtils to download into
                // PathHolder.FILE_DOWNLOADWENSHUPATH under the name that LawUtils extracts.
                WenShuDownloadUtils.openWenshu(mActivity, path, PathHolder.FILE_DOWNLOADWENSHUPATH, fileName);
            } else {
                openDocument(path);
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

    /**
     * Reads only mCache, the local-video thumbnail cache; mMemoryCache has its own getter.
     */
    public Bitmap getBitmapFromCache(String key) {
        return mCache.get(key);
    }

    // 1.点击链接，2.点击删除
    public interface MyItemChainClick {
        void onItemChainClick(View view, int position);
    }

    public interface MyItemDeteleClick {
        void onItemDeteleClick(View view, int position);
    }

    /**
     * Finds the four child views once per inflated item, so binding can skip findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imageChain, imageViewVideo;
        RelativeLayout rv_delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.sdv);
            imageViewVideo = (ImageView) itemView.findViewById(R.id.play__video);
            imageChain = (ImageView) itemView.findViewById(R.id.iv_chain);
            rv_delete = (RelativeLayout) itemView.findViewById(R.id.rv_delete);
        }
    }

    /**
     * Downloads the URL, caches the result and then finds the target view in mListView by a tag
     * equal to the URL, so the view must carry that URL as its tag.
     */
    class bitMapWorkTaskone extends AsyncTask<String, Void, BitmapDrawable> {

        String imageUrl;

        @Override
        protected BitmapDrawable doInBackground(String... params) {
            imageUrl = params[0];
            Bitmap bitmap = downloadBitmap(imageUrl);
            BitmapDrawable drawable = new BitmapDrawable(mActivity.getResources(), bitmap);
            addBitmapToMemoryCache(imageUrl, drawable);
            return drawable;
        }

        @Override
        protected void onPostExecute(BitmapDrawable result) {
            ImageView imageView = (ImageView) mListView.findViewWithTag(imageUrl);
            if (imageView != null && result != null) {
                imageView.setImageDrawable(result);
            }
        }


    }
    /**
     * Waits up to 5 s to connect and 10 s to read. Any exception is printed and gives null, and
     * the connection is always disconnected.
     */
    private Bitmap downloadBitmap(String imageUrl) {
        Bitmap bitmap = null;
        HttpURLConnection con = null;
        try {
            URL url = new URL(imageUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(5 * 1000);
            con.setReadTimeout(10 * 1000);
            bitmap = BitmapFactory.decodeStream(con.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Keeps its ImageView through a WeakReference so a pending download does not keep the view
     * alive. It sets the result only if the view still points back to this task.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, BitmapDrawable> {

        private WeakReference<ImageView> imageViewReference;
        String imageUrl;

        public BitmapWorkerTask(ImageView imageView) {
            imageViewReference = new WeakReference<ImageView>(imageView);
        }

        @Override
        protected BitmapDrawable doInBackground(String... params) {
            imageUrl = params[0];
            Bitmap bitmap = downloadBitmap(imageUrl);
            BitmapDrawable drawable = new BitmapDrawable(mActivity.getResources(), bitmap);
            addBitmapToMemoryCache(imageUrl, drawable);
            return drawable;
        }

        @Override
        protected void onPostExecute(BitmapDrawable result) {
            ImageView imageView = getAttachedImageView();
            if (imageView != null && result != null) {
                imageView.setImageDrawable(result);
            }
        }

        /**
         * Returns null if the view has been collected or its drawable now belongs to a different
         * task, so a reused view never receives an outdated image.
         */
        private ImageView getAttachedImageView() {
            ImageView imageView = imageViewReference.get();
            if (this == getBitmapWorkerTask(imageView)) {
                return imageView;
            }
            return null;
        }

        /**
         * Hides the adapter-level method inside this task and behaves the same way: same timeouts,
         * null on any failure.
         */
        private Bitmap downloadBitmap(String imageUrl) {
            Bitmap bitmap = null;
            HttpURLConnection con = null;
            try {
                URL url = new URL(imageUrl);
                con = (HttpURLConnection) url.openConnection();
                con.setConnectTimeout(5 * 1000);
                con.setReadTimeout(10 * 1000);
                bitmap = BitmapFactory.decodeStream(con.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
            return bitmap;
        }
    }



    /**
     * A placeholder drawable that ties an ImageView to the task loading its image; the task is
     * held weakly, so the getter returns null once the task is collected.
     */
    class AsyncDrawable extends BitmapDrawable {
        private WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);
            bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(
                    bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }

    /**
     * Returns a task only when the view currently shows an AsyncDrawable; a null view or any other
     * drawable gives null.
     */
    private BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }

    /**
     * Returns true when the caller should start a new load. There are three cases: no task gives
     * true, a task for another or unset URL is cancelled and gives true, and a task for the same
     * URL is left running and gives false.
     */
    public boolean cancelPotentialWork(String imageUrl, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (bitmapWorkerTask != null) {
            final String bitmapUrl = bitmapWorkerTask.imageUrl;
            if (bitmapUrl == null || !(bitmapUrl.equals(imageUrl))) {
                bitmapWorkerTask.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * Keyed by image URL and filled by the worker tasks.
     */
    private LruCache<String, BitmapDrawable> mMemoryCache;

    /**
     * Stores a drawable only when the URL has no entry yet, so the first stored result for a URL
     * stays.
     */
    public void addBitmapToMemoryCache(String key, BitmapDrawable drawable) {
        if (getBitmapFromMemoryCache(key) == null) {
            mMemoryCache.put(key, drawable);
        }
    }

    public BitmapDrawable getBitmapFromMemoryCache(String key) {
        return mMemoryCache.get(key);
    }


    //点击链接
    public void setOnItemChainClick(MyItemChainClick myItemChainClick) {
        this.myItemChainClick = myItemChainClick;
    }

    //点击删除
    public void setOnItemDeteleClick(MyItemDeteleClick myItemDeteleClick) {
        this.myItemDeteleClick = myItemDeteleClick;
    }

    /**
     * 打开本地文档
     * @param path
     */
    private void openDocument(String path){
        // Collapses a doubled slash after the 文书 folder segment. If the resulting file does not
        // exist, the method returns without any feedback.
        path = path.replace("文书//","文书/");
        File file = new File(path);
        if (!file.exists()) {
            return;
        }

        // If the package is installed, its activity is launched directly with a file-provider Uri.
        // Otherwise the store details page opens through the market: scheme. Both branches catch
        // ActivityNotFoundException.
        if(isAvailable(mActivity,"com.microsoft.office.word")){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("OpenMode", "NormalEdit");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The grant flags let the receiving app read and write the content Uri; NEW_TASK lets
            // the launch run outside this activity's task.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.microsoft.office.word", "com.microsoft.office.word.WordActivity");
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
            intent.setData(uri);
            intent.putExtras(bundle);
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        }else{
            Uri uri = Uri.parse("market://details?id=com.microsoft.office.word");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }
    /**判断手机是否安装此软件**/
    private boolean isAvailable(Context context,String packageName){
        // Scans every installed package and compares names without regard to case; the result
        // depends on which packages the system lets this app see.
        final PackageManager packageManager = context.getPackageManager();
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }
}
