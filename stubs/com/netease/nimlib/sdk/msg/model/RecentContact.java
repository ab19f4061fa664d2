// Stands in for the NIM SDK's RecentContact (served nimlib 3.2.0 cannot run under Robolectric): one session in an account's recent list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class RecentContact implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private String fromAccount, content;
    private transient MsgAttachment attachment;
    private long time, tag;
    private int unreadCount;

    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    /** Takes the newest message of the session; counts it unread when asked. */
    public void update(IMMessage m, boolean unread) {
        fromAccount = m.getFromAccount();
        content = m.getContent();
        attachment = m.getAttachment();
        time = m.getTime();
        if (unread) unreadCount++;
    }

    public void clearUnread() {
        unreadCount = 0;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }
}
