/*
 * Fetches document-style lists over HTTP and builds template page addresses for
 * DocumentStyleActivity. Each request shows the view's progress dialog, and both its success and
 * failure callbacks post back through mHandler to dismiss it. On success the parsed list also goes
 * to addRootData or addChildData. splicingUrl makes no request: it builds the template address
 * from Constants.HOST and starts WebViewActivity.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.documentStyle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.activitys.WebViewActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DocumentStylePresenter extends BasePresenter<DocumentStyleContract.View> implements DocumentStyleContract.Presenter {

    /**
     * new Handler() binds to the Looper of the thread that builds the presenter, so callbacks
     * arriving on any thread update the view on that one.
     */
    private final Handler mHandler;

    public DocumentStylePresenter(DocumentStyleContract.View view) {
        // Attaching in the constructor makes the view available before any request method runs.
        attachView(view);
        mHandler = new Handler();
    }

    @Override
    public void getRoot() {
        mvpView.showDialog();
        Map<String, String> params = new HashMap<>();
        // The root list uses the fixed endpoint with no query string.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_DOCUMENT_STYLE, new BeanCallBack<DocumentStyleBean>() {

            @Override
            public void onSuccess(final DocumentStyleBean getBaseBean) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                        // The data list is passed on unchanged, even when it is null.
                        mvpView.addRootData(getBaseBean.data);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                    }
                });
            }
        }, DocumentStyleBean.class);
    }

    @Override
    public void getChild(final String pkDocument) {
        mvpView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("pkDocument", pkDocument);
        // The child lookup sends the category key with an empty keyword; for example, key 7 gives
        // GET_DOCUMENT_STYLE_CHILD + "?pkDocument=7&keyword=".
        String url = ExecuteConstants.GET_DOCUMENT_STYLE_CHILD + "?pkDocument=" + pkDocument + "&keyword=";
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DocumentStyleBean>() {

            @Override
            public void onSuccess(final DocumentStyleBean getBaseBean) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                        // Child and search results both go to addChildData, so both are shown with
                        // ChildAdapter.
                        mvpView.addChildData(getBaseBean.data);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                    }
                });
            }
        }, DocumentStyleBean.class);
    }

    @Override
    public void searchDoc(String doc) {
        mvpView.showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("keyword", doc);
        // Search uses the same endpoint with an empty key and a Uri.encode'd keyword. For example,
        // "a b" becomes "a%20b", and non-ASCII text becomes UTF-8 %XX bytes.
        String url = ExecuteConstants.GET_DOCUMENT_STYLE_CHILD + "?pkDocument=&keyword=" + Uri.encode(doc);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DocumentStyleBean>() {

            @Override
            public void onSuccess(final DocumentStyleBean getBaseBean) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                        mvpView.addChildData(getBaseBean.data);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                    }
                });
            }
        }, DocumentStyleBean.class);
    }

    @Override
    public void splicingUrl(Activity mActivity, DocDescBean docDescBean) {
        String params = "";
        try {
            // URLEncoder uses form encoding, so a space becomes "+", which is then turned into
            // "%20" for the path; non-ASCII characters become %XX bytes. For example, "a b" gives
            // "a%20b.html". UTF-8 is always supported, so params stays "" only if that catch ran.
            params = URLEncoder.encode(docDescBean.templateName + ".html", "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Drops everything from the last "/" of HOST onward. For example, "x/app/api" becomes
        // "x/app", and the result is "x/app/template/a%20b.html". If HOST ends in "/", only that
        // slash is removed.
        int i = Constants.HOST.lastIndexOf("/");
        String substring = Constants.HOST.substring(0, i);
        StringBuilder sb = new StringBuilder();
        sb.append(substring);
        sb.append("/template/");
        sb.append(params);
        String WEB_URL = sb.toString();
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        // The template name becomes the page title, and the address built above is passed as the
        // "url" extra.
        intent.putExtra("title", docDescBean.templateName);
        intent.putExtra("url", WEB_URL);
        PLog.d("devtag", " WEB_URL=" + WEB_URL);
        mActivity.startActivity(intent);
    }
}
