/*
 * Wraps RestService._lambda$handDown$9 as an RxJava Function over ByteBuffer items; lambdaFactory$
 * always returns the same stateless instance.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class HandDownFunction implements Function {
    private static final HandDownFunction instance = new HandDownFunction();

    private HandDownFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$handDown$9((ByteBuffer) obj);
    }
}
