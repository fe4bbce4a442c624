/*
 * Robolectric tests of the web container as WebActivity opens the training page. Each test builds
 * the page with trainingPage and takes a bridge object out of the shadow WebView by the name it is
 * registered under. It then calls the bridge method with the JSON string a page script would pass.
 * The tests check the JavaScript the native side evaluates back, the next started activity, or the
 * requests the stub server saw. get supplies a minimal WebResourceRequest so the container's
 * WebViewClient can be called directly.
 */
package com.sylavex.lawwisdom;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.library.android.maplocation.browser.bridge.LocationJsBridge;
import com.library.android.social.browser.bridge.ShareJsBridge;
import com.library.android.ui.activity.JsChromeActivity;
import com.library.android.ui.browser.bridge.UIJsBridge;
import com.library.android.ui.browser.cache.db.CacheDbHelper;
import com.library.android.ui.error.activity.ErrorActivity;
import com.library.android.widget.browser.bridge.RequestJsBridge;
import com.melvinex.android.zgydzx.ui.activity.WebActivity;
import com.melvinex.android.zgydzx.ui.activity.ZgydzxActivity;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web container (com.library.android) as the training entry opens it: the page's bridges, called the way the
 * page's JavaScript calls them (the WebView runs no script here), and what the native side hands back to the page.
 */
public class WebContainerTest extends BackendTest {
    /**
     * Base URL of the pages on the local stub server. WebContainerRecorderTest also builds its
     * start page from it.
     */
    static final String PAGES = "http://127.0.0.1:18931/ydzx-app/views/";

    /** The training page as EntranceActivity opens it after the token check. */
    static WebActivity trainingPage() {
        // jumpurl is the extra that tells WebActivity which page to load.
        Intent web = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("jumpurl", PAGES + "index.html");
        // setup runs create, start and resume, so the bridges are registered before any test looks
        // them up.
        return Robolectric.buildActivity(WebActivity.class, web).setup().get();
    }

    /**
     * Shadow of the container's own WebView, used to read registered interfaces, loaded URLs and
     * evaluated script.
     */
    static ShadowWebView engine(WebActivity page) {
        return shadowOf(page.getXEngine());
    }

    @Test
    public void thePagesRequestGoesOutWithTheContainersClientAndItsAnswerReachesTheCallback() throws Exception {
        WebActivity page = trainingPage();
        server.answer("/ydzx/api/v1/course/list", "{\"code\":200,\"data\":[\"民事执行实务\"]}");
        RequestJsBridge request = (RequestJsBridge) engine(page).getJavascriptInterface("RequestApp");
        // url, method and data describe the request. success and error name the page functions the
        // answer is handed to.
        request.doRequest("{\"url\":\"http://127.0.0.1:18931/ydzx/api/v1/course/list\",\"method\":\"post\",\"data\":{\"page\":\"1\"},"
                + "\"success\":\"app.listLoaded\",\"error\":\"app.listFailed\"}");

        // The answer comes back asynchronously as an evaluated call, so the test waits for the
        // success function's name.
        waitUntil(() -> String.valueOf(engine(page).getLastEvaluatedJavascript()).startsWith("app.listLoaded("));
        // The success callback gets the raw response body as its first argument and true as its
        // second.
        assertEquals("app.listLoaded({\"code\":200,\"data\":[\"民事执行实务\"]},true)", engine(page).getLastEvaluatedJavascript());
        // The data object goes out form-encoded, so {"page":"1"} becomes page=1.
        assertEquals("page=1", lastRequest("/ydzx/api/v1/course/list").body);
        // The container's client adds an Application-id header with the value widget to each page
        // request.
        assertEquals("widget", lastRequest("/ydzx/api/v1/course/list").headers.get("Application-id").get(0));
    }

    @Test
    public void aRequestOfAnUnknownTypeGoesToTheErrorCallback() {
        WebActivity page = trainingPage();
        ((RequestJsBridge) engine(page).getJavascriptInterface("RequestApp"))
                .doRequest("{\"type\":\"7\",\"url\":\"http://127.0.0.1:18931/x\",\"error\":\"app.failed\"}");
        waitUntil(() -> engine(page).getLastEvaluatedJavascript() != null);
        // An unsupported type never reaches the network: the error callback gets the message
        // string and false, and the server sees no request.
        assertEquals("app.failed('\\u4F20\\u5165\\u7684type\\u9519\\u8BEF',false)", engine(page).getLastEvaluatedJavascript());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void thePageOpensTheTrainingRouteWhichLoadsTheGivenPageAndClosesTheCaller() {
        WebActivity page = trainingPage();
        // Clearing first makes nextStarted return the route's intent rather than one left from
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((UIJsBridge) engine(page).getJavascriptInterface("HostApp")).openNativeActivity("{\"routerName\":\"router_zgydzx\","
                + "\"params\":{\"url\":\"" + PAGES + "course.html\",\"title\":\"课程详情\"},\"target\":\"_blank\"}");

        // router_zgydzx resolves to ZgydzxActivity. With target _blank the calling page is
        // finished as well.
        Intent next = AppStartTest.nextStarted();
        assertEquals(ZgydzxActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        ZgydzxActivity course = Robolectric.buildActivity(ZgydzxActivity.class, next).setup().get();
        // The route's params become the new screen's loaded URL and its title bar text.
        assertEquals(PAGES + "course.html", shadowOf(course.getXEngine()).getLastLoadedUrl());
        assertEquals("课程详情", ((TextView) course.findViewById(com.library.android.ui.R.id.customTitleTV)).getText().toString());
    }

    @Test
    public void thePageSharesItsTextAndLinkThroughTheShareSheet() {
        WebActivity page = trainingPage();
        // The storage permission is granted up front, as on a device where the user has allowed
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((ShareJsBridge) engine(page).getJavascriptInterface("ShareApp")).shareSocializationApp(
                "{\"title\":\"执行实务第一课\",\"content\":\"课程介绍\",\"url\":\"" + PAGES + "course.html\"}");

        Intent chooser = AppStartTest.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share sheet wraps a send intent. Its subject is the title, and its text is the
        // content, a newline and the url.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("执行实务第一课", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("课程介绍\n" + PAGES + "course.html", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void thePageAsksForItsLocationAndGetsTheFixTheLocationSdkReports() {
        WebActivity page = trainingPage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationJsBridge location = (LocationJsBridge) engine(page).getJavascriptInterface("LocationApp");
        location.getLocationByAmap("{\"locationType\":0,\"jsCallback\":\"app.located\"}");
        // The real location client is stopped so that only the hand-built fix below reaches the
        // listener.
        location.mLocationClient.stopLocation();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setDistrict("黄浦区");
        fix.setAddress("上海市黄浦区人民大道200号");
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() { // the map SDK's place search reaches no outside server
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }
            public void connectFailed(URI uri, SocketAddress address, IOException e) { }
        });
        try {
            location.mLocationListener.onLocationChanged(fix);
            waitUntil(() -> engine(page).getLastEvaluatedJavascript() != null);
        } finally {
            // The previous selector is restored even if waiting fails, so later tests in the same
            // JVM connect normally.
            ProxySelector.setDefault(direct);
        }
        // The page gets one location whose address is the fix's address and whose title is its
        // district, with true as the second argument.
        assertEquals("app.located({\"success\":true,\"locations\":[{\"address\":\"上海市黄浦区人民大道200号\",\"title\":\"黄浦区\"}]},true)",
                engine(page).getLastEvaluatedJavascript());
    }

