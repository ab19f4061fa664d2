// Stands in for the NIM SDK's AuthService (served nimlib 3.2.0 cannot run under Robolectric: login never calls back).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
