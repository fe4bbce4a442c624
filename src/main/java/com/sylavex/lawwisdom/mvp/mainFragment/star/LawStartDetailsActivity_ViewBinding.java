/*
 * Sets the activity's topView and wvLawStart fields from the layout, using the window's decor view
 * when no source view is given. unbind clears both fields, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.star;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LawStartDetailsActivity_ViewBinding implements Unbinder {
    private LawStartDetailsActivity target;

    public LawStartDetailsActivity_ViewBinding(LawStartDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LawStartDetailsActivity_ViewBinding(LawStartDetailsActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        target.wvLawStart = Utils.findRequiredViewAsType(source, R.id.wv_law_start, "field 'wvLawStart'", WebView.class);
    }

    @Override
    public void unbind() {
        LawStartDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.wvLawStart = null;
    }
}
