package n8;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Stands in for RxJava 2's Schedulers: a is the computation scheduler, b the I/O scheduler. */
public final class e_2 {
    public static final Scheduler a = Schedulers.computation();
    public static final Scheduler b = Schedulers.io();

    private e_2() {
    }
}