    /** A resource request as the WebView hands it to the container's client. */
    static WebResourceRequest get(String url) {
        // A GET for a sub-resource with no headers, no gesture and no redirect, which is all the
        // cache path reads.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void aScriptThePageLoadsIsCachedAndThenServedFromTheCache() throws Exception {
        WebActivity page = trainingPage();
        server.answer("/ydzx-app/js/course.js", "var course = 1;");
        WebViewClient client = engine(page).getWebViewClient();
        // The first request is not intercepted (null), so the WebView would load it itself.
        // Meanwhile the container fetches the script and stores it under its path.
        assertNull(client.shouldInterceptRequest(page.getXEngine(), get(PAGES.replace("views/", "js/course.js"))));
        waitUntil(() -> CacheDbHelper.getInstance(page).getOfflineResMap().containsKey("/ydzx-app/js/course.js"));

        // Once cached, the same URL is answered from the cache with the stored bytes.
        WebResourceResponse cached = client.shouldInterceptRequest(page.getXEngine(), get(PAGES.replace("views/", "js/course.js")));
        // The \A delimiter makes Scanner return the whole stream as one token.
        assertEquals("var course = 1;", new java.util.Scanner(cached.getData(), "UTF-8").useDelimiter("\\A").next());
    }

    @Test
    public void thePageOfTheContainerHasItsBarAndAPageThatDoesNotLoadIn15sShowsTheErrorPage() {
        WebActivity page = trainingPage();
        // The container appends its own agent token to the WebView's user agent.
        assertTrue(page.getXEngine().getSettings().getUserAgentString().endsWith(" HappAndroid2.1.0"));
        assertEquals(View.GONE, page.findViewById(com.library.android.ui.R.id.customSettingIV).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // onPageStarted injects the start script by loading it as a URL, whose text sets
        // window.happ with the host bridge's agent name.
        engine(page).getWebViewClient().onPageStarted(page.getXEngine(), PAGES + "index.html", null);
        // the start script's window.happ.agent is the host bridge
        assertTrue(engine(page).getLastLoadedUrl().contains("{agent:HappAndroid,"));
        // HappAndroid and HostApp are the same bridge object registered under two names.
        assertTrue(engine(page).getJavascriptInterface("HappAndroid") == engine(page).getJavascriptInterface("HostApp"));
        // No onPageFinished follows within 15 seconds, so the container's timeout opens the error
        // screen.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);

        Intent error = AppStartTest.nextStarted();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        ErrorActivity shown = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        // The error screen loads its page from the app's assets, not from the server.
        assertEquals("file:///android_asset/happ/views/error/error.html", shadowOf(shown.getXEngine()).getLastLoadedUrl());
        // The bar's back button finishes the page.
        page.findViewById(com.library.android.ui.R.id.customBackCustomIV).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aDownloadInTheChromeContainerGoesToTheBrowserOnceConfirmed() {
        WebActivity page = trainingPage();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((UIJsBridge) engine(page).getJavascriptInterface("HostApp")).openNativeActivity("{\"routerName\":\"router_js_chrome\","
                + "\"params\":{\"url\":\"" + PAGES + "files.html\"}}");
        // router_js_chrome opens JsChromeActivity, which shows a close button in its bar.
        JsChromeActivity files = Robolectric.buildActivity(JsChromeActivity.class, AppStartTest.nextStarted()).setup().get();
        assertEquals(View.VISIBLE, files.findViewById(com.library.android.ui.R.id.customCloseTV).getVisibility());
        // Arguments are url, user agent, content disposition, mime type and content length (10).
        shadowOf(files.getXEngine()).getDownloadListener().onDownloadStart(PAGES + "files/judgment.pdf", "", "", "application/pdf", 10);

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否下载文件？", shadowOf(ask).getMessage().toString());
        // Confirming hands the file URL to an ACTION_VIEW intent instead of downloading it in the
        // app.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent browser = AppStartTest.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(PAGES + "files/judgment.pdf", browser.getDataString());
    }
}
