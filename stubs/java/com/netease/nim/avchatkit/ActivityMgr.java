// Stand-in for the NetEase AVChatKit demo module (not served): keeps the application for the call kit.
package com.netease.nim.avchatkit;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
