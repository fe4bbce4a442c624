/*
 * Connects SelectAttentionCourtActivity's thirteen bound fields and five click targets to its
 * layout. The constructor resolves each required view under the root, casts it, and sets
 * debouncing listeners. iv_parent_Node and tv_parent_Name both call the no-argument onViewClicked,
 * cancel calls onViewClicked with the clicked view, tv_online calls check, and tv_search calls
 * search. tv_search has no field and is kept only for its listener. unbind nulls all thirteen
 * fields and detaches all five listeners, and may be called only once.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class SelectAttentionCourtActivity_ViewBinding implements Unbinder {
    private SelectAttentionCourtActivity target;

    /**
     * These five fields hold one entry per view that received a listener. They exist only so
     * unbind can clear those listeners.
     */
    private View view7f09066a;
    private View view7f0901cc;
    private View view7f09125f;
    private View view7f091309;
    private View view7f09124c;

    public SelectAttentionCourtActivity_ViewBinding(SelectAttentionCourtActivity target) {
        // Passes the window's decor view as the search root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    public SelectAttentionCourtActivity_ViewBinding(final SelectAttentionCourtActivity target,
                                                    View source) {
        this.target = target;

        View view;
        // The topview field receives the view with id iv_back, typed as ImageView.
        target.topview = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'topview'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_parent_Node, "field 'ivParentNode' and method 'onViewClicked'");
        target.ivParentNode = Utils.castView(view, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
        view7f09066a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // This listener calls the same no-argument handler as iv_parent_Node, so tapping the
        // parent icon or the parent name triggers the same action.
        view = Utils.findRequiredView(source, R.id.tv_parent_Name, "field 'tvParentName' and method 'onViewClicked'");
        target.tvParentName = Utils.castView(view, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
        view7f09125f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'check'");
        // tvOnline is cast to ImageView, so the layout view with this id must be an ImageView or
        // the cast fails.
        target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", ImageView.class);
        view7f09124c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.check();
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", RelativeLayout.class);
        target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
        target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view7f0901cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other onViewClicked bindings, this one passes the clicked view p0,
                // selecting the handler overload that takes a View.
                target.onViewClicked(p0);
            }
        });
        // commitSelsetContacts and llBottomContacts are bound as plain fields with no listener set
        // here.
        target.commitSelsetContacts = Utils.findRequiredViewAsType(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
        target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
        // The error text mentions only the method because this view has no field; view7f091309 is
        // its sole reference.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
        view7f091309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    public void unbind() {
        SelectAttentionCourtActivity target = this.target;
        // A null target means unbind already ran once; repeating it throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.searchView = null;
        target.rvSearch = null;
        target.emptyView = null;
        target.ivParentNode = null;
        target.tvParentName = null;
        target.tvOnline = null;
        target.llParent = null;
        target.rvAddExpert = null;
        target.sl = null;
        target.cancel = null;
        target.commitSelsetContacts = null;
        target.llBottomContacts = null;

        // Each listener is detached before its reference is dropped, so these views no longer
        // reach the activity through the listener closures.
        view7f09066a.setOnClickListener(null);
        view7f09066a = null;
        view7f09125f.setOnClickListener(null);
        view7f09125f = null;
        view7f09124c.setOnClickListener(null);
        view7f09124c = null;
        view7f0901cc.setOnClickListener(null);
        view7f0901cc = null;
        view7f091309.setOnClickListener(null);
        view7f091309 = null;
    }
}
