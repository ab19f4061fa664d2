/*
 * Integer identifiers for unread-message reminder categories, with -1 marking an invalid one.
 */
package com.yw.zaodao.live.im.ui.tab.reminder;

/**
 * 未读消息提醒
 */
public class ReminderId {
    public static final int INVALID = -1;

    public static final int SESSION = 0;

    public static final int CONTACT = 1;
}
