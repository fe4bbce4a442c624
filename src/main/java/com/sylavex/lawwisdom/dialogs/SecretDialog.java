/*
 * Modal privacy-consent dialog: it loads its layout, sizes the window to nearly the full screen
 * width, wires the refuse, agree and policy-link views, and resets the body text with link
 * handling enabled. Refuse and agree both dismiss the dialog and then report 1 or 2 to the
 * listener given through setknowlistener, which must be set before either is tapped. The policy
 * link opens PrivacyWebViewActivity and leaves the dialog showing.
 */
package com.sylavex.lawwisdom.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.login.PrivacyWebViewActivity;

public class SecretDialog extends Dialog implements View.OnClickListener {
    private TextView text_refuse;
    private TextView text_know;
    private TextView text_secret;
    private TextView tv_yszc;

    /**
     * Null until setknowlistener is called; onClick calls it for refuse and agree.
     */
    private knowlistener knowlistener;
    /**
     * Kept so the click handler can start the privacy activity.
     */
    private Context context;

    public SecretDialog(Context context) {
        // Theme 0 makes Dialog fall back to its default dialog theme.
        this(context, 0);
    }


    public SecretDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_secret);
        initDialog();
        text_refuse = findViewById(R.id.dialog_refuse);
        tv_yszc = findViewById(R.id.tv_yszc);
        text_secret = findViewById(R.id.secret_text);
        text_know = findViewById(R.id.dialog_know);
        text_know.setOnClickListener(this);
        text_refuse.setOnClickListener(this);
        tv_yszc.setOnClickListener(this);


        // Rebuilds the layout's text as a SpannableStringBuilder, which is then set back with the
        // highlight and movement settings below.
        String text = text_secret.getText().toString();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0090FF"));   //设置可点击文字的颜色
                ds.setUnderlineText(false);  //去掉下划线
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, PrivacyWebViewActivity.class);
                context.startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0090FF"));   //设置可点击文字的颜色
                ds.setUnderlineText(false);  //去掉下划线
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, PrivacyWebViewActivity.class);
                context.startActivity(intent);
            }
        };
        text_secret.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        text_secret.setText(spannableBuilder);
        //设置movementMethod，要不然点击不会响应，也不会有颜色的效果
        text_secret.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dismisses before notifying, so the listener runs with the dialog already closed.
        if (id == R.id.dialog_refuse) {
            dismiss();
            knowlistener.knowlistener(1);
        } else if (id == R.id.dialog_know) {
            dismiss();
            knowlistener.knowlistener(2);
        } else if (id == R.id.tv_yszc) {
            // The policy link does not dismiss, so the user returns to the dialog after reading.
            Intent intent = new Intent(context, PrivacyWebViewActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Callback for the user's choice: 1 from the refuse button, 2 from the agree button.
     */
    public interface knowlistener {
        void knowlistener(int type);
    }

    public void setknowlistener(knowlistener knowlistener) {
        this.knowlistener = knowlistener;
    }

    private void initDialog() {
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 17 is Gravity.CENTER; the width is
        // replaced a few steps below.
        layoutParams.width = -1;
        layoutParams.height = -2;
        layoutParams.gravity = 17;
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width minus 120 px, e.g. 1080 − 120 = 960 px, which leaves 60 px on each side
        // once centred.
        layoutParams.width = metrics.widthPixels - 120;
        this.getWindow().setAttributes(layoutParams);
        // A transparent window background lets only the layout's own background show.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps cannot close it, so refuse or agree are the only ways out.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }
}
