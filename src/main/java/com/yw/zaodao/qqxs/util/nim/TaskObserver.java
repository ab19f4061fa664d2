package com.yw.zaodao.qqxs.util.nim;

/**
 * Observes progress and results of a task.
 */
public interface TaskObserver {

    /**
     * Called when task makes progress.
     *
     * @param task     the task gets the progress.
     * @param progress the progress.
     */
    void onTaskProgress(Task task, Object[] progress);

    /**
     * Called when task got a result.
     *
     * @param task   the task gets the result.
     * @param result the task result.
     */
    void onTaskResult(Task task, Object[] result);
}
