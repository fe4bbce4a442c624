/*
 * Presents RestService._lambda$getCallUrlInfo$6 as an RxJava Function so a stream of ByteBuffer
 * items can be mapped through it.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class GetCallUrlInfoFunction implements Function {
    private static final GetCallUrlInfoFunction instance = new GetCallUrlInfoFunction();

    private GetCallUrlInfoFunction() {
    }

    /**
     * Always returns the one instance created when the class loads.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$getCallUrlInfo$6((ByteBuffer) obj);
    }
}
