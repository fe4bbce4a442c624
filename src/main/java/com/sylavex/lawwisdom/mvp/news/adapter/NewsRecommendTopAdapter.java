/*
 * Binds items from NewsRecommendTopListBean into the pinned and hot rows of the recommend list,
 * limited to isShowNum rows. For each item, convert turns the read count into display text and
 * sets the title, date and author. It chooses a pinned or hot icon from isTopPosition, where only
 * pinned rows get a clickable "more" link. The author is then cut to fit a limit tied to the font
 * scale fetched in the constructor. addImage, kept apart from binding, appends an inline picture
 * to a TextView.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.VerticalImageSpan;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsRecommendTopListBean;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.TimeFormat;

import java.util.List;

/**
 * 推荐列表 置顶热门
 */
public class NewsRecommendTopAdapter extends BaseQuickAdapter<NewsRecommendTopListBean.DataBean, BaseViewHolder> {

    String secondtime = "";
    private TimeFormat timeFormat;

    public int getIsShowNum() {
        return isShowNum;
    }

    public void setIsShowNum(int isShowNum) {
        this.isShowNum = isShowNum;
    }

    /**
     * Defaults to 0, so setIsShowNum must be called before any row appears.
     */
    private int isShowNum;
    private float sysFont = 1.0f;

    public NewsRecommendTopAdapter(int layoutResId, @Nullable List<NewsRecommendTopListBean.DataBean> data) {
        super(layoutResId, data);
        // Fetched only once, so the truncation limits reflect the scale at construction time.
        sysFont = LawUtils.getFontSize();
    }

    @Override
    public int getItemCount() {
        // Rows are counted from isShowNum alone, so data beyond it is never displayed.
        return getIsShowNum();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsRecommendTopListBean.DataBean item) {

        String count = item.getReadCount();
        // Null or empty counts are shown as 0, and a value that is not an integer throws
        // NumberFormatException in Integer.valueOf.
        count = TextUtils.isEmpty(count) ? "0" : count;
        String countNum = LawUtils.formatWan(Integer.valueOf(count));

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getPublishDate())
                .setText(R.id.tv_count, countNum)
                .setText(R.id.tv_news_publish, item.getAuthor());

        // The icon and tv_more are set in both branches because holders are recycled and would
        // otherwise keep the previous row's state.
        if ("1".equalsIgnoreCase(item.getIsTopPosition())) {
            helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_top));
            helper.setGone(R.id.tv_more, true);
            helper.addOnClickListener(R.id.tv_more);
        } else {
            helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_hot));
            helper.setGone(R.id.tv_more, false);
        }
        if (!"0".equalsIgnoreCase(item.getIsRead()) && item.getTitle() != null) {
            "".equalsIgnoreCase(item.getTitle());
        }
        // There is nothing to truncate without an author, and length() would fail on null.
        if (item.getAuthor() == null) {
            return;
        }
        // Each scale has its own character limit, matched with a 1e-5 float tolerance. At 1.45, a
        // 5-character author becomes its first 4 characters plus "...", and one of 4 characters
        // stays whole.
        if (Math.abs(sysFont - 1f) < 1e-5) {
            //标准的
            if (item.getAuthor().length() > 14) {
                helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 14) + "...");
            }
        } else if (Math.abs(sysFont - 1.15f) < 1e-5) {
            //较大的
            if (item.getAuthor().length() > 11) {
                helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
            }
        } else if (Math.abs(sysFont - 1.3f) < 1e-5) {
            //更大的
            if (item.getAuthor().length() > 6) {
                helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
            }
        } else if (Math.abs(sysFont - 1.45f) < 1e-5) {
            //超大的
            if (item.getAuthor().length() > 4) {
                helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 4) + "...");
            }
        } else {
            //非预期内
            if (item.getAuthor().length() > 16) {
                helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 16) + "...");
            }
        }

    }


    //插入图片
    public void addImage(TextView tv) {
        // Only the first of the three spaces carries the image. The drawable gets its minimum size
        // as bounds so the span can measure it.
        SpannableString ss = new SpannableString("   ");
        Drawable d = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);//图片资源
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

        Object span = new VerticalImageSpan(d);
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.getText().toString().trim();
        // A plain space goes in before the image so it does not touch the prior text.
        tv.append(" ");
        tv.append(ss);
    }

}
