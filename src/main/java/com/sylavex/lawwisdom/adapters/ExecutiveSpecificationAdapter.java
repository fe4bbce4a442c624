/*
 * Adapter for one level of an executive specification tree, where each row shows a name. open
 * drills down by starting ExecutiveSpecificationActivity for non-leaf items and
 * ExecutiveSpecificationDetailActivity for leaves. A non-leaf item that also has a real itemid
 * gets an enter icon that jumps straight to its detail.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.ExecutiveSpecificationActivity;
import com.sylavex.lawwisdom.activitys.ExecutiveSpecificationDetailActivity;
import com.sylavex.lawwisdom.beans.TheExecutiveSpecification;

public class ExecutiveSpecificationAdapter extends AbsBaseAdapter<TheExecutiveSpecification.DataBean> {

    boolean isRoot;

    public ExecutiveSpecificationAdapter(FragmentActivity activity, int itemLayout) {
        super(activity, itemLayout);

    }

    class ViewHolder {
        TextView title;
        ImageView enter;

        void update(final TheExecutiveSpecification.DataBean item) {
            title.setText(item.getTname());
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.classifical_child_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.enter = (ImageView) convertView.findViewById(R.id.enter);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.update(getItem(position));
        // The enter icon appears only when itemid is non-null, not '0', and the item is not a
        // leaf; for example, itemid '12' on a branch shows it and itemid '0' hides it.
        if (getItem(position).getItemid() !=null && !getItem(position).getItemid().equals("0") && !getItem(position).isIsLeaf()) {
            viewHolder.enter.setVisibility(View.VISIBLE);
            // A fresh listener is set on every bind so a recycled row opens the item at its
            // current position.
            viewHolder.enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ExecutiveSpecificationDetailActivity.class);
                    intent.putExtra("ntype", getItem(position).getNtype());
                    intent.putExtra("itemid", getItem(position).getItemid());
                    intent.putExtra("name", getItem(position).getTname());
                    intent.putExtra("id", getItem(position).getTid());
                    mActivity.startActivity(intent);
                }
            });
        } else {
            // Hiding the icon makes any listener left from an earlier binding unreachable.
            viewHolder.enter.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void open(int position) {
        TheExecutiveSpecification.DataBean data = getItem(position);
        // Branch rows pass id, ntype and name to load the next level; no itemid is sent.
        if (!data.isIsLeaf()) {
            Intent intent = new Intent(mActivity, ExecutiveSpecificationActivity.class);
            intent.putExtra("id", data.getTid());
            intent.putExtra("ntype", data.getNtype());
            intent.putExtra("name", data.getTname());
            mActivity.startActivity(intent);
        } else {
            // Leaf rows send the same four extras as the enter icon, so both paths open the detail
            // screen the same way.
            Intent intent = new Intent(mActivity, ExecutiveSpecificationDetailActivity.class);
            intent.putExtra("ntype", data.getNtype());
            intent.putExtra("itemid", data.getItemid());
            intent.putExtra("name", data.getTname());
            intent.putExtra("id", data.getTid());
            mActivity.startActivity(intent);
        }
    }
}
