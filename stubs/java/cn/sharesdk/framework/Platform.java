// Stand-in for ShareSDK (not served): a platform to share to, known by its name and the package of
// its client app.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;

public class Platform {
    /** The action code of a share. */
    public static final int SHARE = 9;
    private final Context context;
    private final String name;
    private final String clientPackage;

    protected Platform(Context context, String name, String clientPackage) {
        this.context = context;
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public String getClientPackage() {
        return clientPackage;
    }

    /** True if the platform's client app is installed. */
    public boolean isClientValid() {
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;

        public ShareParams(String title, String text, String url) {
            this.title = title;
            this.text = text;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }
    }
}
