package com.sylavex.lawwisdom.activitys.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * 修改密码接口
 */
public interface UpdatePasswordView extends DialogView {
    /**
     * Reports whether changing (or resetting) the password succeeded; msg carries the server
     * message.
     */
    void updatePassword(boolean isSuccess, String msg);
}
