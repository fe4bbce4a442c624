/*
 * Captures another Function and passes it, together with each HttpResponse item, to
 * RestService._lambda$observerConnect$1, behind the RxJava Function interface.
 */
package com.valvirex.sdk.module.rest;

import android.http.response.HttpResponse;

import io.reactivex.functions.Function;

final /* synthetic */ class ObserverConnectFunction implements Function {
    private final Function arg$1;

    private ObserverConnectFunction(Function function) {
        this.arg$1 = function;
    }

    /**
     * Creates a new instance on each call, since each instance holds its own captured Function.
     */
    public static Function lambdaFactory$(Function function) {
        return new ObserverConnectFunction(function);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$observerConnect$1(this.arg$1, (HttpResponse) obj);
    }
}
