/*
 * Adapter for one level of a classical category tree, where each row shows an item name and an
 * enter icon. Tapping a non-leaf row opens the next category level through IntentUtils and carries
 * this level's title along; tapping the enter icon only shows a not-yet-open notice.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.WebViewActivity;
import com.sylavex.lawwisdom.db.AccessToken;
import com.sylavex.lawwisdom.db.ClassicalBeanItem;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;

public class ClassicalChildAdapter extends AbsBaseAdapter<ClassicalBeanItem> {

    /**
     * Title of the parent level, passed unchanged to each sub-category opened from here.
     */
    String title;

    public ClassicalChildAdapter(FragmentActivity activity, int itemLayout,String title){
        super(activity, itemLayout);
        this.title = title;
        // Read once from the global user info when the adapter is built.
        username = ContextApplicationLike.getExecueUserInfo().getUser_info().getName();
    }

    class ViewHolder{
        TextView title;
        ImageView enter;

        /**
         * Binds the name and replaces any listener left on a recycled row's enter icon with one
         * for this item.
         */
        void update(final ClassicalBeanItem item){
            title.setText(item.name);
            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =  new Intent(mActivity,
                            WebViewActivity.class);
                    intent.putExtra("title",item.name);

                    new AccessToken();
                    NetWorkUtils.getLocalIpAddress(mActivity);
                    String token = Constants.TOKEN;

                    intent.putExtra("url","http://jqm.faxin.cn/m/v3/web/keyword/KeyWordContentMore.aspx?type=keyword_baseinfo&isapp=1&hasbook=0&gid="+ item.id + "&token=" + Constants.TOKEN);
                    // the page is not opened yet; only a notice is shown
                    CustomToast.showToast("暂未开放");
                }
            });
        }
    }

    String username;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflates and caches the views only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.classifical_child_item_layout,null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.enter = (ImageView) convertView.findViewById(R.id.enter);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.update(getItem(position));
        return convertView;
    }

    @Override
    public void open(int position) {
        // Leaf rows have no row action; other rows navigate by the item's id and name.
        ClassicalBeanItem cbi = getItem(position);
        if (!cbi.leaf){
            IntentUtils.toFaxinCategory(mActivity,cbi.id,cbi.name,title);
        }
    }
}
