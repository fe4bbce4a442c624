/*
 * Binds collected news records into list rows of two layouts: type 0 has no picture and type 4 has
 * one. For either type, convert fills the title, publish date, a formatted read count and the
 * author. It then shortens the author to a length that depends on the view type and the font scale
 * held in sysFont, appending "..." when it cuts. The field is set to 1.0f here and is not changed
 * in this class, so as shown the 1.0 branch is the one that applies.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.bean.MyCollectionListBean;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.TimeFormat;

import java.util.List;

public class MyCollectionAdapter extends BaseMultiItemQuickAdapter<MyCollectionListBean.DataBean.RecordsBean, BaseViewHolder> {
    String secondtime = "";
    private TimeFormat timeFormat;
    /**
     * Font scale that picks the author cut-off below; it is compared with a 0.00001 tolerance
     * because float values such as 1.15f are not exact.
     */
    private float sysFont = 1.0f;

    public MyCollectionAdapter(List<MyCollectionListBean.DataBean.RecordsBean> data) {
        super(data);
        // Any exception from registering the layouts is swallowed, leaving the adapter without
        // those view types.
        try {
            addItemType(0, R.layout.news_item_no_picture_layout);
            addItemType(4, R.layout.news_item_one_picture_layout);
        } catch (Exception e) {
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionListBean.DataBean.RecordsBean item) {
        String count = "";


        switch (helper.getItemViewType()) {
            case 0:
                count = item.getReadCount();
                // A null or empty read count becomes "0", while a non-numeric one makes
                // Integer.valueOf throw.
                count = !TextUtils.isEmpty(count) ? count : "0";
                count = LawUtils.formatWan(Integer.valueOf(count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                break;
            case 4:
                // Rows are recycled, so both branches set visibility; a record with no cover URL
                // hides the picture instead of showing an image left over from an earlier row.
                ImageView iv = helper.getView(R.id.iv_picture);
                //新闻列表单图片
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(iv, item.getFrontCoverImage());
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
                count = item.getReadCount();
                count = !TextUtils.isEmpty(count) ? count : "0";
                count = LawUtils.formatWan(Integer.valueOf(count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
        }
        // A null author skips all shortening, and the text set above is left as it is.
        if (item.getAuthor() == null) return;
        if (Math.abs(sysFont - 1.0f) < 0.00001) {

            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");

                }
            } else {
                // Example at scale 1.0: a 20-character author becomes its first 14 characters plus
                // "...", while an author of 14 or fewer characters is kept whole.
                if (item.getAuthor().length() > 14) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 14) + "...");
                }
            }

        } else if (Math.abs(sysFont - 1.15f) < 0.00001) {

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
                TextView tv_title = helper.getView(R.id.tv_title);
                // At this largest scale, the title of these rows is also limited to two lines.
                tv_title.setMaxLines(2);
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }

        } else {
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
}
