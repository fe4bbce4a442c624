/*
 * Binds news records to rows of a multi-type list. The constructor maps each item type number to a
 * row layout, and convert fills that layout from one record. For most types, convert loads cover
 * or content images, formats the read count, and sets title, date and author. When the record's
 * read flag is not "0", addImage appends an icon span to the title. After the type-specific step,
 * every bound title goes through LawUtils.highStr2 while a search text set by setSerach is
 * non-empty, and the author is cut to a length chosen by the font scale read at construction.
 * Top-type rows may also carry an auto-looping banner whose clicks open one of three activities,
 * chosen by banner type.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PromoteWebViewActivity;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.mvp.news.DrawLotteryActivity;
import com.sylavex.lawwisdom.mvp.news.NewsMiniVideoActivity;
import com.sylavex.lawwisdom.mvp.news.banner.adapter.ImageNewTitleAdapter;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TimeFormat;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseMultiItemQuickAdapter picks each row's layout from the record's item type, so every record's
 * type must be one of the keys registered in the constructor.
 */
public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsListBean.DataBean.RecordsBean, BaseViewHolder> {
    private static final String TAG = "NewsMoreAdapter";
    String secondtime = "";
    boolean isBottom = false;
    //当前设置字体大小
    private float sysFont = 1;
    OnAddClickListener onItemAddClick;

    private TimeFormat timeFormat;
    private String searchText;

    /**
     * The font scale is read here once, so convert's author trimming uses the scale in effect when
     * this adapter was built, not any later change.
     */
    public NewsListAdapter(List<NewsListBean.DataBean.RecordsBean> data) {
        super(data);
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);
        try {
            // Types 0 and 6 share one layout and differ only in how convert fills it, and no
            // layout is registered for type 3; each registered key has its own case in convert.
            addItemType(0, R.layout.news_item_one_picture_layout);  //一图
            addItemType(1, R.layout.news_more_item_first_video_layout);  //先视频
            addItemType(2, R.layout.news_more_item_secord_picture_layout);  //三图
            addItemType(4, R.layout.news_item_reprint_layout);  //转载
            addItemType(5, R.layout.news_top_item_layout);  //置顶
            addItemType(6, R.layout.news_item_one_picture_layout);  //动图
            addItemType(7, R.layout.news_item_no_picture_layout);  //无图
            addItemType(8, R.layout.news_text_layout);  //文字
            addItemType(9, R.layout.news_more_item_title_and_video_layout);  //文字加视频
            addItemType(10, R.layout.news_item_left_picture_layout);  //文字左图
            addItemType(11, R.layout.news_item_default_picture_layout);  //中图
            addItemType(12, R.layout.news_item_right_picture_layout);  //文字右图
            addItemType(13, R.layout.news_item_tuiguang_layout);  //推广
        } catch (Exception e) {

        }

    }

    /**
     * Stored and read in convert, so it affects only rows bound after the call; a null or empty
     * value turns the title pass through highStr2 off.
     */
    public void setSerach(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Appends two plain spaces, then a three-space string whose first character is covered by the
     * icon span, so a title "Law" becomes "Law", two spaces, the icon and two more spaces. Every
     * caller sets the title text just before this, so on a recycled row the icon goes onto fresh
     * text instead of stacking after an earlier one.
     */
    public void addImage(TextView textView) {
        SpannableString spannableString = new SpannableString("   ");
        Drawable d = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);
        // A drawable draws nothing inside a span until its bounds are set; here they are set to
        // its minimum width and height.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        //VerticalImageSpan 是我们自定义实现的一个类似于 ImageSpan 的标签类
        VerticalImageSpan imageSpan = new VerticalImageSpan(d);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the covered character
        // from joining the span.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.getText().toString().trim();
        textView.append("  ");
        textView.append(spannableString);
    }

    /**
     * Dispatches on the registered view type to fill that layout, then runs the shared title
     * highlighting and author trimming for every row, whatever its type.
     */
    @Override
    protected void convert(BaseViewHolder helper, final NewsListBean.DataBean.RecordsBean item) {
        //要显示的数据
        String name = "";
        String count = "0";
        PLog.d(TAG, "helper.getItemViewType() =" + helper.getItemViewType() + ",getTitle=" + item.getTitle());
        switch (helper.getItemViewType()) {
            case 0://一图
                name = item.getTitle();
                ImageView onePicture = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(onePicture, item.getFrontCoverImage());
                    onePicture.setVisibility(View.VISIBLE);
                } else {
                    onePicture.setVisibility(View.GONE);
                }
                count = item.getReadCount();
                // Read count rule used by every case that shows a count: null or empty becomes "0"
                // before Integer.valueOf, so "12345" passes 12345 to formatWan. Any other
                // non-numeric text, or a number outside int range, makes Integer.valueOf throw
                // NumberFormatException out of convert.
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                helper.setText(R.id.tv_title, name)
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // The "" + turns a null flag into "null", so null, like any value other than "0"
                // in any letter case, adds the icon.
                if (!"0".equalsIgnoreCase("" + item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 6://动图
                count = item.getReadCount();
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                ImageView gifPicture = helper.getView(R.id.iv_picture);
                // Only the first comma-separated entry of content is loaded, so "a,b" loads "a".
                // With empty content the image is neither loaded nor hidden.
                if (!TextUtils.isEmpty(item.getContent())) {
                    LawUtils.loadNetImage(gifPicture, item.getContent().split(",")[0]);
                }
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 1://视频
                ImageView video = helper.getView(R.id.iv_video);
                // The cover image wins when present; otherwise the first content entry with
                // Constants.THUMBNAIL appended is loaded, so content "u1,u2" loads u1 followed by
                // that suffix. With neither, nothing is loaded into the view.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(video, item.getFrontCoverImage());
                } else if (!TextUtils.isEmpty(item.getContent())) {
                    List<String> images = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] strings = item.getContent().split(",");
                        for (int i = 0; i < strings.length; i++) {
                            images.add(strings[i]);
                        }
                    }
                    LawUtils.loadNetImage(video, images.get(0) + Constants.THUMBNAIL);
                }
                // This null or empty check and the ternary below both map a missing count to "0".
                if (TextUtils.isEmpty(item.getReadCount())) {
                    count = "0";
                } else {
                    count = item.getReadCount();
                }
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, count);
                if (!"0".equalsIgnoreCase("" + item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 2://三图
                String content = item.getContent();
                List<String> images = new ArrayList<>();
                // The comma-separated image URLs in content fill the three image views in order; a
                // view with no matching entry is not loaded.
                String[] strings = TextUtils.isEmpty(content) ? new String[0] : content.split(",");
                // For example, content "a,b" loads a and b into the first two views and leaves the
                // third untouched.
                if (strings.length > 0) LawUtils.loadNetImage(helper.getView(R.id.iv_first), strings[0]);
                if (strings.length > 1) LawUtils.loadNetImage(helper.getView(R.id.iv_second), strings[1]);
                if (strings.length > 2) LawUtils.loadNetImage(helper.getView(R.id.iv_three), strings[2]);

                count = item.getReadCount();
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, count);
                if (!"0".equalsIgnoreCase("" + item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 7://无图
                count = item.getReadCount();
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 5://置顶
                count = item.getReadCount();
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                // When isTopPosition and top are both "1", the top icon is shown and rl_top is
                // hidden (setGone with false hides the view). When only top is "1", the hot icon
                // is set and rl_top is left as it was. When top is not "1", iv_top keeps whatever
                // drawable it already had.
                if ("1".equalsIgnoreCase("" + item.getIsTopPosition()) && "1".equalsIgnoreCase("" + item.getTop())) {
                    helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_top));
                    helper.setGone(R.id.rl_top, false);
                } else if ("1".equalsIgnoreCase("" + item.getTop())) {
                    helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_hot));

                }
                // tv_more and view_bold are hidden on every top row, whatever its flags.
                helper.setGone(R.id.tv_more, false);
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setGone(R.id.view_bold, false);
                "0".equalsIgnoreCase("" + item.getIsRead());
                PLog.i("ze.zhang", "item.getbanner" + item.getBannerList());
                //存在置顶图时显示轮播图
                if (item.getBannerList() != null && item.getBannerList().size() > 0) {
                    Banner banner = helper.getView(R.id.banner);
                    helper.setGone(R.id.banner, true);
                    //设置自动轮播
                    banner.isAutoLoop(true);
                    //设置轮播时间
                    banner.setLoopTime(5000);
                    //设置图片加载器
                    ImageNewTitleAdapter imageNewTitleAdapter = new ImageNewTitleAdapter(item.getBannerList(), mContext);
                    banner.setIndicator(new CircleIndicator(mContext));
                    banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                    banner.setAdapter(imageNewTitleAdapter);
                    //设置圆角
                    banner.setBannerRound(14);
                    //设置底部指标器
                    banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            PLog.i("ze.zhang", "position..." + position + item.getBannerList().get(position).getUrl());
                            if (1 == item.getBannerList().get(position).getType()) {
                                Intent intent = new Intent(mContext, NewsMiniVideoActivity.class);
                                intent.putExtra("newsId", item.getBannerList().get(position).getId());
                                intent.putExtra("title", item.getBannerList().get(position).getTitle());
                                mContext.startActivity(intent);
                            } else if (2 == item.getBannerList().get(position).getType()) {
                                Intent intent = new Intent(mContext, DrawLotteryActivity.class);
                                intent.putExtra("url", item.getBannerList().get(position).getJumpAddress());
                                mContext.startActivity(intent);
                            } else if (3 == item.getBannerList().get(position).getType()) {
                                Intent intent = new Intent(mContext, PromoteWebViewActivity.class);
                                intent.putExtra("url", item.getBannerList().get(position).getJumpAddress());
                                intent.putExtra("title", item.getBannerList().get(position).getTitle());
                                intent.putExtra("frontCoverImage", item.getBannerList().get(position).getImgUrl());
                                intent.putExtra("newsId", item.getBannerList().get(position).getId());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    //开始轮播
                    banner.start();
                } else {
                    helper.setGone(R.id.banner, false);
                }
                break;
            case 4://转载
                count = item.getReadCount();
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase("" + item.getIsRead())) {
                    addImage((TextView) helper.getView(R.id.tv_title));
                }
                break;
            case 11://中图
                String picture = item.getContent();
                // Starting from an empty array keeps pictures.length valid when content is null or
                // empty.
                String[] pictures = new String[0];
                if (!TextUtils.isEmpty(picture)) {
                    pictures = picture.split(",");
                }
                ImageView defaultPic = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(defaultPic, item.getFrontCoverImage());
                    defaultPic.setVisibility(View.VISIBLE);
                } else if ((pictures.length == 1) || (pictures.length == 2)) {
                    LawUtils.loadNetImage(defaultPic, pictures[0]);
                    defaultPic.setVisibility(View.VISIBLE);
                } else {
                    defaultPic.setVisibility(View.GONE);
                }
                count = item.getReadCount();
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 10://文字左图
                String pictureLeft = item.getContent();
                String[] pictures2 = new String[0];
                if (!TextUtils.isEmpty(pictureLeft)) {
                    pictures2 = pictureLeft.split(",");
                }
                ImageView defaultPic2 = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(defaultPic2, item.getFrontCoverImage());
                    defaultPic2.setVisibility(View.VISIBLE);
                } else if ((pictures2.length == 1) || (pictures2.length == 2)) {
                    LawUtils.loadNetImage(defaultPic2, pictures2[0]);
                    defaultPic2.setVisibility(View.VISIBLE);
                } else {
                    defaultPic2.setVisibility(View.GONE);
                }
                count = item.getReadCount();
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 12://文字右图
                String pictureRight = item.getContent();
                String[] pictures3 = new String[0];
                if (!TextUtils.isEmpty(pictureRight)) {
                    pictures3 = pictureRight.split(",");
                }
                ImageView defaultPic3 = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(defaultPic3, item.getFrontCoverImage());
                    defaultPic3.setVisibility(View.VISIBLE);
                } else if ((pictures3.length == 1) || (pictures3.length == 2)) {
                    LawUtils.loadNetImage(defaultPic3, pictures3[0]);
                    defaultPic3.setVisibility(View.VISIBLE);
                } else {
                    defaultPic3.setVisibility(View.GONE);
                }
                count = item.getReadCount();
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 9:// 标题加视频
                ImageView titleVideo = helper.getView(R.id.iv_video);
                // Picks the image like the video case: the cover first, else the first content
                // entry plus Constants.THUMBNAIL. Only the title is set on this layout; time,
                // count and author are not.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(titleVideo, item.getFrontCoverImage());
                } else if (!TextUtils.isEmpty(item.getContent())) {
                    List<String> videos = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] videoImage = item.getContent().split(",");
                        for (int i = 0; i < videoImage.length; i++) {
                            videos.add(videoImage[i]);
                        }
                    }
                    LawUtils.loadNetImage(titleVideo, videos.get(0) + Constants.THUMBNAIL);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 8:// 文字
                count = item.getReadCount();
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // The cover value is passed without an empty check, so whatever getFrontCoverImage
                // returns, null included, goes to loadNetImage.
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_video), item.getFrontCoverImage());

                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 13://推广
                String pictureTuiguang = item.getContent();
                String[] pictures7 = new String[0];
                if (!TextUtils.isEmpty(pictureTuiguang)) {
                    pictures7 = pictureTuiguang.split(",");
                }
                ImageView defaultPic7 = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    // This type loads its cover through Glide directly instead of
                    // LawUtils.loadNetImage, and hides the view when there is no cover; content
                    // entries are never used for the image here.
                    Glide.with(defaultPic7.getContext())
                            .load(item.getFrontCoverImage()) // 图片的 url 路径
                            .into(defaultPic7); // 图片最终要展示的 ImageView
                    defaultPic7.setVisibility(View.VISIBLE);
                } else {
                    defaultPic7.setVisibility(View.GONE);
                }
                count = item.getReadCount();
                count = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count));
                // tv_type shows the record's other-information type, or the literal "推广" when that
                // is null or empty.
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_type, TextUtils.isEmpty(item.getOtherInformationType()) ? "推广" : item.getOtherInformationType())
                        .setText(R.id.tv_news_publish, item.getAuthor());
                TextView view = helper.getView(R.id.tv_title);
                String content7 = view.getText().toString();
                // content7 is read back after setText, so it is the title just set; a title that
                // is blank after trimming hides the whole title view.
                if (!TextUtils.isEmpty(content7.trim())) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    // The icon is appended only to a non-blank title, so a hidden title view never
                    // receives it.
                    if (!TextUtils.isEmpty(content7.trim())) {
                        addImage(helper.getView(R.id.tv_title));
                    }
                }
                break;
        }
        // Highlighting runs after every case has set the title, so it sees the final title text.
        // Any icon span that addImage appended is copied into the highlighted text.
        TextView textView = helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(searchText)) {
            CharSequence shown = textView.getText();
            SpannableString high = LawUtils.highStr2(shown.toString(), searchText);
            if (shown instanceof Spanned) TextUtils.copySpansFrom((Spanned) shown, 0, shown.length(), VerticalImageSpan.class, high, 0);
            textView.setText(high);
        }
        /**
         * 字体变大的屏幕适配
         */
        if (item.getAuthor() == null) {
            // A null author skips only the trimming below; the title highlighting above has
            // already run.
            return;
        }
        // Each branch compares sysFont with 0.85 plus a multiple of 0.15 within 0.00001, because
        // float sums such as 0.85f + 0.15f need not equal an exact value. The steps are 1.0, 1.15,
        // 1.3 and 1.45, and any other value uses the last branch. Top rows, type 5, get the
        // shorter cap in each branch except at 1.3, where both caps are 6.
        if (Math.abs(sysFont - (0.85f + 0.15f)) < 0.00001) {
            //正常
            if (helper.getItemViewType() == 5) {
                // At scale 1.0, a 12-character author on a top row shows its first 11 characters
                // plus "...", 14 in all; an author of 11 or fewer characters is left whole.
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "..." );
                }
            } else {
                if (item.getAuthor().length() > 14) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 14) + "..." );
                }
            }
        } else if (Math.abs(sysFont - (0.85f + 2 * 0.15f)) < 0.00001) {
            // At scale 1.15, the cap is 7 characters on top rows and 11 on others; for example, an
            // 8-character author on a top row shows 7 characters plus "...".
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 7) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 7) + "..." );
                }
            } else {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "..." );
                }
            }
        } else if (Math.abs(sysFont - (0.85f + 3 * 0.15f)) < 0.00001) {
            //较偏大
            if (helper.getItemViewType() == 5) {
                // At scale 1.3, both row kinds cut authors longer than 6 characters to 6 plus
                // "...".
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "..." );
                }
            } else {
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "..." );
                }
            }
        } else if (Math.abs(sysFont - (0.85f + 4 * 0.15f)) < 0.00001) {
            //偏大
            if (helper.getItemViewType() == 5) {
                // At scale 1.45, top rows keep 4 characters, so "ABCDE" becomes "ABCD...".
                if (item.getAuthor().length() > 4) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 4) + "..." );
                }
            } else {
                TextView tv_titles = helper.getView(R.id.tv_title);
                // Only this branch changes the title's line limit, capping non-top titles at two
                // lines.
                tv_titles.setMaxLines(2);
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "..." );
                }
            }
        } else {
            // For any scale that is not one of the four steps, the caps are 13 on top rows and 16
            // on others; a 17-character author on a normal row shows 16 characters plus "...".
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 13) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 13) + "..." );
                }
            } else {
                if (item.getAuthor().length() > 16) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 16) + "..." );
                }
            }
        }

    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        // The listener is kept in onItemAddClick; a later call replaces the earlier one, and
        // passing null clears it.
        this.onItemAddClick = onAddClickListener;
    }

    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    public interface OnAddClickListener {
        /**
         * Receives a row position and a play URL string.
         */
        void onItemClick(int position, String playUrl);
    }
}
