package com.yw.zaodao.qqxs.util.nim;

import java.util.Collection;

/**
 * The task registry system.
 */
public interface TaskRegistry {

    /**
     * Reports whether this task is currently held by the registry.
     */
    boolean registered(Task task);

    /**
     * Register a new task.
     *
     * @param task The task want to register.
     * @return The task being registered.
     */
    Task register(Task task);

    Task unregister(Task task);

    /**
     * Looks up a registered task by its name.
     */
    Task query(String name);

    Collection<Task> queryAll();

    /**
     *
     * @return current count of registered tasks.
     */
    int count();
}
