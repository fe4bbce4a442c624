/*
 * Declares the Retrofit endpoints for supervision work: reading indicator numbers, searching
 * lists, loading content, deadlines, history and return reasons, and sending sponsor, next-level,
 * court return, complete and feedback actions. Every method sends the login token as a "token"
 * header and returns an RxJava Observable of a Response wrapping the typed payload, and Retrofit
 * runs the request when that Observable is subscribed. Single records are picked by a path segment
 * or a yqId query. Searches and writes send a Map as the request body, and feedback alone is a
 * multipart upload.
 */
package net.melvono.yq.network.api;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.melvono.yq.bean.CheckDetailBean;
import net.melvono.yq.bean.DBDetailBean;
import net.melvono.yq.bean.DBanContentListBean;
import net.melvono.yq.bean.DbReturnBackBean;
import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.bean.LcfkListBean;
import net.melvono.yq.bean.PieBean;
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
import retrofit2.http.Query;

/**
 * Paths are written both with and without a leading slash. Retrofit resolves a leading slash
 * against the host root of the base URL and a bare path against the base URL's own path, so the
 * two forms reach the same address only while the base URL's path is just "/", as with hostUrl in
 * Constant. getDubanContentDatas and lcdbDatas2 hit the same endpoint with the same arguments,
 * while lcdbDatas sends a yqId query instead. Token position varies between signatures, so callers
 * must match each one.
 */
public interface DubanApi {
    /**
     * 获取督办指标数据
     * @return
     */
    @GET("/supervise_info/supervise/numbers")
    Observable<Response<ArrayList<PieBean.DataBean>>> getDubanDatas(@Header("token") String token);

    /**
     * 获取督办列表数据
     * @return
     */
    @POST("yq_info/advancedSearch/list")
    Observable<Response<DubanListBean.DataBean>> getSearchList(@Header("token") String token, @Body Map<String,Object> map);


    /**
     * 获取督办内容列表数据
     * @return
     */
    @GET("supervise_handle_process/allsupervise/{superviseId}")
    Observable<Response<ArrayList<DBanContentListBean.DataBean>>> getDubanContentDatas(@Path("superviseId") String superviseId, @Header("token") String token);

    /**
     * 获取督办内容列表数据
     * @return
     */
    @GET("/supervise_handle_process/allsupervise")
    Observable<Response<ArrayList<DBanContentListBean.DataBean>>> lcdbDatas(@Query("yqId") String yqId, @Header("token") String token);

    /**
     * 获取督办内容列表数据
     * @return
     */
    @GET("/supervise_handle_process/allsupervise/{superviseId}")
    Observable<Response<ArrayList<DBanContentListBean.DataBean>>> lcdbDatas2(@Path("superviseId") String superviseId, @Header("token") String token);

    /**
     * 发起督办下一级督办
     * @param map
     * @return
     */
    @PUT("supervise_info/supervise")
    Observable<Response<String>> sponsor_supervise_db(@Header("token") String token,@Body Map<String, Object> map);

    /**
     * 发起督办法院反馈
     * @param token
     * @return
     */
    @PUT("supervise_info/back")
    Observable<Response<String>> dBreturnBack(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 介三条督办内容接口
     * @param token
     * @return
     */
    @PUT("supervise_info/complete")
    Observable<Response<String>> complete(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 法院反馈详情
     * @return
     */
    @GET("supervise_handle_process/parent_deadline/{superviseId}")
    Observable<Response<LcfkListBean.DataBean.RowsBean>> parent_deadline(@Header("token") String token, @Path("superviseId") String superviseId);

    /**
     * 督办列表法院反馈
     * @return
     */
    @GET("supervise_handle_process/history_view/{superviseId}")
    Observable<Response<ArrayList<CheckDetailBean.DataBean>>> checkQDetail(@Header("token") String token, @Path("superviseId") String superviseId);
    /**
     * 督办查看流程
     * @return
     */
    @GET("supervise_handle_process/history_view")
    Observable<Response<ArrayList<CheckDetailBean.DataBean>>> dbanlicheng(@Header("token") String token, @Query("yqId") String yqId);


    /**
     * 获取督办流程反馈列表数据
     * @return
     */
    @POST("supervise_handle_process/allfeedback")
    Observable<Response<LcfkListBean.DataBean>> getDubanlcfkDatas(@Body Map<String, Object> map, @Header("token") String token);

    /**
     * 获取督办流程反馈详情数据
     * @return
     */
    @GET("/supervise_info/{superviseId}")
    Observable<Response<DBDetailBean.DataBean>> getDBDetialInfo(@Header("token") String token, @Path("superviseId") String superviseId);

    /**
     * 最高院退回督办信息原因
     * @return
     */
    @GET("org/supervise_court_back/{superviseId}")
    Observable<Response<ArrayList<DbReturnBackBean.DataBean>>> supervise_court_back(@Path("superviseId") String superviseId, @Header("token") String token);

    /**
     * 下级法院退回上级法院督办信息原因
     * @return
     */
    @GET("org/supervise_court_info/{id}")
    Observable<Response<ArrayList<DbReturnBackBean.DataBean>>> supervise_court_info(@Path("id") String id, @Header("token") String token);

    /**
     * 发起督办
     * @return
     */
    @POST("supervise_info/sponsor_supervise")
    Observable<Response<String>> sponsor_supervise(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 督办流程反馈中心提交反馈
     * @return
     */
    @Multipart
    @POST("supervise_info/feedback")
    Observable<Response<String>> feedback(@Header("token") String token,
                                          @PartMap Map<String, RequestBody> requestBodyMap,
                                          @Part List<MultipartBody.Part> list);

}
