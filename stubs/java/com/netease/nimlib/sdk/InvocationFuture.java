// Stand-in for the NetEase IM SDK (not served): a call whose answer goes to the callback set.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
