/*
 * Binds a list of attachment paths or URLs into image cells. Office and pdf files get fixed icons,
 * pictures load through LawUtils, audio gets a default icon, and videos show a cached local
 * thumbnail or a remote thumbnail URL. Tapping a cell either opens the whole list in
 * ViewPagerActivity at that position, or, once isSlide is false or the list holds a document,
 * audio or video path, opens just that file by type through playOther. isSlide is one flag for
 * the whole adapter: binding any non-picture item clears it, and nothing in this class sets it
 * back to true. Two size-bounded LruCaches and the
 * AsyncTask helpers keep video thumbnails and downloaded drawables.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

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

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AImageAdapter extends RecyclerView.Adapter<AImageAdapter.MyViewHolder> {

    private final LayoutInflater mLayoutInflater;
    /**
     * Used by playOther to fetch remote audio into the local cache before playing it.
     */
    FtpAdapterUtils mFtpAdapterUtils;
    private List<String> mDatas; //集合
    private ListView mListView;
    private BaseActivity mActivity; //上下文
    /**
     * Read when a cell is tapped, not when it is bound, together with the whole list, so one
     * non-picture item makes every cell open through playOther whether it is bound yet or not.
     */
    private boolean isSlide = true;
    private Context mcontext;
    private Bitmap mLoadingBitmap;
    /**
     * Video thumbnails keyed by local file path, with size counted in bytes.
     */
    public LruCache<String,Bitmap> mCache;
    /**
     * Downloaded drawables keyed by image URL. Only the two-argument constructor creates this
     * cache.
     */
    private LruCache<String, BitmapDrawable> mMemoryCache;


    public AImageAdapter(List<String> datas, BaseActivity activity) {
        this.mDatas = datas;
        this.mActivity = activity;
        this.mLayoutInflater = LayoutInflater.from(mActivity);
        // maxMemory is in bytes, so each cache may hold an eighth of the heap. For example, a 256
        // MB heap gives 32 MB per cache, and each cache gets its own eighth.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity,new FTPUtils());
        mCache = new LruCache<String,Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counting bytes makes the limit above a byte budget. For example, a 1920x1080
                // ARGB_8888 bitmap costs 8,294,400 bytes of it.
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
     * Lets the caller choose the starting isSlide value. This constructor builds only mCache, not
     * mMemoryCache.
     */
    public AImageAdapter(List<String> datas, BaseActivity activity, boolean isSlide) {
        this.isSlide = isSlide;
        this.mDatas = datas;
        this.mActivity = activity;
        this.mLayoutInflater = LayoutInflater.from(mActivity);
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity,new FTPUtils());
        mCache = new LruCache<String,Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(R.layout.item_post_activity, parent, false));
        return holder;
    }

    /**
     * 主要功能是绑定值的过程
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String  path = mDatas.get(position);
        final String url;
        holder.imageViewVideo.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(path)) {
            // Suffix checks are case-sensitive, so "A.DOC" skips every icon branch and falls
            // through to the picture, audio and video checks.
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
            } else {
                // The type checks below use the full path, so local files and remote URLs are
                // classified the same way.
                url = path;
                holder.imageView.setAdjustViewBounds(false);
                holder.imageView.setMaxHeight(Integer.MAX_VALUE);
                if (FTPUtils.isPicture(url)) {
                    LawUtils.loadNetImage(holder.imageView, url);
                } else if (FTPUtils.isAudio(url)) {
                    isSlide = false;
                    holder.imageView.setImageResource(R.drawable.default_audio);
                } else if (FTPUtils.isVideo(url)) {
                    isSlide = false;
                    holder.imageViewVideo.setVisibility(View.VISIBLE);
                    // Paths without the HTTPIMAGEURL prefix are treated as local files. Their
                    // thumbnail is generated once and then served from mCache on later binds.
                    if (!url.contains(Constants.HTTPIMAGEURL)) {//是否为网络请求
                        Bitmap mBitmap = getBitmapFromCache(url);//从缓存中取值
                        if (mBitmap == null) {
                            File file = new File(url);
                            // If the local file does not exist, the placeholder image is shown.
                            if (file.exists()) {
                                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, 1);
                                if (bitmap != null) {
                                    mCache.put(url, bitmap);
                                    holder.imageView.setImageBitmap(bitmap);
                                } else {
                                    holder.imageView.setImageResource(R.drawable.load_image);
                                }
                            } else {
                                holder.imageView.setImageResource(R.drawable.load_image);
                            }
                        } else {
                            holder.imageView.setImageBitmap(mBitmap);
                        }
                    } else {
                        // A remote video's thumbnail is fetched from the video URL with
                        // Constants.THUMBNAIL appended.
                        String urlThumbnail = url + Constants.THUMBNAIL;
                        LawUtils.loadNetImage(holder.imageView, urlThumbnail);
                    }
                }
            }
        }

        // position is captured at bind time; isSlide and the whole list are checked on each
        // click, so the route reflects every row, bound or not.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSlide && !com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail.AImageAdapter.hasNonSlideItem(mDatas)) {
                    playImage(mActivity, mDatas, position);
                } else {
                    playOther(mDatas.get(position));
                }

            }
        });
    }

    /**
     * Icon cells turn off slide mode for the whole adapter and limit the icon's height to 50
     * pixels.
     */
    private void setMdle(ImageView imageView) {
        isSlide = false;
        imageView.setAdjustViewBounds(true);
        imageView.setMaxHeight(50);
        imageView.setMaxHeight(50);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no cells.
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }


    /**
     * 播放大图片
     *
     * @param context
     * @param datas    图片数据
     * @param position 点击开始的位置
     */
    public void playImage(Context context, List<String> datas, int position) {
        // The list is cast to Serializable for the extra. A List that is not Serializable would
        // throw ClassCastException here.
        Intent intent = new Intent(context, ViewPagerActivity.class);
        intent.putExtra("pics", (Serializable) datas);
        intent.putExtra("isAddUrl", false);
        intent.putExtra("isloact", false);
        intent.putExtra("position", position);
        context.startActivity(intent);

    }

    /**
     * Checks run in order: video, then word and other document types, then jpg/png by suffix in
     * either case, then audio, and otherwise a "not supported" toast. The first match wins.
     */
    public void playOther(String path) {
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mActivity, path, "");
        } else if (FTPUtils.isWordOrOthers(path, mActivity)) {
            FileDisplayActivity.openActivity(mActivity, path);
        } else if (path.endsWith("jpg") || path.endsWith("JPG") || path.endsWith("PNG") || path.endsWith("png")) {
            Intent intent = new Intent(mActivity, ViewPagerActivity.class);
            List<String> list = new ArrayList<>();
            list.add(path);
            intent.putExtra("pics", (Serializable) list);
            intent.putExtra("isAddUrl", false);
            intent.putExtra("isloact", false);
            mActivity.startActivity(intent);
        } else if (FTPUtils.isAudio(path)) {
            // Remote audio is cached under PathHolder.CATCH plus the part after HTTPIMAGEURL. For
            // example, HTTPIMAGEURL + "a/b.3gp" is cached at PathHolder.CATCH + "a/b.3gp" and
            // played from there once it exists.
            if (path.contains(Constants.HTTPIMAGEURL)) {
                String remotePath = path.replace(Constants.HTTPIMAGEURL, "");
                String catch_addres = PathHolder.CATCH + remotePath;
                File file = new File(catch_addres);
                if (file.exists()) {
                    IntentUtils.playAudio(mActivity, catch_addres, path, Constants.MEDIA_TYPE_3GP);
                } else {
                    mActivity.showDialog();
                    mFtpAdapterUtils.playFile(remotePath, catch_addres, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int currentSize, int allSize) {
                            // The dialog is closed once currentSize reaches allSize.
                            if (currentSize >= allSize) {
                                mActivity.disDialog();
                            }
                        }
                    });
                }

            } else {
                // Local audio paths are played directly, with the path passed as both the source
                // and the display path.
                IntentUtils.playAudio(mActivity, path, path, Constants.MEDIA_TYPE_3GP);
            }

        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }


    /**
     * 向图片缓存中添加图片
     *
     * @param key      键
     * @param drawable 值
     */
    public void addBitmapToMemoryCache(String key, BitmapDrawable drawable) {
        // An existing entry is kept, so the first drawable stored for a URL wins.
        if (getBitmapFromMemoryCache(key) == null) {
            mMemoryCache.put(key, drawable);
        }
    }

    /**
     * 从图片缓存中取出图片
     *
     * @param key 键
     * @return 值
     */
    public BitmapDrawable getBitmapFromMemoryCache(String key) {
        return mMemoryCache.get(key);
    }

    public Bitmap getBitmapFromCache(String url) {//从缓存中取值
        Bitmap bitmap = mCache.get(url);
        return bitmap;
    }
    /**
     * Downloads one URL in the background, stores the drawable in mMemoryCache, and then sets it
     * on the view in mListView whose tag equals that URL.
     */
    class bitMapWorkTaskone extends AsyncTask<String, Void, BitmapDrawable> {

        String imageUrl;


        @Override
        protected BitmapDrawable doInBackground(String... params) {
            imageUrl = params[0];
            Bitmap bm = downloadBitmap(imageUrl);
            BitmapDrawable drawable = new BitmapDrawable(mActivity.getResources(), bm);
            addBitmapToMemoryCache(imageUrl, drawable);
            return drawable;
        }

        @Override
        protected void onPostExecute(BitmapDrawable bitmapDrawable) {
            ImageView imageview = (ImageView) mListView.findViewWithTag(imageUrl);
            if (imageview != null & bitmapDrawable != null) {
                imageview.setImageDrawable(bitmapDrawable);
            }
        }
    }

    /**
     * 根据url下载图片
     */
    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection con = null;
        try {
            URL mUrl = new URL(url);
            con = (HttpURLConnection) mUrl.openConnection();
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
     * Loads one URL for one ImageView. The view is held weakly so a pending download does not keep
     * it alive. The result is applied only if the view still points at this task.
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
            BitmapDrawable bitmapDrawable = new BitmapDrawable(mActivity.getResources(), bitmap);
            addBitmapToMemoryCache(imageUrl, bitmapDrawable);
            return bitmapDrawable;
        }

        @Override
        protected void onPostExecute(BitmapDrawable drawable) {
            ImageView imageView = getAttachedImageView();
            if (imageView != null && drawable != null) {
                imageView.setImageDrawable(drawable);
            }
        }

        /**
         * Returns the view only while its current drawable is an AsyncDrawable linked to this
         * task. If the view has since been given a task for another URL, this result is dropped
         * rather than painted over it.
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
         * Shadows the adapter's downloadBitmap with the same timeouts and null-on-error behavior.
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
     * A drawable set on an ImageView to link that view back to the task loading it.
     * getBitmapWorkerTask reads the link, and the weak reference lets a finished task be
     * collected.
     */
    class AsyncDrawable extends BitmapDrawable {

        private WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources resources, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
            super(resources, bitmap);
            bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }


    /**
     * Returns false when the view is already loading the same URL, so no new task is needed. It
     * cancels a task loading a different URL and returns true, and also returns true when no task
     * is attached.
     */
    public boolean cancelPotentialWork(String url, ImageView imageView) {
        boolean booleanvalue = true;
        BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
        if (bitmapWorkerTask != null) {
            String imageUrl = bitmapWorkerTask.imageUrl;
            if (imageUrl != null && imageUrl.equals(url)) {
                booleanvalue = false;
            } else {
                bitmapWorkerTask.cancel(true);
            }

        }
        return booleanvalue;
    }

    /**
     * Yields null for a null view or for any drawable that is not an AsyncDrawable.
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
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imageViewVideo;

        /**
         * Looks up the main image (sdv) and the video play overlay (play__video) once per holder,
         * so binds reuse them.
         */
        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.sdv);
            imageViewVideo = view.findViewById(R.id.play__video);
        }
    }

}
