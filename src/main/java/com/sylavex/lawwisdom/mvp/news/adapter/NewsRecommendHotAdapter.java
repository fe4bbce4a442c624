/*
 * Binds items from NewsRecommendTopListBean into rows sorted by heat, showing only as many rows as
 * isShowNum allows. For each item, convert formats the read count and fills in the title, date and
 * author. It sets a pinned or hot icon from isTopPosition and shows a clickable "more" link on
 * pinned rows only. The author is then shortened to a limit chosen by the font scale captured in
 * the constructor. addImage separately appends an inline picture to a given TextView.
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
 * 热度排序
 */
public class NewsRecommendHotAdapter extends BaseQuickAdapter<NewsRecommendTopListBean.DataBean, BaseViewHolder> {

    String secondtime = "";
    private TimeFormat timeFormat;

    public int getIsShowNum() {
        return isShowNum;
    }

    public void setIsShowNum(int isShowNum) {
        this.isShowNum = isShowNum;
    }

    /**
     * Zero until setIsShowNum is called, which leaves the list empty.
     */
    private int isShowNum;
    private float sysFont = 1.0f;

    public NewsRecommendHotAdapter(int layoutResId, @Nullable List<NewsRecommendTopListBean.DataBean> data) {
        super(layoutResId, data);
        // Read once, so a later change of scale only applies to a newly built adapter.
        sysFont = LawUtils.getFontSize();
    }

    @Override
    public int getItemCount() {
        // The row count is taken from isShowNum rather than from the data size, so extra data
        // items stay unbound.
        return getIsShowNum();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsRecommendTopListBean.DataBean item) {

        String count = item.getReadCount();
        // A missing count shows as 0, and non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        count = TextUtils.isEmpty(count) ? "0" : count;
        String countNum = LawUtils.formatWan(Integer.valueOf(count));

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getPublishDate())
                .setText(R.id.tv_count, countNum)
                .setText(R.id.tv_news_publish, item.getAuthor());

        // Reused holders need both branches: without the else, a hot row could keep a pinned icon
        // and a visible tv_more. Clicks on tv_more go to the item child click listener.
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
        // The truncation below calls length(), so it is skipped when there is no author.
        if (item.getAuthor() == null) {
            return;
        }
        // Float scales are matched within 1e-5. For example, at 1.3 the author "ABCDEFGHIJ" (10
        // characters) is shown as "ABCDEF...". Scales outside the four listed allow 16 characters.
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
        // The span is set on the first of three spaces. Setting bounds from the drawable's minimum
        // size gives the span a size to lay out.
        SpannableString ss = new SpannableString("   ");
        Drawable d = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);//图片资源
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

        Object span = new VerticalImageSpan(d);
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.getText().toString().trim();
        // The extra space separates the image from the existing text.
        tv.append(" ");
        tv.append(ss);
    }

}
