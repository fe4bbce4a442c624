/*
 * Pairs a route name with the class it targets; only the class is exposed through a getter.
 */
package com.library.android.ui.router;

/**
 * 路由：名称与目标页面
 */
public class Router {

    private String routerName;
    private Class clazz;

    public Router(String routerName, Class clazz) {
        this.routerName = routerName;
        this.clazz = clazz;
    }

    public Class getClazz() {
        return clazz;
    }
}
