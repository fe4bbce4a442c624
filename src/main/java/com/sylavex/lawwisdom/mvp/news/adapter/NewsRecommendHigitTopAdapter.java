/*
 * Binds news records from NewsListBean into list rows, showing only as many rows as isShowNum
 * allows. For each row, convert formats the read count and fills in the title, date and author. It
 * then picks a pinned or hot icon from isTopPosition and shows a clickable "more" link only on
 * pinned rows. Finally it cuts the author to a length set by the font scale read once in the
 * constructor. addImage is a separate helper that appends an inline picture to a TextView.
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
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.TimeFormat;

import java.util.List;

/**
 * 推荐列表 置顶热门
 */
public class NewsRecommendHigitTopAdapter extends BaseQuickAdapter<NewsListBean.DataBean.RecordsBean, BaseViewHolder> {

    String secondtime = "";
    private TimeFormat timeFormat;

    public int getIsShowNum() {
        return isShowNum;
    }

    public void setIsShowNum(int isShowNum) {
        this.isShowNum = isShowNum;
    }

    /**
     * Starts at 0, so the list shows nothing until setIsShowNum is called.
     */
    private int isShowNum;
    private float sysFont = 1.0f;

    public NewsRecommendHigitTopAdapter(int layoutResId, @Nullable List<NewsListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
        // The font scale is read only here, so the author limits in convert follow the scale in
        // effect when this adapter was built.
        sysFont = LawUtils.getFontSize();
    }

    @Override
    public int getItemCount() {
        // The row count comes from isShowNum, not from the data list, so rows past that number are
        // never bound.
        return getIsShowNum();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.RecordsBean item) {

        String count = item.getReadCount();
        // An empty or null count becomes 0. Any other text must parse as an int, or
        // Integer.valueOf throws NumberFormatException.
        count = TextUtils.isEmpty(count) ? "0" : count;
        String countNum = LawUtils.formatWan(Integer.valueOf(count));

        if ("1".equalsIgnoreCase(item.getIsTopPosition()) && "1".equalsIgnoreCase(item.getTop())) {
            helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_top));
        }

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getPublishDate())
                .setText(R.id.tv_count, countNum)
                .setText(R.id.tv_news_publish, item.getAuthor())
                .setGone(R.id.view_bold, false);
        // Both branches set the icon and the tv_more visibility because row holders are reused, so
        // a pinned row's state must not carry over to a hot row.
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
        // A null author was already written above, and the truncation below is skipped because it
        // calls length().
        if (item.getAuthor() == null) {
            return;
        }
        // Each known scale has its own limit, compared with a 1e-5 tolerance because the scale is
        // a float. At 1.0, a 20-character author becomes its first 14 characters plus "...", while
        // one of exactly 14 characters is left whole.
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
        // The image span covers only the first of the three spaces, and the drawable needs bounds
        // before the span can measure and draw it.
        SpannableString ss = new SpannableString("   ");
        Drawable d = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);//图片资源
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

        Object span = new VerticalImageSpan(d);
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.getText().toString().trim();
        // The space keeps the picture apart from the text already in the view.
        tv.append(" ");
        tv.append(ss);
    }

}
