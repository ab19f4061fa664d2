/*
 * Exposes three permission name strings as constants, all grouped in the nested permission class.
 */
package com.yw.zaodao.qqxs;

/**
 * Class containing names of permissions.
 */
public final class Manifest {

    public static final class permission {

        public static final String MIPUSH_RECEIVE = "com.yw.zaodao.qqxs.permission.MIPUSH_RECEIVE";

        /**
         * Named qqxs, yet its value is a getui service permission string.
         */
        public static final String qqxs = "getui.permission.GetuiService.com.yw.zaodao.qqxs";
        public static final String RECEIVE_MSG = "com.yw.zaodao.qqxs.permission.RECEIVE_MSG";
    }
}
