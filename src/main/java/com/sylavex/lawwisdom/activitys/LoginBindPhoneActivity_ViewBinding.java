/*
 * Wires a LoginBindPhoneActivity to its layout by looking up each required view under the given
 * root, casting it and storing it in the activity's fields. The three clickable views get
 * debounced listeners that all forward to the activity's single onViewClicked, passing the tapped
 * view. Those views are also kept in this object's own fields so unbind can detach their listeners
 * later. unbind may be called once: it nulls the activity's view fields and listeners, and a
 * second call is refused.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards is what marks the bindings as cleared.
     */
    private LoginBindPhoneActivity target;

    /**
     * One field per view that has a click handler, kept only so unbind can remove its listener.
     */
    private View view7f0905f2;
    private View view7f09131e;
    private View view7f0912fc;

    public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the layout or the view has
        // another type; the quoted text only names the field in that error.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
        // The description names both a field and a method because this one view serves as both, so
        // it is found once and reused for the cast and the listener.
        view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onViewClicked'");
        target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
        view7f0905f2 = view;
        // The debouncing listener suppresses rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three listeners call the same method with the clicked view, so the activity
                // has to tell them apart by that view.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view7f09131e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f0912fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.cbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cbRememberPwd'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginBindPhoneActivity target = this.target;
        // A second call throws instead of passing silently, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared so the activity stops holding references to views after unbinding.
        target.topview = null;
        target.etVerCode = null;
        target.ivClearCode = null;
        target.tvSendCode = null;
        target.tvSave = null;
        target.etPhone = null;
        target.etName = null;
        target.cbRememberPwd = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target.
        view7f0905f2.setOnClickListener(null);
        view7f0905f2 = null;
        view7f09131e.setOnClickListener(null);
        view7f09131e = null;
        view7f0912fc.setOnClickListener(null);
        view7f0912fc = null;
    }
}
