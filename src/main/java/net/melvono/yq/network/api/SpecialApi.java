/*
 * Declares the Retrofit endpoints for special reports: creating one from a Map body, fetching its
 * reports by id, loading the court tree to forward to, checking for unread reports, and forwarding
 * a report to courts. Every call sends the token header and returns an Observable of a Response.
 */
package net.melvono.yq.network.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.melvono.yq.bean.Court;
import net.melvono.yq.bean.ReportBean;
import net.melvono.yq.bean.SpecialBean;
import net.melvono.yq.network.response.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * forward_to_court declares a raw Response with no type argument, so its payload has no declared
 * type. getUnreadSpecial yields an Integer, and getCourt yields Court objects rather than a
 * DataBean list.
 */
public interface SpecialApi {
    /**
     * 创建专报内容
     */
    @POST("/special_report")
    Observable<Response<SpecialBean.DataBean>> getSpecial(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 获取专报内容
     */
    @GET("/special_report/report/{specialId}")
    Observable<Response<List<ReportBean.DataBean>>> getSpecialReports(@Header("token") String token,@Path("specialId") String specialId);

    /**
     * 获取下级最高院信息
     */
    @GET("/org/forward_court_tree")
    Observable<Response<List<Court>>> getCourt(@Header("token") String token);

    /**
     * 获取是否有未阅读专报
     */
    @GET("/special_report/unread_special")
    Observable<Response<Integer>> getUnreadSpecial(@Header("token") String token);

    /**
     * 转发下级最高院专报
     */
    @PUT("/special_report/forward_to_court")
    Observable<Response> forward_to_court(@Header("token") String token, @Body Map<String, Object> map);
}
