/*
 * Exposes RestService._lambda$handup$8 as an RxJava Function on ByteBuffer input, with one shared
 * instance because it holds no state.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class HandupFunction implements Function {
    private static final HandupFunction instance = new HandupFunction();

    private HandupFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$handup$8((ByteBuffer) obj);
    }
}
