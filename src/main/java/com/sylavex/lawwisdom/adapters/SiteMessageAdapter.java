package com.sylavex.lawwisdom.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.db.SiteMessageBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.view.MessageView;

/**
 * The messages of a chat or a site command: the user's own (messageType 1) on the right in blue
 * with their sending state, the others on the left with sender and time. A message carrying a
 * file shows its name; a tap opens the picture, video or recording.
 */
public class SiteMessageAdapter extends AbsBaseAdapter<SiteMessageBean> {

    /** own message on its way (style 1) */
    private static final int STYLE_SENDING = 1;
    /** own message with no echo from the server within 20 s (style 2) */
    private static final int STYLE_FAILED = 2;

    /** case number of the conversation */
    private String ah;

    /**
     * @param messageView the input below the list, which sends what the rows show
     */
    public SiteMessageAdapter(FragmentActivity activity, int itemRes, MessageView messageView) {
        super(activity, itemRes);
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    /**
     * Stops the sending timers of the user's messages; the screen is going away.
     */
    public void destroy() {
        for (SiteMessageBean message : mDataHolders) {
            if (message.timer != null) {
                message.timer.cancel();
            }
        }
        mDataHolders.clear();
    }

    /**
     * Takes a message that came in over the socket: the echo of one of the user's own messages
     * still on its way marks that one as sent, any other message is added as a new row.
     */
    public void updateStyle(SiteMessageBean message) {
        if (message.source == 1) {
            for (SiteMessageBean own : mDataHolders) {
                if (own.messageType == 1 && own.style != 0 && TextUtils.equals(own.content, message.content)
                        && TextUtils.equals(own.fileName, message.fileName)) {
                    own.style = 0;
                    if (own.timer != null) {
                        own.timer.cancel();
                    }
                    notifyDataSetChanged();
                    return;
                }
            }
            message.messageType = 1;
        }
        addHolder(message);
    }

    @Override
    public void open(int position) {
        SiteMessageBean item = getItem(position);
        if (TextUtils.isEmpty(item.filePath)) {
            return;
        }
        String url = item.filePath.startsWith("http") || item.filePath.startsWith("/") ? item.filePath : Constants.HTTPIMAGEURL + item.filePath;
        if (FTPUtils.isPicture(item.filePath)) {
            IntentUtils.playImage(mActivity, url);
        } else if (FTPUtils.isVideo(item.filePath)) {
            PlayActivity.intentTo(mActivity, url, "");
        } else if (FTPUtils.isAudio(item.filePath)) {
            IntentUtils.playAudio(mActivity, url, item.fileName, Constants.MEDIA_TYPE_3GP);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mActivity);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = dp(8);
            row.setPadding(padding, padding, padding, padding);
            TextView header = new TextView(mActivity);
            header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            header.setTextColor(Color.parseColor("#999999"));
            row.addView(header);
            TextView bubble = new TextView(mActivity);
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            bubble.setMaxWidth(mActivity.getResources().getDisplayMetrics().widthPixels * 3 / 4);
            row.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView state = new TextView(mActivity);
            state.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            row.addView(state);
        }
        SiteMessageBean item = getItem(position);
        boolean own = item.messageType == 1;
        row.setGravity(own ? Gravity.END : Gravity.START);
        TextView header = (TextView) row.getChildAt(0);
        TextView bubble = (TextView) row.getChildAt(1);
        TextView state = (TextView) row.getChildAt(2);

        String time = item.sendTime == null ? "" : item.sendTime;
        header.setText(own ? time : (item.fromName == null ? "" : item.fromName) + "  " + time);
        String text = TextUtils.isEmpty(item.fileName) ? item.content : "[文件] " + item.fileName;
        bubble.setText(text);
        bubble.setTextColor(own ? Color.WHITE : Color.parseColor("#333333"));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(6));
        background.setColor(own ? Color.parseColor("#FF0090FF") : Color.parseColor("#EEEEEE"));
        bubble.setBackground(background);

        if (own && item.style == STYLE_SENDING) {
            state.setText("发送中…");
            state.setTextColor(Color.parseColor("#999999"));
        } else if (own && item.style == STYLE_FAILED) {
            state.setText("发送失败");
            state.setTextColor(Color.parseColor("#E53935"));
        } else {
            state.setText("");
        }
        state.setVisibility(TextUtils.isEmpty(state.getText()) ? View.GONE : View.VISIBLE);
        return row;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mActivity.getResources().getDisplayMetrics());
    }
}
