/*
 * Backs an adapter-view widget with FilterTypeBean entries, each rendered as its value in
 * item_point. getView reuses recycled rows through a holder stored in the view's tag.
 */
package net.melvono.yq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.FilterTypeBean;

public class DlgAdapter2 extends BaseAdapter {

    /**
     * The caller's list reference is kept as is, so the caller, setData and getData all work on
     * one instance.
     */
    private List<FilterTypeBean> datas;
    private Context context;
    private LayoutInflater inflater;

    public DlgAdapter2(List<FilterTypeBean> data, Context context) {
        this.datas = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Empties and refills the existing list instead of swapping references, so anyone holding
     * getData's result sees the new entries. It then tells the view to redraw.
     */
    public void setData(List<FilterTypeBean> data) {
        this.datas.clear();
        this.datas.addAll(data);
        notifyDataSetChanged();
    }

    public List<FilterTypeBean> getData() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh;
        // Inflates item_point only when no recycled view is offered; otherwise the holder saved in
        // the tag avoids another findViewById.
        if (convertView == null) {
            vh = new VH();
            convertView = inflater.inflate(R.layout.item_point, null);
            vh.tv = convertView.findViewById(R.id.tv_point_name);
            convertView.setTag(vh);
        } else {
            vh = (VH) convertView.getTag();
        }
        vh.tv.setText(datas.get(position).getValue());
        return convertView;
    }

    class VH {
        TextView tv;
    }
}
