/*
 * Shows a bottom-anchored, full-width comment input dialog and reports its text to one
 * CommentListener. onCreate sizes the window, wires a text watcher, sets any initial text and
 * requests the keyboard after a short delay. From then on, the listener receives every edit
 * through onTextChanged2, non-blank text through onSend when the send button is tapped, and the
 * text left in the field through onDismiss2. The send path clears the field before dismissing, so
 * after a send the dismiss callback gets an empty string.
 */
package com.sylavex.hsuimodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylavex.hsuimodule.R;
import com.sylavex.hsuimodule.util.SoftInputUtil;

/**
 * 输入评论框
 */

public class InputCommentDialog extends Dialog implements View.OnClickListener {

    ImageView sendButton;

    InputEditText editText;
    Context context;

    String initialText = "";

    /**
     * Zero or less leaves the root view at its layout height, and the edit-text padding computed
     * in onCreate then clamps to zero.
     */
    private int maxHeight = 0;

    public InputCommentDialog(Context context, int maxHeight, String hint, String initialText, CommentListener listener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.maxHeight = maxHeight;
        this.listener = listener;
        this.initialText = initialText;
    }

    public interface CommentListener {
        void onTextChanged2(String content);

        void onSend(String content);

        void onDismiss2(String content);
    }

    public CommentListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llyt_live_input_comment);
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        // The root gets FrameLayout params because it sits inside the dialog's FrameLayout content
        // container; the given height replaces the layout's own.
        if (maxHeight > 0) {
            LinearLayout llyt_root = (LinearLayout) findViewById(R.id.llyt_root);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, maxHeight);
            llyt_root.setLayoutParams(params);
        }

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        sendButton = findViewById(R.id.img_b_send);
        sendButton.setOnClickListener(this);

        editText = findViewById(R.id.filter_edit);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editText.getLayoutParams();
        // Horizontal padding is half the height left after the edit text's vertical margins. For
        // maxHeight 120 with margins of 10 and 10, that leaves 100, so the padding is 50 px on
        // each side. A negative result becomes 0.
        int mLength = maxHeight - params.topMargin - params.bottomMargin;
        int paddingLeft = Math.max(0, mLength / 2);
        editText.setPadding(paddingLeft, 0, paddingLeft, 0);
        editText.setOnKeyBoardHideListener(new InputEditText.OnKeyBoardHideListener() {
            @Override
            public void onKeyBoardHide() {
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChanged2(s.toString());
                }
            }
        });
        editText.requestFocus();
        // The watcher is already attached, so setting the initial text here sends onTextChanged2
        // once with it. The selection then puts the cursor after the last character.
        if (!TextUtils.isEmpty(initialText)) {
            String toStr = initialText;
            editText.setText(toStr);
            editText.setSelection(toStr.length());
        }

        // The keyboard request goes through the view's message queue 50 ms later instead of
        // running directly inside onCreate.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftInputUtil.showSoftInput(context, editText);
            }
        }, 50);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    // Passes whatever text remains, which is empty after a successful send.
                    listener.onDismiss2(editText.getText().toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_b_send) {
            String content = editText.getText().toString();
            // Text made only of whitespace is not sent, but the dialog is still dismissed below.
            if (!TextUtils.isEmpty(content) && content.trim().length() > 0) {
                if (listener != null) {
                    listener.onSend(content);
                }
                editText.setText("");
            }
            dismiss();
        }
    }
}
