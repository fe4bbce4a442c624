/*
 * Binds ZhuxiaoActivity's @BindView fields to views from its layout and clears them again. The
 * constructor looks up each view by id and checks its type. unbind nulls every field and can run
 * only once.
 */
package com.sylavex.lawwisdom.mvp.security;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class ZhuxiaoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; once null it marks the bindings as cleared.
     */
    private ZhuxiaoActivity target;

    public ZhuxiaoActivity_ViewBinding(ZhuxiaoActivity target) {
        // Uses the window's decor view as the root, so any id in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ZhuxiaoActivity_ViewBinding(ZhuxiaoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the text names
        // the field for the error message.
        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
        target.tvTelTitle = Utils.findRequiredViewAsType(source, R.id.tv_tel_title, "field 'tvTelTitle'", TextView.class);
        target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
        target.ivPersonalDel = Utils.findRequiredViewAsType(source, R.id.iv_personal_del, "field 'ivPersonalDel'", ImageView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.ivPasswordDel = Utils.findRequiredViewAsType(source, R.id.iv_password_del, "field 'ivPasswordDel'", ImageView.class);
        target.ivShowPassword = Utils.findRequiredViewAsType(source, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.tvZhuxiaozhengci = Utils.findRequiredViewAsType(source, R.id.tv_zhuxiaozhengci, "field 'tvZhuxiaozhengci'", TextView.class);
    }

    @Override
    public void unbind() {
        ZhuxiaoActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.topview = null;
        target.tvTelTitle = null;
        target.llTel = null;
        target.etTel = null;
        target.btSendCode = null;
        target.ivPersonalDel = null;
        target.etPassword = null;
        target.ivPasswordDel = null;
        target.ivShowPassword = null;
        target.tvLogin = null;
        target.llGz = null;
        target.checkbox = null;
        target.tvZhuxiaozhengci = null;
    }
}
