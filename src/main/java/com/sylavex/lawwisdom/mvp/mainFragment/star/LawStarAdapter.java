/*
 * Renders each law search result row: its 1-based position, release date, issuing department, and
 * a title parsed from HTML. When a keyword is set, LawUtils.highStr2 highlights it in the title.
 * LawStarActivity passes the keyword through setSerach before each search.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.star;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.List;

public class LawStarAdapter extends BaseQuickAdapter<LawStarBean.DataBean.ResListBean, BaseViewHolder> {
    public LawStarAdapter(int layoutResId, List<LawStarBean.DataBean.ResListBean> data) {
        super(layoutResId, data);

    }

    /**
     * Null or empty means no highlighting.
     */
    private String searchText;

    public void setSerach(String searchText) {
        this.searchText = searchText;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LawStarBean.DataBean.ResListBean news) {
        // The number is the adapter position plus one, so the first row shows 1.
        baseViewHolder.setText(R.id.number, "" + (baseViewHolder.getAdapterPosition() + 1))
                .setText(R.id.tv_release_time, news.getAppdate())
                .setText(R.id.tv_release_unit, news.getDept());

        TextView title = baseViewHolder.getView(R.id.title);
        title.setText(Html.fromHtml(news.getWholeTitle()));
        if (!TextUtils.isEmpty(searchText)) {
            // The highlight works on the plain text of the parsed title, so any styling from the
            // HTML is dropped when a keyword is present.
            title.setText(LawUtils.highStr2(title.getText().toString(), searchText));
        }
    }
}
