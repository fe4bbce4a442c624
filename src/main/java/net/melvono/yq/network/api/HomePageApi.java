/*
 * Declares the Retrofit GET endpoints behind the home page: grade counts over a date range, banner
 * images, number summaries, status numbers, pointer chart counts and a ranking. Each sends the
 * token header and returns an Observable of a Response wrapping a list of the matching bean's
 * DataBean.
 */
package net.melvono.yq.network.api;

import io.reactivex.Observable;

import java.util.ArrayList;

import net.melvono.yq.bean.HomeBannerBean;
import net.melvono.yq.bean.LineChartBean;
import net.melvono.yq.bean.PointerBean;
import net.melvono.yq.bean.RankBean;
import net.melvono.yq.bean.YqStatusBean;
import net.melvono.yq.bean.ZfYqBean;
import net.melvono.yq.network.response.Response;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * getPieDatas sends the date range as s_day and e_day query parameters and yields LineChartBean
 * entries, the same element type that DataLineChartEventData carries.
 */
public interface HomePageApi {
    /**
     * 获取舆情统计的饼图图数据
     * @return
     */
    @GET("yq_statistical_chart/grade/count")
    Observable<Response<ArrayList<LineChartBean.DataBean>>> getPieDatas(@Header("token") String token,
                                                                        @Query("s_day") String sDay,  @Query("e_day") String e_day);

    /**
     * Fetches the banner entries using nothing but the token header.
     */
    @GET("home/getShowImg")
    Observable<Response<ArrayList<HomeBannerBean.DataBean>>> getBanner(@Header("token") String token);

    /** 获取首页数字 */
    @GET("yq_info/numbers")
    Observable<Response<ArrayList<ZfYqBean.DataBean>>> numbers(@Header("token") String token);

    /** 获取首页数字 */
    @GET("yq_info/yq_status/numbers")
    Observable<Response<ArrayList<YqStatusBean.DataBean>>> getYqStatus(@Header("token") String token);

    /**
     * 指针图数据
     */
    @GET("/yq_info/thisCourtReleaseNumbers")
    Observable<Response<ArrayList<PointerBean.DataBean>>> pointerNum(@Header("token") String token);

    /**
     * 排行
     */
    @GET("/rank")
    Observable<Response<ArrayList<RankBean.DataBean>>> rank(@Header("token") String token);
}
