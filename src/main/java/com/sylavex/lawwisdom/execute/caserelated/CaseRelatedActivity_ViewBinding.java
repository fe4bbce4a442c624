/*
 * Looks up the five views of a CaseRelatedActivity by resource id and stores them in its fields,
 * and sets those fields to null again in unbind. The one-argument constructor searches the
 * activity window's decor view, so setContentView must run first, as onCreate does before
 * ButterKnife.bind.
 */
package com.sylavex.lawwisdom.execute.caserelated;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseRelatedActivity_ViewBinding implements Unbinder {
    private CaseRelatedActivity target;

    public CaseRelatedActivity_ViewBinding(CaseRelatedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaseRelatedActivity_ViewBinding(CaseRelatedActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        CaseRelatedActivity target = this.target;
        // Because target is set to null on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.searchView = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.searchDelete = null;
    }
}
