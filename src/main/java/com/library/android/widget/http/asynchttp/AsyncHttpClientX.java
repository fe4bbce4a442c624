/*
 * Extends AsyncHttpClient to remember the persistent cookie store it was given, so callers can
 * read it back through getPersistentCookieStore.
 */
package com.library.android.widget.http.asynchttp;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;

/**
 * 记录设置进来的PersistentCookieStore, 以便通过getPersistentCookieStore获取
 **/
public class AsyncHttpClientX extends AsyncHttpClient {
    private PersistentCookieStore mPersistentCookieStore;

    public AsyncHttpClientX(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
        super(fixNoHttpResponseException, httpPort, httpsPort);
    }

    /**
     * Sets the store on the client and records it. setPersistentCookieStore alone only records the
     * store and leaves the client's cookies unchanged.
     */
    public void setCookieStore(PersistentCookieStore cookieStore) {
        super.setCookieStore(cookieStore);
        setPersistentCookieStore(cookieStore);
    }

    public PersistentCookieStore getPersistentCookieStore() {
        return mPersistentCookieStore;
    }

    public void setPersistentCookieStore(PersistentCookieStore persistentCookieStore) {
        this.mPersistentCookieStore = persistentCookieStore;
    }
}
