package com.yw.zaodao.qqxs.util.nim;

/**
 * 由 TaskScheduler 调度、TaskRegistry 登记、TaskObserver 观察的任务单元
 */
public abstract class Task {
}
