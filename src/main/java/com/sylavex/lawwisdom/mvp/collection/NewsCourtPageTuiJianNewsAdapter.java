/*
 * Binds recommended-news records to list rows, picking a row layout from each record's item type.
 * The constructor reads the system font scale once and maps each type number to a layout.
 * `convert` then fills the row for that type: it loads images from the cover URL or from the
 * comma-separated URLs in the content field, formats the read count, and sets title, time and
 * author. It also calls `addImage` to append a marker icon to the title whenever `isRead` is not
 * "0". A shared tail then shortens the author text based on the stored font scale and on whether
 * the row is type 5.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtPageNewsTuiJianListBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Each record's item type must be one of the numbers registered in the constructor, since the base
 * adapter uses it to pick the layout and `convert` switches on it.
 */
public class NewsCourtPageTuiJianNewsAdapter extends BaseMultiItemQuickAdapter<NewsCourtPageNewsTuiJianListBean.DataBean.RecordsBean, BaseViewHolder> {

    private TimeFormat timeFormat;
    private static final String TAG = "NewsMoreAdapter";
    String secondtime = "";
    /**
     * Read once in the constructor, so a font change made later only applies to a newly created
     * adapter; the tail of `convert` compares it against four known scales.
     */
    private float sysFont = 1.0f;//系统字体大小
    NewsMoreAdapter.OnAddClickListener onItemAddClick;


