/*
 * Retrofit endpoint that posts a paging body, pageNum and pageSize from MyFocusViewModel, with the
 * token header, and returns one page of followed items wrapped in Response.
 */
package net.melvono.yq.ui.mine.focus.api;

import io.reactivex.Observable;

import java.util.Map;

import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.network.response.Response;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MyFocusApi {
    @POST("/yq_info/myActtentionYq")
    Observable<Response<DubanListBean.DataBean>> myActtentionYq(@Header("token") String token, @Body Map<String, Object> hashMap);
}
