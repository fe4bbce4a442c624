/*
 * Adapts RestService._lambda$getServerConfig$4 to the RxJava Function interface for ByteBuffer
 * items, using one shared stateless instance.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class GetServerConfigFunction implements Function {
    private static final GetServerConfigFunction instance = new GetServerConfigFunction();

    private GetServerConfigFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast throws ClassCastException if the item is not a ByteBuffer.
        return RestService._lambda$getServerConfig$4((ByteBuffer) obj);
    }
}
