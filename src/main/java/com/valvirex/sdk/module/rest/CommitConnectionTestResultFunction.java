/*
 * Passes each ByteBuffer item to RestService._lambda$commitConnectionTestResult$14 through the
 * RxJava Function interface, using one shared instance.
 */
package com.valvirex.sdk.module.rest;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;

final /* synthetic */ class CommitConnectionTestResultFunction implements Function {
    private static final CommitConnectionTestResultFunction instance = new CommitConnectionTestResultFunction();

    private CommitConnectionTestResultFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast throws ClassCastException for any item that is not a ByteBuffer.
        return RestService._lambda$commitConnectionTestResult$14((ByteBuffer) obj);
    }
}
