/*
 * Binds court news list items to row views in a RecyclerView, using BRVAH's multi-item adapter so
 * that each item's type picks one of several registered layouts. The constructor reads the app
 * font scale once and registers the type-to-layout table. convert then fills the title, time, read
 * count, author and images for each type. It also appends a marker icon to the title through
 * addImage when the item's read flag is not "0". After the per-type work, a shared tail shortens
 * the author name to a length chosen from the font scale and the row type, so its limits override
 * whatever the switch wrote.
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
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtPageNewsListBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item's type must be one of the values registered in the constructor. Type 3 has no layout
 * here, and types 0 and 6 share one layout but are filled differently in convert.
 */
public class NewsCourtPageNewsAdapter extends BaseMultiItemQuickAdapter<NewsCourtPageNewsListBean.DataBean.ListBean, BaseViewHolder> {

    private static final String TAG = "NewsMoreAdapter";
    String secondtime = "";
    private TimeFormat timeFormat;
    /**
     * Font scale read once at construction. Every row bound by this adapter uses the same value,
     * so a scale change takes effect only in a new adapter. It is compared against fixed steps at
     * the end of convert.
     */
    private float sysFont = 1f;

    public NewsCourtPageNewsAdapter(List<NewsCourtPageNewsListBean.DataBean.ListBean> data) {
        super(data);
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);
        // Any exception from registering layouts is caught and dropped, so construction always
        // finishes.
        try {
            // Keys here are the item type values tested by the switch in convert. Adding a type
            // means adding both a layout here and a case there.
            addItemType(0, R.layout.news_item_one_picture_layout);
            addItemType(1, R.layout.news_more_item_first_video_layout);
            addItemType(2, R.layout.news_more_item_secord_picture_layout);
            addItemType(4, R.layout.news_item_reprint_layout);
            addItemType(5, R.layout.news_top_item_layout);
            // Same layout as type 0; convert fills it from the content list instead of the cover
            // image.
            addItemType(6, R.layout.news_item_one_picture_layout);
            addItemType(7, R.layout.news_item_no_picture_layout);
            addItemType(8, R.layout.news_text_layout);
            addItemType(9, R.layout.news_more_item_title_and_video_layout);
            addItemType(10, R.layout.news_item_left_picture_layout);
            addItemType(11, R.layout.news_item_default_picture_layout);
            addItemType(12, R.layout.news_item_right_picture_layout);
            addItemType(13, R.layout.news_item_tuiguang_layout);
        } catch (Exception e) {

        }
    }

    /**
     * Appends the icon after whatever text the TextView already holds, so it must run after the
     * title has been set. Called on a recycled row before setText, it would add to the old title
     * instead. Example: a title "Notice" becomes "Notice", then two spaces, then the icon followed
     * by two plain spaces.
     */
    public void addImage(TextView textView) {
        // 占位字符串，第一个字符会被图标替换
        SpannableString ss = new SpannableString("   ");
        Drawable d = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);// 这里的d  就是你添加到图标
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight()); // 这样是为了设置图标显示的大小
        // The span covers only index 0, so the other two placeholder characters stay as plain
        // trailing spaces.
        ss.setSpan(new VerticalImageSpan(d), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String title = textView.getText().toString().trim();
        // Two spaces separate the icon from the title text.
        textView.append("  ");
        textView.append(ss);

    }


    /**
     * Fills one row, branching on the view type the adapter picked for the item; each case sets
     * only the views its layout uses. Every title is set with setText before addImage appends the
     * icon, which also discards any icon left from a recycled row. After the switch, the author
     * text may be rewritten by the truncation rules, so the author values set in each case are
     * provisional.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsCourtPageNewsListBean.DataBean.ListBean item) {

        PLog.d(TAG, "helper.getItemViewType() =" + helper.getItemViewType() + ",getTitle=" + item.getTitle());
        // Holds the displayed read count. Each case reloads it from the item, maps null or empty
        // to "0", parses it with Integer.valueOf and formats it with LawUtils.formatWan before
        // display.
        String readCount = "0";
        switch (helper.getItemViewType()) {
            case 0: {
                ImageView imageView = helper.getView(R.id.iv_picture);
                // With a cover image the picture is loaded and shown; without one the picture view
                // is hidden.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                readCount = item.getReadCount();
                // Example: null or "" becomes "0" here, which parses to 0 before formatting.
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));

                helper
                        .setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, readCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                // The icon is added for any read flag other than "0", compared ignoring case. A
                // null flag also gets the icon, because equalsIgnoreCase(null) returns false.
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            }
            case 1: {
                ImageView imageView = helper.getView(R.id.iv_video);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    // The cover image wins, and content is used only when there is no cover. When
                    // both are empty the ImageView is not touched, so it keeps whatever it last
                    // showed.
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                } else if (!TextUtils.isEmpty(item.getContent())) {
                    ArrayList<String> views = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] data = item.getContent().split(",");
                        for (int i = 0; i < data.length; i++) {
                            String one = data[i];
                            views.add(one);
                        }
                    }
                    // Content is read as a comma-separated list, and only its first entry is used,
                    // with Constants.THUMBNAIL appended. Example: content "u1,u2" loads "u1"
                    // followed by THUMBNAIL.
                    LawUtils.loadNetImage(imageView, views.get(0) + Constants.THUMBNAIL);
                }
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, readCount);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            }
            case 2: {
                String content = item.getContent();
                List<String> views = new ArrayList<>();
                // The first three comma-separated content entries go to the three image slots in
                // order. No cover image is used for this type.
                String[] data = TextUtils.isEmpty(content) ? new String[0] : content.split(",");
                if (data.length > 0) LawUtils.loadNetImage(helper.getView(R.id.iv_first), data[0]);
                if (data.length > 1) LawUtils.loadNetImage(helper.getView(R.id.iv_second), data[1]);
                if (data.length > 2) LawUtils.loadNetImage(helper.getView(R.id.iv_three), data[2]);
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, readCount);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            }
            // Text-only case: no image is bound, only title, time, count and author.
            case 4:
                readCount = (item.getReadCount());
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, readCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            // Sets the same text fields as the other types, but rows of this type never get the
            // read icon. The tail of convert also gives them tighter author limits.
            case 5: {
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, readCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            }
            // Shares its layout with type 0 but takes the picture from the first content entry
            // instead of the cover image, with no thumbnail suffix. It does not change the
            // picture's visibility.
            case 6: {
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, LawUtils.formatWan(Integer.valueOf(readCount)))
                        .setText(R.id.tv_news_publish, item.getAuthor());

                ImageView image2 = helper.getView(R.id.iv_picture);

                // Example: content "u1,u2,u3" loads "u1". With empty content the picture view is
                // left as it was.
                if (!TextUtils.isEmpty(item.getContent())) {
                    LawUtils.loadNetImage(image2, item.getContent().split(",")[0]);
                }

                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            }
            case 7: {
                readCount = (item.getReadCount());
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, readCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            }

            // Loads the cover image directly, with no content fallback, unlike types 1 and 9.
            case 8: {
                readCount = (item.getReadCount());
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, readCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                ImageView imageView = helper.getView(R.id.iv_video);
                LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            }
            // Uses the same image choice as type 1, but only the title is set. Time, count and
            // author are not bound by this case.
            case 9: {

                ImageView imageView = helper.getView(R.id.iv_video);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                } else if (!TextUtils.isEmpty(item.getContent())) {
                    ArrayList<String> views = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] data = item.getContent().split(",");
                        for (int i = 0; i < data.length; i++) {
                            String one = data[i];
                            views.add(one);
                        }
                    }
                    LawUtils.loadNetImage(imageView, views.get(0) + Constants.THUMBNAIL);
                }
                helper
                        .setText(R.id.tv_title, item.getTitle());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            }
            // data stays an empty array when content is empty, so the length test below works
            // without a null check.
            case 10: {
                String content = item.getContent();
                String[] data = new String[0];
                if (!TextUtils.isEmpty(content)) {
                    data = content.split(",");
                }
                ImageView imageView = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    // Without a cover, an image is shown only when content has one or two entries,
                    // and the first entry is used. Example: "u1,u2" has length 2 and loads "u1".
                    // "u1,u2,u3" has length 3 and hides the picture, as does empty content with
                    // length 0.
                    if (data.length == 1 || data.length == 2) {
                        LawUtils.loadNetImage(imageView, data[0]);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, readCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            }
            // Filled exactly like type 10; only the registered layout differs.
            case 11: {
                String content = item.getContent();
                String[] data = new String[0];
                if (!TextUtils.isEmpty(content)) {
                    data = content.split(",");
                }
                ImageView imageView = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    if (data.length == 1 || data.length == 2) {
                        LawUtils.loadNetImage(imageView, data[0]);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, readCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            }
            // Also filled like type 10, with a different registered layout.
            case 12: {
                String content = item.getContent();
                String[] data = new String[0];
                if (!TextUtils.isEmpty(content)) {
                    data = content.split(",");
                }
                ImageView imageView = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    if (data.length == 1 || data.length == 2) {
                        LawUtils.loadNetImage(imageView, data[0]);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, readCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView textView = helper.getView(R.id.tv_title);
                    addImage(textView);
                }
                break;
            }
            // Content is split here but does not feed the picture. Only the cover image is shown,
            // loaded through Glide directly rather than LawUtils.
            case 13: {
                String content = item.getContent();
                String[] data = new String[0];
                if (!TextUtils.isEmpty(content)) {
                    data = content.split(",");
                }
                ImageView imageView = helper.getView(R.id.iv_picture);
                PLog.i("ze.zhang", "item.getFrontCoverImage()" + item.getFrontCoverImage());

                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    Glide.with(imageView.getContext())
                            .load(item.getFrontCoverImage())
                            .into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                // tv_type shows the item's other-information type, or a fixed label when that is
                // empty. This case sets no time or count text.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_type, TextUtils.isEmpty(item.getOtherInformationType()) ? "推广" : item.getOtherInformationType())
                        .setText(R.id.tv_news_publish, item.getAuthor());
                TextView title = helper.getView(R.id.tv_title);
                String s = title.getText().toString();
                PLog.i("ze.zhang", "title..." + s);

                // Visibility is decided from the text just set, after trimming, so a blank or
                // whitespace-only title hides the title view.
                if (!TextUtils.isEmpty(s.trim())) {
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }

                // The icon is added only to a non-blank title here, so a hidden title is never
                // given appended text.
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    if (!TextUtils.isEmpty(s.trim())) {
                        TextView textView = helper.getView(R.id.tv_title);
                        addImage(textView);
                    }
                }
                break;
            }
        }
        // A null author skips all truncation below and keeps whatever the case set. The limit
        // depends on sysFont and on whether the row is type 5. A longer name keeps that many
        // leading characters plus "...".
        if (item.getAuthor() == null) return;
        // 按字体缩放比例截断作者名称
        if (Math.abs(sysFont - 1.00f) < 0.00001) {
            // Type 5 rows allow fewer characters at each scale. Example at scale 1.0: a
            // 12-character author is cut to its first 11 plus "..." on type 5, but stays whole on
            // other types, whose limit is 14.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
                }
            } else {
                if (item.getAuthor().length() > 14) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 14) + "...");
                }
            }

        } else if (Math.abs(sysFont - 1.15f) < 0.00001) {
            // At 1.15 the limits are 7 for type 5 and 11 for the others. A 9-character author is
            // cut to its first 7 plus "..." only on type 5.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 7) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 7) + "...");
                }
            } else {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
                }
            }
        } else if (Math.abs(sysFont - 1.3f) < 0.00001) {
            // At 1.3 both branches use 6, so the row type does not change the result at this
            // scale.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            } else {
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }
        } else if (Math.abs(sysFont - 1.45f) < 0.00001) {
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 4) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 4) + "...");
                }
            } else {
                // At 1.45, non-type-5 rows also cap the title at two lines. sysFont is fixed for
                // the adapter, so all rows take this same branch.
                TextView tvtitle = helper.getView(R.id.tv_title);
                tvtitle.setMaxLines(2);
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }
        } else {
            // Any other scale, meaning one not within 0.00001 of a listed step, gets the widest
            // limits: 13 for type 5 and 16 for others.
            if (helper.getItemViewType() == 5) {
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
     * Null until setOnAddClickListener is called.
     */
    NewsMoreAdapter.OnAddClickListener onItemAddClick;

    /**
     * Stores the callback, replacing any earlier one. Its type is
     * NewsMoreAdapter.OnAddClickListener, not the interface declared in this class.
     */
    public void setOnAddClickListener(NewsMoreAdapter.OnAddClickListener onItemAddClick) {
        this.onItemAddClick = onItemAddClick;
    }

    /**
     * Callback shape taking a row position and an id string.
     */
    public interface OnAddClickListener {
        void onItemClick(int position, String resId);
    }

    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    boolean isBottom = false;
}
