/*
 * Binds news rows to different layouts chosen by each item's view type: the constructor maps each
 * type key to a layout, and convert fills that layout's views from the item bean. Most branches
 * set the title, date, formatted read count and author, and load a cover image from
 * frontCoverImage or from the comma-separated URLs in content. After the type branch, convert
 * applies work shared by every type: it highlights the search term in the title and then shortens
 * the author name to a length chosen from the system font scale. setSerach and the font scale read
 * in the constructor are the only state that convert reads besides the item itself.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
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
 * The base adapter picks each row's layout from the item's type, so every type an item can carry
 * needs both a registered layout in the constructor and a matching case in convert.
 */
public class NewsMoreNewZanAdapter extends BaseMultiItemQuickAdapter<NewsMoreListBean.DataBean.ListBean, BaseViewHolder> {
    private static final String TAG = "NewsMoreAdapter";
    OnAddClickListener onItemAddClick;
    private TimeFormat timeFormat;
    String secondtime = "";
    boolean isBottom = false;
    /**
     * Read once in the constructor. convert compares it with the scales 1.0, 1.15, 1.3 and 1.45 to
     * pick the author cut length, and any other value falls through to the widest limits.
     */
    private float sysFont = 1.0f;//系统字号的调整判定各类型显示
    /**
     * A null or empty value turns off title highlighting in convert.
     */
    private String searchText;

    public interface OnAddClickListener {
        void onItemClick(int position, String id);
    }

