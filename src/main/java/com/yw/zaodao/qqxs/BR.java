/*
 * Holds one integer constant, _all, set to zero.
 */
package com.yw.zaodao.qqxs;

public class BR {
    public static final int _all = 0;
}
