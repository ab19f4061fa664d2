package com.alipay.apmobilesecuritysdk.g;

import android.os.Process;

final class c implements Runnable {
	final b a;
    
    c(b runner) {
        this.a = runner;
    }

    @Override
    public final void run() {
        try {
            // Runs queued tasks at Android's default thread priority, level 0.
            Process.setThreadPriority(0);

            while(!this.a.c.isEmpty()) {
                Runnable runnable = (Runnable)this.a.c.get(0);
                this.a.c.remove(0);
                if(runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
            
        } finally {
            // This runs even when a task throws, which ends the loop and leaves later tasks
            // queued. Clearing b lets the next a(Runnable) start a new worker.
            this.a.b = null;
        }

    }
}
