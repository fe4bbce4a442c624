/*
 * Wraps RestService._lambda$logout$5 as an RxJava Function for ByteBuffer items, reusing one
 * stateless instance for every lambdaFactory$ call.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class LogoutFunction implements Function {
    private static final LogoutFunction instance = new LogoutFunction();

    private LogoutFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$logout$5((ByteBuffer) obj);
    }
}
