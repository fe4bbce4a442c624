// Stand-in for ShareSDK OnekeyShare (not served): the share service can't be had, so sharing hands
// on to Android's share intent. With a platform set, the text goes to that platform's client app
// (an error is reported if it is not installed); without one, Android's chooser opens. Image,
// site and venue fields are not sent.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setImagePath(String imagePath) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setSite(String site) {
    }

    public void setVenueName(String venueName) {
    }

    public void setVenueDescription(String venueDescription) {
    }

    /**
     * The flag is ignored here, so the chooser or the client app always opens, whereas OnekeyShare
     * with silent set shares at once without showing its edit page.
     */
    public void setSilent(boolean silent) {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform.ShareParams params = new Platform.ShareParams(title, text, url);
        Platform target = null;
        if (Wechat.NAME.equals(platform)) {
            target = new Wechat(context);
        } else if (WechatMoments.NAME.equals(platform)) {
            target = new WechatMoments(context);
        } else if (SinaWeibo.NAME.equals(platform)) {
            target = new SinaWeibo(context);
        }
        if (target != null && customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        String body = params.getText();
        if (!TextUtils.isEmpty(params.getUrl()) && (body == null || !body.contains(params.getUrl()))) {
            body = (body == null ? "" : body + "\n") + params.getUrl();
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.getTitle()).putExtra(Intent.EXTRA_TEXT, body);
        if (target == null) {
            context.startActivity(Intent.createChooser(send, params.getTitle()));
            return;
        }
        if (!target.isClientValid()) {
            if (callback != null) {
                callback.onError(target, Platform.SHARE, new IllegalStateException(target.getName() + " client not installed"));
            }
            return;
        }
        context.startActivity(send.setPackage(target.getClientPackage()));
        // onComplete comes as soon as the client app is started, with an empty result map, and not
        // when the share has ended, as ShareSDK reports it.
        if (callback != null) {
            callback.onComplete(target, Platform.SHARE, new HashMap<>());
        }
    }
}
