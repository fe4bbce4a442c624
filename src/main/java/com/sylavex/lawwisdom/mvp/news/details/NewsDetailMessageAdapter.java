/*
 * Binds each NewsDetailMessageListBean record into a message row. The row shows the author name,
 * the like count shortened by LawUtils.formatWan, the text, an avatar, and a like icon chosen from
 * the record's flag. BaseQuickAdapter calls convert once for each row it binds, and clicks on the
 * like count reach the list's child-click listener through the holder.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewsDetailMessageAdapter extends BaseQuickAdapter<NewsDetailMessageListBean.DataBean.RecordsBean, BaseViewHolder> {


    private OnClick onClick;
    private Disposable disposable;
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public NewsDetailMessageAdapter(int layoutResId, List<NewsDetailMessageListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, NewsDetailMessageListBean.DataBean.RecordsBean item) {

        // The likes string is parsed to an int first; an empty or non-numeric value makes binding
        // throw NumberFormatException.
        helper.setText(R.id.tv_leave_message_uesr, item.getUserName())
                .setText(R.id.tv_leave_message_likes, LawUtils.formatWan(Integer.parseInt(item.getLikes())))
                .setText(R.id.tv_leave_message_content, item.getContent())
                .addOnClickListener(R.id.tv_leave_message_likes);

        // A photo path that is not empty is prefixed with Constants.HTTPIMAGEURL and fetched.
        // Otherwise the default user icon is set, which also clears an avatar left by a reused
        // row.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_leave_mesage_icon), Constants.HTTPIMAGEURL + item.getPhoto());
        } else {
            helper.setImageResource(R.id.iv_leave_mesage_icon, R.drawable.incon_user);
        }



        Drawable drawable;
        // Only flag 1 selects the liked icon; 0 and any other value fall back to the not-liked
        // icon.
        if (item.getFlag() == 0) {
            drawable = mContext.getResources().getDrawable(
                    R.drawable.icon_leave_message_no_likes);
        } else if (item.getFlag() == 1) {
            drawable = mContext.getResources().getDrawable(
                    R.drawable.icon_leava_message_likes);
        } else {
            drawable = mContext.getResources().getDrawable(
                    R.drawable.icon_leave_message_no_likes);
        }

        TextView textView = helper.getView(R.id.tv_leave_message_likes);
        // Places the icon to the left of the count, sized by its own bounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public interface OnClick {
        void onClick(int position);
    }

    /**
     * Disposes the subscription if one is held; a null field is skipped.
     */
    public void clearDis() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
