/*
 * Portal home activity on the offscreen layout. After the view is ready, it sets up the navigation
 * bar with GONE for both flags. It then turns the back image view into a home button with the home
 * icon and the home click. It shows a right-hand settings button with the more icon and the
 * settings click. Finally it makes the bar root transparent, so the bar has no background of its
 * own over the web view.
 */
package com.library.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.library.android.ui.R;
import com.library.android.ui.activity.basic.JsPortalActivity;
import com.library.android.widget.engine.XWebView;

/**
 * 主页 带框架的起始activity
 */
public class JsPortalFrameActivity extends JsPortalActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_offscreen);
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
        // Unlike the non-portal activities, both flags are GONE.
        setWidgetActionBar(View.GONE, View.GONE, title);
        // 左侧显示首页按钮

        ImageView homeIV = (ImageView) getWidgetActionBarView().getView().findViewById(R.id.customBackCustomIV);
        // The back image view is repurposed. It gets the home icon, is made visible, and has the
        // custom home click bound to it.
        homeIV.setImageResource(R.drawable.ui_nav_home);
        homeIV.setVisibility(View.VISIBLE);
        getWidgetActionBarView().setCustomHomeClick();
        // 设置首页的右侧按钮显示
        getWidgetActionBarView().setCustomSetting(true);
        getWidgetActionBarView().setCustomSettingBG(R.drawable.ui_nav_more);
        // 设置右侧按钮点击
        getWidgetActionBarView().setCustomSettingClick();
        // 设置透明
        getWidgetActionBarView().getView()
                                .findViewById(R.id.customRootFL)
                                .setBackgroundColor(Color.TRANSPARENT);
    }

}
