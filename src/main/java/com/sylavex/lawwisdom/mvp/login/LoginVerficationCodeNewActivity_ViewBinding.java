/*
 * Wires LoginVerficationCodeNewActivity to its layout. The constructor looks up 27 views by id and
 * stores them in the activity's fields. It also attaches debounced click listeners to seven of
 * them, each forwarding to an activity method. The views with listeners are kept in private fields
 * so unbind can remove those listeners. unbind nulls every bound field on the activity and throws
 * if called a second time.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

/**
 * 登陆页面
 */
public class LoginVerficationCodeNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks that unbinding has already happened.
     */
    private LoginVerficationCodeNewActivity target;

    /**
     * These seven hold the clickable views (imageView3, ivShowPassword, tvSendCode, tvVideo,
     * cbForgetPwd, tvPhone and tvLoginAccount), so their listeners can be detached in unbind after
     * the activity fields are nulled.
     */
    private View view7f090515;
    private View view7f090697;
    private View view7f09131e;
    private View view7f091416;
    private View view7f0901e9;
    private View view7f09127d;
    private View view7f0911c4;

    /**
     * For an activity, lookups start from its window's decor view, so any view in the content
     * layout can be found.
     */
    public LoginVerficationCodeNewActivity_ViewBinding(LoginVerficationCodeNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: ButterKnife's Utils throws an IllegalStateException naming
     * the field when an id is missing from source, and castView or findRequiredViewAsType throws
     * when the view has a different class.
     */
    public LoginVerficationCodeNewActivity_ViewBinding(final LoginVerficationCodeNewActivity target, View source) {
        this.target = target;

        View view;
        // For views that also get a click handler, findRequiredView returns the plain View first,
        // so it can be cast into the field and also kept for later listener removal.
        view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'alterIP'");
        target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
        view7f090515 = view;
        // DebouncingOnClickListener ignores clicks that come before the re-enable posted by the
        // first click has run, so a quick double tap calls alterIP once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.alterIP();
            }
        });
        // Views with no handler are looked up and cast in a single call.
        target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        target.getFayuan = Utils.findRequiredViewAsType(source, R.id.get_fayuan, "field 'getFayuan'", TextView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
        target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        view7f090697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPassword();
            }
        });
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", TextView.class);
        target.loginBtn1 = Utils.findRequiredViewAsType(source, R.id.login_btn1, "field 'loginBtn1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'video'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
        view7f091416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.video();
            }
        });
        target.tvDevices = Utils.findRequiredViewAsType(source, R.id.tv_devices, "field 'tvDevices'", TextView.class);
        // cbForgetPwd is bound as a TextView, so the activity field must accept a TextView; its
        // click goes to onForgetPwdClicked.
        view = Utils.findRequiredView(source, R.id.cb_forget_pwd, "field 'cbForgetPwd' and method 'onForgetPwdClicked'");
        target.cbForgetPwd = Utils.castView(view, R.id.cb_forget_pwd, "field 'cbForgetPwd'", TextView.class);
        view7f0901e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgetPwdClicked();
            }
        });
        target.llForget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'llForget'", LinearLayout.class);
        target.cbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cbRememberPwd'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onCallPhone'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view7f09127d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallPhone();
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.rlRead = Utils.findRequiredViewAsType(source, R.id.rl_read, "field 'rlRead'", RelativeLayout.class);
        // rlTel is bound to the view with id ll_tel and cast to RelativeLayout; the cast check
        // fails at bind time if the layout uses another class there.
        target.rlTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'rlTel'", RelativeLayout.class);
        // viewUserName and viewPassword are kept as plain View, so no cast check applies to them.
        target.viewUserName = Utils.findRequiredView(source, R.id.view_user_name, "field 'viewUserName'");
        target.viewPassword = Utils.findRequiredView(source, R.id.view_password, "field 'viewPassword'");
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        target.loginLinearLayout = Utils.findRequiredViewAsType(source, R.id.login_linear_layout, "field 'loginLinearLayout'", RelativeLayout.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", EditText.class);
        // The send-code view's click goes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view7f09131e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_account, "field 'tvLoginAccount' and method 'onLoginAccout'");
        target.tvLoginAccount = Utils.castView(view, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
        view7f0911c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginAccout();
            }
        });
        target.llRemeber = Utils.findRequiredViewAsType(source, R.id.ll_remeber, "field 'llRemeber'", LinearLayout.class);
        target.llLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before clearing, so a second unbind call
        // sees null and throws instead of clearing twice.
        LoginVerficationCodeNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the 27 fields set in the constructor is reset to null, so the activity holds no
        // view references after unbinding.
        target.imageView3 = null;
        target.ivAccount = null;
        target.ivTag = null;
        target.getFayuan = null;
        target.ivTitle = null;
        target.ivShowPassword = null;
        target.loginBtn = null;
        target.loginBtn1 = null;
        target.tvVideo = null;
        target.tvDevices = null;
        target.cbForgetPwd = null;
        target.llForget = null;
        target.cbRememberPwd = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.rlVideo = null;
        target.rlRead = null;
        target.rlTel = null;
        target.viewUserName = null;
        target.viewPassword = null;
        target.tvPhoneTitle = null;
        target.loginLinearLayout = null;
        target.tvCode = null;
        target.tvSendCode = null;
        target.tvLoginAccount = null;
        target.llRemeber = null;
        target.llLoginCode = null;

        // Listeners are removed through the stored views rather than the activity fields, which
        // are already null at this point.
        view7f090515.setOnClickListener(null);
        view7f090515 = null;
        view7f090697.setOnClickListener(null);
        view7f090697 = null;
        view7f091416.setOnClickListener(null);
        view7f091416 = null;
        view7f0901e9.setOnClickListener(null);
        view7f0901e9 = null;
        view7f09127d.setOnClickListener(null);
        view7f09127d = null;
        view7f09131e.setOnClickListener(null);
        view7f09131e = null;
        view7f0911c4.setOnClickListener(null);
        view7f0911c4 = null;
    }
}
