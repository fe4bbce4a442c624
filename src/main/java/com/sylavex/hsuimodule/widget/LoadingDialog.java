/*
 * A loading dialog sized from the screen that can also show a message with a confirm button.
 * Setters store the message, exit label, size mode and screen size; onCreate reads them once,
 * works out the shorter screen side and builds the view from it. The confirm button dismisses the
 * dialog and then calls the callback, and a touch outside the window dismisses it.
 */
package com.sylavex.hsuimodule.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hsuimodule.R;

public class LoadingDialog extends Dialog {

    private final String TAG = "LoadingDialog";
    private LinearLayout llytBtn;

    private TextView tvContent, tvExit;

    private Context context;

    private int width;
    private int mScreenWidth, mScreenHeight;//屏幕分辨率

    private Callback2 mCallback;

    private String mInfo;
    private String optTxt;

    private boolean custom = false;
    private int gravity = 0;
    private int marginLeft, marginTop;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A size given through setCustomPosition is used as is; otherwise it is read from the
        // display, which needs context to be an Activity because of the cast in getScreenSize.
        if (mScreenWidth == 0 || mScreenHeight == 0){
            getScreenSize();
        }
        // The shorter side drives all sizes; for 1080 by 1920 it is 1080, giving text of 1080 / 24
        // = 45 pixels, or 1080 / 33 = 32 pixels when a message is shown.
        width = mScreenWidth > mScreenHeight ? mScreenHeight : mScreenWidth;
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // FLAG_WATCH_OUTSIDE_TOUCH, set in initView, is what delivers this outside event;
        // dismissing here does not cancel, so no cancel listener runs.
        if(MotionEvent.ACTION_OUTSIDE==event.getAction()){
            dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    // 获取屏幕分辨率大小
    private void getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);

        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        GBLog.i(TAG,"mScreenWidth:"+mScreenWidth+",mScreenHeight:"+mScreenHeight);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        setContentView(view);
        llytBtn = (LinearLayout) view.findViewById(R.id.llyt_btn_loading);
        tvContent = (TextView) view.findViewById(R.id.txt_content_loading);
        tvExit = (TextView) view.findViewById(R.id.txt_ok_loading);
        if (!TextUtils.isEmpty(optTxt)) {
            tvExit.setText(optTxt);
        }

        tvContent.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, width / 24);
        tvExit.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, width / 24);

        // The button row stays hidden for plain loading and appears only when a non-empty message
        // was set beforehand.
        llytBtn.setVisibility(View.GONE);

        if (null != mInfo && !mInfo.equals("")) {
            tvContent.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, width / 33);
            tvContent.setText(mInfo);
            llytBtn.setVisibility(View.VISIBLE);
        }

        tvExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.onConfirm();
                }
            }
        });

        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // Custom mode sizes from the shorter side, so 1080 gives 540 by 432 pixels; otherwise half
        // and four tenths of the display height are used.
        if (custom){
            params.width = (int) (width * 0.5);
            params.height = (int) (width * 0.4);
        }else {
            params.width = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5);
            params.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.4);
        }
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        // Turning off cancel on outside touch leaves onTouchEvent as the only outside-touch path.
        setCanceledOnTouchOutside(false);

    }

    /**
     * Stores the message for initView, so it takes effect only when set before the dialog is first
     * created.
     */
    public void setContext(String info) {
        mInfo = info;
    }

    /**
     * Needs the views from initView, so it may be called only after the dialog has been created;
     * it shows the button row at once.
     */
    public void setContentView(String content) {
        llytBtn.setVisibility(View.VISIBLE);
        tvContent.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, width / 33);
        tvContent.setText(content);
    }

    public void setExitText(String str) {
        optTxt = str;
    }

    public void setCustom(boolean isCustom){
        this.custom = isCustom;
    }

    public void setCustomPosition(int gravity, int width ,int height, int marginLeft, int marginTop){
        this.gravity = gravity;
        mScreenWidth = width;
        mScreenHeight = height;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
    }

    public void setLoadingDialogCallback(Callback2 callback) {
        mCallback = callback;
    }

    public interface Callback2 {
        void onConfirm();
    }
}
