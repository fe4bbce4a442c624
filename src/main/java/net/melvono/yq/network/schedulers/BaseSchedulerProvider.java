/*
 * Supplies RxJava schedulers for computation, I/O and UI work, and a transformer that applies
 * them.
 */
package net.melvono.yq.network.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    <T>ObservableTransformer<T,T> applySchedulers();
}
