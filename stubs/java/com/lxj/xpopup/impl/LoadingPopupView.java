/* Stand-in for XPopup (li-xiaojun, not served): LoadingPopupView, a spinner with an optional text. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {

    public LoadingPopupView(Context context, boolean dismissOnTouchOutside, String title) {
        super(context, dismissOnTouchOutside);
        setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        addView(new ProgressBar(context));
        if (title != null && !title.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(title);
            text.setTextColor(0xff333333);
            addView(text);
        }
    }
}
