/*
 * Opens the ShareSDK OnekeyShare panel from a JavaScript call on the page, and is left abstract so
 * that subclasses supply the success, error and cancel feedback. shareSocializationApp parses the
 * JSON payload and hands it to showSocializationApps. That method checks the storage permission,
 * then fills the panel from the payload, falling back to the app label and a bundled logo. Two
 * inner callbacks are attached before the panel is shown. SfalShareStartCallback rewrites the text
 * only for Sina Weibo, through buildSinaShareParams. SfalShareEndListener shows result toasts on
 * the UI thread.
 */
package com.library.android.social.browser.bridge;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.bridge.basic.XBridge;
import com.library.android.widget.bridge.basic.XFeedbackInterface;
import com.library.android.widget.container.basic.XContainer;
import com.library.android.widget.utils.basic.WidgetFileUtils;
import com.library.android.widget.utils.log.WidgetLogger;
import com.library.android.widget.utils.natives.WidgetDialogUtils;
import com.library.android.widget.utils.settings.WidgetPermissionsChecker;

import java.io.File;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

/**
 * 分享入口
 */

public abstract class ShareBridge extends XBridge implements XFeedbackInterface {

    /**
     * Text budget for Weibo. buildSinaShareParams tests the title against this minus 7 (133) and
     * truncates it to this minus 10 (130).
     */
    private static final int SINA_WEIBO_TEXT_LENGTH = 140;

    public ShareBridge(XContainer container) {
        super(container);
    }

    /**
     * 打开社交平台分享
     * 
     * @param json 分享内容
     */
    @JavascriptInterface
    public void shareSocializationApp(String json) {
        // Only the keys title, content, url, imgUrl and platform are read later; any other keys in
        // the payload are ignored.
        JSONObject jsonObj = JSONObject.parseObject(json);
        showSocializationApps(jsonObj);
    }

    /*
     * 打开SDK分享页面
     */
    private void showSocializationApps(JSONObject jsonObj) {
        // Without storage write permission the method returns before any panel is built. Only a
        // toast informs the user, and nothing is sent back to the page.
        if (WidgetPermissionsChecker.lacksPermissions(getContainer().getCurrentActivity(),
                                                      Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(getContainer().getCurrentActivity(), "您已取消文件权限，请手动开启文件权限", Toast.LENGTH_SHORT).show();
            return;
        }

        String title = jsonObj.getString("title");
        String content = jsonObj.getString("content");
        String url = jsonObj.getString("url");
        String imgUrl = jsonObj.getString("imgUrl");
        String platform = jsonObj.getString("platform");

        OnekeyShare oks = new OnekeyShare();

        // Read once and reused as the title fallback, the venue description, the site and the
        // venue name.
        String applicationName = getApplicationName();

        // 标题为空时使用应用名
        oks.setTitle(StringUtils.isBlank(title) ? applicationName : title);

        oks.setText(content);
        // With no imgUrl, the bundled asset share_logo.png is copied into the cache dir and shared
        // by its local path. If that copy returns null, the share carries no image at all.
        if (StringUtils.isBlank(imgUrl)) {
            File logo = WidgetFileUtils.getAssetFileToCacheDir(mContainer.getCurrentActivity(),
                                                                  "share_logo.png");
            if (logo != null) {
                oks.setImagePath(logo.getAbsolutePath());
            }
        } else {
            oks.setImageUrl(imgUrl);
        }

        // 仅微信、朋友圈、新浪微博可直接指定分享平台
        if (StringUtils.isNotBlank(platform) && (Wechat.NAME.equals(platform)
                || WechatMoments.NAME.equals(platform) || SinaWeibo.NAME.equals(platform))) {
            // A platform name outside these three is not set, so the panel lets the user choose
            // the target.
            oks.setPlatform(platform);
        }

        oks.setVenueDescription(applicationName);
        oks.setSite(applicationName);
        oks.setUrl(url);

        // 是否直接分享
        oks.setSilent(false);
        oks.setVenueName(applicationName);
        // 设置分享内容动态回调
        oks.setShareContentCustomizeCallback(new SfalShareStartCallback());
        // 设置分享操作完成、取消、失败回调
        oks.setCallback(new SfalShareEndListener());
        // 授权时不使用客户端SSO
        oks.disableSSOWhenAuthorize();
        // Every option and both callbacks are applied before show opens the panel on the current
        // activity.
        oks.show(mContainer.getCurrentActivity());
    }

    /**
     * Looks up the ApplicationInfo of the current activity's package and returns its label from
     * PackageManager.getApplicationLabel, cast to String. A NameNotFoundException is only logged.
     */
    public String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = mContainer.getCurrentActivity().getApplicationContext()
                                       .getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(mContainer.getCurrentActivity()
                                                                          .getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            WidgetLogger.e("getApplicationNameNotFound");
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * 新浪微博分享文本为标题后加上“详情见官网：+url”，标题过长时先截断，以免超过140字限制
     * 
     * @param paramsToShare
     */
    private void buildSinaShareParams(Platform.ShareParams paramsToShare) {
        // Replaces the shared text, which was the content from the payload, with the title
        // followed by a link suffix. Example: a 150-char title exceeds 133, so it is cut to its
        // first 130 chars, then "，详情见官网：..." and the url are appended. A 20-char title keeps all
        // 20 chars before "，详情见官网：" and the url. The url length is not counted in the check.
        String url = paramsToShare.getUrl();
        String title = paramsToShare.getTitle();

        // 新浪微博是140字的长度限制
        if (StringUtils.length(title) > SINA_WEIBO_TEXT_LENGTH - 7) {
            title = StringUtils.substring(title, 0, SINA_WEIBO_TEXT_LENGTH - 10);
            title += "，详情见官网：...";
            title += url;
        } else {
            title += "，详情见官网：";
            title += url;
        }

        paramsToShare.setText(title);
    }

    /**
     * 分享结果回调
     */
    private class SfalShareEndListener implements PlatformActionListener {

        /**
         * Shows the success toast through runOnUiThread, so it appears on the main thread whatever
         * thread ShareSDK calls from.
         */
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            // 分享成功
            mContainer.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WidgetDialogUtils.showToastText(mContainer.getCurrentActivity(), "分享成功");
                }
            });
        }

        @Override
        public void onError(final Platform platform, int action, Throwable throwable) {
            // 分享失败
            mContainer.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // For WeChat or WeChat Moments, the failure toast is suppressed when
                    // isClientValid() is false. Every other error shows the retry toast.
                    String name = platform.getName();

                    boolean isWeChatMatchedBoo = Wechat.NAME.equals(name)
                                                 || WechatMoments.NAME.equals(name);
                    if (isWeChatMatchedBoo && !platform.isClientValid()) {
                        return;
                    }

                    WidgetDialogUtils.showToastText(mContainer.getCurrentActivity(), "分享失败，请重试");
                }
            });
        }

        /**
         * A cancelled share shows nothing.
         */
        @Override
        public void onCancel(Platform platform, int action) {

        }

    }

    /**
     * 分享前回调，分享到新浪微博时调整分享文本
     */
    private class SfalShareStartCallback implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // Only Sina Weibo content is altered. Other platforms receive the params exactly as
            // showSocializationApps set them.
            if (SinaWeibo.NAME.equals(platform.getName())) {
                buildSinaShareParams(paramsToShare);
            }
        }
    }
}
