/*
 * Callback interface with a single logout method, registered through LogoutHelper.
 */
package com.yw.zaodao.live.im.business;

public interface OnLoginOutListener {

    void logOut();
}
