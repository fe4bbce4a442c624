/*
 * Maps ByteBuffer items through RestService._lambda$login$3 as an RxJava Function; its single
 * instance is created once and reused.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class LoginFunction implements Function {
    private static final LoginFunction instance = new LoginFunction();

    private LoginFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$login$3((ByteBuffer) obj);
    }
}
