package net.melvono.yq.network;

import java.util.concurrent.TimeUnit;

import net.melvono.yq.network.interceptor.LoggingInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The module's Retrofit client for the server at Constant.hostUrl: Gson bodies, RxJava 2 calls, every request
 * logged.
 */
public class NetWorkManager {
    private static Retrofit retrofit;

    /**
     * Points the client at another server; the next getRetrofit builds it anew.
     */
    public static synchronized void init(String hostUrl) {
        Constant.hostUrl = hostUrl.endsWith("/") ? hostUrl : hostUrl + "/";
        retrofit = null;
    }

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(Constant.hostUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
