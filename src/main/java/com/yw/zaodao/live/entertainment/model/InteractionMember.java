/*
 * Account and nick of one member; InteractionAdapter shows the nick and passes the whole object
 * on.
 */
package com.yw.zaodao.live.entertainment.model;

/**
 * 互动（连麦）成员
 */
public class InteractionMember {
    private String account;
    private String nick;

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
}
