/*
 * Starts a native activity chosen by route name. The route is looked up in RouterTable, and a JSON
 * parameter string becomes string extras on the intent. A target of "_blank" also finishes the
 * calling activity. Nothing happens when the activity is null or the name has no registered class.
 */
package com.library.android.ui.router;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang.StringUtils;

import java.util.Set;

public class RouterSegue {
    private Activity activity;

    public RouterSegue(Activity activity) {
        this.activity = activity;
    }

    /**
     * 启动原生组件Component
     *
     * @param routerName 类路由
     * @param params     json格式：值都是字符串类型
     */
    public void openNativeActivity(String routerName, String params, String target) {
        JSONObject jsonStr;
        // Blank or null params give an empty object, so no extras are added; e.g. {"id":"5"}
        // becomes the extra id="5".
        if (StringUtils.isBlank(params)) {
            jsonStr = new JSONObject();
        } else {
            jsonStr = JSONObject.parseObject(params);
        }

        if (activity != null) {
            Intent intent = new Intent();
            Class classz = null;
            Router router = RouterTable.getRouter(routerName);
            if (router != null) {
                classz = router.getClazz();
            }
            if (classz != null) {
                intent.setClass(activity, classz);
                Set<String> stringSet = jsonStr.keySet();
                for (String key : stringSet) {
                    intent.putExtra(key, jsonStr.getString(key));
                }

                activity.startActivity(intent);
                // _blank 时关闭当前页面
                if (StringUtils.equalsIgnoreCase("_blank", target)) {
                    activity.finish();
                }
            }
        }
    }
}
