/*
 * Web screen that loads, once its view is ready, the page address stored in its intent under the
 * jump-url key.
 */
package com.melvinex.android.zgydzx.ui.activity;

import android.os.Bundle;

import com.library.android.ui.activity.JsLinearActivity;
import com.melvinex.android.zgydzx.utils.Constants;

public class WebActivity extends JsLinearActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterView() {
        super.afterView();
        loadUrl(getIntent().getExtras().getString(Constants.URL_KEY));
    }
}
