/*
 * Wires UpdatePasswordActivity's bound fields and click handlers to the views under a root view.
 * The constructor looks up every id with the required-lookup helpers, which fail with an exception
 * naming the field when a view is missing or has another type. Each clickable view is kept in a
 * field so that unbind can remove its listener later. unbind reverses all of this and may run only
 * once.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    private UpdatePasswordActivity target;

    /**
     * Clickable views are held here only so unbind can detach their listeners.
     */
    private View view7f090668;

    private View view7f090658;

    private View view7f0906d0;

    private View view7f090ddf;

    private View view7f090810;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.mUserPwdEt = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'mUserPwdEt'", EditText.class);
        target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPwdEt'", EditText.class);
        target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPwdEt'", EditText.class);
        target.lineShowToast = Utils.findRequiredViewAsType(source, R.id.line_show_toast, "field 'lineShowToast'", LinearLayout.class);
        // One local is reused for each clickable view: it is assigned, cast into the target field,
        // stored and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_old_password, "field 'ivOldPassword' and method 'onViewClicked'");
        target.ivOldPassword = Utils.castView(view, R.id.iv_old_password, "field 'ivOldPassword'", ImageView.class);
        view7f090668 = view;
        // The three eye icons share onViewClicked(View), which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_new_password, "field 'ivNewPassword' and method 'onViewClicked'");
        target.ivNewPassword = Utils.castView(view, R.id.iv_new_password, "field 'ivNewPassword'", ImageView.class);
        view7f090658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_verify_password, "field 'ivVerifyPassword' and method 'onViewClicked'");
        target.ivVerifyPassword = Utils.castView(view, R.id.iv_verify_password, "field 'ivVerifyPassword'", ImageView.class);
        view7f0906d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'updatePassword'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        view7f090ddf = view;
        // The debouncing listener drops a click that arrives while a previous click is still being
        // handled, so a quick double tap does not submit the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updatePassword();
            }
        });
        // tvDuty has no click handler; taps on the role row go to llDuty below.
        target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_duty, "field 'llDuty' and method 'onViewClicked'");
        target.llDuty = Utils.castView(view, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
        view7f090810 = view;
        // The role row calls the no-argument onViewClicked overload, which opens the role picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Throws if the bindings were already cleared, so a second call fails. target is nulled before
     * the fields are cleared.
     */
    @Override
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.mUserPwdEt = null;
        target.mNewPwdEt = null;
        target.mConfirmPwdEt = null;
        target.lineShowToast = null;
        target.ivOldPassword = null;
        target.ivNewPassword = null;
        target.ivVerifyPassword = null;
        target.submitBtn = null;
        target.tvDuty = null;
        target.llDuty = null;

        // Listeners are removed so the views no longer hold references to the activity through the
        // anonymous click listeners.
        view7f090668.setOnClickListener(null);
        view7f090668 = null;
        view7f090658.setOnClickListener(null);
        view7f090658 = null;
        view7f0906d0.setOnClickListener(null);
        view7f0906d0 = null;
        view7f090ddf.setOnClickListener(null);
        view7f090ddf = null;
        view7f090810.setOnClickListener(null);
        view7f090810 = null;
    }
}
