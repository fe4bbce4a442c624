/*
 * Activity that shows a web view and routes the results of native features, QR code capture and
 * image cropping, to the first UIJsBridge found among its registered bridges. onCreate inflates
 * the layout and hands the web view to setXEngine, which must happen before execDoneJs because
 * that method calls getXEngine. cropImage saves the returned bitmap as a PNG next to the bridge's
 * picture path and then signals the page through cropImageCallBack.
 */
package com.library.android.widget.browser;

import android.content.Intent;
import android.graphics.Bitmap;

import com.library.android.ui.activity.basic.JsActivity;
import com.library.android.ui.browser.bridge.UIJsBridge;
import com.library.android.widget.bridge.basic.XBridge;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.BasicConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

/**
 * 封装webview activity
 *
 * 
 */
public class XWebViewActivity extends JsActivity {

    public static final int REQ_QR_CODE = 1002;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.library.android.ui.R.layout.ui_weview_activity);
        // The layout's webview view must be the engine XWebView type or a subclass, or this cast
        // throws.
        setXEngine((com.library.android.widget.engine.XWebView) findViewById(com.library.android.ui.R.id.webview));
    }

    public void qRCodeCaptureCallBack(Intent intent) {
        // Only the first UIJsBridge in the map's iteration order receives the intent; any later
        // ones are skipped.
        for (XBridge bridge : bridges.values()) {
            if (bridge instanceof UIJsBridge) {
                ((UIJsBridge) bridge).qRCodeCaptureCallBack(intent);
                break;
            }
        }
    }

    public void cropImage(Intent data) {

        // With no intent or no extras nothing is written and the JS callback never fires.
        if (data != null && data.getExtras() != null) {
            for (XBridge bridge : bridges.values()) {
                if (bridge instanceof UIJsBridge) {
                	UIJsBridge mJsBridge = (UIJsBridge)bridge;
                    // A blank picture path is filled with a generated one, built from the PNG
                    // format name.
                    if (StringUtils.isBlank(mJsBridge.getTokenPicPath())) {
                    	mJsBridge.setTokenPicPath(XWebUtils.getTakePicPath(this, Bitmap.CompressFormat.PNG.toString()));
                    }
                    Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
                    // A missing "data" bitmap ends the loop without a callback.
                    if (bitmap == null) {
                        break;
                    }

                    // The file written is the compress path derived from the picture path, not the
                    // picture path itself.
                    String compressImageFile = BasicConstants.getImageCompressPath(mJsBridge.getTokenPicPath());
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(new File(compressImageFile));
                        // Quality 100 is ignored for PNG, which is lossless.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } catch (FileNotFoundException e) {
                        WidgetLoger.e("", e.getMessage());
                        // A failed write returns before the callback, though the finally block
                        // still closes the stream.
                        return;
                    } catch (IOException e) {
                        WidgetLoger.e("", e.getMessage());
                        return;
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                WidgetLoger.e("", e.getMessage());
                            }
                        }
                    }

                    // Reached only after the bitmap was written and the stream closed.
                    cropImageCallBack();
                    break;
                }
            }
        }
    }

    public void qRCodeCapture(String content) {
        for (XBridge bridge : bridges.values()) {
            if (bridge instanceof UIJsBridge) {
                ((UIJsBridge) bridge).qRCodeCapture(content);
                break;
            }
        }
    }

    public void cropImageCallBack() {
        // Produces "javascript:app.cropImageCallback()", so the page must expose an object named
        // app.
        String script = String.format("javascript:%s.cropImageCallback()", "app");
        execDoneJs(script);
    }

    public void execDoneJs(String js, String... params) {
        this.getXEngine().execJavascript(true, js, null, params);
    }

    /**
     * Empty override, so force-update requests have no effect in this activity.
     */
    @Override
    public void forceUpdate(String json) {
    }
}
