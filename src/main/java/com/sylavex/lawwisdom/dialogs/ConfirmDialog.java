/*
 * Builds its layout in code: a white card with rounded corners holding a title, a message and two
 * buttons of equal width. A click on either button first dismisses the dialog and then reports the
 * choice, but only if a listener was set, so setknowlistener has to be called before the user
 * clicks for the choice to be seen.
 */
package com.sylavex.lawwisdom.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asked after the privacy policy was refused: reports 3 to view the policy again and 4 to leave
 * the app to the knowlistener of {@link SecretDialog}. It can't be cancelled.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView textAgain;
    private TextView textExit;
    private SecretDialog.knowlistener knowlistener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // dp converts 8 density-independent pixels into screen pixels.
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        TextView title = text(context, "温馨提示", 18, Color.parseColor("#333333"));
        TextView message = text(context, "您需要同意《隐私政策》后才能使用本应用。若不同意，将无法使用本应用的服务。", 15,
                Color.parseColor("#666666"));
        // The message is start-aligned, while text() centres every other view.
        message.setGravity(Gravity.START);
        LinearLayout buttons = new LinearLayout(context);
        textExit = text(context, "退出应用", 16, Color.parseColor("#999999"));
        textAgain = text(context, "查看协议", 16, Color.parseColor("#FF0090FF"));
        // A width of 0 with weight 1 splits the row evenly between the two buttons, with exit
        // added first.
        buttons.addView(textExit, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(textAgain, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(title);
        root.addView(message);
        root.addView(buttons);
        setContentView(root);

        textAgain.setOnClickListener(this);
        textExit.setOnClickListener(this);
        initDialog();
    }

    private TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    /**
     * Converts dp to pixels and truncates; e.g. at density 2.0, dp(48) gives 96, and at density
     * 1.5, dp(8) gives 12.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View view) {
        // Dismisses before the callback, so the listener runs with the dialog already closed; with
        // no listener, a click only closes it.
        dismiss();
        if (knowlistener != null) {
            // Any view other than textAgain counts as exit, and textExit is the only other view
            // with this listener.
            knowlistener.knowlistener(view == textAgain ? 3 : 4);
        }
    }

    public void setknowlistener(SecretDialog.knowlistener knowlistener) {
        this.knowlistener = knowlistener;
    }

    private void initDialog() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // The 120 is in raw pixels, not dp, so on a screen 1080 pixels wide the dialog is 960
        // pixels wide.
        layoutParams.width = metrics.widthPixels - 120;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        // A transparent window background lets the rounded corners of the root drawable show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither the back key nor a touch outside closes the dialog, so only the two buttons can
        // close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
