/*
 * Sends login requests for two flows, court plus username and AES-encrypted password, or court
 * plus mobile number and SMS code, through HttpConnectionUtils.loginExcute, and turns each
 * response into a view callback. A 200 response is parsed as ExecuteLoginBean, placed in
 * ContextApplicationLike.executeLoginBean and ContextApplicationLike.token, and persisted through
 * AESSPUtils and SpUtils before onSuccessExecute is called. Any other status, and any exception
 * while handling a 200, is reported through onPasswordError with the server msg. If the body
 * cannot even be read as ExecuteBaseBean, a fixed parse-error text is reported instead. Both flows
 * share the mContext given to the constructor and the mvpView of the base presenter.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.aessp.AesUtils;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginNewPresent extends BasePresenter<LoginNewView> {


    /**
     * Passed to Utils.getDivicesNumbr in both login methods.
     */
    private Context mContext;

    /**
     * The view is attached before any request can be made, and mvpView is still null-checked
     * before every callback below.
     */
    public LoginNewPresent(LoginNewView mvpView, Context context) {
        attachView(mvpView);
        mContext = context;
    }

    /**
     * 账号密码登录
     * @param fayuanId
     * @param userName
     * @param passWord
     */
    public void loginExcute(final String fayuanId, final String userName, String passWord) {
        // Builds the form map for the password grant: courtId, a fixed code of "2", grant_type
        // "password", username, the encrypted password and the device number under sbhm.
        HashMap<String, String> params = new HashMap<String, String>();
        String divicesNumbr = Utils.getDivicesNumbr(mContext);
        PLog.outPutLog("sbhm  " + divicesNumbr);

        params.put("courtId", fayuanId);
        params.put("code", "2");
        params.put("grant_type", "password");
        params.put("username", userName);
        // Only the AES-encrypted form of passWord goes into the request; the plain argument is
        // kept for storing after a successful login.
        String encryptStr = AesUtils.encrypt(passWord);
        params.put("password", encryptStr);
        params.put("sbhm", divicesNumbr);

        PLog.e("dev.debug", "encryptStr= ***");
        PLog.i("dev.debug", "url=" + ExecuteConstants.EXECUTE_LOGIN);
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_LOGIN, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("dev.trace","登录失败。。。。。。。。。。。。。。。");
                PLog.e("dev.debug", e == null ? "网络异常" : Log.getStackTraceString(e));
                if(mvpView != null){
                    mvpView.onPasswordError("网络或服务器异常，请稍后重试",2);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                int responseCode = response.code();
                // The body is read into json once, before the try, because an OkHttp response body
                // can be consumed only once and the catch block needs the same text to parse
                // again.
                String json = response.body().string();
                try {
                    PLog.i("dev.debug", " response.code() ==" + response.code());
                    PLog.i("dev.debug", "json 3.0 length==" + json.length());
                    // Only status 200 counts as success; any other code, e.g. 400 or 401, goes to
                    // the else branch and shows the msg field parsed from the error body.
                    if (responseCode == 200) {
                        final ExecuteLoginBean loginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                        // The bean is published globally before the getExecueUserInfo() reads
                        // below; if user_info or its court is missing, the resulting exception
                        // lands in the catch block and is reported as an error.
                        ContextApplicationLike.executeLoginBean = loginBean;
                        String execueUserInfoJson = new Gson().toJson(loginBean);
                        // The Gson re-serialization stored here under USER_STR_EXECUE is replaced
                        // further down by the raw response json under the same key, so the raw
                        // text is what remains stored.
                        AESSPUtils.saveString(Constants.USER_STR_EXECUE,execueUserInfoJson);
                        // The header value is token_type, one space, then access_token; e.g.
                        // "bearer" and "abc123" give "bearer abc123".
                        ContextApplicationLike.token = loginBean.getToken_type() + " " + loginBean.getAccess_token();
                        SpUtils.putString("token", ContextApplicationLike.token);
                        PLog.d("token77 saved");
                        // refresh_token, the current time in milliseconds and expires_in are
                        // stored next to the token; only the password flow writes these three
                        // keys.
                        SpUtils.putString("refresh_token", loginBean.getRefresh_token());
                        SpUtils.putLong("token_date", System.currentTimeMillis());
                        SpUtils.putInt("expires_in", loginBean.getExpires_in());
                        PLog.outPutLog(" 登录3.0 newDevice:::"+ContextApplicationLike.getExecueUserInfo().getUser_info().getNewDevice()
                                +"modPass:::"+ContextApplicationLike.getExecueUserInfo().getUser_info().getModpass()
                                +"Id:::"+ContextApplicationLike.getExecueUserInfo().getUser_info().getId()
                                +"name:::"+ContextApplicationLike.getExecueUserInfo().getUser_info().getName());

                        PLog.i("dev.trace","3.0 NEW_DEVICE"+ContextApplicationLike.getExecueUserInfo().getUser_info().getNewDevice());
                        PLog.i("dev.trace","3.0 MODPASS"+ContextApplicationLike.getExecueUserInfo().getUser_info().getModpass());

                        AESSPUtils.saveString(Constants.NEW_DEVICE, ContextApplicationLike.getExecueUserInfo().getUser_info().getNewDevice());
                        AESSPUtils.saveString(Constants.MODPASS, ContextApplicationLike.getExecueUserInfo().getUser_info().getModpass());
                        // Marks the stored session as a password login; telLoginExcute writes
                        // false to the same key.
                        AESSPUtils.saveBoolean(Constants.isUserNamePws, true);
                        //保存完整的json
                        AESSPUtils.saveString(Constants.USER_STR_EXECUE, json);
                        AESSPUtils.saveString(Constants.NEW_DEVICE, ContextApplicationLike.getExecueUserInfo().getUser_info().getNewDevice());
                        AESSPUtils.saveString(Constants.MODPASS, ContextApplicationLike.getExecueUserInfo().getUser_info().getModpass());
                        //保存法院ID
                            AESSPUtils.saveString(Constants.GET_COURT_ID, loginBean.getUser_info().getCourt().getCourtId());
                            AESSPUtils.saveString(Constants.GET_COURT_NAME, loginBean.getUser_info().getCourt().getName());
                        // Saves the passWord argument under PASSWORD; the SMS flow writes an empty
                        // string to this key instead.
                        AESSPUtils.saveString(Constants.PASSWORD, passWord);
                        AESSPUtils.saveString(Constants.USERNAME, loginBean.getUser_info().getUsername());
                        AESSPUtils.saveString(Constants.USER_PK, "");

                                    if (mvpView != null) {
                                        // The view is told only after every store above has been
                                        // written, so it can read those values right away.
                                        mvpView.onSuccessExecute(loginBean);
                                    }
                                    PLog.outPutLog("Login sucess  username  = "+userName+" fayuanId= "+fayuanId);

                    } else {
                        // Non-200 bodies are parsed for a msg, and that text is passed to the view
                        // unchanged.
                        final ExecuteBaseBean loginBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                        if (mvpView != null) {
                            mvpView.onPasswordError(loginBean.getMsg(),2);
                        }
                    }
                } catch (Exception e) {
                    try {
                        final ExecuteBaseBean loginBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                        if (mvpView != null) {
                            mvpView.onPasswordError(loginBean.getMsg(),2);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        if(mvpView != null){
                            mvpView.onPasswordError("解析异常",2);
                        }
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 手机验证码登录
     * @param fayuanId
     * @param userName
     * @param yanzhengCode
     */
    public void telLoginExcute(final String fayuanId, final String userName, String yanzhengCode) {
        // SMS login sends courtId, grant_type "mobile", the phone number prefixed with "SMS@"
        // under mobile, and the verification code under code.
        HashMap<String, String> params = new HashMap<String, String>();
        Utils.getDivicesNumbr(mContext);


        // mobile: "SMS@" + 手机号, grant_type:'mobile', courtId, code（验证码）
        params.put("courtId", fayuanId);
        params.put("grant_type", "mobile");
        // E.g. userName "123" is sent as "SMS@123".
        params.put("mobile", "SMS@" + userName);
        params.put("code", yanzhengCode);

        // Unlike the password flow, the whole parameter map, code included, is written to the
        // debug log.
        PLog.i("dev.debug", "url=" + ExecuteConstants.LOGIN_TEL + ",params =" + params);
        HttpConnectionUtils.loginExcute(ExecuteConstants.LOGIN_TEL, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                PLog.e("dev.debug", e == null ? "网络异常" : Log.getStackTraceString(e));
                if(mvpView != null){
                    mvpView.onPasswordError("网络或服务器异常，请稍后重试",2);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                int responseCode = response.code();
                // Read before the try for the same reason as in loginExcute: the catch block
                // reparses this text.
                String json = response.body().string();
                try {
                    PLog.i("dev.debug", " response.code() ==" + response.code());
                    PLog.i("dev.debug", "json length==" + json.length());
                    if (responseCode == 200) {

                        final ExecuteLoginBean loginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                        // Same global bean and token setup as the password flow, but
                        // refresh_token, token_date, expires_in, court and username are not stored
                        // here.
                        ContextApplicationLike.executeLoginBean = loginBean;
                        String execueUserInfoJson = new Gson().toJson(loginBean);
                        AESSPUtils.saveString(Constants.USER_STR_EXECUE,execueUserInfoJson);
                        ContextApplicationLike.token = loginBean.getToken_type() + " " + loginBean.getAccess_token();
                        SpUtils.putString("token", ContextApplicationLike.token);
                        // 保存登录信息
                        AESSPUtils.saveString(Constants.NEW_DEVICE, ContextApplicationLike.getExecueUserInfo().getUser_info().getNewDevice());
                        AESSPUtils.saveString(Constants.MODPASS, ContextApplicationLike.getExecueUserInfo().getUser_info().getModpass());
                        // Writes an empty password and false for isUserNamePws, the opposite of
                        // what the password flow stores.
                        AESSPUtils.saveString(Constants.PASSWORD, "");
                        AESSPUtils.saveBoolean(Constants.isUserNamePws, false);
                        if (mvpView != null) {
                            mvpView.onSuccessExecute(loginBean);
                        }
                    } else {
                        final ExecuteBaseBean loginBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                        if (mvpView != null) {
                            mvpView.onPasswordError(loginBean.getMsg(),2);
                        }
                    }
                } catch (Exception e) {
                    // Same fallback as in loginExcute: the server msg if the body parses as
                    // ExecuteBaseBean, otherwise the fixed parse-error text.
                    try {
                        final ExecuteBaseBean loginBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                        if (mvpView != null) {
                            mvpView.onPasswordError(loginBean.getMsg(),2);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        if(mvpView != null){
                            mvpView.onPasswordError("解析异常",2);
                        }
                    }
                    e.printStackTrace();
                }
            }

        });
    }
}