    /**
     * The keys registered here must match the case labels in convert. Types 0 and 6 share one
     * layout but bind it differently: 0 uses frontCoverImage, while 6 uses the first URL in
     * content.
     */
    public NewsMoreNewZanAdapter(List<NewsMoreListBean.DataBean.ListBean> data) {
        super(data);
        // Because the scale is read only here, a font change made after the adapter is built does
        // not change the author cut lengths until a new adapter is created.
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);
        try {
            addItemType(0, R.layout.news_item_one_picture_layout);
            addItemType(1, R.layout.news_more_item_first_video_layout);
            addItemType(2, R.layout.news_more_item_secord_picture_layout);
            addItemType(4, R.layout.news_item_reprint_layout);//转发显示
            addItemType(5, R.layout.news_top_item_layout);//置顶显示
            addItemType(6, R.layout.news_item_one_picture_layout);
            addItemType(7, R.layout.news_item_no_picture_layout);
            addItemType(8, R.layout.news_text_layout);
            addItemType(9, R.layout.news_more_item_title_and_video_layout);
            addItemType(10, R.layout.news_item_left_picture_layout);
            addItemType(11, R.layout.news_item_default_picture_layout);
            addItemType(12, R.layout.news_item_right_picture_layout);
        } catch (Exception e) {
        }
    }

    /**
     * Only stores the term; convert applies it when a row is bound, so rows already on screen keep
     * their old highlight until they are bound again.
     */
    public void setSerach(String search){
        searchText = search;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsMoreListBean.DataBean.ListBean item) {
        PLog.d(TAG, "helper.getItemViewType() =" + helper.getItemViewType() + ",getTitle=" + item.getTitle());
        // The holder's view type is the type the base adapter used to inflate this layout, so it
        // matches the item's type.
        switch (helper.getItemViewType()) {
            case 0:
                ImageView picture = helper.getView(R.id.iv_picture);
                // Visibility is set on both branches because a recycled holder may still show the
                // previous row's picture.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(picture, item.getFrontCoverImage());
                    picture.setVisibility(View.VISIBLE);
                } else {
                    picture.setVisibility(View.GONE);
                }
                String count = item.getReadCount();
                // An empty or null count is replaced by "0" before parsing, so a missing count
                // formats as formatWan(0).
                String real =  LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(count)?"0":count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, real)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // equalsIgnoreCase returns false for null, so any value other than "0", including
                // a missing isRead, passes the title to addImage.
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                break;
            //视频
            case 1:
                ImageView thumbnail = helper.getView(R.id.iv_video);
                // The thumbnail comes from the first source that exists: frontCoverImage, then the
                // first content URL with Constants.THUMBNAIL appended, and otherwise the image is
                // cleared.
                if (!TextUtils.isEmpty(item.getFrontCoverImage()))
                {
                    LawUtils.loadNetImage(thumbnail, item.getFrontCoverImage());
                } else if (!TextUtils.isEmpty(item.getContent())) {
                    List<String> listP = new ArrayList<>();
                    String cover="";
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] asset = item.getContent().split(",");
                        for (int k = 0; k < asset.length; k++) {
                            listP.add(asset[k]);
                        }
                    }
                    //缩列图地址全屏地址
                    cover = listP.get(0);

                    LawUtils.loadNetImage(thumbnail, cover + Constants.THUMBNAIL);
                } else {
                    // Clearing the drawable stops a recycled holder from showing the previous
                    // row's thumbnail.
                    thumbnail.setImageDrawable(null);
                }
                String videoR =  LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(item.getReadCount())?"0":item.getReadCount()));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, videoR);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                break;
            //三图
            case 2:
                // The comma-separated URLs in content fill the three image views in order; a view
                // with no matching entry is not loaded.
                String urls = item.getContent();
                List<String> list = new ArrayList<>();
                String[] urlsArray = TextUtils.isEmpty(urls) ? new String[0] : urls.split(",");
                if (urlsArray.length > 0) LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_first), urlsArray[0]);
                if (urlsArray.length > 1) LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_second), urlsArray[1]);
                if (urlsArray.length > 2) LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_three), urlsArray[2]);
                String amountR =  LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(item.getReadCount())?"0":item.getReadCount()));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, amountR);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                break;
            //文章转发显示
            case 4:
                // Forwarded articles show text only; no image view is touched in this branch.
                String amountR2 =  LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(item.getReadCount())?"0":item.getReadCount()));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, amountR2)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                break;
            //置顶显示
            case 5:
                String topR=  LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(item.getReadCount())?"0":item.getReadCount()));
                // Both flags "1" shows the top icon. Only top "1" shows the hot icon. Otherwise
                // iv_top is cleared.
                if("1".equalsIgnoreCase(item.getIsTopPosition()) && "1".equalsIgnoreCase(item.getTop()))
                    helper.setImageDrawable(R.id.iv_top,mContext.getResources().getDrawable(R.drawable.icon_attention_top));
                else if("1".equalsIgnoreCase(item.getTop()))
                    helper.setImageDrawable(R.id.iv_top,mContext.getResources().getDrawable(R.drawable.icon_attention_hot));
                else
                    helper.setImageDrawable(R.id.iv_top, null);
                // The base holder's setGone shows the view when the flag is true, so the bold
                // bottom line appears only under the item marked as the last pinned one.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, topR)
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        //置顶需要底部线条标志；
                        .setGone(R.id.view_bold,item.isLastTop());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                // 添加Banner
                if(item.getBannerList()!= null && item.getBannerList().size() > 0){
                    Banner mBanner = helper.getView(R.id.banner);
                    helper.setGone(R.id.banner,true);
                    // The banner auto-loops every 5000 ms. The indicator is centred and sits 12
                    // dp, converted by dp2px, above the bottom edge.
                    mBanner.isAutoLoop(true);
                    mBanner.setLoopTime(5000);
                    // A new adapter and click listener are built on every bind, so the banner
                    // always reflects the current item's list.
                    ImageNewTitleAdapter adapter = new ImageNewTitleAdapter(item.getBannerList(), mContext);
                    mBanner.setIndicator(new CircleIndicator(mContext));
                    mBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                    mBanner.setAdapter(adapter);
                    mBanner.setBannerRound(14);
                    mBanner.setIndicatorMargins(new IndicatorConfig.Margins(0,0,BannerConfig.INDICATOR_MARGIN,BannerUtils.dp2px(12)));
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object o, int position) {
                            if(TextUtils.isEmpty(item.getBannerList().get(position).getTitle())){
                                Intent intent =new Intent(mContext, DrawLotteryActivity.class);
                                intent.putExtra("url", item.getBannerList().get(position).getJumpAddress());
                                mContext.startActivity(intent);
                            }else {
                                Intent intent =new Intent(mContext, NewsMiniVideoActivity.class);
                                intent.putExtra("newsId", item.getBannerList().get(position).getId());
                                intent.putExtra("title", item.getBannerList().get(position).getTitle());
                                mContext.startActivity(intent);
                            }

                        }
                    });
                    // Called last, after the adapter, indicator and listener are in place.
                    mBanner.start();
                }else {
                    helper.setGone(R.id.banner,false);
                }
                break;
            case 6:
                // Same text fields as type 0, but the picture comes from content rather than
                // frontCoverImage.
                String amountR3=  LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(item.getReadCount())?"0":item.getReadCount()));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, amountR3)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // When content is empty, no image is loaded and the picture is cleared.
                if (!TextUtils.isEmpty( item.getContent())) {
                        // Only the first URL is used. For example, "x.jpg,y.jpg" loads "x.jpg".
                        LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_picture),  item.getContent().split(",")[0]);
                } else {
                    ((ImageView) helper.getView(R.id.iv_picture)).setImageDrawable(null);
                }
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }

                break;
            case 7:
                // Text-only row with no image step.
                String amountR4= LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(item.getReadCount())?"0":item.getReadCount()));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, amountR4)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                break;
            case 8:
                String amountR5=  LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(item.getReadCount())?"0":item.getReadCount()));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, amountR5)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // frontCoverImage is passed as it is, with no empty check and no fallback to
                // content.
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_video), item.getFrontCoverImage());

                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                break;
            //标题加视频
            case 9:
                // Uses the same cover fallback as type 1 but sets only the title text; this branch
                // does not set the date, count or author.
                ImageView videoNews = helper.getView(R.id.iv_video);
                if (!TextUtils.isEmpty(item.getFrontCoverImage()))
                {
                    LawUtils.loadNetImage(videoNews, item.getFrontCoverImage());
                } else if (!TextUtils.isEmpty(item.getContent())) {
                    List<String> listP = new ArrayList<>();
                    String cover="";
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] asset = item.getContent().split(",");
                        for (int k = 0; k < asset.length; k++) {
                            listP.add(asset[k]);
                        }
                    }
                    //缩列图地址全屏地址
                    cover = listP.get(0);

                    LawUtils.loadNetImage(videoNews, cover + Constants.THUMBNAIL);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                break;
            //图片在左
            case 10:
                // The picture shows when frontCoverImage is set. Otherwise it shows only when
                // content holds one or two URLs, using the first. For example, "a,b,c" has three
                // entries, so the view is GONE.
                String urls10 = item.getContent();
                String[] urlsArray10 = new String[0];
                if (!TextUtils.isEmpty(urls10)) {
                    urlsArray10 = urls10.split(",");
                }
                ImageView imageView10 = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView10, item.getFrontCoverImage());
                    imageView10.setVisibility(View.VISIBLE);
                }else if(urlsArray10.length == 1 || urlsArray10.length == 2){
                    LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_picture), urlsArray10[0]);
                    imageView10.setVisibility(View.VISIBLE);
                } else {
                    imageView10.setVisibility(View.GONE);
                }


                String amountR10 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(item.getReadCount())?"0":item.getReadCount()));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, amountR10)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                break;
            //默认图片布局
            case 11:
                // Same image rule as type 10: use frontCoverImage, else the first of one or two
                // content URLs, else hide the picture.
                String urls11 = item.getContent();
                String[] urlsArray11 = new String[0];
                if (!TextUtils.isEmpty(urls11)) {
                    urlsArray11 = urls11.split(",");
                }
                ImageView imageView11 = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView11, item.getFrontCoverImage());
                    imageView11.setVisibility(View.VISIBLE);
                }else if(urlsArray11.length == 1 || urlsArray11.length == 2){
                    LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_picture), urlsArray11[0]);
                    imageView11.setVisibility(View.VISIBLE);
                } else {
                    imageView11.setVisibility(View.GONE);
                }

                String amountR11 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(item.getReadCount())?"0":item.getReadCount()));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, amountR11)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                break;
            //图片在右
            case 12:
                // Same image rule as types 10 and 11, bound to the right-picture layout.
                String urls12 = item.getContent();
                String[] urlsArray12 = new String[0];
                if (!TextUtils.isEmpty(urls12)) {
                    urlsArray12 = urls12.split(",");
                }
                ImageView imageView12 = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView12, item.getFrontCoverImage());
                    imageView12.setVisibility(View.VISIBLE);
                }else if(urlsArray12.length == 1 || urlsArray12.length == 2){
                    LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_picture), urlsArray12[0]);
                    imageView12.setVisibility(View.VISIBLE);
                } else {
                    imageView12.setVisibility(View.GONE);
                }


                String amountR12 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(item.getReadCount())?"0":item.getReadCount()));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, amountR12)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(((TextView) helper.getView(R.id.tv_title)));
                }
                break;
            default:
                break;
        }
        // Reads back whatever the branch wrote, so a type that falls to default keeps the holder's
        // earlier title text.
        TextView title = helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(searchText)) {
            title.setText(LawUtils.highStr2(title.getText().toString(), searchText));
        }
        // With no author there is nothing to shorten, so the method returns before the font
        // checks.
        if(item.getAuthor() == null)
            return;
        // 按系统字号截断发布人名称
        if(Math.abs(sysFont - 1.0f) < 0.00001){
            if (helper.getItemViewType() == 5) {
                if(item.getAuthor().length() > 11){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
                }
            } else {
                if(item.getAuthor().length() > 14){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 14) + "...");
                }
            }
        }
        else if(Math.abs(sysFont - 1.15f) < 0.00001){
            if (helper.getItemViewType() == 5) {
                if(item.getAuthor().length() > 7){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 7) + "...");
                }
            } else {
                if(item.getAuthor().length() > 11){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
                }
            }
        }
        else if(Math.abs(sysFont - 1.3f) < 0.00001){
            if (helper.getItemViewType() == 5) {
                if(item.getAuthor().length() > 6){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            } else {
                if(item.getAuthor().length() > 6){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }
        }
        else if(Math.abs(sysFont - 1.45f) < 0.00001){
            if (helper.getItemViewType() == 5) {
                if(item.getAuthor().length() > 4){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 4) + "...");
                }
            } else {
                TextView tv = helper.getView(R.id.tv_title);
                tv.setMaxLines(2);
                if(item.getAuthor().length() > 6){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }
        }
        else{
            if (helper.getItemViewType() == 5) {
                if(item.getAuthor().length() > 13){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 13) + "...");
                }
            } else {
                if(item.getAuthor().length() > 16){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 16) + "...");
                }
            }
        }

    }
    /**
     * Stores the callback in onItemAddClick; a later call replaces the earlier one.
     */
    public void setOnAddClickListener(OnAddClickListener listener) {
        onItemAddClick = listener;
    }

    /**
     * Stores the flag in isBottom.
     */
    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    /**
     * convert calls this with the title view for every row whose isRead is not "0".
     */
    public void addImage(TextView textView) {
    }

}
