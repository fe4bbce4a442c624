// Stand-in for ShareSDK's WeChat utils (not served): a message from WeChat.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    /** What the message carries, e.g. a WXAppExtendObject. */
    public Object mediaObject;
}
