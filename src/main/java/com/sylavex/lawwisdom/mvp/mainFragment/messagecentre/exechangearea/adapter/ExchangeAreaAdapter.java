/*
 * Binds each exchange-area message record into a list row, choosing how the tv_text content is
 * coloured from the record's message type and sender name, then filling tv_time from the record's
 * date. The adapter base class calls convert for each row it shows, and row views are recycled, so
 * every branch either sets the text colour or restores the saved default.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.adapter;

import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.SystemMessageExchangeAreaBean;
import com.sylavex.lawwisdom.update.AppUtils;

import java.util.List;

public class ExchangeAreaAdapter extends BaseQuickAdapter<SystemMessageExchangeAreaBean.DataBean.RecordsBean, BaseViewHolder> {


    private String title;

    private String time,timeYmd,timeHm;



    public ExchangeAreaAdapter(int layoutResId, List<SystemMessageExchangeAreaBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageExchangeAreaBean.DataBean.RecordsBean item) {

        item.getCreateTime();
        TextView tvText = helper.getView(R.id.tv_text);
        // Caches the view's original colours under the tv_text tag key on its first bind only;
        // saving on later binds of a recycled view would capture the grey or red left by an
        // earlier row.
        if (tvText.getTag(R.id.tv_text) == null) {
            tvText.setTag(R.id.tv_text, tvText.getTextColors());
        }
        //判断高亮显示
        SpannableStringBuilder spannablename = new SpannableStringBuilder(item.getFromName()+" "+item.getContent());
        String fromName = item.getFromName();
        // The literal comes first, so a null message type skips these two cases without failing.
        // Types 4 and 3 show only the content, in grey and red respectively.
        if ("4".equalsIgnoreCase(item.getMessageType())){
            title = item.getContent();
            helper.setText(R.id.tv_text,title);
            helper.setTextColor(R.id.tv_text, AppUtils.getColor(R.color.text_exchange_area_pinglun_grep_999));
        }else if ("3".equalsIgnoreCase(item.getMessageType())){
            title = item.getContent();
            helper.setText(R.id.tv_text,title);
            helper.setTextColor(R.id.tv_text, AppUtils.getColor(R.color.text_exchange_area_highlight_red));
        }else if ( !TextUtils.isEmpty(fromName)) {
            int color = ContextCompat.getColor(mContext, R.color.text_exchange_area_highlight_red);
            // Only the sender name turns red: for name "Ab" and content "hi" the text is "Ab hi"
            // and the span covers indices 0 to 2, leaving the space and content in the default
            // colour.
            spannablename.setSpan(new ForegroundColorSpan(color), 0, fromName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvText.setTextColor((ColorStateList) tvText.getTag(R.id.tv_text));
            helper.setText(R.id.tv_text, spannablename);
        }else {
            title = item.getContent();
            helper.setText(R.id.tv_text,title);
            helper.setTextColor(R.id.tv_text, AppUtils.getColor(R.color.text_exchange_area_pinglun_grep_999));
        }

        //时间
        try {
            // Any exception while setting the time is printed and not rethrown, so tv_time keeps
            // whatever text it held before.
            helper.setText(R.id.tv_time,item.getDate());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
