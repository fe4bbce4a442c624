/*
 * Exposes RestService._lambda$checkRecordingPermission$11 as an RxJava Function that takes
 * ByteBuffer items; it holds no state, so one instance serves every caller.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class CheckRecordingPermissionFunction implements Function {
    private static final CheckRecordingPermissionFunction instance = new CheckRecordingPermissionFunction();

    private CheckRecordingPermissionFunction() {
    }

    /**
     * Returns the same instance on each call; it is created once when the class loads.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$checkRecordingPermission$11((ByteBuffer) obj);
    }
}
