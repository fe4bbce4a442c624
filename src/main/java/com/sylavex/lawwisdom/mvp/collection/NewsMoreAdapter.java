/*
 * Binds a list of news entries to RecyclerView rows, choosing one of several row layouts by each
 * entry's type code. The constructor registers the type-to-layout table and reads the system font
 * scale once. convert then fills the row for its type: it loads images from the cover field or
 * from the comma-separated content field, formats the read count, and appends an icon through
 * addImage when the entry's read flag is not "0". After that step, convert applies the search term
 * stored by setSerach to the title, keeping the icon span, and shortens the author name to a
 * length chosen by font scale and row type.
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
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.news.DrawLotteryActivity;
import com.sylavex.lawwisdom.mvp.news.NewsMiniVideoActivity;
import com.sylavex.lawwisdom.mvp.news.banner.adapter.ImageNewTitleAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.BannerNewDataBean;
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

/***
 * 新闻适配器  新闻采集
 * **/

public class NewsMoreAdapter extends BaseMultiItemQuickAdapter<NewsMoreListBean.DataBean.ListBean, BaseViewHolder> {

    private static final String TAG = "NewsMoreAdapter";
    private TimeFormat timeFormat;
    /**
     * Search term used when a title is bound; null or empty turns the search step in convert off.
     */
    private String searchText;
    String secondtime = "";
    boolean isBottom = false;
    /**
     * Font scale compared in convert against 1, 1.15, 1.3 and 1.45 to pick author-name limits; it
     * starts at 1 but is replaced in the constructor.
     */
    private float sysFont = 1f;

