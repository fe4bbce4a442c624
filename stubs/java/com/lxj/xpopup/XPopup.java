/* Stand-in for XPopup (li-xiaojun, not served): XPopup.Builder, makes a loading or a bottom list popup. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {

        private final Context context;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(String title) {
            return new LoadingPopupView(context, dismissOnTouchOutside, title);
        }

        public BottomListPopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return new BottomListPopupView(context, dismissOnTouchOutside, title, data, listener);
        }
    }
}
