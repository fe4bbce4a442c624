/*
 * A ListView adapter over the list passed in, kept by reference and not copied. getView inflates
 * item_grider only when no row is recycled, keeps its three TextViews in a ViewHolder tag, and
 * fills them from the bean at the position. The caller must call notifyDataSetChanged after
 * changing the list.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;

import java.util.List;

/**
 * Rows of the grid-worker search: name, phone, and the grid or address.
 */
public class SeacherGriderAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GriderBean> mList;

    public SeacherGriderAdapter(Context context, List<GriderBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a row.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public GriderBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow a worker when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grider, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvPhone = convertView.findViewById(R.id.tv_phone);
            holder.tvAddress = convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GriderBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPhone.setText(bean.getMobile());
        // The address wins when non-empty, else the grid name: empty address and grid name A shows
        // A, and both null ends as empty text on the next line.
        String where = !TextUtils.isEmpty(bean.getAddress()) ? bean.getAddress() : bean.getGridName();
        holder.tvAddress.setText(where == null ? "" : where);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
    }
}
