/*
 * Web screen with no behaviour of its own, used as the target of the project route.
 */
package com.melvinex.android.zgydzx.ui.activity;

import android.os.Bundle;

import com.library.android.ui.activity.JsLinearActivity;

public class ZgydzxActivity extends JsLinearActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
