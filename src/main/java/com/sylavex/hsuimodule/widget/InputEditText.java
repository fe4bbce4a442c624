/*
 * An EditText that tells a listener when the back key is released while this field has focus,
 * before the input method handles the key.
 */
package com.sylavex.hsuimodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sylavex.hshttplibrary.tool.GBLog;

public class InputEditText extends EditText {
    private static final String TAG = InputEditText.class.getSimpleName();
    private OnKeyBoardHideListener keyBoardHideListener;

    public InputEditText(Context context) {
        super(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        GBLog.e(TAG, "onKeyPreIme keyCode:"+keyCode);
        // Only the release fires the listener, so one press calls it once; returning super keeps
        // the normal back handling, such as closing the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyBoardHideListener != null) {
            keyBoardHideListener.onKeyBoardHide();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnKeyBoardHideListener {
        void onKeyBoardHide();
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        this.keyBoardHideListener = listener;
    }
}
