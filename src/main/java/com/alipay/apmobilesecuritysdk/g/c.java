package com.alipay.apmobilesecuritysdk.g;

import android.os.Process;
import android.util.Log;

final class c implements Runnable {
	final b runner;
    
    c(b runner) {
        this.runner = runner;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

            while(true) {
                Runnable runnable;
                // Taking a task and finding none left happen under the lock a(Runnable) holds, so a
                // task added after the last one is taken either is run here or starts a new worker.
                synchronized (this.runner) {
                    if (this.runner.tasks.isEmpty()) {
                        this.runner.worker = null;
                        break;
                    }
                    runnable = this.runner.tasks.remove(0);
                }
                if(runnable != null) {
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        Log.w(c.class.getSimpleName(), "queued task failed", e);
                    }
                }
            }
        } catch (Exception e) {
            
        } finally {
            // After a failure outside a task, clearing worker lets the next a(Runnable) start a new
            // one; a worker that a(Runnable) has already started again is left alone.
            synchronized (this.runner) {
                if (this.runner.worker == Thread.currentThread()) this.runner.worker = null;
            }
        }

    }
}
