package com.alipay.apmobilesecuritysdk.g;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread.
 */
public final class b {

    Thread worker = null;
    LinkedList<Runnable> tasks = new LinkedList<>();

    private static b instance = new b();

    public static b a() {
        return instance;
    }

    /**
     * The worker thread is started only when none is running. Otherwise the task waits in tasks.
     */
    public final synchronized void a(Runnable runnable) {
        this.tasks.add(runnable);
        if (this.worker == null) {
            this.worker = new Thread(new c(this));
            this.worker.start();
        }
    }
}
