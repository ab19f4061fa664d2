// Stands in for the NIM SDK's Observer (served nimlib 3.2.0 cannot run under Robolectric): an event listener.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
