/*
 * Shows a list of media items (audio, video, pictures) with per-row selection, upload progress and
 * thumbnails, and can delete or summarise the chosen ones. Items live in the inherited
 * mDataHolders. Each bean's isSelected flag is the selection state shared by selectAll,
 * clearStatus, deleteSelect, getSelectFiles and the row check listener. getView inflates or reuses
 * a row and hands the bean to ViewHolder.update, which fills the texts, thumbnail and checkbox.
 * Video thumbnails are made once per path and kept in mCache, an LRU bounded by bytes, while
 * pictures are loaded by Picasso; deletion removes a bean from the list and its row from the
 * database by id.
 */
package com.sylavex.lawwisdom.adapters;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.LruCache;
import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.MediaSelectReturn;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.StringUtils;
import com.sylavex.lawwisdom.view.WrapImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaFileAdapter extends AbsBaseAdapter<MediaFileBean> {
    /**
     * DAO helper used by delete to remove rows from the MediaFileBean table.
     */
    DatabaseHelper mHelper;
    /**
     * Video thumbnails keyed by file path, filled lazily by ViewHolder.update and read through
     * getBitmapFromCache.
     */
    public LruCache<String, Bitmap> mCache;
    MediaFileBean currentFile;
    int rate = 0;
    /**
     * Selection flag per row position, written each time a row is bound or toggled; the check
     * listener counts the beans' isSelected flags to enforce maxPicSelect.
     */
    HashMap<Integer, Boolean> isSlested = new HashMap<Integer, Boolean>();
    /** -1 means no limit on the number of selectable items */
    public int maxPicSelect = -1;
    /**
     * Label put before the user's name in the person line; when null or empty the default label is
     * used instead.
     */
    private String type;
    /**
     * When false, rows show the name without its extension plus an uploaded or not-uploaded
     * marker; when true, the trimmed path as it is.
     */
    private boolean mLocaleFlag;


    /**
     * 媒体文件
     *
     * @param mActivity
     * @param maxPicSelect 图片最大选择的数量
     * @param isLocal      是否是本地
     */
    public MediaFileAdapter(FragmentActivity mActivity, int maxPicSelect, boolean isLocal) {
        super(mActivity, maxPicSelect);
        mHelper = DatabaseHelper.getDaoHelp(mActivity);
        // The cache budget is one eighth of the VM heap limit in bytes; for example a 256 MiB
        // limit gives a 32 MiB thumbnail cache.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        this.mLocaleFlag = isLocal;
    }

    /**
     * 媒体文件
     *
     * @param mActivity    Activity
     * @param maxPicSelect 图片最大选择的数量
     * @param isLocal      是否是本地
     */
    public MediaFileAdapter(FragmentActivity mActivity, int maxPicSelect, boolean isLocal, String type) {
        // Same cache setup as the other constructor, plus the label for the person line.
        super(mActivity, maxPicSelect);
        mHelper = DatabaseHelper.getDaoHelp(mActivity);
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();

            }
        };
        this.mLocaleFlag = isLocal;
        this.type = type;
    }

    /**
     * Returns null when the path was never cached or has since been evicted.
     */
    public Bitmap getBitmapFromCache(String videoPath) {

        return mCache.get(videoPath);
    }

    /**
     * Marks every item selected without checking maxPicSelect, then redraws all rows.
     */
    public void selectAll() {
        int size = getCount();
        for (int i = 0; i < size; i++) {
            getItem(i).isSelected = true;
        }
        notifyDataSetChanged();
    }

    public void clearStatus() {
        int size = getCount();
        for (int i = 0; i < size; i++) {
            getItem(i).isSelected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Removes the bean from the list before deleting its row by id; a SQLException is only
     * printed, so the bean stays out of the list. No redraw happens here, so callers must notify.
     */
    void delete(MediaFileBean bean) {
        try {
            mDataHolders.remove(bean);
            mHelper.getDao(MediaFileBean.class).deleteById(bean.id);
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    public boolean isSelectFile() {
        boolean isSelect = false;
        for (MediaFileBean item : mDataHolders) {
            if (item.isSelected) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }


    /**
     * Selected beans are first copied to a separate list, because removing from mDataHolders while
     * iterating it with for-each would throw ConcurrentModificationException.
     */
    public void deleteSelect() {
        List<MediaFileBean> rm = new ArrayList<>();
        for (MediaFileBean mediaFileBean : mDataHolders) {
            if (mediaFileBean.isSelected) {
                rm.add(mediaFileBean);
            }
        }
        int size = rm.size();
        for (int i = 0; i < size; i++) {
            delete(rm.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as a tag, so the findViewById lookups run
        // only once per row view.
        if (null == convertView) {
            convertView = mInflater.inflate(
                    R.layout.media_file_list_item_layout, null);
            viewHolder = new ViewHolder();

            viewHolder.filename = (TextView) convertView.findViewById(R.id.filename);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
            viewHolder.is_checked = (ImageView) convertView.findViewById(R.id.is_checked);
            viewHolder.ll_checked = (LinearLayout) convertView.findViewById(R.id.ll_checked);
            viewHolder.tv_ah = (TextView) convertView.findViewById(R.id.tv_ah);
            viewHolder.tv_judgename = (TextView) convertView.findViewById(R.id.tv_judgename_up);
            viewHolder.thumbnail = (WrapImageView) convertView.findViewById(R.id.thumbnail);
            viewHolder.play__video = (ImageView) convertView.findViewById(R.id.play__video);
            viewHolder.imageButton = (ImageButton) convertView.findViewById(R.id.ib_up_load);
            viewHolder.tv_rate = (TextView) convertView.findViewById(R.id.tv_rate);
            viewHolder.tips = (TextView) convertView.findViewById(R.id.tips);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.update(getItem(position), position);
        return convertView;
    }

    /**
     * 获取选中的文件
     *
     * @return
     */
    public MediaSelectReturn getSelectFiles() {
        // Builds parallel lists in which index k of paths, upahao, upcuoshi, upajbs, pk,
        // upmeasurevalue and mediaType all belong to the same selected file, counts each kind and
        // sums sizes. A selected item with a null mediaType throws at the equals calls.
        MediaSelectReturn msr = new MediaSelectReturn();
        long sizeCount = 0;
        int audioCount = 0;
        int videoCount = 0;
        int pictureCount = 0;
        int size = mDataHolders.size();
        StringBuilder stringBuilder = new StringBuilder();

        if (size > 0) {
            for (int i = 0; i < size; i++) {

                MediaFileBean item = getItem(i);
                if (item.isSelected) {
                    //1.取得所有的选择的文件
                    currentFile = mDataHolders.get(i);

                    msr.paths.add(currentFile.path);
                    msr.upahao.add(currentFile.ah);
                    msr.upcuoshi.add(currentFile.measureName);
                    msr.upajbs.add(currentFile.ajbs);
                    msr.pk.add(currentFile.pk);

                    msr.upmeasurevalue.add(currentFile.measureType);
                    msr.mediaType.add(currentFile.mediaType);

                    if (currentFile.mediaType.equals(Constants.MEDIA_TYPE_3GP)) {
                        audioCount += 1;
                    } else if (currentFile.mediaType.equals(Constants.MEDIA_TYPE_MP4)) {
                        videoCount += 1;
                    } else if (currentFile.mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
                        pictureCount += 1;
                    }
                    sizeCount += currentFile.fileSize;
                }

            }
        }

        // Segments come in a fixed order: pictures, audio, video, then the total. Two pictures and
        // one video totalling 3 MB give the picture count, the video count, then the total size.
        if (pictureCount >0) {
            stringBuilder.append("照片");
            stringBuilder.append(pictureCount + "张,");
        }

        if (audioCount > 0) {
            stringBuilder.append("录音");
            stringBuilder.append(audioCount);
            stringBuilder.append("段,");
        }

        if (videoCount > 0) {
            stringBuilder.append("视频");
            stringBuilder.append(videoCount);
            stringBuilder.append("个,");
        }

        // The total is always appended, so with nothing selected the description is only the total
        // label and the formatted zero size.
        stringBuilder.append("共").
                append(StringUtils.FormetFileSize(sizeCount));

        msr.describe = stringBuilder.toString();
        return msr;
    }

    /**
     * The constant is the receiver of equals, so a null or unrecognised type returns the
     * unknown-type label instead of throwing.
     */
    public static String getPrefixByType(String mediaType) {
        if (Constants.MEDIA_TYPE_PCTURES.equals(mediaType)) {
            return "照片";
        }

        if (Constants.MEDIA_TYPE_3GP.equals(mediaType)) {
            return "录音";
        }

        if (Constants.MEDIA_TYPE_MP4.equals(mediaType)) {
            return "录像";
        }

        return "未知类型";
    }

    class ViewHolder {
        TextView filename;
        TextView tv_size;
        TextView tv_time;
        TextView tv_ah;
        ImageView is_checked;
        LinearLayout ll_checked;
        ImageView play__video;
        WrapImageView thumbnail;
        TextView tv_judgename;
        TextView tv_rate;
        TextView tips;
        ImageButton imageButton;

        void update(MediaFileBean b, int position) {
            // Upload progress shows only on row 0, and only while its rate is nonzero; every other
            // row always hides the upload button and percentage.
            if (position == 0) {
                if (b.rate != 0) {
                    imageButton.setVisibility(View.VISIBLE);
                    tv_rate.setVisibility(View.VISIBLE);
                    PLog.v("UploadFileTaskManager", " update = " + b.rate);
                    tv_rate.setText("正在上传" + b.rate + "%");
                } else {
                    imageButton.setVisibility(View.GONE);
                    tv_rate.setVisibility(View.GONE);
                }
            } else {
                imageButton.setVisibility(View.GONE);
                tv_rate.setVisibility(View.GONE);
            }

            tv_size.setText(StringUtils.FormetFileSize(b.fileSize));
            // The person name always comes from the logged-in user's info, not from the bean.
            if (TextUtils.isEmpty(type)) {
                tv_judgename.setText("取证人" + ":" + ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
            } else {
                tv_judgename.setText(type + ":" + ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
            }

            // A createTime of 0 means unset, and the time text is then left as it was.
            if (0 != b.createTime) {
                tv_time.setText(StringUtils.getDate(b.createTime));
            }

            String substring = b.path;
            // Strips every "/sdcard/" segment, so "/sdcard/DCIM/a.mp4" becomes "DCIM/a.mp4".
            if (substring.contains("/sdcard")) {
                substring = substring.replace("/sdcard/", "");
            }
            String filenameValue = substring;
            if (!mLocaleFlag) {

                // Cuts at the last '.', so "DCIM/a.mp4" becomes "DCIM/a" followed by the status
                // marker; a name with no '.' makes lastIndexOf return -1 and substring throw.
                filenameValue = substring.substring(0, substring.lastIndexOf(".")) + "    " + (b.isUpload ? "已上传" : "未上传");
            }

            filename.setText(filenameValue);
            String ah = b.ah;
            if (!TextUtils.isEmpty(ah)) {
                tv_ah.setText(ah);
                tv_ah.setVisibility(View.VISIBLE);
            } else {
                tv_ah.setVisibility(View.GONE);
            }
            // The play overlay is hidden first so a recycled row bound to audio or a picture does
            // not keep it.
            play__video.setVisibility(View.GONE);
            Picasso.with(mActivity).cancelRequest(thumbnail);
            if (Constants.MEDIA_TYPE_3GP.equals(b.mediaType)) {
                thumbnail.setImageResource(R.drawable.default_audio);
            } else if (Constants.MEDIA_TYPE_MP4.equals(b.mediaType)) {
                play__video.setVisibility(View.VISIBLE);
                // On a cache hit the bitmap is used at once; on a miss it is built from the file
                // at kind 1 (MINI_KIND) and cached. If the file is missing or no frame comes back,
                // the thumbnail view is left empty.
                Bitmap bitmap = getBitmapFromCache(b.path);
                if (null == bitmap) {
                    thumbnail.setImageDrawable(null);
                    File file = new File(b.path);
                    if (file.exists()) {
                        bitmap = ThumbnailUtils.createVideoThumbnail(b.path, 1);
                        if (null != bitmap) {
                            mCache.put(b.path, bitmap);
                            thumbnail.setImageBitmap(bitmap);
                        }
                    }
                } else {
                    thumbnail.setImageBitmap(bitmap);
                }
            } else if (Constants.MEDIA_TYPE_PCTURES.equals(b.mediaType)) {
                // Prefers the stored thumbnail path, and Picasso decodes it as RGB_565 resized to
                // 100x100 to keep memory low.
                String path = TextUtils.isEmpty(b.thumbnailPath) ? b.path : b.thumbnailPath;
                Picasso.with(mActivity).load(new File(path)).config(Bitmap.Config.RGB_565).resize(100, 100).into(thumbnail);
            }

            if (b.isSelected) {
                is_checked.setImageResource(R.drawable.checked_press);
                isSlested.put(position, true);
            } else {
                is_checked.setImageResource(R.drawable.checked_normal);
                isSlested.put(position, false);
            }
            // A new listener replaces the old one on every bind and captures this bean and
            // position. Selecting counts the selected beans in the list. When maxPicSelect
            // is not -1 and the count reaches it, only a toast appears; with a limit of 3 and three
            // rows marked, a fourth is refused. Deselecting is never limited, and both paths
            // update the icon directly, without a redraw.
            ll_checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b.isSelected) {
                        b.isSelected = false;
                        isSlested.put(position, false);
                        is_checked.setImageResource(R.drawable.checked_normal);
                    } else {
                        int count = 0;
                        for (MediaFileBean item : mDataHolders) {
                            if (item.isSelected) {
                                count++;
                            }
                        }
                        if (-1 != maxPicSelect && count >= maxPicSelect) {
                            CustomToast.showToast("已经达到最大选择量");
                        } else {
                            b.isSelected = true;
                            isSlested.put(position, true);
                            is_checked.setImageResource(R.drawable.checked_press);
                        }

                    }

                }
            });
            // The tips view appears only when no file exists at the bean's path.
            File file = new File(b.path);
            if (file.exists()) {
                tips.setVisibility(View.GONE);
            } else {
                tips.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dispatches by media type to the image viewer, the video player or the audio player; other
     * types do nothing.
     */
    @Override
    public void open(int position) {
        MediaFileBean item = getItem(position);
        if (item.mediaType.equals(Constants.MEDIA_TYPE_PCTURES)) {
            IntentUtils.playImage(mActivity, item.path);
        } else if (item.mediaType.equals(Constants.MEDIA_TYPE_MP4)) {
            PlayActivity.intentTo(mActivity, item.path, "");
        } else if (item.mediaType.equals(Constants.MEDIA_TYPE_3GP)) {
            IntentUtils.playAudio(mActivity, item.path, "", Constants.MEDIA_TYPE_3GP);
        }
    }

    /**
     * 是否具备选择的图片
     *
     * @return
     */
    public boolean isSelectPicture() {
        boolean isSelect = false;
        for (MediaFileBean item : mDataHolders) {
            if (item.isSelected) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

}
