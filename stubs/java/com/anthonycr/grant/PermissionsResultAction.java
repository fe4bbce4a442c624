// Stand-in for Grant (not served): told once all asked permissions are granted, or of each denied one.
package com.anthonycr.grant;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
