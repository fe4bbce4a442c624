/*
 * Wraps RestService._lambda$endSpeech$10 as an RxJava Function on ByteBuffer items; since it has
 * no fields, one shared instance is used.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class EndSpeechFunction implements Function {
    private static final EndSpeechFunction instance = new EndSpeechFunction();

    private EndSpeechFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return RestService._lambda$endSpeech$10((ByteBuffer) obj);
    }
}
