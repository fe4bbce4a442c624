package com.sylavex.lawwisdom.model;

/**
 * Result of a model call: the data, or the message of the failure.
 */
public interface DataCallback<T> {
    void onSuccess(T data);

    void onFail(String message);
}
