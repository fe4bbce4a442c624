/*
 * Connects LawStarActivity's view fields to the views in its layout and routes taps on the time
 * and effect sort headers to onViewClicked; unbind reverses all of it. The one-argument
 * constructor looks views up in the activity window's decor view, so the content view must be set
 * first. Each required lookup throws, naming the field, if the layout lacks that id or holds a
 * view of another type.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LawStarActivity_ViewBinding implements Unbinder {
    private LawStarActivity target;

    /**
     * These keep the ll_time and ll_effect views so unbind can remove the click listeners attached
     * to them.
     */
    private View view2131298530;
    private View view2131298323;

    public LawStarActivity_ViewBinding(LawStarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LawStarActivity_ViewBinding(final LawStarActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);

        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);

        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", TextView.class);
        target.tvTimeSort = Utils.findRequiredViewAsType(source, R.id.tv_time_sort, "field 'tvTimeSort'", TextView.class);
        target.ivTimeSort = Utils.findRequiredViewAsType(source, R.id.iv_time_sort, "field 'ivTimeSort'", ImageView.class);

        // The lookup and the cast are separate here because the same view also gets a click
        // listener. The error text names both the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        view2131298530 = view;
        // The debouncing listener suppresses taps in quick succession, so one tap toggles the time
        // sort only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEffectSort = Utils.findRequiredViewAsType(source, R.id.tv_effect_sort, "field 'tvEffectSort'", TextView.class);
        target.ivEffectSort = Utils.findRequiredViewAsType(source, R.id.iv_effect_sort, "field 'ivEffectSort'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_effect, "field 'llEffect' and method 'onViewClicked'");
        target.llEffect = Utils.castView(view, R.id.ll_effect, "field 'llEffect'", LinearLayout.class);
        view2131298323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", RelativeLayout.class);

        target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LawStarActivity target = this.target;
        // unbind may run only once; a second call throws because the first has already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.searchView = null;
        target.recycle = null;
        target.emptyView = null;
        target.topTitle = null;
        target.llSearchView = null;

        target.tips = null;
        target.one = null;
        target.count = null;
        target.ivTwo = null;
        target.tvTimeSort = null;
        target.ivTimeSort = null;
        target.llTime = null;
        target.tvEffectSort = null;
        target.ivEffectSort = null;
        target.llEffect = null;

        target.nav = null;
        target.searchDelete = null;
        target.rl = null;


        // Removing the listeners means the header views no longer reach the activity through the
        // anonymous click classes.
        view2131298530.setOnClickListener(null);
        view2131298530 = null;
        view2131298323.setOnClickListener(null);
        view2131298323 = null;
    }
}
