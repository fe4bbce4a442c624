/*
 * Connects NewsUpdateTelActivity's bound fields and click handlers to the views in its layout. The
 * constructor looks up each view under a root view, casts it to the field's type and fails if it
 * is missing. It attaches debouncing click listeners that forward the privacy text, send-code
 * button and login text to the activity's handler methods. The target and the three clickable
 * views are kept so unbind can null the activity's fields and detach those listeners. unbind can
 * succeed only once.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NewsUpdateTelActivity_ViewBinding implements Unbinder {
    private NewsUpdateTelActivity target;

    /**
     * These three fields hold the only views given listeners; they are kept solely so unbind can
     * remove those listeners.
     */
    private View view7f0911c3;
    private View view7f0912a0;
    private View view7f090170;

    public NewsUpdateTelActivity_ViewBinding(NewsUpdateTelActivity target) {
        // Using the window's decor view as the root means any view with the id anywhere in the
        // activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public NewsUpdateTelActivity_ViewBinding(final NewsUpdateTelActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field, so a missing id or wrong view type produces an
        // error that identifies which binding failed.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        // The lookup and the cast are split here because the same view also gets a listener and
        // must be kept in view7f0912a0.
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        view7f0912a0 = view;
        // The debouncing listener forwards each accepted click to doClick, which calls straight
        // into the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyClicked();
            }
        });
        target.telTitle = Utils.findRequiredViewAsType(source, R.id.tel_title, "field 'telTitle'", TextView.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'validateCodeClicked'");
        target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", Button.class);
        view7f090170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.validateCodeClicked();
            }
        });
        target.etNewTel = Utils.findRequiredViewAsType(source, R.id.et_new_tel, "field 'etNewTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLoginClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f0911c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClicked();
            }
        });
        target.tvValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_validateCode, "field 'tvValidateCode'", EditText.class);
    }

    @Override
    public void unbind() {
        NewsUpdateTelActivity target = this.target;
        // The first call sets target to null, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.cbSelect = null;
        target.tvPrivacy = null;
        target.telTitle = null;
        target.etTel = null;
        target.btSendCode = null;
        target.etNewTel = null;
        target.tvLogin = null;
        target.tvValidateCode = null;

        // Removing the listeners stops the views from holding the anonymous listeners, each of
        // which captures the activity.
        view7f0912a0.setOnClickListener(null);
        view7f0912a0 = null;
        view7f090170.setOnClickListener(null);
        view7f090170 = null;
        view7f0911c3.setOnClickListener(null);
        view7f0911c3 = null;
    }
}
