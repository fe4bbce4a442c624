/*
 * Binds news list items to one of several row layouts picked by each item's type number; the
 * layouts are registered in the constructor and filled in convert. Each convert call first fills
 * the views of the chosen layout in a switch: title, publish date, author, the read count passed
 * through LawUtils.formatWan, and images. Image URLs come either from the front cover field or
 * from a comma-separated list in the content field. After the switch, the author text is shortened
 * to a length that depends on the font scale read once at construction and on whether the row is
 * type 5. Type 13 rows open NewsMoreActivity for their court when tapped.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.content.Intent;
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
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreAttentionListBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TimeFormat;

import java.util.ArrayList;
import java.util.List;

/*新闻列表显示的适配器*/
public class NewsMoreAttentonAdapter extends BaseMultiItemQuickAdapter<NewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean, BaseViewHolder> {

    String secondtime = "";
    private TimeFormat timeFormat;
    /**
     * Font scale from LawUtils.getFontSize, read only in the constructor; convert compares it with
     * 1.0, 1.15, 1.3 and 1.45 to pick author lengths, so a later scale change is seen only by a
     * newly built adapter.
     */
    private float sysFont = 1.0f;
    private static final String TAG = "NewsMoreAdapter";

    public NewsMoreAttentonAdapter(List<NewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean> data) {
        super(data);
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);
        try {
            // BaseMultiItemQuickAdapter picks a row's layout from the item's type number, so each
            // number the data can carry needs a registration here; types 0 and 6 share one layout,
            // and no layout is registered for 3.
            addItemType(0, R.layout.news_item_one_picture_layout);
            addItemType(1, R.layout.news_more_item_first_video_layout);
            addItemType(2, R.layout.news_more_item_secord_picture_layout);
            addItemType(4, R.layout.news_item_reprint_layout);
            addItemType(5, R.layout.news_top_item_layout);
            addItemType(6, R.layout.news_item_one_picture_layout);
            addItemType(7, R.layout.news_item_no_picture_layout);
            addItemType(8, R.layout.news_text_layout);
            addItemType(9, R.layout.news_more_item_title_and_video_layout);
            addItemType(10, R.layout.news_item_left_picture_layout);
            addItemType(11, R.layout.news_item_default_picture_layout);
            addItemType(12, R.layout.news_item_right_picture_layout);
            addItemType(13, R.layout.news_item_court_title);
            addItemType(14, R.layout.news_item_tuiguang_layout);
        } catch (Exception e) {
        }

    }

    /**
     * Appends a trailing icon to the text already in tv: two plain spaces, then a three-space
     * SpannableString whose first character is drawn as a VerticalImageSpan of icon_nesw_ba. It
     * appends rather than replaces, so each call adds one more icon; convert calls it only right
     * after setting the title, which resets the text first.
     */
    public void addImage(TextView tv) {
        SpannableString spannableString = new SpannableString("   ");
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);
        // A drawable needs bounds before a span can draw it; the minimum width and height give the
        // drawable's own size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        // Only index 0 carries the image; the other two spaces stay behind it as a gap.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String text = tv.getText().toString().trim();
        tv.append("  ");
        tv.append(spannableString);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean item) {
        PLog.d(TAG, "helper.getItemViewType() =" + helper.getItemViewType() + ",getTitle=" + item.getTitle());
        // Each case fills only the views its registered layout holds; the author shortening after
        // the switch runs for every type whenever the item has an author.
        switch (helper.getItemViewType()) {
            case 0:
                ImageView imageView = helper.getView(R.id.iv_picture);
                // With no cover URL the picture is hidden, so the row shows text only.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                // A missing read count is shown as 0; the string then goes through
                // Integer.valueOf, so a present count is expected to be a decimal integer.
                String count = item.getReadCount();
                if (TextUtils.isEmpty(count)) {
                  count = "0";
                }
                String formatType = LawUtils.formatWan(Integer.valueOf(count));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_count, formatType)//阅读量
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            case 1://视频
                ImageView iv_video = helper.getView(R.id.iv_video);
                // The cover image wins; otherwise the first content entry is loaded with
                // Constants.THUMBNAIL appended; with neither, the image is cleared so a recycled
                // row does not keep the previous item's picture.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {//视频封面图存在时
                    LawUtils.loadNetImage(iv_video, item.getFrontCoverImage());
                }else if (!TextUtils.isEmpty(item.getContent())){
                    List<String> imgList = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        // Splitting a non-empty string gives at least one element, so index 0
                        // exists below; for content "u1,u2" the view loads u1 followed by the
                        // THUMBNAIL suffix.
                        String[] imgArray = item.getContent().split(",");
                        for (int i = 0; i < imgArray.length; i++) {
                            imgList.add(imgArray[i]);
                        }
                    }

                    LawUtils.loadNetImage(iv_video, imgList.get(0) +Constants.THUMBNAIL);

                } else {
                    iv_video.setImageDrawable(null);
                }

                String count_1 = item.getReadCount();
                if (TextUtils.isEmpty(count_1)) {
                  count_1 = "0";
                }
                String formatType1 = LawUtils.formatWan(Integer.valueOf(count_1));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, formatType1);//阅读量
                break;
            case 2:
                //三图
                String picture = item.getContent();
                List<String> imgList = new ArrayList<>();
                // The comma-separated image URLs in content fill the three image views in order; a
                // view with no matching entry is not loaded. Any URLs beyond the third are ignored.
                String[] imgArray = TextUtils.isEmpty(picture) ? new String[0] : picture.split(",");
                ImageView iv_one = helper.getView(R.id.iv_first);
                if (imgArray.length > 0) LawUtils.loadNetImage(iv_one, imgArray[0]);
                ImageView iv_two = helper.getView(R.id.iv_second);
                if (imgArray.length > 1) LawUtils.loadNetImage(iv_two, imgArray[1]);
                ImageView iv_three = helper.getView(R.id.iv_three);
                if (imgArray.length > 2) LawUtils.loadNetImage(iv_three, imgArray[2]);

                String count_2 = item.getReadCount();
                if (TextUtils.isEmpty(count_2)) {
                  count_2 = "0";
                }
                String formatType2 = LawUtils.formatWan(Integer.valueOf(count_2));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, formatType2);//阅读量

                break;

            case 4://转载
                String count_3 = item.getReadCount();
                if (TextUtils.isEmpty(count_3)) {
                  count_3 = "0";
                }
                String formatType3 = LawUtils.formatWan(Integer.valueOf(count_3));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_count, formatType3)//阅读量
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            // Type 5 has its own layout; after the switch its author gets shorter limits than
            // every other type.
            case 5:
                String count_4 = item.getReadCount();
                if (TextUtils.isEmpty(count_4)) {
                  count_4 = "0";
                }
                String formatType4 = LawUtils.formatWan(Integer.valueOf(count_4));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_count, formatType4)//阅读量
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;

            // Uses the same layout as type 0 and fills its four text fields.
            case 6:
                String count_banner = item.getReadCount();
                if (TextUtils.isEmpty(count_banner)) {
                  count_banner = "0";
                }
                String formatType_banner = LawUtils.formatWan(Integer.valueOf(count_banner));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_count, formatType_banner)//阅读量
                        .setText(R.id.tv_news_publish, item.getAuthor());
                ImageView iv_banner = helper.getView(R.id.iv_picture);
                break;
            case 7:
                String count_5 = item.getReadCount();
                if (TextUtils.isEmpty(count_5)) {
                  count_5 = "0";
                }
                String formatType5 = LawUtils.formatWan(Integer.valueOf(count_5));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_count, formatType5)//阅读量
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            case 8://纯文字
                String count_6 = item.getReadCount();
                if (TextUtils.isEmpty(count_6)) {
                  count_6 = "0";
                }
                String formatType6 = LawUtils.formatWan(Integer.valueOf(count_6));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_count, formatType6)//阅读量
                        .setText(R.id.tv_news_publish, item.getAuthor());
                ImageView iv_video_lianghang = helper.getView(R.id.iv_video);
                LawUtils.loadNetImage(iv_video_lianghang,item.getFrontCoverImage());
                break;

            case 9://展示出标题和封面图
                // Only the title and cover are shown; a missing cover clears the image so a
                // recycled row shows none.
                ImageView iv_title = helper.getView(R.id.iv_video);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(iv_title, item.getFrontCoverImage());
                } else {
                    iv_title.setImageDrawable(null);
                }

                helper.setText(R.id.tv_title, item.getTitle());
                break;

            case 10://混排居左
                // The cover image comes first; otherwise the first content URL is used only when
                // content lists one or two URLs. For content "a,b,c" with no cover, the picture is
                // hidden, the same as for empty content.
                String picture_type_left = item.getContent();
                String[] imgArray_type_left = new String[]{};
                if (!TextUtils.isEmpty(picture_type_left)) {
                    imgArray_type_left = picture_type_left.split(",");
                }
                ImageView iv_left = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(iv_left, item.getFrontCoverImage());
                    iv_left.setVisibility(View.VISIBLE);
                } else if (imgArray_type_left.length == 1 || imgArray_type_left.length == 2) {//图片个数为1或者2 加载第一张图片
                    LawUtils.loadNetImage(iv_left, imgArray_type_left[0]);
                    iv_left.setVisibility(View.VISIBLE);
                } else {
                    iv_left.setVisibility(View.GONE);
                }
                String count_left = item.getReadCount();
                if (TextUtils.isEmpty(count_left)) {
                  count_left = "0";
                }
                String formatType_left = LawUtils.formatWan(Integer.valueOf(count_left));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_count, formatType_left)//阅读量
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;

            // Same picture rule as type 10, on the default-picture layout.
            case 11://默认
                String picture_type_default = item.getContent();
                String[] imgArray_type_default = new String[]{};
                if (!TextUtils.isEmpty(picture_type_default)) {
                    imgArray_type_default = picture_type_default.split(",");
                }
                ImageView iv_default = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(iv_default, item.getFrontCoverImage());
                    iv_default.setVisibility(View.VISIBLE);
                } else if (imgArray_type_default.length == 1 || imgArray_type_default.length == 2) {//显示第一张图片
                    LawUtils.loadNetImage(iv_default, imgArray_type_default[0]);
                    iv_default.setVisibility(View.VISIBLE);
                } else {
                    iv_default.setVisibility(View.GONE);
                }

                String count_default = item.getReadCount();
                if (TextUtils.isEmpty(count_default)) {
                  count_default = "0";
                }
                String formatType_default = LawUtils.formatWan(Integer.valueOf(count_default));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_count, formatType_default)//阅读量
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;

            // Same picture rule as type 10, on the right-picture layout.
            case 12://混排居右
                String pictrueRight = item.getContent();
                String[] imgArrayRight = new String[]{};
                if (!TextUtils.isEmpty(pictrueRight)) {
                    imgArrayRight = pictrueRight.split(",");
                }
                ImageView ivRight = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(ivRight, item.getFrontCoverImage());
                    ivRight.setVisibility(View.VISIBLE);
                } else if (imgArrayRight.length == 1 || imgArrayRight.length == 2) {
                    LawUtils.loadNetImage(ivRight, imgArrayRight[0]);
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.GONE);
                }

                String countRight = item.getReadCount();
                if (TextUtils.isEmpty(countRight)) {
                  countRight = "0";
                }
                String formatTypeRight = LawUtils.formatWan(Integer.valueOf(countRight));

                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_time, item.getPublishDate())//时间
                        .setText(R.id.tv_count, formatTypeRight)//阅读量
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            case 13:
                //法院标题布局
                helper.setText(R.id.tv_name,item.getNameCourt());
                // The listener is replaced on each bind and captures the item bound at that time,
                // so a tap opens NewsMoreActivity with that item's court name and its FocusId sent
                // as courtCode.
                helper.getView(R.id.cons_court_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, NewsMoreActivity.class);
                        intent.putExtra("courtName",item.getNameCourt());
                        intent.putExtra("courtCode",item.getFocusId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 14:
                // The picture here depends only on the front cover, which is loaded straight
                // through Glide; without a cover the picture is hidden.
                String picture_type_tuiguang = item.getContent();
                String[] imgArray_tuiguang = new String[]{};
                if (!TextUtils.isEmpty(picture_type_tuiguang)) {
                    imgArray_tuiguang = picture_type_tuiguang.split(",");
                }
                ImageView iv_tag = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage()) ) {
                    Glide.with(iv_tag.getContext()).load(item.getFrontCoverImage()).into(iv_tag);
                    iv_tag.setVisibility(View.VISIBLE);
                } else {
                    iv_tag.setVisibility(View.GONE);
                }
                String count_tuiguang = item.getReadCount();
                if (TextUtils.isEmpty(count_tuiguang)) {
                  count_tuiguang = "0";
                }
                String formatType_tg = LawUtils.formatWan(Integer.valueOf(count_tuiguang));

                // tv_type shows the item's other-information type, or the label 推广 when that is
                // empty; this type sets no time or read count.
                helper.setText(R.id.tv_title, item.getTitle())//标题
                        .setText(R.id.tv_type, TextUtils.isEmpty(item.getOtherInformationType())?"推广":item.getOtherInformationType())
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // The title is read back from the view after setText, so the visibility check and
                // the icon decision use the text actually shown; a blank or all-space title hides
                // the view.
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                String s = tv_title.getText().toString();
                if (!TextUtils.isEmpty(s.trim())) {
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setVisibility(View.GONE);
                }
                //标题不为空且已读标记不为"0"时在标题后追加图标
                if (!"0".equalsIgnoreCase(item.getIsRead()) && !TextUtils.isEmpty(s.trim())) {
                    // "0".equalsIgnoreCase(null) is false, so a null read flag also gets the icon.
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    addImage(tvTitle);
                }

                break;

            default:
                break;
        }
        // Everything below only shortens the author, so with no author nothing more is needed.
        if(item.getAuthor()==null){
            return;
        }
        // The scale is compared within a small tolerance because a float such as 1.15f, widened to
        // double, is not exactly 1.15; a scale matching none of the four values falls to the last
        // branch, which has the longest limits.
        if(Math.abs(sysFont - 1.0) < 0.00001){
            if (helper.getItemViewType() == 5) {
                // At scale 1.0 type 5 keeps 11 characters and other types keep 14. A 15-character
                // author on a type 5 row becomes its first 11 characters plus "...", 14 in all; an
                // author of exactly 11 stays as the switch set it. Lengths count Java chars, so
                // each Chinese character counts as one.
                if (item.getAuthor().length() > 11) {
                    String author = item.getAuthor().substring(0, 11) + "...";
                    helper.setText(R.id.tv_news_publish, author);
                }
            } else {
                if (item.getAuthor().length() > 14) {
                    String author = item.getAuthor().substring(0, 14) + "...";
                    helper.setText(R.id.tv_news_publish, author);
                }

            }
        }else if(Math.abs(sysFont - 1.15) < 0.00001){

            // Scale 1.15 limits: 7 characters for type 5, 11 otherwise.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 7) {
                    String author = item.getAuthor().substring(0, 7) + "...";
                    helper.setText(R.id.tv_news_publish, author);
                }
            } else {
                if (item.getAuthor().length()  > 11) {
                    String author = item.getAuthor().substring(0, 11) + "...";
                    helper.setText(R.id.tv_news_publish, author);
                }

            }
        }else if(Math.abs(sysFont - 1.3) < 0.00001){
            // Scale 1.3 limits are 6 characters for both kinds of row.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 6) {
                    String author = item.getAuthor().substring(0, 6) + "...";
                    helper.setText(R.id.tv_news_publish, author);
                }
            } else {
                if (item.getAuthor().length()  > 6) {
                    String author = item.getAuthor().substring(0, 6) + "...";
                    helper.setText(R.id.tv_news_publish, author);
                }

            }

        }else if(Math.abs(sysFont - 1.45) < 0.00001){

            // Scale 1.45 limits: 4 characters for type 5, 6 otherwise.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length()  > 4) {
                    String author = item.getAuthor().substring(0, 4) + "...";
                    helper.setText(R.id.tv_news_publish, author);
                }
            } else {

                // At this scale, rows other than type 5 also cap the title at two lines; this is
                // the only place convert limits title lines.
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                tv_title.setMaxLines(2);

                if (item.getAuthor().length()  > 6) {
                    String author = item.getAuthor().substring(0, 6) + "...";
                    helper.setText(R.id.tv_news_publish, author);
                }

            }

        }else {

            // Any other scale: 13 characters for type 5, 16 otherwise.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length()  > 13) {
                    String author = item.getAuthor().substring(0, 13) + "...";
                    helper.setText(R.id.tv_news_publish, author);
                }
            } else {
                if (item.getAuthor().length()  > 16) {
                    String author = item.getAuthor().substring(0, 16) + "...";
                    helper.setText(R.id.tv_news_publish, author);
                }

            }


        }

    }

}
