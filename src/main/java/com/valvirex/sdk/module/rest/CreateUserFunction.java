/*
 * Maps ByteBuffer items through RestService._lambda$createUser$2 via the RxJava Function
 * interface, reusing one shared stateless instance.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class CreateUserFunction implements Function {
    private static final CreateUserFunction instance = new CreateUserFunction();

    private CreateUserFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input that is not a ByteBuffer fails the cast with ClassCastException.
        return RestService._lambda$createUser$2((ByteBuffer) obj);
    }
}