    /**
     * Types 0 and 6 share one layout but are bound differently in `convert` (cover image versus
     * first content URL); type 3 is not registered.
     */
    public NewsCourtPageTuiJianNewsAdapter(List<NewsCourtPageNewsTuiJianListBean.DataBean.RecordsBean> data) {
        super(data);
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);
        try {
            addItemType(0, R.layout.news_item_one_picture_layout);
            addItemType(1, R.layout.news_more_item_first_video_layout);
            addItemType(2, R.layout.news_more_item_secord_picture_layout);
            addItemType(4, R.layout.news_item_reprint_layout);
            addItemType(5, R.layout.news_top_item_layout);
            addItemType(6, R.layout.news_item_one_picture_layout);
            addItemType(7, R.layout.news_item_no_picture_layout);
            addItemType(8, R.layout.news_text_layout);
            addItemType(9, R.layout.news_more_item_title_and_video_layout);

            //左图右文新闻Item
            addItemType(10, R.layout.news_item_left_picture_layout);
            addItemType(11, R.layout.news_item_default_picture_layout);

            //右图左文新闻Item
            addItemType(12, R.layout.news_item_right_picture_layout);

            addItemType(13, R.layout.news_item_tuiguang_layout);
        } catch (Exception e) {

        }
    }

    /**
     * Appends the marker to whatever text the title already holds, so it must run after the title
     * is set in the same bind. Because each case calls `setText` on the title first, a recycled
     * row never collects more than one marker.
     */
    public void addImage(TextView tv_title) {
        // Three spaces; the span below replaces only the first with the drawable, leaving the
        // other two as trailing gap.
        SpannableString imgSpan = new SpannableString("   ");
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);
        // Bounds must be set before the drawable goes into a span, otherwise it has no size to
        // draw; the minimum width and height give its natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imgSpan.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        String title = tv_title.getText().toString().trim();
        tv_title.append("  ");
        tv_title.append(imgSpan);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsCourtPageNewsTuiJianListBean.DataBean.RecordsBean item) {
        PLog.d(TAG,"helper.getItemViewType() ="+helper.getItemViewType()+",getTitle="+item.getTitle());
        switch (helper.getItemViewType()) {
            case 0:
            {
                ImageView iv_picture = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(iv_picture, item.getFrontCoverImage());
                    iv_picture.setVisibility(View.VISIBLE);
                } else {
                    iv_picture.setVisibility(View.GONE);
                }
                // A null or empty count becomes "0" so `Integer.valueOf` has a number to parse;
                // for example "" gives 0 and "12345" gives 12345 before `formatWan` formats it.
                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String content = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, content)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // `"0".equalsIgnoreCase` returns false for null, so a record with no `isRead`
                // value also gets the marker.
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }

            case 1: {
                ImageView video = helper.getView(R.id.iv_video);
                // The cover image wins; only when it is empty does the first comma-separated
                // content entry, plus `Constants.THUMBNAIL` appended, serve as the preview. For
                // example, content "a.mp4,b.mp4" loads "a.mp4" followed by that suffix.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(video, item.getFrontCoverImage());
                } else {
                    if (!TextUtils.isEmpty(item.getContent())) {
                        List list = new ArrayList();
                        if (!TextUtils.isEmpty(item.getContent())) {
                            String[] split = item.getContent().split(",");
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                        }
                        LawUtils.loadNetImage(video, list.get(0) + Constants.THUMBNAIL);
                    }
                }
                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String content = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, content);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }

            // The comma-separated URLs in content fill the three image views in order; a view
            // with no matching entry is not loaded.
            case 2: {
                String content = item.getContent();
                List list = new ArrayList();
                String[] split = TextUtils.isEmpty(content) ? new String[]{} : content.split(",");
                ImageView iv_first = helper.getView(R.id.iv_first);
                if (split.length > 0) LawUtils.loadNetImage(iv_first, split[0]);
                ImageView iv_second = helper.getView(R.id.iv_second);
                if (split.length > 1) LawUtils.loadNetImage(iv_second, split[1]);
                ImageView iv_three = helper.getView(R.id.iv_three);
                if (split.length > 2) LawUtils.loadNetImage(iv_three, split[2]);

                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String content_ = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, content_);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }

            case 4: {
                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String content = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, content)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }
            // Unlike the other news types, type 5 never gets the read marker appended to its
            // title.
            case 5: {
                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String content = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, content)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            }

            case 6: {
                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String content = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, content)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // Same layout as type 0, but the picture comes from the first content entry, not
                // the cover image, and the view's visibility is left as the layout sets it.
                ImageView iv_picture = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getContent())) {
                    String[] split = item.getContent().split(",");
                    LawUtils.loadNetImage(iv_picture, split[0]);
                }
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }
            case 7: {
                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String content = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, content)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }
            case 8: {
                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String content = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, content)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // Loads the cover image directly, without the empty check used in the other cases.
                ImageView iv_video = helper.getView(R.id.iv_video);
                LawUtils.loadNetImage(iv_video, item.getFrontCoverImage());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }
            // Only the preview image and title are bound here; time, count and author are not set
            // for this type.
            case 9: {

                ImageView video = helper.getView(R.id.iv_video);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(video, item.getFrontCoverImage());
                } else {
                    if (!TextUtils.isEmpty(item.getContent())) {
                        List list = new ArrayList();
                        if (!TextUtils.isEmpty(item.getContent())) {
                            String[] split = item.getContent().split(",");
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                        }
                        LawUtils.loadNetImage(video, list.get(0) + Constants.THUMBNAIL);
                    }
                }
                helper.setText(R.id.tv_title, item.getTitle());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }



            case 10:
            case 11://左图右文
            {
                String content = item.getContent();
                // Starts as an empty array so a null or empty content leaves length 0, which falls
                // into the hide branch below.
                String[] split = new String[]{};
                if (!TextUtils.isEmpty(content)) {
                    split = content.split(",");
                }
                ImageView iv_picture = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(iv_picture, item.getFrontCoverImage());
                    iv_picture.setVisibility(View.VISIBLE);
                } else {
                    // Without a cover, the first content URL is shown only when content has one or
                    // two entries. For example "a.jpg,b.jpg" shows a.jpg, while "a,b,c" or empty
                    // content hides the picture.
                    if (split.length == 1 || split.length == 2) {
                        LawUtils.loadNetImage(iv_picture, split[0]);
                        iv_picture.setVisibility(View.VISIBLE);
                    } else {
                        iv_picture.setVisibility(View.GONE);
                    }
                }
                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String formatReadCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatReadCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }
            case 12:
            {
                // Binds the same fields as types 10 and 11; only the layout places the picture on
                // the other side.
                String content = item.getContent();
                String[] split = new String[]{};
                if (!TextUtils.isEmpty(content)) {
                    split = content.split(",");
                }
                ImageView iv_picture = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(iv_picture, item.getFrontCoverImage());
                    iv_picture.setVisibility(View.VISIBLE);
                } else {
                    if (split.length == 1 || split.length == 2) {
                        LawUtils.loadNetImage(iv_picture, split[0]);
                        iv_picture.setVisibility(View.VISIBLE);
                    } else {
                        iv_picture.setVisibility(View.GONE);
                    }
                }
                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String formatReadCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatReadCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }
            case 13: {//推广
                String content = item.getContent();
                String[] split = new String[]{};
                if (!TextUtils.isEmpty(content)) {
                    split = content.split(",");
                }
                ImageView iv_picture = helper.getView(R.id.iv_picture);
                PLog.i("news.debug", "item.getFrontCoverImage()" + item.getFrontCoverImage());
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    // Loads through Glide directly rather than `LawUtils.loadNetImage`, and hides
                    // the picture when there is no cover; content URLs are split but not used as a
                    // fallback.
                    Glide.with(iv_picture.getContext())
                            .load(item.getFrontCoverImage())
                            .into(iv_picture);
                    iv_picture.setVisibility(View.VISIBLE);
                } else {
                    iv_picture.setVisibility(View.GONE);

                }
                String readCount = item.getReadCount();
                if (TextUtils.isEmpty(readCount)) {
                    readCount = "0";
                }
                String formatReadCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_type, TextUtils.isEmpty(item.getOtherInformationType()) ? "推广" :
                                item.getOtherInformationType())

                        .setText(R.id.tv_news_publish, item.getAuthor());
                TextView view = helper.getView(R.id.tv_title);
                // Reads the title back from the view so a blank or whitespace-only title can be
                // hidden; the marker is added only when the title is visible, so a blank title
                // never shows just the icon.
                String title = view.getText().toString();
                PLog.i("news.debug", "title..." + title);
                if (!TextUtils.isEmpty(title.trim())) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                if (!"0".equalsIgnoreCase(item.getIsRead()) && !TextUtils.isEmpty(title.trim())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            }
            default:
                break;
        }

        // Every later step reads the author's length, so a null author skips the font-based
        // shortening and keeps what the switch already set.
        if (item.getAuthor() == null) return;
        //根据系统设置调整姓名字符显示
        if (Math.abs(sysFont - 1.0f) < 0.00001f) {//小字体
            if (helper.getItemViewType() == 5) {//置顶
                // Only names longer than the limit are cut, and the cut keeps exactly the limit's
                // count of characters; a name of exactly 11 characters here is left whole.
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
                }
            } else {
                if (item.getAuthor().length() > 14) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 14) + "...");
                }
            }
        } else if (Math.abs(sysFont - 1.15f) < 0.00001f) {//正常字体
            if (helper.getItemViewType() == 5) {//置顶
                if (item.getAuthor().length() > 7) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 7) + "...");
                }
            } else {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
                }
            }
        } else if (Math.abs(sysFont - 1.3f) < 0.00001f) {//较大字体
            if (helper.getItemViewType() == 5) {//置顶
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            } else {
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }
        } else if (Math.abs(sysFont - 1.45f) < 0.00001f) {//特大字体
            if (helper.getItemViewType() == 5) {//置顶
                if (item.getAuthor().length() > 4) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 4) + "...");
                }
            } else {
                ((TextView) helper.getView(R.id.tv_title)).setMaxLines(2);
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }
        } else { //其它字体
            if (helper.getItemViewType() == 5) {//置顶
                if (item.getAuthor().length() > 13) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 13) + "...");
                }

            } else {
                if (item.getAuthor().length() > 16) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 16) + "...");
                }
            }
        }
    }

    /**
     * Takes `NewsMoreAdapter`'s listener type, not the `OnAddClickListener` nested below, so code
     * implementing the nested interface cannot be passed here.
     */
    public void setOnAddClickListener(NewsMoreAdapter.OnAddClickListener listener) {
        this.onItemAddClick = listener;
    }

    /**
     * A callback that receives the row position and a client id string.
     */
    public interface OnAddClickListener {
        void onItemClick(int position, String mClientId);
    }

    /**
     * Set from outside through `setIsBottom`; the binding code above does not read it.
     */
    boolean isBottom = false;//列表是否到底

    public void setIsBottom(boolean bottom) {
        isBottom = bottom;
    }
}
