/*
 * Base FragmentActivity that colors the status bar on creation and offers a shared loading dialog.
 * showDialog lazily builds a LoadDialog that touches outside cannot cancel, and shows it. When
 * NetWorkUtils reports no connection, it shows a toast and dismisses the dialog straight away.
 * dismissDialog hides the dialog only while it is showing. Both methods print and swallow any
 * exception.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

public class BaseActivity extends FragmentActivity {

    protected LoadDialog alertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses get the theme color with the light-status-bar flag cleared, unless they call
        // initSystemBar again.
        initSystemBar(false, R.color.theme_news_color);
    }

    public void showDialog() {
        try {
            if (alertDialog == null) {
                alertDialog=new LoadDialog(this,R.style.MyDialog,R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();
            if (!NetWorkUtils.checkEnable(this)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void dismissDialog() {
        try {
            if (alertDialog != null)
                if (alertDialog.isShowing())
                    alertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared before super.onDestroy, so a later showDialog would build a new
        // dialog.
        dismissDialog();
        alertDialog = null;
        super.onDestroy();
    }

    /**
     * 设置状态栏颜色和模式
     *
     * @param isLightMode 为 true 时状态栏为白色背景并使用浅色模式
     * @param colorRes    非浅色模式时的状态栏颜色
     */
    public void initSystemBar(Boolean isLightMode, int colorRes) {
        PLog.d(isLightMode + "------------------");
        // setStatusBarColor needs API 21, so on older versions the bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, or
            // the color set below does not take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // isLightMode is a boxed Boolean, so passing null throws when it is unboxed here.
            if (isLightMode) {
                window.setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                window.setStatusBarColor(getResources().getColor(colorRes));
            }
            View decor = window.getDecorView();
            // The code starts from the current flags so that only the light-status-bar bit
            // changes. Passing true sets the bit alongside the white bar; passing false clears it.
            int ui = decor.getSystemUiVisibility();
            if (isLightMode) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(ui);
        }
    }


}
