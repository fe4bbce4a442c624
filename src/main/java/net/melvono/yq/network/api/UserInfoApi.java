/*
 * Declares two GET calls that each send only the token header, one returning login info and one
 * returning admin user info.
 */
package net.melvono.yq.network.api;

import io.reactivex.Observable;

import net.melvono.yq.bean.LoginBean;
import net.melvono.yq.bean.UserInfoBean;
import net.melvono.yq.network.response.Response;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface UserInfoApi {
    /**
     * 获取用户登录详情
     *
     * @return
     */
    @GET("user/login_info")
    Observable<Response<LoginBean.DataBean>> getLoginInfo(@Header("token") String token);

    /**
     * Returns a single UserInfoBean DataBean rather than a list.
     */
    @GET("admin_user")
    Observable<Response<UserInfoBean.DataBean>> getUserInfo(@Header("token") String token);
}
