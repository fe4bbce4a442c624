/*
 * Wraps RestService._lambda$checkCloudMeetingPwd$7 as an RxJava Function over ByteBuffer input,
 * using one shared stateless instance.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class CheckCloudMeetingPwdFunction implements Function {
    private static final CheckCloudMeetingPwdFunction instance = new CheckCloudMeetingPwdFunction();

    private CheckCloudMeetingPwdFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Any item that is not a ByteBuffer fails the cast with ClassCastException before the call
        // is made.
        return RestService._lambda$checkCloudMeetingPwd$7((ByteBuffer) obj);
    }
}
