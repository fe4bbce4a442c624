/*
 * Keys and relative paths used across the module. The paths have no leading slash and are added
 * directly after a server address that ends with "/".
 */
package com.melvinex.android.zgydzx.utils;

public class Constants {

    public static final String TOKEN_VERIFY_PATH = "ydzx/api/v1/common/checkToken";
    public static final String SUCCESS_PATH = "ydzx-app/views/index.html";
    public static final String FAIL_PATH = "ydzx-app/views/fail.html";

    public static final String TOKEN_KEY = "token";
    public static final String BASE_URL_KEY = "zgydzx.server.url";
    public static final String BASE_PORT_KEY = "zgydzx.port";
    public static final String ROUTER_KEY = "router_zgydzx";
    public static final String URL_KEY = "jumpurl";

}
