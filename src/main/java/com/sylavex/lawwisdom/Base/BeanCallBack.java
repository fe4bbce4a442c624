package com.sylavex.lawwisdom.Base;

/**
 * Result of one request made through the HTTP helpers: onSuccess gets the parsed bean, onFail the
 * error. Both run on the thread that made the request.
 */
public interface BeanCallBack<T> {
    void onSuccess(T t);

    void onFail(Error error);
}
