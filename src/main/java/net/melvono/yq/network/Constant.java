/*
 * Holds the static resource host and the API base URL as public static strings.
 */
package net.melvono.yq.network;

public class Constant {
    // 服务器地址
    public static String STATIC_RESOURCE_HOST = "http://server.example:7048";
    public static String hostUrl = "http://server.example:27047/";
}
