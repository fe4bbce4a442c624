/*
 * Turns each LeaveMessageBean comment record into a list row showing the user name, the shortened
 * like count, the content, an avatar and a like icon picked from the record's flag.
 * BaseQuickAdapter calls convert for each row it binds. Taps on the like count are registered
 * through the holder, so they reach the list's child-click listener.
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

public class LeaveMessageAdapter extends BaseQuickAdapter<LeaveMessageBean.DataBean.ListBean, BaseViewHolder> {


    private OnClick onClick;
    private Disposable disposable;
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public LeaveMessageAdapter(int layoutResId, List<LeaveMessageBean.DataBean.ListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, LeaveMessageBean.DataBean.ListBean item) {

        // getLikes() is a string that is parsed to an int before LawUtils.formatWan shortens it,
        // so an empty or non-numeric value throws NumberFormatException during binding.
        helper.setText(R.id.tv_leave_message_uesr, item.getUserName())
                .setText(R.id.tv_leave_message_likes, LawUtils.formatWan(Integer.parseInt(item.getLikes())))
                .setText(R.id.tv_leave_message_content, item.getContent())
                .addOnClickListener(R.id.tv_leave_message_likes);

        // A non-empty photo path is appended to Constants.HTTPIMAGEURL and loaded from the
        // network. A null or empty path sets the bundled user icon, which also replaces any image
        // left over from a recycled row.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_leave_mesage_icon), Constants.HTTPIMAGEURL + item.getPhoto());
        } else {
            helper.setImageResource(R.id.iv_leave_mesage_icon, R.drawable.incon_user);
        }



        Drawable drawable;
        // Flag 1 shows the liked icon; 0 and every other value show the not-liked icon.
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
        // The icon sits to the left of the count text at its own intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public interface OnClick {
        void onClick(int position);
    }

    /**
     * Disposes the held subscription if one is set; when it is null, nothing happens.
     */
    public void clearDis() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
