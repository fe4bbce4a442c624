/*
 * Lists first-level categories in classifical_child_item_layout rows, with a view holder kept in
 * each row's tag. A leaf category hides the enter arrow and does nothing when opened; any other
 * opens its next level by id through IntentUtils, passing its name twice.
 */
package com.sylavex.lawwisdom.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.db.ClassicalBeanItem;
import com.sylavex.lawwisdom.utils.IntentUtils;

/**
 * 分类导航的一级分类：点击进入该分类的下一级，分类名作为下级页面的标题
 */
public class ClassificationGuideAdapter extends AbsBaseAdapter<ClassicalBeanItem> {

    public ClassificationGuideAdapter(FragmentActivity activity, int itemLayout) {
        super(activity, itemLayout);
    }

    static class ViewHolder {
        TextView title;
        ImageView enter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params in the row's XML root are not
            // applied.
            convertView = mInflater.inflate(R.layout.classifical_child_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.enter = (ImageView) convertView.findViewById(R.id.enter);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ClassicalBeanItem item = getItem(position);
        viewHolder.title.setText(item.name);
        viewHolder.enter.setVisibility(item.leaf ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public void open(int position) {
        ClassicalBeanItem item = getItem(position);
        if (!item.leaf) {
            IntentUtils.toFaxinCategory(mActivity, item.id, item.name, item.name);
        }
    }
}
