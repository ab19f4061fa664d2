// Stands in for the NIM SDK's AbortableFuture (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
