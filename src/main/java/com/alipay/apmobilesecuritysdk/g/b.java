package com.alipay.apmobilesecuritysdk.g;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread.
 */
public final class b {

    Thread b = null;
    LinkedList<Runnable> c = new LinkedList();

    private static b a = new b();

    public static b a() {
        return a;
    }

    /**
     * The worker thread is started only when none is running. Otherwise the task waits in c.
     */
    public final synchronized void a(Runnable runnable) {
        this.c.add(runnable);
        if (this.b == null) {
            this.b = new Thread(new c(this));
            this.b.start();
        }
    }
}
