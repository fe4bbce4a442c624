/*
 * Callbacks the login presenter drives; in the shown flows success arrives as onSuccessExecute and
 * every failure as onPasswordError with type 2.
 */
package com.sylavex.lawwisdom.mvp.login;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.db.UserInfoBean;

public interface LoginNewView extends DialogView {

    void onSuccess(UserInfoBean loginInfo);

    /**
     *
     * @param msg
     * @param type
     */
    void onPasswordError(String msg, int type);



    void hideDialog();

    void onSuccessExecute(ExecuteLoginBean loginInfo);
}
