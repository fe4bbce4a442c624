/*
 * Hosts the training data-statistics H5 page in a WebView. onCreateView loads the page, adds the
 * "android" JavaScript bridge and a WebViewClient, and works out grade and permissions from the
 * logged-in user. When a page from the HOST origin finishes loading, the client passes these
 * values and the token to trainingDataStatistics as JSON. The bridge lets the page close the
 * activity or post FreshtoCourseListBean. Showing the fragment again reloads the page, which sends
 * the data again.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.FreshtoCourseListBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.CloseBean;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DatastatisticsFragment extends BaseFragment {
    public static final String WEB_URL = "url";
    public static final String TOKEN = "token";
    public static final String WEB_TITLE = "title";
    private WebView mWebView;
    private Context mContext;
    private String grade = "";
    /**
     * onCreateView always replaces this with "true" or "false".
     */
    private String permissions = "true ";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.datastatistics_fragment, container, false);
        this.mWebView = (WebView) view.findViewById(R.id.webview);
        mContext = getActivity();
        String url = ExecuteConstants.HOST+"/h5/#/training/dataStatistics";
        WebUtils.setUrl(mWebView, url);
        // Public methods marked @JavascriptInterface become callable from page script as
        // android.<name>.
        mWebView.addJavascriptInterface(new DatastatisticsFragment.JavaScriptObject(getActivity()), "android");
        mWebView.setWebViewClient(new DatastatisticsFragment.webViewClient());
        grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade() + "";
        // userType 0 gets "true" and any other type gets "false". The JSON carries these as
        // strings, not booleans.
        if (ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0) {
            permissions = "true";
        } else {
            permissions = "false";
        }
        TheonlinetestFragment.setType(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamInfo(CloseBean closeBean) {
        getActivity().finish();
    }

    public class JavaScriptObject {
        Activity mActivity;

        public JavaScriptObject(Activity activity) {
            this.mActivity = activity;
        }

        @JavascriptInterface
        public void goBackDocumentList(String data) {

            // The page sends the value JSON-encoded, so the quotes are part of the string being
            // compared.
            if ("\"返回\"".equals(data)) {
                getActivity().finish();
            } else if ("\"返回刷新\"".equals(data)) {
            }
        }

        @JavascriptInterface
        public void recordCustomTemplate(String data) {
        }

        /**
         * Posts FreshtoCourseListBean; the data argument is only logged.
         */
        @JavascriptInterface
        public void toCourseList(String data) {
            PLog.d(data+"--------");
            EventBus.getDefault().post(new FreshtoCourseListBean());
        }
    }


    private class webViewClient extends WebViewClient {
        private String token;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every navigation loads in this same WebView, and returning true stops the default
            // handling.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Pages from other origins get no injected data.
            if (!isHostPage(url)) {
                super.onPageFinished(view, url);
                return;
            }
            Map<String, String> map = new HashMap<>();
            // Takes the second space-separated part; for example, "A B" gives "B". Without a
            // space, the field keeps its earlier value.
            if (ContextApplicationLike.token.contains(" ")) {
                token = ContextApplicationLike.token.split(" ")[1];
            }
            map.put("permissions", permissions);
            map.put("grade", grade);
            map.put("token", token);
            PLog.d("permissions=" + permissions + ", grade=" + grade);
            // Gson encodes the map, and the result is wrapped in single quotes as the function's
            // single string argument.
            mWebView.loadUrl("javascript:trainingDataStatistics('" + new Gson().toJson(map) + "')");
            super.onPageFinished(view, url);
        }

        private boolean isHostPage(String url) {
            if (url == null) {
                return false;
            }
            Uri page = Uri.parse(url);
            Uri host = Uri.parse(ExecuteConstants.HOST);
            return page.getScheme() != null && page.getScheme().equalsIgnoreCase(host.getScheme())
                    && page.getHost() != null && page.getHost().equalsIgnoreCase(host.getHost())
                    && page.getPort() == host.getPort();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The reload fires onPageFinished again, which injects the current values anew.
            mWebView.reload();
        }
    }

}
