/*
 * Retrofit interface for posting feedback: the map goes to complain as the body, with the token
 * sent in a header.
 */
package net.melvono.yq.ui.ft_complain.api;

import java.util.Map;

import io.reactivex.Observable;

import net.melvono.yq.network.response.Response;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ComplainApi {
    /**
     * 意见反馈：标题和内容
     */
    @POST("complain")
    Observable<Response<String>> submit(@Header("token") String token, @Body Map<String, Object> map);
}
