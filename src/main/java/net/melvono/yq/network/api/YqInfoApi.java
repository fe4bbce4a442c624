/*
 * Declares the Retrofit list queries for items and supervision records: the two summaries,
 * to-confirm, to-complete, completed, to-view, to-feedback and fed-back lists, plus the
 * supervision center lists. Each list call is a POST that sends the token header and a Map body of
 * the caller's filter fields, and returns an Observable of a Response wrapping one result object.
 * getNewYqTitle is the only GET.
 */
package net.melvono.yq.network.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.bean.NewestYQ;
import net.melvono.yq.bean.YQListBean;
import net.melvono.yq.network.response.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The eight methods before to_below all return YQListBean.DataBean. to_below and the three
 * supervise_info calls return DubanListBean.DataBean instead, even though the path of to_below
 * sits under yq_info. getYqHighListBean and getYqListBean differ only in path.
 */
public interface YqInfoApi {
    /**
     * 我的待阅核心舆情列表接口
     * 待核查、待核查
     * @return
     */
    @POST("yq_info/supreme_law/summary")
    Observable<Response<YQListBean.DataBean>> getYqHighListBean(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 我的待阅舆情列表接口
     * 待核查、待核查
     * @return
     */
    @POST("yq_info/supreme_law_below/summary")
    Observable<Response<YQListBean.DataBean>> getYqListBean(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * 待确认舆情列表接口
     * @return
     */
    @POST("yq_info/to_confirm/list")
    Observable<Response<YQListBean.DataBean>> to_confirm(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * 我的待完成舆情列表接口
     * @return
     */
    @POST("yq_info/to_complete/list")
    Observable<Response<YQListBean.DataBean>> to_complete(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * 已完成舆情列表接口
     * @return
     */
    @POST("yq_info/complete/list")
    Observable<Response<YQListBean.DataBean>> complete(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * 我的待阅填报列表 接口
     * @return
     */
    @POST("yq_info/to_view/list")
    Observable<Response<YQListBean.DataBean>> to_view(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * 获取反馈中心列表 接口
     * @return
     */
    @POST("yq_info/to_feedback/list")
        Observable<Response<YQListBean.DataBean>> to_feedback(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * 已反馈
     */
    @POST("yq_info/feedback/list")
    Observable<Response<YQListBean.DataBean>> feedback(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 督办中心待阅落实接口
     * @return
     */
    @POST("yq_info/to_below/list")
    Observable<Response<DubanListBean.DataBean>> to_below(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 督办中心待阅填报接口
     * @return
     */
    @POST("supervise_info/to_view/list")
    Observable<Response<DubanListBean.DataBean>> supervise_to_view(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * 督办中心完成情况接口
     * @return
     */
    @POST("supervise_info/findPerfectionInfo/list")
    Observable<Response<DubanListBean.DataBean>> findPerfectionInfo(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * 督办中心查看督办内容接口
     * @return
     */
    @POST("supervise_info/findSuperviseInfo/list")
    Observable<Response<DubanListBean.DataBean>> findSuperviseInfo(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * Fetches the newest titles with only the token header, and unlike the list queries has no
     * body and returns a plain List of NewestYQ entries.
     */
    @GET("yq_info/getNewYqTitles")
    Observable<Response<List<NewestYQ.DataBean>>> getNewYqTitle(@Header("token") String token);
}
