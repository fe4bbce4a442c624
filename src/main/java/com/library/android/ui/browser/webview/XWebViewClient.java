/*
 * WebViewClient that injects a window.happ object at each page start and arms a load timer that
 * reports an error if onPageFinished does not arrive in time. On errors it can open an error
 * activity, depending on a config flag. Requests are first offered to CDRRouter, and http, https
 * and ftp URLs stay in the WebView.
 */
package com.library.android.ui.browser.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.android.ui.browser.cache.CDRDistribution;
import com.library.android.ui.browser.cache.CDRRouter;
import com.library.android.ui.container.basic.JsContainer;
import com.library.android.ui.error.activity.ErrorActivity;
import com.library.android.widget.utils.log.WidgetLogger;
import com.library.android.widget.utils.properties.WidgetPropertiesUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;

public class XWebViewClient extends WebViewClient {
	/**
	 * Read once per process from widgets-config.properties; BooleanUtils treats true, on and yes,
	 * in any case, as true and a missing key as false.
	 */
	private static boolean forwardErrorPage;
	/**
	 * In milliseconds; setTimeoutLimit only affects timers armed afterwards, because the value is
	 * read when the runnable is posted.
	 */
	private int coreTimeoutLimit = 15000; //默认15秒超时
	private Handler uiHandler = null;
	private TimeoutThread timeoutThread = null;
	protected JsContainer jsContainer;
	static {
		try {

			String webviewForwardErrorPage = WidgetPropertiesUtils
					.getProperty("widgets/widgets-config.properties",
							"webview.forward.errorpage");
			forwardErrorPage = BooleanUtils
					.toBoolean(webviewForwardErrorPage);
		} catch (Exception e) {
			forwardErrorPage = false;
			WidgetLogger.e(e.getMessage());
		}
	}

	public XWebViewClient(JsContainer jsContainer) {
		this.jsContainer = jsContainer;
		// uiHandler is still null here, so the timer's Handler binds to the Looper of the thread
		// that constructs this client, which must have one.
		timeoutThread = new TimeoutThread();
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);		
	}
	@Override
	public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
		super.onTooManyRedirects(view, cancelMsg, continueMsg);
	}

	/**
	 * Arms the timer before injecting the bridge object; a second start with no finish in between
	 * posts the runnable again, and a single stop removes every pending post.
	 */
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		//启动超时线程
		timeoutThread.startTimeoutThread();

		// Defines window.happ pointing at HappAndroid, the host bridge that JsActivity adds to this
		// WebView under that name.
		StringBuffer jsbf = new StringBuffer();
		jsbf.append("javascript:");
		 jsbf.append("var happ = {agent:HappAndroid,name:'Happ',version:'2.1.0'};");
		 jsbf.append("window.happ = happ;");
		// A javascript: URL runs its script in the current page instead of navigating away.
		view.loadUrl(jsbf.toString());
		super.onPageStarted(view, url, favicon);
		 
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// 停止超时线程
		timeoutThread.stopTimeoutThread();

		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// The failing URL is always recorded, but the error activity starts only when
			// forwardErrorPage is set, with request code 100.
			jsContainer.setFailingUrl(failingUrl);
		Intent intent = new Intent();
		intent.setClass(jsContainer.getCurrentActivity(), ErrorActivity.class);
		intent.putExtra("url", "file:///android_asset/happ/views/error/error.html");
		if(forwardErrorPage){
			jsContainer.getCurrentActivity().startActivityForResult(intent,100);
		}
	
	}

	
	public void onReceivedError(WebView view, WebResourceRequest request,
			WebResourceError error) {
		// The framework's default forwards main-frame errors to the four-argument overload above,
		// so those also reach the error handling.
		super.onReceivedError(view, request, error);
	}

	public void onReceivedHttpError(WebView view, WebResourceRequest request,
			WebResourceResponse errorResponse) {
		super.onReceivedHttpError(view, request, errorResponse);
	}
	
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view,
            String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view,
            final WebResourceRequest request) {
		String url = request.getUrl().toString();
		
		WebResourceResponse ret = null;
		// A null result lets WebView load the request itself.
		ret = CDRRouter.route(view,jsContainer.getCurrentActivity().getAssets(),request);
		if(ret != null && ret.getReasonPhrase() != null)
			  // responses tagged by the CDR router are handed on to the default loader
			  if ( StringUtils.equals(ret.getReasonPhrase(), "HappCdrResponseTag")) {
				// For a response carrying the tag, super's result, null by default, is returned
				// instead, after both responses are passed to CDRDistribution.
				WebResourceResponse superRet = super.shouldInterceptRequest(view, request);
				CDRDistribution.afterDistributeSuperResponse(
				   view, url,
				  ret,
				  superRet);
				return superRet;
			}
      return ret;
    }

   public boolean shouldOverrideUrlLoading(WebView view,
        WebResourceRequest request) {
        String url = request.getUrl().toString();
        if(StringUtils.startsWithIgnoreCase(url,"http:") ||
        		StringUtils.startsWithIgnoreCase(url,"https:") ||
        		StringUtils.startsWithIgnoreCase(url,"ftp")){
            return false;
        }else{
        	return super.shouldOverrideUrlLoading(view, request);
        }     
    } 

   private WebResourceResponse getCssWebResourceResponseFromString()
   {
            return getUtf8EncodedCssWebResourceResponse(new StringBufferInputStream("body { background-color: #F781F3; }"));
    }

   private WebResourceResponse getCssWebResourceResponseFromAsset()
   {
       try
        {
            return getUtf8EncodedCssWebResourceResponse(jsContainer.getCurrentActivity().getAssets().open("style.css"));
        }
        catch (IOException e)
        {
           return null;
        }
    }

   private WebResourceResponse getUtf8EncodedCssWebResourceResponse(InputStream data)
   {
           return new WebResourceResponse("text/css", "UTF-8", data);
    }
   
   public void setTimeoutLimit(int coreTimeoutLimit){
   	this.coreTimeoutLimit = coreTimeoutLimit;
   }
	
   private class TimeoutThread implements Runnable {
		private Handler handler = null;
		
		public TimeoutThread(){
			this.handler = uiHandler == null ? new Handler() : uiHandler;
		}
		
		@Override
		public void run() {
			try {
	    		// Looper.prepare runs only when the current thread has no Looper, because
	    		// preparing twice on one thread throws.
	    		if (Looper.myLooper() == null) {
	    			Looper.prepare();
	    		}
	    		// Reports the timeout through the same path as a real load error, with a fixed
	    		// error code and the engine's current URL as the failing URL.
	    		onReceivedError(jsContainer.getXEngine(), -6, 
	    				"超时", jsContainer.getXEngine().getUrl());
				this.stopTimeoutThread();
			} catch (Exception e) {
		    	WidgetLogger.e("XWebViewClient", e);
			}

		}
		public void startTimeoutThread(){
			WidgetLogger.i("startTOT", "最大超时时间是：" + coreTimeoutLimit);
			handler.postDelayed(this, coreTimeoutLimit);
		}
		public void stopTimeoutThread() {
			WidgetLogger.i("stopTOT", "stopTimeoutThread，停止");
			handler.removeCallbacks(this);
		}	   	
	}
}
