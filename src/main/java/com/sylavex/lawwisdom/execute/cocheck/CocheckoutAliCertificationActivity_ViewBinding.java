/*
 * Connects the activity's topview, tvNextOk and ivOk fields to the views with matching ids and
 * routes taps on iv_ok to onViewClicked through a debouncing listener. unbind clears those fields
 * and removes the listener.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CocheckoutAliCertificationActivity_ViewBinding implements Unbinder {
    private CocheckoutAliCertificationActivity target;

    /**
     * Keeps the iv_ok view so unbind can detach its click listener after the target's fields are
     * cleared.
     */
    private View view7f090667;

    @UiThread
    public CocheckoutAliCertificationActivity_ViewBinding(CocheckoutAliCertificationActivity target) {
        // Without an explicit source, views are looked up from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CocheckoutAliCertificationActivity_ViewBinding(final CocheckoutAliCertificationActivity target, View source) {
        this.target = target;

        View view;
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.tvNextOk = Utils.findRequiredViewAsType(source, R.id.tv_next_ok, "field 'tvNextOk'", TextView.class);
        // Throws if iv_ok is absent; the description string names both the field and the click
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onViewClicked'");
        target.ivOk = Utils.castView(view, R.id.iv_ok, "field 'ivOk'", TextView.class);
        view7f090667 = view;
        // The debouncing listener ignores extra taps in quick succession, so one tap cannot start
        // two captures.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CocheckoutAliCertificationActivity target = this.target;
        // A second call to unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.tvNextOk = null;
        target.ivOk = null;

        view7f090667.setOnClickListener(null);
        view7f090667 = null;
    }
}
