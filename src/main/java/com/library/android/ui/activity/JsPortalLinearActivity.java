/*
 * Portal home activity on the standard layout with a local navigation bar. Its title bar matches
 * the portal frame variant: GONE for both flags, a home button in the back image view, and a
 * more-icon settings button with its click. It skips the transparency step, so the bar keeps its
 * own background.
 */
package com.library.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.library.android.ui.R;
import com.library.android.ui.activity.basic.JsPortalActivity;
import com.library.android.widget.engine.XWebView;

/**
 * 主页 本地导航不带框架的activity
 */
public class JsPortalLinearActivity extends JsPortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_weview_activity);
        setXEngine((XWebView) super.findViewById(R.id.webview));
    }

    @Override
    public void afterView() {
        super.afterView();
        customTitleBar();
    }

    /*
     * 自定义标题栏,包括库这边的配置
     */
    private void customTitleBar() {
        super.initNavigationBar();
        setWidgetActionBar(View.GONE, View.GONE, title);
        // 左侧显示首页按钮

        ImageView homeIV = (ImageView) getWidgetActionBarView().getView().findViewById(R.id.customBackCustomIV);
        // Same home button setup as the portal frame variant: the back image view gets the home
        // icon and the home click.
        homeIV.setImageResource(R.drawable.ui_nav_home);
        homeIV.setVisibility(View.VISIBLE);
        getWidgetActionBarView().setCustomHomeClick();
        // 设置首页的右侧按钮显示
        getWidgetActionBarView().setCustomSetting(true);
        // The more icon marks the settings button that was just enabled. Its click is bound in the
        // next step.
        getWidgetActionBarView().setCustomSettingBG(R.drawable.ui_nav_more);
        // 设置右侧按钮点击
        getWidgetActionBarView().setCustomSettingClick();
    }

}
