/*
 * Shows the online exam web page from the app host inside the learning-and-training screen and
 * connects it to native code. When a host page finishes loading, the WebView client passes the
 * login token as JSON to the page's onlineExamApp function. The page calls back through the
 * JavaScriptObject methods, registered under the name android. Those calls hide or show the tab
 * bar through EventBus, close the activity, or ask for the login screen. The static type records
 * whether the page last hid the tab bar (1) or not (0).
 */
package com.sylavex.lawwisdom.mvp.learningtraining.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.event.AppManagerEvent;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.learningtraining.LearnintrainingActivity;
import com.sylavex.lawwisdom.mvp.learningtraining.TrainingStatisticsWebActivity;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.HideShowTabBarMsg;
import com.sylavex.lawwisdom.utils.AndroidBug5497Workaround;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TheonlinetestFragment extends BaseFragment  {
    public static final String WEB_URL = "url";
    public static final String WEB_TITLE = "title";
    public static final String TOKEN = "token";

    @BindView(R.id.webview)
    WebView mWebView;
    private Context mContext;

    private TabLayout tablayout;

    /**
     * Holds the last raw status string the page sent through hideShowTabBar, quote marks included.
     */
    private String hideShowTabBar;

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        TheonlinetestFragment.type = type;
    }

    /**
     * Set to 1 when the page hides the tab bar, and back to 0 when it shows the bar or returns to
     * native. It is static, so every instance shares it and callers can read it without one.
     */
    public static int type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(getActivity());
        return inflater.inflate(R.layout.theonlinetest_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mContext = getActivity();

        String url = ExecuteConstants.HOST + "/h5/#/onlineExam";

        WebUtils.setUrl(mWebView, url);

        // Page script reaches these methods as android.hideShowTabBar(...) and so on; Android runs
        // such bridge calls on the WebView's own thread, not the UI thread.
        mWebView.addJavascriptInterface(new JavaScriptObject(getActivity()), "android");

        mWebView.setWebViewClient(new WebViewClient());

        // The cast requires the fragment to sit in LearnintrainingActivity; any other host
        // activity throws ClassCastException here.
        tablayout = ((LearnintrainingActivity)getActivity()).findViewById(R.id.tablayout);
        mWebView.setWebViewClient(new WebViewClient() {
            // Keeps its value across page loads: it starts null and changes only when the app
            // token contains a space.
            private String token;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                PLog.d("====================shouldOverrideUrlLoading");
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                PLog.d("====================shouldOverrideUrlLoading");
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hand the login token to the page once it has loaded, only for pages on the app host
                if (!TrainingStatisticsWebActivity.isHostPage(url)) {
                    super.onPageFinished(view, url);
                    return;
                }
                Map map = new HashMap();
                // Keeps the second space-separated piece, so an app token "X abc" sends "abc". A
                // token with no space sends whatever an earlier load stored.
                if(ContextApplicationLike.token.contains(" "))
                {
                    token = ContextApplicationLike.token.split(" ")[1];
                }
                map.put("token",token);
                PLog.d(new Gson().toJson(map));
                // Passes the JSON as one single-quoted string argument, e.g.
                // onlineExamApp('{"token":"abc"}').
                mWebView.loadUrl("javascript:onlineExamApp('"+new Gson().toJson(map)+"')");

                super.onPageFinished(view, url);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 先加载js->根据js发送判断tab是否隐藏/显示
    public  class JavaScriptObject  {
        Activity mActivity;
        public JavaScriptObject(Activity activity) {
            mActivity = activity;
        }

        @JavascriptInterface
        public void hideShowTabBar(String status) {
            PLog.d("=================:::"+status);
            hideShowTabBar = status;
            // Each status arrives JSON-quoted, so the literals include the quote marks. An
            // unquoted or unknown status only updates hideShowTabBar.
            if("\"返回原生\"".equals(status))
            {
                // 返回原生 (back to native) closes the hosting activity and resets type to 0.
                getActivity().finish();
                type = 0;
            }
            else  if("\"隐藏\"".equals(status))
            {
                EventBus.getDefault().post(new HideShowTabBarMsg("隐藏"));
                type = 1;
            }
            else  if("\"展示\"".equals(status))
            {
                EventBus.getDefault().post(new HideShowTabBarMsg("展示"));
                type = 0;
            }
        }

        @JavascriptInterface
        public void jumpAppLogin(String str) {
            PLog.d("  jumpAppLogin--------"+str);

            // Posts event code 1 to whatever subscribes to AppManagerEvent, then closes the
            // hosting activity; str is only logged.
            EventBus.getDefault().post(new AppManagerEvent(1));
            getActivity().finish();
        }

        @JavascriptInterface
        public void goBackApp(String status) {
        }

    }
}
