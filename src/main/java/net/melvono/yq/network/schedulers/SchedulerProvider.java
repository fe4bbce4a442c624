/*
 * Single shared provider of RxJava schedulers. It offers computation, io and the Android main
 * thread, plus a transformer that moves an observable's work to io and its results to the main
 * thread.
 */
package net.melvono.yq.network.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and deliver their results on the main thread.
 */
public class SchedulerProvider implements BaseSchedulerProvider {
    /**
     * Created eagerly when the class loads; the private constructor means getInstance is the only
     * way to get it.
     */
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();

    private SchedulerProvider() {
    }

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn makes the request run on an io thread, and observeOn delivers onNext,
        // onError and onComplete on the main thread, where views may be touched.
        return upstream -> upstream.subscribeOn(io()).observeOn(ui());
    }
}
