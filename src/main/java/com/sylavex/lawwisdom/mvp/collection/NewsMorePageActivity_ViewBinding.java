/*
 * Connects the views of a NewsMorePageActivity layout to the activity's fields and routes clicks
 * on the two sort areas, rl_time and rl_read, to the activity's onViewClicked. Construction must
 * happen after the layout is set, because each lookup requires its view to exist. unbind reverses
 * the work by nulling the fields and detaching the two click listeners, and it may run only once.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewsMorePageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private NewsMorePageActivity target;

    /**
     * Kept only so unbind can remove the listener from the same view it was set on.
     */
    private View rlTimeClickView;
    private View rlReadClickView;

    public NewsMorePageActivity_ViewBinding(NewsMorePageActivity target) {
        // Searches the whole window from its decor view, so any view in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public NewsMorePageActivity_ViewBinding(final NewsMorePageActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookups throw when the id is absent or the view has the wrong
        // type, and the message names the field.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.rvnewsMore = Utils.findRequiredViewAsType(source, R.id.rv_news_more, "field 'rvnewsMore'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.tvTimeOrder = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tvTimeOrder'", TextView.class);
        target.tvReadOrder = Utils.findRequiredViewAsType(source, R.id.tv_read_order, "field 'tvReadOrder'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
        target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        rlTimeClickView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, so
        // one tap triggers a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_read, "field 'rlRead' and method 'onViewClicked'");
        target.rlRead = Utils.castView(view, R.id.rl_read, "field 'rlRead'", RelativeLayout.class);
        rlReadClickView = view;
        // Shares onViewClicked with the time area; the activity tells the two apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
        target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);

    }

    @Override
    public void unbind() {
        NewsMorePageActivity t = this.target;
        // A second unbind throws instead of failing on the nulled fields.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        t.topview = null;
        t.rvnewsMore = null;
        t.emptyView = null;
        t.searchView = null;
        t.tvTimeOrder = null;
        t.tvReadOrder = null;
        t.rlTime = null;
        t.rlRead = null;
        t.ivTime = null;
        t.ivRead = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        rlTimeClickView.setOnClickListener(null);
        rlTimeClickView = null;
        rlReadClickView.setOnClickListener(null);
        rlReadClickView = null;

    }

}
