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

            while(!this.runner.tasks.isEmpty()) {
                Runnable runnable = this.runner.tasks.get(0);
                this.runner.tasks.remove(0);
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
            // This runs once the loop ends. Clearing worker lets the next a(Runnable) start a new one.
            this.runner.worker = null;
        }

    }
}
