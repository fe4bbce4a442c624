/*
 * Receives WeChat callbacks through ShareSDK's WechatHandlerActivity. A message sent from WeChat
 * brings up this app. A show-message request with an app-extension payload displays that payload's
 * extInfo as a toast.
 */
package com.library.android.social.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信分享跳转界面
 */
public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * 收到微信发来的消息时启动本应用
     * 
     * @param wxReq 微信发来的消息
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxReq) {
        if (wxReq != null) {
            // Starts the package's default launch intent. A null wxReq does nothing.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
        }
    }

    /**
     * 微信要求展示消息时，以Toast显示应用扩展信息
     * 
     * @param wxMsg 微信发来的消息
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMsg) {
        // Messages whose media object is missing or is not a WXAppExtendObject are ignored.
        if (wxMsg != null && wxMsg.mediaObject != null
            && (wxMsg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
