/*
 * Connects SelectCreateConditionsActivity to its views: the constructor finds each view under a
 * root view, stores it in the activity's field, and routes taps on the next button to
 * onViewClicked. unbind undoes this exactly once, clearing the fields and the listener.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SelectCreateConditionsActivity_ViewBinding implements Unbinder {
    private SelectCreateConditionsActivity target;
    private View viewDocNext;

    public SelectCreateConditionsActivity_ViewBinding(SelectCreateConditionsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCreateConditionsActivity_ViewBinding(SelectCreateConditionsActivity target, View source) {
        this.target = target;

        // Throws if the id is not found or the view is not a TopViewLayout.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.rvDoc1 = Utils.findRequiredViewAsType(source, R.id.rv_doc1, "field 'rvDoc1'", RecyclerView.class);
        target.rvDoc2 = Utils.findRequiredViewAsType(source, R.id.rv_doc2, "field 'rvDoc2'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_doc_next, "method 'onViewClicked'");
        // Kept so that unbind can remove the listener later.
        viewDocNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectCreateConditionsActivity target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.rvDoc1 = null;
        target.rvDoc2 = null;

        viewDocNext.setOnClickListener(null);
        viewDocNext = null;
    }
}
