/*
 * Declares the Retrofit endpoints for a single item looked up by id: loading its detail and extra
 * content, cancelling or setting special attention, reading its handling history, and moving it
 * through confirm, view, immediate feedback, complete and return steps. Each call sends the token
 * header. Reads and attention toggles take the id as a path segment, state changes send a Map body
 * by PUT, and the two feedback submissions are multipart POSTs.
 */
package net.melvono.yq.network.api;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.melvono.yq.bean.CheckDetailBean;
import net.melvono.yq.bean.YQDetailBean;
import net.melvono.yq.bean.YQMoreDetailBean;
import net.melvono.yq.network.response.Response;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * cancelYq and attention PUT with only the id path and no body, and return an Integer, while the
 * Map-body state changes return a String. checkQDetail here reads yq_handle_process, a different
 * endpoint from the method of the same name in DubanApi.
 */
public interface YqDetailApi {
    /**
     * 获取舆情数据详情信息
     *
     * @return
     */
    @GET("yq_info/{id}")
    Observable<Response<YQDetailBean.DataBean>> getYQDetail(@Header("token") String token, @Path("id") String id);
    /**
     * 获取舆情数据更多详情信息
     *
     * @return
     */
    @GET("yq_info/content/{id}")
    Observable<Response<YQMoreDetailBean.DataBean>> getMoreDetail(@Header("token") String token, @Path("id") String id);
    /**
     * 获取取消关注
     *
     * @return
     */
    @PUT("/yq_info/cancelYq/{id}")
    Observable<Response<Integer>> cancelYq(@Header("token") String token, @Path("id") String id);
    /**
     * 获取特别关注
     *
     * @return
     */
    @PUT("yq_info/setup_yq_for_point/{id}")
    Observable<Response<Integer>> attention(@Header("token") String token, @Path("id") String id);


    /**
     * 法院反馈查看流程
     *
     * @return
     */
    @GET("yq_handle_process/{id}")
    Observable<Response<ArrayList<CheckDetailBean.DataBean>>> checkQDetail(@Header("token") String token, @Path("id") String id);

    /**
     * 确认
     * @return
     */
    @PUT("yq_info/confirm")
    Observable<Response<String>> makeSure(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * 立即反馈
     * @return
     */
    @PUT("yq_info/view_to_immediately_feedback")
    Observable<Response<String>> view_to_immediately_feedback(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 完成
     * @return
     */
    @PUT("yq_info/complete/")
    Observable<Response<String>> wancheng(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 阅读状态修改
     * @return
     */
    @PUT("yq_info/view")
    Observable<Response<String>> alterYQStatus(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 立刻完成修改
     * @return
     */
    @PUT("yq_info/immediately_complete")
    Observable<Response<String>> wanchengNow(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 退回修改
     * @return
     */
    @PUT("yq_info/return")
    Observable<Response<String>> returnBack(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * Text fields go in requestBodyMap as RequestBody values keyed by field name, and attached
     * files go in list as MultipartBody parts; an empty list sends the fields alone.
     */
    @Multipart
    @POST("yq_info/feedback_status")
    Observable<Response<String>> fankui(@Header("token") String token,
                                        @PartMap Map<String, RequestBody> requestBodyMap,
                                        @Part List<MultipartBody.Part> list);
    /**
     * Uses the same shape as fankui, a field map plus file parts, but posts to the
     * confirm-to-immediate-feedback path.
     */
    @Multipart
    @POST("yq_info/confirm_to_mimmediately_feedback")
    Observable<Response<String>> confirm_to_mimmediately_feedback(@Header("token") String token,
                                        @PartMap Map<String, RequestBody> requestBodyMap,
                                        @Part List<MultipartBody.Part> list);
}
