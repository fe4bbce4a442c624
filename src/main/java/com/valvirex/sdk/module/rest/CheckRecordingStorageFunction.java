/*
 * Adapts RestService._lambda$CheckRecordingStorage$12 into an RxJava Function so that ByteBuffer
 * items can be mapped through it.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class CheckRecordingStorageFunction implements Function {
    /**
     * Having no fields, it is safe to share a single instance, created up front, across every
     * lambdaFactory$ call.
     */
    private static final CheckRecordingStorageFunction instance = new CheckRecordingStorageFunction();

    private CheckRecordingStorageFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$CheckRecordingStorage$12((ByteBuffer) obj);
    }
}
