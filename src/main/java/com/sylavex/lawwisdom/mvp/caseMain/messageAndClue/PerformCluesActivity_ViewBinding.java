/*
 * Connects PerformCluesActivity's layout to its fields and click handler. The constructor looks up
 * list, empty_view, case_name and topview by id and fails if any is missing or of the wrong type.
 * It routes clicks on imageView to onViewClicked through a debouncing listener. unbind clears
 * those fields and the listener, and works only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class PerformCluesActivity_ViewBinding implements Unbinder {
    private PerformCluesActivity target;

    private View view2131297555;

    public PerformCluesActivity_ViewBinding(PerformCluesActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public PerformCluesActivity_ViewBinding(final PerformCluesActivity target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
        target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        // imageView is not stored on the activity; it is looked up only to receive the click
        // handler.
        view2131297555 = Utils.findRequiredView(source, R.id.imageView, "method 'onViewClicked'");
        view2131297555.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PerformCluesActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.empty_view = null;
        target.case_name = null;
        target.topview = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // back into the activity.
        view2131297555.setOnClickListener(null);
        view2131297555 = null;
    }
}
