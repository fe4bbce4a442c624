/*
 * Shows recent conversations as rows with a title and an avatar chosen by session type. Each
 * RecentContact's contact id and session type are passed to UserInfoHelper.getUserTitleName for
 * the title. Team sessions get the group icon and every other type gets the user icon. The list is
 * held by reference, getItem returns the RecentContact, and ids are positions.
 */
package com.netease.nim.uikit.forward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.exebusiness.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.sylavex.lawwisdom.R;

import java.util.List;

public class ForwardMsgAdapter extends BaseAdapter {
    private List<RecentContact> mConvList;
    private Context mContext;

    public ForwardMsgAdapter(Context context,
                             List<RecentContact> list) {
        this.mContext = context;
        this.mConvList = list;
    }

    @Override
    public int getCount() {
        return mConvList.size();
    }

    @Override
    public Object getItem(int position) {
        return mConvList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout_ attributes on item_contact's root are
            // not applied.
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_contact, null);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.avatar = (ImageView) view.findViewById(R.id.head_icon_iv);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        RecentContact recentContact = mConvList.get(position);
        // The title is looked up again on every bind, so each redraw uses the latest name the
        // helper returns.
        viewHolder.name.setText(UserInfoHelper.getUserTitleName(recentContact.getContactId(),recentContact.getSessionType()));
        // Only SessionTypeEnum.Team counts as a group; every other session type falls through to
        // the single-user icon.
        if(recentContact.getSessionType() == SessionTypeEnum.Team){
            viewHolder.avatar.setImageResource(R.drawable.group);
        }else {
            viewHolder.avatar.setImageResource(R.drawable.incon_user);
        }
        return view;
    }

    private static class ViewHolder {
        public TextView name;
        public ImageView avatar;
    }
}
