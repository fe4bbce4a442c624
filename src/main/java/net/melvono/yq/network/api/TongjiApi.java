/*
 * Declares the Retrofit endpoints for the four statistics views and the synchronism count. Each
 * sends the token header and returns an Observable of a Response. Every call except the fourth
 * view posts its filters as a body, while getPieFourDatas is a GET with a single date query
 * parameter.
 */
package net.melvono.yq.network.api;

import android.util.ArrayMap;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import net.melvono.yq.bean.TongjiFourBean;
import net.melvono.yq.bean.TongjiOneBean;
import net.melvono.yq.bean.TongjiThreeBean;
import net.melvono.yq.bean.TongjiTwoBean;
import net.melvono.yq.network.response.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getTjTwoDatas and getTjTwoDatas2 post to the same court_count path but parse the payload as
 * different element types, so the caller picks the shape it needs. getPieThreeDatas returns one
 * DataBean rather than a list. findSynchronismNumByYuQingInfo takes an Android ArrayMap of strings
 * as its body instead of a Map of objects, yet shares TongjiOneBean entries with getPieDatas.
 */
public interface TongjiApi {
    /**
     * 获取统计1的数据
     *
     * @return
     */
    @POST("yq_statistical_chart/grade/each_date_count")
    Observable<Response<ArrayList<TongjiOneBean.DataBean>>> getPieDatas(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 获取统计2的数据
     * @return
     */
    @POST("yq_statistical_chart/grade/court_count")
    Observable<Response<ArrayList<TongjiTwoBean.DataBean>>> getTjTwoDatas(@Header("token") String token, @Body Map<String, Object> map);
    /**
     * 获取统计2的数据
     * @return
     */
    @POST("yq_statistical_chart/grade/court_count")
    Observable<Response<ArrayList<TongjiTwoBean.DataBean.WBean>>> getTjTwoDatas2(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 获取统计3的数据
     *
     * @return
     */
    @POST("yq_statistical_chart/grade/within_time_count")
    Observable<Response<TongjiThreeBean.DataBean>> getPieThreeDatas(@Header("token") String token, @Body Map<String, Object> map);

    /**
     * 获取统计4的数据
     *
     * @return
     */
    @GET("yq_statistical_chart/fist_website/count")
    Observable<Response<ArrayList<TongjiFourBean.DataBean>>> getPieFourDatas(@Header("token") String token, @Query("date") String sDay);

    /**
     * 获取同步舆情数量
     *
     * @return
     */
    @POST("yq_statistical_chart/grade/synchronism_count")
    Observable<Response<ArrayList<TongjiOneBean.DataBean>>> findSynchronismNumByYuQingInfo(@Header("token") String token, @Body ArrayMap<String, String> arrayMap);
}
