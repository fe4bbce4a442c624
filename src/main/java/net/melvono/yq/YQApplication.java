/*
 * Sets up app-wide services when the process starts. MultiDex is installed in attachBaseContext,
 * which runs before onCreate. onCreate then registers the crash handler, a pretty-format Logger
 * adapter and Bugly, in that order.
 */
package net.melvono.yq;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.Bugly;

public class YQApplication extends MultiDexApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first, so the handler is in place before the logging and Bugly setup below
        // runs.
        CrashHandler.getInstance().init(this);
        // 自定义FormatStrategy
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("custom tag") //（可选）每个日志的全局标记。 （默认为PRETTY_LOGGER）
                .build();
        // AndroidLogAdapter使用自定义FormatStrategy，仅在DEBUG_MODE下输出日志
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Ignores priority and tag: every log call is printed exactly when
                // BuildConfig.DEBUG_MODE is true, and none otherwise.
                return BuildConfig.DEBUG_MODE;
            }
        });
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);//false关闭debug日志模式
    }

    /**
     * 在attachBaseContext中安装MultiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
