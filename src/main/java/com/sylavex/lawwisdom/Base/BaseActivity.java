/*
 * Base activity that sets a shared layout and status bar colour on creation, keeps an RxJava
 * CompositeDisposable for subscriptions added by subclasses, and shows a loading dialog through
 * the DialogView methods. showDialog creates the dialog once and reuses it, and onDestroy
 * dismisses it, drops it and clears all subscriptions before calling super. handleError shows a
 * long toast for three error codes and ignores any other code.
 */
package com.sylavex.lawwisdom.Base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.NetWorkUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseActivity extends AppCompatActivity implements DialogView {

    /**
     * Created the first time showDialog runs and reused after that; onDestroy sets it back to null
     * so the activity no longer holds it.
     */
    private LoadDialog alertDialog;
    /**
     * Created in onCreate; addDisposable creates it again if it is null.
     */
    public CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Created before a subclass's onCreate continues past super.onCreate, so subclasses can
        // add subscriptions right away.
        mCompositeDisposable = new CompositeDisposable();
        initSystemBar(false, R.color.theme_news_color);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window is not left
        // attached to a dead activity.
        disDialog();
        alertDialog = null;
        // clear() disposes every added subscription but keeps the container usable, so a later
        // addDisposable still works.
        clearDisposable();
        super.onDestroy();
    }

    @Override
    public void showDialog() {
        if (alertDialog == null) {
            alertDialog = new LoadDialog(this, R.style.MyDialog, R.layout.dialog_loading_cover);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        try {
            alertDialog.show();
            // The dialog is shown first and the network checked after; with no connection a toast
            // appears and the dialog closes at once.
            if (!NetWorkUtils.checkEnable(this)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
                return;
            }
        } catch (Throwable throwable) {
            // Failures while showing the dialog, such as on a finishing activity, are only printed
            // and never reach the caller.
            throwable.printStackTrace();
        }
    }

    @Override
    public void disDialog() {
        try {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(Error error) {
        // Any message containing this login retry text is dropped without a toast; the null check
        // lets a null message fall through to the switch.
        if (error.errorMessage != null && error.errorMessage.contains("登陆时间间隔过短，请于2秒后重试!")) {
            return;
        }
        // All three handled codes show the message the same way; any other code, including the
        // default 0, shows nothing.
        switch (error.errorCode) {
            case Error.SERVE_FAIL://服务器返回错误
                CustomToast.showToastLong(error.errorMessage);
                break;
            case Error.SEESION_OUT://sessionout
                CustomToast.showToastLong(error.errorMessage);
                break;
            case Error.NET_FAIL://断网
                CustomToast.showToastLong(error.errorMessage);
                break;
        }
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * 初始化系统状态栏
     *
     * @param lightStatusBar 深色状态栏还是浅色状态栏
     * @param color          状态栏颜色
     */
    public void initSystemBar(Boolean lightStatusBar, int color) {
        // Runs only on API 21 and above; older versions keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            if (lightStatusBar) {
                window.setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                window.setStatusBarColor(getResources().getColor(color));
            }
            //改变状态栏图标颜色
            View decorView = window.getDecorView();
            // The current flags are read so that only the light-status-bar bit changes: true gives
            // a white bar with dark icons, false gives the given colour with light icons.
            int flag = decorView.getSystemUiVisibility();
            if (lightStatusBar) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flag);
        }
    }
}
