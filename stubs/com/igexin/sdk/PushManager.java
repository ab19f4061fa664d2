// Stands in for Getui's PushManager (not on Maven Central; the push server can't be had): records what the app asks of it.
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized, on;
    private String alias;
    private Class<?> intentService;
    /** "taskid/messageid/action" per feedback sent. */
    private final List<String> feedback = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * This stub only sets two flags and starts no push service or server connection, unlike
     * Getui's PushManager.
     */
    public void initialize(Context context, Class<?> pushService) {
        initialized = on = true;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public void turnOnPush(Context context) {
        on = true;
    }

    public void turnOffPush(Context context) {
        on = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return on;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return initialized;
    }

    public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        if (taskid == null || messageid == null) return false;
        feedback.add(taskid + "/" + messageid + "/" + actionid);
        return true;
    }
}
