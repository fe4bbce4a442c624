package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The chosen grid workers (at most three) as cells of a grid: the name and a cross that takes the
 * worker off the list. Taking off the last one posts a {@link GridEvent} so the request screen
 * asks for a worker again.
 */
public class SelectedGriderAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GriderBean> mList;

    public SelectedGriderAdapter(Context context, List<GriderBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public GriderBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selected_grider, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.ivDelete = convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GriderBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        holder.ivDelete.setOnClickListener(v -> {
            if (position < mList.size()) {
                mList.remove(position);
                notifyDataSetChanged();
                if (mList.isEmpty()) {
                    EventBus.getDefault().post(new GridEvent(true));
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        ImageView ivDelete;
    }
}
