/*
 * Passes each ByteBuffer item to RestService._lambda$static$0 through the RxJava Function
 * interface, using one shared stateless instance.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class InitFunction implements Function {
    private static final InitFunction instance = new InitFunction();

    private InitFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$static$0((ByteBuffer) obj);
    }
}