    public NewsMoreAdapter(List<NewsMoreListBean.DataBean.ListBean> data) {
        super(data);
        // Read once here, so a font-scale change only affects author truncation in an adapter
        // built after the change.
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);
        try {
            // Each entry's type code selects the layout registered for it below. Codes 0 and 6
            // share the one-picture layout, and no layout is registered for code 3.
            int newsTypeZero = 0;
            addItemType(newsTypeZero, R.layout.news_item_one_picture_layout);
            int newsTypeOne = 1;
            addItemType(newsTypeOne, R.layout.news_more_item_first_video_layout);
            int newsTypeTwo = 2;
            addItemType(newsTypeTwo, R.layout.news_more_item_secord_picture_layout);
            int newsTypeFour = 4;
            addItemType(newsTypeFour, R.layout.news_item_reprint_layout);
            int newsTypeFive = 5;
            addItemType(newsTypeFive, R.layout.news_top_item_layout);
            int newsTypeSix = 6;
            addItemType(newsTypeSix, R.layout.news_item_one_picture_layout);
            int newsTypeSeven = 7;
            addItemType(newsTypeSeven, R.layout.news_item_no_picture_layout);
            int newsTypeEight = 8;
            addItemType(newsTypeEight, R.layout.news_text_layout);
            int newsTypeNine = 9;
            addItemType(newsTypeNine, R.layout.news_more_item_title_and_video_layout);
            int newsTypeTen = 10;
            addItemType(newsTypeTen, R.layout.news_item_left_picture_layout);
            int newsTypeEleven = 11;
            addItemType(newsTypeEleven, R.layout.news_item_default_picture_layout);
            int newsTypeTwelve = 12;
            addItemType(newsTypeTwelve, R.layout.news_item_right_picture_layout);

            int newsTypeThirteen = 13;//推广
            addItemType(newsTypeThirteen, R.layout.news_item_tuiguang_layout);
        } catch (Exception e) {

        }
    }

    /**
     * Only stores the term; rows already on screen keep their old title until they are bound
     * again.
     */
    public void setSerach(String serach) {
        searchText = serach;
    }

    /**
     * Appends two spaces and then a three-space span whose first character is drawn as the icon.
     * The icon therefore sits after the current title text, so the caller must set the title
     * first.
     */
    public void addImage(TextView tvTitle) {
        SpannableString spannableString = new SpannableString("   ");
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);
        // The bounds must be set before the span is created, because a drawable with an empty
        // bounds rectangle draws nothing inside an ImageSpan.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String title = tvTitle.getText().toString().trim();
        tvTitle.append("  ");
        tvTitle.append(spannableString);

    }


    /**
     * Called for each row as it is shown, including rows whose views are being reused. Every
     * branch that shows a title sets tv_title with setText before addImage appends the icon, so a
     * reused row never keeps the previous entry's title or icon. The read count is formatted the
     * same way in most branches: null or empty becomes "0", and then it is parsed with
     * Integer.valueOf and passed to LawUtils.formatWan.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsMoreListBean.DataBean.ListBean item) {
        String readCount;
        String titleCount;
        ArrayList<String> picList = null;
        ImageView ivPic;
        ImageView ivVideo;
        TextView tvRead;
        // The view type reported by the holder is the code registered in the constructor, so each
        // case below matches one layout.
        PLog.d(TAG, "helper.getItemViewType() =" + helper.getItemViewType() + ",getTitle=" + item.getTitle());
        switch (helper.getItemViewType()) {
            case 0:
                //图文
                ivPic = (ImageView) helper.getView(R.id.iv_picture);
                // The cover image is shown when present; otherwise iv_picture is hidden, so a
                // reused row does not show the previous entry's picture.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {

                    LawUtils.loadNetImage(ivPic, item.getFrontCoverImage());
                    ivPic.setVisibility(View.VISIBLE);
                } else {
                    ivPic.setVisibility(View.GONE);
                }
                readCount = item.getReadCount();
                // An empty or null read count is treated as "0", so formatWan always receives a
                // number from this line.
                titleCount = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, titleCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // The icon is added for any read flag other than "0", including null, because
                // "0".equalsIgnoreCase(null) is false.
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }

                break;
            case 1:
                //视频
                ivVideo = helper.getView(R.id.iv_video);
                // Falls back to the first comma-separated content entry with Constants.THUMBNAIL
                // appended. When both the cover and the content are empty, iv_video is not loaded
                // here.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(ivVideo, item.getFrontCoverImage());
                } else if (!TextUtils.isEmpty(item.getContent())) {

                    List<String> stringList = new ArrayList<>();
                    // This check repeats the else-if above, so it is always true at this point.
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] stringArry = item.getContent().split(",");
                        for (int i = 0; i < stringArry.length; i++) {
                            stringList.add(stringArry[i]); //图片地址
                        }
                    }
                    LawUtils.loadNetImage(ivVideo, stringList.get(0) + Constants.THUMBNAIL);
                }
                String readCount2 = item.getReadCount();
                String titleCount4 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount2) ? "0" : readCount2));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, titleCount4);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }


                break;
            case 2:
                // The first three comma-separated URLs in content fill the three image slots in
                // order; a slot with no matching entry is not loaded, and extra entries are ignored.
                String content = item.getContent();
                picList = new ArrayList<>();
                String[] strings2 = TextUtils.isEmpty(content) ? new String[0] : content.split(",");
                ImageView ivFirst = (ImageView) helper.getView(R.id.iv_first);
                ImageView ivSecond = (ImageView) helper.getView(R.id.iv_second);
                ImageView ivThree = (ImageView) helper.getView(R.id.iv_three);
                if (strings2.length > 0) LawUtils.loadNetImage(ivFirst, strings2[0]);
                if (strings2.length > 1) LawUtils.loadNetImage(ivSecond, strings2[1]);
                if (strings2.length > 2) LawUtils.loadNetImage(ivThree, strings2[2]);
                String readCount10 = item.getReadCount();
                String titleCount10 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount10) ? "0" : readCount10));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, titleCount10);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }


                break;
            case 4:
                //转载 图文
                String readCount3 = item.getReadCount();
                String titleCount3 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount3) ? "0" : readCount3));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, titleCount3)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }

                break;

            // Column-header rows never get the icon from addImage; they show the top or hot marker
            // and an optional banner instead.
            case 5:
                //栏目 头条，热点
                String readCount4 = item.getReadCount();
                String titleCount5 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount4) ? "0" : readCount4));
                // Both flags equal to "1" select the top icon and change rl_top's visibility; top
                // alone selects the hot icon. In any other case iv_top is not touched in this
                // branch.
                if ("1".equalsIgnoreCase(item.getIsTopPosition()) && "1".equalsIgnoreCase(item.getTop())) {
                    helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_top));
                    helper.setGone(R.id.rl_top, false);
                } else if ("1".equalsIgnoreCase(item.getTop())) {
                    helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_hot));
                }
                helper.setGone(R.id.tv_more, false);
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, titleCount5)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                if ("0".equalsIgnoreCase(item.getIsRead())) {
                    helper.setGone(R.id.view_bold, false);
                } else {
                    helper.setGone(R.id.view_bold, false);
                }
                PLog.i("ze.zhang", "item.getbanner" + item.getBannerList());
                // The banner is set up only when the entry carries a non-empty banner list.
                // Otherwise the banner view gets the opposite visibility flag.
                if (item.getBannerList() != null && item.getBannerList().size() > 0) {
                    Banner banner = helper.getView(R.id.banner);
                    helper.setGone(R.id.banner, true);
                    banner.isAutoLoop(true);
                    // With auto-loop on, the banner advances every 5000 ms. A new
                    // ImageNewTitleAdapter and indicator are built on every bind, so a reused row
                    // takes the current entry's list.
                    banner.setLoopTime(5000);
                    ImageNewTitleAdapter bannerAdapter = new ImageNewTitleAdapter(item.getBannerList(), mContext);
                    banner.setIndicator(new CircleIndicator(mContext));
                    banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                    banner.setAdapter(bannerAdapter);
                    banner.setBannerRound(14);
                    // The bottom indicator margin is given in dp and converted to pixels with
                    // dp2px.
                    banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12f)));
                    // The listener captures this item, so a click looks up position in the banner
                    // list of the entry that was bound.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            PLog.i("ze.zhang", "position..." + position + item.getBannerList().get(position).getUrl());
                            // The banner entry's type chooses the screen: 1 opens the mini-video
                            // screen with its id and title, 2 opens the lottery screen with its
                            // jump address, and 3 opens the promote web view with address, title,
                            // image and id. Any other type makes the click do nothing.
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
                                intent.putExtra("frontCoverImage",
                                        item.getBannerList().get(position).getImgUrl());
                                intent.putExtra("newsId",
                                        item.getBannerList().get(position).getId());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    // start is called last, after the adapter, indicator and listener are all in
                    // place.
                    banner.start();
                } else {
                    helper.setGone(R.id.banner, false);
                }
                break;
            case 6:
                //专题
                String readCount5 = item.getReadCount();
                String titleCount6 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount5) ? "0" : readCount5));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, titleCount6)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                ivPic = helper.getView(R.id.iv_picture);
                // Only the first comma-separated entry is shown. When content is empty, iv_picture
                // is hidden.
                if (!TextUtils.isEmpty(item.getContent())) {
                    String[] strings = item.getContent().split(",");
                    LawUtils.loadNetImage(ivPic, strings[0]);
                    ivPic.setVisibility(View.VISIBLE);
                } else {
                    ivPic.setVisibility(View.GONE);
                }
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }


                break;
            case 7:
                //无图
                String readCount6 = item.getReadCount();
                // Text-only rows have no image, so only the shared text fields and the icon are
                // set.
                String titleCount7 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount6) ? "0" : readCount6));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, titleCount7)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }


                break;
            case 8:
                //图+文 图在上 直播
                String readCount7 = item.getReadCount();
                String titleCount8 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount7) ? "0" : readCount7));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, titleCount8)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // The cover image is loaded without an empty check, unlike cases 0, 1, 9 and 10 to
                // 13.
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_video), item.getFrontCoverImage());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }

                break;
            case 9:
                //文字在上，视频在下 视频
                //视频
                ivVideo = (ImageView) helper.getView(R.id.iv_video);
                // Same image choice as case 1, but only the title is set; time, count and author
                // are not set for this layout.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {

                    LawUtils.loadNetImage(ivVideo, item.getFrontCoverImage());
                } else if (!TextUtils.isEmpty(item.getContent())) {

                    List<String> stringList = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] stringArry = item.getContent().split(",");
                        for (int i = 0; i < stringArry.length; i++) {
                            stringList.add(stringArry[i]); //图片地址
                        }
                    }
                    LawUtils.loadNetImage(ivVideo, stringList.get(0) + Constants.THUMBNAIL);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }

                break;
            case 10:
                String content3 = item.getContent();

                String[] split = new String[0];
                // An empty content string is never split, so split stays a zero-length array and
                // the picture is hidden unless a cover exists.
                if (!TextUtils.isEmpty(content3)) {
                    split = content3.split(",");
                }
                ivPic = helper.getView(R.id.iv_picture);
                // Shared by cases 10, 11 and 12: a cover image wins. Without one, content with one
                // or two entries shows its first entry, and zero or three or more entries hide the
                // view. For example, "a,b" shows a, while "a,b,c" hides the picture.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(ivPic, item.getFrontCoverImage());
                    ivPic.setVisibility(View.VISIBLE);
                } else {
                    if (split.length == 1 || split.length == 2) {
                        //1图 新闻2的样式；展示第一张图片
                        LawUtils.loadNetImage(ivPic, split[0]);
                        ivPic.setVisibility(View.VISIBLE);
                    } else {
                        ivPic.setVisibility(View.GONE);
                    }
                }
                String readCount8 = item.getReadCount();
                String titleCount9 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount8) ? "0" : readCount8));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, titleCount9)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }

                break;

            case 11:
                //默认图片
                String content4 = item.getContent();
                // Same selection rule as case 10; this layout differs only in its default-picture
                // styling.
                String[] strings = new String[0];
                if (!TextUtils.isEmpty(content4)) {
                    strings = content4.split(",");
                }
                ImageView img = (ImageView) helper.getView(R.id.iv_picture);
                //默认图片展示
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(img, item.getFrontCoverImage());
                    img.setVisibility(View.VISIBLE);

                } else {
                    if (strings.length == 1 || strings.length == 2) {
                        //1图 新闻2的样式；展示第一张图片
                        LawUtils.loadNetImage(img, strings[0]);
                        img.setVisibility(View.VISIBLE);
                    } else {
                        img.setVisibility(View.GONE);
                    }
                }
                String readCount12 = item.getReadCount();
                String titleCount12 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount12) ? "0" : readCount12));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, titleCount12)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }

                break;
            case 12:
                //右图 只是展示一张图片

                String content5 = item.getContent();
                // Same selection rule as case 10, bound to the right-picture layout.
                String[] splits = new String[0];
                if (!TextUtils.isEmpty(content5)) {
                    splits = content5.split(",");
                }
                ImageView iv1Right = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    //有封面图直接展示封面图
                    LawUtils.loadNetImage(iv1Right, item.getFrontCoverImage());
                    iv1Right.setVisibility(View.VISIBLE);
                } else {
                    if (splits.length == 1 || splits.length == 2) {
                        //1图 新闻2的样式；展示第一张图片
                        LawUtils.loadNetImage(iv1Right, splits[0]);
                        iv1Right.setVisibility(View.VISIBLE);
                    } else {
                        iv1Right.setVisibility(View.GONE);
                    }
                }
                String readCount11 = item.getReadCount();
                String titleCount11 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount11) ? "0" : readCount11));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, titleCount11)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }
                break;
            case 13:
                String content10 = item.getContent();
                String[] splits2 = new String[0];
                if (!TextUtils.isEmpty(content10)) {
                    splits2 = content10.split(",");
                }
                ImageView iv1Right2 = helper.getView(R.id.iv_picture);
                // Unlike the other cases, this one loads the cover with Glide directly and ignores
                // the content entries. Without a cover, the picture is hidden.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    //有封面图直接展示封面图
                    Glide.with(iv1Right2.getContext()).load(item.getFrontCoverImage()).into(iv1Right2);

                    iv1Right2.setVisibility(View.VISIBLE);
                } else {

                    iv1Right2.setVisibility(View.GONE);

                }
                String readCount13 = item.getReadCount();
                String titleCount13 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount13) ? "0" : readCount13));
                // tv_type falls back to a fixed label when the entry's other-information type is
                // empty; no time or read count is set for this layout.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_type, TextUtils.isEmpty(item.getOtherInformationType()) ? "推广" : item.getOtherInformationType())
                        .setText(R.id.tv_news_publish, item.getAuthor());
                TextView tvTitle = helper.getView(R.id.tv_title);
                // The title is read back from the view after setText. A null title becomes empty
                // text, so it hides the title view and also stops addImage from adding an icon to
                // an empty line.
                String title = tvTitle.getText().toString();
                if (!TextUtils.isEmpty(title.trim())) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
                if (!"0".equalsIgnoreCase(item.getIsRead()) && !TextUtils.isEmpty(title.trim())) {
                    tvRead = helper.getView(R.id.tv_title);
                    addImage(tvRead);
                }
                break;
        }
        // Runs after every case, so any icon added by addImage is already in the text. When a
        // search term is set, the icon span is copied into the highlighted title.
        TextView tvTitle = helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(searchText)) {
            CharSequence shown = tvTitle.getText();
            // highStr2 receives only the plain characters, so the icon's span is lost until the
            // next line copies it over.
            SpannableString high = LawUtils.highStr2(shown.toString(), searchText);
            // The offsets still line up because toString keeps the space characters. For example,
            // title "Abc" plus two spaces plus the three-space span has length 8, with the icon at
            // index 5 to 6 in both texts.
            if (shown instanceof Spanned) TextUtils.copySpansFrom((Spanned) shown, 0, shown.length(), VerticalImageSpan.class, high, 0);
            tvTitle.setText(high);
        }
        // With no author there is nothing to shorten. The search step above has already run, so
        // leaving here skips only the truncation below.
        if (item.getAuthor() == null) {
            return;
        }

        // The font scale is matched with a 1e-5 tolerance instead of ==, because float values such
        // as 1.15f may not compare exactly. Type 5 rows get a shorter limit than the others at
        // most scales. For example, at scale 1.15 a 13-character author on a type-7 row becomes
        // its first 11 characters plus "...", which is 14 characters.
        if (Math.abs(sysFont - 1f) < 1.0e-5) {
            //普通&&小字体
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
                }
            } else {
                if (item.getAuthor().length() > 14) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 14) + "...");
                }
            }
        } else if (Math.abs(sysFont - 1.15f) < 1.0e-5) {
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 7) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 7) + "...");
                }
            } else {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
                }
            }
        } else if (Math.abs(sysFont - 1.3f) < 1.0e-5) {
            // At scale 1.3 both row kinds use the same six-character limit.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            } else {
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }
        } else if (Math.abs(sysFont - 1.45f) < 1.0e-5) {
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 4) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 4) + "...");
                }

            } else {
                // At the largest matched scale, non-header titles are also capped at two lines.
                // This cap is set only here, so rows bound at other scales keep whatever limit
                // their layout gives them.
                TextView tv1 = helper.getView(R.id.tv_title);
                tv1.setMaxLines(2);
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }
        } else {
            // Any scale that matches none of the four values gets the longest limits, 13 for
            // header rows and 16 for the rest.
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
     * Callback type that receives a position and a string; the adapter stores the instance through
     * setOnAddClickListener.
     */
    public interface OnAddClickListener {
        void onItemClick(int position, String food);
    }

    OnAddClickListener onItemAddClick;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onItemAddClick = onAddClickListener;
    }

    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

}
