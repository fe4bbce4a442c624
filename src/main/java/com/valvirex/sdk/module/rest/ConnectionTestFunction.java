/*
 * Binds a String to RestService._lambda$connectionTest$13 and presents it as an RxJava Function
 * over HttpResponse items.
 */
package com.valvirex.sdk.module.rest;

import android.http.response.HttpResponse;

import io.reactivex.functions.Function;

final /* synthetic */ class ConnectionTestFunction implements Function {
    private final String arg$1;

    private ConnectionTestFunction(String str) {
        this.arg$1 = str;
    }

    /**
     * Creates a new instance on each call, because each instance carries its own captured String.
     */
    public static Function lambdaFactory$(String str) {
        return new ConnectionTestFunction(str);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$connectionTest$13(this.arg$1, (HttpResponse) obj);
    }
}
