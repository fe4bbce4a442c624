/*
 * Unwraps the server's Response envelope inside an RxJava chain. Errors from upstream, such as
 * transport or parsing failures, are first converted by CustomException.handleException. Each
 * Response is then flattened to its data. A code of 200 emits the data, or completes with no item
 * when the data is null. Any other code becomes an error whose message is the code, so 404 gives a
 * Throwable with message "404".
 */
package net.melvono.yq.network.response;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import net.melvono.yq.network.Exception.CustomException;

public class ResponseTransformer {

    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        return new ObservableTransformer<Response<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<Response<T>> upstream) {
                // onErrorResumeNext sits before flatMap, so only upstream errors pass through
                // CustomException; code errors raised by ResponseFunction reach the subscriber as
                // plain Throwables.
                return upstream.onErrorResumeNext(new ErrorResumeFunction())
                        .flatMap(new ResponseFunction<T>());
            }
        };
    }

    /**
     * 将响应转换为数据，非200时返回错误
     */
    private static class ResponseFunction<T> implements Function<Response<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(Response<T> tResponse) throws Exception {
            int code = tResponse.getCode();
            String msg = tResponse.getMsg();
            // Logs the code and message of every response, whether it succeeds or not.
            Log.e("code","code is "+code+"  "+msg);
            if (code==200) {
                if (tResponse.getData() != null) {
                    return Observable.just(tResponse.getData());
                } else {
                    return Observable.empty();
                }
            } else {
                Log.e("code","code2 is "+code+"  "+msg);
                return Observable.error(new Throwable(String.valueOf(code)));
            }
        }
    }

    /**
     * 创建失败的数据
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends Response<T>>> {
        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) throws Exception {
            return Observable.error(CustomException.handleException(throwable));
        }
    }

}
