/*
 * Connects UserAndTypeActivity to its views in the same way: each required view is found under the
 * root and stored in the activity's field. The next button both fills tvDocNext and calls
 * onViewClicked when tapped. unbind clears all nine fields and the listener, and any later call
 * throws.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class UserAndTypeActivity_ViewBinding implements Unbinder {
    private UserAndTypeActivity target;
    private View viewDocNext;

    public UserAndTypeActivity_ViewBinding(UserAndTypeActivity target) {
        // Uses the decor view as the root, so the activity's layout must be inflated before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public UserAndTypeActivity_ViewBinding(UserAndTypeActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.rvDocName1 = Utils.findRequiredViewAsType(source, R.id.rv_doc_name1, "field 'rvDocName1'", RecyclerView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.llBzxr = Utils.findRequiredViewAsType(source, R.id.ll_bzxr, "field 'llBzxr'", LinearLayout.class);
        target.tvDocTitleName = Utils.findRequiredViewAsType(source, R.id.tv_doc_title_name, "field 'tvDocTitleName'", TextView.class);
        target.llSqr = Utils.findRequiredViewAsType(source, R.id.ll_sqr, "field 'llSqr'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // so that an error for a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.tv_doc_next, "field 'tvDocNext' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before assigning it.
        target.tvDocNext = Utils.castView(view, R.id.tv_doc_next, "field 'tvDocNext'", TextView.class);
        viewDocNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Debounced, so rapid repeat taps on the button are ignored.
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvCslxName = Utils.findRequiredViewAsType(source, R.id.tv_cslx_name, "field 'tvCslxName'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        UserAndTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the null check above rejects any later call.
        this.target = null;

        target.topview = null;
        target.rvDocName1 = null;
        target.rvType = null;
        target.llBzxr = null;
        target.tvDocTitleName = null;
        target.llSqr = null;
        target.tvDocNext = null;
        target.tvCslxName = null;
        target.emptyView = null;

        // viewDocNext is the same view as tvDocNext; it is kept separately because that field has
        // already been set to null.
        viewDocNext.setOnClickListener(null);
        viewDocNext = null;
    }
}
