package com.alipay.apmobilesecuritysdk.g;

import android.os.Process;
import android.util.Log;

final class c implements Runnable {
	final b a;
    
    c(b runner) {
        this.a = runner;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

            while(!this.a.c.isEmpty()) {
                Runnable runnable = this.a.c.get(0);
                this.a.c.remove(0);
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
            // This runs once the loop ends; a throwing task no longer ends it early.
            // Clearing b lets the next a(Runnable) start a new worker.
            this.a.b = null;
        }

    }
}
