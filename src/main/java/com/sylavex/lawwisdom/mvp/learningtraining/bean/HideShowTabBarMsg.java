package com.sylavex.lawwisdom.mvp.learningtraining.bean;

/**
 * EventBus message from the online-exam page: "隐藏" hides the training tab bar, "展示" shows it.
 */
public class HideShowTabBarMsg {
    private final String type;

    public HideShowTabBarMsg(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
