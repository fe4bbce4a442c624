/*
 * Reply holding one boolean permission flag; with no setter, it stays false until filled.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * 当前用户是否有某项权限（如视频回放）
 */
public class CanlDoThisBean extends GetBaseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
