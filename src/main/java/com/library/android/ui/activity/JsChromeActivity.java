/*
 * Plain web view activity. It inflates the web view layout, installs the XWebView as its engine,
 * and intercepts every download with a confirmation dialog. On confirm, the URL is handed to an
 * outside app through a browsable ACTION_VIEW intent. After the view is ready, it sets up the
 * shared navigation bar and also shows the custom close button. addComponentBridge and forceUpdate
 * have empty bodies here, so this activity registers no component bridges and does nothing on a
 * forced update.
 */
package com.library.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;

import com.library.android.ui.R;
import com.library.android.ui.activity.basic.JsActivity;
import com.library.android.ui.browser.dialog.ConfirmAlertDialog;
import com.library.android.ui.browser.dialog.OnConfirmClickListener;
import com.library.android.widget.engine.XWebView;

/**
 * 最原生的webview activity
 */
public class JsChromeActivity extends JsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_weview_activity);
        // Must follow setContentView, because findViewById only finds the web view once the layout
        // is inflated.
        setXEngine((XWebView) super.findViewById(R.id.webview));

        getXEngine().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url,
                                        String userAgent,
                                        String contentDisposition,
                                        String mimetype,
                                        long contentLength) {
                // Each download start shows a fresh dialog, and only the URL is used. Confirming
                // opens it externally, and cancelling leaves the page as it is.
                ConfirmAlertDialog confirmAlertDialog = new ConfirmAlertDialog(JsChromeActivity.this, "",
                        "是否下载文件？"
                );
                confirmAlertDialog.setConfirmDialoag(true);
                confirmAlertDialog.setOnConfirmClickListener(new OnConfirmClickListener() {
                    @Override
                    public void onSureClick() {
                        // ACTION_VIEW with CATEGORY_BROWSABLE lets a browser-capable app handle
                        // the download instead of the web view.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });

                confirmAlertDialog.show();
            }
        });
    }

    @Override
    public void afterView() {
        // The base setup runs first, then the title bar is customized on top of it.
        super.afterView();
        customTitleBar();
    }

    /*
     * 自定义标题栏,包括库这边的配置
     */
    private void customTitleBar() {
        super.initNavigationBar();
        // Same bar setup as the linear variant. The close button below is the only addition.
        setWidgetActionBar(View.GONE, View.VISIBLE, title);
        // 显示关闭按钮
        getWidgetActionBarView().setCustomCloseDisplay(View.VISIBLE);
    }

    @Override
    public void addComponentBridge(Object obj, String name) {

    }

    @Override
    public void forceUpdate(String url) {
    }
}
