/*
 * Extends WebView into the script engine the container talks to. It overlays a thin horizontal
 * progress bar that follows the scroll origin, appends a client marker to the user agent, and
 * turns log lines and success, error or cancel results into JavaScript calls. Every script goes
 * through execJavascript, which builds either a raw snippet or a callback invocation and posts it
 * to the UI thread of the context Activity. Bridge objects are registered on the WebView unless
 * the context is an XContainer, which then takes over registration.
 */
package com.library.android.widget.engine;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.R;
import com.library.android.widget.container.basic.XContainer;
import com.library.android.widget.engine.basic.XEngine;
import com.library.android.widget.utils.settings.WidgetDiptoPxUtils;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class XWebView extends WebView implements XEngine {
    /**
     * Null until setOnScrollChangedCallback is called; until then scroll events are not forwarded.
     */
    private OnScrollChangedListener onScrollChangedListener;

    /**
     * Its layout params must stay AbsoluteLayout.LayoutParams, because onScrollChanged casts them.
     */
    protected ProgressBar progressbar;

    @SuppressWarnings("deprecation")
    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 添加$div progress bar
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.widget_webview_progress_bar_horizontal));
        // WebView is an AbsoluteLayout, so these params place the bar at x 0, y 0 at full width,
        // with its height taken from WidgetDiptoPxUtils.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetDiptoPxUtils.dip(context, 0), 0, 0));
        addView(progressbar);

        // 设置$div 客户端信息
        initHappInfo();
    }

    /**
     * Runs once from the constructor; each call appends the marker again, so a second call would
     * repeat it in the user agent.
     */
    private void initHappInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append(getSettings().getUserAgentString());
        sb.append(" HappAndroid2.1.0");

        getSettings().setUserAgentString(sb.toString());
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条跟随滚动位置
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        // Moving the bar to the new scroll origin keeps it pinned to the visible top-left instead
        // of scrolling away with the page.
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);

        if (onScrollChangedListener != null) {
            // Both overloads fire on every scroll, delta first: scrolling from y 100 to y 160
            // gives onScroll(0, 60) and then onScroll(0, 160, 0, 100).
            onScrollChangedListener.onScroll(l - oldl, t - oldt);
            onScrollChangedListener.onScroll(l, t, oldl, oldt);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    public OnScrollChangedListener getOnScrollChangedCallback() {
        return onScrollChangedListener;
    }

    public void setOnScrollChangedCallback(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public ProgressBar getProgressBar() {
        return progressbar;
    }

    /**
     * Interface definition for a callback to be invoked when the scroll position of this View changes.
     */
    public static interface OnScrollChangedListener {
        /**
         * @param x    Current horizontal scroll origin.
         * @param y    Current vertical scroll origin.
         * @param oldx Previous horizontal scroll origin.
         * @param oldy Previous vertical scroll origin.
         */
        public void onScroll(int x, int y, int oldx, int oldy);

        public void onScroll(int dx, int dy);
    }

    /**
     * Always registers on the WebView itself, unlike addJavascriptInterface below, which hands the
     * object to an XContainer context instead.
     */
    @Override
    public void addComponentBridge(Object xComponentBridgeImpl, String name) {
        super.addJavascriptInterface(xComponentBridgeImpl, name);
    }

    @Override
    public void addJavascriptInterface(Object xComponentBridgeImpl, String name) {
        // 处于容器中时交由容器注册桥接对象
        if (getContext() instanceof XContainer) {
            ((XContainer) getContext()).addComponentBridge(xComponentBridgeImpl, name);
        } else {
            super.addJavascriptInterface(xComponentBridgeImpl, name);
        }
    }

    @Override
    public void logger(int level, String data) {
        // Negative levels and blank text produce no script; levels 0, 1 and 2 map to
        // console.debug, console.warn and console.error.
        if (level < 0) {
            return;
        }
        if (StringUtils.isBlank(data)) {
            return;
        }

        String mapping = "";
        switch (level) {
            case 0:
                mapping = "debug";
                break;
            case 1:
                mapping = "warn";
                break;
            case 2:
                mapping = "error";
                break;
            default:
                break;
        }

        // Escaping keeps quotes and line breaks in data from ending the single-quoted literal, so
        // it's becomes it\'s. The javascript: prefix makes execJavascript send this as raw script.
        StringBuffer javascriptSB = new StringBuffer("javascript:console.").append(mapping).append("('").append(StringEscapeUtils.escapeJavaScript(data)).append("')");

        execJavascript(true, javascriptSB.toString(), null);
    }

    /**
     * Needs a non-blank callback key. A non-blank params string becomes the single argument before
     * the result flag; otherwise only the flag, here true, is passed.
     */
    @Override
    public void success(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }

        String callback = jsonObject.getString("callback");
        if (StringUtils.isBlank(callback)) {
            return;
        }

        if (jsonObject.containsKey("params")) {
            String params = jsonObject.getString("params");
            if (StringUtils.isNotBlank(params)) {
                execJavascript(true, callback, null, params);
                return;
            }
        }
        execJavascript(true, callback, null);
    }

    /**
     * Same flow as success, but passes false as the result flag.
     */
    @Override
    public void error(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }

        String callback = jsonObject.getString("callback");
        if (StringUtils.isBlank(callback)) {
            return;
        }

        if (jsonObject.containsKey("params")) {
            String params = jsonObject.getString("params");
            if (StringUtils.isNotBlank(params)) {
                execJavascript(false, callback, null, params);
                return;
            }
        }
        execJavascript(false, callback, null);
    }

    /**
     * Same flow as success and also passes true, so the callback cannot tell a cancel from a
     * success by the flag alone.
     */
    @Override
    public void cancel(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }

        String callback = jsonObject.getString("callback");
        if (StringUtils.isBlank(callback)) {
            return;
        }

        if (jsonObject.containsKey("params")) {
            String params = jsonObject.getString("params");
            if (StringUtils.isNotBlank(params)) {
                execJavascript(true, callback, null, params);
                return;
            }
        }
        execJavascript(true, callback, null);
    }

    /**
     * A callback starting with javascript: is sent as-is after the prefix is removed, and args and
     * result are ignored. Otherwise the script becomes callback(arg, ..., flag).
     */
    public void execJavascript(boolean result, String callback, final ValueCallback<String> valueCallback, String... args) {
        final StringBuffer evalJsSB = new StringBuffer();

        if (StringUtils.startsWith(callback, "javascript:")) { // 属于原始JS脚本
            evalJsSB.append(StringUtils.removeStartIgnoreCase(callback, "javascript:"));
        } else { // 标准回调JS函数
            evalJsSB.append(callback).append("(");
            // Example: callback onDone with args {"a":1} and hi and result true builds
            // onDone({"a":1},'hi',true). Each argument leaves a trailing comma, which the flag
            // then follows.
            for (String arg : args) {
                try {
                    // Parsing serves only as a test: text that fastjson accepts as an object is
                    // embedded as a literal, and anything that throws is quoted as a string.
                    JSONObject.parseObject(arg); // 判断arg是否为标准的json对象字符串?

                    /**
                     * 当传递过来的数据是json对象字符串, 不用进行转义处理, 直接传给JS接口
                     */
                    evalJsSB.append(arg).append(",");
                } catch (Exception e) {
                    /**
                     * 如果数据不是json对象字符串要进行转义处理,
                     */
                    arg = StringEscapeUtils.escapeJavaScript(arg);
                    evalJsSB.append("'").append(arg).append("',");
                }
            }
            evalJsSB.append(result ? "true" : "false").append(")");
        }

        // The context must be an Activity, otherwise this cast throws ClassCastException before
        // any script runs.
        Activity activity = (Activity) getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Before KitKat the script runs through a javascript: URL, which returns no value,
                // so valueCallback is only used on KitKat and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    evaluateJavascript(evalJsSB.toString(), valueCallback);
                } else {
                    loadUrl("javascript:" + evalJsSB.toString());
                }
            }
        });
    }

}
