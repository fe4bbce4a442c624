/*
 * Base activity that inflates the subclass's layout, restores the stored login data, builds a
 * loading dialog and then hands control to initView. Subclasses supply getLayoutId and initView.
 * By the time initView runs, mContext and loadingDialog are set, and so is mBean when login data
 * is stored.
 */
package net.melvono.yq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import net.melvono.yq.bean.LoginBean;
import net.melvono.yq.ui.views.LoadingDialog;
import net.melvono.yq.utils.SpUtil;

public abstract class BaseActivity extends RxAppCompatActivity {
    protected final RxPermissions rxPermissions = new RxPermissions(this);
    protected Context mContext;
    protected LoadingDialog loadingDialog;
    protected LoginBean.DataBean mBean;

    abstract protected void initView(Bundle savedInstanceState);

    abstract protected int getLayoutId();

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        String loginInfo = SpUtil.getInstance(this).get("loginInfo", "");
        // The stored login JSON is parsed only when it is non-empty and mBean is still null. An
        // empty string leaves mBean null, and a bean that is already set is kept.
        if (loginInfo.length() != 0 && mBean == null) {
            mBean = new Gson().fromJson(loginInfo, LoginBean.DataBean.class);
        }

        loadingDialog = new LoadingDialog(this).setLoadingText("拼命加载中...");
        mContext = this;
        initView(savedInstanceState);
    }

    protected View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_no_data, null);
    }
}
