// Stands in for the NIM SDK's NimUserInfo (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo {
    private final String account, name, avatar;

    public NimUserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
