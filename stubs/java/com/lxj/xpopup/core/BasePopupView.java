/* Stand-in for XPopup (li-xiaojun, not served): BasePopupView, a popup content shown in a Dialog. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.LinearLayout;

public class BasePopupView extends LinearLayout {

    private final Dialog dialog;

    public BasePopupView(Context context, boolean dismissOnTouchOutside) {
        super(context);
        setOrientation(VERTICAL);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.setContentView(this);
    }

    protected Dialog getDialog() {
        return dialog;
    }

    public BasePopupView show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }
}
