/*
 * Base activity that hosts a page in an XWebView and wires native bridges into it. onCreate reads
 * the extras. The subclass must hand its engine to setXEngine before onPostCreate, where afterView
 * sets up the engine, creates every registered bridge and loads the URL. Bridges are kept by name
 * so that activity results and the host-bridge lookup can reach them. The inner title bar forwards
 * its buttons to back navigation, finish or page callbacks.
 */
package com.library.android.ui.activity.basic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.android.ui.BuildConfig;
import com.library.android.ui.R;
import com.library.android.ui.browser.basic.JsCallBack;
import com.library.android.ui.browser.chrome.XWebChromeClient;
import com.library.android.ui.browser.webview.XWebViewClient;
import com.library.android.ui.container.basic.JsContainer;
import com.library.android.widget.activity.basic.XActivity;
import com.library.android.widget.bridge.basic.XBridge;
import com.library.android.widget.container.basic.XContainer;
import com.library.android.widget.engine.XWebView;
import com.library.android.widget.outlet.OutletCenter;
import com.library.android.widget.utils.log.WidgetLogger;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 网页容器页面：子类在onCreate中设置布局并setXEngine，布局就绪后afterView设置浏览器、
 * 注册各库登记的JS桥接，并加载路由传入的地址（extra "url"，标题 extra "title"）。
 */
public abstract class JsActivity extends XActivity implements JsContainer {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    protected String url;
    protected String title;
    /**
     * Supplies the scripts that run for the title bar's back and settings buttons.
     */
    protected JsCallBack jsCallBack = new JsCallBack();
    /** 已注册的桥接对象，按名称 */
    protected Map<String, XBridge> bridges = new HashMap<String, XBridge>();

    private XWebView xEngine;
    private WidgetActionBarView widgetActionBarView;
    /**
     * Last URL reported through setFailingUrl; this class only stores and returns it.
     */
    private String failingUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be null; a blank url means afterView loads nothing.
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate, so the engine must already be set by then.
        afterView();
    }

    public void afterView() {
        WebSettings settings = xEngine.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        xEngine.setWebViewClient(new XWebViewClient(this));
        xEngine.setWebChromeClient(new XWebChromeClient(this));
        // Bridges are added before loadUrl because a WebView exposes added JavaScript objects only
        // to pages loaded afterwards.
        initBridges();
        // XWebViewClient's start script hands the page the host bridge as window.happ.agent
        if (bridges.containsKey(BuildConfig.JS_CALL_JAVA)) {
            // The host bridge gets a second name, HappAndroid, so the page can reach the same
            // object under both names.
            addComponentBridge(bridges.get(BuildConfig.JS_CALL_JAVA), "HappAndroid");
        }
        if (StringUtils.isNotBlank(url)) {
            loadUrl(url);
        }
    }

    private void initBridges() {
        for (Map.Entry<String, Class> entry : OutletCenter.getJsBridges().entrySet()) {
            try {
                // Each registered class needs a public constructor that takes an XContainer. A
                // class that fails is logged and skipped, and the rest still register.
                XBridge bridge = (XBridge) entry.getValue().getConstructor(XContainer.class).newInstance(this);
                bridges.put(entry.getKey(), bridge);
                addComponentBridge(bridge, entry.getKey());
            } catch (Exception e) {
                WidgetLogger.e(TAG, e);
            }
        }
    }

    public void loadUrl(String url) {
        xEngine.loadUrl(url);
    }

    public abstract void forceUpdate(String version);

    /**
     * 标题栏的返回（首页）按钮
     */
    public void customBackClick() {
        // Runs the page's back callback instead of navigating natively; this is used once
        // setCustomHomeClick has rebound the back icon.
        xEngine.execJavascript(true, jsCallBack.getJsCallbackBackClick(), null);
    }

    /**
     * 标题栏的设置按钮
     */
    public void customSettingsClick() {
        xEngine.execJavascript(true, jsCallBack.getJsCallbackSettingClick(), null);
    }

    @Override
    public void onBackPressed() {
        // Page history comes first; the activity closes only when the web view cannot go back.
        if (xEngine != null && xEngine.canGoBack()) {
            xEngine.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bridges are offered the result in HashMap order, which is unspecified; the first bridge
        // to return true stops the loop.
        for (XBridge bridge : bridges.values()) {
            if (bridge.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
    }

    public void initNavigationBar() {
        // Must run after the layout containing customRootFL is set, and before setWidgetActionBar
        // or getWidgetActionBarView is used.
        widgetActionBarView = new WidgetActionBarView(findViewById(R.id.customRootFL));
    }

    /**
     * @param settingVisibility 右侧设置按钮
     * @param backVisibility    左侧返回按钮
     * @param title             标题，为空时显示网页标题
     */
    public void setWidgetActionBar(int settingVisibility, int backVisibility, String title) {
        widgetActionBarView.settingIV.setVisibility(settingVisibility);
        widgetActionBarView.backIV.setVisibility(backVisibility);
        widgetActionBarView.setTitle(title);
    }

    public WidgetActionBarView getWidgetActionBarView() {
        return widgetActionBarView;
    }

    public void setXEngine(XWebView xEngine) {
        this.xEngine = xEngine;
    }

    @Override
    public XWebView getXEngine() {
        return xEngine;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void addComponentBridge(Object bridge, String name) {
        // Needs the engine to be set, since the call goes straight to it.
        xEngine.addComponentBridge(bridge, name);
    }

    @Override
    public void setFailingUrl(String failingUrl) {
        this.failingUrl = failingUrl;
    }

    public String getFailingUrl() {
        return failingUrl;
    }

    /**
     * 标题栏（布局ui_action_bar）
     */
    public class WidgetActionBarView {
        private View view;
        private ImageView backIV;
        private ImageView settingIV;
        private TextView titleTV;
        private TextView closeTV;
        private boolean fixedTitle;

        /**
         * Default wiring: the back icon acts like the system back key, and the close text finishes
         * the activity.
         */
        WidgetActionBarView(View view) {
            this.view = view;
            backIV = (ImageView) view.findViewById(R.id.customBackCustomIV);
            settingIV = (ImageView) view.findViewById(R.id.customSettingIV);
            titleTV = (TextView) view.findViewById(R.id.customTitleTV);
            closeTV = (TextView) view.findViewById(R.id.customCloseTV);
            backIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            closeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        public View getView() {
            return view;
        }

        public void setTitle(String title) {
            // A blank title unpins the title. For example, setTitle(" ") followed by a page title
            // "Home" shows "Home".
            fixedTitle = StringUtils.isNotBlank(title);
            titleTV.setText(title);
        }

        /**
         * 网页标题，只在没有指定标题时显示
         */
        public void setWebTitle(String title) {
            if (!fixedTitle) {
                titleTV.setText(title);
            }
        }

        public void setCustomCloseDisplay(int visibility) {
            closeTV.setVisibility(visibility);
        }

        public void setCustomHomeClick() {
            // Replaces the default back handling, so the icon no longer pops web history but calls
            // the page's back callback.
            backIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customBackClick();
                }
            });
        }

        public void setCustomSetting(boolean show) {
            // GONE also frees the icon's space in the layout.
            settingIV.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        public void setCustomSettingBG(int resId) {
            settingIV.setImageResource(resId);
        }

        public void setCustomSettingClick() {
            settingIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customSettingsClick();
                }
            });
        }
    }
}
