/*
 * Connects NewsLoginAccoutActivity's annotated fields and click methods to the views in its
 * layout, and undoes that link in unbind. The constructor finds each view by id under the source
 * view, casts it to the field's type and assigns it. Four of those views also get a
 * DebouncingOnClickListener that forwards the click to the matching activity method, and their
 * View references are kept in fields so unbind can remove the listeners. unbind clears the target
 * first, so a second call throws.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NewsLoginAccoutActivity_ViewBinding implements Unbinder {
    private NewsLoginAccoutActivity target;

    private View tvPrivacyView;
    private View tvPasswordForgetView;
    private View tvMessageLoginView;
    private View tvLoginView;

    public NewsLoginAccoutActivity_ViewBinding(NewsLoginAccoutActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public NewsLoginAccoutActivity_ViewBinding(final NewsLoginAccoutActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field, so a missing id or wrong view type fails with an
        // error that points at that field.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        // Clickable views are found first and cast second, so the same View can be both assigned
        // to the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_password_forget, "field 'tvPasswordForget' and method 'onViewClicked'");
        target.tvPasswordForget = Utils.castView(view, R.id.tv_password_forget, "field 'tvPasswordForget'", TextView.class);
        tvPasswordForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Password-forget and message-login both forward to onViewClicked(View), which
                // tells them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message_login, "field 'tvMessageLogin' and method 'onViewClicked'");
        target.tvMessageLogin = Utils.castView(view, R.id.tv_message_login, "field 'tvMessageLogin'", TextView.class);
        tvMessageLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.ivShowPassword = Utils.findRequiredViewAsType(source, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // tv_login forwards to the no-argument onViewClicked overload, not to the
                // id-switching one.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any cleanup, so a
        // repeated call hits the exception instead of clearing things twice.
        NewsLoginAccoutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topview = null;
        target.cbSelect = null;
        target.tvPrivacy = null;
        target.tvPasswordForget = null;
        target.tvMessageLogin = null;
        target.etTel = null;
        target.etPassword = null;
        target.ivShowPassword = null;
        target.tvLogin = null;

        // Removing the listeners drops the references from these views back to the activity held
        // by the anonymous listeners.
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
        tvPasswordForgetView.setOnClickListener(null);
        tvPasswordForgetView = null;
        tvMessageLoginView.setOnClickListener(null);
        tvMessageLoginView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
