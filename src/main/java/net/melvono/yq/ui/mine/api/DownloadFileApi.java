/*
 * Retrofit endpoint that fetches the files of one type, sending the token as a header and the type
 * as a path segment, with the list wrapped in Response.
 */
package net.melvono.yq.ui.mine.api;

import io.reactivex.Observable;

import java.util.List;

import net.melvono.yq.network.response.Response;
import net.melvono.yq.ui.mine.model.DownloadFileBean;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface DownloadFileApi {
    @GET("/file_management/find_file/{fileType}")
    Observable<Response<List<DownloadFileBean>>> getDownloadFiles(@Header("token") String token, @Path("fileType") String fileType);

}
