/*
 * Shows a list of attachment paths and picks a picture for each row by its extension: fixed icons
 * for office, text and PDF files, network loading for pictures, a default icon for audio, and for
 * videos a thumbnail taken either from the local file (kept in mCache) or from a derived remote
 * thumbnail URL. Tapping a row goes through playOther, which sends the path by type to the image
 * pager, the video player, an audio player that may first download the file, a PDF viewer or a
 * document opener. Two flags show or hide chain and delete icons, whose taps go to the registered
 * listeners. The AsyncTask and AsyncDrawable helpers, with mMemoryCache, form a separate bitmap
 * loader keyed by URL.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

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
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShanghaiAImageAdapter extends RecyclerView.Adapter<ShanghaiAImageAdapter.MyViewHolder> {

    /**
     * Paths or URLs of attachments; entries containing Constants.HTTPIMAGEURL are treated as
     * remote and the rest as local files.
     */
    private List<String> mDatas;
    private LruCache<String, BitmapDrawable> mMemoryCache;
    private final LayoutInflater mLayoutInflater;
    /**
     * Set to false by document, audio and video binds and read only by the click log.
     */
    private boolean isSlide = true;
    private ListView mListView;
    private Bitmap mLoadingBitmap;
    private BaseActivity mActivity;

    /**
     * Read on each bind, so a change shows only after the rows are rebound.
     */
    private boolean isShowChain = false;
    private boolean isShowDelete = false;
    private ShanghaiAImageAdapter.MyItemChainClick myItemChainClick;

    private MyItemDeteleClick myItemDeteleClick;

    /**
     * Used by playOther to download remote audio before playback.
     */
    FtpAdapterUtils mFtpAdapterUtils;

    /**
     * 图片缓存
     */
    public LruCache<String, Bitmap> mCache;


    public ShanghaiAImageAdapter(List<String> datas, BaseActivity mActivity) {
        mDatas = datas;
        this.mActivity = mActivity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        // 获取最大的运行内存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // 用最大内存的1/8来存储图片
        int cacheSize = maxMemory / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, new FTPUtils());
        // Both caches measure entries in bytes through sizeOf, so the budget is one eighth of the
        // heap limit in bytes; with a 256 MB limit each cache holds about 32 MB of bitmaps.
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        mMemoryCache = new LruCache<String, BitmapDrawable>(cacheSize) {

            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                return value.getBitmap().getByteCount();
            }

        };
    }


    /**
     * 可指定是否支持滑动，不创建内存缓存
     *
     * @param datas
     * @param mActivity
     * @param isSlide
     */
    public ShanghaiAImageAdapter(List<String> datas, BaseActivity mActivity, boolean isSlide) {
        // This constructor leaves mMemoryCache null, so addBitmapToMemoryCache,
        // getBitmapFromMemoryCache and the worker tasks need the two-argument constructor.
        this.isSlide = isSlide;
        mDatas = datas;
        this.mActivity = mActivity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        // 获取最大的运行内存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // 用最大内存的1/8来存储图片
        int cacheSize = maxMemory / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, new FTPUtils());
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }


    public void setShowChain(boolean isShow) {
        this.isShowChain = isShow;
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

    /**
     * Holds the main picture, a video play overlay, a chain icon and a delete area for one row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView imageViewVideo;
        ImageView imageChain;
        RelativeLayout rv_delete;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.sdv);
            imageViewVideo = (ImageView) view.findViewById(R.id.play__video);
            imageChain = (ImageView) view.findViewById(R.id.iv_chain);
            rv_delete = (RelativeLayout) view.findViewById(R.id.rv_delete);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(
                R.layout.item_chain_activity, parent, false));

        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String path = mDatas.get(position);
        holder.imageViewVideo.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(path)) {
            // Resets the bounds and height limit that setMdle applies to icon rows, because a
            // recycled holder may carry them into a picture or video row. An empty or null path
            // skips all of this and leaves the holder's previous image.
            holder.imageView.setAdjustViewBounds(false);
            holder.imageView.setMaxHeight(Integer.MAX_VALUE);
            // Extensions are matched case-sensitively and without a dot, and the document types
            // are checked before FTPUtils.isPicture, so a path ending in "pdf" always gets the PDF
            // icon.
            if (path.endsWith("doc") || path.endsWith("docx")||path.endsWith("rtf")) {
                holder.imageView.setImageResource(R.drawable.icon_word);
                setMdle(holder.imageView);
            } else if (path.endsWith("xls") || path.endsWith("xlsx")) {
                holder.imageView.setImageResource(R.drawable.icon_xls);
                setMdle(holder.imageView);
            } else
            if (path.endsWith("ppt") || path.endsWith("pptx")) {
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
                isSlide = false;
                holder.imageView.setImageResource(R.drawable.default_audio);
            } else if (FTPUtils.isVideo(path)) {//	加载视频图片
                isSlide = false;
                holder.imageViewVideo.setVisibility(View.VISIBLE);
                if (!path.contains(Constants.HTTPIMAGEURL)) {
                    // Local video thumbnails are cached in mCache under the file path, so a rebind
                    // does not decode the video again. If the file does not exist, the
                    // placeholder image is shown.
                    Bitmap bitmap = getBitmapFromCache(path);
                    if (null == bitmap) {//	如果缓存中没有再从本地加载
                        if (new File(path).exists()) {
                            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                            if (null != bitmap) {
                                mCache.put(path, bitmap);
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
                } else {
                    // 	加载网络缩略图
                    String pathV = path.replace(Constants.HTTPIMAGEURL, "");
                    // Puts a "thumbnail_" prefix before the file name and swaps the extension for
                    // jpg: for the base URL plus "case/12/clip.mp4", a is "case/12/", b is
                    // "thumbnail_clip.mp4", and the loaded URL is the base plus
                    // "case/12/thumbnail_clip.jpg".
                    String a = pathV.substring(0, pathV.lastIndexOf("/") + 1);
                    String b = "thumbnail_" + pathV.substring(pathV.lastIndexOf("/") + 1);
                    String url = a + b;
                    // If the path has no dot at all, lastIndexOf returns -1 and this substring
                    // throws.
                    url = url.substring(0, url.lastIndexOf(".")) + ".jpg";
                    LawUtils.loadNetImage(holder.imageView, Constants.HTTPIMAGEURL + url);
                }
            }
        }

        if (isShowChain()) {
            holder.imageChain.setVisibility(View.VISIBLE);
        } else {
            holder.imageChain.setVisibility(View.GONE);
        }

        // The click handlers capture the bind-time position, so they act on the entry that held
        // that index when the row was last bound.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PLog.i("dev.tag", "isSlide.." + isSlide);
                playOther(mDatas.get(position));
            }
        });
        holder.imageChain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setOnItemChainClick must be called before a
                // chain icon can be tapped.
                myItemChainClick.onItemChainClick(view, position);
            }
        });

        if (isShowDelete()) {
            holder.rv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.rv_delete.setVisibility(View.GONE);
        }
        holder.rv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also called without a null check, so setOnItemDeteleClick must be called before
                // the delete area is shown and tapped.
                myItemDeteleClick.onItemDeteleClick(view, position);
            }
        });

    }

    /**
     * Marks an icon row: the view shrinks to fit its drawable with a 60-pixel height cap, and
     * isSlide is cleared.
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

    /**
     * Opens the image pager at the given index. The list is cast to Serializable, so it must be a
     * serializable List such as ArrayList, or the cast throws.
     */
    public void playImage(Context context, List<String> mPic, int position) {

        Intent intent = new Intent(context,
                ViewPagerActivity.class);
        intent.putExtra("pics", (Serializable) mPic);
        intent.putExtra("isAddUrl", false);
        intent.putExtra("isloact", false);
        intent.putExtra("position", position);
        context.startActivity(intent);

    }

    public void playOther(String path) {

        PLog.i("dev.tag", "path.." + path);
        // Order matters: the video check runs first, and only the four jpg and png suffixes reach
        // the pager, always as a one-item list.
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mActivity, path, "");
        } else if (path.endsWith("jpg") || path.endsWith("JPG") || path.endsWith("PNG") || path.endsWith("png")) {
            Intent intent = new Intent(mActivity, ViewPagerActivity.class);
            List<String> pics = new ArrayList<>();
            pics.add(path);
            intent.putExtra("pics", (Serializable) pics);
            intent.putExtra("isAddUrl", false);
            intent.putExtra("isloact", false);
            mActivity.startActivity(intent);

        } else if (FTPUtils.isAudio(path)) {
            // Local audio plays in place. A remote file is mapped to PathHolder.CATCH plus the URL
            // with the base removed, and plays from there if that copy already exists.
            if (!path.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mActivity, path, path, Constants.MEDIA_TYPE_3GP);

            } else {

                String pathA = path.replace(Constants.HTTPIMAGEURL, "");
                String pathLocal = PathHolder.CATCH + pathA;
                if (new File(pathLocal).exists()) {

                    IntentUtils.playAudio(mActivity, pathLocal, path, Constants.MEDIA_TYPE_3GP);
                    return;
                }

                mActivity.showDialog();
                // The dialog shown above is dismissed by the first progress report, or by the
                // 0 of 0 report of a download that fails.
                mFtpAdapterUtils.playFile(pathA, pathLocal, new DownLoadProgressCallback() {
                    @Override
                    public void onProgress(int max, int progress) {
                        // Only a report with progress at or above max closes the dialog, such as
                        // 100 of 100 or 0 of 0; a partial report like 40 of 100 leaves it open.
                        if (progress >= max) {
                            mActivity.disDialog();
                        }
                    }
                });

            }

        } else if (FTPUtils.isPdf(path)) {
            // Remote PDFs open in PdfviewActivity with the full URL and, as title, the text after
            // the last slash; local PDFs go to openDocument.
            if (path.contains(Constants.HTTPIMAGEURL)) {


                String name = path.substring(path.lastIndexOf("/") + 1);
                Intent intent = new Intent(mActivity, PdfviewActivity.class);
                intent.putExtra("content", path);
                intent.putExtra("title", name);
                mActivity.startActivity(intent);
                return;
            }
            openDocument(path);
        } else if (FTPUtils.isWord(path)) {

            String fileName = LawUtils.getFileNameContain(path);
            // Remote documents go to WenShuDownloadUtils with the download folder and the name
            // from LawUtils.getFileNameContain; local ones go to openDocument.
            if (path.contains(Constants.HTTPIMAGEURL)) {
                WenShuDownloadUtils.openWenshu(mActivity, path, PathHolder.FILE_DOWNLOADWENSHUPATH, fileName);
            } else {
                openDocument(path);
            }
        } else {
            // Any other type only shows a toast saying the attachment cannot be viewed.
            CustomToast.showToast("暂不支持查看此附件");

        }

    }


    /**
     * Looks up mCache, which onBindViewHolder fills with local video thumbnails keyed by file
     * path.
     */
    public Bitmap getBitmapFromCache(String key) {
        return mCache.get(key);
    }

    /**
     * Fetches and decodes an image over HTTP with a 5-second connect timeout and a 10-second read
     * timeout. Any failure, such as a bad URL, a network error or undecodable data, is logged and
     * gives null, and the connection is disconnected in every case.
     */
    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection urlConnection = null;
        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(10000);
            InputStream inStream = urlConnection.getInputStream();

            bitmap = BitmapFactory.decodeStream(inStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Loads a URL in the background, stores the drawable in mMemoryCache, then finds the target
     * view in mListView by a tag equal to the URL; it needs mListView set and that tag on the
     * view.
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
     * Loads one URL into one ImageView that it holds through a weak reference, so a pending task
     * does not keep a discarded view alive.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, BitmapDrawable> {

        String imageUrl;
        private WeakReference<ImageView> imageViewReference;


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

            // The result is applied only if the view still exists and still belongs to this task.
            ImageView imageView = getAttachedImageView();
            if (imageView != null && result != null) {
                imageView.setImageDrawable(result);
            }
        }


        /**
         * Returns the view only while its drawable is an AsyncDrawable that points back to this
         * task; if the view was reused for another load, the result is dropped.
         */
        private ImageView getAttachedImageView() {

            ImageView imageView = imageViewReference.get();
            BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
            if (this == bitmapWorkerTask) {
                return imageView;
            }
            return null;
        }

        /**
         * Same steps as the adapter's downloadBitmap; inside this task, this copy is the one
         * doInBackground calls.
         */
        private Bitmap downloadBitmap(String url) {
            Bitmap bitmap = null;
            HttpURLConnection urlConnection = null;
            try {
                URL uri = new URL(url);
                urlConnection = (HttpURLConnection) uri.openConnection();
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(10000);
                InputStream inStream = urlConnection.getInputStream();

                bitmap = BitmapFactory.decodeStream(inStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return bitmap;
        }
    }

    /**
     * Returns null when the view is null or its drawable is not an AsyncDrawable.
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
     * Placeholder drawable that links a view to the task loading into it, through a weak reference
     * so the drawable does not keep the task alive.
     */
    class AsyncDrawable extends BitmapDrawable {

        private WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkTask) {
            super(res, bitmap);
            bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {

            return bitmapWorkerTaskReference.get();
        }

    }

    /**
     * Returns true when a new load should start: no task is attached, or the attached task has
     * another URL or none yet, in which case it is cancelled with interruption. Returns false when
     * the same URL is already loading, for example a view still loading "a.jpg" that is asked for
     * "a.jpg" again.
     */
    public boolean cancelPotentialWork(String imageUrl, ImageView imageView) {
        BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {

            String bitmapUrl = bitmapWorkerTask.imageUrl;
            if (bitmapUrl == null || (!bitmapUrl.equals(imageUrl))) {
                bitmapWorkerTask.cancel(true);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the first drawable stored for a key; later puts for the same key are ignored while it
     * stays cached.
     */
    public void addBitmapToMemoryCache(String key, BitmapDrawable drawable) {
        if (getBitmapFromMemoryCache(key) == null) {
            mMemoryCache.put(key, drawable);
        }
    }

    public BitmapDrawable getBitmapFromMemoryCache(String key) {
        return mMemoryCache.get(key);
    }

    public void setOnItemChainClick(MyItemChainClick myItemChainClick) {
        this.myItemChainClick = myItemChainClick;
    }


    public void setOnItemDeteleClick(MyItemDeteleClick myItemDeteleClick) {
        this.myItemDeteleClick = myItemDeteleClick;
    }

    public interface MyItemChainClick {
        public void onItemChainClick(View view, int position);

    }

    public interface MyItemDeteleClick {
        public void onItemDeteleClick(View view, int pos);

    }

    /**
     * Opens a local document in the external office app named by package, or opens that app's
     * store page when the package is not installed. A missing file returns silently.
     */
    private void openDocument(String filePath) {

        // Collapses a doubled slash after that folder name so the File points at the real path.
        filePath = filePath.replace("文书//", "文书/");
        File file = new File(filePath);
        if (!file.exists()) return;
        if (isAvailable(mActivity, "com.microsoft.office.word")) {
            Intent intent;
            Bundle b = new Bundle();
            b.putString("OpenMode", "NormalEdit");
            intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.microsoft.office.word",
                    "com.microsoft.office.word.WordActivity");
            // FileProvider needs a declared provider with the authority packageName +
            // ".fileprovider" whose paths cover this file, or getUriForFile throws
            // IllegalArgumentException; the flags let the other app read and write the URI.
            Uri data = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", new File(filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setData(data);
            intent.putExtras(b);
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        } else {

            // A device without a store app throws ActivityNotFoundException here, and it is only
            // logged.
            Uri uri = Uri.parse("market://details?id=com.microsoft.office.word");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mActivity.startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Matches the package name, ignoring case, against each installed package; on newer Android
     * versions the list holds only the packages this app is allowed to see.
     */
    private boolean isAvailable(Context context, String packagename) {
        PackageManager pckMan = context.getPackageManager();
        List<PackageInfo> packageInfo = pckMan.getInstalledPackages(0);
        for (int i = 0; i < packageInfo.size(); i++) {
            if (packageInfo.get(i).packageName.equalsIgnoreCase(packagename))
                return true;

        }

        return false;
    }
}
