/*
 * Binds each chat from a MessageNewBean page to one row. Inflated rows keep their text views in a
 * ViewHolder, so views recycled by the list skip the findViewById lookups. The caller owns the
 * list.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of the chats with unread messages: sender and court, the last message, its time and the
 * unread count (hidden at 0, "99+" above 99).
 */
public class MessageListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<MessageNewBean.DataBean.ListBean> mList;

    public MessageListAdapter(Context context, List<MessageNewBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MessageNewBean.DataBean.ListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its views are cached in the tag. A recycled row reuses the
        // cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_list, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvCourt = convertView.findViewById(R.id.tv_court);
            holder.tvContent = convertView.findViewById(R.id.tv_content);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvUnread = convertView.findViewById(R.id.tv_unread);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on every call, because a recycled row still shows the previous chat's
        // text until it is overwritten.
        MessageNewBean.DataBean.ListBean bean = mList.get(position);
        holder.tvName.setText(bean.getFromName());
        // A null court, content or time becomes an empty string, so it clears the stale text from
        // the recycled row.
        holder.tvCourt.setText(bean.getCourtName() == null ? "" : bean.getCourtName());
        holder.tvContent.setText(bean.getContent() == null ? "" : bean.getContent());
        holder.tvTime.setText(bean.getSendTime() == null ? "" : bean.getSendTime());
        int n = bean.getUnReadCount();
        // A count of 0 hides the badge. Text is still set below, so a later nonzero count shows
        // correctly.
        holder.tvUnread.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped: 5 shows "5" and 150 shows "99+".
        holder.tvUnread.setText(n > 99 ? "99+" : String.valueOf(n));
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvCourt;
        TextView tvContent;
        TextView tvTime;
        TextView tvUnread;
    }
}
