/*
 * Declares scheduling of named tasks with a persistence flag and arguments, plus lookup, counting,
 * cancelling and rescheduling.
 */
package com.yw.zaodao.qqxs.util.nim;

/**
 * The task scheduler system.
 */
public interface TaskScheduler {
    int count();

    Task schedule(boolean persistent, String taskName, Task task, Object... vararg);

    Task scheduled(String name);

    void cancelAll();

    void unschedule(Task task);

    void reschedule(Task task);
}
