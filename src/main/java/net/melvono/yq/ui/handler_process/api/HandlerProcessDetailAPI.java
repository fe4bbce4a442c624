package net.melvono.yq.ui.handler_process.api;

import java.util.List;

import io.reactivex.Observable;

import net.melvono.yq.network.response.Response;
import net.melvono.yq.ui.handler_process.model.DBProcessDetailModel;
import net.melvono.yq.ui.handler_process.model.YQProcessDetailEntity;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * One step of a handling history in detail: who did it, when, what was said, and the files sent with it.
 */
public interface HandlerProcessDetailAPI {

    /**
     * 舆情处理过程详情
     */
    @GET("yq_handle_process/detail/{yqHistoryId}")
    Observable<Response<List<YQProcessDetailEntity>>> getYQProcessDetail(@Header("token") String token, @Path("yqHistoryId") String yqHistoryId);

    /**
     * 督办处理过程详情
     */
    @GET("supervise_handle_process/detail/{superviseHistoryId}")
    Observable<Response<List<DBProcessDetailModel.DataBean>>> getDBProcessDetail(@Header("token") String token, @Path("superviseHistoryId") String superviseHistoryId);
}
